package com.dormeria.kuyingbrowser.ui.activity;

import searchstate.SearchStateHolder;

/**
 * Passes suggestionsReady and newState to onTextChanged unchanged and in the same order.
 */
final class SearchStateListener implements SearchStateHolder.SearchStateCallback {
	private final SearchActivity activity;

	private SearchStateListener(SearchActivity activity) {
		this.activity = activity;
	}

	public static SearchStateHolder.SearchStateCallback create(SearchActivity activity) {
		return new SearchStateListener(activity);
	}

	@Override
	public void onStateChanged(boolean suggestionsReady, int newState) {
		activity.onTextChanged(suggestionsReady, newState);
	}
}
