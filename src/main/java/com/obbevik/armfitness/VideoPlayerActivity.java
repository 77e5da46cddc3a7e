/*
 * Takes the exercise name and list position from the intent, plays the file named by the position
 * on the surface view through Player, and finishes when it completes. Pausing and destroying the
 * activity are passed on to the player.
 */
package com.obbevik.armfitness;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plays the video of the exercise at the given list position, and closes when it ends.
 */
public class VideoPlayerActivity extends Activity implements Player.PlayerCompleteListener {

	private Player player;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		setTitle(getIntent().getStringExtra("excise_name"));
		// With no extra the position is 0, which plays 0.mp4.
		int position = getIntent().getIntExtra("position", 0);
		// Position 3 gives the file name "3.mp4".
		player = new Player(findViewById(R.id.surfaceView), position + ".mp4", this, false);
		player.addOnComplete(this);
	}

	@Override
	public void onComplete() {
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		player.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		player.release();
	}

}
