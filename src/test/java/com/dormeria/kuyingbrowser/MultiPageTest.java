/*
 * Tests the multi-page screen, whose strip of tabs is built from the ThumbNailInfo table. page()
 * inserts a row with a real small JPEG. A null url stands for the home page and a set url for a
 * web page: the tests add tabs up to the limit of ten, open tabs, delete them and close them all.
 * After each test every screen is closed, so open activities do not carry over into the next test.
 */
package com.dormeria.kuyingbrowser;

import static com.dormeria.kuyingbrowser.TestSupport.bundle;
import static com.dormeria.kuyingbrowser.TestSupport.click;
import static com.dormeria.kuyingbrowser.TestSupport.next;
import static com.dormeria.kuyingbrowser.TestSupport.session;
import static com.dormeria.kuyingbrowser.TestSupport.start;
import static com.dormeria.kuyingbrowser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.dormeria.kuyingbrowser.entity.ThumbNailInfo;
import com.dormeria.kuyingbrowser.ui.ActivityPresenter;
import com.dormeria.kuyingbrowser.ui.activity.HomeActivity;
import com.dormeria.kuyingbrowser.ui.activity.MultiPageActivity;
import com.dormeria.kuyingbrowser.ui.activity.ResultActivity;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MultiPageTest {

    @After
    public void closeScreens() {
        ActivityPresenter.getInstance().exitApp();
    }

    private static void page(long id, String url) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 8×8 JPEG is stored, so the screen gets image bytes it can decode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        session().getThumbNailInfoDao().insert(new ThumbNailInfo(id, url, jpeg.toByteArray()));
    }

    private static MultiPageActivity open() {
        return start(MultiPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MultiPageActivity.class));
    }

    private static ViewGroup strip(MultiPageActivity pages) {
        return (ViewGroup) ((HorizontalScrollView) pages.findViewById(R.id.scrollview_label)).getChildAt(0);
    }

    @Test
    public void addUpToTenAndOpenPages() {
        page(0, null);
        page(1, "http://site.example/");
        // Tab 0 has no url and tab 1 has one, and the clicks further down open them as the home
        // screen and a result page.
        MultiPageActivity pages = open();
        assertEquals(2, strip(pages).getChildCount());

        for (int i = 2; i < 10; i++) {
            click(pages.findViewById(R.id.iv_add));
            // The loop counter is copied into a local variable the lambda can capture; each add
            // appends exactly one tab.
            int expected = i + 1;
            waitFor(() -> strip(pages).getChildCount() == expected);
        }
        assertEquals(10, session().getThumbNailInfoDao().count());
        click(pages.findViewById(R.id.iv_add));
        // The eleventh add is refused with a toast, and the table stays at ten rows.
        waitFor(() -> "标签页数目不能超过10个".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, session().getThumbNailInfoDao().count());

        click(strip(pages).getChildAt(1).findViewById(R.id.iv_label_preview));
        assertEquals("http://site.example/", bundle(next(pages, ResultActivity.class)).getString("url"));
        // Opening a tab also finishes the multi-page screen.
        assertTrue(pages.isFinishing());

        MultiPageActivity again = open();
        click(strip(again).getChildAt(0).findViewById(R.id.iv_label_preview));
        next(again, HomeActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void opensWithoutWaitingForAStoredPage() throws InterruptedException {
        // a page stored only later must not hold the screen up until it lands
        Thread late = new Thread(() -> {
            try {
                // If interrupted, the thread returns without storing the page.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                return;
            }
            page(5, null);
        });
        late.start();
        MultiPageActivity pages = open();
        late.join();
        // The page stored after opening is not shown, and the screen opened without waiting for
        // it.
        assertEquals(0, strip(pages).getChildCount());
    }

    @Test
    public void deleteAnimatesAndClosesWhenNoneLeft() {
        page(0, null);
        page(1, null);
        MultiPageActivity pages = open();
        click(strip(pages).getChildAt(1).findViewById(R.id.iv_delete_label));
        // Deleting removes the row at once, while the tab leaves the strip only after its
        // animation, hence the wait.
        assertEquals(1, session().getThumbNailInfoDao().count());
        waitFor(() -> strip(pages).getChildCount() == 1);
        assertFalse(pages.isFinishing());
        click(strip(pages).getChildAt(0).findViewById(R.id.iv_delete_label));
        // Deleting the last tab closes the screen.
        waitFor(pages::isFinishing);
        assertEquals(0, session().getThumbNailInfoDao().count());

        page(2, null);
        page(3, null);
        MultiPageActivity more = open();
        click(more.findViewById(R.id.tv_close_all_label));
        // Close all finishes the screen at once, but the rows are cleared later, so the count is
        // polled.
        assertTrue(more.isFinishing());
        waitFor(() -> session().getThumbNailInfoDao().count() == 0);
    }
}
