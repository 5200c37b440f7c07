/*
 * Opens one SQLite database at schema version 1 through an app-wide singleton, and wraps its
 * query, update and insert. onCreate builds the settings table only when the database file is
 * first created. update and insert return at once for empty values, so callers may pass
 * ContentValues they filled only in part without touching the database. Each call opens the
 * readable or writable database it needs at the time of the call.
 */
package com.vellania.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The engine's database. Table friendouconfig holds the settings of ConfigStore, one column each.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "vellania.db";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Created on the first getInstance call and reused after that; the synchronized getInstance
	 * keeps two threads from each making one.
	 */
	private static DatabaseHelper instance = null;

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * One helper for the app, made on the application context.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			// The application context is kept rather than the caller's, so the singleton does not
			// hold an Activity.
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No column has a default, so in a new row every setting that was not written is null.
		db.execSQL("CREATE TABLE friendouconfig ("
				+ "screenorientation INTEGER, remindupdatetime INTEGER, nearbyinfoconfig TEXT, "
				+ "promptaccessprivatedata INTEGER, friendsorderby INTEGER, synccontacttime INTEGER, "
				+ "needlogin INTEGER, versioncode TEXT, message_remind INTEGER, message_vibration INTEGER, "
				+ "message_push INTEGER, status INTEGER, notifycountid TEXT, haveloadchattinglist INTEGER, "
				+ "haveloadblacklist INTEGER, beaddneedverify INTEGER, haveshowwelcome INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs) {
		// No grouping, having or order, so rows come back in SQLite's own order; the caller must
		// close the cursor.
		return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, null);
	}

	/**
	 * An empty set of values changes no row.
	 */
	public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		if (values.size() == 0)
			return 0;
		return getWritableDatabase().update(table, values, whereClause, whereArgs);
	}

	/**
	 * An empty set of values adds no row; -1 as for a failed insert.
	 */
	public long insert(String table, String nullColumnHack, ContentValues values) {
		if (values.size() == 0)
			return -1;
		return getWritableDatabase().insert(table, nullColumnHack, values);
	}
}
