/*
 * Reply bean for the delivery eligibility check, holding a result code, a message and the list of
 * eligible delivery types, and sharing service code "13008601" with CheckEligibleDeliveryRequest.
 * By the result format, only 1 is a service failure. Codes 0, 2 and 3 are successes that differ in
 * how the data matched.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.CheckEligibleDeliveryEDTypeInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/** 配送服务检查-可配送地区配送方式信息
 * 
 */
public class CheckEligibleDeliveryResponse extends CtripBusinessBean implements Cloneable {

    // 0=成功，指定查询有匹配数据;1=服务失败;2=成功，查询无数据;3=成功，模糊查询有数据
    @SerializeField(format = "0=成功，指定查询有匹配数据;1=服务失败;2=成功，查询无数据;3=成功，模糊查询有数据", type = SerializeType.Int4, require = false, index = 0, length = 0, serverType = "")
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * Optional message text from the server, empty by default.
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, require = false, index = 1, length = 0, serverType = "")
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    // 可配送方式列表
    @SerializeField(format = "", type = SerializeType.List, require = false, index = 2, length = 0, serverType = "CheckEligibleDeliveryEDTypeInfo")
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CheckEligibleDeliveryEDTypeInfoModel> eligibleDeliveryTypeList = new ArrayList<CheckEligibleDeliveryEDTypeInfoModel>();

    public CheckEligibleDeliveryResponse() {
        super();
        this.realServiceCode = "13008601";
    }

    /**
     * The shallow-copied list is replaced with the result of BusinessListUtil.cloneList. Null
     * comes back only if super.clone() throws. If cloneList throws, the clone is returned still
     * holding the original list.
     */
    @Override
    public CheckEligibleDeliveryResponse clone() {
        CheckEligibleDeliveryResponse cloneModel = null;
        try {
            cloneModel = (CheckEligibleDeliveryResponse) super.clone();
            cloneModel.eligibleDeliveryTypeList = BusinessListUtil.cloneList(eligibleDeliveryTypeList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
