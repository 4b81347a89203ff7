/*
 * Shows the saved collection rows (those whose TYPE column is 4) in a one-column list with an
 * empty view. In normal mode an ItemTouchHelper handles drag gestures; in edit mode items are
 * ticked and deleted. onCreate fetches the DAO, and onCreateView binds the views and calls
 * initViews, which loads the rows. After each reload or deletion the host CollAndHisActivity is
 * told whether the list is empty. List changes stay in the adapter until onPause, which replaces
 * the stored collection rows with the adapter's current items.
 */
package com.dormeria.kuyingbrowser.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.adapter.CollectAdapter;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.gen.WebSiteInfoDao;
import com.dormeria.kuyingbrowser.ui.App;
import com.dormeria.kuyingbrowser.ui.activity.CollAndHisActivity;
import com.dormeria.kuyingbrowser.ui.customview.IRecycleView;

import java.util.Collections;
import java.util.List;

import android.support.v7.widget.DividerItemDecoration;
import ui.recycler.ItemTouchCallback;

/**
 * 收藏页面
 */
public class CollectFragment extends Fragment {

	@BindView(R.id.recycle_collect)
	IRecycleView mRecycleView;
	@BindView(R.id.tv_collect_empty)
	TextView mTvEmpty;

	private CollectAdapter mAdapter;
	private Activity mActivity;
	private WebSiteInfoDao mDao;
	private ItemTouchHelper mTouchHelper;
	/**
	 * Result of the latest query, handed to the adapter by reloadAdapter.
	 */
	private List<WebSiteInfo> mList;

	private void initViews() {

		GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 1);
		mRecycleView.setLayoutManager(layoutManager);
		mAdapter = new CollectAdapter(mActivity);
		//设置RecycleView的Item点击监听事件
		mAdapter.setOnItemClickListener((position -> {

		}));
		mRecycleView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
		mRecycleView.setAdapter(mAdapter);
		mRecycleView.setEmptyView(mTvEmpty);
		ItemTouchCallback callback = new ItemTouchCallback(mAdapter);
		mTouchHelper = new ItemTouchHelper(callback);
		// Attached here so drag handling is active from the start; setEditMode detaches it and
		// setNormalMode reattaches it.
		mTouchHelper.attachToRecyclerView(mRecycleView);
		refreshAll();
	}

	private void refreshAll() {
		reloadAdapter();
		updateEmptyState();
	}

	private void updateEmptyState() {
		// Throws ClassCastException unless the host is a CollAndHisActivity.
		if (mRecycleView.isEmpty()) {
			((CollAndHisActivity) getActivity()).setListEmpty(1, true);
		} else {
			((CollAndHisActivity) getActivity()).setListEmpty(1, false);
		}
	}

	private void reloadAdapter() {
		mList = queryCollects();
		mAdapter.setItems(mList);
	}

	/**
	 * 查询收藏的数据.
	 */
	private List<WebSiteInfo> queryCollects() {
		return mDao.queryRaw("where T.TYPE = ?", new String[]{"4"});
	}

	private void saveChanges() {
		// Deletes every stored collection row and then inserts the adapter's items, so reordering
		// and deletions made in the list reach the database only through this call.
		mDao.deleteInTx(queryCollects());
		//将当前mAdapter中的数据重新写入数据库
		mDao.insertInTx(mAdapter.getItems());
	}

	/****************对外提供的接口***********/

	public void selectAll() {
		mAdapter.selectAll();
		mAdapter.refresh();
	}

	public void deleteSelected() {
		List<Integer> list = mAdapter.getSelectedPositions();
		int len = list.size();
		int size = mAdapter.getItems().size();
		// Three cases: nothing ticked shows a toast, all ticked removes every row, and otherwise
		// only the ticked positions are removed.
		if (len == 0) {
			Toast.makeText(mActivity, "未选中相关数据", Toast.LENGTH_SHORT).show();
		} else if (len == size) {
			// Walking from the last index down means each removal leaves the lower indices still
			// to be removed unchanged.
			for (int i = size - 1; i >= 0; i--) {
				mAdapter.removeItem(i);
				mAdapter.removeSelection(i);
				mAdapter.refresh();
			}
			updateEmptyState();
		} else {
			// Positions are added in the order the boxes are ticked, so they are put in ascending
			// order first; walking from the end then removes later positions before earlier ones.
			Collections.sort(list);
			// Example: ticked positions [5, 1, 3] sort to [1, 3, 5] and are removed as 5, then 3,
			// then 1, so each removal leaves the smaller positions pointing at the intended items.
			for (int i = len - 1; i >= 0; i--) {
				mAdapter.removeItem(list.get(i));
				mAdapter.removeSelection(i);
				mAdapter.refresh();
			}
			updateEmptyState();
		}
	}

	public void setNormalMode() {
		mAdapter.setMode(0);
		mTouchHelper.attachToRecyclerView(mRecycleView);
		mAdapter.refresh();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_collect, null);
		ButterKnife.bind(this, view);
		initViews();
		return view;
	}

	public void reloadData() {
		reloadAdapter();
		mAdapter.refresh();
		updateEmptyState();
	}

	public void setEditMode() {
		mAdapter.setMode(1);
		// Detaching the touch helper turns off drag handling while items are being ticked.
		mTouchHelper.attachToRecyclerView(null);
		mAdapter.refresh();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
		mDao = ((App) mActivity.getApplication()).getDaoSession().getWebSiteInfoDao();
	}

	@Override
	public void onPause() {
		// Persisting here writes the in-memory order and deletions each time the fragment leaves
		// the foreground.
		saveChanges();
		super.onPause();
	}

}
