package com.dormeria.kuyingbrowser.share;

import com.tencent.tauth.b_2;
import com.tencent.tauth.d_2;

import app.callback.EventLogger;

/**
 * Forwards results to the logger: completion with the tag, errors without it. Cancel is ignored.
 */
public class QqShareListener implements b_2 {
    private EventLogger callback;
    private String tag;

    public QqShareListener(EventLogger callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onComplete(Object response) {
        callback.logEvent(tag, response);
    }

    @Override
    public void onError(d_2 uiError) {
        callback.logEvent(uiError.b);
    }

    @Override
    public void onCancel() {
    }
}
