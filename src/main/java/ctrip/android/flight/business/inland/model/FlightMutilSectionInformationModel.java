/*
 * Holds the basic flight data for one section of a multi-section trip: its index, basic list
 * information, departure and arrival airports, date and time, aircraft type and cabin level.
 * Fields use SerializeField indexes 0 to 6 only. clone() copies through super.clone() and then
 * replaces each of the five nested models with its own clone when it is non-null. indexNo and
 * comfortLevel need no extra work, being an int and an immutable String.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightInlandBasicListInformationModel;

import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;

import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlCraftTypeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 第一程或者第二程基本航班信息
 */
public class FlightMutilSectionInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightMutilSectionInformationModel() {
        // This fixed service code is stored in the inherited realServiceCode field for every
        // instance.
        super.realServiceCode = "10002401";
    }

    @Override
    public FlightMutilSectionInformationModel clone() {
        // Stays null, and is returned as null, if super.clone() throws. A failure in a later
        // nested clone() returns the partly copied object.
        FlightMutilSectionInformationModel clone = null;
        try {
            clone = (FlightMutilSectionInformationModel) super.clone();
            // Without this guard, a null nested model would throw inside the try, and the fields
            // after it would keep what super.clone() gave them.
            if (this.basicInfoModel != null) {
                clone.basicInfoModel = this.basicInfoModel.clone();
            }
            if (this.departAirportInfoModel != null) {
                clone.departAirportInfoModel = this.departAirportInfoModel.clone();
            }
            if (this.arriveAirportInfoModel != null) {
                clone.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
            }
            if (this.dateInfoModel != null) {
                clone.dateInfoModel = this.dateInfoModel.clone();
            }
            if (this.craftInfoModel != null) {
                clone.craftInfoModel = this.craftInfoModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }

    //region properties

    /**
     * 行程索引编号
     */
    @SerializeField(format = "", type = SerializeType.Int4, serverType = "", index = 0, length = 0, require = false)
    public int indexNo = 0;
    /**
     * Nested models start as empty instances, so a newly built section has no null fields until
     * one is assigned.
     */
    @SerializeField(format = "", type = SerializeType.NullableClass, serverType = "FlightInlandBasicListInformation", index = 1, length = 0, require = false)
    public FlightInlandBasicListInformationModel basicInfoModel = new FlightInlandBasicListInformationModel();

    /**
     * Departure and arrival use the same server type and are told apart only by index, 2 versus 3.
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
     * 舱位等级
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, serverType = "", index = 6, length = 0, require = false)
    public String comfortLevel = "";
//endregion properties


}
