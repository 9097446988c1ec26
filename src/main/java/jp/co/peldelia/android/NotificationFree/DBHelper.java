/*
 * Creates and versions the SQLite location table read by LocationDB. SQLiteOpenHelper calls
 * onCreate when the file is new, and onUpgrade when Constants.LOCATION_DB_VERSION is higher than
 * the stored version.
 */
package jp.co.peldelia.android.NotificationFree;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {
	private Context mContext;
	private ContextWrapper mConWrapper;

	// コンストラクタ
	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		mContext=context;
		mConWrapper= new ContextWrapper(mContext);
	}

	// テーブルを作成する
    public void onCreate(SQLiteDatabase db) {
    	OutputLog("DBHelper Create Table SQL Start");
		// The id column is an integer primary key, so an insert that leaves it out gets an id
		// assigned by SQLite.
		db.execSQL("create table if not exists " + Constants.LOCATION_DB_TABLE + "(" +
	    		Constants.LOCATION_COLUMN_ID + " integer primary key," +
	    		Constants.LOCATION_COLUMN_DATETIME + " text," +
	    		Constants.LOCATION_COLUMN_LATITUDE + " real," +
	    		Constants.LOCATION_COLUMN_LONGITUDE + " real," +
				Constants.LOCATION_COLUMN_LOCTYPE + " text" + ")");
    	OutputLog("DBHelper Create Table SQL End");
	}

    // テーブルを作成し直す
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	OutputLog("DBHelper Drop Table SQL Start");
		// No rows are carried over: any upgrade discards all saved locations before onCreate
		// rebuilds the empty table.
		db.execSQL("drop table if exists " + Constants.LOCATION_DB_TABLE);
    	OutputLog("DBHelper Drop Table SQL End");
		onCreate(db);
	}

	private void OutputLog(String logString){
		// The package name, taken from the wrapped context, serves as the log tag.
		Log.d(mConWrapper.getPackageName(),logString);
	}

}
