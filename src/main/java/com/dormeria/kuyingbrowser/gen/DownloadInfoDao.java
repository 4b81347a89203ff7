/*
 * Maps DownloadInfo objects to rows of the DOWNLOAD_INFO table and back, through the hooks that
 * greenDAO's AbstractDao calls during queries, inserts and updates. Properties, createTable,
 * readEntity, readRow and fillStatement must all list the same eight columns in the same order.
 * Reads go from a cursor through readEntity or readRow, which take columns from a start offset.
 * Writes go through bindValues to fillStatement, which binds fields to 1-based slots. No column is
 * a key, so every key hook returns null or false.
 */
package com.dormeria.kuyingbrowser.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dormeria.kuyingbrowser.download.bean.DownloadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends the raw AbstractDao type, so each override takes Object and casts it to DownloadInfo;
 * passing any other type throws ClassCastException.
 */
public class DownloadInfoDao extends AbstractDao {

    /**
     * The CREATE and DROP statements below spell this name out again, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "DOWNLOAD_INFO";

    /**
     * <p>Properties of entity DownloadInfo.</p>
     */
    public static class Properties {

        /**
         * The first argument is the column position: it equals the cursor offset used in
         * readEntity and is one less than the bind slot in fillStatement. False marks the column
         * as not a key, and it is false for every property here.
         */
        public final static Property id = new Property(0, String.class, "id", false, "ID");

        public final static Property name = new Property(1, String.class, "name", false, "NAME");

        public final static Property downloadUrl = new Property(2, String.class, "downloadUrl", false, "DOWNLOAD_URL");

        public final static Property fileUrl = new Property(3, String.class, "fileUrl", false, "FILE_URL");

        /**
         * Primitive fields map to NOT NULL columns and are bound on every write, so these columns
         * never hold NULL for rows written here.
         */
        public final static Property progress = new Property(4, int.class, "progress", false, "PROGRESS");

        public final static Property currentFileSize = new Property(5, long.class, "currentFileSize", false, "CURRENT_FILE_SIZE");

        public final static Property totalFileSize = new Property(6, long.class, "totalFileSize", false, "TOTAL_FILE_SIZE");

        public final static Property netSpeed = new Property(7, String.class, "netSpeed", false, "NET_SPEED");

    }

    // The entity has no key, so nothing is attached after an insert.
    protected final Void attachKey(DownloadInfo entity, long rowId) {
        return null;
    }

    /**
     * Called after an insert with the new SQLite row id; the id is dropped and the entity is left
     * as it was.
     */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return attachKey((DownloadInfo) entity, rowId);
    }

    protected DownloadInfoDao() {
        super(null, null);
    }

    public DownloadInfoDao(DaoConfig config) {
        super(config);
    }

    public DownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // again on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DOWNLOAD_URL is UNIQUE, so inserting a second row with the same non-null url fails with
        // a constraint error, while SQLite lets any number of rows leave it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_INFO\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DOWNLOAD_URL\" TEXT UNIQUE ," + // 2: downloadUrl
                "\"FILE_URL\" TEXT," + // 3: fileUrl
                "\"PROGRESS\" INTEGER NOT NULL ," + // 4: progress
                "\"CURRENT_FILE_SIZE\" INTEGER NOT NULL ," + // 5: currentFileSize
                "\"TOTAL_FILE_SIZE\" INTEGER NOT NULL ," + // 6: totalFileSize
                "\"NET_SPEED\" TEXT);"); // 7: netSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_INFO\"";
        db.execSQL(sql);
    }

    public Void readPrimaryKey(Cursor cursor, int offset) {
        return null;
    }

    public Void keyOf(DownloadInfo entity) {
        return null;
    }

    @Override
    public Object getKey(Object entity) {
        return keyOf((DownloadInfo) entity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasKey(Object entity) {
        // Always false, in line with keyOf and readPrimaryKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable(){
        return true;
    }

    /**
     * Builds a new entity from one cursor row; offset is the index of the ID column, so with
     * offset 0 column 2 is DOWNLOAD_URL, and with offset 3 it is column 5. String columns are
     * checked with isNull so SQL NULL becomes Java null.
     */
    public DownloadInfo readEntity(Cursor cursor, int offset) {
        DownloadInfo entity = new DownloadInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // downloadUrl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileUrl
                cursor.getInt(offset + 4), // progress
                cursor.getLong(offset + 5), // currentFileSize
                cursor.getLong(offset + 6), // totalFileSize
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // netSpeed
        );
        return entity;
    }

    /**
     * Uses the same column mapping as readEntity, but overwrites an existing object through its
     * setters instead of creating one.
     */
    public void readRow(Cursor cursor, DownloadInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownloadUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProgress(cursor.getInt(offset + 4));
        entity.setCurrentFileSize(cursor.getLong(offset + 5));
        entity.setTotalFileSize(cursor.getLong(offset + 6));
        entity.setNetSpeed(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readRow(cursor, (DownloadInfo) entity, offset);
    }

    protected final void fillStatement(SQLiteStatement statement, DownloadInfo entity) {
        // Resets all eight slots to NULL first, so a slot skipped for a null field stays NULL
        // rather than keeping a value bound for an earlier entity when the statement is reused.
        statement.clearBindings();

        String id = entity.getId();
        if (id != null) {
            statement.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            statement.bindString(2, name);
        }

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            statement.bindString(3, downloadUrl);
        }

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            statement.bindString(4, fileUrl);
        }
        // Example: progress 40, current size 2048 and total size 4096 go into slots 5, 6 and 7 as
        // longs; the int progress widens without loss.
        statement.bindLong(5, entity.getProgress());
        statement.bindLong(6, entity.getCurrentFileSize());
        statement.bindLong(7, entity.getTotalFileSize());

        String netSpeed = entity.getNetSpeed();
        if (netSpeed != null) {
            statement.bindString(8, netSpeed);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement statement, Object entity) {
        fillStatement(statement, (DownloadInfo) entity);
    }

    /**
     * Binds exactly as the SQLiteStatement overload does, but through greenDAO's DatabaseStatement
     * wrapper; a change to any column must be made in both.
     */
    protected final void fillStatement(DatabaseStatement statement, DownloadInfo entity) {
        statement.clearBindings();

        String id = entity.getId();
        if (id != null) {
            statement.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            statement.bindString(2, name);
        }

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            statement.bindString(3, downloadUrl);
        }

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            statement.bindString(4, fileUrl);
        }
        statement.bindLong(5, entity.getProgress());
        statement.bindLong(6, entity.getCurrentFileSize());
        statement.bindLong(7, entity.getTotalFileSize());

        String netSpeed = entity.getNetSpeed();
        if (netSpeed != null) {
            statement.bindString(8, netSpeed);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement statement, Object entity) {
        fillStatement(statement, (DownloadInfo) entity);
    }

    /** @inheritdoc */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Forwards to readPrimaryKey, so the result is always null.
        return readPrimaryKey(cursor, offset);
    }


}
