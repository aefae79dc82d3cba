/*
 * Hosts the inland flight inquiry fragment and passes back-key presses, new intents and activity
 * results on to it, mostly through small null-checked forwarding helpers. Before the base class is
 * created, onCreate reads the launching intent's action to set the back-navigation flags. It then
 * starts the theme update check, builds the fragment and registers a local broadcast receiver,
 * which onDestroy unregisters before clearing the flight sessions. Static flags are shared
 * process-wide, while the saved city, date and trip-type fields are only read and written through
 * the paired getters and setters.
 */
package ctrip.android.flight.view.inland;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.bootstrap.IncrementUpdateManager;
import ctrip.android.flight.bootstrap.ThemeDownloader;
import ctrip.android.flight.bootstrap.ThemeInfo;
import ctrip.android.flight.data.session.FlightCitySelectSession;
import ctrip.android.flight.data.session.FlightContactSession;
import ctrip.android.flight.data.session.FlightInvoiceSession;
import ctrip.android.flight.data.tracelog.PassengerListTraceLog;
import ctrip.android.flight.sender.common.util.FlightMobileConfigManager;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.view.common.fragment.FlightPassengerTypeSelectFragment;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.asynctask.CtripTaskLoader;
import ctrip.foundation.util.LogUtil;

import java.util.Calendar;

/**
 * 国内查询
 *
 */
public class FlightInquireActivity extends CtripBaseActivity implements
        LoaderManager.LoaderCallbacks<Object>,
        CtripHandleDialogFragmentEvent {
    /**
     * Intent extra key; a new intent carrying it as true makes onNewVersionNewIntent ask the
     * fragment to show the passenger dialog.
     */
    public final static String FLIGHT_GLOBAL_PASSENGER_TYPE = "FLIGHT_GLOBAL_PASSENGER_TYPE";
    private static final int PAGE_INDEX_FOR_INQUIRE = 0;
    /**
     * Static, so shared by every instance; onKeyDown resets it to false on the first back press
     * that reaches the entry-flag checks, then leaves the key to default handling.
     */
    public static boolean isFromH5 = false;
    public static boolean isFromBaidu = false;//是否是百度的入口
    public static boolean isFromHTCVoice = false;//是否是htc的语音入口
    public static boolean isSearchedForHTCVoice = false; //是否查询过一次
    /**
     * Set to true by mNewStateReceiver; nothing in this class resets it.
     */
    public static boolean isNeedRefreshFromDynamicDetail = false;//航班动态详情页是否需要刷新
    /**
     * Only ever assigned PAGE_INDEX_FOR_INQUIRE, so the switches in setLocationCity,
     * refreshCityView and refreshDateView always take their inquire branch.
     */
    private int nCurrentPageIndex;
    // 城市选择相关
    private CityModelForFlightCityList saveArrivalCity, saveDepartCity;
    /**
     * Dates start as empty strings rather than null, so getParseDate returns "" until setParseDate
     * is called.
     */
    private String saveDepartDate, saveArrivalDate;
    private int saveTripType;
    /**
     * Decided once from the launching intent in onCreate and cleared the first time back leads to
     * goHome.
     */
    private boolean isReturnToHome;
    //是否是从CheckInResult页面跳转过来的
    private boolean isFromCheckInResult;
    //航班动态详情页是否需要刷新的广播
    private BroadcastReceiver mNewStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered for two actions but only reacts to this one;
            // FOCUS_FLIGHT_TAG broadcasts are received and ignored here.
            if ("NEED_REFRESH_FLIGHT_DYNAMIC".equals(intent.getAction())) {
                isNeedRefreshFromDynamicDetail = true;
            }
        }
    };

    {
        // Instance initializer, so these defaults are in place before onCreate and before any flag
        // is read from the intent.
        nCurrentPageIndex = PAGE_INDEX_FOR_INQUIRE;

        saveArrivalCity = null;
        saveDepartCity = null;
        saveDepartDate = "";
        saveArrivalDate = "";

        saveTripType = 0;
        isReturnToHome = false;
        isFromCheckInResult = false;
    }

    /**
     * Null until initNewView runs, which is why every forwarding method and listener checks it
     * first.
     */
    private FlightInquireFragmentV2 flightInquireFragmentV2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent is read before super.onCreate so that isHomeAlive and both back flags are
        // already set when base-class creation runs; a data URI or either of the two actions marks
        // home as alive.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getData() != null
                    || "FOCUS_FLIGHT_TAG".equals(intent.getAction()) || "enter_checkinlist".equals(intent.getAction())) {
                CtripBaseApplication.getInstance().isHomeAlive = true;
            }
            // True only when the intent action is "enter_inquire"; isEnterInquire returns false
            // for a null intent.
            isFromCheckInResult = isEnterInquire(intent);
            isReturnToHome = isReturnToHome(intent);
        }
        super.onCreate(savedInstanceState);

        // The listener is set before checkUpdate so a theme that becomes ready during the check is
        // forwarded to the fragment.
        IncrementUpdateManager.getInstance().setListener(themeDownloadListener);
        IncrementUpdateManager.getInstance().checkUpdate();

        // The schema URLs added here are removed again by clearSession in onDestroy.
        FlightMobileConfigManager.getInstance().addFlightSupportedSchemaUrl();

        FlightDetailBaseCacheBean.initLastPackageSaveTime();

        // 初始化View
        initView();

        IntentFilter filter = new IntentFilter();
        filter.addAction("FOCUS_FLIGHT_TAG");
        filter.addAction("NEED_REFRESH_FLIGHT_DYNAMIC");
        LocalBroadcastManager localbroadcastmanager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Registered with the application context through LocalBroadcastManager; onDestroy
        // unregisters this same receiver instance.
        localbroadcastmanager.registerReceiver(mNewStateReceiver, filter);
    }


    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // The loader hands the activity's current intent to the Bus call on a background thread
        // and returns null, so onLoadFinished always receives null and does nothing with it.
        return new CtripTaskLoader<Object>(this) {
            public Object loadInBackground(int i) {
                Bus.callData(getContext(),
                        "flightShowBoard/Prepare_ShowBoardData", new Object[]{FlightInquireActivity.this.getIntent()});
                return null;
            }
        };
    }

    public void onLoadFinished(Loader<Object> loader, Object data) {

    }

    public void onLoaderReset(Loader<Object> loader) {

    }

    /**
     * 初始化View
     */
    private void initView() {
        initNewView();
    }

    private ThemeDownloader.ThemeReadyListener themeDownloadListener  = new ThemeDownloader.ThemeReadyListener() {
        @Override
        public void onThemeReady(ThemeInfo theme) {
            // Forwards the theme only while the fragment exists and is attached to an activity;
            // otherwise the theme is dropped.
            if (flightInquireFragmentV2 != null && flightInquireFragmentV2.getActivity() != null) {
                flightInquireFragmentV2.onThemeRefresh(theme);
            }
        }
    };

    /**
     * 初始化新版本
     */
    private void initNewView() {
        setContentView(1510146091); // layout of the fragment container
        // A new fragment is created on each creation; its arguments are the saved-state bundle
        // plus, when mViewData is a FlightInquireCacheBean, a page-exchange model stored under
        // "key_flight_inquire_cachebean".
        flightInquireFragmentV2 = new FlightInquireFragmentV2();
        if (mViewData != null && mViewData instanceof FlightInquireCacheBean) {
            CtripPageExchangeModel model = new CtripPageExchangeModel();
            model.setViewData(mViewData);
            savedInstanceState.putParcelable("key_flight_inquire_cachebean",model);
        }
        flightInquireFragmentV2.setArguments(savedInstanceState);
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), flightInquireFragmentV2, flightInquireFragmentV2.getTagName());
        }
    }

    @Override
    public void finishCurrentActivity() {
        super.finishCurrentActivity();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in layers: a visible passenger-type fragment, then a fragment layer,
        // then clearing pre-search data and saving the last record, then the entry flags. For
        // example, with no overlay open and the activity launched with
        // "flight_enquire_return_to_home", it clears pre-search data, saves the record, calls
        // goHome(0), clears the flag and still calls super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Fragment fragment_pass = getSupportFragmentManager().findFragmentByTag(FlightPassengerTypeSelectFragment.class.getName());
                if (fragment_pass != null && fragment_pass instanceof FlightPassengerTypeSelectFragment && ((fragment_pass)).isVisible()) {
                    ((FlightPassengerTypeSelectFragment) fragment_pass).exitFragment();
                    return true;
                }
                // removeLayerIfShowing returning true means the press closed a layer, so nothing
                // further happens on this press.
                if (flightInquireFragmentV2 != null && flightInquireFragmentV2.removeLayerIfShowing()) {
                    return true;
                }

                if (flightInquireFragmentV2 != null) {
                    flightInquireFragmentV2.clearPreSearchData();
                }

                saveInquireFragmentTraceLog();

                // from h5, leave it to the default back handling
                if (isFromH5) {
                    isFromH5 = false;
                    break;
                } else if (isFromCheckInResult) {
                    // 值回退一次
                    isFromCheckInResult = false;
                    goHome(0);
                } else if (isReturnToHome) {
                    isReturnToHome = false;
                    goHome(0);
                } else {
                    // Returns true without calling super.onKeyDown, because finishCurrentActivity
                    // has already handled leaving the page.
                    finishCurrentActivity();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {

        LogUtil.d("FlightInquireTest_FlightInquireActivity --onResume");

        // The flight session is initialised on every resume, before the base class's onResume.
        FlightSession.getInstance().init();

        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("FlightInquireTest_FlightInquireActivity --onStop");
        // Wrapped so that a failure while unregistering or clearing sessions is only logged and
        // super.onDestroy still runs.
        try {
            LocalBroadcastManager localbroadcastmanager = LocalBroadcastManager.getInstance(getApplicationContext());
            localbroadcastmanager.unregisterReceiver(mNewStateReceiver);
            clearSession();
            PassengerListTraceLog.getInstance().destroy();
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        super.onDestroy();
    }

    /**
     * Undoes the schema URL registration from onCreate and clears the city-select, contact and
     * invoice sessions.
     */
    private void clearSession() {
        FlightMobileConfigManager.getInstance().clearFlightSupportedSchemaUrl();
        FlightCitySelectSession.clearSession();
        FlightContactSession.clearSession();
        FlightInvoiceSession.clearSession();
    }

    @Override
    protected void onPause() {
        LogUtil.d("FlightInquireTest_FlightInquireActivity --onPause");
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent firstIntent) {
        // The fragment is updated before super.onNewIntent. Each extra is tested on its own, so
        // one intent can trigger several updates.
        onNewVersionNewIntent(firstIntent);
        super.onNewIntent(firstIntent);
    }

    private void onNewVersionNewIntent(Intent firstIntent) {
        if (firstIntent != null && flightInquireFragmentV2 != null) {
            if (firstIntent.getBooleanExtra(FLIGHT_GLOBAL_PASSENGER_TYPE, false)) {
                flightInquireFragmentV2.setPassengerDialogShow(true);
            }
            if (firstIntent.getBooleanExtra("flight_inquire_xentrace_need_reload", false)) {
                flightInquireFragmentV2.requestReloadXEntry();
            }
            if (firstIntent.getBooleanExtra("FLIGHT_INTL_BACK_TO_INQUIRE", false)) {
                // Records, date and multi-segment data are refreshed before the tab click is
                // performed.
                flightInquireFragmentV2.updateLastRecords();
                flightInquireFragmentV2.updateFlightDate();
                flightInquireFragmentV2.updateMulityFlightSegment();
                flightInquireFragmentV2.performTabButtonClick();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, so every case below may read extras from
        // data.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 16385:
                // 登录成功跳转
                if (CtripLoginManager.isMemberLogin()
                        && flightInquireFragmentV2 != null) {
                    flightInquireFragmentV2.clickMyOrderButton();
                }
                break;
            // Both request codes carry a single date under "key_calendar_single_date"; the date
            // view is refreshed before the pre-search runs.
            case 8200:
            case 12292:
                Calendar calendarSingleDate = (Calendar) data
                        .getSerializableExtra("key_calendar_single_date");
                refreshDateView(calendarSingleDate);
                doPreSearchActionCodebySingleDate(calendarSingleDate);

                break;
            // A round-trip result carries both dates, and they are forwarded together to the
            // two-date overloads.
            case 12293:
                Calendar calendarDepartDate = (Calendar) data
                        .getSerializableExtra("key_calendar_depart_date");

                Calendar calendarArriveDate = (Calendar) data
                        .getSerializableExtra("key_calendar_arrive_date");
                refreshInquireFragmentDateView(calendarDepartDate, calendarArriveDate);
                doPreSearchActionCodebyRoundDate(calendarDepartDate, calendarArriveDate);
                break;
            // The city view is refreshed even when cityData is null, the location only when
            // present, and the pre-search only when cityData is non-null.
            case 4097:
                CityModelForFlightCityList cityData = (CityModelForFlightCityList) data
                        .getSerializableExtra("key_city_data");
                String cityCodeForAggregate = data.getStringExtra("key_city_code_for_aggregate");

                FlightCityModel locationData = (FlightCityModel) data.getSerializableExtra("key_city_location_data");

                refreshCityView(cityData, cityCodeForAggregate);
                if (null != locationData) {
                    setLocationCity(locationData);
                }
                if (cityData != null) {
                    doPreSearchActionCodebyCity();
                }
                break;
            case 28929:
                // Missing extras default to 1 adult, 0 children and 0 infants; the infant count is
                // read from "babyCount".
                int adultCount = data.getIntExtra("adultCount", 1);
                int childCount = data.getIntExtra("childCount", 0);
                int infantCount = data.getIntExtra("babyCount", 0);
                if (flightInquireFragmentV2 != null) {
                    flightInquireFragmentV2.setPassengerCount(adultCount, childCount, infantCount);
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * A city picked on a city list shown over the page (keySelectCityModel; several arrival cities are not taken
     * here), with the location the list found.
     */
    public void processCityData(Bundle data, boolean isSingleSel) {
        processCityData(data, isSingleSel, true);
    }

    /**
     * Returns without change for a null bundle, a multi-select, or a selection that is not a
     * FlightCityModel. Otherwise it wraps the model with an empty aggregate code, reads the
     * location from "keyLocationCityModel" when that key exists and from "key_city_location_data"
     * otherwise, sets it only if it is a FlightCityModel, and then always runs the city
     * pre-search.
     */
    public void processCityData(Bundle data, boolean isSingleSel, boolean isBackToPage) {
        if (data == null || !isSingleSel || !(data.getSerializable("keySelectCityModel") instanceof FlightCityModel)) {
            return;
        }
        CityModelForFlightCityList cityData = new CityModelForFlightCityList();
        cityData.cityModel = (FlightCityModel) data.getSerializable("keySelectCityModel");
        refreshCityView(cityData, "");
        Object locationData = data.containsKey("keyLocationCityModel") ? data.getSerializable("keyLocationCityModel") : data.getSerializable("key_city_location_data");
        if (locationData instanceof FlightCityModel) {
            setLocationCity((FlightCityModel) locationData);
        }
        doPreSearchActionCodebyCity();
    }

    /**
     * In these getter and setter pairs, true selects the departure value and false the arrival
     * value.
     */
    public CityModelForFlightCityList getParseCity(boolean isDepart) {
        return isDepart ? saveDepartCity : saveArrivalCity;
    }

    public void setParseCity(boolean isDepart, CityModelForFlightCityList cityData) {
        if (isDepart) {
            saveDepartCity = cityData;
        } else {
            saveArrivalCity = cityData;
        }
    }

    public String getParseDate(boolean isDepart) {
        return isDepart ? saveDepartDate : saveArrivalDate;
    }

    public void setParseDate(boolean isDepart, String date) {
        if (isDepart) {
            saveDepartDate = date;
        } else {
            saveArrivalDate = date;
        }
    }

    public int getParseTripType() {
        return saveTripType;
    }

    public void setParseTripType(int tripType) {
        this.saveTripType = tripType;
    }


    private void setLocationCity(FlightCityModel locationData) {
        // Only the inquire page index has a case; any other index would make this call do nothing.
        switch (nCurrentPageIndex) {
            case PAGE_INDEX_FOR_INQUIRE:
                setInquireFragmentLactionCity(locationData);
                break;
        }
    }

    private void refreshCityView(CityModelForFlightCityList cityData, String cityCodeForAggregate) {
        switch (nCurrentPageIndex) {
            case PAGE_INDEX_FOR_INQUIRE:
                refreshInquireFragmentCityView(cityData, cityCodeForAggregate);
                break;
        }
    }

    private void refreshDateView(Calendar calendar) {
        switch (nCurrentPageIndex) {
            case PAGE_INDEX_FOR_INQUIRE:
                refreshInquireFragmentDateView(calendar);
                break;
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // 返回提示
        if ("back_tip_checkin".equals(tag)) {
            finish();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    private boolean isEnterInquire(Intent intent) {
        boolean isEnter = false;
        if (intent != null) {
            String action = intent.getAction();
            isEnter = "enter_inquire".equals(action);
        }
        return isEnter;
    }

    /**
     * False for a null intent or for any action other than "flight_enquire_return_to_home".
     */
    private boolean isReturnToHome(Intent intent) {
        return intent != null
                && "flight_enquire_return_to_home"
                .equals(intent.getAction());
    }


    private void setInquireFragmentLactionCity(FlightCityModel locationData) {
        if (flightInquireFragmentV2 != null) {
            flightInquireFragmentV2.setLocationCity(locationData);
        }
    }


    // 刷新城市widget
    private void refreshInquireFragmentCityView(CityModelForFlightCityList cityData,
                                               String cityCodeForAggregate) {
        if (flightInquireFragmentV2 != null) {
            flightInquireFragmentV2.refreshCityView(cityData, cityCodeForAggregate);
        }
    }

    /*
     * 刷新日期widget
     */
    private void refreshInquireFragmentDateView(Calendar calendarSingleDate) {
        if (flightInquireFragmentV2 != null) {
            flightInquireFragmentV2.refreshDateView(calendarSingleDate);
        }
    }

    private void refreshInquireFragmentDateView(Calendar calendarDepartDate, Calendar calendarArriveDate) {
        if (flightInquireFragmentV2 != null) {
            flightInquireFragmentV2.refreshDateView(calendarDepartDate, calendarArriveDate);
        }
    }

    /**
     * Called on each back press that gets past the overlay checks, saving the last record with
     * false.
     */
    private void saveInquireFragmentTraceLog() {
        if (flightInquireFragmentV2 != null) {
            flightInquireFragmentV2.saveLastRecord(false);
        }
    }

    private void doPreSearchActionCodebySingleDate(Calendar calendar) {
        if (flightInquireFragmentV2 != null) {
            flightInquireFragmentV2.doPreSearchActionCodebySingleDate(calendar);
        }
    }

    private void doPreSearchActionCodebyRoundDate(Calendar departDate, Calendar arriveDate) {
        if (flightInquireFragmentV2 != null) {
            flightInquireFragmentV2.doPreSearchActionCodebyRoundDate(departDate, arriveDate);
        }
    }

    private void doPreSearchActionCodebyCity() {
        if (flightInquireFragmentV2 != null) {
            flightInquireFragmentV2.doPreSearchActionCodebyCity();
        }
    }
}
