/*
 * Checks that LocationDB loads the most recently inserted location row and builds a map URL from
 * it, and that an empty table leaves the URL null.
 */
package jp.co.peldelia.android.NotificationFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationDBTest {
	private final Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void readsNewestLocation() {
		// The helper is opened with the same name and version, so it uses the database file that
		// LocationDB reads.
		SQLiteDatabase db = new DBHelper(mContext, Constants.LOCATION_DB_NAME, null,
				Constants.LOCATION_DB_VERSION).getWritableDatabase();
		// Rows get ids 1 to 3. The newest row is i=3, with latitude 35.5+3=38.5 and type "gps3".
		for (int i = 1; i <= 3; i++) {
			ContentValues values = new ContentValues();
			values.put(Constants.LOCATION_COLUMN_DATETIME, "2026-12-15 10:0" + i);
			values.put(Constants.LOCATION_COLUMN_LATITUDE, 35.5 + i);
			values.put(Constants.LOCATION_COLUMN_LONGITUDE, 139.7);
			values.put(Constants.LOCATION_COLUMN_LOCTYPE, "gps" + i);
			db.insert(Constants.LOCATION_DB_TABLE, null, values);
		}
		// The database is closed before LocationDB opens its own connection.
		db.close();
		LocationDB location = new LocationDB(mContext);
		// The URL holds the newest row's latitude,longitude, which are 38.5 and 139.7.
		assertEquals("http://maps.google.com/?ie=UTF8&q=38.5,139.7&z=17", location.mUrl);
		assertEquals(3, location.mId);
		assertEquals("2026-12-15 10:03", location.mDateTime);
		assertEquals("gps3", location.mLocType);
	}

	@Test
	public void emptyTableLeavesNoUrl() {
		// Robolectric starts every test with fresh app data, so the table here has no rows.
		assertNull(new LocationDB(mContext).mUrl);
	}
}
