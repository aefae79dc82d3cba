/*
 * Renders one multi-price package row and keeps it in step with the selection flags held in its
 * view model. setArguments supplies the model, depart time and fragment manager; updateView then
 * sets the name and icon, and refreshSelection scans every price item to pick the selected state
 * (title, station, switch on, hand-over time row) or the unselected state (lowest-price tip,
 * switch off). For package type 20, a tap on the content opens a park selection fragment whose
 * callback triggers a rescan, and a tap on the hand-over row opens a time picker bounded relative
 * to the depart time. Each rescan passes the model to the select callback, if one is set.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackagePriceItemModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageSubPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageViewModel;
import ctrip.android.flight.view.common.fragment.FlightParkSelectFragment;
import ctrip.android.flight.view.common.widget.CtripDateTimePickerDialog;
import ctrip.android.flight.view.common.widget.CtripFlightSwitcher;
import ctrip.android.flight.view.common.widget.HandOverTimePickerDialog;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

/**
 * Builds its child views at construction time, but shows real data only after setArguments. Both
 * click listeners read packageViewModel, so setArguments must run before the user can tap.
 */
public class FlightMultiPricePackageItemVA extends FlightMultiPricePackageItem {
    public FlightMultiPricePackageItemVA(Context context) {
        this(context, null);
    }

    public FlightMultiPricePackageItemVA(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Field initializers such as parkClickListener have already run by this point, because
        // they run right after super(), so initViews can attach them.
        initViews();
    }

    private TextView packageNameView;
    private TextView contentView;
    private TextView discView;
    private TextView additionalTitleView;
    private TextView additionalContentView;
    private ImageView packageIcon;
    private ImageView packageIconForLayout;
    private ImageView packageIconLink;

    private RelativeLayout contentLayout;
    private RelativeLayout additionalLayout;

    private CtripFlightSwitcher switcher;
    private View clickView;

    private void initViews() {
        // The layout is inflated without a parent and then added with explicit params, so the
        // root's own XML layout params are replaced by MATCH_PARENT width and WRAP_CONTENT height.
        View layout = LayoutInflater.from(context).inflate(R.layout.flight_multi_price_package_item, null);
        bottomDivider = layout.findViewById(R.id.package_bottom_divider);
        packageNameView = (TextView) layout.findViewById(R.id.package_name);
        contentView = (TextView) layout.findViewById(R.id.package_content);
        discView = (TextView) layout.findViewById(R.id.package_disc);
        packageIcon = (ImageView) layout.findViewById(R.id.package_icon);
        packageIconForLayout = (ImageView) layout.findViewById(R.id.package_icon_for_layout);
        packageIconLink = (ImageView) layout.findViewById(R.id.package_icon_link);
        additionalTitleView = (TextView) layout.findViewById(R.id.package_additional_layout_title);
        additionalContentView = (TextView) layout.findViewById(R.id.package_additional_layout_content);
        contentLayout = (RelativeLayout) layout.findViewById(R.id.flight_order_package_content);
        additionalLayout = (RelativeLayout) layout.findViewById(R.id.package_additional_layout);
        switcher = (CtripFlightSwitcher) layout.findViewById(R.id.package_switch);
        clickView = layout.findViewById(R.id.package_click_view);
        packageIcon.setOnClickListener(showPackageDisc);
        packageIconLink.setOnClickListener(showPackageDisc);
        packageNameView.setOnClickListener(showPackageDisc);
        contentLayout.setOnClickListener(parkClickListener);
        additionalLayout.setOnClickListener(parkTimeClickListener);
        clickView.setOnClickListener(parkClickListener);
        addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // If no model is set yet, updateView skips the name and icon, and the unselected-state
        // branch also does nothing.
        updateView();

    }

    /**
     * Counts a price item as chosen only if it is valid, flagged selected and not marked isNoNeed.
     * The break leaves only the inner loop, but hasSelected stays true. The callback is notified
     * on every call, even when the state did not change.
     */
    private void refreshSelection() {
        boolean hasSelected = false;
        if (packageViewModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageViewModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageViewModel.priceList) {
                    if (priceItemModel.isItemValid && priceItemModel.isSelected && !priceItemModel.isNoNeed) {
                        hasSelected = true;
                        break;
                    }
                }
            }
        }
        if (hasSelected) {// 意味着有选中项
            showSelectedState();
        } else {
            showUnselectedState();
        }

        if (multiPricePackageSelectCallBack != null) {
            multiPricePackageSelectCallBack.onPackageSelectChanged(packageViewModel);
        }
    }

    private void updateView() {
        if (packageViewModel != null) {
            packageNameView.setText(packageViewModel.packageName);
            if (!StringUtil.emptyOrNull(packageViewModel.packageIconUrl)) {
                packageIcon.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the space of this second copy of the icon in the
                // layout while the visible icon is shown.
                packageIconForLayout.setVisibility(View.INVISIBLE);
                ImageLoader.getInstance().displayImage(packageViewModel.packageIconUrl, packageIcon);
                ImageLoader.getInstance().displayImage(packageViewModel.packageIconUrl, packageIconForLayout);
            } else {
                packageIcon.setVisibility(View.GONE);
                packageIconForLayout.setVisibility(View.GONE);
            }
        }
        refreshSelection();
    }

    /**
     * Shows the cheapest valid, needed item across all sub-packages. For example, with prices 30
     * and 25 where the 25 item is isNoNeed, minPrice ends at 30. That value is put in place of the
     * "{0}" placeholder in packageSellTips.
     */
    private void showUnselectedState() {
        if (packageViewModel != null) {
            long minPrice = Integer.MAX_VALUE;
            for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageViewModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageViewModel.priceList) {
                    if (priceItemModel.isItemValid && !priceItemModel.isNoNeed) {
                        if (priceItemModel.price.priceValue < minPrice) {
                            minPrice = priceItemModel.price.priceValue;
                        }
                    }
                }
            }
            contentView.setText(packageViewModel.packageSellTips.replace("{0}", StringUtil.toDecimalString(minPrice)));
            discView.setText(packageViewModel.packageRemark);
            additionalLayout.setVisibility(GONE);
            switcher.setSwitchChecked(false);
        }
    }

    /**
     * Reads back the stored hand-over time and formats it as date and time joined by a space, in
     * the same way showSelectedState does.
     */
    private void updateHandOverTimeText() {
        Calendar c = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());
        String dateStr = DateUtil.getCalendarStrBySimpleDateFormat(c, 17);
        String timeStr = DateUtil.getCalendarStrBySimpleDateFormat(c, 13);
        additionalContentView.setText(dateStr + " " + timeStr);
    }

    //显示已选定的状态
    private void showSelectedState() {
        String title = "";
        String disc = "";
        int defaultHoverOverHours = 0;
        // The break at the end leaves only the inner loop. When several sub-packages each hold a
        // selected item, the last such sub-package overwrites title, disc and selectPriceType, and
        // within each sub-package its first selected item is used.
        for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageViewModel.subPackagePriceList) {
            for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageViewModel.priceList) {
                if (priceItemModel.isItemValid && priceItemModel.isSelected && !priceItemModel.isNoNeed) {
                    title = getAbbreviatedPackageTitle(subPackageViewModel) + priceItemModel.quantity + "天" + "¥" + priceItemModel.price.getPriceValueForDisplay();
                    // The station address is added after a full-width comma only when it is not
                    // empty. Otherwise only the station name is shown.
                    disc = priceItemModel.parkStationName + (StringUtil.emptyOrNull(priceItemModel.parkStationAddress) ? "" : "，" + priceItemModel.parkStationAddress);
                    // Price type 2 uses the ZZTC default hours. Type 1, and any other value, falls
                    // back to type 1 with the DKBC default hours.
                    switch (subPackageViewModel.priceType) {
                        case 1:
                            selectPriceType = 1;
                            defaultHoverOverHours = packageViewModel.defaultDKBCHandOverTimeBeforeDepart;
                            break;
                        case 2:
                            selectPriceType = 2;
                            defaultHoverOverHours = packageViewModel.defaultZZTCHandOverTimeBeforeDepart;
                            break;
                        default:
                            selectPriceType = 1;
                            defaultHoverOverHours = packageViewModel.defaultDKBCHandOverTimeBeforeDepart;
                            break;
                    }
                    break;
                }
            }
        }
        contentView.setText(title);
        discView.setText(disc);
        additionalTitleView.setText("交车时间");
        switcher.setSwitchChecked(true);
        //如果此时 没有选中的交车日期
        if (StringUtil.emptyOrNull(getSelectHandOverDateTime())) {
            //根据出发时间和默认提前小时数 默认选中一个交车日期
            Calendar handOverCalendar = DateUtil.getCalendarByDateTimeStr(departDateTime);
            // Sets the default hand-over time that many hours before departure. For example, a
            // 10:00 departure with a default of 3 gives 07:00. It is stored so that later
            // refreshes and the time picker reuse it.
            handOverCalendar.add(Calendar.HOUR, -defaultHoverOverHours);
            setSelectedHandOverTime(handOverCalendar);
            String dateStr = DateUtil.getCalendarStrBySimpleDateFormat(handOverCalendar, 17);
            String timeStr = DateUtil.getCalendarStrBySimpleDateFormat(handOverCalendar, 13);
            additionalContentView.setText(dateStr + " " + timeStr);
        } else {
            Calendar c = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());
            String dateStr = DateUtil.getCalendarStrBySimpleDateFormat(c, 17);
            String timeStr = DateUtil.getCalendarStrBySimpleDateFormat(c, 13);
            additionalContentView.setText(dateStr + " " + timeStr);
        }

        additionalLayout.setVisibility(View.VISIBLE);
    }

    private FlightParkSelectFragment.ParkServiceSelectCallBack parkSelectCallback = new FlightParkSelectFragment.ParkServiceSelectCallBack() {
        @Override
        public void onParkServiceSelectFinished() {

        }

        @Override
        public void onParkServiceSelected(int priceType, int quantity) {
            // The priceType and quantity arguments are ignored here. refreshSelection rescans the
            // isSelected flags in packageViewModel to rebuild the row.
            refreshSelection();
        }
    };

    private void showParkSelectDialog() {
        // The fast double-click guard stops a second fragment from being added by a quick repeat
        // tap.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            FlightParkSelectFragment parkSelectFragment = new FlightParkSelectFragment();
            parkSelectFragment.setParkServiceSelectCallBack(parkSelectCallback);
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_PARK_SERVICE_LIST", packageViewModel.subPackagePriceList);
            bundle.putString("KEY_PARK_OVER_TIME_TEXT", packageViewModel.overTimeString);
            parkSelectFragment.setArguments(bundle);
            CtripFragmentExchangeController.addWithoutAnimFragment(
                    fragmentManager,
                    parkSelectFragment,
                    FlightParkSelectFragment.class.getName());
        }
    }

    /**
     * The picker range is counted backwards from departure. For example, with a 12:00 departure,
     * earliestHandOverTime 48 and latestHandOverTime 2, the range runs from 12:00 two days earlier
     * to 10:00 on the departure day. The initial selection is the stored hand-over time, which
     * showSelectedState sets before this row is made visible.
     */
    private void showHandOverTimePicker() {
        Calendar handOverEarliestCal = DateUtil.getCalendarByDateTimeStr(departDateTime);
        handOverEarliestCal.add(Calendar.HOUR, -packageViewModel.earliestHandOverTime);
        Calendar handOverLatestCal = DateUtil.getCalendarByDateTimeStr(departDateTime);
        handOverLatestCal.add(Calendar.HOUR, -packageViewModel.latestHandOverTime);
        Calendar selectCal = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());
        String titleStr = context.getString(R.string.flight_park_service_title);
        String earliestStr = context.getString(R.string.flight_park_service_earliest_str);
        String latestStr = context.getString(R.string.flight_park_service_latest_str);
        HandOverTimePickerDialog dateTimePickerDialog = new HandOverTimePickerDialog(
                context,
                new CtripDateTimePickerDialog.OnCtripDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(CtripDateTimePickerDialog dialog, Calendar c) {
                        // Stores the picked time first, because updateHandOverTimeText reads it
                        // back through getSelectHandOverDateTime.
                        setSelectedHandOverTime(c);
                        updateHandOverTimeText();
                    }
                },
                handOverEarliestCal,
                selectCal,
                handOverLatestCal,
                titleStr,
                earliestStr,
                latestStr
        );
        dateTimePickerDialog.show();
    }

    private View.OnClickListener parkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only package type 20 responds. A tap on any other package type does nothing, and
            // nothing is logged.
            switch (packageViewModel.packageType) {
                case 20:
                    CtripActionLogUtil.logCode("c_park");
                    showParkSelectDialog();
                    break;
                default:
                    break;
            }
        }
    };
    private View.OnClickListener parkTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (packageViewModel.packageType) {
                case 20:
                    CtripActionLogUtil.logCode("c_park_time");
                    showHandOverTimePicker();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The fragment manager comes from the given fragment and is used later to add the park
     * selection fragment. When the bundle has no model, an empty model is put in its place and the
     * row is hidden, so later code that reads the model has an object to work on.
     */
    @Override
    public void setArguments(CtripBaseFragmentV2 fragment, Bundle bundle) {
        targetFragment = fragment;
        fragmentManager = targetFragment.getFragmentManager();
        packageViewModel = (FlightMultiPricePackageViewModel) bundle.getSerializable("KEY_PACKAGE_MODEL");
        if (packageViewModel == null) {
            packageViewModel = new FlightMultiPricePackageViewModel();
            setVisibility(GONE);
        }
        departDateTime = bundle.getString("KEY_DEPART_TIME");
        updateView();
    }

    /**
     * Replaces the model with an empty one and hides the row. The callback is then told directly,
     * without a rescan, so the selection labels on the hidden row are not rebuilt.
     */
    @Override
    public void removeSoldOutItemView() {
        packageViewModel = new FlightMultiPricePackageViewModel();
        setVisibility(GONE);
        if (multiPricePackageSelectCallBack != null) {
            multiPricePackageSelectCallBack.onPackageSelectChanged(packageViewModel);
        }
    }

    /**
     * Clears isSelected on every item, including invalid ones. The rescan then shows the
     * unselected state and notifies the callback.
     */
    @Override
    public void deselect() {
        for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageViewModel.subPackagePriceList) {
            for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageViewModel.priceList) {
                priceItemModel.isSelected = false;
            }
        }
        refreshSelection();
    }

    @Override
    public void refresh() {
        refreshSelection();
    }
}
