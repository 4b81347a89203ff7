/*
 * Turns a HeaderListAdapter item click into a call to HomeActivity.openSiteAt, passing the clicked
 * position through unchanged. The private constructor means instances come only from create.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import com.dormeria.kuyingbrowser.adapter.HeaderListAdapter;

final class HomeAdapterItemListener implements HeaderListAdapter.HeaderClickCallback {
    private final HomeActivity activity;

    private HomeAdapterItemListener(HomeActivity activity) {
        this.activity = activity;
    }

    public static HeaderListAdapter.HeaderClickCallback create(HomeActivity activity) {
        return new HomeAdapterItemListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.openSiteAt(position);
    }
}
