/*
 * Mutable pair of an emoji's name and its int image resource. Until they are set, the name is null
 * and the resource is 0.
 */
package com.wellero.sszz.mywalkman.bean.emoji;

/**
 * 一个表情：名字（插入输入框的文字，如"[微笑]"）和图片资源
 */
public class EmojiBean {
    private String emojiName;
    private int emojiResource;

    public String getEmojiName() {
        return emojiName;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }

    public int getEmojiResource() {
        return emojiResource;
    }

    public void setEmojiResource(int emojiResource) {
        this.emojiResource = emojiResource;
    }
}
