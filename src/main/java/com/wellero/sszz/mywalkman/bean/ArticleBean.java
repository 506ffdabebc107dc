/*
 * Holds one essay parsed from a JSON response: its id, title, author and full text.
 */
package com.wellero.sszz.mywalkman.bean;

/**
 * A ONE essay (essay/{id}); only parsed and logged.
 */
public class ArticleBean {

    private String content_id;
    private String hp_title;
    private String hp_author;
    /**
     * Full text of the essay, which can be long.
     */
    private String hp_content;

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getHp_title() {
        return hp_title;
    }

    public void setHp_title(String hp_title) {
        this.hp_title = hp_title;
    }

    public String getHp_author() {
        return hp_author;
    }

    public void setHp_author(String hp_author) {
        this.hp_author = hp_author;
    }

    public String getHp_content() {
        return hp_content;
    }

    public void setHp_content(String hp_content) {
        this.hp_content = hp_content;
    }

    @Override
    public String toString() {
        // Prints only the id and title, leaving out the author and the full text, so a logged
        // essay stays one short line.
        return "ArticleBean{content_id='" + content_id + "', hp_title='" + hp_title + "'}";
    }
}
