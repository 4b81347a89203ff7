package com.dormeria.kuyingbrowser.ui.activity;

import com.dormeria.kuyingbrowser.entity.PlayRecordInfo;

/**
 * Defers saveRecord for the one record captured at creation. Each run calls it again with that
 * same record.
 */
final class PlayRecordRunnable implements Runnable {
	private final PlayRecordActivity activity;
	private final PlayRecordInfo record;

	private PlayRecordRunnable(PlayRecordActivity activity, PlayRecordInfo record) {
		this.activity = activity;
		this.record = record;
	}

	public static Runnable create(PlayRecordActivity activity, PlayRecordInfo record) {
		return new PlayRecordRunnable(activity, record);
	}

	@Override
	public void run() {
		activity.saveRecord(record);
	}
}
