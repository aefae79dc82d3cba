package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.R;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.FlightIntlBookBtnJumpType;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.flight.business.enumclass.FlightPromotionDetailTypeEnum;
import ctrip.android.flight.business.global.FlightDetailSearchResponse;
import ctrip.android.flight.business.global.IntlFlightDetailSearchV2Response;
import ctrip.android.flight.business.global.model.FlightAvailableCardInformationModel;
import ctrip.android.flight.business.model.FlightAvailableCardItemInformationModel;
import ctrip.android.flight.business.global.model.FlightClassIntlNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightFFPInformationModel;
import ctrip.android.flight.business.global.model.FlightFreeZoneInformationModel;
import ctrip.android.flight.business.global.model.FlightGradeDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailPackageBaseInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailPackageInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlGradeDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPackageNoteItemInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPolicyMainDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPriceDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPromotionDateInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPromotionMainDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlTagAreasetInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyDirectSettingInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyItemDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyItemPriceDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyPromotionDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightPromotionBasicNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightPromotionPolicyInformationModel;
import ctrip.android.flight.business.global.model.FlightPromotionPriceBasicNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightPromotionPriceSetingInformationModel;
import ctrip.android.flight.business.global.model.FlightSalePolicyExtentInformationModel;
import ctrip.android.flight.business.global.model.FlightTicketAirlineInformationModel;
import ctrip.android.flight.sender.common.model.FlightActionButtonInfoModel;
import ctrip.android.flight.sender.common.model.FlightGradeViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPopRemarkSettingInfoModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.common.model.IntlFlightPassengerAvailableCardList;
import ctrip.android.flight.sender.common.model.IntlFlightPassengerCardList;
import ctrip.android.flight.subbundle.xproduct.interfaces.intl.FlightIntlXProxyInterface;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.passenger.PassengerParam;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.util.FlightStringUtil;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.view.global.fragment.FlightIntlUtil;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelForGlobal;
import ctrip.android.flight.viewmodel.global.FlightIntlBackupPolicyInfoModel;
import ctrip.android.flight.viewmodel.global.FlightIntlPackagePreposeViewModel;
import ctrip.android.flight.viewmodel.global.FlightIntlXMidServiceProtoModel;
import ctrip.android.flight.viewmodel.global.FlightIntlXOrderServiceProtoModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.idcard.IDCardDBUtil;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every field is public and mutable, so pages write counts, ticket type and package selections
 * into it directly; after such writes the derived price fields stay stale until setPriceValue,
 * updatePricePolicy, updatePriceBySelPassenger or one of the reset methods runs.
 */
public class IntlFlightPolicyInfoViewModel extends ViewModel {

    /**
     * Trigger-point values for the server dialog settings; 2, 3 and 4 are the values
     * showServiceDialog branches on to build its custom-view layouts, while 0, 1 and any other
     * value fall to the plain two-button dialog.
     */
    public static final int DIALOG_SHOW_ON_PAGE_SHOW = 0;

    public static final int DIALOG_HSZC = 1;

    public static final int DIALOG_DP_MIDDLE_PAGE = 2;

    public static final int DIALOG_DP_ORDER_PAGE = 3;

    public static final int DIALOG_SHOW_STUDENT_AUTH_ORDER_PAGE = 4;

    public String newUserTip = "";

    public String backStayDialogTip = "";

    public String awakeTip = "";

    public boolean hasAwakeTipShowed = false;

    /**
     * Receives the buttonDirect value of the pressed button from showServiceDialog or
     * showCustomActionDialog; that value comes from server data, so an implementation may be
     * handed any int, not only the codes declared below.
     */
    public interface DialogActionListener {

        /**
         * The same literal is passed as the dialog tag on the plain-dialog path of
         * showServiceDialog.
         */
        String ORDER_FRAGMENT_DIALOG_LIST = "ORDER_FRAGMENT_DIALOG_LIST";

        int CANCEL = 0;

        int STAY_CUR_PAGE = 1; //留在当前页

        int TO_PASSENGER_SEL_PAGE = 2; //前往乘机人选择页

        int TO_GO_FLIGHT_LIST_PAGE = 3; //前往航班列表页

        int GO_ON_NEXT_STEP = 4; //继续下步

        int TO_GO_MIDDLE_DETAIL_PAGE = 5; //前往中间页

        void onAction(int actionType);
    }

    public String productID = "";

    public String policyID = "";

    /**
     * Seat count copied from whichever response is parsed; getMaxPerson caps the passenger maximum
     * at this value.
     */
    public int quantity = 0;

    public String classDisplayRemark = "";

    /**
     * Parsing appends to this list and to the other lists it fills and nothing here clears them,
     * so parsing twice into one instance keeps the entries of the first pass alongside the new
     * ones.
     */
    public ArrayList<IntlFlightPromotionViewModel> flightPromotionList = new ArrayList<IntlFlightPromotionViewModel>();

    /**
     * Holds only packages that are on sale and carry a price for at least one passenger type; the
     * select-one and baggage sums, the tips text and the pay-detail rows all iterate this list and
     * read each package's isSelectBuy flag.
     */
    public ArrayList<FlightPackageViewModel> midPageFlightPackageList = new ArrayList<FlightPackageViewModel>();

    /**
     * One entry per grade record of the parsed response, in response order;
     * findFlightClassByFlightNo returns the first entry whose flight number matches.
     */
    public ArrayList<FlightGradeViewModel> flightGradeList = new ArrayList<FlightGradeViewModel>();

    public String refundChangeContent = "";

    public String remarkTitle4Display = ""; //不同舱位信息的提示标题

    public String remarkTitle4DisplayStyle = "";

    public String remarkTitle4OrderPageDisplay = ""; //下单页面的不同舱位信息的提示标题

    public String flightClass4MidDisplay = ""; //中间页航班舱等拼接描述

    public String flightClass4OrderDisplay = ""; //下单页航班舱等拼接描述

    public FlightIntlDetailPackageBaseInformationModel flightTravelPackageDetail = null; //旅游包详情

    /**
     * Set from the endDate of the first promotion date of a Package promotion, or emptied when it
     * has no dates; a later Package promotion in the same response overwrites it.
     */
    public String travelPackageEndDate = ""; //旅游包结束时间

    public boolean isTravelPackage = false;

    public boolean isBusinessFirst = false;

    /**
     * Set when a kept package has pageType 1; it gates getMidPageFirstXPackage and
     * setMidPageXPackageSelected, which look for packages flagged isThreeSelectOnePackage.
     */
    public boolean hasSelectPackage = false; //是否属于三选一产品

    public boolean isThreeSelectOneDiscountPackage = false;

    /**
     * Nothing in this class assigns it; every single-ticket total, ticket detail item and
     * create-order related sum subtracts or passes this amount, so it stays 0 in all of them until
     * a caller sets it.
     */
    public long threeSelectOneDiscountPrice = 0;

    public String threeSelectOneDiscountInfo = "";

    public String threeSelectOneDisCountRemind = "";

    public PriceType threeSelectOneDicountAnimateoldPrice = new PriceType();

    public long threeSelectOneDiscountAnimateCurrentPrice = 0;

    public boolean isSelectPackageExpaneded = false;

    /**
     * Starts true; either parse branch turns it false when the sale policy flag has bit value 2
     * set.
     */
    public boolean mustSelectPackage = true;

    /**
     * Raw flag from sale policy bit value 64; price code reads it through canChangePeopleCount(),
     * which also restricts the ticket type.
     */
    public boolean canChangePeopleCount = false;//是否可改变乘机人数

    /**
     * Filled only by the item-detail parse, one CtripFFPModel per frequent-flyer entry of each
     * ticketing airline.
     */
    public ArrayList<CtripFFPModel> airlinePassengerCardList = new ArrayList<CtripFFPModel>();

    public ArrayList<FlightIntlNoteInfoModel> noteList = new ArrayList<FlightIntlNoteInfoModel>();

    public boolean needResetRefundNoteInfo = true;

    /**
     * Defaults of 1 and 9 that extent types 9 and 10 override; an extent content that
     * StringUtil.toInt turns into 0 puts the default back instead.
     */
    public int minTicketCount = 1;

    public int maxTicketCount = 9;

    /**
     * Raw strings from extent types 4, 2 and 3 respectively; getAllowed hands them back in the
     * order allowed nationality, disallowed nationality, age.
     */
    public String ageAllowed = "";

    public String nationalityAllowed = "";

    public String nationalityDisallowed = "";

    /**
     * Not set here; it chooses between tax-included and tax-excluded note types in
     * updateTaxPriceDetailDisplay and between the two price string forms on the card, so it must
     * be set before parsing for the tax text to match.
     */
    public boolean isIncludeTax = false;

    /**
     * Drives every price switch: ADULT and CHILD use one price model, the three mixed types weight
     * all three models by adultCount, childCount and babyCount. setPriceValue, both rebate
     * switches and the total calculators have no BABY case, so under BABY those leave their
     * targets as they were.
     */
    public FlightIntlTicketType intlTicketType = FlightIntlTicketType.ADULT;

    /**
     * Fallback counts that adultCount, childCount and babyCount return until
     * updatePriceBySelPassenger has recorded at least one selected passenger.
     */
    public int adultTicketsCount = 1;

    public int childTicketsCount = 0;

    public int babyTicketsCount = 0;

    public int addValueFlag = 0; //1: 有增值服务（行李额）

    public boolean isShowIntlConfirmPage = false;

    public boolean isBIForGlobalUseCarCoupon = false;

    public boolean isDirectDelivery = false;

    public boolean isNeedInvoice = false;

    /**
     * Live per-passenger price of each type, filled field by field during parsing;
     * resetOrderPagePrice and resetOrderPageDiffPUPrice overwrite them later, while the mOrigin
     * copies below keep the parse-time prices.
     */
    public FlightPriceViewModel adultPriceModel = new FlightPriceViewModel();

    public FlightPriceViewModel childPriceModel = new FlightPriceViewModel();

    public FlightPriceViewModel babyPriceModel = new FlightPriceViewModel();

    //保留的原始价格Model
    public FlightPriceViewModel mOriginAdultPriceModel = new FlightPriceViewModel();
    /**
     * Set only by the main-detail parse, right after setPriceValue and only when its priceList is
     * non-empty; the item-detail parse leaves these three untouched.
     */
    public FlightPriceViewModel mOriginChildPriceModel = new FlightPriceViewModel();
    public FlightPriceViewModel mOriginBabyPriceModel = new FlightPriceViewModel();

    /**
     * Display text of the Rebate promotion amounts for the current ticket type, built through
     * FlightIntlUtil.getPriceValue4Display; under BABY the rebate switches have no case and it
     * keeps its earlier value.
     */
    public String rebatePrice4Display = "";

    public ArrayList<FlightIntlTagAreasetInformationModel> areaSettingList = new ArrayList<FlightIntlTagAreasetInformationModel>();

    /**
     * Built from the main-detail response; getActionSettingByTriggerPoint returns the first entry
     * whose triggerPointType equals the requested trigger point.
     */
    public ArrayList<FlightPopRemarkSettingInfoModel> actionSettingList = new ArrayList<FlightPopRemarkSettingInfoModel>();

    public String travelPackagePromotionName = ""; //旅游包活动

    public String configText = ""; //公务舱/头等舱文案

    public String configTextStyle = "";

    public String discountPriceText = ""; //已优惠xx文案

    public String discountPriceTextStyle = "";

    public String flightSubClassNote = ""; //子舱等原始内容

    public String flightSubClass = ""; //子舱等

    public String flightSubClassStyle = "";

    public String flightSubClassColor = "";

    public String mStuLuggageInfo = "";   //儿童学生行李信息

    public String flightOrderSubClass = ""; //子舱等

    public String flightOrderSubClassColor = "";

    public String mLimitCountContent = "";

    public boolean mIsCSD = false;

    /**
     * Filled from extent type 6 only when mIsCSD is already true; the flag is read before the
     * extent loop in the item-detail parse, so that order holds.
     */
    public String mCSDInfo = "";

    public String mSelectPackageNotePrefix = "";

    public String mileageIntegral = "";

    public String mileageIntegralStyle = "";

    public FlightClassIntlNoteInformationModel invoiceModel = new FlightClassIntlNoteInformationModel();

    /**
     * Decided by the last main-detail price entry whose priceType is neither 2 nor 3: type 1 makes
     * it false, type 4 makes it true, and any other type leaves it unchanged.
     */
    public boolean mIsDiffPU = false; //差异化价格

    /**
     * Per-segment prices from main-detail entries of priceType 2 or 3, kept in response order;
     * getDiffPUPriceDetail and getDiffPUPayAdditionalInfo label index 0 as the outbound leg and
     * index 1 as the return leg.
     */
    public ArrayList<FlightPriceViewModel> adultPriceModelList = new ArrayList<>();

    public ArrayList<FlightPriceViewModel> childPriceModelList = new ArrayList<>();

    public ArrayList<FlightPriceViewModel> babyPriceModelList = new ArrayList<>();

    public List<String> tagContentList = new ArrayList<>(); //中间页促销信息

    /**
     * Derived by setPriceValue: the midPage fields build on ticketPrice, the orderPage fields on
     * standPrice or the prepose model's price, and taxPrice holds tax plus fuel charge. For the
     * mixed ticket types these are the values FlightIntlUtil.getPriceValue returns for the summed
     * amount and the passenger count.
     */
    public PriceType midPageTicketPrice = new PriceType();

    public PriceType orderPageTicketPrice = new PriceType();

    public PriceType taxPrice = new PriceType();

    public PriceType midPageTotalPrice = new PriceType(); //中间页价格展示总价

    public PriceType orderPageTotalPrice = new PriceType(); //下单页价格展示总价

    /**
     * Written only during the main-detail parse by updateTaxPriceDetailDisplay, so later repricing
     * does not refresh it.
     */
    public String taxPrice4DetailDisplay = ""; //详情页税费展示

    public String taxPricePre = "";

    public String goReturnWord = "";

    public String aggCode = "";

    public boolean useNewRefundView = false;

    public boolean isSpecialAgePro = false;

    public boolean isEasternPro = false;

    public boolean isEasternProduct = false;

    /**
     * -1 means unset; hasAdultPassenger treats any value that is not above 0 as an adult age of
     * 18.
     */
    public int adultAge = -1;

    public boolean isSingleRecomReturnTrip = false;

    public String refundResultMessage = ""; //记录退款项结果文案提示

    public boolean hasMidPageBaggagePackage = false; //中间页是否具有行李产品
    public boolean adultBaggage = false; //中间页行李产品是否有成人价
    public boolean childBaggage = false; //中间页行李产品是否有儿童价
    public boolean babyBaggage = false; //中间页行李产品是否有婴儿价
    public ArrayList<FlightPackageViewModel> insuranceList = new ArrayList<>(); //中间页的保险产品

    public String flightEmailToast = "";

    public FlightIntlXMidServiceProtoModel flightIntlXMidServiceProtoModel = new FlightIntlXMidServiceProtoModel();

    public FlightIntlXOrderServiceProtoModel flightIntlXOrderServiceProtoModel = new FlightIntlXOrderServiceProtoModel();

    public String xHistoryUseMiddlePagePolicyId = "";

    /**
     * Stays -1 unless an extent type 1 content contains "10" or "22"; the "10" check runs first,
     * so content holding both gives the GATXZ value.
     */
    public int specialCardType = -1;

    /**
     * One IDCardChildModel per comma-separated id in extent type 1 content that IDCardDBUtil can
     * resolve; unresolved ids are dropped.
     */
    public List<IDCardChildModel> supportIDList = new ArrayList<IDCardChildModel>();

    /**
     * One card list per nationality from the item-detail response; entries whose nationality is
     * "*" merge into allCardIDList, which is appended once at the end when it holds any cards.
     */
    public ArrayList<IntlFlightPassengerCardList> supportCardIDList = new ArrayList<IntlFlightPassengerCardList>();

    public IntlFlightPassengerCardList allCardIDList = new IntlFlightPassengerCardList();

    public String refundResponseForRN = "";

    /**
     * Enabled while parsing a PreXPackage promotion; while isPolicyEnable is true, order-page
     * ticket prices, totals, create-order prices and pay details are computed by this model rather
     * than from standPrice.
     */
    public FlightIntlPackagePreposeViewModel packagePreposeModel = new FlightIntlPackagePreposeViewModel();

    public FlightIntlBackupPolicyInfoModel backupPolicyInfoModel = new FlightIntlBackupPolicyInfoModel();

    public String logString = "";
    public String policySupportString = "";

    public ArrayList<FlightFreeZoneInformationModel> freeZoneList = new ArrayList<FlightFreeZoneInformationModel>();
    public String flightIntTitleNote = ""; //tips
    public boolean needRetry = false; //是否需要重试
    public String nextTryToken = "";
    public long nextTryGapTime; //下次重试间隔
    public int ageRemark = 0;
    /**
     * Set by the item-detail parse from flagMap bit value 4.
     */
    public boolean isMiddleFree = false; //是否免订
    /**
     * Set by the main-detail parse from flag bit values 0x200 and 0x400;
     * setMidPageXPackageSelected does nothing unless hasXPackageBookBtn is true.
     */
    public boolean hasXPackageBookBtn = false;
    public boolean hasNormalBookBtn = false;
    /**
     * setMidPageXPackageSelected only acts when this is Booking_Mode_XPackage_Default or
     * Booking_Mode_XPackage_toOrderPage.
     */
    public FlightIntlBookBtnJumpType bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_Normal_Default;
    public boolean isXPackageBookBtnSecond = false; //组合套餐按钮地位是否第二
    public boolean isNormalBookBtnSolid = false; //组合套餐按钮填色否
    /**
     * 广告相关字段
     */
    public String adPageParamStrFromMiddle = "";

    public String adPageXPackageExtendInfoStrFromRN = "";
    public String adPageMessageToken = "";
    public boolean isAdFinished = false;
    public String emergencyNote = ""; //紧急事件TIPs
    public String tagLabelContent = ""; //商品标签

    /**
     * Selected-passenger counts for flightTicketType 0, 1 and 2, written by
     * updatePriceBySelPassenger; while all three are 0 the count getters fall back to the ticket
     * counts.
     */
    private int adultPassengerCount = 0;

    private int childPassengerCount = 0;

    private int babyPassengerCount = 0;

    /**
     * One-way flag: notifyAcceptQteChange sets it and nothing in this class sets it back.
     */
    private boolean acceptQteChanged = false;

    /**
     * Also forwards the change to packagePreposeModel so its own pricing state reflects the
     * accepted change.
     */
    public void notifyAcceptQteChange() {
        this.acceptQteChanged = true;
        this.packagePreposeModel.notifyQTEChange();
    }

    public boolean hasAcceptQteChange() {
        return this.acceptQteChanged;
    }

    /**
     * The two instanceof branches are independent, so a sub-response of neither type changes
     * nothing; intlServiceResponse is read only by setXServiceProtoModels. Price fields are
     * overwritten, but most collections are appended to rather than replaced.
     */
    public void setViewModelFromServiceModel(CtripBusinessBean intlSubServiceResponse, CtripBusinessBean intlServiceResponse) {

        if (intlSubServiceResponse instanceof FlightIntlPolicyMainDetailInformationModel) {
            FlightIntlPolicyMainDetailInformationModel policyMainDetailInformationModel = (FlightIntlPolicyMainDetailInformationModel) intlSubServiceResponse;
            //创建dialogList
            actionSettingList = FlightCommonUtil.createActionSettingModelList(intlSubServiceResponse);
            policyID = policyMainDetailInformationModel.policyID;
            // Flag bit value 4 marks a single recommended return trip, 0x200 the XPackage book
            // button and 0x400 the normal book button; for example flag 0x604 sets all three.
            isSingleRecomReturnTrip = (policyMainDetailInformationModel.flag & 0x0000000000000004L) != 0;
            hasXPackageBookBtn = (policyMainDetailInformationModel.flag & 0x0000000000000200L) == 0x0000000000000200L;
            hasNormalBookBtn = (policyMainDetailInformationModel.flag & 0x0000000000000400L) == 0x0000000000000400L;
            // An empty priceList skips this whole block, so the price models, derived prices, tax
            // detail text and origin copies keep their earlier values.
            if (policyMainDetailInformationModel.priceList.size() > 0) {
                for (FlightIntlPriceDetailInformationModel flightIntlPriceDetailInformationModel : policyMainDetailInformationModel.priceList) {
                    // Types 2 and 3 are per-segment entries collected into the lists below; every
                    // other type overwrites the single model of its passenger type, so when one
                    // type appears several times the last entry wins.
                    if (flightIntlPriceDetailInformationModel.priceType != 2 && flightIntlPriceDetailInformationModel.priceType != 3) {
                        if (flightIntlPriceDetailInformationModel.priceType == 1) {
                            mIsDiffPU = false;
                        } else if (flightIntlPriceDetailInformationModel.priceType == 4) {
                            mIsDiffPU = true;
                        }

                        if (flightIntlPriceDetailInformationModel.passengerType == BasicPassengerTypeEnum.Adult) {
                            // The response's PriceType objects are assigned here, so the model and
                            // the response entry hold the same objects; setExtendPriceIntl then
                            // fills extendInfo from that same entry.
                            adultPriceModel.ticketPrice = flightIntlPriceDetailInformationModel.price;
                            adultPriceModel.standPrice = flightIntlPriceDetailInformationModel.standPrice;
                            adultPriceModel.fuelChargePrice = flightIntlPriceDetailInformationModel.fuelCharge;
                            adultPriceModel.taxPrice = flightIntlPriceDetailInformationModel.tax;
                            adultPriceModel.discount = flightIntlPriceDetailInformationModel.discount;
                            adultPriceModel.extendInfo.setExtendPriceIntl(flightIntlPriceDetailInformationModel);
                        } else if (flightIntlPriceDetailInformationModel.passengerType == BasicPassengerTypeEnum.Child) {
                            childPriceModel.ticketPrice = flightIntlPriceDetailInformationModel.price;
                            childPriceModel.standPrice = flightIntlPriceDetailInformationModel.standPrice;
                            childPriceModel.fuelChargePrice = flightIntlPriceDetailInformationModel.fuelCharge;
                            childPriceModel.taxPrice = flightIntlPriceDetailInformationModel.tax;
                            childPriceModel.discount = flightIntlPriceDetailInformationModel.discount;
                            childPriceModel.extendInfo.setExtendPriceIntl(flightIntlPriceDetailInformationModel);
                        } else if (flightIntlPriceDetailInformationModel.passengerType == BasicPassengerTypeEnum.Baby) {
                            babyPriceModel.ticketPrice = flightIntlPriceDetailInformationModel.price;
                            babyPriceModel.standPrice = flightIntlPriceDetailInformationModel.standPrice;
                            babyPriceModel.fuelChargePrice = flightIntlPriceDetailInformationModel.fuelCharge;
                            babyPriceModel.taxPrice = flightIntlPriceDetailInformationModel.tax;
                            babyPriceModel.discount = flightIntlPriceDetailInformationModel.discount;
                            babyPriceModel.extendInfo.setExtendPriceIntl(flightIntlPriceDetailInformationModel);
                        }
                    } else {
                        if (flightIntlPriceDetailInformationModel.passengerType == BasicPassengerTypeEnum.Adult) {
                            FlightPriceViewModel flightPriceViewModel = new FlightPriceViewModel();
                            flightPriceViewModel.ticketPrice = flightIntlPriceDetailInformationModel.price;
                            flightPriceViewModel.standPrice = flightIntlPriceDetailInformationModel.standPrice;
                            flightPriceViewModel.fuelChargePrice = flightIntlPriceDetailInformationModel.fuelCharge;
                            flightPriceViewModel.taxPrice = flightIntlPriceDetailInformationModel.tax;
                            flightPriceViewModel.discount = flightIntlPriceDetailInformationModel.discount;
                            flightPriceViewModel.extendInfo.setExtendPriceIntl(flightIntlPriceDetailInformationModel);
                            adultPriceModelList.add(flightPriceViewModel);
                        } else if (flightIntlPriceDetailInformationModel.passengerType == BasicPassengerTypeEnum.Child) {
                            FlightPriceViewModel flightPriceViewModel = new FlightPriceViewModel();
                            flightPriceViewModel.ticketPrice = flightIntlPriceDetailInformationModel.price;
                            flightPriceViewModel.standPrice = flightIntlPriceDetailInformationModel.standPrice;
                            flightPriceViewModel.fuelChargePrice = flightIntlPriceDetailInformationModel.fuelCharge;
                            flightPriceViewModel.taxPrice = flightIntlPriceDetailInformationModel.tax;
                            flightPriceViewModel.discount = flightIntlPriceDetailInformationModel.discount;
                            flightPriceViewModel.extendInfo.setExtendPriceIntl(flightIntlPriceDetailInformationModel);
                            childPriceModelList.add(flightPriceViewModel);
                        } else if (flightIntlPriceDetailInformationModel.passengerType == BasicPassengerTypeEnum.Baby) {
                            FlightPriceViewModel flightPriceViewModel = new FlightPriceViewModel();
                            flightPriceViewModel.ticketPrice = flightIntlPriceDetailInformationModel.price;
                            flightPriceViewModel.standPrice = flightIntlPriceDetailInformationModel.standPrice;
                            flightPriceViewModel.fuelChargePrice = flightIntlPriceDetailInformationModel.fuelCharge;
                            flightPriceViewModel.taxPrice = flightIntlPriceDetailInformationModel.tax;
                            flightPriceViewModel.discount = flightIntlPriceDetailInformationModel.discount;
                            flightPriceViewModel.extendInfo.setExtendPriceIntl(flightIntlPriceDetailInformationModel);
                            babyPriceModelList.add(flightPriceViewModel);
                        }
                    }
                }
                // setPriceValue runs first because updateTaxPriceDetailDisplay formats the
                // taxPrice it computes into the tax-excluded text.
                setPriceValue();
                updateTaxPriceDetailDisplay(policyMainDetailInformationModel.flightClassNoteList);

                // 保存原始价格
                mOriginAdultPriceModel = adultPriceModel.clone();
                // Taken after setPriceValue so they reflect the prices parsed in this call rather
                // than later resets.
                mOriginChildPriceModel = childPriceModel.clone();
                mOriginBabyPriceModel = babyPriceModel.clone();
            }

            quantity = policyMainDetailInformationModel.quantity;
            classDisplayRemark = policyMainDetailInformationModel.classDisplayRemark;

            // Rebate amount per passenger type; when several Rebate promotions exist for one type
            // the last one wins, and these values feed only rebatePrice4Display.
            long rebateAdult = 0, rebateChild = 0, rebateBaby = 0;
            for (FlightIntlPromotionMainDetailInformationModel flightIntlPromotionMainDetailInformationModel : policyMainDetailInformationModel.promotionList) {
                // A PreXPackage promotion is not added to flightPromotionList; it only enables the
                // prepose model and stores promotionExtensionInfo as the prepose package id.
                if (flightIntlPromotionMainDetailInformationModel.promotionType == FlightIntlPromotionDetailTypeEnum.PreXPackage) {
                    //先购产品id
                    packagePreposeModel.setPolicyEnable(true);
                    packagePreposeModel.setPreposePackageId(flightIntlPromotionMainDetailInformationModel.promotionExtensionInfo);
                } else {
                    IntlFlightPromotionViewModel flightPromotionViewModel = new IntlFlightPromotionViewModel();
                    flightPromotionViewModel.promotionType = flightIntlPromotionMainDetailInformationModel.promotionType;
                    flightPromotionViewModel.passengerType = flightIntlPromotionMainDetailInformationModel.passengerType;
                    flightPromotionViewModel.promotionPrice = flightIntlPromotionMainDetailInformationModel.price;
                    flightPromotionViewModel.promotionID = flightIntlPromotionMainDetailInformationModel.promotionID;
                    flightPromotionViewModel.tourCode = flightIntlPromotionMainDetailInformationModel.tourCode;
                    flightPromotionViewModel.canUseTimes = flightIntlPromotionMainDetailInformationModel.canUseTimes;
                    flightPromotionViewModel.promotionExtensionInfo = flightIntlPromotionMainDetailInformationModel.promotionExtensionInfo;
                    flightPromotionViewModel.promotionName = flightIntlPromotionMainDetailInformationModel.promotionName;
                    // Package, BusinessFirst and Rebate set extra fields, but every
                    // non-PreXPackage promotion is still added to the list below.
                    if (flightPromotionViewModel.promotionType == FlightIntlPromotionDetailTypeEnum.Package) {
                        //旅游包
                        isTravelPackage = true;
                        //这里取到结束日期
                        if (flightIntlPromotionMainDetailInformationModel.promotionDateList != null && flightIntlPromotionMainDetailInformationModel.promotionDateList.size() > 0) {
                            travelPackageEndDate = flightIntlPromotionMainDetailInformationModel.promotionDateList.get(0).endDate;
                        } else {
                            travelPackageEndDate = "";
                        }
                    } else if (flightPromotionViewModel.promotionType == FlightIntlPromotionDetailTypeEnum.BusinessFirst) {
                        isBusinessFirst = true;
                    } else if (flightPromotionViewModel.promotionType == FlightIntlPromotionDetailTypeEnum.Rebate) {
                        //单独做返现
                        if (flightPromotionViewModel.passengerType == BasicPassengerTypeEnum.Adult) {
                            rebateAdult = flightPromotionViewModel.promotionPrice.priceValue;
                        } else if (flightPromotionViewModel.passengerType == BasicPassengerTypeEnum.Child) {
                            rebateChild = flightPromotionViewModel.promotionPrice.priceValue;
                        } else if (flightPromotionViewModel.passengerType == BasicPassengerTypeEnum.Baby) {
                            rebateBaby = flightPromotionViewModel.promotionPrice.priceValue;
                        }
                    }
                    // Appends every date remark to promotionDescription with no separator, after
                    // whatever value the new view model starts with.
                    for (FlightIntlPromotionDateInformationModel promotionDate : flightIntlPromotionMainDetailInformationModel.promotionDateList) {
                        flightPromotionViewModel.promotionDescription = flightPromotionViewModel.promotionDescription + promotionDate.remark;
                    }
                    flightPromotionList.add(flightPromotionViewModel);
                }
            }
            //赋值返现
            switch (intlTicketType) {
                case ADULT:
                    rebatePrice4Display = FlightIntlUtil.getPriceValue4Display(rebateAdult, 1, 0);
                    break;
                case CHILD:
                    rebatePrice4Display = FlightIntlUtil.getPriceValue4Display(rebateChild, 1, 0);
                    break;
                case ADULT_AND_CHILD:
                case ADULT_AND_BABY:
                    rebatePrice4Display = FlightIntlUtil.getPriceValue4Display(adultCount() * rebateAdult + childCount() * rebateChild + babyCount() * rebateBaby, adultCount() + childCount() + babyCount(), 2);
                    break;
                case ADULT_AND_CHILD_AND_BABY:
                    rebatePrice4Display = FlightIntlUtil.getPriceValue4Display(adultCount() * rebateAdult + childCount() * rebateChild + babyCount() * rebateBaby, adultCount() + childCount() + babyCount(), 2);
                    break;
            }

            // Bit value 2 set in the sale policy flag means selecting a package is not required.
            mustSelectPackage = ((policyMainDetailInformationModel.salePolicyInfoModel.flag & 0x0000000000000002L) != 2);

            for (FlightIntlDetailPackageInformationModel flightIntlDetailPackageInformationModel : policyMainDetailInformationModel.packageList) {
                // Only packages marked on sale are considered, and of those only the ones whose
                // view model reports an adult, child or baby price are kept.
                if (flightIntlDetailPackageInformationModel.basicInfoModel.isSale) {

                    FlightPackageViewModel flightPackageViewModel = new FlightPackageViewModel();
                    //去掉没有价格的套餐
                    flightPackageViewModel.setViewModelFromServiceModel(flightIntlDetailPackageInformationModel);
                    if (flightPackageViewModel.isContainAdultPrice || flightPackageViewModel.isContainChildPrice || flightPackageViewModel.isContainBabyPrice) {

                        // pageType 1 marks a select-one package and pageType 2 a baggage package;
                        // packages of other page types are still listed without touching these
                        // flags.
                        if (flightIntlDetailPackageInformationModel.basicInfoModel.pageType == 1) {
                            hasSelectPackage = true;
                            // A non-empty discountList turns on the discount variant, whose info
                            // and remind texts come from note types 12 and 13; a later note of the
                            // same type overwrites an earlier one.
                            if (flightIntlDetailPackageInformationModel.basicInfoModel.discountList.size() > 0) {
                                isThreeSelectOneDiscountPackage = true;
                                for (FlightIntlPackageNoteItemInformationModel flightIntlPackageNoteItemInformationModel : flightIntlDetailPackageInformationModel.basicInfoModel.noteList) {
                                    switch (flightIntlPackageNoteItemInformationModel.noteType) {
                                        case 12:
                                            threeSelectOneDiscountInfo = flightIntlPackageNoteItemInformationModel.noteContent;
                                            break;
                                        case 13:
                                            threeSelectOneDisCountRemind = flightIntlPackageNoteItemInformationModel.noteContent;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        } else if (flightIntlDetailPackageInformationModel.basicInfoModel.pageType == 2) {
                            hasMidPageBaggagePackage = true;
                            // OR-accumulates over all baggage packages, so each flag ends true
                            // when any baggage package carries that passenger type's price.
                            adultBaggage |= flightPackageViewModel.isContainAdultPrice;
                            childBaggage |= flightPackageViewModel.isContainChildPrice;
                            babyBaggage |= flightPackageViewModel.isContainBabyPrice;
                        }
                        midPageFlightPackageList.add(flightPackageViewModel);
                        // The same object is held by both lists, so a selection change on it shows
                        // in either list.
                        if (flightPackageViewModel.isInsurance()) {
                            insuranceList.add(flightPackageViewModel);
                        }
                    }
                }
            }

            //保存全服务xservice相关model转成对应的ProtoModel
            setXServiceProtoModels(policyMainDetailInformationModel, intlServiceResponse);

            for (FlightIntlGradeDetailInformationModel flightIntlGradeDetailInformationModel : policyMainDetailInformationModel.gradesList) {
                addFlightIntlGradeWithServiceModel(flightIntlGradeDetailInformationModel);
            }

            // Maps note types to display fields; a later note of the same type overwrites an
            // earlier one and types not listed are ignored. Type 5 is also split by
            // parseFlightSubClass into color and sub-class.
            for (FlightClassIntlNoteInformationModel flightClassIntlNoteInformationModel : policyMainDetailInformationModel.flightClassNoteList) {
                if (flightClassIntlNoteInformationModel.noteType == 1) {
                    //包含公务舱/头等舱文案
                    configText = flightClassIntlNoteInformationModel.noteContent;
                    configTextStyle = flightClassIntlNoteInformationModel.styleTempNo;
                } else if (flightClassIntlNoteInformationModel.noteType == 2) {
                    //旅游包促销文案
                    travelPackagePromotionName = flightClassIntlNoteInformationModel.noteContent;
                } else if (flightClassIntlNoteInformationModel.noteType == 5) {
                    flightSubClassNote = flightClassIntlNoteInformationModel.noteContent;
                    //解析子舱等
                    parseFlightSubClass(flightClassIntlNoteInformationModel.noteContent);
                    flightSubClassStyle = flightClassIntlNoteInformationModel.styleTempNo;
                } else if (flightClassIntlNoteInformationModel.noteType == 8) {
                    mStuLuggageInfo = flightClassIntlNoteInformationModel.noteContent;
                } else if (flightClassIntlNoteInformationModel.noteType == 10) {
                    //人数限购
                    mLimitCountContent = flightClassIntlNoteInformationModel.noteContent;
                } else if (flightClassIntlNoteInformationModel.noteType == 12) {
                    mSelectPackageNotePrefix = flightClassIntlNoteInformationModel.noteContent;
                } else if (flightClassIntlNoteInformationModel.noteType == 14) {
                    // Keeps the whole note object, replacing the default empty one created with
                    // the field.
                    invoiceModel = flightClassIntlNoteInformationModel;
                } else if (flightClassIntlNoteInformationModel.noteType == 19) {
                    mileageIntegral = flightClassIntlNoteInformationModel.noteContent;
                    mileageIntegralStyle = flightClassIntlNoteInformationModel.styleTempNo;
                } else if (flightClassIntlNoteInformationModel.noteType == 20) {
                    //优惠说明
                    discountPriceText = flightClassIntlNoteInformationModel.noteContent;
                    discountPriceTextStyle = flightClassIntlNoteInformationModel.styleTempNo;
                } else if (flightClassIntlNoteInformationModel.noteType == 21) {
                    taxPricePre = flightClassIntlNoteInformationModel.noteContent;
                } else if (flightClassIntlNoteInformationModel.noteType == 22) {
                    //单程和往返的措辞
                    goReturnWord = flightClassIntlNoteInformationModel.noteContent;
                } else if (flightClassIntlNoteInformationModel.noteType == 23) {
                    //不同舱位信息提示
                    remarkTitle4Display = flightClassIntlNoteInformationModel.noteContent;
                    remarkTitle4DisplayStyle = flightClassIntlNoteInformationModel.styleTempNo;
                } else if (flightClassIntlNoteInformationModel.noteType == 24) {
                    //先购产品促销信息
                    packagePreposeModel.setPromotionText(flightClassIntlNoteInformationModel.noteContent);
                } else if (flightClassIntlNoteInformationModel.noteType == 54) {
                    //退改签规则文本
                    refundChangeContent = flightClassIntlNoteInformationModel.noteContent;
                } else if (flightClassIntlNoteInformationModel.noteType == 62) {
                    //广告数据
                    adPageParamStrFromMiddle = flightClassIntlNoteInformationModel.noteContent;
                } else if (flightClassIntlNoteInformationModel.noteType == 66) {
                    //紧急事件TIPs
                    emergencyNote = flightClassIntlNoteInformationModel.noteContent;
                } else if (flightClassIntlNoteInformationModel.noteType == 67) {
                    tagLabelContent = flightClassIntlNoteInformationModel.noteContent;
                }
            }

            // These three are replaced outright, so whatever the response holds, including null,
            // becomes the field value.
            areaSettingList = policyMainDetailInformationModel.areaSettingList;
            aggCode = policyMainDetailInformationModel.aggCode;
            logString = policyMainDetailInformationModel.logString;
        }

        // Item-detail response, read for the order page; it is tested independently of the
        // main-detail branch above.
        if(intlSubServiceResponse instanceof FlightPolicyItemDetailInformationModel) {
            FlightPolicyItemDetailInformationModel flightPolicyItemDetailInformationModel = (FlightPolicyItemDetailInformationModel) intlSubServiceResponse;
            policyID = flightPolicyItemDetailInformationModel.policyID;
            // flagMap bit value 4 marks the policy as free of middle booking.
            isMiddleFree = (flightPolicyItemDetailInformationModel.flagMap & 0x0000000000000004L) == 4;
            // Unlike the main-detail branch, every entry overwrites the single model of its
            // passenger type whatever its price type, the per-segment lists stay untouched, and
            // discount comes from discountRate.
            if(flightPolicyItemDetailInformationModel.priceList.size() > 0) {
                for (FlightPolicyItemPriceDetailInformationModel flightPolicyItemPriceDetailInformationModel : flightPolicyItemDetailInformationModel.priceList) {
                    if(flightPolicyItemPriceDetailInformationModel.passengerType == BasicPassengerTypeEnum.Adult){
                        adultPriceModel.ticketPrice = flightPolicyItemPriceDetailInformationModel.price;
                        adultPriceModel.standPrice = flightPolicyItemPriceDetailInformationModel.standPrice;
                        adultPriceModel.fuelChargePrice = flightPolicyItemPriceDetailInformationModel.fuelCharge;
                        adultPriceModel.taxPrice = flightPolicyItemPriceDetailInformationModel.tax;
                        adultPriceModel.discount = flightPolicyItemPriceDetailInformationModel.discountRate;
                        adultPriceModel.extendInfo.setExtendPriceIntl(flightPolicyItemPriceDetailInformationModel);
                    }else if(flightPolicyItemPriceDetailInformationModel.passengerType == BasicPassengerTypeEnum.Child){
                        childPriceModel.ticketPrice = flightPolicyItemPriceDetailInformationModel.price;
                        childPriceModel.standPrice = flightPolicyItemPriceDetailInformationModel.standPrice;
                        childPriceModel.fuelChargePrice = flightPolicyItemPriceDetailInformationModel.fuelCharge;
                        childPriceModel.taxPrice = flightPolicyItemPriceDetailInformationModel.tax;
                        childPriceModel.discount = flightPolicyItemPriceDetailInformationModel.discountRate;
                        childPriceModel.extendInfo.setExtendPriceIntl(flightPolicyItemPriceDetailInformationModel);
                    }else if(flightPolicyItemPriceDetailInformationModel.passengerType == BasicPassengerTypeEnum.Baby) {
                        babyPriceModel.ticketPrice = flightPolicyItemPriceDetailInformationModel.price;
                        babyPriceModel.standPrice = flightPolicyItemPriceDetailInformationModel.standPrice;
                        babyPriceModel.fuelChargePrice = flightPolicyItemPriceDetailInformationModel.fuelCharge;
                        babyPriceModel.taxPrice = flightPolicyItemPriceDetailInformationModel.tax;
                        babyPriceModel.discount = flightPolicyItemPriceDetailInformationModel.discountRate;
                        babyPriceModel.extendInfo.setExtendPriceIntl(flightPolicyItemPriceDetailInformationModel);
                    }
                }
                // Only derived prices are refreshed here; the tax detail text and the origin
                // copies keep their earlier values.
                setPriceValue();
            }

            for (FlightGradeDetailInformationModel flightGradeDetailInformationModel : flightPolicyItemDetailInformationModel.gradesList){
                addFlightIntlGradeWithServiceModel(flightGradeDetailInformationModel);
            }

            mustSelectPackage = !((flightPolicyItemDetailInformationModel.salePolicyInfoModel.flag
                    & 0x0000000000000002L) == 2);

            // Sale policy flag bits: 4, 8, 16, 32 and 64 give true when set, while 128 and 256
            // give true when clear. Example: flag 0x44 sets mIsCSD and canChangePeopleCount, keeps
            // mustSelectPackage true and leaves isBIForGlobalUseCarCoupon and isNeedInvoice true.
            mIsCSD = (flightPolicyItemDetailInformationModel.salePolicyInfoModel.flag & 0x0000000000000004L) == 4;
            isSpecialAgePro = (flightPolicyItemDetailInformationModel.salePolicyInfoModel.flag & 0x0000000000000008L) == 8;
            isEasternProduct = (flightPolicyItemDetailInformationModel.salePolicyInfoModel.flag & 0x0000000000000010L) == 16;
            isDirectDelivery = (flightPolicyItemDetailInformationModel.salePolicyInfoModel.flag & 0x0000000000000020L) == 32;
            canChangePeopleCount = (flightPolicyItemDetailInformationModel.salePolicyInfoModel.flag & 0x0000000000000040L) == 64;
            isBIForGlobalUseCarCoupon = (flightPolicyItemDetailInformationModel.salePolicyInfoModel.flag & 0x0000000000000080L) == 0;
            isNeedInvoice = (flightPolicyItemDetailInformationModel.salePolicyInfoModel.flag & 0x0000000000000100L) == 0;  //当标识位为0时，才需要发票

            // Card groups with a null or empty cardlistList are skipped entirely.
            if (null != flightPolicyItemDetailInformationModel.availableCardList && flightPolicyItemDetailInformationModel.availableCardList.size() > 0) {
                for (FlightAvailableCardInformationModel flightAvailableCardInformationModel : flightPolicyItemDetailInformationModel.availableCardList) {
                    if (flightAvailableCardInformationModel.cardlistList != null && flightAvailableCardInformationModel.cardlistList.size() > 0) {
                        // A "*" nationality collects into allCardIDList, so several "*" groups
                        // merge into one list; every other nationality gets its own list in
                        // response order.
                        if(!StringUtil.equals(flightAvailableCardInformationModel.nationality, "*")) {
                            IntlFlightPassengerCardList cardList = new IntlFlightPassengerCardList();
                            cardList.nationality = flightAvailableCardInformationModel.nationality;
                            for (FlightAvailableCardItemInformationModel itemInformationModel : flightAvailableCardInformationModel.cardlistList) {
                                IntlFlightPassengerAvailableCardList availableCard = new IntlFlightPassengerAvailableCardList();
                                availableCard.cardType = itemInformationModel.cardType;
                                availableCard.isDefault = itemInformationModel.isDefault;
                                availableCard.messageInfo = itemInformationModel.message;
                                cardList.availableCardList.add(availableCard);
                            }
                            supportCardIDList.add(cardList);
                        } else {
                            allCardIDList.nationality = flightAvailableCardInformationModel.nationality;
                            for (FlightAvailableCardItemInformationModel itemInformationModel : flightAvailableCardInformationModel.cardlistList) {
                                IntlFlightPassengerAvailableCardList availableCard = new IntlFlightPassengerAvailableCardList();
                                availableCard.cardType = itemInformationModel.cardType;
                                availableCard.isDefault = itemInformationModel.isDefault;
                                availableCard.messageInfo = itemInformationModel.message;
                                allCardIDList.availableCardList.add(availableCard);
                            }
                        }
                    }
                }
                // allCardIDList is a field, so cards added by an earlier parse are still in it and
                // it is appended again on the next parse.
                if (allCardIDList.availableCardList != null && allCardIDList.availableCardList.size() > 0) {
                    supportCardIDList.add(allCardIDList);
                }
            }

            if(flightPolicyItemDetailInformationModel.salePolicyInfoModel.salePolicyExtentList.size() > 0) {
                for (FlightSalePolicyExtentInformationModel flightSalePolicyExtentInformationModel : flightPolicyItemDetailInformationModel.salePolicyInfoModel.salePolicyExtentList) {
                    // Extent types carry the card, nationality, age, escort and ticket-count
                    // limits of the sale policy; types not listed are ignored and a repeated type
                    // overwrites the earlier value.
                    if (flightSalePolicyExtentInformationModel.extentType == 1) {
                        //可预订证件非全部
                        //需要区分
                        if (!TextUtils.isEmpty(flightSalePolicyExtentInformationModel.extentContent)) {
                            if (flightSalePolicyExtentInformationModel.extentContent.contains("10")) {
                                specialCardType = PassengerParam.CardTypeEnum.GATXZ.getValue();
                            } else if (flightSalePolicyExtentInformationModel.extentContent.contains("22")) {
                                specialCardType = PassengerParam.CardTypeEnum.TWTXZ.getValue();
                            }
                            // Each comma-separated id is looked up through IDCardDBUtil; models
                            // that resolve get iDCardType set to the parsed id before being added.
                            String[] idtypeArray = flightSalePolicyExtentInformationModel.extentContent.split(",");
                            if (idtypeArray.length > 0) {
                                for (String idtype : idtypeArray) {
                                    IDCardChildModel idCardModel = IDCardDBUtil.getIdCardModelById(idtype);
                                    //根据IDType生成id卡model
                                    if (idCardModel != null) {
                                        idCardModel.iDCardType = StringUtil.toInt(idtype);
                                        supportIDList.add(idCardModel);
                                    }
                                }
                            }
                        }
                    } else if (flightSalePolicyExtentInformationModel.extentType == 2) { //可订旅客国籍
                        nationalityAllowed = flightSalePolicyExtentInformationModel.extentContent;
                    } else if (flightSalePolicyExtentInformationModel.extentType == 3) { //不可订旅客国籍
                        nationalityDisallowed = flightSalePolicyExtentInformationModel.extentContent;
                    } else if (flightSalePolicyExtentInformationModel.extentType == 4) { //可订旅客年龄
                        ageAllowed = flightSalePolicyExtentInformationModel.extentContent;
                    } else if (flightSalePolicyExtentInformationModel.extentType == 5) {
                        // Parsed to an int through StringUtil.toInt; nothing else in this class
                        // reads it.
                        ageRemark = StringUtil.toInt(flightSalePolicyExtentInformationModel.extentContent);
                    } else if (flightSalePolicyExtentInformationModel.extentType == 6) {
                        if (mIsCSD) {
                            mCSDInfo = flightSalePolicyExtentInformationModel.extentContent;
                        }
                    } else if (flightSalePolicyExtentInformationModel.extentType == 7) { //需要陪同
                        // Stored as the raw parts of the split on "-"; isShowPromptText reads the
                        // first two as min and max age, e.g. "2-12" gives 2 and 12.
                        escortAge = flightSalePolicyExtentInformationModel.extentContent.split("-");
                    } else if (flightSalePolicyExtentInformationModel.extentType == 8) {
                        escortWarning = flightSalePolicyExtentInformationModel.extentContent;
                    } else if (flightSalePolicyExtentInformationModel.extentType == 9) {
                        int minTicketCountTmp = StringUtil.toInt(flightSalePolicyExtentInformationModel.extentContent);
                        // A zero falls back to the default of 1; every other parsed value,
                        // negative ones included, is taken as it is.
                        if (minTicketCountTmp == 0) {
                            minTicketCount = 1;
                        } else {
                            minTicketCount = minTicketCountTmp;
                        }
                    } else if (flightSalePolicyExtentInformationModel.extentType == 10) {
                        //限购张数最大封顶
                        int maxTicketCountTmp = StringUtil.toInt(flightSalePolicyExtentInformationModel.extentContent);
                        // Same rule as the minimum: zero restores the default of 9, any other
                        // value replaces it.
                        if (maxTicketCountTmp == 0) {
                            maxTicketCount = 9;
                        } else {
                            maxTicketCount = maxTicketCountTmp;
                        }
                    }
                }
            }

            quantity = flightPolicyItemDetailInformationModel.quantity;

            long rebateAdult = 0, rebateChild = 0, rebateBaby = 0;
            for (FlightPolicyPromotionDetailInformationModel flightPolicyPromotionDetailInformationModel : flightPolicyItemDetailInformationModel.promotionList) {
                // For PreXPackage every policy's notes are scanned for type 2 and the last id
                // found is kept, since the break only leaves the inner note loop; with no such
                // note the id is empty but the prepose policy is still enabled.
                if (flightPolicyPromotionDetailInformationModel.promotionType == FlightPromotionDetailTypeEnum.PreXPackage) { //先购产品
                    String preposePackageId = "";
                    for (FlightPromotionPolicyInformationModel informationModel : flightPolicyPromotionDetailInformationModel.promotionPolicyList) {
                        for (FlightPromotionPriceBasicNoteInformationModel basicNoteInformationModel : informationModel.noteList) {
                            if (basicNoteInformationModel.noteType == 2) { //先购产品id
                                preposePackageId = basicNoteInformationModel.noteContent;
                                break;
                            }
                        }
                    }
                    packagePreposeModel.setPolicyEnable(true);
                    packagePreposeModel.setPreposePackageId(preposePackageId);
                } else {
                    // Each promotion policy becomes its own view model, so one promotion with an
                    // adult and a child policy yields two entries sharing promotionID and
                    // promotionName.
                    for (FlightPromotionPolicyInformationModel flightPromotionPolicyInformationModel : flightPolicyPromotionDetailInformationModel.promotionPolicyList) {
                        String promotionExtension = "";
                        String tourCode = "";
                        int canUseTimes = 0;
                        // Note type 2 gives the extension info, 3 the tour code and 4 the use
                        // count; the last note of a type wins, and the defaults are empty strings
                        // and 0.
                        for (FlightPromotionPriceBasicNoteInformationModel flightPromotionPriceBasicNoteInformationModel : flightPromotionPolicyInformationModel.noteList) {
                            if (flightPromotionPriceBasicNoteInformationModel.noteType == 2) {
                                promotionExtension = flightPromotionPriceBasicNoteInformationModel.noteContent;
                            } else if (flightPromotionPriceBasicNoteInformationModel.noteType == 3) {
                                tourCode = flightPromotionPriceBasicNoteInformationModel.noteContent;
                            } else if (flightPromotionPriceBasicNoteInformationModel.noteType == 4) {
                                canUseTimes = StringUtil.toInt(flightPromotionPriceBasicNoteInformationModel.noteContent);
                            }
                        }
                        IntlFlightPromotionViewModel flightPromotionViewModel = new IntlFlightPromotionViewModel();
                        // The domestic promotion enum is turned into the international one by
                        // looking up its getValue() through EnumUtil.getEnumByValue.
                        flightPromotionViewModel.promotionType = (FlightIntlPromotionDetailTypeEnum) EnumUtil.getEnumByValue(flightPolicyPromotionDetailInformationModel.promotionType.getValue(), FlightIntlPromotionDetailTypeEnum.class);
                        flightPromotionViewModel.passengerType = flightPromotionPolicyInformationModel.passengerType;
                        // Only price settings of priceType 0 are used and the last one wins;
                        // without one, promotionPrice keeps the default the new view model starts
                        // with.
                        for (FlightPromotionPriceSetingInformationModel flightPromotionPriceSetingInformationModel : flightPromotionPolicyInformationModel.priceSetingList) {
                            if (flightPromotionPriceSetingInformationModel.priceType == 0) {
                                flightPromotionViewModel.promotionPrice = flightPromotionPriceSetingInformationModel.price;
                            }
                        }
                        flightPromotionViewModel.promotionID = flightPolicyPromotionDetailInformationModel.promotionID;
                        flightPromotionViewModel.tourCode = tourCode;
                        flightPromotionViewModel.canUseTimes = canUseTimes;
                        flightPromotionViewModel.promotionExtensionInfo = promotionExtension;
                        flightPromotionViewModel.promotionName = flightPolicyPromotionDetailInformationModel.promotionName;
                        if (flightPromotionViewModel.promotionType == FlightIntlPromotionDetailTypeEnum.Package) {
                            //旅游包
                            isTravelPackage = true;
                            //这里取到结束日期
                            if (flightPolicyPromotionDetailInformationModel.promotionDateList != null && flightPolicyPromotionDetailInformationModel.promotionDateList.size() > 0) {
                                travelPackageEndDate = flightPolicyPromotionDetailInformationModel.promotionDateList.get(0).endDate;
                            } else {
                                travelPackageEndDate = "";
                            }
                        } else if (flightPromotionViewModel.promotionType == FlightIntlPromotionDetailTypeEnum.BusinessFirst) {
                            isBusinessFirst = true;
                        } else if (flightPromotionViewModel.promotionType == FlightIntlPromotionDetailTypeEnum.Rebate) {
                            //单独做返现
                            if (flightPromotionViewModel.passengerType == BasicPassengerTypeEnum.Adult) {
                                rebateAdult = flightPromotionViewModel.promotionPrice.priceValue;
                            } else if (flightPromotionViewModel.passengerType == BasicPassengerTypeEnum.Child) {
                                rebateChild = flightPromotionViewModel.promotionPrice.priceValue;
                            } else if (flightPromotionViewModel.passengerType == BasicPassengerTypeEnum.Baby) {
                                rebateBaby = flightPromotionViewModel.promotionPrice.priceValue;
                            }
                        }
                        // Unlike the main-detail branch, each type 1 note replaces
                        // promotionDescription instead of appending, so the last one wins.
                        for (FlightPromotionBasicNoteInformationModel flightPromotionBasicNoteInformationModel : flightPolicyPromotionDetailInformationModel.promotionNoteList) {
                            if (flightPromotionBasicNoteInformationModel.noteType == 1) {
                                flightPromotionViewModel.promotionDescription = flightPromotionBasicNoteInformationModel.noteContent;
                            }
                        }
                        flightPromotionList.add(flightPromotionViewModel);
                    }
                }
            }
            //赋值返现
            switch (intlTicketType) {
                case ADULT:
                    rebatePrice4Display = FlightIntlUtil.getPriceValue4Display(rebateAdult, 1, 0);
                    break;
                case CHILD:
                    rebatePrice4Display = FlightIntlUtil.getPriceValue4Display(rebateChild, 1, 0);
                    break;
                case ADULT_AND_CHILD:
                case ADULT_AND_BABY:
                    rebatePrice4Display = FlightIntlUtil.getPriceValue4Display(adultCount() * rebateAdult + childCount() * rebateChild + babyCount() * rebateBaby, adultCount() + childCount() + babyCount(), 2);
                    break;
                case ADULT_AND_CHILD_AND_BABY:
                    rebatePrice4Display = FlightIntlUtil.getPriceValue4Display(adultCount() * rebateAdult + childCount() * rebateChild + babyCount() * rebateBaby, adultCount() + childCount() + babyCount(), 2);
                    break;
            }

            //乘机人身份
            for (FlightTicketAirlineInformationModel flightTicketAirlineInformationModel : flightPolicyItemDetailInformationModel.airlineInfoList) {
                for (FlightFFPInformationModel flightFFPInformationModel : flightTicketAirlineInformationModel.fFPInfoList) {
                    //航司常旅客信息
                    CtripFFPModel ctripFQPModel = new CtripFFPModel();
                    ctripFQPModel.cardType = flightFFPInformationModel.cardType;
                    ctripFQPModel.cardName = flightFFPInformationModel.cardName;
                    ctripFQPModel.ticketAirlineName = flightTicketAirlineInformationModel.airlineName;
                    ctripFQPModel.cardNamePY = flightFFPInformationModel.cardNameCHN;
                    ctripFQPModel.ticketAirlineCode = flightTicketAirlineInformationModel.ticketingAirlineCode;
                    airlinePassengerCardList.add(ctripFQPModel);
                }
            }

            // Replaced by the response's list object outright.
            freeZoneList = flightPolicyItemDetailInformationModel.freeZoneList;

            //保存全服务xservice相关model转成对应的ProtoModel
            setXServiceProtoModels(flightPolicyItemDetailInformationModel, intlServiceResponse);
            //直接订购
            for (FlightPolicyDirectSettingInformationModel flightPolicyDirectSettingInformationModel : flightPolicyItemDetailInformationModel.policyDirectList) {
                // Only the first direct setting of policyType 1 is used; with none,
                // policySupportString keeps its earlier value.
                if (flightPolicyDirectSettingInformationModel.policyType == 1) { //直接订购
                    this.policySupportString = flightPolicyDirectSettingInformationModel.policySupportString;
                    break;
                }
            }
        }

    }

    /**
     * Splits on a literal pipe: "C|Y" sets color C and sub-class Y, a single part sets only the
     * sub-class, and three or more parts change nothing. String.split drops trailing empty parts,
     * so "C|" sets the sub-class to C. Null or empty input is ignored.
     */
    private void parseFlightSubClass(String content) {
        if (!StringUtil.emptyOrNull(content)) {
            String[] info = content.split("\\|");
            if (info.length > 0) {
                if (info.length == 1) {
                    flightSubClass = info[0];
                } else if (info.length == 2) {
                    flightSubClassColor = info[0];
                    flightSubClass = info[1];
                }
            }
        }
    }

    /**
     * Same pipe split as parseFlightSubClass, but it writes the order-page sub-class and color and
     * is public so the order page can pass in its own note text.
     */
    public void setFlightOrderSubClassInfo(String content) {
        if (!StringUtil.emptyOrNull(content)) {
            String[] info = content.split("\\|");
            if (info.length > 0) {
                if (info.length == 1) {
                    flightOrderSubClass = info[0];
                } else if (info.length == 2) {
                    flightOrderSubClassColor = info[0];
                    flightOrderSubClass = info[1];
                }
            }
        }
    }

    /**
     * Fills the mid-page proto from a V2 detail response and a main-detail sub-response, and the
     * order proto from a FlightDetailSearchResponse and an item-detail sub-response; any argument
     * of another type leaves its fields untouched. Values are assigned as the response's own
     * objects.
     */
    private void setXServiceProtoModels(CtripBusinessBean intlSubServiceResponse, CtripBusinessBean intlServiceResponse) {
        if (intlServiceResponse instanceof IntlFlightDetailSearchV2Response) {
            flightIntlXMidServiceProtoModel.segmentList = ((IntlFlightDetailSearchV2Response) intlServiceResponse).segmentList;
            flightIntlXMidServiceProtoModel.noteList = ((IntlFlightDetailSearchV2Response) intlServiceResponse).noteList;
        }
        if (intlSubServiceResponse instanceof FlightIntlPolicyMainDetailInformationModel) {
            flightIntlXMidServiceProtoModel.areaSettingList = ((FlightIntlPolicyMainDetailInformationModel) intlSubServiceResponse).areaSettingList;
        }

        if (intlServiceResponse instanceof FlightDetailSearchResponse) {
            flightIntlXOrderServiceProtoModel.noteList = ((FlightDetailSearchResponse) intlServiceResponse).flightNoteList;
        }
        if (intlSubServiceResponse instanceof FlightPolicyItemDetailInformationModel) {
            flightIntlXOrderServiceProtoModel.packageList = ((FlightPolicyItemDetailInformationModel) intlSubServiceResponse).packageList;
            flightIntlXOrderServiceProtoModel.addValueList = ((FlightPolicyItemDetailInformationModel) intlSubServiceResponse).multPricePackageList;
            flightIntlXOrderServiceProtoModel.carShipModel = ((FlightPolicyItemDetailInformationModel) intlSubServiceResponse).carShipInfoModel;
            flightIntlXOrderServiceProtoModel.freeList = ((FlightPolicyItemDetailInformationModel) intlSubServiceResponse).freeZoneList;
        }
    }

    /**
     * Two overloads accept the two grade model types with the same field names; classGrade4Display
     * is derived through FlightCommUtil from the grade enum, and each call appends one grade to
     * flightGradeList.
     */
    public void addFlightIntlGradeWithServiceModel(FlightIntlGradeDetailInformationModel flightIntlGradeDetailInformationModel) {
        FlightGradeViewModel flightGradeViewModel = new FlightGradeViewModel();
        flightGradeViewModel.flightNo = flightIntlGradeDetailInformationModel.flightNo;
        flightGradeViewModel.classGrade = flightIntlGradeDetailInformationModel.classGrade;
        flightGradeViewModel.classGrade4Display = FlightCommUtil.getClassGradeFromFlightGradeEnum(flightIntlGradeDetailInformationModel.classGrade);
        flightGradeViewModel.displayClass4Display = flightIntlGradeDetailInformationModel.displayClass;
        flightGradeViewModel.subClass = flightIntlGradeDetailInformationModel.subClass;
        flightGradeList.add(flightGradeViewModel);
    }

    public void addFlightIntlGradeWithServiceModel(FlightGradeDetailInformationModel flightIntlGradeDetailInformationModel) {
        FlightGradeViewModel flightGradeViewModel = new FlightGradeViewModel();
        flightGradeViewModel.flightNo = flightIntlGradeDetailInformationModel.flightNo;
        flightGradeViewModel.classGrade = flightIntlGradeDetailInformationModel.classGrade;
        flightGradeViewModel.classGrade4Display = FlightCommUtil.getClassGradeFromFlightGradeEnum(flightIntlGradeDetailInformationModel.classGrade);
        flightGradeViewModel.displayClass4Display = flightIntlGradeDetailInformationModel.displayClass;
        flightGradeViewModel.subClass = flightIntlGradeDetailInformationModel.subClass;
        flightGradeList.add(flightGradeViewModel);
    }

    /**
     * Returns the content of the first note with the given type, or an empty string when no note
     * matches or the list is empty.
     */
    private String getNoteContentByType(ArrayList<FlightClassIntlNoteInformationModel> noteInfos, int noteType) {
        String noteContent = "";
        for (FlightClassIntlNoteInformationModel flightClassIntlNoteInformationModel : noteInfos) {
            if (noteType == flightClassIntlNoteInformationModel.noteType) {
                noteContent = flightClassIntlNoteInformationModel.noteContent;
                break;
            }
        }
        return noteContent;
    }

    /**
     * Returns the first non-null promotion of the requested type, or null when the list is null,
     * empty or has no match.
     */
    public IntlFlightPromotionViewModel getPromotionViewModel(FlightIntlPromotionDetailTypeEnum promotionType) {
        if (flightPromotionList != null && flightPromotionList.size() > 0) {
            for (IntlFlightPromotionViewModel flightPromotionViewModel : flightPromotionList) {
                if (flightPromotionViewModel != null && flightPromotionViewModel.promotionType == promotionType) {
                    return flightPromotionViewModel;
                }
            }
        }
        return null;
    }

    /**
     * Selected-passenger counts take over once any of the three is positive; e.g. after selecting
     * 2 adults, childCount returns 0 even if childTicketsCount is 1.
     */
    public int adultCount() {
        if (adultPassengerCount > 0 || childPassengerCount > 0 || babyPassengerCount > 0) {
            return adultPassengerCount;
        }
        return adultTicketsCount;
    }

    public int childCount() {
        if (adultPassengerCount > 0 || childPassengerCount > 0 || babyPassengerCount > 0) {
            return childPassengerCount;
        }
        return childTicketsCount;
    }

    public int babyCount() {
        if (adultPassengerCount > 0 || childPassengerCount > 0 || babyPassengerCount > 0) {
            return babyPassengerCount;
        }
        return babyTicketsCount;
    }

    public void setPriceValue() {
        // BABY has no case here, so under that type every derived price keeps its previous value.
        switch (intlTicketType) {
            case ADULT:
                // Example for ADULT with ticket 1000, tax 200, fuel 100 and stand 950 without
                // prepose: taxPrice 300, midPageTotalPrice 1300, orderPageTicketPrice 950 and
                // orderPageTotalPrice 1250.
                this.midPageTicketPrice.priceValue = this.adultPriceModel.ticketPrice.priceValue;
                this.taxPrice.priceValue = this.adultPriceModel.taxPrice.priceValue + this.adultPriceModel.fuelChargePrice.priceValue;
                this.midPageTotalPrice.priceValue = this.midPageTicketPrice.priceValue + this.taxPrice.priceValue;

                if (packagePreposeModel.isPolicyEnable()) {
                    // With prepose enabled the field is replaced by the PriceType the prepose
                    // model returns instead of being updated in place.
                    orderPageTicketPrice = packagePreposeModel.getAdultTicketPrice4OrderInfo(adultPriceModel);
                } else {
                    this.orderPageTicketPrice.priceValue = this.adultPriceModel.standPrice.priceValue;
                }

                this.orderPageTotalPrice.priceValue = this.orderPageTicketPrice.priceValue + this.taxPrice.priceValue;
                break;
            case CHILD:
                this.midPageTicketPrice.priceValue = this.childPriceModel.ticketPrice.priceValue;
                this.taxPrice.priceValue = this.childPriceModel.taxPrice.priceValue + this.childPriceModel.fuelChargePrice.priceValue;
                this.midPageTotalPrice.priceValue = this.midPageTicketPrice.priceValue + this.taxPrice.priceValue;

                if (packagePreposeModel.isPolicyEnable()) {
                    orderPageTicketPrice = packagePreposeModel.getChildTicketPrice4OrderInfo(childPriceModel);
                } else {
                    this.orderPageTicketPrice.priceValue = this.childPriceModel.standPrice.priceValue;
                }
                this.orderPageTotalPrice.priceValue = this.orderPageTicketPrice.priceValue + this.taxPrice.priceValue;
                break;
            case ADULT_AND_CHILD:
            case ADULT_AND_BABY:
            case ADULT_AND_CHILD_AND_BABY:
                // Count-weighted sums; e.g. 2 adults at 1000 and 1 child at 750 give a ticket sum
                // of 2750 over 3 passengers, and tax plus fuel is summed the same way.
                long ticketPrice = this.adultPriceModel.ticketPrice.priceValue * this.adultCount() + this.childPriceModel.ticketPrice.priceValue * this.childCount() + this.babyPriceModel.ticketPrice.priceValue * this.babyCount();
                long taxPrice = (this.adultPriceModel.taxPrice.priceValue + this.adultPriceModel.fuelChargePrice.priceValue) * this.adultCount() + (this.childPriceModel.taxPrice.priceValue + this.childPriceModel.fuelChargePrice.priceValue) * this.childCount() + (this.babyPriceModel.taxPrice.priceValue + this.babyPriceModel.fuelChargePrice.priceValue) * this.babyCount();
                int passengerCount = this.adultCount() + this.childCount() + this.babyCount();
                this.midPageTicketPrice.priceValue = FlightIntlUtil.getPriceValue(ticketPrice, passengerCount, 0);//计算人均价格
                this.taxPrice.priceValue = FlightIntlUtil.getPriceValue(taxPrice, passengerCount, 0);
                this.midPageTotalPrice.priceValue = FlightIntlUtil.getPriceValue(ticketPrice + taxPrice, passengerCount, 0);

                long priceValue;
                if (packagePreposeModel.isPolicyEnable()) {
                    priceValue = packagePreposeModel.getTotalTicketPrice4OrderInfo(adultPriceModel, adultCount(), childPriceModel, childCount(), babyPriceModel, babyCount()).priceValue;
                } else {
                    priceValue = this.adultPriceModel.standPrice.priceValue * this.adultCount() + this.childPriceModel.standPrice.priceValue * this.childCount() + this.babyPriceModel.standPrice.priceValue * this.babyCount();
                }
                // The order totals add the raw tax sum, not the per-passenger tax value computed
                // above.
                this.orderPageTicketPrice.priceValue = FlightIntlUtil.getPriceValue(priceValue, passengerCount, 0);
                this.orderPageTotalPrice.priceValue = FlightIntlUtil.getPriceValue(priceValue + taxPrice, passengerCount, 0);
                break;
        }
    }

    /**
     * Tax included: note 17 for a single recommended return trip, otherwise note 3 for
     * multi-passenger ticket types or note 7 for single types. Tax excluded: note 4 followed by
     * the yuan sign and taxPrice formatted with FlightStringUtil.halfUpToDecimalString at 0
     * decimals.
     */
    private void updateTaxPriceDetailDisplay(ArrayList<FlightClassIntlNoteInformationModel> models) {
        if (FlightIntlUtil.isMultiPassengerTickType(intlTicketType)) {
            if (isIncludeTax) {
                if (isSingleRecomReturnTrip) {
                    taxPrice4DetailDisplay = getNoteContentByType(models, 17);
                } else {
                    taxPrice4DetailDisplay = getNoteContentByType(models, 3);
                }
            } else {
                taxPrice4DetailDisplay = getNoteContentByType(models, 4) + "¥" + FlightStringUtil.halfUpToDecimalString(this.taxPrice.priceValue, 0);
            }
        } else {
            if (isIncludeTax) {
                if (isSingleRecomReturnTrip) {
                    taxPrice4DetailDisplay = getNoteContentByType(models, 17);
                } else {
                    taxPrice4DetailDisplay = getNoteContentByType(models, 7);
                }
            } else {
                taxPrice4DetailDisplay = getNoteContentByType(models, 4) + "¥" + FlightStringUtil.halfUpToDecimalString(this.taxPrice.priceValue, 0);
            }
        }
    }

    /**
     * Copies the four price fields and the extended origin and discount prices from the other
     * model, so both now hold the same PriceType objects; discount is not copied. Derived prices
     * are then recomputed.
     */
    public void resetOrderPagePrice(FlightPriceViewModel flightPriceViewModel, FlightPriceViewModel lastFlightPriceViewModel) {
        flightPriceViewModel.ticketPrice = lastFlightPriceViewModel.ticketPrice;
        flightPriceViewModel.standPrice = lastFlightPriceViewModel.standPrice;
        flightPriceViewModel.fuelChargePrice = lastFlightPriceViewModel.fuelChargePrice;
        flightPriceViewModel.taxPrice = lastFlightPriceViewModel.taxPrice;
        flightPriceViewModel.extendInfo.originPrice = lastFlightPriceViewModel.extendInfo.originPrice;
        flightPriceViewModel.extendInfo.discountPrice = lastFlightPriceViewModel.extendInfo.discountPrice;
        setPriceValue();
    }

    /**
     * Rebuilds the aggregate model as the sum of the per-segment models. For example, segments
     * with ticket prices 600 and 500 give 1100. The four main prices and the extended origin and
     * discount prices are zeroed first and then summed in place on the existing PriceType objects.
     */
    public void resetOrderPageDiffPUPrice(FlightPriceViewModel flightPriceViewModel, ArrayList<FlightPriceViewModel> childPriceViewModelList) {
        // Zeroing in place also affects any other holder of these PriceType objects, such as a
        // model that shares them after resetOrderPagePrice.
        flightPriceViewModel.ticketPrice.priceValue = 0;
        flightPriceViewModel.standPrice.priceValue = 0;
        flightPriceViewModel.fuelChargePrice.priceValue = 0;
        flightPriceViewModel.taxPrice.priceValue = 0;
        flightPriceViewModel.extendInfo.originPrice.priceValue = 0;
        flightPriceViewModel.extendInfo.discountPrice.priceValue = 0;

        // An empty list leaves all six values at 0.
        for (FlightPriceViewModel childModel : childPriceViewModelList) {
            flightPriceViewModel.ticketPrice.priceValue += childModel.ticketPrice.priceValue;
            flightPriceViewModel.standPrice.priceValue += childModel.standPrice.priceValue;
            flightPriceViewModel.fuelChargePrice.priceValue += childModel.fuelChargePrice.priceValue;
            flightPriceViewModel.taxPrice.priceValue += childModel.taxPrice.priceValue;
            flightPriceViewModel.extendInfo.originPrice.priceValue += childModel.extendInfo.originPrice.priceValue;
            flightPriceViewModel.extendInfo.discountPrice.priceValue += childModel.extendInfo.discountPrice.priceValue;
        }

        setPriceValue();
    }

    /**
     * Returns the enum constant name of the first grade whose flight number equals the argument,
     * or an empty string; a null argument never matches.
     */
    public String findFlightClassByFlightNo(String flightNo) {
        for (FlightGradeViewModel flightGradeViewModel : flightGradeList) {
            if (flightGradeViewModel.flightNo.equals(flightNo)) {
                return flightGradeViewModel.classGrade.name();
            }
        }
        return "";
    }

    /**
     * Lets the prepose model reprice for the given passengers and then recomputes derived prices;
     * its success result is returned unchanged.
     */
    public boolean updatePricePolicy(List<CtripPassengerModel> passengerList, FlightIntlXProxyInterface fixpi) {
        boolean isQTESuccess = packagePreposeModel.updatePricePolicy(passengerList, fixpi);
        setPriceValue();
        return isQTESuccess;
    }

    /**
     * A null list returns early and keeps the old counts; an empty list zeroes them, which sends
     * the count getters back to the ticket counts. flightTicketType values outside 0 to 2 are not
     * counted, and repricing runs with a null proxy.
     */
    public void updatePriceBySelPassenger(List<CtripPassengerModel> passengerList) {
        if(passengerList == null) return;
        adultPassengerCount = 0;
        childPassengerCount = 0;
        babyPassengerCount = 0;
        for(CtripPassengerModel p : passengerList){
            switch(p.passengerExtendModel.flightTicketType){
                case 0:
                    adultPassengerCount++;
                    break;
                case 1:
                    childPassengerCount++;
                    break;
                case 2:
                    babyPassengerCount++;
                    break;
            }
        }
        updatePricePolicy(passengerList, null);
    }

    /**
     * Tax-included total for the listed passengers. ADULT and CHILD multiply one single-ticket
     * total by the list size, e.g. 1300 for 3 passengers gives 3900; mixed types use the count
     * getters, or recount the list by flightTicketType when canChangePeopleCount() holds. BABY has
     * no case, so the fresh PriceType is returned as constructed.
     */
    @NonNull
    public PriceType calcTotalTicketPrice(List<CtripPassengerModel> passengerList) {
        PriceType priceType;
        if (packagePreposeModel.isPolicyEnable()) {
            priceType = packagePreposeModel.calcTotalPrice(adultPriceModel, childPriceModel, babyPriceModel, passengerList, threeSelectOneDiscountPrice, 0, true);
        } else {
            priceType = new PriceType();
            switch (intlTicketType) {
                case ADULT:
                    priceType.priceValue = FlightIntlUtil.getSingleTicketTotalPrice(adultPriceModel, threeSelectOneDiscountPrice) * passengerList.size();
                    break;
                case CHILD:
                    priceType.priceValue = FlightIntlUtil.getSingleTicketTotalPrice(childPriceModel, threeSelectOneDiscountPrice) * passengerList.size();
                    break;
                case ADULT_AND_CHILD:
                case ADULT_AND_BABY:
                case ADULT_AND_CHILD_AND_BABY:
                    int tmpAdultCount = adultCount();
                    int tmpChildCount = childCount();
                    int tmpBabyCount = babyCount();
                    if (canChangePeopleCount()) {
                        //乘机人数可变时，按所选乘机人重新统计对应的人数
                        tmpAdultCount = 0;
                        tmpChildCount = 0;
                        tmpBabyCount = 0;
                        for (CtripPassengerModel passengerModel : passengerList) {
                            if (passengerModel.passengerExtendModel.flightTicketType == 0) {
                                tmpAdultCount += 1;
                            } else if (passengerModel.passengerExtendModel.flightTicketType == 1) {
                                tmpChildCount += 1;
                            } else if (passengerModel.passengerExtendModel.flightTicketType == 2) {
                                tmpBabyCount += 1;
                            }
                        }
                    }

                    priceType.priceValue = FlightIntlUtil.getSingleTicketTotalPrice(adultPriceModel, threeSelectOneDiscountPrice) * tmpAdultCount
                            + FlightIntlUtil.getSingleTicketTotalPrice(childPriceModel, threeSelectOneDiscountPrice) * tmpChildCount
                            + FlightIntlUtil.getSingleTicketTotalPrice(babyPriceModel, threeSelectOneDiscountPrice) * tmpBabyCount;
                    break;
            }
        }
        return priceType;
    }

    /**
     * Adds FlightIntlUtil.getPromoteAmount per ticket for ADULT only, e.g. single total 1300,
     * promote amount 20 and 2 passengers give 2640; with prepose the amount is passed to
     * calcTotalPrice. Mixed types always weight by the count getters, unlike calcTotalTicketPrice.
     */
    @NonNull
    public PriceType calcTotalTicketPriceWithPromotion(List<CtripPassengerModel> passengerList) {
        long totalPrice;
        PriceType totalPriceType;
        if (packagePreposeModel.isPolicyEnable()) {
            long promoteAmount = intlTicketType == FlightIntlTicketType.ADULT ? FlightIntlUtil.getPromoteAmount(this) : 0;
            totalPriceType = packagePreposeModel.calcTotalPrice(adultPriceModel, childPriceModel, babyPriceModel, passengerList, threeSelectOneDiscountPrice, promoteAmount, true);
        } else {
            totalPrice = 0;
            if (intlTicketType == FlightIntlTicketType.ADULT) {
                totalPrice = (FlightIntlUtil.getSingleTicketTotalPrice(adultPriceModel, threeSelectOneDiscountPrice) + FlightIntlUtil.getPromoteAmount(this))
                        *
                        passengerList.size();
            } else if (intlTicketType == FlightIntlTicketType.CHILD) {
                totalPrice = FlightIntlUtil.getSingleTicketTotalPrice(childPriceModel, threeSelectOneDiscountPrice) * passengerList.size();
            } else if (FlightIntlUtil.isMultiPassengerTickType(intlTicketType)) {
                totalPrice = FlightIntlUtil.getSingleTicketTotalPrice(adultPriceModel, threeSelectOneDiscountPrice) * adultCount() +
                        FlightIntlUtil.getSingleTicketTotalPrice(childPriceModel, threeSelectOneDiscountPrice) * childCount()
                        +
                        FlightIntlUtil.getSingleTicketTotalPrice(babyPriceModel, threeSelectOneDiscountPrice) * babyCount();
            }

            totalPriceType = new PriceType(totalPrice);
        }

        return totalPriceType;
    }

    /**
     * Same structure as the tax-included version, but single prices come from getSingleTicketPrice
     * and the prepose model is called with false for its last argument.
     */
    @NonNull
    public PriceType calcTotalTicketPriceWithPromotionWithoutTax(List<CtripPassengerModel> passengerList) {
        long totalPrice;
        PriceType totalPriceType;
        if (packagePreposeModel.isPolicyEnable()) {
            long promoteAmount = intlTicketType == FlightIntlTicketType.ADULT ? FlightIntlUtil.getPromoteAmount(this) : 0;
            totalPriceType = packagePreposeModel.calcTotalPrice(adultPriceModel, childPriceModel, babyPriceModel, passengerList, threeSelectOneDiscountPrice, promoteAmount, false);
        } else {
            totalPrice = 0;
            if (intlTicketType == FlightIntlTicketType.ADULT) {
                totalPrice = (FlightIntlUtil.getSingleTicketPrice(adultPriceModel, threeSelectOneDiscountPrice) + FlightIntlUtil.getPromoteAmount(this))
                        *
                        passengerList.size();
            } else if (intlTicketType == FlightIntlTicketType.CHILD) {
                totalPrice = FlightIntlUtil.getSingleTicketPrice(childPriceModel, threeSelectOneDiscountPrice) * passengerList.size();
            } else if (FlightIntlUtil.isMultiPassengerTickType(intlTicketType)) {
                // The mixed types here multiply by adultCount() and the others, the same counts
                // the tax-included total uses.
                totalPrice = FlightIntlUtil.getSingleTicketPrice(adultPriceModel, threeSelectOneDiscountPrice) * adultCount() +
                        FlightIntlUtil.getSingleTicketPrice(childPriceModel, threeSelectOneDiscountPrice) * childCount()
                        +
                        FlightIntlUtil.getSingleTicketPrice(babyPriceModel, threeSelectOneDiscountPrice) * babyCount();
            }

            totalPriceType = new PriceType(totalPrice);
        }

        return totalPriceType;
    }

    /**
     * Wrappers pass typeIndex 0, 1 and 2 with the adult, child and baby price models; only
     * typeIndex 0 gets the promote amount added in the detail item.
     */
    public List<FlightOrderPriceDetailModel> getSingleAdultPriceDetail(int count) {
        return getSinglePriceDetailList(adultPriceModel, 0, count);
    }

    public List<FlightOrderPriceDetailModel> getSingleChildPriceDetail(int count) {
        return getSinglePriceDetailList(childPriceModel, 1, count);
    }

    public List<FlightOrderPriceDetailModel> getSingleBabyPriceDetail(int count) {
        return getSinglePriceDetailList(babyPriceModel, 2, count);
    }

    /**
     * Global variants that also carry separate people and ticket counts through to
     * FlightIntlUtil.getNewOrderTicketPriceDetailItem.
     */
    public List<FlightOrderPriceDetailModelForGlobal> getNewSingleAdultPriceDetail(int people, int ticket) {
        return getNewSinglePriceDetailList(adultPriceModel, 0, people, ticket);
    }

    public List<FlightOrderPriceDetailModelForGlobal> getNewSingleChildPriceDetail(int people, int ticket) {
        return getNewSinglePriceDetailList(childPriceModel, 1, people, ticket);
    }

    public List<FlightOrderPriceDetailModelForGlobal> getNewSingleBabyPriceDetail(int people, int ticket) {
        return getNewSinglePriceDetailList(babyPriceModel, 2, people, ticket);
    }

    /**
     * One tax line per passenger type built by getTaxDetail from that type's live price model.
     */
    public FlightOrderPriceDetailModelForGlobal getNewSingleAdultTaxDetail(int people, int ticket) {
        return getTaxDetail(adultPriceModel, people, ticket);
    }

    public FlightOrderPriceDetailModelForGlobal getNewSingleChildTaxDetail(int people, int ticket) {
        return getTaxDetail(childPriceModel, people, ticket);
    }

    public FlightOrderPriceDetailModelForGlobal getNewSingleBabyTaxDetail(int people, int ticket) {
        return getTaxDetail(babyPriceModel, people, ticket);
    }

    /**
     * Adds the baggage package sum once per person to the promoted total, then uses
     * FlightIntlUtil.getPriceValue of that total and peopleCount, or 0 without calling it when
     * peopleCount is not positive. The label depends on the ticketType argument, not the field.
     */
    public FlightOrderPriceDetailModelForGlobal getAverageTicketPriceDetail(List<CtripPassengerModel> passengerList, int peopleCount, int ticketCount, FlightIntlTicketType ticketType) {
        String labelStr = FlightIntlUtil.isMultiPassengerTickType(ticketType) ? "人均价(含税)" : "含税价";

        long totalPrice = calcTotalTicketPriceWithPromotion(passengerList).priceValue + getMidPageBaggagePackagePrice() * peopleCount;
        return FlightIntlUtil.getNewOrderTicketPriceDetailItem(labelStr, "", peopleCount > 0 ? FlightIntlUtil.getPriceValue(totalPrice, peopleCount, 0) : 0, peopleCount, ticketCount);
    }

    private FlightOrderPriceDetailModel getTicketPriceDetailItem(FlightPriceViewModel priceModel, int typeIndex, int count) {
        // Unit price is standPrice minus threeSelectOneDiscountPrice, with a null standPrice
        // counted as 0; e.g. stand 950 and discount 30 give 920 for a child, and adults also get
        // the promote amount added.
        long price = (priceModel.standPrice != null ? priceModel.standPrice.priceValue : 0) - threeSelectOneDiscountPrice;
        return FlightIntlUtil.getOrderTicketPriceDetailItem(FlightIntlUtil.getLabel4OrderTicketPriceDetail(typeIndex),
                "",
                typeIndex == 0 ? (price + FlightIntlUtil.getPromoteAmount(this)) : price, FlightIntlUtil.getTaxDetailStr(priceModel), count);
    }

    private FlightOrderPriceDetailModelForGlobal getNewTicketPriceDetailItem(FlightPriceViewModel priceModel, int typeIndex, int countPeople, int countTicket) {
        // Same unit price rule as getTicketPriceDetailItem; the label also depends on
        // intlTicketType.
        long price = (priceModel.standPrice != null ? priceModel.standPrice.priceValue : 0) - threeSelectOneDiscountPrice;
        return FlightIntlUtil.getNewOrderTicketPriceDetailItem(FlightIntlUtil.getLabel4OrderTicketPriceDetail(typeIndex, intlTicketType),
                "",
                typeIndex == 0 ? (price + FlightIntlUtil.getPromoteAmount(this)) : price, countPeople, countTicket);
    }

    private List<FlightOrderPriceDetailModel> getSinglePriceDetailList(FlightPriceViewModel priceModel, int typeIndex, int count) {
        return Collections.singletonList(getTicketPriceDetailItem(priceModel, typeIndex, count));
    }

    private List<FlightOrderPriceDetailModelForGlobal> getNewSinglePriceDetailList(FlightPriceViewModel priceModel, int typeIndex, int countPeople, int countTicket) {
        return Collections.singletonList(getNewTicketPriceDetailItem(priceModel, typeIndex, countPeople, countTicket));
    }

    private FlightOrderPriceDetailModelForGlobal getTaxDetail(FlightPriceViewModel priceModel, int countPeople, int countTicket) {
        // Fuel charge plus tax with null parts counted as 0, e.g. 100 and 200 give one tax line of
        // 300.
        long fuelCharge = priceModel.fuelChargePrice != null ? priceModel.fuelChargePrice.priceValue : 0;
        long tax = priceModel.taxPrice != null ? priceModel.taxPrice.priceValue : 0;
        return FlightIntlUtil.getNewOrderTicketPriceDetailItem("税费", "", fuelCharge + tax, countPeople, countTicket);
    }

    /**
     * Under the adult-based types, each adult segment gets a header row of type 1 followed by its
     * adult line and, when the count is positive and a segment of the same index exists, its child
     * and baby lines. CHILD iterates the child segments instead, and BABY returns an empty list.
     */
    public List<FlightOrderPriceDetailModel> getDiffPUPriceDetail(List<CtripPassengerModel> passengerList) {
        ArrayList<FlightOrderPriceDetailModel> list = new ArrayList<>();
        switch (intlTicketType) {
            case ADULT:
            case ADULT_AND_CHILD:
            case ADULT_AND_BABY:
            case ADULT_AND_CHILD_AND_BABY:
                // ADULT counts every listed passenger as an adult; mixed types use adultCount().
                int adultCount = intlTicketType == FlightIntlTicketType.ADULT ? passengerList.size() : adultCount();
                for (FlightPriceViewModel adultPriceInstance : adultPriceModelList) {
                    int index = adultPriceModelList.indexOf(adultPriceInstance);

                    FlightOrderPriceDetailModel flightOrderPriceDetailModel = new FlightOrderPriceDetailModel();
                    flightOrderPriceDetailModel.type = 1;
                    // Segments past index 1 still get a header row, but no label is set on it.
                    switch (index) {
                        case 0:
                            flightOrderPriceDetailModel.labelStr = "去程";
                            break;
                        case 1:
                            flightOrderPriceDetailModel.labelStr = "返程";
                            break;
                    }
                    list.add(flightOrderPriceDetailModel);

                    list.addAll(getSinglePriceDetailList(adultPriceInstance, 0, adultCount));
                    if (childCount() > 0 && index < childPriceModelList.size()) {
                        list.addAll(getSinglePriceDetailList(childPriceModelList.get(index), 1, childCount()));
                    }

                    if (babyCount() > 0 && index < babyPriceModelList.size()) {
                        list.addAll(getSinglePriceDetailList(babyPriceModelList.get(index), 2, babyCount()));
                    }
                }
                break;
            case CHILD:
                for (FlightPriceViewModel instance : childPriceModelList) {
                    int typeIndex = childPriceModelList.indexOf(instance);
                    FlightOrderPriceDetailModel flightOrderPriceDetailModel = new FlightOrderPriceDetailModel();
                    flightOrderPriceDetailModel.type = 1;
                    switch (typeIndex) {
                        case 0:
                            flightOrderPriceDetailModel.labelStr = "去程";
                            break;
                        case 1:
                            flightOrderPriceDetailModel.labelStr = "返程";
                            break;
                    }
                    list.add(flightOrderPriceDetailModel);
                    list.addAll(getSinglePriceDetailList(instance, 1, passengerList.size()));
                }
                break;
        }
        return list;
    }

    private PayOrderAdditionalDetailInfoModel getPayAdditionalInfoItem(FlightPriceViewModel priceModel, int typeIndex, int count, String prefix, long specialPrice) {
        // The name is the prefix, with null read as empty, plus the passenger-type name; the
        // amount is the single-ticket total plus specialPrice.
        return FlightIntlUtil.getOrderTicketPayAdditionalInfo((prefix == null ? "" : prefix) + FlightIntlUtil.getName4PayAdditionalInfo(typeIndex),
                FlightIntlUtil.getSingleTicketTotalPrice(priceModel, threeSelectOneDiscountPrice) + specialPrice, count);
    }

    private List<PayOrderAdditionalDetailInfoModel> getPayAdditionalInfoList(FlightPriceViewModel priceModel, List<CtripPassengerModel> passengerList, int typeIndex, int count, String prefix,
                                                                             long specialPrice) {
        // Without prepose this yields exactly one entry; with prepose the prepose model builds the
        // entries from the passenger list.
        if (!packagePreposeModel.isPolicyEnable()) {
            return Collections.singletonList(getPayAdditionalInfoItem(priceModel, typeIndex, count, prefix, specialPrice));
        } else {
            return packagePreposeModel.getPayAdditionalInfo(priceModel, typeIndex, passengerList, prefix, threeSelectOneDiscountPrice, specialPrice);
        }
    }

    /**
     * Only adults receive specialPrice; the child and baby variants pass 0.
     */
    public List<PayOrderAdditionalDetailInfoModel> getAdultTicketPayAdditionalInfo(List<CtripPassengerModel> passengerList, int count, long specialPrice) {
        return getPayAdditionalInfoList(adultPriceModel, passengerList, 0, count, null, specialPrice);
    }

    public List<PayOrderAdditionalDetailInfoModel> getChildTicketPayAdditionalInfo(List<CtripPassengerModel> passengerList, int count) {
        return getPayAdditionalInfoList(childPriceModel, passengerList, 1, count, null, 0);
    }

    public List<PayOrderAdditionalDetailInfoModel> getBabyTicketPayAdditionalInfo(List<CtripPassengerModel> passengerList, int count) {
        return getPayAdditionalInfoList(babyPriceModel, passengerList, 2, count, null, 0);
    }

    /**
     * Mirrors getDiffPUPriceDetail, but marks each segment by prefixing the outbound or return
     * word and a space to the entry names instead of adding header rows.
     */
    public List<PayOrderAdditionalDetailInfoModel> getDiffPUPayAdditionalInfo(List<CtripPassengerModel> passengerList) {
        ArrayList<PayOrderAdditionalDetailInfoModel> list = new ArrayList<>();
        switch (intlTicketType) {
            case ADULT:
            case ADULT_AND_CHILD:
            case ADULT_AND_BABY:
            case ADULT_AND_CHILD_AND_BABY:
                int adultCount = intlTicketType == FlightIntlTicketType.ADULT ? passengerList.size() : adultCount();

                for (FlightPriceViewModel adultPriceInstance : adultPriceModelList) {
                    int index = adultPriceModelList.indexOf(adultPriceInstance);
                    String prefix = "";
                    switch (index) {
                        case 0:
                            prefix = "去程 ";
                            break;
                        case 1:
                            prefix = "返程 ";
                            break;
                    }
                    list.addAll(getPayAdditionalInfoList(adultPriceInstance, passengerList, 0, adultCount, prefix, 0));
                    if (childCount() > 0 && index < childPriceModelList.size()) {
                        list.addAll(getPayAdditionalInfoList(childPriceModelList.get(index), passengerList, 1, childCount(), prefix, 0));
                    }
                    if (babyCount() > 0 && index < babyPriceModelList.size()) {
                        list.addAll(getPayAdditionalInfoList(babyPriceModelList.get(index), passengerList, 2, babyCount(), prefix, 0));
                    }
                }
                break;
            case CHILD:
                for (FlightPriceViewModel instance : childPriceModelList) {
                    int typeIndex = childPriceModelList.indexOf(instance);
                    String prefix = "";
                    switch (typeIndex) {
                        case 0:
                            prefix = "去程 ";
                            break;
                        case 1:
                            prefix = "返程 ";
                            break;
                    }

                    list.addAll(getPayAdditionalInfoList(instance, passengerList, 1, passengerList.size(), prefix, 0));
                }
                break;
        }
        return list;
    }

    //获取中间页卡片价格栏的价格Title
    public String getSegmentCardViewPriceTitle() {
        // Label by ticket type, with the tax-included suffix only when isIncludeTax is true and a
        // label exists; BABY yields an empty string.
        String str = "";
        if (intlTicketType == FlightIntlTicketType.ADULT) {
            str = "成人票";
        } else if (intlTicketType == FlightIntlTicketType.CHILD) {
            str = "儿童票";
        } else if (FlightIntlUtil.isMultiPassengerTickType(intlTicketType)) {
            str = "人均价";
        }

        //拼接含税文案
        return !StringUtil.emptyOrNull(str) && isIncludeTax ? str + "(含税)" : str;
    }

    /**
     * Uses the ticketType argument, not the field, and also covers BABY, whose order price with
     * prepose is the discount or origin price depending on isUsingDiscountPrice. orderPage gives
     * the yuan sign, tax plus order ticket, then "+¥" and the selected select-one sum when
     * positive; middlePage gives tax plus ticket with no sign; any other pageType gives only the
     * sign.
     */
    public String getSegmentCardViewPriceDetail(FlightIntlTicketType intlTicketType, String pageType) {
        long ticket = 0;
        long tax = 0;
        long orderPageTicket = 0;
        switch (intlTicketType) {
            case ADULT:
                ticket = this.adultPriceModel.ticketPrice.priceValue;
                tax = this.adultPriceModel.taxPrice.priceValue + this.adultPriceModel.fuelChargePrice.priceValue;
                orderPageTicket = packagePreposeModel.isPolicyEnable() ? packagePreposeModel.getAdultTicketPrice4OrderInfo(adultPriceModel).priceValue : this.adultPriceModel.standPrice.priceValue;
                break;
            case CHILD:
                ticket = this.childPriceModel.ticketPrice.priceValue;
                tax = this.childPriceModel.taxPrice.priceValue + this.childPriceModel.fuelChargePrice.priceValue;
                orderPageTicket = packagePreposeModel.isPolicyEnable() ? packagePreposeModel.getChildTicketPrice4OrderInfo(childPriceModel).priceValue : this.childPriceModel.standPrice.priceValue;
                break;
            case BABY:
                ticket = this.babyPriceModel.ticketPrice.priceValue;
                tax = this.babyPriceModel.taxPrice.priceValue + this.babyPriceModel.fuelChargePrice.priceValue;
                orderPageTicket = packagePreposeModel.isPolicyEnable() ? packagePreposeModel.isUsingDiscountPrice() ? babyPriceModel.extendInfo.discountPrice.priceValue : babyPriceModel.extendInfo.originPrice.priceValue : this.babyPriceModel.standPrice.priceValue;
                break;
        }

        String priceDetail = "";
        if ("orderPage".equals(pageType)) {
            priceDetail = "¥" + new PriceType(tax + orderPageTicket).getPriceValueForDisplay();

            long threeSelectOneValue = getThreeSelectOnePackagePrice();
            String midPackageInfo = "";
            if (threeSelectOneValue > 0) {
                midPackageInfo = "+¥" + new PriceType(threeSelectOneValue).getPriceValueForDisplay();
            }
            priceDetail = !StringUtil.emptyOrNull(midPackageInfo) ? priceDetail + midPackageInfo : priceDetail;
        } else if ("middlePage".equals(pageType)) {
            priceDetail = new PriceType(tax + ticket).getPriceValueForDisplay();
        } else {
            priceDetail = "¥";
        }


        return priceDetail;
    }

    //获取中间页卡片价格栏的价格详情
    public String getSegmentCardViewPriceDetail() {
        // 是否含税
        String priceDetail = "";
        // With tax: order total minus select-one discount plus promote amount plus baggage sum.
        // Without tax: the same on the order ticket price, then the tax text, omitted when
        // taxPrice is negative. E.g. ticket 950, baggage 60, no discount or promote, tax 300: the
        // display of 1010 followed by the tax text of 300.
        if (isIncludeTax) {
            PriceType price = new PriceType();
            price.priceValue = this.orderPageTotalPrice.priceValue - threeSelectOneDiscountPrice + FlightIntlUtil.getPromoteAmount(this);
            price.priceValue += getMidPageBaggagePackagePrice();
            priceDetail = "¥" + price.getPriceValueForDisplay();
        } else {
            PriceType priceValue = new PriceType();
            priceValue.priceValue = orderPageTicketPrice.priceValue - threeSelectOneDiscountPrice + FlightIntlUtil.getPromoteAmount(this);
            priceValue.priceValue += getMidPageBaggagePackagePrice();
            //拼接税的文案，如果是负数，说明是问题数据，不拼接
            String formatTax = taxPrice.priceValue >= 0 ? "+税费¥" + taxPrice.getPriceValueForDisplay() : "";
            priceDetail = "¥" + priceValue.getPriceValueForDisplay() + formatTax;
        }

        //拼接中间页套餐价格
        long threeSelectOneValue = getThreeSelectOnePackagePrice();
        String midPackageInfo = "";
        if (threeSelectOneValue > 0) {
            midPackageInfo = "+¥" + new PriceType(threeSelectOneValue).getPriceValueForDisplay();
        }
        priceDetail = !StringUtil.emptyOrNull(midPackageInfo) ? priceDetail + midPackageInfo : priceDetail;

        return priceDetail;
    }

    //获取中间页卡片价格栏的价格提示内容
    public String getSegmentCardViewPriceTips() {
        // Each selected select-one package adds the list separator and its name, e.g. packages A
        // and B give "、A、B" after the fixed prefix; with no selection the result is empty.
        String tips = "";
        //打包了哪些三选一产品，需要累加进来
        for (FlightPackageViewModel packageViewModel : midPageFlightPackageList) {
            tips = (packageViewModel.isThreeSelectOnePackage && packageViewModel.isSelectBuy) ? tips + "、" + packageViewModel.packageName : tips;
        }

        //拼接tips的前置文案
        if (!StringUtil.emptyOrNull(tips)) {
            tips = "含机票、税费" + tips;
        } else {
            tips = "";
        }
        return tips;
    }

    //获取组装订单的价格
    public PriceType getAdultPrice4CreateOrder() {
        // Without prepose the model's own standPrice object is returned, so changes a caller makes
        // to it reach adultPriceModel.
        return packagePreposeModel.isPolicyEnable() ? packagePreposeModel.getPrice4CreateOrder(adultPriceModel) : adultPriceModel.standPrice;
    }

    public PriceType getChildPrice4CreateOrder() {
        return packagePreposeModel.isPolicyEnable() ? packagePreposeModel.getPrice4CreateOrder(childPriceModel) : childPriceModel.standPrice;
    }

    public PriceType getBabyPrice4CreateOrder() {
        return packagePreposeModel.isPolicyEnable() ? packagePreposeModel.getPrice4CreateOrder(babyPriceModel) : babyPriceModel.standPrice;
    }

    /**
     * Starts from threeSelectOneDiscountPrice; only with prepose enabled and using discount prices
     * does it add the type's discount amount, or the prepose model's per-passenger average for
     * other types. E.g. 30 plus an adult discount of 70 gives 100.
     */
    public PriceType getSingleTicketPriceDiscount4QTEChange(List<CtripPassengerModel> passengers) {
        PriceType priceType = new PriceType();
        priceType.priceValue += threeSelectOneDiscountPrice;
        if (packagePreposeModel.isPolicyEnable() && packagePreposeModel.isUsingDiscountPrice()) {
            switch (intlTicketType) {
                case ADULT:
                    priceType.priceValue += adultPriceModel.extendInfo.getDiscountAmount();
                    break;
                case CHILD:
                    priceType.priceValue += childPriceModel.extendInfo.getDiscountAmount();
                    break;
                default:
                    priceType.priceValue += packagePreposeModel.calcAverageTicketDiscountByPsg(passengers, adultPriceModel, childPriceModel, babyPriceModel).priceValue;
                    break;
            }
        }
        return priceType;
    }

    //先购时由先购模型决定是否显示优惠文案，否则看是否有优惠文案
    public boolean isShowSpaceDiscountPriceText() {
        return packagePreposeModel.isPolicyEnable() ? packagePreposeModel.isShowMiddlePageDiscount() : !StringUtil.emptyOrNull(discountPriceText);
    }

    //下单埋点，先购价格情况
    public void logOnCreateOrder() {
        // Logs only while prepose is enabled: discount and origin prices per type, the discount
        // flag and the prepose info in one JSON object. An Exception thrown while building or
        // sending it is caught and ignored.
        try {
            if (packagePreposeModel.isPolicyEnable()) {
                JSONObject object = new JSONObject();

                JSONObject adultPrice = new JSONObject();
                adultPrice.put("discount", adultPriceModel.extendInfo.discountPrice.priceValue);
                adultPrice.put("origin", adultPriceModel.extendInfo.originPrice.priceValue);
                object.put("adultPrice", adultPrice);

                JSONObject childPrice = new JSONObject();
                childPrice.put("discount", childPriceModel.extendInfo.discountPrice.priceValue);
                childPrice.put("origin", childPriceModel.extendInfo.originPrice.priceValue);
                object.put("childPrice", childPrice);

                JSONObject babyPrice = new JSONObject();
                babyPrice.put("discount", babyPriceModel.extendInfo.discountPrice.priceValue);
                babyPrice.put("origin", babyPriceModel.extendInfo.originPrice.priceValue);
                object.put("babyPrice", babyPrice);

                object.put("isDiscount", packagePreposeModel.isUsingDiscountPrice());
                object.put("preposeInfo", packagePreposeModel.getPreposeInfo4Log());

                CtripActionLogUtil.logTrace("dev_intl_package_prepose_info", object);
            }
        } catch (Exception e) {

        }
    }

    /**
     * One row per baggage package; value is the adult unit price times the adult minCount, the
     * count text is the people count with the person suffix, and type carries ticketCount. E.g.
     * price 60, minCount 1 and 2 people give the decimal string of 60 and "x2人".
     */
    public ArrayList<FlightOrderPriceDetailModelForGlobal> getMidPageBaggagePackagePriceDetail(int peopleCount, int ticketCount) {
        ArrayList<FlightOrderPriceDetailModelForGlobal> priceList = new ArrayList<FlightOrderPriceDetailModelForGlobal>();
        for (FlightPackageViewModel packageViewModel : midPageFlightPackageList) {
            if (packageViewModel.isMidPageBaggagePackage && packageViewModel.isBaggagePackageType) {
                FlightOrderPriceDetailModelForGlobal priceDetailModel = new FlightOrderPriceDetailModelForGlobal();
                priceDetailModel.type = ticketCount;
                priceDetailModel.labelStr = packageViewModel.packageName;
                priceDetailModel.valueStr = "¥" + StringUtil.toDecimalString(packageViewModel.adultPrice.price.priceValue * packageViewModel.adultPrice.minCount);
                priceDetailModel.countStr = "x" + peopleCount + "人";
                priceList.add(priceDetailModel);
            }
        }
        return priceList;
    }

    /**
     * Sums the adult unit prices of selected select-one packages, ignoring minCount and passenger
     * counts; e.g. two selected at 30 and 50 give 80.
     */
    public long getThreeSelectOnePackagePrice() {
        long totalPrice = 0;
        //打包了哪些三选一产品，需要累加进来
        for (FlightPackageViewModel packageViewModel : midPageFlightPackageList) {
            totalPrice = packageViewModel.isThreeSelectOnePackage && packageViewModel.isSelectBuy ? totalPrice + packageViewModel.adultPrice.price.priceValue : totalPrice;
        }
        return totalPrice;
    }

    /**
     * Sums the adult unit price of every baggage package whatever its isSelectBuy state; callers
     * multiply the sum by the people count.
     */
    public long getMidPageBaggagePackagePrice() {
        long totalPrice = 0;
        //累加中间页行李套餐价格
        for (FlightPackageViewModel packageViewModel : midPageFlightPackageList) {
            totalPrice = packageViewModel.isMidPageBaggagePackage && packageViewModel.isBaggagePackageType ? totalPrice + packageViewModel.adultPrice.price.priceValue : totalPrice;
        }
        return totalPrice;
    }

    /**
     * Adds one sub-detail per Promote promotion, its value built as "-", the prefix, the display
     * price, "x" and the count.
     */
    public void addFlightPromotePayOrderDetail(PayOrderAdditionalDetailInfoModel info, String prefix, int count) {
        //增加优惠信息支付
        for (IntlFlightPromotionViewModel flightPromotionViewModel : flightPromotionList) {
            PayOrderAdditionalDetailInfoModel firSubDetailInfo;
            if (flightPromotionViewModel.promotionType == FlightIntlPromotionDetailTypeEnum.Promote) {
                firSubDetailInfo = new PayOrderAdditionalDetailInfoModel();
                firSubDetailInfo.name = flightPromotionViewModel.promotionName;
                firSubDetailInfo.value = "-" + prefix + flightPromotionViewModel.promotionPrice.getPriceValueForDisplay() + "x" + count;
                info.subDetailInfoList.add(firSubDetailInfo);
            }
        }
    }

    /**
     * Selected select-one insurance of packageType 1 or 4 is counted per adult and skipped with no
     * adults; other insurance is counted per passenger. Non-insurance shows the unit price and
     * minCount times passengerCount copies, e.g. minCount 2 and 3 passengers give "x6份". Baggage
     * packages are counted per passenger.
     */
    public void addMidPackageAmountPayOrderDetial(PayOrderAdditionalDetailInfoModel info, String prefix, int adultPassengerCount, int passengerCount) {
        //增加三选一产品信息
        for (FlightPackageViewModel packageViewModel : midPageFlightPackageList) {
            PayOrderAdditionalDetailInfoModel secSubDetailInfo = null;
            if (packageViewModel.isThreeSelectOnePackage && packageViewModel.isSelectBuy) {

                secSubDetailInfo = new PayOrderAdditionalDetailInfoModel();
                secSubDetailInfo.name = packageViewModel.packageName;
                if (packageViewModel.isInsurance()) {
                    if (packageViewModel.packageType == 1 || packageViewModel.packageType == 4) {
                        if (adultPassengerCount <= 0) {
                            continue;
                        }
                        secSubDetailInfo.value = prefix + StringUtil.toDecimalString(packageViewModel.adultPrice.price.priceValue * packageViewModel.adultPrice.minCount) + "x" + adultPassengerCount + "人";
                    } else {
                        secSubDetailInfo.value = prefix + StringUtil.toDecimalString(packageViewModel.adultPrice.price.priceValue * packageViewModel.adultPrice.minCount) + "x" + passengerCount + "人";
                    }
                } else {
                    secSubDetailInfo.value = prefix + StringUtil.toDecimalString(packageViewModel.adultPrice.price.priceValue) + "x" + packageViewModel.adultPrice.minCount * passengerCount + "份";
                }
                info.subDetailInfoList.add(secSubDetailInfo);
            } else if (packageViewModel.isMidPageBaggagePackage && packageViewModel.isBaggagePackageType) {
                secSubDetailInfo = new PayOrderAdditionalDetailInfoModel();
                secSubDetailInfo.name = packageViewModel.packageName;
                secSubDetailInfo.value = prefix + StringUtil.toDecimalString(packageViewModel.adultPrice.price.priceValue * packageViewModel.adultPrice.minCount) + "x" + passengerCount + "人";
                info.subDetailInfoList.add(secSubDetailInfo);
            }
        }
    }

    /**
     * Set from extent type 7 split on "-" and null until then; isShowPromptText falls back to ages
     * 0 to 12 when it has fewer than two parts.
     */
    public String[] escortAge;
    /**
     * Raw text from extent type 8.
     */
    public String escortWarning;

    /**
     * True only when some passenger's age is at least minAge and below maxAge and no passenger
     * reaches the adult age; a parsed -1 falls back to 0 or 12. E.g. escort "2-12", passengers
     * aged 8 and 10, adult age 18: true. A null or empty list gives false.
     */
    public boolean isShowPromptText(List<CtripPassengerModel> ctripPassengerModelList, String dateStr) {
        if (ctripPassengerModelList == null || ctripPassengerModelList.size() == 0) return false;
        int minAge = 0;
        int maxAge = 12;
        if (escortAge != null && escortAge.length >= 2) {
            minAge = StringUtil.toInt(escortAge[0]);
            minAge = minAge == -1 ? 0 : minAge;
            maxAge = StringUtil.toInt(escortAge[1]);
            maxAge = maxAge == -1 ? 12 : maxAge;
        }

        boolean needEscort = false;
        for (CtripPassengerModel p : ctripPassengerModelList) {
            int age = FlightPersonUtil.getAge(p, dateStr);
            if (age >= minAge && age < maxAge) {
                needEscort = true;
                break;
            }
        }

        if (needEscort && !hasAdultPassenger(ctripPassengerModelList, dateStr)) {
            return true;
        }
        return false;
    }

    //是否有成人
    private boolean hasAdultPassenger(List<CtripPassengerModel> ctripPassengerModelList, String dateStr) {
        // Any adultAge not above 0 is read as 18.
        int _adultAge = adultAge > 0 ? adultAge : 18;
        for (CtripPassengerModel p : ctripPassengerModelList) {
            int age = FlightPersonUtil.getAge(p, dateStr);
            if (age >= _adultAge) {
                return true;
            }
        }
        return false;
    }

    //最大可乘人数
    public int getMaxPerson(int max) {
        // Returns the smaller of max and quantity, e.g. max 9 with quantity 4 gives 4; a quantity
        // of 0 therefore yields 0.
        if (this != null && quantity < max) {
            max = quantity;
        }
        return max;
    }

    /**
     * Order is allowed nationality, disallowed nationality, allowed age.
     */
    public String[] getAllowed() {
        return new String[]{nationalityAllowed, nationalityDisallowed, ageAllowed};
    }

    /**
     * True only when the sale policy flag allowed it and the ticket type is ADULT, ADULT_AND_CHILD
     * or CHILD; calcTotalTicketPrice uses this method rather than the raw field.
     */
    public boolean canChangePeopleCount() {
        FlightIntlTicketType intlTicketType = this.intlTicketType;
        if (canChangePeopleCount && (intlTicketType == FlightIntlTicketType.ADULT || intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD || intlTicketType == FlightIntlTicketType.CHILD)) {
            return true;
        }
        return false;
    }

    /**
     * 判定是否可以显示Action弹框
     */
    public boolean hasActionDialog(int actionTriggerPoint) {
        // True whenever some setting matches the trigger point, even if showServiceDialog would
        // still show nothing for it.
        return getActionSettingByTriggerPoint(actionTriggerPoint) != null;
    }

    /**
     * @param logTag             埋点的tag，若为空，则不埋点
     * @param listener           输出行为监听
     */
    public boolean showServiceDialog(int actionTriggerPoint, Fragment context, FragmentActivity activity, boolean isCancelable, boolean isOutsideTouchable, final String passId, final String logTag, final DialogActionListener listener) {

        // Returns false when no setting matches or an actionType 1 setting has fewer than two
        // buttons, otherwise true, including actionType 2 and other types, which show nothing.
        // Button 0 is treated as left and button 1 as right.
        boolean isDialogShow = true;

        FlightPopRemarkSettingInfoModel listModel = getActionSettingByTriggerPoint(actionTriggerPoint);
        if (listModel == null) {
            isDialogShow = false;
        } else {
            final String actionMessage = listModel.actionMessage;

            if (listModel.actionType == 1) {

                if (listModel.buttonInfoList.size() < 2) {
                    isDialogShow = false;
                } else {
                    final FlightActionButtonInfoModel leftBtn = listModel.buttonInfoList.get(0);
                    final FlightActionButtonInfoModel rightBtn = listModel.buttonInfoList.get(1);
                    // These handlers log the trace before forwarding buttonDirect and are used
                    // only on the plain-dialog path; the custom views wire their own clicks
                    // without trace logging.
                    CtripDialogHandleEvent leftHandleEvent = new CtripDialogHandleEvent() {
                        @Override
                        public void callBack() {
                            logActionTrace(actionMessage, leftBtn, logTag);
                            if (listener != null) {
                                listener.onAction(leftBtn.buttonDirect);
                            }
                        }
                    };
                    CtripDialogHandleEvent rightHandleEvent = new CtripDialogHandleEvent() {
                        @Override
                        public void callBack() {
                            logActionTrace(actionMessage, rightBtn, logTag);
                            if (listener != null) {
                                listener.onAction(rightBtn.buttonDirect);
                            }
                        }
                    };
                    String exactContent = actionMessage;//the temp exact dialog message

                    //替换乘机人占位符
                    if (!TextUtils.isEmpty(actionMessage)) {
                        // Replaces every "#passenger" placeholder with passId when both are
                        // present, e.g. "Hi #passenger" with passId "A" becomes "Hi A".
                        if (actionMessage.contains("#passenger") && !TextUtils.isEmpty(passId)) {
                            exactContent = actionMessage.replace("#passenger", passId);
                        }
                    }

                    //根据类型需要，判定是否需要折叠，如中间页弹框
                    if (actionTriggerPoint == 2 || actionTriggerPoint == 3) {
                        // Both parts are rendered by FlightIntlUtil from the full text, the body
                        // renderer being told whether a title was produced; with empty text both
                        // stay empty builders.
                        SpannableStringBuilder contentBuild = new SpannableStringBuilder(exactContent);
                        SpannableStringBuilder exactBuild = new SpannableStringBuilder();
                        if (!TextUtils.isEmpty(exactContent)) {
                            // 标题
                            exactBuild = FlightIntlUtil.renderReminderTitle(exactContent, 0xff333333);
                            // 标题下面的文字
                            contentBuild = FlightIntlUtil.renderReminderContent(CtripBaseApplication.getInstance().getCurrentActivity(), exactContent, !StringUtil.isEmpty(exactBuild.toString()), 0xff888888, "SHOW_DP_GUARANTEE_SOURCE_MID_DIALOG");
                        }

                        if (actionTriggerPoint == 2 && !TextUtils.isEmpty(exactBuild)) {
                            //需要确保有标题以后，才进行埋点
                            FlightActionLogUtil.logCodeForCommonAction("intl_midDp_dialog");
                        }
                        //弹出Custom View 弹框
                        showCustomActionDialog(context, activity, listener, leftBtn, rightBtn, exactBuild, contentBuild);
                    } else if (actionTriggerPoint == 4) {

                        SpannableStringBuilder contentBuild = new SpannableStringBuilder();
                        SpannableStringBuilder exactBuild = new SpannableStringBuilder();

                        if (!TextUtils.isEmpty(exactContent)) {
                            // 首行为标题，其余为提示内容
                            String[] remindInfoArr = exactContent.split("\n");
                            // The first line becomes contentBuild; when more lines follow,
                            // everything after the first line and its newline is rendered with the
                            // "[O]" marker and two colors, e.g. "T\nA\nB" gives "T" and "A\nB".
                            contentBuild = new SpannableStringBuilder(remindInfoArr[0]);
                            if (remindInfoArr.length > 1) {
                                String remindInfoStr = exactContent.substring(contentBuild.length() + 1);
                                exactBuild = FlightIntlUtil.renderRemindInfo(remindInfoStr, "[O]", 0xff3a3a3a, 0xffff8b4a);
                            }
                        }

                        showCustomActionDialog(context, activity, listener, leftBtn, rightBtn, contentBuild, exactBuild);

                    } else {
                        // Plain dialog with an empty title; the right button's name and handler
                        // are passed before the left button's.
                        FlightDialogManager.showExcute(context, activity, "", exactContent, rightBtn.buttonName, leftBtn.buttonName, isCancelable, isOutsideTouchable, "ORDER_FRAGMENT_DIALOG_LIST",
                                new CtripDialogHandleEvent[]{rightHandleEvent, leftHandleEvent});
                    }

                }

            } else if (listModel.actionType == 2) {
                //弹出底部选择框

            }
        }
        return isDialogShow;
    }

    /**
     * Skipped when logTag is empty; otherwise logs the message, button name and button direction
     * as strings under logTag.
     */
    private void logActionTrace(String action, FlightActionButtonInfoModel buttonInfoModel, String logTag) {
        if (!TextUtils.isEmpty(logTag)) {
            Map<String, String> traceMap = new HashMap<String, String>();
            traceMap.put("Content", action);
            traceMap.put("ActionName", buttonInfoModel.buttonName);
            traceMap.put("ActionDirect", buttonInfoModel.buttonDirect + "");
            CtripActionLogUtil.logTrace(logTag, traceMap);
        }
    }

    /**
     * Inflates the confirm layout, fills two text views and the button labels, shows it through
     * FlightDialogManager and dismisses it before notifying the listener on either click. The text
     * view given the title argument is made visible only when that text is non-empty; the other is
     * always shown with link clicks enabled.
     */
    private void showCustomActionDialog(Fragment context, FragmentActivity activity, DialogActionListener listener, final FlightActionButtonInfoModel leftBtn,
                                        final FlightActionButtonInfoModel rightBtn, SpannableStringBuilder title, SpannableStringBuilder content) {

        // A throwaway FrameLayout parent with attachToRoot false lets the inflater resolve layout
        // params without attaching the view anywhere.
        View customView = LayoutInflater.from(activity).inflate(R.layout.flight_send_dp_small_refund_confirm_dialog, new FrameLayout(activity), false);

        TextView tvLeftBtn = (TextView) customView.findViewById(R.id.btn_left);
        TextView tvRightBtn = (TextView) customView.findViewById(R.id.btn_right);

        TextView contentView = (TextView) customView.findViewById(R.id.tv_box_content);
        TextView titleView = (TextView) customView.findViewById(R.id.tv_box_title);

        if (!StringUtil.emptyOrNull(title.toString())) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(title);
        }
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(content);
        titleView.setMovementMethod(LinkMovementMethod.getInstance());

        tvLeftBtn.setText(leftBtn.buttonName);
        tvRightBtn.setText(rightBtn.buttonName);

        final CtripBaseDialogFragmentV2 dialog = FlightDialogManager.showCustomViewDialog(context, activity, customView, true, true, "");

        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs before the listener, so a listener that opens another dialog does
                // so after this one is gone.
                dialog.dismiss();
                if (listener != null) {
                    listener.onAction(leftBtn.buttonDirect);
                }
            }
        });
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onAction(rightBtn.buttonDirect);
                }
            }
        });
    }

    /**
     * Returns the first setting with the given trigger point, or null when the list is null, empty
     * or has no match.
     */
    private FlightPopRemarkSettingInfoModel getActionSettingByTriggerPoint(int actionTriggerPoint) {

        if (actionSettingList != null && actionSettingList.size() > 0) {
            for (FlightPopRemarkSettingInfoModel listModel : actionSettingList) {
                if (listModel.triggerPointType == actionTriggerPoint) {
                    return listModel;
                }
            }
        }
        return null;
    }

    /**
     * Acts only when the XPackage book button exists, the jump type is one of the two XPackage
     * modes and a select-one package exists; it changes the first select-one package only and
     * returns.
     */
    public void setMidPageXPackageSelected(boolean isSelected) {
        if (hasXPackageBookBtn && (bookBtnJumpType == FlightIntlBookBtnJumpType.Booking_Mode_XPackage_Default || bookBtnJumpType == FlightIntlBookBtnJumpType.Booking_Mode_XPackage_toOrderPage)) {
            if (hasSelectPackage && midPageFlightPackageList.size() > 0) {
                for (FlightPackageViewModel flightPackageViewModel : midPageFlightPackageList) {
                    if (flightPackageViewModel.isThreeSelectOnePackage) {
                        flightPackageViewModel.isSelectBuy = isSelected;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Clears the selection on every package, select-one and baggage alike.
     */
    public void resetMidPageXPackageSelect() {
        if (midPageFlightPackageList.size() > 0) {
            for (FlightPackageViewModel flightPackageViewModel : midPageFlightPackageList) {
                flightPackageViewModel.isSelectBuy = false;
            }
        }
    }

    /**
     * Returns the first package flagged as select-one, or null when hasSelectPackage is false or
     * none exists.
     */
    public FlightPackageViewModel getMidPageFirstXPackage() {
        if (hasSelectPackage && midPageFlightPackageList.size() > 0) {
            for (FlightPackageViewModel flightPackageViewModel : midPageFlightPackageList) {
                if (flightPackageViewModel.isThreeSelectOnePackage) {
                    return flightPackageViewModel;
                }
            }
        }
        return null;
    }
}
