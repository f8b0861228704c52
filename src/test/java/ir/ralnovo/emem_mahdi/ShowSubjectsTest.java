/*
 * Robolectric tests for Show_Subjects, each opened by tapping its row in the index. They check the
 * title and body strings, the star that toggles the "subject_N" flag in "Prefs" and its toast, and
 * the share chooser. They also check the buttons and menu item that open other screens, and the
 * default keep-screen-on window flag.
 */
package ir.ralnovo.emem_mahdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowSubjectsTest {

	static boolean keepsScreenOn(Activity screen) {
		// Tests only the FLAG_KEEP_SCREEN_ON bit among the window flags. RoshanTest reuses this
		// check.
		return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	private static int star(Activity subject) {
		// Identifies the star by the drawable resource it was created from.
		return shadowOf(((ImageView) subject.findViewById(R.id.imageView10)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTitleAndBodyOfItsSubject() {
		Activity subject = Screens.subject(7);
		// Subject 7 must show the subject_7 title and the subject_text1_7 body.
		assertEquals(Screens.string(subject, "subject_7"), ((TextView) subject.findViewById(R.id.textViewe1)).getText().toString());
		assertEquals(Screens.string(subject, "subject_text1_7"), ((TextView) subject.findViewById(R.id.textViewe2)).getText().toString());
	}

	@Test
	public void starTapsToggleTheFavoriteFlag() {
		Activity subject = Screens.subject(12);
		// Preferences start empty in each test, so the star is initially unselected.
		assertEquals(R.drawable.favorite_not_selected, star(subject));

		// Each tap flips the icon, the toast and the stored flag together.
		subject.findViewById(R.id.imageView10).performClick();
		assertEquals(R.drawable.favorite_selected, star(subject));
		assertEquals(subject.getString(R.string.favorites_added), ShadowToast.getTextOfLatestToast());
		assertTrue(subject.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getBoolean("subject_12", false));

		subject.findViewById(R.id.imageView10).performClick();
		assertEquals(R.drawable.favorite_not_selected, star(subject));
		assertEquals(subject.getString(R.string.favorites_removed), ShadowToast.getTextOfLatestToast());
		assertFalse(subject.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getBoolean("subject_12", true));
	}

	@Test
	public void starredSubjectOpensWithSelectedStar() {
		// The flag is written before the screen opens, so the star state must come from "Prefs" at
		// creation.
		RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit()
				.putBoolean("subject_4", true).commit();
		assertEquals(R.drawable.favorite_selected, star(Screens.subject(4)));
	}

	@Test
	public void shareSendsTheBody() {
		Activity subject = Screens.subject(3);
		subject.findViewById(R.id.imageView11).performClick();

		// Sharing is wrapped in a chooser whose EXTRA_INTENT carries the SEND intent with the body
		// text.
		Intent chooser = shadowOf(subject).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Screens.string(subject, "subject_text1_3"), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void buttonsAndMenuOpenTheirScreens() {
		Activity subject = Screens.subject(1);
		// Paired arrays: buttons[i] must open screens[i].
		int[] buttons = { R.id.imageView1, R.id.imageView3, R.id.imageView4, R.id.imageView5 };
		Class<?>[] screens = { roshan.class, Favorites.class, search.class, Fehrest.class };
		for (int i = 0; i < buttons.length; i++) {
			subject.findViewById(buttons[i]).performClick();
			// Screens.next takes the intent that was just requested, so each click is checked on
			// its own.
			assertEquals(screens[i], Screens.next(subject).getClass());
		}

		// The PopupMenu serves only as a source of an empty Menu for the activity to fill.
		Menu menu = new PopupMenu(subject, null).getMenu();
		assertTrue(subject.onCreateOptionsMenu(menu));
		assertTrue(subject.onOptionsItemSelected(menu.findItem(R.id.itemFavorites)));
		assertEquals(Favorites.class, Screens.next(subject).getClass());
	}

	/** Settings off: RoshanTest. */
	@Test
	public void keepsScreenOnByDefault() {
		// With nothing saved in "sett", a subject keeps the screen on.
		assertTrue(keepsScreenOn(Screens.subject(1)));
	}
}
