/*
 * Runs PersonStore and PlaceStore against the database that Robolectric's application context
 * provides. Persons are saved by name, so a second save of a name replaces the first, and are
 * searched by comma-separated terms that must all match. Places come preloaded, are found by place
 * or country text and are deleted only when both place and country match. Transit rows are fetched
 * for a graha number and a date window.
 */
package com.telneria.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    final Context context = RuntimeEnvironment.getApplication();

    static ContentValues person(String name, String time, String notes) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("time", time);
        values.put("notes", notes);
        return values;
    }

    static ContentValues place(String place, String country) {
        ContentValues values = new ContentValues();
        values.put("place", place);
        values.put("country", country);
        values.put("longitude", "089:39W");
        values.put("latitude", "39:48N");
        values.put("timezone", "-6:00");
        return values;
    }

    /**
     * Reads from the cursor's current row to the end without calling moveToFirst, so every query
     * here must return its cursor already on the first row, as the direct getString on the
     * single-person result also relies on.
     */
    static List<String> names(Cursor cursor, String column) {
        List<String> names = new ArrayList<>();
        for (; !cursor.isAfterLast(); cursor.moveToNext()) names.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        return names;
    }

    @Test
    public void personsAreUpsertedByNameAndFoundByEveryTerm() {
        // Saving Ravi a second time replaces the first row, so the search finds one row and it
        // carries the later time.
        PersonStore store = new PersonStore(context).open();
        store.savePerson(context, person("Ravi", "10:30", "cousin"));
        store.savePerson(context, person("Rama", "9:00", "friend"));
        store.savePerson(context, person("Sita", "8:15", "cousin"));
        store.savePerson(context, person("Ravi", "11:45", "cousin"));
        Cursor ravi = store.queryPersons("Ravi", true);
        assertEquals(1, ravi.getCount());
        assertEquals("11:45", ravi.getString(ravi.getColumnIndexOrThrow("time")));
        assertEquals(List.of("Rama", "Ravi", "Sita"), names(store.queryPersons(null, false), "name"));
        assertEquals(List.of("Ravi", "Sita"), names(store.queryPersons("cousin", false), "name"));
        // Both terms must match: "ra" matches Rama and Ravi, ignoring case, and "cousin" then
        // drops Rama, whose notes say friend.
        assertEquals(List.of("Ravi"), names(store.queryPersons("ra, cousin", false), "name"));
        // Only the name has to match: the time and notes passed are empty, yet the stored row
        // goes, and the count of removed rows comes back.
        assertEquals(1, store.deletePerson(context, person("Rama", "", "")));
        // An empty search, like null, lists every remaining person in name order.
        assertEquals(List.of("Ravi", "Sita"), names(store.queryPersons("", false), "name"));
    }

    /**
     * Builds a window of two days in one month and returns the rashi of each transit row for the
     * graha that overlaps it, in the order the query gives.
     */
    static List<String> transits(PlaceStore store, int graha, int fromDay, int toDay) {
        Calendar from = Calendar.getInstance();
        from.set(1990, Calendar.JULY, fromDay);
        Calendar to = Calendar.getInstance();
        to.set(1990, Calendar.JULY, toDay);
        return names(store.queryGochar(graha, from, to), "rashi");
    }

    @Test
    public void transitsOverlapTheWindowByTheirDates() {
        PlaceStore store = new PlaceStore(context).open();
        // Jupiter (5) leaves Gemini for Cancer at JD 2448093.26, on 20 July 1990.
        assertEquals(List.of("3", "4"), transits(store, 5, 1, 21));
        assertEquals(List.of("3"), transits(store, 5, 1, 20));
        assertEquals(List.of("4"), transits(store, 5, 21, 31));
        // Saturn (7) is in Sagittarius all that month.
        assertEquals(List.of("9"), transits(store, 7, 1, 31));
    }

    @Test
    public void placesAreFoundByPlaceOrCountryAndDeletedByBoth() {
        PlaceStore store = new PlaceStore(context).open();
        // The partial text "ndia" matches the country of eight preloaded places, which come back
        // in alphabetical order.
        assertEquals(List.of("Bengaluru", "Chennai", "Delhi", "Kolkata", "Mumbai", "Nagpur", "Pune", "Varanasi"), names(store.queryPlaces("ndia", false), "place"));
        store.savePlace(context, place("Springfield", "USA"));
        // The same place saved twice still leaves one row.
        store.savePlace(context, place("Springfield", "USA"));
        assertEquals(1, store.queryPlaces("Springfield", true).getCount());
        // The right place with the wrong country deletes nothing, so the row survives until the
        // full pair is given.
        assertEquals(0, store.deletePlace(context, place("Springfield", "Canada")));
        assertEquals(1, store.queryPlaces("Springfield", true).getCount());
        assertEquals(1, store.deletePlace(context, place("Springfield", "USA")));
        assertEquals(0, store.queryPlaces("Springfield", true).getCount());
    }
}
