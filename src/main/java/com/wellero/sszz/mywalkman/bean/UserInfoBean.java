/*
 * Extends the Bmob user type with profile columns and derives a display label for sex. isMan is a
 * Boolean, so it has three states: true, false and unset.
 */
package com.wellero.sszz.mywalkman.bean;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobRelation;

/**
 * A user of the Bmob "_User" table, with the columns the app adds: nickName, headIcon, isMan and
 * the friends relation.
 */
public class UserInfoBean extends BmobUser {
    private String nickName;
    private String headIcon;
    private Boolean isMan;
    private BmobRelation friends;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * getIcon and setIcon read and write headIcon, even though the accessor names differ from the
     * field name.
     */
    public String getIcon() {
        return headIcon;
    }

    public void setIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public Boolean isMan() {
        return isMan;
    }

    /**
     * Takes a primitive, so once set the value can never be put back to null through this method.
     */
    public void setMan(boolean man) {
        isMan = man;
    }

    public String getSexStr() {
        // A user whose setMan was never called gets an empty label instead of a
        // NullPointerException from unboxing.
        if (isMan == null) return "";
        return isMan ? "男" : "女";
    }

    public BmobRelation getFriends() {
        return friends;
    }

    public void setFriends(BmobRelation friends) {
        this.friends = friends;
    }

    @Override
    public String toString() {
        // Mixes the inherited username and objectId with the added columns.
        return "UserInfoBean{username=" + getUsername() + ", nickName=" + nickName + ", headIcon=" + headIcon
                + ", isMan=" + isMan + ", objectId=" + getObjectId() + "}";
    }
}
