/*
 * Models one fare policy: a product ID, product type, list of class entries, discount rate, total
 * price, quantity, rebate amount and activity code, all optional. The constructor sets a fixed
 * service code. clone() starts from super.clone() and then replaces only classInforList, so the
 * copy does not keep the original's list reference.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightPolicyItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * flag is an Int10 field whose format labels 1 as cashback-eligible and 2 as a round-trip
     * special for H5.
     */
    @SerializeField(format = "1=可以返现;2=往返特惠（H5专用）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int flag = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String productID = "";
    /**
     * classInforList starts as an empty ArrayList, so iterating it on a fresh model needs no null
     * check.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightClassInformation", type = SerializeType.List)
    public ArrayList<FlightClassInformationModel> classInforList = new ArrayList<>();
    /**
     * Product type codes run 0 (NA) to 11 (SingleRule), and the field defaults to the NULL
     * constant.
     */
    @SerializeField(format = "0=NA=未定义;1=Normal=普通;2=SingleTrip=提前预售;3=RoundTrip=往返特打包;4=AirHotel=特机;5=Corperation=商旅;6=OPRound=往返折上折;7=OPSingle=单程折上折产品,直减;8=OLDMAN=老年特;9=YOUNGMAN=青年特;10=Transit=中转联程;11=SingleRule=规则运价", index = 3, length = 0, require = false, serverType = "ProductType", type = SerializeType.Enum)
    public ProductTypeEnum productType = ProductTypeEnum.NULL;
    /**
     * discoundRate is held as a String while being serialized as Decimal1, so any arithmetic needs
     * a parse first.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    public String discoundRate = "";
    /**
     * totalPrice and rebateAmount start as new PriceType objects.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType totalPrice = new PriceType();
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int quantity = 0;
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType rebateAmount = new PriceType();
    /**
     * The format lists values 0 to 3 as single activity labels; the code gives no other meaning to
     * them.
     */
    @SerializeField(format = "0=无活动;1=手机专享;2=旅行套餐;3=商务优选", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int activityBitMap = 0;

    public FlightPolicyItemModel() {
        // Sets the inherited realServiceCode at construction.
        realServiceCode = "10002301";
    }

    @Override
    public FlightPolicyItemModel clone() {
        FlightPolicyItemModel cloneModel = null;
        try {
            cloneModel = (FlightPolicyItemModel) super.clone();
            // super.clone() copies the list reference, so this line puts the result of
            // BusinessListUtil.cloneList on the copy instead. If cloneList throws, cloneModel is
            // already assigned, so the method logs and returns a copy that still shares the
            // original list.
            cloneModel.classInforList = BusinessListUtil.cloneList(classInforList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
