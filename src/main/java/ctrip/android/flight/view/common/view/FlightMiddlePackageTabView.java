/*
 * Shows one flight policy's bundled add-on packages as a strip of tabs above a detail panel, where
 * the panel holds the selected package's title, count, old price, promotion tags, check mark and
 * usage tip. Construction or initData first finds the views, then reads the policy's package list,
 * then builds one tab per package and clicks one of them. A tab click binds that package into the
 * panel and records the selected index as the container's tag. A tap on the detail area toggles
 * the package's isSelectBuy flag, updates the check mark and the tab dot, and sends label, price
 * text and total to the callback. Style JSON fetched per style template number is cached in
 * styleCache.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.svg.SVGImageView;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.util.FlightTextStyleUtil;
import ctrip.android.flight.view.Interface.FlightPackageGroupInterface;
import ctrip.android.flight.view.Interface.PackageSelectCallback;
import ctrip.android.flight.view.common.widget.FlightTagTextView;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.inland.model.FlightInland3XSelectInfoStyleModel;
import ctrip.android.imlib.utils.StringUtils;
import ctrip.business.handle.PriceType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Hosts the package tabs for one policy; processPackageClick and processConfirmDialogBtnClick are
 * the FlightPackageGroupInterface entry points.
 */
public class FlightMiddlePackageTabView extends LinearLayout implements FlightPackageGroupInterface {
    private LinearLayout containerLayout;
    private View contentView;
    private View tabsLayout;
    private RelativeLayout tabRelativeLayout;
    private View dividerView;
    private View closeButton;
    private SVGImageView svgButtonImage;
    private View packageClickView;
    private TextView titleText;
    private TextView countText;
    private TextView oldPriceText;
    private ImageView checkImage;
    private LinearLayout tagLayout;
    private TextView usingTipText;
    private View detailClickView;
    private ImageView closeImage;
    private FlightPolicyInfoViewModel policyInfo;
    /**
     * Tab i is built from packageModels.get(i) in the same loop, so tab indices and package
     * indices line up.
     */
    private List<FlightMiddlePackageTabItemView> tabItemViews = new ArrayList();
    /**
     * Stays empty unless the policy has multiple packages; it then refers to the policy's own
     * bindingPackageModelList, so flag changes made here land in the policy's data.
     */
    private ArrayList<FlightPackageViewModel> packageModels = new ArrayList();
    private FlightPackageViewModel selectedPackage;
    /**
     * Stays -1 until a tab is clicked; processPackageClick touches a tab dot only when it is 0 or
     * more.
     */
    private int selectedTabIndex = -1;
    /**
     * Set only by initPackageSelection, when the policy's DIYPackage promotion asks for single
     * selection.
     */
    private boolean isSingleSelect = false;
    private PackageSelectCallback callback;
    private FlightInland3XSelectInfoStyleModel styleModel;
    /**
     * Maps a package's styleTempNo to its style JSON; initData swaps in a map supplied by the
     * caller.
     */
    HashMap<String, String> styleCache = new HashMap();

    /**
     * initViews must run before the rest because the listeners and tabs use the views it finds,
     * and policyInfo must be set before initPackageSelection reads it, so it must not be null.
     */
    public FlightMiddlePackageTabView(Context context, ViewGroup layout, FlightPolicyInfoViewModel policy, PackageSelectCallback cb, FlightInland3XSelectInfoStyleModel styleModel) {
        super(context);
        this.containerLayout = (LinearLayout)layout;
        this.initViews(context);
        this.policyInfo = policy;
        this.styleModel = styleModel;
        this.callback = cb;
        this.initListener();
        this.initPackageSelection();
        this.setupTabs();
    }

    /**
     * Declared in a row layout: the view keeps the selected tab index itself, and initData binds
     * the row's policy (the style map is shared by the rows of one list).
     */
    public FlightMiddlePackageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the views are found here; no click listeners, selection or tabs exist until
        // initData runs.
        this.containerLayout = this;
        this.initViews(context);
    }

    public void initData(FlightPolicyInfoViewModel policy, PackageSelectCallback cb, FlightInland3XSelectInfoStyleModel styleModel, HashMap<String, String> styleCache) {
        this.policyInfo = policy;
        this.styleModel = styleModel;
        this.callback = cb;
        // Taking the caller's map lets a style JSON fetched for one row be reused by the other
        // rows.
        this.styleCache = styleCache;
        // A recycled row drops the tabs of the policy it showed before.
        this.tabItemViews.clear();
        this.tabRelativeLayout.removeAllViews();
        // A new list is made rather than clearing the old one, because the old one may be the
        // previous policy's bindingPackageModelList and clearing it would empty that policy's
        // data.
        this.packageModels = new ArrayList();
        // Reset because initPackageSelection only ever sets this flag to true.
        this.isSingleSelect = false;
        this.initListener();
        this.initPackageSelection();
        this.setupTabs();
    }

    private void initViews(Context context) {
        // Inflating with this view as root attaches the layout to it, and the view returned is
        // this root.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.view_flight_middle_package_tab_view, this);
        this.tabsLayout = this.contentView.findViewById(R.id.flight_middle_package_tabs_layout);
        this.tabRelativeLayout = (RelativeLayout)this.contentView.findViewById(R.id.flight_middle_package_relative_tabs);
        this.dividerView = this.contentView.findViewById(R.id.flight_middle_package_divider);
        this.closeButton = this.contentView.findViewById(R.id.flight_middle_package_tabs_close_button);
        this.svgButtonImage = (SVGImageView)this.contentView.findViewById(R.id.flight_middle_package_svg_image);
        this.packageClickView = this.contentView.findViewById(R.id.flight_middle_package_relative_layout);
        // The panel's widgets are looked up inside packageClickView, the area whose click reports
        // the selected package.
        this.titleText = (TextView)this.packageClickView.findViewById(R.id.flight_middle_package_item_text);
        this.countText = (TextView)this.packageClickView.findViewById(R.id.flight_middle_package_item_count);
        this.oldPriceText = (TextView)this.packageClickView.findViewById(R.id.flight_middle_package_item_price);
        this.checkImage = (ImageView)this.packageClickView.findViewById(R.id.flight_middle_package_item_check);
        this.tagLayout = (LinearLayout)this.packageClickView.findViewById(R.id.flight_middle_package_item_tag);
        this.usingTipText = (TextView)this.packageClickView.findViewById(R.id.flight_middle_package_using_tip);
        this.detailClickView = this.packageClickView.findViewById(R.id.flight_middle_package_detail_image_click_area);
        this.closeImage = (ImageView)this.contentView.findViewById(R.id.flight_middle_package_close_one_image);
    }

    /**
     * When isMultiplePackage is false, packageModels keeps its empty list and setupTabs builds
     * nothing. Single selection is trimmed on the policy's list before it is adopted, so the tabs
     * already show at most one package marked as bought.
     */
    private void initPackageSelection() {
        if (this.policyInfo.tagInfoModel.isMultiplePackage) {
            FlightInlandPromotionViewModel model = this.policyInfo.getPromotionViewModel(FlightInlandPromotionTypeEnum.DIYPackage);
            if (model != null && model.isPackageSingleSelect) {
                this.isSingleSelect = true;
                this.keepSingleSelection(this.policyInfo.bindingPackageModelList);
            }

            this.packageModels = this.policyInfo.bindingPackageModelList;
        }

    }

    /**
     * Tabs share the screen width minus 72dp and are placed side by side using left margins. For
     * example, 1080px wide at density 3 gives 1080 - 216 = 864; with three packages each tab is
     * 288px wide, at margins 0, 288 and 576. Integer division drops any remainder, so five
     * packages give 172px tabs and leave 4px unused.
     */
    private void setupTabs() {
        if (this.packageModels != null && this.packageModels.size() >= 1) {
            int totalWidth = this.getContext().getResources().getDisplayMetrics().widthPixels - DeviceUtil.getPixelFromDip(72.0F);
            // The click handler marks the clicked tab selected, unselects the others, stores its
            // index and binds its package into the panel.
            FlightMiddlePackageTabItemView.OnTabClickListener listener = new FlightMiddlePackageTabItemView.OnTabClickListener() {
                @Override
                public void onTabClick(View view, int index) {
                    view.setSelected(true);
                    FlightMiddlePackageTabView.this.selectedTabIndex = index;
                    if (index <= FlightMiddlePackageTabView.this.tabItemViews.size()) {
                        // The divider is hidden when the last tab is selected and shown for any
                        // other tab.
                        if (index == FlightMiddlePackageTabView.this.tabItemViews.size() - 1) {
                            FlightMiddlePackageTabView.this.dividerView.setVisibility(View.INVISIBLE);
                        } else {
                            FlightMiddlePackageTabView.this.dividerView.setVisibility(View.VISIBLE);
                        }

                        for(int i = 0; i < FlightMiddlePackageTabView.this.tabItemViews.size(); ++i) {
                            if (index != i) {
                                FlightMiddlePackageTabView.this.tabItemViews.get(i).setUnSelect();
                            }
                        }

                        // The index is kept on the container so that a later setupTabs on the same
                        // container reopens this tab.
                        FlightMiddlePackageTabView.this.containerLayout.setTag(index);
                        FlightMiddlePackageTabView.this.bindPackage(FlightMiddlePackageTabView.this.tabItemViews.get(index).getPackageViewModel());
                    }

                }
            };

            for(int i = 0; i < this.packageModels.size(); ++i) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(totalWidth / this.packageModels.size(), -1);
                layoutParams.setMargins(totalWidth / this.packageModels.size() * i, 0, 0, 0);
                FlightMiddlePackageTabItemView tabView = new FlightMiddlePackageTabItemView(this.getContext(), i, this.policyInfo, this.packageModels.get(i), listener);
                this.tabItemViews.add(tabView);
                this.tabRelativeLayout.addView(tabView, layoutParams);
            }

            // restore the tab that was selected last time, stored as the container's tag
            int tabIndex = 0;
            // The tag is cast to Integer, so any other kind of object stored as this container's
            // tag would make the cast fail.
            if (this.containerLayout != null && this.containerLayout.getTag() != null) {
                tabIndex = (Integer)this.containerLayout.getTag();
            }

            // With a single package its tab is clicked, the tab strip is hidden and the standalone
            // close image stands in for the strip's close button.
            if (this.tabItemViews != null && this.tabItemViews.size() == 1) {
                this.tabItemViews.get(0).performTabClick();
                this.tabsLayout.setVisibility(View.GONE);
                this.closeImage.setVisibility(View.VISIBLE);
            } else if (this.tabItemViews != null && this.tabItemViews.size() > 1) {
                this.closeImage.setVisibility(View.GONE);
                this.tabsLayout.setVisibility(View.VISIBLE);
                // A stored index from a row with more tabs than this one falls back to the first
                // tab.
                if (tabIndex < this.tabItemViews.size()) {
                    this.tabItemViews.get(tabIndex).performTabClick();
                } else {
                    this.tabItemViews.get(0).performTabClick();
                }

                // A throwaway SVGImageView renders the delete icon in the style's button color,
                // and its drawable is moved onto the real button. Color.parseColor throws
                // IllegalArgumentException on a color string it cannot parse.
                SVGImageView imageTmp = new SVGImageView(this.getContext());
                imageTmp.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageTmp.setSvgPaintColor(Color.parseColor(this.styleModel.getButtonColor()));
                imageTmp.setSvgSrc(R.raw.flight_order_delete_svg_file, this.getContext());
                this.svgButtonImage.setImageDrawable(imageTmp.getDrawable());
                // For a button style of width 20 and height 12, imageWidth is 20, the view becomes
                // 20dp square and scaleY is 12 / 20 = 0.6.
                int imageWidth = this.styleModel.getButtonWidth() > this.styleModel.getButtonHeight() ? this.styleModel.getButtonWidth() : this.styleModel.getButtonHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.svgButtonImage.getLayoutParams();
                if (params != null) {
                    // square view sized by the larger side, then scaled down along the shorter side
                    params.width = DeviceInfoUtil.getPixelFromDip((float)imageWidth);
                    params.height = DeviceInfoUtil.getPixelFromDip((float)imageWidth);
                    if (this.styleModel.getButtonWidth() > this.styleModel.getButtonHeight()) {
                        this.svgButtonImage.setScaleY((float)this.styleModel.getButtonHeight() / (float)imageWidth);
                    } else {
                        this.svgButtonImage.setScaleX((float)this.styleModel.getButtonWidth() / (float)imageWidth);
                    }
                }
            }

        }
    }

    /**
     * A null package is ignored, which leaves the previous selectedPackage and panel contents in
     * place.
     */
    private void bindPackage(FlightPackageViewModel packageViewModel) {
        if (packageViewModel != null) {
            this.selectedPackage = packageViewModel;
            String jsonStyle = "";
            // Style JSON is read from the cache by template number, or fetched and cached on a
            // miss. An empty template number leaves jsonStyle empty and caches nothing.
            if (!StringUtils.isEmpty(packageViewModel.styleTempNo) && this.styleCache.containsKey(packageViewModel.styleTempNo)) {
                jsonStyle = this.styleCache.get(packageViewModel.styleTempNo);
            } else if (!StringUtils.isEmpty(packageViewModel.styleTempNo)) {
                jsonStyle = FlightTextStyleUtil.getStyleJson(packageViewModel.styleTempNo);
                this.styleCache.put(packageViewModel.styleTempNo, jsonStyle);
            }

            CharSequence styleTitle = FlightTextStyleUtil.getTextWithStyleTag(packageViewModel.packageTitleWithStyle, jsonStyle, 15, "#333333");
            String packageTitle = FlightTextStyleUtil.getTextWithoutStyleTag(packageViewModel.packageTitleWithStyle);
            CharSequence oldPriceTitle;
            SpannableStringBuilder builder;
            // When both the styled and the plain title are empty, the title is built from "￥", the
            // adult price and the package name. A count "×N份" is shown only when minCount is above
            // 1: minCount 2 shows "×2份", while minCount 1 hides it. Otherwise a non-empty styled
            // title wins over the plain one, and the count is hidden.
            if (styleTitle != null && StringUtils.isEmpty(styleTitle.toString()) && StringUtils.isEmpty(packageTitle)) {
                builder = new SpannableStringBuilder("￥");
                builder.append(StringUtil.toDecimalString(packageViewModel.adultPrice.price.priceValue));
                builder.append(packageViewModel.packageName);
                this.titleText.setText(builder);
                if (packageViewModel.adultPrice.minCount > 1) {
                    this.countText.setVisibility(View.VISIBLE);
                    this.countText.setText("×" + packageViewModel.adultPrice.minCount + "份");
                } else {
                    this.countText.setVisibility(View.GONE);
                }
            } else if (styleTitle != null && !StringUtils.isEmpty(styleTitle.toString())) {
                this.countText.setVisibility(View.GONE);
                this.titleText.setText(styleTitle);
            } else {
                this.countText.setVisibility(View.GONE);
                this.titleText.setText(packageTitle);
            }

            oldPriceTitle = FlightTextStyleUtil.getTextWithStyleTag(packageViewModel.packageOldPriceMsgWithStyle, jsonStyle, 12, "#FF7B00");
            // An empty styled result falls back to the plain old-price message; any other result,
            // null included, is set as given.
            if (oldPriceTitle != null && StringUtils.isEmpty(oldPriceTitle.toString())) {
                this.oldPriceText.setText(packageViewModel.packageOldPriceMsg);
            } else {
                this.oldPriceText.setText(oldPriceTitle);
            }

            // Old tags are removed first so rebinding another package does not stack tags. The tag
            // string is split on "|" and empty pieces are skipped, so "A||B" yields two tags.
            this.tagLayout.removeAllViews();
            if (!StringUtils.isEmpty(packageViewModel.packagePromotTag)) {
                String[] tagTitles = packageViewModel.packagePromotTag.split("\\|");
                String[] tagArray = tagTitles;
                int tagCount = tagTitles.length;

                for(int tagIndex = 0; tagIndex < tagCount; ++tagIndex) {
                    String tagTitle = tagArray[tagIndex];
                    if (!StringUtils.isEmpty(tagTitle)) {
                        FlightTagTextView flightTagTextView = new FlightTagTextView(this.getContext());
                        // Each tag's size, color and weight come from the style of its first style
                        // tag key, with a default size of 10 and a default color of #8299b8.
                        // Border and text share that color.
                        String key = FlightTextStyleUtil.getFirstStyleTagKey(tagTitle);
                        int size = FlightTextStyleUtil.getStyleSize(jsonStyle, key, 10);
                        int color = FlightTextStyleUtil.getStyleColor(jsonStyle, key, "#8299b8");
                        boolean bold = FlightTextStyleUtil.getStyleIsBold(jsonStyle, key);
                        String tagText = FlightTextStyleUtil.getTextWithoutStyleTag(tagTitle);
                        flightTagTextView.setTextSize(size);
                        flightTagTextView.setTextSize((float)size);
                        flightTagTextView.setBold(bold);
                        flightTagTextView.setTextColor(color);
                        flightTagTextView.setBorderColor(color);
                        flightTagTextView.setTextStr(tagText);
                        flightTagTextView.setCustomDraw(true);
                        float textWidth = flightTagTextView.getPaint().measureText(tagText);
                        // The tag gets a fixed width of the measured text plus 3dp padding on each
                        // side, and a 6dp right margin separates it from the next tag.
                        int totalTextWidth = (int)(textWidth + (float)DeviceUtil.getPixelFromDip(3.0F) + (float)DeviceUtil.getPixelFromDip(3.0F));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(totalTextWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.rightMargin = DeviceUtil.getPixelFromDip(6.0F);
                        this.tagLayout.addView(flightTagTextView, layoutParams);
                    }
                }
            }

            // The check mark mirrors the package's isSelectBuy flag.
            Drawable pd = this.getContext().getResources().getDrawable(packageViewModel.isSelectBuy ? R.drawable.flight_package_check : R.drawable.flight_package_uncheck);
            this.checkImage.setImageDrawable(pd);
            // A styled usage tip is used when it is non-empty, otherwise the raw tip is shown; an
            // empty tip clears the text so a recycled panel shows none.
            if (!StringUtils.isEmpty(packageViewModel.packageUsingTip)) {
                CharSequence usingTipTitle = FlightTextStyleUtil.getTextWithStyleTag(packageViewModel.packageUsingTip, jsonStyle, 11, "#999999");
                if (usingTipTitle != null && !StringUtils.isEmpty(usingTipTitle.toString())) {
                    this.usingTipText.setText(usingTipTitle);
                } else {
                    this.usingTipText.setText(packageViewModel.packageUsingTip);
                }
            } else {
                this.usingTipText.setText("");
            }

        }
    }

    /**
     * Tapping the package area reports selectedPackage to the callback, and it is null until a tab
     * has been bound. Tapping the detail area toggles the selection through processPackageClick.
     */
    public void initListener() {
        this.packageClickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FlightMiddlePackageTabView.this.callback != null) {
                    FlightMiddlePackageTabView.this.callback.onPackageSelected(FlightMiddlePackageTabView.this.selectedPackage);
                }

            }
        });
        this.detailClickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Packages of type 10 log an extra action code before the toggle.
                if (FlightMiddlePackageTabView.this.selectedPackage.packageType == 10) {
                    CtripActionLogUtil.logCode("c_middle_xxscard");
                }

                FlightMiddlePackageTabView.this.processPackageClick();
            }
        });
    }

    // keeps only the first package marked as bought, clears the rest
    private void keepSingleSelection(List<FlightPackageViewModel> packageList) {
        // A null or empty list is left alone. For flags [false, true, true], the first true is
        // kept, and the result is [false, true, false].
        if (packageList != null && packageList.size() > 0) {
            boolean hasSelectTrue = false;
            Iterator iterator = packageList.iterator();

            while(true) {
                while(iterator.hasNext()) {
                    FlightPackageViewModel packageViewModel = (FlightPackageViewModel)iterator.next();
                    if (!hasSelectTrue && packageViewModel.isSelectBuy) {
                        hasSelectTrue = true;
                    } else {
                        packageViewModel.isSelectBuy = false;
                    }
                }

                return;
            }
        }
    }

    /**
     * Both close views get the same listener: setupTabs shows the strip's close button when there
     * are several tabs and the close image when there is only one.
     */
    public void setClickCloseListener(OnClickListener listener) {
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(listener);
        }

        if (this.closeImage != null) {
            this.closeImage.setOnClickListener(listener);
        }

    }

    @Override
    public void processConfirmDialogBtnClick(boolean isOk) {
        FlightInlandPromotionViewModel promotionViewModel = this.policyInfo.getPromotionViewModel(FlightInlandPromotionTypeEnum.DIYPackage);
        if (promotionViewModel != null && this.callback != null) {
            HashMap extendInfo = new HashMap();
            if (this.selectedPackage != null) {
                extendInfo.put("content", this.selectedPackage.packageName);
            }

            if (isOk) {
                CtripActionLogUtil.logCode("c_package_need", extendInfo);
                if (promotionViewModel.isPackageOkBtnCloseGroup) {
                    this.callback.onPackageListRefresh();
                }
            } else {
                CtripActionLogUtil.logCode("c_package_noneed", extendInfo);
                if (promotionViewModel.isPackageCancelBtnCloseGroup) {
                    this.callback.onPackageListRefresh();
                }
            }
        }

    }

    @Override
    public void processPackageClick() {
        // Requires selectedPackage, which is set once setupTabs has bound a tab. The policy is
        // marked as operated, and then the package's bought flag is flipped.
        this.policyInfo.isOperated = true;
        this.selectedPackage.isSelectBuy = !this.selectedPackage.isSelectBuy;
        Drawable pd = this.getContext().getResources().getDrawable(this.selectedPackage.isSelectBuy ? R.drawable.flight_package_check : R.drawable.flight_package_uncheck);
        this.checkImage.setImageDrawable(pd);
        // The dot on the current tab shows whether its package is now bought.
        if (this.selectedTabIndex >= 0) {
            this.tabItemViews.get(this.selectedTabIndex).setPointVisiblity(this.selectedPackage.isSelectBuy);
        }

        // In single-select mode every other tab's package is cleared, so that at most one stays
        // bought.
        if (this.isSingleSelect) {
            this.clearOtherSelections(this.selectedPackage);
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The text is "￥" plus the display ticket price. The "￥" and the amount get separate text
        // appearances, and 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. FlightUtil's order-button text
        // is appended after it.
        String price = "￥" + this.policyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay();
        stringBuilder.append(price);
        stringBuilder.setSpan(new TextAppearanceSpan(this.getContext(), 1510604810), 0, 1, 33);
        stringBuilder.setSpan(new TextAppearanceSpan(this.getContext(), R.style.mc_font_white_devide), 1, price.length(), 33);
        stringBuilder.append(FlightUtil.getOrderButtonDisplay(false, this.packageModels));
        if (this.callback != null) {
            // The total is the ticket price value plus the selected packages' sum. A ticket of 500
            // plus one bought package priced 30 with minCount 2 gives 560.
            PriceType totalPrice = new PriceType(this.policyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue + this.calculateSelectedPrice(this.packageModels));
            this.callback.setPriceSpannable(FlightUtil.getSelectedInfo(this.policyInfo.bindingPackageModelList, this.policyInfo, this.styleModel), stringBuilder, totalPrice);
        }

        // Selection and deselection are logged under different codes, each with the package name.
        Map<String, String> extendInfo = new HashMap();
        extendInfo.put("content", this.selectedPackage.packageName);
        if (this.selectedPackage.isSelectBuy) {
            CtripActionLogUtil.logCode("c_package_select", extendInfo);
        } else {
            CtripActionLogUtil.logCode("c_package_unselect", extendInfo);
        }

    }

    // sum of price times minimum count over the packages marked as bought
    private long calculateSelectedPrice(ArrayList<FlightPackageViewModel> models) {
        // Unbought packages add 0 whatever their minCount. Packages (30, minCount 2, bought) and
        // (50, minCount 1, not bought) sum to 60, and an empty list gives 0.
        long totalPrice = 0L;

        FlightPackageViewModel model;
        long price;
        for(Iterator iterator = models.iterator(); iterator.hasNext(); totalPrice += (long)model.adultPrice.minCount * price) {
            model = (FlightPackageViewModel)iterator.next();
            price = 0L;
            if (model.isSelectBuy) {
                price = model.adultPrice.price.priceValue;
            }
        }

        return totalPrice;
    }

    /**
     * Walks the tab views and skips null views, tabs without a package and the package equal to
     * selectedModel. Every remaining package is marked not bought and its tab dot is hidden.
     */
    private void clearOtherSelections(FlightPackageViewModel selectedModel) {
        if (this.tabItemViews != null && this.tabItemViews.size() >= 1) {
            Iterator iterator = this.tabItemViews.iterator();

            while(true) {
                while(true) {
                    FlightMiddlePackageTabItemView view;
                    FlightPackageViewModel otherModel;
                    do {
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }

                            view = (FlightMiddlePackageTabItemView)iterator.next();
                            otherModel = null;
                            if (view != null) {
                                otherModel = view.getPackageViewModel();
                            }
                        } while(otherModel == null);
                    } while(otherModel.equals(selectedModel));

                    otherModel.isSelectBuy = false;
                    view.setPointVisiblity(false);
                }
            }
        }
    }
}
