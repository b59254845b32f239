/*
 * Opens a writable SQLite database through a DatabaseHelper built from the stored context, and
 * records the most recently constructed manager in a static field.
 */
package com.telneria.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {

    private final Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    private static DatabaseManager instance;

    public DatabaseManager(Context context){
        this.context = context;
        instance = this;
    }

    /**
     * Helper and database are each created once and then reused. Write-ahead logging is turned off
     * on every call, and the method returns this so construction and opening can be chained.
     */
    public DatabaseManager open() {
        if ( helper == null ) helper = new DatabaseHelper( context );
        if ( database == null )  database = helper.getWritableDatabase();
        database.disableWriteAheadLogging();
        return this;
    }

}
