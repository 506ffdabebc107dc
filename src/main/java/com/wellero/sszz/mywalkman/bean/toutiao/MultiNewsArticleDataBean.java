/*
 * Gson fills it from one article's JSON. Snake_case fields are matched by name, and the key
 * abstract is mapped onto abstractX. getItemType checks for video first, so an article that has
 * both video details and pictures still gets type 3, and an empty picture list counts the same as
 * a missing one. The nested beans are Serializable as well, because serializing the article writes
 * them too, and a field that could not be serialized would make that fail.
 */
package com.wellero.sszz.mywalkman.bean.toutiao;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One 头条 article (the JSON text of MultiNewsArticleBean.DataBean.content). Its item type picks the
 * row of TouTiaoNewsAdapter: 3 when it has video details, 2 when it has pictures, 1 (text) otherwise.
 * Serializable so a text row can hand it to NewsContentActivity.
 */
public class MultiNewsArticleDataBean implements MultiItemEntity, Serializable {

    private String title;
    private String source;
    private String tag;
    /**
     * Seconds since the epoch, as digits.
     */
    private String behot_time;
    /**
     * Primitive counts read as 0 when the JSON leaves them out; 0 is never null.
     */
    private int read_count;
    private String media_name;
    private int comment_count;
    private String share_url;
    /**
     * abstract is a Java keyword, so the JSON key has to be mapped onto a field with a different
     * name.
     */
    @SerializedName("abstract")
    private String abstractX;
    /**
     * Null when the JSON has no user_info, and reading avatar_url through it then throws
     * NullPointerException.
     */
    private UserInfoBean user_info;
    private VideoDetailInfoBean video_detail_info;
    /**
     * Seconds.
     */
    private int video_duration;
    /**
     * May be null or an empty list; getItemType treats both cases as an article with no pictures.
     */
    private List<ImageListBean> image_list;

    @Override
    public int getItemType() {
        // Only whether the object is null matters here: even an empty video_detail_info object
        // gives type 3, whatever image_list holds.
        if (video_detail_info != null) {
            return 3;
        }
        // Example: with no video info, two pictures give 2, and an empty list [] falls through to
        // 1.
        if (image_list != null && !image_list.isEmpty()) {
            return 2;
        }
        return 1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getBehot_time() {
        return behot_time;
    }

    public void setBehot_time(String behot_time) {
        this.behot_time = behot_time;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public VideoDetailInfoBean getVideo_detail_info() {
        return video_detail_info;
    }

    public void setVideo_detail_info(VideoDetailInfoBean video_detail_info) {
        this.video_detail_info = video_detail_info;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    public static class UserInfoBean implements Serializable {
        private String avatar_url;

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }
    }

    /**
     * Only the large cover image of the video is kept, and it stays null when the JSON leaves it
     * out.
     */
    public static class VideoDetailInfoBean implements Serializable {
        private ImageBean detail_video_large_image;

        public ImageBean getDetail_video_large_image() {
            return detail_video_large_image;
        }

        public void setDetail_video_large_image(ImageBean detail_video_large_image) {
            this.detail_video_large_image = detail_video_large_image;
        }
    }

    public static class ImageBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The url and uri keys are read into separate fields, and either one is null when its key is
     * missing.
     */
    public static class ImageListBean implements Serializable {
        private String url;
        private String uri;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
