/*
 * Holds the payload for creating or changing an international flight order: plain values, single
 * nested models and lists of models, each tagged with SerializeField metadata giving its position,
 * wire type and whether it is required. A caller builds the object, fills the public fields in
 * place, and the constructor fixes realServiceCode to the same value the create-response bean
 * below uses. clone() starts from the superclass copy and then reassigns every nested model and
 * list from its own copy. Strings, primitives and the enum are left as they are.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntlFlightOrderCreateResponse;

import ctrip.android.flight.business.enumclass.FlightBasicOperateTypeEnum;
import ctrip.android.flight.business.global.model.FlightBasicInvoiceInformationModel;
import ctrip.android.flight.business.global.model.FlightDeliverySettingModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.android.flight.business.global.model.FlightIntlBasicPassengerModel;
import ctrip.android.flight.business.common.model.FlightIntlPaymentInformationModel;
import ctrip.android.flight.business.common.model.FlightPassengerSettingModel;
import ctrip.android.flight.business.global.model.FlightBasicPackageSettingModel;
import ctrip.android.flight.business.global.model.FlightIntlBIUserActionInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlContactInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCreateDuplicateOrderIdInfoModel;
import ctrip.android.flight.business.global.model.FlightIntlCreatePriceDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlOrderCreateInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPromotionSettingModel;
import ctrip.android.flight.business.global.model.FlightIntlSaveAddValuePurchaseInfoModel;
import ctrip.android.flight.business.global.model.FlightIntlSubmitPaymentLimitInformationModel;
import ctrip.android.flight.business.global.model.FlightPackageSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Every field starts at a non-null default: empty strings, empty lists, fresh model instances and
 * the enum's NULL constant. A newly built request holds no null unless a caller assigns one. The
 * operation kind is carried twice, as the int operateType and as operateEType. The int's format
 * text lists a code 4 that the enum's format text omits. SerializeField index values rise in
 * declaration order from 0 to 25 but skip 2 and 23.
 */
public class IntlFlightOrderCreateRequest extends CtripBusinessBean implements Cloneable {


    /**
     * 服务版本号
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 0, require = true, type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * 交易号
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 1, require = false, type = SerializeType.Dynamic)
    public String transactionNo = "";

    /**
     * 提交枚举 0=创建订单;1=修改未提交订单(订单还未提交时的修改);2==修改已提交订单(已提交订单时修改，只有暂改立时需要);3=修改支付方式提交;4=重复订单继续支付
     */
    @SerializeField(format="0=创建订单;1=修改未提交订单(订单还未提交时的修改);2==修改已提交订单(已提交订单时修改，只有暂改立时需要);3=修改支付方式提交;4=重复订单继续支付",serverType = "", length = 0, index = 3, require = true, type = SerializeType.Int4)
    public int operateType = 0;

    /**
     * 提交枚举 0=Create=创建订单;1=Modify_Unsub=修改未提交订单(订单还未提交时的修改);2=Modify_sub=修改已提交订单(已提交订单时修改，只有暂改立时需要);3=Sub_Payment=修改支付方式提交
     */
    @SerializeField(format="0=Create=创建订单;1=Modify_Unsub=修改未提交订单(订单还未提交时的修改);2=Modify_sub=修改已提交订单(已提交订单时修改，只有暂改立时需要);3=Sub_Payment=修改支付方式提交",serverType = "FlightBasicOperateType", length = 0, index = 4, require = true, type = SerializeType.Enum)
    public FlightBasicOperateTypeEnum operateEType = FlightBasicOperateTypeEnum.NULL;

    /**
     * 订单信息
     */
    @SerializeField(format = "", serverType = "FlightIntlOrderCreateInformation", length = 0, index = 5, require = true, type = SerializeType.NullableClass)
    public FlightIntlOrderCreateInformationModel orderInfoModel = new FlightIntlOrderCreateInformationModel();

    /**
     * 重复订单号信息
     */
    @SerializeField(format = "", serverType = "FlightIntlCreateDuplicateOrderIdInfo", length = 0, index = 6, require = false, type = SerializeType.List)
    public ArrayList<FlightIntlCreateDuplicateOrderIdInfoModel> duplicateOrderIDList = new ArrayList<>();

    /**
     * 航段设置
     */
    @SerializeField(format = "", serverType = "FlightSegmentSetting", length = 0, index = 7, require = true, type = SerializeType.List)
    public ArrayList<FlightSegmentSettingModel> segmentList = new ArrayList<>();

    /**
     * 价格信息
     */
    @SerializeField(format = "", serverType = "FlightIntlCreatePriceDetailInformation", length = 0, index = 8, require = true, type = SerializeType.List)
    public ArrayList<FlightIntlCreatePriceDetailInformationModel> priceList = new ArrayList<>();

    /**
     * 优惠卷设置
     */
    @SerializeField(format = "", serverType = "FlightIntlPromotionSetting", length = 0, index = 9, require = false, type = SerializeType.List)
    public ArrayList<FlightIntlPromotionSettingModel> promotionList = new ArrayList<>();

    /**
     * 基本保险
     */
    @SerializeField(format = "", serverType = "FlightBasicPackageSetting", length = 0, index = 10, require = false, type = SerializeType.List)
    public ArrayList<FlightBasicPackageSettingModel> packageList = new ArrayList<>();

    /**
     * 机票保险
     */
    @SerializeField(format = "", serverType = "FlightPackageSetting", length = 0, index = 11, require = false, type = SerializeType.List)
    public ArrayList<FlightPackageSettingModel> packageSettingList = new ArrayList<>();

    /**
     * 用户购买的增值服务
     */
    @SerializeField(format = "", serverType = "FlightIntlSaveAddValuePurchaseInfo", length = 0, index = 12, require = false, type = SerializeType.List)
    public ArrayList<FlightIntlSaveAddValuePurchaseInfoModel> addValuePurchaseList = new ArrayList<>();

    /**
     * 是否需要发票
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 13, require = true, type = SerializeType.Boolean)
    public boolean isNeedInvoice = false;

    /**
     * 发票信息
     */
    @SerializeField(format = "", serverType = "FlightBasicInvoiceInformation", length = 0, index = 14, require = false, type = SerializeType.List)
    public ArrayList<FlightBasicInvoiceInformationModel> invoiceList = new ArrayList<>();

    /**
     * 投保联系人信息
     */
    @SerializeField(format = "", serverType = "FlightIntlContactInformation", length = 0, index = 15, require = false, type = SerializeType.NullableClass)
    public FlightIntlContactInformationModel contactInfoModel = new FlightIntlContactInformationModel();

    /**
     * 邮寄信息
     */
    @SerializeField(format = "", serverType = "FlightDeliverySetting", length = 0, index = 16, require = true, type = SerializeType.NullableClass)
    public FlightDeliverySettingModel deliveryInfoModel = new FlightDeliverySettingModel();

    /**
     * 乘机人信息
     */
    @SerializeField(format = "", serverType = "FlightIntlBasicPassenger", length = 0, index = 17, require = true, type = SerializeType.List)
    public ArrayList<FlightIntlBasicPassengerModel> passengerList = new ArrayList<>();

    /**
     * 支付相关设置信息
     */
    @SerializeField(format = "", serverType = "FlightIntlPaymentInformation", length = 0, index = 18, require = true, type = SerializeType.NullableClass)
    public FlightIntlPaymentInformationModel paymentInfoModel = new FlightIntlPaymentInformationModel();

    /**
     * 乘客其他设置信息
     */
    @SerializeField(format = "", serverType = "FlightPassengerSetting", length = 0, index = 19, require = false, type = SerializeType.List)
    public ArrayList<FlightPassengerSettingModel> passengerSettingList = new ArrayList<>();

    /**
     * 其他信息
     */
    @SerializeField(format = "", serverType = "FlightIntlBIUserActionInformation", length = 0, index = 20, require = false, type = SerializeType.NullableClass)
    public FlightIntlBIUserActionInformationModel miscInfoModel = new FlightIntlBIUserActionInformationModel();

    /**
     * 客户端信息
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 21, require = false, type = SerializeType.Dynamic)
    public String customerInfo = "";

    /**
     * 验证码
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 22, require = false, type = SerializeType.Dynamic)
    public String checkCode = "";

    /**
     * 支付限制信息
     */
    @SerializeField(format = "", serverType = "FlightIntlSubmitPaymentLimitInformation", length = 0, index = 24, require = false, type = SerializeType.List)
    public ArrayList<FlightIntlSubmitPaymentLimitInformationModel> paymentLimitInfoList = new ArrayList<>();

    /**
     * GUID
     */
    @SerializeField(format = "", serverType = "", length = 0, index = 25, require = false, type = SerializeType.Dynamic)
    public String gUID = "";

    /**
     * Sets only the service code, so every payload field keeps its declared default until the
     * caller fills it.
     */
    public IntlFlightOrderCreateRequest() {
        // realServiceCode is inherited from CtripBusinessBean, and IntlFlightOrderCreateResponse
        // in this package sets the identical value.
        this.realServiceCode = "11000502";
    }

    /**
     * No field is touched after super.clone() if it is a String, a primitive or operateEType:
     * transactionNo, customerInfo, checkCode, gUID, serviceVersion, operateType and isNeedInvoice.
     * Strings and primitives cannot be changed in place, and an enum constant is one shared
     * instance, so sharing them between copies is harmless.
     */
    @Override
    public IntlFlightOrderCreateRequest clone() {

        // Starts as null, so if super.clone() throws, the method returns null rather than an
        // object of unknown state.
        IntlFlightOrderCreateRequest baseBean = null;
        // One try block covers every step. A failure at any step skips all the reassignments after
        // it.
        try {
            // Each model and list field reassigned below takes its value from this object's field.
            // Their final values do not depend on how the superclass copied them.
            baseBean = (IntlFlightOrderCreateRequest) super.clone();
            // Each single-model field is checked for null before its clone() is called, because
            // calling a method on a null reference throws NullPointerException. When the field is
            // null, the copy keeps whatever super.clone() left there.
            if (orderInfoModel != null) {
                baseBean.orderInfoModel = orderInfoModel.clone();
            }

            // List fields are passed straight to BusinessListUtil.cloneList without a null check,
            // so the result for a null list rests entirely on that helper.
            baseBean.duplicateOrderIDList = BusinessListUtil.cloneList(duplicateOrderIDList);
            baseBean.segmentList = BusinessListUtil.cloneList(segmentList);
            baseBean.priceList = BusinessListUtil.cloneList(priceList);
            baseBean.promotionList = BusinessListUtil.cloneList(promotionList);
            baseBean.packageList = BusinessListUtil.cloneList(packageList);
            baseBean.packageSettingList = BusinessListUtil.cloneList(packageSettingList);
            baseBean.addValuePurchaseList = BusinessListUtil.cloneList(addValuePurchaseList);

            // invoiceList is copied whether or not isNeedInvoice is true. The two fields are
            // handled independently here.
            baseBean.invoiceList = BusinessListUtil.cloneList(invoiceList);

            if (contactInfoModel != null) {
                baseBean.contactInfoModel = contactInfoModel.clone();
            }

            // deliveryInfoModel is marked require = true but is still null-checked, since the
            // field is public and a caller can set it to null.
            if (deliveryInfoModel != null) {
                baseBean.deliveryInfoModel = deliveryInfoModel.clone();
            }

            // passengerList and passengerSettingList are copied in separate steps. If an exception
            // falls between them, only the first one is replaced.
            baseBean.passengerList = BusinessListUtil.cloneList(passengerList);

            if (paymentInfoModel != null) {
                baseBean.paymentInfoModel = paymentInfoModel.clone();
            }

            baseBean.passengerSettingList = BusinessListUtil.cloneList(passengerSettingList);

            if (miscInfoModel != null) {
                baseBean.miscInfoModel = miscInfoModel.clone();
            }

            // paymentLimitInfoList is the last field reassigned. gUID, declared after it, is a
            // String and needs no copy.
            baseBean.paymentLimitInfoList = BusinessListUtil.cloneList(paymentLimitInfoList);


        } catch (Exception e) {
            // Exceptions are logged and not rethrown. If super.clone() failed, the result is null.
            // If a later step failed, say at contactInfoModel, the result is a copy whose fields
            // from that step onward still point to this object's models and lists.
            BusinessLogUtil.d("Exception", e);
        }

        // Either null, after a failed super.clone(), or the copy with as many model and list
        // fields reassigned as succeeded before any exception.
        return baseBean;
    }
}
