/*
 * Describes one promotion attached to a flight leg: which leg, its id and type code, display name,
 * clause text, link, price, whether it includes a package, and a list of sale-policy control
 * records. The code in promotionType decides how each nested policy's limitCount and controlFlag
 * are read, for example for a flash sale or a waiting-list entry. clone() copies the bean through
 * the superclass and then swaps in the list returned by BusinessListUtil.cloneList for the policy
 * list.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandMiddlePromotionDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Required by the serializer: 1 is the first leg (outbound) and 2 the second (return). The
     * default of 0 matches neither.
     */
    @SerializeField(format = "1=第一程（去程） 2=第二程（返程）", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int segmentNo = 0;

    /**
     * 0 stands for the default, ordinary activity.
     */
    @SerializeField(format = "0=默认活动（一般活动）", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int promotionID = 0;

    /**
     * Codes include 1 rebate, 2 promotion, 3 gift, 4 meal, 5 travel package, 9 first-order
     * discount, 10 flash sale, 11 waiting-list application, 13 preferred package, 16 airline
     * direct sale, 25 choose-one bundle and 28 giveaway, and 19 is not listed. Codes 10 and 11
     * decide how the nested limitCount is read, and 13, 16 and 25 are the types several
     * controlFlag bits refer to.
     */
    @SerializeField(format = "1=Rebate=返现（往返组合总价的返现服务端计算总额下发） 2=Promote=促销 3=Gift=礼品 4=Meal=餐饮 5=Package=旅行套餐 6=Insurance=惠飞宝 7=Mobileonly=手机专享 8=BusinessFirst=商务优先 9=Coupon=首单立减 10=FlashSale=限时抢购 11=InWaiting=候补申请（6.19包装成抢票功能） 12=TravelVoucher=消费卷 13=DIYPackage=优选套餐 14=GiftPackage=礼盒（往返组合总价的返现服务端计算总额下发） 15=Competitor=比价功能 16=AirlineMarketing=航司直销 17=OnlyStudent=学生特惠（学生版） 18=KApply=K位申请 20=H5Only=往返特惠（H5专用，支持多金额） 21=Hot=高人气 22=CtripShare=携程补贴（优飞币） 23=XFltPromo=X航往返特惠 24=AddRebate=往返多返 25=BindingOne=多选一（机+卷，东航直减政策6.6） 26=OverPrice=满金额立减活动（川航直连立减活动6.12） 27=AirlinePrivilege(航司专享政策) 28=FreeActivity=赠送活动（赠送接送机卷，酒店卷，礼品卡等）", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int promotionType = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String promotionName = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String promotionClauseName = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String promotionDescUrl = "";

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();

    /**
     * false (0) means no package is included and true (1) means one is.
     */
    @SerializeField(format = "0=不包含 1=包含", index = 7, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.BOOL)
    public boolean isContainPackage = false;

    /**
     * A repeated protobuf message field that starts as an empty list rather than null.
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightInlandMiddlePromotionSalePolicyInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddlePromotionSalePolicyInformationModel> promotionSalePolicyList = new ArrayList<>();

    public FlightInlandMiddlePromotionDetailInformationModel() {
        this.realServiceCode = "10003201";
    }

    /**
     * If super.clone() throws, null is returned after the stack trace. If cloneList throws
     * afterwards, the partly built copy is returned, still holding whatever list super.clone()
     * gave it.
     */
    @Override
    public FlightInlandMiddlePromotionDetailInformationModel clone() {
        FlightInlandMiddlePromotionDetailInformationModel result = null;
        try {
            result = (FlightInlandMiddlePromotionDetailInformationModel) super.clone();
            result.promotionSalePolicyList = BusinessListUtil.cloneList(this.promotionSalePolicyList);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }
}
