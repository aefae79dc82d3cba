/*
 * Carries every input of an order-creation call as public fields. Each field is tagged with
 * @SerializeField, whose index gives it a slot from 0 to 23 and whose require flag marks the
 * fields the call depends on. Callers set the fields after construction, and the constructor only
 * binds the bean to a service code that FlightOrderCreateV2Response also uses. Numbers and strings
 * start at zero or empty, nested models start as fresh empty instances and lists start as empty
 * ArrayLists, so no field begins null. The flag field is a bit set: for example, flag = 5 combines
 * bits 1 and 4 from its format string, while operateType and operateEType both describe the same
 * operation values and are both required.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.inland.FlightOrderCreateV2Response;

import ctrip.android.flight.business.enumclass.FlightInlandBasicOperateTypeEnum;
import ctrip.android.flight.business.inland.model.BIUserActionInformationModel;
import ctrip.android.flight.business.inland.model.FlightContactInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandBasicPassengerModel;
import ctrip.android.flight.business.inland.model.FlightInlandCreatOrderExtendInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandCreateDuplicateOrderIdInfoModel;
import ctrip.android.flight.business.inland.model.FlightInlandDeliverySettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandInvoiceInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageSettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionSettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandSubmitPaymentLimitInformationModel;
import ctrip.android.flight.business.inland.model.FlightOrderCreateInformationModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.android.flight.business.inland.model.FlightValetDriverInformationModel;
import ctrip.android.flight.business.inland.model.InlandFlightCreatePriceDetailInformationModel;
import ctrip.android.flight.business.common.model.FlightPassengerSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 机票下单 request
 */
public class FlightOrderCreateV2Request extends CtripBusinessBean implements Cloneable {
  /**
   * request serviceVersion
   */
  @SerializeField(
      format = "",
      index = 0,
      length = 0,
      require = true,
      serverType = "",
      type = SerializeType.Int4)
  public int serviceVersion = 0;

  /**
   * request flag
   */
  @SerializeField(
      format = "1=空铁特惠;2=航司空铁（不需要身份证校验）;4=Buddy_Pay=朋友代付（2.6.0）",
      index = 1,
      length = 0,
      require = false,
      serverType = "",
      type = SerializeType.Int20)
  public long flag = 0;

  /**
   * request transactionNo
   */
  @SerializeField(
      format = "",
      index = 2,
      length = 0,
      require = false,
      serverType = "",
      type = SerializeType.Dynamic)
  public String transactionNo = "";

  /**
   * request operateType
   */
  @SerializeField(
      format = "0=创建订单;1=修改未提交订单(订单还未提交时的修改);2=修改已提交订单(已提交订单时修改，暂改立)(目前服务不支持);3=修改订单（6.10）;4=重复订单继续预订(6.12)",
      index = 3,
      length = 0,
      require = true,
      serverType = "",
      type = SerializeType.Int4)
  public int operateType = 0;

  /**
   * request operateEType [Enum]: =0 - Create(创建订单) 
   * =1 - Modify_Unsub(修改未提交订单(订单还未提交时的修改)) 
   * =2 - Modify_sub(修改已提交订单(已提交订单时修改，暂改立)(目前服务不支持)) 
   * =3 - Modify(修改订单（6.10）) 
   * =4 - Modify_repeat(重复订单继续预订(6.12))
   */
  @SerializeField(
      format = "0=Create=创建订单;1=Modify_Unsub=修改未提交订单(订单还未提交时的修改);2=Modify_sub=修改已提交订单(已提交订单时修改，暂改立)(目前服务不支持);3=Modify=修改订单（6.10）;4=Modify_repeat=重复订单继续预订(6.12)",
      index = 4,
      length = 0,
      require = true,
      serverType = "FlightInlandBasicOperateType",
      type = SerializeType.Enum)
  public FlightInlandBasicOperateTypeEnum operateEType =
      FlightInlandBasicOperateTypeEnum.NULL;

  /**
   * request orderInfo
   */
  @SerializeField(
      format = "",
      index = 5,
      length = 0,
      require = true,
      serverType = "FlightOrderCreateInformation",
      type = SerializeType.NullableClass)
  public FlightOrderCreateInformationModel orderInfoModel =
      new FlightOrderCreateInformationModel();

  /**
   * request duplicateOrderIDList
   */
  @SerializeField(
      format = "",
      index = 6,
      length = 0,
      require = false,
      serverType = "FlightInlandCreateDuplicateOrderIdInfo",
      type = SerializeType.List)
  public ArrayList<FlightInlandCreateDuplicateOrderIdInfoModel> duplicateOrderIDList =
      new ArrayList<FlightInlandCreateDuplicateOrderIdInfoModel>();

  /**
   * request segmentList
   */
  @SerializeField(
      format = "",
      index = 7,
      length = 0,
      require = true,
      serverType = "FlightSegmentSetting",
      type = SerializeType.List)
  public ArrayList<FlightSegmentSettingModel> segmentList =
      new ArrayList<FlightSegmentSettingModel>();

  /**
   * request priceList
   */
  @SerializeField(
      format = "",
      index = 8,
      length = 0,
      require = true,
      serverType = "InlandFlightCreatePriceDetailInformation",
      type = SerializeType.List)
  public ArrayList<InlandFlightCreatePriceDetailInformationModel> priceList =
      new ArrayList<InlandFlightCreatePriceDetailInformationModel>();

  /**
   * request promotionList
   */
  @SerializeField(
      format = "",
      index = 9,
      length = 0,
      require = false,
      serverType = "FlightInlandPromotionSetting",
      type = SerializeType.List)
  public ArrayList<FlightInlandPromotionSettingModel> promotionList =
      new ArrayList<FlightInlandPromotionSettingModel>();

  /**
   * request packageList
   */
  @SerializeField(
      format = "",
      index = 10,
      length = 0,
      require = false,
      serverType = "FlightInlandPackageSetting",
      type = SerializeType.List)
  public ArrayList<FlightInlandPackageSettingModel> packageList =
      new ArrayList<FlightInlandPackageSettingModel>();

  /**
   * request valetDriverInforList
   */
  @SerializeField(
      format = "",
      index = 11,
      length = 0,
      require = false,
      serverType = "FlightValetDriverInformation",
      type = SerializeType.List)
  public ArrayList<FlightValetDriverInformationModel> valetDriverInforList =
      new ArrayList<FlightValetDriverInformationModel>();

  /**
   * request isNeedInvoice
   */
  @SerializeField(
      format = "",
      index = 12,
      length = 0,
      require = true,
      serverType = "",
      type = SerializeType.Boolean)
  public boolean isNeedInvoice = false;

  /**
   * request invoiceList
   */
  @SerializeField(
      format = "可传多title列表，每个title一条记录",
      index = 13,
      length = 0,
      require = false,
      serverType = "FlightInlandInvoiceInformation",
      type = SerializeType.List)
  public ArrayList<FlightInlandInvoiceInformationModel> invoiceList =
      new ArrayList<FlightInlandInvoiceInformationModel>();

  /**
   * request contactInfo
   */
  @SerializeField(
      format = "",
      index = 14,
      length = 0,
      require = true,
      serverType = "FlightContactInformation",
      type = SerializeType.NullableClass)
  public FlightContactInformationModel contactInfoModel =
      new FlightContactInformationModel();

  /**
   * request deliveryInfo
   */
  @SerializeField(
      format = "",
      index = 15,
      length = 0,
      require = true,
      serverType = "FlightInlandDeliverySetting",
      type = SerializeType.NullableClass)
  public FlightInlandDeliverySettingModel deliveryInfoModel =
      new FlightInlandDeliverySettingModel();

  /**
   * request passengerList
   */
  @SerializeField(
      format = "",
      index = 16,
      length = 0,
      require = true,
      serverType = "FlightInlandBasicPassenger",
      type = SerializeType.List)
  public ArrayList<FlightInlandBasicPassengerModel> passengerList =
      new ArrayList<FlightInlandBasicPassengerModel>();

  /**
   * request passengerSettingList
   */
  @SerializeField(
      format = "",
      index = 17,
      length = 0,
      require = true,
      serverType = "FlightPassengerSetting",
      type = SerializeType.List)
  public ArrayList<FlightPassengerSettingModel> passengerSettingList =
      new ArrayList<FlightPassengerSettingModel>();

  /**
   * request miscInfo
   */
  @SerializeField(
      format = "",
      index = 18,
      length = 0,
      require = false,
      serverType = "BIUserActionInformation",
      type = SerializeType.NullableClass)
  public BIUserActionInformationModel miscInfoModel =
      new BIUserActionInformationModel();

  /**
   * request customerInfo
   */
  @SerializeField(
      format = "",
      index = 19,
      length = 0,
      require = false,
      serverType = "",
      type = SerializeType.Dynamic)
  public String customerInfo = "";

  /**
   * request checkCode
   */
  @SerializeField(
      format = "",
      index = 20,
      length = 0,
      require = false,
      serverType = "",
      type = SerializeType.Dynamic)
  public String checkCode = "";

  /**
   * request extendInfoList
   */
  @SerializeField(
      format = "",
      index = 21,
      length = 0,
      require = false,
      serverType = "FlightInlandCreatOrderExtendInformation",
      type = SerializeType.List)
  public ArrayList<FlightInlandCreatOrderExtendInformationModel> extendInfoList =
      new ArrayList<FlightInlandCreatOrderExtendInformationModel>();

  /**
   * request paymentLimitInfoList
   */
  @SerializeField(
      format = "",
      index = 22,
      length = 0,
      require = false,
      serverType = "FlightInlandSubmitPaymentLimitInformation",
      type = SerializeType.List)
  public ArrayList<FlightInlandSubmitPaymentLimitInformationModel>
      paymentLimitInfoList =
          new ArrayList<FlightInlandSubmitPaymentLimitInformationModel>();

  /**
   * request GUID
   */
  @SerializeField(
      format = "",
      index = 23,
      length = 0,
      require = false,
      serverType = "",
      type = SerializeType.Dynamic)
  public String gUID = "";

  /**
   * Takes no arguments because every field is public and starts at its declared default; a new
   * request is therefore an empty order that callers fill field by field.
   */
  public FlightOrderCreateV2Request() {
    super();
    // Assigned after super(), so it replaces any code the base constructor sets.
    // FlightOrderCreateV2Response sets the same code, which ties the request and the reply to one
    // service.
    super.realServiceCode = "10401002";
  }

  /**
   * Builds the copy in two stages. A superclass copy is made first, then each nested model field
   * and each list field is reassigned to a clone made either by that model's clone() or by
   * BusinessListUtil.cloneList.
   */
  @Override
  public FlightOrderCreateV2Request clone() {
    // Starts as null, so if super.clone() throws before it is assigned, the method returns null
    // and callers must check for that.
    FlightOrderCreateV2Request outModel = null;
    try {
      // Has to run before everything else because each later step writes into outModel.
      // serviceVersion, flag, transactionNo, operateType, operateEType, isNeedInvoice,
      // customerInfo, checkCode and gUID are never reassigned, so they keep only what this copy
      // gives them.
      outModel = (FlightOrderCreateV2Request) super.clone();
      // When a caller has set orderInfoModel to null, this step is skipped and the copy's field
      // stays as super.clone() left it. contactInfoModel, deliveryInfoModel and miscInfoModel are
      // guarded in the same way.
      if (this.orderInfoModel != null) {
        outModel.orderInfoModel = this.orderInfoModel.clone();
      }
      {
        // The list fields have no null check. Each list is passed to BusinessListUtil.cloneList
        // exactly as it is, and the copy's field takes whatever that call returns.
        outModel.duplicateOrderIDList =
            BusinessListUtil.cloneList(this.duplicateOrderIDList);
      }
      {
        // segmentList, priceList, passengerList and passengerSettingList are required by their
        // annotations, but they are cloned in exactly the same way as the optional lists.
        outModel.segmentList = BusinessListUtil.cloneList(this.segmentList);
      }
      {
        outModel.priceList = BusinessListUtil.cloneList(this.priceList);
      }
      {
        outModel.promotionList = BusinessListUtil.cloneList(this.promotionList);
      }
      {
        outModel.packageList = BusinessListUtil.cloneList(this.packageList);
      }
      {
        outModel.valetDriverInforList =
            BusinessListUtil.cloneList(this.valetDriverInforList);
      }
      {
        // invoiceList can hold several invoice titles, one record each, and the whole list is
        // cloned whether or not isNeedInvoice is true.
        outModel.invoiceList = BusinessListUtil.cloneList(this.invoiceList);
      }
      if (this.contactInfoModel != null) {
        outModel.contactInfoModel = this.contactInfoModel.clone();
      }
      if (this.deliveryInfoModel != null) {
        outModel.deliveryInfoModel = this.deliveryInfoModel.clone();
      }
      {
        // The order of these steps does not change the result, because each step reads only from
        // this and writes a single field of outModel, so steps can be reordered safely.
        outModel.passengerList = BusinessListUtil.cloneList(this.passengerList);
      }
      {
        outModel.passengerSettingList =
            BusinessListUtil.cloneList(this.passengerSettingList);
      }
      if (this.miscInfoModel != null) {
        outModel.miscInfoModel = this.miscInfoModel.clone();
      }
      {
        outModel.extendInfoList = BusinessListUtil.cloneList(this.extendInfoList);
      }
      {
        // This is the last reassignment. A nested model or list field added to the class needs its
        // own step here, or the copy keeps whatever super.clone() gave it for that field.
        outModel.paymentLimitInfoList =
            BusinessListUtil.cloneList(this.paymentLimitInfoList);
      }
    } catch (Exception e) {
      // Any exception is only logged and never rethrown. If it happens after super.clone() has
      // succeeded, the partly reassigned copy is still returned, and the fields after the failing
      // step have not been replaced.
      BusinessLogUtil.d("Exception", e);
    }

    // Returns null only when super.clone() itself threw; otherwise outModel is returned, even
    // after a nested clone failed.
    return outModel;
  }
}
