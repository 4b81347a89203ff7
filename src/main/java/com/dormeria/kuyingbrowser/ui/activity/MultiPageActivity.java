/*
 * Shows stored page thumbnails as a horizontal strip and lets the user open, add, delete or clear
 * them. initViews decodes the first stored row's image as currentBitmap, the image that addPage
 * copies into each new page. refreshPages then rebuilds the strip from the table, tagging every
 * thumbnail and delete button with its row index in pages. Adding counts and inserts rows on a
 * pool thread and refreshes back on the UI thread; deleting removes the row at once and the view
 * after a slide animation. The activity finishes after close-all, after the last view is deleted,
 * or after opening a page that has a url.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.entity.ThumbNailInfo;
import com.dormeria.kuyingbrowser.ui.BaseActivity;

import app.helper.BitmapUtil;
import app.storage.DbQueries;
import app.thread.ExecutorHolder;

import java.util.List;

public class MultiPageActivity extends BaseActivity {

    @BindView(R.id.scrollview_label)
    HorizontalScrollView mScrollView;
    /**
     * Rows as of the last refreshPages; view tags are indexes into this list, and deletePage
     * leaves it unchanged so those indexes stay valid.
     */
    private List<ThumbNailInfo> pages;
    /**
     * Views keyed by the same indexes; deletePage checks it to finish once it is empty.
     */
    private SparseArray<View> pageViews;
    private ViewGroup pageContainer;
    private Bitmap currentBitmap;
    /**
     * Only the most recently decoded preview is held here, and onDestroy recycles that one.
     */
    private Bitmap previewBitmap;

    @OnClick(R.id.tv_back)
    public void goBack() {
        finish();
    }

    // 添加新的标签页：
    @OnClick(R.id.iv_add)
    public void add() {
        // addPage runs on a pool thread and sends its view updates back through runOnUiThread.
        ExecutorHolder.createThreadPool().execute(this::addPage);
    }

    @OnClick(R.id.tv_close_all_label)
    public void closeAll() {
        // Views are cleared on the UI thread, the table is wiped on a pool thread, and finish does
        // not wait for the wipe.
        pageViews.clear();
        pageContainer.removeAllViews();
        ExecutorHolder.createThreadPool().execute(this::deleteAllPages);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_page;
    }

    @Override
    protected void initViews() {
        pageViews = new SparseArray<>();
        // Thumbnails are added to the scroll view's single child, not to the scroll view itself.
        pageContainer = (ViewGroup) mScrollView.getChildAt(0);
        mScrollView.setSmoothScrollingEnabled(true);
        // 读取数据库中已有的标签页：
        // HomeActivity writes its thumbnail row before starting this activity. A result page that
        // stored none can leave the table empty, and the strip then starts empty.
        List<ThumbNailInfo> list = thumbNailInfoDao.queryBuilder().list();
        if (list.size() > 0) {
            byte[] img = list.get(0).getImages();
            // The first row's image becomes the image copied into every page that addPage adds
            // later. It is null when the page was saved before its screenshot was taken.
            currentBitmap = BitmapUtil.decodeBytes(img);
        }
        // 刷新界面
        refreshPages();
    }

    // 清除多标签页面的数据:
    void deleteAllPages() {
        // Runs on a pool thread from closeAll.
        thumbNailInfoDao.deleteAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // currentBitmap stays null when the table was empty at initViews.
        if (currentBitmap != null)
            currentBitmap.recycle();
        if (previewBitmap != null)
            previewBitmap.recycle();
    }

    void onPagesChanged() {
        refreshPages();
    }

    // 添加新标签页，最多10个：
    void addPage() {
        int count = DbQueries.countThumbnails(thumbNailInfoDao);
        // Exactly 10 rows refuses the add; with 9 a row is inserted, making 10, and the next tap
        // shows the toast.
        if (count == 10) {
            runOnUiThread(this::showMaxPagesToast);
        }
        else {
            // Every new page carries the same image decoded in initViews, not a new screenshot.
            byte[] bitmapBytes = BitmapUtil.bitmapToBytes(currentBitmap);
            // The new id is the current time, so it cannot clash with a row left after a delete.
            thumbNailInfoDao.insert(new ThumbNailInfo(System.currentTimeMillis(), null, bitmapBytes));
            // refreshPages touches views, so it is sent to the UI thread.
            runOnUiThread(this::onPagesChanged);
        }
    }

    void showMaxPagesToast() {
        Toast.makeText(this, "标签页数目不能超过10个", Toast.LENGTH_SHORT).show();
    }

    /**
     * 刷新页面列表。
     */
    private void refreshPages() {
        // Both are cleared so indexes restart at 0 and line up with the freshly read pages.
        pageContainer.removeAllViews();
        pageViews.clear();
        pages = thumbNailInfoDao.queryBuilder().list();
        for (int i = 0; i < pages.size(); i++) {
            View page = LayoutInflater.from(this).inflate(R.layout.item_viewpager_multi, null);
            ImageView img = ((ImageView) page.findViewById(R.id.iv_label_preview));
            // Each pass overwrites previewBitmap; earlier bitmaps stay referenced by their
            // ImageViews.
            previewBitmap = BitmapUtil.decodeBytes(pages.get(i).getImages());
            img.setImageBitmap(previewBitmap);
            // onPageClick reads this index to choose the row in pages.
            img.setTag(i);

            ImageView delete = (ImageView) page.findViewById(R.id.iv_delete_label);
            delete.setTag(i);

            img.setOnClickListener(this::onPageClick);
            // The lambda captures this page so deletePage animates the right view.
            delete.setOnClickListener(v -> deletePage(page, v));
            pageContainer.addView(page);
            pageViews.put(i, page);
        }
        mScrollView.smoothScrollTo(mScrollView.getBottom(), 0);
    }

    // 从这里打开对应的页面：
    public void openPage(int pos) {
        Bundle data = new Bundle();
        // The keyword is always null. Without a url, backToHome runs instead of opening
        // ResultActivity.
        String url = pages.get(pos).getUrl();
        data.putString("keyword", null);
        if (url != null) {
            data.putString("url", url);
            openActivityWithBundle(ResultActivity.class, data);
            finish();
        } else {
            backToHome();
        }
    }

    void onPageClick(View v) {
        int pos = (int) v.getTag();
        openPage(pos);
    }

    /**
     * 删除指定索引的标签页。
     */
    void deletePage(View page, View btn) {
        // Tags were set by refreshPages, and no refresh happens between deletes, so the index
        // still points at the same row in pages.
        int index = (int) btn.getTag();
        final View removed = pageViews.get(index);
        pageViews.remove(index);
        // The row is deleted on the UI thread before the animation starts.
        thumbNailInfoDao.delete(pages.get(index));
        // Slides the view up by its parent's height, from a Y offset of 0 to -1 of the parent.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0,
                Animation.RELATIVE_TO_SELF,
                0,
                Animation.RELATIVE_TO_PARENT,
                0,
                Animation.RELATIVE_TO_PARENT,
                -1);
        animation.setDuration(200);
        animation.setRepeatCount(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is removed only when the 200 ms slide ends; finishing when pageViews is
                // empty closes the screen after the last delete.
                pageContainer.removeView(removed);
                if (pageViews.size() == 0) {
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        page.startAnimation(animation);
    }
}
