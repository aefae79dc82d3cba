/*
 * Holds the result of a description lookup: a result code, a message and a list of
 * FlightXDescriptionInformationModel entries. Each field is annotated for both the SerializeField
 * and protobuf encodings. The constructor sets the same realServiceCode as
 * FlightXDescriptionSearchRequest, and clone reassigns the list from BusinessListUtil.cloneList
 * after the shallow copy.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightXDescriptionInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

public class FlightXDescriptionSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 0=成功（服务成功，单条，多条全部返回或者部分返回，或者为空，客户端判断返回数据实体如果空则不跳转页面或者弹浮层）;1=失败;
     */
    @SerializeField(index = 0, length = 0, require = true,
            serverType = "", format = "0=成功（服务成功，单条，多条全部返回或者部分返回，或者为空，客户端判断返回数据实体如果空则不跳转页面或者弹浮层）;1=失败", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;
    /**
     * Per result's format, result 0 still allows an empty xDescriptionList, and that format leaves
     * the empty check to the client. result is the only field here flagged require = true.
     */
    @SerializeField(index = 1, length = 0, require = false,
            serverType = "", format = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";
    /**
     * Starts as an empty list, so a fresh response holds no null list here.
     */
    @SerializeField(index = 2, length = 0, require = false,
            serverType = "FlightXDescriptionInformation", format = "", type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<FlightXDescriptionInformationModel> xDescriptionList = new java.util.ArrayList<FlightXDescriptionInformationModel>();

    public FlightXDescriptionSearchResponse() {
        realServiceCode = "13009301";
    }

    /**
     * The message and result are copied by super.clone. Only the list reference is reassigned, and
     * null is returned only when super.clone throws.
     */
    @Override
    public FlightXDescriptionSearchResponse clone() {
        FlightXDescriptionSearchResponse _clone = null;
        try {
            _clone = (FlightXDescriptionSearchResponse) super.clone();
            _clone.xDescriptionList = BusinessListUtil.cloneList(xDescriptionList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }
}
