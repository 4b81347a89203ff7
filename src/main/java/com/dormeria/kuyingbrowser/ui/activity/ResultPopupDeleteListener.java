package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Passes the captured popup and the clicked view to onQfShareClick, whichever view was
 * tapped.
 */
final class ResultPopupDeleteListener implements View.OnClickListener {
	private final ResultActivity activity;
	private final PopupWindow popup;

	private ResultPopupDeleteListener(ResultActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	public static View.OnClickListener create(ResultActivity activity, PopupWindow popup) {
		return new ResultPopupDeleteListener(activity, popup);
	}

	@Override
	public void onClick(View view) {
		activity.onQfShareClick(popup, view);
	}
}
