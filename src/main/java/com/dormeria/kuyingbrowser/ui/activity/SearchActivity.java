/*
 * Search screen: the user types a query, taps a row or picks a search-type button, and each of
 * these paths ends in startSearch. startSearch opens ResultActivity with the keyword and then
 * records the query as type 1 history on a worker thread. The list under the field shows generated
 * suggestions while the field has text and the stored history while it is empty, and the history
 * is reloaded on every resume. currentList and the adapter are always set together, because row
 * positions from the adapter index currentList.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.adapter.SearchHistoryAdapter;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.ui.BaseActivity;
import com.dormeria.kuyingbrowser.ui.customview.ClearEditText;
import com.dormeria.kuyingbrowser.ui.customview.ConfirmDialog;

import app.storage.DbQueries;
import android.support.v7.widget.DividerItemDecoration;
import app.thread.ExecutorHolder;
import app.thread.KeyboardVisibilityDetector;
import app.helper.FaviconFinder;

import java.util.LinkedList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.recy_search_history)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_search_operate)
    TextView mTvSearchOperate;
    @BindView(R.id.ll_clear_search_history)
    LinearLayout llClearSearchHistory;
    @BindView(R.id.ll_searchSelector)
    LinearLayout mLlSearchSelector;
    @BindView(R.id.tv_video)
    TextView mTvVideo;
    @BindView(R.id.tv_online)
    TextView mTvOnLine;
    @BindView(R.id.tv_baidu)
    TextView mTvBaidu;
    /**
     * Created once in initSearchViews; onResume and updateSuggestions replace its items, and
     * onClearConfirm clears them.
     */
    private SearchHistoryAdapter historyAdapter;

    /**
     * Mirrors the adapter's items, so a position from onSuggestionClick points at the row that was
     * tapped.
     */
    private List<WebSiteInfo> currentList;

    /**
     * Replaced by a new detector on each resume. onPause removes it from the decor view's global
     * layout listeners, which compiles only because the detector is itself an
     * OnGlobalLayoutListener.
     */
    private KeyboardVisibilityDetector keyboardListener;


    /**
     * The row's name is searched as-is: typing "abc" and tapping the first suggestion searches
     * "abc 手机在线观看", while a history row repeats its stored query.
     */
    void onSuggestionClick(int position) {
        startSearch(currentList.get(position).getName());
    }

    /**
     * Button 0 only dismisses the dialog. Any other value also deletes the stored history (type 1)
     * through webSiteInfoDao.deleteInTx, empties the adapter and hides the clear-history row. The
     * history is read again because currentList may hold the generated suggestions, which have no
     * key to delete by.
     */
    void onClearConfirm(ConfirmDialog dialog, int button) {
        switch (button) {
            case 0:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                webSiteInfoDao.deleteInTx(loadHistory());
                historyAdapter.clear();
                llClearSearchHistory.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs on the worker thread started by startSearch and touches only the database, not views.
     * The favicon is looked up for a fixed site rather than the query, so every entry inserted
     * through here carries the same icon URL.
     */
    void saveSearchHistory(final String keyword) {
        String url = "http://www.baidu.com";
        String favicon = FaviconFinder.getFaviconUrl(url);
        Log.e("SearchActivity", "searchDone: " + favicon);
        Log.e("SearchActivity", "searchDone: " + keyword);
        insertToHistory(keyword, favicon);
    }

    /**
     * Both arguments are ignored; any change in keyboard visibility hides the search-type
     * selector.
     */
    void onKeyboardVisibilityChanged(boolean keyboardVisible, int keyboardHeight) {
        mLlSearchSelector.setVisibility(View.GONE);
    }

    /**
     * Text in the focused field decides both the list and the button label. With text: five
     * suggestions built from it, and the search label. Without: the stored history, and the
     * cancel label. onClick finishes only when the label reads exactly "取消".
     */
    void updateSuggestions(boolean hasText) {
        Log.e("SearchActivity", "initView: " + hasText);
        if (hasText) {
            currentList = buildSuggestions(etSearch.getText().toString());
            historyAdapter.setItems(currentList);
            mTvSearchOperate.setText(getResources().getString(R.string.search));
            mLlSearchSelector.setVisibility(View.GONE);
        } else {
            currentList = loadHistory();
            historyAdapter.setItems(currentList);
            mLlSearchSelector.setVisibility(View.GONE);
            mTvSearchOperate.setText(getResources().getString(R.string.cancel));
        }
    }

    /**
     * A name that already exists as a typed website is not stored again, so repeated queries add
     * no duplicates. New entries get type 1, which is the type loadHistory reads back, and the
     * current time, so they sort first.
     */
    private void insertToHistory(String name, String favicon) {
        if (!DbQueries.hasHistoryNamed(webSiteInfoDao, name)) {
            // The stored url is a search URL with the name percent-encoded by Uri.encode, so
            // spaces and other characters survive; for example, "a b" is stored as "a%20b".
            WebSiteInfo info = new WebSiteInfo(name, "https://www.baidu.com/s?wd=" + Uri.encode(name), favicon, System.currentTimeMillis(), 1);
            Log.e("SearchActivity", "insertToHistory: " + info.toString());
            webSiteInfoDao.insertOrReplace(info);
        }
    }

    /**
     * The result screen is opened before the history is saved, and the save runs on the
     * ExecutorHolder pool, so navigation does not wait for the database write. The url key is sent
     * as null, so only the keyword carries the query.
     */
    private void startSearch(String queryStr) {
        mLlSearchSelector.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putString("keyword", queryStr);
        bundle.putString("url", null);
        openActivityWithBundle(ResultActivity.class, bundle);
        ExecutorHolder.createThreadPool().execute(
                () -> saveSearchHistory(queryStr));
    }

    /**
     * Returns five rows with only a name set (no url, favicon, date or type), each made of the
     * content, a space and a fixed suffix. They are display rows only and are never inserted into
     * the database.
     */
    private List<WebSiteInfo> buildSuggestions(String content) {
        WebSiteInfo info = new WebSiteInfo();
        info.setName(content + " 手机在线观看");
        WebSiteInfo info1 = new WebSiteInfo();
        info1.setName(content + " 手机在线播放");
        WebSiteInfo info2 = new WebSiteInfo();
        info2.setName(content + " 西瓜影音");
        WebSiteInfo info3 = new WebSiteInfo();
        info3.setName(content + " 影音先锋");
        WebSiteInfo info4 = new WebSiteInfo();
        info4.setName(content + " 迅雷下载");
        List<WebSiteInfo> list = new LinkedList<>();
        list.add(info);
        list.add(info1);
        list.add(info2);
        list.add(info3);
        list.add(info4);
        return list;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        initSearchViews();
    }

    private void initSearchViews() {
        // A caller may pass a bundle under "bundle" whose url prefills the field; selectAll lets
        // the first keystroke replace that text.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            String url = bundle.getString("url");
            etSearch.setText(url);
            etSearch.selectAll();
        }

        // Every text change calls updateSuggestions, which swaps the list between suggestions and
        // history.
        etSearch.setOnTextChangeListener(this::updateSuggestions);
        // With a single column, the grid lays the rows out as a vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mRecycleView.setLayoutManager(manager);
        historyAdapter = new SearchHistoryAdapter(this);
        historyAdapter.setOnItemClickListener(this::onSuggestionClick);
        mRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(historyAdapter);

    }

    @OnClick(R.id.tv_search_operate)
    public void onClick() {
        // The label doubles as the mode: when it matches the literal, the screen closes instead of
        // searching.
        if (mTvSearchOperate.getText().toString().equals("取消")) {
            finish();
        } else if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            Toast.makeText(SearchActivity.this, R.string.search_content_null, Toast.LENGTH_SHORT).show();
        } else {
            startSearch(etSearch.getText().toString().trim());
        }
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(int actionId) {
        // Only the search action is handled. Returning false in every case leaves the event
        // unconsumed, so the framework's default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String queryStr = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(queryStr)) {
                Toast.makeText(SearchActivity.this, R.string.search_content_null, Toast.LENGTH_SHORT).show();
            } else {
                startSearch(queryStr);
            }
        }
        return false;
    }

    /**
     * History is reloaded on every resume, and the clear row is hidden while the list is empty. A
     * new keyboard detector is created and started each time, and onPause stops it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Focus is requested on each resume, so the field is ready for typing when the user
        // returns.
        etSearch.requestFocus();
        currentList = loadHistory();
        historyAdapter.setItems(currentList);
        llClearSearchHistory.setVisibility(currentList.size() == 0 ? View.GONE : View.VISIBLE);

        View rootView = getWindow().getDecorView();
        keyboardListener = new KeyboardVisibilityDetector(rootView, this::onKeyboardVisibilityChanged);
        keyboardListener.startListening();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }

    // Search history entries (type 1), newest first.
    private List<WebSiteInfo> loadHistory() {
        String sql = "where T.TYPE = ? order by date desc";
        return webSiteInfoDao.queryRaw(sql, new String[]{"1"});
    }

    @OnClick({R.id.tv_video, R.id.tv_online, R.id.tv_baidu})
    public void searchType(View view) {
        String queryStr = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(queryStr)) {
            Toast.makeText(SearchActivity.this, R.string.search_content_null, Toast.LENGTH_SHORT).show();
        } else {
            // The prefix goes in front of the query: tv_video uses a string resource plus a space,
            // tv_baidu none, and tv_online a literal ending in a space. For example, tv_online
            // with "abc" searches "在线播放 abc".
            String type = null;
            switch (view.getId()) {
                case R.id.tv_video:
                    type = getResources().getString(R.string.video_search) + " ";
                    break;
                case R.id.tv_baidu:
                    type = "";
                    break;
                case R.id.tv_online:
                    type = "在线播放 ";
                    break;
            }
            startSearch(type + queryStr);
        }
    }

    @OnClick(R.id.tv_clear_history)
    public void clearHistory() {
        // Nothing is deleted here; the dialog reports the pressed button to onClearConfirm, which
        // decides.
        new ConfirmDialog(this)
                .setOnButtonClickListener(this::onClearConfirm)
                .show();
    }
}
