/*
 * Holds one flight's data for the international flight detail page as a serializable bean: an
 * index, nested basic-info, depart and arrive airport, date, craft and stop models, a list of note
 * models, and a long of bit flags. Each public field carries a matching SerializeField and
 * ProtoBufferField pair, and every protobuf tag is the serialize index plus one, so a new field
 * has to keep both numbers in step. The nested models start as empty instances, not null. flagMap
 * packs the vehicle kinds as bits, so a value of 5 means bits 1 and 4 are both set. clone() turns
 * the copy from super.clone() into one that holds its own nested models and a list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.common.model.FlightStopInformationModel;
import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 航班详情页的航班信息
 *
 */
public class FlightIntlDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 航班序号
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int flightIndex = 0;
    /**
     * 航班基础信息
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "FlightIntlBasicDetailInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightIntlBasicDetailInformationModel basicInfoModel = new FlightIntlBasicDetailInformationModel();
    /**
     * 出发信息
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "FlightIntlDetailAirportInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightIntlDetailAirportInformationModel departAirportInfoModel = new FlightIntlDetailAirportInformationModel();
    /**
     * 降落信息
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "FlightIntlDetailAirportInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightIntlDetailAirportInformationModel arriveAirportInfoModel = new FlightIntlDetailAirportInformationModel();
    /**
     * 日期信息
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "FlightDateTimeInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();
    /**
     * 机型信息
     */
    @SerializeField(index = 5, format = "", length = 0, require = false, serverType = "FlightIntlMidCraftTypeInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightIntlMidCraftTypeInformationModel craftInfoModel = new FlightIntlMidCraftTypeInformationModel();
    /**
     * 经停信息
     */
    @SerializeField(index = 6, format = "", length = 0, require = false, serverType = "FlightStopInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightStopInformationModel stopInfoModel = new FlightStopInformationModel();
    /**
     * 航班提示信息列表
     */
    @SerializeField(index = 7, format = "", length = 0, require = false, serverType = "FlightListIntlNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightListIntlNoteInformationModel> flightNoteList = new ArrayList<FlightListIntlNoteInformationModel>();
    /**
     * 标识位：1=火车，2=汽车，4=水上飞机（置位为是，否则为普通飞机）
     */
    @SerializeField(index = 8, format = "1=火车（1：火车，0：普通飞机）;2=汽车（1：汽车，0：普通飞机）;4=水上飞机（1：水上飞机，0：普通飞机）;", length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long flagMap = 0l;

    /**
     * Every new instance sets the inherited realServiceCode to this fixed code string.
     */
    public FlightIntlDetailInformationModel() {
        super.realServiceCode = "11000802";
    }

    /**
     * Returns a copy whose nested models are separate objects, so editing the copy's airport, date
     * or stop data leaves the original alone. Any exception is printed and swallowed. If
     * super.clone() fails, the result is null. If a nested clone fails partway, the result keeps
     * the references that super.clone() gave it for the fields not yet replaced.
     */
    @Override
    public FlightIntlDetailInformationModel clone() {
        // Starts as null, so a failure inside super.clone() leaves null to return.
        FlightIntlDetailInformationModel model = null;
        try {
            model = (FlightIntlDetailInformationModel) super.clone();
            // Each nested model is cloned only when it is non-null, because calling clone() on a
            // null field would throw. A null field is left as super.clone() produced it.
            if (this.basicInfoModel != null) {
                model.basicInfoModel = this.basicInfoModel.clone();
            }
            if (departAirportInfoModel != null) {
                model.departAirportInfoModel = this.departAirportInfoModel.clone();
            }
            if (arriveAirportInfoModel != null) {
                model.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
            }
            if (this.dateInfoModel != null) {
                model.dateInfoModel = this.dateInfoModel.clone();
            }
            if (this.craftInfoModel != null) {
                model.craftInfoModel = this.craftInfoModel.clone();
            }
            if (this.stopInfoModel != null) {
                model.stopInfoModel = this.stopInfoModel.clone();
            }
            // The note list gets no null check here, so a null list is handled however
            // BusinessListUtil.cloneList handles it. flightIndex and flagMap are primitives, so
            // this method does nothing further for them.
            model.flightNoteList = BusinessListUtil.cloneList(this.flightNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
