/*
 * Robolectric tests for the roshan screen, opened from a subject's imageView1 button. They check
 * that its settings are stored in preferences and that a later subject screen honours them. The
 * screen-on box is saved under "sett"/"chk", while text size and font are saved in the default
 * preferences under "size" and "font".
 */
package ir.ralnovo.emem_mahdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoshanTest {

	private static roshan settings() {
		return (roshan) Screens.fromSubject(R.id.imageView1);
	}

	private static String font() {
		// Returns null when no font has been stored.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("font", null);
	}

	@Test
	public void clearedScreenOnBoxIsSavedAndHonoured() {
		roshan settings = settings();
		CheckBox box = (CheckBox) settings.findViewById(R.id.chbR);
		// The box starts checked, matching the screen-on default in ShowSubjectsTest.
		assertTrue(box.isChecked());
		box.setChecked(false);
		settings.findViewById(R.id.btnSave).performClick();

		assertFalse(settings.getSharedPreferences("sett", Context.MODE_PRIVATE).getBoolean("chk", true));
		assertTrue(settings.isFinishing());
		// A subject opened after saving must no longer set the keep-screen-on flag.
		assertFalse(ShowSubjectsTest.keepsScreenOn(Screens.subject(2)));
	}

	@Test
	public void seekBarSetsTextSizeOfSampleAndSubjects() {
		roshan settings = settings();
		((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(30);

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		assertEquals(30, sp.getInt("size", 0));
		// Progress 30 is taken as 30 sp. applyDimension converts it to pixels with the device
		// metrics, and both the sample and a newly opened subject must match within 0.01.
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, settings.getResources().getDisplayMetrics());
		assertEquals(size, ((TextView) settings.findViewById(R.id.txt)).getTextSize(), 0.01f);
		Activity subject = Screens.subject(2);
		assertEquals(size, ((TextView) subject.findViewById(R.id.textViewe2)).getTextSize(), 0.01f);
	}

	@Test
	public void fontButtonsStoreTheirFontAndSave1OpensIndex() {
		roshan settings = settings();
		settings.findViewById(R.id.radio1).performClick();
		assertEquals("font/BNazanin.ttf", font());
		settings.findViewById(R.id.save1).performClick();
		// save1 is expected to request the index screen, which is then started.
		assertEquals(Fehrest.class, Screens.next(settings).getClass());

		settings.findViewById(R.id.radio0).performClick();
		assertEquals("font/BKoodak.ttf", font());
	}

	@Test
	public void fontClickWithNoButtonCheckedKeepsBKoodak() {
		roshan settings = settings();
		// Preloads BNazanin, then calls the handler directly so that no radio button is checked.
		// The stored font must fall back to BKoodak.
		PreferenceManager.getDefaultSharedPreferences(settings).edit().putString("font", "font/BNazanin.ttf").commit();
		settings.onFontClick(settings.findViewById(R.id.radio1));
		assertEquals("font/BKoodak.ttf", font());
	}
}
