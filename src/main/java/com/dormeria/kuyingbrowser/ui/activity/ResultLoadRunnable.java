package com.dormeria.kuyingbrowser.ui.activity;

import app.helper.LoadingDialog;

import java.util.concurrent.ExecutorService;

/**
 * Defers runBookmarkOnUi(fetcher, executor). It does no thread switching itself, so whoever runs
 * it decides the thread.
 */
final class ResultLoadRunnable implements Runnable {
	private final ResultActivity activity;
	private final LoadingDialog fetcher;
	private final ExecutorService executor;

	private ResultLoadRunnable(ResultActivity activity, LoadingDialog fetcher, ExecutorService executor) {
		this.activity = activity;
		this.fetcher = fetcher;
		this.executor = executor;
	}

	public static Runnable create(ResultActivity activity, LoadingDialog fetcher, ExecutorService executor) {
		return new ResultLoadRunnable(activity, fetcher, executor);
	}

	@Override
	public void run() {
		activity.runBookmarkOnUi(fetcher, executor);
	}
}
