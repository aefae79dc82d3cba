/*
 * Builds a keyword box above a result list, all in code. Every text change runs the subclass's
 * searchCities on the trimmed keyword and refills the adapter with display names. A tap on a row
 * hands the city at the same index to the list fragment. results and the adapter rows are kept in
 * the same order, which is what lets a row position map back to its city. setHintText runs first
 * in onCreateView so the subclass fills hintText before the box reads it.
 */
package ctrip.android.flight.view.common.view.city.page;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityUtil;
import ctrip.base.component.CtripServiceFragment;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search laid over a city list page. Subclasses give the hint and the cities matching a keyword; a
 * picked city goes to the list page's onCitySelected.
 */
public abstract class FlightCitySearchFragment extends CtripServiceFragment {
	/**
	 * Empty until the subclass's setHintText assigns it.
	 */
	protected String hintText = "";
	private FlightCityListFragment cityListFragment;
	/**
	 * Parallel to the adapter's rows: index i in both refers to the same city.
	 */
	private final List<CityModelForCityList> results = new ArrayList<CityModelForCityList>();
	private ArrayAdapter<String> adapter;

	protected abstract void setHintText();

	/**
	 * Called only with a non-empty trimmed keyword. The result goes into addAll, so it must not be
	 * null.
	 */
	protected abstract List<CityModelForCityList> searchCities(String key);

	/**
	 * Without a list fragment, taps on results do nothing.
	 */
	public void setCityListFragment(FlightCityListFragment cityListFragment) {
		this.cityListFragment = cityListFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must run before setHint below reads hintText.
		setHintText();
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		// A clickable root consumes taps on its blank area, so they do not reach the list page
		// underneath.
		root.setClickable(true);
		EditText keywordView = new EditText(getActivity());
		keywordView.setHint(hintText);
		keywordView.setSingleLine(true);
		root.addView(keywordView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		ListView resultView = new ListView(getActivity());
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
		resultView.setAdapter(adapter);
		// Height 0 with weight 1 gives the list all the space below the keyword box.
		root.addView(resultView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
		keywordView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Trimming means a keyword of only spaces counts as empty and clears the results.
				showResults(s.toString().trim());
			}
		});
		resultView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The bound check guards a tap on a row that results no longer holds.
				if (cityListFragment != null && position < results.size()) {
					cityListFragment.onCitySelected(results.get(position));
				}
			}
		});
		keywordView.requestFocus();
		return root;
	}

	// An empty keyword clears the results.
	private void showResults(String key) {
		results.clear();
		if (!StringUtil.emptyOrNull(key)) {
			results.addAll(searchCities(key));
		}
		List<String> names = new ArrayList<String>();
		for (CityModelForCityList city : results) {
			// Shows cityName_Combine when it is non-empty, otherwise cityName. A city with no
			// cityModel still gets a blank row, so positions stay aligned with results.
			names.add(city.cityModel == null ? "" : StringUtil.emptyOrNull(city.cityModel.cityName_Combine) ? city.cityModel.cityName : city.cityModel.cityName_Combine);
		}
		// The adapter's own list is replaced in place, so the ListView keeps the same adapter.
		adapter.clear();
		adapter.addAll(names);
		adapter.notifyDataSetChanged();
	}

	/**
	 * The flight database's cities (FlightDBUtils) as the host's city list entries these pages hold.
	 */
	protected static ArrayList<CityModelForCityList> toCityList(List<CityModelForFlightCityList> cities) {
		ArrayList<CityModelForCityList> list = new ArrayList<CityModelForCityList>();
		for (CityModelForFlightCityList city : cities) {
			// Converts one entry per city and keeps the input order.
			list.add(FlightCityUtil.toCityList(city));
		}
		return list;
	}
}
