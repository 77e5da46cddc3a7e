/*
 * Lists the exercise names from a string-array resource. Tapping one shows a toast with its name
 * and opens VideoPlayerActivity, passing the name and its list index as extras.
 */
package com.obbevik.armfitness;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

public class TrainingActivity extends ListActivity {

	private String[] exercises;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		exercises = getResources().getStringArray(R.array.exercise);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, exercises);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The adapter holds the same strings as exercises, so the item is the name that was
		// tapped.
		String item = (String) getListAdapter().getItem(position);
		Toast.makeText(this, item + " selected", Toast.LENGTH_LONG).show();

		// start the activity
		Intent i = new Intent(this, VideoPlayerActivity.class);
		i.putExtra("excise_name", item);
		i.putExtra("position", position);
		startActivity(i);

	}

}
