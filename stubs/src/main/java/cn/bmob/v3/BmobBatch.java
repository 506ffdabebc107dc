/*
 * Stand-in for the Bmob Android SDK (cn.bmob.v3), not the real library. Written from the calls in
 * this tree; keeps users, tables and files on the device (see cn.bmob.v3.LocalStore).
 */
package cn.bmob.v3;

import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Saves several objects at once; one BatchResult per object, in order. */
public class BmobBatch {
    private final List<BmobObject> inserts = new ArrayList<>();

    public BmobBatch insertBatch(List<? extends BmobObject> objects) {
        inserts.addAll(objects);
        return this;
    }

    public void doBatch(QueryListListener<BatchResult> listener) {
        List<BatchResult> results = new ArrayList<>();
        for (BmobObject o : inserts) {
            try {
                JsonObject row = LocalStore.insert(o.getTableName(), LocalStore.toJson(o));
                o.copyFrom(row);
                results.add(new BatchResult(o.getObjectId(), o.getCreatedAt(), o.getUpdatedAt(), null));
            } catch (Exception e) {
                BmobException error = LocalStore.error(e);
                results.add(new BatchResult(null, null, null, error));
            }
        }
        LocalStore.deliver(listener, results, null);
    }
}
