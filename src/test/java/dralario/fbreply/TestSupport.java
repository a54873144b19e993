/*
 * Static helpers shared by the tests. launch and follow build activities with setup(), which runs
 * create, start, resume and visible, and then drain the main looper so posted work has finished
 * before any assertion. grantNotificationAccess has to run before launch for a test that expects
 * no access dialog.
 */
package dralario.fbreply;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import dralario.fbreply.b.NotificationReplyService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as a user does: from the launcher, by clicks, following the screens it starts.
 */
public final class TestSupport {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Gives the listener notification access, so no screen asks for it. */
    public static void grantNotificationAccess() {
        // The setting holds the flattened ComponentName of NotificationReplyService, and this call
        // replaces any value already there.
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app(), NotificationReplyService.class).flattenToString());
    }

    public static MainActivity launch() {
        // This is the intent the manifest's launcher entry gives, the same one a launcher tap
        // uses.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the activity started last, with the intent it used. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // If nothing was started, next is null and this throws NullPointerException; an unknown
        // class name throws ClassNotFoundException.
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    /** Clicks, then lets the main thread run, which also re-enables Butter Knife's debounced clicks. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the view near its right end as a finger does: a down and an up dispatched to the window's decor view. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The point is at 90% of the width and half the height, in window coordinates; for
        // example, a 200-pixel-wide view at x 0 is touched at x 180.
        float x = at[0] + view.getWidth() * 0.9f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share one down time and carry no meta state.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            // Each event goes back to the pool once it has been dispatched.
            event.recycle();
        }
        idle();
    }

    public static void idle() {
        // This runs every task queued and already due on the main looper; delayed tasks that are
        // not yet due stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TestSupport() {
    }
}
