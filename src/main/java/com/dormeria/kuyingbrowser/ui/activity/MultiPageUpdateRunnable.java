/*
 * Packages MultiPageActivity.deleteAllPages as a Runnable that can be posted or scheduled.
 * Instances come only from create, and each keeps a strong final reference to its activity.
 */
package com.dormeria.kuyingbrowser.ui.activity;

/**
 * Calls MultiPageActivity.deleteAllPages when run, on whatever thread runs it.
 */
final class MultiPageUpdateRunnable implements Runnable {
    private final MultiPageActivity activity;

    private MultiPageUpdateRunnable(MultiPageActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MultiPageActivity activity) {
        return new MultiPageUpdateRunnable(activity);
    }

    @Override
    public void run() {
        activity.deleteAllPages();
    }
}
