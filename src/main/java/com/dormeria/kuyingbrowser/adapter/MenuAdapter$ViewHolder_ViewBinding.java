/*
 * Finds a menu item's label and icon by id, stores them in a MenuAdapter.ViewHolder, and nulls
 * both fields on unbind in line with ButterKnife's Unbinder.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dormeria.kuyingbrowser.R;

public class MenuAdapter$ViewHolder_ViewBinding<T extends MenuAdapter.ViewHolder> implements Unbinder {

    protected T target;

    public MenuAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Both views are required, so item_menu must contain tv_menu_name as a TextView and
        // iv_menu_icon as an ImageView.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'mTextView'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_menu_icon, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextView = null;
        target.mImageView = null;

        this.target = null;
    }
}
