/*
 * Binds AddLabelActivity's two input fields and title view by id. It routes the back and add
 * buttons to its onClick and add through DebouncingOnClickListener, which suppresses rapid repeat
 * clicks. unbind nulls those fields, detaches both listeners and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.ui.customview.ClearEditText;

public class AddLabelActivity_ViewBinding<T extends AddLabelActivity> implements Unbinder {
  protected T target;

  private View viewTitleBack;

  private View viewAddNav;

  public AddLabelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.etNavName = Utils.findRequiredViewAsType(source, R.id.et_nav_name, "field 'etNavName'", ClearEditText.class);
    target.etNavUrl = Utils.findRequiredViewAsType(source, R.id.et_nav_url, "field 'etNavUrl'", ClearEditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    // The clickable views are kept so that unbind can remove their listeners.
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_nav, "method 'add'");
    viewAddNav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNavName = null;
    target.etNavUrl = null;
    target.mTvTitle = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewAddNav.setOnClickListener(null);
    viewAddNav = null;

    this.target = null;
  }
}
