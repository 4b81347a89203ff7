package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Passes both the captured popup and the clicked view to onQfShareClick (the QQ share),
 * regardless of which view was tapped.
 */
final class ResultPopupCancelListener implements View.OnClickListener {
	private final ResultActivity activity;
	private final PopupWindow popup;

	private ResultPopupCancelListener(ResultActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	public static View.OnClickListener create(ResultActivity activity, PopupWindow popup) {
		return new ResultPopupCancelListener(activity, popup);
	}

	@Override
	public void onClick(View view) {
		activity.onQfShareClick(popup, view);
	}
}
