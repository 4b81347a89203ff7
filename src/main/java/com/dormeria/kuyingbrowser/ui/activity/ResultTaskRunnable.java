package com.dormeria.kuyingbrowser.ui.activity;

import app.helper.LoadingDialog;

import java.util.concurrent.ExecutorService;

/**
 * Defers saveBookmark with the dialog, favicon url and executor fixed at creation. It does no
 * thread switching itself, so the thread that runs it is the one saveBookmark starts on.
 */
final class ResultTaskRunnable implements Runnable {
	private final ResultActivity activity;
	private final LoadingDialog dialog;
	private final String faviconUrl;
	private final ExecutorService executor;

	private ResultTaskRunnable(ResultActivity activity, LoadingDialog dialog, String faviconUrl, ExecutorService executor) {
		this.activity = activity;
		this.dialog = dialog;
		this.faviconUrl = faviconUrl;
		this.executor = executor;
	}

	public static Runnable create(ResultActivity activity, LoadingDialog dialog, String faviconUrl, ExecutorService executor) {
		return new ResultTaskRunnable(activity, dialog, faviconUrl, executor);
	}

	@Override
	public void run() {
		activity.saveBookmark(dialog, faviconUrl, executor);
	}
}
