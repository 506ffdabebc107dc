/*
 * A greenDAO entity with one database row per collected item. Each row links the item's collection
 * key and type to the objectId of its saved record.
 */
package com.wellero.sszz.mywalkman.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Local record of one collected item: its type, its collection key and the objectId of the
 * saved CollectionBean (kept in CollectionManager's database).
 */
@Entity
public class CollectionInfoBean {
    /**
     * A boxed Long, so a new row can keep a null id and let greenDAO assign the next value when it
     * is inserted.
     */
    @Id(autoincrement = true)
    private Long id;
    private String collectionId;
    /**
     * A plain int kind code; this class does not define what each value stands for.
     */
    private int type;
    private String objectId;

    /**
     * All-field constructor with the id first, used when loading an existing row; the empty
     * constructor serves rows built by setters.
     */
    public CollectionInfoBean(Long id, String collectionId, int type, String objectId) {
        this.id = id;
        this.collectionId = collectionId;
        this.type = type;
        this.objectId = objectId;
    }

    public CollectionInfoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCollectionId() {
        return this.collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
