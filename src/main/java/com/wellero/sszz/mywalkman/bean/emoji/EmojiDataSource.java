/*
 * Mutable pair of a group number and that group's emojis. The list is kept as the same reference
 * that was passed in, and it is null until setEmojiList is called.
 */
package com.wellero.sszz.mywalkman.bean.emoji;

import java.util.List;

/**
 * 一组表情（表情面板的一页），emojiType 为组的编号
 */
public class EmojiDataSource {
    private int emojiType;
    private List<EmojiBean> emojiList;

    public int getEmojiType() {
        return emojiType;
    }

    public void setEmojiType(int emojiType) {
        this.emojiType = emojiType;
    }

    public List<EmojiBean> getEmojiList() {
        return emojiList;
    }

    public void setEmojiList(List<EmojiBean> emojiList) {
        this.emojiList = emojiList;
    }
}
