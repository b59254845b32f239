/*
 * Stand-in for the date class that the app was built against (not available): astro.DateTime under
 * the name the chart code uses.
 */
package b;

import astro.DateTime;

public class s extends DateTime {

    public s(int year, int month, int day, double hour) {
        super(year, month, day, hour);
    }

    /** The Julian day (UT). */
    public double a() {
        return getJulianDay();
    }
}
