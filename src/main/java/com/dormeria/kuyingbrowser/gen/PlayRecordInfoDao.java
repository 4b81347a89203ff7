/*
 * Maps PlayRecordInfo objects to rows of the PLAY_RECORD_INFO table, with six columns whose order
 * is fixed by Properties and repeated in createTable, the cursor readers and the statement
 * binders. AbstractDao drives the flow: query cursors pass through readEntity or readRow, and
 * inserts and updates pass through bindValues to fillStatement. No property is flagged as the key,
 * so the key hooks return null or false, and only the UNIQUE source path keeps two rows apart in
 * the database.
 */
package com.dormeria.kuyingbrowser.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dormeria.kuyingbrowser.entity.PlayRecordInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class PlayRecordInfoDao extends AbstractDao {

    /**
     * The same name is written out again inside the CREATE and DROP SQL below.
     */
    public static final String TABLENAME = "PLAY_RECORD_INFO";

    /**
     * <p>Properties of entity PlayRecordInfo.</p>
     */
    public static class Properties {

        /**
         * Index 0 starts at NAME; each property's index is its cursor offset and one less than its
         * bind slot.
         */
        public final static Property name = new Property(0, String.class, "name", false, "NAME");

        public final static Property time = new Property(1, String.class, "time", false, "TIME");

        /**
         * DATE is a long kept in a NOT NULL integer column, separate from the TIME text column.
         */
        public final static Property date = new Property(2, long.class, "date", false, "DATE");

        public final static Property sourcePath = new Property(3, String.class, "sourcePath", false, "SOURCE_PATH");

        public final static Property imageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");

        public final static Property type = new Property(5, int.class, "type", false, "TYPE");

    }

    // The entity has no key, so nothing is attached after an insert.
    protected final Void attachKey(PlayRecordInfo entity, long rowId) {
        return null;
    }

    /**
     * The row id from the insert is dropped, because the record has no key field to take it.
     */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return attachKey((PlayRecordInfo) entity, rowId);
    }

    protected PlayRecordInfoDao() {
        super(null, null);
    }

    public PlayRecordInfoDao(DaoConfig config) {
        super(config);
    }

    public PlayRecordInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SOURCE_PATH is UNIQUE, so a second record with the same non-null path cannot be inserted
        // as a new row, while rows with a NULL path do not clash with each other.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_RECORD_INFO\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"TIME\" TEXT," + // 1: time
                "\"DATE\" INTEGER NOT NULL ," + // 2: date
                "\"SOURCE_PATH\" TEXT UNIQUE ," + // 3: sourcePath
                "\"IMAGE_URL\" TEXT," + // 4: imageUrl
                "\"TYPE\" INTEGER NOT NULL );"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_RECORD_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Returns null for every row because no column is marked as the key; keyOf does the same for
     * entities.
     */
    public Void readPrimaryKey(Cursor cursor, int offset) {
        return null;
    }

    public Void keyOf(PlayRecordInfo entity) {
        return null;
    }

    @Override
    public Object getKey(Object entity) {
        return keyOf((PlayRecordInfo) entity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasKey(Object entity) {
        // Always false, in line with the null keys above.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable(){
        return true;
    }

    /**
     * Reads six columns from offset onward. With offset 0, column 2 is DATE via getLong and column
     * 5 is TYPE via getInt; both are primitives, so they get no isNull check.
     */
    public PlayRecordInfo readEntity(Cursor cursor, int offset) {
        PlayRecordInfo entity = new PlayRecordInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
                cursor.getLong(offset + 2), // date
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sourcePath
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl
                cursor.getInt(offset + 5) // type
        );
        return entity;
    }

    /**
     * Uses the same mapping as readEntity, but fills an existing object through its setters.
     */
    public void readRow(Cursor cursor, PlayRecordInfo entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.getLong(offset + 2));
        entity.setSourcePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readRow(cursor, (PlayRecordInfo) entity, offset);
    }

    protected final void fillStatement(SQLiteStatement statement, PlayRecordInfo entity) {
        // Resets every slot to NULL so a skipped null field cannot inherit a value bound earlier
        // on the same statement.
        statement.clearBindings();

        String name = entity.getName();
        if (name != null) {
            statement.bindString(1, name);
        }

        String time = entity.getTime();
        if (time != null) {
            statement.bindString(2, time);
        }
        // DATE is bound every time because it is a primitive in a NOT NULL column; it goes to slot
        // 3, one past its Property index 2.
        statement.bindLong(3, entity.getDate());

        String sourcePath = entity.getSourcePath();
        if (sourcePath != null) {
            statement.bindString(4, sourcePath);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            statement.bindString(5, imageUrl);
        }
        // TYPE fills the last slot, 6; the int widens to a long.
        statement.bindLong(6, entity.getType());
    }

    @Override
    protected void bindValues(SQLiteStatement statement, Object entity) {
        fillStatement(statement, (PlayRecordInfo) entity);
    }

    /**
     * Binds the same way as the SQLiteStatement overload, through the DatabaseStatement wrapper;
     * both must change together.
     */
    protected final void fillStatement(DatabaseStatement statement, PlayRecordInfo entity) {
        statement.clearBindings();

        String name = entity.getName();
        if (name != null) {
            statement.bindString(1, name);
        }

        String time = entity.getTime();
        if (time != null) {
            statement.bindString(2, time);
        }
        statement.bindLong(3, entity.getDate());

        String sourcePath = entity.getSourcePath();
        if (sourcePath != null) {
            statement.bindString(4, sourcePath);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            statement.bindString(5, imageUrl);
        }
        statement.bindLong(6, entity.getType());
    }

    @Override
    protected void bindValues(DatabaseStatement statement, Object entity) {
        fillStatement(statement, (PlayRecordInfo) entity);
    }

    /** @inheritdoc */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Forwards to readPrimaryKey, so it always yields null.
        return readPrimaryKey(cursor, offset);
    }


}
