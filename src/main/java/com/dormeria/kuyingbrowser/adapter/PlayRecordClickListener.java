/*
 * Click listener made through create for one PlayRecordAdapter row; each click calls
 * PlayRecordAdapter.onPlayClicked with the position fixed at creation and the clicked view.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.view.View;

final class PlayRecordClickListener implements View.OnClickListener {
    private final PlayRecordAdapter adapter;
    private final int position;

    private PlayRecordClickListener(PlayRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(PlayRecordAdapter adapter, int position) {
        return new PlayRecordClickListener(adapter, position);
    }

    @Override public void onClick(View v) {
        this.adapter.onPlayClicked(this.position, v);
    }
}
