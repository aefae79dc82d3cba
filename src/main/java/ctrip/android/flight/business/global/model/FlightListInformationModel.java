/*
 * Holds one flight entry of a list response as a serializable bean: a response index, nested
 * models for basic info, departure and arrival airports, date-time and craft type, a stop flag and
 * a list of stop-city items. The SerializeField indexes 0 to 7 give each field's position for the
 * framework's serializer, and only isStop is marked required. clone builds a copy whose nested
 * models are cloned as well, so editing the copy's airports or dates leaves the source untouched.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.intFlight.model.FlightIntlCraftTypeInformationModel;

import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 航班明细信息
 */
public class FlightListInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 航班在响应包里的索引信息 【0】
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int flightIndex = 0;

    /**
     * 基本信息 【1】
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightIntlListInformation", type = SerializeType.NullableClass)
    public FlightIntlListInformationModel basicInfoModel = new FlightIntlListInformationModel();

    /**
     * 起飞机场信息 【2】
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
    public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();

    /**
     * 到达机场信息 【3】
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
    public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();

    /**
     * 日期时间信息 【4】
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDateTimeInformation", type = SerializeType.NullableClass)
    public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();

    /**
     * 机型信息
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlCraftTypeInformation", type = SerializeType.NullableClass)
    public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();

    /**
     * 是否经停
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isStop = false;

    /**
     * 经停机场信息
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightIntlStopCityItem", type = SerializeType.List)
    public ArrayList<FlightIntlStopCityItemModel> flightIntlStopCityItemList = new ArrayList<FlightIntlStopCityItemModel>();


    /**
     * Sets the realServiceCode inherited from CtripBusinessBean to the same code
     * FlightListIntlNoteDetailInformationModel uses.
     */
    public FlightListInformationModel() {
        realServiceCode = "11000102";
    }

    /**
     * Returns the covariant type so callers need no cast; if any step throws, the trace is printed
     * and whatever was assigned so far is returned, which is null when super.clone itself fails.
     */
    @Override
    public FlightListInformationModel clone() {
        FlightListInformationModel clone = null;
        try {

            // Object.clone copies fields shallowly, so here the copy still shares every nested
            // model and the stop list with this instance; the steps below replace those
            // references.
            clone = (FlightListInformationModel) super.clone();
            // The nested fields are public and declared NullableClass, so they can be null; a null
            // reference stays as copied, and the copy holds null too.
            if (basicInfoModel!=null){
                clone.basicInfoModel = basicInfoModel.clone();
            }
            if (departAirportInfoModel!=null){
                clone.departAirportInfoModel = departAirportInfoModel.clone();
            }
            if (arriveAirportInfoModel!=null){
                clone.arriveAirportInfoModel = arriveAirportInfoModel.clone();
            }
            if (dateInfoModel!=null){
                clone.dateInfoModel = dateInfoModel.clone();
            }
            if (craftInfoModel!=null){
                clone.craftInfoModel = craftInfoModel.clone();
            }
            // The stop list is reassigned through BusinessListUtil.cloneList with no null check
            // here, so how a null list is handled rests on that helper.
            clone.flightIntlStopCityItemList=BusinessListUtil.cloneList(flightIntlStopCityItemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }
}
