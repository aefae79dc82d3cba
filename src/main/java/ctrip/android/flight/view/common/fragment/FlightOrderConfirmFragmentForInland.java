/*
 * Runs the confirm-and-pay step of a domestic flight order. refreshUI first checks the session
 * timeout and then compares booked car seats with passengers, asking the user to confirm if there
 * are too few. It then sends a modify-order request, and that request's success callback starts
 * payment with a bundle built from detailCacheBean and the shared orderConfirmCache. Pay callbacks
 * either lead to the order result screen or show error dialogs, whose tags come back through
 * onSingleBtnClick or onPositiveBtnClick. setCacheBean must run before nearly every other method,
 * because they all dereference detailCacheBean and the go/return view models it fills in.
 */
package ctrip.android.flight.view.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;
import ctrip.android.flight.sender.common.model.FlightOrderSellProductModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderResultCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightUseCarCacheBean;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.sender.inland.sender.FlightOrderResultSender;
import ctrip.android.flight.view.common.passenger.FlightPassengerUtil;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSearchCacheHelper;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.inland.FlightListActivity;
import ctrip.android.flight.view.inland.FlightOrderDetailActivity;
import ctrip.android.flight.view.inland.FlightOrderResultActivity;
import ctrip.android.flight.view.model.VfOrderInfoModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.flight.view.inland.fragment.FlightUseCarDropOffFragment;
import ctrip.android.flight.view.inland.fragment.FlightUseCarPickUpFragment;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.fragment.FragmentBase;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.viewcache.PageTagConstant;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Acts as its own callback target for the execute, single-button and custom dialogs it opens, so
 * the tag string passed to each dialog decides which branch of onPositiveBtnClick or
 * onSingleBtnClick runs.
 */
public class FlightOrderConfirmFragmentForInland extends FlightOrderConfirmBaseFragment implements CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {
    /**
     * Null until setCacheBean receives a FlightDetailBaseCacheBean. Most methods here dereference
     * it without a null check.
     */
    FlightDetailBaseCacheBean detailCacheBean;
    /**
     * Package-visible flag. When it is true, the next onResume clears it, fires the refresh
     * listener and dismisses the page, so the effect happens once.
     */
    boolean needRefreshOnResume = false;
    private FlightDetailViewModel goViewModel;
    private FlightDetailViewModel returnViewModel;
    private OnOrderRefreshListener resultListener;
    /**
     * Incremented on every startPay call, including calls whose commit throws. onDestroy reports
     * it together with payFailedCount.
     */
    private int payCount = 0;
    /**
     * Counts pay cancellations reported with code 1. It is only reported when payCount is above
     * zero.
     */
    private int payFailedCount = 0;
    /**
     * Set by a pay cancel with code 0 and never cleared, so every later onResume dismisses the
     * page.
     */
    private boolean dismissOnResume = false;
    /**
     * Registered only on the modify-order request. Its success callback is the path from that
     * request to startPay, so payment through this path waits for the server to accept the
     * modified order.
     */
    private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            // the modified order was accepted, continue with the payment
            startPay();
        }
    };
    /**
     * Passed to dialogs that are opened with a bare FragmentActivity from the pay-failure path.
     * Forwarding to the outer onSingleBtnClick lets those tags reach the same dispatch as dialogs
     * opened with this fragment.
     */
    private CtripSingleDialogFragmentCallBack dialogCallback = new CtripSingleDialogFragmentCallBack() {
        @Override
        public void onSingleBtnClick(String str) {
            FlightOrderConfirmFragmentForInland.this.onSingleBtnClick(str);
        }
    };
    /**
     * Starts as an empty object, so goToOrderResult passes an empty package selection unless
     * setExtraJson supplies another one.
     */
    private JSONObject extraJson = new JSONObject();

    /**
     * The order of checks matters. The session timeout wins over everything else. The seat check
     * comes next, and in direct-car mode it flags cars as it warns about them, so a second call
     * here can return empty and go straight to sendModifyOrder.
     */
    @Override
    protected void refreshUI() {
        if (FlightSession.getInstance().isTimeOut()) {
            // Tag "tag_flight_session" is handled in onSingleBtnClick, which sends the user back
            // to the flight list.
            FlightCommonUtil.showErrorInfo(this, "", getResources().getString(R.string.flight_time_out_hint), "确认", false, false, "tag_flight_session");
        } else {
            String message = checkUseCarSeats();
            if (!StringUtil.emptyOrNull(message)) {
                // A positive click on "TAG_USECAR_PERSON_OVERLIMIT" calls sendModifyOrder. A
                // negative click does nothing, which leaves the user on this page.
                FlightCommonUtil.showExcute(this, "", message, "继续", "取消", false, false, "TAG_USECAR_PERSON_OVERLIMIT");
            } else {
                sendModifyOrder();
            }
        }
    }

    /**
     * Returns an empty string when every booked car has enough seats; otherwise it returns the
     * warning text. Only adults and children at departDate are counted, so infants never add to
     * the required seat count. The format of the result depends on useCarSourceType.
     */
    private String checkUseCarSeats() {
        String message = "";
        int i = 0;
        for (CtripPassengerModel ctripPassengerModel : this.detailCacheBean.flightOrderViewModel.passengerListV2) {
            if (FlightPassengerUtil.isAdult(ctripPassengerModel, this.detailCacheBean.departDate) || FlightPassengerUtil.isChild(ctripPassengerModel, this.detailCacheBean.departDate)) {
                i++;
            }
        }
        // Any source type other than 1 looks only at priced cars (non-empty priceMark) and stops
        // at the first short pick-up car and the first short drop-off car. For example, 3
        // passengers and a priced pick-up car with seatCount "2" give 接机; if a drop-off car is
        // also short, the label becomes 接送机.
        if (this.orderConfirmCache.useCarSourceType != 1) {
            Iterator<FlightUseCarViewModel> pickUpIterator = this.orderConfirmCache.pickUpCarList.iterator();
            while (true) {
                if (!pickUpIterator.hasNext()) {
                    break;
                }
                FlightUseCarViewModel pickUpCar = pickUpIterator.next();
                // A seat count that parses to 0 or less is treated as unknown and never triggers a
                // warning.
                if (!StringUtil.emptyOrNull(pickUpCar.priceMark) && StringUtil.toInt(pickUpCar.vehicleInfoModel.seatCount) < i && StringUtil.toInt(pickUpCar.vehicleInfoModel.seatCount) > 0) {
                    message = "接机";
                    break;
                }
            }
            Iterator<FlightUseCarViewModel> dropOffIterator = this.orderConfirmCache.dropOffCarList.iterator();
            while (true) {
                if (!dropOffIterator.hasNext()) {
                    break;
                }
                FlightUseCarViewModel dropOffCar = dropOffIterator.next();
                if (!StringUtil.emptyOrNull(dropOffCar.priceMark) && StringUtil.toInt(dropOffCar.vehicleInfoModel.seatCount) < i && StringUtil.toInt(dropOffCar.vehicleInfoModel.seatCount) > 0) {
                    if (StringUtil.emptyOrNull(message)) {
                        message = "送机";
                    } else {
                        message = "接送机";
                    }
                    break;
                }
            }
            // The single label is placed into a string resource; an empty label returns ""
            // unchanged.
            if (!StringUtil.emptyOrNull(message)) {
                message = CtripBaseApplication.getInstance().getString(R.string.flight_orderconfirm_usecar_passenger_error, message);
            }
            return message;
        }
        // Source type 1 appends one sentence for every short car. isShowSeatLessDialog is set on
        // the car model so that each car warns at most once for as long as that model lives.
        for (FlightUseCarViewModel pickUpCar : this.orderConfirmCache.pickUpCarList) {
            if (StringUtil.toInt(pickUpCar.vehicleInfoModel.seatCount) < i && StringUtil.toInt(pickUpCar.vehicleInfoModel.seatCount) > 0 && !pickUpCar.vehicleInfoModel.isShowSeatLessDialog) {
                pickUpCar.vehicleInfoModel.isShowSeatLessDialog = true;
                String carName = getCityName(pickUpCar.airportCode) + "接机";
                // The 您所选 prefix is added only before the first sentence, because message is empty
                // only at that point.
                if (StringUtil.emptyOrNull(message)) {
                    message = message + "您所选";
                }
                // The formatted text uses the airport's city name, which can be empty, plus the
                // car's raw seatCount string.
                message = message + CtripBaseApplication.getInstance().getString(R.string.flight_direct_car_confirm_passenger_error, carName, pickUpCar.vehicleInfoModel.seatCount);
            }
        }
        for (FlightUseCarViewModel dropOffCar : this.orderConfirmCache.dropOffCarList) {
            if (StringUtil.toInt(dropOffCar.vehicleInfoModel.seatCount) < i && StringUtil.toInt(dropOffCar.vehicleInfoModel.seatCount) > 0 && !dropOffCar.vehicleInfoModel.isShowSeatLessDialog) {
                dropOffCar.vehicleInfoModel.isShowSeatLessDialog = true;
                String carName = getCityName(dropOffCar.airportCode) + "送机";
                if (StringUtil.emptyOrNull(message)) {
                    message = message + "您所选";
                }
                message = message + CtripBaseApplication.getInstance().getString(R.string.flight_direct_car_confirm_passenger_error, carName, dropOffCar.vehicleInfoModel.seatCount);
            }
        }
        // The closing question is added only when at least one car was short, so the caller can
        // test the result for emptiness.
        if (StringUtil.emptyOrNull(message)) {
            return message;
        }
        return message + "少于成人乘机人数，是否确认购买";
    }

    /**
     * PageCode is assigned before delegating, so the value is already set when the base
     * onCreateView runs.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.PageCode = "flight_inland_confirm";
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /**
     * Zeroes both car prices and clears every car's selection flags. This means calculatePayPrice
     * and buildPayOrderAdditionalInfo leave the car amounts out. It then redraws the car sections
     * and offers to continue with the remaining products. Choosing 继续 fires
     * TAG_CREATE_ORDER_NO_X_PRODUCT, which calls startPay.
     */
    final void refreshAddressText() {
        this.orderConfirmCache.pickupPrice = 0;
        this.orderConfirmCache.dropOffPrice = 0;
        for (FlightUseCarViewModel pickUpCar : this.orderConfirmCache.pickUpCarList) {
            pickUpCar.isSelected = false;
            pickUpCar.isSelectedBuy = false;
        }
        for (FlightUseCarViewModel dropOffCar : this.orderConfirmCache.dropOffCarList) {
            dropOffCar.isSelected = false;
            dropOffCar.isSelectedBuy = false;
        }
        updatePickupCar();
        updateDropOffCar();
        // The summary and the sell-item group are redrawn after both car lists are reset, so they
        // read the cleared flags and zero prices.
        refreshCarSummary();
        if (this.sellItemGroup != null) {
            this.sellItemGroup.refreshChildren();
        }
        // The amount shown comes from calculatePayPrice, evaluated after both car prices were set
        // to zero.
        FlightCommonUtil.showExcute(this, "", getSelectedCarNames() + "预订失败，继续预订剩余产品，支付金额￥" + new PriceType(calculatePayPrice()).getPriceValueForDisplay(), "继续", "返回", false, false, "TAG_CREATE_ORDER_NO_X_PRODUCT");
    }

    /**
     * Joins the city-plus-label of each car with isSelected set: pick-ups first, then drop-offs,
     * separated by ", ". It returns an empty string when none are selected. An unknown airport
     * gives just the label.
     */
    private String getSelectedCarNames() {
        String names = "";
        for (FlightUseCarViewModel pickUpCar : this.orderConfirmCache.pickUpCarList) {
            if (pickUpCar.isSelected) {
                if (StringUtil.emptyOrNull(names)) {
                    names = getCityName(pickUpCar.airportCode) + "接机";
                } else {
                    names = names + ", " + getCityName(pickUpCar.airportCode) + "接机";
                }
            }
        }
        for (FlightUseCarViewModel dropOffCar : this.orderConfirmCache.dropOffCarList) {
            if (dropOffCar.isSelected) {
                if (StringUtil.emptyOrNull(names)) {
                    names = getCityName(dropOffCar.airportCode) + "送机";
                } else {
                    names = names + ", " + getCityName(dropOffCar.airportCode) + "送机";
                }
            }
        }
        return names;
    }

    /**
     * needRefreshOnResume is cleared before anything else, so the refresh runs once. The refresh
     * and dismissal only happen when an activity and its fragment manager exist. dismissOnResume
     * is not cleared, so it dismisses on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.needRefreshOnResume) {
            this.needRefreshOnResume = false;
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                if (this.resultListener != null) {
                    this.resultListener.onRefresh();
                }
                dismissSelf();
            }
        }
        if (this.dismissOnResume) {
            dismissSelf();
        }
    }

    /**
     * The bundle must not be null, because goToOrderResult reads foreign_card_fee from it
     * directly. The age-range hook runs only in editable mode. Passengers are stored both through
     * addPassengersIfNeeded and as the selected list before navigating.
     */
    public void ctripPaySuccess(Activity activity, Bundle bundle) {
        if (isEditable) {
            AgeRangeUtil.onPaySuccess();
        }
        addPassengersIfNeeded();
        DispatchEditDialogButtons.saveSelectedPassengers(this.detailCacheBean.flightOrderViewModel.passengerListV2);
        goToOrderResult(bundle);
    }

    /**
     * Maps the pay module's code to a flight operation code and returns whether a dialog or toast
     * handled it. The activity must be a FragmentActivity for the cast to succeed.
     */
    public boolean ctripPayFailed(Activity activity, Bundle bundle, int i, String str) {
        return handlePayOperation(FlightCommUtil.getFlightOperationCode4Payment(i).getValue(), str, (FragmentActivity) activity);
    }

    /**
     * Code 1 counts as a failed attempt for the onDestroy report. Code 0 makes the page dismiss
     * itself on the next resume. Any other code is ignored.
     */
    public void ctripPayCancel(Activity activity, int i) {
        if (i == 1) {
            this.payFailedCount++;
        }
        if (i == 0) {
            this.dismissOnResume = true;
        }
    }

    /**
     * Same path as ctripPaySuccess, except that the selected-passenger list is not saved.
     */
    public void thirdPaySuccess(Activity activity, Bundle bundle) {
        if (isEditable) {
            AgeRangeUtil.onPaySuccess();
        }
        addPassengersIfNeeded();
        goToOrderResult(bundle);
    }

    /**
     * In editable mode it only reports the failure to the age-range helper; the page stays as it
     * is.
     */
    public void thirdPayFail(Activity activity, Bundle bundle) {
        if (isEditable) {
            AgeRangeUtil.onPayFailure();
        }
    }

    /**
     * Handled exactly like a third-party failure: the age-range failure hook in editable mode,
     * nothing otherwise.
     */
    public void thirdPayCancel(Activity activity, Bundle bundle) {
        if (isEditable) {
            AgeRangeUtil.onPayFailure();
        }
    }

    /**
     * Beans of any other type are ignored, leaving the earlier state in place. passengerList
     * becomes the same list object as the bean's passenger list, not a copy, so edits through
     * either reference are shared.
     */
    public void setCacheBean(FlightCacheBean pageCacheBean) {
        if (pageCacheBean instanceof FlightDetailBaseCacheBean) {
            this.detailCacheBean = (FlightDetailBaseCacheBean) pageCacheBean;
            this.passengerList = this.detailCacheBean.flightOrderViewModel.passengerListV2;
            // A go bean sets only goViewModel, leaving returnViewModel null, so the round-trip
            // index-2 branch of getDefaultSegment needs a return bean.
            if (this.detailCacheBean instanceof FlightDetailGoCacheBean) {
                this.goViewModel = ((FlightDetailGoCacheBean) this.detailCacheBean).flightDetailViewModel4Order;
            } else if (this.detailCacheBean instanceof FlightDetailReturnCacheBean) {
                // For a return bean, both fields refer to the same flightDetailViewModel4Order.
                // That model holds both selectedGoPolicyModel and selectedReturnPolicyModel, which
                // the segment lookups read separately.
                this.goViewModel = ((FlightDetailReturnCacheBean) this.detailCacheBean).flightDetailViewModel4Order;
                this.returnViewModel = ((FlightDetailReturnCacheBean) this.detailCacheBean).flightDetailViewModel4Order;
            }
        }
    }

    /**
     * Maps a product trip index to the flight segment where a pick-up applies. In one-way
     * itinerary mode only index 1 maps, and it maps to the second segment. Other cases defer to
     * getDefaultSegment. The returned segment is the shared model itself, and its useCarIndex and
     * useCarPolicy are overwritten.
     */
    private FlightSegmentDetailViewModel getPickUpSegment(int i) {
        FlightSegmentDetailViewModel flightSegmentDetailViewModel = null;
        if (this.detailCacheBean.tripType == TripTypeEnum.OW && this.detailCacheBean.isItineraryMode) {
            if (this.goViewModel.flightSegmentList.size() > 1 && i == 1) {
                flightSegmentDetailViewModel = this.goViewModel.flightSegmentList.get(1);
                flightSegmentDetailViewModel.useCarIndex = i;
                flightSegmentDetailViewModel.useCarPolicy = this.goViewModel.selectedGoPolicyModel;
            }
        } else {
            flightSegmentDetailViewModel = getDefaultSegment(i);
        }
        return flightSegmentDetailViewModel;
    }

    /**
     * Mirrors getPickUpSegment, but in one-way itinerary mode index 1 maps to the first segment.
     * An empty segment list or any other index gives null.
     */
    private FlightSegmentDetailViewModel getDropOffSegment(int i) {
        FlightSegmentDetailViewModel flightSegmentDetailViewModel = null;
        if (this.detailCacheBean.tripType == TripTypeEnum.OW && this.detailCacheBean.isItineraryMode) {
            if (this.goViewModel.flightSegmentList.size() > 0 && i == 1) {
                flightSegmentDetailViewModel = this.goViewModel.flightSegmentList.get(0);
                flightSegmentDetailViewModel.useCarIndex = i;
                flightSegmentDetailViewModel.useCarPolicy = this.goViewModel.selectedGoPolicyModel;
            }
        } else {
            flightSegmentDetailViewModel = getDefaultSegment(i);
        }
        return flightSegmentDetailViewModel;
    }

    /**
     * Index 1 gives the first go segment with the go policy for round trips and one-way trips.
     * Index 2 gives the second return segment with the return policy, and only for round trips.
     * For example, a round trip with two return segments and index 2 returns
     * returnViewModel.flightSegmentList.get(1). Every other combination, including other trip
     * types, returns null.
     */
    private FlightSegmentDetailViewModel getDefaultSegment(int i) {
        FlightSegmentDetailViewModel flightSegmentDetailViewModel = null;
        switch (i) {
            case 1:
                if (this.detailCacheBean.tripType == TripTypeEnum.RT && this.goViewModel.flightSegmentList.size() > 0) {
                    flightSegmentDetailViewModel = this.goViewModel.flightSegmentList.get(0);
                    flightSegmentDetailViewModel.useCarIndex = i;
                    flightSegmentDetailViewModel.useCarPolicy = this.goViewModel.selectedGoPolicyModel;
                    break;
                } else if (this.detailCacheBean.tripType == TripTypeEnum.OW && this.goViewModel.flightSegmentList.size() > 0 && i == 1) {
                    flightSegmentDetailViewModel = this.goViewModel.flightSegmentList.get(0);
                    flightSegmentDetailViewModel.useCarIndex = i;
                    flightSegmentDetailViewModel.useCarPolicy = this.goViewModel.selectedGoPolicyModel;
                    break;
                }
                break;
            case 2:
                if (this.detailCacheBean.tripType == TripTypeEnum.RT && this.returnViewModel.flightSegmentList.size() > 1) {
                    flightSegmentDetailViewModel = this.returnViewModel.flightSegmentList.get(1);
                    flightSegmentDetailViewModel.useCarIndex = i;
                    flightSegmentDetailViewModel.useCarPolicy = this.returnViewModel.selectedReturnPolicyModel;
                    break;
                }
                break;
        }
        return flightSegmentDetailViewModel;
    }

    /**
     * Uses only the first product marked isPickUp; no such product gives an empty list. Each adult
     * price with a non-negative unit price is turned into a segment through getPickUpSegment. Its
     * response JSON is written onto that segment, so the same segment object carries the last
     * value written. Entries that map to no segment are dropped.
     */
    private ArrayList<FlightSegmentDetailViewModel> getPickUpSegmentList() {
        ArrayList<FlightSegmentDetailViewModel> arrayList = new ArrayList<>();
        Iterator<FlightOrderSellProductModel> iterator = this.orderConfirmCache.XProductList.iterator();
        FlightOrderSellProductModel flightOrderSellProductModel = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            FlightOrderSellProductModel product = iterator.next();
            if (product.isPickUp) {
                flightOrderSellProductModel = product;
                break;
            }
        }
        if (flightOrderSellProductModel != null) {
            for (FlightXProductPriceInfomationModel flightXProductPriceInfomationModel : flightOrderSellProductModel.adultPriceList) {
                if (flightXProductPriceInfomationModel.unitPrice.priceValue >= 0) {
                    FlightSegmentDetailViewModel segment = getPickUpSegment(flightXProductPriceInfomationModel.tripType);
                    if (segment != null) {
                        segment.responseJsonString = flightXProductPriceInfomationModel.responseJsonString;
                        arrayList.add(segment);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Same selection as getPickUpSegmentList, but it uses the first product marked isDropOff and
     * maps indexes through getDropOffSegment.
     */
    private ArrayList<FlightSegmentDetailViewModel> getDropOffSegmentList() {
        ArrayList<FlightSegmentDetailViewModel> arrayList = new ArrayList<>();
        Iterator<FlightOrderSellProductModel> iterator = this.orderConfirmCache.XProductList.iterator();
        FlightOrderSellProductModel flightOrderSellProductModel = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            FlightOrderSellProductModel product = iterator.next();
            if (product.isDropOff) {
                flightOrderSellProductModel = product;
                break;
            }
        }
        if (flightOrderSellProductModel != null) {
            for (FlightXProductPriceInfomationModel flightXProductPriceInfomationModel : flightOrderSellProductModel.adultPriceList) {
                if (flightXProductPriceInfomationModel.unitPrice.priceValue >= 0) {
                    FlightSegmentDetailViewModel segment = getDropOffSegment(flightXProductPriceInfomationModel.tripType);
                    if (segment != null) {
                        segment.responseJsonString = flightXProductPriceInfomationModel.responseJsonString;
                        arrayList.add(segment);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Despite the override name, this builds and adds the pick-up car fragment (useCarType 1). The
     * fragment shares orderConfirmCache and the pickUpCarList object, so choices made there change
     * the lists that the seat check and the price calculation read here. The fragment is added
     * only while an activity and fragment manager exist.
     */
    @Override
    public void initData() {
        CtripActionLogUtil.logCode("c_arrive_pick_up");
        FlightUseCarPickUpFragment flightUseCarPickUpFragment = new FlightUseCarPickUpFragment();
        FlightUseCarCacheBean flightUseCarCacheBean = new FlightUseCarCacheBean();
        flightUseCarCacheBean.useCarType = 1;
        flightUseCarCacheBean.confirmCacheBean = this.orderConfirmCache;
        flightUseCarCacheBean.fillUseCarCacheBean(this.detailCacheBean);
        flightUseCarCacheBean.fillFlightSegmentList(getPickUpSegmentList());
        flightUseCarCacheBean.setUseCarViewModelList(this.orderConfirmCache.pickUpCarList);
        flightUseCarPickUpFragment.setCardChangeListener(this.xProductListener);
        flightUseCarPickUpFragment.setCacheBean(flightUseCarCacheBean);
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), flightUseCarPickUpFragment, flightUseCarPickUpFragment.getTagName());
        }
    }

    /**
     * Builds and adds the drop-off car fragment (useCarType 2). It is wired to
     * xProductChangeListener instead of xProductListener, and it shares dropOffCarList in the same
     * way the pick-up fragment shares its list.
     */
    @Override
    public void initView() {
        CtripActionLogUtil.logCode("c_depart_pick_up");
        FlightUseCarDropOffFragment flightUseCarDropOffFragment = new FlightUseCarDropOffFragment();
        FlightUseCarCacheBean flightUseCarCacheBean = new FlightUseCarCacheBean();
        flightUseCarCacheBean.useCarType = 2;
        flightUseCarCacheBean.confirmCacheBean = this.orderConfirmCache;
        flightUseCarCacheBean.fillUseCarCacheBean(this.detailCacheBean);
        flightUseCarCacheBean.fillFlightSegmentList(getDropOffSegmentList());
        flightUseCarCacheBean.setUseCarViewModelList(this.orderConfirmCache.dropOffCarList);
        flightUseCarDropOffFragment.setCardChangeListener(this.xProductChangeListener);
        flightUseCarDropOffFragment.setCacheBean(flightUseCarCacheBean);
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), flightUseCarDropOffFragment, flightUseCarDropOffFragment.getTagName());
        }
    }

    /**
     * A null or empty code skips the database lookup. Both that case and a missing city return "",
     * so callers that build labels get just the suffix.
     */
    private String getCityName(String str) {
        FlightCityModel flightCityModelByStr = StringUtil.emptyOrNull(str) ? null : FlightDBUtils.getFlightCityModelByStr(4, str);
        if (flightCityModelByStr != null) {
            return flightCityModelByStr.cityName;
        }
        return "";
    }

    /**
     * Logs the service start time, then sends the modify-order request with cancelling disabled, a
     * covering progress view and error display turned on. Only success continues, through
     * serverInterface to startPay. Without an activity nothing is sent, and the host activity must
     * be a CtripBaseActivityV2 for the cast.
     */
    private void sendModifyOrder() {
        FlightLogTraceManager.getInstance().logTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "serviceStartTime");
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(FlightDetailBaseSender.getInstance().sendModifyOrder(this.detailCacheBean, this.orderConfirmCache, false));
        builder.setbIsCancleable(false).setbShowCover(true).setbIsShowErrorInfo(true).setProcessText(DispatchEditDialogButtons.getString(2131296658)).addServerInterface(this.serverInterface);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Built anew on each startPay, so it reflects the prices and payment info at that moment. The
     * order id comes from the result model, the amount from payPrice, and the currency is fixed to
     * RMB. is_autoapplybill and is_realtimepay both take the same isOpenRealTimePay value.
     */
    private Bundle buildPayBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", Long.valueOf(this.detailCacheBean.flightOrderResultInfoModel.mainOrderID).longValue());
        bundle.putInt("order_businesstype", BasicBusinessTypeEnum.FlightInland.getValue());
        bundle.putString("order_requestid", this.detailCacheBean.flightOrderPaymentInfoModel.guid);
        bundle.putString("order_title", buildOrderTitle());
        bundle.putString("order_subtitle", this.orderNo);
        bundle.putLong("order_main_amount", this.detailCacheBean.payPrice.priceValue);
        bundle.putSerializable("order_summary", buildPayOrderAdditionalInfo());
        bundle.putString("order_external_no", this.detailCacheBean.flightOrderPaymentInfoModel.externalNo);
        bundle.putString("order_main_currency", "RMB");
        bundle.putInt("is_cardrisk", this.detailCacheBean.flightOrderPaymentInfoModel.isOpenPayRiskFlag ? 1 : 0);
        bundle.putInt("restrict_subpaytype", this.detailCacheBean.subPayType);
        bundle.putString("restric_payway_blacklist", this.detailCacheBean.blackPaymentStr);
        bundle.putString("restric_payway_whiteList", this.detailCacheBean.payWayWhiteListStr);
        bundle.putInt("restrict_paytype", this.detailCacheBean.payTypeList);
        bundle.putInt("is_autoapplybill", this.detailCacheBean.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);
        bundle.putInt("is_realtimepay", this.detailCacheBean.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);
        fillInvoiceInfo(bundle);
        return bundle;
    }

    /**
     * Adds no invoice keys when there is no dispatch model or selected type. Otherwise it starts
     * from isneed 0, fee 0, included 1, and delivery, airport pickup or express set isneed to 1.
     * For example, express with a fee of 10 and a grade activity ends as isneed 1, deliveryfee 10,
     * include_in_totalprice 0.
     */
    public void fillInvoiceInfo(Bundle bundle) {
        boolean needInvoice = true;
        if (this.detailCacheBean.flightOrderViewModel.dispatchModel != null && this.detailCacheBean.flightOrderViewModel.dispatchModel.selectDispatchType != null) {
            bundle.putInt("invoice_isneed", 0);
            bundle.putInt("invoice_deliveryfee", 0);
            bundle.putInt("invoice_include_in_totalprice", 1);
            switch (this.detailCacheBean.flightOrderViewModel.dispatchModel.selectDispatchType) {
                case eDelivery:
                case eAirportGet:
                case eExpress:
                    bundle.putInt("invoice_isneed", 1);
                    break;
                default:
                    needInvoice = false;
                    break;
            }
            if (needInvoice) {
                if (this.detailCacheBean.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
                    // The putLong replaces the earlier int under the same key, so for express the
                    // stored fee is a long.
                    bundle.putLong("invoice_deliveryfee", this.detailCacheBean.flightOrderViewModel.dispatchModel.selectExpressFee.priceValue);
                }
                if (this.detailCacheBean.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress && this.detailCacheBean.flightOrderViewModel.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
                    bundle.putInt("invoice_include_in_totalprice", 0);
                }
            }
        }
    }

    /**
     * payCount rises before commit, so an attempt that throws is still counted. A
     * CtripPayException is only printed, and the user stays on this page.
     */
    final void startPay() {
        CtripPayProxy payProxy = CtripPayProxy.initPay(buildPayBundle(), this);
        try {
            this.payCount++;
            payProxy.commit(getActivity());
        } catch (CtripPayException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the detail list so the shared payOrderAdditionalInfo is left unchanged. If the first
     * entry exists, it is replaced by a new 费用明细: entry. That entry's sub-list copies the original
     * and adds rows for pick-up and drop-off only when their price is above zero. An empty list or
     * a null first entry is returned as a plain copy.
     */
    private PayOrderAdditionalInfoModel buildPayOrderAdditionalInfo() {
        PayOrderAdditionalInfoModel payOrderAdditionalInfoModel = new PayOrderAdditionalInfoModel();
        payOrderAdditionalInfoModel.detailInfoList = new ArrayList<>(this.payOrderAdditionalInfo.detailInfoList);
        if (this.payOrderAdditionalInfo.detailInfoList.size() > 0 && this.payOrderAdditionalInfo.detailInfoList.get(0) != null) {
            PayOrderAdditionalDetailInfoModel payOrderAdditionalDetailInfoModel = new PayOrderAdditionalDetailInfoModel();
            payOrderAdditionalDetailInfoModel.name = "费用明细:";
            payOrderAdditionalDetailInfoModel.subDetailInfoList = new ArrayList<>(((PayOrderAdditionalDetailInfoModel) this.payOrderAdditionalInfo.detailInfoList.get(0)).subDetailInfoList);
            if (this.orderConfirmCache.pickupPrice > 0) {
                PayOrderAdditionalDetailInfoModel pickUpDetail = new PayOrderAdditionalDetailInfoModel();
                pickUpDetail.name = "接机";
                pickUpDetail.value = "￥" + StringUtil.toDecimalString(this.orderConfirmCache.pickupPrice);
                payOrderAdditionalDetailInfoModel.subDetailInfoList.add(pickUpDetail);
            }
            if (this.orderConfirmCache.dropOffPrice > 0) {
                PayOrderAdditionalDetailInfoModel dropOffDetail = new PayOrderAdditionalDetailInfoModel();
                dropOffDetail.name = "送机";
                dropOffDetail.value = "￥" + StringUtil.toDecimalString(this.orderConfirmCache.dropOffPrice);
                payOrderAdditionalDetailInfoModel.subDetailInfoList.add(dropOffDetail);
            }
            // Removing and re-inserting at index 0 keeps the fee breakdown first in the list shown
            // by the pay page.
            payOrderAdditionalInfoModel.detailInfoList.remove(0);
            payOrderAdditionalInfoModel.detailInfoList.add(0, payOrderAdditionalDetailInfoModel);
        }
        return payOrderAdditionalInfoModel;
    }

    /**
     * Starts from basePrice and subtracts coupon and market discounts, then adds both car prices.
     * Only coupon type 1 deducts. Deduction type 1 charges once per eligible passenger; any other
     * deduction type charges once. Passengers whose ticket type is not 0, 1 or 2 are never
     * counted.
     */
    private int calculatePayPrice() {
        int couponCount;
        int price = this.basePrice;
        if (this.detailCacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && this.detailCacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponType == 1) {
            if (this.detailCacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon.deductionType == 1) {
                int infantCount = 0;
                int childCount = 0;
                int adultCount = 0;
                for (CtripPassengerModel ctripPassengerModel : this.detailCacheBean.flightOrderViewModel.passengerListV2) {
                    if (ctripPassengerModel.passengerExtendModel.flightTicketType == 0) {
                        adultCount++;
                    } else if (ctripPassengerModel.passengerExtendModel.flightTicketType == 1) {
                        childCount++;
                    } else if (ctripPassengerModel.passengerExtendModel.flightTicketType == 2) {
                        infantCount++;
                    }
                }
                // the coupon flag tells which ticket types it applies to
                if (adultCount > 0 && (this.detailCacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon.flag & 1) > 0) {
                    // Bit 1 enables adults, bit 2 children and bit 4 infants. A group with no
                    // passengers adds nothing, even when its bit is set.
                    couponCount = adultCount;
                } else {
                    couponCount = 0;
                }
                if (childCount > 0 && (this.detailCacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon.flag & 2) > 0) {
                    couponCount += childCount;
                }
                if (infantCount > 0 && (this.detailCacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon.flag & 4) > 0) {
                    couponCount += infantCount;
                }
            } else {
                couponCount = 1;
            }
            // Example: 2 adults and 1 child, flag 3 and a coupon amount of 20 give couponCount 3
            // and a deduction of 60. With flag 1 the count is 2 and the deduction is 40.
            price -= couponCount * this.detailCacheBean.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue;
        }
        // marketPrice is subtracted only in editable mode.
        if (this.isEditable) {
            price -= this.marketPrice;
        }
        return price + this.orderConfirmCache.pickupPrice + this.orderConfirmCache.dropOffPrice;
    }

    /**
     * Prefixes a trip-type word and a tab, then the depart and arrive city names. For example, a
     * one-way trip from A to B gives 单程\tA-B. Other trip types get no prefix, and the dash appears
     * only when an arrive city exists.
     */
    private String buildOrderTitle() {
        StringBuilder sb = new StringBuilder();
        if (TripTypeEnum.RT == this.detailCacheBean.tripType) {
            sb.append("往返\t");
        } else if (TripTypeEnum.OW == this.detailCacheBean.tripType) {
            sb.append("单程\t");
        } else if (TripTypeEnum.MT == this.detailCacheBean.tripType) {
            sb.append("联程\t");
        }
        if (this.detailCacheBean.departCity != null) {
            sb.append(this.detailCacheBean.departCity.cityName);
        }
        if (this.detailCacheBean.arriveCity != null) {
            sb.append("-");
            sb.append(this.detailCacheBean.arriveCity.cityName);
        }
        return sb.toString();
    }

    /**
     * Returns null for every tag, so no custom dialog view is supplied here.
     */
    @Override
    public View getCustomerView(String str) {
        if (getActivity() != null) {
        }
        return null;
    }

    /**
     * Returns true when it showed a dialog or toast for the operation code, and false for any
     * other code. Each dialog's tag matches a branch of onSingleBtnClick reached through
     * dialogCallback. popToastAndRetry only shows the message, leaving the user on the pay flow.
     */
    private boolean handlePayOperation(int i, String str, FragmentActivity fragmentActivity) {
        if (i == FlightOperationCodeEnum.returnFirstTripAndRefresh.getValue() || i == FlightOperationCodeEnum.returnOrderDetailAndRefresh.getValue()) {
            FlightDialogManager.showErrorInfo(null, fragmentActivity, CtripBaseApplication.getInstance().getString(2131299687), str, "知道了", false, false, "click_tag_for_return_fristtrip_refresh", this.dialogCallback);
            return true;
        }
        if (i == FlightOperationCodeEnum.popToastAndRetry.getValue()) {
            CommonUtil.showToast(str);
            return true;
        }
        if (i == FlightOperationCodeEnum.goOrderDetail.getValue()) {
            FlightDialogManager.showErrorInfo(null, fragmentActivity, CtripBaseApplication.getInstance().getString(2131299687), str, "查看订单", false, false, "click_tag_goorderdetail", this.dialogCallback);
            return true;
        }
        if (i != FlightOperationCodeEnum.returnOrderFillInAndRefresh.getValue()) {
            return false;
        }
        FlightDialogManager.showErrorInfo(null, fragmentActivity, CtripBaseApplication.getInstance().getString(2131299687), str, "知道了", false, false, "click_tag_returnorderfillinandrefresh", this.dialogCallback);
        return true;
    }

    /**
     * Acts only when isReadOnly is true. For a non-member login each passenger is saved locally
     * one by one. Otherwise the whole list is sent to the server, with this fragment as the
     * request owner, and that happens only while an activity is attached.
     */
    private void addPassengersIfNeeded() {
        if (this.isReadOnly) {
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
                Iterator<CtripPassengerModel> iterator = this.detailCacheBean.flightOrderViewModel.passengerListV2.iterator();
                while (iterator.hasNext()) {
                    FlightDetailBaseSender.getInstance().operateLocalAddOnePersonModel(iterator.next());
                }
                return;
            }
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(FlightDetailBaseSender.getInstance().sendAddPersonList(this.detailCacheBean.flightOrderViewModel.passengerListV2));
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Clears the list and detail search caches before leaving for the result page.
     */
    private void clearSearchCache() {
        FlightSearchCacheHelper.getInstance().clearListCache();
        FlightSearchCacheHelper.getInstance().clearDetailCache();
    }

    /**
     * The bundle must not be null, because foreign_card_fee is read from it before the later null
     * check. saveViewData runs first, so the fields assigned after it are the values the result
     * page receives. The detail bean's class must match the trip type for the casts.
     */
    public void goToOrderResult(Bundle bundle) {
        clearSearchCache();
        FlightOrderResultCacheBean flightOrderResultCacheBean = new FlightOrderResultCacheBean();
        flightOrderResultCacheBean.hasOrderConfirmPage = this.detailCacheBean.isGoToConfirmPage;
        String pageTag = this.detailCacheBean.tripType == TripTypeEnum.OW ? PageTagConstant.flightDetailGo_flightResult_flightDetailGoToResult : PageTagConstant.flightDetailReturn_flightResult_flightDetailReturnToResult;
        this.detailCacheBean.saveViewData(pageTag, flightOrderResultCacheBean);
        flightOrderResultCacheBean.selectedPackages = this.extraJson;
        flightOrderResultCacheBean.foreignCardFee.priceValue = bundle.getInt("foreign_card_fee");
        flightOrderResultCacheBean.policyInfoViewModels.clear();
        // One-way trips pass one policy and every other trip type passes two, go then return, read
        // from a FlightDetailReturnCacheBean.
        if (this.detailCacheBean.tripType == TripTypeEnum.OW) {
            flightOrderResultCacheBean.policyInfoViewModels.add(((FlightDetailGoCacheBean) this.detailCacheBean).flightDetailViewModel4Order.selectedGoPolicyModel);
        } else {
            flightOrderResultCacheBean.policyInfoViewModels.add(((FlightDetailReturnCacheBean) this.detailCacheBean).flightDetailViewModel4Order.selectedGoPolicyModel);
            flightOrderResultCacheBean.policyInfoViewModels.add(((FlightDetailReturnCacheBean) this.detailCacheBean).flightDetailViewModel4Order.selectedReturnPolicyModel);
        }
        flightOrderResultCacheBean.contactMobile = this.detailCacheBean.flightOrderViewModel.contactMobile;
        flightOrderResultCacheBean.isHxFlight = this.detailCacheBean.isHxFlight || this.detailCacheBean.isHxPackageFlight || this.detailCacheBean.isHxTransitionFlight;
        flightOrderResultCacheBean.personList = this.detailCacheBean.flightOrderViewModel.passengerListV2;
        // Builds one entry per passenger only when both packagename and activityname are set. The
        // cast to FlightDetailGoCacheBean means this branch needs a one-way detail bean. The
        // upper-cased name, contact phone, ID data, flight number, date and airport codes are
        // serialized into josnStr.
        if (!StringUtil.emptyOrNull(this.detailCacheBean.packagename) && !StringUtil.emptyOrNull(this.detailCacheBean.activityname)) {
            ArrayList<VfOrderInfoModel> arrayList = new ArrayList<>();
            for (CtripPassengerModel ctripPassengerModel : this.detailCacheBean.flightOrderViewModel.passengerListV2) {
                VfOrderInfoModel packagePassenger = new VfOrderInfoModel();
                packagePassenger.name = DispatchEditDialogButtons.getPassengerName(ctripPassengerModel).toUpperCase();
                packagePassenger.phone = this.detailCacheBean.flightOrderViewModel.contactMobile;
                packagePassenger.idtype = "" + ctripPassengerModel.idCardChildModel.iDCardType;
                packagePassenger.id = ctripPassengerModel.idCardChildModel.iDCardNo;
                packagePassenger.fnumber = ((FlightDetailGoCacheBean) this.detailCacheBean).flightDetailViewModel4Order.selectedGoPolicyModel.flightGradeModel.flightNo;
                packagePassenger.fdate = this.detailCacheBean.departDate;
                packagePassenger.depcode = this.detailCacheBean.departCity.airportCode;
                packagePassenger.arrcode = this.detailCacheBean.arriveCity.airportCode;
                packagePassenger.ticket = "";
                arrayList.add(packagePassenger);
            }
            flightOrderResultCacheBean.josnStr = VfOrderInfoModel.personsToString(arrayList);
        }
        // When bit 1 of select_pay_type is set (for example 1 or 3), the result shows no coupon
        // and a total taken from order_main_amount.
        if (bundle != null && (bundle.getInt("select_pay_type") & 1) == 1) {
            flightOrderResultCacheBean.flightOrderResultInfoModel.hasCoupon = false;
            flightOrderResultCacheBean.flightOrderResultInfoModel.orderTotalAmount = new PriceType(bundle.getInt("order_main_amount")).getPriceValueForDisplay();
        }
        flightOrderResultCacheBean.flightOrderResultInfoModel.reminder = this.detailCacheBean.flightOrderResultInfoModel.reminder;
        int activityCode = ActivityInfoConfig.getInstance().getActivityCode(FlightOrderResultActivity.class);
        // An empty SenderResultModel is passed, so goNext switches to the result activity without
        // sending a new request.
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
        CtripBussinessExchangeModel ctripBussinessExchangeModel = new CtripBussinessExchangeModel(builder);
        if (getActivity() != null) {
            CtripServerManager.goNext(activityCode, flightOrderResultCacheBean, ctripBussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Both tags are checked independently. Overlimit resends the modify order; the no-X-product
     * tag goes straight to startPay without a new request.
     */
    public void onPositiveBtnClick(String str) {
        if (str.equals("TAG_USECAR_PERSON_OVERLIMIT")) {
            sendModifyOrder();
        }
        if (str.equals("TAG_CREATE_ORDER_NO_X_PRODUCT")) {
            startPay();
        }
    }

    /**
     * Every negative button here is a cancel that keeps the user on the page.
     */
    public void onNegtiveBtnClick(String str) {
    }

    /**
     * The base class handles the tag first. Timeout returns to the flight list. A
     * return-to-first-trip code tries, in order, going home for package orders, finishing for H5
     * entry, and then opening the list with a refresh. The order-detail tag opens the order, and
     * returnOrderFillIn refreshes through the listener and closes this page.
     */
    @Override
    public void onSingleBtnClick(String str) {
        super.onSingleBtnClick(str);
        if (str.equals("tag_flight_session")) {
            DispatchEditDialogButtons.backToFlightList(getActivity(), true);
            return;
        }
        if (str.equals("click_tag_for_return_fristtrip_refresh")) {
            if (!showAddressSelect() && !finishIfFromH5(true)) {
                openFlightList(true);
                return;
            }
            return;
        }
        if (str.equals("click_tag_goorderdetail")) {
            openOrderDetail();
            return;
        }
        if (str.equals("click_tag_returnorderfillinandrefresh")) {
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                if (this.resultListener != null) {
                    this.resultListener.onRefresh();
                }
                dismissSelf();
                return;
            }
            return;
        }
        if (str.equals("click_tag_returnpaymentpageandrefresh")) {
        }
    }

    /**
     * Returns true, after calling goHome(0), only for package orders, meaning a non-empty
     * packagename.
     */
    public boolean showAddressSelect() {
        if (StringUtil.emptyOrNull(this.detailCacheBean.packagename)) {
            return false;
        }
        goHome(0);
        return true;
    }

    /**
     * Returns false, doing nothing, unless the page came from H5 and an activity exists. If
     * notifyH5 is set, H5 is told to refresh before the activity finishes.
     */
    public boolean finishIfFromH5(boolean notifyH5) {
        if (!this.detailCacheBean.isFromH5 || getActivity() == null) {
            return false;
        }
        if (notifyH5) {
            DispatchEditDialogButtons.notifyH5Refresh(getActivity());
        }
        getActivity().finish();
        return true;
    }

    private void openFlightList(boolean needRefresh) {
        if (getActivity() != null) {
            // An existing FlightListActivity on the back stack is brought to the front with the
            // activities above it cleared, and it receives the intent through onNewIntent instead
            // of being recreated.
            Intent intent = new Intent(getActivity(), FlightListActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The refresh flag lets the list page decide whether to reload its results.
            intent.putExtra("KEY_ISNEED_REFRESH", needRefresh);
            startActivity(intent);
        }
    }

    /**
     * Does nothing unless mainOrderID is above zero. The detail request is set to jump to
     * FlightOrderDetailActivity, with the new cache bean as its view data and isFromOrderEdit
     * marked.
     */
    final void openOrderDetail() {
        FlightOrderDetailCacheBean flightOrderDetailCacheBean = new FlightOrderDetailCacheBean();
        flightOrderDetailCacheBean.isFromOrderEdit = true;
        long mainOrderID = this.detailCacheBean.flightOrderResultInfoModel.mainOrderID;
        if (mainOrderID > 0) {
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(FlightOrderResultSender.getInstance().sendGetFlightOrderDetail(flightOrderDetailCacheBean, mainOrderID));
            builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setbShowCover(false).setJumpFirst(true).setViewData(flightOrderDetailCacheBean).setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(FlightOrderDetailActivity.class)).setbGoBack(true);
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * The object given here is handed to the result page as selectedPackages in goToOrderResult.
     */
    public void setExtraJson(JSONObject jsonObject) {
        this.extraJson = jsonObject;
    }

    /**
     * The listener is called on the resume-refresh path and on the returnOrderFillIn dialog path,
     * in both cases right before dismissSelf.
     */
    public void setResultListener(OnOrderRefreshListener listener) {
        this.resultListener = listener;
    }

    /**
     * Ends the confirm-to-pay trace. The attempt and failure counts are logged only if startPay
     * ran at least once, before the base class is torn down.
     */
    @Override
    public void onDestroy() {
        FlightLogTraceManager.getInstance().endTrace(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY);
        if (this.payCount > 0) {
            HashMap hashMap = new HashMap();
            hashMap.put("payTotalCount", Integer.valueOf(this.payCount));
            hashMap.put("payFailedCount", Integer.valueOf(this.payFailedCount));
            CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_PAY_COUNT_KEY.getKey(), hashMap);
        }
        super.onDestroy();
    }
}
