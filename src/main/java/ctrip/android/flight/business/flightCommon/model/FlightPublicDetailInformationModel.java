/*
 * Assembles one flight's full detail for transfer by nesting six child models under a numeric
 * flightIndex: basic info, departure and arrival airports, date and time, aircraft type and stops.
 * Each child is created eagerly, so a freshly built model has no null children. Each child is also
 * marked NullableClass, so one set later can be null. clone() copies the bean and then replaces
 * each non-null child with that child's own clone. FlightPublicSegmentInforModel collects these
 * models in its flightList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightStopInformationModel;

import ctrip.android.flight.business.global.model.FlightBasicDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * departAirportInfoModel and arriveAirportInfoModel share one model type and one serverType, so
 * only their indices 2 and 3 tell them apart in serialized form.
 */
public class FlightPublicDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Flight引擎航班Index
     *
     */
    @SerializeField(index = 0,
            type = SerializeType.Int4
    )
    public int flightIndex = 0;

    /**
     * 航班基本信息
     *
     */
    @SerializeField(index = 1,
            type = SerializeType.NullableClass,
            serverType = "FlightBasicDetailInformation"
    )
    public FlightBasicDetailInformationModel basicInfoModel = new FlightBasicDetailInformationModel();

    /**
     * 出发机场信息
     *
     */
    @SerializeField(index = 2,
            type = SerializeType.NullableClass,
            serverType = "FlightAirportInformation"
    )
    public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();

    /**
     * 到达机场信息
     *
     */
    @SerializeField(index = 3,
            type = SerializeType.NullableClass,
            serverType = "FlightAirportInformation"
    )
    public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();

    /**
     * 航班公共日期时间信息
     *
     */
    @SerializeField(index = 4,
            type = SerializeType.NullableClass,
            serverType = "FlightPublicDateTimeInformation"
    )
    public FlightPublicDateTimeInformationModel dateInfoModel = new FlightPublicDateTimeInformationModel();

    /**
     * 航班机型信息
     *
     */
    @SerializeField(index = 5,
            type = SerializeType.NullableClass,
            serverType = "FlightCraftTypeInformation"
    )
    public FlightCraftTypeInformationModel craftInfoModel = new FlightCraftTypeInformationModel();

    /**
     * 航班经停信息
     *
     */
    @SerializeField(index = 6,
            type = SerializeType.NullableClass,
            serverType = "FlightStopInformation"
    )
    public FlightStopInformationModel stopInfoModel = new FlightStopInformationModel();


    public FlightPublicDetailInformationModel() {
        super();

        // Uses the same service code as the date/time, segment and order-temp models in this
        // package.
        super.realServiceCode = "13001601";

    }

    /**
     * Deep copy: super.clone() supplies the new instance first, then each of the six child
     * references on it is replaced by that child's clone, in index order.
     */
    @Override
    public FlightPublicDetailInformationModel clone() {
        FlightPublicDetailInformationModel newModel = null;
        try {
            newModel = (FlightPublicDetailInformationModel) super.clone();
            // Each null check skips a null child, so calling clone() on it cannot throw a
            // NullPointerException.
            if (this.basicInfoModel != null) {
                newModel.basicInfoModel = this.basicInfoModel.clone();
            }
            if (this.departAirportInfoModel != null) {
                newModel.departAirportInfoModel = this.departAirportInfoModel.clone();
            }
            if (this.arriveAirportInfoModel != null) {
                newModel.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
            }
            if (this.dateInfoModel != null) {
                newModel.dateInfoModel = this.dateInfoModel.clone();
            }
            if (this.craftInfoModel != null) {
                newModel.craftInfoModel = this.craftInfoModel.clone();
            }
            if (this.stopInfoModel != null) {
                newModel.stopInfoModel = this.stopInfoModel.clone();
            }
        } catch (Exception e) {
            // Any exception, including one from a child's clone(), lands here. If super.clone()
            // had already succeeded, newModel is still returned with the children copied so far;
            // otherwise the result is null.
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
