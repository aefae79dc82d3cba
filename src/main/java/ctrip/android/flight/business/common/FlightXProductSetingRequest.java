/*
 * Collects the inputs for a product-setting call: a required request string, a passenger list, a
 * gUID and an extend-info list. Each field is annotated for SerializeField and protobuf, with
 * index n paired with tag n+1. The constructor sets the inherited realServiceCode, and clone
 * shallow-copies the object, then reassigns both list references from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightInlandUseCarPassengerInformationModel;
import ctrip.android.flight.business.common.model.FlightInlandXProductExtendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

public class FlightXProductSetingRequest extends CtripBusinessBean implements Cloneable {
    /**
     * xPrductRequestString is the only field flagged require = true; its serverType is "String",
     * as is gUID's.
     */
    @SerializeField(index = 0, length = 0, require = true,
            serverType = "String", format = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String xPrductRequestString = "";
    /**
     * 乘机人信息
     */
    @SerializeField(index = 1, length = 0, require = false,
            serverType = "FlightInlandUseCarPassengerInformation", format = "", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<FlightInlandUseCarPassengerInformationModel> passengerInfoList = new java.util.ArrayList<FlightInlandUseCarPassengerInformationModel>();
    /**
     * Declaration order matches index order, so the two lists take indexes 1 and 3 with gUID
     * between them at index 2, tag 3.
     */
    @SerializeField(index = 2, length = 0, require = false,
            serverType = "String", format = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String gUID = "";
    /**
     * Starts empty like passengerInfoList, and neither list is required.
     */
    @SerializeField(index = 3, length = 0, require = false,
            serverType = "FlightInlandXProductExtendInformation", format = "", type = SerializeType.List)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<FlightInlandXProductExtendInformationModel> extendInfoList = new java.util.ArrayList<FlightInlandXProductExtendInformationModel>();

    /**
     * Only the realServiceCode is set; every other field keeps its declared default.
     */
    public FlightXProductSetingRequest() {
        realServiceCode = "13006501";
    }

    /**
     * After super.clone, both list fields are reassigned from BusinessListUtil.cloneList applied
     * to this object's lists. The two String fields stay shared, and Strings are immutable. null
     * is returned only when super.clone throws.
     */
    @Override
    public FlightXProductSetingRequest clone() {
        FlightXProductSetingRequest _clone = null;
        try {
            _clone = (FlightXProductSetingRequest) super.clone();
            _clone.passengerInfoList = BusinessListUtil.cloneList(passengerInfoList);
            _clone.extendInfoList = BusinessListUtil.cloneList(extendInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }
}
