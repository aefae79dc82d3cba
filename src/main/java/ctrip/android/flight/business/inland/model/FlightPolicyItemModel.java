/*
 * Holds one fare policy option: a flag bit set, product id and type, a list of class information,
 * discount rate, total price, quantity, rebate amount and activity code. Fields are mapped through
 * SerializeField indexes 0 to 8, without proto tags. clone() builds a copy through super.clone()
 * and reassigns only classInforList through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.ProductTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyItemModel extends CtripBusinessBean implements Cloneable {
    public FlightPolicyItemModel() {
        super.realServiceCode = "10002301";
    }

    @Override
    public FlightPolicyItemModel clone() {
        // Null is returned if super.clone() throws. If cloneList throws, the copy is returned with
        // classInforList as super.clone() left it.
        FlightPolicyItemModel clone = null;
        try {
            clone = (FlightPolicyItemModel) super.clone();
            // totalPrice and rebateAmount are not reassigned, so they keep what super.clone() set.
            clone.classInforList = BusinessListUtil.cloneList(this.classInforList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }

    //region properties
    /**
     * 1=可以返现;2=往返特惠（H5专用）
     */
    @SerializeField(format = "1=可以返现;2=往返特惠（H5专用）", type = SerializeType.Int10, serverType = "", index = 0, length = 0, require = false)
    public int flag = 0;

    @SerializeField(format = "", type = SerializeType.Dynamic, serverType = "", index = 1, length = 0, require = false)
    public String productID = "";

    /**
     * Starts as an empty list. Its elements use the FlightClassInformation server type.
     */
    @SerializeField(format = "", type = SerializeType.List, serverType = "FlightClassInformation", index = 2, length = 0, require = false)
    public ArrayList<FlightClassInformationModel> classInforList = new ArrayList<>();

    /**
     * The format lists codes 0 to 11 for ProductTypeEnum. The default is the constant NULL, not a
     * Java null reference.
     */
    @SerializeField(format = "0=NA=未定义;1=Normal=普通;2=SingleTrip=提前预售;3=RoundTrip=往返特打包;4=AirHotel=特机;5=Corperation=商旅;6=OPRound=往返折上折;7=OPSingle=单程折上折产品,直减;8=OLDMAN=老年特;9=YOUNGMAN=青年特;10=Transit=中转联程;11=SingleRule=规则运价", type = SerializeType.Enum, serverType = "ProductType", index = 3, length = 0, require = false)
    public ProductTypeEnum productType = ProductTypeEnum.NULL;

    /**
     * Held as a String although serialized as Decimal1, so any arithmetic needs it parsed first.
     */
    @SerializeField(format = "", type = SerializeType.Decimal1, serverType = "", index = 4, length = 0, require = false)
    public String discoundRate = "";

    @SerializeField(format = "", type = SerializeType.Price, serverType = "", index = 5, length = 0, require = false)
    public PriceType totalPrice = new PriceType();

    @SerializeField(format = "", type = SerializeType.Int4, serverType = "", index = 6, length = 0, require = false)
    public int quantity = 0;

    @SerializeField(format = "", type = SerializeType.Price, serverType = "", index = 7, length = 0, require = false)
    public PriceType rebateAmount = new PriceType();
    /**
     * 0=无活动;1=手机专享;2=旅行套餐;3=商务优选
     */
    @SerializeField(format = "0=无活动;1=手机专享;2=旅行套餐;3=商务优选", type = SerializeType.Int4, serverType = "", index = 8, length = 0, require = false)
    public int activityBitMap = 0;
    //endregion properties
}
