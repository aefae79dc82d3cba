/*
 * Keeps the working state of the domestic flight booking flow: search conditions, the selected
 * policy and order models, payment and over-price flags, and the results of pricing helpers. The
 * save methods write the user's last booking choices as string records under the record name
 * "FlightOrderCacheBean". These choices are the chosen packages, the passengers, English-name
 * flags and the contact, and getAllRecordData reads them back into one map keyed by the same
 * constants, so writer and reader must keep the same string formats. The pricing helpers fill
 * placeholders in activity, coupon and hotel-discount texts with totals in PriceType's price unit.
 * parseMiddleSaleProductList turns the package selections of the go and return legs into the JSON
 * array sent with an order.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.bean.inland.FlightInquireCacheBean;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Request;
import ctrip.android.flight.business.inland.model.FlightInlandDetailTagListInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandInvalidPassengerInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagStyleInformationModel;
import ctrip.android.flight.data.session.FlightContactSession;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.common.model.FlightAgreementViewModel;
import ctrip.android.flight.sender.common.model.FlightCouponInfoModel;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.model.FlightOrderPaymentInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightOrderResultInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPassengerNameCheckViewModel;
import ctrip.android.flight.sender.common.model.FlightRepeatOrderViewModel;
import ctrip.android.flight.sender.common.model.FlightSubmitPositionViewModel;
import ctrip.android.flight.sender.common.model.FlightToH5ParamModel;
import ctrip.android.flight.sender.common.model.FlightTravelMemberModel;
import ctrip.android.flight.sender.inland.enumclass.FlightTransitionNewBookingModeE;
import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightComfortInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightInlandCartridViewModel;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightListItemViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.util.FlightEncryptUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.model.FlightCalculateTicketPriceModel;
import ctrip.android.flight.view.model.FlightInlandCreateOrderResponseCodeEnum;
import ctrip.android.flight.view.model.FlightMidTabAreaInformationViewModel;
import ctrip.android.flight.view.model.FlightUserSpiritRecordItem;
import ctrip.android.flight.viewmodel.BasicActivityInfoViewModel;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.viewmodel.FlightOrderValidityVerifyModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.viewmodel.inland.model.FlightInland3XSelectInfoStyleModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;
import ctrip.business.pay.bus.model.InsuranceInfoModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class FlightDetailBaseCacheBean extends FlightCacheBean {
    /**
     * <per> 类说明：基类BaseCacheBean，用于进详情页的Detail类数据一些操作提供接口
     */
    public static final String KEY_LAST_ORDER_CONTACT_NAME = "last_order_contact_name";//上次下单联系人姓名（GUIDSystem）
    public static final String KEY_LAST_ORDER_CONTACT_MOBILE = "last_order_contact_mobile";//上次下单联系人手机号（GUIDSystem）
    public static final String KEY_LAST_ORDER_CONTACT_IDCARD = "last_order_contact_idcard";//上次下单联系人证件信息（GUIDSystem）
    public static final String KEY_LAST_ORDER_CONTACT_MOBILE_COUNTRY_CODE = "last_order_contact_mobile_country_code";//上次下单联系人所在国家的电话国际编号（GUIDSystem）
    public static final String KEY_COMMON_CONTACT = "KEY_COMMON_CONTACT";//联系人 公共保存 key
    /**
     * Used as a prefix: the passenger's inforID is appended to make one key per passenger, and the
     * stored value is the text form of a boolean that is read back with Boolean.parseBoolean.
     */
    public static final String IS_PASSENGER_USE_ENGLISH_NAME = "IS_PASSENGER_USE_ENGLISH_NAME";//乘机人是否使用英文姓名 公共保存 key

    public static final String DEFAULT_TRAVEL_PACKAGE_SELECT = "5";
    //最后下单，用户选择的多重权益套餐
    public static final String LAST_MULTIPLE_PACKAGE_SELECT = "last_multiple_package_select";
    //最后下单，用户选择的绑定1个套餐
    public static final String LAST_BINDING_ONE_PACKAGE_SELECT = "LAST_BINDING_ONE_PACKAGE_SELECT";
    public static final String LAST_IS_SELECT_PACKAGE_INSURANCE = "last_is_select_package_insurance";
    public static final String LAST_IS_SELECT_PACKAGE_COUPON = "last_is_select_package_coupon";
    public static final String LAST_IS_SELECT_PACKAGE_GIFT = "last_is_select_package_gift";
    //上次下单的乘机人信息
    public static final String LAST_PASSENGER_LIST = "lastPassengerList";
    /**
     * Used only as a prefix: each PkgTypeWithRecordTime value is appended to get one key per
     * package type. initLastPackageSaveTime and getLatestPackageSaveTime build the same keys.
     */
    public static final String LAST_PACKAGE_SWITCH = "lastPackageSwitch";
    public static final String LAST_PACKAGE_SAVE_TIME = "lastPackageSaveTime";
    //上次是否选择购买保险
    public static final String LAST_IS_SELECT_BUY_INSURANCE = "lastIsSelectBuyInsurance";
    public static final String LAST_IS_SELECT_BUY_INSURANCE_MULTIPLE = "last_is_select_buy_insurance_multiple";
    //上次是否选择购买延误险
    public static final String LAST_IS_SELECT_BUY_INSURANCE_FOR_DELAY = "lastIsSelectBuyInsuranceForDelay";
    //上次选择的报销类型
    public static final String LAST_INVOICE_TYPE = "lastInvoiceType";
    //上次开发票的抬头
    public static final String LAST_INVOICE_TITLE = "lastInvoiceTitle";
    public static final String TITLE_EMPTY = "TiTlEeMpTy_123";
    public static final String DIVIDER_PACKAGE_TYPE_AND_SEGMENTNO = "type_segment";
    public static final String DEFAULT_MULTIPLE_PACKAGE_SELECT = "1";

    /**
     * Only OW and RT are told apart below. Any other value gives a ticket multiplier of zero in
     * the activity totals, no arrival data in getFlightToH5ParamModel and false from
     * allowChildrenBookAlone.
     */
    public TripTypeEnum tripType = TripTypeEnum.OW;//当前搜索方式的行程类型
    public FlightCityModel departCity = new FlightCityModel();//出发城市完整model
    public FlightCityModel arriveCity = new FlightCityModel();//到达城市完整model
    @Deprecated
    public FlightCityModel flightDepartCity = new FlightCityModel();
    @Deprecated
    public FlightCityModel flightArriveCity = new FlightCityModel();
    public String stopCity = "";//中途经停城市三字码
    public String lastInputAdditionalCouponCode;
    public FlightCityModel locationCity;
    public String departDate = "";//去程日期
    public String returnDate = "";//回程日期
    /**
     * isNeedSendServices treats null as no successful detail search yet. Otherwise it compares
     * this request's productID with the current go policy.
     */
    public FlightDetailSearchV2Request lastSuccessRequest = null;//上一次成功的详情页搜索请求
    public FlightDetailSearchV2Request lastRequest = null;
    /**
     * Holds a package string in the format made by getSelectedPackageStr, such as "1|3" or "-1".
     * isMatchedLastSelectedPackage compares it with the current selection, ignoring case, and an
     * empty value means no package was chosen last time.
     */
    public String lastSelectedPolicy = "";
    public String xHistoryUseMiddlePagePolicyId = "";
    public boolean isFlightListFilterBusinessClass = false;
    /**
     * Its selected go and return policies feed allowChildrenBookAlone, the hotel-binding getters,
     * the discount helpers and isNeedShowGradesHint. getFlightDiscountAmount and
     * isNeedShowGradesHint need those policies to be set.
     */
    public FlightDetailViewModel flightDetailViewModel4Order = new FlightDetailViewModel();
    /**
     * Read throughout this class: passengerListV2 gives the passenger counts and the saved
     * passenger records, dispatchModel gives the dispatch activity amounts, salePolicyModel gives
     * the support string for isPolicySupport, and the contact fields give the saved contact.
     */
    public FlightOrderViewModel flightOrderViewModel = new FlightOrderViewModel();//创建订单所需的Model
    public FlightOrderResultInfoViewModel flightOrderResultInfoModel = new FlightOrderResultInfoViewModel();//订单结果页
    public FlightOrderPaymentInfoViewModel flightOrderPaymentInfoModel = new FlightOrderPaymentInfoViewModel();//支付V2model
    public FlightSubmitPositionViewModel flightSubmitPositionModel = new FlightSubmitPositionViewModel();
    public FlightFilterModel flightFilterModel = new FlightFilterModel();//详情列表页 筛选
    public ArrayList<CtripFFPModel> airlinePassengerCardListGo = new ArrayList<>();//航司卡去程
    public ArrayList<CtripFFPModel> airlinePassengerCardListReturn = new ArrayList<>();//航司卡返程
    public FlightRepeatOrderViewModel repeatInfoModel = new FlightRepeatOrderViewModel();//重复购票ViewModel

    public boolean isAirlineTrainNormal = false;
    public boolean isAirlineTrainSpec = false;
    public boolean isItineraryMode = false;
    public boolean isTibetFlight = false;//本次搜索是否为进出西藏的航班
    public boolean isHxFlight = false;//航信航班
    public boolean isHxPackageFlight = false;//航信产品包航班
    public boolean isHxTransitionFlight = false;//航信中转航班
    public boolean supportAdditionalCoupon = false;
    public boolean inlandTwoVoyages = false;//往返按两段单程下单
    public boolean isGoToConfirmPage = false;//是否需要跳转乘机人确定页面
    public boolean isShowParkingVB = false;//确认页停车套餐是否用B版
    public boolean isBIForInlandUseCarCoupon = false;  //是否是国内车享券

    /**
     * 国内3X优选相关
     */
    public FlightInland3XSelectInfoStyleModel flightInland3XSelectInfoStyleModel = new FlightInland3XSelectInfoStyleModel();


    /**
     * 建议发票信息
     */
    public ArrayList<BasicDescriptionViewModel> invoiceDescList = new ArrayList<>();
    //搜索返回的自定义字典表信息
    public HashMap<String, String> airlineTrainPriceDetailHashMap = new HashMap<>();
    //详情页带的条款查询接口返回的出票时间条款
    public BasicDescriptionViewModel inWaitingDesc = new BasicDescriptionViewModel();
    public String customerInfoDesc = "";
    public String promiseImageUrl = "";
    public String promiseDetailImageUrl = "";

    /**
     * 如果紧急通知是中转类型，那么packag显示的文案就是乘机人信息下面中转信息的文案
     */
    public String packagename = "";
    /**
     * 如果紧急通知是取消的类型那么显示的是这个文案
     */
    public String activityname = "";
    //list页是否是嵌套h5页面的逻辑(嵌套h5页面时特殊处理)
    public boolean isFromH5 = false;
    /**
     * Its delayInsuranceInfo string is the source of getInsuranceActivity, read as a title and an
     * amount separated by a single "|".
     */
    public FlightInlandCartridViewModel cartridViewModel = new FlightInlandCartridViewModel();//详情页
    public String transactionNo = "";//询查返回该字段，提交订单返回该字段
    //跟踪数据
    public HashMap<String, Object> traceMap = new HashMap<>();
    public PriceType trainTicketPrice = new PriceType();
    public List<FlightInlandMiddleTagStyleInformationModel> flightTagList = new ArrayList<>();
    public ArrayList<FlightInlandDetailTagListInformationModel> orderTagList = new ArrayList<>();
    public PriceType listItemPrice = new PriceType();
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();//详情list页埋点记录
    public FlightInlandItemInformationModel selectedInforItemModel = new FlightInlandItemInformationModel();//往返程有一个必返回
    public FlightListItemViewModel selectedInforItemModel4Itenerary = new FlightListItemViewModel();//往返程有一个必返回
    public String midPageNoticeDisc = "";//待中转 上方提示
    public String filterReturnFlightNo = "";//将要进入往返页面的筛选航班号
    //紧急通知提示框记录
    public int mSatisfyNumLimit = 0;//满足的限制条件个数： 1 满足库存不足，2满足价格上涨 3全满足
    public boolean mSatisfyPriceLimit = false;//前两个记录紧急通知弹框的状态
    /**
     * Zeroed together with mReturnOverPrice, mIsOverPrice and the two limit fields by
     * resetOverPrice. The PriceType objects themselves are kept.
     */
    public PriceType mGoOverPrice = new PriceType();
    public PriceType mReturnOverPrice = new PriceType(); //超标差价，添加这两个为了toH5的请求信息用
    public boolean mIsOverPrice = false;//是否超标预订
    //提交订单后，返回的信息
    public boolean mPayFailed = false;//预订后订单支付失败情况
    public boolean mPayCancel = false;//预订后取消支付情况

    /* 操作状态助记
     *   0.无状态（拉起列表页）
     *   10.重新搜索（拉起列表页）
     *   1.提交正常（拉起订单确认页）  -》（拉起订单结果页【预约】-》ok  【支付】-》ok fail cancel  【接入网银】-》ok cancel  fail）
     *   2.提交订单失败（弹框提示）
     *   3.修改订单进入确定页提交订单 （拉起订单结果页【预约】-》ok  【支付】-》ok fail cancel   【接入网银】-》ok cancel  fail  ）
     *   20.微信支付回调  》 ok fail cancel  接入
     * */
    public int mOperateType = 0;
    public PriceType payPrice = new PriceType();//需要支付额度（包括保险和机票等，不含积分抵扣减额）
    public ArrayList<InsuranceInfoModel> payInsuranceInfoList = new ArrayList<>();  //付款时，总的投保信息
    public int payTypeList = 0;//客户端：控制能进入那些支付方式  （全进～）0全部支持 1单独紫医 2对公支付 3公务支付
    /**
     * 1、支持信用卡、储蓄卡支付跟变更订单详情 1、
     *
     * 2、只支持信用卡验证 0、不支持信用卡、储蓄卡变更订单入口;信用卡、储蓄卡支付 1、
     *
     * 3、不支持信用卡、储蓄卡支付跟变更订单详情 2、
     */
    public int subPayType = 0;
    public String blackPaymentStr = "";
    //支付方式白名单,"visa|master","即visa|master可选"
    public String payWayWhiteListStr = "";
    //卡段白名单 "41|42","即41|42号段可选",只是号段号
    public String cardNumSegmentList = "";
    //最大使用张数
    public int payMaxUseCount = 0;
    //黑卡提交订单时官网会返回提示语句"您填写的乘机人已超过X人"或者"您填写的乘机人无效，请核对后重新填写"
    public FlightInlandCreateOrderResponseCodeEnum createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_FAILED;
    public String createOrderResponseMsg = "";
    public String checkCode = "";//查价接口必填的签名Key
    public String gUID = "";//系统的唯一标识
    public boolean isCheckPassengerName = true;//是否旅客姓名提醒
    public boolean isEnablePassengerNameCheck = true;//是否需要校验同名乘机人
    public FlightPassengerNameCheckViewModel flightPassengerNameCheckViewModel = new FlightPassengerNameCheckViewModel();
    /**
     * Null until createOrderValidityVerifyModel runs and again after
     * clearOrderValidityVerifyModel. isSendModifyOrder treats null as no order that can still be
     * modified.
     */
    private FlightOrderValidityVerifyModel orderValidityVerifyModel = null;
    public ArrayList<FlightEmergencyNoticeModel> emergencyNoticeModelList = new ArrayList<>();
    public boolean supportInlandChildTicketType = false;//是否允许订择儿童票类型 往返程经济舱是否同时支持儿童票
    public boolean supportInlandBabyTicketType = false;//是否允许订购婴儿票
    //memcache信息
    public String memcacheKey = "";
    public JSONObject tempTraceForBooking = null;
    //舒适性需求
    public String comfortRequestString = "";//字短传送给服务端
    public FlightComfortInfoViewModel comfortInfoViewModel = new FlightComfortInfoViewModel();
    //往返舒适性需求
    public String comfortRequestStringForGo = "";//字短传送给服务端
    public FlightComfortInfoViewModel comfortInfoViewModelForGo = new FlightComfortInfoViewModel();
    //往返舒适性需求
    public String comfortRequestStringForReturn = "";//字短传送给服务端
    public FlightComfortInfoViewModel comfortInfoViewModelForReturn = new FlightComfortInfoViewModel();
    //是否是新往返模式
    public boolean isNewRoundTrip = false;
    //高返转往返临时用变量
    public FlightInlandMiddleTagAreaDetailInformationModel gaoFanModel = null;
    public HashSet<Integer> alreadyCheckCorrectNamePassengers = new HashSet<>();

    private FlightMidTabAreaInformationViewModel tabAreaInfo;//国内中层tab model
    public String segmentName = "";
    public boolean isSelectFrequencyHistorySegment = false;//中途经停航司卡返回true且选中的
    //航班撞期提醒用到-》查询时的搜索条件和响应修改后的搜索条件
    public boolean isSendOrderCreateInfoOnModify = false;
    //转往返时传递的一些参数，避免第一部分查询丢失
    public String paramString = "";
    public boolean isShowRecommendOtherBusiness = false;
    public FlightCalculateTicketPriceModel calculateTicketPriceModel = new FlightCalculateTicketPriceModel();//对外无接口提示模型
    public int qunarStageCount = -1;
    public String qunarBusType = "";
    public boolean isUpgradeClassMode = false;

    public boolean isFlightBindHotelMode = false;
    public FlightAgreementViewModel agreementViewModel = new FlightAgreementViewModel();
    public boolean isAddTemplate = false;
    public boolean isCloseInvoiceBtn = false;//是否收起开发票的按钮

    public boolean isFromNearRecommend = false;//是否从近期乘机推荐过来
    public boolean isFlightHotelVersionE = false;//是否是机+酒E版二期 I版配套

    //乘机人有会员权益
    public FlightTravelMemberModel travelMemberModel = new FlightTravelMemberModel();
    /**
     * 广告页的MessageToken
     */
    public String adPageMessageToken = "";

    public String flightInlandMiddleCouponPackageString = "";//优惠券请求串，中层所返回
    public boolean isXPackageBookAt2 = false;//X套餐， 提交至2
    public boolean isNormalBookBtnYellow = false;//是否是中层的第一个按钮普通预订（是否是金色），主要的作用是打点功能的实现
    public FlightUserSpiritRecordItem hitUserSpiritItem = null;

    /**
     * Both promise image URLs are resolved once, here, so an existing instance keeps whatever
     * FlightUrls returned when it was built.
     */
    public FlightDetailBaseCacheBean() {
        promiseImageUrl = FlightUrls.getOrderPromiseImgURL(false);
        promiseDetailImageUrl = FlightUrls.getOrderPromiseImgURL(true);
    }

    /**
     * Seeds the per-package save times only when none is stored yet. If getLatestPackageSaveTime
     * finds no time in the order record, every package-type key is written with a time taken from
     * the inquire record's lastUpdateTime. Any exception, including a key that is present with a
     * null value, is printed and stops the seeding where it is.
     */
    public static void initLastPackageSaveTime() {
        try {
            HashMap<String, String> data = getRecordDataMap("FlightOrderCacheBean");
            String savetime = getLatestPackageSaveTime(data);
            if (StringUtil.emptyOrNull(savetime)) {
                // The inquire record is read under the fixed non-member record uid, whoever is
                // logged in.
                HashMap<String, String> loginData = FlightSaveRecordUtil.
                        getUserInfoPageMap("Ctrip&NonMember%Record", "FlightInquireCacheBean");
                StringBuilder initTimeBuilder = new StringBuilder();
                String time = "";
                if (loginData != null && loginData.containsKey("lastUpdateTime")) {
                    String updateTime = loginData.get("lastUpdateTime");
                    // Values shorter than 19 characters are ignored, so the seed stays empty. For
                    // a value laid out as year, month, day, hour, minute and second with one
                    // separator between each, the substrings skip the separators at indexes 4, 7,
                    // 10, 13 and 16 and join the remaining fourteen digits into one compact
                    // string.
                    if (updateTime.length() >= 19) {
                        initTimeBuilder.append(updateTime.substring(0, 4)).append(updateTime.substring(5, 7)).
                                append(updateTime.substring(8, 10)).append(updateTime.substring(11, 13)).
                                append(updateTime.substring(14, 16)).append(updateTime.substring(17, 19));
                    }
                }
                time = initTimeBuilder.toString();
                FlightPackageViewModel.PkgTypeWithRecordTime[] pkgTypeTime = FlightPackageViewModel.PkgTypeWithRecordTime.values();
                int pkgNum = pkgTypeTime.length;
                // The same seed is written under every package type. An empty seed is written too,
                // and then the next call again finds no time and repeats the seeding.
                for (int i = 0; i < pkgNum; i++) {
                    FlightSaveRecordUtil.saveRecordDefaultUid("FlightOrderCacheBean", LAST_PACKAGE_SAVE_TIME +
                            pkgTypeTime[i].getValue(), time);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans every package-type key and keeps one time. A non-empty candidate replaces the kept
     * result unless DateUtil.calcTwoDateTime(candidate, result) is zero or negative. For example,
     * with stored times A then B, B is kept only when calcTwoDateTime(B, A) is positive. Null data
     * gives an empty string, and an exception ends the scan and returns what was kept so far.
     */
    private static String getLatestPackageSaveTime(HashMap<String, String> data) {
        String result = "";
        try {
            if (data != null) {
                FlightPackageViewModel.PkgTypeWithRecordTime[] pkgTypeTime = FlightPackageViewModel.PkgTypeWithRecordTime.values();
                int pkgNum = pkgTypeTime.length;
                for (int i = 0; i < pkgNum; i++) {
                    String savetime = "";
                    if (data.containsKey(LAST_PACKAGE_SAVE_TIME + pkgTypeTime[i].getValue())) {
                        savetime = data.get(LAST_PACKAGE_SAVE_TIME + pkgTypeTime[i].getValue());
                    }

                    if (!StringUtil.emptyOrNull(savetime)) {
                        if (!StringUtil.emptyOrNull(result) && DateUtil.calcTwoDateTime(savetime, result) <= 0) {
                            continue;
                        }
                        result = savetime;
                    }
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Joins, in list order, the packageType of every entry that has isSelectBuy set. For example,
     * types 1 and 3 selected out of 1, 2 and 3 give "1|3|", trimmed to "1|3". With nothing
     * selected the result is "-1" for a bind-one policy and empty otherwise. The list must not be
     * null.
     */
    public static String getSelectedPackageStr(ArrayList<FlightPackageViewModel> packageModelList, boolean isBindOne) {
        String lastPackage = "";
        for (FlightPackageViewModel packageModel : packageModelList) {
            if (packageModel.isSelectBuy) {
                lastPackage += packageModel.packageType + "|";
            }
        }
        // Each appended piece is at least one character plus "|", so any non-empty string ends
        // with a "|" to drop.
        if (!StringUtil.emptyOrNull(lastPackage) && lastPackage.length() > 1) { //去除最后一个"|"
            lastPackage = lastPackage.substring(0, lastPackage.length() - 1);
        } else if (isBindOne) {
            lastPackage = "-1";
        }
        return lastPackage;
    }

    /**
     * The only read path for saved booking choices in this class. Every caller here checks the
     * returned map for null before using it.
     */
    public static HashMap<String, String> getRecordDataMap(String key) {
        return FlightSaveRecordUtil.getUserInfoPageMapDefaultUid(key);
    }

    /**
     * 去程/返程价格拼接活动处理
     */
    public BasicActivityInfoViewModel getTourActivityModel(BasicActivityInfoViewModel.ActivityType activityType, boolean isExcludeInsuranceActivity, boolean isExcludeDispatchActivity) {
        // With no passenger list the count is zero, which makes every per-passenger amount below
        // zero.
        int passNum = flightOrderViewModel.passengerListV2 != null ? flightOrderViewModel.passengerListV2.size() : 0;

        ArrayList<BasicActivityInfoViewModel> allActivity = new ArrayList<>();
        // allActivity is passed empty, so the model returned is a new NoActivity one, and only the
        // Special branch below can give it a title.
        BasicActivityInfoViewModel result = handleBasicActivityInfoViewModel(allActivity, activityType, passNum, tripType, isExcludeInsuranceActivity, isExcludeDispatchActivity);
        if (result.activityType == BasicActivityInfoViewModel.ActivityType.NoActivity && activityType == BasicActivityInfoViewModel.ActivityType.Special) {
            int totalTicket = 0;
            int insuranTicket = 0;
            int dispatch = 0;
            // One ticket for one-way and two for a round trip. An insurance amount of 300 with 2
            // passengers on a round trip gives 300 × 2 × 2 = 1200.
            if (tripType == TripTypeEnum.OW) {
                totalTicket = 1;
            } else if (tripType == TripTypeEnum.RT) {
                totalTicket = 2;
            }

            String[] inActivity = getInsuranceActivity();
            // hasInsuranceActivity makes sure there are exactly two parts before index 1 is parsed
            // with StringUtil.toInt.
            if (isExcludeInsuranceActivity && hasInsuranceActivity()) {
                insuranTicket = StringUtil.toInt(inActivity[1]) * passNum * totalTicket;
            }
            if (isExcludeDispatchActivity) {
                // activityValue is scaled by 100. For example, 20 becomes 2000.
                dispatch = flightOrderViewModel.dispatchModel.selectDispatchActivity.activityValue * 100;
            }

            // The title is built only when the combined amount is positive. With 1200 from
            // insurance and a dispatch value of 20 (2000 after scaling), it shows 3200 in
            // PriceType's unit, formatted by getPriceValueForDisplay.
            int priceCentFen = insuranTicket + dispatch;
            if (priceCentFen > 0) {
                StringBuilder builder = new StringBuilder();
                // The insurance title part is used as the prefix when it exists. Otherwise a fixed
                // gift-card caption is used.
                String title = inActivity != null && inActivity.length == 2 ? inActivity[0] : "送礼品卡";
                builder.append(title);
                builder.append("¥").append(new PriceType(priceCentFen).getPriceValueForDisplay()).append("元");
                result.activityTitle = builder.toString();
            }
        }
        return result;
    }

    /**
     * 保存页面数据
     *
     * @param xmlTagId 前缀
     */
    @Override
    public void saveViewData(String xmlTagId, FlightCacheBean bean) {
        super.saveViewData(xmlTagId, bean);
    }

    /**
     * 保存上次下单的套餐选择
     */
    public void saveLastSelectedPkg(FlightPolicyInfoViewModel policyInfoModel) {
        String lastSelected = "";
        String keyTag = "";
        if (policyInfoModel.tagInfoModel.isMultiplePackage) {
            keyTag = LAST_MULTIPLE_PACKAGE_SELECT;
        } else if (policyInfoModel.tagInfoModel.isBindOnePkg) {
            keyTag = LAST_BINDING_ONE_PACKAGE_SELECT;
        }
        lastSelected = getSelectedPackageStr(policyInfoModel.bindingPackageModelList, policyInfoModel.tagInfoModel.isBindOnePkg);
        FlightSaveRecordUtil.saveRecordDefaultUid("FlightOrderCacheBean", keyTag, lastSelected);
    }

    /**
     * Runs only for a logged-in member whose passenger session holds passengers. It writes one
     * "true" or "false" record per booked passenger, keyed by IS_PASSENGER_USE_ENGLISH_NAME plus
     * inforID, and getLastPassengerNameState reads the same keys.
     */
    public void savePassengerNameState() {
        boolean isNonMemberLogin = CtripLoginManager.isNonMemberLogin();
        ArrayList<CtripPassengerModel> passengerModels = flightOrderViewModel.passengerListV2;
        if (!isNonMemberLogin && FlightPassengerSession.getInstance().getPassengerList().size() > 0 && passengerModels != null && passengerModels.size() > 0) {
            int num = passengerModels.size();
            for (int i = 0; i < num; i++) {
                CtripPassengerModel currentPassengerModel = passengerModels.get(i);
                String passengerState = String.valueOf(currentPassengerModel.passengerExtendModel.isUseEnglishName);
                FlightSaveRecordUtil.saveRecordDefaultUid("FlightOrderCacheBean", IS_PASSENGER_USE_ENGLISH_NAME + currentPassengerModel.inforID, passengerState);
            }
        }
    }

    /**
     * 保存上次下单的乘机人
     */
    public void savePassenger() {
        // There are three storage cases. A non-member, and a member whose session has no
        // passengers, store the full serialized list. A member with session passengers stores only
        // references as comma-separated "inforID#idCardType" pairs, such as "101#1,205#2".
        // getAllRecordData decodes the same cases, so the formats must change together.
        String lastPassengers = "";
        boolean isNonMemberLogin = CtripLoginManager.isNonMemberLogin();
        ArrayList<CtripPassengerModel> passengerModels = flightOrderViewModel.passengerListV2;
        String uid = "";
        if (isNonMemberLogin) {
            // Non-member records are kept under this fixed uid instead of a user id.
            uid = "Ctrip&NonMember%Record";
            lastPassengers = FlightPersonUtil.passengerListToString(passengerModels);
        } else {
            uid = User.getUserID();
            // The reference format is used only when the session can later resolve the ids back to
            // passenger models.
            if (FlightPassengerSession.getInstance().getPassengerList().size() > 0) {
                if (passengerModels != null && passengerModels.size() > 0) {
                    StringBuilder sBuilder = new StringBuilder();
                    int num = passengerModels.size();
                    for (int i = 0; i < num; i++) {
                        CtripPassengerModel currentPassengerModel = passengerModels.get(i);
                        // A null passenger adds nothing but still gets a separating comma, so the
                        // stored string can contain an empty element.
                        if (currentPassengerModel != null) {
                            sBuilder.append(currentPassengerModel.inforID).append("#").append(currentPassengerModel.idCardChildModel.iDCardType);
                        }
                        if (i < num - 1) {
                            sBuilder.append(",");
                        }
                    }
                    lastPassengers = sBuilder.toString();
                }
            } else {
                lastPassengers = FlightPersonUtil.passengerListToString(passengerModels);
            }
        }

        // The string is encrypted before it is written, and getAllRecordData decrypts it. The
        // English-name flags are then saved as separate records.
        FlightSaveRecordUtil.saveRecordWithUid(uid, "FlightOrderCacheBean", LAST_PASSENGER_LIST, FlightEncryptUtil.encrypt(lastPassengers));
        savePassengerNameState();
    }

    /**
     * 保存联系人信息
     */
    public void saveToRecordByContactPhone() {
        // Only the contact session stores these four values. getAllRecordData later reads the last
        // contact back from that session's JSON string.
        FlightContactSession.getInstance().saveContactInfo(flightOrderViewModel.contactName, flightOrderViewModel.contactMobile,
                flightOrderViewModel.contactIDCard, flightOrderViewModel.countryCode);
    }

    /**
     * 获取乘机人以前状态
     */
    public void getLastPassengerNameState(ArrayList<CtripPassengerModel> passengers) {
        // Changes the given passengers in place. A saved flag wins. Otherwise the Chinese name is
        // used when verifyPersonCNName returns an empty error text, the English name when only the
        // English name passes, and the flag is left untouched when both fail. Nothing changes when
        // no order record exists.
        HashMap<String, String> datas = getRecordDataMap("FlightOrderCacheBean");
        if (datas != null) {
            for (CtripPassengerModel currentPassenger : passengers) {
                try {
                    if (datas.containsKey(IS_PASSENGER_USE_ENGLISH_NAME + currentPassenger.inforID)) {
                        Boolean isEnglishState = Boolean.parseBoolean(datas.get(IS_PASSENGER_USE_ENGLISH_NAME + currentPassenger.inforID));
                        currentPassenger.passengerExtendModel.isUseEnglishName = isEnglishState;
                        // continue skips the name-based default, so a saved choice is never
                        // overridden by name validation.
                        continue;
                    }
                } catch (Exception e) {

                }
                //如果第一次 默认的使用乘机人的信息中英语切换功能  默认是使用中文名 中文姓名错误就用英文名
                String cnResult = FlightPersonUtil.verifyPersonCNName(currentPassenger.nameCN, currentPassenger.nameEN, 0);
                // An empty result from the verifier means the name passed. Any text is treated as
                // an error message.
                if (cnResult.isEmpty()) {
                    currentPassenger.passengerExtendModel.isUseEnglishName = false;
                } else {
                    String enresult = FlightPersonUtil.verifyPersonENName(currentPassenger.nameEN, 0);
                    if (enresult.isEmpty()) {
                        currentPassenger.passengerExtendModel.isUseEnglishName = true;
                    }
                }
            }
        }

    }

    /**
     * Builds a map keyed by the same constants the save methods use. Values are added only when
     * non-empty, except the invoice type, which is kept even when empty, so a missing key means no
     * previous choice. The method also has side effects: it reapplies the saved English-name flags
     * to the session passengers and calls dispatchModel.getLastDispatchModel. If the order record
     * is null, none of this runs and the map comes back empty.
     */
    public HashMap<String, Object> getAllRecordData() {
        HashMap<String, String> datas = getRecordDataMap("FlightOrderCacheBean");
        HashMap<String, Object> recordData = new HashMap<>();
        if (datas != null) {
            //保险信息获取上次购买状态
            if (datas.containsKey(LAST_IS_SELECT_BUY_INSURANCE)) {
                String state = datas.get(LAST_IS_SELECT_BUY_INSURANCE);
                if (!StringUtil.emptyOrNull(state)) {
                    recordData.put(LAST_IS_SELECT_BUY_INSURANCE, state);
                }
            }
            if (datas.containsKey(LAST_IS_SELECT_BUY_INSURANCE_MULTIPLE)) {
                String state = datas.get(LAST_IS_SELECT_BUY_INSURANCE_MULTIPLE);
                if (!StringUtil.emptyOrNull(state)) {
                    recordData.put(LAST_IS_SELECT_BUY_INSURANCE_MULTIPLE, state);
                }
            }
            //延误险信息获取上次购买状态
            if (datas.containsKey(LAST_IS_SELECT_BUY_INSURANCE_FOR_DELAY)) {
                String state = datas.get(LAST_IS_SELECT_BUY_INSURANCE_FOR_DELAY);
                if (!StringUtil.emptyOrNull(state)) {
                    recordData.put(LAST_IS_SELECT_BUY_INSURANCE_FOR_DELAY, state);
                }
            }

            if (datas.containsKey(LAST_MULTIPLE_PACKAGE_SELECT)) {
                String state = datas.get(LAST_MULTIPLE_PACKAGE_SELECT);
                if (!StringUtil.emptyOrNull(state)) {
                    recordData.put(LAST_MULTIPLE_PACKAGE_SELECT, state);
                }
            }

            if (datas.containsKey(LAST_BINDING_ONE_PACKAGE_SELECT)) {
                String state = datas.get(LAST_BINDING_ONE_PACKAGE_SELECT);
                if (!StringUtil.emptyOrNull(state)) {
                    recordData.put(LAST_BINDING_ONE_PACKAGE_SELECT, state);
                }
            }
            //上次选择发票类型
            if (datas.containsKey(LAST_INVOICE_TYPE)) {
                String state = datas.get(LAST_INVOICE_TYPE);
                if (state != null) {
                    recordData.put(LAST_INVOICE_TYPE, state);
                }
            }

            //已存的乘机人信息
            if (datas.containsKey(LAST_PASSENGER_LIST)) {
                // Decoding mirrors savePassenger. Non-members stored a full serialized list, while
                // members stored id references or, when their session was empty, a full list.
                if (CtripLoginManager.isNonMemberLogin()) {
                    String passengerStrs = FlightEncryptUtil.decrypt(datas.get(LAST_PASSENGER_LIST));
                    if (!StringUtil.emptyOrNull(passengerStrs)) {
                        ArrayList<CtripPassengerModel> lastPassengerModels = FlightPersonUtil.readPersons(passengerStrs);
                        if (lastPassengerModels != null) {
                            recordData.put(LAST_PASSENGER_LIST, lastPassengerModels);
                        }
                    }
                } else {
                    String passengerStrs = FlightEncryptUtil.decrypt(datas.get(LAST_PASSENGER_LIST));
                    // Each element is "inforID#idCardType". The id is looked up in the session's
                    // passenger list, and when a type is present the passenger's current ID card
                    // is switched to the card of that type.
                    String[] passengerInfor = StringUtil.getStringArray(passengerStrs, ",");
                    ArrayList<CtripPassengerModel> lastPassengerModels = FlightPassengerSession.getInstance().getPassengerList();
                    ArrayList<CtripPassengerModel> resultPassengers = new ArrayList<>();
                    // References can only be resolved against a non-empty session list. Otherwise
                    // the else branch reads the string as a full serialized list.
                    if (lastPassengerModels.size() > 0) {
                        if (passengerInfor != null && passengerInfor.length > 0) {
                            try {
                                for (int i = 0; i < passengerInfor.length; i++) {
                                    String passengerInfo = passengerInfor[i];
                                    String[] passenInfos = StringUtil.getStringArray(passengerInfo, "#");
                                    if (passenInfos.length > 0) {
                                        int inforId = StringUtil.toInt(passenInfos[0]);
                                        // Only positive ids are looked up. A session passenger
                                        // whose inforID matches is added as is.
                                        if (inforId > 0 && lastPassengerModels != null && lastPassengerModels.size() > 0) {
                                            for (CtripPassengerModel psd : lastPassengerModels) {
                                                if (psd.inforID == inforId) {
                                                    // The model from getPassengerList is added directly,
                                                    // and the ID card switch below is made on that same
                                                    // object.
                                                    resultPassengers.add(psd);
                                                    if (passenInfos.length > 1) {
                                                        int idType = StringUtil.toInt(passenInfos[1]);
                                                        // The double cast views the operate-item list as
                                                        // IDCardChildModel elements. A stored type with no
                                                        // matching card leaves idCardChildModel as it was.
                                                        for (IDCardChildModel idcardModel : (ArrayList<IDCardChildModel>) (ArrayList) psd.iDCardOperateItemList) {
                                                            if (idcardModel.iDCardType == idType) {
                                                                psd.idCardChildModel = idcardModel;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ArrayList<CtripPassengerModel> passengerModels = FlightPersonUtil.readPersons(passengerStrs);
                        if (passengerModels != null && passengerModels.size() > 0) {
                            resultPassengers.addAll(passengerModels);
                        }
                    }
                    // Nothing is put when no id matched, so a stale reference list gives no
                    // LAST_PASSENGER_LIST entry at all.
                    if (resultPassengers != null && resultPassengers.size() > 0) {
                        recordData.put(LAST_PASSENGER_LIST, resultPassengers);
                    }
                }
            }
            if (!CtripLoginManager.isNonMemberLogin()) {
                // The copy is a new list holding the same passenger objects, so
                // getLastPassengerNameState sets the flags on the session's passengers.
                ArrayList<CtripPassengerModel> currentPassengers = new ArrayList<>(FlightPassengerSession.getInstance().getPassengerList());
                if (currentPassengers.size() > 0) {
                    getLastPassengerNameState(currentPassengers);
                }
            }
            // Called for its effect on the dispatch model. Nothing from it goes into the returned
            // map.
            flightOrderViewModel.dispatchModel.getLastDispatchModel();
            //联系人信息
            String lastSubmitJsonStr = FlightContactSession.getInstance().getContactJsonStr();
            if (!StringUtil.emptyOrNull(lastSubmitJsonStr)) {
                try {
                    org.json.JSONObject contactJson = new org.json.JSONObject(lastSubmitJsonStr);
                    String contactName = getJsonStringOrEmpty(contactJson, "contactName");
                    String contactMobile = getJsonStringOrEmpty(contactJson, "contactMobile");
                    String countryCode = getJsonStringOrEmpty(contactJson, "contactMobileCountryCode");
                    String contactIdcard = getJsonStringOrEmpty(contactJson, "contactIdcard");
                    // This marker can stand in the stored JSON in place of a number. It is mapped
                    // to an empty string so it never reaches callers as a mobile number.
                    if ("empty_contactmobile".equals(contactMobile)) {
                        contactMobile = "";
                    }

                    // Once the JSON parses, all four contact keys are present, with empty strings
                    // for missing fields. A parse failure leaves all four out.
                    recordData.put(KEY_LAST_ORDER_CONTACT_NAME, contactName);
                    recordData.put(KEY_LAST_ORDER_CONTACT_MOBILE, contactMobile);
                    recordData.put(KEY_LAST_ORDER_CONTACT_MOBILE_COUNTRY_CODE, countryCode);
                    recordData.put(KEY_LAST_ORDER_CONTACT_IDCARD, contactIdcard);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }

        return recordData;
    }

    /**
     * Returns an empty string for a null key, a null object or a missing key. For a present key,
     * any JSONException from getString goes to the caller.
     */
    private String getJsonStringOrEmpty(org.json.JSONObject jsonObject, String key) throws JSONException {
        if (key == null || jsonObject == null) {
            return "";
        } else {
            if (!jsonObject.has(key)) {
                return "";
            } else {
                return jsonObject.getString(key);
            }
        }
    }

    /**
     * Coupons count as usable when the rebate promotions of both policies add up to more than
     * zero. For example, rebates of 500 on the go policy and 300 on the return policy give 800, so
     * coupons can be used. The balance comes only from the go policy's first TravelVoucher
     * promotion. Either policy may be null.
     */
    public FlightCouponInfoModel getCouponInfoModel(FlightPolicyInfoViewModel goPolicy, FlightPolicyInfoViewModel returnPolicy) {
        FlightCouponInfoModel couponInfoModel = new FlightCouponInfoModel();
        long rebateAmount = sumRebateAmount(goPolicy) + sumRebateAmount(returnPolicy);
        couponInfoModel.isCanUseCoupon = rebateAmount > 0;
        long travelVoucherAmount = getTravelVoucherAmount(goPolicy);
        couponInfoModel.couponBalance.priceValue = travelVoucherAmount;
        return couponInfoModel;
    }

    /**
     * Rebate and AddRebate entries are both added up. A null policy or a null promotion list
     * contributes 0.
     */
    private long sumRebateAmount(FlightPolicyInfoViewModel policyModel) {
        long total = 0;
        if (policyModel != null && policyModel.flightPromotionList != null) {
            for (FlightInlandPromotionViewModel promotion : policyModel.flightPromotionList) {
                if (promotion.promotionType == FlightInlandPromotionTypeEnum.Rebate.getValue()) {
                    total += promotion.promotionPrice.priceValue;
                }
                if (promotion.promotionType == FlightInlandPromotionTypeEnum.AddRebate.getValue()) {
                    total += promotion.promotionPrice.priceValue;
                }
            }
        }
        return total;
    }

    /**
     * Returns the first TravelVoucher amount found, not a sum, and 0 when there is none.
     */
    private long getTravelVoucherAmount(FlightPolicyInfoViewModel policyModel) {
        if (policyModel != null && policyModel.flightPromotionList != null) {
            for (FlightInlandPromotionViewModel promotion : policyModel.flightPromotionList) {
                if (promotion.promotionType == FlightInlandPromotionTypeEnum.TravelVoucher.getValue()) {
                    return promotion.promotionPrice.priceValue;
                }
            }
        }
        return 0;
    }

    /**
     * Departure data comes from the first go segment. The arrival side uses the last go segment
     * for one-way and the last return segment for a round trip, so flightNo and arriveDateTime
     * belong to the final leg. A null model or empty lists leave the matching fields at their
     * defaults.
     */
    public FlightToH5ParamModel getFlightToH5ParamModel(FlightDetailViewModel detailViewModel) {
        FlightToH5ParamModel flightToH5ParamModel = new FlightToH5ParamModel();
        FlightSegmentBaseViewModel segmentGo = null;
        FlightSegmentBaseViewModel segmentReturn = null;
        if (detailViewModel != null && detailViewModel.flightSegmentListForGo != null && detailViewModel.flightSegmentListForGo.size() > 0) {
            segmentGo = detailViewModel.flightSegmentListForGo.get(0);
        }//第一个航班

        if (tripType == TripTypeEnum.OW) {
            if (detailViewModel != null && detailViewModel.flightSegmentListForGo != null && detailViewModel.flightSegmentListForGo.size() > 0) {
                segmentReturn = detailViewModel.flightSegmentListForGo.get(detailViewModel.flightSegmentListForGo.size() - 1);
            }
        } else if (tripType == TripTypeEnum.RT) {
            if (detailViewModel != null && detailViewModel.flightSegmentListForReturn != null && detailViewModel.flightSegmentListForReturn.size() > 0) {
                segmentReturn = detailViewModel.flightSegmentListForReturn.get(detailViewModel.flightSegmentListForReturn.size() - 1);
            }
        }

        if (segmentGo != null) {
            flightToH5ParamModel.departCityModel = departCity;
            flightToH5ParamModel.departDateTime = segmentGo.departDateTime;
        }
        // A round trip ends where it began, so its arrival city is the departure city rather than
        // arriveCity.
        if (segmentReturn != null) {
            if (tripType == TripTypeEnum.OW) {
                flightToH5ParamModel.arriveCityModel = arriveCity;
            } else if (tripType == TripTypeEnum.RT) {
                //往返时，返回json参数中的arriveCity字段值，应与departCity字段相同
                flightToH5ParamModel.arriveCityModel = departCity;
            }
            flightToH5ParamModel.flightNo = segmentReturn.flightNo;
            flightToH5ParamModel.arriveDateTime = segmentReturn.arriveDateTime;
        }
        return flightToH5ParamModel;
    }

    /**
     * Only for a logged-in member: it clones the last activity whose type matches, because the
     * loop does not stop at the first match. It then formats that clone's title unless calcType is
     * NoCalc. It never returns null: with no match or no member login, a new model typed
     * NoActivity is returned.
     */
    public BasicActivityInfoViewModel handleBasicActivityInfoViewModel(ArrayList<BasicActivityInfoViewModel> activities, BasicActivityInfoViewModel.ActivityType activityType,
                                                                       int passNum, TripTypeEnum currentTripType, boolean isExcludeInsuranceActivity, boolean isExcludeDispatchActivity) {
        BasicActivityInfoViewModel activityInfoViewModel = null;
        if (CtripLoginManager.isMemberLogin()) {
            for (BasicActivityInfoViewModel model : activities) {
                if (model.activityType == activityType) {
                    activityInfoViewModel = model.clone();
                }
            }
            if (activityInfoViewModel != null && activityInfoViewModel.calcType != BasicActivityInfoViewModel.CalculateType.NoCalc) {
                activityInfoViewModel.activityTitle = formatActivityTitle(activityInfoViewModel.activityTitle, activityInfoViewModel.calcType, activityInfoViewModel.activityPrice, passNum, currentTripType, isExcludeInsuranceActivity, isExcludeDispatchActivity);
            }
        }
        if (activityInfoViewModel == null) {
            activityInfoViewModel = new BasicActivityInfoViewModel();
            activityInfoViewModel.activityType = BasicActivityInfoViewModel.ActivityType.NoActivity;
        }
        return activityInfoViewModel;
    }

    /**
     * Replaces the "{0}" placeholder with " ¥" and a total. Titles without the placeholder come
     * back unchanged, and a total of zero or less turns the title into an empty string.
     * UnitPriceCalc multiplies the unit price by passengers and tickets, for example 1000 × 2
     * passengers × 2 tickets = 4000. OrderCalc takes the price once. Both then add insurance
     * multiplied by passengers and tickets.
     */
    private String formatActivityTitle(String activityTitle, BasicActivityInfoViewModel.CalculateType calcType, PriceType price, int passNum, TripTypeEnum currentTripType, boolean isExcludeInsuranceActivity, boolean isExcludeDispatchActivity) {
        String result = activityTitle;
        if (activityTitle.contains("{0}")) {
            int totalNum = 0;
            if (currentTripType == TripTypeEnum.OW) {
                totalNum = 1;
            } else if (currentTripType == TripTypeEnum.RT) {
                totalNum = 2;
            }

            PriceType totalPrice = new PriceType();
            if (calcType == BasicActivityInfoViewModel.CalculateType.UnitPriceCalc) {
                //单价优惠
                totalPrice.priceValue = price.priceValue * passNum * totalNum;
                if (isExcludeInsuranceActivity && hasInsuranceActivity()) {
                    totalPrice.priceValue = (StringUtil.toInt(getInsuranceActivity()[1]) * passNum * totalNum) + totalPrice.priceValue;
                }
                // Any selected dispatch activity counts here, scaled by 100. A value of 20 adds
                // 2000 to the 4000 above, giving 6000 when there is no insurance.
                if (isExcludeDispatchActivity) {
                    totalPrice.priceValue += (long) (flightOrderViewModel.dispatchModel.selectDispatchActivity.activityValue * 100);
                }

                if (totalPrice.priceValue > 0) {
                    result = activityTitle.replace("{0}", " ¥" + totalPrice.getPriceValueForDisplay());
                } else {
                    result = "";
                }
            } else if (calcType == BasicActivityInfoViewModel.CalculateType.OrderCalc) {
                //总价优惠
                totalPrice.priceValue = price.priceValue;
                if (isExcludeInsuranceActivity && hasInsuranceActivity()) {
                    totalPrice.priceValue = (StringUtil.toInt(getInsuranceActivity()[1]) * passNum * totalNum) + totalPrice.priceValue;
                }
                // Unlike the unit-price case, the dispatch value is added only for a
                // GIFTCARD_ACTIVITY.
                if (flightOrderViewModel.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY) {
                    totalPrice.priceValue += (long) (flightOrderViewModel.dispatchModel.selectDispatchActivity.activityValue * 100);
                }

                if (totalPrice.priceValue > 0) {
                    result = activityTitle.replace("{0}", " ¥" + totalPrice.getPriceValueForDisplay());
                } else {
                    result = "";
                }
            }
        }
        return result;
    }

    /**
     * 按"|"拆分国内航司延误险字符串
     */
    public String[] getInsuranceActivity() {
        // Returns null when the string is empty or has no "|". String.split drops trailing empty
        // parts, so "A|B" gives two parts, "A|" gives one and "A|B|C" gives three. Only the
        // two-part case passes hasInsuranceActivity.
        String inActivity = cartridViewModel.delayInsuranceInfo;
        String[] result = null;
        if (!StringUtil.emptyOrNull(inActivity) && inActivity.contains("|")) {
            result = cartridViewModel.delayInsuranceInfo.split("\\|");
        }
        return result;
    }

    public boolean hasInsuranceActivity() {
        String[] activity = getInsuranceActivity();
        return activity != null && activity.length == 2;
    }

    /**
     * A new request is needed when no detail search has succeeded yet, when the go policy's
     * productID differs from the last successful request, or when the package selection no longer
     * matches. The last request's productID must not be null.
     */
    public boolean isNeedSendServices(FlightPolicyInfoViewModel currentGoPolicy) {
        return lastSuccessRequest == null || !lastSuccessRequest.productID.equals(currentGoPolicy.productID) || !isMatchedLastSelectedPackage(currentGoPolicy);
    }

    /**
     * Compares the saved lastSelectedPolicy with getSelectedPackageStr for the current policy,
     * ignoring case. Only a policy whose tag marks packages as selectable can fail this check, and
     * with an empty saved string any such policy fails, even when nothing is selected. While the
     * new middle-space style is on, a match can still be turned into a mismatch by
     * isMatchedMiddleADXPackage.
     */
    public boolean isMatchedLastSelectedPackage(FlightPolicyInfoViewModel currentGoPolicy) {
        boolean isSameWithLastSelected = true;
        if (!StringUtil.emptyOrNull(lastSelectedPolicy)) {
            if (currentGoPolicy.tagInfoModel.isSelectPackage()) {
                String currentSelectedStr = getSelectedPackageStr(currentGoPolicy.bindingPackageModelList, currentGoPolicy.tagInfoModel.isBindOnePkg);
                if (!lastSelectedPolicy.equalsIgnoreCase(currentSelectedStr)) {
                    isSameWithLastSelected = false;
                }
            }
        } else {
            if (currentGoPolicy.tagInfoModel.isSelectPackage()) {
                isSameWithLastSelected = false;
            }
        }
        if (isSameWithLastSelected && FlightABTestUtilLocal.isMiddleSpaceUINewStyle()) {
            isSameWithLastSelected = isSameWithLastSelected && isMatchedMiddleADXPackage(currentGoPolicy);
        }
        return isSameWithLastSelected;
    }


    /**
     * A null policy, or one in Booking_Mode_Layer_AD mode, does not match. Any other mode,
     * including a null mode, matches.
     */
    public boolean isMatchedMiddleADXPackage(FlightPolicyInfoViewModel currentPolicyViewModel) {
        boolean isMatched = true;
        if (currentPolicyViewModel == null) {
            isMatched = false;
        } else if (currentPolicyViewModel.bookingNewModeE != null && currentPolicyViewModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Layer_AD)) {
            isMatched = false;
        }
        return isMatched;
    }

    public FlightOrderValidityVerifyModel getOrderValidityVerifyModel() {
        return orderValidityVerifyModel;
    }

    public void clearOrderValidityVerifyModel() {
        orderValidityVerifyModel = null;
    }

    /**
     * Replaces any earlier model. Its isOrderStillValid later decides, from these four values and
     * the current passengers, whether the order can still be modified.
     */
    public void createOrderValidityVerifyModel(long lastCreateOrderTimeStamp, String cachedPolicyId, ArrayList<CtripPassengerModel> passengerModels, int productValidTime) {
        orderValidityVerifyModel = new FlightOrderValidityVerifyModel(lastCreateOrderTimeStamp, cachedPolicyId, passengerModels, productValidTime);
    }

    //直接调用L1修改订单
    public boolean isSendModifyOrder() {
        //产品进入L1修改订单条件：（1）已经提交修改订单，即mOperateType==3 （2）订单仍然有效
        return (getOrderValidityVerifyModel() != null && getOrderValidityVerifyModel().isOrderStillValid(flightOrderViewModel.passengerListV2) && mOperateType == 3);
    }

    //用户确认过名字的乘机人
    private String alreadyConfirmNamePassengers = "";

    /**
     * 添加用户确认过名字的乘机人
     *
     * @param passengers  当前页面的乘机人
     */
    public void addConfirmNamePassengers(ArrayList<CtripPassengerModel> passengers) {

        // FlightCommonUtil merges the current passengers into the stored string. An empty or null
        // result keeps the old value, so this method never clears the record of confirmed names.
        String result = FlightCommonUtil.addConfirmNamePassengers(passengers, alreadyConfirmNamePassengers);

        if (!StringUtil.emptyOrNull(result)) {
            alreadyConfirmNamePassengers = result;
        }

    }

    public String getAlreadyConfirmNamePassengers() {
        return alreadyConfirmNamePassengers;
    }

    /**
     * Always clears both payment outcome flags and returns mOperateType to 0. isSendModifyOrder
     * then stays false until the type is set to 3 again.
     */
    public void resetPayStatus() {
        if (mPayCancel || mPayFailed) {
            mPayCancel = false;
            mPayFailed = false;
        }
        mOperateType = 0;
    }

    public void resetOverPrice() {
        mIsOverPrice = false;
        mSatisfyPriceLimit = false;
        mSatisfyNumLimit = 0;
        mGoOverPrice.priceValue = 0L;
        mReturnOverPrice.priceValue = 0L;
    }

    /**
     * The invalid passengers are matched against flightOrderViewModel.passengerListV2 as it stands
     * at call time.
     */
    public void createPassengerNameCheckViewModel(ArrayList<FlightInlandInvalidPassengerInformationModel> invalidPassengers, String dlg_title) {
        flightPassengerNameCheckViewModel.initInvalidPassengers(flightOrderViewModel.passengerListV2, invalidPassengers);
        flightPassengerNameCheckViewModel.setDialogTitle(dlg_title);
    }


    /**
     * One-way depends on the go policy alone. A round trip needs both policies set and both
     * allowing it. A missing policy or any other trip type gives false.
     */
    public boolean allowChildrenBookAlone() {
        boolean allowChildren = false;
        if (flightDetailViewModel4Order != null) {
            if (tripType == TripTypeEnum.OW && flightDetailViewModel4Order.selectedGoPolicyModel != null) {
                allowChildren = flightDetailViewModel4Order.selectedGoPolicyModel.allowChildrenBookAlone;
            } else if (tripType == TripTypeEnum.RT) {
                if (flightDetailViewModel4Order.selectedGoPolicyModel != null && flightDetailViewModel4Order.selectedReturnPolicyModel != null) {
                    allowChildren = flightDetailViewModel4Order.selectedGoPolicyModel.allowChildrenBookAlone &&
                            flightDetailViewModel4Order.selectedReturnPolicyModel.allowChildrenBookAlone;
                }
            }
        }
        return allowChildren;
    }

    /**
     * Only the go policy carries the hotel binding. Null is returned when that policy or its
     * binding is missing.
     */
    public HotelBindedInfoViewModel getSelectHotelInfo() {
        if (flightDetailViewModel4Order != null) {
            if (flightDetailViewModel4Order.selectedGoPolicyModel != null && flightDetailViewModel4Order.selectedGoPolicyModel.flightBindHotelInfoViewModel != null) {
                return flightDetailViewModel4Order.selectedGoPolicyModel.flightBindHotelInfoViewModel.getSelectedHotelBindedInfoViewModel();
            }
        }
        return null;
    }

    /**
     * A null argument, or a missing policy or binding, is ignored without any change.
     */
    public void setSelectHotelInfo(HotelBindedInfoViewModel hotelBindedInfoViewModel) {
        if (hotelBindedInfoViewModel != null) {
            if (flightDetailViewModel4Order != null) {
                if (flightDetailViewModel4Order.selectedGoPolicyModel != null && flightDetailViewModel4Order.selectedGoPolicyModel.flightBindHotelInfoViewModel != null) {
                    flightDetailViewModel4Order.selectedGoPolicyModel.flightBindHotelInfoViewModel.setSelectedHotelBindedInfoViewModel(hotelBindedInfoViewModel);
                }
            }
        }
    }

    public HotelBindedInfoViewModel getDefaultHotelInfo() {
        if (flightDetailViewModel4Order != null) {
            if (flightDetailViewModel4Order.selectedGoPolicyModel != null && flightDetailViewModel4Order.selectedGoPolicyModel.flightBindHotelInfoViewModel != null) {
                return flightDetailViewModel4Order.selectedGoPolicyModel.flightBindHotelInfoViewModel.getDefaultHotelBindedInfoViewModel();
            }
        }
        return null;
    }


    /**
     * Reads straight through the selected go policy's adult price model, so the go policy and its
     * nested price models must all be set.
     */
    public PriceType getFlightDiscountAmount() {
        return flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel.discountAmount;
    }

    /**
     * Falls back to a new PriceType when no hotel or room is selected, so callers can read
     * priceValue without a null check.
     */
    public PriceType getHotelDiscountAmount() {
        HotelBindedInfoViewModel hotelBindedInfoViewModel = getSelectHotelInfo();
        if (hotelBindedInfoViewModel != null && hotelBindedInfoViewModel.getRoomInfo() != null) {
            return hotelBindedInfoViewModel.getRoomInfo().getDiscountAmount();
        }
        return new PriceType();
    }

    /**
     * Looks up the note text for the given type and fills its "[xx]" placeholder with the hotel
     * plus flight discount. For example, 3000 and 2000 give 5000, formatted by
     * StringUtil.toDecimalString. Text without the placeholder, or a total of zero or less, gives
     * an empty string.
     */
    public String getDiscountAmountText(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType itemType) {
        String result = "";
        String contentStr = FlightBindHotelUtil.getFlightBindHotelNoteContentByNoteType(itemType, flightDetailViewModel4Order.selectedGoPolicyModel);
        if (!StringUtil.emptyOrNull(contentStr) && contentStr.contains("[xx]")) {
            long discountAmount = getHotelDiscountAmount().priceValue + getFlightDiscountAmount().priceValue;
            if (discountAmount <= 0) {
                result = "";
            } else {
                result = contentStr.replace("[xx]",  "¥" + StringUtil.toDecimalString(discountAmount));
            }
        }
        return result;
    }

    public FlightMidTabAreaInformationViewModel getTabAreaInfo() {
        return tabAreaInfo;
    }

    public void setTabAreaInfo(FlightMidTabAreaInformationViewModel tabAreaInfo) {
        this.tabAreaInfo = tabAreaInfo;
    }

    /**
     * 提交订单时，提交当前政策产品被选中的打包销售项目和是否选中状态
     * 直航+中转需分别取出最终选中的产品标识。
     */
    public JSONArray parseMiddleSaleProductList() {
        // Transition models come only from FlightDetailGoCacheBean and
        // FlightDetailReturnCacheBean. For any other instance both stay null and an empty array is
        // returned.
        FlightTransitionViewModel mGoViewModel = null;
        FlightTransitionViewModel mReturnViewModel = null;
        JSONArray 	requestArray  = new JSONArray();
        int			requestIdx = 0;
        HashMap<Integer, Boolean> mMiddleProductListItem = new HashMap<Integer, Boolean>();

        if (this instanceof FlightDetailGoCacheBean) {
            mGoViewModel = ((FlightDetailGoCacheBean) this).flightTransitionGoViewModel;
        } else if (this instanceof FlightDetailReturnCacheBean) {
            mGoViewModel = ((FlightDetailReturnCacheBean) this).flightTransitionGoViewModel;
            mReturnViewModel = ((FlightDetailReturnCacheBean) this).flightTransitionReturnViewModel;
        }

        if (mGoViewModel != null && mGoViewModel.selectedPolicyModel != null
                && mGoViewModel.selectedPolicyModel.bindingPackageModelList != null) {
            ArrayList<FlightPackageViewModel> mPkgList = mGoViewModel.selectedPolicyModel.bindingPackageModelList;
            int mPkgListSize = mPkgList.size();
            // Packages are reported only when the policy's tag marks them as selectable.
            if (mGoViewModel.selectedPolicyModel.tagInfoModel.isSelectPackage()) {
                for (int j = 0; j < mPkgListSize; j++) {
                    FlightPackageViewModel  mPkgItem = mPkgList.get(j);
                    mMiddleProductListItem.put(mPkgItem.packageType, mPkgItem.isSelectBuy);
                }
            }
        }

        if (mReturnViewModel != null && mReturnViewModel.selectedPolicyModel !=null
                && mReturnViewModel.selectedPolicyModel.bindingPackageModelList != null) {
            ArrayList<FlightPackageViewModel> mPkgList = mReturnViewModel.selectedPolicyModel.bindingPackageModelList;
            int mPkgListSize = mPkgList.size();
            if (mReturnViewModel.selectedPolicyModel.tagInfoModel.isSelectPackage()) {
                for (int j = 0; j < mPkgListSize; j++) {
                    FlightPackageViewModel  mPkgItem = mPkgList.get(j);
                    // A type present on both legs counts as selected when either leg selects it:
                    // go false and return true for type 2 gives true. A type found only on the
                    // return leg takes the return value.
                    mMiddleProductListItem.put(mPkgItem.packageType, mMiddleProductListItem.get(mPkgItem.packageType)==null?
                            mPkgItem.isSelectBuy :
                            mMiddleProductListItem.get(mPkgItem.packageType) || mPkgItem.isSelectBuy);
                }
            }
        }
        // Entries come out in HashMap order, so the array order is not the package list order.
        if (mMiddleProductListItem != null && mMiddleProductListItem.size()>0) {
            Iterator<Map.Entry<Integer, Boolean>> iterator = mMiddleProductListItem.entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry<Integer, Boolean> entry = iterator.next();
                org.json.JSONObject object = new org.json.JSONObject();
                try {
                    object.put("packageSubType", entry.getKey());
                    object.put("isSelected", entry.getValue());
                    // requestIdx advances only after a successful put, so an entry whose
                    // JSONException is logged leaves no gap in the array.
                    requestArray.put(requestIdx, object);
                    requestIdx++;
                } catch (JSONException e) {
                    FlightLogUtil.logException(this.getClass().getName(), e);

                }
            }
        }
        return requestArray;
    }

    /**
     * 判断当前产品的政策是否支持某项能力，如 changeCabinPr：超标赔付  bookByAgent：机+酒  childAlone：儿童单独订票
     * @param code
     * @return
     */
    public boolean isPolicySupport(String code) {
        // The contains check is only a quick filter, and the real test is an exact match on
        // comma-separated items. With "childAlone,bookByAgent", the code "child" passes contains
        // but matches no item, so the result is false. An empty support string gives false.
        boolean result = false;
        String policySupportStr = flightOrderViewModel.salePolicyModel.policySupportString;
        if (!StringUtil.emptyOrNull(policySupportStr) && policySupportStr.contains(code)) {
            String[] items = policySupportStr.split("\\,");
            for (String item : items) {
                if (code.equals(item)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 判断当前往返程政策是否需要展示评分提示
     * @param grades
     */
    public boolean isNeedShowGradesHint(float grades){
        // Both selected policies must be non-null unless the go policy already returns true,
        // because || checks the return policy only when the go policy says no.
        FlightPolicyInfoViewModel goPolicy = flightDetailViewModel4Order.selectedGoPolicyModel;
        FlightPolicyInfoViewModel returnPolicy = flightDetailViewModel4Order.selectedReturnPolicyModel;
        return goPolicy.isNeedShowGradesHint(grades) || returnPolicy.isNeedShowGradesHint(grades);
    }

}
