/*
 * Carries a loading dialog and an executor into a deferred favicon-fetch-and-save step on the
 * result activity. Both stay fixed from creation to run, so later changes in the caller do not
 * reach this step.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import app.helper.LoadingDialog;

import java.util.concurrent.ExecutorService;

/**
 * Defers fetchFaviconAndSaveBookmark(dialog, executor). It does no thread switching itself, so
 * whoever runs it decides the thread.
 */
final class ResultLoadRunnable implements Runnable {
	private final ResultActivity activity;
	private final LoadingDialog dialog;
	/**
	 * The executor is not used here; it is handed to fetchFaviconAndSaveBookmark together with the
	 * same dialog.
	 */
	private final ExecutorService executor;

	private ResultLoadRunnable(ResultActivity activity, LoadingDialog dialog, ExecutorService executor) {
		this.activity = activity;
		this.dialog = dialog;
		this.executor = executor;
	}

	public static Runnable create(ResultActivity activity, LoadingDialog dialog, ExecutorService executor) {
		return new ResultLoadRunnable(activity, dialog, executor);
	}

	@Override
	public void run() {
		activity.fetchFaviconAndSaveBookmark(dialog, executor);
	}
}
