package ctrip.android.flight.view.inquire.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;

import com.alibaba.fastjson.JSONObject;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.component.adapter.FlightSegmentAdapter;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.component.manager.BaseComponentManager;
import ctrip.android.flight.component.manager.FlightComponentManager;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.model.inquire.FlightInquirePreloadCrnSource;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightMultiSearchCheckUtil;
import ctrip.android.flight.util.FlightSchemeNativeCrnUrls;
import ctrip.android.flight.util.FlightSmartTravelManager;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inquire.widget.FlightInquireCityChangeView;
import ctrip.android.flight.view.inquire.widget.FlightInquireHotelBindedChoiceView;
import ctrip.android.flight.view.inquire.widget.FlightInquireRedPackPromotionView;
import ctrip.android.flight.view.inquire.widget.FlightInquireSecondScreenTopCardView;
import ctrip.android.flight.view.inquire.widget.FlightInquireStayNoticeView;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire2.FlightInquireCallback;
import ctrip.android.pkg.PackageManager;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.manager.CRNInstanceManager;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.ui.sidetoolbox.CTSideToolBoxConfig;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class FlightInquireFragmentV2 extends FlightBaseServiceFragment implements View.OnClickListener,
        LoaderManager.LoaderCallbacks<Object>, FlightInquireCallback, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent {
    protected FlightInquireCacheBean inquireCacheBean;
    public boolean isSelectDepartCity;
    public FlightInquireStayNoticeView stayNoticeView;
    private boolean hasInitialized = false;
    private TextView backButton;
    private CTSideToolBoxConfig sideToolBoxConfig;
    private View headerView;
    private LinearLayout topLayout;
    private CtripTextView departDateView;
    private CtripTextView returnDateView;
    private TextView childCountView;
    private FlightInquireCityChangeView cityChangeView;
    private View bottomBarView;
    private FlightInquireRedPackPromotionView redPackPromotionView;
    private TextView cabinText;
    private ImageView iconView;
    private BaseComponentManager classTypeManager;

    private int dayOffset;
    /**
     * In the single-date refreshDateView, true means the picked date is the departure date, and
     * false means it is the return date.
     */
    private boolean hasPendingTrip;
    private String cacheKey;
    private HashMap<String, Object> cacheParams = new HashMap<>();
    private FlightSegmentAdapter segmentAdapter = new FlightSegmentAdapter();
    private ArrayList<FlightFilterSimpleDataModel> departClassList = new ArrayList<>();
    private boolean isTripTypeLocked = false;
    private boolean hasShownChildBabyTip = true;
    private String cachedDate;
    /**
     * When false, a multi-trip date change also calls adjustSegmentDates on the later segments.
     */
    private boolean isDepartDateFixed = false;

    private FlightSmartTravelManager smartTravelManager;
    private boolean isInlandListPreloaded = false;
    private boolean isDialogShowing = false;
    private boolean isEnzoPreloaded = false;
    private boolean isCityChanged = false;
    private boolean isIntlPackageDownloaded = false;

    public void refreshCityView(ArrayList<FlightCityModel> cityList) {
        // An empty or null list, or a missing cache bean, leaves the view untouched.
        if (cityList == null || cityList.size() < 1 || inquireCacheBean == null)
            return;
        if (TripTypeEnum.MT != this.inquireCacheBean.tripType) {
            if (this.stayNoticeView != null) {
                this.stayNoticeView.actionState = 4;
            }
        }
        // Picking several arrival cities turns on multi-select mode, but only for one-way and
        // round trips. A departure pick or any other trip type clears the mode.
        if (TripTypeEnum.OW == this.inquireCacheBean.tripType || TripTypeEnum.RT == this.inquireCacheBean.tripType) {
            if (!this.isSelectDepartCity && this.cityChangeView != null) {
                String displayName = FlightCommonUtil.getMultiCityDisplayName(cityList);
                this.cityChangeView.setArriveText(displayName);
                this.cityChangeView.setMultiCitySelMode(true);
                this.cityChangeView.setSwitchViewDisplayGray();
                this.setIsMultiSelMode(true);
                this.setArriveMultiCities(cityList);
                this.checkTripModeChange();
            } else {
                this.setIsMultiSelMode(false);
            }
        } else {
            this.setIsMultiSelMode(false);
        }
    }

    /**
     * 刷新日期组件
     */
    public void refreshDateView(Calendar departDateCalendar) {
        // inquireCacheBean is not checked here, so it must already be set.
        if (departDateCalendar == null)
            return;
        if (TripTypeEnum.MT != this.inquireCacheBean.tripType) {
            if (this.stayNoticeView != null) {
                this.stayNoticeView.actionState = 3;
            }
        }
        String departDate = DateUtil.getCalendarStrBySimpleDateFormat(departDateCalendar, 6);
        if (TripTypeEnum.MT == this.inquireCacheBean.tripType) {
            // When the selected position is past the end of the segment list, no date is written,
            // but the list is still redrawn.
            int selectedPosition = this.segmentAdapter.getSelectedPosition();
            if (selectedPosition < inquireCacheBean.segmentList.size()) {
                this.inquireCacheBean.segmentList.get(selectedPosition).departDate = departDate;
                // While isDepartDateFixed is false, changing one segment's date also calls
                // adjustSegmentDates for that position.
                if (!isDepartDateFixed) {
                    adjustSegmentDates(selectedPosition);
                }
                // The first segment's date doubles as the form's departure date.
                if (selectedPosition == 0) {
                    inquireCacheBean.departDate = departDate;
                }
            }
            segmentAdapter.notifyDataSetChanged();
        } else if (this.hasPendingTrip) {
            this.inquireCacheBean.departDate = departDate;
            setDateText(this.departDateView, cal2Str(departDateCalendar));
            if (this.inquireCacheBean.tripType == TripTypeEnum.RT) {
                if (DateUtil.firstDateStrBeforeSecondDateStr(this.inquireCacheBean.returnDate, this.inquireCacheBean.departDate, 2)) {
                    // A return date that now falls before the new departure is pushed out: to
                    // departure + 2 days for inland trips, or departure + 3 days otherwise. For
                    // example, moving departure past the old return date gives a return two days
                    // after departure on an inland route.
                    if (isInlandTrip()) {
                        cacheKey = DateUtil.getDateByStep(this.inquireCacheBean.departDate, 2);
                        this.inquireCacheBean.returnDate = cacheKey;
                    } else {
                        cachedDate = DateUtil.getDateByStep(this.inquireCacheBean.departDate, 3);
                        this.inquireCacheBean.returnDate = cachedDate;
                    }
                    setDateText(this.returnDateView, this.inquireCacheBean.returnDate);
                    int stayDays = calcStayDays();
                    updateStayDays(stayDays);
                }
            }
            syncFirstSegment();
        } else {
            this.inquireCacheBean.returnDate = departDate;
            setDateText(this.returnDateView, cal2Str(departDateCalendar));
            int stayDays = calcStayDays();
            updateStayDays(stayDays);
            this.cacheKey = departDate;
            this.cachedDate = departDate;
            this.inquireCacheBean.tripType = TripTypeEnum.RT;
            selectTripTypeTab();
            switchTripType(1);
        }
        this.inquireCacheBean.logTraceForTripInfo("o_refreshDateView");
    }

    /**
     * 双日历时，选择去程与回程日期组件
     */
    public void refreshDateView(Calendar departDateCalendar, Calendar returnDateCalendar) {
        this.inquireCacheBean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(departDateCalendar, 6);
        setDateText(this.departDateView, cal2Str(departDateCalendar));
        this.inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(returnDateCalendar, 6);
        setDateText(this.returnDateView, cal2Str(returnDateCalendar));
        int stayDays = calcStayDays();
        updateStayDays(stayDays);
        this.inquireCacheBean.tripType = TripTypeEnum.RT;
        selectTripTypeTab();
        switchTripType(1);
        syncFirstSegment();
        this.inquireCacheBean.logTraceForTripInfo("o_refreshDateView" + "_" + "double");
    }

    /**
     * 选择目标城市后的逻辑
     */
    public void doPreSearchActionCodebyCity() {
        // Multi-trip forms get no tip. Code C is used after picking a departure city and D after
        // picking an arrival city.
        if (TripTypeEnum.MT != this.inquireCacheBean.tripType) {
            showFlightTip(this.isSelectDepartCity ? "C" : "D", false);
        }
    }

    public void doPreSearchActionCodebySingleDate(Calendar date) {
        if (TripTypeEnum.MT != this.inquireCacheBean.tripType && date != null) {
            showFlightTip("F", false);
        }
    }

    public void doPreSearchActionCodebyRoundDate(Calendar departdate, Calendar returndate) {
        if (TripTypeEnum.MT != this.inquireCacheBean.tripType && departdate != null && returndate != null) {
            showFlightTip("G", false);
        }
    }

    public void clearPreSearchData() {
        if (this.classTypeManager != null) {
            this.classTypeManager.release();
            this.classTypeManager = null;
        }
    }

    @Override
    public View getCustomerView(String paramString) {
        return this.headerView;
    }

    @Override
    public void onPositiveBtnClick(String paramString) {
        // Accepting the repeat-date dialog turns off both the repeat and the inversion checks
        // before re-validating, so the same dialog does not fire again. This tag is matched
        // ignoring case; the multi-to-single tag below is matched exactly.
        if ("flight_multi_check_repeat_date".equalsIgnoreCase(paramString)) {
            FlightMultiSearchCheckUtil.setCheckRepeat(false);
            FlightMultiSearchCheckUtil.setCheckInversion(false);
            validateMultiSegments();
            FlightActionLogUtil.logDevTrace("repeat_dialog_click_yes");
        }
    }

    @Override
    public void onNegtiveBtnClick(String paramString) {
        // Collapses a multi-trip form into a one-way search built from the first segment. Nothing
        // happens when there are no segments.
        if ("MULITIPLE_TO_SINGLE_TAG".equals(paramString)) {
            if (!this.inquireCacheBean.segmentList.isEmpty()) {
                this.inquireCacheBean.tripType = TripTypeEnum.OW;
                this.inquireCacheBean.departCity = this.inquireCacheBean.segmentList.get(0).departCity.clone();
                this.inquireCacheBean.arriveCity = this.inquireCacheBean.segmentList.get(0).arriveCity.clone();
                this.inquireCacheBean.departDate = this.inquireCacheBean.segmentList.get(0).departDate;
                this.inquireCacheBean.logTraceForTripInfo("MULITIPLE_TO_SINGLE_TAG");
                FlightCityModel departCityModel = this.inquireCacheBean.segmentList.get(0).departCity.cityModel;
                FlightCityModel arriveCityModel = this.inquireCacheBean.segmentList.get(0).arriveCity.cityModel;
                // The trip counts as inland only when both the departure and arrival cities are
                // domestic. The arrival check can reset a true set by the departure check.
                boolean isInland = false;
                if (FlightCityModel.CountryEnum.Domestic.equals(departCityModel.countryEnum)) {
                    isInland = true;
                }
                if (!FlightCityModel.CountryEnum.Domestic.equals(arriveCityModel.countryEnum)) {
                    isInland = false;
                }
                if (validateCities(isInland)) {
                    if (isInland) {
                        this.inquireCacheBean.inlandTwoVoyages = false;
                        resetInlandTwoVoyages();
                        onInlandSearchClick();
                    } else {
                        startSearchFlow(1, false, true);
                    }
                }
            }
        } else if ("flight_multi_check_repeat_date".equalsIgnoreCase(paramString)) {
            FlightMultiSearchCheckUtil.setCheckRepeat(false);
            FlightActionLogUtil.logDevTrace("repeat_dialog_click_no");
        }
    }

    private void initPreSearchManager() {
        // Lazily creates and starts the manager. Once clearPreSearchData has released and cleared
        // it, the next call creates a fresh one.
        if (classTypeManager == null) {
            classTypeManager = new FlightComponentManager();
            classTypeManager.start();
        }
    }

    @Override
    public void preLoadCRN(FlightInquirePreloadCrnSource source) {
        try {
            // The three preload branches are exclusive. The Enzo page wins when the smart travel
            // manager asks for it and the AB test is on; otherwise the inland or the international
            // list is preloaded. Each branch runs at most once per fragment instance, and only
            // while its remote switch is on.
            if (smartTravelManager != null && smartTravelManager.isPreloadEnzoRN() && FlightABTestUtilLocal.isHomePreloadENZO()) {
                if (!isEnzoPreloaded && IncrementDBUtil.checkIfIncrementValueSwitchOn(IncrementDBUtil.getTableFlightStaticDataByKey("FlightHomePageEnzoRNPreLoadSwitch", "1"))) {
                    isEnzoPreloaded = true;
                    long beginTime = System.currentTimeMillis();
                    CRNURL crnUrl = new CRNURL(FlightSchemeNativeCrnUrls.getFlightPreloadEnzoTravelRnUrl());
                    CRNInstanceManager.preloadReactInstanceBusiness(crnUrl);
                    long endTime = System.currentTimeMillis();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("TYPE", "Enzo");
                    jsonObject.put("COM", crnUrl.urlStr);
                    jsonObject.put("SOURCE", source.name());
                    jsonObject.put("TIME", String.valueOf((endTime - beginTime)));
                    FlightActionLogUtil.logTraceOld("flight_main_preload_url", jsonObject);
                }
            } else if (isInlandTrip()) {
                if (!isInlandListPreloaded && IncrementDBUtil.checkIfIncrementValueSwitchOn(IncrementDBUtil.getTableFlightStaticDataByKey("FlightHomePageInlandListRNPreLoadSwitch", "1"))) {
                    isInlandListPreloaded = true;
                    long beginTime = System.currentTimeMillis();
                    CRNURL crnUrl = new CRNURL(FlightSchemeNativeCrnUrls.getFlightPreloadInlandListRnUrl());
                    CRNInstanceManager.preloadReactInstanceBusiness(crnUrl);
                    long endTime = System.currentTimeMillis();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("TYPE", "Inland");
                    jsonObject.put("COM", crnUrl.urlStr);
                    jsonObject.put("SOURCE", source.name());
                    jsonObject.put("TIME", String.valueOf((endTime - beginTime)));
                    FlightActionLogUtil.logTraceOld("flight_main_preload_url", jsonObject);
                }
            } else {
                if (!isDialogShowing && IncrementDBUtil.checkIfIncrementValueSwitchOn(IncrementDBUtil.getTableFlightStaticDataByKey("FlightHomePageIntlListRNPreLoadSwitch", "1"))) {
                    // isDialogShowing is the one-shot flag for the international list preload. It
                    // is set before the preload runs, so a preload that throws is not retried by
                    // this fragment.
                    isDialogShowing = true;
                    long beginTime = System.currentTimeMillis();
                    CRNURL crnUrl = new CRNURL(FlightSchemeNativeCrnUrls.getFlightPreloadIntlListRnUrl());
                    CRNInstanceManager.preloadReactInstanceBusiness(crnUrl);
                    long endTime = System.currentTimeMillis();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("TYPE", "Intl");
                    jsonObject.put("COM", crnUrl.urlStr);
                    jsonObject.put("SOURCE", source.name());
                    jsonObject.put("TIME", String.valueOf((endTime - beginTime)));
                    FlightActionLogUtil.logTraceOld("flight_main_preload_url", jsonObject);
                }
            }
            // Package pre-download is skipped whenever the Enzo preload was chosen. Like the
            // preloads, each download runs at most once per fragment instance.
            if (IncrementDBUtil.checkIfIncrementValueSwitchOn(IncrementDBUtil.getTableFlightStaticDataByKey("FlightHomePageRNListPreDownloadSwitch", "1")) && (smartTravelManager == null || !smartTravelManager.isPreloadEnzoRN())) {
                if (isInlandTrip()) {
                    if (!isCityChanged) {
                        // isCityChanged is the one-shot flag for the inland package pre-download.
                        isCityChanged = true;
                        long beginTime = System.currentTimeMillis();
                        PackageManager.preDownloadPackageForProduct("rn_flight_list_dom_zelda");
                        long endTime = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TYPE", "Inland");
                        jsonObject.put("COM", "rn_flight_list_dom_zelda");
                        jsonObject.put("SOURCE", source.name());
                        jsonObject.put("TIME", String.valueOf((endTime - beginTime)));
                        FlightActionLogUtil.logTraceOld("flight_main_pre_download_url", jsonObject);
                    }
                } else {
                    if (!isIntlPackageDownloaded) {
                        isIntlPackageDownloaded = true;
                        long beginTime = System.currentTimeMillis();
                        PackageManager.preDownloadPackageForProduct("rn_flight_list");
                        long endTime = System.currentTimeMillis();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TYPE", "Intl");
                        jsonObject.put("COM", "rn_flight_list");
                        jsonObject.put("SOURCE", source.name());
                        jsonObject.put("TIME", String.valueOf((endTime - beginTime)));
                        FlightActionLogUtil.logTraceOld("flight_main_pre_download_url", jsonObject);
                    }
                }
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("preLoadCRN", e);
            e.printStackTrace();
        }
    }

    private void restoreLastTripType() {
        // The stored trip type is ignored when entering from H5. A value that does not parse falls
        // back to 1.
        if (!FlightInquireActivity.isFromH5) {
            Object obj = cacheParams.get("lastTripType");
            if (obj instanceof String) {
                int tripType = StringUtil.toInt((String) obj, 1);
                this.inquireCacheBean.tripType = (TripTypeEnum) EnumUtil.getEnumByValue(tripType, TripTypeEnum.class);
            }
        }
    }

    /**
     * Picks the initial departure and arrival cities. History is used first, then the location
     * city, then the Beijing and Shanghai defaults. The choice is logged with 1/0 flags.
     */
    private void updateFlightCity() {
        FlightCityModel lastDepartCity = new FlightCityModel();
        FlightCityModel lastArriveCity = new FlightCityModel();
        FlightCityModel departCity;
        FlightCityModel arriveCity;
        if (!FlightInquireActivity.isFromH5) {
            Object obj = cacheParams.get("lastDepartCity");
            if (obj instanceof FlightCityModel) {
                lastDepartCity = (FlightCityModel) obj;
            }
            obj = cacheParams.get("lastArriveCity");
            if (obj instanceof FlightCityModel) {
                lastArriveCity = (FlightCityModel) obj;
            }
            // a stored arrive area takes precedence over the stored arrive city
            obj = cacheParams.get("lastArriveArea");
            if (obj instanceof FlightCityModel) {
                lastArriveCity = (FlightCityModel) obj;
            }
            departCity = lastDepartCity;
            arriveCity = lastArriveCity;
        } else {
            departCity = inquireCacheBean.departCity.cityModel;
            arriveCity = inquireCacheBean.arriveCity.cityModel;
        }
        FlightCityModel locationCity = CityListUtil.getLocationCity();
        boolean hasValidLastDate;
        Object obj = cacheParams.get("lastDepartDate");
        if (obj instanceof String) {
            try {
                // Both dates are compared as integers, so both must be digit strings in the same
                // layout. A stored value that does not parse counts as having no valid date.
                int todayDateInt = Integer.valueOf(DateUtil.getCurrentDate());
                int lastDateInt = Integer.valueOf((String) obj);
                hasValidLastDate = todayDateInt <= lastDateInt;
            } catch (Exception e) {
                e.printStackTrace();
                hasValidLastDate = false;
            }
        } else {
            hasValidLastDate = false;
        }
        // An arrival counts as valid with a city name, or as a country/area search that has both a
        // code and a name.
        boolean arriveCityValid = !StringUtil.emptyOrNull(arriveCity.cityName) || (arriveCity.isCountryOrAreaSearch && !StringUtil.emptyOrNull(arriveCity.countryCodeOrAreaCode) && !StringUtil.emptyOrNull(arriveCity.countryNameOrAreaName));
        boolean hasHistoryRecord;
        if (departCity != null && arriveCity != null && !StringUtil.emptyOrNull(departCity.cityName) && arriveCityValid) {
            hasHistoryRecord = true;
        } else {
            hasHistoryRecord = false;
        }
        boolean hasLocationCity = true;
        if (locationCity == null) {
            hasLocationCity = false;
        }
        if (hasHistoryRecord) {
            // A history record whose stored departure date is today or later is reused as is.
            if (hasValidLastDate) {
                setDepartAndArriveCities(departCity, arriveCity);
            } else {
                try {
                    int todayDateInt = Integer.valueOf(DateUtil.getCurrentDate());
                    int sevenDaysLaterInt = Integer.valueOf(DateUtil.getDateByStep((String) obj, 7));
                    // A stale history record is still kept if it departs from the current location
                    // city, or if fewer than 7 days have passed since the stored departure date.
                    // Any exception in this block leaves the bean's cities as they were.
                    if (departCity.equals(locationCity) || todayDateInt < sevenDaysLaterInt) {
                        setDepartAndArriveCities(departCity, arriveCity);
                    } else if (hasLocationCity) {
                        setDepartCityFromLocation(locationCity);
                        setDefaultArriveShanghai();
                        // This overrides the Shanghai arrival set just above. The arrival becomes
                        // Shanghai when departing from Beijing, and Beijing otherwise, so the two
                        // cities never match.
                        setDefaultArriveForDepart(locationCity);
                    } else {
                        setDefaultDepartBeijing();
                        setDefaultArriveShanghai();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (hasLocationCity) {
            setDepartCityFromLocation(locationCity);
            setDefaultArriveShanghai();
            setDefaultArriveForDepart(locationCity);
        } else {
            setDefaultDepartBeijing();
            setDefaultArriveShanghai();
        }
        HashMap<String, Object> logParams = new HashMap<>();
        logParams.put("isHaveHistoryRecord", hasHistoryRecord ? 1 : 0);
        logParams.put("isHaveLocationCity", hasLocationCity ? 1 : 0);
        FlightActionLogUtil.logDevTrace("c_flight_mainPageDefaultCitySelect", logParams);
        this.inquireCacheBean.logTraceForTripInfo("o_updateFlightCity");
    }

    private void setDepartAndArriveCities(FlightCityModel lastDepartCityModel, FlightCityModel lastArriveCityModel) {
        CityModelForFlightCityList lastDepartCity = new CityModelForFlightCityList();
        CityModelForFlightCityList lastArriveCity = new CityModelForFlightCityList();
        lastDepartCity.cityModel = lastDepartCityModel;
        lastArriveCity.cityModel = lastArriveCityModel;
        this.inquireCacheBean.departCity = lastDepartCity;
        this.inquireCacheBean.arriveCity = lastArriveCity;
    }

    /**
     * Clears the airport fields on the passed model itself before cloning it. The search then uses
     * the whole city, and the label shows the city name.
     */
    private void setDepartCityFromLocation(@NotNull FlightCityModel locationCity) {
        locationCity.airportCode = "";
        locationCity.airportName = "";
        CityModelForFlightCityList departCity = new CityModelForFlightCityList();
        departCity.cityModel = locationCity.clone();
        departCity.isFromPositionLocation = true;
        departCity.cityModel.displayNameForFlight = departCity.cityModel.cityName;
        this.inquireCacheBean.departCity = departCity;
    }

    /**
     * Uses the database entry when it exists, otherwise the bean's default. Airport fields are
     * cleared so the search covers the whole city.
     */
    private void setDefaultDepartBeijing() {
        CityModelForFlightCityList departCity = new CityModelForFlightCityList();
        departCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "北京");
        if (departCity.cityModel == null) {
            departCity.cityModel = inquireCacheBean.getDefaultBJS();
        }
        this.inquireCacheBean.departCity = departCity;
        if (this.inquireCacheBean.departCity != null && this.inquireCacheBean.departCity.cityModel != null) {
            this.inquireCacheBean.departCity.cityModel.airportCode = "";
            this.inquireCacheBean.departCity.cityModel.airportName = "";
            this.inquireCacheBean.departCity.cityModel.displayNameForFlight = this.inquireCacheBean.departCity.cityModel.cityName;
        }
    }

    private void setDefaultArriveShanghai() {
        CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
        arriveCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "上海");
        if (arriveCity.cityModel == null) {
            arriveCity.cityModel = inquireCacheBean.getDefaultSHA();
        }
        this.inquireCacheBean.arriveCity = arriveCity;
        if (this.inquireCacheBean.arriveCity != null && this.inquireCacheBean.arriveCity.cityModel != null) {
            this.inquireCacheBean.arriveCity.cityModel.airportCode = "";
            this.inquireCacheBean.arriveCity.cityModel.airportName = "";
            this.inquireCacheBean.arriveCity.cityModel.displayNameForFlight = this.inquireCacheBean.arriveCity.cityModel.cityName;
        }
    }

    /**
     * departCity must not be null, because its name decides which default arrival is chosen.
     */
    private void setDefaultArriveForDepart(@NotNull FlightCityModel departCity) {
        if ("北京".equals(departCity.cityName)) {
            CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
            arriveCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "上海");
            if (arriveCity.cityModel == null) {
                arriveCity.cityModel = inquireCacheBean.getDefaultSHA();
            }
            this.inquireCacheBean.arriveCity = arriveCity;
        } else {
            CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
            arriveCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "北京");
            if (arriveCity.cityModel == null) {
                arriveCity.cityModel = inquireCacheBean.getDefaultBJS();
            }
            this.inquireCacheBean.arriveCity = arriveCity;
        }
        if (this.inquireCacheBean.arriveCity != null && this.inquireCacheBean.arriveCity.cityModel != null) {
            this.inquireCacheBean.arriveCity.cityModel.airportCode = "";
            this.inquireCacheBean.arriveCity.cityModel.airportName = "";
            this.inquireCacheBean.arriveCity.cityModel.displayNameForFlight = this.inquireCacheBean.arriveCity.cityModel.cityName;
        }
    }

    /**
     * Every field starts as an empty string or 0, never null.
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

    private FlightInquireHotelBindedChoiceView hotelBindedChoiceView;
    private FlightInquireSecondScreenTopCardView secondScreenTopCard;
    private View bottomDividerView;
    private FlightHomeBottomGuideView bottomGuideView;
    private View bottomDividerView2;
    private View contentView2;
}
