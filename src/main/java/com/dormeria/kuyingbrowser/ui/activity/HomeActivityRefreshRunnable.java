/*
 * Wraps a HomeActivity in a Runnable so the thumbnail save can be posted to a handler or executor.
 * The create factory is the only way to build one, and the activity stays strongly referenced
 * until the runnable is dropped.
 */
package com.dormeria.kuyingbrowser.ui.activity;

/**
 * Calls HomeActivity.saveThumbnail when run, on whatever thread runs it.
 */
final class HomeActivityRefreshRunnable implements Runnable {
    private final HomeActivity activity;

    private HomeActivityRefreshRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(HomeActivity activity) {
        return new HomeActivityRefreshRunnable(activity);
    }

    @Override
    public void run() {
        activity.saveThumbnail();
    }
}
