/*
 * Checks MainActivity's day grid with Robolectric: its size and last label, the training button,
 * that checkbox taps outlive the activity, and that a reused view shows the tapped state. launch
 * builds a new activity on every call, so a second call reads back what the first saved; day asks
 * the adapter for the view at a position, passing convertView for reuse or null for a new view.
 */
package com.obbevik.armfitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private GridView launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.grid);
	}

	private CheckBox day(GridView grid, int position, View convertView) {
		return grid.getAdapter().getView(position, convertView, grid).findViewById(R.id.checkBox);
	}

	@Test
	public void showsUncheckedDaysAndOpensTraining() {
		// Built directly here, not through launch, because the activity itself is needed to click
		// training and read the started intent.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.grid);
		assertEquals(Constant.DAYS, grid.getAdapter().getCount());
		CheckBox last = day(grid, Constant.DAYS - 1, null);
		assertEquals("Day 60", last.getText().toString());
		assertFalse(last.isChecked());

		activity.findViewById(R.id.training).performClick();
		assertEquals(TrainingActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tappedDaysSurviveRestart() {
		GridView grid = launch();
		CheckBox first = day(grid, 0, null);
		// Day 0 ends unchecked after two taps while day 1 stays checked; day 2 is never touched
		// and must read back unchecked.
		first.performClick();
		day(grid, 1, null).performClick();
		first.performClick(); // unchecking saves 0

		// A second activity has no views in common with the first, so its state can only come from
		// what the taps saved.
		GridView restarted = launch();
		assertFalse(day(restarted, 0, null).isChecked());
		assertTrue(day(restarted, 1, null).isChecked());
		assertFalse(day(restarted, 2, null).isChecked());
	}

	@Test
	public void reboundDayShowsWhatWasTapped() {
		GridView grid = launch();
		CheckBox second = day(grid, 1, null);
		second.performClick();
		// The tapped checkbox's parent is the row view, handed back as convertView to check that
		// binding an existing view shows the tapped state.
		assertTrue(day(grid, 1, (View) second.getParent()).isChecked());
	}

}
