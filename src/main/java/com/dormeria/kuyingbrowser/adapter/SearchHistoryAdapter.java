/*
 * Lists past search keywords on top of HeaderListAdapter, reusing WebSiteInfo entries whose name
 * holds the keyword. Every item uses the item_search_history row whatever its view type, and
 * binding only sets the text, so the icon keeps what the layout gives it.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;

public class SearchHistoryAdapter extends HeaderListAdapter<RecyclerView.ViewHolder> {
    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createSearchHistoryHolder(parent, viewType);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the entry's name is shown as the keyword; no other WebSiteInfo field is read here.
        WebSiteInfo keyword = items.get(position);
        viewHolder.mTextView.setText(keyword.getName());
    }

    protected ViewHolder createSearchHistoryHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored, so every row gets the same layout.
        final View view = inflater.inflate(R.layout.item_search_history,null);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_search_history)
        ImageView mImageView;
        @BindView(R.id.tv_search_history)
        TextView mTextView;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
