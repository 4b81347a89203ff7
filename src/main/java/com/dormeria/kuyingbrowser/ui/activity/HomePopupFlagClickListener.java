/*
 * Binds a HomeActivity and a PopupWindow into a click handler that calls onSinaShare. The activity
 * gets both the popup captured when the listener was created and the view that was clicked.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class HomePopupFlagClickListener implements View.OnClickListener {
    private final HomeActivity activity;
    private final PopupWindow window;

    private HomePopupFlagClickListener(HomeActivity activity,PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    public static View.OnClickListener create(HomeActivity activity,PopupWindow window) {
        return new HomePopupFlagClickListener(activity,window);
    }

    @Override
    public void onClick(View v) {
     activity.onSinaShare(window,v);
    }
}
