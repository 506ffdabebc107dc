/*
 * Holds one parsed daily-sentence response as six string fields with plain getters and setters.
 * Nothing is computed, validated or defaulted, so any key absent from the response leaves its
 * field null.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * 金山词霸每日一句 (open.iciba.com/dsapi), a top-level object with no envelope
 */
public class DailySentenceBean {

    /**
     * Every field is a String, the id included, so ordering ids numerically needs an explicit
     * parse.
     */
    private String sid;
    private String content;
    private String note;
    /**
     * picture and picture2 are independent and neither setter touches the other, so choosing one
     * of them or falling back between them is left to the caller.
     */
    private String picture;
    private String picture2;
    private String dateline;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture2() {
        return picture2;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

}
