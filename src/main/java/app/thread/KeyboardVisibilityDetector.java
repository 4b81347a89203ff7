/*
 * Turns layout passes of a window into keyboard shown and hidden events: startListening registers
 * the detector on the root view's tree observer, each onGlobalLayout measures how much of the
 * window lies below the visible frame, and a stored flag suppresses repeats so the callback fires
 * only on transitions.
 */
package app.thread;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import searchstate.SearchStateHolder;

/**
 * Watches a window's root view for the soft keyboard: after each layout it compares the window's
 * visible frame with the root view's height. More than a quarter of the height covered counts as
 * the keyboard shown. The callback runs only when that state changes; it starts as hidden.
 */
public class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private final SearchStateHolder.SearchStateCallback callback;
    /**
     * Starts false, so a first layout with no keyboard reports nothing.
     */
    private boolean keyboardVisible;

    /**
     * @param rootView a view of the window to watch, e.g. its decor view
     */
    public KeyboardVisibilityDetector(View rootView, SearchStateHolder.SearchStateCallback callback) {
        this.rootView = rootView;
        this.callback = callback;
    }

    /**
     * Starts checking after every layout pass of the root view.
     */
    public void startListening() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getRootView().getHeight();
        int covered = rootHeight - visible.bottom;
        // A root 1920 px high with visible bottom 1100 is covered by 820 px, more than 480, so
        // shown; thin bars at the bottom stay under the quarter.
        boolean shown = covered > rootHeight / 4;
        if (shown != keyboardVisible) {
            keyboardVisible = shown;
            // The covered height goes only with the shown event; a hidden event always reports 0.
            callback.onStateChanged(shown, shown ? covered : 0);
        }
    }
}
