/*
 * Static fields that share form widget references across the program. Each one holds null until
 * something assigns it.
 */
package com.telneria.widget;

import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

public class FormViews {

    public static Spinner kundaliTypeSpinner;
    public static Spinner anshSpinner;
    public static Spinner personSpinner;
    public static AutoCompleteTextView nameField;
    public static AutoCompleteTextView placeField;

}
