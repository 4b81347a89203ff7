/*
 * Turns a HeaderListAdapter long click into a call to HomeActivity.onItemEditRequested with the
 * same position. The static create factory is the only way to build it, and it holds the activity
 * by a strong final reference.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import com.dormeria.kuyingbrowser.adapter.HeaderListAdapter;

final class HomeAdapterSecondaryListener implements HeaderListAdapter.HeaderLongClickCallback {
    private final HomeActivity activity;

    private HomeAdapterSecondaryListener(HomeActivity activity) {
        this.activity = activity;
    }

    public static HeaderListAdapter.HeaderLongClickCallback create(HomeActivity activity) {
        return new HomeAdapterSecondaryListener(activity);
    }

    @Override
    public void onItemLongClick(final int position) {
        activity.onItemEditRequested(position);
    }
}
