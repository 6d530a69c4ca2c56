/*
 * Creates and opens the SQLite database that stores one row per logged push-up day, with date,
 * month, year and count columns all kept as text. The constructor passes the name and version to
 * SQLiteOpenHelper, which calls onCreate the first time the database is opened and the table does
 * not yet exist.
 */
package com.ralvivik.pushupcoachplus;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AndroidOpenDatabaseHelper extends SQLiteOpenHelper {
	
	//Data Variables---------------
	
	public static int DATABASE_VERSION=2;
	public static String DATABASE_NAME="pushupdb10";
	public static String TABLE_NAME="pushuplog";
	public static String TABLE_COLUMN_DATE="pushup_date";
	public static String TABLE_COLUMN_MONTH="pushup_month";
	public static String TABLE_COLUMN_YEAR= "pushup_year";
	public static String TABLE_COLUMN_TOTALPUSHUPS="pushup_inday"; 
	
	
	
	
	
	
	public AndroidOpenDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		 	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {

		// Every data column is text not null, so an insert that leaves any of the four values out
		// is rejected by SQLite.
		String CREATE_TABLE="create table if not exists "
				+ TABLE_NAME
				+" ( _id integer primary key autoincrement, "
				+ TABLE_COLUMN_DATE+" text not null,"
				+ TABLE_COLUMN_MONTH + " text not null," 
				+ TABLE_COLUMN_YEAR
				+" text not null,"
				+ TABLE_COLUMN_TOTALPUSHUPS +" text not null"
				+");";

	
		
		//creating table 
		try{
		 db.execSQL(CREATE_TABLE);
		}catch(Exception ex)
		{
			Log.e("SQLiteDEmo: Database create error", ex.toString()); 
		}
	 

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
