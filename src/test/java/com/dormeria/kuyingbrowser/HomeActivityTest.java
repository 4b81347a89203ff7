/*
 * Exercises the home screen: the site grid and tag row, the bottom menu popup, the multi-page
 * button, the adapter's header placement, and the back-press exit dialog. startHome() waits for
 * the grid to load before any test uses it. WebSiteInfo rows whose last argument is 4 show in the
 * grid, while rows with 1 are history and are hidden. The table always keeps five default rows, so
 * a history count is the table count minus 5. The exit tests read the exit_tip and clear_tip
 * preferences that the dialog choices write.
 */
package com.dormeria.kuyingbrowser;

import static com.dormeria.kuyingbrowser.TestSupport.bundle;
import static com.dormeria.kuyingbrowser.TestSupport.click;
import static com.dormeria.kuyingbrowser.TestSupport.field;
import static com.dormeria.kuyingbrowser.TestSupport.item;
import static com.dormeria.kuyingbrowser.TestSupport.next;
import static com.dormeria.kuyingbrowser.TestSupport.session;
import static com.dormeria.kuyingbrowser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dormeria.kuyingbrowser.adapter.HomeAdapter;
import com.dormeria.kuyingbrowser.entity.ThumbNailInfo;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.ui.activity.AddLabelActivity;
import com.dormeria.kuyingbrowser.ui.activity.CollAndHisActivity;
import com.dormeria.kuyingbrowser.ui.activity.DownloadManagerActivity;
import com.dormeria.kuyingbrowser.ui.activity.EditLabelActivity;
import com.dormeria.kuyingbrowser.ui.activity.HomeActivity;
import com.dormeria.kuyingbrowser.ui.activity.MultiPageActivity;
import com.dormeria.kuyingbrowser.ui.activity.PlayRecordActivity;
import com.dormeria.kuyingbrowser.ui.activity.ResultActivity;
import com.dormeria.kuyingbrowser.ui.activity.SearchActivity;
import com.dormeria.kuyingbrowser.ui.activity.SettingsActivity;
import com.dormeria.kuyingbrowser.ui.customview.FlowLinearLayout;

import app.helper.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recy_navigation_zone);
        // The grid fills in the background, so the helper waits until it holds more than one item
        // before handing the screen to a test.
        waitFor(() -> grid.getAdapter().getItemCount() > 1);
        return home;
    }

    @Test
    public void gridTagsAndSitesOpenTheirScreens() {
        // The last argument 4 makes this row a bookmark shown in the grid; the next row, with 1,
        // is history.
        session().getWebSiteInfoDao().insert(new WebSiteInfo("Mine", "http://mine.example/", null, 1L, 4));
        session().getWebSiteInfoDao().insert(new WebSiteInfo("Seen", "http://seen.example/", null, 1L, 1));
        HomeActivity home = startHome();
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recy_navigation_zone);
        // five default sites, the bookmark, then the add tile; history is not shown
        assertEquals(7, grid.getAdapter().getItemCount());

        FlowLinearLayout tags = (FlowLinearLayout) home.findViewById(R.id.flow_tag);
        // Ten tags are shown, and each one opens a search for its text.
        assertEquals(10, tags.getChildCount());
        click(tags.getChildAt(2));
        Intent tag = next(home, ResultActivity.class);
        assertEquals("你的名字", bundle(tag).getString("keyword"));
        // A tag sends its keyword and no url, so the result screen searches for the keyword
        // instead of loading a page.
        assertNull(bundle(tag).getString("url"));

        // Index 5 is the first slot after the five default sites, which holds the bookmark.
        click(item(grid, 5));
        assertEquals("http://mine.example/", bundle(next(home, ResultActivity.class)).getString("url"));

        click(item(grid, 6));
        next(home, AddLabelActivity.class);

        // A long press on a default site is consumed but opens nothing; only the user's bookmark
        // at index 5 opens the label editor.
        assertTrue(item(grid, 4).performLongClick());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(item(grid, 5).performLongClick());
        next(home, EditLabelActivity.class);

        click(home.findViewById(R.id.tv_serach_go));
        next(home, SearchActivity.class);
    }

    @Test
    public void menuPopupEntriesOpenTheirScreens() {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.btn_bottom_menu));
        // field() reads the activity's private menuPopup, which has no public getter.
        PopupWindow popup = field(home, "menuPopup");
        assertTrue(popup.isShowing());
        // a later layout pass keeps the shown popup, so the menu button still closes it
        home.findViewById(R.id.ll_home).requestLayout();
        TestSupport.idle();
        click(home.findViewById(R.id.btn_bottom_menu));
        assertFalse(popup.isShowing());
        click(home.findViewById(R.id.btn_bottom_menu));
        assertTrue(popup.isShowing());
        RecyclerView entries = (RecyclerView) popup.getContentView();
        // The popup holds eight entries, and the indexes below rely on their order.
        assertEquals(8, entries.getAdapter().getItemCount());

        Class<?>[] screens = {CollAndHisActivity.class, DownloadManagerActivity.class, PlayRecordActivity.class};
        // Each of the first three entries closes the popup before opening its screen.
        for (int i = 0; i < screens.length; i++) {
            click(item(entries, i));
            assertFalse(popup.isShowing());
            next(home, screens[i].asSubclass(android.app.Activity.class));
        }
        click(item(entries, 3));
        // Entries 3 and 4 only show a toast, and the check is on the toast's exact text.
        assertEquals("暂时没有可更新的数据", ShadowToast.getTextOfLatestToast());
        click(item(entries, 4));
        assertEquals("主页不能添加收藏", ShadowToast.getTextOfLatestToast());
        click(item(entries, 6));
        next(home, SettingsActivity.class);
        click(item(entries, 5));
        // The share entry opens a second popup, found as the newest popup of the application.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        click(item(entries, 7));
        // The last entry finishes the home screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void multiPageStoresTheHomeThumbnail() {
        HomeActivity home = startHome();
        // Idles first so the home screen has drawn before its thumbnail is taken.
        TestSupport.idle();
        click(home.findViewById(R.id.btn_bottom_multi));
        next(home, MultiPageActivity.class);
        waitFor(() -> session().getThumbNailInfoDao().count() == 1);
        // The home page's thumbnail is stored as the only row, with timestamp 0.
        assertEquals(0L, ((ThumbNailInfo) session().getThumbNailInfoDao().queryBuilder().list().get(0)).getTimestamp());
    }

    @Test
    public void headerIsInsertedAfterTheItems() {
        HomeAdapter adapter = new HomeAdapter(RuntimeEnvironment.getApplication());
        adapter.setItems(new ArrayList<>(Arrays.asList(new WebSiteInfo("A", "http://a.example/", null, 1L, 4),
                new WebSiteInfo("B", "http://b.example/", null, 1L, 4))));
        // A one-element array lets the anonymous observer record the start position.
        int[] inserted = {-1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
            }
        });
        adapter.setHeaderView(new View(RuntimeEnvironment.getApplication()));
        // The header is reported as inserted at position 2, after the two items, not at position
        // 0.
        assertEquals(2, inserted[0]);
    }

    private AlertDialog pressBack(HomeActivity home) {
        home.onBackPressed();
        // The back press shows a dialog, which is fetched as the newest dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void choose(AlertDialog dialog, int position) {
        // Clicks a list choice by position, then idles so the dialog's handler has run before the
        // caller checks anything.
        dialog.getListView().performItemClick(null, position, position);
        TestSupport.idle();
    }

    @Test
    public void exitDialogChoicesSetTheTipsAndClearHistory() {
        session().getWebSiteInfoDao().insert(new WebSiteInfo("Seen", "http://seen.example/", null, 1L, 1));
        HomeActivity home = startHome();
        AlertDialog dialog = pressBack(home);
        assertTrue(dialog.isShowing());
        // Choice 0 exits and keeps history: the table is still five defaults plus the one history
        // row.
        choose(dialog, 0);
        assertTrue(home.isFinishing());
        assertTrue(PreferenceUtils.getBoolean("exit_tip", true, home));
        assertEquals(1, session().getWebSiteInfoDao().count() - 5);

        home = startHome();
        choose(pressBack(home), 1);
        // Choice 1 exits and clears history back to the five default rows, leaving the tip on.
        waitFor(() -> session().getWebSiteInfoDao().count() == 5);
        assertTrue(PreferenceUtils.getBoolean("exit_tip", true, home));

        home = startHome();
        choose(pressBack(home), 2);
        // The defaults passed are true, so false can only come from a stored value; choice 2 turns
        // off both the tip and clearing.
        assertFalse(PreferenceUtils.getBoolean("exit_tip", true, home));
        assertFalse(PreferenceUtils.getBoolean("clear_tip", true, home));

        home = startHome();
        choose(pressBack(home), 3);
        assertFalse(PreferenceUtils.getBoolean("exit_tip", true, home));
        // A default of false here means true must have been stored; choice 3 turns off the tip but
        // turns on clearing.
        assertTrue(PreferenceUtils.getBoolean("clear_tip", false, home));
    }

    @Test
    public void backWithoutTipClearsWhenAskedAndCancelStays() {
        HomeActivity home = startHome();
        AlertDialog dialog = pressBack(home);
        // The negative button closes the dialog and leaves the home screen running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        PreferenceUtils.putBoolean("exit_tip", false, home);
        PreferenceUtils.putBoolean("clear_tip", true, home);
        session().getWebSiteInfoDao().insert(new WebSiteInfo("Seen", "http://seen.example/", null, 1L, 1));
        // With the tip off and clearing on, back finishes at once without a dialog and clears
        // history back to the five defaults.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        waitFor(() -> session().getWebSiteInfoDao().count() == 5);
    }
}
