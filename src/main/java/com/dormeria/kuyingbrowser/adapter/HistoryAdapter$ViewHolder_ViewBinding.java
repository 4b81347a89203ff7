/*
 * Wires the three views of a history row into a HistoryAdapter.ViewHolder and later clears them,
 * following ButterKnife's Unbinder contract: the constructor looks each view up by id in the row,
 * and unbind nulls them out again.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dormeria.kuyingbrowser.R;

public class HistoryAdapter$ViewHolder_ViewBinding<T extends HistoryAdapter.ViewHolder> implements Unbinder {

    protected T target;

    public HistoryAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another class, so the row layout must contain all three ids.
        target.mTvNavName = Utils.findRequiredViewAsType(source, R.id.tv_nav_name, "field 'mTvNavName'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mIvIcon'", ImageView.class);
        target.mTvNavUrl = Utils.findRequiredViewAsType(source, R.id.tv_nav_url, "field 'mTvNavUrl'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvNavName = null;
        target.mIvIcon = null;
        target.mTvNavUrl = null;

        this.target = null;
    }
}
