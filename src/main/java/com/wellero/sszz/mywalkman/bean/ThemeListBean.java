/*
 * Holds the list of theme entries, each an OthersBean with an integer id, a name and a thumbnail
 * URL.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * 知乎主题日报列表（themes）
 */
public class ThemeListBean {

    /**
     * others : [{"id":1,"name":"...","thumbnail":"url"}]
     */

    private List<OthersBean> others;

    public List<OthersBean> getOthers() {
        return others;
    }

    public void setOthers(List<OthersBean> others) {
        this.others = others;
    }

    /**
     * One theme entry; id is a primitive int, so an entry built without one reads 0 rather than
     * null.
     */
    public static class OthersBean {
        private int id;
        private String name;
        /**
         * A URL string kept as given; nothing checks that it is present or well formed.
         */
        private String thumbnail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
