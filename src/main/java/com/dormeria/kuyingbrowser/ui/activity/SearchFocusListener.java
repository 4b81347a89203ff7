/*
 * Listener on the clearable edit field that passes each has-text flag it reports to
 * updateSuggestions on the captured activity. The flag is forwarded unchanged.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import com.dormeria.kuyingbrowser.ui.customview.ClearEditText;

final class SearchFocusListener implements ClearEditText.TextChangeListener {
	private final SearchActivity activity;

	private SearchFocusListener(SearchActivity activity) {
		this.activity = activity;
	}

	public static ClearEditText.TextChangeListener create(SearchActivity activity) {
		return new SearchFocusListener(activity);
	}

	@Override
	public void onHasTextChanged(boolean hasText) {
		activity.updateSuggestions(hasText);
	}
}
