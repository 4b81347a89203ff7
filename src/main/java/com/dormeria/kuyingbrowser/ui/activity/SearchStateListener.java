/*
 * Bridges the search state holder's keyboard callback to the search activity. The factory captures
 * that activity once, so every later state change reaches the same activity.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import searchstate.SearchStateHolder;

/**
 * Passes keyboardVisible and keyboardHeight to onKeyboardVisibilityChanged unchanged and in the
 * same order.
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
	public void onStateChanged(boolean keyboardVisible, int keyboardHeight) {
		activity.onKeyboardVisibilityChanged(keyboardVisible, keyboardHeight);
	}
}
