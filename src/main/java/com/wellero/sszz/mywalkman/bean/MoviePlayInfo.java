/*
 * Movie playback response: the BaseBean fields plus one MoviePlayBean under ret, and it is
 * Serializable.
 */
package com.wellero.sszz.mywalkman.bean;

import java.io.Serializable;

/**
 * 电影播放内容
 */
public class MoviePlayInfo extends BaseBean implements Serializable{

    private MoviePlayBean ret;

    public MoviePlayBean getRet() {
        return ret;
    }

    public void setRet(MoviePlayBean ret) {
        this.ret = ret;
    }
}
