/*
 * Feedback settings screen: it inflates the feedback layout, sets the title bar text in code, and
 * declares only a back-arrow handler, which finishes the activity.
 */
package com.dormeria.kuyingbrowser.ui.activity.settings;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.ui.BaseActivity;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.tv_title_main)
    TextView mTvTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_feedback;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("意见反馈");
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }
}
