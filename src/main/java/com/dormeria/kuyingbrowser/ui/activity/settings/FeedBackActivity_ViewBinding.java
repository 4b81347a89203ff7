/*
 * Butter Knife binding for FeedBackActivity. It finds the required title TextView and back arrow,
 * routes back-arrow clicks through a debouncing listener to onClick, and keeps the arrow so unbind
 * can detach it. A missing or mistyped view throws during construction; unbind may run once and
 * throws IllegalStateException on a second call.
 */
package com.dormeria.kuyingbrowser.ui.activity.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View titleBackView;

  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeat unbind fails at the check above.
    this.target = null;

    target.mTvTitle = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
