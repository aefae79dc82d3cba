/*
 * Builds the international flight order page: a price summary and itemized price detail, itinerary
 * segment rows and headers, and dialogs or child fragments for delivery, phone verification, live
 * fare recheck and refund rules. Nearly every method reads the shared orderCache, and the fare
 * math also reads the separate policyInfo field, so both must be set before any price or layout
 * method runs. Prices flow from getDispatchFee and getPassengerTicketPrice into
 * refreshPriceSummary, which writes totalPrice; refreshCouponView and the dispatch dismiss
 * listener both end there, and buildPriceDetailItems lists the same parts as rows. Subclasses plug
 * in through empty hooks such as onPriceDetailItemsBuilt, prepareDispatch, onSmsVerified,
 * onOrderDataReady and onPassengerItemBound.
 */
package ctrip.android.flight.view.global.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.QTESendPageTypeEnum;
import ctrip.android.flight.business.global.model.IntlFlightAddValueProductInformationModel;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.android.flight.sender.common.model.FlightGradeViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.sender.inland.bean.FlightOrderVerifyCacheBean;
import ctrip.android.flight.view.common.dispatch.DispatchDismissListener;
import ctrip.android.flight.view.common.dispatch.DispatchFlightFragment;
import ctrip.android.flight.view.common.dispatch.DispatchFragmentForGlobal;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.fragment.FlightImageViewListFragment;
import ctrip.android.flight.view.common.passenger.FlightPassengerUtil;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogCodes;
import ctrip.android.flight.view.common.util.FlightOrderHelper;
import ctrip.android.flight.view.common.view.FlightOrderItemView;
import ctrip.android.flight.view.common.view.FlightOrderRefundInfoView;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.common.widget.FlightPassengerItemView;
import ctrip.android.flight.view.global.GlobalFlightTransitionActivity;
import ctrip.android.flight.view.inland.fragment.FlightVerifyFragment;
import ctrip.android.flight.view.model.PriceDetailItem;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.QTEInfoModel;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.EllipsizingTextView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Base fragment for global flight order pages.
 */
public class GlobalorderBaseFragment extends FlightBaseServiceFragment {

    /**
     * seatFee, insuranceFee and otherFee are whole-currency add-ons that refreshPriceSummary and
     * showQteDialog both add on top of the fares; insuranceFee above zero also turns on the
     * insurance rows in buildPriceDetailItems.
     */
    protected int seatFee;
    protected int insuranceFee;
    protected int otherFee;
    protected View couponLayout;
    protected TextView couponText;
    protected String dispatchTag;
    protected View dialogContainer;
    protected RelativeLayout couponParentLayout;
    protected LinearLayout detailLayout;
    /**
     * getBaggageSummary counts paid baggage only while this view's switcher is checked.
     */
    protected FlightOrderItemView baggageSwitchView;
    protected FrameLayout frameContainer;
    protected FlightVerifyFragment verifyFragment;
    protected final String segmentDetailTag = "TAG_SEGMENT_DETAIL";
    public EllipsizingTextView noticeTextView;
    RelativeLayout detailContainer;
    TextView titleText;
    TextView subtitleText;
    RelativeLayout insuranceContainer;
    Button submitButton;
    LinearLayout passengerLayout;
    FlightPriceDetailSubmitView priceSubmitView;
    View bottomView;
    /**
     * Read by getDispatchFee: when it is off and isDeliveryFeeWaived is set, the delivery fee
     * drops to 0.
     */
    protected CtripFlightSimpleSwitch baggageSwitch;
    public FlightOrderRefundInfoView refundInfoView;
    TextView activityText;
    /**
     * Shared order state for the whole page: passengers, policy, coupons, dispatch choice,
     * segments and fare-recheck models all come from here.
     */
    IntFlightOrderCacheBean orderCache;
    /**
     * Fare source for getPassengerTicketPrice, getPriceSum, buildPriceDetailItems and
     * buildTraceMap; while it is null the first two return 0. It is a separate field from
     * orderCache.policyInfoViewModel, which getPolicyInfo returns and which supplies the ticket
     * counts.
     */
    IntlFlightPolicyInfoViewModel policyInfo = null;
    /**
     * Last computed order total in whole currency units, written by refreshPriceSummary (before
     * discounts) and by showQteDialog (from the rechecked fare).
     */
    int totalPrice = 0;
    int selectedIndex = -1;
    public CraftInfoView craftInfoView;
    boolean isOrderLocked = false;
    boolean isVerifyRequired = false;
    boolean isSubmitting = false;
    /**
     * Departure date-time text passed to the dispatch fragment and used as the reference date when
     * getPassengerAge works out a passenger's age.
     */
    String departDateTimeText = "";
    String departCityName = "";
    /**
     * Optional promotion; when set, its promotionPrice is taken off the shown total and listed as
     * its own deduction row.
     */
    IntlFlightPromotionViewModel promotionModel = null;
    /**
     * Only matters together with baggageSwitch: when both say so, getDispatchFee returns 0.
     */
    boolean isDeliveryFeeWaived = false;
    protected View placeholderView;
    /**
     * Time labels for segment headers, indexed by bindSegmentHeader from its index argument; when
     * empty the header's time label is left untouched.
     */
    public ArrayList<String> segmentLabels = new ArrayList<>();
    /**
     * Recomputes the price summary whenever the delivery fragment is dismissed, since the chosen
     * delivery type changes the fee.
     */
    private DispatchDismissListener dispatchListener = new DispatchDismissListener() {
        public void onDismiss() {
            refreshPriceSummary();
        }
    };
    /**
     * Content built by showTwoButtonDialog for the fare-recheck dialog; replaced on every call.
     */
    public View dialogView;
    View footerView;
    public QTEInfoModel qteInfo;

    /**
     * False when the submit view is not present.
     */
    public boolean isPriceDetailExpanded() {
        return priceSubmitView != null ? priceSubmitView.isPriceDetailShown() : false;
    }

    /**
     * Asks the submit view to lay itself out again so a changed price detail is measured anew.
     */
    public void refreshPriceDetail() {
        if (priceSubmitView != null) {
            priceSubmitView.requestLayout();
        }
    }

    /**
     * @return 1 for mainland to Hong Kong/Macau, 2 for mainland to Taipei/Taichung/Kaohsiung, otherwise 0
     */
    protected int getTripRegionType() {
        // Value returned when the arrival city is TPE, TXG or KHH.
        int regionType = 2;
        FlightCityModel departCity = orderCache.departCity;
        FlightCityModel arriveCity = orderCache.arriveCity;
        if (departCity != null && arriveCity != null) {
            FlightCityModel.CountryEnum srcCountry = departCity.countryEnum;
            FlightCityModel.CountryEnum dstCountry = arriveCity.countryEnum;
            if (srcCountry != null) {
                // In this branch, HKG or MFM as arrival gives 1, the three other codes give 2, and
                // any other arrival city falls through to 0.
                if (srcCountry == FlightCityModel.CountryEnum.Domestic) {
                    if (dstCountry == FlightCityModel.CountryEnum.SpecialRegion) {
                        if (arriveCity.cityCode.equals("HKG") || arriveCity.cityCode.equals("MFM")) {
                            return 1;
                        }
                        if (arriveCity.cityCode.equals("TPE") || arriveCity.cityCode.equals("TXG") || arriveCity.cityCode.equals("KHH")) {
                            return regionType;
                        }
                    }
                } else if (srcCountry == FlightCityModel.CountryEnum.SpecialRegion && dstCountry == FlightCityModel.CountryEnum.Domestic && (departCity.cityCode.equals("HKG") || departCity.cityCode.equals("MFM"))) {
                    if (dstCountry == FlightCityModel.CountryEnum.SpecialRegion) {
                        return 1;
                    }
                    if (arriveCity.cityCode.equals("TPE") || arriveCity.cityCode.equals("TXG") || arriveCity.cityCode.equals("KHH")) {
                        return regionType;
                    }
                }
            }
        }
        return 0;
    }

    public void refreshDispatchFragment() {
        // Looks up the delivery fragment by the same tag showDispatchFragment used to add it;
        // nothing happens if it has not been shown.
        DispatchFlightFragment fragment = (DispatchFlightFragment) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
        if (fragment != null) {
            fragment.refreshOnReturn();
        }
    }

    /**
     * Recomputes totalPrice and pushes it to the submit bar. The order matters: the delivery
     * fragment is refreshed first, then getDispatchFee resolves (and writes back) the express fee,
     * then fares and add-ons are summed, then coupon and promotion deductions are gathered and the
     * shown total is clamped at zero, and only at the end is the empty state applied.
     */
    public void refreshPriceSummary() {
        refreshDispatchFragment();
        // The plain passenger count drives the adult-only fare total and a per-passenger coupon.
        int passengerCount = orderCache.passengerList.size();
        int dispatchFee = getDispatchFee();
        // No child tickets and no passengers means nothing to price yet, so the total is 0 and
        // later the bar shows "---".
        if (orderCache.policyInfoViewModel.childTicketsCount == 0 && passengerCount == 0) {
            totalPrice = 0;
        } else {
            // With child tickets, the policy's adult and child counts are used; otherwise every
            // listed passenger pays the adult fare. Example: adult 1000, child 600, 2 adults + 1
            // child gives 2×1000 + 1×600 = 2600 before fees. Both fares already have threeSelectOneDiscountPrice
            // taken off, and both are 0 when policyInfo is not set.
            totalPrice = orderCache.policyInfoViewModel.childTicketsCount > 0
                    ? (getPassengerTicketPrice(true) * orderCache.policyInfoViewModel.adultTicketsCount
                    + getPassengerTicketPrice(false) * orderCache.policyInfoViewModel.childTicketsCount)
                    : getPassengerTicketPrice(true) * passengerCount;
            // Add-ons are added once per order, not per passenger.
            totalPrice += dispatchFee + seatFee + insuranceFee + otherFee;
        }
        // Collects every deduction in one amount: coupon first, then promotion.
        PriceType discount = new PriceType();
        // Only coupons of type 1 cut the price here; deductionType 1 is a per-person amount
        // multiplied by the passenger count, and only if the coupon's flag bits allow the current
        // passenger type, while any other deductionType is a flat amount for the order.
        if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponType == 1) {
            if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.deductionType == 1) {
                if (isCouponApplicable()) {
                    discount.priceValue = orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue * passengerCount;
                }
            } else {
                discount.priceValue = orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue;
            }
        }
        String adultChildLabel = "";
        if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
            int totalPax = orderCache.policyInfoViewModel.childTicketsCount + orderCache.policyInfoViewModel.adultTicketsCount;
            // With children, the label names the head count, e.g. 2 adults plus 1 child gives
            // "三人总价"; counts above ten give an empty number from numberToChinese.
            adultChildLabel = numberToChinese(totalPax) + "人总价";
        }
        if (promotionModel != null) {
            discount.priceValue += promotionModel.promotionPrice.priceValue;
        }
        // Example: total 2600, a 50-per-person coupon for 3 passengers (150) and a promotion of
        // 100 give a discount of 250, so the bar shows 2350 with 250 off. A discount larger than
        // the total shows 0.
        if (discount.priceValue > 0) {
            priceSubmitView.setPrice(adultChildLabel, getResources().getString(2131296340),
                    StringUtil.toDecimalString(totalPrice - discount.priceValue > 0 ? (totalPrice - discount.priceValue) : 0),
                    StringUtil.toDecimalString(discount.priceValue), passengerCount);
        } else {
            priceSubmitView.setPrice(adultChildLabel, getResources().getString(2131296340),
                    StringUtil.toDecimalString(totalPrice), "", passengerCount);
        }
        // Runs between the two setPrice passes so the activity line follows the same passenger
        // list.
        refreshActivityText();
        // Overwrites the price set just above with "---" in the empty state and hides the
        // instruction text; otherwise the text is shown again.
        if (orderCache.policyInfoViewModel.childTicketsCount == 0 && passengerCount == 0) {
            priceSubmitView.setPrice(adultChildLabel, getResources().getString(2131296340), "---", "", passengerCount);
            priceSubmitView.setInstrTvVisiable(false);
        } else {
            priceSubmitView.setInstrTvVisiable(true);
        }
    }

    /**
     * Shows a one-line activity title only when the order has passengers and the activity returned
     * for their count is of the Special type with a non-empty title; in every other case the line
     * stays hidden, because it is hidden first.
     */
    public void refreshActivityText() {
        activityText.setVisibility(View.GONE);
        if (orderCache != null && orderCache.passengerList != null && orderCache.passengerList.size() > 0) {
            // The activity is looked up for the current passenger count, so adding or removing
            // passengers can change which title shows.
            BasicActivityInfoViewModel activity = orderCache.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.Special, orderCache.passengerList.size());
            if (activity != null
                    && BasicActivityInfoViewModel.ActivityType.NoActivity != activity.activityType
                    && BasicActivityInfoViewModel.ActivityType.Special == activity.activityType) {
                String altText = activity.activityTitle;
                if (!StringUtil.emptyOrNull(altText)) {
                    activityText.setText(altText);
                    activityText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Syncs the coupon row with the order's coupon state and then reprices the order, so this also
     * refreshes the total.
     */
    protected void refreshCouponView() {
        // 0 and 8 are View.VISIBLE and View.GONE: the row shows only when the order supports an
        // additional coupon.
        couponLayout.setVisibility(orderCache.flightOrderCouponInfoModel.supportAdditionalCoupon ? 0 : 8);
        refreshCouponDivider();
        // Label rule: a selected coupon with a code shows its display name; otherwise the number
        // of unused coupons, e.g. "3张未使用"; with no coupons the text is set to null.
        String couponLabel = null;
        if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && !StringUtil.emptyOrNull(orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponCode)) {
            couponLabel = orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.displayName;
        } else if (orderCache.flightOrderCouponInfoModel.additionalCouponList.size() > 0) {
            couponLabel = orderCache.flightOrderCouponInfoModel.additionalCouponList.size() + "张未使用";
        }
        couponText.setText(couponLabel);
        refreshPriceSummary();
    }

    /**
     * The divider under the coupon row shows only when both the row and its parent are visible,
     * and couponLayout must be set because both branches look the divider up in it.
     */
    protected void refreshCouponDivider() {
        if (couponLayout != null && couponParentLayout != null && couponParentLayout.getVisibility() == View.VISIBLE && couponLayout.getVisibility() == View.VISIBLE) {
            couponLayout.findViewById(R.id.flight_order_coupon_divider).setVisibility(View.VISIBLE);
        } else {
            couponLayout.findViewById(R.id.flight_order_coupon_divider).setVisibility(View.GONE);
        }
    }

    /**
     * Bit flags on the selected coupon name the passenger types it serves: 1 adult, 2 child, 4
     * baby, compared with the order's intlPassengerType. Example: flag 3 matches adult or child
     * orders, not baby. The selected coupon must be non-null; both callers check that first.
     */
    protected boolean isCouponApplicable() {
        return (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.flag & 1) > 0 && orderCache.intlPassengerType == BasicPassengerTypeEnum.Adult
                || (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.flag & 2) > 0 && orderCache.intlPassengerType == BasicPassengerTypeEnum.Child
                || (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.flag & 4) > 0 && orderCache.intlPassengerType == BasicPassengerTypeEnum.Baby;
    }

    /**
     * Side effect: the resolved EMS fee is written back into dispatchModel.selectExpressFee on every
     * call. A fee is returned only for express delivery whose activity type is none of
     * GRADE_ACTIVITY, DIAMOND_ACTIVITY or BOSS_ACTIVITY. It is 0 when the baggage switch is off
     * and isDeliveryFeeWaived is set.
     */
    public int getDispatchFee() {
        int fee = 0;
        DispatchModel dispatchModel = orderCache.dispatchModel;
        // The waiver is checked first, so it wins even when express delivery with a fee is chosen.
        if (!baggageSwitch.isChecked() && isDeliveryFeeWaived) {
            if (dispatchModel != null) {
                dispatchModel.selectExpressFee.priceValue = 0;
            }
        } else if (dispatchModel == null || dispatchModel.selectDispatchType != EFlightDeliveryType.eExpress) {
            if (dispatchModel != null) {
                dispatchModel.selectExpressFee.priceValue = 0;
            }
        } else if (dispatchModel.selectDispatchActivity.activityType != EFlightDispatchActivityType.GRADE_ACTIVITY
                && dispatchModel.selectDispatchActivity.activityType != EFlightDispatchActivityType.DIAMOND_ACTIVITY
                && dispatchModel.selectDispatchActivity.activityType != EFlightDispatchActivityType.BOSS_ACTIVITY) {
            // The fee comes from the imported EMS fee, not from the model's own value, and the
            // cast drops any fraction.
            dispatchModel.selectExpressFee.priceValue = orderCache.dispatchImportContentModel.sendFeeForEMS.priceValue;
            fee = (int) dispatchModel.selectExpressFee.priceValue;
        } else {
            dispatchModel.selectExpressFee.priceValue = 0;
        }
        return fee;
    }

    /**
     * Per-person fare is ticket + fuel + tax, each taken as 0 when absent, minus
     * policyInfo.threeSelectOneDiscountPrice. It returns 0 when policyInfo is not set, and the chosen adult or
     * child model must be non-null.
     */
    public int getPassengerTicketPrice(boolean isAdult) {
        int price = 0;
        if (policyInfo != null) {
            FlightPriceViewModel priceModel = isAdult ? policyInfo.adultPriceModel : policyInfo.childPriceModel;
            if (priceModel.ticketPrice != null) {
                price = (int) priceModel.ticketPrice.priceValue;
            }
            if (priceModel.fuelChargePrice != null) {
                price += priceModel.fuelChargePrice.priceValue;
            }
            if (priceModel.taxPrice != null) {
                price += priceModel.taxPrice.priceValue;
            }
            // The discount is subtracted per person, so it is counted once for every ticket this
            // price is multiplied by.
            price -= policyInfo.threeSelectOneDiscountPrice;
        }
        return price;
    }

    /**
     * Same sum as getPassengerTicketPrice but without subtracting threeSelectOneDiscountPrice. It is also 0
     * whenever policyInfo is not set, even though only the argument model is read.
     */
    public int getPriceSum(FlightPriceViewModel model) {
        int sum = 0;
        if (policyInfo != null) {
            if (model.ticketPrice != null) {
                sum = (int) model.ticketPrice.priceValue;
            }
            if (model.fuelChargePrice != null) {
                sum += model.fuelChargePrice.priceValue;
            }
            if (model.taxPrice != null) {
                sum += model.taxPrice.priceValue;
            }
        }
        return sum;
    }

    /**
     * Decides whether buildPriceDetailItems inserts a spacer between the fare rows and the add-on
     * and deduction rows.
     */
    private boolean hasPriceAdjustments() {
        // Calls getDispatchFee, which also rewrites selectExpressFee.
        return insuranceFee > 0 || seatFee > 0 || getDispatchFee() > 0 || promotionModel != null
                || orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponType == 1;
    }

    /**
     * Builds the rows of the price detail panel: type 0 is a spacer, type 1 a segment heading and
     * type 2 a priced row. Fares come first, then insurance, then rows from the subclass hook,
     * then baggage, delivery, promotion and coupon. It returns null, not an empty list, and
     * disables the detail click when there are neither passengers nor child tickets; policyInfo
     * must be set on every other path.
     */
    public ArrayList<PriceDetailItem> buildPriceDetailItems() {
        ArrayList<PriceDetailItem> items = new ArrayList<>();
        if (orderCache.policyInfoViewModel.childTicketsCount == 0 && orderCache.passengerList.size() == 0) {
            priceSubmitView.setPriceDetailClickable(false);
            return null;
        }
        String currencySymbol = getResources().getString(2131296340);
        int passengerCount = orderCache.passengerList.size();
        // Mirrors refreshPriceSummary: with child tickets the policy's adult count is used,
        // otherwise every passenger is billed as an adult.
        int adultCount = policyInfo.childTicketsCount > 0 ? policyInfo.adultTicketsCount : orderCache.passengerList.size();
        // mIsDiffPU decides whether fares are shown once for the whole trip or once per priced
        // part from the adult and child model lists.
        if (!policyInfo.mIsDiffPU) {
            items.add(createTicketItem(policyInfo.adultPriceModel, true, adultCount));
            items.add(createTaxItem(policyInfo.adultPriceModel, true, adultCount));
            if (policyInfo.childTicketsCount > 0) {
                items.add(createTicketItem(policyInfo.childPriceModel, false, policyInfo.childTicketsCount));
                items.add(createTaxItem(policyInfo.childPriceModel, false, policyInfo.childTicketsCount));
            }
        } else {
            // Each adult price model gets a heading, its fare and tax rows, and, when children
            // fly, the child model at the same index if that list is long enough.
            for (FlightPriceViewModel priceModel : policyInfo.adultPriceModelList) {
                int segmentIdx = policyInfo.adultPriceModelList.indexOf(priceModel);
                PriceDetailItem labelItem = new PriceDetailItem();
                labelItem.type = 1;
                // Index 0 is titled outbound and 1 return; any later index gets a heading row with
                // no title.
                switch (segmentIdx) {
                    case 0:
                        labelItem.title = "去程";
                        break;
                    case 1:
                        labelItem.title = "返程";
                        break;
                }
                items.add(labelItem);
                items.add(createTicketItem(priceModel, true, adultCount));
                items.add(createTaxItem(priceModel, true, adultCount));
                if (policyInfo.childTicketsCount > 0 && segmentIdx < policyInfo.childPriceModelList.size()) {
                    FlightPriceViewModel childPrice = policyInfo.childPriceModelList.get(segmentIdx);
                    items.add(createTicketItem(childPrice, false, policyInfo.childTicketsCount));
                    items.add(createTaxItem(childPrice, false, policyInfo.childTicketsCount));
                }
                // A spacer separates the first part from the second; later parts get none.
                if (segmentIdx == 0) {
                    PriceDetailItem spacer = new PriceDetailItem();
                    spacer.type = 0;
                    items.add(spacer);
                }
            }
        }
        if (hasPriceAdjustments()) {
            PriceDetailItem spacer = new PriceDetailItem();
            spacer.type = 0;
            items.add(spacer);
        }
        // Insurance line items
        if (insuranceFee > 0) {
            // Counts passengers who opted into the package insurance, for the per-insured-person
            // packages below.
            int insuredCount = 0;
            for (CtripPassengerModel p : orderCache.passengerList) {
                if (p.passengerExtendModel.isBuyPackageInsurance) {
                    insuredCount++;
                }
            }
            for (FlightPackageViewModel pkg : orderCache.policyInfoViewModel.midPageFlightPackageList) {
                if (pkg.isThreeSelectOnePackage && pkg.isSelectBuy) {
                    // Package types 1 and 4 are billed per insured passenger and listed only if
                    // someone opted in; every other selected package is billed for all passengers.
                    // Both show unit price times minCount, e.g. 30 × 1 with 2 insured gives "30"
                    // and "x2人".
                    if (pkg.packageType == 1 || pkg.packageType == 4) {
                        if (insuredCount > 0) {
                            PriceDetailItem insItem = new PriceDetailItem();
                            insItem.type = 2;
                            insItem.title = pkg.packageName;
                            int unitPrice = (int) pkg.adultPrice.price.priceValue;
                            insItem.priceText = currencySymbol + StringUtil.toDecimalString(unitPrice * pkg.adultPrice.minCount);
                            insItem.countText = "x" + insuredCount + "人";
                            items.add(insItem);
                        }
                    } else {
                        PriceDetailItem insItem = new PriceDetailItem();
                        insItem.type = 2;
                        insItem.title = pkg.packageName;
                        int unitPrice = (int) pkg.adultPrice.price.priceValue;
                        insItem.priceText = currencySymbol + StringUtil.toDecimalString(unitPrice * pkg.adultPrice.minCount);
                        insItem.countText = "x" + passengerCount + "人";
                        items.add(insItem);
                    }
                }
            }
        }
        // Lets a subclass append rows after insurance and before baggage, delivery and deductions.
        onPriceDetailItemsBuilt(items);
        // Baggage total
        JSONObject baggageInfo = getBaggageSummary();
        // A summary whose fields cannot be read is left out of the list rather than failing the
        // build.
        if (baggageInfo != null) {
            try {
                PriceDetailItem baggageItem = new PriceDetailItem();
                baggageItem.type = 2;
                baggageItem.title = "行李额";
                // The cast holds because getBaggageSummary stores both fields as int.
                baggageItem.priceText = currencySymbol + StringUtil.toDecimalString((Integer) baggageInfo.get("value"));
                baggageItem.countText = "(" + baggageInfo.get("count") + "份)";
                items.add(baggageItem);
            } catch (Exception e) {
            }
        }
        // Dispatch/delivery fee
        int dispatchPrice = getDispatchFee();
        // Calls getDispatchFee again, which also rewrites the stored express fee; a zero fee
        // produces no row.
        if (dispatchPrice != 0) {
            PriceDetailItem dispatchItem = new PriceDetailItem();
            dispatchItem.type = 2;
            dispatchItem.title = "配送费";
            dispatchItem.priceText = currencySymbol + StringUtil.toDecimalString(dispatchPrice);
            items.add(dispatchItem);
        }
        // Promotion
        if (promotionModel != null) {
            // Deductions carry a leading minus sign in the text.
            PriceDetailItem promoItem = new PriceDetailItem();
            promoItem.type = 2;
            promoItem.title = "优惠立减";
            promoItem.priceText = "-" + currencySymbol + StringUtil.toDecimalString(promotionModel.promotionPrice.priceValue);
            items.add(promoItem);
        }
        // Coupon
        if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponType == 1) {
            // Same coupon rules as refreshPriceSummary: a per-person coupon row appears only when
            // isCouponApplicable and shows the unit amount with the passenger count, a flat coupon
            // shows its amount alone.
            if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.deductionType == 1) {
                if (isCouponApplicable()) {
                    PriceDetailItem couponItem = new PriceDetailItem();
                    couponItem.type = 2;
                    couponItem.title = "优惠立减";
                    couponItem.priceText = "-" + currencySymbol + orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.getPriceValueForDisplay();
                    couponItem.countText = "x" + orderCache.passengerList.size() + "人";
                    items.add(couponItem);
                }
            } else {
                PriceDetailItem couponItem = new PriceDetailItem();
                couponItem.type = 2;
                couponItem.title = "优惠立减";
                couponItem.priceText = "-" + currencySymbol + orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.getPriceValueForDisplay();
                items.add(couponItem);
            }
        }
        return items;
    }

    /**
     * Sums paid baggage across all passengers while the baggage switcher is checked. Entries whose
     * unitValue is "0" are skipped. Example: two passengers each with one 200-priced bag give
     * count 2 and value 400. It returns null when the switcher is off or missing, or when either
     * the count or the value is zero.
     */
    public JSONObject getBaggageSummary() {
        if (baggageSwitchView != null && baggageSwitchView.getSwitcherChecked()) {
            int totalCount = 0;
            int totalValue = 0;
            for (CtripPassengerModel p : orderCache.passengerList) {
                for (CtripBusinessBean bean : p.passengerExtendModel.flightIntlBaggageList) {
                    IntlFlightAddValueProductInformationModel baggageModel = (IntlFlightAddValueProductInformationModel) bean;
                    // Every entry in flightIntlBaggageList is cast to the add-value product model,
                    // so the list must hold only that type.
                    if (!"0".equals(baggageModel.unitValue)) {
                        totalCount++;
                        totalValue += baggageModel.price.priceValue;
                    }
                }
            }
            if (totalCount > 0 && totalValue > 0) {
                JSONObject json = new JSONObject();
                try {
                    json.put("count", totalCount);
                    json.put("value", totalValue);
                    return json;
                } catch (Exception e) {
                    // If a put fails, whatever was already stored is still returned.
                    return json;
                }
            }
        }
        return null;
    }

    /**
     * Builds the ticket row; tax is shown separately by createTaxItem.
     */
    public PriceDetailItem createTicketItem(FlightPriceViewModel model, boolean isAdult, int count) {
        // Only the ticket part is reduced by the discount from orderCache's policy, e.g. ticket
        // 1000 less 50 shows 950, and a missing ticket price starts at 0 and can go negative.
        int ticketPrice = (int) ((model.ticketPrice != null ? model.ticketPrice.priceValue : 0) - orderCache.policyInfoViewModel.threeSelectOneDiscountPrice);
        PriceDetailItem item = new PriceDetailItem();
        item.type = 2;
        item.title = isAdult ? "成人票" : "儿童票";
        item.priceText = getResources().getString(2131296340) + StringUtil.toDecimalString(ticketPrice);
        item.countText = "x" + count + "人";
        return item;
    }

    /**
     * Fuel charge and tax are merged into one tax row priced per person.
     */
    public PriceDetailItem createTaxItem(FlightPriceViewModel model, boolean isAdult, int count) {
        int taxPrice = 0;
        if (model.fuelChargePrice != null) {
            taxPrice = (int) model.fuelChargePrice.priceValue;
        }
        if (model.taxPrice != null) {
            taxPrice += model.taxPrice.priceValue;
        }
        PriceDetailItem item = new PriceDetailItem();
        if (taxPrice > 0) {
            item.type = 2;
            item.title = "税费";
            item.priceText = getResources().getString(2131296340) + StringUtil.toDecimalString(taxPrice);
            item.countText = "x" + count + "人";
        } else {
            // With no fuel or tax the row shows a bare "0" without the currency string or a count.
            item.type = 2;
            item.title = "税费";
            item.priceText = "0";
        }
        return item;
    }

    /** Subclass hook called after the price items are assembled */
    protected void onPriceDetailItemsBuilt(ArrayList<PriceDetailItem> items) {
    }

    /** Subclass hook: the page starts over after the verify code was confirmed (the fill-in page sends the order again). */
    protected void onPageReset() {
    }

    /**
     * Opens the delivery choice as a child fragment. The hook runs first so a subclass can adjust
     * orderCache.dispatchModel before it is packed into the arguments.
     */
    public void showDispatchFragment(String addressTag) {
        // Runs before the arguments are read, so changes it makes to the dispatch model are passed
        // on.
        prepareDispatch();
        Bundle args = new Bundle();
        args.putSerializable("DISPATCH_MODEL", orderCache.dispatchModel);
        args.putString("DEPART_DATE_TIME", departDateTimeText);
        args.putString("DEPART_CITY_NAME", departCityName);
        args.putString("ARRIVE_DATE_TIME", "");
        args.putString("RETURN_ARRIVE_DATE_TIME", "");
        args.putSerializable("DISPATCH_IMPORT_CONTENT_MODEL", orderCache.dispatchImportContentModel);
        args.putBoolean("SUPPORT_INVOICE", orderCache.dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice);
        // The arrival times are sent as empty strings.
        DispatchFragmentForGlobal dispatchFragment = DispatchFragmentForGlobal.newInstance(args);
        dispatchFragment.setAddressTag(addressTag);
        dispatchFragment.setTargetFragment(this, 0);
        // The fragment is added without animation into the dispatch container under
        // "DISPATCH_FRAGMENT", the tag refreshDispatchFragment later looks up; with no fragment
        // manager nothing is added.
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.addWithoutAnimFragment(getChildFragmentManager(), dispatchFragment, R.id.dispatch_frgmt_id, "DISPATCH_FRAGMENT");
            // Attached after adding, so dismissing the fragment reprices the order through
            // dispatchListener.
            dispatchFragment.setChangeListener(dispatchListener);
        }
    }

    /** Subclass hook run before the dispatch fragment is shown */
    protected void prepareDispatch() {
    }

    /**
     * Hands a synthetic back key, with a null event, to the host only when it is a
     * GlobalFlightTransitionActivity.
     */
    protected void handleBackKey() {
        if (getActivity() != null && getActivity() instanceof GlobalFlightTransitionActivity) {
            ((GlobalFlightTransitionActivity) getActivity()).onKeyDown(KeyEvent.KEYCODE_BACK, null);
        }
    }

    /**
     * Fills a segment group header: a badge, a time label picked from segmentLabels by index, the
     * first segment's departure date and weekday, and a city range from the first segment's
     * departure city to the last segment's arrival city. segments must be non-empty and
     * segmentLabels long enough for the index used.
     */
    protected void bindSegmentHeader(View headerView, ArrayList<IntlFlightSegmentDetailViewModel> segments, TripTypeEnum tripType, int index) {
        headerView.setVisibility(View.VISIBLE);
        TextView leftLabel = (TextView) headerView.findViewById(R.id.go_flag);
        TextView dateLabel = (TextView) headerView.findViewById(R.id.depart_date);
        TextView cityLabel = (TextView) headerView.findViewById(R.id.city_code);
        CtripTextView timeLabel = (CtripTextView) headerView.findViewById(R.id.waste_time);

        // Index meanings, as coded: 0 and any unlisted value take label 0 with no badge change; 1
        // and 2 badge the first and second parts of a round trip or multi-trip and take labels 0
        // and 1; 3 and 4 show the number itself and take label index − 1; -2 shows a gift badge
        // with label 1; -1 hides the badge with label 0.
        if (segmentLabels.size() != 0) {
            switch (index) {
                case 0:
                    timeLabel.setText(segmentLabels.get(0));
                    break;
                case 1:
                    leftLabel.setVisibility(View.VISIBLE);
                    // Round trips get text badges; multi-trip gets digits; any other trip type
                    // leaves the badge text as it was.
                    if (tripType == TripTypeEnum.RT) {
                        leftLabel.setText("去");
                    } else if (tripType == TripTypeEnum.MT) {
                        leftLabel.setText("1");
                    }
                    timeLabel.setText(segmentLabels.get(0));
                    break;
                case 2:
                    leftLabel.setVisibility(View.VISIBLE);
                    if (tripType == TripTypeEnum.RT) {
                        leftLabel.setText("返");
                    } else if (tripType == TripTypeEnum.MT) {
                        leftLabel.setText("2");
                    }
                    timeLabel.setText(segmentLabels.get(1));
                    break;
                case 3:
                case 4:
                    leftLabel.setVisibility(View.VISIBLE);
                    leftLabel.setText("" + index);
                    // Example: index 3 shows badge "3" and reads segmentLabels.get(2).
                    timeLabel.setText(segmentLabels.get(index - 1));
                    break;
                // Restyles the badge with its own background and text color, and uses the second
                // label.
                case -2:
                    leftLabel.setVisibility(View.VISIBLE);
                    timeLabel.setText(segmentLabels.get(1));
                    leftLabel.setBackgroundResource(2130837690);
                    leftLabel.setTextColor(Color.rgb(0xff, 0x9a, 0x14));
                    leftLabel.setText("赠");
                    break;
                case -1:
                    leftLabel.setVisibility(View.INVISIBLE);
                    timeLabel.setText(segmentLabels.get(0));
                    break;
                default:
                    timeLabel.setText(segmentLabels.get(0));
                    break;
            }
        }
        // The range always spans the first to the last segment in the list, so connections in
        // between are not named.
        dateLabel.setText(segments.get(0).departureDate4Display + " " + segments.get(0).departWeek4Display);
        cityLabel.setText(segments.get(0).departCityName + " — " + segments.get(segments.size() - 1).arriveCityName);
    }

    /**
     * Opens the aircraft picture list as a full fragment in this fragment's own container.
     */
    private void showCraftImages(IntlFlightSegmentDetailViewModel flightSegment) {
        Bundle flightBundle = new Bundle();
        FlightImageViewListFragment flightImageViewListFragment = new FlightImageViewListFragment();
        flightBundle.putSerializable("imageList", flightSegment.flightCraftImageList);
        flightBundle.putSerializable("flightCraftmodel", flightSegment.flightCraftInfoModel);
        // With carrierInfo set, the title shows the carrier's short name and flight number and the
        // marketed airline and flight number go in as originalFlight; otherwise the airline logo
        // URL is passed and the title shows the marketed airline.
        if (!StringUtil.emptyOrNull(flightSegment.carrierInfo)) {
            flightBundle.putString("titleContent", flightSegment.carrierAirlineShortName + flightSegment.carrierFlightNo);
            flightBundle.putString("originalFlight", flightSegment.airlineName4Display + flightSegment.flightNo);
        } else {
            flightBundle.putString("url", flightSegment.airlineLogoUrl);
            flightBundle.putString("titleContent", flightSegment.airlineName4Display + flightSegment.flightNo);
        }
        flightBundle.putString("notice", flightSegment.notice);
        flightImageViewListFragment.setArguments(flightBundle);
        // Nothing is shown if the fragment is detached from its activity.
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getActivity().getSupportFragmentManager(), flightImageViewListFragment, flightImageViewListFragment.getTagName(), getId());
        }
    }

    /**
     * Builds craftInfoView for the segment and then asks for a custom dialog tagged
     * "DIALOG_CRAFT"; the view is stored in the public field so it outlives this call.
     */
    private void showCraftInfoDialog(IntlFlightSegmentDetailViewModel flightSegment) {
        String originFlight = "";
        String originName = "";
        // Both strings stay empty unless carrierInfo is set, and they are passed to the view in
        // the order originName then originFlight.
        if (!StringUtil.emptyOrNull(flightSegment.carrierInfo)) {
            originFlight = flightSegment.carrierAirlineShortName + flightSegment.carrierFlightNo;
            originName = flightSegment.airlineName4Display + flightSegment.flightNo;
        }
        String shareLink = flightSegment.notice;
        craftInfoView = new CraftInfoView(CtripBaseApplication.getInstance(), flightSegment.flightCraftInfoModel, shareLink, originName, originFlight);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        craftInfoView.setLayoutParams(lp);
        // Closing the view removes the dialog fragment by the same tag it was shown under.
        craftInfoView.setClickInterface(new CraftInfoView.ClickInterface() {
            public void onCloseHandle() {
                removeFragmentByTag("DIALOG_CRAFT");
            }
        });
        // The dialog has no title and can be closed with back or by tapping outside.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "DIALOG_CRAFT");
        builder.setHasTitle(false).setBackable(true).setSpaceable(true);
        showDialog(builder.creat());
    }

    /**
     * Inflates one row per segment into container, each followed by a transit row when the segment
     * connects onward. hasInteractions decides whether aircraft and carrier texts open the picture
     * list or the aircraft dialog, or are only greyed. Nothing is added for a null or empty list.
     */
    protected void addSegmentViews(LinearLayout container, ArrayList<IntlFlightSegmentDetailViewModel> segments, TripTypeEnum tripType, boolean hasInteractions) {
        if (segments != null && !segments.isEmpty()) {
            int total = segments.size();
            for (int i = 0; i < total; ++i) {
                IntlFlightSegmentDetailViewModel segment = segments.get(i);
                // A new inflater and row are made for every segment; rows are inflated without a
                // parent and added at the end of the loop.
                LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getSystemService("layout_inflater");
                View segmentView = inflater.inflate(R.layout.flight_global_info_layout3, null);
                TextView departTime = (TextView) segmentView.findViewById(R.id.depart_time);
                TextView departAirport = (TextView) segmentView.findViewById(R.id.depart_station);
                TextView carrierInfo = (TextView) segmentView.findViewById(R.id.text_airline_name);
                TextView flightNo = (TextView) segmentView.findViewById(R.id.flight_no);
                ImageView carrierImg = (ImageView) segmentView.findViewById(R.id.company_flag);
                TextView cooperateInfo = (TextView) segmentView.findViewById(R.id.actual_carrier);
                ImageView cooperateImg = (ImageView) segmentView.findViewById(R.id.actual_carrier_company_flag);
                TextView stopCity = (TextView) segmentView.findViewById(R.id.stop_city);
                TextView stopTime = (TextView) segmentView.findViewById(R.id.stop_time);
                ImageView flightCraftImg = (ImageView) segmentView.findViewById(R.id.craft_flag);
                TextView flightCraft = (TextView) segmentView.findViewById(R.id.flight_type);
                TextView arriveTime = (TextView) segmentView.findViewById(R.id.arrive_time);
                TextView arrivalDay = (TextView) segmentView.findViewById(R.id.arrive_day);
                TextView departDay = (TextView) segmentView.findViewById(R.id.depart_day);
                TextView arriveAirport = (TextView) segmentView.findViewById(R.id.arrive_station);
                ImageView segmentImg = (ImageView) segmentView.findViewById(R.id.segment_img);
                TextView segmentImgText = (TextView) segmentView.findViewById(R.id.segment_img_text);

                // Names longer than 7 characters keep their first 6 plus "..."; airport, stop and
                // transit names longer than 5 keep their first 4 plus "...", e.g. a 6-character
                // airport name shows 4 characters and the ellipsis.
                String airlineName = segment.airlineName4Display;
                if (segment.airlineName4Display.length() > 7) {
                    airlineName = airlineName.substring(0, 6) + "...";
                }
                carrierInfo.setText(airlineName);
                flightNo.setText(segment.flightNo);
                departTime.setText(segment.departureTime4Display);

                String depAirport = segment.departureAirport4Display;
                if (depAirport.length() > 5) {
                    depAirport = depAirport.substring(0, 4) + "...";
                }
                departAirport.setText(depAirport + segment.departureTerminal4Display);
                arriveTime.setText(segment.arrivalTime4Display);

                String arrAirport = segment.arrivalAirport4Display;
                if (arrAirport.length() > 5) {
                    arrAirport = arrAirport.substring(0, 4) + "...";
                }
                arriveAirport.setText(arrAirport + segment.arrivalTerminal4Display);

                // Calculate day differences
                int departDayDiff = 0;
                int arrivalDayDiff = 0;
                // The departure offset is counted from the previous segment's arrival, so the
                // first segment never gets one.
                if (i > 0) {
                    Calendar prevArrival = DateUtil.getCalendarByDateStr(segments.get(i - 1).arriveDateTime);
                    Calendar currentDepart = DateUtil.getCalendarByDateStr(segment.departDateTime);
                    // A date that fails to parse leaves the offset 0, which shows as blank.
                    if (prevArrival != null && currentDepart != null) {
                        departDayDiff = getDayDifference(prevArrival, currentDepart);
                        // getDayDifference returns a non-negative count, so the sign is restored
                        // here: a departure before the previous arrival shows e.g. "-1天".
                        if (prevArrival.after(currentDepart)) {
                            departDayDiff = -departDayDiff;
                        }
                    }
                }
                if (departDayDiff > 0) {
                    departDay.setText("+" + departDayDiff + "天");
                } else if (departDayDiff < 0) {
                    departDay.setText(departDayDiff + "天");
                } else {
                    departDay.setText("");
                }

                // The arrival offset is counted from this segment's own departure, e.g. departing
                // late one evening and landing next morning shows "+1天".
                Calendar depCal = DateUtil.getCalendarByDateStr(segment.departDateTime);
                Calendar arrCal = DateUtil.getCalendarByDateStr(segment.arriveDateTime);
                if (depCal != null && arrCal != null) {
                    arrivalDayDiff = getDayDifference(depCal, arrCal);
                    if (depCal.after(arrCal)) {
                        arrivalDayDiff = -arrivalDayDiff;
                    }
                }
                if (arrivalDayDiff > 0) {
                    arrivalDay.setText("+" + arrivalDayDiff + "天");
                } else if (arrivalDayDiff < 0) {
                    arrivalDay.setText(arrivalDayDiff + "天");
                } else {
                    arrivalDay.setText("");
                }

                // Stop info
                if (!StringUtil.emptyOrNull(segment.stopInfo4Display)) {
                    // The stop city row shows only when the segment has stop text.
                    String stopDisplay = segment.stopInfo4Display;
                    if (stopDisplay.length() > 5) {
                        stopDisplay = stopDisplay.substring(0, 4) + "...";
                    }
                    stopCity.setVisibility(View.VISIBLE);
                    stopCity.setText(stopDisplay);
                } else {
                    stopCity.setVisibility(View.GONE);
                }

                FlightCraftViewModel craftInfo = segment.flightCraftInfoModel;
                // Stop time wins over flight time when present.
                stopTime.setText(StringUtil.emptyOrNull(segment.stopInfoTime) ? segment.flightTime4Display : segment.stopInfoTime);
                // A single direct segment without stop time shows no time at all.
                if (total == 1 && StringUtil.emptyOrNull(segment.stopInfoTime)) {
                    stopTime.setText("");
                }

                // Segments with aircraft pictures open the picture list; those without open the
                // aircraft info dialog, which is why the picture icon is hidden in the second
                // case.
                if (segment.flightCraftImageList != null && !segment.flightCraftImageList.isEmpty()) {
                    flightCraftImg.setVisibility(View.VISIBLE);
                    // Without interactions, no click handlers are set and the texts are greyed to
                    // show they are inert.
                    if (hasInteractions) {
                        flightCraftImg.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                showCraftImages(segment);
                            }
                        });
                        flightCraft.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                showCraftImages(segment);
                            }
                        });
                        cooperateInfo.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                showCraftImages(segment);
                            }
                        });
                    } else {
                        flightCraft.setTextColor(Color.parseColor("#666666"));
                        cooperateInfo.setTextColor(Color.parseColor("#666666"));
                    }
                } else {
                    flightCraftImg.setVisibility(View.GONE);
                    if (hasInteractions) {
                        flightCraft.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                showCraftInfoDialog(segment);
                            }
                        });
                        cooperateInfo.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                showCraftInfoDialog(segment);
                            }
                        });
                    } else {
                        flightCraft.setTextColor(Color.parseColor("#666666"));
                        cooperateInfo.setTextColor(Color.parseColor("#666666"));
                    }
                }

                // The airline logo is loaded asynchronously into the row's flag image.
                ImageLoader.getInstance().displayImage(segment.airlineLogoUrl, carrierImg);

                // Timeline indicator
                if (i == 0) {
                    // The timeline icon and text styles depend on position: a lone segment, the
                    // first of several, the last, or one in the middle; the stop mark shows on the
                    // end segments only when isStop is set.
                    if (total == 1) {
                        if (segment.isStop) {
                            segmentImgText.setVisibility(View.VISIBLE);
                        } else {
                            segmentImgText.setVisibility(View.INVISIBLE);
                        }
                        segmentImg.setImageResource(R.drawable.flight_ico_mind_stopping);
                        arriveTime.setTextAppearance(CtripBaseApplication.getInstance(), 2131166396);
                        arriveAirport.setTextAppearance(CtripBaseApplication.getInstance(), 2131166234);
                    } else {
                        if (segment.isStop) {
                            segmentImgText.setVisibility(View.VISIBLE);
                        } else {
                            segmentImgText.setVisibility(View.INVISIBLE);
                        }
                        segmentImg.setImageResource(R.drawable.flight_ico_blackwhite);
                        arriveTime.setTextAppearance(CtripBaseApplication.getInstance(), 2131166003);
                        arriveAirport.setTextAppearance(CtripBaseApplication.getInstance(), 2131165852);
                    }
                    departTime.setTextAppearance(CtripBaseApplication.getInstance(), 2131166396);
                    departAirport.setTextAppearance(CtripBaseApplication.getInstance(), 2131166234);
                } else if (i == total - 1) {
                    if (segment.isStop) {
                        segmentImgText.setVisibility(View.VISIBLE);
                    } else {
                        segmentImgText.setVisibility(View.INVISIBLE);
                    }
                    segmentImg.setImageResource(R.drawable.flight_ico_whiteblack);
                    departTime.setTextAppearance(CtripBaseApplication.getInstance(), 2131166003);
                    departAirport.setTextAppearance(CtripBaseApplication.getInstance(), 2131165852);
                    arriveTime.setTextAppearance(CtripBaseApplication.getInstance(), 2131166396);
                    arriveAirport.setTextAppearance(CtripBaseApplication.getInstance(), 2131166234);
                } else {
                    departTime.setTextAppearance(CtripBaseApplication.getInstance(), 2131166003);
                    departAirport.setTextAppearance(CtripBaseApplication.getInstance(), 2131165852);
                    arriveAirport.setTextAppearance(CtripBaseApplication.getInstance(), 2131165852);
                    arriveTime.setTextAppearance(CtripBaseApplication.getInstance(), 2131166003);
                    segmentImg.setImageResource(R.drawable.flight_ico_mind_stopping_in);
                    segmentImgText.setVisibility(View.INVISIBLE);
                }

                // Carrier / craft info display
                if (!StringUtil.emptyOrNull(segment.carrierInfo)) {
                    // With carrierInfo set, the aircraft label is replaced by the operated-by text
                    // and the actual carrier with its logo is shown instead of the aircraft name.
                    flightCraft.setPadding(0, DeviceInfoUtil.getPixelFromDip(11.0f), 0, 0);
                    flightCraft.setText("实际承运");
                    cooperateInfo.setVisibility(View.VISIBLE);
                    cooperateImg.setVisibility(View.VISIBLE);
                    cooperateInfo.setText(segment.carrierInfo);
                    ImageLoader.getInstance().displayImage(segment.carrierAirlineLogoUrl, cooperateImg);
                } else {
                    cooperateInfo.setVisibility(View.GONE);
                    cooperateImg.setVisibility(View.GONE);
                    // Without carrier info and without a craft model the aircraft text keeps its
                    // layout default.
                    if (craftInfo != null) {
                        String planeModel = craftInfo.craftName;
                        // An empty name or the literal "未知" is shown as "机型未知", followed by a size
                        // suffix such as "(大)".
                        if (StringUtil.emptyOrNull(planeModel) || "未知".equals(planeModel)) {
                            planeModel = "机型未知";
                        }
                        // On windows 480 pixels wide or narrower the text is wrapped with
                        // autoLineFeed at 3.
                        if (CtripAppController.getWindowWidth() <= 480) {
                            flightCraft.setText(StringUtil.autoLineFeed(planeModel + getCraftSizeSuffix(craftInfo), 3));
                        } else {
                            flightCraft.setText(planeModel + getCraftSizeSuffix(craftInfo));
                        }
                    }
                }

                // The segment row is added before its transit row so the transit info sits between
                // this segment and the next.
                container.addView(segmentView);

                // connectingFlightInfo must be non-null for connecting segments, since its length
                // is read directly.
                if (segment.isConnectingFlight) {
                    View transitView = inflater.inflate(R.layout.flight_global_info_transit2, null);
                    TextView transitCity = (TextView) transitView.findViewById(R.id.itinerary_city);
                    TextView transitMsg = (TextView) transitView.findViewById(R.id.itinerary_txt);
                    transitMsg.setText(segment.standingTime4Display);

                    String cityDisplay = segment.connectingFlightInfo;
                    if (cityDisplay.length() > 5) {
                        cityDisplay = cityDisplay.substring(0, 4) + "...";
                    }
                    // A connection at a different airport appends that airport's text after the
                    // city.
                    if (!StringUtil.emptyOrNull(segment.connectingDiffAirport)) {
                        transitCity.setText(cityDisplay + segment.connectingDiffAirport);
                    } else {
                        transitCity.setText(cityDisplay);
                    }
                    container.addView(transitView);
                }
            }
        }
    }

    /**
     * Maps the aircraft size kind L, M or S to a bracketed size mark; any other kind gives an
     * empty string.
     */
    private String getCraftSizeSuffix(FlightCraftViewModel craftInfo) {
        StringBuffer buffer = new StringBuffer();
        if (craftInfo.crafttype == FlightCraftKindTypeEnum.L) {
            buffer.append("(大)");
        } else if (craftInfo.crafttype == FlightCraftKindTypeEnum.M) {
            buffer.append("(中)");
        } else if (craftInfo.crafttype == FlightCraftKindTypeEnum.S) {
            buffer.append("(小)");
        }
        return buffer.toString();
    }

    /**
     * Counts calendar days between two dates, ignoring time of day, and always returns a
     * non-negative number; callers add the sign themselves.
     */
    public int getDayDifference(Calendar startCal, Calendar endCal) {
        // After this swap startCal is the later date; equal dates are also swapped and give 0.
        if (!startCal.after(endCal)) {
            Calendar swap = startCal;
            startCal = endCal;
            endCal = swap;
        }
        // Within one year this is the answer, e.g. day 45 minus day 40 is 5.
        int daysDiff = startCal.get(Calendar.DAY_OF_YEAR) - endCal.get(Calendar.DAY_OF_YEAR);
        int endYear = startCal.get(Calendar.YEAR);
        // Across years, the days of each year from endCal's year up to but not including
        // startCal's year are added. Example: 31 Dec 2023 (day 365) to 1 Jan 2024 (day 1) gives 1
        // − 365 + 365 = 1.
        if (endCal.get(Calendar.YEAR) != endYear) {
            Calendar seekCal = (Calendar) endCal.clone();
            do {
                daysDiff += seekCal.getActualMaximum(Calendar.DAY_OF_YEAR);
                seekCal.add(Calendar.YEAR, 1);
            } while (seekCal.get(Calendar.YEAR) != endYear);
        }
        return daysDiff;
    }

    /**
     * Shows a dialog only when attached to a CtripBaseActivityV2 and a fragment manager exists;
     * otherwise the request is dropped.
     */
    protected void showDialog(CtripDialogExchangeModel model) {
        if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2 && getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Shows the notice as title followed by description; if either part is empty the view is
     * hidden, and with no notice model the view is left as it is.
     */
    public void refreshNoticeView() {
        BasicDescriptionViewModel noticeModel = orderCache.noticeDescModel;
        if (noticeModel != null) {
            String noticeTitle = noticeModel.title;
            String noticeDesc = noticeModel.description;
            if (!StringUtil.emptyOrNull(noticeTitle) && !StringUtil.emptyOrNull(noticeDesc)) {
                noticeTextView.setText(noticeTitle + noticeDesc);
                setupNoticeLayoutListener(noticeTextView, 3);
            } else {
                noticeTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registers a listener that removes itself on the first global layout pass; the maxLines
     * argument is not read.
     */
    private void setupNoticeLayoutListener(TextView noticeText, int maxLines) {
        noticeTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                noticeTextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Returns orderCache's policy model, which can differ from the policyInfo field used in the
     * fare methods.
     */
    public IntlFlightPolicyInfoViewModel getPolicyInfo() {
        return orderCache.policyInfoViewModel;
    }

    /**
     * Re-queries the refund information for the current QTE serial number.
     */
    public void requestRefundInfo(boolean navigate) {
        // With no QTE model on the order nothing is sent.
        QTEInfoModel qteModel = orderCache.qTEInfoModel;
        if (qteModel != null) {
            FlightLogTraceManager.getInstance().logEvent(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getLogCode("11000902"));
            // Builds a QTE search for the order page from the stored serial number and the order's
            // policy model.
            SenderResultModel result = IntFlightOrderSender.getInstance().sendQTESearch(orderCache, qteModel.qTESnNo, QTESendPageTypeEnum.ORDERPAGE, orderCache.policyInfoViewModel);
            // Cancels any other request running under this session name, keyed by the new token,
            // before this one is sent.
            cancelOtherSession("sendResetRefundInformationQuery", result.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
            // Only with navigate is serverInterface attached, so a successful reply reaches
            // onOrderDataReady; otherwise the reply has no callback here.
            if (navigate) {
                builder.addServerInterface(serverInterface);
            }
            // The host activity must be a CtripBaseActivityV2 because it is cast directly.
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Success forwards to the onOrderDataReady hook; failures are ignored here.
     */
    private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            onOrderDataReady();
        }

        @Override
        public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        }
    };

    /**
     * Hook run after a successful refund or QTE reply when requestRefundInfo was called with
     * navigate; empty here.
     */
    public void onOrderDataReady() {
    }

    /**
     * Shows the QTE check dialog
     */
    public void showQteDialog(final View.OnClickListener listener) {
        // Compares the booked per-person fare with the rechecked one, builds the rise or drop
        // text, recomputes totalPrice from the rechecked fare plus add-ons, and shows the dialog.
        // finalPrice is the old per-person price, baseSinglePrice the new one, and freshTotalPrice
        // the new fare total for all travellers; all sums are ticket + fuel + tax from
        // getTicketAndTaxSum.
        int finalPrice;
        int baseSinglePrice;
        int freshSinglePrice;
        int freshTotalPrice;
        // With children, both prices are averaged over all tickets; without them the adult price
        // stands alone and is multiplied by the passenger count.
        if (!orderCache.policyInfoViewModel.mIsDiffPU) {
            if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
                int adultSubtotal = getTicketAndTaxSum(orderCache.policyInfoViewModel.adultPriceModel) * orderCache.policyInfoViewModel.adultTicketsCount;
                int childSubtotal = getTicketAndTaxSum(orderCache.policyInfoViewModel.childPriceModel) * orderCache.policyInfoViewModel.childTicketsCount;
                int priceTotal = adultSubtotal + childSubtotal;
                freshTotalPrice = getTicketAndTaxSum(orderCache.qteAdultModel) * orderCache.policyInfoViewModel.adultTicketsCount
                        + getTicketAndTaxSum(orderCache.qteChildModel) * orderCache.policyInfoViewModel.childTicketsCount;
                // Averages round half up to whole units. Example: old 2 × 1000 + 1 × 600 = 2600
                // over 3 is 867; new 2 × 1010 + 1 × 610 = 2630 over 3 is 877.
                finalPrice = divideWithScale(priceTotal, orderCache.policyInfoViewModel.adultTicketsCount + orderCache.policyInfoViewModel.childTicketsCount, 0);
                baseSinglePrice = divideWithScale(freshTotalPrice, orderCache.policyInfoViewModel.adultTicketsCount + orderCache.policyInfoViewModel.childTicketsCount, 0);
            } else {
                finalPrice = getTicketAndTaxSum(orderCache.policyInfoViewModel.adultPriceModel);
                baseSinglePrice = getTicketAndTaxSum(orderCache.qteAdultModel);
                freshTotalPrice = baseSinglePrice * orderCache.passengerList.size();
            }
        } else if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
            // Same averaging when fares are split by part and children fly.
            int adultSubtotal = getTicketAndTaxSum(orderCache.policyInfoViewModel.adultPriceModel) * orderCache.policyInfoViewModel.adultTicketsCount;
            int childSubtotal = getTicketAndTaxSum(orderCache.policyInfoViewModel.childPriceModel) * orderCache.policyInfoViewModel.childTicketsCount;
            int priceTotal = adultSubtotal + childSubtotal;
            freshTotalPrice = getTicketAndTaxSum(orderCache.qteAdultModel) * orderCache.policyInfoViewModel.adultTicketsCount
                    + getTicketAndTaxSum(orderCache.qteChildModel) * orderCache.policyInfoViewModel.childTicketsCount;
            finalPrice = divideWithScale(priceTotal, orderCache.policyInfoViewModel.adultTicketsCount + orderCache.policyInfoViewModel.childTicketsCount, 0);
            baseSinglePrice = divideWithScale(freshTotalPrice, orderCache.policyInfoViewModel.adultTicketsCount + orderCache.policyInfoViewModel.childTicketsCount, 0);
        } else {
            // Split fares without children: the new per-person price is the first two rechecked
            // adult models added together.
            finalPrice = getTicketAndTaxSum(orderCache.policyInfoViewModel.adultPriceModel);
            baseSinglePrice = 0;
            // If either of the first two models cannot be read, the new price stays 0.
            try {
                int departSinglePrice = getTicketAndTaxSum(orderCache.qteAdultModelList.get(0));
                int returnSinglePrice = getTicketAndTaxSum(orderCache.qteAdultModelList.get(1));
                baseSinglePrice = departSinglePrice + returnSinglePrice;
            } catch (Exception e) {
            }
            // The rechecked adult price applies to every passenger in the list.
            freshTotalPrice = baseSinglePrice * orderCache.passengerList.size();
        }
        // A negative value means the fare went up. With the numbers above and threeSelectOneDiscountPrice 0: 900
        // - 0 - 920 = -20, shown as a rise of about ¥20. threeSelectOneDiscountPrice is taken off the old price
        // only, and zero takes the price-drop wording.
        int discount = (int) (finalPrice - orderCache.policyInfoViewModel.threeSelectOneDiscountPrice - baseSinglePrice);
        String dialogTitle;
        String positiveButtonText;
        // Children switch the wording to an average per person; the amount is rounded half up for
        // display.
        if (discount < 0) {
            dialogTitle = orderCache.policyInfoViewModel.childTicketsCount > 0 ? "真不巧，该舱位人均价上调了约¥" : "真不巧，该舱位价格上调了￥";
            dialogTitle += StringUtil.halfUpToDecimalString(-discount) + ",\n总价需";
            positiveButtonText = "接受此价格";
        } else {
            dialogTitle = orderCache.policyInfoViewModel.childTicketsCount > 0 ? "好运来，该舱位人均价刚刚降价约¥" : "好运来，该舱位刚刚降价￥";
            dialogTitle += StringUtil.halfUpToDecimalString(discount) + ",\n总价只需";
            positiveButtonText = "立即去支付";
        }
        // Reads the fee already stored on the dispatch model instead of calling getDispatchFee, so
        // selectExpressFee is not rewritten here.
        int dispatchFee = (orderCache.dispatchModel != null && EFlightDeliveryType.eExpress == orderCache.dispatchModel.selectDispatchType && orderCache.dispatchModel.selectExpressFee != null) ? (int) orderCache.dispatchModel.selectExpressFee.priceValue : 0;
        // The dialog total is rebuilt from the rechecked fare and add-ons, without coupon or
        // promotion deductions, and replaces totalPrice.
        totalPrice = freshTotalPrice + dispatchFee + seatFee + insuranceFee + otherFee;
        // Both buttons get the same listener, which receives the clicked view, whose id tells the
        // two apart.
        showTwoButtonDialog("实时价格确认", dialogTitle, "￥" + StringUtil.toDecimalString(totalPrice), "重新查询", positiveButtonText, listener);
        // showTwoButtonDialog only builds dialogView; this call requests the custom "DIALOG_QTE"
        // dialog, not closable by an outside tap but closable with back.
        showQteDialog(false, true);
    }

    /**
     * Ticket + fuel + tax for one person, each 0 when missing, e.g. 1000 + 120 + 80 = 1200; unlike
     * getPriceSum it does not depend on policyInfo.
     */
    public int getTicketAndTaxSum(FlightPriceViewModel model) {
        int ticketPrice = model.ticketPrice != null ? (int) model.ticketPrice.priceValue : 0;
        int fuelCharge = model.fuelChargePrice != null ? (int) model.fuelChargePrice.priceValue : 0;
        int taxPrice = model.taxPrice != null ? (int) model.taxPrice.priceValue : 0;
        return taxPrice + ticketPrice + fuelCharge;
    }

    /**
     * Divides and rounds half up to the given number of decimals; with scale 0 it rounds to a
     * whole number, e.g. 2630 / 3 gives 877. A zero divisor makes BigDecimal throw.
     */
    private int divideWithScale(int dividend, int divisor, int scale) {
        return new BigDecimal(dividend).divide(new BigDecimal(divisor), scale, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * Show the phone verification dialog
     */
    protected void showPhoneVerifyDialog(String phoneNum) {
        // The phone number reaches the verify fragment inside a page exchange model stored under
        // "CtripBaseExchangeModel".
        Bundle args = new Bundle();
        FlightOrderVerifyCacheBean verifyBean = new FlightOrderVerifyCacheBean();
        verifyBean.phoneNum = phoneNum;
        CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
        pageExchangeModel.setViewData(verifyBean);
        args.putParcelable("CtripBaseExchangeModel", pageExchangeModel);
        // Each call creates a new verify fragment and replaces the field, so the listener below
        // always refers to the latest one.
        verifyFragment = FlightVerifyFragment.newInstance(args);
        // Both callbacks dismiss only a fragment that is still added and visible, so a late
        // callback after it has gone is harmless.
        verifyFragment.setCheckCodeListener(new FlightVerifyFragment.CheckCodeListener() {
            @Override
            public void onCheckCodeCompleted() {
                if (verifyFragment != null && verifyFragment.isAdded() && verifyFragment.isVisible()) {
                    verifyFragment.dismiss();
                }
                // Runs after the dismiss so the subclass continues with the dialog closed.
                onSmsVerified();
            }

            @Override
            public void onDismiss() {
                if (verifyFragment != null && verifyFragment.isAdded() && verifyFragment.isVisible()) {
                    verifyFragment.dismiss();
                }
            }

            @Override
            public void onDialogDismiss() {
            }
        });
        // Shown through the child fragment manager under its own tag.
        verifyFragment.show(getChildFragmentManager(), "FlightVerifyFragment");
    }

    /** Subclass hook invoked after the verification code is checked */
    protected void onSmsVerified() {
    }

    /**
     * Shows the "DIALOG_QTE" custom dialog; the first flag is passed as spaceable and the second
     * as backable.
     */
    protected void showQteDialog(boolean before, boolean after) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "DIALOG_QTE");
        builder.setHasTitle(false).setSpaceable(before).setBackable(after);
        CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Inflates and fills dialogView but does not show it; a separate dialog call has to follow.
     * msg1 and msg2 are joined into one styled description.
     */
    protected void showTwoButtonDialog(String title, String msg1, String msg2, String cancelText, String confirmText, View.OnClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getSystemService("layout_inflater");
        dialogView = inflater.inflate(R.layout.flight_global_custom_execute_dialog, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.setMargins(DeviceInfoUtil.getPixelFromDip(23f), 0, DeviceInfoUtil.getPixelFromDip(23f), 0);
        dialogView.setLayoutParams(lp);

        TextView titleText = (TextView) dialogView.findViewById(R.id.text_title);
        TextView contentText = (TextView) dialogView.findViewById(R.id.text_content);
        TextView leftBtn = (TextView) dialogView.findViewById(R.id.btn_left);
        TextView rightBtn = (TextView) dialogView.findViewById(R.id.btn_right);

        FlightOrderHelper helper = new FlightOrderHelper(CtripBaseApplication.getInstance());
        titleText.setText(title);
        // The two numbers are style resources passed to the helper, one for each message part.
        contentText.setText(helper.buildDescription(msg1, msg2, 2131166213, 2131166267));
        leftBtn.setText(cancelText);
        rightBtn.setText(confirmText);
        // Both buttons share one listener; the handler tells them apart by the clicked view.
        leftBtn.setOnClickListener(listener);
        rightBtn.setOnClickListener(listener);
    }

    /**
     * Populates a FlightPassengerItemView with the model info
     */
    protected void bindPassengerItem(FlightPassengerItemView itemView, CtripPassengerModel passenger) {
        // Every field defaults to an empty string so a null passenger or missing ID card still
        // produces text.
        String englishName = "";
        String ticketTypeLabel = "";
        String chineseName = "";
        String certificateNumber = "";
        String genderLabel = "";

        if (passenger != null) {
            englishName = passenger.nameEN;
            // Ticket type codes: 0 adult, 1 child, 2 infant; any other code leaves the label
            // empty.
            switch (passenger.passengerExtendModel.flightTicketType) {
                case 0:
                    ticketTypeLabel = "成人";
                    break;
                case 1:
                    ticketTypeLabel = "儿童";
                    break;
                case 2:
                    ticketTypeLabel = "婴儿";
                    break;
            }
            IDCardChildModel certInfo = passenger.idCardChildModel;
            if (certInfo != null) {
                chineseName = certInfo.idCardName;
                certificateNumber = certInfo.iDCardNo;
            }
        }

        // gender is an index into the gender label array; an index past its end leaves the label
        // empty.
        String[] genderOptions = getResources().getStringArray(R.array.flight_passenger_info_confirm_gender);
        if (passenger.gender < genderOptions.length) {
            genderLabel = genderOptions[passenger.gender];
        }

        if (itemView != null) {
            // The English name is shown upper-cased.
            itemView.setInfoContent(englishName.toUpperCase(), ticketTypeLabel, chineseName, certificateNumber, genderLabel);
        }

        // Airline membership cards are shown only when the order offers any and this passenger has
        // selected at least one.
        if (orderCache.airlinePassengerCardList != null && !orderCache.airlinePassengerCardList.isEmpty()
                && passenger.passengerExtendModel.didSelectedAirlineCardList != null && !passenger.passengerExtendModel.didSelectedAirlineCardList.isEmpty()) {
            itemView.setAirlineCardContent(passenger.passengerExtendModel.didSelectedAirlineCardList);
        }
        // Runs last so a subclass can override anything set above.
        onPassengerItemBound(itemView, passenger);
    }

    /** Extension hook after passenger item is rendered */
    protected void onPassengerItemBound(FlightPassengerItemView itemView, CtripPassengerModel passenger) {
    }

    /**
     * Returns true when any passenger in the list is younger than 16.
     */
    protected boolean areAllAdults(List<CtripPassengerModel> passengers) {
        // Scans until the first passenger younger than 16 and returns true there; it returns false
        // when the list is null, empty, or everyone is 16 or older.
        if (passengers != null && passengers.size() != 0) {
            Iterator<CtripPassengerModel> iterator = passengers.iterator();

            CtripPassengerModel p;
            // The do-while checks for a next element before reading it, so exhausting the list
            // ends with false.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                p = iterator.next();
            } while (getPassengerAge(p) >= 16);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Calculate the passenger's age at the departure date
     */
    public int getPassengerAge(CtripPassengerModel passenger) {
        // Age is measured at departDateTimeText, not today, so it must be set before this is
        // called.
        return FlightPassengerUtil.calculateAge(passenger, departDateTimeText);
    }

    /**
     * Builds refundInfoView from the policy and activity and then requests the custom "REFUNDVIEW"
     * dialog, closable with back or an outside tap.
     */
    public void showRefundDialog(IntlFlightPolicyInfoViewModel policy, BasicActivityInfoViewModel activity, boolean showQteBack) {
        refundInfoView = new FlightOrderRefundInfoView(CtripBaseApplication.getInstance(), policy, activity, showQteBack);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        refundInfoView.setLayoutParams(lp);
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "REFUNDVIEW");
        builder.setHasTitle(false).setBackable(true).setSpaceable(true);
        showDialog(builder.creat());
    }

    /**
     * Removes a fragment from this fragment's manager by tag; used to close the aircraft dialog.
     */
    public void removeFragmentByTag(String tag) {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), tag);
    }

    /**
     * Always returns three slots: allowed nationalities, disallowed nationalities and allowed
     * ages, in that order; all three stay null when the order has no policy model.
     */
    protected String[] getNationalityRules() {
        IntlFlightPolicyInfoViewModel infoModel = orderCache.policyInfoViewModel;
        String[] rules = new String[3];
        if (infoModel != null) {
            rules[0] = infoModel.nationalityAllowed;
            rules[1] = infoModel.nationalityDisallowed;
            rules[2] = infoModel.ageAllowed;
        }
        return rules;
    }

    /**
     * Stores the view as dialogContainer and requests a custom dialog under the given tag.
     */
    protected void showCustomDialog(View view, String tag, FrameLayout.LayoutParams lp) {
        // Without layout params the view fills the width, wraps its height and is centered.
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        dialogContainer = view;
        if (dialogContainer != null) {
            dialogContainer.setLayoutParams(lp);
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
        builder.setTag(tag);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Shows a titled confirm dialog only while the activity is alive and a CtripBaseActivityV2;
     * isBottom is passed as spaceable and showScrollable as backable.
     */
    public void showExecuteDialog(String title, String content, String positiveText, String negativeText, String tag, boolean isBottom, boolean showScrollable) {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CtripBaseActivityV2) {
            CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag)
                    .setDialogTitle(title).setHasTitle(true).setDialogContext(content)
                    .setPostiveText(positiveText).setNegativeText(negativeText)
                    .setSpaceable(isBottom).setBackable(showScrollable).creat();
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Handles the contact picker result for request code 1 and then passes every result on to the
     * parent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1 is handled here; other codes go straight to the parent.
            switch (requestCode) {
                case 1:
                    Uri contactUri = data.getData();
                    if (contactUri != null) {
                        Cursor cursor = FoundationContextHolder.context.getContentResolver().query(contactUri, null, null, null, null);
                        if (cursor != null) {
                            // An empty result means the contact cannot be read, so a toast asks
                            // the user to allow access and the hook gets an empty number.
                            if (!cursor.moveToFirst()) {
                                Toast.makeText(getActivity(), "联系人手机信息不可访问，请解禁后再点击", Toast.LENGTH_SHORT).show();
                                onContactLoadFailed("");
                            }
                            cursor.close();
                        }
                    } else {
                        // A result without a URI returns early and skips the parent's handler.
                        return;
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onContactLoadFailed(String phone) {
    }

    /**
     * Logs the booking trace under "o_fltintl_booking"; buildTraceMap also stores the map on the
     * order cache.
     */
    public void saveTraceLog() {
        if (orderCache != null) {
            CtripActionLogUtil.logTrace("o_fltintl_booking", buildTraceMap());
            LogUtil.d("janedoe====saveTraceLog");
        }
    }

    /**
     * Flattens the itinerary, cabin classes and delivery address into a trace map of comma-joined
     * strings. Any exception is printed and leaves the map empty, because all puts happen at the
     * end; the map is stored on orderCache either way, except when orderCache is null, which
     * returns null.
     */
    protected HashMap<String, Object> buildTraceMap() {
        HashMap<String, Object> traceMap = new HashMap<>();
        try {
            // Returns before orderCache.traceMap is touched.
            if (orderCache == null) {
                return null;
            }
            // Copy so the cached outbound segment list is not modified
            List<IntlFlightSegmentDetailViewModel> goSegments = new ArrayList<>(orderCache.segmentList.get(0));
            // A second segment list, the return part, is appended so both directions are traced
            // together.
            if (orderCache.segmentList.size() > 1) {
                goSegments.addAll(orderCache.segmentList.get(1));
            }
            StringBuilder departCities = new StringBuilder();
            StringBuilder arriveCities = new StringBuilder();
            StringBuilder arriveTimes = new StringBuilder();
            StringBuilder departTimes = new StringBuilder();
            StringBuilder airlineCodes = new StringBuilder();
            StringBuilder departAirports = new StringBuilder();
            StringBuilder arriveAirports = new StringBuilder();
            StringBuilder stopCities = new StringBuilder();
            // Every value gets a trailing comma, e.g. two segments PEK to HKG and HKG to LHR give
            // departcity "PEK,HKG,".
            for (IntlFlightSegmentDetailViewModel segment : goSegments) {
                departCities.append(segment.departCityCode).append(",");
                arriveCities.append(segment.arriveCityCode).append(",");
                arriveTimes.append(DateUtil.CalendarStrBySimpleDateFormat(segment.arriveDateTime, 2)).append(",");
                departTimes.append(DateUtil.CalendarStrBySimpleDateFormat(segment.departDateTime, 2)).append(",");
                airlineCodes.append(segment.airlineCode).append(",");
                departAirports.append(segment.departureAirportCode).append(",");
                arriveAirports.append(segment.arrivalAirportCode).append(",");
                stopCities.append(segment.stopInfo4Display).append(",");
            }

            StringBuilder gradeInfo = new StringBuilder();
            // Cabin classes come from the policyInfo field, so it must be set.
            for (FlightGradeViewModel grade : policyInfo.flightGradeList) {
                gradeInfo.append(grade.classGrade4Display).append(",");
            }

            StringBuilder address = new StringBuilder();
            // The address is the postal address for delivery and the EMS address for express; any
            // other type leaves it empty.
            if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
                CustomerAddressItemModel address1 = orderCache.dispatchModel.selectPostAddressModel;
                address.append(address1.provinceName).append(address1.cityName).append(address1.cantonName).append(address1.address);
            } else if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
                CustomerAddressItemModel address2 = orderCache.dispatchModel.selectEMSAddressModel;
                address.append(address2.provinceName).append(address2.cityName).append(address2.cantonName).append(address2.address);
            }
            traceMap.put("departcity", departCities.toString());
            traceMap.put("arrivecity", arriveCities.toString());
            traceMap.put("arrivetime", arriveTimes.toString());
            traceMap.put("departtime", departTimes.toString());
            traceMap.put("airline", airlineCodes.toString());
            // Departure airports followed directly by arrival airports in one string.
            traceMap.put("ariport", departAirports.toString() + arriveAirports.toString());
            traceMap.put("departairport", departAirports.toString());
            traceMap.put("arriveairport", arriveAirports.toString());
            traceMap.put("postadress", address.toString());
            traceMap.put("gonumber", orderCache.passengerList.size());
            traceMap.put("changecity", stopCities.toString());
            // Any trip type other than one-way is logged as "RT".
            traceMap.put("stoptype", orderCache.tripType == TripTypeEnum.OW ? "OW" : "RT");
            // Stored as the StringBuilder itself, not as a String.
            traceMap.put("classlevel", gradeInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a caught exception, so the cache may hold an empty map.
        orderCache.traceMap = traceMap;
        return traceMap;
    }

    /**
     * Spells 0 to 10 as Chinese numerals for the head-count label; any other number gives an empty
     * string.
     */
    private String numberToChinese(int num) {
        String chineseStr = "";
        if (num == 0) {
            chineseStr = "零";
        } else if (num == 1) {
            chineseStr = "一";
        } else if (num == 2) {
            // 2 uses the counting form, as in "两人总价".
            chineseStr = "两";
        } else if (num == 3) {
            chineseStr = "三";
        } else if (num == 4) {
            chineseStr = "四";
        } else if (num == 5) {
            chineseStr = "五";
        } else if (num == 6) {
            chineseStr = "六";
        } else if (num == 7) {
            chineseStr = "七";
        } else if (num == 8) {
            chineseStr = "八";
        } else if (num == 9) {
            chineseStr = "九";
        } else if (num == 10) {
            chineseStr = "十";
        }
        return chineseStr;
    }
}
