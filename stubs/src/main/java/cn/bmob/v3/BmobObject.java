/*
 * Stand-in for the Bmob Android SDK (cn.bmob.v3), not the real library. Written from the calls in
 * this tree; keeps users, tables and files on the device (see cn.bmob.v3.LocalStore).
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A row of the table named after the class (BmobUser subclasses: "_User"). save/update/delete
 * write the device's table at once and report to the listener on the main thread.
 */
public class BmobObject {
    private String objectId;
    private String createdAt;
    private String updatedAt;
    private transient Map<String, Object> values;

    public BmobObject() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getTableName() {
        return LocalStore.tableOf(getClass());
    }

    /** Sets a column by name; written with the next save or update. */
    public void setValue(String key, Object value) {
        values().put(key, value);
    }

    Map<String, Object> values() {
        if (values == null) values = new LinkedHashMap<>();
        return values;
    }

    void copyFrom(JsonObject row) {
        objectId = row.get("objectId").getAsString();
        createdAt = row.get("createdAt").getAsString();
        updatedAt = row.get("updatedAt").getAsString();
    }

    public void save(SaveListener<String> listener) {
        try {
            JsonObject row = LocalStore.insert(getTableName(), LocalStore.toJson(this));
            copyFrom(row);
            LocalStore.deliver(listener, objectId, null);
        } catch (Exception e) {
            LocalStore.deliver(listener, null, LocalStore.error(e));
        }
    }

    public void update(UpdateListener listener) {
        update(objectId, listener);
    }

    /** Writes this object's non-null fields into the stored row objectId. */
    public void update(String objectId, UpdateListener listener) {
        try {
            JsonObject row = LocalStore.update(getTableName(), objectId, LocalStore.toJson(this));
            if (objectId.equals(this.objectId) || this.objectId == null) copyFrom(row);
            LocalStore.deliver(listener, null, null);
        } catch (Exception e) {
            LocalStore.deliver(listener, null, LocalStore.error(e));
        }
    }

    public void delete(UpdateListener listener) {
        delete(objectId, listener);
    }

    public void delete(String objectId, UpdateListener listener) {
        try {
            LocalStore.delete(getTableName(), objectId);
            LocalStore.deliver(listener, null, null);
        } catch (BmobException e) {
            LocalStore.deliver(listener, null, e);
        }
    }
}
