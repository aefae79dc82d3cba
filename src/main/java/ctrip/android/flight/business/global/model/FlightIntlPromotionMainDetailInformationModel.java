/*
 * Describes one promotion attached to a whole product: its category, id, type, passenger type,
 * name, price and extension data, plus a list of date windows. Fields map to SerializeField index
 * 0 to 10 and protobuf tags 1 to 11. Unlike the flat models beside it, it owns a nested list. Its
 * clone therefore copies the object with super.clone and then reassigns promotionDateList from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 产品总的矩阵活动详细信息
 */

public class FlightIntlPromotionMainDetailInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(type = SerializeType.Enum, require = false, format = "1=Normal=一般活动", serverType = "BasicPromotionCategory", index = 0, length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;

    /**
     * The format reserves -99 for one exclusive offer, whose details travel in tourCode,
     * canUseTimes and promotionExtensionInfo, as that field's format describes. 0 is the default
     * when the field is absent.
     */
    @SerializeField(type = SerializeType.Int10, require = false, format = "-99=广发专享", index = 1, length = 0, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionID = 0;

    // 活动类型
    @SerializeField(type = SerializeType.Enum, require = false, format = "1=Rebate=返现;2=Promote=促销（国航特惠，其他航特惠等，比如直接减机票价格的活动，国航下单立减10元等（6.21.2））"
    + ";3=Gift=礼品;4=Meal=餐饮（国际不用）;5=Package=旅行套餐;"
    + "6=Coupon=首单立减;7=GiftPackage=礼盒;8=AirlineMarketing=航司直销;9=BusinessFirst=商务优选;"
    + "10=FlagShipStore=旗舰店;11=PreXPackage=X产品前置活动（例如：旅行险前置）（7.02）", serverType = "FlightIntlPromotionDetailType", index = 2, length = 0)
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightIntlPromotionDetailTypeEnum promotionType = FlightIntlPromotionDetailTypeEnum.NULL;

    @SerializeField(type = SerializeType.Enum, require = false, format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", serverType = "BasicPassengerType", index = 3, length = 0)
    @ProtoBufferField(tag = 4, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * Per its format, when promotionType is Package (5) the name lists what the package includes.
     */
    @SerializeField(type = SerializeType.Dynamic, require = false, format = "promotype=5时：（套餐包含：机票）", index = 4, length = 0, serverType = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String promotionName = "";

    @SerializeField(type = SerializeType.Code4, require = false, format = "", index = 5, length = 0, serverType = "")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currency = "";

    /**
     * For type 11 (PreXPackage), the format says price carries the discount that the bundled X
     * product gives on the ticket.
     */
    @SerializeField(type = SerializeType.Price, require = false, format = "当11时：活动优惠的金额（例如：旅行险前置机票的优惠金额取值SOAInsuranceDiscountPrice）", index = 6, length = 0, serverType = "")
    @ProtoBufferField(tag = 7, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    @SerializeField(type = SerializeType.Dynamic, require = false, format = "", index = 7, length = 0, serverType = "")
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String tourCode = "";

    /**
     * Defaults to 0, so a missing value reads the same as zero uses. It is paired with tourCode
     * for the -99 offer.
     */
    @SerializeField(type = SerializeType.Int4,require = false, format = "", index = 8, length = 0, serverType = "")
    @ProtoBufferField(tag = 9,type = Datatype.INT32,label= Label.OPTIONAL)
    public int canUseTimes = 0;

    /**
     * Free-form server text, suggested to be JSON. For type 11 it holds the id of the bound X
     * product; the client uses that id to preselect the product on the fill-in page, and the id
     * goes back with the order so the server can check it.
     */
    @SerializeField(type = SerializeType.Dynamic, require = false, index = 9, length = 0, serverType = "",
          format = "内容由服务端控制，建议用JSON格式;如广发专享，需要下发TourCode和CanUseTimes信息;" + 
                   "当11时：服务端下发该政策绑定的X产品对应的ID（例如：旅行险PackageTypeId==6），客户端根据这个值判断在填写页默认勾选那个具体的X产品" + 
                        "（针对该活动类型可以支持换X产品种类，创建订单上传给服务，服务端可以做校验用）（7.02）")
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String promotionExtensionInfo = "";

    /**
     * REPEATED MESSAGE in protobuf and List for SerializeField. It starts as an empty list, so a
     * fresh instance never holds null here.
     */
    @SerializeField(type = SerializeType.List, require = false, serverType = "FlightIntlPromotionDateInformation", format = "", index = 10, length = 0)
    @ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlPromotionDateInformationModel> promotionDateList = new ArrayList<FlightIntlPromotionDateInformationModel>();

    public FlightIntlPromotionMainDetailInformationModel() {
        super.realServiceCode = "11000802";
    }

    @Override
    public FlightIntlPromotionMainDetailInformationModel clone() {
        FlightIntlPromotionMainDetailInformationModel clone = null;
        try {
            clone = (FlightIntlPromotionMainDetailInformationModel) super.clone();
            // If cloneList throws, clone is already non-null, so the catch returns a copy whose
            // promotionDateList is whatever super.clone left. Only a failure in super.clone yields
            // null.
            clone.promotionDateList = BusinessListUtil.cloneList(this.promotionDateList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }
}
