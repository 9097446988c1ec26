/*
 * Drives actEmergency and svcToneGenerator together. Each test saves settings, opens the screen,
 * builds the siren service from the intent the screen queued, and checks volume, playback, the
 * light colour over real time, and the stop path through the cancel button or back.
 */
package jp.co.peldelia.android.NotificationFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class actEmergencyTest {
	private final Application mApp = RuntimeEnvironment.getApplication();
	private final SharedPreferences mPref = mApp.getSharedPreferences(Constants.PREFERENCE_NAME, Context.MODE_PRIVATE);
	private final AudioManager mAudio = (AudioManager)mApp.getSystemService(Context.AUDIO_SERVICE);
	/**
	 * This holds the player the service creates, which the listener in setUp captures.
	 */
	private MediaPlayer mPlayer;

	@Before
	public void setUp() {
		// the host's part: media info for the siren, which MediaPlayer.create needs under Robolectric
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://" + mApp.getPackageName() + "/" + R.raw.siren),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The listener exposes the service's private player so playback state can be asserted.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayer = player);
	}

	private int lightColor(Activity activity) {
		// The light colour is read from the vwLight background, which the blink code changes.
		return ((ColorDrawable)activity.findViewById(R.id.vwLight).getBackground()).getColor();
	}

	/** Waits for the blink ticks, which run on their own thread, and runs what they post. */
	private void waitTicks(long millis) throws InterruptedException {
		// The ticks post to the main looper from another thread. Sleeping lets them queue, and
		// idle() then runs them on the test thread.
		Thread.sleep(millis);
		shadowOf(mApp.getMainLooper()).idle();
	}

	@Test
	public void sirenBlinksUntilCancel() throws Exception {
		mPref.edit().putInt(Constants.KEY_FLASH_TYPE, Constants.FLASH_TYPE_BLINK)
				.putInt(Constants.KEY_ALART_VOLUME, 3).commit();
		Activity activity = Robolectric.buildActivity(actEmergency.class).setup().get();
		Intent siren = shadowOf(activity).getNextStartedService();
		assertEquals(svcToneGenerator.class.getName(), siren.getComponent().getClassName());
		// The service is built by hand from the queued intent, because Robolectric does not run
		// started services.
		ServiceController<svcToneGenerator> service =
				Robolectric.buildService(svcToneGenerator.class, siren).create();
		assertEquals(3, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(R.raw.siren, shadowOf(mPlayer).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(mPlayer).getState());
		assertTrue(mPlayer.isLooping());

		// At about 0.5 s the light is black, and at about 1.5 s it is white again, which shows
		// that it alternates.
		waitTicks(500);
		assertEquals(Color.BLACK, lightColor(activity));
		waitTicks(1000);
		assertEquals(Color.WHITE, lightColor(activity));

		// Cancel must stop the siren service and finish the screen with RESULT_OK.
		activity.findViewById(R.id.btnCancel).performClick();
		assertEquals(svcToneGenerator.class.getName(),
				shadowOf(activity).getNextStoppedService().getComponent().getClassName());
		// The recorded stop request does not destroy the service, so this is done here to see the
		// player released (END).
		service.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mPlayer).getState());
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void lightingStaysWhiteAtFullVolume() throws Exception {
		// Lighting mode is set and no volume is saved, so the default path in the service is
		// tested.
		mPref.edit().putInt(Constants.KEY_FLASH_TYPE, Constants.FLASH_TYPE_LIGHTING).commit();
		Activity activity = Robolectric.buildActivity(actEmergency.class).setup().get();
		Robolectric.buildService(svcToneGenerator.class, shadowOf(activity).getNextStartedService()).create();
		// no volume saved: the stream's maximum
		assertEquals(mAudio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
				mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// After 1.2 s the lighting mode is still white, so it never blinks.
		waitTicks(1200);
		assertEquals(Color.WHITE, lightColor(activity));
		activity.findViewById(R.id.btnCancel).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backStopsBlinkSirenAndLock() throws Exception {
		mPref.edit().putInt(Constants.KEY_FLASH_TYPE, Constants.FLASH_TYPE_BLINK).commit();
		ActivityController<actEmergency> controller = Robolectric.buildActivity(actEmergency.class).setup();
		// The screen holds a wake lock while it is shown.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.get().onBackPressed();
		// The full teardown must release the wake lock and stop the siren service.
		controller.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(svcToneGenerator.class.getName(),
				shadowOf(controller.get()).getNextStoppedService().getComponent().getClassName());
		// no more blink ticks reach the closed screen
		waitTicks(0);
		Thread.sleep(1200);
		assertTrue(shadowOf(mApp.getMainLooper()).isIdle());
	}
}
