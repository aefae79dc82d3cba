package ctrip.android.flight.view.inquire.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.flight.R;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.trace.FlightTraceBaseBean;
import ctrip.android.flight.business.trace.FlightTraceHome;
import ctrip.android.flight.component.hybrid.rn.container.FlightRNFloatLayerActivity;
import ctrip.android.flight.constants.FlightActionCodeConstant;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.tracelog.FlightInquireActionTrace;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightDateUtil;
import ctrip.android.flight.util.FlightUrls;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inquire.widget.FlightInquireHotelBindedChoiceView;
import ctrip.android.flight.view.inquire.widget.FlightInquireSecondScreenTopCardView;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBar;
import ctrip.android.flight.view.inquire2.FlightInquireCallback;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.business.search.CtripSearchIntentionManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FlightInquireFragmentV2 extends FlightBaseServiceFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<Object>, FlightInquireCallback, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent {

    private boolean hasInitialized = false;

    private Calendar departCalendar;
    private Calendar endCalendar;

    private CtripTextView arriveDateView, returnDateView;

    private Button searchButton;
    private View footerView;

    protected FlightInquireCacheBean inquireCacheBean;

    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private View contentView2;
    private View dividerView;
    private ImageView arrowImage;
    private TextView childCountView, tripTypeText;
    private TextView cabinText;
    private TextView hintTextView;

    private ImageView babyIcon;
    private FlightHomeBottomGuideView bottomGuideView;
    private View bottomDividerView;
    private View bottomDividerView2;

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

    private FadingActionBar fadingActionBar;
    private FlightInquireHotelBindedChoiceView hotelBindedChoiceView;
    private FlightInquireButtonFragment buttonFragment;
    private FlightInquireSecondScreenTopCardView secondScreenTopCard;
    private boolean hasPendingTrip;
    private int defaultTabIndex = 2;
    private HashMap<String, Object> cacheParams = new HashMap<>();

    private boolean hasDismissedTip = false;
    private boolean inlandBottomEnabled = false;
    private boolean hasShownChildBabyTip = true;
    private int currentTripTypeIndex = 0;

    private FlightInquireBtmFrgmt bottomFragment;

    private FlightSearchParams adParams = new FlightSearchParams();

    public void updateMulityFlightSegment() {
        List<FlightCityModel> lastDepartCitiesList = new ArrayList<>();
        List<FlightCityModel> lastArriveCitiesList = new ArrayList<>();
        ArrayList<String> lastDepartDatesList = new ArrayList<>();

        // The cache values are cast without checking element types, so the cache must hold
        // FlightCityModel lists and String dates under these keys.
        Object departCities = cacheParams.get("lastMulityDepartCity");
        if (departCities != null && (departCities instanceof List)) {
            lastDepartCitiesList = (List<FlightCityModel>) departCities;
        }
        Object arriveCIties = cacheParams.get("lastMulityArriveCity");
        if (arriveCIties != null && (arriveCIties instanceof List)) {
            lastArriveCitiesList = (List<FlightCityModel>) arriveCIties;
        }
        Object departDates = cacheParams.get("lastMulityDepartDate");
        if (departDates != null && (departDates instanceof ArrayList)) {
            lastDepartDatesList = (ArrayList<String>) departDates;
        }
        // Order matters here. The cached segments are built first, then segment 0 is overwritten
        // with the current single-trip cities and date, and only then are later dates pushed
        // forward.
        buildMultiSegments(lastDepartCitiesList, lastArriveCitiesList, lastDepartDatesList);

        syncFirstSegment();

        // 出发、到达城市各两个，第二个到达城市为空且第一个到达城市与第二个出发城市不同时，
        // 用第一段的到达城市作为第二段的出发城市
        if (lastDepartCitiesList.size() == 2 && lastArriveCitiesList.size() == 2) {
            if (!lastArriveCitiesList.get(0).equals(lastDepartCitiesList.get(1)) && lastArriveCitiesList.get(1).isEmpty()) {
                MulityFlightSegmentViewModel firstSegment = inquireCacheBean.segmentList.get(0);
                MulityFlightSegmentViewModel secondSegment = inquireCacheBean.segmentList.get(1);

                secondSegment.departCity = firstSegment.arriveCity;
            }
        }
        inquireCacheBean.logTraceForTripInfo("o_updateMulityFlightSegment");
    }

    /**
     * 用inquireCacheBean的出发城市、到达城市和出发日期覆盖第一段。
     */
    private void syncFirstSegment() {
        if (inquireCacheBean != null && inquireCacheBean.segmentList != null &&
                inquireCacheBean.segmentList.size() > 0) {
            MulityFlightSegmentViewModel firstSegment = inquireCacheBean.segmentList.get(0);
            // Country or area search cities are not copied, so segment 0 keeps its previous city
            // in that case.
            if (inquireCacheBean.departCity.cityModel != null && !inquireCacheBean.departCity.cityModel.isCountryOrAreaSearch) {
                firstSegment.departCity = inquireCacheBean.departCity.clone();
            }
            if (inquireCacheBean.arriveCity.cityModel != null && !inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch) {
                firstSegment.arriveCity = inquireCacheBean.arriveCity.clone();
            }
            firstSegment.departDate = inquireCacheBean.departDate;
            // Segment 0's date has just changed, so later segments may now start before it.
            adjustSegmentDates(0);
        }
    }

    /**
     * 从指定段之后开始，若某段的出发日期早于前一段的出发日期，则按前一段的出发日期重新计算。
     */
    private void adjustSegmentDates(int updateSegIndex) {
        if (inquireCacheBean != null && inquireCacheBean.segmentList != null &&
                updateSegIndex < inquireCacheBean.segmentList.size()) {
            int len = inquireCacheBean.segmentList.size();
            // Each segment is compared with the one before it, which may already have been
            // adjusted in this pass. Moving segment 0 later can therefore push every later segment
            // in turn. An index at or past the list size does nothing.
            for (int i = updateSegIndex + 1; i < len; i++) {
                if (DateUtil.firstDateStrBeforeSecondDateStr(inquireCacheBean.segmentList.get(i).departDate, inquireCacheBean.segmentList.get(i - 1).departDate, 2)) {
                    inquireCacheBean.segmentList.get(i).departDate = DateUtil.getDateByStep(inquireCacheBean.segmentList.get(i - 1).departDate, 3);
                }
            }
        }
    }

    /**
     * 按照最大可以选择的航段数拼装多程航段，不会超过这个限制
     */
    private void buildMultiSegments(@NonNull List<FlightCityModel> departCities, @NonNull List<FlightCityModel> arriveCities, @NonNull ArrayList<String> dateStrs) {
        // The lists pass only if both are non-empty, there is one date per departure city, and the
        // departure count equals the arrival count or exceeds it by one. The extra departure city
        // becomes an open last segment. Any other shape, or a null city, falls back to the two
        // default segments, and anything built so far is discarded.
        int departCityCount = departCities.size();
        int arriveCityCount = arriveCities.size();
        int dateStrsCount = dateStrs.size();
        inquireCacheBean.segmentList.clear();
        if (departCityCount <= 0 || arriveCityCount <= 0 ||
                !(departCityCount == arriveCityCount || departCityCount - 1 == arriveCityCount) ||
                dateStrsCount != departCityCount) {
            fillDefaultSegments();
            return;
        }

        int mutlySegmentSize = arriveCities.size();
        int maxSegmentCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("IntlFlightMTRouteLength", "4"));
        // Pairs past maxSegmentCount are dropped. With 5 departure and 5 arrival cities and a
        // limit of 4, only the first four segments are built.
        for (int i = 0; i < mutlySegmentSize && i < maxSegmentCount; ++i) {
            CityModelForFlightCityList departCity = new CityModelForFlightCityList(), arriveCity = new CityModelForFlightCityList();
            departCity.cityModel = departCities.get(i);
            arriveCity.cityModel = arriveCities.get(i);

            if (departCity.cityModel != null && arriveCity.cityModel != null) {
                inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(departCity, arriveCity, dateStrs.get(i)));
            } else {
                fillDefaultSegments();
                return;
            }
        }
        // Open last segment. With 3 departure cities, 2 arrival cities and 3 dates, the result is
        // two full segments plus a third with only a departure city and the third date. It is
        // skipped when the departure count exceeds the limit or the last departure city is null.
        if (departCityCount - 1 == arriveCityCount) {
            if (departCityCount <= maxSegmentCount) {
                CityModelForFlightCityList departCity = new CityModelForFlightCityList(), arriveCity = new CityModelForFlightCityList();
                departCity.cityModel = departCities.get(departCityCount - 1);

                if (departCity.cityModel != null) {
                    inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(departCity, arriveCity, dateStrs.get(dateStrsCount - 1)));
                }
            }
        }
    }

    public void updateFlightDate() {
        departCalendar = DateUtil.getCurrentCalendar();
        endCalendar = FlightDateUtil.getEndDateForCalendar(isInlandTrip(), departCalendar);
        String departDateStr = "";
        String returnDateStr = "";
        // 先把出发日期和到达日期修正至上次保存的值
        if (!FlightInquireActivity.isFromH5) {
            Object lastDepartDate = cacheParams.get("lastDepartDate");
            // The dates are compared as integers, which relies on both strings being digit-only
            // dates in the same field order. If parsing fails, departDateStr stays empty. A cached
            // date earlier than today is replaced by DateUtil.getNextDate().
            try {
                int currentDate = Integer.valueOf(DateUtil.getCurrentDate());
                String lastDepartDateStr = "";
                if (lastDepartDate instanceof String) {
                    lastDepartDateStr = (String) lastDepartDate;
                    if (currentDate > Integer.valueOf(lastDepartDateStr)) {
                        lastDepartDateStr = DateUtil.getNextDate();
                    }
                }
                departDateStr = lastDepartDateStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Object lastReturnDate = cacheParams.get("lastReturnDate");
            if (lastReturnDate instanceof String) {
                returnDateStr = (String) lastReturnDate;
            }
        } else {
            departDateStr = inquireCacheBean.departDate;
            returnDateStr = inquireCacheBean.returnDate;
        }

        restoreLastDates(departDateStr, returnDateStr);

        // 回程日期为空时按出发日期推算；若超过最大可选日期，就把回程日期设置为最大日期
        if (StringUtil.emptyOrNull(inquireCacheBean.returnDate)) {
            if (isInlandTrip()) {
                cacheKey = DateUtil.getDateByStep(inquireCacheBean.departDate, 2);
                inquireCacheBean.returnDate = cacheKey;
            } else {
                cachedDate = DateUtil.getDateByStep(inquireCacheBean.departDate, 3);
                inquireCacheBean.returnDate = cachedDate;
            }
            // The derived return date is clamped to endCalendar, the latest selectable date.
            if (DateUtil.firstCalendarAfterSecondCalendar(DateUtil.getCalendarByDateStr(inquireCacheBean.returnDate), endCalendar, 2)) {
                inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(endCalendar, 6);
            }
        }
        inquireCacheBean.logTraceForTripInfo("o_updateFlightDate");
    }

    private String cachedDate;
    private String cacheKey;

    private void restoreLastDates(String lastDepartDate, String lastReturnDate) {
        Calendar currentCalendar =  DateUtil.getCurrentCalendar();
        // 先把出发日期修正好
        if (compareWithToday(lastDepartDate) < 0) {
            //小于今天
            if (compareWithToday(lastReturnDate) < 0) {
                //小于今天
                inquireCacheBean.departDate = getDateStrAfterDays(1, currentCalendar);
            } else if (compareWithToday(lastReturnDate) == 0) {
                //等于今天
                inquireCacheBean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);
                cacheKey = cachedDate = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);
                inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);
            } else {
                //大于今天
                inquireCacheBean.departDate = getDateStrAfterDays(1, currentCalendar);
                cacheKey = cachedDate = lastReturnDate;
                inquireCacheBean.returnDate = lastReturnDate;
            }
        } else {
            inquireCacheBean.departDate = lastDepartDate;
            cacheKey = cachedDate = lastReturnDate;
            inquireCacheBean.returnDate = lastReturnDate;
        }
        inquireCacheBean.logTraceForTripInfo("o_filterLastDate");
    }

    public void updateIncludeTax() {
        inquireCacheBean.isIncludeTax = FlightCommonUtil.isLastGlobalListPriceIncludeTax();
    }

    private void updateLayoutVisibility() {
        // For inland trips, the bottom row appears only when inlandBottomEnabled is set. The top
        // row and divider are always hidden.
        if (isInlandTrip()) {
            if (inlandBottomEnabled) {
                bottomLayout.setVisibility(View.VISIBLE);
                updateChildBabyTipVisibility();
            } else {
                bottomLayout.setVisibility(View.GONE);
                tripTypeText.setVisibility(View.GONE);
            }
            topLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            updateContentPadding(false);
        } else {
            bottomLayout.setVisibility(View.GONE);
            tripTypeText.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            // The international divider shows until the tip is dismissed. The local record rule is
            // saved each time it is shown.
            if (!hasDismissedTip) {
                dividerView.setVisibility(View.VISIBLE);
                updateContentPadding(true);
                FlightUtil.saveLocalRecordRule();
            } else {
                dividerView.setVisibility(View.GONE);
                updateContentPadding(false);
            }
        }
    }

    private void setEntranceEnabled(boolean enabled) {
        topLayout.setEnabled(enabled);
        bottomLayout.setEnabled(enabled);
    }

    private void triggerSearchClick() {
        searchButton.performClick();
    }

    private void fillDefaultSegments() {
        inquireCacheBean.segmentList.clear();
        // If either city is a country or area search, two concrete default cities form an
        // out-and-back pair. Otherwise the second segment starts at the first arrival city and has
        // an empty arrival.
        if ((inquireCacheBean.arriveCity.cityModel != null && inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch) ||
                (inquireCacheBean.departCity.cityModel != null && inquireCacheBean.departCity.cityModel.isCountryOrAreaSearch)) {
            CityModelForFlightCityList departCity = inquireCacheBean.departCity.clone();
            departCity.cityModel = inquireCacheBean.getDefaultBJS().clone();
            CityModelForFlightCityList arriveCity = inquireCacheBean.arriveCity.clone();
            arriveCity.cityModel = inquireCacheBean.getDefaultSHA().clone();
            inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(departCity, arriveCity, inquireCacheBean.departDate));
            inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(arriveCity, departCity, DateUtil.getDateByStep(inquireCacheBean.departDate, 3)));
        } else {
            inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(inquireCacheBean.departCity.clone(), inquireCacheBean.arriveCity.clone(), inquireCacheBean.departDate));
            inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(inquireCacheBean.arriveCity.clone(), new CityModelForFlightCityList(), DateUtil.getDateByStep(inquireCacheBean.departDate, 3)));
        }
    }

    public void setDepartCity(CityModelForFlightCityList cityModel, final String str) {
        if (inquireCacheBean != null) {
            // The passed object is stored as is. When str is non-empty, its cityModel must be
            // non-null, because a database match overwrites its cityID.
            inquireCacheBean.departCity = cityModel;
            if (!StringUtil.emptyOrNull(str)) {
                FlightCityModel model = FlightDBUtils.getWorldFlightCityModelByStr(3, str);
                if (model != null) {
                    inquireCacheBean.departCity.cityModel.cityID = model.cityID;
                }
            }
        }
    }

    public void setArriveCity(CityModelForFlightCityList cityModel, final String str) {
        if (inquireCacheBean != null) {
            inquireCacheBean.arriveCity = cityModel;
            if (!StringUtil.emptyOrNull(str)) {
                FlightCityModel model = FlightDBUtils.getWorldFlightCityModelByStr(3, str);
                if (model != null) {
                    inquireCacheBean.arriveCity.cityModel.cityID = model.cityID;
                }
            }
        }
    }

    public void setArriveMultiCities(ArrayList<FlightCityModel> arriveMultiCities) {
        // A null or empty list is ignored and the previous list stays.
        if (inquireCacheBean != null && arriveMultiCities != null && arriveMultiCities.size() > 0) {
            inquireCacheBean.arriveMultiCities = arriveMultiCities;
        }
    }

    public void setIsMultiSelMode(boolean isMultiCitySelMode) {
        if (inquireCacheBean != null) {
            inquireCacheBean.isMultiCitySelMode = isMultiCitySelMode;
            // Leaving multi-city mode clears the arrival list, so no stale cities remain for a
            // later switch back.
            if (isMultiCitySelMode == false) {
                inquireCacheBean.arriveMultiCities.clear();
            }
        }
    }

    private String getDateStrAfterDays(int days, Calendar calendar) {
        return DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(calendar, 5, days), 6);
    }

    /**
     * Returns -1 if the date is before today, 1 if after, and 0 otherwise.
     */
    private int compareWithToday(String strDate) {
        int result = 0;
        final String currentDate = DateUtil.getCurrentDate();
        if (DateUtil.firstDateStrBeforeSecondDateStr(strDate, currentDate, 2)) {
            result = -1;
        } else if (DateUtil.firstDateStrAfterSecondDateStr(strDate, currentDate, 2)) {
            result = 1;
        }
        return result;
    }

    public void saveLastRecord(boolean searchIntention) {
        String nowTimeStr = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);
        // A search intention is recorded only when requested and never for multi-trip searches.
        // Both cities' cityModel must be non-null here.
        if (inquireCacheBean.tripType != TripTypeEnum.MT && searchIntention) {
            CtripSearchIntentionManager.CtripSearchIntentionItemModel searchIntentionItemModel = new CtripSearchIntentionManager.CtripSearchIntentionItemModel();
            searchIntentionItemModel.bu = "FLIGHT";
            if (isDomesticRoute()) {
                searchIntentionItemModel.channel = "DOM";
            } else {
                searchIntentionItemModel.channel = "INT";
            }
            int departCode = inquireCacheBean.departCity.cityModel.cityID;
            int arriveCODE = inquireCacheBean.arriveCity.cityModel.cityID;
            searchIntentionItemModel.fromCity = "" + departCode;
            searchIntentionItemModel.fromCityName = "" + inquireCacheBean.departCity.cityModel.cityName;
            searchIntentionItemModel.toCity = "" + arriveCODE;
            searchIntentionItemModel.toCityName = "" + inquireCacheBean.arriveCity.cityModel.cityName;
            // departDate is expected to start with yyyyMMdd, which is rewritten as yyyy-MM-dd
            // 00:00:00. A shorter string leaves startTime unset.
            if (inquireCacheBean.departDate.length() >= 8) {
                searchIntentionItemModel.startTime = inquireCacheBean.departDate.substring(0, 4)
                        + "-" + inquireCacheBean.departDate.substring(4, 6)
                        + "-" + inquireCacheBean.departDate.substring(6, 8)
                        + " 00:00:00";
            }
            searchIntentionItemModel.updateTime = nowTimeStr;
            searchIntentionItemModel.source = "SELF";

            CtripSearchIntentionManager.UpdateSearchIntentionDatasWithModel(searchIntentionItemModel);
        }
        inquireCacheBean.saveLastUpdateTime(nowTimeStr);
        inquireCacheBean.saveLastTripType();
        inquireCacheBean.saveLastDepartAndArriveCityToRecord();
        inquireCacheBean.saveLastDepartDateToRecord();
        inquireCacheBean.saveLastArriveDateToRecord();
        inquireCacheBean.saveLastMulityDepartDateToRecord();

        // Passenger counts are saved only for multi-trip or non-domestic searches.
        if ((inquireCacheBean.tripType == TripTypeEnum.MT) || (!isDomesticRoute())) {
            inquireCacheBean.saveLastIntlPassengerCountToRecord();
            inquireCacheBean.saveLastIntlPassengerCountTime();
        }
    }

    /**
     * position is the zero-based segment (0 to 3) and logType selects the field: 0 departure city,
     * 1 arrival city, 2 date, 3 delete. Anything outside these ranges logs nothing.
     */
    public void saveGlobalMultiLogCode(int position, int logType) {
        String[] s1 = {"c_first_departcity", "c_second_departcity", "c_third_departcity", "c_fourth_departcity"};
        String[] s2 = {"c_first_arrivecity", "c_second_arrivecity", "c_third_arrivecity", "c_fourth_arrivecity"};
        String[] s3 = {"c_first_date", "c_second_date", "c_third_date", "c_fourth_date"};
        String[] s4 = {"c_first_delete", "c_second_delete", "c_third_delete", "c_fourth_delete"};
        try {
            if (position < 0 || position >= s1.length) {
                return;
            } else {
                String logCode = null;
                switch (logType) {
                    case 0:
                        logCode = s1[position];
                        break;
                    case 1:
                        logCode = s2[position];
                        break;
                    case 2:
                        logCode = s3[position];
                        break;
                    case 3:
                        logCode = s4[position];
                        break;
                    default:
                        return;
                }
                FlightActionLogUtil.logAction(logCode);
            }
        } catch (Exception e) {

        }

    }

    public void setLocationCity(FlightCityModel locationCity) {
        inquireCacheBean.locationCity = locationCity;
    }

    @Override
    public FlightTraceBaseBean getActionTraceModelV2(TraceLogTriggerType triggerType) {
        FlightTraceHome home = null;
        // The trace plugin is created once and then refreshed with the current bean, so it never
        // reports stale trip data.
        try {
            if (flightLogTracePlugin == null) {
                flightLogTracePlugin = new FlightInquireActionTrace(inquireCacheBean, isInlandTrip());
            } else if (flightLogTracePlugin instanceof FlightInquireActionTrace) {
                ((FlightInquireActionTrace) flightLogTracePlugin).setActionTraceData(inquireCacheBean, isInlandTrip());
            }
            home = (FlightTraceHome) flightLogTracePlugin.getActionTraceModelV2(triggerType);

            // The bottom fragment and hotel view may each replace the trace object, so home is
            // read back after every call.
            if (bottomFragment != null) {
                home = bottomFragment.addActionTraceModelV2(home);
            }

            if (hotelBindedChoiceView != null) {
                home = hotelBindedChoiceView.addActionTraceModelV2(home);
            }
            home.isPlantHome = 0;
            Intent sourceIntent = getActivity().getIntent();
            if (sourceIntent != null) {
                home.sourceType = sourceIntent.getIntExtra("sourceType", 0);
            } else {
                home.sourceType = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return home;
    }

    @Override
    public void showEmergencyNoticeStrict(FlightEmergencyNoticeModel noticeModel) {
        super.showEmergencyNoticeStrict(noticeModel);
        showSingleButtonDialog(noticeModel.title, noticeModel.content, noticeModel.buttonText, false, false, null);
    }

    @Override
    public void showEmergencyNoticeImportance(FlightEmergencyNoticeModel noticeModel) {
        super.showEmergencyNoticeImportance(noticeModel);
        if (bottomFragment != null) {
            bottomFragment.showEmergencyNoticeImportance(noticeModel);
        }
    }

    private void initButtonFragment() {
        buttonFragment = new FlightInquireButtonFragment();
        buttonFragment.setParentFragment(this, inquireCacheBean);
        CtripFragmentExchangeController.initFragment(getChildFragmentManager(), buttonFragment, buttonFragment.getTag(), R.id.inquire_bottom_fag_layout_v2);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each call flips the current child or baby selection.
     */
    private void applyTicketSelection(boolean child) {
        if (child) {
            if (inquireCacheBean.supportInlandChildTicketType) {
                setChildTicketSelected(false);
            } else {
                setChildTicketSelected(true);
            }
        } else {
            if (inquireCacheBean.supportInlandBabyTicketType) {
                setBabyTicketSelected(false);
            } else {
                setBabyTicketSelected(true);
            }
        }
    }

    private void setChildTicketSelected(boolean selected) {
        if (selected) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_choose_child);
        } else {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_cancel_child);
        }
        inquireCacheBean.supportInlandChildTicketType = selected;
        arrowImage.setSelected(selected);
        // The child/baby tip must be updated before the multi-trip tip, because the latter reads
        // tripTypeText's visibility.
        updateChildBabyTipVisibility();
        updateMtTipVisibility();
    }

    private void setBabyTicketSelected(boolean selected) {
        if (selected) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_choose_baby);
        } else {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_cancel_baby);
        }
        inquireCacheBean.supportInlandBabyTicketType = selected;
        babyIcon.setSelected(selected);
        updateChildBabyTipVisibility();
        updateMtTipVisibility();
    }

    private void updateChildBabyTipVisibility() {
        if (tripTypeText == null || inquireCacheBean == null)
            return;
        if (inquireCacheBean.supportInlandChildTicketType || inquireCacheBean.supportInlandBabyTicketType) {
            tripTypeText.setVisibility(View.VISIBLE);
        } else {
            tripTypeText.setVisibility(View.GONE);
        }
    }

    private void updateMtTipVisibility() {
        if (cabinText == null || inquireCacheBean == null)
            return;
        // For multi-trip, cabinText is shown only while the child/baby tip is hidden, so the two
        // never appear together.
        if (inquireCacheBean.tripType == TripTypeEnum.MT) {
            if (tripTypeText != null && tripTypeText.getVisibility() == View.VISIBLE) {
                cabinText.setVisibility(View.GONE);
            } else {
                cabinText.setVisibility(View.VISIBLE);
            }
        } else {
            cabinText.setVisibility(View.GONE);
        }
    }

    public View getRootView() {
        return bottomDividerView2;
    }

    private void openChildBabyDescription() {
        if (getContext() == null)
            return;
        String type = "child";
        if (isInlandTrip()) {
            // The baby page opens only for inland trips where baby is selected and child is not.
            // In all other cases the child page opens.
            if (!inquireCacheBean.supportInlandChildTicketType && inquireCacheBean.supportInlandBabyTicketType) {
                type = "baby";
            }
        }
        String url = FlightUrls.getChildBabyDescriptionUrl(isInlandTrip(), type);
        Intent intent = new Intent(getContext(), FlightRNFloatLayerActivity.class);
        intent.putExtra("CRN_URL", url);
        getContext().startActivity(intent);
        // Cleared once the description page has been opened.
        hasShownChildBabyTip = false;
    }
}
