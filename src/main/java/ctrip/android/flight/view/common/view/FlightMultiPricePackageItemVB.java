/*
 * Renders one parking and airport-transfer package as a row that shows either the cheapest price
 * as a sales tip or the chosen price item with its station and hand-over time. setArguments loads
 * the package model, departure time and fragment manager from a Bundle. bindHeader then fills the
 * name and icon and calls notifySelectChanged, which scans the model's price items, draws the
 * selected or unselected layout and reports the model to the select callback. Taps on the content,
 * switch and time rows act only for package type 20: they open a park-select fragment, clear the
 * selection or open a hand-over time picker. The selection lives in the isSelected flags of the
 * model's price items, whose list is passed to the select fragment in its arguments.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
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
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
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
import java.util.Iterator;

/**
 * 多价套餐的售卖样式
 * 主要用于停车接送机业务
 */
public class FlightMultiPricePackageItemVB extends FlightMultiPricePackageItem {

    private TextView packageNameView;
    private TextView contentView;
    private TextView discView;
    private TextView additionalContentView;
    private TextView additionalPositionView;
    private ImageView packageIconView;
    private ImageView promotionIconView;
    /**
     * Gets the same icon as packageIconView but stays INVISIBLE while an icon URL exists, so it
     * takes up space without drawing; both icons go GONE when the URL is empty.
     */
    private ImageView layoutIconView;
    private ImageView linkIconView;
    private CtripFlightSwitcher switchView;
    private RelativeLayout contentLayout;
    private RelativeLayout additionalLayout;
    private RelativeLayout additionalTimeLayout;
    /**
     * Tap target for the switch; taps go to switchClickListener rather than to switchView itself.
     */
    private View clickView;

    /**
     * 基本构建初始化方法
     *
     * @param context
     */
    public FlightMultiPricePackageItemVB(Context context) {
        this(context, null);
    }

    /**
     * 基本构建初始化方法 - 自定义属性
     *
     * @param context
     * @param attrs
     */
    public FlightMultiPricePackageItemVB(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context field must be set before initView, which uses it to inflate the layout and
        // later to build text spans and the time picker.
        this.context = context;
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Inflated with a null root, so the layout's own root params are not applied; the
        // MATCH_PARENT width and WRAP_CONTENT height come from the addView call below.
        View itemView = LayoutInflater.from(context).inflate(R.layout.flight_multi_price_package_item_b, null);
        bottomDivider = itemView.findViewById(R.id.package_bottom_divider);

        packageNameView = (TextView) itemView.findViewById(R.id.package_name);
        contentView = (TextView) itemView.findViewById(R.id.package_content);
        discView = (TextView) itemView.findViewById(R.id.package_disc);
        packageIconView = (ImageView) itemView.findViewById(R.id.package_icon);
        promotionIconView = (ImageView) itemView.findViewById(R.id.package_promotion_icon);
        layoutIconView = (ImageView) itemView.findViewById(R.id.package_icon_for_layout);
        linkIconView = (ImageView) itemView.findViewById(R.id.package_icon_link);
        additionalContentView = (TextView) itemView.findViewById(R.id.package_additional_layout_content);
        additionalPositionView = (TextView) itemView.findViewById(R.id.package_additional_layout_position);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.flight_order_package_content);
        additionalLayout = (RelativeLayout) itemView.findViewById(R.id.package_additional_layout);
        additionalTimeLayout = (RelativeLayout) itemView.findViewById(R.id.package_additional_content_time);
        switchView = (CtripFlightSwitcher) itemView.findViewById(R.id.package_switch);
        clickView = itemView.findViewById(R.id.package_click_view);

        packageIconView.setOnClickListener(showPackageDisc);
        linkIconView.setOnClickListener(showPackageDisc);
        packageNameView.setOnClickListener(showPackageDisc);
        contentLayout.setOnClickListener(parkClickListener);
        additionalTimeLayout.setOnClickListener(timeClickListener);
        clickView.setOnClickListener(switchClickListener);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(itemView, layoutParams);

        // Runs last because it writes to the views looked up above.
        bindHeader();
    }

    /**
     * 显示服务项状态
     */
    private void notifySelectChanged() {
        // Views are redrawn before the callback fires, so the listener sees a row that already
        // matches the model's isSelected flags.
        refreshSelectionState();
        if (multiPricePackageSelectCallBack != null) {
            multiPricePackageSelectCallBack.onPackageSelectChanged(packageViewModel);
        }
    }

    /**
     * 检查服务项选择状态
     */
    private void refreshSelectionState() {
        // An item counts as chosen only when it is valid, marked selected and not flagged
        // isNoNeed. The break leaves only the inner loop, but once the flag is true it stays true.
        boolean isSelected = false;
        if (packageViewModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackage : packageViewModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItem : subPackage.priceList) {
                    if (priceItem.isItemValid && priceItem.isSelected && !priceItem.isNoNeed) {
                        isSelected = true;
                        break;
                    }
                }
            }
        }
        // updatePromotionIcon runs after either state method because it reads switchView, and each
        // state method sets the switch first.
        if (isSelected) {
            showSelectedState();
            updatePromotionIcon();
        } else {
            showUnselectedState();
            updatePromotionIcon();
        }
    }

    /**
     * 更新运营图标
     */
    private void updatePromotionIcon() {
        // The used icon appears only when the promoted coupon is in use and the switch is on; any
        // other combination loads the unused icon.
        if (packageViewModel.xProductCouponViewModel.isPromotionProduct) {
            promotionIconView.setVisibility(VISIBLE);
            if (packageViewModel.xProductCouponViewModel.promotedAdditionalCouponViewModel.isUse && switchView.isSwitchOn()) {
                FlightCommonUtil.processImageLoad("", promotionIconView,
                        packageViewModel.xProductCouponViewModel.packagePromotioniconURLUsed, true);
            } else {
                FlightCommonUtil.processImageLoad("", promotionIconView,
                        packageViewModel.xProductCouponViewModel.packagePromotioniconURLUnUsed, true);
            }
        } else {
            promotionIconView.setVisibility(GONE);
        }
    }

    /**
     * 绑定套餐名称和图标
     */
    private void bindHeader() {
        // When the model is null the header keeps its current text, but the selection state is
        // still refreshed below.
        if (packageViewModel != null) {
            packageNameView.setText(packageViewModel.packageName);
            if (!StringUtil.emptyOrNull(packageViewModel.packageIconUrl)) {
                packageIconView.setVisibility(VISIBLE);
                layoutIconView.setVisibility(INVISIBLE);
                ImageLoader.getInstance().displayImage(packageViewModel.packageIconUrl, packageIconView);
                ImageLoader.getInstance().displayImage(packageViewModel.packageIconUrl, layoutIconView);
            } else {
                packageIconView.setVisibility(GONE);
                layoutIconView.setVisibility(GONE);
            }
        }
        notifySelectChanged();
    }

    /**
     * 显示未选择样式
     */
    private void showUnselectedState() {
        if (packageViewModel != null) {
            // The minimum is taken over every valid item not flagged isNoNeed, across all
            // sub-packages. With valid prices 30, 25 and 40, the value 25 replaces {0} in the sell
            // tip. If no item qualifies, the start value Integer.MAX_VALUE is what goes into the
            // tip.
            long lowestPrice = Integer.MAX_VALUE;
            for (FlightMultiPricePackageSubPackageViewModel subPackage : packageViewModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItem : subPackage.priceList) {
                    if (priceItem.isItemValid && !priceItem.isNoNeed) {
                        if (priceItem.price.priceValue < lowestPrice) {
                            lowestPrice = priceItem.price.priceValue;
                        }
                    }
                }
            }
            contentView.setText(packageViewModel.packageSellTips.replace("{0}", StringUtil.toDecimalString(lowestPrice)));


            discView.setVisibility(VISIBLE);
            discView.setText(packageViewModel.packageRemark);

            // Unselected rows hide the station and time block and turn the switch off, which
            // updatePromotionIcon reads right after.
            additionalLayout.setVisibility(GONE);
            switchView.setSwitchChecked(false);
            if (packageViewModel.xProductCouponViewModel.isPromotionProduct) {
                showPromotionRemark();
            }
        }
    }

    /**
     * 显示交车时间
     */
    private void showHandOverTime() {
        // Reads back the stored hand-over time string and shows it as date and time in the "已预约 …
        // 交车" line; used after the picker saves a new time.
        Calendar time = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());
        String dateString = DateUtil.getCalendarStrBySimpleDateFormat(time, 15);
        String timeString = DateUtil.getCalendarStrBySimpleDateFormat(time, 13);
        additionalContentView.setText("已预约" + dateString + " " + timeString + " 交车");
    }

    /**
     * 显示已选择样式
     */
    private void showSelectedState() {
        String detail = "";
        String position = "";
        String packageName = "";
        int hour = 0;
        // The break at the end leaves only the inner loop, so when several sub-packages hold a
        // selected item, the last one scanned sets the shown price, station and priceType.
        for (FlightMultiPricePackageSubPackageViewModel subPackage : packageViewModel.subPackagePriceList) {
            for (FlightMultiPricePackagePriceItemModel priceItem : subPackage.priceList) {
                if (priceItem.isItemValid && priceItem.isSelected && !priceItem.isNoNeed) {
                    // The price prefix such as "¥30 " is kept on its own so its length can bound
                    // the orange span below.
                    packageName = "¥" + priceItem.price.getPriceValueForDisplay() + " ";
                    // For quantity 3 the detail reads "3天" followed by the sub-package's short
                    // title, then the price prefix is put in front.
                    detail = priceItem.quantity + "天" + getAbbreviatedPackageTitle(subPackage);
                    detail = packageName + detail;
                    // Station text is the name, the name plus "，" and the address, the address
                    // alone, or empty, depending on which of the two is present.
                    if (StringUtil.emptyOrNull(priceItem.parkStationName)) {
                        if (StringUtil.emptyOrNull(priceItem.parkStationAddress)) {
                            position = "";
                        } else {
                            position = priceItem.parkStationAddress;
                        }
                    } else {
                        String preString = StringUtil.emptyOrNull(priceItem.parkStationAddress) ? "" : "，" + priceItem.parkStationAddress;
                        position = priceItem.parkStationName + preString;
                    }

                    // priceType 1 and any unknown type both map to type 1 and its default lead
                    // hours; only type 2 uses the other default.
                    switch (subPackage.priceType) {
                        case 1: {
                            selectPriceType = 1;
                            hour = packageViewModel.defaultDKBCHandOverTimeBeforeDepart;
                            break;
                        }
                        case 2: {
                            selectPriceType = 2;
                            hour = packageViewModel.defaultZZTCHandOverTimeBeforeDepart;
                            break;
                        }
                        default: {
                            selectPriceType = 1;
                            hour = packageViewModel.defaultDKBCHandOverTimeBeforeDepart;
                            break;
                        }
                    }
                    break;
                }
            }
        }

        // With detail "¥30 3天…", characters 0 to 4 take the orange style and the rest take the
        // black style.
        SpannableStringBuilder builder = new SpannableStringBuilder(detail);
        TextAppearanceSpan redSpan = new TextAppearanceSpan(context, R.style.flight_list_general_orange);
        builder.setSpan(redSpan, 0, packageName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextAppearanceSpan blackSpan = new TextAppearanceSpan(context, R.style.flight_order_M000);
        builder.setSpan(blackSpan, packageName.length(), detail.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(builder);

        discView.setVisibility(GONE);
        additionalPositionView.setText(position);

        switchView.setSwitchChecked(true);

        // With no stored hand-over time, a default is derived and saved: depart 10:00 with a lead
        // of 2 hours gives 08:00. An existing choice is kept and only shown.
        if (StringUtil.emptyOrNull(getSelectHandOverDateTime())) {
            Calendar calendar = DateUtil.getCalendarByDateTimeStr(departDateTime);
            calendar.add(Calendar.HOUR, -hour);
            setSelectedHandOverTime(calendar);

            String dateString = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15);
            String timeString = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
            additionalContentView.setText("已预约" + dateString + " " + timeString + " 交车");
        } else {
            Calendar time = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());
            String dateString = DateUtil.getCalendarStrBySimpleDateFormat(time, 15);
            String timeString = DateUtil.getCalendarStrBySimpleDateFormat(time, 13);
            additionalContentView.setText("已预约" + dateString + " " + timeString + " 交车");
        }


        additionalLayout.setVisibility(VISIBLE);
        // For a promotion product, the remark comes back even in the selected state: the
        // use-coupon remark when a bound coupon code exists, otherwise the not-use remark with
        // coupon name and amount.
        if (packageViewModel.xProductCouponViewModel.isPromotionProduct) {
            discView.setVisibility(VISIBLE);
            if (!packageViewModel.xProductCouponViewModel.bindAdditionalCouponViewModel.couponCode.isEmpty()) {
                discView.setText(packageViewModel.xProductCouponViewModel.promotionUseCouponRemark);
            } else {
                showPromotionRemark();
            }
        }

    }

    /** 显示未使用优惠券时的促销说明 */
    private void showPromotionRemark() {
        // {0} becomes the promoted coupon's name and {1} its amount prefixed with "￥".
        String notUseRemark = packageViewModel.xProductCouponViewModel.promotionNotUseCouponRemark
                .replace("{0}",
                        FlightCouponUtil.getCouponName(packageViewModel.xProductCouponViewModel.promotedAdditionalCouponViewModel))
                .replace("{1}", "￥" + packageViewModel.xProductCouponViewModel.promotedAdditionalCouponViewModel.priceTypeAmount.getPriceValueForDisplay());
        discView.setText(notUseRemark);
    }

    /** 点击停车接送机内容，打开停车服务选择页 */
    private OnClickListener parkClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only package type 20 reacts; taps on rows of any other type do nothing.
            switch (packageViewModel.packageType) {
                case 20: {
                    CtripActionLogUtil.logCode("c_park");
                    openParkSelect();
                    break;
                }
            }
        }
    };

    /** 停车接送机开关：已选则取消，未选则打开选择页 */
    private OnClickListener switchClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (packageViewModel.packageType) {
                case 20: {
                    // The switch's current state decides the action: on clears every selection,
                    // off opens the selection page.
                    if (switchView.isSwitchOn()) {
                        CtripActionLogUtil.logCode("c_park_cancel");
                        deselect();
                    } else {
                        CtripActionLogUtil.logCode("c_park");
                        openParkSelect();
                    }
                    break;
                }
            }
        }
    };

    /** 停车接送机时间选择交车时间 */
    private OnClickListener timeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (packageViewModel.packageType) {
                case 20: {
                    CtripActionLogUtil.logCode("c_park_time");
                    openTimePicker();
                    break;
                }
            }
        }
    };

    /** 打开停车服务选择页 */
    private void openParkSelect() {
        // Fast repeated taps are ignored so the fragment is not added twice.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            // Re-marks the last chosen item before the page opens, so the list passed to the
            // fragment shows the prior choice.
            restoreLastSelection();
            FlightParkSelectFragment fragment = new FlightParkSelectFragment();
            fragment.setParkServiceSelectCallBack(new FlightParkSelectFragment.ParkServiceSelectCallBack() {
                @Override
                public void onParkServiceSelected(int tabPosition, int packagePosition) {
                    // Indexes are only recorded here; the row is redrawn once the fragment reports
                    // it has finished.
                    packageViewModel.lastSelectedTabIndex = tabPosition;
                    packageViewModel.lastSelectedItemIndex = packagePosition;
                }

                @Override
                public void onParkServiceSelectFinished() {
                    notifySelectChanged();
                }
            });
            Bundle b = new Bundle();
            b.putSerializable("KEY_PARK_SERVICE_LIST", packageViewModel.subPackagePriceList);
            b.putString("KEY_PARK_OVER_TIME_TEXT", packageViewModel.overTimeString);
            fragment.setArguments(b);
            // Needs the fragmentManager from setArguments, so setArguments must run before any tap
            // opens this page.
            CtripFragmentExchangeController.addWithoutAnimFragment(fragmentManager, fragment, FlightParkSelectFragment.class.getName());
        }
    }

    /** 恢复上次选中的服务项 */
    private void restoreLastSelection() {
        // -1 in either index means nothing was recorded. Otherwise both must be valid positions in
        // the sub-package list and its price list, or get throws.
        if (packageViewModel.lastSelectedTabIndex > -1 && packageViewModel.lastSelectedItemIndex > -1) {
            packageViewModel.subPackagePriceList.get(packageViewModel.lastSelectedTabIndex).priceList.get(packageViewModel.lastSelectedItemIndex).isSelected = true;
            refreshSelectionState();
        }
    }

    /** 打开时间选择器 */
    private void openTimePicker() {
        // Both bounds count back from departure: depart 10:00 with earliestHandOverTime 24 and
        // latestHandOverTime 2 gives a window from 10:00 the day before to 08:00.
        Calendar earliestTime = DateUtil.getCalendarByDateTimeStr(departDateTime);
        earliestTime.add(Calendar.HOUR, -packageViewModel.earliestHandOverTime);

        Calendar latestTime = DateUtil.getCalendarByDateTimeStr(departDateTime);
        latestTime.add(Calendar.HOUR, -packageViewModel.latestHandOverTime);

        // The time row is visible only in the selected state, and showSelectedState stores a
        // default time when none exists, so the picker opens on a stored value.
        Calendar selectedTime = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());

        String title = context.getString(R.string.flight_park_service_title);
        String earliestStr = context.getString(R.string.flight_park_service_earliest_str);
        String latestStr = context.getString(R.string.flight_park_service_latest_str);

        HandOverTimePickerDialog timePicker = new HandOverTimePickerDialog(context, new CtripDateTimePickerDialog.OnCtripDateTimeSetListener() {
            @Override
            public void onDateTimeSet(CtripDateTimePickerDialog dialog, Calendar calendar) {
                // The chosen time is stored first, because showHandOverTime reads it back from
                // storage.
                setSelectedHandOverTime(calendar);
                showHandOverTime();
            }
        }, earliestTime, selectedTime, latestTime,
                title, earliestStr, latestStr);
        timePicker.show();

    }

    @Override
    public void setArguments(CtripBaseFragmentV2 fragment, Bundle bundle) {
        this.targetFragment = fragment;
        this.fragmentManager = fragment.getFragmentManager();
        // A missing model is replaced by an empty one and the row is hidden, so later code never
        // sees a null model from this path.
        packageViewModel = (FlightMultiPricePackageViewModel) bundle.getSerializable("KEY_PACKAGE_MODEL");
        if (packageViewModel == null) {
            packageViewModel = new FlightMultiPricePackageViewModel();
            setVisibility(GONE);
        }
        departDateTime = bundle.getString("KEY_DEPART_TIME");
        departAirportTerminal = bundle.getString("KEY_DEPART_AIRPORT_TERMINAL");
        // Rebinding here redraws the row from the new model and sends it to the select callback.
        bindHeader();
    }

    @Override
    public void removeSoldOutItemView() {
        // The sold-out package is swapped for an empty model and the row is hidden; the callback
        // then receives that empty model instead of the old selection.
        packageViewModel = new FlightMultiPricePackageViewModel();
        setVisibility(GONE);
        if (multiPricePackageSelectCallBack != null) {
            multiPricePackageSelectCallBack.onPackageSelectChanged(packageViewModel);
        }
    }

    @Override
    public void deselect() {
        // Clears isSelected on every price item in every sub-package, so the following refresh
        // draws the unselected state and resets the switch.
        for (FlightMultiPricePackageSubPackageViewModel subPackage : packageViewModel.subPackagePriceList) {
            Iterator<FlightMultiPricePackagePriceItemModel> iterator = subPackage.priceList.iterator();
            while (iterator.hasNext()) {
                iterator.next().isSelected = false;
            }
        }
        notifySelectChanged();
    }

    @Override
    public void refresh() {
        // Redraws from the current model and reports it again, with no change to any selection.
        notifySelectChanged();
    }
}
