/*
 * Opens the database Record works through, fills the grid with a GridAdapter and starts
 * TrainingActivity when the training view is clicked.
 */
package com.obbevik.armfitness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.appsrox.remindme.model.Record;

public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Record reads and saves the days through this database.
		Record.db = openOrCreateDatabase("armfitness.db", MODE_PRIVATE, null);
		// IF NOT EXISTS keeps earlier rows on every later launch, and day as primary key lets
		// Record.update replace a row instead of adding one.
		Record.db.execSQL("CREATE TABLE IF NOT EXISTS record (day INTEGER PRIMARY KEY, checked INTEGER)");
		((GridView) findViewById(R.id.grid)).setAdapter(new GridAdapter(this));
		findViewById(R.id.training).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				startActivity(new Intent(MainActivity.this, TrainingActivity.class));
			}
		});
	}

}
