/*
 * Builds a one-row menu of three equal text items in a white popup and shows it with
 * BottomMenuPopup's placement helper, so it lands where the bottom menu does. Each item's click
 * calls the listener with its index in LABELS. The anchor's width is read at construction and its
 * position at show().
 */
package com.dormeria.kuyingbrowser.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.callback.ActionListener;

import com.dormeria.kuyingbrowser.R;

/**
 * The "add to" submenu of the result page, placed like the bottom menu: 0 add to favourites, 1 add
 * to the home navigation (both save the page as a bookmark), 2 send a shortcut to the desktop. A
 * click is passed to the ActionListener with its position; the caller dismisses the popup.
 */
public class ShortcutMenuPopup extends PopupWindow {

    private static final String[] LABELS = {"添加到收藏", "添加到主页导航", "发送到桌面"};

    private final View anchor;

    /**
     * @param anchor laid out view whose width and bottom edge the popup takes
     */
    public ShortcutMenuPopup(Context context, View anchor, ActionListener listener) {
        // The width is zero if the anchor has not been measured yet.
        super(anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
        // 16 dp converted to pixels, used as each item's top and bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            // Copied on each iteration so each lambda keeps its own index.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setTextColor(Color.DKGRAY);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            // The listener is called without a null check, so one is required.
            item.setOnClickListener(v -> listener.onMenuItemClick(position));
            // A zero width with weight 1 splits the row evenly; on a 1080 px anchor each item is
            // 360 px wide.
            menu.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        setContentView(menu);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.IPopupWindowAnimation);
    }

    /**
     * Shows the popup with its bottom edge on the anchor's bottom edge.
     */
    public void show() {
        BottomMenuPopup.showAboveBottomOf(this, anchor);
    }
}
