// Stand-in for the Weibo SDK's share handler (au.f_2), which no registry serves. Only what
// SinaResponseActivity calls. It answers as a phone without the Weibo client: a request fails at once
// and the failure goes to the response callback of the activity that sent it.
package au;

import android.app.Activity;
import android.content.Intent;

/**
 * Sends share requests to the Weibo client for one app key. There is no client on this phone.
 */
public class f_2 {
    /** The response code for a failed share (0 shared, 1 cancelled). */
    private static final int CODE_FAILED = 2;

    private final String appKey;

    f_2(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Whether a Weibo client on this phone can take a share request. None is installed.
     */
    public boolean a() {
        return false;
    }

    /**
     * Registers the app key with the Weibo client; without a client nothing is registered.
     */
    public boolean b() {
        return a();
    }

    /**
     * Hands the response carried by an intent to the callback. Responses come back from the Weibo
     * client; without one no intent carries a response, so this returns false and calls nothing.
     */
    public boolean a(Intent intent, e_2.a_2 callback) {
        return false;
    }

    /**
     * Sends the request to the Weibo client. None is installed, so the request fails.
     */
    public boolean a(Activity activity, i_2 request) {
        return fail(activity);
    }

    /**
     * Sends the request, authorising with authInfo and token first where needed. No client is
     * installed, so the request fails before any authorisation; listener is not called.
     */
    public boolean a(Activity activity, i_2 request, av.a_2 authInfo, String token, av.c_2 listener) {
        return fail(activity);
    }

    /**
     * The sending activity receives responses through its e_2.a_2 callback; it gets the failure.
     */
    private boolean fail(Activity activity) {
        if (activity instanceof e_2.a_2) {
            ((e_2.a_2) activity).a(new c_2(CODE_FAILED));
        }
        return false;
    }
}
