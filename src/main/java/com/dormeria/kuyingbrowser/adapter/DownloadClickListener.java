package com.dormeria.kuyingbrowser.adapter;

import android.view.View;

/**
 * Forwards a click to DownloadManagerAdapter.handleAction, passing position and index unchanged;
 * both are fixed at creation.
 */
final class DownloadClickListener implements View.OnClickListener {
    private final DownloadManagerAdapter adapter;
    private final int position;
    private final int index;

    private DownloadClickListener(DownloadManagerAdapter adapter, int position, int index) {
        this.adapter = adapter;
        this.position = position;
        this.index = index;
    }

    public static View.OnClickListener create(DownloadManagerAdapter adapter, int position, int index) {
        return new DownloadClickListener(adapter, position, index);
    }

    @Override public void onClick(View v) {
        this.adapter.handleAction(position, index, v);
    }
}
