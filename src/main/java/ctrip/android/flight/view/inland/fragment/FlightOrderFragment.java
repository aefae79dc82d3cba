package ctrip.android.flight.view.inland.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.react.bridge.Callback;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.enumclass.ChangedPriceTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionPolicyInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionPriceinformationModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightRepeatOrderViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderVerifyCacheBean;
import ctrip.android.flight.sender.inland.model.FlightAirlineMemberRegCfgType;
import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightInvoiceTypeViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyTagViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentOrderViewModel;
import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.android.flight.sender.inland.model.PataPriceViewModel.PataTypeEnum;
import ctrip.android.flight.sender.inland.model.PataPriceViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.sender.inland.sender.FlightDetailGoSender;
import ctrip.android.flight.sender.inland.sender.FlightDetailReturnSender;
import ctrip.android.flight.sender.inland.sender.FlightListGoSender;
import ctrip.android.flight.sender.inland.sender.FlightXProductSender;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandConfirmPageInterface;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXCreateOrderInfoUtil;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightAgreementPolicyUtil;
import ctrip.android.flight.util.FlightAirlineMemberRegUtil;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.util.FlightCalculatePriceUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightMbrRegV2Util;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.advertisement.AdRnPageController;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController.ADMessageListener;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.advertisement.FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose;
import ctrip.android.flight.view.common.advertisement.FlightOrderBookingProcessADPage;
import ctrip.android.flight.view.common.dispatch.DispatchTypeUtil;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchMainFrgt;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface.DispatchListener;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.trace.FlightOrderTraceBuilder;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightOrderDetailLauncher;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.util.FlightStringUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.common.view.FlightAddPersonTemptGroup;
import ctrip.android.flight.view.common.view.FlightOrderRepeatLayout;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.common.widget.FlightSpannableStringBuilderForSerializable;
import ctrip.android.flight.view.inland.FlightListActivity;
import ctrip.android.flight.view.model.FlightAmountParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightDispatchParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightInlandCreateOrderResponseCodeEnum;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelV2;
import ctrip.android.flight.view.model.FlightPassengerParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightPayParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.viewmodel.BasicActivityInfoViewModel;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.android.flight.viewmodel.FlightUseDefaultPsgerConditionModel;
import ctrip.android.flight.viewmodel.FlightUserFavoriteViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.android.flight.viewmodel.dispatch.DispatchPackageSettingModel;
import ctrip.android.flight.viewmodel.dispatch.FlightDispatchInvoiceTypeEnum;
import ctrip.android.flight.viewmodel.inland.model.FlightDispatchDetailXProductModel;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.android.personinfo.address.view.OnAddressOperateInterface;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripActivityResultManager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;
import ctrip.business.pay.bus.CtripPayProxy;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.pay.bus.model.PayCustomTitleModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.business.pay.bus.model.PayRemindModel;
import ctrip.business.pay.bus.model.TravelerInfoModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.crn.proxy.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the dialog, pay, ad, dispatch and order-callback interfaces itself, so every dialog
 * it opens, the pay component and the ad controller call straight back into this fragment. Each
 * dialog's follow-up is then chosen by its tag string.
 */
@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements View.OnClickListener,
        FlightOrderCallback, FlightBookingProcessADController.ADMessageListener,
        FlightDispatchProxyInterface.DispatchListener, IFlightOrderFragment,
        CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent,
        CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {
    // Tag of the custom dialog whose body getCustomerView builds from dispatchDetailContent.
    public static final String GET_DISPATCH_DETAIL = "GET_DISPATCH_DETAIL";
    public static final String TAG = "ctrip.android.flight.view.inland.fragment.FlightOrderFragment";
    // onActivityCreated compares the parent's request code with the same literal 10018 before
    // adopting the parent as the order communication interface.
    public static final int REQUESTCODE_TRANSITION_FRAGMENT = 10018;
    public static final String VERIFY_PASSENGER_AIRLINE_TRAIN = "VERIFY_PASSENGER_AIRLINE_TRAIN";
    public static final String TAG_AIRLINE_TRAIN_PASNUM_LIMIT = "TAG_AIRLINE_TRAIN_PASNUM_LIMIT";
    // Tag handled in onSingleBtnClick, where the click only marks the page as activated.
    public static final String RELATE_ALERT_SINGLE = "relate_alert_single";
    public static final String SELECTED_PACKAGE_LIST = "SELECTED_PACKAGE_LIST";
    // Session names passed to cancelOtherSession. cancelAllOrderSender cancels all four, and
    // retrySeatNumCheck cancels the seat-number one before each retry.
    public static final String SESSION_CHECK_ADDITIONAL_COUPON = "SESSION_CHECK_ADDITIONAL_COUPON";
    public static final String SESSION_CHECK_DISPATCH_FEE = "SESSION_CHECK_DISPATCH_FEE";
    public static final String SESSION_SEARCH_ADDITIONAL_COUPON = "SESSION_SEARCH_ADDITIONAL_COUPON";
    public static final String SESSION_SEARCH_SEAT_NUM = "SESSION_SEARCH_SEAT_NUM";
    // Child fragment tag of the contact info fragment. refreshContactInfoView adds it under this
    // tag, and updateContactInfo finds it by the same tag.
    private static String contactInfoFragmentTag = "contact_info_fragment_tag";
    // Set by user actions such as taps, dispatch changes and package switches. getActivate ORs it
    // with the dispatch fragment's own active state. loadOrderPage resets it to false at the end
    // of a load.
    public boolean hasActivate = false;
    //加载完成标识
    public boolean hasFinishedLoad = false;
    // Set true by initDispatchSettings and cleared in onDestroyView. saveDispatchModel does
    // nothing until it is true, so a half-built dispatch state is never stashed.
    public boolean hasSetupDispatch = false;
    //发票配送
    protected View dispatchInfoBar;
    // Its checked state decides whether delivery fees count, whether the dispatch fragment is
    // shown and whether dispatch checks run on submit.
    protected CtripFlightSimpleSwitch dispatchSwitcher;
    protected TextView dispatchTipInfoTV;
    // Same object as detailBean.flightOrderViewModel. loadOrderPage reassigns it from detailBean
    // on every load, so code that swaps detailBean's model must reload.
    protected FlightOrderViewModel orderViewModel;
    // Taken from mViewData in onCreateView. Almost every method dereferences it without a check,
    // so it must be set before the page loads.
    protected FlightDetailBaseCacheBean detailBean;
    // Rebuilt by sendXProductSetting for each confirm-page request. The success callback reads
    // isXValid on it to choose between the confirm page and direct payment.
    private FlightOrderConfirmCacheBean orderConfirmCacheBean;
    // Text placed in the GET_DISPATCH_DETAIL custom dialog. It starts empty.
    protected String dispatchDetailContent = "";
    // Set from detailBean in loadOrderPage. The return policy is only set for round trips and
    // stays null for one-way orders.
    protected FlightPolicyInfoViewModel selectGoPolicyInfo = null;
    protected FlightPolicyInfoViewModel selectReturnPolicyInfo = null;
    // Set by thirdPayFail and thirdPayCancel. A later ctripPayCancel opens the order detail once
    // and clears it.
    boolean hasSentCouponRequest = false;
    protected FlightInlandPassengerMainFragment flightPassengerFragment;
    protected FlightOrderTipFragment flightOrderTipFragment;
    protected FlightOrderHotelFragment flightOrderHotelFragment;
    protected FlightOrderBtmFragment flightOrderBtmFragment;
    protected CtripLoadingLayout mOutLoadingLayout;
    // Obtained through the Bus in onCreateView and may be null, so X-product calls here check it
    // first.
    protected FlightInlandXProxyInterface mXProxy;

    // Parent transition fragment set by setParentFrgt. It is used to refresh seat info and to exit
    // back to the transition pages.
    public Fragment mParentFrgt;
    protected int mParentFrgtRequestCode;
    private View contentView;
    private View footerView;
    private String extraMessage;
    private String extraTitle;
    // Verification-code dialog. It is shown when create-order asks for a code and dismissed on
    // success or on most failures.
    private FlightVerifyFragment verifyFragment;
    private FlightProxyScrollView scrollView;
    private FlightContactInfoFragment contactInfoFragment;
    // Comes from the dispatch fragment when it is created. notifyPackageSelectChanged pushes the
    // selected package list to it.
    private FlightDispatchProxyInterface.InlandPackageSelectChangedListener packageSelectChangedListener;
    // Final member-registration config worked out in loadOrderPage from the chosen policies.
    private FlightAirlineMemberRegCfgType airlineMemberRegCfg;
    private FlightAirlineMemberRegFragment airlineMemberRegFragment;
    private ResponseModel pendingResponseModel;
    private CountryCodeViewProxy countryCodeViewProxy;
    private CtripEditableInfoBar bookerInfoBar;
    private Button actionButton;
    // Holds a copy of the dispatch settings while the switch is off. resetDispatchModel and
    // saveDispatchModel fill it, and switching dispatch back on restores it before the dispatch
    // fragment is rebuilt.
    private DispatchModel dispatchModel;
    // Receives amount changes from the passenger list. In upgrade-class mode it first writes the
    // reported figures into calculateTicketPriceModel, so later fee and invoice math uses the
    // upgraded amounts.
    FlightOrderPersonAdapter.OnOrderAmountChangeListener orderAmountChangeListener =
            new FlightOrderPersonAdapter.OnOrderAmountChangeListener() {
                @Override
                public void onOrderAmountChangeChange(long totalAmount, long totalPrice, int ticketNum, int adultNum) {
                    if (detailBean.isUpgradeClassMode) {//升舱订单金额以升后金额为准
                        detailBean.calculateTicketPriceModel.setTicketPriceTotal(totalAmount).setTicketPrice(totalPrice).
                                setTicketNum(ticketNum).setTicketNumForAdult(adultNum);
                    }

                    // The arguments land in orderAmountChange's couponReduceAmount, orderAmount,
                    // offlineCardCount and fanxianPromp slots in that order, so couponReduceAmount
                    // ends up holding the passengers' totalAmount and the over-price check
                    // receives adultNum as its passenger count.
                    orderAmountChange(totalAmount, totalPrice, ticketNum, adultNum);
                    refreshInvoiceTitle();
                }
            };
    // Set true just before the create-order request is sent.
    public boolean isHasSendOrderToNotAutoBindCoupon = false;
    protected boolean isFirstOrder = false;//首份订单
    // Despite its name, holds the totalAmount last reported by the passenger list.
    // onOrderAmountChange uses it as the base of the order total.
    private long couponReduceAmount = 0L;
    private long lastOrderTime = 0L;
    private long bindedHotelFee = 0L;
    private long agreementGrslFee = 0L;
    private long deliveryFee = 0L;
    private long extraAmount = 0L;
    // Computed order total in the price model's units. It is sent with create-order and with the
    // repeat-order check, and compared with the pay price in the price-change dialog.
    private long orderAmount = 0L;
    // Included in the reduction amount shown on the submit bar. Template mode subtracts it from
    // the confirmation total, and it appears as a discount row when positive.
    protected long firstOrderAmount = 0L;
    // One-shot flag. When set, the next dispatch fragment is created with AUTO_POPUP_DISPATCHTYPE
    // and the flag is cleared again.
    private boolean isAutoPopupDispatch = false;
    private boolean isDispatchDefaultOpen = false;//发票配送是否默认展开
    // Default no-op sink for submit-bar updates, so price refreshes run even before a parent
    // interface is attached. setOrderCommInterface or onActivityCreated replaces it.
    private IFlightOrderFragment.OrderCommInterface orderCommInterface = new IFlightOrderFragment.OrderCommInterface() {
        @Override
        public void setSubmitField(String priceFlag, long totalAmount, long bonusAmount, int showStyle) {

        }

        @Override
        public void setSubmitField(long totalAmount, long bonusAmount, int showStyle) {

        }

        @Override
        public void setPriceDetailVisible(boolean visible) {

        }

        @Override
        public void setSubmitView(String title) {

        }

        @Override
        public void setPriceDetailEnable(boolean enable) {
        }
    };
    // Saved order record. loadOrderPage reloads it from detailBean, and it feeds the last contact
    // phone, its country code and the last invoice type.
    private HashMap<String, Object> recordData = new HashMap<>();
    // Starts as true when the user is logged in.
    private boolean hasCouponChanged = false;
    // True for a non-member login. It gates the service start timestamp in sendCreateOrderRequest
    // and blocks the profile-phone fallback in getLastContactMobile.
    private boolean hasLoadedDispatch = false;
    // Whether the go or return policy is a travel package. getTicketTypeText then labels adult
    // rows with the package-price wording.
    private boolean hasAdultMealForGo = false;
    private boolean hasAdultMealForReturn = false;
    // Backs the contact phone input, including its country code and length limit.
    private FlightPhoneViewModel phoneViewModel = new FlightPhoneViewModel();

    // True after restartToOrder or reGoSubmitOrderStep2, so performBookingCheck2 skips the
    // insurance retention prompt once. onResume clears it.
    private boolean isSubmitting = false;
    // Set by loadOrderPage. onSaveUserRecord saves contact and passengers only when it is true.
    private boolean isOrderCreated = false;

    // Set when the user dismisses the return-to-fill-in dialog. onResume then resets dispatch and
    // reloads the order page once.
    private boolean isDispatchSet = false;
    // Incremented on each payment launch. onDestroy logs it together with payCancelCount.
    private int goPassengerCount = 0;
    // Counts pay cancellations reported with pageInt 1.
    private int payCancelCount = 0;
    private FrameLayout dispatchContainer;
    private FrameLayout dispatchContainer2;

    private RelativeLayout relativeContainer;
    private boolean isContactInfoShown = false;
    private FrameLayout hotelContainer;
    private FrameLayout tipContainer;
    private FrameLayout packageContainer;
    private FrameLayout memberRegContainer;
    private boolean hasShownBindHotelAd = false;

    private String bindHotelPataPageSource = "";
    // Set in onStop when the app went to the background. onResume then shows the awake tip once.
    private long lastRequestId = -1L;
    private boolean awakeTipPending = false;
    // Callback used after verifyDispatchInfo asks the dispatch fragment to save a new address. A
    // successful add stores the address, saves dispatch, refreshes the address view and resumes
    // the submit chain through performBookingCheck2.
    private OnAddressOperateInterface addressOperateListener = new OnAddressOperateInterface() {
        @Override
        public void onAddressDelectClicked(int index) {
        }

        @Override
        public void onAddressAddClicked(CustomerAddressItemModel addressItem) {
            orderViewModel.dispatchModel.setAddressModel(addressItem);
            saveDispatchModel();
            refreshDispatchAddress();
            FlightActionLogUtil.logTrace("o_flt_onAddressAddClicked", PageCode, "新增邮寄地址成功");
            //检查更新
            performBookingCheck2();
        }

        @Override
        public void onAddressEditClicked(CustomerAddressItemModel addressItem) {
        }
    };
    // Dispatch fragment callback for fee choices. It recomputes the express fee and the order
    // total.
    private FlightDispatchProxyInterface.RefreshDispatchFeeInterface refreshDispatchFeeListener = new FlightDispatchProxyInterface.RefreshDispatchFeeInterface() {
        @Override
        public void onSelected() {
            refreshOrderAmounts();
        }
    };
    // Lets the dispatch fragment ask the view model to merge extra dispatch info.
    private FlightDispatchProxyInterface.LoadExraDispatchInterface loadExtraDispatchListener = new FlightDispatchProxyInterface.LoadExraDispatchInterface() {
        @Override
        public void action() {
            if (orderViewModel != null) {
                orderViewModel.getExtraDispatchInfo();
            }
        }
    };
    // Tax-number validation callback. The forward step turns dispatch off and resets it, then
    // resumes the submit chain.
    private FlightDispatchProxyInterface.InvoiceTaxNubmerValidResultInterface invoiceTaxValidCallback = new FlightDispatchProxyInterface.InvoiceTaxNubmerValidResultInterface() {
        @Override
        public void handleBackwardStep() {
        }

        @Override
        public void handleForwardStep() {
            //检查更新
            resetDispatchModel();
            FlightOrderFragment.this.performBookingCheck2();
        }
    };
    //乘机人信息变更通知
    private FlightOrderPersonAdapter.OnPassengerChangeListener passengerChangeListener =
            new FlightOrderPersonAdapter.OnPassengerChangeListener() {
                @Override
                public void onPassengerChange() {
                    // Exclusive coupons that no longer fit the new passenger list are dropped
                    // first, so the X products are told about the change after the coupon list is
                    // up to date.
                    updateSelectedCouponList();
                    updatePackageField();
                }
            };
    // Set when the confirm page is created. onParentFragmentVisible consumes it once to re-check
    // the car-service dispatch conflict.
    private boolean hasSetupAd = false;
    // Handles package switches from the X-product views. It raises the dispatch conflict dialog,
    // drops X coupons no package uses any more and refreshes the dispatch and coupon views.
    private FlightInlandXProxyInterface.FlightPackageDynamicItemClick packageItemClickListener
            = new FlightInlandXProxyInterface.FlightPackageDynamicItemClick() {
        @Override
        public void onPackageItemClick(FlightPackageViewModel model) {
        }

        @Override
        public void onPackageItemSwitchClick(boolean isOpen, @Nullable FlightPackageViewModel model) {
            ArrayList<Integer> results = new ArrayList<>();
            String msg = "";
            // The incompatible package IDs are collected into results so the X proxy can build the
            // conflict text. A positive answer reopens the dispatch picker and a negative one
            // closes the conflict.
            if (!checkDispatchPackages(results)) {
                if (mXProxy != null) {
                    msg = mXProxy.setDispatchConflictXProduct(results, model);
                }
                showExcute("", msg + "发票不可" + orderViewModel.dispatchModel.selectDispatchType.getDis() + "，需要您重新选择配送方式。继续购买？", "是", "否", false, false, "FLIGHT_DISPATCH_PACKAGE_ALERT_TAG");
            }

            // 移除不再被任何套餐引用的X产品优惠券
            if (mXProxy != null && orderViewModel.flightOrderCouponInfoModel.selectedCouponList != null && orderViewModel.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
                Iterator<FlightAdditionalCouponViewModel> iterator = orderViewModel.flightOrderCouponInfoModel.selectedCouponList.iterator();
                while (iterator.hasNext()) {
                    FlightAdditionalCouponViewModel viewModel = iterator.next();
                    // A coupon is dropped only when it is an X-product coupon and no selected
                    // package still references it. Each removal also clears every bound coupon and
                    // notifies the proxy.
                    if (viewModel.isXProductCoupon() && mXProxy.calcCouponRefCountByPackage(viewModel) == 0) {
                        iterator.remove();
                        mXProxy.clearAllBindCoupon();
                        mXProxy.notifyCouponStateChange(null);
                    }
                }
            }

            if (mXProxy != null) {
                mXProxy.setSubmitViewDesc();
            }

            // Runs after the coupon list is pruned, so the dispatch fragment and the coupon view
            // both see the final selection.
            notifyPackageSelectChanged();
            refreshAdditionalCouponView();
        }
    };
    // Keeps the dispatch model, the fragment and the order total in step with the switch. It does
    // nothing when the fragment is detached.
    private CompoundButton.OnCheckedChangeListener dispatchCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (getActivity() != null) {
                orderViewModel.dispatchModel.dispatchChecked = isChecked;
                setDispatchSubTitle();
                if (isChecked) {
                    CtripActionLogUtil.logCode("c_open_payment");
                    Fragment fragment = getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
                    dispatchContainer.setVisibility(View.VISIBLE);
                    // On first open, a copy stashed by resetDispatchModel or saveDispatchModel is
                    // restored before the fragment is built. Focus is requested only when dispatch
                    // was not opened by default, so a default-open page does not jump to it.
                    if (fragment == null) {// 未加载配送fragment
                        if (dispatchModel != null) {
                            orderViewModel.dispatchModel = dispatchModel;
                            dispatchModel = null;
                        }
                        orderViewModel.getExtraDispatchInfo();
                        showDispatchFragment(true);
                        if(!isDispatchDefaultOpen)
                            requestDispatchFocus();
                    } else {
                        requestDispatchFocus();
                        refreshDispatchInvoice();
                    }
                    // Both branches recompute the express fee and total, because turning dispatch
                    // off drops the delivery fee to zero.
                    refreshOrderAmounts();
                } else {
                    CtripActionLogUtil.logCode("c_close_payment");
                    dispatchContainer.setVisibility(View.GONE);
                    refreshOrderAmounts();
                }
                setActivate();
                // Re-checks the chosen dispatch type against the selected packages after every
                // toggle.
                resetDispatchTypeIfConflictWithPackage();
            }
        }
    };
    // Single-button callback for the dialogs opened by handleOperationCode. It handles the same
    // tags as onSingleBtnClick for those operation codes.
    private CtripSingleDialogFragmentCallBack singleDialogCallback = new CtripSingleDialogFragmentCallBack() {
        @Override
        public void onSingleBtnClick(String clickTag) {
            if(clickTag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")){
                // A non-empty packagename sends the user home, and an H5 entry closes the page.
                // The flight list is the fallback.
                if (!veryZhunGoHome()) {
                    if (!verifyFromH5Jump(true)) {
                        returnGoFlightList(true, true);
                    }
                }
            }else if(clickTag.equalsIgnoreCase("CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY")){
                if (!veryZhunGoHome()) {
                    if (!verifyFromH5Jump(true)) {
                        returnGoFlightList(true, false);
                    }
                }
            }else if(clickTag.equalsIgnoreCase("click_tag_goorderdetail")){
                showOrderDialog(false);
            }else if(clickTag.equalsIgnoreCase("click_tag_returnorderfillinandrefresh")){
                isDispatchSet = true;
            }

        }
    };

    // True when the contact must come from FlightContactInfoFragment instead of the single phone
    // row. loadOrderPage sets it from the policies' airline-privilege registration and from the
    // default member-registration mode.
    private boolean hasPendingFlag = false;
    //读取手机通讯录联系人权限接口回调
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions) {
            // Request code 1 is the one used by callContactPermission and
            // onRequestPermissionsResult.
            if (requestCode == 1) {
                pickContactPhone();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions) {
        }

        @Override
        public void onShowRequestPermissionRationale(int requestCode, boolean shouldShow, String... permissions) {
            // Requests READ_CONTACTS again under the same request code 1.
            PermissionsDispatcher.requestPermissionsByFragment(FlightOrderFragment.this, 1, new String[]
                    {Manifest.permission.READ_CONTACTS});
        }

        @Override
        public void onPermissionsError(int requestCode, int[] grantResults, String errorMessage, String... permissions) {
        }
    };
    // Create-order failure stored while the ad page is showing. handleADMessage handles it when
    // the ad closes.
    private ResponseModel responseModel;
    private FrameLayout mainContainer;
    private FrameLayout subContainer;
    private boolean isSubmitted = false;
    private long enterTime = 0L;
    private long submitTime = 0L;
    private boolean isRefreshed = false;
    private boolean isDataReady = false;

    // 下单流程中各服务请求的回调
    private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {
        // Routes by substring match on the tag, so the order of the checks matters. Any tag
        // containing sendCheckDispatchFee is ignored here.
        public void bussinessSuccess(String tag, ResponseModel model, boolean isFromCache) {
            if (tag.contains("sendCreateOrder")) {
                if (FlightOrderFragment.this.verifyFragment != null) {
                    FlightOrderFragment.this.verifyFragment.dismissSelf();
                }
                // The verification code is used for a single create-order call, so it is cleared
                // once the order succeeds.
                FlightOrderFragment.this.detailBean.checkCode = "";
                FlightOrderFragment.this.handleOrderResponse(model);
                // Closes the order-to-pay timing record with four timestamps and sends it.
                FlightLogTracker.getInstance()
                        .addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, "jumpFinishTime");
                FlightLogTracker.getInstance()
                        .addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                        "viewReloadFinishTime");
                FlightLogTracker.getInstance()
                        .addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, "serviceEndTime");
                FlightLogTracker.getInstance()
                        .addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, "pageEndTime");
                FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY);
            } else if (tag.contains("sendGetPaymentInfo")) {
                FlightOrderFragment.this.onPaymentInfoLoaded();
            } else if (!tag.contains("sendCheckDispatchFee")) {
                if (tag.contains("sendCheckRepeatOrder")) {
                    FlightOrderFragment.this.checkRepeatOrder();
                } else if (tag.contains("sendOrderCombineSearchWithFlightDetailBaseCacheBean")) {
                    FlightOrderFragment.this.loadOrderPage();
                } else if (tag.contains("sendXProductSettingService")) {
                    // isXValid comes from the X-product setting reply. When it is true the ad page
                    // is closed and the confirm page opens; otherwise payment starts directly.
                    if (FlightOrderFragment.this.orderConfirmCacheBean.isXValid) {
                        FlightBookingProcessADController.getInstance().closeOrderADPage();
                        FlightOrderFragment.this.openConfirmPage();
                    } else {
                        FlightOrderFragment.this.prepareSubmitOrder();
                    }
                } else if (tag.contains("sendHuixuanDeliverySearchWithGoCacheBean")) {
                    FlightOrderFragment.this.onDeliveryInfoLoaded();
                } else if (tag.contains("sendOrderDeliveryCacheBean")) {
                    FlightOrderFragment.this.onDeliveryInfoLoaded();
                }
            }
        }

        // Failures share one pattern: error code 90001 opens the no-network dialog and any other
        // error shows the server message. Repeat-order, create-order and X-product failures have
        // their own follow-ups instead.
        public void bussinessFail(String tag, ResponseModel model, boolean isFromCache) {
            if (tag.contains("sendFlightDetailPrivate")) {
                if (model != null && model.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
                            "error dialog no network");
                    builder.setBackable(false).setSpaceable(false);
                    if (FlightOrderFragment.this.getFragmentManager() != null) {
                        CtripServerManager.showNoNetworkDialogFragment(FlightOrderFragment.this.getFragmentManager(),
                                builder.creat(), FlightOrderFragment.this, null);
                    }
                } else if (model != null) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                            "error dialog");
                    builder.setBackable(false).setSpaceable(false).setDialogContext(model.getErrorInfo());
                    if (FlightOrderFragment.this.getFragmentManager() != null) {
                        CtripDialogManager.showDialogFragment(FlightOrderFragment.this.getFragmentManager(),
                                builder.creat(), FlightOrderFragment.this, null);
                    }
                }
            } else if (tag.contains("sendGetPaymentInfo")) {
                if (model != null) {
                    CommonUtil.showToast(model.getErrorInfo());
                }
            } else if (!tag.contains("sendCheckDispatchFee")) {
                if (tag.contains("sendCheckRepeatOrder")) {
                    // A failed repeat-order check does not block booking.
                    FlightOrderFragment.this.onRepeatOrderCheckFailed();
                } else if (tag.contains("sendCreateOrder")) {
                    // While the ad page is up, the failure is stored and the ad is told to hide.
                    // The error dialog is shown later when close_ad_page arrives.
                    if (FlightBookingProcessADController.getInstance().isADShow()) {
                        FlightOrderFragment.this.adCloseAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.SHOW_ERROR_DIALOG;
                        FlightOrderFragment.this.responseModel = model;
                        AdRnPageController adPage = FlightBookingProcessADController.getInstance().getADPage();
                        if (adPage instanceof FlightOrderBookingProcessADPage) {
                            adPage.onVisibilityChanged(false);
                        } else {
                            Map map = new HashMap<>();
                            map.put("error", adPage.getClass().getName());
                            // Only logs when the ad page is of an unexpected class, so no error
                            // dialog is shown in that case.
                            CtripActionLogUtil.logCode("ad_page_class_error", map);
                        }
                    } else {
                        FlightOrderFragment.this.handleCreateOrderFailed(model);
                    }
                } else if (tag.contains("sendXProductSettingService")) {
                    // Without X-product settings the order goes straight to payment.
                    FlightOrderFragment.this.prepareSubmitOrder();
                } else if (!tag.contains("sendHuixuanDeliverySearchWithGoCacheBean")
                        && !tag.contains("sendOrderDeliveryCacheBean")) {
                    if (model != null && model.getErrorCode() == 90001) {
                        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
                                "error dialog no network");
                        builder.setBackable(false).setSpaceable(false);
                        if (FlightOrderFragment.this.getFragmentManager() != null) {
                            CtripServerManager.showNoNetworkDialogFragment(FlightOrderFragment.this.getFragmentManager(),
                                    builder.creat(), FlightOrderFragment.this, null);
                        }
                    } else if (model != null) {
                        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                                "error dialog");
                        builder.setBackable(false).setSpaceable(false).setDialogContext(model.getErrorInfo());
                        if (FlightOrderFragment.this.getFragmentManager() != null) {
                            CtripDialogManager.showDialogFragment(FlightOrderFragment.this.getFragmentManager(),
                                    builder.creat(), FlightOrderFragment.this, null);
                        }
                    }
                }
            }
        }
    };
    // What to do when the ad page reports close_ad_page. Each case resets it to DO_NOTHING after
    // running.
    private FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose adCloseAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.DO_NOTHING;


    // Sends the user home or back to H5 when those apply; otherwise returns to the flight list
    // with a refresh and logs the cancel.
    private void onPataDialogCancel() {
        if (veryZhunGoHome()) return;
        if (verifyFromH5Jump(true)) return;
        returnGoFlightList(true, false);
        FlightActionLogUtil.logCodeForCommonAction("c_pata_dialog_cancel");
    }

    // Leaves the order for the transition page with a refresh. The pata-alert tag also turns
    // bind-hotel mode off when the parent is the single transition page.
    private void onFlyHotelPataCancel() {
        exitTransitionPage(true, "FLIGHT_BIND_HOTEL_POLICY_CLICK_TAG_PATA_ALERT");
        FlightActionLogUtil.logCodeForFlightBindHotelPata("c_flyhotelpata_dialog_cancel", bindHotelPataPageSource);
    }


    public FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose getWhatNextDoWhenADClosed() {
        return adCloseAction;
    }


    // rn_load_fail and ad_will_finish both send create-order, the first with a loading cover and
    // the second without, because the ad page is still visible then. close_ad_page runs the
    // deferred adCloseAction.
    @Override
    public void handleADMessage(String msg, Object... params) {
        if (TextUtils.isEmpty(msg)) return;
        if ("rn_load_fail".equals(msg)) {
            sendCreateOrderRequest(true);
        } else if ("ad_will_finish".equals(msg)) {
            sendCreateOrderRequest(false);
        } else if ("close_ad_page".equals(msg)) {
            switch (adCloseAction) {
                case SHOW_ERROR_DIALOG:
                    if (responseModel != null) {
                        handleCreateOrderFailed(responseModel);
                    }
                    adCloseAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.DO_NOTHING;
                    break;
                case JUMP_PAYMENT_PAGE:
                    goToNextPage();
                    adCloseAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.DO_NOTHING;
                    break;
                case FLIGHT_PRICE_CHANGE_CLOSE_AD_PAGE_AND_GO_FLIGHT_LIST:
                    onPataDialogCancel();
                    adCloseAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.DO_NOTHING;
                    break;
                case BIND_HOTEL_PRICE_CHANGE_CLOSE_AD_PAGE_AND_RETURN_TRANSITION:
                    onFlyHotelPataCancel();
                    adCloseAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.DO_NOTHING;
                    break;
            }
        }
    }



    // Adopts the parent as the submit-bar interface only when it was attached with request code
    // 10018 and implements OrderCommInterface. Returns early when no detail bean was supplied.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (detailBean == null) return;
        if (getParentFrgt() != null && getParentFrgtRequestCode() == 10018 && getParentFrgt() instanceof IFlightOrderFragment.OrderCommInterface) {
            orderCommInterface = (IFlightOrderFragment.OrderCommInterface) getParentFrgt();
        }
    }


    /**
     * 初始化
     */

    private void initHotelFragment() {
        // Reuses an existing hotel fragment, so its state survives a rebuilt view, and always
        // (re)attaches it to the hotel container.
        if (flightOrderHotelFragment == null) {
            flightOrderHotelFragment = new FlightOrderHotelFragment();
            flightOrderHotelFragment.setParentFrgmt(this, detailBean);
        }
        CtripFragmentExchangeController.initFragment(getChildFragmentManager(), flightOrderHotelFragment, flightOrderHotelFragment
                .getTag(), R.id.hotel_container);
    }


    private void initTipFragment() {
        // A new tip fragment is created on every call.
        flightOrderTipFragment = new FlightOrderTipFragment();
        flightOrderTipFragment.setParentFrgmt(this, detailBean);
        CtripFragmentExchangeController.initFragment(getChildFragmentManager(), flightOrderTipFragment, flightOrderTipFragment
                .getTag(), R.id.container_tip);
    }


    private void initBtmFragment() {
        // The bottom bar receives the page code for its logging.
        flightOrderBtmFragment = new FlightOrderBtmFragment();
        flightOrderBtmFragment.setParentFrgmt(this, detailBean, PageCode);
        CtripFragmentExchangeController.initFragment(getChildFragmentManager(), flightOrderBtmFragment, flightOrderBtmFragment
                .getTag(), R.id.container_btm);
    }


    /**
     * 设置与父页面的通信接口
     *
     * @param orderCommInterface
     */


    public void setOrderCommInterface(IFlightOrderFragment.OrderCommInterface orderCommInterface) {
        // A null argument keeps the current interface, so the no-op default is never replaced by
        // null.
        if (orderCommInterface != null) {
            this.orderCommInterface = orderCommInterface;
        }
    }


    // Assembles the pay component's arguments from detailBean's payment info, pay price and the
    // selected coupons and dispatch. The result is used only by startPayment.
    private Bundle buildPayBundle() {
        Bundle bundle = new Bundle();

        //组装支付组件的参数
        bundle.putLong("order_id", detailBean.flightOrderResultInfoModel.mainOrderID);

        // Order logging must not stop payment, so any exception is swallowed.
        try {
            HashMap map = new HashMap<>();
            CtripActionLogUtil.logOrder(String.valueOf(detailBean.flightOrderResultInfoModel.mainOrderID), PageCode, map);
        } catch (Exception e) {

        }

        // Fixed business type 101 passed to the pay component.
        bundle.putInt("order_businesstype", 101);
        bundle.putString("order_requestid", detailBean.flightOrderPaymentInfoModel.guid);
        bundle.putString("order_title", buildRouteTitle());
        bundle.putString("order_subtitle", buildDepartTimeText());
        bundle.putLong("order_main_amount", detailBean.payPrice.priceValue);
        bundle.putSerializable("order_summary", buildPayOrderAdditionalInfo(false));
        bundle.putString("order_external_no", detailBean.flightOrderPaymentInfoModel.externalNo);
        bundle.putString("order_main_currency", detailBean.flightOrderResultInfoModel.currency);
        bundle.putInt("is_cardrisk", detailBean.flightOrderPaymentInfoModel.isOpenPayRiskFlag ? 1 : 0);

        //支持的支付方式,支持的卡列表
        bundle.putInt("restrict_subpaytype", detailBean.subPayType);
        bundle.putString("restric_payway_blacklist", detailBean.blackPaymentStr);
        bundle.putString("restric_payway_whiteList", detailBean.payWayWhiteListStr);
        bundle.putInt("restrict_paytype", detailBean.payTypeList);

        // Both keys are driven by the same real-time pay flag.
        bundle.putInt("is_autoapplybill", detailBean.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);
        bundle.putInt("is_realtimepay", detailBean.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);

        bundle.putString("restric_cardnumsegmentlist", detailBean.cardNumSegmentList);
        // Only the first selected coupon with payment limit info sets activity_key and
        // activity_maxcount, and only when additional coupons are supported and payMaxUseCount is
        // positive.
        if (detailBean.supportAdditionalCoupon && detailBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList != null && detailBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList.size() > 0 && detailBean.payMaxUseCount > 0) {
            //取第一个有支付限制信息的券
            for (FlightAdditionalCouponViewModel couponModel : detailBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList) {
                if (!StringUtil.emptyOrNull(couponModel.paymentLimitInfo)) {
                    bundle.putString("activity_key", "" + couponModel.promotionID);
                    bundle.putInt("activity_maxcount",detailBean.payMaxUseCount);
                    break;
                }
            }
        }

        //需要增加调度费用
        wrapDispatchModelParamsWithPayBundle(bundle);

        bundle.putSerializable("custom_title", getPayCustomTilte());
        bundle.putSerializable("pay_remind", getPayRemindList());
        bundle.putSerializable("traveler_info", getTravelerInfoList());
        bundle.putInt("qunar_stage_count", detailBean.qunarStageCount);
        bundle.putString("qunar_bus_type", detailBean.qunarBusType);
        bundle.putSerializable("insurance_infos", detailBean.payInsuranceInfoList);
        return bundle;
    }

    // One traveler entry per passenger, with the upper-cased display name and ID type and number.
    private ArrayList<TravelerInfoModel> getTravelerInfoList() {
        ArrayList<TravelerInfoModel> list = new ArrayList<TravelerInfoModel>();
        for (CtripPassengerModel passenger : orderViewModel.passengerListV2) {
            String name = FlightPersonUtil.getPassengerUseNameForInland(passenger).toUpperCase();
            list.add(new TravelerInfoModel(name, passenger.idCardChildModel.iDCardType, passenger.idCardChildModel.iDCardNo));
        }
        return list;
    }

    // Builds the three-part pay reminder, where the middle part is the red deadline. It returns an
    // empty list for a waitlisted go policy.
    private ArrayList<PayRemindModel> getPayRemindList() {
        ArrayList<PayRemindModel> list = new ArrayList<PayRemindModel>();
        FlightPolicyTagViewModel tagInfoModel = detailBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel;
        if (tagInfoModel != null && !tagInfoModel.isInWaiting) {
            PayRemindModel remindO = new PayRemindModel();
            remindO.text = "请在";
            list.add(remindO);
            PayRemindModel remindT = new PayRemindModel();
            remindT.text = FlightCommonUtil.suggestLastPayTime(DateUtil.getCurrentCalendar(), detailBean.flightOrderPaymentInfoModel.payExpired);
            remindT.isRed = true;
            list.add(remindT);
            PayRemindModel remindH = new PayRemindModel();
            remindH.text = "前完成支付，以免耽误出行";
            list.add(remindH);
        }
        return list;
    }


    // Builds the route rows shown on the pay page. For a simple round trip it merges both legs
    // into one row, and in bind-hotel mode it adds a hotel row.
    protected ArrayList<PayCustomTitleModel> getPayCustomTilte() {
        ArrayList<PayCustomTitleModel> traveler4view = new ArrayList<PayCustomTitleModel>();
        PayCustomTitleModel goModel = new PayCustomTitleModel();
        goModel.tag = detailBean.tripType == TripTypeEnum.OW ? "单程" : "去程";
        StringBuilder departCity = new StringBuilder();
        departCity.append(detailBean.flightDetailViewModel4Order.getGoFirstSegment().departCityName);
        String departCityName = detailBean.flightDetailViewModel4Order.getGoFirstSegment().departCityName;
        String departAirportName = detailBean.flightDetailViewModel4Order.getGoFirstSegment().departureAirport4Display;
        // The city name is removed from the airport label. For example, city "X" with airport
        // "XT2" gives "T2", so the title reads "XT2 - YT1" without the city repeated.
        if (departAirportName.contains(departCityName)) {
            departAirportName = departAirportName.replace(departCityName, "");
        }
        String arriveCityName = detailBean.flightDetailViewModel4Order.getGoLastSegment().arriveCityName;

        String arrivalAirportName = detailBean.flightDetailViewModel4Order.getGoLastSegment().arrivalAirport4Display;
        if (arrivalAirportName.contains(arriveCityName)) {
            arrivalAirportName = arrivalAirportName.replace(arriveCityName, "");
        }
        departCity.append(departAirportName).append(" - ").append(arriveCityName).append(arrivalAirportName);
        goModel.title = departCity.toString();
        goModel.content = buildTripDateText(detailBean.tripType == TripTypeEnum.OW ? 0 : 1, detailBean.flightDetailViewModel4Order.getGoFirstSegment().departDateTime);
        traveler4view.add(goModel);
        // For a round trip, when the return starts where the go ended and ends where it began, the
        // go row is retagged as a round trip and gets the return date as a second line; otherwise
        // a separate return row is added.
        if (detailBean.tripType == TripTypeEnum.RT) {
            String departCode = detailBean.flightDetailViewModel4Order.getGoFirstSegment().departureAirportCode;
            String arriveCode = detailBean.flightDetailViewModel4Order.getGoLastSegment().arrivalAirportCode;

            String returnDepartCode = detailBean.flightDetailViewModel4Order.getReturnFirstSegment().departureAirportCode;
            String returnArriveCode = detailBean.flightDetailViewModel4Order.getReturnLastSegment().arrivalAirportCode;

            if (departCode.equals(returnArriveCode) && arriveCode.equals(returnDepartCode)) {
                goModel.tag = "往返";
                goModel.content = goModel.content + "\n" + buildTripDateText(2, detailBean.flightDetailViewModel4Order.getReturnFirstSegment().departDateTime);
            } else {
                PayCustomTitleModel returnModel = new PayCustomTitleModel();
                returnModel.tag = "返程";

                StringBuilder returnCity = new StringBuilder();
                String rRrrivalAirportName = detailBean.flightDetailViewModel4Order.getReturnFirstSegment().departureAirport4Display;
                if (rRrrivalAirportName.contains(arriveCityName)) {
                    rRrrivalAirportName = rRrrivalAirportName.replace(arriveCityName, "");
                }
                // The return title reuses the go legs' city names: the go arrival city first, the
                // go departure city last.
                returnCity.append(arriveCityName).append(rRrrivalAirportName).append(" - ").append(departCityName);
                String rArrivalAirportName = detailBean.flightDetailViewModel4Order.getReturnLastSegment().arrivalAirport4Display;
                if (rArrivalAirportName.contains(departCityName)) {
                    rArrivalAirportName = rArrivalAirportName.replace(departCityName, "");
                }
                returnCity.append(rArrivalAirportName);
                returnModel.title = returnCity.toString();
                returnModel.content = buildTripDateText(2, detailBean.flightDetailViewModel4Order.getReturnFirstSegment().departDateTime);
                traveler4view.add(returnModel);
            }
        }
        if (detailBean.isFlightBindHotelMode) {
            addHotelPayTitles(traveler4view);
        }
        return traveler4view;
    }
    private View repeatDialogView;

    // tripIndex 1 adds the go prefix, 2 the return prefix and 0 none. An empty departDate gives an
    // empty string.
    private String buildTripDateText(int tripIndex, String departDate) {
        StringBuilder sb = new StringBuilder();
        if (!StringUtil.emptyOrNull(departDate)) {
            if (tripIndex == 1) {
                sb.append("去程：");
            } else if (tripIndex == 2) {
                sb.append("返程：");
            }
            sb.append(DateUtil.CalendarStrBySimpleDateFormat(departDate, 7)).append(DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(departDate))).append(" ").append(DateUtil.CalendarStrBySimpleDateFormat(departDate, 13)).append("起飞");
        }
        return sb.toString();
    }

    // Runs only when a hotel is selected. A one-way trip retags the first row as the ticket row.
    // The hotel row shows check-in date and night count when the room has a check-in date.
    private void addHotelPayTitles(ArrayList<PayCustomTitleModel> payTitles) {
        if (payTitles != null && this.flightOrderHotelFragment != null && this.flightOrderHotelFragment.selectHotelInfo != null) {
            if (this.detailBean.tripType == TripTypeEnum.OW) {
                payTitles.get(0).tag = "机票";
            }
            PayCustomTitleModel payCustomTitleModel = new PayCustomTitleModel();
            payCustomTitleModel.tag = "酒店";
            payCustomTitleModel.title = this.flightOrderHotelFragment.selectHotelInfo.getName();
            StringBuilder sb = new StringBuilder();
            if (!(this.flightOrderHotelFragment.selectHotelInfo.getRoomInfo() == null || StringUtil.emptyOrNull(this.flightOrderHotelFragment.selectHotelInfo.getRoomInfo().getCheckInDate()))) {
                sb.append("入住时间").append(DateUtil.CalendarStrBySimpleDateFormat(this.flightOrderHotelFragment.selectHotelInfo.getRoomInfo().getCheckInDate(), 7)).append("(").append(FlightBindHotelUtil.getBindedHotelNightCount(this.selectGoPolicyInfo)).append("晚)");
            }
            payCustomTitleModel.content = sb.toString();
            payTitles.add(payCustomTitleModel);
        }
    }

    // The counter goes up before commit, so a commit that throws still counts as an attempt in
    // onDestroy's log.
    private void startPayment() {
        CtripPayProxy ctripPayProxy = CtripPayProxy.initPay(buildPayBundle(), this);
        try {
            this.goPassengerCount++;
            ctripPayProxy.commit(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Continues to the ad page or create-order when there is no repeat info or its duplicateType
    // is 0 or less.
    private void checkRepeatOrder() {
        FlightActionLogUtil.logTrace("o_flt_checkRepeatOrderFinish", this.PageCode, "重复订单校验完成，继续预定");
        FlightRepeatOrderViewModel flightRepeatOrderViewModel = this.detailBean.repeatInfoModel;
        if (flightRepeatOrderViewModel == null || flightRepeatOrderViewModel.duplicateType <= 0) {
            showADPageOrSend();
        } else {
            handleRepeatOrderResult(flightRepeatOrderViewModel);
        }
    }

    // 重复订单校验失败时不拦截预订，按无重复订单继续
    private void onRepeatOrderCheckFailed() {
        FlightActionLogUtil.logTrace("o_flt_checkRepeatOrderFail", this.PageCode, "重复订单校验失败，继续预定");
        showADPageOrSend();
    }

    // 支付信息返回后发起支付
    private void onPaymentInfoLoaded() {
        startPayment();
    }

    private void handleRepeatOrderResult(final FlightRepeatOrderViewModel flightRepeatOrderViewModel) {
        FlightActionLogUtil.logTrace("o_flt_handleRepeatOrderResult", this.PageCode, "处理有重复订单回调逻辑, duplicateType = " + flightRepeatOrderViewModel.duplicateType);
        // duplicateType 1 opens a continue/cancel dialog, 2 a custom dialog that needs exactly two
        // buttons, 3 a single dialog that needs at least one button, and 4 to 6 the full
        // repeat-order layout. Other values do nothing.
        if (flightRepeatOrderViewModel.duplicateType == 1) {
            Context instance = CtripBaseApplication.getInstance();
            showExcute("", instance.getString(R.string.flight_repeat_order_tip, flightRepeatOrderViewModel.repeatMsg), getNextStepLabel(), instance.getString(R.string.gotoflight_reschedule), false, false, "click_tag_conflict_alert");
        } else if (flightRepeatOrderViewModel.duplicateType == 2) {
            if (flightRepeatOrderViewModel.promptButtonList.size() == 2) {
                showRepeatDialog(flightRepeatOrderViewModel.repeatMsg, flightRepeatOrderViewModel.promptButtonList.get(0).buttonText, flightRepeatOrderViewModel.promptButtonList.get(1).buttonText);
            }
        } else if (flightRepeatOrderViewModel.duplicateType == 3) {
            if (flightRepeatOrderViewModel.promptButtonList.size() > 0) {
                showErrorInfo("", flightRepeatOrderViewModel.repeatMsg, flightRepeatOrderViewModel.promptButtonList.get(0).buttonText, false, false, "TAG_FULLY_REPEAT_ORDER_DIALOG");
            }
        } else if (flightRepeatOrderViewModel.duplicateType == 4 || flightRepeatOrderViewModel.duplicateType == 5 || flightRepeatOrderViewModel.duplicateType == 6) {
            showRepeatOrderLayout(flightRepeatOrderViewModel);
        }
    }

    // Inflates the custom repeat dialog. getCustomerView returns it when the dialog manager asks
    // for TAG_INLAND_REPEAT_DIALOG.
    public void showRepeatDialog(String content, String leftButtonText, String rightButtonText) {
        this.repeatDialogView = View.inflate(getActivity(), R.layout.flight_handle_dialog_repeat, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // 80 is Gravity.BOTTOM.
        layoutParams.gravity = 80;
        this.repeatDialogView.setLayoutParams(layoutParams);
        TextView contentText = (TextView) this.repeatDialogView.findViewById(R.id.flight_hanle_dialog_show_content);
        TextView leftButton = (TextView) this.repeatDialogView.findViewById(R.id.flight_hanle_dialog_left_btn);
        TextView rightButton = (TextView) this.repeatDialogView.findViewById(R.id.flight_hanle_dialog_right_btn);
        if (StringUtil.emptyOrNull(content)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setText(content);
        }
        if (StringUtil.emptyOrNull(leftButtonText)) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setText(leftButtonText);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the first duplicate order when one exists, then removes the dialog.
                    CtripActionLogUtil.logCode("c_reorder_show");
                    if (!(FlightOrderFragment.this.detailBean.repeatInfoModel.duplicateOrderIDList == null || FlightOrderFragment.this.detailBean.repeatInfoModel.duplicateOrderIDList.isEmpty())) {
                        FlightOrderFragment.this.showTimedDialog(FlightOrderFragment.this.detailBean.repeatInfoModel.duplicateOrderIDList.get(0).orderID);
                    }
                    if (FlightOrderFragment.this.getFragmentManager() != null) {
                        CtripFragmentExchangeController.removeFragment(FlightOrderFragment.this.getFragmentManager(), "TAG_INLAND_REPEAT_DIALOG");
                    }
                }
            });
        }
        if (StringUtil.emptyOrNull(rightButtonText)) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(rightButtonText);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CtripActionLogUtil.logCode("c_reorder_continue");
                    // Continuing sets operate type 4 before the ad page or create-order, then
                    // removes the dialog.
                    FlightOrderFragment.this.detailBean.mOperateType = 4;
                    FlightOrderFragment.this.showADPageOrSend();
                    if (FlightOrderFragment.this.getFragmentManager() != null) {
                        CtripFragmentExchangeController.removeFragment(FlightOrderFragment.this.getFragmentManager(), "TAG_INLAND_REPEAT_DIALOG");
                    }
                }
            });
        }
        CtripDialogExchangeModel creat = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "TAG_INLAND_REPEAT_DIALOG").setHasTitle(false).setBackable(true).setSpaceable(true).creat();
        if (getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), creat, this, (CtripBaseActivity) getActivity());
        }
    }

    // Shows the full repeat-order layout as a custom child view. Its buttons continue with operate
    // type 4, open a listed order, clear hashToken, or go back to the dialog, the go list or the
    // return list depending on the flag.
    private void showRepeatOrderLayout(final FlightRepeatOrderViewModel flightRepeatOrderViewModel) {
        if (getActivity() != null) {
            HashMap logData = new HashMap();
            logData.put("type", Integer.valueOf(flightRepeatOrderViewModel.duplicateType));
            logData.put("content", flightRepeatOrderViewModel.repeatMsg);
            CtripActionLogUtil.logCode("c_reorder_show", logData);
            FlightOrderRepeatLayout flightOrderRepeatLayout = new FlightOrderRepeatLayout(getActivity());
            flightOrderRepeatLayout.renderView(flightRepeatOrderViewModel, new FlightOrderRepeatLayout.OrderRepeatListener() {
                @Override
                public void onContinueClicked() {
                    HashMap logData = new HashMap();
                    logData.put("content", flightRepeatOrderViewModel.btnContent + flightRepeatOrderViewModel.btnSubContent);
                    CtripActionLogUtil.logCode("c_reorder_next", logData);
                    FlightOrderFragment.this.detailBean.mOperateType = 4;
                    FlightOrderFragment.this.removeChildView("TAG_INLAND_REPEAT_DIALOG");
                    FlightOrderFragment.this.showADPageOrSend();
                }

                @Override
                public void onOrderItemClicked(long orderId) {
                    HashMap logData = new HashMap();
                    logData.put("orderid", Long.valueOf(orderId));
                    CtripActionLogUtil.logCode("c_reorder_detail", logData);
                    FlightOrderFragment.this.showTimedDialog(orderId);
                }

                @Override
                public void onModifyClicked() {
                    CtripActionLogUtil.logCode("c_reorder_blank");
                    FlightOrderFragment.this.detailBean.repeatInfoModel.hashToken = "";
                    FlightOrderFragment.this.removeChildView("TAG_INLAND_REPEAT_DIALOG");
                }

                @Override
                public void onBackToModifyClicked(int flag) {
                    HashMap logData = new HashMap();
                    logData.put("content", flightRepeatOrderViewModel.btnBackToModify);
                    // flag 0 only closes the layout, 1 returns to the go flight list and 2 to the
                    // return flight list.
                    if (flag == 0) {
                        logData.put("flag", Integer.valueOf(flag));
                        FlightOrderFragment.this.removeChildView("TAG_INLAND_REPEAT_DIALOG");
                    } else if (flag == 1) {
                        logData.put("flag", Integer.valueOf(flag));
                        FlightOrderFragment.this.returnGoFlightList(true, false);
                    } else if (flag == 2) {
                        logData.put("flag", Integer.valueOf(flag));
                        FlightOrderFragment.this.returnReturnFlightList(true, false);
                    }
                    CtripActionLogUtil.logCode("c_reorder_golist", logData);
                }
            });
            this.repeatDialogView = flightOrderRepeatLayout;
            this.repeatDialogView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            addChildView("TAG_INLAND_REPEAT_DIALOG", true);
        }
    }

    /**
     * 保险挽留检查后提交订单
     */
    private void performBookingCheck2() {
        // Stops while the X proxy shows its insurance retention prompt. isSubmitting skips this
        // once when the prompt calls back through restartToOrder or reGoSubmitOrderStep2.
        // Otherwise the flag is cleared and the order moves to the passenger prompt check and
        // handleSendSubmitOrder.
        if (!isSubmitting && mXProxy != null && mXProxy.notifyInsuranceDetention()) {
            if (dispatchModel != null) {
                // Clears the tax-number notify flag on the stashed dispatch copy.
                dispatchModel.invoiceInfoViewModel.isNotifyTaxNumberValidResult = false;
            }
            FlightActionLogUtil.logTrace("o_flt_performBookingCheck", PageCode, "国内保险挽留返回");
        } else {
            isSubmitting = false;
            ArrayList<CtripPassengerModel> passengerList = orderViewModel.passengerListV2;
            saveDispatchModel();
            FlightActionLogUtil.logTrace("o_flt_goSubmitOrderStep2", PageCode, "");
            // Both checks must pass. A subclass may block the order with the airline-train split
            // dialog.
            if (flightPassengerFragment.checkPersonPrompt(passengerList, false, false, true)
                    && !showFlightAirlineTrainSplitDialog()) {
                handleSendSubmitOrder();
            }
        }
    }

    @Override
    public boolean performPreBookingCheck() {
        boolean hasAvailSeatForFlightCabinCount = true;
        if (this.orderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
            if (this.orderViewModel.checkSeatResultViewModel.availSeatCount == 0) {
                handleErrorInfo(getNoSeatMsg(), getGoBackRefreshTag());
                hasAvailSeatForFlightCabinCount = false;
            } else if (this.detailBean.isFlightBindHotelMode && this.orderViewModel.checkSeatResultViewModel.availableBindedHotelRoomCount == 0) {
                handleErrorInfo(this.orderViewModel.salePolicyModel.flightBindHotelRoomCheckOverBook, "FLIGHT_BIND_HOTEL_OVERBOOKING");
                hasAvailSeatForFlightCabinCount = false;
            }
        }
        return hasAvailSeatForFlightCabinCount;
    }

    // Both the cabin check and the hotel room check must pass. The cabin check runs first, so only
    // its dialog shows when both fail.
    @Override
    public boolean performBookingCheck(int ticketCount, int adultCount, int changedChildCount, int roomCount, boolean isSubmit) {
        return performBookingCheckForFlightCabinCount(ticketCount, adultCount, changedChildCount, isSubmit) && performBookingCheckForBindedHotelRoomCount(roomCount);
    }

    // Returns true to continue. Every false return has already opened a dialog, and some of those
    // dialogs let the user continue or rebook.
    public boolean performBookingCheckForFlightCabinCount(int ticketCount, int adultCount, int changedChildCount, boolean isSubmit) {
        if (!this.orderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
            return true;
        }
        // A negative seat count passes without any check.
        if (this.orderViewModel.checkSeatResultViewModel.availSeatCount < 0) {
            return true;
        }
        if (this.orderViewModel.checkSeatResultViewModel.availSeatCount == 0) {
            handleErrorInfo(getNoSeatMsg(), getGoBackRefreshTag());
            return false;
        }
        int availSeatCount = this.orderViewModel.checkSeatResultViewModel.availSeatCount;
        // Example: with availSeatCount 3 and ticketCount 5, the template has "[ChildCanBookAdultCount]"
        // replaced by "3" and the user may continue or rebook.
        if (ticketCount > availSeatCount) {
            showExcute("", this.orderViewModel.salePolicyModel.childBuyAdultCheckClass2.replace("[ChildCanBookAdultCount]", availSeatCount + ""), "继续", "重订", false, false, "FLIGHT_ERROR_TAG_NO_MORE_SEAT");
            return false;
        }
        // Example: maxTicketCount 5 with 6 adults fails. The message caps total passengers when
        // every ticket is an adult, and caps adults otherwise.
        int maxTicketCount = this.orderViewModel.salePolicyModel.maxTicketCount;
        if (adultCount > maxTicketCount) {
            // When adultCount equals ticketCount, the message caps passengers in total; otherwise it caps adults.
            handleErrorInfo(adultCount == ticketCount ? "您预订的价格规定不能多于" + maxTicketCount + "人，更多乘机人请分开预订" : "您预订的价格规定不能多于" + maxTicketCount + "成人，更多乘机人请分开预订", "FLIGHT_ERROR_TAG_DO_NOT_ALLOW_MORE_SEAT");
            return false;
        }
        int availChangeSeatCount = this.orderViewModel.checkSeatResultViewModel.availChangeSeatCount;
        // A negative availChangeSeatCount, or a changedChildCount within it, needs no further check.
        if (availChangeSeatCount < 0 || changedChildCount <= availChangeSeatCount) {
            return true;
        }
        if (!this.orderViewModel.salePolicyModel.isAllowChildTicket()) {
            if (isSubmit) {
                handleErrorInfo(this.orderViewModel.salePolicyModel.childBuyAdultCheckClass4.replace("[ChildCanBookAdultCount]", availChangeSeatCount + ""), "FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK");
                FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_show", "book_check_4_changeclass");
            } else {
                showExcute("", this.orderViewModel.salePolicyModel.childBuyAdultCheckClass3.replace("[ChildCanBookAdultCount]", availChangeSeatCount + ""), "继续", "重订", false, false, "FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK");
            }
            // When child tickets are allowed, the dialog is left to the passenger fragment, but
            // only if it exists and isSubmit is set. Otherwise the check passes.
            return false;
        } else if (this.flightPassengerFragment == null || !isSubmit) {
            return true;
        } else {
            this.flightPassengerFragment.handleChildBuyAdultCheck(availChangeSeatCount, changedChildCount);
            return false;
        }
    }

    // Passes outside bind-hotel mode, without a seat check result, after the bound hotel has
    // changed, or when the room count is negative. A count of zero blocks; a positive count must
    // cover roomCount rooms.
    public boolean performBookingCheckForBindedHotelRoomCount(int roomCount) {
        if (this.detailBean.isFlightBindHotelMode) {
            if (!this.orderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
                return true;
            }
            if (FlightBindHotelUtil.isBindedHotelChanged(this.detailBean.flightDetailViewModel4Order.selectedGoPolicyModel)) {
                return true;
            }
            if (this.orderViewModel.checkSeatResultViewModel.availableBindedHotelRoomCount < 0) {
                return true;
            }
            if (this.orderViewModel.checkSeatResultViewModel.availableBindedHotelRoomCount == 0) {
                handleErrorInfo(this.orderViewModel.salePolicyModel.flightBindHotelRoomCheckOverBook, "FLIGHT_BIND_HOTEL_OVERBOOKING");
                FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_show", "book_check_4_hotel");
                return false;
            } else if (this.orderViewModel.checkSeatResultViewModel.availableBindedHotelRoomCount >= roomCount) {
                return true;
            } else {
                // Example: with 2 rooms available and roomCount of 3, "[CanBookRoomCount]" becomes "2".
                showExcute("", this.orderViewModel.salePolicyModel.flightBindHotelRoomCheckExceedLimit.replace("[CanBookRoomCount]", this.orderViewModel.checkSeatResultViewModel.availableBindedHotelRoomCount + ""), "继续", "重订", false, false, "FLIGHT_BIND_HOTEL_EXCEED_COUT");
                return false;
            }
        }
        return true;
    }

    // Replaces any open verify dialog with a new one prefilled with the contact mobile. Sending
    // the code stores it in detailBean.checkCode and retries through the ad page or create-order.
    private void showVerifyFragment() {
        if (this.verifyFragment != null) {
            this.verifyFragment.dismissSelf();
            this.verifyFragment = null;
        }
        Bundle bundle = new Bundle();
        FlightOrderVerifyCacheBean flightOrderVerifyCacheBean = new FlightOrderVerifyCacheBean();
        flightOrderVerifyCacheBean.phoneNum = this.orderViewModel.contactMobile;
        CtripPageExchangeModel ctripPageExchangeModel = new CtripPageExchangeModel();
        ctripPageExchangeModel.setViewData(flightOrderVerifyCacheBean);
        bundle.putParcelable("CtripBaseExchangeModel", ctripPageExchangeModel);
        this.verifyFragment = new FlightVerifyFragment();
        this.verifyFragment.setArguments(bundle);
        this.verifyFragment.setGoSendClickListener(new FlightVerifyFragment.GoSendListener() {
            @Override
            public void onGoSend() {
                FlightOrderFragment.this.detailBean.checkCode = FlightOrderFragment.this.verifyFragment.getVerifyCode();
                FlightOrderFragment.this.showADPageOrSend();
            }
        });
        this.verifyFragment.show(getChildFragmentManager(), "FlightVerifyFragment");
    }

    // When the dispatch picker closes with a package conflict left, the X proxy is told to resolve
    // it.
    @Override
    public void onDispatchPickerClosed() {
        if (!checkDispatchPackages((ArrayList<Integer>) null)) {
            closeDispatchConflict();
        }
    }

    // Returns true when the dispatch switch is off or nothing is selected. The loop keeps going
    // after the first incompatible package so that every offending ID lands in incompatibleIds. Pass
    // null when only the result is wanted.
    private boolean checkDispatchPackages(@Nullable ArrayList<Integer> incompatibleIds) {
        boolean compatible = true;
        if (dispatchSwitcher.isChecked()) {
            ArrayList<Integer> selectedPackageList = mXProxy != null ? mXProxy.getSelectedPackageList() : null;
            ArrayList<DispatchPackageSettingModel> packageSettings = this.orderViewModel.dispatchPackageSettingModelList;
            int dispatchType = DispatchTypeUtil.convertDispatchType2Int(this.orderViewModel.dispatchModel.selectDispatchType);
            if (selectedPackageList != null) {
                for (Integer num : selectedPackageList) {
                    if (!FlightCommUtil.isPackageDispatchCompatible(num.intValue(), dispatchType, packageSettings)) {
                        compatible = false;
                        if (incompatibleIds != null) {
                            incompatibleIds.add(num);
                        }
                    }
                }
            }
        }
        return compatible;
    }

    // Request code 1 comes from callContactPermission and leads to the contact picker.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, null);
        if (requestCode == 1) {
            pickContactPhone();
        }
    }
    private FrameLayout contactFragmentLayout;
    private CtripEditableInfoBar editableInfoBar;
    private FlightProxyScrollView proxyScrollView;

    // Fills the picked phone into the contact fragment when hasPendingFlag is set, otherwise into
    // the main phone row.
    private void pickContactPhone() {

        CtripActivityResultManager.getInstance().getContactPhone(getActivity(), new CtripActivityResultManager.CtripGetContactPhoneListener() {

            @Override
            public void readContactPhone(String name, String phone, String phoneType) {
                if (phone != null) {
                    // Strips the country prefix and any whitespace, '|' or '-' characters. For
                    // example, "+86 138-0000 0000" becomes "13800000000".
                    phone = phone.replace("+86", "").replaceAll("[\\s|-]", "");
                }

                // A name longer than 20 by full-width length shows an error dialog and leaves the
                // phone unchanged.
                if (StringUtil.getSBCCaseLength(name) > 20) {
                    String tips = CtripBaseApplication.getInstance().getString(1510539302);
                    showErrorInfo(CtripBaseApplication.getInstance().getString(2131231792), tips, "", true, true, null);
                } else {
                    if (phone != null && phone.startsWith("+86"))
                        phone = phone.substring(3);
                    if (hasPendingFlag) {
                        updateContactInfo(name, phone);
                    } else {
                        setContactMobile(phone, "");
                    }
                }
            }

        });

    }

    // Dispatches taps by view ID. The contact button asks for the contacts permission, cancel
    // shows a leave dialog whose positive button goes home, customer service calls through the
    // Bus, and the submit and person buttons mark the page as activated.
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.busi_order_passenger_history) {
            CtripActionLogUtil.logCode("c_person");
            hasActivate = true;
            callContactPermission();

        } else if (viewId == R.id.btn_submit) {
            CtripActionLogUtil.logCode("c_delivery");
            hasActivate = true;

        } else if (viewId == R.id.back_to_main_iv) {
            if (getActivity() != null)
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);

        } else if (viewId == R.id.cancel) {
            CtripActionLogUtil.logCode("c_back_home");
            String message = CtripBaseApplication.getInstance().getString(1510539352);
            showExcute("", message, "", "", true, true, "click_tag_for_excute_1");
            if (hasActivate) {
            }

        } else if (viewId == R.id.customer_service) {
            CtripActionLogUtil.logCode("c_item");
            if (getActivity() != null) {
                Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", new Object[]{(CtripBaseActivity) getActivity(), null, "InlandFligh", PageCode});

            }
        }else if (viewId == R.id.bt_person){
            setActivate();
        }
    }

    // Request code 1 ties the result to permissionListener and onRequestPermissionsResult.
    public void callContactPermission() {
        PermissionsDispatcher.checkPermissionsByFragment(this, 1, permissionListener, new String[]{Manifest.permission.READ_CONTACTS});
    }

    // Passes null because only the yes/no result is needed. On a conflict the dispatch fragment
    // reloads all its info.
    public void resetDispatchTypeIfConflictWithPackage() {
        ArrayList<Integer> availablePackage = null;
        if (!checkDispatchPackages(availablePackage)) {
            FlightDispatchMainFrgt dispatchFragment = getDispatchFragment();
            if (dispatchFragment != null)
                dispatchFragment.refreshAllDispatchInfo();
        }

    }

    public void setOutLoadingLayout(CtripLoadingLayout outLoadingLayout) {
        mOutLoadingLayout = outLoadingLayout;
    }

    public void setParentScroller(FlightProxyScrollView proxyScrollView) {
        this.proxyScrollView = proxyScrollView;
    }

    // loadOrderPage replaces this with detailBean's record data on every load.
    public void setLastRecord(HashMap<String, Object> record) {
        recordData = record;
    }

    // Returns the over-standard message to confirm, or an empty string. With over-price active,
    // mSatisfyNumLimit -1 picks the low-count text, 1 the high-count text, and 0 with an unmet
    // price limit the price text. One-way uses the go policy; other trips use the return policy.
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

    // Sets isSubmitting so that performBookingCheck2 skips the insurance retention prompt on the
    // way back through.
    @Override
    public void restartToOrder() {
        isSubmitting = true;
        startToOrder();
    }

    // Starts the submit chain. It logs, sets operate type 3 for a modify order and 0 otherwise,
    // records the cached location, then validates passengers in list mode or template mode.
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

        if (detailBean.isSendModifyOrder()) {
            detailBean.mOperateType = 3;
        } else {
            detailBean.mOperateType = 0;
        }
        setActivate();
        // Without a passenger fragment nothing can be validated, so the chain stops after logging.
        if (flightPassengerFragment == null) {
            FlightActionLogUtil.logTrace("o_flt_PassengerFragment", PageCode, "flightPassengerFragment is null");
            return;
        }
        // Captures the booking data info to send with the order.
        detailBean.customerInfoDesc = FlightUtil.getBookOrderDataInfo();

        /* 记录经度纬度 */
        if (CTLocationUtil.getCachedCoordinate() != null) {
            detailBean.flightSubmitPositionModel.latitude = (float)CTLocationUtil.getCachedLatitude();
            detailBean.flightSubmitPositionModel.longitude = (float)CTLocationUtil.getCachedLongitude();
        }
        // Template mode validates the typed passenger cards, and list mode validates the chosen
        // passengers.
        if (flightPassengerFragment.isAddPersonTemplate()) {
            submitPassengerList();
        } else {
            validatePassengers();
        }
    }

    // List-mode validation. With an adult present it checks over-price and then the passenger
    // policy. Without one it shows the baby-only error, the children-alone dialog or error, or the
    // add-adult prompt.
    private void validatePassengers() {
        if (orderViewModel != null) {
            if (flightPassengerFragment.checkPassengerList()) {
                FlightActionLogUtil.logTrace("o_flt_display_passengers", PageCode, "校验常旅客模式下乘客信息");
                // isContainAdult is judged by age at departDate. hasAdultTicketPassenger is the
                // ticket-type test used below.
                if (FlightPersonUtil.isContainAdult(orderViewModel.passengerListV2, detailBean.departDate)) {

                    String title = checkOverPrice();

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
        // Example: with both policies in template mode the check type is 1|2 = 3. In list mode
        // only the frequency policy sends a check here.
        if (flightPassengerFragment.isAddPersonTemplate()) {
            ArrayList<CtripPassengerModel> passengerList = flightPassengerFragment.getValidPassengerList();
            if (passengerList != null && (flightPassengerFragment.isFrequencyPolicy() || flightPassengerFragment.isGovernmentPolicy()))
                sendPassengerQualificationCheck((flightPassengerFragment.isFrequencyPolicy() ? 1 : 0) | (flightPassengerFragment.isGovernmentPolicy() ? 2 : 0), passengerList, false, false, detailBean);
        } else if (flightPassengerFragment.isFrequencyPolicy()) {
            sendPassengerQualificationCheck(1, orderViewModel.passengerListV2, false, false, detailBean);
        }
    }

    // Asks the server to check passenger qualification. Success and failure are handled the same
    // way: the passenger fragment is updated with 1 when checkFinish is set and 2 otherwise, and a
    // finished check continues to checkChildAccompany if the passengers still fit the policy.
    public void sendPassengerQualificationCheck(final int type, ArrayList<CtripPassengerModel> passengerList, final boolean checkFinish, final boolean showDialog, FlightDetailBaseCacheBean detailBeanArg) {

        FlightActionLogUtil.logTrace("o_flt_passengers_qualification_check", PageCode, "高频公务员政策校验服务");
        SenderResultModel senderResultModel = FlightDetailBaseSender.getInstance().sendPassengerQualificationCheck(
                type, passengerList, flightPassengerFragment.getPassengerQualificationCheckModel(), detailBeanArg);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        CtripServerInterfaceNormal qualificationCheckCallback = new CtripServerInterfaceNormal() {

            @Override
            public void bussinessSuccess(String tag, ResponseModel model, boolean isCache) {
                flightPassengerFragment.updatePassengerQualification(checkFinish ? 1 : 2);
                if (checkFinish && isPassengerValidWithPolicy()) {
                    checkChildAccompany();
                }
            }

            @Override
            public void bussinessFail(String tag, ResponseModel model, boolean isCache) {
                flightPassengerFragment.updatePassengerQualification(checkFinish ? 1 : 2);
                if (checkFinish && isPassengerValidWithPolicy()) {
                    checkChildAccompany();
                }
            }
        };
        // The request cannot be cancelled. showDialog controls both the loading cover and the
        // server error display.
        builder.setbIsCancleable(false).setbShowCover(showDialog).setbIsShowErrorInfo(showDialog).addServerInterface(qualificationCheckCallback);
        if (getActivity() != null)
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());

    }

    // Builds the check type from the frequency flag (1) and the government flag (2). With neither,
    // the order moves on directly when the passengers fit the policy.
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

    // Warns when there is no adult but there are children in both age bands. The bands come from
    // accoumpanyAgeControl in the form "child|adult", defaulting to 12 and 18.
    private void checkChildAccompany() {
        boolean hasAdult = false;
        boolean hasChildAge12to17 = false;
        boolean hasChildAgeLessThan12 = false;
        String accompanyAge = detailBean.cartridViewModel.accoumpanyAgeControl;
        int childAge = 12;
        int adultAge = 18;

        // Example: "10|16" makes ages 10 to 15 the older band and under 10 the younger. A value
        // without '|' keeps the defaults.
        if (!StringUtil.emptyOrNull(accompanyAge) && accompanyAge.contains("|")) {
            String[] ages = StringUtil.getStringArray(accompanyAge, "\\|");
            if (ages != null && ages.length > 1) {
                childAge = StringUtil.toInt(ages[0], 12);
                adultAge = StringUtil.toInt(ages[1], 18);

            }
        }

        // The loop stops at the first adult, so the band flags only matter when no adult is found.
        for (CtripPassengerModel passenger : orderViewModel.passengerListV2) {
            int age = FlightPersonUtil.getAge(passenger, detailBean.departDate);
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

        // The warning also needs a non-empty childNeedAccompany text. Its positive button
        // continues through goNextStepAfterPolicyCheck.
        if (!hasAdult && hasChildAge12to17 && hasChildAgeLessThan12 && !StringUtil.emptyOrNull(orderViewModel.salePolicyModel.childNeedAccompany)) {
            showExcute("",
                    orderViewModel.salePolicyModel.childNeedAccompany,
                    "继续预订", "取消", false, false, "TAG_NEED_ADULT_DIALOG");

        } else {
            if (!showChildOrBabyTipsIfNeeded()) {
                goNextStepAfterPolicyCheck();
            }
        }
    }

    // Shows a child/baby reminder only when the popup is enabled, an adult is present and no child
    // or baby is. The text key depends on which of child and baby booking the trip and policy
    // support.
    private boolean showChildOrBabyTipsIfNeeded() {
        if (!FlightCommonUtil.isShowPopupForAddChildOrBaby()
                || !FlightPersonUtil.isContainAdult(orderViewModel.passengerListV2, detailBean.departDate)
                || FlightPersonUtil.isContainChild(orderViewModel.passengerListV2, detailBean.departDate)
                || FlightPersonUtil.isContainBaby(orderViewModel.passengerListV2, detailBean.departDate)) {
            return false;
        }
        String title = "";
        String key = getStringById(1510539650);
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

    // Returns true when the passenger fragment, view model or list is missing. Both failure paths
    // open a dialog: the age error's positive button re-enters checkChildAccompany.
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

    // infoIndex 0 checks the go package flag, 1 the return flag and any other value either flag.
    // Bind-hotel mode replaces the adult label with one that includes the night count.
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
    private Button submitButton;
    private String lastOrderMobileCache;

    // Builds the V2 price detail list in order: base items, X packages, upgrade, hotel and GRSL
    // differences, first-order discount and delivery fee as V1 rows converted to V2, then coupons,
    // member-registration packages and, through the proxy, member rights.
    public List<FlightOrderPriceDetailModelV2> getPriceDetailModelV2(boolean isDonwgradeBook) {
        List<FlightOrderPriceDetailModelV2> detailList = FlightOrderPriceDetailModelV2.getPriceDetailModelV2Data(detailBean, orderViewModel.passengerListV2);

        /** 提取V1方法中 XPackage 的费用明细内容 */
        ArrayList<FlightOrderPriceDetailModel> oldModelList = new ArrayList<>();
        if (mXProxy != null) {
            detailList.addAll(FlightOrderPriceDetailModelV2.parseV1PriceDetailModelToV2(mXProxy.addOrderPackageDetail(oldModelList, isDonwgradeBook)));
        }

        /** ______________开始补充新版Item 【套餐】【服务】【优惠券】______________ */
        ArrayList<FlightOrderPriceDetailModel> priceDetailModelArrayList = new ArrayList<>(); //临时模型集合

        //升舱费用明细
        ArrayList<String> upgradeFeeDetails = FlightUtil.getUpgradeClassFeeDetailString(detailBean);
        // Fee detail strings have the form "label|value|count". Entries with fewer than three
        // parts are skipped, and each accepted one becomes a type-2 row.
        if (upgradeFeeDetails != null && !upgradeFeeDetails.isEmpty()) {
            for (String upgradeFeeDetail : upgradeFeeDetails) {
                String[] split = upgradeFeeDetail.split("\\|");
                if (split.length >= 3) {
                    priceDetailModelArrayList.add(generatePriceDetailModel(split[0], split[1], split[2], 2));
                }
            }
        }

        //绑定酒店费用明细
        ArrayList<String> eachBindedHotelFee = FlightBindHotelUtil.getFlightBindHotelDiffFeeDetail(detailBean.flightDetailViewModel4Order.selectedGoPolicyModel);
        if (eachBindedHotelFee != null && !eachBindedHotelFee.isEmpty()){
            for (String hotelFee : eachBindedHotelFee) {
                String[] split = hotelFee.split("\\|");
                if (split.length >= 3) {
                    priceDetailModelArrayList.add(generatePriceDetailModel(split[0], split[1], split[2], 2));
                }
            }
        }
        //GRSL协议价格差
        ArrayList<String> grslFeeDetailList = FlightAgreementPolicyUtil.getAgreementGRSLSubtractingFeeDetail(orderViewModel.passengerListV2,
                detailBean.departDate, flightPassengerFragment.isAddPersonTemplate() , detailBean.flightDetailViewModel4Order.selectedGoPolicyModel );
        if (grslFeeDetailList != null && !grslFeeDetailList.isEmpty()) {
            for (String feeDetail : grslFeeDetailList) {
                String[] split = feeDetail.split("\\|");
                if (split.length >= 3) {
                    priceDetailModelArrayList.add(generatePriceDetailModel(split[0], split[1], split[2], 2));
                }
            }
        }

        // The first-order discount is shown as a negative amount with a count of one.
        if (firstOrderAmount > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("-").append("¥").append(new PriceType(firstOrderAmount).getPriceValueForDisplay());
            priceDetailModelArrayList.add(generatePriceDetailModel("优惠立减", sb.toString(), "×1份", 2));
        }


        if(deliveryFee > 0 ){
            priceDetailModelArrayList.add(generatePriceDetailModel("配送费" , "¥" + StringUtil.toDecimalString(deliveryFee) , "×1份", 2));
        }
        /** 把 套餐 和 服务的费用明细数据转换成新版模型 */
        detailList.addAll(FlightOrderPriceDetailModelV2.parseV1PriceDetailModelToV2(priceDetailModelArrayList));

        /** 附加优惠券信息 */
        List<FlightOrderPriceDetailModelV2> couponModelList = FlightCouponUtil.getAdditionalCouponPriceDetailV2(mXProxy, orderViewModel.flightOrderCouponInfoModel, isDonwgradeBook);
        detailList.addAll(couponModelList);

        /** 提取 XMbrReg 的权益费用明细内容 */
        List<FlightOrderPriceDetailModelV2> xMbrPriceDetailModelList = FlightMbrRegV2Util.getMbrRegXPackage4FeeDetail(detailBean);
        detailList.addAll(xMbrPriceDetailModelList);

        /** 添加会员权益费用明细 */
        if (mXProxy != null) {
            return mXProxy.addMemberRightsDetail(detailList, isDonwgradeBook);
        } else {
            return detailList;
        }
    }

    /** 获取返现提示内容 */
    public String getCashBonusStr() {
        String orderPriceDetailCashBonusHint = detailBean.flightDetailViewModel4Order.selectedGoPolicyModel.orderPriceDetailCashBonusHint;
        if (!StringUtil.emptyOrNull(orderPriceDetailCashBonusHint)) {
            // Only adults and children on adult tickets count. For example, 3 adults plus 1 child
            // on an adult ticket turns "[xxx]" into "4", while a count of 0 blanks the hint.
            int totalPassengerNum = 0;// 购买成人票的乘客数
            Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> ticketTypeListMap = FlightPersonUtil.getPersonTicketTypeMap(orderViewModel.passengerListV2, detailBean.departDate);
            if (ticketTypeListMap != null) {
                Set<FlightTicketTypeEnum> keySet = ticketTypeListMap.keySet();
                if (keySet != null && keySet.size() > 0) {
                    for (FlightTicketTypeEnum ftte : keySet) {
                        // 成人 儿童购买成人票
                        if (ftte == FlightTicketTypeEnum.AdultBuyAdultTicket
                                || ftte == FlightTicketTypeEnum.ChildBuyAdultTicket) {
                            ArrayList<CtripPassengerModel> ticketList = ticketTypeListMap.get(ftte);
                            if (ticketList != null) {
                                totalPassengerNum += ticketList.size();
                            }
                        }
                    }
                }
            }
            orderPriceDetailCashBonusHint = totalPassengerNum > 0 ? orderPriceDetailCashBonusHint.replace("[xxx]", String.valueOf(totalPassengerNum)) : "";
        }
        return orderPriceDetailCashBonusHint;
    }

    // Shorthand that leaves infoStr empty.
    protected FlightOrderPriceDetailModel generatePriceDetailModel(String labelStr, String valueStr, String countStr, int type) {
        return generatePriceDetailModel(labelStr, "", valueStr, countStr, type);
    }

    protected FlightOrderPriceDetailModel generatePriceDetailModel(String labelStr, String infoStr, String valueStr, String countStr, int type) {
        FlightOrderPriceDetailModel detailModel = new FlightOrderPriceDetailModel();
        detailModel.labelStr = labelStr;
        detailModel.infoStr = infoStr;
        detailModel.valueStr = valueStr;
        detailModel.countStr = countStr;
        detailModel.type = type;
        return detailModel;
    }

    // Polls seat availability at most three times per load: loadOrderPage resets queryCount to 0,
    // and each call increments it before sending. It also stops once the fragment is no longer
    // alive.
    private void retrySeatNumCheck() {
        orderViewModel.checkSeatResultViewModel.queryCount++ ;
        if (orderViewModel.checkSeatResultViewModel.queryCount > 3  || !isAlive )
        {
            return;
        }
        // Cancels the previous seat session, then keeps the new token in lastOrderMobileCache so
        // onDestroyView can cancel it.
        final SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendFlightOrderCheckSeatNum(detailBean, detailBean.tripType);
        cancelOtherSession("SESSION_SEARCH_SEAT_NUM", resultModel.getToken());
        final CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        lastOrderMobileCache = resultModel.getToken();
        if (this.getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, this.getActivity());
        }
        // 3 秒内未收到结果则取消并重试
        contentView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!orderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
                    cancelOtherSession("SESSION_SEARCH_SEAT_NUM", resultModel.getToken());
                    retrySeatNumCheck();
                }
            }
        }, 3000);
    }

    /**
     * 提交支付页前检查订单重复性
     */
    private void sendConflictCheck(boolean isNeedShowLoading) {
        FlightLogTracker.getInstance().addTimestampRecord(
                FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                "serviceStartTime");
        FlightActionLogUtil.logTrace("o_flt_sendConflictCheck", PageCode, "");
        detailBean.repeatInfoModel.totalTicketAmount = getTicketAmountExcludePackage();
        detailBean.repeatInfoModel.orderAmount = orderAmount;
        SenderResultModel repeatOrderResultModel = FlightDetailBaseSender
                .getInstance().sendCheckRepeatOrder(detailBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                repeatOrderResultModel);
        builder.setbShowCover(isNeedShowLoading).addServerInterface(serverInterface);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(
                    builder.create(),
                    this,
                    (CtripBaseActivity) getActivity());
        }
    }

    /** 无常旅下，将需要定位的乘客滚动到页面中央 */
    private void scrollToPassengerPosition() {
        int mNeedScrollToy = flightPassengerFragment.getPersonTemplateGroup().getNeedScrollToY();
        // Integer.MAX_VALUE means there is no passenger to scroll to.
        if (mNeedScrollToy != Integer.MAX_VALUE && proxyScrollView != null) {
            proxyScrollView.post(new Runnable() {

                @Override
                public void run() {
                    if (getActivity() != null) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay()
                                .getMetrics(metrics);
                        // Centers the target. For example, on a 1920-pixel screen a target at 1500
                        // scrolls by 1500 - 960 = 540. The target is then reset to MAX_VALUE.
                        int height = metrics.heightPixels / 2;
                        int deltaY = flightPassengerFragment.getPersonTemplateGroup().getNeedScrollToY()
                                - height;
                        proxyScrollView.smoothScrollBy(0, deltaY);
                        flightPassengerFragment.getPersonTemplateGroup().setNeedScrollToY(Integer.MAX_VALUE);
                    }
                }
            });
        }
    }

    /**
     * 乘客手机号无效时滚动到对应位置
     */
    public void handlePassengerPhoneNumInvalidScroll(final int y) {
        // Compares y with the scroll view's top on screen, and scrolls to the difference when y
        // lies below it.
        int[] location = new int[2];
        proxyScrollView.getLocationOnScreen(location);
        if (y != location[1]) {
            int deltaY = 0;
            if (y > location[1]) {
                deltaY = y - location[1];
            } else if (y < location[1]) {
                deltaY = location[1];
            }
            proxyScrollView.smoothScrollTo(0, deltaY);
        }
    }

    protected String getDispatchDetailContent() {
        return dispatchDetailContent;
    }
    /**
     * 计算已选优惠券的减免金额
     */
    private long calculateCouponReduceAmount() {
        // Sums each selected coupon's reduction as the X proxy computes it. An empty or null list
        // gives 0.
        long couponAmount = 0;
        FlightOrderCouponInfoModel flightOrderCouponInfoModel = orderViewModel.flightOrderCouponInfoModel;
        // 计算优惠券优惠价格
        if (flightOrderCouponInfoModel.selectedCouponList != null
                && flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
            for (FlightAdditionalCouponViewModel couponModel : flightOrderCouponInfoModel.selectedCouponList) {
                long eachCouponAmount = FlightCouponUtil.calculateReduceAmount(mXProxy, couponModel);
                couponAmount += eachCouponAmount;
            }
        }
        return couponAmount;
    }

    /**
     * 在无常旅情况下，提交乘机人列表核验
     */
    private void submitPassengerList() {
        // Template-mode submit. It needs at least one valid card, asks for confirmation when fewer
        // cards than the template are filled, and otherwise checks over-price and passenger types.
        if (!flightPassengerFragment.checkPassengerList()) {//校验有效乘机人
            LogUtil.logMonitor("o_impermanence_passengers ", 1.0,null);
            FlightActionLogUtil.logTrace("o_flt_impermanence_passengers",
                    PageCode,"无常旅客模式下无有效乘机人");
        } else {
            FlightActionLogUtil.logTrace("o_flt_impermanence_passengers",
                    PageCode, "校验无常旅客模式下乘客总数总价");
            // 出票张数、总价、产品确认 核验
            ArrayList<CtripPassengerModel> selectedPassengers = flightPassengerFragment.getValidPassengerList();
            if (selectedPassengers != null) {
                if (selectedPassengers.size() == 0) {
                    // No filled card: if the fragment has no half-added passenger to point at, the
                    // page scrolls to the passenger needing input.
                    if (!flightPassengerFragment.checkAddingPassenger(true)) {
                        FlightActionLogUtil.logTrace(
                                "o_flt_impermanence_passengers", PageCode,"无常旅客模式下全部乘客都未填写");
                        scrollToPassengerPosition();
                    }
                } else {
                    if (selectedPassengers.size() < flightPassengerFragment.getTemplatePassengerNum()) {// 当前选择乘客数小于模板乘客数
                        updateTicketPriceInfo(flightPassengerFragment.getPassengerTicketPrice(),
                                FlightUtil.getTicketNum(selectedPassengers, 0));
                        long tempPrice = mXProxy != null ? mXProxy.getTempPackageAmount(selectedPassengers) : 0L;
                        // Example: packages 0, passenger sum 120000, delivery 1000, first-order
                        // 2000, coupons 3000, go over-price 5000 gives 120000 + 1000 - 2000 - 3000
                        // - 5000 = 111000. The prompt only shows for a positive total.
                        long totalPrice = tempPrice + (flightPassengerFragment.getPassengerPriceSum() + deliveryFee) - firstOrderAmount - calculateCouponReduceAmount()
                                - (detailBean.mGoOverPrice.priceValue + detailBean.mReturnOverPrice.priceValue);

                        if (totalPrice > 0) {
                            PriceType payPrice = new PriceType(totalPrice);
                            // Picks one of three confirmation texts: over-price with no discount
                            // amounts, over-price with the go discount shown, or no over-price.
                            // Each includes the passenger count and the pay total.
                            String content =  detailBean.mIsOverPrice ? (detailBean.mGoOverPrice.priceValue <= 0 && detailBean.mReturnOverPrice.priceValue <= 0) ?
                                    "\u60a8\u786e\u8ba4\u53ea\u4e3a" + selectedPassengers.size() + "\u4eba\u9884\u8ba2\u673a\u7968\u5417\uff1f\u5f53\u524d\u9884\u8ba2\u652f\u4ed8\u603b\u989d\u00a5" + payPrice.getPriceValueForDisplay()+",\u4e0d\u4eab\u53d7\u7acb\u51cf\u4f18\u60e0":
                                    "\u60a8\u786e\u8ba4\u53ea\u4e3a" + selectedPassengers.size() + "\u4eba\u9884\u8ba2\u673a\u7968\u5417\uff1f\u4eab\u7acb\u51cf\u4f18\u60e0\u00a5" + FlightStringUtil.halfUpToDecimalString(detailBean.mGoOverPrice.priceValue)+
                                    ",\u5e94\u652f\u4ed8\u603b\u989d\u00a5" + payPrice.getPriceValueForDisplay():
                                    "\u60a8\u786e\u8ba4\u53ea\u4e3a" + selectedPassengers.size() + "\u4eba\u9884\u8ba2\u673a\u7968\u5417\uff1f\u5f53\u524d\u9884\u8ba2\u652f\u4ed8\u603b\u989d\u00a5"+ payPrice.getPriceValueForDisplay();
                            showExcute("",content, getNextStepLabel(), "取消", false, false,"tag_submit_passenger_num");
                        }
                    }else{
                        updateTicketPriceInfo(flightPassengerFragment.getPassengerTicketPrice(),
                                FlightUtil.getTicketNum(selectedPassengers, 0));
                        String result=checkOverPrice();
                        if(StringUtil.emptyOrNull(result)){
                            checkPassengerTypes(selectedPassengers);
                        }else{
                            showExcute("",result, "继续", "修改",false,false,"TAG_OVER_PRICE_DIALOG");
                        }
                    }
                }
            }else{
                showErrorInfo("", CtripBaseApplication.getInstance().getString(1510539301), "知道了",false, false,"tag_submit_passenger_error");
            }
        }
    }

    // 无常旅模式下记下所选乘客的票价与成人票数
    private void updateTicketPriceInfo(long ticketPrice, int adultTicketNum) {
        detailBean.calculateTicketPriceModel.setTicketPrice(ticketPrice).setTicketNumForAdult(adultTicketNum);
    }

    // With an adult the list is confirmed. A baby-only list shows an error, and a list without
    // adult tickets shows the children-alone prompt or error. The remaining case shows the
    // add-adult prompt, whose positive button confirms the list.
    private void checkPassengerTypes(ArrayList<CtripPassengerModel> selectedPassengers) {
        if (FlightPersonUtil.isContainAdult(selectedPassengers,
                detailBean.departDate)) {// 包含成人
            confirmPassengerList(selectedPassengers);// 确认乘客列表
        } else if (FlightPersonUtil.isContainBaby(
                selectedPassengers, detailBean.departDate)) {// 仅含婴儿
            showErrorInfo(
                    "",
                    CtripBaseApplication
                            .getInstance()
                            .getString(
                                    1510539552),
                    "知道了", true,true,null);
        } else if (!FlightPersonUtil
                .hasAdultTicketPassenger(selectedPassengers)) {// 不含成人票乘客
            if (detailBean.allowChildrenBookAlone()) {// 支持儿童单独购票
                showExcute("",
                        CtripBaseApplication
                                .getInstance()
                                .getString(
                                        1510539550),
                        getNextStepLabel(), "添加成人",false,false,"tag_submit_passenger_noadult");
            }else{
                showErrorInfo(
                        CtripBaseApplication
                                .getInstance().getString(2131231792),
                        CtripBaseApplication
                                .getInstance()
                                .getString(
                                        1510539551),
                        "知道了",true,true,null);
            }
        }else{
            showExcute("",CtripBaseApplication
                    .getInstance()
                    .getString(1510539550),getNextStepLabel(), "添加成人",false,false,"tag_submit_passenger_noadult");
        }
    }

    /**
     * 确认乘客列表，并清空错误信息
     */
    private void confirmPassengerList(
            ArrayList<CtripPassengerModel> selectedPassengers) {
        FlightActionLogUtil.logTrace("o_flt_ensureTemplatePassenger",
                PageCode,"最终确认无常旅模式的乘客列表");
        // The template selection replaces the order's passenger list before prices are refreshed
        // and the policy check runs.
        orderViewModel.passengerListV2 = selectedPassengers;
        flightPassengerFragment.clearAllErrorInfo();//确定后要清空错误信息
        // Counts type-0 tickets, the type buildPayOrderAdditionalInfo adds to its adult count.
        int ticketNum = FlightUtil.getTicketNum(orderViewModel.passengerListV2, 0);
        flightPassengerFragment.submitToRefreshPricePassengerTemplate(
                flightPassengerFragment.getPassengerPriceSum(),
                flightPassengerFragment.getPassengerTicketPrice(), orderViewModel.passengerListV2.size(),
                ticketNum);// 刷新票价模块

        checkTemplatePersonPolicy();
    }

    /**
     * 选择无常旅后，验证乘客与政策
     */
    private void checkTemplatePersonPolicy() {
        FlightActionLogUtil.logTrace("o_flt_checkTemplatePersonPolicy",
                PageCode, "无常旅客验证乘客与政策是否匹配");
        // A non-empty local government-policy message stops the chain with an error dialog.
        if (null != flightPassengerFragment.getPersonTemplateGroup()) {
            String commentStr = flightPassengerFragment.getPersonTemplateGroup().getGovermentPolicyLocalCheck();
            if (!StringUtil.emptyOrNull(commentStr)) {
                showErrorInfo("", commentStr, "知道了", true,true,null);
                return;
            }
        }
        sendPassengerQualificationIfNeeded();
    }

    private void checkSoldOutProducts() {
        // An empty sold-out list goes straight on. Otherwise the sold-out type codes are handed to
        // the X proxy.
        if (StringUtil.emptyOrNull(detailBean.flightOrderResultInfoModel.soldOutXProductTypeString)) {
            preGoPaymentOrConfirmPage();
        } else {
            removeSoldOutProducts();
        }

    }

    private void removeSoldOutProducts() {
        // soldOutXProductTypeString is a comma-separated list of product type codes.
        String[] sellOutArray = detailBean.flightOrderResultInfoModel.soldOutXProductTypeString.split(",");
        if (sellOutArray != null && sellOutArray.length > 0) {
            if (mXProxy != null) {
                mXProxy.removeSoldOutProduct(sellOutArray);
            }
        } else {
            preGoPaymentOrConfirmPage();
        }
    }

    /**
     * 附加产品售完弹窗逻辑
     *
     * @param msg 售完的产品名称
     */
    public void showAlertForSoldOutProduct(String msg) {
        // The name prefix and sold-out wording are added only when msg is not empty. Continue
        // resumes toward payment, and back hides the ad page.
        if (!msg.isEmpty()) {
            msg += "已售完，";
        }
        String content = msg + "继续预订总金额¥" + detailBean.payPrice.getPriceValueForDisplay();
        showExcute("",content, "继续", "返回", false,true,"TAG_X_PRODUCT_SOLD_OUT");
    }

    private static String CONTACT_INFO_FRAGMENT_TAG = "contact_info_fragment_tag";
    private String deliveryToken;

    // 是否跳转确认页
    public boolean isGoConfirmPage() {
        boolean goConfirmPage = detailBean.isGoToConfirmPage;
        // Already true only when the detail bean's confirm-page flag is set. It then stays true if
        // the car coupon flag is set or a car coupon was bought, and is cleared otherwise.
        if (goConfirmPage) {
            if (detailBean.isBIForInlandUseCarCoupon) {
                goConfirmPage = true;
            } else if (!detailBean.isBIForInlandUseCarCoupon && isHasBuyInlandUseCarCoupon()) {
                goConfirmPage = true;
            } else {
                goConfirmPage = false;
            }
        }
        return goConfirmPage;
    }

    // 检测跳转下一页
    protected void preGoPaymentOrConfirmPage() {
        // While the ad page is up it is made visible and payment waits for close_ad_page, which
        // runs goToNextPage.
        if (FlightBookingProcessADController.getInstance().isADShow()) {
            ((FlightOrderBookingProcessADPage) FlightBookingProcessADController.getInstance().getADPage()).onVisibilityChanged(true);
            adCloseAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.JUMP_PAYMENT_PAGE;
        } else {
            goToNextPage();
        }
    }

    // Logs leaving, records the selected passengers, then either requests X-product settings for
    // the confirm page or goes straight to payment.
    private void goToNextPage() {
        if (mXProxy != null) {
            mXProxy.getLogManager().logXProductLeavePageState("next");
        }
        this.selectPassengersAndLog();
        if (isGoConfirmPage()) {
            sendXProductSetting();
        } else {
            prepareSubmitOrder();
        }
    }

    public void goNextStep() {
        this.goSubmitOrder();
    }

    // Registers the RN method the completion page calls on show, which returns the order trace
    // JSON, then opens the completion page URL built from the order parameter string.
    public void go2ResultFragment(Bundle orderInfoBundle) {
        CtripActionLogUtil.logCode("c_go2Result_inlandOrder");

        this.registerNativeMethod4RN("flightCompleteDidShow", new RNFlightNativeMethod() {
            @Override
            public void execute(JSONObject params, Callback callback) {
                CtripActionLogUtil.logCode("c_didShow2Result_inlandOrder");
                if (callback != null) {
                    JSONObject json = FlightUtil.getJsonForInlandRNCompletePage(getActionTrace(), detailBean);
                    if (json != null) {
                        callback.invoke(CRNPluginManager.buildSuccessMap(""), ReactNativeJson.convertJsonToMap(json));
                    }
                }
            }
        });

        JSONObject orderObj = new JSONObject();
        FlightCommUtil.putToJSON(orderObj, "orderParamString", detailBean.flightOrderResultInfoModel.orderParamString);
        String url = FlightUrls.getInlandCompletePageRNUrl(orderObj);
        CtripH5Manager.openUrl(getContext(), url, "");
    }

    protected void setActivate() {
        hasActivate = true;
    }

    // True when either this page or the dispatch fragment has been activated.
    public boolean getActivate() {
        return getDispatchFragment() != null && getDispatchFragment().getActive() || hasActivate;
    }

    /**
     * 设置父级fragment
     *
     * @param parentFrgt
     * @param requestCode
     */
    public void setParentFrgt(Fragment parentFrgt, int requestCode) {
        this.mParentFrgt = parentFrgt;
        this.mParentFrgtRequestCode = requestCode;
    }

    private Fragment getParentFrgt() {
        return mParentFrgt;
    }

    private int getParentFrgtRequestCode() {
        return mParentFrgtRequestCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionTraceCode = "O_FLT_Booking_Basic";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Builds the page only when an activity and view data exist; otherwise it returns null.
        if (getActivity() == null) {
            return null;

        } else if (mViewData != null) {
            detailBean = (FlightDetailBaseCacheBean) mViewData;
            // Round trips use a separate page code for logging.
            if (detailBean.tripType == TripTypeEnum.RT) {
                this.PageCode = "flight_inland_orderround";
            } else {
                this.PageCode = "flight_inland_order";
            }
            this.PageDescription = FlightJsonLogUtil.getPageDescription(detailBean.tripType);
            // 注意：保存的是引用id，VM变化时，orderViewModel也会变
            this.orderViewModel = detailBean.flightOrderViewModel;
            // Coupons count as changed for a logged-in user.
            this.hasCouponChanged = !CtripLoginManager.isLoginOut();
            this.hasLoadedDispatch = CtripLoginManager.isNonMemberLogin();

            // 获取主订单页的显示视图
            contentView = inflater.inflate(R.layout.flt_inland_order_fragment_layout, null);
            relativeContainer = (RelativeLayout) contentView.findViewById(R.id.flight_order_relative);

            // 国家代码选择逻辑
            countryCodeViewProxy = CountryCodeViewProxy.instance(getActivity(), contentView, R.id.flt_country_code, R.id.flt_contact_phone_input);
            countryCodeViewProxy.setActionCode("c_country_code_inland_contact");
            countryCodeViewProxy.setPhoneViewModel(phoneViewModel);
            countryCodeViewProxy.setCountryCodeListener(new CountryCodeViewProxy.OnSwitchCountryCodeListener() {
                @Override
                public void onSwitchCode(String newCode, String newCountryName) {
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    phoneViewModel.setDistrictNumber(newCode);
                    String hintText = CountryCodeViewProxy.isCountryCodeChina(newCode) ?
                            activity.getString(R.string.flight_contact_phone_hint_text_1) :
                            activity.getString(R.string.flight_contact_phone_hint_text);
                    editableInfoBar.setEditorHint(hintText);
                }
            });

            // 初始化联系信息填写组件
            contactFragmentLayout = (FrameLayout) (contentView.findViewById(R.id.flight_order_contact_fragment));
            memberRegContainer = (FrameLayout) (contentView.findViewById(R.id.flight_member_reg_fragment));

            editableInfoBar = (CtripEditableInfoBar) relativeContainer.findViewById(R.id.flight_contact_info_phone);
            editableInfoBar.showTitleTextView(false); // 电话前面的text是隐藏的
            // 设置11位电话号码的输入限制
            phoneViewModel.setApproLength(11);
            // Applies the 11-digit phone formatting to the contact input.
            FlightUtil.setFormatControllerForPhoneNumber(editableInfoBar.getmEditText(), phoneViewModel);
            editableInfoBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean result = false;
                    // Done or Next hides the keyboard and consumes the action.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                        CtripInputMethodManager.hideSoftInput(FlightOrderFragment.this);
                        result = true;
                    }
                    return result;
                }
            });
            editableInfoBar.getEditText().setmActionCode("FL13362");
            editableInfoBar.getmEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        hideInputWindow();
                    }
                }
            });

            // 提交按钮
            submitButton = (Button) relativeContainer.findViewById(R.id.flight_order_submit_btn);

            // 初始化国内x产品容器
            dispatchContainer2 = (FrameLayout) contentView.findViewById(R.id.flight_inland_dispatch_fragment2);
            tipContainer = (FrameLayout) contentView.findViewById(R.id.flt_fragment_tip);

            // The X-product proxy comes from the Bus. It gets the dispatch, scroll and tip
            // containers plus this fragment as its callbacks.
            mXProxy = (FlightInlandXProxyInterface) Bus.callData(getActivity(), "flightXProduct/getInlandOrderPageXProxy", new Object[]{});

            if (mXProxy != null) {
                mXProxy.setViewArguments(this, dispatchContainer2, proxyScrollView, tipContainer);
                mXProxy.setInterfaces(this, this, packageItemClickListener);
            } else {
                FlightActionLogUtil.logTrace("o_flt_busCallNull_xProduct", PageCode, "FlightInlandXProxyInterface is null");
            }
            dispatchInfoBar = contentView.findViewById(R.id.flight_inland_dispatch_infobar);

            dispatchSwitcher = (CtripFlightSimpleSwitch) dispatchInfoBar.findViewById(R.id.flight_dispatch_switch_container);
            // The switch drives dispatchCheckedListener.
            dispatchSwitcher.setOnCheckedChangeListener(dispatchCheckedListener);

            dispatchTipInfoTV = (TextView) dispatchInfoBar.findViewById(R.id.flight_dispatch_tip_sub_title);
            dispatchContainer = (FrameLayout) (contentView.findViewById(R.id.flight_order_bottom_fragment_layout));

            hotelContainer = (FrameLayout) contentView.findViewById(R.id.flight_order_hotel_fragment_layout);

            submitButton.setOnClickListener(this);

            // Clears any stashed dispatch copy so a rebuilt view cannot restore old settings.
            dispatchModel = null;

            // Child fragments are attached in this order: hotel, tip, passenger, bottom bar.
            initHotelFragment();
            initTipFragment();
            initPassengerFragment();
            initBtmFragment();

            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "jumpFinishTime");

            // A fresh GUID is stored on detailBean for each created view.
            generateGuid();
            // 显示末尾提示信息
            showEmergencyNotice(orderViewModel.emergencyNoticeModelList);

            return contentView;
        }
        return null;
    }


    // Shows the tip only when it is set and dispatch is off.
    public void initDispatchTipInfoView() {

        if (dispatchTipInfoTV == null || dispatchSwitcher == null) return;

        if (!StringUtil.emptyOrNull(orderViewModel.dispatchTipInfo) && !dispatchSwitcher.isChecked()) {
            dispatchTipInfoTV.setText(orderViewModel.dispatchTipInfo);
            dispatchTipInfoTV.setVisibility(View.VISIBLE);
        } else {
            dispatchTipInfoTV.setVisibility(View.GONE);
        }
    }

    // With dispatch off the plain tip shows when set. With it on, the detail summary shows only in
    // A/B version B when it is not empty.
    public void setDispatchSubTitle() {

        if (dispatchTipInfoTV == null || dispatchSwitcher == null) return;

        if (dispatchSwitcher == null || !dispatchSwitcher.isChecked()) {
            if (!StringUtil.emptyOrNull(orderViewModel.dispatchTipInfo)) {
                dispatchTipInfoTV.setVisibility(View.VISIBLE);
                dispatchTipInfoTV.setText(orderViewModel.dispatchTipInfo);
            } else {
                dispatchTipInfoTV.setVisibility(View.GONE);
            }
        } else {
            boolean isABTVersionB = FlightABTestUtilLocal.isABTVersionForOrderDispatchDetailB(false);
            if (isABTVersionB) {
                String text = getDispatchDetailText();
                if (!StringUtil.emptyOrNull(text)) {
                    dispatchTipInfoTV.setVisibility(View.VISIBLE);
                    dispatchTipInfoTV.setText(text);
                } else {
                    dispatchTipInfoTV.setVisibility(View.GONE);
                }

            } else {
                dispatchTipInfoTV.setVisibility(View.GONE);
            }

        }
    }

    // Builds the summary from the tip prefix plus invoice names, package names and the service
    // charge name. For example, invoices "A", "A" and a priced package "P" give prefix + "A" +
    // "+P" + the invoice suffix.
    private String getDispatchDetailText() {
        String tip = "含：";
        ArrayList<String> invoiceNameDisplayList = new ArrayList();
        for (FlightInvoiceTypeViewModel invoiceTypeViewModel : orderViewModel.dispatchImportContentModel.invoiceInfoViewModel.invoiceTypeInfoList) {

            // Invoice names are de-duplicated.
            if (!invoiceNameDisplayList.contains(invoiceTypeViewModel.invoiceName)) {

                invoiceNameDisplayList.add(invoiceTypeViewModel.invoiceName);
            }
        }

        ArrayList<String> packageNameDisplayList = new ArrayList<>();

        ArrayList<FlightDispatchDetailXProductModel> dispatchDetailXProductModelListFromVM =
                FlightUtil.getInlandSelectedPackageForDispatchDetailDisplay
                        (detailBean.flightDetailViewModel4Order.selectedGoPolicyModel, detailBean.flightDetailViewModel4Order.selectedReturnPolicyModel);

        if (dispatchDetailXProductModelListFromVM != null && !dispatchDetailXProductModelListFromVM.isEmpty()) {
            for (FlightDispatchDetailXProductModel flightDispatchDetailXProductModel : dispatchDetailXProductModelListFromVM) {
                String packageName = flightDispatchDetailXProductModel.getPackageNameForDispaly();
                long price = flightDispatchDetailXProductModel.getPrice().priceValue;

                // A package counts only with a name and a non-zero price, and each name appears
                // once across both sources.
                if (!StringUtil.isEmpty(packageName)
                        && 0 != price
                        && !packageNameDisplayList.contains(packageName)) {//去重

                    packageNameDisplayList.add(packageName);
                }
            }
        }

        if (mXProxy != null) {
            ArrayList<FlightDispatchDetailXProductModel> dispatchDetailXProductModelList =
                    mXProxy.getSelectedPackageList4DispatchDetail();

            if (dispatchDetailXProductModelList != null && !dispatchDetailXProductModelList.isEmpty()) {
                for (FlightDispatchDetailXProductModel flightDispatchDetailXProductModel : dispatchDetailXProductModelList) {
                    String packageName = flightDispatchDetailXProductModel.getPackageNameForDispaly();
                    long price = flightDispatchDetailXProductModel.getPrice().priceValue;

                    if (!StringUtil.isEmpty(packageName)
                            && 0 != price
                            && !packageNameDisplayList.contains(packageName)) {//去重

                        packageNameDisplayList.add(packageName);
                    }
                }
            }
        }

        //发票
        StringBuilder invoiceStringBuilder = new StringBuilder();
        for (String invoiceName : invoiceNameDisplayList) {
            if (StringUtil.isNotEmpty(invoiceName)) {
                if (invoiceStringBuilder.length() > 0) {
                    invoiceStringBuilder.append("+");
                }
                invoiceStringBuilder.append(invoiceName);
            }
        }
        //卡券
        StringBuilder packageStringBuilder = new StringBuilder();
        for (String packageName : packageNameDisplayList) {
            if (StringUtil.isNotEmpty(packageName)) {
                // A '+' goes between parts, and package names without the invoice word get it
                // appended.
                if (packageStringBuilder.length() > 0 || invoiceStringBuilder.length() > 0) {
                    packageStringBuilder.append("+");
                }
                if (!packageName.contains("发票")) {
                    packageName += "发票";
                }
                packageStringBuilder.append(packageName);
            }
        }

        StringBuilder validateStringBuilder = new StringBuilder();
        if (!StringUtil.emptyOrNull(detailBean.flightOrderViewModel.serviceChargeName)) {
            // The service charge name is added last, joined by '+' when anything comes before it.
            if (validateStringBuilder.length() > 0 || invoiceStringBuilder.length() > 0 || packageStringBuilder.length() > 0) {
                validateStringBuilder.append("+");
            }
            validateStringBuilder.append(detailBean.flightOrderViewModel.serviceChargeName)
                    .append("发票");
        }

        return tip + invoiceStringBuilder.toString() + packageStringBuilder.toString() + validateStringBuilder.toString();
    }

    @Override
    public void onDestroyView() {
        // Saves dispatch first, then resets the setup flags. The seat-check and delivery tokens
        // and the named sessions are cancelled so late replies do not reach a dead view.
        saveDispatchModel();
        hasSetupDispatch = false;
        isAutoPopupDispatch = false;

        if (lastOrderMobileCache != null) {
            ThreadStateManager.setThreadState(lastOrderMobileCache, ThreadStateEnum.cancel);
        }
        if (deliveryToken != null) {
            ThreadStateManager.setThreadState(deliveryToken, ThreadStateEnum.cancel);
        }
        cancelAllOrderSender();
        super.onDestroyView();
        LogUtil.v("FlightOrderFragment", "this is onDestroyView");
    }

    @Override
    public void onDestroy() {
        // Sends the timing records, and logs the pay total and cancel counts when payment was
        // attempted at least once.
        FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY);
        FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY);

        if (goPassengerCount > 0) {
            HashMap<String, Object> logMap = new HashMap<String, Object>();
            logMap.put("payTotalCount", goPassengerCount);
            logMap.put("payFailedCount", payCancelCount);
            CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_PAY_COUNT_KEY.getKey(),
                    logMap);
        }

        super.onDestroy();
    }

    /***
     * 根据operationcode，处理相应状态，如果已处理返回true，否则返回false
     * @param operationCode
     * @param content
     * @param activity
     */
    private boolean handleOperationCode(int operationCode, String content, FragmentActivity activity) {
        // Maps pay failure operation codes to dialogs handled by singleDialogCallback, or to a
        // retry toast. Returning true tells the pay component the failure was handled.
        boolean isHandlerOperationCode = false;

        if (operationCode == FlightOperationCodeEnum.returnFirstTripAndRefresh.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity, "提示信息", content, "知道了",
                    false, false, "click_tag_for_return_fristtrip_refresh", singleDialogCallback);
            isHandlerOperationCode = true;

        } else if (operationCode == FlightOperationCodeEnum.returnOrderDetailAndRefresh.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity, "提示信息", content, "知道了",
                    false, false, "CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY", singleDialogCallback);
            isHandlerOperationCode = true;

        } else if (operationCode == FlightOperationCodeEnum.popToastAndRetry.getValue()) {
            CommonUtil.showToast(content);
            isHandlerOperationCode = true;

        } else if (operationCode == FlightOperationCodeEnum.goOrderDetail.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity, CtripBaseApplication.getInstance().getString(R.string.kindly_warning), content, "查看订单",
                    false, false, "click_tag_goorderdetail", singleDialogCallback);
            isHandlerOperationCode = true;

        } else if (operationCode == FlightOperationCodeEnum.returnOrderFillInAndRefresh.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity, CtripBaseApplication.getInstance().getString(R.string.kindly_warning), content, "知道了",
                    false, false, "click_tag_returnorderfillinandrefresh", singleDialogCallback);
            isHandlerOperationCode = true;
        }
        return isHandlerOperationCode;
    }

    /**
     * 跳转到订单页面
     *
     * @param definedFont
     */
    private void showOrderDialog(boolean definedFont) {
        FlightOrderDetailLauncher.startFlightOrderDetail(detailBean.flightOrderResultInfoModel
                .mainOrderID, definedFont, this, getActivity());

    }

    /**
     * 跳转到指定订单号的订单页面
     *
     * @param orderNumber
     */
    private void showTimedDialog(long orderNumber) {
        FlightOrderDetailLauncher.startFlightOrderDetail(orderNumber, this, getActivity());
    }

    private HashMap<String, Object> orderInfoCache = new HashMap<>();

    private long upgradeClassFee = 0L;

    private long lastBindPataLogId = -1L;

    // With hasPendingFlag the phone row is hidden and a new contact fragment is attached,
    // prefilled with the go or else return privilege note and the last contact. Otherwise the
    // phone row shows the last contact mobile.
    private void refreshContactInfoView() {
        if (hasPendingFlag) {
            relativeContainer.setVisibility(View.GONE);
            contactFragmentLayout.setVisibility(View.VISIBLE);
            contactInfoFragment = new FlightContactInfoFragment();
            contactInfoFragment.setParentFragmt(this);
            String tips = "";
            if (selectGoPolicyInfo != null) {
                tips = selectGoPolicyInfo.getAirLinePrivilegeNote();
            }
            if (StringUtil.emptyOrNull(tips) && selectReturnPolicyInfo != null) {
                tips = selectReturnPolicyInfo.getAirLinePrivilegeNote();
            }
            contactInfoFragment.initTips(tips);
            // 初始化联系人方式
            try {
                String lastOrderMobile = (String) orderInfoCache.get("last_order_contact_mobile");
                String lastOrderCountryCode = (String) orderInfoCache.get("last_order_contact_mobile_country_code");
                String lastOrderName = (String) orderInfoCache.get("last_order_contact_name");
                String lastOrderIdcard = (String) orderInfoCache.get("last_order_contact_idcard");

                // The last mobile and country code are blanked when shouldClearLastContact says
                // so.
                if (shouldClearLastContact(lastOrderCountryCode)) {
                    //非首次必须国内
                    lastOrderMobile = "";
                    lastOrderCountryCode = "";
                }
                contactInfoFragment.initContactInfoByLastRecord(lastOrderName, lastOrderMobile, lastOrderCountryCode, lastOrderIdcard);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Attached into the contact fragment container by its resource ID under
            // contactInfoFragmentTag.
            CtripFragmentExchangeController.initFragment(getChildFragmentManager(), contactInfoFragment, contactInfoFragmentTag, 1510671640);
            return;
        }
        else {

            relativeContainer.setVisibility(View.VISIBLE);
            contactFragmentLayout.setVisibility(View.GONE);
        }

        String lastContactMobile = getLastContactMobile();
        String[] lastCountryCodeAndMobileInfo = getLastContactMobileInfo();
        String codeOfMobile = lastCountryCodeAndMobileInfo[0];
        String obtainedCountryCode = "";
        // The saved country code is used only when the saved mobile matches the mobile being
        // filled.
        if (!TextUtils.isEmpty(codeOfMobile) && codeOfMobile.equals(lastContactMobile)) {
            obtainedCountryCode = lastCountryCodeAndMobileInfo[1];
        }
        setContactMobile(lastContactMobile, obtainedCountryCode);
    }

    // 旧版手机号下，非中国区号的上次联系人信息不再沿用
    private boolean shouldClearLastContact(String countryCode) {
        return !CountryCodeViewProxy.isPhoneNumNewVersion() && !CountryCodeViewProxy.isCountryCodeChina(countryCode);
    }

    // Does nothing when the contact fragment is not attached.
    private void updateContactInfo(final String lastContactMobile, final String countryCode) {
        FlightContactInfoFragment comp = (FlightContactInfoFragment) getChildFragmentManager().findFragmentByTag(contactInfoFragmentTag);
        if (comp != null) {
            comp.setContactInfo(lastContactMobile, countryCode);
        }
    }

    private void setContactMobile(String lastContactMobile, String countryCode) {
        // A null mobile is ignored, but an empty string clears the field. The view model's country
        // code is read back from the picker, so an empty code leaves the picker's current choice.
        if (lastContactMobile != null) {
            orderViewModel.contactMobile = lastContactMobile;
            countryCodeViewProxy.setCountryCodeInfoByCode(countryCode);
            orderViewModel.countryCode = countryCodeViewProxy.getCurCountryCode();
            editableInfoBar.setEditorText(lastContactMobile);
        }
    }

    // Clears every component of the total before a load rebuilds them.
    private void resetOrderAmounts() {
        couponReduceAmount = 0L;
        extraAmount = 0L;
        deliveryFee = 0L;
        upgradeClassFee = 0L;
        bindedHotelFee = 0L;
        agreementGrslFee = 0L;
        orderViewModel.dispatchModel.invoiceInfoViewModel.needInvoicePkgAmount = 0L;
        orderViewModel.dispatchModel.invoiceInfoViewModel.needInvoiceMidPackageAmount = 0L;

    }

    private void refreshOrderAmounts() {
        // The express fee must be updated before the total is recomputed.
        updateExpressFee();
        onOrderAmountChange();
    }

    protected void refreshSpaceInfoLayout() {
        // Refreshes seat info on the transition parent that matches the trip type.
        if (getParentFrgt() == null) {
            return;
        }
        if (isOneWayTrip()) {
            if (getParentFrgt() instanceof FlightSingleTransitionFragment) {
                ((FlightSingleTransitionFragment) getParentFrgt()).refreshSpaceInfoLayout(selectGoPolicyInfo);
            }
        } else {
            if (getParentFrgt() instanceof FlightBackTransitionFragment) {
                ((FlightBackTransitionFragment) getParentFrgt()).refreshBackSpaceInfoLayout(selectGoPolicyInfo, selectReturnPolicyInfo);
            }
        }
    }

    // Nothing happens while the dispatch fragment is not attached.
    private void requestDispatchFocus() {
        FlightDispatchMainFrgt flightDispatchFrgt = getDispatchFragment();
        if (flightDispatchFrgt != null) {
            flightDispatchFrgt.requestDefaultFocus();
        }
    }

    public void refreshAdditionalCouponView() {
        if (flightOrderBtmFragment != null) {
            flightOrderBtmFragment.refreshAdditionalCouponView();
        }
    }

    public void updateSelectedCouponList() {
        // Removes exclusive coupons (couponUseType 1) that the current passenger list can no
        // longer use.
        FlightOrderCouponInfoModel infoModel = detailBean.flightOrderViewModel.flightOrderCouponInfoModel;
        if (infoModel != null && infoModel.selectedCouponList != null && infoModel.selectedCouponList.size() > 0) {
            Iterator<FlightAdditionalCouponViewModel> it = infoModel.selectedCouponList.iterator();
            while (it.hasNext()) {
                FlightAdditionalCouponViewModel selectedCoupon = it.next();
                if (selectedCoupon.couponUseType == 1) {
                    if (!selectedCoupon.isUsableExclusiveCoupon(detailBean.flightOrderViewModel.passengerListV2)) {
                        //专属优惠券不可用则移除
                        it.remove();
                    }
                }
            }
        }
    }

    private void refreshDispatchAddress() {
        FlightDispatchMainFrgt flightDispatchFrgt = getDispatchFragment();
        if (flightDispatchFrgt != null) {
            flightDispatchFrgt.refreshAddressEdit();
        }
    }

    private void updateExpressFee() {
        // Derives deliveryFee and the dispatch model's express fee from the switch, type and
        // activity. Switch off or a type other than express or SF both give 0.
        DispatchModel dispatchModel = orderViewModel.dispatchModel;
        if (!dispatchSwitcher.isChecked()) {
            deliveryFee = 0L;
            dispatchModel.selectExpressFee.priceValue = 0L;
            return;
        }
        if (dispatchModel == null || (dispatchModel.selectDispatchType != EFlightDeliveryType.eExpress && dispatchModel.selectDispatchType != EFlightDeliveryType.eSFExpress)) {
            deliveryFee = 0L;
            dispatchModel.selectExpressFee.priceValue = 0L;
            return;
        }
        if (dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
            // 等级、钻石、老板活动免快递费
            if (dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY ||
                    dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY ||
                    dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.BOSS_ACTIVITY) {
                deliveryFee = 0L;
                dispatchModel.selectExpressFee.priceValue = 0L;
            } else {
                dispatchModel.selectExpressFee.priceValue = orderViewModel.dispatchImportContentModel.sendFeeForEMS.priceValue;
                deliveryFee = dispatchModel.selectExpressFee.priceValue;
            }
        } else if (dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress) {
            // SF express takes its fee from the SF address model.
            dispatchModel.selectExpressFee.priceValue = orderViewModel.dispatchImportContentModel.sfAddressModel.sendFee.priceValue;
            deliveryFee = dispatchModel.selectExpressFee.priceValue;
        }
    }

    // Recomputes every fee component, the invoice amounts, over-price and coupon amounts from a
    // passenger-list change, then the total. The parameter names do not match what the listener
    // passes: see orderAmountChangeListener.
    protected void orderAmountChange(long couponReduceAmount, long orderAmount, int offlineCardCount, int fanxianPromp) {

        this.couponReduceAmount = couponReduceAmount;

        updateUpgradeClassFee();

        updateBindedHotelFee();

        updateAgreementGrslFee();

        // Mid-package amounts that need an invoice title, taken from both policies for the current
        // passengers.
        orderViewModel.dispatchModel.invoiceInfoViewModel.needInvoiceMidPackageAmount = FlightUtil.getNeedInvoiceMidPackageAmount(selectGoPolicyInfo, selectReturnPolicyInfo, orderViewModel.passengerListV2,
                orderViewModel.pkgTypeIdNeedInvoiceTitleList);

        refreshDispatchInvoice();

        // Over-price is recomputed before coupons, because coupon amounts are based on the total
        // minus over-price.
        resetOverPrices(orderAmount, fanxianPromp);
        /**
         * 判定是否使用了其他优惠券
         * 更新本地已选优惠券总金额
         * 需要减掉超标费用后的金额数量
         */
        if (detailBean.supportAdditionalCoupon
                && detailBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList != null
                && detailBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList.size() > 0 ) {
            // Example: totalPrice 100000 with go over-price 5000 and return 0 gives coupons a base
            // of 95000.
            long amount = orderAmount;
            amount -= detailBean.mGoOverPrice.priceValue;
            amount -= detailBean.mReturnOverPrice.priceValue;
            FlightCommonUtil.calcCouponAmount(detailBean.flightOrderViewModel.flightOrderCouponInfoModel,amount);
            refreshAdditionalCouponView();
        }
        if (flightOrderBtmFragment != null) {
            flightOrderBtmFragment.setFanxianPromp(fanxianPromp);
            flightOrderBtmFragment.setGiftAmountTip();
        }
        // The price detail is visible only when at least one ticket was reported.
        orderCommInterface.setPriceDetailVisible(offlineCardCount > 0);

        onOrderAmountChange();
    }

    // Used when only the bound hotel changed, so the other components stay as they are.
    protected void refreshTotalPriceWidthBindedHotel() {
        updateBindedHotelFee();
        onOrderAmountChange();
    }

    private void updateUpgradeClassFee() {
        upgradeClassFee = FlightCalculatePriceUtil.getUpgradeClassTotalFee(orderViewModel.passengerListV2, detailBean);
    }

    private void updateBindedHotelFee() {
        bindedHotelFee = FlightCalculatePriceUtil.getBindedHotelTotalFee(orderViewModel.passengerListV2, detailBean.departDate, detailBean.flightDetailViewModel4Order.selectedGoPolicyModel);
    }

    private void updateAgreementGrslFee() {
        agreementGrslFee = FlightCalculatePriceUtil.getAgreementGRSLSubtractingTotalFee(orderViewModel.passengerListV2, detailBean.departDate, flightPassengerFragment.isAddPersonTemplate(), detailBean.flightDetailViewModel4Order.selectedGoPolicyModel);
    }

    // Runs only when a passenger fragment exists. The bean's over-price state is reset, then
    // rebuilt for the go policy and the return policy.
    private void resetOverPrices(long orderAmount, int fanxianPromp) {
        if (flightPassengerFragment == null) {
            return;
        }

        detailBean.resetOverPrice();

        setOverPrice(selectGoPolicyInfo, orderAmount, fanxianPromp, detailBean.mGoOverPrice);

        setOverPrice(selectReturnPolicyInfo, orderAmount, fanxianPromp, detailBean.mReturnOverPrice);
    }

    // Marks over-price and sets mSatisfyNumLimit: -1 below the count range, 1 above it, 0 inside
    // it. Inside the range, the tier list is scanned from the end and the first tier whose
    // amountLimit is reached adds its price, so ascending tiers give the highest tier met.
    protected void setOverPrice(FlightPolicyInfoViewModel infoViewModel, long orderAmount, int passengersCount, PriceType overPrice) {
        if (infoViewModel == null || !infoViewModel.mIsOverPricePolicy) {
            return;
        }

        detailBean.mIsOverPrice = true;

        // Example: a range of 2 to 5 with 3 passengers, tiers 1000 and 3000 and an amount of 3500
        // adds the 3000 tier's price and stops. An out-of-range entry only moves on to the next
        // entry.
        for (FlightInlandPromotionPolicyInformationModel informationModel : infoViewModel.mOverPriceLimitList) {
            if (passengersCount < informationModel.minCount) {
                // 订单人数小于超标政策最小人数限制
                detailBean.mSatisfyNumLimit = -1;
                continue;
            }
            if (passengersCount > informationModel.maxCount) {
                // 订单人数大于超标政策最大人数限制
                detailBean.mSatisfyNumLimit = 1;
                continue;
            }
            detailBean.mSatisfyNumLimit = 0;
            for (int i = informationModel.priceSetingInforList.size() - 1; i >= 0; i--) {
                FlightInlandPromotionPriceinformationModel priceModel = informationModel.priceSetingInforList.get(i);
                if (orderAmount >= priceModel.amountLimit.priceValue) {
                    detailBean.mSatisfyPriceLimit = true;
                    overPrice.add(priceModel.price);
                    break;
                }
            }
            break;
        }

    }

    // Example: passenger total 150000 + delivery 2000 + extra 3000 + upgrade 0 + hotel 0 -
    // over-price 5000 - GRSL 1000 = 149000. With no passengers the total is 0.
    protected void onOrderAmountChange() {

        if (orderViewModel.passengerListV2.size() > 0) {
            orderAmount = couponReduceAmount + deliveryFee + extraAmount + upgradeClassFee + bindedHotelFee - (detailBean.mGoOverPrice.priceValue
                    + detailBean.mReturnOverPrice.priceValue) - agreementGrslFee;
        } else {
            orderAmount = 0L;
        }

        if (flightOrderBtmFragment != null) {

            flightOrderBtmFragment.setGiftAmountTip();
        }

        long totalReductionAmount = calculateCouponReduceAmount();

        // The reduction label divides the over-price sum by 100. For example, 5000 shows as 50.
        if (detailBean.mIsOverPrice && orderAmount > 0L) {
            orderCommInterface.setSubmitField("已减¥" + (detailBean.mGoOverPrice.priceValue +
                            detailBean.mReturnOverPrice.priceValue) / 100L, orderAmount,
                    totalReductionAmount + firstOrderAmount, getPassengerCount2());
            return;
        }

        orderCommInterface.setSubmitField(orderAmount, totalReductionAmount + firstOrderAmount, getPassengerCount2());

    }

    // Returns an empty string when there is no detail bean.
    public String getDiscountAmountText(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType hotelNoteInfoType) {

        return detailBean != null ? detailBean.getDiscountAmountText(hotelNoteInfoType) : "";

    }

    public FlightDetailBaseCacheBean getDetailBean() {
        return detailBean;
    }

    // Template mode asks the passenger fragment, and list mode asks the person adapter.
    protected long getTicketAmountExcludePackage() {
        if (flightPassengerFragment != null && flightPassengerFragment.isAddPersonTemplate()) {
            return flightPassengerFragment.getTicketAmountExcludePackage();
        } else {
            return flightPassengerFragment.getPersonAdapter().getTicketAmountExcludePackage();
        }
    }

    // 得到机票的价格
    protected long getOnlyTicketPrice() {
        if (flightPassengerFragment != null && flightPassengerFragment.isAddPersonTemplate()) {
            return flightPassengerFragment.getPassengerTicketPrice() - detailBean.mGoOverPrice.priceValue - detailBean.mReturnOverPrice.priceValue;
        } else {
            return flightPassengerFragment.getPersonAdapter().getOrderTicketPrice() - detailBean.mGoOverPrice.priceValue - detailBean.mReturnOverPrice.priceValue;
        }
    }

    // A price change opens the price-change dialog; otherwise the sold-out check runs.
    private void handleOrderResponse(ResponseModel result) {
        // priceHasChanged 需要特殊处理
        if (FlightOperationCodeEnum.priceHasChanged.equals(orderViewModel.operationCode)) {
            showPriceChangeDialog();
        } else {
            checkSoldOutProducts();
        }
    }

	// Compares the pay price with the order amount in whole yuan. If they are equal the dialog is
	// dismissed at once and the order continues. A higher pay price shows the rise layer, with
	// lock and search-again buttons, and a lower one shows the cut layer.
	private void showPriceChangeDialog() {
		View contentView = LayoutInflater.from(getActivity()).inflate(1510146311, new FrameLayout(getActivity()), false);
		ImageView titleIconImageView = (ImageView) contentView.findViewById(1510671861);
		TextView titleTextView = (TextView) contentView.findViewById(1510671854);
		TextView descTextView = (TextView) contentView.findViewById(1510671855);
		ImageView descIconImageView = (ImageView) contentView.findViewById(1510671856);
		TextView priceTextView = (TextView) contentView.findViewById(1510671857);
		TextView recalculatePriceTextView = (TextView) contentView.findViewById(1510671858);
		Button confirmButton = (Button) contentView.findViewById(1510671859);
		Button cancelButton = (Button) contentView.findViewById(1510671860);
		final ImageView closeButton = (ImageView)contentView.findViewById(1510671862);

		// The dialog is shown before its content is filled, which is why the equal-price branch
		// dismisses it straight away.
		final CtripBaseDialogFragmentV2 fragment = FlightDialogManager.showCustomViewDialog(this, this.getActivity(), contentView, false, false, "");
		int count;

		final String priceSuffix = getResources().getString(1510539265);
		long decreasePrice;
		long increasePrice;
		long realPayPrice = FlightUtil.getPriceByYuan(detailBean.payPrice.priceValue);
		long orderAmountByYuan = FlightUtil.getPriceByYuan(orderAmount);
		if (realPayPrice == orderAmountByYuan) {				//无涨降价
			if (fragment != null) {
				fragment.dismiss();
			}
			flightPassengerFragment.refreshPassengerDisplay();
			refreshSpaceInfoLayout();
			checkSoldOutProducts();
		} else if ((increasePrice = realPayPrice - orderAmountByYuan) > 0) {	//涨价
			// 展示涨价层
			titleIconImageView.setImageResource(1510081036);
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			titleTextView.setText("航班涨价了");

			//X分钟前
			int minutes = (int) (Math.random() * 16) + 15;
			String dynamicTime = getResources().getString(1510539651);
			count = dynamicTime.indexOf("%d");
			int tempLength = String.valueOf(minutes).length() + count;
			SpannableString spannableString = new SpannableString(String.format(dynamicTime, minutes));
			spannableString.setSpan(new TextAppearanceSpan(getContext(), 1510605027), count, tempLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //拼接后的动态时间
			descTextView.setText(spannableString);
			descIconImageView.setVisibility(View.VISIBLE);

			// The first character, the currency mark, and the digits get separate text styles.
			spannableString = new SpannableString(priceSuffix + realPayPrice);
			spannableString.setSpan(new TextAppearanceSpan(getContext(), 1510605027), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new TextAppearanceSpan(getContext(), 1510605028), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			priceTextView.setText(spannableString);

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("原订单").append(priceSuffix).append(orderAmountByYuan);
			recalculatePriceTextView.setText(stringBuilder);
			recalculatePriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

			confirmButton.setText("锁定价格立即订");
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setText("搜索其它航班");
			closeButton.setVisibility(View.GONE);
			FlightActionLogUtil.logCodeForCommonAction("c_pata_rise_dialog_show");
		} else {														//降价
			// 展示降价层
			titleIconImageView.setImageResource(1510081039);
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			titleTextView.setText("航班降价了");
			titleTextView.getPaint().setFakeBoldText(true);

			descTextView.setText(getResources().getString(1510539652));
			descIconImageView.setVisibility(View.GONE);
			priceTextView.setTextColor(Color.parseColor("#333333"));
			priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			priceTextView.setText("降了");
			// Example: an order of 1200 yuan with a pay price of 1150 shows a cut of 50.
			decreasePrice = orderAmountByYuan - realPayPrice;
			SpannableString decreasePriceText = new SpannableString(priceSuffix + decreasePrice);
			decreasePriceText.setSpan(new TextAppearanceSpan(getContext(), 1510605027), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			decreasePriceText.setSpan(new TextAppearanceSpan(getContext(), 1510605028), 1, decreasePriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			recalculatePriceTextView.setText(decreasePriceText);

			confirmButton.setText("赶紧订");
			cancelButton.setVisibility(View.GONE);
			closeButton.setVisibility(View.VISIBLE);
			FlightActionLogUtil.logCodeForCommonAction("c_pata_cut_dialog_show");
		}

		// Continuing clears any pending ad action, refreshes passengers and seat info, then runs
		// the sold-out check.
		confirmButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if(FlightBookingProcessADController.getInstance().isADShow()) {
					adCloseAction = WhatBookingNextDoWhenADClose.DO_NOTHING;
				}
				flightPassengerFragment.refreshPassengerDisplay();
				refreshSpaceInfoLayout();
				checkSoldOutProducts();
				FlightActionLogUtil.logCodeForCommonAction("c_pata_dialog_continue");
				if (fragment != null) {
					fragment.dismiss();
				}
			}
		});
		
		// Cancel and close both either hide the ad page and defer the return to the flight list,
		// or cancel right away.
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if(FlightBookingProcessADController.getInstance().isADShow()) {
					FlightOrderBookingProcessADPage adPage = (FlightOrderBookingProcessADPage) FlightBookingProcessADController.getInstance().getADPage();
					adPage.onVisibilityChanged(false);
					adCloseAction = WhatBookingNextDoWhenADClose.FLIGHT_PRICE_CHANGE_CLOSE_AD_PAGE_AND_GO_FLIGHT_LIST;
				} else {
					onPataDialogCancel();
				}
				if (fragment != null) {
					fragment.dismiss();
				}
			}
		});

		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if(FlightBookingProcessADController.getInstance().isADShow()) {
					FlightOrderBookingProcessADPage adPage = (FlightOrderBookingProcessADPage) FlightBookingProcessADController.getInstance().getADPage();
					adPage.onVisibilityChanged(false);
					adCloseAction = WhatBookingNextDoWhenADClose.FLIGHT_PRICE_CHANGE_CLOSE_AD_PAGE_AND_GO_FLIGHT_LIST;
				} else {
					onPataDialogCancel();
				}
				if (fragment != null) {
					fragment.dismiss();
				}
			}
		});
	}
	private boolean hasShownAllAd = false;
	private long storedValue = 0;
	private String storedText = "";

	// Applies bind-hotel pata prices. Segment 1 updates the go policy and segment 2 the return
	// policy, then the transition policy's combined price is rebuilt. The person adapter then gets
	// the new policies.
	private void refreshPataPolicyPrices() {
		if (detailBean.isFlightBindHotelMode && orderViewModel.pataPriceModel != null && orderViewModel.pataPriceModel.pataPriceList != null && !orderViewModel.pataPriceModel.pataPriceList.isEmpty()) {
			List<PataPriceViewModel> flightPataPriceList = orderViewModel.pataPriceModel.getPataPriceListByType(PataTypeEnum.PATA_FOR_FLIGHT);
			List<PataPriceViewModel> hotelPataPriceList = orderViewModel.pataPriceModel.getPataPriceListByType(PataTypeEnum.PATA_FOR_BINDED_HOTEL);
			// For the new round trip, the return transition price is go + return + the hotel fee
			// in the middle. For example, 80000 + 70000 + 20000 = 170000.
			if (detailBean.isNewRoundTrip) {
				//新往返：判断航班涨价/降价所涉及的舱位
				for (PataPriceViewModel flightPataPriceModel: flightPataPriceList) {
					if (flightPataPriceModel.segmentNo == 1 && selectGoPolicyInfo != null) {
						selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = flightPataPriceModel.changedPrice;
						selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectGoPolicyInfo, flightPataPriceModel.changedPrice);
					} else if (flightPataPriceModel.segmentNo == 2 && selectReturnPolicyInfo != null) {
						selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = flightPataPriceModel.changedPrice;
						selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectReturnPolicyInfo, flightPataPriceModel.changedPrice);
					}
				}
				//刷新酒店价格
				for (PataPriceViewModel hotelPataPriceModel: hotelPataPriceList) {
					if (hotelPataPriceModel.segmentNo == 1 && selectGoPolicyInfo != null) {
						selectGoPolicyInfo.flightBindHotelInfoViewModel.setPataChangedPrice(hotelPataPriceModel.changedPrice);
					} else if (hotelPataPriceModel.segmentNo == 2 && selectReturnPolicyInfo != null) {
						selectReturnPolicyInfo.flightBindHotelInfoViewModel.setPataChangedPrice(hotelPataPriceModel.changedPrice);
					}
				}
				//更新中转舱位的价格
				if (detailBean instanceof FlightDetailReturnCacheBean && selectGoPolicyInfo != null && selectReturnPolicyInfo != null) {
					long selectedHotelFee = FlightCalculatePriceUtil.getBindedHotelFeeInMiddle(selectGoPolicyInfo, selectReturnPolicyInfo);
					FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) detailBean;
					FlightPolicyInfoViewModel transitionReturnPolicyInfoViewModel = returnCacheBean.flightTransitionReturnViewModel.selectedPolicyModel;
					transitionReturnPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue = selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue + selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue + selectedHotelFee;
					transitionReturnPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue = selectedHotelFee + selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue + selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
				}
			} else {
				//普通联程，往返
				//然后判断航班涨价/降价所涉及的舱位
				for (PataPriceViewModel flightPataPriceModel: flightPataPriceList) {
					if (flightPataPriceModel.segmentNo == 1 && selectGoPolicyInfo != null) {
						selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = flightPataPriceModel.changedPrice;
						selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectGoPolicyInfo, flightPataPriceModel.changedPrice);
					} else if (flightPataPriceModel.segmentNo == 2 && selectReturnPolicyInfo != null) {
						selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = flightPataPriceModel.changedPrice;
						selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectReturnPolicyInfo, flightPataPriceModel.changedPrice);
					}
				}
				//刷新酒店价格
				for (PataPriceViewModel hotelPataPriceModel: hotelPataPriceList) {
					if (hotelPataPriceModel.segmentNo == 1 && selectGoPolicyInfo != null) {
						selectGoPolicyInfo.flightBindHotelInfoViewModel.setPataChangedPrice(hotelPataPriceModel.changedPrice);
					} else if (hotelPataPriceModel.segmentNo == 2 && selectReturnPolicyInfo != null) {
						selectReturnPolicyInfo.flightBindHotelInfoViewModel.setPataChangedPrice(hotelPataPriceModel.changedPrice);
					}
				}
				//更新中转舱位的价格*普通往返、联程
				if (detailBean instanceof FlightDetailGoCacheBean && selectGoPolicyInfo != null) {
					long selectedHotelFee = FlightCalculatePriceUtil.getBindedHotelFeeInMiddle(selectGoPolicyInfo);
					FlightDetailGoCacheBean goCacheBean = (FlightDetailGoCacheBean) detailBean;
					FlightPolicyInfoViewModel transitionGoPolicyInfoViewModel = goCacheBean.flightTransitionGoViewModel.selectedPolicyModel;
					transitionGoPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue = selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue + selectedHotelFee;
					transitionGoPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue = selectedHotelFee + selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
				} else if (detailBean instanceof FlightDetailReturnCacheBean && selectReturnPolicyInfo != null) {
					long selectedHotelFee = FlightCalculatePriceUtil.getBindedHotelFeeInMiddle(selectReturnPolicyInfo);
					FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) detailBean;
					FlightPolicyInfoViewModel transitionReturnPolicyInfoViewModel = returnCacheBean.flightTransitionReturnViewModel.selectedPolicyModel;
					transitionReturnPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue = selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue + selectedHotelFee;
					transitionReturnPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue = selectedHotelFee + selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
				}
			}

			FlightOrderPersonAdapter adapter = flightPassengerFragment.getPersonAdapter();
			if (adapter != null) {
				adapter.setArgument(flightPassengerFragment, orderViewModel.passengerListV2, selectGoPolicyInfo, selectReturnPolicyInfo, TripTypeEnum.RT.equals(detailBean.tripType), detailBean.departDate,
					orderViewModel.salePolicyModel, orderViewModel.availableTickets, detailBean);
			}
		}
	}

	//获取Pata金额层的文本文案
	private String buildPataPriceText() {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		if (detailBean.isFlightBindHotelMode && orderViewModel.pataPriceModel != null && orderViewModel.pataPriceModel.pataPriceList != null && !orderViewModel.pataPriceModel.pataPriceList.isEmpty()) {
			List<PataPriceViewModel> flightPataPriceList = orderViewModel.pataPriceModel.getPataPriceListByType(PataTypeEnum.PATA_FOR_FLIGHT);
			List<PataPriceViewModel> hotelPataPriceList = orderViewModel.pataPriceModel.getPataPriceListByType(PataTypeEnum.PATA_FOR_BINDED_HOTEL);
			//航班pata差值
			long flightPataPriceChangeTotal = 0;
			for (PataPriceViewModel pataPriceViewModel: flightPataPriceList) {
				if (ChangedPriceTypeEnum.UP.equals(pataPriceViewModel.changedPriceType)) {
				} else if (ChangedPriceTypeEnum.DOWN.equals(pataPriceViewModel.changedPriceType)){
				}
				flightPataPriceChangeTotal += pataPriceViewModel.changedPrice.priceValue;
			}
			if (flightPataPriceChangeTotal != 0 && selectGoPolicyInfo != null) {
				flightPataPriceChangeTotal -= selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
			} else {
				flightPataPriceChangeTotal = 0;
			}
			//酒店pata差值
			long hotelPataPriceChangeTotal = 0;
			for (PataPriceViewModel pataPriceViewModel: hotelPataPriceList) {
				if (ChangedPriceTypeEnum.UP.equals(pataPriceViewModel.changedPriceType)) {
				} else if (ChangedPriceTypeEnum.DOWN.equals(pataPriceViewModel.changedPriceType)){
				}
				hotelPataPriceChangeTotal += pataPriceViewModel.changedPrice.priceValue;
			}
			if (hotelPataPriceChangeTotal != 0 && selectGoPolicyInfo != null) {
				hotelPataPriceChangeTotal -= selectGoPolicyInfo.getBindedHotelSelectFee();
			} else {
				hotelPataPriceChangeTotal = 0;
			}

            long realPayPriceNum = detailBean.payPrice.priceValue;
            PriceType realPayPrice = new PriceType(realPayPriceNum);

			// The shorter template is used only when both differences are non-zero and cancel out
			// exactly, such as +5000 and -5000. Every other case shows the order amount with the
			// pay price.
			if (flightPataPriceChangeTotal + hotelPataPriceChangeTotal != 0 || flightPataPriceChangeTotal == 0 || hotelPataPriceChangeTotal == 0) {
				builder.append(CtripBaseApplication.getInstance().getString(1510539322, "" + StringUtil.toDecimalString(orderAmount), realPayPrice.getPriceValueForDisplay()));
			} else {
				builder.append(CtripBaseApplication.getInstance().getString(1510539323, realPayPrice.getPriceValueForDisplay()));
			}
		}
		return builder.toString();
	}
    private long startTime = -1L;
    private boolean hasInitialized = false;

    /**
     * 用验价结果更新去程/回程政策的票价，并刷新乘机人列表
     */
    private void updatePataPrice() {
        List<PataPriceViewModel> pataPriceList = orderViewModel.pataPriceModel.getPataPriceListByType(PataPriceViewModel.PataTypeEnum.PATA_FOR_FLIGHT);
        int size = pataPriceList.size();
        // The new round trip updates the go and return policies from segments 1 and 2, then sets
        // the return transition price to their sum without any hotel fee.
        if (detailBean.isNewRoundTrip) {
            for (int i = 0; i < size; i++) {
                PataPriceViewModel pataPrice = pataPriceList.get(i);
                if (pataPrice.segmentNo == 1) {
                    if (selectGoPolicyInfo != null) {
                        selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                        selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectGoPolicyInfo,
                                pataPrice.changedPrice);
                    }
                } else if (pataPrice.segmentNo == 2 && selectReturnPolicyInfo != null) {
                    selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                    selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectReturnPolicyInfo,
                            pataPrice.changedPrice);
                }
            }
            // 往返组合价 = 去程价 + 回程价
            if (detailBean instanceof FlightDetailReturnCacheBean && selectGoPolicyInfo != null
                    && selectReturnPolicyInfo != null) {
                FlightPolicyInfoViewModel selectedPolicyModel = ((FlightDetailReturnCacheBean) detailBean).flightTransitionReturnViewModel.selectedPolicyModel;
                selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue = selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue
                        + selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
                selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue = selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue
                        + selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
            }
        } else {
            // Other trips update the transition policy matching the segment as well as the
            // selected go or return policy.
            for (int i = 0; i < size; i++) {
                PataPriceViewModel pataPrice = pataPriceList.get(i);
                if (pataPrice.segmentNo == 1) {
                    if (detailBean instanceof FlightDetailGoCacheBean) {
                        FlightPolicyInfoViewModel selectedPolicyModel = ((FlightDetailGoCacheBean) detailBean).flightTransitionGoViewModel.selectedPolicyModel;
                        selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                        selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectedPolicyModel,
                                pataPrice.changedPrice);
                    } else if (detailBean instanceof FlightDetailReturnCacheBean) {
                        FlightPolicyInfoViewModel selectedPolicyModel = ((FlightDetailReturnCacheBean) detailBean).flightTransitionGoViewModel.selectedPolicyModel;
                        selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                        selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectedPolicyModel,
                                pataPrice.changedPrice);
                    }
                    if (selectGoPolicyInfo != null) {
                        selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                        selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectGoPolicyInfo,
                                pataPrice.changedPrice);
                    }
                } else if (pataPrice.segmentNo == 2) {
                    if (detailBean instanceof FlightDetailReturnCacheBean) {
                        FlightPolicyInfoViewModel selectedPolicyModel = ((FlightDetailReturnCacheBean) detailBean).flightTransitionReturnViewModel.selectedPolicyModel;
                        selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                        selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectedPolicyModel,
                                pataPrice.changedPrice);
                    }
                    if (selectReturnPolicyInfo != null) {
                        selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = pataPrice.changedPrice;
                        selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectReturnPolicyInfo,
                                pataPrice.changedPrice);
                    }
                }
            }
        }
        // The adapter is re-armed with the updated policies so passenger prices redraw.
        boolean isRoundTrip = TripTypeEnum.RT.equals(detailBean.tripType);
        FlightSalePolicyViewModel salePolicyModel = orderViewModel.salePolicyModel;
        FlightOrderPersonAdapter personAdapter = flightPassengerFragment.getPersonAdapter();
        if (personAdapter != null) {
            personAdapter.setArgument(flightPassengerFragment, orderViewModel.passengerListV2, selectGoPolicyInfo,
                    selectReturnPolicyInfo, isRoundTrip, detailBean.departDate, salePolicyModel,
                    orderViewModel.availableTickets, detailBean);
        }
    }

    // Closes the ad page before payment starts.
    protected void beforeGo2Pay() {
        // 关闭广告页面
        FlightBookingProcessADController.getInstance().closeOrderADPage();
    }

    private void prepareSubmitOrder() {
        beforeGo2Pay();
        // 发起支付
        startPayment();
    }


    /**
     * 把配送和发票相关参数写入支付流程的Bundle
     */

    public void wrapDispatchModelParamsWithPayBundle(Bundle bundle) {

        // Without a dispatch type only the log runs. Otherwise the defaults are no invoice, no fee
        // and postage included in the total.
        if (orderViewModel.dispatchModel == null || orderViewModel.dispatchModel.selectDispatchType == null) {
            logDispatchInfo(bundle);
            return;
        }

        boolean isNeedInvoice = true;

        bundle.putInt("invoice_isneed", 0);
        bundle.putInt("invoice_deliveryfee", 0);
        bundle.putInt("invoice_include_in_totalprice", 1);

        if (EFlightDeliveryType.eNotNeedExpenseAccount == orderViewModel.dispatchModel.selectDispatchType) {
            isNeedInvoice = false;
            // 无需发票
        } else {
            isNeedInvoice = true;
            //需要发票
            bundle.putInt("invoice_isneed", 1);
        }
        if (isNeedInvoice) {
            //需要发票的话，再把费用传过去
            if (EFlightDeliveryType.eExpress == orderViewModel.dispatchModel.selectDispatchType
                    || EFlightDeliveryType.eSFExpress == orderViewModel.dispatchModel.selectDispatchType) {
                bundle.putLong("invoice_deliveryfee", orderViewModel.dispatchModel.selectExpressFee.priceValue); // long 类型。
            }
            // Express with the grade activity marks the fee as not included in the total.
            if (EFlightDeliveryType.eExpress == orderViewModel.dispatchModel.selectDispatchType
                    && EFlightDispatchActivityType.GRADE_ACTIVITY == orderViewModel.dispatchModel.selectDispatchActivity.activityType) {
                bundle.putInt("invoice_include_in_totalprice", 0); // int 类型，0：不包含邮费 1：包含邮费（默认）
            }

        }

        logDispatchInfo(bundle);
    }

    // Logs the dispatch type, activity and invoice bundle values. Any failure is swallowed so
    // logging never blocks payment.
    private void logDispatchInfo(Bundle bundle) {
        try {
            if (orderViewModel.dispatchModel == null) {
                return;
            }
            if (orderViewModel.dispatchModel.selectDispatchType == null) {
                CtripActionLogUtil.logTrace("o_dispatch_type", "null");
            } else {
                CtripActionLogUtil.logTrace("o_dispatch_type", orderViewModel.dispatchModel.selectDispatchType);

                CtripActionLogUtil.logTrace("o_dispatch_activity_type", orderViewModel.dispatchModel.selectDispatchActivity.activityType);

                CtripActionLogUtil.logTrace("o_dispatch_invoice_is_need", bundle.getInt("invoice_isneed", -1));
                CtripActionLogUtil.logTrace("o_dispatch_fee", bundle.getInt("invoice_deliveryfee", -1));
                CtripActionLogUtil.logTrace("o_dispatch_total_price", bundle.getInt("invoice_include_in_totalprice", -1));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Submit checks in order: contact, seat and room counts, a non-zero max person count,
    // passengers, dispatch. Any failure stops the chain after showing its own message.
    protected void goSubmitOrder() {

        if (!this.verifyContactInfo()) {
            return;
        }

        int adultNum = FlightPassengerSession.getInstance().passengerVerifyViewModel.getPassengerQuantity(
                detailBean.departDate, orderViewModel.passengerListV2, 1);

        int changedTicketChildNum = FlightPersonUtil.getChildChangeClassTicketCount(orderViewModel.passengerListV2);

        // Example: 4 passengers with 3 adults and 1 child on a changed-class ticket gives
        // ticketCount 3, adultCount 2, changedChildCount 1 and roomCount 4.
        boolean canFly = performBookingCheck(orderViewModel.passengerListV2.size() - changedTicketChildNum, adultNum - changedTicketChildNum, changedTicketChildNum, orderViewModel.passengerListV2.size(), true);

        if (!canFly) {
            FlightActionLogUtil.logTrace("o_flt_performBookingCheck", PageCode, "机票验仓或飞宿验房失败");
            return;//验仓或飞宿验房失败，不在进行以下验证
        }

        if (getMaxPersonNum() == 0) {
            String errorInfoNoSeat = getNoSeatMsg();
            handleErrorInfo(errorInfoNoSeat, "errorInfoNoSeat");
            return;
        }
        if (!this.verifyPassengers() || !this.verifyDispatchInfo()) {
            return;
        }

        performBookingCheck2();
    }

    /**
     * 乘机人的验证
     *
     * @return
     */

    private boolean verifyPassengers() {

        final ArrayList<CtripPassengerModel> passengerList = orderViewModel.passengerListV2;
        int passengerListSize = passengerList.size();
        int minADTAmount = orderViewModel.salePolicyModel.minTicketCount;


        int maxPersonNum = getMaxPersonNum();

        String tmpDepartDate = detailBean.departDate;

        // A waitlisted go policy caps the list at maxPersonNum.
        if (selectGoPolicyInfo.tagInfoModel.isInWaiting && passengerList != null && passengerList.size() > maxPersonNum) {
            String msg = CtripBaseApplication.getInstance().getString(1510539289, maxPersonNum);
            this.handleErrorInfo(msg, "errorInfoInwaiting");
            return false;
        }

        // General order rules come first: minimum tickets, maximum people, the ABC buy-together
        // flag and the template mode.
        String errorInfo = FlightUtil.verifyOrderInfo(
                passengerList,
                minADTAmount, maxPersonNum,
                selectGoPolicyInfo != null ? selectGoPolicyInfo.isApplyABCBuyTicketSameTime : false, tmpDepartDate, flightPassengerFragment.isAddPersonTemplate());
        if (!StringUtil.emptyOrNull(errorInfo)) {
            this.handleErrorInfo(errorInfo, FlightUtil.getErrorTag(errorInfo));
            return false;
        }

        // Each passenger is checked in turn, and the first invalid one stops the chain and logs
        // its JSON.
        for (int i = 0; i < passengerListSize; i++) {

            final CtripPassengerModel passenger = passengerList.get(i);

            errorInfo = flightPassengerFragment.checkPersonValid(false, true, passenger, 1);
            if (!StringUtil.emptyOrNull(errorInfo)) {
                this.handleErrorInfo(errorInfo, FlightUtil.getErrorTag(errorInfo));
                CtripActionLogUtil.logTrace(
                        "o_person_illegal_info",
                        errorInfo);
                CtripActionLogUtil.logTrace(
                        "o_person_illegal_info",
                        passenger.toJSONObject().toString());

                return false;
            }

        }

        // Duplicate pinyin names, duplicate English names and duplicate ID cards each stop the
        // order.
        if (FlightPersonUtil.containDuplicatePinyinInland(passengerList)) {
            this.handleErrorInfo(CtripBaseApplication.getInstance().getString(1510539287), "");
            return false;
        }

        if (FlightPersonUtil.containDuplicateENName(false, passengerList)) {
            this.handleErrorInfo(CtripBaseApplication.getInstance().getString(1510539286), "");
            return false;
        }

        //验证乘客证件号是否重复
        String repeatIDCardInfo = FlightPersonUtil.getDuplicateIDCardErrorString(passengerList, tmpDepartDate, true);
        if (!repeatIDCardInfo.isEmpty()) {
            this.handleErrorInfo(repeatIDCardInfo, "");
            return false;
        }

        return true;
    }

    // Marks submitting so the insurance retention prompt is skipped, then resumes at the second
    // stage.
    public void reGoSubmitOrderStep2() {
        isSubmitting = true;
        performBookingCheck2();
    }

    /**
     * 联系人的校验
     */
    private boolean verifyContactInfo() {
        // With hasPendingFlag the contact fragment must pass, and its name, mobile, ID card and
        // country code are copied to the view model. The country code flag is 0 for China and 1
        // otherwise.
        if (hasPendingFlag) {
            if (contactInfoFragment != null) {
                if (!contactInfoFragment.verifyContactInfoPass()) {
                    FlightActionLogUtil.logTrace("o_flt_verifyContactInfoFail", PageCode, "校验联系人消息失败");
                    return false;
                }

                String name = contactInfoFragment.getContactName();
                String mobile = contactInfoFragment.getMobile();
                String countryCode = contactInfoFragment.getCountryCode();
                String idCard = contactInfoFragment.getIDCard();
                orderViewModel.contactName = name;
                orderViewModel.contactMobile = mobile;
                orderViewModel.contactIDCard = idCard;
                orderViewModel.countryCode = countryCode;
                orderViewModel.countryCodeFlag = CountryCodeViewProxy.isCountryCodeChina(countryCode) ? 0 : 1;
            }
        } else {
            // The main phone row takes the number from phoneViewModel. An empty or invalid number
            // shows a toast and reopens the keyboard.
            String contactPhoneNum = phoneViewModel.getPhoneNumber();
            orderViewModel.contactMobile = contactPhoneNum;

            this.updateCountryCode();

            if (StringUtil.emptyOrNull(contactPhoneNum)) {
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(1510539295));
                FlightActionLogUtil.logTrace("o_flt_verifyContactInfoFail", PageCode, "校验联系人消息失败，手机号为空");
                CtripInputMethodManager.showSoftInput(editableInfoBar.getmEditText());
                return false;
            }
            if (!FlightPersonUtil.isFlightMobileNumValid(contactPhoneNum, !CountryCodeViewProxy
                    .isCountryCodeChina(phoneViewModel.getDistrictNumber()))) {
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(1510539411));
                FlightActionLogUtil.logTrace("o_flt_verifyContactInfoFail", PageCode, "校验联系人消息失败，手机号不合法");
                CtripInputMethodManager.showSoftInput(editableInfoBar.getmEditText());
                return false;
            }

        }
        // Member-registration phones must sync before the contact counts as verified.
        if (syncMemberRegPassengers() == false) {
            FlightActionLogUtil.logTrace("o_flt_synchroAirlineMemeberFail", PageCode, "航司会员注册信息同步失败");
            return false;
        }
        FlightActionLogUtil.logTrace("o_flt_verifyContactInfoSuccess", PageCode, "校验联系人或航司会员注册信息消息成功");
        return true;
    }

    /**
     * 配送信息的校验
     */

    private boolean verifyDispatchInfo() {

        // A NULL dispatch type shows a dialog and stops.
        if (EFlightDeliveryType.NULL.equals(orderViewModel.dispatchModel.selectDispatchType)) {
            showExcute("", CtripBaseApplication.getInstance().getString(1510539294),
                    CtripBaseApplication.getInstance().getString(1510539293),
                    CtripBaseApplication.getInstance().getString(1510539290), true, true, "click_tag_for_excute_3");
            return false;
        }

        if (dispatchSwitcher.isChecked()) {
            FlightDispatchMainFrgt dispatchFragment = getDispatchFragment();

            //点击了提交订单，取消之前发出的配送资格校验请求
            cancelOtherSession("CHECKELIGIBLEDELIVERY", "");

            if (dispatchFragment == null) {
                FlightActionLogUtil.logTrace("o_flt_dispatchFragmentIsNull", PageCode, "dispatchFragment is null");
                return false;
            }
            //判断用户是否填写了配送地址

            String dispatchAdressError = dispatchFragment.checkDispatchAddress();
            if (!StringUtil.emptyOrNull(dispatchAdressError)) {

                showErrorInfo("", dispatchAdressError, "知道了", false, false, "TAG_OVER_PRICE_DIALOG");
                return false;


            }

            // -1 means no error. One resource ID gets the mobile-error tag, which reopens the
            // address editor; the others get the general dispatch tag.
            int errorResourceID = dispatchFragment.checkDispatchData();
            if (errorResourceID != -1) {

                if (errorResourceID == 2131231663) {
                    showErrorInfo(CtripBaseApplication.getInstance().getString(2131231792),
                            CtripBaseApplication
                                    .getInstance().getString(errorResourceID),
                            "知道了", true,
                            true, FlightUtil.DISPATCH_MOBILE_DIALOG_ERROR);
                } else {
                    showErrorInfo(CtripBaseApplication.getInstance().getString(2131231792),
                            CtripBaseApplication
                                    .getInstance().getString(errorResourceID),
                            "知道了", true,
                            true, FlightUtil.DISPATCH_DIALOG_ERROR);
                }

                return false;
            }

            String invoiceTitleError = dispatchFragment.checkInvoiceTitleValid();
            if (!StringUtil.emptyOrNull(invoiceTitleError)) {
                /**
                 * 发票抬头校验不通过
                 */
                showErrorInfo(CtripBaseApplication.getInstance().getString(2131231792),
                        invoiceTitleError, "知道了", true, true,
                        FlightUtil.DISPATCH_DIALOG_ERROR);
                return false;
            }

            if (!dispatchFragment.checkInvoiceTaxNumberValid()) {
                return false;
            }

            // An address still being added is saved first and the submit stops.
            // addressOperateListener resumes it through performBookingCheck2 once the address is
            // saved.
            if (dispatchFragment.hasInitAddressEdit() && ((orderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress)
                    || orderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery
                    || orderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress)) {
                //向服务器发起新建地址请求
                FlightActionLogUtil.logTrace("o_flt_sendAddAddress", PageCode, "选择邮寄地址");
                dispatchFragment.sendAddAddress(addressOperateListener);
                return false;//禁止掉支付，优先进行验证

            }

        } else {
            resetDispatchModel();
        }

        return true;
    }
    private FrameLayout extraContainer;
    private FlightAirlineMemberRegCfgType airlineMemberRegConfig;
    private FrameLayout headerContainer;
    private FrameLayout footerContainer;

    /**
     * 用联系电话的区号更新国家码
     */
    private void updateCountryCode() {
        String districtNumber = phoneViewModel.getDistrictNumber();
        // An empty district number keeps the previous country code.
        orderViewModel.countryCode = TextUtils.isEmpty(districtNumber) ? orderViewModel.countryCode : districtNumber;
    }

    // Returns false, so performBookingCheck2 continues unless a subclass overrides this.
    protected boolean showFlightAirlineTrainSplitDialog() {
        return false;
    }

    // A message ending in "excute" shows a two-button dialog with that suffix removed; other
    // messages show a single-button dialog with the given tag.
    private void showCreateOrderError(String errorMessage, String errorTag) {
        if (!StringUtil.emptyOrNull(errorMessage)) {
            if (errorMessage.endsWith("excute")) {
                showExcute("", errorMessage.replace("excute", ""), "致电飞鸟旅行客服", "知道了",
                        true, true, "click_tag_for_excute_4");
            } else {
                showErrorInfo(CtripBaseApplication.getInstance().getString(2131231792), errorMessage, "", true, true, errorTag);
            }
        }
    }

    @Override
    public void handleSendSubmitOrder() {
        // The bottom bar's coupon choice is recorded, but turned off when every passenger is a
        // child or baby.
        orderViewModel.flightCouponInfoModel.isUsedCoupon = flightOrderBtmFragment != null
                ? flightOrderBtmFragment.isUsedCoupon() : false;
        if (FlightUtil.isAllChildBaby(orderViewModel.passengerListV2, detailBean.departDate)) {
            orderViewModel.flightCouponInfoModel.isUsedCoupon = false;
        }
        orderViewModel.passengerListV2 = FlightUtil.setPersonBirthday(orderViewModel.passengerListV2);
        flightPassengerFragment.fillPassenger(orderViewModel.passengerListV2);
        // Modify orders skip the repeat-order check.
        if (detailBean.isSendModifyOrder()) {
            showADPageOrSend();
        } else {
            sendConflictCheck(true);
        }
    }

    /**
     * 需要时先展示广告页，否则直接创单
     */
    private void showADPageOrSend() {
        // Returns false when no ad page is shown, in which case create-order goes out at once with
        // a cover. With the ad, ad messages trigger the send later.
        if (!FlightBookingProcessADController.getInstance()
                .showADPageIfNeed(this, this, mXProxy, orderViewModel, detailBean.flightDetailViewModel4Order)) {
            sendCreateOrderRequest(true);
        }
    }

    /**
     * 重置配送
     */
    private void resetDispatchModel() {
        // Turns the switch off, stashes a copy of the dispatch model in dispatchModel, installs an
        // empty model and removes the dispatch fragment.
        if (getActivity() == null || getChildFragmentManager() == null) {
            return;
        }
        dispatchSwitcher.setChecked(false);
        dispatchModel = orderViewModel.dispatchModel.clone();
        orderViewModel.dispatchModel = new DispatchModel();
        CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), "DISPATCH_FRAGMENT");
    }

    /**
     * 下单请求组合查询内容
     */
    private void sendCombineSearchOrder() {
        // One-way casts to the go bean, anything else to the return bean. The reply reloads the
        // page through loadOrderPage.
        SenderResultModel senderResultModel = isOneWayTrip() ?
                FlightDetailGoSender.getInstance().sendOrderCombineSearchGoWithFlightDetailGoCacheBean((FlightDetailGoCacheBean) detailBean, ((FlightDetailGoCacheBean) detailBean).flightTransitionGoViewModel.selectedPolicyModel) :
                FlightDetailReturnSender.getInstance().sendOrderCombineSearchReturnWithFlightDetailReturnCacheBean((FlightDetailReturnCacheBean) detailBean, ((FlightDetailReturnCacheBean) detailBean).flightTransitionReturnViewModel.selectedPolicyModel);
        String loadingInfo = CtripBaseApplication.getInstance().getString(2131230954);
        CtripBussinessExchangeModel.BussinessSendModelBuilder bulider = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        bulider.setbIsCancleable(false).setbShowCover(true).setbIsShowErrorInfo(true).addServerInterface(serverInterface).setProcessText(loadingInfo);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(bulider.create(), this, (CtripBaseActivity) getActivity());
        }
    }

    // Returns [mobile, countryCode] from the record. Both stay null when no mobile was saved.
    private String[] getLastContactMobileInfo() {
        Object value = recordData.get("last_order_contact_mobile");
        Object countryCode = recordData.get("last_order_contact_mobile_country_code");
        String[] result = new String[2];
        if (value != null) {
            result[0] = (String) value;
            result[1] = countryCode == null ? "" : countryCode.toString();
        }
        return result;
    }

    // The sentinel "empty_contactmobile" becomes empty. A stored empty mobile falls back to a
    // valid inland profile mobile, unless the user is a non-member.
    private String getLastContactMobile() {
        Object value = recordData.get("last_order_contact_mobile");
        if (value == null) {
            return "";
        }
        String phoneNum = (String) value;
        //如果无最近一次联系人填写记录，并且最近一次联系人无手机号，则判断一下当前用户信息中的手机号
        if (!hasLoadedDispatch && "".equals(phoneNum)) {
            UserInfoViewModel userModel = CtripLoginManager.getUserModel();
            if (userModel != null && FlightPersonUtil.isInlandMobileNumValid(userModel.mobilephone)) {
                phoneNum = userModel.mobilephone;
            }
        }
        if ("empty_contactmobile".equals(phoneNum)) {
            phoneNum = "";
        }
        return phoneNum;
    }

    // Returns 0 when there is no sale policy, which goSubmitOrder treats as no seats.
    public int getMaxPersonNum() {
        FlightSalePolicyViewModel salePolicyViewModel = orderViewModel.salePolicyModel;
        return salePolicyViewModel != null ? salePolicyViewModel.getMaxTicketCount() : 0;
    }

    public ArrayList<CtripPassengerModel> getPassengerList() {
        return (orderViewModel != null && orderViewModel.passengerListV2 != null) ? orderViewModel.passengerListV2 : new ArrayList<>();
    }

    // One-way uses the go message. Round trips use the go message when goTripOWList is set, the
    // return message when goTripRTList is set, and the go message otherwise. Each choice also logs
    // the sold-out show.
    public String getNoSeatMsg() {
        String noSeatMsg = "";
        FlightSalePolicyViewModel salePolicyViewModel = orderViewModel.salePolicyModel;
        if (salePolicyViewModel != null) {
            if (detailBean.tripType == TripTypeEnum.OW) {
                noSeatMsg = salePolicyViewModel.noGoTripSeatMsg;
                FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_show", "book_check_4_go");
            } else if (detailBean.tripType == TripTypeEnum.RT) {
                //买往程
                if (salePolicyViewModel.goTripOWList) {
                    noSeatMsg = salePolicyViewModel.noGoTripSeatMsg;
                    FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_show", "book_check_4_go");
                } else if (salePolicyViewModel.goTripRTList) {
                    noSeatMsg = salePolicyViewModel.noReturnTripSeatMsg;
                    FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_show", "book_check_4_return");
                } else {
                    noSeatMsg = salePolicyViewModel.noGoTripSeatMsg;
                    FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_show", "book_check_4_go");
                }

            }
        }
        return noSeatMsg;
    }

    // The return-refresh tag is used only when goTripRTList is set and goTripOWList is not.
    public String getGoBackRefreshTag() {
        FlightSalePolicyViewModel salePolicyViewModel = orderViewModel.salePolicyModel;
        if (salePolicyViewModel.goTripOWList) {
            return "click_tag_for_return_fristtrip_refresh";
        } else if (salePolicyViewModel.goTripRTList) {
            return "click_tag_for_return_refresh";
        }
        return "click_tag_for_return_fristtrip_refresh";
    }

    private boolean isOneWayTrip() {
        return TripTypeEnum.OW.equals(detailBean.tripType);
    }

    /**
     * 准备发票信息
     */
    private void prepareInvoiceInfo() {
        // Runs only when the trip supports invoices. It restores recordData if needed, rebuilds
        // invoice titles from the passengers and applies the last invoice type; a malformed saved
        // value is ignored.
        if (orderViewModel.dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice) {
            if (recordData == null) {
                recordData = detailBean.getAllRecordData();
            }
            orderViewModel.dispatchModel.invoiceInfoViewModel.isSupportInvoice = true;
            orderViewModel.dispatchModel.invoiceInfoViewModel.updateTitleListWithPassengers(orderViewModel.passengerListV2, true);
            try {
                Object lastInvoiceType = recordData.get("lastInvoiceType");
                if (lastInvoiceType != null) {
                    int lastInvoiceTypeInt = Integer.valueOf(lastInvoiceType.toString());
                    orderViewModel.dispatchModel.invoiceInfoViewModel.generateInvoiceTypeFromRecords(lastInvoiceTypeInt);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Has side effects: updateInvoiceSupport may rename invoice types and reload the list before
    // the flag is read.
    private boolean isSupportInvoice() {
        updateInvoiceSupport();
        return orderViewModel.dispatchModel.invoiceInfoViewModel.isSupportInvoice;
    }

    /**
     * 创建配送页面，isEmbedded为true时嵌入当前页面，否则单独打开
     */
    private void showDispatchFragment(boolean isEmbedded) {
        // Builds the dispatch fragment with the model, trip times, city and package settings.
        // isEmbedded adds it into the page; otherwise it is opened over the page.
        prepareInvoiceInfo();
        orderViewModel.dispatchModel.productId = orderViewModel.policyID;
        orderViewModel.dispatchModel.dispatchPageType = 0;
        DispatchModel currentDispatchModel = orderViewModel.dispatchModel;
        String departDateTime = "";
        String arriveDateTime = "";
        String returnArriveDateTime = "";
        String defaultLastDepartDateTime = "";
        FlightDetailViewModel flightDetailViewModel4Order = detailBean.flightDetailViewModel4Order;
        if (flightDetailViewModel4Order != null && flightDetailViewModel4Order.flightSegmentListForGo != null
                && flightDetailViewModel4Order.flightSegmentListForGo.size() > 0) {
            FlightSegmentOrderViewModel goLastSegment = flightDetailViewModel4Order.getGoLastSegment();
            if (goLastSegment != null) {
                arriveDateTime = goLastSegment.arriveDateTime;
            }
        }
        if (detailBean.tripType == TripTypeEnum.RT && flightDetailViewModel4Order != null
                && flightDetailViewModel4Order.flightSegmentListForReturn != null
                && flightDetailViewModel4Order.flightSegmentListForReturn.size() > 0) {
            FlightSegmentOrderViewModel returnLastSegment = flightDetailViewModel4Order.getReturnLastSegment();
            if (returnLastSegment != null) {
                returnArriveDateTime = returnLastSegment.arriveDateTime;
            }
        }
        if (flightDetailViewModel4Order != null && flightDetailViewModel4Order.flightSegmentListForGo != null
                && flightDetailViewModel4Order.flightSegmentListForGo.size() > 0) {
            FlightSegmentBaseViewModel goFirstSegment = flightDetailViewModel4Order.getGoFirstSegment();
            if (goFirstSegment != null) {
                departDateTime = goFirstSegment.departDateTime;
            }
        }
        String lastSegmentDepartDateTime = flightDetailViewModel4Order != null && flightDetailViewModel4Order.getLastSegment() != null
                ? flightDetailViewModel4Order.getLastSegment().departDateTime : defaultLastDepartDateTime;
        Bundle bundle = new Bundle();
        bundle.putSerializable("DISPATCH_MODEL", currentDispatchModel);
        bundle.putString("ARRIVE_DATE_TIME", arriveDateTime);
        bundle.putString("RETURN_ARRIVE_DATE_TIME", returnArriveDateTime);
        bundle.putString("DEPART_DATE_TIME", departDateTime);
        bundle.putString("LAST_SEGMENT_DEPART_DATE_TIME", lastSegmentDepartDateTime);
        bundle.putString("DEPART_CITY_NAME", detailBean.departCity.cityName);
        bundle.putBoolean("SUPPORT_INVOICE", isSupportInvoice());
        bundle.putSerializable("DISPATCH_IMPORT_CONTENT_MODEL", orderViewModel.dispatchImportContentModel);
        bundle.putSerializable("DISPATCH_PACKAGE_SETTING_MODEL", orderViewModel.dispatchPackageSettingModelList);
        if (mXProxy != null) {
            bundle.putSerializable("SELECTED_PACKAGE_LIST", mXProxy.getSelectedPackageList4Dispatch());
        }
        bundle.putString("DISPATCH_PHONENUM", phoneViewModel.getPhoneNumber());
        // The auto-popup flag is passed once and cleared.
        if (isAutoPopupDispatch) {
            bundle.putSerializable("AUTO_POPUP_DISPATCHTYPE", isAutoPopupDispatch);
            isAutoPopupDispatch = false;
        }
        // The fragment comes from the Bus. A null result only logs, so dispatch stays hidden.
        FlightDispatchMainFrgt dispatchFragment = (FlightDispatchMainFrgt) Bus.callData(getActivity(),
                "flightDispatch/getInlandDispatchInstance", new Object[]{bundle});
        if (dispatchFragment == null) {
            FlightActionLogUtil.logTrace("o_flt_busCallNull_dispatch", PageCode, "FlightDispatchMainFrgt is null");
        } else {
            dispatchFragment.setParentFrgt(this, 0);
            setPackageSelectChangedListener(dispatchFragment.getPackageSelectChangedListener());
            dispatchFragment.setLoadExraDispatchInterface(loadExtraDispatchListener);
            dispatchFragment.setInvoiceTaxNubmerValidResultInterface(invoiceTaxValidCallback);
            CtripActionLogUtil.logCode("c_show_delivery");
            if (getActivity() != null) {
                // Only the embedded fragment gets the fee refresh callback.
                if (isEmbedded) {
                    CtripFragmentExchangeController.addFragmentImmediately(getChildFragmentManager(), dispatchFragment, 1510670987,
                            "DISPATCH_FRAGMENT");
                    dispatchFragment.setRefreshDispatchFeeInterface(refreshDispatchFeeListener);
                } else {
                    openDispatchPage(getActivity(), this, dispatchFragment, getId());
                }
            }
        }
    }

    /**
     * 单独打开配送页面：放在本页面所在的容器中，盖在订单页之上，返回键关闭
     */
    private void openDispatchPage(FragmentActivity activity, Fragment targetFragment, FlightDispatchMainFrgt dispatchFragment, int containerId) {
        dispatchFragment.setTargetFragment(targetFragment, 0);
        CtripFragmentExchangeController.addFragment(activity.getSupportFragmentManager(), dispatchFragment, containerId,
                dispatchFragment.getClass().getName());
    }

    // Logs the X products, then sends create-order with the current orderAmount. The reply goes to
    // serverInterface.
    private void sendCreateOrderRequest(boolean isShowCover) {

        if (mXProxy != null) {
            mXProxy.notifyLogInitState("order");
            mXProxy.getLogManager().logXProductSaleState("order");
            mXProxy.getLogManager().logXProductPreOrderState("create_order");
            mXProxy.getLogManager().commitHybridInvokeLog("createorder");
        }

        // Marks that an order was sent.
        isHasSendOrderToNotAutoBindCoupon = true;

        FlightActionLogUtil.logTrace("o_flt_handleSendSubmitOrder", PageCode, "即将发送创单服务");
        if (hasLoadedDispatch) {
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, "serviceStartTime");
        }
        recordCreateOrderInfo();

        PriceType selectedTotalPrice = new PriceType(orderAmount);
        SenderResultModel senderResultModel = FlightDetailBaseSender.getInstance().sendCreateOrder(detailBean, selectedTotalPrice);
        String loadingInfo = CtripBaseApplication.getInstance().getString(2131230939);

        CtripBussinessExchangeModel.BussinessSendModelBuilder bulider = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        bulider.setbIsCancleable(false).setbShowCover(isShowCover).setbIsShowErrorInfo(true).setProcessText(loadingInfo).addServerInterface(serverInterface);

        if (getActivity() != null) {
            CtripServerManager.getTargetNow(bulider.create(), this, (CtripBaseActivity) getActivity());
        }
        // The bean's pay status is reset after the request is queued.
        detailBean.resetPayStatus();
    }

    private void recordCreateOrderInfo() {
        // Clears the shared create-order info, then records the X products and coupons for this
        // order.
        FlightInlandXCreateOrderInfoUtil.getInstance().clear();
        if (mXProxy != null && orderViewModel != null) {
            mXProxy.recordCreateOrderXProductInfo();
            FlightCouponUtil.recordCreateOrderCouponInfo(mXProxy, detailBean, orderViewModel.flightOrderCouponInfoModel);
        }
    }

    /**
     * 保存配送数据
     */
    private void saveDispatchModel() {
        // With dispatch off, the current settings are stashed and replaced by an empty model. The
        // active model is then saved either way.
        if (hasSetupDispatch) {
            if (!dispatchSwitcher.isChecked()) {
                dispatchModel = orderViewModel.dispatchModel.clone();
                orderViewModel.dispatchModel = new DispatchModel();
                CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), "DISPATCH_FRAGMENT");
            }

            detailBean.flightOrderViewModel.dispatchModel.saveModel();
        }
    }

    private void sendXProductSetting() {
        // Shows a cover only when no ad page is showing.
        boolean isShowCover = !FlightBookingProcessADController.getInstance().isADShow();
        orderConfirmCacheBean = new FlightOrderConfirmCacheBean();
        buildConfirmParams();
        SenderResultModel senderResultModel = FlightXProductSender.getInstance().sendXProductSettingService(detailBean, orderConfirmCacheBean, orderViewModel.isGoConfirmPageV2);
        String loadingInfo = CtripBaseApplication.getInstance().getString(2131230939);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(false).setbShowCover(isShowCover).setbIsShowErrorInfo(true).setProcessText(loadingInfo).addServerInterface(serverInterface);

        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }
    }//是否自动拉起寄送明细页

	private long lastLoadTimeMillis = -1; //标记是否需要航司会员注册，true：需要，false：不需要

	// 广告浮层关闭后的后续操作
	private FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose adCloseNextAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.DO_NOTHING;

	// Rebuilds the page from detailBean: policies, member-registration mode, amounts, child
	// fragments, contact, seat check, delivery, dispatch and favorites. A missing bean closes the
	// page.
	public void loadOrderPage() {
		lastLoadTimeMillis = System.currentTimeMillis();
		if (detailBean != null) {
			recordData = detailBean.getAllRecordData();

			// The hotel block is shown only in bind-hotel mode.
			if (flightOrderHotelFragment != null && detailBean.isFlightBindHotelMode) {
				hotelContainer.setVisibility(View.VISIBLE);
				flightOrderHotelFragment.refresh();
			}
			hasFinishedLoad = false;
			orderViewModel = detailBean.flightOrderViewModel;
			//获得机票所接的政策信息(获取政策类型)
			FlightAirlineMemberRegCfgType memberRegCfgType = null;
			// One-way reads the go policy. Round trips also read the return policy, and the
			// pending flag is set if either leg needs registration.
			if (detailBean.tripType == TripTypeEnum.OW) {
				selectGoPolicyInfo = detailBean.flightDetailViewModel4Order.selectedGoPolicyModel;
				hasAdultMealForGo = selectGoPolicyInfo.tagInfoModel.isTravelPackage;
				//表示未注册，需要注册，反之则是注册完/不需要注册
				hasPendingFlag = selectGoPolicyInfo.tagInfoModel.isAirlinePrivilege && selectGoPolicyInfo.isOpenRegister4AirlineMember;
				if (selectGoPolicyInfo.tagInfoModel.isAirlinePrivilege) {
					memberRegCfgType = selectGoPolicyInfo.flightAirlineMemberRegCfgType;
				}
			} else if (detailBean.tripType == TripTypeEnum.RT) {
				selectGoPolicyInfo = detailBean.flightDetailViewModel4Order.selectedGoPolicyModel;
				selectReturnPolicyInfo = detailBean.flightDetailViewModel4Order.selectedReturnPolicyModel;
				hasAdultMealForGo = selectGoPolicyInfo.tagInfoModel.isTravelPackage;
				hasAdultMealForReturn = selectReturnPolicyInfo.tagInfoModel.isTravelPackage;
				//表示未注册，需要注册，反之则是注册完/不需要注册
				hasPendingFlag = (selectGoPolicyInfo.tagInfoModel.isAirlinePrivilege && selectGoPolicyInfo.isOpenRegister4AirlineMember)
						|| (selectReturnPolicyInfo.tagInfoModel.isAirlinePrivilege && selectReturnPolicyInfo.isOpenRegister4AirlineMember);
				// 返程有航司权益时以返程配置为准，否则取去程配置
				FlightAirlineMemberRegCfgType goMemberRegCfgType = selectGoPolicyInfo.tagInfoModel.isAirlinePrivilege
						? selectGoPolicyInfo.flightAirlineMemberRegCfgType : null;
				memberRegCfgType = selectReturnPolicyInfo.tagInfoModel.isAirlinePrivilege
						? selectReturnPolicyInfo.flightAirlineMemberRegCfgType : goMemberRegCfgType;
			}
			// 最终会员注册配置
			airlineMemberRegCfg = FlightAirlineMemberRegUtil.getUltimateMemgerRegMode(memberRegCfgType);
			//如果包含默认注册模式，说明需要注册
			if (FlightAirlineMemberRegUtil.isInDefaultMemberRegMode(airlineMemberRegCfg)) {
				hasPendingFlag = true;
			}
			// Amounts are reset before the passenger data refills them.
			refreshSpaceInfoLayout();
			resetOrderAmounts();
			isOrderCreated = true;
			if (flightOrderTipFragment != null) {
				flightOrderTipFragment.refresh();
			}
			initPassengerData();
			if (flightOrderBtmFragment != null) {
				flightOrderBtmFragment.refresh();
			}
			// The remaining steps touch views, so they need an attached activity.
			if (getActivity() != null) {
				initProxyData();
				refreshContactInfoView();
				if (detailBean.mIsOverPrice && orderAmount > 0) {
					orderCommInterface.setSubmitField("已减¥" + (detailBean.mGoOverPrice.priceValue+detailBean.mReturnOverPrice.priceValue) / 100,
							orderAmount, firstOrderAmount, getPassengerCount2());
				} else {
					orderCommInterface.setSubmitField(orderAmount, firstOrderAmount, getPassengerCount2());
				}
				setDispatchSubTitle();
				hasFinishedLoad = true;

				// Starts seat polling when no seat check result is cached.
				if (!orderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
					orderViewModel.checkSeatResultViewModel.queryCount = 0;
					retrySeatNumCheck();
				}

				//请求订单的寄送明细相关信息
				requestOrderDelivery();
				initDispatchSettings();
				applyFavoriteInfo(true);
				deliveryToken = orderViewModel.orderDeliveryToken;
				hasActivate = false;
				resetDispatchTypeIfConflictWithPackage();
				onOrderAmountChange();
				logActionTrace();
			}
		} else {
			dismissSelf();
		}
	}

	// Returns 0 when the passenger fragment or its adapter is missing.
	private int getPassengerCount2() {
		return flightPassengerFragment != null && flightPassengerFragment.getPersonAdapter() != null ? flightPassengerFragment.getPersonAdapter().getPassengerCount() : 0;
	}

	/**
	 * 请求订单交付cacheBaen数据
	 */
	private void requestOrderDelivery() {
		// One-way uses the go policy and round trips the return policy. Other trip types send
		// nothing.
		SenderResultModel senderResultModel = null;
		if (detailBean.tripType == TripTypeEnum.OW) {
			senderResultModel = FlightDetailBaseSender.getInstance().sendOrderDeliveryCacheBean(detailBean, detailBean.tripType, selectGoPolicyInfo);
		} else if (detailBean.tripType == TripTypeEnum.RT) {
			senderResultModel = FlightDetailBaseSender.getInstance().sendOrderDeliveryCacheBean(detailBean, detailBean.tripType, selectReturnPolicyInfo);
		}
		if (senderResultModel != null) {
			cancelOtherSession("send_delivery_type_search", senderResultModel.getToken());
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
			builder.addServerInterface(serverInterface);
			if (getActivity() != null) {
				CtripServerManager.getTargetNow(builder.create(), this, getActivity());
			}
		}
	}

	// Called on package switches. It stores the package amount and its invoice part, then
	// refreshes the invoice and the total.
	public void amountChangeOnPackageSwitch(long amount, long needInvoicePkgAmount) {
		extraAmount = amount;
		orderViewModel.dispatchModel.invoiceInfoViewModel.needInvoicePkgAmount = needInvoicePkgAmount;
		setActivate();
		refreshDispatchInvoice();
		onOrderAmountChange();
	}

	// Only acts while dispatch is on and its fragment is attached.
	private void refreshDispatchInvoice() {
		if (dispatchSwitcher != null && dispatchSwitcher.isChecked() && getChildFragmentManager() != null) {
			FlightDispatchMainFrgt dispatchMainFrgt = getDispatchFragment();
			if (dispatchMainFrgt != null) {
				updateInvoiceSupport();
				dispatchMainFrgt.refreshInvoiceInfoShow();
				setDispatchSubTitle();
			}
		}
	}

	private void updateInvoiceSupport() {
		// When the trip supports invoices directly the flag stays true. Otherwise extra-product
		// invoice support is worked out and the itinerary invoice name gains or loses the
		// extra-product suffix.
		if (orderViewModel.dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice) {
			orderViewModel.dispatchModel.invoiceInfoViewModel.isSupportInvoice = true;
		} else {
			boolean isSupportExtraInvoice = isExtraProductInvoiceNeeded();
			orderViewModel.dispatchModel.invoiceInfoViewModel.isSupportInvoice = isSupportExtraInvoice;
			orderViewModel.dispatchModel.invoiceInfoViewModel.isExtraProductInvoice = isSupportExtraInvoice;
			orderViewModel.dispatchModel.invoiceInfoViewModel.updateTitleListWithPassengers(orderViewModel.passengerListV2, true);

			boolean needReLoad = false;
			for (FlightInvoiceTypeViewModel invoiceTypeViewModel : orderViewModel.dispatchImportContentModel.invoiceInfoViewModel.invoiceTypeInfoList) {
				if (invoiceTypeViewModel.invoiceType == FlightDispatchInvoiceTypeEnum.TravelItinerary) {
					String invoiceName = invoiceTypeViewModel.invoiceName;
					String extraTitle = "+附加产品发票";
					if (isSupportExtraInvoice && !invoiceName.contains(extraTitle)) {
						invoiceName = invoiceName + extraTitle;
						needReLoad = true;
					} else if (!isSupportExtraInvoice && invoiceName.contains(extraTitle)) {
						invoiceName = invoiceName.replace(extraTitle, "");
						needReLoad = true;
					}
					invoiceTypeViewModel.invoiceName = invoiceName;
				}
			}

			// The dispatch fragment reloads its list only when a name changed.
			if (needReLoad) {
				FlightDispatchMainFrgt dispatchMainFrgt = getDispatchFragment();
				if (dispatchMainFrgt != null) {
					dispatchMainFrgt.reloadInvoiceTypeList();
				}
			}
		}
	}

	private boolean isExtraProductInvoiceNeeded() {
		// Example: package 3000 + mid package 2000 + upgrade 1000 × 2 passengers = 7000. With a
		// title threshold of 6000 this is true; a threshold of 0 or less is false. It is always
		// true when the trip supports invoices itself.
		long price = orderViewModel.dispatchModel.invoiceInfoViewModel.needInvoicePkgAmount;
		price += orderViewModel.dispatchModel.invoiceInfoViewModel.needInvoiceMidPackageAmount;
		if (detailBean.isUpgradeClassMode && //
				detailBean.calculateTicketPriceModel.isUpgradeClassAvailable) {
			//升舱费用按去程计算，乘上乘机人数
			price += detailBean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassPrice().priceValue * detailBean.flightOrderViewModel.passengerListV2.size();
		}
		long titlePriceNeed = orderViewModel.dispatchModel.invoiceInfoViewModel.extraProductNeedInvoiceTitlePrice;
		boolean supportExtraInvoice = titlePriceNeed > 0 && price >= titlePriceNeed;
		return orderViewModel.dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice ? true : supportExtraInvoice;
	}

	// Hands the data to the X proxy and takes its initial package amount.
	private void initProxyData() {
		if (mXProxy != null) {
			mXProxy.setDataArguments(detailBean, orderViewModel);
			mXProxy.initXProduct();
			extraAmount = mXProxy.getPackageAmount();
		}
	}

	/**
	 * 手动修改乘机人card，通知相应模块做出改变
	 */
	@Override
	public void updatePackageField() {
		if (mXProxy != null) {
			mXProxy.notifyPassengerChange();
		}
	}

	/**
	 * 初始化乘机人数据：普通模式填入默认乘机人，新模式填入上次记录的乘机人
	 */
	private void initPassengerData() {
		if (getActivity() != null && flightPassengerFragment != null) {
			flightPassengerFragment.setViewData(detailBean);
			flightPassengerFragment.setOrderCommInterface(orderCommInterface);
			flightPassengerFragment.loadPassengerMode();
			// List mode fills default passengers with their cards and names and cleared
			// qualifications. New mode fills the last recorded passengers. Both then run the
			// initial qualification check.
			if (!flightPassengerFragment.isPassengerNewMode()) {
				ArrayList<CtripPassengerModel> defaultPassenger = flightPassengerFragment.getDefaultPassenger();
				if (defaultPassenger == null) {
					defaultPassenger = new ArrayList<CtripPassengerModel>();
				}
				FlightPassengerSession.getInstance().setDefaultPassengerListFromLastRecord(defaultPassenger);
				FlightPersonUtil.setFinalPsgCard(defaultPassenger, detailBean.airlinePassengerCardListGo,
						detailBean.airlinePassengerCardListReturn);
				flightPassengerFragment.initPassengerName(defaultPassenger);
				flightPassengerFragment.clearPassengerQualification(defaultPassenger);
				orderViewModel.passengerListV2 = defaultPassenger;
				flightPassengerFragment.fillPassenger(defaultPassenger);
				logOrderPassengerTrace(false, 1);
			} else {
				ArrayList<CtripPassengerModel> lastRecordPassengers = flightPassengerFragment.getLastRecordPassengerNonListMode();
				if (lastRecordPassengers == null) {
					lastRecordPassengers = new ArrayList<CtripPassengerModel>();
				}
				flightPassengerFragment.clearPassengerQualification(lastRecordPassengers);
				flightPassengerFragment.fillPassengerNonListMode(lastRecordPassengers);
				logOrderPassengerTrace(true, 1);
			}
			initLoadCheckDefaultPassengerQualification();
		}
	}

	// Removes any old passenger fragment, gets a new one from the Bus and wires both listeners
	// before attaching it. A null result only logs.
	protected void initPassengerFragment() {
		if (flightPassengerFragment != null) {
			CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), flightPassengerFragment.getTagName());
		}
		flightPassengerFragment = (FlightInlandPassengerMainFragment) Bus.callData(getActivity(), "flightPassenger/getInlandPassengerFrgtInstance", new Object[0]);
		if (flightPassengerFragment != null) {
			flightPassengerFragment.setParentFrgt(this, 0);
			flightPassengerFragment.setFromOrderAmountChangeListener(orderAmountChangeListener);
			flightPassengerFragment.setPassengerChangeListener(passengerChangeListener);
			CtripFragmentExchangeController.addFragmentImmediately(getChildFragmentManager(), flightPassengerFragment, 1510671634, flightPassengerFragment.getTagName());
		} else {
			FlightActionLogUtil.logTrace("o_flt_busCallNull_passenger", PageCode, "flightPassengerFragment is null");
		}
	}

	/**
	 * 构建支付台信息
	 */
	private void buildConfirmParams() {
		orderConfirmCacheBean.tripType = orderViewModel.tripType;
		orderConfirmCacheBean.passengerList.addAll(detailBean.flightOrderViewModel.passengerListV2);
		orderConfirmCacheBean.isMember = FlightInlandXCreateOrderInfoUtil.getInstance().getIsMember();
		orderConfirmCacheBean.contactMobile = orderViewModel.contactMobile;
		FlightPayParamsModelForConfirmInland payParams = new FlightPayParamsModelForConfirmInland();
		payParams.setPayTripType(buildDepartTimeText())//
				.setIsFirstOrder(isFirstOrder)//
				.setPayCustomTitleModels(getPayCustomTilte())//
				.setPayRemindModels(getPayRemindList())//
				.setTravelerInfoModels(getTravelerInfoList())//
				.setOrderDetailModelV2ListForConfirmPage(getPriceDetailModelV2(true))//
				.setCashBonusStr(getCashBonusStr())//
				.setPayOrderAdditionalInfoModel(buildPayOrderAdditionalInfo(true));
		FlightDispatchParamsModelForConfirmInland dispatchParams = new FlightDispatchParamsModelForConfirmInland();
		dispatchParams.setIsDispatchChecked(dispatchSwitcher.isChecked())//
				.setSelectDispatchType(orderViewModel.dispatchModel.selectDispatchType)//
				.setFlightInvoiceTitleViewModel(getSelectedInvoiceTitle())//
				.setPkgTypeIdNeedInvoiceTitleList(orderViewModel.pkgTypeIdNeedInvoiceTitleList);
		FlightPassengerParamsModelForConfirmInland passengerParams = new FlightPassengerParamsModelForConfirmInland();
		passengerParams.setIsPassengerNewMode(flightPassengerFragment.isPassengerNewMode())//
				.setPassengerCount(getPassengerCount2());
		// The final order and coupon amounts come from the shared create-order info.
		long finalOrderAmount = FlightInlandXCreateOrderInfoUtil.getInstance().getConfirmOrderAmount(orderAmount,extraAmount);
		long finalCouponAmount = FlightInlandXCreateOrderInfoUtil.getInstance().getConfirmCouponAmount(calculateCouponReduceAmount());
		FlightAmountParamsModelForConfirmInland amountParams = new FlightAmountParamsModelForConfirmInland();
		amountParams.setOrderAmount(finalOrderAmount)//
				.setFirstOrderAmount(firstOrderAmount)//
				.setCouponAmount(finalCouponAmount)//
				.setOnlyTicketPrice(getOnlyTicketPrice())//
				.setFlightHotelCoupon(getDiscountAmountText(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.DISCOUNT_AMOUNT_TAG));
		//构建cacheBean相关信息
		orderConfirmCacheBean.payParams = payParams;
		orderConfirmCacheBean.dispatchParams = dispatchParams;
		orderConfirmCacheBean.passengerParams = passengerParams;
		orderConfirmCacheBean.amountParams = amountParams;
	}

	// Sets operate type 3 and the action trace, then opens the confirm page. Its pay callback
	// resets dispatch, and its sold-out callback returns to the go list or the transition page.
	private void openConfirmPage() {
		detailBean.mOperateType = 3;
		detailBean.actionTraceModel.actionTrace = getActionTrace();
		//支付完成回到订单页回调,处理寄送明细
		FlightInlandConfirmPageInterface.PaymentCallBack paymentCallBack = new FlightInlandConfirmPageInterface.PaymentCallBack() {
			@Override
			public void handlePaymentCallBack() {
				resetDispatchAfterPayment();
			}
		};
		//支付台售罄回调
		FlightInlandConfirmPageInterface.SoldOutCallBack soldOutCallBack = new FlightInlandConfirmPageInterface.SoldOutCallBack() {
			@Override
			public void goListPage(boolean isPriceChange) {
				returnGoFlightList(true, true);
			}

			@Override
			public void goMiddlePage(boolean isPriceChange) {
				exitBindHotelTransition(isPriceChange);
			}
		};
		if (getActivity() != null) {
			FlightBaseServiceFragment flightBaseServiceFragment = (FlightBaseServiceFragment) //
					Bus.callData(getActivity(), "flightXProduct/getInlandConfirmPageFragment", orderConfirmCacheBean, detailBean, paymentCallBack, soldOutCallBack, new Boolean(orderViewModel.isGoConfirmPageV2));
			if (flightBaseServiceFragment != null && getActivity().getSupportFragmentManager() != null) {
				CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), flightBaseServiceFragment, "FlightInlandConfirmPage");
			}
		}
	}

	// Returns the first shown invoice title, or an empty model when there is none.
	private FlightInvoiceTitleViewModel getSelectedInvoiceTitle() {
		List<FlightInvoiceTitleViewModel> showInvoiceTitleList = orderViewModel.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList();
		FlightInvoiceTitleViewModel flightInvoiceTitleViewModel = showInvoiceTitleList != null && showInvoiceTitleList.size() > 0 ? showInvoiceTitleList.get(0) : null;
		return flightInvoiceTitleViewModel == null ? new FlightInvoiceTitleViewModel() : flightInvoiceTitleViewModel;
	}

	// Turns dispatch off, removes the fragment, arms the auto popup and reloads the order through
	// the combine search.
	private void resetDispatchAfterPayment() {
		dispatchSwitcher.setChecked(false);
		CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), "DISPATCH_FRAGMENT");
		isAutoPopupDispatch = true;
		sendCombineSearchOrder();
	}

    public void sendAdditionalCouponListSearch() {
        if (flightOrderBtmFragment != null) {
            flightOrderBtmFragment.sendAdditionalCouponListSearch();
        }
    }

    // Only a go cache bean can send this search; other beans return without a request.
    public void sendDeliverySearch() {
        FlightDetailGoCacheBean goDetailCacheBean;
        if (detailBean != null && detailBean instanceof ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean) {
            goDetailCacheBean = (ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean) detailBean;
        } else {
            return;
        }
        SenderResultModel srm = FlightListGoSender.getInstance().sendDeliverySearchWithGoCacheBeanWithCity(goDetailCacheBean);
        cancelOtherSession("send_Delivery_Search", srm.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                srm);
        builder.addServerInterface(serverInterface);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }
    }

    /**
     * 增值产品上次的勾选状态："true"/"false"，未记录过为""。按产品类型（子产品再加其编号）存于订单记录
     */
    public String getPackageSwitch(int packageType) {
        return getLastSwitchRecord(FlightDetailBaseCacheBean.LAST_PACKAGE_SWITCH + packageType);
    }

    // Sub-package keys append "_" and the unique code, for example the prefix + "3_12".
    public String getSubPackageSwitch(int packageType, int uniqueCode) {
        return getLastSwitchRecord(FlightDetailBaseCacheBean.LAST_PACKAGE_SWITCH + packageType + "_" + uniqueCode);
    }

    public void savePackageSwitch(int packageType, boolean isChecked) {
        FlightSaveRecordUtil.saveRecordDefaultUid("FlightOrderCacheBean", FlightDetailBaseCacheBean.LAST_PACKAGE_SWITCH + packageType, String.valueOf(isChecked));
    }

    public void saveSubPackageSwitch(int packageType, int uniqueCode, boolean isChecked) {
        FlightSaveRecordUtil.saveRecordDefaultUid("FlightOrderCacheBean", FlightDetailBaseCacheBean.LAST_PACKAGE_SWITCH + packageType + "_" + uniqueCode, String.valueOf(isChecked));
    }

    // Returns "" when the record map or the key is missing.
    private String getLastSwitchRecord(String key) {
        HashMap<String, String> records = FlightDetailBaseCacheBean.getRecordDataMap("FlightOrderCacheBean");
        return records != null && records.containsKey(key) ? records.get(key) : "";
    }

    // 寄送明细返回后：合入扩展配送信息，按常用配送信息刷新配送区域
    private void onDeliveryInfoLoaded() {
        if (orderViewModel == null) {
            return;
        }
        orderViewModel.getExtraDispatchInfo();
        applyFavoriteInfo(true);
        setDispatchSubTitle();
    }

    // Applies saved dispatch settings, discarding them when the last type, activity or address is
    // unsupported. It then sets the date and enables the switch, and opens dispatch by default
    // unless the invoice button is closed or the type needs no invoice.
    private void initDispatchSettings() {

        orderViewModel.getExtraDispatchInfo();

        boolean isSupportLastDispatchType = DispatchTypeUtil.isSupportLastDispatchType(orderViewModel.dispatchModel, orderViewModel.dispatchImportContentModel);
        boolean isSupportLastDispatchActivity = DispatchTypeUtil.isSupportLastDispatchActivity(orderViewModel.dispatchModel, orderViewModel.dispatchImportContentModel);
        boolean isSupportDispatchAddress = DispatchTypeUtil.isSupportLastAddress(orderViewModel.dispatchModel);
        if (!isSupportLastDispatchType || !isSupportLastDispatchActivity || !isSupportDispatchAddress) {
            orderViewModel.dispatchModel = new DispatchModel();
        }

        if (isAutoPopupDispatch) {
            DispatchTypeUtil.setDefaultDispatchType(orderViewModel.dispatchModel, orderViewModel.dispatchImportContentModel);
        }

        orderViewModel.dispatchModel.selectedDispatchDate = DispatchUtil.genDispatchDateByDeliveryType(orderViewModel.dispatchImportContentModel, orderViewModel.dispatchModel);

        if (DispatchTypeUtil.isSupportDispatch(orderViewModel.dispatchImportContentModel)) {
            setSwitchEnable(true);
            if (detailBean.isCloseInvoiceBtn || orderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eNotNeedExpenseAccount) {
                isDispatchDefaultOpen = false;
            } else {
                CtripActionLogUtil.logCode("c_defaultopen_delivery");
                isDispatchDefaultOpen = true;
                dispatchSwitcher.setChecked(true);
            }
        } else {
            setSwitchEnable(false);
            isDispatchDefaultOpen = false;
        }

        hasSetupDispatch = true;
    }

    // Saves passengers and the depart and arrive city codes used for default passengers.
    public void saveLastPassenger() {
        if (detailBean != null) {
            detailBean.savePassenger();
            saveDefaultPassengerCondition();
        }
    }

    private void saveDefaultPassengerCondition() {
        FlightUseDefaultPsgerConditionModel model =
                new FlightUseDefaultPsgerConditionModel(detailBean.departCity.cityCode, detailBean.arriveCity.cityCode);
        FlightSession.getInstance().savePsgerConditionModel(model);
    }

    //region 手机号记忆功能
    private void saveContactAndPassenger() {
        if (editableInfoBar != null) {
            if (hasPendingFlag) {
                contactInfoFragment.getContactInfo(orderViewModel);
            } else {
                orderViewModel.contactMobile = phoneViewModel.getPhoneNumber();
                updateCountryCode();
            }

            detailBean.saveToRecordByContactPhone();

        }
        saveLastPassenger();
    }
    //endregion

    @Override
    public boolean onSaveUserRecord() {
        boolean isPopup = super.onSaveUserRecord();
        if (!isPopup) {
            if (isOrderCreated) {
                saveContactAndPassenger();
            }
        }
        return isPopup;
    }

    // Example: a round trip from A to B gives the round-trip prefix, some spaces, then "A-B".
    private String buildRouteTitle() {
        StringBuilder routeTextB = new StringBuilder();
        if (TripTypeEnum.RT == detailBean.tripType) {
            routeTextB.append("往返    ");
        } else if (TripTypeEnum.OW == detailBean.tripType) {
            routeTextB.append("单程    ");
        } else if (TripTypeEnum.MT == detailBean.tripType) {
            routeTextB.append("联程    ");
        }

        FlightCityModel departCM = detailBean.departCity;
        if (departCM != null) {
            routeTextB.append(departCM.cityName);
        }

        FlightCityModel arriveCM = detailBean.arriveCity;
        if (arriveCM != null) {
            routeTextB.append("-").append(arriveCM.cityName);
        }

        return (routeTextB.toString());
    }

    // Returns null here, so the first go segment's time is shown.
    protected String getPayPageDepartTime() {
        return null;
    }

    // Builds the depart and return times plus the pay deadline note. The note is left out for a
    // waitlisted go policy.
    private String buildDepartTimeText() {
        String departTime = null;
        String returnTime = null;

        FlightPolicyTagViewModel goSelfPagePolicy = null;
        FlightPolicyTagViewModel returnSelfPagePolicy = null;

        FlightSegmentBaseViewModel firstGoSegment = null;
        FlightSegmentBaseViewModel firstReturnSegment = null;

        if (detailBean.tripType == TripTypeEnum.OW) {
            FlightDetailGoCacheBean goCacheBean = (FlightDetailGoCacheBean) detailBean;
            firstGoSegment = goCacheBean.flightDetailViewModel4Order.getGoFirstSegment();
            goSelfPagePolicy = goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel;
        } else if (detailBean.tripType == TripTypeEnum.RT) {
            FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) detailBean;
            firstGoSegment = returnCacheBean.flightDetailViewModel4Order.getGoFirstSegment();
            goSelfPagePolicy = returnCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel;

            firstReturnSegment = returnCacheBean.flightDetailViewModel4Order.getReturnFirstSegment();
            returnSelfPagePolicy = returnCacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.tagInfoModel;
        }

        StringBuilder sb = new StringBuilder();
        if (firstGoSegment != null) {
            String payPageDepartTime = getPayPageDepartTime();
            departTime = DateUtil.CalendarStrBySimpleDateFormat(
                    TextUtils.isEmpty(payPageDepartTime) ? firstGoSegment.departDateTime : payPageDepartTime, 5);
            sb.append("出发:").append(departTime);
        }

        if (firstReturnSegment != null && returnSelfPagePolicy != null) {
            returnTime = DateUtil.CalendarStrBySimpleDateFormat(firstReturnSegment.departDateTime, 5);
            sb.append("  返回:").append(returnTime);
        }

        if (goSelfPagePolicy != null && !goSelfPagePolicy.isInWaiting) {
            String expiredTimeStr = FlightCommonUtil.suggestLastPayTime(
                    DateUtil.getCurrentCalendar(), detailBean.flightOrderPaymentInfoModel.payExpired);

            sb.append("\n").append("请在")
                    .append(expiredTimeStr)
                    .append("前完成支付，以免耽误出行");

        }
        return sb.toString();
    }

    private String getNextStepLabel() {
        return "下一步";
    }

    // 统一的dialog显示接口
    public void showExcuteWithSubContent(String title, CharSequence content, CharSequence subContent, String positiveStr, String negativeStr, boolean showCancelCross, boolean isbackable, final String tag) {
        // A null tag becomes "". A title is prefixed to the content on its own line.
        String realTag;
        if (null == tag) {
            realTag = "";
        } else {
            realTag = tag;
        }

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE, realTag);
        if (!(StringUtil.emptyOrNull(title))) {
            builder.setDialogContext(title + "\n" + content);
        } else {
            builder.setDialogContext(content.toString());
        }
        if (subContent != null && StringUtil.isNotEmpty(subContent.toString())) {
            builder.setDialogSubContext(subContent);
        }
        builder.setTag(realTag);
        builder.setBackable(isbackable);
        builder.setPostiveText(positiveStr);
        builder.setNegativeText(negativeStr);
        builder.setSpaceable(showCancelCross);
        CtripDialogExchangeModel model = builder.creat();
        if (getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, null);
        }

    }

    // Logs the tag and content before showing.
    public void showExcute(String title, CharSequence content, String positiveStr, String negativeStr, boolean showCancelCross, boolean isbackable, final String tag) {
        FlightActionLogUtil.logTrace("o_flt_show_dialog", PageCode, "tag:" + tag + "\n" + content);
        showExcuteWithSubContent(title, content, "", positiveStr, negativeStr, showCancelCross, isbackable, tag);
    }

    public void showErrorInfo(String title, String content, String singleBtn, boolean isShowCross, boolean isbackable, final String tag) {
        String realTag;
        if (null == tag) {
            realTag = "";
        } else {
            realTag = tag;
        }
        FlightActionLogUtil.logTrace("o_flt_showErrorInfo", PageCode, StringUtil.isEmpty(realTag) ? content : ("tag:" + realTag + "\n" + content));
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.SINGLE, realTag);
        builder.setTag(realTag);
        builder.setDialogContext(content);
        builder.setBackable(isbackable);
        builder.setDialogTitle(title);
        builder.setSingleText(singleBtn);
        builder.setSpaceable(isShowCross);
        CtripDialogExchangeModel model = builder.creat();
        if (getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, null);
        }
    }

    // 校验失败的提示：单按钮弹框，按tag在onSingleBtnClick中处理后续
    private void handleErrorInfo(String errorInfo, String tag) {
        showErrorInfo("", errorInfo, "知道了", false, false, tag);
    }

    //region CtripCustomerFragmentCallBack 添加子页面
    public void addChildView(String tag) {
        addChildView(tag, true);
    }

    public void addChildView(String tag, boolean isbackable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, tag);
        builder.setTag(tag).setBackable(isbackable).setSpaceable(isbackable);
        CtripDialogExchangeModel model = builder.creat();
        if (getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivity) getActivity());
        }
    }

    public void removeChildView(String tag) {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), tag);
    }
    //endregion

    //region CtripHandleDialogFragmentEvent
    public void onSingleBtnClick(String tag) {
        if (StringUtil.emptyOrNull(tag))
            return;
        if ("click_tag_2".equalsIgnoreCase(tag)) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(false))
                returnGoFlightList(false, false);
        } else if ("click_tag_3".equalsIgnoreCase(tag)) {
            CtripInputMethodManager.showSoftInput(editableInfoBar.getmEditText());
        } else if ("click_tag_4".equalsIgnoreCase(tag)) {
            if (getActivity() != null) {
                getActivity().finish();
            }

        } else if (tag.equalsIgnoreCase("click_tag_for_fail")) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        else if (tag.equalsIgnoreCase("click_tag_for_action_code_1") || tag.equalsIgnoreCase("click_tag_for_not_supoort_child")
                || tag.equalsIgnoreCase("click_tag_ticket_not_enough") || tag.equalsIgnoreCase("click_tag_submit_error_1")
                || tag.equalsIgnoreCase("click_tag_submit_error_2") || tag.equalsIgnoreCase("click_tag_for_modify_class_full")) {
        } else if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip")) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(false))
                returnGoFlightList(false, false);
        } else if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(true)) {
                returnGoFlightList(true, true);
                FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_confirm", "book_check_4_go");
            }
        } else if (tag.equalsIgnoreCase("CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY")) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(true))
                returnGoFlightList(true, false);
        } else if (tag.equalsIgnoreCase("click_tag_name_error") || tag.equalsIgnoreCase("click_tag_input_nessasery")) {
        } else if (tag.equalsIgnoreCase("click_tag_returnorderfillinandrefresh")) {
            // Reloads the order with dispatch reset and the auto popup armed.
            dispatchSwitcher.setChecked(false);
            CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), "DISPATCH_FRAGMENT");
            isAutoPopupDispatch = true;
            sendCombineSearchOrder();
        } else if (tag.equalsIgnoreCase("click_tag_returnpaymentpageandrefresh")) {
            if (getActivity() != null) {
            }
        } else if (tag.equalsIgnoreCase("click_tag_goorderdetail")) {
            showOrderDialog(false);
        } else if (tag.equalsIgnoreCase("tag_submit_passenger_error")) {
            if (!flightPassengerFragment.checkAddingPassenger(false)) {
                scrollToPassengerPosition();
            }
        } else if (tag.equalsIgnoreCase(FlightUtil.DISPATCH_MOBILE_DIALOG_ERROR)) {
            openDispatchAddressEdit();
        } else if (tag.equalsIgnoreCase("relate_alert_single")) {
            setActivate();
        } else if (tag.equalsIgnoreCase("TAG_AIRLINE_TRAIN_PASNUM_LIMIT")) {
        } else if (tag.equalsIgnoreCase("click_tag_for_create_order_fail_to_list_refresh")) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(true))
                returnGoFlightList(true, true);
        } else if (tag.equalsIgnoreCase("click_tag_for_create_order_fail_to_middle_refresh")
                || tag.equalsIgnoreCase("CLICK_TAG_FOR_CREATE_ORDER_FAIL_TO_MIDDLE_REFRESH_IN_BIND_HOTEL_MODEL")) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(true)) {
                exitBindHotelTransition(true);
                FlightActionLogUtil.logCodeForCreateOrderBookingCheck("c_soldout_dialog_confirm", "");
            }
        } else if (tag.equalsIgnoreCase("TAG_OVER_PRICE_DIALOG")) {
            CtripActionLogUtil.logCode("c_dialog_sf");
            // Reapplies favorite dispatch info after the over-price single dialog.
            refreshDispatchAfterFavorite();
        }
        else if (tag.equalsIgnoreCase("TAG_FULLY_REPEAT_ORDER_DIALOG")) {
            if (detailBean.repeatInfoModel.duplicateOrderIDList == null || detailBean.repeatInfoModel.duplicateOrderIDList.isEmpty()) {
                return;
            }
            showTimedDialog(detailBean.repeatInfoModel.duplicateOrderIDList.get(0).orderID);
        }
        else if(tag.equalsIgnoreCase("tag_use_car_dispatch_conflict")){
            FlightDispatchMainFrgt dispatchMainFrgt = getDispatchFragment();
            if(dispatchMainFrgt != null){
                dispatchMainFrgt.onPopupDispatchInfoPicker();
            }
        }
        else if (tag.equalsIgnoreCase("click_tag_for_return_refresh")) {
            if (verifyFromH5Jump(true)) {
                return;
            }
            if (detailBean.tripType == TripTypeEnum.RT) {
                returnReturnFlightList(true, true);
            } else {
                returnGoFlightList(true, true);
            }
            FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_confirm", "book_check_4_return");
        } else if (tag.equalsIgnoreCase("FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK")) {
            returnGoFlightList(true, true);
            FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_confirm", "book_check_4_changeclass");
        } else if (tag.equalsIgnoreCase("FLIGHT_BIND_HOTEL_OVERBOOKING")) {
            exitBindHotelTransition(true);
            FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_confirm", "book_check_4_hotel");
        } else if ("tag_inland_x_single_btn_confirm_dialog".equals(tag)){
            if(mXProxy != null) {
                mXProxy.onSingleBtnDialogCallback();
            }
        }
    }
	private FrameLayout contentContainer;

	// Runs the follow-up for the positive button of two-button dialogs by tag.
	@Override
	public void onPositiveBtnClick(String dialogTag) {
		if (StringUtil.emptyOrNull(dialogTag)) {
			return;
		}
		FlightActionLogUtil.logTraceForUserOpt("c_flt_PositiveBtnClick", PageCode, dialogTag);
		if ("click_tag_for_excute_1".equalsIgnoreCase(dialogTag)) {
			if (getActivity() != null) {
				goHome(0);
			}
		} else if ("click_tag_for_excute_3".equalsIgnoreCase(dialogTag)) {
			return;
		} else if ("click_tag_for_excute_4".equalsIgnoreCase(dialogTag)) {
			if (getActivity() != null) {
				Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", (CtripBaseActivity) getActivity(), (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"), null, PageCode);
			}
		} else if ("click_tag_for_excute_5".equalsIgnoreCase(dialogTag)) {
			if (flightPassengerFragment.checkPersonPrompt(orderViewModel.passengerListV2, true, false, false)) {
				handleSendSubmitOrder();
			}
		} else if ("click_tag_for_excute_6".equalsIgnoreCase(dialogTag)) {
			if (flightPassengerFragment.checkPersonPrompt(this.orderViewModel.passengerListV2, true, false, false)) {
				handleSendSubmitOrder();
			}
		}

		else if ("click_tag_for_excute_7".equalsIgnoreCase(dialogTag)) {
			handleSendSubmitOrder();
		}

		else if ("click_tag_for_fail".equalsIgnoreCase(dialogTag)) {
			if (getActivity() != null) {
				getActivity().finish();
				Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", (CtripBaseActivity) getActivity(), (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"), null, PageCode);
			}
		}
		else if (dialogTag.equalsIgnoreCase("error dialog with call"))
		{
			if (getActivity() != null) {
				Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", (CtripBaseActivity) getActivity(),
						(String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"), null, PageCode);
			}
		}
		else if("click_tag_conflict_alert".equalsIgnoreCase(dialogTag)) {
			CtripActionLogUtil.logCode("c_reorder_booking");
			showADPageOrSend();
		}
		else if ("click_tag_for_excute_9".equalsIgnoreCase(dialogTag))
		{
			if (flightPassengerFragment.checkPersonPrompt(orderViewModel.passengerListV2, true, false, true)) {
				handleSendSubmitOrder();
			}
		}
		else if ("tag_submit_passenger_num".equalsIgnoreCase(dialogTag))
		{
			ArrayList<CtripPassengerModel> validPassengerList = flightPassengerFragment.getValidPassengerList();
			if(validPassengerList != null)
				checkPassengerTypes(validPassengerList);
		}
		else if ("tag_submit_passenger_noadult".equalsIgnoreCase(dialogTag))
		{
			if(flightPassengerFragment.isAddPersonTemplate()){
				ArrayList<CtripPassengerModel> validPassengerList = flightPassengerFragment.getValidPassengerList();
				if(validPassengerList != null)
					confirmPassengerList(validPassengerList);
			}else{
				String overPriceTotal = checkOverPrice();
				if (StringUtil.emptyOrNull(overPriceTotal)) {
					checkPassengerPolicy();
				} else {
					String message = overPriceTotal;
					showExcute("", message, "继续", "修改", false, false, "TAG_OVER_PRICE_DIALOG");
				}
			}
		}
		else if ("VERIFY_PASSENGER_AIRLINE_TRAIN".equalsIgnoreCase(dialogTag))
		{
			if (getActivity() != null)
			{
				Intent it = new Intent(getActivity(), FlightListActivity.class);
				it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				it.putExtra("KEY_ISNEED_REFRESH", true);
				startActivity(it);
			}
		}
		else if("TAG_OVER_PRICE_DIALOG".equals(dialogTag)){
			if(flightPassengerFragment.isAddPersonTemplate()){
				checkPassengerTypes(orderViewModel.passengerListV2);
			}else{
				if(flightPassengerFragment.checkPassengerList()) {
					checkPassengerPolicy();
				}
			}
		}
		else if ("TAG_X_PRODUCT_SOLD_OUT".equals(dialogTag))
		{
			preGoPaymentOrConfirmPage();
		}
		else if ("FLIGHT_DISPATCH_PACKAGE_ALERT_TAG".equals(dialogTag))
		{
			if(mXProxy != null){
				mXProxy.getLogManager().logConflictSelectResult(true);
			}

			FlightDispatchMainFrgt singleDispatchMainFrgt = getDispatchFragment();
			if(singleDispatchMainFrgt != null){
				singleDispatchMainFrgt.onPopupDispatchInfoPicker();
			}
		}
		else if ("FLIGHT_ERROR_TAG_NO_MORE_SEAT".equals(dialogTag)) {}
		else if ("TAG_ORDER_CHILD_CAN_ONLY_BUY_ADULT".equalsIgnoreCase(dialogTag))
		{
			checkChildAccompany();
		}
		else if ("TAG_NEED_ADULT_DIALOG".equals(dialogTag))
		{
			goNextStepAfterPolicyCheck();
		}
		else if ("FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK".equals(dialogTag) || "FLIGHT_BIND_HOTEL_EXCEED_COUT".equals(dialogTag)) {}
		else if ("FLIGHT_BIND_HOTEL_POLICY_CLICK_TAG_PATA_ALERT".equalsIgnoreCase(dialogTag)) {
			if (FlightBookingProcessADController.getInstance().isADShow()) {
				adCloseAction = WhatBookingNextDoWhenADClose.DO_NOTHING;
			}
			refreshPataPolicyPrices();
			if (flightOrderHotelFragment != null) {
				flightOrderHotelFragment.refreshHotelUIAndPrice();
			}
			flightPassengerFragment.refreshPassengerDisplay();
			refreshSpaceInfoLayout();
			checkSoldOutProducts();
			FlightActionLogUtil.logCodeForFlightBindHotelPata("c_flyhotelpata_dialog_continue", bindHotelPataPageSource);
		} else if ("TAG_CHILD_AND_BABY_TIPS".equals(dialogTag)) {
			FlightActionLogUtil.logTraceForUserOpt("c_no_selcted_BorC_continue", PageCode, "");
			goNextStepAfterPolicyCheck();
		} else if (dialogTag.startsWith("tag_inland_x_double_btn_confirm_dialog") && this.mXProxy != null) {
			this.mXProxy.onDoubleBtnDialogCallback(true, dialogTag);
		}
	}


	// Runs the follow-up for the negative button by tag, mostly going back to the list or
	// transition page.
	@Override
	public void onNegtiveBtnClick(String dialogTag) {
		if (StringUtil.emptyOrNull(dialogTag)) {
			return;
		}
		FlightActionLogUtil.logTraceForUserOpt("c_flt_NegtiveBtnClick", PageCode, dialogTag);
		if (dialogTag.equalsIgnoreCase("click_tag_for_fail"))
		{
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
		else if (dialogTag.equalsIgnoreCase("click_tag_for_return_fristtrip")) {
			if (!veryZhunGoHome() && !verifyFromH5Jump(false)) {
				//回到去程列表
                returnGoFlightList(false, false);
			}
		} else if (dialogTag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
			if (!this.veryZhunGoHome() && !this.verifyFromH5Jump(true)) {
				returnGoFlightList(true, true);
			}
		} else if (dialogTag.equalsIgnoreCase("CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY")) {
			if (!this.veryZhunGoHome() && !this.verifyFromH5Jump(true)) {
				returnGoFlightList(true, false);
			}
		} else if ("tag_submit_passenger_num".equalsIgnoreCase(dialogTag)) {
			if (!flightPassengerFragment.checkAddingPassenger(true)) {
				scrollToPassengerPosition();
			}
		}
		else if ("VERIFY_PASSENGER_AIRLINE_TRAIN".equalsIgnoreCase(dialogTag))
		{
			this.detailBean.createOrderResponseMsg = "";
		}
		else if ("TAG_X_PRODUCT_SOLD_OUT".equals(dialogTag))
		{
			if (FlightBookingProcessADController.getInstance().isADShow()) {
				((FlightOrderBookingProcessADPage) FlightBookingProcessADController.getInstance().getADPage()).onVisibilityChanged(false);
				adCloseAction = WhatBookingNextDoWhenADClose.DO_NOTHING;
			}
		}
		else if ("FLIGHT_DISPATCH_PACKAGE_ALERT_TAG".equalsIgnoreCase(dialogTag))
		{
			if(mXProxy != null){
				mXProxy.getLogManager().logConflictSelectResult(false);
			}

			closeDispatchConflict();
		}
		else if ("FLIGHT_ERROR_TAG_NO_MORE_SEAT".equals(dialogTag))
		{
			returnGoFlightList(true, true);
		}
		else if("click_tag_conflict_alert".equals(dialogTag)){
			CtripActionLogUtil.logCode("c_reorder_cancel");
		}
		else if ("FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK".equals(dialogTag)) {
			returnGoFlightList(true, true);
		} else if ("FLIGHT_BIND_HOTEL_EXCEED_COUT".equals(dialogTag)) {
			exitBindHotelTransition(true);
		}
		else if ("FLIGHT_BIND_HOTEL_POLICY_CLICK_TAG_PATA_ALERT".equalsIgnoreCase(dialogTag)) {
			if (FlightBookingProcessADController.getInstance().isADShow()) {
				((FlightOrderBookingProcessADPage) FlightBookingProcessADController.getInstance().getADPage()).onVisibilityChanged(false);
				adCloseAction = WhatBookingNextDoWhenADClose.BIND_HOTEL_PRICE_CHANGE_CLOSE_AD_PAGE_AND_RETURN_TRANSITION;
			} else {
				onFlyHotelPataCancel();
			}
		} else if ("TAG_CHILD_AND_BABY_TIPS".equals(dialogTag)) {
			FlightActionLogUtil.logTraceForUserOpt("c_no_selcted_BorC_cancel", PageCode, "");
		} else if (dialogTag.startsWith("tag_inland_x_double_btn_confirm_dialog") && this.mXProxy != null) {
			this.mXProxy.onDoubleBtnDialogCallback(false, dialogTag);
		}
	}

	private void closeDispatchConflict() {
        if(mXProxy != null){
            mXProxy.closeDispatchConflictXProduct();
        }
    }

    // Commits the X log before going home.
    @Override
    public void goHome(int index) {
        if(mXProxy != null){
            mXProxy.getLogManager().commitHybridInvokeLog("gobackhome");
        }
        super.goHome(index);
    }

    protected void returnGoFlightList(boolean refresh, boolean close) {
        if(mXProxy != null){
            mXProxy.getLogManager().commitHybridInvokeLog("backgolist");
        }
        FlightUtil.returnGoFlightList(getActivity(), refresh, close);
    }

    protected void returnReturnFlightList(boolean refresh, boolean close) {
        if(mXProxy != null){
            mXProxy.getLogManager().commitHybridInvokeLog("backreturnlist");
        }
        FlightUtil.returnReturnFlightList(getActivity(), refresh, close);
    }

	private void exitBindHotelTransition(boolean refresh) {
		exitTransitionPage(refresh, "");
	}
	
	// Leaves for the transition page matching the parent and trip. The new round trip goes back to
	// the go list instead.
	private void exitTransitionPage(boolean refresh, String tag) {
		if (getParentFrgt() != null) {
			if (getParentFrgt() instanceof FlightSingleTransitionFragment) {
				((FlightSingleTransitionFragment) getParentFrgt()).hidenOrderLayout(true);
				FlightUtil.returnSingleTransition(getActivity(), refresh);
				if (!StringUtil.isEmpty(tag) && tag.equalsIgnoreCase("FLIGHT_BIND_HOTEL_POLICY_CLICK_TAG_PATA_ALERT")) {
					detailBean.isFlightBindHotelMode = false;
				}
			} else if (getParentFrgt() instanceof FlightBackTransitionFragment && detailBean instanceof FlightDetailReturnCacheBean) {
				if (detailBean.isNewRoundTrip) {
					returnGoFlightList(refresh, true);
				} else {
					if(mXProxy != null){
						mXProxy.getLogManager().commitHybridInvokeLog("gotransition");
					}
					if (((FlightDetailReturnCacheBean) detailBean).flightTransitionGoViewModel.selectedPolicyModel.isSingleRecommendRound) {
						FlightUtil.returnSingleTransition(getActivity(), refresh);
					} else {
						FlightUtil.returnGoTransition(getActivity(), refresh);
					}
				}
			}
		}
	}

	// Builds the custom dialog body for the dispatch detail or the repeat-order dialog, and
	// returns null for other tags.
	@Override
	public View getCustomerView(String dialogTitle) {
		if (dialogTitle.equalsIgnoreCase("GET_DISPATCH_DETAIL")) {
			Context confirmcontext= CtripBaseApplication.getInstance().getApplicationContext();
			FlightMaskFragment flightPhoneReamrk = new FlightMaskFragment(this.getActivity());
			flightPhoneReamrk.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			flightPhoneReamrk.setGravity(Gravity.CENTER);
			TextView tv = new TextView(confirmcontext);
			tv.setText(getDispatchDetailContent());
			if (tv != null) {
				flightPhoneReamrk.addPromptValue(tv, true);
				flightPhoneReamrk.setScrollClickToRemove(this.getFragmentManager(), dialogTitle);
				return flightPhoneReamrk;
			}
		}
        else if("TAG_INLAND_REPEAT_DIALOG".equals(dialogTitle)){
            return repeatDialogView;
        }
		return null;
	}

	public void showHotelDetailView() {
		if (this.flightOrderHotelFragment != null) {
			this.flightOrderHotelFragment.showHotelDetailView();
		}

	}

	public void showHotelDetailErrorDialog() {
		if (this.flightOrderHotelFragment != null) {
			this.flightOrderHotelFragment.showHotelDetailErrorDialog();
		}

	}

	// Cancels the dispatch fee, coupon, seat and delivery-eligibility sessions.
	public void cancelAllOrderSender() {
		cancelOtherSession("SESSION_CHECK_DISPATCH_FEE", "");
		cancelOtherSession("SESSION_SEARCH_ADDITIONAL_COUPON", "");
		cancelOtherSession("SESSION_CHECK_ADDITIONAL_COUPON", "");
		cancelOtherSession("SESSION_SEARCH_SEAT_NUM", "");
		cancelOtherSession("CHECKELIGIBLEDELIVERY", "");
	}

	// Adds the fragment to this fragment's container in the activity's manager.
	private void addCtripFragment(FragmentActivity activity, Fragment fragment,
								  CtripBaseFragment ctripFragment, int animatorType) {
		CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), ctripFragment, getId(),
				ctripFragment.getTagName());
	}

	// Adds ticket, tax, fuel and service charge rows per ticket type in list mode. With over-price
	// met, each ticket row shows an equal share of the over-price taken off. For example, 5000
	// across 3 passengers takes 1666 off each.
	protected void setCommonModelPrice(int adultCount, int childCount,
										int babyCount, String currency, PayOrderAdditionalDetailInfoModel priceModel) {
		int totalCount = adultCount + childCount + babyCount;

		long singlePriceGoOver = 0;
		if (totalCount > 0) {
            long allPriceGoOver = detailBean.mGoOverPrice.priceValue + detailBean.mReturnOverPrice.priceValue;
            singlePriceGoOver = allPriceGoOver / totalCount;
        }

		FlightOrderPersonAdapter personAdapter = flightPassengerFragment.getPersonAdapter();

		Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> ticketMap = FlightPersonUtil.getPersonTicketTypeMap(orderViewModel.passengerListV2, detailBean.departDate);
		for (FlightTicketTypeEnum ticketType : ticketMap.keySet()) {
			PayOrderAdditionalDetailInfoModel price = new PayOrderAdditionalDetailInfoModel();
			int ticketCount = ticketMap.get(ticketType).size();

			long hotelFee = 0;
			if (FlightBindHotelUtil.isFlightBindHotelPolicy(detailBean.flightDetailViewModel4Order.selectedGoPolicyModel)) {
				hotelFee = FlightCalculatePriceUtil.getBindedHotelDefaultFeeByTicketType(ticketType, detailBean.flightDetailViewModel4Order.selectedGoPolicyModel);
			}

			price.name = getTicketTypeText(ticketType, -1);

			if (detailBean.mIsOverPrice && detailBean.mSatisfyNumLimit == 0
					&& detailBean.mSatisfyPriceLimit) {
				price.remark = "(已优惠)";
				price.value = currency + StringUtil.toDecimalString(hotelFee + personAdapter.getTicketAmount(ticketType) - singlePriceGoOver) + "x" + ticketCount;
			} else {
				price.value = currency + StringUtil.toDecimalString(hotelFee + personAdapter.getTicketAmount(ticketType)) + "x" + ticketCount;
			}

			// Child tickets on adult prices get the sale policy's tip as their remark when child
			// tickets are allowed.
			boolean needShowRemark = orderViewModel.salePolicyModel.isAllowChildTicket();
			if (ticketType == FlightTicketTypeEnum.ChildChangeClassTicket
					|| ticketType == FlightTicketTypeEnum.ChildBuyAdultTicket) {
				if (needShowRemark) {
					price.remark = orderViewModel.salePolicyModel.childBuyAdultPrefPriceTipString;
				}
			}
			priceModel.subDetailInfoList.add(price);

			price = new PayOrderAdditionalDetailInfoModel();
			price.name = "机建";
			price.value = currency + StringUtil.toDecimalString(personAdapter.getTaxFee(ticketType)) + "x" + ticketCount;
			priceModel.subDetailInfoList.add(price);

			price = new PayOrderAdditionalDetailInfoModel();
			price.name = "燃油";
			price.value = currency + StringUtil.toDecimalString(personAdapter.getOilFee(ticketType)) + "x" + ticketCount;
			priceModel.subDetailInfoList.add(price);

			// 判断是否有服务费
			long serviceCharge = personAdapter.getServiceCharge(ticketType);
			if (serviceCharge > 0) {
				PayOrderAdditionalDetailInfoModel serviceChargePrice = new PayOrderAdditionalDetailInfoModel();
				serviceChargePrice.name = orderViewModel.serviceChargeName;
				if (StringUtil.emptyOrNull(serviceChargePrice.name)) {
					serviceChargePrice.name = "代收交易处理费";
				}
				serviceChargePrice.value = currency + StringUtil.toDecimalString(serviceCharge) + "x" + ticketCount;
				priceModel.subDetailInfoList.add(serviceChargePrice);
			}
		}
	}

    // Template-mode twin of setCommonModelPrice, reading prices from the template group.
    protected void setTemplateModelPrice(final int numAdt, final int numChd, final int numInf, String currency, PayOrderAdditionalDetailInfoModel payOrderAdditionalDetailInfoModel) {
        final int tickNum = numAdt + numChd + numInf;
        final long chdOutPriceNoPkg;
        if (tickNum > 0) {
            chdOutPriceNoPkg = (detailBean.mGoOverPrice.priceValue + detailBean.mReturnOverPrice.priceValue) / tickNum;
        } else {
            chdOutPriceNoPkg = 0;
        }
        FlightAddPersonTemptGroup personGroup = flightPassengerFragment.getPersonTemplateGroup();
        Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> ticketType2Passenger = FlightPersonUtil.getPersonTicketTypeMap(orderViewModel.passengerListV2,
                detailBean.departDate);
        for (final FlightTicketTypeEnum type : ticketType2Passenger.keySet()){
            PayOrderAdditionalDetailInfoModel model = new PayOrderAdditionalDetailInfoModel();
            int peopleNum = ticketType2Passenger.get(type).size();
            long bindHotelCost = 0;
            if(FlightBindHotelUtil.isFlightBindHotelPolicy(detailBean.flightDetailViewModel4Order.selectedGoPolicyModel)){
                bindHotelCost = FlightCalculatePriceUtil.getBindedHotelDefaultFeeByTicketType(type, detailBean.flightDetailViewModel4Order.selectedGoPolicyModel);
            }
            
            model.name = getTicketTypeText(type, -1);
            // 减去计算的机票价中去掉的票面价
            if(detailBean.mIsOverPrice && detailBean.mSatisfyNumLimit == 0 && detailBean.mSatisfyPriceLimit) {
                model.remark = "(已优惠)";
                model.value = currency + StringUtil.toDecimalString(bindHotelCost + personGroup.getTicketAmount(type) - chdOutPriceNoPkg) + "x" + peopleNum;
            } else {
                model.value = currency + StringUtil.toDecimalString(bindHotelCost + personGroup.getTicketAmount(type)) + "x" + peopleNum;
            }

            boolean isAllowChildTicket = orderViewModel.salePolicyModel.isAllowChildTicket();
            if((type == FlightTicketTypeEnum.ChildChangeClassTicket ||
                    type == FlightTicketTypeEnum.ChildBuyAdultTicket ) && isAllowChildTicket){
                model.remark = orderViewModel.salePolicyModel.childBuyAdultPrefPriceTipString;
            }

            payOrderAdditionalDetailInfoModel.subDetailInfoList.add(model);

            model = new PayOrderAdditionalDetailInfoModel();
            model.name = "机建";
            model.value = currency + StringUtil.toDecimalString(personGroup.getTaxFee(type)) + "x" + peopleNum;
            payOrderAdditionalDetailInfoModel.subDetailInfoList.add(model);

            model = new PayOrderAdditionalDetailInfoModel();
            model.name = "燃油";
            model.value = currency + StringUtil.toDecimalString(personGroup.getOilFee(type)) + "x" + peopleNum;
            payOrderAdditionalDetailInfoModel.subDetailInfoList.add(model);

            long serviceCharge = personGroup.getServiceCharge(type);
            if(serviceCharge > 0){
                model = new PayOrderAdditionalDetailInfoModel();
                model.name = orderViewModel.serviceChargeName;
                if(StringUtil.emptyOrNull(model.name)){
                    model.name = "代收交易处理费";
                }
                model.value = currency + StringUtil.toDecimalString(serviceCharge) + "x" + peopleNum;
                payOrderAdditionalDetailInfoModel.subDetailInfoList.add(model);
            }
        }
    }

    // 组装支付页展示的订单明细
    private PayOrderAdditionalInfoModel buildPayOrderAdditionalInfo(boolean isCtripPay) {
        String currency = CtripBaseApplication.getInstance().getString(1510539264);
        PayOrderAdditionalInfoModel payOrderInfo = new PayOrderAdditionalInfoModel();
        payOrderInfo.detailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();

        PayOrderAdditionalDetailInfoModel additionaldetailInfoModel = new PayOrderAdditionalDetailInfoModel();
        additionaldetailInfoModel.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
        additionaldetailInfoModel.name = "费用明细:";
        PayOrderAdditionalDetailInfoModel model;
        ArrayList<CtripPassengerModel> passengerList = orderViewModel.passengerListV2;
        // Adult rows count ticket types 0 and 4, children type 1 and infants type 2.
        int adultCountForPrice = FlightUtil.getTicketNum(passengerList, 0) + FlightUtil.getTicketNum(passengerList, 4);
        int chdCountForPrice = FlightUtil.getTicketNum(passengerList, 1);
        int infantNum = FlightUtil.getTicketNum(passengerList, 2);

        if (flightPassengerFragment != null && flightPassengerFragment.isAddPersonTemplate()) {
            setTemplateModelPrice(adultCountForPrice, chdCountForPrice, infantNum, currency, additionaldetailInfoModel);
        } else {
            setCommonModelPrice(adultCountForPrice, chdCountForPrice, infantNum, currency, additionaldetailInfoModel);
        }

        // Bind-hotel, package and free-package strings use "name|value|count" and are shown as
        // name with value plus count.
        ArrayList<String> bindHotelDiff = FlightBindHotelUtil.getFlightBindHotelDiffFeeDetail(detailBean.flightDetailViewModel4Order.selectedGoPolicyModel);
        if(bindHotelDiff != null && !bindHotelDiff.isEmpty()){
            for (String packageInfo : bindHotelDiff) {
                String[] split = packageInfo.split("\\|");
                // 名称，价钱，数量
                if (split.length >= 3) {
                    model = new PayOrderAdditionalDetailInfoModel();
                    model.name = split[0];
                    model.value = split[1] + split[2];
                    additionaldetailInfoModel.subDetailInfoList.add(model);
                }
            }
        }

        ArrayList<String> packageInfoStringList = FlightUtil.getPackageInfoString(selectGoPolicyInfo, selectReturnPolicyInfo, passengerList, true);
        if (packageInfoStringList.size() > 0) {
            for (String packageInfo : packageInfoStringList) {
                String[] split = packageInfo.split("\\|");
                // 名称，价钱，数量
                model = new PayOrderAdditionalDetailInfoModel();
                model.name = split[0];
                model.value = split[1] + split[2];
                additionaldetailInfoModel.subDetailInfoList.add(model);
            }
        }

        ArrayList<String> packageInfoString = FlightUtil.getFreePkgDetailString(selectGoPolicyInfo, selectReturnPolicyInfo, orderViewModel.passengerListV2, detailBean.departDate);
        if (packageInfoString.size() > 0) {
            for (String packageInfo : packageInfoString) {
                String[] split = packageInfo.split("\\|");
                // 名称，价钱，数量
                model = new PayOrderAdditionalDetailInfoModel();
                model.name = split[0];
                model.value = split[1] + split[2];
                additionaldetailInfoModel.subDetailInfoList.add(model);
            }
        }
        //预订付费选配
        if (mXProxy != null) {
            mXProxy.addPayPackageDetail(additionaldetailInfoModel, isCtripPay);
            mXProxy.addPayMemberRightsDetail(additionaldetailInfoModel, isCtripPay);
        }

        ArrayList<String> upgradeFeeDetailStrings = FlightUtil.getUpgradeClassFeeDetailString(detailBean);
        if (upgradeFeeDetailStrings != null && !upgradeFeeDetailStrings.isEmpty()){
            for(String feeDetailText : upgradeFeeDetailStrings){
                String[] feeDetail = feeDetailText.split("\\|");
                if(feeDetail.length >= 3){
                    model = new PayOrderAdditionalDetailInfoModel();
                    model.name = feeDetail[0];
                    model.value = feeDetail[1] + feeDetail[2];
                    additionaldetailInfoModel.subDetailInfoList.add(model);
                }
            }
        }

        ArrayList<String> subtractingFeeDetails = FlightAgreementPolicyUtil.getAgreementGRSLSubtractingFeeDetail(
                orderViewModel.passengerListV2, detailBean.departDate, flightPassengerFragment.isAddPersonTemplate(),
                detailBean.flightDetailViewModel4Order.selectedGoPolicyModel
        );
        if(subtractingFeeDetails != null && !subtractingFeeDetails.isEmpty()){
            for(String feeDetailText : subtractingFeeDetails){
                String[] feeDetail = feeDetailText.split("\\|");
                if(feeDetail.length >= 3){
                    model = new PayOrderAdditionalDetailInfoModel();
                    model.name = feeDetail[0];
                    model.value = feeDetail[1] + feeDetail[2];
                    additionaldetailInfoModel.subDetailInfoList.add(model);
                }
            }
        }

        if(deliveryFee > 0){
            model = new PayOrderAdditionalDetailInfoModel();
            model.name = "快递费";
            model.value = currency + StringUtil.toDecimalString(deliveryFee);
            additionaldetailInfoModel.subDetailInfoList.add(model);
        }

        if(firstOrderAmount > 0){
            model = new PayOrderAdditionalDetailInfoModel();
            model.name = "优惠立减";
            model.value = "-" + currency + StringUtil.toDecimalString(firstOrderAmount);
            additionaldetailInfoModel.subDetailInfoList.add(model);
        }

        //预订付费抵扣明细
        List<PayOrderAdditionalDetailInfoModel> detailList = FlightCouponUtil.getAdditionalCouponPayDetail(mXProxy, orderViewModel.flightOrderCouponInfoModel, isCtripPay);
        additionaldetailInfoModel.subDetailInfoList.addAll(detailList);
        //在"费用明细"节点插入权益包X对应的明细节点
        List<PayOrderAdditionalDetailInfoModel> payX4FeeDetails = FlightMbrRegV2Util.getMbrRegXPackage4FeeDetailForPay(detailBean);
        additionaldetailInfoModel.subDetailInfoList.addAll(payX4FeeDetails);

        payOrderInfo.detailInfoList.add(additionaldetailInfoModel);

        // The voucher section shows the dispatch type or "not needed", then the invoice type,
        // titles and address when they apply.
        DispatchModel dispatchModel = orderViewModel.dispatchModel;

        model = new PayOrderAdditionalDetailInfoModel();
        model.name = "报销凭证:";
        model.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
        if (dispatchModel != null) {
            PayOrderAdditionalDetailInfoModel type = new PayOrderAdditionalDetailInfoModel();
            type.name = "";
            if (dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {
                type.name = dispatchModel.selectDispatchType.getDis();
            } else {
                type.name = "不需要";
            }
            model.subDetailInfoList.add(type);
            if (dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {

                String dispalyNameInPay = orderViewModel.dispatchModel.invoiceInfoViewModel.getDisPlayNameInPay();
                if (!StringUtil.emptyOrNull(dispalyNameInPay)) {
                    PayOrderAdditionalDetailInfoModel nammeModel = new PayOrderAdditionalDetailInfoModel();
                    nammeModel.name = "类型:";
                    nammeModel.value = dispalyNameInPay;
                    model.subDetailInfoList.add(nammeModel);
                }
                if (dispatchModel.invoiceInfoViewModel != null
                        && dispatchModel.invoiceInfoViewModel.selectedInvoiceType != FlightDispatchInvoiceTypeEnum.NULL
                        && isSupportInvoice()) {

                    for (FlightInvoiceTitleViewModel invoTitle : orderViewModel.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList()) {
                        PayOrderAdditionalDetailInfoModel sub = new PayOrderAdditionalDetailInfoModel();
                        sub.name = orderViewModel.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList().indexOf(invoTitle) == 0 ? "抬头:" : "";
                        sub.value = invoTitle.getInvoiceTitle();
                        model.subDetailInfoList.add(sub);
                    }
                }
                if (dispatchModel.isDisplayAddressInPay()) {
                    PayOrderAdditionalDetailInfoModel subAddress = new PayOrderAdditionalDetailInfoModel();
                    subAddress.name = "地址:";
                    subAddress.remark = dispatchModel.getDisplayAddressValue();
                    model.subDetailInfoList.add(subAddress);
                }
            }
        }
        payOrderInfo.detailInfoList.add(model);

        // 登机人
        model = new PayOrderAdditionalDetailInfoModel();
        model.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
        model.name = "登机人:";
        // A name longer than 20 is cut to 17 characters plus "..." when isFirstChCnStr returns 0.
        // Names are upper-cased.
        for (CtripPassengerModel ctripPassengerModel : passengerList) {
            String currentName = FlightPersonUtil.getPassengerUseNameForInland(ctripPassengerModel);

            PayOrderAdditionalDetailInfoModel detail = new PayOrderAdditionalDetailInfoModel();
            if (PersonUtil.isFirstChCnStr(currentName) == 0) {
                if (currentName.length() > 20) {
                    currentName = currentName.substring(0, 17) + "...";
                }
                detail.name = currentName.toUpperCase();
            } else {
                detail.name = currentName.toUpperCase();
            }
            detail.remark = ctripPassengerModel.idCardChildModel.idCardName + "    "
                    + ctripPassengerModel.idCardChildModel.iDCardNo;

            model.subDetailInfoList.add(detail);
        }
        payOrderInfo.detailInfoList.add(model);

        model = new PayOrderAdditionalDetailInfoModel();
        model.name = "联系手机:";
        model.value = orderViewModel.contactMobile;
        // The mobile is shown as "code-mobile" when a country code is set.
        model.value = (TextUtils.isEmpty(orderViewModel.countryCode) ? "" : orderViewModel.countryCode + "-")
                + orderViewModel.contactMobile;
        payOrderInfo.detailInfoList.add(model);


        // The tour activity counts only when it is Special, has a title and passengers exist.
        BasicActivityInfoViewModel tourActivityModel = null;
        if (passengerList != null && passengerList.size() > 0) {
            tourActivityModel = detailBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.Special, hasBuyDelayInsurance(), hasSelectDispatchGift());
            if (tourActivityModel != null
                    && (BasicActivityInfoViewModel.ActivityType.NoActivity == tourActivityModel.activityType
                    || BasicActivityInfoViewModel.ActivityType.Special != tourActivityModel.activityType
                    || StringUtil.emptyOrNull(tourActivityModel.activityTitle))) {
                tourActivityModel = null;
            }
        }

        // Gift amount adds the dispatch gift's activityValue times 100, the tour activity gift and
        // the delay insurance gift.
        int giftActivityAmount = 0;
        //赠送礼品卡金额
        if (hasSelectDispatchGift()) {
            giftActivityAmount = giftActivityAmount + dispatchModel.selectDispatchActivity.activityValue * 100;
        }
        if (tourActivityModel != null) {

            giftActivityAmount = (int) (giftActivityAmount + calculateGiftAmount(
                    tourActivityModel.activityTitle,
                    tourActivityModel.calcType,
                    tourActivityModel.activityPrice,
                    passengerList.size(),
                    detailBean.tripType));
        }
        // 延误险活动
        if (hasBuyDelayInsurance()) {
            if (detailBean.hasInsuranceActivity()) {
                int times = 0;// 可获得的赠送礼品卡次数
                if (detailBean.tripType == TripTypeEnum.OW) {
                    times = 1;
                } else if (detailBean.tripType == TripTypeEnum.RT) {
                    times = 2;
                }
                giftActivityAmount += times
                        * (StringUtil.toInt(detailBean.getInsuranceActivity()[1]) * orderViewModel.passengerListV2.size());
            }
        }

        // The "other" section appears when there is any cash back, a gift or a coupon, and only if
        // it ends up with rows.
        if (orderViewModel.flightCouponInfoModel.isUsedCoupon || giftActivityAmount > 0 ||
                (orderViewModel.flightOrderCouponInfoModel.selectedCouponList != null &&
                        orderViewModel.flightOrderCouponInfoModel.selectedCouponList.size() > 0)) {

            PayOrderAdditionalDetailInfoModel otherPayDetailModel = new PayOrderAdditionalDetailInfoModel();
            otherPayDetailModel.name = "其他:";
            otherPayDetailModel.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();

            if (orderViewModel.flightCouponInfoModel.isUsedCoupon) {
                PayOrderAdditionalDetailInfoModel sub = new PayOrderAdditionalDetailInfoModel();
                sub.name = "返现";
                sub.value = currency + StringUtil.toDecimalString(orderViewModel.flightCouponInfoModel.usedCouponBalance.priceValue);
                otherPayDetailModel.subDetailInfoList.add(sub);
            }

            if (giftActivityAmount > 0) {
                PayOrderAdditionalDetailInfoModel sub = new PayOrderAdditionalDetailInfoModel();
                sub.name = "送礼品卡";
                sub.value = currency + StringUtil.toDecimalString(giftActivityAmount);
                otherPayDetailModel.subDetailInfoList.add(sub);
            }


            List<PayOrderAdditionalDetailInfoModel> detailListOther = FlightCouponUtil.getAdditionalCouponPayDetailOther(orderViewModel.flightOrderCouponInfoModel);
            if (detailListOther != null && !detailListOther.isEmpty()) {
                otherPayDetailModel.subDetailInfoList.addAll(detailListOther);
            }

            if (otherPayDetailModel.subDetailInfoList.size() > 0) {
                payOrderInfo.detailInfoList.add(otherPayDetailModel);
            }

        }
        return payOrderInfo;
    }

    /**
     * 获得活动要赠送的礼品卡金额
     */
    private long calculateGiftAmount(String title, BasicActivityInfoViewModel.CalculateType calculateType, PriceType priceType, int passengerSize, TripTypeEnum tripType) {
        PriceType tempPriceType = new PriceType();
        long giftAmount;
        if (calculateType == BasicActivityInfoViewModel.CalculateType.UnitPriceCalc) {
            // 按人数和航段数计算
            int flightQuantity = 0;
            if (tripType == TripTypeEnum.OW) {
                flightQuantity = 1;
            } else if (tripType == TripTypeEnum.RT) {
                flightQuantity = 2;
            }
            tempPriceType.priceValue = priceType.priceValue * passengerSize * flightQuantity;
            giftAmount = tempPriceType.priceValue > 0 ? tempPriceType.priceValue : 0;
        } else {
            // 每单赠送礼品卡的面值
            giftAmount = calculateType == BasicActivityInfoViewModel.CalculateType.OrderCalc ? priceType.priceValue : 0;
        }
        return giftAmount;
    }

    @Override
    public boolean verifyFromH5Jump(boolean isNeedRefH5Page) {
        //从H5进入时，按需通知H5刷新，然后关闭当前页面
        if (detailBean.isFromH5 && getActivity() != null) {
            if (isNeedRefH5Page) {
                FlightUtil.sendH5FreshBroadcast(getActivity());
            }
            getActivity().finish();
            return true;
        }
        return false;
    }

    // Goes home when the bean carries a packagename.
    @Override
    public boolean veryZhunGoHome() {
        if (!StringUtil.emptyOrNull(detailBean.packagename)) {
            goHome(0);
            return true;
        }
        return false;
    }

    public void setTravelNote() {
        if (flightOrderBtmFragment != null)
            flightOrderBtmFragment.setTravelNote();
    }
    private FrameLayout frameLayout;
    private RelativeLayout relativeLayout;
    private boolean isShow = false;
    private boolean exiting = false;


    protected void hideInputWindow() {
        if (editableInfoBar != null) {
            CtripInputMethodManager.hideSoftInput(editableInfoBar.getmEditText());
        }
    }

    protected boolean hasBuyDelayInsurance() {
        if (mXProxy != null) {
            return mXProxy.isHasBuyDelayInsurance();
        }
        return false;
    }

    protected boolean isHasBuyInlandUseCarCoupon() {
        return mXProxy != null ? mXProxy.isHasBuyInlandUseCarCoupon() : false;
    }

    // True only for express dispatch with the gift card activity while dispatch is on.
    protected boolean hasSelectDispatchGift() {
        return dispatchSwitcher.isChecked() && orderViewModel.dispatchModel.selectDispatchActivity.activityType ==
                EFlightDispatchActivityType.GIFTCARD_ACTIVITY && orderViewModel.dispatchModel.selectDispatchType ==
                EFlightDeliveryType.eExpress;
    }

    // Clears validity checks, marks the first order, saves passengers and opens the completion
    // page.
    @Override
    public void ctripPaySuccess(Activity currentActivity, Bundle bun) {
        detailBean.clearOrderValidityVerifyModel();
        if (isFirstOrder) {
            FlightCommonUtil.updateFirstOrderState();
        }
        if (flightPassengerFragment != null) {
            flightPassengerFragment.sendAddPerson();
        }
        FlightUtil.moveSelectPersonToFront(orderViewModel.passengerListV2);
        go2ResultFragment(bun);
    }

    // Marks pay failed and lets handleOperationCode show the matching dialog.
    @Override
    public boolean ctripPayFailed(Activity currentActivity, Bundle bun, int errorCode, String errorMsg) {
        detailBean.clearOrderValidityVerifyModel();
        FlightOperationCodeEnum enumType = FlightCommUtil.getFlightOperationCode4InlandPayment(errorCode);
        detailBean.mPayFailed = true;
        int operationCode = enumType.getValue();
        return handleOperationCode(operationCode, errorMsg, (FragmentActivity) currentActivity);
    }

    // A pending third-party failure opens the order detail once.
    @Override
    public void ctripPayCancel(Activity currentActivity, int pageInt) {
        if (pageInt == 1) {
            payCancelCount += 1;
        }
        detailBean.mPayFailed = true;
        if (hasSentCouponRequest) {
            showOrderDialog(true);
            hasSentCouponRequest = false;
        }
    }

    // Clears submitting, shows a pending awake tip and runs the deferred dispatch reset.
    @Override
    public void onResume() {
        super.onResume();
        isSubmitting = false;
        if (awakeTipPending) {
            awakeTipPending = false;
            showAwakeTip();
        }
        if (isDispatchSet) {
            resetDispatchAfterPayment();
            isDispatchSet = false;
        }
    }

    // Shows the awake tip once, styling text in () and [] and logging it.
    protected void showAwakeTip() {
        if (getActivity() != null && orderViewModel != null && !orderViewModel.hasAwakeTipShowed && !StringUtil.emptyOrNull(orderViewModel.awakeTip)) {
            String awakeTip = orderViewModel.awakeTip;
            FlightSpannableStringBuilderForSerializable styledTip = FlightCommonUtil.formatStringStyle(getActivity(), awakeTip, '(', ')', -1);
            CharSequence _toastMsg = FlightCommonUtil.formatStringStyle(getActivity(), styledTip, '[', ']', -1);
            android.widget.Toast.makeText(getActivity(), _toastMsg, android.widget.Toast.LENGTH_LONG).show();
            orderViewModel.hasAwakeTipShowed = true;
            HashMap<String, Object> des = new HashMap<String, Object>();
            des.put("content", _toastMsg.toString());
            CtripActionLogUtil.logCode("c_stayremind_toast", des);
        }
    }

    // Marks the awake tip as pending only when the app left the foreground.
    @Override
    public void onStop() {
        super.onStop();
        boolean isBackground = !FlightUtil.isAppOnForeground();
        if (isBackground) {
            awakeTipPending = true;
        }
    }

    @Override
    public void thirdPaySuccess(Activity currentActivity, Bundle bun) {
        detailBean.clearOrderValidityVerifyModel();
        if (isFirstOrder) {
            FlightCommonUtil.updateFirstOrderState();
        }
        if (flightPassengerFragment != null) {
            flightPassengerFragment.sendAddPerson();
        }
        go2ResultFragment(bun);
    }

    @Override
    public void thirdPayFail(Activity currentActivity, Bundle bun) {
        detailBean.clearOrderValidityVerifyModel();
        if (isFirstOrder) {
            FlightCommonUtil.resetFirstOrderState();
        }
        detailBean.mPayFailed = true;
        hasSentCouponRequest = true;
    }

    @Override
    public void thirdPayCancel(Activity currentActivity, Bundle bun) {
        detailBean.clearOrderValidityVerifyModel();
        if (isFirstOrder) {
            FlightCommonUtil.resetFirstOrderState();
        }
        detailBean.mPayFailed = true;
        hasSentCouponRequest = true;
    }

    // Logs only when the session's passenger list is empty.
    private void logOrderPassengerTrace(boolean isExpand, int count) {
        try {
            ArrayList<CtripPassengerModel> list = FlightPassengerSession.getInstance().getPassengerList();
            if (list != null && list.size() == 0) {
                HashMap<String, Object> des = new HashMap<>();
                des.put("switchopen", isExpand ? "true" : "false");
                des.put("type", count);
                CtripActionLogUtil.logTrace("o_flt_orderpassenger", des);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectPassengersAndLog() {
        if (orderViewModel.passengerListV2 != null && orderViewModel.passengerListV2.size() > 0) {
            FlightPassengerSession.getInstance().setSeletedPassengerList(orderViewModel.passengerListV2);
            FlightPassengerSession.getInstance().logTracePassengerInfo(detailBean.flightOrderResultInfoModel.mainOrderID);
        }
    }

    // Asks the matching transition parent for its dialog; otherwise returns null.
    protected View createRefAndReturnDialog() {
        if (getParentFrgt() != null) {
            if (isOneWayTrip()) {
                if (getParentFrgt() instanceof FlightSingleTransitionFragment) {
                    return ((FlightSingleTransitionFragment) getParentFrgt()).createRefAndReturnDialog4Order();
                }
            } else {
                if (getParentFrgt() instanceof FlightBackTransitionFragment) {
                    return ((FlightBackTransitionFragment) getParentFrgt()).createRefAndReturnDialog4Order();
                }
            }
        }
        return null;
    }

    private void openDispatchAddressEdit() {
        FlightDispatchMainFrgt frgt = getDispatchFragment();
        if (frgt != null) {
            frgt.go2AddressEdit();
        }
    }

    public void setSwitchEnable(boolean ebable) {
        if (dispatchSwitcher != null) {
            dispatchSwitcher.setFocusable(ebable);
            dispatchSwitcher.setClickable(ebable);
            dispatchSwitcher.setEnabled(ebable);
        }
    }

    private void generateGuid() {
        if (detailBean != null) {
            detailBean.gUID = GUIDGenerator.generate();
        }
    }

    @Override
    public com.alibaba.fastjson.JSONObject getActionTrace() {
        if (flightLogTracePlugin == null) {
            flightLogTracePlugin = new FlightOrderTraceBuilder(detailBean, orderViewModel);
        } else {
            if (flightLogTracePlugin instanceof FlightOrderTraceBuilder) {
                FlightOrderTraceBuilder orderTracePlugin = (FlightOrderTraceBuilder) flightLogTracePlugin;
                orderTracePlugin.reset(detailBean, orderViewModel);
            }
        }
        return flightLogTracePlugin.toJson();
    }

    // Applies the favorite contact and dispatch switch. isAsyn lets a changed favorite refresh
    // dispatch once without recursing.
    private void applyFavoriteInfo(boolean isAsyn) {
        if (orderViewModel == null || orderViewModel.dispatchModel == null) {
            return;
        }
        if (orderViewModel.isUseFavoriteInfo()) {
            FlightUserFavoriteViewModel favorite = orderViewModel.favoriteViewModel;
            if (!StringUtil.emptyOrNull(favorite.contactMobile)) {
                // When neither the new phone version nor a domestic code applies, the contact is
                // cleared.
                boolean isOverseasPhone = CountryCodeViewProxy.isPhoneNumNewVersion() || favorite.isDomesticCode;
                if (!isOverseasPhone) {
                    setContactMobile("", "");
                } else {
                    setContactMobile(favorite.contactMobile, favorite.countryCode);
                }
            }
            if (DispatchTypeUtil.isSupportDispatch(orderViewModel.dispatchImportContentModel)) {
                boolean isUpdate = orderViewModel.initFavoriteDispatchInfo();
                dispatchSwitcher.setChecked(!detailBean.isCloseInvoiceBtn && favorite.favoriteDispatchViewModel.openDispatch);
                if (isUpdate && isAsyn) {
                    refreshDispatchAfterFavorite();
                }
            }
        }
    }

    private void refreshDispatchAfterFavorite() {
        updateInvoiceSupport();
        orderViewModel.getExtraDispatchInfo();
        applyFavoriteInfo(false);
        if (getActivity() != null && getChildFragmentManager() != null) {
            FlightDispatchMainFrgt frgt = getDispatchFragment();
            if (frgt != null) {
                frgt.refreshAllDispatchInfo();
            }
        }
    }

    protected void refreshInvoiceTitle() {
        FlightDispatchMainFrgt frgt = getDispatchFragment();
        if (frgt != null) {
            frgt.updateInvoiceTitleList(orderViewModel.passengerListV2, true);
        }
    }

    // Shows the message for the create-order response code, keeping the verify dialog only for a
    // wrong code. The code is then reset to FAILED.
    private void handleCreateOrderFailed(ResponseModel response) {
        if (verifyFragment != null && detailBean.createOrderResponseCode != FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_VERIFY_CODE_ERROR) {
            verifyFragment.dismissSelf();
        }
        FlightActionLogUtil.logTrace("o_flt_createOrderFailed", PageCode, "createOrderResponseCode = " + detailBean.createOrderResponseCode.getValue());
        switch (detailBean.createOrderResponseCode) {
            case FLIGHT_CREATE_ORDER_FAILED:
                detailBean.checkCode = "";
                if (response != null && response.errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailAndDeliveryCheckSoldOutError) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "click_tag_for_return_fristtrip_refresh");
                    modelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
                    if (getFragmentManager() != null) {
                        CtripDialogManager.showDialogFragment(getFragmentManager(), modelBuilder.creat(), this, null);
                    }
                } else if (response != null && response.errorCodeFromServer == ErrorCodeFromServerEnum.FlightCreateOrderErrorNeedRefreshList) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "click_tag_for_create_order_fail_to_list_refresh");
                    modelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
                    if (getFragmentManager() != null) {
                        CtripDialogManager.showDialogFragment(getFragmentManager(), modelBuilder.creat(), this, null);
                    }
                } else if (response != null && response.errorCodeFromServer == ErrorCodeFromServerEnum.FlightCreateOrderErrorNeedRefreshMiddle) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "click_tag_for_create_order_fail_to_middle_refresh");
                    modelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
                    if (getFragmentManager() != null) {
                        CtripDialogManager.showDialogFragment(getFragmentManager(), modelBuilder.creat(), this, null);
                    }
                    FlightActionLogUtil.logCodeForCreateOrderBookingCheck("c_soldout_dialog_show", response.errorCodeFromServer.getValue() + "");
                } else if (response != null && response.errorCodeFromServer ==
                        ErrorCodeFromServerEnum.FlightCreateOrderBindedHotelErrorNeedRefreshMiddle) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "CLICK_TAG_FOR_CREATE_ORDER_FAIL_TO_MIDDLE_REFRESH_IN_BIND_HOTEL_MODEL");
                    modelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
                    if (getFragmentManager() != null) {
                        CtripDialogManager.showDialogFragment(getFragmentManager(), modelBuilder.creat(), this, null);
                    }
                    FlightActionLogUtil.logCodeForCreateOrderBookingCheck("c_soldout_dialog_show", response.errorCodeFromServer.getValue() + "");
                } else if (response != null && response.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                    modelBuilder.setBackable(false).setSpaceable(false);
                    if (getFragmentManager() != null) {
                        CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), modelBuilder.creat(), this, null);
                    }
                } else if (response != null) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                    modelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
                    if (getFragmentManager() != null) {
                        CtripDialogManager.showDialogFragment(getFragmentManager(), modelBuilder.creat(), this, null);
                    }
                }
                break;
            case FLIGHT_CREATE_ORDER_BLACK_USER:
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(1510539600));
                break;
            case FLIGHT_CREATE_ORDER_VERIFY:
                if (verifyFragment == null || !verifyFragment.isShowing()) {
                    showVerifyFragment();
                }
                break;
            case FLIGHT_CREATE_ORDER_VERIFY_CODE_ERROR:
                if (verifyFragment != null && verifyFragment.isShowing()) {
                    verifyFragment.setClickEnable(true);
                    detailBean.checkCode = "";
                    CommonUtil.showToast(CtripBaseApplication.getInstance().getString(1510539599));
                } else {
                    showVerifyFragment();
                }
                break;
            case FLIGHT_CREATE_ORDER_AIRLINE_TRAIN_VERIFY:
                if (!StringUtil.emptyOrNull(detailBean.createOrderResponseMsg)) {
                    showExcute("", detailBean.createOrderResponseMsg, "重订机票", "修改乘机人", false, false, "VERIFY_PASSENGER_AIRLINE_TRAIN");
                }
                break;
            case FLIGHT_CREATE_ORDER_ONLY_CHILD_FAILED:
                if (!StringUtil.emptyOrNull(detailBean.createOrderResponseMsg)) {
                    showErrorInfo("", detailBean.createOrderResponseMsg, "知道了", false, false, null);
                }
                break;
            case FLIGHT_CHECK_PASSENGER_NAME_FAILED:
                flightPassengerFragment.showPassengerNameCheckDialog();
                break;
        }
        detailBean.createOrderResponseCode = FlightInlandCreateOrderResponseCodeEnum.FLIGHT_CREATE_ORDER_FAILED;
    }

    // Reopens the name check dialog and consumes the confirm-page car conflict check.
    @Override
    public void onParentFragmentVisible() {
        if (flightPassengerFragment != null && flightPassengerFragment.isEditingPassengerNameCheckItem()) {
            flightPassengerFragment.showPassengerNameCheckDialog();
        }
        if (hasSetupAd) {
            checkUseCarDispatchConflict();
            hasSetupAd = false;
        }
    }

    private void setPackageSelectChangedListener(FlightDispatchProxyInterface.InlandPackageSelectChangedListener lis) {
        packageSelectChangedListener = lis;
    }

    private void notifyPackageSelectChanged() {
        if (packageSelectChangedListener != null && mXProxy != null) {
            packageSelectChangedListener.onInlandPackageSelectChanged(mXProxy.getSelectedPackageList4Dispatch());
        }
    }

    public void notifyConfirmFragmentDestroy() {
    }

    public void notifyConfirmFragmentCreate() {
        hasSetupAd = true;
        onConfirmFragmentCreated();
    }

    private void onConfirmFragmentCreated() {

    }

    // Car service products need a compatible dispatch type; otherwise an error offers to reopen
    // the picker.
    private void checkUseCarDispatchConflict() {
        if (mXProxy != null) {
            if (mXProxy.isHasBuyUseCarProduct()) {
                notifyPackageSelectChanged();
                if (!FlightCommUtil.isUseCarDispatchCompatible(DispatchTypeUtil.convertDispatchType2Int(orderViewModel.dispatchModel.selectDispatchType),
                        orderViewModel.dispatchPackageSettingModelList)) {
                    showErrorInfo("错误信息", "接送机发票不可机场自取，需要您重新选择配送方式。",
                            getStringById(2131231914), true, true,
                            "tag_use_car_dispatch_conflict");
                }
            }
            mXProxy.notifyUsedUseCarCouponNum();
        }
    }

    // Returns "" when the resource cannot be read.
    private String getStringById(int resId) {
        String result = "";
        try {
            result = CtripBaseApplication.getInstance().getString(resId);
        } catch (Exception e) {}

        return result;
    }

    public boolean isExiting() {
        return exiting;
    }

    // Logs leaving and marks the page as exiting.
    public void exit() {
        if (mXProxy != null) {
            mXProxy.notifyLogInitState("back");
            mXProxy.getLogManager().logXProductLeavePageState("back");
            mXProxy.getLogManager().logXProductSaleState("back");
            mXProxy.getLogManager().commitHybridInvokeLog("back");
        }
        exiting = true;
    }

    // Shows the floating layer only with an activity and a script key.
    public void showDescFloatingLayer(int inlandDescFloat, String scriptKey, String order_page) {
        if (getActivity() != null && !StringUtil.emptyOrNull(scriptKey)) {
            FlightDynamicFloatModel flightDynamicFloatModel = new FlightDynamicFloatModel.Builder().setDefaultUrl("").setScriptKey(scriptKey).setSourceType(1).setBusinessType(inlandDescFloat).build();
            FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer(getActivity(), flightDynamicFloatModel);
        }
    }

	private long pageEnterTimeMillis = -1L;

	/**
	 * 判断是否需要走航司大屏会员逻辑
	 */
	public boolean isInAirlineMemberRegMode() {
		// True when the config opens the new member-registration flow.
		return FlightAirlineMemberRegUtil.isOpenNewMemberRegCfg(airlineMemberRegCfg);
	}

	/**
	 * 需要将头部的提示语传过去
	 */
	private String buildPrivilegeNoteTips() {
		// Uses the go note, then the return note, then a default text.
		String tipsStr = "";
		if (selectGoPolicyInfo != null) {
			tipsStr = selectGoPolicyInfo.getAirLinePrivilegeNote();
		}
		if (StringUtil.emptyOrNull(tipsStr) && selectReturnPolicyInfo != null) {
			tipsStr = selectReturnPolicyInfo.getAirLinePrivilegeNote();
		}
		if (StringUtil.emptyOrNull(tipsStr)) {
			tipsStr = CtripBaseApplication.getInstance().getString(R.string.airline_member_register_tips);
		}
		return tipsStr;
	}

	// Creates the registration fragment once, for a valid config.
	public void initMemberRegFrgmt() {
		if (FlightAirlineMemberRegUtil.isValidateMemberRegCfg(airlineMemberRegCfg) && airlineMemberRegFragment == null) {
			airlineMemberRegFragment = new FlightAirlineMemberRegFragment();
			airlineMemberRegFragment.setParentFragmt(this);
			Bundle bundle = new Bundle();
			bundle.putSerializable(FlightAirlineMemberRegUtil.AIRLINE_MEMBER_REG_TYPE, airlineMemberRegCfg);
			bundle.putSerializable(FlightAirlineMemberRegUtil.ALL_PASSENGER_MODEL, FlightAirlineMemberRegUtil.getMemberRegPassengerList(airlineMemberRegCfg,getPassengerList(),detailBean));
			bundle.putSerializable(FlightAirlineMemberRegUtil.AIRLINE_MEMBER_REG_TIPS, buildPrivilegeNoteTips());
			airlineMemberRegFragment.setArguments(bundle);
			CtripFragmentExchangeController.addFragmentImmediately(getChildFragmentManager(), airlineMemberRegFragment,
					R.id.member_register_container, "fragment_tag_airline_member_reg");
		}
	}

	// Hides the container in default mode or with no eligible passengers; otherwise shows it and
	// refreshes single-mode passengers.
	public void renderMemberRegFrgmt() {
		if (FlightAirlineMemberRegUtil.isValidateMemberRegCfg(airlineMemberRegCfg)) {
			if (FlightAirlineMemberRegUtil.isInDefaultMemberRegMode(airlineMemberRegCfg)) {
				memberRegContainer.setVisibility(View.GONE);
			} else if (FlightAirlineMemberRegUtil.isInSingleMemberRegMode(airlineMemberRegCfg)
						|| FlightAirlineMemberRegUtil.isInMultipleMemberRegMode(airlineMemberRegCfg)) {
				initMemberRegFrgmt();
				ArrayList<CtripPassengerModel> validateAllPassengerModels = FlightAirlineMemberRegUtil.getMemberRegPassengerList(airlineMemberRegCfg,getPassengerList(),detailBean);
				if (validateAllPassengerModels != null && validateAllPassengerModels.size() != 0) {
					memberRegContainer.setVisibility(View.VISIBLE);
					if (FlightAirlineMemberRegUtil.isInSingleMemberRegMode(airlineMemberRegCfg)) {
						airlineMemberRegFragment.resetPassengerModel(validateAllPassengerModels, true, buildPrivilegeNoteTips());
					} else if (FlightAirlineMemberRegUtil.isInMultipleMemberRegMode(airlineMemberRegCfg)) {
					}
				} else {
					memberRegContainer.setVisibility(View.GONE);
				}
			}
		} else {
			memberRegContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * 提交订单前将乘机人的信息同步回乘机人列表里
	 */
	private boolean syncMemberRegPassengers() {
		// Copies member-registration phones back to passengers. A failed phone sync returns false.
		boolean syncFlag = true;
		ArrayList<CtripPassengerModel> validateAllPassengerModels = FlightAirlineMemberRegUtil.getMemberRegPassengerList(airlineMemberRegCfg,getPassengerList(),detailBean);
		if (FlightAirlineMemberRegUtil.isOpenNewMemberRegCfg(airlineMemberRegCfg) && airlineMemberRegFragment != null
				&& validateAllPassengerModels != null && validateAllPassengerModels.size() > 0) {
			if (airlineMemberRegFragment.synchroPassengerPhone()) {
				for (CtripPassengerModel pas : getPassengerList()) {
					for (CtripPassengerModel selectedPassenger : airlineMemberRegFragment.getSelectedPassengerList()) {
						// The flag is rewritten on each comparison, so it ends true only when a
						// match is found and the loop breaks.
						pas.passengerExtendModel.isMemberRegister = (pas.inforID == selectedPassenger.inforID);
						if (pas.inforID == selectedPassenger.inforID) {
							pas.mobilephone = selectedPassenger.mobilephone;
							break;
						}
					}
				}
			} else {
				syncFlag = false;
			}
		}
		return syncFlag;
	}

	@Override
	public void onMemberAdd() {
	}

	public void onMemberEdit(CtripPassengerModel totalPassengerData) {
	}

	@Override
	public void onMemberPopChoose(ArrayList<CtripPassengerModel> allPassengers, ArrayList<CtripPassengerModel> selectPassengers) {
	}

	@Override
	public void onMemberAttachChooseResult(ArrayList<CtripPassengerModel> resultPassengersList) {

	}

	@Override
	public void onMemberCancled() {

	}

	public void onMemberPhoneVarify(ArrayList<CtripPassengerModel> varifyPassengerModel) {

	}

	public void onSpaceClick(String tag) {

	}


	// Closing the repeat dialog clears hashToken.
	public void onCanceled(String TAG) {
		if ("TAG_INLAND_REPEAT_DIALOG".equals(TAG)) {
			// 关闭 重复提交的dialog 后，置空hashToken
			if (detailBean != null && detailBean.repeatInfoModel != null) {
				detailBean.repeatInfoModel.hashToken = "";
			}
		}
	}

	public void setSelectHotelInfo(HotelBindedInfoViewModel hotelInfo) {
		if(flightOrderHotelFragment != null){
			flightOrderHotelFragment.setSelectHotelInfo(hotelInfo);
		}
	}

	/**
	 * 刷新乘机人列表的订单金额
	 */
	public void notifyPassengerFragmentRefreshOrderAmount() {
		if (flightPassengerFragment != null) {
			flightPassengerFragment.refreshOrderAmount();
		}
	}

	// A negative setting becomes 60 minutes. For example, 30 minutes needs a gap of 1,800,000 ms
	// after a positive pageEnterTimeMillis.
	public boolean isStayOutTime() {
		int hideTimeMin = StringUtil.toInt(IncrementDBUtil
				.getTableFlightStaticDataByKey("HomeHideTimeSetting"));
		hideTimeMin = hideTimeMin < 0 ? 60 : hideTimeMin;
		long nowTimeMillis = System.currentTimeMillis();
		return pageEnterTimeMillis > 0
				&& (nowTimeMillis - pageEnterTimeMillis) >= 60 * 1000 * hideTimeMin;
	}
	
	// True only when the confirm-page flag and the car coupon flag are both set.
	public boolean isUseFlightInlandConfirmPage() {
		return detailBean != null && detailBean.isGoToConfirmPage && detailBean.isBIForInlandUseCarCoupon;
	}

	public OrderCommInterface getmOrderCommInterface() {
		return orderCommInterface;
	}

}
