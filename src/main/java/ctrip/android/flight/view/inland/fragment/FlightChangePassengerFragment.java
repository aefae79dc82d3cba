/*
 * Builds the passenger-selection screen for an inland flight change from the order operation data
 * passed in as view data. The title bar's button opens the customer service page in an H5
 * container. The fragment and the data are handed to a FlightChangePassengerView. When the data
 * holds segments and a current index other than -1, the segment at that index supplies the leg
 * heading, the departure and arrival cities, the passenger list and an insurance tip, and the
 * order's contact phone is shown as well.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.android.flight.sender.global.model.FlightSegmentViewModel;
import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.android.flight.view.common.view.FlightChangePassengerView;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ShareUtil;

public class FlightChangePassengerFragment extends CtripBaseFragmentV2 {

    /**
     * Taken from mViewData in onCreateView, or replaced by an empty bean when none was given, so
     * the field reads that follow never start from a null bean.
     */
    private FlightOrderOperationCacheBean cacheBean;
    /**
     * Logs the customer-service click code, then opens the customer service URL in the H5
     * container with an empty third argument.
     */
    private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener(){
        @Override
        public void onButtonClick(View view) {
            CtripActionLogUtil.logCode("c_customer_service");
            String userHotlineHtml = FlightH5UrlUtil.getCustomerServiceUrl();
            CtripH5Manager.goToH5Container(getActivity(), userHotlineHtml, "");
        }
    };
    private FlightChangePassengerView passengerView;

    /**
     * A null bundle leaves the arguments unset instead of passing null to setArguments.
     */
    public static FlightChangePassengerFragment newInstance(Bundle bundle) {
        FlightChangePassengerFragment fragment = new FlightChangePassengerFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_inland_endorse_person";
        cacheBean = (FlightOrderOperationCacheBean) mViewData;
        if (cacheBean == null) {
            cacheBean = new FlightOrderOperationCacheBean();
        }
        View view = inflater.inflate(R.layout.flight_change_passenger_select_layout, null);
        CtripTitleView titleView = (CtripTitleView)view.findViewById(R.id.flight_change_titlebar);
        titleView.setOnTitleClickListener(titleClickListener);
        passengerView = (FlightChangePassengerView) view.findViewById(R.id.change_passenger_view);
        TextView journeyNumber = (TextView)view.findViewById(R.id.journey_number);
        TextView journeyDepartArrive = (TextView)view.findViewById(R.id.journey_depart_arrive);
        // The fragment and the cache bean are given to the passenger view before any of its
        // content setters run.
        passengerView.setFragment(this);
        passengerView.setCacheBean(cacheBean);

        // The guard rejects only a null or empty list and an index of -1. For example, currIndex 0
        // shows the first segment, headed "第" + (0 + 1) formatted by ShareUtil + "程".
        if (cacheBean.operaInfoList != null && !cacheBean.operaInfoList.isEmpty() && cacheBean.currIndex != -1) {
            FlightSegmentViewModel item = cacheBean.operaInfoList.get(cacheBean.currIndex);
            journeyNumber.setText("第" + ShareUtil.formatSingleNumberInChinese(cacheBean.currIndex + 1) + "程");
            if (item != null) {
                journeyDepartArrive.setText(item.departCityName + "-" + item.arriveCityName);
                passengerView.setPassengers(item.passengerInfoList);
                // The tip is empty while insurance is valid, and otherwise shows the segment's
                // insurance remark.
                String tip = item.isInsuranceValid ? "" : item.insuranceRemark;
                passengerView.setTipInfo(tip);
            }
            // Runs whenever the guard passes, even when the segment item itself is null.
            passengerView.setPhoneNumber(cacheBean.contactPhone);
        }
        return view;
    }
}
