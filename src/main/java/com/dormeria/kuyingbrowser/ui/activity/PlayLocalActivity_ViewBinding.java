/*
 * Binds the tv_title view to mTvTitle and sends its clicks to onTitleClick through a
 * DebouncingOnClickListener. The view is kept in titleView so that unbind can remove its listener.
 * unbind clears the field, the listener and the target, and a second call throws.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormeria.kuyingbrowser.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PlayLocalActivity_ViewBinding<T extends PlayLocalActivity> implements Unbinder {

    protected T target;
    private View titleView;

    public PlayLocalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string is used in the exception message if the layout has no tv_title
        // view.
        View tv_title = Utils.findRequiredView(source,R.id.tv_title,"field 'mTvTitle' and method 'onTitleClick'");
        target.mTvTitle = Utils.castView(tv_title,R.id.tv_title,"field 'mTvTitle'",TextView.class);
        titleView = tv_title;
        tv_title.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTitleClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so repeated unbinding fails loudly.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvTitle = null;

        titleView.setOnClickListener(null);
        titleView = null;

        this.target = null;
    }
}
