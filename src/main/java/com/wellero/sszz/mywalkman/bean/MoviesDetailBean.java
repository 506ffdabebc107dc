/*
 * Holds one movie of a channel page: id, title, picture, duration, air time and description. It
 * has the fields of MovieDetailBean.ChildListBean plus description, but it is not Serializable, so
 * it cannot be serialized as it stands.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * One movie of a channel page.
 */
public class MoviesDetailBean {

    private String dataId;
    private String title;
    private String pic;
    private String duration;
    /**
     * airTime is a primitive int, so an absent value reads as 0; duration stays text.
     */
    private int airTime;
    private String description;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getAirTime() {
        return airTime;
    }

    public void setAirTime(int airTime) {
        this.airTime = airTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
