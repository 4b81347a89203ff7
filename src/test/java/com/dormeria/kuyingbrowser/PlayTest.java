/*
 * Robolectric tests for the three playback screens: the local video player, the web player and the
 * play-record list. Each test builds its screen from an intent and drives it. It uses lifecycle
 * calls, clicks, or direct calls into the WebView clients taken from the shadow. It then checks
 * views, started intents and the play-record table reached through session(). The record test
 * inserts exactly four rows and asserts exact counts, so the table must start empty.
 */
package com.dormeria.kuyingbrowser;

import static com.dormeria.kuyingbrowser.TestSupport.bundle;
import static com.dormeria.kuyingbrowser.TestSupport.click;
import static com.dormeria.kuyingbrowser.TestSupport.item;
import static com.dormeria.kuyingbrowser.TestSupport.next;
import static com.dormeria.kuyingbrowser.TestSupport.session;
import static com.dormeria.kuyingbrowser.TestSupport.start;
import static com.dormeria.kuyingbrowser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dormeria.kuyingbrowser.entity.PlayRecordInfo;
import com.dormeria.kuyingbrowser.ui.activity.PlayLocalActivity;
import com.dormeria.kuyingbrowser.ui.activity.PlayRecordActivity;
import com.dormeria.kuyingbrowser.ui.activity.PlayWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * One day in milliseconds, used to date the inserted play records back by whole days.
     */
    private static final long DAY = DateUtils.DAY_IN_MILLIS;

    @Test
    public void localPlayerKeepsThePositionOverPause() {
        // The player reads its path and name from a nested Bundle stored under the extra key
        // "bundle", not from top-level extras.
        Bundle bundle = new Bundle();
        bundle.putString("video_local_path", "/sdcard/kuyin/video/a.mp4");
        bundle.putString("video_name", "a");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayLocalActivity.class).putExtra("bundle", bundle);
        ActivityController<PlayLocalActivity> player = Robolectric.buildActivity(PlayLocalActivity.class, intent).setup();
        VideoView video = (VideoView) player.get().findViewById(R.id.video1);
        assertEquals("/sdcard/kuyin/video/a.mp4", shadowOf(video).getVideoPath());
        // It seeks to 4200, pauses, then seeks to 0 while paused. Resume must restore the position
        // saved at pause, not whatever the view holds afterwards.
        video.seekTo(4200);
        player.pause();
        video.seekTo(0);
        player.resume();
        assertEquals(4200, video.getCurrentPosition());
        // the player released on pause is opened again
        assertEquals(ShadowVideoView.RESUME, shadowOf(video).getCurrentVideoState());
        // Tapping the title bar is the player's way out, and the screen finishes.
        click(player.get().findViewById(R.id.tv_title));
        assertTrue(player.get().isFinishing());
    }

    @Test
    public void webPlayerLoadsAndBackWalksHistory() {
        // The second argument is null, so the screen gets only the URL, and that URL must reach
        // the WebView unchanged.
        PlayWebActivity player = start(PlayWebActivity.class, null, "http://video.example/v.mp4");
        ShadowWebView web = shadowOf((WebView) player.findViewById(R.id.webview));
        assertEquals("http://video.example/v.mp4", web.getLastLoadedUrl());
        // The chrome client is called straight from the shadow because no page really loads;
        // progress of 30 must show the bar.
        web.getWebChromeClient().onProgressChanged((WebView) player.findViewById(R.id.webview), 30);
        assertEquals(View.VISIBLE, player.findViewById(R.id.progressBar).getVisibility());
        // While history can go back, back calls goBack once and does not finish. Once history is
        // empty, the same key finishes the screen.
        web.setCanGoBack(true);
        player.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(player.isFinishing());
        web.setCanGoBack(false);
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    /**
     * Reads the group header text shown in the row at the given position.
     */
    private static String tag(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.tv_tag)).getText().toString();
    }

    @Test
    public void recordsGroupByDayPlayAndClear() {
        // Records are dated relative to now, so they fall into the today, yesterday and earlier
        // groups whenever the test runs.
        long now = System.currentTimeMillis();
        session().getPlayRecordInfoDao().insert(new PlayRecordInfo("old", null, now - 9 * DAY, "http://v/old", null, 0));
        session().getPlayRecordInfoDao().insert(new PlayRecordInfo("local", null, now, "/sdcard/kuyin/video/l.mp4", null, 1));
        session().getPlayRecordInfoDao().insert(new PlayRecordInfo("yday", null, now - DAY, "http://v/yday", null, 0));
        session().getPlayRecordInfoDao().insert(new PlayRecordInfo("today", null, now, "http://v/today", null, 0));
        PlayRecordActivity records = start(PlayRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlayRecordActivity.class));
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recycle_record);
        // Four records plus three group headers give seven rows. Rows 0 to 2 are the today header,
        // local and today. Rows 3 and 4 are the yesterday header and yday, and rows 5 and 6 are
        // the earlier header and old.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("今日", tag(list, 0));
        assertEquals("昨日", tag(list, 3));
        assertEquals("更早", tag(list, 5));
        assertEquals("old", ((TextView) item(list, 6).findViewById(R.id.tv_movie_name)).getText().toString());

        // A type 1 record opens the local player with its path, and a type 0 record opens the web
        // player with its URL.
        click(item(list, 1).findViewById(R.id.btn_play));
        assertEquals("/sdcard/kuyin/video/l.mp4", bundle(next(records, PlayLocalActivity.class)).getString("video_local_path"));
        click(item(list, 6).findViewById(R.id.btn_play));
        assertEquals("http://v/old", bundle(next(records, PlayWebActivity.class)).getString("url"));
        // the web record is stored again with today's date, still once
        waitFor(() -> session().getPlayRecordInfoDao().queryRaw("where T.NAME = ? and T.DATE > ?", "old", String.valueOf(now - DAY / 2)).size() == 1);
        // Replaying the old record gave it a new date but added no row, so the count stays at the
        // four inserted. The cutoff of now minus DAY / 2, twelve hours back, lies well after the
        // record's nine-day-old date.
        assertEquals(4, session().getPlayRecordInfoDao().count());

        // The manager action clears every record at once, shows the success toast and swaps the
        // list for the empty view.
        click(records.findViewById(R.id.tv_manager));
        assertEquals("清除播放记录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, session().getPlayRecordInfoDao().count());
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_play_record_empty).getVisibility());
    }
}
