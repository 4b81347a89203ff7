/*
 * Robolectric tests for the search result screen. The screen shows a page in a WebView under a
 * title bar, with a bottom bar, a popup menu and a set of sniff state views.
 * start(ResultActivity.class, keyword, url) opens it with a keyword and an optional URL, and with
 * no URL it loads a search page for the keyword. Page events are fed in by calling the WebView's
 * clients taken from the shadow. Popups are read from the activity's fields by name.
 */
package com.dormeria.kuyingbrowser;

import static com.dormeria.kuyingbrowser.TestSupport.click;
import static com.dormeria.kuyingbrowser.TestSupport.field;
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.ui.ActivityPresenter;
import com.dormeria.kuyingbrowser.ui.activity.CollAndHisActivity;
import com.dormeria.kuyingbrowser.ui.activity.DownloadManagerActivity;
import com.dormeria.kuyingbrowser.ui.activity.HomeActivity;
import com.dormeria.kuyingbrowser.ui.activity.MultiPageActivity;
import com.dormeria.kuyingbrowser.ui.activity.PlayRecordActivity;
import com.dormeria.kuyingbrowser.ui.activity.ResultActivity;
import com.dormeria.kuyingbrowser.ui.activity.SearchActivity;
import com.dormeria.kuyingbrowser.ui.activity.SettingsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @After
    public void closeScreens() {
        // Finishing every screen the presenter tracks keeps activities started in one test from
        // carrying over into the next.
        ActivityPresenter.getInstance().exitApp();
    }

    /**
     * Shadow of the screen's WebView, used to read loaded URLs, count reload calls and reach its
     * clients.
     */
    private static ShadowWebView web(ResultActivity result) {
        return shadowOf((WebView) result.findViewById(R.id.webview));
    }

    private static String text(ResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void pageLoadsTitleProgressAnd404() {
        ResultActivity result = start(ResultActivity.class, "熊猫", null);
        ShadowWebView web = web(result);
        // With no URL given, the keyword goes to the search page as wd, percent-encoded in UTF-8,
        // so 熊猫 becomes %E7%86%8A%E7%8C%AB.
        assertEquals("https://www.baidu.com/s?wd=%E7%86%8A%E7%8C%AB", web.getLastLoadedUrl());
        assertEquals("熊猫", text(result, R.id.tv_searchContent));

        WebView view = (WebView) result.findViewById(R.id.webview);
        // When a search page starts loading, the title shows its wd parameter decoded as a form
        // value, so the plus in abc+1 becomes a space.
        web.getWebViewClient().onPageStarted(view, "https://www.baidu.com/s?wd=abc+1", null);
        assertEquals("abc 1", text(result, R.id.tv_searchContent));
        web.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, result.findViewById(R.id.progressBar).getVisibility());
        // At 100 the bar is hidden, while any lower value shows it.
        web.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, result.findViewById(R.id.progressBar).getVisibility());
        // A load error hides the WebView and shows the 404 view in its place.
        web.getWebViewClient().onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "down", "https://www.baidu.com/");
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_404).getVisibility());
        assertEquals(View.GONE, view.getVisibility());

        // Given a URL, the screen loads it instead of searching. Tapping the title then opens the
        // search screen with that URL in its bundle.
        ResultActivity opened = start(ResultActivity.class, "站点", "http://site.example/");
        assertEquals("http://site.example/", web(opened).getLastLoadedUrl());
        click(opened.findViewById(R.id.tv_searchContent));
        assertEquals("http://site.example/", TestSupport.bundle(next(opened, SearchActivity.class)).getString("url"));
    }

    @Test
    public void bottomBarGoesBackHomeAndToPages() {
        ResultActivity result = start(ResultActivity.class, "熊猫", null);
        WebView view = (WebView) result.findViewById(R.id.webview);
        // Both page events are sent before the multi-page screen opens, and opening it is expected
        // to store exactly one thumbnail row.
        web(result).getWebViewClient().onPageStarted(view, "https://www.baidu.com/s?wd=熊猫", null);
        web(result).getWebViewClient().onPageFinished(view, "https://www.baidu.com/s?wd=熊猫");
        click(result.findViewById(R.id.btn_bottom_multi));
        next(result, MultiPageActivity.class);
        assertEquals(1, session().getThumbNailInfoDao().count());

        // Home starts the home screen and finishes this one, while back on a fresh screen only
        // finishes it.
        click(result.findViewById(R.id.btn_bottom_home));
        next(result, HomeActivity.class);
        assertTrue(result.isFinishing());

        ResultActivity other = start(ResultActivity.class, "熊猫", null);
        click(other.findViewById(R.id.btn_bottom_back));
        assertTrue(other.isFinishing());
    }

    @Test
    public void menuEntriesAndBookmarkSubmenu() throws Exception {
        // A stub server on a free port serves the page, so the favicon URL saved later can be
        // checked against its base URL.
        StubServer server = new StubServer();
        server.start(0);
        String page = server.getBaseUrl() + "pages/zootopia.mp4.html";
        ResultActivity result = start(ResultActivity.class, "熊猫", page);
        // The page URL announced here is the one whose favicon ends up in the saved bookmark.
        web(result).getWebViewClient().onPageStarted((WebView) result.findViewById(R.id.webview), page, null);
        click(result.findViewById(R.id.btn_bottom_menu));
        PopupWindow menu = field(result, "bottomMenu");
        assertTrue(menu.isShowing());
        RecyclerView entries = (RecyclerView) menu.getContentView();
        // Menu rows 0 to 2 and 6 open other screens and row 3 reloads the page. Row 4 opens the
        // bookmark submenu, row 5 opens sharing and row 7 finishes the screen.
        Class<?>[] screens = {CollAndHisActivity.class, DownloadManagerActivity.class, PlayRecordActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(item(entries, i));
            next(result, screens[i].asSubclass(android.app.Activity.class));
        }
        click(item(entries, 6));
        next(result, SettingsActivity.class);
        click(item(entries, 3));
        assertEquals(1, web(result).getReloadInvocations());

        click(item(entries, 4));
        PopupWindow shortcuts = field(result, "shortcutMenu");
        assertTrue(shortcuts.isShowing());
        // Submenu child 2 sends a launcher broadcast to install a shortcut, and the shortcut's
        // intent carries the keyword in its nested bundle.
        click(((ViewGroup) shortcuts.getContentView()).getChildAt(2));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent install = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        Intent target = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("熊猫", target.getBundleExtra("bundle").getString("keyword"));

        click(item(entries, 4));
        // Child 0 saves the page as a type 4 site entry, with the server's favicon.ico as its
        // image. The save is not done when the click returns, hence the wait.
        click(((ViewGroup) ((PopupWindow) field(result, "shortcutMenu")).getContentView()).getChildAt(0));
        waitFor(() -> session().getWebSiteInfoDao().count() == 1);
        WebSiteInfo saved = (WebSiteInfo) session().getWebSiteInfoDao().queryBuilder().list().get(0);
        assertEquals("熊猫", saved.getName());
        assertEquals(4, saved.getType());
        assertEquals(server.getBaseUrl() + "favicon.ico", saved.getImgUrl());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        click(item(entries, 4));
        // Child 1 tries to add the same URL again and is refused with the already-exists toast.
        click(((ViewGroup) ((PopupWindow) field(result, "shortcutMenu")).getContentView()).getChildAt(1));
        waitFor(() -> "添加失败，网址已存在".equals(ShadowToast.getTextOfLatestToast()));
        server.stop();

        // Row 7 finishes the screen.
        click(item(entries, 7));
        assertTrue(result.isFinishing());
    }

    @Test
    public void sniffTipStatesFollowTheDialogResult() {
        ResultActivity result = start(ResultActivity.class, "熊猫", null);
        View guide = result.findViewById(R.id.iv_sniff_tip);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // State 0 shows the sniffing view, and state 1 with a message shows that message and hides
        // the sniffing view.
        result.onSniffFinished(0, null);
        assertEquals(View.VISIBLE, result.findViewById(R.id.view_sniffing).getVisibility());
        result.onSniffFinished(1, "共找到2个熊猫相关结果");
        assertEquals("共找到2个熊猫相关结果", text(result, R.id.tv_sniff_over));
        assertEquals(View.GONE, result.findViewById(R.id.view_sniffing).getVisibility());
        // The first state 2 shows view_sniff_yo, and each choice taken there changes which view
        // the next state 2 shows.
        result.onSniffFinished(2, null);
        assertEquals(View.VISIBLE, result.findViewById(R.id.view_sniff_yo).getVisibility());

        // Choosing online search reloads the search page with the keyword plus an added phrase,
        // percent-encoded in UTF-8.
        click(result.findViewById(R.id.tv_sniff_one_online));
        assertEquals("https://www.baidu.com/s?wd=%E7%86%8A%E7%8C%AB%20%E5%9C%A8%E7%BA%BF%E6%90%9C%E7%B4%A2", web(result).getLastLoadedUrl());
        result.onSniffFinished(2, null);
        assertEquals(View.VISIBLE, result.findViewById(R.id.view_sniff_y).getVisibility());

        // After the second choice, state 2 ends on the no-resource view. The sniff bar then hides
        // itself, taking the load-movie button off screen.
        click(result.findViewById(R.id.tv_sniff_yingyin));
        result.onSniffFinished(2, null);
        assertEquals(View.VISIBLE, result.findViewById(R.id.view_sniff_noresource).getVisibility());
        TestSupport.waitFor(() -> result.findViewById(R.id.sniff_bottom).getVisibility() == View.GONE);
        assertFalse(result.findViewById(R.id.iv_load_movie).isShown());
    }
}
