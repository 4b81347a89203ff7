/*
 * Loads the URL passed under "url" in the launching Intent's "bundle" extra into a WebView, with
 * JavaScript and DOM storage turned on. A WebChromeClient shows the progress bar while a page
 * loads and hides it at 100 percent. Back presses step back through the WebView history before the
 * activity closes.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.ui.BaseActivity;

public class PlayWebActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private void setupWebView(String url) {
        WebSettings settings = mWebView.getSettings();
        // Pages that play media usually need scripts and DOM storage, so both are turned on.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress value below 100 shows the bar again, including when a new page
                // starts loading after an earlier one finished.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link inside this WebView instead of passing it to
                // another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.e("PlayWebActivity",  "onPageStarted: " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });

        mWebView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_web;
    }

    @Override
    protected void initViews() {
        // The caller must supply a Bundle under "bundle" with a "url" entry; a missing Bundle
        // throws NullPointerException here.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        final String url = bundle.getString("url");

        Log.e("PlayWebActivity",  "init: " + url);

        setupWebView(url);
    }


    @Override
    public void onBackPressed() {
        // 网页可以后退时先后退
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


}
