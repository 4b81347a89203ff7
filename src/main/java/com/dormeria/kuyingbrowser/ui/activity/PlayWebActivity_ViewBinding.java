/*
 * Binds the WebView and the progress bar of PlayWebActivity to its fields. unbind nulls both
 * fields and the target, and a second call throws.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dormeria.kuyingbrowser.R;

import butterknife.internal.Utils;

public class PlayWebActivity_ViewBinding<T extends PlayWebActivity> implements Unbinder {

    protected T target;

    public PlayWebActivity_ViewBinding(T target,View source) {
        this.target = target;

        // A missing view, or one of the wrong type, fails here, and the field description is used
        // in the message.
        target.mWebView = Utils.findRequiredViewAsType(source,R.id.webview,"field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source,R.id.progressBar,"field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mWebView = null;

        target.mProgressBar = null;
        this.target = null;
    }
}
