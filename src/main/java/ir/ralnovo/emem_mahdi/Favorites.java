/*
 * Lists the subjects whose "subject_N" flag is true in the "Prefs" preferences and opens the one
 * tapped. onCreate loads the titles and sets up an empty adapter once. onResume rebuilds the rows
 * from the preferences every time the screen shows, so a flag changed on another screen is picked
 * up on return.
 */
package ir.ralnovo.emem_mahdi;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the subjects that Show_Subjects has flagged in "Prefs", refreshed each time it shows.
 */
public class Favorites extends Activity {

	/**
	 * Kept parallel to the adapter: entry i is the 1-based subject number shown at row i, which
	 * the click listener passes on.
	 */
	private final List<Integer> numbers = new ArrayList<Integer>();
	private List<String> titles;
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites);

		titles = Fehrest.subjectTitles(this);
		adapter = new ArrayAdapter<String>(this, R.layout.list_item_subjects, R.id.subject_name);
		ListView list = (ListView) findViewById(R.id.list_view);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Fehrest.showSubject(Favorites.this, numbers.get(position));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences shared = getSharedPreferences("Prefs", MODE_PRIVATE);
		// Both lists are emptied together so that a second resume neither repeats rows nor lets
		// positions drift from numbers.
		numbers.clear();
		adapter.clear();
		// Numbers run 1 to titles.size(), so title index is number - 1; with flags 3 and 20 set,
		// rows are [subject 3, subject 20].
		for (int number = 1; number <= titles.size(); number++) {
			if (shared.getBoolean("subject_" + number, false)) {
				numbers.add(number);
				adapter.add(titles.get(number - 1));
			}
		}
	}
}
