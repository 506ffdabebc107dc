/*
 * Holds one question as three strings whose names keep the underscore style of the source keys:
 * id, title and answer text. The accessors only store and return values.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * A ONE question (question/{id}); parsed, not shown.
 */
public class QuestionBean {

    private String question_id;
    private String question_title;
    /**
     * The answer body as received; nothing here trims or alters it.
     */
    private String answer_content;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }
}
