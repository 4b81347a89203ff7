/*
 * Binds HistoryFragment's list and empty-text fields to their views in the given root by id,
 * failing through findRequiredViewAsType if a view is absent or of the wrong type. unbind clears
 * both fields again.
 */
package com.dormeria.kuyingbrowser.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.ui.customview.IRecycleView;

public class HistoryFragment_ViewBinding<T extends HistoryFragment> implements Unbinder {
  protected T target;

  public HistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_history, "field 'mRecycleView'", IRecycleView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_history_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mTvEmpty = null;

    this.target = null;
  }
}
