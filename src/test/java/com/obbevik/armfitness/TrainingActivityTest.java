/*
 * Clicks the third exercise in TrainingActivity's list and checks the toast and the intent it
 * starts: VideoPlayerActivity, with the exercise name under "excise_name" and the list position
 * under "position", from which the player builds the file 2.mp4.
 */
package com.obbevik.armfitness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {

	@Test
	public void tapOnExerciseOpensItsVideo() {
		TrainingActivity activity = Robolectric.buildActivity(TrainingActivity.class).setup().get();
		// Index 2 matches the clicked position, so this is the label the toast and the extra must
		// carry.
		String name = activity.getResources().getStringArray(R.array.exercise)[2];
		shadowOf(activity.getListView()).performItemClick(2);

		assertEquals(name + " selected", ShadowToast.getTextOfLatestToast());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(name, intent.getStringExtra("excise_name"));
		// The default of -1 makes a missing extra fail instead of passing as 0.
		assertEquals(2, intent.getIntExtra("position", -1));
	}

}
