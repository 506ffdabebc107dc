/*
 * Stand-in for the Bmob Android SDK (cn.bmob.v3), not the real library. Written from the calls in
 * this tree; keeps users, tables and files on the device (see cn.bmob.v3.LocalStore).
 */
package cn.bmob.v3.datatype;

import cn.bmob.v3.exception.BmobException;

/** The outcome of one object of a BmobBatch. */
public class BatchResult {
    private final String objectId;
    private final String createdAt;
    private final String updatedAt;
    private final BmobException error;

    public BatchResult(String objectId, String createdAt, String updatedAt, BmobException error) {
        this.objectId = objectId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.error = error;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public BmobException getError() {
        return error;
    }
}
