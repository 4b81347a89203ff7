// Stand-in for the Weibo SDK's share request (au.i_2), which no registry serves. Only the fields
// SinaResponseActivity fills.
package au;

/**
 * One share request: a is its transaction id, c the message to share.
 */
public class i_2 {
    public String a;
    public com.sina.weibo.sdk.api.b_2 c;
}
