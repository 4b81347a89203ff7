/*
 * Binds the five child views of a collect-list row to the matching fields of a
 * CollectAdapter.ViewHolder, and later clears them again. The constructor looks up each view by id
 * under the given root and casts it to the field's type. unbind nulls every field and then drops
 * the target, so it works once per binding.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dormeria.kuyingbrowser.R;

public class CollectAdapter$ViewHolder_ViewBinding<T extends CollectAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public CollectAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is a required one: if the source layout has no view with that id,
        // ButterKnife throws, and the quoted field name goes into that error message.
        target.mTvNavName = Utils.findRequiredViewAsType(source, R.id.tv_nav_name, "field 'mTvNavName'", TextView.class);
        target.mTvNavUrl = Utils.findRequiredViewAsType(source, R.id.tv_nav_url, "field 'mTvNavUrl'", TextView.class);
        target.mIvDrag = Utils.findRequiredViewAsType(source, R.id.iv_move_item, "field 'mIvDrag'", ImageView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mIvIcon'", ImageView.class);
        target.mCbChoose = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCbChoose'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvNavName = null;
        target.mTvNavUrl = null;
        target.mIvDrag = null;
        target.mIvIcon = null;
        target.mCbChoose = null;

        this.target = null;
    }
}
