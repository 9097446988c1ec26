/*
 * Tests svcNotification alone. It starts the service with START, sends headset broadcasts through
 * the application, and drains the main looper so that the receiver runs before each assertion. It
 * checks that only a plugged-then-unplugged sequence opens actEmergency, and that nothing alarms
 * after the service is destroyed.
 */
package jp.co.peldelia.android.NotificationFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class svcNotificationTest {
	private final Application mApp = RuntimeEnvironment.getApplication();

	private ServiceController<svcNotification> startMonitoring() {
		Intent intent = new Intent(mApp, svcNotification.class);
		intent.putExtra(Constants.NOTIFICATION_SERVICE_STATUS, Constants.NOTIFICATION_SERVICE_START);
		// Flags 0 and startId 1 stand for a first start, which registers the receiver.
		return Robolectric.buildService(svcNotification.class, intent).create().startCommand(0, 1);
	}

	private void headset(int state) {
		Intent intent = new Intent(Intent.ACTION_HEADSET_PLUG);
		intent.putExtra(Constants.NOTIFICATION_HEADSET_STATE, state);
		mApp.sendBroadcast(intent);
		// Broadcasts are delivered on the main looper, so idling makes the receiver and the debug
		// toast run now.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pullOutStartsEmergency() {
		startMonitoring();
		headset(Constants.HEADSET_STATE_PLUGGED);
		assertEquals("HeadsetState = 1", ShadowToast.getTextOfLatestToast());
		// Plugging in alone never starts an activity.
		assertNull(shadowOf(mApp).getNextStartedActivity());
		headset(Constants.HEADSET_STATE_UNPLUGGED);
		Intent emergency = shadowOf(mApp).getNextStartedActivity();
		assertEquals(actEmergency.class.getName(), emergency.getComponent().getClassName());
		// NEW_TASK is required because the service has no activity task to start in.
		assertTrue((emergency.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void noAlarmWithoutPlugOrAfterStop() {
		ServiceController<svcNotification> service = startMonitoring();
		// the sticky state at registration when nothing is plugged in
		headset(Constants.HEADSET_STATE_UNPLUGGED);
		assertEquals("HeadsetState = 0", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(mApp).getNextStartedActivity());
		// Destroying the service unregisters the receiver, so the plugged-then-unplugged pair that
		// follows is never heard.
		service.destroy();
		headset(Constants.HEADSET_STATE_PLUGGED);
		headset(Constants.HEADSET_STATE_UNPLUGGED);
		assertNull(shadowOf(mApp).getNextStartedActivity());
	}
}
