// Stand-in for the Weibo SDK's auth settings (av.a_2), which no registry serves. Only the
// constructor SinaResponseActivity calls.
package av;

import android.content.Context;

/**
 * The app key, redirect url and scope an authorisation asks for.
 */
public class a_2 {
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
