/*
 * Groups everything about one flight segment into one serializable bean. It holds a segment index,
 * six nested sub-models from the inland.model package, and a list of comfort entries. The
 * sub-models cover basic details, the departure and arrival airports, dates, aircraft type and
 * stops. Each sub-model field is typed NullableClass and starts as a fresh empty instance rather
 * than null. clone() builds a deep copy: it clones each sub-model that is not null and copies the
 * comfort list, so edits to the copy's parts do not reach the source.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleComfortInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleStopInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleDepartAirportInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleDateTimeInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleCraftTypeInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleBasicDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleArriveAirportInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * ========================================================================
 * 功能描述：航班实体信息
 * =========================================================================
 */
public class FlightInlandMiddleDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /** 航段索引 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int flightIndex = 0;
    /** 基础信息 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandMiddleBasicDetailInformation", type = SerializeType.NullableClass)
    public FlightInlandMiddleBasicDetailInformationModel basicInfoModel = new FlightInlandMiddleBasicDetailInformationModel();
    /** 出发机场信息 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandMiddleDepartAirportInformation", type = SerializeType.NullableClass)
    public FlightInlandMiddleDepartAirportInformationModel departAirportInfoModel = new FlightInlandMiddleDepartAirportInformationModel();
    /** 到达机场信息 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandMiddleArriveAirportInformation", type = SerializeType.NullableClass)
    public FlightInlandMiddleArriveAirportInformationModel arriveAirportInfoModel = new FlightInlandMiddleArriveAirportInformationModel();
    /** 日期信息 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandMiddleDateTimeInformation", type = SerializeType.NullableClass)
    public FlightInlandMiddleDateTimeInformationModel dateInfoModel = new FlightInlandMiddleDateTimeInformationModel();
    /** 机型信息 */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightInlandMiddleCraftTypeInformation", type = SerializeType.NullableClass)
    public FlightInlandMiddleCraftTypeInformationModel craftInfoModel = new FlightInlandMiddleCraftTypeInformationModel();
    /** 经停信息 */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightInlandMiddleStopInformation", type = SerializeType.NullableClass)
    public FlightInlandMiddleStopInformationModel stopInfoModel = new FlightInlandMiddleStopInformationModel();
    /** 舒适度信息集合 */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightInlandMiddleComfortInformation", type = SerializeType.List)
    public ArrayList<FlightInlandMiddleComfortInformationModel> comfortInfoList = new ArrayList<>();

    public FlightInlandMiddleDetailInformationModel() {
        // Sets the service code shared by every model in this group.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleDetailInformationModel clone() {
        FlightInlandMiddleDetailInformationModel newOne = null;
        try {
            // super.clone gives a copy whose sub-model fields still point at the source's objects.
            // The steps below replace each one so that the two beans do not share nested state.
            newOne = (FlightInlandMiddleDetailInformationModel) super.clone();
            // These fields are public and typed NullableClass, so they can hold null. A null field
            // is skipped rather than dereferenced, and the copy keeps whatever super.clone placed
            // there.
            if (basicInfoModel != null) {
                newOne.basicInfoModel = basicInfoModel.clone();
            }
            if (departAirportInfoModel != null) {
                newOne.departAirportInfoModel = departAirportInfoModel.clone();
            }
            if (arriveAirportInfoModel != null) {
                newOne.arriveAirportInfoModel = arriveAirportInfoModel.clone();
            }
            if (dateInfoModel != null) {
                newOne.dateInfoModel = dateInfoModel.clone();
            }
            if (craftInfoModel != null) {
                newOne.craftInfoModel = craftInfoModel.clone();
            }
            if (stopInfoModel != null) {
                newOne.stopInfoModel = stopInfoModel.clone();
            }
            // The comfort list goes through BusinessListUtil.cloneList, so the copy gets a list of
            // its own rather than the source's list.
            newOne.comfortInfoList = BusinessListUtil.cloneList(comfortInfoList);
        } catch (Exception e) {
            // If any step throws, only a log entry is written. When super.clone itself fails the
            // result is null; when a later step fails, the partly copied bean is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return newOne;
    }
}
