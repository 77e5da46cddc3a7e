/*
 * Backs a grid of day checkboxes, one per day up to Constant.DAYS, using a list of 0/1 flags read
 * once from Record.getChecked() in the constructor. getView reuses recycled cells through a
 * ViewHolder, labels each cell with its day number counted from 1, and sets the box from the flag
 * list. A click saves the new state through Record.update and copies it into the same list, so a
 * cell bound again later shows that state.
 */
package com.obbevik.armfitness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.appsrox.remindme.model.Record;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Integer> checkFromDatabase;

	public GridAdapter(Context context) {
		this.context = context;
		// The list must hold at least Constant.DAYS entries, because getView reads it by position
		// and a shorter list throws IndexOutOfBoundsException.
		checkFromDatabase = Record.getChecked();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		UtilLog.logd("position=" + position + ", convertView=" + convertView);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.day, null);
			holder.checkbox = convertView
					.findViewById(R.id.checkBox);
			convertView.setTag(holder); // tag view with its holder
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String label = context.getString(R.string.day_format);
		label = String.format(label, position + 1); // dd starting from 1
		holder.checkbox.setText(label);
		holder.checkbox.setTag(position); // tag the position of checkbox
		boolean checked = false;
		final int checkedFromDb = checkFromDatabase.get(position);
		// Only the value 1 counts as checked; 0 or any other value leaves the box clear.
		if (checkedFromDb == 1) {
			checked = true;
		}
		holder.checkbox.setChecked(checked);
		holder.checkbox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				final int position = (Integer) view.getTag();
				CheckBox checkBox = (CheckBox) view;
				int checked = 0;
				UtilLog.logd("position=" + position + ", isChecked: "
						+ checkBox.isChecked());
				if (checkBox.isChecked()) {
					checked = 1;
				}
				Record.update(position, checked);
				checkFromDatabase.set(position, checked); // a re-bound cell shows what was saved
			}
		});
		return convertView;
	}

	@Override
	public int getCount() {
		return Constant.DAYS;
	}

	@Override
	public Object getItem(int position) {
		UtilLog.logd("getItem=" + position);
		return position;
	}

	@Override
	public long getItemId(int position) {
		UtilLog.logd("getItemId=" + position);
		return position;
	}

	class ViewHolder {
		CheckBox checkbox;
	}

}
