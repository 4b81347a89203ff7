/*
 * Shows browsing history as one list in which section headers and site rows are mixed, and each
 * WebSiteInfo's type decides how it is drawn. getItemViewType hands that type to
 * createHistoryHolder, which inflates a site row for type 1 and a tag row for any other type.
 * bindItemView then writes a day label for types 7, 8 and 9 and the name, URL and icon for
 * everything else. The item list, inflater and context come from HeaderListAdapter.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;

public class HistoryAdapter extends HeaderListAdapter<RecyclerView.ViewHolder> {
    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHistoryHolder(parent, viewType);
    }

    /**
     * The type stored on each entry is used directly as the view type, so entries of the same type
     * share recycled holders.
     */
    @Override
    public int getItemViewType(int position) {
        WebSiteInfo siteInfo = items.get(position);
        return siteInfo.getType();
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WebSiteInfo navInfo = items.get(position);
        // Types 7, 8 and 9 are day headers labelled today, yesterday and earlier; they are built
        // with the tag layout, so only mTvTag is set on them.
        if (navInfo.getType() == 7) {
            viewHolder.mTvTag.setText("今天");
        } else if (navInfo.getType() == 8) {
            viewHolder.mTvTag.setText("昨天");
        } else if (navInfo.getType() == 9) {
            viewHolder.mTvTag.setText("更早");
        } else {
            viewHolder.mTvNavName.setText(navInfo.getName());
            viewHolder.mTvNavUrl.setText(navInfo.getSiteUrl());
            final String imgUrl = navInfo.getImgUrl();
            // The icon is loaded with Glide, which shows the default tag colour both while loading
            // and when loading fails.
            Glide.with(context).load(imgUrl)
                    .placeholder(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default)))
                    .error(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default)))
                    .centerCrop().into(viewHolder.mIvIcon);
        }
    }


    protected ViewHolder createHistoryHolder(ViewGroup parent, int viewType) {
        final View view;
        // Only type 1 gets the full site row; a type 7 entry, for example, gets item_tag.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_history, null);
        } else {
            view = inflater.inflate(R.layout.item_tag, null);
        }
        return new ViewHolder(view, viewType);
    }

    /**
     * Which fields get set depends on the view type passed in: type 1 binds the three annotated
     * views through ButterKnife and leaves mTvTag null, while any other type sets only mTvTag and
     * leaves the annotated fields null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nav_name)
        TextView mTvNavName;
        @BindView(R.id.imageView)
        ImageView mIvIcon;
        @BindView(R.id.tv_nav_url)
        TextView mTvNavUrl;
        TextView mTvTag;


        private ViewHolder(View itemView, int type) {
            super(itemView);
            if (type == 1) {
                ButterKnife.bind(this, itemView);
            } else {
                mTvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            }
        }
    }
}
