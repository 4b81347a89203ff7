/*
 * Binds a HomeActivity and a PopupWindow into a click handler that calls onQzoneShare. The
 * activity receives both the popup captured at creation and the view that was clicked.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class HomePopupDetailClickListener implements View.OnClickListener {
    private final HomeActivity activity;
    private final PopupWindow window;

    private HomePopupDetailClickListener(HomeActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    public static View.OnClickListener create(HomeActivity activity, PopupWindow window) {
        return new HomePopupDetailClickListener(activity, window);
    }

    @Override
    public void onClick(View v) {
        activity.onQzoneShare(window,v);
    }
}
