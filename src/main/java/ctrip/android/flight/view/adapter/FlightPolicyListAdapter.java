/*
 * Binds one row of a flight fare-policy list for each FlightPolicyInfoViewModel. The row shows the
 * price, tag areas, grade and sale text, rob-ticket rate, a package section and an order button.
 * getView reuses or creates a ViewHolder, then runs a fixed sequence of bind steps, and some steps
 * read what earlier steps left on screen. The constructor reads an AB-test value once, and it
 * decides which package layout variant the selector uses. Package-selector callbacks write back
 * into the model (isOpened, selected packages), rebind parts of the row and invalidate the list so
 * every row is rebuilt from the models.
 */
package ctrip.android.flight.view.adapter;

import ctrip.android.flight.R;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.svg.SVGImageView;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagStyleInformationModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.Interface.FlightPackageGroupInterface;
import ctrip.android.flight.view.Interface.PackageSelectCallback;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightUserSpiritUtil;
import ctrip.android.flight.view.common.view.FlightMiddlePackageGroupView;
import ctrip.android.flight.view.common.view.FlightMiddlePackageTabView;
import ctrip.android.flight.view.common.widget.FlightTagTextView;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightUserSpiritRecordItem;
import ctrip.android.flight.view.model.ViewScaler;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.handle.PriceType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * policyList, selectedPosition, itemCallback, clickListener, touchListener, styleList, styleModel,
 * optionFlag and highlightIndex come from InlandPolicyBaseAdapter. This class reads them, and the
 * only one it assigns is policyList, in setPolicyList.
 */
public class FlightPolicyListAdapter extends InlandPolicyBaseAdapter {
    /**
     * Map supplied by the caller through setTagCache. saveTagContents writes into it, and it stays
     * null until set, in which case nothing is saved.
     */
    private HashMap<String, String> tagCache;

    /**
     * These three flags are set only in the constructor from the AB-test value and are read during
     * package binding. Each flag defaults to false, so an empty or null AB value gives the plain
     * group layout.
     */
    private boolean useInlinePackageLayout = false;
    private boolean useWebPackageIntro = false;
    private boolean useTabGroupLayout = false;
    /**
     * One map per adapter, handed to every row's tab view in initData, so whatever the tab views
     * put in it is shared across all rows. This class never writes to it.
     */
    HashMap<String, String> packageTagMap = new HashMap<>();

    /**
     * Caches the row's child views after the first findViewById pass, so recycled rows skip the
     * lookups. The holder is stored as the row view's tag.
     */
    protected class ViewHolder {
        TextView bottomInfoText;
        ViewGroup selectorContainer;
        Button orderButton;
        ViewGroup orderLayout;
        TextView orderHintText;
        TextView orderLabelText;

        View packageSectionView;
        View packageSectionBgView;
        View packageInfoView;
        TextView packageInfoTitleText;
        CtripTextView packageInfoLinkText;
        View packageSelectView;
        CtripTextView packageSelectedText;
        View packageSelectClickView;
        SVGImageView packageArrowIcon;
        View packageGroupDivider;
        LinearLayout packageGroupContainer;
        FlightMiddlePackageTabView packageTabView;
        LinearLayout packageTagContainer;
        View packageDividerTop;
        View packageDividerBottom;

        RelativeLayout priceRowLayout;
        TextView priceText;
        TextView priceSubText;
        TextView hotelTipText;

        LinearLayout tagAreaLayout1;
        LinearLayout tagAreaLayout2;
        LinearLayout tagAreaLayout3;
        LinearLayout tagAreaLayout4;
        TextView emergencyText;

        TextView ticketTypeText;
        RelativeLayout ticketRowLayout;
        LinearLayout gradeContainer;

        TextView robRateText;
        TextView robTipText;
        View robTipDivider;
    }

    /**
     * Shown in the selected-package line while a tab-layout package list is open, in place of the
     * selection summary.
     */
    private final String selectHintText = "请选择您需要的附加产品";

    /**
     * Version letters map to flags as follows. B sets web intro and inline layout. E sets inline
     * layout only. F, G and K set web intro only. H sets web intro and tab-group layout. Any other
     * value sets nothing. The comparison ignores case, so "h" behaves like "H".
     */
    public FlightPolicyListAdapter(Activity activity, View.OnClickListener clickListener) {
        super(activity, clickListener);
        String val = FlightABTestUtilLocal.getVersionMiddlePackageV2();
        if (!StringUtil.emptyOrNull(val)) {
            if (val.equalsIgnoreCase("B") || val.equalsIgnoreCase("F") || val.equalsIgnoreCase("G") || val.equalsIgnoreCase("H") || val.equalsIgnoreCase("K")) {
                useWebPackageIntro = true;
            }
            if (val.equalsIgnoreCase("B") || val.equalsIgnoreCase("E")) {
                useInlinePackageLayout = true;
            }
            if (val.equalsIgnoreCase("H")) {
                useTabGroupLayout = true;
            }
        }
    }

    /**
     * Passed to FlightUserSpiritUtil in bindInfoText to build the bottom reduce-price tip. It can
     * stay null if never set.
     */
    private FlightUserSpiritRecordItem spiritRecordItem = null;

    public void setSpiritRecordItem(FlightUserSpiritRecordItem spiritRecordItem) {
        this.spiritRecordItem = spiritRecordItem;
    }

    /**
     * The caller keeps its own reference, so tags saved during binding show up in the caller's
     * map.
     */
    public void setTagCache(HashMap<String, String> tagCache) {
        this.tagCache = tagCache;
    }


    @Override
    public void setPolicyList(ArrayList<FlightPolicyInfoViewModel> list) {
        // Stores the caller's list as is, so later changes the caller makes to that list are seen
        // on the next getView.
        policyList = list;
        String val = FlightABTestUtilLocal.getVersionMiddlePackageV2();

        // 版本 H 下按配置默认展开 DIY 套餐
        if (StringUtil.isNotEmpty(val) && val.equalsIgnoreCase("H")) {
            // Under version H only, each model's isOpened is reset to its configured default each
            // time a list is set. Under other versions the isOpened values already in the models
            // are kept.
            if (policyList != null && policyList.size() > 0) {
                for (FlightPolicyInfoViewModel model : policyList) {
                    model.isOpened = model.isDefaultUnfoldDIYPackage();
                }
            }
        }
        // Notifies after isOpened is adjusted, so the first rebind already uses the default unfold
        // state.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Follows the usual ListView recycling pattern. A new row is inflated and its views looked
        // up only when convertView is null; otherwise the holder is read back from the tag.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates with a null parent, so the inflated root's layout params are not resolved
            // against the list.
            convertView = activity.getLayoutInflater().inflate(1510146361, null);
            bindViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // policyList must hold an element at position here; this reads it without a bounds or null
        // check.
        final FlightPolicyInfoViewModel model = policyList.get(position);
        // The order of the bind calls below matters. bindInfoText runs before bindTagAreas because
        // area type 15 depends on whether the bottom info text ended up visible. Price and
        // rob-rate text are set before bindTagAreas, which measures those views to decide whether
        // a tag overflows.
        setRowBackground(position, convertView);
        bindInfoText(holder, model);
        bindClickListeners(position, holder, convertView);
        bindPriceAndHotelTip(holder, model);
        bindRobTicketRate(holder, model);
        bindTagAreas(holder, model);
        bindEmergencyAndTicketType(holder, model);
        bindPackageSection(holder, model);
        bindOrderButton(holder, model);
        playEntryAnimation(convertView, position);

        return convertView;
    }

    /**
     * The package sub-views are looked up inside packageSectionView or packageSelectView rather
     * than the whole row. The one exception is packageTabView, which is found from convertView.
     */
    private void bindViews(ViewHolder holder, View convertView) {
        holder.selectorContainer = convertView.findViewById(R.id.selector_container);
        holder.orderButton = convertView.findViewById(R.id.order_button);
        holder.orderLayout = convertView.findViewById(R.id.order_layout);
        holder.orderHintText = convertView.findViewById(R.id.order_hint_text);
        holder.orderLabelText = convertView.findViewById(R.id.order_label_text);
        holder.priceRowLayout = convertView.findViewById(R.id.first_row_layout);
        holder.priceText = convertView.findViewById(R.id.price_text);
        holder.priceSubText = convertView.findViewById(R.id.price_sub_text);
        holder.hotelTipText = convertView.findViewById(R.id.hotel_tip_text);
        holder.tagAreaLayout1 = convertView.findViewById(R.id.tag_area_layout1);
        holder.tagAreaLayout2 = convertView.findViewById(R.id.tag_area_layout2);
        holder.tagAreaLayout3 = convertView.findViewById(R.id.tag_area_layout3);
        holder.tagAreaLayout4 = convertView.findViewById(R.id.tag_area_layout4);

        // 套餐
        holder.packageSectionView = convertView.findViewById(R.id.package_section);
        holder.packageSectionBgView = convertView.findViewById(R.id.package_section_bg);
        holder.packageInfoView = holder.packageSectionView.findViewById(R.id.package_info_layout);
        holder.packageInfoTitleText = holder.packageInfoView.findViewById(R.id.package_info_title);
        holder.packageInfoLinkText = holder.packageInfoView.findViewById(R.id.package_info_link);
        holder.packageSelectView = holder.packageSectionView.findViewById(R.id.package_select_layout);
        holder.packageSelectedText = holder.packageSelectView.findViewById(R.id.package_select_content);
        holder.packageArrowIcon = holder.packageSelectView.findViewById(R.id.package_select_arrow);
        holder.packageSelectClickView = holder.packageSelectView.findViewById(R.id.package_select_click);
        holder.packageGroupDivider = holder.packageSelectView.findViewById(R.id.package_select_divider);
        holder.packageGroupContainer = holder.packageSelectView.findViewById(R.id.package_select_container);
        holder.packageTabView = convertView.findViewById(R.id.package_select_tab);
        holder.packageTagContainer = holder.packageSelectView.findViewById(R.id.package_tag_container);
        holder.packageDividerTop = holder.packageSelectView.findViewById(R.id.package_divider_top);
        holder.packageDividerBottom = holder.packageSelectView.findViewById(R.id.package_divider_bottom);

        holder.emergencyText = convertView.findViewById(R.id.emergency_text);
        holder.ticketTypeText = convertView.findViewById(R.id.ticket_type_text);
        holder.ticketRowLayout = convertView.findViewById(R.id.second_row_layout);
        holder.gradeContainer = convertView.findViewById(R.id.sale_grade_container);

        holder.robTipText = convertView.findViewById(R.id.ticket_info);
        holder.robTipDivider = convertView.findViewById(R.id.ticket_info_line);

        holder.robRateText = convertView.findViewById(R.id.third_layout_txt);
        holder.bottomInfoText = convertView.findViewById(R.id.bottom_info_text);
    }

    /**
     * Shows the reduce-price tip when FlightUserSpiritUtil returns text, and hides the view when
     * the tip is empty.
     */
    private void bindInfoText(ViewHolder holder, final FlightPolicyInfoViewModel model) {
        String value = FlightUserSpiritUtil.getInstance().getReducePriceTip(spiritRecordItem, model);
        if (StringUtil.isEmpty(value)) {
            holder.bottomInfoText.setVisibility(View.GONE);
        } else {
            holder.bottomInfoText.setText(value);
            holder.bottomInfoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The background depends only on whether this position equals the inherited selectedPosition.
     * Both branches set a resource, so a recycled row never keeps the previous row's highlight.
     */
    private void setRowBackground(int position, View convertView) {
        if (position == selectedPosition) {
            convertView.setBackgroundResource(1510080957);
        } else {
            convertView.setBackgroundResource(1510080988);
        }
    }

    /**
     * Every bind attaches listeners again because recycled rows may now show a different position.
     */
    private void bindClickListeners(final int position, final ViewHolder holder, View convertView) {
        // The row index is stored as the tag on each clickable child. The shared clickListener
        // receives only the View, so it can recover which row was tapped from the tag.
        holder.orderButton.setTag(position);
        holder.selectorContainer.setTag(position);
        holder.orderLayout.setTag(position);
        holder.orderLabelText.setTag(position);
        holder.orderHintText.setTag(position);

        // A new listener is created per bind so it captures the current position. Quick repeat
        // taps are dropped by CheckDoubleClick, and nothing happens while itemCallback is null.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckDoubleClick.isFastDoubleClick() && itemCallback != null) {
                    itemCallback.onPolicyIndexChanged(position);
                }
            }
        });

        // The order, selector and order-layout views share the listeners passed in from outside
        // instead of per-row ones. orderLabelText and orderHintText only receive a position tag.
        holder.orderButton.setOnClickListener(clickListener);
        holder.selectorContainer.setOnClickListener(clickListener);
        holder.orderLayout.setOnClickListener(clickListener);
        holder.orderLayout.setOnTouchListener(touchListener);
        holder.orderButton.setOnTouchListener(touchListener);
        holder.selectorContainer.setOnTouchListener(touchListener);
    }

    /**
     * The main price always comes from the adult ticket price. The sub-price line is filled only
     * for multiple-package or bind-one-package rows, and only when FlightUtil returns non-empty
     * text for the bound packages.
     */
    private void bindPriceAndHotelTip(ViewHolder holder, FlightPolicyInfoViewModel model) {
        String priceForDisplay = model.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay();
        holder.priceText.setText(priceForDisplay);

        String priceWithPkgText = "";
        // Travel-package rows take precedence: the sub-price stays empty for them even if a
        // package flag is also set.
        if (model.tagInfoModel.isTravelPackage) {
            priceWithPkgText = "";
        } else if (model.tagInfoModel.isMultiplePackage || model.tagInfoModel.isBindOnePkg) {
            priceWithPkgText = FlightUtil.getSelectedPkgPriceStr(this.getClass().getName(), model.bindingPackageModelList);
        }
        if (!StringUtil.emptyOrNull(priceWithPkgText)) {
            holder.priceSubText.setVisibility(View.VISIBLE);
            holder.priceSubText.setText(priceWithPkgText);
        } else {
            holder.priceSubText.setVisibility(View.GONE);
        }

        // The hotel space tip is read twice, once to test and once to show. An empty tip hides the
        // view.
        if (!StringUtil.isEmpty(model.flightBindHotelInfoViewModel.getFlightBindHotelSpaceTipStringInMiddle())) {
            holder.hotelTipText.setVisibility(View.VISIBLE);
            holder.hotelTipText.setText(model.flightBindHotelInfoViewModel.getFlightBindHotelSpaceTipStringInMiddle());
        } else {
            holder.hotelTipText.setVisibility(View.GONE);
        }
    }

    /**
     * Each bind first clears all four tag rows and hides them, so tags from a recycled row never
     * carry over. addTagViews makes a row visible again only when it actually adds a view.
     */
    private void bindTagAreas(ViewHolder holder, FlightPolicyInfoViewModel model) {
        holder.tagAreaLayout1.removeAllViews();
        holder.tagAreaLayout2.removeAllViews();
        holder.tagAreaLayout3.removeAllViews();
        holder.tagAreaLayout4.removeAllViews();
        holder.tagAreaLayout1.setVisibility(View.GONE);
        holder.tagAreaLayout2.setVisibility(View.GONE);
        holder.tagAreaLayout3.setVisibility(View.GONE);
        holder.tagAreaLayout4.setVisibility(View.GONE);

        // Each area setting is routed by areaType. Type 9 goes to row 1, type 8 to row 2 with the
        // overflow handling, and type 15 to row 4. Any other type is ignored.
        for (FlightInlandMiddleTagAreasetInformationModel setModel : model.areaSettingList) {
            if (setModel.areaType == 9) {
                // Every call here passes 11 as the areaType argument, so addTagViews uses its
                // non-13 text appearance.
                addTagViews(holder.tagAreaLayout1, setModel.tagAreaDetailInforList, styleList, 11);
            } else if (setModel.areaType == 8) {
                // Row 2 gets at most the first two tags when the area holds more than two; see
                // getLimitedTagDetails.
                ArrayList<FlightInlandMiddleTagAreaDetailInformationModel> tags = getLimitedTagDetails(setModel);
                addTagViews(holder.tagAreaLayout2, tags, styleList, 11);

                // 动态调整：如果标签过多，把最后一个标签挤到新的一行
                int layoutWidth = FlightCommonUtil.getLayoutAreaWidth(holder.tagAreaLayout2);
                // Overflow is checked only when the area holds more than one tag, and only after
                // row 2 has been filled, so its measured width includes the tags just added.
                if (setModel.tagAreaDetailInforList.size() > 1 && isLayoutOverflowing(holder.priceRowLayout, holder.robRateText, layoutWidth)) {
                    // The last tag shown in row 2 is taken out and re-added alone in row 3. For
                    // example, with five tags row 2 shows two; on overflow the second one moves to
                    // row 3.
                    holder.tagAreaLayout2.removeViewAt(tags.size() - 1);
                    ArrayList<FlightInlandMiddleTagAreaDetailInformationModel> overflowTags = new ArrayList<>();
                    overflowTags.add(setModel.tagAreaDetailInforList.get(tags.size() - 1));
                    addTagViews(holder.tagAreaLayout3, overflowTags, styleList, 11);

                    // Adds a BELOW rule so the ticket row sits under the row-3 overflow tags
                    // instead of overlapping them.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ticketRowLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.tag_area_layout3);
                }
                // Saves the area's full tag list to the cache, not the two-tag subset that was
                // displayed.
                saveTagContents(model, setModel.tagAreaDetailInforList);
            } else if (setModel.areaType == 15 && holder.bottomInfoText.getVisibility() != View.VISIBLE) {
                // 底部信息未显示时才展示该区域的标签
                addTagViews(holder.tagAreaLayout4, setModel.tagAreaDetailInforList, styleList, 11);
            }
        }
    }

    /**
     * Returns a list of the first two tags when the area has more than two. Otherwise it returns
     * the area's own list object, not a copy. Example: five tags give a new list of two, while two
     * tags give the original list of two.
     */
    private ArrayList<FlightInlandMiddleTagAreaDetailInformationModel> getLimitedTagDetails(FlightInlandMiddleTagAreasetInformationModel setModel) {
        ArrayList<FlightInlandMiddleTagAreaDetailInformationModel> tags = new ArrayList<>();
        if (setModel.tagAreaDetailInforList.size() > 2) {
            for (int i = 0; i < 2; i++) {
                tags.add(setModel.tagAreaDetailInforList.get(i));
            }
        }
        return (tags != null && tags.size() > 0) ? tags : setModel.tagAreaDetailInforList;
    }

    /**
     * Free width is the screen width minus an 83dp left margin minus the rob-rate text width and
     * the price row width. Example: a 1080px screen at density 3 gives 1080 - 249 - 200 - 300 =
     * 331px, so a 400px tag row counts as overflowing.
     */
    private boolean isLayoutOverflowing(RelativeLayout priceRow, TextView robRateText, int layoutWidth) {
        int priceRowWidth = FlightCommonUtil.getLayoutAreaWidth(priceRow);
        int robRateWidth = FlightCommonUtil.getLayoutAreaWidth(robRateText);
        int screenWidth = DeviceInfoUtil.getScreenSize(activity.getResources().getDisplayMetrics())[0];
        int leftMargin = DeviceInfoUtil.getPixelFromDip(activity.getResources().getDisplayMetrics(), 83.0f);
        int remainingWidth = screenWidth - leftMargin - robRateWidth - priceRowWidth;
        return remainingWidth < layoutWidth;
    }

    /**
     * Each tag's content is stored under a key built from model.productID + i, with i being the
     * tag's index. Nothing is saved when the cache or the list is null.
     */
    private void saveTagContents(FlightPolicyInfoViewModel model, ArrayList<FlightInlandMiddleTagAreaDetailInformationModel> tags) {
        if (tagCache == null || tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            tagCache.put(model.productID + i, tags.get(i).tagContent);
        }
    }

    /**
     * Grade and sale info are rebuilt first. Then the emergency text, ticket type and rob-ticket
     * title are each shown only when their text is present.
     */
    private void bindEmergencyAndTicketType(ViewHolder holder, FlightPolicyInfoViewModel model) {
        bindGradeAndSaleInfo(holder, model);

        if (!StringUtil.emptyOrNull(model.emergencyMessage)) {
            holder.emergencyText.setVisibility(View.VISIBLE);
            holder.emergencyText.setText(model.emergencyMessage);
        } else {
            holder.emergencyText.setVisibility(View.GONE);
        }

        // The ticket type line also needs the inherited optionFlag to be true.
        if (optionFlag && !StringUtil.emptyOrNull(model.inlandTicketTypeInfo)) {
            holder.ticketTypeText.setVisibility(View.VISIBLE);
            holder.ticketTypeText.setText(model.inlandTicketTypeInfo);
        } else {
            holder.ticketTypeText.setVisibility(View.GONE);
        }

        // The rob-ticket title and its divider are shown or hidden together, and only while the
        // row is in waiting state.
        if (model.tagInfoModel.isInWaiting && !StringUtil.emptyOrNull(model.robTicketTitle)) {
            holder.robTipText.setVisibility(View.VISIBLE);
            holder.robTipDivider.setVisibility(View.VISIBLE);
            holder.robTipText.setText(model.robTicketTitle);
        } else {
            holder.robTipText.setVisibility(View.GONE);
            holder.robTipDivider.setVisibility(View.GONE);
        }
    }

    /**
     * The container is emptied and a fresh grade/sale layout inflated on every bind, so it never
     * holds more than one child.
     */
    protected void bindGradeAndSaleInfo(ViewHolder holder, FlightPolicyInfoViewModel model) {
        holder.gradeContainer.removeAllViews();
        View gradeSaleLayout = activity.getLayoutInflater().inflate(1510146341, null);
        TextView gradeText = gradeSaleLayout.findViewById(R.id.sale_grade_text);
        TextView saleLimitText = gradeSaleLayout.findViewById(R.id.sale_limit_text);

        if (!StringUtil.emptyOrNull(model.flightGradeModel.gradeDescription)) {
            gradeText.setVisibility(View.VISIBLE);
            gradeText.setText(model.flightGradeModel.gradeDescription);
            // Highlighted grades get a different text appearance from normal ones.
            int style = model.flightGradeModel.isHighLight ? 1510604914 : 2131428328;
            gradeText.setTextAppearance(activity, style);
        } else {
            gradeText.setVisibility(View.GONE);
        }

        saleLimitText.setText(model.saleLimitAndRefundMsg);
        holder.gradeContainer.addView(gradeSaleLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * There are three cases. Travel-package rows show a static info line. Select-package rows show
     * a selector with a package list. All other rows hide the whole section.
     */
    private void bindPackageSection(ViewHolder holder, FlightPolicyInfoViewModel model) {
        if (model.tagInfoModel.isTravelPackage) {
            final ArrayList<FlightPackageViewModel> pkgList = model.bindingPackageModelList;
            if (pkgList != null && pkgList.size() > 0) {
                final FlightPackageViewModel pkg = pkgList.get(0);
                // The info line is shown only when the first bound package is a travel coupon. An
                // empty list, a null first entry or any other type hides the section.
                if (pkg != null && pkg.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_TRAVELCOUPON.getValue()) {
                    holder.packageSectionView.setVisibility(View.VISIBLE);
                    holder.packageInfoView.setVisibility(View.VISIBLE);
                    holder.packageSelectView.setVisibility(View.GONE);

                    // The title is the model's packageContent followed by the package name. The
                    // link repeats the name and opens that package's detail.
                    String content = model.packageContent + pkg.packageName;
                    if (model.tagInfoModel.isAirlineMarket) {
                        content = model.packageContent + pkg.packageName;
                    }
                    holder.packageInfoTitleText.setText(content);
                    holder.packageInfoLinkText.setText(pkg.packageName);
                    holder.packageInfoLinkText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPackageDetail(pkg);
                        }
                    });
                } else {
                    holder.packageSectionView.setVisibility(View.GONE);
                }
            } else {
                holder.packageSectionView.setVisibility(View.GONE);
            }
        } else if (model.tagInfoModel.isSelectPackage()) {
            // Selector mode shows the select area and hides the static info line used by
            // travel-package rows.
            holder.packageSectionView.setVisibility(View.VISIBLE);
            holder.packageSelectView.setVisibility(View.VISIBLE);
            holder.packageInfoView.setVisibility(View.GONE);

            final ArrayList<FlightPackageViewModel> packages = model.bindingPackageModelList;
            // Toggles the row's open state. It logs an open or close code, updates the
            // selected-package text and the tab or divider visibility, then invalidates the list
            // so every row rebinds.
            View.OnClickListener selectListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on an open list is ignored when FlightUtil.checkMultiPackageSelected
                    // returns false, so the list can only be closed once that check passes.
                    if (model.isOpened && !FlightUtil.checkMultiPackageSelected(model)) {
                        return;
                    }
                    stopAnimating();
                    if (model.isOpened) {
                        CtripActionLogUtil.logCode("c_package_close");
                    } else {
                        CtripActionLogUtil.logCode("c_package_open");
                    }
                    // The flag lives on the model, not the view, so the state survives row
                    // recycling and the rebind from notifyDataSetInvalidated.
                    model.isOpened = !model.isOpened;
                    if (useTabGroupLayout && model.tagInfoModel.isMultiplePackage) {
                        bindSelectedPackageText(holder, model);
                        holder.packageTabView.setVisibility(model.isOpened ? View.VISIBLE : View.GONE);
                        holder.packageGroupDivider.setVisibility(View.GONE);
                    } else {
                        holder.packageTabView.setVisibility(View.GONE);
                        holder.packageGroupDivider.setVisibility(model.isOpened ? View.VISIBLE : View.GONE);
                    }
                    // Invalidating, rather than only notifying, makes the list rebuild its rows.
                    notifyDataSetInvalidated();
                }
            };

            holder.packageSelectedText.setVisibility(View.VISIBLE);
            holder.packageSelectClickView.setOnClickListener(selectListener);

            // Draws the section border as a dashed line with 2dp dashes and 2dp gaps in the
            // style's dotted-line color. The stroke is 1dp wide when isDottedLineWeight is true,
            // otherwise 1px. Color.parseColor throws IllegalArgumentException if the style color
            // string cannot be parsed.
            GradientDrawable drawable = (GradientDrawable) holder.packageSectionBgView.getBackground();
            if (drawable != null) {
                if (styleModel.isDottedLineWeight()) {
                    drawable.setStroke(DeviceInfoUtil.getPixelFromDip(1.0F), Color.parseColor(styleModel.getDottedLineColor()), DeviceInfoUtil.getPixelFromDip(2.0F), DeviceInfoUtil.getPixelFromDip(2.0F));
                } else {
                    drawable.setStroke(1, Color.parseColor(styleModel.getDottedLineColor()), DeviceInfoUtil.getPixelFromDip(2.0F), DeviceInfoUtil.getPixelFromDip(2.0F));
                }
            }

            // One callback per bind. The package views use it to push selection changes back into
            // this row.
            PackageSelectCallback callback = new PackageSelectCallback() {
                @Override
                public void setPriceSpannable(CharSequence priceText, SpannableStringBuilder spannableStringBuilder, PriceType type) {
                    // After a selection change, the summary text is updated when one is given.
                    // Then the order button, price line and rob-rate text are rebound, since all
                    // of them depend on the packages selected.
                    if (priceText != null) {
                        holder.packageSelectedText.setText(priceText);
                    }
                    if (itemCallback != null) {
                        itemCallback.showPolicyInfo(model);
                    }
                    bindOrderButton(holder, model);
                    bindPriceAndHotelTip(holder, model);
                    bindRobTicketRate(holder, model);
                }

                @Override
                public void onPackageSelected(FlightPackageViewModel pkg) {
                    // An intro dialog opens only when the package has a clause key or a
                    // description URL. The clause key wins and is opened as WEB_SCRIPT; otherwise
                    // the URL is opened as WEB_URL. Type 10 also logs an extra code.
                    if (!StringUtil.isEmpty(pkg.packageClauseKey) || !StringUtil.isEmpty(pkg.packageDescriptionURL)) {
                        if (itemCallback != null) {
                            if (pkg.packageType == 10) {
                                CtripActionLogUtil.logCode("c_middle_xxs_info");
                            }
                            itemCallback.showPolicyDialog(null, (!StringUtil.isEmpty(pkg.packageClauseKey)) ? pkg.packageClauseKey : pkg.packageDescriptionURL, !StringUtil.isEmpty(pkg.packageClauseKey) ? FlightDynamicFloatUtil.SourcePathType.WEB_SCRIPT : FlightDynamicFloatUtil.SourcePathType.WEB_URL, false, pkg.packageType);
                        }
                        Map<String, String> params = new HashMap<>();
                        params.put("content", pkg.packageName);
                        CtripActionLogUtil.logCode("c_package_intro", params);
                    }
                }

                @Override
                public void showPackageDialog(FlightPackageGroupInterface groupInterface, String url, FlightDynamicFloatUtil.SourcePathType pathType, int pkgType) {
                    // Forwards a dialog request raised by a package group, passing true as the
                    // fourth argument, where the other dialog calls in this class pass false.
                    if (itemCallback != null) {
                        itemCallback.showPolicyDialog(groupInterface, url, pathType, true, pkgType);
                    }
                }

                @Override
                public void onPackageListRefresh() {
                    if (holder == null || holder.packageSelectClickView == null) {
                        return;
                    }
                    // Simulates a tap on the selector, so a refresh runs through selectListener
                    // with the same guard, logging and invalidation.
                    holder.packageSelectClickView.performClick();
                }
            };

            // Both containers are cleared before rebuilding, so package views from a recycled row
            // are dropped.
            holder.packageGroupContainer.removeAllViews();
            holder.packageTagContainer.removeAllViews();

            // With the tab-group layout and a multiple-package row, the tab view replaces the
            // group view and the package name tags. The tab view is shown only while the row is
            // open.
            if (useTabGroupLayout && model.tagInfoModel.isMultiplePackage) {
                holder.packageGroupDivider.setVisibility(View.GONE);
                holder.packageTabView.setVisibility(model.isOpened ? View.VISIBLE : View.GONE);
                holder.packageTabView.initData(model, callback, styleModel, packageTagMap);
                bindSelectedPackageText(holder, model);
            } else {
                holder.packageTabView.setVisibility(View.GONE);
                holder.packageGroupDivider.setVisibility(model.isOpened ? View.VISIBLE : View.GONE);

                // These use the non-short-circuit & on booleans. The result matches &&, since both
                // sides are plain fields.
                boolean isInlineLayout = useInlinePackageLayout & model.tagInfoModel.isMultiplePackage;
                boolean isWebLayout = useWebPackageIntro & model.tagInfoModel.isMultiplePackage;
                FlightMiddlePackageGroupView groupView = new FlightMiddlePackageGroupView(activity, model, callback, this.getClass().getName(), isInlineLayout, isWebLayout, styleModel);
                holder.packageGroupContainer.addView(groupView);

                int pkgCount = packages.size();
                // Inline multiple-package rows join names with " | " and hide both dividers. Other
                // rows use " / ".
                String separator = useInlinePackageLayout & model.tagInfoModel.isMultiplePackage ? " | " : " / ";
                if (useInlinePackageLayout & model.tagInfoModel.isMultiplePackage) {
                    holder.packageDividerTop.setVisibility(View.GONE);
                    holder.packageDividerBottom.setVisibility(View.GONE);
                }

                // One text view per package. Every name except the last gets the separator, so
                // packages A, B and C read "A / ", "B / ", "C".
                for (int i = 0; i < pkgCount; i++) {
                    final FlightPackageViewModel pkg = packages.get(i);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView tagText = new TextView(activity);
                    tagText.setLayoutParams(params);
                    tagText.setGravity(Gravity.CENTER);
                    tagText.setSingleLine(true);
                    tagText.setTextAppearance(activity, 2131428395);

                    String text = pkg.packageName;
                    if (i != pkgCount - 1) {
                        text = text + separator;
                    }
                    tagText.setText(text);
                    tagText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type-10 packages open their intro dialog in every layout variant.
                            // Other packages open it only under web intro with multiple packages,
                            // and otherwise fall back to the inherited showPackageDetail.
                            if (pkg.packageType == 10) {
                                CtripActionLogUtil.logCode("c_middle_xxs_info");
                                if (itemCallback != null) {
                                    itemCallback.showPolicyDialog(null, StringUtil.isEmpty(pkg.packageClauseKey) ? pkg.packageDescriptionURL : pkg.packageClauseKey, StringUtil.isEmpty(pkg.packageClauseKey) ? FlightDynamicFloatUtil.SourcePathType.WEB_URL : FlightDynamicFloatUtil.SourcePathType.WEB_SCRIPT, false, pkg.packageType);
                                }
                            } else if (useWebPackageIntro & model.tagInfoModel.isMultiplePackage) {
                                if (itemCallback != null) {
                                    itemCallback.showPolicyDialog(null, StringUtil.isEmpty(pkg.packageClauseKey) ? pkg.packageDescriptionURL : pkg.packageClauseKey, StringUtil.isEmpty(pkg.packageClauseKey) ? FlightDynamicFloatUtil.SourcePathType.WEB_URL : FlightDynamicFloatUtil.SourcePathType.WEB_SCRIPT, false, pkg.packageType);
                                }
                            } else {
                                showPackageDetail(pkg);
                            }
                            // The intro-click code is logged with the package name whichever
                            // branch ran.
                            Map<String, String> params = new HashMap<>();
                            params.put("content", pkg.packageName);
                            CtripActionLogUtil.logCode("c_package_intro", params);
                        }
                    });
                    holder.packageTagContainer.addView(tagText);
                }
                holder.packageTagContainer.setClickable(true);

                // The summary is built from the bound package list, the model and the current
                // style.
                holder.packageSelectedText.setText(FlightUtil.getSelectedInfo(packages, model, styleModel));
            }

            // 更新箭头图标样式
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.packageArrowIcon.getLayoutParams();
            // A throwaway SVGImageView is used only to render the SVG in the style's button color.
            // Its drawable is then copied into the row's arrow icon.
            SVGImageView imageView = new SVGImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int width;
            imageView.setSvgPaintColor(Color.parseColor(styleModel.getButtonColor()));
            // One icon resource is used while closed and another while open, so the arrow follows
            // isOpened.
            int resId = !model.isOpened ? 1510277129 : 1510277131;
            imageView.setSvgSrc(resId, activity);
            holder.packageArrowIcon.setImageDrawable(imageView.getDrawable());
            // The icon box becomes a square whose side is the larger of the style's button width
            // and height in dp.
            if (styleModel.getButtonWidth() > styleModel.getButtonHeight()) {
                width = styleModel.getButtonWidth();
            } else {
                width = styleModel.getButtonHeight();
            }
            // The shorter axis is then scaled down to restore the style's proportions. For
            // example, width 12 and height 8 give a 12dp square with scaleY 8/12 ≈ 0.67. Equal
            // sides take the else branch with scaleX 1.
            if (layoutParams != null) {
                layoutParams.height = layoutParams.width = DeviceInfoUtil.getPixelFromDip(width);
                if (styleModel.getButtonWidth() > styleModel.getButtonHeight()) {
                    holder.packageArrowIcon.setScaleY(((float) styleModel.getButtonHeight()) / ((float) width));
                } else {
                    holder.packageArrowIcon.setScaleX(((float) styleModel.getButtonWidth()) / ((float) width));
                }
            }
        } else {
            holder.packageSectionView.setVisibility(View.GONE);
        }
    }

    /**
     * Open rows show the fixed hint in a separate text appearance. Closed rows show the FlightUtil
     * summary of the current selection.
     */
    private void bindSelectedPackageText(ViewHolder holder, FlightPolicyInfoViewModel model) {
        if (model.isOpened) {
            holder.packageSelectedText.setText(selectHintText);
            holder.packageSelectedText.setTextAppearance(activity, 1510604872);
        } else {
            CharSequence text = FlightUtil.getSelectedInfo(model.bindingPackageModelList, model, styleModel);
            holder.packageSelectedText.setText(text);
        }
    }

    /**
     * The label comes from the model's buttonContent. "预订" is shortened to "订", and texts of four
     * or more characters are split after the first two, so "立即预订" becomes "立即\n预订". An empty
     * content falls back to "订".
     */
    private void bindOrderButton(ViewHolder holder, FlightPolicyInfoViewModel model) {
        String quantityStr = "";
        int quantity = model.quantity;
        if (quantity > 0) {
            quantityStr = Integer.toString(quantity);
        }

        String buttonText;
        // Texts of two or three characters are kept as they are.
        if (!StringUtil.emptyOrNull(model.buttonContent)) {
            buttonText = model.buttonContent;
            if (buttonText.equalsIgnoreCase("预订")) {
                buttonText = "订";
            } else if (buttonText.length() >= 4) {
                String firstPart = buttonText.substring(0, 2);
                String secondPart = buttonText.substring(2, buttonText.length());
                buttonText = firstPart + "\n" + secondPart;
            }
        } else {
            buttonText = "订";
        }

        // The button takes its alternate look only when the model allows graying and no package is
        // selected at all.
        boolean isPackageSelected = FlightUtil.checkMultiPackageSelectedAtLeastOne(model);
        boolean isDisabled = model.canOrderBtnBeGray() && !isPackageSelected;

        boolean hasTagText = hasTagAreaWithText(quantityStr, model);

        // Whether the label is one character or longer picks one of two resource sets. hasTagText
        // then picks between the label-with-hint layout and the plain button.
        if (buttonText.length() <= 1) {
            if (hasTagText) {
                holder.orderLayout.setVisibility(View.VISIBLE);
                holder.orderButton.setVisibility(View.GONE);
                holder.orderLayout.setBackgroundResource(!isDisabled ? 1510080600 : 1510080572);
                holder.orderLabelText.setText(buttonText);
                // The hint is formatted from a string resource with the quantity. A quantity of
                // zero or less passes an empty string.
                holder.orderHintText.setText(CtripBaseApplication.getInstance().getString(1510539514, new Object[]{quantityStr}));
                holder.orderHintText.setTextAppearance(activity, !isDisabled ? 2131428020 : 1510604815);
                holder.orderLabelText.setTextAppearance(activity, 2131428842);
            } else {
                holder.orderLayout.setVisibility(View.GONE);
                holder.orderButton.setVisibility(View.VISIBLE);
                holder.orderButton.setText(buttonText);
                holder.orderButton.setBackgroundResource(!isDisabled ? 1510080599 : 1510080602);
                holder.orderButton.setTextAppearance(activity, 2131428842);
            }
        } else {
            if (hasTagText) {
                holder.orderLayout.setVisibility(View.VISIBLE);
                holder.orderButton.setVisibility(View.GONE);
                holder.orderLayout.setBackgroundResource(!isDisabled ? 1510081008 : 1510080572);
                holder.orderLabelText.setText(buttonText);
                holder.orderHintText.setText(CtripBaseApplication.getInstance().getString(1510539514, new Object[]{quantityStr}));
                holder.orderHintText.setTextAppearance(activity, !isDisabled ? 2131428020 : 1510604815);
                // Labels longer than two characters, such as a split "立即\n预订" of length 5, get the
                // smaller appearance.
                if (buttonText.length() > 2) {
                    holder.orderLabelText.setTextAppearance(activity, !isDisabled ? 1510604813 : 1510604814);
                } else {
                    holder.orderLabelText.setTextAppearance(activity, !isDisabled ? 1510604819 : 1510604820);
                }
            } else {
                holder.orderLayout.setVisibility(View.GONE);
                holder.orderButton.setVisibility(View.VISIBLE);
                holder.orderButton.setText(buttonText);
                holder.orderButton.setBackgroundResource(!isDisabled ? 1510081010 : 1510080602);
                if (buttonText.length() > 2) {
                    holder.orderButton.setTextAppearance(activity, !isDisabled ? 1510604910 : 2131428097);
                } else {
                    holder.orderButton.setTextAppearance(activity, !isDisabled ? 1510604912 : 2131428650);
                }
            }
        }
    }


    /**
     * The rate text is shown only for rows in waiting state with a non-empty rate from FlightUtil.
     * Every other case hides it, so a recycled row never keeps a stale rate.
     */
    private void bindRobTicketRate(ViewHolder holder, FlightPolicyInfoViewModel model) {
        if (model.tagInfoModel.isInWaiting) {
            String robRateText = FlightUtil.getRobTicketRateInfo(model);
            if (!StringUtil.emptyOrNull(robRateText)) {
                holder.robRateText.setVisibility(View.VISIBLE);
                holder.robRateText.setText(robRateText);
            } else {
                holder.robRateText.setVisibility(View.GONE);
            }
        } else {
            holder.robRateText.setVisibility(View.GONE);
        }
    }


    /**
     * Builds one view per tag with FlightCommonUtil and appends it to tagLayout. The first child
     * gets no left margin and later ones get 6dp. The layout becomes visible only if at least one
     * view is added.
     */
    protected void addTagViews(LinearLayout tagLayout, ArrayList<FlightInlandMiddleTagAreaDetailInformationModel> tags, List<FlightInlandMiddleTagStyleInformationModel> styles, int areaType) {
        for (FlightInlandMiddleTagAreaDetailInformationModel tag : tags) {
            final ViewScaler scaler = FlightCommonUtil.createTagViewMidPage(tag, styles, "loadTag", areaType);
            // Tags for which no view can be built are skipped without affecting the margins of
            // later tags.
            if (scaler == null || scaler.view == null) {
                continue;
            }
            if (scaler.view instanceof FlightTagTextView) {
                // areaType 13 selects one text appearance for tag text views; any other value
                // selects the other.
                if (areaType == 13) {
                    ((FlightTagTextView) scaler.view).setTextAppearance(activity, 1510604842);
                } else {
                    ((FlightTagTextView) scaler.view).setTextAppearance(activity, 1510604841);
                }
            }

            // Heights are fixed in dp: 20dp for scaled tags and 15dp for wrap-content tags.
            int defaultWidth = DeviceInfoUtil.getPixelFromDip(activity.getResources().getDisplayMetrics(), 15.0f);
            int defaultHeight = DeviceInfoUtil.getPixelFromDip(activity.getResources().getDisplayMetrics(), 20.0f);
            // With a non-zero denominator, the width is the scaler's result for the 20dp height. A
            // zero denominator yields -1, which selects the wrap-content branch.
            int width = scaler.denominator != 0 ? scaler.scale(defaultHeight) : -1;
            if (width != -1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, defaultHeight);
                int marginWidth = tagLayout.getChildCount() == 0 ? 0 : 6;
                int marginLeft = DeviceInfoUtil.getPixelFromDip(activity.getResources().getDisplayMetrics(), marginWidth);
                layoutParams.setMargins(marginLeft, 0, 0, 0);
                tagLayout.addView(scaler.view, layoutParams);
            } else {
                // Wrap-content tags get 2dp of padding on the left and right so their text does
                // not touch the edges.
                scaler.view.setPadding(DeviceInfoUtil.getPixelFromDip(activity.getResources().getDisplayMetrics(), 2.0f), 0, DeviceInfoUtil.getPixelFromDip(activity.getResources().getDisplayMetrics(), 2.0f), 0);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, defaultWidth);
                int marginWidth = tagLayout.getChildCount() == 0 ? 0 : 6;
                int marginLeft = DeviceInfoUtil.getPixelFromDip(activity.getResources().getDisplayMetrics(), marginWidth);
                layoutParams.setMargins(marginLeft, 0, 0, 0);
                tagLayout.addView(scaler.view, layoutParams);
            }

            tagLayout.setVisibility(View.VISIBLE);
            // For the tag whose index equals highlightIndex, the first layout pass reports its
            // on-screen left, right, top and bottom edges, in that order, to the adapter's
            // setPadding method.
            if (tag.tagIndex == highlightIndex) {
                scaler.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int[] location = new int[2];
                        scaler.view.getLocationOnScreen(location);
                        int left = location[0];
                        int right = left + scaler.view.getWidth();
                        int top = location[1];
                        int bottom = top + scaler.view.getHeight();
                        setPadding(left, right, top, bottom);
                        // The listener removes itself after the first callback, so the bounds are
                        // reported once and not on every later layout pass.
                        scaler.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }
}
