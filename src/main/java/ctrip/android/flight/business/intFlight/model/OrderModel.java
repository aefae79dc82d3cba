/*
 * Holds one order's summary as public fields with @SerializeField metadata: order number, booking
 * time, status code, status and payment-status remarks, amount, routing text, trip type, city list
 * and first departure date. Each field starts at zero or an empty string, so a fresh instance has
 * no null fields. The annotations number the fields 0 to 9 in declaration order. Each annotation
 * gives either a fixed length, such as 14 for the yyyyMMddHHmmss date-times, which are exactly 14
 * characters, or the Dynamic type with length 0. The status codes listed in the orderStatus format
 * are powers of two from 1 to 128. Construction stamps the inherited service code, and clone()
 * gives a field-by-field copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 执行 订单信息内容
 */
public class OrderModel extends CtripBusinessBean implements Cloneable {

    /**
     * 订单号
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderID = 0;

    /**
     * 预约订单时间(YYYYMMDDHHmmss)
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 1, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String orderTime = "";

    /**
     * 订单状态
     * ID=Name=Desc, "1=U=未提交;2=W=未处理;4=P=处理中;8=R=全部退票;16=C=已取消;32=T=部分退票;64=S=已成交;128=Z=未出行"
     */
    @SerializeField(format = "1=U=未提交;2=W=未处理;4=P=处理中;8=R=全部退票;16=C=已取消;32=T=部分退票;64=S=已成交;128=Z=未出行", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderStatus = 0;

    /**
     * 订单状态描述
     * 根据订单主状态,对应显示不同的描述
     * 未提交                   待提交;
     * 未处理、未订位、已订位     确认中;
     * 已发email、确认客户       待出票
     * 支付状态;
     * 已取消                   已取消;
     * 已出票                   已出票
     * 支付状态;
     * 已提交退票申请未处理完成   退票申请中;
     * 已退票                   已退票;
     * 部分退票                 部分退票;
     * 已邮寄                   已邮寄;
     * ;
     * 注：支付状态分以下几种：;
     * 1、第三方支付已成功（网银、银联在线、支付宝、财付通）;
     * 2、支付成功：显示“已支付”;
     * 3、支付失败：显示“待支付”;
     * 4、信用卡支付、借记卡支付、全额礼品卡、全额抵用券等等;
     * 5、已扣款成功：显示“已扣款”;
     * 6、未退款成功：显示“待扣款”;
     */
    @SerializeField(format = "未提交                   待提交;未处理、未订位、已订位     确认中;已发email、确认客户       待出票  支付状态;已取消                   已取消;已出票                   已出票  支付状态;已提交退票申请未处理完成   退票申请中;已退票                   已退票;部分退票                 部分退票;已邮寄                   已邮寄;;注：支付状态分以下几种：;1、第三方支付已成功（网银、银联在线、支付宝、财付通）;2、支付成功：显示“已支付”;3、支付失败：显示“待支付”;4、信用卡支付、借记卡支付、全额礼品卡、全额抵用券等等;5、已扣款成功：显示“已扣款”;6、未退款成功：显示“待扣款”", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String orderStatusRemark = "";

    /**
     * 订单支付状态描述
     * 根据订单主状态,对应显示不同的描述
     * 注：支付状态分以下几种：;1、预扣款初始状态;2、扣款成功：支付状态显示为 “已支付”;3、扣款失败：支付状态显示为“未支付”;4、退款到信用卡成功：支付状态显示为“已退款”;5、退款到给款单成功：支付状态显示为“已退款”;6、退款凭证生成（退款处理中）：支付状态显示为“退款中”
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String orderPaymentStatusRemark = "";

    /**
     * 价格（小计）
     */
    @SerializeField(format = "", index = 5, length = 16, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String amount = "";

    /**
     * 航线描述 Guid
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String routingDescription = "";

    /**
     * 行程类型
     * 0=  UnKnown=未知,0, 1=  OW=单程,1, 2=  RT=往返,2, 3=  MT=多程,4, 4=  HTB2R1=回头（单程出，往返回）,256, 5=  HTB2R2=回头（往返出，单程回）,512, 6=  HTB2R3=回头（往返出，往返回）,1024, 7=  OpenJW=多程,8, 8=  OpenJR=多程,16, 9=  OpenRW=多程,32, 10=  OpenRR=多程,64, 11=  Par4R=多程,128, 12=  RT3=多程,32768, 13=  RT4=多程,65536, 14=  OW3=多程,16384, 15=  OW4=多程,32768
     */
    @SerializeField(format = "OW=1=单程;RT=2=往返;MT=4=多程", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int tripType = 0;

    /**
     * 城市描述(根据航线描述组装，如：上海-金边-首尔-上海)
     */
    @SerializeField(format = "上海-首尔-伦敦", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String citiesForShow = "";

    /**
     * 首个航段的出发日期
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 9, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String departDate = "";

    /**
     * Only sets the inherited realServiceCode, so each new instance carries this model's service
     * code. Every other value comes from the field initializers above.
     */
    public OrderModel() {

        super.realServiceCode = "11000601";
    }

    /**
     * Uses super.clone(), which copies every field as it stands. That is a complete copy here
     * because the fields are ints and immutable Strings.
     */
    @Override
    public OrderModel clone() {
        try {
            // The cast cannot fail, since super.clone() returns an object of this same runtime
            // class.
            return (OrderModel) super.clone();
        } catch (Exception e) {
            // An exception is logged rather than rethrown.
            BusinessLogUtil.d("Exception", e);
        }
        // Reached only after a caught exception, so a caller must be ready for null.
        return null;
    }
}
