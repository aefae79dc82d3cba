/*
 * Turns a server package bean into view state for one flight add-on package, then answers
 * per-passenger count and price questions for it. setViewModelFromServiceModel picks one of four
 * mappings by the bean's runtime class. Each mapping fills the identity fields, the adult, child
 * and baby price models with their isContain flags, the charging mode, switch state and note
 * texts. The counting, pricing and naming methods below only read that state, so they give
 * meaningful results only after it has been filled. Shared state: the three price models, the
 * isContain flags, pkgAmountCalcType, validPackageFlag and adultPrice.maxCount together decide
 * every count and total.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.global.model.FlightIntlDetailPackageInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPackageDiscountInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPackageNoteItemInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPassengerSaleInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlRelateItemInformationModel;
import ctrip.android.flight.business.global.model.FlightPackageNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyPackageDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyPackagePriceItemInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyPackageSaleInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePackageInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePackageNoteItemInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePackageSaleInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageItemSettingTypeInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPassengerSaleInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandSwitchRelatedInformationModel;
import ctrip.android.flight.business.inland.model.FlightPackageNoteItemInformationModel;
import ctrip.android.flight.business.inland.model.FlightPackageSegmentInformationModel;
import ctrip.android.flight.sender.global.model.CraftImageViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightTextStyleUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.viewmodel.global.FlightIntlMultiLoungeViewModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.IEnum;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class FlightPackageViewModel extends ViewModel {

    /**
     * -1 means no mapping has run yet. Depending on the bean this comes from packageNewType,
     * packageTypeId, packageSubType or packageType, so the same number can mean different things
     * across bean kinds.
     */
    public int packageType = -1;
    /**
     * Copied only by the inland and inland middle-page mappings; the other two leave it at its
     * previous value.
     */
    public int segmentNo = 0;
    /**
     * Rebuilt only by the inland middle-page mapping. It holds at most two entries, for segment 1
     * then segment 2, each with the summed passenger count of that segment, and a segment whose
     * sum is zero is left out.
     */
    public ArrayList<FlightPackageSegmentInforModel> segmentInfors = new ArrayList<FlightPackageSegmentInforModel>();
    /**
     * The middle-page mapping fills this from packageRelationType. The policy mapping copies the
     * same value into packageType as well.
     */
    public int packageSubType = 0;
    /**
     * isInsurance treats the value 1 as the insurance category. Only the international and
     * middle-page mappings set it.
     */
    public int packageBigCategory = 0;
    public String packageName = "";
    public String packageShortName = "";
    /**
     * The inland mapping also derives validPackageFlag from the bit with value 2 of this flag.
     */
    public int packageFlag = 0;
    public String mExtendParams = "";
    public String packageID = "";
    public boolean isUseNativeDesc = false;
    /**
     * True only when the international bean reports pageType 1, the same test used for pageType.
     */
    public boolean isThreeSelectOnePackage;
    public String packageCode = "";
    public String packageString = "";
    /**
     * Each price model starts non-null so the price getters can dereference it before any mapping.
     * A mapping replaces the whole object for each passenger type it finds rather than editing it.
     */
    public FlightPackagePriceModel adultPrice = new FlightPackagePriceModel();
    public FlightPackagePriceModel childPrice = new FlightPackagePriceModel();
    public FlightPackagePriceModel babyPrice = new FlightPackagePriceModel();
    public boolean isSupportMemberPrice = false;
    public String memberExtendString = "";
    /**
     * Declared without a value, so it stays null unless assigned elsewhere. Nothing in this class
     * writes or reads it.
     */
    public PriceType memberAdultPrice;
    public String packageDescriptionURL = "";
    /**
     * Filled only by the middle-page mapping, from bit 1 of packageDefault. resetDefaultSelect
     * copies it into isSelectBuy.
     */
    public boolean isDefaultBuy = false;
    /**
     * The user's current choice. getNeedInvoiceTotalPrice returns 0 unless this is true.
     */
    public boolean isSelectBuy = false;
    /** Variants of the same package type; a chosen package with variants orders its chosen variants. */
    public ArrayList<FlightPackageViewModel> samePackageTypeModelList = new ArrayList<>();
    public String remark = "";
    /**
     * The policy mapping always sets this to true. The other mappings copy it from the bean.
     */
    public boolean isSale = false;
    public String switchOffTips = "";
    public String switchOnTips = "";
    public String shoppingSwitchOffTips = "";
    public String shoppingSwitchOnTips = "";
    public String switchAlwaysOnTips = "";
    public String switchAlwaysOffTips = "";
    public String packageIntroTitle_switchOn = "";
    public String packageIntro_switchOn = "";
    public String packageIntroTitle_switchOff = "";
    public String packageIntro_switchOff = "";
    public String packageIconUrl = "";
    public ArrayList<CraftImageViewModel> XpackageList = new ArrayList<CraftImageViewModel>();
    public String XpackageTitle = "";
    public String XpackageIntro = "";
    public String airlineUnit = "";
    public String babyInsurance = "";
    public boolean isContainAdultPrice = false;
    public boolean isContainChildPrice = false;
    public boolean isContainBabyPrice = false;
    public String packageClauseName = "";
    public String packageClauseKey = "";
    public String packageOldPriceMsg = "";
    public String packageOldPriceMsgWithStyle = "";
    /**
     * The inland and international mappings copy the same server value into this and into
     * packageOriginalSwitch. The policy mapping sets only this one.
     */
    public int packageSwitch = 0;
    // 原始的packageSwitch
    public int packageOriginalSwitch = 0;
    public boolean isUseDefaultSwitch = false;
    /**
     * The international mapping adds FlightRelatePackageViewModelForGlobal objects here, which the
     * list's type only admits because that class is a FlightRelatePackageViewModel. Entries are
     * appended to what the list already holds; no mapping clears it.
     */
    public ArrayList<FlightRelatePackageViewModel> relatedList = new ArrayList<FlightRelatePackageViewModel>();
    public String ruleID = "";
    /**
     * Mappings assign the server's PriceType object by reference. clone gives the copy its own
     * cloned instance.
     */
    public PriceType bindOneExtraPrice = new PriceType();
    /**
     * Each non-empty note of type 27 in the policy bean is parsed from JSON into one entry here.
     * Entries are appended and the list is never cleared, so mapping twice keeps the older
     * entries.
     */
    public ArrayList<FlightPackageLimitModel> limitList = new ArrayList<>();
    //旅程保险词条
    public String travelInsuranceTips = "";
    //旅程保险退款比率词条
    public String insuranceRefundRate = "";
    //不支持在线退改的旅程保险词条
    public String notSupportInsuranceRefundTips = "";

    // 0：whole page；1：three selected one
    public int pageType = 0;

    /**
     * Assigned by reference from the international bean's list, so the view model and the bean
     * share it.
     */
    public ArrayList<FlightIntlPackageDiscountInformationModel> discountList = new ArrayList<>();

    // 优惠类型在套餐列表中的下标
    public int promotionIndex = -1;

    // 套餐按顺序、按人头、按订单或按天计算
    public enum PkgAmountCalcType implements IEnum {
        /**
         * Codes 0 to 3. The server's unitType is mapped to these differently per bean. Inland: 3
         * gives ByOrder. International: 4 gives ByOrder and 3 gives ByDay. Policy: 3 gives ByOrder
         * and 4 gives ByDay. Any other unit type gives ByPassenger.
         */
        BySequence(0), ByPassenger(1), ByOrder(2), ByDay(3);
        /**
         * Enum constants are single shared instances, so a setValue call changes the code that
         * every holder of this constant sees.
         */
        private int value = 0;

        private PkgAmountCalcType(int value) {
            this.value = value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Puts the code before the name, so ByOrder prints as "2ByOrder".
            return value + name();
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Stays ByPassenger unless a mapping changes it. The middle-page mapping only ever switches it
     * to ByOrder and otherwise keeps whatever value it already had.
     */
    public PkgAmountCalcType pkgAmountCalcType = PkgAmountCalcType.ByPassenger;

    /**
     * This and the next flags are set only by the policy mapping, from packageType: 5 for wifi, 15
     * for shopping coupon, 18 for car coupon, 21 for check-in and 12 for lounge. The other
     * mappings leave them untouched.
     */
    public boolean isGlobalWifi = false;
    public String mWIFIRentInfo = ""; // wifi租用说明
    public String mWIFIProductInfo = ""; // wifi产品说明
    public boolean isGlobalShoppingCoupon = false;
    /**
     * Nothing in this class sets or reads this flag.
     */
    public boolean isShoppingCouponSupportFree = false;
    public boolean isGlobalUseCarCoupon = false;
    public boolean isGlobalCheckIn = false;
    /**
     * Besides its own meaning, this flag decides whether the international mapping keeps sale
     * entries marked isUnDefault. That mapping never sets it, so it only has an effect when a
     * policy bean was mapped into this same object earlier.
     */
    public boolean isGlobalLounge = false;
    /**
     * Set by the middle-page mapping when packageType equals PACKAGE_TYPE_VIP_LOUNGE, that is 10.
     */
    public boolean isInlandMidPageLounge = false;

    /**
     * Filled by the inland mapping from item settings 1 to 4. Settings of any other type are
     * ignored.
     */
    public FlightPackageExtensionInfoViewModel packageExtensionInfoModel = new FlightPackageExtensionInfoViewModel();

    /**
     * 是否支持开发票
     */
    public boolean isShowInvoiceTitle = false;
    /**
     * The invoice fields come from the first invoice entry only. An invoice type of 3 sets
     * isShowEmail and clears isShowAddress; any other type does the reverse.
     */
    public boolean isShowEmail = false;
    public boolean isShowAddress = false;
    public String invoiceName = "";

    /**
     * 附加包抢票比例及补偿说明详细信息
     */
    public String robTicketRateInfo = "";

    /**
     * 用户是否操作了Switch
     */
    public boolean isCustomerOperateSwitch = false;
    /**
     * 是否触发了弹浮层的逻辑
     */
    public boolean isShowConfirmDialog = false;

    /**
     * 附加包类型图片（行李额、明灯、里程...）
     */
    public String packageTypeImgUrl = "";

    /**
     * 是否是中页行李套餐
     */
    public boolean isMidPageBaggagePackage = false;

    /**
     * 是否行李包
     */
    public boolean isBaggagePackageType = false;
    /**
     * 是否是0元附加
     */
    public boolean isFreePackage = false;


    /**
     * No code in this class reads or changes these two counters.
     */
    public int floatLayerClickTimes = 0;
    public int switchClickTimes = 0;

    public String packageTitleWithStyle = "";
    public String packagePromotTag = "";
    public String packageUsingTip = "";
    public String styleTempNo = "";


    /**
     * Set up only by the policy mapping when isGlobalCheckIn is true, that is for package type 21.
     */
    public FlightPackageCheckInViewModel checkInViewModel = new FlightPackageCheckInViewModel();

    /**
     * Set up only by the policy mapping when isGlobalLounge is true, that is for package type 12.
     */
    public FlightIntlMultiLoungeViewModel flightIntlMultiLoungeModel = new FlightIntlMultiLoungeViewModel();
    public String freePackageContentInPriceDetail = "";

    public boolean isShowCouponPackageDetail = false;
    public boolean isCouponPkgEMSFree = false;

    // 国际前插点餐内嵌套餐
    public boolean showStayMask = false; // 是否浮层中隐藏不展示
    public String freePackageUrl = ""; // 行后免费附加套餐产品说明
    public String preposeNonDiscountAlert = ""; // 前插附加优惠强提示
    public String preposeShortName = ""; // 前插点餐简称

    /**
     * ADULT, CHILD and BABY are the type arguments of the counting methods and also the positions
     * 0, 1 and 2 in the arrays they return.
     */
    public static final int ADULT = 0;
    public static final int CHILD = 1;
    public static final int BABY = 2;
    /**
     * Compared against the middle-page packageType to set isInlandMidPageLounge.
     */
    public static final int PACKAGE_TYPE_VIP_LOUNGE = 10;

    /**
     * Set only by the inland mapping, from the bit with value 2 of packageFlag.
     * getCreateOrderPackageCount uses the order-based split only when this is true and the mode is
     * ByOrder.
     */
    public boolean validPackageFlag = false;

    // 是否在列表中展示（订单页按关联关系隐藏）
    public boolean isShow = true;
    // 基础大类打包在没有H5打包时是否仍由原生展示
    public boolean isSupportTolerance = false;
    // 国内退改套餐：只给成人售卖
    public boolean isInlandRefund = false;
    // Xproduct用券信息
    public FlightXProductCouponViewModel xProductCouponViewModel = new FlightXProductCouponViewModel();

    /**
     * Returns a copy whose four price fields are fresh clones of their own, or new defaults where
     * the original's field is null, so changing a price on the copy leaves the original's price
     * object alone. If cloning throws, the exception is swallowed. The caller then gets whatever
     * the local variable held at that moment: a blank default model if super.clone failed, or a
     * partly deep-copied copy if a later price clone failed.
     */
    @Override
    public FlightPackageViewModel clone() {
        // This blank instance is only the fallback result. The next line replaces it when
        // super.clone succeeds.
        FlightPackageViewModel packageViewModel = new FlightPackageViewModel();
        try {
            packageViewModel = (FlightPackageViewModel) super.clone();
            if (adultPrice != null) {
                packageViewModel.adultPrice = (FlightPackagePriceModel) adultPrice.clone();
            } else {
                packageViewModel.adultPrice = new FlightPackagePriceModel();
            }
            if (childPrice != null) {
                packageViewModel.childPrice = (FlightPackagePriceModel) childPrice.clone();
            } else {
                packageViewModel.childPrice = new FlightPackagePriceModel();
            }
            if (babyPrice != null) {
                packageViewModel.babyPrice = (FlightPackagePriceModel) babyPrice.clone();
            } else {
                packageViewModel.babyPrice = new FlightPackagePriceModel();
            }
            if (bindOneExtraPrice != null) {
                packageViewModel.bindOneExtraPrice = (PriceType) bindOneExtraPrice.clone();
            } else {
                packageViewModel.bindOneExtraPrice = new PriceType();
            }
        } catch (Exception e) {
        }
        return packageViewModel;
    }

    /**
     * Dispatches on the bean's runtime class. A null bean or an unlisted class matches no branch
     * and changes nothing. Except for the policy branch, each branch does nothing when its basic
     * info model is null. Fields that a branch does not assign keep their earlier values, so
     * mapping a second bean into the same object mixes old and new state.
     */
    public void setViewModelFromServiceModel(CtripBusinessBean businessBean) {
        // 国内航线新接口
        if (businessBean instanceof FlightInlandPackageInformationModel) {
            FlightInlandPackageInformationModel packageServiceModel = (FlightInlandPackageInformationModel) businessBean;
            if (packageServiceModel.basicInfoModel != null) {
                this.packageType = packageServiceModel.basicInfoModel.packageNewType;
                this.segmentNo = packageServiceModel.segmentNo;
                this.packageSubType = packageServiceModel.basicInfoModel.packageSubType;
                this.isSale = packageServiceModel.basicInfoModel.isSale;
                this.packageName = packageServiceModel.basicInfoModel.packageName;
                this.packageShortName = packageServiceModel.basicInfoModel.packageShortName;
                this.packageFlag = packageServiceModel.basicInfoModel.packageFlag;
                // The bit with value 2 marks the package as valid. For example, a packageFlag of 6
                // gives true and a packageFlag of 5 gives false.
                this.validPackageFlag = (packageServiceModel.basicInfoModel.packageFlag & 2) != 0;
                this.packageID = packageServiceModel.basicInfoModel.packageID;
                this.packageCode = packageServiceModel.basicInfoModel.packageCode;
                this.packageString = packageServiceModel.packageString;
                this.remark = packageServiceModel.basicInfoModel.packageRemark;
                this.packageDescriptionURL = packageServiceModel.basicInfoModel.packageDescriptionURL;
                this.packageClauseName = packageServiceModel.basicInfoModel.packageClauseName;
                this.packageClauseKey = packageServiceModel.basicInfoModel.packageClauseKey;
                this.ruleID = packageServiceModel.basicInfoModel.ruleID;
                this.bindOneExtraPrice = packageServiceModel.extraPrice;

                int type = packageServiceModel.basicInfoModel.packageNewType;
                // For inland beans, native descriptions are used for types 9, 10 and 11. The
                // international and policy mappings use types 11 and 12 instead.
                this.isUseNativeDesc = (type == 9 || type == 10 || type == 11);

                // With a null or empty list the price models keep their previous contents and the
                // isContain flags stay as they were. salePolicyInfoModel itself is dereferenced
                // without a null check.
                if (packageServiceModel.salePolicyInfoModel.passengerPolicyList != null && packageServiceModel.salePolicyInfoModel.passengerPolicyList.size() > 0) {
                    for (FlightInlandPassengerSaleInformationModel passengerSaleModel : packageServiceModel.salePolicyInfoModel.passengerPolicyList) {
                        if (passengerSaleModel != null) {
                            FlightPackagePriceModel packagePriceModel = new FlightPackagePriceModel();
                            packagePriceModel.setPriceModelWithPackageModel(passengerSaleModel, null);
                            // If two entries share a passenger type, the later one replaces the
                            // earlier one. Only the adult entry decides the charging mode, here
                            // with unitType 3 meaning ByOrder.
                            if (passengerSaleModel.passengerType == BasicPassengerTypeEnum.Adult) {
                                if (passengerSaleModel.unitType == 3) {
                                    this.pkgAmountCalcType = PkgAmountCalcType.ByOrder;
                                } else {
                                    this.pkgAmountCalcType = PkgAmountCalcType.ByPassenger;
                                }
                                this.adultPrice = packagePriceModel;
                                this.isContainAdultPrice = true;
                            } else if (passengerSaleModel.passengerType == BasicPassengerTypeEnum.Child) {
                                this.childPrice = packagePriceModel;
                                this.isContainChildPrice = true;
                            } else if (passengerSaleModel.passengerType == BasicPassengerTypeEnum.Baby) {
                                this.babyPrice = packagePriceModel;
                                this.isContainBabyPrice = true;
                            }
                        }
                    }
                }

                // packageOriginalSwitch receives the same server value so it keeps the server's
                // setting even if packageSwitch is changed later.
                this.packageSwitch = packageServiceModel.basicInfoModel.packageSwitchInforModel.packageSwitch;
                this.packageOriginalSwitch = packageServiceModel.basicInfoModel.packageSwitchInforModel.packageSwitch;
                this.isUseDefaultSwitch = packageServiceModel.basicInfoModel.packageSwitchInforModel.isUseDefaultSwitch;
                // Entries are appended to any that earlier calls left in relatedList.
                for (FlightInlandSwitchRelatedInformationModel serviceRelatedModel : packageServiceModel.basicInfoModel.packageSwitchInforModel.relatedList) {
                    FlightRelatePackageViewModel fVModel = new FlightRelatePackageViewModel();
                    fVModel.packageSwitch = serviceRelatedModel.packageSwitch;
                    fVModel.relatedType = serviceRelatedModel.relatedType;
                    fVModel.packageType = serviceRelatedModel.packageType.getValue();
                    fVModel.relatedRemark = serviceRelatedModel.relatedRemark;
                    this.relatedList.add(fVModel);
                }

                // 附加包更新字段
                for (FlightInlandPackageItemSettingTypeInformationModel packageSetInfo : packageServiceModel.packageItemSettingInfoList) {
                    // A setting value of "1" turns a boolean on. Any other number, or text that
                    // StringUtil.toInt cannot read (which then falls back to the 0 passed in),
                    // turns it off.
                    switch (packageSetInfo.itemSettingType) {
                        case 1:
                            // 服务默认值（默认是否选中）
                            this.packageExtensionInfoModel.serviceDefaultSwitch = StringUtil.toInt(packageSetInfo.itemSettingValue, 0) == 1;
                            break;
                        case 2:
                            // 服务名称
                            this.packageExtensionInfoModel.showName = packageSetInfo.itemSettingValue;
                            break;
                        case 3:
                            // 描述
                            this.packageExtensionInfoModel.showDisc = packageSetInfo.itemSettingValue;
                            break;
                        case 4:
                            // 写入默认值
                            this.packageExtensionInfoModel.isUseServiceDefault = StringUtil.toInt(packageSetInfo.itemSettingValue, 0) == 1;
                            break;
                    }
                }

                // Cleared first because note type 8 appends one image entry per note. Without
                // clearing, repeated mapping would stack duplicate images.
                this.XpackageList.clear();
                for (FlightPackageNoteItemInformationModel infoItem : packageServiceModel.basicInfoModel.noteList) {
                    // When several notes share a type, the last one wins. Note numbers mean
                    // different things per bean: inland type 7 is the X-package title, while
                    // international type 7 is airlineUnit.
                    switch (infoItem.noteType) {
                        case 1:
                            this.switchOffTips = infoItem.noteContent;
                            break;
                        case 2:
                            this.switchOnTips = infoItem.noteContent;
                            break;
                        case 3:
                            this.switchAlwaysOnTips = infoItem.noteContent;
                            break;
                        case 4:
                            this.switchAlwaysOffTips = infoItem.noteContent;
                            break;
                        case 5:
                            this.packageIntroTitle_switchOn = infoItem.noteTitle;
                            this.packageIntro_switchOn = infoItem.noteContent;
                            break;
                        case 6:
                            this.packageIconUrl = infoItem.noteContent;
                            break;
                        case 7:
                            this.XpackageTitle = infoItem.noteTitle;
                            this.XpackageIntro = infoItem.noteContent;
                            break;
                        case 8:
                            CraftImageViewModel craftImageViewModel = new CraftImageViewModel();
                            craftImageViewModel.largeImgeUrl = infoItem.noteTitle;
                            craftImageViewModel.imgDesc = infoItem.noteContent;
                            this.XpackageList.add(craftImageViewModel);
                            break;
                        case 9:
                            this.airlineUnit = infoItem.noteContent;
                            break;
                        case 10:
                            this.packageIntroTitle_switchOff = infoItem.noteTitle;
                            this.packageIntro_switchOff = infoItem.noteContent;
                            break;
                        case 11:
                            this.packageOldPriceMsg = infoItem.noteContent;
                            break;
                        case 12:
                            this.insuranceRefundRate = infoItem.noteContent;
                            break;
                        case 13:
                            this.notSupportInsuranceRefundTips = infoItem.noteContent;
                            break;
                    }
                }
            }
        } else if (businessBean instanceof FlightIntlDetailPackageInformationModel) {
            // 国际航线新接口
            FlightIntlDetailPackageInformationModel packageServiceModel = (FlightIntlDetailPackageInformationModel) businessBean;
            if (packageServiceModel.basicInfoModel != null) {
                // Besides being stored, the page type drives two booleans: 1 marks a
                // three-select-one package and 2 marks a mid-page baggage package.
                this.pageType = packageServiceModel.basicInfoModel.pageType;
                this.isThreeSelectOnePackage = packageServiceModel.basicInfoModel.pageType == 1;
                this.isMidPageBaggagePackage = packageServiceModel.basicInfoModel.pageType == 2;

                this.packageType = packageServiceModel.basicInfoModel.packageTypeId;
                this.packageSubType = packageServiceModel.basicInfoModel.packageSubType;
                this.packageBigCategory = packageServiceModel.packageBigCategory;
                this.isSale = packageServiceModel.basicInfoModel.isSale;
                this.packageName = packageServiceModel.basicInfoModel.packageName;
                this.packageID = packageServiceModel.basicInfoModel.packageID;
                this.packageCode = packageServiceModel.basicInfoModel.packageCode;
                this.mExtendParams = packageServiceModel.basicInfoModel.extendParams;
                this.packageString = packageServiceModel.packageString;
                this.remark = packageServiceModel.basicInfoModel.packageRemark;
                this.packageDescriptionURL = packageServiceModel.basicInfoModel.packageDescriptionURL;
                this.discountList = packageServiceModel.basicInfoModel.discountList;
                // The type tests below read this.packageType, which was assigned just above from
                // packageTypeId, so that assignment must come first.
                this.isUseNativeDesc = (this.packageType == 11 || this.packageType == 12);

                // Package type 14 marks a baggage package.
                this.isBaggagePackageType = this.packageType == 14;
                this.packageClauseKey = packageServiceModel.basicInfoModel.packageClauseKey;
                // packageFlagMap is read bit by bit: the bit with value 1 marks a free package and
                // the bit with value 4 hides it in the overlay. For example, a map of 5 sets both
                // flags and a map of 4 sets only showStayMask.
                this.isFreePackage = (packageServiceModel.basicInfoModel.packageFlagMap & 1L) == 1L;
                this.showStayMask = (packageServiceModel.basicInfoModel.packageFlagMap & 4L) == 4L;

                // 发票相关，发票标识以服务端下发为准
                if (!packageServiceModel.packageInvoiceInfoList.isEmpty()) {
                    this.isShowInvoiceTitle = packageServiceModel.packageInvoiceInfoList.get(0).isShowInvoiceTitle;
                    // 电子发票显示邮箱，其它显示地址
                    boolean isEInvoice = packageServiceModel.packageInvoiceInfoList.get(0).invoiceType == 3;
                    this.isShowEmail = isEInvoice;
                    this.isShowAddress = !isEInvoice;
                    this.invoiceName = packageServiceModel.packageInvoiceInfoList.get(0).invoiceName;
                }


                if (packageServiceModel.salePolicyInfoModel.passengerPolicyList != null && packageServiceModel.salePolicyInfoModel.passengerPolicyList.size() > 0) {
                    for (FlightIntlPassengerSaleInformationModel passengerSaleModel : packageServiceModel.salePolicyInfoModel.passengerPolicyList) {

                        if (passengerSaleModel == null) {
                            continue;
                        }
                        // Entries marked isUnDefault are dropped unless isGlobalLounge is already
                        // true on this object. No step of this branch sets that flag.
                        if (passengerSaleModel.isUnDefault && !this.isGlobalLounge) {
                            continue;
                        }
                        FlightPackagePriceModel packagePriceModel = new FlightPackagePriceModel();
                        packagePriceModel.setPriceModelWithPackageModel(passengerSaleModel, null);
                        if (passengerSaleModel.passengerType == BasicPassengerTypeEnum.Adult) {
                            // International unit codes are the reverse of the policy mapping's:
                            // here 4 means ByOrder and 3 means ByDay.
                            if (passengerSaleModel.unitType == 4) {
                                this.pkgAmountCalcType = PkgAmountCalcType.ByOrder;
                            } else if (passengerSaleModel.unitType == 3) {
                                this.pkgAmountCalcType = PkgAmountCalcType.ByDay;
                            } else {
                                this.pkgAmountCalcType = PkgAmountCalcType.ByPassenger;
                            }
                            this.adultPrice = packagePriceModel;
                            this.isContainAdultPrice = true;
                        } else if (passengerSaleModel.passengerType == BasicPassengerTypeEnum.Child) {
                            this.childPrice = packagePriceModel;
                            this.isContainChildPrice = true;
                        } else if (passengerSaleModel.passengerType == BasicPassengerTypeEnum.Baby) {
                            this.babyPrice = packagePriceModel;
                            this.isContainBabyPrice = true;
                        }
                    }
                }

                this.packageSwitch = packageServiceModel.basicInfoModel.packageSwitchInforModel.packageSwitch;
                this.packageOriginalSwitch = packageServiceModel.basicInfoModel.packageSwitchInforModel.packageSwitch;
                this.isUseDefaultSwitch = packageServiceModel.basicInfoModel.packageSwitchInforModel.isUseDefaultSwitch;
                for (FlightIntlRelateItemInformationModel serviceRelatedModel : packageServiceModel.basicInfoModel.packageSwitchInforModel.relatedList) {
                    // International related items use the Global subclass so they can also carry
                    // isSelectPackage, which is true when the related item's pageType is 1.
                    FlightRelatePackageViewModelForGlobal fVModel = new FlightRelatePackageViewModelForGlobal();
                    fVModel.isSelectPackage = serviceRelatedModel.pageType == 1;
                    fVModel.packageSwitch = serviceRelatedModel.packageSwitch;
                    fVModel.relatedType = serviceRelatedModel.relatedType;
                    fVModel.packageType = serviceRelatedModel.packageTypeId;
                    fVModel.packageSubType = serviceRelatedModel.packageSubType;
                    fVModel.relatedRemark = serviceRelatedModel.relatedRemark;
                    this.relatedList.add(fVModel);
                }

                this.XpackageList.clear();
                for (FlightIntlPackageNoteItemInformationModel infoItem : packageServiceModel.basicInfoModel.noteList) {
                    // Note types 12, 13, 15 and 16, and any type not listed, fall through to
                    // default and are ignored.
                    switch (infoItem.noteType) {
                        case 1:
                            this.switchOffTips = infoItem.noteContent;
                            break;
                        case 2:
                            this.switchOnTips = infoItem.noteContent;
                            break;
                        case 3:
                            this.switchAlwaysOnTips = infoItem.noteContent;
                            break;
                        case 4:
                            this.switchAlwaysOffTips = infoItem.noteContent;
                            break;
                        case 5:
                            this.packageIntroTitle_switchOn = infoItem.noteTitle;
                            this.packageIntro_switchOn = infoItem.noteContent;
                            break;
                        case 6:
                            this.packageIconUrl = infoItem.noteContent;
                            break;
                        case 7:
                            this.airlineUnit = infoItem.noteContent;
                            break;
                        case 8:
                            this.packageIntroTitle_switchOff = infoItem.noteTitle;
                            this.packageIntro_switchOff = infoItem.noteContent;
                            break;
                        case 9:
                            this.babyInsurance = infoItem.noteContent;
                            break;
                        case 10: // wifi租用说明
                            this.mWIFIRentInfo = infoItem.noteContent;
                            break;
                        case 11: // wifi产品说明
                            this.mWIFIProductInfo = infoItem.noteContent;
                            break;
                        // 国际前插点餐内嵌套餐
                        case 14: // 行后免费附加套餐产品说明
                            this.freePackageUrl = infoItem.noteContent;
                            break;
                        case 17: // 前插附加优惠强提示
                            this.preposeNonDiscountAlert = infoItem.noteContent;
                            break;
                        case 18: // 前插点餐简称
                            this.preposeShortName = infoItem.noteContent;
                            break;
                        default:
                            break;
                    }
                }
            }
        } else if (businessBean instanceof FlightPolicyPackageDetailInformationModel) {
            FlightPolicyPackageDetailInformationModel packageServiceModel = (FlightPolicyPackageDetailInformationModel) businessBean;
            if (packageServiceModel == null) {
                return;
            }

            // Policy beans carry no separate main type, so packageType and packageSubType both
            // take packageSubType. All type-based flags below are tested against that value.
            this.packageType = packageServiceModel.packageSubType;
            this.packageSubType = packageServiceModel.packageSubType;
            // The short name is a placeholder. An adult sale entry with a non-empty packageName
            // replaces it further down.
            this.packageName = packageServiceModel.packageShortName;
            this.packageShortName = packageServiceModel.packageShortName;
            this.isSale = true;

            // Same native-description rule as the international mapping: types 11 and 12.
            this.isUseNativeDesc = (this.packageType == 11 || this.packageType == 12);
            this.packageClauseKey = packageServiceModel.packageClauseKey;
            this.isFreePackage = (packageServiceModel.packageFlagMap & 1L) == 1L;
            // 是否支持开发票，也以服务端下发为准
            if (!packageServiceModel.packageInvoiceInfoList.isEmpty()) {
                this.isShowInvoiceTitle = packageServiceModel.packageInvoiceInfoList.get(0).isShowInvoiceTitle;
                // 电子发票显示邮箱，其它显示地址
                boolean isEInvoice = packageServiceModel.packageInvoiceInfoList.get(0).invoiceType == 3;
                this.isShowEmail = isEInvoice;
                this.isShowAddress = !isEInvoice;
                this.invoiceName = packageServiceModel.packageInvoiceInfoList.get(0).invoiceName;
            }

            // These flags must be set before the note loop and the setup calls at the end of this
            // branch, because those calls are gated on isGlobalCheckIn and isGlobalLounge.
            this.isGlobalWifi = this.packageType == 5;
            this.isGlobalShoppingCoupon = this.packageType == 15;
            this.isGlobalUseCarCoupon = this.packageType == 18;
            this.isGlobalCheckIn = this.packageType == 21;
            this.isGlobalLounge = this.packageType == 12;

            if (packageServiceModel.packageSalePolicyInfoList != null && packageServiceModel.packageSalePolicyInfoList.size() > 0) {
                // A sale entry with exactly one price uses that price. With several prices, the
                // first marked isDefaultPrice is used. If none is marked, or the list is null or
                // empty, flag stays false. For example, three prices with only the second marked
                // default pick the second.
                for (FlightPolicyPackageSaleInformationModel salePolicyModel : packageServiceModel.packageSalePolicyInfoList) {
                    if (salePolicyModel != null) {
                        FlightPackagePriceModel packagePriceModel = new FlightPackagePriceModel();
                        boolean flag = false;
                        if (salePolicyModel.priceList != null && salePolicyModel.priceList.size() > 0) {
                            if (salePolicyModel.priceList.size() == 1) {
                                packagePriceModel.setPriceModelWithPackageModel(salePolicyModel, salePolicyModel.priceList.get(0));
                                flag = true;
                            } else {
                                for (FlightPolicyPackagePriceItemInformationModel priceOfPackageModel : salePolicyModel.priceList) {
                                    if (priceOfPackageModel.isDefaultPrice) {
                                        packagePriceModel.setPriceModelWithPackageModel(salePolicyModel, priceOfPackageModel);
                                        flag = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // Even when no usable price was found, the adult entry still sets
                        // packageID, packageCode and the charging mode. It only stores the price
                        // and sets isContainAdultPrice when flag is true.
                        if (salePolicyModel.passengerType == BasicPassengerTypeEnum.Adult) { // 成人
                            if (!StringUtil.emptyOrNull(salePolicyModel.packageName)) {
                                // 成人价格覆写套餐名称
                                this.packageName = salePolicyModel.packageName;
                            }
                            this.packageID = salePolicyModel.packageID;
                            this.packageCode = salePolicyModel.packageCode;
                            // Policy unit codes: 3 means ByOrder, 4 means ByDay, and anything else
                            // means ByPassenger.
                            if (salePolicyModel.unitType == 3) {
                                //按订单购买
                                this.pkgAmountCalcType = PkgAmountCalcType.ByOrder;
                            } else if (salePolicyModel.unitType == 4) {
                                //按天购买
                                this.pkgAmountCalcType = PkgAmountCalcType.ByDay;
                            } else {
                                //按人头购买
                                this.pkgAmountCalcType = PkgAmountCalcType.ByPassenger;
                            }
                            if (flag) {
                                this.isContainAdultPrice = true;
                                this.adultPrice = packagePriceModel;
                            }
                        } else if (salePolicyModel.passengerType == BasicPassengerTypeEnum.Child) { // 儿童
                            // A child or baby entry without a usable price leaves that passenger
                            // type's price model and isContain flag as they were.
                            if (flag) {
                                this.isContainChildPrice = true;
                                this.childPrice = packagePriceModel;
                            }
                        } else if (salePolicyModel.passengerType == BasicPassengerTypeEnum.Baby) { // 婴儿
                            if (flag) {
                                this.isContainBabyPrice = true;
                                this.babyPrice = packagePriceModel;
                            }
                        }
                    }
                }
            }

            // Unlike the inland and international mappings, this branch does not update
            // packageOriginalSwitch.
            this.packageSwitch = packageServiceModel.packageSwitchType;
            this.isUseDefaultSwitch = packageServiceModel.isUseDefaultSwitch;

            this.XpackageList.clear();
            // Policy notes can override remark (type 25) and the description URL (type 26). They
            // also carry the switch texts on two extra types, 29 and 30, and the JSON limits on
            // type 27. Types not listed are ignored.
            for (FlightPackageNoteInformationModel infoItem : packageServiceModel.packageNoteList) {
                switch (infoItem.noteType) {
                    case 1:
                        this.switchOffTips = infoItem.noteContent;
                        break;
                    case 2:
                        this.switchOnTips = infoItem.noteContent;
                        break;
                    case 3:
                        this.switchAlwaysOnTips = infoItem.noteContent;
                        break;
                    case 4:
                        this.switchAlwaysOffTips = infoItem.noteContent;
                        break;
                    case 5:
                        this.packageIntroTitle_switchOn = infoItem.noteTitle;
                        this.packageIntro_switchOn = infoItem.noteContent;
                        break;
                    case 6:
                        this.packageIconUrl = infoItem.noteContent;
                        break;
                    case 7:
                        this.airlineUnit = infoItem.noteContent;
                        break;
                    case 8:
                        this.packageIntroTitle_switchOff = infoItem.noteTitle;
                        this.packageIntro_switchOff = infoItem.noteContent;
                        break;
                    case 9:
                        this.babyInsurance = infoItem.noteContent;
                        break;
                    case 14: // 行后免费附加套餐产品说明
                        this.freePackageUrl = infoItem.noteContent;
                        break;
                    case 17: // 前插附加优惠强提示
                        this.preposeNonDiscountAlert = infoItem.noteContent;
                        break;
                    case 18: // 前插点餐简称
                        this.preposeShortName = infoItem.noteContent;
                        break;
                    case 29: //CMS控制的Switch上面的文字
                        this.shoppingSwitchOffTips = infoItem.noteContent;
                        break;
                    case 30://CMS控制的Switch下面的文字
                        this.shoppingSwitchOnTips = infoItem.noteContent;
                        break;
                    case 26:
                        this.packageDescriptionURL = infoItem.noteContent;
                        break;
                    case 25:
                        this.remark = infoItem.noteContent;
                        break;
                    case 27: //XMan配置的主键，限制套餐浮层的显示
                        // Empty contents are skipped so that no blank limit entry reaches
                        // limitList.
                        String limitNoteContent = infoItem.noteContent;
                        if (!StringUtil.emptyOrNull(limitNoteContent)) {
                            FlightPackageLimitModel limitModel = new FlightPackageLimitModel();
                            limitModel.setModelFromJsonString(limitNoteContent);
                            this.limitList.add(limitModel);
                        }
                        break;
                }
            }

            // Called last so that setup sees a model whose type flags and prices are already
            // filled.
            if (this.isGlobalCheckIn) {
                this.checkInViewModel.setup(packageServiceModel);
            }

            if (this.isGlobalLounge) {
                this.flightIntlMultiLoungeModel.setup(packageServiceModel);
            }
        } else if (businessBean instanceof FlightInlandMiddlePackageInformationModel) {
            // 国内中页
            FlightInlandMiddlePackageInformationModel packageServiceModel = (FlightInlandMiddlePackageInformationModel) businessBean;
            // Inland middle-page beans store their basic fields in packageBasicInfoModel. A null
            // one skips the whole mapping.
            if (packageServiceModel.packageBasicInfoModel != null) {

                this.packageBigCategory = packageServiceModel.packageBigCategory;
                this.packageType = packageServiceModel.packageBasicInfoModel.packageType;
                this.segmentNo = packageServiceModel.segmentNo;
                this.packageSubType = packageServiceModel.packageBasicInfoModel.packageRelationType;
                this.isSale = packageServiceModel.packageBasicInfoModel.isSale;
                this.packageName = packageServiceModel.packageBasicInfoModel.packageName;
                this.packageShortName = packageServiceModel.packageBasicInfoModel.packageShortName;
                this.packageID = packageServiceModel.packageBasicInfoModel.packageID;
                this.packageCode = packageServiceModel.packageBasicInfoModel.packageCode;
                this.remark = packageServiceModel.packageBasicInfoModel.packageRemark;
                this.packageDescriptionURL = packageServiceModel.packageBasicInfoModel.packageDescriptionURL;
                this.packageClauseKey = packageServiceModel.packageBasicInfoModel.packageClauseKey;
                this.packageClauseName = packageServiceModel.packageBasicInfoModel.packageClauseName;
                this.ruleID = packageServiceModel.packageBasicInfoModel.ruleID;

                this.promotionIndex = packageServiceModel.packageBasicInfoModel.promotionIndex;

                //是否默认购买
                this.isDefaultBuy = (packageServiceModel.packageBasicInfoModel.packageDefault & 1) == 1;

                this.packageString = packageServiceModel.packageString;

                // 弹浮层标识
                this.isShowConfirmDialog = (packageServiceModel.packageFlag & 1L) == 1L;
                this.isShowCouponPackageDetail = (packageServiceModel.packageFlag & 2L) == 2L;

                // pageCtrl 服务配置主键
                this.styleTempNo = packageServiceModel.styleTempNo;
                this.isInlandMidPageLounge = this.packageType == PACKAGE_TYPE_VIP_LOUNGE;

                //判断一行程有几个乘客乘坐。
                this.segmentInfors.clear();
                int firstNo = 0;
                int secondNo = 0;
                // Counts of entries with the same segment number are summed, and numbers other
                // than 1 and 2 are ignored. For example, entries (1, 2), (1, 1) and (2, 3) give
                // firstNo 3 and secondNo 3, so two entries are added and passengerCount is 6.
                if (packageServiceModel.segmentInforList != null && packageServiceModel.segmentInforList.size() > 0) {
                    for (FlightPackageSegmentInformationModel segmentInforModel : packageServiceModel.segmentInforList) {
                        if (segmentInforModel.segmentNo == 1) {
                            firstNo += segmentInforModel.count;
                        } else if (segmentInforModel.segmentNo == 2) {
                            secondNo += segmentInforModel.count;
                        }
                    }
                    if (firstNo > 0) {
                        FlightPackageSegmentInforModel firstInforModel = new FlightPackageSegmentInforModel();
                        firstInforModel.segmentNo = 1;
                        firstInforModel.count = firstNo;
                        this.segmentInfors.add(firstInforModel);
                    }
                    if (secondNo > 0) {
                        FlightPackageSegmentInforModel secondInforModel = new FlightPackageSegmentInforModel();
                        secondInforModel.segmentNo = 2;
                        secondInforModel.count = secondNo;
                        this.segmentInfors.add(secondInforModel);
                    }
                }

                // The total across both segments becomes each price model's minCount below, so
                // per-segment counts are used in place of the server's minCount.
                int passengerCount = firstNo + secondNo;


                if (packageServiceModel.salePolicyInfoList != null && packageServiceModel.salePolicyInfoList.size() > 0) {
                    for (FlightInlandMiddlePackageSaleInformationModel salePolicyModel : packageServiceModel.salePolicyInfoList) {
                        if (salePolicyModel != null) {
                            if (salePolicyModel.passengerType == BasicPassengerTypeEnum.Adult) {
                                // Only the adult entry supplies the extra bind-one price.
                                this.bindOneExtraPrice = salePolicyModel.extraPrice;
                                this.adultPrice = new FlightPackagePriceModel();
                                // The server minCount is used only when no segment counts arrived.
                                // In the example above minCount becomes 6 for every passenger
                                // type.
                                this.adultPrice.minCount = (passengerCount == 0 ? salePolicyModel.minCount : passengerCount);
                                this.adultPrice.maxCount = salePolicyModel.maxCount;
                                this.adultPrice.unitType = salePolicyModel.unitType;
                                this.adultPrice.price = salePolicyModel.price;
                                this.adultPrice.passengerType = salePolicyModel.passengerType;
                                this.isContainAdultPrice = true;

                                // 中页套餐按订单计算
                                if (salePolicyModel.unitType == 3) {
                                    this.pkgAmountCalcType = PkgAmountCalcType.ByOrder;
                                }
                            } else if (salePolicyModel.passengerType == BasicPassengerTypeEnum.Child) { // 儿童
                                this.childPrice = new FlightPackagePriceModel();
                                this.childPrice.minCount = (passengerCount == 0 ? salePolicyModel.minCount : passengerCount);
                                this.childPrice.maxCount = salePolicyModel.maxCount;
                                this.childPrice.unitType = salePolicyModel.unitType;
                                this.childPrice.price = salePolicyModel.price;
                                this.childPrice.passengerType = salePolicyModel.passengerType;
                                this.isContainChildPrice = true;

                                // 中页套餐按订单计算
                                if (salePolicyModel.unitType == 3) {
                                    this.pkgAmountCalcType = PkgAmountCalcType.ByOrder;
                                }
                            } else if (salePolicyModel.passengerType == BasicPassengerTypeEnum.Baby) { // 婴儿
                                this.babyPrice = new FlightPackagePriceModel();
                                this.babyPrice.minCount = (passengerCount == 0 ? salePolicyModel.minCount : passengerCount);
                                this.babyPrice.maxCount = salePolicyModel.maxCount;
                                this.babyPrice.unitType = salePolicyModel.unitType;
                                this.babyPrice.price = salePolicyModel.price;
                                this.babyPrice.passengerType = salePolicyModel.passengerType;
                                this.isContainBabyPrice = true;

                                // 中页套餐按订单计算
                                if (salePolicyModel.unitType == 3) {
                                    this.pkgAmountCalcType = PkgAmountCalcType.ByOrder;
                                }
                            }
                        }
                    }
                }

                // Cleared for the same reason as in the inland mapping: note type 8 appends one
                // image per note.
                this.XpackageList.clear();
                for (FlightInlandMiddlePackageNoteItemInformationModel infoItem : packageServiceModel.packageBasicInfoModel.noteList) {
                    switch (infoItem.noteType) {
                        case 6: // 套餐图标
                            this.packageIconUrl = infoItem.noteContent;
                            break;
                        case 7: // XPackage 标题类型
                            this.XpackageTitle = infoItem.noteTitle;
                            this.XpackageIntro = infoItem.noteContent;
                            break;
                        case 8: // XPackage 图片类型
                            CraftImageViewModel craftImageViewModel = new CraftImageViewModel();
                            craftImageViewModel.largeImgeUrl = infoItem.noteTitle;
                            craftImageViewModel.imgDesc = infoItem.noteContent;
                            this.XpackageList.add(craftImageViewModel);
                            break;
                        case 11:
                            // Keeps the styled text and a copy with its style tags removed, so the
                            // styled text must be stored first.
                            this.packageOldPriceMsgWithStyle = infoItem.noteContent;
                            this.packageOldPriceMsg = FlightTextStyleUtil.getTextWithoutStyleTag(packageOldPriceMsgWithStyle);
                            break;
                        case 14:
                            this.robTicketRateInfo = infoItem.noteContent;
                            break;
                        case 15: // 套餐图片url
                            this.packageTypeImgUrl = infoItem.noteContent;
                            break;
                        case 16: // 营销标签
                            this.packagePromotTag = infoItem.noteContent;
                            break;
                        case 17: // 套餐的功用介绍
                            this.packageUsingTip = infoItem.noteContent;
                            break;
                        case 18: // title_with_style
                            this.packageTitleWithStyle = infoItem.noteContent;
                            break;
                        case 19: // 价格明细中的免费套餐文案
                            this.freePackageContentInPriceDetail = infoItem.noteContent;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * For each passenger, adds the requested type's minCount when the passenger matches that type
     * and the package sells to it. A passenger whose age reads -1 counts as an adult, but through
     * an else branch so one adult is never added twice. For example, two adults with adult
     * minCount 2 give 4. A type other than 0, 1 or 2 gives 0. A null list is not handled.
     */
    public int getValidCount(ArrayList<CtripPassengerModel> ctripPassengers, int type, String firstName) {
        int count = 0;
        for (CtripPassengerModel model : ctripPassengers) {
            if (FlightPersonUtil.isAdultPerson(model, firstName) && isContainAdultPrice && type == ADULT) {
                count += adultPrice.minCount;
            } else if (FlightPersonUtil.getAge(model, firstName) == -1 && isContainAdultPrice && type == ADULT) {
                count += adultPrice.minCount;
            }

            if (FlightPersonUtil.isChildPerson(model, firstName) && isContainChildPrice && type == CHILD) {
                count += childPrice.minCount;
            }
            if (FlightPersonUtil.isBabyPerson(model, firstName) && isContainBabyPrice && type == BABY) {
                count += babyPrice.minCount;
            }
        }
        return count;
    }

    /**
     * Maps each unit price to the number of packages sold at it. Types with equal prices share one
     * key. For example, adults at 50 with count 2 and a child at 50 with count 1 give {50: 3}.
     */
    public HashMap<Long, Integer> getPriceWithCountMap(ArrayList<CtripPassengerModel> ctripPassengers, String firstName) {
        HashMap<Long, Integer> priceMap = new HashMap<Long, Integer>();
        int validAdultCount = getValidCount(ctripPassengers, ADULT, firstName);
        int validChildCount = getValidCount(ctripPassengers, CHILD, firstName);
        int validBabyCount = getValidCount(ctripPassengers, BABY, firstName);
        if (validAdultCount > 0) {
            long adultPrice = getTotalAdultPrice();
            // Adds to any count already stored under this price so that equal prices from
            // different types merge instead of overwrite.
            int count = priceMap.containsKey(adultPrice) ? priceMap.get(adultPrice) : 0;
            priceMap.put(adultPrice, count + validAdultCount);
        }
        if (validChildCount > 0) {
            long childPrice = getTotalChildPrice();
            int count = priceMap.containsKey(childPrice) ? priceMap.get(childPrice) : 0;
            priceMap.put(childPrice, count + validChildCount);
        }
        if (validBabyCount > 0) {
            long babyPrice = getTotalBabyPrice();
            int count = priceMap.containsKey(babyPrice) ? priceMap.get(babyPrice) : 0;
            priceMap.put(babyPrice, count + validBabyCount);
        }
        return priceMap;
    }

    /**
     * Restores the server's default-buy choice, dropping whatever the user selected.
     */
    public void resetDefaultSelect() {
        isSelectBuy = isDefaultBuy;
    }

    /**
     * These getters read price.priceValue directly, so each price model and its PriceType must be
     * non-null.
     */
    public long getTotalAdultPrice() {
        return adultPrice.price.priceValue;
    }

    /**
     * Returns one unit price, not a total: the chosen type's priceValue when the package is
     * selected and FlightCommUtil says its type needs an invoice, otherwise 0. An unknown type
     * leaves priceType as the fresh PriceType created here.
     */
    public long getNeedInvoiceTotalPrice(int type, ArrayList<String> InvoicePackageList) {
        long packagePrice = 0;
        if (isSelectBuy && FlightCommUtil.ispackageTypeNeedInvoice(packageType, InvoicePackageList)) {
            PriceType priceType = new PriceType();
            switch (type) {
                case ADULT:
                    priceType = adultPrice.price;
                    break;
                case CHILD:
                    priceType = childPrice.price;
                    break;
                case BABY:
                    priceType = babyPrice.price;
                    break;
                default:
                    break;
            }
            packagePrice += priceType.priceValue;
        }
        return packagePrice;
    }


    public long getTotalChildPrice() {
        return childPrice.price.priceValue;
    }

    public long getTotalBabyPrice() {
        return babyPrice.price.priceValue;
    }

    /**
     * 返回订单页附加套餐的名称
     * 例：
     * 海外WiFi（成人/儿童）
     * 遗失行李保险
     */
    public String getOrderDetailName(long price) {
        String name;
        if (hasDistinctPrices()) {
            StringBuilder sb = new StringBuilder();
            // 成人
            if (isContainAdultPrice && getTotalAdultPrice() == price) {
                sb.append("成人");
            }
            // 儿童
            if (isContainChildPrice && getTotalChildPrice() == price) {
                if (sb.length() != 0) {
                    sb.append("/");
                }
                sb.append("儿童");
            }
            // 婴儿
            if (isContainBabyPrice && getTotalBabyPrice() == price) {
                if (sb.length() != 0) {
                    sb.append("/");
                }
                sb.append("婴儿");
            }
            if (sb.length() != 0) {
                name = packageName + "(" + sb.toString() + ")";
            } else {
                name = packageName;
            }
        } else {
            name = packageName;
        }

        return name;
    }

    /**
     * 判断成人、儿童、婴儿是否有价格不一致的情况出现
     */
    private boolean hasDistinctPrices() {
        HashSet<Long> set = new HashSet<>();
        if (isContainAdultPrice) {
            set.add(getTotalAdultPrice());
        }
        if (isContainChildPrice) {
            set.add(getTotalChildPrice());
        }
        if (isContainBabyPrice) {
            set.add(getTotalBabyPrice());
        }
        return set.size() > 1;
    }

    /**
     * 单独给按订单计算价格和number使用
     */
    public int getValidCount4ByOrderAndValidPackageFlag(ArrayList<CtripPassengerModel> ctripPassengers) {
        int adultCount = countPassengersByTicketType(ADULT, ctripPassengers);
        int childCount = countPassengersByTicketType(CHILD, ctripPassengers);
        int babyCount = countPassengersByTicketType(BABY, ctripPassengers);
        int count = adultCount + childCount + babyCount;
        count = count >= adultPrice.maxCount ? adultPrice.maxCount : count;
        return count;
    }

    /**
     * 获取按订单有效套餐金额
     */
    public long getPrice4ByOrderAndValidPackageFlag(ArrayList<CtripPassengerModel> ctripPassengers) {
        // Prices each type as its share of the order count times its minCount times its unit
        // price. For example, a split of [2, 0, 0] with adult minCount 1 at 100 gives 200.
        int[] packageCounts = calcOrderPackageCounts(ctripPassengers);
        int adultCount = packageCounts[0] * adultPrice.minCount;
        int childCount = packageCounts[1] * childPrice.minCount;
        int babyCount = packageCounts[2] * babyPrice.minCount;
        long totalPrice = getTotalAdultPrice() * adultCount + getTotalChildPrice() * childCount + babyCount * getTotalBabyPrice();
        return totalPrice;
    }

    /**
     * 成人、儿童、婴儿 数量
     *
     * @param targetType      类型
     * @param ctripPassengers 乘机人
     * @return 结果
     */
    private int countPassengersByTicketType(int targetType, ArrayList<CtripPassengerModel> ctripPassengers) {

        int count = 0;
        for (CtripPassengerModel ctripPassenger : ctripPassengers) {
            if (isContainAdultPrice && targetType == ADULT && ctripPassenger.passengerExtendModel.flightTicketType == 0) {
                count++;
            } else if (isContainChildPrice && targetType == CHILD && ctripPassenger.passengerExtendModel.flightTicketType == 1) {
                count++;
            } else if (isContainBabyPrice && targetType == BABY && ctripPassenger.passengerExtendModel.flightTicketType == 2) {
                count++;
            }
        }
        return count;
    }

    /**
     * 按订单有效数依次分配给成人、儿童、婴儿
     *
     * @param ctripPassengers 乘机人
     * @return :[成人，儿童，婴儿]
     */
    private int[] calcOrderPackageCounts(ArrayList<CtripPassengerModel> ctripPassengers) {

        int adultCount, childCount, babyCount;

        int validCount = getValidCount4ByOrderAndValidPackageFlag(ctripPassengers);

        //成人
        int adultCount2 = countPassengersByTicketType(ADULT, ctripPassengers);
        // 儿童
        int childCount2 = countPassengersByTicketType(CHILD, ctripPassengers);

        // When validCount equals the adult count, the else branch runs. It gives the same split
        // and leaves nothing for the other types.
        if (validCount > adultCount2) {
            validCount = validCount - adultCount2;
            adultCount = adultCount2;
        } else {
            adultCount = validCount;
            validCount = 0;
        }

        if (validCount > childCount2) {
            validCount = validCount - childCount2;
            childCount = childCount2;
        } else {
            childCount = validCount;
            validCount = 0;
        }

        babyCount = validCount;

        int[] counts = new int[]{adultCount, childCount, babyCount};

        return counts;
    }

    /**
     * 单独给createorder packageCount使用
     *
     * @return :[成人，儿童，婴儿]
     */
    public int[] getCreateOrderPackageCount(ArrayList<CtripPassengerModel> ctripPassengers) {
        if (pkgAmountCalcType == PkgAmountCalcType.ByOrder && this.validPackageFlag) {
            return calcOrderPackageCounts(ctripPassengers);
        }

        return new int[]{adultPrice.minCount, childPrice.minCount, babyPrice.minCount};
    }

    /**
     * Category 1 is insurance. Beans that do not send a category leave it at its previous value, 0
     * by default.
     */
    public boolean isInsurance() {
        return packageBigCategory == 1;
    }

    // 判断乘客是否可购买该套餐
    public boolean isPkgCanBuy(CtripPassengerModel passenger, String nFirstName) {
        // && binds tighter than ||, so the last clause means an age of -1 together with an adult
        // price. Such a passenger can buy whenever adults can.
        return (FlightPersonUtil.isAdultPerson(passenger, nFirstName) && isContainAdultPrice) ||
                (FlightPersonUtil.isChildPerson(passenger, nFirstName) && isContainChildPrice) ||
                (FlightPersonUtil.isBabyPerson(passenger, nFirstName) && isContainBabyPrice) ||
                FlightPersonUtil.getAge(passenger, nFirstName) == -1 && isContainAdultPrice;
    }

    /**
     * Each constant's number is a package type code. As in PkgAmountCalcType, setValue changes a
     * shared constant for every user of it, and toString puts the code before the name.
     */
    public enum PkgTypeWithRecordTime implements IEnum {

        // 需要传recordtime的套餐类型
        FLIGHT_PACKAGE_DELAY_INSURANCE(3), // 航班延误险
        FLIGHT_PACKAGE_INSURANCE30(6), // 国际意外险30万
        FLIGHT_PACKAGE_COMBINE_INSURANCE(15), // 机票+酒店组合险
        FLIGHT_PACKAGE_REFUND_INSURANCE(17); // 海外机票赔付险判断

        private int value = 0;

        private PkgTypeWithRecordTime(int value) {
            this.value = value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value + name();
        }

        @Override
        public int getValue() {

            return value;
        }
    }

}
