/*
 * Groups the flights of one segment: a segment number, a repeated list of flight detail models,
 * and an optional date-information model. Its clone goes deeper than a plain field copy. It
 * replaces the list and the nested model so the copy does not share them with the original.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.common.model.FlightSegmentDateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 航段数据数据结构
 */
public class FlightSegmentInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int segmentNo = 0;

    /**
     * Repeated protobuf message; it starts as an empty list rather than null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightItemDetailInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightItemDetailInformationModel> flightList = new ArrayList<>();

    /**
     * NullableClass lets the positional serializer take a null here, so clone checks for null
     * before copying it.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightSegmentDateInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightSegmentDateInformationModel segmentInfoModel = new FlightSegmentDateInformationModel();

    public FlightSegmentInformationModel() {
        realServiceCode = "11001701";
    }

    @Override
    public FlightSegmentInformationModel clone() {
        FlightSegmentInformationModel result = null;
        try {
            // super.clone first copies fields by reference. The next two steps swap in copies;
            // without them, both objects would share one list and one date model.
            result = (FlightSegmentInformationModel) super.clone();
            result.flightList = BusinessListUtil.cloneList(this.flightList);
            // When the date model is null, the copy keeps the null it got from super.clone.
            if (null != this.segmentInfoModel) {
                result.segmentInfoModel = this.segmentInfoModel.clone();
            }
        } catch (Exception e) {
            // If cloneList or the nested clone throws after super.clone succeeded, result is
            // already set, so the partly copied object is returned.
            e.printStackTrace();
        }
        return result;
    }
}
