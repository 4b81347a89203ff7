/*
 * Shows a list of WebSiteInfo entries, each with a name, a URL and an image loaded by Glide, in
 * one of two modes. In mode 0 each row shows a drag handle, and onItemMove reorders the items. In
 * mode 1 each row shows a checkbox, and CollectCheckListener calls back into onItemChecked to keep
 * selectedPositions up to date. The item list, context and inflater come from HeaderListAdapter.
 * setMode only stores the new mode, so rows change only when they are bound again.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;

import java.util.LinkedList;
import java.util.List;

import ui.recycler.ItemMoveListener;
import ui.recycler.ItemTouchViewHolder;

public class CollectAdapter extends HeaderListAdapter<RecyclerView.ViewHolder> implements ItemMoveListener{


    /**
     * Positions checked in mode 1, stored as boxed Integers. They are compared with the checkbox
     * tags, which hold the same boxed positions.
     */
    private List<Integer> selectedPositions = new LinkedList<>();

    /**
     * 0 shows drag handles. Any other value shows checkboxes, but bindItemView restores the check
     * state and sets the listener only when the value is exactly 1.
     */
    private int mode = 0;


    public CollectAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return createCollectHolder(parent, viewType);
    }

    /**
     * Adding uses adapterPosition, while the membership test uses the checkbox tag. bindItemView
     * sets both from the same bound position, so they agree.
     */
    void onItemChecked(CollectAdapter.ViewHolder holder, int adapterPosition, CompoundButton checkBox, boolean value) {
        if (value) {
            // The contains test keeps out duplicates: checking row 3 twice still leaves a single 3
            // in the list.
            if (!selectedPositions.contains(holder.mCbChoose.getTag()))
                selectedPositions.add(new Integer(adapterPosition));
        } else {
            // getTag returns an Object, so remove(Object) is chosen. The value is removed, not the
            // element at that index: with [5, 3], unchecking row 3 leaves [5].
            if (selectedPositions.contains(holder.mCbChoose.getTag()))
                selectedPositions.remove(holder.mCbChoose.getTag());
        }
    }




    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing and then reinserting shifts the items in between. For example, moving 0 to 2 in
        // [A, B, C] gives [B, C, A].
        WebSiteInfo info = items.remove(fromPosition);
        // ItemTouchHelper reports adapter positions (no header slot in this list), so after the
        // removal the item is inserted at toPosition, where notifyItemMoved shows it.
        items.add(toPosition, info);
        notifyItemMoved(fromPosition,toPosition);
    }



    @Override
    protected void bindItemView(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // Both views are toggled on every bind, because a recycled holder may still show the other
        // mode's controls.
        if (mode == 0){
            holder.mCbChoose.setVisibility(View.GONE);
            holder.mIvDrag.setVisibility(View.VISIBLE);
        }else {
            holder.mCbChoose.setVisibility(View.VISIBLE);
            holder.mIvDrag.setVisibility(View.GONE);
        }

        WebSiteInfo info = items.get(position);
        holder.mTvNavName.setText(info.getName());
        holder.mTvNavUrl.setText(info.getSiteUrl());

        // The same default tag color serves as the placeholder while the image loads and as the
        // error image if loading fails.
        Glide.with(context).load(info.getImgUrl()).placeholder(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default))).error(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default))).centerCrop().into(holder.mIvIcon);

        if (mode == 1){
            // The tag carries the bound position, so that onItemChecked can compare it with
            // selectedPositions.
            holder.mCbChoose.setTag(new Integer(position));
            if(selectedPositions!=null){
                // Restoring the checked state from selectedPositions makes a recycled checkbox
                // show this row's state, not the state of the row it showed before.
                holder.mCbChoose.setChecked(selectedPositions.contains(new Integer(position)));
            }else{
                holder.mCbChoose.setChecked(false);
            }

            holder.mCbChoose.setOnCheckedChangeListener(CollectCheckListener.create(this, holder, position));
        }

    }

    /**
     * createItemViewHolder sends every view type here, and viewType is not used.
     */
    protected CollectAdapter.ViewHolder createCollectHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_collect, null);
        return new CollectAdapter.ViewHolder(view);
    }


    /**
     * Only stores the mode. Visible rows switch after they are bound again, for example after
     * notifyDataSetChanged.
     */
    public void setMode(int mode){
        this.mode = mode;
    }

    /**
     * Selects 0 to size-1. The list is cleared first, so rows checked before are not counted twice.
     */
    public void selectAll(){
        selectedPositions.clear();
        for (int i = 0; i < items.size(); i ++){
            selectedPositions.add(new Integer(i));
        }
    }

    /**
     * index is an int, so remove(int) removes the element at that index, not the position value.
     * With [5, 3], removeSelection(1) removes 3.
     */
    public void removeSelection(int index){
        selectedPositions.remove(index);
    }

    /**
     * Returns the adapter's own list, so changes made by a caller change the adapter's selection.
     */
    public List<Integer> getSelectedPositions(){
        return this.selectedPositions;
    }


    /**
     * ButterKnife fills the fields in the constructor. As an ItemTouchViewHolder, the holder
     * changes its row background when a drag starts and ends.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {


        @BindView(R.id.tv_nav_url)
        TextView mTvNavUrl;
        @BindView(R.id.tv_nav_name)
        TextView mTvNavName;
        @BindView(R.id.imageView)
        ImageView mIvIcon;
        @BindView(R.id.cb)
        CheckBox mCbChoose;
        @BindView(R.id.iv_move_item)
        ImageView mIvDrag;

        private ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @Override
        public void onItemSelected() {
            // Light gray marks the row while it is being dragged. onItemClear resets it.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // Full transparency clears the drag highlight.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
