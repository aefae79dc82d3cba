/*
 * Adds two add-on product groups to the inland order-confirm page, airport car service and a
 * multi-price package, and folds their prices into the submit total, price detail rows, payment
 * detail and dispatch invoice tips. initXProductGroups builds the group views from
 * orderConfirmCacheBean.groupViewModelList. When a car group is built, it refreshes car prices and
 * sends one price search per selected car, and priceSearchCallback counts the replies down through
 * priceSearchCount. Car choices return through mSelectedCarListener and package changes through
 * multiPricePackageCallback. Each of them recomputes the submit amount as orderAmount plus depart
 * car, arrive car and package prices, kept in the shared orderConfirmCacheBean.
 */
package ctrip.android.flight.view.common.fragment;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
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
import ctrip.android.flight.view.common.view.FlightConfirmXProductGroupMultiPricePackageVB;
import ctrip.android.flight.view.common.view.FlightConfirmXProductGroupUseCarV2;
import ctrip.android.flight.view.common.view.FlightMultiPricePackageItemForConfirmPageVB;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightOrderDetailModel;
import ctrip.android.flight.viewmodel.FlightUseCarRecordCheckModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.bus.Bus;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderConfirmFragmentInlandVB
        extends FlightOrderConfirmBaseFragmentInland {
    /**
     * Created in initXProductGroups only for a group of type 2 when isShowParkingVB is set, so it
     * can stay null; every use in this class checks for null first.
     */
    protected FlightConfirmXProductGroupMultiPricePackageVB
            xProductMultiPricePackageGroup;
    /**
     * Created in initXProductGroups for a group of type 1. refreshUseCarProduct calls it without a
     * null check once a pick-up or drop-off product is present.
     */
    protected FlightConfirmXProductGroupUseCarV2 xProductUseCarGroupV2;
    /**
     * Passed to the car purchase page in goBuyUseCarProduct. After a car is chosen it recomputes
     * prices first, then saves the car lists as the last choice, then rebuilds the invoice tips.
     */
    protected FlightUseCarProxyInterface.UseCarSelectCallBack mSelectedCarListener = new FlightUseCarProxyInterface.UseCarSelectCallBack() {
        @Override
        public void onCarSelected() {
            refreshUseCarProduct(); // 如果选择了用车产品，在该回调中刷新产品
            orderConfirmCacheBean.saveLastCarList();
            // Runs after refreshUseCarProduct because the tips test departCarPrice and
            // arriveCarPrice, which that call has just recomputed.
            updateInvoiceTitleTips();
        }
    };
    /**
     * Passed to the package group, and also called once directly at the end of initXProductGroups
     * so the totals are set even when no package group exists.
     */
    FlightMultiPricePackageItemForConfirmPageVB.PackageChangeCallback multiPricePackageCallback = new FlightMultiPricePackageItemForConfirmPageVB.PackageChangeCallback() {
        @Override
        public void onChanged() {
            // With no package group, the stored package price and purchase flag keep whatever
            // values they already had, and only the totals below are recomputed from them.
            if (xProductMultiPricePackageGroup != null) {
                orderConfirmCacheBean.multiPricePackagePrice =
                        xProductMultiPricePackageGroup.getTotalPrice();
                hasBuyMultiPricePackage =
                        xProductMultiPricePackageGroup
                                .hasSelectedMultiPricePackage();
            }
            // The submit total is the flight amount plus both car prices plus the package price,
            // with the coupon amount passed separately. For example, 1000 + 80 + 0 + 30 gives
            // 1110.
            setSubmitField(
                    orderAmount + orderConfirmCacheBean.departCarPrice +
                            orderConfirmCacheBean.arriveCarPrice +
                            orderConfirmCacheBean.multiPricePackagePrice, getCouponAmount());
            updateDispatchSwitch();
            updateInvoiceTitleTips();
            checkDispatchPackageSetting();
        }
    };
    /**
     * 用车询价callback
     */
    private CtripServerInterfaceNormal priceSearchCallback = new
            CtripServerInterfaceNormal() {
                // Replies are told apart by the errorCode text, and only those containing the car
                // price search tag are handled. Each success lowers priceSearchCount, and only the
                // reply that brings it to zero finishes the round, so three selected cars need
                // three replies. Once refreshCompleted is true, later successes are ignored.
                @Override
                public void bussinessSuccess(String errorCode,
                                             ResponseModel responseModel, boolean isCache) {
                    if (errorCode.contains("sendFlightUseCarPriceSearch")) {
                        if (!refreshCompleted) {
                            priceSearchCount--;
                            if (priceSearchCount == 0) {
                                refreshCompleted = true;
                                dismissCoverDialog();
                                initUseCarCouponStatus();
                                // Default car types are picked after coupon status is restored.
                                // This happens before refreshUseCarProduct, which sums prices from
                                // each selected car's vehicleInfoModel.
                                for (FlightUseCarViewModel departCar :
                                        orderConfirmCacheBean.departCarList) {
                                    FlightUseCarUtil.pickDefaultCarType(departCar);
                                }
                                for (FlightUseCarViewModel arriveCar :
                                        orderConfirmCacheBean.arriveCarList) {
                                    FlightUseCarUtil.pickDefaultCarType(arriveCar);
                                }
                                refreshUseCarProduct();
                            }
                        }
                    }
                }

                // A single failed search ends the whole round. refreshCompleted is set and the
                // counter zeroed, so replies still in flight are ignored. The car lists are
                // emptied both here and in the saved last choice, so the failed addresses are not
                // restored later.
                public void bussinessFail(String errorCode,
                                          ResponseModel responseModel, boolean isCache) {
                    if (errorCode.contains("sendFlightUseCarPriceSearch")) {
                        refreshCompleted = true;
                        priceSearchCount = 0;
                        dismissCoverDialog();
                        //用车询价失败清除缓存的用车地址
                        orderConfirmCacheBean.departCarList.clear();
                        orderConfirmCacheBean.arriveCarList.clear();
                        orderConfirmCacheBean.clearLastCarList();
                        // Called with true and then false to flag both sides, matching
                        // goAddressList, which flags the depart side with true and the arrive side
                        // with false.
                        xProductUseCarGroupV2.setFailed(true);
                        xProductUseCarGroupV2.setFailed(false);
                        // With both lists now empty, the refresh computes both car prices as 0, so
                        // the submit total falls back to the flight amount plus the package price.
                        refreshUseCarProduct();
                    }
                }
            };

    @Override
    protected void updateInvoiceTitleTips() {
        ArrayList<String> tipsList = new ArrayList<>();

        if (orderConfirmCacheBean.departCarPrice > 0) {
            tipsList.add(buildCarSummary(orderConfirmCacheBean.departCarList));
        }
        if (orderConfirmCacheBean.arriveCarPrice > 0) {
            tipsList.add(buildCarSummary(orderConfirmCacheBean.arriveCarList));
        }
        if (hasBuyMultiPricePackage) {
            tipsList.add("停车");
        }

        String tips = "";
        for (String item : tipsList) {
            // Items are joined with "／" and the invoice note of type 10 is added at the end. For
            // example, a depart car summary plus parking gives "<summary>／停车" followed by the
            // note.
            tips = tips + item;
            if (tipsList.indexOf(item) != tipsList.size() - 1) {
                tips += "／";
            }
        }
        dispatchInvoiceTips.setText(tips
                + orderConfirmCacheBean.getNoteByType(10));
    }

    /**
     * Recomputes both car prices and pushes them to the car group, submit bar, dispatch switch and
     * group title. It returns early unless some product in flightXProductModelList is a pick-up or
     * drop-off, and then the stored car prices keep their old values.
     */
    public void refreshUseCarProduct() {
        boolean canRefresh = false;
        for (FlightXProductModel productModel : orderConfirmCacheBean.flightXProductModelList) {
            if (productModel.isDropOff || productModel.isPickUp) {
                canRefresh = true;
            }
        }
        if (!canRefresh) return;
        orderConfirmCacheBean.departCarPrice = calculateCarPrice(orderConfirmCacheBean.departCarList);
        orderConfirmCacheBean.arriveCarPrice =
                calculateCarPrice(orderConfirmCacheBean.arriveCarList);
        // hasBuyXProduct drives getCanNotUseCouponTypes. When neither car price is above 0, coupon
        // type 3 is reported as unusable.
        hasBuyXProduct = orderConfirmCacheBean.departCarPrice > 0 ||
                orderConfirmCacheBean.arriveCarPrice > 0;
        boolean hasAvailableCoupon = FlightUseCarUtil.hasAvailableCoupon(orderConfirmCacheBean.flightUseCarCouponInfoModelList);
        xProductUseCarGroupV2.buyUseCarProduct(hasAvailableCoupon);
        setSubmitField(
                orderAmount + orderConfirmCacheBean.departCarPrice +
                        orderConfirmCacheBean.arriveCarPrice +
                        orderConfirmCacheBean.multiPricePackagePrice, getCouponAmount());
        updateDispatchSwitch();
        requestAdditionalCoupons();
        //订单状态更新，刷新优惠券
        refreshAdditionalCouponView();
    }

    private void requestAdditionalCoupons() {
        // Sets the car group title flag to true when either car list reports a used coupon, and to
        // false otherwise. It is skipped while the group or the cache bean is null.
        if (null != xProductUseCarGroupV2 && null != orderConfirmCacheBean) {
            if (FlightUseCarUtil.hasUsedCoupon(orderConfirmCacheBean.departCarList) ||
                    FlightUseCarUtil
                            .hasUsedCoupon(orderConfirmCacheBean.arriveCarList)) {
                xProductUseCarGroupV2.updateGroupTitle(true);

            } else {
                xProductUseCarGroupV2.updateGroupTitle(false);

            }
        }
    }

    // 计算用车产品价格
    private int calculateCarPrice(ArrayList<FlightUseCarViewModel> dataList) {
        // Every car is reset to not bought first. A selected car then counts when useCarSourceType
        // is 1 or it has a priceMark. isSelectedBuy follows the running sum, not the car's own
        // price: prices 0 then 60 leave the first car false and mark the second true.
        int price = 0;
        for (FlightUseCarViewModel carModel : dataList) {
            carModel.isSelectedBuy = false;

            if (carModel.isSelected
                    && (orderConfirmCacheBean.useCarSourceType == 1
                    || !StringUtil.emptyOrNull(carModel.priceMark))) {


                price += carModel.vehicleInfoModel.salePrice.priceValue;
                //如果用车产品总金额>0，则有效购买标记置为true

                carModel.isSelectedBuy = price > 0;


            }
        }
        return price;
    }

    @Override
    protected void initXProductGroups() {
        // The last package choice is loaded before the package group is built. It is passed the
        // departure airport string that showAdditionalCouponDialog returns.
        orderConfirmCacheBean.getLastMultiPricePackage(showAdditionalCouponDialog());

        for (FlightConfirmXProductGroupViewModel groupViewModel :
                orderConfirmCacheBean.groupViewModelList) {
            boolean isFirstGroup = orderConfirmCacheBean.groupViewModelList.indexOf(groupViewModel) == 0;
            if (groupViewModel.groupType == 1) {
                xProductUseCarGroupV2 =
                        new FlightConfirmXProductGroupUseCarV2(getContext());
                // The round-trip flag passed to the car group is true only when the trip type is
                // TripTypeEnum.RT.
                xProductUseCarGroupV2.setArguments(this, groupViewModel,
                        orderConfirmCacheBean,
                        (orderCacheBeanInland.tripType ==
                                TripTypeEnum.RT), orderConfirmCacheBean.useCarCouponRemark);
                LinearLayout.LayoutParams linearParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                if (!isFirstGroup) {
                    linearParams.topMargin =
                            DeviceInfoUtil.getPixelFromDip(5.0F);
                }
                xProductContainerLayout.addView(xProductUseCarGroupV2,
                        linearParams);
            } else if (groupViewModel.groupType == 2 && orderCacheBeanInland.isShowParkingVB) {
                xProductMultiPricePackageGroup =
                        new FlightConfirmXProductGroupMultiPricePackageVB(getContext());
                xProductMultiPricePackageGroup.setArguments(this, groupViewModel,
                        getDepartTimeForPark(), showAdditionalCouponDialog(), multiPricePackageCallback);
                LinearLayout.LayoutParams linearParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                if (!isFirstGroup) {
                    linearParams.topMargin =
                            DeviceInfoUtil.getPixelFromDip(5.0F);
                }
                xProductContainerLayout.addView(xProductMultiPricePackageGroup,
                        linearParams);
            }
        }
        // Price searching starts only when a car group was built, because goAddressList and the
        // search callbacks call xProductUseCarGroupV2 directly.
        if (xProductUseCarGroupV2 != null) {
            goAddressList();
        }
        // Calling the callback here sets the stored package price, the submit total, the dispatch
        // switch and the invoice tips even if the package group never reports a change.
        multiPricePackageCallback.onChanged();
    }

    // 出发机场，用于停车产品
    private String showAdditionalCouponDialog() {
        // A one-way trip uses the one-way segment's departure airport, and a round trip uses the
        // first segment's. Any other trip type yields an empty string.
        if (orderCacheBeanInland.tripType == TripTypeEnum.OW) {

            return flightDetailViewModel4Order.getOWSegment()
                    .departureAirport4Display;
        } else if (orderCacheBeanInland.tripType == TripTypeEnum.RT) {

            return flightDetailViewModel4Order.getRTFirstSegment()
                    .departureAirport4Display;
        }
        return "";
    }

    private void goAddressList() {
        // Prices any cars already in the lists first. When useCarSourceType is not 1, it flags a
        // side as failed if a saved history exists for it but is no longer valid. Last, it sends
        // the price searches.
        refreshUseCarProduct();
        if (orderConfirmCacheBean.useCarSourceType != 1) {
            if (orderConfirmCacheBean.isExistDepartHistory && !orderConfirmCacheBean.departHistoryValid) {
                xProductUseCarGroupV2.setFailed(true);
            }
            if (orderConfirmCacheBean.isExistArriveHistory && !orderConfirmCacheBean.arriveHistoryValid) {
                xProductUseCarGroupV2.setFailed(false);
            }
        }

        refreshAddressView(); // 询价接口
    }

    private void refreshAddressView() {

        // Collects the selected depart cars and then the selected arrive cars, and sends one price
        // search for each. priceSearchCount is set to the full number before any request goes out,
        // so the callback counts down from it. If the lists are non-empty but nothing is selected,
        // the count is 0 and nothing is sent.
        if (orderConfirmCacheBean.departCarList.isEmpty() &&
                orderConfirmCacheBean.arriveCarList.isEmpty()) return;
        ArrayList<FlightUseCarViewModel> list = new ArrayList<>();
        for (FlightUseCarViewModel departCar :
                orderConfirmCacheBean.departCarList) {
            if (departCar.isSelected) {
                list.add(departCar);
            }
        }
        for (FlightUseCarViewModel arriveCar :
                orderConfirmCacheBean.arriveCarList) {
            if (arriveCar.isSelected) {
                list.add(arriveCar);
            }
        }
        priceSearchCount = list.size();
        for (FlightUseCarViewModel carModel : list) {
            sendPriceSearch(carModel);
        }
    }

    @Override
    protected ArrayList<FlightOrderDetailModel> getPriceDetailModel() {
        // Copies the base rows so that orderDetailModels itself gains no entries. It then appends
        // a type 2 row for each car side that has a non-empty list and a price above 0, followed
        // by the package rows and the coupon rows.
        ArrayList<FlightOrderDetailModel> modelList = new ArrayList<>(orderDetailModels);
        if (orderConfirmCacheBean.departCarList.size() > 0 &&
                orderConfirmCacheBean.departCarPrice > 0) {
            FlightOrderDetailModel detailModel = new FlightOrderDetailModel();
            detailModel.name = buildCarSummary(orderConfirmCacheBean.departCarList);
            // The price text is ￥ plus the decimal string of the int price, and quantity stays
            // empty for car rows.
            detailModel.price = "￥" +
                    StringUtil.toDecimalString(orderConfirmCacheBean.departCarPrice);
            detailModel.quantity = "";
            detailModel.type = 2;
            modelList.add(detailModel);
        }
        if (orderConfirmCacheBean.arriveCarList.size() > 0 &&
                orderConfirmCacheBean.arriveCarPrice > 0) {
            FlightOrderDetailModel detailModel = new FlightOrderDetailModel();
            detailModel.name = buildCarSummary(orderConfirmCacheBean.arriveCarList);
            detailModel.price = "￥" +
                    StringUtil.toDecimalString(orderConfirmCacheBean.arriveCarPrice);
            detailModel.quantity = "";
            detailModel.type = 2;
            modelList.add(detailModel);
        }
        if (xProductMultiPricePackageGroup != null) {
            xProductMultiPricePackageGroup.addPriceDetailModel(modelList);
        }
        addCouponOrderDetail(modelList);
        return modelList;
    }

    private String buildCarSummary(ArrayList<FlightUseCarViewModel> carList) {
        // Starts from the city of the first car whose airport lookup gives a non-empty name, then
        // counts selected cars by the same rule as calculateCarPrice. One selected car appends 接机
        // when the last counted useCarType is 1 and 送机 otherwise. Two append 接送机. Zero, or three
        // or more, give an empty string, and so does an empty list.
        String res = "";
        int selectedSize = 0;
        int carType = 1;
        for (FlightUseCarViewModel model : carList) {
            if (StringUtil.emptyOrNull(res)) {
                res = getCityNameByAirportCode(model.airportCode);
            }
            if (model.isSelected && (orderConfirmCacheBean.useCarSourceType == 1
                    || !StringUtil.emptyOrNull(model.priceMark))) {
                carType = model.useCarType;
                selectedSize++;
            }
        }
        if (selectedSize == 1) {
            res += (carType == 1
                    ? "接机"
                    : "送机");
        } else if (selectedSize == 2) {
            res += "接送机";
        } else {
            res = "";
        }
        return res;
    }


    @Override
    protected CtripServerInterfaceNormal getPriceSearchServiceCallBack() {
        return priceSearchCallback;
    }

    @Override
    public void closeMultiPricePackage() {
        // Clears every package selection when the package group exists, and does nothing
        // otherwise.
        if (xProductMultiPricePackageGroup != null) {
            xProductMultiPricePackageGroup.unSelectAll();
        }
    }

    @Override
    protected void getLastUseCarRecord() {

        // Builds two check lists from the same segments, passenger count and itinerary mode,
        // differing only in the boolean flag. Both are handed to the cache bean to restore the
        // last car choices.
        ArrayList<FlightUseCarRecordCheckModel> useCarCheckModelsOnCityUseCar =
                FlightUtil.getUseCarCheckModelOnCityUseCar(
                        flightDetailViewModel4Order.flightSegmentList,
                        orderCacheBeanInland.flightOrderViewModel.passengerListV2.size(),
                        true,
                        orderCacheBeanInland.isItineraryMode);

        ArrayList<FlightUseCarRecordCheckModel> useCarRecordCheckModelsOnCityUseCar =
                FlightUtil.getUseCarCheckModelOnCityUseCar(
                        flightDetailViewModel4Order.flightSegmentList,
                        orderCacheBeanInland.flightOrderViewModel.passengerListV2.size(),
                        false,
                        orderCacheBeanInland.isItineraryMode);

        orderConfirmCacheBean.getLastCarListOnCityUseCar(useCarCheckModelsOnCityUseCar, useCarRecordCheckModelsOnCityUseCar);
    }

    @Override
    protected void initUseCarCouponStatus() {
        // Merges depart and arrive cars into one list, so the coupon status from history is
        // applied to both sides in a single call with the coupon info list.
        ArrayList<FlightUseCarViewModel> allCouponViewModels = new ArrayList<>();
        allCouponViewModels.addAll(orderConfirmCacheBean.departCarList);
        allCouponViewModels.addAll(orderConfirmCacheBean.arriveCarList);
        FlightUseCarUtil.initCouponStatusFromHistory(allCouponViewModels,
                orderConfirmCacheBean.flightUseCarCouponInfoModelList);
    }

    @Override
    protected void doNoXProductError() {
        // The failed-product text is built before any selection is cleared, because
        // checkOrderInputs reads isSelected. It therefore names every car that was selected.
        String failedProducts = checkOrderInputs();
        // 售罄的用车产品取消选择
        if (orderCacheBeanInland.flightOrderResultInfoModel.soldOutXProductTypeString.indexOf("100") > -1) {
            orderConfirmCacheBean.departCarPrice = 0;
            orderConfirmCacheBean.arriveCarPrice = 0;
            for (FlightUseCarViewModel carModel : orderConfirmCacheBean.departCarList) {
                carModel.isSelected = false;
                carModel.isSelectedBuy = false;
            }
            for (FlightUseCarViewModel carModel : orderConfirmCacheBean.arriveCarList) {
                carModel.isSelected = false;
                carModel.isSelectedBuy = false;
            }
            refreshUseCarProduct();
            updateInvoiceTitleTips();
            if (xProductUseCarGroupV2 != null) {
                xProductUseCarGroupV2.setSellItemDisable();
            }
        }


        ArrayList<FlightMultiPricePackageViewModel> packageToRemove = new ArrayList<>();
        // Each comma-separated sold-out id is compared as a number with every package type.
        // Matches are gathered first and removed after the loops, so the package list is not
        // changed while it is being iterated.
        String[] xProductIds = orderCacheBeanInland.flightOrderResultInfoModel.soldOutXProductTypeString.split(",");
        if (xProductIds != null && xProductIds.length > 0) {
            for (String xProductId : xProductIds) {
                for (FlightMultiPricePackageViewModel packageModel : orderConfirmCacheBean.flightMultiPricePackageList) {
                    if (packageModel.packageType == StringUtil.toInt(xProductId, -1)) {
                        packageToRemove.add(packageModel);
                    }
                }
            }
        }
        orderConfirmCacheBean.flightMultiPricePackageList.removeAll(packageToRemove);

        // The dialog names the failed products and the pay price still due. It offers to continue
        // or go back and uses its own tag for this case.
        FlightCommonUtil.showExcute(this, "",
                failedProducts + "预订失败，继续预订剩余产品，支付金额￥" +
                        orderCacheBeanInland.payPrice.getPriceValueForDisplay(), "继续", "返回",
                false, false, "TAG_CREATE_ORDER_NO_X_PRODUCT");
    }

    private String checkOrderInputs() {
        // Lists every selected car, depart side first, as its city name plus 用车, joined by a comma
        // and a space. For example, selected cars in cities A and B give A用车, B用车. With nothing
        // selected the result is an empty string.
        String res = "";
        for (FlightUseCarViewModel carModel : orderConfirmCacheBean.departCarList) {
            if (carModel.isSelected) {
                res = StringUtil.emptyOrNull(res) ?
                        getCityNameByAirportCode(carModel.airportCode) +
                                "用车" : res + ", " +
                                getCityNameByAirportCode(carModel.airportCode) + "用车";
            }
        }
        for (FlightUseCarViewModel carModel : orderConfirmCacheBean.arriveCarList) {
            if (carModel.isSelected) {
                res = StringUtil.emptyOrNull(res) ?
                        getCityNameByAirportCode(carModel.airportCode)
                                + "用车" : res + ", " +
                                getCityNameByAirportCode(carModel.airportCode)
                                + "用车";
            }
        }
        return res;
    }

    // 去购买用车产品
    public void goBuyUseCarProduct(boolean isRoundTripFlightBuy,
                                   String airportCode,
                                   List<FlightSegmentDetailViewModel> flightSegmentList,
                                   String cityName,
                                   String useDate) {
        // Opens the inland car page through Bus by its route name, passing both cache beans and
        // mSelectedCarListener, whose onCarSelected recomputes prices on this page.
        Bus.callData(getActivity(), "flightUseCar/goInlandUseCarMixedFragment"
                , airportCode,
                cityName,
                useDate,
                isRoundTripFlightBuy,
                flightSegmentList, orderConfirmCacheBean,
                orderCacheBeanInland,
                mSelectedCarListener);
    }

    @Override
    protected String getMaxPersonErrorInfo() {
        // Counts passengers that pass the adult or child check against the depart date, then looks
        // for cars whose seatCount parses above 0 but below that count. The message format depends
        // on useCarSourceType.
        String extraInfo = "";
        // 成人及儿童乘机人数
        int aduCount = 0;
        for (CtripPassengerModel model :
                orderCacheBeanInland.flightOrderViewModel.passengerListV2) {
            if (FlightPersonUtil.isAdultPerson(model,
                    orderCacheBeanInland.departDate) ||
                    FlightPersonUtil.isChildPerson(model,
                            orderCacheBeanInland.departDate)) {
                aduCount++;
            }
        }
        // When useCarSourceType is not 1, only cars with a priceMark count, and each side stops at
        // its first short car. For example, 3 counted passengers and a 2-seat depart car give 接机,
        // and if an arrive car is also short the word becomes 接送机. That word is then formatted
        // into a string resource.
        if (orderConfirmCacheBean.useCarSourceType != 1) {
            for (FlightUseCarViewModel carModel : orderConfirmCacheBean
                    .departCarList) {

                if (!StringUtil.emptyOrNull(carModel.priceMark) &&
                        (StringUtil.toInt(carModel.vehicleInfoModel.seatCount)) <
                                aduCount &&
                        StringUtil.toInt(carModel.vehicleInfoModel.seatCount) > 0) {
                    extraInfo = "接机";
                    break;
                }
            }
            for (FlightUseCarViewModel carModel : orderConfirmCacheBean
                    .arriveCarList) {
                if (!StringUtil.emptyOrNull(carModel.priceMark) &&
                        StringUtil.toInt(carModel.vehicleInfoModel.seatCount) <
                                aduCount && StringUtil.toInt(carModel.vehicleInfoModel.seatCount) >
                        0) {
                    if (StringUtil.emptyOrNull(extraInfo)) {
                        extraInfo = "送机";
                    } else {
                        extraInfo = "接送机";
                    }
                    break;
                }
            }
            if (!StringUtil.emptyOrNull(extraInfo)) {

                extraInfo = CtripBaseApplication.getInstance()
                        .getString(R.string.flight_orderconfirm_usecar_passenger_error, extraInfo);
            }
            return extraInfo;
        }

        // Otherwise each short car is marked with isShowSeatLessDialog, so it is reported only
        // once across calls. 您所选 goes before the first item only, and a closing question is
        // appended when any item was added.
        for (FlightUseCarViewModel carModel : orderConfirmCacheBean.departCarList) {
            if ((StringUtil.toInt(carModel.vehicleInfoModel.seatCount)) < aduCount &&
                    StringUtil.toInt(carModel.vehicleInfoModel.seatCount) > 0 && !carModel
                    .vehicleInfoModel.isShowSeatLessDialog) {
                carModel.vehicleInfoModel.isShowSeatLessDialog = true;
                String extraInfoItem = getCityNameByAirportCode(carModel.airportCode) + "接机";
                if (StringUtil.emptyOrNull(extraInfo)) {
                    extraInfo += "您所选";
                }

                extraInfo += CtripBaseApplication.getInstance()
                        .getString(R.string.flight_direct_car_confirm_passenger_error, extraInfoItem, carModel.vehicleInfoModel.seatCount);
            }
        }
        for (FlightUseCarViewModel carModel : orderConfirmCacheBean.arriveCarList) {
            if (StringUtil.toInt(carModel.vehicleInfoModel.seatCount) < aduCount && StringUtil.toInt(carModel.vehicleInfoModel.seatCount) > 0 && !carModel.vehicleInfoModel.isShowSeatLessDialog) {
                carModel.vehicleInfoModel.isShowSeatLessDialog = true;
                String extraInfoItem = getCityNameByAirportCode(carModel.airportCode) + "送机";
                if (StringUtil.emptyOrNull(extraInfo)) {
                    extraInfo += "您所选";
                }
                extraInfo += CtripBaseApplication.getInstance().
                        getString(R.string.flight_direct_car_confirm_passenger_error, extraInfoItem, carModel.vehicleInfoModel.seatCount);
            }
        }
        if (!StringUtil.emptyOrNull(extraInfo)) {
            extraInfo += "少于成人乘机人数，是否确认购买";
        }
        return extraInfo;
    }

    @Override
    protected void sendModifyOrder() {
        // Records the service start time, then stores the package hand-over time in the cache bean
        // before that bean is passed to sendModifyOrder. The request uses a non-cancelable cover
        // with a string resource as its text, and mServerCallback handles the reply. Nothing is
        // sent when the fragment has no activity.
        FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "serviceStartTime");
        if (xProductMultiPricePackageGroup != null) {
            orderConfirmCacheBean.parkHandOverTime = xProductMultiPricePackageGroup.getSelectHandOverDateTime();
        }
        SenderResultModel senderResultModel = FlightDetailBaseSender.getInstance().sendModifyOrder(orderCacheBeanInland, orderConfirmCacheBean, false);
        String coverMessage = FlightUtil.getString(2131296699);
        CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        modelBuilder.setbIsCancleable(false)
                .setbShowCover(true)
                .setbIsShowErrorInfo(true)
                .setProcessText(coverMessage);
        modelBuilder.addServerInterface(mServerCallback);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(modelBuilder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    @Override
    protected PayOrderAdditionalInfoModel getPayAdditionalInfo() {
        // Copies the base detail list. When its first entry exists, it replaces that entry with a
        // new 费用明细: entry whose sub-items copy the original's, then adds a row for each car side
        // priced above 0, then the package rows and the coupon rows. Working on copies keeps
        // payOrderAdditionModel unchanged, so repeated calls don't stack rows.
        PayOrderAdditionalInfoModel payAdditionalInfoModel = new PayOrderAdditionalInfoModel();
        payAdditionalInfoModel.detailInfoList = new ArrayList<>(this.payOrderAdditionModel.detailInfoList);
        if (payOrderAdditionModel.detailInfoList.size() > 0 && payOrderAdditionModel.detailInfoList.get(0) != null) {
            PayOrderAdditionalDetailInfoModel firstItem = new PayOrderAdditionalDetailInfoModel();
            firstItem.name = "费用明细:";
            firstItem.subDetailInfoList = new ArrayList<>(payOrderAdditionModel.detailInfoList.get(0).subDetailInfoList);
            if (orderConfirmCacheBean.departCarPrice > 0) {
                PayOrderAdditionalDetailInfoModel subItem = new PayOrderAdditionalDetailInfoModel();
                subItem.name = buildCarSummary(orderConfirmCacheBean.departCarList);
                subItem.value = ("￥" + StringUtil.toDecimalString(orderConfirmCacheBean.departCarPrice));
                firstItem.subDetailInfoList.add(subItem);
            }
            if (orderConfirmCacheBean.arriveCarPrice > 0) {
                PayOrderAdditionalDetailInfoModel subItem = new PayOrderAdditionalDetailInfoModel();
                subItem.name = buildCarSummary(orderConfirmCacheBean.arriveCarList);
                subItem.value = ("￥" + StringUtil.toDecimalString(orderConfirmCacheBean.arriveCarPrice));
                firstItem.subDetailInfoList.add(subItem);
            }

            if (xProductMultiPricePackageGroup != null) {
                xProductMultiPricePackageGroup.addPaymentDetail(firstItem);
            }
            addCouponPaymentDetail(firstItem);
            // Removing index 0 and inserting the new entry there swaps the first entry in place
            // and keeps the others in order.
            payAdditionalInfoModel.detailInfoList.remove(0);
            payAdditionalInfoModel.detailInfoList.add(0, firstItem);
        }
        return payAdditionalInfoModel;
    }

    @Override
    protected void clearUseCarRecord() {
        // Both the depart and the arrive car records are cleared on the shared
        // FlightUseCarRecordManager instance.
        FlightUseCarRecordManager.getInstance().clearDepartCarRecord();
        FlightUseCarRecordManager.getInstance().clearArriveCarRecord();
    }

    /**
     * 获取不可使用的优惠券类型
     */
    @Override
    protected ArrayList<Integer> getCanNotUseCouponTypes() {
        // hasBuyXProduct is derived from the car prices in refreshUseCarProduct, so type 3 is
        // listed until a car with a positive price is bought. An empty list means no type is
        // blocked.
        ArrayList<Integer> types = new ArrayList<>();
        if (!hasBuyXProduct) {
            types.add(3);
        }
        return types;
    }
}
