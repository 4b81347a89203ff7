package com.dormeria.kuyingbrowser.ui.activity.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormeria.kuyingbrowser.R;

/**
 * Binds the title text and the back arrow click for FeedBackActivity. unbind() may run at most
 * once.
 */
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View titleBackView;

  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = s.b_2.a(source, R.id.tv_title_main, "field 'mTvTitle'", TextView.class);
    view = s.b_2.a(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new s.a_2() {
      @Override
      public void a(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Drop the listener so the view no longer references the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
