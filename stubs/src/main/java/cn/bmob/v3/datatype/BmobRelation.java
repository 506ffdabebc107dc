/*
 * Stand-in for the Bmob Android SDK (cn.bmob.v3), not the real library. Written from the calls in
 * this tree; keeps users, tables and files on the device (see cn.bmob.v3.LocalStore).
 */
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;

import java.util.ArrayList;
import java.util.List;

/** Objects to link to a column; an update adds them to the links already stored. */
public class BmobRelation {
    private final transient List<BmobObject> objects = new ArrayList<>();

    public void add(BmobObject object) {
        objects.add(object);
    }

    public List<BmobObject> objects() {
        return objects;
    }
}
