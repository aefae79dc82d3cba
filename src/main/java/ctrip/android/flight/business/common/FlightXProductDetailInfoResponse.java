/*
 * Holds the detail reply: a trip type, a notice string and a list of
 * FlightXProductDetailInformationModel entries. All of these are optional and annotated for both
 * encodings, with index n paired with tag n+1. The constructor sets the same realServiceCode as
 * FlightXProductDetailInfoRequest, and clone reassigns the list after the shallow copy.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightXProductDetailInformationModel;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

/**
 * X产品详情搜索响应体
 */
public class FlightXProductDetailInfoResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 1=OW=单程;2=RT=往返程;4=MT=多程;
     */
    @SerializeField(index = 0, length = 0, require = false,
            serverType = "FlightTripType", format = "1=OW=单程;2=RT=往返程;4=MT=多程", type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    /**
     * 如：您购买的休息室为往返程休息室，价格为往返程休息室总价，您可以使用用去程北京机场休息室以及返程东京机场休息室。;Wifi不使用该字段
     */
    @SerializeField(index = 1, length = 0, require = false,
            serverType = "", format = "如：您购买的休息室为往返程休息室，价格为往返程休息室总价，您可以使用用去程北京机场休息室以及返程东京机场休息室。;Wifi不使用该字段", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String notice = "";
    /**
     * Starts as an empty list. With tripType starting at FlightTripTypeEnum.NULL and notice at an
     * empty string, a freshly built response has no null fields.
     */
    @SerializeField(index = 2, length = 0, require = false,
            serverType = "FlightXProductDetailInformation", format = "", type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<FlightXProductDetailInformationModel> xProductInfoList = new java.util.ArrayList<FlightXProductDetailInformationModel>();

    /**
     * Same string as the request class's constructor.
     */
    public FlightXProductDetailInfoResponse() {
        realServiceCode = "13008801";
    }

    /**
     * tripType is an enum constant and notice is a String, so only xProductInfoList has its
     * reference replaced via BusinessListUtil.cloneList. null comes back only if super.clone
     * throws.
     */
    @Override
    public FlightXProductDetailInfoResponse clone() {
        FlightXProductDetailInfoResponse _clone = null;
        try {
            _clone = (FlightXProductDetailInfoResponse) super.clone();
            _clone.xProductInfoList = BusinessListUtil.cloneList(xProductInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }
}
