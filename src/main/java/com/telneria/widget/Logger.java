package com.telneria.widget;

import android.util.Log;

/**
 * Messages go to the error log under tag "Telneria", only while enabled is true.
 */
public class Logger {

    public static boolean enabled = false;

    public static void log( String msg ) {
        log( msg, false );
    }

    public static void log( String msg, boolean flag ) {
        if ( enabled ) {
            Log.e( "Telneria", msg );
            // flag also logs the caller's stack trace.
            if ( flag ) Log.e( "Telneria", Log.getStackTraceString( new Throwable() ) );
        }
    }

}
