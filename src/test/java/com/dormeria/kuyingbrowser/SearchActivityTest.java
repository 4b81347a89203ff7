/*
 * Robolectric tests for the search input screen, which lists earlier searches, suggests
 * completions while typing and opens the result screen. Search history lives in the WebSiteInfo
 * table as type 1 rows. Rows of other types, such as type 4 saved sites, must stay out of the list
 * and survive clearing it. Each test seeds that table through session() before building the
 * screen, so the list starts filled.
 */
package com.dormeria.kuyingbrowser;

import static com.dormeria.kuyingbrowser.TestSupport.bundle;
import static com.dormeria.kuyingbrowser.TestSupport.click;
import static com.dormeria.kuyingbrowser.TestSupport.item;
import static com.dormeria.kuyingbrowser.TestSupport.next;
import static com.dormeria.kuyingbrowser.TestSupport.session;
import static com.dormeria.kuyingbrowser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.gen.WebSiteInfoDao;
import com.dormeria.kuyingbrowser.ui.activity.ResultActivity;
import com.dormeria.kuyingbrowser.ui.activity.SearchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Only type 1 rows count as search history.
     */
    private static List<?> history() {
        return session().getWebSiteInfoDao().queryBuilder().where(WebSiteInfoDao.Properties.type.eq(1)).list();
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.tv_search_history)).getText().toString();
    }

    @Test
    public void searchOpensResultAndRecordsHistoryOnce() {
        session().getWebSiteInfoDao().insert(new WebSiteInfo("old", "u1", null, 1L, 1));
        session().getWebSiteInfoDao().insert(new WebSiteInfo("new", "u2", null, 2L, 1));
        session().getWebSiteInfoDao().insert(new WebSiteInfo("site", "u3", null, 3L, 4));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recy_search_history);
        // Of the three seeded rows only the two of type 1 are listed. The one with the larger
        // fourth argument comes first, so new (2) sits above old (1).
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("new", name(list, 0));

        EditText field = (EditText) search.findViewById(R.id.et_search);
        field.setText("熊猫");
        // Typing replaces the history with five suggestions built from the text, the first being
        // the text plus a fixed phrase. The operate button switches to its search label.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("熊猫 手机在线观看", name(list, 0));
        assertEquals("搜索", ((TextView) search.findViewById(R.id.tv_search_operate)).getText().toString());

        // Searching opens the result screen with the raw keyword and records it without blocking
        // the call. The record is keyed by its search URL and stored as type 1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("熊猫", bundle(next(search, ResultActivity.class)).getString("keyword"));
        waitFor(() -> history().size() == 3);
        WebSiteInfo recorded = (WebSiteInfo) session().getWebSiteInfoDao().load("https://www.baidu.com/s?wd=%E7%86%8A%E7%8C%AB");
        assertEquals(1, recorded.getType());

        // Picking a suggestion opens the result screen with the whole suggestion as the keyword.
        click(item(list, 4));
        assertEquals("熊猫 迅雷下载", bundle(next(search, ResultActivity.class)).getString("keyword"));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> history().size() == 4);
        // a keyword already in the history is not stored again
        assertEquals(4, history().size());
    }

    @Test
    public void selectorPrefixesAndEmptyInputToasts() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = (EditText) search.findViewById(R.id.et_search);
        // An empty field only toasts the empty-content message, and the selector buttons likewise
        // start nothing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.search_content_null), ShadowToast.getTextOfLatestToast());
        click(search.findViewById(R.id.tv_online));
        assertNull(shadowOf(search).getNextStartedActivity());

        // The input is trimmed before use. Online adds a prefix and a space, video adds the
        // video_search string and a space, and baidu passes the keyword alone.
        field.setText(" abc ");
        click(search.findViewById(R.id.tv_online));
        assertEquals("在线播放 abc", bundle(next(search, ResultActivity.class)).getString("keyword"));
        click(search.findViewById(R.id.tv_video));
        assertEquals(search.getString(R.string.video_search) + " abc",
                bundle(next(search, ResultActivity.class)).getString("keyword"));
        click(search.findViewById(R.id.tv_baidu));
        assertEquals("abc", bundle(next(search, ResultActivity.class)).getString("keyword"));
    }

    @Test
    public void clearHistoryAsksFirst() {
        session().getWebSiteInfoDao().insert(new WebSiteInfo("old", "u1", null, 1L, 1));
        session().getWebSiteInfoDao().insert(new WebSiteInfo("site", "u3", null, 3L, 4));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View clearRow = search.findViewById(R.id.ll_clear_search_history);
        // The clear row is shown because at least one type 1 row exists.
        assertEquals(View.VISIBLE, clearRow.getVisibility());

        click(search.findViewById(R.id.tv_clear_history));
        // The negative button keeps everything. The positive one deletes only type 1 rows, so the
        // type 4 site stays and the emptied history hides the clear row.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(1, history().size());

        click(search.findViewById(R.id.tv_clear_history));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, history().size());
        assertEquals(1, session().getWebSiteInfoDao().count());
        assertEquals(View.GONE, clearRow.getVisibility());
    }
}
