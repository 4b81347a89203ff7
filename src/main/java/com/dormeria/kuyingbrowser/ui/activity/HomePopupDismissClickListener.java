/*
 * Closes the PopupWindow given to create when its view is clicked. Unlike the other popup click
 * listeners, it holds no activity and calls nothing else.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class HomePopupDismissClickListener implements View.OnClickListener {
    private final PopupWindow window;

    private HomePopupDismissClickListener(PopupWindow window) {
        this.window = window;
    }

    public static View.OnClickListener create(PopupWindow window) {
        return new HomePopupDismissClickListener(window);
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
