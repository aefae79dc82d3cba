/*
 * Carries the fare breakdown for one passenger type, at indexes 0 to 6, with none of the fields
 * marked required. The breakdown covers whether child pricing applies, unit price, price,
 * discount, fuel charge and tax. clone() returns the super.clone() copy, or logs the exception and
 * returns null.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPriceDetailInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPriceDetailInformationModel() {
        super.realServiceCode = "13001601";
    }

    @SerializeField( format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", type = SerializeType.Enum, serverType = "BasicPassengerType", index = 0)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;  //	乘客类型

    @SerializeField(type = SerializeType.Boolean, index = 1)
    public boolean isApplyChild = false;   //	是否应用儿童价格

    @SerializeField(type = SerializeType.Price, index = 2)
    public PriceType standPrice = new PriceType();   //	单价

    @SerializeField(type = SerializeType.Price, index = 3)
    public PriceType price = new PriceType();

    /**
     * Held as a String in Decimal1 form rather than as a number, and it starts empty.
     */
    @SerializeField(type = SerializeType.Decimal1, index = 4)
    public String discount = "";    //	折扣

    @SerializeField(type = SerializeType.Price, index = 5)
    public PriceType fuelCharge = new PriceType();    //	燃油费

    @SerializeField(type = SerializeType.Price, index = 6)
    public PriceType tax = new PriceType();   //	税款

    @Override
    public FlightPriceDetailInformationModel clone() {
        FlightPriceDetailInformationModel _tmp = null;
        try {
            // The four PriceType fields are not reassigned here. Unless the superclass clone
            // copies them, the clone and the original share the same PriceType objects.
            _tmp = (FlightPriceDetailInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _tmp;
    }
}
