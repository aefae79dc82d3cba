/*
 * Holds the detail of one marketing promotion on one flight segment. It carries the segment
 * number, two enum classifiers, a numeric subtype, display strings, a currency, a price and two
 * nested lists of policy and date models. The policy models in turn hold price-information models,
 * so the data forms a three-level tree. Every field has a non-null default: ints are 0, enums are
 * their NULL constant, strings are empty, and the price and lists are new objects. The field
 * annotations say that when promotionNewType is 29 or 30, promotionName, promotionClauseName,
 * promotionDescKey and price take on meanings specific to that subtype, so code reading them
 * should check promotionNewType first.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 营销产品详细信息
 */
public class FlightInlandPromotionDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 航程序号
     */
    @SerializeField(index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4, format = "1=第一程（去程） 2=第二程（返程）")
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL, tag = 1)
    public int segmentNo = 0;
    /**
     * 基础活动属性分类
     */
    @SerializeField(index = 1, length = 0, require = false, serverType = "BasicPromotionCategory", type = SerializeType.Enum, format = "1=Normal=一般活动")
    @ProtoBufferField(type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL, tag = 2)
    public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;
    /**
     * 营销活动ID
     */
    @SerializeField(index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10, format = "")
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL, tag = 3)
    public int promotionID = 0;
    /**
     * 营销新类型
     */
    @SerializeField(index = 3, length = 0, require = false, serverType = "FlightInlandPromotionType", type = SerializeType.Enum, format = "1=Rebate=返现 2=Promote=促销 3=Gift=礼品 4=Meal=餐饮 5=Package=旅行套餐 6=Insurance=惠飞宝 7=Mobileonly=手机专享 8=BusinessFirst=商务优先 9=Coupon=首单立减 10=FlashSale=限时抢购 11=InWaiting=候补申请 12=TravelVoucher=消费卷 13=DIYPackage=优选套餐 14=GiftPackage=礼盒 15=Competitor=比价功能 16=AirlineMarketing=航司直销 17=OnlyStudent=学生特惠（学生版） 18=KApply=K位申请 20=H5Only=往返特惠（H5专用，支持多金额） 21=Hot=高人气 22=CtripShare=携程补贴（优飞币） 23=XFltPromo=X航往返特惠 24=AddRebate=往返多返 25=BindingOne=多选一（机+卷，东航直减政策6.6）")
    @ProtoBufferField(type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL, tag = 4)
    public FlightInlandPromotionTypeEnum promotionType = FlightInlandPromotionTypeEnum.NULL;
    /**
     * 营销细分类型
     */
    @SerializeField(index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4, format = "1=Rebate=返现 2=Promote=促销 3=Gift=礼品 4=Meal=餐饮 5=Package=旅行套餐 6=Insurance=惠飞宝 7=Mobileonly=手机专享 8=BusinessFirst=商务优先 9=Coupon=首单立减 10=FlashSale=限时抢购 11=InWaiting=候补申请（6.19包装成抢票） 12=TravelVoucher=消费卷 13=DIYPackage=优选套餐 14=GiftPackage=礼盒 15=Competitor=比价功能 16=AirlineMarketing=航司直销 17=OnlyStudent=学生特惠（学生版） 18=KApply=K位申请 20=H5Only=往返特惠（H5专用，支持多金额） 21=Hot=高人气 22=CtripShare=携程补贴（优飞币） 23=XFltPromo=X航往返特惠 24=AddRebate=往返多返 25=BindingOne=多选一（机+卷，东航直减政策6.6） 26=OverPrice=满金额立减活动（川航直连立减活动6.12） 27=AirlinePrivilege(航司专享政策) 28=FreeActivity=赠送活动（赠送接送机卷，酒店卷，礼品卡等） 29=UpdateClass=升舱（7.03） 30=个人商旅政策享受立减活动（7.04）")
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL, tag = 5)
    public int promotionNewType = 0;
    /**
     * 营销活动名称
     */
    @SerializeField(index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "当29时：加价[￥120]升至头等舱 当30时：已加入飞返专享会员，本次立减￥25/人（7.04）")
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL, tag = 6)
    public String promotionName = "";
    /**
     * 营销活动条款名称
     */
    @SerializeField(index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "当29时：升舱说明 当30时：查看说明（7.04）")
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL, tag = 7)
    public String promotionClauseName = "";
    /**
     * 营销活动描述url
     */
    @SerializeField(index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL, tag = 8)
    public String promotionDescUrl = "";
    /**
     * 营销活动描述对应的Key
     */
    @SerializeField(index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "当29时：升舱说明对应的Key")
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL, tag = 9)
    public String promotionDescKey = "";
    /**
     * 币种
     */
    @SerializeField(index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Code4, format = "")
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL, tag = 10)
    public String currency = "";
    /**
     * 营销价格
     */
    @SerializeField(index = 10, length = 0, require = false, serverType = "", type = SerializeType.Price, format = "当29时：升舱的费用 当30时：下发立减的费用（7.04）")
    @ProtoBufferField(type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL, tag = 11)
    public PriceType price = new PriceType();
    /**
     * 营销规则
     */
    @SerializeField(index = 11, length = 0, require = false, serverType = "FlightInlandPromotionPolicyInformation", type = SerializeType.List, format = "")
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED, tag = 12)
    public ArrayList<FlightInlandPromotionPolicyInformationModel> promotionPolicyList = new ArrayList<>();//活动规则
    /**
     * 坐席适用日期
     */
    @SerializeField(index = 12, length = 0, require = false, serverType = "FlightInlandPromotionDateInformation", type = SerializeType.List, format = "")
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED, tag = 13)
    public ArrayList<FlightInlandPromotionDateInformationModel> promotionDateList = new ArrayList<>();//坐席适用日期

    /**
     * Builds an instance with all the field defaults above in place, then stamps the inherited
     * service code.
     */
    public FlightInlandPromotionDetailInformationModel() {
        super();
        // Uses the same fixed code string that the policy and price-information models set in
        // their constructors, so all three models in the promotion tree carry one value.
        this.realServiceCode = "10400202";
    }

    /**
     * Narrows the return type of clone to this class, so callers get a
     * FlightInlandPromotionDetailInformationModel without a cast.
     */
    @Override
    public FlightInlandPromotionDetailInformationModel clone() {
        // Starts as null so that, if super.clone() fails, the method returns null instead of a
        // half-built object.
        FlightInlandPromotionDetailInformationModel o = null;
        // The catch covers the checked CloneNotSupportedException that super.clone() may declare,
        // and also any runtime failure from either cloneList call.
        try {
            // The cast is needed because super.clone() returns a supertype. Fields not reassigned
            // below keep whatever super.clone() produced for them. These are segmentNo, both
            // enums, promotionID, promotionNewType, the strings, currency and price.
            o = (FlightInlandPromotionDetailInformationModel) super.clone();
            // Replaces the policy list reference with the result of BusinessListUtil.cloneList, so
            // the returned object does not keep the list reference that super.clone() may have
            // carried over.
            o.promotionPolicyList = BusinessListUtil.cloneList(this.promotionPolicyList);
            // Handles the date list the same way. It runs after the policy list, so a failure here
            // leaves the policy list already reassigned.
            o.promotionDateList = BusinessListUtil.cloneList(this.promotionDateList);
        } catch (Exception e) {
            // A failure is only printed. Nothing is rethrown, so callers learn of it only through
            // the return value.
            e.printStackTrace();
        }
        // Returns null if super.clone() threw. If a cloneList call threw instead, it returns the
        // partly built copy. For example, if the call for promotionDateList fails,
        // promotionPolicyList is already reassigned, but promotionDateList is still whatever
        // super.clone() left there.
        return o;
    }
}
