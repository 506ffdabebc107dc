/*
 * Wraps a picture as a grid row. The three-argument form makes a header row with a title and an
 * optional picture, and the one-argument form makes a plain picture row.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import com.chad.library.adapter.base.entity.SectionEntity;

public class OnlinePictureSection extends SectionEntity<OnlinePictureBean> {
    public OnlinePictureSection(boolean isHeader, String header, OnlinePictureBean picture) {
        super(isHeader, header);
        // A header keeps its picture too, because returnOnlinePictures passes the first picture of
        // each creation time.
        this.t = picture;
    }

    public OnlinePictureSection(OnlinePictureBean picture) {
        super(picture);
    }
}
