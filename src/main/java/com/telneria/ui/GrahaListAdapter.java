/*
 * Fills a fixed 26-row list from ChartState: rows 0 to 12 show planets, rows 13 to 24 show houses,
 * and row 25 shows summary text. The arrays are fetched once in the constructor. getView builds
 * each row at most once, shows one of the three sub-layouts of info_graha, and keeps the row in
 * rowViews. convertView is ignored, so rows are never recycled across positions.
 */
package com.telneria.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.activity.R;
import com.telneria.chart.Bhava;
import com.telneria.chart.ChartState;
import com.telneria.chart.Graha;
import com.a.ephemeris.AstroTables;
import com.a.ephemeris.ChartCalculator;
import com.telneria.widget.SpanClickMovement;
import com.telneria.widget.StyledTextBuilder;

import astro.DateTime;

import java.util.ArrayList;
import java.util.List;

public class GrahaListAdapter extends BaseAdapter {

	private Activity activity;

	private Graha[] planets;
	private Bhava[] houses;
	private int grahaCount;
	private int bhavaEnd;
	private int rowCount;
	private View[] rowViews;

	RelativeSizeSpan sizeSpan;
	StyleSpan boldSpan;

	public GrahaListAdapter(Activity activity) {
		this.activity = activity;

		// Load the planetary cache.
		planets = ChartState.getInstance().getGrahas();
		// Houses come from entry 2 of getCells(), and house rows read indices 1 to 12 of it.
		houses = ChartState.getInstance().getCells()[2];

		// Maximum rows.
		grahaCount = 13;
		bhavaEnd = 25;
		rowCount = 26;
		// Holds one cached view per position. A null entry means that row still has to be built.
		rowViews = new View[rowCount];

		// String styles.
		sizeSpan = new RelativeSizeSpan(0.82f);
		boldSpan = new StyleSpan(Typeface.BOLD);
	}

	@Override
	public int getCount() {
		return rowCount;
	}

	@Override
	public Object getItem(int position) {
		// Maps positions the same way getView does: position 13 gives houses[1], 24 gives
		// houses[12], and position 25 returns a new Object on each call.
		return position < grahaCount ? planets[position] : position < bhavaEnd ? houses[position - grahaCount + 1] : new Object();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View grahaView, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		// The foreground colour is the text colour of every field.
		int color = ChartState.getInstance().getForegroundColor();

		View rowView = null;
		// Row is already generated.
		if (rowViews[position] != null) {
			// A built row is returned as it is, so its colours and text do not follow later
			// changes in ChartState.
			rowView = rowViews[position];
		}
		// Row is not yet generated.
		else {
			// Setup a new row.
			rowView = inflater.inflate(R.layout.info_graha, null);
			GrahaViewHolder holder = null;

			// Setup holder.
			if (planets[0] == null)
				return rowView;

			holder = new GrahaViewHolder(this);
			holder.grahaLayout = (LinearLayout) rowView.findViewById(R.id.grahaLayout);
			holder.grahaName = (TextView) rowView.findViewById(R.id.grahaName);
			// The colour is read on each getView call but applied only when a row is first built.
			holder.grahaName.setTextColor(color);
			holder.grahaAnsh = (TextView) rowView.findViewById(R.id.grahaAnsh);
			holder.grahaAnsh.setTextColor(color);
			holder.grahaNakshatra = (TextView) rowView.findViewById(R.id.grahaNakshatra);
			holder.grahaNakshatra.setTextColor(color);
			holder.grahaTara = (TextView) rowView.findViewById(R.id.grahaTara);
			holder.grahaTara.setTextColor(color);
			holder.bhavaLayout = (LinearLayout) rowView.findViewById(R.id.bhavaLayout);
			holder.bhavaArambh = (TextView) rowView.findViewById(R.id.bhavaArambh);
			holder.bhavaArambh.setTextColor(color);
			holder.bhavaCusp = (TextView) rowView.findViewById(R.id.bhavaCusp);
			holder.bhavaCusp.setTextColor(color);
			holder.bhavaNakshatra = (TextView) rowView.findViewById(R.id.bhavaNakshatra);
			holder.bhavaNakshatra.setTextColor(color);
			holder.bhavaTara = (TextView) rowView.findViewById(R.id.bhavaTara);
			holder.bhavaTara.setTextColor(color);
			holder.textLayout = (LinearLayout) rowView.findViewById(R.id.textLayout);
			holder.textLeft = (TextView) rowView.findViewById(R.id.textLeft);
			holder.textLeft.setTextColor(color);
			holder.textRight = (TextView) rowView.findViewById(R.id.textRight);
			holder.textRight.setTextColor(color);

			// Set content for this holder.
			// Graha holder.
			if (position < grahaCount) {
				holder.bhavaLayout.setVisibility(View.VISIBLE);
				holder.bhavaLayout.setVisibility(View.GONE);
				holder.textLayout.setVisibility(View.GONE);
				Graha planet = planets[position];
				// A missing planet returns the row without caching it, so the row is built again
				// on the next call.
				if (planet == null)
					return rowView;

				// Name styles: the name is italic when speed is negative. For ids above 0 it is
				// also bold when the planet is lord of its rashi, else underlined for a special
				// relation, else normal when speed is not negative. Example: id 3, speed -0.2 and
				// neither relation gives italic only.
				List<CharacterStyle> styles = new ArrayList<CharacterStyle>();
				// Apply format.
				if (planet.getSpeed() < 0)
					styles.add(new StyleSpan(Typeface.ITALIC));
				if (planet.getId() > 0) {
					if (ChartCalculator.isLordOf(planet.getId(), planet.getRashi()))
						styles.add(new StyleSpan(Typeface.BOLD));
					else if (ChartCalculator.hasSpecialRelation(planet.getId(), planet.getRashi()))
						styles.add(new UnderlineSpan());
					else if (planet.getSpeed() >= 0)
						styles.add(new StyleSpan(Typeface.NORMAL));
				}

				// Motion text starts with a space and shows the absolute speed with only the units
				// it needs. If d is {1, 30, 5} it reads 1°30'5", and if d is {0, 4, 9} it reads
				// 4'9". When degrees and minutes are both zero, seconds appear only for ids above
				// 0.
				StringBuilder drishyaMotion = new StringBuilder(10).append(" ");
				int[] d = ChartCalculator.toDegreesMinutesSeconds(Math.abs(planet.getSpeed()));
				// Speed includes degrees and minutes.
				if (d[0] != 0)
					drishyaMotion.append(String.format("%d\u00B0%d\'%d\"", d[0], d[1], d[2]));
				// Only minutes.
				else if (d[1] != 0)
					drishyaMotion.append(String.format("%d\'%d\"", d[1], d[2]));
				// Only seconds.
				else if (planet.getId() > 0)
					drishyaMotion.append(String.format("%d\"", d[2]));

				holder.grahaName.setMovementMethod(SpanClickMovement.sharedInstance());
				StyledTextBuilder stb = new StyledTextBuilder().append(AstroTables.planetNames[planet.getId()], styles.toArray(new CharacterStyle[styles.size()])).append(drishyaMotion.toString(), sizeSpan, boldSpan);
				holder.grahaName.setText(stb.build());

				// Longitude modulo 30 gives the place within the sign, so 75.5 becomes 15.5. It is
				// shown with two-digit fields, such as 15°30'00" when d is {15, 30, 0}.
				d = ChartCalculator.toDegreesMinutesSeconds(planet.getLongitude() % 30.0);
				holder.grahaAnsh.setMovementMethod(SpanClickMovement.sharedInstance());
				stb = new StyledTextBuilder().append(AstroTables.rashiNames[planet.getRashi()]).append(" ").append(String.format("%02d\u00B0%02d\'%02d\"", d[0], d[1], d[2]), sizeSpan, boldSpan);
				holder.grahaAnsh.setText(stb.build());

				holder.grahaNakshatra.setMovementMethod(SpanClickMovement.sharedInstance());
				// Shows the nakshatra name followed by .charan.navamansh, for example .2.5 for
				// charan 2 and navamansh 5.
				stb = new StyledTextBuilder().append(AstroTables.nakshatraNames[planet.getNakshatra()]).append(String.format(".%d.%d", planet.getCharan(), planet.getNavamansh()), sizeSpan, boldSpan);
				holder.grahaNakshatra.setText(stb.build());

				holder.grahaTara.setMovementMethod(SpanClickMovement.sharedInstance());
				stb = new StyledTextBuilder().append(AstroTables.starCatalog[planet.getTara()][0]);
				holder.grahaTara.setText(stb.build());
			}
			// Bhava holder.
			else if (position < bhavaEnd) {
				int index = position - grahaCount + 1;
				Bhava bhava = houses[index];
				// Without a place, the row is returned uncached and keeps the layout's default
				// visibilities.
				if (ChartState.getInstance().getPlace() == null)
					return rowView;

				holder.grahaLayout.setVisibility(View.GONE);
				holder.bhavaLayout.setVisibility(View.VISIBLE);
				holder.textLayout.setVisibility(View.GONE);

				// The sign index is the whole part of start divided by 30, passed through
				// wrapSignIndex with +1. A start of 95.0 gives 3 before that call.
				int r = ChartCalculator.wrapSignIndex((int) (bhava.getStart() / 30.0), +1);
				int n = ChartCalculator.getNakshatra(bhava.getStart());
				int p = ChartCalculator.getNakshatraPada(bhava.getStart());
				int charan = ChartCalculator.getNavamsaSign(bhava.getStart() % 30.0, r);

				int[] d = ChartCalculator.toDegreesMinutesSeconds(bhava.getCusp() % 30.0);
				holder.bhavaArambh.setMovementMethod(SpanClickMovement.sharedInstance());
				// Shows the house name up to its first hyphen and the cusp within its sign. The
				// format has only two specifiers, so the seconds value is passed but not printed.
				StyledTextBuilder stb = new StyledTextBuilder().append(AstroTables.houseNames[bhava.getId()].split("-")[0]).append(String.format(" %02d\u00B0%02d\'", d[0], d[1], d[2]), sizeSpan, boldSpan);
				holder.bhavaArambh.setText(stb.build());

				d = ChartCalculator.toDegreesMinutesSeconds(bhava.getStart() % 30.0);
				holder.bhavaCusp.setMovementMethod(SpanClickMovement.sharedInstance());
				// Shows the sign of the start and the start within that sign, down to the second.
				stb = new StyledTextBuilder().append(AstroTables.rashiNames[r]).append(" ").append(String.format("%02d\u00B0%02d\'%02d\"", d[0], d[1], d[2]), sizeSpan, boldSpan);
				holder.bhavaCusp.setText(stb.build());

				holder.bhavaNakshatra.setMovementMethod(SpanClickMovement.sharedInstance());
				stb = new StyledTextBuilder().append(AstroTables.nakshatraNames[n]).append(String.format(".%d.%d", p, charan), sizeSpan, boldSpan);
				holder.bhavaNakshatra.setText(stb.build());

				int star = ChartCalculator.getNearestIndex(bhava.getStart());
				holder.bhavaTara.setMovementMethod(SpanClickMovement.sharedInstance());
				stb = new StyledTextBuilder().append(AstroTables.starCatalog[star][0]);
				holder.bhavaTara.setText(stb.build());
			}
			// Text holder.
			else {
				int index = position - bhavaEnd + 1;
				ChartState chart = ChartState.getInstance();
				if (planets[0] == null)
					return rowView;

				holder.grahaLayout.setVisibility(View.GONE);
				holder.bhavaLayout.setVisibility(View.GONE);
				holder.textLayout.setVisibility(View.VISIBLE);
				if (index == 1) {
					// Left text: the ayanamsa in degrees, minutes and seconds, then the ascendant
					// as d:mm:ss, both from ChartState.
					int[] d = ChartCalculator.toDegreesMinutesSeconds(chart.getAyanamsa());
					int[] dd = ChartCalculator.toDegreesMinutesSeconds(chart.getAscendant());
					// The yoga index uses the sum of the longitudes of planets 2 and 1, and tithi
					// and karana use their difference. Each result is used as 1-based, so 1
					// selects array entry 0. Both planets must be present here.
					int n = ChartCalculator.getNakshatra(planets[2].getLongitude() + planets[1].getLongitude());
					int t = ChartCalculator.getTithi(planets[2].getLongitude() - planets[1].getLongitude());
					int k = ChartCalculator.getKarana(planets[2].getLongitude() - planets[1].getLongitude());
					StyledTextBuilder stb = new StyledTextBuilder().append(String.format("%d\u00B0%02d\'%02d\"/%d:%02d:%02d", d[0], d[1], d[2], dd[0], dd[1], dd[2]), sizeSpan, boldSpan).append(String.format(" %s/%s/%s", AstroTables.yogaNames[n - 1], AstroTables.tithiNames[t - 1], AstroTables.karanaNames[k - 1]));
					holder.textLeft.setText(stb.build());
					holder.textRight.setText(new StyledTextBuilder().append(String.format("%s", AstroTables.weekdayNames[DateTime.dayOfWeek(chart.getBirthDate().getYear(), chart.getBirthDate().getMonth(), chart.getBirthDate().getDay())])).build());
				}
			}

			// Adds row views to cache to improve performance.
			rowViews[position] = rowView;
		}
		return rowView;
	}
}
