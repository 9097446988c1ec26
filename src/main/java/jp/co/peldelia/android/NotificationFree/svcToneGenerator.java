/*
 * Sets the music stream to the saved alert volume and loops R.raw.siren from creation until the
 * service is destroyed.
 */
package jp.co.peldelia.android.NotificationFree;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

/**
 * Siren service: it sets the music stream to the saved alert volume and loops R.raw.siren until
 * it is stopped.
 */
public class svcToneGenerator extends Service {
	private MediaPlayer mPlayer;

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(getPackageName(), "svcToneGenerator onCreate");
		// 音量の設定 (actSettings shows the same stream's range)
		AudioManager audio = (AudioManager)getSystemService(AUDIO_SERVICE);
		SharedPreferences pref = getSharedPreferences(Constants.PREFERENCE_NAME, MODE_PRIVATE);
		// With no saved volume, the stream's maximum is used.
		int volume = pref.getInt(Constants.KEY_ALART_VOLUME, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		// Flags 0 change the volume without showing the system volume UI.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		// サイレンの再生
		mPlayer = MediaPlayer.create(this, R.raw.siren);
		mPlayer.setLooping(true);
		mPlayer.start();
	}

	@Override
	public void onDestroy() {
		Log.d(getPackageName(), "svcToneGenerator onDestroy");
		// The player is stopped before it is released, so onDestroy ends the looping siren.
		mPlayer.stop();
		mPlayer.release();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
