/*
 * A remembered flight, made of departure date, airports, flight numbers, price and the time it was
 * recorded, saved as JSON and later checked for staleness or a price drop. Instances come from a
 * search-result model or from raw values, and every constructor except the empty one stamps
 * recordTime with the current time. getJsonString and setJsonString use the same eight keys. The
 * equals overload matches route and flight fields only, not price or record time. Because of that,
 * clone(newPrice) gives an item that equals the original but carries another price.
 */
package ctrip.android.flight.view.model;

import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONObject;

/**
 * 用户精灵记录
 */
public class FlightUserSpiritRecordItem extends ViewModel implements Cloneable{
    private String departDate = "";
    private String departAirportCode = "";
    private String arriveAirportCode = "";
    private String flightNo = "";
    /**
     * isCheeper compares this against a new price, using priceFallRate * 100 as the threshold.
     */
    private long priceValue = 0;
    private String recordTime = "";
    private String flightNoSecond = "";//转机航班号
    private String transportCityCode = "";//转机城市

    public FlightUserSpiritRecordItem() {
    }

    /**
     * A null model leaves every field at its default, including an empty recordTime.
     */
    public FlightUserSpiritRecordItem(FlightInlandItemInformationModel model) {
        if (model != null) {
            departDate = model.departTime;
            departAirportCode = model.departAirportCode;
            arriveAirportCode = model.getArriveAirportCode();
            flightNo = model.flightNo;
            // Price comes from the first sub-class entry's totalPrice. It stays 0 when the list is
            // null or empty, or when that entry or its price is null.
            if (model.flightSubClassItemList != null && !model.flightSubClassItemList.isEmpty()) {
                FlightInlandPolicyMutilsectionV3InformationModel subClassModel = model.flightSubClassItemList.get(0);
                if (subClassModel != null && subClassModel.totalPrice != null) {
                    priceValue = subClassModel.totalPrice.priceValue;
                }
            }
            recordTime = DateUtil.getCurrentTime();
            // Transfer fields are filled only for connecting flights. The transfer city is taken
            // from the model's arriveCityModel code, or "" when that model is null.
            if (!model.isDirectFlight) {
                flightNoSecond = model.flightNoSecond;
                transportCityCode = model.arriveCityModel == null ? "" : model.arriveCityModel.cityCode;
            }
        }
    }

    public FlightUserSpiritRecordItem(String date, String departCode, String arriveCode, String flightCode, long priceValue) {
        departDate = date;
        departAirportCode = departCode;
        arriveAirportCode = arriveCode;
        flightNo = flightCode;
        this.priceValue = priceValue;
        recordTime = DateUtil.getCurrentTime();
    }

    public FlightUserSpiritRecordItem(String date, String departCode, String arriveCode, String flightCode, long priceValue, String flightInfo, String cityCode) {
        // Runs the five-argument constructor first, so recordTime is the current time and not a
        // copied value.
        this(date, departCode, arriveCode, flightCode, priceValue);
        flightNoSecond = flightInfo;
        transportCityCode = cityCode;
    }

    public String getJsonString() {
        JSONObject jObj = null;
        try {
            jObj = new JSONObject();
            jObj.put("departDate", departDate);
            jObj.put("departAirportCode", departAirportCode);
            jObj.put("arriveAirportCode", arriveAirportCode);
            jObj.put("flightNo", flightNo);
            jObj.put("priceValue", priceValue);
            jObj.put("recordTime", recordTime);
            jObj.put("flightNoSecond", flightNoSecond);
            jObj.put("transportCityCode", transportCityCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jObj.toString();
    }

    public void setJsonString(String json) {
        JSONObject jObj = null;
        try {
            jObj = new JSONObject(json);
            // Each key is read with a String cast. A missing key or a non-string value throws, the
            // catch swallows it, and fields already assigned stay updated.
            departDate = (String) jObj.get("departDate");
            departAirportCode = (String) jObj.get("departAirportCode");
            arriveAirportCode = (String) jObj.get("arriveAirportCode");
            flightNo = (String) jObj.get("flightNo");
            // getLong accepts any numeric JSON value, and also a numeric string.
            priceValue = jObj.getLong("priceValue");
            recordTime = (String) jObj.get("recordTime");
            flightNoSecond = (String) jObj.get("flightNoSecond");
            transportCityCode = (String) jObj.get("transportCityCode");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Takes this type as its parameter, so it overloads Object.equals and is picked only when the
     * argument's static type is FlightUserSpiritRecordItem. priceValue and recordTime are ignored.
     */
    public boolean equals(FlightUserSpiritRecordItem item) {
        if (item == null) return false;
        if (departDate.equals(item.departDate)
                && departAirportCode.equals(item.departAirportCode)
                && arriveAirportCode.equals(item.arriveAirportCode)
                && flightNo.equals(item.flightNo)
                && flightNoSecond.equals(item.flightNoSecond)
                && transportCityCode.equals(item.transportCityCode)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isBeforeToday() {
        // An empty or null date counts as not before today.
        if (!StringUtil.emptyOrNull(departDate)) {
            return DateUtil.dateStringBeforeToday(departDate, 2);
        }
        return false;
    }

    public boolean isRecordTimeOut(int interval) {
        if (!StringUtil.emptyOrNull(recordTime)) {
            // The difference between now and recordTime is compared in milliseconds. For example,
            // interval 3 gives a limit of 259,200,000 ms, so a record more than three days old is
            // timed out. An empty recordTime never times out.
            Long intervalTime = DateUtil.compareDateStringByLevel(DateUtil.getCurrentDate(), recordTime, 2);
            if (intervalTime > interval * 24 * 60 * 60 * 1000L) {
                return true;
            }
        }
        return false;
    }

    public boolean isCheeper(long newPrice, int priceFallRate) {
        boolean isCheeper = false;
        // Both prices must be positive, and the drop must be at least priceFallRate * 100. With a
        // stored price of 1200 and a rate of 3, a new price of 900 gives a drop of 300 and returns
        // true, while 950 gives 250 and returns false.
        if (newPrice > 0 && this.priceValue > 0 && this.priceValue - newPrice >= priceFallRate * 100) {
            isCheeper = true;
        }
        return isCheeper;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getFlightNoSecond() {
        return flightNoSecond;
    }

    public long getPriceValue() {
        return priceValue;
    }

    @Override
    public FlightUserSpiritRecordItem clone() {
        // Built through the seven-argument constructor, so the copy gets a fresh recordTime and
        // not this item's recordTime.
        return new FlightUserSpiritRecordItem(departDate, departAirportCode, arriveAirportCode, flightNo, priceValue, flightNoSecond, transportCityCode);
    }

    /**
     * Same as clone() but with the given price. The result still equals this item, because equals
     * ignores price.
     */
    public FlightUserSpiritRecordItem clone(long newPrie) {
        return new FlightUserSpiritRecordItem(departDate, departAirportCode, arriveAirportCode, flightNo, newPrie, flightNoSecond, transportCityCode);
    }

}
