/*
 * Pairs a RecyclerView with an optional empty view. An observer registered on the current adapter
 * calls updateEmptyView on each change that can alter the item count, and that method swaps the
 * visibility of the list and the empty view. Until an empty view is set, the list's own visibility
 * is never touched.
 */
package com.dormeria.kuyingbrowser.ui.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that shows an empty view in its place while its adapter has no items. The check
 * runs when the adapter or the empty view is set and after every change the adapter notifies.
 */
public class IRecycleView extends RecyclerView {

    private View emptyView;

    /**
     * Range changes and moves are not observed because they leave the item count unchanged.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public IRecycleView(Context context) {
        super(context);
    }

    public IRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // The old adapter is detached first, so its later changes no longer toggle this list.
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * True when there is no adapter or it has no items.
     */
    public boolean isEmpty() {
        return getAdapter() == null || getAdapter().getItemCount() == 0;
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        boolean empty = isEmpty();
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        // Both views are set every time, so a list hidden by hand becomes visible again on the
        // next change that leaves items.
        setVisibility(empty ? GONE : VISIBLE);
    }
}
