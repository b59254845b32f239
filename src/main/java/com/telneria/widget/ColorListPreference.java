package com.telneria.widget;

import android.content.Context;
import android.graphics.Color;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * Stores the chosen colour value, such as "#6E2C00", as an int and shows the stored one.
 */
public class ColorListPreference extends ListPreference {

    public ColorListPreference( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    @Override
    protected boolean persistString( String value ) {
        return persistInt( Color.parseColor( value ) );
    }

    @Override
    protected String getPersistedString( String defaultReturnValue ) {
        if ( !getSharedPreferences().contains( getKey() ) ) return defaultReturnValue;
        return String.format( "#%06X", 0xFFFFFF & getPersistedInt( 0 ) );
    }
}
