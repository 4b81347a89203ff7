// Stand-in for the Weibo SDK's auth listener (av.c_2), which no registry serves. Only the callbacks
// SinaResponseActivity implements.
package av;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Receives the outcome of an authorisation: the token bundle, an error, or a cancel.
 */
public interface c_2 {
    void a(Bundle bundle);

    void a(WeiboException e);

    void a();
}
