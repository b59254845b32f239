/*
 * Checks how Place turns its text fields into numbers: hh:mm time and zone into fractional hours,
 * and degree:minute coordinates into decimal degrees that turn negative for W and S. It also
 * checks that places built from the same ten values are equal and that a one-minute change in time
 * makes them differ.
 */
package com.telneria.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PlaceTest {

    static Place place(String time, String longitude, String latitude, String zone) {
        return new Place("Ravi", "M", "15/08/1990", time, "Mumbai, India", longitude, latitude, zone, "", "");
    }

    @Test
    public void fieldsParseIntoNumbers() {
        Place place = place("10:30", "072:50E", "18:58N", "+5:30");
        // The date is given day/month/year, yet getDate returns year, month, day.
        assertArrayEquals(new int[] {1990, 8, 15}, place.getDate());
        assertEquals(10.5, place.getTime(), 1e-9);
        assertEquals(72 + 50 / 60.0, place.getLongitude(), 1e-9);
        assertEquals(18 + 58 / 60.0, place.getLatitude(), 1e-9);
        assertEquals(5.5, place.getUtcOffset(), 1e-9);
        Place south = place("0:05", "052:43W", "33:52S", "-3:30");
        assertEquals(-(52 + 43 / 60.0), south.getLongitude(), 1e-9);
        assertEquals(-(33 + 52 / 60.0), south.getLatitude(), 1e-9);
        assertEquals(-3.5, south.getUtcOffset(), 1e-9);
        // A -0:30 zone must give -0.5, so the minus sign governs the minutes even when the hours
        // are zero.
        assertEquals(-0.5, place("0:05", "000:08W", "51:30N", "-0:30").getUtcOffset(), 1e-9);
    }

    @Test
    public void equalInputsAreEqual() {
        assertEquals(place("10:30", "072:50E", "18:58N", "+5:30"), place("10:30", "072:50E", "18:58N", "+5:30"));
        assertNotEquals(place("10:30", "072:50E", "18:58N", "+5:30"), place("10:31", "072:50E", "18:58N", "+5:30"));
    }
}
