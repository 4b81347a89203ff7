package com.dormeria.kuyingbrowser.ui.activity;

/**
 * Defers postNavigation(title, content), using the values captured when the runnable was created.
 */
final class AddLabelRunnable implements Runnable {
	private final AddLabelActivity activity;
	private final String title;
	private final String content;

	private AddLabelRunnable(AddLabelActivity activity, String title, String content) {
		this.activity = activity;
		this.title = title;
		this.content = content;
	}

	public static Runnable create(AddLabelActivity activity, String title, String content) {
		return new AddLabelRunnable(activity, title, content);
	}

	@Override
	public void run() {
		activity.postNavigation(title, content);
	}
}
