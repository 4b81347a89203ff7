package com.dormeria.kuyingbrowser.ui.activity;

/**
 * Calls HomeActivity.clearHistory when run. It keeps a strong reference to the activity
 * until then.
 */
final class HomeActivityDelayedRunnable implements Runnable {
    private final HomeActivity activity;

    private HomeActivityDelayedRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(HomeActivity activity) {
        return new HomeActivityDelayedRunnable(activity);
    }

    @Override
    public void run() {
        activity.clearHistory();
    }
}
