/*
 * Describes one rule of a promotion: a counting unit with minimum and maximum bounds, an alert
 * text, a passenger type, an extension string and a list of price-information models. Per its
 * annotation, the counting unit uses 1 for per order, 2 for age, 3 for ticket count and 4 for per
 * person. Per its annotation, extendInformation holds a server-built parameter string for
 * promotion subtype 30, which the client passes back when placing an order. All fields default to
 * non-null values.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 营销活动规则信息
 */
public class FlightInlandPromotionPolicyInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 计数单位
     */
    @SerializeField(index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4, format = "1=按订单 2=年龄 3=票量 4=按人")
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL, tag = 1)
    public int promotionUnitType = 0;
    /**
     * 最小统计数额
     */
    @SerializeField(index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4, format = "")
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL, tag = 2)
    public int minCount = 0;
    /**
     * 最大统计数额
     */
    @SerializeField(index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4, format = "")
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL, tag = 3)
    public int maxCount = 0;
    /**
     * 弹窗提示文字
     */
    @SerializeField(index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "错误弹窗提示语")
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL, tag = 4)
    public String alertMessage = "";
    /**
     * 优惠设置信息
     */
    @SerializeField(index = 4, length = 0, require = false, serverType = "FlightInlandPromotionPriceinformation", type = SerializeType.List, format = "")
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED, tag = 5)
    public ArrayList<FlightInlandPromotionPriceinformationModel> priceSetingInforList = new ArrayList<>();
    /**
     * 乘客类型
     */
    @SerializeField(index = 5, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人")
    @ProtoBufferField(type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL, tag = 6)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    /**
     * 当=30时：服务端拼接的参数串，比如下发立减25元对应的优惠券码，客户端下单传入
     */
    @SerializeField(index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "当30时：服务端拼接的参数串，比如下发立减25元对应的优惠券码，客户端下单传入")
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL, tag = 7)
    public String extendInformation = "";

    /**
     * Sets the same inherited service code as the detail and price-information models, after the
     * superclass constructor runs.
     */
    public FlightInlandPromotionPolicyInformationModel() {
        super();
        this.realServiceCode = "10400202";
    }

    /**
     * Returns this class's type, so no cast is needed at the call site.
     */
    @Override
    public FlightInlandPromotionPolicyInformationModel clone() {
        // Remains null if super.clone() throws, and that null is what the method then returns.
        FlightInlandPromotionPolicyInformationModel o = null;
        try {
            // Scalar, string and enum fields keep whatever super.clone() produced; only the list
            // is reassigned afterwards.
            o = (FlightInlandPromotionPolicyInformationModel) super.clone();
            // Replaces the price-information list reference with the result of
            // BusinessListUtil.cloneList. If this call throws, the copy from super.clone() is
            // still returned without this reassignment.
            o.priceSetingInforList = BusinessListUtil.cloneList(this.priceSetingInforList);
        } catch (Exception e) {
            // Failures are only printed, never rethrown.
            e.printStackTrace();
        }
        // Returns null on a super.clone() failure; otherwise it returns the copy.
        return o;
    }
}
