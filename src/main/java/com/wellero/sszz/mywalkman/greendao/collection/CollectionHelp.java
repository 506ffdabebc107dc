package com.wellero.sszz.mywalkman.greendao.collection;

/**
 * Builds the key under which a collected item is saved (CollectionBean.collectionId) and looked
 * up (CollectionManager): the type, then the item's own id, e.g. formatId(6, "abc_title") is
 * "6_abc_title".
 */
public class CollectionHelp {
    public static String formatId(int type, String id) {
        return type + "_" + id;
    }
}
