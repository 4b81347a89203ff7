/*
 * Confirm-dialog button listener for the search screen. The factory binds it to one activity, and
 * every button press, whatever its index, ends in onClearConfirm on that activity.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import com.dormeria.kuyingbrowser.ui.customview.ConfirmDialog;

/**
 * Relays the dialog and the clicked button from ConfirmDialog to onClearConfirm.
 */
final class SearchSuggestListener implements ConfirmDialog.OnButtonClickListener {
	private final SearchActivity activity;

	private SearchSuggestListener(SearchActivity activity) {
		this.activity = activity;
	}

	public static ConfirmDialog.OnButtonClickListener create(SearchActivity activity) {
		return new SearchSuggestListener(activity);
	}

	@Override
	public void onButtonClick(ConfirmDialog dialog, int button) {
		activity.onClearConfirm(dialog, button);
	}
}
