package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionPolicyInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionPriceinformationModel;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.util.FlightCalculatePriceUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchMainFrgt;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.foundation.util.StringUtil;
import java.util.HashMap;
import java.util.Iterator;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements

        View.OnClickListener,

        FlightOrderCallback,

        FlightBookingProcessADController.ADMessageListener,

        FlightDispatchProxyInterface.DispatchListener,

        IFlightOrderFragment,

        CtripCustomerFragmentCallBack,

        CtripHandleDialogFragmentEvent,

        CtripSingleDialogFragmentCallBack,

        CtripSpaceAndCancelCallBack,

        ICtripPayCallBack

{

    private static String contactInfoFragmentTag = "contact_info_fragment_tag";

    private RelativeLayout relativeContainer;

    private FrameLayout contactFragmentLayout;

    private FlightContactInfoFragment contactInfoFragment;

    private CtripEditableInfoBar editableInfoBar;

    private FrameLayout hotelContainer;

    protected FlightPolicyInfoViewModel selectGoPolicyInfo = null;

    protected FlightPolicyInfoViewModel selectReturnPolicyInfo = null;

    private CountryCodeViewProxy countryCodeViewProxy;

    protected FlightOrderViewModel orderViewModel;

    // 公共的顶部填写乘机人View和底部的订单结算view

    protected FlightOrderBtmFragment flightOrderBtmFragment;

    protected FlightInlandPassengerMainFragment flightPassengerFragment;

    protected CtripFlightSimpleSwitch dispatchSwitcher;

    private View contentView;

    private HashMap<String, Object> orderInfoCache = new HashMap<>();

    private boolean hasCouponChanged = false;

    private boolean isSubmitting = false;

    private long couponReduceAmount = 0L;

    private long upgradeClassFee = 0L;

    private long bindedHotelFee = 0L;

    private long agreementGrslFee = 0L; // 约定GRSL在快递服务费、升舱、绑定酒店运费后做减法

    private long deliveryFee = 0L;

    private long extraAmount = 0L;

    private long orderAmount = 0L;

    protected long firstOrderAmount = 0L;

    protected FlightDetailBaseCacheBean detailBean;

    private boolean isAutoPopupDispatch = false;

    private boolean isDispatchSet = false;

    private int goPassengerCount = 0;

    private int payCancelCount = 0;

    private FlightOrderConfirmCacheBean orderConfirmCacheBean;

    private FlightDispatchProxyInterface.InlandPackageSelectChangedListener packageSelectChangedListener;

    private String lastOrderMobileCache;

    private boolean isContactInfoShown = false;

    // 机票加酒pata弹窗的埋点信息

    private String bindHotelPataPageSource = "";

    private String deliveryToken;

    private long lastBindPataLogId = -1L;

    private boolean hasPendingFlag = false;

    private FlightVerifyFragment verifyFragment;

    private View repeatDialogView;

    private boolean hasSetupAd = false;

    private void refreshContactInfoView() {
        // With the pending flag set, the standalone contact fragment replaces the inline mobile
        // editor, and the method returns before the inline path below runs.
        if (hasPendingFlag) {
            relativeContainer.setVisibility(View.GONE);
            contactFragmentLayout.setVisibility(View.VISIBLE);
            contactInfoFragment = new FlightContactInfoFragment();
            contactInfoFragment.setParentFragmt(this);
            String tips = "";
            if (selectGoPolicyInfo != null) {
                tips = selectGoPolicyInfo.getAirLinePrivilegeNote();
            }
            // Falls back to the return-leg privilege note only when the go-leg note is empty or
            // absent.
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

                // Only the mobile and its country code are cleared; the last name and ID card are
                // still prefilled.
                if (shouldClearLastContact(lastOrderCountryCode)) {
                    //非首次必须国内
                    lastOrderMobile = "";
                    lastOrderCountryCode = "";
                }
                contactInfoFragment.initContactInfoByLastRecord(lastOrderName, lastOrderMobile, lastOrderCountryCode, lastOrderIdcard);
            } catch (Exception e) {
                e.printStackTrace();
            }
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
        // The stored country code is reused only when the stored mobile matches the last contact
        // mobile. Otherwise an empty code is passed to the proxy.
        if (!TextUtils.isEmpty(codeOfMobile) && codeOfMobile.equals(lastContactMobile)) {
            obtainedCountryCode = lastCountryCodeAndMobileInfo[1];
        }
        setContactMobile(lastContactMobile, obtainedCountryCode);
    }

    // 旧版手机号下，非中国区号的上次联系人信息不再沿用
    private boolean shouldClearLastContact(String countryCode) {
        return !CountryCodeViewProxy.isPhoneNumNewVersion() && !CountryCodeViewProxy.isCountryCodeChina(countryCode);
    }

    private void updateContactInfo(final String lastContactMobile, final String countryCode) {
        // This does nothing if no contact fragment is attached under the tag.
        FlightContactInfoFragment comp = (FlightContactInfoFragment) getChildFragmentManager().findFragmentByTag(contactInfoFragmentTag);
        if (comp != null) {
            comp.setContactInfo(lastContactMobile, countryCode);
        }
    }

    private void setContactMobile(String lastContactMobile, String countryCode) {
        // A null mobile leaves the model, country code and editor untouched.
        if (lastContactMobile != null) {
            orderViewModel.contactMobile = lastContactMobile;
            countryCodeViewProxy.setCountryCodeInfoByCode(countryCode);
            // The model takes the code the proxy ended up with, not the raw input, so an unknown
            // or empty code follows whatever the proxy selects.
            orderViewModel.countryCode = countryCodeViewProxy.getCurCountryCode();
            editableInfoBar.setEditorText(lastContactMobile);
        }
    }

    private void resetOrderAmounts() {
        // This zeroes the fee components and invoice package amounts only. orderAmount and the
        // over prices keep their values until the next recalculation.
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
        // The express fee is recomputed first so the total below sees the current deliveryFee.
        updateExpressFee();
        onOrderAmountChange();
    }

    protected void refreshSpaceInfoLayout() {
        if (getParentFrgt() == null) {
            return;
        }
        // The parent is refreshed only when its type matches the trip type; any other parent is
        // left alone.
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
        FlightOrderCouponInfoModel infoModel = detailBean.flightOrderViewModel.flightOrderCouponInfoModel;
        if (infoModel != null && infoModel.selectedCouponList != null && infoModel.selectedCouponList.size() > 0) {
            // The removal goes through the iterator so the list can shrink while it is being
            // walked. Only coupons with couponUseType 1 are checked against the passengers.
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
        DispatchModel dispatchModel = orderViewModel.dispatchModel;
        // Every exit path keeps deliveryFee and selectExpressFee.priceValue equal. When the
        // dispatch switch is off, both are zero.
        if (!dispatchSwitcher.isChecked()) {
            deliveryFee = 0L;
            dispatchModel.selectExpressFee.priceValue = 0L;
            return;
        }
        // Only regular express and SF express carry a fee; any other dispatch type costs nothing.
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
                // Regular express takes the EMS send fee unless one of the three free-delivery
                // activities is selected.
                dispatchModel.selectExpressFee.priceValue = orderViewModel.dispatchImportContentModel.sendFeeForEMS.priceValue;
                deliveryFee = dispatchModel.selectExpressFee.priceValue;
            }
        } else if (dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress) {
            dispatchModel.selectExpressFee.priceValue = orderViewModel.dispatchImportContentModel.sfAddressModel.sendFee.priceValue;
            deliveryFee = dispatchModel.selectExpressFee.priceValue;
        }
    }

    protected void orderAmountChange(long couponReduceAmount, long orderAmount, int offlineCardCount, int fanxianPromp) {

        // The parameter shadows the field, so this stores the incoming amount as the base for
        // onOrderAmountChange.
        this.couponReduceAmount = couponReduceAmount;

        updateUpgradeClassFee();

        updateBindedHotelFee();

        updateAgreementGrslFee();

        orderViewModel.dispatchModel.invoiceInfoViewModel.needInvoiceMidPackageAmount = FlightUtil.getNeedInvoiceMidPackageAmount(selectGoPolicyInfo, selectReturnPolicyInfo, orderViewModel.passengerListV2,
                orderViewModel.pkgTypeIdNeedInvoiceTitleList);

        refreshDispatchInvoice();

        // Must run before the coupon amount below, which subtracts the freshly set go and return
        // over prices from orderAmount.
        resetOverPrices(orderAmount, fanxianPromp);
        /**
         * 判定是否使用了其他优惠券
         * 更新本地已选优惠券总金额
         * 需要减掉超标费用后的金额数量
         */
        if (detailBean.supportAdditionalCoupon
                && detailBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList != null
                && detailBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList.size() > 0 ) {
            // The coupon base excludes the over-price reductions. For example, 150000 - 2000 - 0
            // leaves 148000 for calcCouponAmount.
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
        orderCommInterface.setPriceDetailVisible(offlineCardCount > 0);

        // Runs last, so the payable total uses the coupon, upgrade, hotel, GRSL and over-price
        // values just updated above.
        onOrderAmountChange();
    }

    protected void refreshTotalPriceWidthBindedHotel() {
        // Only the bound-hotel fee is recomputed here; the other components keep their last
        // values.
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

    private void resetOverPrices(long orderAmount, int fanxianPromp) {
        // With no passenger fragment the reset is skipped too, so the over prices from the last
        // run stay in effect.
        if (flightPassengerFragment == null) {
            return;
        }

        // overPrice.add accumulates, so both over prices must be cleared first. Without this,
        // every amount change would stack another reduction onto mGoOverPrice and
        // mReturnOverPrice.
        detailBean.resetOverPrice();

        setOverPrice(selectGoPolicyInfo, orderAmount, fanxianPromp, detailBean.mGoOverPrice);

        setOverPrice(selectReturnPolicyInfo, orderAmount, fanxianPromp, detailBean.mReturnOverPrice);
    }

    // Picks at most one over-price amount per call. The first entry of mOverPriceLimitList whose
    // minCount..maxCount range holds passengersCount wins. Its tiers are scanned from the last
    // index down, and the first tier whose amountLimit the order reaches adds its price. For
    // example, with tiers [limit 0 → 500, limit 100000 → 2000] and orderAmount 150000, index 1
    // matches first and 2000 is added.
    protected void setOverPrice(FlightPolicyInfoViewModel infoViewModel, long orderAmount, int passengersCount, PriceType overPrice) {
        if (infoViewModel == null || !infoViewModel.mIsOverPricePolicy) {
            return;
        }

        detailBean.mIsOverPrice = true;

        // Entries whose count range misses set mSatisfyNumLimit to -1 (too few) or 1 (too many)
        // and the loop goes on. If no entry matches, the verdict of the last entry checked stands
        // and nothing is added.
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
            // Stops after the first entry in range, even when none of its tiers was reached. In
            // that case mSatisfyPriceLimit keeps its earlier value.
            break;
        }

    }

    protected void onOrderAmountChange() {

        if (orderViewModel.passengerListV2.size() > 0) {
            // All amounts are in cents. For example, 120000 + delivery 2000 + upgrade 0 + hotel 0
            // - over (2000 + 0) - GRSL 0 gives 120000. With no passengers the total is forced to 0
            // whatever the other fields hold.
            orderAmount = couponReduceAmount + deliveryFee + extraAmount + upgradeClassFee + bindedHotelFee - (detailBean.mGoOverPrice.priceValue
                    + detailBean.mReturnOverPrice.priceValue) - agreementGrslFee;
        } else {
            orderAmount = 0L;
        }

        if (flightOrderBtmFragment != null) {

            flightOrderBtmFragment.setGiftAmountTip();
        }

        long totalReductionAmount = calculateCouponReduceAmount();

        if (detailBean.mIsOverPrice && orderAmount > 0L) {
            // The saved amount is shown in whole yuan using integer division, so 2050 cents
            // displays as ¥20. This label is used only when an over-price policy applied and the
            // total is positive.
            orderCommInterface.setSubmitField("已减¥" + (detailBean.mGoOverPrice.priceValue +
                            detailBean.mReturnOverPrice.priceValue) / 100L, orderAmount,
                    totalReductionAmount + firstOrderAmount, getPassengerCount());
            return;
        }

        orderCommInterface.setSubmitField(orderAmount, totalReductionAmount + firstOrderAmount, getPassengerCount());

    }

    public String getDiscountAmountText(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType hotelNoteInfoType) {

        return detailBean != null ? detailBean.getDiscountAmountText(hotelNoteInfoType) : "";

    }

    public FlightDetailBaseCacheBean getDetailBean() {
        return detailBean;
    }

    protected long getTicketAmountExcludePackage() {
        // The add-person template reads prices from the passenger fragment; the other layout reads
        // them from its person adapter.
        if (flightPassengerFragment != null && flightPassengerFragment.isAddPersonTemplate()) {
            return flightPassengerFragment.getTicketAmountExcludePackage();
        } else {
            return flightPassengerFragment.getPersonAdapter().getTicketAmountExcludePackage();
        }
    }

    // 得到机票的价格
    protected long getOnlyTicketPrice() {
        if (flightPassengerFragment != null && flightPassengerFragment.isAddPersonTemplate()) {
            // The ticket price is reported net of both over-price reductions, so the reductions
            // must be current before this is read.
            return flightPassengerFragment.getPassengerTicketPrice() - detailBean.mGoOverPrice.priceValue - detailBean.mReturnOverPrice.priceValue;
        } else {
            return flightPassengerFragment.getPersonAdapter().getOrderTicketPrice() - detailBean.mGoOverPrice.priceValue - detailBean.mReturnOverPrice.priceValue;
        }
    }

    private void handleOrderResponse(ResponseModel result) {
        // priceHasChanged 需要特殊处理
        if (FlightOperationCodeEnum.priceHasChanged.equals(orderViewModel.operationCode)) {
            showPriceChangeDialog();
        } else {
            checkSoldOutProducts();
        }
    }

    private void showPriceChangeDialog() {
        // The operation code is checked again, so a call for any other code shows nothing.
        if (FlightOperationCodeEnum.priceHasChanged.equals(orderViewModel.operationCode)) {

            // In bind-hotel mode the pata dialog is shown and its page source is kept for later
            // click logging. Otherwise the pata state is reset before the plain price-change tip.
            if (detailBean.isFlightBindHotelMode) {
                Context c = CtripBaseApplication.getInstance().getApplicationContext();
                showExcute(c.getString(1510539314),
                        buildPataPriceText(),
                        c.getString(1510539316), c.getString(1510539315),
                        false, false, "FLIGHT_BIND_HOTEL_POLICY_CLICK_TAG_PATA_ALERT");
                bindHotelPataPageSource = FlightBindHotelUtil.getActionLogStrForFlightBindHotelPata(orderViewModel.pataPriceModel);
                FlightActionLogUtil.logCodeForFlightBindHotelPata("c_flyhotelpata_dialog_show", bindHotelPataPageSource);
            } else {
                resetPataState();
                showPriceChangeTip();
            }
        }
    }

}
