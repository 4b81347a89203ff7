/*
 * Downloads one file per queued intent into the kuyin/video folder on external storage, showing a
 * notification for each state and sending the DownloadInfo in global broadcasts with
 * progressUpdateAction. onStartCommand tags each intent with its start id; onHandleIntent reads
 * the DownloadInfo, builds the notification and calls startDownload, whose Downloader observer
 * ends in onDownloadComplete (progress 100) or onDownloadFailed (progress -1). Intermediate
 * progress is broadcast only after a local updatePassiveAction broadcast has set passiveUpdate,
 * and a local cancelDownloadAction broadcast whose "id" equals the download URL cancels the
 * running Downloader. The downloadInfo, downloader, outputFile and startId fields are overwritten
 * by each handled intent.
 */
package com.dormeria.kuyingbrowser.download.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.TrafficStats;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import app.helper.FileSizeFormatter;

import rx.Observer;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.download.bean.DownloadInfo;
import com.dormeria.kuyingbrowser.ui.activity.DownloadManagerActivity;

import net.download.Downloader;
import progress.ProgressListener;

import java.io.File;

/**
 * DownloadIntentService 用于下载
 * 思路：
 * 1.下载的时候弹出下载的通知，并改变进度条的状态
 * 2.下载完成的时候弹出下载完成的通知，并改变状态
 * 3.下载失败的时候，弹出出错的通知，并改变状态
 */
public class DownloadIntentService extends IntentService {
    /**
     * Created fresh for each handled intent in onHandleIntent.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Action of the global progress broadcast; UpdateBroadcastReceiver stores the DownloadInfo of
     * intents carrying it.
     */
    public static String progressUpdateAction = DownloadIntentService.class.getName() + ".progress_update";
    public static String progressErrorAction = DownloadIntentService.class.getName() + ".progress_error";
    private File outputFile;
    private DownloadInfo downloadInfo;
    private Downloader downloader;
    /**
     * True while cancelReceiver is registered with LocalBroadcastManager, so unregistering happens
     * at most once per registration.
     */
    private boolean receiverRegistered;
    /**
     * Start id of the intent being handled, read from the extra that onStartCommand adds; passed
     * to stopSelf when the download ends.
     */
    private int startId;

    /**
     * Baseline for computeSpeed; TrafficStats.getTotalRxBytes counts bytes received by the whole
     * device, and the first reading is taken when the service object is constructed.
     */
    private long lastRxBytes = TrafficStats.getTotalRxBytes();
    /**
     * These two actions reach the service only through LocalBroadcastManager, where cancelReceiver
     * listens for them.
     */
    public static String cancelDownloadAction = DownloadIntentService.class.getName() + "action_cancel_download";
    public static String updatePassiveAction = DownloadIntentService.class.getName() + "action_update_passive";
    /**
     * Set by an updatePassiveAction broadcast; this class never clears it, so once set, progress
     * keeps being broadcast for the rest of the service's life.
     */
    private boolean passiveUpdate;

    /**
     * End path for errors: error notification, a final broadcast with progress -1 (the same value
     * a cancel uses), then the receiver is dropped and the service stops for this start id.
     */
    private void onDownloadFailed() {
        showNotification("error");
        downloadInfo.setProgress(-1);
        broadcastProgress(downloadInfo);
        unregisterCancelReceiver();
        stopSelf(startId);
    }

    /**
     * Copies the listener's numbers into downloadInfo, adds the amount received since the previous
     * call, and broadcasts the updated object.
     */
    private void updateProgress(long bytesRead, long contentLength, int progress) {
        downloadInfo.setTotalFileSize(contentLength);
        downloadInfo.setCurrentFileSize(bytesRead);
        downloadInfo.setProgress(progress);
        downloadInfo.setNetSpeed(computeSpeed());
        broadcastProgress(downloadInfo);
    }

    /**
     * Handles the two local actions added in registerCancelReceiver; any other action is ignored.
     */
    private final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadIntentService.cancelDownloadAction)) {
                Log.e("DownloadIntentService", "onReceive cancel: "  );
                String id = intent.getStringExtra("id");
                // Cancels only when the "id" extra equals downloadInfo.getDownloadUrl(), the key
                // that tells the tasks apart; a missing id matches only a null value there.
                if (id == null ? downloadInfo.getDownloadUrl() == null : id.equals(downloadInfo.getDownloadUrl())) {
                    Log.e("DownloadIntentService", "onReceive cancel: perfect"  );

                    downloader.cancel();
                    showNotification("cancel");
                    downloadInfo.setProgress(-1);
                    broadcastProgress(downloadInfo);
                }
            } else if (intent.getAction().equals(DownloadIntentService.updatePassiveAction)) {
                passiveUpdate = true;
            }
        }
    };

    /**
     * Sent with the context's global sendBroadcast rather than LocalBroadcastManager, so a
     * receiver registered with the system, such as UpdateBroadcastReceiver, can get it under the
     * "downloadInfo" key it reads.
     */
    private void broadcastProgress(DownloadInfo downloadInfo) {
        Intent intent = new Intent(progressUpdateAction);
        intent.putExtra("downloadInfo", downloadInfo);
        sendBroadcast(intent);
    }

    private void startDownload(String url) {

        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Multiplying before dividing keeps the percentage from truncating to 0: 5,000,000
                // of 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25.
                final int progress = (int) (100 * bytesRead / contentLength);
                // A result of 0, such as 150,000 of 20,000,000 bytes (15,000,000 / 20,000,000 =
                // 0), sends nothing.
                if (progress > 0) {
                    if (passiveUpdate) {
                        updateProgress(bytesRead, contentLength, progress);
                        // 限制进度广播的频率
                        try {
                            // The pause blocks whichever thread calls onProgress for two seconds
                            // after each broadcast.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

        // Fixed folder kuyin/video under external storage; mkdirs also creates any missing parent
        // folders.
        final File dir = new File(Environment.getExternalStorageDirectory(), "/kuyin/video");

        if (!dir.exists()) {
            dir.mkdirs();
        }
        String downloadFileName=url.substring(url.lastIndexOf("/")+1);

        outputFile = new File(dir, downloadFileName);

        // Recorded before the download starts, so every progress broadcast already carries the
        // local path.
        downloadInfo.setFileUrl(outputFile.getAbsolutePath());
        String baseUrl = FileSizeFormatter.getBaseUrl(url);
        downloader = new Downloader(baseUrl, progressListener);
        // The Observer ends the download: onCompleted and onError each lead to stopping the
        // service, and values from onNext are ignored.
        downloader.download(url, outputFile, new Observer() {
            @Override
            public void onCompleted() {
                onDownloadComplete();
            }

            @Override
            public void onNext(Object res) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                onDownloadFailed();
            }
        });
    }

    private void onDownloadComplete() {
        showNotification("complete");
        downloadInfo.setProgress(100);
        broadcastProgress(downloadInfo);
        unregisterCancelReceiver();
        stopSelf(startId);
    }

    /**
     * Maps a state string to icons and texts and posts under the fixed id 100, so each call
     * replaces the previous download notification; a state other than the four cases leaves the
     * small icon 0 and the texts null.
     */
    private void showNotification(String state) {
        Bitmap largeIcon = null;
        int smallIconId = 0;

        String tickerText = null;
        String contentTitle = null;
        switch (state) {
            case "loading":
                largeIcon = BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.download_notification_downloading_big);
                contentTitle = "正在下载";
                smallIconId = R.mipmap.download_notification_downloading_small;
                tickerText = "正在下载";
                break;
            case "complete":
                largeIcon = BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.download_notification_download_success_big);
                contentTitle = "下载完成";
                smallIconId = R.mipmap.download_notification_download_success_small;
                tickerText = "下载完成";
                break;
            case "cancel":
                largeIcon = BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.download_notification_download_fail_big);
                contentTitle = "下载取消";
                smallIconId = R.mipmap.download_notification_download_fail_small;
                tickerText = "下载取消";
                break;
            case "error":
                largeIcon = BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.download_notification_download_fail_big);
                contentTitle = "下载错误";
                smallIconId = R.mipmap.download_notification_download_fail_small;
                tickerText = "下载错误";
                break;
        }
        // The ticker joins the file name, the state text and "，点击查看详情！"; the content text is the
        // name followed by the state title.
        notificationBuilder
                .setSmallIcon(smallIconId)
                .setLargeIcon(largeIcon)
                .setTicker(downloadInfo.getName()+tickerText+"，点击查看详情！")
                .setContentTitle("酷影下载提示")
                .setContentText(downloadInfo.getName()+contentTitle);
        notificationManager.notify(100, notificationBuilder.build());
    }

    /**
     * Unregisters first, so calling this twice never leaves the receiver registered twice.
     */
    private void registerCancelReceiver() {
        unregisterCancelReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(cancelDownloadAction);
        intentFilter.addAction(updatePassiveAction);
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(cancelReceiver, intentFilter);
        receiverRegistered = true;
    }


    private void unregisterCancelReceiver() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(cancelReceiver);
            receiverRegistered = false;
        }
    }


    /**
     * The system creates the service through this no-argument constructor; IntentService gives the
     * name to its worker thread.
     */
    public DownloadIntentService() {
        super("DownloadIntentService");
    }


    /**
     * Returns the bytes received since the previous call: if the total was 1,000,000 last time and
     * 3,000,000 now, 2,000,000 is formatted; with the pause after each broadcast, calls are at
     * least two seconds apart, so this is not a per-second rate.
     */
    private String computeSpeed() {
        long receivedBytes = TrafficStats.getTotalRxBytes() - lastRxBytes;
        lastRxBytes = TrafficStats.getTotalRxBytes();
        return FileSizeFormatter.formatSize(receivedBytes, 2);
    }

    /**
     * Registers the local receiver once per service instance, before any intent is handled.
     */
    @Override
    public void onCreate() {
        Log.e("DownloadIntentService", "onCreate: "  );
        super.onCreate();
        registerCancelReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start id travels with the intent, so a finished download stops the service only when
        // no later intent is queued.
        intent.putExtra("startId", startId);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Runs on the IntentService worker thread, one queued intent at a time.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        downloadInfo = intent.getParcelableExtra("downloadInfo");
        startId = intent.getIntExtra("startId", 0);
        Log.e("DownloadIntentService", "onHandleIntent: "+downloadInfo.toString() );
        String url = downloadInfo.getDownloadUrl();

        // Tapping any of these notifications opens DownloadManagerActivity; FLAG_UPDATE_CURRENT
        // reuses an existing PendingIntent with request code 0 and updates its extras.
        Intent i = new Intent(this, DownloadManagerActivity.class);
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH).setContentIntent(pi);

        // Must follow the builder setup above, since showNotification uses notificationBuilder and
        // notificationManager.
        showNotification("loading");
        startDownload(url);
    }

    /**
     * Removes the notification with the fixed id 100 when the app's task is removed from the
     * recent apps.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        notificationManager.cancel(100);
    }
}
