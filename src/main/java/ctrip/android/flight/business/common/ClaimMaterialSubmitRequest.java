/*
 * Request bean for submitting claim materials for an order. The order ID and riskSubmitID are
 * required, and the material entries are an optional list. Its service code starts with 13, so
 * BusinessRoute dispatches it to BusinessFlightCommon.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightSubmitMaterialInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/** 机票资料提交-资料提交请求
 * 
 */
public class ClaimMaterialSubmitRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Required order ID, sent as Int20 to the Ctrip serializer and INT64 to protobuf. It defaults
     * to 0 until set.
     */
    @SerializeField(format = "", type = SerializeType.Int20, require = true, index = 0, length = 0, serverType = "")
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long orderID = 0;

    /**
     * Required string, empty until set.
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, require = true, index = 1, length = 0, serverType = "")
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String riskSubmitID = "";

    @SerializeField(format = "", type = SerializeType.List, require = false, index = 2, length = 0, serverType = "FlightSubmitMaterialInformation")
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightSubmitMaterialInformationModel> materialList = new ArrayList<FlightSubmitMaterialInformationModel>();

    public ClaimMaterialSubmitRequest() {
        super();
        this.realServiceCode = "13009501";
    }

    /**
     * materialList is reassigned from BusinessListUtil.cloneList after the shallow super.clone().
     * Null is returned only if super.clone() throws. A failing cloneList leaves the clone holding
     * the original list.
     */
    @Override
    public ClaimMaterialSubmitRequest clone() {
        ClaimMaterialSubmitRequest cloneModel = null;
        try {
            cloneModel = (ClaimMaterialSubmitRequest) super.clone();
            cloneModel.materialList = BusinessListUtil.cloneList(materialList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
