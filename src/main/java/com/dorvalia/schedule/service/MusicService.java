/*
 * Plays asset sounds with optional vibration for clients bound through MusicBinder. startMusic
 * opens each sound on its own thread and records both the thread and its player, while one shared
 * Timer drives repeating vibration. stopMusic ends all recorded sounds and the vibration together
 * and empties both lists for the next round.
 */
package com.dorvalia.schedule.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.os.Vibrator;

import com.dorvalia.common.util.LogUtil;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.util.MediaPlayerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MusicService extends Service {

	private Timer vibTimer;
	private TimerTask vibTask;
	private Vibrator vibrator;
	/**
	 * Vibration length in ms; the timer period is five times this, e.g. a 300 ms buzz every 1500
	 * ms.
	 */
	private int vibrateVal = 300;
	private MusicBinder musicBinder;

	@Override
	public IBinder onBind(Intent intent) {
		return musicBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initVibrate();
		musicBinder = new MusicBinder();
	}

	public class MusicBinder extends Binder {
		private List<Thread> musicThreads = new ArrayList<>();
		/**
		 * Synchronized because playback threads add players here while the binder caller's thread
		 * later reads and clears the list.
		 */
		private List<MediaPlayer> mediaPlayerList = Collections.synchronizedList(new ArrayList<>());

		public void startMusic(String localResourcePath, boolean isVibrateOpen, boolean isLooping) {
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// The path is resolved against the app's assets, so it must name a file
						// packaged there.
						MediaPlayer mediaPlayer = MediaPlayerUtil.create(getAssets().openFd(localResourcePath), isLooping);
						mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
							}
						});
						mediaPlayer.start();

						if (isVibrateOpen) {
							// Stopping first keeps a single vibration timer running even when
							// several sounds start with vibration on.
							stopVibTimer();
							startVibTimer();
						}

						mediaPlayerList.add(mediaPlayer);

					} catch (Exception e) {
						LogUtil.e(AppConfig.APP_TAG + "MusicBinder_startMusic", e.toString());
					}
				}
			});
			thread.start();
			musicThreads.add(thread);
		}

		/**
		 * Waits for each playback thread to add its player and start its vibration, then stops
		 * them all.
		 */
		public void stopMusic() {
			for (int i = 0; i < musicThreads.size(); i++) {
				try {
					musicThreads.get(i).join();
				} catch (InterruptedException e) {
				}
			}
			stopVibTimer();
			for (int i = 0; i < musicThreads.size(); i++) {
				try {
					// Players are released by index alongside threads; an exception from any pair
					// is swallowed, so the loop still reaches the rest and both lists are cleared
					// afterwards.
					MediaPlayerUtil.releaseMediaPlayer(mediaPlayerList.get(i));
					musicThreads.get(i).stop();
				} catch (Exception e) {
				}
			}
			musicThreads.clear();
			mediaPlayerList.clear();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	private void stopVibTimer() {
		if (vibTask != null) vibTask.cancel();
		if (vibTimer != null) vibTimer.cancel();
		vibTimer = null;
	}

	private void startVibTimer() {
		vibTimer = new Timer();
		vibTask = new TimerTask() {
			@Override
			public void run() {
				startVibrate();
			}
		};
		// A delay of 0 makes the first buzz start at once.
		vibTimer.schedule(vibTask, 0, vibrateVal * 5);
	}

	private void stopVibrate() {
		if (vibrator != null) vibrator.cancel();
		vibrator = null;
	}

	private void startVibrate() {
		if (vibrator != null) vibrator.vibrate(vibrateVal);
	}

	private void initVibrate() {
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	}
}
