/*
 * Settings screen for the alert volume and the flash type. onCreate limits the seek bar to the
 * music stream's maximum volume, loads both saved values from the settings preferences, and shows
 * the level as text; moving the bar refreshes that text. Nothing is stored until the Save menu
 * item writes the bar position and the spinner position to the same preferences.
 */
package jp.co.peldelia.android.NotificationFree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class actSettings extends Activity implements SeekBar.OnSeekBarChangeListener {
    private static final int MENU_SAVE = 0;

    private AudioManager mAudio;
    private SeekBar mAlartVolume;
    private TextView mAlartVolumeView;
    private Spinner mFlashType;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        
        mAudio = (AudioManager)getSystemService(AUDIO_SERVICE);
        mAlartVolume = (SeekBar)findViewById(R.id.sbAlartVolume);
        mAlartVolumeView = (TextView)findViewById(R.id.tvAlartVolume);
        mFlashType = (Spinner)findViewById(R.id.spFlashType);
        
        // With a stream maximum of 15, the bar runs from 0 to 15, and an unset volume key loads as
        // 15.
        mAlartVolume.setMax(mAudio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // onProgressChanged calls refresh() only for user moves, so the setProgress below does not
        // update the text; the explicit refresh() after it does.
        mAlartVolume.setOnSeekBarChangeListener(this);
        // settings取得
        SharedPreferences pref = getSharedPreferences(Constants.PREFERENCE_NAME, MODE_PRIVATE);
        // SeekBar
        mAlartVolume.setProgress(pref.getInt(Constants.KEY_ALART_VOLUME, mAlartVolume.getMax()));
        // Spinner
        mFlashType.setSelection(pref.getInt(Constants.KEY_FLASH_TYPE, Constants.FLASH_TYPE_BLINK));
		// 音声レベルの表示
        refresh();
        // Set up front, so leaving by back also reports RESULT_OK, whether or not Save was chosen.
        setResult(RESULT_OK);
    }
    
    /**
     * Shows the bar position over the stream maximum, for example 7/15.
     */
    private void refresh() {
        // 現在のボリュームを取得し表示する
        int volume = mAlartVolume.getProgress();
        int maxVolume = mAudio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mAlartVolumeView.setText(String.valueOf(volume) + "/" + maxVolume);
       }
    

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // 各メニューアイテムをメニューに追加する
        menu.add(0, MENU_SAVE, 0, getString(R.string.mnuSave))
            .setIcon(android.R.drawable.ic_menu_save);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rc = false;
        // 選択されたメニュー項目に基づいた処理を実行する
        switch (item.getItemId()) {
            case MENU_SAVE:
            	Log.d(getPackageName(), "Settings itemSave Click");
            	// preferencesの呼び出し
            	SharedPreferences pref = getSharedPreferences(Constants.PREFERENCE_NAME, MODE_PRIVATE);
            	// commit writes synchronously. The spinner position is stored as the flash type,
            	// so position 0 means FLASH_TYPE_BLINK.
            	SharedPreferences.Editor editor = pref.edit();
            	// アラート音量の保存
            	editor.putInt(Constants.KEY_ALART_VOLUME, mAlartVolume.getProgress());
            	// フラッシュタイプの保存
            	editor.putInt(Constants.KEY_FLASH_TYPE, mFlashType.getSelectedItemPosition());
            	// 保存
            	editor.commit();
            	rc = true;
                break;
        }
        return rc;
    }


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
        Log.d(getPackageName(), "Settings onProgressChanged " + "arg0:" + seekBar.getId() + "arg1:" + progress + ", arg2:" + fromUser);
        // Programmatic changes arrive with fromUser false and are ignored here.
        if (fromUser) {
            switch(seekBar.getId()) {
            case R.id.sbAlartVolume:
            	mAlartVolume.setProgress(progress);
                break;
            }
            refresh();
        }
	}


	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}


	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
