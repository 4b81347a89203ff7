package com.dormeria.kuyingbrowser.ui.activity;

import com.dormeria.kuyingbrowser.ui.customview.ConfirmDialog;

/**
 * Relays the dialog and the selected id from ConfirmDialog to onClearConfirm.
 */
final class SearchSuggestListener implements ConfirmDialog.SuggestSelectListener {
	private final SearchActivity activity;

	private SearchSuggestListener(SearchActivity activity) {
		this.activity = activity;
	}

	public static ConfirmDialog.SuggestSelectListener create(SearchActivity activity) {
		return new SearchSuggestListener(activity);
	}

	@Override
	public void onSuggestSelected(ConfirmDialog dialog, int id) {
		activity.onClearConfirm(dialog, id);
	}
}
