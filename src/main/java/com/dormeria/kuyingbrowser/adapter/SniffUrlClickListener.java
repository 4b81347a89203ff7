package com.dormeria.kuyingbrowser.adapter;

import android.view.View;

/**
 * Carries the play url, position and web url captured at creation, so the click reports those
 * values even if the row's data changes later.
 */
final class SniffUrlClickListener implements View.OnClickListener {
    private final SniffAdapter adapter;
    private final String url;
    private final int position;
    private final String webUrl;

    private SniffUrlClickListener(SniffAdapter adapter, String url, int position, String webUrl) {
        this.adapter = adapter;
        this.url = url;
        this.position = position;
        this.webUrl = webUrl;
    }

    public static View.OnClickListener create(SniffAdapter adapter, String url, int position, String webUrl) {
        return new SniffUrlClickListener(adapter, url, position, webUrl);
    }

    @Override public void onClick(View v) {
        this.adapter.onSniffItemClick(this.url, this.position, this.webUrl, v);
    }
}
