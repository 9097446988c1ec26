/*
 * Main screen that switches monitoring on and off. onCreate starts the notification service at
 * once and puts the buttons in the running state: On disabled, Off and the headset test button
 * enabled. On and Off then swap these states and start or stop the service through
 * NotificationServiceControl. The test button broadcasts a headset plug followed by an unplug. The
 * options menu opens the settings and mail settings screens for a result, which onActivityResult
 * only logs, and opens the help screen without one.
 */
package jp.co.peldelia.android.NotificationFree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class actMain extends Activity {

	  // メニューID
    private static final int MENU_SETTINGS = 0;
    private static final int MENU_MAIL_SETTINGS = 1;
    private static final int MENU_HELP = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        final Button btnOn = (Button)findViewById(R.id.btnOn);
        final Button btnOff = (Button)findViewById(R.id.btnOff);
        // btnCall here and btnDrawOut further down find the same view; btnCall is used for
        // enabling and disabling, btnDrawOut for the click listener.
        final Button btnCall = (Button)findViewById(R.id.btnDrawOut);
        
        //初期処理
        btnOn.setEnabled(true);
        // These lines set the stopped state, which the block after the service start overwrites at
        // once, so the screen opens in the running state.
        btnOn.setClickable(true);
        btnOff.setEnabled(false);
        btnOff.setClickable(false);
        btnCall.setEnabled(false);
        btnCall.setClickable(false);
        // Serviceの起動
        NotificationServiceControl(Constants.NOTIFICATION_SERVICE_START);
        // ボタン設定
        btnOn.setEnabled(false);
        btnOn.setClickable(false);
        btnOff.setEnabled(true);
        btnOff.setClickable(true);
        btnCall.setEnabled(true);
        btnCall.setClickable(true);

        // 監視開始
        btnOn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starting a service that is already running creates no second instance; it
				// delivers another start request.
				Log.d(getPackageName(), "btnOn Click");
				// Serviceの起動
		        NotificationServiceControl(Constants.NOTIFICATION_SERVICE_START);
		        // ボタン設定
		        btnOn.setEnabled(false);
		        btnOn.setClickable(false);
		        btnOff.setEnabled(true);
		        btnOff.setClickable(true);
		        btnCall.setEnabled(true);
		        btnCall.setClickable(true);
			}
        });
        // 監視停止
        btnOff.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d(getPackageName(), "btnOff Click");
				// Serviceの停止
		        NotificationServiceControl(Constants.NOTIFICATION_SERVICE_STOP);
		        // ボタン設定
		        btnOn.setEnabled(true);
		        btnOn.setClickable(true);
		        btnOff.setEnabled(false);
		        btnOff.setClickable(false);
		        btnCall.setEnabled(false);
		        btnCall.setClickable(false);
			}
        });
        // ヘッドセットの抜き差しを通知する
        Button btnDrawOut = (Button)findViewById(R.id.btnDrawOut);
        btnDrawOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d(getPackageName(), "btnDrawOut Click");
				Intent intent;
				intent = new Intent (Intent.ACTION_HEADSET_PLUG);
				// Simulates plugging in and then pulling out a headset, each on its own intent.
				intent.putExtra(Constants.NOTIFICATION_HEADSET_STATE, Constants.HEADSET_STATE_PLUGGED);
				sendBroadcast(intent);
				intent = new Intent (Intent.ACTION_HEADSET_PLUG);
				intent.putExtra(Constants.NOTIFICATION_HEADSET_STATE, Constants.HEADSET_STATE_UNPLUGGED);
				sendBroadcast(intent);
			}
        });
    }
	
	/**
	 * START sends a start request carrying NOTIFICATION_SERVICE_START under
	 * NOTIFICATION_SERVICE_STATUS; any other value stops the service. It always returns true, and
	 * callers ignore the result.
	 */
	private boolean NotificationServiceControl(int ServiceId){
		// NotificationServiceの起動
		Intent intent = new Intent(actMain.this,svcNotification.class);
		if (ServiceId == Constants.NOTIFICATION_SERVICE_START) {
			intent.putExtra(Constants.NOTIFICATION_SERVICE_STATUS, Constants.NOTIFICATION_SERVICE_START);
			startService(intent);
		}else{
			intent.putExtra(Constants.NOTIFICATION_SERVICE_STATUS, Constants.NOTIFICATION_SERVICE_STOP);
			stopService(intent);
		}
		return true;		
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 to 2 are the MENU_ constants matched in onOptionsItemSelected; returning true
        // lets the menu show.
        super.onCreateOptionsMenu(menu);
        // 各メニューアイテムをメニューに追加する
        menu.add(0, MENU_SETTINGS, 0, getString(R.string.mnuSettings))
            .setIcon(android.R.drawable.ic_menu_preferences);
        menu.add(0, MENU_MAIL_SETTINGS, 0, getString(R.string.mnuMailSettings))
            .setIcon(android.R.drawable.ic_dialog_email);
        menu.add(0, MENU_HELP, 0, getString(R.string.mnuHelp))
            .setIcon(android.R.drawable.ic_menu_help);
        return true;
    }
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays false for an id not listed, so the framework's default handling runs.
        boolean rc = false;
        Intent intent;
        // 選択されたメニュー項目に基づいた処理を実行する
        switch (item.getItemId()) {
            case MENU_SETTINGS:
            	Log.d(getPackageName(), "itemSettings Click");
                // Settings and mail settings start for a result under their request codes; help
                // starts without one, so onActivityResult never sees it.
                intent = new Intent(actMain.this, actSettings.class);
                startActivityForResult(intent, Constants.REQUEST_SETTINGS);
                rc = true;
                break;
            case MENU_MAIL_SETTINGS:
            	Log.d(getPackageName(), "itemMailSettings Click");
                intent = new Intent(actMain.this, actMailSettings.class);
                startActivityForResult(intent, Constants.REQUEST_MAIL_SETTINGS);
                rc = true;
                break;
            case MENU_HELP:
            	Log.d(getPackageName(), "itemHelp Click");
                intent = new Intent(actMain.this, actHelp.class);
                startActivity(intent);
                rc = true;
                break;
        }
        return rc;
    }
    
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every branch only logs. actSettings and actMailSettings set RESULT_OK in onCreate, so
        // even leaving them with back matches here; any other result code matches no branch.
        if (requestCode == Constants.REQUEST_SETTINGS && resultCode == RESULT_OK) {
        	Log.d(getPackageName(), "onActivityResult -> REQUEST_SETTINGS");
		} else if (requestCode == Constants.REQUEST_MAIL_SETTINGS && resultCode == RESULT_OK) {
        	Log.d(getPackageName(), "onActivityResult -> REQUEST_MAIL_SETTINGS");
		} else if (requestCode == Constants.REQUEST_EMERGENCY && resultCode == RESULT_OK) {
        	Log.d(getPackageName(), "onActivityResult -> REQUEST_EMERGENCY");
        }
    }
}
