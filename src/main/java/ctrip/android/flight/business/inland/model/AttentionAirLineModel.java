/*
 * Describes a watched route: a task id, departure and arrival city codes and names, a push date
 * window, a daily push time window, price thresholds, a phone number and a list of push messages.
 * Only SerializeField metadata is present, with no protobuf tags. Most fields use
 * SerializeType.Default with a fixed length, while the city names, tileId and the list use Dynamic
 * or List with length 0. clone copies the superclass object and then reassigns pushMessageList
 * from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.PushMessageModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class AttentionAirLineModel extends CtripBusinessBean implements
        Cloneable {
    public AttentionAirLineModel() {
        super.realServiceCode = "10399801";
    }

    /**
     * Each fixed length matches the text its field holds: 3 for a city code, 8 for a yyyyMMdd date
     * and 4 for an HHmm time.
     */
    @SerializeField(format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32", index = 0)
    public int taskId = 0;
    @SerializeField(format = "", length = 3, require = false, type = SerializeType.Default, serverType = "String", index = 1)
    public String departCityCode = "";
    @SerializeField(format = "", length = 3, require = false, type = SerializeType.Default, serverType = "String", index = 2)
    public String arriveCityCode = "";
    @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String", index = 3)
    public String departCityName = "";
    @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String", index = 4)
    public String arriveCityName = "";
    /**
     * The start and end dates are strings, not date objects, in yyyyMMdd form, so a well-formed
     * value is eight digits with year, then month, then day.
     */
    @SerializeField(format = "yyyyMMdd", length = 8, require = false, type = SerializeType.Default, serverType = "DateTime", index = 5)
    public String beginPushDate = "";
    @SerializeField(format = "yyyyMMdd", length = 8, require = false, type = SerializeType.Default, serverType = "DateTime", index = 6)
    public String endPushDate = "";
    /**
     * The start and end times are HHmm strings, and HH is the 24-hour field, so half past two in
     * the afternoon is written 1430.
     */
    @SerializeField(format = "HHmm", length = 4, require = false, type = SerializeType.Default, serverType = "String", index = 7)
    public String beginPushTime = "";
    @SerializeField(format = "HHmm", length = 4, require = false, type = SerializeType.Default, serverType = "String", index = 8)
    public String endPushTime = "";
    /**
     * The server's Decimal values are held as strings, which keeps their exact digits; they must
     * be parsed before they can be compared as numbers.
     */
    @SerializeField(format = "", length = 8, require = false, type = SerializeType.Default, serverType = "Decimal", index = 9)
    public String discoundRate = "";
    @SerializeField(format = "", length = 16, require = false, type = SerializeType.Default, serverType = "Decimal", index = 10)
    public String standPrice = "";
    @SerializeField(format = "", length = 16, require = false, type = SerializeType.Default, serverType = "String", index = 11)
    public String mobilephone = "";
    @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String", index = 12)
    public String tileId = "";
    @SerializeField(format = "", length = 0, require = false, type = SerializeType.List, serverType = "PushMessage", index = 13)
    public ArrayList<PushMessageModel> pushMessageList = new ArrayList<>();

    @Override
    public AttentionAirLineModel clone() {
        // This stays null if the superclass clone throws, and the exception is only printed.
        AttentionAirLineModel cloneObj = null;
        try {
            cloneObj = (AttentionAirLineModel) super.clone();
            cloneObj.pushMessageList = BusinessListUtil.cloneList(pushMessageList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }

}
