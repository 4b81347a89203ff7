/*
 * Deferred step posted by the splash screen. Running it calls goHome on the captured activity,
 * which opens home and finishes the splash.
 */
package com.dormeria.kuyingbrowser.ui.activity;

final class SplashRunnable implements Runnable {
	private final SplashActivity activity;

	private SplashRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(SplashActivity activity) {
		return new SplashRunnable(activity);
	}

	@Override
	public void run() {
		activity.goHome();
	}
}
