/*
 * Connects the five views of a sniffed source row (name, size, thumbnail, play and download) to a
 * SniffAdapter.ViewHolder, and nulls them on unbind as ButterKnife's Unbinder requires.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dormeria.kuyingbrowser.R;

public class SniffAdapter$ViewHolder_ViewBinding<T extends SniffAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SniffAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // All lookups are required, so this binding only suits item_sniff rows; SniffAdapter's
        // ViewHolder binds only for the item view type and skips footer rows.
        target.mTvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'mTvMovieName'", TextView.class);
        target.mTvMovieSize = Utils.findRequiredViewAsType(source, R.id.tv_movie_size, "field 'mTvMovieSize'", TextView.class);
        target.mIvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'mIvThumbnail'", ImageView.class);
        target.mTvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'mTvPlay'", TextView.class);
        target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target last means a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvMovieName = null;
        target.mTvMovieSize = null;
        target.mIvThumbnail = null;
        target.mTvPlay = null;
        target.mTvDownload = null;

        this.target = null;
    }
}
