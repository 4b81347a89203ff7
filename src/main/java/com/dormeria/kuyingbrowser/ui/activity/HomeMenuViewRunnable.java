package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;

/**
 * Deferred call that hands the captured view to HomeActivity$1.onViewPosted when the runnable
 * runs.
 */
final class HomeMenuViewRunnable implements Runnable {
    private final HomeActivity$1 listener;
    private final View view;

    private HomeMenuViewRunnable(HomeActivity$1 listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    public static Runnable create(HomeActivity$1 listener, View view) {
        return new HomeMenuViewRunnable(listener, view);
    }

    @Override
    public void run() {
        listener.onViewPosted(view);
    }
}
