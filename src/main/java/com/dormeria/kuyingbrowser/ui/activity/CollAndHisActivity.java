/*
 * Shows the collect and history lists as two pager pages, with a custom tab header and a manager
 * row whose buttons act on the visible list. currentTab tracks the header. managerState is 1 while
 * the collect list is in edit mode and 0 otherwise. setListEmpty records each list's emptiness and
 * marks the collect list for reloading on resume. The manager button's text is the mode marker:
 * manager reads it to choose between entering edit mode, selecting all and clearing history, and
 * onPageSelected rewrites it.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.adapter.TitledFragmentPagerAdapter;
import com.dormeria.kuyingbrowser.ui.BaseActivity;
import com.dormeria.kuyingbrowser.ui.fragment.CollectFragment;
import com.dormeria.kuyingbrowser.ui.fragment.HistoryFragment;

import java.util.LinkedList;

public class CollAndHisActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.tv_title_main)
    TextView mTvTitle;
    @BindView(R.id.rl_manager)
    RelativeLayout mRlManager;
    @BindView(R.id.tv_title_right)
    TextView mTvAdd;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.view_collect_indicator)
    View mViewCollect;
    @BindView(R.id.view_history_indicator)
    View mViewHistory;
    @BindView(R.id.tv_manager)
    TextView mTvManager;
    @BindView(R.id.tv_collect)
    TextView mTvTabCollect;
    @BindView(R.id.tv_history)
    TextView mTvTabHistory;

    private CollectFragment collectFragment;
    private HistoryFragment historyFragment;

    /**
     * 0 for normal mode, 1 while the collect list is in edit mode; page changes do not reset it.
     */
    private int managerState;
    private boolean collectEmpty;
    private boolean historyEmpty;
    /**
     * Index of the highlighted tab: 0 for collect, 1 for history.
     */
    private int currentTab;

    private boolean needRefresh;
    private TitledFragmentPagerAdapter pagerAdapter;
    private String[] tabTitles = new String[]{"收藏", "历史"};
    private LinkedList<Fragment> fragments = new LinkedList<>();

    /**
     * Updates only the header and currentTab; moving the pager is left to the caller, and
     * onPageSelected calls this again with the same position.
     */
    private void switchTab(int position) {
        currentTab = position;
        if (position == 0) {
            mTvTabHistory.setTextColor(getResources().getColor(R.color.color_tab_normal));
            mTvTabCollect.setTextColor(getResources().getColor(R.color.color_tab_selected));
            mViewHistory.setVisibility(View.INVISIBLE);
            mViewCollect.setVisibility(View.VISIBLE);
        } else {
            mTvTabCollect.setTextColor(getResources().getColor(R.color.color_tab_normal));
            mTvTabHistory.setTextColor(getResources().getColor(R.color.color_tab_selected));
            mViewCollect.setVisibility(View.INVISIBLE);
            mViewHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Close and delete always share one visibility; btnTxtLeft becomes the text that manager later
     * compares.
     */
    private void updateManagerButtons(int visibility, String btnTxtLeft) {
        mTvClose.setVisibility(visibility);
        mTvDelete.setVisibility(visibility);
        mTvManager.setText(btnTxtLeft);
    }

    private void initViewPager() {
        mTvAdd.setText("添加");
        mTvAdd.setVisibility(View.VISIBLE);
        // The header starts on the collect tab to match the pager's first page.
        switchTab(0);
        // fragments must already hold both pages, which is why initViews runs initFragments first.
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float percent, int offset) {
            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
                if (position == 0) {
                    // The manager row is hidden while the collect list is empty.
                    mRlManager.setVisibility(collectEmpty ? View.GONE : View.VISIBLE);
                    mTvAdd.setVisibility(View.VISIBLE);
                    // Returning to the collect page restores the edit-mode buttons if edit mode
                    // was left on, since paging does not reset managerState.
                    if (managerState == 0) {
                        updateManagerButtons(View.GONE, getResources().getString(R.string.manager));
                    } else {
                        updateManagerButtons(View.VISIBLE, getResources().getString(R.string.select_all));
                    }
                } else {
                    mRlManager.setVisibility(historyEmpty ? View.GONE : View.VISIBLE);
                    mTvAdd.setVisibility(View.GONE);
                    // History has no edit mode: the add button hides and the left button becomes
                    // clear-all.
                    updateManagerButtons(View.GONE, getResources().getString(R.string.clear_all));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initFragments() {
        collectFragment = new CollectFragment();
        historyFragment = new HistoryFragment();
        fragments.add(collectFragment);
        fragments.add(historyFragment);
    }

    @OnClick(R.id.tv_title_right) //添加按钮
    public void add() {
        if (managerState == 1) {
            // Leaves edit mode first, so the collect list is back in normal mode when this screen
            // resumes.
            exitManagerMode();
        }
        openActivity(AddLabelActivity.class);
    }

    private void exitManagerMode() {
        managerState = 0;
        updateManagerButtons(View.GONE, getResources().getString(R.string.manager));
        collectFragment.setNormalMode();
    }

    /**
     * tab 1 sets collectEmpty, and any other value sets historyEmpty. needRefresh is never reset,
     * so every later resume reloads the collect list. The manager row is set only while that tab's
     * page is shown; onPageSelected sets it from the flags when the page changes.
     */
    public void setListEmpty(int tab, boolean empty) {
        needRefresh = true;
        if (tab == 1) {
            collectEmpty = empty;
            if (currentTab != 0) {
                return;
            }
            // Both branches put the buttons back to the plain manager label; only the row
            // visibility follows the flag.
            if (collectEmpty) {
                updateManagerButtons(View.GONE, getResources().getString(R.string.manager));
                mRlManager.setVisibility(View.GONE);
            } else {
                updateManagerButtons(View.GONE, getResources().getString(R.string.manager));
                mRlManager.setVisibility(View.VISIBLE);
            }
        } else {
            historyEmpty = empty;
            if (currentTab == 1) {
                mRlManager.setVisibility(historyEmpty ? View.GONE : View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.tv_close)
    public void close(View v) {
        exitManagerMode();
    }

    @OnClick(R.id.tv_delete)
    public void delete(View v) {
        collectFragment.deleteSelected();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collandhis;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("收藏/历史");
        initFragments();
        initViewPager();
    }

    @OnClick(R.id.iv_title_back) // 点击返回键
    public void onClick() {
        finish();
    }

    @OnClick(R.id.tv_manager)
    public void manager(View v) {
        // Branches on the button's current text. For example, after entering edit mode it reads
        // select_all, so the next tap selects every item instead of entering edit mode again.
        String txt = ((TextView) v).getText().toString();
        if (getResources().getString(R.string.manager).equals(txt)) {
            // Edit mode is not entered while the collect list is empty.
            if (!collectEmpty) {
                managerState = 1;
                updateManagerButtons(View.VISIBLE, getResources().getString(R.string.select_all));
                collectFragment.setEditMode();
            }
        } else if (getResources().getString(R.string.clear_all).equals(txt)) {
            // Clearing is skipped while the history list is empty, and the list is reloaded right
            // after.
            if (!historyEmpty) {
                historyFragment.clearHistory();
                historyFragment.loadData();
            }
        } else if (getResources().getString(R.string.select_all).equals(txt)) {
            collectFragment.selectAll();
        }
    }

    @OnClick({R.id.tv_collect,R.id.tv_history})
    public void selectTab(View v) {
        switch (v.getId()) {
            case R.id.tv_collect:
                // A tap on the already highlighted tab does nothing; otherwise the header switches
                // first and the pager follows to currentTab.
                if (currentTab != 0) {
                    switchTab(0);
                    mPager.setCurrentItem(currentTab);
                }
                break;
            // default handles tv_history, the only other id bound to this method.
            default:
                if (currentTab == 0) {
                    switchTab(1);
                    mPager.setCurrentItem(currentTab);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needRefresh stays false until setListEmpty has run, so an earlier resume skips
        // reloadData.
        if (needRefresh) {
            collectFragment.reloadData();

        }

    }
}
