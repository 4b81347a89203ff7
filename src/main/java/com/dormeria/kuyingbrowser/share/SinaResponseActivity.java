/*
 * Sends one Weibo message, made of a text, an image and a webpage object, when the activity is
 * freshly created. onCreate creates shareHandler with the app key and calls its b(). The boolean
 * from shareHandler.a() then picks the path in shareWeibo. When it is true, only the request goes
 * to the handler. Otherwise the handler also gets auth info, the token kept by WeiboTokenStore,
 * and a listener that saves any new token. Both onNewIntent and a recreation pass an intent and
 * this activity to the handler.
 */
package com.dormeria.kuyingbrowser.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import au.e_2;
import au.f_2;
import au.i_2;
import au.m_2;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.exception.WeiboException;
import com.dormeria.kuyingbrowser.R;

/**
 * Receives the share result through the a(...) callback and finishes after any result. Each launch
 * builds and sends one share request from onCreate; a recreation from saved state sends none.
 */
public class SinaResponseActivity extends Activity implements e_2.a_2 {
    private f_2 shareHandler;

    private TextObject createTextObject() {
        TextObject textObject = new TextObject();
        textObject.g = "酷影浏览器";
        return textObject;
    }

    private ImageObject createImageObject() {
        ImageObject imageObject = new ImageObject();
        // The launcher icon is decoded here and again in createWebpageObject, so the image and
        // webpage objects each hold their own bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        imageObject.b(bitmap);
        return imageObject;
    }

    private WebpageObject createWebpageObject() {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.c = com.sina.weibo.sdk.utils.i_2.a();
        mediaObject.d = "酷影浏览器";
        mediaObject.e = "酷影浏览器,带给你不一样的生活";
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        mediaObject.a(bitmap);
        mediaObject.a = "http://www.qq.com/news/1.html";
        mediaObject.g = "酷影浏览器";
        return mediaObject;
    }

    private void shareWeibo(boolean clientInstalled) {
        com.sina.weibo.sdk.api.b_2 weiboMessage = new com.sina.weibo.sdk.api.b_2();
        weiboMessage.a = createTextObject();
        weiboMessage.b = createImageObject();
        weiboMessage.c = createWebpageObject();

        i_2 request = new i_2();
        // Sets the request's a field to the current time in milliseconds as text, so requests made
        // in different milliseconds get different values.
        request.a = String.valueOf(System.currentTimeMillis());
        request.c = weiboMessage;
        if (clientInstalled) {
            shareHandler.a(this, request);
        } else {
            // On this path the handler also gets auth info built from the app key, a fixed address
            // and a comma-joined list of permission names.
            av.a_2 authInfo = new av.a_2(
                    this,
                    "YOUR_WEIBO_APP_KEY",
                    "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,"
                            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,"
                            + "invitation_write");
            av.b_2 oldToken = WeiboTokenStore.loadToken(this.getApplicationContext());
            // An empty string is used when no token object comes back. loadToken returns null only
            // for a null context; otherwise this is whatever was saved under access_token, and
            // empty if nothing was saved.
            String token = "";
            if (oldToken != null) {
                token = oldToken.b();
            }

            shareHandler.a(this, request, authInfo, token, new av.c_2() {
                @Override
                public void a(Bundle bundle) {
                    // Builds a token from the returned bundle and persists it, so a later share on
                    // this path finds it through loadToken.
                    av.b_2 newToken = av.b_2.a(bundle);
                    WeiboTokenStore.saveToken(getApplicationContext(), newToken);
                }

                @Override
                public void a(WeiboException e) {

                }

                @Override
                public void a() {

                }
            });
        }
    }

    @Override
    public void a(au.c_2 baseResponse) {
        // A null response skips the toast but still finishes.
        if (baseResponse != null) {
            // Codes 0, 1 and 2 show the success, cancel and failure toasts; any other code shows
            // nothing.
            switch (baseResponse.b) {
                case 0:
                    Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
                    break;

                case 2:
                    Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler is needed by both branches below, so it is created on fresh creation and on
        // recreation alike.
        shareHandler = m_2.a(this, "YOUR_WEIBO_APP_KEY");
        shareHandler.b();

        // The launch intent is passed to the handler only when the activity is recreated from
        // saved state; the request was already sent by the first creation.
        if (savedInstanceState != null) {
            shareHandler.a(this.getIntent(), this);
        } else {
            // Only a fresh creation sends a request; the boolean from shareHandler.a() becomes
            // clientInstalled.
            shareWeibo(shareHandler.a());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Hands the new intent to the handler, with this activity, which implements e_2.a_2, as
        // the receiver.
        shareHandler.a(intent, this);
    }
}
