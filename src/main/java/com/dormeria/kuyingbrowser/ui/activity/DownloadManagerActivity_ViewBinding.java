/*
 * Connects the download manager's views to its activity. The constructor looks up nine fields,
 * with the list as an IRecycleView. It also attaches debouncing click listeners to the complete,
 * delete, manager and back views, which call complete(v), delete(v), manager(v) and onClick() on
 * the activity. Those four clickable views are kept in private fields so unbind can take their
 * listeners off. unbind clears the fields, the listeners and the target, and throws if called a
 * second time.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.ui.customview.IRecycleView;

public class DownloadManagerActivity_ViewBinding<T extends DownloadManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these private fields is held only so unbind can clear that view's listener.
   */
  private View viewTvComplete;

  private View viewTvDelete;

  private View viewTvManager;

  private View viewIvTitleBack;

  public DownloadManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error if the id is absent or the view is not of the given class;
    // the quoted string names the field in that error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_download, "field 'mRecycleView'", IRecycleView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_download_empty, "field 'mEmptyView'", TextView.class);
    target.mRlManager = Utils.findRequiredViewAsType(source, R.id.rl_manager, "field 'mRlManager'", RelativeLayout.class);
    target.mTvAvailableSize = Utils.findRequiredViewAsType(source, R.id.tv_sd_available, "field 'mTvAvailableSize'", TextView.class);
    target.mTvDownloadSize = Utils.findRequiredViewAsType(source, R.id.tv_download_total_size, "field 'mTvDownloadSize'", TextView.class);
    // One lookup serves both mTvComplete and the click binding, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'complete'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'delete'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete(v);
      }
    });
    // The clicked view is passed through, because manager() casts it to a TextView and reads its
    // label.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'mTvManager' and method 'manager'");
    target.mTvManager = Utils.castView(view, R.id.tv_manager, "field 'mTvManager'", TextView.class);
    viewTvManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.manager(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'mTvTitle'", TextView.class);
    // The back view gets no activity field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Checking the stored target first makes a repeated unbind throw rather than reach the nulled
    // listener fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mEmptyView = null;
    target.mRlManager = null;
    target.mTvAvailableSize = null;
    target.mTvDownloadSize = null;
    target.mTvComplete = null;
    target.mTvDelete = null;
    target.mTvManager = null;
    target.mTvTitle = null;

    // Listeners are detached through the private fields, since the activity's own fields have just
    // been nulled.
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvManager.setOnClickListener(null);
    viewTvManager = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    this.target = null;
  }
}
