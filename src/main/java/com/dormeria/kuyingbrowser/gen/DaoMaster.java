/*
 * Builds the greenDAO schema for the four entity tables: the static methods create or drop every
 * table, the constructor registers each DAO class so the base class builds a config per DAO, and
 * newSession hands that config map to a DaoSession. OpenHelper creates the tables on a fresh
 * database, and DevOpenHelper answers any version change by rebuilding the whole schema.
 */
package com.dormeria.kuyingbrowser.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and creates their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it sends an existing database through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables that already exist are skipped instead of making the
        // statement fail.
        DownloadInfoDao.createTable(db, ifNotExists);
        PlayRecordInfoDao.createTable(db, ifNotExists);
        ThumbNailInfoDao.createTable(db, ifNotExists);
        WebSiteInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DownloadInfoDao.dropTable(db, ifExists);
        PlayRecordInfoDao.dropTable(db, ifExists);
        ThumbNailInfoDao.dropTable(db, ifExists);
        WebSiteInfoDao.dropTable(db, ifExists);
    }

    @SuppressWarnings("unchecked")
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // The DAOs extend the raw AbstractDao, so their classes are passed unchecked.
        registerDaoClass((Class) DownloadInfoDao.class);
        registerDaoClass((Class) PlayRecordInfoDao.class);
        registerDaoClass((Class) ThumbNailInfoDao.class);
        registerDaoClass((Class) WebSiteInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope makes repeated loads of the same key within this session return the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables on first use.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough here since a database reaching onCreate has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists true keeps the drop from failing on a missing table; after the recreate
            // every stored row is gone.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
