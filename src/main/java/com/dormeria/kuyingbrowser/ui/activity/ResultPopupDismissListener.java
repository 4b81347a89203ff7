/*
 * Dismiss listener that calls onDismissed on a ResultActivity.DismissCallback owner. Any
 * implementer of that callback can react to the popup closing, not only the activity.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.widget.PopupWindow;

final class ResultPopupDismissListener implements PopupWindow.OnDismissListener {
	private final ResultActivity.DismissCallback owner;

	private ResultPopupDismissListener(ResultActivity.DismissCallback owner) {
		this.owner = owner;
	}

	public static PopupWindow.OnDismissListener create(ResultActivity.DismissCallback owner) {
		return new ResultPopupDismissListener(owner);
	}

	@Override
	public void onDismiss() {
		owner.onDismissed();
	}
}
