/*
 * Binds SearchActivity's views. The constructor finds each required view by id, stores the typed
 * ones in the activity's fields, and forwards editor actions to onEditorAction and clicks to
 * onClick, searchType and clearHistory. Every view that carries a listener is also kept in a
 * private field here, so unbind can detach it. unbind nulls the activity's fields and listeners,
 * and a second call throws.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.ui.customview.ClearEditText;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds a view that got a listener, kept only so unbind can remove that
   * listener.
   */
  private View etSearchView;

  private View operateView;

  private View videoView;

  private View onlineView;

  private View baiduView;

  private View clearHistoryView;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The editor listener passes on only the action id and drops the TextView and KeyEvent. It
    // returns onEditorAction's boolean unchanged, so that method decides whether the action is
    // consumed. The view is cast to TextView because the editor-action listener is a TextView
    // method.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onEditorAction'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p1);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recy_search_history, "field 'mRecycleView'", RecyclerView.class);
    // The untyped view is kept as well as the typed field, because unbind needs it to remove the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_search_operate, "field 'mTvSearchOperate' and method 'onClick'");
    target.mTvSearchOperate = Utils.castView(view, R.id.tv_search_operate, "field 'mTvSearchOperate'", TextView.class);
    operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llClearSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_clear_search_history, "field 'llClearSearchHistory'", LinearLayout.class);
    target.mLlSearchSelector = Utils.findRequiredViewAsType(source, R.id.ll_searchSelector, "field 'mLlSearchSelector'", LinearLayout.class);
    // The three type buttons share searchType and pass the clicked view, whose id picks the query
    // prefix.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'mTvVideo' and method 'searchType'");
    target.mTvVideo = Utils.castView(view, R.id.tv_video, "field 'mTvVideo'", TextView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'mTvOnLine' and method 'searchType'");
    target.mTvOnLine = Utils.castView(view, R.id.tv_online, "field 'mTvOnLine'", TextView.class);
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baidu, "field 'mTvBaidu' and method 'searchType'");
    target.mTvBaidu = Utils.castView(view, R.id.tv_baidu, "field 'mTvBaidu'", TextView.class);
    baiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchType(p0);
      }
    });
    // Bound for its click only; the activity has no field for tv_clear_history.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'clearHistory'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of touching the
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.mRecycleView = null;
    target.mTvSearchOperate = null;
    target.llClearSearchHistory = null;
    target.mLlSearchSelector = null;
    target.mTvVideo = null;
    target.mTvOnLine = null;
    target.mTvBaidu = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    etSearchView = null;
    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the activity.
    operateView.setOnClickListener(null);
    operateView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
    baiduView.setOnClickListener(null);
    baiduView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;

    // Cleared last, which arms the guard at the top of unbind.
    this.target = null;
  }
}
