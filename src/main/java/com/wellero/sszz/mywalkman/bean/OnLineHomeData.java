/*
 * Holds one home section: its title, a showType string, a more link and a list of ChildListBean
 * entries that carry only a picture and a title. Nothing here limits showType to the values named
 * above, so any other string passes through unchanged.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * One section of the online-movie home: showType "IN" or "banner", its title, moreURL and children.
 */
public class OnLineHomeData {

    private String title;
    private String showType;
    /**
     * Kept as given; it is null when the key is absent.
     */
    private String moreURL;
    private List<ChildListBean> childList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getMoreURL() {
        return moreURL;
    }

    public void setMoreURL(String moreURL) {
        this.moreURL = moreURL;
    }

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildListBean> childList) {
        this.childList = childList;
    }

    /**
     * Shares only its name with MovieDetailBean.ChildListBean. It is a different type and is not
     * Serializable.
     */
    public static class ChildListBean {

        private String pic;
        private String title;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
