/*
 * Runs the inland flight order confirmation page. It shows a payment countdown, the invoice view,
 * add-on use-car products and a coupon entry. It then submits the order and hands off to the
 * payment component. The host must call setArguments, setOrderCacheBean and
 * setOrderDetailModelV2Data before the view is created, because onCreateView reads those beans and
 * returns no view when orderCacheBeanInland is unset. Submission runs from the submit listener
 * through goNextStep and sendModifyOrder to mServerCallback, which either reports sold-out add-ons
 * or calls startPay. The ICtripPayCallBack methods then route to the result page, the order detail
 * page or error dialogs. Use-car price searches send one request per selected card; they share
 * priceSearchCount, refreshCompleted and a single progress dialog.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.enumclass.XproductOrderPriceDetailTypeEnum;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderResultCacheBean;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarCardViewModel;
import ctrip.android.flight.sender.inland.model.FlightVehicleInfoModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.sender.inland.sender.FlightOrderResultSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.dispatch.DispatchTypeUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.usecar.FlightUseCarProxyInterface;
import ctrip.android.flight.view.common.util.FlightABTestUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.FlightUseCarUtil;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightCoverManager;
import ctrip.android.flight.view.common.view.FlightConfirmInvoiceView;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.view.common.view.UseAdditionalCouponFragment;
import ctrip.android.flight.view.inland.FlightOrderDetailActivity;
import ctrip.android.flight.view.inland.FlightOrderResultActivity;
import ctrip.android.flight.view.inland.view.FlightInlandConfirmUseCarGroup;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelV2;
import ctrip.android.flight.view.model.VfOrderInfoModel;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.flight.viewmodel.dispatch.DispatchPackageSettingModel;
import ctrip.android.flight.viewmodel.inland.model.FlightConfirmUseCarGroupViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandUseCarCityViewModelV2;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripProcessDialogFragmentV2;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.pay.bus.CtripPayProxy;
import ctrip.business.pay.bus.component.CtripPayException;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.pay.bus.model.PayCustomTitleModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.business.pay.bus.model.PayRemindModel;
import ctrip.business.pay.bus.model.TravelerInfoModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The class implements the click, custom-view, two-button dialog, single-button dialog and payment
 * callbacks, so dialogs and payment results raised with this fragment as the target land back in
 * the methods below.
 */
public class FlightOrderConfirmFragmentInland extends FlightBaseFragmentWithDispatch implements
        View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack, ICtripPayCallBack {

    /**
     * Set through setOnSoldOutCallBack. notifySoldOutAndDismiss calls it when the user confirms a
     * sold-out dialog; when it is null the page just dismisses itself.
     */
    private SoldOutCallBack soldOutCallBack;

    /**
     * This class's only caller, notifySoldOutAndDismiss(true), always passes true as needRefresh.
     */
    public interface SoldOutCallBack {
        void notifySoldOut(boolean needRefresh);
    }

    /**
     * Called just before dismissSelf when the fill-in refresh dialog is confirmed, from both
     * dialogCallback and onSingleBtnClick; when it is null the call is skipped.
     */
    private PaymentCallBack paymentCallBack;

    public interface PaymentCallBack {
        void onPaymentBack();
    }
    /**
     * Host for the use-car group view. xProductUseCarGroup stays null when the order offers no
     * use-car product, so code that touches it must first check hasUseCarProduct or test for null,
     * as doNoXProductError does.
     */
    protected LinearLayout xProductContainerLayout;
    protected FlightInlandConfirmUseCarGroup xProductUseCarGroup;

    /**
     * Re-renders the use-car group, then the invoice view, the coupon entry and the price bar, in
     * that order. refreshAdditionalCouponView may clear a use-car coupon, and that coupon's
     * discount must drop out before refreshSubmitPriceView computes the total. Does nothing when
     * the order has no use-car product, which also keeps the null group view untouched.
     */
    public void refreshUseCarProduct() {
        if (useCarGroup().hasUseCarProduct()) {
            xProductUseCarGroup.render();
            refreshInvoiceView();
            refreshAdditionalCouponView();
            refreshSubmitPriceView();
        }
    }

    /**
     * 初始化产品
     */
    protected void initXProductGroups() {
        // Runs from onCreateView after invoiceView is bound and before initViews. The group gets
        // this fragment, the shared use-car view model, the confirm cache bean, a round-trip flag
        // and the coupon remark.
        if (useCarGroup().hasUseCarProduct()) {
            xProductUseCarGroup = new FlightInlandConfirmUseCarGroup(getContext());
            xProductUseCarGroup.setArguments(
                    FlightOrderConfirmFragmentInland.this,
                    useCarGroup(),
                    orderConfirmCacheBean,
                    orderCacheBeanInland.tripType == TripTypeEnum.RT,
                    orderConfirmCacheBean.useCarCouponRemark);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            xProductContainerLayout.addView(xProductUseCarGroup, layoutParams);
            // Cards restored as already bought are re-priced at once; the replies arrive later in
            // priceSearchCallback.
            sendPriceSearches();
        }
    }

    /**
     * Picks one of three invoice states. If an invoice is needed and a use-car product is bought,
     * the view shows; the second argument is true only when the chosen dispatch type is not
     * compatible with the package settings. If no invoice is needed, or nothing is bought, the
     * view hides and the one-argument overload runs.
     */
    private void refreshInvoiceView() {
        if (orderConfirmCacheBean.invoiceModel.isOrderNeedInvoice) {
            if (useCarGroup().hasBuyUseCarProduct()) {
                ArrayList<DispatchPackageSettingModel> packageSetting = orderCacheBeanInland.flightOrderViewModel.dispatchPackageSettingModelList;
                EFlightDeliveryType deliveryType = orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType;
                // The enum delivery type is mapped to the int form that the compatibility check
                // compares against packageSetting.
                int dispatchType = DispatchTypeUtil.convertDispatchType2Int(deliveryType);
                boolean isCompatible = FlightCommUtil.isUseCarDispatchCompatible(dispatchType, packageSetting);
                if (!isCompatible) {
                    invoiceView.show();
                    invoiceView.onXProductStateChanged(orderConfirmCacheBean,true);
                } else {
                    invoiceView.show();
                    invoiceView.onXProductStateChanged(orderConfirmCacheBean,false);
                }
            } else {
                invoiceView.hide();
                invoiceView.onXProductStateChanged(orderConfirmCacheBean);
            }
        } else {
            invoiceView.hide();
            invoiceView.onXProductStateChanged(orderConfirmCacheBean);
        }
    }

    /**
     * Bottom bar holding the price and the submit button; it owns the expandable price-detail
     * panel that priceDetailListener fills.
     */
    private FlightPriceDetailSubmitView pricedSubmitView;
    private CtripLoadingLayout loadingLayout;

    protected FlightDetailBaseCacheBean orderCacheBeanInland;
    /**
     * Base price rows supplied by setOrderDetailModelV2Data. getPriceDetailModelV2 copies the list
     * before appending, so this list is never changed here. It must be set before the panel opens,
     * because the ArrayList copy constructor throws on null.
     */
    protected List<FlightOrderPriceDetailModelV2> orderDetailModelV2List;
    protected String cashBonusStr = "";
    protected boolean isFirstOrder = false;
    protected boolean isPassengerNewMode = false;
    /**
     * Both fields start at 1800 seconds and are overwritten in onCreateView from payExpired
     * minutes. countdownRunnable recomputes remainingSeconds each second, and the submit listener
     * blocks ordering once it reaches zero.
     */
    private int payTimeoutSeconds = 30 * 60;
    private int remainingSeconds = 30 * 60;
    protected PayOrderAdditionalInfoModel payOrderAdditionModel;// 从上一页过来的订单信息

    /**
     * Amounts in the units the price bar takes. orderAmount is the base total. firstOrderAmount
     * and couponAmount are added to any use-car coupon discount to give the discount figure in
     * refreshSubmitPriceView.
     */
    protected long orderAmount;
    private long ticketPrice;
    protected long firstOrderAmount;
    protected long couponAmount;

    private FlightConfirmInvoiceView invoiceView;

    protected EFlightDeliveryType selectDispatchType;
    /**
     * Replaced by setOrderCacheBean with the order's passengerListV2; getMaxPersonErrorInfo counts
     * adults and children from it.
     */
    protected ArrayList<CtripPassengerModel> passengerList = new ArrayList<>();
    protected FlightDetailViewModel flightDetailViewModel4Order;
    protected FlightInvoiceTitleViewModel invoiceTitle = new FlightInvoiceTitleViewModel();
    protected String payTripType;

    /**
     * Starts as a fresh bean, but setArguments swaps in the caller's bean. setOrderCacheBean
     * writes trace and invoice data into whichever bean is current, so setArguments must run first
     * or those writes are lost.
     */
    protected FlightOrderConfirmCacheBean orderConfirmCacheBean = new FlightOrderConfirmCacheBean();

    /**
     * Passed unchanged to the price bar's setPrice as its display mode.
     */
    private int priceDisplayMode;
    private TextView countdownTextView;
    private View payExpiredNoteView;

    private ArrayList<PayCustomTitleModel> customTitleList;
    private ArrayList<PayRemindModel> remindList;
    private ArrayList<TravelerInfoModel> travelerList;
    private View rootView;

    protected boolean isOrderNeedDispatch = true;
    private View useCarEntryView;
    private TextView useCarCouponTextView;

    /**
     * Handed to the native use-car page through the Bus call in goBuyUseCarProduct. On a selection
     * it redraws the group and the views that depend on it, then saves the choice to history.
     */
    protected FlightUseCarProxyInterface.UseCarSelectCallBack mSelectedCarListener = new FlightUseCarProxyInterface.UseCarSelectCallBack() {

        @Override
        public void onCarSelected() {
            refreshUseCarProduct();
            useCarGroup().saveUseCarInfoToHistory();
        }
    };
    /**
     * Progress dialog shown once per batch of price searches; coverDialogShowing makes parallel
     * searches share this one dialog.
     */
    private CtripProcessDialogFragmentV2 dlgFragment;

    /**
     * Shared by every request that sendPriceSearch sends. A success only counts down
     * priceSearchCount, and the cards are checked once the last reply of the batch arrives. A
     * single failure ends the whole batch at once.
     */
    private CtripServerInterfaceNormal priceSearchCallback = new CtripServerInterfaceNormal() {

        @Override
        public void bussinessSuccess(String tag, ResponseModel bussinessModel, boolean result) {
            // Replies that arrive after refreshCompleted is set are ignored, for example successes
            // that come after a failure. With three cards the count goes 3, 2, 1, 0, and only the
            // third reply runs this block.
            if (tag.contains("sendFlightUseCarPriceSearch") && !refreshCompleted) {
                priceSearchCount--;
                if (priceSearchCount == 0) {
                    refreshCompleted = true;
                    dismissCoverDialog();
                    // update coupon status after refresh of price search
                    // 从拉取的价格信息中拿到可以的code显示
                    for (FlightUseCarCardViewModel card : useCarGroup().getAllSelectedUseCarCardViewModel()) {
                        // A card stays selected only if the re-priced results still contain its
                        // chosen vehicle type; a default car type is then picked from those
                        // results.
                        if (isVehicleTypeAvailable(card)) {
                            FlightUseCarUtil.pickDefaultCarType(card);
                        } else {
                            // Otherwise the card is dropped. Its coupon code is marked unused in
                            // the shared list, and the card gets an empty coupon model so the code
                            // is free for another card.
                            card.isSelected = false;
                            FlightUseCarUtil.setCouponCodeStatus(useCarGroup().useCarCouponList, card.couponInfoModel.couponCode, false);
                            card.couponInfoModel = new FlightUseCarCouponInfoModel();
                            // 需要同时重置入口卡
                            FlightInlandUseCarCityViewModelV2 deptUseProduct = useCarGroup().departCityUseCarViewModel;
                            FlightInlandUseCarCityViewModelV2 arriveUseProduct = useCarGroup().arriveCityUseCarViewModel;
                            if(deptUseProduct.cityModel.cityCode.equals(card.cityCode)) {
                                deptUseProduct.unSelectAll();
                                deptUseProduct.resetCouponStatus(useCarGroup().useCarCouponList);
                            }
                            if(arriveUseProduct.cityModel.cityCode.equals(card.cityCode)) {
                                arriveUseProduct.unSelectAll();
                                arriveUseProduct.resetCouponStatus(useCarGroup().useCarCouponList);
                            }
                        }
                    }
                    refreshUseCarProduct();
                }
            }
        }

        @Override
        public void bussinessFail(String tag, ResponseModel bussinessModel, boolean result) {
            // Resets the batch state so late successes are ignored. Dismisses both the progress
            // dialog and the shared cover, and marks every use-car coupon unused before the
            // redraw.
            if (tag.contains("sendFlightUseCarPriceSearch")) {
                refreshCompleted = true;
                priceSearchCount = 0;
                dismissCoverDialog();
                FlightCoverManager.getInstance().dismissCover();
                xProductUseCarGroup.setFailed(true);
                xProductUseCarGroup.setFailed(false);
                for (FlightUseCarCouponInfoModel coupon : useCarGroup().useCarCouponList) {
                    coupon.isUsed = false;
                }
                refreshUseCarProduct();
            }
        }
    };

    /**
     * Linear search of the re-priced results for the card's current vehicle type. An empty result
     * list returns false, which leads the caller to unselect the card.
     */
    private boolean isVehicleTypeAvailable(FlightUseCarCardViewModel carViewModel) {
        for (FlightVehicleInfoModel vehicleInfoModel : carViewModel.queryResultInfoModelList) {
            if (vehicleInfoModel.vehicleType == carViewModel.vehicleInfoModel.vehicleType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs only when at least one use-car card is bought. Coupon states are first rebuilt from
     * history and invalid coupons replaced, so each request carries a valid code. priceSearchCount
     * is set to the full list size before any request goes out, so every reply counts down from
     * the whole batch; an empty list sends nothing and leaves the count at zero.
     */
    private void sendPriceSearches() {
        if (useCarGroup().hasBuyUseCarProduct()) {
            ArrayList<FlightUseCarCardViewModel> list = useCarGroup().getAllSelectedUseCarCardViewModel();
            FlightUseCarUtil.initCouponStatusFromHistory(
                    list,
                    useCarGroup().useCarCouponList);
            restoreCouponStatus(list);
            priceSearchCount = list.size();
            for (FlightUseCarCardViewModel cardViewModel : list) {
                sendPriceSearch(cardViewModel);
            }
        }
    }

    /**
     * For each card, isCouponValid ends true if any coupon in the shared list has the same type
     * and code; once true, the ternary keeps it true. A card whose coupon has type 0, an empty
     * code or a match is left alone; any other card gets the list's default coupon, for example
     * when its code is no longer offered.
     */
    private void restoreCouponStatus(ArrayList<FlightUseCarCardViewModel> list) {
        for (FlightUseCarCardViewModel cardViewModel : list) {
            FlightUseCarCouponInfoModel couponInVM = cardViewModel.couponInfoModel;
            boolean isCouponValid = false;
            for(FlightUseCarCouponInfoModel coupon : useCarGroup().useCarCouponList) {
                isCouponValid = coupon.type == couponInVM.type &&
                        coupon.couponCode.equals(couponInVM.couponCode) ? true : isCouponValid;
            }
            if(couponInVM.type == 0 || couponInVM.couponCode.equals("") || isCouponValid) {
                //do nothing
            } else {
                cardViewModel.couponInfoModel = FlightUseCarUtil.getDefaultCoupon(useCarGroup().useCarCouponList);
            }
        }
    }

    /**
     * Builds the rows for the price panel: base rows, then use-car rows, then the use-car coupon
     * row if there is one, with the member-right row moved last. It works on a copy, so opening
     * the panel again never piles up rows in orderDetailModelV2List.
     */
    protected List<FlightOrderPriceDetailModelV2> getPriceDetailModelV2() {
        List<FlightOrderPriceDetailModelV2> rlt = new ArrayList<FlightOrderPriceDetailModelV2>(orderDetailModelV2List);
        rlt.addAll(useCarGroup().getUseCarOrderDetailV2());
        addCouponOrderDetailV2(rlt);
        moveMemberRightToEnd(rlt);
        return rlt;
    }

    /**
     * Moves only the first MEMBERRIGHT row to the end; remove returns the row and add appends it
     * again. The loop breaks before the list changes, so no concurrent modification occurs. With
     * rows [A, M, B] the result is [A, B, M]; with no match the list is unchanged.
     */
    private void moveMemberRightToEnd(List<FlightOrderPriceDetailModelV2> list) {
        int index = -1;
        for (FlightOrderPriceDetailModelV2 detail : list) {
            if (detail.typeEnum == XproductOrderPriceDetailTypeEnum.MEMBERRIGHT) {
                index = list.indexOf(detail);
                break;
            }
        }
        if (index != -1) {
            list.add(list.remove(index));
        }
    }

    /**
     * Rows are rebuilt each time the panel opens, so current use-car and coupon choices always
     * show.
     */
    private FlightPriceDetailSubmitView.PriceDetailListener priceDetailListener = new FlightPriceDetailSubmitView.PriceDetailListener() {

        @Override
        public void onShowDetail() {
            CtripActionLogUtil.logCode("c_show_detail");
            pricedSubmitView.setPriceDetailClickable(true);
            pricedSubmitView.setPriceDetail(getPriceDetailModelV2(), cashBonusStr);
        }
    };
    /**
     * Checks run in order before ordering: fast double clicks are dropped; an expired countdown
     * shows a dialog tagged order_confirm_time_out, which onSingleBtnClick answers by returning to
     * the flight list; otherwise the invoice view must accept its input before goNextStep runs.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_CONFIRM_TO_PAY_KEY.getKey(), FlightLogTraceManager.getTraceData());
            CtripActionLogUtil.logCode("c_pay_order");
            if (!CheckDoubleClick.isFastDoubleClick()) {
                boolean isTimeOut = remainingSeconds <= 0;
                if (isTimeOut) {
                    FlightCommonUtil.showErrorInfo(
                            FlightOrderConfirmFragmentInland.this,
                            "",
                            "您已超过支付时间，请重新下单。",
                            "知道了",
                            false,
                            false,
                            "order_confirm_time_out");
                } else {
                    if (invoiceView.checkInvoice()) {
                        goNextStep();
                    }
                }
            }
        }
    };


    /**
     * Posted once with a 3-second delay from initViews to hide the payment-expiry note; onDestroy
     * removes it.
     */
    private Runnable hideNoteRunnable = new Runnable() {
        @Override
        public void run() {
            payExpiredNoteView.setVisibility(View.GONE);
        }
    };

    /**
     * Ticks once a second. The remainder comes from wall-clock time since onCreate, not from
     * counting down, so late or missed ticks cause no drift. With 1800 seconds allowed and 65.4
     * seconds elapsed, integer division gives 65, so remainingSeconds becomes 1735. Math.max keeps
     * the value at zero or above, and the runnable reposts itself only while time remains.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            refreshCountdown();
            long now = System.currentTimeMillis();
            remainingSeconds = (int) Math.max(0, payTimeoutSeconds - (now - createTimeMillis) / 1000);
            if (remainingSeconds > 0) {
                rootView.postDelayed(countdownRunnable, 1000);
            } else {
                // This last refresh is needed because the call at the top of run drew the previous
                // tick's value. Without it the display would stop at one second instead of zero.
                refreshCountdown();
            }
        }
    };

    /**
     * Replies still outstanding in the current price-search batch: set by sendPriceSearches,
     * decreased by priceSearchCallback, and forced to 0 on failure.
     */
    protected int priceSearchCount = 0;
    /**
     * Once true, further price-search replies are ignored. Nothing in this class sets it back to
     * false, and initXProductGroups is the only route to sendPriceSearches, so only that first
     * batch is handled.
     */
    protected boolean refreshCompleted = false;
    private boolean coverDialogShowing = false;
    /**
     * Set in onCreate; the countdown measures elapsed time from here, so the payment window runs
     * from fragment creation rather than view creation.
     */
    private long createTimeMillis;
    private boolean returnToFillInPending = false;
    /**
     * payCount rises on every startPay attempt; payFailedCount rises when ctripPayCancel gets
     * payResult 1. onDestroy reports both when payCount is above zero.
     */
    private int payCount = 0;
    private int payFailedCount = 0;
    private boolean payCancelledBack = false;

    /**
     * Records the time that anchors the countdown, then tells the order fragment this page exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTimeMillis = System.currentTimeMillis();
        actionTraceCode = "O_FLT_Booking_Confirm_Basic";
        notifyOrderFragmentCreate();
    }

    /**
     * Returns null when setOrderCacheBean was not given a FlightDetailBaseCacheBean. Setup order
     * matters: invoiceView must be bound before initXProductGroups, because a price-search reply
     * calls refreshUseCarProduct, which refreshes the invoice view. rootView and pricedSubmitView
     * must exist before refreshSubmitPriceView. A new GUID is created on every view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PageCode = "flight_inland_confirm";

        if (orderCacheBeanInland != null) {
            PageDescription = FlightJsonLogUtil.getPageDescription(orderCacheBeanInland.tripType);
            rootView = inflater.inflate(R.layout.flight_layout_order_confirm_inland, null);

            useCarEntryView = rootView.findViewById(R.id.use_car_entry);
            useCarCouponTextView = (TextView) rootView.findViewById(R.id.use_car_coupon_text_view);
            loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.orderList_loading_layout);
            loadingLayout.removeProcess();

            pricedSubmitView = (FlightPriceDetailSubmitView) rootView.findViewById(R.id.confirm_price_detail_submit);
            pricedSubmitView.setmPriceDetailListener(priceDetailListener);
            pricedSubmitView.setOnSubmitListener(submitClickListener);

            xProductContainerLayout = (LinearLayout) rootView.findViewById(R.id.x_product_container_layout);

            payExpiredNoteView = rootView.findViewById(R.id.top_notice_layout);
            // payExpired is in minutes: a value of 20 sets both the limit and the starting
            // remainder to 1200 seconds.
            payTimeoutSeconds = remainingSeconds = orderCacheBeanInland.flightOrderPaymentInfoModel.payExpired * 60;
            // With an empty note the note bar is hidden at once; otherwise hideNoteRunnable hides
            // it after 3 seconds.
            if(!orderConfirmCacheBean.payExpiredNote.isEmpty()) {
                TextView payExpiredNoteTextView = (TextView) rootView.findViewById(R.id.pay_expired_note);
                payExpiredNoteTextView.setText(orderConfirmCacheBean.payExpiredNote);
            } else {
                payExpiredNoteView.setVisibility(View.GONE);
            }

            invoiceView = (FlightConfirmInvoiceView) rootView.findViewById(R.id.invoiceView);
            invoiceView.setInvoiceModel(orderConfirmCacheBean.invoiceModel);
            invoiceView.setContainerFragment(this);
            initXProductGroups();


            initViews(rootView);
            refreshSubmitPriceView();

            // The coupon entry is visible only when the order supports extra coupons and none has
            // been chosen yet.
            if(shouldShowCouponEntry()) {
                useCarEntryView.setVisibility(View.VISIBLE);
                useCarCouponTextView.setText(orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.useCarCouponHintMsg);
            } else {
                useCarEntryView.setVisibility(View.GONE);
            }
            // The listener is attached even while the entry is hidden; onClick handles it by view
            // id.
            useCarEntryView.setOnClickListener(this);
            FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, "jumpFinishTime");
            CtripActionLogUtil.logPage(PageCode);
            logActionTrace();
            if (orderConfirmCacheBean != null) {
                // goBuyUseCarProduct passes this GUID into the React Native use-car context.
                orderConfirmCacheBean.gUID = GUIDGenerator.generate();
            }
            return rootView;
        }
        return null;
    }

    /**
     * Reads the selection on orderCacheBeanInland's view model. The coupon page and the discount
     * calculation use orderConfirmCacheBean's coupon model instead.
     */
    private boolean shouldShowCouponEntry() {
        return orderCacheBeanInland != null &&
                orderCacheBeanInland.supportAdditionalCoupon &&
                (orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon == null);
    }

    /**
     * Sets up the toolbar so that only back, the title and the right-hand text stay visible; the
     * right-hand text becomes the countdown. Both delayed runnables are posted on this view, which
     * is rootView, so onDestroy can remove them from rootView.
     */
    private void initViews(View contentView) {
        View backView = contentView.findViewById(R.id.toolbar_item_back);
        backView.setOnClickListener(this);
        contentView.findViewById(R.id.toolbar_item_home).setVisibility(View.GONE);
        contentView.findViewById(R.id.toolbar_item_right_img_btn).setVisibility(View.GONE);
        contentView.findViewById(R.id.toolbar_item_right_txt_btn).setVisibility(View.GONE);
        TextView titleText = (TextView) contentView.findViewById(R.id.toolbar_item_title_txt);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getResources().getString(R.string.flight_toolbar_progress_title_2));
        countdownTextView = (TextView) contentView.findViewById(R.id.toolbar_item_right_txt);
        countdownTextView.setVisibility(View.VISIBLE);

        countdownTextView.setTextAppearance(getContext() , R.style.flight_font_text_12_regular);

        countdownTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.flight_icon_clock_grey),null,null,null);
        refreshCountdown();
        // The countdown view wraps its content, and requestLayout applies the new width so the
        // text and icon fit.
        countdownTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        countdownTextView.requestLayout();

        contentView.postDelayed(countdownRunnable, 1000);
        contentView.postDelayed(hideNoteRunnable, 3000);
    }

    /**
     * Skipped when detached, because getResources needs an activity. The text is a space,
     * two-digit minutes and a one-character unit, so indexes 0 to 3 get 17 dp; the seconds and
     * trailing marks get superscript at 11 dp. For example, 125 seconds shows minutes 02 large and
     * seconds 05 raised. At 300 seconds or less the text and clock icon turn red, and nothing
     * turns them back.
     */
    private void refreshCountdown() {
        if (getActivity() != null) {

            SpannableString spannableString = new SpannableString(formatCountdown(remainingSeconds));
            spannableString.setSpan(new AbsoluteSizeSpan(17, true) , 0 , 4 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new SuperscriptSpan() , 4 , spannableString.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(11 ,  true) , 4 , spannableString.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            countdownTextView.setText(spannableString);
            if(remainingSeconds <= 300) {
                countdownTextView.setTextColor(getResources().getColor(R.color.flight_color_ff2424));
                countdownTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.flight_icon_clock_red),null, null, null);
            }
        }
    }

    /**
     * Each card is sent as its own request, answered by priceSearchCallback. The progress dialog
     * is shown only for the first request of a batch.
     */
    protected void sendPriceSearch(FlightUseCarCardViewModel cardViewModel) {
        SenderResultModel asynSenderResultModel = FlightCommonSender.getIns().sendFlightUseCarPriceSearch(orderConfirmCacheBean, orderCacheBeanInland, cardViewModel);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
                asynSenderResultModel);
        builder.addServerInterface(priceSearchCallback);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), null, getActivity());
        }
        if(!coverDialogShowing) {
            showProgressDialog();
            coverDialogShowing = true;
        }
    }

    /**
     * A progress dialog that cannot be dismissed by back or outside taps; it stays until
     * dismissCoverDialog runs. This fragment is its callback target.
     */
    private void showProgressDialog() {
        CtripBaseActivity activity = (CtripBaseActivity) getActivity();
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "");
        builder.setBackable(false).setSpaceable(false).setDialogContext("");
        dlgFragment = (CtripProcessDialogFragmentV2) CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), builder.setBussinessCancleable(false).creat(), this, activity);
    }

    /**
     * Clears the flag before dismissing, so a later batch would show a new dialog. Does nothing
     * when no dialog is showing.
     */
    protected void dismissCoverDialog() {
        if(dlgFragment != null && coverDialogShowing) {
            coverDialogShowing = false;
            dlgFragment.dismissSelf();
        }
    }

    // The cache bean holds the use-car group under its interface; this page reads the inland group's own members
    private FlightConfirmUseCarGroupViewModel useCarGroup() {
        return (FlightConfirmUseCarGroupViewModel) orderConfirmCacheBean.useCarGroupViewModel;
    }

    /**
     * Injects the previous page's state and must run before the view is created. It replaces
     * orderConfirmCacheBean entirely and then sets the invoice flag on the new bean, so the bean
     * passed in must be non-null and carry an invoiceModel. payOrderAdditionModel later seeds
     * getPayAdditionalInfo.
     */
    public void setArguments(
            FlightOrderConfirmCacheBean orderConfirmCacheBean,
            PayOrderAdditionalInfoModel payOrderAdditionModel,
            String payTripType,
            boolean isFirstOrder,
            boolean isPassengerNewMode,
            long orderAmount,
            long firstOrderAmount,
            long couponAmount,
            boolean isOrderNeedInvoice,
            EFlightDeliveryType selectDispatchType,
            FlightInvoiceTitleViewModel invoiceTitle,
            long ticketPrice,
            int priceDisplayMode,
            ArrayList<PayCustomTitleModel> customTitleList,
            ArrayList<PayRemindModel> remindList,
            ArrayList<TravelerInfoModel> travelerList) {
        this.orderConfirmCacheBean = orderConfirmCacheBean;
        this.isFirstOrder = isFirstOrder;
        this.isPassengerNewMode = isPassengerNewMode;
        this.orderAmount = orderAmount;
        this.firstOrderAmount = firstOrderAmount;
        this.couponAmount = couponAmount;
        this.payOrderAdditionModel = payOrderAdditionModel;
        this.payTripType = payTripType;
        this.orderConfirmCacheBean.invoiceModel.isOrderNeedInvoice = isOrderNeedInvoice;
        this.selectDispatchType = selectDispatchType;
        this.invoiceTitle = invoiceTitle;
        this.ticketPrice = ticketPrice;
        this.priceDisplayMode = priceDisplayMode;
        this.customTitleList = customTitleList;
        this.remindList = remindList;
        this.travelerList = travelerList;
    }

    /**
     * Supplies the base price rows and the cash-bonus text that the price panel shows with them.
     */
    public void setOrderDetailModelV2Data(List<FlightOrderPriceDetailModelV2> orderDetailModelV2List, String cashBonusStr) {
        this.orderDetailModelV2List = orderDetailModelV2List;
        this.cashBonusStr = cashBonusStr;
    }
    /**
     * The displayed total is the base amount plus the use-car price, and the discount is passed
     * separately. For example, orderAmount 1000, use-car 80, first-order 0, coupon 50 and a
     * use-car coupon worth 30 give a total of 1080 and a discount of 80.
     */
    protected void refreshSubmitPriceView() {
        long originalPrice = orderAmount;
        long useCarPrice = useCarGroup().getUseCarPrice();
        setPriceDisplay(originalPrice + useCarPrice, getAllDiscountAmount(), priceDisplayMode);
    }
    /**
     * Adds the use-car coupon discount only for a selected coupon of type 1, the same type that
     * addCouponOrderDetailV2 and addCouponPaymentDetail show as their own row.
     */
    protected long getAllDiscountAmount() {
        long couponUseCarDiscount = 0;
        if(orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon != null &&
                orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID == 1) {
            couponUseCarDiscount = getUseCarDiscount();
        }
        return firstOrderAmount + couponAmount + couponUseCarDiscount;
    }
    /**
     * A total of zero or below shows dashes with zero discount instead of a price. The segment
     * name is the bar's first argument and stays empty when no order bean is set. The
     * combined-price marker shows only while a use-car product is bought.
     */
    private void setPriceDisplay(long displayPrice, long discountPrice, int mode) {
        String rightImgString = "";
        if (orderCacheBeanInland != null) {
            rightImgString = orderCacheBeanInland.segmentName;
        }
        if (displayPrice <= 0) {
            pricedSubmitView.setPrice(rightImgString, "￥", "---", "", 0);
        } else {
            pricedSubmitView.setPrice(rightImgString, "￥", displayPrice, discountPrice, mode);
        }
        if(useCarGroup().hasBuyUseCarProduct()) {
            rootView.findViewById(R.id.x_product_combin_price_detail_submit).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.x_product_combin_price_detail_submit).setVisibility(View.GONE);
        }
    }

    /**
     * Lets the host check whether the price-detail panel is open and close it.
     */
    public boolean isShowSubmitDetail() {
        return pricedSubmitView.isPriceDetailShown();
    }

    public void closeSubmitDetail() {
        pricedSubmitView.closePriceDetailView();
    }

    /**
     * The order fragment is told this page is gone in onStop rather than onDestroy, so it hears
     * about it every time this page stops, not only when the page is destroyed.
     */
    @Override
    public void onStop() {
        super.onStop();
        FlightLogTraceManager.getInstance().recordTime("pageStopTime");
        notifyOrderFragmentDestroy();
    }

    /**
     * Pads minutes and seconds to at least two digits; 100 minutes or more keeps every digit. For
     * example, 65 seconds gives mins 1 padded to 01 and secs 5 padded to 05. The leading space and
     * the four-character prefix are what the span indexes in refreshCountdown assume.
     */
    private String formatCountdown(int seconds) {
        int mins = seconds / 60;
        int secs = seconds % 60;
        String minsStr = Integer.toString(mins);
        minsStr = minsStr.length() <= 1 ? "0" + minsStr : minsStr;
        String secStr = Integer.toString(secs);
        secStr = secStr.length() <= 1 ? "0" + secStr : secStr;
        return " " + minsStr + "分" + secStr + "''";
    }

    /**
     * Turns a failed order submission into a dialog. Error code 90001 shows the no-network dialog.
     * Three server error enums show single-button dialogs whose tags onSingleBtnClick routes to a
     * list refresh or sold-out handling; the two sold-out cases also log a booking-check code. Any
     * other response shows its error text under a tag that onSingleBtnClick ignores, and a null
     * response shows nothing.
     */
    private void showPayError(ResponseModel response) {
        if (response != null && response.getErrorCode() == 90001) {

            CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            exchangeModelBuilder.setBackable(false).setSpaceable(false);
            CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), exchangeModelBuilder.creat(), this, null);

        } else if (response != null && response.errorCodeFromServer == ErrorCodeFromServerEnum.FlightCreateOrderErrorNeedRefreshList) {
            CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                    "click_tag_for_return_fristtrip_refresh");
            exchangeModelBuilder.setBackable(false).setSpaceable(false)
                    .setDialogContext(response.getErrorInfo());
            CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModelBuilder.creat(), this, null);
        } else if (response != null && response.errorCodeFromServer == ErrorCodeFromServerEnum.FlightCreateOrderErrorNeedRefreshMiddle) {
            CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                    "click_tag_for_create_order_fail_to_middle_refresh");
            exchangeModelBuilder.setBackable(false).setSpaceable(false)
                    .setDialogContext(response.getErrorInfo());
            CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModelBuilder.creat(), this, null);
            FlightActionLogUtil.logCodeForCreateOrderBookingCheck("c_soldout_dialog_show", "" +
                    response.errorCodeFromServer.getValue());
        } else if (response != null && response.errorCodeFromServer == ErrorCodeFromServerEnum.FlightCreateOrderBindedHotelErrorNeedRefreshMiddle) {
            CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                    "CLICK_TAG_FOR_CREATE_ORDER_FAIL_TO_MIDDLE_REFRESH_IN_BIND_HOTEL_MODEL");
            exchangeModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
            CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModelBuilder.creat(), this, null);
            FlightActionLogUtil.logCodeForCreateOrderBookingCheck("c_soldout_dialog_show", "" +
                    response.errorCodeFromServer.getValue());
        } else if (response != null) {
            CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                    "error dialog");
            exchangeModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
            CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModelBuilder.creat(), this, null);
        }
    }

    /**
     * Runs when order creation reports sold-out add-ons. If the type string contains 100, both
     * city selections are cleared, the view is redrawn and the group is disabled. The dialog then
     * offers to go on with the remaining items at the server's pay price; onPositiveBtnClick
     * starts payment for it, and onNegtiveBtnClick does nothing.
     */
    protected void doNoXProductError() {
        if(orderCacheBeanInland.flightOrderResultInfoModel.soldOutXProductTypeString.contains("100")) {
            useCarGroup().departCityUseCarViewModel.unSelectAll();
            useCarGroup().arriveCityUseCarViewModel.unSelectAll();
            refreshUseCarProduct();
            if(xProductUseCarGroup != null) {
                xProductUseCarGroup.disableAllProduct();
            }
        }
        FlightCommonUtil.showExcute(
                FlightOrderConfirmFragmentInland.this,
                "",
                useCarGroup().getUseCarOrderDesc() +
                        "预订失败，继续预订剩余产品，支付金额￥" +
                        orderCacheBeanInland.payPrice.getPriceValueForDisplay(),
                "继续",
                "返回",
                false, false, TAG_CREATE_ORDER_NO_X_PRODUCT);
    }

    /**
     * 添加/更改接送服务产品选择的城市
     */
    public void goBuyUseCarProduct(final FlightInlandUseCarCityViewModelV2 cityViewModel) {
        final ArrayList<CtripPassengerModel> passengerList = orderCacheBeanInland.flightOrderViewModel.passengerListV2;
        final ArrayList<FlightUseCarCouponInfoModel> couponList = useCarGroup().useCarCouponList;
        if (FlightABTestUtil.isInlandUseCarRN()) {
            String urlStr = FlightUrls.getFlightInlandUseCarRNUrl(cityViewModel.createRNContext(orderConfirmCacheBean.gUID, passengerList,
                    couponList));
            CtripH5Manager.openUrl(getContext(), urlStr, "");
            Map<String, RNFlightNativeMethod> method = new HashMap<>();
            method.put("onUseCarSelected", new RNFlightNativeMethod() {
                @Override
                public void execute(JSONObject arguments, Callback callback) {
                    cityViewModel.parseRNContext(arguments, couponList);
                    useCarGroup().saveUseCarInfoToHistory();
                    // View.post runs the redraw on the UI thread, whatever thread the bridge call
                    // arrives on.
                    rootView.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshUseCarProduct();
                        }
                    });
                }
            });
            registerNativeMethod4RN("h5_FlightOrderConfirmFragmentInland", method);
        } else {
            Bus.callData(getActivity(), "flightUseCar/goInlandUseCarFragment", cityViewModel, couponList, passengerList, mSelectedCarListener);
        }
    }

    /**
     * Counts adults plus children as of the departure date and flags any selected vehicle that is
     * not an airport bus and has fewer seats than that count. For example, 5 travellers and a
     * 4-seat car yield the error text; an airport bus is never checked. Returns an empty string
     * when every vehicle fits or no card is selected.
     */
    protected String getMaxPersonErrorInfo() {
        String errorInfo = "";
        int personNum = FlightPersonUtil.getAdultPersonNum(passengerList, orderCacheBeanInland.departDate) + FlightPersonUtil.getChildPersonNum(passengerList, orderCacheBeanInland.departDate);
        boolean hasMaxPersonBetweenAirAndTrain = false;
        ArrayList<FlightUseCarCardViewModel> list = useCarGroup().getAllSelectedUseCarCardViewModel();
        for (FlightUseCarCardViewModel useCarProduct : list) {
            if (!useCarProduct.vehicleInfoModel.isAirBus() && StringUtil.toInt(useCarProduct.vehicleInfoModel.seatCount) < personNum) {
                hasMaxPersonBetweenAirAndTrain = true;
            }
        }
        if (hasMaxPersonBetweenAirAndTrain) {
            errorInfo = CtripBaseApplication.getInstance().getString(R.string.flight_use_car_max_person_between_airport_and_train_station_exceed, "接送机");
        }
        return errorInfo;
    }

    /**
     * Tags that bring the two confirmation dialogs back to onPositiveBtnClick.
     */
    public static final String TAG_CREATE_ORDER_NO_X_PRODUCT = "TAG_CREATE_ORDER_NO_X_PRODUCT";
    public static final String TAG_USECAR_PERSON_OVERLIMIT = "TAG_USECAR_PERSON_OVERLIMIT";

    /**
     * Submits the order under a cover that cannot be cancelled, with progress text, so the user
     * cannot act while it runs. The result reaches mServerCallback under a tag containing
     * sendModifyOrder. Called from goNextStep and from the continue button of the over-limit
     * warning.
     */
    protected void sendModifyOrder() {
        FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY,"serviceStartTime");
        SenderResultModel resultModel;
        resultModel = FlightDetailBaseSender.getInstance().sendModifyOrder(orderCacheBeanInland, orderConfirmCacheBean, false);
        String processText = FlightUtil.getString(R.string.flight_creating_order_booking);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel);
        builder.setbIsCancleable(false).setbShowCover(true).setbIsShowErrorInfo(true)
                .setProcessText(processText).addServerInterface(mServerCallback);

        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }
    }

    /**
     * Shared by several requests and dispatched by tag substring: order submission, payment info
     * and the extra coupon list. A failed coupon-list fetch still opens the coupon page with
     * whatever list the model already holds.
     */
    protected CtripServerInterfaceNormal mServerCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessFail(String tagTemp, ResponseModel bussinessModel, boolean result) {
            if (tagTemp.contains("sendModifyOrder")) {
                FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("10401002"));
                showPayError(bussinessModel);
            } else if (tagTemp.contains("sendGetPaymentInfo")) {
                if (bussinessModel != null) {
                    CommonUtil.showToast(bussinessModel.getErrorInfo());
                }
            } else if (tagTemp.contains("sendGetAdditionalCouponList")) {
                showAdditionalCouponPage();
            }
        }

        @Override
        public void bussinessSuccess(String tagTemp, ResponseModel bussinessModel, boolean result) {
            if (tagTemp.contains("sendModifyOrder")) {
                orderCacheBeanInland.mOperateType = 0;
                // A non-empty sold-out string means some add-ons could not be booked, so payment
                // waits for the user's answer to the doNoXProductError dialog.
                if(!orderCacheBeanInland.flightOrderResultInfoModel.soldOutXProductTypeString.isEmpty()) {
                    doNoXProductError();
                } else {
                    startPay();
                }
                FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY,"jumpFinishTime");
                FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY,"viewReloadFinishTime");
                FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY,"serviceEndTime");
                FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY,"pageEndTime");
                FlightLogTraceManager.getInstance().endTrace(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY);
            } else if (tagTemp.contains("sendGetPaymentInfo")) {
                startPay();
            } else if (tagTemp.contains("sendGetAdditionalCouponList")) {
                showAdditionalCouponPage();
            }
        }
    };

    /**
     * Builds the order summary for the payment screen. The first entry's sub-rows are copied into
     * a new entry, extended with use-car rows and the use-car coupon row, and the member-right row
     * is moved last; the new entry then replaces the first. The lists of payOrderAdditionModel are
     * copied, not changed, so repeated payments never duplicate rows. If the first entry is
     * missing or null, the copied list is returned as it is.
     */
    protected PayOrderAdditionalInfoModel getPayAdditionalInfo() {
        PayOrderAdditionalInfoModel infoModel = new PayOrderAdditionalInfoModel();
        infoModel.detailInfoList = new ArrayList(payOrderAdditionModel.detailInfoList);
        PayOrderAdditionalDetailInfoModel infoDetailModel = null;
        if (payOrderAdditionModel.detailInfoList.size() > 0 && payOrderAdditionModel.detailInfoList.get(0) != null) {
            infoDetailModel = new PayOrderAdditionalDetailInfoModel();
            infoDetailModel.name = "费用明细:";
            infoDetailModel.subDetailInfoList = new ArrayList(((PayOrderAdditionalDetailInfoModel) payOrderAdditionModel.detailInfoList.get(0)).subDetailInfoList);
        } else {
            return infoModel;
        }
        // add 用车产品费用
        addUseCarPaymentDetail(infoDetailModel);
        // add coupon detail
        addCouponPaymentDetail(infoDetailModel);
        moveMemberRightDetailToEnd(infoDetailModel);
        infoModel.detailInfoList.remove(0);
        infoModel.detailInfoList.add(0, infoDetailModel);
        return infoModel;
    }

    /**
     * Same move as moveMemberRightToEnd, but here the row type is in remark as the MEMBERRIGHT
     * constant's string. Only the first match is moved to the end, and nothing changes when there
     * is no match.
     */
    private void moveMemberRightDetailToEnd(PayOrderAdditionalDetailInfoModel infoDetailModel) {
        int index = -1;
        for(Object item : infoDetailModel.subDetailInfoList) {
            PayOrderAdditionalDetailInfoModel detailInfoModel = (PayOrderAdditionalDetailInfoModel) item;
            if(XproductOrderPriceDetailTypeEnum.MEMBERRIGHT.toString().equals(detailInfoModel.remark)) {
                index = infoDetailModel.subDetailInfoList.indexOf(detailInfoModel);
                break;
            }
        }
        if(index != -1) {
            infoDetailModel.subDetailInfoList.add(infoDetailModel.subDetailInfoList.remove(index));
        }
    }

    /**
     * Coupon type 3 is excluded on the coupon page while no use-car product is bought; once one is
     * bought the list is empty.
     */
    protected ArrayList<Integer> getCanNotUseCouponTypes() {
        ArrayList<Integer> list = new ArrayList<>();
        if(!useCarGroup().hasBuyUseCarProduct()) {
            list.add(3);
        }
        return list;
    }

    /**
     * When a coupon list is already cached, the entry opens the coupon page at once; otherwise it
     * fetches the list first, and the reply opens the page through mServerCallback.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_item_back) {
            CtripActionLogUtil.logCode("c_back");
            dismissSelf();
        } else if (id == R.id.use_car_entry) {
            CtripActionLogUtil.logCode("c_coupon");
            if(orderConfirmCacheBean != null &&
                    orderConfirmCacheBean.flightOrderCouponInfoModel.additionalCouponList != null && orderConfirmCacheBean.flightOrderCouponInfoModel.additionalCouponList.size() > 0) {
                showAdditionalCouponPage();
            } else {
                requestAdditionalCoupons();
            }
        }
    }

    /**
     * Checks again that no list is cached, so a repeated call does not fetch twice. The request
     * gets orderConfirmCacheBean's coupon model, the same object that showAdditionalCouponPage
     * later gives to the coupon page.
     */
    private void requestAdditionalCoupons() {
        if (orderConfirmCacheBean != null && this.orderCacheBeanInland != null &&
                (orderConfirmCacheBean.flightOrderCouponInfoModel.additionalCouponList == null || orderConfirmCacheBean.flightOrderCouponInfoModel.additionalCouponList.size() <= 0)) {
            SenderResultModel asynSenderResultModel = FlightCommonSender.getIns().sendGetAdditionalCouponList(orderConfirmCacheBean.flightOrderCouponInfoModel, orderCacheBeanInland.tripType, orderCacheBeanInland.flightOrderViewModel.productID, orderCacheBeanInland.flightOrderViewModel.policyID, 1, orderCacheBeanInland.gUID, 2);
            BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
                    asynSenderResultModel);
            builder.setbIsCancleable(false).setbShowCover(true).setbIsShowErrorInfo(true)
                    .addServerInterface(mServerCallback);
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
            }
        }
    }

    /**
     * Passes the coupon model, ticket price, policy id, a confirm-page flag and the excluded
     * coupon types in a Bundle. When the user picks a coupon, the callback refreshes the entry
     * text and then the price bar, in that order, because the entry refresh can drop a use-car
     * coupon. The page is added only while attached to an activity.
     */
    private void showAdditionalCouponPage() {
        CtripActionLogUtil.logCode("c_coupon");
        if (orderConfirmCacheBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("COUPON_INFO_KEY", orderConfirmCacheBean.flightOrderCouponInfoModel);
            bundle.putLong("TICKET_PRICE_KEY", ticketPrice);
            bundle.putInt("PAGE_TYPE_KEY", 1);
            bundle.putString("POLICYID_KEY", orderCacheBeanInland.flightOrderViewModel.policyID);
            bundle.putBoolean("IS_CONFIRM_KEY", true);
            bundle.putSerializable("KEY_CAN_NOT_USE_COUPON_TPYES", getCanNotUseCouponTypes());
            UseAdditionalCouponFragment fragment = UseAdditionalCouponFragment.getNewInstance(bundle);
            fragment.setUseCouponFragmentCallBack(new UseAdditionalCouponFragment.UseCouponFragmentCallBack() {
                @Override
                public void refreshCouponView(boolean isRefresh) {
                    refreshAdditionalCouponView();
                    refreshSubmitPriceView();
                }
            });
            if (getActivity() != null && getFragmentManager() != null) {
                CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), fragment, fragment.getTagName());
            }
        }
    }

    /**
     * With a priced use-car product, the entry shows the name of a selected type-1 coupon, or else
     * the hint. With no use-car price, a type-1 coupon is marked unused and any selected coupon,
     * of any type, is cleared, so no discount applies to a product that costs nothing.
     */
    protected void refreshAdditionalCouponView() {
        if(orderConfirmCacheBean != null && this.orderCacheBeanInland != null) {
            if(useCarGroup().getUseCarPrice() > 0) {
                if (orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon != null &&
                        orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID == 1) {
                    useCarCouponTextView.setText(orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.displayName);
                } else {
                    useCarCouponTextView.setText(orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.useCarCouponHintMsg);
                }
            } else {
                if(orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon != null &&
                        orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID == 1) {
                    orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.isUse = false;
                }
                orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon = null;
                useCarCouponTextView.setText(orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.useCarCouponHintMsg);
            }
        }
    }

    /**
     * Beans of any other type are ignored, leaving orderCacheBeanInland null so onCreateView
     * returns no view. Copies the passenger list, trace data and invoice info.
     * flightDetailViewModel4Order comes from the go or return subtype and stays unset for any
     * other subclass.
     */
    public void setOrderCacheBean(FlightCacheBean flightOrderDetailCacheBean) {
        if (flightOrderDetailCacheBean instanceof FlightDetailBaseCacheBean) {
            orderCacheBeanInland = (FlightDetailBaseCacheBean) flightOrderDetailCacheBean;
            passengerList = orderCacheBeanInland.flightOrderViewModel.passengerListV2;
            orderConfirmCacheBean.actionTraceModel.actionTraceLegacy = orderCacheBeanInland.actionTraceModel.actionTrace;
            orderConfirmCacheBean.actionTraceModel.messageToken = orderCacheBeanInland.flightOrderResultInfoModel.orderMessageToken;

            if (orderCacheBeanInland instanceof FlightDetailGoCacheBean) {
                flightDetailViewModel4Order = ((FlightDetailGoCacheBean) orderCacheBeanInland).flightDetailViewModel4Order;
            } else if (orderCacheBeanInland instanceof FlightDetailReturnCacheBean) {
                flightDetailViewModel4Order = ((FlightDetailReturnCacheBean) orderCacheBeanInland).flightDetailViewModel4Order;
            }
            orderConfirmCacheBean.invoiceModel.setInvoiceInfo(orderCacheBeanInland.flightOrderViewModel);
        }
    }

    /**
     * Three outcomes, in order. An expired flight session shows a dialog that returns to the list.
     * A vehicle too small for the party shows a continue/cancel warning, and continue submits
     * anyway through onPositiveBtnClick. Otherwise the order is submitted.
     */
    protected void goNextStep() {
        //如果会话超时，弹出
        if (FlightSession.getInstance().isTimeOut()) {
            FlightCommonUtil.showErrorInfo(
                    FlightOrderConfirmFragmentInland.this,
                    "",
                    getResources().getString(R.string.flight_comm_select_time_out_msg),
                    "确认",
                    false,
                    false,
                    "tag_flight_session");
        } else {
            String errorInfo = getMaxPersonErrorInfo();
            if (!StringUtil.emptyOrNull(errorInfo)) {
                FlightCommonUtil.showExcute(
                        FlightOrderConfirmFragmentInland.this,
                        "",
                        errorInfo,
                        "继续",
                        "取消",
                        false, false, TAG_USECAR_PERSON_OVERLIMIT);
            } else {
                sendModifyOrder();
            }
        }
    }

    /**
     * Gathers what the payment component needs under its fixed keys: order id and amount from the
     * submission result, title and subtitle, the summary from getPayAdditionalInfo, and payment
     * restrictions and flags as 0/1 ints. The promotion keys are added only when coupons are
     * supported, one is selected on the order view model and payMaxUseCount is positive.
     */
    private Bundle buildPayBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderCacheBeanInland.flightOrderResultInfoModel.mainOrderID);
        // 设置业务类型对应的枚举值
        BasicBusinessTypeEnum businessType = BasicBusinessTypeEnum.FlightInland;
        bundle.putInt("order_businesstype", businessType.getValue());
        bundle.putString("order_requestid", orderCacheBeanInland.flightOrderPaymentInfoModel.guid);
        bundle.putString("order_title", buildPayTitle());
        bundle.putString("order_subtitle", payTripType);
        bundle.putLong("order_main_amount", orderCacheBeanInland.payPrice.priceValue);
        bundle.putSerializable("order_summary", getPayAdditionalInfo());
        bundle.putString("order_external_no", orderCacheBeanInland.flightOrderPaymentInfoModel.externalNo);
        bundle.putString("order_main_currency", orderCacheBeanInland.flightOrderResultInfoModel.currency);
        bundle.putInt("is_cardrisk", orderCacheBeanInland.flightOrderPaymentInfoModel.isOpenPayRiskFlag ? 1 : 0);

        // 添加白名单，黑名单相关的数据
        bundle.putInt("restrict_subpaytype", orderCacheBeanInland.subPayType);
        bundle.putString("restric_payway_blacklist", orderCacheBeanInland.blackPaymentStr);
        bundle.putString("restric_payway_whiteList", orderCacheBeanInland.payWayWhiteListStr);
        bundle.putInt("restrict_paytype", orderCacheBeanInland.payTypeList);
        bundle.putInt("is_autoapplybill", orderCacheBeanInland.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);
        bundle.putInt("is_realtimepay",orderCacheBeanInland.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 :  0);
        // 服务端返回的卡bin码数据
        bundle.putString("restric_cardnumsegmentlist", orderCacheBeanInland.cardNumSegmentList);
        if (orderCacheBeanInland.supportAdditionalCoupon &&
                null != orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon &&
                orderCacheBeanInland.payMaxUseCount > 0) {
            // The promotion id becomes a string by concatenation with an empty string.
            bundle.putString("activity_key", ""
                    + orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon.promotionID);
            bundle.putInt("activity_maxcount", orderCacheBeanInland.payMaxUseCount);
        }

        // Invoice delivery keys are added here, and they are also written to the trace log.
        wrapDispatchModelParamsWithPayBundle(bundle);
        bundle.putSerializable("custom_title", this.customTitleList);
        bundle.putSerializable("pay_remind", this.remindList);
        bundle.putSerializable("traveler_info", this.travelerList);

        bundle.putInt("qunar_stage_count", orderCacheBeanInland.qunarStageCount);
        bundle.putString("qunar_bus_type", orderCacheBeanInland.qunarBusType);

        return bundle;
    }

    /**
     * Writes invoice keys only when a dispatch type is selected; the defaults are not needed, zero
     * fee and fee included in the total. Any type other than eNotNeedExpenseAccount marks the
     * invoice as needed. eExpress and eSFExpress add the express fee, and eExpress with a
     * GRADE_ACTIVITY marks the fee as not included. For example, eExpress under GRADE_ACTIVITY
     * gives needed 1, the fee and included 0. The trace is logged in every case.
     */
    public void wrapDispatchModelParamsWithPayBundle(Bundle bundle) {
        if (orderCacheBeanInland.flightOrderViewModel.dispatchModel != null && orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType != null) {
            boolean invoiceIsNeed = false;
            bundle.putInt("invoice_isneed", 0);
            bundle.putInt("invoice_deliveryfee", 0);
            bundle.putInt("invoice_include_in_totalprice", 1);
            if (orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {
                invoiceIsNeed = true;
                bundle.putInt("invoice_isneed", 1);
            }

            if (invoiceIsNeed) {
                if (orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress || orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress) {
                    bundle.putLong("invoice_deliveryfee", orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectExpressFee.priceValue);
                }

                if (orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress && orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
                    bundle.putInt("invoice_include_in_totalprice", 0);
                }
            }
        }

        logDispatchTrace(bundle);
    }

    /**
     * Logging only. Any exception is caught and printed, so tracing cannot stop payment. Returns
     * early when there is no dispatch model, and logs the string null when there is no type.
     */
    private void logDispatchTrace(Bundle bundle) {
        try {
            if (orderCacheBeanInland.flightOrderViewModel.dispatchModel == null) {
                return;
            }

            if (orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == null) {
                CtripActionLogUtil.logTrace("o_dispatch_type", "null");
                return;
            }
            CtripActionLogUtil.logTrace("o_dispatch_type", orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType);
            CtripActionLogUtil.logTrace("o_dispatch_activity_type", orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchActivity.activityType);

            CtripActionLogUtil.logTrace("o_dispatch_invoice_is_need", bundle.getInt("invoice_isneed", -1));
            CtripActionLogUtil.logTrace("o_dispatch_fee", bundle.getInt("invoice_deliveryfee", -1));
            CtripActionLogUtil.logTrace("o_dispatch_total_price", bundle.getInt("invoice_include_in_totalprice", -1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the bundle and commits it with this fragment as the ICtripPayCallBack, so the result
     * arrives in the ctripPay and thirdPay methods below. payCount rises before commit, so
     * attempts that throw CtripPayException are counted too; the exception is only printed.
     */
    private void startPay() {
        CtripPayProxy payProxy;
        payProxy = CtripPayProxy.initPay(buildPayBundle(), this);
        try {
            payCount++;
            payProxy.commit(getActivity());
        } catch (CtripPayException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a trip-type label padded with spaces, followed by the departure and arrival city
     * names joined by a hyphen. A missing city or an unmatched trip type is left out; a one-way
     * trip with only an arrival city yields the label, a hyphen and that city.
     */
    private String buildPayTitle() {
        StringBuilder sb = new StringBuilder();
        if (TripTypeEnum.RT == orderCacheBeanInland.tripType) {
            sb.append("往返    ");
        } else if (TripTypeEnum.OW == orderCacheBeanInland.tripType) {
            sb.append("单程    ");
        } else if (TripTypeEnum.MT == orderCacheBeanInland.tripType) {
            sb.append("联程    ");
        }
        FlightCityModel cityA = orderCacheBeanInland.departCity;
        if (cityA != null) {
            sb.append(cityA.cityName);
        }
        FlightCityModel cityV = orderCacheBeanInland.arriveCity;
        if (cityV != null) {
            sb.append("-");
            sb.append(cityV.cityName);
        }
        return sb.toString();
    }


    /**
     * Returns null for every tag, so no custom dialog view is supplied.
     */
    @Override
    public View getCustomerView(String tag) {
        Activity activity = getActivity();
        if (activity != null) {
        }
        return null;
    }

    /**
     * Dialogs raised from payment failures report here instead of to this fragment's
     * onSingleBtnClick, so both must handle the same tags. Here the fill-in tag also runs the
     * payment callback and dismisses this page.
     */
    private CtripSingleDialogFragmentCallBack dialogCallback = new CtripSingleDialogFragmentCallBack() {

        @Override
        public void onSingleBtnClick(String leftTag) {

            if (leftTag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
                if (!veryZhunGoHome()) {
                    if (!verifyFromH5Jump(true)) {
                        FlightUtil.returnGoFlightList(getActivity(), true, true);
                    }
                }
            } else if (leftTag.equalsIgnoreCase("CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY")) {
                if (!veryZhunGoHome()) {
                    if (!verifyFromH5Jump(true)) {
                        FlightUtil.returnGoFlightList(getActivity(), true, false);
                    }
                }
            } else if (leftTag.equalsIgnoreCase("click_tag_goorderdetail")) {
                gotoOrderDetail(false);
            } else if (leftTag.equalsIgnoreCase("click_tag_returnorderfillinandrefresh")) {
                returnToFillInPending = true;
                if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                    if (paymentCallBack != null) {
                        paymentCallBack.onPaymentBack();
                    }
                    dismissSelf();
                }
            }
        }
    };

    /**
     * Turns the code mapped from a payment error into a reaction and reports whether one was
     * found. Each dialog variant carries one of the tags that dialogCallback switches on.
     * popToastAndRetry only shows a toast. An unknown code returns false, which ctripPayFailed
     * passes back to its caller.
     */
    private boolean handleOperationCode(int operationCode, String errorInfo, FragmentActivity activity) {
        boolean handled = false;
        if (operationCode == FlightOperationCodeEnum.returnFirstTripAndRefresh.getValue()) {
            FlightDialogManager.showErrorInfo(
                    null,
                    activity,
                    CtripBaseApplication.getInstance().getString(R.string.flight_warm_remid_title), errorInfo,
                    "知道了", false, false, "click_tag_for_return_fristtrip_refresh",
                    dialogCallback);
            handled = true;
        } else if (operationCode == FlightOperationCodeEnum.returnOrderDetailAndRefresh.getValue()) {
            FlightDialogManager
                    .showErrorInfo(null,
                            activity,
                            CtripBaseApplication.getInstance().getString(R.string.flight_warm_remid_title),
                            errorInfo, "知道了", false, false,
                            "CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY",
                            dialogCallback);
            handled = true;
        } else if (operationCode == FlightOperationCodeEnum.popToastAndRetry.getValue()) {
            CommonUtil.showToast(errorInfo);
            handled = true;
        } else if (operationCode == FlightOperationCodeEnum.goOrderDetail.getValue()) {
            FlightDialogManager
                    .showErrorInfo(null,
                            activity,
                            CtripBaseApplication.getInstance().getString(R.string.flight_warm_remid_title),
                            errorInfo, "查看订单", false, false,
                            "click_tag_goorderdetail",
                            dialogCallback);
            handled = true;
        } else if (operationCode == FlightOperationCodeEnum.returnOrderFillInAndRefresh.getValue()) {
            FlightDialogManager
                    .showErrorInfo(null,
                            activity,
                            CtripBaseApplication.getInstance().getString(R.string.flight_warm_remid_title),
                            errorInfo, "知道了", false, false,
                            "click_tag_returnorderfillinandrefresh",
                            dialogCallback);
            handled = true;
        }
        return handled;
    }

    // 新乘机人模式下保存乘机人信息
    private void addPassengersIfNeeded() {
        if (isPassengerNewMode) {
            //如果是非会员
            if (CtripLoginManager.isNonMemberLogin()) {
                for (CtripPassengerModel ctripPassengerModelNew : orderCacheBeanInland.flightOrderViewModel.passengerListV2) {
                    FlightDetailBaseSender.getInstance().operateLocalAddOnePersonModel(ctripPassengerModelNew);
                }
            } else {
                SenderResultModel asynSenderResultModel = FlightDetailBaseSender.getInstance().sendAddPersonList(orderCacheBeanInland.flightOrderViewModel.passengerListV2);
                BussinessSendModelBuilder builder = new BussinessSendModelBuilder(asynSenderResultModel);
                if (getActivity() != null) {
                    CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
                }
            }
        }
    }

    /**
     * Opens the completion page. The RN version is used when the flag and the A/B switch allow it,
     * and the method returns before any native data is prepared. Otherwise a result cache bean is
     * filled from both cache beans and the pay bundle and handed to the native result activity.
     */
    public void go2ResultFragment(Bundle bundle) {
        // switch support flight complete page rn
        if (!orderCacheBeanInland.flightOrderResultInfoModel.isResultForceNativeVersion
                && FlightABTestUtil.isInlandCompletePageRN()) {
            JSONObject context = new JSONObject();
            FlightCommUtil.putToJSON(context, "orderParamString", orderCacheBeanInland.flightOrderResultInfoModel.orderParamString);
            String rnUrl = FlightUrls.getInlandCompletePageRNUrl(context);
            CtripH5Manager.openUrl(getContext(), rnUrl, "");
            return;
        }
        FlightCoverManager.getInstance().dismissCover();
        FlightOrderResultCacheBean viewData = new FlightOrderResultCacheBean();

        // One-way orders save under the go page tag; every other trip type uses the return tag and
        // is expected to be a return bean.
        String pageTag = orderCacheBeanInland.tripType == TripTypeEnum.OW ? FlightPageTagConstant.flightDetailGo_flightResult_flightDetailGoToResult : FlightPageTagConstant.flightDetailReturn_flightResult_flightDetailReturnToResult;
        orderCacheBeanInland.saveViewData(pageTag, viewData);

        // The trace is rebuilt and stored on the confirm bean before that bean copies its data
        // into viewData, so the result page gets the current trace.
        orderConfirmCacheBean.actionTraceModel.actionTrace = getActionTrace();
        orderConfirmCacheBean.saveViewData("", viewData);

        viewData.foreignCardFee.priceValue = bundle.getLong("foreign_card_fee", 0);
        viewData.lipinkaFee.priceValue = bundle.getLong("travel_money_fee", 0);


        // The list is cleared first so it holds only this order's policies: one for one-way, go
        // and return for the rest. The casts assume a go bean for one-way and a return bean
        // otherwise.
        viewData.policyInfoViewModels.clear();
        if (orderCacheBeanInland.tripType == TripTypeEnum.OW) {
            viewData.policyInfoViewModels.add(((FlightDetailGoCacheBean) orderCacheBeanInland).flightDetailViewModel4Order.selectedGoPolicyModel);
        } else {
            viewData.policyInfoViewModels.add(((FlightDetailReturnCacheBean) orderCacheBeanInland).flightDetailViewModel4Order.selectedGoPolicyModel);
            viewData.policyInfoViewModels.add(((FlightDetailReturnCacheBean) orderCacheBeanInland).flightDetailViewModel4Order.selectedReturnPolicyModel);
        }
        viewData.contactMobile = orderCacheBeanInland.flightOrderViewModel.contactMobile;
        viewData.isItineraryFlight = orderCacheBeanInland.isItineraryMode;
        viewData.personList = orderCacheBeanInland.flightOrderViewModel.passengerListV2;
        // Per-passenger records with name, phone, ID, flight number, date and airport codes are
        // serialised into one string only when both packagename and activityname are set.
        if (!StringUtil.emptyOrNull(orderCacheBeanInland.packagename) && !StringUtil.emptyOrNull(orderCacheBeanInland.activityname)) {
            ArrayList<VfOrderInfoModel> passengerOrderInfos = new ArrayList<VfOrderInfoModel>();
            for (CtripPassengerModel passenger : orderCacheBeanInland.flightOrderViewModel.passengerListV2) {
                VfOrderInfoModel passengerOrderInfo = new VfOrderInfoModel();
                passengerOrderInfo.name = FlightUtil.getInlandDispalyName(passenger).toUpperCase();
                passengerOrderInfo.phone = orderCacheBeanInland.flightOrderViewModel.contactMobile;
                passengerOrderInfo.idtype = "" + passenger.idCardChildModel.iDCardType;
                passengerOrderInfo.id = passenger.idCardChildModel.iDCardNo;
                if (orderCacheBeanInland instanceof FlightDetailGoCacheBean) {
                    passengerOrderInfo.fnumber = ((FlightDetailGoCacheBean) orderCacheBeanInland).flightDetailViewModel4Order.selectedGoPolicyModel.flightGradeModel.flightNo;
                } else if (orderCacheBeanInland instanceof FlightDetailReturnCacheBean) {
                    passengerOrderInfo.fnumber = ((FlightDetailReturnCacheBean) orderCacheBeanInland).flightDetailViewModel4Order.selectedGoPolicyModel.flightGradeModel.flightNo;
                }
                passengerOrderInfo.fdate = orderCacheBeanInland.departDate;
                passengerOrderInfo.depcode = orderCacheBeanInland.departCity.airportCode;
                passengerOrderInfo.arrcode = orderCacheBeanInland.arriveCity.airportCode;
                passengerOrderInfo.ticket = "";
                passengerOrderInfos.add(passengerOrderInfo);
            }
            viewData.josnStr = VfOrderInfoModel.personsToString(passengerOrderInfos);
        }
        // When bit 1 of select_pay_type is set, the total shown becomes the paid amount and
        // hasCoupon is cleared; for example 3 sets the bit and 2 does not.
        if (bundle != null && (bundle.getInt("select_pay_type", 0) & 1) == 1) {
            viewData.flightOrderResultInfoModel.hasCoupon = false;
            viewData.flightOrderResultInfoModel.orderTotalAmount = new PriceType(bundle.getLong("order_main_amount", 0)).getPriceValueForDisplay();
        }
        viewData.hasBuyUseCarProduct = useCarGroup().hasBuyUseCarProduct();
        viewData.flightOrderResultInfoModel.reminder = orderCacheBeanInland.flightOrderResultInfoModel.reminder;

        viewData.isShowRecommendOtherBusiness = orderCacheBeanInland.isShowRecommendOtherBusiness;
        viewData.paramString = orderCacheBeanInland.paramString;

        BussinessSendModelBuilder modelBuilder = new BussinessSendModelBuilder(
                new SenderResultModel());
        CtripBussinessExchangeModel model = new CtripBussinessExchangeModel(
                modelBuilder);
        if (getActivity() != null) {
            CtripServerManager.goNext(FlightOrderResultActivity.class, viewData,
                    model, this, (CtripBaseActivity) getActivity());
        }
    }


    /**
     * Continue on the over-limit warning submits the order; continue on the sold-out add-on dialog
     * goes straight to payment, because the order already exists.
     */
    @Override
    public void onPositiveBtnClick(String tagTemp) {
        if (tagTemp.equals(TAG_USECAR_PERSON_OVERLIMIT)) {
            sendModifyOrder();
        }
        if (tagTemp.equals(TAG_CREATE_ORDER_NO_X_PRODUCT)) {
            startPay();
        }
    }

    /**
     * Negative buttons need no action: cancelling either confirmation leaves the user on this
     * page.
     */
    @Override
    public void onNegtiveBtnClick(String tagTemp) {

    }

    /**
     * Routes single-button dialogs raised with this fragment as the callback. Both timeout tags
     * return to the flight list. Refresh tags first try going home, then closing flows opened from
     * H5, and only then return to the list. The sold-out tags notify the listener and close the
     * page, and click_tag_returnpaymentpageandrefresh is accepted and ignored.
     */
    @Override
    public void onSingleBtnClick(String tagTemp) {
        if (tagTemp.equals("order_confirm_time_out")) {
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        } else if (tagTemp.equals("tag_flight_session")) {
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        } else if (tagTemp.equals("click_tag_for_return_fristtrip_refresh")) {
            if (!veryZhunGoHome()) {
                if (!verifyFromH5Jump(true)) {
                    FlightUtil.returnGoFlightList(getActivity(), true, true);
                }
            }
        } else if (tagTemp.equals("CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY")) {
            if (!veryZhunGoHome()) {
                if (!verifyFromH5Jump(true)) {
                    FlightUtil.returnGoFlightList(getActivity(), true, false);
                }
            }
        } else if (tagTemp.equals("click_tag_goorderdetail")) {
            gotoOrderDetail(false);
        } else if (tagTemp.equals("click_tag_returnorderfillinandrefresh")) {
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                if (paymentCallBack != null) {
                    paymentCallBack.onPaymentBack();
                }
                dismissSelf();
            }
        } else if (tagTemp.equals("click_tag_returnpaymentpageandrefresh")) {
        } else if (tagTemp.equalsIgnoreCase("click_tag_for_create_order_fail_to_middle_refresh") ||
                tagTemp.equalsIgnoreCase("CLICK_TAG_FOR_CREATE_ORDER_FAIL_TO_MIDDLE_REFRESH_IN_BIND_HOTEL_MODEL")) {
            // Both checks navigate as a side effect when they return true, so the sold-out notice
            // and its log are skipped only when the page has already been left.
            if (!veryZhunGoHome() && !verifyFromH5Jump(true)) {
                notifySoldOutAndDismiss(true);
                FlightActionLogUtil.logCodeForCreateOrderBookingCheck("c_soldout_dialog_confirm", "");
            }
        }
    }

    /**
     * Notifies the sold-out listener, if any, and then closes this page in every case.
     */
    private void notifySoldOutAndDismiss(boolean isRefresh) {
        if (soldOutCallBack != null) {
            soldOutCallBack.notifySoldOut(isRefresh);
        }
        dismissSelf();
    }

    /**
     * When packagename is set, goHome(0) runs and true is returned, so callers skip their own
     * navigation.
     */
    public boolean veryZhunGoHome() {
        boolean isVery = false;
        if (!StringUtil.emptyOrNull(orderCacheBeanInland.packagename)) {
            goHome(0);
            isVery = true;
        }
        return isVery;
    }

    /**
     * For orders opened from H5, optionally sends an H5 refresh broadcast, then finishes the whole
     * activity. Returns false when the order is not from H5 or the fragment is detached.
     */
    public boolean verifyFromH5Jump(boolean isSend) {
        if (orderCacheBeanInland.isFromH5 && getActivity() != null) {
            if (isSend) {
                FlightUtil.sendH5FreshBroadcast(getActivity());
            }
            getActivity().finish();
            return true;
        }
        return false;
    }

    /**
     * Requests the order detail and jumps to the detail activity, storing isBackBookingTab on the
     * new cache bean. Nothing happens unless the main order id is positive.
     */
    private void gotoOrderDetail(boolean isBackBookingTab) {
        FlightOrderDetailCacheBean orderDetailCacheBean = new FlightOrderDetailCacheBean();
        orderDetailCacheBean.isBackToInquire = isBackBookingTab;
        long mainOrderID = orderCacheBeanInland.flightOrderResultInfoModel.mainOrderID;
        if (mainOrderID > 0) {
            SenderResultModel orderDetailSenderResultModel = FlightOrderResultSender.getInstance().sendGetFlightOrderDetail(orderDetailCacheBean, mainOrderID);
            BussinessSendModelBuilder modelBuilder = new BussinessSendModelBuilder(orderDetailSenderResultModel);
            modelBuilder.setbIsCancleable(false).setbIsShowErrorInfo(true).setbShowCover(false).setJumpFirst(true)
                    .setViewData(orderDetailCacheBean).setJumpClass(FlightOrderDetailActivity.class).setbGoBack(true);
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(modelBuilder.create(), this, getActivity());
            }
        }
    }

    public void setOnPaymentCallBack(PaymentCallBack callBack) {
        this.paymentCallBack = callBack;
    }

    public void setOnSoldOutCallBack(SoldOutCallBack callBack) {
        this.soldOutCallBack = callBack;
    }

    /**
     * Ends the confirm-to-pay trace and reports pay attempts and failures if payment was tried at
     * least once. It then removes both posted runnables so they cannot touch the view after
     * destruction.
     */
    @Override
    public void onDestroy() {
        FlightLogTraceManager.getInstance().endTrace(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY);
        if(payCount > 0) {
            HashMap<String,Object> traceHashMap = new HashMap<>();
            traceHashMap.put("payTotalCount", payCount);
            traceHashMap.put("payFailedCount", payFailedCount);
            CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_PAY_COUNT_KEY.getKey(), traceHashMap);
        }
        super.onDestroy();
        if (rootView != null) {
            rootView.removeCallbacks(countdownRunnable);
            rootView.removeCallbacks(hideNoteRunnable);
        }
    }

    /**
     * Marks first-order use, saves and reorders the passengers, then opens the result page with
     * the pay bundle.
     */
    @Override
    public void ctripPaySuccess(Activity activity, Bundle bundle) {

        if (isFirstOrder) {
            FlightCommonUtil.updateFirstOrderState();
        }
        addPassengersIfNeeded();
        FlightUtil.moveSelectPersonToFront(orderCacheBeanInland.flightOrderViewModel.passengerListV2);
        go2ResultFragment(bundle);
    }

    /**
     * The payment error code is mapped to an operation code, and the return value says whether
     * this page handled it.
     */
    @Override
    public boolean ctripPayFailed(Activity activity, Bundle bundle, int errorCode, String errorMessage) {
        int operationCode = FlightCommUtil.getFlightOperationCode4InlandPayment(errorCode).getValue();
        return handleOperationCode(operationCode, errorMessage, (FragmentActivity) activity);
    }

    /**
     * payResult 1 counts as a failed attempt and 0 records a cancel. If a third-party payment
     * failed or was cancelled earlier, coming back here opens the order detail once with the
     * booking-tab flag and then clears the pending flag.
     */
    @Override
    public void ctripPayCancel(Activity activity, int payResult) {
        if (payResult == 1) {
            payFailedCount++;
        }

        if (payResult == 0) {
            payCancelledBack = true;
        }
        if (thirdPayPending) {
            gotoOrderDetail(true);
            thirdPayPending = false;
        }
    }

    /**
     * Same as ctripPaySuccess except that the passenger list is not reordered.
     */
    @Override
    public void thirdPaySuccess(Activity activity, Bundle bundle) {

        if (isFirstOrder) {
            FlightCommonUtil.updateFirstOrderState();
        }
        addPassengersIfNeeded();
        go2ResultFragment(bundle);
    }

    /**
     * Resets the first-order state and sets thirdPayPending so that the next ctripPayCancel opens
     * the order detail.
     */
    @Override
    public void thirdPayFail(Activity activity, Bundle bundle) {
        if (isFirstOrder) {
            FlightCommonUtil.resetFirstOrderState();
        }
        thirdPayPending = true;
    }

    @Override
    public void thirdPayCancel(Activity activity, Bundle bundle) {
        if (isFirstOrder) {
            FlightCommonUtil.resetFirstOrderState();
        }
        thirdPayPending = true;
    }


    /**
     * Package-private flag set by thirdPayFail and thirdPayCancel and consumed by ctripPayCancel.
     */
    boolean thirdPayPending = false;

    /**
     * Looks up the order fragment by its class-name tag in the activity's fragment manager. A null
     * activity throws NullPointerException, which is caught and logged; a missing or differently
     * typed fragment is skipped.
     */
    private void notifyOrderFragmentDestroy() {
        try {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(FlightOrderFragment.class.getName());
            if (fragment != null && fragment instanceof FlightOrderFragment) {
                FlightOrderFragment orderFragment = (FlightOrderFragment) fragment;
                orderFragment.notifyConfirmFragmentDestroy();
            }
        } catch (NullPointerException e) {
            FlightLogUtil.logException("FlightOrderConfirmFragmentInland.notifyOrderFragmentWhenClose", e);
        }
    }

    /**
     * Same lookup as notifyOrderFragmentDestroy, called from onCreate to announce this page.
     */
    private void notifyOrderFragmentCreate() {
        try {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(FlightOrderFragment.class.getName());
            if (fragment != null && fragment instanceof FlightOrderFragment) {
                FlightOrderFragment orderFragment = (FlightOrderFragment) fragment;
                orderFragment.notifyConfirmFragmentCreate();
            }
        } catch (NullPointerException e) {
            FlightLogUtil.logException("FlightOrderConfirmFragmentInland.notifyOrderFragmentWhenCreate", e);
        }
    }

    /**
     * Copies the legacy trace into a new fastjson object, adds the message token and makes sure
     * XMoreProduct holds an empty array, clearing the array found there. Errors are printed and
     * whatever was built so far is returned. go2ResultFragment stores the result on the confirm
     * bean.
     */
    @Override
    public com.alibaba.fastjson.JSONObject getActionTrace() {
        com.alibaba.fastjson.JSONObject jsonXMoreProduct = new com.alibaba.fastjson.JSONObject();
        FlightCommonUtil.jsonCopy(orderConfirmCacheBean.actionTraceModel.actionTraceLegacy, jsonXMoreProduct);
        try {
            JSONArray xMoreProductArray;
            jsonXMoreProduct.put("Msgtoken", orderConfirmCacheBean.actionTraceModel.messageToken);
            xMoreProductArray = jsonXMoreProduct.getJSONArray("XMoreProduct");
            if (xMoreProductArray == null) {
                xMoreProductArray = new JSONArray();
                jsonXMoreProduct.put("XMoreProduct", xMoreProductArray);
            }
            xMoreProductArray.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonXMoreProduct;
    }

    /**
     * Adds a negative row only for a selected type-1 coupon with a positive face value. The amount
     * is capped by getUseCarDiscount, so a 50 coupon against a 30 use-car price gives -30.
     */
    protected void addCouponOrderDetailV2(@NonNull List<FlightOrderPriceDetailModelV2> list) {
        if (orderConfirmCacheBean != null &&
                orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon != null &&
                orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID == 1 &&
                orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue > 0) {
            list.add(new FlightOrderPriceDetailModelV2("\u63a5\u9001\u673a\u7acb\u51cf", "", 0L - getUseCarDiscount(),
                    "-\u00a5" + StringUtil.toDecimalString(getUseCarDiscount()), 1, "\u00d71\u4efd"));
        }
    }

    /**
     * Use-car payment rows come after the copied base rows and before the coupon row.
     */
    private void addUseCarPaymentDetail(PayOrderAdditionalDetailInfoModel infoDetailModel) {
        infoDetailModel.subDetailInfoList.addAll(useCarGroup().getUseCarPaymentDetail());
    }

    /**
     * Same condition and capped amount as addCouponOrderDetailV2, written as a payment-summary
     * row.
     */
    protected void addCouponPaymentDetail(PayOrderAdditionalDetailInfoModel infoDetailModel) {
        if (orderConfirmCacheBean != null &&
                orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon != null &&
                orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID == 1 &&
                orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue > 0) {
            PayOrderAdditionalDetailInfoModel couponDetail = new PayOrderAdditionalDetailInfoModel();
            couponDetail.name = "\u63a5\u9001\u673a\u7acb\u51cf";
            couponDetail.value = "-\uffe5" + StringUtil.toDecimalString(getUseCarDiscount());
            infoDetailModel.subDetailInfoList.add(couponDetail);
        }
    }

    // 用车券抵扣金额不超过用车总价
    private long getUseCarDiscount() {
        return Math.min(orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue,
                useCarGroup().getUseCarPrice());
    }

}
