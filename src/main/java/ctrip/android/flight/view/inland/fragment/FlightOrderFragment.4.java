package ctrip.android.flight.view.inland.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchMainFrgt;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripActivityResultManager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

// 机票预订主Fragment
@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch
        implements View.OnClickListener, FlightOrderCallback, FlightBookingProcessADController.ADMessageListener, FlightDispatchProxyInterface.DispatchListener, IFlightOrderFragment, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack,
        CtripSpaceAndCancelCallBack, ICtripPayCallBack {
    private static String contactInfoFragmentTag = "contact_info_fragment_tag";

    private CountryCodeViewProxy countryCodeViewProxy;
    protected CtripLoadingLayout mOutLoadingLayout;
    protected FlightInlandXProxyInterface mXProxy;
    protected FlightDetailBaseCacheBean detailBean;
    protected FlightOrderViewModel orderViewModel;
    protected FlightInlandPassengerMainFragment flightPassengerFragment;
    private FrameLayout contactFragmentLayout;
    private CtripEditableInfoBar editableInfoBar;
    public boolean hasActivate = false;
    protected FlightPolicyInfoViewModel selectGoPolicyInfo = null;
    protected FlightPolicyInfoViewModel selectReturnPolicyInfo = null;
    private HashMap<String, Object> recordData = new HashMap<>();
    private boolean hasCouponChanged = false;
    private FrameLayout dispatchContainer2;
    private FrameLayout tipContainer;
    private FlightProxyScrollView proxyScrollView;
    private boolean hasAdultMealForGo = false;
    private boolean hasAdultMealForReturn = false;
    private FlightPhoneViewModel phoneViewModel = new FlightPhoneViewModel();
    private boolean isSubmitting = false;
    protected boolean isFirstOrder = false;//记录是否为首次填写订单
    private long lastOrderTime = 0L;
    private boolean hasPendingFlag = false;

    private void pickContactPhone() {

        CtripActivityResultManager.getInstance().getContactPhone(getActivity(), new CtripActivityResultManager.CtripGetContactPhoneListener() {

            @Override
            public void readContactPhone(String name, String phone, String phoneType) {
                if (phone != null) {
                    // Removes every "+86" and all whitespace, '|' and '-' characters, e.g. "+86
                    // 138-0000-0000" becomes "13800000000".
                    phone = phone.replace("+86", "").replaceAll("[\\s|-]", "");
                }

                // A name over 20 by getSBCCaseLength only shows an error dialog; neither name nor
                // phone is applied.
                if (StringUtil.getSBCCaseLength(name) > 20) {
                    String tips = CtripBaseApplication.getInstance().getString(1510539302);
                    showErrorInfo(CtripBaseApplication.getInstance().getString(2131231792), tips, "", true, true, null);
                } else {
                    if (phone != null && phone.startsWith("+86"))
                        phone = phone.substring(3);
                    // With hasPendingFlag set, name and phone are both written; otherwise only the
                    // mobile number is set and the name is dropped.
                    if (hasPendingFlag) {
                        updateContactInfo(name, phone);
                    } else {
                        setContactMobile(phone, "");
                    }
                }
            }

        });

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.busi_order_passenger_history) {
            CtripActionLogUtil.logCode("c_person");
            hasActivate = true;
            callContactPermission();

        } else if (i == R.id.btn_submit) {
            CtripActionLogUtil.logCode("c_delivery");
            hasActivate = true;

        } else if (i == R.id.back_to_main_iv) {
            if (getActivity() != null)
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);

        } else if (i == R.id.cancel) {
            CtripActionLogUtil.logCode("c_back_home");
            String message = CtripBaseApplication.getInstance().getString(1510539352);
            showExcute("", message, "", "", true, true, "click_tag_for_excute_1");
            if (hasActivate) {
            }

        } else if (i == R.id.customer_service) {
            CtripActionLogUtil.logCode("c_item");
            if (getActivity() != null) {
                Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", new Object[]{(CtripBaseActivity) getActivity(), null, "InlandFligh", PageCode});

            }
        }else if (i == R.id.bt_person){
            setActivate();
        }
    }

    public void callContactPermission() {
        PermissionsDispatcher.checkPermissionsByFragment(this, 1, permissionListener, new String[]{Manifest.permission.READ_CONTACTS});
    }

    public void resetDispatchTypeIfConflictWithPackage() {
        ArrayList<Integer> availablePackage = null;
        if (!checkDispatchPackages(availablePackage)) {
            FlightDispatchMainFrgt mFlightDispatchMainFrgt2 = getDispatchFragment();
            if (mFlightDispatchMainFrgt2 != null)
                mFlightDispatchMainFrgt2.refreshAllDispatchInfo();
        }

    }

    public void setOutLoadingLayout(CtripLoadingLayout outLoadingLayout) {
        mOutLoadingLayout = outLoadingLayout;
    }

    public void setParentScroller(FlightProxyScrollView proxyScrollView) {
        this.proxyScrollView = proxyScrollView;
    }

    public void setLastRecord(HashMap<String, Object> record) {
        recordData = record;
    }

    // Returns the over-standard warning text, or "" when nothing should block. Order:
    // mSatisfyNumLimit -1 uses numLimitLow, 1 uses numLimithigh, any other value uses priceLimit
    // only when the price limit is unmet. One-way trips read the outbound policy, every other trip
    // type the return policy; a null policy yields "".
    public String checkOverPrice() {
        String title = "";
        if (detailBean.mIsOverPrice) {// 超标,未满足
            if (detailBean.mSatisfyNumLimit == -1) {
                if (detailBean.tripType == TripTypeEnum.OW) {
                    title = selectGoPolicyInfo != null ? selectGoPolicyInfo.numLimitLow : "";
                } else {
                    title = selectReturnPolicyInfo != null ? selectReturnPolicyInfo.numLimitLow : "";
                }
            } else {
                if (detailBean.mSatisfyNumLimit == 1) {
                    if (detailBean.tripType == TripTypeEnum.OW) {
                        title = selectGoPolicyInfo != null ? selectGoPolicyInfo.numLimithigh : "";
                    } else {
                        title = selectReturnPolicyInfo != null ? selectReturnPolicyInfo.numLimithigh : "";
                    }
                } else {
                    if (!detailBean.mSatisfyPriceLimit) {
                        if (detailBean.tripType == TripTypeEnum.OW) {
                            title = selectGoPolicyInfo != null ? selectGoPolicyInfo.priceLimit : "";
                        } else {
                            title = selectReturnPolicyInfo != null ? selectReturnPolicyInfo.priceLimit : "";
                        }
                    }
                }
            }
        }

        return title;
    }

    @Override
    public void restartToOrder() {
        // Marks the order as submitting before repeating the whole startToOrder flow.
        isSubmitting = true;
        startToOrder();
    }

    public void startToOrder() {
        if (mXProxy != null)
            mXProxy.getLogManager().logXProductPreOrderState("begin_submit");
        if (isFirstOrder) {
            CtripActionLogUtil.logCode("c_next_firstorder");
        } else {
            CtripActionLogUtil.logCode("c_next");
        }
        //记录乘机人使用的新版乘机人还是常用乘机人
        if (flightPassengerFragment != null && flightPassengerFragment.isPassengerNewMode()) {
            logOrderPassengerTrace(true, 2);
        } else {
            logOrderPassengerTrace(false, 2);
        }

        // Operate type 3 marks a modify-order submission, 0 a normal one; it is set before any
        // passenger check so every later request sees it.
        if (detailBean.isSendModifyOrder()) {
            detailBean.mOperateType = 3;
        } else {
            detailBean.mOperateType = 0;
        }
        // Activation and operate type are already set when a missing passenger fragment ends the
        // submission here.
        setActivate();
        if (flightPassengerFragment == null) {
            FlightActionLogUtil.logTrace("o_flt_PassengerFragment", PageCode, "flightPassengerFragment is null");
            return;
        }
        detailBean.customerInfoDesc = FlightUtil.getBookOrderDataInfo();

        /* 记录经度纬度 */
        if (CTLocationUtil.getCachedCoordinate() != null) {
            detailBean.flightSubmitPositionModel.latitude = (float)CTLocationUtil.getCachedLatitude();
            detailBean.flightSubmitPositionModel.longitude = (float)CTLocationUtil.getCachedLongitude();
        }
        // Template mode submits the passenger list directly; the frequent-traveller mode runs the
        // local checks first.
        if (flightPassengerFragment.isAddPersonTemplate()) {
            submitPassengerList();
        } else {
            validatePassengers();
        }
    }

    // Does nothing when orderViewModel is null. With an adult: over-price dialog, else policy
    // check. Without an adult: any baby is an error; with no adult-ticket holder children alone
    // are confirmed or refused by allowChildrenBookAlone; otherwise children holding adult tickets
    // get the same confirm dialog.
    private void validatePassengers() {
        if (orderViewModel != null) {
            if (flightPassengerFragment.checkPassengerList()) {
                FlightActionLogUtil.logTrace("o_flt_display_passengers", PageCode, "校验常旅客模式下乘客信息");
                if (FlightPersonUtil.isContainAdult(orderViewModel.passengerListV2, detailBean.departDate)) {

                    String title = checkOverPrice();

                    // An empty title means no over-price warning, so the flow goes straight to the
                    // policy check.
                    if (StringUtil.emptyOrNull(title)) {
                        checkPassengerPolicy();
                    } else {
                        showExcute("", title, "继续", "修改", false, false, "TAG_OVER_PRICE_DIALOG");
                    }

                } else {

                    if (FlightPersonUtil.isContainBaby(orderViewModel.passengerListV2, detailBean.departDate)) {
                        showErrorInfo("", CtripBaseApplication.getInstance().getString(1510539552),
                                "知道了", true, true, null);
                    } else {
                        if (!FlightPersonUtil.hasAdultTicketPassenger(orderViewModel.passengerListV2)) {
                            if (detailBean.allowChildrenBookAlone()) {
                                showExcute("", CtripBaseApplication.getInstance().getString(1510539550),
                                        getNextStepLabel(), "添加成人", false, false, "tag_submit_passenger_noadult");

                            } else {
                                showErrorInfo(CtripBaseApplication.getInstance().getString(2131231792),
                                        CtripBaseApplication.getInstance().getString(1510539551),
                                        "知道了", true, true, null);

                            }
                        } else {
                            showExcute("", CtripBaseApplication.getInstance().getString(1510539550),
                                    getNextStepLabel(), "添加成人", false, false, "tag_submit_passenger_noadult");
                        }

                    }

                }
            } else {
                FlightActionLogUtil.logTrace("o_flt_display_passengers", PageCode, "常旅客模式下无有效乘机人");
            }
        }
    }

    // 校验类型按位组合：1 高频政策，2 公务员政策
    public void initLoadCheckDefaultPassengerQualification() {
        // Template mode may set both bits, e.g. frequency and government gives 1 | 2 = 3; the
        // other mode only ever sends the frequency bit. checkFinish and showDialog are false, so
        // this check runs silently and never continues the order flow.
        if (flightPassengerFragment.isAddPersonTemplate()) {
            ArrayList<CtripPassengerModel> passengerList = flightPassengerFragment.getValidPassengerList();
            if (passengerList != null && (flightPassengerFragment.isFrequencyPolicy() || flightPassengerFragment.isGovernmentPolicy()))
                sendPassengerQualificationCheck((flightPassengerFragment.isFrequencyPolicy() ? 1 : 0) | (flightPassengerFragment.isGovernmentPolicy() ? 2 : 0), passengerList, false, false, detailBean);
        } else if (flightPassengerFragment.isFrequencyPolicy()) {
            sendPassengerQualificationCheck(1, orderViewModel.passengerListV2, false, false, detailBean);
        }
    }

    // type is the bitmask described above. checkFinish picks the qualification state passed to the
    // fragment (1 or 2) and decides whether the order flow continues; showDialog controls both the
    // loading cover and error display.
    public void sendPassengerQualificationCheck(final int type, ArrayList<CtripPassengerModel> passengerList, final boolean checkFinish, final boolean showDialog, FlightDetailBaseCacheBean detailBeanArg) {

        FlightActionLogUtil.logTrace("o_flt_passengers_qualification_check", PageCode, "高频公务员政策校验服务");
        SenderResultModel senderResultModel = FlightDetailBaseSender.getInstance().sendPassengerQualificationCheck(
                type, passengerList, flightPassengerFragment.getPassengerQualificationCheckModel(), detailBeanArg);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        CtripServerInterfaceNormal i = new CtripServerInterfaceNormal() {

            @Override
            public void bussinessSuccess(String tag, ResponseModel model, boolean isCache) {
                flightPassengerFragment.updatePassengerQualification(checkFinish ? 1 : 2);
                if (checkFinish && isPassengerValidWithPolicy()) {
                    checkChildAccompany();
                }
            }

            @Override
            public void bussinessFail(String tag, ResponseModel model, boolean isCache) {
                // A failed request is handled exactly like a success, so a service error never
                // stops the order flow.
                flightPassengerFragment.updatePassengerQualification(checkFinish ? 1 : 2);
                if (checkFinish && isPassengerValidWithPolicy()) {
                    checkChildAccompany();
                }
            }
        };
        // The request cannot be cancelled by the user.
        builder.setbIsCancleable(false).setbShowCover(showDialog).setbIsShowErrorInfo(showDialog).addServerInterface(i);
        // Without an attached activity nothing is sent, so a pending checkFinish continuation
        // never runs.
        if (getActivity() != null)
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());

    }

    // Sends one request carrying both policy bits when needed, e.g. both policies gives cl = 3;
    // with no policy it goes straight to the local validation.
    private void sendPassengerQualificationIfNeeded() {
        int cl = 0;
        int need = 0;

        if (flightPassengerFragment.isFrequencyPolicy()) {
            cl |= 1;
            need = 1;
        }
        if (flightPassengerFragment.isGovernmentPolicy()) {
            cl |= 2;
            need = 1;
        }
        if (need != 0)
            sendPassengerQualificationCheck(cl, orderViewModel.passengerListV2, true, true, detailBean);
        else if (isPassengerValidWithPolicy()) {
            checkChildAccompany();
        }
    }

    private void checkPassengerPolicy() {
        sendPassengerQualificationIfNeeded();
    }

    // Age bounds default to 12 and 18 and can be overridden by accoumpanyAgeControl in the form
    // "child|adult", e.g. "14|20". A part that does not parse falls back to its default.
    private void checkChildAccompany() {
        boolean hasAdult = false;
        boolean hasChildAge12to17 = false;
        boolean hasChildAgeLessThan12 = false;
        String accompanyAge = detailBean.cartridViewModel.accoumpanyAgeControl;
        int childAge = 12;
        int adultAge = 18;

        if (!StringUtil.emptyOrNull(accompanyAge) && accompanyAge.contains("|")) {
            String[] ages = StringUtil.getStringArray(accompanyAge, "\\|");
            if (ages != null && ages.length > 1) {
                childAge = StringUtil.toInt(ages[0], 12);
                adultAge = StringUtil.toInt(ages[1], 18);

            }
        }

        for (CtripPassengerModel passenger : orderViewModel.passengerListV2) {
            int age = FlightPersonUtil.getAge(passenger, detailBean.departDate);
            // The loop stops at the first adult, which also skips the accompany dialog below.
            if (age >= adultAge) {
                hasAdult = true;
                break;
            }
            if (age < adultAge && age >= childAge) {
                hasChildAge12to17 = true;
            } else if (age < childAge) {
                hasChildAgeLessThan12 = true;
            }
        }

        // The dialog needs no adult, at least one passenger in each child age band and a non-empty
        // accompany text; otherwise the flow moves on.
        if (!hasAdult && hasChildAge12to17 && hasChildAgeLessThan12 && !StringUtil.emptyOrNull(orderViewModel.salePolicyModel.childNeedAccompany)) {
            showExcute("",
                    orderViewModel.salePolicyModel.childNeedAccompany,
                    "继续预订", "取消", false, false, "TAG_NEED_ADULT_DIALOG");

        } else {
            // Continues only when no child or baby tip was shown; the tip dialog takes over the
            // flow.
            if (!showChildOrBabyTipsIfNeeded()) {
                goNextStepAfterPolicyCheck();
            }
        }
    }

    // Returns true only when a dialog was shown. It applies only when the popup switch is on, an
    // adult is present and no child or baby has been added.
    private boolean showChildOrBabyTipsIfNeeded() {
        if (!FlightCommonUtil.isShowPopupForAddChildOrBaby()
                || !FlightPersonUtil.isContainAdult(orderViewModel.passengerListV2, detailBean.departDate)
                || FlightPersonUtil.isContainChild(orderViewModel.passengerListV2, detailBean.departDate)
                || FlightPersonUtil.isContainBaby(orderViewModel.passengerListV2, detailBean.departDate)) {
            return false;
        }
        String title = "";
        String key = getStringById(1510539650);
        // The text key depends on which of child and baby tickets both the flight and the sale
        // policy support; with neither supported the title stays "" and no tip is shown.
        if (detailBean.supportInlandChildTicketType && orderViewModel.salePolicyModel.isSupportChildBuy()) {
            if (detailBean.supportInlandBabyTicketType && orderViewModel.salePolicyModel.isSupportBabyBuy()) {
                title = IncrementDBUtil.getTableFlightStaticDataByKey("FlightFillPageNoChdAndBabyRmk", key);
            } else {
                title = IncrementDBUtil.getTableFlightStaticDataByKey("FlightFillPageNoChdRmk", key);
            }
        } else if (detailBean.supportInlandBabyTicketType && orderViewModel.salePolicyModel.isSupportBabyBuy()) {
            title = IncrementDBUtil.getTableFlightStaticDataByKey("FlightFillPageNoBabyRmk", key);
        }

        if (!StringUtil.emptyOrNull(title)) {
            FlightActionLogUtil.logTrace("o_no_selcted_BorC_alert", PageCode, "");
            showExcute("",
                    title,
                    "继续预订", "返回添加", false, false, "TAG_CHILD_AND_BABY_TIPS");
            return true;
        }
        return false;
    }

    @Override
    public void goNextStepAfterPolicyCheck() {
        FlightActionLogUtil.logTrace("o_flt_checkPassengersPolicyFinish", PageCode, "校验乘机人政策完成，继续支付");
        goNextStep();
    }

    // A missing fragment, view model or passenger list counts as valid. false means the fragment
    // or the age dialog has taken over, so callers must not continue.
    private boolean isPassengerValidWithPolicy() {
        FlightActionLogUtil.logTrace("o_flt_isPassengerValidWithPolicy", PageCode, "验证乘机人与当前政策是否匹配");
        if (flightPassengerFragment == null || orderViewModel == null || orderViewModel.passengerListV2 == null)
            return true;
        if (!flightPassengerFragment.checkAndHandlePassengerWithPolicy(orderViewModel.passengerListV2, 1)) {
            return false;
        }
        String infoAgeErrorText = flightPassengerFragment.getPersonAgeErrorInfo(orderViewModel.passengerListV2);
        if (!StringUtil.emptyOrNull(infoAgeErrorText)) {
            FlightCommonUtil.showExcute(this, "", infoAgeErrorText,
                    "继续预订",
                    "取消",
                    false, false,
                    "TAG_ORDER_CHILD_CAN_ONLY_BUY_ADULT");
            return false;
        }
        return true;
    }

    // infoIndex 0 checks the outbound meal flag, 1 the return flag, any other value either flag.
    private String getTicketTypeText(FlightTicketTypeEnum ticketTypeEnum, int infoIndex) {
        String ticketTypeText = "";
        switch (ticketTypeEnum) {
            case AdultBuyAdultTicket:
                ticketTypeText = "成人";
                if (infoIndex == 0) {
                    if (hasAdultMealForGo) {
                        ticketTypeText = "成人套餐价";
                    }
                } else if (infoIndex == 1) {
                    if (hasAdultMealForReturn) {
                        ticketTypeText = "成人套餐价";
                    }
                } else {
                    if (hasAdultMealForGo || hasAdultMealForReturn) {
                        ticketTypeText = "成人套餐价";
                    }

                }

                // Hotel-bundle mode replaces any meal label. The night count always comes from the
                // outbound policy, e.g. a count string "N" gives "成人(含N)" and an empty one gives
                // "成人".
                if (detailBean.isFlightBindHotelMode) {
                    // 拼接成人的类型(含x晚)
                    StringBuilder mSb = new StringBuilder();
                    String num = FlightBindHotelUtil.getBindedHotelNightCountString(selectGoPolicyInfo);
                    mSb.append("成人");
                    if (!StringUtil.isEmpty(num)) {
                        mSb.append("(含").append(num).append(")");
                    }
                    ticketTypeText = mSb.toString();
                }
                break;
            case ChildBuyAdultTicket:
            case ChildBuyChildTicket:
            case ChildChangeClassTicket:
                ticketTypeText = "儿童";
                break;
            case BabyBuyAdultTicket:
            case BabyBuyBabyTicket:
            case BabyBuyChildTicket:
                ticketTypeText = "婴儿";
                break;
            default:
                break;
        }
        return ticketTypeText;
    }

}
