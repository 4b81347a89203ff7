/*
 * Binds a HomeActivity and a PopupWindow into a click handler that calls onQqShare. The activity
 * receives both the popup given at creation and the view that was actually clicked.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class HomePopupActionClickListener implements View.OnClickListener {
    private final HomeActivity activity;
    private final PopupWindow window;

    private HomePopupActionClickListener(HomeActivity activity,PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    public static View.OnClickListener create(HomeActivity activity,PopupWindow window) {
        return new HomePopupActionClickListener(activity,window);
    }

    @Override
    public void onClick(View v) {
      activity.onQqShare(window,v);
    }
}
