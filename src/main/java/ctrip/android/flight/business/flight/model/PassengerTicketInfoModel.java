/*
 * Holds one passenger's ticket record for the serializer. Each field's SerializeField index fixes
 * its position, its type picks the encoding, and its format lists the enum codes or flag meanings.
 * Every field starts non-null: strings are empty, enums are NULL, and the list and the two nested
 * models are freshly built. clone copies the record and gives the copy its own special-service
 * list, payment model and check-in model.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * The uIFlag codes in its format are distinct powers of two (1 refundable, 2 changeable, 4 used, 8
 * refund pending, 16 refunded, 32 change pending, 64 changed, 128 change payment blocked), so a
 * value of 3 reads as 1 plus 2, refundable and changeable. genderType codes run 0 Female, 1 Male,
 * 2 Unknown. birthday is a String, though it is encoded as a Date.
 */
public class PassengerTicketInfoModel extends CtripBusinessBean implements Cloneable {

  //乘机人名字
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String passengerName = "";
  //乘机人类型
  @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 1, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
  public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
  //证件类型
  @SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", index = 2, length = 0, require = false, serverType = "BasicCardType", type = SerializeType.Enum)
  public BasicCardTypeEnum credentialsType = BasicCardTypeEnum.NULL;
  //证件号码
  @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String credentialsNo = "";
  //生日
  @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Date)
  public String birthday = "";
  //性别
  @SerializeField(format = "0=Female=女;1=Male=男;2=UnKnown=未知", index = 5, length = 0, require = false, serverType = "BasicGenderType", type = SerializeType.Enum)
  public BasicGenderTypeEnum genderType = BasicGenderTypeEnum.NULL;
  //联系电话
  @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String contactTelephone = "";
  //机票号
  @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String ticketNo = "";
  //PNR
  @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String pNR = "";
  //机票状态
  @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String ticketStatus = "";
  //改签政策
  @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String changetPolicy = "";
  //退票政策
  @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String refundPolicy = "";
  //UI标识
  @SerializeField(format = "1 = 可退;2 = 可改;4 = 已使用;8 = 退票中;16 = 已退票;32 = 改签中;64 = 已改签;128=不可改签支付", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Int10)
  public int uIFlag = 0;
  //乘机人特殊服务类型
  @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "TicketSpecialService", type = SerializeType.List)
  public ArrayList<TicketSpecialServiceModel> specialServiceList = new ArrayList<>();
  //支付金额明细
  @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "TicketPayment", type = SerializeType.NullableClass)
  public TicketPaymentModel paymentModel = new TicketPaymentModel();
  //值机数据
  @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "CheckinInformation", type = SerializeType.NullableClass)
  public CheckinInformationModel checkinInfoModel = new CheckinInformationModel();

  public PassengerTicketInfoModel() {
    // Sets the service code on the inherited realServiceCode field. It is a fixed string for this
    // class and does not depend on any field value.
    super.realServiceCode = "10400902";
  }

  @Override
  public PassengerTicketInfoModel clone() {

    // Starts as null, so if super.clone() throws, the catch only logs and the caller gets null
    // back and must check for it.
    PassengerTicketInfoModel varCopy = null;
    try {
      varCopy = (PassengerTicketInfoModel) super.clone();
      // Reassigned from BusinessListUtil.cloneList so the copy does not keep the list reference
      // that super.clone() carried over from this instance.
      varCopy.specialServiceList = BusinessListUtil.cloneList(this.specialServiceList);
      // A null paymentModel is already null in the copy after super.clone(), and this check skips
      // calling clone on it.
      if (paymentModel != null) {
        varCopy.paymentModel = paymentModel.clone();
      }
      if (this.checkinInfoModel != null) {
        varCopy.checkinInfoModel = this.checkinInfoModel.clone();
      }
    } catch (Exception e) {
      // An exception thrown after super.clone() succeeded still returns varCopy, so the copy may
      // keep some nested fields shared with the original.
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
