/*
 * Download settings screen with two switches that mirror the wifi_download and wifi_update boolean
 * preferences. initViews first loads each stored value into its switch and only then attaches the
 * listeners. Each later toggle writes the new state straight back under the same key.
 */
package com.dormeria.kuyingbrowser.ui.activity.settings;

import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.helper.PreferenceUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.ui.BaseActivity;

public class SetDownloadActivity extends BaseActivity {
    @BindView(R.id.tv_title_main)
    TextView mTvTitle;
    @BindView(R.id.tb_download)
    SwitchCompat mTbDownload;
    @BindView(R.id.tb_update)
    SwitchCompat mTbUpdate;

    /**
     * Method-reference target for mTbUpdate's listener. The button argument is ignored; only
     * isChecked is saved.
     */
    void onUpdateSwitchChanged(CompoundButton button, boolean isChecked) {
        PreferenceUtils.putBoolean("wifi_update", isChecked, this);
    }

    /**
     * Method-reference target for mTbDownload's listener, storing isChecked under wifi_download.
     */
    void onDownloadSwitchChanged(CompoundButton button, boolean isChecked) {
        PreferenceUtils.putBoolean("wifi_download", isChecked, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_setdownload;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("下载设置");
        // Each switch first shows its saved pref (false when never written), before the listeners
        // are set, so opening the screen writes nothing.
        mTbDownload.setChecked(PreferenceUtils.getBoolean("wifi_download", false, this));
        mTbUpdate.setChecked(PreferenceUtils.getBoolean("wifi_update", false, this));
        // Example: switching download on calls onDownloadSwitchChanged with true and stores
        // wifi_download = true, so the switch shows on at the next visit.
        mTbDownload.setOnCheckedChangeListener(this::onDownloadSwitchChanged);
        mTbUpdate.setOnCheckedChangeListener(this::onUpdateSwitchChanged);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }
}
