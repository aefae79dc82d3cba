/*
 * Asks the server to cancel an order, either a main order (orderType 0) or a rebooking order given
 * by rbkId (orderType 1), for domestic or international business. operateType chooses between a
 * status query (1) and an actual cancel (0), and 0 is the default. Fields are serialized by
 * SerializeField index 0 to 6 under the service code set in the constructor, which
 * FlightOrderCancelResponse shares. clone is a shallow copy, which is enough because the fields
 * are primitives, a String and an enum constant.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.enumclass.FligthBusinessTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [订单取消 Request] <br/>
 */
public class FlightOrderCancelRequest extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 协议版本
    @SerializeField(index = 0, length = 0, format = "", serverType = "", type = SerializeType.Int4, require = false)
    public int serviceVersion = 0;

    // 订单号
    @SerializeField(index = 1, length = 0, format = "", serverType = "", type = SerializeType.Int20, require = true)
    public long orderId = 0L;

    // 国际国内机票业务类型
    @SerializeField(index = 2, length = 0, format = "1=InlandFlight=国内机票;2=OutlandFlight=国际机票", serverType = "FligthBusinessType", type = SerializeType.Enum, require = true)
    public FligthBusinessTypeEnum businessType = FligthBusinessTypeEnum.NULL;

    // 0：主订单；1：改签单（目前只支持国内）
    @SerializeField(index = 3, length = 0, format = "0=主订单;1=改签单（目前只支持国内）", serverType = "", type = SerializeType.Int4, require = true)
    public int orderType = 0;

    // 改签单号
    @SerializeField(index = 4, length = 0, format = "", serverType = "", type = SerializeType.Int20, require = false)
    public long rbkId = 0L;

    // 取消原因
    @SerializeField(index = 5, length = 0, format = "", serverType = "", type = SerializeType.Dynamic, require = false)
    public String reason = "";

    // 如果要取消，传0
    @SerializeField(index = 6, length = 0, format = "1=状态;0=取消", serverType = "", type = SerializeType.Int4, require = false)
    public int operateType = 0;

    public FlightOrderCancelRequest() {
        // FlightOrderCancelResponse sets the same realServiceCode, which pairs it with this
        // request.
        super.realServiceCode = "13003401";
    }

    @Override
    public FlightOrderCancelRequest clone() {
        FlightOrderCancelRequest cloneObj = null;
        try {

            // businessType is an enum constant, so sharing it between copy and original is
            // harmless, and the other fields are primitives or a String.
            cloneObj = (FlightOrderCancelRequest) super.clone();

        } catch (Exception e) {
            // A failed clone is only logged, so the caller receives null.
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
