// Stand-in for the Weibo SDK's access token (av.b_2), which no registry serves. Only the members
// WeiboTokenStore and SinaResponseActivity call.
package av;

import android.os.Bundle;

/**
 * A Weibo access token: uid (a), token (b), refresh token (c) and expiry (a(long) / d()).
 */
public class b_2 {
    private String uid = "";
    private String token = "";
    private String refreshToken = "";
    private long expiresIn;

    /**
     * Reads a token from an authorisation result, under the keys WeiboTokenStore keeps it.
     */
    public static b_2 a(Bundle bundle) {
        b_2 result = new b_2();
        result.a(bundle.getString("uid", ""));
        result.b(bundle.getString("access_token", ""));
        result.c(bundle.getString("refresh_token", ""));
        result.a(bundle.getLong("expires_in", 0L));
        return result;
    }

    public String a() {
        return uid;
    }

    public void a(String uid) {
        this.uid = uid;
    }

    public String b() {
        return token;
    }

    public void b(String token) {
        this.token = token;
    }

    public String c() {
        return refreshToken;
    }

    public void c(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long d() {
        return expiresIn;
    }

    public void a(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
