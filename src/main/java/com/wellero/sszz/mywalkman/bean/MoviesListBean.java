/*
 * Wraps one channel page in a ret object that holds the page count, the current page number and
 * the list of MoviesDetailBean.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * One page of a channel (columns/getVideoList.do): ret.totalPnum, ret.pnum and ret.list.
 */
public class MoviesListBean {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * totalPnum and pnum are plain ints with no check between them; for example, pnum 2 of
         * totalPnum 5 leaves three pages. Whether to fetch the next page is decided outside this
         * class.
         */
        private int totalPnum;
        private int pnum;
        private List<MoviesDetailBean> list;

        public int getTotalPnum() {
            return totalPnum;
        }

        public void setTotalPnum(int totalPnum) {
            this.totalPnum = totalPnum;
        }

        public int getPnum() {
            return pnum;
        }

        public void setPnum(int pnum) {
            this.pnum = pnum;
        }

        public List<MoviesDetailBean> getList() {
            return list;
        }

        public void setList(List<MoviesDetailBean> list) {
            this.list = list;
        }
    }
}
