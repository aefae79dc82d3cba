/*
 * Searches flight status by departure and arrival airport. It plugs into the base search screen's
 * hooks. initViews shows the city-pair widget and wires its tap and swap listeners. updateViews
 * fills in both airport names and moves a past date forward to today. A tap on either side records
 * which side is being edited, and the city picker's result is written back to that side by
 * onCitySelected. onInquire checks the pair, then sends the search with the base class's
 * searchCallback, which handles the result.
 */
package ctrip.android.flight.view.showboard.combination;

import android.view.View;
import android.view.animation.Animation;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightDynamicSearchTypeEnum;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.city.FlightCityUtil;
import ctrip.android.flight.sender.board.sender.FlightDynamicSearchSender;
import ctrip.android.flight.view.common.util.CityNameUtil;
import ctrip.android.flight.view.common.view.city.FlightCityManager;
import ctrip.base.logical.component.widget.FlightCtripCityChangeView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripCitySelectModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

public class FlightDymicInquireCityFrgmt extends FlightDymicInquireBaseFrgmt{

    /**
     * Assigned in initViews. The base class calls initViews before updateViews, so it is set
     * before updateViews uses it.
     */
    private FlightCtripCityChangeView cityChangeView;
    
    @Override
    protected void updateViews() {
        if(searchCache!=null){
            CityModelForFlightCityList cityModel = searchCache.departureAirportModel;
            if(cityModel!=null && cityModel.cityModel!=null){
                // Each airport name is passed through cutStringByNum with a limit of 4 before it
                // is shown. A side whose model is missing keeps its current text.
                cityChangeView.setDepartText(StringUtil.cutStringByNum(CityNameUtil.getDisplayName(cityModel.cityModel), 4, ""));
            }
            cityModel = searchCache.arrivalAirportModel;
            if(cityModel!=null && cityModel.cityModel!=null){
                cityChangeView.setArriveText(StringUtil.cutStringByNum(CityNameUtil.getDisplayName(cityModel.cityModel), 4, ""));
            }


            // A search date earlier than today is replaced by today, so the screen never opens on
            // a past date. It is then rendered through the base class's setDateText.
            if(DateUtil.compareDateStringByLevel(searchCache.searchDate,DateUtil.getCurrentDate(),2)<0){
                searchCache.searchDate = DateUtil.getCurrentDate();
            }
            setDateText(dateView,searchCache.searchDate);
        }
    }

    @Override
    protected void initViews(View v) {
        v.findViewById(R.id.flight_listEdit_text_layout).setVisibility(View.GONE);
        cityChangeView = (FlightCtripCityChangeView)v.findViewById(R.id.flight_listEdit_city_layout);
        cityChangeView.setVisibility(View.VISIBLE);
        bindCityListeners(cityChangeView);
    }

    private void bindCityListeners(final FlightCtripCityChangeView cityChangeView) {
        if(cityChangeView!=null){
            cityChangeView.setDepartListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_departure_airport");
                    // The side is recorded before the picker opens, because onCitySelected reads
                    // departSelected to decide where the chosen city goes.
                    departSelected = true;
                    openCitySelect(true);
                }});
            cityChangeView.setArriverListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_arrive_airport");
                    departSelected = false;
                    openCitySelect(false);
                }});
            cityChangeView.setAnimationEndListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    //屏蔽交换按钮
                    cityChangeView.setCLickSwitch(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    CtripActionLogUtil.logCode("c_change");
                    //出发地与目的地交换
                    swapCities(cityChangeView);
                    //取消屏蔽，允许点击交换按钮
                    cityChangeView.setCLickSwitch(true);
                }
            });
            // Called only after the depart, arrive and animation listeners are all set.
            cityChangeView.buildListener();
        }
    }
    
    public void onCitySelected(CityModelForFlightCityList city){
        // A null city, or one without a city model, is ignored, so the cache and the text stay as
        // they were.
        if(city!=null && city.cityModel!=null){
            FlightCityModel cityModel = city.cityModel;
            if (departSelected) {
                searchCache.departureAirportModel = city;
                cityChangeView.setDepartText(StringUtil.cutStringByNum(CityNameUtil.getDisplayName(cityModel), 4, ""));
            } else {
                searchCache.arrivalAirportModel = city;
                cityChangeView.setArriveText(StringUtil.cutStringByNum(CityNameUtil.getDisplayName(cityModel), 4, ""));
            }
        }
    }
    private void openCitySelect(boolean isLeft){
        CtripCitySelectModel.CitySelectExchangeModelBuilder citySelectModelBuilder = new CtripCitySelectModel.CitySelectExchangeModelBuilder();
        // 4115: city type of the flight dynamic search
        // The picker holds the host's city list entries, so the current airport is handed over as one.
        CityModelForFlightCityList selected = isLeft ? searchCache.departureAirportModel : searchCache.arrivalAirportModel;
        // The picker is told which side is being edited and is given the current airport for that
        // side, or null if that side is empty.
        citySelectModelBuilder.setCityType(4115).setisLeft(isLeft).setSelectCitymodel(selected == null ? null : FlightCityUtil.toCityList(selected));
        CtripCitySelectModel citySelectModel = citySelectModelBuilder.creat();
        FlightCityManager.goCityList(getActivity(), citySelectModel);

    }
    final void swapCities(FlightCtripCityChangeView cityChangeView) {
        CityModelForFlightCityList depart = searchCache.departureAirportModel;
        CityModelForFlightCityList arrive = searchCache.arrivalAirportModel;

        // If either side is empty nothing is swapped, so a half-filled pair stays where it is. For
        // example, with A as departure and B as arrival, the cache ends with B as departure and A
        // as arrival, and the labels show the same.
        if (depart == null || arrive == null)
            return;
        searchCache.departureAirportModel = arrive;
        searchCache.arrivalAirportModel = depart;

        if (arrive != null && depart != null) {
            // The animated view is refreshed before the new labels are written.
            cityChangeView.refreshAnimView();
            cityChangeView.setDepartText(StringUtil.cutStringByNum(CityNameUtil.getDisplayName(arrive.cityModel), 4, ""));
            cityChangeView.setArriveText(StringUtil.cutStringByNum(CityNameUtil.getDisplayName(depart.cityModel), 4, ""));
        }
    }

    @Override
    protected void onInquire() {
        // Nothing is sent unless both airports are present and different. The search type is
        // marked as a search by take-off and landing site before the request is built.
        if(checkCities()){
            searchCache.searchType = FlightDynamicSearchTypeEnum.FORM_TAKEOFFLANDINGSITE;
            SenderResultModel result = null;
            if(searchCache.departureAirportModel!=null&&searchCache.arrivalAirportModel!=null){
                // The sender receives the cache itself, both airport models and the stored date
                // string.
                result = FlightDynamicSearchSender.getInstance().sendFlightDynamicSearchByAirportCodeWithFlightDynamicSearchCacheBean(searchCache,searchCache.departureAirportModel.cityModel,searchCache.arrivalAirportModel.cityModel,searchCache.searchDate);
            }
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
            // A covering progress view is shown while the request runs. The base class's
            // searchCallback is registered to route the result.
            builder.setbShowCover(true).setbShowProcess(true).addServerInterface(searchCallback);
            CtripServerManager.getTargetNow(builder.create(), null, (CtripBaseActivityV2) getActivity());
        }
    }
    
    // Prompts and returns false when an airport is missing or both airports are the same
    protected boolean checkCities(){
        // The checks run in a fixed order: departure, then arrival, then equal codes. Only the
        // first failure is shown, so if both airports are missing only the departure prompt
        // appears. An airport counts as missing when its model, its city model or its code is null
        // or empty.
        boolean result = false;
        if(searchCache.departureAirportModel==null||searchCache.departureAirportModel.cityModel==null||StringUtil.emptyOrNull(searchCache.departureAirportModel.cityModel.airportCode)){
            showDialog(getResources().getString(R.string.showboard_departcity_null));
        }else if(searchCache.arrivalAirportModel==null||searchCache.arrivalAirportModel.cityModel==null||StringUtil.emptyOrNull(searchCache.arrivalAirportModel.cityModel.airportCode)){
            showDialog(getResources().getString(R.string.showboard_arrivecity_null));
        }else if(searchCache.departureAirportModel.cityModel.airportCode.equals(searchCache.arrivalAirportModel.cityModel.airportCode)) {
            showDialog(getResources().getString(R.string.showboard_depart_airport_equals_arrive));
        }else{
            result = true;
        }
        return result;
    }
}
