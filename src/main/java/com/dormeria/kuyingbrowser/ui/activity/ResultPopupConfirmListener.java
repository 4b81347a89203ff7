package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Passes both the captured popup and the clicked view to onQzShareClick (the Qzone share),
 * regardless of which view was tapped.
 */
final class ResultPopupConfirmListener implements View.OnClickListener {
	private final ResultActivity activity;
	private final PopupWindow popup;

	private ResultPopupConfirmListener(ResultActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	public static View.OnClickListener create(ResultActivity activity, PopupWindow popup) {
		return new ResultPopupConfirmListener(activity, popup);
	}

	@Override
	public void onClick(View view) {
		activity.onQzShareClick(popup, view);
	}
}
