/*
 * A ViewGroup that lays tag buttons out in rows. setTxt replaces the children with styled
 * TextViews wired to the listener. onMeasure runs a row-wrapping pass to size the group, and
 * onLayout repeats the same pass with the final width to place each child. Both passes must wrap
 * in the same way, so a change to one rule belongs in both.
 */
package com.dormeria.kuyingbrowser.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormeria.kuyingbrowser.R;

/**
 * Lays out tag buttons left to right, wrapping to a new line when the next one does not fit. A
 * tap on a tag reports its index in the array given to setTxt.
 */
public class FlowLinearLayout extends ViewGroup {

    /**
     * Gap in pixels between tags in a row and between rows, equal to 8 dp.
     */
    private final int spacing;
    private ButtonSelectListener listener;

    public FlowLinearLayout(Context context) {
        this(context, null);
    }

    public FlowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(8);
    }

    public void setOnButtonSelectListener(ButtonSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the tags with one button per entry, in array order.
     */
    public void setTxt(String[] texts) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            // Copied on each iteration so each click reports its own index.
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(texts[i]);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tag.setTextColor(Color.DKGRAY);
            tag.setGravity(Gravity.CENTER);
            tag.setSingleLine(true);
            tag.setPadding(dp(12), dp(6), dp(12), dp(6));
            GradientDrawable background = new GradientDrawable();
            background.setColor(ContextCompat.getColor(getContext(), R.color.color_tag_default));
            background.setCornerRadius(dp(4));
            ViewCompat.setBackground(tag, background);
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onButtonSelected(position);
                }
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width there is no limit, so every tag stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int width = child.getMeasuredWidth();
            // The x > 0 test keeps at least one tag per row, so a tag wider than the limit sits
            // alone on its row and overflows it.
            if (x > 0 && x + width > maxWidth) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            // usedWidth leaves out the trailing spacing. Example with limit 300, spacing 8 and
            // widths 100, 120 and 90: the second tag ends at 228, and the third would end at 326
            // so it wraps. usedWidth is then 228, and the height is two row heights plus 8.
            usedWidth = Math.max(usedWidth, x + width);
            x += width + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // resolveSize clamps each wanted size to an AT_MOST or EXACTLY spec.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With an AT_MOST width the group ends up usedWidth wide. Every row built in onMeasure
        // still fits within that width, so no tag wraps differently here.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (x > 0 && x + width > maxWidth) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + width, top + height);
            x += width + spacing;
            lineHeight = Math.max(lineHeight, height);
        }
    }

    private int dp(float value) {
        // The cast truncates, so fractional pixel values round down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public interface ButtonSelectListener {

        /**
         * @param position index of the tapped tag in the array given to setTxt
         */
        void onButtonSelected(int position);
    }
}
