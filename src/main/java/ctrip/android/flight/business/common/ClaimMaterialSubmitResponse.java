/*
 * Reply bean for the claim material submission, holding a required result code and an optional
 * message. It shares service code "13009501" with ClaimMaterialSubmitRequest.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/** 机票资料提交-资料提交响应
 * 
 */
public class ClaimMaterialSubmitResponse extends CtripBusinessBean implements Cloneable {

    // 0=成功;1=失败
    @SerializeField(format = "0=成功;1=失败", type = SerializeType.Int4, require = true, index = 0, length = 0, serverType = "")
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * Optional message that accompanies result, empty by default.
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, require = false, index = 1, length = 0, serverType = "")
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    public ClaimMaterialSubmitResponse() {
        super();
        this.realServiceCode = "13009501";
    }

    /**
     * This class adds only an int and a String, so it needs no copying beyond super.clone(). Any
     * exception is printed and null is returned.
     */
    @Override
    public ClaimMaterialSubmitResponse clone() {
        ClaimMaterialSubmitResponse cloneModel = null;
        try {
            cloneModel = (ClaimMaterialSubmitResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
