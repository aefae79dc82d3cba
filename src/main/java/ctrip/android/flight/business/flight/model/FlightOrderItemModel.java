/*
 * Holds one flight order's summary as a bean whose annotated fields carry their wire index, server
 * type and format: order number, order and departure times, trip type, price, status, remarks and
 * a flag. The constructor fixes the bean's service code, and clone() gives a copy or null when
 * copying fails.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @ClassName: FlightOrderItemModel
 * @Description: 机票订单基本信息
 */
public class FlightOrderItemModel extends CtripBusinessBean implements Cloneable {

    public FlightOrderItemModel() {
        // Every instance carries this same realServiceCode from construction, stored in the field
        // inherited from CtripBusinessBean.
        super.realServiceCode = "10200701";
    }

    @SerializeField(index = 0, format = "", serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
    public int orderId;//订单号
    /**
     * The length of 14 matches the yyyyMMddHHmmss pattern, which is 4 year digits plus five
     * 2-digit parts; departDate below uses the same pattern and length.
     */
    @SerializeField(index = 1, format = "yyyyMMddHHmmss", serverType = "DateTime", type = SerializeType.Default, length = 14, require = false)
    public String orderDate = "";//订单日期
    @SerializeField(index = 2, format = "yyyyMMddHHmmss", serverType = "DateTime", type = SerializeType.Default, length = 14, require = false)
    public String departDate = "";// 起飞时间
    /**
     * Wire values 1, 2 and 4 map to one-way, round trip and multi-trip; until set, the field holds
     * the enum's NULL constant.
     */
    @SerializeField(index = 3, serverType = "TripType", type = SerializeType.Enum, length = 0, require = false, format = "1=OW=单程;2=RT=往返;4=MT=多程")
    public TripTypeEnum tripType = TripTypeEnum.NULL;
    @SerializeField(index = 4, format = "", serverType = "Decimal", type = SerializeType.Default, length = 16, require = false)
    public String price = "";//订单价格
    /**
     * The listed status codes are 0 and distinct powers of two from 1 to 128, for example 16 for a
     * cancelled order and 64 for a completed deal; orderStatus holds one of these ints.
     */
    @SerializeField(index = 5, format = "0：O(提交中,异常情况);;1：U（未提交）;;2：W（未处理）;;4：P（处理中）;;8：R（全部退票）;;16：C（已取消）;;32：T（部分退票）;;64：S（已成交）;;128：Z（未出行）", serverType = "Int32", type = SerializeType.Default, length = 4, require = false)
    public int orderStatus;//订单状态
    /**
     * This is the only field in the class marked require = true.
     */
    @SerializeField(index = 6, format = "", serverType = "", type = SerializeType.Dynamic, length = 0, require = true)
    public String orderStatusRemark = "";//订单状态备注
    @SerializeField(index = 7, format = "", serverType = "", type = SerializeType.Dynamic, length = 0, require = false)
    public String orderPaymentStatusRemark = "";//订单支付状态备注
    @SerializeField(index = 8, format = "", serverType = "Int32", type = SerializeType.Default, length = 4, require = false)
    public int flag;//订单属性
    @SerializeField(index = 9, format = "", serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
    public String remark = "";//订单备注信息

    @Override
    public FlightOrderItemModel clone() {
        // ret stays null if super.clone() or the cast throws; the exception is only logged, so
        // callers must check the result for null.
        FlightOrderItemModel ret = null;
        try {
            ret = (FlightOrderItemModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return ret;
    }
}
