/*
 * Tests the main screen. Launch starts svcNotification with START and enables Off and DrawOut. Off
 * and On toggle the service and the buttons. DrawOut raises an alarm through a running service.
 * The options menu opens help and mail settings. clickMenu is shared with actSettingsTest.
 */
package jp.co.peldelia.android.NotificationFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class actMainTest {
	private Activity mMain;
	private Button mOn, mOff, mDrawOut;

	@Before
	public void setUp() {
		// Each test gets a freshly launched, resumed main screen.
		mMain = Robolectric.buildActivity(actMain.class).setup().get();
		mOn = mMain.findViewById(R.id.btnOn);
		mOff = mMain.findViewById(R.id.btnOff);
		mDrawOut = mMain.findViewById(R.id.btnDrawOut);
	}

	/** Clicks the options-menu item with that title, as the menu does. */
	static void clickMenu(Activity activity, int titleId) {
		Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getTitle().toString().equals(activity.getString(titleId))) {
				// Flags 0 act as a plain tap.
				menu.performIdentifierAction(item.getItemId(), 0);
				return;
			}
		}
		throw new AssertionError("no menu item " + activity.getString(titleId));
	}

	private void assertButtons(boolean monitoring) {
		// On is enabled only while not monitoring, and Off and DrawOut only while monitoring.
		assertEquals(!monitoring, mOn.isEnabled());
		assertEquals(monitoring, mOff.isEnabled());
		assertEquals(monitoring, mDrawOut.isEnabled());
	}

	@Test
	public void launchStartsMonitoring() {
		Intent service = shadowOf(mMain).getNextStartedService();
		assertEquals(svcNotification.class.getName(), service.getComponent().getClassName());
		assertEquals(Constants.NOTIFICATION_SERVICE_START,
				service.getIntExtra(Constants.NOTIFICATION_SERVICE_STATUS, -1));
		assertButtons(true);
	}

	@Test
	public void offStopsAndOnStartsAgain() {
		// The launch start is consumed so the next check sees only the start caused by On.
		shadowOf(mMain).getNextStartedService();
		mOff.performClick();
		assertEquals(svcNotification.class.getName(),
				shadowOf(mMain).getNextStoppedService().getComponent().getClassName());
		assertButtons(false);
		mOn.performClick();
		assertEquals(svcNotification.class.getName(),
				shadowOf(mMain).getNextStartedService().getComponent().getClassName());
		assertButtons(true);
	}

	@Test
	public void drawOutAlarmsLikeAPullOut() {
		Intent started = shadowOf(mMain).getNextStartedService();
		// A started service is needed so that its receiver is registered to hear the draw-out.
		Robolectric.buildService(svcNotification.class, started).create().startCommand(0, 1);
		mDrawOut.performClick();
		// Idling delivers the broadcasts that the click caused.
		shadowOf(mMain.getMainLooper()).idle();
		// The emergency screen is started from the service, so it is recorded on the application
		// rather than on the activity.
		Intent emergency = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(actEmergency.class.getName(), emergency.getComponent().getClassName());
		// The latest toast shows state 0, the unplugged state that ended the pull-out.
		assertEquals("HeadsetState = 0", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuOpensHelpAndMailSettings() {
		clickMenu(mMain, R.string.mnuHelp);
		Intent help = shadowOf(mMain).getNextStartedActivity();
		assertEquals(actHelp.class.getName(), help.getComponent().getClassName());
		Activity helpScreen = Robolectric.buildActivity(actHelp.class, help).setup().get();
		ViewGroup content = helpScreen.findViewById(android.R.id.content);
		// The help text is the first child of the first child of the content view.
		TextView text = (TextView)((ViewGroup)content.getChildAt(0)).getChildAt(0);
		assertEquals(helpScreen.getString(R.string.HelpMsg), text.getText().toString());
		clickMenu(mMain, R.string.mnuMailSettings);
		// Mail settings is started for a result, so it is read from that queue.
		Intent mail = shadowOf(mMain).getNextStartedActivityForResult().intent;
		assertEquals(actMailSettings.class.getName(), mail.getComponent().getClassName());
		assertFalse(Robolectric.buildActivity(actMailSettings.class, mail).setup().get().isFinishing());
	}
}
