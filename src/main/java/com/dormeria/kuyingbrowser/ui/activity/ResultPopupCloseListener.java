/*
 * Click listener that holds only the popup, because closePopup is static. Each click passes that
 * popup and the tapped view to closePopup, and no activity reference is kept.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class ResultPopupCloseListener implements View.OnClickListener {
	private final PopupWindow popup;

	private ResultPopupCloseListener(PopupWindow popup) {
		this.popup = popup;
	}

	public static View.OnClickListener create(PopupWindow popup) {
		return new ResultPopupCloseListener(popup);
	}

	@Override
	public void onClick(View view) {
		ResultActivity.closePopup(popup, view);
	}
}
