package com.dormeria.kuyingbrowser.ui.activity;

import app.helper.LoadingDialog;

import java.util.concurrent.ExecutorService;

/**
 * Defers saveBookmark with the fetcher, query and executor fixed at creation. It does no thread
 * switching itself, so the thread that runs it is the one saveBookmark starts on.
 */
final class ResultTaskRunnable implements Runnable {
	private final ResultActivity activity;
	private final LoadingDialog fetcher;
	private final String query;
	private final ExecutorService executor;

	private ResultTaskRunnable(ResultActivity activity, LoadingDialog fetcher, String query, ExecutorService executor) {
		this.activity = activity;
		this.fetcher = fetcher;
		this.query = query;
		this.executor = executor;
	}

	public static Runnable create(ResultActivity activity, LoadingDialog fetcher, String query, ExecutorService executor) {
		return new ResultTaskRunnable(activity, fetcher, query, executor);
	}

	@Override
	public void run() {
		activity.saveBookmark(fetcher, query, executor);
	}
}
