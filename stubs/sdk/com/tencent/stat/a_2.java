// Stand-in for the Tencent stat SDK's user info (com.tencent.stat.a_2), which no registry serves.
// Only the getters b_2 writes: user id "ui", mac address "mc", user type "ut".
package com.tencent.stat;

/**
 * The user an event belongs to. The type is 0 for a new user (first run of the app) and 1 after.
 */
public class a_2 {
    private final String userId;
    private final String mac;
    private final int userType;

    a_2(String userId, String mac, int userType) {
        this.userId = userId;
        this.mac = mac;
        this.userType = userType;
    }

    public String e() {
        return userId;
    }

    public String f() {
        return mac;
    }

    public int g() {
        return userType;
    }
}
