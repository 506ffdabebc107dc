/*
 * Holds one joke item: an int type and its text content. type is primitive, so a missing key reads
 * as 0.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * 内涵段子 item
 */
public class NhdzListBean {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
