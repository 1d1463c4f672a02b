package com.eltelix.client.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BROWSE_HISTORY".
 */
public class BrowseHistoryDao extends AbstractDao<BrowseHistory, Long> {

    public static final String TABLENAME = "BROWSE_HISTORY";

    /**
     * Properties of entity BrowseHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0–8 are the cursor offsets in readEntity and must follow the CREATE TABLE
         * column order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleId = new Property(1, int.class, "articleId", false, "ARTICLE_ID");
        public final static Property Detail = new Property(2, String.class, "detail", false, "DETAIL");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Uid = new Property(4, String.class, "uid", false, "UID");
        public final static Property Categories = new Property(5, int.class, "categories", false, "CATEGORIES");
        public final static Property SlugTag = new Property(6, String.class, "slugTag", false, "SLUG_TAG");
        public final static Property TagType = new Property(7, int.class, "tagType", false, "TAG_TYPE");
        public final static Property ReadDate = new Property(8, long.class, "readDate", false, "READ_DATE");
    }


    public BrowseHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id, DETAIL, UID and SLUG_TAG allow NULL. The other columns match primitive fields
        // and are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSE_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_ID\" INTEGER NOT NULL ," + // 1: articleId
                "\"DETAIL\" TEXT," + // 2: detail
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"UID\" TEXT," + // 4: uid
                "\"CATEGORIES\" INTEGER NOT NULL ," + // 5: categories
                "\"SLUG_TAG\" TEXT," + // 6: slugTag
                "\"TAG_TYPE\" INTEGER NOT NULL ," + // 7: tagType
                "\"READ_DATE\" INTEGER NOT NULL );"); // 8: readDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSE_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrowseHistory entity) {
        // Bindings are cleared first because null detail, uid or slugTag are not bound. Without
        // this, a reused statement would keep the previous row's text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns the next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
        // Bind index is ordinal + 1. Example: articleId (ordinal 1) binds at 2, and readDate
        // (ordinal 8) binds at 9.
        stmt.bindLong(2, entity.getArticleId());
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }
        stmt.bindLong(4, entity.getType());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
        stmt.bindLong(6, entity.getCategories());
 
        String slugTag = entity.getSlugTag();
        if (slugTag != null) {
            stmt.bindString(7, slugTag);
        }
        stmt.bindLong(8, entity.getTagType());
        stmt.bindLong(9, entity.getReadDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BrowseHistory entity) {
        // This overload does the same binding for a plain SQLiteStatement, so any column change
        // must be made in both overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getArticleId());
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }
        stmt.bindLong(4, entity.getType());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
        stmt.bindLong(6, entity.getCategories());
 
        String slugTag = entity.getSlugTag();
        if (slugTag != null) {
            stmt.bindString(7, slugTag);
        }
        stmt.bindLong(8, entity.getTagType());
        stmt.bindLong(9, entity.getReadDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in a joined or plain row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BrowseHistory readEntity(Cursor cursor, int offset) {
        // Text columns are checked with isNull. Numeric columns are NOT NULL, so they are read
        // directly with getInt/getLong.
        BrowseHistory entity = new BrowseHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // articleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // detail
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uid
            cursor.getInt(offset + 5), // categories
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // slugTag
            cursor.getInt(offset + 7), // tagType
            cursor.getLong(offset + 8) // readDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BrowseHistory entity, int offset) {
        // Refreshes an existing instance in place. Its field order must stay in step with the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.getInt(offset + 1));
        entity.setDetail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategories(cursor.getInt(offset + 5));
        entity.setSlugTag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTagType(cursor.getInt(offset + 7));
        entity.setReadDate(cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BrowseHistory entity, long rowId) {
        // The generated row id is written back so later update or delete calls can find the row by
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BrowseHistory entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BrowseHistory entity) {
        // Unlike getKey, this dereferences entity, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update() on BrowseHistory rows.
        return true;
    }
    
}
