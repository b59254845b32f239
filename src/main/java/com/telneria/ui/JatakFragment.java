/*
 * Runs the birth-data form. Once its view exists, it wires the date and time buttons to listeners
 * that switch fragments. It also turns the name and place fields into auto-complete boxes backed
 * by PersonStore and PlaceStore cursors, each with a watcher, click listener and filter provider.
 * The date and time getters check the fields and fall back to the current moment.
 */
package com.telneria.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;

import com.telneria.activity.R;
import com.telneria.database.PersonStore;
import com.telneria.database.PlaceStore;
import com.a.ephemeris.AstroTables;
import com.telneria.widget.FormViews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

public class JatakFragment extends Fragment {

	/**
	 * The shared instance handed out by getInstance, made when the class loads.
	 */
	static Fragment instance = new JatakFragment();
	public static Fragment getInstance() {
		return instance;
	}

	final String selectAllLabel = "Select All";

	SimpleCursorAdapter personAdapter;
	SimpleCursorAdapter placeAdapter;


	public void setDate(String date) {
		EditText dateField = (EditText) getActivity().findViewById(R.id.date);
		dateField.setText(date);
	}

	/**
	 * Returns the date text unchanged when longDateFormat can parse it. On a parse failure it
	 * returns the current date in that format instead. The parse result itself is thrown away.
	 */
	public String getDate() {
		EditText dateField = (EditText) getActivity().findViewById(R.id.date);
		if (dateField.getText() != null) {
			try {
				AstroTables.longDateFormat.parse(dateField.getText().toString());
				return dateField.getText().toString();
			}
			catch (ParseException e) {
			}
		}
		return AstroTables.longDateFormat.format(Calendar.getInstance().getTime());
	}

	public void setTime(String time) {
		EditText timeField = (EditText) getActivity().findViewById(R.id.time);
		timeField.setText(time);
	}

	/**
	 * The pattern accepts 24-hour H:mm or HH:mm, so 7:05 and 23:59 pass while 24:00 and 7:5 do
	 * not. Otherwise the current time is returned as HH:mm. Unlike the setters, this reads the
	 * field through getView().
	 */
	public String getTime() {
		EditText timeField = (EditText) getView().findViewById(R.id.time);
		if (timeField.getText() != null && Pattern.matches("^(2[0-3]|[0-1]?\\d):[0-5][0-9]$", timeField.getText().toString())) {
			return timeField.getText().toString();
		}
		return new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_jatak, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Views are looked up through the activity, so these ids must be in its current view
		// hierarchy.
		Button chartButton = (Button) getActivity().findViewById(R.id.dateButton);
		chartButton.setOnClickListener(new DateButtonListener(this));

		Button timeButton = (Button) getActivity().findViewById(R.id.timeButton);
		timeButton.setOnClickListener(new TimeButtonListener(this));

		// Person suggestions (query without filter).
		personAdapter = new PersonSuggestionAdapter(JatakFragment.this, getActivity(), R.layout.info_person, PersonStore.getInstance().queryPersons(null, false), new String[] { "name", "date" }, new int[] { R.id.name,
				R.id.date }, 0);
		// Choosing a suggestion puts the value of cursor column 1 into the field. In the cursor
		// built by PersonQueryProvider, that column is name.
		personAdapter.setStringConversionColumn(1);

		AutoCompleteTextView nameView = (AutoCompleteTextView) getActivity().findViewById(R.id.name);
		FormViews.nameField = nameView;
		nameView.setAdapter(personAdapter);
		nameView.setThreshold(1);
		nameView.addTextChangedListener(new PersonTextWatcher(JatakFragment.this));
		nameView.setOnItemClickListener(new PersonItemClickListener(JatakFragment.this));
		// Typing replaces the first, unfiltered cursor with one from the query provider.
		personAdapter.setFilterQueryProvider(new PersonQueryProvider(JatakFragment.this));

		// Location suggestions (query without filter).
		placeAdapter = new PlaceSuggestionAdapter(JatakFragment.this, getActivity(), R.layout.info_place, PlaceStore.getInstance().queryPlaces(null, false), new String[] { "place", "country", "longitude" }, new int[] {
				R.id.place, R.id.country, R.id.longitude }, 0);
		placeAdapter.setStringConversionColumn(1);

		AutoCompleteTextView placeView = (AutoCompleteTextView) getActivity().findViewById(R.id.place);
		FormViews.placeField = placeView;
		placeView.setAdapter(placeAdapter);
		placeView.setThreshold(1);
		placeView.addTextChangedListener(new PlaceTextWatcher(JatakFragment.this));
		placeView.setOnItemClickListener(new PlaceItemClickListener(JatakFragment.this));
		placeAdapter.setFilterQueryProvider(new PlaceQueryProvider(JatakFragment.this));

	}



}
