/*
 * Plain data for a moment's body. getMomentType reads webUrl and pics to choose the layout, and
 * getPicUrls returns pics as it is.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle.bean;

import java.util.List;

/**
 * 动态的内容：文字、位置、图片或网页链接
 */
public class MomentContent {
    public String text;
    public String location;
    public List<String> pics;
    public String webUrl;
    public String webTitle;
    public String webImage;
    public String timeDes;
    public String source;

    public List<String> getPicUrls() {
        return pics;
    }
}
