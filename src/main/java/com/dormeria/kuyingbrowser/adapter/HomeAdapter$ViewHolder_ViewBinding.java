/*
 * Binds the icon, name and delete icon of a navigation item into a HomeAdapter.ViewHolder and
 * releases them again on unbind, as ButterKnife's Unbinder expects.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dormeria.kuyingbrowser.R;

public class HomeAdapter$ViewHolder_ViewBinding<T extends HomeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public HomeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // All three ids are required: a missing id, or a view of another class, throws with the
        // field name in the message.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_navigation_icon, "field 'mImageView'", ImageView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_navigation_name, "field 'mTextView'", TextView.class);
        target.mDeleteImageView = Utils.findRequiredViewAsType(source, R.id.iv_navigation_delete, "field 'mDeleteImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind can run once per binding; the target is cleared last, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageView = null;
        target.mTextView = null;
        target.mDeleteImageView = null;

        this.target = null;
    }

}
