/*
 * Builds a fixed menu from two parallel resources, a label array and a typed array of icon ids,
 * both read at the same index. onCreateViewHolder inflates item_menu, and onBindViewHolder sets
 * the label, the icon and a click handler. Clicks reach the OnItemClickListener as positions.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormeria.kuyingbrowser.R;

public class MenuAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private Context context;
    private String[] labels;
    private TypedArray icons;
    protected OnItemClickListener listener;

    @Override
    public int getItemCount() {
        // The count comes from labels alone, so icons needs at least as many entries as labels.
        return labels.length;
    }

    public MenuAdapter(Context context, String[] labels, TypedArray icons) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.labels = labels;
        this.icons = icons;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_menu, null);
        return new ViewHolder(view);
    }

    /**
     * setListener must have been called before any click, because listener is used here without a
     * check.
     */
    void onItemClicked(int position, View v) {
        listener.onItemClick(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, final int position) {
        // The lambda keeps the position from this bind, so a click reports that index.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
        holder.mTextView.setText(labels[position]);
        // getResourceId returns -1 when the entry at this index is not a resource.
        holder.mImageView.setImageResource(icons.getResourceId(position, -1));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_menu_name)
        TextView mTextView;
        @BindView(R.id.iv_menu_icon)
        ImageView mImageView;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
