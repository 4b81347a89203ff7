/*
 * Settings screen where the user ticks any of five clear options and then wipes the chosen data by
 * pressing the clear button. Checkbox changes are recorded in checkedOptions under keys 1 to 5.
 * clear reads those keys, runs the matching helpers in a fixed order, shows a toast and finishes.
 * Record deletion goes through the inherited webSiteInfoDao on the UI thread. The Glide disk cache
 * is cleared on a pool thread, which then returns to the UI thread to close the dialog.
 */
package com.dormeria.kuyingbrowser.ui.activity.settings;

import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import app.helper.LoadingDialog;
import app.helper.PreferenceUtils;
import app.thread.ExecutorHolder;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.ui.BaseActivity;

import java.util.List;

public class ClearRecordActivity extends BaseActivity {
    /**
     * Maps each option key (1 search, 2 browse, 3 account, 4 cache, 5 cookies) to its last checked
     * state. A key that was never set reads as false, so an untouched box counts as unticked.
     */
    private SparseBooleanArray checkedOptions = new SparseBooleanArray();
    @BindView(R.id.tv_title_main)
    TextView mTvTitle;
    /**
     * Created anew on each successful clear run. It is dismissed at the end of clear and again
     * from dismissLoadingDialog once the disk cache step finishes.
     */
    private LoadingDialog progressDialog;
    @BindView(R.id.cb_clearBrowseHistory)
    CheckBox checkBox;

    /**
     * Loads every WebSiteInfo row whose TYPE column equals "1" through a raw where clause, then
     * deletes them in one transaction. When nothing matches, the delete receives an empty list.
     */
    private void clearSearchRecords(){
        List<WebSiteInfo> webSiteInfoList =   webSiteInfoDao.queryRaw("where T.TYPE = ?", new String[]{"1"});
        webSiteInfoDao.deleteInTx(webSiteInfoList);
    }

    /**
     * Runs the same TYPE = "1" query and transactional delete as clearSearchRecords. If both boxes
     * are ticked, the first pass removes the rows and the second finds none.
     */
    private void clearBrowseRecords(){
                //删除所有的浏览记录
        List<WebSiteInfo> webSiteInfoList =   webSiteInfoDao.queryRaw("where T.TYPE = ?", new String[]{"1"});
        webSiteInfoDao.deleteInTx(webSiteInfoList);
    }

    /**
     * Writes exit_tip as true and clear_tip as false to preferences. This is the only effect of
     * the account option.
     */
    private void resetTipPreferences(){
//        设置默认的清除开关为false
        PreferenceUtils.putBoolean("exit_tip",true,this);
        PreferenceUtils.putBoolean("clear_tip",false,this);

    }

    private void clearCookies(){
        //此处不做处理
    }

    /**
     * Glide requires clearMemory to run on the main thread and clearDiskCache to run off it, which
     * is why the work is split across the two threads.
     */
    private void clearCache() {
        // The first call runs on the calling thread. The second step goes to a background pool,
        // which runs clearDiskCache.
        Glide.get(this).clearMemory();
        ExecutorHolder.createThreadPool().execute(this::clearDiskCache);
    }

    /**
     * Translates the checkbox id into an option key and stores the new state. An id outside the
     * five cases leaves key 0, which clear never reads. Example: ticking cb_clearCache stores 4 ->
     * true, and unticking it later overwrites that with 4 -> false.
     */
    @OnCheckedChanged({R.id.cb_clearBrowseHistory, R.id.cb_clearSearchHistory, R.id.cb_clearAccount, R.id.cb_clearCache, R.id.cb_clearCookies})
    public void  check(CompoundButton compoundButton, boolean isChecked){
        int id = 0;
        switch(compoundButton.getId()) {
            case R.id.cb_clearSearchHistory:
                id  = 1;    //清除搜索历史
                break;
            case R.id.cb_clearBrowseHistory:
                id  = 2;    //清除浏览记录
                break;
            case R.id.cb_clearAccount:
                id  = 3;    //清除账号和密码
                break;
            case R.id.cb_clearCache:
                id  = 4;    //清除缓存
                break;
            case R.id.cb_clearCookies:
                id  = 5;   //清除Cookies
        }

        this.checkedOptions.put(id, isChecked);
    }

    /**
     * Reads the five keys. If none is true, only a hint toast is shown and the screen stays open.
     * Otherwise the helpers run in the order search, browse, account, cookies, cache; then the
     * dialog is dismissed, a success toast is shown and the activity finishes. Example: with only
     * cache ticked, memory is cleared, a disk clear is queued, and the activity finishes without
     * waiting for it.
     */
    @OnClick(R.id.btn_clear)
    public void clear(){
//        获取用户选择的多选项（有可能多个）
        boolean searchHistory = this.checkedOptions.get(1);               //记录的是清除搜索历史
        boolean browseHistory = this.checkedOptions.get(2);             //记录的是清除浏览记录
        boolean account = this.checkedOptions.get(3);               //记录的是清除账号和密码
        boolean cache = this.checkedOptions.get(4);               //记录的是清除缓存
        boolean cookies = this.checkedOptions.get(5);               //记录的是清除Cookies
        if(!(searchHistory || browseHistory || account || cache || cookies)){
            //用户没有选择任何选项时进行提示
            Toast.makeText(this, "请选择你要清除的选项", Toast.LENGTH_SHORT).show();
        }else{
            // The dialog is shown and then dismissed within this same call on the UI thread, with
            // the database deletes running in between.
            progressDialog = new LoadingDialog(this);
            progressDialog.show();
            if(searchHistory) {
                //此处清除搜索历史
                clearSearchRecords();
            }
            if(browseHistory){
                //清除浏览记录
                clearBrowseRecords();
            }
            if(account){
                resetTipPreferences();
            }
            if(cookies){
                clearCookies();
            }
            if (cache){
                clearCache();
            }
            // Runs right after clearCache queues its pool task, so the disk clear may still be in
            // progress. dismissLoadingDialog later calls dismiss on this same dialog.
            progressDialog.dismiss();
            Toast.makeText(this, "清除记录成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_clear;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("清除记录");
    }

    /**
     * Runs on the pool thread started by clearCache. The disk clear blocks that thread, and the
     * dialog dismissal is posted back because views must be touched on the UI thread. Since clear
     * calls finish right away, this can run after the activity has finished.
     */
    void clearDiskCache() {
        //清除磁盘缓存，然后在主线程关闭对话框
        Glide.get(this).clearDiskCache();
        runOnUiThread(this::dismissLoadingDialog);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }

    /**
     * Uses the dialog created in clear. In the shown code it is called only through runOnUiThread
     * from clearDiskCache.
     */
    void dismissLoadingDialog() {
        progressDialog.dismiss();
    }
}
