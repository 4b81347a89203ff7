/*
 * Links the name, thumbnail, play button and watched-time views of a play record row to a
 * PlayRecordAdapter.ViewHolder, and clears those links on unbind per ButterKnife's Unbinder.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dormeria.kuyingbrowser.R;

public class PlayRecordAdapter$ViewHolder_ViewBinding<T extends PlayRecordAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public PlayRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each of the four lookups is required; a missing id or a wrong view class throws and
        // names the field, so only item_record rows can be bound this way.
        target.mTvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'mTvMovieName'",TextView.class);
        target.mIvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'mIvThumbnail'", ImageView.class);
        target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mBtnPlay'", Button.class);
        target.mTvSawTime = Utils.findRequiredViewAsType(source, R.id.tv_movie_saw_time, "field 'mTvSawTime'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled last, which makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvMovieName = null;
        target.mIvThumbnail = null;
        target.mBtnPlay = null;
        target.mTvSawTime = null;

        this.target = null;
    }
}
