/*
 * Watches headset plug broadcasts once started with the START status, and opens actEmergency when
 * the previous state was plugged and the new one is unplugged. onStartCommand registers the
 * receiver at most once, and onDestroy unregisters it. Between those two calls, the receiver keeps
 * the last state it saw in mHeadsetState and sends every state it receives to dbgReceiver.
 */
package jp.co.peldelia.android.NotificationFree;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

/**
 * Monitoring service: while it runs, a headset pulled out (plugged, then unplugged) starts
 * actEmergency.
 */
public class svcNotification extends Service {
	/**
	 * -1 means no state seen yet, so the first broadcast can never alarm: a first 0 only sets the
	 * field to 0.
	 */
	private int mHeadsetState = -1;
	private boolean mRegistered = false;

	private BroadcastReceiver mHeadsetReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without the extra counts as unplugged.
			int state = intent.getIntExtra(Constants.NOTIFICATION_HEADSET_STATE, Constants.HEADSET_STATE_UNPLUGGED);
			Log.d(getPackageName(), "svcNotification HeadsetState = " + state);
			// デバッグ表示
			Intent dbgIntent = new Intent(svcNotification.this, dbgReceiver.class);
			dbgIntent.putExtra(Constants.NOTIFICATION_DEBUG, "HeadsetState = " + state);
			sendBroadcast(dbgIntent);
			// Only a pull-out alarms; the sticky unplugged state given at registration does not.
			if (mHeadsetState == Constants.HEADSET_STATE_PLUGGED && state == Constants.HEADSET_STATE_UNPLUGGED) {
				Intent emergency = new Intent(svcNotification.this, actEmergency.class);
				emergency.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(emergency);
			}
			// This is stored after the check, so the comparison always uses the previous state.
			mHeadsetState = state;
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// An intent without the status extra reads as STOP, so it registers nothing.
		int status = intent.getIntExtra(Constants.NOTIFICATION_SERVICE_STATUS, Constants.NOTIFICATION_SERVICE_STOP);
		// 監視開始
		if (status == Constants.NOTIFICATION_SERVICE_START && !mRegistered) {
			Log.d(getPackageName(), "svcNotification registerReceiver");
			registerReceiver(mHeadsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
			// The flag keeps a repeated START from registering the receiver twice, and tells
			// onDestroy whether there is anything to unregister.
			mRegistered = true;
		}
		// A restart after the process is killed gets the START intent again.
		return START_REDELIVER_INTENT;
	}

	@Override
	public void onDestroy() {
		// 監視停止
		if (mRegistered) {
			unregisterReceiver(mHeadsetReceiver);
			mRegistered = false;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
