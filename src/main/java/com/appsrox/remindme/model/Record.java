/*
 * Keeps one checked flag per day in the table "record": getChecked builds a full list of
 * Constant.DAYS entries from the stored rows, and update writes the flag of one day. The static db
 * must be set before either is called.
 */
package com.appsrox.remindme.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obbevik.armfitness.Constant;

import java.util.ArrayList;

/**
 * The checked state of each day, one row a day in the table "record", keyed by grid position.
 */
public class Record {
	/**
	 * Opened by the launcher, which creates the table if it is missing.
	 */
	public static SQLiteDatabase db;

	public static ArrayList<Integer> getChecked() {
		ArrayList<Integer> checked = new ArrayList<Integer>();
		for (int i = 0; i < Constant.DAYS; i++) {
			checked.add(0); // nothing stored yet
		}
		Cursor cursor = db.query("record", new String[] { "day", "checked" }, null, null, null, null, null);
		while (cursor.moveToNext()) {
			// The day column is used as the list index, so a stored day outside 0 to DAYS-1 throws
			// from set.
			checked.set(cursor.getInt(0), cursor.getInt(1));
		}
		cursor.close();
		return checked;
	}

	public static void update(int position, int checked) {
		ContentValues values = new ContentValues();
		values.put("day", position);
		values.put("checked", checked);
		// Day is the primary key, so replace overwrites that day's row, and repeated updates keep
		// one row per day.
		db.replace("record", null, values);
	}

}
