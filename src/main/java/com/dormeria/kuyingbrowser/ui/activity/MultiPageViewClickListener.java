/*
 * Passes each click on its view to MultiPageActivity.onPageClick with the clicked view. If several
 * views share one instance, the activity can tell which of them was tapped.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;

final class MultiPageViewClickListener implements View.OnClickListener {
    private final MultiPageActivity activity;

    private MultiPageViewClickListener(MultiPageActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MultiPageActivity activity) {
        return new MultiPageViewClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onPageClick(v);
    }
}
