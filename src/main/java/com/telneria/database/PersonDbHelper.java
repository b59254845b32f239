/*
 * Defines the database file named Person at schema version 1, and creates its one person table
 * when that database is first created.
 */
package com.telneria.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class PersonDbHelper extends SQLiteOpenHelper {

    PersonDbHelper(Context context) {
        super(context, "Person", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        StringBuilder creator = new StringBuilder();
        // _id autoincrements, and every other column, including date, time and coordinates, is
        // stored as TEXT, so callers format and parse those values themselves.
        creator.append( "CREATE TABLE person ( _id INTEGER PRIMARY KEY AUTOINCREMENT, " );
        creator.append( "name TEXT, gender TEXT, date TEXT, time TEXT, place TEXT, longitude TEXT, " );
        creator.append( "latitude TEXT, timezone TEXT, tags TEXT, notes TEXT )" );
        database.execSQL( creator.toString() );
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

}
