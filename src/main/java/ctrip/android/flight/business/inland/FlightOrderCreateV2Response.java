/*
 * Holds the server's reply to an order-creation call as a flat set of public fields, each carrying
 * two parallel wire descriptions: a SerializeField index for the custom serializer and a
 * ProtoBufferField tag for protobuf, with the tag always one more than the index. Numbers start at
 * 0, strings start empty, and nested models and lists start as empty instances, so a fresh
 * response has no null fields of its own. The constructor stamps a fixed service code on the
 * inherited realServiceCode field. clone() then swaps the nested models and lists in the copy for
 * results of their own clone() or BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightCreatOrderCartridgeInformationModel;
import ctrip.android.flight.business.inland.model.FlightCreateOrderInformationModel;
import ctrip.android.flight.business.inland.model.FlightCreateRebateInformationModel;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.android.flight.business.inland.model.FlightInlandControlABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandInvalidPassengerInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandOrderNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPaymentLimitInformationModel;
import ctrip.android.flight.business.flight.model.FlightTagListInformationModel;
import ctrip.android.flight.business.inland.model.InsuranceProviderInformationModel;
import ctrip.android.flight.business.inland.model.PATAPriceCheckInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * <h4>航班订单创建响应</h4>
 */
@SuppressWarnings("unused")
public class FlightOrderCreateV2Response extends CtripBusinessBean implements Cloneable {


    /**
     * 0=成功 1=失败 2=黑用户 3=需要验证用户 4=验证码错误 5=购火车票乘客身份验证失败 7=无法享受优惠活动 8=单订儿童票失败(6.12)
     * 9=乘客验证失败（6.13）(7.04再优化) 11=携程不愿意为这部分乘客提供服务的拦截（也算黑用，但是属于携程定义的）（7.01）
     * 12=新的业务场景（例如：您有未支付机票订单，请前往订单列表支付或取消）（7.01）
     * 13=客户端计算的订单金额和服务端落地的订单金额不一致的监控标记，对订单预订流程无干扰（7.02）
     */
    @SerializeField(format = "0=成功 1=失败 2=黑用户 3=需要验证用户 4=验证码错误 5=购火车票乘客身份验证失败 7=无法享受优惠活动 8=单订儿童票失败(6.12) 9=乘客验证失败（6.13）(7.04再优化) 11=携程不愿意为这部分乘客提供服务的拦截（也算黑用，但是属于携程定义的）（7.01） 12=新的业务场景（例如：您有未支付机票订单，请前往订单列表支付或取消）（7.01） 13=客户端计算的订单金额和服务端落地的订单金额不一致的监控标记，对订单预订流程无干扰（7.02）", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    /**
     * Marked required for the custom serializer, as result is; the reminder field below is
     * optional.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String reminder = "";

    /**
     * Required string; index 3 and tag 4 keep the index + 1 pairing that every field in this class
     * follows.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String gUID = "";

    /**
     * Optional on the wire (require = false), unlike gUID just above it.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String messageToken = "";

    /**
     * =1 需要风控
     * =2 返现标识
     * =4 实时扣款
     * 256 修改订单补充创建订单中的数据开关，Creat时服务端下发（1：全量参数上传，0：仅修改中的数据）（6.21）
     * 512 交叉推荐总的标记（客户端根据该标记判断是否要查询推荐服务）
     * （包含：酒店优惠券引流发放酒店优惠券（6.22），租车（7.02）...）
     * 1024 PVG免费安检领取入口（1：有入口，0：无）（7.01）
     * 2048 完成页AB版开关（0：表示按照AB版本走完成页页面，1：表示走老版完成页）
     */
    @SerializeField(format = "1=需要风控 2=返现标识 4=实时扣款 256=修改订单补充创建订单中的数据开关，Creat时服务端下发（1：全量参数上传，0：仅修改中的数据）（6.21） 512=交叉推荐总的标记（客户端根据该标记判断是否要查询推荐服务） （包含：酒店优惠券引流发放酒店优惠券（6.22），租车（7.02）...） 1024=PVG免费安检领取入口（1：有入口，0：无）（7.01） 2048=完成页AB版开关（0：表示按照AB版本走完成页页面，1：表示走老版完成页）", index = 5, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long flag = 0;

    /**
     * Required string; together with payExpired it follows the optional flag field in serializer
     * order.
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String externalNo = "";

    /**
     * Required Int32 sent as SerializeType.Int4, the same encoding result and pATAResult use;
     * defaults to 0.
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int payExpired = 0;

    /**
     * One of the only two NullableClass fields, with paymentInfoModel; these are the only fields
     * that clone() checks for null before copying.
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightCreateRebateInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightCreateRebateInformationModel rebateInfoModel = new FlightCreateRebateInformationModel();

    /**
     * 0 = PATA无结果 1 = PATA无变化 2 = 价格有变化
     */
    @SerializeField(format = "0 = PATA无结果 1 = PATA无变化 2 = 价格有变化", index = 9, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int pATAResult = 0;

    /**
     * 多次Pata价格确认记录
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "PATAPriceCheckInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<PATAPriceCheckInformationModel> pATAPriceInfoList = new ArrayList<>();

    /**
     * One of the only two required lists, with passengerList; every list is sent as
     * SerializeType.List and protobuf REPEATED, and each starts empty.
     */
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "FlightCreateOrderInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightCreateOrderInformationModel> orderList = new ArrayList<>();

    /**
     * Price values use SerializeType.Price and protobuf Datatype.Price instead of a numeric type,
     * and serverType is left empty. clone() does not reassign this field, so the copy keeps
     * whatever super.clone() gave it.
     */
    @SerializeField(format = "", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType orderTotalPay = new PriceType();

    /**
     * Copied in clone() only when non-null; if it is null, the copy keeps that null.
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "FlightInlandPaymentLimitInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightInlandPaymentLimitInformationModel paymentInfoModel = new FlightInlandPaymentLimitInformationModel();

    /**
     * Optional list that clone() replaces in the copy through BusinessListUtil.cloneList.
     */
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "FlightCreatOrderCartridgeInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightCreatOrderCartridgeInformationModel> cartridgeList = new ArrayList<>();

    /**
     * Its model type is imported from the flight.model package, while every other nested type here
     * comes from inland.model.
     */
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "FlightTagListInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightTagListInformationModel> flightTagList = new ArrayList<>();

    /**
     * Optional string sent as Dynamic; clone() does not touch it, and since String is immutable no
     * separate copy is needed.
     */
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String fioData = "";


    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "FlightInlandOrderNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightInlandOrderNoteInformationModel> orderNoteList = new ArrayList<>();

    /**
     * Required list, like orderList. A new field must take the next free index (24) and tag (25)
     * rather than reuse one, because both wire formats identify fields by these numbers.
     */
    @SerializeField(format = "", index = 18, length = 0, require = true, serverType = "FlightInlandInvalidPassengerInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightInlandInvalidPassengerInformationModel> passengerList = new ArrayList<>();

    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "FlightEmergencyNotificationInfo", type = SerializeType.List)
    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<>();

    /**
     * 创建参数的补充
     */
    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String createOrderInfo = "";

    /**
     * 服务端下发的ABT控制信息
     */
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "FlightInlandControlABTInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightInlandControlABTInformationModel> aBTInfoList = new ArrayList<>();

    /**
     * Required string; it is the last required field before the optional insurance list.
     */
    @SerializeField(format = "", index = 22, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String orderParamString = "";

    /**
     * 保险产品相关信息
     */
    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "InsuranceProviderInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 24, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<InsuranceProviderInformationModel> insuranceInformationsList = new ArrayList<>();


    /**
     * Sets the inherited realServiceCode to the same fixed literal on every new instance; the
     * request class in this package does the same with its own code.
     */
    public FlightOrderCreateV2Response() {
        super.realServiceCode = "10401002";
    }

    /**
     * Deep-copies the parts that are mutable objects: the two nested models through their own
     * clone() and all nine lists through BusinessListUtil.cloneList. Strings, numbers and
     * orderTotalPay stay as super.clone() produced them.
     */
    @Override
    public FlightOrderCreateV2Response clone() {
        // Starts as null so that if super.clone() fails, the method returns null; callers must
        // check for it.
        FlightOrderCreateV2Response response = null;
        try {
            // Assigned before any nested copy is made. If a later line throws, the object returned
            // is only partly re-copied, and the fields from that line on still hold what
            // super.clone() gave them.
            response = (FlightOrderCreateV2Response) super.clone();
            // This null check applies only to the two nested models; the lists go to cloneList
            // without one.
            if (rebateInfoModel != null) response.rebateInfoModel = rebateInfoModel.clone();
            response.pATAPriceInfoList = BusinessListUtil.cloneList(pATAPriceInfoList);
            response.orderList = BusinessListUtil.cloneList(orderList);
            if (paymentInfoModel != null) response.paymentInfoModel = paymentInfoModel.clone();
            response.cartridgeList = BusinessListUtil.cloneList(cartridgeList);
            response.flightTagList = BusinessListUtil.cloneList(flightTagList);
            response.orderNoteList = BusinessListUtil.cloneList(orderNoteList);
            response.passengerList = BusinessListUtil.cloneList(passengerList);
            response.notificationList = BusinessListUtil.cloneList(notificationList);
            response.aBTInfoList = BusinessListUtil.cloneList(aBTInfoList);
            response.insuranceInformationsList = BusinessListUtil.cloneList(insuranceInformationsList);
        } catch (Exception e) {
            // Any exception is printed here and then swallowed, so nothing reaches the caller but
            // the return value.
            e.printStackTrace();
        }

        return response;
    }
}
