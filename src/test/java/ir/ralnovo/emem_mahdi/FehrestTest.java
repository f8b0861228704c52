/*
 * Checks that the launcher intent starts Fehrest under the Globals application. The test also
 * checks that the index lists the 33 subject strings in number order and that a tap opens the
 * matching subject.
 */
package ir.ralnovo.emem_mahdi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FehrestTest {

	@Test
	public void launcherOpensIndexOfAllSubjectsInOrder() {
		Activity index = Screens.launch();
		assertEquals(Fehrest.class, index.getClass());
		assertEquals(Globals.class, index.getApplication().getClass());

		ListView list = (ListView) index.findViewById(R.id.list_view);
		assertEquals(33, list.getCount());
		for (int row = 0; row < 33; row++) {
			// Row r must show the string named subject_(r+1).
			assertEquals(Screens.string(index, "subject_" + (row + 1)), list.getItemAtPosition(row));
		}
	}

	@Test
	public void rowTapOpensThatSubject() {
		Activity index = Screens.launch();
		// Row 4 is expected to send "5", the 0-to-1-based shift in Fehrest.
		Screens.tapRow(index, 4);

		Intent opened = shadowOf(index).getNextStartedActivity();
		assertEquals(Show_Subjects.class.getName(), opened.getComponent().getClassName());
		assertEquals("5", opened.getStringExtra("subject_number"));
	}
}
