/*
 * Builds and places the bottom menu popup. The constructor puts the fixed labels and the caller's
 * icons into a four-column grid inside a white popup, and show() positions it through
 * showAboveBottomOf. ShortcutMenuPopup uses the same helper, so both menus land in the same spot.
 * The anchor is read twice: for its width when the popup is constructed and for its position when
 * it is shown.
 */
package com.dormeria.kuyingbrowser.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.callback.ActionListener;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.adapter.MenuAdapter;

/**
 * The eight-entry menu over the bottom bar, four to a row, built on MenuAdapter. The icons come
 * from the menu_icon_array the caller obtained, at the same index as the labels. A click on an
 * entry is passed to the ActionListener with its position; the caller dismisses the popup.
 * It does not take focus, so the bottom bar's menu button stays usable to close it.
 */
public class BottomMenuPopup extends PopupWindow {

    /**
     * Position 3 is refresh (the home screen answers with a toast), 4 add to favourites (the
     * result page opens the shortcut submenu).
     */
    private static final String[] LABELS = {
            "收藏/历史", "下载管理", "播放记录", "刷新",
            "添加收藏", "分享", "设置", "退出"
    };

    private final View anchor;

    /**
     * @param anchor the popup's bottom edge is placed on this view's bottom edge; it must be laid
     *               out, since its width becomes the popup's width
     */
    public BottomMenuPopup(Context context, View anchor, ActionListener listener, TypedArray icons) {
        // The width is read now, so an anchor that has not been measured yet gives a zero-width
        // popup.
        super(anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
        RecyclerView menu = new RecyclerView(context);
        menu.setLayoutManager(new GridLayoutManager(context, 4));
        MenuAdapter adapter = new MenuAdapter(context, LABELS, icons);
        // The adapter's click callback is adapted to ActionListener and passes the grid position
        // straight through, so positions match the LABELS indices.
        adapter.setListener(listener::onMenuItemClick);
        menu.setAdapter(adapter);
        setContentView(menu);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.IPopupWindowAnimation);
    }

    /**
     * Shows the popup with its bottom edge on the anchor's bottom edge.
     */
    public void show() {
        showAboveBottomOf(this, anchor);
    }

    /**
     * Places popup at the bottom of anchor's window, raised by the space below anchor.
     */
    static void showAboveBottomOf(PopupWindow popup, View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // With Gravity.BOTTOM the y offset counts up from the window's bottom. Example: a root
        // 1920 px tall and an anchor whose top is at 1680 and which is 120 px tall give below =
        // 1920 - 1800 = 120, so the popup's bottom sits on the anchor's bottom. An anchor flush
        // with the window bottom gives 0.
        int below = anchor.getRootView().getHeight() - (location[1] + anchor.getHeight());
        popup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, below);
    }
}
