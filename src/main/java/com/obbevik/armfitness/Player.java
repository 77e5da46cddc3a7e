/*
 * Plays a video from the app's assets on a SurfaceView, either once or in a loop. The constructor
 * only registers this object as the surface callback. The MediaPlayer is built in surfaceCreated,
 * wired to these listeners and given the asset through changeVideo, which prepares it
 * asynchronously. When preparation ends, a one-shot video starts by itself while a looping one
 * waits for start(). On completion a looping video rewinds and plays again, and a one-shot video
 * notifies the PlayerCompleteListener.
 */
package com.obbevik.armfitness;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class Player implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnPreparedListener, SurfaceHolder.Callback,
		MediaPlayer.OnErrorListener {
	private Context context;
	private SurfaceHolder surfaceHolder;
	public String videoName;
	MediaPlayer mediaPlayer;
	public boolean playRightNow;
	public boolean timeFlag;
	public Boolean isLoop;
	private PlayerCompleteListener completeListener;

	public Player(SurfaceView surfaceView, String videoName, Context context,
			boolean isLoop) {
		this.context = context;
		this.videoName = videoName;
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// Before Honeycomb, a surface that shows video must be set to push buffers.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		this.timeFlag = true;
		this.isLoop = isLoop;
	}

	@SuppressWarnings("deprecation")
	private void initMedia(SurfaceHolder surfaceHolder) {
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setScreenOnWhilePlaying(true);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mediaPlayer) {
							if (isLoop) {
								mediaPlayer.seekTo(0);
								mediaPlayer.start();
							} else {
								if (null != completeListener)
									completeListener.onComplete();
							}
						}
					});

			changeVideo(videoName);
		} catch (Exception e) {
			UtilLog.logd("mediaPlayer error" + e.toString());
		}
	}

	/**
	 * Stop and reset media player, then prepare the video file name in
	 * "assets" directory.
	 */
	public void changeVideo(String fileName) {
		// reset returns the player to its idle state, which setDataSource requires. If the surface
		// has not been created yet, mediaPlayer is null, so the calls below fail inside the try
		// and the error is only printed.
		if (null != mediaPlayer) {
			mediaPlayer.stop();
			mediaPlayer.reset();
		}
		try {
			AssetFileDescriptor fileDes = context.getAssets().openFd(fileName);
			mediaPlayer.setDataSource(fileDes.getFileDescriptor(),
					fileDes.getStartOffset(), fileDes.getDeclaredLength());
			// The player holds its own copy of the descriptor, so this one is closed here.
			fileDes.close();
			mediaPlayer.prepareAsync();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		if (!isLoop){
			mediaPlayer.start();
		}
	}

	public void pause() {
		if (null != mediaPlayer)
			mediaPlayer.pause();
	}

	public void release() {
		if (null != mediaPlayer) {
			mediaPlayer.stop();
			mediaPlayer.release();
			// Clearing the field turns later pause, start and release calls into no-ops.
			mediaPlayer = null;
		}
	}

	public void start() {
		if (null != mediaPlayer)
			mediaPlayer.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
		UtilLog.logd("surface changed");
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		UtilLog.logd("surface Created");
		initMedia(surfaceholder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		UtilLog.logd("surface Destroyed");
	}

	public interface PlayerCompleteListener {
		void onComplete();
	}

	/**
	 * Only one listener is kept, and each call replaces the previous one.
	 */
	public void addOnComplete(PlayerCompleteListener listener) {
		this.completeListener = listener;
	}

}
