/*
 * Describes one promotion attached to a domestic flight product: the segment it applies to, its
 * category, id and type, display name, short clause, detail URL, currency and amount, plus two
 * nested lists of cashback policies and effective dates. The type is held twice: promotionType as
 * an enum and promotionNewType as a plain int over the same code table, whose format also lists
 * code 26 (over-amount reduction), which the enum's format omits, so such a code can only be read
 * from the int. segmentNo is the only field marked required and accepts 1 for the outbound and 2
 * for the return leg, yet defaults to 0, so whoever fills the bean must set it. clone copies the
 * bean and then replaces both list fields.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandPromotionPolicyInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPromotionDateInformationModel;

import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国内产品活动明细信息
 */
public class FlightInlandPromotionDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 1=第一程（去程）\n2=第二程（返程）
     */
    @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 0, type = SerializeType.Int4, require = true, length = 0, serverType = "")
    public int segmentNo = 0;

    /**
     * 1=Normal=一般活动
     */
    @SerializeField(format = "1=Normal=一般活动", index = 1, type = SerializeType.Enum, serverType = "BasicPromotionCategory", length = 0, require = false)
    public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;

    /**
     * 活动ID
     */
    @SerializeField(index = 2, type = SerializeType.Int10, format = "", length = 0, require = false, serverType = "")
    public int promotionID = 0;

    /**
     * 1=Rebate=返现\n2=Promote=促销\n3=Gift=礼品\n4=Meal=餐饮\n5=Package=旅行套餐\n6=Insurance=惠飞宝\n7
     * =MobileOnly=手机专享\n8=BusinessFirst=商务优先\n9=Coupon=首单立减\n10=FlashSale=限时抢购\n11=InWaiting
     * =候补申请 12：TravelVoucher=消费卷 13：DIYPackage=优选套餐 18：KApply=K位申请 20：
     * H5Only =往返特惠（H5专用，支持多金额）
     */
    @SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Insurance=惠飞宝;7=Mobileonly="
            + "手机专享;8=BusinessFirst=商务优先;9=Coupon=首单立减;10=FlashSale=限时抢购;11=InWaiting=候补申请;12=TravelVoucher=消费卷;"
            + "13=DIYPackage=优选套餐;14=GiftPackage=礼盒;15=Competitor=比价功能;16=AirlineMarketing=航司直销;17=OnlyStudent=学生特惠（学生版）"
            + ";18=KApply=K位申请;20=H5Only=往返特惠（H5专用，支持多金额）;21=Hot=高人气;22=CtripShare=携程补贴（优飞币）;23=XFltPromo=X航往返特惠;"
            + "24=AddRebate=往返多返;25=BindingOne=多选一（机+卷，东航直减政策6.6）", index = 3, type = SerializeType.Enum, serverType = "FlightInlandPromotionType", length = 0, require = false)
    public FlightInlandPromotionTypeEnum promotionType = FlightInlandPromotionTypeEnum.NULL;

    /**
     * 1=Rebate=返现\n2=Promote=促销\n3=Gift=礼品\n4=Meal=餐饮\n5=Package=旅行套餐\n6=Insurance=惠飞宝\n7
     * =MobileOnly=手机专享\n8=BusinessFirst=商务优先\n9=Coupon=首单立减\n10=FlashSale=限时抢购\n11=InWaiting
     * =候补申请 12：TravelVoucher=消费卷 13：DIYPackage=优选套餐 18：KApply=K位申请 20：
     * H5Only =往返特惠（H5专用，支持多金额） 26: OverPrice = 满金额立减活动（川航直连立减活动6.12）
     */
    @SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Insurance"
            + "=惠飞宝;7=Mobileonly=手机专享;8=BusinessFirst=商务优先;9=Coupon=首单立减;10=FlashSale=限时抢购;11=InWaiting=候补申请;"
            + "12=TravelVoucher=消费卷;13=DIYPackage=优选套餐;14=GiftPackage=礼盒;15=Competitor=比价功能;16=AirlineMarketing=航司直销;"
            + "17=OnlyStudent=学生特惠（学生版）;18=KApply=K位申请;20=H5Only=往返特惠（H5专用，支持多金额）;21=Hot=高人气;22=CtripShare=携程补贴（优飞币）;"
            + "23=XFltPromo=X航往返特惠;24=AddRebate=往返多返;25=BindingOne=多选一（机+卷，东航直减政策6.6）;26=OverPrice=满金额立减活动（川航直连立减活动6.12）", index = 4, type = SerializeType.Int4, length = 0, require = false, serverType = "")
    public int promotionNewType = 0;

    /**
     * 优惠名称
     */
    @SerializeField(index = 5, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String promotionName = "";

    /**
     * 活动简短介绍
     */
    @SerializeField(index = 6, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String promotionClauseName = "";

    /**
     * 活动详情URL
     */
    @SerializeField(index = 7, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String promotionDescUrl = "";

    /**
     * 币种代码
     */
    @SerializeField(index = 8, type = SerializeType.Code4, format = "", length = 0, require = false, serverType = "")
    public String currency = "";

    /**
     * 优惠金额
     */
    @SerializeField(index = 9, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    public PriceType price = new PriceType();

    /**
     * 返现政策结合信息
     */
    @SerializeField(index = 10, type = SerializeType.List, serverType = "FlightInlandPromotionPolicyInformation", format = "", length = 0, require = false)
    public ArrayList<FlightInlandPromotionPolicyInformationModel> promotionPolicyList = new ArrayList<>();

    /**
     * 活动生效信息
     */
    @SerializeField(index = 11, type = SerializeType.List, serverType = "FlightInlandPromotionDateInformation", format = "", length = 0, require = false)
    public ArrayList<FlightInlandPromotionDateInformationModel> promotionDateList = new ArrayList<>();

    /**
     * Same service code string as the price and promotion date models.
     */
    public FlightInlandPromotionDetailInformationModel() {
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPromotionDetailInformationModel clone() {
        FlightInlandPromotionDetailInformationModel model = null;
        try {
            // super.clone must run first so the copy exists before its list fields are reassigned.
            model = (FlightInlandPromotionDetailInformationModel) super.clone();
            // The list field is reassigned to the result of BusinessListUtil.cloneList, so the
            // copy does not keep the original's list reference.
            model.promotionPolicyList = BusinessListUtil.cloneList(this.promotionPolicyList);
            // If the call for the policy list throws, this line is skipped and the copy keeps
            // promotionDateList as super.clone left it, while still being returned.
            model.promotionDateList = BusinessListUtil.cloneList(this.promotionDateList);
        } catch (Exception e) {
            // Only a failure in super.clone itself leaves model null; a failure in either
            // cloneList call yields a non-null copy whose lists were only partly replaced.
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
