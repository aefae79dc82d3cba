/*
 * Gathers the detail of one international flight segment: a position number, basic info, departure
 * and arrival airports, date and time, aircraft type, stop info and a list of flight notes. Each
 * nested part is its own bean and is created empty at construction, so a new instance has no null
 * parts. clone() first takes super.clone() and then sets each nested bean to that part's own
 * clone(). It sets the note list to the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightListIntlNoteInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlBasicDetailInformationModel;

import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;
import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.android.flight.business.flightCommon.model.FlightCraftTypeInformationModel;
import ctrip.android.flight.business.common.model.FlightStopInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightIntlDetailInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int flightIndex = 0;
    /**
     * The six nested parts are typed NullableClass. Because they are public, they can also be set
     * to null, so clone() checks each one before copying it.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightIntlBasicDetailInformation")
    public FlightIntlBasicDetailInformationModel basicInfoModel = new FlightIntlBasicDetailInformationModel();
    /**
     * Departure and arrival use the same bean type and server type; only their field name and
     * index tell them apart.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightAirportInformation")
    public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightAirportInformation")
    public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightDateTimeInformation")
    public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();
    @SerializeField(format = "", index = 5, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightCraftTypeInformation")
    public FlightCraftTypeInformationModel craftInfoModel = new FlightCraftTypeInformationModel();
    @SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightStopInformation")
    public FlightStopInformationModel stopInfoModel = new FlightStopInformationModel();
    @SerializeField(format = "", index = 7, length = 0, require = false, type = SerializeType.List, serverType = "FlightListIntlNoteInformation")
    public ArrayList<FlightListIntlNoteInformationModel> flightNoteList = new ArrayList<>();

    /**
     * Sets realServiceCode to the same value used by the cartridge, package and tag models here.
     */
    public FlightIntlDetailInformationModel() {
        this.realServiceCode = "11000802";
    }

    public FlightIntlDetailInformationModel clone() {
        FlightIntlDetailInformationModel flightIntlDetailInformationModel = null;
        try {
            // super.clone() runs first, so the copy already holds every field, including
            // flightIndex; the steps below only replace reference fields.
            flightIntlDetailInformationModel = (FlightIntlDetailInformationModel) super.clone();
            // A null part skips its branch, so the copy keeps whatever super.clone() gave that
            // field.
            if (this.basicInfoModel != null) {
                flightIntlDetailInformationModel.basicInfoModel = this.basicInfoModel.clone();
            }
            if (this.departAirportInfoModel != null) {
                flightIntlDetailInformationModel.departAirportInfoModel = this.departAirportInfoModel.clone();
            }
            if (this.arriveAirportInfoModel != null) {
                flightIntlDetailInformationModel.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
            }
            if (this.dateInfoModel != null) {
                flightIntlDetailInformationModel.dateInfoModel = this.dateInfoModel.clone();
            }
            if (this.craftInfoModel != null) {
                flightIntlDetailInformationModel.craftInfoModel = this.craftInfoModel.clone();
            }
            if (this.stopInfoModel != null) {
                flightIntlDetailInformationModel.stopInfoModel = this.stopInfoModel.clone();
            }
            // Unlike the nested beans, the note list is reassigned without a null check.
            flightIntlDetailInformationModel.flightNoteList = BusinessListUtil.cloneList(this.flightNoteList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return flightIntlDetailInformationModel;
    }
}
