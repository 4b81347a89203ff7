/*
 * Stores each download progress update it receives: for the progress-update action it reads the
 * DownloadInfo parcel from the "downloadInfo" extra and writes it to the "browser-db" greenDAO
 * database.
 */
package com.dormeria.kuyingbrowser.download.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

import com.dormeria.kuyingbrowser.download.bean.DownloadInfo;
import com.dormeria.kuyingbrowser.download.service.DownloadIntentService;
import com.dormeria.kuyingbrowser.gen.DaoMaster;
import com.dormeria.kuyingbrowser.gen.DaoSession;
import com.dormeria.kuyingbrowser.gen.DownloadInfoDao;

/**
 * UpdateBroadcastReceiver 用于更新下载的进度状态
 */
public class UpdateBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(DownloadIntentService.progressUpdateAction)) {
            DownloadInfo downloadInfo = intent.getParcelableExtra("downloadInfo");
            // A new helper, master and session are built for every broadcast, and the database is
            // closed right after the single write.
            Database db = new DaoMaster.DevOpenHelper(context,
                    "browser-db").getWritableDb();
            DaoMaster daoMaster = new DaoMaster(db);
            DaoSession daoSession = daoMaster.newSession();
            DownloadInfoDao downloadInfoDao = daoSession.getDownloadInfoDao();
            // insertOrReplace overwrites the row with the same primary key, so an update for a key
            // that already exists replaces that row instead of failing.
            downloadInfoDao.insertOrReplace(downloadInfo);
            db.close();
            Log.e("UpdateBroadcastReceiver", "onReceive: "+downloadInfo.toString());
        }
    }


}
