/*
 * Keeps the app process running: on API 26 and later it is a foreground service with a
 * notification on the "clock_channel_1" channel, onStartCommand takes a partial CPU wake lock held
 * until onDestroy, and onCreate registers a time and time zone change receiver that onDestroy
 * unregisters. It also holds code for a full-screen overlay window whose view and WindowManager
 * sit in fields so the handler's message 2 can remove it. START_STICKY asks the system to recreate
 * the service after it is killed.
 */
package com.dorvalia.schedule.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dorvalia.schedule.R;

public class ClockService extends Service {

	private static final String TAG = "aaaaaa";
	private PowerManager.WakeLock wakeLock;
	final int STARTLOCKVIEW = 1;
	final int STARTLOCKACTIVITY = 2;
	private boolean mIsShowFloatView = false;
	/**
	 * Built during construction, which runs on the main thread, so messages are handled there;
	 * message 1 only sets the flag, message 2 clears it and removes the overlay if one was
	 * inflated.
	 */
	private Handler mHandler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					if (!mIsShowFloatView) {
						mIsShowFloatView = true;
					}
					break;
				case 2:
					mIsShowFloatView = false;
					if (mFloatView != null) {
						mWindowManager.removeViewImmediate(mFloatView);
					}
					break;
			}
		}

	};
	private BroadcastReceiver timeChangReceiver;

	public ClockService() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "ClockService create");
		// Notification channels and the channel-id Notification.Builder exist only from API 26.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createChannelStartForeground();
		}
		registerTimeChangeReceiver();
	}

	private void createChannelStartForeground() {
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		NotificationChannel notificationChannel = new NotificationChannel("clock_channel_1", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
		notificationManager.createNotificationChannel(notificationChannel);
		Notification notification = new Notification.Builder(getApplicationContext(), "clock_channel_1")
				.build();
		// 666 is the notification id; the repeat call from onStartCommand reuses the same id and
		// channel, and creating a channel with an existing id does not add a second one.
		startForeground(666, notification);
		Log.d(TAG, "ClockService startForeground");
	}

	Handler handler = new Handler();

	/**
	 * Logs the process id and reposts itself on the main-thread handler every 10,000 ms; nothing
	 * in this class removes that callback, so once called it keeps repeating.
	 */
	private void repeatPrint() {
		Log.d(TAG, "acquireScreenWakeLock 之后 循环打印:" + android.os.Process.myPid() );
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				repeatPrint();
			}
		}, 10000);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "ClockService onStartCommand");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createChannelStartForeground();
		}
		acquireScreenWakeLock();
		return START_STICKY;
	}

	private void startAlarmView() {
		showThemeGraceFloatingWindow();
	}

	WindowManager mWindowManager = null;
	View mFloatView = null;

	private void showThemeGraceFloatingWindow() {
		// Inflated with a null parent because the view is attached straight to the window manager,
		// not to a layout.
		mFloatView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_float, null);
		// mWindowManager is assigned below before addView, so it is set by the time the close
		// button can be tapped.
		mFloatView.findViewById(R.id.close).setOnClickListener(v -> {
			mWindowManager.removeView(mFloatView);
		});
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// TYPE_APPLICATION_OVERLAY exists only from API 26, where it takes the place of
		// TYPE_SYSTEM_ALERT for overlay windows.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		} else {
			params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		}
		params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
		int systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		params.systemUiVisibility = systemUiVisibility;

		Log.d(TAG, "优雅闹钟 addView");
		mWindowManager = (WindowManager) getApplication().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		mWindowManager.addView(mFloatView, params);
	}


	/**
	 * 保持 CPU 唤醒
	 */
	private void acquireScreenWakeLock() {
		try {
			// The null check means repeated onStartCommand calls take the lock only once;
			// releaseScreenWakeLock nulls the field so a later start can take it again.
			if (wakeLock == null) {
				PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
				// A partial lock keeps the CPU running while the screen may turn off, and
				// acquire() without a timeout holds it until released.
				wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "bright");
				wakeLock.acquire(); // 开启休眠唤醒
				Log.d(TAG, "执行 WakeLock");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 释放 WakeLock
	 */
	private void releaseScreenWakeLock() {
		try {
			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
				wakeLock = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onDestroy() {
		unregisterReceiver(timeChangReceiver);
		releaseScreenWakeLock();
		super.onDestroy();
	}

	private void registerTimeChangeReceiver() {
		timeChangReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Either action only logs, after a one-second delay on the main handler.
				if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction()) || Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) { //当改变了系统时间或者系统时区时
					if (handler == null) return;
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							Log.d(TAG, "收到时间更新广播");
						}
					}, 1000);
				}
			}
		};
		IntentFilter timeFilter = new IntentFilter();
		timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
		timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		try {
			registerReceiver(timeChangReceiver, timeFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
