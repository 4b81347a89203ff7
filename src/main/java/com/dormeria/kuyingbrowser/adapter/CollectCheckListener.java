/*
 * Check-change listener for one CollectAdapter row, built through create with the adapter, the
 * row's ViewHolder and its position captured at that moment. Each change of checked state is
 * passed to CollectAdapter.onItemChecked together with the button and its new state, so the
 * adapter knows which row changed.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.widget.CompoundButton;

final class CollectCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final CollectAdapter adapter;
    private final CollectAdapter.ViewHolder holder;
    private final int position;

    private CollectCheckListener(CollectAdapter adapter, CollectAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public static CompoundButton.OnCheckedChangeListener create(CollectAdapter adapter, CollectAdapter.ViewHolder holder, int position) {
        return new CollectCheckListener(adapter, holder, position);
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.adapter.onItemChecked(this.holder, this.position, buttonView, isChecked);
    }
}
