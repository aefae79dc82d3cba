/*
 * Carries one flight segment of a grouped list entry: segment number, basic flight data, departure
 * and arrival airports, date and time, aircraft, cabin level, stop cities, manufacturer and a flag
 * bit set. Fields are mapped only through SerializeField indexes 0 to 9, with no ProtoBufferField
 * tags. clone() clones each of the five nested models only when it is non-null, and reassigns the
 * stop-city list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightInlandBasicListInformationModel;

import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;

import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlCraftTypeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightListGroupItemInformationModel  extends CtripBusinessBean implements Cloneable {

    public FlightListGroupItemInformationModel() {
        // A fixed service code is stored in the inherited realServiceCode field for every
        // instance.
        super.realServiceCode = "10002301";
    }

    @Override
    public FlightListGroupItemInformationModel clone() {
        // Null is returned if super.clone() throws. If a nested clone() or cloneList throws
        // afterwards, the partly copied object is returned instead.
        FlightListGroupItemInformationModel clone = null;
        try {
            clone = (FlightListGroupItemInformationModel) super.clone();
            // A null nested model is left as super.clone() set it. Calling clone() on it would
            // throw NullPointerException, which the catch would swallow, leaving every later field
            // in this block uncopied.
            if(this.basicInfoModel != null){
                clone.basicInfoModel = this.basicInfoModel.clone();
            }
            if(this.departAirportInfoModel != null){
                clone.departAirportInfoModel = this.departAirportInfoModel.clone();
            }
            if(this.arriveAirportInfoModel != null){
                clone.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
            }
            if(this.dateInfoModel != null){
                clone.dateInfoModel = this.dateInfoModel.clone();
            }
            if(this.craftInfoModel != null){
                clone.craftInfoModel = this.craftInfoModel.clone();
            }
            // The list is reassigned even when empty, since it starts as a new ArrayList rather
            // than null.
            clone.flightGroupStopCityInfoList = BusinessListUtil.cloneList(this.flightGroupStopCityInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }


    //region properties
    /**
     * 1=第一程（去程）;2=第二程（返程）
     */
    @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", type = SerializeType.Int4, serverType = "", index = 0, length = 0, require = false)
    public int segmentNo = 0;

    /**
     * Each nested model starts as an empty instance, so a new object has no null fields. The null
     * checks in clone() still matter because these public NullableClass fields can be set to null
     * later.
     */
    @SerializeField(format = "", type = SerializeType.NullableClass, serverType = "FlightInlandBasicListInformation", index = 1, length = 0, require = false)
    public FlightInlandBasicListInformationModel basicInfoModel = new FlightInlandBasicListInformationModel();
    /**
     * Departure and arrival share the FlightAirportInformation server type; only the index, 2
     * versus 3, tells them apart on the wire.
     */
    @SerializeField(format = "", type = SerializeType.NullableClass, serverType = "FlightAirportInformation", index = 2, length = 0, require = false)
    public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();
    @SerializeField(format = "", type = SerializeType.NullableClass, serverType = "FlightAirportInformation", index = 3, length = 0, require = false)
    public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();
    @SerializeField(format = "", type = SerializeType.NullableClass, serverType = "FlightDateTimeInformation", index = 4, length = 0, require = false)
    public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();
    @SerializeField(format = "", type = SerializeType.NullableClass, serverType = "FlightIntlCraftTypeInformation", index = 5, length = 0, require = false)
    public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();
    /**
     *舱等
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, serverType = "", index = 6, length = 0, require = false)
    public String comfortLevel = "";

    /**
     * The stop-city list is serialized at index 7 and starts empty.
     */
    @SerializeField(format = "", type = SerializeType.List, serverType = "FlightGroupStopCityInformation", index = 7, length = 0, require = false)
    public ArrayList<FlightGroupStopCityInformationModel> flightGroupStopCityInfoList = new ArrayList<>();

    /**
     * 制造商
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, serverType = "", index = 8, length = 0, require = false)
    public String manufacturer = "";

    /**
     * 1=飞人航班;2=表示是经停航班;4=惠选机票;8=是否延误状态;16=往返特惠（H5专用）
     */
    @SerializeField(format = "1=飞人航班;2=表示是经停航班;4=惠选机票;8=是否延误状态;16=往返特惠（H5专用）", type = SerializeType.Int4, serverType = "", index = 9, length = 0, require = false)
    public int flag = 0;
    //endregion properties

}
