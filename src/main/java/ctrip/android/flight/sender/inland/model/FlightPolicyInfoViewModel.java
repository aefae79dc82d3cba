/*
 * Holds the display state of one fare policy on the inland flight screens and fills it from a
 * server model. setViewModelFromServiceModel is the entry point. It branches on whether the bean
 * is a direct policy or a transit (middle) policy. It decodes bit flags, prices, promotions,
 * grades, notes, rob-ticket settings and packages into the public fields, and it builds the
 * candidate package list. Later calls such as initLastSelectPackageFromRecord,
 * selectPackagesByType and the DIY-package queries read bindingPackageModelList and
 * flightPromotionList, so they only make sense after that fill has run. The instance initializer
 * gives most fields empty strings, empty lists and fresh sub-models, so readers can skip many null
 * checks.
 */
package ctrip.android.flight.sender.inland.model;

import android.util.SparseArray;

import ctrip.android.flight.business.common.model.FlightRemarkInformationModel;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.business.inland.model.FlightClassInlandNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandActionButtonInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandActionSettingInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandApplyTicketInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandGradeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleClassInlandNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleGradeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleNewPopFormatNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePackageInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePriceDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePromotionDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPriceDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionPolicyInformationModel;
import ctrip.android.flight.business.inland.model.TagAreasetInformationModel;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.common.model.FlightAirlineMbrRegViewModelV2;
import ctrip.android.flight.sender.common.model.FlightInlandGradeViewModel;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModelForRN;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.enumclass.FlightTransitionNewBookingModeE;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandTicketRemarkSegModel;
import ctrip.android.flight.viewmodel.inland.model.FlightRobTicketViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.JsonUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A mutable bag of public fields that screens read and write directly; apart from the fill method,
 * the methods below only look up, filter or mark entries already stored here.
 */
public class FlightPolicyInfoViewModel extends ViewModel {

    /**
     * Copied from defaultShow, which sits on the model itself for direct policies and on
     * basicPolicyInfoModel for transit policies.
     */
    public boolean isDefaultShow;//默认展示

    public boolean isTransitionPolicy;//是否为中转实体

    /**
     * Taken from moreShowWeight in both branches of the fill.
     */
    public int moreWeight;//更多展示的权重(服务端)

    /**
     * Both branches write the same server id into productID and policyId, so the two fields hold
     * equal values after a fill.
     */
    public String productID;//policy的id(RN)

    public String policyId;

    public FlightPolicyTagViewModel tagInfoModel;

    public FlightPolicyPriceInfoViewModel flightPolicyPriceModel;

    /**
     * Copied from the server quantity, directly for direct policies or from basicPolicyInfoModel
     * for transit policies.
     */
    public int quantity;//剩余票数

    public String saleLimitRemark;//销售限制备注

    public boolean isItinerary;//是否为联程

    public String combineGradeDisplayName;//提示文案

    public List<FlightInlandPromotionViewModel> flightPromotionList;//所有的优惠信息

    public FlightInlandGradeViewModel flightGradeModel;//舱位信息

    public FlightInlandGradeViewModel flightGradeModel4SecondSegment;//第二程舱位信息

    public ArrayList<FlightInlandGradeDetailInformationModel> gradesList;//仓位信息(服务端)

    public BasicDescriptionViewModel childBabyTicketDesc;//如何购童/婴机票

    public ArrayList<ArrayList<FlightInlandTicketRemarkSegModel>> middleExplainModel; //弹层信息(备注)

    public ArrayList<BasicDescriptionViewModel> flightExplainModel;//弹层信息(说明)

    public FlightPurchaseExplainViewModel hxPurchaseExplainModel;//什么是惠选详细说明

    public FlightPolicyRemarkViewModel flightPolicyRemarkViewModel; // 备注信息

    public BasicDescriptionViewModel kweiModel;

    public ArrayList<FlightPackageViewModel> bindingPackageModelList;//关联的套餐

    public ArrayList<FlightPackageViewModel> freeActivityPackageList;//免费现场活动

    public ArrayList<FlightPackageViewModelForRN> selectedPackageModelListForRN;//已选中的组合、套餐
    public String displayTicketPriceFromRN;//来自RN的套餐联动价

    public BasicDescriptionViewModel fanxianDesModel;

    public boolean hasLoadFinish;

    public ArrayList<BasicDescriptionViewModel> giftInfoModel;

    public FlightInlandCartridViewModel cartridViewModel; //产品标签相关的文案

    public boolean isOpened;
    public boolean isOperated;
    public String buttonContent; //显示按钮文案
    public String compareContent;//竞对名
    public String packageContent;//套餐价
    public String DIYPackageContent;//切换组合价
    public String bindOnePackageContent;//切换套餐价
    /**
     * Stays -1 unless a DIY or BindingOne promotion is parsed while isItinerary is already true;
     * the fill itself does not set isItinerary.
     */
    public int mutiplePackageSegmentNo;//对于联程类型，切换组合所在的航段

    /**
     * Written only by the transit branch; getAreasetInformationByAreaType searches this list.
     */
    public ArrayList<FlightInlandMiddleTagAreasetInformationModel> areaSettingList;//页面区块信息

    /**
     * Written only by the direct branch, which stores the server list reference itself.
     */
    public ArrayList<TagAreasetInformationModel> orderAreaSettingList; //页面区块信息

    public String travelAndMultiContent;//产品标签文案(联程、切换组合)

    public String filterString;//校验流程跳转直接带的特殊过滤条件

    public boolean isSingleRecommendRound;//是否为单程推荐往返
    public String strSingleRecommendRound;//推荐往返文案

    public boolean isFrequencyPolicy;//是否为频繁搜索严打限制
    public boolean isGovernmentPolicy;//是否为机关政府单位限制
    public boolean mIsOverPricePolicy;//是否为低价策略
    public ArrayList<FlightInlandPromotionPolicyInformationModel> mOverPriceLimitList;//低价策略
    public PriceType mOverPrice;//低价标价（判断 是否超低价）
    public String numLimitLow;//低价出票，低余票
    public String numLimithigh;//低价出票，高余票
    public String priceLimit;//低价出票，超价格
    public boolean isParkProductOnTop; //停车券产品是否显示到顶部
    public String invoiceMsg; //发票说明
    public String fanxianDecStr;//返现描述
    public boolean allowChildrenBookAlone;//儿童能否单独预订
    public String emergencyMessage;//紧急情况提示
    public String saleLimitAndRefundMsg;//退改签说明
    public String saleLimitAndRefundMsg4SecondSegment;//第二段的退改签说明

    //航司会员注册配置
    public boolean isOpenRegister4AirlineMember;//航司会员注册开关
    /**
     * Only the direct branch changes this from NULL, through the flag priority chain in the fill.
     */
    public FlightAirlineMemberRegCfgType flightAirlineMemberRegCfgType = FlightAirlineMemberRegCfgType.NULL;

    //航企特权
    public boolean mIsAirlinePrivilege;
    /**
     * The direct branch replaces this with the AirlinePrivilege promotion view model, the same
     * object that is also appended to flightPromotionList.
     */
    public FlightInlandPromotionViewModel mAirlinePrivilegePromotionListModel = new FlightInlandPromotionViewModel();

    //儿童/婴儿机票购买程序
    public String inlandTicketTypeInfo;

    /**
     * Rebuilt by parseChildBabyPriceDescList from the JSON content of transit class note type 22.
     */
    public ArrayList<ChildBabyPriceViewModel> childBabyPriceDescList = new ArrayList<>();

    //出票时间备注
    public String ticketTimeRemark;

    //成人/儿童票存在限制的情况 票差年龄
    public int ageRemark;

    //成人/儿童票存在限制的情况 票差年龄文案
    public String ageRemarkNote;

    /**
     * Set from flag bit 0x80 by the direct branch only.
     */
    public boolean isApplyABCBuyTicketSameTime;

    /**
     * Only reset by the initializer; the fill does not write it.
     */
    public boolean isChildBabyBuyTransitionPackage;

    /**
     * Set from basicPolicyInfoModel flag bit 0x20 by the transit branch only.
     */
    public boolean isPackageSpecialShow;

    //儿童单独下单(只能购买成人)
    public String childOnlyBuyAdultTicket;

    //全票 抢票提示
    public SparseArray<FlightRobTicketViewModel> robTicketsInfoArray;
    /**
     * Copied from transit class note type 24, while the per-group titles inside
     * robTicketsInfoArray come from note type 25.
     */
    public String robTicketTitle; // 抢票标题
    public String robTicketDefaultRateInfo;

    //空铁拆单

    public boolean isShowedAirlinTrainSplitDialog;

    /**
     * Set from direct flag bit 0x2000; the split order title and subtitle come from direct class
     * note types 26 and 27.
     */
    public boolean isOpenAirlineTrainSplit;

    //是否接受拆单
    public boolean acceptAirLineTrainOrderSplit;


    public String airlineTrainSplitOrderTitle;
    public String airlineTrainSplitOrderSubTitle;

    /**
     * Filled from direct class note type 31.
     */
    public String orderPriceDetailCashBonusHint;

    /**
     * The transit branch stores the server list reference; entries of action type 5 and 7 are also
     * interpreted during the fill.
     */
    public ArrayList<FlightInlandActionSettingInformationModel> actionSettingList;

    //升舱
    public boolean isUpgradeClassPolicy;
    /**
     * The direct branch wires its upgradeClassPromotionViewModel to the UpdateClass promotion and
     * caps saleMaxCount at 1.
     */
    public UpgradeClassViewModel upgradeClassViewModel;

    // 中转实体酒套
    public boolean isFlightBindHotelPolicyInMiddle;
    /**
     * The direct branch hands the whole bean to this model, and the transit branch feeds it note
     * types 30 and 31; the hotel fee getters below delegate to it.
     */
    public FlightBindHotelInfoViewModel flightBindHotelInfoViewModel;

    public boolean isAgreementZXXPolicy;

    public boolean isAgreementGRSLPolicy;

    //全价月票的折扣
    public float catzDiscount;

    //全价月票提示的subClass
    public String catzClassInfo;

    //rn相关的policy info json string
    public String policyInfoForRN;

    /**
     * Defaults to Booking_Mode_Common and is not changed anywhere in this class.
     */
    public FlightTransitionNewBookingModeE bookingNewModeE;

    /**
     * Only ever switched on, when a transit action of type 7 is present.
     */
    public boolean travelMemberFeature; //该实体是否会员

    public boolean xPackageBookMode;//X布模式

    /**
     * Defaults to true, but the transit branch overwrites it from flag bit 0x4000, so a transit
     * policy without that bit ends up false.
     */
    public boolean normalBookMode;//自由行下单模式

    public boolean memberBookModeForLogin; //登录后判断实体是否是会员实体

    public String xPackageBookLabel;// 切换到X布

    public String normalBookLabel;// 切换到自由行

    public String xPackageLayerLabel;

    public String adPageParamStrFromMiddle;// 从中转透传到下单填写页面的参数

    /**
     * Filled by fillXPackageConfirmFromAction when a transit action of type 5 is parsed.
     */
    public FlightXPackageConfirmViewModel flightXPackageConfirmViewModel;// X布确认弹框

    /**
     * Defaults to true and is not changed by the fill.
     */
    public boolean acceptXPackageToDetail;

    public String adPageXPackageExtendInfoStrFromRN;

    public boolean isAirlineMbrRegPolicy;
    public FlightAirlineMbrRegViewModelV2 airlineMbrRegViewModelV2;

    public String goldMedalText;

    /**
     * Turned on when any transit pop note has areaType 5; the fill never turns it back off.
     */
    public boolean isZhenXuan;

    {
        // Resets each field before any constructor body runs, so a new instance starts with empty
        // text, empty lists, fresh sub-models, catzDiscount at 1.0, normalBookMode on and
        // mutiplePackageSegmentNo at -1.
        isDefaultShow = false;
        isTransitionPolicy = false;
        moreWeight = 0;
        productID = "";
        policyId = "";
        tagInfoModel = new FlightPolicyTagViewModel();
        flightPolicyPriceModel = new FlightPolicyPriceInfoViewModel();
        quantity = 0;
        saleLimitRemark = "";
        isItinerary = false;
        combineGradeDisplayName = "";
        flightPromotionList = new ArrayList<>();
        flightGradeModel = new FlightInlandGradeViewModel();
        flightGradeModel4SecondSegment = new FlightInlandGradeViewModel();
        gradesList = new ArrayList<>();
        childBabyTicketDesc = new BasicDescriptionViewModel();
        middleExplainModel = new ArrayList<>();
        flightExplainModel = new ArrayList<>();
        hxPurchaseExplainModel = new FlightPurchaseExplainViewModel();
        flightPolicyRemarkViewModel = new FlightPolicyRemarkViewModel();
        kweiModel = new BasicDescriptionViewModel();
        bindingPackageModelList = new ArrayList<>();
        freeActivityPackageList = new ArrayList<>();
        selectedPackageModelListForRN = new ArrayList<>();
        displayTicketPriceFromRN = "";
        fanxianDesModel = new BasicDescriptionViewModel();
        hasLoadFinish = false;
        giftInfoModel = new ArrayList<>();
        cartridViewModel = new FlightInlandCartridViewModel();
        isOpened = false;
        isOperated = false;
        buttonContent = "";
        compareContent = "";
        packageContent = "";
        DIYPackageContent = "";
        bindOnePackageContent = "";
        mutiplePackageSegmentNo = -1;
        areaSettingList = new ArrayList<>();
        orderAreaSettingList = new ArrayList<>();
        travelAndMultiContent = "";
        filterString = "";
        isSingleRecommendRound = false;
        strSingleRecommendRound = "";
        isFrequencyPolicy = false;
        isGovernmentPolicy = false;
        mIsOverPricePolicy = false;
        mOverPriceLimitList = new ArrayList<>();
        mOverPrice = new PriceType();
        numLimitLow = "";
        numLimithigh = "";
        priceLimit = "";
        isParkProductOnTop = false;
        invoiceMsg = "";
        fanxianDecStr = "";
        allowChildrenBookAlone = false;
        emergencyMessage = "";
        saleLimitAndRefundMsg = "";
        saleLimitAndRefundMsg4SecondSegment = "";
        isOpenRegister4AirlineMember = false;
        flightAirlineMemberRegCfgType = FlightAirlineMemberRegCfgType.NULL;
        mIsAirlinePrivilege = false;
        mAirlinePrivilegePromotionListModel = new FlightInlandPromotionViewModel();
        inlandTicketTypeInfo = "";
        childBabyPriceDescList = new ArrayList<>();
        ticketTimeRemark = "";
        ageRemark = 0;
        ageRemarkNote = "";
        isApplyABCBuyTicketSameTime = false;
        isChildBabyBuyTransitionPackage = false;
        isPackageSpecialShow = false;
        childOnlyBuyAdultTicket = "";
        robTicketsInfoArray = new SparseArray<>();
        robTicketTitle = "";
        robTicketDefaultRateInfo = "";
        isShowedAirlinTrainSplitDialog = false;
        isOpenAirlineTrainSplit = false;
        acceptAirLineTrainOrderSplit = false;
        airlineTrainSplitOrderTitle = "";
        airlineTrainSplitOrderSubTitle = "";
        orderPriceDetailCashBonusHint = "";
        actionSettingList = new ArrayList<FlightInlandActionSettingInformationModel>();
        isUpgradeClassPolicy = false;
        upgradeClassViewModel = new UpgradeClassViewModel();
        isFlightBindHotelPolicyInMiddle = false;
        flightBindHotelInfoViewModel = new FlightBindHotelInfoViewModel();
        isAgreementZXXPolicy = false;
        isAgreementGRSLPolicy = false;
        catzDiscount = 1.0f;
        catzClassInfo = "";
        policyInfoForRN = "";
        bookingNewModeE = FlightTransitionNewBookingModeE.Booking_Mode_Common;
        travelMemberFeature = false;
        xPackageBookMode = false;
        normalBookMode = true;
        memberBookModeForLogin = false;
        xPackageBookLabel = "";
        normalBookLabel = "";
        xPackageLayerLabel = "";
        adPageParamStrFromMiddle = "";
        flightXPackageConfirmViewModel = new FlightXPackageConfirmViewModel();
        acceptXPackageToDetail = true;
        adPageXPackageExtendInfoStrFromRN = "";
        isAirlineMbrRegPolicy = false;
        airlineMbrRegViewModelV2 = new FlightAirlineMbrRegViewModelV2();
        goldMedalText = "";
        isZhenXuan = false;
    }

    /**
     * 填充数据 实体从serviceModel装成viewModel
     */
    public void setViewModelFromServiceModel(CtripBusinessBean ctripBusinessBean, FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        // Any bean that is neither a direct nor a transit policy model leaves the object
        // untouched. flightDetailBaseCacheBean is read only in the transit branch, where it must
        // be non-null. Several collections (flightPromotionList, gradesList, giftInfoModel) are
        // appended to rather than cleared, so a second call on the same instance keeps the earlier
        // entries.
        if (ctripBusinessBean instanceof FlightInlandPolicyDetailInformationModel) {
            //直达实体模型
            FlightInlandPolicyDetailInformationModel model = (FlightInlandPolicyDetailInformationModel) ctripBusinessBean;
            //policyModel
            isDefaultShow = model.defaultShow;
            // Marks the object as a direct policy; the transit branch sets this to true instead.
            isTransitionPolicy = false;
            moreWeight = model.moreShowWeight;
            productID = model.policyID;
            policyId = model.policyID;
            quantity = model.quantity;
            flightPolicyRemarkViewModel.remarkTitle = model.remarkTitle;
            // Each boolean tests a single bit of the server flag. For example, flag 0x45
            // (0x40|0x4|0x1) turns on isSingleRecommendRound, isFrequencyPolicy and
            // isOpenRegister4AirlineMember, and leaves isGovernmentPolicy and
            // allowChildrenBookAlone off.
            isSingleRecommendRound = (model.flag & 1) == 1;
            isFrequencyPolicy = (model.flag & 4) == 4;
            isGovernmentPolicy = (model.flag & 8) == 8;
            allowChildrenBookAlone = (model.flag & 0x20) == 0x20;
            isOpenRegister4AirlineMember = (model.flag & 0x40) == 0x40;
            // Stores the server list reference itself, not a copy.
            orderAreaSettingList = model.areaSettingList;
            // Priority chain: bit 0x40 wins over 0x800, which wins over 0x1000, and both lower
            // bits map to SINGLE_MEMBER_REGISTER. If none of the three is set, the field keeps its
            // previous value, which is NULL on a fresh instance.
            if ((model.flag & 0x40) == 0x40) {
                flightAirlineMemberRegCfgType = FlightAirlineMemberRegCfgType.DEFAULT_MEMBER_REGISTER;
            } else if ((model.flag & 0x800) == 0x800) {
                flightAirlineMemberRegCfgType = FlightAirlineMemberRegCfgType.SINGLE_MEMBER_REGISTER;
            } else if ((model.flag & 0x1000) == 0x1000) {
                flightAirlineMemberRegCfgType = FlightAirlineMemberRegCfgType.SINGLE_MEMBER_REGISTER;
            }

            // The direct flag layout places these bits differently from the transit layout below,
            // so bit masks must not be copied between the two branches.
            isAirlineMbrRegPolicy = (model.flag & 0x80000) == 0x80000;
            isOpenAirlineTrainSplit = (model.flag & 0x2000) == 0x2000;
            isUpgradeClassPolicy = (model.flag & 0x4000) == 0x4000;

            // 绑定酒店信息
            flightBindHotelInfoViewModel.fillViewModelWithServiceModel(ctripBusinessBean);

            // 订座协议相关
            isAgreementZXXPolicy = (model.flag & 0x10000) == 0x10000;
            // Both agreement flags are read before the promotion loop, because the AgreementGRSL
            // promotion branch only tags the promotion when isAgreementGRSLPolicy is already true.
            isAgreementGRSLPolicy = (model.flag & 0x20000) == 0x20000;


            ticketTimeRemark = model.ticketTimeRemark;
            // Dereferences salePolicyInfoModel, which must be present on the server model.
            ageRemark = model.salePolicyInfoModel.ageRemark;

            // Direct flag bit 0x80 drives this value.
            isApplyABCBuyTicketSameTime = ((model.flag & 0x80) == 0x80);

            //price,只考虑儿童和婴儿
            boolean isHaveChildTicket = false;
            boolean isHaveBabyTicket = false;
            // Only child and baby support is derived here. An adult entry with price flag bit 1 is
            // stored as the child change-class price and counts as child support. Any other adult
            // entry fills the adult price and counts as child support only when isApplyChild is
            // true. Child and Baby entries fill their own models. For example, entries {Adult flag
            // 0 isApplyChild=false, Baby} give child support false and baby support true.
            for (FlightInlandPriceDetailInformationModel priceInformationModel : model.priceList) {
                switch (priceInformationModel.passengerType) {
                    case Adult:
                        if ((priceInformationModel.flag & 1L) == 1L) {
                            //儿童value
                            flightPolicyPriceModel.childChangeClassPriceModel.setViewModelFromServiceModel(priceInformationModel);
                            isHaveChildTicket = true;
                        } else {
                            //成人value
                            flightPolicyPriceModel.adultPriceModel.setViewModelFromServiceModel(priceInformationModel);
                            if (priceInformationModel.isApplyChild) {
                                isHaveChildTicket = true;
                            }
                        }
                        break;
                    case Child:
                        //儿童value
                        flightPolicyPriceModel.childPriceModel.setViewModelFromServiceModel(priceInformationModel);
                        isHaveChildTicket = true;
                        break;
                    case Baby:
                        //婴儿value
                        flightPolicyPriceModel.babyPriceModel.setViewModelFromServiceModel(priceInformationModel);
                        isHaveBabyTicket = true;
                        break;
                }
            }
            // The tag model exposes the two support flags worked out by the loop above.
            tagInfoModel.isSupportChildTicket = isHaveChildTicket;
            tagInfoModel.isSupportBabyTicket = isHaveBabyTicket;
            if (!isHaveChildTicket) {
                saleLimitRemark = "\u4e0d\u652f\u6301\u513f\u7ae5/\u5a74\u513f\u9884\u8ba2";
            } else {
                saleLimitRemark = "";
            }
            saleLimitRemark = model.salePolicyInfoModel.saleNote;
            // Copied straight from gradesDisplayName.
            combineGradeDisplayName = model.gradesDisplayName;

            //promotion
            for (FlightInlandPromotionDetailInformationModel promotionDetailInformationModel : model.promotionList) {
                FlightInlandPromotionViewModel promotionViewModel = new FlightInlandPromotionViewModel();
                promotionViewModel.setViewModelFromServiceModel(promotionDetailInformationModel);
                // packageContent keeps the name of the last Package promotion seen if several
                // arrive.
                if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.Package.getValue()) {
                    tagInfoModel.isTravelPackage = true;
                    packageContent = promotionDetailInformationModel.promotionName;
                } else {
                    if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.Insurance.getValue()) {
                        tagInfoModel.isHuiFeiBao = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.Mobileonly.getValue()) {
                        tagInfoModel.isMobilePrivate = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.BusinessFirst.getValue()) {
                        tagInfoModel.isBusinessProduct = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.FlashSale.getValue()) {
                        tagInfoModel.isFlashSale = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.InWaiting.getValue()) {
                        tagInfoModel.isInWaiting = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.DIYPackage.getValue()) {
                        tagInfoModel.isMultiplePackage = true;
                        DIYPackageContent = promotionDetailInformationModel.promotionName;
                        // Uses isItinerary as it stood before this call, because the fill never
                        // assigns it.
                        if (isItinerary) {
                            mutiplePackageSegmentNo = promotionDetailInformationModel.segmentNo;
                        }
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.GiftPackage.getValue()) {
                        tagInfoModel.isLihePackage = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.Competitor.getValue()) {
                        tagInfoModel.isComparePrice = true;
                        compareContent = promotionDetailInformationModel.promotionName;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.AirlineMarketing.getValue()) {
                        tagInfoModel.isAirlineMarket = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.OnlyStudent.getValue()) {
                        tagInfoModel.isYouth = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.KApply.getValue()) {
                        tagInfoModel.isKweiApply = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.Hot.getValue()) {
                        tagInfoModel.isHot = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.XFltPromo.getValue()) {
                        tagInfoModel.isXFltPromo = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.AddRebate.getValue()) {
                        tagInfoModel.isAddRebate = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.BindingOne.getValue()) {
                        tagInfoModel.isBindOnePkg = true;
                        bindOnePackageContent = promotionDetailInformationModel.promotionName;
                        if (isItinerary) {
                            mutiplePackageSegmentNo = promotionDetailInformationModel.segmentNo;
                        }
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.OverPrice.getValue()) {
                        mIsOverPricePolicy = true;
                        // Keeps a reference to the promotion's own policy list.
                        mOverPriceLimitList = promotionDetailInformationModel.promotionPolicyList;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.AirlinePrivilege.getValue()) {
                        tagInfoModel.isAirlinePrivilege = true;
                        // The same view model object is also added to flightPromotionList below,
                        // so changes made through either reference are visible in both.
                        mAirlinePrivilegePromotionListModel = promotionViewModel;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.FreeActivity.getValue()) {
                        // 免费现场活动
                        tagInfoModel.isFreeActivity = true;
                    } else if (promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.UpdateClass.getValue()) {
                        //升舱信息
                        tagInfoModel.isUpgradeClass = true;

                        // Shares the promotion view model with flightPromotionList and fixes the
                        // upgrade purchase limit at 1.
                        upgradeClassViewModel.upgradeClassPromotionViewModel = promotionViewModel;
                        upgradeClassViewModel.saleMaxCount = 1;
                    } else if ((promotionDetailInformationModel.promotionNewType == FlightInlandPromotionTypeEnum.AgreementGRSL.getValue()) && isAgreementGRSLPolicy) {
                        tagInfoModel.isAgreementGRSLPromotion = true;
                    }
                }
                flightPromotionList.add(promotionViewModel);
            }

            //grades
            if (model.gradesList != null && model.gradesList.size() > 0) {
                flightGradeModel.setViewModelFromServiceModel(model, 0);
                gradesList.addAll(model.gradesList);
            }

            //中间弹层说明
            flightExplainModel = new ArrayList<>();
            for (FlightInlandNoteInformationModel inlandNoteInformationModel : model.noteList) {
                switch (inlandNoteInformationModel.noteType) {
                    case 1:
                    case 2:
                    case 4:
                        // Types 1, 2 and 4 each create a fresh kweiModel, so after the loop
                        // kweiModel holds the last such note, while every one of them is appended
                        // to flightExplainModel.
                        kweiModel = new BasicDescriptionViewModel();
                        kweiModel.segmentNo = inlandNoteInformationModel.segmentNo;
                        kweiModel.title = inlandNoteInformationModel.noteTitle;
                        kweiModel.noteType = inlandNoteInformationModel.noteType;
                        kweiModel.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        kweiModel.noteList = inlandNoteInformationModel.noteList;
                        flightExplainModel.add(kweiModel);
                        break;
                    case 6:
                        // Types 6 to 9 write into fixed parts of hxPurchaseExplainModel, so a
                        // later note of the same type overwrites an earlier one.
                        hxPurchaseExplainModel.hxPayDesc.title = inlandNoteInformationModel.noteTitle;
                        hxPurchaseExplainModel.hxPayDesc.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        hxPurchaseExplainModel.hxPayDesc.noteList = inlandNoteInformationModel.noteList;
                        break;
                    case 7:
                        hxPurchaseExplainModel.hxIsWhatDesc.title = inlandNoteInformationModel.noteTitle;
                        hxPurchaseExplainModel.hxIsWhatDesc.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        hxPurchaseExplainModel.hxIsWhatDesc.noteList = inlandNoteInformationModel.noteList;
                        break;
                    case 8:
                        hxPurchaseExplainModel.hxFeatureDesc.title = inlandNoteInformationModel.noteTitle;
                        hxPurchaseExplainModel.hxFeatureDesc.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        hxPurchaseExplainModel.hxFeatureDesc.noteList = inlandNoteInformationModel.noteList;
                        break;
                    case 9:
                        hxPurchaseExplainModel.hxAttentionDesc.title = inlandNoteInformationModel.noteTitle;
                        hxPurchaseExplainModel.hxAttentionDesc.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        hxPurchaseExplainModel.hxAttentionDesc.noteList = inlandNoteInformationModel.noteList;
                        break;
                    case 10:
                        BasicDescriptionViewModel orderRemindDescription = new BasicDescriptionViewModel();
                        orderRemindDescription.segmentNo = inlandNoteInformationModel.segmentNo;
                        orderRemindDescription.title = inlandNoteInformationModel.noteTitle;
                        orderRemindDescription.noteType = inlandNoteInformationModel.noteType;
                        // 订仓提示
                        orderRemindDescription.isOrderTips = true;
                        orderRemindDescription.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        orderRemindDescription.noteList = inlandNoteInformationModel.noteList;
                        flightExplainModel.add(orderRemindDescription);
                        break;
                    case 12:
                        BasicDescriptionViewModel noteDescription = new BasicDescriptionViewModel();
                        noteDescription.segmentNo = inlandNoteInformationModel.segmentNo;
                        noteDescription.title = inlandNoteInformationModel.noteTitle;
                        noteDescription.noteType = inlandNoteInformationModel.noteType;
                        noteDescription.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        noteDescription.noteList = inlandNoteInformationModel.noteList;
                        flightExplainModel.add(noteDescription);
                        break;
                    case 13:
                        BasicDescriptionViewModel packageDescription = new BasicDescriptionViewModel();
                        packageDescription.segmentNo = inlandNoteInformationModel.segmentNo;
                        packageDescription.title = inlandNoteInformationModel.noteTitle;
                        packageDescription.noteType = inlandNoteInformationModel.noteType;
                        packageDescription.isPackageInfo = true;
                        packageDescription.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        packageDescription.noteList = inlandNoteInformationModel.noteList;
                        flightExplainModel.add(packageDescription);
                        break;
                    case 14:
                        BasicDescriptionViewModel refundDescription = new BasicDescriptionViewModel();
                        refundDescription.segmentNo = inlandNoteInformationModel.segmentNo;
                        refundDescription.title = inlandNoteInformationModel.noteTitle;
                        refundDescription.noteType = inlandNoteInformationModel.noteType;
                        refundDescription.isRefund = true;
                        refundDescription.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        refundDescription.noteList = inlandNoteInformationModel.noteList;
                        flightExplainModel.add(refundDescription);
                        break;
                    case 15:
                        BasicDescriptionViewModel giftDescription = new BasicDescriptionViewModel();
                        giftDescription.segmentNo = inlandNoteInformationModel.segmentNo;
                        giftDescription.title = inlandNoteInformationModel.noteTitle;
                        giftDescription.noteType = inlandNoteInformationModel.noteType;
                        giftDescription.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        giftDescription.noteList = inlandNoteInformationModel.noteList;
                        // Gift notes go to their own list, which is not cleared before this loop.
                        giftInfoModel.add(giftDescription);
                        break;
                    case 16:
                        //返现信息单独展示
                        fanxianDesModel = new BasicDescriptionViewModel();
                        fanxianDesModel.noteType = inlandNoteInformationModel.noteType;
                        fanxianDesModel.segmentNo = inlandNoteInformationModel.segmentNo;
                        fanxianDesModel.title = inlandNoteInformationModel.noteTitle;
                        fanxianDesModel.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        fanxianDesModel.noteList = inlandNoteInformationModel.noteList;
                        break;
                    case 17:
                        BasicDescriptionViewModel trainEndorseDescription = new BasicDescriptionViewModel();
                        trainEndorseDescription.segmentNo = inlandNoteInformationModel.segmentNo;
                        trainEndorseDescription.title = inlandNoteInformationModel.noteTitle;
                        trainEndorseDescription.noteType = inlandNoteInformationModel.noteType;
                        // Type 17 entries are marked with isTrainRefund, while types 14, 18 and 19
                        // share the isRefund marker.
                        trainEndorseDescription.isTrainRefund = true;
                        trainEndorseDescription.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        trainEndorseDescription.noteList = inlandNoteInformationModel.noteList;
                        flightExplainModel.add(trainEndorseDescription);
                        break;
                    case 18:
                        BasicDescriptionViewModel childrenBabyTicketDescription = new BasicDescriptionViewModel();
                        childrenBabyTicketDescription.segmentNo = inlandNoteInformationModel.segmentNo;
                        childrenBabyTicketDescription.title = inlandNoteInformationModel.noteTitle;
                        childrenBabyTicketDescription.noteType = inlandNoteInformationModel.noteType;
                        childrenBabyTicketDescription.isRefund = true;
                        childrenBabyTicketDescription.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        childrenBabyTicketDescription.noteList = inlandNoteInformationModel.noteList;
                        flightExplainModel.add(childrenBabyTicketDescription);
                        break;
                    case 19:
                        BasicDescriptionViewModel turnoverNumberDesc = new BasicDescriptionViewModel();
                        turnoverNumberDesc.segmentNo = inlandNoteInformationModel.segmentNo;
                        turnoverNumberDesc.title = inlandNoteInformationModel.noteTitle;
                        turnoverNumberDesc.noteType = inlandNoteInformationModel.noteType;
                        turnoverNumberDesc.isRefund = true;
                        turnoverNumberDesc.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        turnoverNumberDesc.noteList = inlandNoteInformationModel.noteList;
                        flightExplainModel.add(turnoverNumberDesc);
                        break;
                    case 20:
                        BasicDescriptionViewModel howToBuyChildrenBabyTicketDescription = new BasicDescriptionViewModel();
                        howToBuyChildrenBabyTicketDescription.segmentNo = inlandNoteInformationModel.segmentNo;
                        howToBuyChildrenBabyTicketDescription.title = inlandNoteInformationModel.noteTitle;
                        howToBuyChildrenBabyTicketDescription.noteType = inlandNoteInformationModel.noteType;
                        howToBuyChildrenBabyTicketDescription.description = FlightCommUtil.getInlandDescStringWithList(inlandNoteInformationModel.noteList);
                        howToBuyChildrenBabyTicketDescription.noteList = inlandNoteInformationModel.noteList;
                        flightExplainModel.add(howToBuyChildrenBabyTicketDescription);
                        break;
                }
            }

            //备注
            for (FlightRemarkInformationModel flightRemarkInformationModel : model.flightRemarkList) {
                switch (flightRemarkInformationModel.passengerType) {
                    case Adult:
                        //成人remark
                        flightPolicyRemarkViewModel.adultRemarkModel.setViewModelFromServiceModel(flightRemarkInformationModel);
                        break;
                    case Child:
                        //儿童remark
                        flightPolicyRemarkViewModel.childRemarkModel.setViewModelFromServiceModel(flightRemarkInformationModel);
                        break;
                    case Baby:
                        //婴儿remark
                        flightPolicyRemarkViewModel.babyRemarkModel.setViewModelFromServiceModel(flightRemarkInformationModel);
                        break;
                }
            }

            // 备选项
            bindingPackageModelList = new ArrayList<>();
            if (tagInfoModel.isTravelPackage) {
                // 全套
                if (!StringUtil.emptyOrNull(cartridViewModel.travelPackageInfo)) {
                    bindingPackageModelList.addAll(createPackageViewModelList(cartridViewModel.travelPackageInfo, model.packageList));
                }
            } else if (tagInfoModel.isMultiplePackage) {
                // 一套二套
                if (!StringUtil.emptyOrNull(cartridViewModel.diyPackageInfo)) {
                    bindingPackageModelList.addAll(createPackageViewModelList(cartridViewModel.diyPackageInfo, model.packageList));
                }
            } else if (tagInfoModel.isBindOnePkg) {
                if (!StringUtil.emptyOrNull(cartridViewModel.bindOnePackageInfo)) {
                    bindingPackageModelList.addAll(createPackageViewModelList(cartridViewModel.bindOnePackageInfo, model.packageList));
                }
            }

            // Null entries are skipped and unlisted note types are ignored. When a type repeats,
            // the last note wins.
            for (FlightClassInlandNoteInformationModel flightClassInlandNoteInformationModels : model.flightClassNoteList) {
                if (flightClassInlandNoteInformationModels != null) {
                    switch (flightClassInlandNoteInformationModels.noteType) {
                        case 1: //联程、切换组合
                            // Title and content are joined with no separator, so title "A" and
                            // content "B" give "AB".
                            travelAndMultiContent = flightClassInlandNoteInformationModels.noteTitle + flightClassInlandNoteInformationModels.noteContent;
                            break;
                        case 2: //过滤条件
                            filterString = flightClassInlandNoteInformationModels.noteContent;
                            break;
                        case 3: //推荐往返
                            strSingleRecommendRound = flightClassInlandNoteInformationModels.noteContent;
                            break;
                        case 6:
                            numLimitLow = flightClassInlandNoteInformationModels.noteContent;
                            break;
                        case 7:
                            numLimithigh = flightClassInlandNoteInformationModels.noteContent;
                            break;
                        case 8:
                            priceLimit = flightClassInlandNoteInformationModels.noteContent;
                            break;
                        case 9: // 停车券产品是否显示到顶部
                            // True only when the note content converts to 1; any other value gives
                            // false.
                            isParkProductOnTop = StringUtil.toInt(flightClassInlandNoteInformationModels.noteContent, 0) == 1;
                            break;
                        case 10://成人儿童年龄差限制的表述
                            ageRemarkNote = flightClassInlandNoteInformationModels.noteContent;
                            break;
                        case 11: //儿童单独下单(只能购买成人)
                            childOnlyBuyAdultTicket = flightClassInlandNoteInformationModels.noteContent;
                            break;
                        case 26://拆单标题
                            airlineTrainSplitOrderTitle = flightClassInlandNoteInformationModels.noteContent;
                            break;
                        case 27://拆单副标题
                            airlineTrainSplitOrderSubTitle = flightClassInlandNoteInformationModels.noteContent;
                            break;
                        case 31://订单明细中的现金奖励提示
                            orderPriceDetailCashBonusHint = flightClassInlandNoteInformationModels.noteContent;
                            break;
                        case 46: //全价月票的折扣
                            // Overwrites the 1.0 default, which feeds the comparison in
                            // isNeedShowGradesHint.
                            catzDiscount = StringUtil.toFloat(flightClassInlandNoteInformationModels.noteContent);
                            break;
                        case 47: //全价月票提示的subClass
                            catzClassInfo = flightClassInlandNoteInformationModels.noteContent;
                            break;
                        case 48: //金牌航线
                            goldMedalText = flightClassInlandNoteInformationModels.noteContent;
                            break;
                        }
                }//.if
            }//.for
        } else if (ctripBusinessBean instanceof FlightInlandMiddlePolicyDetailInformationModel) {
            //中转实体模型
            FlightInlandMiddlePolicyDetailInformationModel model = (FlightInlandMiddlePolicyDetailInformationModel) ctripBusinessBean;
            //policyModel
            isDefaultShow = model.basicPolicyInfoModel.defaultShow;
            // Transit models keep most policy data under basicPolicyInfoModel and use productID as
            // the id. Flag bits, note types and promotion codes here follow a different numbering
            // from the direct branch.
            isTransitionPolicy = true;
            moreWeight = model.basicPolicyInfoModel.moreShowWeight;
            productID = model.productID;
            policyId = model.productID;
            quantity = model.basicPolicyInfoModel.quantity;

            // Both lists keep the server references. getAreasetInformationByAreaType reads
            // areaSettingList later.
            areaSettingList = model.areaSettingList;
            actionSettingList = model.actionSettingList;
            // Action type 5 fills the X-package confirm dialog, and type 7 marks the policy as a
            // member policy; other action types are kept only in actionSettingList.
            if (model.actionSettingList != null && !model.actionSettingList.isEmpty()) {
                for (FlightInlandActionSettingInformationModel flightInlandActionSettingInformationModel :
                        model.actionSettingList) {
                    if (flightInlandActionSettingInformationModel.actionType == 5) {
                        //X布确认弹框
                        fillXPackageConfirmFromAction(flightInlandActionSettingInformationModel);
                    } else if (flightInlandActionSettingInformationModel.actionType == 7) {
                        //会员标记
                        travelMemberFeature = true;
                    }
                }
            }


            // The bit layout differs from the direct model: 0x20 here means isPackageSpecialShow,
            // and the agreement bits are 0x800 and 0x1000 instead of 0x10000 and 0x20000.
            isSingleRecommendRound = (model.basicPolicyInfoModel.flag & 1L) == 1L;
            isGovernmentPolicy = (model.basicPolicyInfoModel.flag & 8L) == 8L;
            isPackageSpecialShow = (model.basicPolicyInfoModel.flag & 0x20L) == 0x20L;


            // 判断中转实体是否能绑定酒店
            isFlightBindHotelPolicyInMiddle = (model.basicPolicyInfoModel.flag & 0x400L) == 0x400L;

            isAgreementZXXPolicy = (model.basicPolicyInfoModel.flag & 0x800L) == 0x800L;
            isAgreementGRSLPolicy = (model.basicPolicyInfoModel.flag & 0x1000L) == 0x1000L;

            // The two booking modes are separate bits and can both be on. For example, flag 0x6000
            // sets xPackageBookMode and normalBookMode to true.
            xPackageBookMode = (model.basicPolicyInfoModel.flag & 0x2000L) == 0x2000L;
            normalBookMode = (model.basicPolicyInfoModel.flag & 0x4000L) == 0x4000L;

            // Bit 0x8000 drives memberBookModeForLogin.
            memberBookModeForLogin = (model.basicPolicyInfoModel.flag & 0x8000L) == 0x8000L;

            //price,只考虑儿童和婴儿
            boolean isHaveChildTicket = false;
            boolean isHaveBabyTicket = false;
            // Same passenger-type mapping as the direct branch. The inner check on
            // isHaveChildTicket leaves the result unchanged, because the flag is only ever set to
            // true.
            for (FlightInlandMiddlePriceDetailInformationModel priceInformationModel : model.basicPolicyInfoModel.priceList) {
                switch (priceInformationModel.passengerType) {
                    case Adult:
                        if ((priceInformationModel.flag & 1L) == 1L) {
                            //儿童value
                            flightPolicyPriceModel.childChangeClassPriceModel.setViewModelFromServiceModel(priceInformationModel);
                            isHaveChildTicket = true;
                        } else {
                            //成人value
                            flightPolicyPriceModel.adultPriceModel.setViewModelFromServiceModel(priceInformationModel);
                            if (priceInformationModel.isApplyChild) {
                                if (!isHaveChildTicket) {
                                    isHaveChildTicket = true;
                                }
                            }
                        }
                        break;
                    case Child:
                        //儿童value
                        flightPolicyPriceModel.childPriceModel.setViewModelFromServiceModel(priceInformationModel);
                        isHaveChildTicket = true;
                        break;
                    case Baby:
                        //婴儿value
                        flightPolicyPriceModel.babyPriceModel.setViewModelFromServiceModel(priceInformationModel);
                        isHaveBabyTicket = true;
                        break;
                }
            }
            tagInfoModel.isSupportChildTicket = isHaveChildTicket;
            tagInfoModel.isSupportBabyTicket = isHaveBabyTicket;

            // The three locals collect rob-ticket texts from the notes, so the note loop must run
            // before the rob-ticket grouping at the end of this branch.
            combineGradeDisplayName = model.basicPolicyInfoModel.gradesDisplayName;
            String robTicketInfoTitle = "";
            String packageNormalDesc = "";
            String packageSecondSegmentDesc = "";

            //备注
            for (FlightInlandMiddleClassInlandNoteInformationModel classInlandNoteInformationModels : model.flightClassNoteList) {
                // Types 6 to 14 are listed but do nothing, and other unlisted types are ignored
                // too. For repeated types, the last note wins.
                switch (classInlandNoteInformationModels.noteType) {
                    case 1: //联程、切换组合
                        travelAndMultiContent = classInlandNoteInformationModels.noteTitle + classInlandNoteInformationModels.noteContent;
                        break;
                    case 2: //过滤条件
                        filterString = classInlandNoteInformationModels.noteContent;
                        break;
                    case 3: //推荐往返
                        strSingleRecommendRound = classInlandNoteInformationModels.noteContent;
                        break;
                    case 6:
                        break;
                    case 7:
                        break;
                    case 8:
                        break;
                    case 9:
                        break;
                    case 10:
                        break;
                    case 12:
                        break;
                    case 13:
                        break;
                    case 14:
                        break;
                    case 15: //销售限制
                        // Only transit policies take saleLimitRemark from a class note.
                        saleLimitRemark = classInlandNoteInformationModels.noteContent;
                        break;
                    case 16: //备注标题
                        flightPolicyRemarkViewModel.remarkTitle = classInlandNoteInformationModels.noteContent;
                        break;
                    case 17: //返现
                        fanxianDecStr = classInlandNoteInformationModels.noteContent;
                        break;
                    case 18: //发票
                        invoiceMsg = classInlandNoteInformationModels.noteContent;
                        break;
                    case 20: //退改签文案
                        saleLimitAndRefundMsg = classInlandNoteInformationModels.noteContent;
                        break;
                    case 21: //紧急情况提示
                        emergencyMessage = classInlandNoteInformationModels.noteContent;
                        break;
                    case 22: //儿童/婴儿机票购票
                        // Empty content is skipped so that neither inlandTicketTypeInfo nor
                        // childBabyPriceDescList is touched.
                        if (!StringUtil.emptyOrNull(classInlandNoteInformationModels.noteContent)) {
                            inlandTicketTypeInfo = classInlandNoteInformationModels.noteContent;
                            parseChildBabyPriceDescList(classInlandNoteInformationModels.noteContent);
                        }
                        break;
                    case 23: //第二程退改签文案
                        saleLimitAndRefundMsg4SecondSegment = classInlandNoteInformationModels.noteContent;
                        break;
                    case 24: //全票 抢票标题
                        robTicketTitle = classInlandNoteInformationModels.noteContent;
                        break;
                    case 25: //抢票信息标题
                        robTicketInfoTitle = classInlandNoteInformationModels.noteContent;
                        break;
                    case 26: //抢票信息副标题
                        packageNormalDesc = classInlandNoteInformationModels.noteContent;
                        break;
                    case 27://第二程抢票信息副标题
                        packageSecondSegmentDesc = classInlandNoteInformationModels.noteContent;
                        break;
                    case 28://抢票默认费率信息
                        robTicketDefaultRateInfo = classInlandNoteInformationModels.noteContent;
                        break;
                    case 30: // 酒店描述
                        // Hotel tip strings are forwarded to the bind-hotel model rather than
                        // stored on this object.
                        flightBindHotelInfoViewModel.setFlightBindHotelSpaceTipStringInMiddle(classInlandNoteInformationModels.noteContent);
                        break;
                    case 31:// 酒店退款描述
                        flightBindHotelInfoViewModel.setFlightBindHotelSpaceTipStringInMiddleRefund(classInlandNoteInformationModels.noteContent);
                        break;
                    case 33:
                        // 切换到自由行文案
                        normalBookLabel = classInlandNoteInformationModels.noteContent;
                        break;
                    case 34:
                        //  切换到X布文案
                        xPackageBookLabel = classInlandNoteInformationModels.noteContent;
                        break;
                    case 35:
                        adPageParamStrFromMiddle = classInlandNoteInformationModels.noteContent;
                        break;
                    case 36:
                        xPackageLayerLabel = classInlandNoteInformationModels.noteContent;
                        break;

                }
            }//.for

            //promotion
            for (FlightInlandMiddlePromotionDetailInformationModel promotionDetailInformationModel : model.promotionList) {
                FlightInlandPromotionViewModel promotionViewModel = new FlightInlandPromotionViewModel();
                promotionViewModel.setViewModelFromServiceModel(promotionDetailInformationModel);
                if (promotionDetailInformationModel.promotionType == 5) {
                    tagInfoModel.isTravelPackage = true;
                    packageContent = promotionDetailInformationModel.promotionName;
                } else if (promotionDetailInformationModel.promotionType == 6) {
                    tagInfoModel.isHuiFeiBao = true;
                } else if (promotionDetailInformationModel.promotionType == 7) {
                    tagInfoModel.isMobilePrivate = true;
                } else if (promotionDetailInformationModel.promotionType == 8) {
                    tagInfoModel.isBusinessProduct = true;
                } else if (promotionDetailInformationModel.promotionType == 10) {
                    tagInfoModel.isFlashSale = true;
                } else if (promotionDetailInformationModel.promotionType == 11) {
                    tagInfoModel.isInWaiting = true;
                } else if (promotionDetailInformationModel.promotionType == 13) {
                    tagInfoModel.isMultiplePackage = true;
                    DIYPackageContent = promotionDetailInformationModel.promotionName;
                    if (isItinerary) {
                        mutiplePackageSegmentNo = promotionDetailInformationModel.segmentNo;
                    }
                } else if (promotionDetailInformationModel.promotionType == 14) {
                    tagInfoModel.isLihePackage = true;
                } else if (promotionDetailInformationModel.promotionType == 15) {
                    tagInfoModel.isComparePrice = true;
                    compareContent = promotionDetailInformationModel.promotionName;
                } else if (promotionDetailInformationModel.promotionType == 18) {
                    tagInfoModel.isKweiApply = true;
                } else if (promotionDetailInformationModel.promotionType == 17) {
                    tagInfoModel.isYouth = true;
                } else if (promotionDetailInformationModel.promotionType == 16) {
                    tagInfoModel.isAirlineMarket = true;
                } else if (promotionDetailInformationModel.promotionType == 21) {
                    tagInfoModel.isHot = true;
                } else if (promotionDetailInformationModel.promotionType == 23) {
                    tagInfoModel.isXFltPromo = true;
                } else if (promotionDetailInformationModel.promotionType == 24) {
                    tagInfoModel.isAddRebate = true;
                } else if (promotionDetailInformationModel.promotionType == 25) {
                    tagInfoModel.isBindOnePkg = true;
                    bindOnePackageContent = promotionDetailInformationModel.promotionName;
                    if (isItinerary) {
                        mutiplePackageSegmentNo = promotionDetailInformationModel.segmentNo;
                    }
                } else if (promotionDetailInformationModel.promotionType == 28) {
                    // 中转实体免费现场活动
                    tagInfoModel.isFreeActivity = true;
                }
                flightPromotionList.add(promotionViewModel);
            }
            //grades
            if (model.basicPolicyInfoModel.gradesList != null && model.basicPolicyInfoModel.gradesList.size() > 0) {
                flightGradeModel.setViewModelFromServiceModel(model, 0);
                for (int i = 0; i < model.basicPolicyInfoModel.gradesList.size(); i++) {
                    FlightInlandMiddleGradeDetailInformationModel flightInlandMiddleGradeDetailInformationModel = model.basicPolicyInfoModel.gradesList.get(i);
                    if (flightInlandMiddleGradeDetailInformationModel != null
                            && (flightInlandMiddleGradeDetailInformationModel.sequenceNo == 1
                            || flightInlandMiddleGradeDetailInformationModel.sequenceNo == 0)) {
                        flightGradeModel.setViewModelFromServiceModel(model, i);
                        break;
                    }
                }
                for (int i = 0; i < model.basicPolicyInfoModel.gradesList.size(); i++) {
                    FlightInlandMiddleGradeDetailInformationModel flightInlandMiddleGradeDetailInformationModel = model.basicPolicyInfoModel.gradesList.get(i);
                    if (flightInlandMiddleGradeDetailInformationModel != null
                            && flightInlandMiddleGradeDetailInformationModel.sequenceNo == 2) {
                        flightGradeModel4SecondSegment.setViewModelFromServiceModel(model, i);
                        break;
                    }
                }
            }
            //中间弹层说明
            middleExplainModel.clear();
            if (flightDetailBaseCacheBean.isNewRoundTrip) {
                // 按航段分组
                for (Integer segNo : getSegmentNoSet(model.popNewFormatNoteList)) {
                    ArrayList<FlightInlandMiddleNewPopFormatNoteInformationModel> singleSegListNoteModel = new ArrayList<>();
                    for (FlightInlandMiddleNewPopFormatNoteInformationModel pNoteModel : model.popNewFormatNoteList) {
                        if (pNoteModel.segmentNo == segNo) {
                            singleSegListNoteModel.add(pNoteModel);
                        }
                    }
                    middleExplainModel.add(FlightInlandTicketRemarkSegModel.parseViewModel(singleSegListNoteModel));
                }
            } else {
                middleExplainModel.add(FlightInlandTicketRemarkSegModel.parseViewModel(model.popNewFormatNoteList));
            }
            //判断是否含有甄选区块
            for (FlightInlandMiddleNewPopFormatNoteInformationModel middleNote : model.popNewFormatNoteList) {
                if (middleNote.areaType == 5) {
                    isZhenXuan = true;
                    break;
                }
            }

            //备选项套餐
            bindingPackageModelList = new ArrayList<>();
            // 全部套餐
            ArrayList<FlightPackageViewModel> totalPackageViewList = new ArrayList<FlightPackageViewModel>();
            // Every server package is converted first, and then the category lists below are
            // filtered from this shared pool by promotionIndex, so one view model object can
            // appear in both bindingPackageModelList and freeActivityPackageList.
            for (FlightInlandMiddlePackageInformationModel packageInformationModel : model.packageList) {
                FlightPackageViewModel flightPackageViewModel = new FlightPackageViewModel();
                flightPackageViewModel.setViewModelFromServiceModel(packageInformationModel);
                totalPackageViewList.add(flightPackageViewModel);
            }

            // 按promotionIndex取对应的套餐集合
            if (tagInfoModel.isTravelPackage) {
                // 全套
                bindingPackageModelList.addAll(filterPackagesByPromotionIndex(FlightInlandPromotionTypeEnum.Package.getValue(), totalPackageViewList));
            } else if (tagInfoModel.isMultiplePackage) {
                // 一套二套
                bindingPackageModelList.addAll(filterPackagesByPromotionIndex(FlightInlandPromotionTypeEnum.DIYPackage.getValue(), totalPackageViewList));
            } else if (tagInfoModel.isBindOnePkg) {
                // The same priority order as the direct branch applies, but the packages are
                // selected by promotionIndex instead of by the type string from cartridViewModel.
                bindingPackageModelList.addAll(filterPackagesByPromotionIndex(FlightInlandPromotionTypeEnum.BindingOne.getValue(), totalPackageViewList));
            }

            // 免费现场活动
            freeActivityPackageList = new ArrayList<>();
            // The free-activity filter uses the literal index 28, matching the promotionType code
            // that set isFreeActivity above.
            if (tagInfoModel.isFreeActivity) {
                // 过滤出所有的promotionIndex=28的（免费现场活动）的数据
                freeActivityPackageList.addAll(filterPackagesByPromotionIndex(28, totalPackageViewList));
            }

            // 抢票信息按policyType分类
            robTicketsInfoArray.clear();
            // Groups rob-ticket settings by policyType into one view model per key. The first item
            // for a key creates the model with the shared title, and policyType 2 takes the
            // second-segment subtitle. For example, types [1, 2, 1] give key 1 with two items and
            // key 2 with one.
            for (FlightInlandApplyTicketInformationModel applyTicketInformationModel : model.applyTicketSettingList) {
                FlightRobTicketViewModel robTicketViewModel = robTicketsInfoArray.get(applyTicketInformationModel.policyType);
                if (robTicketViewModel == null) {
                    FlightRobTicketViewModel ticketViewModel = new FlightRobTicketViewModel();
                    // 添加抢票信息标题
                    ticketViewModel.robTitle = robTicketInfoTitle;
                    // 第二程使用单独的副标题
                    if (applyTicketInformationModel.policyType == 2) {
                        ticketViewModel.robSubTitle = packageSecondSegmentDesc;
                    } else {
                        ticketViewModel.robSubTitle = packageNormalDesc;
                    }
                    ticketViewModel.addRobItem(applyTicketInformationModel);
                    robTicketsInfoArray.put(applyTicketInformationModel.policyType, ticketViewModel);
                } else {
                    robTicketViewModel.addRobItem(applyTicketInformationModel);
                }
            }
        }
    }

    private TreeSet<Integer> getSegmentNoSet(ArrayList<FlightInlandMiddleNewPopFormatNoteInformationModel> popNoteModels) {
        // Returns the distinct segment numbers in ascending order; an empty note list gives an
        // empty set, and the grouping loop then adds no groups.
        TreeSet<Integer> segNoSets = new TreeSet<>();
        for (FlightInlandMiddleNewPopFormatNoteInformationModel pNodeModel : popNoteModels) {
            segNoSets.add(pNodeModel.segmentNo);
        }
        return segNoSets;
    }

    protected ArrayList<FlightPackageViewModel> createPackageViewModelList(String packageContentString, ArrayList<FlightInlandPackageInformationModel> packageInfoList) {
        // Returns an empty list when the type string is empty or there are no packages. Otherwise
        // each "|"-separated token is looked up in turn, and tokens with no matching package are
        // dropped. For example, "1|3|9" with packages of types 1 and 3 gives two view models in
        // the order 1, 3. A repeated token yields a repeated entry.
        ArrayList<FlightPackageViewModel> packageViewModels = new ArrayList<>();
        if (StringUtil.emptyOrNull(packageContentString) || packageInfoList == null || packageInfoList.size() <= 0) {
            return packageViewModels;
        }
        String[] packagePropertyArray = packageContentString.split("\\|"); //存入套餐类型
        if (packagePropertyArray != null && packagePropertyArray.length > 0) {
            for (int type = 0; type < packagePropertyArray.length; type++) {
                FlightPackageViewModel flightPackageViewModel = new FlightPackageViewModel();
                FlightInlandPackageInformationModel packageInformationModel = findPackageByType(packagePropertyArray[type], packageInfoList);
                if (packageInformationModel != null) {
                    flightPackageViewModel.setViewModelFromServiceModel(packageInformationModel);
                    packageViewModels.add(flightPackageViewModel);
                }
            }
        }
        return packageViewModels;
    }

    /**
     * 根据typeStr 寻找相应的包(套餐)
     *
     * @param typeStr         套餐类型
     * @param packageInfoList 套餐集合
     * @return 找到的套餐副本，没有时为null
     */
    protected FlightInlandPackageInformationModel findPackageByType(String typeStr, ArrayList<FlightInlandPackageInformationModel> packageInfoList) {
        // Returns clone() of the first package whose packageNewType equals the converted token, or
        // null when none matches.
        int currentType = StringUtil.toInt(typeStr);
        for (FlightInlandPackageInformationModel flightInlandPackageInformationModel : packageInfoList) {
            if (currentType == flightInlandPackageInformationModel.basicInfoModel.packageNewType) {
                return flightInlandPackageInformationModel.clone();
            }
        }
        return null;
    }

    /**
     * 按promotionPackageIndex过滤包的集合
     *
     * @param promotionPackageIndex 过滤的标记类型
     * @param packageItemList       过滤的包
     * @return promotionIndex相同的包
     */
    protected ArrayList<FlightPackageViewModel> filterPackagesByPromotionIndex(int promotionPackageIndex, ArrayList<FlightPackageViewModel> packageItemList) {
        // Keeps the matching view model references themselves, in their original order.
        ArrayList<FlightPackageViewModel> flightPackageViewModels = new ArrayList<>();
        for (FlightPackageViewModel flightPackageViewModel : packageItemList) {
            if (promotionPackageIndex == flightPackageViewModel.promotionIndex) {
                flightPackageViewModels.add(flightPackageViewModel);
            }
        }
        return flightPackageViewModels;
    }

    private void resetBindingPackageDefaultSelect() {
        // Null entries are skipped; each other binding package falls back to its own default
        // selection.
        for (FlightPackageViewModel bindingPackageModel : bindingPackageModelList) {
            if (bindingPackageModel != null) {
                bindingPackageModel.resetDefaultSelect();
            }
        }
    }

    /**
     * 加载上次选择的套餐
     * 有可用的历史记录时按历史记录选择,否则按默认配置
     *
     * @param shouldFollowDefaultSelect 默认选择的状态
     */
    public void initLastSelectPackageFromRecord(HashMap<String, Object> keyValues, boolean shouldFollowDefaultSelect) {
        // The full-package case selects the package of type "5" without consulting the record. The
        // DIY case applies the stored selection only when isDIYPackageEnableLastSelect is true,
        // the record holds a value, and at least one stored type still exists among the binding
        // packages. hasLoadFinish becomes true only on that path. keyValues must be non-null for
        // the DIY case, and the stored value must be a String, because it is cast.
        if (tagInfoModel.isTravelPackage) {
            // 全套
            selectPackagesByType("5");
        } else if (tagInfoModel.isMultiplePackage) {
            // 一套二套
            if (bindingPackageModelList != null) {
                Object lastSelect = keyValues.get("last_multiple_package_select");
                if (isDIYPackageEnableLastSelect() && lastSelect != null) {
                    String packageProperty = (String) lastSelect;
                    // For example, a stored "1|2" with binding types "2|4" matches on 2, and
                    // selectPackagesByType("1|2") then marks only type 2, because type 1 has no
                    // package.
                    if (isAnyPackageTypeMatch(packageProperty, getBindingPackageTypes())) {
                        selectPackagesByType(packageProperty);
                    } else if (shouldFollowDefaultSelect) {
                        resetBindingPackageDefaultSelect();
                    } else {
                        // Falls back to the DIY default selection string from cartridViewModel
                        // when the caller does not ask for per-package defaults.
                        selectPackagesByType(cartridViewModel.diyPackageDefault);
                    }
                    hasLoadFinish = true;
                } else {
                    hasLoadFinish = false;
                    if (shouldFollowDefaultSelect) {
                        resetBindingPackageDefaultSelect();
                    } else {
                        selectPackagesByType(cartridViewModel.diyPackageDefault);
                    }
                }
            }
        } else if (tagInfoModel.isBindOnePkg) {
            if (bindingPackageModelList != null) {
                hasLoadFinish = false;
                if (shouldFollowDefaultSelect) {
                    resetBindingPackageDefaultSelect();
                } else {
                    selectPackagesByType(cartridViewModel.bindOnePackageDefault);
                }
                // The bind-one case always runs FlightUtil.checkPkgList on the list and the price
                // model after the selection is made.
                FlightUtil.checkPkgList(bindingPackageModelList, flightPolicyPriceModel);
            }
        }
    }

    private String getBindingPackageTypes() {
        // Joins the packageType of each binding package with "|"; for example, types [2, 4] give
        // "2|4", and an empty list gives "".
        StringBuilder packageTypes = new StringBuilder();
        for (FlightPackageViewModel bindingPackageModel : bindingPackageModelList) {
            if (!StringUtil.emptyOrNull(packageTypes.toString())) {
                packageTypes.append("|");
            }
            packageTypes.append(bindingPackageModel.packageType);
        }
        return packageTypes.toString();
    }

    /**
     * Compares the "|"-separated tokens of both strings as text and returns true if any token
     * appears in both. "1|2" and "2|4" match, but "02" and "2" do not. If either string is empty
     * or null, the result is false.
     */
    protected boolean isAnyPackageTypeMatch(String packageTypeA, String packageTypeB) {
        boolean ret = false;
        if (!StringUtil.emptyOrNull(packageTypeA) && !StringUtil.emptyOrNull(packageTypeB)) {
            List<String> bList = new ArrayList<>(Arrays.asList(packageTypeB.split("\\|")));
            List<String> aList = new ArrayList<>(Arrays.asList(packageTypeA.split("\\|")));
            bList.retainAll(aList);
            if (bList.size() > 0) {
                ret = true;
            }
        }
        return ret;
    }

    protected void selectPackagesByType(String packageTypes) {
        if (bindingPackageModelList != null) {
            // For each token, only the first package with that type is marked. This method only
            // sets isSelectBuy to true and never clears earlier selections.
            String[] packageTypeArray = packageTypes.split("\\|");
            for (String type : packageTypeArray) {
                int currentType = StringUtil.toInt(type);
                for (FlightPackageViewModel packageViewModel : bindingPackageModelList) {
                    if (packageViewModel.packageType == currentType) {
                        packageViewModel.isSelectBuy = true;
                        break;
                    }
                }
            }
        }
    }

    public ArrayList<String> getComparePriceList() {
        // Lists one line per Competitor promotion, made of the competitor name, a fixed separator
        // and the display price. A display price of "-1" is shown as "--".
        ArrayList<String> comparePriceList = new ArrayList<>();
        for (FlightInlandPromotionViewModel promotionViewModel : flightPromotionList) {
            if (promotionViewModel.promotionType == FlightInlandPromotionTypeEnum.Competitor.getValue()) {
                String price = promotionViewModel.promotionPrice.getPriceValueForDisplay();
                if ("-1".equals(price)) {
                    price = "--";
                }
                comparePriceList.add(promotionViewModel.competitorName + " \u00a5" + price);
            }
        }

        return comparePriceList;
    }

    /**
     * 根据传入的promotion type返回相应的promotionviewModel
     *
     * @param typeEnum 所要获取的promotionViewModel类型
     * @return 所要获取的promotionViewModel
     */
    public FlightInlandPromotionViewModel getPromotionViewModel(FlightInlandPromotionTypeEnum typeEnum) {
        // Returns the first non-null promotion of the requested type, or null when the list is
        // empty or has none.
        FlightInlandPromotionViewModel promotionViewModel = null;
        if (flightPromotionList != null && flightPromotionList.size() > 0) {
            for (FlightInlandPromotionViewModel viewModel : flightPromotionList) {
                if (viewModel != null && viewModel.promotionType == typeEnum.getValue()) {
                    promotionViewModel = viewModel;
                    break;
                }
            }
        }
        return promotionViewModel;
    }

    /**
     * 获取航企特权的提示
     *
     * @return String 航企特权的提示
     */
    public String getAirLinePrivilegeNote() {
        // Returns the AirlinePrivilege promotion name, or an empty string when there is no such
        // promotion.
        FlightInlandPromotionViewModel airlinePrivilegePromo = getPromotionViewModel(FlightInlandPromotionTypeEnum.AirlinePrivilege);
        if (airlinePrivilegePromo != null) {
            return airlinePrivilegePromo.promotionName;
        }
        return "";
    }

    public boolean isFlightBindHotelPolicy() {
        // True only when the bind-hotel model reports a bind-hotel policy, has a non-empty hotel
        // list, and has both a default and a selected hotel.
        return flightBindHotelInfoViewModel != null && flightBindHotelInfoViewModel.isFlightBindHotelPolicy()
                && flightBindHotelInfoViewModel.getBindedHotelList() != null && !flightBindHotelInfoViewModel.getBindedHotelList().isEmpty()
                && flightBindHotelInfoViewModel.getDefaultHotelBindedInfoViewModel() != null
                && flightBindHotelInfoViewModel.getSelectedHotelBindedInfoViewModel() != null;
    }

    public boolean isBindedHotelChanged() {
        // These hotel helpers delegate without a null check, unlike isFlightBindHotelPolicy, so
        // flightBindHotelInfoViewModel must be non-null.
        return flightBindHotelInfoViewModel.isBindedHotelChanged();
    }

    public long getBindedHotelDefaultFee() {
        return flightBindHotelInfoViewModel.getBindedHotelDefaultPrice();
    }

    public long getBindedHotelSelectFee() {
        return flightBindHotelInfoViewModel.getBindedHotelSelectPrice();
    }

    public long getBindedHotelUltimateFee() {
        return flightBindHotelInfoViewModel.getBindedHotelUltimatePrice();
    }

    /**
     * 切换组合套餐是否限购
     */
    public boolean isDIYPackageLimitPurchase() {
        // The first DIY promotion decides; false when there is none.
        if (flightPromotionList != null && flightPromotionList.size() > 0) {
            for (FlightInlandPromotionViewModel viewModel : flightPromotionList) {
                if (viewModel != null && viewModel.promotionType == FlightInlandPromotionTypeEnum.DIYPackage.getValue()) {
                    return viewModel.isLimitPurchase;
                }
            }
        }
        return false;
    }

    public boolean canOrderBtnBeGray() {
        // The first DIY promotion decides. Unlike its neighbours, this method defaults to true
        // when there is no DIY promotion.
        if (flightPromotionList != null && flightPromotionList.size() > 0) {
            for (FlightInlandPromotionViewModel viewModel : flightPromotionList) {
                if (viewModel != null && viewModel.promotionType == FlightInlandPromotionTypeEnum.DIYPackage.getValue()) {
                    //如果全部不选择，则预订按钮置灰
                    return viewModel.isBtnGrayOnSelectNone;
                }
            }
        }
        return true;
    }

    /**
     * 切换组合套餐是否启用上次选择
     */
    public boolean isDIYPackageEnableLastSelect() {
        // Reports isEnableLastSelect of the first DIY promotion and gates the record-based path in
        // initLastSelectPackageFromRecord; false when there is none.
        if (flightPromotionList != null && flightPromotionList.size() > 0) {
            for (FlightInlandPromotionViewModel viewModel : flightPromotionList) {
                if (viewModel != null && viewModel.promotionType == FlightInlandPromotionTypeEnum.DIYPackage.getValue()) {
                    return viewModel.isEnableLastSelect;
                }
            }
        }
        return false;
    }

    /**
     * 是否默认展开切换组合套餐
     */
    public boolean isDefaultUnfoldDIYPackage() {
        // The first DIY promotion decides; false when there is none.
        if (flightPromotionList != null && flightPromotionList.size() > 0) {
            for (FlightInlandPromotionViewModel viewModel : flightPromotionList) {
                if (viewModel != null && viewModel.promotionType == FlightInlandPromotionTypeEnum.DIYPackage.getValue()) {
                    return viewModel.isUnfoldPackage;
                }
            }
        }
        return false;
    }

    public FlightInlandGradeDetailInformationModel getInlandGradeDetailInformationModel(int gradePosition) {
        // Positions out of range, and an empty list, give a new empty model rather than null.
        if (gradesList != null && !gradesList.isEmpty() && gradePosition >= 0 && gradePosition < gradesList.size()) {
            return gradesList.get(gradePosition);
        }
        return new FlightInlandGradeDetailInformationModel();
    }

    public boolean isNeedShowGradesHint(float max_discount) {
        // True when catzDiscount is below the limit and some grade's subClass appears as a
        // substring of catzClassInfo. For example, discount 0.8, limit 0.9, catzClassInfo "YB" and
        // a grade with subClass "B" give true. At the default discount of 1.0, the result is false
        // for any limit of 1.0 or less.
        if (catzDiscount < max_discount) {
            //获取舱位
            for (FlightInlandGradeDetailInformationModel gradeInfo : gradesList) {
                if (gradeInfo != null && !StringUtil.emptyOrNull(gradeInfo.subClass)) {
                    if (catzClassInfo.contains(gradeInfo.subClass)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public FlightRobTicketViewModel getRobTicketViewModelByType(int policyType) {
        // Returns null both when no rob-ticket groups exist and when none exists for the given
        // policyType.
        if (robTicketsInfoArray == null || robTicketsInfoArray.size() == 0) {
            return null;
        }
        return robTicketsInfoArray.get(policyType);
    }

    //解析儿童/婴儿购票的数据
    private void parseChildBabyPriceDescList(String descJsonString) {
        // Empty input returns early and leaves the previous list intact; otherwise the list is
        // cleared first.
        if (StringUtil.isEmpty(descJsonString)) {
            return;
        }
        if (childBabyPriceDescList == null) {
            childBabyPriceDescList = new ArrayList<>();
        } else {
            childBabyPriceDescList.clear();
        }

        JSONArray jsonArray = null;
        JSONObject jsonObject = null;
        // The content is tried first as a JSON array and then as a single JSON object. When
        // neither parses, the list stays empty.
        try {
            jsonArray = new JSONArray(descJsonString);
        } catch (JSONException e) {
            try {
                jsonObject = new JSONObject(descJsonString);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        if (jsonArray != null || jsonObject != null) {
            if (jsonArray != null) {
                // Each array element is read with optJSONObject and converted, and conversions
                // that return null are dropped.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    ChildBabyPriceViewModel model = (ChildBabyPriceViewModel) JsonUtil.jsonToSimpleObject(
                            object, ChildBabyPriceViewModel.class);
                    if (model != null) {
                        childBabyPriceDescList.add(model);
                    }
                }
            }
            if (jsonObject != null) {
                ChildBabyPriceViewModel model = (ChildBabyPriceViewModel) JsonUtil.jsonToSimpleObject(
                        jsonObject, ChildBabyPriceViewModel.class);
                if (model != null) {
                    childBabyPriceDescList.add(model);
                }
            }
        }
    }

    private void fillXPackageConfirmFromAction(FlightInlandActionSettingInformationModel flightInlandActionSettingInformationModel) {
        // Creates the dialog model if needed, so button texts can be stored even when the message
        // turns out to be empty.
        if (flightInlandActionSettingInformationModel == null) {
            return;
        }

        if (flightXPackageConfirmViewModel == null) {
            flightXPackageConfirmViewModel = new FlightXPackageConfirmViewModel();
        }

        ArrayList<FlightInlandActionButtonInformationModel> buttonInformationModels = flightInlandActionSettingInformationModel.buttonInfoList;
        // At least two buttons are needed. The first becomes the left button and the second the
        // right one; any further buttons are ignored.
        if (buttonInformationModels != null && buttonInformationModels.size() > 1) {
            flightXPackageConfirmViewModel.leftBtn = buttonInformationModels.get(0).buttonName;
            flightXPackageConfirmViewModel.rightBtn = buttonInformationModels.get(1).buttonName;
        }

        String contentJsonString = flightInlandActionSettingInformationModel.actionMessage;
        if (StringUtil.isEmpty(contentJsonString)) {
            return;
        }
        // The raw message is kept as the title until JSON parsing succeeds. If it is not a JSON
        // object, the title stays as the raw text and contentlist is left unchanged.
        flightXPackageConfirmViewModel.title = flightInlandActionSettingInformationModel.actionMessage;
        JSONObject jsobject = null;
        try {
            jsobject = new JSONObject(contentJsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsobject == null || jsobject == null) {
            return;
        }

        FlightXPackageConfirmViewModel tmpXPackageConfirmViewModel =
                (FlightXPackageConfirmViewModel) JsonUtil.jsonToSimpleObject(jsobject, FlightXPackageConfirmViewModel.class);
        if (tmpXPackageConfirmViewModel == null) {
            return;
        }
        // Only title and contentlist are copied from the parsed model; the button texts set above
        // are kept.
        flightXPackageConfirmViewModel.title = tmpXPackageConfirmViewModel.title;
        flightXPackageConfirmViewModel.contentlist = tmpXPackageConfirmViewModel.contentlist;
    }

    public FlightInlandMiddleTagAreaDetailInformationModel getAreasetInformationByAreaType(int tagAreaType) {
        // Returns a clone of the first detail of the first area whose type matches and whose
        // detail list is non-empty, or null otherwise. Because only the transit branch fills
        // areaSettingList, direct policies get null unless the list is set from outside.
        if (areaSettingList == null || areaSettingList.isEmpty()) {
            return null;
        }
        for (FlightInlandMiddleTagAreasetInformationModel tmpAreaSettingModel : areaSettingList) {
            if (tmpAreaSettingModel != null && tmpAreaSettingModel.areaType == tagAreaType && tmpAreaSettingModel.tagAreaDetailInforList != null && !tmpAreaSettingModel.tagAreaDetailInforList.isEmpty()) {
                return tmpAreaSettingModel.tagAreaDetailInforList.get(0).clone();
            }
        }
        return null;
    }

}
