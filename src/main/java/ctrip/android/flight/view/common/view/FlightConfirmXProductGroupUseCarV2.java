/*
 * Builds the confirm-page group of car pick-up and drop-off products from the cached order.
 * initContentView clears groupContent and rebuilds it from getUseCarProductList: the cached depart
 * and arrive car lists are converted to item models, only booked ones are kept, and city and
 * segment details are collected from each FlightXProductModel's adult price entries by pick-up or
 * drop-off and tripType. At most two city models result, a depart one and a return one, and each
 * becomes a FlightConfirmXProductUseCarItemViewV2. Buy-state changes either store a flag and
 * rebuild the views (buyUseCarProduct) or reset the cached car lists and ask the inland confirm
 * fragment to refresh (setXProductBuyState). The cache, round-trip flag, selected-buy flag and
 * product descriptions are shared across these steps.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;

import ctrip.android.flight.R;
import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.model.FlightConfirmXProductGroupViewModel;
import ctrip.android.flight.sender.common.model.FlightUseCarProductForCityViewModel;
import ctrip.android.flight.sender.common.model.FlightUseCarProductModelItemViewModel;
import ctrip.android.flight.sender.common.model.FlightXProductCityInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightXProductModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.view.common.fragment.FlightOrderConfirmFragmentInlandVB;
import ctrip.android.flight.view.common.util.FlightUseCarUtil;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车产品组，在确认页中使用
 */
public class FlightConfirmXProductGroupUseCarV2 extends FlightConfirmXProductGroupBase {

    /**
     * Supplies the car lists, coupon list, saveLastCarList and useCarSourceType; it is set in
     * setArguments and dereferenced on every rebuild, so it must be non-null by then.
     */
    private FlightOrderConfirmCacheBean orderConfirmCache;
    //是否往返行程
    private boolean isRoundTrip = false;
    /**
     * Overwritten by each FlightXProductModel visited in collectCityInfo, so the last one in the
     * content list wins; both descriptions are forwarded to the fragment in handleSelectBuy.
     */
    protected String pickUpCarProductDesc = "";
    protected String dropOffProductDesc = "";

    public FlightConfirmXProductGroupUseCarV2(Context context) {
        super(context);
    }

    public FlightConfirmXProductGroupUseCarV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightConfirmXProductGroupUseCarV2(Context context, AttributeSet attrs,
                                              int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passed to every item view on each rebuild; buyUseCarProduct changes it and rebuilds at once.
     */
    private boolean isSelectedBuyed = false;
    private String searchPickUpReturnDateTime = "";

    /**
     * The cache, round-trip flag and return date-time are stored first, then the fragment and
     * group view model go to the base class.
     */
    public void setArguments(CtripBaseFragmentV2 targetFragment,
                             FlightConfirmXProductGroupViewModel viewModel,
                             FlightOrderConfirmCacheBean orderConfirmCache,
                             boolean isRoundTrip, String searchPickUpReturnDateTime) {
        this.orderConfirmCache = orderConfirmCache;
        this.isRoundTrip = isRoundTrip;
        this.searchPickUpReturnDateTime = searchPickUpReturnDateTime;
        super.setArguments(targetFragment, viewModel);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        //重新setArgument()后，重新init列表内容
        groupContent.removeAllViews();
        //初始化ModelItem
        List<FlightUseCarProductForCityViewModel> flightForCityViewModels = getUseCarProductList();
        // The list holds at most two distinct entries, depart then return, so indexOf reliably
        // finds the last one.
        for (FlightUseCarProductForCityViewModel flightUseCarProductForCityViewModel : flightForCityViewModels) {
            final FlightConfirmXProductUseCarItemViewV2 itemVB = new FlightConfirmXProductUseCarItemViewV2(context);
            // Each item receives this group as its first argument, alongside the cache's
            // useCarSourceType, the current selected-buy flag and the return date-time.
            itemVB.setArguments(this, flightUseCarProductForCityViewModel, orderConfirmCache.useCarSourceType, isSelectedBuyed, searchPickUpReturnDateTime);
            if (flightForCityViewModels.indexOf(flightUseCarProductForCityViewModel) == (flightForCityViewModels.size() - 1)) {
                //若为最后一个model，则需要隐藏分隔线
                itemVB.findViewById(R.id.flight_divider_line).setVisibility(GONE);
            }
            groupContent.addView(itemVB, new FlowLayout.LayoutParams(FlowLayout.LayoutParams.MATCH_PARENT, FlowLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private List<FlightUseCarProductForCityViewModel> getUseCarProductList() {
        List<FlightUseCarProductForCityViewModel> carProductviewModels = new ArrayList<FlightUseCarProductForCityViewModel>();
        // Both cached lists are iterated directly, so each must be non-null even when empty.
        List<FlightUseCarProductModelItemViewModel> departCars = toProductItemModels(orderConfirmCache.departCarList);
        List<FlightUseCarProductModelItemViewModel> arriveCars = toProductItemModels(orderConfirmCache.arriveCarList);
        fillCityProductList(carProductviewModels, departCars, arriveCars);
        return carProductviewModels;
    }

    /**
     * Wraps each cached car in a new item model via initViewModel, keeping the input order.
     */
    private List<FlightUseCarProductModelItemViewModel> toProductItemModels(List<FlightUseCarViewModel> useCarViewModels) {
        List<FlightUseCarProductModelItemViewModel> flightUseCarProductModelViewModels = new ArrayList<>();
        FlightUseCarProductModelItemViewModel flightUseCarProductModelViewModel;
        for (FlightUseCarViewModel flightUseCarViewModel : useCarViewModels) {
            flightUseCarProductModelViewModel = new FlightUseCarProductModelItemViewModel();
            flightUseCarProductModelViewModel.initViewModel(flightUseCarViewModel);
            flightUseCarProductModelViewModels.add(flightUseCarProductModelViewModel);
        }
        return flightUseCarProductModelViewModels;
    }

    private void fillCityProductList(
            List<FlightUseCarProductForCityViewModel> carProductviewModels, List<FlightUseCarProductModelItemViewModel> departProducts,
            List<FlightUseCarProductModelItemViewModel> arriveProducts) {
        // Booked-only models are built for both directions before the city details are known;
        // either may later be discarded by buildCityProduct.
        FlightUseCarProductForCityViewModel departBookedProducts = createBookedCityModel(departProducts);
        FlightUseCarProductForCityViewModel arriveBookedProducts = createBookedCityModel(arriveProducts);
        FlightXProductCityInfoViewModel departDropOff = new FlightXProductCityInfoViewModel();
        FlightXProductCityInfoViewModel departPickup = new FlightXProductCityInfoViewModel();
        FlightXProductCityInfoViewModel arriveDropOff = new FlightXProductCityInfoViewModel();
        FlightXProductCityInfoViewModel arrivePickup = new FlightXProductCityInfoViewModel();
        // Fills the four holders in place; any holder with no matching price entry keeps its
        // default and stays invalid.
        collectCityInfo(departDropOff, departPickup, arriveDropOff, arrivePickup);
        //填入去程产品信息
        FlightUseCarProductForCityViewModel departCityProd = buildCityProduct(departDropOff, arrivePickup,
                departBookedProducts);
        if (departCityProd != null) {
            departCityProd.isDepart = true;
            carProductviewModels.add(departCityProd);
        }
        //填入回程产品信息
        FlightUseCarProductForCityViewModel arriveCityProd = buildCityProduct(arriveDropOff, departPickup,
                arriveBookedProducts);
        if (arriveCityProd != null) {
            arriveCityProd.isDepart = false;
            carProductviewModels.add(arriveCityProd);
        }
    }

    /**
     * Returns null when neither side is valid; otherwise it fills in and returns the same booked
     * model instance that was passed in, not a copy.
     */
    private FlightUseCarProductForCityViewModel buildCityProduct(
            FlightXProductCityInfoViewModel dropOffInfo, FlightXProductCityInfoViewModel pickupInfo,
            FlightUseCarProductForCityViewModel bookedProducts) {
        FlightUseCarProductForCityViewModel cityProduct;
        // 如果没有专车产品，不显示
        if (!dropOffInfo.isValid && !pickupInfo.isValid) {
            cityProduct = null;
        } else {
            cityProduct = bookedProducts;
            cityProduct.cityCode = getCityCode(pickupInfo, dropOffInfo);
            cityProduct.isRoundTrip = this.isRoundTrip;
            applyCityInfo(cityProduct, dropOffInfo, pickupInfo);
        }
        return cityProduct;
    }

    /**
     * Pick-up takes priority: it uses the pick-up segment's arrive city code, falling back to the
     * drop-off segment's depart city code. The caller ensures at least one side is valid.
     */
    private String getCityCode(FlightXProductCityInfoViewModel pickupInfo,
                               FlightXProductCityInfoViewModel dropOffInfo) {
        String cityCode;
        if (pickupInfo.isValid) {
            cityCode = pickupInfo.flightSegmentBaseViewModel.arriveCityCode;
        } else {
            cityCode = dropOffInfo.flightSegmentBaseViewModel.departCityCode;
        }
        return cityCode;
    }

    /**
     * Always returns a model, even with no booked items; isBooked then stays at its default and
     * the item list is empty.
     */
    private FlightUseCarProductForCityViewModel createBookedCityModel(List<FlightUseCarProductModelItemViewModel> productsItemViewModels) {
        FlightUseCarProductForCityViewModel bookedProducts = new FlightUseCarProductForCityViewModel();
        // 只收集已预订的产品
        for (FlightUseCarProductModelItemViewModel flightUseCarProductModelViewModel : productsItemViewModels) {
            if (flightUseCarProductModelViewModel.isBooked) {
                bookedProducts.isBooked = flightUseCarProductModelViewModel.isBooked;
                bookedProducts.flightUseCarProductModelItems.add(flightUseCarProductModelViewModel);
            }
        }
        return bookedProducts;
    }

    /**
     * Only valid holders are attached, so an invalid side leaves that field as it was before
     * initialize runs.
     */
    private void applyCityInfo(FlightUseCarProductForCityViewModel cityProduct, FlightXProductCityInfoViewModel dropOffInfo,
                               FlightXProductCityInfoViewModel pickupInfo) {
        if (dropOffInfo.isValid) {
            cityProduct.dropOffFlightXProductCityInfo = dropOffInfo;
        }
        if (pickupInfo.isValid) {
            cityProduct.pickUpFlightXProductCityInfo = pickupInfo;
        }
        cityProduct.initialize();
    }

    /**
     * For each FlightXProductModel, isDropOff is checked before isPickUp, and each adult price
     * entry is routed by tripType 1 or 2; entries with any other tripType are ignored. A later
     * entry for the same slot overwrites an earlier one through setValue.
     */
    private void collectCityInfo(FlightXProductCityInfoViewModel departDropOff, FlightXProductCityInfoViewModel departPickup,
                                 FlightXProductCityInfoViewModel arriveDropOff, FlightXProductCityInfoViewModel arrivepick) {
        //填充产品组内信息，拼装数据
        for (Object viewModel : this.viewModel.contentViewModelList) {
            // 用车产品
            if (viewModel instanceof FlightXProductModel) {
                FlightXProductModel flightXProductModel = (FlightXProductModel) viewModel;
                // useCarLocation is passed on as fillCityInfo's contentDesc argument, and
                // directCarProductPriceDesc as its productDescURL argument.
                String productCityCode = flightXProductModel.useCarLocation;
                String productDesc = flightXProductModel.directCarProductPriceDesc;
                updateProductDesc(flightXProductModel);
                for (FlightXProductPriceInfomationModel flightXProductPriceInfomationModel :flightXProductModel. adultPriceList) {
                    if (flightXProductModel.isDropOff) {
                        if (flightXProductPriceInfomationModel.tripType == 1) {
                            fillCityInfo(departDropOff, flightXProductPriceInfomationModel, false,
                                    productCityCode, productDesc);
                        } else if (flightXProductPriceInfomationModel.tripType == 2) {
                            fillCityInfo(arriveDropOff, flightXProductPriceInfomationModel, false,
                                    productCityCode, productDesc);
                        }
                    } else if (flightXProductModel.isPickUp) {
                        if (flightXProductPriceInfomationModel.tripType == 1) {
                            fillCityInfo(departPickup, flightXProductPriceInfomationModel, true,
                                    productCityCode, productDesc);
                        } else if (flightXProductPriceInfomationModel.tripType == 2) {
                            fillCityInfo(arrivepick, flightXProductPriceInfomationModel, true,
                                    productCityCode, productDesc);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces both descriptions with this model's values, including null if the model carries
     * none.
     */
    private void updateProductDesc(FlightXProductModel flightXProductModel) {
        this.pickUpCarProductDesc = flightXProductModel.pickupCarProductDesc;
        this.dropOffProductDesc = flightXProductModel.dropoffCarProductDesc;
    }

    private void fillCityInfo(FlightXProductCityInfoViewModel dropOffInfo,
                              FlightXProductPriceInfomationModel flightXProductPriceInfomationModel,
                              boolean isPickup, String contentDesc, String productDescURL) {
        // Requires targetFragment to be a FlightOrderConfirmFragmentInlandVB; the segment comes
        // from its pick-up or drop-off lookup for the entry's tripType.
        FlightSegmentDetailViewModel segment = isPickup ? ((FlightOrderConfirmFragmentInlandVB) targetFragment)
                .getPickUpSegmentViewModel(flightXProductPriceInfomationModel.tripType) : ((FlightOrderConfirmFragmentInlandVB) targetFragment)
                .getDropOffSegmentViewModel(flightXProductPriceInfomationModel.tripType);
        dropOffInfo.setValue(segment, flightXProductPriceInfomationModel);
        dropOffInfo.setContentDesc(contentDesc, productDescURL);
    }

    /**
     * Does nothing unless the fragment is the inland confirm fragment; otherwise it forwards the
     * buy choice together with the current pick-up and drop-off descriptions.
     */
    protected void handleSelectBuy(boolean buyed, String commonCityCode, List<FlightSegmentDetailViewModel> segments) {
        if (targetFragment instanceof FlightOrderConfirmFragmentInlandVB) {
            ((FlightOrderConfirmFragmentInlandVB) targetFragment).goBuyUseCarProduct(buyed, commonCityCode, segments, pickUpCarProductDesc, dropOffProductDesc);
        }
    }

    /**
     * Rebuilds every item view so each picks up the new flag.
     */
    public void buyUseCarProduct(boolean isSelectedBuy) {
        this.isSelectedBuyed = isSelectedBuy;
        initContentView();
    }

    public void setSellItemDisable() {
        for (int i = 0; i < groupContent.getChildCount(); i++) {
            ((FlightConfirmXProductUseCarItemViewV2) groupContent.getChildAt(i)).setSellItemDisable();
        }
    }

    /**
     * Resets only one direction's cached car list, then asks the fragment to refresh so the group
     * reflects the new state.
     */
    public void setXProductBuyState(boolean isDepart, boolean isSelectedBuy) {
        if (isDepart) {
            setCarListBuyState(orderConfirmCache.departCarList, isSelectedBuy);
        } else {
            setCarListBuyState(orderConfirmCache.arriveCarList, isSelectedBuy);
        }
        // 刷新信息
        if (targetFragment != null && targetFragment instanceof FlightOrderConfirmFragmentInlandVB) {
            ((FlightOrderConfirmFragmentInlandVB) targetFragment).refreshUseCarProduct();
        }
    }

    /**
     * Each car's selection flags follow isSelectedBuy and its price mark is cleared. The old
     * coupon code is marked unused in the shared coupon list before the coupon model is replaced
     * with an empty one; reversing those steps would release the empty model's code instead.
     */
    private void setCarListBuyState(ArrayList<FlightUseCarViewModel> carList, boolean isSelectedBuy) {
        for (FlightUseCarViewModel flightUseCarViewModel : carList) {
            flightUseCarViewModel.isSelectedBuy = isSelectedBuy;
            flightUseCarViewModel.isSelected = isSelectedBuy;
            flightUseCarViewModel.priceMark = "";
            // 重置优惠券状态
            FlightUseCarUtil.setCouponCodeStatus(orderConfirmCache.flightUseCarCouponInfoModelList, flightUseCarViewModel.couponInfoModel.couponCode, false);
            flightUseCarViewModel.couponInfoModel = new FlightUseCarCouponInfoModel();
            // 更新缓存
            orderConfirmCache.saveLastCarList();
        }
    }

    /**
     * Marks only the item views whose direction matches isDepart; the others are left as they are.
     */
    public void setFailed(boolean isDepart) {
        for (int i = 0; i < groupContent.getChildCount(); i++) {
            FlightConfirmXProductUseCarItemViewV2 itemVB = (FlightConfirmXProductUseCarItemViewV2) groupContent.getChildAt(i);
            if (isDepart == itemVB.isDepart())
                itemVB.setFailed();
        }
    }

    /**
     * isUnBuy selects the group view model's titleForUseCoupon; otherwise its plain title is
     * shown.
     */
    public void updateGroupTitle(boolean isUnBuy) {
        if (isUnBuy) {
            groupTitle.setText(viewModel.titleForUseCoupon);
        } else {
            groupTitle.setText(viewModel.title);
        }
    }
}
