/*
 * A Spinner that also reports reselection. Both setSelection overloads record whether the position
 * is already selected before calling the superclass, and in that case they call the listener
 * themselves. Spinner does not call onItemSelected when the selection is unchanged, so a listener
 * would otherwise miss a repeated choice.
 */
package com.telneria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class ReselectSpinner extends Spinner {
    public ReselectSpinner( Context context ) {
        super( context );
    }
    public ReselectSpinner( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }
    public ReselectSpinner( Context context, AttributeSet attrs, int defaultStyle ) {
        super( context, attrs, defaultStyle );
    }

    // notify the listener also when the already selected item is selected again
    @Override
    public void setSelection( int position ) {
        // The comparison must run before super.setSelection, which changes
        // getSelectedItemPosition. Example: with position 2 selected, setSelection(2) fires the
        // listener once, from here.
        boolean flag = position == getSelectedItemPosition();
        super.setSelection( position );
        if ( flag && getOnItemSelectedListener() != null )
            getOnItemSelectedListener().onItemSelected( this, getSelectedView(), position, getSelectedItemId() );
    }

    @Override
    public void setSelection( int position, boolean animate ) {
        boolean flag = ( position == getSelectedItemPosition() );
        super.setSelection( position, animate );
        if ( flag && getOnItemSelectedListener() != null )
            getOnItemSelectedListener().onItemSelected( this, getSelectedView(), position, getSelectedItemId() );
    }
}
