package com.dormeria.kuyingbrowser.ui.activity;

/**
 * Defers postNavigation(url, name), using the values captured when the runnable was created.
 */
final class AddLabelRunnable implements Runnable {
	private final AddLabelActivity activity;
	private final String url;
	private final String name;

	private AddLabelRunnable(AddLabelActivity activity, String url, String name) {
		this.activity = activity;
		this.url = url;
		this.name = name;
	}

	public static Runnable create(AddLabelActivity activity, String url, String name) {
		return new AddLabelRunnable(activity, url, name);
	}

	@Override
	public void run() {
		activity.postNavigation(url, name);
	}
}
