/*
 * Tracks live activities in one process-wide list so that any screen can send the user home or
 * close everything. Every public method first prunes activities that are finishing or destroyed,
 * then acts on what is left; the list holds strong references, so an activity stays in it until
 * such a pruning pass.
 */
package com.dormeria.kuyingbrowser.ui;

import android.app.Activity;
import android.content.Intent;

import com.dormeria.kuyingbrowser.ui.activity.HomeActivity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the app's open activities, so any screen can go back to the home screen or leave the app.
 */
public class ActivityPresenter {
    private static final ActivityPresenter INSTANCE = new ActivityPresenter();

    /**
     * Kept in the order the activities were added; LinkedList makes removal through the iterator
     * during pruning cheap.
     */
    private final List<Activity> activities = new LinkedList<>();

    private ActivityPresenter() {
    }

    public static ActivityPresenter getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        removeFinished();
        activities.add(activity);
    }

    /**
     * Back to the home screen: every other screen closes, and home opens when it is not running.
     */
    public void backToHome() {
        removeFinished();
        // After the loop this is the most recently added live activity, used as the context for
        // starting home.
        Activity last = null;
        boolean homeOpen = false;
        for (Activity activity : activities) {
            last = activity;
            if (activity instanceof HomeActivity) {
                homeOpen = true;
            }
        }
        if (!homeOpen && last != null) {
            // Home is started before the others finish, from an activity still open; with an empty
            // list nothing is started.
            last.startActivity(new Intent(last, HomeActivity.class));
        }
        for (Activity activity : activities) {
            if (!(activity instanceof HomeActivity)) {
                // The finished activities stay listed until the next prune removes them.
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app: every open screen closes.
     */
    public void exitApp() {
        removeFinished();
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    private void removeFinished() {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            }
        }
    }
}
