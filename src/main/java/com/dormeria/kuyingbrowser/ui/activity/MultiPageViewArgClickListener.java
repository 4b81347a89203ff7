/*
 * Click handler that calls MultiPageActivity.deletePage with two views. The view captured at
 * create time comes first, then the view that was actually clicked, so a listener can act on a
 * view other than the one tapped.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;

final class MultiPageViewArgClickListener implements View.OnClickListener {
    private final MultiPageActivity activity;
    private final View view;

    private MultiPageViewArgClickListener(MultiPageActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public static View.OnClickListener create(MultiPageActivity activity, View view) {
        return new MultiPageViewArgClickListener(activity, view);
    }

    @Override
    public void onClick(View v) {
        activity.deletePage(view, v);
    }
}
