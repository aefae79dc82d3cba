/*
 * Runs the domestic flight order confirmation step. It shows a payment countdown, lets the user
 * add airport pickup and drop-off cars and multi-price packages, and recomputes the payable total
 * and the invoice section whenever those choices change. The host must call setArguments and then
 * setOrderCacheBean before the view is created: onCreateView returns null without the order bean,
 * and it builds every section from both beans. Car price searches run as a counted batch behind a
 * progress dialog. Their callbacks, the package selection callback and the coupon screen all end
 * in setSubmitField, which redraws the total. Submitting goes through goNextStep, sendModifyOrder
 * and mServerCallback to startPay, and the pay callbacks then move on to the result page, the
 * order detail page or the flight list, depending on the outcome.
 */
package ctrip.android.flight.view.common.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.data.tracelog.FlightTraceLogHelper;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.model.FlightConfirmXProductGroupViewModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageViewModel;
import ctrip.android.flight.sender.common.model.FlightXProductModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderResultCacheBean;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.sender.inland.sender.FlightOrderResultSender;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.dispatch.DispatchTypeUtil;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.usecar.FlightUseCarProxyInterface;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.util.FlightLogCodes;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightMultiPriceSelectionManager;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightUseCarUtil;
import ctrip.android.flight.view.common.util.FlightUserFavoriteSession;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.common.view.FlightConfirmInvoiceView;
import ctrip.android.flight.view.common.view.FlightConfirmXProductGroupMultiPricePackage;
import ctrip.android.flight.view.common.view.FlightConfirmXProductGroupUseCar;
import ctrip.android.flight.view.common.view.FlightMultiPricePackageItemForConfirmPage;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.view.common.view.UseAdditionalCouponFragment;
import ctrip.android.flight.view.inland.FlightOrderDetailActivity;
import ctrip.android.flight.view.inland.FlightOrderResultActivity;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.VfOrderInfoModel;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.FlightUseCarRecordCheckModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.flight.viewmodel.dispatch.DispatchPackageSettingModel;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripHandleDialogFragmentEvent;
import ctrip.android.fragment.dialog.CtripProcessDialogFragmentV2;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.bus.Bus;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FlightOrderConfirmFragmentInland extends FlightBaseFragmentWithDispatch implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack, ICtripPayCallBack {
    public static final String TAG_USECAR_PERSON_OVERLIMIT = "TAG_USECAR_PERSON_OVERLIMIT";
    public static final String TAG_CREATE_ORDER_NO_X_PRODUCT = "TAG_CREATE_ORDER_NO_X_PRODUCT";
    /**
     * Re-posts itself on contentView once a second from initTitleBar until the time runs out;
     * onDestroy removes it so it never ticks against a dead view.
     */
    private Runnable countdownRunnable;
    /**
     * Seconds left to pay, clamped at 0; payClickListener refuses to continue once it reaches 0,
     * and updateCountdownText turns the clock yellow at 300 or less.
     */
    private int remainingSeconds;
    /**
     * Number of outstanding car price search responses in the current batch; set to the batch size
     * before any request is sent and counted down by priceSearchCallBack.
     */
    protected int priceSearchCount;
    private View timeHintCover;
    private View contentView;
    /**
     * Base price rows from the previous page; getPriceDetailModel copies this list before
     * appending car, package and coupon rows, so the list passed in is not modified.
     */
    protected ArrayList<FlightOrderPriceDetailModel> orderDetailModels;
    /**
     * Payment summary from the previous page; getPayAdditionalInfo rebuilds its first entry with
     * the extra products instead of editing it in place.
     */
    protected PayOrderAdditionalInfoModel payOrderAdditionModel;
    protected String payTripType;
    protected boolean isFirstOrder;
    protected boolean isPassengerNewMode;
    private FlightPriceDetailSubmitView priceSubmitView;
    protected LinearLayout xProductContainerLayout;
    /**
     * A default bean so field access works before setArguments; setArguments replaces it, which is
     * why setOrderCacheBean, which writes into this bean, must be called after setArguments.
     */
    protected FlightOrderConfirmCacheBean orderConfirmCacheBean = new FlightOrderConfirmCacheBean();
    protected ArrayList<CtripPassengerModel> passengerList;
    /**
     * True when the selected cars on either side have a positive price; it drives the red dot on
     * the price bar, the invoice section, coupon type 3 and the result page flag.
     */
    protected boolean hasBuyUseCarProduct;
    /**
     * True when the package group reports any selected package; it is updated only by
     * multiPricePackageCallBack.
     */
    protected boolean hasBuyMultiPricePackage;
    protected FlightConfirmXProductGroupUseCar xProductUseCarGroup;
    protected FlightConfirmXProductGroupMultiPricePackage xProductMultiPricePackageGroup;
    private CtripLoadingLayout loadingLayout;
    /**
     * Flight order amount in the smallest price unit, before cars, packages and coupons; every
     * total is built by adding the extras to this value.
     */
    protected long orderAmount;
    /**
     * First-order discount; getCouponAmount adds it to the other discounts shown on the price bar.
     */
    protected long firstOrderAmount;
    protected long couponAmount;
    /**
     * Passed to the coupon screen under TICKET_PRICE_KEY; nothing else here uses it.
     */
    private long ticketPrice;
    private CtripProcessDialogFragmentV2 processDialog;
    /**
     * Payment window length in seconds; 1800 by default and replaced in onCreateView when note
     * type 4 gives a number of minutes.
     */
    private int payTimeoutSeconds;
    /**
     * Set once the first car price search batch has ended, whether it succeeded or failed; after
     * that priceSearchCallBack ignores further success responses, and nothing in this class sets
     * it back to false.
     */
    protected boolean refreshCompleted;
    /**
     * Set when the pay flow asks to return to the order fill-in page; the dismissal is deferred to
     * onResume so it runs once this fragment is visible again.
     */
    private boolean dismissOnResume;
    /**
     * Pay attempts started by startPay; onDestroy logs it with payFailCount only when at least one
     * attempt was made.
     */
    private int payCount;
    /**
     * Counts ctripPayCancel calls with result id 1; it is only used for the trace in onDestroy.
     */
    private int payFailCount;
    /**
     * Set when the pay component reports cancel result id 0, so that onResume closes this page.
     */
    private boolean payCancelled;
    private TextView countdownView;
    private PaymentCallBack paymentCallBack;
    protected EFlightDeliveryType selectDispatchType;
    private SoldOutCallBack soldOutCallBack;
    private CtripSingleDialogFragmentCallBack singleDialogCallBack;
    /**
     * Defaults to true in the constructor; nothing in this class reads or changes it.
     */
    protected boolean isOrderNeedDispatch;
    private FlightConfirmInvoiceView invoiceView;
    protected FlightInvoiceTitleViewModel invoiceTitle;
    /**
     * The order bean from the flight detail flow; set only through setOrderCacheBean, and required
     * by almost every method here.
     */
    protected FlightDetailBaseCacheBean orderCacheBeanInland;
    /**
     * Flight detail taken from the go or return cache bean in setOrderCacheBean; the segment,
     * airport and park-time lookups read from it.
     */
    protected FlightDetailViewModel flightDetailViewModel4Order;
    private View additionalCouponLayout;
    private TextView additionalCouponValue;
    /**
     * Set in onCreate; the countdown measures elapsed wall-clock time from here, so time spent
     * before the view exists also counts against the payment window.
     */
    private long pageStartTime;
    private Runnable hideHintRunnable;
    /**
     * Shared result handler for the modify-order, payment-info and additional-coupon requests; it
     * tells them apart by a substring of the service method name.
     */
    protected CtripServerInterfaceNormal mServerCallback;

    public FlightOrderConfirmFragmentInland() {
        this.isFirstOrder = false;
        this.isPassengerNewMode = false;
        this.isOrderNeedDispatch = true;
        this.invoiceTitle = new FlightInvoiceTitleViewModel();
        this.passengerList = new ArrayList();
        this.hasBuyUseCarProduct = false;
        this.hasBuyMultiPricePackage = false;
        // Default payment window of 30 minutes; remainingSeconds starts at the same value so the
        // first drawn text matches the window.
        this.payTimeoutSeconds = 1800;
        this.remainingSeconds = 1800;
        // Ticks every second and recomputes the remaining payment time from the page start time
        this.countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // The text is drawn before remainingSeconds is recomputed, so each tick shows the
                // value computed on the previous tick.
                FlightOrderConfirmFragmentInland.this.updateCountdownText();
                long currentTime = System.currentTimeMillis();
                // Elapsed whole seconds are subtracted from the window and clamped at 0; for
                // example, with a window of 1800 s and 65,400 ms elapsed, 1800 - 65 = 1735.
                FlightOrderConfirmFragmentInland.this.remainingSeconds = (int) Math.max(0L, FlightOrderConfirmFragmentInland.this.payTimeoutSeconds - ((currentTime - FlightOrderConfirmFragmentInland.this.pageStartTime) / 1000L));
                // At 0 the text is drawn once more and the tick stops re-posting itself.
                if (FlightOrderConfirmFragmentInland.this.remainingSeconds > 0) {
                    FlightOrderConfirmFragmentInland.this.contentView.postDelayed(this, 1000L);
                } else {
                    FlightOrderConfirmFragmentInland.this.updateCountdownText();
                }
            }
        };
        this.priceSearchCount = 0;
        this.refreshCompleted = false;
        this.coverDialogShowing = false;
        this.dismissOnResume = false;
        this.payCount = 0;
        this.payFailCount = 0;
        this.payCancelled = false;
        this.mServerCallback = new CtripServerInterfaceNormal() {
            public void bussinessSuccess(String serviceMethodName, ResponseModel response, boolean isCache) {
                // contains rather than equals is used, so any service name that includes this text
                // takes this branch.
                if (serviceMethodName.contains("sendModifyOrder")) {
                    // Resets the operation type on the shared order bean once the modify succeeds.
                    FlightOrderConfirmFragmentInland.this.orderCacheBeanInland.mOperateType = 0;
                    // An empty sold-out list means every extra product was booked and payment can
                    // start at once; otherwise doNoXProductError asks the user whether to pay for
                    // what remains.
                    if (FlightOrderConfirmFragmentInland.this.orderCacheBeanInland.flightOrderResultInfoModel.soldOutXProductTypeString.isEmpty()) {
                        FlightOrderConfirmFragmentInland.this.startPay();
                    } else {
                        FlightOrderConfirmFragmentInland.this.doNoXProductError();
                    }
                    // These timing marks are written after the pay flow or the sold-out dialog has
                    // been started, and the trace is then closed.
                    FlightLogTraceManager.getInstance().markTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "jumpFinishTime");
                    FlightLogTraceManager.getInstance().markTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "viewReloadFinishTime");
                    FlightLogTraceManager.getInstance().markTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "serviceEndTime");
                    FlightLogTraceManager.getInstance().markTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "pageEndTime");
                    FlightLogTraceManager.getInstance().finishTrace(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY);
                } else if (serviceMethodName.contains("sendGetPaymentInfo")) {
                    // A payment-info success starts payment directly, without the sold-out check
                    // used for modify-order.
                    FlightOrderConfirmFragmentInland.this.startPay();
                } else if (serviceMethodName.contains("sendGetAdditionalCouponList")) {
                    // Opens the coupon list once it has been loaded into orderConfirmCacheBean.
                    FlightOrderConfirmFragmentInland.this.showAdditionalCouponList();
                }
            }

            public void bussinessFail(String serviceMethodName, ResponseModel response, boolean isCache) {
                if (serviceMethodName.contains("sendModifyOrder")) {
                    // Records the failure code in the confirm-to-pay trace before the error dialog
                    // is shown.
                    FlightLogTraceManager.getInstance().markTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogCodes.formatErrorCode("10401002"));
                    FlightOrderConfirmFragmentInland.this.showOrderError(response);
                } else if (serviceMethodName.contains("sendGetPaymentInfo")) {
                    // A null response gives no feedback for a payment-info failure; otherwise the
                    // server message is shown as a toast.
                    if (response != null) {
                        CommonUtil.showToast(response.getErrorInfo());
                    }
                } else if (serviceMethodName.contains("sendGetAdditionalCouponList")) {
                    // The coupon screen opens even when loading the list fails, so the user still
                    // gets the screen with whatever list the bean holds.
                    FlightOrderConfirmFragmentInland.this.showAdditionalCouponList();
                }
            }
        };
        this.thirdPayFailed = false;
        // Passed to FlightDialogManager.showErrorInfo by handlePayFailure, so these buttons are
        // handled while the pay screen is in front rather than through onSingleBtnClick.
        this.singleDialogCallBack = new CtripSingleDialogFragmentCallBack() {
            public void onSingleBtnClick(String tag) {
                if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
                    // veryZhunGoHome and verifyFromH5Jump each leave the page themselves and
                    // return true; only when neither applies is the user sent back to the
                    // go-flight list.
                    if (!FlightOrderConfirmFragmentInland.this.veryZhunGoHome() && !FlightOrderConfirmFragmentInland.this.verifyFromH5Jump(true)) {
                        FlightUtil.returnGoFlightList(FlightOrderConfirmFragmentInland.this.getActivity(), true, true);
                    }
                } else if (tag.equalsIgnoreCase("CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY")) {
                    if (!FlightOrderConfirmFragmentInland.this.veryZhunGoHome() && !FlightOrderConfirmFragmentInland.this.verifyFromH5Jump(true)) {
                        FlightUtil.returnGoFlightList(FlightOrderConfirmFragmentInland.this.getActivity(), true, false);
                    }
                } else if (tag.equalsIgnoreCase("click_tag_goorderdetail")) {
                    FlightOrderConfirmFragmentInland.this.goOrderDetail(false);
                } else if (tag.equalsIgnoreCase("click_tag_returnorderfillinandrefresh")) {
                    // Only sets a flag; onResume does the dismissal and calls paymentCallBack once
                    // this fragment is back in front.
                    FlightOrderConfirmFragmentInland.this.dismissOnResume = true;
                }
            }
        };
    }

    /**
     * Given to the use-car selection screen through goBuyUseCarProduct and goBuyUseCarProductVB;
     * that screen calls it back when the user picks a car.
     */
    protected FlightUseCarProxyInterface.UseCarSelectCallBack mSelectedCarListener;
    /**
     * Given to the package group in initXProductGroups and also called directly at the end of that
     * method to seed the totals.
     */
    FlightMultiPricePackageItemForConfirmPage.PackageSelectCallBack multiPricePackageCallBack;
    /**
     * Handles car price search results; subclasses reach it through getPriceSearchServiceCallBack.
     */
    private CtripServerInterfaceNormal priceSearchCallBack;

    {
        // These listeners are created in an instance initializer, which runs before the
        // constructor body, and they only read fields when they are invoked.
        this.mSelectedCarListener = new FlightUseCarProxyInterface.UseCarSelectCallBack() {
            @Override
            public void onCarSelected() {
                FlightOrderConfirmFragmentInland.this.refreshUseCarProduct();
                // The price is recomputed first and the new car choice is then stored as the last
                // selection for later visits.
                FlightOrderConfirmFragmentInland.this.orderConfirmCacheBean.saveLastCarList();
            }
        };
        this.multiPricePackageCallBack = new FlightMultiPricePackageItemForConfirmPage.PackageSelectCallBack() {
            @Override
            public void onSelectionChanged() {
                if (FlightOrderConfirmFragmentInland.this.xProductMultiPricePackageGroup != null) {
                    // The group total is narrowed to int before being stored on the cache bean.
                    FlightOrderConfirmFragmentInland.this.orderConfirmCacheBean.multiPricePackagePrice = (int) FlightOrderConfirmFragmentInland.this.xProductMultiPricePackageGroup.getTotalPrice();
                    FlightOrderConfirmFragmentInland.this.hasBuyMultiPricePackage = FlightOrderConfirmFragmentInland.this.xProductMultiPricePackageGroup.hasSelectedMultiPricePackage();
                }
                // The submitted total is the flight amount plus the depart car, arrive car and
                // package prices; for example, 120000 + 8800 + 0 + 3000 gives 131800.
                FlightOrderConfirmFragmentInland.this.setSubmitField(FlightOrderConfirmFragmentInland.this.orderAmount + FlightOrderConfirmFragmentInland.this.orderConfirmCacheBean.departCarPrice + FlightOrderConfirmFragmentInland.this.orderConfirmCacheBean.arriveCarPrice + FlightOrderConfirmFragmentInland.this.orderConfirmCacheBean.multiPricePackagePrice, FlightOrderConfirmFragmentInland.this.getCouponAmount());
                // Run after the price update, because it may deselect packages and warn when
                // airport pickup delivery is selected.
                FlightOrderConfirmFragmentInland.this.checkDispatchPackageSetting();
                FlightOrderConfirmFragmentInland.this.refreshInvoiceView();
            }
        };
        // Each selected car has its own request; the batch is done only when every request has
        // answered.
        this.priceSearchCallBack = new CtripServerInterfaceNormal() {
            public void bussinessSuccess(String serviceMethodName, ResponseModel response, boolean isCache) {
                // Success responses that arrive after the batch has ended are ignored.
                if (serviceMethodName.contains("sendFlightUseCarPriceSearch") && !FlightOrderConfirmFragmentInland.this.refreshCompleted) {
                    // Example: three selected cars set the count to 3; the third success takes it
                    // to 0 and finishes the batch.
                    FlightOrderConfirmFragmentInland.this.priceSearchCount = FlightOrderConfirmFragmentInland.this.priceSearchCount - 1;
                    // Only the last response of the batch closes the dialog and applies defaults,
                    // so the list is never updated from half of the results.
                    if (FlightOrderConfirmFragmentInland.this.priceSearchCount == 0) {
                        FlightOrderConfirmFragmentInland.this.refreshCompleted = true;
                        FlightOrderConfirmFragmentInland.this.dismissCoverDialog();
                        // A default car type is chosen for every car on both sides before the
                        // price is recomputed.
                        Iterator it = FlightOrderConfirmFragmentInland.this.orderConfirmCacheBean.departCarList.iterator();
                        while (it.hasNext()) {
                            FlightUseCarUtil.pickDefaultCarType((FlightUseCarViewModel) it.next());
                        }
                        it = FlightOrderConfirmFragmentInland.this.orderConfirmCacheBean.arriveCarList.iterator();
                        while (it.hasNext()) {
                            FlightUseCarUtil.pickDefaultCarType((FlightUseCarViewModel) it.next());
                        }
                        FlightOrderConfirmFragmentInland.this.refreshUseCarProduct();
                    }
                }
            }

            // One failed request ends the whole batch: later successes are ignored because
            // refreshCompleted is already true.
            public void bussinessFail(String serviceMethodName, ResponseModel response, boolean isCache) {
                if (serviceMethodName.contains("sendFlightUseCarPriceSearch")) {
                    // Clearing the count and the flag together stops the success branch from
                    // running for this batch.
                    FlightOrderConfirmFragmentInland.this.refreshCompleted = true;
                    FlightOrderConfirmFragmentInland.this.priceSearchCount = 0;
                    FlightOrderConfirmFragmentInland.this.dismissCoverDialog();
                    // Both car lists and the stored last selection are dropped, so a later visit
                    // does not restore the cars that failed.
                    FlightOrderConfirmFragmentInland.this.orderConfirmCacheBean.departCarList.clear();
                    FlightOrderConfirmFragmentInland.this.orderConfirmCacheBean.arriveCarList.clear();
                    FlightOrderConfirmCacheBean.clearLastCarList();
                    // true marks the depart side and false the arrive side, the same way
                    // checkUseCarHistory uses it, so both sides show as failed.
                    FlightOrderConfirmFragmentInland.this.xProductUseCarGroup.setFailed(true);
                    FlightOrderConfirmFragmentInland.this.xProductUseCarGroup.setFailed(false);
                    // Every use-car coupon is marked unused, because no car is left to use it.
                    Iterator it = FlightOrderConfirmFragmentInland.this.orderConfirmCacheBean.flightUseCarCouponInfoModelList.iterator();
                    while (it.hasNext()) {
                        ((FlightUseCarCouponInfoModel) it.next()).isUsed = false;
                    }
                    FlightOrderConfirmFragmentInland.this.refreshUseCarProduct();
                }
            }
        };
        // Attached to the price bar in onCreateView; the detail rows are rebuilt each time they
        // are opened, so they reflect the current choices.
        this.priceDetailCallBack = new FlightPriceDetailSubmitView.PriceDetailListener() {
            @Override
            public void onShowDetail() {
                CtripActionLogUtil.logCode("c_show_detail");
                FlightOrderConfirmFragmentInland.this.priceSubmitView.setPriceDetailClickable(true);
                FlightOrderConfirmFragmentInland.this.priceSubmitView.setPriceDetail(FlightOrderConfirmFragmentInland.this.getPriceDetailModel());
            }
        };
        // Attached as the submit listener of the price bar in onCreateView.
        this.payClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_CONFIRM_TO_PAY_KEY.getKey(), FlightLogTraceManager.getTraceData());
                CtripActionLogUtil.logCode("c_pay_order");
                // The expired-time check comes first, so an expired page never reaches invoice
                // validation; the dialog tag order_confirm_time_out leads back to the flight list
                // in onSingleBtnClick.
                if (FlightOrderConfirmFragmentInland.this.remainingSeconds <= 0) {
                    FlightCommonUtil.showErrorInfo(FlightOrderConfirmFragmentInland.this, "", "您已超过支付时间，请重新下单。", "知道了", false, false, "order_confirm_time_out");
                } else if (FlightOrderConfirmFragmentInland.this.invoiceView.checkInvoice()) {
                    FlightOrderConfirmFragmentInland.this.goNextStep();
                }
            }
        };
        // Posted in initTitleBar to hide the time hint cover 3 seconds after it appears.
        this.hideHintRunnable = new Runnable() {
            @Override
            public void run() {
                FlightOrderConfirmFragmentInland.this.timeHintCover.setVisibility(View.GONE);
            }
        };
    }

    public static final String FLIGHT_DISPATCH_PACKAGE_ALERT_TAG = "FLIGHT_DISPATCH_PACKAGE_ALERT_TAG";

    /**
     * Assigned in the instance initializer above; it is declared below it, which Java allows for
     * assignments.
     */
    private FlightPriceDetailSubmitView.PriceDetailListener priceDetailCallBack;
    /**
     * Assigned in the instance initializer above and attached to the submit button in
     * onCreateView.
     */
    private View.OnClickListener payClickListener;

    /**
     * Recomputes the car prices and everything that depends on them, but only when at least one
     * extra product offers pickup or drop-off; otherwise it changes nothing.
     */
    public void refreshUseCarProduct() {
        boolean isCarNeeded = false;
        // The loop keeps the flag true once any product has isDropOff or isPickUp set.
        for (FlightXProductModel xProductModel : this.orderConfirmCacheBean.flightXProductModelList) {
            isCarNeeded = (xProductModel.isDropOff || xProductModel.isPickUp) ? true : isCarNeeded;
        }
        if (isCarNeeded) {
            // The long sums are narrowed to int when stored on the cache bean.
            this.orderConfirmCacheBean.departCarPrice = (int) calculateCarPrice(this.orderConfirmCacheBean.departCarList);
            this.orderConfirmCacheBean.arriveCarPrice = (int) calculateCarPrice(this.orderConfirmCacheBean.arriveCarList);
            // A side counts as bought only if its selected cars have a positive total.
            this.hasBuyUseCarProduct = this.orderConfirmCacheBean.departCarPrice > 0 || this.orderConfirmCacheBean.arriveCarPrice > 0;
            // The group is told whether an unused coupon is still available for the cars.
            this.xProductUseCarGroup.buyUseCarProduct(FlightUseCarUtil.hasAvailableCoupon(this.orderConfirmCacheBean.flightUseCarCouponInfoModelList));
            setSubmitField(this.orderAmount + this.orderConfirmCacheBean.departCarPrice + this.orderConfirmCacheBean.arriveCarPrice + this.orderConfirmCacheBean.multiPricePackagePrice, getCouponAmount());
            // The title, coupon row and invoice section are refreshed after the new prices are
            // stored, because each one reads those prices.
            updateCarGroupTitle();
            refreshAdditionalCouponView();
            refreshInvoiceView();
        }
    }

    /**
     * The group title takes its coupon-applied form when any car on either side uses a coupon.
     */
    private void updateCarGroupTitle() {
        if (this.xProductUseCarGroup != null && this.orderConfirmCacheBean != null) {
            if (FlightUseCarUtil.hasUsedCoupon(this.orderConfirmCacheBean.departCarList) || FlightUseCarUtil.hasUsedCoupon(this.orderConfirmCacheBean.arriveCarList)) {
                this.xProductUseCarGroup.updateGroupTitle(true);
            } else {
                this.xProductUseCarGroup.updateGroupTitle(false);
            }
        }
    }

    /**
     * Sums the sale price of cars that are selected and have a non-empty price mark; for example,
     * a selected car priced 8800 plus an unselected car gives 8800, and an empty list gives 0.
     */
    private long calculateCarPrice(ArrayList<FlightUseCarViewModel> cars) {
        long price = 0;
        Iterator it = cars.iterator();
        while (it.hasNext()) {
            FlightUseCarViewModel car = (FlightUseCarViewModel) it.next();
            price = (car.isSelected && !StringUtil.emptyOrNull(car.priceMark)) ? price + car.vehicleInfoModel.salePrice.priceValue : price;
        }
        return price;
    }

    /**
     * Builds one view per group model in list order, then restores the car history and seeds the
     * total; it must run after invoiceView and priceSubmitView are bound, since both are used
     * along this path.
     */
    protected void initXProductGroups() {
        // Restores the last package choice for the departure airport before the package group is
        // built.
        this.orderConfirmCacheBean.getLastMultiPricePackage(getDepartAirportCode());
        Iterator it = this.orderConfirmCacheBean.groupViewModelList.iterator();
        while (it.hasNext()) {
            boolean isFirst;
            FlightConfirmXProductGroupViewModel cellViewModel = (FlightConfirmXProductGroupViewModel) it.next();
            // Only the first model in the list skips the top margin; if that model was not shown,
            // for example a package group while parking is off, the first visible group still gets
            // the 5 dp gap.
            if (this.orderConfirmCacheBean.groupViewModelList.indexOf(cellViewModel) == 0) {
                isFirst = true;
            } else {
                isFirst = false;
            }
            // Group type 1 builds the car group, which is told whether the trip is a round trip.
            if (cellViewModel.groupType == 1) {
                this.xProductUseCarGroup = new FlightConfirmXProductGroupUseCar(getContext());
                this.xProductUseCarGroup.setArguments(this, cellViewModel, this.orderConfirmCacheBean, this.orderCacheBeanInland.tripType == TripTypeEnum.RT, this.orderConfirmCacheBean.useCarCouponRemark);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (!isFirst) {
                    ll.topMargin = DeviceInfoUtil.getPixelFromDip(5.0f);
                }
                this.xProductContainerLayout.addView(this.xProductUseCarGroup, ll);
            } else if (cellViewModel.groupType == 2 && this.orderCacheBeanInland.isShowParkingVB) {
                this.xProductMultiPricePackageGroup = new FlightConfirmXProductGroupMultiPricePackage(getContext());
                this.xProductMultiPricePackageGroup.setArguments(this, cellViewModel, getDepartTimeForPark(), getDepartAirportCode(), this.multiPricePackageCallBack);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (!isFirst) {
                    lParams.topMargin = DeviceInfoUtil.getPixelFromDip(5.0f);
                }
                this.xProductContainerLayout.addView(this.xProductMultiPricePackageGroup, lParams);
            }
        }
        // The car history is checked only when a car group exists, because checkUseCarHistory
        // works on that group.
        if (this.xProductUseCarGroup != null) {
            checkUseCarHistory();
        }
        // Called once here even with no package group, so the price bar, dispatch check and
        // invoice section get their first values.
        this.multiPricePackageCallBack.onSelectionChanged();
    }

    /**
     * The invoice section is shown only when the order needs an invoice and a car was bought; in
     * every other case it is hidden and told about the current state through the one-argument
     * call.
     */
    private void refreshInvoiceView() {
        if (this.orderConfirmCacheBean.invoiceModel.isOrderNeedInvoice) {
            if (this.hasBuyUseCarProduct) {
                ArrayList<DispatchPackageSettingModel> packageSettingModels = this.orderCacheBeanInland.flightOrderViewModel.dispatchPackageSettingModelList;
                // The flag passed to onXProductStateChanged is true when the selected delivery
                // type does not fit the car product's package settings, and false when it does.
                if (!FlightCommUtil.isUseCarDispatchCompatible(DispatchTypeUtil.convertDispatchType2Int(this.orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType), packageSettingModels)) {
                    this.invoiceView.show();
                    this.invoiceView.onXProductStateChanged(this.orderConfirmCacheBean, true);
                } else {
                    this.invoiceView.show();
                    this.invoiceView.onXProductStateChanged(this.orderConfirmCacheBean, false);
                }
            } else {
                this.invoiceView.hide();
                this.invoiceView.onXProductStateChanged(this.orderConfirmCacheBean);
            }
        } else {
            this.invoiceView.hide();
            this.invoiceView.onXProductStateChanged(this.orderConfirmCacheBean);
        }
    }

    /**
     * One-way trips use the single segment and round trips the first segment; any other trip type
     * gives an empty string.
     */
    private String getDepartAirportCode() {
        if (this.orderCacheBeanInland.tripType == TripTypeEnum.OW) {
            return this.flightDetailViewModel4Order.getOWSegment().departureAirport4Display;
        }
        if (this.orderCacheBeanInland.tripType == TripTypeEnum.RT) {
            return this.flightDetailViewModel4Order.getRTFirstSegment().departureAirport4Display;
        }
        return "";
    }

    /**
     * Applies the restored car history, flags each side whose stored history exists but is no
     * longer valid, then asks the server for fresh prices.
     */
    private void checkUseCarHistory() {
        refreshUseCarProduct();
        if (this.orderConfirmCacheBean.isExistDepartHistory && !this.orderConfirmCacheBean.departHistoryValid) {
            this.xProductUseCarGroup.setFailed(true);
        }
        if (this.orderConfirmCacheBean.isExistArriveHistory && !this.orderConfirmCacheBean.arriveHistoryValid) {
            this.xProductUseCarGroup.setFailed(false);
        }
        // The price search runs after the history has been applied, so it queries the restored
        // selections.
        sendUseCarPriceSearches();
    }

    /**
     * Sends one price search per selected car; if both lists are empty nothing is sent and the
     * count stays as it was.
     */
    private void sendUseCarPriceSearches() {
        // Coupon status is restored from history before the cars are collected, so the coupon
        // check below sees the restored coupons.
        if (!this.orderConfirmCacheBean.departCarList.isEmpty() || !this.orderConfirmCacheBean.arriveCarList.isEmpty()) {
            initUseCarCouponStatus();
            ArrayList<FlightUseCarViewModel> models = new ArrayList();
            Iterator it = this.orderConfirmCacheBean.departCarList.iterator();
            while (it.hasNext()) {
                FlightUseCarViewModel model = (FlightUseCarViewModel) it.next();
                // Only selected cars are priced; if none are selected the count becomes 0, nothing
                // is sent and no dialog appears.
                if (model.isSelected) {
                    models.add(model);
                }
            }
            it = this.orderConfirmCacheBean.arriveCarList.iterator();
            while (it.hasNext()) {
                FlightUseCarViewModel model = (FlightUseCarViewModel) it.next();
                if (model.isSelected) {
                    models.add(model);
                }
            }
            // Coupons are checked before the requests are built, because each request carries the
            // car's coupon.
            fixInvalidCoupons(models);
            // The count is set before the first request goes out, so a quick response cannot be
            // counted against an old value.
            this.priceSearchCount = models.size();
            it = models.iterator();
            // sendPriceSearch shows the shared progress dialog on the first request and the flag
            // stops it from being shown again.
            while (it.hasNext()) {
                sendPriceSearch((FlightUseCarViewModel) it.next());
            }
        }
    }

    /**
     * A car keeps its coupon when some available coupon has the same type and code; otherwise, if
     * the coupon has a nonzero type and a non-empty code, it is replaced with the default coupon
     * from the available list.
     */
    private void fixInvalidCoupons(ArrayList<FlightUseCarViewModel> cars) {
        Iterator it = cars.iterator();
        while (it.hasNext()) {
            FlightUseCarViewModel car = (FlightUseCarViewModel) it.next();
            FlightUseCarCouponInfoModel couponInfo = car.couponInfoModel;
            boolean isValid = false;
            Iterator couponIterator = this.orderConfirmCacheBean.flightUseCarCouponInfoModelList.iterator();
            while (couponIterator.hasNext()) {
                FlightUseCarCouponInfoModel infoModel = (FlightUseCarCouponInfoModel) couponIterator.next();
                // The flag becomes true on any match and then stays true for the rest of the loop.
                isValid = infoModel.type == couponInfo.type && infoModel.couponCode.equals(couponInfo.couponCode) ? true : isValid;
            }
            // A type-0 coupon or an empty code means no coupon and is left unchanged.
            if (couponInfo.type != 0 && !couponInfo.couponCode.equals("") && !isValid) {
                car.couponInfoModel = FlightUseCarUtil.getDefaultCoupon(this.orderConfirmCacheBean.flightUseCarCouponInfoModelList);
            }
        }
    }

    /**
     * Builds the rows shown in the price detail popup: the base rows, then a row per priced car
     * side (type 2), package rows from the group, and the coupon discount row.
     */
    protected ArrayList<FlightOrderPriceDetailModel> getPriceDetailModel() {
        // The copy keeps orderDetailModels unchanged, so repeated opens do not pile up rows.
        ArrayList<FlightOrderPriceDetailModel> list = new ArrayList(this.orderDetailModels);
        if (this.orderConfirmCacheBean.departCarList.size() > 0 && this.orderConfirmCacheBean.departCarPrice > 0) {
            FlightOrderPriceDetailModel goCarModel = new FlightOrderPriceDetailModel();
            goCarModel.labelStr = getCarLabel(this.orderConfirmCacheBean.departCarList);
            goCarModel.valueStr = "\uffe5" + StringUtil.toDecimalString(this.orderConfirmCacheBean.departCarPrice);
            goCarModel.countStr = "";
            // Type 2 is used for every extra-product row here, as in addCouponOrderDetail.
            goCarModel.type = 2;
            list.add(goCarModel);
        }
        if (this.orderConfirmCacheBean.arriveCarList.size() > 0 && this.orderConfirmCacheBean.arriveCarPrice > 0) {
            FlightOrderPriceDetailModel backCarModel = new FlightOrderPriceDetailModel();
            backCarModel.labelStr = getCarLabel(this.orderConfirmCacheBean.arriveCarList);
            backCarModel.valueStr = "\uffe5" + StringUtil.toDecimalString(this.orderConfirmCacheBean.arriveCarPrice);
            backCarModel.countStr = "";
            backCarModel.type = 2;
            list.add(backCarModel);
        }
        // The package group appends its own rows only when it exists.
        if (this.xProductMultiPricePackageGroup != null) {
            this.xProductMultiPricePackageGroup.addPriceDetailModel(list);
        }
        // The coupon row goes last, after all the priced rows.
        addCouponOrderDetail(list);
        return list;
    }

    /**
     * The city name comes from the first car whose airport resolves to a city; the label depends
     * on how many selected cars have a price mark: one gives city plus pickup or drop-off by
     * useCarType, two gives city plus pickup-and-drop-off, and any other count gives an empty
     * string.
     */
    private String getCarLabel(ArrayList<FlightUseCarViewModel> cars) {
        String cityName = "";
        int count = 0;
        int useCarType = 1;
        Iterator it = cars.iterator();
        while (it.hasNext()) {
            FlightUseCarViewModel car = (FlightUseCarViewModel) it.next();
            // Cars are looked up only until a city name is found; unselected cars can supply the
            // name too.
            if (StringUtil.emptyOrNull(cityName)) {
                cityName = getCityNameByAirportCode(car.airportCode);
            }
            // With one counted car, the label uses that car's useCarType, where 1 means pickup.
            if (car.isSelected && !StringUtil.emptyOrNull(car.priceMark)) {
                useCarType = car.useCarType;
                count++;
            }
        }
        // Example: one selected priced car of useCarType 2 gives the city name followed by the
        // drop-off text.
        if (count == 1) {
            return cityName + (useCarType == 1 ? "接机" : "送机");
        } else if (count == 2) {
            return cityName + "接送机";
        } else {
            return "";
        }
    }

    /**
     * Lets subclasses use their own handler for price search results.
     */
    protected CtripServerInterfaceNormal getPriceSearchServiceCallBack() {
        return this.priceSearchCallBack;
    }

    /**
     * Deselects every package; it does nothing when there is no package group.
     */
    public void closeMultiPricePackage() {
        if (this.xProductMultiPricePackageGroup != null) {
            this.xProductMultiPricePackageGroup.unSelectAll();
        }
    }

    /**
     * Loads the last car choices for the depart side (true) and the arrive side (false) into
     * orderConfirmCacheBean, using the passenger count and itinerary mode; onCreateView calls it
     * before the groups are built.
     */
    protected void getLastUseCarRecord() {
        this.orderConfirmCacheBean.getLastCarListOnCityUseCar(FlightUtil.getUseCarCheckModelOnCityUseCar(this.flightDetailViewModel4Order.flightSegmentList, this.orderCacheBeanInland.flightOrderViewModel.passengerListV2.size(), true, this.orderCacheBeanInland.isItineraryMode), FlightUtil.getUseCarCheckModelOnCityUseCar(this.flightDetailViewModel4Order.flightSegmentList, this.orderCacheBeanInland.flightOrderViewModel.passengerListV2.size(), false, this.orderCacheBeanInland.isItineraryMode));
    }

    /**
     * Depart and arrive cars are combined into one list so coupon status is restored against one
     * shared coupon list.
     */
    protected void initUseCarCouponStatus() {
        ArrayList<FlightUseCarViewModel> cars = new ArrayList();
        cars.addAll(this.orderConfirmCacheBean.departCarList);
        cars.addAll(this.orderConfirmCacheBean.arriveCarList);
        FlightUseCarUtil.initCouponStatusFromHistory(cars, this.orderConfirmCacheBean.flightUseCarCouponInfoModelList);
    }

    /**
     * Handles a modify-order whose listed extra products sold out: it drops the sold-out items,
     * then asks whether to pay for the rest, and the Continue button leads to startPay through
     * onPositiveBtnClick.
     */
    protected void doNoXProductError() {
        // Code 100 anywhere in the sold-out string clears both car sides: the prices are set to 0,
        // every car is deselected, and the sale items in the car group are disabled.
        if (this.orderCacheBeanInland.flightOrderResultInfoModel.soldOutXProductTypeString.indexOf("100") > -1) {
            this.orderConfirmCacheBean.departCarPrice = 0;
            this.orderConfirmCacheBean.arriveCarPrice = 0;
            Iterator it = this.orderConfirmCacheBean.departCarList.iterator();
            while (it.hasNext()) {
                ((FlightUseCarViewModel) it.next()).isSelected = false;
            }
            it = this.orderConfirmCacheBean.arriveCarList.iterator();
            while (it.hasNext()) {
                ((FlightUseCarViewModel) it.next()).isSelected = false;
            }
            refreshUseCarProduct();
            if (this.xProductUseCarGroup != null) {
                this.xProductUseCarGroup.setSellItemDisable();
            }
        }
        ArrayList<FlightMultiPricePackageViewModel> toRemove = new ArrayList();
        // The string is split on commas; each code removes the packages whose packageType equals
        // it. Example: "100,3" clears the cars and removes packages of type 100 and type 3.
        String[] soldOutType = this.orderCacheBeanInland.flightOrderResultInfoModel.soldOutXProductTypeString.split(",");
        if (soldOutType != null && soldOutType.length > 0) {
            for (String aSoldOutType : soldOutType) {
                Iterator packageIterator = this.orderConfirmCacheBean.flightMultiPricePackageList.iterator();
                while (packageIterator.hasNext()) {
                    FlightMultiPricePackageViewModel packageViewModel = (FlightMultiPricePackageViewModel) packageIterator.next();
                    // A code that cannot be parsed becomes -1 and matches only packages of type
                    // -1.
                    if (packageViewModel.packageType == StringUtil.toInt(aSoldOutType, -1)) {
                        toRemove.add(packageViewModel);
                    }
                }
            }
        }
        // Removal happens after the loop, so the list is not changed while it is being iterated.
        this.orderConfirmCacheBean.flightMultiPricePackageList.removeAll(toRemove);
        // The dialog names the failed products and the new pay amount, with Continue and Back
        // buttons.
        FlightCommonUtil.showExcute(this, "", getSelectedCarNames() + "预订失败，继续预订剩余产品，支付金额￥" + this.orderCacheBeanInland.payPrice.getPriceValueForDisplay(), "继续", "返回", false, false, TAG_CREATE_ORDER_NO_X_PRODUCT);
    }

    /**
     * Joins the city name plus a car suffix for each selected car, depart side first, separated by
     * a comma and a space; for example, one selected car on each side gives two joined entries,
     * and no selection gives an empty string.
     */
    private String getSelectedCarNames() {
        String selectedCarNames = "";
        Iterator it = this.orderConfirmCacheBean.departCarList.iterator();
        while (it.hasNext()) {
            FlightUseCarViewModel car = (FlightUseCarViewModel) it.next();
            // The first selected car starts the string and each later car is appended after a
            // comma.
            selectedCarNames = car.isSelected ? StringUtil.emptyOrNull(selectedCarNames) ? getCityNameByAirportCode(car.airportCode) + "用车" : selectedCarNames + ", " + getCityNameByAirportCode(car.airportCode) + "用车" : selectedCarNames;
        }
        it = this.orderConfirmCacheBean.arriveCarList.iterator();
        while (it.hasNext()) {
            FlightUseCarViewModel car = (FlightUseCarViewModel) it.next();
            if (car.isSelected) {
                if (StringUtil.emptyOrNull(selectedCarNames)) {
                    selectedCarNames = getCityNameByAirportCode(car.airportCode) + "用车";
                } else {
                    selectedCarNames = selectedCarNames + ", " + getCityNameByAirportCode(car.airportCode) + "用车";
                }
            }
        }
        return selectedCarNames;
    }

    /**
     * Opens the use-car screen through the Bus route; the receiver reads the array by position, so
     * the order of the elements must not change. The selection listener goes along so a pick calls
     * refreshUseCarProduct.
     */
    public void goBuyUseCarProduct(int useCarIndex, boolean durable, String cityName, List<FlightSegmentDetailViewModel> segmentViewModels, String packageName, String packageDate, List<String> packageList) {
        Bus.callData(getActivity(), "flightUseCar/goInlandUseCarMixedFragment", new Object[]{cityName, packageName, packageDate, durable, segmentViewModels, this.orderConfirmCacheBean, this.orderCacheBeanInland, this.mSelectedCarListener, useCarIndex, packageList});
    }

    /**
     * Same as goBuyUseCarProduct, with the same argument order, but sent to the VB route.
     */
    public void goBuyUseCarProductVB(int useCarIndex, boolean durable, String cityName, List<FlightSegmentDetailViewModel> segmentViewModels, String packageName, String packageDate, List<String> packageList) {
        Bus.callData(getActivity(), "flightUseCar/goInlandUseCarMixedFragmentVB", new Object[]{cityName, packageName, packageDate, durable, segmentViewModels, this.orderConfirmCacheBean, this.orderCacheBeanInland, this.mSelectedCarListener, useCarIndex, packageList});
    }

    /**
     * Returns a warning text when any priced car has fewer seats than the adults plus children on
     * the departure date, and an empty string otherwise; goNextStep sends the order straight away
     * on empty.
     */
    protected String getMaxPersonErrorInfo() {
        String name = "";
        int adultCount = 0;
        Iterator it = this.orderCacheBeanInland.flightOrderViewModel.passengerListV2.iterator();
        while (it.hasNext()) {
            CtripPassengerModel passenger = (CtripPassengerModel) it.next();
            // Adults and children both count toward the seats needed; other passengers are not
            // counted.
            if (FlightPersonUtil.isAdultPerson(passenger, this.orderCacheBeanInland.departDate) || FlightPersonUtil.isChildPerson(passenger, this.orderCacheBeanInland.departDate)) {
                adultCount++;
            }
        }
        it = this.orderConfirmCacheBean.departCarList.iterator();
        while (it.hasNext()) {
            FlightUseCarViewModel car = (FlightUseCarViewModel) it.next();
            // A seat count of 0 or less is skipped, so a car with no known seat count never
            // triggers the warning.
            if (!StringUtil.emptyOrNull(car.priceMark) && StringUtil.toInt(car.vehicleInfoModel.seatCount) < adultCount && StringUtil.toInt(car.vehicleInfoModel.seatCount) > 0) {
                name = "接机";
                break;
            }
        }
        it = this.orderConfirmCacheBean.arriveCarList.iterator();
        while (it.hasNext()) {
            FlightUseCarViewModel car = (FlightUseCarViewModel) it.next();
            if (!StringUtil.emptyOrNull(car.priceMark) && StringUtil.toInt(car.vehicleInfoModel.seatCount) < adultCount && StringUtil.toInt(car.vehicleInfoModel.seatCount) > 0) {
                // An arrive-side shortage alone gives the drop-off label; together with a
                // depart-side shortage it gives the pickup-and-drop-off label. Example: five
                // travellers and 4-seat cars on both sides give the combined label.
                if (StringUtil.emptyOrNull(name)) {
                    name = "送机";
                    break;
                }
                name = "接送机";
                break;
            }
        }
        // The empty string goes back without formatting, which is what goNextStep checks for.
        if (StringUtil.emptyOrNull(name)) {
            return name;
        }
        return CtripBaseApplication.getInstance().getString(R.string.flight_orderconfirm_usecar_passenger_error, new Object[]{name});
    }

    /**
     * Sends the order with the chosen extras; the result goes to mServerCallback, which either
     * starts payment or shows the sold-out or error dialog.
     */
    protected void sendModifyOrder() {
        FlightLogTraceManager.getInstance().markTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "serviceStartTime");
        if (this.xProductMultiPricePackageGroup != null) {
            // The selected hand-over time is copied onto the bean before the request is built, so
            // the request includes it.
            this.orderConfirmCacheBean.parkHandOverTime = this.xProductMultiPricePackageGroup.getSelectHandOverDateTime();
        }
        SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendModifyOrder(this.orderCacheBeanInland, this.orderConfirmCacheBean, false);
        String processText = FlightUtil.getString(2131230939);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The request cannot be cancelled and shows a cover with the progress text, so the user
        // cannot submit twice while it runs.
        builder.setbIsCancleable(false).setbShowCover(true).setbIsShowErrorInfo(true).setProcessText(processText).addServerInterface(this.mServerCallback);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Returns a new summary for the pay component: its first entry is replaced with a copy that
     * also lists the cars, packages and coupon, while the stored model and its sub-list are left
     * unchanged.
     */
    protected PayOrderAdditionalInfoModel getPayAdditionalInfo() {
        PayOrderAdditionalInfoModel newInfoModel = new PayOrderAdditionalInfoModel();
        // The ArrayList copy is shallow: the list is new but it holds the same entries, so
        // replacing index 0 below does not touch the stored model.
        newInfoModel.detailInfoList = new ArrayList(this.payOrderAdditionModel.detailInfoList);
        if (this.payOrderAdditionModel.detailInfoList.size() > 0 && this.payOrderAdditionModel.detailInfoList.get(0) != null) {
            PayOrderAdditionalDetailInfoModel additionalDetailInfoModel = new PayOrderAdditionalDetailInfoModel();
            additionalDetailInfoModel.name = "费用明细:";
            // A new sub-list is built from the first entry's items, so adding rows here does not
            // change the original entry.
            additionalDetailInfoModel.subDetailInfoList = new ArrayList(((PayOrderAdditionalDetailInfoModel) this.payOrderAdditionModel.detailInfoList.get(0)).subDetailInfoList);
            if (this.orderConfirmCacheBean.departCarPrice > 0) {
                PayOrderAdditionalDetailInfoModel GoCar = new PayOrderAdditionalDetailInfoModel();
                GoCar.name = getCarLabel(this.orderConfirmCacheBean.departCarList);
                GoCar.value = "\uffe5" + StringUtil.toDecimalString(this.orderConfirmCacheBean.departCarPrice);
                additionalDetailInfoModel.subDetailInfoList.add(GoCar);
            }
            if (this.orderConfirmCacheBean.arriveCarPrice > 0) {
                PayOrderAdditionalDetailInfoModel BackCar = new PayOrderAdditionalDetailInfoModel();
                BackCar.name = getCarLabel(this.orderConfirmCacheBean.arriveCarList);
                BackCar.value = "\uffe5" + StringUtil.toDecimalString(this.orderConfirmCacheBean.arriveCarPrice);
                additionalDetailInfoModel.subDetailInfoList.add(BackCar);
            }
            if (this.xProductMultiPricePackageGroup != null) {
                this.xProductMultiPricePackageGroup.addPaymentDetail(additionalDetailInfoModel);
            }
            addCouponPaymentDetail(additionalDetailInfoModel);
            // Removing and re-inserting at index 0 keeps the fee details as the first entry; when
            // the first entry is missing or null, the copied list is returned as it is.
            newInfoModel.detailInfoList.remove(0);
            newInfoModel.detailInfoList.add(0, additionalDetailInfoModel);
        }
        return newInfoModel;
    }

    /**
     * Clears both the current selection and the stored history in the multi-price selection
     * manager; go2ResultFragment calls it once payment has succeeded.
     */
    protected void clearUseCarRecord() {
        FlightMultiPriceSelectionManager.getInstance().clearSelection();
        FlightMultiPriceSelectionManager.getInstance().clearHistory();
    }

    /**
     * Coupon type 3 is blocked on the coupon screen unless a car has been bought; otherwise the
     * list is empty.
     */
    protected ArrayList<Integer> getCanNotUseCouponTypes() {
        ArrayList<Integer> couponTypes = new ArrayList();
        if (!this.hasBuyUseCarProduct) {
            couponTypes.add(Integer.valueOf(3));
        }
        return couponTypes;
    }

    @Override
    public void onClick(View v) {
        // The back button logs and dismisses; the coupon row loads the coupon list first when none
        // is cached yet, and otherwise opens it at once.
        switch (v.getId()) {
            case R.id.common_titleview_btn_back:
                CtripActionLogUtil.logCode("c_back");
                dismissSelf();
                return;
            case R.id.flight_order_additionalcoupon:
                CtripActionLogUtil.logCode("c_coupon");
                // A null bean also leads to requestAdditionalCoupons, which checks the beans again
                // and then does nothing.
                if (this.orderConfirmCacheBean == null || this.orderConfirmCacheBean.flightOrderCouponInfoModel.additionalCouponList == null || this.orderConfirmCacheBean.flightOrderCouponInfoModel.additionalCouponList.size() <= 0) {
                    requestAdditionalCoupons();
                    return;
                } else {
                    showAdditionalCouponList();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Sends the coupon list request only when both beans exist and no list is cached yet; the
     * response in mServerCallback opens the coupon screen on success or failure.
     */
    private void requestAdditionalCoupons() {
        if (this.orderConfirmCacheBean != null && this.orderCacheBeanInland != null && (this.orderConfirmCacheBean.flightOrderCouponInfoModel.additionalCouponList == null || this.orderConfirmCacheBean.flightOrderCouponInfoModel.additionalCouponList.size() <= 0)) {
            SenderResultModel senderResultModel = FlightCommonSender.getIns().sendGetAdditionalCouponList(this.orderConfirmCacheBean.flightOrderCouponInfoModel, this.orderCacheBeanInland.tripType, this.orderCacheBeanInland.flightOrderViewModel.productID, this.orderCacheBeanInland.flightOrderViewModel.policyID, 1, this.orderCacheBeanInland.gUID, 2);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            // The request shows a cover and cannot be cancelled, so the row cannot be tapped again
            // while it loads.
            builder.setbIsCancleable(false).setbShowCover(true).setbIsShowErrorInfo(true).addServerInterface(this.mServerCallback);
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Opens the coupon screen with the coupon model, ticket price, page type 1, policy ID and the
     * blocked coupon types, and refreshes the coupon row and the total when that screen reports
     * back.
     */
    private void showAdditionalCouponList() {
        CtripActionLogUtil.logCode("c_coupon");
        if (this.orderConfirmCacheBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("COUPON_INFO_KEY", this.orderConfirmCacheBean.flightOrderCouponInfoModel);
            bundle.putLong("TICKET_PRICE_KEY", this.ticketPrice);
            bundle.putInt("PAGE_TYPE_KEY", 1);
            bundle.putString("POLICYID_KEY", this.orderCacheBeanInland.flightOrderViewModel.policyID);
            bundle.putBoolean("IS_CONFIRM_KEY", true);
            // getCanNotUseCouponTypes is read each time the screen opens, so it reflects the car
            // purchase at that moment.
            bundle.putSerializable("KEY_CAN_NOT_USE_COUPON_TPYES", getCanNotUseCouponTypes());
            UseAdditionalCouponFragment couponFragment = UseAdditionalCouponFragment.getNewInstance(bundle);
            // Any callback from the coupon screen refreshes the coupon row, which also redraws the
            // total.
            couponFragment.setUseCouponFragmentCallBack(new UseAdditionalCouponFragment.UseCouponFragmentCallBack() {
                @Override
                public void refreshCouponView(boolean isRefresh) {
                    FlightOrderConfirmFragmentInland.this.refreshAdditionalCouponView();
                }
            });
            // The screen is added only while this fragment is attached to an activity.
            if (getActivity() != null && getFragmentManager() != null) {
                CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), couponFragment, couponFragment.getTagName());
            }
        }
    }

    /**
     * Keeps the coupon row in line with the car price: with no car price the type-1 coupon is
     * released and the hint is shown, with cars but no type-1 coupon the hint is shown, and
     * otherwise the coupon's name is shown. The total is redrawn in every case.
     */
    protected void refreshAdditionalCouponView() {
        if (!(this.orderConfirmCacheBean == null || this.orderCacheBeanInland == null)) {
            // A type-1 coupon is marked unused and the selection is cleared, so getCouponAmount
            // stops counting it once no car is bought.
            if (this.orderConfirmCacheBean.getUseCarPrice() <= 0) {
                if (!(this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon == null || this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID != 1)) {
                    this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.isUse = false;
                }
                this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon = null;
                this.additionalCouponValue.setText(this.orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.useCarCouponHintMsg);
            } else if (this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon == null || this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID != 1) {
                this.additionalCouponValue.setText(this.orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.useCarCouponHintMsg);
            } else {
                this.additionalCouponValue.setText(this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.displayName);
            }
        }
        // Runs even when either bean is null, so the total is always redrawn.
        refreshSubmitPriceView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded here rather than in onCreateView, so the countdown starts at fragment creation.
        this.pageStartTime = System.currentTimeMillis();
        this.actionTraceCode = "O_FLT_Booking_Confirm_Basic";
    }

    /**
     * Builds the page from both beans in a fixed order: car history, price bar, payment window and
     * hint, invoice section, extra-product groups, then the title bar with the countdown.
     */
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.PageCode = "flight_inland_confirm";
        // Without the order bean nothing is built and the fragment has no view.
        if (this.orderCacheBeanInland == null) {
            return null;
        }
        // The last car choices must be loaded before initXProductGroups reads them.
        getLastUseCarRecord();
        this.PageDescription = FlightJsonLogUtil.getPageDescription(this.orderCacheBeanInland.tripType);
        this.contentView = inflater.inflate(R.layout.flight_order_confirm_fragment, null);
        this.additionalCouponLayout = this.contentView.findViewById(R.id.flight_order_additionalcoupon);
        this.additionalCouponValue = (TextView) this.contentView.findViewById(R.id.flight_order_additionalcoupon_value);
        this.loadingLayout = (CtripLoadingLayout) this.contentView.findViewById(R.id.process_layout);
        this.loadingLayout.removeProcess();
        this.priceSubmitView = (FlightPriceDetailSubmitView) this.contentView.findViewById(R.id.submit_layout);
        this.priceSubmitView.setmPriceDetailListener(this.priceDetailCallBack);
        this.priceSubmitView.setOnSubmitListener(this.payClickListener);
        // The first draw shows only the flight amount; initXProductGroups redraws it with the
        // extras.
        setSubmitField(this.orderAmount, getCouponAmount());
        this.xProductContainerLayout = (LinearLayout) this.contentView.findViewById(R.id.flight_xproduct_content);
        this.timeHintCover = this.contentView.findViewById(R.id.time_hint_cover);
        // Note type 4 holds the window in minutes; for example "20" gives 1200 seconds, and an
        // empty note keeps the default.
        String timeValue = this.orderConfirmCacheBean.getNoteByType(4);
        if (!timeValue.isEmpty()) {
            this.payTimeoutSeconds = StringUtil.toInt(timeValue) * 60;
            this.remainingSeconds = this.payTimeoutSeconds;
        }
        String hintText = this.orderConfirmCacheBean.getNoteByType(5);
        // Note type 5 is the hint text; an empty note hides the cover, and a non-empty one is
        // shown until hideHintRunnable hides it after 3 seconds.
        if (hintText.isEmpty()) {
            this.timeHintCover.setVisibility(View.GONE);
        } else {
            ((TextView) this.contentView.findViewById(R.id.hint_cover_text)).setText(hintText);
        }
        // The invoice section is bound before initXProductGroups, because the package callback
        // that method runs calls refreshInvoiceView.
        this.invoiceView = (FlightConfirmInvoiceView) this.contentView.findViewById(R.id.flight_confirm_invoice_layout);
        this.invoiceView.setInvoiceModel(this.orderConfirmCacheBean.invoiceModel);
        this.invoiceView.setContainerFragment(this);
        // Must run after priceSubmitView, contentView and invoiceView are bound, because it
        // redraws the price bar and the invoice section.
        initXProductGroups();
        initTitleBar(this.contentView);
        // The coupon row is shown only while no coupon is selected on the order bean, and it then
        // shows the hint.
        if (isNoAdditionalCouponSelected()) {
            this.additionalCouponLayout.setVisibility(View.VISIBLE);
            this.additionalCouponValue.setText(this.orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.useCarCouponHintMsg);
        } else {
            this.additionalCouponLayout.setVisibility(View.GONE);
        }
        this.additionalCouponLayout.setOnClickListener(this);
        FlightLogTraceManager.getInstance().markTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, "jumpFinishTime");
        CtripActionLogUtil.logPage(this.PageCode);
        logActionTrace();
        if (this.orderConfirmCacheBean != null) {
            // A new GUID is stored on the confirm bean each time the view is created.
            this.orderConfirmCacheBean.gUID = GUIDGenerator.generate();
        }
        return this.contentView;
    }

    /**
     * Returns true when the order bean exists and has no selected coupon; it returns false when a
     * coupon is selected or the bean is missing.
     */
    private boolean isNoAdditionalCouponSelected() {
        boolean isNeeded = false;
        if (this.orderCacheBeanInland != null) {
            if (this.orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon != null) {
                isNeeded = true;
            }
            isNeeded = !isNeeded;
        }
        return isNeeded;
    }

    /**
     * One-way trips use the single segment and round trips the first segment; other trip types
     * give an empty string, which is passed on to the package group.
     */
    protected String getDepartTimeForPark() {
        if (this.orderCacheBeanInland.tripType == TripTypeEnum.OW) {
            return this.flightDetailViewModel4Order.getOWSegment().departDateTime;
        }
        if (this.orderCacheBeanInland.tripType == TripTypeEnum.RT) {
            return this.flightDetailViewModel4Order.getRTFirstSegment().departDateTime;
        }
        return "";
    }

    /**
     * Hides the side texts of the title bar, shows the title and turns the right button into the
     * countdown clock, then schedules the first tick after 1 s and hides the hint after 3 s.
     */
    private void initTitleBar(View contentView) {
        contentView.findViewById(R.id.common_titleview_btn_back).setOnClickListener(this);
        contentView.findViewById(R.id.imageView_line1).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_left_line1).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_right_line1).setVisibility(View.GONE);
        TextView titleView = (TextView) contentView.findViewById(R.id.tv_center_line1);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getResources().getString(R.string.flight_orderconfirm_title));
        this.countdownView = (TextView) contentView.findViewById(R.id.common_titleview_btn_right);
        this.countdownView.setVisibility(View.VISIBLE);
        this.countdownView.setTextAppearance(getContext(), 2131428788);
        this.countdownView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.flight_icon_x_clock), null, null, null);
        updateCountdownText();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the button widens to fit the countdown
        // text.
        this.countdownView.getLayoutParams().width = -2;
        this.countdownView.requestLayout();
        // The first tick is posted one second later; the text drawn just above covers the wait.
        contentView.postDelayed(this.countdownRunnable, 1000L);
        contentView.postDelayed(this.hideHintRunnable, 3000L);
    }

    /**
     * Draws the countdown text with the minutes part large and the seconds part smaller and
     * raised; at 300 seconds or less it switches to the yellow colour and icon, and nothing here
     * switches it back.
     */
    private void updateCountdownText() {
        if (getActivity() != null) {
            SpannableString spannableString = new SpannableString(formatCountdown(this.remainingSeconds));
            // The 17 dp span covers the first four characters, which with two-digit minutes are
            // the leading space, both minute digits and the minute sign; flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, 4, 33);
            spannableString.setSpan(new SuperscriptSpan(), 4, spannableString.length(), 33);
            spannableString.setSpan(new AbsoluteSizeSpan(11, true), 4, spannableString.length(), 33);
            this.countdownView.setText(spannableString);
            // Example: 300 seconds draws " 05分00''" in yellow.
            if (this.remainingSeconds <= 300) {
                this.countdownView.setTextColor(getResources().getColor(R.color.flight_color_ffef42));
                this.countdownView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.flight_icon_x_clock_yellow), null, null, null);
            }
        }
    }

    /**
     * Sends one price search for the given car with the result handler from
     * getPriceSearchServiceCallBack, and shows the shared progress dialog for the first request of
     * a batch.
     */
    protected void sendPriceSearch(FlightUseCarViewModel car) {
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(FlightCommonSender.getIns().sendFlightUseCarPriceSearch(this.orderConfirmCacheBean, this.orderCacheBeanInland, car));
        builder.addServerInterface(getPriceSearchServiceCallBack());
        if (getActivity() != null) {
            // No fragment is passed as the caller here, unlike the other requests in this class.
            CtripServerManager.getTargetNow(builder.create(), null, getActivity());
        }
        // The flag makes several requests share one dialog; dismissCoverDialog clears it when the
        // batch ends.
        if (!this.coverDialogShowing) {
            showPriceSearchDialog();
            this.coverDialogShowing = true;
        }
    }

    /**
     * Shows a progress dialog that cannot be dismissed with Back, by tapping outside or by the
     * business cancel, so the user waits for the price batch.
     */
    private void showPriceSearchDialog() {
        CtripBaseActivityV2 activity = (CtripBaseActivityV2) getActivity();
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "");
        builder.setBackable(false).setSpaceable(false).setDialogContext("");
        this.processDialog = (CtripProcessDialogFragmentV2) CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), builder.setBussinessCancleable(false).creat(), this, activity);
    }

    /**
     * True from the first price search of a batch until dismissCoverDialog runs.
     */
    private boolean coverDialogShowing;

    /**
     * Closes the price search dialog only when one was created and is still flagged as showing, so
     * repeated calls do nothing.
     */
    protected void dismissCoverDialog() {
        if (this.processDialog != null && this.coverDialogShowing) {
            // The flag is cleared before dismissing, so the next price search shows a new dialog.
            this.coverDialogShowing = false;
            this.processDialog.dismissSelf();
        }
    }

    /**
     * Stores the data from the order fill-in page; this overload takes no Bundle. It replaces
     * orderConfirmCacheBean, so it must run before setOrderCacheBean, which writes into that bean.
     */
    public void setArguments(FlightOrderConfirmCacheBean orderConfirmCacheBean, ArrayList<FlightOrderPriceDetailModel> orderDetailModels, PayOrderAdditionalInfoModel payOrderAdditionModel, String payTripType, boolean isFirstOrder, boolean isPassengerNewMode, long orderAmount, long firstOrderAmount, long couponAmount, boolean isOrderNeedInvoice, EFlightDeliveryType selectDispatchType, FlightInvoiceTitleViewModel invoiceTitle, long ticketPrice) {
        this.orderConfirmCacheBean = orderConfirmCacheBean;
        this.orderDetailModels = orderDetailModels;
        this.isFirstOrder = isFirstOrder;
        this.isPassengerNewMode = isPassengerNewMode;
        this.orderAmount = orderAmount;
        this.firstOrderAmount = firstOrderAmount;
        this.couponAmount = couponAmount;
        this.payOrderAdditionModel = payOrderAdditionModel;
        this.payTripType = payTripType;
        // The invoice need flag is written onto the new bean's invoice model, where
        // refreshInvoiceView reads it.
        this.orderConfirmCacheBean.invoiceModel.isOrderNeedInvoice = isOrderNeedInvoice;
        this.selectDispatchType = selectDispatchType;
        this.invoiceTitle = invoiceTitle;
        this.ticketPrice = ticketPrice;
    }

    /**
     * Redraws the total from the bean's combined car price plus the package price; with no bean
     * only the flight amount is used.
     */
    protected void refreshSubmitPriceView() {
        long totalPrice = this.orderAmount;
        if (this.orderConfirmCacheBean != null) {
            // getUseCarPrice on the bean is used here instead of adding the two side prices.
            totalPrice = (this.orderAmount + this.orderConfirmCacheBean.getUseCarPrice()) + this.orderConfirmCacheBean.multiPricePackagePrice;
        }
        setSubmitField(totalPrice, getCouponAmount());
    }

    /**
     * Draws the total and the discount on the price bar and shows the red dot next to the detail
     * link while any extra is bought.
     */
    public void setSubmitField(long totalPrice, long couponAmount) {
        String tripType = "";
        if (this.orderCacheBeanInland != null) {
            tripType = this.orderCacheBeanInland.segmentName;
        }
        // A zero or negative total is drawn as "---" with no discount, instead of a price.
        if (totalPrice <= 0) {
            this.priceSubmitView.setPrice(tripType, "￥", "---", "", 0);
        } else {
            this.priceSubmitView.setPrice(tripType, "￥", totalPrice, couponAmount, 0);
        }
        // Example: buying only a package sets hasBuyMultiPricePackage and shows the dot; clearing
        // every extra hides it.
        if (this.hasBuyMultiPricePackage || this.hasBuyUseCarProduct) {
            this.contentView.findViewById(R.id.flight_order_text_detail_red_point).setVisibility(View.VISIBLE);
        } else {
            this.contentView.findViewById(R.id.flight_order_text_detail_red_point).setVisibility(View.GONE);
        }
    }

    public boolean isShowSubmitDetail() {
        return this.priceSubmitView.isPriceDetailShown();
    }

    public void closeSubmitDetail() {
        this.priceSubmitView.closePriceDetailView();
    }

    @Override
    public void onStop() {
        super.onStop();
        FlightLogTraceManager.getInstance().recordPageTime("pageStopTime");
        // Lets the order fill-in fragment know this page has stopped.
        notifyOrderFragment();
    }

    /**
     * Formats seconds as a leading space, two-digit minutes, the minute sign, two-digit seconds
     * and a double quote mark; for example 125 gives " 02分05''", and 6000 gives " 100分00''".
     */
    private String formatCountdown(int seconds) {
        int minutes = seconds / 60;
        int secondsPart = seconds % 60;
        String minutesStr = Integer.toString(minutes);
        if (minutesStr.length() <= 1) {
            minutesStr = "0" + minutesStr;
        }
        String secondsStr = Integer.toString(secondsPart);
        if (secondsStr.length() <= 1) {
            secondsStr = "0" + secondsStr;
        }
        // The leading space keeps the large span aligned with the clock icon in
        // updateCountdownText.
        return " " + minutesStr + "分" + secondsStr + "''";
    }

    /**
     * Chooses the modify-order error dialog: 90001 shows the no-network dialog, the refresh-list
     * server code sends the user back to the first-trip list, the refresh-middle code asks for a
     * middle-page refresh, and any other non-null response shows the server message; a null
     * response shows nothing.
     */
    private void showOrderError(ResponseModel response) {
        if (response != null && response.getErrorCode() == 90001) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            dialogBuilder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), dialogBuilder.creat(), this, null);
        } else if (response == null || response.errorCodeFromServer != ErrorCodeFromServerEnum.FlightCreateOrderErrorNeedRefreshList) {
            // The dialog tag is handled in onSingleBtnClick, which leads to
            // notifySoldOutAndDismiss.
            if (response != null && response.errorCodeFromServer == ErrorCodeFromServerEnum.FlightCreateOrderErrorNeedRefreshMiddle) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder singleBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "click_tag_for_create_order_fail_to_middle_refresh");
                singleBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), singleBuilder.creat(), this, null);
            } else if (response != null) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder singleBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                singleBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), singleBuilder.creat(), this, null);
            }
        } else {
            // The tag leads to the go-flight list with a refresh in onSingleBtnClick.
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder singleBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "click_tag_for_return_fristtrip_refresh");
            singleBuilder.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
            CtripDialogManager.showDialogFragment(getFragmentManager(), singleBuilder.creat(), this, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FlightLogTraceManager.getInstance().recordPageTime("pageResumeTime");
        // The flag is cleared before acting, so one pay-flow request leads to one dismissal.
        if (this.dismissOnResume) {
            this.dismissOnResume = false;
            if (!(getActivity() == null || getActivity().getSupportFragmentManager() == null)) {
                if (this.paymentCallBack != null) {
                    this.paymentCallBack.onReturn();
                }
                dismissSelf();
            }
        }
        // A cancel reported with result id 0 closes this page when the user comes back from the
        // pay screen.
        if (this.payCancelled) {
            dismissSelf();
        }
    }

    /**
     * On payment success the first-order state is updated, passengers are saved, the selected
     * passengers are moved to the front, and the result page opens.
     */
    public void ctripPaySuccess(Activity activity, Bundle bundle) {
        if (this.isFirstOrder) {
            FlightCommonUtil.updateFirstOrderState();
        }
        savePassengerList();
        // Done before building the result page, so the moved order is carried to it through the
        // passenger list.
        FlightUtil.moveSelectPersonToFront(this.orderCacheBeanInland.flightOrderViewModel.passengerListV2);
        go2ResultFragment(bundle);
    }

    /**
     * The pay error code is mapped to an operation code; the return value tells the pay component
     * whether this page showed its own dialog or toast.
     */
    public boolean ctripPayFailed(Activity activity, Bundle bundle, int bussinesssErrorCode, String errorInfo) {
        return handlePayFailure(FlightCommUtil.getFlightOperationCode4InlandPayment(bussinesssErrorCode).getValue(), errorInfo, (FragmentActivity) activity);
    }

    /**
     * Result id 1 counts as a failure in the pay trace, and result id 0 marks the payment as
     * cancelled so onResume closes the page.
     */
    public void ctripPayCancel(Activity activity, int cancelResultId) {
        if (cancelResultId == 1) {
            this.payFailCount++;
        }
        if (cancelResultId == 0) {
            this.payCancelled = true;
        }
        // A third-party failure or cancel sets thirdPayFailed; the next cancel callback opens the
        // order detail with back-to-inquire set and clears the flag.
        if (this.thirdPayFailed) {
            goOrderDetail(true);
            this.thirdPayFailed = false;
        }
    }

    /**
     * Like ctripPaySuccess, but without moving the selected passengers to the front.
     */
    public void thirdPaySuccess(Activity activity, Bundle resultBundle) {
        if (this.isFirstOrder) {
            FlightCommonUtil.updateFirstOrderState();
        }
        savePassengerList();
        go2ResultFragment(resultBundle);
    }

    /**
     * Resets the first-order state and leaves the navigation to ctripPayCancel through
     * thirdPayFailed.
     */
    public void thirdPayFail(Activity activity, Bundle resultBundle) {
        if (this.isFirstOrder) {
            FlightCommonUtil.resetFirstOrderState();
        }
        this.thirdPayFailed = true;
    }

    /**
     * Set by thirdPayFail and thirdPayCancel and cleared by ctripPayCancel after it opens the
     * order detail.
     */
    boolean thirdPayFailed;

    /**
     * Handled the same way as thirdPayFail.
     */
    public void thirdPayCancel(Activity activity, Bundle resultBundle) {
        if (this.isFirstOrder) {
            FlightCommonUtil.resetFirstOrderState();
        }
        this.thirdPayFailed = true;
    }

    /**
     * Accepts only FlightDetailBaseCacheBean and ignores any other bean; it takes the passengers,
     * trace data, flight detail and invoice info from it.
     */
    public void setOrderCacheBean(FlightCacheBean cacheBean) {
        if (cacheBean instanceof FlightDetailBaseCacheBean) {
            this.orderCacheBeanInland = (FlightDetailBaseCacheBean) cacheBean;
            // The list is shared with the order bean, not copied.
            this.passengerList = this.orderCacheBeanInland.flightOrderViewModel.passengerListV2;
            // These writes go into the current orderConfirmCacheBean, so setArguments must not
            // replace it afterwards.
            this.orderConfirmCacheBean.actionTraceModel.actionTraceLegacy = this.orderCacheBeanInland.actionTraceModel.actionTrace;
            this.orderConfirmCacheBean.actionTraceModel.messageToken = this.orderCacheBeanInland.flightOrderResultInfoModel.orderMessageToken;
            // The flight detail comes from the go or return bean; for any other subtype it stays
            // unset.
            if (this.orderCacheBeanInland instanceof FlightDetailGoCacheBean) {
                this.flightDetailViewModel4Order = ((FlightDetailGoCacheBean) this.orderCacheBeanInland).flightDetailViewModel4Order;
            } else if (this.orderCacheBeanInland instanceof FlightDetailReturnCacheBean) {
                this.flightDetailViewModel4Order = ((FlightDetailReturnCacheBean) this.orderCacheBeanInland).flightDetailViewModel4Order;
            }
            this.orderConfirmCacheBean.invoiceModel.setInvoiceInfo(this.orderCacheBeanInland.flightOrderViewModel);
        }
    }

    /**
     * In one-way itinerary mode only index 1 gives a segment, the second one, and any other index
     * gives an empty model; every other case goes to getUseCarSegment.
     */
    public FlightSegmentDetailViewModel getPickUpSegmentViewModel(int useCarIndex) {
        FlightSegmentDetailViewModel segmentBaseViewModel = new FlightSegmentDetailViewModel();
        // Round trips, and one-way trips outside itinerary mode, go through getUseCarSegment.
        if (this.orderCacheBeanInland.tripType != TripTypeEnum.OW || !this.orderCacheBeanInland.isItineraryMode) {
            return getUseCarSegment(useCarIndex);
        }
        // Needs at least two segments; with fewer, the empty model is returned.
        if (this.flightDetailViewModel4Order.flightSegmentList.size() <= 1 || useCarIndex != 1) {
            return segmentBaseViewModel;
        }
        segmentBaseViewModel = this.flightDetailViewModel4Order.flightSegmentList.get(1);
        // The index and go policy are written onto the shared segment model and not onto a copy.
        segmentBaseViewModel.useCarIndex = useCarIndex;
        segmentBaseViewModel.useCarPolicy = this.flightDetailViewModel4Order.selectedGoPolicyModel;
        return segmentBaseViewModel;
    }

    /**
     * In one-way itinerary mode index 1 gives the first segment and any other index gives an empty
     * model; every other case goes to getUseCarSegment.
     */
    public FlightSegmentDetailViewModel getDropOffSegmentViewModel(int useCarIndex) {
        FlightSegmentDetailViewModel segmentBaseViewModel = new FlightSegmentDetailViewModel();
        if (this.orderCacheBeanInland.tripType != TripTypeEnum.OW || !this.orderCacheBeanInland.isItineraryMode) {
            return getUseCarSegment(useCarIndex);
        }
        if (this.flightDetailViewModel4Order.flightSegmentList.size() <= 0 || useCarIndex != 1) {
            return segmentBaseViewModel;
        }
        segmentBaseViewModel = this.flightDetailViewModel4Order.flightSegmentList.get(0);
        segmentBaseViewModel.useCarIndex = useCarIndex;
        segmentBaseViewModel.useCarPolicy = this.flightDetailViewModel4Order.selectedGoPolicyModel;
        return segmentBaseViewModel;
    }

    /**
     * Round trips map index 1 to the first segment with the go policy and index 2 to the second
     * segment with the return policy; one-way maps index 1 to the first segment. Anything else
     * returns null, not an empty model.
     */
    private FlightSegmentDetailViewModel getUseCarSegment(int useCarIndex) {
        FlightSegmentDetailViewModel segmentBaseViewModel = null;
        // A missing segment for the given index also gives null, because the break is reached
        // without an assignment.
        if (this.orderCacheBeanInland.tripType == TripTypeEnum.RT) {
            switch (useCarIndex) {
                case 1:
                    if (this.flightDetailViewModel4Order.flightSegmentList.size() > 0) {
                        segmentBaseViewModel = this.flightDetailViewModel4Order.flightSegmentList.get(0);
                        segmentBaseViewModel.useCarIndex = useCarIndex;
                        segmentBaseViewModel.useCarPolicy = this.flightDetailViewModel4Order.selectedGoPolicyModel;
                        break;
                    }
                    break;
                case 2:
                    if (this.flightDetailViewModel4Order.flightSegmentList.size() > 1) {
                        segmentBaseViewModel = this.flightDetailViewModel4Order.flightSegmentList.get(1);
                        segmentBaseViewModel.useCarIndex = useCarIndex;
                        segmentBaseViewModel.useCarPolicy = this.flightDetailViewModel4Order.selectedReturnPolicyModel;
                        break;
                    }
                    break;
            }
        } else if (this.orderCacheBeanInland.tripType == TripTypeEnum.OW && this.flightDetailViewModel4Order.flightSegmentList.size() > 0 && useCarIndex == 1) {
            segmentBaseViewModel = this.flightDetailViewModel4Order.flightSegmentList.get(0);
            segmentBaseViewModel.useCarIndex = useCarIndex;
            segmentBaseViewModel.useCarPolicy = this.flightDetailViewModel4Order.selectedGoPolicyModel;
        }
        return segmentBaseViewModel;
    }

    /**
     * An empty code gives an empty name without a lookup; a code with no city in the local
     * database also gives an empty string.
     */
    protected String getCityNameByAirportCode(String airportCode) {
        if (StringUtil.emptyOrNull(airportCode)) {
            return "";
        }
        FlightCityModel cityModel = FlightDBUtils.getFlightCityModelByStr(4, airportCode);
        if (cityModel != null) {
            return cityModel.cityName;
        }
        return "";
    }

    /**
     * Checks in order: session timeout, then car seat capacity, then sends the order; the seat
     * warning's Continue button sends the order through onPositiveBtnClick.
     */
    protected void goNextStep() {
        // An expired session shows a dialog whose tag leads back to the flight list in
        // onSingleBtnClick, and nothing is sent.
        if (FlightSession.getInstance().isTimeOut()) {
            FlightCommonUtil.showErrorInfo(this, "", getResources().getString(R.string.flight_time_out_hint), "确认", false, false, "tag_flight_session");
            return;
        }
        // An empty message means every priced car has enough seats.
        String carMsg = getMaxPersonErrorInfo();
        if (StringUtil.emptyOrNull(carMsg)) {
            sendModifyOrder();
            return;
        }
        FlightCommonUtil.showExcute(this, "", carMsg, "继续", "取消", false, false, TAG_USECAR_PERSON_OVERLIMIT);
    }

    /**
     * Builds the Bundle for the pay component from the order result, the payment info and the
     * restrictions stored on the order bean.
     */
    private Bundle buildPayBundle() {
        // isRealTimePay mirrors isOpenRealTimePay, so is_realtimepay always equals is_autoapplybill.
        boolean isRealTimePay = true;
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", this.orderCacheBeanInland.flightOrderResultInfoModel.mainOrderID);
        bundle.putInt("order_businesstype", BasicBusinessTypeEnum.FlightInland.getValue());
        bundle.putString("order_requestid", this.orderCacheBeanInland.flightOrderPaymentInfoModel.guid);
        bundle.putString("order_title", buildPayTitle());
        bundle.putString("order_subtitle", this.payTripType);
        // The main amount is the server pay price, not the total drawn on the price bar.
        bundle.putLong("order_main_amount", this.orderCacheBeanInland.payPrice.priceValue);
        bundle.putSerializable("order_summary", getPayAdditionalInfo());
        bundle.putString("order_external_no", this.orderCacheBeanInland.flightOrderPaymentInfoModel.externalNo);
        bundle.putString("order_main_currency", "RMB");
        bundle.putInt("is_cardrisk", this.orderCacheBeanInland.flightOrderPaymentInfoModel.isOpenPayRiskFlag ? 1 : 0);
        bundle.putInt("restrict_subpaytype", this.orderCacheBeanInland.subPayType);
        bundle.putString("restric_payway_blacklist", this.orderCacheBeanInland.blackPaymentStr);
        bundle.putString("restric_payway_whiteList", this.orderCacheBeanInland.payWayWhiteListStr);
        bundle.putInt("restrict_paytype", this.orderCacheBeanInland.payTypeList);
        bundle.putInt("is_autoapplybill", this.orderCacheBeanInland.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);
        if (!this.orderCacheBeanInland.flightOrderPaymentInfoModel.isOpenRealTimePay) {
            isRealTimePay = false;
        }
        bundle.putInt("is_realtimepay", isRealTimePay ? 1 : 0);
        bundle.putString("restric_cardnumsegmentlist", this.orderCacheBeanInland.cardNumSegmentList);
        // Coupon activity data is added only when the order supports extra coupons, a coupon is
        // selected on the order bean and payMaxUseCount is positive.
        if (this.orderCacheBeanInland.supportAdditionalCoupon && this.orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && this.orderCacheBeanInland.payMaxUseCount > 0) {
            bundle.putString("activity_key", this.orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon.promotionID + "");
            bundle.putInt("activity_maxcount", this.orderCacheBeanInland.payMaxUseCount);
        }
        wrapDispatchModelParamsWithPayBundle(bundle);
        return bundle;
    }

    /**
     * Writes the invoice fields for the selected delivery type onto the pay Bundle, then logs
     * them; with no dispatch model or no type selected the fields are left out and only the log
     * runs.
     */
    public void wrapDispatchModelParamsWithPayBundle(Bundle bundle) {
        if (!(this.orderCacheBeanInland.flightOrderViewModel.dispatchModel == null || this.orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == null)) {
            boolean isNeedInvoice;
            // Defaults first: no invoice, no fee, fee included in the total; the branches below
            // override them.
            bundle.putInt("invoice_isneed", 0);
            bundle.putInt("invoice_deliveryfee", 0);
            bundle.putInt("invoice_include_in_totalprice", 1);
            // Any delivery type other than eNotNeedExpenseAccount needs an invoice.
            if (this.orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {
                bundle.putInt("invoice_isneed", 1);
                isNeedInvoice = true;
            } else {
                isNeedInvoice = false;
            }
            if (isNeedInvoice) {
                // Only the two express types carry a delivery fee, stored as a long.
                if (this.orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress || this.orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress) {
                    bundle.putLong("invoice_deliveryfee", this.orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectExpressFee.priceValue);
                }
                // Example: eExpress with a GRADE_ACTIVITY activity gives isneed 1, the express
                // fee, and include-in-total 0.
                if (this.orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress && this.orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
                    bundle.putInt("invoice_include_in_totalprice", 0);
                }
            }
        }
        logDispatchTrace(bundle);
    }

    /**
     * Writes the delivery type, activity type and invoice fields to the trace; a missing type is
     * logged as "null".
     */
    private void logDispatchTrace(Bundle bundle) {
        // Any exception while logging is printed and swallowed, so logging cannot stop the pay
        // flow.
        try {
            if (this.orderCacheBeanInland.flightOrderViewModel.dispatchModel != null) {
                if (this.orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == null) {
                    CtripActionLogUtil.logTrace("o_dispatch_type", "null");
                    return;
                }
                CtripActionLogUtil.logTrace("o_dispatch_type", this.orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType);
                CtripActionLogUtil.logTrace("o_dispatch_activity_type", this.orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchActivity.activityType);
                CtripActionLogUtil.logTrace("o_dispatch_invoice_is_need", bundle.getInt("invoice_isneed", -1));
                CtripActionLogUtil.logTrace("o_dispatch_fee", bundle.getInt("invoice_deliveryfee", -1));
                CtripActionLogUtil.logTrace("o_dispatch_total_price", bundle.getInt("invoice_include_in_totalprice", -1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the Bundle, then hands control to the pay component with this fragment as its
     * callback.
     */
    private void startPay() {
        CtripPayProxy proxy = CtripPayProxy.initPay(buildPayBundle(), this);
        try {
            // The count goes up before commit, so a commit that throws still counts as an attempt
            // in the onDestroy trace.
            this.payCount++;
            proxy.commit(getActivity());
        } catch (CtripPayException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pay title from the trip type label, a tab and the depart and arrive city names;
     * for example, a round trip gives the round-trip label, a tab, then "depart-arrive". A missing
     * city is left out.
     */
    private String buildPayTitle() {
        StringBuilder sb = new StringBuilder();
        if (TripTypeEnum.RT == this.orderCacheBeanInland.tripType) {
            sb.append("往返\t");
        } else if (TripTypeEnum.OW == this.orderCacheBeanInland.tripType) {
            sb.append("单程\t");
        } else if (TripTypeEnum.MT == this.orderCacheBeanInland.tripType) {
            sb.append("联程\t");
        }
        FlightCityModel departCityInfo = this.orderCacheBeanInland.departCity;
        if (departCityInfo != null) {
            sb.append(departCityInfo.cityName);
        }
        FlightCityModel arriveCityInfo = this.orderCacheBeanInland.arriveCity;
        if (arriveCityInfo != null) {
            sb.append("-").append(arriveCityInfo.cityName);
        }
        return sb.toString();
    }

    public View getCustomerView(String tag) {
        if (getActivity() != null) {
        }
        return null;
    }

    /**
     * Five operation codes show this page's own feedback and return true; any other code returns
     * false and leaves the handling to the pay component.
     */
    private boolean handlePayFailure(int operationCode, String errorInfo, FragmentActivity activity) {
        boolean isCustom = false;
        if (operationCode == FlightOperationCodeEnum.returnFirstTripAndRefresh.getValue()) {
            isCustom = true;
            FlightDialogManager.showErrorInfo(null, activity, CtripBaseApplication.getInstance().getString(2131231785), errorInfo, "知道了", false, false, "click_tag_for_return_fristtrip_refresh", this.singleDialogCallBack);
        } else if (operationCode == FlightOperationCodeEnum.returnOrderDetailAndRefresh.getValue()) {
            isCustom = true;
            FlightDialogManager.showErrorInfo(null, activity, CtripBaseApplication.getInstance().getString(2131231785), errorInfo, "知道了", false, false, "CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY", this.singleDialogCallBack);
        } else if (operationCode == FlightOperationCodeEnum.popToastAndRetry.getValue()) {
            isCustom = true;
            CommonUtil.showToast(errorInfo);
        } else if (operationCode == FlightOperationCodeEnum.goOrderDetail.getValue()) {
            isCustom = true;
            FlightDialogManager.showErrorInfo(null, activity, CtripBaseApplication.getInstance().getString(2131231785), errorInfo, "查看订单", false, false, "click_tag_goorderdetail", this.singleDialogCallBack);
        } else if (operationCode == FlightOperationCodeEnum.returnOrderFillInAndRefresh.getValue()) {
            isCustom = true;
            FlightDialogManager.showErrorInfo(null, activity, CtripBaseApplication.getInstance().getString(2131231785), errorInfo, "知道了", false, false, "click_tag_returnorderfillinandrefresh", this.singleDialogCallBack);
        }
        return isCustom;
    }

    /**
     * Saves passengers only in the new passenger mode: a non-member login adds each passenger
     * locally, and a member login sends one add-list request.
     */
    private void savePassengerList() {
        if (this.isPassengerNewMode) {
            // The local path returns before the server request is built.
            if (CtripLoginManager.isNonMemberLogin()) {
                for (CtripPassengerModel passengerModel : this.orderCacheBeanInland.flightOrderViewModel.passengerListV2) {
                    FlightDetailBaseSender.getInstance().operateLocalAddOnePersonModel(passengerModel);
                }
                return;
            }
            SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendAddPersonList(this.orderCacheBeanInland.flightOrderViewModel.passengerListV2);
            CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(sendModelBuilder.create(), this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Fills a result cache bean from both beans and the pay result, then moves to the order result
     * page.
     */
    public void go2ResultFragment(Bundle resultBundle) {
        boolean isHxFlight = true;
        if (FlightUserFavoriteSession.getInstance().isShowUserFavoriteInfo(false)) {
            FlightUserFavoriteSession.getInstance().initCurrentLocalUserFavoriteInfo(this.orderCacheBeanInland);
        }
        // The selections are cleared before navigating, so they are not restored on the next
        // order.
        clearUseCarRecord();
        FlightOrderResultCacheBean resultCacheBean = new FlightOrderResultCacheBean();
        // Only one-way trips count as the go bean; every other trip type is treated as the return
        // bean in the casts below.
        String preTag = this.orderCacheBeanInland.tripType == TripTypeEnum.OW ? FlightPageTagConstant.flightDetailGo_flightResult_flightDetailGoToResult : FlightPageTagConstant.flightDetailReturn_flightResult_flightDetailReturnToResult;
        this.orderCacheBeanInland.saveViewData(preTag, resultCacheBean);
        // The current trace is stored on the confirm bean before saveViewData, so it is carried to
        // the result page.
        this.orderConfirmCacheBean.actionTraceModel.actionTrace = getActionTrace();
        this.orderConfirmCacheBean.saveViewData("", resultCacheBean);
        resultCacheBean.isSelectUserFavoriteSegment = this.orderConfirmCacheBean.isSelectUserFavoriteSegment;
        // These fees come from the pay result Bundle.
        resultCacheBean.foreignCardFee.priceValue = resultBundle.getLong("foreign_card_fee");
        resultCacheBean.lipinkaFee.priceValue = resultBundle.getLong("travel_money_fee");
        resultCacheBean.policyInfoViewModels.clear();
        // One-way gets one policy; other trip types get the go and return policies in that order.
        if (this.orderCacheBeanInland.tripType == TripTypeEnum.OW) {
            resultCacheBean.policyInfoViewModels.add(((FlightDetailGoCacheBean) this.orderCacheBeanInland).flightDetailViewModel4Order.selectedGoPolicyModel);
        } else {
            resultCacheBean.policyInfoViewModels.add(((FlightDetailReturnCacheBean) this.orderCacheBeanInland).flightDetailViewModel4Order.selectedGoPolicyModel);
            resultCacheBean.policyInfoViewModels.add(((FlightDetailReturnCacheBean) this.orderCacheBeanInland).flightDetailViewModel4Order.selectedReturnPolicyModel);
        }
        resultCacheBean.contactMobile = this.orderCacheBeanInland.flightOrderViewModel.contactMobile;
        resultCacheBean.isItineraryFlight = this.orderCacheBeanInland.isItineraryMode;
        // isHxFlight is true if any of the three Hx flags is set.
        if (!this.orderCacheBeanInland.isHxFlight && !this.orderCacheBeanInland.isHxPackageFlight && !this.orderCacheBeanInland.isHxTransitionFlight) {
            isHxFlight = false;
        }
        resultCacheBean.isHxFlight = isHxFlight;
        resultCacheBean.personList = this.orderCacheBeanInland.flightOrderViewModel.passengerListV2;
        // Per-passenger records are built only when both packagename and activityname are set; the
        // ticket field is left empty.
        if (!StringUtil.emptyOrNull(this.orderCacheBeanInland.packagename) && !StringUtil.emptyOrNull(this.orderCacheBeanInland.activityname)) {
            ArrayList<VfOrderInfoModel> orderItems = new ArrayList();
            Iterator it = this.orderCacheBeanInland.flightOrderViewModel.passengerListV2.iterator();
            while (it.hasNext()) {
                CtripPassengerModel passengerModel = (CtripPassengerModel) it.next();
                VfOrderInfoModel item = new VfOrderInfoModel();
                item.name = FlightUtil.getInlandDispalyName(passengerModel).toUpperCase();
                item.phone = this.orderCacheBeanInland.flightOrderViewModel.contactMobile;
                item.idtype = passengerModel.idCardChildModel.iDCardType + "";
                item.id = passengerModel.idCardChildModel.iDCardNo;
                if (this.orderCacheBeanInland instanceof FlightDetailGoCacheBean) {
                    item.fnumber = ((FlightDetailGoCacheBean) this.orderCacheBeanInland).flightDetailViewModel4Order.selectedGoPolicyModel.flightGradeModel.flightNo;
                } else if (this.orderCacheBeanInland instanceof FlightDetailReturnCacheBean) {
                    item.fnumber = ((FlightDetailReturnCacheBean) this.orderCacheBeanInland).flightDetailViewModel4Order.selectedGoPolicyModel.flightGradeModel.flightNo;
                }
                item.fdate = this.orderCacheBeanInland.departDate;
                item.depcode = this.orderCacheBeanInland.departCity.airportCode;
                item.arrcode = this.orderCacheBeanInland.arriveCity.airportCode;
                item.ticket = "";
                orderItems.add(item);
            }
            resultCacheBean.josnStr = VfOrderInfoModel.personsToString(orderItems);
        }
        // Bit 1 of select_pay_type set, for example a value of 5, turns off hasCoupon and takes
        // the total from the pay result amount.
        if (resultBundle != null && (resultBundle.getInt("select_pay_type") & 1) == 1) {
            resultCacheBean.flightOrderResultInfoModel.hasCoupon = false;
            resultCacheBean.flightOrderResultInfoModel.orderTotalAmount = new PriceType(resultBundle.getLong("order_main_amount")).getPriceValueForDisplay();
        }
        resultCacheBean.hasBuyUseCarProduct = this.hasBuyUseCarProduct;
        resultCacheBean.flightOrderResultInfoModel.reminder = this.orderCacheBeanInland.flightOrderResultInfoModel.reminder;
        resultCacheBean.isShowRecommendOtherBusiness = this.orderCacheBeanInland.isShowRecommendOtherBusiness;
        resultCacheBean.paramString = this.orderCacheBeanInland.paramString;
        // An empty sender result is used because the page switch needs no server call.
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
        CtripBussinessExchangeModel data = new CtripBussinessExchangeModel(builder);
        if (getActivity() != null) {
            CtripServerManager.goNext(FlightOrderResultActivity.class, resultCacheBean, data, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Dispatches the confirm button by tag: the seat warning sends the order, the sold-out dialog
     * starts payment, and the dispatch warning closes this page.
     */
    public void onPositiveBtnClick(String tag) {
        if (tag.equals(TAG_USECAR_PERSON_OVERLIMIT)) {
            sendModifyOrder();
        }
        if (tag.equals(TAG_CREATE_ORDER_NO_X_PRODUCT)) {
            startPay();
        }
        if (tag.equals(FLIGHT_DISPATCH_PACKAGE_ALERT_TAG)) {
            dismissSelf();
        }
    }

    public void onNegtiveBtnClick(String tag) {
    }

    /**
     * Handles single-button dialogs shown with this fragment as the callback; the expired-time and
     * session tags go back to the list, and the pay and error tags follow the same paths as
     * singleDialogCallBack.
     */
    public void onSingleBtnClick(String tag) {
        if (tag.equals("order_confirm_time_out")) {
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        } else if (tag.equals("tag_flight_session")) {
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        } else if (tag.equals("click_tag_for_return_fristtrip_refresh")) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(true)) {
                FlightUtil.returnGoFlightList(getActivity(), true, true);
            }
        } else if (tag.equals("CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY")) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(true)) {
                FlightUtil.returnGoFlightList(getActivity(), true, false);
            }
        } else if (tag.equals("click_tag_goorderdetail")) {
            goOrderDetail(false);
        } else if (tag.equals("click_tag_returnorderfillinandrefresh")) {
            // Here the dismissal is immediate, not deferred to onResume as in
            // singleDialogCallBack.
            if (!(getActivity() == null || getActivity().getSupportFragmentManager() == null)) {
                if (this.paymentCallBack != null) {
                    this.paymentCallBack.onReturn();
                }
                dismissSelf();
            }
        } else if (tag.equals("click_tag_returnpaymentpageandrefresh")) {
        } else {
            if (tag.equalsIgnoreCase("click_tag_for_create_order_fail_to_middle_refresh")) {
                if (!veryZhunGoHome() && !verifyFromH5Jump(true)) {
                    notifySoldOutAndDismiss(true);
                }
            }
        }
    }

    /**
     * Notifies the sold-out listener, if one is set, before closing this page.
     */
    private void notifySoldOutAndDismiss(boolean refreshList) {
        if (this.soldOutCallBack != null) {
            this.soldOutCallBack.onSoldOut(refreshList);
        }
        dismissSelf();
    }

    /**
     * A non-empty packagename sends the user home and returns true, so callers skip their own
     * navigation.
     */
    public boolean veryZhunGoHome() {
        boolean isDismissed = false;
        if (!StringUtil.emptyOrNull(this.orderCacheBeanInland.packagename)) {
            goHome(0);
            isDismissed = true;
        }
        return isDismissed;
    }

    /**
     * Package parking invoices cannot be collected at the airport: with a package bought and
     * airport pickup selected, every package is deselected and the user is warned; that dialog's
     * confirm button closes this page.
     */
    protected void checkDispatchPackageSetting() {
        if (this.hasBuyMultiPricePackage && this.orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
            closeMultiPricePackage();
            FlightCommonUtil.showExcute(this, "", "停车服务发票不可机场自取，需要您重新选择配送方式，继续购买？", "返回修改", "不需要", false, false, FLIGHT_DISPATCH_PACKAGE_ALERT_TAG);
        }
    }

    /**
     * Only an order that came from an H5 page finishes the activity and returns true; isSend also
     * sends the H5 refresh broadcast first.
     */
    public boolean verifyFromH5Jump(boolean isSend) {
        if (!this.orderCacheBeanInland.isFromH5 || getActivity() == null) {
            return false;
        }
        if (isSend) {
            FlightUtil.sendH5FreshBroadcast(getActivity());
        }
        getActivity().finish();
        return true;
    }

    /**
     * Opens the order detail once its data has loaded; isBack is stored as isBackToInquire.
     * Nothing happens when the order ID is not positive.
     */
    private void goOrderDetail(boolean isBack) {
        FlightOrderDetailCacheBean detailCacheBean = new FlightOrderDetailCacheBean();
        detailCacheBean.isBackToInquire = isBack;
        long orderID = this.orderCacheBeanInland.flightOrderResultInfoModel.mainOrderID;
        if (orderID > 0) {
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(FlightOrderResultSender.getInstance().sendGetFlightOrderDetail(detailCacheBean, orderID));
            // The page switches first and the detail request result fills it, with no cover shown.
            builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setbShowCover(false).setJumpFirst(true).setViewData(detailCacheBean).setJumpClass(FlightOrderDetailActivity.class).setbGoBack(true);
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    public void setOnPaymentCallBack(PaymentCallBack paymentCallBack) {
        this.paymentCallBack = paymentCallBack;
    }

    public void setOnSoldOutCallBack(SoldOutCallBack soldOutCallBack) {
        this.soldOutCallBack = soldOutCallBack;
    }

    @Override
    public void onDestroy() {
        FlightLogTraceManager.getInstance().finishTrace(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY);
        // The pay trace is logged only when a payment was attempted.
        if (this.payCount > 0) {
            Map<String, Object> map = new HashMap();
            map.put("payTotalCount", this.payCount);
            map.put("payFailedCount", this.payFailCount);
            CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_PAY_COUNT_KEY.getKey(), map);
        }
        super.onDestroy();
        // The pending ticks and the hint hide are removed, so neither runs after the page is
        // destroyed.
        if (this.contentView != null) {
            this.contentView.removeCallbacks(this.countdownRunnable);
            this.contentView.removeCallbacks(this.hideHintRunnable);
        }
    }

    /**
     * Called before this page closes at the pay flow's request to return to order fill-in.
     */
    public interface PaymentCallBack {
        void onReturn();
    }

    /**
     * Called before this page closes after a create-order failure that needs the middle page
     * refreshed.
     */
    public interface SoldOutCallBack {
        void onSoldOut(boolean refreshList);
    }

    /**
     * Finds the order fill-in fragment by its tag and tells it this page has stopped; a missing
     * activity or fragment manager is ignored.
     */
    private void notifyOrderFragment() {
        try {
            // A NullPointerException from a detached fragment is caught and ignored.
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("ctrip.android.flight.view.inland.fragment.FlightOrderFragment");
            if (fragment != null && fragment instanceof FlightOrderFragment) {
                ((FlightOrderFragment) fragment).notifyConfirmFragmentDestroy();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Copies the legacy trace, adds the message token and rebuilds XMoreProduct from the current
     * extra products plus the package trace entry.
     */
    @Override
    public JSONObject getActionTrace() {
        JSONObject result = new JSONObject();
        // The legacy trace is copied into a new object, so the stored trace is not modified.
        FlightCommonUtil.jsonCopy(this.orderConfirmCacheBean.actionTraceModel.actionTraceLegacy, result);
        try {
            result.put("Msgtoken", this.orderConfirmCacheBean.actionTraceModel.messageToken);
            JSONArray xmoreproductArray = result.getJSONArray("XMoreProduct");
            if (xmoreproductArray == null) {
                xmoreproductArray = new JSONArray();
                result.put("XMoreProduct", xmoreproductArray);
            }
            // The array is cleared so repeated calls do not add duplicate entries.
            xmoreproductArray.clear();
            Iterator it = this.orderConfirmCacheBean.flightXProductModelList.iterator();
            while (it.hasNext()) {
                FlightXProductModel viewModel = (FlightXProductModel) it.next();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ID", viewModel.productCode);
                jsonObject.put("Title", viewModel.productName);
                jsonObject.put("Price", getMinUnitPrice(viewModel).getPriceValueForDisplay());
                jsonObject.put("Default", viewModel.isSelectBuy ? "1" : "0");
                jsonObject.put("Detail", new JSONObject());
                xmoreproductArray.add(jsonObject);
            }
            // The package entry is appended only when the helper returns one.
            JSONObject mToneNewPriceObj = FlightTraceLogHelper.getMultiPricePackageTrace(this.orderConfirmCacheBean.flightMultiPricePackageList);
            if (mToneNewPriceObj != null) {
                xmoreproductArray.add(mToneNewPriceObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the lowest non-negative adult unit price; negative prices are skipped. Example: -1,
     * 3000 and 2000 give 2000; with no usable price the Integer.MAX_VALUE start value comes back.
     */
    private PriceType getMinUnitPrice(FlightXProductModel model) {
        // The starting value is above any real price, so the first non-negative price replaces it.
        PriceType priceType = new PriceType(2147483647L);
        Iterator it = model.adultPriceList.iterator();
        while (it.hasNext()) {
            FlightXProductPriceInfomationModel priceInfomationModel = (FlightXProductPriceInfomationModel) it.next();
            // The returned object is the model's own PriceType, not a copy.
            if (priceInfomationModel.unitPrice.priceValue >= 0 && priceInfomationModel.unitPrice.priceValue < priceType.priceValue) {
                priceType = priceInfomationModel.unitPrice;
            }
        }
        return priceType;
    }

    /**
     * Total discount: first-order amount plus the passed coupon amount plus a type-1 coupon capped
     * at the car price; for example, a 5000 coupon against a 3000 car price adds 3000.
     */
    protected long getCouponAmount() {
        long additionalCouponValue = 0;
        if (!(this.orderConfirmCacheBean == null || this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon == null || this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID != 1)) {
            // The cap makes the discount 0 when no car is bought.
            additionalCouponValue = Math.min(this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue, this.orderConfirmCacheBean.getUseCarPrice());
        }
        return (this.firstOrderAmount + this.couponAmount) + additionalCouponValue;
    }

    /**
     * Adds a pickup/drop-off discount row with the same cap as getCouponAmount, only for a
     * selected type-1 coupon with a positive amount.
     */
    protected void addCouponOrderDetail(ArrayList<FlightOrderPriceDetailModel> models) {
        if (this.orderConfirmCacheBean != null && this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID == 1 && this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue > 0) {
            FlightOrderPriceDetailModel couponModel = new FlightOrderPriceDetailModel();
            couponModel.labelStr = "接送机立减";
            // With a positive coupon but no car price the row shows -￥0.
            couponModel.valueStr = "-￥" + StringUtil.toDecimalString(Math.min(this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue, this.orderConfirmCacheBean.getUseCarPrice()));
            couponModel.countStr = "";
            couponModel.type = 2;
            models.add(couponModel);
        }
    }

    /**
     * Adds the same capped discount row to the pay summary as addCouponOrderDetail adds to the
     * price detail.
     */
    protected void addCouponPaymentDetail(PayOrderAdditionalDetailInfoModel infoModel) {
        if (this.orderConfirmCacheBean != null && this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID == 1 && this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue > 0) {
            PayOrderAdditionalDetailInfoModel couponModel = new PayOrderAdditionalDetailInfoModel();
            couponModel.name = "接送机立减";
            couponModel.value = "-￥" + StringUtil.toDecimalString(Math.min(this.orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue, this.orderConfirmCacheBean.getUseCarPrice()));
            infoModel.subDetailInfoList.add(couponModel);
        }
    }
}
