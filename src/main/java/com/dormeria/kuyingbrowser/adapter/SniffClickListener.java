/*
 * Instances come only from create, since the constructor is private. The adapter must make a new
 * instance whenever a row is rebound, or clicks keep reporting the old position.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.view.View;

/**
 * Forwards a click to SniffAdapter.onDownloadClick with the position fixed at creation.
 */
final class SniffClickListener implements View.OnClickListener {
    private final SniffAdapter adapter;
    private final int position;

    private SniffClickListener(SniffAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(SniffAdapter adapter, int position) {
        return new SniffClickListener(adapter, position);
    }

    @Override public void onClick(View v) {
        this.adapter.onDownloadClick(this.position, v);
    }
}
