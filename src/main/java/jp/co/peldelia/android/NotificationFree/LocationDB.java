/*
 * Reads the most recent saved location once, at construction. The constructor opens the database
 * through DBHelper and calls readDB. readDB takes the row whose id equals the table's row count,
 * fills mLocType, mId and mDateTime, and returns a map link built from latitude and longitude,
 * which is kept in mUrl. The database is then closed. Callers read the public fields afterwards;
 * if anything fails, the stack trace is printed and the fields keep their defaults, null or 0.
 */
package jp.co.peldelia.android.NotificationFree;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class LocationDB {
	public String mUrl;
	public String mLocType;
	public int mId;
	public String mDateTime;
	
	private SQLiteDatabase db;
	private Context mContext;
	private ContextWrapper mConWrapper;

	public LocationDB(Context context){
		// メンバ変数にコンテキストを格納
		mContext=context;
		mConWrapper= new ContextWrapper(mContext);
		// DBをオープン
		try {
			DBHelper helper = new DBHelper(context, Constants.LOCATION_DB_NAME, null,
					Constants.LOCATION_DB_VERSION);
			// The first call creates the table through DBHelper.onCreate, and a higher version
			// empties it through onUpgrade; after either, readDB finds no row.
			db = helper.getWritableDatabase();
			
			mUrl=readDB();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	private String readDB() throws Exception{
		Log.d(mConWrapper.getPackageName(),"readDB Start.");
		String url;
		try {
			Log.d(mConWrapper.getPackageName(),"readDB GetColumnId Start.");
			// テーブルのカラムを指定し、全てのデータを取得するカーソルを取得
	    	Cursor c = db.query(Constants.LOCATION_DB_TABLE, new String[]{Constants.LOCATION_COLUMN_ID},
	    			null, null, null, null, null);
	    	// レコード数を取得する
	    	int rowcount=c.getCount();
	    	// An empty table gives rowcount 0, so the next query looks for id 0, finds nothing and
	    	// ends in the exception below.
	    	Log.d(mConWrapper.getPackageName(),"readDB rowcount = "+rowcount);
			Log.d(mConWrapper.getPackageName(),"readDB Read Last Record Start.");
	    	// The last record is taken as id == rowcount, as SQLite numbers rows 1..n when an insert
	    	// leaves id out. With 3 rows it asks for id 3.
	    	Cursor locationCursor = db.query(Constants.LOCATION_DB_TABLE
	    			, new String[] {Constants.LOCATION_COLUMN_LATITUDE
					, Constants.LOCATION_COLUMN_LONGITUDE
					, Constants.LOCATION_COLUMN_LOCTYPE
	    			, Constants.LOCATION_COLUMN_ID
	    			, Constants.LOCATION_COLUMN_DATETIME}
					, Constants.LOCATION_COLUMN_ID + "=" + String.valueOf(rowcount), null, null, null, null);
			Log.d(mConWrapper.getPackageName(),"readDB Read Last Record End.");
			// If no row matches, both cursors and the database are closed here and the exception
			// reaches the constructor's catch.
			if (!locationCursor.moveToFirst()) {
				locationCursor.close();
				c.close();
				db.close();
				throw new Exception();
			}
			Log.d(mConWrapper.getPackageName(),"readDB moveToFirst End.");
			// Indexes follow the projection order: 0 latitude, 1 longitude, 2 loctype, 3 id, 4
			// datetime.
			double dblLatitude = locationCursor.getDouble(0);
			Log.d(mConWrapper.getPackageName(),"readDB latitude = "+dblLatitude);
			double dblLongitude = locationCursor.getDouble(1);
			Log.d(mConWrapper.getPackageName(),"readDB longitude = "+dblLongitude);
			mLocType = locationCursor.getString(2);
			mId = locationCursor.getInt(3);
			mDateTime = locationCursor.getString(4);
			// With latitude 35.5 and longitude 139.5 the query becomes q=35.5,139.5; the doubles
			// are printed with Java's default formatting, and z=17 sets the zoom.
			url="http://maps.google.com/?ie=UTF8&q="+dblLatitude+","+dblLongitude+"&z=17";
			locationCursor.close();
	    	c.close();		
		} catch (SQLException e) {
			// Only SQLException is caught here; the plain Exception thrown for a missing row
			// passes straight to the constructor.
			Log.e("Location readDB Error", e.toString());
			// readDBの Exception処理
			throw new Exception();
		}
		Log.d(mConWrapper.getPackageName(),"readDB End. URL="+url);
		return url;
	}
}
