/*
 * Popup dismiss listener that calls hideFab on the captured activity each time the popup reports
 * it has been dismissed.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.widget.PopupWindow;

final class ResultDismissListener implements PopupWindow.OnDismissListener {
	private final ResultActivity activity;

	private ResultDismissListener(ResultActivity activity) {
		this.activity = activity;
	}

	public static PopupWindow.OnDismissListener create(ResultActivity activity) {
		return new ResultDismissListener(activity);
	}

	@Override
	public void onDismiss() {
		activity.hideFab();
	}
}
