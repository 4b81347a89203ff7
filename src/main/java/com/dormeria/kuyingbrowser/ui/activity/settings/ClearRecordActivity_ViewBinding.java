/*
 * Butter Knife binding for ClearRecordActivity. The constructor finds the title, the five option
 * checkboxes, the back arrow and the clear button. Every checkbox forwards its changes to check,
 * the back arrow goes to onClick and the clear button to clear. Only the browse-history box is
 * also stored in the activity's checkBox field. Each view is kept in a field here so unbind can
 * remove its listener; unbind works once and throws IllegalStateException if called again.
 */
package com.dormeria.kuyingbrowser.ui.activity.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;

public class ClearRecordActivity_ViewBinding<T extends ClearRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Same view as target.checkBox. It is kept here so unbind can still clear its change listener
   * after the activity field has been nulled.
   */
  private View browseHistoryCheckBox;

  private View searchHistoryCheckBox;

  private View titleBackView;

  private View accountCheckBox;

  private View cacheCheckBox;

  private View cookiesCheckBox;

  private View clearButtonView;

  public ClearRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the checkBox field and the check callback. castView throws if the
    // view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_clearBrowseHistory, "field 'checkBox' and method 'check'");
    target.checkBox = Utils.castView(view, R.id.cb_clearBrowseHistory, "field 'checkBox'", CheckBox.class);
    browseHistoryCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.check(button, isChecked);
      }
    });
    // The remaining boxes have no field in the activity; check identifies them by id alone.
    view = Utils.findRequiredView(source, R.id.cb_clearSearchHistory, "method 'check'");
    searchHistoryCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.check(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_clearAccount, "method 'check'");
    accountCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.check(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_clearCache, "method 'check'");
    cacheCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.check(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_clearCookies, "method 'check'");
    cookiesCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.check(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    // The back arrow and the clear button use DebouncingOnClickListener, which ignores rapid
    // repeat clicks. The checkboxes use plain change listeners, so every toggle reaches check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'clear'");
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeat call fails at the check above.
    this.target = null;

    // Fields are nulled and listeners removed so the activity no longer points at these views.
    // After this, no late toggle or click can reach check, onClick or clear.
    target.mTvTitle = null;
    target.checkBox = null;

    ((CompoundButton) browseHistoryCheckBox).setOnCheckedChangeListener(null);
    browseHistoryCheckBox = null;
    ((CompoundButton) searchHistoryCheckBox).setOnCheckedChangeListener(null);
    searchHistoryCheckBox = null;
    ((CompoundButton) accountCheckBox).setOnCheckedChangeListener(null);
    accountCheckBox = null;
    ((CompoundButton) cacheCheckBox).setOnCheckedChangeListener(null);
    cacheCheckBox = null;
    ((CompoundButton) cookiesCheckBox).setOnCheckedChangeListener(null);
    cookiesCheckBox = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
