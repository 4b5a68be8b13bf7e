package fr.selrivan.referencecheck;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import fr.selrivan.referencecheck.activities.CAMainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user and its host would: opens the screens that it starts, types and clicks,
 * and lets its tasks run.
 */
public final class Screens {

	private Screens() {
	}

	/** Opens the launcher activity, resolved from the manifest as Android does. */
	public static Activity launch() {
		Context context = RuntimeEnvironment.getApplication();
		return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** The launcher screen, CAMainActivity, once the service has answered its status check. */
	public static Activity started() {
		Activity main = launch();
		assertTrue(main instanceof CAMainActivity);
		waitFor(() -> main.findViewById(R.id.mainContentLayout).getVisibility() == View.VISIBLE
				|| main.findViewById(R.id.mainErrorLayout).getVisibility() == View.VISIBLE);
		return main;
	}

	public static Activity open(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the screen that from started last, which must be of the expected class. */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
		assertNotNull("not a screen of the app: " + intent, intent.getComponent());
		Activity next = open(intent);
		assertTrue(next.getClass().getSimpleName() + " is not a " + expected.getSimpleName(), expected.isInstance(next));
		return expected.cast(next);
	}

	/** Waits for the screen's task, then opens the screen that it started. */
	public static <T extends Activity> T awaitNext(Activity from, Class<T> expected) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, expected);
	}

	public static void click(Activity activity, int id) {
		assertTrue(activity.findViewById(id).performClick());
		idle();
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main thread until done, while the app's tasks run on theirs. */
	public static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue("timed out", done.getAsBoolean());
	}
}
