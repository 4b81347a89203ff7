/*
 * Maps WebSiteInfo objects to WEB_SITE_INFO rows, keyed by the site url text rather than by a
 * number. Five columns in a fixed order link Properties, createTable, the cursor readers and the
 * binders. Because the key sits in the second column, readPrimaryKey reads offset + 1. The url is
 * both stored data and the key, so hasKey, keyOf and attachKey all read it from the entity.
 * AbstractDao calls these hooks for queries, inserts and updates.
 */
package com.dormeria.kuyingbrowser.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dormeria.kuyingbrowser.entity.WebSiteInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class WebSiteInfoDao extends AbstractDao {

    public static final String TABLENAME = "WEB_SITE_INFO";

    /**
     * <p>Properties of entity WebSiteInfo.</p>
     */
    public static class Properties {

        public final static Property name = new Property(0, String.class, "name", false, "NAME");

        /**
         * The only property flagged true, which makes the SITE_URL text column the key; it sits at
         * index 1, not 0, and readPrimaryKey must follow that.
         */
        public final static Property siteUrl = new Property(1, String.class, "siteUrl", true, "SITE_URL");

        public final static Property imgUrl = new Property(2, String.class, "imgUrl", false, "IMG_URL");

        public final static Property date = new Property(3, long.class, "date", false, "DATE");

        public final static Property type = new Property(4, int.class, "type", false, "TYPE");

    }

    // The key is the site url, which the entity already holds.
    protected final String attachKey(WebSiteInfo entity, long rowId) {
        // Ignores rowId, since SQLite does not assign a text key, and hands back the url the
        // entity already holds.
        return entity.getSiteUrl();
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return attachKey((WebSiteInfo) entity, rowId);
    }

    protected WebSiteInfoDao() {
        super(null, null);
    }

    public WebSiteInfoDao(DaoConfig config) {
        super(config);
    }

    public WebSiteInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SITE_URL is PRIMARY KEY NOT NULL, so an insert fails when siteUrl is null or when the
        // same url is inserted twice.
        db.execSQL("CREATE TABLE " + constraint + "\"WEB_SITE_INFO\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"SITE_URL\" TEXT PRIMARY KEY NOT NULL ," + // 1: siteUrl
                "\"IMG_URL\" TEXT," + // 2: imgUrl
                "\"DATE\" INTEGER NOT NULL ," + // 3: date
                "\"TYPE\" INTEGER NOT NULL );"); // 4: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEB_SITE_INFO\"";
        db.execSQL(sql);
    }

    public String readPrimaryKey(Cursor cursor, int offset) {
        // Reads column offset + 1 because SITE_URL is the second column; with offset 0 it reads
        // column 1, and a NULL there gives null.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    public String keyOf(WebSiteInfo entity) {
        // Returns the url itself as the key, or null for a null entity.
        return entity != null ? entity.getSiteUrl() : null;
    }

    @Override
    public Object getKey(Object entity) {
        return keyOf((WebSiteInfo) entity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasKey(Object entity) {
        // True only when siteUrl is non-null, so an entity built with a null url reports no key.
        return ((WebSiteInfo) entity).getSiteUrl() != null;
    }

    @Override
    protected final boolean isEntityUpdateable(){
        return true;
    }

    /**
     * Builds a new entity from five columns starting at offset. For example, with offset 0, DATE
     * comes from column 3 via getLong and TYPE from column 4 via getInt, without isNull checks.
     */
    public WebSiteInfo readEntity(Cursor cursor, int offset) {
        WebSiteInfo entity = new WebSiteInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // siteUrl
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgUrl
                cursor.getLong(offset + 3), // date
                cursor.getInt(offset + 4) // type
        );
        return entity;
    }

    /**
     * Uses the same mapping as readEntity, but overwrites an existing object through its setters.
     */
    public void readRow(Cursor cursor, WebSiteInfo entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSiteUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.getLong(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readRow(cursor, (WebSiteInfo) entity, offset);
    }

    protected final void fillStatement(SQLiteStatement statement, WebSiteInfo entity) {
        // Clears the earlier bindings so skipped null fields bind as NULL.
        statement.clearBindings();

        String name = entity.getName();
        if (name != null) {
            statement.bindString(1, name);
        }

        String siteUrl = entity.getSiteUrl();
        if (siteUrl != null) {
            // A null url is skipped, which leaves NULL in slot 2, and the NOT NULL key then
            // rejects the write.
            statement.bindString(2, siteUrl);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            statement.bindString(3, imgUrl);
        }
        // DATE and TYPE are primitives bound every time, into slots 4 and 5.
        statement.bindLong(4, entity.getDate());
        statement.bindLong(5, entity.getType());
    }

    @Override
    protected void bindValues(SQLiteStatement statement, Object entity) {
        fillStatement(statement, (WebSiteInfo) entity);
    }

    /**
     * Binds the same slots as the SQLiteStatement overload, through the DatabaseStatement wrapper;
     * the two must change together.
     */
    protected final void fillStatement(DatabaseStatement statement, WebSiteInfo entity) {
        statement.clearBindings();

        String name = entity.getName();
        if (name != null) {
            statement.bindString(1, name);
        }

        String siteUrl = entity.getSiteUrl();
        if (siteUrl != null) {
            statement.bindString(2, siteUrl);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            statement.bindString(3, imgUrl);
        }
        statement.bindLong(4, entity.getDate());
        statement.bindLong(5, entity.getType());
    }

    @Override
    protected void bindValues(DatabaseStatement statement, Object entity) {
        fillStatement(statement, (WebSiteInfo) entity);
    }

    /** @inheritdoc */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Forwards to readPrimaryKey, so the key comes from the url column at offset + 1.
        return readPrimaryKey(cursor, offset);
    }


}
