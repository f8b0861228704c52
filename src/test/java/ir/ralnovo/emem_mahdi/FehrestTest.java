package ir.ralnovo.emem_mahdi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FehrestTest {

	/** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity. */
	static Activity launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(start, launch).setup().get();
	}

	/** A string looked up by name, as the app looks up the subject strings. */
	static String string(Activity activity, String name) {
		return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
	}

	@Test
	public void launcherOpensIndexOfAllSubjectsInOrder() throws Exception {
		Activity index = launch();
		assertEquals(Fehrest.class, index.getClass());
		assertEquals(Globals.class, index.getApplication().getClass());

		ListView list = (ListView) index.findViewById(R.id.list_view);
		assertEquals(33, list.getCount());
		for (int row = 0; row < 33; row++) {
			assertEquals(string(index, "subject_" + (row + 1)), list.getItemAtPosition(row));
		}
	}

	@Test
	public void rowTapOpensThatSubject() throws Exception {
		Activity index = launch();
		ListView list = (ListView) index.findViewById(R.id.list_view);
		list.performItemClick(null, 4, list.getItemIdAtPosition(4));

		Intent opened = shadowOf(index).getNextStartedActivity();
		assertEquals(Show_Subjects.class.getName(), opened.getComponent().getClassName());
		assertEquals("5", opened.getStringExtra("subject_number"));
	}
}
