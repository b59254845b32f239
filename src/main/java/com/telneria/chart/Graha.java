/*
 * Holds the computed values for one body: sign, longitude, speed, transit position, nakshatra
 * data, navamsa sign, tara and a five-slot array of per-varga group indexes. Only transit has a
 * setter, which rebuildSignCells uses. The varga array is stored by reference, so ChartBuilder can
 * fill the array it passed in after construction.
 */
package com.telneria.chart;

import com.a.ephemeris.AstroTables;
import com.a.ephemeris.ChartCalculator;

import java.util.Arrays;

/**
 * One body's position in the chart.
 */
public class Graha {
	private int id;
	private int rashi;
	private double longitude;
	private double speed;
	/**
	 * Carries a sign: ChartBuilder multiplies the transit longitude by -1 when the fourth value
	 * the ephemeris returned for the transit date is negative.
	 */
	private double transit;
	private int nakshatra;
	private int charan;
	private int upanakshatra;
	private int navamansh;
	private int tara;
	/**
	 * Five slots, written for vargas 0 to 4 after all grahas are placed; getVarga hands out this
	 * same array, so writers update it in place.
	 */
	private int[] varga;

	/**
	 * ChartBuilder passes the nakshatra pada as charan, the sub-lord as upanakshatra and the nearest
	 * star as tara.
	 */
	public Graha(int id, int rashi, double longitude, double speed, double transit, int nakshatra, int charan, int upanakshatra, int navamansh, int tara, int[] varga) {
		this.id = id;
		this.rashi = rashi;
		this.longitude = longitude;
		this.speed = speed;
		this.transit = transit;
		this.nakshatra = nakshatra;
		this.charan = charan;
		this.upanakshatra = upanakshatra;
		this.navamansh = navamansh;
		this.tara = tara;
		this.varga = varga;
	}
	public int getId() {
		return id;
	}
	public void setTransit(double transit) {
		this.transit = transit;
	}
	public int getRashi() {
		return rashi;
	}
	public double getLongitude() {
		return longitude;
	}
	public double getSpeed() {
		return speed;
	}
	public double getTransit() {
		return transit;
	}
	public int getNakshatra() {
		return nakshatra;
	}
	public int getCharan() {
		return charan;
	}
	public int getUpanakshatra() {
		return upanakshatra;
	}
	public int getNavamansh() {
		return navamansh;
	}
	public int getTara() {
		return tara;
	}
	public int[] getVarga() {
		return varga;
	}
	/**
	 * Java's % keeps the sign, so a negative transit such as -125.5 prints from -125.5 % 30 =
	 * -5.5, and the speed is reduced the same way for the retro field.
	 */
	@Override
	public String toString() {
		// Degrees are shown within their sign, e.g. 45.5 % 30 = 15.5. rashi and navamansh must
		// index rashiLords; nakshatra and upanakshatra must index nakshatraLords.
		return String.format(
				"Graha [id=%s, rashi=%s, ansh=%s, retro=%s, gocharansh=%s, rashiSwami=%s, nakshatra=%s, nakshatraSwami=%s, charan=%s, upanakshatra=%s, upanakshatraSwami=%s, navamansh=%s, navamanshSwami=%s, tara=%s, varga=%s]",
				id, 
				rashi, 
				Arrays.toString(ChartCalculator.toDegreesMinutesSeconds(longitude % 30)), 
				Arrays.toString(ChartCalculator.toDegreesMinutesSeconds(speed % 30)), 
				Arrays.toString(ChartCalculator.toDegreesMinutesSeconds(transit % 30)), 
				AstroTables.rashiLords[rashi], 
				nakshatra, 
				AstroTables.nakshatraLords[nakshatra], 
				charan, 
				upanakshatra, 
				AstroTables.nakshatraLords[upanakshatra], 
				navamansh, 
				AstroTables.rashiLords[navamansh], 
				tara, 
				Arrays.toString(varga));
	}
}
