package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Passes the captured popup and the clicked view to onSinaShareClick, whichever view was tapped.
 */
final class ResultPopupEditListener implements View.OnClickListener {
	private final ResultActivity activity;
	private final PopupWindow popup;

	private ResultPopupEditListener(ResultActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	public static View.OnClickListener create(ResultActivity activity, PopupWindow popup) {
		return new ResultPopupEditListener(activity, popup);
	}

	@Override
	public void onClick(View view) {
		activity.onSinaShareClick(popup, view);
	}
}
