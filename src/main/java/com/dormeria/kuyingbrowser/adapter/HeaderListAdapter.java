/*
 * Base RecyclerView adapter over a list of WebSiteInfo entries, with an optional extra view placed
 * in the slot right after the last item. Subclasses build holders in createItemViewHolder, using
 * the view type to tell the extra slot (0) from item rows (1), and fill item rows in bindItemView.
 * This class skips binding for the extra slot and attaches click and long-press handlers that
 * report each row's position. setItems, clear, removeItem and refresh change the list or redraw it
 * through the RecyclerView notify calls.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormeria.kuyingbrowser.entity.WebSiteInfo;

import java.util.LinkedList;
import java.util.List;

public abstract class HeaderListAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    /**
     * 上下文
     */
    protected Context context;

    /**
     * 布局装载器
     */
    protected final LayoutInflater inflater;

    /**
     * 条目数据
     */
    protected List<WebSiteInfo> items = new LinkedList<>();

    protected HeaderClickCallback itemClickListener;

    protected HeaderLongClickCallback itemLongClickListener;

    /**
     * Once setHeaderView sets this, it adds one row to getItemCount and takes position
     * items.size().
     */
    protected View headerView;

    public HeaderListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three items and a header the count is 4; position 3 gives type 0, and
        // positions 0 to 2 give type 1.
        if (headerView == null) return 1;
        if (position == items.size()) return 0;

        return 1;
    }

    @Override
    public int getItemCount() {
        if (headerView == null) {
            return items.size();
        }
        return items.size() + 1;
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 创建VIewHolder
     *
     * @param parent   父控件
     * @param viewType 类型
     * @return VIewHolder
     */
    protected abstract V createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The extra slot has no entry in items, so it gets no data and no click handlers.
        if (this.getItemViewType(position) == 0) {
            return;
        }
        bindItemView(holder, position);
        // Positions are captured at bind time, so a row reports its old index until it is rebound;
        // removeItem rebinds the rows after the removed one for that reason.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(position, v));
    }

    /**
     * 绑定数据
     *
     * @param holder   VIewHolder
     * @param position 位置
     */
    protected abstract void bindItemView(RecyclerView.ViewHolder holder, int position);

    public void setHeaderView(View view) {
        headerView = view;
        // Reports the header's slot, right after the last item.
        this.notifyItemInserted(items.size());
    }

    /**
     * 设置点击条目事件{@code itemClickListener}
     *
     * @param itemClickListener 点击条目事件接口
     */
    public void setOnItemClickListener(HeaderClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置长按条目事件{@code itemLongClickListener}
     *
     * @param itemLongClickListener 长按条目事件接口
     */
    public void setOnItemLongClickListener(HeaderLongClickCallback itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * 更新条目
     *
     * @param items 条目
     */
    public void setItems(List<WebSiteInfo> items) {
        // The adapter keeps the caller's list itself rather than a copy, so clear() and removeItem
        // also change the caller's list.
        this.items = items;
        // 通知适配器数据已变更
        this.notifyDataSetChanged();
    }

    /**
     * 条目点击事件
     *
     * @param position 点击的条目的下标
     */
    void onItemClick(int position, View view) {
        // There is no null check here, so setOnItemClickListener must be called before a row can
        // be clicked.
        this.itemClickListener.onItemClick(position);
    }

    /**
     * 条目长按事件
     *
     * @param position 点击的条目的下标
     */
    boolean onItemLongClick(int position, View view) {
        if (this.itemLongClickListener != null) {
            this.itemLongClickListener.onItemLongClick(position);
        }
        // Returns true even when no long-press listener is set, so every long press is treated as
        // handled.
        return true;
    }

    /**
     * 获取条目内容
     */
    public List<WebSiteInfo> getItems() {
        return this.items;
    }

    /**
     * 清空条目
     */
    public void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 删除指定条目
     */
    public void removeItem(int position) {
        // Example: removing position 1 of four items leaves three; notifyItemRemoved(1) animates
        // the removal, and notifyItemRangeChanged(1, 2) rebinds positions 1 and 2 so their
        // handlers get the new indices. The position must be a valid item index, not the header
        // slot.
        this.items.remove(position);
        //删除动画
        this.notifyItemRemoved(position);
        // 刷新数据，更新下标
        this.notifyItemRangeChanged(position, this.items.size() - position);
    }

    /**
     * Rebinds every row without touching the list, so edits made to the items in place become
     * visible.
     */
    public void refresh() {
        this.notifyDataSetChanged();
    }

    /**
     * 点击条目事件接口
     */
    public interface HeaderClickCallback {

        void onItemClick(int position);
    }

    /**
     * 长按条目事件接口
     */
    public interface HeaderLongClickCallback {

        void onItemLongClick(int position);
    }
}
