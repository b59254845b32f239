/*
 * Creates the Places database at version 1 with two tables, places and gochar, and fills both from
 * CSV assets when the database is first created. Each CSV line is split on commas, and its trimmed
 * fields are inserted as one row, so every line must carry at least as many fields as its loop
 * reads. The gochar table is keyed by graha and entry and has no rowid.
 */
package com.telneria.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.a.ephemeris.AssetFileUtils;

class PlaceDbHelper extends SQLiteOpenHelper {

    private final Context context;

    PlaceDbHelper(Context context) {
        super(context, "Places", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        StringBuilder creator = new StringBuilder();
        creator.append( "CREATE TABLE places ( _id\tINTEGER PRIMARY KEY AUTOINCREMENT, " );
        creator.append( "country TEXT, place TEXT, longitude TEXT, latitude TEXT, timezone TEXT)" );
        database.execSQL( creator.toString() );
        creator = new StringBuilder();
        creator.append( "CREATE TABLE gochar ( graha INTEGER, entry REAL, exit REAL, rashi INTEGER, " );
        // WITHOUT ROWID requires this explicit primary key. An insert repeating an existing
        // (graha, entry) pair is rejected by the key.
        creator.append( "PRIMARY KEY( graha, entry ) ) WITHOUT ROWID " );
        database.execSQL( creator.toString() );
        // fill both tables from the bundled csv files
        AssetFileUtils.copyAssetsMatching( context, ".*\\.csv", false );
        String[] gocharLines = AssetFileUtils.readAssetLines( context, "gochar.csv" );
        for ( int i = 0; i < gocharLines.length; i++ ) {
            // A gochar line needs four fields in the order graha, entry, exit, rashi, and fewer
            // throws ArrayIndexOutOfBoundsException. The values are put as strings, and SQLite's
            // column affinity stores numeric text as INTEGER or REAL.
            String[] tokens = gocharLines[ i ].split( "," );
            // The 3 is only an initial capacity, and the ContentValues grows to hold the four
            // values.
            ContentValues transits = new ContentValues( 3 );
            transits.put( "graha", tokens[ 0 ].trim() );
            transits.put( "entry", tokens[ 1 ].trim() );
            transits.put( "exit", tokens[ 2 ].trim() );
            transits.put( "rashi", tokens[ 3 ].trim() );
            database.insert( "gochar", null, transits );
        }
        String[] locations = AssetFileUtils.readAssetLines( context, "places.csv" );
        for ( int i = 0; i < locations.length; i++ ) {
            // A places line needs five fields in the order country, place, longitude, latitude,
            // timezone. A field that itself contains a comma shifts every later field.
            String[] tokens = locations[ i ].split( "," );
            ContentValues place = new ContentValues( 3 );
            place.put( "country", tokens[ 0 ].trim() );
            place.put( "place", tokens[ 1 ].trim() );
            place.put( "longitude", tokens[ 2 ].trim() );
            place.put( "latitude", tokens[ 3 ].trim() );
            place.put( "timezone", tokens[ 4 ].trim() );
            database.insert( "places", null, place );
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

}
