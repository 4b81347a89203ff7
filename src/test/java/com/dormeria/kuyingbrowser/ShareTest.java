/*
 * Robolectric tests for sharing from the result screen and for storing the Weibo login token.
 * sharePopup opens the bottom menu, taps row 5 and returns the share popup's content, so each
 * target is tapped on a fresh popup. With no share clients in the test environment every target
 * ends in a toast, except Weibo, which starts its own screen.
 */
package com.dormeria.kuyingbrowser;

import static com.dormeria.kuyingbrowser.TestSupport.click;
import static com.dormeria.kuyingbrowser.TestSupport.field;
import static com.dormeria.kuyingbrowser.TestSupport.item;
import static com.dormeria.kuyingbrowser.TestSupport.next;
import static com.dormeria.kuyingbrowser.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dormeria.kuyingbrowser.share.SinaResponseActivity;
import com.dormeria.kuyingbrowser.share.WeiboTokenStore;
import com.dormeria.kuyingbrowser.ui.activity.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The share popup is found as the application's latest popup window, not through a field, and
     * must be showing before its content is used.
     */
    private static View sharePopup(ResultActivity result) {
        click(result.findViewById(R.id.btn_bottom_menu));
        RecyclerView entries = (RecyclerView) ((PopupWindow) field(result, "bottomMenu")).getContentView();
        click(item(entries, 5));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void sharesFailWithoutClientsAndWeiboOpensItsScreen() {
        ResultActivity result = start(ResultActivity.class, "熊猫", null);
        int[] targets = {R.id.iv_qf, R.id.iv_qz};
        for (int target : targets) {
            // Toasts are reset for each target, so a message left by the previous target cannot
            // satisfy the check.
            ShadowToast.reset();
            click(sharePopup(result).findViewById(target));
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        }
        // These three targets report a missing client instead of a failed share.
        int[] noClient = {R.id.iv_wf, R.id.iv_wq, R.id.iv_qr};
        for (int target : noClient) {
            ShadowToast.reset();
            click(sharePopup(result).findViewById(target));
            assertEquals("没有安装客户端", ShadowToast.getTextOfLatestToast());
        }
        click(sharePopup(result).findViewById(R.id.iv_sina));
        next(result, SinaResponseActivity.class);

        // Created with no saved state, the Weibo screen sends its share request, which fails here,
        // then toasts and finishes.
        SinaResponseActivity weibo = Robolectric.buildActivity(SinaResponseActivity.class).create().get();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(weibo.isFinishing());
        // recreated from saved state, it sends no second request
        ShadowToast.reset();
        Robolectric.buildActivity(SinaResponseActivity.class).create(new Bundle());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void weiboTokenIsKeptBetweenRuns() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any save, loadToken still returns a token rather than null, and its checked value
        // is 0.
        assertEquals(0L, WeiboTokenStore.loadToken(context).d());
        Bundle auth = new Bundle();
        auth.putString("uid", "42");
        auth.putString("access_token", "t0k");
        auth.putLong("expires_in", 3600L);
        // The token is built from the bundle and saved, and each bundle value comes back from the
        // token loaded afterwards.
        WeiboTokenStore.saveToken(context, av.b_2.a(auth));
        av.b_2 token = WeiboTokenStore.loadToken(context);
        assertEquals("42", token.a());
        assertEquals("t0k", token.b());
        assertEquals(3600L, token.d());
        // A null context gives a null token rather than an exception.
        assertFalse(WeiboTokenStore.loadToken(null) != null);
    }
}
