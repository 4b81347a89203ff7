/*
 * Defers saveNavigation for the one site entity captured at creation. It does no thread switching
 * itself, so whoever runs it decides the thread.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import com.dormeria.kuyingbrowser.entity.WebSiteInfo;

final class AddLabelEntityRunnable implements Runnable {
	private final AddLabelActivity activity;
	private final WebSiteInfo entity;

	private AddLabelEntityRunnable(AddLabelActivity activity, WebSiteInfo entity) {
		this.activity = activity;
		this.entity = entity;
	}

	public static Runnable create(AddLabelActivity activity, WebSiteInfo entity) {
		return new AddLabelEntityRunnable(activity, entity);
	}

	@Override
	public void run() {
		activity.saveNavigation(entity);
	}
}
