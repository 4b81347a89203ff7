// Stand-in for the Tencent stat SDK's event type (com.tencent.stat.a.f_2), which no registry serves.
// Only the types the event classes return and the code b_2 writes as "et".
package com.tencent.stat.a;

/**
 * The kind of an event; a() is the code written under "et".
 */
public enum f_2 {
    PAGE_VIEW(1),
    SESSION_ENV(2),
    ERROR(3),
    NETWORK_MONITOR(4);

    private final int code;

    f_2(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
