/*
 * Holds only static lookup data for a Marathi-labelled astrology display: Devanagari name tables,
 * integer tables keyed by rashi, graha or nakshatra number, a star catalog, shared date formats,
 * and lists of view ids and table keys. There are no methods, and every initialiser runs when the
 * class is first loaded. Index conventions differ: some tables put a blank or 0 at index 0 so
 * one-based numbers index directly, while others such as yogaNames and tithiNames start at 0. Some
 * tables run in parallel, such as chartSummaryLabels and tableKeys with 17 entries each, so their
 * lengths must change together. starCatalog keeps its second field as a decimal string in
 * ascending order, from 2.953382 to 358.087031, so callers must parse it before comparing.
 */
package com.a.ephemeris;

import com.telneria.activity.R;

import java.text.SimpleDateFormat;

/**
 * Lookup tables for astrological calculations and display.
 */
public class AstroTables {

    /**
     * Public, static and not final, so any caller can reassign it and every later reader sees the
     * new value; the same holds for siderealMode.
     */
    public static int ephemerisFlags = 65858;
    /**
     * Global mutable setting shared across the program, like ephemerisFlags, and it stays in
     * effect until some code reassigns it.
     */
    public static int siderealMode = 1;

    /**
     * Day and month are zero-padded to two digits and the year has four, with the same pattern
     * used for both formatting and parsing.
     */
    public static final SimpleDateFormat longDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * With a two-digit year pattern, SimpleDateFormat parses a year into a century window around
     * the current time, so a parsed year can differ from the one that was formatted if it lies
     * outside that window.
     */
    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd/MM/yy");
    /**
     * Digits only, with no separators, so for four-digit years the sorted order of the formatted
     * strings matches chronological order.
     */
    public static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

    /** Planet name labels — Index 0 = Lagna */
    public static final String[] planetNames = {
        "लग्न", "रवि", "चंद्र", "मंगळ", "बुध", "गुरू", "शुक्र", "शनि", "राहू", "केतु", "हर्षल", "नेपच्यून", "प्लुटाे"
    };

    /**
     * Parallel to planetNames, with 13 entries in the same order, so the same index gives a full
     * name and its abbreviation. The dot-separated suffixes in starCatalog names use these same
     * abbreviations.
     */
    public static final String[] planetShortNames = {
        "ल", "र", "चं", "मं", "बु", "गु", "शु", "श", "रा", "के", "ह", "ने", "पु"
    };

    /**
     * Index 0 is empty, so house numbers 1 to 12 index directly and house 1 is entry 1.
     */
    public static final String[] houseNames = {
        "", "प्रथम-लग्न, तनु", "द्वितीय-धन", "तृतीय-पराक्रम, साहस", "चतुर्थ-सोख्य",
        "पंचम-संतति", "षष्ठ-रोग", "सप्तम-विवाह", "अष्टम-मृत्यू",
        "नवम- भाग्य", "दशम-कर्म", "एकादश-लाभ", "द्वादश-व्यय"
    };

    /**
     * Holds 28 entries: the blank at index 0 lets nakshatra numbers 1 to 27 index directly, the
     * same one-based scheme used by nakshatraLords.
     */
    public static final String[] nakshatraNames = {
        "", "अश्विनी", "भरणी", "कृत्तिका", "रोहिणी", "मृग", "आर्द्रा",
        "पुनर्वसु", "पुष्य", "आश्लेषा", "मघा", "पूर्वा", "उत्तरा", "हस्त",
        "चित्रा", "स्वाती", "विशाखा", "अनुराधा", "ज्येष्ठा", "मूळ",
        "पू.षाढा", "उ.षाढा", "श्रवण", "धनिष्ठा", "शततार", "पू.भाद्र",
        "उ.भाद्र", "रेवती"
    };

    /**
     * Seven entries starting at index 0 with no blank placeholder, unlike houseNames or
     * rashiNames.
     */
    public static final String[] weekdayNames = {
        "रविवार", "सोमवार", "मंगळवार", "बुधवार", "गुरूवार", "शुक्रवार", "शनिवार"
    };

    /**
     * Holds 27 names at indices 0 to 26 with no blank at 0, so a one-based yoga number needs 1
     * subtracted before lookup.
     */
    public static final String[] yogaNames = {
        "विष्कंभ", "प्रीति", "आयुष्यमान", "सौभाग्य", "शोभन", "अतिगंड",
        "सुकर्मा", "धृति", "शूल", "गंड", "वृद्धि", "ध्रुव", "व्याघात",
        "हर्षण", "वज्र", "सिद्धि", "व्यतिपात", "वरीयान", "परिघ",
        "शिव", "सिद्ध", "साध्य", "शुभ", "शुक्ल", "ब्रम्हा", "इन्द्र", "वैधृति"
    };

    /**
     * Holds 30 entries at indices 0 to 29. Indices 0 to 13 carry the शुक्ल prefix and index 14 has
     * no prefix; indices 15 to 28 carry the कृष्ण prefix and index 29 has none.
     */
    public static final String[] tithiNames = {
        "शुक्ल-प्रतिपदा", "शुक्ल-द्वितीया", "शुक्ल-तृतीया", "शुक्ल-चतुर्थी",
        "शुक्ल-पंचमी", "शुक्ल-षष्ठी", "शुक्ल-सप्तमी", "शुक्ल-अष्टमी",
        "शुक्ल-नवमी", "शुक्ल-दशमी", "शुक्ल-एकादशी", "शुक्ल-द्वादशी",
        "शुक्ल-त्रयोदशी", "शुक्ल-चतुर्दशी", "पौर्णिमा",
        "कृष्ण-प्रतिपदा", "कृष्ण-द्वितीया", "कृष्ण-तृतीया", "कृष्ण-चतुर्थी",
        "कृष्ण-पंचमी", "कृष्ण-षष्ठी", "कृष्ण-सप्तमी", "कृष्ण-अष्टमी",
        "कृष्ण-नवमी", "कृष्ण-दशमी", "कृष्ण-एकादशी", "कृष्ण-द्वादशी",
        "कृष्ण-त्रयोदशी", "कृष्ण-चतुर्दशी", "अमावस्या"
    };

    /**
     * Holds 60 entries. Index 0 is a fixed name, indices 1 to 56 repeat one 7-name cycle eight
     * times, and indices 57 to 59 are three fixed names. For example, index 15 gives (15 − 1) % 7
     * = 0, the first cycle name "बव", while index 57 gives "शकुनी".
     */
    public static final String[] karanaNames = {
        "किंस्तुघ्न", "बव", "बालव", "कौलव", "तैतिल", "गर", "वणिज", "विष्टी",
        "बव", "बालव", "कौलव", "तैतिल", "गर", "वणिज", "विष्टी",
        "बव", "बालव", "कौलव", "तैतिल", "गर", "वणिज", "विष्टी",
        "बव", "बालव", "कौलव", "तैतिल", "गर", "वणिज", "विष्टी",
        "बव", "बालव", "कौलव", "तैतिल", "गर", "वणिज", "विष्टी",
        "बव", "बालव", "कौलव", "तैतिल", "गर", "वणिज", "विष्टी",
        "बव", "बालव", "कौलव", "तैतिल", "गर", "वणिज", "विष्टी",
        "बव", "बालव", "कौलव", "तैतिल", "गर", "वणिज", "विष्टी",
        "शकुनी", "चतुष्पाद", "नाग"
    };

    /**
     * A blank at index 0 lets rashi numbers 1 to 12 index directly. rashiLords and
     * exaltationRashiIndex use the same 13-slot layout.
     */
    public static final String[] rashiNames = {
        "", "मेष", "वृषभ", "मिथुन", "कर्क", "सिंह", "कन्या",
        "तुला", "वृश्चिक", "धनु", "मकर", "कुंभ", "मीन"
    };

    /**
     * One-based like houseNames: index 1 to 12 holds the label for the lord of that house, and
     * index 0 is blank.
     */
    public static final String[] rashiLordNames = {
        "", "लग्नेश", "धनेश", "तृतीयेश", "चतुर्थेश", "पंचमेश", "षष्ठेश",
        "सप्तमेश", "अष्टमेश", "भाग्येश", "दशमेश", "लाभेश", "व्ययेश"
    };

    /**
     * The ephemeris body of each graha, by graha index. Both 0 and 10 appear twice: lagna takes no
     * body, and Ketu is Rahu's body moved to the opposite point.
     */
    public static final int[] grahaBodies = {0, 0, 1, 4, 2, 5, 3, 6, 10, 10, 7, 8, 9};

    /** Two rashis ruled by each planet (0 = none) */
    public static final int[][] ruledHouses = {
        {0, 0}, {5, 0}, {4, 0}, {1, 8}, {3, 6}, {9, 12}, {2, 7}, {10, 11}, {6, 0}, {12, 0}, {11, 0}, {12, 0}, {8, 0}
    };

    /** Exaltation Rashi Index for each planet */
    public static final int[] exaltationRashiIndex = {0, 1, 2, 10, 6, 4, 12, 7, 3, 9, 11, 12, 8};

    /**
     * The graha that rules each rashi, by rashi index, with 0 for the empty index 0.
     */
    public static final int[] rashiLords = {0, 3, 6, 4, 2, 1, 4, 6, 3, 5, 7, 7, 5};

    /**
     * Nine rows of nine ascending values, each a multiple of one ninth, and each row ends at 120/9
     * = 13.333…. Row k holds running totals of the nine-year cycle from nakshatraDashaYears,
     * starting at position k, divided by 9. For row 0 that is 7/9, (7+20)/9 = 3.0, 33/9 = 3.667
     * and so on up to 120/9. Row 1 starts with 20/9 = 2.222 and wraps the 7 to the end, so editing
     * the year table without rebuilding these rows would make them disagree.
     */
    public static final double[][] starDescriptionIndices = {
        {0.7777777777777778, 3.0, 3.6666666666666665, 4.777777777777778, 5.555555555555555, 7.555555555555555, 9.333333333333334, 11.444444444444445, 13.333333333333334},
        {2.2222222222222223, 2.888888888888889, 4.0, 4.777777777777778, 6.777777777777778, 8.555555555555555, 10.666666666666666, 12.555555555555555, 13.333333333333334},
        {0.6666666666666666, 1.7777777777777777, 2.5555555555555554, 4.555555555555555, 6.333333333333333, 8.444444444444445, 10.333333333333334, 11.11111111111111, 13.333333333333334},
        {1.1111111111111112, 1.8888888888888888, 3.888888888888889, 5.666666666666667, 7.777777777777778, 9.666666666666666, 10.444444444444445, 12.666666666666666, 13.333333333333334},
        {0.7777777777777778, 2.7777777777777777, 4.555555555555555, 6.666666666666667, 8.555555555555555, 9.333333333333334, 11.555555555555555, 12.222222222222221, 13.333333333333334},
        {2.0, 3.7777777777777777, 5.888888888888889, 7.777777777777778, 8.555555555555555, 10.777777777777779, 11.444444444444445, 12.555555555555555, 13.333333333333334},
        {1.7777777777777777, 3.888888888888889, 5.777777777777778, 6.555555555555555, 8.777777777777779, 9.444444444444445, 10.555555555555555, 11.333333333333334, 13.333333333333334},
        {2.111111111111111, 4.0, 4.777777777777778, 7.0, 7.666666666666667, 8.777777777777779, 9.555555555555555, 11.555555555555555, 13.333333333333334},
        {1.8888888888888888, 2.6666666666666665, 4.888888888888889, 5.555555555555555, 6.666666666666667, 7.444444444444445, 9.444444444444445, 11.222222222222221, 13.333333333333334}
    };

    /** Star catalog entries */
    public static final String[][] starCatalog = {
        {"अलफेर्ग.श.गु", "2.953382", "etPsc"},
        {"व्हर्टेक्स.मं.चं", "3.985946", "M31"},
        {"मिराच.शु", "6.542072", "beAnd"},
        {"शार्टन.मं.श", "10.107272", "beAri"},
        {"हॅमल.मं.श", "13.799588", "alAri"},
        {"अल्माक.शु", "20.362208", "ga-1And"},
        {"मेन्कार.श", "20.457273", "alCet"},
        {"भरणी.गु.मं", "24.340843", "41Ari"},
        {"कॅप्युलस.मं.बु", "30.318363", "NGC869"},
        {"अल्गॉल.श.गु", "32.304816", "bePer"},
        {"अल्सिय.चं.मं", "36.130048", "etTau"},
        {"शकटमुख.श.बु", "41.943428", "gaTau"},
        {"अल्डेबरा.मं", "45.927156", "alTau"},
        {"रिगेल.गु.मं", "52.967225", "beOri"},
        {"बेलॅट्रिक्स.मं.बु", "57.084986", "gaOri"},
        {"कॅपेला.मं.बु", "57.996264", "alAur"},
        {"फॅक्ट.शु.बु", "58.304424", "alCol"},
        {"मिंटाका.श.बु", "58.500541", "deOri"},
        {"एलनाथ.मं", "58.713715", "beTau"},
        {"अलनिल.गु.श", "59.602114", "epOri"},
        {"मृगशीर्ष.बु.चं", "59.845611", "laOri"},
        {"अलहेका.मं", "60.923599", "zeTau"},
        {"पोलॅरिस.श.शु", "64.701195", "alUMi"},
        {"बेटलगीझ.मं.बु", "64.893676", "alOri"},
        {"मेन्कॅलि.मं.बु", "66.049503", "beAur"},
        {"तेजात.बु.शु", "69.575888", "etGem"},
        {"दिराह.बु.शु", "71.441562", "muGem"},
        {"अल्हीना.बु.शु", "75.244673", "gaGem"},
        {"सीरस.गु.मं", "80.222396", "alCMa"},
        {"कॅनोपस.श.गु", "81.094774", "alCar"},
        {"वसत.श", "84.660236", "deGem"},
        {"प्रॉपस.बु.शु", "85.098353", "ioGem"},
        {"कॅस्टर.बु", "86.381445", "alGem"},
        {"पॉलक्स.मं", "89.357884", "beGem"},
        {"प्रोसियॉन.बु.मं", "91.927972", "alCMi"},
        {"प्रेसिपी.मं.चं", "103.344613", "M44"},
        {"नॉॲसल.र.मं", "103.681303", "gaCnc"},
        {"साॲसल.र.मं", "104.864778", "deCnc"},
        {"आश्लेषा.गु.चं", "108.488434", "epHya"},
        {"ॲक्युबे.श.बु", "109.784960", "alCnc"},
        {"उर्सामेज.श.चं", "111.340719", "alUMa"},
        {"अल्जेन्यु.श.मं", "116.848875", "epLeo"},
        {"अल्फार्ड.श.शु", "123.424322", "alHya"},
        {"ॲडफिरा.श.बु", "123.710033", "zeLeo"},
        {"अलजबा.श.बु", "124.049785", "etLeo"},
        {"रेग्युलस.मं.गु", "125.974389", "alLeo"},
        {"झोस्मा.श.शु", "137.462105", "deLeo"},
        {"डेनिबोल.श.शु", "147.764828", "beLeo"},
        {"कोप्युला.चं.शु", "150.714739", "al-2CVn"},
        {"लॅब्रम.शु.बु", "152.834801", "deCrt"},
        {"झविज्वा.बु.मं", "153.310006", "beVir"},
        {"मार्केब.श.गु", "155.046177", "kaVel"},
        {"झनिया.बु.शु", "160.979742", "etVir"},
        {"व्हिंडेमि.श.बु", "166.088525", "epVir"},
        {"कॅफिर.बु.शु", "166.290216", "gaVir"},
        {"अल्गोरॅब.मं.श", "169.600233", "deCrv"},
        {"सेजिनस.बु.श", "173.814072", "gaBoo"},
        {"फोरॅमेन.श.गु", "178.309348", "etCar"},
        {"स्पायका.शु.मं", "179.989810", "alVir"},
        {"आकर्चुर.मं.गु", "180.382956", "alBoo"},
        {"प्रिन्सेप्स.बु.श", "189.308014", "deBoo"},
        {"खंबालिय.बु.मं", "193.100791", "laVir"},
        {"ॲक्रूक्स.गु", "198.022913", "alCru"},
        {"अल्फेका.शु.बु", "198.445825", "alCrB"},
        {"सास्केल.गु.मं", "201.231359", "al-2Lib"},
        {"नॉस्केल.गु.बु", "205.520340", "beLib"},
        {"ऊनुकलै.मं.श", "208.223815", "alSer"},
        {"अगीना.शु.गु", "209.943226", "beCen"},
        {"बंग्युला.शु.गु", "215.637682", "alCen"},
        {"येडप्राय.श.शु", "218.450477", "deOph"},
        {"इसिडिस.मं.श", "218.719395", "deSco"},
        {"ग्राफियस.मं.श", "219.338143", "be-1Sco"},
        {"हॅन.श.शु", "225.377091", "zeOph"},
        {"ॲन्टॅरस.मं.गु", "225.910167", "alSco"},
        {"रॅस्टॅबॅन.श.शु", "228.127632", "beDra"},
        {"सॅबिक.श.शु", "234.116938", "etOph"},
        {"रसलहेग.श.शु", "238.596438", "alOph"},
        {"लेसॅथ.बु.मं", "240.159790", "upSco"},
        {"स्कॉला.मं.बु", "240.732784", "laSco"},
        {"ॲक्यूलि.मं.चं", "241.939769", "M6"},
        {"ॲक्यूमे.मं.चं", "244.858895", "M7"},
        {"सिनिस्ट्रा.श.शु", "245.899885", "nuOph"},
        {"स्पिक्यु.मं.चं", "247.175240", "NGC6530"},
        {"पोलीस.मं.गु", "249.359803", "muSgr"},
        {"कास.गु.चं", "250.727024", "deSgr"},
        {"फेसीस.र.मं", "254.459932", "M22"},
        {"पेलॅगस.गु.बु", "258.530838", "siSgr"},
        {"ॲसेला.गु.बु", "259.783816", "zeSgr"},
        {"मॅन्युब्रि.र.मं", "261.139253", "omiSgr"},
        {"वेगा.शु.बु", "261.464002", "alLyr"},
        {"डेनेब.मं.गु", "265.941607", "zeAql"},
        {"टेरेबेल.शु.श", "271.994659", "omeSgr"},
        {"अल्बीरि.शु.बु", "277.396361", "be-1Cyg"},
        {"अल्टा.मं.गु", "277.919461", "alAql"},
        {"जिडी.शु.मं", "279.913180", "al-1Cap"},
        {"डॅबी.श.शु", "280.190863", "beCap"},
        {"ऑक्यु.श.शु", "280.857838", "piCap"},
        {"बॉस.श.शु", "281.308753", "rhCap"},
        {"आर्मस.मं.बु", "288.881509", "etCap"},
        {"डॉर्सम.श.गु", "289.986326", "thCap"},
        {"कॅस्ट्रा.श.गु", "296.340881", "epCap"},
        {"नशिरा.श.गु", "297.932250", "gaCap"},
        {"सॅडलसू.श.बु", "299.536724", "beAqr"},
        {"डेनेअल.श.गु", "299.683899", "deCap"},
        {"सॅडलमे.श.बु", "309.493208", "alAqr"},
        {"फोमल.शु.बु", "310.000092", "alPsA"},
        {"डेनेॲडि.शु.बु", "311.468466", "alCyg"},
        {"स्कात.श.गु", "315.013604", "deAqr"},
        {"सदाच.श.गु", "317.716046", "laAqr"},
        {"आकेर.गु", "321.446436", "alEri"},
        {"मरकॅब.मं.बु", "329.624600", "alPeg"},
        {"शिआट.मं.बु", "335.512112", "bePeg"},
        {"डिफ्डा.श", "338.720982", "beCet"},
        {"अल्जेनि.मं.बु", "345.294156", "gaPeg"},
        {"आल्फेरा.गु.शु", "350.445999", "alAnd"},
        {"रेवती.गु.श", "356.014994", "zePsc"},
        {"बेटन कैटॉ.श", "358.087031", "zeCet"}
    };

    /** Degree labels 0-29 and a star marker */
    public static final String[] degreeLabels = {
        "  0", "  1", "  2", "  3", "  4", "  5",
        "  6", "  7", "  8", "  9", " 10", " 11",
        " 12", " 13", " 14", " 15", " 16", " 17",
        " 18", " 19", " 20", " 21", " 22", " 23",
        " 24", " 25", " 26", " 27", " 28", " 29",
        " ★"
    };
    /**
     * Twenty-seven zero-based entries made of the cycle 9, 6, 1, 2, 3, 8, 5, 7, 4 repeated three
     * times, so dashaLords[i] == dashaLords[i % 9]. For example, index 10 gives 10 % 9 = 1, which
     * is 6. Values 1 to 9 fall inside planetNames' index range.
     */
    public static final int[] dashaLords = {9, 6, 1, 2, 3, 8, 5, 7, 4, 9, 6, 1, 2, 3, 8, 5, 7, 4, 9, 6, 1, 2, 3, 8, 5, 7, 4};
    /**
     * These 27 entries are one 9-value cycle repeated three times, and each cycle sums to
     * 7+20+6+10+7+18+16+19+17 = 120. Each value in dashaLords always pairs with the same year
     * count here (9 with 7, 6 with 20, 4 with 17), so the two tables must be edited together.
     */
    public static final int[] nakshatraDashaYears = {7, 20, 6, 10, 7, 18, 16, 19, 17, 7, 20, 6, 10, 7, 18, 16, 19, 17, 7, 20, 6, 10, 7, 18, 16, 19, 17};
    /**
     * This is dashaLords shifted by one behind a leading 0, so nakshatraLords[i + 1] ==
     * dashaLords[i]. It is meant for one-based indices up to 27.
     */
    public static final int[] nakshatraLords = {0, 9, 6, 1, 2, 3, 8, 5, 7, 4, 9, 6, 1, 2, 3, 8, 5, 7, 4, 9, 6, 1, 2, 3, 8, 5, 7, 4};
    /**
     * Like every *Starts table here, it has 13 entries, a 0 placeholder at index 0, and results
     * from 1 to 12. For index r, the value is ((r − 1) · 9 mod 12) + 1. For example, r = 3 gives
     * 18 mod 12 = 6, plus 1 is 7, so the pattern 1, 10, 7, 4 repeats every four indices.
     */
    public static final int[] navamsaStarts = {0, 1, 10, 7, 4, 1, 10, 7, 4, 1, 10, 7, 4};
    /**
     * This table is identical to chaturvimsamsaStarts, so any change must be made to both. After
     * index 0, the values alternate between 5 and 4.
     */
    public static final int[] horaStarts = {0, 5, 4, 5, 4, 5, 4, 5, 4, 5, 4, 5, 4};
    /**
     * Identity mapping where each index returns itself, the same as dwadasamsaStarts,
     * shashtiamsaStarts and chaturthamsaStarts.
     */
    public static final int[] drekkanaStarts = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    /**
     * Odd indices return themselves, and even indices move six places with wrap inside 1 to 12.
     * For example, 2 goes to 8, 8 goes to 2, and 12 goes to 6.
     */
    public static final int[] saptamsaStarts = {0, 1, 8, 3, 10, 5, 12, 7, 2, 9, 4, 11, 6};

    /**
     * Identity table: index r returns r for every r from 0 to 12.
     */
    public static final int[] dwadasamsaStarts = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    /**
     * Ten rows of four ints. The first column is 1 in the first five rows and 0 in the last five.
     * The middle two columns are lower and upper bounds that cover 0 to 30 within each group. The
     * last column is a value from 1 to 12. The second group's inner bounds 5, 12, 20 and 25 are 30
     * minus the first group's 25, 18, 10 and 5, so changing one group's bounds breaks that mirror.
     */
    public static final int[][] trimsamsaRanges = {
        {1, 0, 5, 1}, {1, 6, 10, 11}, {1, 11, 18, 9}, {1, 19, 25, 3}, {1, 26, 30, 7},
        {0, 0, 5, 2}, {0, 6, 12, 6}, {0, 13, 20, 12}, {0, 21, 25, 10}, {0, 26, 30, 8}
    };

    /**
     * Odd indices map to themselves. Even indices move eight places and wrap within 1 to 12, so 2
     * goes to 10 and 6 goes to 2. Unlike saptamsaStarts, this table is not its own inverse.
     */
    public static final int[] dasamsaStarts = {0, 1, 10, 3, 12, 5, 2, 7, 4, 9, 6, 11, 8};

    /**
     * This table is identical to akshavedamsaStarts. After index 0, the pattern 1, 5, 9 repeats
     * four times.
     */
    public static final int[] shodasamsaStarts = {0, 1, 5, 9, 1, 5, 9, 1, 5, 9, 1, 5, 9};

    /**
     * Identity table: each index returns itself.
     */
    public static final int[] shashtiamsaStarts = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    /**
     * Identity table: each index returns itself.
     */
    public static final int[] chaturthamsaStarts = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    /**
     * This uses the same three values as shodasamsaStarts but in the order 1, 9, 5.
     */
    public static final int[] vimsamsaStarts = {0, 1, 9, 5, 1, 9, 5, 1, 9, 5, 1, 9, 5};
    /**
     * Odd indices give 5 and even indices give 4. For example, index 7 gives 5 and index 12 gives
     * 4.
     */
    public static final int[] chaturvimsamsaStarts = {0, 5, 4, 5, 4, 5, 4, 5, 4, 5, 4, 5, 4};
    /**
     * Value is ((r − 1) · 3 mod 12) + 1, so the pattern 1, 4, 7, 10 repeats every four indices.
     * For example, r = 5 gives 12 mod 12 = 0, plus 1 is 1.
     */
    public static final int[] saptavimsamsaStarts = {0, 1, 4, 7, 10, 1, 4, 7, 10, 1, 4, 7, 10};
    /**
     * Odd indices give 1 and even indices give 7.
     */
    public static final int[] khavedamsaStarts = {0, 1, 7, 1, 7, 1, 7, 1, 7, 1, 7, 1, 7};
    /**
     * Value is ((r − 1) · 4 mod 12) + 1. For example, r = 4 gives 12 mod 12 = 0, plus 1 is 1, so
     * the pattern 1, 5, 9 repeats every three indices.
     */
    public static final int[] akshavedamsaStarts = {0, 1, 5, 9, 1, 5, 9, 1, 5, 9, 1, 5, 9};

    /**
     * Entry k equals 30 · k for k from 0 to 6, reaching 180. It has seven entries, the same length
     * as rashiSigns, yogaSadhanaNames and yogaSadhanaCycle.
     */
    public static final int[] rashiDegrees = {0, 30, 60, 90, 120, 150, 180};

    /**
     * Seven entries, each −1, 0 or 1, with 0 at the first two positions.
     */
    public static final int[] rashiSigns = {0, 0, 1, -1, 1, -1, -1};

    /** Planetary yoga names */
    public static final String[] yogaSadhanaNames = {
        "युतियाेग", "अर्धलाभयाेग", "लाभयाेग", "केंद्रयाेग", "नवपंचमयाेग", "षडाष्टकयाेग", "प्रतियाेग"
    };

    /**
     * Seven entries, all equal to 7.
     */
    public static final int[] yogaSadhanaCycle = {7, 7, 7, 7, 7, 7, 7};

    /** Rashi Position View IDs */
    public static final int[] rashiViewIds = {
        0,
        R.id.rashi01, R.id.rashi02, R.id.rashi03, R.id.rashi04,
        R.id.rashi05, R.id.rashi06, R.id.rashi07, R.id.rashi08,
        R.id.rashi09, R.id.rashi10, R.id.rashi11, R.id.rashi12
    };

    /** Grah Position View IDs */
    public static final int[] grahaViewIds = {
        0,
        R.id.graha01, R.id.graha02, R.id.graha03, R.id.graha04,
        R.id.graha05, R.id.graha06, R.id.graha07, R.id.graha08,
        R.id.graha09, R.id.graha10, R.id.graha11, R.id.graha12
    };

    /** Chart labels */
    public static final String[] rashiDescriptions = {
        "लग्न (देह)", "चंद्र (मन)", "चलित (भाव)", "गाेचर (गाेचर)", "नवमांश (कलत्र)",
        "होरा (सम्पदा)", "द्रेष्काण (भ्रातृ)", "सप्तमांश (पुत्रपौत्र)", "द्वादशांश (पितृ)",
        "त्रिशंश (अरिष्ट)", "दशमांश (राज्य)", "षोडषांश (वाहन)", "षष्ठ्यांश (सर्वा)",
        "चतुर्थांश (भाग्य)", "विशांश (उपासना)", "चतुर्विंशांश (विद्या)", "सप्तविशांश (बल)",
        "खवेदांश (शुभाशुभ)", "अक्षवेदांश (सर्वा)", "मेष (लग्न)", "वृषभ (लग्न)", "मिथुन (लग्न)",
        "कर्क (लग्न)", "सिंह (लग्न)", "कन्या (लग्न)", "तुला (लग्न)", "वृश्चिक (लग्न)",
        "धनु (लग्न)", "मकर (लग्न)", "कुंभ (लग्न)", "मीन (लग्न)"
    };

    /** Chart summary section titles */
    public static final String[] chartSummaryLabels = {
        "लग्न-शुभाशुभ", "ग्रह-राशी", "ग्रह-नक्षत्र", "ग्रह-नवमांश",
        "ग्रह-याेग", "भावेश-नवमांश", "ग्रह-भाव", "भावेश-भाव",
        "भाव-विचार", "ग्रह-कारकत्व", "राशी-गुणधर्म",
        "तारा-सारांश", "लग्न-सारांश", "भाव-सारांश",
        "ग्रह-सारांश", "राशी-सारांश", "नक्षत्र-सारांश"
    };

    /**
     * Table name followed by column names.
     */
    public static final String[][] tableKeys = {
        {"tatva_vichar", "tatva", "anka", "phaladesh"},
        {"graha_rashi", "graha", "rashi", "phaladesh"},
        {"graha_nakshatra", "graha", "nakshatra", "phaladesh"},
        {"graha_navamansh", "graha", "rashi", "navamansh", "phaladesh"},
        {"graha_yoga", "graha1", "graha2", "yoga", "phaladesh"},
        {"bhavesh_navamansh", "bhavesh", "navamansh", "phaladesh"},
        {"graha_bhava", "graha", "bhava", "phaladesh"},
        {"bhavesh_bhava", "bhavesh", "bhava", "phaladesh"},
        {"tatva_vichar", "tatva", "anka", "phaladesh"},
        {"tatva_vichar", "tatva", "anka", "phaladesh"},
        {"tatva_vichar", "tatva", "anka", "phaladesh"},
        {"tara_short", "tara", "phaladesh"},
        {"tatva_short", "tatva", "anka", "phaladesh"},
        {"tatva_short", "tatva", "anka", "phaladesh"},
        {"tatva_short", "tatva", "anka", "phaladesh"},
        {"tatva_short", "tatva", "anka", "phaladesh"},
        {"tatva_short", "tatva", "anka", "phaladesh"}
    };

    /**
     * Index 0 is "M" and index 1 is "F", each a single-letter string.
     */
    public static final String[] genderCodes = {"M", "F"};
    /**
     * Menu Labels.
     */
    public static final String[] menuLabels = {
        "💾 Save",
        "❌ Delete",
        "📄 Clear",
        "🌍 Gochar",
        "❓ Prashna",
        "🔩 Preferences",
        "📲 About"
    };
}
