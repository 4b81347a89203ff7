// Stand-in for the Weibo SDK's id helper (com.sina.weibo.sdk.utils.i_2), which no registry serves.
// Only the id generator SinaResponseActivity calls.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class i_2 {

    /**
     * A new unique id for a shared object.
     */
    public static String a() {
        return UUID.randomUUID().toString();
    }
}
