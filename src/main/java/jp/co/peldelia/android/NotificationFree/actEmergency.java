/*
 * Runs the alarm screen. onCreate takes a full wake lock and starts the tone service through
 * ToneGeneratorServiceControl. For the blink flash type it also starts a one-second timer whose
 * ticks are posted to the UI thread to swap the light view between white and black. Cancel shuts
 * the timer down, stops the tone and finishes with RESULT_OK. onDestroy repeats that cleanup for
 * any other way the screen closes, checking the executor and the lock before using them.
 */
package jp.co.peldelia.android.NotificationFree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class actEmergency extends Activity implements SurfaceHolder.Callback {
	/**
	 * Created only for the blink flash type, so it stays null otherwise.
	 */
	private ScheduledExecutorService mViewService;
	/**
	 * Tracks the colour now shown; it starts WHITE to match the background set in onCreate.
	 */
	private int mViewCtrl = Color.WHITE;
	/**
	 * Created with the activity on the main thread, so runnables posted to it may touch views.
	 */
	private Handler mViewHandler = new Handler();
	private PowerManager.WakeLock wakelock;
	public boolean mLocationStart = false;
		
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emergency);

        Button btnCancel = (Button)findViewById(R.id.btnCancel);
		PowerManager powerManager = (PowerManager) getSystemService(Activity.POWER_SERVICE);
		// This lock is released in ActivityFinish on Cancel, or in onDestroy when the screen closes otherwise.
		wakelock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, getPackageName());
		// Acquired with no timeout, so it stays held until one of the releases runs.
		wakelock.acquire();
		// settings取得
		SharedPreferences pref = getSharedPreferences(Constants.PREFERENCE_NAME, MODE_PRIVATE);
		int flashtype = pref.getInt(Constants.KEY_FLASH_TYPE, Constants.FLASH_TYPE_BLINK);

		// Viewの設定を変更
		ToneGeneratorServiceControl(Constants.TONEGENERATOR_SERVICE_START);
		final View viwLight = findViewById(R.id.vwLight);
		viwLight.setBackgroundColor(Color.WHITE);

		// Viewの切換
		if (flashtype == Constants.FLASH_TYPE_BLINK) {
			// The executor thread only schedules; views may be changed only on the UI thread,
			// hence the post to mViewHandler.
			mViewService = Executors.newSingleThreadScheduledExecutor();
			mViewService.scheduleAtFixedRate(new Runnable() {
				@Override
				public void run() {
					mViewHandler.post(new Runnable() {
						@Override
						public void run() {
							// Each 1000 ms tick swaps the colour, giving a 2 s blink cycle.
							if (mViewCtrl==Color.WHITE){
								viwLight.setBackgroundColor(Color.BLACK);
								mViewCtrl=Color.BLACK;
							}
							else{
								viwLight.setBackgroundColor(Color.WHITE);
								mViewCtrl=Color.WHITE;
							}
						}
					});
				}
			}, 0, 1000, TimeUnit.MILLISECONDS);
		}


	    // キャンセル
        btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d(getPackageName(), "btnCancel Click");
				// settings取得
				SharedPreferences pref = getSharedPreferences(Constants.PREFERENCE_NAME, MODE_PRIVATE);
				int flashtype = pref.getInt(Constants.KEY_FLASH_TYPE, Constants.FLASH_TYPE_BLINK);
				// Viewの設定を変更
				if (flashtype == Constants.FLASH_TYPE_BLINK) {
					Log.d(getPackageName(), "mViewService.shutdown()");
					// shutdown stops further ticks, but a colour swap already posted to the
					// handler may still run.
					mViewService.shutdown();
				}
				// Serviceの終了
				Log.d(getPackageName(), "ToneGeneratorService END");
				ToneGeneratorServiceControl(Constants.TONEGENERATOR_SERVICE_STOP);
				// 本画面の終了
				Log.d(getPackageName(), "Emergency ActivityFinish()");
				ActivityFinish();
			}
        });
    }
    
	/**
	 * Releasing here clears isHeld, so the onDestroy that follows finish() skips a second release.
	 */
	private void ActivityFinish(){
		// WakeLockの終了
		wakelock.release();
		// ActivityFinish
	    Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}	

	@Override
	protected void onDestroy() {
		// back or the system may close this screen without Cancel: stop the blink, the tone and the lock here too
		if (mViewService != null) {
			// Shutting down an executor that Cancel already shut down has no further effect.
			mViewService.shutdown();
		}
		ToneGeneratorServiceControl(Constants.TONEGENERATOR_SERVICE_STOP);
		if (wakelock.isHeld()) {
			wakelock.release();
		}
		super.onDestroy();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * Any value other than TONEGENERATOR_SERVICE_START stops the service; the result is always
	 * true.
	 */
	private boolean ToneGeneratorServiceControl(int ServiceId){
		Intent intent = new Intent(actEmergency.this,svcToneGenerator.class);
		if (ServiceId == Constants.TONEGENERATOR_SERVICE_START) {
			startService(intent);
		}else{
			stopService(intent);
		}
		return true;		
	}

}
