/*
 * Reads and writes person rows in the person table through a writable database that open() must
 * set before any query, save or delete runs, because each of them uses that field. savePerson
 * looks the record's name up with queryPersons and then updates or inserts, so name serves as the
 * record's key, and deletePerson removes rows by the same name. The last constructed store is kept
 * in a static field and returned by getInstance.
 */
package com.telneria.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PersonStore {

    private final Context context;
    private PersonDbHelper dbHelper;
    private SQLiteDatabase database;

    private static PersonStore instance;

    public PersonStore( final Context context ) {
        this.context = context;
        instance = this;
    }

    public static PersonStore getInstance() {
        return instance;
    }

    /**
     * Returns the number of rows updated when a row with exactly this name exists, otherwise the
     * row id from insert. Example: saving "Asha" twice inserts on the first call and updates that
     * row on the second.
     */
    public long savePerson( Context context, ContentValues record ) {
        long result = 0;
        Cursor cursor = queryPersons( (String) record.get( "name" ), true );
        if ( cursor.getCount() > 0 ) {
            // queryPersons has already moved the cursor to its first row, so this reads the stored
            // name of the first match.
            String name = cursor.getString( cursor.getColumnIndex( "name" ) );
            result = database.update( "person", record, "name = ? ", new String[] { name } );
        } else {
            result = database.insert( "person", null, record );
        }
        cursor.close();
        return result;
    }

    /**
     * Returns at most 200 rows ordered by name, with the cursor on the first row. A null name
     * selects all rows. Otherwise fullMatch chooses an exact equality test or a partial match in
     * which every comma-separated term must match.
     */
    public Cursor queryPersons( String name, Boolean fullMatch ) {
        String table = "person";
        String[] columns = { "_id", "name", "gender", "date", "time", "place",
            "longitude", "latitude", "timezone", "tags", "notes" };
        String selectClause = null;
        String[] selectParams = null;
        if ( name != null ) {
            if ( fullMatch ) {
                selectClause = String.format( "%s = ?", "name" );
                selectParams = new String[] { name };
            } else {
                // every comma separated term must match name, tags or notes
                StringBuilder builder = new StringBuilder( " 1=1" );
                String nameEx = String.format( " and (%s like ? or %s like ? or %s like ?)", "name", "tags", "notes" );
                String[] parts = name.split( "," );
                // Each term adds one clause with three placeholders, so the parameter array holds
                // three entries per term, in the same order as the clauses.
                selectParams = new String[ parts.length * 3 ];
                for ( int i = 0; i < parts.length; i++ ) {
                    builder.append( nameEx );
                    // Example: "ram, yoga" splits into two terms, which are trimmed and wrapped as
                    // %ram% and %yoga%. Each one fills its clause's three slots, giving six
                    // parameters.
                    String param = String.format( "%%%s%%", parts[ i ].trim() );
                    for ( int k = 0; k < 3; k++ ) selectParams[ i * 3 + k ] = param;
                }
                selectClause = builder.toString();
            }
        }
        Cursor cursor = database.query( table, columns, selectClause, selectParams, null, null, "name", "200" );
        if ( cursor != null ) cursor.moveToFirst();
        return cursor;
    }

    public long deletePerson( Context context, ContentValues record ) {
        return database.delete( "person", "name = ? ", new String[] { (String) record.get( "name" ) } );
    }

    public PersonStore open() {
        if ( dbHelper == null ) dbHelper = new PersonDbHelper( context );
        if ( database == null ) database = dbHelper.getWritableDatabase();
        database.disableWriteAheadLogging();
        return this;
    }
}
