/*
 * Base for the app's screens. onCreate colours the status bar, inflates getLayoutId, binds views
 * with ButterKnife, takes the DAOs and an async session from App's shared DaoSession, runs the
 * subclass's initViews, and registers the activity with the ActivityPresenter singleton. Because
 * of this order, initViews sees bound views and ready DAOs while presenter is still null, so
 * backToHome and exitApp cannot work from inside initViews. Umeng session tracking is paired in
 * onResume and onPause.
 */
package com.dormeria.kuyingbrowser.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.gen.DaoSession;
import com.dormeria.kuyingbrowser.gen.DownloadInfoDao;
import com.dormeria.kuyingbrowser.gen.PlayRecordInfoDao;
import com.dormeria.kuyingbrowser.gen.ThumbNailInfoDao;
import com.dormeria.kuyingbrowser.gen.WebSiteInfoDao;
import com.dormeria.kuyingbrowser.ui.activity.HomeActivity;
import com.dormeria.kuyingbrowser.ui.activity.MultiPageActivity;
import com.dormeria.kuyingbrowser.ui.activity.PlayLocalActivity;

import org.greenrobot.greendao.async.AsyncSession;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    protected ActivityPresenter presenter;

    protected DownloadInfoDao downloadInfoDao;
    protected WebSiteInfoDao webSiteInfoDao;
    protected ThumbNailInfoDao thumbNailInfoDao;
    protected PlayRecordInfoDao playRecordInfoDao;
    protected AsyncSession asyncSession;

    /**
     * setStatusBarColor exists only from Lollipop, so older devices keep the theme colour. Home
     * and unlisted screens get the grey colour; the multi-page and local-play screens get black.
     */
    private void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (this instanceof HomeActivity) {
                getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_status_bar));
            } else if (this instanceof MultiPageActivity) {
                getWindow().setStatusBarColor(Color.BLACK);
            } else if (this instanceof PlayLocalActivity) {
                getWindow().setStatusBarColor(Color.BLACK);
            } else {
                getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_status_bar));
            }
        }
    }

    private void initDaos() {
        // Throws ClassCastException unless the Application instance is App.
        DaoSession daoSession = ((App) getApplication()).getDaoSession();
        asyncSession = daoSession.startAsyncSession();
        webSiteInfoDao = daoSession.getWebSiteInfoDao();
        downloadInfoDao = daoSession.getDownloadInfoDao();
        thumbNailInfoDao = daoSession.getThumbNailInfoDao();
        playRecordInfoDao = daoSession.getPlayRecordInfoDao();
    }

    public void openActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    public void openActivityWithBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // The bundle travels as a single extra under the key "bundle", so the receiving activity
        // reads it with getBundleExtra("bundle").
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * onCreate inflates this layout before binding, so it must contain every view the subclass
     * binds.
     */
    protected abstract int getLayoutId();

    protected abstract void initViews();

    public void backToHome() {
        presenter.backToHome();
    }

    public void exitApp() {
        presenter.exitApp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initDaos();
        initViews();
        presenter = ActivityPresenter.getInstance();
        presenter.addActivity(BaseActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields, so subclasses must not touch them after this
        // point.
        unbinder.unbind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(BaseActivity.this);
    }
}
