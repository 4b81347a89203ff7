/*
 * Packages MultiPageActivity.addPage as a Runnable for handlers or executors. The private
 * constructor leaves create as the only factory, and the activity is held strongly until the
 * runnable is released.
 */
package com.dormeria.kuyingbrowser.ui.activity;

/**
 * Calls MultiPageActivity.addPage when run, on whatever thread runs it.
 */
final class MultiPageRefreshRunnable implements Runnable {
    private final MultiPageActivity activity;

    private MultiPageRefreshRunnable(MultiPageActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MultiPageActivity activity) {
        return new MultiPageRefreshRunnable(activity);
    }

    @Override
    public void run() {
        activity.addPage();
    }
}
