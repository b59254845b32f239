/*
 * Holds one house cell of a chart: its id, its rashi, cusp boundaries, and the ids of the grahas
 * placed in it. The graha ids sit in a fixed twelve-slot array, and count marks how many slots are
 * in use.
 */
package com.telneria.chart;

import java.util.Arrays;

public class Bhava {
	int id;
	int rashi;
	double start;
	double cusp;
	double mid;
	double end;
	int[] grahas = new int[12];
	int count = 0;

	public int getId() {
		return id;
	}
	public void setCusp(double cusp) {
		this.cusp = cusp;
	}
	public void setRashi(int rashiIndex) {
		this.rashi = rashiIndex;
	}
	public void init(int index, int rashiIndex, double start) {
		this.id = index;
		this.rashi = rashiIndex;
		this.start = start;
	}
	public int getRashi() {
		return rashi;
	}
	public void setMid(double mid) {
		this.mid = mid;
	}
	/**
	 * An id already present is ignored; the scan covers all twelve slots, and unused slots hold 0.
	 * count indexes the next free slot, so at most twelve distinct ids fit.
	 */
	public void addGraha(int graha) {
		for (int g : grahas) {
			if (g == graha) return;
		}
		grahas[count ++] = graha;
	}
	public double getStart() {
		return start;
	}
	public void setEnd(double end) {
		this.end = end;
	}
	public double getCusp() {
		return cusp;
	}
	public double getMid() {
		return mid;
	}
	/**
	 * Copies only the first count slots, so callers get the placed ids without the unused zeros
	 * that toString still prints.
	 */
	public int[] getGrahas() {
		int[] result = new int[count];
		for (int i = 0; i < count; i ++) {
			result[i] = grahas[i];
		}
		return result;
	}
	public void clearGrahas() {
		grahas = new int[12];
		count = 0;
	}
	@Override
	public String toString() {
		return String.format("Bhava [id=%s, rashi=%s, grahas=%s]", id, rashi, Arrays.toString(grahas));
	}
}
