/*
 * Global layout listener that calls createMenuPopup each time the view tree reports a layout pass.
 * It never unregisters itself, so it runs again on every later layout until its registrar removes
 * it.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.ViewTreeObserver;

final class HomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final HomeActivity activity;

	private HomeLayoutListener(HomeActivity activity) {
		this.activity = activity;
	}

	public static ViewTreeObserver.OnGlobalLayoutListener create(HomeActivity activity) {
		return new HomeLayoutListener(activity);
	}

	@Override
	public void onGlobalLayout() {
		activity.createMenuPopup();
	}
}
