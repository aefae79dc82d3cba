/*
 * Renders the outbound trip's airline or train segment bar, its cabin and price details, and an
 * optional product-package area under one vertical layout. `bind` stores the activity and the
 * cache bean and then calls `refresh`. `refresh` rebuilds everything from `cacheBean`: it rebinds
 * the segment bar and the space info, and hides and clears every package widget. It then builds
 * either a travel-coupon package row or a selectable package group with clickable package-name
 * links, and finally collapses the package area. When the selectable group reports a package
 * price, the total is recomputed and pushed to the space info view and to the optional
 * `PkgSelectChangeCallBack`. Every method that reads `cacheBean` must run after `bind`.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.Interface.FlightPackageGroupInterface;
import ctrip.android.flight.view.Interface.PackageSelectCallback;
import ctrip.android.flight.view.common.fragment.FlightImageViewListFragment;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.widget.FlightAirlineTrainInfoBar;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlightPackageSpaceInfoView extends LinearLayout {

    /**
     * Kept so the click listener and `refresh` can load the arrow drawables; it is set once in
     * `initView`.
     */
    private Context context;
    /**
     * Null until `bind`; while null, `refresh` skips the whole package section and
     * `openPackageDetail` opens nothing.
     */
    private CtripBaseActivityV2 activity;
    private FlightAirlineTrainInfoBar trainInfoBar;
    private FlightSpaceInfoView spaceInfoView;
    private LinearLayout spaceInfoContainer;
    private LinearLayout packageGroup;
    private LinearLayout pkgLinkLayout;
    private LinearLayout pkgLinkParentLayout;
    private LinearLayout travelPkgLayout;
    /**
     * Recreated on every `refresh` that takes the selectable-package branch; the previous instance
     * is removed from `packageGroup` first, so groups never stack.
     */
    private FlightMiddlePackageGroupView packageSelectView;

    private FlightDetailGoCacheBean cacheBean;
    private CtripTextView packageSelectContent;
    private CtripTextView pkgIntroduce;
    private View packageDivideView;
    private TextView pkgSelectText;

    /**
     * Starts true, but each `refresh` forces it to false, so after binding the first tap on
     * `packageSelectContent` expands the area.
     */
    private boolean isPackageExpanded = true;
    private FlightSpaceInfoView.SpaceInfoListener spaceInfoListener; //信息修改和刷新的监听
    private PkgSelectChangeCallBack pkgSelectChangeCallBack;// 产品包下拉框选择之后的回调

    public FlightPackageSpaceInfoView(Context context)
    {
        super(context);
        initView(context);
    }

    public FlightPackageSpaceInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout directly to it, so each lookup
        // below searches this view's own children.
        View rootViewLayout = inflater.inflate(R.layout.flight_package_spaceinfo_layout, this);
        trainInfoBar = (FlightAirlineTrainInfoBar) rootViewLayout.findViewById(R.id.airline_train_info_bar);
        spaceInfoContainer = (LinearLayout) rootViewLayout.findViewById(R.id.flight_space_info_container);
        spaceInfoView = (FlightSpaceInfoView) rootViewLayout.findViewById(R.id.airline_train_space_info_view);
        packageGroup = (LinearLayout) rootViewLayout.findViewById(R.id.airline_train_package_group);
        pkgLinkLayout = (LinearLayout) rootViewLayout.findViewById(R.id.pkg_link_layout);
        packageSelectContent = (CtripTextView) rootViewLayout.findViewById(R.id.package_select_content);
        pkgLinkParentLayout = (LinearLayout) rootViewLayout.findViewById(R.id.pkg_link_parentlayout);
        packageDivideView = rootViewLayout.findViewById(R.id.package_divide_view);
        travelPkgLayout = (LinearLayout) rootViewLayout.findViewById(R.id.travel_pkg_layout1);
        pkgSelectText = (TextView) rootViewLayout.findViewById(R.id.pkg_select1);
        pkgIntroduce = (CtripTextView) rootViewLayout.findViewById(R.id.pkg_introduce1);
    }

    /**
     * Setting both fields before `refresh` is required: `refresh` dereferences `cacheBean` and
     * needs `activity` to build any package widgets.
     */
    public void bind(CtripBaseActivityV2 act, FlightDetailGoCacheBean cache)
    {
        this.cacheBean = cache;
        this.activity = act;

        this.refresh();
    }

    /**
     * The listener is only handed to `spaceInfoView` inside `refreshSpaceInfo`, so setting it
     * after `bind` takes effect at the next refresh.
     */
    public void setmodifyAndRefListener(FlightSpaceInfoView.SpaceInfoListener listener)
    {
        spaceInfoListener = listener;
    }

    public void setSegmentInfoLisnter(OnClickListener listener)
    {
        trainInfoBar.setOnClickListener(listener);
    }

    public void refresh()
    {
        boolean isTrain = false;

        // Bit 0x02 of the first go segment's train flag marks it as a train; for example flag 0x03
        // gives 0x03 & 0x02 = 0x02, so it is a train, while flag 0x01 gives 0, so it is not. With
        // no segments it stays false.
        if (cacheBean.flightDetailViewModel4Order.flightSegmentListForGo.size() > 0
            && (cacheBean.flightDetailViewModel4Order.flightSegmentListForGo.get(0).trainInfoModel.flag & 0x02) == 0x02)
        {
            isTrain = true;
        }

        trainInfoBar.renderViewAirlineTrain(cacheBean.flightDetailViewModel4Order, isTrain);
        trainInfoBar.setSegmentsIcon(isTrain);

        refreshSpaceInfo();

        //初始化一些控制visibility的变量
        packageSelectContent.setVisibility(View.GONE);
        // Clearing all package widgets first lets a repeated `refresh` switch from one package
        // mode to another without leftovers, such as old links in `pkgLinkLayout`.
        packageGroup.setVisibility(View.GONE);
        pkgLinkParentLayout.setVisibility(GONE);
        packageDivideView.setVisibility(GONE);
        travelPkgLayout.setVisibility(View.GONE);
        pkgLinkLayout.removeAllViews();
        if (packageSelectView != null) {
            packageGroup.removeView(packageSelectView);
            packageSelectView = null;
        }

        // Package UI is built only when the selected policy has bound packages and `bind` has
        // supplied an activity; otherwise the package area stays hidden.
        if (cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.bindingPackageModelList.size() > 0 && activity != null)
        {
            if (cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel.isTravelPackage)// 旅游券产品包
            {
                FlightPolicyInfoViewModel policy = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
                ArrayList<FlightPackageViewModel> packageList = policy.bindingPackageModelList;
                if (packageList != null && packageList.size() > 0) {
                    final FlightPackageViewModel firstPackage = packageList.get(0);
                    // Only a first package whose type equals the travel-coupon enum value gets its
                    // texts and its click-through set here.
                    if (firstPackage != null && firstPackage.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_TRAVELCOUPON.getValue()) {
                        String packageName = policy.packageContent + firstPackage.packageName;
                        if (policy.tagInfoModel.isAirlineMarket) {
                            packageName = policy.packageContent + firstPackage.packageName;
                        }

                        pkgSelectText.setText(packageName);
                        pkgIntroduce.setText(firstPackage.packageName);
                        pkgIntroduce.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openPackageDetail(firstPackage);
                            }
                        });
                    }
                }
                // In this branch these views are shown whenever the policy is tagged as a travel
                // package, regardless of whether the checks above set their text.
                travelPkgLayout.setVisibility(VISIBLE);
                pkgSelectText.setVisibility(VISIBLE);
                pkgIntroduce.setVisibility(VISIBLE);
                packageDivideView.setVisibility(VISIBLE);

            } else if (cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel.isSelectPackage())// 多产品包可以选择下拉
            {
                // Of the four callbacks, only `setPriceSpannable` does any work; it runs each time
                // the group view reports a new package content and price.
                packageSelectView = new FlightMiddlePackageGroupView(activity, cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel, new PackageSelectCallback() {
                    @Override
                    public void onPackageSelected(FlightPackageViewModel flightPackage) {
                    }

                    @Override
                    public void onPackageListRefresh() {
                    }

                    @Override
                    public void showPackageDialog(FlightPackageGroupInterface grovb, String dialogTitle, FlightDynamicFloatUtil.SourcePathType type, int pos) {
                    }

                    @Override
                    public void setPriceSpannable(CharSequence packageContent, SpannableStringBuilder packageDetailContent, PriceType price) {
                        packageSelectContent.setText(packageContent);

                        // The reported package price becomes a full price; for example tax 50,
                        // fuel 10, first train section 30 and package 20 give 110.
                        PriceType totalPrice = calcTotalPrice(price);

                        updateSpaceInfoPrice(totalPrice);

                        if (pkgSelectChangeCallBack != null) {
                            // The external callback receives the same total that the space info
                            // view displays.
                            pkgSelectChangeCallBack.onPriceTypeChanged(totalPrice);
                        }

                        // Stores the current selected go policy in the cache bean after each price
                        // update.
                        cacheBean.saveLastSelectedPkg(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
                    }
                }, getClass().getName());

                final ArrayList<FlightPackageViewModel> bindingPackages = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.bindingPackageModelList;

                int packageCount = bindingPackages.size();
                // Builds one clickable name per bound package, with " / " appended to every name
                // but the last; for example names A, B, C become "A / ", "B / ", "C" in
                // `pkgLinkLayout`.
                for (int i = 0; i < packageCount; i++) { // 设置产品包详情
                    final FlightPackageViewModel packageModel = bindingPackages.get(i);
                    LayoutParams layoutparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    if (activity != null) {
                        TextView tv = new TextView(activity);
                        tv.setLayoutParams(layoutparams);
                        tv.setTextAppearance(activity, 2131165857);

                        String packageInfo = packageModel.packageName;
                        if (i != packageCount - 1) {
                            packageInfo += " / ";
                        }
                        tv.setText(packageInfo);

                        tv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tap opens the package details and also logs the package name
                                // under the "c_package_intro" code.
                                openPackageDetail(packageModel);
                                Map<String,String> map = new HashMap<>();
                                map.put("content",packageModel.packageName);
                                CtripActionLogUtil.logCode("c_package_intro", map);
                            }
                        });

                        pkgLinkLayout.addView(tv);
                    }
                }
                // The group view is added after the links are built and is removed again by the
                // reset step on the next refresh.
                packageGroup.addView(packageSelectView);

                // The header text is seeded here from `FlightUtil.getSelectedInfo`; later
                // selections overwrite it through `setPriceSpannable`.
                packageSelectContent.setText(FlightUtil.getSelectedInfo(bindingPackages, cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel, null));
                packageGroup.setVisibility(View.VISIBLE);
                pkgLinkParentLayout.setVisibility(View.VISIBLE);
                packageSelectContent.setVisibility(View.VISIBLE);
                packageDivideView.setVisibility(VISIBLE);

                spaceInfoView.setSpacePadding(17, 14, 17, 6);
            }
        }

        // The toggle is attached in every mode, even while `packageSelectContent` is hidden.
        packageSelectContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPackageExpanded) {
                    // The close event is logged before the check below, so a refused collapse is
                    // still logged.
                    CtripActionLogUtil.logCode("c_package_close");
                    // When `FlightUtil.checkMultiPackageSelected` rejects the current selection,
                    // the area stays expanded and the arrow is left unchanged.
                    if (!FlightUtil.checkMultiPackageSelected(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel))
                    {
                        return;
                    }
                    isPackageExpanded = false;
                    packageGroup.setVisibility(View.GONE);
                    pkgLinkParentLayout.setVisibility(GONE);
                } else {
                    isPackageExpanded = true;
                    CtripActionLogUtil.logCode("c_package_open");
                    packageGroup.setVisibility(View.VISIBLE);
                    pkgLinkParentLayout.setVisibility(View.VISIBLE);
                }
                if (context != null) {
                    Drawable drawable = context.getResources().getDrawable(isPackageExpanded ? ctrip.android.flight.R.drawable.flight_ft_arrow_up_selector : ctrip.android.flight.R.drawable.flight_ft_arrow_down_selector);
                    // The arrow points up while the area is expanded and down while it is
                    // collapsed, and the same call is repeated after `refresh` collapses the area.
                    packageSelectContent.setCompoundDrawable(drawable, 2, 0, 0);
                }
            }
        });
        // 默认收起产品包选择区域
        isPackageExpanded = false;
        // These repeat the reset above and act only when the selectable branch made the group
        // visible.
        packageGroup.setVisibility(View.GONE);
        pkgLinkParentLayout.setVisibility(GONE);
        if (context != null) {
            Drawable drawable = context.getResources().getDrawable(isPackageExpanded ? ctrip.android.flight.R.drawable.flight_ft_arrow_up_selector : ctrip.android.flight.R.drawable.flight_ft_arrow_down_selector);
            packageSelectContent.setCompoundDrawable(drawable, 2, 0, 0);
        }
    }

    /**
     * A package with a description URL opens in an H5 container, provided an activity is bound.
     * Otherwise an image-list fragment is built from the package's `XpackageList` and
     * `XpackageTitle`, and it is added only when the activity and its support fragment manager
     * exist.
     */
    private void openPackageDetail(FlightPackageViewModel model){
        if (activity != null && !StringUtil.emptyOrNull(model.packageDescriptionURL)) {
            FlightUrls.goToFlightMaskH5Container(activity, model.packageDescriptionURL);
        } else if (model != null) {
            Bundle bundle = new Bundle();
            FlightImageViewListFragment fragment = new FlightImageViewListFragment();
            bundle.putSerializable("imageList", model.XpackageList);
            bundle.putString("titleContent", model.XpackageTitle);
            fragment.setArguments(bundle);
            if (activity != null && activity.getSupportFragmentManager() != null) {
                CtripFragmentExchangeController.addFragment(activity.getSupportFragmentManager(), fragment, fragment.getTagName());
            }
        }
    }

    /**
     * Called by `refresh` and public for callers that need the details rebound without rebuilding
     * the package area.
     */
    public void refreshSpaceInfo()
    {
        if (spaceInfoView != null)
        {
            // The airport-tax display is on when any of the three Hx flight flags on the cache
            // bean is set.
            boolean showAirportTax = cacheBean.isHxFlight || cacheBean.isHxPackageFlight || cacheBean.isHxTransitionFlight;
            spaceInfoView.bindDetailInfo(cacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText, false, false),
                cacheBean.flightDetailViewModel4Order, spaceInfoListener, showAirportTax);
        }
    }

    /**
     * Only changes the price shown in the space info view; `cacheBean` is left unchanged.
     */
    public void updateSpaceInfoPrice(PriceType price)
    {
        if (spaceInfoView != null)
        {
            spaceInfoView.showPrice(price);
        }
    }

    //计算总价（税费 + 首段火车价格 + 产品包价格）
    private PriceType calcTotalPrice(PriceType packagePrice) {
        // The adult price is the only base used: its tax plus its fuel charge.
        FlightPriceViewModel adultPriceModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel.adultPriceModel;
        long taxVal = adultPriceModel.taxPrice.priceValue + adultPriceModel.fuelChargePrice.priceValue;
        // Despite its name, this holds the price of the first train section of the first go
        // segment, or 0 when there is no segment or no section.
        long insurancePrice = 0;

        if (cacheBean.flightDetailViewModel4Order.flightSegmentListForGo.size() > 0) {
            if(cacheBean.flightDetailViewModel4Order.flightSegmentListForGo.get(0).trainInfoModel.trainSectionList.size()>0){
                insurancePrice = cacheBean.flightDetailViewModel4Order.flightSegmentListForGo.get(0).trainInfoModel.trainSectionList.get(0).price.priceValue;
            }
        }

        long totalVal = taxVal + insurancePrice + packagePrice.priceValue;
        return new PriceType(totalVal);
    }

    /**
     * Rebinds only the promotion text from the tour activity model and the selected go policy,
     * leaving the other space info untouched.
     */
    public void refreshDescription()
    {
        spaceInfoView.showPromotionText(cacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText, false, false),
            cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
    }

    /**
     * Returns true as soon as one bound package has `isSelectBuy` set; an empty list gives false.
     */
    public boolean hasSelectedBuyPackage()
    {
        boolean hasSelectedBuy = false;
        ArrayList<FlightPackageViewModel> bindingPackages = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.bindingPackageModelList;
        for (FlightPackageViewModel buyPackage : bindingPackages)
        {
            if (buyPackage.isSelectBuy)
            {
                hasSelectedBuy = true;
                break;
            }
        }
        return hasSelectedBuy;
    }

    /**
     * The field is read at callback time, so the callback can be set before or after `bind`.
     */
    public void setmPkgSelectChangeCallBack(PkgSelectChangeCallBack mPkgSelectChangeCallBack) {
        pkgSelectChangeCallBack = mPkgSelectChangeCallBack;
    }

    /**
     * The container background is swapped and the segment bar hidden only when `trainInfoBar` was
     * found at inflation.
     */
    public void hideSpaceInfo()
    {
        if (trainInfoBar != null)
        {
            spaceInfoContainer.setBackgroundResource(R.drawable.flight_list_bg_normal);
            trainInfoBar.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the recomputed total price, meaning taxes plus the first train section plus the
     * package, each time the package group reports a price.
     */
    public static interface PkgSelectChangeCallBack {
        void onPriceTypeChanged(PriceType onBoardPrice);
    }
}
