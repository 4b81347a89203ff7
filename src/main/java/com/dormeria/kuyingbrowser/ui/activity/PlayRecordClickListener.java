/*
 * Stateless callback that sends each clicked position to the static handleItemClick. It holds no
 * fields, so one eagerly built instance serves every caller.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import com.dormeria.kuyingbrowser.adapter.BaseListAdapter;

final class PlayRecordClickListener implements BaseListAdapter.BaseClickCallback {
	private static final PlayRecordClickListener INSTANCE = new PlayRecordClickListener();

	private PlayRecordClickListener() {
	}

	public static BaseListAdapter.BaseClickCallback getInstance() {
		return INSTANCE;
	}

	@Override
	public void onItemClick(int position) {
		PlayRecordActivity.handleItemClick(position);
	}
}
