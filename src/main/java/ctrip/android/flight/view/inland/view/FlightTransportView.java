/*
 * Shows a panel of transport cities that switches between a loading area, a city grid and a tip
 * message. setTransportCityList copies the cities into transportCityList. renderView then builds
 * one FlightTransportCityView per city into a three-column flow layout and shows the grid.
 * showLoadingView sets the title and shows only the loading area. showResultView and showFailView
 * later remove the given city from the list, rebuild the grid, choose a tip text and hide the
 * loading area. Grid cells report taps through citySelectCallback, which must be set before the
 * grid is built for the cells to receive it.
 */
package ctrip.android.flight.view.inland.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.model.inland.FlightTransportCityViewModel;
import ctrip.android.flight.view.common.view.FlowLayout;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlightTransportView extends LinearLayout {

    private FrameLayout loadingView;
    private TextView titleView;
    private LinearLayout cityListContainer;
    private FlowLayout cityFlowLayout;
    private TextView tipView;

    /**
     * The view's own copy of the cities. It is null until setTransportCityList runs, and
     * removeTransportCity shortens it.
     */
    private List<FlightTransportCityViewModel> transportCityList;

    /**
     * Handed to each grid cell when renderCitiesView runs; cells built before it was set never
     * receive it.
     */
    private TransportCitySelectCallback citySelectCallback;
    private TransportHandleCallback handleCallback;

    public FlightTransportView(Context context) {
        super(context);
        initView();
    }

    public FlightTransportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the XML root's layout params are dropped and the params
        // passed to addView below apply instead.
        View layout = LayoutInflater.from(getContext()).inflate(1510146369, null);

        loadingView = (FrameLayout) layout.findViewById(R.id.transport_loading);
        titleView = (TextView) layout.findViewById(R.id.transport_title);
        int[] screenSize = DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics());
        // The loading area height is 4/5 of the second screen-size value; multiplying before
        // dividing keeps integer math from turning 4/5 into 0, e.g. 2001 gives 8004 / 5 = 1600.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenSize[1] * 4 / 5);
        loadingView.setLayoutParams(layoutParams);
        cityListContainer = (LinearLayout) layout.findViewById(R.id.transport_city_container);
        cityFlowLayout = (FlowLayout) layout.findViewById(R.id.transport_table_fl);
        tipView = (TextView) layout.findViewById(R.id.transport_tip_view);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(layout, params);

    }

    /**
     * Rebuilds the grid from the current list, then shows it with the loading area and tip hidden.
     */
    public void renderView() {
        renderCitiesView();
        showCityList();
    }

    public void renderCitiesView() {
        if (cityFlowLayout == null) {
            return;
        }
        // Old cells are removed before the empty check, so a null or empty list leaves an empty
        // grid.
        cityFlowLayout.removeAllViews();
        if ((transportCityList == null) || (transportCityList.size() == 0)) {
            return;
        }
        //每行3列
        final int margin = DeviceInfoUtil.getPixelFromDip(5.0F);
        // Splits the window width into three columns after reserving four margins; e.g. width 1080
        // and a 15 px margin give (1080 - 60) / 3 = 340.
        final int colWidth = (DeviceUtil.getWindowWidth() - margin * 4) / 3;
        for (int i = 0; i < transportCityList.size(); i++) {
            FlightTransportCityViewModel cityViewModel = transportCityList.get(i);
            FlightTransportCityView cityView = new FlightTransportCityView(getContext());
            // The cell's click listener reads the cell's callback field at click time, so a
            // callback set after renderView still takes effect.
            cityView.setCityViewModel(cityViewModel).renderView();
            if (citySelectCallback != null) {
                cityView.setOnTransportCitySelectCallback(citySelectCallback);
            }
            // The cast requires inner_view's layout params to be FrameLayout params; a cell whose
            // inner view has no layout params is never added to the grid.
            FrameLayout.LayoutParams innerViewParams = (FrameLayout.LayoutParams) cityView.findViewById(R.id.inner_view).getLayoutParams();
            if (innerViewParams != null) {
                FlowLayout.LayoutParams params;
                // i % 3 == 2 marks the third column. For i = 0 and 1 the cell is colWidth + margin
                // wide and its inner view has a right margin; for i = 2 the cell is colWidth wide
                // with no margin. The pattern repeats for 3, 4 and 5.
                if ((i % 3) != (3 - 1)) { //前两列
                    params = new FlowLayout.LayoutParams(colWidth + margin, FlowLayout.LayoutParams.WRAP_CONTENT);
                    innerViewParams.setMargins(0, 0, margin, 0);
                } else { //最后一列
                    params = new FlowLayout.LayoutParams(colWidth, FlowLayout.LayoutParams.WRAP_CONTENT);
                    innerViewParams.setMargins(0, 0, 0, 0);
                }
                cityFlowLayout.addView(cityView, params);
            }
        }
    }

    /**
     * Order matters: the city is removed first so the rebuilt grid no longer shows it, and only
     * then is the tip chosen.
     */
    private void renderTransportState(FlightTransportCityViewModel cityViewModel, boolean isLast, boolean isABTested, boolean isSuccess) {
        removeTransportCity(cityViewModel);
        renderCitiesView();
        renderTipView(cityViewModel, isLast, isABTested, isSuccess);
    }

    private void renderTipView(FlightTransportCityViewModel cityViewModel, boolean isLast, boolean isABTested, boolean isSuccess) {
        if (tipView == null) {
            return;
        }
        tipView.setVisibility(VISIBLE);
        // Not last gives tip text 0. Last but not AB tested gives text 1. Last and tested but not
        // successful gives text 2. Last, tested and successful hides the tip.
        if (!isLast) {
            renderTipText(0, cityViewModel);
        } else if (!isABTested) {
            renderTipText(1, cityViewModel);
        } else if (!isSuccess) {
            renderTipText(2, cityViewModel);
        } else {
            tipView.setVisibility(GONE);
        }
    }

    private void renderTitle(FlightTransportCityViewModel cityViewModel) {
        // A null model falls back to a fixed placeholder city name in the formatted title.
        titleView.setText(getResources().getString(1510539358, (cityViewModel == null ? "指定城市" : cityViewModel.transportCityName)));
    }

    private void renderTipText(int type, FlightTransportCityViewModel cityViewModel) {
        if (tipView == null) {
            return;
        }
        // Type 0 shows a fixed string. Types 1 and 2 insert the city name, or a fixed placeholder
        // when the model is null. Any other type leaves the text unchanged.
        switch (type) {
            case 0:
                tipView.setText(getResources().getString(1510539361));
                break;
            case 1:
                tipView.setText(getResources().getString(1510539359, (cityViewModel == null ? "该地" : cityViewModel.transportCityName)));
                break;
            case 2:
                tipView.setText(getResources().getString(1510539360, (cityViewModel == null ? "该地" : cityViewModel.transportCityName)));
                break;
            default:
                break;
        }
    }

    private void showCityList() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
        if (cityListContainer != null) {
            cityListContainer.setVisibility(VISIBLE);
        }
        if (tipView != null) {
            tipView.setVisibility(GONE);
        }
    }

    /**
     * These views are used without null checks. The grid and tip are hidden while loading.
     */
    public void showLoadingView(FlightTransportCityViewModel cityViewModel) {
        renderTitle(cityViewModel);
        loadingView.setVisibility(VISIBLE);
        cityListContainer.setVisibility(GONE);
        tipView.setVisibility(GONE);
    }

    /**
     * transportCityList must already be set through setTransportCityList, since its size is read.
     * The grid stays visible only if cities remain after cityViewModel is removed.
     */
    public void showResultView(FlightTransportCityViewModel cityViewModel, boolean isABTested, boolean isSuccess) {
        renderTransportState(cityViewModel, true, isABTested, isSuccess);
        loadingView.setVisibility(GONE);
        cityListContainer.setVisibility(transportCityList.size() > 0 ? VISIBLE : GONE);
    }

    public void showFailView() {
        // A null model removes nothing, and isLast false always selects tip text 0.
        renderTransportState(null, false, false, false);
        loadingView.setVisibility(GONE);
        cityListContainer.setVisibility(transportCityList.size() > 0 ? VISIBLE : GONE);
    }

    private void removeTransportCity(FlightTransportCityViewModel cityViewModel) {
        if (cityViewModel == null) {
            return;
        }
        // Matches on transportCityCode by calling equals on the given model's code, so that code
        // must be non-null. Only the first match is removed; later duplicates stay.
        Iterator<FlightTransportCityViewModel> iterator = transportCityList.iterator();
        while (iterator.hasNext()) {
            FlightTransportCityViewModel next = iterator.next();
            if (cityViewModel.transportCityCode.equals(next.transportCityCode)) {
                iterator.remove();
                break;
            }
        }
    }

    public FlightTransportView setTransportCityList(List<FlightTransportCityViewModel> transportCities) {
        // The existing list instance is reused and cleared, and the caller's list is copied in, so
        // later removals never change the caller's list. Null or empty input leaves an empty,
        // non-null list.
        if (transportCityList == null) {
            transportCityList = new ArrayList<>();
        } else if (transportCityList.size() > 0) {
            transportCityList.clear();
        }
        if ((transportCities == null) || (transportCities.size() == 0)) {
            return this;
        }
        transportCityList.addAll(transportCities);
        return this;
    }

    public void hideTransportTipView() {
        // All three flags set to true reach the branch that hides the tip; the null model is not
        // read on that path.
        renderTipView(null, true, true, true);
    }

    public void setOnTransportHandleCallback(TransportHandleCallback callback) {
        this.handleCallback = callback;
    }

    public void setOnTransportCitySelectCallback(TransportCitySelectCallback callback) {
        this.citySelectCallback = callback;
    }

    /**
     * Contract for handleCallback. The two onLoading overloads carry either just the city, or the
     * city together with the AB-test and success flags.
     */
    public interface TransportHandleCallback {

        void onLoading(FlightTransportCityViewModel cityViewModel);

        void onLoading(FlightTransportCityViewModel cityViewModel, boolean isABTested, boolean isSuccess);

        void onCityRemoved(FlightTransportCityViewModel cityViewModel);

    }

    public interface TransportCitySelectCallback {

        void onCitySelected(FlightTransportCityViewModel cityViewModel);

    }

    /**
     * A non-static inner class, so each cell holds a reference to its enclosing
     * FlightTransportView. Its own citySelectCallback field hides the outer one.
     */
    public class FlightTransportCityView extends FrameLayout {

        private LinearLayout contentLayout;
        private TextView departCityView;
        private TextView arriveCityView;
        private TextView transportCityView;

        private FlightTransportCityViewModel cityViewModel;
        private TransportCitySelectCallback citySelectCallback;

        public FlightTransportCityView(Context context) {
            super(context);
            initView();
        }

        public FlightTransportCityView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView();
        }

        private void initView() {
            // Inflated with no parent, like the outer view; addView then applies FrameLayout's
            // default layout params.
            View layout = LayoutInflater.from(getContext()).inflate(1510146263, null);

            contentLayout = (LinearLayout) layout.findViewById(R.id.transport_content);
            departCityView = (TextView) layout.findViewById(R.id.transport_depart_city);
            arriveCityView = (TextView) layout.findViewById(R.id.transport_arrive_city);
            transportCityView = (TextView) layout.findViewById(R.id.transport_city_view);

            addView(layout);

        }

        public void renderView() {
            // With no model, nothing is drawn and no click listener is set.
            if (cityViewModel == null) {
                return;
            }
            final boolean isCharged = StringUtil.isNotEmpty(cityViewModel.departCityName);
            final boolean isTransport = StringUtil.isNotEmpty(cityViewModel.arriveCityName);

            if (contentLayout != null) {
                // The depart and arrive row shows only when both the depart and arrive names are
                // non-empty.
                contentLayout.setVisibility(isCharged && isTransport ? VISIBLE : GONE);
                if (departCityView != null) {
                    departCityView.setText(isCharged ? cityViewModel.departCityName : "");
                }
                if (arriveCityView != null) {
                    arriveCityView.setText(isCharged ? cityViewModel.arriveCityName : "");
                }
            }
            if (transportCityView != null) {
                final boolean isFinal = StringUtil.isNotEmpty(cityViewModel.transportCityName);
                // A cell with an empty transportCityName hides itself entirely, and tapping it
                // does nothing.
                setVisibility(isFinal ? VISIBLE : GONE);
                transportCityView.setText(isFinal ? cityViewModel.transportCityName : "");
                // Each render installs a new listener in place of the old one. The listener keeps
                // this render's isFinal but reads citySelectCallback only when clicked.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFinal) {
                            if (citySelectCallback != null) {
                                citySelectCallback.onCitySelected(cityViewModel);
                            }
                        }
                    }
                });
            }
        }

        /**
         * Returns this so the caller can chain renderView.
         */
        public FlightTransportCityView setCityViewModel(FlightTransportCityViewModel cityViewModel) {
            this.cityViewModel = cityViewModel == null ? null : cityViewModel;
            return this;
        }

        public void setOnTransportCitySelectCallback(TransportCitySelectCallback callback) {
            this.citySelectCallback = callback;
        }

    }

}
