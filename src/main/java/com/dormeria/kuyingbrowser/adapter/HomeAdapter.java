/*
 * Lists navigation sites as icon-and-name tiles on top of HeaderListAdapter, with an optional
 * header view at view type 0. createNavigationHolder reuses the header view for that type and
 * inflates item_navigation for every other case. The holder binds its views unless it wraps the
 * header, and bindItemView then sets the name and loads the icon with Glide. The mode given to the
 * constructor is read each time a holder is built.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;

/**
 * Navigation item adapter. Mode 1 shows each item's delete icon.
 */
public class HomeAdapter extends HeaderListAdapter<RecyclerView.ViewHolder> {
    /**
     * Stays 0 with the one-argument constructor, and in that case the delete icon is never made
     * visible here.
     */
    private int mode;

    public HomeAdapter(Context context) {
        super(context);
    }

    public HomeAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createNavigationHolder(parent, viewType);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WebSiteInfo navInfo = items.get(position);
        viewHolder.mTextView.setText(navInfo.getName());
        // The icon URL goes to Glide, which shows the default tag colour while loading and on
        // failure.
        final String imgUrl = navInfo.getImgUrl();

        Log.e("HomeAdapter", "onSelfBindViewHolder visible type: " +mode);
        if (this.mode==1){
            Glide.with(context).load(imgUrl)
                    .placeholder(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default)))
                    .error(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default)))
                    .centerCrop().into(viewHolder.mImageView);
        } else {
            Glide.with(context).load(imgUrl)
                    .placeholder(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default)))
                    .error(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default)))
                    .centerCrop().into(viewHolder.mImageView);
        }
    }

    // view type 0 is the header view when one is set
    protected ViewHolder createNavigationHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder;
        // Both checks are needed: with no header set, a type 0 item still gets a normal
        // item_navigation view.
        if (headerView != null && viewType == 0) {
            holder = new ViewHolder(headerView);
        } else {
            final View view=inflater.inflate(R.layout.item_navigation, null);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_navigation_icon)
        ImageView mImageView;
        @BindView(R.id.tv_navigation_name)
        TextView mTextView;
        @BindView(R.id.iv_navigation_delete)
        ImageView mDeleteImageView;

        /**
         * Comparing against headerView keeps ButterKnife's required-id lookups limited to
         * item_navigation views.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            if (itemView!=headerView){
                ButterKnife.bind(this, itemView);
                // In mode 1 the delete icon is shown when the holder is created; mode is only set
                // in the constructor, so recycled holders keep the same visibility.
                if (mode==1){
                    mDeleteImageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
