package ctrip.android.flight.view.inland.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightAirlineMemberRegCfgType;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.android.personinfo.address.view.OnAddressOperateInterface;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements View.OnClickListener,
        FlightOrderCallback, FlightBookingProcessADController.ADMessageListener,
        FlightDispatchProxyInterface.DispatchListener, IFlightOrderFragment,
        CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent,
        CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {
    // These string constants serve as dialog tags, session keys or extras keys and must stay
    // unique within the page.
    public static final String GET_DISPATCH_DETAIL = "GET_DISPATCH_DETAIL";
    public static final String TAG = "ctrip.android.flight.view.inland.fragment.FlightOrderFragment";
    // This is the request code used when a child fragment returns a result to this fragment.
    public static final int REQUESTCODE_TRANSITION_FRAGMENT = 10018;
    public static final String VERIFY_PASSENGER_AIRLINE_TRAIN = "VERIFY_PASSENGER_AIRLINE_TRAIN";
    public static final String TAG_AIRLINE_TRAIN_PASNUM_LIMIT = "TAG_AIRLINE_TRAIN_PASNUM_LIMIT";
    public static final String RELATE_ALERT_SINGLE = "relate_alert_single";
    public static final String SELECTED_PACKAGE_LIST = "SELECTED_PACKAGE_LIST";
    public static final String SESSION_CHECK_ADDITIONAL_COUPON = "SESSION_CHECK_ADDITIONAL_COUPON";
    public static final String SESSION_CHECK_DISPATCH_FEE = "SESSION_CHECK_DISPATCH_FEE";
    public static final String SESSION_SEARCH_ADDITIONAL_COUPON = "SESSION_SEARCH_ADDITIONAL_COUPON";
    public static final String SESSION_SEARCH_SEAT_NUM = "SESSION_SEARCH_SEAT_NUM";
    private static String contactInfoFragmentTag = "contact_info_fragment_tag";
    public boolean hasActivate = false;
    //加载完成标识
    public boolean hasFinishedLoad = false;
    public boolean hasSetupDispatch = false;
    //发票配送
    protected View dispatchInfoBar;
    protected CtripFlightSimpleSwitch dispatchSwitcher;
    protected TextView dispatchTipInfoTV;
    protected FlightOrderViewModel orderViewModel;
    protected FlightDetailBaseCacheBean detailBean;
    private FlightOrderConfirmCacheBean orderConfirmCacheBean;
    protected String dispatchDetailContent = "";
    protected FlightPolicyInfoViewModel selectGoPolicyInfo = null;
    protected FlightPolicyInfoViewModel selectReturnPolicyInfo = null;
    boolean hasSentCouponRequest = false;
    protected FlightInlandPassengerMainFragment flightPassengerFragment;
    protected FlightOrderTipFragment flightOrderTipFragment;
    protected FlightOrderHotelFragment flightOrderHotelFragment;
    protected FlightOrderBtmFragment flightOrderBtmFragment;
    protected CtripLoadingLayout mOutLoadingLayout;
    protected FlightInlandXProxyInterface mXProxy;

    public Fragment mParentFrgt;
    protected int mParentFrgtRequestCode;
    private View contentView;
    private View footerView;
    private String extraMessage;
    private String extraTitle;
    private FlightVerifyFragment verifyFragment;
    private FlightProxyScrollView scrollView;
    private FlightContactInfoFragment contactInfoFragment;
    private FlightDispatchProxyInterface.InlandPackageSelectChangedListener packageSelectChangedListener;
    private FlightAirlineMemberRegCfgType airlineMemberRegCfg;
    private FlightAirlineMemberRegFragment airlineMemberRegFragment;
    private ResponseModel pendingResponseModel;
    private CountryCodeViewProxy countryCodeViewProxy;
    private CtripEditableInfoBar bookerInfoBar;
    private Button actionButton;
    private DispatchModel dispatchModel;
    FlightOrderPersonAdapter.OnOrderAmountChangeListener orderAmountChangeListener =
            new FlightOrderPersonAdapter.OnOrderAmountChangeListener() {
                @Override
                public void onOrderAmountChangeChange(long totalAmount, long totalPrice, int ticketNum, int adultNum) {
                    // The price fields must be written before orderAmountChange runs, so that
                    // later amount and invoice handling in upgrade mode reads the upgraded
                    // figures. Outside upgrade mode the cached price model is left untouched.
                    if (detailBean.isUpgradeClassMode) {//升舱订单金额以升后金额为准
                        detailBean.calculateTicketPriceModel.setTicketPriceTotal(totalAmount).setTicketPrice(totalPrice).
                                setTicketNum(ticketNum).setTicketNumForAdult(adultNum);
                    }

                    // The amounts are refreshed first and the invoice title afterwards, because
                    // the title may depend on the new amount.
                    orderAmountChange(totalAmount, totalPrice, ticketNum, adultNum);
                    refreshInvoiceTitle();
                }
            };
    public boolean isHasSendOrderToNotAutoBindCoupon = false;
    protected boolean isFirstOrder = false;//首份订单
    private long couponReduceAmount = 0L;
    private long lastOrderTime = 0L;
    private long bindedHotelFee = 0L;
    private long agreementGrslFee = 0L;
    private long deliveryFee = 0L;
    private long extraAmount = 0L;
    private long orderAmount = 0L;
    protected long firstOrderAmount = 0L;
    private boolean isAutoPopupDispatch = false;
    private boolean isDispatchDefaultOpen = false;//发票配送是否默认展开
    private IFlightOrderFragment.OrderCommInterface orderCommInterface = new IFlightOrderFragment.OrderCommInterface() {
        @Override
        public void setSubmitField(String str, long l, long l1, int num) {

        }

        @Override
        public void setSubmitField(long l, long l1, int num) {

        }

        @Override
        public void setPriceDetailVisible(boolean b) {

        }

        @Override
        public void setSubmitView(String str) {

        }

        @Override
        public void setPriceDetailEnable(boolean b) {
        }
    };
    private HashMap<String, Object> recordData = new HashMap<>();
    private boolean hasCouponChanged = false;
    private boolean hasLoadedDispatch = false;
    private boolean hasAdultMealForGo = false;
    private boolean hasAdultMealForReturn = false;
    private FlightPhoneViewModel phoneViewModel = new FlightPhoneViewModel();

    private boolean isSubmitting = false;
    private boolean isOrderCreated = false;

    private boolean isDispatchSet = false;
    private int goPassengerCount = 0;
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
    private long lastRequestId = -1L;
    private boolean awakeTipPending = false;
    private OnAddressOperateInterface addressOperateListener = new OnAddressOperateInterface() {
        @Override
        public void onAddressDelectClicked(int index) {
        }

        @Override
        public void onAddressAddClicked(CustomerAddressItemModel addressItem) {
            // The new address is stored and saved before the booking check, so the check runs
            // against it.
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
    private FlightDispatchProxyInterface.RefreshDispatchFeeInterface refreshDispatchFeeListener = new FlightDispatchProxyInterface.RefreshDispatchFeeInterface() {
        @Override
        public void onSelected() {
            // A dispatch fee choice changes the order total, so the amounts are recomputed at
            // once.
            refreshOrderAmounts();
        }
    };
    private FlightDispatchProxyInterface.LoadExraDispatchInterface loadExtraDispatchListener = new FlightDispatchProxyInterface.LoadExraDispatchInterface() {
        @Override
        public void action() {
            // A dispatch load request that arrives before orderViewModel exists is dropped.
            if (orderViewModel != null) {
                orderViewModel.getExtraDispatchInfo();
            }
        }
    };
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
                    updateSelectedCouponList();
                    updatePackageField();
                }
            };
    private boolean hasSetupAd = false;
    private FlightInlandXProxyInterface.FlightPackageDynamicItemClick packageItemClickListener
            = new FlightInlandXProxyInterface.FlightPackageDynamicItemClick() {
        @Override
        public void onPackageItemClick(FlightPackageViewModel model) {
        }

        @Override
        public void onPackageItemSwitchClick(boolean isOpen, @Nullable FlightPackageViewModel model) {
            ArrayList<Integer> results = new ArrayList<>();
            String msg = "";
            // checkDispatchPackages fills results with the conflicting entries and returns false
            // on a conflict. The prompt is tagged FLIGHT_DISPATCH_PACKAGE_ALERT_TAG so the dialog
            // callbacks can tell it apart. It does not end this method, so coupon pruning and the
            // refresh below still run. When mXProxy is null, msg stays empty and the prompt shows
            // only the fixed text.
            if (!checkDispatchPackages(results)) {
                if (mXProxy != null) {
                    msg = mXProxy.setDispatchConflictXProduct(results, model);
                }
                showExcute("", msg + "发票不可" + orderViewModel.dispatchModel.selectDispatchType.getDis() + "，需要您重新选择配送方式。继续购买？", "是", "否", false, false, "FLIGHT_DISPATCH_PACKAGE_ALERT_TAG");
            }

            // 移除不再被任何套餐引用的X产品优惠券
            if (mXProxy != null && orderViewModel.flightOrderCouponInfoModel.selectedCouponList != null && orderViewModel.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
                // Iterator.remove() is used because removing from selectedCouponList inside a
                // for-each loop would throw ConcurrentModificationException. Each coupon removed
                // here also clears all bound coupons and sends one state-change notification, so
                // several removals mean several notifications.
                Iterator<FlightAdditionalCouponViewModel> iterator = orderViewModel.flightOrderCouponInfoModel.selectedCouponList.iterator();
                while (iterator.hasNext()) {
                    FlightAdditionalCouponViewModel viewModel = iterator.next();
                    // Only X-product coupons that no selected package still references are
                    // dropped. Ordinary coupons are kept whatever their package count.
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

            notifyPackageSelectChanged();
            refreshAdditionalCouponView();
        }
    };
    private CompoundButton.OnCheckedChangeListener dispatchCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Toggles that arrive while the fragment is detached are ignored completely, including
            // the dispatchChecked flag.
            if (getActivity() != null) {
                orderViewModel.dispatchModel.dispatchChecked = b;
                setDispatchSubTitle();
                if (b) {
                    CtripActionLogUtil.logCode("c_open_payment");
                    Fragment fragment = getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
                    dispatchContainer.setVisibility(View.VISIBLE);
                    // This is the first time the dispatch section is opened. A saved dispatchModel
                    // is moved into orderViewModel once and then cleared, so a later reopen never
                    // overwrites edits made in between.
                    if (fragment == null) {// 未加载配送fragment
                        if (dispatchModel != null) {
                            orderViewModel.dispatchModel = dispatchModel;
                            dispatchModel = null;
                        }
                        // Extra dispatch info is requested before the fragment is shown. Focus is
                        // skipped when the section opens by default.
                        orderViewModel.getExtraDispatchInfo();
                        showDispatchFragment(true);
                        if(!isDispatchDefaultOpen)
                            requestDispatchFocus();
                    } else {
                        requestDispatchFocus();
                        refreshDispatchInvoice();
                    }
                    refreshOrderAmounts();
                } else {
                    CtripActionLogUtil.logCode("c_close_payment");
                    dispatchContainer.setVisibility(View.GONE);
                    refreshOrderAmounts();
                }
                // Every toggle, on or off, marks the page as activated. It then rechecks the
                // dispatch type against the selected packages, because switching dispatch can
                // create a conflict.
                setActivate();
                resetDispatchTypeIfConflictWithPackage();
            }
        }
    };
    private CtripSingleDialogFragmentCallBack singleDialogCallback = new CtripSingleDialogFragmentCallBack() {
        @Override
        public void onSingleBtnClick(String clickTag) {
            // clickTag must be non-null, because equalsIgnoreCase is called on it. Tags are
            // matched without regard to case. Unknown tags are ignored.
            if(clickTag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")){
                // This is a fallback chain: the flight list is reopened only when neither
                // veryZhunGoHome nor verifyFromH5Jump has handled the return. The ON_PAY variant
                // differs only in passing false as the second argument.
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
                // This only sets the flag. No refresh happens here.
                isDispatchSet = true;
            }

        }
    };

    private boolean hasPendingFlag = false;
    //读取手机通讯录联系人权限接口回调
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions) {
            // Request code 1 ties the grant to the contact picker. Grants with any other code, and
            // all denials and errors, do nothing.
            if (requestCode == 1) {
                pickContactPhone();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions) {
        }

        @Override
        public void onShowRequestPermissionRationale(int requestCode, boolean shouldShow, String... permissions) {
            // When a rationale is due, READ_CONTACTS is requested again with the same code 1, so a
            // later grant still reaches pickContactPhone.
            PermissionsDispatcher.requestPermissionsByFragment(FlightOrderFragment.this, 1, new String[]
                    {Manifest.permission.READ_CONTACTS});
        }

        @Override
        public void onPermissionsError(int requestCode, int[] grantResults, String errorMessage, String... permissions) {
        }
    };

}
