/*
 * Shows the rules layout. The class also holds a rule list per instance and several static members
 * created once at class load: a map, an Options object built with flags 512, primary on and
 * secondary off, and a DefaultListener.
 */
package com.telneria.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.activity.R;

import display.core.base.options.DefaultListener;
import display.core.base.options.Listener;
import display.core.base.options.Options;
import display.core.base.options.OptionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RulesFragment extends Fragment {

	/**
	 * A single instance is created at class load and getInstance returns it.
	 */
	static final Fragment instance = new RulesFragment();

	protected List rules = new ArrayList <> ();
	private static Map cache = new HashMap <> ();
	private static final Options chartOptions = new OptionsBuilder().setFlags(512).setPrimary(true).setSecondary(false).build();
	private static Listener ephemeris = new DefaultListener();

	public RulesFragment() { }

	public static Fragment getInstance() {
		return(instance);
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle icicle) {
		View rulesView = inflator.inflate(R.layout.fragment_rules, container, false);
		return(rulesView);
	}

}
