/*
 * Builds the flight city picker list: history rows, a current-location or nearby-airport block,
 * and the city list for the active tab. It also turns taps on list rows, search results and
 * side-index labels into a chosen city. Lifecycle hooks read display limits from static config,
 * and startLocation asks for fine location permission before schedulePopup starts locating.
 * Location callbacks post work to the root view, where updatePageData rebuilds mIndexData and
 * mListData and the view is refilled. A sent nearby-airport request later clears
 * isNearAirportRequesting and calls refreshLayout, and getPosByTouchIndex depends on the row
 * layout that updatePageData produces.
 */
package ctrip.android.flight.view.inquire.widget.city;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.sender.inland.bean.NearAirportCacheBean;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.session.FlightCitySelectSession;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityListEntity;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.city.FlightCityUtil;
import ctrip.android.flight.sender.common.model.SpecialFunctionCityModel;
import ctrip.android.flight.model.common.NearAirportModel;
import ctrip.android.flight.sender.common.FlightCommonSender;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Extends FlightCityListFragment and fills inherited fields such as mEntity, mListData, mIndexData
 * and mHistoryData, which its overrides read and rewrite.
 */
public class CityListForFlight extends FlightCityListFragment {
    /**
     * Holds the result target of the latest nearby-airport request. requestNearAirport replaces it
     * with a fresh bean on each call, and updatePageData, getPosByTouchIndex and
     * buildLocationCityModel read its airportInfoList and isNoAirportSupportSearch.
     */
    private NearAirportCacheBean nearAirportCache = new NearAirportCacheBean();
    /**
     * True from sending a nearby-airport request until its callback fires; while true,
     * updatePageData shows a locating placeholder instead of airports.
     */
    private boolean isNearAirportRequesting = false;
    // 历史城市数据
    private int historyDisplayRowCount = 2;
    /**
     * onCreate overwrites both history limits from static config, whose defaults equal these
     * initial values. historyTotalCount caps the history read in updatePageData and the trim in
     * cancelNotification.
     */
    private int historyTotalCount = 12;
    // 热门城市数据
    private int inlandHotCityCount = 18;
    /**
     * updateMaxHotCitySize picks inlandHotCityCount for tab type 8193 and intlHotCityCount for any
     * other tab.
     */
    private int intlHotCityCount = 18;
    /**
     * Semicolon-separated city codes from static config; an empty value or one without ';' leaves
     * configuredCityList untouched.
     */
    private String inlandHotCityInIntlSetting = "";
    /**
     * checkFlightCityUpdating fills this once with the rows matching the configured codes, and
     * skips the work on later calls while it is non-empty.
     */
    private List<CityModelForFlightCityList> configuredCityList = new ArrayList<>();
    // 是否可以点击查看更多历史城市的标志
    private boolean allowMoreHistory = true;

    //显示用的定位城市名称
    private String locationCityName;
    /**
     * requestNearAirport replaces this when the located city has entities, and
     * buildLocationCityModel reads its first entity for the ID and code.
     */
    private CTCtripCity locationCtripCity = new CTCtripCity();

    /**
     * Success and failure are handled the same way: the request flag is cleared before
     * refreshLayout, so any rebuild afterwards no longer shows the locating placeholder.
     */
    private CtripServerInterfaceNormal nearAirportCallback = new CtripServerInterfaceNormal() {

        @Override
        public void bussinessSuccess(String serviceCode, ResponseModel respomseModel, boolean needCallBackOnUIThread) {
            isNearAirportRequesting = false;
            refreshLayout();
        }

        @Override
        public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean needCallBackOnUIThread) {
            isNearAirportRequesting = false;
            refreshLayout();
        }
    };

    /**
     * Creates the fragment with the given bundle as its arguments.
     */
    public static CityListForFlight newInstance(Bundle bundle) {
        CityListForFlight cityListForFlight = new CityListForFlight();
        cityListForFlight.setArguments(bundle);
        return cityListForFlight;
    }

    /**
     * Prepares mEntity: a title chosen by mIsDepartCity, top layout 4099 with left and right
     * texts, the business type, the tab type and the search hint. loadCountryOrAreaHistory must
     * run here because it sets the tab type that updatePageData, getPosByTouchIndex and
     * getShowTextByPos compare with 8193.
     */
    @Override
    protected void initBusinessData() {
        // An existing entity is reused; a new one is created only when none is present.
        if (mEntity == null) {
            mEntity = new FlightCityListEntity();
        }
        mEntity.setmTitle(mIsDepartCity ? CtripBaseApplication.getInstance().getString
                (1510539654) : CtripBaseApplication.getInstance()
                .getString(1510539653));
        mEntity.setmBusinessType(mCurrentType);
        mEntity.setmIsDepart(mIsDepartCity);
        mEntity.setmTopLayoutType(4099)
                .setmLeftText(CtripBaseApplication.getInstance().getString
                        (1510539656)).setmRightText(CtripBaseApplication.getInstance()
                .getString(1510539657));
        loadCountryOrAreaHistory();
        String hint = getSearchHint();
        mEntity.setmSearchHint(hint);
    }


    /**
     * Reads the cached located city and looks up only the name of its first entity. It returns
     * null when there is no cache or no entity.
     */
    public static FlightCityModel getLocationCityModelByLocation() {
        CTCtripCity mCtripCity = CTLocationUtil.getCachedCtripCity();
        if (mCtripCity != null && mCtripCity.CityEntities.size() > 0) {
            String cityName = mCtripCity.CityEntities.get(0).CityName;
            return getLocationCityModel(cityName);
        }
        return null;
    }

    /**
     * Looks the name up in the flight city table with query type 2; a null name or no match yields
     * null.
     */
    public static FlightCityModel getLocationCityModel(String cityName) {
        FlightCityModel mCityModel = null;
        if (cityName != null) {
            mCityModel = FlightDBUtils.getFlightCityModelByStr(2,
                    cityName);
        }
        return mCityModel;
    }

    /**
     * 读取每页需要展示的城市数据
     */
    private void initFirstEnterFlag() {
        // Each value comes from static config by key, falling back to the same defaults the fields
        // start with, e.g. "2" history rows and "12" history cities.
        historyDisplayRowCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("HistoryCityDisplayRowCount", "2"));
        historyTotalCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("HistoryTotalCityCount", "12"));
        inlandHotCityCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("InlandHotCityDisplayCount", "18"));
        intlHotCityCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("IntlHotCityDisplayCount", "18"));
        inlandHotCityInIntlSetting = FlightCommonUtil.getStaticDataByKey("InlandHotCityInIntlCitySetting", "");
    }

    /**
     * Limits load after the base onCreate and before any list is built, so updatePageData and
     * appendHistoryWithMore use the configured values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFirstEnterFlag();

    }

    /**
     * Forwards results to PermissionsDispatcher. For request code 0, the code startLocation uses,
     * locating starts whatever the grant results contain.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, null);
        if (requestCode == 0) {
            schedulePopup();
        }
    }

    /**
     * Starts locating. Each outcome posts its list rebuild to mRootView, so view updates run on
     * the UI thread.
     */
    private void schedulePopup() {
        CTLocationManager.getInstance(getActivity()).startLocating(15000, new CTLocationListener() {
            @Override
            public void onLocationFail(CTLocation.CTLocationFailType type) {
                CtripActionLogUtil.logTrace("o_flight_location_failed", "location_failed_callback");
                // On failure the list is built without a location block through
                // updatePageData(true), and then the view is refilled.
                Runnable updateTask = new Runnable() {
                    @Override
                    public void run() {
                        updatePageData(true);
                        mCityView.setWellChosePlaceData(FlightCitySelectSession.getInstance()
                                .getCountryOrAreaSearchData(departCityCode));
                        mCityView.setmListData(mListData);
                        mCityView.setmIndexData(mIndexData);
                        mCityView.setmCurrentIndexs(computeIndex());
                        mCityView.initIndexLayout();
                        loadDataAsync();
                    }
                };
                // If the root view is already gone, the update is dropped.
                if (null != mRootView) {
                    mRootView.post(updateTask);
                }

            }

            @Override
            public void onLocationGeoAddressAndCtripCity(CTGeoAddress geoAddress, CTCtripCity ctripCity) {
                //定位成功埋点
                if (geoAddress != null) {
                    CtripActionLogUtil.logTrace("o_flight_location_success", geoAddress.toString());
                }
                Runnable updateTask = new Runnable() {
                    @Override
                    public void run() {
                        // Location is resolved in order. First comes the cached city found in the
                        // city table, then the geo address province, but only when it equals the
                        // one fixed province literal. After that comes the nearby-airport lookup
                        // when both the address and the city are present, and otherwise the
                        // failure layout.
                        if (getLocationCityModelByLocation() != null) {
                            currentLocation = getLocationCityModelByLocation();
                            if (currentLocation != null) {
                                // Airport fields are cleared so the located entry stands for the
                                // whole city, and the same model becomes the one used for inquiry.
                                currentLocation.cityName_Combine = currentLocation.cityName;
                                currentLocation.airportCode = "";
                                currentLocation.airportName = "";
                                currentLocationForInquire = currentLocation;
                            }
                            updatePageData(false);
                        } else if (geoAddress != null && "香港".equals(geoAddress.province) && getLocationCityModel(geoAddress.province) != null) {
                            currentLocation = getLocationCityModel(geoAddress.province);
                            if (currentLocation != null) {
                                currentLocation.cityName_Combine = currentLocation.cityName;
                                currentLocation.airportCode = "";
                                currentLocation.airportName = "";
                                currentLocationForInquire = currentLocation;
                            }
                            updatePageData(false);
                        } else if (geoAddress != null && ctripCity != null) {
                            // This path calls updatePageData only when the request is skipped.
                            // When a request is sent, the rows set below are whatever mListData
                            // already holds, and the callback refreshes later.
                            requestNearAirport(geoAddress, ctripCity);
                        } else {
                            updatePageData(true);
                        }
                        // Refills the view in a fixed order: search data, list rows, index labels,
                        // optional location, highlighted positions, then the index layout.
                        // computeIndex reads mListData, so it must follow updatePageData.
                        mCityView.setWellChosePlaceData(FlightCitySelectSession.getInstance()
                                .getCountryOrAreaSearchData(departCityCode));
                        mCityView.setmListData(mListData);
                        mCityView.setmIndexData(mIndexData);
                        if (currentLocation != null) {
                            mCityView.setCurrentLocation(FlightCityUtil.getLocationModel(currentLocation));
                        }
                        mCityView.setmCurrentIndexs(computeIndex());
                        mCityView.initIndexLayout();
                        loadDataAsync();
                    }
                };
                if (null != mRootView) {
                    mRootView.post(updateTask);
                }
            }

            @Override
            public void onGeoAddressSuccess(CTGeoAddress ctGeoAddress) {

            }

            @Override
            public void onCoordinateSuccess(CTCoordinate2D location) {
                // do nothing
            }
        }, true);
    }

    /**
     * Runs on the calling thread: it applies the hot-city limit for the current tab, then lays out
     * the list again.
     */
    private void loadDataAsync() {
        updateMaxHotCitySize();
        mCityView.updateListLayout();
    }

    /**
     * Request code 0 ties this check to onRequestPermissionsResult. A grant starts locating, and
     * when a rationale is due the permission is requested again with the same code. Denial and
     * errors do nothing.
     */
    @Override
    protected void startLocation() {
        PermissionsDispatcher.checkPermissionsByFragment(
                this,
                0,
                new PermissionListener() {
                    @Override
                    public void onPermissionsGranted(int requestCode, int[] grantResults,
                                                     String... permissions) {
                        if (requestCode == 0) {
                            schedulePopup();
                        }
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, int[] grantResults,
                                                    String... permissions) {

                    }

                    @Override
                    public void onShowRequestPermissionRationale(int requestCode,
                                                                 boolean shouldShow, String... permissions) {
                        PermissionsDispatcher.requestPermissionsByFragment(
                                CityListForFlight.this,
                                0,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                    }

                    @Override
                    public void onPermissionsError(int requestCode, int[] grantResults,
                                                   String errorMsg, String... permissions) {

                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Decides whether to ask the server for airports near the located place. The display name
     * starts as the geo address city and is replaced by the located city's first entity name when
     * there is one, which also sets isNoAirportSupportSearch. It then loses one trailing 市
     * character.
     */
    private void requestNearAirport(CTGeoAddress geoAddress, CTCtripCity ctripCity) {
        locationCityName = geoAddress.city;
        // A new bean per call, so airports from an earlier request are not carried into this one.
        nearAirportCache = new NearAirportCacheBean();
        boolean needNearAirport = true;
        if (ctripCity != null && ctripCity.CityEntities.size() > 0) {
            //手机定位和搜索城市则直接按查到的城市定位
            locationCityName = ctripCity.CityEntities.get(0).CityName;
            locationCtripCity = ctripCity;
            nearAirportCache.isNoAirportSupportSearch = true;
        }
        if (!StringUtil.emptyOrNull(locationCityName)) {
            if (locationCityName.endsWith("市")) {
                locationCityName = locationCityName.substring(0, locationCityName.length() - 1);
            }
        } else {
            locationCityName = "";
        }
        //判定城市支持情况
        if (StringUtil.emptyOrNull(locationCityName) || !CTLocationUtil.isDemosticLocation(geoAddress.coordinate) || FlightDBUtils.isContainCity(3, locationCityName)) {
            needNearAirport = false;
        }
        // The request is skipped when the name is empty, the coordinate is not domestic, or the
        // name is found in the flight city table with query type 3; skipping builds the failure
        // layout.
        if (needNearAirport) {
            // The fresh bean goes to the sender, and updatePageData later reads airportInfoList
            // from the same object.
            SenderResultModel resultModel = FlightCommonSender.getIns().sendNearAirportService(nearAirportCache);
            // A null send result leaves the flag false and updates nothing.
            if (resultModel != null) {
                // Set before sending, so any rebuild before the callback shows the locating
                // placeholder.
                isNearAirportRequesting = true;
                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                        resultModel);
                builder.addServerInterface(nearAirportCallback);

                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
            }
        } else {
            updatePageData(true);
        }
    }

    /**
     * Refreshes country-or-area search data for departCityCode and reads city lists 4113, 4117,
     * 4134 and 4135 through the session that the rest of this class queries.
     */
    @Override
    protected void readDataFromDB() {
        FlightCitySelectSession.getInstance().updateCountryOrAreaSearchData(departCityCode);
        FlightCitySelectSession.getInstance().getCityList(4113);
        FlightCitySelectSession.getInstance().getCityList(4117);
        FlightCitySelectSession.getInstance().getCityList(4134);
        FlightCitySelectSession.getInstance().getCityList(4135);
    }

    /**
     * Rebuilds mIndexData and mListData. When hasFailed is true, the result is history plus the
     * tab list with no location block. Otherwise a null currentLocation leads to the
     * nearby-airport layouts, and a set currentLocation puts the located city into history. Each
     * path appends history through appendHistoryWithMore before the tab's city list, then runs
     * checkFlightCityUpdating.
     */
    @Override
    protected void updatePageData(boolean hasFailed) {
        // Tab 8193 reads list 4113, and any other tab reads list 4117.
        int cityType = mEntity.getmTabType() == 8193 ? 4113 : 4117;
        // 获取历史城市数据
        mHistoryData = FlightCitySelectSession.getInstance().getHistoryCityList(
                4136, historyTotalCount, isCountryOrAreaSearch());
        // The first history entry's name is overwritten with the section heading, which is why
        // appendHistoryWithMore and cancelNotification count one extra row.
        if (mHistoryData != null && mHistoryData.size() > 0) {
            mHistoryData.get(0).cityModel.cityName = "历史（含国内、国际/地区）";
        }
        // For tripType 4, history entries with a four-character city code are dropped, while
        // three-character codes stay.
        if (tripType == 4 && mHistoryData != null) {
            Iterator<CityModelForFlightCityList> iterator = mHistoryData.iterator();
            while (iterator.hasNext()) {
                CityModelForFlightCityList cityList = iterator.next();
                if (cityList.cityModel.cityCode.length() == 4) {
                    iterator.remove();
                }
            }
        }
        if (hasFailed) {
            // 根据是否获取定位成功 设定是否显示定位层的标记
            mShowGpsView = false;
            // History entries are processed against list 4134, and then history is trimmed to
            // historyTotalCount plus the heading.
            handleMultipleAirportForHistory(mHistoryData, FlightCitySelectSession.getInstance()
                    .getCityList(4134));
            cancelNotification();
            mIndexData.clear();
            // The 历史 index label is added only when history is non-empty, and the tab's own index
            // labels follow it.
            boolean isShowRecentData = mHistoryData.size() > 0;
            if (isShowRecentData) {
                mIndexData.add("历史");
            }
            mIndexData.addAll(FlightCitySelectSession.getInstance().getIndexList(cityType));
            mListData.clear();
            appendHistoryWithMore(mListData, mHistoryData);
            mListData.addAll(FlightCitySelectSession.getInstance().getCityList(cityType));
        } else if (currentLocation == null) {
            // Index labels are rebuilt here, and the sub-branches below insert location-block
            // labels at position 0, ahead of 历史.
            mIndexData.clear();
            boolean isShowRecentData = mHistoryData != null && mHistoryData.size() > 0;
            if (isShowRecentData) {
                mIndexData.add("历史");
            }
            mIndexData.addAll(FlightCitySelectSession.getInstance().getIndexList(cityType));
            mListData.clear();
            // While the request is pending, the rows are the 当前 header and a locating entry
            // flagged as the current city.
            if (isNearAirportRequesting) {
                mShowGpsView = true;
                mIndexData.add(0, "当前");
                mListData.add(FlightCityUtil.getCurrentEntity());
                CityModelForFlightCityList locationEntity = FlightCityUtil.getLocatingEntity();
                locationEntity.cityModel.isCurrentCity = true;
                mListData.add(locationEntity);

            } else if (nearAirportCache != null && nearAirportCache.airportInfoList != null && !nearAirportCache.airportInfoList.isEmpty()) {
                // When the cache holds airports and isNoAirportSupportSearch is set, which happens
                // when the located city had entities, a location row is built from
                // locationCityName. Otherwise only a header naming the city and the airports are
                // shown.
                mShowGpsView = true;
                if (nearAirportCache.isNoAirportSupportSearch) {
                    CityModelForFlightCityList cityModelForFlightCityList = new CityModelForFlightCityList();
                    cityModelForFlightCityList.cityModel = buildLocationCityModel();
                    cityModelForFlightCityList.isFromPositionLocation = true;
                    currentLocationForInquire = cityModelForFlightCityList.cityModel;
                    // On list 4113 the block is a title row with cityID -1, which
                    // processListItemClick ignores, then the location row, then every nearby
                    // airport.
                    if (4113 == cityType) {
                        mShowNearAirportView = true;
                        mIndexData.add(0, "邻近");
                        //添加“定位及邻近机场”title
                        CityModelForFlightCityList title = new CityModelForFlightCityList();
                        FlightCityModel cityModel = new FlightCityModel();
                        cityModel.cityName = "定位及邻近机场";
                        cityModel.cityName_Combine = "定位及邻近机场";
                        cityModel.cityID = -1;
                        title.cityModel = cityModel;
                        for (NearAirportModel nearAirportModel : nearAirportCache.airportInfoList) {
                            // Airports with cityID 0 are given cityID -4.
                            if (nearAirportModel.cityModel.cityID == 0) {
                                nearAirportModel.cityModel.cityID = -4;
                            }
                        }
                        //临近机场数据处理
                        mListData.add(title);
                        mListData.add(cityModelForFlightCityList);
                        mListData.addAll(nearAirportCache.airportInfoList);
                    } else {
                        // On the other list no 邻近 block is shown. The location goes into history
                        // at index 1, right after the heading, or into a 当前 block when history is
                        // empty.
                        mShowNearAirportView = false;
                        //把“定位”放到历史第二个
                        if (mHistoryData.size() > 0) {
                            mHistoryData.get(0).cityModel.cityName = "当前/历史（含国内、国际/地区）";
                            CityModelForFlightCityList loction = FlightCityUtil.getLocationModel(cityModelForFlightCityList.cityModel);
                            // At most one existing entry with the same name, city code and airport
                            // code is removed, so the location is not listed twice. The break
                            // right after the removal ends the loop before the iterator is used
                            // again.
                            for (CityModelForFlightCityList cityModel : mHistoryData) {
                                if (cityModel.cityModel.cityName.equals(loction.cityModel.cityName) &&
                                        cityModel.cityModel.cityCode.equals(loction.cityModel.cityCode) &&
                                        cityModel.cityModel.airportCode.equals(loction.cityModel.airportCode)) {
                                    mHistoryData.remove(cityModel);
                                    break;
                                }
                            }
                            // Index 1 means after the heading row; e.g. heading, A, B becomes
                            // heading, location, A, B.
                            mHistoryData.add(1, loction);
                            // Trims here and again below, so history stays at historyTotalCount
                            // plus the heading after the insertion.
                            cancelNotification();
                        } else {
                            mIndexData.add(0, "当前");
                            mListData.add(FlightCityUtil.getCurrentEntity());
                            mListData.add(cityModelForFlightCityList);
                        }
                    }
                } else {
                    mIndexData.add(0, "邻近");
                    mShowNearAirportView = true;
                    for (NearAirportModel nearAirportModel : nearAirportCache.airportInfoList) {
                        if (nearAirportModel.cityModel.cityID == 0) {
                            nearAirportModel.cityModel.cityID = -4;
                        }
                    }
                    // The header text is locationCityName followed by a fixed suffix, and the
                    // airports follow it.
                    mListData.add(FlightCityUtil.getCurrentEntity(locationCityName + ", 为您推荐邻近机场"));
                    mListData.addAll(nearAirportCache.airportInfoList);
                }
            }
            handleMultipleAirportForHistory(mHistoryData, FlightCitySelectSession.getInstance()
                    .getCityList(4134));
            cancelNotification();
            appendHistoryWithMore(mListData, mHistoryData);
            mListData.addAll(FlightCitySelectSession.getInstance().getCityList(cityType));
        } else {
            // A location was resolved. With history, it goes to index 1 after a duplicate is
            // removed. With empty but non-null history, a 当前 header and the location become the
            // first two history entries.
            mShowGpsView = true;
            mIndexData.clear();
            mListData.clear();
            CityModelForFlightCityList loction = FlightCityUtil.getLocationModel(currentLocation);
            if (mHistoryData != null && mHistoryData.size() > 0) {
                mIndexData.add("历史");
                mHistoryData.get(0).cityModel.cityName = "当前/历史（含国内、国际/地区）";
                for (CityModelForFlightCityList cityModel : mHistoryData) {
                    if (cityModel.cityModel.cityName.equals(loction.cityModel.cityName) &&
                            cityModel.cityModel.cityCode.equals(loction.cityModel.cityCode) &&
                            cityModel.cityModel.airportCode.equals(loction.cityModel.airportCode)) {
                        mHistoryData.remove(cityModel);
                        break;
                    }
                }
                mHistoryData.add(1, loction);
            } else {
                mIndexData.add("当前");
                CityModelForFlightCityList currentLocation = FlightCityUtil.getCurrentEntity();
                if (mHistoryData != null) {
                    mHistoryData.add(0, currentLocation);
                    mHistoryData.add(1, loction);
                }
            }
            // Both multiple-airport passes run on history before cancelNotification trims it.
            handleSequentialMultipleAirportForHistory();
            handleMultipleAirportForHistory(mHistoryData, FlightCitySelectSession.getInstance()
                    .getCityList(4134));
            cancelNotification();
            mIndexData.addAll(FlightCitySelectSession.getInstance().getIndexList(cityType));
            appendHistoryWithMore(mListData, mHistoryData);
            mListData.addAll(FlightCitySelectSession.getInstance().getCityList(cityType));
        }
        // Runs after mListData is complete, because it may search the rows just built.
        checkFlightCityUpdating();
    }

    /**
     * When the config string contains ';', each code is looked up among city-level rows of list
     * 4113. These are the just-built mListData on tab 8193, or the session list otherwise, and
     * matches are kept in configuredCityList. E.g. "X;Y" with only X found stores one entry. Later
     * calls do nothing while the list is non-empty.
     */
    private void checkFlightCityUpdating() {
        if (!TextUtils.isEmpty(inlandHotCityInIntlSetting) && inlandHotCityInIntlSetting.contains(";")) {
            // 如果没有配置到需要展示的国内城市则找到列表中的国内城市数据
            if (configuredCityList.size() <= 0) {
                String[] split = inlandHotCityInIntlSetting.split(";");
                if (split != null && split.length != 0) {
                    ArrayList<CityModelForFlightCityList> list = 4113
                            == (mEntity.getmTabType() == 8193 ? 4113 : 4117)
                            ? mListData
                            : FlightCitySelectSession.getInstance().getCityList(4113);
                    for (String cityCode : split) {
                        CityModelForFlightCityList city = findCityByCode(cityCode, list);
                        if (city != null) {
                            configuredCityList.add(city);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes trailing history entries until at most historyTotalCount + 1 remain, the extra one
     * being the heading; e.g. with a total of 12, 15 entries drop to 13.
     */
    private void cancelNotification() {
        if (mHistoryData != null) {
            while (mHistoryData.size() - 1 > historyTotalCount) {
                mHistoryData.remove(mHistoryData.size() - 1);
            }
        }
    }

    /**
     * Drops items from the end until the size is at most the given count; null or empty lists are
     * left alone.
     */
    private void trimListToSize(List<CityModelForFlightCityList> list, int size) {
        if (list != null && !list.isEmpty()) {
            while (list.size() > size) {
                list.remove(list.size() - 1);
            }
        }
    }

    /**
     * Appends history to listData, cut to historyDisplayRowCount * 3 entries plus a 更多 row when
     * allowMoreHistory holds and more cities exist. E.g. 2 rows give maxNum 6: 8 entries, a
     * heading plus 7 cities, give 7 > 6, so 6 entries are kept and 更多 follows. With 7 entries, 6 >
     * 6 is false and all of them are appended.
     */
    private void appendHistoryWithMore(List<CityModelForFlightCityList> listData, ArrayList<CityModelForFlightCityList> historyData) {
        int maxNum = historyDisplayRowCount * 3;
        // 判断是否需要更多功能：数据列表大小 - 1是否大于历史城市展示的最大行数 *3
        boolean allowShowMoreHistory = allowMoreHistory && historyData.size() - 1 > maxNum;
        // The trim shortens historyData in place, so the caller's mHistoryData loses the cut
        // entries.
        if (allowShowMoreHistory) {
            trimListToSize(historyData, maxNum);
            listData.addAll(historyData);
            SpecialFunctionCityModel mMoreModel = new SpecialFunctionCityModel();
            mMoreModel.label = "更多";
            mMoreModel.cityModel.cityName = mMoreModel.label;
            mMoreModel.type = SpecialFunctionCityModel.EType.MORE_BIN_HISTORY;
            listData.add(mMoreModel);
        } else {
            listData.addAll(historyData);
        }
    }

    /**
     * Returns every row index whose city code and airport code both equal those of
     * mCurrentCityModel. Several indices come back when the city appears in both history and the
     * main list, and none when there is no current model.
     */
    @Override
    protected List<Integer> computeIndex() {
        List<Integer> currentIndex = new ArrayList<>();
        if (mCurrentCityModel != null) {
            for (int i = 0; i < mListData.size(); i++) {
                FlightCityModel city = mListData.get(i).cityModel;
                if (city != null && mCurrentCityModel.cityModel != null &&
                        mCurrentCityModel.cityModel.cityCode.equals(city.cityCode) &&
                        mCurrentCityModel.cityModel.airportCode.equals(city.airportCode)) {
                    currentIndex.add(i);
                }
            }
        }
        return currentIndex;
    }

    /**
     * Routes a tapped row: 更多 for history, 更多 for hot cities, a nearby airport, a country-or-area
     * result, a non-selectable row, or an ordinary city. The two 更多 rows refresh the layout
     * instead of finishing.
     */
    @Override
    public void processListItemClick(CityModelForFlightCityList city) {
        FlightCityModel cityModel = city.cityModel;
        if (city instanceof SpecialFunctionCityModel && ((SpecialFunctionCityModel) city).type == SpecialFunctionCityModel.EType.MORE_BIN_HISTORY) {
            // 点击历史数据的更多
            allowMoreHistory = false;
            // allowMoreHistory is now false, so later appendHistoryWithMore calls append history
            // untrimmed and without the 更多 row.
            mCityView.doActionTrace(city.cityModel, -2);
            // The full history is read again, and the rows already shown are removed before the
            // rest goes to the view.
            ArrayList<CityModelForFlightCityList> historyData = FlightCitySelectSession.getInstance().getHistoryCityList(4136, historyTotalCount, isCountryOrAreaSearch());
            ArrayList<CityModelForFlightCityList> cityCodes = mCityView.removeCitiesFromList(historyData, mHistoryData);
            mCityView.setMoreHistoryDataForHot(cityCodes);
            refreshLayout();
        } else if (city instanceof SpecialFunctionCityModel && ((SpecialFunctionCityModel) city).type == SpecialFunctionCityModel.EType.MORE_BIN_HOT) {
            mCityView.doActionTrace(city.cityModel, -3);
            mCityView.fillHotDataMore();
            mCityView.setCouldShowMoreBtnHot(false);
            refreshLayout();
        } else if (city instanceof NearAirportModel) {
            // A blank airport code means the row is a city: it is looked up by city code with
            // query type 3 and its airport fields cleared. Otherwise it is looked up by airport
            // code with query type 4, and a failed lookup ends the click with no result.
            NearAirportModel nearAirportModel = (NearAirportModel) city;
            FlightCityModel currentCity = null;
            int cityType;
            if (StringUtil.emptyOrNull(nearAirportModel.airportCode)) {
                currentCity = FlightDBUtils.getWorldFlightCityModelByStr(3, nearAirportModel.cityCode);
                if (currentCity != null) {
                    currentCity.airportCode = "";
                    currentCity.airportName = "";
                }
            } else {
                currentCity = FlightDBUtils.getWorldFlightCityModelByStr(4, nearAirportModel.airportCode);
            }
            if (currentCity != null) {
                currentCity.displayNameForFlight = FlightCommonUtil.correctCityDisplayNameForCity(currentCity).displayNameForFlight;
                CityModelForFlightCityList currentService = new CityModelForFlightCityList();
                currentService.cityModel = currentCity;
                // Global cities finish with list type 4117, and all others with 4113.
                if (FlightCityModel.CountryEnum.Global == currentCity.countryEnum) {
                    cityType = 4117;
                } else {
                    cityType = 4113;
                }
                finishActivity(cityType, currentService, "");
            }
        } else if (cityModel.isCountryOrAreaSearch) {
            mCityView.doActionTrace(city.cityModel, -6);
            finishActivityForCountryOrAreaSearch(city);
        } else if (cityModel == null || cityModel.cityID == -1 || cityModel.cityName.contains(FlightCityUtil.TAG_ITEMPROCESS_LOCATION)) {
            // do nothing
        } else {
            // The tapped row receives a clone of its model before being passed on, so the finish
            // calls get a separate model object.
            FlightCityModel currentCity = cityModel.clone();
            city.cityModel = currentCity;
            // On tab 8193 a non-Global city finishes as list 4113, and special-region cities there
            // get selectTab 0. Every other case goes through the global path with 4117, where
            // special-region cities get Integer.MIN_VALUE.
            if (mEntity.getmTabType() == 8193
                    && !StringUtil.equals(currentCity.countryEnum.toString(), "Global")) {
                if (currentCity.countryEnum == FlightCityModel.CountryEnum.SpecialRegion) {
                    city.selectTab = 0;
                }
                finishActivity(4113, city, "");
            } else {
                if (currentCity.countryEnum == FlightCityModel.CountryEnum.SpecialRegion) {
                    city.selectTab = Integer.MIN_VALUE;
                }
                finishActivity_globalFlight(4117, city);

            }

        }
    }

    /**
     * Ignores null models and cityID -1, the marker title rows use. The clone is then routed by
     * kind: country-or-area results take their own path, Global and special-region cities finish
     * with 4117, and the rest with 4113.
     */
    @Override
    public void processSearchItemClick(FlightCityModel cityModel, String fromTag) {
        CityModelForFlightCityList city = new CityModelForFlightCityList();
        if (cityModel == null || -1 == cityModel.cityID) {
            return;
        }
        city.cityModel = cityModel.clone();
        int cityType = 0;
        if (city.cityModel.isCountryOrAreaSearch) {
            finishActivityForCountryOrAreaSearch(city);
        } else if (FlightCityModel.CountryEnum.Global == city.cityModel.countryEnum) {
            // 全球
            cityType = 4117;
            finishActivity(cityType, city, fromTag);
        } else if (FlightCityModel.CountryEnum.SpecialRegion == city.cityModel.countryEnum) {
            // 港澳台
            city.selectTab = Integer.MIN_VALUE;
            cityType = 4117;
            finishActivity(cityType, city, fromTag);
        } else {
            // 国内
            cityType = 4113;
            finishActivity(cityType, city, fromTag);
        }
    }

    @Override
    public void processSearchViewClick() {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("hintStr", mEntity.getmSearchHint());
            bundle.putInt("CITY_LIST_TRIP_TYPE_KEY", tripType);
            bundle.putString("SELECT_DEPART_CITY_CODE", departCityCode);
            // Country-or-area search is enabled for the search page only when
            // isIntlAndTripTypeOwRt and the local A/B check both hold.
            boolean isSupportVersionB = isIntlAndTripTypeOwRt && FlightABTestUtilLocal.isSupportCountryOrAreaSearchVersionB();
            bundle.putBoolean("IF_COUNTRY_OR_AREA_SEARCH", isSupportVersionB);

            // This fragment is set as the search page's listener before the page is added without
            // animation.
            CitySearchForFlightV2 citySearchForFlight = CitySearchForFlightV2.newInstance(bundle);
            citySearchForFlight.setmActionListener(CityListForFlight.this);

            CtripFragmentExchangeController.addWithoutAnimFragment(getActivity()
                    .getSupportFragmentManager(), citySearchForFlight, citySearchForFlight
                    .getTagName());
        }
    }

    /**
     * Maps a tapped side-index position to a list row. Index 0 maps to row 0, and a 邻近 block makes
     * index 1 map to row 2. Other indices ask the session for the label's position in the tab
     * list, after shifting past the extra labels. Then 2 is added when history is shown and the
     * hot-city offset is subtracted. E.g. with no location view and history present, index 3 with
     * getPosition(type, 2) returning 10 and an offset of 3 gives 2 + 10 - 3 = 9.
     */
    @Override
    public int getPosByTouchIndex(int currentIndex) {
        if (currentIndex == 0) {
            return 0;
        }
        int cityType = mEntity.getmTabType() == 8193 ? 4113 : 4117;
        int position = -1;
        int result;
        if (mShowGpsView) {
            if (mHistoryData.size() > 0) {
                if (mShowNearAirportView) {
                    // In this layout index 1 maps to row 2 and index 2 to row 4, and later indices
                    // skip two labels.
                    if (nearAirportCache.isNoAirportSupportSearch) {
                        if (currentIndex == 1) {
                            result = 2;
                        } else if (currentIndex == 2) {
                            result = 4;
                        } else {
                            position = FlightCitySelectSession.getInstance().getPosition(cityType, currentIndex - 2);
                            int offset = getIndexOffset(position, cityType);
                            result = 2 + ((mHistoryData.size() > 0 ? 2 : 0) + position + offset);
                        }
                    } else if (currentIndex == 1) {
                        result = 2;
                    } else {
                        position = FlightCitySelectSession.getInstance().getPosition(cityType, currentIndex - 2);
                        int offset = getIndexOffset(position, cityType);
                        result = 2 + (offset + ((mHistoryData.size() > 0 ? 2 : 0) + position));
                    }
                } else {
                    // Without the 邻近 block only one label precedes the tab labels, so the session
                    // index is currentIndex - 1.
                    position = FlightCitySelectSession.getInstance().getPosition(cityType, currentIndex - 1);
                    int offset = getIndexOffset(position, cityType);
                    result = (mHistoryData.size() > 0 ? 2 : 0) + position + offset;
                }
            } else if (mShowNearAirportView) {
                if (currentIndex == 1) {
                    result = 2;
                } else {
                    position = FlightCitySelectSession.getInstance().getPosition(cityType, currentIndex - 1);
                    result = 2 + (getIndexOffset(position, cityType) + position);
                }
            } else {
                position = FlightCitySelectSession.getInstance().getPosition(cityType, currentIndex - 1);
                result = position + 2 + getIndexOffset(position, cityType);
            }
        } else if (mHistoryData.size() > 0) {
            position = FlightCitySelectSession.getInstance().getPosition(cityType, currentIndex - 1);
            result = (mHistoryData.size() > 0 ? 2 : 0) + position + getIndexOffset(position, cityType);
        } else {
            // With neither location nor history, index labels line up with session indices
            // directly.
            position = FlightCitySelectSession.getInstance().getPosition(cityType, currentIndex);
            result = position + getIndexOffset(position, cityType);
        }
        // During country-or-area search with valid data, every position after the first shifts
        // down one more row.
        if (position > 0 && isCountryOrAreaSearch() && FlightCitySelectSession.getInstance().isCountryOrAreaDataValid()) {
            result++;
        }
        return result;
    }

    /**
     * Returns minus the hot-city offset for the list type, or 0 at position 0 or below, so the
     * first label is never shifted.
     */
    private int getIndexOffset(int position, int cityType) {
        if (position > 0) {
            int configuredHotOffset = getHotCityOffsetIndex(cityType);
            return -configuredHotOffset;
        }
        return 0;
    }

    /**
     * Nearby airports show the display name plus the distance in km unless the distance string is
     * "0"; e.g. distance "35" gives "name -- 35公里". Other rows show cityName on tab 8193 and
     * cityName_Combine otherwise.
     */
    @Override
    public String getShowTextByPos(int position) {
        CityModelForFlightCityList city = mListData.get(position);
        String strShow = null;
        if (city instanceof NearAirportModel) {
            NearAirportModel nearAirport = (NearAirportModel) city;
            strShow = nearAirport.displayName + ("0".equals(nearAirport.distance) ? "" : " -- " + nearAirport.distance + "公里");
        } else {
            strShow = mEntity.getmTabType() == 8193
                    ? mListData.get(position).cityModel.cityName : mListData.get(position).cityModel.cityName_Combine;
        }

        return strShow;
    }

    /**
     * Only maps mCityListType to a tab: 0 gives 8193, and any other value gives 8194.
     */
    private void loadCountryOrAreaHistory() {
        int tabType = mCityListType == 0 ? 8193 : 8194;
        mEntity.setmTabType(tabType);
    }

    /**
     * The hot-city limit is set before the base refresh, and then the hint is written both to
     * mEntity and to the search view.
     */
    @Override
    public void refreshLayout() {
        updateMaxHotCitySize();
        super.refreshLayout();
        String hint = getSearchHint();
        mEntity.setmSearchHint(hint);
        mCityView.getmSearchView().setHint(hint);
    }

    private void updateMaxHotCitySize() {
        boolean isInlandTab = mEntity.getmTabType() == 8193;
        mCityView.setMaxHotCitySize(isInlandTab ? inlandHotCityCount : intlHotCityCount);
    }

    /**
     * Returns the first row whose city code matches and whose airport code is empty, or null when
     * none matches.
     */
    private CityModelForFlightCityList findCityByCode(String cityCode, ArrayList<CityModelForFlightCityList> list) {
        CityModelForFlightCityList city = null;
        for (CityModelForFlightCityList item : list) {
            if (item.cityModel.cityCode.equals(cityCode) && StringUtil.isEmpty(item.cityModel.airportCode)) {
                city = item;
                break;
            }
        }
        return city;
    }

    /**
     * The hint text comes from one fixed string resource.
     */
    private String getSearchHint() {
        return CtripBaseApplication.getInstance().getString(2131231303);
    }

    /**
     * Builds the location row model from locationCityName and, when present, the first entity of
     * locationCtripCity for ID and code. It copies the first airport's city code and name from
     * airportInfoList.get(0), so it needs a non-empty airport list, which updatePageData checks
     * before calling it.
     */
    private FlightCityModel buildLocationCityModel() {
        FlightCityModel model = new FlightCityModel();
        model.cityName = locationCityName;
        model.cityName_Combine = locationCityName;
        if (locationCtripCity != null && locationCtripCity.CityEntities.size() > 0) {
            CTCtripCity.CityEntity locationCityEntity = locationCtripCity.CityEntities.get(0);
            int locationCityId = StringUtil.toInt(locationCityEntity.CityID);
            model.cityID = locationCityId;
            model.cityCode = locationCityEntity.CityCode;
        }
        model.isCurrentCity = true;
        model.firstNearAirportCityCode = nearAirportCache.airportInfoList.get(0).cityCode;
        model.firstNearAirportCityName = nearAirportCache.airportInfoList.get(0).cityName;
        model.isNoAirportSupportSearch = nearAirportCache.isNoAirportSupportSearch;
        return model;
    }

}
