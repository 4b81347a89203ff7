package com.dormeria.kuyingbrowser.ui.activity;

import com.dormeria.kuyingbrowser.ui.customview.FlowLinearLayout;

/**
 * Forwards the index of the selected FlowLinearLayout button, unchanged, to
 * HomeActivity.searchHotTag as the tag position.
 */
final class HomeFlowSelectionListener implements FlowLinearLayout.ButtonSelectListener {
    private final HomeActivity activity;

    private HomeFlowSelectionListener(HomeActivity activity) {
        this.activity = activity;
    }

    public static FlowLinearLayout.ButtonSelectListener create(HomeActivity activity) {
        return new HomeFlowSelectionListener(activity);
    }

    @Override
    public void onButtonSelected(final int position) {
        activity.searchHotTag(position);
    }
}
