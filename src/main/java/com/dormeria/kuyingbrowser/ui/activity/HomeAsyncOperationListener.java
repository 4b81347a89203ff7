/*
 * Bridges greenDAO's async completion callback to HomeActivity.onQueryComplete, handing over the
 * finished AsyncOperation as is. Which thread onQueryComplete runs on depends on how this listener
 * is registered with the async session.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

final class HomeAsyncOperationListener implements AsyncOperationListener {
    private final HomeActivity activity;

    private HomeAsyncOperationListener(HomeActivity activity) {
        this.activity = activity;
    }

    public static AsyncOperationListener create(HomeActivity activity) {
        return new HomeAsyncOperationListener(activity);
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        activity.onQueryComplete(operation);
    }
}
