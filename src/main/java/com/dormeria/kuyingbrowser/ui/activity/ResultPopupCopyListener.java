package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Passes the captured popup and the clicked view to onQzShareClick, whichever view was
 * tapped.
 */
final class ResultPopupCopyListener implements View.OnClickListener {
	private final ResultActivity activity;
	private final PopupWindow popup;

	private ResultPopupCopyListener(ResultActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	public static View.OnClickListener create(ResultActivity activity, PopupWindow popup) {
		return new ResultPopupCopyListener(activity, popup);
	}

	@Override
	public void onClick(View view) {
		activity.onQzShareClick(popup, view);
	}
}
