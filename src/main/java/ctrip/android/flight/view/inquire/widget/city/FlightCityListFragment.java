/*
 * Provides the shared logic of a flight city picker screen. onCreate copies the arguments into
 * fields. Each onResume has subclasses load list data from the database on a worker thread, then
 * refreshLayout pushes it into a FlightCityView on the UI thread. Subclasses supply
 * initBusinessData, readDataFromDB, updatePageData and computeIndex. For some type codes, while
 * city data is being updated, it shows an ongoing system notification and may ask the user to
 * apply an incremental update. A chosen city goes back to the calling activity through setResult,
 * often after a query-history row is written to the database.
 */
package ctrip.android.flight.view.inquire.widget.city;

import ctrip.android.flight.R;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.pagedata.LoadCacheBean;
import ctrip.android.basebusiness.ui.text.CtripTitleView;
import ctrip.android.flight.component.boot.IncrementConstantValue;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.data.session.FlightCitySelectSession;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityListEntity;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.city.FlightCityUtil;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripServiceFragment;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 城市选择基类Fragment
 */
public abstract class FlightCityListFragment extends CtripServiceFragment implements CitySearchListener, FlightCityUpdateManager.FlightCityUpdateListener, CtripHandleDialogFragmentEvent {

    /**
     * Handed to the view in refreshLayout; this class never fills it, so subclasses populate it
     * before refreshLayout runs.
     */
    public ArrayList<CityModelForFlightCityList> mListData = new ArrayList<>();
    protected View mRootView;

    public static final String CITY_LIST_TYPE_KEY = "CITY_LIST_TYPE_KEY";//城市列表出发地/目的地类型
    public static final String CITY_LIST_TRIP_TYPE_KEY = "CITY_LIST_TRIP_TYPE_KEY";//往返类型
    public static final String SELECT_DEPART_CITY_CODE = "SELECT_DEPART_CITY_CODE";
    public static final String IF_INTL_AND_TRIP_TYPE_OW_RT = "IF_INTL_AND_TRIP_TYPE_OW_RT";
    public static final String IF_DATA_SUPPORT_COUNTRY_OR_AREA_SEARCH = "IF_DATA_SUPPORT_COUNTRY_OR_AREA_SEARCH";
    public static final String IF_COUNTRY_OR_AREA_SEARCH = "IF_COUNTRY_OR_AREA_SEARCH";
    /**
     * Field default is 0, but onCreate falls back to 1 when arguments exist without
     * CITY_LIST_TRIP_TYPE_KEY.
     */
    public int tripType = 0;
    protected boolean mIsDepartCity;
    protected boolean mShowNearAirportView = false;
    protected boolean mShowGpsView;
    /**
     * Read from "SELECT_CITY_TYPE", -1 when absent. It picks the notification and dialog branches,
     * is reported to the update manager and is returned as "key_city_type".
     */
    protected int mCurrentType;
    protected CityModelForFlightCityList mCurrentCityModel;
    protected FlightCityListEntity mEntity = new FlightCityListEntity();
    protected FlightCityModel currentLocation;
    protected FlightCityModel currentLocationForInquire;
    /**
     * Recent picks shown to the user; handleSequentialMultipleAirportForHistory reorders it in
     * place.
     */
    protected ArrayList<CityModelForFlightCityList> mHistoryData = new ArrayList<>();
    protected ArrayList<String> mIndexData = new ArrayList<>();
    protected FlightCityView mCityView;
    /**
     * Keys the session's country-or-area data in refreshLayout and is returned as
     * "key_city_code_for_aggregate".
     */
    protected String departCityCode = "";
    protected boolean isDataSupportAreaSearch = false;
    protected boolean isIntlAndTripTypeOwRt = false;

    /**
     * Called at the end of onCreate, after all argument fields are set, so implementations can
     * read them.
     */
    protected abstract void initBusinessData();

    /**
     * Called from refreshLayout with false, before mListData and mIndexData are handed to the
     * view.
     */
    protected abstract void updatePageData(boolean saveDataToDB);

    /**
     * Its result becomes the view's current indexes on each refresh.
     */
    protected abstract List<Integer> computeIndex();

    /**
     * Runs on a worker thread from loadDataAsync, so implementations must not touch views.
     */
    protected abstract void readDataFromDB();

    protected int mCityListType = 0;//城市列表出发地/目的地类型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When a parcelable is present under this key, values come from the inherited
            // mExtraData bundle instead of the raw arguments.
            if (bundle.getParcelable("CtripBussinessExchangeModel") != null) {
                bundle = mExtraData;
            }
            departCityCode = bundle.getString(SELECT_DEPART_CITY_CODE, "");
            isIntlAndTripTypeOwRt = bundle.getBoolean(IF_INTL_AND_TRIP_TYPE_OW_RT, false);
            isDataSupportAreaSearch = bundle.getBoolean(IF_DATA_SUPPORT_COUNTRY_OR_AREA_SEARCH, false);
            // -1 makes finishActivity skip its lookups and history writes.
            mCurrentType = bundle.getInt("SELECT_CITY_TYPE", -1);
            mCurrentCityModel = (CityModelForFlightCityList) bundle.getSerializable("SELECT_CITY_SINGLE");//选择的城市数据
            mIsDepartCity = bundle.getBoolean("SELECT_CITY_TYPE_LEFT", false);
            mCityListType = bundle.getInt(CITY_LIST_TYPE_KEY, 0);
            tripType = bundle.getInt(CITY_LIST_TRIP_TYPE_KEY, 1);
        }
        initBusinessData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "widget_city_list";
        // Inflated with no parent; the fragment framework attaches the returned root.
        mRootView = inflater.inflate(R.layout.flight_city_activity_layout, null);
        CtripTitleView titleV = (CtripTitleView) mRootView.findViewById(R.id.flight_titleview);
        // The title view stays hidden even though it still gets the entity title below.
        titleV.setVisibility(View.GONE);

        mCityView = (FlightCityView) mRootView.findViewById(R.id.view_flight_city);
        mCityView.setmActionListener(this);
        mCityView.setCurrentModel(mCurrentCityModel);
        mCityView.setIfDataSupportAreaSearch(isDataSupportAreaSearch);
        mCityView.setCityListType(mCityListType);
        mCityView.setTripType(tripType);
        mCityView.setmEntity(mEntity);
        mCityView.initTopLayout(getActivity());
        titleV.setTitleText(mEntity.getmTitle());

        // Runs after mCityView is configured; it may register this fragment with
        // FlightCityUpdateManager.
        checkFlightCityUpdating();//检查城市动态更新状态

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Empty hook here; subclasses override startLocation to fetch the current position.
        startLocation();

        initFirstEnterFlag();
    }

    protected void startLocation() {

    }

    /**
     * 初始化首次进入此页面的flag
     */
    private SharedPreferences sharedPreferences;
    /**
     * True only on the first ever visit, because initFirstEnterFlag writes false straight back to
     * the preferences. schedulePopup later clears it in memory too.
     */
    private boolean isFirstEnter = false;

    private void initFirstEnterFlag() {
        // Missing key reads as true, so a fresh install shows the popup once.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
        //首次进入时用以弹出popwindow
        isFirstEnter = sharedPreferences.getBoolean("isFirstEnterFlightCityView", true);
        if (isFirstEnter)
            sharedPreferences.edit().putBoolean("isFirstEnterFlightCityView", false).apply();
    }

    protected int getHotCityOffsetIndex(int height) {
        return mCityView.getHotCityOffsetIndex(height);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so data changed while another screen was on top is picked up.
        loadDataAsync();
    }

    @Override
    public void onDestroy() {
        FlightCitySelectSession.getInstance().clearCountryOrAreaData();
        // Unregistering before the fragment goes away stops update callbacks from reaching a dead
        // view.
        FlightCityUpdateManager.getInstance().unregisterListener(this);
        cancelNotification();
        // If the user declined the update in the dialog, it is still started when leaving. The
        // flag is then set true so it starts only once.
        if (!mIsIncrementUpdate) {// 是否仍然更新数据库
            FlightCityUpdateManager.getInstance().startIncrementUpdate(mCurrentType);
            mIsIncrementUpdate = true;
        }
        mCityView.closePopupWindow();
        // Drops pending show/close popup messages so the handler cannot touch mCityView after
        // destruction.
        popupHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void refreshLayout() {
        // updatePageData must run first so the list and index data are current before the view
        // receives them.
        updatePageData(false);
        mCityView.setWellChosePlaceData(FlightCitySelectSession.getInstance().getCountryOrAreaSearchData(departCityCode));
        mCityView.setmListData(mListData);
        mCityView.setmIndexData(mIndexData);
        mCityView.setmCurrentIndexs(computeIndex());
        // List layout is rebuilt before the side index is initialised.
        mCityView.updateListLayout();
        mCityView.initIndexLayout();
    }

    /**
     * Message 0x1001 shows the first-visit popup and schedules 0x1002, which closes it three
     * seconds later. The activity check skips showing once the fragment is detached.
     */
    private Handler popupHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x1001:
                    if (FlightCityListFragment.this.getActivity() != null) {
                        mCityView.showPopupWindow();
                        popupHandler.sendEmptyMessageDelayed(0x1002, 3000);
                    }
                    break;

                case 0x1002:
                    mCityView.closePopupWindow();
                    break;
            }
        }
    };

    /**
     * Called after every refresh but acts only while isFirstEnter is true. It posts the show
     * message after 500 ms, and hasMessages prevents a second post if refreshes overlap. Clearing
     * the flag keeps later resumes from showing it again.
     */
    private void schedulePopup() {
        if (isFirstEnter) {
            if (!popupHandler.hasMessages(0x1001)) {
                popupHandler.sendEmptyMessageDelayed(0x1001, 500);
            }
            isFirstEnter = false;
        }
    }

    @Override
    public BaseAdapter getListAdapter() {
        return mCityView.getmAdapter();
    }

    private String loadCountryOrAreaHistory() {
        // Returns the stored JSON array string of past country or area picks, or null when no
        // record exists.
        UserSelectRecord hisModel = FlightDBUtils.getUserInfoByKey("", "CityModelForFlightCityList", "CountryOrArea");
        return hisModel != null ? hisModel.getItem_value() : null;
    }


    /**
     * Keeps a JSON array of {areaCode, areaName, date} in the user-info table, newest first.
     * Example: stored [{"areaCode":"AB","areaName":"N"}] and a pick of "ab"/"n" matches
     * case-insensitively, so only that entry's date is refreshed and its position stays. A pick of
     * "CD" is inserted at index 0. Runs on a background thread; an unparseable stored value (null
     * array) writes nothing, and any exception is only logged.
     */
    private void recordCountryOrAreaSearch(final CityModelForFlightCityList model) {
        if (model == null) {
            return;
        }
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String areaCode = model.cityModel.countryCodeOrAreaCode;
                    String areaName = model.cityModel.countryNameOrAreaName;
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("areaCode", areaCode);
                    itemJson.put("areaName", areaName);
                    itemJson.put("date", DateUtil.getCurrentTime());
                    String areaString = loadCountryOrAreaHistory();
                    // No history yet: start a one-element array.
                    if (StringUtil.emptyOrNull(areaString)) {
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.add(itemJson);
                        FlightDBUtils.setUserInfo("", "CityModelForFlightCityList", "CountryOrArea", jsonArray.toJSONString());
                    } else {
                        JSONArray jsonArray = JSON.parseArray(areaString);
                        if (jsonArray != null) {
                            boolean add = true;
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                String oldAreaCode = json.getString("areaCode");
                                String oldAreaName = json.getString("areaName");
                                if (areaCode.equalsIgnoreCase(oldAreaCode) && areaName.equalsIgnoreCase(oldAreaName)) {
                                    json.put("date", DateUtil.getCurrentTime());
                                    add = false;
                                    break;
                                }
                            }
                            if (add) {
                                // New picks go to the front so the list stays in most-recent-first
                                // order.
                                jsonArray.add(0, itemJson);
                            }
                            FlightDBUtils.setUserInfo("", "CityModelForFlightCityList", "CountryOrArea", jsonArray.toJSONString());
                        }
                    }
                } catch (Exception e) {
                    FlightExceptionLogUtil.logException("FlightCityFragment", e);
                }
            }
        });
    }


    @Override
    public int getCityIncrementalUpdateType() {
        return mCurrentType;
    }

    // 数据同步
    protected boolean mIsIncrementUpdate = true;

    /**
     * A new thread per resume runs readDataFromDB off the main thread. The UI refresh is posted
     * only if the fragment is still attached to an activity.
     */
    private void loadDataAsync() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                readDataFromDB();
                if (FlightCityListFragment.this.getActivity() != null) {
                    FlightCityListFragment.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout();
                            schedulePopup();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Only the nine listed type codes can show the updating notification, and only while an update
     * is in progress. The fragment then registers as a listener; onDestroy unregisters it.
     */
    private void checkFlightCityUpdating() {
        boolean needShowNotification = false;
        switch (mCurrentType) {
            case 4113:
            case 4114:
            case 4115:
            case 4116:
            case 4117:
            case 4118:
            case 4119:
            case 4132:
            case 4133:
                needShowNotification = true;
                break;
            default:
                needShowNotification = false;
                break;
        }
        if (needShowNotification) {
            // 城市数据更新中则提示
            if (IncrementConstantValue.isUpdatingFlightCity()) {
                showNotification(CtripBaseApplication.getInstance().getString(R.string.flight_data_update));
                FlightCityUpdateManager.getInstance().registerListener(this);
            }
        }
    }

    /**
     * On the first sync it clears the notification and sums the pending counts, skipping -1
     * values. Codes 4113, 4114, 4117 and 4118 add both counts; the others listed add only
     * flightCityCount. Example: flightCityCount 12, globalFlightCityCount -1 gives 12, so a dialog
     * offers 12 updates. An unlisted code leaves 0 and no dialog appears. Later syncs show a
     * finished notification and remove it after three seconds.
     */
    @Override
    public void doShow(boolean isFirstSync) {
        if (isFirstSync) {
            cancelNotification();
            int flightCityCount = 0;
            LoadCacheBean bean = LoadCacheBean.getInstance();
            switch (mCurrentType) {
                case 4113:
                case 4114:
                case 4117:
                case 4118:
                    if (bean.flightCityCount != -1) {
                        flightCityCount += bean.flightCityCount;
                    }
                    if (bean.globalFlightCityCount != -1) {
                        flightCityCount += bean.globalFlightCityCount;
                    }
                    break;
                case 4115:
                case 4116:
                    if (bean.flightCityCount != -1) {
                        flightCityCount += bean.flightCityCount;
                    }
                    break;
                case 4119:
                    if (bean.flightCityCount != -1) {
                        flightCityCount += bean.flightCityCount;
                    }
                    break;
                case 4132:
                case 4133:
                    if (bean.flightCityCount != -1) {
                        flightCityCount += bean.flightCityCount;
                    }
                    break;
            }
            if (flightCityCount > 0) {
                // 弹出询问dialog
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "tag_dialog_increment_tip");
                builder.setDialogContext(getResources().getString(R.string.flight_increment_update, "" + flightCityCount))
                        .setPostiveText(CtripBaseApplication.getInstance().getString(R.string.flight_ok))
                        .setNegativeText(CtripBaseApplication.getInstance().getString(R.string.flight_cancel))
                        .setBackable(false)
                        .setSpaceable(false);
                CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(),
                        this, (CtripBaseActivity) getActivity());
            }
        } else {
            showNotification(CtripBaseApplication.getInstance().getString(R.string.flight_data_update_finish));
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    cancelNotification();
                }
            }, 3000);
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        if ("tag_dialog_increment_tip".equals(tag)) {
            mIsIncrementUpdate = true;
            FlightCityUpdateManager.getInstance().startIncrementUpdate(mCurrentType);
            refreshLayout();
            if (mCityView != null) {
                mCityView.setSelection(0);
            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if ("tag_dialog_increment_tip".equals(tag)) {
            // Declining only defers the update; onDestroy starts it when the page closes.
            mIsIncrementUpdate = false;
        }
    }

    /**
     * Created lazily in showNotification; until then cancelNotification does nothing.
     */
    private NotificationManager notificationManager;

    /**
     * Every call reuses one notification id, so a new text replaces the earlier one instead of
     * stacking. FLAG_NO_CLEAR keeps it from being dismissed by a clear-all; cancelNotification
     * removes it.
     */
    private void showNotification(String text) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) CtripBaseApplication.getInstance().getSystemService(Activity.NOTIFICATION_SERVICE);
        }

        // Sets an ID for the notification
        int mNotificationId = 90474023;
        Intent i = new Intent();
        // An empty intent is wrapped so the notification has a content intent.
        PendingIntent pi = PendingIntent.getActivity(CtripBaseApplication.getInstance(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(CtripBaseApplication.getInstance())
                .setContentTitle(getResources().getString(R.string.flight_app_name))
                .setContentText(text).setTicker(text).setContentIntent(pi)
                .setSmallIcon(R.drawable.public_icon_goodlife).setWhen(System.currentTimeMillis());
        Notification noti = builder.getNotification();
        noti.flags |= Notification.FLAG_NO_CLEAR;
        noti.contentIntent = pi;
        // Builds the notification and issues it.
        notificationManager.notify(mNotificationId, noti);
    }

    private void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(90474023);
        }
    }

    /**
     * Returns the chosen city and, for valid models, first resolves missing IDs and writes query
     * history. A clone feeds the history writes. The caller receives the original model, which may
     * have updated cityID and cityName. Models flagged isNoAirportSupportSearch, or a cityType of
     * -1, skip straight to returning the result.
     */
    protected void finishActivity(int cityType, CityModelForFlightCityList model, String departCityCode) {
        if (cityType != -1 && model != null && model.cityModel != null && !model.cityModel.isNoAirportSupportSearch) {
            CityModelForFlightCityList sendToOnlineModel = model.clone();
            // Saved before the lookups can overwrite airportCode, so the 4113 check below sees the
            // user's original airport choice.
            String tempAirportCode = sendToOnlineModel.cityModel.airportCode; //保存原始的airportCode
            // 从数据库查找对应ID
            if (sendToOnlineModel.cityModel.cityID == 0) {
                // 从世界范围查询
                FlightCityModel flightCityModel = null;
                // Without an airport code it searches by city code (mode 3); otherwise it searches
                // by airport code (mode 4) first.
                if (StringUtil.emptyOrNull(sendToOnlineModel.cityModel.airportCode)) {
                    flightCityModel = FlightDBUtils.getWorldFlightCityModelByStr(3,
                            sendToOnlineModel.cityModel.cityCode);
                } else {
                    flightCityModel = FlightDBUtils.getWorldFlightCityModelByStr(4,
                            sendToOnlineModel.cityModel.airportCode);
                    if (flightCityModel == null) {// 按机场未找到时按城市查询
                        flightCityModel = FlightDBUtils.getIntlFlightCityModelByStr(3,
                                sendToOnlineModel.cityModel.cityCode);
                        if (flightCityModel != null) {
                            model.cityModel.cityID = flightCityModel.cityID;
                            flightCityModel = model.cityModel;
                        } else {// 存到数据库
                            sendToOnlineModel.cityModel.cityID = 0;
                            FlightDBUtils.insertQueryHistoryOfCity(4136, sendToOnlineModel.cityModel);
                        }
                    }
                }
                // Copies the resolved ID and name into both models, plus the city and airport
                // codes into the clone.
                if (flightCityModel != null) {
                    model.cityModel.cityID = flightCityModel.cityID;
                    model.cityModel.cityName = flightCityModel.cityName;
                    sendToOnlineModel.cityModel.cityID = flightCityModel.cityID;
                    sendToOnlineModel.cityModel.cityCode = flightCityModel.cityCode;
                    sendToOnlineModel.cityModel.cityName = flightCityModel.cityName;
                    sendToOnlineModel.cityModel.airportCode = flightCityModel.airportCode;
                }
            }

            ArrayList<CityModelForFlightCityList> flightCityCityLists = FlightCommonUtil.getMultipleAirportByCityCode(
                    sendToOnlineModel.cityModel.cityCode,
                    FlightCitySelectSession.getInstance().getCityList(4134));
            // For 4113 the clone's airport code is cleared unless the user picked an airport in a
            // city with at least two airports in the 4134 list. History then stores the city
            // alone.
            if (cityType == 4113
                    &&
                    (
                            StringUtil.isEmpty(tempAirportCode) ||
                                    flightCityCityLists == null || flightCityCityLists.size() < 2
                    )
                ) {
                sendToOnlineModel.cityModel.airportCode = "";
            }

            // Writes history when the city has a positive ID and a code, or when its code is
            // longer than three characters. Example: cityID 5 and code "ABC" has length 3, so no
            // international lookup is made and the row is always inserted.
            if ((sendToOnlineModel.cityModel.cityID > 0 && !StringUtil.isEmpty(sendToOnlineModel.cityModel.cityCode))
                    || sendToOnlineModel.cityModel.cityCode.length() > 3) {
                FlightCityModel intlFlightCityModel = null;
                // Only codes longer than three characters are checked against the international
                // table; a hit there suppresses the history insert.
                if (sendToOnlineModel.cityModel.cityCode.length() > 3) {
                    intlFlightCityModel = FlightDBUtils.getIntlFlightCityModelByStr(sendToOnlineModel.cityModel.cityCode,
                            sendToOnlineModel.cityModel.airportCode);
                }
                if (intlFlightCityModel == null) {
                    FlightDBUtils.insertQueryHistoryOfCity(4136, sendToOnlineModel.cityModel);
                }
            }
        }
        // The result is set even when the checks above were skipped, so the caller always receives
        // the model and type.
        if (getActivity() != null) {
            Intent callIntent = new Intent();
            callIntent.putExtra("key_city_data", model);
            callIntent.putExtra("key_city_type", mCurrentType);
            callIntent.putExtra("key_city_location_data", currentLocationForInquire);
            callIntent.putExtra("key_city_code_for_aggregate", departCityCode);
            getActivity().setResult(Activity.RESULT_OK, callIntent);
            getActivity().finish();
        }
    }


    /**
     * Leaves with RESULT_OK but only the location extra, without city data, so callers must handle
     * a missing "key_city_data".
     */
    public void quit() {
        if (getActivity() != null) {
            logTraceBeforeExit();
            Intent quitIntent = new Intent();
            quitIntent.putExtra("key_city_location_data", currentLocationForInquire);
            getActivity().setResult(Activity.RESULT_OK, quitIntent);
            getActivity().finish();
        }
    }

    public void logTraceBeforeExit() {
        if (mCityView != null) {
            JSONObject extParams = new JSONObject();
            extParams.put("TriggerType", "Exit");
            // Logs whether the well-chosen-place section was showing when the user left.
            extParams.put("ShowHotCountry", mCityView.isShowWellPlace() ? "Y" : "N");
            CtripActionLogUtil.logTrace("o_cty_list_basic", extParams);
        }
    }

    /**
     * Writes history only for Global or SpecialRegion cities with a non-empty code. Unlike
     * finishActivity, it returns no location or depart-code extras.
     */
    protected void finishActivity_globalFlight(int cityType, CityModelForFlightCityList model) {
        if (cityType != -1 && model != null && model.cityModel != null && !StringUtil.emptyOrNull(model.cityModel.cityCode)
                && !model.cityModel.isNoAirportSupportSearch
                && (FlightCityModel.CountryEnum.Global == model.cityModel.countryEnum || FlightCityModel.CountryEnum.SpecialRegion == model.cityModel.countryEnum)) {
            FlightDBUtils.insertQueryHistoryOfCity(4136, model.cityModel);
        }

        if (getActivity() != null) {
            Intent callIntent = new Intent();
            callIntent.putExtra("key_city_data", model);
            callIntent.putExtra("key_city_type", mCurrentType);
            getActivity().setResult(Activity.RESULT_OK, callIntent);
            getActivity().finish();
        }
    }

    protected void finishActivityForCountryOrAreaSearch(CityModelForFlightCityList model) {
        // Recording runs on a background thread, so the activity finishes without waiting for the
        // write.
        recordCountryOrAreaSearch(model);
        if (getActivity() != null) {
            Intent callIntent = new Intent();
            callIntent.putExtra("key_city_data", model);
            callIntent.putExtra("key_city_type", mCurrentType);
            getActivity().setResult(Activity.RESULT_OK, callIntent);
            getActivity().finish();
        }
    }


    /**
     * Replaces history entries in place with the multi-airport model of the same city and airport
     * code; matching is case-sensitive, and the first match per entry wins. Entries without an
     * airport code are never replaced. Example: history [X/A2] and multiple [X/A1, X/A2] swap in
     * the list's X/A2 object. Null or empty lists are left untouched.
     */
    public void handleMultipleAirportForHistory(ArrayList<CityModelForFlightCityList> historyList, ArrayList<CityModelForFlightCityList> multipleList) {
        if (historyList == null || historyList.isEmpty()
                || multipleList == null || multipleList.isEmpty()) {
            return;
        }

        for (CityModelForFlightCityList historyModel : historyList) {

            for (CityModelForFlightCityList multipleModel : multipleList) {
                if (multipleModel.cityModel.cityCode.equals(historyModel.cityModel.cityCode)) {//城市相同
                    if (StringUtil.isNotEmpty(historyModel.cityModel.airportCode) && multipleModel.cityModel.airportCode.equals(historyModel.cityModel.airportCode))//如果历史中的城市中包含机场信息并且机场相同，则直接替换进去
                    {
                        // set keeps the list size, so the enhanced for loop over historyList is
                        // not disturbed.
                        historyList.set(historyList.indexOf(historyModel), multipleModel);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only acts when a location is known and the located city has several airports in the 4134
     * list. With two or fewer entries, all of its airports are inserted at min(2, size) without
     * removing duplicates. Example: one entry gives an insert at index 1.
     */
    protected void handleSequentialMultipleAirportForHistory() {
        if (currentLocation != null) {//如果有定位城市
            CityModelForFlightCityList locationModel = FlightCityUtil.getLocationModel(currentLocation);
            ArrayList<CityModelForFlightCityList> multipleData = FlightCommonUtil.getMultipleAirportByCityCode(locationModel.cityModel.cityCode, FlightCitySelectSession.getInstance().getCityList(4134));
            if (multipleData != null && !multipleData.isEmpty()) {//如果是多机场城市
                // With more than two history entries, any entries for the located city that name
                // an airport are removed and re-added in merged order at index 2, right after the
                // first two entries, or at the end when fewer entries remain.
                if (mHistoryData.size() > 2) {
                    // Collected before removal, so the user's earlier airport picks for the
                    // located city can lead the merged order.
                    ArrayList<CityModelForFlightCityList> historyMultipleData = FlightCommonUtil.getMultipleAirportByCityCode(locationModel.cityModel.cityCode, mHistoryData);
                    Iterator<CityModelForFlightCityList> it = mHistoryData.iterator();
                    while (it.hasNext()) {
                        CityModelForFlightCityList next = it.next();
                        if (next.cityModel.cityCode.equalsIgnoreCase(locationModel.cityModel.cityCode) && StringUtil.isNotEmpty(next.cityModel.airportCode)) {
                            it.remove();
                        }
                    }
                    mHistoryData.addAll(Math.min(2, mHistoryData.size()), getSequentialMultipleAirport(historyMultipleData, multipleData));
                } else {
                    mHistoryData.addAll(Math.min(2, mHistoryData.size()), multipleData);
                }
            }
        }
    }

    /**
     * True only when the data allows area search, the tab type is 8194 and the local AB check
     * selects version B.
     */
    protected boolean isCountryOrAreaSearch() {
        boolean isSupportCountryOrArea = false;
        if (isDataSupportAreaSearch && mEntity.getmTabType() == 8194) {
            isSupportCountryOrArea = FlightABTestUtilLocal.isSupportCountryOrAreaSearchVersionB();
        }
        return isSupportCountryOrArea;
    }

    /**
     * Returns history entries first, then the multi-airport entries not already there; a match
     * needs equal city and airport codes, ignoring case. Example: history [X/A1] and multiple
     * [X/A1, X/A2] give [X/A1, X/A2]. Empty multipleData yields a new empty list even when history
     * has items. Empty history returns multipleData itself rather than a copy.
     */
    protected ArrayList<CityModelForFlightCityList> getSequentialMultipleAirport(ArrayList<CityModelForFlightCityList> historyData, ArrayList<CityModelForFlightCityList> multipleData) {
        ArrayList<CityModelForFlightCityList> tempData = null;
        boolean isContainMod = false;
        if (multipleData != null && !multipleData.isEmpty()) {
            if (historyData != null && !historyData.isEmpty()) {
                tempData = new ArrayList<>();
                tempData.addAll(0, historyData);

                for (CityModelForFlightCityList multipleModel : multipleData) {
                    isContainMod = false;
                    for (CityModelForFlightCityList historyModel : historyData) {
                        // Entries with an empty airport code never count as a match, so they are
                        // always appended.
                        if (multipleModel.cityModel.cityCode.equalsIgnoreCase(historyModel.cityModel.cityCode)
                                && StringUtil.isNotEmpty(multipleModel.cityModel.airportCode)
                                && StringUtil.isNotEmpty(historyModel.cityModel.airportCode)
                                && multipleModel.cityModel.airportCode.equalsIgnoreCase(historyModel.cityModel.airportCode)) {
                            isContainMod = true;
                            break;
                        }
                    }

                    if (!isContainMod) {
                        tempData.add(multipleModel);
                    }
                }
            } else {
                tempData = multipleData;
            }

        } else {
            tempData = new ArrayList<>();
        }

        return tempData;
    }
}
