/*
 * Holds the views of one info_graha row for GrahaListAdapter, which shows one group at a time:
 * planet fields, house fields or two text fields.
 */
package com.telneria.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

class GrahaViewHolder {
	final GrahaListAdapter grahaAdapter;
	LinearLayout grahaLayout;
	TextView grahaName, grahaAnsh, grahaNakshatra, grahaTara;
	LinearLayout bhavaLayout;
	TextView bhavaArambh, bhavaCusp, bhavaNakshatra, bhavaTara;
	LinearLayout textLayout;
	TextView textLeft, textRight;

	GrahaViewHolder(GrahaListAdapter grahaAdapter) {
		this.grahaAdapter = grahaAdapter;
	}
}
