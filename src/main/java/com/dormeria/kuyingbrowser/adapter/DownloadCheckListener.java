/*
 * Check-change listener for one DownloadManagerAdapter row, built through create with the adapter,
 * the row's ViewHolder and its position captured at that moment. Each change of checked state is
 * passed to DownloadManagerAdapter.onItemChecked together with the button and its new state, so
 * the adapter knows which row changed.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.widget.CompoundButton;

final class DownloadCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final DownloadManagerAdapter adapter;
    private final DownloadManagerAdapter.ViewHolder holder;
    private final int position;

    private DownloadCheckListener(DownloadManagerAdapter adapter, DownloadManagerAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public static CompoundButton.OnCheckedChangeListener create(DownloadManagerAdapter adapter, DownloadManagerAdapter.ViewHolder holder, int position) {
        return new DownloadCheckListener(adapter, holder, position);
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.adapter.onItemChecked(this.holder, this.position, buttonView, isChecked);
    }
}
