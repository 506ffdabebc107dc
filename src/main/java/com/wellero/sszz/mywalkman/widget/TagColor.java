/*
 * Holds the border, background and text colours of one tag and builds lists of randomly coloured
 * tags. The defaults are a green border and background with white text. getRandomColors gives each
 * entry one palette colour for both border and background and keeps the white text.
 */
package com.wellero.sszz.mywalkman.widget;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Colours of one TagGroup tag.
 */
public class TagColor {
    private static final String[] COLORS = {"#EF5350", "#AB47BC", "#5C6BC0", "#29B6F6", "#26A69A",
            "#9CCC65", "#FFA726", "#8D6E63", "#78909C", "#EC407A"};

    public int borderColor = Color.parseColor("#49C120");
    public int backgroundColor = Color.parseColor("#49C120");
    public int textColor = Color.WHITE;

    /**
     * size tags, each with a random colour from a fixed palette.
     */
    public static List<TagColor> getRandomColors(int size) {
        List<TagColor> list = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < size; i++) {
            TagColor color = new TagColor();
            // Each pick is independent, so neighbouring tags may share a colour; a size of 0 or
            // less returns an empty list.
            int c = Color.parseColor(COLORS[random.nextInt(COLORS.length)]);
            color.borderColor = c;
            color.backgroundColor = c;
            list.add(color);
        }
        return list;
    }
}
