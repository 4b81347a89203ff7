/*
 * Shared helpers for the job tests under Robolectric: they reach the App's DaoSession, run the
 * main looper, start activities with keyword and url nested in a "bundle" extra, follow started
 * intents, lay out RecyclerView items and read private fields. start and click both end by idling
 * the main looper for 400 ms so that posted work has run before the caller asserts. waitFor loops
 * instead because work on real worker threads is not driven by the looper clock.
 */
package com.dormeria.kuyingbrowser;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormeria.kuyingbrowser.gen.DaoSession;
import com.dormeria.kuyingbrowser.ui.App;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the job tests: the app's session, waiting for its worker threads, navigation. */
final class TestSupport {

    private TestSupport() {
    }

    static DaoSession session() {
        return ((App) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    /** Runs the main looper (and lets worker threads run) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is 20 seconds of real wall time, measured with System.currentTimeMillis.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Runs main-looper tasks due within the next 20 ms of looper time, such as results
            // that worker threads posted back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition met on the last pass
            // still succeeds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // idleFor moves only the looper clock, so this real sleep is what gives worker
                // threads time to finish.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure, not swallowed.
                throw new AssertionError(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, postCreate and resume and makes it
        // visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> type, String keyword, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("url", url);
        // bundle() reads this nested Bundle back from the "bundle" extra.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("bundle", bundle));
    }

    /** The next activity the given one started, asserted to be of the given class. */
    static Intent next(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the following start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Only class names are compared, so a subclass of expected fails.
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Bundle bundle(Intent intent) {
        return intent.getBundleExtra("bundle");
    }

    /** The list item at the adapter position, laid out first. */
    static View item(RecyclerView list, int position) {
        // The RecyclerView binds view holders only after measure and layout; at 720x4000 px, a
        // position lying below 4000 px gets no holder and fails the assertion below.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    static void click(View view) {
        // performClick returns true only when the view has a click listener, so clicking a view
        // without one fails here.
        assertTrue(view.performClick());
        idle();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // Only fields declared on the runtime class are found; a superclass field throws
            // NoSuchFieldException, which becomes an AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // The cast is unchecked, so a wrong T fails at the caller with a ClassCastException.
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
