package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightAirlineMemberRegCfgType;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentOrderViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.sender.inland.sender.FlightDetailGoSender;
import ctrip.android.flight.sender.inland.sender.FlightDetailReturnSender;
import ctrip.android.flight.sender.inland.sender.FlightXProductSender;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXCreateOrderInfoUtil;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchMainFrgt;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 国内机票订单填写页
 *
 */
@SuppressLint({"NewApi","ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements View.OnClickListener,FlightOrderCallback,FlightBookingProcessADController.ADMessageListener,FlightDispatchProxyInterface.DispatchListener,IFlightOrderFragment,CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {
    private static String CONTACT_INFO_FRAGMENT_TAG = "contact_info_fragment_tag";
    private FlightOrderConfirmCacheBean orderConfirmCacheBean;
    private FlightProxyScrollView scrollView;
    private FlightContactInfoFragment contactInfoFragment;
    private FlightDispatchProxyInterface.InlandPackageSelectChangedListener packageSelectChangedListener;
    private FrameLayout extraContainer;
    private FlightAirlineMemberRegCfgType airlineMemberRegConfig;
    private FrameLayout headerContainer;
    protected CtripFlightSimpleSwitch dispatchSwitcher;
    private FrameLayout footerContainer;
    private CtripEditableInfoBar editableInfoBar;

    public boolean hasSetupDispatch = false;

    protected FlightDetailBaseCacheBean detailBean;
    protected FlightOrderViewModel orderViewModel;
    private DispatchModel dispatchModel;//从配送保存信息
    /**
     * 订单保存的值
     */
    private HashMap<String, Object> recordData = new HashMap<>();


    private boolean hasCouponChanged = false;
    private boolean hasLoadedDispatch = false;
    public boolean isHasSendOrderToNotAutoBindCoupon = false;

    private boolean isSubmitting = false;

    private long orderAmount = 0L;//订单金额
    private boolean isAutoPopupDispatch = false;//自动弹出配送

    /**
     * 配送费用变化时刷新价格
     */
    private FlightDispatchProxyInterface.RefreshDispatchFeeInterface refreshDispatchFeeListener = new FlightDispatchProxyInterface.RefreshDispatchFeeInterface() {
        @Override
        public void onSelected() {
            // A change in the dispatch fee recomputes the order amounts.
            refreshOrderAmounts();
        }
    };
    /**
     * 更新配送
     */
    private FlightDispatchProxyInterface.LoadExraDispatchInterface loadExtraDispatchListener = new FlightDispatchProxyInterface.LoadExraDispatchInterface() {
        @Override
        public void action() {
            // The listener can fire before the order model is set, so a null model is skipped.
            if(orderViewModel != null){
                orderViewModel.getExtraDispatchInfo();
            }
        }
    };
    private boolean hasPendingFlag = false;

    private FlightOrderPersonAdapter.OnPassengerChangeListener passengerChangeListener = new FlightOrderPersonAdapter.OnPassengerChangeListener() {

        @Override
        public void onPassengerChange() {
            // A passenger change refreshes both the selected coupons and the package field.
            updateSelectedCouponList();
            updatePackageField();
        }
    };

    private boolean hasInitialized = false;

    /**
     * 用联系电话的区号更新国家码
     */
    private void updateCountryCode() {
        String districtNumber = phoneViewModel.getDistrictNumber();
        // An empty district number keeps the existing country code.
        orderViewModel.countryCode = TextUtils.isEmpty(districtNumber) ? orderViewModel.countryCode : districtNumber;
    }

    /**
     * 保险挽留检查后提交订单
     */
    private void submitOrder() {
        // If the insurance retention check fires, submission stops here. The tax-number notify
        // flag is cleared so the invoice check reports again on the next try.
        if (!isSubmitting && mXProxy != null && mXProxy.notifyInsuranceDetention()) {
            if (dispatchModel != null) {
                dispatchModel.invoiceInfoViewModel.isNotifyTaxNumberValidResult = false;
            }
            FlightActionLogUtil.logTrace("o_flt_performBookingCheck", PageCode, "国内保险挽留返回");
        } else {
            isSubmitting = false;
            ArrayList<CtripPassengerModel> passengerList = orderViewModel.passengerListV2;
            // Dispatch data is saved before the passenger check, so it is saved even when the
            // check then blocks creating the order.
            saveDispatchModel();
            FlightActionLogUtil.logTrace("o_flt_goSubmitOrderStep2", PageCode, "");
            if (flightPassengerFragment.checkPersonPrompt(passengerList, false, false, true)
                    && !showFlightAirlineTrainSplitDialog()) {
                handleSendSubmitOrder();
            }
        }
    }

    protected boolean showFlightAirlineTrainSplitDialog() {
        return false;
    }

    private void showCreateOrderError(String errorMessage, String errorTag) {
        if (!StringUtil.emptyOrNull(errorMessage)) {
            // A message ending in "excute" shows the customer-service dialog with that word
            // removed. replace strips every occurrence, not only the suffix. A null or empty
            // message shows nothing.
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
        // Coupon use follows the bottom bar, but it is forced off when every passenger is a child
        // or baby as of the departure date.
        orderViewModel.flightCouponInfoModel.isUsedCoupon = flightOrderBtmFragment != null
                ? flightOrderBtmFragment.isUsedCoupon() : false;
        if (FlightUtil.isAllChildBaby(orderViewModel.passengerListV2, detailBean.departDate)) {
            orderViewModel.flightCouponInfoModel.isUsedCoupon = false;
        }
        // Birthdays are set on the list before it is handed back to the passenger fragment.
        orderViewModel.passengerListV2 = FlightUtil.setPersonBirthday(orderViewModel.passengerListV2);
        flightPassengerFragment.fillPassenger(orderViewModel.passengerListV2);
        // Modify-order flows skip the pre-create check and go straight to the ad page or order
        // creation.
        if (detailBean.isSendModifyOrder()) {
            showAdOrCreateOrder();
        } else {
            checkBeforeCreateOrder(true);
        }
    }

    /**
     * 需要时先展示广告页，否则直接创单
     */
    private void showAdOrCreateOrder() {
        // The order is created with a cover only when no ad page was shown. Otherwise the ad page
        // takes over the flow.
        if (!FlightBookingProcessADController.getInstance()
                .showADPageIfNeed(this, this, mXProxy, orderViewModel, detailBean.flightDetailViewModel4Order)) {
            sendCreateOrderRequest(true);
        }
    }

    /**
     * 重置配送
     */
    private void resetDispatchModel() {
        // Nothing is reset while detached. Otherwise the current dispatch data is kept in
        // dispatchModel before the order's copy is replaced by an empty one.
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
        // The cast follows the trip type: OW uses the go cache bean, and every other type is
        // treated as a return cache bean.
        SenderResultModel senderResultModel = isOneWayTrip() ?
                FlightDetailGoSender.getInstance().sendOrderCombineSearchGoWithFlightDetailGoCacheBean((FlightDetailGoCacheBean) detailBean, ((FlightDetailGoCacheBean) detailBean).flightTransitionGoViewModel.selectedPolicyModel) :
                FlightDetailReturnSender.getInstance().sendOrderCombineSearchReturnWithFlightDetailReturnCacheBean((FlightDetailReturnCacheBean) detailBean, ((FlightDetailReturnCacheBean) detailBean).flightTransitionReturnViewModel.selectedPolicyModel);
        String loadingInfo = CtripBaseApplication.getInstance().getString(2131230954);
        CtripBussinessExchangeModel.BussinessSendModelBuilder bulider = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        bulider.setbIsCancleable(false).setbShowCover(true).setbIsShowErrorInfo(true).addServerInterface(serverInterface).setProcessText(loadingInfo);
        // The request is sent only while attached, because it needs the host activity.
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(bulider.create(), this, (CtripBaseActivity) getActivity());
        }
    }

    private String[] getLastContactMobileInfo() {
        Object value = recordData.get("last_order_contact_mobile");
        Object countryCode = recordData.get("last_order_contact_mobile_country_code");
        String[] result = new String[2];
        // Both entries stay null when no mobile was stored. When a mobile exists but the country
        // code is missing, the code entry is "".
        if (value != null) {
            result[0] = (String) value;
            result[1] = countryCode == null ? "" : countryCode.toString();
        }
        return result;
    }

    /**
     * 填充联系电话
     */
    private FlightPhoneViewModel phoneViewModel = new FlightPhoneViewModel();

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

    public int getMaxPersonNum() {
        FlightSalePolicyViewModel salePolicyViewModel = orderViewModel.salePolicyModel;
        // With no sale policy the maximum is 0.
        return salePolicyViewModel != null ? salePolicyViewModel.getMaxTicketCount() : 0;
    }

    public ArrayList<CtripPassengerModel> getPassengerList() {
        // The empty list returned when there is no data is not stored in the model, so adding to
        // it changes nothing.
        return (orderViewModel != null && orderViewModel.passengerListV2 != null) ? orderViewModel.passengerListV2 : new ArrayList<>();
    }

    public String getNoSeatMsg() {
        String noSeatMsg = "";
        FlightSalePolicyViewModel salePolicyViewModel = orderViewModel.salePolicyModel;
        if (salePolicyViewModel != null) {
            // For OW the go-trip message is used. For RT a goTripRTList flag shows the return
            // message, and goTripOWList or neither shows the go message. Any other trip type
            // returns "". Each branch logs which leg was reported.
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

    public String getGoBackRefreshTag() {
        // Unlike getNoSeatMsg, this expects salePolicyModel to be non-null.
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
        if (orderViewModel.dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice) {
            if (recordData == null) {
                recordData = detailBean.getAllRecordData();
            }
            orderViewModel.dispatchModel.invoiceInfoViewModel.isSupportInvoice = true;
            orderViewModel.dispatchModel.invoiceInfoViewModel.updateTitleListWithPassengers(orderViewModel.passengerListV2, true);
            try {
                // The saved invoice type is parsed from its string form. A non-numeric value
                // throws, is caught, and leaves the invoice type unchanged.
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

    private boolean isSupportInvoice() {
        // The support flag is read only after updateInvoiceSupport has run.
        updateInvoiceSupport();
        return orderViewModel.dispatchModel.invoiceInfoViewModel.isSupportInvoice;
    }

    /**
     * 创建配送页面，isEmbedded为true时嵌入当前页面，否则单独打开
     */
    private void setupDispatchFragment(boolean isEmbedded) {
        // This must run before the bundle is built, because it changes
        // orderViewModel.dispatchModel.invoiceInfoViewModel, which is the object passed as
        // DISPATCH_MODEL.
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
        // With no detail model or no last segment, an empty string is sent. The return arrival
        // above stays empty unless the trip is RT.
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
        // The auto-popup flag is one-shot. It is passed to the next dispatch page only and cleared
        // here, so later setups open without auto-popup.
        if (isAutoPopupDispatch) {
            bundle.putSerializable("AUTO_POPUP_DISPATCHTYPE", isAutoPopupDispatch);
            isAutoPopupDispatch = false;
        }
        // The lookup goes through the bus. When it yields null, only a trace is logged: no
        // dispatch page is shown and none of the listeners below are attached.
        FlightDispatchMainFrgt dispatchFragment = (FlightDispatchMainFrgt) Bus.callData(getActivity(),
                "flightDispatch/getInlandDispatchInstance", new Object[]{bundle});
        if (dispatchFragment == null) {
            FlightActionLogUtil.logTrace("o_flt_busCallNull_dispatch", PageCode, "FlightDispatchMainFrgt is null");
        } else {
            dispatchFragment.setParentFrgt(this, 0);
            setPackageSelectChangedListener(dispatchFragment.getPackageSelectChangedListener());
            dispatchFragment.setLoadExraDispatchInterface(loadExtraDispatchListener);
            dispatchFragment.setInvoiceTaxNubmerValidResultInterface(invoiceTaxNumberValidResultListener);
            CtripActionLogUtil.logCode("c_show_delivery");
            if (getActivity() != null) {
                if (isEmbedded) {
                    // The "DISPATCH_FRAGMENT" tag must match the one removed in resetDispatchModel
                    // and saveDispatchModel. The fee-refresh listener is set only for the embedded
                    // page.
                    CtripFragmentExchangeController.addFragmentImmediately(getChildFragmentManager(), dispatchFragment, 1510670987,
                            "DISPATCH_FRAGMENT");
                    dispatchFragment.setRefreshDispatchFeeInterface(refreshDispatchFeeListener);
                } else {
                    openDispatchPage(getActivity(), this, dispatchFragment, getId());
                }
            }
        }
    }

    protected FlightInlandPassengerMainFragment flightPassengerFragment;
    protected FlightOrderBtmFragment flightOrderBtmFragment;
    protected FlightInlandXProxyInterface mXProxy;

    private void sendCreateOrderRequest(boolean isShowCover) {

        if (mXProxy != null) {
            mXProxy.notifyLogInitState("order");
            mXProxy.getLogManager().logXProductSaleState("order");
            mXProxy.getLogManager().logXProductPreOrderState("create_order");
            mXProxy.getLogManager().commitHybridInvokeLog("createorder");
        }

        // This flag is set before the request is sent, so it is already true while the
        // create-order call is in flight.
        isHasSendOrderToNotAutoBindCoupon = true;

        FlightActionLogUtil.logTrace("o_flt_handleSendSubmitOrder", PageCode, "即将发送创单服务");
        if (hasLoadedDispatch) {
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, "serviceStartTime");
        }
        // Create-order info is recorded before the request is built, so the sender can use it.
        recordCreateOrderInfo();

        PriceType selectedTotalPrice = new PriceType(orderAmount);
        SenderResultModel senderResultModel = FlightDetailBaseSender.getInstance().sendCreateOrder(detailBean, selectedTotalPrice);
        String loadingInfo = CtripBaseApplication.getInstance().getString(2131230939);

        CtripBussinessExchangeModel.BussinessSendModelBuilder bulider = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        bulider.setbIsCancleable(false).setbShowCover(isShowCover).setbIsShowErrorInfo(true).setProcessText(loadingInfo).addServerInterface(serverInterface);

        if (getActivity() != null) {
            CtripServerManager.getTargetNow(bulider.create(), this, (CtripBaseActivity) getActivity());
        }
        // The pay status is reset even when the fragment is detached and no request went out.
        detailBean.resetPayStatus();
    }

    private void recordCreateOrderInfo() {
        // The shared record is cleared first. Without a proxy or order model it stays empty
        // instead of keeping a previous attempt's data.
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
        if (hasSetupDispatch) {
            // With the switch off, the entered data is kept in dispatchModel, the order gets an
            // empty model, and the embedded page is removed. The save below runs in both cases.
            if (!dispatchSwitcher.isChecked()) {
                dispatchModel = orderViewModel.dispatchModel.clone();
                orderViewModel.dispatchModel = new DispatchModel();
                CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), "DISPATCH_FRAGMENT");
            }

            detailBean.flightOrderViewModel.dispatchModel.saveModel();
        }
    }

    private void sendXProductSetting() {
        // The loading cover is hidden while the ad page is showing.
        boolean isShowCover = !FlightBookingProcessADController.getInstance().isADShow();
        // A new confirm bean is made for each call, and buildConfirmParams fills it before it is
        // sent.
        orderConfirmCacheBean = new FlightOrderConfirmCacheBean();
        buildConfirmParams();
        SenderResultModel senderResultModel = FlightXProductSender.getInstance().sendXProductSettingService(detailBean, orderConfirmCacheBean, orderViewModel.isGoConfirmPageV2);
        String loadingInfo = CtripBaseApplication.getInstance().getString(2131230939);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(false).setbShowCover(isShowCover).setbIsShowErrorInfo(true).setProcessText(loadingInfo).addServerInterface(serverInterface);

        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }
    }

}
