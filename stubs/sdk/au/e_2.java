// Stand-in for the Weibo SDK's response holder (au.e_2), which no registry serves. Only its nested
// callback type, which SinaResponseActivity implements.
package au;

public interface e_2 {

    /**
     * Receives the response to a share request.
     */
    interface a_2 {
        void a(c_2 baseResponse);
    }
}
