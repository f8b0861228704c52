/*
 * Shows all subject titles and narrows them as text is typed in the search field. The adapter is
 * filtered in place, so row positions refer to the narrowed list. Clicks map each row's title back
 * through the full titles list to find its subject number.
 */
package ir.ralnovo.emem_mahdi;

import java.util.List;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

/**
 * All subject titles, narrowed by the text typed above them.
 */
public class search extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		final List<String> titles = Fehrest.subjectTitles(this);
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list_item_subjects,
				R.id.subject_name, titles);
		ListView list = (ListView) findViewById(R.id.list_view);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// indexOf returns the first match, so if two subjects share a title, both rows open
			// the earlier subject.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row's position is in the narrowed list; the title gives the subject.
				Fehrest.showSubject(search.this, titles.indexOf(adapter.getItem(position)) + 1);
			}
		});

		EditText input = (EditText) findViewById(R.id.inputSearch);
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// ArrayAdapter's filter runs off the main thread and keeps titles that start with
				// the text or contain a word starting with it, ignoring case. Empty text restores
				// every title.
				adapter.getFilter().filter(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}
