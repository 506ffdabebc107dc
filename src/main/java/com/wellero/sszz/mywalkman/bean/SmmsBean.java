/*
 * Reply of an image-hosting upload: a status code, a message and a Data part with the image URL
 * and a delete URL.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * 图床返回bean
 */
public class SmmsBean {

    /**
     * code : success
     * data : {"url":"https://i.loli.net/2019/09/07/4OBVSTUktWquolj.png","delete":"https://sm.ms/delete/4OBVSTUktWquolj"}
     * msg :
     */

    public String code;
    public Data data;
    public String message;

    /**
     * The output labels the message field as msg.
     */
    @Override
    public String toString() {
        return "SmmsBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                ", msg='" + message + '\'' +
                '}';
    }

    /**
     * A non-static inner class, so each Data instance holds a reference to an enclosing SmmsBean.
     */
    public class Data {
        /**
         * url : https://i.loli.net/2019/09/07/4OBVSTUktWquolj.png
         * delete : https://sm.ms/delete/4OBVSTUktWquolj
         */

        public String url;
        public String delete;

        @Override
        public String toString() {
            return "Data{" +
                    "url='" + url + '\'' +
                    ", delete='" + delete + '\'' +
                    '}';
        }
    }
}
