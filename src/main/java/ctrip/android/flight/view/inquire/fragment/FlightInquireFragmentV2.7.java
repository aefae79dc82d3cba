package ctrip.android.flight.view.inquire.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.component.adapter.FlightSegmentAdapter;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.model.inquire.FlightInquirePreloadCrnSource;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightDateUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundGlobal;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundInland;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForSingleGlobal;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForSingleInalnd;
import ctrip.android.flight.view.inquire.widget.FlightInquireCityChangeView;
import ctrip.android.flight.view.inquire.widget.FlightInquireSecondScreenTopCardView;
import ctrip.android.flight.view.inquire.widget.FlightInquireStayNoticeView;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.flight.view.inquire.widget.citylist.FlightMainCityListActivity;
import ctrip.android.flight.view.inquire2.FlightInquireCallback;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.ui.ctcalendar.CtripCalendarManager;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class FlightInquireFragmentV2 extends FlightBaseServiceFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<Object>, FlightInquireCallback, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent {
    private View bottomBarView;
    private TextView tripTypeText;
    private FlightInquireSecondScreenTopCardView secondScreenTopCard;
    private View contentView2;
    private String cacheKey;
    protected FlightInquireCacheBean inquireCacheBean;
    public boolean isSelectDepartCity;
    private CtripTextView arriveDateView;
    public FlightInquireStayNoticeView stayNoticeView;
    private Calendar departCalendar;
    private Calendar returnCalendar;
    private FlightInquireCityChangeView cityChangeView;
    private boolean hasInitialized = false;
    private int filterClassIndex = 0;
    private FlightSegmentAdapter segmentAdapter = new FlightSegmentAdapter();
    private boolean checkEnabled = true;
    private ArrayList<FlightFilterSimpleDataModel> departClassList = new ArrayList<>();
    private ArrayList<FlightFilterSimpleDataModel> arriveFilterList = new ArrayList<>();
    private boolean isRefreshPending = false;
    private String holidayInfo = "";
    private boolean isDepartDateFixed = false;
    public boolean isGotoCityListOrCalendar = false;

    /**
     * A plain holder: text fields default to empty strings and count to 0, so unset fields are
     * never null.
     */
    public static class FlightSearchParams {
        public String departCityCode = "";
        public String arriveCityCode = "";
        public String departDate = "";
        public String returnDate = "";
        public String fifthText = "";
        public String sixthText = "";
        public String flightNo = "";
        public String eighthText = "";
        public int count = 0;
    }

    /**
     * isDepartDate picks the inland one-way or round-trip calendar; when it is false, or the trip
     * is multi-trip, the international path below runs. For round trips, a false isDepartCalendar
     * opens the calendar on the return date.
     */
    public void goCommonCalendar(boolean isDepartDate, boolean isDepartCalendar) {
        clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.DATE);
        // When the city page takes this click, no calendar opens and none of the state below
        // changes.
        if (!handleCityPageClose(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_CALENDAR_CLICK)) {
            isGotoCityListOrCalendar = true;
            // These fields are overwritten on every call and become the min and max bounds for
            // every branch, so the end date is always derived from today.
            departCalendar = DateUtil.getCurrentCalendar();
            returnCalendar = FlightDateUtil.getEndDateForCalendar(isDepartDate, departCalendar);
            // The added 1 counts the end month as well as the start month, so the calendar renders
            // through returnCalendar's month.
            int monthCount = DateUtil.getCalenderMonthDuration(departCalendar, returnCalendar) + 1;
            if (isDepartDate && this.inquireCacheBean.tripType == TripTypeEnum.OW) {
                Calendar calendarByDateStr = DateUtil.getCalendarByDateStr(this.inquireCacheBean.departDate);
                // One-way and multi-trip calendars use 12292, and round trip uses 12293, in both
                // the inland and international paths.
                FlightCalendarSelectExchangeModelBuilder builder = new FlightCalendarSelectExchangeModelBuilder(12292);
                // The inland one-way calendar always gets one adult, and a child or baby count of
                // 1 or 0 from the support flags. The international branches pass the real ticket
                // counts.
                builder.setDepartCityModel(this.inquireCacheBean.departCity.cityModel).setArriveCityModel(this.inquireCacheBean.arriveCity.cityModel).setGradeValue(this.inquireCacheBean.filterClassSimpleModel.dataValue).setAdultCount(1).setChildCount(this.inquireCacheBean.supportInlandChildTicketType ? 1 : 0).setBabyCount(this.inquireCacheBean.supportInlandBabyTicketType ? 1 : 0).setMultiSelMode(this.inquireCacheBean.isMultiCitySelMode);
                builder.setFlightCalType(FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INLAND_OW).setDepartCityModel(this.inquireCacheBean.departCity.cityModel).setArriveCityModel(this.inquireCacheBean.arriveCity.cityModel).setmSelectedDate(calendarByDateStr).setmMinDate(departCalendar).setmMaxDate(returnCalendar);
                builder.setMonthConfig(this.holidayInfo);
                CtripCalendarModel model = builder.setCalendarFragment(FlightCalendarViewForSingleInalnd.class).setnTotalMonth(monthCount).setmTitleText("选择出发日期").setCalendarTheme(0).setIsOpenViewCalendar(true).setShowToday(false).creat();
                if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {
                    CtripCalendarManager.goCalendar(getActivity(), model);
                }
            } else if (isDepartDate && this.inquireCacheBean.tripType == TripTypeEnum.RT) {
                FlightCalendarSelectExchangeModelBuilder builder2 = new FlightCalendarSelectExchangeModelBuilder(12293);
                builder2.setFlightCalType(FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INLAND_RT).setDepartCityModel(this.inquireCacheBean.departCity.cityModel).setArriveCityModel(this.inquireCacheBean.arriveCity.cityModel).setMultiSelMode(this.inquireCacheBean.isMultiCitySelMode).setmSelectedDate(DateUtil.getCalendarByDateStr(this.inquireCacheBean.departDate)).setmReturnSelectedDate(DateUtil.getCalendarByDateStr(this.inquireCacheBean.returnDate)).setmMinDate(departCalendar).setmMaxDate(returnCalendar);
                builder2.setMonthConfig(this.holidayInfo);
                builder2.setIsReturn(!isDepartCalendar).setAdultCount(1).setChildCount(this.inquireCacheBean.supportInlandChildTicketType ? 1 : 0).setBabyCount(this.inquireCacheBean.supportInlandBabyTicketType ? 1 : 0).setGradeValue(this.inquireCacheBean.filterClassSimpleModel.dataValue).setCalendarFragment(FlightCalendarViewForRoundInland.class).setmTitleText("选择往返日期").setIsOpenViewCalendar(true);
                CtripCalendarModel model2 = builder2.setArriveCityId(this.inquireCacheBean.arriveCity.cityModel.cityID).setDepartCityId(this.inquireCacheBean.departCity.cityModel.cityID).setArriveCityCode(this.inquireCacheBean.arriveCity.cityModel.cityCode).setDepartCityCode(this.inquireCacheBean.departCity.cityModel.cityCode).setmMinDate(departCalendar).setmMaxDate(returnCalendar).setnTotalMonth(monthCount).setCalendarTheme(0).setTag("Inquire_Page_Round_Calendar").creat();
                if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {
                    CtripCalendarManager.goCalendar(getActivity(), model2);
                }
            } else {
                String arriveCode = "";
                boolean isOnlyUpToDepartCityTimezone;
                String cityCode;
                if (this.inquireCacheBean.tripType == TripTypeEnum.MT) {
                    int segmentIndex = this.segmentAdapter.getSelectedSegmentIndex();
                    // A selected segment past the end of the list opens nothing, but
                    // isGotoCityListOrCalendar has already been set to true above.
                    if (segmentIndex >= this.inquireCacheBean.segmentList.size()) {
                        return;
                    }
                    // From the second segment on, the earliest pickable date moves to the previous
                    // segment's depart date, so segments cannot go backwards in time.
                    // isDepartDateFixed keeps today's bound instead. Only the first segment limits
                    // dates to the depart city's time zone.
                    if (segmentIndex > 0) {
                        if (!isDepartDateFixed) {
                            departCalendar = str2Cal(this.inquireCacheBean.segmentList.get(segmentIndex - 1).departDate);
                        }
                        isOnlyUpToDepartCityTimezone = false;
                    } else {
                        isOnlyUpToDepartCityTimezone = true;
                    }
                    cityCode = this.inquireCacheBean.segmentList.get(segmentIndex).departCity.cityModel.cityCode;
                } else {
                    cityCode = this.inquireCacheBean.departCity.cityModel.cityCode;
                    arriveCode = this.inquireCacheBean.arriveCity.cityModel.cityCode;
                    isOnlyUpToDepartCityTimezone = true;
                }
                FlightCalendarSelectExchangeModelBuilder calendarBuilder;
                if (this.inquireCacheBean.tripType == TripTypeEnum.OW) {
                    calendarBuilder = new FlightCalendarSelectExchangeModelBuilder(12292);
                    calendarBuilder.setFlightCalType(FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INTL_OW).setIfHotCityPair(this.inquireCacheBean.isHotCityPair).setDepartCityModel(this.inquireCacheBean.departCity.cityModel).setArriveCityModel(this.inquireCacheBean.arriveCity.cityModel).setMultiSelMode(this.inquireCacheBean.isMultiCitySelMode).setmSelectedDate(DateUtil.getCalendarByDateStr(this.inquireCacheBean.departDate)).setmMinDate(departCalendar).setmMaxDate(returnCalendar);
                    calendarBuilder.setMonthConfig(this.holidayInfo);
                    // For a country or area arrival with a non-empty code, only that code is
                    // passed, without tax or passenger counts. The grade value is still set below
                    // for both cases.
                    if (this.inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch && !StringUtil.emptyOrNull(this.inquireCacheBean.arriveCity.cityModel.countryCodeOrAreaCode)) {
                        calendarBuilder.setCountryOrAreaCode(this.inquireCacheBean.arriveCity.cityModel.countryCodeOrAreaCode);
                    } else {
                        calendarBuilder.setDepartCityModel(this.inquireCacheBean.departCity.cityModel).setArriveCityModel(this.inquireCacheBean.arriveCity.cityModel).setIncludeTax(this.inquireCacheBean.isIncludeTax).setAdultCount(this.inquireCacheBean.adultTicketsCount).setChildCount(this.inquireCacheBean.childTicketsCount).setBabyCount(this.inquireCacheBean.babyTicketsCount).setGradeValue(this.inquireCacheBean.intFilterClassSimpleModel.dataValue);
                    }
                    calendarBuilder.setCalendarFragment(FlightCalendarViewForSingleGlobal.class);
                    calendarBuilder.setGradeValue(this.inquireCacheBean.intFilterClassSimpleModel.dataValue);
                    calendarBuilder.setmTitleText("选择出发日期").setIsOpenViewCalendar(true);
                } else if (this.inquireCacheBean.tripType == TripTypeEnum.RT) {
                    calendarBuilder = new FlightCalendarSelectExchangeModelBuilder(12293);
                    calendarBuilder.setFlightCalType(FlightCalendarSelectExchangeModelBuilder.EFlightCalType.HOME_INTL_RT).setIfHotCityPair(this.inquireCacheBean.isHotCityPair).setDepartCityModel(this.inquireCacheBean.departCity.cityModel).setArriveCityModel(this.inquireCacheBean.arriveCity.cityModel).setMultiSelMode(this.inquireCacheBean.isMultiCitySelMode).setmSelectedDate(DateUtil.getCalendarByDateStr(this.inquireCacheBean.departDate)).setmReturnSelectedDate(DateUtil.getCalendarByDateStr(this.inquireCacheBean.returnDate)).setmMinDate(departCalendar).setmMaxDate(returnCalendar);
                    calendarBuilder.setMonthConfig(this.holidayInfo);
                    // Unlike one-way, round trip always passes tax and passenger counts, and adds
                    // the area code on top when it applies.
                    calendarBuilder.setIsReturn(!isDepartCalendar).setIncludeTax(this.inquireCacheBean.isIncludeTax).setAdultCount(this.inquireCacheBean.adultTicketsCount).setChildCount(this.inquireCacheBean.childTicketsCount).setBabyCount(this.inquireCacheBean.babyTicketsCount).setGradeValue(this.inquireCacheBean.intFilterClassSimpleModel.dataValue);
                    if (this.inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch && !StringUtil.emptyOrNull(this.inquireCacheBean.arriveCity.cityModel.countryCodeOrAreaCode)) {
                        calendarBuilder.setCountryOrAreaCode(this.inquireCacheBean.arriveCity.cityModel.countryCodeOrAreaCode);
                    }
                    // While picking the return date, the current depart date is passed as the
                    // already-chosen departure.
                    if (!isDepartCalendar) {
                        calendarBuilder.setmDepartSelectedDate(DateUtil.getCalendarByDateStr(this.inquireCacheBean.departDate));
                    }
                    calendarBuilder.setmTitleText("选择往返日期").setIsOpenViewCalendar(true).setTag("Inquire_Page_Round_Calendar").setCalendarFragment(FlightCalendarViewForRoundGlobal.class);
                } else {
                    calendarBuilder = new FlightCalendarSelectExchangeModelBuilder(12292);
                    calendarBuilder.setCalendarFragment(FlightCalendarViewForSingleGlobal.class);
                    String segmentDepartDate = "";
                    int segmentIndex2 = this.segmentAdapter.getSelectedSegmentIndex();
                    // Here the index is range-checked at both ends. Out of range, or with an empty
                    // date, no date is preselected.
                    if (segmentIndex2 >= 0 && segmentIndex2 < this.inquireCacheBean.segmentList.size()) {
                        segmentDepartDate = this.inquireCacheBean.segmentList.get(segmentIndex2).departDate;
                    }
                    if (!StringUtil.emptyOrNull(segmentDepartDate)) {
                        calendarBuilder.setmSelectedDate(DateUtil.getCalendarByDateStr(segmentDepartDate));
                    }
                    calendarBuilder.setIsOpenViewCalendar(true).setmTitleText("选择出发日期");
                }
                calendarBuilder.setmMinDate(departCalendar);
                calendarBuilder.setmMaxDate(returnCalendar);
                calendarBuilder.setnTotalMonth(monthCount);
                // For multi-trip the depart code comes from the selected segment and the arrive
                // code stays empty.
                calendarBuilder.setDepartCityCode(cityCode);
                calendarBuilder.setArriveCityCode(arriveCode);
                calendarBuilder.setArriveCityCode(arriveCode);
                calendarBuilder.setIsOnlyUpToDepartCityTimezone(isOnlyUpToDepartCityTimezone);
                calendarBuilder.setCalendarTheme(0);
                // The calendar opens only under a CtripBaseActivity. Otherwise the call does
                // nothing.
                if (getActivity() != null && (getActivity() instanceof CtripBaseActivity)) {
                    CtripCalendarModel model3 = calendarBuilder.creat();
                    CtripCalendarManager.goCalendar(getActivity(), model3);
                    // Only this international and multi-trip path overrides the activity
                    // transition.
                    getActivity().overridePendingTransition(2130772060, 2130772050);
                }
            }
        }
    }

    /**
     * Marks that the page is leaving for the city list before delegating. The view and index
     * arguments are not passed on.
     */
    public void goCityList(boolean isDepartCity, CityModelForFlightCityList list, CityModelForFlightCityList list1, View view, int index) {
        clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.CITY);
        isGotoCityListOrCalendar = true;
        goCityListV2(isDepartCity, list, list1);
    }

    /**
     * Both city arguments are expected non-null. When picking the arrival, otherCity becomes the
     * preselected one.
     */
    public void goCityListV2(boolean isSelectDepartCity, CityModelForFlightCityList selectedCity, CityModelForFlightCityList otherCity) {
        this.isSelectDepartCity = isSelectDepartCity;
        Bundle bundle = new Bundle();
        if (!isSelectDepartCity) {
            selectedCity = otherCity;
        }
        // This is 1 for any non-domestic selected city and 0 for a domestic one or a missing
        // model.
        int i = selectedCity.cityModel != null && selectedCity.cityModel.countryEnum != FlightCityModel.CountryEnum.Domestic ? 1 : 0;
        bundle.putSerializable("keySelectCityModel", selectedCity != null ? selectedCity.cityModel : null);
        bundle.putSerializable("keyDepartCityModel", this.inquireCacheBean.departCity != null ? this.inquireCacheBean.departCity.cityModel : null);
        bundle.putBoolean("keyIsDepartCity", isSelectDepartCity);
        bundle.putInt("keyCityListType", i);
        bundle.putInt("keyTripType", this.inquireCacheBean.tripType.getValue());
        bundle.putBoolean("key_is_request_from_rn", false);
        // Only an arrival pick on a one-way or round trip carries the selection limit and the
        // multi-city list.
        if (!isSelectDepartCity && (this.inquireCacheBean.tripType == TripTypeEnum.OW || this.inquireCacheBean.tripType == TripTypeEnum.RT)) {
            bundle.putBoolean("key_if_intl_and_trip_type_ow_rt", true);
            bundle.putInt("KEY_CITY_MAX_SEL_NUM", this.inquireCacheBean.aCitySelNum);
            // Multi-select is used only when the mode is on and at least one arrive city exists.
            // In that case the single preselection is cleared and the list type is recomputed from
            // the multi-city list.
            if (!this.inquireCacheBean.isMultiCitySelMode || this.inquireCacheBean.arriveMultiCities.size() <= 0) {
                bundle.putBoolean("key_city_page_is_multi_sel", false);
            } else {
                bundle.putBoolean("key_city_page_is_multi_sel", true);
                bundle.putSerializable("keySelectCityModel", null);
                bundle.putInt("keyCityListType", CityListUtil.getCityListType(this.inquireCacheBean.isMultiCitySelMode, this.inquireCacheBean.arriveMultiCities));
            }
            // The multi-city list is passed whether or not multi-select is on.
            bundle.putSerializable("keySelectCityModelList", this.inquireCacheBean.arriveMultiCities);
        }
        bundle.putInt("key_where_is_open", 1);
        Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightMainCityListActivity.class);
        intent.putExtras(bundle);
        if (getActivity() != null) {
            // Launched from the activity, the result with request code 4136 goes to the activity's
            // onActivityResult, not to this fragment.
            getActivity().startActivityForResult(intent, 4136);
            getActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Before arriveDateView exists this does nothing. When checkEnabled is set, the domestic list
     * and last domestic record are used; otherwise the global ones are. The cabin label is written
     * into arriveDateView.
     */
    private void refreshFilterClass() {
        if (this.arriveDateView != null) {
            if (this.checkEnabled) {
                this.filterClassIndex = FlightCommonUtil.getFlightClassIndex(FlightCommonUtil.getLastFilterClassFromRecord(FlightCityModel.CountryEnum.Domestic), this.departClassList);
                applyFilterClass(Boolean.valueOf(this.checkEnabled));
                setCabinClassText(this.departClassList.get(this.filterClassIndex).dataName);
                return;
            }
            this.filterClassIndex = FlightCommonUtil.getFlightClassIndex(FlightCommonUtil.getLastFilterClassFromRecord(FlightCityModel.CountryEnum.Global), this.arriveFilterList);
            applyFilterClass(Boolean.valueOf(this.checkEnabled));
            setCabinClassText(this.arriveFilterList.get(this.filterClassIndex).dataName);
        }
    }

    private void setCabinClassText(String cabinName) {
        // The bare "不限" option gets the longer cabin label.
        if ("不限".equals(cabinName)) {
            cabinName = "舱位不限";
        }
        this.arriveDateView.setText(cabinName);
    }

    private void saveFilterClass() {
        // Only entry 0 or 1 is ever stored: an index below 1 (negative included) maps to 0, and
        // any index of 1 or more maps to 1. For example, an index of 3 saves
        // departClassList.get(1), so the list needs at least two entries once the index reaches 1.
        inquireCacheBean.filterClassSimpleModel = this.departClassList.get(this.filterClassIndex < 1 ? this.filterClassIndex < 0 ? 0 : 0 : 1);
        this.inquireCacheBean.saveLastFilterClassSimpleModelToRecord();
    }

    // When the next segment has a depart city but no arrive city, it departs from this segment's arrive city.
    private void syncSegmentDepartCity(int index) {
        int nextIndex = index + 1;
        // The last segment has no next segment, so nothing changes. A clone is stored rather than
        // the same object, so the two segments do not share one city instance.
        if (nextIndex < this.inquireCacheBean.segmentList.size()) {
            CityModelForFlightCityList departCity = this.inquireCacheBean.segmentList.get(nextIndex).departCity;
            CityModelForFlightCityList arriveCity = this.inquireCacheBean.segmentList.get(nextIndex).arriveCity;
            if (departCity != null && arriveCity != null && departCity.cityModel != null && !StringUtil.emptyOrNull(departCity.cityModel.cityName) && (arriveCity.cityModel == null || StringUtil.emptyOrNull(arriveCity.cityModel.cityName))) {
                CityModelForFlightCityList copiedCity = this.inquireCacheBean.segmentList.get(index).arriveCity.clone();
                this.inquireCacheBean.segmentList.get(nextIndex).departCity = copiedCity;
            }
        }
    }

    /**
     * With a model, it is invalid if it is a country or area search or if its code matches either
     * current city, ignoring case. Without one, it is invalid when depart and arrive codes match.
     * cityCode must be non-null.
     */
    private boolean isCityPairValid(FlightCityModel model) {
        boolean isValid = true;
        if (model != null) {
            if (model.isCountryOrAreaSearch) {
                isValid = false;
            }
            if (model.cityCode.equalsIgnoreCase(this.inquireCacheBean.departCity.cityModel.cityCode) || model.cityCode.equalsIgnoreCase(this.inquireCacheBean.arriveCity.cityModel.cityCode)) {
                isValid = false;
            }
        } else {
            if (this.inquireCacheBean.departCity.cityModel.cityCode.equalsIgnoreCase(this.inquireCacheBean.arriveCity.cityModel.cityCode)) {
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * The departCity argument fills whichever role is being chosen: departure or arrival, or the
     * selected segment's side for multi-trip. A null argument leaves everything untouched.
     */
    public void refreshCityView(CityModelForFlightCityList departCity, String cityName) {
        if (departCity != null) {
            // actionState is set only for non-multi-trip trips and only when the notice view
            // exists.
            if (!(this.inquireCacheBean.tripType == TripTypeEnum.MT || this.stayNoticeView == null)) {
                this.stayNoticeView.actionState = 4;
            }
            if (this.inquireCacheBean.tripType == TripTypeEnum.MT) {
                int segmentIndex = this.segmentAdapter.getSelectedSegmentIndex();
                // An out-of-range segment stores nothing, but the adapter refresh and the steps
                // after it still run.
                if (segmentIndex < this.inquireCacheBean.segmentList.size()) {
                    if (this.segmentAdapter.isSelectingDepartCity()) {
                        this.inquireCacheBean.segmentList.get(segmentIndex).departCity = departCity;
                        // Segment 0 mirrors the top-level cities, so changing it also ends
                        // multi-select and country or area display.
                        if (segmentIndex == 0) {
                            this.inquireCacheBean.departCity = departCity;
                            this.cityChangeView.setArriveDisplayCountryAndArea(false);
                            this.cityChangeView.setMultiCitySelMode(false);
                            this.cityChangeView.setSwitchViewDisplayNormal();
                            setIsMultiSelMode(false);
                        }
                    } else {
                        this.inquireCacheBean.segmentList.get(segmentIndex).arriveCity = departCity;
                        if (segmentIndex == 0) {
                            this.inquireCacheBean.arriveCity = departCity;
                            this.cityChangeView.setArriveDisplayCountryAndArea(false);
                            this.cityChangeView.setMultiCitySelMode(false);
                            this.cityChangeView.setSwitchViewDisplayNormal();
                            setIsMultiSelMode(false);
                        }
                        // Only an arrival change can feed the next segment's departure.
                        syncSegmentDepartCity(segmentIndex);
                    }
                }
                this.segmentAdapter.notifyDataSetChanged();
            } else {
                doPreSendDecideHotCityPair(departCity.cityModel, this.isSelectDepartCity);
                String cityNameForDisplay = FlightCommonUtil.getCityNameForDisplay(departCity.cityModel);
                if (this.isSelectDepartCity) {
                    this.cityChangeView.setDepartText(cityNameForDisplay);
                    setDepartCity(departCity, cityName);
                } else {
                    // A country or area arrival shows its area name and grays the switch view. A
                    // city arrival restores it.
                    if (departCity.cityModel.isCountryOrAreaSearch) {
                        this.cityChangeView.setArriveText(departCity.cityModel.countryNameOrAreaName);
                        this.cityChangeView.setArriveDisplayCountryAndArea(true);
                        this.cityChangeView.setMultiCitySelMode(false);
                        this.cityChangeView.setSwitchViewDisplayGray();
                    } else {
                        this.cityChangeView.setArriveText(cityNameForDisplay);
                        this.cityChangeView.setArriveDisplayCountryAndArea(false);
                        this.cityChangeView.setMultiCitySelMode(false);
                        this.cityChangeView.setSwitchViewDisplayNormal();
                    }
                    setArriveCity(departCity, cityName);
                    setIsMultiSelMode(false);
                }
                // The first segment is synced after the top-level cities are updated, so it sees
                // the new values.
                syncFirstSegment();
            }
            // The trip mode check, trace and preload run for every trip type once a city is given.
            checkTripModeChange();
            this.inquireCacheBean.logTraceForTripInfo("o_refreshCityView");
            preLoadCRN(FlightInquirePreloadCrnSource.CitySelect);
        }
    }
}
