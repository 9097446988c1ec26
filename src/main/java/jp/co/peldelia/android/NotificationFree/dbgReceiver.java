/*
 * Shows the string carried under NOTIFICATION_DEBUG as a short toast; the broadcast must carry
 * extras, since the bundle is read directly.
 */
package jp.co.peldelia.android.NotificationFree;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class dbgReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Intentから情報を取り出す
		String message = intent.getExtras().getString(Constants.NOTIFICATION_DEBUG);
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.show();
	}
}
