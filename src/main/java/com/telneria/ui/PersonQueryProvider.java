/*
 * Builds the cursor for name suggestions: a one-row Select All cursor with the same column names
 * is placed before the PersonStore results.
 */
package com.telneria.ui;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.widget.FilterQueryProvider;

import com.telneria.database.PersonStore;

class PersonQueryProvider implements FilterQueryProvider {

	final JatakFragment fragment;

	PersonQueryProvider(JatakFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Cursor runQuery(CharSequence search_text) {
		Cursor cursor = PersonStore.getInstance().queryPersons(search_text.toString(), false);
		MatrixCursor select_all = new MatrixCursor(new String[] { "_id", "name", "gender", "date", "time", "place", "longitude", "latitude", "timezone", "tags", "notes" });
		// The extra row is added only when there is at least one match, even if there is just one.
		if (cursor.getCount() > 0)
			select_all.addRow(new String[] { "1", "Select All", "", "", "", "", "", "", "", "", "" });
		MergeCursor merge = new MergeCursor(new Cursor[] { select_all, cursor });
		return merge;
	}
}
