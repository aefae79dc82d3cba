/*
 * Holds the result of creating an international flight order, as a bean of public fields. Each
 * field carries two annotations: a SerializeField with a zero-based index and a ProtoBufferField
 * whose tag is always that index plus one, so both codecs see the same field order (for example
 * gUID is index 5 and tag 6). Every field starts at a non-null default, so reading a field that
 * was never filled gives 0, an empty string, an empty list or an empty model instead of null. The
 * constructor stamps a fixed service code, and clone copies the bean and then copies each list and
 * nested model field again.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.global.model.FlightIntlCMNoteDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlControlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCreateOrderPaymentLimitInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCreateOrderRelatedInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlInvalidPassengerInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlOrderCartridgeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlOrderNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlOrderUnsupportPackageInfoModel;
import ctrip.android.flight.business.global.model.FlightIntlQTEPriceCheckInformationModel;
import ctrip.android.flight.business.inland.model.FlightCreateRebateInformationModel;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.android.flight.business.inland.model.InsuranceProviderInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际机票订单创建响应
 */
public class IntlFlightOrderCreateResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Outcome code that a caller checks before anything else. Per its format text, 0 is success
     * and every other listed value is a separate failure reason, such as a booking failure or a
     * captcha error. The default 0 reads as success if the field is never filled.
     */
    @SerializeField(format = "0=成功 1=一般失败 2=时间限制失败（服务端逻辑） 3=订位失败 4=黑用户 5=需要验证用户 6=验证码错误 7=无法享受优惠活动 9=乘客或资质或姓名拼音验证失败 11=创建订单到请求SOA接口时失败的情况（6.21） 12=创建或者修改订单时QTE变价的情况（6.22）", index = 0, serverType = "Int32", type = SerializeType.Int4, length = 0, require = true)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result = 0;
    /**
     * Says how the client should react, with 0 meaning carry on normally. Dialog and toast text
     * for every action comes from resultMessage. For action 10 the products to drop before
     * resubmitting are listed in unsupportPackageList.
     */
    @SerializeField(format = "0=继续正常流程（6.22中增加当QTE明细变价了，但是总价未变的情况，不提示用户，走正常流程，但是服务端下发变价的明细） 1=弹框，“拨打电话”或“确认”，点“确认”后重新查询。**电话号码目前配在客户端**(客户端在进入支付页预留功能) 2=弹框，点“确认”后停留在当前页面(客户端在进入支付页预留功能) 3=弹框，点“确认”后返回首页(客户端在进入支付页预留功能) 4=弹框，点“确认”后返回列表查询页(客户端在进入支付页预留功能) 5=弹框，点“确认”后返回中间页 6=弹框，点“确认”后返回订单详情页(客户端在进入支付页预留功能) 7=弹Toast，关闭后停留在当前页面(客户端在进入支付页预留功能) 8=弹验证码框，关闭后停留在当前页面(客户端在进入支付页预留功能) 9=乘客姓名拼音或与历史订单姓名不匹配有误，出现浮层显示有误的乘机人。 10=弹框提示，客户端删除无库存的X产品和修改价格，再次提交创单；点“取消”停留在填写页。需去除的X产品见UnsupportPackageList节点 11=toast提示，提示用户创建订单未成功，请重试（6.21）(客户端在进入支付页预留功能) *弹框和Toast提示文案均通过ResultMessage下发。 12=弹框提示用户变价，“接送变价”或“不接受变价”，点击“接送变价”重新提交订单，点击不接送变价跳转到中间页刷新。（客户端根据该字段弹框QTE变价，服务端仅下发变价和不变价的情况，经过沟通确认，变价持平的情况服务端拦截不下发给客户端，但是在传个SOA下单接口时服务端内部更新）(客户端在进入支付页预留功能)", index = 1, serverType = "Int32", type = SerializeType.Int4, length = 0, require = true)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int resultAction = 0;
    @SerializeField(format = "当11时：抱歉，订单创建未成功，请重新尝试一下", index = 2, serverType = "String", type = SerializeType.Dynamic, length = 0, require = true)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage = "";
    /**
     * Optional text, unlike resultMessage, which is marked require = true.
     */
    @SerializeField(format = "", index = 3, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String reminder = "";
    @SerializeField(format = "", index = 4, serverType = "FlightIntlOrderNoteInformation", type = SerializeType.List, length = 0, require = false)
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlOrderNoteInformationModel> orderNoteList = new ArrayList<>();
    @SerializeField(format = "", index = 5, serverType = "String", type = SerializeType.Dynamic, length = 0, require = true)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String gUID = "";
    @SerializeField(format = "", index = 6, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String messageToken = "";
    /**
     * This is a bit mask, not an enum: each listed value is its own bit, so test a value with
     * (flag & bit) != 0. For example, 2049 sets both bit 1 and bit 2048. It is held as a long to
     * match the Int64 server type.
     */
    @SerializeField(format = "1=需要风控 2=返现标识 4=实时支付 8=酒店引流（发放酒店优惠券）（1：有酒店优惠券入口，0：无）（6.22） 2048=完成页AB版开关（0：表示按照AB版本走完成页页面，1：表示走老版完成页）", index = 7, serverType = "Int64", type = SerializeType.Int20, length = 0, require = false)
    @ProtoBufferField(tag = 8, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0L;
    @SerializeField(format = "", index = 8, serverType = "String", type = SerializeType.Dynamic, length = 0, require = true)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String externalNo = "";
    /**
     * Required Int32. Its unit is not stated anywhere in the code.
     */
    @SerializeField(format = "", index = 9, serverType = "Int32", type = SerializeType.Int4, length = 0, require = true)
    @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payExpired = 0;
    /**
     * Declared NullableClass, so decoding may leave this null despite the default instance. For
     * that reason clone copies it only when it is non-null.
     */
    @SerializeField(format = "", index = 10, serverType = "FlightCreateRebateInformation", type = SerializeType.NullableClass, length = 0, require = false)
    @ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightCreateRebateInformationModel rebateInfoModel = new FlightCreateRebateInformationModel();
    /**
     * Required list, unlike most lists here, which are optional. It still starts empty rather than
     * null.
     */
    @SerializeField(format = "", index = 11, serverType = "FlightIntlCreateOrderRelatedInformation", type = SerializeType.List, length = 0, require = true)
    @ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlCreateOrderRelatedInformationModel> orderList = new ArrayList<>();
    /**
     * Also NullableClass, so it gets the same null guard in clone as rebateInfoModel.
     */
    @SerializeField(format = "", index = 12, serverType = "FlightIntlCreateOrderPaymentLimitInformation", type = SerializeType.NullableClass, length = 0, require = false)
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightIntlCreateOrderPaymentLimitInformationModel paymentInfoModel = new FlightIntlCreateOrderPaymentLimitInformationModel();
    @SerializeField(format = "", index = 13, serverType = "FlightIntlOrderCartridgeInformation", type = SerializeType.List, length = 0, require = false)
    @ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlOrderCartridgeInformationModel> cartridgeList = new ArrayList<>();
    @SerializeField(format = "", index = 14, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String fioData = "";
    @SerializeField(format = "", index = 15, serverType = "FlightIntlInvalidPassengerInformation", type = SerializeType.List, length = 0, require = false)
    @ProtoBufferField(tag = 16, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlInvalidPassengerInformationModel> passengerList = new ArrayList<>();
    @SerializeField(format = "", index = 16, serverType = "FlightIntlOrderUnsupportPackageInfo", type = SerializeType.List, length = 0, require = false)
    @ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlOrderUnsupportPackageInfoModel> unsupportPackageList = new ArrayList<>();
    @SerializeField(format = "", index = 17, serverType = "FlightEmergencyNotificationInfo", type = SerializeType.List, length = 0, require = false)
    @ProtoBufferField(tag = 18, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<>();
    @SerializeField(format = "", index = 18, serverType = "FlightIntlControlABTInformation", type = SerializeType.List, length = 0, require = false)
    @ProtoBufferField(tag = 19, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlControlABTInformationModel> aBTInfoList = new ArrayList<>();
    @SerializeField(format = "", index = 19, serverType = "FlightIntlQTEPriceCheckInformation", type = SerializeType.List, length = 0, require = false)
    @ProtoBufferField(tag = 20, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlQTEPriceCheckInformationModel> qTEPriceInfoList = new ArrayList<>();
    /**
     * Every REPEATED protobuf field pairs with SerializeType.List and an ArrayList of the matching
     * model type.
     */
    @SerializeField(format = "", index = 20, serverType = "FlightIntlCMNoteDetailInformation", type = SerializeType.List, length = 0, require = false)
    @ProtoBufferField(tag = 21, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlCMNoteDetailInformationModel> noteList = new ArrayList<>();

    @SerializeField(format = "", index = 21, serverType = "String", type = SerializeType.Dynamic, length = 0, require = true)
    @ProtoBufferField(tag = 22, type = Datatype.STRING, label = Label.OPTIONAL)
    public String orderParamString = "";

    /**
     * The only Price-typed field, and its serverType is empty. clone never reassigns it, so the
     * copy keeps whatever super.clone left in it.
     */
    @SerializeField(format = "", index = 22, serverType = "", type = SerializeType.Price, length = 0, require = false)
    @ProtoBufferField(tag = 23, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType orderTotalPay = new PriceType();

    @SerializeField(format = "", index = 23, serverType = "InsuranceProviderInformation", type = SerializeType.List, length = 0, require = false)
    @ProtoBufferField(tag = 24, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<InsuranceProviderInformationModel> insuranceInformationsList = new ArrayList<>();

    /**
     * Writes the inherited realServiceCode. Every instance of this response starts with the same
     * code, set before any field is filled.
     */
    public IntlFlightOrderCreateResponse() {
        this.realServiceCode = "11000502";
    }

    @Override
    public IntlFlightOrderCreateResponse clone() {
        // Starts as null, so if super.clone throws, the method returns null rather than a copy.
        IntlFlightOrderCreateResponse cloneObj = null;
        try {
            // Must run first: it produces the copy whose list and model fields the following lines
            // overwrite.
            cloneObj = (IntlFlightOrderCreateResponse) super.clone();
            // Each list field of the copy is reassigned from BusinessListUtil.cloneList applied to
            // this object's list. Any list missing from this sequence keeps whatever super.clone
            // gave it.
            cloneObj.orderNoteList = BusinessListUtil.cloneList(this.orderNoteList);
            // The null check avoids a NullPointerException when decoding left this field null. In
            // that case the copy simply keeps the null from the first step.
            if (this.rebateInfoModel != null) {
                cloneObj.rebateInfoModel = this.rebateInfoModel.clone();
            }
            cloneObj.orderList = BusinessListUtil.cloneList(this.orderList);
            if (this.paymentInfoModel != null) {
                cloneObj.paymentInfoModel = this.paymentInfoModel.clone();
            }
            cloneObj.cartridgeList = BusinessListUtil.cloneList(this.cartridgeList);
            cloneObj.passengerList = BusinessListUtil.cloneList(this.passengerList);
            cloneObj.unsupportPackageList = BusinessListUtil.cloneList(this.unsupportPackageList);
            cloneObj.notificationList = BusinessListUtil.cloneList(this.notificationList);
            cloneObj.aBTInfoList = BusinessListUtil.cloneList(this.aBTInfoList);
            cloneObj.qTEPriceInfoList = BusinessListUtil.cloneList(this.qTEPriceInfoList);
            cloneObj.noteList = BusinessListUtil.cloneList(this.noteList);
            cloneObj.insuranceInformationsList = BusinessListUtil.cloneList(this.insuranceInformationsList);

        } catch (Exception e) {
            // Any exception is only printed. If it happens after super.clone succeeded, the partly
            // copied object is still returned, so callers get a full copy, a partial one or null.
            e.printStackTrace();
        }
        return cloneObj;
    }
}
