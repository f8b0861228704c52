/*
 * Robolectric tests for the Favorites and search screens. Each test reaches the screens by
 * clicking through from a subject, as a user would. The favorites tests set the "Prefs" flags
 * directly or through the star button. The search tests type a title and wait for the asynchronous
 * filter before checking the rows and the subject each row opens.
 */
package ir.ralnovo.emem_mahdi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoritesSearchTest {

	private static ListView list(Activity screen) {
		return (ListView) screen.findViewById(R.id.list_view);
	}

	private static String openedSubject(Activity screen, int row) {
		Screens.tapRow(screen, row);
		// Reads the extra that Fehrest.showSubject wrote, as a String.
		return shadowOf(screen).getNextStartedActivity().getStringExtra("subject_number");
	}

	/** Types into search and waits for the adapter's filter, which runs on its own thread. */
	private static void type(Activity search, String text) throws InterruptedException {
		ListView list = list(search);
		int before = list.getCount();
		((EditText) search.findViewById(R.id.inputSearch)).setText(text);
		// Polls up to 200 times at 10 ms, about two seconds, until the row count changes. If the
		// count never changes, it returns after the limit, and the caller's assertion decides.
		for (int i = 0; i < 200 && list.getCount() == before; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void favoritesListsFlaggedSubjectsAndOpensThem() {
		// Subject 7 is stored as false to show that only true flags count. The expected rows are 3
		// then 20, in number order, and row 1 opens "20".
		RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit()
				.putBoolean("subject_3", true).putBoolean("subject_7", false).putBoolean("subject_20", true).commit();
		Activity favorites = Screens.fromSubject(R.id.imageView3);

		ListView list = list(favorites);
		assertEquals(2, list.getCount());
		assertEquals(Screens.string(favorites, "subject_3"), list.getItemAtPosition(0));
		assertEquals(Screens.string(favorites, "subject_20"), list.getItemAtPosition(1));
		assertEquals("20", openedSubject(favorites, 1));
	}

	@Test
	public void favoriteClearedWhileAwayIsGoneOnResume() {
		// The first star tap flags subject 5. imageView3 then requests Favorites, and that intent
		// is built into a controller so its lifecycle can be driven step by step.
		Show_Subjects subject = Screens.subject(5);
		subject.findViewById(R.id.imageView10).performClick();
		subject.findViewById(R.id.imageView3).performClick();
		ActivityController<Favorites> favorites = Robolectric.buildActivity(Favorites.class,
				shadowOf(subject).getNextStartedActivity()).setup();
		assertEquals(1, list(favorites.get()).getCount());

		// The second star tap clears the flag while Favorites is stopped. Resuming reruns
		// onResume, which drops the row.
		favorites.pause().stop();
		subject.findViewById(R.id.imageView10).performClick();
		favorites.restart().start().resume();
		assertEquals(0, list(favorites.get()).getCount());
	}

	@Test
	public void searchNarrowedToOneSubjectOpensThatSubject() throws InterruptedException {
		Activity search = Screens.fromSubject(R.id.imageView4);
		assertEquals(33, list(search).getCount());

		// Typing the whole title of subject 12 must leave exactly one row. Its position 0 must
		// still map back to "12" through the title lookup.
		type(search, Screens.string(search, "subject_12"));
		assertEquals(1, list(search).getCount());
		assertEquals("12", openedSubject(search, 0));
	}

	@Test
	public void searchWithNoMatchIsEmpty() throws InterruptedException {
		Activity search = Screens.fromSubject(R.id.imageView4);
		type(search, "no such title");
		assertEquals(0, list(search).getCount());
	}
}
