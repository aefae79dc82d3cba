/*
 * Turns flight cache beans into ad-targeting JSON strings. buildPageJson picks a builder by page
 * type and bean class, and each builder assembles nested objects from the inner JSON classes plus
 * the logged-in user's age and gender. The inland list path copies and filters the flight list,
 * sorts it by display price and reads its cheapest and dearest fares. The international path scans
 * ticket prices directly, and the airport path maps weather, flow status and terminals. Most
 * failures end as an empty or partial JSON string with a printed stack trace rather than a thrown
 * exception.
 */
package ctrip.android.flight.view.common.advertisement;

import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.sender.inland.bean.AirportInfoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionViewModel;
import ctrip.android.flight.sender.inland.model.SubwayViewModel;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json拼装工具类
 */
public class AdCacheJsonBuilder {

    /**
     * Shared instance, created on the first getInstance call and reused after that; the builder
     * keeps no fields of its own, so every caller gets the same stateless object.
     */
    private static AdCacheJsonBuilder instance;

    public static final AdCacheJsonBuilder getInstance() {
        if (instance == null) {
            instance = new AdCacheJsonBuilder();
        }

        return instance;
    }

    /**
     * 拼装每种页面所需要的json字符串 </p> 详细页面类型请查看 FlightADPageTypeEnum
     */
    public static String buildPageJson(FlightADPageTypeEnum pageType, FlightCacheBean cacheBean) {
        // Stays empty when the page type has no case here or the bean is not of the class that
        // case expects, e.g. an AirportInfoCacheBean passed with FLIGHT_INLAND_GO_LIST.
        String pageJson = "";
        if (cacheBean == null) {
            return pageJson;
        }
        try {
            switch (pageType) {
                case FLIGHT_INLAND_GO_LIST:
                    if (cacheBean instanceof FlightListBaseCacheBean) {//国内列表拼装
                        FlightListBaseCacheBean listBaseCacheBean = (FlightListBaseCacheBean) cacheBean;
                        // toInlandJson and toAirportJson return null only for a null bean, which
                        // the instanceof check already rules out, so pageJson is never null on
                        // these paths.
                        pageJson = AdCacheJsonBuilder.getInstance().toInlandJson(listBaseCacheBean);
                    }
                    break;
                case FLIGHT_GLOBAL_GO_LIST:
                    if (cacheBean instanceof IntFlightListBaseCacheBean) {//国际列表拼装
                        IntFlightListBaseCacheBean intFlightListBaseCacheBean = (IntFlightListBaseCacheBean) cacheBean;
                        pageJson = AdCacheJsonBuilder.getInstance().toIntlJson(intFlightListBaseCacheBean);
                    }
                    break;
                case FLIGHT_AIRPORT_GUIDE:
                    if (cacheBean instanceof AirportInfoCacheBean) {
                        AirportInfoCacheBean airportInfoCacheBean = (AirportInfoCacheBean) cacheBean;
                        pageJson = AdCacheJsonBuilder.getInstance().toAirportJson(airportInfoCacheBean);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Catches any exception, including a NullPointerException from a null pageType in the
            // switch or from a bean whose nested objects are absent, so the caller gets the empty
            // string instead of an exception.
            e.printStackTrace();
        }

        return pageJson;
    }

    /**
     * 返回空的页面json字符串
     */
    public static String getEmptyPageJson(FlightADPageTypeEnum pageType, FlightCacheBean cacheBean) {
        // Returns the empty string for every input, whether or not cacheBean is null; the only
        // work is reading pageType's ordinal, and the NullPointerException a null pageType raises
        // there is caught and printed.
        String pageJson = "";
        if (cacheBean == null) {
            return pageJson;
        }
        try {
            // 暂不拼装任何页面内容
            pageType.ordinal();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pageJson;
    }

    /**
     * 国际列表Json转换
     *
     * @param intFlightListBaseCacheBean
     * @return
     */
    public String toIntlJson(IntFlightListBaseCacheBean intFlightListBaseCacheBean) {
        // Unlike toInlandJson and toAirportJson, a null bean yields an empty string here, not
        // null.
        if (intFlightListBaseCacheBean == null) {
            return "";
        }
        JSONObject informationObject = new JSONObject();
        // Only JSONException is caught here; a NullPointerException from the bean's nested fields
        // during populate or the price scan escapes to buildPageJson's catch.
        try {
            // Type 2 marks the international list JSON, against 1 in toInlandJson.
            FlightInfoJson flightInfoJson = new FlightInfoJson(2);
            SearchInfoJson searchInfoJson = new SearchInfoJson();
            searchInfoJson.populate(intFlightListBaseCacheBean);

            // Running extremes over ticket prices, skipping items whose price string is empty.
            // With prices "1200", "" and "850" the result is min 850 and max 1200. If no item has
            // a price, max stays 0 and min stays at Integer.MAX_VALUE, which the int cast below
            // turns into 2147483647.
            float maxPrice = 0.0f;
            float minPrice = (float) Integer.MAX_VALUE;
            for (IntlFlightSegmentListViewModel intlFlightSegmentListViewModel : intFlightListBaseCacheBean.intFlightInforItemList) {
                float itemPrice = 0;
                if (!StringUtil.emptyOrNull(intlFlightSegmentListViewModel.ticketPrice)) {
                    itemPrice = StringUtil.toFloat(intlFlightSegmentListViewModel.ticketPrice);
                    maxPrice = maxPrice < itemPrice ? itemPrice : maxPrice;
                    minPrice = minPrice > itemPrice ? itemPrice : minPrice;
                }
            }

            // Total and unit prices are sent as -1; only the lower and upper bounds are filled,
            // and the int cast truncates them toward zero, e.g. 850.9 becomes 850.
            PriceInfoJson priceInfoJson = new PriceInfoJson(-1, -1, (int) minPrice, (int) maxPrice);
            UserInfoViewModel userInfo = CtripLoginManager.getUserModel();
            // Arguments are (gender, age), both -1. They are overwritten only when a logged-in
            // user has a non-empty birthday, so a user without a birthday is sent with gender -1
            // as well.
            UserInfoJson userInfoJson = new UserInfoJson(-1, -1);
            if (null != userInfo) {
                if (!StringUtil.emptyOrNull(userInfo.birthday)) {
                    userInfoJson.age = FlightUtil.calAge(userInfo.birthday);
                    userInfoJson.gender = userInfo.gender;
                }
            }
            informationObject.put("FlightInfo", flightInfoJson.toJson());
            informationObject.put("SearchInfo", searchInfoJson.toJson());
            informationObject.put("UserInfo", userInfoJson.toJson());
            informationObject.put("PriceInfo", priceInfoJson.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return informationObject.toString();
    }

    /**
     * 国内列表Json转换
     *
     * @param flightListBaseCacheBean
     * @return
     */
    public String toInlandJson(FlightListBaseCacheBean flightListBaseCacheBean) {
        if (flightListBaseCacheBean == null) {
            // A null bean returns null, not the empty string that toIntlJson returns, so direct
            // callers must handle both.
            return null;
        }
        JSONObject informationObject = new JSONObject();
        try {
            FlightInfoJson flightInfoJson = new FlightInfoJson(1);
            SearchInfoJson searchInfoJson = new SearchInfoJson();
            searchInfoJson.populate(flightListBaseCacheBean);

            // Lower and upper bounds are the display prices of the first sub-class of the cheapest
            // and dearest flights, read after the first 0x10-flagged flight is dropped; either
            // bound is 0 when no price can be read.
            PriceInfoJson priceInfoJson = new PriceInfoJson(-1, -1, lowestPriceOf(flightListBaseCacheBean), highestPriceOf(flightListBaseCacheBean));
            UserInfoViewModel userInfo = CtripLoginManager.getUserModel();
            UserInfoJson userInfoJson = new UserInfoJson(-1, -1);
            if (null != userInfo) {
                if (!StringUtil.emptyOrNull(userInfo.birthday)) {
                    userInfoJson.age = FlightUtil.calAge(userInfo.birthday);
                    userInfoJson.gender = userInfo.gender;
                }
            }
            informationObject.put("FlightInfo", flightInfoJson.toJson());
            informationObject.put("SearchInfo", searchInfoJson.toJson());
            informationObject.put("PriceInfo", priceInfoJson.toJson());
            informationObject.put("UserInfo", userInfoJson.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return informationObject.toString();
    }


    /**
     * 机场引导json转换
     *
     * @param airportInfoCacheBean
     * @return
     */
    public String toAirportJson(AirportInfoCacheBean airportInfoCacheBean) {
        if (airportInfoCacheBean == null) {
            // Null for a null bean, as in toInlandJson.
            return null;
        }
        JSONObject informationObject = new JSONObject();
        try {
            AirportInfoJson airportInfoJson = new AirportInfoJson();
            // populate must run before toJson, since toJson dereferences the weather and flow
            // objects that populate creates.
            airportInfoJson.populate(airportInfoCacheBean);
            UserInfoViewModel userInfo = CtripLoginManager.getUserModel();
            UserInfoJson userInfoJson = new UserInfoJson(-1, -1);
            if (null != userInfo) {
                if (!StringUtil.emptyOrNull(userInfo.birthday)) {
                    userInfoJson.age = FlightUtil.calAge(userInfo.birthday);
                    userInfoJson.gender = userInfo.gender;
                }
            }
            informationObject.put("AirportInfo", airportInfoJson.toJson());
            informationObject.put("UserInfo", userInfoJson.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return informationObject.toString();
    }

    /* 最高最低价格计算***************************************/
    private int highestPriceOf(FlightCacheBean cacheBean) {
        if (cacheBean == null) {
            return -1;
        }

        if (cacheBean instanceof FlightListBaseCacheBean) {
            FlightListBaseCacheBean flightListBaseCacheBean = (FlightListBaseCacheBean) cacheBean;
            if (flightListBaseCacheBean.flightInforItemList.size() > 0) {
                ArrayList<FlightInlandItemInformationModel> sortedFlightList = new ArrayList<>();
                // FLIGHT_PRICE_DOWN sorts ascending and then reverses, so index 0 holds the
                // dearest flight by the comparator's string order.
                sortedFlightList = filterAndSortFlights(flightListBaseCacheBean.flightInforItemList, FlightSortTypeEnum.FLIGHT_PRICE_DOWN);
                if (sortedFlightList != null && sortedFlightList.size() > 0 && sortedFlightList.get(0).flightSubClassItemList.size() > 0) {
                    if (!StringUtil.emptyOrNull(sortedFlightList.get(0).flightSubClassItemList.get(0).totalPrice.getPriceValueForDisplay())) {
                        return (int) StringUtil.toFloat(sortedFlightList.get(0).flightSubClassItemList.get(0).totalPrice.getPriceValueForDisplay());
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Mirror of highestPriceOf using FLIGHT_PRICE_UP, so index 0 is the cheapest flight; the -1
     * and 0 fallbacks are the same.
     */
    private int lowestPriceOf(FlightCacheBean cacheBean) {
        if (cacheBean == null) {
            return -1;
        }

        if (cacheBean instanceof FlightListBaseCacheBean) {
            FlightListBaseCacheBean flightListBaseCacheBean = (FlightListBaseCacheBean) cacheBean;
            if (flightListBaseCacheBean.flightInforItemList.size() > 0) {
                ArrayList<FlightInlandItemInformationModel> sortedFlightList = filterAndSortFlights(flightListBaseCacheBean.flightInforItemList, FlightSortTypeEnum.FLIGHT_PRICE_UP);
                if (sortedFlightList != null && sortedFlightList.size() > 0 && sortedFlightList.get(0).flightSubClassItemList.size() > 0) {
                    if (!StringUtil.emptyOrNull(sortedFlightList.get(0).flightSubClassItemList.get(0).totalPrice.getPriceValueForDisplay())) {
                        return (int) StringUtil.toFloat(sortedFlightList.get(0).flightSubClassItemList.get(0).totalPrice.getPriceValueForDisplay());
                    }
                }
            }
        }
        return 0;
    }

    private ArrayList<FlightInlandItemInformationModel> filterAndSortFlights(ArrayList<FlightInlandItemInformationModel> catchedFlightInforItemList, FlightSortTypeEnum sorttype) {
        // Works on a copy, so removing and sorting never reorder or shrink the bean's cached list.
        ArrayList<FlightInlandItemInformationModel> returnList = new ArrayList<>(catchedFlightInforItemList);

        for (FlightInlandItemInformationModel flightInlandItem : returnList) {
            if (flightInlandItem != null) {
                // The bit test matches any flag with 0x10 set: 0x13 & 0x10 is 0x10, so that flight
                // goes, while a flag of 0x03 stays.
                if ((flightInlandItem.flag & 0x10L) == 0x10L) {// 移除首个带0x10标记的航班
                    returnList.remove(flightInlandItem);
                    // Only the first match is removed, and leaving the for-each right after remove
                    // avoids the ConcurrentModificationException its iterator would throw on the
                    // next step.
                    break;
                }
            }
        }
        return sortByPrice(returnList, sorttype);
    }

    /**
     * Orders flights by the display price string of their first sub-class, shortest string first
     * and then lexicographically.
     */
    private class PriceComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return comparePrice((FlightInlandItemInformationModel) o1, (FlightInlandItemInformationModel) o2);
        }

        public int comparePrice(FlightInlandItemInformationModel o1, FlightInlandItemInformationModel o2) {
            // A flight with no usable first sub-class compares lower than anything, so it leads an
            // ascending sort and trails a descending one. When both flights are unusable, the
            // first argument still gets -1.
            if (o1 == null || o1.flightSubClassItemList == null || o1.flightSubClassItemList.size() < 1
                    || o1.flightSubClassItemList.get(0) == null) {
                return -1;
            }
            if (o2 == null || o2.flightSubClassItemList == null || o2.flightSubClassItemList.size() < 1
                    || o2.flightSubClassItemList.get(0) == null) {
                return 1;
            }
            String price1 = o1.flightSubClassItemList.get(0).totalPrice.getPriceValueForDisplay();
            String price2 = o2.flightSubClassItemList.get(0).totalPrice.getPriceValueForDisplay();
            // Comparing length before content gives numeric order for plain digit strings without
            // leading zeros: "980" against "1200" has length 3 < 4 and returns -1, whereas
            // compareTo alone would put "1200" first. A null price also compares lower.
            return price1 == null ? -1 : (price2 == null ? 1 : price1.length() > price2.length() ? 1 : price1
                    .length() < price2.length() ? -1 : price1.compareTo(price2));

        }
    }

    private ArrayList<FlightInlandItemInformationModel> sortByPrice(ArrayList<FlightInlandItemInformationModel> catchedFlightInforItemList, FlightSortTypeEnum flightSortTypeEnum) {
        // Sort types other than the two price orders return the list untouched. Descending order
        // is the ascending result reversed, so flights with equal prices also swap their relative
        // order.
        if (FlightSortTypeEnum.FLIGHT_PRICE_UP.equals(flightSortTypeEnum) || FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(flightSortTypeEnum)) {
            Collections.sort(catchedFlightInforItemList, new PriceComparator());

            if (FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(flightSortTypeEnum)) {
                Collections.reverse(catchedFlightInforItemList);
            }
        }
        return catchedFlightInforItemList;
    }

    /* json结构区 &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& */
    public class SearchInfoJson {
        /**
         * Defaults of -1, empty string and 0 are what toJson emits for any field that populate
         * does not set, e.g. passengerType, adult and child for inland beans.
         */
        private int tripType = -1;
        private int segmentNo = -1;
        private int totalSegments = -1;
        private String dCityCode = "";
        private String aCityCode = "";
        private String flightDate = "";
        private int seatGrade = -1;
        private String sendTicketCityCode = "";
        private String passengerType = "";
        private int adult = 0;
        private int child = 0;
        private ArrayList<JSONObject> flightDetails = new ArrayList<>(2);

        /**
         * Fills fields from either an inland or an international list bean; any other bean class,
         * or null, leaves every default in place.
         */
        public void populate(FlightCacheBean cacheBean) {
            if (cacheBean == null) {
                return;
            }

            if (cacheBean instanceof FlightListBaseCacheBean) {
                FlightListBaseCacheBean flightListBaseCacheBean = (FlightListBaseCacheBean) cacheBean;
                tripType = flightListBaseCacheBean.tripType.getValue();
                segmentNo = 1;//国内往返程列表页,都映射为第一段
                // Inland totalSegments is the bean's flightTotal, while the international branch
                // uses the number of listed items.
                totalSegments = flightListBaseCacheBean.flightTotal;
                dCityCode = flightListBaseCacheBean.departCity.cityCode;
                aCityCode = flightListBaseCacheBean.arriveCity.cityCode;
                flightDate = flightListBaseCacheBean.departDate;
                // seatGrade changes only when the selected class value is non-empty and
                // isNumString reports 1; otherwise it keeps -1.
                if (!StringUtil.emptyOrNull(flightListBaseCacheBean.flightFilterModel.selectFlightClass.dataValue)) {
                    if (StringUtil.isNumString(flightListBaseCacheBean.flightFilterModel.selectFlightClass.dataValue) == 1) {
                        seatGrade = StringUtil.toInt(flightListBaseCacheBean.flightFilterModel.selectFlightClass.dataValue);
                    }
                }
                sendTicketCityCode = flightListBaseCacheBean.departCity.cityCode;
                //列表数据层结构映射，最多取前两个航班
                int addedCount = 0;
                // Clearing first keeps repeated populate calls from stacking entries. addedCount
                // runs across all sections, so at most two flights are taken in total: with a
                // first section of three flights, two are added, the third increment reaches 3 and
                // breaks the inner loop, and the next section's check returns.
                flightDetails.clear();
                for (FlightInlandListSectionViewModel flightInlandListSectionViewModel : flightListBaseCacheBean.flightSectionList) {
                    if (addedCount > 2) {
                        return;
                    }
                    for (FlightInlandItemInformationModel flightInlandItem : flightInlandListSectionViewModel.flightList) {
                        addedCount++;
                        if (addedCount > 2) {
                            break;
                        }
                        FlightItemJson flightItemJson = new FlightItemJson();
                        flightItemJson.flightNo = flightInlandItem.flightNo;
                        flightItemJson.airlineCode = flightInlandItem.airlineCode;
                        flightDetails.add(flightItemJson.toJson());
                    }
                }
            } else if (cacheBean instanceof IntFlightListBaseCacheBean) {
                IntFlightListBaseCacheBean intFlightListBaseCacheBean = (IntFlightListBaseCacheBean) cacheBean;
                tripType = intFlightListBaseCacheBean.tripType.getValue();
                segmentNo = 1;//国际往返程列表页,都映射为第一段
                totalSegments = intFlightListBaseCacheBean.intFlightInforItemList.size();
                // The city codes and date are read only when currentSegmentIndex falls inside
                // segmentList. Otherwise they stay empty, and so does sendTicketCityCode, which
                // copies dCityCode.
                if (intFlightListBaseCacheBean.segmentList.size() > intFlightListBaseCacheBean.currentSegmentIndex) {
                    dCityCode = intFlightListBaseCacheBean.segmentList.get(intFlightListBaseCacheBean.currentSegmentIndex).departCity.cityModel.cityCode;
                    aCityCode = intFlightListBaseCacheBean.segmentList.get(intFlightListBaseCacheBean.currentSegmentIndex).arriveCity.cityModel.cityCode;
                    flightDate = intFlightListBaseCacheBean.segmentList.get(intFlightListBaseCacheBean.currentSegmentIndex).departDate;
                }
                if (!StringUtil.emptyOrNull(intFlightListBaseCacheBean.intFlightFilterModel.selectFlightClass.dataValue)) {
                    if (StringUtil.isNumString(intFlightListBaseCacheBean.intFlightFilterModel.selectFlightClass.dataValue) == 1) {
                        seatGrade = StringUtil.toInt(intFlightListBaseCacheBean.intFlightFilterModel.selectFlightClass.dataValue);
                    }
                }
                adult = intFlightListBaseCacheBean.adultTicketsCount;
                child = intFlightListBaseCacheBean.childTicketsCount;
                sendTicketCityCode = dCityCode;
                passengerType = intFlightListBaseCacheBean.intFlightFilterModel.flightIntlPassengerType.dataValue;

                flightDetails.clear();
                // The i <= 2 bound admits indices 0, 1 and 2, so up to three international items
                // are mapped, each taking the first airline code of its item.
                for (int i = 0; i < intFlightListBaseCacheBean.intFlightInforItemList.size() && i <= 2; i++) {
                    IntlFlightSegmentListViewModel item = intFlightListBaseCacheBean.intFlightInforItemList.get(i);
                    FlightItemJson flightItemJson = new FlightItemJson();
                    flightItemJson.flightNo = item.flightNo;
                    flightItemJson.airlineCode = item.itemAirlineList.get(0);//国际第一环的航司信息
                    flightDetails.add(flightItemJson.toJson());
                }
            }
        }

        /**
         * Emits every scalar field, defaults included, so the key set is the same for inland and
         * international beans.
         */
        public JSONObject toJson() {
            JSONObject informationObject = new JSONObject();
            try {
                informationObject.put("TripType", tripType);
                informationObject.put("SegmentNo", segmentNo);
                informationObject.put("TotalSegments", totalSegments);
                informationObject.put("DCityCode", dCityCode);
                informationObject.put("ACityCode", aCityCode);
                informationObject.put("FlightDate", flightDate);
                informationObject.put("SeatGrade", seatGrade);
                informationObject.put("SendTicketCityCode", sendTicketCityCode);
                informationObject.put("PassengerType", passengerType);
                informationObject.put("Adult", adult);
                informationObject.put("Child", child);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return informationObject;
        }
    }

    /**
     * Per-flight entry. populate sets only flightNo and airlineCode, so the city, time and seat
     * fields go out as empty strings and the int fields as 0.
     */
    public class FlightItemJson {
        public String dCityCode = "";
        public String aCityCode = "";
        public String departTime = "";
        public String arriveTime = "";
        public int seatGrade;
        public String flightNo = "";
        public int flightType;
        public String airlineCode = "";

        public JSONObject toJson() {
            JSONObject informationObject = new JSONObject();
            try {
                informationObject.put("DCityCode", dCityCode);
                informationObject.put("ACityCode", aCityCode);
                informationObject.put("DepartTime", departTime);
                informationObject.put("ArriveTime", arriveTime);
                informationObject.put("SeatGrade", seatGrade);
                informationObject.put("FlightNo", flightNo);/*本航段的航班号，国内国际都传一个航班号，如果有多个，传第一个*/
                informationObject.put("AirlineCode", airlineCode);/*二字码 航空公司代码，请查询航司二字码信息*/
                informationObject.put("Type", flightType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return informationObject;
        }
    }

    public class FlightInfoJson {
        /**
         * Written under the single Type key; callers pass 1 for inland and 2 for international
         * lists.
         */
        private int type;

        public FlightInfoJson(int type) {
            this.type = type;
        }

        public JSONObject toJson() {
            JSONObject informationObject = new JSONObject();
            try {
                informationObject.put("Type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return informationObject;
        }
    }

    public class PriceInfoJson {
        private int totalPrice;
        private int unitPrice;
        private int lowerPrice;
        private int upperPrice;

        /**
         * Parameter order is total, unit, lower, upper; both list builders pass -1 for total and
         * unit.
         */
        public PriceInfoJson(int totalPrice, int unitPrice, int lowerPrice, int upperPrice) {
            this.totalPrice = totalPrice;
            this.lowerPrice = lowerPrice;
            this.unitPrice = unitPrice;
            this.upperPrice = upperPrice;
        }

        public JSONObject toJson() {
            JSONObject informationObject = new JSONObject();
            try {
                informationObject.put("TotalPrice", totalPrice);
                informationObject.put("UnitPrice", unitPrice);
                informationObject.put("Lower", lowerPrice);
                informationObject.put("Upper", upperPrice);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return informationObject;
        }
    }

    public class UserInfoJson {
        public int age;
        public int gender;

        /**
         * Takes gender before age, the reverse of the field order.
         */
        public UserInfoJson(int gender, int age) {
            this.gender = gender;
            this.age = age;

        }

        public JSONObject toJson() {
            JSONObject informationObject = new JSONObject();
            try {
                informationObject.put("Gender", gender);
                informationObject.put("Age", age);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return informationObject;
        }
    }

    /**
     * Holds the weather type and temperature copied from the airport weather model by
     * AirportInfoJson.populate.
     */
    public class WeatherJson {
        private int weatherType = 0;
        private String temperature = "";

        public WeatherJson(int weatherType, String temperature) {
            this.weatherType = weatherType;
            this.temperature = temperature;
        }

        public JSONObject toJson() {
            JSONObject informationObject = new JSONObject();
            try {
                informationObject.put("WeatherType", weatherType);
                informationObject.put("Temperature", temperature);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return informationObject;
        }
    }


    /**
     * Wraps the airport flow status type, written under the AirportStatusType key.
     */
    public class AirportStatusJson {
        private int airportStatusType = 0;

        public AirportStatusJson(int airportStatusType) {
            this.airportStatusType = airportStatusType;

        }

        public JSONObject toJson() {
            JSONObject informationObject = new JSONObject();
            try {
                informationObject.put("AirportStatusType", airportStatusType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return informationObject;
        }
    }

    /**
     * One terminal name per subway entry of the airport bean, written as a one-key object.
     */
    public class TerminalJson {
        private String terminalName = "";

        public TerminalJson(String terminalName) {
            this.terminalName = terminalName;

        }

        public JSONObject toJson() {
            JSONObject informationObject = new JSONObject();
            try {
                informationObject.put("TerminalName", terminalName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return informationObject;
        }
    }

    public class AirportInfoJson {
        public String airportCode = "";
        /**
         * Each populate call appends without clearing, so populating the same instance twice
         * repeats every terminal.
         */
        public ArrayList<JSONObject> terminals = new ArrayList<>();
        public WeatherJson weather;
        public AirportStatusJson airportFlow;

        /**
         * Dereferences the flow, weather and subway models directly, so each must be present; a
         * NullPointerException here is not a JSONException and reaches buildPageJson's catch.
         */
        public void populate(AirportInfoCacheBean airportInfoCacheBean) {
            this.airportCode = airportInfoCacheBean.airportCode;
            this.airportFlow = new AirportStatusJson(airportInfoCacheBean.airportFlowInforModel.airportStatusType);
            this.weather = new WeatherJson(
                    airportInfoCacheBean.airportWeatherInforModel.weatherType,
                    airportInfoCacheBean.airportWeatherInforModel.temperature);
            for (SubwayViewModel subwayViewModel : airportInfoCacheBean.subwayViewModelList) {
                TerminalJson terminalJson = new TerminalJson(subwayViewModel.terminalName);
                terminals.add(terminalJson.toJson());
            }

        }


        public JSONObject toJson() {
            JSONObject informationObject = new JSONObject();
            try {
                informationObject.put("AirportCode", airportCode);
                // TerminalList is left out entirely when there are no terminals, rather than sent
                // as an empty array; WeatherInfo and AirportFlowInfo need populate to have run.
                if (terminals.size() > 0) informationObject.put("TerminalList", new JSONArray(terminals));
                informationObject.put("WeatherInfo", weather.toJson());
                informationObject.put("AirportFlowInfo", airportFlow.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return informationObject;
        }
    }

}
