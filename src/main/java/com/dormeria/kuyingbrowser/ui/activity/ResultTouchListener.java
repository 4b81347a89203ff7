/*
 * Shared, stateless touch listener that delegates to the static handleTouch and returns its
 * result. That result tells Android whether the touch event was consumed.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.MotionEvent;
import android.view.View;

final class ResultTouchListener implements View.OnTouchListener {
	private static final ResultTouchListener INSTANCE = new ResultTouchListener();

	private ResultTouchListener() {
	}

	public static View.OnTouchListener getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return ResultActivity.handleTouch(view, event);
	}
}
