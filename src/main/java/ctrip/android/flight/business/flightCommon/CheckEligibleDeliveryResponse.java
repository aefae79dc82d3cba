/*
 * Response bean for the delivery-eligibility check, holding a result code, a message and a list of
 * eligible delivery types in public annotated fields. It uses the same service code string as
 * CheckEligibleDeliveryRequest, and its clone rebuilds the list through BusinessListUtil.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.CheckEligibleDeliveryRequest;

import ctrip.android.flight.business.common.model.CheckEligibleDeliveryEDTypeInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * According to the result format, code 0 means success with a matching exact query and 3 means
 * success with fuzzy-query data. Code 2 means success with no data, and 1 means the service
 * failed. Only 0 and 3 report matching data.
 */
public class CheckEligibleDeliveryResponse extends CtripBusinessBean implements Cloneable {

    /** 结果：0=成功，指定查询有匹配数据;1=服务失败;2=成功，查询无数据;3=成功，模糊查询有数据 */
    @SerializeField(format = "0=成功，指定查询有匹配数据;1=服务失败;2=成功，查询无数据;3=成功，模糊查询有数据", serverType = "", index = 0, require = false, type = SerializeType.Int4, length = 0)
    public int result = 0;
    /** 服务响应消息 */
    @SerializeField(format = "", serverType = "", index = 1, require = false, type = SerializeType.Dynamic, length = 0)
    public String resultMessage = "";
    /** 有资格配送方式类型列表 */
    @SerializeField(format = "", serverType = "CheckEligibleDeliveryEDTypeInfo", index = 2, require = false, type = SerializeType.List, length = 0)
    public ArrayList<CheckEligibleDeliveryEDTypeInfoModel> eligibleDeliveryTypeList = new ArrayList<CheckEligibleDeliveryEDTypeInfoModel>();
    public CheckEligibleDeliveryResponse(){
        // Uses the same realServiceCode string as the request class.
        super.realServiceCode = "13008601";    }

    @Override
    public CheckEligibleDeliveryResponse clone() {
        // Null is returned when super.clone() itself throws.
        CheckEligibleDeliveryResponse cloneObj = null;
        try {
            cloneObj = (CheckEligibleDeliveryResponse) super.clone();
            // Replaces the list field with what BusinessListUtil.cloneList returns for this
            // object's list.
            cloneObj.eligibleDeliveryTypeList = BusinessListUtil.cloneList(eligibleDeliveryTypeList);
        }catch (Exception e){
            // Logs the exception and returns whatever cloneObj holds at that point.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
