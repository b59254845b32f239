/*
 * Answers each filter request on the place field with the PlaceStore cursor for the typed text,
 * adding no extra rows as the person provider does.
 */
package com.telneria.ui;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

import com.telneria.database.PlaceStore;

class PlaceQueryProvider implements FilterQueryProvider {

	final JatakFragment fragment;

	PlaceQueryProvider(JatakFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Cursor runQuery(CharSequence search_text) {
		Cursor cursor = PlaceStore.getInstance().queryPlaces(search_text.toString(), false);
		return cursor;
	}
}
