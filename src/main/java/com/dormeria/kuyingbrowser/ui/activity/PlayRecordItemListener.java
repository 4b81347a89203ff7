/*
 * Adapts the adapter's play-button callback to onItemClick on the captured activity. A play tap at
 * a position is therefore handled the same way as an item click at that position.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import com.dormeria.kuyingbrowser.adapter.PlayRecordAdapter;

final class PlayRecordItemListener implements PlayRecordAdapter.OnPlayClickListener {
	private final PlayRecordActivity activity;

	private PlayRecordItemListener(PlayRecordActivity activity) {
		this.activity = activity;
	}

	public static PlayRecordAdapter.OnPlayClickListener create(PlayRecordActivity activity) {
		return new PlayRecordItemListener(activity);
	}

	@Override
	public void onPlayClick(int position) {
		activity.onItemClick(position);
	}
}
