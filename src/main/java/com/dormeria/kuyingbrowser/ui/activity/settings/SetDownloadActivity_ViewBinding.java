/*
 * Connects SetDownloadActivity's view fields to the inflated layout and routes the back arrow's
 * click to the activity's onClick(). The constructor fills the fields and installs the listener,
 * and unbind() reverses both, so the view references are held only between the two calls.
 */
package com.dormeria.kuyingbrowser.ui.activity.settings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;

/**
 * Binds the title, the two switches and the back arrow click for SetDownloadActivity. The switch
 * listeners are set by the activity itself. unbind() may run at most once.
 */
public class SetDownloadActivity_ViewBinding<T extends SetDownloadActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener it installed.
   */
  private View titleBackView;

  public SetDownloadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view is not of the given class, so a
    // mismatched layout shows up as soon as the activity binds.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'mTvTitle'", TextView.class);
    target.mTbDownload = Utils.findRequiredViewAsType(source, R.id.tb_download, "field 'mTbDownload'", SwitchCompat.class);
    target.mTbUpdate = Utils.findRequiredViewAsType(source, R.id.tb_update, "field 'mTbUpdate'", SwitchCompat.class);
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
    // Reading target into a local first lets a second call be detected, because the field is null
    // after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTbDownload = null;
    target.mTbUpdate = null;

    // Drop the listener so the view no longer references the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
