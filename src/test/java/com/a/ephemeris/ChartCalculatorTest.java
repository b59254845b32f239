package com.a.ephemeris;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.telneria.chart.ChartState;
import com.telneria.chart.Graha;

import org.junit.Test;

import java.util.Calendar;

public class ChartCalculatorTest {

    @Test
    public void signsWrapWithinOneToTwelve() {
        assertEquals(1, ChartCalculator.getSign(0));
        assertEquals(1, ChartCalculator.getSign(29.99));
        assertEquals(2, ChartCalculator.getSign(30));
        assertEquals(12, ChartCalculator.getSign(359.9));
        assertEquals(12, ChartCalculator.wrapSignIndex(1, -1));
        assertEquals(2, ChartCalculator.wrapSignIndex(11, 3));
        assertEquals(11, ChartCalculator.wrapSignIndex(-13, 0));
        assertEquals(5, ChartCalculator.countSignsFrom(10, 2));
        assertEquals(1, ChartCalculator.countSignsFrom(3, 3));
    }

    @Test
    public void nakshatraPadaAndSubLord() {
        assertEquals(1, ChartCalculator.getNakshatra(0));
        assertEquals(2, ChartCalculator.getNakshatra(13.34));
        assertEquals(27, ChartCalculator.getNakshatra(359));
        assertEquals(3, ChartCalculator.getNakshatraPada(21));
        assertEquals(4, ChartCalculator.getNakshatraPada(13.3));
        // Ashwini's first sub-lord is Ketu (lord 9), its second Venus (6).
        assertEquals(9, AstroTables.nakshatraLords[ChartCalculator.getSubLord(0.5)]);
        assertEquals(6, AstroTables.nakshatraLords[ChartCalculator.getSubLord(1)]);
        // Bharani (nakshatra 2) starts its subs with its own lord Venus.
        assertEquals(6, AstroTables.nakshatraLords[ChartCalculator.getSubLord(14)]);
    }

    @Test
    public void vargaSigns() {
        // Navamansh: Aries starts from Aries, Taurus from Capricorn, Virgo 26° is Leo.
        assertEquals(1, ChartCalculator.getNavamsaSign(0, 1));
        assertEquals(9, ChartCalculator.getNavamsaSign(29, 1));
        assertEquals(10, ChartCalculator.getNavamsaSign(0, 2));
        assertEquals(5, ChartCalculator.getNavamsaSign(26.27, 6));
        // Hora: odd signs Leo then Cancer, even signs Cancer then Leo.
        assertEquals(5, ChartCalculator.getHoraSign(10, 1));
        assertEquals(4, ChartCalculator.getHoraSign(20, 1));
        assertEquals(4, ChartCalculator.getHoraSign(10, 2));
        assertEquals(5, ChartCalculator.getHoraSign(20, 2));
        // Shashtiamsh: 0.5° parts, counted on from even signs and back from odd ones.
        assertEquals(4, ChartCalculator.getShashtiamsaSign(1, 2));
        assertEquals(11, ChartCalculator.getShashtiamsaSign(1, 1));
        // Drekkana: the sign, its fifth, its ninth.
        assertEquals(1, ChartCalculator.getDrekkanaSign(5, 1));
        assertEquals(9, ChartCalculator.getDrekkanaSign(25, 1));
        // Dwadashansh: 2.5° parts from the sign itself.
        assertEquals(12, ChartCalculator.getDwadasamsaSign(29, 1));
        // Trimshansh: odd signs Aries, Aquarius, Sagittarius, Gemini, Libra; even ones reversed.
        assertEquals(1, ChartCalculator.getTrimsamsaSign(4.9, 1));
        assertEquals(7, ChartCalculator.getTrimsamsaSign(29.5, 1));
        assertEquals(2, ChartCalculator.getTrimsamsaSign(3, 2));
        assertEquals(8, ChartCalculator.getTrimsamsaSign(29, 2));
    }

    @Test
    public void lordshipAndSeventhRelation() {
        // Mars rules Aries and Scorpio, the Sun is exalted in Aries; Saturn's seventh from Aquarius is Leo.
        assertEquals(true, ChartCalculator.isLordOf(3, 8));
        assertEquals(true, ChartCalculator.isLordOf(1, 1));
        assertEquals(false, ChartCalculator.isLordOf(1, 2));
        assertEquals(true, ChartCalculator.hasSpecialRelation(7, 5));
        assertEquals(false, ChartCalculator.hasSpecialRelation(7, 6));
    }

    @Test
    public void degreesMinutesSecondsAndMidCusps() {
        assertArrayEquals(new int[] {12, 30, 0}, ChartCalculator.toDegreesMinutesSeconds(12.5));
        double[] cusps = new double[13];
        cusps[12] = 350;
        cusps[1] = 10;
        cusps[2] = 40;
        assertEquals(360, ChartCalculator.interpolateCusp(1, cusps), 1e-9);
        assertEquals(25, ChartCalculator.interpolateCusp(2, cusps), 1e-9);
    }

    static String addYears(int year, int month, int day, double years) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return AstroTables.longDateFormat.format(ChartCalculator.addFractionalDate(calendar, years).getTime());
    }

    @Test
    public void fractionalYearsAddYearsMonthsThenDays() {
        // 2.7 years: 2 years, 8.4 months, and 0.4 of a 31.5-day month is 12 days.
        assertEquals("13/09/2002", addYears(2000, 1, 1, 2.7));
        assertEquals("15/08/2110", addYears(1990, 8, 15, 120.0));
        // Backwards by 6.6975 years: 6 years, 8 months and 11 days.
        assertEquals("04/12/1983", addYears(1990, 8, 15, -6.6975));
    }

    static Graha graha(int id, double longitude) {
        return new Graha(id, ChartCalculator.getSign(longitude), longitude, 0, 0, 1, 1, 1, 1, 0, new int[5]);
    }

    static boolean hasRow(int[][] rows, int first, int second) {
        int found = 0;
        for (int[] row : rows) {
            if (row[0] == first && row[1] == second) found++;
        }
        assertEquals(found <= 1, true);
        return found == 1;
    }

    @Test
    public void aspectsKeepEachPairOnceWithinTheOrb() {
        double[] longitudes = {0, 10, 190, 107, 108, 300, 40, 302, 200, 20, 304, 306, 308};
        Graha[] grahas = new Graha[13];
        for (int id = 0; id < 13; id++) grahas[id] = graha(id, longitudes[id]);
        ChartState.getInstance().setGrahas(grahas);
        int[][] rows = ChartCalculator.findAspects(grahas);
        // Sun and Moon 180° apart: an opposition, stored once as {1, 2, 6, 180}.
        assertEquals(true, hasRow(rows, 1, 2));
        for (int[] row : rows) {
            if (row[0] == 1 && row[1] == 2) assertArrayEquals(new int[] {1, 2, 6, 180}, row);
            if (row[0] == 1 && row[1] == 3) assertArrayEquals(new int[] {1, 3, 3, 97}, row);
        }
        // 97° still counts as 90° within the orb of 7; 98° rounds up to 120° and is outside it.
        assertEquals(true, hasRow(rows, 1, 3));
        assertEquals(false, hasRow(rows, 1, 4));
        // 30° apart is never kept, nor are Rahu and Ketu.
        assertEquals(false, hasRow(rows, 1, 6));
        assertEquals(false, hasRow(rows, 8, 9));
    }
}
