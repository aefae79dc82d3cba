/*
 * Sends flight back-end queries and writes their results into objects the caller passes in: cache
 * beans, list models, calendar price params or plain city lists. Each public method builds a
 * request bean, wraps it with FlightSOTPClient (or SOTPClient directly for the description lookup)
 * and registers an anonymous callback whose onSuccess copies the parsed response into those
 * holders. Because the class keeps no instance fields, all shared state lives in the holders, and
 * several methods clear or preset them before sending so a failure leaves a known value. The
 * lowest-price overloads all funnel into one full method. The keyword city search relies on
 * copyBasicInfo, applyFlagAttributes and setPoiInfo to turn each response entry into list rows.
 */
package ctrip.android.flight.sender.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.bean.common.FlightCouponJumpUrlCacheBean;
import ctrip.android.flight.sender.common.bean.TimeZoneCacheBean;
import ctrip.android.flight.bean.inland.FlightCityThinkCacheBean;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.sender.inland.bean.NearAirportCacheBean;
import ctrip.android.flight.business.common.AbtestingHandlerRequest;
import ctrip.android.flight.business.common.AbtestingHandlerResponse;
import ctrip.android.flight.business.common.FlightCityBasicInforSearchRequest;
import ctrip.android.flight.business.common.FlightCityBasicInforSearchResponse;
import ctrip.android.flight.business.common.FlightIntlAndInlandLowestPriceSearchRequest;
import ctrip.android.flight.business.common.FlightIntlAndInlandLowestPriceSearchResponse;
import ctrip.android.flight.business.common.FlightMessageByUserSearchRequest;
import ctrip.android.flight.business.common.FlightMessageByUserSearchResponse;
import ctrip.android.flight.business.common.FlightMultiRotesLowPriceCalendarRequest;
import ctrip.android.flight.business.common.FlightMultiRotesLowPriceCalendarResponse;
import ctrip.android.flight.business.common.FlightNearAirportSearchRequest;
import ctrip.android.flight.business.common.FlightNearAirportSearchResponse;
import ctrip.android.flight.business.common.FlightSimilarNearAirportSearchRequest;
import ctrip.android.flight.business.common.FlightSimilarNearAirportSearchResponse;
import ctrip.android.flight.business.common.FlightXDescriptionSearchRequest;
import ctrip.android.flight.business.common.FlightXDescriptionSearchResponse;
import ctrip.android.flight.business.common.GetHomePageActivityRequest;
import ctrip.android.flight.business.common.GetHomePageActivityResponse;
import ctrip.android.flight.business.common.HotCityPairSearchRequest;
import ctrip.android.flight.business.common.HotCityPairSearchResponse;
import ctrip.android.flight.business.common.POICityByCodeSearchRequest;
import ctrip.android.flight.business.common.POICityByCodeSearchResponse;
import ctrip.android.flight.business.common.QueryCouponUrlRequest;
import ctrip.android.flight.business.common.QueryCouponUrlResponse;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.model.AbTestingInfosModel;
import ctrip.android.flight.business.model.CalendarGridModel;
import ctrip.android.flight.business.model.CalendarSelectionModel;
import ctrip.android.flight.business.common.model.FlightCityBasicInformationModel;
import ctrip.android.flight.business.model.FlightCloseAirportInformationModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.business.common.model.FlightMessageInfromationModel;
import ctrip.android.flight.business.model.FlightPublicAirportInformationModel;
import ctrip.android.flight.business.common.model.FlightXKeyInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.city.FlightCityThinkModel;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeStyle;
import ctrip.android.flight.model.common.NearAirportModel;
import ctrip.android.flight.model.inquire.FlightSecondFloorModel;
import ctrip.android.flight.model.inland.InquirePageMessageModel;
import ctrip.android.flight.sotp.FlightSOTPClient;
import ctrip.android.flight.sotp.FlightSOTPModelCallBack;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.subbundle.interfaces.FlightLowestPriceInterface;
import ctrip.android.flight.util.FlightABTestUtilWhiteList;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightBaseRoundCalendarView;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundGlobal;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForSingleGlobal;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.inland.FlightInlandCityListCallBack;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.CommEncodingType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 国际机票基础Service，包括查询最近机场、查询关联城市等等
 */
public class FlightCommonSender {

    /**
     * Shared instance returned by getIns(); since the class has no instance fields, every method
     * works only on its arguments and the static helpers it calls.
     */
    public static FlightCommonSender instance = new FlightCommonSender();

    public static FlightCommonSender getIns() {
        return instance;
    }

    /**
     * 查询最近机场服务
     *
     * @param callback
     */
    public void sendNearAirportService(final NearAirportCacheBean nearAirportCacheBean, FlightSOTPViewCallBack callback) {
        // 取缓存的定位地址
        CTGeoAddress geoAddress = CTLocationUtil.getCachedGeoAddress();
        // Without a cached location nothing is sent, so neither callback runs and
        // nearAirportCacheBean keeps whatever it held before.
        if (geoAddress == null) {
            return;
        }
        CTCoordinate2D coordinate = geoAddress.coordinate;
        FlightNearAirportSearchRequest request = new FlightNearAirportSearchRequest();
        // Coordinates go to the request as decimal strings via String.valueOf, for example a
        // latitude of 31.2 becomes "31.2".
        request.latitude = String.valueOf(coordinate.latitude);
        request.longitude = String.valueOf(coordinate.longitude);
        final BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(request, FlightNearAirportSearchResponse.class);
        // The token is the fixed method name, not a value from wrapRequestToken as used by the
        // keyword search and price queries below.
        entity.setToken("sendNearAirportService");
        FlightSOTPClient.sendSOTPRequestWithViewCallback(entity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity responseEntity) {
                FlightNearAirportSearchResponse response = (FlightNearAirportSearchResponse) responseEntity.getResponseBean();
                // A null response or null airport list leaves the cache bean untouched, yet
                // onSuccess still returns true.
                if (response != null && response.airportInfoList != null) {
                    List<NearAirportModel> airportModelList = new ArrayList<>();
                    // Each airport is converted with NearAirportModel.transfor and then resolved
                    // against the local city database: a blank airport code looks the city up by
                    // city code with selector 3, otherwise the airport code is looked up with
                    // selector 4.
                    for (FlightCloseAirportInformationModel airport : response.airportInfoList) {
                        NearAirportModel nearAirport = new NearAirportModel();
                        nearAirport.transfor(airport);
                        FlightCityModel cityModel = null;
                        if (StringUtil.emptyOrNull(nearAirport.airportCode)) {
                            cityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, nearAirport.cityCode);
                            if (cityModel != null) {
                                // Blanking the airport fields makes the resolved model stand for
                                // the whole city rather than one of its airports.
                                cityModel.airportCode = "";
                                cityModel.airportName = "";
                            }
                        } else {
                            cityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, nearAirport.airportCode);
                        }
                        // Entries the database cannot resolve are dropped. A resolved entry is
                        // kept when its airport code is present and isContainCity(1, airportCode)
                        // holds, or else when its city code is present and isContainCity(2,
                        // cityCode) holds; an entry with an empty airport code can therefore only
                        // pass through the city-code branch.
                        if (cityModel != null) {
                            nearAirport.cityModel = cityModel;
                            if (!StringUtil.emptyOrNull(nearAirport.airportCode) && FlightDBUtils.isContainCity(1, nearAirport.airportCode)) {
                                airportModelList.add(nearAirport);
                            } else if (!StringUtil.emptyOrNull(nearAirport.cityCode) && FlightDBUtils.isContainCity(2, nearAirport.cityCode)) {
                                airportModelList.add(nearAirport);
                            }
                        }
                    }
                    // The list is replaced wholesale, and the city code, name and id are copied
                    // from the response even when no airport survived filtering.
                    nearAirportCacheBean.airportInfoList = airportModelList;
                    nearAirportCacheBean.cityCode = response.cityCode;
                    nearAirportCacheBean.cityName = response.cityName;
                    nearAirportCacheBean.cityId = response.cityId;
                }
                return true;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
                // On failure only the list is reset, to an empty list; cityCode, cityName and
                // cityId keep their earlier values.
                nearAirportCacheBean.airportInfoList = new ArrayList<>();
            }
        }, callback);
    }

    /**
     * 查询最近机场服务
     *
     * @param geoAddress  位置坐标
     * @param currentCity 当前用户定位城市
     * @param cityId      城市ID
     * @param callback    当前城市的回调
     * @param cityList    城市列表
     */
    public void sendNearAirportService(final CTGeoAddress geoAddress, final FlightCityModel currentCity, int cityId,
                                       final FlightInlandCityListCallBack callback, final List<FlightCityModel4CityList> cityList, FlightSOTPViewCallBack viewCallBack) {
        // If any of the three required arguments is null the method returns before touching
        // currentCity or cityList and sends nothing.
        if (geoAddress == null || cityList == null || currentCity == null) {
            return;
        }

        FlightNearAirportSearchRequest request = new FlightNearAirportSearchRequest();
        CTCoordinate2D coordinate = geoAddress.coordinate;
        request.latitude = String.valueOf(coordinate.latitude);
        request.longitude = String.valueOf(coordinate.longitude);
        request.cityId = cityId;

        // Clearing the list and resetting currentCity to id 0, blank code and name, and Domestic
        // happens before sending, so if the request fails the caller sees this empty state,
        // because onFailed below does nothing.
        cityList.clear();
        // 重置当前城市
        currentCity.cityID = 0;
        currentCity.cityCode = "";
        currentCity.cityName = "";
        currentCity.countryEnum = FlightCityModel.CountryEnum.Domestic;
        final BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(request, FlightNearAirportSearchResponse.class);
        entity.setToken("sendNearAirportService");
        FlightSOTPClient.sendSOTPRequestWithViewCallback(entity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity responseEntity) {
                FlightNearAirportSearchResponse response = (FlightNearAirportSearchResponse) responseEntity.getResponseBean();
                // The located city is copied whenever a response arrives, even if it has no
                // airports or none of them pass the filter.
                if (response != null) {
                    // 为当前定位城市赋值，不论此城市是否在列表中
                    currentCity.cityID = response.cityId;
                    currentCity.cityCode = response.cityCode;
                    currentCity.cityName = response.cityName;
                    currentCity.countryEnum = FlightDBUtils.getCityCountryFromNearService(response.cityType);
                }
                // True only for a non-null, non-empty airport list; for example an empty list
                // gives false.
                boolean nearAirportExists = (response != null && response.airportInfoList != null && response.airportInfoList.size() != 0);
                // The listener is called before cityList is refilled by the loop below, so at that
                // moment the list is still empty; callback is used without a null check and must
                // be non-null.
                callback.onNearAirportResult(nearAirportExists);

                if (response != null && response.airportInfoList != null) {
                    for (FlightCloseAirportInformationModel airport : response.airportInfoList) {
                        FlightCityModel4CityList cityInCityList = new FlightCityModel4CityList();
                        cityInCityList.type = FlightCityModel4CityList.CityType.NearAirport;
                        cityInCityList.cityCode = airport.cityCode;
                        cityInCityList.cityName = airport.cityName;
                        // Fields are copied straight from the service model, including its
                        // dispayName field, before the database lookup decides whether the row is
                        // kept.
                        cityInCityList.name4Display = airport.dispayName;
                        cityInCityList.airportCode = airport.airportCode;
                        cityInCityList.airportName = airport.airportName;
                        cityInCityList.distance = airport.distance;

                        FlightCityModel cityModel = null;
                        // Same city-versus-airport lookup as in the cache-bean overload: selector
                        // 3 by city code with airport fields blanked, selector 4 by airport code.
                        if (StringUtil.emptyOrNull(cityInCityList.airportCode)) {
                            cityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, cityInCityList.cityCode);
                            if (cityModel != null) {
                                cityModel.airportCode = "";
                                cityModel.airportName = "";
                            }
                        } else {
                            cityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, cityInCityList.airportCode);
                        }

                        if (cityModel != null) {
                            // Only resolved models get a display name built from city name,
                            // airport name and airport code; unresolved rows are skipped by the
                            // continue and never reach the list.
                            cityModel.displayNameForFlight = FlightCommonUtil.correctCityDisplayName(cityModel.cityName, cityModel.airportName, cityModel.airportCode);
                        } else {
                            continue;
                        }

                        cityInCityList.cityModel = cityModel;
                        // Same admission rule as the cache-bean overload: airport code checked
                        // with isContainCity(1, ...) first, then city code with isContainCity(2,
                        // ...).
                        if (!StringUtil.emptyOrNull(cityInCityList.airportCode) && FlightDBUtils.isContainCity(1, cityInCityList.airportCode)) {
                            cityList.add(cityInCityList);
                        } else if (!StringUtil.emptyOrNull(cityInCityList.cityCode) && FlightDBUtils.isContainCity(2, cityInCityList.cityCode)) {
                            cityList.add(cityInCityList);
                        }
                    }
                }
                return true;
            }

            // Left empty, so a failed request leaves cityList cleared and currentCity in its reset
            // state.
            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {

            }
        }, viewCallBack);
    }


    /*
     * 根据关键字查找城市
     */
    public String sendFlightCitySearchServiceSOTP(final FlightCityThinkCacheBean cityThinkCacheBean, String keyWord, int top, String departCityCode, String source, boolean isFlightQuery, FlightSOTPViewCallBack callBack) {
        final FlightSimilarNearAirportSearchRequest request = new FlightSimilarNearAirportSearchRequest();
        // The departure city is sent only for flight queries; otherwise an empty string goes out
        // in its place.
        request.departCityCode = isFlightQuery ? departCityCode : "";
        request.keyword = keyWord;
        request.searchMode = 1;
        request.channelType = 1;
        // The caller's top argument is sent as the request flag.
        request.flag = top;
        request.source = source;
        // Clearing the message before sending keeps a message from an earlier search from showing
        // when the new response's result is not 1.
        cityThinkCacheBean.resultMsg = "";
        request.accociateCityWithCountry = 1;
        BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(request, FlightSimilarNearAirportSearchResponse.class);
        // The wrapped token is set on the entity and also returned at the end, right after sending
        // and before any response.
        String tag = FlightSOTPClient.wrapRequestToken("sendFlightCitySearchService");
        entity.setToken(tag);

        FlightSOTPClient.sendSOTPRequestWithViewCallback(entity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity responseEntity) {
                // A response of another type returns false and leaves thinkResultList and
                // resultMsg as they were after the reset above.
                if (!(responseEntity.getResponseBean() instanceof FlightSimilarNearAirportSearchResponse)) {
                    return false;
                }

                FlightSimilarNearAirportSearchResponse response = (FlightSimilarNearAirportSearchResponse) responseEntity.getResponseBean();
                // The server message is copied only when result equals 1; any other result keeps
                // the empty string set before sending.
                if (response.result == 1) {
                    cityThinkCacheBean.resultMsg = response.resultMessage;
                }
                List<FlightCityThinkModel> cityModelsList = new ArrayList<>();

                // Remembers the most recent level-1 entry that is an ordinary city, and is cleared
                // when a level-1 entry is not ordinary. Only rows without nested airports update
                // it, so entries with nested airports do not clear it.
                FlightPublicAirportInformationModel lastAirportInfo = null;
                for (FlightPublicAirportInformationModel airportInfoModel : response.cityInfoList) {
                    if (airportInfoModel == null) {
                        continue;
                    }
                    // Entries without nested airports become one row each; entries with nested
                    // airports become a header row followed by one row per nested airport, all
                    // appended in response order.
                    if (airportInfoModel.airportInfoList == null || airportInfoModel.airportInfoList.isEmpty()) {
                        FlightCityThinkModel cityModel = new FlightCityThinkModel();
                        //基本信息赋值逻辑
                        copyBasicInfo(cityModel, airportInfoModel);
                        //flag标志赋值逻辑
                        applyFlagAttributes(cityModel, airportInfoModel);
                        // countryEnum comes from the entry's zoneType, and setPoiInfo receives the
                        // entry's own flag and poiid.
                        cityModel.countryEnum = FlightDBUtils.getCityWhichCountry(airportInfoModel.zoneType);
                        setPoiInfo(cityModel, airportInfoModel.flag, airportInfoModel.poiid);
                        cityModelsList.add(cityModel);

                        if (cityModel.levelID == 1) { // 一级地点
                            if (isOrdinaryCity(cityModel)) { // 是普通城市
                                lastAirportInfo = airportInfoModel;
                            } else {
                                lastAirportInfo = null;
                            }
                        }
                        // A level-2 search-airport row is hidden when it follows an ordinary
                        // level-1 city with the same code and name, ignoring case. The comparison
                        // pairs lastAirportInfo.cityCode (the response's cityCode) with
                        // cityModel.cityCode, which copyBasicInfo filled from cityNewCode.
                        if (cityModel.levelID == 2) { // 二级地点
                            if (isSearchAirportItem(cityModel) && lastAirportInfo != null && lastAirportInfo.cityCode.equalsIgnoreCase(cityModel.cityCode) && lastAirportInfo.cityName.equalsIgnoreCase(cityModel.cityName)) {
                                cityModel.isShowLevel2City = false;//是否显示二级城市
                            }
                        }
                    } else {
                        // separateFlag makes the header row get added exactly once, just before
                        // the first nested airport; for an entry with three nested airports this
                        // yields four rows, the header plus three.
                        boolean separateFlag = false;
                        FlightCityThinkModel separateModel = null;
                        for (int i = 0; i < airportInfoModel.airportInfoList.size(); i++) {
                            if (!separateFlag) {
                                separateFlag = true;
                                separateModel = new FlightCityThinkModel();

                                // isNearAirport has to be set before applyFlagAttributes, because
                                // that method reads it to compute isHasAirportAndHasNearAirport.
                                separateModel.isNearAirport = true;
                                separateModel.isShowCityName = true;
                                //基本信息赋值逻辑
                                copyBasicInfo(separateModel, airportInfoModel);
                                //flag标志赋值逻辑
                                applyFlagAttributes(separateModel, airportInfoModel);
                                separateModel.countryEnum = FlightDBUtils.getCityWhichCountry(airportInfoModel.zoneType);
                                setPoiInfo(separateModel, airportInfoModel.flag, airportInfoModel.poiid);
                                cityModelsList.add(separateModel);
                            }

                            // Each nested airport row is also marked isNearAirport before
                            // applyFlagAttributes runs, for the same reason as the header.
                            FlightCityThinkModel model = new FlightCityThinkModel();
                            model.isNearAirport = true;

                            // The nested airport's own fields go into nearAirportModel, while
                            // copyBasicInfo below fills the row's main fields from the parent
                            // entry.
                            FlightCloseAirportInformationModel mode = airportInfoModel.airportInfoList.get(i);
                            model.nearAirportModel.hotTag = mode.hotTag;
                            model.nearAirportModel.cityCode = mode.cityCode;
                            model.nearAirportModel.cityName = mode.cityName;
                            model.nearAirportModel.displayName = mode.dispayName;
                            model.nearAirportModel.airportCode = mode.airportCode;
                            model.nearAirportModel.airportName = mode.airportName;
                            model.nearAirportModel.distance = mode.distance;
                            // The nested airport's country is taken from its own zoneType, while
                            // model.countryEnum below uses the parent entry's zoneType.
                            model.nearAirportModel.countryEnum = FlightDBUtils.getCityWhichCountry(mode.zoneType);
                            //基本信息赋值逻辑
                            copyBasicInfo(model, airportInfoModel);
                            //flag标志赋值逻辑
                            applyFlagAttributes(model, airportInfoModel);
                            model.countryEnum = FlightDBUtils.getCityWhichCountry(airportInfoModel.zoneType);
                            // Nested airport rows get poi type 32 (the same bit value as the 0x20
                            // search-airport flag) together with the nested airport's poiid
                            // instead of the parent's.
                            setPoiInfo(model, 32L, mode.poiid);
                            cityModelsList.add(model);
                        }
                    }
                }
                // The result list is assigned only after every entry is processed, so readers
                // never see a half-built list from this response.
                cityThinkCacheBean.thinkResultList = cityModelsList;
                return true;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {

            }
        }, callBack);
        return tag;
    }

    private void copyBasicInfo(FlightCityThinkModel cityModel, FlightPublicAirportInformationModel basicModel) {
        // Plain field copy from a service entry; note the split between the two city codes below.
        cityModel.areaCode = basicModel.areaCode;
        cityModel.areaName = basicModel.areaName;
        cityModel.countryCode = basicModel.countryCode;
        // cityCode takes the response's cityNewCode, while the response's cityCode is kept
        // separately in cityCodeForAggregate.
        cityModel.cityCode = basicModel.cityNewCode;
        cityModel.cityName = basicModel.cityName;
        cityModel.cityAliasName = basicModel.cityAliasName;
        cityModel.cityPEName = basicModel.cityPEName;
        cityModel.airportCode = basicModel.airportCode;
        cityModel.airportName = basicModel.airportName;
        cityModel.displayName = basicModel.dispayName;
        cityModel.countryName = basicModel.countryName;
        cityModel.provinceName = basicModel.provinceName;
        cityModel.levelID = basicModel.levelID;
        cityModel.cityCodeForAggregate = basicModel.cityCode;
        cityModel.cityId = basicModel.cityId;
        // Every row built from a response is marked as a real result.
        cityModel.isNoResult = false;
    }

    private void applyFlagAttributes(FlightCityThinkModel cityModel, FlightPublicAirportInformationModel basicModel) {
        // Each property tests one bit of the flag, some also requiring the airport code to be
        // empty or present. For example flag 0x41 with an empty airport code and cityId 5 gives
        // isNoAirportSupportSearch true (bit 1 set, cityId non-zero, airport code empty) and
        // isNoAirportCity true (bit 0x40 set, airport code empty), but isHasAirportCity false
        // because bit 2 is clear.
        cityModel.isNoAirportSupportSearch = (basicModel.flag & 1L) == 1L && (!StringUtil.emptyOrNull(basicModel.cityCode) || basicModel.cityId != 0) && StringUtil.emptyOrNull(basicModel.airportCode);
        cityModel.isNoAirportCity = (basicModel.flag & 0x40L) == 64L && StringUtil.emptyOrNull(basicModel.airportCode);//无机场城市
        cityModel.isHasAirportCity = (basicModel.flag & 2L) == 2L && !StringUtil.emptyOrNull(basicModel.airportCode);//有机场，有城市
        cityModel.isCountryRecomCity = (basicModel.flag & 0x10L) == 16L;//国家推荐标志位
        cityModel.isAttractions = (basicModel.flag & 4L) == 4L; //是否为景点
        cityModel.isProvinceRecomCity = (basicModel.flag & 8L) == 8L;//省份推荐标志位
        cityModel.isSearchAirport = (basicModel.flag & 0x20L) == 32L;//搜索附近机场
        cityModel.isAggregateCity = (basicModel.flag & 0x80L) == 128L;//是否聚合城市
        cityModel.isArea = (basicModel.flag & 0x100L) == 256L;//是否为大区
        cityModel.isSupportClick = (basicModel.flag & 0x200L) == 512L;//是否支持点击
        cityModel.isSingleAirportCity = (basicModel.flag & 0x400L) == 1024L; //单机场城市
        // Reads isNearAirport, so the caller must set it before this call; a row not marked
        // near-airport always ends up false here.
        cityModel.isHasAirportAndHasNearAirport = cityModel.isNearAirport && !StringUtil.emptyOrNull(basicModel.airportCode);
        // 单机场城市：只要是附近机场项即视为有机场
        if (cityModel.isSingleAirportCity && !cityModel.isHasAirportAndHasNearAirport) {
            // For a single-airport city (bit 0x400) a near-airport row counts as having an airport
            // even when its airport code is empty; for example a near-airport row with flag 0x400
            // and no airport code ends up true.
            cityModel.isHasAirportAndHasNearAirport = cityModel.isNearAirport;
        }
    }

    private boolean isOrdinaryCity(FlightCityThinkModel cityModel) {
        // A null model is never ordinary; otherwise a model is ordinary only when none of the
        // area, country, attraction, province, search-airport or aggregate flags is set.
        return (cityModel != null && !cityModel.isArea && !cityModel.isCountryRecomCity && !cityModel.isAttractions && !cityModel.isProvinceRecomCity && !cityModel.isSearchAirport && !cityModel.isAggregateCity);
    }

    private boolean isSearchAirportItem(FlightCityThinkModel cityModel) {
        return cityModel != null && cityModel.isSearchAirport;
    }

    private void setPoiInfo(FlightCityThinkModel cityModel, long poiType, long poiEnityId) {
        // The same poi type is written to the field and passed to setPoiTypeNew, next to the
        // supplied poi id.
        cityModel.traceDadaModel.poiType = poiType;
        cityModel.traceDadaModel.poiId = poiEnityId;
        cityModel.traceDadaModel.setPoiTypeNew(poiType);
    }

    /**
     * 根据城市代码查询国际城市时区
     *
     * @param model
     */
    public void sendSearchGlobalCityTimeZone(final TimeZoneCacheBean model, String cityCode, FlightSOTPViewCallBack callBack) {
        POICityByCodeSearchRequest request = new POICityByCodeSearchRequest();
        // Service version 0 is sent with the city code; no token is set on this request.
        request.serviceVersion = 0;
        request.cityCode = cityCode;
        BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(request, POICityByCodeSearchResponse.class);
        FlightSOTPClient.sendSOTPRequestWithViewCallback(entity, new FlightSOTPModelCallBack() {

            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity responseEntity) {
                POICityByCodeSearchResponse response = (POICityByCodeSearchResponse) responseEntity.getResponseBean();
                // The response and its cityInfoModel are read without null checks, so a response
                // lacking them will throw inside onSuccess.
                String timeOffset = response.cityInfoModel.timeZone;
                // 解析失败时默认东八区
                int timezoneInt = 8;
                try {
                    // The offset is parsed as minutes and divided by 60 with integer division,
                    // which truncates toward zero. For example "480" gives 8, "330" gives 5 and
                    // "-210" gives -3; a value that cannot be parsed, including null, keeps the
                    // default of 8.
                    timezoneInt = Integer.parseInt(timeOffset) / 60;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Zero and positive hours get an explicit plus sign, for example "GMT+0" or
                // "GMT+8", while negative values already carry their minus sign, for example
                // "GMT-3".
                if (timezoneInt >= 0) { // 显示加号
                    model.timeZoneStr = "GMT+" + timezoneInt;
                } else {
                    model.timeZoneStr = "GMT" + timezoneInt;
                }
                return true;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {

            }
        }, callBack);
    }

    /**
     * 查询国际大区/国家的最低价格
     *
     * @param globalAreaLowPriceSingleParams
     * @param globalLowPriceParams
     */
    public String sendSearchCountryOrAreaLowestPrice(final FlightCalendarViewForSingleGlobal.GlobalAreaLowPriceSingleParams globalAreaLowPriceSingleParams,
                                                     final FlightCalendarViewForRoundGlobal.GlobalLowPriceParams globalLowPriceParams, FlightSOTPViewCallBack callBack) {
        // Sends nothing and returns an empty string when both params are null; when both are
        // given, the single-trip params take precedence for trip type and both codes.
        if (globalLowPriceParams == null && globalAreaLowPriceSingleParams == null) {
            return "";
        }
        final TripTypeEnum tripType = globalAreaLowPriceSingleParams != null ? globalAreaLowPriceSingleParams.tripType : globalLowPriceParams.tripType;
        String departCode = globalAreaLowPriceSingleParams != null ? globalAreaLowPriceSingleParams.departCityCode : globalLowPriceParams.departCityCode;
        String arriCode = globalAreaLowPriceSingleParams != null ? globalAreaLowPriceSingleParams.arriveAreaCode : globalLowPriceParams.arriveAreaCode;
        // A missing trip type or an empty departure or arrival code also stops the call with an
        // empty token and no request.
        if (tripType == null || StringUtil.emptyOrNull(departCode) || StringUtil.emptyOrNull(arriCode)) {
            return "";
        }

        FlightMultiRotesLowPriceCalendarRequest globalLowPriceCalendarRequestModel = new FlightMultiRotesLowPriceCalendarRequest();
        // The query window runs 90 days from the round-trip params' selected date, or from today
        // when there is none. The calendar is cloned so the caller's date is not shifted, and
        // add(DAY_OF_YEAR) rolls over into the next year, so day 300 of a year ends on day 25 of
        // the next for a 365-day year.
        if (globalLowPriceParams != null && globalLowPriceParams.mSelDate != null) {
            //结束日期比开始日期延后90天
            Calendar possibleDate = (Calendar) globalLowPriceParams.mSelDate.clone();
            int daysAfterCurrent = 90;
            possibleDate.add(Calendar.DAY_OF_YEAR, daysAfterCurrent);
            globalLowPriceCalendarRequestModel.startDate = DateUtil.getCalendarStrBySimpleDateFormat(globalLowPriceParams.mSelDate, 7);//开始
            globalLowPriceCalendarRequestModel.endDate = DateUtil.getCalendarStrBySimpleDateFormat(possibleDate, 7);//结束
        } else {
            Calendar current = DateUtil.getCurrentCalendar();
            Calendar possibleDate = (Calendar) current.clone();
            int daysAfterCurrent = 90;
            possibleDate.add(Calendar.DAY_OF_YEAR, daysAfterCurrent);
            globalLowPriceCalendarRequestModel.startDate = DateUtil.getCalendarStrBySimpleDateFormat(current, 7); //当前时间
            globalLowPriceCalendarRequestModel.endDate = DateUtil.getCalendarStrBySimpleDateFormat(possibleDate, 7);//结束
        }

        // Trip type 2 additionally carries the round-trip search mode from whichever params object
        // is present.
        globalLowPriceCalendarRequestModel.tripType = tripType.getValue();
        globalLowPriceCalendarRequestModel.departCode = departCode;//出发城市编码
        globalLowPriceCalendarRequestModel.arriveCode = arriCode;//国家或者大区编码
        globalLowPriceCalendarRequestModel.channel = 1;
        if (globalLowPriceCalendarRequestModel.tripType == 2) {
            globalLowPriceCalendarRequestModel.roundTripMode = globalAreaLowPriceSingleParams != null ? globalAreaLowPriceSingleParams.searchType
                    : globalLowPriceParams.searchType;
        }

        final BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(globalLowPriceCalendarRequestModel, FlightMultiRotesLowPriceCalendarResponse.class);
        // Wrapped token, returned to the caller right after sending.
        final String token = FlightSOTPClient.wrapRequestToken("sendSearchCountryOrAreaLowestPrice");
        entity.setToken(token);
        FlightSOTPClient.sendSOTPRequestWithViewCallback(entity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity responseEntity) {
                FlightMultiRotesLowPriceCalendarResponse response = (FlightMultiRotesLowPriceCalendarResponse) responseEntity.getResponseBean();
                // calendarList is dereferenced without a null check. An empty list returns true
                // without touching either params object, unlike onFailed, which resets them to
                // empty lists.
                if (response == null || response.calendarList.size() <= 0) {
                    return true;
                }
                // Only OW and RT trip types are handled here; any other value leaves both params
                // unchanged.
                switch (tripType) {
                    case OW: {
                        ArrayList<FlightIntlAndInlandLowestPriceModel> areaLowPriceList = new ArrayList<>();
                        for (int i = 0; i < response.calendarList.size(); i++) {
                            CalendarGridModel calendarGridModel = response.calendarList.get(i);
                            // Null grid cells and cells without segments are skipped, so the
                            // result may hold fewer entries than calendarList.
                            if (calendarGridModel == null || calendarGridModel.segmentsList.size() <= 0) {
                                continue;
                            }
                            FlightIntlAndInlandLowestPriceModel areaLowPrice = new FlightIntlAndInlandLowestPriceModel();
                            // The departure date is taken from the first segment with its dashes
                            // removed, parsed by getCalendarByDateStr and then reformatted with
                            // pattern 1.
                            String departDate = calendarGridModel.segmentsList.get(0).date.replace("-", "");
                            Calendar departCal = DateUtil.getCalendarByDateStr(departDate);

                            areaLowPrice.departDate = DateUtil.getCalendarStrBySimpleDateFormat(departCal, 1);
                            areaLowPrice.price = calendarGridModel.totalPrice;
                            areaLowPrice.flag = calendarGridModel.lowestFlag;
                            areaLowPriceList.add(areaLowPrice);
                        }

                        // OW prices are delivered only to the single-trip params; if only
                        // round-trip params were supplied, the list is built and then dropped.
                        if (globalAreaLowPriceSingleParams != null) {
                            globalAreaLowPriceSingleParams.setAreaLowPriceList(areaLowPriceList);
                        }
                        break;
                    }
                    case RT: {
                        // RT parsing is handed to the round-trip params object, which receives the
                        // raw calendar list.
                        if (globalLowPriceParams != null) {
                            globalLowPriceParams.parseCountryOrAreaPrice(response.calendarList);
                        }
                    }
                }
                return true;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
                // Failure gives each supplied params object an empty list, so calendars stop
                // waiting for prices.
                if (globalAreaLowPriceSingleParams != null) {
                    globalAreaLowPriceSingleParams.setAreaLowPriceList(new ArrayList<FlightIntlAndInlandLowestPriceModel>());
                }
                if (globalLowPriceParams != null) {
                    globalLowPriceParams.parsePriceList(new ArrayList<FlightIntlAndInlandLowestPriceModel>());
                }
            }
        }, callBack);


        return token;
    }


    /**
     * 查询90天最低价格
     *
     * @param cacheBean
     * @param tripType
     * @param departCode
     * @param arriCode
     * @param departCountryId
     * @param arriCountryId
     * @param showNearby
     * @param adultCount
     * @param childCount
     * @param babyCount
     */
    public String sendSearch90DaysLowestPriceSOTP(FlightCacheBean cacheBean, int tripType, String departCode, String arriCode, int departCountryId, int arriCountryId,
                                                  boolean showNearby, int adultCount, int childCount, int babyCount, String grade, ArrayList<CalendarSelectionModel> calendarList, FlightSOTPViewCallBack callBack) {
        // Delegates to the full method with no start or return date, date support and alternate
        // mode off, and no params object.
        return sendSearchLowestPriceSOTP(cacheBean, tripType, departCode, arriCode, departCountryId, arriCountryId, null, null,
                showNearby, adultCount, childCount, babyCount, false, false, grade, null, calendarList, callBack);
    }

    /*
     * 查询90天最低价格
     *
     * @param cacheBean
     * @param departNewCode
     * @param arriNewCode
     * @param departCityCode
     * @param arriCityCode
     * @param adultCount
     * @param childCount
     * @param babyCount
     */
    public String sendSearch90DaysLowestPriceSOTP(final FlightCacheBean cacheBean, String departNewCode, String arriNewCode, int departCityCode, int arriCityCode,
                                                  int adultCount, int childCount, int babyCount, String grade, ArrayList<CalendarSelectionModel> calendarList, FlightSOTPViewCallBack callBack) {
        // Same as above, but with trip type fixed to 1 and nearby airports off.
        return sendSearchLowestPriceSOTP(cacheBean, 1, departNewCode, arriNewCode, departCityCode, arriCityCode, null, null,
                false, adultCount, childCount, babyCount, false, false, grade, null, calendarList, callBack);
    }

    /*
     * 查询最低价格
     *
     * @param cacheBean
     * @param departNewCode
     * @param arriNewCode
     * @param departCityCode
     * @param arriCityCode
     * @param startDate
     * @param adultCount
     * @param childCount
     * @param babyCount
     * @param isSupportDate
     * @param isAlternateFlightModel
     */
    public String sendSearchLowestPriceSOTP(FlightCacheBean cacheBean, int tripType, String departNewCode, String arriNewCode, int departCityCode, int arriCityCode,
                                            Calendar startDate, boolean showNearby, int adultCount, int childCount, int babyCount, boolean isSupportDate, boolean isAlternateFlightModel, String grade, FlightSOTPViewCallBack callBack) {
        // Adds a start date but no return date and no calendar selections.
        return sendSearchLowestPriceSOTP(cacheBean, tripType, departNewCode, arriNewCode, departCityCode, arriCityCode, startDate, null,
                showNearby, adultCount, childCount, babyCount, isSupportDate, isAlternateFlightModel, grade, null, callBack);
    }

    /*
     * 查询最低价格
     *
     * @param cacheBean
     * @param departNewCode
     * @param arriNewCode
     * @param departCityCode
     * @param arriCityCode
     * @param startDate
     * @param adultCount
     * @param childCount
     * @param babyCount
     * @param isSupportDate
     * @param isAlternateFlightModel
     * @param params
     * @param calendarList
     */
    public String sendSearchLowestPriceSOTP(FlightCacheBean cacheBean, int tripType, String departNewCode, String arriNewCode, int departCityCode, int arriCityCode,
                                            Calendar startDate, boolean showNearby, int adultCount, int childCount, int babyCount, boolean isSupportDate, boolean isAlternateFlightModel, String grade, FlightBaseRoundCalendarView.LowPriceParams params,
                                            ArrayList<CalendarSelectionModel> calendarList, FlightSOTPViewCallBack callBack) {
        // Passes every argument through with a null return date.
        return sendSearchLowestPriceSOTP(cacheBean, tripType, departNewCode, arriNewCode, departCityCode, arriCityCode, startDate, null, showNearby, adultCount, childCount, babyCount, isSupportDate, isAlternateFlightModel, grade, params, calendarList, callBack);
    }

    /*
     * 查询最低价格
     *
     * @param cacheBean
     * @param departNewCode
     * @param arriNewCode
     * @param departCityCode
     * @param arriCityCode
     * @param startDate
     * @param adultCount
     * @param childCount
     * @param babyCount
     * @param isSupportDate
     * @param isAlternateFlightModel
     * @param params
     */
    public String sendSearchLowestPriceSOTP(FlightCacheBean cacheBean, int tripType, String departNewCode, String arriNewCode, int departCityCode, int arriCityCode,
                                            Calendar startDate, Calendar returnDate, boolean showNearby, int adultCount, int childCount, int babyCount, boolean isSupportDate, boolean isAlternateFlightModel, String grade, FlightBaseRoundCalendarView.LowPriceParams params,
                                            FlightSOTPViewCallBack callBack) {
        // Passes every argument through with no calendar selections.
        return sendSearchLowestPriceSOTP(cacheBean, tripType, departNewCode, arriNewCode, departCityCode, arriCityCode, startDate, returnDate, showNearby, adultCount, childCount, babyCount, isSupportDate, isAlternateFlightModel, grade, params, null, callBack);
    }

    /*
     * 查询最低价格
     *
     * @param cacheBean
     * @param departNewCode
     * @param arriNewCode
     * @param departCityCode
     * @param arriCityCode
     * @param startDate
     * @param adultCount
     * @param childCount
     * @param babyCount
     * @param isSupportDate
     * @param isAlternateFlightModel
     * @param params
     * @param calendarList
     */
    public String sendSearchLowestPriceSOTP(FlightCacheBean cacheBean, int tripType, String departNewCode, String arriNewCode, int departCityCode, int arriCityCode,
                                            Calendar startDate, Calendar returnDate, boolean showNearby, int adultCount, int childCount, int babyCount, boolean isSupportDate, boolean isAlternateFlightModel,
                                            String grade, FlightBaseRoundCalendarView.LowPriceParams params, ArrayList<CalendarSelectionModel> calendarList, FlightSOTPViewCallBack callBack) {
        // Any existing price list on the cache bean is cleared before sending, so stale prices
        // disappear while the request is pending. The interfaces are checked in order and the
        // first match wins; a bean implementing none of them is not touched here or in onSuccess.
        if (cacheBean instanceof FlightLowestPriceInterface.Inquire) {
            FlightLowestPriceInterface.Inquire lowestPriceModel = (FlightLowestPriceInterface.Inquire) cacheBean;
            lowestPriceModel.setLowestPriceList(null);
        } else if (cacheBean instanceof FlightLowestPriceInterface.IntlList) {
            FlightLowestPriceInterface.IntlList lowestPriceModel = (FlightLowestPriceInterface.IntlList) cacheBean;
            lowestPriceModel.setLowestPriceList(null);

        } else if (cacheBean instanceof FlightLowestPriceInterface.InlandList) {
            FlightLowestPriceInterface.InlandList lowestPriceModel = (FlightLowestPriceInterface.InlandList) cacheBean;
            lowestPriceModel.setLowestPriceList(null);
        }

        FlightIntlAndInlandLowestPriceSearchRequest requestModel = new FlightIntlAndInlandLowestPriceSearchRequest();
        requestModel.searchType = tripType;
        requestModel.departNewCityCode = departNewCode;
        requestModel.arriveNewCityCode = arriNewCode;
        requestModel.departCity = String.valueOf(departCityCode);
        requestModel.arriveCity = String.valueOf(arriCityCode);
        // Option bits are ORed into the request flag: 0x0001 for nearby airports, then 0x0004 for
        // alternate-flight mode or 0x0002 for plain date support. For example showNearby with date
        // support but no alternate mode adds bits 1 and 2.
        if (showNearby) {
            requestModel.flag |= 0x0001;
        }

        if (isSupportDate) {
            if (isAlternateFlightModel) {
                requestModel.flag |= 0x0004;
            } else {
                requestModel.flag |= 0x0002;
            }
        }

        // Dates are sent only for trip type 2 or when date support is on; in that case a missing
        // start date falls back to today.
        if (tripType == 2 || isSupportDate) {
            if (startDate == null) {
                startDate = DateUtil.getCurrentCalendar();
            }

            // Pattern 6 output is padded with "000000", and a missing return date becomes a copy
            // of the start string, so both fields share the same format.
            String departDate = DateUtil.getCalendarStrBySimpleDateFormat(startDate, 6);
            requestModel.startDate = departDate + "000000"; // 查询开始日期
            // 未指定返程日期时与开始日期相同
            requestModel.returnDate = returnDate == null ? new String(requestModel.startDate)
                    : DateUtil.getCalendarStrBySimpleDateFormat(returnDate, 6) + "000000";

            // The end date is always cleared, leaving the range end to the service.
            requestModel.endDate = null; // 查询结束日期
        }

        // An adult entry is always sent, even with a count of zero; child and baby entries are
        // added only for counts above zero.
        FlightIntlPassengerInformationModel paxAdult = new FlightIntlPassengerInformationModel();
        paxAdult.passengerType = BasicPassengerTypeEnum.Adult;
        paxAdult.passengerCount = adultCount;
        requestModel.passengerList.add(paxAdult);

        if (childCount > 0) {
            FlightIntlPassengerInformationModel paxChild = new FlightIntlPassengerInformationModel();
            paxChild.passengerType = BasicPassengerTypeEnum.Child;
            paxChild.passengerCount = childCount;
            requestModel.passengerList.add(paxChild);
        }

        if (babyCount > 0) {
            FlightIntlPassengerInformationModel paxBaby = new FlightIntlPassengerInformationModel();
            paxBaby.passengerType = BasicPassengerTypeEnum.Baby;
            paxBaby.passengerCount = babyCount;
            requestModel.passengerList.add(paxBaby);
        }
        //舱位
        requestModel.grade = transforGrade(StringUtil.toInt(grade));
        //日历选择参数
        if (calendarList != null) {
            // ArrayList.clone is shallow, so the request gets its own list, but the selection
            // models themselves are still shared with the caller.
            requestModel.calendarSelectionsList = (ArrayList<CalendarSelectionModel>) calendarList.clone();
        }

        BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(requestModel, FlightIntlAndInlandLowestPriceSearchResponse.class);
        // Wrapped token, returned as soon as the request is sent.
        String token = FlightSOTPClient.wrapRequestToken("sendSearch90DaysLowestPrice");
        entity.setToken(token);
        FlightSOTPClient.sendSOTPRequestWithViewCallback(entity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity responseEntity) {
                // A response of another type returns false and leaves the cache bean's price list
                // null, as it was cleared above.
                if (!(responseEntity.getResponseBean() instanceof FlightIntlAndInlandLowestPriceSearchResponse)) {
                    return false;
                }

                FlightIntlAndInlandLowestPriceSearchResponse response = (FlightIntlAndInlandLowestPriceSearchResponse) responseEntity.getResponseBean();
                String passengerType = response.passengerType;
                // passengerType is split on "|" into adult, child and baby price counts; for
                // example "1|0|1" gives 1, 0 and 1, and "2" gives 2, 0 and 0. A non-numeric part
                // stops parsing at that point, keeping the counts already parsed and zero for the
                // rest.
                String[] passengerTypeArray = passengerType.split("\\|");
                int departAdultPriceCount = 0;
                int departChildPriceCount = 0;
                int departBabyPriceCount = 0;

                try {
                    if (passengerTypeArray.length > 0) {
                        departAdultPriceCount = Integer.parseInt(passengerTypeArray[0]);
                    }

                    if (passengerTypeArray.length > 1) {
                        departChildPriceCount = Integer.parseInt(passengerTypeArray[1]);
                    }

                    if (passengerTypeArray.length > 2) {
                        departBabyPriceCount = Integer.parseInt(passengerTypeArray[2]);
                    }
                } catch (Exception e) {
                }

                // Inquire beans get the price list, the calendar toast and all three counts;
                // IntlList beans get the same without the toast; InlandList beans parse the whole
                // response themselves.
                if (cacheBean instanceof FlightLowestPriceInterface.Inquire) {
                    FlightLowestPriceInterface.Inquire lowestPriceModel = (FlightLowestPriceInterface.Inquire) cacheBean;
                    lowestPriceModel.setLowestPriceList(response.priceList);
                    lowestPriceModel.setCalendarToast(response.toast);
                    lowestPriceModel.setAdultPriceCount(departAdultPriceCount);
                    lowestPriceModel.setChildPriceCount(departChildPriceCount);
                    lowestPriceModel.setBabyPriceCount(departBabyPriceCount);
                } else if (cacheBean instanceof FlightLowestPriceInterface.IntlList) {
                    FlightLowestPriceInterface.IntlList lowestPriceModel = (FlightLowestPriceInterface.IntlList) cacheBean;
                    lowestPriceModel.setLowestPriceList(response.priceList);
                    lowestPriceModel.setAdultPriceCount(departAdultPriceCount);
                    lowestPriceModel.setChildPriceCount(departChildPriceCount);
                    lowestPriceModel.setBabyPriceCount(departBabyPriceCount);
                } else if (cacheBean instanceof FlightLowestPriceInterface.InlandList) {
                    FlightLowestPriceInterface.InlandList lowestPriceModel = (FlightLowestPriceInterface.InlandList) cacheBean;
                    lowestPriceModel.parseLowPriceSearchResponse(response);
                }

                // The params object is filled independently of the cache bean, so both can receive
                // the same price list.
                if (params != null) {
                    params.parsePriceList(response.priceList);
                }
                return true;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
                // Failure refills only the params object with an empty list; the cache bean keeps
                // the null list set before sending.
                if (params != null) {
                    params.parsePriceList(new ArrayList<FlightIntlAndInlandLowestPriceModel>());
                }
            }
        }, callBack);
        return token;
    }

    /**
     * 获取舱位
     *
     * @param grade
     * @return 底层接收的grade类型
     */
    public static int transforGrade(int grade) {
        // Grade values map to bit values: Y is 1, S is 2, C is 4 and F is 8, while the combined
        // grades are their sums, YS 3 (1+2) and CF 12 (4+8). Any other value yields 0.
        return grade == (FlightClassGradeEnum.Y.getValue()) ? 1 : grade == (
                FlightClassGradeEnum.S.getValue()) ? 2 : grade == (
                FlightClassGradeEnum.C.getValue()) ? 4 : grade == (
                FlightClassGradeEnum.F.getValue()) ? 8 : grade == (
                FlightClassGradeEnum.YS.getValue()) ? 3 : grade == (
                FlightClassGradeEnum.CF.getValue()) ? 12 : 0;
    }

    /**
     * 查询询价页消息（紧急通知）
     *
     * @param cacheBean
     */
    public void sendInquirePageMessageSearchSOTP(FlightInquireCacheBean cacheBean, FlightSOTPViewCallBack callBack) {
        // cacheBean and its inquirePageMessageModel are dereferenced here, and the overload below
        // requires that model to be non-null.
        sendInquirePageMessageSearchSOTP(cacheBean.inquirePageMessageModel, callBack);
    }

    public void sendInquirePageMessageSearchSOTP(@NonNull final InquirePageMessageModel inquirePageMessageModel, FlightSOTPViewCallBack callBack) {
        FlightMessageByUserSearchRequest request = new FlightMessageByUserSearchRequest();
        // The user id and a 1/0 login status come from the login manager at the moment of the
        // call; flag and page type are both sent as 1.
        request.uID = CtripLoginManager.getUserModel().userID;
        request.loginStatus = CtripLoginManager.isMemberLogin() ? 1 : 0;
        request.flag = 1;
        request.pageType = 1;
        BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(request, FlightMessageByUserSearchResponse.class);
        entity.setToken("sendInquirePageMessageSearch");
        FlightSOTPClient.sendSOTPRequestWithViewCallback(entity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity responseEntity) {
                // Guards against a missing entity or bean, returning true and leaving the notice
                // list unchanged.
                if (responseEntity == null || responseEntity.getResponseBean() == null) {
                    return true;
                }
                FlightMessageByUserSearchResponse response = (FlightMessageByUserSearchResponse) responseEntity.getResponseBean();
                // Only messages of type 3 become emergency notices; every other type is skipped.
                for (FlightMessageInfromationModel model : response.flightMessageList) {
                    switch (model.messageType) {
                        case 3: {
                            FlightEmergencyNoticeModel emergencyNotice = new FlightEmergencyNoticeModel();
                            // Show type 1 gives an alert and types 2 and 3 give text; any other
                            // type leaves the notice's default style.
                            if (model.messageShowType == 1) {
                                emergencyNotice.style = FlightEmergencyNoticeStyle.ALERT;
                            } else if (model.messageShowType == 2) {
                                emergencyNotice.style = FlightEmergencyNoticeStyle.TEXT;
                            } else if (model.messageShowType == 3) {
                                emergencyNotice.style = FlightEmergencyNoticeStyle.TEXT;
                            }
                            emergencyNotice.title = model.messageTitle;
                            emergencyNotice.content = model.messageContent;
                            emergencyNotice.buttonText = "我知道了";
                            // Notices are appended without clearing the list first, so repeated
                            // calls add to whatever notices are already there.
                            inquirePageMessageModel.flightEmergencyNoticeModelList.add(emergencyNotice);
                        }
                        break;
                    }
                }
                return true;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
            }
        }, callBack);
    }

    /**
     * 获取优惠券链接
     */
    public String sendQueryGouponUrlSOTP(int promotionId, final FlightCouponJumpUrlCacheBean cacheBean, FlightSOTPViewCallBack callBack) {
        QueryCouponUrlRequest request = new QueryCouponUrlRequest();
        request.promotionId = promotionId;
        final BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(request, QueryCouponUrlResponse.class);
        final String token = FlightSOTPClient.wrapRequestToken("sendQueryGouponUrl");
        entity.setToken(token);
        FlightSOTPClient.sendSOTPRequestWithViewCallback(entity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity responseEntity) {
                // A response of another type returns false and leaves the coupon URL unchanged.
                if (!(responseEntity.getResponseBean() instanceof QueryCouponUrlResponse)) {
                    return false;
                }
                QueryCouponUrlResponse response = (QueryCouponUrlResponse) responseEntity.getResponseBean();
                // The URL is stored only when both the response and the cache bean are present.
                if (response != null && cacheBean != null) {
                    cacheBean.setmCouponJumpUrl(response.couponUrl);
                }
                return true;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {

            }
        }, callBack);

        // Wrapped token, returned as soon as the request is sent.
        return token;
    }

    /**
     * 文案接口
     */
    public void sendXDescriptionSearchSOTP(int sourceType, int businessType, ArrayList<String> keyList,
                                           final FlightDynamicFloatModel flightDynamicFloatModel, final FlightSOTPViewCallBack viewCallBack, final String token) {

        FlightXDescriptionSearchRequest request = new FlightXDescriptionSearchRequest();
        // The entity is built with PB encoding directly through BusinessRequestEntity and sent
        // through SOTPClient, not through FlightSOTPClient like the other requests.
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance(request, CommEncodingType.PB, FlightXDescriptionSearchResponse.class);
        entity.setRequestBean(request);

        request.sourceType = sourceType;
        request.businessType = businessType;
        ArrayList<FlightXKeyInformationModel> flightXKeyInformationModels = new ArrayList<>();
        // Each key string becomes one key model, in the caller's order.
        for (String key : keyList) {
            FlightXKeyInformationModel flightXKeyInformationModel = new FlightXKeyInformationModel();
            flightXKeyInformationModel.key = key;
            flightXKeyInformationModels.add(flightXKeyInformationModel);
        }
        request.keyList = flightXKeyInformationModels;
        // The caller supplies the token, and the same token is passed back to the view callback.
        entity.setToken(token);
        SOTPClient.getInstance().sendSOTPRequest(entity, new SOTPClient.SOTPCallback() {
            @Override
            public void onResponse(BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
                // A successful call with a non-empty description list fills the model and then
                // calls onUISuccess. A successful call with a null or empty list calls neither
                // view method. An error or a missing entity calls onUIFailed, passing the error,
                // which may itself be null.
                if (error == null && responseEntity != null) {
                    FlightXDescriptionSearchResponse response = (FlightXDescriptionSearchResponse) responseEntity.getResponseBean();
                    if (response != null && response.xDescriptionList != null && response.xDescriptionList.size() > 0) {
                        flightDynamicFloatModel.setViewModel(response.xDescriptionList);
                        viewCallBack.onUISuccess(token,flightDynamicFloatModel);
                    }
                } else {
                    viewCallBack.onUIFailed(token,error);
                }
            }
        });

    }

    /**
     * 基础城市服务
     *
     * @param keys
     */
    public void sendFlightCityBasicInforSearchServiceSOTP(final FlightInquireCacheBean cacheBean, String... keys) {
        // Nothing is sent and no defaults are applied when the bean is null or no keys are given.
        if (cacheBean == null || keys == null || keys.length == 0) {
            return;
        }
        // Empty keys are dropped while building the request, so ("BJS", "") produces a search list
        // of one entry.
        FlightCityBasicInforSearchRequest request = buildCityBasicInforRequest(keys);
        final BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(request, FlightCityBasicInforSearchResponse.class);
        // Defaults from the scheme URL are applied before sending, so they stay in effect whenever
        // the service result is not used.
        cacheBean.setDefaultCityModelFromSchemeUrlSimple();
        // Start time used below to decide whether the answer came back soon enough to apply.
        final long startTime = System.currentTimeMillis();
        FlightSOTPClient.sendSOTPRequest(entity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity responseEntity) {
                FlightCityBasicInforSearchResponse response = (FlightCityBasicInforSearchResponse) responseEntity.getResponseBean();
                long timeInterval = System.currentTimeMillis() - startTime;
                // The response is applied only when it arrives within 250 ms and its result is 0;
                // for example a reply after 300 ms is only logged as a timeout success and the
                // defaults stay.
                if (timeInterval < 250) {
                    if (response.result == 0) {
                        cacheBean.setCityModelFromBasicCityInforService(response);
                        cacheBean.clearCityAirportInfor();
                    }
                    FlightActionLogUtil.logDevTrace("o_flightCity_success", Arrays.toString(keys));

                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("cityKey", Arrays.toString(keys));
                    FlightActionLogUtil.logDevTrace("o_flightCity_timeout_success", map);
                }
                // The elapsed time is logged on every successful response, whether it was applied
                // or not.
                FlightActionLogUtil.logDevTrace("o_flightCity_service_time", String.valueOf(timeInterval));
                return true;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
                HashMap<String, String> map = new HashMap<>();
                map.put("cityKey", Arrays.toString(keys));
                // Error code 90003 is logged under the timeout key; every other failure, including
                // a null error, is logged as a plain failure.
                if (error != null && error.errorCode == 90003) {
                    FlightActionLogUtil.logDevTrace("o_flightCity_timeout", map);
                } else {
                    FlightActionLogUtil.logDevTrace("o_flightCity_fail", map);
                }
            }
        });
    }

    private FlightCityBasicInforSearchRequest buildCityBasicInforRequest(String... keys) {
        FlightCityBasicInforSearchRequest request = new FlightCityBasicInforSearchRequest();
        // With no keys the request is returned without a search list assigned.
        if (keys == null || keys.length == 0) {
            return request;
        }
        ArrayList<FlightCityBasicInformationModel> searchList = new ArrayList<>();
        for (String key : keys) {
            // Blank keys are skipped, so the search list can be shorter than the key array or even
            // empty.
            if (StringUtil.isNotEmpty(key)) {
                FlightCityBasicInformationModel model = new FlightCityBasicInformationModel();
                model.keyWord = key;
                searchList.add(model);
            }
        }
        request.searchList = searchList;
        return request;
    }

    //查询AB的白名单,放入到内存中
    public void sendGetABTWhiteList() {
        // Version 1 is sent; the request carries no token.
        AbtestingHandlerRequest requestModel = new AbtestingHandlerRequest();
        requestModel.version = 1;
        BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(requestModel, AbtestingHandlerResponse.class);
        FlightSOTPClient.sendSOTPRequest(entity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity responseEntity) {
                AbtestingHandlerResponse response = (AbtestingHandlerResponse) responseEntity.getResponseBean();
                // The whitelist is cleared on every successful response before the null check, so
                // a null response leaves it empty, while a failed request leaves it unchanged.
                FlightABTestUtilWhiteList.getInstance().clear();
                if (response != null) {
                    Map<String,String> whiteMap = new HashMap<>();
                    // Experiment codes map to versions; if a code appears twice, the later entry
                    // overwrites the earlier one in the map.
                    for (AbTestingInfosModel abtModel : response.abTestingInfosList) {
                        whiteMap.put(abtModel.expCode,abtModel.expVersion);
                    }
                    FlightABTestUtilWhiteList.getInstance().addWhiteABTest(whiteMap);
                }
                return true;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {

            }
        });
    }

    /**
     * 判断是否是热门航线
     */
    public void sendDecideHotCityPair(final FlightInquireCacheBean cacheBean, FlightCityModel cityModel, boolean isFromDepart) {
        if (cacheBean != null) {
            // Optimistic defaults are set before the request; they remain in place if the request
            // fails, because onFailed does nothing.
            cacheBean.isHotCityPair = true;
            cacheBean.isTransportCityPair = false;
            final HotCityPairSearchRequest request = new HotCityPairSearchRequest();
            // Without a city model the pair comes entirely from the cache bean; otherwise the
            // given city replaces the departure side when isFromDepart is true and the arrival
            // side when it is false. The cache bean's departCity and arriveCity models are read
            // without null checks.
            if (cityModel == null) {
                request.departCityCode = cacheBean.departCity.cityModel.cityCode;
                request.departCityName = cacheBean.departCity.cityModel.cityName;
                request.arrivalCityCode = cacheBean.arriveCity.cityModel.cityCode;
                request.arrivalCityName = cacheBean.arriveCity.cityModel.cityName;
            } else {
                if (isFromDepart) {
                    request.departCityCode = cityModel.cityCode;
                    request.departCityName = cityModel.cityName;
                    request.arrivalCityCode = cacheBean.arriveCity.cityModel.cityCode;
                    request.arrivalCityName = cacheBean.arriveCity.cityModel.cityName;
                } else {
                    request.departCityCode = cacheBean.departCity.cityModel.cityCode;
                    request.departCityName = cacheBean.departCity.cityModel.cityName;
                    request.arrivalCityCode = cityModel.cityCode;
                    request.arrivalCityName = cityModel.cityName;
                }
            }

            // The trip type is copied from the cache bean, and the fixed token names the request.
            request.tripType = cacheBean.tripType;
            BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(request, HotCityPairSearchResponse.class);
            entity.setToken("sendDecideHotCityPair");
            FlightSOTPClient.sendSOTPRequest(entity, new FlightSOTPModelCallBack() {
                @Override
                public boolean onSuccess(String token, @NonNull BusinessResponseEntity responseEntity) {
                    HotCityPairSearchResponse response = (HotCityPairSearchResponse) responseEntity.getResponseBean();
                    if (response != null) {
                        // Pair type 2 marks the route as not hot; any other value marks it hot.
                        if(response.hotCityPairType == 2) { // 2不是热门线路
                            cacheBean.isHotCityPair = false;
                        } else{
                            cacheBean.isHotCityPair = true;
                        }
                        // The transport-pair flag is copied straight from the response whenever a
                        // response arrives.
                        cacheBean.isTransportCityPair = response.macroTransportCityPairType;
                    }
                    return true;
                }

                @Override
                public void onFailed(String token, @Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {

                }
            });

        }
    }

    /**
     * 获取二楼内容
     *
     * @param model
     * @param callBack
     */
    public void sendHomePageActivityService(final FlightSecondFloorModel model, FlightSOTPViewCallBack callBack) {
        // The activity request is sent with no fields set.
        BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(new GetHomePageActivityRequest(),
                GetHomePageActivityResponse.class);
        entity.setToken(FlightSOTPClient.wrapRequestToken("sendHomePageActivityService"));
        FlightSOTPClient.sendSOTPRequestWithViewCallback(entity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, @NonNull BusinessResponseEntity responseEntity) {
                GetHomePageActivityResponse response = (GetHomePageActivityResponse) responseEntity.getResponseBean();
                // The model is filled only when both the model and the response are present;
                // otherwise onSuccess returns false and the model is left untouched.
                if (model != null && response != null) {
                    model.fillFromService(response);
                    return true;
                }
                return false;
            }

            @Override
            public void onFailed(String token, @Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {

            }
        }, callBack);
    }
}
