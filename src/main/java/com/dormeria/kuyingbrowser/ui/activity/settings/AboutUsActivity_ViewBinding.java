/*
 * Butter Knife binding for AboutUsActivity. The constructor looks up the title and version
 * TextViews and hooks the back arrow to onClick, and unbind undoes all of it. Each lookup is
 * required, so a missing id or wrong view type throws while binding. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.dormeria.kuyingbrowser.ui.activity.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the back arrow.
   */
  private View titleBackView;

  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'mTvTitle'", TextView.class);
    target.versionNo = Utils.findRequiredViewAsType(source, R.id.versionNo, "field 'versionNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on the back arrow
    // reaches onClick only once.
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
    // target is cleared before the fields so the null check above catches any repeat call.
    this.target = null;

    target.mTvTitle = null;
    target.versionNo = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
