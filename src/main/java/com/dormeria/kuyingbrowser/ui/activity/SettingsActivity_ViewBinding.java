/*
 * Butter Knife binding for the settings screen. The constructor looks up the title text and seven
 * clickable views in the given root. It wires each click through a debouncing listener, which
 * drops rapid repeat clicks, to the activity's onClick or itemClick, and it keeps the views so
 * unbind can detach them. unbind clears the title field, removes every click listener, and drops
 * the view references and the target. A second unbind call throws.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * Set to null by unbind. unbind treats null as its already-cleared check.
   */
  protected T target;

  private View viewUpgrade;

  private View viewTitleBack;

  private View viewCheckUpdates;

  private View viewSetDownload;

  private View viewClearRecord;

  private View viewFeedBack;

  private View viewAboutUs;


  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView. The quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'mTvTitle'", TextView.class);
    View view;
    // The back arrow is the only view bound to the no-argument onClick. The other six share
    // itemClick and pass the tapped view, so itemClick has to tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "method 'itemClick'");
    viewUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearRecord, "method 'itemClick'");
    viewClearRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setDownload, "method 'itemClick'");
    viewSetDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedBack, "method 'itemClick'");
    viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutUs, "method 'itemClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkUpdates, "method 'itemClick'");
    viewCheckUpdates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before it reaches the view references already nulled below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mTvTitle = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity once unbind returns.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewUpgrade.setOnClickListener(null);
    viewUpgrade = null;
    viewClearRecord.setOnClickListener(null);
    viewClearRecord = null;
    viewSetDownload.setOnClickListener(null);
    viewSetDownload = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewCheckUpdates.setOnClickListener(null);
    viewCheckUpdates = null;

    // Cleared last, so any later unbind call hits the check above.
    this.target = null;
  }
}
