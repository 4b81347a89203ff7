/*
 * Wraps MultiPageActivity.showMaxPagesToast in a Runnable built only through create, so the call
 * can be posted or delayed. It runs on whichever thread executes it.
 */
package com.dormeria.kuyingbrowser.ui.activity;

final class MultiPageDismissRunnable implements Runnable {
    private final MultiPageActivity activity;

    private MultiPageDismissRunnable(MultiPageActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MultiPageActivity activity) {
        return new MultiPageDismissRunnable(activity);
    }

    @Override
    public void run() {
        activity.showMaxPagesToast();
    }
}
