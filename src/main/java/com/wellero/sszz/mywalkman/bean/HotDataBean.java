/*
 * Holds the HotListBean items under recent; the list is null until set.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 微信最热
 */
public class HotDataBean {

    private List<HotListBean> recent;

    public List<HotListBean> getRecent() {
        return recent;
    }

    public void setRecent(List<HotListBean> recent) {
        this.recent = recent;
    }
}
