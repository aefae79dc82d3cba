/*
 * Response bean for the repeat-order check. result is true when a duplicate was found,
 * duplicateType gives 0 for none, 1 for a repeated itinerary or 2 for a repeated order, and two
 * lists carry prompt buttons and the duplicated order IDs. The constructor sets service code
 * 13001201, matching the request bean in this package. clone copies the bean through the
 * superclass and then reassigns both list fields from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightRepeatOrderCheckRequest;

import ctrip.android.flight.business.common.model.FlightPublicDuplicateOrderIdInfoModel;
import ctrip.android.flight.business.common.model.FlightPublicDuplicateOrderPromptButtonInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 机票重复订单验证
 *
 */
public class FlightRepeatOrderCheckResponse extends CtripBusinessBean implements Cloneable {
    /**
     * T=订单有重复;F=订单无重复
     */
    @SerializeField(format = "T = 订单有重复;F = 订单无重复", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean result = false;

    /**
     * 返回消息
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * 0=无重复;1=行程重复;2=订单重复
     */
    @SerializeField(format = "0=无重复;1=行程重复;2=订单重复", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int duplicateType = 0;

    /**
     * 按钮弹窗信息
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightPublicDuplicateOrderPromptButtonInfo", type = SerializeType.List)
    public ArrayList<FlightPublicDuplicateOrderPromptButtonInfoModel> promptButtonList = new ArrayList<>();

    /**
     * 重复订单ID列表
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightPublicDuplicateOrderIdInfo", type = SerializeType.List)
    public ArrayList<FlightPublicDuplicateOrderIdInfoModel> duplicateOrderIDList = new ArrayList<>();

    public FlightRepeatOrderCheckResponse() {
        super.realServiceCode = "13001201";
    }

    public FlightRepeatOrderCheckResponse clone() {
        // Remains null if super.clone throws, so a null return means the copy failed and was only
        // logged.
        FlightRepeatOrderCheckResponse bean = null;
        try {
            bean = (FlightRepeatOrderCheckResponse) super.clone();
            // Only the lists are reassigned; result, duplicateType and resultMessage are
            // primitives or an immutable String, so the superclass copy suffices for them.
            bean.promptButtonList = BusinessListUtil.cloneList(this.promptButtonList);
            bean.duplicateOrderIDList = BusinessListUtil.cloneList(this.duplicateOrderIDList);
        } catch (Exception e) {
            // If cloneList fails after super.clone succeeded, the copy is returned anyway, and any
            // list not yet reassigned keeps what the superclass copy gave it.
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
