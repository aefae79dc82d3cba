/*
 * Holds the server's reply to an order-creation call: a result code and messages, order
 * identifiers, the payment deadline, the price-check outcome, the created orders and extra display
 * lists. Each field is bound by @SerializeField to an index, and indices 2 and 8 are absent, so
 * the slots jump from 1 to 3 and from 7 to 9. Every field starts non-null, as a zero, an empty
 * string, a fresh model, an empty list or a new PriceType. result 0 means success per its format
 * string, and flag is a bit set, so flag = 3 combines bits 1 and 2.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;

import ctrip.android.flight.business.inland.model.FlightCreatOrderCartridgeInformationModel;
import ctrip.android.flight.business.inland.model.FlightCreateOrderInformationModel;
import ctrip.android.flight.business.inland.model.FlightCreateRebateInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandOrderNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPaymentLimitInformationModel;
import ctrip.android.flight.business.flight.model.FlightTagListInformationModel;
import ctrip.android.flight.business.inland.model.PATAPriceCheckInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 机票下单 Response
 */
public class FlightOrderCreateV2Response extends CtripBusinessBean implements Cloneable {
  /**
   * response result
   */
  @SerializeField(
      format = "0=成功;1=失败;2=黑用户;3=需要验证用户;4=验证码错误;5=购火车票乘客身份验证失败;7=无法享受优惠活动;8=单订儿童票失败(6.12);9=X产品无库存（6.12）",
      index = 0,
      length = 0,
      require = true,
      serverType = "",
      type = SerializeType.Int4)
  public int result = 0;

  /**
   * response resultMessage
   */
  @SerializeField(
      format = "",
      index = 1,
      length = 0,
      require = true,
      serverType = "",
      type = SerializeType.Dynamic)
  public String resultMessage = "";

  /**
   * response reminder
   */
  @SerializeField(
      format = "",
      index = 3,
      length = 0,
      require = false,
      serverType = "",
      type = SerializeType.Dynamic)
  public String reminder = "";

  /**
   * response GUID
   */
  @SerializeField(
      format = "",
      index = 4,
      length = 0,
      require = true,
      serverType = "",
      type = SerializeType.Dynamic)
  public String gUID = "";

  /**
   * response flag
   */
  @SerializeField(
      format = "1=需要风控;2=返现标识;4=实时扣款",
      index = 5,
      length = 0,
      require = false,
      serverType = "",
      type = SerializeType.Int20)
  public long flag = 0;

  /**
   * response externalNo
   */
  @SerializeField(
      format = "",
      index = 6,
      length = 0,
      require = true,
      serverType = "",
      type = SerializeType.Dynamic)
  public String externalNo = "";

  /**
   * response payExpired
   */
  @SerializeField(
      format = "",
      index = 7,
      length = 0,
      require = true,
      serverType = "",
      type = SerializeType.Int4)
  public int payExpired = 0;

  /**
   * response rebateInfo
   */
  @SerializeField(
      format = "",
      index = 9,
      length = 0,
      require = false,
      serverType = "FlightCreateRebateInformation",
      type = SerializeType.NullableClass)
  public FlightCreateRebateInformationModel rebateInfoModel =
      new FlightCreateRebateInformationModel();

  /**
   * response pATAResult
   */
  @SerializeField(
      format = "0 = PATA无结果;1 = PATA无变化;2 = 价格有变化",
      index = 10,
      length = 0,
      require = true,
      serverType = "",
      type = SerializeType.Int4)
  public int pATAResult = 0;

  /**
   * response pATAPriceInfoList
   */
  @SerializeField(
      format = "",
      index = 11,
      length = 0,
      require = false,
      serverType = "PATAPriceCheckInformation",
      type = SerializeType.List)
  public ArrayList<PATAPriceCheckInformationModel> pATAPriceInfoList =
      new ArrayList<PATAPriceCheckInformationModel>();

  /**
   * response orderList
   */
  @SerializeField(
      format = "",
      index = 12,
      length = 0,
      require = true,
      serverType = "FlightCreateOrderInformation",
      type = SerializeType.List)
  public ArrayList<FlightCreateOrderInformationModel> orderList =
      new ArrayList<FlightCreateOrderInformationModel>();

  /**
   * response orderTotalPay
   */
  @SerializeField(
      format = "",
      index = 13,
      length = 0,
      require = true,
      serverType = "",
      type = SerializeType.Price)
  public PriceType orderTotalPay = new PriceType();

  /**
   * response paymentInfo
   */
  @SerializeField(
      format = "",
      index = 14,
      length = 0,
      require = false,
      serverType = "FlightInlandPaymentLimitInformation",
      type = SerializeType.NullableClass)
  public FlightInlandPaymentLimitInformationModel paymentInfoModel =
      new FlightInlandPaymentLimitInformationModel();

  /**
   * response cartridgeList
   */
  @SerializeField(
      format = "",
      index = 15,
      length = 0,
      require = false,
      serverType = "FlightCreatOrderCartridgeInformation",
      type = SerializeType.List)
  public ArrayList<FlightCreatOrderCartridgeInformationModel> cartridgeList =
      new ArrayList<FlightCreatOrderCartridgeInformationModel>();

  /**
   * response flightTagList
   */
  @SerializeField(
      format = "",
      index = 16,
      length = 0,
      require = false,
      serverType = "FlightTagListInformation",
      type = SerializeType.List)
  public ArrayList<FlightTagListInformationModel> flightTagList =
      new ArrayList<FlightTagListInformationModel>();

  /**
   * response fioData
   */
  @SerializeField(
      format = "",
      index = 17,
      length = 0,
      require = false,
      serverType = "",
      type = SerializeType.Dynamic)
  public String fioData = "";

  /**
   * response orderNoteList
   */
  @SerializeField(
      format = "",
      index = 18,
      length = 0,
      require = false,
      serverType = "FlightInlandOrderNoteInformation",
      type = SerializeType.List)
  public ArrayList<FlightInlandOrderNoteInformationModel> orderNoteList =
      new ArrayList<FlightInlandOrderNoteInformationModel>();

  /**
   * Takes no arguments, so the reply can be created empty before its fields are assigned.
   */
  public FlightOrderCreateV2Response() {
    super();
    // Uses the same code as FlightOrderCreateV2Request, which pairs this reply with that request.
    super.realServiceCode = "10401002";
  }

  /**
   * Clones rebateInfoModel and paymentInfoModel when they are non-null and passes the five lists
   * through BusinessListUtil.cloneList, reassigning each result onto a superclass copy.
   */
  @Override
  public FlightOrderCreateV2Response clone() {
    // Stays null if super.clone() throws, and that null is what the caller then receives.
    FlightOrderCreateV2Response outModel = null;
    try {
      // result, resultMessage, reminder, gUID, flag, externalNo, payExpired, pATAResult, fioData
      // and orderTotalPay are never reassigned after this line. orderTotalPay is a PriceType
      // object, so the copy holds whatever reference super.clone() gave it.
      outModel = (FlightOrderCreateV2Response) super.clone();
      // When a model field is null, its step is skipped and the copy's field stays as
      // super.clone() left it.
      if (this.rebateInfoModel != null) {
        outModel.rebateInfoModel = this.rebateInfoModel.clone();
      }
      {
        outModel.pATAPriceInfoList = BusinessListUtil.cloneList(this.pATAPriceInfoList);
      }
      {
        // orderList is handed to cloneList without a null check, like every list here, even though
        // its annotation marks it required.
        outModel.orderList = BusinessListUtil.cloneList(this.orderList);
      }
      if (this.paymentInfoModel != null) {
        outModel.paymentInfoModel = this.paymentInfoModel.clone();
      }
      {
        outModel.cartridgeList = BusinessListUtil.cloneList(this.cartridgeList);
      }
      {
        outModel.flightTagList = BusinessListUtil.cloneList(this.flightTagList);
      }
      {
        outModel.orderNoteList = BusinessListUtil.cloneList(this.orderNoteList);
      }
    } catch (Exception e) {
      // A failure is logged, not rethrown. A failure after super.clone() has succeeded returns a
      // copy whose remaining fields were never reassigned.
      BusinessLogUtil.d("Exception", e);
    }

    return outModel;
  }
}
