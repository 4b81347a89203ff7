/*
 * Sends every click on the view it is set on to HomeActivity.onAddClick with that view. One
 * instance can therefore serve several views that the activity tells apart by the argument.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;

final class HomeViewClickListener implements View.OnClickListener {
    private final HomeActivity activity;

    private HomeViewClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    
    public static View.OnClickListener create(HomeActivity activity) {
        return new HomeViewClickListener(activity);
    }

    @Override
    public void onClick(View v) {
       activity.onAddClick(v);
    }
}
