/*
 * Maps a list response that nests twice: message at the top, then DataBean holding has_more and
 * the NhdzListBean items under a second data key. The items are therefore reached through
 * getData().getData(), and either step may be null.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 内涵段子 list: {"message":"success","data":{"has_more":true,"data":[..]}}
 */
public class JokeBean {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive, so a missing has_more reads as false, the same as a reported end of the list.
         */
        private boolean has_more;
        private List<NhdzListBean> data;

        public boolean isHas_more() {
            return has_more;
        }

        public void setHas_more(boolean has_more) {
            this.has_more = has_more;
        }

        public List<NhdzListBean> getData() {
            return data;
        }

        public void setData(List<NhdzListBean> data) {
            this.data = data;
        }

    }

}
