/*
 * A serializable holder for one joke item: a numeric id, its text and a format string, each with a
 * plain getter and setter.
 */
package com.wellero.sszz.mywalkman.bean;

import java.io.Serializable;

/**
 * 糗事百科 item (QsbkListBean.items); Serializable like its list
 */
public class QsbkBean implements Serializable {

    /**
     * A primitive long, so an item built without an id reads 0 rather than null.
     */
    private long id;
    private String content;
    private String format;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

}
