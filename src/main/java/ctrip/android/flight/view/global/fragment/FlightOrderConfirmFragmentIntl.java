/*
 * Drives the confirmation step of an international flight order that carries optional car-service
 * add-ons, from a payment countdown to the hand-off to the payment module. The fragment is filled
 * through createInstance, draws its price, invoice, coupon and car-service sections, and on submit
 * sends a modify-order request. The request's result code then picks an outcome: a navigation
 * dialog, a price-change (QTE) dialog with resubmission, or the start of payment with a bundle
 * built from the order. Payment callbacks then open the result page or order detail, or mark the
 * order as failed. Prices and order state live in two shared cache beans: orderCacheBean and
 * confirmCacheBean. The flight part of the price comes from the parent order fragment and the
 * car-service total from the use-car group model.
 */
package ctrip.android.flight.view.global.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.global.bean.FlightIntlOrderConfirmCacheBean;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.bean.intl.IntlFlightOrderDetailCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightOrderResultSender;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.subbundle.xproduct.interfaces.common.FlightConfirmUseCarGroupViewInterface;
import ctrip.android.flight.subbundle.xproduct.interfaces.common.FlightConfirmUseCarInterface;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.view.FlightPassengerNameCheckDialog;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.view.common.view.UseAdditionalCouponFragment;
import ctrip.android.flight.view.global.MyGlobalOrderDetailActivity;
import ctrip.android.flight.view.global.view.FlightIntlConfirmInvoiceView;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelForGlobal;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.global.FlightIntlQTEChangeViewModel;
import ctrip.android.flight.viewmodel.global.FlightIntlTotalAmountCalculator;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.CtripPayProxy;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Acts as its own click listener, as the callback target for custom, single-button and two-button
 * dialogs, and as the payment callback, so most navigation funnels through the action tags handled
 * below.
 */
public class FlightOrderConfirmFragmentIntl extends FlightBaseFragmentWithDispatch implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent,//
        CtripSingleDialogFragmentCallBack, ICtripPayCallBack {
    /**
     * Dialog tag whose positive button skips the car-service products and goes straight to
     * payment.
     */
    public static final String TAG_CREATE_ORDER_NO_X_PRODUCT = "TAG_CREATE_ORDER_NO_X_PRODUCT";
    /**
     * Dialog tag whose positive button resends the modify-order request.
     */
    public static final String TAG_USECAR_PERSON_OVERLIMIT = "TAG_USECAR_PERSON_OVERLIMIT";
    /**
     * Tag shared by showQteChangeDialog, getCustomerView and the accept/reject listeners, which
     * remove the dialog by this same tag.
     */
    public static final String DIALOG_QTE = "DIALOG_QTE";
    /**
     * Obtained through the bus in initUseCarGroup; it renders the car-service products into
     * useCarContainer and reports their changes.
     */
    protected FlightConfirmUseCarGroupViewInterface xProductUseCarGroup;
    /**
     * When non-null, the payment callbacks update or reset the first-order state; when
     * promotionApplied is also true, its price is subtracted in calculatePayAmount.
     */
    IntlFlightPromotionViewModel promotionModel = null;
    /**
     * Set by the third-party fail and cancel callbacks; the next ctripPayCancel reads it to open
     * the order detail and then clears it.
     */
    boolean needRefreshAfterPay = false;
    /**
     * Parent order page that supplies the flight price, price details and pay titles; every use
     * checks it for null.
     */
    private FlightIntlOrderFragment orderFragment;
    /**
     * Default instances are replaced by setupOrderData, which createInstance calls before the
     * fragment shows.
     */
    private IntFlightOrderCacheBean orderCacheBean = new IntFlightOrderCacheBean();
    private FlightIntlOrderConfirmCacheBean confirmCacheBean = new FlightIntlOrderConfirmCacheBean();
    private FlightPassengerNameCheckDialog passengerNameCheckDialog;
    private View rootView;
    private LinearLayout useCarContainer;
    private TextView countdownView;
    private View countdownContainer;
    /**
     * Wall-clock start of the payment window, stamped in onCreate; the countdown is measured from
     * here.
     */
    private long createTime;
    private String orderSubtitle;
    private FlightPriceDetailSubmitView submitView;
    private FlightIntlConfirmInvoiceView invoiceView;
    private View couponEntryView;
    private TextView couponHintView;
    /**
     * Discount amounts passed in by the parent page; couponDiscountBase is added to every coupon
     * total in getCouponAmount.
     */
    private long promotionReduction = 0;
    private long insuranceAmount = 0;
    private boolean promotionApplied = false;
    private long extraFeeAmount = 0;
    private long couponDiscountBase = 0;
    /**
     * Both default to 1800 seconds and are overwritten from confirmCacheBean.timeLimitStr in
     * initViews when that string is non-empty.
     */
    private int timeLimitSeconds = 1800;
    private int remainingSeconds = 1800;
    /**
     * Set when payment is cancelled with result code 0, so the fragment closes itself on the next
     * onResume.
     */
    private boolean dismissOnResume = false;
    /**
     * Runs in insertion order and is then emptied on each onResume.
     */
    private ArrayList<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Posted once, three seconds after initViews, to hide the countdown description banner; the
     * title countdown stays visible.
     */
    private Runnable hideCountdownTask = new Runnable() {
        @Override
        public void run() {
            countdownContainer.setVisibility(View.GONE);
        }
    };
    /**
     * Draws the current value first and then recomputes it from the wall clock, so a late tick
     * does not add drift. Example: a limit of 1800 s with 65 s elapsed gives 1735. The task
     * reposts itself every second while time is left. At zero it draws once more so the view ends
     * on 00, and onDestroy removes it.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            updateCountdownText();
            long now = System.currentTimeMillis();
            remainingSeconds = (int) Math.max(0, timeLimitSeconds - (now - createTime) / 1000);
            if (remainingSeconds > 0) {
                rootView.postDelayed(countdownTask, 1000);
            } else {
                updateCountdownText();
            }
        }
    };
    private FlightIntlQTEChangeViewModel qteChangeModel = new FlightIntlQTEChangeViewModel();
    /**
     * Adds the car-service total to the parent page's own total. Example: a parent result of 5000
     * plus car products of 300 gives 5300. The same calculator is handed to the QTE handling, so
     * QTE totals also include the car-service products.
     */
    private FlightIntlTotalAmountCalculator amountCalculator = new FlightIntlTotalAmountCalculator() {
        @Override
        public PriceType calculateTotalAmount(PriceType originPrice) {
            long total = 0;
            if (orderFragment != null) {
                total += orderFragment.calculateTotalAmountByOrderCalculator(originPrice).priceValue;
            }
            // 加上专车的价格
            total = total + confirmCacheBean.useCarGroupViewModel.getProductTotalPrice();
            return new PriceType(total);
        }
    };
    /**
     * Payment is refused with a timeout dialog once the countdown hits zero. That dialog's tag
     * sends the user back to the list in onSingleBtnClick. Otherwise the invoice view must
     * validate before the modify-order request is sent.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_CONFIRM_TO_PAY_KEY.getKey(), FlightLogTraceUtil.getCurrentTime());
            CtripActionLogUtil.logCode("c_pay_order");
            if (remainingSeconds <= 0) {
                FlightCommonUtil.showErrorInfo(FlightOrderConfirmFragmentIntl.this//
                        , "", "您已超过支付时间，请重新下单。", "知道了", false, false, "ORDER_CPMFIRM_TIME_OUT");
            } else if (invoiceView.checkInvoice()) {
                sendModifyOrder();
            }
        }
    };
    /**
     * payAttempts counts commit calls in startPayment; payCancelCount counts cancellations
     * reported with result code 1.
     */
    private int payAttempts = 0;
    private int payCancelCount = 0;
    /**
     * One instance is shared with the invoice view through setArguments; getActionTrace reads it
     * to build the behaviour log.
     */
    private ConfirmTraceState traceState = new ConfirmTraceState();
    /**
     * Rejecting the new price records the choice for the trace, closes the QTE dialog and returns
     * to the list, flagged as coming from an order.
     */
    private View.OnClickListener qteRejectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CtripActionLogUtil.logCode("c_reject_qte");
            traceState.qteRejected = true;
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), DIALOG_QTE);
            // 跳转列表页
            Bundle fragmentBundle = new Bundle();
            fragmentBundle.putBoolean("FROM_ORDER_KEY", true);
            navigateBackToList(fragmentBundle);
        }
    };
    /**
     * Accepting marks the order as agreeing to the change before resubmitting, so the new
     * modify-order request carries the accepted price.
     */
    private View.OnClickListener qteAcceptListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CtripActionLogUtil.logCode("c_accept_qte");
            FlightIntlUtil.makeIntlOrderAcceptQTEChange(orderCacheBean);
            traceState.qteAccepted = true;
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), DIALOG_QTE);
            acceptQteAndResubmit();
        }
    };

    /**
     * The only factory shown here. The data goes into fields through setupOrderData rather than
     * into fragment arguments, so it must be called before the fragment is added.
     */
    public static FlightOrderConfirmFragmentIntl createInstance(FlightIntlOrderFragment orderFragment //
            , FlightIntlOrderConfirmCacheBean confirmVM, IntFlightOrderCacheBean mProxyCacheBean, String orderSubtitle //
            , boolean promotionApplied, IntlFlightPromotionViewModel promotionModel //
            , long extraFeeAmount, long onlyTicketPrice, long couponDiscountBase, long promotionReduction, long insuranceAmount) {
        FlightOrderConfirmFragmentIntl fragment = new FlightOrderConfirmFragmentIntl();
        fragment.setupOrderData(orderFragment, confirmVM, mProxyCacheBean, orderSubtitle, promotionApplied //
                , promotionModel, extraFeeAmount, onlyTicketPrice, couponDiscountBase//
                , promotionReduction, insuranceAmount);
        return fragment;
    }

    /**
     * The creation time starts the payment window. actionTraceCode is set here because
     * getActionTrace only builds the detailed trace for this exact code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTime = System.currentTimeMillis();
        actionTraceCode = "o_flt_car_oversea";
        if (orderFragment != null) {
            orderFragment.notifyConfirmFragmentCreate();
        }
    }

    /**
     * The init calls read the beans set by setupOrderData. initSubmitView already computes the
     * payable price, so those beans must be in place before the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PageCode = "flight_intl_confirm";
        rootView = inflater.inflate(R.layout.flight_fragment_order_confirm_intl, null);
        initViews();
        initSubmitView();
        initInvoiceView();
        initCouponView();
        initUseCarGroup();
        return rootView;
    }

    /**
     * Clearing after the loop means a task runs once even if several resumes follow.
     */
    private void runPendingTasks() {
        for (Runnable task : pendingTasks) {
            task.run();
        }
        pendingTasks.clear();
    }

    /**
     * Pending tasks run before a requested dismissal, so they still see the fragment attached.
     */
    @Override
    public void onResume() {
        super.onResume();
        runPendingTasks();
        if (dismissOnResume) {
            dismissSelf();
        }
    }

    /**
     * orderCacheBean is assigned before the invoice model is initialised, because that call reads
     * its dispatchModel and needCalcXInvoice. onlyTicketPrice is stored as a PriceType for the
     * coupon page.
     */
    private void setupOrderData(FlightIntlOrderFragment orderFragment, FlightIntlOrderConfirmCacheBean confirmVM //
            , IntFlightOrderCacheBean mProxyCacheBean, String orderSubtitle, boolean promotionApplied//
            , IntlFlightPromotionViewModel promotionModel, long extraFeeAmount, long onlyTicketPrice//
            , long couponDiscountBase, long promotionReduction, long insuranceAmount) {
        this.orderFragment = orderFragment;
        this.confirmCacheBean = confirmVM;
        this.promotionApplied = promotionApplied;
        this.promotionModel = promotionModel;
        this.extraFeeAmount = extraFeeAmount;
        this.couponDiscountBase = couponDiscountBase;
        this.orderSubtitle = orderSubtitle;
        this.orderCacheBean = mProxyCacheBean;
        this.promotionReduction = promotionReduction;
        this.insuranceAmount = insuranceAmount;
        this.confirmCacheBean.invoiceModel.setInvoiceInfo(orderCacheBean.dispatchModel, orderCacheBean.needCalcXInvoice);
        this.confirmCacheBean.onlyTicketPrice = new PriceType(onlyTicketPrice);
    }

    /**
     * timeLimitStr is read as minutes and must be non-null. Example: "20" gives 1200 s for both
     * the limit and the remaining time. An empty hint hides the countdown banner at once.
     */
    private void initViews() {
        countdownContainer = rootView.findViewById(R.id.coutdown_container);
        final String timeLimitStr = confirmCacheBean.timeLimitStr;
        if (!timeLimitStr.isEmpty()) {
            timeLimitSeconds = StringUtil.toInt(timeLimitStr) * 60;
            remainingSeconds = timeLimitSeconds;
        }
        String description = confirmCacheBean.timeLimitHint;
        if (!description.isEmpty()) {
            ((TextView) rootView.findViewById(R.id.count_down_description)).setText(description);
        } else {
            countdownContainer.setVisibility(View.GONE);
        }
        // 返回按钮
        rootView.findViewById(R.id.img_back).setOnClickListener(this);
        rootView.findViewById(R.id.tv_title).setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_title_sub).setVisibility(View.GONE);
        rootView.findViewById(R.id.layout_super_member).setVisibility(View.GONE);
        // 订单标题
        TextView orderTitleTV = ((TextView) rootView.findViewById(R.id.text_common_title_new));
        orderTitleTV.setVisibility(View.VISIBLE);
        orderTitleTV.setText(getResources().getString(R.string.flight_pay_order));
        // 显示实时价格保障倒计时
        countdownView = (TextView) rootView.findViewById(R.id.flight_price_countdown_title);
        countdownView.setVisibility(View.VISIBLE);
        countdownView.setTextAppearance(getContext(), R.style.flight_intl_title_countdown_timestamp);
        countdownView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.flight_icon_countdown), null, null, null);
        // Draws the starting value now; the first tick comes one second later, and the banner is
        // hidden after three.
        updateCountdownText();
        countdownView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        countdownView.requestLayout();
        rootView.postDelayed(countdownTask, 1000);
        rootView.postDelayed(hideCountdownTask, 3000);
    }

    /**
     * The task can fire after the fragment has detached, and the method needs resources, so it
     * returns early without an activity.
     */
    private void updateCountdownText() {
        if (getActivity() == null) {
            return;
        }
        // Example: 125 s gives " 02分05''"; the leading space, two minute digits and the minute
        // sign get 17 dp, and the seconds part is shown as an 11 dp superscript.
        String countdownText = formatCountdown(remainingSeconds);
        SpannableString span = new SpannableString(countdownText);
        span.setSpan(new AbsoluteSizeSpan(17, true), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new SuperscriptSpan(), 4, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(11, true), 4, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countdownView.setText(span);
        // 小于五分钟时，显示警报色
        if (remainingSeconds <= 5 * 60) {
            countdownView.setTextColor(getResources().getColor(R.color.flight_intl_alarm_color));
            countdownView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.flight_icon_countdown_alarm), null, null, null);
        }
    }

    /**
     * Pads minutes and seconds to two digits; 3725 s gives " 62分05''", and minutes above 99 keep
     * all their digits.
     */
    private String formatCountdown(int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        String minutesStr = Integer.toString(minutes);
        if (minutesStr.length() <= 1) {
            minutesStr = "0" + minutesStr;
        }
        String secondsStr = Integer.toString(seconds);
        if (secondsStr.length() <= 1) {
            secondsStr = "0" + secondsStr;
        }
        return " " + minutesStr + "分" + secondsStr + "''";
    }

    /**
     * Hooks up the price-detail and submit listeners, then draws the first price.
     */
    private void initSubmitView() {
        submitView = (FlightPriceDetailSubmitView) rootView.findViewById(R.id.flight_submit_view);
        submitView.setmPriceDetailListener(priceDetailListener);
        submitView.setOnSubmitListener(submitClickListener);
        refreshSubmitPriceView();
    }

    // 显示费用明细
    protected ArrayList<FlightOrderPriceDetailModelForGlobal> getNewPriceDetailModel() {
        ArrayList<FlightOrderPriceDetailModelForGlobal> priceDetailModel = new ArrayList<>();
        // 加上填写页部分的费用
        if (orderFragment != null) {
            priceDetailModel.addAll(orderFragment.getNewPriceDetailList());
        }
        // 加上专车产品的费用
        confirmCacheBean.useCarGroupViewModel.fillOrderPriceDetail(priceDetailModel);
        // 操作优惠券后，刷新订单明细
        addNewCouponOrderDetail(priceDetailModel);
        return priceDetailModel;
    }

    // 把已选的接送机优惠券加入订单明细
    protected void addNewCouponOrderDetail(ArrayList<FlightOrderPriceDetailModelForGlobal> priceDetailModels) {
        if (confirmCacheBean != null && confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList != null && confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
            for (FlightAdditionalCouponViewModel coupon : confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList) {
                if (coupon != null && coupon.couponTypeID == 1 && coupon.priceTypeAmount.priceValue > 0) {
                    FlightOrderPriceDetailModelForGlobal global = new FlightOrderPriceDetailModelForGlobal();
                    global.labelStr = "接送机立减";
                    global.valueStr = "-" + (char) 165 + StringUtil.toDecimalString(Math.min(coupon.priceTypeAmount.priceValue, confirmCacheBean.getUseCarPrice()));
                    global.showCount = false;
                    global.type = 3;
                    priceDetailModels.add(global);
                }
            }
        }
    }

    /**
     * A payable amount of zero or less means no price is known yet, so placeholders are shown. The
     * detail layout only appears while a car-service price exists.
     */
    protected void refreshSubmitPriceView() {
        long payAmount = getPayableAmount().priceValue;
        if (payAmount <= 0) { // 价格未获取时，显示占位符
            submitView.setPrice("", CtripBaseApplication.getInstance().getString(R.string.flight_confirm_price), "---", "", 0);
        } else {
            submitView.setPrice(orderCacheBean.policyInfoViewModel.flightOrderSubClass//
                    , CtripBaseApplication.getInstance().getString(R.string.flight_confirm_price), payAmount//
                    , getCouponAmount(), orderCacheBean.passengerList.size());
        }
        // 有专车价格时才显示该布局
        if (confirmCacheBean.getUseCarPrice() > 0) {
            rootView.findViewById(R.id.flight_confirm_submit_pricedetail_layout).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.flight_confirm_submit_pricedetail_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Only the first selected coupon counts, capped at the car-service price, and
     * couponDiscountBase is always added. Example: a coupon of 80, a car price of 50 and a base of
     * 20 give 70.
     */
    protected long getCouponAmount() {
        long couponPrice = 0;
        if (confirmCacheBean != null && confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList != null && confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
            FlightAdditionalCouponViewModel selectedCoupon = confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList.get(0);
            if (selectedCoupon != null && selectedCoupon.couponTypeID == 1) {
                couponPrice = Math.min(selectedCoupon.priceTypeAmount.priceValue, confirmCacheBean.getUseCarPrice());
            }
        }
        couponPrice += couponDiscountBase;
        return couponPrice;
    }

    /**
     * A positive QTE total replaces the calculated total, so after a price change the whole submit
     * bar and pay bundle follow the server's new figure. With no parent page and no QTE total this
     * returns 0.
     */
    private PriceType getPayableAmount() {
        long totalTicketAmount = 0;
        if (orderFragment != null) {
            // amountCalculator 计算的是上层页面算好的机票价格加上专车产品价格后的总价
            PriceType flightTotalAmount = amountCalculator.calculateTotalAmount(new PriceType(orderFragment.getTotalTicketAmount()));
            totalTicketAmount = flightTotalAmount.priceValue;
        }
        if (qteChangeModel != null && qteChangeModel.qteTotalPrice.priceValue > 0) {
            totalTicketAmount = qteChangeModel.qteTotalPrice.priceValue;
        }
        return new PriceType(totalTicketAmount);
    }

    /**
     * The cover is shown and cannot be cancelled; the result lands in mServerCallback under a tag
     * containing "sendModifyOrder", and nothing is sent without an activity.
     */
    protected void sendModifyOrder() {
        SenderResultModel result = IntFlightOrderSender.getInstance().sendModifyOrder(orderCacheBean, getPayableAmount(), confirmCacheBean);
        String text = FlightUtil.getString(R.string.flight_orderingNow);
        CtripBussinessExchangeModel.BussinessSendModelBuilder mSendBuilder = (new CtripBussinessExchangeModel.BussinessSendModelBuilder(result)).setbIsCancleable(false).setbShowCover(true).setbIsShowErrorInfo(true).setProcessText(text).addServerInterface(mServerCallback);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(mSendBuilder.create(), this, (CtripBaseActivity) getActivity());
        }
    }

    /**
     * Lets the host tell whether the price detail panel is open, and close it, for example before
     * handling back.
     */
    public boolean isShowSubmitDetail() {
        return submitView.isPriceDetailShown();
    }

    public void closeSubmitDetail() {
        submitView.closePriceDetailView();
    }

    /**
     * The shared traceState lets the invoice view feed the behaviour log.
     */
    private void initInvoiceView() {
        invoiceView = (FlightIntlConfirmInvoiceView) rootView.findViewById(R.id.view_intl_confirm_invoice);
        invoiceView.setArguments(confirmCacheBean.invoiceModel, this, traceState);
    }

    /**
     * The invoice section shows only when the order needs dispatch and a car-service product is
     * bought. The view is told about the product state either way.
     */
    private void refreshInvoiceView() {
        if (confirmCacheBean.invoiceModel.isOrderNeedDispatch && confirmCacheBean.useCarGroupViewModel.hasProductBought()) {
            invoiceView.show();
        } else {
            invoiceView.hide();
        }
        invoiceView.onXProductStateChanged(confirmCacheBean);
    }

    /**
     * The click listener is set even while the entry is hidden.
     */
    private void initCouponView() {
        couponEntryView = rootView.findViewById(R.id.coupon_container);
        couponHintView = (TextView) rootView.findViewById(R.id.coupon_name_tv);
        if (isCouponEntryVisible()) {
            couponEntryView.setVisibility(View.VISIBLE);
            couponHintView.setText(orderCacheBean.flightOrderCouponInfoModel.useCarCouponHintMsg);
        } else {
            couponEntryView.setVisibility(View.GONE);
        }
        couponEntryView.setOnClickListener(this);
    }

    /**
     * Returns false, so initCouponView always hides the coupon entry.
     */
    private boolean isCouponEntryVisible() {
        return false;
    }

    /**
     * With a car-service price, the hint shows the selected type-1 coupon's name or the default
     * hint. Without one, such a coupon is marked unused, the first selected entry is removed
     * whatever its type, and the default hint returns.
     */
    protected void refreshAdditionalCouponView() {
        if (confirmCacheBean != null && orderCacheBean != null) {
            FlightAdditionalCouponViewModel couponVM = null;
            if (confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList != null && confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
                couponVM = confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList.get(0);
            }
            if (confirmCacheBean.getUseCarPrice() > 0) {
                if (couponVM != null && couponVM.couponTypeID == 1) {
                    couponHintView.setText(couponVM.displayName);
                } else {
                    couponHintView.setText(orderCacheBean.flightOrderCouponInfoModel.useCarCouponHintMsg);
                }
            } else {
                if (couponVM != null && couponVM.couponTypeID == 1) {
                    couponVM.isUse = false;
                }
                // 清除缓存优惠券
                if (confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
                    confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList.remove(0);
                }
                couponHintView.setText(orderCacheBean.flightOrderCouponInfoModel.useCarCouponHintMsg);
            }
        }
    }

    // 初始化专车产品部分
    /** A use-car product let go (its coupons released): the coupon, invoice and price follow, as on a state change. */
    public void refreshUseCarProduct() {
        refreshAdditionalCouponView();
        refreshInvoiceView();
        refreshSubmitPriceView();
    }

    /**
     * The group view comes from the bus under a fixed key and is cast to the interface; it must be
     * set up before the listener is attached.
     */
    private void initUseCarGroup() {
        useCarContainer = (LinearLayout) rootView.findViewById(R.id.use_car_container);
        xProductUseCarGroup = (FlightConfirmUseCarGroupViewInterface) Bus.callData(getActivity(), "flightXProduct/setIntlConfirmUseCarGroupView");
        xProductUseCarGroup.setup(this, confirmCacheBean, useCarContainer, confirmCacheBean.useCarGroupViewModel);
        // Each car-service change can add or remove the car price, so coupons, invoice and price
        // are refreshed in that order.
        xProductUseCarGroup.setStateChangeListener(new FlightConfirmUseCarInterface.UseCarStateChangeListener() {
            @Override
            public void onUseCarStateChanged() {
                refreshAdditionalCouponView();
                refreshInvoiceView();
                refreshSubmitPriceView();
            }
        });
    }

    /**
     * For the coupon entry, a loaded list opens the coupon page directly. Otherwise the list is
     * fetched first, and mServerCallback opens the page whether the fetch succeeds or fails.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            CtripActionLogUtil.logCode("c_back");
            dismissSelf();
        } else if (id == R.id.coupon_container) {
            CtripActionLogUtil.logCode("c_coupon");
            if (confirmCacheBean != null && confirmCacheBean.flightOrderCouponInfoModel.additionalCouponList != null && confirmCacheBean.flightOrderCouponInfoModel.additionalCouponList.size() > 0) {
                openCouponPage();
            } else {
                requestAdditionalCouponList();
            }
        }
    }

    // ****************************** 优惠券相关
    private void requestAdditionalCouponList() {
        if (confirmCacheBean != null && orderCacheBean != null && (confirmCacheBean.flightOrderCouponInfoModel.additionalCouponList == null || confirmCacheBean.flightOrderCouponInfoModel.additionalCouponList.size() <= 0)) {
            final SenderResultModel getCouponListSenderResult = FlightCommonSender.getIns().sendGetAdditionalCouponList(confirmCacheBean.flightOrderCouponInfoModel, orderCacheBean.tripType//
                    , orderCacheBean.policyInfoViewModel.productID, orderCacheBean.policyInfoViewModel.policyID//
                    , 2, orderCacheBean.gUID, 2);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(getCouponListSenderResult);
            builder.setbIsCancleable(false).setbShowCover(true).setbIsShowErrorInfo(true).addServerInterface(mServerCallback);
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
            }
        }
    }

    // ****************************** qte相关
    protected void showQteChangeDialog(boolean isSpaceable, boolean isBackable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder mModelBuilder//
                = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, DIALOG_QTE);
        mModelBuilder.setHasTitle(false).setSpaceable(isSpaceable).setBackable(isBackable);
        CtripDialogManager.showDialogFragment(getFragmentManager(), mModelBuilder.creat(), FlightOrderConfirmFragmentIntl.this//
                , (CtripBaseActivity) getActivity());
    }

    // 处理QTE变化，如果差价是0则不提示直接提交更新服务器，如果不是0，则提示并且采用需要展示差价
    private void handleQteChange() {
        // 记录调价前的总价
        long preTotalAmount = getPayableAmount().priceValue;
        // 由于 amountCalculator 已经算上专车产品的费用了，所以下面qteChangeModel得到的价格为总计，也适用
        qteChangeModel = FlightIntlUtil.dealQteChange(orderCacheBean, amountCalculator, "接受此价格", "立即去支付");
        // 需要判断QTE调价后的价格
        if (qteChangeModel.qteTotalPrice.priceValue == preTotalAmount) {
            CtripActionLogUtil.logCode("c_qte_zero_change");
            FlightIntlUtil.makeIntlOrderAcceptQTEChange(orderCacheBean);
            acceptQteAndResubmit();
        } else {
            showQteChangeDialog(false, true);
        }
        // Runs in both branches, so the submit bar shows the new total even while the dialog is
        // open.
        refreshSubmitPriceView();
    }

    /**
     * The attempt is counted before commit. An exception from commit is only printed, so the trace
     * is still flushed afterwards.
     */
    private void startPayment() {
        Bundle bundle = buildPayBundle();
        CtripPayProxy ctripPayProxy = CtripPayProxy.initPay(bundle, this);
        try {
            payAttempts++;
            ctripPayProxy.commit(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        confirmLogTrace();
    }

    // 组装支付接口所需的数据
    private Bundle buildPayBundle() {
        Bundle bundle = new Bundle();
        if (!orderCacheBean.flightOrderResultInfoModel.orderInfoViewModelList.isEmpty()) {
            long orderId = orderCacheBean.flightOrderResultInfoModel.mainOrderID; // 订单ID
            bundle.putLong("order_id", orderId);
        }
        bundle.putInt("order_businesstype", 102);
        bundle.putString("order_requestid", orderCacheBean.flightOrderResultInfoModel.guid);
        String orderTitleString = buildOrderTitle();
        bundle.putString("order_title", orderTitleString);
        bundle.putString("order_subtitle", orderSubtitle);
        bundle.putSerializable("order_summary", getPayAdditionalInfo()); // 展示订单金额明细
        bundle.putInt("restrict_paytype", orderCacheBean.supportPaymentInfoModel.supportPayType);
        bundle.putInt("restrict_subpaytype", orderCacheBean.supportPaymentInfoModel.subSupportPayType);
        bundle.putString("order_external_no", orderCacheBean.flightOrderPaymentInfoModel.externalNo);
        // 实付金额优先使用服务端返回的值
        bundle.putLong("order_main_amount", getOrderPayAmount());
        bundle.putString("order_main_currency", orderCacheBean.flightOrderResultInfoModel.currency);
        bundle.putInt("is_cardrisk", orderCacheBean.flightOrderPaymentInfoModel.isOpenPayRiskFlag ? 1 : 0);
        bundle.putInt("is_autoapplybill", orderCacheBean.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);
        bundle.putInt("is_realtimepay", orderCacheBean.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);
        // 支付方式限制
        bundle.putString("restric_payway_blacklist", orderCacheBean.supportPaymentInfoModel.blackCardTypes.replaceAll(";", ","));
        bundle.putString("restric_payway_whiteList", orderCacheBean.supportPaymentInfoModel.whiteCardTypes.replaceAll(";", ","));
        bundle.putString("restric_cardnumsegmentlist", orderCacheBean.supportPaymentInfoModel.cardNumSegmentList);
        if (FlightABTestUtilLocal.payPageNeedFlightsInfo() && orderFragment != null) {
            bundle.putSerializable("custom_title", orderFragment.getPayCustomTilte());
            bundle.putSerializable("pay_remind", orderFragment.getPayRemind(orderCacheBean.flightOrderPaymentInfoModel.payExpired));
        }
        // Invoice fields are added only when a dispatch type is chosen, an address is shown and
        // the type is not the no-invoice one. Express types add their fee. Plain express with a
        // GRADE_ACTIVITY offer marks the fee as not part of the total.
        if (orderCacheBean.dispatchModel != null && orderCacheBean.dispatchModel.selectDispatchType != null) {
            // 下面处理发票配送信息
            boolean isNeedInvoice = false;
            if (orderCacheBean.dispatchModel.invoiceInfoViewModel.isShowAddress && orderCacheBean.dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {
                isNeedInvoice = true;
                bundle.putInt("invoice_isneed", 1);
            }
            // 如果需要发票，则传递发票配送方式和金额
            if (isNeedInvoice) {
                if (orderCacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress
                        || orderCacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress) {
                    bundle.putLong("invoice_deliveryfee", orderCacheBean.dispatchModel.selectExpressFee.priceValue);
                }
                // 快递配送且选择的优惠方式为定额立减时，配送费不计入总价
                if (orderCacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress
                        && orderCacheBean.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
                    bundle.putInt("invoice_include_in_totalprice", 0);
                }
            }
        }
        // 查找立减的营销code，获取折扣最大使用次数
        for (IntlFlightPromotionViewModel promotion : orderCacheBean.policyInfoViewModel.flightPromotionList) {
            if (promotion.promotionID == -99) {
                bundle.putString("activity_key", promotion.tourCode);
                bundle.putInt("activity_maxcount", promotion.canUseTimes);
                break;
            }
        }
        // 是否有可用的有限制的优惠券
        if (orderCacheBean.flightOrderCouponInfoModel.supportAdditionalCoupon//
                && orderCacheBean.flightOrderCouponInfoModel.selectedCouponList != null//
                && orderCacheBean.flightOrderCouponInfoModel.selectedCouponList.size() > 0//
                && orderCacheBean.supportPaymentInfoModel != null && orderCacheBean.supportPaymentInfoModel.maxUseCount > 0) {
            for (FlightAdditionalCouponViewModel coupon : orderCacheBean.flightOrderCouponInfoModel.selectedCouponList) {
                if (!StringUtil.emptyOrNull(coupon.paymentLimitInfo)) {
                    bundle.putString("activity_key", "" + coupon.promotionID);
                    bundle.putInt("activity_maxcount", orderCacheBean.supportPaymentInfoModel.maxUseCount);
                }
            }
        }
        bundle.putSerializable("insurance_infos", orderCacheBean.payInsuranceInfoList);
        return bundle;
    }

    /**
     * Multi-trip titles list each leg group as its first departure and last arrival, joined by
     * commas, for example "多程    A-B,C-D". Other trips use only the first group, and types other
     * than round trip or one way get no label. Each group must be non-empty.
     */
    private String buildOrderTitle() {
        StringBuilder orderSubjectTitle = new StringBuilder();
        if (TripTypeEnum.MT == orderCacheBean.tripType) { // 多程
            orderSubjectTitle.append("多程    ");
            for (ArrayList<IntlFlightSegmentDetailViewModel> segmentList : orderCacheBean.segmentList) {
                IntlFlightSegmentDetailViewModel head = segmentList.get(0);
                orderSubjectTitle.append(head.departCityName).append("-");
                // 最后一段航班后面不加逗号
                if (orderCacheBean.segmentList.indexOf(segmentList) == orderCacheBean.segmentList.size() - 1) {
                    IntlFlightSegmentDetailViewModel end = segmentList.get(segmentList.size() - 1);
                    orderSubjectTitle.append(end.arriveCityName);
                } else {
                    IntlFlightSegmentDetailViewModel end = segmentList.get(segmentList.size() - 1);
                    orderSubjectTitle.append(end.arriveCityName + ",");
                }
            }
        } else {
            if (TripTypeEnum.RT == orderCacheBean.tripType) { // 往返
                orderSubjectTitle.append("往返    ");
            } else if (TripTypeEnum.OW == orderCacheBean.tripType) {   // 单程
                orderSubjectTitle.append("单程    ");
            }
            ArrayList<IntlFlightSegmentDetailViewModel> segmentList = orderCacheBean.segmentList.get(0);
            IntlFlightSegmentDetailViewModel head = segmentList.get(0);
            orderSubjectTitle.append(head.departCityName).append("-");
            IntlFlightSegmentDetailViewModel end = segmentList.get(segmentList.size() - 1);
            orderSubjectTitle.append(end.arriveCityName);
        }
        return orderSubjectTitle.toString();
    }

    /**
     * resultM holds the same list object that the parent page returned, so replacing element 0
     * edits that list. The new first entry reuses the old first entry's sub-list, with the
     * car-service and coupon lines appended.
     */
    protected PayOrderAdditionalInfoModel getPayAdditionalInfo() {
        PayOrderAdditionalInfoModel resultM = new PayOrderAdditionalInfoModel();
        PayOrderAdditionalInfoModel orderAdditional = null;
        if (orderFragment != null) {
            orderAdditional = orderFragment.getPayAdditionInfo();
            resultM.detailInfoList = orderAdditional.detailInfoList;
        }
        // 处理费用明细
        if (orderAdditional != null && orderAdditional.detailInfoList.size() > 0 && orderAdditional.detailInfoList.get(0) != null) {
            PayOrderAdditionalDetailInfoModel detailInfo = new PayOrderAdditionalDetailInfoModel();
            detailInfo.name = "费用明细:";
            detailInfo.subDetailInfoList = orderAdditional.detailInfoList.get(0).subDetailInfoList;
            // 把专车团队的价格全部加上去
            confirmCacheBean.useCarGroupViewModel.fillPayPriceDetail(detailInfo.subDetailInfoList);
            // 把优惠券的价格加上去
            addCouponPaymentDetail(detailInfo);
            resultM.detailInfoList.remove(0);
            resultM.detailInfoList.add(0, detailInfo);
        }
        return resultM;
    }

    /**
     * Mirrors addNewCouponOrderDetail for the payment summary, with the same cap at the
     * car-service price.
     */
    protected void addCouponPaymentDetail(PayOrderAdditionalDetailInfoModel madel) {
        if (confirmCacheBean != null && confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList != null && confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
            for (FlightAdditionalCouponViewModel coupon : confirmCacheBean.flightOrderCouponInfoModel.selectedCouponList) {
                if (coupon != null && coupon.couponTypeID == 1 && coupon.priceTypeAmount.priceValue > 0) {
                    PayOrderAdditionalDetailInfoModel detail = new PayOrderAdditionalDetailInfoModel();
                    detail.name = "接送机立减";
                    detail.value = "-" + (char) 165 + StringUtil.toDecimalString(Math.min(coupon.priceTypeAmount.priceValue, confirmCacheBean.getUseCarPrice()));
                    madel.subDetailInfoList.add(detail);
                }
            }
        }
    }

    /**
     * Example: payable 5000, coupons 70 and an applied promotion of 100 give 4830; no lower bound
     * is applied.
     */
    private long calculatePayAmount() {
        long payableAmount = getPayableAmount().priceValue;
        PriceType discounts = new PriceType(0);
        discounts.priceValue += getCouponAmount();
        if (promotionApplied && promotionModel != null) {
            discounts.priceValue += promotionModel.promotionPrice.priceValue;
        }
        return new PriceType(payableAmount - discounts.priceValue).priceValue;
    }

    /**
     * A server pay price of zero or less falls back to the local figure.
     */
    private long getOrderPayAmount() {
        return orderCacheBean.payPrice.priceValue > 0 ? orderCacheBean.payPrice.priceValue : calculatePayAmount();
    }

    /**
     * The coupon page gets the coupon model, the ticket-only price and the excluded types. Its
     * callback refreshes the coupon hint before the price, because the hint step may drop a
     * coupon.
     */
    private void openCouponPage() {
        CtripActionLogUtil.logCode("c_coupon");
        if (confirmCacheBean != null) {
            final Bundle bundle = new Bundle();
            bundle.putSerializable("COUPON_INFO_KEY", confirmCacheBean.flightOrderCouponInfoModel);
            bundle.putLong("TICKET_PRICE_KEY", confirmCacheBean.onlyTicketPrice.priceValue);
            bundle.putInt("PAGE_TYPE_KEY", 2);
            bundle.putString("POLICYID_KEY", orderCacheBean.policyInfoViewModel.policyID);
            bundle.putBoolean("IS_CONFIRM_KEY", true);
            bundle.putSerializable("KEY_CAN_NOT_USE_COUPON_TPYES", getDisallowedCouponTypes());
            final UseAdditionalCouponFragment couponFragment = UseAdditionalCouponFragment.getNewInstance(bundle);
            couponFragment.setUseCouponFragmentCallBack(new UseAdditionalCouponFragment.UseCouponFragmentCallBack() {
                @Override
                public void refreshCouponView(boolean needAddCouponCardCost) {
                    refreshAdditionalCouponView();
                    refreshSubmitPriceView();
                }
            });
            if (getActivity() != null && getFragmentManager() != null) {
                CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), couponFragment, couponFragment.getTagName());
            }
        }
    }

    /**
     * Type 3 is excluded whenever there is no car-service price; otherwise the list is empty.
     */
    private ArrayList<Integer> getDisallowedCouponTypes() {
        boolean isUseCar = confirmCacheBean.getUseCarPrice() > 0;
        ArrayList<Integer> disAllowedTypes = new ArrayList<>();
        if (!isUseCar) {
            disAllowedTypes.add(3);
        }
        return disAllowedTypes;
    }

    /**
     * No server interfaces are supplied here; requests register mServerCallback themselves.
     */
    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        return new ArrayList<>();
    }

    // *************************** 支付回调处理
    @Override
    public void ctripPaySuccess(Activity activity, Bundle payResultBundle) {
        logPayResult("ctripPaySuccess", -1, null);
        // 支付成功后，有优惠时更新首单优惠状态
        if (promotionModel != null) {
            FlightCommonUtil.updateFirstOrderState();
        }
        goOrderResult(payResultBundle);
    }

    @Override
    public boolean ctripPayFailed(Activity activity, Bundle payResultBundle, int resultCode, String errorMsg) {
        logPayResult("ctripPayFailed", resultCode, errorMsg);
        FlightOperationCodeEnum enums = FlightCommUtil.getFlightOperationCode4Payment(resultCode);
        orderCacheBean.mPayFailed = true;
        return handlePayFailure(enums.getValue(), errorMsg, (FragmentActivity) activity);
    }

    @Override
    public void ctripPayCancel(Activity activity, int resultCode) {
        logPayResult("ctripPayCancel", resultCode, null);
        if (resultCode == 1) {
            payCancelCount++;
        } else if (resultCode == 0) {
            dismissOnResume = true;
        }
        orderCacheBean.mPayFailed = true;
        if (needRefreshAfterPay) {
            if (!orderCacheBean.flightOrderResultInfoModel.orderInfoViewModelList.isEmpty()) {
                long orderId = orderCacheBean.flightOrderResultInfoModel.mainOrderID;
                if (orderId <= 0) {
                    return;
                }
                openOrderDetail(orderId, true);
            }
            needRefreshAfterPay = false;
        }
    }

    @Override
    public void thirdPaySuccess(Activity activity, Bundle extra) {
        logPayResult("thirdPaySuccess", -1, null);
        if (promotionModel != null) {
            FlightCommonUtil.updateFirstOrderState();
        }
        goOrderResult(extra);
    }

    /**
     * A failure or cancel resets the first-order state and asks the next ctripPayCancel to open
     * the order detail.
     */
    @Override
    public void thirdPayFail(Activity activity, Bundle extra) {
        logPayResult("thirdPayFail", -1, null);
        if (promotionModel != null) {
            FlightCommonUtil.resetFirstOrderState();
        }
        orderCacheBean.mPayFailed = true;
        needRefreshAfterPay = true;
    }

    @Override
    public void thirdPayCancel(Activity activity, Bundle extra) {
        logPayResult("thirdPayCancel", -1, null);
        if (promotionModel != null) {
            FlightCommonUtil.resetFirstOrderState();
        }
        orderCacheBean.mPayFailed = true;
        needRefreshAfterPay = true;
    }

    /**
     * Callbacks without a code pass -1 and a null message.
     */
    private void logPayResult(String payBackType, int resultCode, String errorMsg) {
        JSONObject logTrace = new JSONObject();
        logTrace.put("pay_back_type", payBackType);
        logTrace.put("operationCode", resultCode);
        logTrace.put("errorInfo", errorMsg);
        CtripActionLogUtil.logTrace("O_FLT_Confirm_Pay_Back", logTrace);
    }

    // 支付完成后，跳转RN的完成页面
    public void goOrderResult(Bundle payResultBundle) {
        CtripActionLogUtil.logCode("c_go2Result_intlConfirm");
        registerNativeMethod4RN("flightCompleteDidShow", new RNFlightNativeMethod() {
            @Override
            public void execute(org.json.JSONObject params, Callback callback) {
                CtripActionLogUtil.logCode("c_didShow2Result_intlConfirm");
            }
        });
        org.json.JSONObject extra = new org.json.JSONObject();
        FlightCommUtil.putToJSON(extra, "orderParamString", orderCacheBean.flightOrderResultInfoModel.orderParamString);
        String url = FlightUrls.getIntCompletePageRNUrl(extra);
        boolean openRN = CtripH5Manager.openUrl(getContext(), url, "");
        JSONObject logTrace = new JSONObject();
        logTrace.put("isRN", true);
        logTrace.put("isOpenSuccess", openRN);
        logTrace.put("url", url);
        CtripActionLogUtil.logTrace("O_FLT_Confirm_Order_Result", logTrace);
        confirmCacheBean.useCarGroupViewModel.clearHistory();
    }

    /**
     * One code shows a dialog leading to the order detail, two others a dialog leading back to the
     * list; any other code returns false.
     */
    private boolean handlePayFailure(int flightPayFailType, String errorMsg, FragmentActivity activity) {
        boolean isHandled = false;
        if (flightPayFailType == FlightOperationCodeEnum.goOrderDetail.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity, "提示信息", errorMsg, "查看订单", false, false, "CLICK_TAG_GOORDERDETAIL", singleDialogCallback);
            isHandled = true;
        } else if (flightPayFailType == FlightOperationCodeEnum.returnFirstTripAndRefresh.getValue() || flightPayFailType == FlightOperationCodeEnum.returnOrderDetailAndRefresh.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity, "提示信息", errorMsg, "重新预订", false, false, "CLICK_TAG_GOLIST", singleDialogCallback);
            isHandled = true;
        }
        return isHandled;
    }

    /**
     * An order opened from an external link closes its activity; otherwise the list reloads with
     * the given bundle.
     */
    private void navigateBackToList(Bundle bundle) {
        if (orderCacheBean.isFromScheme) {
            getActivity().finish();
        } else {
            FlightIntlUtil.goListAndRefresh(getActivity(), bundle);
        }
    }

    /**
     * The trace is flushed first. The detail request jumps to the detail screen before its data
     * arrives, passes the detail bean as view data and marks the start as coming from an order.
     */
    private void openOrderDetail(long orderId, boolean isBackToInquire) {
        confirmLogTrace();
        IntlFlightOrderDetailCacheBean detailBean = new IntlFlightOrderDetailCacheBean();
        detailBean.isBackToInquire = isBackToInquire;
        SenderResultModel result = IntFlightOrderResultSender.getInstance().sendGetIntlFlightOrderDetail(detailBean, orderId);
        CtripBussinessExchangeModel.BussinessSendModelBuilder mSendBuilder = (new CtripBussinessExchangeModel.BussinessSendModelBuilder(result));
        Bundle extraData = new Bundle();
        extraData.putBoolean("isFromOrder", true);
        mSendBuilder.setbIsCancleable(true).setbIsShowErrorInfo(true) //
                .setJumpFirst(true).setbShowCover(false) //
                .setJumpClass(MyGlobalOrderDetailActivity.class) //
                .setViewData(detailBean) //
                .setbGoBack(true).setExtraData(extraData);
        CtripServerManager.getTargetNow(mSendBuilder.create(), this, (CtripBaseActivity) getActivity());
    }

    @Override
    public void onSingleBtnClick(String action) {
        if ("SEAT_SOLD_OUT".equals(action)) {
            traceState.backToListFlag = true;
            Bundle fragmentBundle = new Bundle();
            fragmentBundle.putBoolean("FROM_ORDER_KEY", true);
            navigateBackToList(fragmentBundle);
        } else if ("ORDER_CPMFIRM_TIME_OUT".equals(action)) {
            Bundle fragmentBundle = new Bundle();
            fragmentBundle.putBoolean("FROM_ORDER_KEY", true);
            navigateBackToList(fragmentBundle);
        } else if ("TAG_GO_FLIGHT_LIST".equals(action)) {
            goOrderList();
        } else if ("TAG_GO_FLIGHT_INQUIRE".equals(action)) {
            if (orderFragment != null) {
                orderFragment.goFlightInquireSearch(false);
            }
        } else if ("TAG_GO_FLIGHT_TRANSITION".equals(action)) {
            dismissSelf();
            if (orderFragment != null) {
                orderFragment.dismissSelf();
            }
        } else if ("TAG_GO_FLIGHT_TRANSITION_RELOAD".equals(action)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FlightIntlMiddleFragment middleFragment = (FlightIntlMiddleFragment) activity.getSupportFragmentManager().findFragmentByTag(FlightIntlMiddleFragment.class.getName());
                if (middleFragment != null) {
                    middleFragment.reloadSpace();
                }
                dismissSelf();
                if (orderFragment != null) {
                    orderFragment.dismissSelf();
                }
            }
        } else if ("TAG_GO_FLIGHT_DETAIL".equals(action)) {
            // 订单详情
            long orderID = orderCacheBean.flightOrderResultInfoModel.mainOrderID;
            if (orderID > 0) {
                openOrderDetail(orderID, false);
            }
        } else if ("tag_flight_session".equals(action)) {
            // 从外部跳转进入且出发日期早于今天时，关闭整个流程
            if (orderCacheBean.isFromScheme && DateUtil.firstDateStrBeforeSecondDateStr(orderCacheBean.departDate, DateUtil.getCurrentDate(), 2)) {
                getActivity().finish();
            } else {
                if (!FlightIntlUtil.filterInvalidDate(orderCacheBean.departDate, getActivity())) {
                    Bundle fragmentBundle = new Bundle();
                    fragmentBundle.putBoolean("FROM_ORDER_KEY", true);
                    navigateBackToList(fragmentBundle);
                }
            }
        }
    }

    /**
     * Without a parent page it returns to the list; otherwise the parent chooses where to go back
     * based on the passenger count, after logging its content.
     */
    private void goOrderList() {
        if (orderFragment == null) {
            Bundle fragmentBundle = new Bundle();
            fragmentBundle.putBoolean("FROM_ORDER_KEY", true);
            navigateBackToList(fragmentBundle);
        } else {
            CtripActionLogUtil.logTrace("c_full_cabin_intl", orderFragment.getGoListLogContent());
            orderFragment.selPageToGoBackByCurPeopleCount();
        }
    }

    /**
     * The parent page is told first so its prices follow the change. The passenger-name check is
     * turned off before the resend, and the price is redrawn before the request goes out.
     */
    private void acceptQteAndResubmit() {
        // 通知页面更新价格
        if (orderFragment != null) {
            orderFragment.notifyXProductQteChange();
        }
        // 重新提交时不再校验乘客姓名
        orderCacheBean.isCheckPassengerName = false;
        refreshSubmitPriceView();
        sendModifyOrder();
    }


    @Override
    public void onPositiveBtnClick(String action) {
        if (TAG_USECAR_PERSON_OVERLIMIT.equals(action)) {
            sendModifyOrder();
        } else if (TAG_CREATE_ORDER_NO_X_PRODUCT.equals(action)) {
            // 当不使用专车产品时，继续向下走
            startPayment();
        } else if ("DIALOG_TAG_CREATE_ERROR2".equals(action)) {
            Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", //
                (CtripBaseActivity) getActivity(), //
                Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"), null, null);
        }
    }

    @Override
    public void onNegtiveBtnClick(String action) {
        if ("DIALOG_TAG_CREATE_ERROR2".equals(action)) {
            Bundle fragmentBundle = new Bundle();
            fragmentBundle.putBoolean("FROM_ORDER_KEY", true);
            navigateBackToList(fragmentBundle);
        }
    }

    @Override
    public View getCustomerView(String tag) {
        View customerView = null;
        if (DIALOG_QTE.equals(tag)) {
            String totalPrice = StringUtil.toDecimalString(qteChangeModel.qteTotalPrice.priceValue);
            customerView = FlightIntlUtil.createQteChageLayout("实时价格确认" //
                    , qteChangeModel.qteTips, "¥" + totalPrice, "重新查询" //
                    , qteChangeModel.acceptChangeBtnText, qteRejectListener, qteAcceptListener);
        } else if ("TAG_PASSENGER_NAME_CHECK_DIALOG".equals(tag)) {
            customerView = passengerNameCheckDialog;
        }
        return customerView;
    }

    /**
     * Handles the buttons of the payment-failure dialogs from handlePayFailure; the order detail
     * opens only with an order entry and a positive id.
     */
    CtripSingleDialogFragmentCallBack singleDialogCallback = new CtripSingleDialogFragmentCallBack() {
        @Override
        public void onSingleBtnClick(String action) {
            if ("CLICK_TAG_GOORDERDETAIL".equals(action)) {
                if (!orderCacheBean.flightOrderResultInfoModel.orderInfoViewModelList.isEmpty()) {
                    long orderId = orderCacheBean.flightOrderResultInfoModel.mainOrderID;
                    if (orderId > 0) {
                        openOrderDetail(orderId, false);
                    }
                }
            } else if ("CLICK_TAG_GOLIST".equals(action)) {
                goOrderList();
            }
        }
    };
    /**
     * Requests are told apart by a substring of their tag. The numbered results each show the
     * server message in a dialog whose tag later drives onSingleBtnClick. Result 11 only shows
     * toasts, 12 goes through handleQteChange, 14 accepts the change without asking, and any other
     * value starts payment.
     */
    protected CtripServerInterfaceNormal mServerCallback = new CtripServerInterfaceNormal() {

        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean cancelled) {
            if (tag.contains("sendModifyOrder")) {
                switch (orderCacheBean.orderResult) {
                    case 1:
                        FlightCommonUtil.showExcute(FlightOrderConfirmFragmentIntl.this//
                                , "", orderCacheBean.flightOrderResultInfoModel.orderResultMsg//
                                , "拨打电话", "重新查询", false, true, "DIALOG_TAG_CREATE_ERROR2");
                        break;
                    case 2:
                        FlightCommonUtil.showErrorInfo(FlightOrderConfirmFragmentIntl.this//
                                , "", orderCacheBean.flightOrderResultInfoModel.orderResultMsg //
                                , "确认", false, false, "");
                        break;
                    case 3:
                        FlightCommonUtil.showErrorInfo(FlightOrderConfirmFragmentIntl.this//
                                , "", orderCacheBean.flightOrderResultInfoModel.orderResultMsg //
                                , "确认", false, false, "TAG_GO_FLIGHT_INQUIRE");
                        break;
                    case 4:
                        FlightCommonUtil.showErrorInfo(FlightOrderConfirmFragmentIntl.this//
                                , "", orderCacheBean.flightOrderResultInfoModel.orderResultMsg //
                                , "确认", false, false, "TAG_GO_FLIGHT_LIST");
                        break;
                    case 5: // 中转页面
                        FlightCommonUtil.showErrorInfo(FlightOrderConfirmFragmentIntl.this //
                                , "", orderCacheBean.flightOrderResultInfoModel.orderResultMsg //
                                , "确认", false, false, "TAG_GO_FLIGHT_TRANSITION");
                        break;
                    case 6:
                        FlightCommonUtil.showErrorInfo(FlightOrderConfirmFragmentIntl.this//
                                , "", orderCacheBean.flightOrderResultInfoModel.orderResultMsg //
                                , "确认", false, false, "TAG_GO_FLIGHT_DETAIL");
                        break;
                    case 11:
                        if (!TextUtils.isEmpty(orderCacheBean.flightOrderResultInfoModel.orderResultMsg)) {
                            CommonUtil.showToast(orderCacheBean.flightOrderResultInfoModel.orderResultMsg);
                        }
                        if (!TextUtils.isEmpty(orderCacheBean.repeatInfoModel.repeatMsg)) {
                            CommonUtil.showToast(orderCacheBean.repeatInfoModel.repeatMsg);
                        }
                        break;
                    case 12:
                        traceState.priceChangeShown = true;
                        handleQteChange();
                        break;
                    case 13:
                        FlightCommonUtil.showErrorInfo(FlightOrderConfirmFragmentIntl.this//
                                , "", orderCacheBean.flightOrderResultInfoModel.orderResultMsg//
                                , "确认", false, false, "TAG_GO_FLIGHT_TRANSITION_RELOAD");
                        break;
                    case 14:
                        FlightIntlUtil.makeIntlOrderAcceptQTEChange(orderCacheBean);
                        acceptQteAndResubmit();
                        break;
                    default:
                        startPayment();
                        break;
                }
                // The timing records are written and sent for every modify-order result, not only
                // for those that reach payment.
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "jumpFinishTime");
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "viewReloadFinishTime");
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "serviceEndTime");
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "pageEndTime");
                FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY);
            } else if (tag.contains("sendGetAdditionalCouponList")) {
                openCouponPage();
            }
        }

        @Override
        public void bussinessFail(String tag, ResponseModel responseModel, boolean cancelled) {
            //出单结果
            if (tag.contains("sendModifyOrder")) {
                String originSourceName = "";
                String flight_session = "SEAT_SOLD_OUT";
                if (!StringUtil.emptyOrNull(responseModel.getErrorInfo()) && responseModel.getErrorInfo().contains("您预订的价格舱位已经售完")) {
                    originSourceName = flight_session;
                }
                if (responseModel.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder fModel //
                            = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, originSourceName);
                    fModel.setBackable(false).setSpaceable(false);
                    CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), fModel.creat(), FlightOrderConfirmFragmentIntl.this, null);
                }
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder mModelBuilder//
                        = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, originSourceName);
                mModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), mModelBuilder.creat(), FlightOrderConfirmFragmentIntl.this, null);
            } else if (tag.contains("sendGetAdditionalCouponList")) {
                openCouponPage();
            }
        }
    };
    /**
     * Each open counts toward the trace. The detail is rebuilt on every click so it includes the
     * current car-service and coupon lines.
     */
    private FlightPriceDetailSubmitView.OnPriceDetailClickListener priceDetailListener = new FlightPriceDetailSubmitView.OnPriceDetailClickListener() {
        @Override
        public void onPriceDetailClick() {
            traceState.priceDetailClicks++;
            CtripActionLogUtil.logCode("c_show_detail");
            submitView.setPriceDetailClickable(true);
            // 刷新费用明细，包含专车价格
            submitView.setPriceDetail(getNewPriceDetailModel());
        }
    };

    /**
     * Clearing the click counters after logging stops them being counted again. This runs before
     * payment, before opening order detail and on destroy; the boolean flags are not cleared.
     */
    public void confirmLogTrace() {
        // 上报行为日志
        logActionTrace();
        traceState.priceDetailClicks = 0;
        traceState.personalInvoiceClicks = 0;
        traceState.corpInvoiceClicks = 0;
    }

    @Override
    public void onDestroy() {
        if (rootView != null) {
            rootView.removeCallbacks(countdownTask);
            rootView.removeCallbacks(hideCountdownTask);
        }
        confirmLogTrace();
        super.onDestroy();
    }

    @Override
    public JSONObject getActionTrace() {
        JSONObject trace = new JSONObject();
        if ("o_flt_car_oversea".equalsIgnoreCase(actionTraceCode)) {
            try {
                // 提交之前的流程
                if (this.orderCacheBean != null && this.orderCacheBean.actionTraceModel != null) {
                    FlightCommonUtil.jsonCopy(this.orderCacheBean.actionTraceModel.actionTrace, trace);
                }
                confirmCacheBean.useCarGroupViewModel.fillTraceLog(trace);
                // 发票信息
                if (confirmCacheBean.invoiceModel.isConfirmNeedInvoice) {
                    JSONObject invoiceJson = new JSONObject();
                    invoiceJson.put("Choose", 0);// 一般发票
                    invoiceJson.put("Title", 0); // 发票抬头 --暂时不记录
                    JSONObject titleCategory = new JSONObject();
                    invoiceJson.put("TitleCategory", titleCategory);
                    // 个人
                    titleCategory.put("Personal", traceState.personalInvoiceClicks);
                    // 公司
                    JSONObject titleCategoryCompany = new JSONObject();
                    titleCategory.put("Corp", titleCategoryCompany);
                    titleCategoryCompany.put("click", traceState.corpInvoiceClicks);
                    titleCategoryCompany.put("detail", confirmCacheBean.invoiceModel.companyTaxNum);
                    String finalType = "";
                    String finalTitle = "";
                    // 最终类型
                    if (confirmCacheBean.invoiceModel.confirmInvoiceType == 1) {
                        finalType = "P";
                        finalTitle = confirmCacheBean.invoiceModel.personInvoiceTitle;
                    } else if (confirmCacheBean.invoiceModel.confirmInvoiceType == 2) {
                        finalType = "C";
                        finalTitle = confirmCacheBean.invoiceModel.companyInvoiceTitle;
                    }
                    titleCategory.put("Final", finalType);
                    invoiceJson.put("Detail", finalTitle);
                    trace.put("Invoice", invoiceJson);
                }
                if (traceState.fullCabinShown) {
                    JSONObject fullCabinJson = new JSONObject();
                    trace.put("FullCabin", fullCabinJson);
                    fullCabinJson.put("BackToList", traceState.backToListFlag ? 1 : 0);
                }
                if (traceState.priceChangeShown) {
                    JSONObject priceChangeJson = new JSONObject();
                    trace.put("PriceChange", priceChangeJson);
                    priceChangeJson.put("ReSearch", traceState.qteRejected ? 1 : 0);
                    priceChangeJson.put("Accept", traceState.qteAccepted ? 1 : 0);
                }
                trace.put("FeeDetail", traceState.priceDetailClicks);
            } catch (Exception ex) {
                FlightLogUtil.logException(this.getClass().getName(), ex);
            }
        }
        // Runs whatever the trace code. The previous token and trace are kept beside the new trace
        // in confirmCacheBean.
        confirmCacheBean.actionTraceModel.messageToken = this.orderCacheBean.actionTraceModel.messageToken;
        confirmCacheBean.actionTraceModel.actionTraceLegacy =  this.orderCacheBean.actionTraceModel.actionTrace;
        confirmCacheBean.actionTraceModel.actionTrace = trace;
        return trace;
    }

    /**
     * Click counters and flags for the behaviour log, shared with the invoice view.
     * confirmLogTrace resets only the three counters.
     */
    public static class ConfirmTraceState {
        public int priceDetailClicks = 0;
        public int personalInvoiceClicks = 0;
        public int corpInvoiceClicks = 0;
        public boolean priceChangeShown = false;
        public boolean qteRejected = false;
        public boolean qteAccepted = false;
        public boolean fullCabinShown = false;
        public boolean backToListFlag = false;
    }
}
