/*
 * Wraps the home response in ret, whose list holds the OnLineHomeData sections in the order
 * received. They are reached through getRet().getList(), and either step may be null.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 在线电影首页 (homePageApi/homePage.do): ret.list holds the home sections.
 */
public class OnLineMovieBean {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        private List<OnLineHomeData> list;

        public List<OnLineHomeData> getList() {
            return list;
        }

        public void setList(List<OnLineHomeData> list) {
            this.list = list;
        }
    }
}
