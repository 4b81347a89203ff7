/*
 * Splash screen that waits one second on the main thread, then opens the home screen and finishes
 * itself. It swallows the back key, so back cannot close it during the wait.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

public class SplashActivity extends AppCompatActivity {
	private final int requestCode = 124;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Handler handler = new Handler(Looper.getMainLooper());
		// The delay is 1000 milliseconds. SplashRunnable calls goHome when the delay ends.
		handler.postDelayed(SplashRunnable.create(this), 1000L);
	}

	void goHome() {
		openHome();
	}

	private void openHome() {
		Intent intent = new Intent(this, HomeActivity.class);
		startActivity(intent);
		// Finishing removes the splash from the back stack, so pressing back on the home screen
		// does not return here.
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
