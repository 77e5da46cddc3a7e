/*
 * Finds the package's launcher activity through the package manager, runs it through its setup
 * lifecycle with Robolectric, then prints its content view as an indented tree. Each line names
 * the view class, adding the text of a TextView and a checkbox mark for a CheckBox.
 */
package com.obbevik.armfitness;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the launcher activity as a phone would and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launch intent names the activity only as a class name string, so it is loaded by
		// reflection and narrowed to Activity for buildActivity.
		Class<?> activity = Class.forName(intent.getComponent().getClassName());
		View root = Robolectric.buildActivity(activity.asSubclass(android.app.Activity.class), intent)
				.setup().get().findViewById(android.R.id.content);
		print(root, 0);
	}

	private void print(View view, int depth) {
		// Two spaces per level; a CheckBox, being a TextView, gets both its text and its mark.
		String line = "  ".repeat(depth) + view.getClass().getSimpleName();
		if (view instanceof TextView) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		if (view instanceof CheckBox) {
			line += ((CheckBox) view).isChecked() ? " [x]" : " [ ]";
		}
		System.out.println(line);
		// Children are printed one level deeper, in child order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), depth + 1);
			}
		}
	}

}
