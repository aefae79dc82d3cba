/*
 * Shows the car-service add-on group on the order-confirm page in one of two forms. After the
 * five-argument setArguments, initContentView builds one item view per city (depart, then arrive)
 * from the order cache's car lists and the group's FlightXProductModel prices. After the
 * four-argument overload it builds at most one text row for pick-up and one for drop-off. The page
 * then updates those rows through buyPickUpProdcut / buyDropOffProdcut and greys them through
 * setPickUpFailed / setDropOffFailed. Purchase actions go to the target fragment: handleSelectBuy
 * to FlightOrderConfirmFragmentInland, row clicks to FlightOrderConfirmFragmentInlandVA. Selection
 * changes are written back into orderCache.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import ctrip.android.flight.view.common.fragment.FlightOrderConfirmFragmentInland;
import ctrip.android.flight.view.common.fragment.FlightOrderConfirmFragmentInlandVA;
import ctrip.android.flight.view.common.util.FlightABTestUtil;
import ctrip.android.flight.view.common.util.FlightUseCarUtil;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 国内机票_订单填写页_机+X接机XProduct组件_用车
 */
public class FlightConfirmXProductGroupUseCar extends FlightConfirmXProductGroupBase {

    private FlightOrderConfirmCacheBean orderCache;    // 数据缓存对象, 包含用车产品信息
    /**
     * Copied into every city view model that buildCityProduct returns.
     */
    private boolean roundTrip = false;
    /**
     * Overwritten by every FlightXProductModel read in collectCityInfos, so the last one wins;
     * handleSelectBuy passes both descriptions to the fragment.
     */
    protected String pickUpCarProductDesc = "";
    protected String dropOffProductDesc = "";
    /**
     * Handed to each item view; changing it through buyUseCarProduct rebuilds the items.
     */
    private boolean buyingUseCar = false;
    private String departDate = "";
    // Pick-up / drop-off form, used by FlightOrderConfirmFragmentInlandVA: one row per product
    private boolean pickUpDropOffForm = false;
    /**
     * Only the value 1, together with a non-empty remark, adds the coupon remark to a row's first
     * text.
     */
    private int useCarSourceType = 0;
    private String useCarCouponRemark = "";
    /**
     * Stays null until initPickUpDropOffRows finds a matching product; every method that updates a
     * row does nothing while it is null.
     */
    private TextView pickUpRow;
    private TextView dropOffRow;
    /**
     * Kept so that later updates can redraw the row with the product name.
     */
    private String pickUpName = "";
    private String dropOffName = "";

    public FlightConfirmXProductGroupUseCar(Context context) {
        super(context);
    }

    public FlightConfirmXProductGroupUseCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightConfirmXProductGroupUseCar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * City-per-item form; pickUpDropOffForm is never reset, so this only works on an instance that
     * never took the row overload.
     */
    public void setArguments(CtripBaseFragmentV2 targetFragment, FlightConfirmXProductGroupViewModel viewModel, FlightOrderConfirmCacheBean orderCache, boolean roundTrip, String departDate) {
        this.orderCache = orderCache;
        this.roundTrip = roundTrip;
        this.departDate = departDate;
        super.setArguments(targetFragment, viewModel);
    }

    /**
     * The pick-up / drop-off form: a row for the pick-up and one for the drop-off product of the
     * group; the page fills them through buyPickUpProdcut / buyDropOffProdcut.
     */
    public void setArguments(CtripBaseFragmentV2 targetFragment, FlightConfirmXProductGroupViewModel viewModel, int useCarSourceType, String useCarCouponRemark) {
        // Set before delegating, so the flag is already true whenever initContentView runs.
        this.pickUpDropOffForm = true;
        this.useCarSourceType = useCarSourceType;
        this.useCarCouponRemark = useCarCouponRemark;
        super.setArguments(targetFragment, viewModel);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // The row form returns here; no city items or dividers are built.
        if (pickUpDropOffForm) {
            initPickUpDropOffRows();
            return;
        }
        // Cleared first because buyUseCarProduct calls initContentView again; without this, every
        // call would add another set of items.
        groupContent.removeAllViews();
        List<FlightUseCarProductForCityViewModel> allVMList = initViews();
        for (FlightUseCarProductForCityViewModel vm : allVMList) {
            FlightConfirmXProductUseCarItemView itemView = new FlightConfirmXProductUseCarItemView(context);
            itemView.setArguments(this, vm, buyingUseCar, departDate);
            // Only the last item loses its divider: with two cities, the arrive item is drawn
            // without one.
            if (allVMList.indexOf(vm) == allVMList.size() - 1)
                itemView.findViewById(R.id.flight_divider_line).setVisibility(GONE);
            groupContent.addView(itemView, new FlowLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Converts the cached depart and arrive car lists into item view models and joins them with
     * the price info into at most two city view models, depart first.
     */
    private List<FlightUseCarProductForCityViewModel> initViews() {
        List<FlightUseCarProductForCityViewModel> terminalModelList = new ArrayList<>();
        List<FlightUseCarProductModelItemViewModel> departCarItemList = toItemViewModels(orderCache.departCarList);
        List<FlightUseCarProductModelItemViewModel> arriveCarItemList = toItemViewModels(orderCache.arriveCarList);
        addCityProducts(terminalModelList, departCarItemList, arriveCarItemList);
        return terminalModelList;
    }

    /**
     * Keeps the source order, and an empty list gives an empty result.
     */
    private List<FlightUseCarProductModelItemViewModel> toItemViewModels(List<FlightUseCarViewModel> originalList) {
        List<FlightUseCarProductModelItemViewModel> targetList = new ArrayList<>();
        for (FlightUseCarViewModel vm : originalList) {
            FlightUseCarProductModelItemViewModel itemViewModel = new FlightUseCarProductModelItemViewModel();
            itemViewModel.initViewModel(vm);
            targetList.add(itemViewModel);
        }
        return targetList;
    }

    /**
     * The depart item pairs one-way drop-off info (tripType 1) with round-trip pick-up info
     * (tripType 2). The arrive item pairs round-trip drop-off with one-way pick-up. Each is added
     * only if at least one of its two infos was filled.
     */
    private void addCityProducts(List<FlightUseCarProductForCityViewModel> allVMList, List<FlightUseCarProductModelItemViewModel> departProductList, List<FlightUseCarProductModelItemViewModel> arriveProductList) {
        FlightUseCarProductForCityViewModel departProduct = createBookedCityProduct(departProductList);
        FlightUseCarProductForCityViewModel arriveProduct = createBookedCityProduct(arriveProductList);

        FlightXProductCityInfoViewModel pickUpFlightXProductCityInfo = new FlightXProductCityInfoViewModel();
        FlightXProductCityInfoViewModel pickUpRoundTripProductCityInfo = new FlightXProductCityInfoViewModel();
        FlightXProductCityInfoViewModel dropOffFlightXProductCityInfo = new FlightXProductCityInfoViewModel();
        FlightXProductCityInfoViewModel dropOffRoundTripProductCityInfo = new FlightXProductCityInfoViewModel();

        collectCityInfos(dropOffFlightXProductCityInfo, pickUpFlightXProductCityInfo, dropOffRoundTripProductCityInfo, pickUpRoundTripProductCityInfo);

        FlightUseCarProductForCityViewModel cityViewModel1 = buildCityProduct(dropOffFlightXProductCityInfo, pickUpRoundTripProductCityInfo, departProduct);
        if (cityViewModel1 != null) {
            cityViewModel1.isDepart = true;
            allVMList.add(cityViewModel1);
        }
        FlightUseCarProductForCityViewModel cityViewModel2 = buildCityProduct(dropOffRoundTripProductCityInfo, pickUpFlightXProductCityInfo, arriveProduct);
        if (cityViewModel2 != null) {
            cityViewModel2.isDepart = false;
            allVMList.add(cityViewModel2);
        }
    }

    private FlightUseCarProductForCityViewModel buildCityProduct(FlightXProductCityInfoViewModel dropOffCityInfo, FlightXProductCityInfoViewModel pickUpCityInfo, FlightUseCarProductForCityViewModel cityViewModel) {
        // Returns null when neither info is valid, so a city with no priced product is dropped
        // even if it has booked cars.
        if (pickUpCityInfo.isValid || dropOffCityInfo.isValid) {
            cityViewModel.cityCode = getCityCode(pickUpCityInfo, dropOffCityInfo);
            cityViewModel.isRoundTrip = roundTrip;
            fillCityInfo(cityViewModel, dropOffCityInfo, pickUpCityInfo);
        } else {
            cityViewModel = null;
        }
        return cityViewModel;
    }

    /**
     * A valid pick-up wins and gives the arrive city of its segment. Otherwise the drop-off
     * segment's depart city is used; the caller ensures that info is then valid.
     */
    private String getCityCode(FlightXProductCityInfoViewModel pickUpCityInfo, FlightXProductCityInfoViewModel dropOffCityInfo) {

        String cityCode = "";
        if (pickUpCityInfo.isValid) {
            cityCode = pickUpCityInfo.flightSegmentBaseViewModel.arriveCityCode;
        } else {
            cityCode = dropOffCityInfo.flightSegmentBaseViewModel.departCityCode;
        }
        return cityCode;
    }

    /**
     * Only booked items are copied in; the city's isBooked is set to true as soon as one booked
     * item is found.
     */
    private FlightUseCarProductForCityViewModel createBookedCityProduct(List<FlightUseCarProductModelItemViewModel> bookedList) {
        FlightUseCarProductForCityViewModel cityViewModel = new FlightUseCarProductForCityViewModel();
        for (FlightUseCarProductModelItemViewModel modelItemViewModel : bookedList) {
            if (modelItemViewModel.isBooked) {
                cityViewModel.isBooked = modelItemViewModel.isBooked;
                cityViewModel.flightUseCarProductModelItems.add(modelItemViewModel);
            }
        }
        return cityViewModel;
    }

    /**
     * An invalid info is not assigned; initialize runs after both checks, so it sees the final
     * pair.
     */
    private void fillCityInfo(FlightUseCarProductForCityViewModel bookedCityProduct, FlightXProductCityInfoViewModel dropOffCityInfo, FlightXProductCityInfoViewModel pickUpCityInfo) {
        if (dropOffCityInfo.isValid) {
            bookedCityProduct.dropOffFlightXProductCityInfo = dropOffCityInfo;
        }
        if (pickUpCityInfo.isValid) {
            bookedCityProduct.pickUpFlightXProductCityInfo = pickUpCityInfo;
        }
        bookedCityProduct.initialize();
    }

    /**
     * isDropOff is tested before isPickUp, so a model flagged as both counts only as drop-off.
     * tripType 1 fills the one-way info and 2 the round-trip info; any other value is ignored.
     * Every matching price is written into the same info object.
     */
    private void collectCityInfos(FlightXProductCityInfoViewModel dropOffFlightXProductCityInfo, FlightXProductCityInfoViewModel pickUpFlightXProductCityInfo, FlightXProductCityInfoViewModel dropOffRoundTripProductCityInfo, FlightXProductCityInfoViewModel pickUpRoundTripProductCityInfo) {
        for (Object vm : viewModel.contentViewModelList) {
            if (vm instanceof FlightXProductModel) {
                FlightXProductModel apiVM = (FlightXProductModel) vm;
                String useCarLocation = apiVM.useCarLocation;
                String directCarProductPriceDesc = apiVM.directCarProductPriceDesc;
                setProductDescriptions(apiVM);
                for (FlightXProductPriceInfomationModel priceModel : apiVM.adultPriceList) {
                    if (apiVM.isDropOff) {
                        if (priceModel.tripType == 1) {
                            fillCityPrice(dropOffFlightXProductCityInfo, priceModel, false, useCarLocation, directCarProductPriceDesc);
                        } else if (priceModel.tripType == 2) {
                            fillCityPrice(dropOffRoundTripProductCityInfo, priceModel, false, useCarLocation, directCarProductPriceDesc);
                        }
                    } else if (apiVM.isPickUp) {
                        if (priceModel.tripType == 1) {
                            fillCityPrice(pickUpFlightXProductCityInfo, priceModel, true, useCarLocation, directCarProductPriceDesc);
                        } else if (priceModel.tripType == 2) {
                            fillCityPrice(pickUpRoundTripProductCityInfo, priceModel, true, useCarLocation, directCarProductPriceDesc);
                        }
                    }
                }
            }
        }
    }

    private void setProductDescriptions(FlightXProductModel apiVM) {
        pickUpCarProductDesc = apiVM.pickupCarProductDesc;
        dropOffProductDesc = apiVM.dropoffCarProductDesc;
    }


    /**
     * Whenever targetFragment is non-null it must be a FlightOrderConfirmFragmentInland, since it
     * is cast without a check. With no fragment, or no segment for the trip type, the info is left
     * as it was.
     */
    private void fillCityPrice(FlightXProductCityInfoViewModel cityInfo, FlightXProductPriceInfomationModel priceModel, boolean isPickUp, String useCarLocation, String directCarProductPriceDesc) {
        if (targetFragment != null) {
            FlightSegmentDetailViewModel vm;
            if (isPickUp) {
                vm = ((FlightOrderConfirmFragmentInland) targetFragment).getPickUpSegmentViewModel(priceModel.tripType);
            } else {
                vm = ((FlightOrderConfirmFragmentInland) targetFragment).getDropOffSegmentViewModel(priceModel.tripType);
            }
            if (cityInfo != null && vm != null) {
                cityInfo.setValue(vm, priceModel);
                cityInfo.setContentDesc(useCarLocation, directCarProductPriceDesc);
            }
        }
    }

    /**
     * Any fragment other than FlightOrderConfirmFragmentInland makes this do nothing.
     */
    protected void handleSelectBuy(int tripType, boolean isPickUp, String desc, List<FlightSegmentDetailViewModel> segmentList, List<String> userSelectedUseCarMarks) {
        if (targetFragment instanceof FlightOrderConfirmFragmentInland) {
            // version "B" of this test takes the VB purchase flow
            String special_key = "160715_fld_carbk";
            // The test value is compared ignoring case, so "b" also takes the VB flow; any other
            // value takes the default purchase flow.
            String testValue = FlightABTestUtil.getABTestVersion(special_key, 1);
            if (testValue.equalsIgnoreCase("B")) {
                ((FlightOrderConfirmFragmentInland) targetFragment).goBuyUseCarProductVB(tripType, isPickUp, desc, segmentList, pickUpCarProductDesc, dropOffProductDesc, userSelectedUseCarMarks);
            } else {
                ((FlightOrderConfirmFragmentInland) targetFragment).goBuyUseCarProduct(tripType, isPickUp, desc, segmentList, pickUpCarProductDesc, dropOffProductDesc, userSelectedUseCarMarks);
            }
        }
    }

    // 用车产品是否是购买页勾选进入
    public void buyUseCarProduct(boolean buyingUseCar) {
        // Stores the flag, then rebuilds the content so every item view is created with the new
        // value.
        this.buyingUseCar = buyingUseCar;
        initContentView();
    }

    /**
     * 失败 着灰色
     */
    public void setSellItemDisable() {
        // 置灰子项
        for (int i = 0; i < groupContent.getChildCount(); i++) {
            ((FlightConfirmXProductUseCarItemView) groupContent.getChildAt(i)).setSellItemDisable();
        }
    }

    /**
     * XProduct勾选状态改变 更新后台缓存打车产品选中状态
     */
    public void setXProductBuyState(boolean isDepart, boolean isSelected) {
        // Picks the depart or arrive car list in the cache, then tells the fragment to refresh.
        if (isDepart) {
            updateCarSelection(orderCache.departCarList, isSelected);
        } else {
            updateCarSelection(orderCache.arriveCarList, isSelected);
        }
        // The instanceof test alone already excludes null.
        if (targetFragment != null && targetFragment instanceof FlightOrderConfirmFragmentInland) {
            ((FlightOrderConfirmFragmentInland) targetFragment).refreshUseCarProduct();
        }
    }

    /**
     * For each car the old coupon code is released in the cache's coupon list before the blank
     * coupon replaces it. Reversing those two lines would lose the code. saveLastCarList runs once
     * per car, and an empty list saves nothing.
     */
    private void updateCarSelection(ArrayList<FlightUseCarViewModel> carList, boolean isSelected) {
        for (FlightUseCarViewModel vm : carList) {
            vm.isSelected = isSelected;
            vm.priceMark = "";
            FlightUseCarUtil.setCouponCodeStatus(orderCache.flightUseCarCouponInfoModelList, vm.couponInfoModel.couponCode, false);
            vm.couponInfoModel = new FlightUseCarCouponInfoModel();
            orderCache.saveLastCarList();
        }
    }

    /**
     * 异步，接机产品购买失败
     */
    public void setFailed(boolean isDepart) {
        // Only items whose isDepart matches are marked. Call this only in the city form, because
        // the cast needs item views and the row form holds TextViews.
        for (int i = 0; i < groupContent.getChildCount(); i++) {
            FlightConfirmXProductUseCarItemView child = (FlightConfirmXProductUseCarItemView) groupContent.getChildAt(i);
            if (isDepart == child.isDepart()) {
                child.setFailed();
            }
        }
    }

    /**
     * Shows the coupon title while on sale and the plain title otherwise.
     */
    public void updateGroupTitle(boolean isOnSale) {
        if (isOnSale) {
            groupTitle.setText(viewModel.titleForUseCoupon);
        } else {
            groupTitle.setText(viewModel.title);
        }
    }

    /**
     * Resets the rows, then gives the first pick-up product and the first drop-off product a row
     * each, in list order; later products of the same kind are ignored. A product flagged as both
     * becomes the pick-up row if none exists yet.
     */
    private void initPickUpDropOffRows() {
        groupContent.removeAllViews();
        pickUpRow = null;
        dropOffRow = null;
        for (Object vm : viewModel.contentViewModelList) {
            if (!(vm instanceof FlightXProductModel)) {
                continue;
            }
            final FlightXProductModel product = (FlightXProductModel) vm;
            if (product.isPickUp && pickUpRow == null) {
                pickUpName = product.productName;
                pickUpRow = addProductRow(pickUpName, true);
            } else if (product.isDropOff && dropOffRow == null) {
                dropOffName = product.productName;
                dropOffRow = addProductRow(dropOffName, false);
            }
        }
    }

    /**
     * The first text is the name, plus the remark on a second line only when useCarSourceType is 1
     * and the remark is non-empty. A click does nothing unless the fragment is
     * FlightOrderConfirmFragmentInlandVA.
     */
    private TextView addProductRow(String name, final boolean isPickUp) {
        TextView row = new TextView(context);
        row.setText(useCarSourceType == 1 && !StringUtil.emptyOrNull(useCarCouponRemark) ? name + "\n" + useCarCouponRemark : name);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (targetFragment instanceof FlightOrderConfirmFragmentInlandVA) {
                    if (isPickUp) {
                        ((FlightOrderConfirmFragmentInlandVA) targetFragment).goBuyPickUpProduct();
                    } else {
                        ((FlightOrderConfirmFragmentInlandVA) targetFragment).goBuyDropOffProduct();
                    }
                }
            }
        });
        groupContent.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Shows the bought cars (one line each) and their total on the product's row; with nothing
     * bought the product name alone, with the coupon remark while a coupon is free and none is used
     * on either product.
     */
    private void showProduct(TextView row, String name, String detail, int price, boolean hasCoupon, boolean hasUseCoupon, boolean otherHasUseCoupon) {
        // Without a row for this product, an update does nothing.
        if (row == null) {
            return;
        }
        // Resets to black so that a row greyed by a failure shows normally again on its next
        // update.
        row.setTextColor(Color.BLACK);
        String text = name;
        // The price and the detail line are added only for a positive price; with 0, only the name
        // (and maybe the remark) is shown.
        if (price > 0) {
            text += " ¥" + StringUtil.toDecimalString(price) + "\n" + detail;
        }
        // The remark is added only when a coupon exists, the remark is not empty, and neither
        // product has used a coupon.
        if (hasCoupon && !hasUseCoupon && !otherHasUseCoupon && !StringUtil.emptyOrNull(useCarCouponRemark)) {
            text += "\n" + useCarCouponRemark;
        }
        row.setText(text);
    }

    /**
     * The drop-off's coupon-use flag fills the "other" slot for the pick-up row.
     */
    public void buyPickUpProdcut(String detail, int price, boolean hasCoupon, boolean hasUseCoupon, boolean dropOffHasUseCoupon) {
        showProduct(pickUpRow, pickUpName, detail, price, hasCoupon, hasUseCoupon, dropOffHasUseCoupon);
    }

    /**
     * The two coupon flags arrive in pick-up, drop-off order and are passed on in own, other
     * order.
     */
    public void buyDropOffProdcut(String detail, int price, boolean hasCoupon, boolean pickUpHasUseCoupon, boolean hasUseCoupon) {
        showProduct(dropOffRow, dropOffName, detail, price, hasCoupon, hasUseCoupon, pickUpHasUseCoupon);
    }

    /**
     * 失败 着灰色: the pick-up row is shown grey.
     */
    public void setPickUpFailed() {
        // Stays grey until the next buyPickUpProdcut redraws the row in black.
        if (pickUpRow != null) {
            pickUpRow.setTextColor(Color.GRAY);
        }
    }

    public void setDropOffFailed() {
        // Stays grey until the next buyDropOffProdcut redraws the row in black; with no drop-off
        // row this does nothing.
        if (dropOffRow != null) {
            dropOffRow.setTextColor(Color.GRAY);
        }
    }
}
