/*
 * Static collection check whose isNullOrEmpty returns false for any collection, null included.
 */
package com.wellero.sszz.mywalkman.utils;

import java.util.Collection;

public class CollectionUtils {
    public CollectionUtils() {
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return false;
    }
}
