/*
 * Screen for adding a named website bookmark. add checks the inputs on the UI thread.
 * postNavigation then looks up the favicon address on a pool thread, builds a WebSiteInfo stamped
 * with the current time, and posts submitNavigation back to the UI thread. There saveNavigation
 * rejects a name already in webSiteInfoDao, or else inserts the entry and closes the screen. The
 * loading dialog shown before the pool work is dismissed in saveNavigation whatever the outcome.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.helper.FaviconFinder;
import app.helper.LoadingDialog;
import app.helper.UrlValidator;
import app.storage.DbQueries;
import app.thread.ExecutorHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.ui.BaseActivity;
import com.dormeria.kuyingbrowser.ui.customview.ClearEditText;

import java.util.concurrent.ExecutorService;

public class AddLabelActivity extends BaseActivity {

    @BindView(R.id.et_nav_name)
    ClearEditText etNavName;
    @BindView(R.id.et_nav_url)
    ClearEditText etNavUrl;
    @BindView(R.id.tv_title_main)
    TextView mTvTitle;

    private ExecutorService executor;
    private LoadingDialog loadingDialog;

    /**
     * 点击返回键，返回，不做修改
     */
    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }

    /**
     *   网站名输入框获取焦点，网址输入框预填 http://www.
     */
    private void initUrlInput() {
        etNavName.requestFocus();
        etNavUrl.setText("http://www.");
        // Places the cursor at index 11, right after the prefix, so typed text continues the
        // address instead of replacing it.
        etNavUrl.setSelection("http://www.".length());
    }

    /**
     *  动态添加网站
     */
    @OnClick(R.id.btn_add_nav)
    public void add(View v) {
        //校验输入的合法性
        String name = etNavName.getText().toString().trim();
        String url = etNavUrl.getText().toString().trim();
        // An empty name is reported before the URL is checked, so each click shows at most one
        // toast.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "网站名不能为空", Toast.LENGTH_SHORT).show();
        } else if (!UrlValidator.isValidUrl(url)) {
            Toast.makeText(this, "网址拼写错误,请检查", Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog.show();
            // Each accepted click creates a new pool from ExecutorHolder, and the favicon lookup
            // runs there, off the UI thread.
            executor = ExecutorHolder.createThreadPool();
            executor.execute(() -> postNavigation(url, name));
        }
    }

    /**
     *  网站名 / 网址 --->  保存到数据库
     */
    void submitNavigation(WebSiteInfo webInfoEntity) {
        saveNavigation(webInfoEntity);
    }

    void saveNavigation(WebSiteInfo webInfoEntity) {

        String webName = webInfoEntity.getName();
        // Duplicates are judged by name alone, and this query runs on the UI thread.
        boolean exists = DbQueries.hasWebsiteNamed(webSiteInfoDao, webName);

        loadingDialog.dismiss();

        if (exists) {
            Toast.makeText(this, "添加失败，网址已存在", Toast.LENGTH_SHORT).show();
        } else {
            // 将网站数据存入数据库
            webSiteInfoDao.insertOrReplace(webInfoEntity);
            executor.shutdown();
            Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_label;
    }

    @Override
    protected void initViews() {
        loadingDialog = new LoadingDialog(this);
        mTvTitle.setText("添加收藏");
        initUrlInput();
    }

    void postNavigation(String url, String name) {
        // Runs on the pool thread; the result goes back to the UI thread because saveNavigation
        // touches the dialog and shows toasts.
        String faviconUrl = FaviconFinder.getFaviconUrl(url);
        WebSiteInfo webInfoEntity = new WebSiteInfo(name, url, faviconUrl,
                System.currentTimeMillis(), 4);
        runOnUiThread(() -> submitNavigation(webInfoEntity));
    }
}
