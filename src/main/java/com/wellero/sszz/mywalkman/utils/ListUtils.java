/*
 * Treats a null list as empty, so callers need no separate null check.
 */
package com.wellero.sszz.mywalkman.utils;

import java.util.List;

/**
 * Null-safe list checks.
 */
public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
