/*
 * Shows saved labels, which are rows whose TYPE column is 4, in a four-column grid that starts
 * with an add tile; the complete button closes the screen. initViews builds the grid. The labels
 * list read from webSiteInfoDao is given to the adapter and is also indexed by removeLabel, which
 * drops the item from the adapter and deletes the matching rows from the table.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.adapter.HomeAdapter;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.ui.BaseActivity;

import java.util.List;

public class EditLabelActivity extends BaseActivity {

  @BindView(R.id.recy_navigation_edit) RecyclerView mRecycleView;

  private List<WebSiteInfo> labels;

  @OnClick(R.id.btn_edit_tag_completed) public void completeButtonClick() {
    finish();
  }

  private void initLabelGrid() {
    GridLayoutManager layoutManager = new GridLayoutManager(EditLabelActivity.this, 4);
    mRecycleView.setLayoutManager(layoutManager);
    // The adapter is created with a second argument of 1; item clicks go to a listener built from
    // this activity and the adapter.
    HomeAdapter adapter = new HomeAdapter(this, 1);
    adapter.setOnItemClickListener(EditLabelItemListener.create(this, adapter));
    // The header is inflated with no parent, so it is not attached anywhere until the adapter
    // places it as the first tile.
    View headerView = LayoutInflater.from(this).inflate(R.layout.item_navigation, null);
    ImageView icon = (ImageView) headerView.findViewById(R.id.iv_navigation_icon);
    icon.setImageResource(R.mipmap.ic_add);
    TextView name = (TextView) headerView.findViewById(R.id.tv_navigation_name);
    name.setText("添加");
    headerView.setOnClickListener(EditLabelClickListener.create(this));
    adapter.setHeaderView(headerView);
    mRecycleView.setAdapter(adapter);
    labels = queryBookmarks();
    adapter.setItems(labels);
  }

  private List<WebSiteInfo> queryBookmarks() {
    return webSiteInfoDao.queryRaw("where T.TYPE = ?", new String[] {"4"});
  }

  /**
   * Package-private, so other classes in this package can call it; it opens AddLabelActivity.
   */
  void onAddClick(View v) {
    openActivity(AddLabelActivity.class);
  }

  /**
   * The url is read from labels before the adapter removes the item. The database then deletes
   * every row with that SITE_URL, whatever its type.
   */
  void removeLabel(HomeAdapter adapter, int position) {
    String siteUrl = labels.get(position).getSiteUrl();
    adapter.removeItem(position);
    List<WebSiteInfo> deleteLabel = webSiteInfoDao.queryRaw("where T.SITE_URL = ?", new String[] {siteUrl});
    webSiteInfoDao.deleteInTx(deleteLabel);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_edit_label;
  }

  @Override
  protected void initViews() {
    initLabelGrid();
  }
}
