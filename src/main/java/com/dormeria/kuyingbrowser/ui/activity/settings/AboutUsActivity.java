/*
 * Shows an about screen whose title is set in code and whose version label comes from the
 * installed package's versionName. getLayoutId and initViews are BaseActivity hooks. initViews
 * reads mTvTitle and versionNo, so it relies on their binding having been done first.
 */
package com.dormeria.kuyingbrowser.ui.activity.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.ui.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_title_main)
    TextView mTvTitle;
    @BindView(R.id.versionNo)
    TextView versionNo;
    /**
     * Looks up this app's own PackageInfo with flags 0. On any exception the stack trace is
     * printed and the initial value is returned, so the label then shows only the "V " prefix.
     */
    private String getVersionName()  {
        PackageManager packageManager = getPackageManager();
        String packName = getPackageName();
        String versionName = "";
        try {
            // 获取版本信息
            PackageInfo packageInfo = packageManager.getPackageInfo(packName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_aboutus;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("关于我们");
        //设置用户当前的版本号
        versionNo.setText("V "+getVersionName());
    }

    /**
     * The back arrow in the title bar closes this screen. The binding class wires it through a
     * debouncing listener.
     */
    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }
}
