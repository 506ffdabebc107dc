/*
 * Carries one item of a dialogue list as four strings, filled by field name and read back through
 * getters; no field is checked or defaulted.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * 经典台词 (tianapi txapi/dialogue), one item of the envelope's list
 */
public class DialogueBean {

    private String dialogue;
    private String english;
    private String source;
    /**
     * type is free text rather than an enum or number, so any value the service sends passes
     * through unchanged.
     */
    private String type;

    public String getDialogue() {
        return dialogue;
    }

    public void setDialogue(String dialogue) {
        this.dialogue = dialogue;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
