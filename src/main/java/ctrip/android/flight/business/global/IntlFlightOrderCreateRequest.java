/*
 * Describes the request sent to create an international flight order, or to modify one according
 * to operateType. Each of its thirty public fields carries two annotations. SerializeField gives a
 * zero-based index, a server type name and a require mark. ProtoBufferField gives a protobuf tag
 * that is always index + 1. Every field starts non-null: object fields hold a new model, list
 * fields hold an empty ArrayList, and String fields hold "". Callers can therefore fill nested
 * data in place without creating containers first. The constructor sets the inherited service
 * code, and clone() copies the request and then replaces each nested model and list.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.common.model.FlightIntlPaymentInformationModel;
import ctrip.android.flight.business.common.model.FlightPassengerSettingModel;
import ctrip.android.flight.business.enumclass.FlightBasicOperateTypeEnum;
import ctrip.android.flight.business.global.model.FlightBasicInvoiceInformationModel;
import ctrip.android.flight.business.global.model.FlightBasicPackageSettingModel;
import ctrip.android.flight.business.global.model.FlightCreatOrderExtendInformationModel;
import ctrip.android.flight.business.global.model.FlightDeliverySettingModel;
import ctrip.android.flight.business.global.model.FlightIntlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlBIUserActionInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlBasicPassengerModel;
import ctrip.android.flight.business.global.model.FlightIntlContactInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCreateDuplicateOrderIdInfoModel;
import ctrip.android.flight.business.global.model.FlightIntlCreatePriceDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlOrderCreateInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPackageUnselectInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPromotionSettingModel;
import ctrip.android.flight.business.global.model.FlightIntlSaveAddValuePurchaseInfoModel;
import ctrip.android.flight.business.global.model.FlightIntlSubmitPaymentLimitInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlValetDriverInformationModel;
import ctrip.android.flight.business.global.model.FlightPackageSettingModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际机票-订单创建-请求
 */
public class IntlFlightOrderCreateRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Serialization index 0 pairs with protobuf tag 1, and the same offset holds down to
     * extendInfoList (index 29, tag 30). A field added later should keep both numbers consistent
     * with this pattern and unique within the class. Otherwise the two wire formats would map
     * values to different positions.
     */
    @SerializeField(index = 0, format = "", length = 0, serverType = "Int32", type = SerializeType.Int4, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 1)
    public int serviceVersion = 0;

    /**
     * 请求事务NO
     */
    @SerializeField(index = 1, format = "", length = 0, serverType = "String", type = SerializeType.Dynamic, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
    public String transactionNo = "";

    /**
     * The format text lists the values 4, 8 and 16, each a distinct power of two. A caller that
     * sets the settings described for 8 and for 16 together would therefore send 8 + 16 = 24 in
     * this one Int64. The value 16 is documented as marking that a price change occurred. Under
     * it, the server prices the travel-insurance policy at its original price when it validates
     * the amount.
     */
    @SerializeField(index = 2, format = "4=Buddy_Pay=朋友代付（H5 2.6.0） 8=不需要核对乘客姓名以及姓名拼音（6.13） 16=旅行险前置优惠政策，当发生了QTE变价后，不享受优惠，此时提交订单服务端需要用该政策的原价来计算金额，做价格校验，需要客户端传入该场景变价情况（1：标识发生了QTE变价场景，0：标识未发生）（7.02）", length = 0, serverType = "Int64", type = SerializeType.Int20, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64, tag = 3)
    public long flag = 0;

    /**
     * 操作类型 1===修改未提交订单(订单还未提交时的修改) 2==修改已提交订单(已提交订单时修改，只有暂改立时需要） 3=修改支付方式提交
     */
    @SerializeField(index = 3, format = "0=创建订单 1=修改未提交订单(订单还未提交时的修改) 2==修改已提交订单(已提交订单时修改，只有暂改立时需要) 3=修改支付方式提交 4=重复订单继续支付 5=确认页调用Modify增加X产品的提交", length = 0, serverType = "Int32", type = SerializeType.Int4, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 4 )
    public int operateType = 0;

    /**
     * 操作类型枚举 1===修改未提交订单(订单还未提交时的修改) 2==修改已提交订单(已提交订单时修改，只有暂改立时需要) 3=修改支付方式提交
     */
    @SerializeField(index = 4, format = "0=Create=创建订单 1=Modify_Unsub=修改未提交订单(订单还未提交时的修改) 2=Modify_sub=修改已提交订单(已提交订单时修改，只有暂改立时需要) 3=Sub_Payment=修改支付方式提交", length = 0, serverType = "FlightBasicOperateType", type = SerializeType.Enum, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.ENUM, tag = 5)
    public FlightBasicOperateTypeEnum operateEType = FlightBasicOperateTypeEnum.NULL;

    /**
     * 订单信息
     */
    @SerializeField(index = 5, format = "", length = 0, serverType = "FlightIntlOrderCreateInformation", type = SerializeType.NullableClass, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 6)
    public FlightIntlOrderCreateInformationModel orderInfoModel = new FlightIntlOrderCreateInformationModel();

    /**
     * 重复订单ID信息
     */
    @SerializeField(index = 6, format = "", length = 0, serverType = "FlightIntlCreateDuplicateOrderIdInfo", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 7)
    public ArrayList<FlightIntlCreateDuplicateOrderIdInfoModel> duplicateOrderIDList = new ArrayList<>();

    /**
     * 航段信息
     */
    @SerializeField(index = 7, format = "", length = 0, serverType = "FlightSegmentSetting", type = SerializeType.List, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 8)
    public ArrayList<FlightSegmentSettingModel> segmentList = new ArrayList<>();

    /**
     * 价格信息
     */
    @SerializeField(index = 8, format = "", length = 0, serverType = "FlightIntlCreatePriceDetailInformation", type = SerializeType.List, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 9)
    public ArrayList<FlightIntlCreatePriceDetailInformationModel> priceList = new ArrayList<>();

    /**
     * 优惠信息
     */
    @SerializeField(index = 9, format = "", length = 0, serverType = "FlightIntlPromotionSetting", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 10)
    public ArrayList<FlightIntlPromotionSettingModel> promotionList = new ArrayList<>();

    /**
     * 打包信息
     */
    @SerializeField(index = 10, format = "", length = 0, serverType = "FlightBasicPackageSetting", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 11)
    public ArrayList<FlightBasicPackageSettingModel> packageList = new ArrayList<>();

    /**
     * 机票套餐信息
     */
    @SerializeField(index = 11, format = "", length = 0, serverType = "FlightPackageSetting", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 12)
    public ArrayList<FlightPackageSettingModel> packageSettingList = new ArrayList<>();

    /**
     * 增值购买
     */
    @SerializeField(index = 12, format = "", length = 0, serverType = "FlightIntlSaveAddValuePurchaseInfo", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 13)
    public ArrayList<FlightIntlSaveAddValuePurchaseInfoModel> addValuePurchaseList = new ArrayList<>();

    /**
     * 是否报销
     */
    @SerializeField(index = 13, format = "", length = 0, serverType = "Boolean", type = SerializeType.Boolean, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL, tag = 14)
    public boolean isNeedInvoice = false;

    /**
     * 报销信息
     */
    @SerializeField(index = 14, format = "", length = 0, serverType = "FlightBasicInvoiceInformation", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 15)
    public ArrayList<FlightBasicInvoiceInformationModel> invoiceList = new ArrayList<>();

    /**
     * 联系人信息
     */
    @SerializeField(index = 15, format = "", length = 0, serverType = "FlightIntlContactInformation", type = SerializeType.NullableClass, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 16)
    public FlightIntlContactInformationModel contactInfoModel = new FlightIntlContactInformationModel();

    /**
     * 投递信息
     */
    @SerializeField(index = 16, format = "", length = 0, serverType = "FlightDeliverySetting", type = SerializeType.NullableClass, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 17)
    public FlightDeliverySettingModel deliveryInfoModel = new FlightDeliverySettingModel();

    /**
     * 乘机人信息
     */
    @SerializeField(index = 17, format = "", length = 0, serverType = "FlightIntlBasicPassenger", type = SerializeType.List, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 18)
    public ArrayList<FlightIntlBasicPassengerModel> passengerList = new ArrayList<>();

    /**
     * 支付信息
     */
    @SerializeField(index = 18, format = "", length = 0, serverType = "FlightIntlPaymentInformation", type = SerializeType.NullableClass, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 19)
    public FlightIntlPaymentInformationModel paymentInfoModel = new FlightIntlPaymentInformationModel();

    /**
     * 乘机人设置信息
     */
    @SerializeField(index = 19, format = "", length = 0, serverType = "FlightPassengerSetting", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 20)
    public ArrayList<FlightPassengerSettingModel> passengerSettingList = new ArrayList<>();

    /**
     * 用户行为信息
     */
    @SerializeField(index = 20, format = "", length = 0, serverType = "FlightIntlBIUserActionInformation", type = SerializeType.NullableClass, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 21)
    public FlightIntlBIUserActionInformationModel miscInfoModel = new FlightIntlBIUserActionInformationModel();

    /**
     * 客户信息
     */
    @SerializeField(index = 21, format = "", length = 0, serverType = "String", type = SerializeType.Dynamic, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 22)
    public String customerInfo = "";

    /**
     * 校验码
     */
    @SerializeField(index = 22, format = "", length = 0, serverType = "String", type = SerializeType.Dynamic, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 23)
    public String checkCode = "";

    /**
     * paymentLimitInformation
     */
    @SerializeField(index = 23, format = "", length = 0, serverType = "FlightIntlSubmitPaymentLimitInformation", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 24)
    public ArrayList<FlightIntlSubmitPaymentLimitInformationModel> paymentLimitInfoList = new ArrayList<>();

    /**
     * guid
     */
    @SerializeField(index = 24, format = "", length = 0, serverType = "String", type = SerializeType.Dynamic, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 25)
    public String gUID = "";

    /**
     * messageToken
     */
    @SerializeField(index = 25, format = "", length = 0, serverType = "String", type = SerializeType.Dynamic, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 26)
    public String messageToken = "";

    /**
     * valetDriverInfo
     */
    @SerializeField(index = 26, format = "", length = 0, serverType = "FlightIntlValetDriverInformation", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 27)
    public ArrayList<FlightIntlValetDriverInformationModel> valetDriverInforList = new ArrayList<>();

    /**
     * aBTInfo
     */
    @SerializeField(index = 27, format = "", length = 0, serverType = "FlightIntlABTInformation", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 28)
    public ArrayList<FlightIntlABTInformationModel> aBTInfoList = new ArrayList<>();

    /**
     * packageUnselectInfo
     */
    @SerializeField(index = 28, format = "", length = 0, serverType = "FlightIntlPackageUnselectInformation", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 29)
    public ArrayList<FlightIntlPackageUnselectInformationModel> packageUnselectList = new ArrayList<>();

    /**
     * extendInfo
     */
    @SerializeField(index = 29, format = "", length = 0, serverType = "FlightCreatOrderExtendInformation", type = SerializeType.List, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 30)
    public ArrayList<FlightCreatOrderExtendInformationModel> extendInfoList = new ArrayList<>();


    /**
     * Creates a request with every field at the defaults shown above; the only value the
     * constructor itself sets is the service code.
     */
    public IntlFlightOrderCreateRequest() {
        // Runs the CtripBusinessBean constructor first, so the service code assigned on the next
        // line is written after any value the parent sets.
        super();
        // Assigns realServiceCode, a field declared in CtripBusinessBean rather than here. Every
        // instance built through this constructor carries this fixed code. Copies from clone()
        // carry it too, because super.clone() copies inherited fields along with this class's own.
        this.realServiceCode = "11000502";
    }

    /**
     * Overrides Object.clone with a covariant return type, so callers get an
     * IntlFlightOrderCreateRequest without casting. No checked exception is declared, because
     * every exception is caught inside.
     */
    @Override
    public IntlFlightOrderCreateRequest clone() {
        // Starts as null so that, if super.clone() throws, the method returns null instead of a
        // request.
        IntlFlightOrderCreateRequest request = null;
        try {
            // Produces a field-by-field shallow copy. The int, long, boolean, String and
            // operateEType values are copied as they are, and Strings and enum constants cannot be
            // changed in place. At this point the object and list fields still point at the same
            // instances as the original. The statements below replace them one by one.
            request = (IntlFlightOrderCreateRequest) super.clone();
            // The fields are public and can be set to null after construction. This check leaves
            // the copy's field null when the original's is null, instead of throwing a
            // NullPointerException on the clone() call.
            if (orderInfoModel != null) {
                request.orderInfoModel = orderInfoModel.clone();
            }
            // Unlike the model fields, each list is passed to BusinessListUtil.cloneList without a
            // null check. How a null list is handled therefore depends on that helper. The list
            // copies run in declaration order and none reads another, so their order can change
            // freely.
            request.duplicateOrderIDList = BusinessListUtil.cloneList(duplicateOrderIDList);
            // Segment, price and passenger lists are marked require = true for serialization. They
            // are copied the same way as the optional lists, so the copy keeps whatever the
            // original holds, including an empty list.
            request.segmentList = BusinessListUtil.cloneList(segmentList);
            request.priceList = BusinessListUtil.cloneList(priceList);
            request.promotionList = BusinessListUtil.cloneList(promotionList);
            request.packageList = BusinessListUtil.cloneList(packageList);
            request.packageSettingList = BusinessListUtil.cloneList(packageSettingList);
            request.addValuePurchaseList = BusinessListUtil.cloneList(addValuePurchaseList);
            request.invoiceList = BusinessListUtil.cloneList(invoiceList);
            // The contact, delivery, payment and misc models use the same guard as orderInfoModel.
            // Each non-null model is replaced with that model's own clone(), so the copy no longer
            // points at the original instance.
            if (contactInfoModel != null) {
                request.contactInfoModel = contactInfoModel.clone();
            }
            if (deliveryInfoModel != null) {
                request.deliveryInfoModel = deliveryInfoModel.clone();
            }
            // The passenger list is copied in the middle of the model copies simply because the
            // steps follow the field declaration order. There is no dependency on
            // deliveryInfoModel having been copied first.
            request.passengerList = BusinessListUtil.cloneList(passengerList);
            if (paymentInfoModel != null) {
                request.paymentInfoModel = paymentInfoModel.clone();
            }
            // Copies passengerSettingList separately from passengerList; the two lists are
            // independent fields with different element types.
            request.passengerSettingList = BusinessListUtil.cloneList(passengerSettingList);
            if (miscInfoModel != null) {
                request.miscInfoModel = miscInfoModel.clone();
            }
            // The five remaining lists, from paymentLimitInfoList to extendInfoList, are copied
            // last. Together with the model fields above, this covers every object and list field
            // the class declares. A new object or list field must get its own line here, or the
            // copy will share it with the original.
            request.paymentLimitInfoList = BusinessListUtil.cloneList(paymentLimitInfoList);
            request.valetDriverInforList = BusinessListUtil.cloneList(valetDriverInforList);
            request.aBTInfoList = BusinessListUtil.cloneList(aBTInfoList);
            request.packageUnselectList = BusinessListUtil.cloneList(packageUnselectList);
            request.extendInfoList = BusinessListUtil.cloneList(extendInfoList);
        } catch (Exception ex) {
            // The exception is only printed to standard error. It is not rethrown, so callers
            // learn of a failure only by checking the result for null, and a partial copy cannot
            // be detected from the return value.
            ex.printStackTrace();
        }
        // On success, returns a request whose nested models are each replaced by their clone().
        // Each list is replaced by the result of BusinessListUtil.cloneList.
        return request;
    }
}
