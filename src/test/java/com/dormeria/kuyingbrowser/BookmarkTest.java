/*
 * Robolectric tests for bookmarks and history. They cover adding through AddLabelActivity against
 * a local stub server, deleting from the edit grid, reordering and deleting on the collect tab,
 * and day grouping and clearing on the history tab. Rows are seeded and read back through the DAO
 * session from TestSupport; in these tests, type 4 rows are bookmarks and type 1 rows are history
 * entries.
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

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.gen.WebSiteInfoDao;
import com.dormeria.kuyingbrowser.ui.activity.AddLabelActivity;
import com.dormeria.kuyingbrowser.ui.activity.CollAndHisActivity;
import com.dormeria.kuyingbrowser.ui.activity.EditLabelActivity;
import com.dormeria.kuyingbrowser.ui.fragment.HistoryFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import ui.recycler.ItemMoveListener;
import ui.recycler.ItemTouchCallback;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    private static final long DAY = DateUtils.DAY_IN_MILLIS;

    private static void bookmark(String name) {
        // Type 4 makes the row a bookmark, and the URL is built from the name so each seeded row
        // is distinct.
        session().getWebSiteInfoDao().insert(new WebSiteInfo(name, "http://" + name + ".example/", null, 1L, 4));
    }

    private static List<String> bookmarkNames() {
        List<String> names = new ArrayList<>();
        // detachAll drops cached entities, so the names come from what is stored rather than from
        // objects the screen still holds.
        session().getWebSiteInfoDao().detachAll();
        for (Object site : session().getWebSiteInfoDao().queryRaw("where T.TYPE = ?", "4")) {
            names.add(((WebSiteInfo) site).getName());
        }
        return names;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_nav_name)).getText().toString();
    }

    @Test
    public void addChecksNameUrlAndDuplicates() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        AddLabelActivity add = start(AddLabelActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddLabelActivity.class));
        EditText url = (EditText) add.findViewById(R.id.et_nav_url);
        EditText name = (EditText) add.findViewById(R.id.et_nav_name);
        // The URL field starts prefilled, so the empty-name check comes first, and the prefilled
        // value then fails the spelling check.
        assertEquals("http://www.", url.getText().toString());
        click(add.findViewById(R.id.btn_add_nav));
        assertEquals("网站名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("熊猫");
        click(add.findViewById(R.id.btn_add_nav));
        assertEquals("网址拼写错误,请检查", ShadowToast.getTextOfLatestToast());

        // A page on the stub server gives a reachable URL, and the saved icon URL becomes that
        // server's favicon.ico.
        url.setText(server.getBaseUrl() + "pages/zootopia.mp4.html");
        click(add.findViewById(R.id.btn_add_nav));
        // Saving completes asynchronously, so the test waits for the activity to finish before
        // reading the toast.
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // load takes the URL, which serves as the row's key.
        WebSiteInfo saved = (WebSiteInfo) session().getWebSiteInfoDao().load(server.getBaseUrl() + "pages/zootopia.mp4.html");
        assertEquals(4, saved.getType());
        assertEquals(server.getBaseUrl() + "favicon.ico", saved.getImgUrl());

        // Same name with a different URL: the save is refused, the screen stays open and the table
        // still holds one row.
        AddLabelActivity again = start(AddLabelActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddLabelActivity.class));
        ((EditText) again.findViewById(R.id.et_nav_name)).setText("熊猫");
        ((EditText) again.findViewById(R.id.et_nav_url)).setText(server.getBaseUrl() + "pages/other.html");
        click(again.findViewById(R.id.btn_add_nav));
        waitFor(() -> "添加失败，网址已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(1, session().getWebSiteInfoDao().count());
        server.stop();
    }

    @Test
    public void editGridDeletesTheTappedBookmark() {
        bookmark("a");
        bookmark("b");
        EditLabelActivity edit = start(EditLabelActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditLabelActivity.class));
        RecyclerView grid = (RecyclerView) edit.findViewById(R.id.recy_navigation_edit);
        // Two bookmarks give three cells; the last cell opens AddLabelActivity, as the click after
        // the delete shows.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, item(grid, 0).findViewById(R.id.iv_navigation_delete).getVisibility());
        // In edit mode a tap on a cell deletes it, and the deletion reaches the database at once.
        click(item(grid, 0));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(java.util.Collections.singletonList("b"), bookmarkNames());
        click(item(grid, 1));
        next(edit, AddLabelActivity.class);
        click(edit.findViewById(R.id.btn_edit_tag_completed));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void collectTabReordersAndDeletesSelected() {
        bookmark("a");
        bookmark("b");
        bookmark("c");
        // setup() drives the activity through create, start and resume before the lists are read.
        ActivityController<CollAndHisActivity> controller = Robolectric.buildActivity(CollAndHisActivity.class).setup();
        CollAndHisActivity screen = controller.get();
        TestSupport.idle();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycle_collect);
        assertEquals(3, list.getAdapter().getItemCount());
        // the empty history page does not hide the collect page's manager row
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_manager).getVisibility());

        // drag a below c, then leave the screen: the new order is stored
        new ItemTouchCallback((ItemMoveListener) list.getAdapter()).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        // onMove from position 0 to 2 moves a to the end of the list in one step, so the screen
        // shows b, c, a before anything is stored.
        assertEquals("a", name(item(list, 2)));
        // Pausing is what writes the order; bookmarkNames then reads it back from the database.
        controller.pause();
        assertEquals(java.util.Arrays.asList("b", "c", "a"), bookmarkNames());
        controller.resume();
        TestSupport.idle();

        TextView manage = (TextView) screen.findViewById(R.id.tv_manager);
        click(manage);
        // Manage mode shows a checkbox on every row.
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.cb).getVisibility());
        // rows ticked out of order: only the ticked ones go
        ((CheckBox) item(list, 2).findViewById(R.id.cb)).setChecked(true);
        ((CheckBox) item(list, 0).findViewById(R.id.cb)).setChecked(true);
        // With the rows in the order b, c, a, ticking rows 2 and 0 removes a and b and leaves c.
        click(screen.findViewById(R.id.tv_delete));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("c", name(item(list, 0)));
        // a delete ends manage mode: manage again, then select all (a checked row counts once)
        assertEquals(screen.getString(R.string.manager), manage.getText().toString());
        click(manage);
        ((CheckBox) item(list, 0).findViewById(R.id.cb)).setChecked(true);
        // Pressed again in manage mode, the label selects all rows. c was already ticked, and the
        // delete still empties the list.
        click(manage);
        click(screen.findViewById(R.id.tv_delete));
        assertEquals(0, list.getAdapter().getItemCount());
        controller.pause();
        assertEquals(0, bookmarkNames().size());

        // The title's right button opens AddLabelActivity.
        click(screen.findViewById(R.id.tv_title_right));
        next(screen, AddLabelActivity.class);
    }

    @Test
    public void historyTabGroupsByDayAndClears() {
        long now = System.currentTimeMillis();
        WebSiteInfoDao dao = session().getWebSiteInfoDao();
        // The history rows are five days old, one day old and current, so each falls into its own
        // day group.
        dao.insert(new WebSiteInfo("old", "http://o/", null, now - 5 * DAY, 1));
        dao.insert(new WebSiteInfo("yday", "http://y/", null, now - DAY, 1));
        dao.insert(new WebSiteInfo("now", "http://n/", null, now, 1));
        bookmark("kept");
        ActivityController<CollAndHisActivity> controller = Robolectric.buildActivity(CollAndHisActivity.class).setup();
        CollAndHisActivity screen = controller.get();
        TestSupport.idle();
        // Switching tabs moves the pager to page 1, the history page.
        click(screen.findViewById(R.id.tv_history));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycle_history);
        // loaded a second time, the groups keep their headers
        ((HistoryFragment) field(screen, "historyFragment")).loadData();
        // Six rows: a header before each of the three entries, newest first. The second load
        // neither dropped nor duplicated headers.
        assertEquals(6, list.getAdapter().getItemCount());
        String[] expected = {null, "now", null, "yday", null, "old"};
        // Only odd positions are checked; the null entries stand for header rows.
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals(expected[i + 1], name(item(list, i + 1)));
        }
        // back on the history page, the collect list reloads without taking over its row
        controller.pause().resume();
        TestSupport.idle();
        TextView manage = (TextView) screen.findViewById(R.id.tv_manager);
        // On the history page the manage label reads clear all.
        assertEquals(screen.getString(R.string.clear_all), manage.getText().toString());
        click(manage);
        // Clearing removes the three history rows from both the list and the table; the remaining
        // count of 1 is the kept bookmark.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(1, dao.count());
    }
}
