/*
 * Click listener that forwards each click, with the tapped view, to onAddClick on the activity
 * captured at creation.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;

final class EditLabelClickListener implements View.OnClickListener {
	private final EditLabelActivity activity;

	private EditLabelClickListener(EditLabelActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(EditLabelActivity activity) {
		return new EditLabelClickListener(activity);
	}

	@Override
	public void onClick(View view) {
		activity.onAddClick(view);
	}
}
