/*
 * Adapts the header-list click callback into a call to removeLabel. It passes along the adapter
 * captured at creation and the clicked position unchanged, so the activity receives both the list
 * and the index to act on.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import com.dormeria.kuyingbrowser.adapter.HeaderListAdapter;
import com.dormeria.kuyingbrowser.adapter.HomeAdapter;

final class EditLabelItemListener implements HeaderListAdapter.HeaderClickCallback {
	private final EditLabelActivity activity;
	private final HomeAdapter adapter;

	private EditLabelItemListener(EditLabelActivity activity, HomeAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	public static HeaderListAdapter.HeaderClickCallback create(EditLabelActivity activity, HomeAdapter adapter) {
		return new EditLabelItemListener(activity, adapter);
	}

	@Override
	public void onItemClick(int position) {
		activity.removeLabel(adapter, position);
	}
}
