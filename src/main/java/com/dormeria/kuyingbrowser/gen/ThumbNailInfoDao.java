/*
 * Maps ThumbNailInfo objects to THUMB_NAIL_INFO rows with three columns: an _id key, URL text and
 * IMAGES bytes. The _id key is read and written through the entity's getTimestamp and
 * setTimestamp. Its key hooks return real values: readPrimaryKey reads the first column, keyOf
 * reads getTimestamp, and attachKey stores the insert's row id back. Cursor reads and statement
 * binds follow the same column order as the other DAOs here.
 */
package com.dormeria.kuyingbrowser.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dormeria.kuyingbrowser.entity.ThumbNailInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class ThumbNailInfoDao extends AbstractDao {

    public static final String TABLENAME = "THUMB_NAIL_INFO";

    /**
     * <p>Properties of entity ThumbNailInfo.</p>
     */
    public static class Properties {

        /**
         * True marks this as the key property; its field name is position, its column is _id, and
         * the timestamp accessors carry its value.
         */
        public final static Property position = new Property(0, long.class, "position", true, "_id");

        public final static Property url = new Property(1, String.class, "url", false, "URL");

        public final static Property images = new Property(2, byte[].class, "images", false, "IMAGES");
    }

    // Stores the row id of the insert as the entity's key.
    protected final Long attachKey(ThumbNailInfo entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id and _id are the same value, so this
        // stores the saved key. Example: an insert bound with timestamp 1700 returns rowId 1700,
        // which is set back unchanged.
        entity.setTimestamp(rowId);
        return rowId;
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return attachKey((ThumbNailInfo) entity, rowId);
    }

    protected ThumbNailInfoDao() {
        super(null, null);
    }

    public ThumbNailInfoDao(DaoConfig config) {
        super(config);
    }

    public ThumbNailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id INTEGER PRIMARY KEY makes it SQLite's rowid, so its values are unique;
        // IMAGES holds raw bytes as a BLOB.
        db.execSQL("CREATE TABLE " + constraint + "\"THUMB_NAIL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: position
                "\"URL\" TEXT," + // 1: url
                "\"IMAGES\" BLOB);"); // 2: images
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THUMB_NAIL_INFO\"";
        db.execSQL(sql);
    }

    public Long readPrimaryKey(Cursor cursor, int offset) {
        // Reads the key from the first column without an isNull check, since _id is declared NOT
        // NULL.
        return cursor.getLong(offset + 0);
    }

    public Long keyOf(ThumbNailInfo entity) {
        // A null entity gives a null key; any other entity gives its timestamp boxed as a Long.
        return entity != null ? Long.valueOf(entity.getTimestamp()) : null;
    }

    @Override
    public Object getKey(Object entity) {
        return keyOf((ThumbNailInfo) entity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasKey(Object entity) {
        // Reports a key for every entity without looking at it, unlike WebSiteInfoDao, which
        // checks its key for null.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable(){
        return true;
    }

    public ThumbNailInfo readEntity(Cursor cursor, int offset) {
        ThumbNailInfo entity = new ThumbNailInfo(
                cursor.getLong(offset + 0), // position
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2) // images
        );
        return entity;
    }

    public void readRow(Cursor cursor, ThumbNailInfo entity, int offset) {
        entity.setTimestamp(cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImages(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readRow(cursor, (ThumbNailInfo) entity, offset);
    }

    protected final void fillStatement(SQLiteStatement statement, ThumbNailInfo entity) {
        statement.clearBindings();
        // The key is always bound, so an insert writes the entity's timestamp into _id, and a
        // second insert with the same value breaks the primary key.
        statement.bindLong(1, entity.getTimestamp());

        String url = entity.getUrl();
        if (url != null) {
            statement.bindString(2, url);
        }

        byte[] images = entity.getImages();
        if (images != null) {
            // The array is bound as a BLOB; when it is null, the slot keeps the NULL set by
            // clearBindings.
            statement.bindBlob(3, images);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement statement, Object entity) {
        fillStatement(statement, (ThumbNailInfo) entity);
    }

    /**
     * Binds the same three slots as the SQLiteStatement overload, through the DatabaseStatement
     * wrapper.
     */
    protected final void fillStatement(DatabaseStatement statement, ThumbNailInfo entity) {
        statement.clearBindings();
        statement.bindLong(1, entity.getTimestamp());

        String url = entity.getUrl();
        if (url != null) {
            statement.bindString(2, url);
        }

        byte[] images = entity.getImages();
        if (images != null) {
            statement.bindBlob(3, images);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement statement, Object entity) {
        fillStatement(statement, (ThumbNailInfo) entity);
    }

    /** @inheritdoc */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Forwards to readPrimaryKey, which reads _id from the first column at the given offset.
        return readPrimaryKey(cursor, offset);
    }


}
