/*
 * Robolectric tests for the sniff dialog the result screen opens to look up playable and
 * downloadable sources for its keyword. Before each test the app is pointed at a stub server
 * through the system property kuying.api.base, which is cleared afterwards. Results arrive in
 * pages and not within the click. Tests therefore wait on the dialog's RecyclerView, toasts or the
 * database rather than asserting at once. The dialog is reached as the latest shown dialog after
 * the sniff button on the result screen is tapped.
 */
package com.dormeria.kuyingbrowser;

import static com.dormeria.kuyingbrowser.TestSupport.click;
import static com.dormeria.kuyingbrowser.TestSupport.item;
import static com.dormeria.kuyingbrowser.TestSupport.next;
import static com.dormeria.kuyingbrowser.TestSupport.session;
import static com.dormeria.kuyingbrowser.TestSupport.start;
import static com.dormeria.kuyingbrowser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dormeria.kuyingbrowser.download.bean.DownloadInfo;
import com.dormeria.kuyingbrowser.download.service.DownloadIntentService;
import com.dormeria.kuyingbrowser.entity.PlayRecordInfo;
import com.dormeria.kuyingbrowser.ui.activity.DownloadManagerActivity;
import com.dormeria.kuyingbrowser.ui.activity.PlayWebActivity;
import com.dormeria.kuyingbrowser.ui.activity.ResultActivity;

import app.helper.PreferenceUtils;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SniffDialogTest {
    /**
     * The long-list test replaces this with a server built on its own catalogue, so stopServer
     * stops whichever one is current.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start(0);
        // Set before any screen is built, so the sniff requests of every test go to this server.
        System.setProperty("kuying.api.base", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("kuying.api.base");
    }

    /**
     * Opens a result screen for the keyword and taps the sniff button, after which the sniff_guide
     * preference must read false.
     */
    private static ResultActivity sniff(String keyword) {
        ResultActivity result = start(ResultActivity.class, keyword, null);
        click(result.findViewById(R.id.iv_load_movie));
        assertFalse(PreferenceUtils.getBoolean("sniff_guide", true, result));
        return result;
    }

    /**
     * The source list inside the latest dialog.
     */
    private static View sniffView() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_sniff);
    }

    @Test
    public void listsMatchingSourcesPagesOnAndPlays() {
        ResultActivity result = sniff("功夫熊猫");
        RecyclerView list = (RecyclerView) sniffView();
        // the first page (two sources) shows two rows, so the next page is loaded
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemViewType(2) == 0);
        TextView tip = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_search_tip);
        // The tip counts all three sources across both pages, not only the two from the first
        // page.
        assertEquals("共找到3个功夫熊猫相关结果", tip.getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        View third = item(list, 2);
        assertEquals("功夫熊猫 预告片", ((TextView) third.findViewById(R.id.tv_movie_name)).getText().toString());
        // The trailer's row shows no download button.
        assertEquals(View.GONE, third.findViewById(R.id.tv_download).getVisibility());

        // Playing the source starts the web player with the file URL on the stub server and writes
        // one play record under the row's name.
        click(third.findViewById(R.id.tv_play));
        Intent play = next(result, PlayWebActivity.class);
        assertEquals(server.getBaseUrl() + "files/kungfu-panda-trailer.mp4", TestSupport.bundle(play).getString("url"));
        waitFor(() -> session().getPlayRecordInfoDao().count() == 1);
        PlayRecordInfo record = (PlayRecordInfo) session().getPlayRecordInfoDao().queryBuilder().list().get(0);
        assertEquals("功夫熊猫 预告片", record.getName());

        // Closing the dialog leaves the result count on the result screen's sniff bar.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ib_close_fold));
        assertEquals("共找到3个功夫熊猫相关结果", ((TextView) result.findViewById(R.id.tv_sniff_over)).getText().toString());

        // opened again, the dialog starts over from the first page
        click(result.findViewById(R.id.iv_open_sniffOver_fold));
        RecyclerView again = (RecyclerView) sniffView();
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);
        assertEquals("功夫熊猫 第1集", ((TextView) item(again, 0).findViewById(R.id.tv_movie_name)).getText().toString());
    }

    @Test
    public void downloadStartsTheServiceOnceAndHonoursWifiOnly() {
        ResultActivity result = sniff("疯狂动物城");
        RecyclerView list = (RecyclerView) sniffView();
        // both sources come on the first page: the next one holds none
        waitFor(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());
        // With wifi-only downloads on and a connected mobile network, the download is refused with
        // a toast and no service starts.
        PreferenceUtils.putBoolean("wifi_download", true, result);
        shadowOf(result.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                        android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE,
                        0, true, android.net.NetworkInfo.State.CONNECTED));
        click(item(list, 0).findViewById(R.id.tv_download));
        assertEquals("当前网络非Wifi状态", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // With wifi-only off, the click starts DownloadIntentService with the source's URL and the
        // name 疯狂动物城. The row's button then becomes a link to the download manager.
        PreferenceUtils.putBoolean("wifi_download", false, result);
        click(item(list, 0).findViewById(R.id.tv_download));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadIntentService.class.getName(), service.getComponent().getClassName());
        DownloadInfo info = service.getParcelableExtra("downloadInfo");
        assertEquals(server.getBaseUrl() + "files/zootopia.mp4", info.getDownloadUrl());
        assertEquals("疯狂动物城", info.getName());
        assertEquals("查看下载情况", ((TextView) item(list, 0).findViewById(R.id.tv_download)).getText().toString());
        click(item(list, 0).findViewById(R.id.tv_download));
        next(result, DownloadManagerActivity.class);

        // a url that already has a task is not downloaded twice
        session().getDownloadInfoDao().insert(new DownloadInfo(null, "x", server.getBaseUrl() + "files/kungfu-panda-01.mp4", null, 10, 1, 2, null));
        ResultActivity again = sniff("功夫熊猫 第1集");
        RecyclerView other = (RecyclerView) sniffView();
        waitFor(() -> other.getAdapter() != null);
        click(item(other, 0).findViewById(R.id.tv_download));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void noResultOrNoServerClosesTheDialog() {
        ResultActivity result = sniff("没有这个");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A keyword with no sources closes the dialog by itself, and the sniff bar moves to
        // view_sniff_yo.
        waitFor(() -> !dialog.isShowing());
        assertEquals(View.VISIBLE, result.findViewById(R.id.view_sniff_yo).getVisibility());

        // With the server stopped the request fails: the dialog closes, the request error toast
        // shows, and the sniff bar stays shown with the same follow-up view.
        server.stop();
        ResultActivity offline = sniff("功夫熊猫");
        Dialog second = ShadowDialog.getLatestDialog();
        waitFor(() -> !second.isShowing());
        assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
        assertTrue(offline.findViewById(R.id.sniff_bottom).isShown());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.view_sniff_yo).getVisibility());
    }

    @Test
    public void longListLoadsToItsEndAndRowsShowTheirOwnButtons() throws Exception {
        // Five tab-separated lines, one per source, whose last field is down, play or web; rows 0
        // and 1 are the down and play ones used below.
        Path catalogue = Files.createTempFile("catalogue", ".tsv");
        Files.write(catalogue, ("片 1\t1KB\t1\ta.mp4\tdown\n片 2\t1KB\t1\tb.mp4\tplay\n"
                + "片 3\t1KB\t1\tc.mp4\tdown\n片 4\t1KB\t1\td.mp4\tplay\n片 5\t1KB\t1\te.mp4\tweb\n").getBytes("UTF-8"));
        // The default server is swapped for one serving this catalogue, and the property is
        // pointed at its new base URL.
        server.stop();
        server = new StubServer(catalogue);
        server.start(0);
        System.setProperty("kuying.api.base", server.getBaseUrl());
        sniff("片");
        RecyclerView list = (RecyclerView) sniffView();
        // four rows leave the end of the list in sight, so the last page is loaded too
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);

        // a row used for a download-only source, then reused for a play-only one
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder is bound to row 0 and then to row 1. Each bind must therefore set both
        // buttons, not keep the previous row's visibility.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_play).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_download).getVisibility());
    }

    @Test
    public void cancelHangsUpThePendingRequest() throws Exception {
        // A listening socket that never answers; the backlog of 1 lets the app's connection
        // through while its request waits.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("kuying.api.base", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            ResultActivity result = sniff("功夫熊猫");
            // accept blocks until the sniff request connects, so the cancel below happens while a
            // request is pending.
            Socket request = silent.accept();
            // If the connection is never closed, the read times out after five seconds and the
            // test fails rather than hanging.
            request.setSoTimeout(5000);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ib_close_fold));
            // Closing the dialog and then cancelling on the result screen is what ends the
            // request.
            click(result.findViewById(R.id.tv_cancel_sniffing));
            // the app closes the connection instead of waiting for an answer
            InputStream in = request.getInputStream();
            // The request bytes are drained and ignored, and -1 shows that the app closed its end.
            while (in.read() != -1) {
            }
        }
    }
}
