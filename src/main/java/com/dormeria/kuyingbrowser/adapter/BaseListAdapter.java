/*
 * Base RecyclerView adapter over a list of PlayRecordInfo entries. Subclasses supply
 * createItemViewHolder and bindItemView, while this class counts rows, binds each row and then
 * attaches click and long-press handlers that report the row's position. The RecyclerView calls
 * onCreateViewHolder, which hands off to the subclass, and then onBindViewHolder, which binds data
 * before wiring the handlers. setItems and clear change the list and call notifyDataSetChanged so
 * every row is redrawn.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormeria.kuyingbrowser.entity.PlayRecordInfo;

import java.util.LinkedList;
import java.util.List;

/**
 * 基础适配器
 */
public abstract class BaseListAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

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
    protected List<PlayRecordInfo> items = new LinkedList<>();

    /**
     * onItemClick calls this without a null check, so setOnItemClickListener must be called before
     * any row can be clicked.
     */
    protected BaseClickCallback itemClickListener;

    protected BaseLongClickCallback itemLongClickListener;

    /**
     * When non-null, getItemCount reports one extra row beyond the items; for example, three items
     * give a count of four.
     */
    protected View headerView;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Every position reports type 1, so createItemViewHolder always receives viewType 1.
     */
    @Override
    public int getItemViewType(int position) {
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
        bindItemView(holder, position);
        // The lambdas capture the position at bind time, so a row keeps reporting that index until
        // it is rebound; notifyDataSetChanged in setItems and clear triggers that rebind.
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

    /**
     * 设置点击条目事件{@code itemClickListener}
     *
     * @param itemClickListener 点击条目事件接口
     */
    public void setOnItemClickListener(BaseClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 更新条目
     *
     * @param items 条目
     */
    public void setItems(List<PlayRecordInfo> items) {
        // The adapter keeps the caller's list itself rather than a copy, so a later clear() also
        // empties the caller's list.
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
    public List<PlayRecordInfo> getItems() {
        return this.items;
    }

    /**
     * 清空条目
     */
    public void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public interface BaseClickCallback {

        void onItemClick(int position);
    }

    public interface BaseLongClickCallback {

        void onItemLongClick(int position);
    }
}
