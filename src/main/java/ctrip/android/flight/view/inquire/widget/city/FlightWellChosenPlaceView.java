/*
 * Stacks a continent navigation bar above a horizontally scrolling place list and links them so
 * that picking a tab refills the list. Both children are created and added in the constructor.
 * regiestListener connects the bar to the list and sets the card-click listener. initDatas then
 * fills the bar and installs an adapter that starts on the first destination's areas, which
 * matches the bar's initial selection of index 0.
 */
package ctrip.android.flight.view.inquire.widget.city;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ctrip.android.flight.model.city.CountryOrAreaFullDataModel;
import ctrip.foundation.util.DeviceUtil;

public class FlightWellChosenPlaceView extends LinearLayout {
    private FlightHorizontalNavigationBar navBar;
    private FlightPlaceRecyclerView placeList;
    private FlightPlaceRecyclerView.PlaceAdapter placeAdapter;

    public FlightWellChosenPlaceView(Context context) {
        super(context);
        init();
    }

    public FlightWellChosenPlaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The children must be created before setupLayout adds them.
     */
    private void init() {
        createNavBar();
        createPlaceList();
        setupLayout();
    }

    private void createNavBar() {
        navBar = new FlightHorizontalNavigationBar(getContext());
    }

    private void createPlaceList() {
        placeList = new FlightPlaceRecyclerView(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        placeList.setLayoutManager(manager);
    }

    private void setupLayout() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#EFEFF4"));
        // The 30dp right padding keeps both the bar and the list short of the right edge.
        setPadding(0, 0, DeviceUtil.getPixelFromDip(30), 0);
        addView(navBar);
        addView(placeList);
    }

    /**
     * Without this call, tab taps reach no list, because the bar's select listener stays unset.
     */
    public void regiestListener(FlightPlaceRecyclerView.OnWellPlaceItemClickListener listener) {
        if (navBar != null && placeList != null) {
            navBar.setSelectListener(placeList);
            placeList.setOnItemClickListener(listener);
        }
    }

    public void initDatas(CountryOrAreaFullDataModel area) {
        if (area != null) {
            navBar.setDestinations(area.destinations, area.continentIdsNoData);
            placeList.setAllDatas(area.detailedAreaInfoMap);
            placeAdapter = placeList.new PlaceAdapter();
            String id = area.destinations.get(0).continentId;
            placeAdapter.setAreas(area.detailedAreaInfoMap.get(id));
            placeList.setMyAdapter(placeAdapter);
        }
    }

    /**
     * Refreshes the bar and the lookup map but leaves the adapter's current areas in place until
     * the next tab selection.
     */
    public void resetDatas(CountryOrAreaFullDataModel area) {
        if (area != null) {
            navBar.setDestinations(area.destinations, area.continentIdsNoData);
            placeList.setAllDatas(area.detailedAreaInfoMap);
        }
    }
}
