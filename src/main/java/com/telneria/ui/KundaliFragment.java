/*
 * Renders the current chart into views of the activity layout. onCreateView inflates
 * fragment_kundali; onViewCreated attaches long-press and swipe listeners to the root, and when
 * ChartState has a place it titles the chart in kundaliname, then for each drawn cell builds a
 * rashi number and a graha list with StyledTextBuilder. Target views come from the AstroTables id
 * tables indexed by Bhava id, and their text is applied later on the main looper by
 * TextUpdateRunnable and TextUpdateRunnableSecond with the foreground colour. captureBitmap
 * snapshots a view for ChartLongClickListener.
 */
package com.telneria.ui;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.style.CharacterStyle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a.ephemeris.AstroTables;
import com.a.ephemeris.ChartCalculator;
import com.telneria.activity.R;
import com.telneria.chart.Bhava;
import com.telneria.chart.ChartState;
import com.telneria.widget.SpanClickMovement;
import com.telneria.widget.StyledTextBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fills the twelve rashi and graha TextViews of the activity layout from the ChartState varga; one
 * shared instance is reused.
 */
public class KundaliFragment extends Fragment {

    /**
     * When true, every cell shows fixed values (rashi 12, the defaultGrahas grahas, degree 28) and
     * the views get a grey border.
     */
    boolean highlightEnabled = false;

    /**
     * Six indices with repeats, so highlight mode gives every cell a six-graha list and exercises
     * the line-break rules for that length.
     */
    int[] defaultGrahas = {2, 6, 2, 6, 8, 9};

    RelativeSizeSpan smallSpan = new RelativeSizeSpan(0.82f);

    RelativeSizeSpan mediumSpan = new RelativeSizeSpan(0.82f);

    RelativeSizeSpan tinySpan = new RelativeSizeSpan(0.5f);

    StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);

    /**
     * One drawable is set as background on every bordered view; its 2px grey stroke is set in
     * onViewCreated.
     */
    GradientDrawable borderDrawable = new GradientDrawable();

    /**
     * Created when the class loads; getSharedFragment returns this same object on every call, so
     * field values such as highlightEnabled carry over between uses.
     */
    static Fragment sharedInstance = new KundaliFragment();

    public static Fragment getSharedFragment(){
        return sharedInstance;
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap, so the view must already be
     * laid out: Bitmap.createBitmap throws for a width or height of zero.
     */
    static public Bitmap captureBitmap(final View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_kundali, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ChartState state = ChartState.getInstance();
        borderDrawable.setStroke(2, Color.GRAY);
        // Both listeners go on the root view returned by onCreateView, and they are attached even
        // when no place is set.
        view.setOnLongClickListener(new ChartLongClickListener(this));
        view.setOnTouchListener(new KundaliSwipeListener(this, getActivity()));
        if(state.getPlace() != null) {
            // The foreground colour is used for all text drawn here.
            final int foregroundColor = state.getForegroundColor();
            // Views are found through getActivity(), so the lookup covers the whole activity
            // layout, not only this fragment's view.
            TextView kundaliName = (TextView) getActivity().findViewById(R.id.kundaliname);

            // Kundali name in Top row
            if(highlightEnabled) {
                kundaliName.setBackground(borderDrawable);
            }
            kundaliName.setTextColor(foregroundColor);
            // Indexed by varga, so the varga must be a valid index into rashiDescriptions.
            String vargaDescription = AstroTables.rashiDescriptions[state.getVarga()];
            // Varga 3 heads the chart with the formatted date from getTransitDate().toDate(0L) instead
            // of a description.
            if (state.getVarga() == 3) {
                Date date = state.getTransitDate().toDate(0L);
                StyledTextBuilder textBuilder = new StyledTextBuilder();
                textBuilder.append(AstroTables.shortDateFormat.format(date),
                        new RelativeSizeSpan(0.75f), new StyleSpan(Typeface.BOLD));
                kundaliName.setText(textBuilder.build());
            } else {
                StyledTextBuilder textBuilder = new StyledTextBuilder();
                // The title is the description up to its first space, e.g. "Ab Cd" gives "Ab"; the
                // description must contain a space, since indexOf returns -1 otherwise and
                // substring(0, -1) throws.
                textBuilder.append(vargaDescription.substring(0, vargaDescription.indexOf(" ")),
                        new RelativeSizeSpan(0.82f), new StyleSpan(Typeface.BOLD));
                kundaliName.setText(textBuilder.build());
            }

            // One row of Bhava cells per varga; getId on each cell, not its array position,
            // decides which views it fills.
            Bhava[] bhavas = state.getCells()[state.getVarga()];
            // Varga 5 draws two cells: its own cell 1, and a new Bhava initialised with 7 and 4
            // (when cell 1's rashi is 5) or 5, holding the grahas of cell 12 or cell 2
            // respectively. Slot 0 stays null.
            if(state.getVarga() == 5) {
                bhavas = new Bhava[3];
                bhavas[1] = state.getCells()[state.getVarga()][1];
                bhavas[2] = new Bhava();
                bhavas[2].init(7, bhavas[1].getRashi() == 5 ? 4 : 5, 0);
                Bhava loopBhava = state.getCells()[state.getVarga()][bhavas[1].getRashi() == 5 ? 12 : 2];
                // Copies each graha of the chosen source cell into the new cell, in order.
                for(int i=0; i< loopBhava.getGrahas().length;i++){
                    bhavas[2].addGraha(loopBhava.getGrahas()[i]);
                }
            }
            // Starts at 1 because slot 0 is never drawn; for varga 5 it is null.
            for (int i = 1; i < bhavas.length; i++) {
                // The cell id selects both the rashi and graha TextViews and the line-break branch
                // below.
                int bhavaIndex = bhavas[i].getId();
                TextView display = (TextView) getActivity().findViewById(AstroTables.rashiViewIds[bhavaIndex]);
                // Highlight colour 0 is fully transparent, so selected or tapped spans get no
                // tint.
                display.setHighlightColor(0);
                if (highlightEnabled) {
                    display.setBackground(borderDrawable);
                }
                display.setMovementMethod(SpanClickMovement.sharedInstance());
                // Rashi No column.
                StyledTextBuilder textBuilder = new StyledTextBuilder();
                // Rashi number at 0.82 scale and bold; highlight mode shows 12 in every cell.
                textBuilder.append(String.format("%d", highlightEnabled ? 12 : bhavas[i].getRashi()),
                        new RelativeSizeSpan(0.82f), new StyleSpan(Typeface.BOLD));
                // Posting with zero delay defers setText until the current main-thread message,
                // this method included, has finished.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new TextUpdateRunnable(this, display, textBuilder, foregroundColor), 0);
                // Grahas column.
                TextView text = (TextView) getActivity().findViewById(AstroTables.grahaViewIds[bhavas[i].getId()]);
                text.setHighlightColor(0);
                if (highlightEnabled) {
                    text.setBackground(borderDrawable);
                }
                text.setMovementMethod(SpanClickMovement.sharedInstance());
                StyledTextBuilder second = new StyledTextBuilder();
                // Highlight mode swaps the cell's grahas for defaultGrahas; an empty array leaves
                // the graha text empty, but it is still posted.
                int[] elements = highlightEnabled ? defaultGrahas : bhavas[i].getGrahas();
                if (elements.length > 0) {
                    for (int k = 0; k < elements.length; k++) {
                        // A newline is appended before the graha at index k, so each case sets how
                        // many grahas share a line for that cell shape.
                        switch (bhavaIndex) {
                            // Cells 3 and 11: one or two grahas get a leading newline and centred
                            // gravity; otherwise breaks come before k 2 and 5, e.g. six grahas
                            // give lines of 2, 3 and 1.
                            case 3:
                            case 11:
                                if(elements.length < 3 && k == 0){
                                    text.setGravity(Gravity.CENTER);
                                    second.append("\n");
                                    break;
                                }
                                if(k == 2 || k == 5){
                                    second.append("\n");
                                }
                                break;
                            // Cells 5 and 9: one or two grahas are centred after a leading
                            // newline; otherwise breaks come before k 1 and 4, e.g. five grahas
                            // give lines of 1, 3 and 1.
                            case 5:
                            case 9:
                                if(elements.length < 3 && k == 0){
                                    text.setGravity(Gravity.CENTER);
                                    second.append("\n");
                                    break;
                                }
                                if(elements.length > 2 && (k == 1 || k == 4)){
                                    second.append("\n");
                                }
                                break;
                            // Cells 1, 4, 7 and 10: with fewer than seven grahas the break comes
                            // before k 3, e.g. five give 3 and 2; with seven or more it comes
                            // before k 5 instead.
                            case 1:
                            case 4:
                            case 7:
                            case 10:
                                if(elements.length < 7 && k == 3){
                                    second.append("\n");
                                    break;
                                }
                                if(elements.length >= 7  && k == 5){
                                    second.append("\n");
                                }
                                break;
                            // Cells 2 and 12: exactly three grahas split 2 and 1; otherwise the
                            // break comes before k 4, e.g. six give 4 and 2, while one, two or
                            // four stay on one line.
                            case 2:
                            case 12:
                                if(elements.length == 3 && k == 2){
                                    second.append("\n");
                                    break;
                                }
                                if(k == 4){
                                    second.append("\n");
                                }
                                break;
                            // Cells 6 and 8: exactly three grahas split 1 and 2; more than three
                            // break before k 2, e.g. five give 2 and 3; one or two stay on one
                            // line.
                            case 6:
                            case 8:
                                if(elements.length == 3 && k == 1){
                                    second.append("\n");
                                    break;
                                }
                                if(elements.length > 3 && k == 2){
                                    second.append("\n");
                                }
                                break;
                        }

                        // Varga-2 cell holding this graha's position; compared below with the loop
                        // index i, not the Bhava id.
                        int bhavaNumber = ChartCalculator.findGroupIndex(state.getGrahas()[elements[k]].getId(), state.getCells()[2]);
                        String bhavaText = " ";
                        // Only in varga 0: a graha whose varga-2 cell is one step after i gets
                        // "+", one step before gets "-", otherwise a space.
                        if (state.getVarga() == 0 && (i != bhavaNumber)) {
                            if (ChartCalculator.wrapSignIndex(i, 1) == bhavaNumber) {
                                bhavaText = "+";
                            } else if (ChartCalculator.wrapSignIndex(i, -1) == bhavaNumber) {
                                bhavaText = "-";
                            }
                        }
                        second.append(bhavaText);
                        double degree;
                        // Varga 3 uses transit longitude, other vargas speed; a negative value
                        // italicises the graha name.
                        if (state.getVarga() == 3) {
                            degree = state.getGrahas()[elements[k]].getTransit();
                        } else {
                            degree = state.getGrahas()[elements[k]].getSpeed();
                        }
                        List<CharacterStyle> styles = new ArrayList<CharacterStyle>();
                        if (degree < 0) {
                            styles.add(new StyleSpan(Typeface.ITALIC));
                        }
                        // At most one of these is added: bold for lordship, else underline for
                        // hasSpecialRelation, else NORMAL only for a non-negative value, so a
                        // negative graha with neither relation gets only the italic span.
                        if (ChartCalculator.isLordOf(elements[k], bhavas[i].getRashi())) {
                            styles.add(new StyleSpan(Typeface.BOLD));
                        } else if (ChartCalculator.hasSpecialRelation(elements[k], bhavas[i].getRashi())) {
                            styles.add(new UnderlineSpan());
                        } else if (degree >= 0) {
                            styles.add(new StyleSpan(Typeface.NORMAL));
                        }
                        // The array is sized to the list, so every collected span is applied to
                        // the graha's short name.
                        second.append(AstroTables.planetShortNames[elements[k]], styles.toArray(new CharacterStyle[styles.size()]));
                        // Java % keeps the sign, so abs() keeps the varga 3 remainder
                        // non-negative; e.g. 95.5 % 30 = 5.5 before conversion.
                        double longitude = state.getVarga() == 3 ? Math.abs(state.getGrahas()[elements[k]].getTransit()) : state.getGrahas()[elements[k]].getLongitude();
                        // Only element 0 of the toDegreesMinutesSeconds result is shown, at half
                        // size and bold, right after the name; highlight mode shows 28.
                        second.append(String.valueOf(highlightEnabled ? 28 : ChartCalculator.toDegreesMinutesSeconds(longitude % 30)[0]), new RelativeSizeSpan(0.5f), new StyleSpan(Typeface.BOLD));
                    }
                }
                // Posted after this cell's rashi-number update on the same main looper, so the two
                // are applied in that order.
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.postDelayed(new TextUpdateRunnableSecond(this, text, second, foregroundColor), 0);
            }
        }
    }
}
