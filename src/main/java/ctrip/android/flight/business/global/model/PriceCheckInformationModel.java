/*
 * Describes one price change for a price check: which segment, which passenger type, what kind of
 * price changed and the new price. The constructor sets a fixed service code. clone copies through
 * super.clone and replaces no field, so the copy holds whatever PriceType and enum references
 * super.clone leaves.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PriceCheckInformationModel extends CtripBusinessBean
  implements Cloneable
{

  /**
   * Per the format text, 0 means not split by segment, 1 means the first (outbound) leg and 2
   * means the second (return) leg; the default is 0.
   */
  @SerializeField(serverType="", length=0, require=true, index=0, format="0=不分航程;1=第一程（去程）;2=第二程（返程）", type=SerializeType.Int4)
  @ProtoBufferField(tag=1, type=Datatype.INT32, label=Label.OPTIONAL) 
  public int segmentNO = 0;

  @SerializeField(serverType="BasicPassengerType", length=0, require=false, index=1, format="0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", type=SerializeType.Enum)
  @ProtoBufferField(tag=2, type=Datatype.ENUM, label=Label.OPTIONAL) 
  public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

  /**
   * The format text lists 1 for the tax price and 3 for the fuel surcharge among its kinds, each
   * also used for the changed price in international rebooking; the default 0 is none of the
   * listed values.
   */
  @SerializeField(serverType="", length=0, require=true, index=2, format="1 = 税价格；国际改签-变价后的税价格;2 = 携程价格；国际改签-变价后的携程价格;3 = 燃油费；国际改签-变价后的燃油费", type=SerializeType.Int4)
  @ProtoBufferField(tag=3, type=Datatype.INT32, label=Label.OPTIONAL) 
  public int changeType = 0;

  /**
   * Each instance starts with its own new PriceType; the field is required for SerializeField and
   * typed Price for protobuf.
   */
  @SerializeField(serverType="", length=0, require=true, index=3, format="", type=SerializeType.Price)
  @ProtoBufferField(tag=4, type=Datatype.Price, label=Label.OPTIONAL) 
  public PriceType changedPrice = new PriceType();

  public PriceCheckInformationModel()
  {
    this.realServiceCode = "11000902";
  }

  public PriceCheckInformationModel clone()
  {
    PriceCheckInformationModel priceCheckInformation = null;
    try {
      priceCheckInformation = (PriceCheckInformationModel)super.clone();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return priceCheckInformation;
  }
}
