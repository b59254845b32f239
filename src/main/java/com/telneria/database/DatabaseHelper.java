package com.telneria.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.a.ephemeris.AstroTables;

/**
 * Database file "Phal" at schema version 1, holding the tables that AstroTables.tableKeys names:
 * the table name, then its TEXT columns. Repeated names are created once.
 */
class DatabaseHelper extends SQLiteOpenHelper {

    DatabaseHelper(Context context) {
        super(context, "Phal", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        for ( String[] keys : AstroTables.tableKeys ) {
            StringBuilder creator = new StringBuilder( "CREATE TABLE IF NOT EXISTS " ).append( keys[ 0 ] ).append( " ( " );
            for ( int i = 1; i < keys.length; i++ ) {
                creator.append( i > 1 ? ", " : "" ).append( keys[ i ] ).append( " TEXT" );
            }
            database.execSQL( creator.append( " )" ).toString() );
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

}
