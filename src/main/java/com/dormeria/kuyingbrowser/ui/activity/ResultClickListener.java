/*
 * Click listener that forwards each click, with the tapped view, to openSearch on the activity
 * captured at creation.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;

final class ResultClickListener implements View.OnClickListener {
	private final ResultActivity activity;

	private ResultClickListener(ResultActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(ResultActivity activity) {
		return new ResultClickListener(activity);
	}

	@Override
	public void onClick(View view) {
		activity.openSearch(view);
	}
}
