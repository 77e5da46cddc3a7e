/*
 * Starts VideoPlayerActivity for position 3 with a media player that knows only the asset 3.mp4,
 * runs the surface callbacks and advances the main looper to see the activity finish once the 1000
 * ms video ends. The title is checked against the name extra. The test rests on the file name
 * being built from the position: any other file gets no media info, so playback cannot run to its
 * end.
 */
package com.obbevik.armfitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

	@Test
	public void playsVideoOfItsPositionAndClosesAtTheEnd() throws Exception {
		// Assets share the resource apk's descriptor: their offset tells them apart.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		AssetFileDescriptor asset = RuntimeEnvironment.getApplication().getAssets().openFd("3.mp4");
		// The data source is built from the same descriptor, offset and length as an opened asset,
		// so it equals the source the player sets for 3.mp4.
		DataSource video = DataSource.toDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
		// Only the video of position 3 is known to the media player; any other fails to load.
		ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(video) ? new ShadowMediaPlayer.MediaInfo(1000, 0) : null);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
				.putExtra("excise_name", "Hammer curls").putExtra("position", 3);
		VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
		assertEquals("Hammer curls", activity.getTitle());

		SurfaceView surfaceView = activity.findViewById(R.id.surfaceView);
		// The fake surface is never created on its own, so each callback registered on the holder
		// is told by hand that the surface exists, letting playback begin.
		for (SurfaceHolder.Callback callback : shadowOf(surfaceView).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(surfaceView.getHolder());
		}
		// At 500 ms the 1000 ms video is still playing, so the activity has not finished.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(activity.isFinishing());
		// 1500 ms in total passes the end, completion fires and onComplete calls finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(activity.isFinishing());
	}

}
