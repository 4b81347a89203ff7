/*
 * Settings menu screen. initViews sets the title text, and the back icon finishes the activity.
 * itemClick routes each listed item by view id, either to a sub-screen through openActivity or to
 * a fixed toast message.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.ui.BaseActivity;
import com.dormeria.kuyingbrowser.ui.activity.settings.AboutUsActivity;
import com.dormeria.kuyingbrowser.ui.activity.settings.ClearRecordActivity;
import com.dormeria.kuyingbrowser.ui.activity.settings.FeedBackActivity;
import com.dormeria.kuyingbrowser.ui.activity.settings.SetDownloadActivity;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.tv_title_main)
    TextView mTvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews() {
        // The title is a literal string set in code, not a resource.
        mTvTitle.setText("设置");
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }

    /**
     * One handler serves six ids: four open their settings screen, and the two update entries only
     * show a fixed toast.
     */
    @OnClick({R.id.tv_clearRecord, R.id.tv_setDownload, R.id.tv_feedBack, R.id.btn_upgrade, R.id.tv_checkUpdates,R.id.tv_aboutUs})
    public void itemClick(View view) {
        // An id outside the six listed ones matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tv_clearRecord:
                openActivity(ClearRecordActivity.class);
                break;
            case R.id.tv_setDownload:
                openActivity(SetDownloadActivity.class);
                break;
            case R.id.tv_feedBack:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.btn_upgrade:
                Toast.makeText(SettingsActivity.this, "没有新版本", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_checkUpdates:
                Toast.makeText(SettingsActivity.this, "暂无版本更新", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_aboutUs:
                openActivity(AboutUsActivity.class);
                break;
        }
    }
}
