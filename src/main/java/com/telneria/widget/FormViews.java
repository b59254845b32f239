package com.telneria.widget;

import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

/**
 * Static view slots shared across screens; each holds whatever view was last assigned.
 */
public class FormViews {

    public static Spinner spinnerFirst;
    public static Spinner spinnerSecond;
    public static Spinner spinnerThird;
    public static AutoCompleteTextView cityField;
    public static AutoCompleteTextView placeField;

}
