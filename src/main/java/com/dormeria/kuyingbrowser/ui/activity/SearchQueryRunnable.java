package com.dormeria.kuyingbrowser.ui.activity;

/**
 * Defers saveSearchHistory for the query string captured when the runnable was created.
 */
final class SearchQueryRunnable implements Runnable {
	private final SearchActivity activity;
	private final String query;

	private SearchQueryRunnable(SearchActivity activity, String query) {
		this.activity = activity;
		this.query = query;
	}

	public static Runnable create(SearchActivity activity, String query) {
		return new SearchQueryRunnable(activity, query);
	}

	@Override
	public void run() {
		activity.saveSearchHistory(query);
	}
}
