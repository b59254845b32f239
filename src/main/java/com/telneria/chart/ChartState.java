/*
 * Keeps one shared chart session: the birth place, the birth and transit dates, the ephemeris
 * handle and ayanamsa set by ChartBuilder.build, display settings, the graha array and a grid of
 * Bhava cells. Every caller reaches the same object through getInstance, so ChartBuilder's writes
 * are what later readers see. The grid has one row per entry of AstroTables.rashiDescriptions and
 * thirteen columns, and setPlace refills it with fresh cells, which build expects before it
 * appends grahas.
 */
package com.telneria.chart;

import b.ak;
import b.s;

import com.a.ephemeris.AstroTables;

import java.util.HashMap;
import java.util.Map;

public class ChartState {
	/**
	 * Created eagerly when the class loads; the private constructor keeps it the only instance.
	 */
	private static final ChartState INSTANCE = new ChartState();
	
	private Place place;
	private String ephemerisPath;
	private s birthDate;
	private s transitDate;
	private double ayanamsa;
	private double ascendant;
	private double[][] saturnTransits;
	private double[][] jupiterTransits;
	private int[][] grahaMap;
	private ak ephemeris;
	private PointerList carousel = new PointerList();
	
	private int backgroundColor = 0;
	private int foregroundColor = 0;
	private boolean sidereal = false;
	private boolean valid = true;
	private int varga = 0;
	/**
	 * 0 means no lagna rashi; rebuildSignCells then takes the sign from the cells.
	 */
	private int lagnaRashi = 0;
	private int divisionVarga = -1;
	private int lastIndex = 0;
	private int expandedDasha = -1;
	private int expandedGochar = -1;
	private int phase = 0;
	private int frame = 0;
	private int marker = 0;
	/**
	 * Defaults to the last index of AstroTables.degreeLabels, for example 9 for a ten-entry table.
	 */
	private int anshIndex = AstroTables.degreeLabels.length - 1;

	/**
	 * Thirteen slots: ChartBuilder fills slot 0 with the ascendant and slots 1 upward with one
	 * graha per entry of grahaBodies.
	 */
	private Graha[] grahas = new Graha[13];
	private Bhava[][] cells;
	/**
	 * An untyped HashMap created with the instance, so readers must cast what they get; setPlace
	 * leaves it untouched.
	 */
	private Map cache;
	
	private ChartState() {
		// Column 0 of each row stays null; houses are columns 1 to 12, so code that walks a row
		// starts at column 1.
		cells = new Bhava[AstroTables.rashiDescriptions.length][13];
		cache = new HashMap();
		for (int index = 0; index < cells.length; index ++) {
			for (int col = 1; col < cells[index].length; col++) {
				cells[index][col] = new Bhava();
				
			}
		}
	}

	public static ChartState getInstance() {
		return INSTANCE;
	}
	public void setAyanamsa(double ayanamsa) {
		this.ayanamsa = ayanamsa;
	}
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	public void setEphemeris(ak ephemeris) {
		this.ephemeris = ephemeris;
	}
	public void setGrahas(Graha[] grahas) {
		this.grahas = grahas;
	}
	public void setSaturnTransits(double[][] saturnTransits) {
		this.saturnTransits = saturnTransits;
	}
	/**
	 * Replacing every cell drops all rashis and grahas placed by an earlier build, so the next
	 * build starts from empty cells; setting the same Place object again still resets the grid.
	 */
	public void setPlace(Place place) {
		this.place = place;
		for (int index = 0; index < cells.length; index ++) {
			for (int col = 1; col < cells[index].length; col++) {
				cells[index][col] = new Bhava();
				
			}
		}
	}
	public void setEphemerisPath(String ephemerisPath) {
		this.ephemerisPath = ephemerisPath;
	}
	public void setBirthDate(s birthDate) {
		this.birthDate = birthDate;
	}
	public void setGrahaMap(int[][] grahaMap) {
		this.grahaMap = grahaMap;
	}
	public Place getPlace() {
		return place;
	}
	/**
	 * Expects day/month/year: "15/08/2020" becomes new s(2020, 8, 15, 0). Fewer than three parts
	 * throws ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException,
	 * either way before the field is assigned.
	 */
	public void setTransitDate(String pickedDate) {
		String[] parts = pickedDate.split("/");
		this.transitDate = new s(Integer.valueOf(parts[2]), Integer.valueOf(parts[1]), Integer.valueOf(parts[0]), 0);
	}
	public void setAscendant(double ascendant) {
		this.ascendant = ascendant;
	}
	public void setJupiterTransits(double[][] jupiterTransits) {
		this.jupiterTransits = jupiterTransits;
	}
	public void setForegroundColor(int foregroundColor) {
		this.foregroundColor = foregroundColor;
	}
	public String getEphemerisPath() {
		return ephemerisPath;
	}
	public void setVarga(int varga) {
		this.varga = varga;
	}
	public ak getEphemeris() {
		return ephemeris;
	}
	public void setLagnaRashi(int lagnaRashi) {
		this.lagnaRashi = lagnaRashi;
	}
	public s getBirthDate() {
		return birthDate;
	}
	public void setDivisionVarga(int divisionVarga) {
		this.divisionVarga = divisionVarga;
	}
	public s getTransitDate() {
		return transitDate;
	}
	public void setLastIndex(int lastIndex) {
		this.lastIndex = lastIndex;
	}
	public double getAyanamsa() {
		return ayanamsa;
	}
	public void setExpandedDasha(int expandedDasha) {
		this.expandedDasha = expandedDasha;
	}
	public double getAscendant() {
		return ascendant;
	}

	public void setExpandedGochar(int expandedGochar) {
		this.expandedGochar = expandedGochar;
	}
	public double[][] getSaturnTransits() {
		return saturnTransits;
	}

	public void setPhase(int phase) {
		this.phase = phase;
	}
	public double[][] getJupiterTransits() {
		return jupiterTransits;
	}
	public void setFrame(int frame) {
		this.frame = frame;
	}
	public PointerList getCarousel() {
		return carousel;
	}
	public void setMarker(int marker) {
		this.marker = marker;
	}
	public int getBackgroundColor() {
		return backgroundColor;
	}
	public void setAnshIndex(int anshIndex) {
		this.anshIndex = anshIndex;
	}
	public int getForegroundColor() {
		return foregroundColor;
	}
	public boolean isSidereal() {
		return sidereal;
	}
	public boolean isValid() {
		return valid;
	}
	public int getVarga() {
		return varga;
	}
	public int getLagnaRashi() {
		return lagnaRashi;
	}
	public int getDivisionVarga() {
		return divisionVarga;
	}
	public int getExpandedDasha() {
		return expandedDasha;
	}
	public int getExpandedGochar() {
		return expandedGochar;
	}
	public int getFrame() {
		return frame;
	}
	public int getAnshIndex() {
		return anshIndex;
	}
	public Graha[] getGrahas() {
		return grahas;
	}
	/**
	 * Returns the live grid, not a copy; ChartBuilder mutates these cells in place.
	 */
	public Bhava[][] getCells() {
		return cells;
	}
	public Map getCache() {
		return cache;
	}
}
