/*
 * Holds the state of one international flight booking, from the search context through the fill-in
 * page to the created order and its payment, and derives display data from it. saveViewData passes
 * the trip context into the next page's bean. The save methods write the last passengers, contact,
 * eastern-contact and package choices into one record store, and getAllRecordData reads them back
 * into a map that getDefaultPassenger uses to preselect passengers. The pay-detail methods build
 * payment-page rows from passengerList, policyInfoViewModel, the coupon models and the contact
 * fields. The invoice helpers read dispatchImportContentModel's invoice lists and write visibility
 * flags into dispatchModel.invoiceInfoViewModel, using the old rules when invoiceTypeInfoList is
 * null or empty and the new rules otherwise.
 */
package ctrip.android.flight.sender.global.bean;

import android.text.TextUtils;

import ctrip.android.bus.Bus;
import ctrip.android.flight.business.common.model.FlightIntlPaymentInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductDetailInformationModel;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.flight.business.enumclass.InvoiceCategoryTypeEnum;
import ctrip.android.flight.business.enumclass.InvoiceTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.model.FlightAddValueProductInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCreateOrderPaymentLimitInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNewInvoiceInformationModel;
import ctrip.android.flight.business.global.model.FlightMultPriceAddValueInformationModel;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.data.session.FlightContactSession;
import ctrip.android.flight.pageinfo.DeepCloneUtil;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightAgreementViewModel;
import ctrip.android.flight.sender.common.model.FlightCouponInfoModel;
import ctrip.android.flight.sender.common.model.FlightOrderPaymentInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightOrderResultInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.global.model.FlightCombinationInfoViewModel;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightPassengerNameCheckViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.common.model.FlightRepeatOrderViewModel;
import ctrip.android.flight.sender.common.model.FlightSubmitPositionViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.intl.FlightTravelTicketViewModelInterface;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.view.global.fragment.FlightIntlUtil;
import ctrip.android.flight.view.global.util.GlobalCheckValue;
import ctrip.android.flight.viewmodel.DispatchImportContentModel;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightAirlineMemberRegPhoneViewModel;
import ctrip.android.flight.viewmodel.QTEInfoModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.android.flight.viewmodel.global.FlightIntlAgeRemarkViewModel;
import ctrip.android.flight.viewmodel.global.FlightIntlClauseViewModel;
import ctrip.android.flight.viewmodel.global.FlightIntlFreeXProductModel;
import ctrip.android.flight.viewmodel.global.FlightIntlH5XProductModel;
import ctrip.android.flight.viewmodel.global.FlightIntlTravelDocViewModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ViewModel;
import ctrip.business.database.NationDBUtil;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;
import ctrip.business.pay.bus.model.InsuranceInfoModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.userinfo.CustomerUserInvoiceModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends FlightCacheBean, so the base class's saveViewData runs before this class copies its own
 * fields. Most state is in public mutable fields that pages and request handlers read and write
 * directly.
 */
public class IntFlightOrderCacheBean extends FlightCacheBean {
    /**
     * Every save and read in this class uses this name as the record-store bucket, so all the
     * LAST_ and KEY_ entries below share one per-user map.
     */
    public static final String INT_FLIGHT_ORDER_CACHEBEAN = "IntFlightOrderCacheBean";
    public static final String LAST_IS_SELECT_BUY_INSURANCE = "lastIsSelectBuyInsurance";
    public static final String LAST_PASSENGER_LIST = "lastPassengerList";
    public static final String LAST_INVOICE_TYPE = "lastInvoiceType";
    public static final String LAST_INVOICE_TITLE = "lastInvoiceTitle";
    /**
     * The package-switch methods build their key from this literal plus the package type, so type
     * 3 is stored under "lastPackageSwitch3".
     */
    public static final String LAST_PACKAGE_SWITCH = "lastPackageSwitch";
    public static final String TITLE_EMPTY = "TiTlEeMpTy_123";
    /**
     * Holds the overseas phone as "mobile|district". A mainland save sets it to an empty string,
     * and putLastPhoneFromRecord then falls back to the contact session.
     */
    public static final String KEY_LAST_PHONE = "KEY_LAST_PHONE";
    public static final String KEY_COMMON_CONTACT = "KEY_COMMON_CONTACT";
    public static final String KEY_LAST_COUNTRY_CODE = "KEY_LAST_COUNTRY_CODE";
    public static final String KEY_LAST_EMAIL = "KEY_LAST_EMAIL";
    public static final String KEY_LAST_CONTACT_NAME = "KEY_LAST_CONTACT_NAME";
    public static final String KEY_LAST_EASTERN_CRED_NUM = "KEY_LAST_EASTERN_CRED_NUM";
    public boolean isFromScheme = false;
    public boolean isFromRN = false;
    public boolean errorAndBacktoList = false;// 是否返回基础列表，而不是返回预订页
    public String resultMessage = "";// 下单失败时传的提示信息
    public String transactionNo = "";
    public int contactMobileType;//常用联系人 0海外 1国内
    public long mBaggageAmount;//外投互联接口返回的加了标准行李的票的价格
    /**
     * A passenger-id string that only addConfirmNamePassengers replaces.
     * getAlreadyConfirmNamePassengers exposes it unchanged.
     */
    private String confirmNamePassengers = "";
    public boolean needCalcXInvoice = false;//外游业务计算发票金额
    public boolean isEmailNeeded = false;//是否需要验证邮箱
    public boolean forceWithPassengerPhone = false;// 是否需要联系人必填
    public boolean isIncludeTax = false;// 是否包含税
    /**
     * intlTicketType and the three counts below go to the fill-in bean in saveViewData.
     * getPassengerTicketType returns the counts when the policy does not allow the head count to
     * change.
     */
    public FlightIntlTicketType intlTicketType = FlightIntlTicketType.ADULT;
    public int adultTicketsCount = 1;
    public int childTicketsCount = 0;
    public int babyTicketsCount = 0;
    public FlightIntlH5XProductModel flightIntlH5XProductModel;
    public FlightIntlFreeXProductModel flightIntlFreeXProductModel;

    public boolean isTimeOut = false;//预订查询是否超时
    public TripTypeEnum tripType = TripTypeEnum.OW;//行程类型
    public FlightCityModel departCity = new FlightCityModel();//出发城市
    public FlightCityModel arriveCity = new FlightCityModel();//到达城市
    public String departDate = "";
    /**
     * getPassengerPromptByTicketType measures each passenger's age on this date, so it decides
     * whether someone counts as infant, child or adult.
     */
    public String lastSegmentDepartDate = "";//最后的出发日期 用户处理单程中转中会显示的是归程日期
    public String lastInlandSegmentDepartDate = "";
    public String returnDate = "";
    /**
     * The outer list holds one entry per journey leg and the inner list that leg's flight segments
     * in order. Index 0 is the outbound leg, and for a round trip index 1 is the return. Most
     * methods read get(0) of a leg and get(size - 1) of a leg, so legs are expected to be
     * non-empty.
     */
    public ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentList = new ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>>();//航段列表

    //退改签政策信息
    public IntlFlightPolicyInfoViewModel policyInfoViewModel = new IntlFlightPolicyInfoViewModel();
    public boolean isUseBackUpPolicyModel = false;//预订查询没有返回退改签政策时使用携程备用退改签政策及阶梯价格

    public BasicDescriptionViewModel noticeDescModel = new BasicDescriptionViewModel();

    /**
     * setRebatePromp writes usedCouponBalance.priceValue for adults here and in the child and
     * infant models below. addOtherPayOrderDetail adds up those same balances, so the rebate must
     * be computed before the pay rows are built.
     */
    public FlightCouponInfoModel flightCouponInfoModel = new FlightCouponInfoModel();//返现信息
    public FlightCouponInfoModel childFlightCouponInfoModel = new FlightCouponInfoModel();//儿童返现信息
    public FlightCouponInfoModel babyFlightCouponInfoModel = new FlightCouponInfoModel();//婴儿返现信息
    public DispatchImportContentModel dispatchImportContentModel = new DispatchImportContentModel();//配送信息
    public ArrayList<CustomerUserInvoiceModel> invoiceList = new ArrayList<>();//发票信息实体
    public boolean hasAcceptQTEPrice = false;//是否同意了QTE报价

    //生成订单时传给接口的信息
    public String contactMobile = "";
    /**
     * Used only when isOversea is true. saveContactPhoneAndEmailToRecord then stores it after the
     * mobile, and addContactMobilePayOrderDetail shows it before the mobile.
     */
    public String contactDistrict = "";
    public boolean isOversea = false;// 是否是海外手机号
    public String checkCode = "";// 验证码
    public String contactEmail = "";
    public ArrayList<CtripPassengerModel> passengerList = new ArrayList<>();
    public DispatchModel dispatchModel = new DispatchModel();

    public QTEInfoModel qTEInfoModel = new QTEInfoModel();
    public FlightPriceViewModel qteAdultModel = new FlightPriceViewModel();// 国航qte成人最优价格
    public FlightPriceViewModel qteChildModel = new FlightPriceViewModel();// 国航qte儿童最优价格
    public FlightPriceViewModel qteBabyModel = new FlightPriceViewModel();// 国航qte婴儿最优价格

    public ArrayList<FlightPriceViewModel> qteAdultModelList = new ArrayList<>();//国航qte成人价格列表
    public ArrayList<FlightPriceViewModel> qteChildModelList = new ArrayList<>();//国航qte儿童价格列表
    public ArrayList<FlightPriceViewModel> qteBabyModelList = new ArrayList<>();//国航qte婴儿价格列表
    public PriceType availableTravelMoney = new PriceType();//可用旅游基金

    //建单接口返回的信息
    public int orderResult = 0;//0:未返回订单号，1：下单成功返回订单号，2:下单失败
    public FlightSubmitPositionViewModel locationInfo = new FlightSubmitPositionViewModel();//Account、CreditCard查询卡信息返回的额度信息等
    public FlightOrderResultInfoViewModel flightOrderResultInfoModel = new FlightOrderResultInfoViewModel();//建单返回的信息
    public FlightOrderPaymentInfoViewModel flightOrderPaymentInfoModel = new FlightOrderPaymentInfoViewModel();//支付相关的订单信息
    public ArrayList<CtripFFPModel> airlinePassengerCardList = new ArrayList<>();
    public FlightRepeatOrderViewModel repeatInfoModel = new FlightRepeatOrderViewModel();//重复预订
    public FlightIntlPaymentInformationModel paymentInfoModel = new FlightIntlPaymentInformationModel();
    public String customerInfoDesc = "";
    public boolean isFirstOrder = false;
    public String promiseImageUrl = "";
    public String promiseDetailImageUrl = "";
    public PriceType payPrice = new PriceType();//支付时的金额
    public ArrayList<InsuranceInfoModel> payInsuranceInfoList = new ArrayList<>();//保险
    public FlightIntlCreateOrderPaymentLimitInformationModel supportPaymentInfoModel = new FlightIntlCreateOrderPaymentLimitInformationModel();

    //抵用券列表
    public FlightOrderCouponInfoModel flightOrderCouponInfoModel = new FlightOrderCouponInfoModel();
    /**
     * saveViewData assigns this list by reference, like segmentList.
     */
    public ArrayList<String> durationList = new ArrayList<>();// 每段飞机飞行时间

    public HashMap<String, Object> traceMap = new HashMap<>();
    public boolean mIsStu = false;
    public String reminderInfo = "";
    public String mStuInfo = "";
    public String mPUInfo = "";

    public ArrayList<String> pkgTypeIdNeedInvoiceTitleList = new ArrayList<>(); // 需要抬头的productType
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();

    public boolean mIsAttribute = false; // 用于从CRN返回时to确定CRN相关的status

    /**
     * resetPayStatus clears both flags and sets mOperateType back to 0.
     */
    public boolean mPayFailed = false;   // 支付失败状态：支付失败，需要返回订单列表
    public boolean mPayCancel = false;   // 支付取消状态：没有支付，但是需要返回订单列表
    public int mOperateType = 0;         // 操作类型：1:重新支付
    public String gUID = "";             //全局guid

    public boolean isCheckPassengerName = true;// 旅客姓名 -->校验
    public boolean isEnablePassengerNameCheck = true;// 是否启用旅客姓名校验
    public FlightPassengerNameCheckViewModel flightPassengerNameCheckViewModel = new FlightPassengerNameCheckViewModel();
    public FlightIntlAgeRemarkViewModel ageRemarkViewModel = new FlightIntlAgeRemarkViewModel();
    public ArrayList<FlightIntlClauseViewModel> flightClauseList = new ArrayList<>();//支付确认同意政策
    public FlightXProductDetailInformationModel wifiInformationModel = new FlightXProductDetailInformationModel();
    public FlightTravelTicketViewModelInterface travelTicketModel;

    /* 东航海外版相关 */
    public String eastContactName = "";
    public String easCredNum = "";//东航海外使用
    public int expireMonth = -1;//东航海外使用

    public String listPageNote = "";
    public String editPageNote = "";
    public String inlandPassportValidityNote = "";
    public String cardNoteOfHK = "";
    public FlightIntlTravelDocViewModel travelDocViewModel = new FlightIntlTravelDocViewModel();

    /**
     * A set, so checking the same passenger id twice stores it once.
     */
    public HashSet<Integer> alreadyCheckCorrectNamePassengers = new HashSet<>();//已经进行正确姓名校验的旅客id

    /******************* 保险相关 *****************************/
    public String insuranceUrl = "";

    public ArrayList<FlightPackageViewModel> flightPackageList = new ArrayList<>();// 订单的全部打包
    public ArrayList<FlightPackageViewModel> flightNativePackageList = new ArrayList<>();
    public FlightCombinationInfoViewModel flightCombinationInfoModel = new FlightCombinationInfoViewModel();// 组合产品
    public ArrayList<ctrip.android.flight.business.global.model.IntlFlightAddValueInformationModel> addValueList = new ArrayList<>();// 高端服务列表

    public boolean hasBaggageAllowance = false;
    public FlightMultPriceAddValueInformationModel baggageAllowanceModel = new FlightMultPriceAddValueInformationModel();
    public HashMap<Integer, ArrayList<FlightAddValueProductInformationModel>> baggageMap = new HashMap<>();

    public FlightAgreementViewModel agreementViewModel = new FlightAgreementViewModel();

    public FlightAirlineMemberRegPhoneViewModel memberRegPhoneViewModel = new FlightAirlineMemberRegPhoneViewModel();

    /********************* 添加UC日志使用 ***********************/
    public String paramJsonString = "";
    public String listFlightIntlFilterCondition = "";//航司筛选
    public int mPassengerType = 1;
    public ctrip.business.enumclass.BasicPassengerTypeEnum intlPassengerType = ctrip.business.enumclass.BasicPassengerTypeEnum.Adult;
    public String moreSpaceExtendValue = "";  //更多政策加载model 扩展字段，若该字段不为空，则加载更多政策
    public ArrayList<FlightEmergencyNoticeModel> emergencyNoticeModelList = new ArrayList<>();
    public String easternTip = "";
    public String easternContactHint = "";// 东航联系人名称文案
    public String easternCredHint = "";// 东航证件号码文案

    public String onlyChildTip = "";  //儿童单独预定

    public String mLimitCountInfo = "";  //限购日期
    public boolean mIsLimitCountPro = false;  //限购产品（下发了限购提示）

    public String specialAgeProNote = "";

    public String emailHint = "";

    public String emailToast = "";

    public String xProductString = "";//储存到XProduct层的东西

    public String saleNote = "";//发售文案

    public String mStuAuthTitle = ""; //学生认证
    public String mStuAuthInfo = ""; //学生认证

    public String dhhyPrompt = "";
    public String dhhyInputPhonePrompt = "";
    public String dhhyPromptLogoUrl = "";
    public String tagText = "";//标签文案

    /**
     * Sets the trip type and the two promise image URLs. It then makes two bus calls: the first
     * hands this bean to the x-product module, and the second returns the travel-ticket model,
     * which is cast to FlightTravelTicketViewModelInterface and stored in travelTicketModel.
     */
    public IntFlightOrderCacheBean() {
        super();

        tripType = TripTypeEnum.OW;
        // Both URLs come from the same helper. The argument false gives the value for
        // promiseImageUrl and true the value for promiseDetailImageUrl.
        promiseImageUrl = FlightUrls.getOrderPromiseImgURL(false);
        promiseDetailImageUrl = FlightUrls.getOrderPromiseImgURL(true);

        //生成外投互联订单xProductModel
        Bus.callData(CtripBaseApplication.getInstance(), "flightXProduct/setIntlXModel", this);
        //生成旅游券Model
        travelTicketModel = (FlightTravelTicketViewModelInterface) Bus.callData(CtripBaseApplication.getInstance(), "flightXProduct/getIntlTravelTicketViewModel");
    }


    /**
     * Returns the stored key-value pairs for the given bucket under the default user id. All
     * callers in this class pass INT_FLIGHT_ORDER_CACHEBEAN and check the result for null before
     * reading it.
     */
    public static HashMap<String, String> getRecordDataMap(String bean) {
        return FlightSaveRecordUtil.getUserInfoPageMapDefaultUid(bean);
    }


    /**
     * 已经校验过姓名的旅客，自动添加进列表中
     *
     * @param flightPassengerList
     */
    public void addConfirmNamePassengers(ArrayList<CtripPassengerModel> flightPassengerList) {
        // The helper receives both the new passengers and the current id string. The field changes
        // only when it returns a non-empty string, so an empty result keeps the ids already
        // recorded.
        String passengerIds = FlightCommonUtil.addConfirmNamePassengers(flightPassengerList, confirmNamePassengers);
        if (!StringUtil.emptyOrNull(passengerIds))
            confirmNamePassengers = passengerIds;
    }

    /**
     * @return 已校验过姓名旅客的字符串model
     */
    public String getAlreadyConfirmNamePassengers() {
        return confirmNamePassengers;
    }

    /**
     * Copies search context into the bean built for the fill-in-page query. It runs only for that
     * exact tag and only when the target is an IntFlightOrderCacheBean; a result-page bean gets
     * the created order instead. The cities are deep-cloned
     * so that editing one bean's city does not change the other. segmentList and durationList are
     * assigned by reference, so both beans share and mutate the same lists.
     */
    @Override
    public void saveViewData(String queryTag, FlightCacheBean viewModel) {
        // The base class copies its shared fields first. The branches below then add the fields
        // specific to international booking.
        super.saveViewData(queryTag, viewModel);
        if (viewModel instanceof IntFlightOrderCacheBean && "sendIntlFlightFillInPageDetailSearchForBookQuery".equals(queryTag)) {
            IntFlightOrderCacheBean bean = (IntFlightOrderCacheBean) viewModel;


            bean.tripType = tripType;
            // This page's current trace becomes the next bean's legacy trace, so the trace chain
            // carries across the page hop.
            bean.actionTraceModel.actionTraceLegacy = actionTraceModel.actionTrace;

            // When cloning returns null, the target bean keeps the city object it already had
            // instead of getting null.
            Object cityObj = DeepCloneUtil.cloneObject(departCity);
            if (cityObj != null) {
                bean.departCity = (FlightCityModel) cityObj;
            }
            cityObj = DeepCloneUtil.cloneObject(arriveCity);
            if (cityObj != null) {
                bean.arriveCity = (FlightCityModel) cityObj;
            }
            bean.departDate = departDate;
            bean.returnDate = returnDate;
            //添加UC日志用数据
            bean.paramJsonString = paramJsonString;
            bean.listFlightIntlFilterCondition = listFlightIntlFilterCondition;
            bean.mPassengerType = mPassengerType;
            bean.moreSpaceExtendValue = moreSpaceExtendValue;
            bean.gUID = gUID;

            bean.isFromScheme = isFromScheme;
            bean.isFromRN = isFromRN;
            bean.isIncludeTax = isIncludeTax;
            bean.intlTicketType = intlTicketType;
            bean.adultTicketsCount = adultTicketsCount;
            bean.childTicketsCount = childTicketsCount;
            bean.babyTicketsCount = babyTicketsCount;
            bean.transactionNo = transactionNo;
            bean.segmentList = segmentList;
            bean.durationList = durationList;
            bean.reminderInfo = reminderInfo;
            bean.mStuInfo = mStuInfo;
            bean.mPUInfo = mPUInfo;
        } else if (viewModel instanceof IntFlightOrderResultCacheBean) {
            // The result page shows the order the create request answered (ids, route segments,
            // amount) for this trip; its trace goes on as the result page's legacy trace.
            IntFlightOrderResultCacheBean bean = (IntFlightOrderResultCacheBean) viewModel;
            bean.tripType = tripType;
            // Unlike the fill-in branch, only the code and name are written into the result bean's
            // existing city objects. Any other city fields there keep their values.
            bean.departCity.cityCode = departCity.cityCode;
            bean.departCity.cityName = departCity.cityName;
            bean.arriveCity.cityCode = arriveCity.cityCode;
            bean.arriveCity.cityName = arriveCity.cityName;
            bean.departDate = departDate;
            bean.returnDate = returnDate;
            bean.flightOrderResultInfoModel = flightOrderResultInfoModel;
            // The result bean keeps the reminder text in a field named reminder.
            bean.reminder = reminderInfo;
            bean.actionTraceModel.actionTraceLegacy = actionTraceModel.actionTrace;
            bean.actionTraceModel.extraTraceLegacy = actionTraceModel.extraTraceLegacy;
            bean.actionTraceModel.messageToken = actionTraceModel.messageToken;
        }
    }

    //保存旅客到记录中
    public void savePassengerToRecord() {
        // The list is stored as one serialised string. readPersons turns it back into passengers
        // in getAllRecordData and getLastPassengerRecordData.
        if (passengerList != null) {
            FlightSaveRecordUtil.saveRecordDefaultUid(INT_FLIGHT_ORDER_CACHEBEAN, LAST_PASSENGER_LIST, FlightPersonUtil.passengerListToString(passengerList));
        }
    }

    public void saveLastPackageSwitchToRecord(int type, boolean isSelected) {
        // Stores "true" or "false" under the per-type key. getLastPackageSwitch returns that
        // string, or "" when nothing was saved.
        FlightSaveRecordUtil.saveRecordDefaultUid(INT_FLIGHT_ORDER_CACHEBEAN, "lastPackageSwitch" + type, String.valueOf(isSelected));
    }


    public void saveEasternToRecord() {
        // Both values are stored as they are, including empty strings. getAllRecordData copies
        // them back under the same keys.
        FlightSaveRecordUtil.saveRecordDefaultUid(INT_FLIGHT_ORDER_CACHEBEAN, KEY_LAST_CONTACT_NAME, eastContactName);
        FlightSaveRecordUtil.saveRecordDefaultUid(INT_FLIGHT_ORDER_CACHEBEAN, KEY_LAST_EASTERN_CRED_NUM, easCredNum);
    }

    //保存联系人手机号码和邮箱到记录
    public void saveContactPhoneAndEmailToRecord() {

        // An overseas number is stored together with its district: mobile "91234567" and district
        // "852" are saved as "91234567|852". A mainland number goes to the contact session
        // instead. The email is saved in both cases.
        if (isOversea) {
            saveLastContantPhoneOverSea(contactMobile + "|" + contactDistrict);
        } else {
            saveLastContantPhoneMainland(contactMobile);
        }
        saveLastContantEmail(contactEmail);
    }

    //缓存海外手机号码
    public void saveLastContantPhoneOverSea(String phone) {
        FlightSaveRecordUtil.saveRecordDefaultUid(INT_FLIGHT_ORDER_CACHEBEAN, KEY_LAST_PHONE, phone);
    }

    //缓存大陆手机号
    public void saveLastContantPhoneMainland(String phone) {
        // Clearing the overseas record first means putLastPhoneFromRecord finds it empty later and
        // reads the mainland number from the contact session. Without this step an older overseas
        // number would take priority over the new mainland one.
        saveLastContantPhoneOverSea("");
        FlightContactSession.getInstance().saveContactInfo("", phone, "");
    }

    //保存上次的配送方式和发票类型
    public void saveInternationalLastDispatchModelToRecord() {
        dispatchModel.saveModel();
    }

    //保存上次的发票抬头（第一个显示的抬头），getAllRecordData 以 LAST_INVOICE_TITLE 读回
    public void saveInternationalLastInvoiceTitleToRecord() {
        // Only the first title in the display list is saved. When the list is null or empty, or
        // its first entry is null, nothing is written and the previous saved title stays.
        java.util.List<FlightInvoiceTitleViewModel> titles = dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList();
        if (titles != null && !titles.isEmpty() && titles.get(0) != null) {
            FlightSaveRecordUtil.saveRecordDefaultUid(INT_FLIGHT_ORDER_CACHEBEAN, LAST_INVOICE_TITLE, titles.get(0).getInvoiceTitle());
        }
    }

    /**
     * 订单上的旅游活动（与国内下单页一样的规则）：国际政策不带活动，结果总是 NoActivity
     */
    public BasicActivityInfoViewModel getTourActivityModel(BasicActivityInfoViewModel.ActivityType activityType, int passengerCount) {
        BasicActivityInfoViewModel activityInfoViewModel = new BasicActivityInfoViewModel();
        activityInfoViewModel.activityType = BasicActivityInfoViewModel.ActivityType.NoActivity;
        return activityInfoViewModel;
    }

    /**
     * Passes Special and the passenger count, but the overload above returns NoActivity whatever
     * its arguments are.
     */
    public BasicActivityInfoViewModel getTourActivityModel() {
        return getTourActivityModel(BasicActivityInfoViewModel.ActivityType.Special, passengerList.size());
    }

    //缓存邮箱
    public void saveLastContantEmail(String email) {
        FlightSaveRecordUtil.saveRecordDefaultUid(INT_FLIGHT_ORDER_CACHEBEAN, KEY_LAST_EMAIL, email);
    }

    //获取最后一次保存的记录
    public HashMap<String, Object> getAllRecordData() {
        // The result maps keys to Object values. Passengers appear as a list, the phone key is
        // always present, and the other keys appear only if stored. When no record exists the map
        // comes back empty, and the dispatch model is not asked for its last state.
        HashMap<String, String> hashMap = getRecordDataMap(INT_FLIGHT_ORDER_CACHEBEAN);
        HashMap<String, Object> recordMap = new HashMap<String, Object>();
        if (hashMap != null) {
            if (hashMap.containsKey(LAST_IS_SELECT_BUY_INSURANCE)) {
                String isSelectedBuyInsurance = hashMap.get(LAST_IS_SELECT_BUY_INSURANCE);
                if (!StringUtil.emptyOrNull(isSelectedBuyInsurance)) {
                    // The insurance choice is copied only when it is a non-empty string, so an
                    // empty stored value reads the same as one never saved.
                    recordMap.put(LAST_IS_SELECT_BUY_INSURANCE, isSelectedBuyInsurance);
                }
            }
            if (hashMap.containsKey(LAST_PASSENGER_LIST)) {
                String passengerList = hashMap.get(LAST_PASSENGER_LIST);
                if (!StringUtil.emptyOrNull(passengerList)) {
                    ArrayList<Object> newlist = new ArrayList<>();
                    // For a logged-in member, each stored passenger is replaced by the session
                    // passenger with the same inforID, so later edits to a frequent passenger take
                    // effect. Stored passengers missing from the session are dropped. The order
                    // follows the stored list, and duplicate ids in the session add duplicates.
                    // For other users the stored list is used as it is.
                    ArrayList<CtripPassengerModel> list = FlightPersonUtil.readPersons(passengerList);
                    if (CtripLoginManager.isMemberLogin()) {
                        ArrayList<CtripPassengerModel> fromPersonList = FlightPassengerSession.getInstance().getPassengerList();
                        if (list != null && list.size() > 0 && fromPersonList != null && fromPersonList.size() > 0) {
                            for (CtripPassengerModel model : list) {
                                for (CtripPassengerModel modelFrom : fromPersonList) {
                                    if (modelFrom.inforID == model.inforID) {
                                        newlist.add(modelFrom);
                                    }
                                }
                            }
                        }
                    } else
                        newlist = (ArrayList<Object>) (ArrayList<?>) list;
                    // The key is set only for a non-empty list, so an absent key means no usable
                    // passengers. getDefaultPassenger depends on this.
                    if (newlist != null && newlist.size() > 0)
                        recordMap.put(LAST_PASSENGER_LIST, newlist);
                }
            }

            if (hashMap.containsKey(LAST_INVOICE_TYPE)) {
                String invoice_type = hashMap.get(LAST_INVOICE_TYPE);
                // Unlike the insurance flag, an empty stored invoice type is still copied. Only
                // null is skipped.
                if (invoice_type != null) {
                    recordMap.put(LAST_INVOICE_TYPE, invoice_type);
                }
            }

            // Always puts KEY_LAST_PHONE, and may add KEY_LAST_COUNTRY_CODE when the phone comes
            // from the contact session.
            putLastPhoneFromRecord(hashMap, recordMap);

            if (hashMap.containsKey(KEY_LAST_EMAIL)) {
                recordMap.put(KEY_LAST_EMAIL, hashMap.get(KEY_LAST_EMAIL));
            }

            if (hashMap.containsKey(KEY_LAST_CONTACT_NAME)) {
                recordMap.put(KEY_LAST_CONTACT_NAME, hashMap.get(KEY_LAST_CONTACT_NAME));
            }
            if (hashMap.containsKey(KEY_LAST_EASTERN_CRED_NUM)) {
                recordMap.put(KEY_LAST_EASTERN_CRED_NUM, hashMap.get(KEY_LAST_EASTERN_CRED_NUM));
            }
            if (hashMap.containsKey(LAST_INVOICE_TITLE)) {
                recordMap.put(LAST_INVOICE_TITLE, hashMap.get(LAST_INVOICE_TITLE));
            }
            // Called only when a record map exists. Its return value is not used.
            dispatchModel.getLastDispatchModel();
        }
        return recordMap;
    }

    /**
     * Matches stored passengers to session passengers by inforID in the same way as
     * getAllRecordData, but returns a typed list. It returns null when nothing is stored, and an
     * empty list when a member's stored passengers match none in the session.
     */
    public ArrayList<CtripPassengerModel> getLastPassengerRecordData() {
        HashMap<String, String> hashMap = getRecordDataMap(INT_FLIGHT_ORDER_CACHEBEAN);
        if (hashMap != null && hashMap.containsKey(LAST_PASSENGER_LIST)) {
            String passengerList = hashMap.get(LAST_PASSENGER_LIST);
            if (!StringUtil.emptyOrNull(passengerList)) {
                ArrayList<CtripPassengerModel> newlist = new ArrayList<>();
                ArrayList<CtripPassengerModel> list = FlightPersonUtil.readPersons(passengerList);
                if (CtripLoginManager.isMemberLogin()) {
                    ArrayList<CtripPassengerModel> fromPersonList = FlightPassengerSession.getInstance().getPassengerList();
                    if (list != null && list.size() > 0 && fromPersonList != null && fromPersonList.size() > 0) {
                        for (CtripPassengerModel model : list) {
                            for (CtripPassengerModel modelFrom : fromPersonList) {
                                if (modelFrom.inforID == model.inforID) {
                                    newlist.add(modelFrom);
                                }
                            }
                        }
                    }
                } else
                    newlist = list;
                return newlist;
            }
        }
        return null;
    }

    /**
     * 添加电话
     *
     * @param uiLastRecordData
     */
    private void putLastPhoneFromRecord(HashMap<String, String> uiLastRecordData, HashMap<String, Object> hashMap) {
        // Both maps must be non-null, otherwise nothing is written.
        if (uiLastRecordData == null || hashMap == null) {
            return;
        }

        String lastPhoneStr = "";
        if (uiLastRecordData.containsKey(KEY_LAST_PHONE)) {
            lastPhoneStr = uiLastRecordData.get(KEY_LAST_PHONE);
        }
        // The phone key is set to "" first, so callers always find the key even when neither
        // source has a number.
        hashMap.put(KEY_LAST_PHONE, "");

        // With no saved overseas phone, the number comes from the contact session's JSON. The
        // "empty_contactmobile" marker becomes "". If contactMobile is missing, getString throws,
        // the exception is caught, and the phone stays "".
        if (StringUtil.emptyOrNull(lastPhoneStr)) {
            String contactSession = FlightContactSession.getInstance().getContactJsonStr();
            if (!StringUtil.emptyOrNull(contactSession)) {

                try {
                    JSONObject jsonObject = new JSONObject(contactSession);
                    String contactMobile = jsonObject.getString("contactMobile");
                    if ("empty_contactmobile".equals(contactMobile))
                        contactMobile = "";
                    // A country code is added only when the session JSON contains its key.
                    // Checking first avoids a getString exception that would also lose the mobile,
                    // which is read before this point.
                    if (contactSession.contains("contactMobileCountryCode")) {
                        String countryCode = jsonObject.getString("contactMobileCountryCode");
                        hashMap.put(KEY_LAST_COUNTRY_CODE, countryCode);
                    }
                    hashMap.put(KEY_LAST_PHONE, contactMobile);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            // The saved overseas value goes through unsplit, still in "mobile|district" form.
            hashMap.put(KEY_LAST_PHONE, lastPhoneStr);
        }
    }

    public String getLastPackageSwitch(int type) {
        HashMap<String, String> hashMap = getRecordDataMap(INT_FLIGHT_ORDER_CACHEBEAN);
        if (hashMap == null)
            return "";
        if (hashMap.containsKey("lastPackageSwitch" + type)) {
            return hashMap.get("lastPackageSwitch" + type);
        }
        return "";
    }

    // 重置支付状态
    public void resetPayStatus() {
        // Afterwards both flags are false whatever their earlier values, and mOperateType is
        // always back to 0.
        if (this.mPayCancel || this.mPayFailed) {
            this.mPayCancel = false;
            this.mPayFailed = false;
        }

        this.mOperateType = 0;
    }

    /**
     * Builds the trip summary line for the payment page and expects at least one non-empty leg.
     * For a multi-city trip it lists each leg as "departure-arrival" with commas between legs, for
     * example "多程    A-B,B-C". For a round or one-way trip it adds a label and only the first
     * leg's departure and arrival cities. Any other trip type gets no label.
     */
    public String getPayOrderInfo() {
        StringBuilder orderInfo = new StringBuilder();
        if (TripTypeEnum.MT == tripType) {
            orderInfo.append("多程    ");
            for (ArrayList<IntlFlightSegmentDetailViewModel> list : segmentList) {
                orderInfo.append(list.get(0).departCityName).append("-");
                // A leg is treated as the last one when indexOf finds it at the final position.
                // Only that leg is written without a trailing comma.
                if (segmentList.indexOf(list) == segmentList.size() - 1) {
                    orderInfo.append(list.get(list.size() - 1).arriveCityName);
                } else {
                    orderInfo.append(list.get(list.size() - 1).arriveCityName + ",");
                }
            }
        } else {
            if (TripTypeEnum.RT == tripType) {
                orderInfo.append("往返    ");
            } else if (TripTypeEnum.OW == tripType) {
                orderInfo.append("单程    ");
            }

            ArrayList<IntlFlightSegmentDetailViewModel> onewayList = segmentList.get(0);
            orderInfo.append(onewayList.get(0).departCityName).append("-");
            orderInfo.append(onewayList.get(onewayList.size() - 1).arriveCityName);
        }

        return orderInfo.toString();
    }

    /**
     * Returns "" when there are no legs. Otherwise it gives the first departure date, the return
     * date when the trip is a round trip whose second leg has a segment, and then a new line
     * advising payment before the deadline.
     */
    public String getPayTripType() {
        StringBuilder tripInfo = new StringBuilder();
        if (segmentList == null || segmentList.size() == 0) {
            return "";
        }
        String depDate = "";
        ArrayList<IntlFlightSegmentDetailViewModel> goList = segmentList.get(0);
        String start = DateUtil.CalendarStrBySimpleDateFormat(goList.get(0).departDateTime, 5);
        depDate = tripInfo.append("出发:").append(start).toString();
        if (tripType == TripTypeEnum.RT && segmentList.size() > 1 && segmentList.get(1).size() > 0) {
            IntlFlightSegmentDetailViewModel backSegment = segmentList.get(1).get(0);
            if (backSegment != null) {
                String backDepartDate = DateUtil.CalendarStrBySimpleDateFormat(backSegment.departDateTime, 5);
                depDate += ("  返回:") + backDepartDate;
            }
        }
        // The deadline text comes from the current time and payExpired, both passed to
        // FlightCommonUtil.suggestLastPayTime.
        depDate += "\n" + ("请在") + FlightCommonUtil.suggestLastPayTime(DateUtil.getCurrentCalendar(), flightOrderPaymentInfoModel.payExpired) + "前完成支付,以免耽误出行";
        return depDate;
    }

    /**
     * Appends fare rows to model.subDetailInfoList, which must already exist. A policy with
     * different per-passenger fares on a non-multi-city trip is handled in one call. Otherwise
     * rows are added per ticket type. An adult-only ticket counts every passenger in passengerList
     * and includes the promotion amount. Mixed ticket types use the policy's adult count with no
     * promotion, then add child and infant rows where the type includes them.
     */
    public void addPassengerNumPayOrderDetial(PayOrderAdditionalDetailInfoModel model) {
        if (policyInfoViewModel.mIsDiffPU && tripType != TripTypeEnum.MT) {
            model.subDetailInfoList.addAll(policyInfoViewModel.getDiffPUPayAdditionalInfo(passengerList));
        } else {
            FlightIntlTicketType intlTicketType = policyInfoViewModel.intlTicketType;
            if (intlTicketType == FlightIntlTicketType.ADULT) {
                model.subDetailInfoList.addAll(policyInfoViewModel.getAdultTicketPayAdditionalInfo(passengerList, passengerList.size(), FlightIntlUtil.getPromoteAmount(policyInfoViewModel)));
            } else if (intlTicketType == FlightIntlTicketType.ADULT_AND_BABY || intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD || intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY) {
                model.subDetailInfoList.addAll(policyInfoViewModel.getAdultTicketPayAdditionalInfo(passengerList, policyInfoViewModel.adultCount(), 0L));
            }
            if (intlTicketType == FlightIntlTicketType.CHILD || intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD || intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY) {
                model.subDetailInfoList.addAll(policyInfoViewModel.getChildTicketPayAdditionalInfo(passengerList, policyInfoViewModel.childCount()));
            }
            if (intlTicketType == FlightIntlTicketType.ADULT_AND_BABY || intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY) {
                model.subDetailInfoList.addAll(policyInfoViewModel.getBabyTicketPayAdditionalInfo(passengerList, policyInfoViewModel.babyCount()));
            }
        }
    }

    public int getBuyInsuranceNum() {
        int num = 0;
        for (CtripPassengerModel model : passengerList) {
            // Counts only the passengers whose passengerExtendModel has isBuyPackageInsurance set.
            num = model.passengerExtendModel.isBuyPackageInsurance ? num + 1 : num;
        }
        return num;
    }

    /**
     * Always adds one boarding-passenger group, even when there are no passengers.
     */
    public void addPassengerPayOrderDetail(ArrayList<PayOrderAdditionalDetailInfoModel> detailInfoList) {
        PayOrderAdditionalDetailInfoModel infoModel = new PayOrderAdditionalDetailInfoModel();
        infoModel.subDetailInfoList = new ArrayList<>();
        infoModel.name = ("登机人:");
        for (CtripPassengerModel model : passengerList) {
            PayOrderAdditionalDetailInfoModel payPassenger = new PayOrderAdditionalDetailInfoModel();
            // English names longer than 20 characters are cut to 17 characters plus "...", so the
            // shown name is at most 20 characters. The name is upper-cased after cutting.
            payPassenger.name = model.nameEN.length() > 20 ? (model.nameEN.substring(0, 17) + "...") : model.nameEN;
            payPassenger.name = payPassenger.name.toUpperCase();
            // The remark is the ID type name, four spaces, then the ID number.
            payPassenger.remark = model.idCardChildModel.idCardName + "    " + model.idCardChildModel.iDCardNo;
            infoModel.subDetailInfoList.add(payPassenger);
        }
        detailInfoList.add(infoModel);
    }

    public void addOtherPayOrderDetail(ArrayList<PayOrderAdditionalDetailInfoModel> detailInfoList, String moneySymbol) {
        int giftCardAmount = 0;
        if (dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY) {
            // Only a gift-card dispatch activity counts. Its value is multiplied by 100, so an
            // activityValue of 50 becomes 5000 before it is formatted like the other price values.
            giftCardAmount += dispatchModel.selectDispatchActivity.activityValue * 100;
        }

        // The "other" group is built only when the rebate was used, a gift card applies, or
        // coupons are selected. Even then it is added only if at least one row ends up in it.
        if (flightCouponInfoModel.isUsedCoupon || giftCardAmount != 0 ||
                (flightOrderCouponInfoModel.selectedCouponList != null && flightOrderCouponInfoModel.selectedCouponList.size() > 0)) {
            PayOrderAdditionalDetailInfoModel infoModel = new PayOrderAdditionalDetailInfoModel();
            infoModel.name = ("其他:");
            infoModel.subDetailInfoList = new ArrayList<>();
            if (flightCouponInfoModel.isUsedCoupon) {
                PayOrderAdditionalDetailInfoModel backMoney = new PayOrderAdditionalDetailInfoModel();
                backMoney.name = ("返现");
                // The rebate shown is the sum of the per-type balances matching the policy's
                // ticket type. For ADULT_AND_CHILD, an adult balance of 3000 and a child balance
                // of 1000 show as 4000 formatted. Ticket types not listed leave the row without a
                // value.
                switch (policyInfoViewModel.intlTicketType) {
                    case ADULT:
                        backMoney.value = moneySymbol + StringUtil.toDecimalString(flightCouponInfoModel.usedCouponBalance.priceValue);
                        break;
                    case CHILD:
                        backMoney.value = moneySymbol + StringUtil.toDecimalString(childFlightCouponInfoModel.usedCouponBalance.priceValue);
                        break;
                    case ADULT_AND_CHILD:
                        backMoney.value = moneySymbol + StringUtil.toDecimalString(flightCouponInfoModel.usedCouponBalance.priceValue + childFlightCouponInfoModel.usedCouponBalance.priceValue);
                        break;
                    case ADULT_AND_BABY:
                        backMoney.value = moneySymbol + StringUtil.toDecimalString(flightCouponInfoModel.usedCouponBalance.priceValue + babyFlightCouponInfoModel.usedCouponBalance.priceValue);
                        break;
                    case ADULT_AND_CHILD_AND_BABY:
                        backMoney.value = moneySymbol + StringUtil.toDecimalString(flightCouponInfoModel.usedCouponBalance.priceValue + childFlightCouponInfoModel.usedCouponBalance.priceValue + babyFlightCouponInfoModel.usedCouponBalance.priceValue);
                        break;
                }
                infoModel.subDetailInfoList.add(backMoney);
            }

            if (giftCardAmount > 0) {
                PayOrderAdditionalDetailInfoModel backMoney = new PayOrderAdditionalDetailInfoModel();
                backMoney.name = ("送礼品卡");
                backMoney.value = moneySymbol + StringUtil.toDecimalString(giftCardAmount);
                infoModel.subDetailInfoList.add(backMoney);
            }

            if (flightOrderCouponInfoModel.selectedCouponList != null && flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
                for (FlightAdditionalCouponViewModel model : flightOrderCouponInfoModel.selectedCouponList) {
                    // Only selected coupons whose couponTypeID is 2 become rows. A coupon with a
                    // positive amount shows the symbol and amount; otherwise the value is the
                    // literal "1". Its displayName goes into the remark.
                    if (model != null && model.couponTypeID == 2) {
                        PayOrderAdditionalDetailInfoModel infoModel1 = new PayOrderAdditionalDetailInfoModel();
                        infoModel1.name = "优惠券";
                        if (model.priceTypeAmount.priceValue > 0)
                            infoModel1.value = moneySymbol + model.priceTypeAmount.getPriceValueForDisplay();
                        else
                            infoModel1.value = "1";
                        infoModel1.remark = model.displayName;
                        infoModel.subDetailInfoList.add(infoModel1);
                    }
                }
            }

            // Catches the case where the group was opened only for coupons of other types: with no
            // rows it is not added.
            if (infoModel.subDetailInfoList.size() > 0)
                detailInfoList.add(infoModel);
        }
    }

    /**
     * policyType 1 shows the bare mobile. Any other value shows "district-mobile" when a district
     * is set, for example "852-91234567", and the bare mobile otherwise. Only policyType 2 adds an
     * email row.
     */
    public void addContactMobilePayOrderDetail(ArrayList<PayOrderAdditionalDetailInfoModel> detailInfoList, int policyType) {
        PayOrderAdditionalDetailInfoModel placeInfoModel = new PayOrderAdditionalDetailInfoModel();
        placeInfoModel.name = ("联系手机:");
        if (policyType == 1) {
            placeInfoModel.value = contactMobile;
        } else {
            placeInfoModel.value = ((TextUtils.isEmpty(contactDistrict) ? "" : (contactDistrict + "-")) + contactMobile);
        }
        detailInfoList.add(placeInfoModel);

        if (policyType == 2) {
            placeInfoModel = new PayOrderAdditionalDetailInfoModel();
            placeInfoModel.name = ("邮箱:");
            placeInfoModel.value = contactEmail;
            detailInfoList.add(placeInfoModel);
        }
    }

    public String getTicketTotalPriceDetailStr() {
        // The string read from the app's resources is used as the money prefix for both the total
        // and the per-person average.
        String money = CtripBaseApplication.getInstance().getString(1510539264);
        String str = "机票总价" + (money + StringUtil.toDecimalString(getTicketTotalPriceWithPromotion()));
        // For multi-passenger ticket types, the per-person average is appended in parentheses.
        // Other types show only the total.
        return FlightIntlUtil.isMultiPassengerTickType(policyInfoViewModel.intlTicketType) ? str + "(人均含税价" + money + StringUtil.toDecimalString(getTicketTotalAveragePriceWithPromotion()) + ")" : str;
    }

    public long getTicketTotalPriceWithPromotion() {
        // The total comes from the policy's calculation over the current passengerList, promotions
        // included.
        return policyInfoViewModel.calcTotalTicketPriceWithPromotion(passengerList).priceValue;
    }

    /**
     * Returns 0 for single-passenger ticket types or when the policy counts add up to 0. Otherwise
     * the promoted total is divided by adults plus children plus infants. For example, 300000
     * across 3 passengers is passed to getPriceValue as 300000 and 3.
     */
    public long getTicketTotalAveragePriceWithPromotion() {
        long averagePrice = 0;
        if (FlightIntlUtil.isMultiPassengerTickType(policyInfoViewModel.intlTicketType)) {
            long ticketPrice = getTicketTotalPriceWithPromotion();
            int passengers = policyInfoViewModel.adultCount() + policyInfoViewModel.childCount() + policyInfoViewModel.babyCount();
            if (passengers > 0) {
                averagePrice = FlightIntlUtil.getPriceValue(ticketPrice, passengers, 0);
            }
        }
        return averagePrice;
    }

    // 各航段区域一致时返回该区域，任一航段为0时返回0，区域不一致时返回2
    public int isSpecialRegion() {
        // Starts at -1, which is returned when no leg has segments or every leg's check returns
        // -1.
        int type = -1;
        for (ArrayList<IntlFlightSegmentDetailViewModel> recommendList : segmentList) {
            int size = recommendList.size();
            if (size > 0) {
                FlightCityModel depCity = recommendList.get(0).departCity;
                FlightCityModel arrCity = recommendList.get(size - 1).arriveCity;

                int flag = FlightCommonUtil.checkRegion(depCity, arrCity);
                // Legs whose check returns -1 are skipped. The first other non-zero flag is kept.
                // For example, flags 1 and 1 give 1, flags 1 and 3 give 2, and flags 1 and 0 give
                // 0 as soon as the 0 appears.
                if (flag == -1) {
                    continue;
                } else if (flag == 0) {
                    return 0;
                } else if (type == -1) {
                    type = FlightCommonUtil.checkRegion(depCity, arrCity);
                } else if (type != flag) {
                    return 2;
                }
            }
        }
        return type;
    }

    public boolean isSingleAndNotHKMOTW() {
        // True only for a one-way trip whose arrival city has a country value that is not
        // SpecialRegion. A null city or null country gives false.
        if (TripTypeEnum.OW == tripType && arriveCity != null && arriveCity.countryEnum != null && arriveCity.countryEnum != FlightCityModel.CountryEnum.SpecialRegion) {
            return true;
        }
        return false;
    }

    //获取现金返还金额，为“”， 则不显示。
    public String setRebatePromp() {
        // Returns the total rebate as a decimal string, or "" when isCanUseCoupon is false. In
        // that case the three usedCouponBalance values are not changed.
        long totalPromotionValue = 0;
        long adultPriceValue = 0;
        long childPriceValue = 0;
        long babyPriceValue = 0;

        if (flightCouponInfoModel.isCanUseCoupon) {
            switch (policyInfoViewModel.intlTicketType) {
                case ADULT:
                    // An adult-only ticket multiplies the adult rebate by the number of passengers
                    // in passengerList. Mixed ticket types use the policy's ticket count for each
                    // passenger type.
                    adultPriceValue = calcRebateAmount(passengerList.size(), policyInfoViewModel, BasicPassengerTypeEnum.Adult);
                    break;
                case ADULT_AND_CHILD:
                case ADULT_AND_BABY:
                case ADULT_AND_CHILD_AND_BABY:
                    adultPriceValue = calcRebateAmount(policyInfoViewModel.adultTicketsCount, policyInfoViewModel, BasicPassengerTypeEnum.Adult);
                    childPriceValue = calcRebateAmount(policyInfoViewModel.childTicketsCount, policyInfoViewModel, BasicPassengerTypeEnum.Child);
                    babyPriceValue = calcRebateAmount(policyInfoViewModel.babyTicketsCount, policyInfoViewModel, BasicPassengerTypeEnum.Baby);
                    break;
                case CHILD:
                    childPriceValue = calcRebateAmount(passengerList.size(), policyInfoViewModel, BasicPassengerTypeEnum.Child);
                    break;
            }
            totalPromotionValue = adultPriceValue + childPriceValue + babyPriceValue;
            // Each passenger type's share is stored in its own coupon model.
            // addOtherPayOrderDetail later adds these back up by ticket type.
            flightCouponInfoModel.usedCouponBalance.priceValue = adultPriceValue;
            childFlightCouponInfoModel.usedCouponBalance.priceValue = childPriceValue;
            babyFlightCouponInfoModel.usedCouponBalance.priceValue = babyPriceValue;
            return StringUtil.toDecimalString(totalPromotionValue);
        }
        return "";
    }

    /**
     * Adds up the prices of all Rebate promotions for the given passenger type, then multiplies by
     * the count. Two adult rebates of 3000 and 2000 with a count of 2 give 10000. With no
     * promotions the result is 0.
     */
    private long calcRebateAmount(int passengerCount, IntlFlightPolicyInfoViewModel ifpvm, BasicPassengerTypeEnum passengerType) {
        long totalRebateSum = 0;
        if (ifpvm.flightPromotionList != null && ifpvm.flightPromotionList.size() > 0) {
            long priceValue = 0;
            for (IntlFlightPromotionViewModel promotionViewModel : ifpvm.flightPromotionList) {
                priceValue = (promotionViewModel.promotionType == FlightIntlPromotionDetailTypeEnum.Rebate && passengerType == promotionViewModel.passengerType) ? priceValue + promotionViewModel.promotionPrice.priceValue : priceValue;
            }
            totalRebateSum = priceValue * passengerCount;
        }
        return totalRebateSum;
    }

    /**
     * Returns counts in the order adult, child, infant. A null list gives all zeros.
     */
    public int[] getPassengerTicketType(List<CtripPassengerModel> repeatList) {
        int[] temp = new int[]{0, 0, 0}; //成人、儿童、婴儿
        if (repeatList == null)
            return temp;
        // When the policy allows the head count to change, passengers are counted by
        // flightTicketType 0, 1 or 2, so types 0, 0, 1 give {2, 1, 0}; other values are not
        // counted. Otherwise the bean's fixed ticket counts are returned and the list is not read.
        if (policyInfoViewModel.canChangePeopleCount()) {
            for (CtripPassengerModel model : repeatList) {
                switch (model.passengerExtendModel.flightTicketType) {
                    case 0:
                        temp[0]++;
                        break;
                    case 1:
                        temp[1]++;
                        break;
                    case 2:
                        temp[2]++;
                        break;
                }
            }
        } else {
            temp = new int[]{
                    adultTicketsCount,
                    childTicketsCount,
                    babyTicketsCount
            };
        }
        return temp;
    }

    /**
     * Returns the upper-cased English names of passengers without package insurance, separated by
     * commas, for example "A,B". Returns "" when isNotPkgTip is false or every passenger has the
     * insurance.
     */
    public String checkPkgInsurance(boolean isNotPkgTip) {
        String needRedTipsString = "";
        if (isNotPkgTip) {
            for (CtripPassengerModel model : passengerList) {
                if (!model.passengerExtendModel.isBuyPackageInsurance) {
                    if (!StringUtil.emptyOrNull(needRedTipsString))
                        needRedTipsString += ",";
                    needRedTipsString += model.nameEN.toUpperCase();
                }
            }
        }
        return needRedTipsString;
    }

    public String getPassengerPromptByDataAllow(CtripPassengerModel model) {
        String prompt = "";
        // getAllowed returns allowed nationalities, forbidden nationalities and the age rule, in
        // that order. A non-empty allowed list takes priority, and the forbidden list is then not
        // checked. Both checks test whether the list contains the passenger's nationality.
        String[] policy = policyInfoViewModel.getAllowed();
        String allowedNation = policy[0];
        String forbiddenNation = policy[1];
        String ageRestriction = policy[2];
        if (!StringUtil.emptyOrNull(allowedNation)) {
            if (!allowedNation.contains(model.nationality))
                prompt = ("该价格不支持") + NationDBUtil.getNationsModelByNationality(model.nationality).nationName + ("国籍乘客预订");
        } else if (!StringUtil.emptyOrNull(forbiddenNation)) {
            if (forbiddenNation.contains(model.nationality))
                prompt = ("该价格不支持") + NationDBUtil.getNationsModelByNationality(model.nationality).nationName + ("国籍乘客预订");
        }
        if (segmentList.size() > 0) {
            // Age is worked out at the first and the last leg's departure, so a passenger whose
            // age changes during the trip is judged on both ends.
            float minExpiredTime = FlightPersonUtil.getLimitAge(model, segmentList.get(0).get(0).departDateTime);
            float maxExpiredTime = FlightPersonUtil.getLimitAge(model, segmentList.get(segmentList.size() - 1).get(0).departDateTime);
            if (!StringUtil.emptyOrNull(ageRestriction)) {
                if (!FlightPersonUtil.limitAgeMatch(minExpiredTime, maxExpiredTime, ageRestriction)) {
                    // If a nationality prompt already exists, its ending is replaced with a
                    // joining word so both rules read as one sentence. The rule "2-11|60-80"
                    // becomes "限2~11周岁、60~80周岁乘客预订".
                    String ageRestrictionPrompt = StringUtil.emptyOrNull(prompt) ? ("本产品") : prompt.replace(("乘客预订"), ("且"));
                    prompt = ageRestrictionPrompt + ("限") + (ageRestriction.replace("|", ("周岁、"))).replace("-", ("~")) + ("周岁乘客预订");
                }
            }
        }
        return prompt;
    }

    public String getPassengerPromptByTicketType(CtripPassengerModel model) {
        String ageRimkdr = "";
        // Ages are measured on lastSegmentDepartDate. Under 2 counts as infant and 2 to 11 as
        // child.
        int ageNumber = FlightPersonUtil.getAge(model, lastSegmentDepartDate);
        FlightIntlTicketType busType = policyInfoViewModel.intlTicketType;
        if (ageNumber < 2) {
            // An infant on an adult-only ticket gets the adult-fare remark, and an infant on an
            // adult-and-child or child ticket gets the child-fare remark. A child on an adult or
            // adult-and-infant ticket gets the child-to-adult remark. Each text comes from static
            // data, with the literal as default, and every other case returns "".
            if (busType == FlightIntlTicketType.ADULT) {
                ageRimkdr = FlightCommonUtil.getStaticDataByKey("FltBabyToAduRmk", "正以成人票价格为婴儿购票，建议另购婴儿票");
            } else if (busType == FlightIntlTicketType.ADULT_AND_CHILD || busType == FlightIntlTicketType.CHILD) {
                ageRimkdr = FlightCommonUtil.getStaticDataByKey("FltBabyToChdRmk", "正以儿童票价格为婴儿购票，建议另购婴儿票");
            }
        } else if (ageNumber < 12) {
            if (busType == FlightIntlTicketType.ADULT || busType == FlightIntlTicketType.ADULT_AND_BABY) {
                ageRimkdr = FlightCommonUtil.getStaticDataByKey("FltChdToAduRmk", "正以成人票价格为儿童购票，建议另购儿童票");
            }
        }
        return ageRimkdr;
    }

    /*
     *  国际   非会员：历史  会员：旅客 + 联系人 + 历史 注：证件&姓名有效
     * */
    public ArrayList<CtripPassengerModel> getDefaultPassenger(HashMap<String, Object> getLastRecord) {
        // Any login state other than non-member login takes the member path.
        if (!CtripLoginManager.isNonMemberLogin()) {
            return getMemberDefaultPassengers(getLastRecord);
        } else return getNonMemberDefaultPassengers(getLastRecord);
    }


    /**
     * Tries three sources in order and stops at the first that gives a result. A single frequent
     * passenger is used if valid; if there are two or more, none is picked this way. Next comes
     * the first valid frequent passenger whose Chinese or English name matches the login user
     * name, ignoring case. Last come all valid passengers from the saved record.
     */
    private ArrayList<CtripPassengerModel> getMemberDefaultPassengers(HashMap<String, Object> getLastRecord) {
        ArrayList<CtripPassengerModel> validList = new ArrayList<>();

        //从常用旅客里面获取
        ArrayList<CtripPassengerModel> frequentPassengerList = FlightPassengerSession.getInstance().getPassengerList();
        // A null session list returns an empty list at once, so the saved record is not tried
        // either.
        if (frequentPassengerList == null) {
            return validList;
        }

        if (frequentPassengerList != null && frequentPassengerList.size() == 1) {//常用旅客大于1不默认选择。
            CtripPassengerModel model1 = frequentPassengerList.get(0);
            if (isValidPassenger(model1)) {
                validList.add(model1);
                return validList;
            }
        }

        //按登录用户名匹配
        UserInfoViewModel userModel = CtripLoginManager.getUserModel();
        String userName = userModel == null ? null : userModel.userName;
        if (!StringUtil.emptyOrNull(userName)) {
            for (CtripPassengerModel model2 : frequentPassengerList) {
                if (model2 != null) {
                    if (userName.equalsIgnoreCase(model2.nameCN) || userName.equalsIgnoreCase(model2.nameEN)) {
                        if (isValidPassenger(model2)) {
                            validList.add(model2);
                            return validList;
                        }
                    }
                }
            }
        }

        if (getLastRecord != null) {
            Object obj = getLastRecord.get(LAST_PASSENGER_LIST);
            if (obj instanceof ArrayList) {
                ArrayList<CtripPassengerModel> passengerList = (ArrayList<CtripPassengerModel>) obj;
                if (passengerList != null && passengerList.size() > 0) {
                    for (CtripPassengerModel model3 : passengerList) {
                        if (isValidPassenger(model3)) {
                            validList.add(model3);
                        }
                    }
                }
            }
        }
        return validList;
    }

    /**
     * Uses only the saved record, keeping every valid passenger in stored order. The map must be
     * non-null, because it is read without a check.
     */
    private ArrayList<CtripPassengerModel> getNonMemberDefaultPassengers(HashMap<String, Object> getLastRecord) {
        ArrayList<CtripPassengerModel> validList = new ArrayList<>();
        Object obj = getLastRecord.get(LAST_PASSENGER_LIST);
        if (obj instanceof ArrayList) {
            ArrayList<CtripPassengerModel> passengerList = (ArrayList<CtripPassengerModel>) obj;
            if (passengerList != null && passengerList.size() > 0) {
                for (CtripPassengerModel model : passengerList) {
                    if (isValidPassenger(model)) {
                        validList.add(model);
                    }
                }
            }
        }
        return validList;
    }

    /**
     * Besides checking, this method can change the passenger. If the current ID card does not pass
     * idValidGlobalCert with result 1, idCardChildModel is replaced by the first card from the
     * filtered list, or by an empty card when none remain.
     */
    @SuppressWarnings("unchecked") private boolean isValidPassenger(CtripPassengerModel model) {
        // Passengers without a saved record id (inforID 0) are rejected before any ID card is
        // looked at.
        if (model == null || model.inforID == 0)
            return false;

        ArrayList<IDCardChildModel> intlIdModel = PersonUtil.getInstance().idCardFilter(model.iDCardOperateItemList, 0x98);

        boolean hasIdCardFlag = false;
        IDCardChildModel model2 = model.idCardChildModel;
        if (model2 != null) {
            int flag = PersonUtil.getInstance().idValidGlobalCert(model2.iDCardType);
            if (flag == 1) {
                hasIdCardFlag = true;
            }
        }
        if (!hasIdCardFlag) {
            if (intlIdModel.size() > 0) {
                model.idCardChildModel = intlIdModel.get(0);
            } else
                model.idCardChildModel = new IDCardChildModel();
        }

        // The special ID-card selection and the final data check both use the region from
        // isSpecialRegion, and the final check also uses departDate, so validity depends on the
        // route as well as the passenger.
        if (!FlightPersonUtil.selectIntlSpecialIDCard(model, intlIdModel, isSpecialRegion())) {
            return false;
        }

        return GlobalCheckValue.isFlightPassengerDataValid(model, isSpecialRegion(), departDate).isVarifyPass() ? true : false;
    }

    /**
     * Refreshes isShowAddress first, because the fee depends on it. It writes the chosen express
     * fee into dispatchModel.selectExpressFee and returns only the fee to add, which is 0 in every
     * case that does not charge.
     */
    public long calculateDispatchFee(boolean ifShowNoDispatchFee, boolean isShowFeeForSelected, boolean isChangeExpriseFee) {
        long newFee = 0;
        DispatchModel dispatch = dispatchModel;
        dispatchModel.invoiceInfoViewModel.isShowAddress = isShowAddressForDispatch(isChangeExpriseFee);

        // When no-fee display is off and the fee for the selected option is shown, the fee is 0
        // whatever the delivery type.
        if (!ifShowNoDispatchFee && isShowFeeForSelected) {
            dispatch.selectExpressFee.priceValue = 0;
        } else if (dispatch != null && (dispatch.selectDispatchType == EFlightDeliveryType.eExpress || dispatch.selectDispatchType == EFlightDeliveryType.eSFExpress) && dispatchModel.invoiceInfoViewModel.isShowAddress) {

            if (dispatch.selectDispatchType == EFlightDeliveryType.eExpress) {
                // Standard express is free under the grade, diamond or boss activities. Otherwise
                // it costs the import model's EMS fee. The other express type always charges its
                // address model's send fee.
                if (dispatch.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY
                        || dispatch.selectDispatchActivity.activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY
                        || dispatch.selectDispatchActivity.activityType == EFlightDispatchActivityType.BOSS_ACTIVITY) {
                    dispatch.selectExpressFee.priceValue = 0;
                } else {
                    dispatch.selectExpressFee.priceValue = dispatchImportContentModel.sendFeeForEMS.priceValue;
                    newFee += dispatch.selectExpressFee.priceValue;
                }
            } else if (dispatch.selectDispatchType == EFlightDeliveryType.eSFExpress) {
                dispatch.selectExpressFee.priceValue = dispatchImportContentModel.sfAddressModel.sendFee.priceValue;
                newFee += dispatch.selectExpressFee.priceValue;
            }

        } else {
            dispatch.selectExpressFee.priceValue = 0;
        }

        return newFee;
    }

    private boolean isShowAddressForDispatch(boolean isClickOfIcon) {
        boolean isShowAddress = false;
        // With the old invoice rules, the address shows unless the list has exactly one invoice
        // whose first type is the digital value 3. In that single-digital case it shows only after
        // the icon is clicked.
        if (ifOldVersionOfDigitalInvoice()) {
            if (dispatchImportContentModel.flightInvoiceInfoList == null
                    || dispatchImportContentModel.flightInvoiceInfoList.size() != 1
                    || (getInvoiceType() != 3/*数字发票*/)) {
                // 1. 非 新逻辑
                // 2. 用户点击了Icon
                isShowAddress = true;
            } else if (isClickOfIcon) {
                isShowAddress = true;
            }
        } else {
            // With the new rules, the address shows when the first invoice type needs one, or when
            // a paper invoice is selected and the flyout with more invoice types is visible.
            if (isSupportInvoiceByType(isClickOfIcon)
                    || (dispatchModel.getIsSelectPaperInvoice() && isShowInvoiceFlyout(isClickOfIcon))) {
                isShowAddress = true;
            }
        }
        return isShowAddress;
    }

    // 是否老发票逻辑
    public boolean ifOldVersionOfDigitalInvoice() {
        // The old rules apply when invoiceTypeInfoList is null or empty.
        return getInvoiceCategoryCount() == 0 ? true : false;
    }

    // 是否包含纸质行程单
    private boolean containsPaperItinerary() {
        boolean isContainsPaperItinerary = false;
        int[] typeArray = getInvoiceTypeArray();
        // Stops at the first PaperItinerary entry. An empty or null invoice list gives false.
        for (int type : typeArray) {
            if (type == InvoiceTypeEnum.PaperItinerary.getValue()) {
                isContainsPaperItinerary = true;
                break;
            }
        }
        return isContainsPaperItinerary;
    }

    // 是否出行类型发票（新逻辑）
    public boolean isNewDispatchWithoutItinery(int invoiceType, boolean ifFly, boolean isClickOfIcon) {
        // The digital check always uses the first invoice's type, not the invoiceType argument.
        // When ifFly is true it counts only if the icon was clicked. A normal invoice, or normal
        // plus digital, gives true whatever the click state.
        boolean isDigitalInvoice = ifFly ? isDigitalInvoice(getInvoiceType()) && isClickOfIcon : isDigitalInvoice(getInvoiceType());
        return invoiceType == InvoiceTypeEnum.NormalInvoice.getValue()
                || (isDigitalInvoice)
                || invoiceType == InvoiceTypeEnum.NormalInvoiceAndDigitalInvoice.getValue();
    }

    // 获取新逻辑的发票种类个数
    public int getInvoiceCategoryCount() {
        // Reads the category list on dispatchImportContentModel.invoiceInfoViewModel, not on
        // dispatchModel.
        return dispatchImportContentModel.invoiceInfoViewModel.invoiceTypeInfoList != null ? dispatchImportContentModel.invoiceInfoViewModel.invoiceTypeInfoList.size() : 0;
    }

    // 第一个发票种类
    public int getInvoiceType() {
        // Returns -1 when there is no first invoice, which matches none of the invoice type values
        // compared below.
        return getFirstInvoiceInfo() != null ? getFirstInvoiceInfo().invoiceType : -1;
    }

    // 发票名称
    public String getFirstItemInvoiceName() {
        // Returns "" when there is no first invoice.
        return getFirstInvoiceInfo() != null ? getFirstInvoiceInfo().invoiceName : "";
    }

    // 是否电子发票
    public boolean isDigitalInvoice(int invoiceType) {
        return invoiceType == InvoiceTypeEnum.DigitalInvoice.getValue() ? true : false;
    }

    // 是否支持该发票
    private boolean isSupportInvoiceByType(boolean isClickOfIcon) {
        // Old rules support a title only when a paper itinerary is among the types. New rules
        // support one unless the first type is normal, digital, or normal plus digital; ifFly is
        // false here, so the click state does not change the result.
        boolean isSupportInovoice = true;
        if (ifOldVersionOfDigitalInvoice()) { // 老发票逻辑
            if (!containsPaperItinerary()) {
                isSupportInovoice = false;
            }
        } else { // 新发票逻辑
            if (isNewDispatchWithoutItinery(getInvoiceType(), false, isClickOfIcon)) {
                isSupportInovoice = false;
            }
        }
        return isSupportInovoice;
    }

    // 控制“更多发票类型”入口是否显示
    public boolean isShowInvoiceFlyout(boolean ifClickEmail) {
        // The flyout needs the type switch to be shown and more than one invoice category.
        boolean isShowSwitch = isShowInvoiceTypeSwitch(ifClickEmail);
        // 提供更多发票类型
        return isShowSwitch && hasMultipleInvoiceCategories();
    }

    // 是否显示发票抬头
    private boolean isSupportInvoiceWithTitle(boolean ifClickTax, boolean ifClickEmail) {
        // Also stores the title flag on the view model. Because && binds tighter than ||, the
        // result is true when any invoice shows a title, when digital is selected and tax was
        // clicked, or when the extra-product amount reaches its threshold.
        dispatchModel.invoiceInfoViewModel.ticketHasTitle = hasInvoiceTitle();
        return dispatchModel.invoiceInfoViewModel.ticketHasTitle || isDigitalInvoiceSelected(ifClickEmail) && ifClickTax || isExtraInvoiceAmountReached();
    }

    private FlightIntlNewInvoiceInformationModel getFirstInvoiceInfo() {
        FlightIntlNewInvoiceInformationModel invoiceInfo = null;
        // Returns null for a null or empty list. Callers check for null or pass the result through
        // getInvoiceType.
        if (dispatchImportContentModel.flightInvoiceInfoList != null && dispatchImportContentModel.flightInvoiceInfoList.size() > 0) {
            invoiceInfo = dispatchImportContentModel.flightInvoiceInfoList.get(0);
        }
        return invoiceInfo;
    }

    // 是否提供更多发票种类
    private boolean hasMultipleInvoiceCategories() {
        // More than one category in invoiceTypeInfoList, not in flightInvoiceInfoList.
        return getInvoiceCategoryCount() > 1;
    }

    // 发票类型数组
    private int[] getInvoiceTypeArray() {
        // Holds one entry per invoice in flightInvoiceInfoList, and is empty when that list is
        // null.
        int[] typeArray = new int[dispatchImportContentModel.flightInvoiceInfoList != null ? dispatchImportContentModel.flightInvoiceInfoList.size() : 0];
        for (int i = 0; i < typeArray.length; i++) {
            typeArray[i] = dispatchImportContentModel.flightInvoiceInfoList.get(i).invoiceType;
        }
        return typeArray;
    }

    // 获取发票描述
    public String getInvoiceDes() {
        // Joins each invoice's description with newlines and no trailing newline. It reads
        // flightInvoiceInfoList without a null check.
        StringBuilder invoiceDes = new StringBuilder();
        for (FlightIntlNewInvoiceInformationModel item : dispatchImportContentModel.flightInvoiceInfoList) {
            if (invoiceDes.length() > 0) {
                invoiceDes.append("\n");
            }
            invoiceDes.append(item.invoiceDesc);
        }
        return invoiceDes.toString();
    }

    // 是否显示更多发票类型
    private boolean isShowInvoiceTypeSwitch(boolean isClickOfIcon) {
        // The switch is shown only when there are several categories and the first invoice counts
        // as a new-rule type, with the digital case counting only after the icon is clicked.
        return hasMultipleInvoiceCategories() && isNewDispatchWithoutItinery(getInvoiceType(), true, isClickOfIcon);
    }

    //是否包含电子行程单
    private boolean containsDigitalInvoice() {
        boolean isContainsDigitalInvoice = false;
        int[] typeArray = getInvoiceTypeArray();
        for (int type : typeArray) {
            if (isDigitalInvoice(type)) {
                isContainsDigitalInvoice = true;
                break;
            }
        }
        return isContainsDigitalInvoice;
    }

    private boolean isDigitalInvoiceSelected(boolean isClickOfEmail) {
        final boolean isDigitalInvoiceSelected;
        // Digital counts as selected only when the first invoice is digital, the flyout is shown,
        // and the stored selection equals the Digital category.
        int priorInvoiceType = dispatchModel.invoiceInfoViewModel.selectedIntlInvoiceType;
        isDigitalInvoiceSelected = isDigitalInvoice(getInvoiceType()) && isShowInvoiceFlyout(isClickOfEmail) && //当出现发票种类选择时
                    priorInvoiceType == InvoiceCategoryTypeEnum.Digital.getValue();
        return isDigitalInvoiceSelected;
    }

    // 是否有“报销凭证金额”
    private boolean isExtraInvoiceAmountReached() {
        // Package, middle-package and baggage amounts are added up and compared with the title
        // threshold. With a threshold of 10000 and amounts of 6000, 3000 and 2000, the sum of
        // 11000 reaches it. A threshold of 0 or less never does, and without needCalcXInvoice the
        // result is always false.
        long needInvoicePkgAmount = dispatchModel.invoiceInfoViewModel.needInvoicePkgAmount
                + dispatchModel.invoiceInfoViewModel.needInvoiceMidPackageAmount
                + dispatchModel.invoiceInfoViewModel.needInvoiceBaggageAmount;
        long extraProductNeedInvoiceTitlePrice = dispatchModel.invoiceInfoViewModel.extraProductNeedInvoiceTitlePrice;
        boolean isReached = extraProductNeedInvoiceTitlePrice > 0
                && needInvoicePkgAmount >= extraProductNeedInvoiceTitlePrice;
        return needCalcXInvoice
                ? isReached
                : false;
    }

    // 是否有发票抬头
    private boolean hasInvoiceTitle() {
        boolean hasTitle = false;
        // True as soon as any invoice sets isShowInvoiceTitle. The list is read without a null
        // check.
        for (FlightIntlNewInvoiceInformationModel item : dispatchImportContentModel.flightInvoiceInfoList) {
            if (item.isShowInvoiceTitle) {
                hasTitle = true;
                break;
            }
        }
        return hasTitle;
    }

    // 发票类型是否含电子发票
    private boolean isDigitalInvoiceType(int invoiceType) {
        // Covers the four invoice types that include a digital invoice, alone or combined with a
        // normal invoice or paper itinerary.
        return invoiceType == InvoiceTypeEnum.DigitalInvoice.getValue()
                || invoiceType == InvoiceTypeEnum.NormalInvoiceAndDigitalInvoice.getValue()
                || invoiceType == InvoiceTypeEnum.PaperItineraryAndDigitalInvoice.getValue()
                || invoiceType == InvoiceTypeEnum.PaperItineraryAndNormalInvoiceAndDigitalInvoice.getValue();
    }

    // 是否需要在Icon上显示“行程单”字样
    public boolean isShowIconInSwitch(boolean ifFlyoutShown) {
        // Old rules show the label when any listed invoice is digital. New rules show it when the
        // first invoice type includes digital and the flyout is not shown.
        return ifOldVersionOfDigitalInvoice()
                ? containsDigitalInvoice()
                : isDigitalInvoiceType(getInvoiceType()) && !isShowInvoiceFlyout(ifFlyoutShown);
    }


    public boolean dispatchIncludeDigitalInvoice() {
        // Under the new rules every listed invoice is checked with the wider digital-type test.
        // Under the old rules only the plain digital type counts.
        if (ifOldVersionOfDigitalInvoice()) {
            if (containsDigitalInvoice()) {
                return true;
            } else
                return false;
        } else {
            boolean containDigital = false;
            for (FlightIntlNewInvoiceInformationModel information : dispatchImportContentModel.flightInvoiceInfoList) {
                if (isDigitalInvoiceType(information.invoiceType)) {
                    containDigital = true;
                    break;
                }
            }
            return containDigital;

        }
    }


    // 1. 更新Dispatch部分数据
    public void updateDispatchIsShow(boolean isShowEmail, boolean ifByClickEmail, boolean ifByClickTax) {
        // 是否显示邮箱
        dispatchModel.invoiceInfoViewModel.isShowEmail = isShowEmail;
        // 是否显示收件人信息
        dispatchModel.invoiceInfoViewModel.isShowAddress = isShowAddressForDispatch(ifByClickEmail);
        // 是否显示发票抬头
        dispatchModel.invoiceInfoViewModel.isSupportInvoice = isSupportInvoiceWithTitle(ifByClickTax, ifByClickEmail);
        // 是否显示更多发票种类
        dispatchModel.invoiceInfoViewModel.ifShowInvoiceType = isShowInvoiceTypeSwitch(ifByClickEmail);
        // 显示行程单开关
        dispatchModel.invoiceInfoViewModel.isShowReimType = dispatchModel.invoiceInfoViewModel.ifShowInvoiceType;
    }

    // 2. 从SP中获取之前的发票种类选择
    public void initSelTypeBySp(boolean ifShowFlyout) {
        // 从SP中回填发票种类数据：保留上次选择
        if (isShowInvoiceTypeSwitch(ifShowFlyout) && dispatchModel.getIsSelectNullInvoice() && FlightShareprefUtil.getIns().getInt(FlightShareprefUtil.KEY_FLIGHT_REIM_TYPE) > 0) {
            // Restores the saved reimbursement type only when the type switch is shown, no invoice
            // is selected yet, and the stored value is above 0. Otherwise the current selection
            // stays.
            dispatchModel.invoiceInfoViewModel.selectedIntlInvoiceType = FlightShareprefUtil.getIns().getInt(FlightShareprefUtil.KEY_FLIGHT_REIM_TYPE);
        }
    }
}
