package com.dormeria.kuyingbrowser.share;

import com.tencent.tauth.b_2;
import com.tencent.tauth.d_2;

import app.callback.ShareCallback;

/**
 * Forwards results to the callback: completion with the tag, errors without it. Cancel is ignored.
 */
public class QqShareListener implements b_2 {
    private ShareCallback callback;
    private String tag;

    public QqShareListener(ShareCallback callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onComplete(Object response) {
        callback.onShareComplete(tag, response);
    }

    @Override
    public void onError(d_2 uiError) {
        callback.onShareFailed(uiError.b);
    }

    @Override
    public void onCancel() {
    }
}
