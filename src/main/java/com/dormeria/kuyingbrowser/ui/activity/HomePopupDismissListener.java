/*
 * Runs HomeActivity.resetMenuSelection each time the PopupWindow it is registered on closes. This
 * includes closes made through PopupWindow.dismiss, such as the one in the dismiss click listener.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.widget.PopupWindow;

final class HomePopupDismissListener implements PopupWindow.OnDismissListener {
    private final HomeActivity activity;

    private HomePopupDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(HomeActivity activity) {
        return new HomePopupDismissListener(activity);
    }

    @Override
    public void onDismiss() {
        activity.resetMenuSelection();
    }
}
