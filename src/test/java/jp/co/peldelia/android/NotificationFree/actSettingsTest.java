/*
 * Tests the settings screen opened from the main menu. It checks that saved volume and flash type
 * are shown, that Save writes the changed values, and that leaving without Save writes nothing.
 */
package jp.co.peldelia.android.NotificationFree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class actSettingsTest {
	private final SharedPreferences mPref = RuntimeEnvironment.getApplication()
			.getSharedPreferences(Constants.PREFERENCE_NAME, Context.MODE_PRIVATE);

	/** Opens Settings from the main screen's menu. */
	private ActivityController<actSettings> openSettings() {
		// Going through the main menu tests the intent actMain really sends.
		Activity main = Robolectric.buildActivity(actMain.class).setup().get();
		actMainTest.clickMenu(main, R.string.mnuSettings);
		// Settings is started for a result, so the intent comes from that queue.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(actSettings.class, intent).setup();
	}

	/**
	 * The flash type is passed as a spinner position, since positions match the FLASH_TYPE values,
	 * as the assertion below shows.
	 */
	private void change(Activity settings, int volume, int flashType) {
		((SeekBar)settings.findViewById(R.id.sbAlartVolume)).setProgress(volume);
		((Spinner)settings.findViewById(R.id.spFlashType)).setSelection(flashType);
	}

	@Test
	public void showsAndSavesSettings() {
		mPref.edit().putInt(Constants.KEY_ALART_VOLUME, 5)
				.putInt(Constants.KEY_FLASH_TYPE, Constants.FLASH_TYPE_LIGHTING).commit();
		Activity settings = openSettings().get();
		int max = ((AudioManager)settings.getSystemService(Context.AUDIO_SERVICE))
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The label shows saved/max. A saved 5 with a maximum of 15 would read "5/15".
		assertEquals("5/" + max, ((TextView)settings.findViewById(R.id.tvAlartVolume)).getText().toString());
		assertEquals(Constants.FLASH_TYPE_LIGHTING,
				((Spinner)settings.findViewById(R.id.spFlashType)).getSelectedItemPosition());

		change(settings, 2, Constants.FLASH_TYPE_BLINK);
		// Only the Save menu item writes the prefs. The two asserts after it read back the changed
		// values 2 and BLINK.
		actMainTest.clickMenu(settings, R.string.mnuSave);
		assertEquals(2, mPref.getInt(Constants.KEY_ALART_VOLUME, -1));
		assertEquals(Constants.FLASH_TYPE_BLINK, mPref.getInt(Constants.KEY_FLASH_TYPE, -1));
	}

	@Test
	public void leavingWithoutSaveWritesNothing() {
		ActivityController<actSettings> controller = openSettings();
		change(controller.get(), 1, Constants.FLASH_TYPE_LIGHTING);
		// A full teardown after the edits must leave both keys absent.
		controller.pause().stop().destroy();
		assertEquals(false, mPref.contains(Constants.KEY_ALART_VOLUME));
		assertEquals(false, mPref.contains(Constants.KEY_FLASH_TYPE));
	}
}
