/*
 * Checks the download service and the download manager screen against a local stub HTTP server
 * that serves a three-entry catalogue. Each test starts a fresh server before it runs and stops it
 * afterwards. download() builds a DownloadInfo aimed at the server's files/ path and starts
 * DownloadIntentService on it. row() and row(name) read the greenDAO download table, and
 * notificationText() reads the single status notification. The service works off the test thread,
 * so every result is polled with waitFor rather than asserted straight after the call.
 */
package com.dormeria.kuyingbrowser;

import static com.dormeria.kuyingbrowser.TestSupport.click;
import static com.dormeria.kuyingbrowser.TestSupport.item;
import static com.dormeria.kuyingbrowser.TestSupport.next;
import static com.dormeria.kuyingbrowser.TestSupport.session;
import static com.dormeria.kuyingbrowser.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDebug;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormeria.kuyingbrowser.download.bean.DownloadInfo;
import com.dormeria.kuyingbrowser.download.service.DownloadIntentService;
import com.dormeria.kuyingbrowser.ui.activity.DownloadManagerActivity;
import com.dormeria.kuyingbrowser.ui.activity.PlayLocalActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private StubServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        // Each catalogue line is tab-separated with the file name in the fourth column. The later
        // check that small.mp4 is 10240 bytes shows that 10KB here means 10 × 1024.
        Path catalogue = Files.createTempFile("catalogue", ".tsv");
        Files.write(catalogue, "small\t10KB\t1\tsmall.mp4\tdown\nbig\t2MB\t1\tbig.mp4\tdown\nbig2\t2MB\t1\tbig2.mp4\tdown\n".getBytes("UTF-8"));
        server = new StubServer(catalogue);
        // Port 0 leaves the port choice to the server, so every URL must be built from
        // getBaseUrl() and never from a fixed port.
        server.start(0);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private DownloadInfo row() {
        // detachAll clears greenDAO's identity scope after the query, so the next poll reloads the
        // row from the database instead of handing back a cached entity with stale progress; an
        // empty table gives null, which waitFor(row() != null) relies on.
        List<?> rows = session().getDownloadInfoDao().queryBuilder().list();
        session().getDownloadInfoDao().detachAll();
        return rows.isEmpty() ? null : (DownloadInfo) rows.get(0);
    }

    private DownloadInfo row(String name) {
        // T is greenDAO's alias for the entity table in raw where-clauses; null is returned when
        // no row has that name, so callers must check for null before reading progress.
        List<?> rows = session().getDownloadInfoDao().queryRaw("where T.NAME = ?", name);
        session().getDownloadInfoDao().detachAll();
        return rows.isEmpty() ? null : (DownloadInfo) rows.get(0);
    }

    private String notificationText() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The completion, error and cancel states are all checked on notification id 100, so each
        // new state replaces the text of the previous one and only the latest can be read.
        Notification notification = shadowOf(manager).getNotification(100);
        return notification == null ? null : shadowOf(notification).getContentText().toString();
    }

    /** Starts the service for a file, with progress broadcasts asked for when passive. */
    private void download(String file, boolean passive) {
        DownloadInfo info = new DownloadInfo();
        info.setName(file);
        // A name missing from the catalogue still yields a URL under files/, which is how the
        // failure case is produced.
        info.setDownloadUrl(server.getBaseUrl() + "files/" + file);
        Intent intent = new Intent(app, DownloadIntentService.class).putExtra("downloadInfo", info);
        org.robolectric.android.controller.ServiceController<DownloadIntentService> service =
                Robolectric.buildService(DownloadIntentService.class, intent).create();
        // The passive broadcast is sent after create() and idled before startCommand, so the
        // created service has handled it before the transfer begins; the first test depends on
        // this for its progressUpdateAction broadcasts.
        if (passive) {
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(DownloadIntentService.updatePassiveAction));
            TestSupport.idle();
        }
        // The arguments are flags 0 and start id 1.
        service.startCommand(0, 1);
    }

    @Test
    public void serviceDownloadsWithProgressAndRecordsTheRow() throws Exception {
        List<Integer> progress = new ArrayList<>();
        // Collects the progress value of every update broadcast in arrival order, so the first and
        // last values can be checked afterwards.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(((DownloadInfo) intent.getParcelableExtra("downloadInfo")).getProgress());
            }
        }, new IntentFilter(DownloadIntentService.progressUpdateAction));
        // Counts the open databases before the download, for the comparison at the end of the
        // test.
        int open = SQLiteDebug.getDatabaseInfo().dbStats.size();
        download("small.mp4", true);
        // Both conditions are needed: the notification can show completion before the row reaches
        // 100, or the other way round.
        waitFor(() -> "small.mp4下载完成".equals(notificationText()) && row().getProgress() == 100);
        // The first broadcast already carries progress above zero, so no zero-progress update is
        // sent first.
        assertTrue(progress.get(0) > 0);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        DownloadInfo done = row();
        assertEquals(10240, done.getTotalFileSize());
        File file = new File(done.getFileUrl());
        // The file path is the download folder under external storage plus the requested name.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "kuyin/video/small.mp4"), file);
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(10240, bytes.length);
        // Comparing one byte in the middle with the server's fileByte pattern shows that the body
        // was really written, not just a file of the right length.
        assertEquals(StubServer.fileByte(300), bytes[300]);
        // Many progress updates still leave a single row, so the service updates its row in place
        // instead of inserting a new one per update.
        assertEquals(1, session().getDownloadInfoDao().count());
        // the receiver closes the database it opens for each broadcast
        assertEquals(open, SQLiteDebug.getDatabaseInfo().dbStats.size());
    }

    @Test
    public void missingFileFailsAndCancelStops() {
        // gone.mp4 is not in the catalogue, so the request fails; the row is still written, with
        // progress -1 and the error notification.
        download("gone.mp4", false);
        waitFor(() -> row() != null);
        assertEquals(-1, row().getProgress());
        assertEquals("gone.mp4下载错误", notificationText());
        // Clearing the table leaves only the two big downloads, so the manager list then holds
        // exactly items 0 and 1.
        session().getDownloadInfoDao().deleteAll();

        // two downloads run; the manager cancels one and the other goes on
        download("big.mp4", true);
        download("big2.mp4", true);
        waitFor(() -> row("big.mp4") != null && row("big.mp4").getProgress() > 0
                && row("big2.mp4") != null && row("big2.mp4").getProgress() > 0);
        DownloadManagerActivity manager = TestSupport.start(DownloadManagerActivity.class, new Intent(app, DownloadManagerActivity.class));
        RecyclerView list = (RecyclerView) manager.findViewById(R.id.recycle_download);
        // The test does not fix the list order, so the index of big.mp4 is found from the row's
        // name text.
        int big = "big.mp4".equals(((TextView) item(list, 0).findViewById(R.id.tv_name)).getText().toString()) ? 0 : 1;
        click(item(list, big).findViewById(R.id.tv_download));
        // A cancelled download is marked with progress -1, the same value a failed download gets.
        waitFor(() -> row("big.mp4").getProgress() == -1);
        assertEquals("big.mp4下载取消", notificationText());
        assertTrue(row("big2.mp4").getProgress() > 0);
        // 1 - big is the index of the other row; it is cancelled too, and the test waits until its
        // row also reads -1.
        click(item(list, 1 - big).findViewById(R.id.tv_download));
        waitFor(() -> row("big2.mp4").getProgress() == -1);
    }

    @Test
    public void managerRowsActOnTheirState() throws Exception {
        // done.mp4 is 2 << 20 bytes (2MB) and has a row; stray.mp4 is 3 << 20 bytes (3MB) and has
        // none. Both files count towards the used figure.
        File dir = new File(Environment.getExternalStorageDirectory(), "kuyin/video");
        dir.mkdirs();
        File done = new File(dir, "done.mp4");
        Files.write(done.toPath(), new byte[2 << 20]);
        File stray = new File(dir, "stray.mp4");
        Files.write(stray.toPath(), new byte[3 << 20]);
        // The constructor arguments are positional: id, name, URL, file path, progress, then 1024
        // and 4096, which show as 1.00KB/4.00KB, then the speed text.
        session().getDownloadInfoDao().insert(new DownloadInfo(null, "running", server.getBaseUrl() + "files/big.mp4", null, 40, 1024, 4096, "12KB"));
        session().getDownloadInfoDao().insert(new DownloadInfo(null, "done", "http://x/done.mp4", done.getAbsolutePath(), 100, 2048, 2048, null));
        // The failed row has progress -1 and zero sizes, which the manager shows as a failure text
        // instead of sizes.
        session().getDownloadInfoDao().insert(new DownloadInfo(null, "failed", server.getBaseUrl() + "files/small.mp4", null, -1, 0, 0, null));

        List<String> cancelled = new ArrayList<>();
        // Registered on the local broadcast manager, so it counts only the cancel requests the
        // manager screen sends.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                cancelled.add(intent.getAction());
            }
        }, new IntentFilter(DownloadIntentService.cancelDownloadAction));

        DownloadManagerActivity manager = TestSupport.start(DownloadManagerActivity.class, new Intent(app, DownloadManagerActivity.class));
        RecyclerView list = (RecyclerView) manager.findViewById(R.id.recycle_download);
        // Rows appear in insertion order: 0 running, 1 done, 2 failed, and the clicks below rely
        // on these indexes.
        assertEquals(3, list.getAdapter().getItemCount());
        View running = item(list, 0);
        assertEquals("1.00KB/4.00KB", ((TextView) running.findViewById(R.id.tv_download_size)).getText().toString());
        assertEquals("12KB", ((TextView) running.findViewById(R.id.tv_download_speed)).getText().toString());
        assertEquals("下载失败", ((TextView) item(list, 2).findViewById(R.id.tv_download_size)).getText().toString());
        // a recycled row shows its own state: finished, then running, failed, running, finished
        View recycled = item(list, 1);
        RecyclerView.ViewHolder holder = list.getChildViewHolder(recycled);
        // The running state gives the button area a ColorDrawable background.
        list.getAdapter().bindViewHolder(holder, 0);
        assertTrue(recycled.findViewById(R.id.ll_btn_background).getBackground() instanceof ColorDrawable);
        // Binding the failed row right after the running one must clear the leftover 12KB speed
        // and the 40 progress, or a recycled view would keep them.
        list.getAdapter().bindViewHolder(holder, 2);
        assertEquals("", ((TextView) recycled.findViewById(R.id.tv_download_speed)).getText().toString());
        assertEquals(0, ((ProgressBar) recycled.findViewById(R.id.progressBar_download)).getProgress());
        list.getAdapter().bindViewHolder(holder, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("", ((TextView) recycled.findViewById(R.id.tv_download_speed)).getText().toString());
        assertTrue(((TextView) manager.findViewById(R.id.tv_sd_available)).getText().length() > 0);
        // the used figure is the bytes of the files in the download folder
        TextView used = (TextView) manager.findViewById(R.id.tv_download_total_size);
        // 2MB + 3MB = 5.00MB, which includes the untracked stray file.
        assertEquals("已下载 5.00MB", used.getText().toString());
        // The weight is the used byte count divided by 100 in integer arithmetic: 5242880 / 100 =
        // 52428.
        assertEquals((5 << 20) / 100, ((android.widget.LinearLayout.LayoutParams) used.getLayoutParams()).weight, 0);

        // The running row's button sends exactly one cancel broadcast.
        click(running.findViewById(R.id.tv_download));
        assertEquals(1, cancelled.size());
        click(item(list, 1).findViewById(R.id.tv_download));
        // The finished row's button opens the local player with the file's absolute path as
        // video_local_path.
        assertEquals(done.getAbsolutePath(), TestSupport.bundle(next(manager, PlayLocalActivity.class)).getString("video_local_path"));
        click(item(list, 2).findViewById(R.id.tv_download));
        Intent restart = shadowOf(app).getNextStartedService();
        // The failed row's button restarts the download service with that row's own DownloadInfo.
        assertEquals("failed", ((DownloadInfo) restart.getParcelableExtra("downloadInfo")).getName());

        // manage, tick the failed row then the running one, delete: the finished row and its file stay
        TextView manage = (TextView) manager.findViewById(R.id.tv_manager);
        // Delete pressed outside manage mode removes nothing, because the ticks below still find
        // three rows.
        click(manager.findViewById(R.id.tv_delete));
        click(manage);
        // In manage mode the manage button shows the select-all label.
        assertEquals(manager.getString(R.string.select_all), manage.getText().toString());
        ((android.widget.CheckBox) item(list, 2).findViewById(R.id.cb)).setChecked(true);
        ((android.widget.CheckBox) item(list, 0).findViewById(R.id.cb)).setChecked(true);
        click(manager.findViewById(R.id.tv_delete));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("done", ((TextView) item(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("done", row().getName());
        // The untracked stray file is removed while the kept row's file stays; this is polled
        // rather than checked at once.
        waitFor(() -> !stray.exists());
        assertTrue(done.exists());

        ((android.widget.CheckBox) item(list, 0).findViewById(R.id.cb)).setChecked(true);
        // The manage button, now labelled select-all, is pressed after the last row is ticked, and
        // the delete then empties the table and removes the finished file.
        click(manage);
        click(manager.findViewById(R.id.tv_delete));
        assertEquals(0, session().getDownloadInfoDao().count());
        waitFor(() -> !done.exists());
        // With no rows left, the empty-list view is shown and a toast reports the result.
        assertEquals(View.VISIBLE, manager.findViewById(R.id.tv_download_empty).getVisibility());
        assertFalse(ShadowToast.getTextOfLatestToast() == null);
    }
}
