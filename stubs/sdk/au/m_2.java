// Stand-in for the Weibo SDK's share handler factory (au.m_2), which no registry serves. Only the
// factory SinaResponseActivity calls.
package au;

import android.content.Context;

public class m_2 {

    /**
     * Creates the share handler for the given app key.
     */
    public static f_2 a(Context context, String appKey) {
        return new f_2(appKey);
    }
}
