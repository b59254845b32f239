/*
 * Static helpers that turn degrees of longitude into 1-based sign numbers, divisional-chart signs,
 * day and half-day numbers, star indices and aspect pairs. Most divisional methods divide
 * degreeMeasurement by a fixed span, take a start sign from an AstroTables array indexed by sign,
 * and step forward or back with wrapSignIndex. findAspects and findSignObject also read the
 * ChartState singleton, so its grahas and cells must be filled before they are called.
 */
package com.a.ephemeris;

import com.telneria.chart.Bhava;
import com.telneria.chart.ChartState;
import com.telneria.chart.Graha;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Calendar;

public class ChartCalculator {

    /**
     * Returns the forward midpoint from the previous sign's point to this one; adding 360 to a
     * negative span makes it go across 0, e.g. points[1]=10, points[12]=330 gives span 40 and
     * result 350, so points needs index 12.
     */
    public static double interpolateCusp(int cuspNo, double[] points){
		
        int lastCusp = wrapSignIndex(cuspNo,-1);
	
	double cusp = points[cuspNo] - points[lastCusp];
	
	if(cusp < 0)cusp +=360;
	
	return (cusp / 2) + points[lastCusp];
	
}

/**
 * Each 3.3333° step of planetDegree advances one sign from navamsaStarts[houseNo], e.g. 12° gives
 * 3 steps.
 */
public static int getNavamsaSign(double planetDegree ,int houseNo){
        
        int signIncrementor = (int) (planetDegree / 3.3333333333333335);

        int startSign = AstroTables.navamsaStarts[houseNo];
	
	return wrapSignIndex(startSign,signIncrementor);
	
    }
    
/**
 * Works for any offset because the negative remainder from Java's % is lifted by 12, e.g.
 * (12,1)→1, (1,-1)→12, (3,-5)→10.
 */
public static int wrapSignIndex(int sign, int offset){
    //signs are counted 1..12
    int cSign = (sign + offset) % 12;
    //negative nos. represent signs in reverse direction
    cSign = cSign < 0 ? cSign + 12 : cSign;
    //zero maps to the twelfth sign
    cSign = cSign > 0 ? cSign : 12;

    return cSign;
}

/**
 * Returns the first index from 1 whose Bhava holds gCode; index 0 is never searched, and 0 means
 * not found.
 */
public static int findGroupIndex(int gCode, Bhava[] bhava) {
	int cIndex=0;
	outer:
	for(int z=1;z < bhava.length; z++){
						
		int[] p = bhava[z].getGrahas();
						
		for(int i=0; i<p.length;i++){	
							
		    if(gCode==p[i]){
			cIndex = z;
			break outer;
		    }
		}						
	}
	return cIndex;
    }
    
/**
 * Changes and returns the same Calendar, adding whole years, then months, then days from 31.5 per
 * month, e.g. 1.1 gives 1 year, 1 month, 6 days; negative input truncates toward zero and moves
 * back.
 */
public static Calendar addFractionalDate(Calendar cal, double fraction){
	int fullYears = (int) fraction;
	double fracYears = fraction - fullYears;
	double totalFMonths = fracYears * 12;
	int fullMonths = (int) totalFMonths;
	double fracMonths = totalFMonths - fullMonths;
	int fracDays = (int) (fracMonths * 31.5);
	cal.add(Calendar.YEAR, fullYears);
        cal.add(Calendar.MONTH, fullMonths);
        cal.add(Calendar.DATE, fracDays);
        
        return cal;
    }
    
/**
 * Each part is truncated, e.g. 12.5 gives {12, 30, 0}.
 */
public static int[] toDegreesMinutesSeconds(double decDegrees) {
	//small offset against round-off error
	double dms = decDegrees + 1.3888888888888889e-08;
		
	int[] dMS = new int[3];
		
	dMS[0] = (int) dms;
	double intermediateFraction = 60*(dms-dMS[0]);
	
	dMS[1] = (int) intermediateFraction;
	intermediateFraction = 60*(intermediateFraction-dMS[1]);
	
	dMS[2] = (int) intermediateFraction;
	
	return dMS;
	
} 
    
/**
 * Each row is {lower id, higher id, x1, rounded separation}; a pair is stored once whichever order
 * it is met in.
 */
public static int[][] findAspects(Graha[] p){
	 int[][] ecAspects = (int[][]) Array.newInstance(int.class, new int[]{20, 4});
	 int synTip = 0;
	 for(int x=0; x<p.length;x++){
	     //check each planet against every planet of the chart
	     Graha group1 = p[x];			
	     if(group1.getId()==0)continue;
	     // Only grahas of p are skipped at id 0; the partner list always starts at index 1 of the
	     // ChartState grahas.
	     for(int y=1; y<ChartState.getInstance().getGrahas().length;y++){
		 Graha group2 = ChartState.getInstance().getGrahas()[y];
		 if(group2.getId()==group1.getId())continue;
		 int primus;
		 int secundus;
				
		 if(group1.getId() > group2.getId()){
		    primus = group2.getId();
		    secundus = group1.getId();
		 }
		 else{
		    primus = group1.getId();
		    secundus = group2.getId();
		 }

	       //the pair 8 and 9 is never counted as an aspect
		 if(primus==8 && secundus==9)continue;
				
		 double aspectDisplacement = Math.abs(group1.getLongitude() - group2.getLongitude());
				
		 // Folds the separation to 0..180, so x1 below is 0..6 and both tables need seven entries.
		 if(aspectDisplacement > 180) {
		     aspectDisplacement = 360 - aspectDisplacement;
		 }
		 int x1 = 0;
		 // Rounds to the nearest 30° multiple only when the remainder exceeds 7, e.g. 95° gives 3
		 // but 100° gives 4.
		 if(aspectDisplacement % 30 <= 7){
		     x1 = (int) (aspectDisplacement/30);
		 }else{
		     x1 = 1 + (int) (aspectDisplacement/30);
		 }
		 int coreDegree = AstroTables.rashiDegrees[x1];
		 int halfOffset = AstroTables.yogaSadhanaCycle[x1];
				
		 if(aspectDisplacement >= (coreDegree - halfOffset) && aspectDisplacement <= (coreDegree + halfOffset) && x1 != 1){
		     boolean aspectFound=false;
		     // Rows made up front are zero-filled int[4]; rows added when growing are null, hence
		     // the skip.
		     for(int k=0;k<ecAspects.length && !aspectFound;k++) {
			 if(ecAspects[k]==null)continue;
			 if(ecAspects[k][0]==primus && ecAspects[k][1]==secundus){
			     aspectFound=true;
			 }
		     }
		     if(!aspectFound) {
			 ecAspects[synTip] = new int[]{primus, secundus, x1, (int) Math.round(aspectDisplacement)};
			 synTip++;
		     }
		     //extend array when full
		     if(synTip == ecAspects.length){
			 ecAspects = Arrays.copyOf(ecAspects, ecAspects.length + 5);
		     }
		 }
	     }
	 }
		
	 // Trims the unused rows so the length equals the number of aspects found.
	 ecAspects = Arrays.copyOf(ecAspects, synTip);
		
	 return ecAspects;
			
    }
    
    public static int getSign(double degreeMeasurement) {
	// The cast truncates before % 12, e.g. 45° gives 2, 335° gives 12, 360° gives 1.
	int sign = (int) ((degreeMeasurement/30) + 1) % 12;
	return sign > 0 ? sign : 12;

    }
    
    public static int getHoraSign(double degreeMeasurement, int dSign){
	
	// Yields 0 or 1 for degrees below 30; odd dSign values step back from the start sign.
	int rashiFraction = ((int) (degreeMeasurement / 15));//number of dSigns traversed
		
	int startSign = AstroTables.horaStarts[dSign];
	
	//turn rashiFraction negative for odd indices (in reverse direction)
	return dSign % 2 != 0 ? wrapSignIndex(startSign, rashiFraction*-1) : wrapSignIndex(startSign, rashiFraction);
	}
    
    /**
     * True when rashi matches either ruled sign or the exaltation sign of graha.
     */
    public static boolean isLordOf(int graha,  int rashi){
	return AstroTables.ruledHouses[graha][0]==rashi || AstroTables.ruledHouses[graha][1]==rashi
		|| AstroTables.exaltationRashiIndex[graha]==rashi;
    }
    
    public static int getTithi(double degreeMeasurement) {
	//add 360 to prevent negative input issues
	degreeMeasurement = degreeMeasurement < 0 ? degreeMeasurement + 360 : degreeMeasurement;
	
	// Numbers 12° spans 1..30, e.g. 100° gives 9 and 348° gives 30; only one 360 is added, so
	// input below -360 stays negative.
	int degree = (int) ((degreeMeasurement / 12) + 1) % 30;
	degree = degree > 0 ? degree : 30;
		
	return degree;
    }
    
    public static int getDrekkanaSign(double degreeMeasurement, int signNo){
	
	// Each 10° step moves four signs, e.g. 25° moves eight signs from start.
	int degreePad = (int) (degreeMeasurement /10);//number of parts traversed
		
	int start = AstroTables.drekkanaStarts[signNo];

	return wrapSignIndex(start, degreePad*4);
		
}
    
    public static boolean hasSpecialRelation(int graha, int rashi){
	// True when rashi is the seventh from a sign the graha rules or is exalted in. Zero entries
	// in ruledHouses are skipped.
	return AstroTables.ruledHouses[graha][0] > 0 && wrapSignIndex(AstroTables.ruledHouses[graha][0], 6) == rashi
		|| AstroTables.ruledHouses[graha][1] > 0 && wrapSignIndex(AstroTables.ruledHouses[graha][1], 6) == rashi
		|| wrapSignIndex(AstroTables.exaltationRashiIndex[graha], 6)==rashi;
    }
    
    public static int getKarana(double degreeMeasurement) {
	//add 360 to prevent negative input issues
	degreeMeasurement = degreeMeasurement < 0 ? degreeMeasurement + 360 : degreeMeasurement;
	
	// Numbers 6° spans 1..60, e.g. 357° gives 0 after % 60, which becomes 60.
	int minute = (int) ((degreeMeasurement / 6) + 1) % 60;
	minute = minute > 0 ? minute : 60;
		
	return minute;
    }
    
    public static int getSaptamsaSign(double degreeMeasurement, int houseNo){
	
	// The span is 30/7, so 10° gives 2 steps.
	int rashiFraction = ((int) (degreeMeasurement / 4.285714285714286));//number of divisions traversed
		
	int start = AstroTables.saptamsaStarts[houseNo];
		
	return  wrapSignIndex(start, rashiFraction);//1 based index
		
    }
    
    public static int countSignsFrom(int signNo, int startNo){
	// Counts inclusively forward from signNo to startNo, e.g. (3,5)→3, (10,2)→5, equal signs →1.
	return startNo >= signNo ? startNo + 1 - signNo : startNo + 13 - signNo;
    }
    
    public static int getNakshatra(double degreeMeasurement) {
	// Numbers 13.3333° spans 1..27, e.g. 100° gives 8.
	int nakshatra = (int) (degreeMeasurement / 13.333333333333334 + 1) % 27;
	return nakshatra > 0 ? nakshatra : 27;
    }
    
    public static int getDwadasamsaSign(double degreeMeasurement, int houseNo){
	
	// Twelve 2.5° steps per 30°.
	int rashiFraction = ((int) (degreeMeasurement / 2.5));//number of divisions traversed
		
	int start = AstroTables.dwadasamsaStarts[houseNo];
		
	return wrapSignIndex(start, rashiFraction);
		
    }
    
    public static int getSubLord(double degreeMeasurement) {
	// Folds the star number into 1..9, then finds the first threshold in its row reaching the
	// position within the star; the result runs 1..17, or 0 when no threshold is reached.
	int nakshatra = getNakshatra(degreeMeasurement) % 9;
	nakshatra = nakshatra > 0 ? nakshatra : 9;
	int subLord = 0;
	degreeMeasurement %= 13.333333333333334;
	for(int x=0; x<9;x++){
	    
	    if(degreeMeasurement <= AstroTables.starDescriptionIndices[nakshatra - 1][x]){
		subLord = nakshatra + x;
		break;
	    }
	}    
	
	return subLord;
    }
    
    public static int getTrimsamsaSign(double degreeMeasurement, int sign) {
	int specialSign = 0;
	
	// Each row is {sign parity, first degree, last degree, sign}; the integer degree is matched
	// inclusively, the first match wins, and 0 means none.
	for(int f=0; f < AstroTables.trimsamsaRanges.length; f++){
	    int gMap[] = AstroTables.trimsamsaRanges[f];
	    if(gMap[0]==sign % 2 && ((int) degreeMeasurement) >= gMap[1] && ((int) degreeMeasurement) <= gMap[2]){
		specialSign = gMap[3];
		break;
	    }
	}
	
	return specialSign;
    }
    
    public static int getNearestIndex(double degreeOfRashi) {
	int position=0;
	double distance = 360;
	
	for(int f = 0; f < AstroTables.starCatalog.length; f++){
	    // Column 1 is parsed from text on every call; distance is measured around the circle, and
	    // ties keep the earlier index.
	    double gDistance = Math.abs(Double.valueOf(AstroTables.starCatalog[f][1]) - degreeOfRashi);
	    if(gDistance > 180) {
		gDistance = 360 - gDistance;
	    }
	    if(gDistance < distance ){
		position = f;
		distance = gDistance;
	    }
	}
	
	return position;
    }
    
    public static int getDasamsaSign(double degreeMeasurement, int signNo){
	
	// Ten 3° steps per 30°.
	int rashiFraction = ((int) (degreeMeasurement / 3));
		
	int start = AstroTables.dasamsaStarts[signNo];
		
	return wrapSignIndex(start, rashiFraction);//12 based index for corresponding dSign
		
    }
    
    public static int getShodasamsaSign(double degreeMeasurement, int signNo){
	
	// The span is 30/16, giving sixteen steps per sign.
	int rashiFraction = ((int) (degreeMeasurement / 1.875));
		
	int start = AstroTables.shodasamsaStarts[signNo];
		
	return wrapSignIndex(start, rashiFraction);//12 based index for corresponding dSign
		
    }
    
    public static Bhava findSignObject(double position){
	
	// Looks for the house whose range (cusp, mid] holds position, starting at index 1; chart[1] is
	// returned when none matches.
	Bhava[] chart = ChartState.getInstance().getCells()[2];
        
	Bhava prevHouse = chart[1];
	Bhava locatedHouse = prevHouse;
        
        for(int x = 1;x < chart.length;x++){
            
            //range wraps past 360
            if(chart[x].getMid() < chart[x].getCusp()){
                // A wrapping range accepts 360 but not exactly 0.
                if((position > chart[x].getCusp() && position <= 360) || (position > 0 && position <= chart[x].getMid())){ 
                    locatedHouse = chart[x];
                    break;
                } 
            }else{
                if(position > chart[x].getCusp() && position <= chart[x].getMid()) {
                    locatedHouse = chart[x];
                    break;
                }
            }
            
       }
        
       return locatedHouse;
    }
    
    public static int getNakshatraPada(double degreeMeasurement){
	// Gives quarter 1..4 within the current star, e.g. 15° is 1.667° in, which is quarter 1.
	return ((int) (degreeMeasurement % 13.333333333333334 / 3.3333333333333335)) + 1;
    }
    
    public static int getShashtiamsaSign(double degreeMeasurement, int houseNo){
	
	int horaSegments = ((int) (degreeMeasurement / 0.5));//number of horas separated
		
	int startSign = AstroTables.shashtiamsaStarts[houseNo];
	
	// Even houseNo steps forward through the sixty 0.5° parts, odd steps back.
	return (houseNo % 2) == 0 ? wrapSignIndex(startSign, horaSegments)
		: wrapSignIndex(startSign, horaSegments*-1);
		
    }
    
    public static int getChaturthamsaSign(double degreeMeasurement, int houseNo){
	
	// Each 7.5° quarter moves three signs, e.g. 20° moves six signs.
	int saptamsas = ((int) (degreeMeasurement / (7.5)));
		
	int startSign = AstroTables.chaturthamsaStarts[houseNo];
	
	return wrapSignIndex(startSign, saptamsas*3);
		
    }
    
    public static int getVimsamsaSign(double degreeMeasurement, int houseNo){
	
	// Twenty 1.5° steps per 30°.
	int trimamsas = ((int) (degreeMeasurement / 1.5));
		
	int start = AstroTables.vimsamsaStarts[houseNo];
		
	return wrapSignIndex(start, trimamsas);
	
    }
    
    public static int getChaturvimsamsaSign(double degreeMeasurement, int houseNo){
	
	// Twenty-four 1.25° steps per 30°.
	int oneFortieth = ((int) (degreeMeasurement / 1.25));
		
	int start = AstroTables.chaturvimsamsaStarts[houseNo];
	
	return wrapSignIndex(start, oneFortieth);
		
    }
    
    public static int getSaptavimsamsaSign(double degreeMeasurement, int houseNo){
	
	// The span is 30/27, giving twenty-seven steps per sign.
	int oneForFifty = ((int) (degreeMeasurement / 1.1111111111111112));
		
	int start = AstroTables.saptavimsamsaStarts[houseNo];
	
	return wrapSignIndex(start, oneForFifty);
		
    }
    
    public static int getKhavedamsaSign(double degreeMeasurement, int houseNo){
	
	// Forty 0.75° steps per 30°.
	int oneInSixty = ((int) (degreeMeasurement / 0.75));
		
	int start = AstroTables.khavedamsaStarts[houseNo];
	
	return wrapSignIndex(start, oneInSixty);
		
    }
    
    public static int getAkshavedamsaSign(double degreeMeasurement, int houseNo){
	
	// The span is 30/45, giving forty-five steps per sign.
	int rashiFraction = ((int) (degreeMeasurement / 0.6666666666666666));
		
	int start = AstroTables.akshavedamsaStarts[houseNo];
	
	return wrapSignIndex(start, rashiFraction);//12 based index for corresponding dSign
		
    }
    
}
