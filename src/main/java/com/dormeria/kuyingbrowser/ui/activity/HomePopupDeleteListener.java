/*
 * Click listener that passes the popup captured at creation and the clicked view to
 * onWeixinCircleShare, whichever view was tapped. The popup is fixed when the listener is built.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class HomePopupDeleteListener implements View.OnClickListener {
	private final HomeActivity activity;
	private final PopupWindow popup;

	private HomePopupDeleteListener(HomeActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	public static View.OnClickListener create(HomeActivity activity, PopupWindow popup) {
		return new HomePopupDeleteListener(activity, popup);
	}

	@Override
	public void onClick(View view) {
		activity.onWeixinCircleShare(popup, view);
	}
}
