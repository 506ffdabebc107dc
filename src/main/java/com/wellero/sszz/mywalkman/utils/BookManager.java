package com.wellero.sszz.mywalkman.utils;

import com.wellero.sszz.mywalkman.global.Constant;

import java.io.File;

/**
 * Where the reader keeps downloaded chapter text: one folder per book under
 * Constant.BOOK_CACHE_PATH, one file per chapter named after its title.
 */
public class BookManager {

    public static final String SUFFIX_NB = ".nb";

    public static File getBookFolder(String bookId) {
        return new File(Constant.BOOK_CACHE_PATH + bookId);
    }

    /**
     * Characters a file name can't hold become '_', so "第1章 上/下" is stored as "第1章 上_下.nb".
     */
    public static File getChapterFile(String bookId, String chapterTitle) {
        return new File(getBookFolder(bookId), chapterTitle.replaceAll("[\\\\/:*?\"<>|]", "_") + SUFFIX_NB);
    }

    /**
     * True when the text of that chapter of that book has been saved.
     */
    public static boolean isChapterCached(String bookId, String chapterTitle) {
        return getChapterFile(bookId, chapterTitle).isFile();
    }
}
