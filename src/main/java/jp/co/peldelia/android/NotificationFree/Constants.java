/*
 * Collects the codes, keys and names shared across the app. actMain matches the request codes on
 * return, actSettings writes the preference keys and actEmergency reads them, and the FLASH_TYPE
 * values are compared with the saved spinner position. Each start/stop pair is 0 and 1. The
 * LOCATION_ group names the SQLite file, version, table and columns that DBHelper creates and
 * LocationDB reads.
 */
package jp.co.peldelia.android.NotificationFree;

public class Constants {
	// リクエストキー
	public static final int REQUEST_SETTINGS = 0;
	public static final int REQUEST_MAIL_SETTINGS = 1;
	/**
	 * actEmergency finishes with RESULT_OK after Cancel, and actMain only logs a result under this
	 * code.
	 */
	public static final int REQUEST_EMERGENCY = 2;

	// 設定キー
	public static final String PREFERENCE_NAME = "settings";
	public static final String KEY_MAILTO = "mailto";
	public static final String KEY_SEND_INTERVAL = "sendinterval";
	public static final String KEY_CANCEL_TIME = "canceltime";
	/**
	 * Holds the seek bar position saved by actSettings, from 0 up to the music stream's maximum
	 * volume; when unset, actSettings shows the maximum.
	 */
	public static final String KEY_ALART_VOLUME = "alartvolume";
	/**
	 * Holds the flash-type spinner position, so spinner positions must line up with the FLASH_TYPE
	 * values below; unset means FLASH_TYPE_BLINK.
	 */
	public static final String KEY_FLASH_TYPE = "flashtype";
	public static final String KEY_MAIL_MODE = "mailmode";
	public static final String KEY_MAIL_ADDRESS = "mailaddress";
	public static final String KEY_MAIL_ACCOUNT = "mailaccount";
	public static final String KEY_MAIL_PASSWORD = "mailpassword";
	public static final String KEY_MAIL_SUBJECT = "mailsubject";
	public static final String KEY_MAIL_BODY = "mailbody";

	// FlashTypeの選択
	public static final int FLASH_TYPE_BLINK = 0;
	/**
	 * actEmergency treats any value other than FLASH_TYPE_BLINK, this one included, as a steady
	 * white screen with no timer.
	 */
	public static final int FLASH_TYPE_LIGHTING = 1;
	// GPSの誤差時間(秒)
	public static final long GPS_NG_TIME = 180;
	// ヘッドセットの状態
	/**
	 * actMain's test button broadcasts these values, plugged then unplugged, under the "state" extra.
	 */
	public static final int HEADSET_STATE_UNPLUGGED = 0;
	public static final int HEADSET_STATE_PLUGGED = 1;
	// メールアドレスの最小数
	public static final int MAILTO__LIST_MIN = 1;
	// メールアドレスの最大数
	public static final int MAILTO__LIST_MAX = 10;
	// MailModeの選択
	public static final int MAIL_MODE_GMAIL = 0;
	public static final int MAIL_MODE_SPMODE = 1;
	// VIDEOServiceの状態
	// Serviceの開始
	public final static int VIDEO_SERVICE_START = 0;
	// Serviceの停止
	public final static int VIDEO_SERVICE_STOP = 1;
	// FLASHLIGHTの状態
	public final static int FLASHLIGHT_SERVICE_START = 0;
	public final static int FLASHLIGHT_SERVICE_STOP = 1;
	// LOCATIONの状態
	public final static int LOCATION_SERVICE_START = 0;
	public final static int LOCATION_SERVICE_STOP = 1;
	// GMailの状態
	public final static int GMAIL_SERVICE_START = 0;
	public final static int GMAIL_SERVICE_STOP = 1;
	// SPMODEMAILの状態
	public final static int SPMODEMAIL_SERVICE_START = 0;
	public final static int SPMODEMAIL_SERVICE_STOP = 1;
	// TONEGENERATORの状態
	public final static int TONEGENERATOR_SERVICE_START = 0;
	public final static int TONEGENERATOR_SERVICE_STOP = 1;
	// SMSの状態
	public final static int SMS_SERVICE_START = 0;
	public final static int SMS_SERVICE_STOP = 1;
	// NotificationServiceの定数
	public static final String NOTIFICATION_SERVICE_STATUS = "NotificationServiceStatus";
	/**
	 * Uses the same extra name as the platform's headset-plug broadcast, so the test intents from
	 * actMain carry the state where a real one would.
	 */
	public static final String NOTIFICATION_HEADSET_STATE = "state";
	public static final int NOTIFICATION_SERVICE_START = 0;
	public static final int NOTIFICATION_SERVICE_STOP = 1;
	public static final String NOTIFICATION_DEBUG = "NotificationDebug";
	// LOCATIONDBの定数
    public final static String LOCATION_DB_NAME = "notification.db";
    /**
     * Raising this makes DBHelper.onUpgrade drop and recreate the location table, so every stored
     * row is lost.
     */
    public final static int LOCATION_DB_VERSION = 2;
    public final static String LOCATION_DB_TABLE = "location";
    public final static String LOCATION_COLUMN_ID = "id";
    public final static String LOCATION_COLUMN_DATETIME = "datetime";
    public final static String LOCATION_COLUMN_LATITUDE = "latitude";
    public final static String LOCATION_COLUMN_LONGITUDE = "longitude";
    public final static String LOCATION_COLUMN_LOCTYPE = "loctype";

	
}
