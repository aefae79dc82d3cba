package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyTagViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.advertisement.FlightOrderBookingProcessADPage;
import ctrip.android.flight.view.common.advertisement.AdRnPageController;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.pay.bus.model.PayCustomTitleModel;
import ctrip.business.pay.bus.model.PayRemindModel;
import ctrip.business.pay.bus.model.TravelerInfoModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 机票下单页
 */
@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements View.OnClickListener,
        FlightOrderCallback, FlightBookingProcessADController.ADMessageListener,
        FlightDispatchProxyInterface.DispatchListener, IFlightOrderFragment, CtripCustomerFragmentCallBack,
        CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {

    private static String contactInfoFragmentTag = "contact_info_fragment_tag";
    private FlightOrderConfirmCacheBean orderConfirmCacheBean;
    private ResponseModel responseModel;
    private FrameLayout mainContainer;
    protected FlightDetailBaseCacheBean detailBean;
    private FrameLayout subContainer;
    protected FlightOrderHotelFragment flightOrderHotelFragment;
    protected FlightOrderViewModel orderViewModel;
    private boolean isSubmitted = false;
    private long enterTime = 0L;
    private long submitTime = 0L;
    private boolean isRefreshed = false;
    private String bindHotelPataPageSource = "";
    private boolean isDataReady = false;

    // 下单流程中各服务请求的回调
    private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {
        public void bussinessSuccess(String s, ResponseModel model, boolean z) {
            // Results are routed by substring match on the service key, so a new key that contains
            // an existing one would be caught by the earlier branch. A successful
            // sendCheckDispatchFee is excluded from all branches and does nothing here.
            if (s.contains("sendCreateOrder")) {
                if (FlightOrderFragment.this.verifyFragment != null) {
                    FlightOrderFragment.this.verifyFragment.dismissSelf();
                }
                // Once the order exists, the verify dialog is dismissed if open and the check code
                // is cleared, before the success handling runs.
                FlightOrderFragment.this.detailBean.checkCode = "";
                FlightOrderFragment.this.handleCreateOrderSuccess(model);
                // All four timestamps are taken at the same moment, after the success handling.
                // They must be added before sendRecord to be part of the sent record.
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
            } else if (s.contains("sendGetPaymentInfo")) {
                FlightOrderFragment.this.onPaymentInfoLoaded();
            } else if (!s.contains("sendCheckDispatchFee")) {
                if (s.contains("sendCheckRepeatOrder")) {
                    FlightOrderFragment.this.onRepeatOrderChecked();
                } else if (s.contains("sendOrderCombineSearchWithFlightDetailBaseCacheBean")) {
                    FlightOrderFragment.this.loadOrderPage();
                } else if (s.contains("sendXProductSettingService")) {
                    // An X product page is shown only when the response marks it valid, and the
                    // order ad page is closed first. Otherwise, and on failure of this request,
                    // the flow continues without it.
                    if (FlightOrderFragment.this.orderConfirmCacheBean.isXValid) {
                        FlightBookingProcessADController.getInstance().closeOrderADPage();
                        FlightOrderFragment.this.showXProductPage();
                    } else {
                        FlightOrderFragment.this.proceedWithoutXProduct();
                    }
                } else if (s.contains("sendHuixuanDeliverySearchWithGoCacheBean")) {
                    FlightOrderFragment.this.onDeliveryInfoLoaded();
                } else if (s.contains("sendOrderDeliveryCacheBean")) {
                    FlightOrderFragment.this.onDeliveryInfoLoaded();
                }
            }
        }

        public void bussinessFail(String s, ResponseModel model, boolean z) {
            if (s.contains("sendFlightDetailPrivate")) {
                // Error code 90001 gets the no-network dialog. Any other non-null response shows
                // its error text in a single-button dialog. A null response shows nothing. Neither
                // dialog can be dismissed by back or by tapping outside.
                if (model != null && model.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
                            "error dialog no network");
                    builder.setBackable(false).setSpaceable(false);
                    // A fragment without a fragment manager cannot host the dialog, so it is
                    // skipped.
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
            } else if (s.contains("sendGetPaymentInfo")) {
                CommonUtil.showToast(model.getErrorInfo());
            } else if (!s.contains("sendCheckDispatchFee")) {
                if (s.contains("sendCheckRepeatOrder")) {
                    FlightOrderFragment.this.onRepeatOrderCheckFailed();
                } else if (s.contains("sendCreateOrder")) {
                    // While the booking-process ad is on screen, a create-order failure is not
                    // shown at once. The action and response are stored before the ad page is
                    // finished, so they are in place when "close_ad_page" reaches handleADMessage
                    // and shows the error there.
                    if (FlightBookingProcessADController.getInstance().isADShow()) {
                        FlightOrderFragment.this.adCloseAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.SHOW_ERROR_DIALOG;
                        FlightOrderFragment.this.responseModel = model;
                        AdRnPageController adPage = FlightBookingProcessADController.getInstance().getADPage();
                        if (adPage instanceof FlightOrderBookingProcessADPage) {
                            adPage.finishPage(false);
                        } else {
                            // When the ad page is not the order ad page it is not finished; only
                            // its class name is logged.
                            Map map = new HashMap<>();
                            map.put("error", adPage.getClass().getName());
                            CtripActionLogUtil.logCode("ad_page_class_error", map);
                        }
                    } else {
                        FlightOrderFragment.this.handleCreateOrderFailed(model);
                    }
                } else if (s.contains("sendXProductSettingService")) {
                    FlightOrderFragment.this.proceedWithoutXProduct();
                } else if (!s.contains("sendHuixuanDeliverySearchWithGoCacheBean")
                        && !s.contains("sendOrderDeliveryCacheBean")) {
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
    // Set only while a create-order result waits behind the ad page; read by the ad page through
    // getWhatNextDoWhenADClosed.
    private FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose adCloseAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.DO_NOTHING;


    private void onPataDialogCancel() {
        if (veryZhunGoHome()) return;
        if (verifyFromH5Jump(true)) return;
        returnGoFlightList(true, false);
        FlightActionLogUtil.logCodeForCommonAction("c_pata_dialog_cancel");
    }

    private void onFlyHotelPataCancel() {
        exitTransitionPage(true, "FLIGHT_BIND_HOTEL_POLICY_CLICK_TAG_PATA_ALERT");
        FlightActionLogUtil.logCodeForFlightBindHotelPata("c_flyhotelpata_dialog_cancel", bindHotelPataPageSource);
    }


    public FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose getWhatNextDoWhenADClosed() {
        return adCloseAction;
    }


    @Override
    public void handleADMessage(String msg, Object... params) {
        if (TextUtils.isEmpty(msg)) return;
        // The create-order request is sent both when the ad page fails to load and when it is
        // about to finish; only the flag passed differs.
        if ("rn_load_fail".equals(msg)) {
            sendCreateOrderRequest(true);
        } else if ("ad_will_finish".equals(msg)) {
            sendCreateOrderRequest(false);
        } else if ("close_ad_page".equals(msg)) {
            // Each ad-close action runs once and is reset to DO_NOTHING, so a later close of the
            // ad page does not repeat it. An action left as DO_NOTHING closes the page with no
            // follow-up.
            switch (adCloseAction) {
                case SHOW_ERROR_DIALOG:
                    // With no stored response no dialog is shown, but the action is still reset.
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



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without detail data there is nothing to wire to the parent.
        if (detailBean == null) return;
        // A parent becomes the communication interface only if it opened this page with request
        // code 10018 and implements OrderCommInterface.
        if (getParentFrgt() != null && getParentFrgtRequestCode() == 10018 && getParentFrgt() instanceof IFlightOrderFragment.OrderCommInterface) {
            orderCommInterface = (IFlightOrderFragment.OrderCommInterface) getParentFrgt();
        }
    }


    protected FlightOrderTipFragment flightOrderTipFragment;
    protected FlightOrderBtmFragment flightOrderBtmFragment;
    private FlightVerifyFragment verifyFragment;
    private FlightAirlineMemberRegFragment airlineMemberRegFragment;

    private HashMap<String, Object> recordData = new HashMap<>();
    private boolean hasCouponChanged = false;
    private boolean hasLoadedDispatch = false;
    private boolean hasAdultMealForGo = false;
    private boolean hasAdultMealForReturn = false;


    /**
     * 初始化
     */

    private void initHotelFragment() {
        // The hotel fragment is created once and reused, while the tip and bottom fragments are
        // rebuilt on every init call.
        if (flightOrderHotelFragment == null) {
            flightOrderHotelFragment = new FlightOrderHotelFragment();
            flightOrderHotelFragment.setParentFrgmt(this, detailBean);
        }
        CtripFragmentExchangeController.initFragment(getChildFragmentManager(), flightOrderHotelFragment, flightOrderHotelFragment
                .getTag(), R.id.hotel_container);
    }


    private void initTipFragment() {
        flightOrderTipFragment = new FlightOrderTipFragment();
        flightOrderTipFragment.setParentFrgmt(this, detailBean);
        CtripFragmentExchangeController.initFragment(getChildFragmentManager(), flightOrderTipFragment, flightOrderTipFragment
                .getTag(), R.id.container_tip);
    }


    private void initBtmFragment() {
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
        // A null argument is ignored and keeps the current interface.
        if (orderCommInterface != null) {
            this.orderCommInterface = orderCommInterface;
        }
    }


    private Bundle buildPayBundle() {
        Bundle bundle = new Bundle();

        //组装支付组件的参数
        bundle.putLong("order_id", detailBean.flightOrderResultInfoModel.mainOrderID);

        // Order logging failures are swallowed so that they never stop the pay bundle from being
        // built.
        try {
            HashMap map = new HashMap<>();
            CtripActionLogUtil.logOrder(String.valueOf(detailBean.flightOrderResultInfoModel.mainOrderID), PageCode, map);
        } catch (Exception e) {

        }

        bundle.putInt("order_businesstype", 101);
        bundle.putString("order_requestid", detailBean.flightOrderPaymentInfoModel.guid);
        bundle.putString("order_title", buildRouteTitle());
        bundle.putString("order_subtitle", buildDepartTimeText());
        bundle.putLong("order_main_amount", detailBean.payPrice.priceValue);
        bundle.putSerializable("order_summary", buildOrderAdditionalInfo(false));
        bundle.putString("order_external_no", detailBean.flightOrderPaymentInfoModel.externalNo);
        bundle.putString("order_main_currency", detailBean.flightOrderResultInfoModel.currency);
        // Pay flags are passed as 1 or 0 rather than booleans.
        bundle.putInt("is_cardrisk", detailBean.flightOrderPaymentInfoModel.isOpenPayRiskFlag ? 1 : 0);

        //支持的支付方式,支持的卡列表
        bundle.putInt("restrict_subpaytype", detailBean.subPayType);
        bundle.putString("restric_payway_blacklist", detailBean.blackPaymentStr);
        bundle.putString("restric_payway_whiteList", detailBean.payWayWhiteListStr);
        bundle.putInt("restrict_paytype", detailBean.payTypeList);

        bundle.putInt("is_autoapplybill", detailBean.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);
        bundle.putInt("is_realtimepay", detailBean.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);

        bundle.putString("restric_cardnumsegmentlist", detailBean.cardNumSegmentList);
        // Coupon limits are passed only when extra coupons are supported, at least one is selected
        // and payMaxUseCount is above zero. The first selected coupon with payment limit text
        // wins. If none has it, both keys are left out.
        if (detailBean.supportAdditionalCoupon && detailBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList != null && detailBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList.size() > 0 && detailBean.payMaxUseCount > 0) {
            //取第一个有支付限制信息的券
            for (FlightAdditionalCouponViewModel couponModel : detailBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList) {
                if (!StringUtil.emptyOrNull(couponModel.paymentLimitInfo)) {
                    // The promotion ID is passed as a string.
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

    private ArrayList<TravelerInfoModel> getTravelerInfoList() {
        ArrayList<TravelerInfoModel> list = new ArrayList<TravelerInfoModel>();
        for (CtripPassengerModel passenger : orderViewModel.passengerListV2) {
            // Names are upper-cased before going to the payment component.
            String name = FlightPersonUtil.getPassengerUseNameForInland(passenger).toUpperCase();
            list.add(new TravelerInfoModel(name, passenger.idCardChildModel.iDCardType, passenger.idCardChildModel.iDCardNo));
        }
        return list;
    }

    private ArrayList<PayRemindModel> getPayRemindList() {
        ArrayList<PayRemindModel> list = new ArrayList<PayRemindModel>();
        FlightPolicyTagViewModel tagInfoModel = detailBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel;
        // The reminder is built only when a tag model exists and is not in waiting state. It has
        // three pieces, "请在", the suggested last pay time in red, then the closing text. Otherwise
        // the list stays empty.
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


    protected ArrayList<PayCustomTitleModel> getPayCustomTilte() {
        ArrayList<PayCustomTitleModel> traveler4view = new ArrayList<PayCustomTitleModel>();
        PayCustomTitleModel goModel = new PayCustomTitleModel();
        // One-way trips are tagged 单程; every other trip type starts as 去程.
        goModel.tag = detailBean.tripType == TripTypeEnum.OW ? "单程" : "去程";
        StringBuilder departCity = new StringBuilder();
        departCity.append(detailBean.flightDetailViewModel4Order.getGoFirstSegment().departCityName);
        String departCityName = detailBean.flightDetailViewModel4Order.getGoFirstSegment().departCityName;
        String departAirportName = detailBean.flightDetailViewModel4Order.getGoFirstSegment().departureAirport4Display;
        // The city name is removed from the airport display text to avoid repeating it. For
        // example, city "上海" and airport "上海虹桥" give "虹桥", so the title reads "上海虹桥 - 北京首都".
        // replace removes every occurrence, not only a leading one.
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
        // The date format index is 0 for one-way, 1 for the outbound leg of other trips and 2 for
        // the return leg.
        goModel.content = buildTripDateText(detailBean.tripType == TripTypeEnum.OW ? 0 : 1, detailBean.flightDetailViewModel4Order.getGoFirstSegment().departDateTime);
        traveler4view.add(goModel);
        if (detailBean.tripType == TripTypeEnum.RT) {
            String departCode = detailBean.flightDetailViewModel4Order.getGoFirstSegment().departureAirportCode;
            String arriveCode = detailBean.flightDetailViewModel4Order.getGoLastSegment().arrivalAirportCode;

            String returnDepartCode = detailBean.flightDetailViewModel4Order.getReturnFirstSegment().departureAirportCode;
            String returnArriveCode = detailBean.flightDetailViewModel4Order.getReturnLastSegment().arrivalAirportCode;

            // A round trip whose return exactly mirrors the outbound airport codes collapses into
            // one 往返 entry with both dates on separate lines. For example, PEK→SHA then SHA→PEK
            // merges, while PEK→SHA then PVG→PEK gets a separate 返程 entry.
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
                // The return title reuses the outbound arrive and depart city names, not the
                // return segments' own city names.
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
        // Hotel titles are appended after the flight entries, only in flight-plus-hotel mode.
        if (detailBean.isFlightBindHotelMode) {
            addHotelPayTitles(traveler4view);
        }
        return traveler4view;
    }
}
