/*
 * Bmob row for one uploaded picture; isShowData marks the first picture under each creation-time
 * header.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import cn.bmob.v3.BmobObject;

public class OnlinePictureBean extends BmobObject {
    public String coverUrl;
    public String size;
    public String folderTittle;
    public String updateTime;
    public boolean isShowData;
}
