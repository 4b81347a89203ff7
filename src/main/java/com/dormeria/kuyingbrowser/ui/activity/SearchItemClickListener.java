/*
 * Adapts the header-list click callback so that a tapped row's position goes straight to
 * onSuggestionClick on the activity captured at creation, with no translation.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import com.dormeria.kuyingbrowser.adapter.HeaderListAdapter;

final class SearchItemClickListener implements HeaderListAdapter.HeaderClickCallback {
	private final SearchActivity activity;

	private SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	public static HeaderListAdapter.HeaderClickCallback create(SearchActivity activity) {
		return new SearchItemClickListener(activity);
	}

	@Override
	public void onItemClick(int position) {
		activity.onSuggestionClick(position);
	}
}
