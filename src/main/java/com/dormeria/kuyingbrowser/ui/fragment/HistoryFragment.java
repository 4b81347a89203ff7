/*
 * Shows browsing-history rows (TYPE 1) in a one-column list grouped into today, yesterday and
 * earlier, each group led by a placeholder WebSiteInfo. onCreate gets the DAO, and onCreateView
 * binds the views and lets initViews build the list and call loadData. loadData and clearHistory
 * are the public entry points. Each finishes by telling the host CollAndHisActivity whether the
 * list is empty.
 */
package com.dormeria.kuyingbrowser.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.adapter.HistoryAdapter;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.gen.WebSiteInfoDao;
import com.dormeria.kuyingbrowser.ui.App;
import com.dormeria.kuyingbrowser.ui.activity.CollAndHisActivity;
import com.dormeria.kuyingbrowser.ui.customview.IRecycleView;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.widget.DividerItemDecoration;
import app.helper.DateUtil;

/**
 * 历史页面
 */
public class HistoryFragment extends Fragment {

	@BindView(R.id.recycle_history)
	IRecycleView mRecycleView;
	@BindView(R.id.tv_history_empty)
	TextView mTvEmpty;

	private HistoryAdapter mAdapter;
	private Activity mActivity;
	private WebSiteInfoDao mDao;
	private boolean hasToday;
	private boolean hasYesterday;
	private boolean hasEarlier;
	/**
	 * Raw rows from the last loadData, without placeholders; clearHistory deletes exactly these.
	 */
	private List<WebSiteInfo> mList;

	private void initViews() {

		GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 1);
		mRecycleView.setLayoutManager(layoutManager);
		mAdapter = new HistoryAdapter(mActivity);
		mRecycleView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
		mRecycleView.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(position -> {
		});
		mRecycleView.setEmptyView(mTvEmpty);
		loadData();
	}

	private void updateEmptyState() {
		if (mRecycleView.isEmpty()) {
			((CollAndHisActivity) getActivity()).setListEmpty(2, true);
		} else {
			((CollAndHisActivity) getActivity()).setListEmpty(2, false);
		}
	}

	/**
	 * 查询历史记录.
	 */
	private List<WebSiteInfo> queryHistory() {
		return mDao.queryRaw("where T.TYPE = ?", new String[]{"1"});
	}

	/****************对外提供的接口***********/

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_history, null);
		ButterKnife.bind(this, view);
		initViews();
		return view;
	}

	public void loadData() {
		mList = queryHistory();
		// The flags are reset so each reload inserts a placeholder again for every non-empty
		// group.
		hasToday = hasYesterday = hasEarlier = false;
		List<WebSiteInfo> tempList = new ArrayList<>();
		int yesterdayIndex;
		int earlierIndex;
		for (WebSiteInfo bean : mList) {
			if (DateUtil.isToday(bean.getDate())) {
				if (!hasToday) {
					// Only the first today row reaches this branch, while tempList is still empty,
					// so index 0 puts the placeholder ahead of the group.
					tempList.add(0, new WebSiteInfo(null,null,null,0L,7));
				}
				hasToday = true;
				tempList.add(bean);
			}
		}
		// Example: rows [A today, B earlier, C yesterday, D today] give [P7, A, D] here (P7 being
		// the type-7 placeholder). The next loop makes [P7, A, D, P8, C] with earlierIndex 5, and
		// the last gives [P7, A, D, P8, C, P9, B]. Query order is kept within each group.
		yesterdayIndex = tempList.size();

		for (WebSiteInfo bean : mList) {
			if (DateUtil.isYesterday(bean.getDate())) {
				if (!hasYesterday) {
					tempList.add(yesterdayIndex,new WebSiteInfo(null,null,null,0L,8));
				}
				hasYesterday = true;
				tempList.add(bean);
			}
		}
		earlierIndex = tempList.size();

		for (WebSiteInfo bean : mList) {
			long date = bean.getDate();
			boolean today = DateUtil.isToday(date);
			// Any date that is neither today nor yesterday goes into the earlier group.
			if (!DateUtil.isYesterday(date) && !today) {
				if (!hasEarlier) {
					tempList.add(earlierIndex, new WebSiteInfo(null,null,null,0L,9));
				}
				hasEarlier = true;
				tempList.add(bean);
			}
		}
		mAdapter.setItems(tempList);
		updateEmptyState();
	}

	public void clearHistory() {
		// Deletes the rows from the last query rather than querying again, so history added since
		// loadData stays stored.
		mDao.deleteInTx(mList);
		mAdapter.clear();
		updateEmptyState();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();

		mDao = ((App) mActivity.getApplication()).getDaoSession().getWebSiteInfoDao();
	}
}
