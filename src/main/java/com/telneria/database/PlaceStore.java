/*
 * Queries and edits the places table and reads the gochar table of the Places database, through a
 * writable handle that open() must set before any other call. savePlace keys records by place
 * name, looking them up with queryPlaces before it updates or inserts, while deletePlace requires
 * both place and country to match. queryGochar selects gochar rows whose entry-to-exit span
 * overlaps a date range. The most recently constructed store is returned by getInstance.
 */
package com.telneria.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PlaceStore {

    private final Context context;
    private PlaceDbHelper dbHelper;
    private SQLiteDatabase database;

    private static PlaceStore instance;

    public PlaceStore( Context context ) {
        this.context = context;
        instance = this;
    }

    public static PlaceStore getInstance() {
        return instance;
    }

    /**
     * Returns the number of rows updated when a place with exactly this name exists, otherwise the
     * row id from insert. The update matches on place alone, so it rewrites every row with that
     * name, whatever its country.
     */
    public long savePlace( Context context, ContentValues record ) {
        long result = 0;
        Cursor cursor = queryPlaces( (String) record.get( "place" ), true );
        if ( cursor.getCount() > 0 ) {
            String place = cursor.getString( cursor.getColumnIndex( "place" ) );
            result = database.update( "places", record, "place = ? ", new String[] { place } );
        } else {
            result = database.insert( "places", null, record );
        }
        cursor.close();
        return result;
    }

    /**
     * entry and exit are compared with julianday of each date. A row is returned when its exit is
     * on or after the start day and its entry is before the end day, so spans that only partly
     * overlap the range are included. Example: a span from the 10th to the 20th is returned for a
     * range of the 15th to the 25th.
     */
    public Cursor queryGochar( int graha, Calendar start, Calendar end ) {
        // The formatter uses the default time zone and keeps only the calendar date, so the time
        // of day in start and end is dropped.
        SimpleDateFormat df = new SimpleDateFormat( "yyyy-MM-dd" );
        StringBuffer buf = new StringBuffer( 100 ); buf.append( String.format(
            "SELECT entry, exit, rashi FROM gochar WHERE graha = %d and exit >= julianday('%s') and entry < julianday('%s')",
            graha, df.format( start.getTime() ), df.format( end.getTime() ) ) );
        Cursor cursor = database.rawQuery( buf.toString(), null );
        if ( cursor != null ) cursor.moveToFirst();
        return cursor;
    }

    public Cursor queryPlaces( String place, Boolean fullMatch ) {
        String table = "places";
        String[] columns = { "_id", "place", "country", "longitude", "latitude", "timezone" };
        String selectClause = null;
        String[] selectParams = null;
        if ( place != null ) {
            if ( fullMatch ) {
                selectClause = String.format( "%s = ?", "place" );
                selectParams = new String[] { place };
            } else {
                // Example: "del" is wrapped as %del% and matches any place or country that
                // contains it. SQLite's LIKE ignores case for ASCII letters.
                selectClause = String.format( "%s like ? or %s like ?", "place", "country" );
                selectParams = new String[] { String.format( "%%%s%%", place ), String.format( "%%%s%%", place ) };
            }
        }
        Cursor cursor = database.query( table, columns, selectClause, selectParams, null, null, "place", "200" );
        if ( cursor != null ) cursor.moveToFirst();
        return cursor;
    }

    /**
     * Both place and country must match, so a place name shared across countries deletes only the
     * given country's row.
     */
    public long deletePlace( Context context, ContentValues record ) {
        return database.delete( "places", "place = ? and country = ? ",
            new String[] { (String) record.get( "place" ), (String) record.get( "country" ) } );
    }

    public PlaceStore open() {
        if ( dbHelper == null ) dbHelper = new PlaceDbHelper( context );
        if ( database == null ) database = dbHelper.getWritableDatabase();
        database.disableWriteAheadLogging();
        return this;
    }

}
