/*
 * Holds one recommendation group as a list of ChildListBean entries, each with an id, title,
 * picture, air time and duration. Both classes are Serializable, so a MoviePlayBean holding these
 * groups can be serialized whole. If either class lost the interface, serializing the enclosing
 * movie would throw NotSerializableException.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;
import java.io.Serializable;

/**
 * A group of recommended movies on the play screen.
 */
public class MovieDetailBean implements Serializable {

    private List<ChildListBean> childList;

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildListBean> childList) {
        this.childList = childList;
    }

    public static class ChildListBean implements Serializable {

        private String dataId;
        private String title;
        private String pic;
        /**
         * airTime is an int while duration is a String, so the two cannot be combined without
         * parsing. A missing airTime reads as 0.
         */
        private int airTime;
        private String duration;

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

        public int getAirTime() {
            return airTime;
        }

        public void setAirTime(int airTime) {
            this.airTime = airTime;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
