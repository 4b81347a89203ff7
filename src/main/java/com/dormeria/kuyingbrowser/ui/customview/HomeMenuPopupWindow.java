/*
 * A BottomMenuPopup under a separate type for the home screen. It adds nothing, so its
 * construction, layout and placement are exactly the parent's.
 */
package com.dormeria.kuyingbrowser.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import app.callback.ActionListener;

/**
 * The home screen's menu popup: the same eight entries as BottomMenuPopup.
 */
public class HomeMenuPopupWindow extends BottomMenuPopup {

    public HomeMenuPopupWindow(Context context, View anchor, ActionListener listener, TypedArray icons) {
        super(context, anchor, listener, icons);
    }
}
