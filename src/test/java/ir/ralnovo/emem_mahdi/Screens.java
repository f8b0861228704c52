/*
 * Test helpers that drive the app under Robolectric by following the intents the app itself sends.
 * launch starts the manifest's launcher activity. subject and fromSubject then tap rows and
 * buttons, and next starts whatever the last screen asked for. Each step builds a new activity
 * through its full setup, so screens are never constructed directly.
 */
package ir.ralnovo.emem_mahdi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Moves through the app's screens under Robolectric as the system would start them. */
final class Screens {

	private Screens() {
	}

	/** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity. */
	static Activity launch() {
		Application app = RuntimeEnvironment.getApplication();
		// The package manager resolves the MAIN/LAUNCHER entry of the manifest, so the test
		// follows whichever activity is declared there.
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Starts the activity that the given one last asked for. */
	static Activity next(Activity from) {
		return start(shadowOf(from).getNextStartedActivity());
	}

	static Activity start(Intent intent) {
		try {
			// Needs an explicit intent: the class is taken from the component name. An intent
			// without a component fails here.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup() runs create, start, resume and makes the window visible, so the screen is
			// ready for clicks.
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			// An unknown activity class fails the test without forcing callers to declare a
			// checked exception.
			throw new AssertionError(e);
		}
	}

	/** Opens a subject as a user does: from its row in the index. */
	static Show_Subjects subject(int number) {
		Activity index = launch();
		// Subject numbers are 1-based and rows 0-based, so subject 5 is row 4.
		tapRow(index, number - 1);
		return (Show_Subjects) next(index);
	}

	/** Opens a screen from a subject's button, as a user does. */
	static Activity fromSubject(int button) {
		// Subject 1 serves as the starting point for every button.
		Activity subject = subject(1);
		subject.findViewById(button).performClick();
		return next(subject);
	}

	static void tapRow(Activity screen, int row) {
		ListView list = (ListView) screen.findViewById(R.id.list_view);
		// Passing a null view still invokes the list's click listener with the row's position and
		// id.
		list.performItemClick(null, row, list.getItemIdAtPosition(row));
	}

	/** A string looked up by name, as the app looks up the subject strings. */
	static String string(Activity activity, String name) {
		return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
	}
}
