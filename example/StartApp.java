// Start example: launches the app's launcher activity under Robolectric (the host here), with the
// loopback stub server from stubs/server answering the sniff API, and writes a PNG of each screen
// it reaches to screens/. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dormeria.kuyingbrowser.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The Robolectric runner supplies the Android framework inside the JVM, so the launcher activity
 * runs without a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        // Port 0 lets the server take any free port; the actual address comes from getBaseUrl.
        server.start(0);
        // Set before the first activity is built so the app reads the stub server's address
        // instead of a real one.
        System.setProperty("kuying.api.base", server.getBaseUrl());
        try {
            // setup runs create, start and resume and makes the window visible, so the decor view
            // is laid out before save draws it.
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            save(screen, "1-splash");
            // The splash opens the next screen after its delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            // i numbers the screenshots after the splash's 1; the loop has no bound and ends only
            // when a screen starts nothing.
            for (int i = 2; ; i++) {
                // Returns and removes the newest intent this screen started, or null when it
                // started none.
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                // The class comes from the intent's explicit component name.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                // Half a second of main looper time lets posted work update the screen before the
                // capture.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                save(screen, i + "-" + type.getSimpleName());
            }
        } finally {
            // Stops the server even when a screen fails to build or save.
            server.stop();
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("screens");
        // Relative to the working directory; mkdirs does nothing when the directory already
        // exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote screens/" + name + ".png");
    }
}
