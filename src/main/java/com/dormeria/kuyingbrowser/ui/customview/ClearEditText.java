/*
 * Keeps the clear icon in the right compound-drawable slot in step with focus and text. The
 * constructor picks the icon and sets its first state, onFocusChanged and onTextChanged recompute
 * it through update(), and onTouchEvent empties the field when an up event lands on the icon.
 * update() is the only place that writes the slot and notifies the listener.
 */
package com.dormeria.kuyingbrowser.ui.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dormeria.kuyingbrowser.R;

/**
 * EditText with a clear icon at its right end, shown while the field has focus and holds text. A
 * tap on the icon empties the field. The right drawable set in the layout is the icon; without one
 * the close icon is used.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private TextChangeListener textChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the compound drawables is the right one; update() leaves the other three as
        // the layout set them.
        Drawable icon = getCompoundDrawables()[2];
        if (icon == null) {
            icon = ContextCompat.getDrawable(context, R.mipmap.ic_searching_close);
        }
        // setCompoundDrawables needs bounds already set on the drawable, and the tap test below
        // also reads this width.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        clearDrawable = icon;
        update(isFocused());
    }

    /**
     * Told after every change of the text and of the focus.
     */
    public void setOnTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit zone is the icon's width, measured leftward from the right padding. Example:
            // with width 600, paddingRight 20 and an icon 48 wide, taps with 532 < x < 580 clear
            // the field. The event still goes to super, so the field keeps its normal touch
            // handling.
            if (event.getX() > right - clearDrawable.getBounds().width() && event.getX() < right) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        update(focused);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor sets the initial text before clearDrawable exists.
        if (clearDrawable != null) {
            update(isFocused());
        }
    }

    private void update(boolean focused) {
        boolean hasText = focused && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], hasText ? clearDrawable : null, drawables[3]);
        // The listener is called on every update, even when hasText has not changed, so it can
        // receive the same value several times in a row.
        if (textChangeListener != null) {
            textChangeListener.onHasTextChanged(hasText);
        }
    }

    public interface TextChangeListener {

        /**
         * @param hasText true while the field has focus and is not empty
         */
        void onHasTextChanged(boolean hasText);
    }
}
