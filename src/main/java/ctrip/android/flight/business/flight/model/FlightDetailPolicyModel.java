/*
 * Carries the fare policy for one flight: cabin class, product type, prices, fuel fee and tax,
 * quantity, payment items, rebate, passenger minimum, card types and child and infant rules.
 * Amounts take two forms, PriceType objects and a plain String for standardPrice, all declared
 * Decimal with length 8. Clone copies the payment item list and the child and baby policy models.
 * The PriceType fields stay shared between the copy and the original.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.intFlight.model.FlightOnlyPaymentItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightDetailPolicyModel extends CtripBusinessBean implements Cloneable {

    /**
     * Int32 fields declare length 4, the byte size of a 32-bit integer.
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int classGrade = 0;
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    public String classForDisplay = "";
    @SerializeField(index = 2, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String subClass = "";
    @SerializeField(index = 3, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String subClassForDisplay = "";
    @SerializeField(format = "NA=0=未定义;Normal=1=普通 ;SingleTrip=2=提前预售;RoundTrip=3=往返特打包;AirHotel=4=特机 ;Corperation=5=商旅 ;OPRound=6=往返折上折 ;OPSingle =7=单程折上折产品,直减 ;OLDMAN =8=老年特 ;YOUNGMAN =9=青年特 ;Transit =10=中转联程 ;SingleRule =11=规则运价 ", index = 4, length = 0, require = false, serverType = "ProductType", type = SerializeType.Enum)
    public ProductTypeEnum productType = ProductTypeEnum.NULL;
    /**
     * Decimal kept as a String, unlike the PriceType amounts that follow.
     */
    @SerializeField(index = 5, length = 8, require = false, type = SerializeType.Decimal)
    public String discoundRate = "";
    /**
     * Each PriceType field starts as a new instance, so it is non-null by default.
     */
    @SerializeField(index = 6, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public PriceType price = new PriceType();
    /**
     * Declared Decimal like the PriceType amounts, but held as a String.
     */
    @SerializeField(index = 7, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String standardPrice = "";
    @SerializeField(index = 8, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public PriceType oilFee = new PriceType();
    @SerializeField(index = 9, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public PriceType tax = new PriceType();
    @SerializeField(format = "", index = 10, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int quantity = 0;
    @SerializeField(index = 11, length = 0, require = false, serverType = "FlightOnlyPaymentItem", type = SerializeType.List)
    public ArrayList<FlightOnlyPaymentItemModel> onlyPaymentItemList = new ArrayList<FlightOnlyPaymentItemModel>();
    @SerializeField(index = 12, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public PriceType rebateAmount = new PriceType();
    @SerializeField(format = "", index = 13, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int minPassengerNum = 0;
    @SerializeField(index = 14, length = 0, require = false, type = SerializeType.Dynamic)
    public String cardTypeList = "";
    /**
     * Boolean with a declared length of 1.
     */
    @SerializeField(index = 15, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isApplyChild = false;
    /**
     * NullableClass, so the child and baby models may be null; clone checks for that before
     * copying them.
     */
    @SerializeField(index = 16, length = 0, require = false, serverType = "ChildPolicy", type = SerializeType.NullableClass)
    public ChildPolicyModel childPolicyModel = new ChildPolicyModel();
    @SerializeField(index = 17, length = 0, require = false, serverType = "BabyPolicy", type = SerializeType.NullableClass)
    public BabyPolicyModel babyPolicyModel = new BabyPolicyModel();
    @SerializeField(format = "", index = 18, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int isAddChd = 0;
    /**
     * Per its format note, 0 means no activity and 1 means a mobile-only offer.
     */
    @SerializeField(format = "0:无活动 1:手机专享", index = 19, length = 0, require = false, type = SerializeType.Int4)
    public int activityBitMap = 0;

    public FlightDetailPolicyModel() {
        super.realServiceCode = "10400201";
    }

    /**
     * After the shallow copy, sets onlyPaymentItemList to the result of BusinessListUtil.cloneList
     * and clones childPolicyModel and babyPolicyModel when present. price, oilFee, tax and
     * rebateAmount still refer to the same PriceType objects in both copies. Exceptions are
     * logged. The result is null if super.clone fails, and otherwise may be partly copied.
     */
    public FlightDetailPolicyModel clone() {
        FlightDetailPolicyModel result = null;
        try {
            result = (FlightDetailPolicyModel) super.clone();
            result.onlyPaymentItemList = BusinessListUtil.cloneList(this.onlyPaymentItemList);
            result.childPolicyModel = this.childPolicyModel != null ? this.childPolicyModel.clone() : null;
            result.babyPolicyModel = this.babyPolicyModel != null ? this.babyPolicyModel.clone() : null;
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
