/*
 * Starts Umeng analytics with the app key and opens the greenDAO database "browser-db" through
 * DevOpenHelper. It keeps the single DaoSession that activities fetch with getDaoSession, which
 * returns null until onCreate has run.
 */
package com.dormeria.kuyingbrowser.ui;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.dormeria.kuyingbrowser.gen.DaoMaster;
import com.dormeria.kuyingbrowser.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

public class App extends Application {
    private DaoSession daoSession;

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化友盟统计
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(getApplicationContext(), "YOUR_UMENG_APP_KEY", ""));
        //数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "browser-db");
        // Opens the database for writing on the main thread during application startup.
        Database db = devOpenHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }
}
