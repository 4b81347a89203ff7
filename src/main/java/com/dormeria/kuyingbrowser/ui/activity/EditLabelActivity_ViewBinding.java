/*
 * Connects the edit-label screen: it looks up the recycler into mRecycleView and sends debounced
 * clicks on the complete button to completeButtonClick. unbind clears the field, the listener and
 * the target, and throws if called again.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;

public class EditLabelActivity_ViewBinding<T extends EditLabelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View viewBtnEditTagCompleted;

  public EditLabelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recy_navigation_edit, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_tag_completed, "method 'completeButtonClick'");
    viewBtnEditTagCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.completeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target here means unbind already ran, so the second call throws instead of
    // proceeding.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;

    viewBtnEditTagCompleted.setOnClickListener(null);
    viewBtnEditTagCompleted = null;
    this.target = null;
  }
}
