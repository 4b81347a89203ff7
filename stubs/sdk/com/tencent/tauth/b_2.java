// Stand-in for the Tencent QQ SDK's share listener (com.tencent.tauth.b_2), which no registry serves.
// Only the callbacks QqShareListener implements.
package com.tencent.tauth;

/**
 * Receives the outcome of a QQ / Qzone share: done with the client's response, failed, or cancelled.
 */
public interface b_2 {
    void onComplete(Object response);

    void onError(d_2 uiError);

    void onCancel();
}
