/*
 * Instances come only from create, because the constructor is private, with one instance per bound
 * view holding its own status and position. Both values are final, so a click reflects a changed
 * status only after the row is rebound and a new listener is made.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.view.View;

/**
 * Forwards a click to DownloadManagerAdapter.handleAction, passing downloadStatus and position
 * unchanged; both are fixed at creation.
 */
final class DownloadClickListener implements View.OnClickListener {
    private final DownloadManagerAdapter adapter;
    private final int downloadStatus;
    private final int position;

    private DownloadClickListener(DownloadManagerAdapter adapter, int downloadStatus, int position) {
        this.adapter = adapter;
        this.downloadStatus = downloadStatus;
        this.position = position;
    }

    public static View.OnClickListener create(DownloadManagerAdapter adapter, int downloadStatus, int position) {
        return new DownloadClickListener(adapter, downloadStatus, position);
    }

    @Override public void onClick(View v) {
        this.adapter.handleAction(downloadStatus, position, v);
    }
}
