/*
 * Runs the add-on products on the domestic order-confirmation page: airport pick-up and drop-off
 * cars, and multi-price packages. initXProductGroups builds one group view per group model. When a
 * car group exists, it refreshes both car products and sends one price search per selected car.
 * The shared priceSearchCallBack counts those replies down, and the last success picks default car
 * types and refreshes again, while a failure clears both car lists. Each refresh recomputes
 * pickupPrice or dropOffPrice in orderConfirmCacheBean and resubmits orderAmount plus the pick-up,
 * drop-off and package prices. The selection callbacks, price and payment detail, sold-out
 * handling and seat checks all read these same cached lists and prices.
 */
package ctrip.android.flight.view.common.fragment;

import android.widget.LinearLayout;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.model.FlightConfirmXProductGroupViewModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageViewModel;
import ctrip.android.flight.sender.common.model.FlightXProductModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.usecar.FlightUseCarProxyInterface;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightUseCarRecordManager;
import ctrip.android.flight.view.common.util.FlightUseCarUtil;
import ctrip.android.flight.view.common.view.FlightConfirmXProductGroupMultiPricePackage;
import ctrip.android.flight.view.common.view.FlightConfirmXProductGroupUseCar;
import ctrip.android.flight.view.common.view.FlightMultiPricePackageItemForConfirmPage;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightOrderDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.viewmodel.FlightUseCarRecordCheckModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.bus.Bus;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 国内机票订单确认页（加购接送机、多价格套餐）
 */
public class FlightOrderConfirmFragmentInlandVA extends FlightOrderConfirmBaseFragmentInland {

    //接送机专车
    protected FlightConfirmXProductGroupUseCar xProductUseCarGroup;
    //专车加购选择/取消的时候调用
    protected FlightUseCarProxyInterface.UseCarSelectCallBack mPickUpCarSelectedListener = new FlightUseCarProxyInterface.UseCarSelectCallBack() {
        // Runs when the pick-up car page reports a changed selection. The refresh comes first
        // because updateInvoiceTitleTips reads the pickupPrice it writes; saveLastCarList is
        // called after the lists and prices are current.
        @Override
        public void onCarSelected() {
            refreshPickUpProduct();
            orderConfirmCacheBean.saveLastCarList();
            updateInvoiceTitleTips();
        }
    };

    /**
     * Mirror of the pick-up listener for drop-off cars; it is handed to the drop-off car page by
     * goBuyDropOffProduct, and refreshDropOffProduct must run before the invoice tip reads
     * dropOffPrice.
     */
    protected FlightUseCarProxyInterface.UseCarSelectCallBack mDropOffCarSelectedListener = new FlightUseCarProxyInterface.UseCarSelectCallBack() {
        @Override
        public void onCarSelected() {
            refreshDropOffProduct();
            orderConfirmCacheBean.saveLastCarList();
            updateInvoiceTitleTips();
        }
    };
    /**
     * Called by the package group on each selection change, and once directly at the end of
     * initXProductGroups to seed the package price and the submitted total.
     */
    FlightMultiPricePackageItemForConfirmPage.PackageSelectCallBack multiPricePackageListener = new FlightMultiPricePackageItemForConfirmPage.PackageSelectCallBack() {
        @Override
        public void onSelectionChanged() {
            if (xProductMultiPricePackageGroup != null) {
                // The package total is stored through an int cast so it can be added into the
                // integer order total below.
                orderConfirmCacheBean.multiPricePackagePrice = (int) xProductMultiPricePackageGroup.getTotalPrice();
                hasBuyMultiPricePackage = xProductMultiPricePackageGroup.hasSelectedMultiPricePackage();
            }
            // Submitted amount is the base order plus every add-on, e.g. orderAmount 800 + pick-up
            // 60 + drop-off 0 + package 30 = 890; both car refresh methods use the same sum.
            setSubmitField(orderAmount + orderConfirmCacheBean.pickupPrice + orderConfirmCacheBean.dropOffPrice
                    + orderConfirmCacheBean.multiPricePackagePrice, getCouponAmount());
            updateDispatchSwitch();
            updateInvoiceTitleTips();
            checkDispatchPackageSetting();
        }
    };
    //多价格套餐
    protected FlightConfirmXProductGroupMultiPricePackage xProductMultiPricePackageGroup;
    /**
     * Returned by getPriceSearchServiceCallBack. It counts down priceSearchCount, which
     * refreshAddressView sets to the number of price searches it sends, and finalizes the car
     * prices once.
     */
    private CtripServerInterfaceNormal priceSearchCallBack = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String businessType, ResponseModel responseModel, boolean needChecked) {
            // Only replies whose business type contains the car price search name are handled; any
            // other reply routed here is ignored.
            if (businessType.contains("sendFlightUseCarPriceSearch")) {
                // Once a round has finished, through the last success or any failure, later
                // successes are dropped so the final step does not run twice.
                if (refreshCompleted) return;
                priceSearchCount--;

                // Example: two selected cars set the count to 2; the first success leaves 1, and
                // only the second reaches 0 and runs the coupon, default-type and refresh steps.
                if (priceSearchCount == 0) {
                    refreshCompleted = true;
                    dismissCoverDialog();
                    // Coupon status is restored from history before default car types are picked
                    // and both products are refreshed, so the refreshed prices see both.
                    initUseCarCouponStatus();
                    for (FlightUseCarViewModel carModel : orderConfirmCacheBean.pickUpCarList) {
                        FlightUseCarUtil.pickDefaultCarType(carModel);
                    }
                    for (FlightUseCarViewModel carModel : orderConfirmCacheBean.dropOffCarList) {
                        FlightUseCarUtil.pickDefaultCarType(carModel);
                    }
                    refreshPickUpProduct();
                    refreshDropOffProduct();
                }
            }

        }

        // A single failed car price search ends the whole round: the counter is zeroed and the
        // completion flag is set, so pending successes are ignored.
        public void bussinessFail(String businessType, ResponseModel responseModel, boolean needChecked) {

            if (businessType.contains("sendFlightUseCarPriceSearch")) {
                refreshCompleted = true;
                priceSearchCount = 0;
                dismissCoverDialog();
                //专车查不到价格，说明不支持专车服务
                orderConfirmCacheBean.pickUpCarList.clear();
                // With both lists emptied, the refreshes below find no selected car, so
                // pickupPrice and dropOffPrice become 0 and the total drops back to the remaining
                // items.
                orderConfirmCacheBean.dropOffCarList.clear();
                orderConfirmCacheBean.clearLastCarList();
                xProductUseCarGroup.setPickUpFailed();
                xProductUseCarGroup.setDropOffFailed();
                refreshPickUpProduct();
                refreshDropOffProduct();
            }
        }
    };

    @Override
    protected void updateInvoiceTitleTips() {
        // Joins a label for each bought add-on with "／" and then appends note type 10. For
        // example, a paid pick-up plus a selected package gives "接机／停车" followed by the note. With
        // nothing bought, the text is the note alone.
        ArrayList<String> tipStrings = new ArrayList<>();
        if (orderConfirmCacheBean.pickupPrice > 0) {
            tipStrings.add("接机");
        }
        if (orderConfirmCacheBean.dropOffPrice > 0) {
            tipStrings.add("送机");
        }
        if (hasBuyMultiPricePackage) {
            tipStrings.add("停车");
        }
        String invoiceTipsText = "";
        for (String str : tipStrings) {
            invoiceTipsText += str;
            // indexOf returns the first match, which is correct here because the three labels are
            // distinct; the separator goes after every label but the last.
            if (tipStrings.indexOf(str) != tipStrings.size() - 1) {
                invoiceTipsText += "／";
            }
        }
        invoiceTipsText += orderConfirmCacheBean.getNoteByType(10);
        dispatchInvoiceTips.setText(invoiceTipsText);
    }

    /**
     * Rebuilds the pick-up summary text and price from pickUpCarList, pushes them to the car
     * group, and recomputes the submitted total, the dispatch switch, the group title and the
     * coupon view.
     */
    protected void refreshPickUpProduct() {
        boolean isPickUp = false;
        // The loop does not stop early; any product flagged isPickUp enables the pick-up refresh.
        for (FlightXProductModel xProductModel : orderConfirmCacheBean.flightXProductModelList) {
            if (xProductModel.isPickUp) {
                isPickUp = true;
            }
        }
        // Without a pick-up product nothing is recomputed, and pickupPrice keeps its previous
        // value.
        if (!isPickUp) return;

        String detail = "";
        int price = 0;
        for (FlightUseCarViewModel carModel : orderConfirmCacheBean.pickUpCarList) {
            // A car counts only if it is selected and either the source type is 1 or it carries a
            // non-empty priceMark.
            if (carModel.isSelected && (orderConfirmCacheBean.useCarSourceType == 1 || !StringUtil.emptyOrNull(carModel.priceMark))) {
                // Entries after the first are placed on a new line.
                if (!StringUtil.emptyOrNull(detail)) detail += "\n";
                Calendar dateCalendar = DateUtil.getCalendarByDateTimeStr(carModel.useCarDateTime);
                // Each entry is the use time rendered with format codes 15 and 13, then the
                // airport.
                detail += DateUtil.getCalendarStrBySimpleDateFormat(dateCalendar,
                        15) + " " + DateUtil.getCalendarStrBySimpleDateFormat(dateCalendar, 13) + " ";
                // For source types other than 1, the airport short name and terminal are shown;
                // for type 1, the full airport name is shown.
                if (orderConfirmCacheBean.useCarSourceType != 1)
                    detail += carModel.airportShortName + carModel.airportTerminal;
                else detail += carModel.airportName;
                // The price is the sum of the counted cars' sale prices, e.g. two selected cars at
                // 120 and 80 give pickupPrice 200.
                price += carModel.vehicleInfoModel.salePrice.priceValue;
            }
        }
        orderConfirmCacheBean.pickupPrice = price;
        // hasBuyXProduct is true when either car price is positive; getCanNotUseCouponTypes reads
        // it.
        hasBuyXProduct = orderConfirmCacheBean.pickupPrice > 0 || orderConfirmCacheBean.dropOffPrice > 0;
        boolean hasCoupon = FlightUseCarUtil.hasAvailableCoupon(orderConfirmCacheBean.flightUseCarCouponInfoModelList);
        boolean hasUseCoupon = FlightUseCarUtil.hasUsedCoupon(orderConfirmCacheBean.pickUpCarList);
        boolean dropHasUserCouponInfo = FlightUseCarUtil.hasUsedCoupon(orderConfirmCacheBean.dropOffCarList);
        // Coupon availability and coupon use on both car lists are passed along with the pick-up
        // text and price.
        xProductUseCarGroup.buyPickUpProdcut(detail, orderConfirmCacheBean.pickupPrice, hasCoupon, hasUseCoupon, dropHasUserCouponInfo);
        setSubmitField(orderAmount + orderConfirmCacheBean.pickupPrice + orderConfirmCacheBean.dropOffPrice + orderConfirmCacheBean.multiPricePackagePrice, getCouponAmount());
        updateDispatchSwitch();
        requestAdditionalCoupons();
        refreshAdditionalCouponView();
    }

    /**
     * Despite its name, this only retitles the car group by whether either car list has a used
     * coupon; it returns early when the group or the cache bean is null.
     */
    private void requestAdditionalCoupons() {
        //按是否已使用专车券更新分组标题
        if (xProductUseCarGroup == null || orderConfirmCacheBean == null) return;
        boolean currBuyUseCarProduct = FlightUseCarUtil.hasUsedCoupon(orderConfirmCacheBean.pickUpCarList)
                || FlightUseCarUtil.hasUsedCoupon(orderConfirmCacheBean.dropOffCarList);
        xProductUseCarGroup.updateGroupTitle(currBuyUseCarProduct);
    }

    /**
     * Drop-off counterpart of refreshPickUpProduct, with the same selection rule and price sum,
     * writing dropOffPrice and updating the same totals and views.
     */
    protected void refreshDropOffProduct() {
        boolean isDropOff = false;
        for (FlightXProductModel xProductModel : orderConfirmCacheBean.flightXProductModelList) {
            if (xProductModel.isDropOff) {
                isDropOff = true;
            }
        }
        if (!isDropOff) return;

        String detail = "";
        int price = 0;
        for (FlightUseCarViewModel carModel : orderConfirmCacheBean.dropOffCarList) {
            if (carModel.isSelected && (orderConfirmCacheBean.useCarSourceType == 1 || !StringUtil.emptyOrNull(carModel.priceMark))) {
                if (!StringUtil.emptyOrNull(detail)) detail += "\n";
                Calendar dateCalendar = DateUtil.getCalendarByDateTimeStr(carModel.useCarDateTime);
                // Unlike pick-up, source type 1 shows only the format-15 time and the full airport
                // name; other source types add the format-13 time, short name and terminal.
                if (orderConfirmCacheBean.useCarSourceType == 1)
                    detail += DateUtil.getCalendarStrBySimpleDateFormat(dateCalendar, 15) + " " + carModel.airportName;
                else
                    detail += DateUtil.getCalendarStrBySimpleDateFormat(dateCalendar, 15) + " " + DateUtil.getCalendarStrBySimpleDateFormat(dateCalendar, 13) + " " + carModel.airportShortName + carModel.airportTerminal;
                price += carModel.vehicleInfoModel.salePrice.priceValue;
            }
        }
        // Example: one selected drop-off car at 90 gives dropOffPrice 90, so hasBuyXProduct
        // becomes true even if pickupPrice is 0.
        orderConfirmCacheBean.dropOffPrice = price;
        hasBuyXProduct = orderConfirmCacheBean.pickupPrice > 0 || orderConfirmCacheBean.dropOffPrice > 0;
        boolean hasCoupon = FlightUseCarUtil.hasAvailableCoupon(orderConfirmCacheBean.flightUseCarCouponInfoModelList);
        boolean hasUseCoupon = FlightUseCarUtil.hasUsedCoupon(orderConfirmCacheBean.pickUpCarList);
        boolean dropHasUsedCoupon = FlightUseCarUtil.hasUsedCoupon(orderConfirmCacheBean.dropOffCarList);
        xProductUseCarGroup.buyDropOffProdcut(detail, orderConfirmCacheBean.dropOffPrice, hasCoupon, hasUseCoupon, dropHasUsedCoupon);
        setSubmitField(orderAmount + orderConfirmCacheBean.pickupPrice + orderConfirmCacheBean.dropOffPrice + orderConfirmCacheBean.multiPricePackagePrice, getCouponAmount());
        updateDispatchSwitch();
        requestAdditionalCoupons();
        refreshAdditionalCouponView();
    }

    /**
     * Restores the last package choice using the departure airport and terminal text, then adds
     * one view per recognised group model to xProductContainerLayout in list order.
     */
    @Override
    protected void initXProductGroups() {
        orderConfirmCacheBean.getLastMultiPricePackage(showAdditionalCouponDialog());
        for (FlightConfirmXProductGroupViewModel groupModel : orderConfirmCacheBean.groupViewModelList) {
            // Only the group at index 0 is laid out without a top margin.
            boolean isFirst = orderConfirmCacheBean.groupViewModelList.indexOf(groupModel) == 0;
            // Group type 1 builds the car group and group type 2 builds the package group; any
            // other type adds no view.
            if (groupModel.groupType == 1) {
                xProductUseCarGroup = new FlightConfirmXProductGroupUseCar(getContext());
                xProductUseCarGroup.setArguments(this, groupModel, orderConfirmCacheBean.useCarSourceType, orderConfirmCacheBean.useCarCouponRemark);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every group except the first is separated by a 5dp top margin.
                if (!isFirst) {
                    layoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(5.0f);
                }
                xProductContainerLayout.addView(xProductUseCarGroup, layoutParams);
            } else if (groupModel.groupType == 2) {
                xProductMultiPricePackageGroup = new FlightConfirmXProductGroupMultiPricePackage(getContext());
                xProductMultiPricePackageGroup.setArguments(this, groupModel, getDepartTimeForPark(), showAdditionalCouponDialog(), multiPricePackageListener);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (!isFirst) {
                    layoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(5.0f);
                }
                xProductContainerLayout.addView(xProductMultiPricePackageGroup, layoutParams);
            }
        }
        // Car prices are fetched only when a car group was created; goAddressList also refreshes
        // both car products.
        if (xProductUseCarGroup != null) {
            goAddressList();
        }
        // Runs the package callback once so the package price, the submitted total and the
        // dispatch state are set even before any user interaction.
        multiPricePackageListener.onSelectionChanged();
    }

    /**
     * Despite its name, this returns the departure airport and terminal display text of the
     * one-way segment, or of the first round-trip segment; for any other trip type it returns "".
     */
    private String showAdditionalCouponDialog() {
        String result = "";
        if (orderCacheBeanInland.tripType == TripTypeEnum.OW) {
            result = flightDetailViewModel4Order.getOWSegment().departureAirport4Display
                    + flightDetailViewModel4Order.getOWSegment().departureTerminal4Display;
        } else if (orderCacheBeanInland.tripType == TripTypeEnum.RT) {
            result = flightDetailViewModel4Order.getRTFirstSegment().departureAirport4Display
                    + flightDetailViewModel4Order.getRTFirstSegment().departureTerminal4Display;
        }
        return result;
    }

    /**
     * Shows the cached car selections first, then, when the source type is not 1, marks pick-up or
     * drop-off as failed if a valid one exists but its history is not valid, and finally requests
     * fresh prices.
     */
    private void goAddressList() {
        refreshPickUpProduct();
        refreshDropOffProduct();
        if (orderConfirmCacheBean.useCarSourceType != 1) {
            if (orderConfirmCacheBean.isExistValidPickUp && !orderConfirmCacheBean.pickUpHistoryValid) {
                xProductUseCarGroup.setPickUpFailed();
            }
            if (orderConfirmCacheBean.isExistValidDropOff && !orderConfirmCacheBean.dropOffHistoryValid) {
                xProductUseCarGroup.setDropOffFailed();
            }
        }
        refreshAddressView();
    }

    private void refreshAddressView() {
        // With both car lists empty, no search is sent and priceSearchCount is left unchanged.
        if (orderConfirmCacheBean.pickUpCarList.isEmpty() && orderConfirmCacheBean.dropOffCarList.isEmpty())
            return;
        ArrayList<FlightUseCarViewModel> needSendList = new ArrayList<>();
        for (FlightUseCarViewModel carModel : orderConfirmCacheBean.pickUpCarList) {
            if (carModel.isSelected) {
                needSendList.add(carModel);
            }
        }

        for (FlightUseCarViewModel carModel : orderConfirmCacheBean.dropOffCarList) {
            if (carModel.isSelected) {
                needSendList.add(carModel);
            }
        }
        // The counter is set to the full number of requests before any is sent, so the callback
        // reaches 0 only after every reply. Example: one selected pick-up car and one selected
        // drop-off car give 2.
        priceSearchCount = needSendList.size();
        for (FlightUseCarViewModel carModel : needSendList) {
            sendPriceSearch(carModel);
        }
    }

    @Override
    protected ArrayList<FlightOrderDetailModel> getPriceDetailModel() {
        // Works on a copy, so the car, package and coupon rows added below never enter
        // orderDetailModels itself.
        ArrayList<FlightOrderDetailModel> result = new ArrayList<>(orderDetailModels);
        // A car row is added only when its list is non-empty and its computed price is above 0.
        if (orderConfirmCacheBean.pickUpCarList.size() > 0 && orderConfirmCacheBean.pickupPrice > 0) {
            FlightOrderDetailModel pickUpProductModel = new FlightOrderDetailModel();
            pickUpProductModel.name = "接机";
            // Prices are formatted through StringUtil.toDecimalString and prefixed with "￥".
            pickUpProductModel.price = "￥" + StringUtil.toDecimalString(orderConfirmCacheBean.pickupPrice);
            pickUpProductModel.quantity = "";
            pickUpProductModel.type = 2;
            result.add(pickUpProductModel);
        }

        if (orderConfirmCacheBean.dropOffCarList.size() > 0 && orderConfirmCacheBean.dropOffPrice > 0) {
            FlightOrderDetailModel dropOffProductModel = new FlightOrderDetailModel();
            dropOffProductModel.name = "送机";
            dropOffProductModel.price = "￥" + StringUtil.toDecimalString(orderConfirmCacheBean.dropOffPrice);
            dropOffProductModel.quantity = "";
            dropOffProductModel.type = 2;
            result.add(dropOffProductModel);
        }
        if (xProductMultiPricePackageGroup != null) {
            // The package group writes price-detail rows; they join this page's rows as detail models.
            ArrayList<FlightOrderPriceDetailModel> packageRows = new ArrayList<>();
            xProductMultiPricePackageGroup.addPriceDetailModel(packageRows);
            // Each package row is copied field by field into a detail model: the label, value,
            // count and type.
            for (FlightOrderPriceDetailModel row : packageRows) {
                FlightOrderDetailModel detailModel = new FlightOrderDetailModel();
                detailModel.name = row.labelStr;
                detailModel.price = row.valueStr;
                detailModel.quantity = row.countStr;
                detailModel.type = row.type;
                result.add(detailModel);
            }
        }
        // Coupon rows are appended last, after all product rows.
        addCouponOrderDetail(result);
        return result;
    }

    @Override
    protected CtripServerInterfaceNormal getPriceSearchServiceCallBack() {
        return priceSearchCallBack;
    }

    @Override
    public void closeMultiPricePackage() {
        if (xProductMultiPricePackageGroup != null)
            xProductMultiPricePackageGroup.unSelectAll();
    }

    @Override
    protected void getLastUseCarRecord() {
        ArrayList<FlightUseCarRecordCheckModel> pickUpList = FlightUtil.getUseCarCheckModelOnPickUpDropOff(flightDetailViewModel4Order, orderCacheBeanInland.flightOrderViewModel.passengerListV2.size(), 1, orderCacheBeanInland.isItineraryMode);
        ArrayList<FlightUseCarRecordCheckModel> dropList = FlightUtil.getUseCarCheckModelOnPickUpDropOff(flightDetailViewModel4Order, orderCacheBeanInland.flightOrderViewModel.passengerListV2.size(), 2, orderCacheBeanInland.isItineraryMode);
        orderConfirmCacheBean.getLastCarListOnPickupDropOff(pickUpList, dropList);
    }

    @Override
    protected void initUseCarCouponStatus() {
        // Pick-up and drop-off cars are merged into one list so coupon status is restored across
        // both in a single call.
        ArrayList<FlightUseCarViewModel> list = new ArrayList<>();
        list.addAll(orderConfirmCacheBean.pickUpCarList);
        list.addAll(orderConfirmCacheBean.dropOffCarList);
        FlightUseCarUtil.initCouponStatusFromHistory(list, orderConfirmCacheBean.flightUseCarCouponInfoModelList);
    }

    @Override
    protected void doNoXProductError() {
        //有的产品售罄，清除售罄产品并弹框提示
        String failedItems = checkOrderInputs();
        // When the sold-out string contains "100", every car is deselected and both car prices are
        // zeroed before the refreshes.
        if (orderCacheBeanInland.flightOrderResultInfoModel.soldOutXProductTypeString.indexOf("100") > -1) {
            orderConfirmCacheBean.pickupPrice = 0;
            orderConfirmCacheBean.dropOffPrice = 0;
            for (FlightUseCarViewModel carModel : orderConfirmCacheBean.pickUpCarList) {
                carModel.isSelected = false;
                carModel.isSelectedBuy = false;
            }
            for (FlightUseCarViewModel carModel : orderConfirmCacheBean.dropOffCarList) {
                carModel.isSelected = false;
                carModel.isSelectedBuy = false;
            }
            // With nothing selected, each refresh computes a price of 0 and resubmits the total
            // without the cars.
            refreshPickUpProduct();
            refreshDropOffProduct();
            updateInvoiceTitleTips();
            if (xProductUseCarGroup != null) {
                xProductUseCarGroup.setSellItemDisable();
            }
        }
        ArrayList<Object> removeModelList = new ArrayList<>();
        // The sold-out string is split on commas, and each token is compared with packageType
        // through toInt with default -1. Example: "100,3" removes every package whose type is 3 or
        // 100.
        String[] soldStrings = orderCacheBeanInland.flightOrderResultInfoModel.soldOutXProductTypeString.split(",");
        if (soldStrings != null && soldStrings.length > 0) {
            for (String soldString : soldStrings) {
                for (FlightMultiPricePackageViewModel invokeItemViewModel : orderConfirmCacheBean.flightMultiPricePackageList) {
                    if (invokeItemViewModel.packageType == StringUtil.toInt(soldString, -1)) {
                        removeModelList.add(invokeItemViewModel);
                    }
                }
            }
        }
        // Matches are collected first and removed after the loops, so the list is not changed
        // while it is being iterated.
        orderConfirmCacheBean.flightMultiPricePackageList.removeAll(removeModelList);
        // Asks whether to continue with the remaining products, showing the failed items and the
        // new pay price; the dialog tag identifies this case.
        FlightCommonUtil.showExcute(this, "", failedItems + "预订失败，继续预订剩余产品，支付金额￥" + orderCacheBeanInland.payPrice.getPriceValueForDisplay(), "继续", "返回", false, false, "TAG_CREATE_ORDER_NO_X_PRODUCT");
    }

    /**
     * Lists every selected car as the city name plus "接机" or "送机", joined by ", ", e.g. "<city>接机,
     * <city>送机"; with no selection the result is "".
     */
    private String checkOrderInputs() {
        String result = "";
        for (FlightUseCarViewModel carModel : orderConfirmCacheBean.pickUpCarList) {
            result = carModel.isSelected ? StringUtil.emptyOrNull(result) ? getCityNameByAirportCode(carModel.airportCode) + "接机" : result + ", " + getCityNameByAirportCode(carModel.airportCode) + "接机" : result;
        }

        for (FlightUseCarViewModel carModel : orderConfirmCacheBean.dropOffCarList) {
            if (carModel.isSelected) {
                result = StringUtil.emptyOrNull(result) ? getCityNameByAirportCode(carModel.airportCode) + "送机" : result + ", " + getCityNameByAirportCode(carModel.airportCode) + "送机";
            }
        }
        return result;
    }

    /**
     * Despite its name, this collects the pick-up segments for the first product flagged isPickUp,
     * one for each adult price with a non-negative unit price. It copies each price's response
     * JSON onto the segment it returns.
     */
    private ArrayList<FlightSegmentDetailViewModel> shouldShowUseCarCoupon() {
        ArrayList<FlightSegmentDetailViewModel> couponviewModels = new ArrayList<>();
        FlightXProductModel pickUpXProductModel = null;
        for (FlightXProductModel flightXProductModel : orderConfirmCacheBean.flightXProductModelList) {
            if (flightXProductModel.isPickUp) {
                pickUpXProductModel = flightXProductModel;
                break;
            }
        }
        // No pick-up product gives an empty list; a price whose trip type resolves to no segment
        // is skipped.
        if (pickUpXProductModel != null) {
            for (FlightXProductPriceInfomationModel priceInfo : pickUpXProductModel.adultPriceList) {
                if (priceInfo.unitPrice.priceValue >= 0) {
                    FlightSegmentDetailViewModel nowSearchSegment = getPickUpSegmentViewModel(priceInfo.tripType);
                    if (nowSearchSegment != null) {
                        nowSearchSegment.responseJsonString = priceInfo.responseJsonString;
                        couponviewModels.add(nowSearchSegment);
                    }
                }
            }
        }
        return couponviewModels;
    }

    /**
     * Despite its name, this is the drop-off counterpart of shouldShowUseCarCoupon: it uses the
     * first isDropOff product and getDropOffSegmentViewModel.
     */
    private ArrayList<FlightSegmentDetailViewModel> refreshCountdownView() {
        ArrayList<FlightSegmentDetailViewModel> couponviewModels = new ArrayList<>();
        FlightXProductModel dropXProductModel = null;
        for (FlightXProductModel flightXProductModel : orderConfirmCacheBean.flightXProductModelList) {
            if (flightXProductModel.isDropOff) {
                dropXProductModel = flightXProductModel;
                break;
            }
        }
        if (dropXProductModel != null) {
            for (FlightXProductPriceInfomationModel priceInfo : dropXProductModel.adultPriceList) {
                if (priceInfo.unitPrice.priceValue >= 0) {
                    FlightSegmentDetailViewModel nowSearchSegment = getDropOffSegmentViewModel(priceInfo.tripType);
                    if (nowSearchSegment != null) {
                        nowSearchSegment.responseJsonString = priceInfo.responseJsonString;
                        couponviewModels.add(nowSearchSegment);
                    }
                }
            }
        }
        return couponviewModels;
    }

    /**
     * 点击接机，进入接机选车页
     * */
    public void goBuyPickUpProduct() {
        // Logs the click, then opens the pick-up car page through Bus with both cache beans, the
        // pick-up segments and the listener that refreshes this page on return.
        CtripActionLogUtil.logCode("c_arrive_pick_up");
        Bus.callData(getActivity(), "flightUseCar/goInlandUseCarPickUpFragment", orderConfirmCacheBean, orderCacheBeanInland, shouldShowUseCarCoupon(), mPickUpCarSelectedListener);
    }

    /**
     * 点击送机，进入送机选车页
     * */
    public void goBuyDropOffProduct() {
        // Same flow for drop-off, passing the drop-off segments and mDropOffCarSelectedListener.
        CtripActionLogUtil.logCode("c_depart_pick_up");
        Bus.callData(getActivity(), "flightUseCar/goInlandUseCarDropOffFragment", orderConfirmCacheBean, orderCacheBeanInland, refreshCountdownView(), mDropOffCarSelectedListener);
    }

    @Override
    protected String getMaxPersonErrorInfo() {
        String errorPickInfo = "";
        int pUserInfo = 0;
        for (CtripPassengerModel passengerModel : orderCacheBeanInland.flightOrderViewModel.passengerListV2) {
            if (FlightPersonUtil.isAdultPerson(passengerModel, orderCacheBeanInland.departDate) || FlightPersonUtil.isChildPerson(passengerModel, orderCacheBeanInland.departDate))
                pUserInfo++;
        }
        // For source types other than 1, only priced cars are checked. The first undersized car in
        // each list sets "接机", "送机" or "接送机", and that label is formatted into one message.
        if (orderConfirmCacheBean.useCarSourceType != 1) {
            for (FlightUseCarViewModel pickUpCarModel : orderConfirmCacheBean.pickUpCarList) {
                // A seat count of zero or less is never treated as too small.
                if (!StringUtil.emptyOrNull(pickUpCarModel.priceMark) && StringUtil.toInt(pickUpCarModel.vehicleInfoModel.seatCount) < pUserInfo && StringUtil.toInt(pickUpCarModel.vehicleInfoModel.seatCount) > 0) {
                    errorPickInfo = "接机";
                    break;
                }
            }
            for (FlightUseCarViewModel dropOffCarModel : orderConfirmCacheBean.dropOffCarList) {
                if (!StringUtil.emptyOrNull(dropOffCarModel.priceMark) && StringUtil.toInt(dropOffCarModel.vehicleInfoModel.seatCount) < pUserInfo && StringUtil.toInt(dropOffCarModel.vehicleInfoModel.seatCount) > 0) {
                    if (StringUtil.emptyOrNull(errorPickInfo)) {
                        errorPickInfo = "送机";
                    } else {
                        errorPickInfo = "接送机";
                    }
                    break;
                }
            }

            if (!StringUtil.emptyOrNull(errorPickInfo))
                errorPickInfo = CtripBaseApplication.getInstance().getString(R.string.flight_orderconfirm_usecar_passenger_error, errorPickInfo);
        } else {
            // For source type 1 every undersized car adds its own sentence, but only once per
            // vehicle: isShowSeatLessDialog is set so later calls skip it and may return "".
            for (FlightUseCarViewModel pickUpCarModel : orderConfirmCacheBean.pickUpCarList) {
                if (StringUtil.toInt(pickUpCarModel.vehicleInfoModel.seatCount) < pUserInfo && StringUtil.toInt(pickUpCarModel.vehicleInfoModel.seatCount) > 0) {
                    if (!pickUpCarModel.vehicleInfoModel.isShowSeatLessDialog) {
                        pickUpCarModel.vehicleInfoModel.isShowSeatLessDialog = true;
                        String carTypeString = getCityNameByAirportCode(pickUpCarModel.airportCode) + "接机";
                        if (StringUtil.emptyOrNull(errorPickInfo))
                            errorPickInfo += "您所选";
                        errorPickInfo += CtripBaseApplication.getInstance().getString(R.string.flight_direct_car_confirm_passenger_error, carTypeString, pickUpCarModel.vehicleInfoModel.seatCount);
                    }
                }
            }
            for (FlightUseCarViewModel dropOffCarModel : orderConfirmCacheBean.dropOffCarList) {
                if (StringUtil.toInt(dropOffCarModel.vehicleInfoModel.seatCount) < pUserInfo && StringUtil.toInt(dropOffCarModel.vehicleInfoModel.seatCount) > 0) {
                    if (!dropOffCarModel.vehicleInfoModel.isShowSeatLessDialog) {
                        dropOffCarModel.vehicleInfoModel.isShowSeatLessDialog = true;
                        String carTypeString = getCityNameByAirportCode(dropOffCarModel.airportCode) + "送机";
                        if (StringUtil.emptyOrNull(errorPickInfo))
                            errorPickInfo += "您所选";
                        errorPickInfo += CtripBaseApplication.getInstance().getString(R.string.flight_direct_car_confirm_passenger_error, carTypeString, dropOffCarModel.vehicleInfoModel.seatCount);
                    }
                }
            }
            if (!StringUtil.emptyOrNull(errorPickInfo)) {
                // The closing question is added only when at least one sentence was built.
                errorPickInfo += "少于成人乘机人数，是否确认购买";
            }
        }
        return errorPickInfo;
    }

    @Override
    protected void sendModifyOrder() {
        // Records the service start time, then copies the selected parking hand-over time into the
        // cache bean before the request is built from it.
        FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "serviceStartTime");
        if (xProductMultiPricePackageGroup != null)
            orderConfirmCacheBean.parkHandOverTime = xProductMultiPricePackageGroup.getSelectHandOverDateTime();
        SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendModifyOrder(orderCacheBeanInland, orderConfirmCacheBean, false);
        String processText = FlightUtil.getString(R.string.flight_creating_order);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The request cannot be cancelled, shows a cover with the creating-order text, shows
        // server errors, and reports to mServerCallback.
        builder.setbIsCancleable(false).setbShowCover(true)
                .setbIsShowErrorInfo(true).setProcessText(processText).addServerInterface(mServerCallback);
        // Without an attached activity the request is not sent.
        if (getActivity() != null)
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    protected PayOrderAdditionalInfoModel getPayAdditionalInfo() {
        PayOrderAdditionalInfoModel payAdditionalInfoModel = new PayOrderAdditionalInfoModel();
        payAdditionalInfoModel.detailInfoList = new ArrayList<>(payOrderAdditionModel.detailInfoList);
        // With an empty list or a null first entry, the copied list is returned unchanged.
        if (payOrderAdditionModel.detailInfoList.size() > 0 && payOrderAdditionModel.detailInfoList.get(0) != null) {
            PayOrderAdditionalDetailInfoModel payDetailModel = new PayOrderAdditionalDetailInfoModel();
            payDetailModel.name = "费用明细:";
            payDetailModel.subDetailInfoList = new ArrayList<>(payOrderAdditionModel.detailInfoList.get(0).subDetailInfoList);
            // Car items are added only for prices above 0, in the same order as the price detail
            // rows.
            if (orderConfirmCacheBean.pickupPrice > 0) {
                PayOrderAdditionalDetailInfoModel pDetailModel = new PayOrderAdditionalDetailInfoModel();
                pDetailModel.name = "接机";
                pDetailModel.value = "￥" + StringUtil.toDecimalString(orderConfirmCacheBean.pickupPrice);
                payDetailModel.subDetailInfoList.add(pDetailModel);
            }

            if (orderConfirmCacheBean.dropOffPrice > 0) {
                PayOrderAdditionalDetailInfoModel pDetailModel = new PayOrderAdditionalDetailInfoModel();
                pDetailModel.name = "送机";
                pDetailModel.value = "￥" + StringUtil.toDecimalString(orderConfirmCacheBean.dropOffPrice);
                payDetailModel.subDetailInfoList.add(pDetailModel);
            }
            if (xProductMultiPricePackageGroup != null) {
                xProductMultiPricePackageGroup.addPaymentDetail(payDetailModel);
            }
            addCouponPaymentDetail(payDetailModel);
            // The copied first entry is removed and the rebuilt one inserted at index 0, so the
            // other entries keep their order.
            payAdditionalInfoModel.detailInfoList.remove(0);
            payAdditionalInfoModel.detailInfoList.add(0, payDetailModel);
        }
        return payAdditionalInfoModel;
    }

    @Override
    protected void clearUseCarRecord() {
        // Clears both the pick-up and the drop-off records held by FlightUseCarRecordManager.
        FlightUseCarRecordManager.getInstance().clearPickUpRecord();
        FlightUseCarRecordManager.getInstance().clearDropOffRecord();
    }

    @Override
    protected ArrayList<Integer> getCanNotUseCouponTypes() {
        // Coupon type 3 is excluded when no car was bought; hasBuyXProduct is kept current by both
        // car refresh methods.
        ArrayList<Integer> canNotUseCouponTypes = new ArrayList<>();
        if (!hasBuyXProduct) canNotUseCouponTypes.add(3);
        return canNotUseCouponTypes;
    }
}
