/*
 * Breaks down what a domestic ticket change costs for one passenger type: standard and actual
 * fare, two rate strings, fare difference, service and share fees, fuel surcharge, tax, date
 * change fee, upgrade fee and total. Amounts are PriceType objects and rates are decimal strings,
 * indexed 0 to 12 for serialization. A change policy holds one of these in changePriceInfoModel.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

//国内机票 更改改签拉取的更改改签费用信息
public class FlightInlandChangePriceDetailInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * Wire values 0 to 4 map to unknown, adult, child, baby and old; the default is the enum's
     * NULL constant.
     */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType standPrice = new PriceType();
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();
    /**
     * rate is serialized as Decimal while theNewRate uses Decimal2; both are strings, empty until
     * read.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Decimal)
    public String rate = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
    public String theNewRate = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType priceDifferential = new PriceType();
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType serviceFee = new PriceType();
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType ctripShareFee = new PriceType();
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType oilFee = new PriceType();
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType tax = new PriceType();
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType dateChangeFee = new PriceType();
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType upgradeFee = new PriceType();
    /**
     * changeTotalFee is read as its own value; nothing in this model sums the fees above into it.
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType changeTotalFee = new PriceType();

    public FlightInlandChangePriceDetailInformationModel(){
        super.realServiceCode = "10002001";
    }

    @Override
    public FlightInlandChangePriceDetailInformationModel clone() {
        // Returns null, after logging, if the superclass clone throws.
        FlightInlandChangePriceDetailInformationModel cloneBase = null;
        try{
            // Only the superclass copy is made; none of the ten PriceType fields is cloned here,
            // so whether the copy gets its own PriceType objects depends on that superclass clone.
            cloneBase = (FlightInlandChangePriceDetailInformationModel)super.clone();
        }catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return cloneBase;
    }
}
