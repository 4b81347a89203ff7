// Stand-in for the Weibo SDK's share response (au.c_2), which no registry serves. Only the member
// SinaResponseActivity reads: the result code in b.
package au;

/**
 * The outcome of a Weibo share request. b is the code: 0 shared, 1 cancelled, 2 failed.
 */
public class c_2 {
    public int b;

    public c_2(int code) {
        this.b = code;
    }
}
