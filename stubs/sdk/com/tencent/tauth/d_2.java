// Stand-in for the Tencent QQ SDK's share error (com.tencent.tauth.d_2), which no registry serves.
// Only the member QqShareListener reads: the message in b.
package com.tencent.tauth;

/**
 * A failed share as handed to b_2.onError; b is the message.
 */
public class d_2 {
    public final String b;

    public d_2(String message) {
        this.b = message;
    }
}
