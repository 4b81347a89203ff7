/*
 * Defers onPagesChanged on the captured activity. It does no thread switching itself, so whoever
 * posts it chooses the thread and timing.
 */
package com.dormeria.kuyingbrowser.ui.activity;

final class MultiPageRunnable implements Runnable {
	private final MultiPageActivity activity;

	private MultiPageRunnable(MultiPageActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(MultiPageActivity activity) {
		return new MultiPageRunnable(activity);
	}

	@Override
	public void run() {
		activity.onPagesChanged();
	}
}
