/*
 * Runs the browser's home screen: a five-column grid of saved sites with an add cell, a row of
 * hot-search tags, a bottom bar and a popup menu. initViews seeds default site rows, schedules a
 * one-time screenshot and the popup's creation on the first layout passes, then wires the grid and
 * the tags. onResume reloads the sites through a synchronous query plus an async copy of it, and
 * the async completion fills the adapter. Tapping the multi-page button stores the screenshot as
 * the home thumbnail row before MultiPageActivity opens. Back presses close the menu first, then
 * either show the exit dialog or exit, guided by the exit_tip and clear_tip preferences,
 * optionally clearing history on a pool thread.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.adapter.HomeAdapter;
import com.dormeria.kuyingbrowser.entity.ThumbNailInfo;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.share.QqShare;
import com.dormeria.kuyingbrowser.share.SinaResponseActivity;
import com.dormeria.kuyingbrowser.ui.BaseActivity;
import com.dormeria.kuyingbrowser.ui.customview.ExitDialog;
import com.dormeria.kuyingbrowser.ui.customview.FlowLinearLayout;
import com.dormeria.kuyingbrowser.ui.customview.HomeMenuPopupWindow;

import app.callback.ActionListener;
import app.callback.ShareCallback;
import app.helper.BitmapUtil;
import app.helper.PreferenceUtils;
import org.greenrobot.greendao.query.Query;
import app.storage.DbQueries;
import app.thread.ExecutorHolder;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;

/**
 * Home screen: saved navigation sites in a grid, hot search tags and a bottom bar. It is also the
 * menu listener and share callback, and both share callbacks do nothing.
 */
public class HomeActivity extends BaseActivity
        implements ActionListener, ShareCallback {

    /**
     * Assigned by HomeActivity_ViewBinding, which sets these fields directly from the same
     * package, so they cannot be made private.
     */
    @BindView(R.id.btn_bottom_back) ImageButton mBottomBack;
	@BindView(R.id.btn_bottom_home) ImageButton mBottomHome;
	@BindView(R.id.btn_bottom_menu) ImageButton mBottomMenu;
	@BindView(R.id.btn_bottom_multi) ImageButton mBottomMulti;
	@BindView(R.id.btn_bottom_next) ImageButton mBottomNext;
	@BindView(R.id.recy_navigation_zone) RecyclerView mRecycleView;
	@BindView(R.id.flow_tag) FlowLinearLayout mContainer;
	@BindView(R.id.home_bottom) View mViewBottom;
	@BindView(R.id.ll_home) LinearLayout mLlHomeContent;

	/**
	 * Filled synchronously in loadSites; openSiteAt looks up a clicked position in it, so it must
	 * hold the same rows, in the same order, as the adapter.
	 */
	private List<WebSiteInfo> sites;
	private HomeAdapter adapter;
	private QqShare shareManager;
	private HomeMenuPopupWindow menuPopup;
	/**
	 * Obtained in initBottomBar, handed to the menu popup and recycled in onDestroy.
	 */
	private TypedArray menuIcons;
	/**
	 * Kept in a field because createMenuPopup must remove this exact instance; a fresh method
	 * reference would be a different object and removal would not find it.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener menuPopupListener = this::createMenuPopup;
    /**
     * Root-view drawing cache captured after the first layout; it stays null until that delayed
     * capture runs, and it is recycled in onDestroy.
     */
    private Bitmap screenshot;
    /**
     * searchHotTag looks up titles by tag position, so this order must match the array passed
     * to mContainer.setTxt.
     */
    private String[] movieTitles = {
            "美国队长3", "泰囧", "你的名字", "湄公河行动", "爸爸去哪儿3",
            "阿凡达", "葫芦娃", "猫狗大战", "美国往事", "孝庄太后"
    };
    /**
     * Fires on the first global layout of the decor view, schedules one capture and removes
     * itself.
     */
    private ViewTreeObserver.OnGlobalLayoutListener screenshotListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        void captureView(View v) {
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache();
            screenshot = v.getDrawingCache();
        }

        @Override
        public void onGlobalLayout() {
            final View targetView = mLlHomeContent.getRootView();
            // The 300 ms delay lets the first frame finish drawing before the cache is built; the
            // root view is used so the capture covers the whole window.
            targetView.postDelayed(() -> captureView(targetView), 300);
            // Removing the listener here keeps later layout passes, such as those caused by
            // popups, from scheduling more captures that would replace the bitmap.
            getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(screenshotListener);
        }
    };

	@Override
	protected int getLayoutId() {
		return R.layout.activity_home_copy;
	}

	/**
	 * 初始化Activity,设置控件的监听事件等
	 */
	@Override
	protected void initViews() {

		// Every default site is given type 3, which loadSites selects, so these rows show in the
		// grid.
		List<WebSiteInfo> defaultSites = new LinkedList<WebSiteInfo>();
		defaultSites.add(new WebSiteInfo("在线电影", "http://www.k1kan.cc/vodtypehtml/dianying/", null, System.currentTimeMillis(), 3));
		defaultSites.add(new WebSiteInfo("在线电视剧", "http://www.k1kan.cc/vodtypehtml/lianxuju/", null, System.currentTimeMillis(),
				3));
		defaultSites.add(new WebSiteInfo("热门综艺", "http://www.k1kan.cc/vodtypehtml/zongyi/", null, System.currentTimeMillis(), 3));
		defaultSites.add(new WebSiteInfo("美女图片", "http://m.hao123.com/a/tupian", null, System.currentTimeMillis(), 3));
		defaultSites.add(new WebSiteInfo("美拍女神", "http://www.meipai.com/square/19", null, System.currentTimeMillis(), 3));

		// Runs on each initViews; insertOrReplace overwrites rows whose keys already exist instead
		// of failing on them.
		webSiteInfoDao.insertOrReplaceInTx(defaultSites);

        // 等到底部Bar显示结束，截取当前Activity的视图：
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(screenshotListener);

		initBottomBar();
		initNavigation();
		initTagFlow();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every return to the foreground, so rows changed by other screens while this
		// one was paused appear in the grid.
		loadSites();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化分享组件
		shareManager = new QqShare.Builder(this).withCallback(this).init().build();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 取消菜单键弹出层
		dismissMenu();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 接受分享回调：
		shareManager.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// screenshot is null if the activity is destroyed before the delayed capture ran.
		if (screenshot != null)
			screenshot.recycle();
		super.onDestroy();
		if (menuIcons != null)
			menuIcons.recycle();
	}

	/************* 业务组件初始化 ***************/

	// 初始化底部标签页控件：
	private void initBottomBar() {
		// Obtained before the layout listener is added, because createMenuPopup passes it to the
		// popup on the first layout pass.
		menuIcons = getResources().obtainTypedArray(R.array.menu_icon_array);
		// 布局完成后创建菜单弹出层（只创建一次）：
		mLlHomeContent.getViewTreeObserver().addOnGlobalLayoutListener(menuPopupListener);
		// 主页没有历史记录，禁用上一页、下一页、主页按钮：
		mBottomBack.setEnabled(false);
		mBottomNext.setEnabled(false);
		mBottomHome.setEnabled(false);
	}

	// 创建Menu弹出层:
	void createMenuPopup() {
		// Removed after the first layout pass so later passes keep the popup that may be showing.
		mLlHomeContent.getViewTreeObserver().removeOnGlobalLayoutListener(menuPopupListener);
		// The activity is passed as the ActionListener, so item taps arrive at onMenuItemClick
		// with the item position.
		menuPopup = new HomeMenuPopupWindow(this, mLlHomeContent, this, menuIcons);
		// Dismissal by any route (toggle, item tap, back press or onPause) clears the menu
		// button's selected state here.
		menuPopup.setOnDismissListener(this::resetMenuSelection);
	}

	// 初始化底部导航视图：
	private void initNavigation() {
		// Five cells per row. The "add" header takes the cell after the last site.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
		mRecycleView.setLayoutManager(layoutManager);
		adapter = new HomeAdapter(this);
		// Item clicks go to openSiteAt and long clicks to onItemEditRequested, each with the
		// position the adapter reports.
		adapter.setOnItemClickListener(this::openSiteAt);
		adapter.setOnItemLongClickListener(this::onItemEditRequested);
		// Inflated with no parent; this cell opens AddLabelActivity instead of a site.
		View header = LayoutInflater.from(this).inflate(R.layout.item_navigation, null);
		((ImageView) header.findViewById(R.id.iv_navigation_icon)).setImageResource(R.mipmap.ic_add);
		((TextView) header.findViewById(R.id.tv_navigation_name)).setText("添加");
		header.setOnClickListener(this::onAddClick);
		adapter.setHeaderView(header);
		mRecycleView.setAdapter(adapter);
	}

	// 初始化页面中间的热搜标签：
	private void initTagFlow() {
		// Tag taps report the tag's index, which searchHotTag uses to look up the title in
		// movieTitles.
		mContainer.setOnButtonSelectListener(this::searchHotTag);
		mContainer.setTxt(movieTitles);
	}

    /**************** 视图监听器处理 ********************/

	// 主页右下角下拉菜单的条目监听:
	@Override
	public void onMenuItemClick(int position) {
		// The menu is closed first so it does not stay over the screen or popup that the chosen
		// item opens.
		dismissMenu();
		// Positions 0 to 7 map to menu items; for example, 5 opens the share popup. Any other
		// position does nothing.
		switch (position) {
			case 0:
				openActivity(CollAndHisActivity.class);
				break;
			case 1:
				openActivity(DownloadManagerActivity.class);
				break;
			case 2:
				openActivity(PlayRecordActivity.class);
				break;
			case 3:
				Toast.makeText(this, "暂时没有可更新的数据", Toast.LENGTH_SHORT).show();
				break;
			case 4:
				Toast.makeText(this, "主页不能添加收藏", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				showSharePopup();
				break;
			case 6:
				openActivity(SettingsActivity.class);
				break;
			case 7:
				// Exits directly, without the exit dialog or the clear_tip check that
				// onBackPressed applies.
				exitApp();
				break;
			default:
				break;
		}
	}

    // 主页导航条目，进入编辑:
    void onItemEditRequested(int position) {
        // Positions 0 to 4 are ignored. Only larger values open EditLabelActivity.
        if (position > 4) {
            openActivity(EditLabelActivity.class);
        }
    }

	// 跳转搜索页面：
	@OnClick(R.id.tv_serach_go)
	public void goSearch() {
		openActivity(SearchActivity.class);
	}

	///// 分享到新浪-------------
	void onSinaShare(PopupWindow popup, View v) {
		// Each share handler closes the share popup before acting on its choice; three of them
		// only show a toast.
		popup.dismiss();
		openActivity(SinaResponseActivity.class);
	}

	///// 分享到QQ
	void onQqShare(PopupWindow popup, View v) {
		popup.dismiss();
		shareManager.shareToQq();
	}

	///// 分享至QQ空间
	void onQzoneShare(PopupWindow popup, View v) {
		popup.dismiss();
		shareManager.shareToQzone();
	}

	///// 分享至微信
	void onWeixinShare(PopupWindow popup, View v) {
		popup.dismiss();
		Toast.makeText(this, "没有安装客户端", Toast.LENGTH_SHORT).show();
	}

	///// 分享至朋友圈
	void onWeixinCircleShare(PopupWindow popup, View v) {
		popup.dismiss();
		Toast.makeText(this, "没有安装客户端", Toast.LENGTH_SHORT).show();
	}

	void onQrShare(PopupWindow popup, View v) {
		popup.dismiss();
		Toast.makeText(this, "没有安装客户端", Toast.LENGTH_SHORT).show();
	}

	// 底部导航栏按钮点击：
	@OnClick({R.id.btn_bottom_multi, R.id.btn_bottom_menu})
	public void onClickBottomNavigation(View v) {
		switch (v.getId()) {
			case R.id.btn_bottom_menu:
				// The button's selected state flips before the popup toggles; a dismiss also
				// resets it through resetMenuSelection.
				mBottomMenu.setSelected(!mBottomMenu.isSelected());
				// menuPopup exists only after createMenuPopup has run on the first layout pass of
				// mLlHomeContent.
				if (menuPopup.isShowing()) {
					menuPopup.dismiss();
				} else {
					menuPopup.show();
				}
				break;
			case R.id.btn_bottom_multi:
				// The thumbnail is written before MultiPageActivity starts, so its initViews finds
				// the row.
				saveCurrentPage();
				openActivity(MultiPageActivity.class);
				break;
			default:
				break;
		}
	}

	void onAddClick(View v) {
		openActivity(AddLabelActivity.class);
	}

    // 保存当前页面截图为标签页缩略图：
    void saveThumbnail() {
        // Runs on the main thread from saveCurrentPage. The row always gets id 0, so the home
        // page's thumbnail replaces the one stored on an earlier visit.
        byte[] bitmapBytes = BitmapUtil.bitmapToBytes(screenshot);
        thumbNailInfoDao.insertOrReplace(new ThumbNailInfo(0l, null, bitmapBytes));
    }



	/************* 业务逻辑处理 ******************/

    // 列表查询完毕:
    void onQueryComplete(AsyncOperation operation) {
        // Runs on the main thread, as set in loadSites. On success the adapter gets sites, the
        // list filled synchronously in loadSites, not the operation's own result.
        if (operation.isCompletedSucessfully()) {
            Log.e("HomeActivity", "queryCollectData: " + sites.toString());
            adapter.setItems(sites);
        } else {
            Toast.makeText(HomeActivity.this, "查询失败", Toast.LENGTH_SHORT).show();
        }
    }

	// 点击热搜标签进行搜索
	void searchHotTag(int position) {
		// The url is null for tag searches; for example, tag 2 sends the third title as the
		// keyword.
		openSearchResult(movieTitles[position], null);
	}

    // 加载网站列表
    private void loadSites() {
    	// The listener is set on asyncSession before queueing so that this query's completion
    	// calls onQueryComplete, on the main thread since it updates the adapter.
    	asyncSession.setListenerMainThread(this::onQueryComplete);
    	// Selects sites of type 3 or 4, type 3 first; rows typed 4, 3, 4 come back as 3, 4, 4.
    	final Query<WebSiteInfo> rawQuery = Query.internalCreate(
				webSiteInfoDao,
				"select * from  WEB_SITE_INFO where type = ? or type = ? order by type asc",
				new String[] { "3", "4" });
    	// list() runs on the calling thread, so sites is filled before the async copy of the query
    	// is queued.
    	sites = rawQuery.list();
    	// The queued run ends in onQueryComplete through the listener set above.
    	asyncSession.queryList(rawQuery);
    }

    // 保存当前页面的缩略图，写完后才打开多标签页
	private void saveCurrentPage() {
		saveThumbnail();
	}

	// 导航网址被点击:
    void openSiteAt(int position) {
        // The site's name becomes the search keyword and its address the url.
        openSearchResult(sites.get(position).getName(), sites.get(position).getSiteUrl());
    }

    // 打开搜索结果页面:
    private void openSearchResult(String keyword, String url) {
        // Both extras are always put, so url is present but null for hot-tag searches;
        // MultiPageActivity.openPage uses the same keys.
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("url", url);
        openActivityWithBundle(ResultActivity.class, bundle);
    }

	// 隐藏弹出层
	private void dismissMenu() {
		// menuPopup is null until the first layout pass, so a pause before that only skips the
		// dismiss.
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
		}
	}

	// 重置底部的主页菜单项：
	void resetMenuSelection() {
		mBottomMenu.setSelected(false);
	}

	// 显示分享的视图弹出层：
	private void showSharePopup() {
		// A new full-screen popup is built on each call; its buttons capture this instance to
		// dismiss it.
		PopupWindow popup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		View view = LayoutInflater.from(this).inflate(R.layout.popup_share, null);

		view.findViewById(R.id.iv_close_share).setOnClickListener(v -> popup.dismiss());
		view.findViewById(R.id.iv_sina).setOnClickListener(v -> onSinaShare(popup, v));
		view.findViewById(R.id.iv_qf).setOnClickListener(v -> onQqShare(popup, v));
		view.findViewById(R.id.iv_qz).setOnClickListener(v -> onQzoneShare(popup, v));
		view.findViewById(R.id.iv_wf).setOnClickListener(v -> onWeixinShare(popup, v));
		view.findViewById(R.id.iv_wq).setOnClickListener(v -> onWeixinCircleShare(popup, v));
		view.findViewById(R.id.iv_qr).setOnClickListener(v -> onQrShare(popup, v));

		popup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPopupWindowBg)));
		popup.setAnimationStyle(R.style.IPopupWindowAnimation);
		// Focusable so the popup takes key input while it is shown.
		popup.setFocusable(true);
		popup.setContentView(view);
		// Anchored to the bottom bar's window and placed at the bottom of the screen.
		popup.showAtLocation(mViewBottom, Gravity.BOTTOM, 0, 0);
	}

	private void setExitTips(boolean clearOnExit) {
		// exit_tip false makes onBackPressed skip the dialog from now on; clear_tip decides
		// whether those later exits clear history first.
		PreferenceUtils.putBoolean("exit_tip", false, this);
		PreferenceUtils.putBoolean("clear_tip", clearOnExit, this);
	}

	/**
	 * 显示退出对话框，确定执行相关逻辑。
	 */
	private void showExitDialog() {
		// Cancel only closes the dialog, and the app stays open; any choice goes to
		// handleExitChoice.
		new ExitDialog(this).setListener(new ExitDialog.OnChoiceListener() {
			@Override
			public void onChoice(ExitDialog dialog, int position) {
				handleExitChoice(dialog, position);
			}

			@Override
			public void onCancel(ExitDialog dialog) {
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * 根据用户选择执行清除数据等操作。
	 */
	private void handleExitChoice(ExitDialog dialog, int position) {
		// All four branches fall through to dismiss and exitApp. For example, choice 3 stores
		// exit_tip false and clear_tip true and clears now, so the next back press skips the
		// dialog and clears again.
		if (position == 0) {
			// Exit without clearing.
			dialog.dismiss();
		} else if (position == 1) {
			// Clear data then exit.
			clearAllData();
		} else if (position == 2) {
			// Stop asking and exit without clearing from now on.
			setExitTips(false);
		} else {
			// Stop asking, clear data now and on every later exit.
			setExitTips(true);
			clearAllData();
		}
		dialog.dismiss();
		exitApp();
	}

	// 清除浏览数据:
	void clearHistory() {
		// Passes webSiteInfoDao to DbQueries.clearHistory. It runs on a pool thread started
		// by clearAllData.
		DbQueries.clearHistory(webSiteInfoDao);
	}

	/**
	 * 在后台清除浏览数据。
	 */
	private void clearAllData() {
		// Returns at once; handleExitChoice calls exitApp without waiting for the clear to finish.
		ExecutorHolder.createThreadPool().execute(this::clearHistory);
	}

	// 接口回调实现：
	@Override public void onShareFailed(String event) {}
	@Override public void onShareComplete(String event, Object data) {}

	/**
	 * 当用户按返回键时:
	 */
	@Override
	public void onBackPressed() {
		// An open menu consumes the back press, and nothing else happens.
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
			return;
		}

		// With these defaults the dialog is shown until the user picks choice 2 or 3, and no
		// clearing happens before that.
		boolean showTip = PreferenceUtils.getBoolean("exit_tip", true, this);
		boolean shouldClear = PreferenceUtils.getBoolean("clear_tip", false, this);

		if (showTip) {
			showExitDialog();
		} else {
			if (shouldClear) {
				clearAllData();
			}
			// The clear was only queued, so normal back handling proceeds while it runs.
			super.onBackPressed();
		}
	}
}
