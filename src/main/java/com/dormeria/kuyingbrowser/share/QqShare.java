/*
 * Builds QQ share requests with a fixed title, summary and image, and passes each one to the c_2
 * instance together with one shared QqShareListener. Builder.init creates that instance and wraps
 * the current callback in the listener. So withCallback must come before init, and init before
 * build: a QqShare built without init has a null tencent and a null listener. handleActivityResult
 * gives activity results to c_2's static a with the same listener, so results from either share
 * method reach one callback, with completions tagged "qq".
 */
package com.dormeria.kuyingbrowser.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.c_2;

import app.callback.ShareCallback;

import java.util.ArrayList;

public class QqShare {
    private Activity activity;
    private c_2 tencent;
    private QqShareListener listener;

    public QqShare(Activity activity) {
        this.activity = activity;
    }

    public void shareToQq() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 6);
        params.putString("title", "酷影浏览器");
        params.putString("summary", "酷影浏览器，给你不一样的精彩");
        params.putString("imageUrl", "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
        params.putString("appName", "酷影浏览器YOUR_QQ_APP_ID");
        tencent.a(activity, params, listener);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        com.tencent.tauth.c_2.a(requestCode, resultCode, data, listener);
    }

    public void shareToQzone() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "酷影Qzone");
        params.putString("summary", "来自酷影的分享，开启你的Qzone生活");
        params.putString("targetUrl", "http://op.open.qq.com/");
        ArrayList<String> imgUrlList = new ArrayList<>();
        //分享图片的URL
        imgUrlList.add("https://www.baidu.com/img/baidu_jgylogo3.gif");
        params.putStringArrayList("imageUrl", imgUrlList);
        tencent.b(activity, params, listener);
    }

    public static class Builder {
        private final QqShare qqShare;
        private ShareCallback callback;

        public Builder(Activity activity) {
            qqShare = new QqShare(activity);
        }

        public Builder init() {
            // Uses the application context rather than the activity itself.
            qqShare.tencent = c_2.a("YOUR_QQ_APP_ID", qqShare.activity.getApplicationContext());
            // Captures callback as it is at this moment; a later withCallback call does not reach
            // this listener.
            qqShare.listener = new QqShareListener(callback, "qq");
            return this;
        }

        public Builder withCallback(ShareCallback callback) {
            this.callback = callback;
            return this;
        }

        public QqShare build() {
            return qqShare;
        }
    }
}
