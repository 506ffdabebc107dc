/*
 * Maps NewsSummary objects to and from the NEWS_SUMMARY SQLite table through greenDAO's
 * AbstractDao, keyed by a Long stored in the _id column. The static createTable and dropTable
 * methods issue the schema statements. AbstractDao calls bindValues to copy an entity's fields
 * into statement parameters, and calls readKey and readEntity to rebuild entities from cursor
 * rows. All of these depend on one fixed column order, the ordinal of each Properties entry: the
 * bind index is the ordinal plus one, and the cursor column is the offset plus the ordinal. The
 * ads and imgextra lists pass through the two converter fields, which turn each list into a single
 * TEXT column and back.
 */
package com.wellero.sszz.mywalkman.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wellero.sszz.mywalkman.bean.dao.NewsSummary;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS_SUMMARY".
*/
public class NewsSummaryDao extends AbstractDao<NewsSummary, Long> {

    /**
     * Table name, matching the quoted name written out in createTable and dropTable; renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "NEWS_SUMMARY";

    /**
     * Properties of entity NewsSummary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal must equal the column's position in createTable, because bindValues binds at
         * the ordinal plus one and readEntity reads at the offset plus the ordinal. Adding or
         * moving a column means renumbering every later entry and updating both kinds of methods
         * together.
         */
        public final static Property NewsName = new Property(0, String.class, "newsName", false, "NEWS_NAME");
        public final static Property NewsId = new Property(1, String.class, "newsId", false, "NEWS_ID");
        public final static Property NewsType = new Property(2, String.class, "newsType", false, "NEWS_TYPE");
        public final static Property NewsPosition = new Property(3, String.class, "newsPosition", false, "NEWS_POSITION");
        /**
         * This is the only property with the primary-key flag set, mapped to _id. It sits at
         * ordinal 4, not 0, so readKey and readEntity read the key from the offset plus 4.
         */
        public final static Property Id = new Property(4, Long.class, "id", true, "_id");
        public final static Property Postid = new Property(5, String.class, "postid", false, "POSTID");
        /**
         * Boolean fields are stored as INTEGER 1 or 0; bindValues and readEntity do the conversion
         * in each direction.
         */
        public final static Property HasCover = new Property(6, boolean.class, "hasCover", false, "HAS_COVER");
        public final static Property HasHead = new Property(7, int.class, "hasHead", false, "HAS_HEAD");
        public final static Property ReplyCount = new Property(8, int.class, "replyCount", false, "REPLY_COUNT");
        public final static Property HasImg = new Property(9, int.class, "hasImg", false, "HAS_IMG");
        public final static Property Digest = new Property(10, String.class, "digest", false, "DIGEST");
        public final static Property HasIcon = new Property(11, boolean.class, "hasIcon", false, "HAS_ICON");
        public final static Property Docid = new Property(12, String.class, "docid", false, "DOCID");
        public final static Property Title = new Property(13, String.class, "title", false, "TITLE");
        public final static Property Ltitle = new Property(14, String.class, "ltitle", false, "LTITLE");
        /**
         * Maps to column ORDER, which is a reserved SQL word; createTable only works with it
         * because every column name is wrapped in double quotes.
         */
        public final static Property Order = new Property(15, int.class, "order", false, "ORDER");
        public final static Property Priority = new Property(16, int.class, "priority", false, "PRIORITY");
        public final static Property Lmodify = new Property(17, String.class, "lmodify", false, "LMODIFY");
        public final static Property Boardid = new Property(18, String.class, "boardid", false, "BOARDID");
        public final static Property PhotosetID = new Property(19, String.class, "photosetID", false, "PHOTOSET_ID");
        public final static Property Template = new Property(20, String.class, "template", false, "TEMPLATE");
        public final static Property Votecount = new Property(21, int.class, "votecount", false, "VOTECOUNT");
        public final static Property SkipID = new Property(22, String.class, "skipID", false, "SKIP_ID");
        public final static Property Alias = new Property(23, String.class, "alias", false, "ALIAS");
        public final static Property SkipType = new Property(24, String.class, "skipType", false, "SKIP_TYPE");
        public final static Property Cid = new Property(25, String.class, "cid", false, "CID");
        public final static Property HasAD = new Property(26, int.class, "hasAD", false, "HAS_AD");
        public final static Property Source = new Property(27, String.class, "source", false, "SOURCE");
        public final static Property Ename = new Property(28, String.class, "ename", false, "ENAME");
        public final static Property Imgsrc = new Property(29, String.class, "imgsrc", false, "IMGSRC");
        public final static Property Tname = new Property(30, String.class, "tname", false, "TNAME");
        public final static Property Ptime = new Property(31, String.class, "ptime", false, "PTIME");
        /**
         * ads and imgextra are lists in the entity but TEXT columns here, which is why they are
         * declared as String.class: the converter fields turn each list into one string per row.
         */
        public final static Property Ads = new Property(32, String.class, "ads", false, "ADS");
        public final static Property Imgextra = new Property(33, String.class, "imgextra", false, "IMGEXTRA");
    }

    /**
     * These converters are shared by both bindValues overloads and both readEntity overloads.
     * Writing uses convertToDatabaseValue and reading uses convertToEntityProperty, so the two
     * directions must stay inverse or the lists will not survive a save and load.
     */
    private final NewsSummary.adsConverter adsConverter = new NewsSummary.adsConverter();
    private final NewsSummary.imgConverter imgextraConverter = new NewsSummary.imgConverter();

    /**
     * Builds a DAO from a config alone, with no DaoSession.
     */
    public NewsSummaryDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO tied to a DaoSession, handing both the session and the config to AbstractDao.
     */
    public NewsSummaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement becomes CREATE TABLE IF NOT EXISTS, so
        // calling it when the table already exists does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here defines the ordinals used everywhere else. Declaring _id as
        // INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert that leaves it NULL gets
        // a fresh number, which updateKeyAfterInsert then copies back. The int and boolean fields
        // are NOT NULL because bindValues always binds them, while the nullable String and list
        // fields stay plain TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_SUMMARY\" (" + //
                "\"NEWS_NAME\" TEXT," + // 0: newsName
                "\"NEWS_ID\" TEXT," + // 1: newsId
                "\"NEWS_TYPE\" TEXT," + // 2: newsType
                "\"NEWS_POSITION\" TEXT," + // 3: newsPosition
                "\"_id\" INTEGER PRIMARY KEY ," + // 4: id
                "\"POSTID\" TEXT," + // 5: postid
                "\"HAS_COVER\" INTEGER NOT NULL," + // 6: hasCover
                "\"HAS_HEAD\" INTEGER NOT NULL," + // 7: hasHead
                "\"REPLY_COUNT\" INTEGER NOT NULL," + // 8: replyCount
                "\"HAS_IMG\" INTEGER NOT NULL," + // 9: hasImg
                "\"DIGEST\" TEXT," + // 10: digest
                "\"HAS_ICON\" INTEGER NOT NULL," + // 11: hasIcon
                "\"DOCID\" TEXT," + // 12: docid
                "\"TITLE\" TEXT," + // 13: title
                "\"LTITLE\" TEXT," + // 14: ltitle
                "\"ORDER\" INTEGER NOT NULL," + // 15: order
                "\"PRIORITY\" INTEGER NOT NULL," + // 16: priority
                "\"LMODIFY\" TEXT," + // 17: lmodify
                "\"BOARDID\" TEXT," + // 18: boardid
                "\"PHOTOSET_ID\" TEXT," + // 19: photosetID
                "\"TEMPLATE\" TEXT," + // 20: template
                "\"VOTECOUNT\" INTEGER NOT NULL," + // 21: votecount
                "\"SKIP_ID\" TEXT," + // 22: skipID
                "\"ALIAS\" TEXT," + // 23: alias
                "\"SKIP_TYPE\" TEXT," + // 24: skipType
                "\"CID\" TEXT," + // 25: cid
                "\"HAS_AD\" INTEGER NOT NULL," + // 26: hasAD
                "\"SOURCE\" TEXT," + // 27: source
                "\"ENAME\" TEXT," + // 28: ename
                "\"IMGSRC\" TEXT," + // 29: imgsrc
                "\"TNAME\" TEXT," + // 30: tname
                "\"PTIME\" TEXT," + // 31: ptime
                "\"ADS\" TEXT," + // 32: ads
                "\"IMGEXTRA\" TEXT);"); // 33: imgextra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Setting ifExists to true adds IF EXISTS, so dropping a table that is missing is silent
        // rather than an error; any stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_SUMMARY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement for an insert or update, binding one parameter per column
     * in ordinal order. The SQLiteStatement overload below must bind in exactly the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsSummary entity) {
        // Clears values left over from the previous entity when the statement is reused. Null
        // fields below are skipped rather than bound, so without this clear they would keep the
        // old row's value instead of becoming NULL.
        stmt.clearBindings();
 
        // Bind positions are one-based: newsName has ordinal 0 and binds at position 1.
        String newsName = entity.getNewsName();
        if (newsName != null) {
            stmt.bindString(1, newsName);
        }
 
        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(2, newsId);
        }
 
        String newsType = entity.getNewsType();
        if (newsType != null) {
            stmt.bindString(3, newsType);
        }
 
        String newsPosition = entity.getNewsPosition();
        if (newsPosition != null) {
            stmt.bindString(4, newsPosition);
        }
 
        // A null id leaves parameter 5 NULL, so SQLite assigns the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(5, id);
        }
 
        String postid = entity.getPostid();
        if (postid != null) {
            stmt.bindString(6, postid);
        }
        // Booleans bind as 1L for true and 0L for false, and ints widen to long. These fields are
        // bound unconditionally because their columns are NOT NULL.
        stmt.bindLong(7, entity.getHasCover() ? 1L: 0L);
        stmt.bindLong(8, entity.getHasHead());
        stmt.bindLong(9, entity.getReplyCount());
        stmt.bindLong(10, entity.getHasImg());
 
        String digest = entity.getDigest();
        if (digest != null) {
            stmt.bindString(11, digest);
        }
        stmt.bindLong(12, entity.getHasIcon() ? 1L: 0L);
 
        String docid = entity.getDocid();
        if (docid != null) {
            stmt.bindString(13, docid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(14, title);
        }
 
        String ltitle = entity.getLtitle();
        if (ltitle != null) {
            stmt.bindString(15, ltitle);
        }
        stmt.bindLong(16, entity.getOrder());
        stmt.bindLong(17, entity.getPriority());
 
        String lmodify = entity.getLmodify();
        if (lmodify != null) {
            stmt.bindString(18, lmodify);
        }
 
        String boardid = entity.getBoardid();
        if (boardid != null) {
            stmt.bindString(19, boardid);
        }
 
        String photosetID = entity.getPhotosetID();
        if (photosetID != null) {
            stmt.bindString(20, photosetID);
        }
 
        String template = entity.getTemplate();
        if (template != null) {
            stmt.bindString(21, template);
        }
        stmt.bindLong(22, entity.getVotecount());
 
        String skipID = entity.getSkipID();
        if (skipID != null) {
            stmt.bindString(23, skipID);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(24, alias);
        }
 
        String skipType = entity.getSkipType();
        if (skipType != null) {
            stmt.bindString(25, skipType);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(26, cid);
        }
        stmt.bindLong(27, entity.getHasAD());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(28, source);
        }
 
        String ename = entity.getEname();
        if (ename != null) {
            stmt.bindString(29, ename);
        }
 
        String imgsrc = entity.getImgsrc();
        if (imgsrc != null) {
            stmt.bindString(30, imgsrc);
        }
 
        String tname = entity.getTname();
        if (tname != null) {
            stmt.bindString(31, tname);
        }
 
        String ptime = entity.getPtime();
        if (ptime != null) {
            stmt.bindString(32, ptime);
        }
 
        // Each list goes through its converter to become one string; a null list leaves the column
        // NULL. For example, ads has ordinal 32 and binds at position 33.
        List<NewsSummary.AdsBean> ads = entity.getAds();
        if (ads != null) {
            stmt.bindString(33, adsConverter.convertToDatabaseValue(ads));
        }
 
        List<NewsSummary.ImgextraBean> imgextra = entity.getImgextra();
        if (imgextra != null) {
            stmt.bindString(34, imgextraConverter.convertToDatabaseValue(imgextra));
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for a raw Android SQLiteStatement;
     * any column change must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsSummary entity) {
        // Clearing first matters here for the same reason as in the other overload: skipped
        // parameters must read as NULL.
        stmt.clearBindings();
 
        String newsName = entity.getNewsName();
        if (newsName != null) {
            stmt.bindString(1, newsName);
        }
 
        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(2, newsId);
        }
 
        String newsType = entity.getNewsType();
        if (newsType != null) {
            stmt.bindString(3, newsType);
        }
 
        String newsPosition = entity.getNewsPosition();
        if (newsPosition != null) {
            stmt.bindString(4, newsPosition);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(5, id);
        }
 
        String postid = entity.getPostid();
        if (postid != null) {
            stmt.bindString(6, postid);
        }
        stmt.bindLong(7, entity.getHasCover() ? 1L: 0L);
        stmt.bindLong(8, entity.getHasHead());
        stmt.bindLong(9, entity.getReplyCount());
        stmt.bindLong(10, entity.getHasImg());
 
        String digest = entity.getDigest();
        if (digest != null) {
            stmt.bindString(11, digest);
        }
        stmt.bindLong(12, entity.getHasIcon() ? 1L: 0L);
 
        String docid = entity.getDocid();
        if (docid != null) {
            stmt.bindString(13, docid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(14, title);
        }
 
        String ltitle = entity.getLtitle();
        if (ltitle != null) {
            stmt.bindString(15, ltitle);
        }
        stmt.bindLong(16, entity.getOrder());
        stmt.bindLong(17, entity.getPriority());
 
        String lmodify = entity.getLmodify();
        if (lmodify != null) {
            stmt.bindString(18, lmodify);
        }
 
        String boardid = entity.getBoardid();
        if (boardid != null) {
            stmt.bindString(19, boardid);
        }
 
        String photosetID = entity.getPhotosetID();
        if (photosetID != null) {
            stmt.bindString(20, photosetID);
        }
 
        String template = entity.getTemplate();
        if (template != null) {
            stmt.bindString(21, template);
        }
        stmt.bindLong(22, entity.getVotecount());
 
        String skipID = entity.getSkipID();
        if (skipID != null) {
            stmt.bindString(23, skipID);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(24, alias);
        }
 
        String skipType = entity.getSkipType();
        if (skipType != null) {
            stmt.bindString(25, skipType);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(26, cid);
        }
        stmt.bindLong(27, entity.getHasAD());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(28, source);
        }
 
        String ename = entity.getEname();
        if (ename != null) {
            stmt.bindString(29, ename);
        }
 
        String imgsrc = entity.getImgsrc();
        if (imgsrc != null) {
            stmt.bindString(30, imgsrc);
        }
 
        String tname = entity.getTname();
        if (tname != null) {
            stmt.bindString(31, tname);
        }
 
        String ptime = entity.getPtime();
        if (ptime != null) {
            stmt.bindString(32, ptime);
        }
 
        List<NewsSummary.AdsBean> ads = entity.getAds();
        if (ads != null) {
            stmt.bindString(33, adsConverter.convertToDatabaseValue(ads));
        }
 
        List<NewsSummary.ImgextraBean> imgextra = entity.getImgextra();
        if (imgextra != null) {
            stmt.bindString(34, imgextraConverter.convertToDatabaseValue(imgextra));
        }
    }

    /**
     * Reads the primary key from the row, where offset is the cursor column at which this entity's
     * columns begin; with offset 0, the key comes from column 4. A NULL _id yields null, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4);
    }    

    /**
     * Builds a new entity through the constructor, whose arguments must follow property ordinal
     * order. String, key and list columns map NULL to null, while int columns are read directly.
     */
    @Override
    public NewsSummary readEntity(Cursor cursor, int offset) {
        // hasCover and hasIcon are decoded as getShort != 0, so any non-zero stored value reads as
        // true.
        NewsSummary entity = new NewsSummary( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // newsName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // newsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // newsType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // newsPosition
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // postid
            cursor.getShort(offset + 6) != 0, // hasCover
            cursor.getInt(offset + 7), // hasHead
            cursor.getInt(offset + 8), // replyCount
            cursor.getInt(offset + 9), // hasImg
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // digest
            cursor.getShort(offset + 11) != 0, // hasIcon
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // docid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // title
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ltitle
            cursor.getInt(offset + 15), // order
            cursor.getInt(offset + 16), // priority
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // lmodify
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // boardid
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // photosetID
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // template
            cursor.getInt(offset + 21), // votecount
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // skipID
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // alias
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // skipType
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // cid
            cursor.getInt(offset + 26), // hasAD
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // source
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ename
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // imgsrc
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // tname
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // ptime
            cursor.isNull(offset + 32) ? null : adsConverter.convertToEntityProperty(cursor.getString(offset + 32)), // ads
            cursor.isNull(offset + 33) ? null : imgextraConverter.convertToEntityProperty(cursor.getString(offset + 33)) // imgextra
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row, using the same column mapping
     * as the constructor form, so a caller can refresh an object it already holds.
     */
    @Override
    public void readEntity(Cursor cursor, NewsSummary entity, int offset) {
        entity.setNewsName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNewsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNewsType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNewsPosition(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The id is read as a Long, so a NULL _id stays null instead of becoming 0.
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPostid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Uses the same boolean decoding as the constructor form: zero is false and anything else
        // is true.
        entity.setHasCover(cursor.getShort(offset + 6) != 0);
        entity.setHasHead(cursor.getInt(offset + 7));
        entity.setReplyCount(cursor.getInt(offset + 8));
        entity.setHasImg(cursor.getInt(offset + 9));
        entity.setDigest(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHasIcon(cursor.getShort(offset + 11) != 0);
        entity.setDocid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLtitle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrder(cursor.getInt(offset + 15));
        entity.setPriority(cursor.getInt(offset + 16));
        entity.setLmodify(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBoardid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPhotosetID(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTemplate(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVotecount(cursor.getInt(offset + 21));
        entity.setSkipID(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAlias(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSkipType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCid(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setHasAD(cursor.getInt(offset + 26));
        entity.setSource(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setEname(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setImgsrc(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTname(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPtime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // A NULL column sets a null list without calling the converter. This matches bindValues,
        // which leaves the column NULL when the list is null.
        entity.setAds(cursor.isNull(offset + 32) ? null : adsConverter.convertToEntityProperty(cursor.getString(offset + 32)));
        entity.setImgextra(cursor.isNull(offset + 33) ? null : imgextraConverter.convertToEntityProperty(cursor.getString(offset + 33)));
     }
    
    /**
     * Called after an insert with the row id SQLite produced, and stores it in the entity so later
     * updates and deletes find the row. For example, an entity saved with a null id that receives
     * rowId 7 then reports getId as 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(NewsSummary entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has not yet been inserted.
     */
    @Override
    public Long getKey(NewsSummary entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this method dereferences the entity, so callers must pass a non-null one. It
     * returns false until an id has been set or assigned by an insert.
     */
    @Override
    public boolean hasKey(NewsSummary entity) {
        return entity.getId() != null;
    }

    /**
     * Always returns true, marking NewsSummary instances as updateable to AbstractDao.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
