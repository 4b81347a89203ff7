package com.dormeria.kuyingbrowser.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import database.LabelActions;

import com.dormeria.kuyingbrowser.entity.ThumbNailInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * Maps ThumbNailInfo to THUMB_NAIL_INFO, keyed by the long "_id" column at ordinal 0.
 */
public class ThumbNailInfoDao extends AbstractDao {

    public static final String TABLENAME = "THUMB_NAIL_INFO";

    /**
     * <p>Properties of entity ThumbNailInfo.</p>
     */
    public static class Properties {

        /**
         * The key property is named position here, but the entity holds it through getTimestamp
         * and setTimestamp.
         */
        public final static Property position = new Property(0, long.class, "position", true, "_id");

        public final static Property url = new Property(1, String.class, "url", false, "URL");

        public final static Property images = new Property(2, byte[].class, "images", false, "IMAGES");
    }

    // Stores the row id of the insert as the entity's key.
    protected final Long attachKey(ThumbNailInfo entity, long rowId) {
        entity.setTimestamp(rowId);
        return rowId;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return attachKey((ThumbNailInfo) entity, rowId);
    }

    protected ThumbNailInfoDao() {
        super(null, null);
    }

    /**
     * Read without a null check, so the key column is taken to be non-null.
     */
    public Long readPrimaryKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /**
     * A null entity gives a null key rather than an exception.
     */
    public Long keyOf(ThumbNailInfo entity) {
        return entity != null ? Long.valueOf(entity.getTimestamp()) : null;
    }

    @Override
    public Object a(Object entity) {
        return keyOf((ThumbNailInfo) entity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final boolean a(){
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
        // Also overwrites the entity's key with the row's "_id" value.
        entity.setTimestamp(cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImages(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readRow(cursor, (ThumbNailInfo) entity, offset);
    }

    protected final void fillStatement(SQLiteStatement statement, ThumbNailInfo entity) {
        statement.clearBindings();
        // The key is bound on every call. Url and images are left NULL when missing, and clearing
        // first stops a reused statement from keeping the last row's blob.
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
    protected void a(SQLiteStatement statement, Object entity) {
        fillStatement(statement, (ThumbNailInfo) entity);
    }

    protected final void fillStatement(LabelActions statement, ThumbNailInfo entity) {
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
    protected void a(LabelActions statement, Object entity) {
        fillStatement(statement, (ThumbNailInfo) entity);
    }

    /** @inheritdoc */
    @Override
    public Object c(Cursor cursor, int offset) {
        return readPrimaryKey(cursor, offset);
    }

    /** @inheritdoc */
    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

}
