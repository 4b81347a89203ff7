package com.dormeria.kuyingbrowser.adapter;

import android.view.View;

/**
 * Carries the url, position and title captured at creation, so the click reports those values even
 * if the row's data changes later.
 */
final class SniffUrlClickListener implements View.OnClickListener {
    private final SniffAdapter adapter;
    private final String url;
    private final int position;
    private final String title;

    private SniffUrlClickListener(SniffAdapter adapter, String url, int position, String title) {
        this.adapter = adapter;
        this.url = url;
        this.position = position;
        this.title = title;
    }

    public static View.OnClickListener create(SniffAdapter adapter, String url, int position, String title) {
        return new SniffUrlClickListener(adapter, url, position, title);
    }

    @Override public void onClick(View v) {
        this.adapter.onSniffItemClick(this.url, this.position, this.title, v);
    }
}
