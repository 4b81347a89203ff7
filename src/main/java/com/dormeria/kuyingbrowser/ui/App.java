package com.dormeria.kuyingbrowser.ui;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.dormeria.kuyingbrowser.gen.DaoMaster;
import com.dormeria.kuyingbrowser.gen.DaoSession;

/**
 * Must be the application class, because BaseActivity casts getApplication() to App.
 */
public class App extends Application {
    private DaoSession daoSession;

    /**
     * Null until onCreate has built the session.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化友盟统计
        MobclickAgent.a(new MobclickAgent.a_2(getApplicationContext(), "YOUR_UMENG_APP_KEY", ""));
        //数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "browser-db");
        bq.a_2 db = devOpenHelper.a();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }
}
