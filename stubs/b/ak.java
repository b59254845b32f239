/*
 * Stand-in for the ephemeris that the app was built against (not available): each called member
 * hands on to Debian's Swiss Ephemeris C library (libswe) through JNA.
 */
package b;

import com.sun.jna.Library;
import com.sun.jna.Native;

public class ak {

    interface Swe extends Library {
        Swe LIB = Native.load("swe", Swe.class);

        void swe_set_ephe_path(String path);

        void swe_set_sid_mode(int sidMode, double t0, double ayanT0);

        double swe_get_ayanamsa_ut(double tjdUt);

        int swe_houses_ex(double tjdUt, int iflag, double geolat, double geolon, int hsys, double[] cusps, double[] ascmc);

        int swe_calc_ut(double tjdUt, int ipl, int iflag, double[] xx, byte[] serr);
    }

    public ak() {
    }

    /** Folder of the ephemeris files. */
    public void a(String path) {
        Swe.LIB.swe_set_ephe_path(path);
    }

    /** Sidereal mode (1 is Lahiri). */
    public void a(int sidMode, int t0, int ayanT0) {
        Swe.LIB.swe_set_sid_mode(sidMode, t0, ayanT0);
    }

    /** Ayanamsa at a UT Julian day. */
    public double b(double tjdUt) {
        return Swe.LIB.swe_get_ayanamsa_ut(tjdUt);
    }

    /** House cusps (1..12) and ascmc (ascendant, MC, ARMC, ...); hsys is a letter such as 'P'. */
    public int a(double tjdUt, int iflag, double latitude, double longitude, int hsys, double[] cusps, double[] ascmc) {
        return Swe.LIB.swe_houses_ex(tjdUt, iflag, latitude, longitude, hsys, cusps, ascmc);
    }

    /** Longitude, latitude, distance and their speeds of a body; the error text goes into serr. */
    public int a(double tjdUt, int body, int iflag, double[] xx, StringBuffer serr) {
        byte[] error = new byte[256];
        int flag = Swe.LIB.swe_calc_ut(tjdUt, body, iflag, xx, error);
        if (serr != null) {
            serr.append(Native.toString(error));
        }
        return flag;
    }
}
