/*
 * Connects the collection/history screen's views to its activity. The constructor looks up each
 * view by id in source and stores it in an activity field. Clickable views also get a debouncing
 * listener that forwards the click to an activity method, and those views are kept in private
 * fields here. unbind reverses all of this: it nulls the activity's view fields, removes every
 * listener and drops the target. It may run only once, and a second call throws.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;

public class CollAndHisActivity_ViewBinding<T extends CollAndHisActivity> implements Unbinder {
  protected T target;

  /**
   * These private fields hold only the views that carry a click listener, so unbind can clear them
   * later; the pager, layout, indicators and title have no listener and need no such field.
   */
  private View viewTvManager;

  private View viewTvClose;

  private View viewTvDelete;

  private View viewTvCollect;

  private View viewTvHistory;

  private View viewTvTitleRight;

  private View viewIvTitleBack;

  public CollAndHisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error if the id is missing from the layout or the view
    // is not of the given class; the quoted string describes the field in that error.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'mTvManager' and method 'manager'");
    target.mTvManager = Utils.castView(view, R.id.tv_manager, "field 'mTvManager'", TextView.class);
    viewTvManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.manager(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'close'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'delete'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete(v);
      }
    });
    target.mRlManager = Utils.findRequiredViewAsType(source, R.id.rl_manager, "field 'mRlManager'", RelativeLayout.class);
    // The collect and history tabs both call the same selectTab method, so the activity can only
    // tell them apart by the view v it receives.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvTabCollect' and method 'selectTab'");
    target.mTvTabCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvTabCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'mTvTabHistory' and method 'selectTab'");
    target.mTvTabHistory = Utils.castView(view, R.id.tv_history, "field 'mTvTabHistory'", TextView.class);
    viewTvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTab(v);
      }
    });
    target.mViewCollect = Utils.findRequiredView(source, R.id.view_collect_indicator, "field 'mViewCollect'");
    target.mViewHistory = Utils.findRequiredView(source, R.id.view_history_indicator, "field 'mViewHistory'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'mTvTitle'", TextView.class);
    // The right-hand title view is stored as mTvAdd, and its click calls add() without passing the
    // view.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvAdd' and method 'add'");
    target.mTvAdd = Utils.castView(view, R.id.tv_title_right, "field 'mTvAdd'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    // The back button has no activity field; only its click is bound, and viewIvTitleBack keeps it
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and checking it for null first makes a repeated unbind throw a
    // clear error instead of failing on the already-nulled listener fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPager = null;
    target.mTvManager = null;
    target.mTvClose = null;
    target.mTvDelete = null;
    target.mRlManager = null;
    target.mTvTabCollect = null;
    target.mTvTabHistory = null;
    target.mViewCollect = null;
    target.mViewHistory = null;
    target.mTvTitle = null;
    target.mTvAdd = null;

    // Listeners are removed only after the activity's fields are nulled; each view is reached
    // through its private field, not through the activity.
    viewTvManager.setOnClickListener(null);
    viewTvManager = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvHistory.setOnClickListener(null);
    viewTvHistory = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    // Nulling target last is what marks this binding as spent for the check above.
    this.target = null;
  }
}
