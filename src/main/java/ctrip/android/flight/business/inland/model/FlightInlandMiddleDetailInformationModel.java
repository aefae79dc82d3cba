/*
 * Groups everything about one flight into one serializable bean. It holds an index, six nested
 * models (basic data, departure airport, arrival airport, dates, aircraft type and stops), a list
 * of comfort entries, a comfort request string and a list of note entries. The nested models are
 * NullableClass fields, so the wire form allows them to be absent, but each starts here as a fresh
 * instance. Tags again run one above indexes, from 1 to 10. clone() copies the bean and then
 * replaces each nested model with its own clone and each list with a cloneList result.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 信息单元
 */
@SuppressWarnings("serial")
public class FlightInlandMiddleDetailInformationModel extends CtripBusinessBean implements Cloneable {
    // 航班序号
    @SerializeField(serverType = "Int32", format = "", index = 0, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flightIndex = 0;
    // 基本信息
    @SerializeField(serverType = "FlightInlandMiddleBasicDetailInformation", format = "", index = 1, length = 0, require = false, type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightInlandMiddleBasicDetailInformationModel basicInfoModel = new FlightInlandMiddleBasicDetailInformationModel();
    // 出发机场信息
    @SerializeField(serverType = "FlightInlandMiddleDepartAirportInformation", format = "", index = 2, length = 0, require = false, type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightInlandMiddleDepartAirportInformationModel departAirportInfoModel = new FlightInlandMiddleDepartAirportInformationModel();
    // 到达机场信息
    @SerializeField(serverType = "FlightInlandMiddleArriveAirportInformation", format = "", index = 3, length = 0, require = false, type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightInlandMiddleArriveAirportInformationModel arriveAirportInfoModel = new FlightInlandMiddleArriveAirportInformationModel();
    // 日期信息
    @SerializeField(serverType = "FlightInlandMiddleDateTimeInformation", format = "", index = 4, length = 0, require = false, type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightInlandMiddleDateTimeInformationModel dateInfoModel = new FlightInlandMiddleDateTimeInformationModel();
    // 机型信息
    @SerializeField(serverType = "FlightInlandMiddleCraftTypeInformation", format = "", index = 5, length = 0, require = false, type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightInlandMiddleCraftTypeInformationModel craftInfoModel = new FlightInlandMiddleCraftTypeInformationModel();
    // 经停信息
    @SerializeField(serverType = "FlightInlandMiddleStopInformation", format = "", index = 6, length = 0, require = false, type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightInlandMiddleStopInformationModel stopInfoModel = new FlightInlandMiddleStopInformationModel();
    // 舒适度总览信息
    @SerializeField(serverType = "FlightInlandMiddleComfortInformation", format = "", index = 7, length = 0, require = false, type = SerializeType.List)
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMiddleComfortInformationModel> comfortInfoList = new ArrayList<>();
    // 舒适度评分请求字符串
    @SerializeField(serverType = "String", format = "", index = 8, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String comfortRequestString = "";
    // 航班提示信息集合
    @SerializeField(serverType = "FlightListInlandNoteInformation", format = "", index = 9, length = 0, require = false, type = SerializeType.List)
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightListInlandNoteInformationModel> flightNoteList = new ArrayList<>();

    /**
     * The field initializers have already built the six nested models before this body runs, and
     * the nested constructors shown in these files set the same realServiceCode.
     */
    public FlightInlandMiddleDetailInformationModel() {
        realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleDetailInformationModel clone() {
        // Stays null if super.clone() throws, and that null is returned.
        FlightInlandMiddleDetailInformationModel model = null;
        try {
            // Each nested reference that super.clone() carries over is replaced below by that
            // part's own clone.
            model = (FlightInlandMiddleDetailInformationModel) super.clone();
            // A nested model may be null, since its SerializeField type is NullableClass. In that
            // case the copy keeps the value super.clone() gave it instead of a new clone.
            if (basicInfoModel != null) {
                model.basicInfoModel = basicInfoModel.clone();
            }
            if (departAirportInfoModel != null) {
                // The departure airport clone() returns null if its own super.clone() throws. The
                // copy's field can then become null even though the original's was not.
                model.departAirportInfoModel = departAirportInfoModel.clone();
            }
            if (arriveAirportInfoModel != null) {
                model.arriveAirportInfoModel = arriveAirportInfoModel.clone();
            }
            if (dateInfoModel != null) {
                // The date model needs no inner copying, so this clone is the whole of its copy.
                model.dateInfoModel = dateInfoModel.clone();
            }
            if (craftInfoModel != null) {
                // The aircraft type clone() also replaces its image list, so this part of the copy
                // goes two levels deep.
                model.craftInfoModel = craftInfoModel.clone();
            }
            if (stopInfoModel != null) {
                model.stopInfoModel = stopInfoModel.clone();
            }
            // Unlike the nested models, the two lists go to BusinessListUtil.cloneList with no
            // null check here.
            model.comfortInfoList = BusinessListUtil.cloneList(comfortInfoList);
            model.flightNoteList = BusinessListUtil.cloneList(flightNoteList);
        } catch (Exception e) {
            // When any step throws, the remaining steps are skipped. The copy is then returned
            // with later fields still holding what super.clone() gave them, or null is returned if
            // super.clone() itself failed.
            e.printStackTrace();
        }
        return model;
    }

}
