/*
 * Lists saved play records from playRecordInfoDao, grouped under header rows for today, yesterday
 * and earlier. The list is rebuilt on every onResume, so changes made on other screens appear on
 * return. The play button on a row calls onItemClick and then playRecord, which opens
 * PlayLocalActivity for type 1 records and PlayWebActivity for the rest. Opening a web record also
 * sets its date to now and saves it on a pool thread. The manager button empties both the adapter
 * and the database table.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.adapter.BaseListAdapter;
import com.dormeria.kuyingbrowser.adapter.PlayRecordAdapter;
import com.dormeria.kuyingbrowser.entity.PlayRecordInfo;
import com.dormeria.kuyingbrowser.ui.BaseActivity;
import com.dormeria.kuyingbrowser.ui.customview.IRecycleView;

import android.support.v7.widget.DividerItemDecoration;
import app.thread.ExecutorHolder;
import app.helper.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayRecordActivity extends BaseActivity {

    @BindView(R.id.recycle_record)
    IRecycleView mRecycleView;
    @BindView(R.id.tv_play_record_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_title_main)
    TextView mTvTitle;

    private PlayRecordAdapter adapter;
    /**
     * These flags are reset on every reload and make each group's header row appear once, before
     * its first record.
     */
    private boolean hasTodayHeader;
    private boolean hasYesterdayHeader;
    private boolean hasEarlierHeader;
    private List<PlayRecordInfo> records;

    private void playRecord(int position) {
        // The position indexes the adapter's current list, which includes the header rows.
        PlayRecordInfo record = (PlayRecordInfo) adapter.getItems().get(position);
        Log.e("PlayRecordActivity",  "play: " + record.toString());
        // 如果是本地视频
        if (record.getType() == 1) {
            // 通过内部播放器播放
            Bundle bundle = new Bundle();
            // These keys match the ones PlayLocalActivity reads from its Bundle.
            bundle.putString("video_local_path",record.getSourcePath());
            bundle.putString("video_name",record.getName());
            openActivityWithBundle(PlayLocalActivity.class,bundle);
        } else {
            // With the date set to now, the record moves to the today group the next time onResume
            // reloads the list.
            record.setDate(System.currentTimeMillis());
            Bundle bundle = new Bundle();
            bundle.putString("url", record.getSourcePath());
            openActivityWithBundle(PlayWebActivity.class, bundle);
            // The save runs on a pool thread, so the web player opens without waiting for the
            // database.
            ExecutorHolder.createThreadPool().execute(() -> saveRecord(record));
        }

    }

    private void setupRecycler() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mRecycleView.setLayoutManager(gridLayoutManager);
        adapter = new PlayRecordAdapter(this);
        // Row taps get an empty listener, and only the play button listener starts playback.
        adapter.setOnItemClickListener((BaseListAdapter.BaseClickCallback) position -> { });
        adapter.setOnItemClickListener((PlayRecordAdapter.OnPlayClickListener) position -> onItemClick(position));
        mRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);
        mRecycleView.setEmptyView(mTvEmpty);
    }

    private List<PlayRecordInfo> loadRecords() {
        // Records come back in query order, and each group keeps that order.
        return playRecordInfoDao.queryBuilder().list();
    }

    void onItemClick(int position) {
        playRecord(position);
    }

    /**
     * Row taps do nothing; a record plays from its row's play button.
     */
    static void handleItemClick(int position) {
    }

    void saveRecord(PlayRecordInfo record) {
        playRecordInfoDao.insertOrReplace(record);
    }

    @OnClick(R.id.tv_manager)
    public void clear() {
        // When the list is already empty, nothing is deleted and no toast is shown.
        if (!mRecycleView.isEmpty()) {
            // 清除适配器中全部，以及数据库中的全部
            clearRecords();
            Toast.makeText(this,"清除播放记录成功",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_record;
    }

    @Override
    protected void initViews() {

        mTvTitle.setText("播放记录");
        setupRecycler();
    }

    /**
     * 按今天、昨天、更早分组加载播放记录
     */
    public void loadGroupedRecords() {
        // Example: records A today, B earlier, C yesterday, D today. The first pass gives [H2, A,
        // D] with lastIndex 3. The second adds H3 at 3, then C. The third adds H4 at 5, then B,
        // giving [H2, A, D, H3, C, H4, B].
        records = loadRecords();
        hasTodayHeader = false;
        hasYesterdayHeader = false;
        hasEarlierHeader = false;
        List<PlayRecordInfo> list = new ArrayList<>();
        for (PlayRecordInfo record : records) {
            long date = record.getDate();
            if (DateUtil.isToday(date)) {
                if (!hasTodayHeader) {
                    // A header row is a PlayRecordInfo with no data and a type of 2, 3 or 4, for
                    // the today, yesterday and earlier groups.
                    list.add(new PlayRecordInfo(null,null,0L,null,null,2));
                }
                hasTodayHeader = true;
                list.add(record);
            }
        }

        int lastIndex = list.size();

        for (PlayRecordInfo record : records) {
            long date = record.getDate();
            if (DateUtil.isYesterday(date)) {
                if (!hasYesterdayHeader) {
                    list.add(lastIndex,new PlayRecordInfo(null,null,0L,null,null,3));
                }
                hasYesterdayHeader = true;
                list.add(record);
            }
        }
        lastIndex = list.size();

        for (PlayRecordInfo record : records) {
            long date = record.getDate();
            boolean today = DateUtil.isToday(date);
            boolean yesterday = DateUtil.isYesterday(date);
            // Only records that are neither today nor yesterday fall into the earlier group.
            if (!yesterday && !today) {
                if (!hasEarlierHeader) {
                    list.add(lastIndex,new PlayRecordInfo(null,null,0L,null,null,4));
                }
                hasEarlierHeader = true;
                list.add(record);
            }
        }

        Log.e("PlayRecordActivity",  "setHistoryData: " + list.toString());
        adapter.setItems(list);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here shows changes made while another screen was open, such as a record
        // moved to today after web playback.
        loadGroupedRecords();
    }

    public void clearRecords() {
        // 应该清除数据库中的全部数据
        adapter.clear();
        // The adapter is cleared first so the screen empties at once. Then every row of the record
        // table is deleted.
        playRecordInfoDao.deleteAll();
    }



}
