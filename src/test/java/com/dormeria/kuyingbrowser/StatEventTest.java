/*
 * Builds one event of each kind from the stat event classes against the Robolectric application,
 * parses the string each returns from d() as JSON, and checks the keys written. The page and error
 * events must share one device id under "mid", and idx is expected to be 1 for the first event
 * built and 2 for the second, so these assertions depend on the order of construction. The last
 * part nulls field d of b_2 by reflection and checks that the event still writes its own keys.
 */
package com.dormeria.kuyingbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the Context, SharedPreferences and package manager that the events read.
 */
@RunWith(RobolectricTestRunner.class)
public class StatEventTest {

    @Test
    public void eventsWriteSharedAndOwnKeys() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The arguments come back as "rf" for "home", "pi" for "result", "si" for 3 and "du" for
        // 1500.
        JSONObject page = new JSONObject(new com.tencent.stat.a.d_2(context, "home", "result", 3, 1500L).d());
        assertEquals(1, page.getInt("et"));
        assertEquals("result", page.getString("pi"));
        assertEquals("home", page.getString("rf"));
        assertEquals(1500L, page.getLong("du"));
        assertEquals("1.0", page.getString("av"));
        assertEquals(3, page.getInt("si"));
        assertEquals(1, page.getInt("idx"));
        // c_2.d makes the id once and keeps it in preferences, which is why the error event below
        // must carry the same value.
        assertTrue(page.getString("mid").length() > 0);

        JSONObject error = new JSONObject(new com.tencent.stat.a.a_2(context, 1, 7, new IllegalStateException("boom")).d());
        assertEquals(3, error.getInt("et"));
        assertEquals(7, error.getInt("ea"));
        // Throwable.toString gives "java.lang.IllegalStateException: boom", so only a substring is
        // checked.
        assertTrue(error.getString("er").contains("IllegalStateException: boom"));
        assertEquals(2, error.getInt("idx"));
        assertEquals(page.getString("mid"), error.getString("mid"));

        JSONObject log = new JSONObject(new com.tencent.stat.a.a_2(context, 1, "abcdefghij", 9, 4).d());
        // The ten-char text is expected back as its first four chars.
        assertEquals("abcd", log.getString("er"));

        JSONObject session = new JSONObject(new com.tencent.stat.a.e_2(context, 1, new JSONObject("{\"x\":1}")).d());
        assertEquals(2, session.getInt("et"));
        assertFalse(session.has("av"));
        assertEquals(1, session.getJSONObject("cfg").getInt("x"));
        // EnvInfoCollector writes the screen size as width*height.
        assertTrue(session.getString("sr").contains("*"));

        com.tencent.stat.a.c_2 network = new com.tencent.stat.a.c_2(context, 1);
        assertFalse(new JSONObject(network.d()).has("sp"));
        network.a("120KB/s");
        JSONObject net = new JSONObject(network.d());
        assertEquals(4, net.getInt("et"));
        assertEquals("120KB/s", net.getString("sp"));

        // without user info the event still writes its own keys
        com.tencent.stat.a.d_2 noUser = new com.tencent.stat.a.d_2(context, "home", "result", 3, null);
        // getDeclaredField finds only fields declared on the class itself, so the lookup goes
        // through b_2; set works because noUser is a b_2.
        java.lang.reflect.Field user = com.tencent.stat.a.b_2.class.getDeclaredField("d");
        user.setAccessible(true);
        user.set(noUser, null);
        JSONObject anonymous = new JSONObject(noUser.d());
        assertFalse(anonymous.has("ui"));
        assertEquals("result", anonymous.getString("pi"));
    }
}
