/*
 * Lists the downloads stored in the database in a one-column list, shows a storage usage bar, and
 * lets the user play, cancel, restart or bulk-delete downloads. initViews sets the title, sizes
 * the usage bar and builds the adapter, which refreshList fills from downloadInfoDao. The text
 * shown on mTvManager drives edit mode: the manager label enters selection mode, the select-all
 * label selects every row, and complete leaves selection mode. A delete rewrites the whole
 * download table from the adapter's remaining items, then a pool thread removes files in the
 * download folder that no remaining entry points to.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.DownloadActionListener;
import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.adapter.DownloadManagerAdapter;
import com.dormeria.kuyingbrowser.download.bean.DownloadInfo;
import com.dormeria.kuyingbrowser.download.service.DownloadIntentService;
import com.dormeria.kuyingbrowser.ui.BaseActivity;
import com.dormeria.kuyingbrowser.ui.customview.IRecycleView;
import android.support.v7.widget.DividerItemDecoration;
import app.thread.ExecutorHolder;
import app.helper.FileSizeFormatter;
import app.helper.NetworkUtils;
import app.helper.PreferenceUtils;
import app.helper.StorageUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Positions passed to the DownloadActionListener callbacks index downloadList. onPlayDownload
 * plays the local file, onCancelDownload builds a cancel intent with the row's download url, and
 * onRestartDownload starts the download service.
 */
public class DownloadManagerActivity extends BaseActivity implements DownloadActionListener {

  @BindView(R.id.recycle_download)
  IRecycleView mRecycleView;

  @BindView(R.id.tv_download_empty)
  TextView mEmptyView;

  @BindView(R.id.rl_manager)
  RelativeLayout mRlManager;

  @BindView(R.id.tv_sd_available)
  TextView mTvAvailableSize;

  @BindView(R.id.tv_download_total_size)
  TextView mTvDownloadSize;

  @BindView(R.id.tv_complete)
  TextView mTvComplete;

  @BindView(R.id.tv_delete)
  TextView mTvDelete;

  @BindView(R.id.tv_manager)
  TextView mTvManager;

  @BindView(R.id.tv_title_main)
  TextView mTvTitle;

  /**
   * Holds the result of the last query and is also handed to the adapter; the row callbacks read
   * from it by position.
   */
  private List<DownloadInfo> downloadList;
  private DownloadManagerAdapter adapter;

  /**
   * visible is a View visibility constant applied to both the complete and delete buttons; text
   * becomes the manager label, which manager() later reads back to decide what a click means.
   */
  private void setEditState(int visible, String text) {
    mTvComplete.setVisibility(visible);
    mTvDelete.setVisibility(visible);
    mTvManager.setText(text);
  }

  /**
   * Leaves selection mode by hiding complete and delete, restoring the manager label and putting
   * the adapter back in mode 0.
   */
  @OnClick(R.id.tv_complete) public void complete(View v) {
    setEditState(View.GONE, getResources().getString(R.string.manager));
    adapter.setMode(0);
    adapter.refresh();
  }

  /**
   * Removes the selected rows, then saves the result. With nothing selected it shows a toast and
   * returns without touching the database or files.
   */
  @OnClick(R.id.tv_delete) public void delete(View v) {
    List<Integer> positions = adapter.getSelectedPositions();
    int selectCount = positions.size();
    final List<DownloadInfo> downloads = adapter.getDownloads();
    int totalSize = downloads.size();
    if (selectCount == 0) {
      Toast.makeText(this, "未选中相关数据", Toast.LENGTH_SHORT).show();
      return;
    }
    // When every row is selected, the selected indexes are just 0 to n-1, so removing from n-1
    // downward empties the adapter without any index shifting; for 3 rows it removes 2, then 1,
    // then 0.
    if (selectCount == totalSize) {
      for (int i = selectCount - 1; i >= 0; i--) {
        adapter.removeItem(i);
        adapter.deselectItem(i);
        adapter.refresh();
      }
    } else {
      // Positions are put in ascending order first, then walked from the last one down so that
      // each removal does not shift the indexes still to be removed.
      Collections.sort(positions);
      for (int i = selectCount - 1; i >= 0; i--) {
        adapter.removeItem(positions.get(i));
        adapter.deselectItem(i);
        adapter.refresh();
      }
    }
    // Runs after all removals, so the table is rewritten from the adapter's final list.
    deleteUnusedFiles();
  }

  /**
   * The tag goes into the extra "id"; onCancelDownload passes the row's download url as the tag.
   */
  private void sendCancelBroadcast(String tag) {
    Intent intent = new Intent();
    intent.setAction(DownloadIntentService.cancelDownloadAction);
    intent.putExtra("id", tag);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }

  /**
   * The current label picks the action. The manager label switches to mode 1 and relabels the
   * button to select-all, but only when the list has rows. The select-all label selects every row.
   * Any other text does nothing.
   */
  @OnClick(R.id.tv_manager) public void manager(View v) {
    TextView manager = (TextView) v;
    String status = manager.getText().toString();

    if (getResources().getString(R.string.manager).equals(status)) {
      if (!mRecycleView.isEmpty()) {
        setEditState(View.VISIBLE, getResources().getString(R.string.select_all));
        adapter.setMode(1);
        adapter.refresh();
      }
    } else if (getResources().getString(R.string.select_all).equals(status)) {
      adapter.selectAll();
      adapter.refresh();
    }
  }

  /**
   * Adds up the lengths of the entries directly inside kuyin/video on external storage and shows
   * them next to the free space reported by StorageUtils.
   */
  private void showStorageUsage() {
    File downloadDir;
    long availableSize = StorageUtils.getAvailableSize(getApplicationContext());
    long usedSize = 0;
    if ((downloadDir = new File(Environment.getExternalStorageDirectory() + "/kuyin/video")) != null) {
      File[] files = downloadDir.listFiles();
      // listFiles returns null when the folder is missing or unreadable; the loop then does
      // nothing and the used size stays 0.
      for (int i = 0; files != null && i < files.length; i++) {
        usedSize += files[i].length();
      }
    }
    String fileAvailableSize = FileSizeFormatter.format(availableSize);
    String useDownloadSize = FileSizeFormatter.format(usedSize);
    // Both views have width 0 and a weight of their byte count divided by 100, so they split the
    // row in proportion to size. For example, 8,000,000 bytes free and 2,000,000 used give weights
    // 80000 and 20000, a 4:1 split. The long division happens before widening to float, so a size
    // under 100 bytes gets a weight of 0.
    LinearLayout.LayoutParams paramAva =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, availableSize / 100);
    LinearLayout.LayoutParams paramDow =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, usedSize / 100);
    mTvAvailableSize.setLayoutParams(paramAva);
    mTvDownloadSize.setLayoutParams(paramDow);
    mTvAvailableSize.setText(String.format(getResources().getString(R.string.available_size), fileAvailableSize));
    mTvDownloadSize.setText(String.format(getResources().getString(R.string.download_use_size), useDownloadSize));
  }

  /**
   * A staggered grid with one vertical span lays the rows out as a plain list; mEmptyView is
   * registered with the recycler before the first load.
   */
  private void initDownloadList() {
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    mRecycleView.setLayoutManager(layoutManager);
    adapter = new DownloadManagerAdapter(this, this);
    mRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    mRecycleView.setAdapter(adapter);
    mRecycleView.setEmptyView(mEmptyView);
    refreshList();
  }

  /**
   * Hides the manager bar when the query is empty; nothing here shows it again when rows exist.
   */
  private void refreshList() {
    downloadList = queryDownloads();
    adapter.setDownloads(downloadList);
    if (downloadList.size() == 0) {
      mRlManager.setVisibility(View.GONE);
    }
  }

  /**
   * Returns every row of the download table, with no filter and no ordering.
   */
  private List<DownloadInfo> queryDownloads() {
    return downloadInfoDao.queryBuilder().list();
  }

  /**
   * Deletes every row, then inserts the adapter's remaining downloads in one transaction; this
   * database rewrite runs on the calling thread before the file cleanup is queued.
   */
  private void deleteUnusedFiles() {
    downloadInfoDao.deleteAll();
    final List<DownloadInfo> downloads = adapter.getDownloads();
    downloadInfoDao.insertInTx(downloads);

    // Remove files in the download folder that no longer belong to a remaining download
    ExecutorHolder.createThreadPool().execute(new Runnable() {
      @Override
      public void run() {
        // This is the same folder whose entries showStorageUsage counts.
        File file = new File(Environment.getExternalStorageDirectory() + "/kuyin/video/");
        File[] files = file.listFiles();
        if (files == null) {
          return;
        }
        for (int i = 0; i < files.length; i++) {
          String filePath = files[i].getAbsolutePath();
          // With no downloads left, every file in the folder is deleted. Otherwise a file is kept
          // only if its absolute path exactly equals some entry's file url.
          if (downloads.size() != 0) {
            boolean inUse = false;
            for (DownloadInfo d : downloads) {
              if (filePath.equals(d.getFileUrl())) {
                inUse = true;
                break;
              }
            }
            if (!inUse) {
              files[i].delete();
            }
          } else {
            files[i].delete();
          }
        }
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Each time the screen returns to the front, it broadcasts updatePassiveAction to ask for a
    // status refresh.
    sendRefreshBroadcast();
  }

  private void sendRefreshBroadcast() {
    Intent intent = new Intent();
    intent.setAction(DownloadIntentService.updatePassiveAction);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_download_manager;
  }

  @Override
  protected void initViews() {
    mTvTitle.setText("下载管理");
    showStorageUsage();
    initDownloadList();
  }

  @Override
  public void onPlayDownload(int position) {
    // The file url is treated as a local path. It must exist on disk before PlayLocalActivity is
    // opened with the path and name extras.
    DownloadInfo downloadInfo = downloadList.get(position);
    String saveFileName = downloadInfo.getFileUrl();
    File localFile = new File(saveFileName);
    if (!localFile.exists()) {
      Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("video_local_path", downloadInfo.getFileUrl());
      bundle.putString("video_name", downloadInfo.getName());
      openActivityWithBundle(PlayLocalActivity.class, bundle);
    }
  }

  @Override
  public void onCancelDownload(int position) {
    sendCancelBroadcast(downloadList.get(position).getDownloadUrl());
  }

  @Override
  public void onRestartDownload(int position) {
    // There are two gates. First, some network must be available. Second, if the wifi_download
    // preference is on (it defaults to false), the connection must be Wi-Fi. Only then is the
    // service started with the row's DownloadInfo under "downloadInfo".
    if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
      Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
      return;
    }
    boolean wifiOnly = PreferenceUtils.getBoolean("wifi_download", false, this);
    boolean isWifi = NetworkUtils.isWifi(getApplicationContext());
    if (wifiOnly && !isWifi) {
      Toast.makeText(this, "当前网络非Wifi状态", Toast.LENGTH_SHORT).show();
      return;
    }
    Intent intent = new Intent(this, DownloadIntentService.class);
    intent.putExtra("downloadInfo", downloadList.get(position));
    startService(intent);
  }

  /**
   * The back arrow closes the screen.
   */
  @OnClick(R.id.iv_title_back) public void onClick() {
    finish();
  }
}
