/*
 * Connects HomeActivity's bound view fields and click handlers to the inflated layout, and clears
 * them again in unbind. The constructor looks up each view by id, assigns the fields directly and
 * attaches debouncing click listeners that call onClickBottomNavigation or goSearch. The three
 * clickable views are kept so unbind can remove their listeners after nulling the fields.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.ui.customview.FlowLinearLayout;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  protected T target;

  /**
   * Held only so unbind can detach their click listeners.
   */
  private View bottomMultiView;
  private View bottomMenuView;
  private View searchView;

  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.mLlHomeContent = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'mLlHomeContent'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'mContainer'", FlowLinearLayout.class);
    target.mViewBottom = Utils.findRequiredView(source, R.id.home_bottom, "field 'mViewBottom'");
    target.mBottomBack = Utils.findRequiredViewAsType(source, R.id.btn_bottom_back, "field 'mBottomBack'", ImageButton.class);
    target.mBottomNext = Utils.findRequiredViewAsType(source, R.id.btn_bottom_next, "field 'mBottomNext'", ImageButton.class);
    target.mBottomHome = Utils.findRequiredViewAsType(source, R.id.btn_bottom_home, "field 'mBottomHome'", ImageButton.class);

    View view;
    // One lookup serves both the field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.btn_bottom_multi, "field 'mBottomMulti' and method 'onClickBottomNavigation'");
    target.mBottomMulti = Utils.castView(view, R.id.btn_bottom_multi, "field 'mBottomMulti'", ImageButton.class);
    bottomMultiView = view;
    // The debouncing listener drops rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBottomNavigation(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_bottom_menu, "field 'mBottomMenu' and method 'onClickBottomNavigation'");
    target.mBottomMenu = Utils.castView(view, R.id.btn_bottom_menu, "field 'mBottomMenu'", ImageButton.class);
    bottomMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBottomNavigation(v);
      }
    });

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recy_navigation_zone, "field 'mRecycleView'", RecyclerView.class);

    // tv_serach_go is bound for the click only; no field holds it.
    view = Utils.findRequiredView(source, R.id.tv_serach_go, "method 'goSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.goSearch();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlHomeContent = null;
    target.mContainer = null;
    target.mViewBottom = null;
    target.mBottomBack = null;
    target.mBottomNext = null;
    target.mBottomHome = null;
    target.mBottomMulti = null;
    target.mBottomMenu = null;
    target.mRecycleView = null;

    // Listeners are removed so the detached views no longer call back into the activity.
    bottomMultiView.setOnClickListener(null);
    bottomMultiView = null;
    bottomMenuView.setOnClickListener(null);
    bottomMenuView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
