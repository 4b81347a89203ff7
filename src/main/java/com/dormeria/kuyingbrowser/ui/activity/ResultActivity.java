/*
 * Shows search results or a given page in a WebView and layers a browser-style toolbar, a resource
 * "sniff" panel and several popups on top of it. initViews reads keyword and url from the
 * launching intent's "bundle" extra, then loads that url or a Baidu search for the keyword. The
 * WebView callbacks keep currentUrl, pageLoadState and loadError up to date, and the title-bar
 * tap, bottom navigation, tab snapshot, bookmark and desktop shortcut all read that state.
 * SniffDialogFragment reports back through onSniffFinished into showSniffState, and sniffMode
 * decides which result view appears. The bottom menu popup exists only after the first layout
 * pass.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.ActionListener;
import app.callback.ShareCallback;
import app.helper.BitmapUtil;
import app.helper.FaviconFinder;
import app.helper.LoadingDialog;
import app.helper.NetworkUtils;
import app.helper.PreferenceUtils;
import app.helper.UrlTitleHelper;
import app.storage.DbQueries;
import app.thread.ExecutorHolder;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.entity.ThumbNailInfo;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.gen.DownloadInfoDao;
import com.dormeria.kuyingbrowser.gen.PlayRecordInfoDao;
import com.dormeria.kuyingbrowser.share.QqShare;
import com.dormeria.kuyingbrowser.share.SinaResponseActivity;
import com.dormeria.kuyingbrowser.ui.BaseActivity;
import com.dormeria.kuyingbrowser.ui.customview.BottomMenuPopup;
import com.dormeria.kuyingbrowser.ui.customview.ShortcutMenuPopup;
import com.dormeria.kuyingbrowser.ui.fragment.SniffDialogFragment;

import java.util.concurrent.ExecutorService;

/**
 * Description: 搜索结果页
 */
public class ResultActivity extends BaseActivity implements ActionListener, ShareCallback, SniffDialogFragment.OnSniffListener {

    /**
     * Values for pageLoadState; the field's int default of 0 means a new activity starts in the
     * loading state.
     */
    private static final int PAGE_STATE_LOADING = 0;
    private static final int PAGE_STATE_FINISHED = 1;

    @BindView(R.id.tv_searchContent)
    TextView mTvSearchContent;
    @BindView(R.id.iv_search_result_operate)
    ImageView mIvSearchOperate;
    @BindView(R.id.iv_sniff_tip)
    ImageView mIvSniffGuide;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_404)
    TextView mTv404;
    @BindView(R.id.btn_bottom_home)
    ImageButton mBottomHome;
    @BindView(R.id.btn_bottom_back)
    ImageButton mBottomBack;
    @BindView(R.id.btn_bottom_next)
    ImageButton mBottomNext;
    @BindView(R.id.btn_bottom_multi)
    ImageButton mBottomMulti;
    @BindView(R.id.btn_bottom_menu)
    ImageButton mBottomMenu;
    @BindView(R.id.result_bottom)
    View mViewBottom;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_load_movie)
    ImageButton mFab;
    @BindView(R.id.sniff_bottom)
    View mSniffTipView;
    @BindView(R.id.view_sniff_yo)
    LinearLayout mViewSniffYO;
    @BindView(R.id.view_sniff_noresource)
    TextView mViewSniffNoResource;
    @BindView(R.id.view_sniff_y)
    LinearLayout mViewSniffY;
    @BindView(R.id.view_sniffing)
    RelativeLayout mViewSniffing;
    @BindView(R.id.view_sniff_over)
    RelativeLayout mViewSniffOver;
    @BindView(R.id.tv_sniff_over)
    TextView mTvSniffOver;
    @BindView(R.id.ll_result_title)
    LinearLayout mLlTitle;
    @BindView(R.id.ll_anchor_popup)
    LinearLayout mLlAnchor;



    /**
     * Set together with keyword from the same intent extra; used for the sniff dialog, the extra
     * searches and the desktop shortcut.
     */
    private String searchKeyword;
    /**
     * Starts as the intent's "url" (may be null) and is then replaced by each URL the WebView
     * starts loading, so later snapshots, bookmarks, shortcuts and openSearch use the page now on
     * screen.
     */
    private String currentUrl;
    /**
     * Becomes PAGE_STATE_FINISHED in showRefreshIcon, which runs on page finish and on load error;
     * the title-bar tap and the tab button branch on it.
     */
    private int pageLoadState;
    /**
     * Stays 0 until a sniff option sets 1 (online search) or 2 (影音 search); only state 2 of
     * showSniffState reads it.
     */
    private int sniffMode;
    /**
     * True from a load error until the next page starts; while true the tab button skips the page
     * snapshot.
     */
    private boolean loadError;
    /**
     * Used as the bookmark name and as the key for the duplicate-bookmark check.
     */
    private String keyword;
    private BottomMenuPopup bottomMenu;
    private ShortcutMenuPopup shortcutMenu;
    private SniffDialogFragment sniffDialog;
    /**
     * Held for as long as the bottom menu may use it and recycled in onDestroy.
     */
    private TypedArray menuIcons;
    private QqShare shareHelper;

    /**
     * State 0 shows the sniffing view, 1 the finished view with the keyword text, 2 a result view
     * picked by sniffMode; the panel itself is made visible first in every case, including unknown
     * states, which touch no sub-view.
     */
    private void showSniffState(int state, String keyword) {
        mSniffTipView.setVisibility(View.VISIBLE);
        switch (state) {
            case 0:
                mViewSniffing.setVisibility(View.VISIBLE);
                mViewSniffYO.setVisibility(View.GONE);
                mViewSniffNoResource.setVisibility(View.GONE);
                mViewSniffY.setVisibility(View.GONE);
                mViewSniffOver.setVisibility(View.GONE);
                break;
            case 1:
                mTvSniffOver.setText(keyword);
                mViewSniffOver.setVisibility(View.VISIBLE);
                mViewSniffing.setVisibility(View.GONE);
                mViewSniffYO.setVisibility(View.GONE);
                mViewSniffNoResource.setVisibility(View.GONE);
                mViewSniffY.setVisibility(View.GONE);
                break;
            case 2:
                // Mode 0 keeps the option list, mode 1 the single online view, and mode 2 shows
                // the no-resource note.
                if (sniffMode == 0) {
                    mViewSniffYO.setVisibility(View.VISIBLE);
                    mViewSniffY.setVisibility(View.GONE);
                    mViewSniffNoResource.setVisibility(View.GONE);
                } else if (sniffMode == 1) {
                    mViewSniffY.setVisibility(View.VISIBLE);
                    mViewSniffNoResource.setVisibility(View.GONE);
                } else if (sniffMode == 2) {
                    mViewSniffNoResource.setVisibility(View.VISIBLE);
                    // Two seconds after the no-resource note appears, the whole panel and the
                    // floating button are hidden on the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSniffTipView.setVisibility(View.GONE);
                            mFab.setVisibility(View.GONE);
                        }
                    }, 2000);
                }
                break;
            default:
                break;
        }
    }

    private void loadSearchResults(String keyword) {
        // JavaScript and DOM storage are enabled, and the layout fits the page to the screen width
        // in a single column.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any other value shows it and sets it to that progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                // A report of exactly 11 calls showErrorState(false), which brings back the
                // WebView and sniff tip and hides the 404 text.
                if (newProgress == 11) {
                    showErrorState(false);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                showRefreshIcon();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the new URL and clears the error flag before the title is updated; the
                // title changes only when UrlTitleHelper returns non-null, otherwise the old text
                // stays.
                currentUrl = url;
                loadError = false;
                String title = UrlTitleHelper.extractTitle(url);
                if (title != null) {
                    mTvSearchContent.setText(title);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error view replaces the page, the operate icon switches to refresh, and
                // loadError then blocks the tab snapshot.
                showErrorState(true);
                showRefreshIcon();
                loadError = true;
            }
        });
    // With no url extra, the keyword is percent-encoded into a search query; for example "a b"
    // becomes ...wd=a%20b.
    String url = currentUrl==null
            ? "https://www.baidu.com/s?wd=" + Uri.encode(keyword)
            : currentUrl;
    mWebView.loadUrl(url);
}

    /**
     * The floating button is hidden in both cases; true swaps the WebView and sniff tip for the
     * 404 text, false does the reverse.
     */
    private void showErrorState(boolean showError) {
        mFab.setVisibility(View.GONE);
        mSniffTipView.setVisibility(showError?View.GONE:View.VISIBLE);
        mWebView.setVisibility(showError ?View.GONE:View.VISIBLE);
        mTv404.setVisibility(showError ?View.VISIBLE:View.GONE);
    }

    /**
     * Callers append a suffix to the keyword; currentUrl is not changed here and is updated by
     * onPageStarted when the new page begins.
     */
    private void loadBaiduSearch(String keyword) {
        mSniffTipView.setVisibility(View.GONE);
        mFab.setVisibility(View.GONE);
        mWebView.loadUrl("https://www.baidu.com/s?wd="+Uri.encode(keyword));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initViews() {
        // The "sniff_guide" preference defaults to true, so the guide icon stays until sniffSource
        // stores false.
        boolean isFirstVisited = PreferenceUtils.getBoolean("sniff_guide",true,this);
        if (!isFirstVisited) mIvSniffGuide.setVisibility(View.GONE);

        // The launching intent must carry a "bundle" extra; createDesktopShortcut and any other
        // caller supply "keyword" and may add "url".
        Bundle extras = getIntent().getBundleExtra("bundle");
        keyword= extras.getString("keyword");
        searchKeyword = keyword;
        currentUrl = extras.getString("url");
         mTvSearchContent.setText(keyword);
         mTvSearchContent.setOnClickListener(this::openSearch);
         // The close icon shows while the first page loads; showRefreshIcon later swaps it for the
         // refresh icon.
         mIvSearchOperate.setImageResource(R.mipmap.ic_searching_close);
        //使用webview显示搜索结果
         loadSearchResults(keyword);
         initSniffPanelAndMenu();
}
    private void initSniffPanelAndMenu() {
        // swallow touches so they don't reach the page below the tip
        mSniffTipView.setOnTouchListener((view, event) -> true);
        // A single dialog instance is created for the keyword and reused for each show.
        sniffDialog = SniffDialogFragment.newInstance(searchKeyword);
        menuIcons = getResources().obtainTypedArray(R.array.menu_icon_array);
        // The popup is built once mLlAnchor has been laid out, and the listener then removes
        // itself so only one BottomMenuPopup is ever created; until that happens bottomMenu is
        // null.
        mLlAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomMenu = new BottomMenuPopup(ResultActivity.this, mLlAnchor, ResultActivity.this, menuIcons);
                // Dismissing the menu by any route clears the menu button's selected state and
                // hides the floating button.
                bottomMenu.setOnDismissListener(this::resetBottomMenu);
                mLlAnchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }

            void resetBottomMenu() {
                mBottomMenu.setSelected(false);
                mFab.setVisibility(View.GONE);
            }
        });
        // The forward button starts disabled.
        mBottomNext.setEnabled(false);
    }


    /**
     * At most 10 thumbnails. The new entry is keyed by the current time, not by the count, so it
     * never replaces a page kept under a key left over after a deletion.
     */
    private void saveCurrentPage() {
        // At exactly 10 stored thumbnails a toast refuses the save.
        int count = DbQueries.countThumbnails(thumbNailInfoDao);
        if (count == 10) {
            Toast.makeText(this, "标签页数目不能超过10个", Toast.LENGTH_SHORT).show();
        } else {
            // The root view's drawing cache captures the whole window, title bar included, as the
            // tab image.
            View page = mLlTitle.getRootView();
            page.setDrawingCacheEnabled(true);
            page.buildDrawingCache();
            Bitmap bitmap = page.getDrawingCache();
            boolean hasUrl = DbQueries.hasThumbnailForUrl(thumbNailInfoDao, currentUrl);
            byte[] bytes = BitmapUtil.bitmapToBytes(bitmap);
            // A row is inserted only when no thumbnail already has this URL, so revisiting a page
            // does not add a second tab for it.
            if (!hasUrl) {
                thumbNailInfoDao.insertOrReplace(new ThumbNailInfo(System.currentTimeMillis(), currentUrl, bytes));
            }
        }
    }

    private void addBookmark() {
        // The dialog stays up until saveBookmark dismisses it on the main thread.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        final ExecutorService executor = ExecutorHolder.createThreadPool();
        // The favicon lookup runs on a fresh pool, and the pool is passed along so saveBookmark
        // can shut it down after inserting.
        executor.execute(() -> fetchFaviconAndSaveBookmark(loadingDialog, executor));
    }

    /**
     * The shortcut intent reopens this activity with the same "bundle" layout initViews reads, so
     * it restores the current page, not a new search.
     */
    private void createDesktopShortcut() {
        Intent shortcut = new Intent(getApplicationContext(), ResultActivity.class);

        shortcut.setAction(Intent.ACTION_CREATE_SHORTCUT);
        final Bundle bundle = new Bundle();
        bundle.putString("keyword",searchKeyword);
        bundle.putString("url", currentUrl);
        shortcut.putExtra("bundle", bundle);
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
        // 快捷方式的标题
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, searchKeyword+"1");
        // 快捷方式的图标
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(
                        getApplicationContext(), R.mipmap.ic_launcher));
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

        // 不允许重复创建
        intent.putExtra("duplicate", false);

        // 发出广播
        getApplicationContext().sendBroadcast(intent);

    }

    private void showSharePopup() {
        // A new full-screen popup is built on every call; each share button dismisses it before
        // acting.
        PopupWindow mSharePopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_share, null);
        view.findViewById(R.id.iv_close_share).setOnClickListener(v -> mSharePopup.dismiss());
        view.findViewById(R.id.iv_sina).setOnClickListener(v -> onSinaShareClick(mSharePopup, v));
        view.findViewById(R.id.iv_qf).setOnClickListener(v -> onQfShareClick(mSharePopup, v));
        view.findViewById(R.id.iv_qz).setOnClickListener(v -> onQzShareClick(mSharePopup, v));
        view.findViewById(R.id.iv_wf).setOnClickListener(v -> onWfShareClick(mSharePopup, v));
        view.findViewById(R.id.iv_wq).setOnClickListener(v -> onWqShareClick(mSharePopup, v));
        view.findViewById(R.id.iv_qr).setOnClickListener(v -> onQrShareClick(mSharePopup, v));
        mSharePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPopupWindowBg)));
        mSharePopup.setAnimationStyle(R.style.IPopupWindowAnimation);
        // Focusable, so the popup takes key events such as back while it is shown.
        mSharePopup.setFocusable(true);
        mSharePopup.setContentView(view);
        mSharePopup.showAtLocation(mViewBottom, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Called from both onPageFinished and onReceivedError; afterwards a title-bar tap reloads
     * instead of finishing.
     */
    private void showRefreshIcon() {
        mIvSearchOperate.setImageResource(R.mipmap.ic_search_refresh);
        pageLoadState =PAGE_STATE_FINISHED;
    }

    /**
     * Exposes the inherited DAO to code that holds this activity.
     */
    public DownloadInfoDao getDownloadDao() {
        return downloadInfoDao;
    }

    public PlayRecordInfoDao getPlayRecordDao() { return playRecordInfoDao; }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the share helper so share flows it started can complete.
        shareHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Each press closes only one thing, in order: shortcut menu, bottom menu, one step of
        // WebView history, then the default back action.
        if(shortcutMenu != null && shortcutMenu.isShowing()){
            shortcutMenu.dismiss();
        }else if(bottomMenu != null && bottomMenu.isShowing()){
            bottomMenu.dismiss();
        }else if(mWebView.canGoBack()){
            mWebView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Hands the current URL to SearchActivity and finishes, so this page is not left on the back
     * stack.
     */
    void openSearch(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", currentUrl);
        openActivityWithBundle(SearchActivity.class,bundle);
        finish();
    }

    @OnClick({R.id.btn_bottom_back, R.id.btn_bottom_next, R.id.btn_bottom_home, R.id.btn_bottom_multi, R.id.btn_bottom_menu})
   public void onClickBottomNavigation(View v){
        switch (v.getId()) {
            case R.id.btn_bottom_home:
                backToHome();
                break;
            case R.id.btn_bottom_back:
                // Same as the back key for history, except that with no history it finishes
                // directly.
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    finish();
                }
                break;
            case R.id.btn_bottom_multi:
                // The page is saved as a tab only after a load has finished without error;
                // MultiPageActivity opens either way.
                if(pageLoadState== PAGE_STATE_FINISHED && !loadError){
                    saveCurrentPage();
                }
                openActivity(MultiPageActivity.class);
                break;
            case R.id.btn_bottom_menu:
                // The two menus never stay open together; opening the bottom menu closes the
                // shortcut menu first.
                if (shortcutMenu != null && shortcutMenu.isShowing()) {
                    shortcutMenu.dismiss();
                }
                // The selected state is flipped before the popup is toggled; the dismiss listener
                // resets it when the popup closes by other means. bottomMenu must already exist,
                // which holds once the first layout has run.
                mBottomMenu.setSelected(!mBottomMenu.isSelected());
                if (bottomMenu.isShowing()) {
                    bottomMenu.dismiss();
                } else {
                    mFab.setVisibility(View.GONE);
                    bottomMenu.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMenuItemClick(int position) {
        // Positions follow the icon order of R.array.menu_icon_array; the menu closes before any
        // item acts.
        if (bottomMenu.isShowing()) {
            bottomMenu.dismiss();
        }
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
                mWebView.reload();
                break;
            case 4:
                // A fresh popup per open; in its listener sub-item 2 makes a desktop shortcut and
                // any other position adds a bookmark.
                shortcutMenu = new ShortcutMenuPopup(this, mLlAnchor, new ActionListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        shortcutMenu.dismiss();
                        if (position == 2) {
                            createDesktopShortcut();
                        } else {
                            addBookmark();
                        }
                    }
                });
                shortcutMenu.setOnDismissListener(this::hideFab);
                mFab.setVisibility(View.GONE);
                shortcutMenu.show();
                break;
            case 5:
               showSharePopup();
                break;
            case 6:
                openActivity(SettingsActivity.class);
                break;
            case 7:
                exitApp();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share helper is built after super.onCreate, with this activity as its callback for
        // onShareComplete and onShareFailed.
        shareHelper = new QqShare.Builder(this)
                .withCallback(this)
                .init()
                .build();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the activity. The icon array was obtained once in
        // initSniffPanelAndMenu, so it is recycled once here.
        mWebView.destroy();
        super.onDestroy();
        if (menuIcons != null) {
            menuIcons.recycle();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bottomMenu != null) {
            bottomMenu.dismiss();
        }
        if (shortcutMenu != null) {
            shortcutMenu.dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int operateAreaLeft = mTvSearchContent.getRight();
        int titleTop = mLlTitle.getTop();
        int titleBottom = mLlTitle.getBottom();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float y = event.getY();
            if (event.getX() > operateAreaLeft && y > titleTop && y < titleBottom + 10) {
                if(pageLoadState == PAGE_STATE_LOADING){
                    finish();
                }else {
                    mWebView.reload();
                }
            }
        }
        return true;
    }

    @OnClick({R.id.iv_open_sniffing_fold, R.id.iv_open_sniffOver_fold, R.id.tv_cancel_sniffing, R.id.tv_sniff_yingyin,
            R.id.tv_sniff_one_yingyin, R.id.tv_sniff_one_online})
    public void operateAboutSniffResultTip(View v) {
        switch (v.getId()) {
            case R.id.iv_open_sniffing_fold:
            case R.id.iv_open_sniffOver_fold:
                sniffDialog.show(getSupportFragmentManager().beginTransaction(),"ResultActivity");
                break;
            case R.id.tv_cancel_sniffing:
                sniffDialog.cancelRequest();
                mSniffTipView.setVisibility(View.GONE);
                mFab.setVisibility(View.GONE);
                break;
            case R.id.tv_sniff_one_online:
                // sniffMode is set before the new search so the next state-2 report shows the
                // matching result view.
                sniffMode = 1;
                loadBaiduSearch(searchKeyword+" 在线搜索");
                break;
            case R.id.tv_sniff_one_yingyin:
                sniffMode = 2;
                loadBaiduSearch(searchKeyword+" 影音搜索");
                break;
            case R.id.tv_sniff_yingyin:
                sniffMode = 2;
                loadBaiduSearch(searchKeyword+" 影音搜索");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSniffFinished(int state, String keyword) {
        showSniffState(state, keyword);
    }

    @OnClick(R.id.iv_load_movie)
    public void sniffSource() {
        // Without a network only a toast appears; otherwise the guide is hidden for good by
        // storing false, and the reused dialog opens.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(this, "网络不可用，请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            mIvSniffGuide.setVisibility(View.GONE);
            PreferenceUtils.putBoolean("sniff_guide", false, this);
            mFab.setVisibility(View.GONE);
            sniffDialog.show(getSupportFragmentManager().beginTransaction(), "ResultActivity");
        }
    }

    /**
     * Dismiss listener of the shortcut menu.
     */
    void hideFab() {
        mFab.setVisibility(View.GONE);
    }

    /**
     * The share popup's close button: only dismisses the popup.
     */
    static void closePopup(PopupWindow popup, View v) {
        popup.dismiss();
    }

    /**
     * The sniff panel's touch handler: consumes every touch so none reaches the page below it.
     */
    static boolean handleTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Told when a popup it watches is dismissed.
     */
    interface DismissCallback {
        void onDismissed();
    }

    @Override
    public void onShareFailed(String msg) {
        Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShareComplete(String msg, Object object) {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }

    void saveBookmark(LoadingDialog dialog, String faviconUrl, ExecutorService executorService) {
        boolean hasWebsite = DbQueries.hasWebsiteNamed(webSiteInfoDao, keyword);
        dialog.dismiss();
        if (hasWebsite) {
            Toast.makeText(ResultActivity.this, "添加失败，网址已存在", Toast.LENGTH_SHORT).show();
        } else {
            WebSiteInfo webSiteInfo = new WebSiteInfo(keyword, currentUrl, faviconUrl, System.currentTimeMillis(), 4);
            webSiteInfoDao.insert(webSiteInfo);
            executorService.shutdown();
            Toast.makeText(ResultActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This and the next two targets only close the popup and show a "not installed" toast; no
     * share is started.
     */
    void onQrShareClick(PopupWindow mSharePopup, View v) {
        mSharePopup.dismiss();
        Toast.makeText(this, "没有安装客户端", Toast.LENGTH_SHORT).show();
    }

    void onWqShareClick(PopupWindow mSharePopup, View v) {
        mSharePopup.dismiss();
        Toast.makeText(this, "没有安装客户端", Toast.LENGTH_SHORT).show();
    }

    void onWfShareClick(PopupWindow mSharePopup, View v) {
        mSharePopup.dismiss();
        Toast.makeText(this, "没有安装客户端", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sharing goes through the helper built in onCreate; its outcome comes back via
     * onActivityResult and the share callbacks.
     */
    void onQzShareClick(PopupWindow mSharePopup, View v) {
        mSharePopup.dismiss();
        shareHelper.shareToQzone();
    }

    void onQfShareClick(PopupWindow mSharePopup, View v) {
        mSharePopup.dismiss();
        shareHelper.shareToQq();
    }

    /**
     * Runs on the pool thread; the favicon URL is found for currentUrl there, and the dialog,
     * toast and database insert then run back on the main thread.
     */
    void fetchFaviconAndSaveBookmark(LoadingDialog dialog, ExecutorService executorService) {
        String faviconUrl = FaviconFinder.getFaviconUrl(currentUrl);
        runOnUiThread(() -> saveBookmark(dialog, faviconUrl, executorService));
    }

    /**
     * Opens SinaResponseActivity after closing the popup.
     */
    void onSinaShareClick(PopupWindow mSharePopup, View v) {
        mSharePopup.dismiss();
        openActivity(SinaResponseActivity.class);
    }
}
