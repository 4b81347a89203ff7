/*
 * Connects a ResultActivity to its inflated layout. The constructor looks up each required view by
 * id in source, casts it to the declared type and stores it in the activity's fields. It also
 * attaches debouncing click listeners that forward to sniffSource, onClickBottomNavigation or
 * operateAboutSniffResultTip. Every view that gets a listener is also kept in a private field
 * here, so unbind can later detach it. unbind undoes the binding: it nulls the activity's view
 * fields, removes those listeners and drops the target, and a second call throws.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.kuyingbrowser.R;

/**
 * The type bound lets the constructor accept ResultActivity or a subclass of it while writing the
 * fields ResultActivity declares.
 */
public class ResultActivity_ViewBinding<T extends ResultActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; a null value is what unbind uses to detect
   * that bindings were already cleared.
   */
  protected T target;

  /**
   * Each private View field from here on holds a view that received a click listener, kept only so
   * unbind can remove that listener.
   */
  private View fabView;

  private View backView;

  private View nextView;

  private View homeView;

  private View multiView;

  private View menuView;

  /**
   * The six views from here down are bound for clicks only; the activity has no field for them, so
   * these references are the only handle unbind has on them.
   */
  private View sniffingFoldView;

  private View sniffOverFoldView;

  private View cancelSniffingView;

  private View yingyinView;

  private View oneYingyinView;

  private View oneOnlineView;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which fail with an IllegalStateException
   * naming the description string when an id is missing from source, so the layout must contain
   * every id used below.
   */
  public ResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener: it is cast into the
    // activity field and also stored for unbind.
    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mTv404 = Utils.findRequiredViewAsType(source, R.id.tv_404, "field 'mTv404'", TextView.class);
    // Found untyped first, rather than with findRequiredViewAsType, because the plain View is also
    // needed for fabView and the listener.
    view = Utils.findRequiredView(source, R.id.iv_load_movie, "field 'mFab' and method 'sniffSource'");
    target.mFab = Utils.castView(view, R.id.iv_load_movie, "field 'mFab'", ImageButton.class);
    fabView = view;
    // ButterKnife's debouncing listener ignores further clicks on its listeners until the
    // re-enable posted to the main thread runs, so a quick double tap calls sniffSource once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sniffSource();
      }
    });
    target.mIvSniffGuide = Utils.findRequiredViewAsType(source, R.id.iv_sniff_tip, "field 'mIvSniffGuide'", ImageView.class);
    target.mLlAnchor = Utils.findRequiredViewAsType(source, R.id.ll_anchor_popup, "field 'mLlAnchor'", LinearLayout.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_result_title, "field 'mLlTitle'", LinearLayout.class);
    target.mIvSearchOperate = Utils.findRequiredViewAsType(source, R.id.iv_search_result_operate, "field 'mIvSearchOperate'", ImageView.class);
    target.mTvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_searchContent, "field 'mTvSearchContent'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // Bound as a plain View, so only its presence is checked, not its class.
    target.mViewBottom = Utils.findRequiredView(source, R.id.result_bottom, "field 'mViewBottom'");
    // The five bottom buttons (back, next, home, multi, menu) all forward to
    // onClickBottomNavigation and pass the clicked view, so one handler serves all of them.
    view = Utils.findRequiredView(source, R.id.btn_bottom_back, "field 'mBottomBack' and method 'onClickBottomNavigation'");
    target.mBottomBack = Utils.castView(view, R.id.btn_bottom_back, "field 'mBottomBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomNavigation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_next, "field 'mBottomNext' and method 'onClickBottomNavigation'");
    target.mBottomNext = Utils.castView(view, R.id.btn_bottom_next, "field 'mBottomNext'", ImageButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomNavigation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_home, "field 'mBottomHome' and method 'onClickBottomNavigation'");
    target.mBottomHome = Utils.castView(view, R.id.btn_bottom_home, "field 'mBottomHome'", ImageButton.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomNavigation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_multi, "field 'mBottomMulti' and method 'onClickBottomNavigation'");
    target.mBottomMulti = Utils.castView(view, R.id.btn_bottom_multi, "field 'mBottomMulti'", ImageButton.class);
    multiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomNavigation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_menu, "field 'mBottomMenu' and method 'onClickBottomNavigation'");
    target.mBottomMenu = Utils.castView(view, R.id.btn_bottom_menu, "field 'mBottomMenu'", ImageButton.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomNavigation(p0);
      }
    });
    // Plain View like mViewBottom; no cast is made.
    target.mSniffTipView = Utils.findRequiredView(source, R.id.sniff_bottom, "field 'mSniffTipView'");
    target.mViewSniffNoResource = Utils.findRequiredViewAsType(source, R.id.view_sniff_noresource, "field 'mViewSniffNoResource'", TextView.class);
    target.mViewSniffY = Utils.findRequiredViewAsType(source, R.id.view_sniff_y, "field 'mViewSniffY'", LinearLayout.class);
    target.mViewSniffYO = Utils.findRequiredViewAsType(source, R.id.view_sniff_yo, "field 'mViewSniffYO'", LinearLayout.class);
    target.mViewSniffing = Utils.findRequiredViewAsType(source, R.id.view_sniffing, "field 'mViewSniffing'", RelativeLayout.class);
    target.mViewSniffOver = Utils.findRequiredViewAsType(source, R.id.view_sniff_over, "field 'mViewSniffOver'", RelativeLayout.class);
    target.mTvSniffOver = Utils.findRequiredViewAsType(source, R.id.tv_sniff_over, "field 'mTvSniffOver'", TextView.class);
    // These six click-only views share operateAboutSniffResultTip, which receives the clicked view
    // as its argument.
    view = Utils.findRequiredView(source, R.id.iv_open_sniffing_fold, "method 'operateAboutSniffResultTip'");
    sniffingFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateAboutSniffResultTip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_sniffOver_fold, "method 'operateAboutSniffResultTip'");
    sniffOverFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateAboutSniffResultTip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_sniffing, "method 'operateAboutSniffResultTip'");
    cancelSniffingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateAboutSniffResultTip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sniff_yingyin, "method 'operateAboutSniffResultTip'");
    yingyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateAboutSniffResultTip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sniff_one_yingyin, "method 'operateAboutSniffResultTip'");
    oneYingyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateAboutSniffResultTip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sniff_one_online, "method 'operateAboutSniffResultTip'");
    oneOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateAboutSniffResultTip(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind target is null, so a repeated call throws here instead of failing on
    // the already nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on the activity's view fields are null, so any of its code that touches them after
    // unbind would throw NullPointerException.
    target.mWebView = null;
    target.mTv404 = null;
    target.mFab = null;
    target.mIvSniffGuide = null;
    target.mLlAnchor = null;
    target.mLlTitle = null;
    target.mIvSearchOperate = null;
    target.mTvSearchContent = null;
    target.mProgressBar = null;
    target.mViewBottom = null;
    target.mBottomBack = null;
    target.mBottomNext = null;
    target.mBottomHome = null;
    target.mBottomMulti = null;
    target.mBottomMenu = null;
    target.mSniffTipView = null;
    target.mViewSniffNoResource = null;
    target.mViewSniffY = null;
    target.mViewSniffYO = null;
    target.mViewSniffing = null;
    target.mViewSniffOver = null;
    target.mTvSniffOver = null;

    // Each listener is removed before its view reference is dropped; the anonymous listeners
    // capture target, so a listener left on a view would keep the activity reachable from it.
    fabView.setOnClickListener(null);
    fabView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    multiView.setOnClickListener(null);
    multiView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    sniffingFoldView.setOnClickListener(null);
    sniffingFoldView = null;
    sniffOverFoldView.setOnClickListener(null);
    sniffOverFoldView = null;
    cancelSniffingView.setOnClickListener(null);
    cancelSniffingView = null;
    yingyinView.setOnClickListener(null);
    yingyinView = null;
    oneYingyinView.setOnClickListener(null);
    oneYingyinView = null;
    oneOnlineView.setOnClickListener(null);
    oneOnlineView = null;

    // Nulled last, which arms the guard at the top of unbind.
    this.target = null;
  }
}
