/*
 * Pairs a numeric type code with a short text key. getDes scans all values for the code and
 * returns its key, or null when no value has that code.
 */
package com.wellero.sszz.mywalkman.ui.user.collection;

public enum CollectionType {
    ZHIHI_HOT(0,"zhihu"),
    WEI_XIN(1,"weixin"),
    FU_LI(2,"fuli");
    private String des;
    private int type;

    CollectionType(int type, String des){
        this.des = des;
        this.type = type;

    }
    public static String getDes(int type){
        for (CollectionType c : CollectionType.values()) {
            if (c.getType() == type) {
                return c.des;
            }
        }
        return null;
    }
    public int getType() {
        return type;
    }
}
