/*
 * Fills a SearchHistoryAdapter.ViewHolder's icon and text fields by id from a search history row,
 * and nulls them again on unbind, following ButterKnife's Unbinder.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dormeria.kuyingbrowser.R;

public class SearchHistoryAdapter$ViewHolder_ViewBinding<T extends SearchHistoryAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SearchHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Both ids must exist in the row with these view classes; otherwise construction throws
        // and names the field.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_search_history, "field 'mImageView'", ImageView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'mTextView'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Once unbind has run the target is gone, so another call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageView = null;
        target.mTextView = null;

        this.target = null;
    }
}
