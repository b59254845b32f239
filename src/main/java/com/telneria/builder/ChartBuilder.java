package com.telneria.builder;

import b.ak;
import b.s;

import com.telneria.chart.Bhava;
import com.telneria.chart.ChartState;
import com.telneria.chart.Graha;
import com.a.ephemeris.AstroTables;
import com.a.ephemeris.ChartCalculator;

/**
 * Fills the shared ChartState with house cells and graha positions. Rows of the cell table are
 * vargas and columns 1 to 12 are houses; column 0 never holds a Bhava.
 */
public class ChartBuilder {
	/**
	 * Find the bhava of the given varga in which the longitude falls.
	 */
	private static Bhava pickCell(int varga, double longitude, Bhava[][] bhavas) {
		int rashiIndex = ChartCalculator.getSign(longitude);
		Bhava bhava = bhavas[varga][1];
		
		if (varga == 2) {
			// Varga 2 takes its cell straight from findSignObject and skips the relative count
			// below.
			return ChartCalculator.findSignObject(longitude);
		} else if (varga == 4) {
			// Each lookup gets the degrees inside the sign, e.g. 45.5 % 30 = 15.5, plus the sign
			// itself.
			rashiIndex = ChartCalculator.getNavamsaSign(longitude % 30, rashiIndex);
		} else if (varga == 5) {
			rashiIndex = ChartCalculator.getHoraSign(longitude % 30, rashiIndex);
		} else if (varga == 6) {
			rashiIndex = ChartCalculator.getDrekkanaSign(longitude % 30, rashiIndex);
		} else if (varga == 7) {
			rashiIndex = ChartCalculator.getSaptamsaSign(longitude % 30, rashiIndex);
		} else if (varga == 8) {
			rashiIndex = ChartCalculator.getDwadasamsaSign(longitude % 30, rashiIndex);
		} else if (varga == 9) {
			rashiIndex = ChartCalculator.getTrimsamsaSign(longitude % 30, rashiIndex);
		} else if (varga == 10) {
			rashiIndex = ChartCalculator.getDasamsaSign(longitude % 30, rashiIndex);
		} else if (varga == 11) {
			rashiIndex = ChartCalculator.getShodasamsaSign(longitude % 30, rashiIndex);
		} else if (varga == 12) {
			rashiIndex = ChartCalculator.getShashtiamsaSign(longitude % 30, rashiIndex);
		} else if (varga == 13) {
			rashiIndex = ChartCalculator.getChaturthamsaSign(longitude % 30, rashiIndex);
		} else if (varga == 14) {
			rashiIndex = ChartCalculator.getVimsamsaSign(longitude % 30, rashiIndex);
		} else if (varga == 15) {
			rashiIndex = ChartCalculator.getChaturvimsamsaSign(longitude % 30, rashiIndex);
		} else if (varga == 16) {
			rashiIndex = ChartCalculator.getSaptavimsamsaSign(longitude % 30, rashiIndex);
		} else if (varga == 17) {
			rashiIndex = ChartCalculator.getKhavedamsaSign(longitude % 30, rashiIndex);
		} else if (varga == 18) {
			rashiIndex = ChartCalculator.getAkshavedamsaSign(longitude % 30, rashiIndex);
		}
		// The sign becomes a house number counted from house 1's rashi; it must land in 1..12, as
		// column 0 holds no Bhava.
		rashiIndex = ChartCalculator.countSignsFrom(bhavas[varga][1].getRashi(), rashiIndex);	// Get relative sign
		return bhavas[varga][rashiIndex];
	}

	/**
	 * Populate the bhava of the given varga and index with its rashi and cusp.
	 */
	private static Bhava fillCell(int varga, int index, double cusp, double[] ascendantLongitude, double[] moonLongitude, Bhava[][] bhavas) {
		Bhava bhava = bhavas[varga][index];
		int rashiIndex = 0;
		// Later houses copy house 1's rashi and let wrapSignIndex step it by index - 1, so house 1
		// of a varga must be filled first.
		if (index > 1) {
			rashiIndex = bhavas[varga][1].getRashi();
		} else {
			rashiIndex = ChartCalculator.getSign(ascendantLongitude[0]);
			if (varga != 0 && varga != 2) {
				if (varga == 1) {
					rashiIndex = ChartCalculator.getSign(moonLongitude[0]);
				} else if (varga == 3) {
					// Varga 3 switches to the moon only in sidereal mode.
					if (ChartState.getInstance().isSidereal()) {
						rashiIndex = ChartCalculator.getSign(moonLongitude[0]);
					}
				} else if (varga == 4) {
					rashiIndex = ChartCalculator.getNavamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 5) {
					rashiIndex = ChartCalculator.getHoraSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 6) {
					rashiIndex = ChartCalculator.getDrekkanaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 7) {
					rashiIndex = ChartCalculator.getSaptamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 8) {
					rashiIndex = ChartCalculator.getDwadasamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 9) {
					rashiIndex = ChartCalculator.getTrimsamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 10) {
					rashiIndex = ChartCalculator.getDasamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 11) {
					rashiIndex = ChartCalculator.getShodasamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 12) {
					rashiIndex = ChartCalculator.getShashtiamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 13) {
					rashiIndex = ChartCalculator.getChaturthamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 14) {
					rashiIndex = ChartCalculator.getVimsamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 15) {
					rashiIndex = ChartCalculator.getChaturvimsamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 16) {
					rashiIndex = ChartCalculator.getSaptavimsamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 17) {
					rashiIndex = ChartCalculator.getKhavedamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga == 18) {
					rashiIndex = ChartCalculator.getAkshavedamsaSign(ascendantLongitude[0] % 30, rashiIndex);
				} else if (varga >= 19) {
					// From varga 19 on, the first house gets a fixed sign: 19 gives 1, 20 gives 2.
					rashiIndex = varga - 19 + 1;
				} else {
					rashiIndex = 0;
				}
			}
		}
		// Sets id, rashi and start only; cusp, mid, end and grahas stay as they were. House 4 gets
		// house 1's sign moved on by 3.
		bhava.init(index, ChartCalculator.wrapSignIndex(rashiIndex, index - 1), cusp);
		return bhava;
	}

	/**
	 * Create graha according to given data.
	 */
	private static Graha createGraha(int id, double longitude, double speed, double transit, int taraIndex) {
		int rashiIndex = ChartCalculator.getSign(longitude);
		// The last array receives group indexes for vargas 0 to 4 at the end of build. The
		// navamansh value uses the same getNavamsaSign call as varga 4.
		Graha graha = new Graha(
				id, 
				rashiIndex, 
				longitude, 
				speed, 
				transit, 
				ChartCalculator.getNakshatra(longitude), 
				ChartCalculator.getNakshatraPada(longitude), 
				ChartCalculator.getSubLord(longitude), 
				ChartCalculator.getNavamsaSign(longitude % 30, rashiIndex), 
				taraIndex, 
				new int[5]);
		return graha;
	}

	/**
	 * Expects fresh cells from setPlace and a transit date from setTransitDate. addGraha only
	 * appends, so a second run on the same cells keeps the first run's placements.
	 */
	public static void build() {
		ChartState chartState = ChartState.getInstance();
		double[] ascendantLongitude = new double[10];
		double[] moonLongitude = new double[10];
		Graha[] grahas = chartState.getGrahas();
		Bhava[][] bhavas = chartState.getCells();
		
		double[] cuspLongitude = new double[13];
		double[] chalitCusps = new double[13];

		double[] grahaLongitude = new double[6];
		double[] transitLongitude = new double[6];

		ak ephemeris = new ak();
		ephemeris.a(chartState.getEphemerisPath());
		ephemeris.a(AstroTables.siderealMode, 0, 0);
		// Local hours minus the UTC offset: 10.5 at offset 5.5 gives 5.0.
		s utDate = new s(chartState.getPlace().getDate()[0], chartState.getPlace().getDate()[1], chartState.getPlace().getDate()[2], chartState.getPlace().getTime() + (-1) * chartState.getPlace().getUtcOffset());

		// rebuildSignCells reuses the ephemeris stored here.
		chartState.setBirthDate(utDate);
		chartState.setEphemeris(ephemeris);
		// Ayanamsa
		chartState.setAyanamsa(ephemeris.b(utDate.a()));
		// House cusps and ascendant
		ephemeris.a(utDate.a(), AstroTables.ephemerisFlags, chartState.getPlace().getLatitude(), chartState.getPlace().getLongitude(), 80, cuspLongitude, ascendantLongitude);
		// Divides by 15, so 90 gives 6.
		chartState.setAscendant(ascendantLongitude[2] / 15);
		// House cusps of the second house system
		ephemeris.a(utDate.a(), AstroTables.ephemerisFlags, chartState.getPlace().getLatitude(), chartState.getPlace().getLongitude(), 79, chalitCusps, ascendantLongitude);
		// Varga 2 gets cusp, end and mid here; the later fillCell calls only init, which keeps
		// them.
		for (int col = 1; col < chartState.getCells()[2].length; col++) {
			Bhava[] cell = chartState.getCells()[2];
			double cusp = ChartCalculator.interpolateCusp(col, chalitCusps);
			cell[col].setCusp(cusp);
			cell[col].setEnd(chalitCusps[col]);
			cell[ChartCalculator.wrapSignIndex(col, -1)].setMid(cusp);
		}
		// Position of the moon
		ephemeris.a(utDate.a(), 1, AstroTables.ephemerisFlags, moonLongitude, null);
		// Ascendant graha object
		grahas[0] = createGraha(0, ascendantLongitude[0], 0, 0, ChartCalculator.getNearestIndex(ascendantLongitude[0]));
		// Positions of all grahas, assigned to the houses of each varga
		for (int h = 1; h < AstroTables.grahaBodies.length; h++) {
			// Assign rashi to proper cusp for all cells
			for (int index = 0; index < AstroTables.rashiDescriptions.length; index ++) {
				// h indexes grahas and cuspLongitude, so grahaBodies may hold at most 13 entries.
				bhavas[index][h] = fillCell(index, h, cuspLongitude[h], ascendantLongitude, moonLongitude, bhavas);
			}
			ephemeris.a(utDate.a(), AstroTables.grahaBodies[h], AstroTables.ephemerisFlags, grahaLongitude, null);
			if (h == 9) {
				// Body 9 is moved to the opposite point: 350 becomes 170.
				grahaLongitude[0] = (grahaLongitude[0] + 180) % 360;
			}
			// Same body at the transit date, giving the transit and the varga 3 placement.
			ephemeris.a(chartState.getTransitDate().a(), AstroTables.grahaBodies[h], AstroTables.ephemerisFlags, transitLongitude, null);
			if (h == 9) {
				transitLongitude[0] = (transitLongitude[0] + 180) % 360;
			}
			// The transit takes the sign of transitLongitude[3]: 120 with a negative [3] gives -120.
			grahas[h] = createGraha(h, grahaLongitude[0], grahaLongitude[3], transitLongitude[0] * (transitLongitude[3] < 0 ? -1 : 1), ChartCalculator.getNearestIndex(grahaLongitude[0]));
			for (int index = 0; index < AstroTables.rashiDescriptions.length; index ++) {
				double longitude = grahaLongitude[0];
				// Varga 3 places the graha by its transit position.
				if (index == 3) {
					longitude = transitLongitude[0];
				}
				pickCell(index, longitude, bhavas).addGraha(h);
			}
		}
		// Group index of each graha in the first five vargas
		for (int h = 1; h < AstroTables.grahaBodies.length; h++) {
			// Only vargas 0 to 4 fit the five-slot array.
			for (int index = 0; index <= 4; index ++) {
				grahas[h].getVarga()[index] = ChartCalculator.findGroupIndex(h, bhavas[index]);
			}
		}
	}

	/**
	 * Re-lays varga 3 and re-places grahas by transit position. Needs build's ephemeris and
	 * setTransitDate.
	 */
	public static void rebuildSignCells() {
		ChartState chartState = ChartState.getInstance();
		if (chartState.getPlace() == null) return;
		Graha[] grahas = chartState.getGrahas();
		Bhava[][] bhavas = chartState.getCells();
		double[] transitLongitude = new double[6];
		// A chosen lagna rashi wins; otherwise house 1's rashi of varga 1 in sidereal mode, else of
		// varga 0.
		int signIndex = chartState.getLagnaRashi() > 0 ? chartState.getLagnaRashi() : chartState.isSidereal() ? bhavas[1][1].getRashi() : bhavas[0][1].getRashi();
		
		for (int col = 1; col < bhavas[3].length; col++) {
			// Old placements are dropped so addGraha starts empty.
			bhavas[3][col].setRashi(ChartCalculator.wrapSignIndex(signIndex, col - 1));
			bhavas[3][col].clearGrahas();
		}
		for (int h = 1; h < AstroTables.grahaBodies.length; h++) {
			chartState.getEphemeris().a(chartState.getTransitDate().a(), AstroTables.grahaBodies[h], AstroTables.ephemerisFlags, transitLongitude, null);
			if (h == 9) {
				transitLongitude[0] = (transitLongitude[0] + 180) % 360;
			}
			// Only the transit changes; other fields keep their build values.
			grahas[h].setTransit(transitLongitude[0] * (transitLongitude[3] < 0 ? -1 : 1));
			pickCell(3, transitLongitude[0], bhavas).addGraha(h);
		}
		for (int h = 1; h < AstroTables.grahaBodies.length; h++) {
			grahas[h].getVarga()[3] = ChartCalculator.findGroupIndex(h, bhavas[3]);
		}
	}
}
