/*
 * Binds MultiPageActivity's scroll view field and wires the back, add and close-all views to
 * goBack, add and closeAll through debouncing click listeners. unbind nulls the field, detaches
 * the three listeners and clears target, and it throws if called a second time.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;

public class MultiPageActivity_ViewBinding<T extends MultiPageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View backView;
  private View addView;
  private View closeAllView;

  public MultiPageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if scrollview_label is missing or is not a HorizontalScrollView; the string names the
    // field in that error.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_label, "field 'mScrollView'", HorizontalScrollView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.goBack();
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_add, "method 'add'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.add();
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_close_all_label, "method 'closeAll'");
    closeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.closeAll();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScrollView = null;

    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
    closeAllView.setOnClickListener(null);
    closeAllView = null;

    this.target = null;
  }
}
