/*
 * Acts as the index screen that lists every subject title and opens a subject when its row is
 * tapped. It also holds the two helpers that Favorites and search share. subjectTitles reads the
 * titles in subject order, and showSubject builds the intent that opens Show_Subjects.
 */
package ir.ralnovo.emem_mahdi;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The subject index and the app's start: one row per subject, a tap opens it.
 */
public class Fehrest extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fehrest);

		ListView list = (ListView) findViewById(R.id.list_view);
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_subjects, R.id.subject_name,
				subjectTitles(this)));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows are 0-based and subjects 1-based: row 4 opens subject 5.
				showSubject(Fehrest.this, position + 1);
			}
		});
	}

	/** Titles of subjects 1 to Subjects_total_number, read from the subject_N strings in order. */
	static List<String> subjectTitles(Activity activity) {
		// The count comes from the Globals application, so the manifest must use that class or
		// this cast fails.
		int total = ((Globals) activity.getApplication()).Subjects_total_number;
		List<String> titles = new ArrayList<String>();
		for (int number = 1; number <= total; number++) {
			// getIdentifier returns 0 when no "subject_N" string exists, and getString then
			// throws, so every number up to total needs a string.
			int resID = activity.getResources().getIdentifier("subject_" + number, "string",
					activity.getPackageName());
			titles.add(activity.getString(resID));
		}
		return titles;
	}

	/** Opens Show_Subjects on the given subject, with the extra that it reads. */
	static void showSubject(Context context, int number) {
		Intent i = new Intent(context, Show_Subjects.class);
		// The number travels as a String, so readers must use getStringExtra; "5" rather than 5.
		i.putExtra("subject_number", String.valueOf(number));
		context.startActivity(i);
	}
}
