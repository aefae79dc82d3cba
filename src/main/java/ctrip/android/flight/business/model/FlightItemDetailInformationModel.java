/*
 * Describes one flight segment for a detail view. It is built from nested models for basic data,
 * departure and arrival airports, times, craft and stops, plus a list of segment notes and a flag
 * bit map. Each field pairs tagged index n with protobuf tag n+1, and nested objects are created
 * up front, so a fresh instance holds no null members. Unlike the flat models in this package,
 * clone goes past super.clone: it replaces each non-null nested object with that object's clone()
 * and the note list with BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightMidCraftTypeInformationModel;

import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;

import ctrip.android.flight.business.global.model.FlightBasicDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightItemDetailInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightItemDetailInformationModel() {
        // Uses a different service code from the international sale, price and promotion models.
        this.realServiceCode = "11001701";
    }

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int indexNo = 0;
    /**
     * flightIndex is the only field marked require = true; indexNo beside it is optional.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int flightIndex = 0;
    /**
     * Departure airport, date, craft and basic info are declared NullableClass, while arrival
     * airport and stop info are declared Class, although all start as new objects.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightBasicDetailInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightBasicDetailInformationModel basicInfoModel = new FlightBasicDetailInformationModel();
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightDetailAirportInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightDetailAirportInformationModel departAirportInfoModel = new FlightDetailAirportInformationModel();
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDetailAirportInformation", type = SerializeType.Class)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightDetailAirportInformationModel arriveAirportInfoModel = new FlightDetailAirportInformationModel();
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightDateTimeInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightMidCraftTypeInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightMidCraftTypeInformationModel craftInfoModel = new FlightMidCraftTypeInformationModel();
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightStopInformation", type = SerializeType.Class)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightStopInformationModel stopInfoModel = new FlightStopInformationModel();
    /**
     * A repeated protobuf message and a List in the tagged layout; it starts as an empty list, not
     * null.
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightSegmentNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightSegmentNoteInformationModel> flightNoteList = new ArrayList<>();
    /**
     * Bit flags per the format: 1 is train, 2 is bus and 4 is seaplane, with 0 in each bit meaning
     * an ordinary aircraft. For example, a value of 5 sets the train and seaplane flags.
     */
    @SerializeField(format = "1=火车（1：火车，0：普通飞机） 2=汽车（1：汽车，0：普通飞机） 4=水上飞机（1：水上飞机，0：普通飞机）", index = 9, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT64)
    public long flagMap = 0;

    @Override
    public FlightItemDetailInformationModel clone() {
        FlightItemDetailInformationModel flightItemDetailInformationModel = null;
        try {
            // super.clone runs first, then each nested field is swapped for its own clone. Each
            // guard checks both the copy and the source field, so a null nested field keeps what
            // super.clone gave.
            flightItemDetailInformationModel = (FlightItemDetailInformationModel) super.clone();
            if (flightItemDetailInformationModel != null && this.basicInfoModel != null) {
                flightItemDetailInformationModel.basicInfoModel = this.basicInfoModel.clone();
            }
            if (flightItemDetailInformationModel != null && this.departAirportInfoModel != null) {
                flightItemDetailInformationModel.departAirportInfoModel = this.departAirportInfoModel.clone();
            }
            if (flightItemDetailInformationModel != null && this.arriveAirportInfoModel != null) {
                flightItemDetailInformationModel.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
            }
            if (flightItemDetailInformationModel != null && this.dateInfoModel != null) {
                flightItemDetailInformationModel.dateInfoModel = this.dateInfoModel.clone();
            }
            if (flightItemDetailInformationModel != null && this.craftInfoModel != null) {
                flightItemDetailInformationModel.craftInfoModel = this.craftInfoModel.clone();
            }
            if (flightItemDetailInformationModel != null && this.stopInfoModel != null) {
                flightItemDetailInformationModel.stopInfoModel = this.stopInfoModel.clone();
            }
            // Replaced without checking this.flightNoteList for null; a null list is left to
            // BusinessListUtil.cloneList.
            if (flightItemDetailInformationModel != null) {
                flightItemDetailInformationModel.flightNoteList = BusinessListUtil.cloneList(this.flightNoteList);
            }
        } catch (Exception e) {
            // The copy is assigned before nested cloning starts, so an exception partway through
            // returns a copy whose remaining fields were never replaced. Only a failure in
            // super.clone itself yields null.
            e.printStackTrace();
        }
        return flightItemDetailInformationModel;
    }
}
