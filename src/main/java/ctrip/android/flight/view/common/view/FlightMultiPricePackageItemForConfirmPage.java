/*
 * Renders one add-on package, which the code treats as airport parking, on an order confirmation
 * page in two states: an unselected card showing the cheapest valid price and a selected card
 * showing the chosen item, its price, hand-over location and hand-over time. The host passes the
 * model and departure data through setArguments, which re-renders and notifies the
 * PackageSelectCallBack; later changes go through refreshAndNotify. Selection lives in the
 * isSelected flags of the price items inside packageModel, which this view shares with the park
 * selection fragment and reads in its price-summary helpers. The hand-over time is kept per
 * hand-over type as a formatted string, and defaults to a time worked out from the departure time.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.R;
import ctrip.android.flight.business.common.model.FlightInlandMutilProductRemarkItemInformationModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackagePriceItemModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageSubPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageViewModel;
import ctrip.android.flight.view.common.fragment.FlightParkSelectFragment;
import ctrip.android.flight.view.common.util.FlightMultiPriceSelectionManager;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.widget.CtripDateTimePickerDialog;
import ctrip.android.flight.view.common.widget.HandOverTimePickerDialog;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A LinearLayout holding one inflated child; all state is in packageModel and the hand-over
 * fields, so callers query selection and totals through this view rather than the model.
 */
public class FlightMultiPricePackageItemForConfirmPage extends LinearLayout {

    /**
     * Bundle keys read by setArguments; the host must store values under these exact constants.
     */
    public static final String KEY_PACKAGE_MODEL = "KEY_PACKAGE_MODEL";
    public static final String KEY_DESC_URL = "KEY_DESC_URL";
    public static final String KEY_DEPART_TIME = "KEY_DEPART_TIME";
    public static final String KEY_DEPART_AIRPORT = "KEY_DEPOART_AIRPORT";
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private CtripBaseFragmentV2 fragment;
    private FragmentManager fragmentManager;
    /**
     * Starts as a newly constructed model so the constructor's first render has something to walk
     * before setArguments replaces it.
     */
    private FlightMultiPricePackageViewModel packageModel = new FlightMultiPricePackageViewModel();//购买模型数据
    private String descUrl = "";
    private String departTime = ""; //起飞时间
    private String departAirport = ""; //起飞机场
    private int handOverType = 0; //机场停车的预约交车时间类型，1 或 2
    private String dkbcHandOverDateTime = ""; // 类型1的预约交车时间
    private String zztcHandOverDateTime = ""; // 类型2的预约交车时间
    private PackageSelectCallBack selectCallBack;
    private Context context;

    /*停车未选中状态*/
    private View unselectedLayout;
    private TextView unselectedTitle;
    private ImageView unselectedTitleDescIcon;
    private ImageView unselectedProductImage;
    private LinearLayout unselectedDetail;
    private TextView unselectedPrice;
    private TextView unselectedOriginalPrice;
    private ImageView unselectedCheckbox;
    /*停车选中状态*/
    private View selectedLayout;
    private View selectedPriceContainer;
    private ImageView selectedProductImage;
    private TextView selectedPrice;
    private ImageView selectedCheckbox;
    private TextView selectedTime; // 预约交车时间
    private View selectedTimeContainer;
    private View selectedTimeEdit; // 预约交车时间编辑入口
    private TextView selectedAddress; // 交车位置

    public FlightMultiPricePackageItemForConfirmPage(Context context) {
        this(context, null);
    }

    public FlightMultiPricePackageItemForConfirmPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with a null root, so the XML root's layout params are dropped; addView below
        // supplies match-parent width and wrap-content height instead.
        View view = LayoutInflater.from(context).inflate(R.layout.flight_multi_price_package_item_for_confirm_page, null);
        unselectedLayout = view.findViewById(R.id.flight_confirm_x_parking_unselected_layout);
        // Both the unselected card and the selected price area open the park selection page,
        // subject to the packageType check in parkClickListener.
        unselectedLayout.setOnClickListener(parkClickListener);
        unselectedTitle = (TextView) view.findViewById(R.id.flight_confirm_x_parking_unselected_title);
        unselectedTitleDescIcon = (ImageView) view.findViewById(R.id.flight_confirm_x_parking_unselected_title_desc_url);
        unselectedProductImage = (ImageView) view.findViewById(R.id.flight_confirm_x_parking_unselected_product_image);
        unselectedDetail = (LinearLayout) view.findViewById(R.id.flight_confirm_x_parking_unselected_detail);
        unselectedPrice = (TextView) view.findViewById(R.id.flight_confirm_x_parking_unselected_price);
        unselectedOriginalPrice = (TextView) view.findViewById(R.id.flight_confirm_x_parking_unselected_price2);
        unselectedCheckbox = (ImageView) view.findViewById(R.id.flight_confirm_x_parking_unselected_checkbox);
        //选中状态
        selectedLayout = view.findViewById(R.id.flight_confirm_x_parking_selected_layout);
        selectedPriceContainer = view.findViewById(R.id.flight_confirm_x_parking_selected_price_container);
        selectedPriceContainer.setOnClickListener(parkClickListener);
        selectedProductImage = (ImageView) view.findViewById(R.id.flight_confirm_x_parking_selected_product_image);
        selectedPrice = (TextView) view.findViewById(R.id.flight_confirm_x_parking_selected_price);
        selectedCheckbox = (ImageView) view.findViewById(R.id.flight_confirm_x_parking_selected_checkbox);
        // The selected-state checkbox only cancels: it logs the event and clears every item's flag
        // via unSelect.
        selectedCheckbox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_park_cancel");
                unSelect();
            }
        });
        selectedTime = (TextView) view.findViewById(R.id.flight_confirm_x_parking_selected_time);
        selectedTimeContainer = view.findViewById(R.id.flight_confirm_x_parking_selected_time_container);
        selectedTimeEdit = view.findViewById(R.id.flight_confirm_x_parking_selected_time_edit);
        selectedTimeContainer.setOnClickListener(parkTimeClickListener);
        selectedAddress = (TextView) view.findViewById(R.id.flight_confirm_x_parking_selected_address);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Renders the default model once so the view is consistent before setArguments;
        // selectCallBack is still null here, so nothing is notified.
        updatePackageView();
    }

    //选择发生变化后刷新界面并通知回调
    private void refreshAndNotify() {
        // Runs on every render and after each selection change, so the callback also fires on
        // setArguments, not only on user actions.
        updateSelectionView();
        if (selectCallBack != null) {
            selectCallBack.onSelectionChanged();
        }
    }

    private void updateSelectionView() {
        // Any single valid, selected, non-"no need" item anywhere in the model decides the state,
        // and the two layouts are never visible together.
        if (hasSelectedItem()) {
            unselectedLayout.setVisibility(GONE);
            selectedLayout.setVisibility(VISIBLE);
            updateSelectedView();
        } else {
            unselectedLayout.setVisibility(VISIBLE);
            selectedLayout.setVisibility(GONE);
            updateUnselectedPrice();
        }
    }

    private void updatePackageView() {
        // The loader and the display options are created once, on first render, and reused by
        // later renders.
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
        if (imageOptions == null) {
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(2130838111)
                    .showImageForEmptyUri(2130838111)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        if (packageModel != null) {
            //停车未选中样式
            unselectedTitle.setText(packageModel.packageName);
            // descUrl comes from bundle.getString, which gives "" for an absent KEY_DESC_URL.
            if (!descUrl.isEmpty()) {
                unselectedTitleDescIcon.setVisibility(VISIBLE);
                unselectedTitleDescIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (fragment != null && fragment.getActivity() != null) {
                            FlightUrls.goToFlightMaskH5Container(fragment.getActivity(), descUrl);
                        }
                    }
                });
            } else {
                unselectedTitleDescIcon.setVisibility(GONE);
            }

            // The product image is loaded without the options built above, while the remark icons
            // below use them.
            if (!StringUtil.emptyOrNull(packageModel.packageIconUrl)) {
                unselectedProductImage.setVisibility(VISIBLE);
                ImageLoader.getInstance().displayImage(packageModel.packageIconUrl, unselectedProductImage);
            } else {
                unselectedProductImage.setVisibility(GONE);
            }
            // Each remark becomes an inflated row whose text is the remark content and whose image
            // URI is the remark's title field.
            for (FlightInlandMutilProductRemarkItemInformationModel model : packageModel.remarkList) {
                View remarkView = View.inflate(getContext(), R.layout.flight_confirm_parking_remark_layout, null);
                TextView remarkText = (TextView) remarkView.findViewById(R.id.flight_text);
                ImageView remarkImage = (ImageView) remarkView.findViewById(R.id.flight_img);
                remarkText.setText(model.content);
                imageLoader.displayImage(model.title, remarkImage, imageOptions);
                unselectedDetail.addView(remarkView);
            }
            // Draws the reference price struck through.
            unselectedOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            unselectedOriginalPrice.setText(packageModel.airportParkingPriceRemark);
        }
        // Ends with refreshAndNotify so the selected or unselected state matches the model just
        // shown.
        refreshAndNotify();
    }

    private void updateUnselectedPrice() {
        if (packageModel != null) {
            FlightMultiPricePackagePriceItemModel lowestPriceItemModel = null;
            // Scans every valid, non-"no need" item across all sub-packages for the smallest
            // priceValue; strict less-than keeps the first one on ties. The start value is
            // Integer.MAX_VALUE widened to long, so an item priced at or above it is never picked.
            long price = Integer.MAX_VALUE;
            for (FlightMultiPricePackageSubPackageViewModel subPackageModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageModel.priceList) {
                    if (priceItemModel.isItemValid && !priceItemModel.isNoNeed && (priceItemModel.price.priceValue < price)) {
                        price = priceItemModel.price.priceValue;
                        lowestPriceItemModel = priceItemModel;
                    }
                }
            }
            // With no qualifying item the price text keeps whatever it showed before, and only the
            // title is refreshed.
            if (lowestPriceItemModel != null) {
                // A zero or negative price shows as "0元 免费体验", with one style on "0元" and a
                // smaller one on the rest.
                if (price <= 0) {
                    StringBuilder priceText = new StringBuilder("0元");
                    priceText.append(" 免费体验");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(priceText.toString());
                    // 0元特别处理
                    spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_19_fd8231),
                            0, "0元".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_11_fd8231),
                            "0元".length(), priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    unselectedPrice.setText(spannableStringBuilder);
                } else {
                    StringBuilder priceText = new StringBuilder();
                    priceText.append(lowestPriceItemModel.price.getPriceValueForDisplay());
                    StringBuilder remarkText = new StringBuilder();
                    remarkText.append("/").append(lowestPriceItemModel.quantity).append("天");
                    StringBuilder contentText = new StringBuilder();
                    // Example: display price "45" and quantity 3 give "￥45/3天 起", length 8; the
                    // spans cover the yen sign [0,1), the price [1,3), "/3天" [3,6) and " 起" [6,8).
                    // Offsets come from the separate builders, so changing the text of one piece
                    // keeps the spans aligned.
                    contentText.append("￥").append(priceText).append(remarkText).append(" 起");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentText.toString());
                    spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_10_fd8231),
                            0, "￥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_19_fd8231),
                            "￥".length(), "￥".length() + priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new TextAppearanceSpan(context, 2131428014),
                            "￥".length() + priceText.length(), "￥".length() + priceText.length() + remarkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new TextAppearanceSpan(context, 2131428014),
                            "￥".length() + priceText.length() + remarkText.length(), contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    unselectedPrice.setText(spannableStringBuilder);
                }
            }
            unselectedTitle.setText(packageModel.packageName);
        }
    }

    private void updateSelectedTimeText() {
        // Called after the picker sets a time; it reads the string stored for the current
        // handOverType and formats it as a date part and a time part.
        Calendar calendar = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());
        String lastSelectedHandOverDateStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15);
        String lastSelectedHandOverTimeStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
        selectedTime.setText("已预约" + lastSelectedHandOverDateStr + " " + lastSelectedHandOverTimeStr + "交车");
    }

    private void updateSelectedView() {
        FlightMultiPricePackagePriceItemModel selectedModel = null;
        String addressText = "";
        int defaultHandoverHour = 0;
        // Within each sub-package the first valid, selected, non-"no need" item is taken and the
        // inner loop stops. The outer loop keeps going, so a match in a later sub-package replaces
        // an earlier one, handOverType included.
        for (FlightMultiPricePackageSubPackageViewModel subPackageModel : packageModel.subPackagePriceList) {
            for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageModel.priceList) {
                if (priceItemModel.isItemValid && priceItemModel.isSelected && !priceItemModel.isNoNeed) {
                    selectedModel = priceItemModel;
                    // When the item has no station address, the text is just the departure airport
                    // with no trailing comma.
                    addressText = "交车位置：" + departAirport + (StringUtil.emptyOrNull(priceItemModel.parkStationAddress) ? "" : ("，" + priceItemModel.parkStationAddress));
                    // priceType 2 maps to hand-over type 2 with its own default lead hours; type 1
                    // and every other value fall back to type 1.
                    switch (subPackageModel.priceType) {
                        case 1:
                            handOverType = 1;
                            defaultHandoverHour = packageModel.defaultDKBCHandOverTimeBeforeDepart;
                            break;
                        case 2:
                            handOverType = 2;
                            defaultHandoverHour = packageModel.defaultZZTCHandOverTimeBeforeDepart;
                            break;
                        default:
                            handOverType = 1;
                            defaultHandoverHour = packageModel.defaultDKBCHandOverTimeBeforeDepart;
                            break;
                    }
                    break;
                }
            }
        }
        if (selectedModel != null) {
            // Free layout: " 免费体验", an optional discount note in full-width brackets, then "0元",
            // with each segment styled separately.
            if (selectedModel.price.priceValue <= 0) {
                String discountPreText = "";
                if (!selectedModel.parkPriceAdditionalText.isEmpty()) {
                    discountPreText = "（" + selectedModel.parkPriceAdditionalText + "）";
                }
                StringBuilder priceText = new StringBuilder();
                priceText.append(" 免费体验");
                priceText.append(discountPreText);
                priceText.append("0元");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(priceText.toString());
                spannableStringBuilder.setSpan(new TextAppearanceSpan(context, 2131428511), 0, " 免费体验".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new TextAppearanceSpan(context, 2131428540), " 免费体验".length(), " 免费体验".length() + discountPreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_19_fd8231), " 免费体验".length() + discountPreText.length(), priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                selectedPrice.setText(spannableStringBuilder);
            } else {
                StringBuilder priceText = new StringBuilder();
                priceText.append(selectedModel.price.getPriceValueForDisplay());
                StringBuilder leaveAmount = new StringBuilder();
                // Example: quantity 3, no discount text and display price "45" give " 3天畅停￥45"; "
                // 3天畅停" spans [0,5), the empty discount span [5,5), the yen sign [5,6) and the
                // price [6,8).
                leaveAmount.append(" ").append(selectedModel.quantity).append("天畅停");
                String discountPreText = "";
                if (!selectedModel.parkPriceAdditionalText.isEmpty()) {
                    discountPreText = "（" + selectedModel.parkPriceAdditionalText + "）";
                }
                StringBuilder priceRemarkText = new StringBuilder();
                priceRemarkText.append(leaveAmount).append(discountPreText).append("￥").append(priceText);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(priceRemarkText.toString());
                spannableStringBuilder.setSpan(new TextAppearanceSpan(context, 2131428511),
                        0, leaveAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new TextAppearanceSpan(context, 2131428281),
                        leaveAmount.length(), leaveAmount.length() + discountPreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_10_fd8231),
                        leaveAmount.length() + discountPreText.length(), leaveAmount.length() + discountPreText.length() + "￥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_19_fd8231),
                        leaveAmount.length() + discountPreText.length() + "￥".length(), priceRemarkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                selectedPrice.setText(spannableStringBuilder);
            }
        }
        // With no selected item, selectedModel stays null: the price text is left as it was and
        // the address is cleared.
        selectedAddress.setText(addressText);
        // The first time a hand-over type is shown with no stored time, the default is departure
        // minus that type's lead hours, e.g. a 10:00 departure with a lead of 2 gives 08:00. It is
        // stored so later renders and the picker reuse it.
        if (StringUtil.emptyOrNull(getSelectHandOverDateTime())) {
            Calendar calendar = DateUtil.getCalendarByDateTimeStr(departTime);
            calendar.add(Calendar.HOUR, -defaultHandoverHour);
            setSelectedHandOverTime(calendar); //最近一次选中的交车时间
            String handOverDateStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15);
            String handOverTimeStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
            selectedTime.setText("已预约" + handOverDateStr + " " + handOverTimeStr + "交车");
        } else {
            Calendar calendar = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());
            String handOverDateStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15);
            String handOverTimeStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
            selectedTime.setText("已预约" + handOverDateStr + " " + handOverTimeStr + "交车");
        }
    }

    /**
     * Writes into the slot for the current handOverType: type 1 goes to dkbcHandOverDateTime and
     * any other value to zztcHandOverDateTime, so switching types keeps each type's last time.
     */
    private void setSelectedHandOverTime(Calendar lastSelectedHandOverTime) {
        if (handOverType == 1) {
            dkbcHandOverDateTime = DateUtil.getCalendarStrBySimpleDateFormat(lastSelectedHandOverTime, 1);
        } else {
            zztcHandOverDateTime = DateUtil.getCalendarStrBySimpleDateFormat(lastSelectedHandOverTime, 1);
        }
    }

    private void openParkSelectPage() {
        // Re-marks the item chosen last time, so after unSelect has cleared the flags the page
        // still opens with the previous choice.
        syncLastSelection();
        FlightParkSelectFragment parkSelectFragment = new FlightParkSelectFragment();
        // The fragment reports the chosen tab and item index first. They are saved on the model so
        // the next open can restore them, and the currently selected item, which can be null, is
        // recorded for the departure airport.
        parkSelectFragment.setParkServiceSelectCallBack(new FlightParkSelectFragment.ParkServiceSelectCallBack() {
            @Override
            public void onParkServiceSelected(int lastSelectedTabIndex, int lastSelectedItemIndex) {
                packageModel.lastSelectedTabIndex = lastSelectedTabIndex;
                packageModel.lastSelectedItemIndex = lastSelectedItemIndex;
                // 记录当前机场选中的停车服务
                FlightMultiPriceSelectionManager.getInstance().putSelectedPackage(departAirport, getSelectedPackagePriceModel());
            }

            @Override
            public void onParkServiceSelectFinished() {
                // The view is refreshed and the callback fired only when the page finishes.
                refreshAndNotify();
            }
        });
        Bundle bundle = new Bundle();
        // The page receives the sub-package list and the overtime text; fragmentManager comes from
        // setArguments, which therefore must run before this page can open.
        bundle.putSerializable("KEY_PARK_SERVICE_LIST", packageModel.subPackagePriceList);
        bundle.putString("KEY_PARK_OVER_TIME_TEXT", packageModel.overTimeString);
        parkSelectFragment.setArguments(bundle);
        CtripFragmentExchangeController.addWithoutAnimFragment(fragmentManager, parkSelectFragment, FlightParkSelectFragment.class.getName());
    }

    // 恢复上次在弹窗中的选择
    private void syncLastSelection() {
        // A value of -1 in either index means nothing has been chosen yet; otherwise the pair must
        // still be valid positions in subPackagePriceList and its priceList. Flags on other items
        // are left untouched.
        if (packageModel.lastSelectedTabIndex > -1 && packageModel.lastSelectedItemIndex > -1) {
            packageModel.subPackagePriceList.get(packageModel.lastSelectedTabIndex).priceList.get(packageModel.lastSelectedItemIndex).isSelected = true;
            updateSelectionView();
        }
    }

    private void showHandOverTimePicker() {
        // Both bounds come from the departure time: the first is departure minus
        // earliestHandOverTime hours, the second departure minus latestHandOverTime hours, e.g. a
        // 12:00 departure with 24 and 2 gives 12:00 the day before and 10:00. The initial value is
        // the stored time for the current type.
        Calendar maxCalendar = DateUtil.getCalendarByDateTimeStr(departTime);
        maxCalendar.add(Calendar.HOUR, -packageModel.earliestHandOverTime);
        Calendar minCalendar = DateUtil.getCalendarByDateTimeStr(departTime);
        minCalendar.add(Calendar.HOUR, -packageModel.latestHandOverTime);
        Calendar currentCalendar = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());
        String title = context.getString(R.string.flight_park_service_title);
        String earliest_hint = context.getString(R.string.flight_park_service_earliest_str);
        String latest_hint = context.getString(R.string.flight_park_service_latest_str);
        HandOverTimePickerDialog handOverTimePickerDialog = new HandOverTimePickerDialog(context, new CtripDateTimePickerDialog.OnCtripDateTimeSetListener() {
            @Override
            public void onDateTimeSet(CtripDateTimePickerDialog dateTimePickerDialog, Calendar calendar) {
                // A picked time is stored for the current type and shown without refreshAndNotify,
                // so the callback is not told about time changes.
                setSelectedHandOverTime(calendar);
                updateSelectedTimeText();
            }
        }, maxCalendar, currentCalendar, minCalendar, title, earliest_hint, latest_hint);
        handOverTimePickerDialog.show();
    }

    private OnClickListener parkClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only packageType 20 opens the selection page; any other type ignores the click.
            switch (packageModel.packageType) {
                case 20:
                    //机场停车需要添加埋点
                    CtripActionLogUtil.logCode("c_park");
                    openParkSelectPage();
                    break;
            }
        }
    };

    private OnClickListener parkTimeClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same gate as parkClickListener: only packageType 20 opens the hand-over time picker.
            switch (packageModel.packageType) {
                case 20:
                    //机场停车需要添加埋点
                    CtripActionLogUtil.logCode("c_park_time");
                    showHandOverTimePicker();
                    break;
            }
        }
    };

    /**
     * Entry point for the host. A missing model is replaced by a new one and the whole view is
     * hidden, but rendering and notification still run.
     */
    public void setArguments(CtripBaseFragmentV2 baseFragment, Bundle bundle) {
        this.fragment = baseFragment;
        this.fragmentManager = baseFragment.getFragmentManager();
        this.packageModel = (FlightMultiPricePackageViewModel) bundle.getSerializable(KEY_PACKAGE_MODEL);
        if (packageModel == null) {
            packageModel = new FlightMultiPricePackageViewModel();
            setVisibility(GONE);
        }
        this.departTime = bundle.getString(KEY_DEPART_TIME);
        this.departAirport = bundle.getString(KEY_DEPART_AIRPORT);
        this.descUrl = bundle.getString(KEY_DESC_URL, "");
        updatePackageView();
    }

    /**
     * Builds one row for the order price summary from the given strings and type code.
     */
    private FlightOrderPriceDetailModel createOrderPriceDetail(String label, String value, String countValue, int type) {
        FlightOrderPriceDetailModel orderPriceDetail = new FlightOrderPriceDetailModel();
        orderPriceDetail.labelStr = label;
        orderPriceDetail.valueStr = value;
        orderPriceDetail.countStr = countValue;
        orderPriceDetail.type = type;
        return orderPriceDetail;
    }

    /**
     * Appends one summary row per valid, selected, non-"no need" item, labelled with its
     * sub-package's display name, with count "x1份" and type 2; the list passed in is modified and
     * returned.
     */
    public ArrayList<FlightOrderPriceDetailModel> addPackageDetail(ArrayList<FlightOrderPriceDetailModel> detailModelList) {
        if (packageModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackageModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageModel.priceList) {
                    if (priceItemModel.isSelected) {
                        if (priceItemModel.isItemValid && !priceItemModel.isNoNeed) {
                            detailModelList.add(createOrderPriceDetail(subPackageModel.getOrderDetailDisplayName(), "￥" + priceItemModel.price.getPriceValueForDisplay(), "x1份", 2));
                        }
                    }
                }
            }
        }
        return detailModelList;
    }

    /**
     * Mirrors addPackageDetail for payment: the same item filter, with one entry per item added to
     * the given model's subDetailInfoList and a value of "￥" + display price + "x1".
     */
    public void addPaymentDetail(PayOrderAdditionalDetailInfoModel detailInfoModel) {
        if (packageModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackageModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageModel.priceList) {
                    if (priceItemModel.isSelected) {
                        if (priceItemModel.isItemValid && !priceItemModel.isNoNeed) {
                            PayOrderAdditionalDetailInfoModel detail = new PayOrderAdditionalDetailInfoModel();
                            detail.name = subPackageModel.getOrderDetailDisplayName();
                            detail.value = "￥" + priceItemModel.price.getPriceValueForDisplay() + "x1";
                            detailInfoModel.subDetailInfoList.add(detail);
                        }
                    }
                }
            }
        }
    }

    /**
     * The label lets the first match end both loops at once.
     */
    public boolean hasSelectedItem() {
        boolean result = false;
        if (packageModel != null) {
            outterForLoop:
            for (FlightMultiPricePackageSubPackageViewModel subPackageModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageModel.priceList) {
                    if (priceItemModel.isItemValid && priceItemModel.isSelected && !priceItemModel.isNoNeed) {
                        result = true;
                        break outterForLoop;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Clears every item's flag, valid or not, but leaves lastSelectedTabIndex and
     * lastSelectedItemIndex in place, which syncLastSelection uses on the next open.
     */
    public void unSelect() {
        if (packageModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackageModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageModel.priceList) {
                    priceItemModel.isSelected = false;
                }
            }
        }
        refreshAndNotify();
    }

    /**
     * Returns the first matching item in list order, or null when nothing is selected; when
     * several sub-packages have a selection, updateSelectedView can show a different item.
     */
    public FlightMultiPricePackagePriceItemModel getSelectedPackagePriceModel() {
        if (packageModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackageModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageModel.priceList) {
                    if (priceItemModel.isItemValid && priceItemModel.isSelected && !priceItemModel.isNoNeed) {
                        return priceItemModel;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sums the raw priceValue of every valid, selected, non-"no need" item, e.g. selected items at
     * 30 and 0 give 30.
     */
    public long getPackageAmount() {
        long amount = 0;
        if (packageModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackageModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItemModel : subPackageModel.priceList) {
                    if (priceItemModel.isSelected && priceItemModel.isItemValid && !priceItemModel.isNoNeed) {
                        amount += priceItemModel.price.priceValue;
                    }
                }
            }
        }
        return amount;
    }

    /**
     * Type 1 reads the first slot and any other value the second; handOverType starts at 0, so
     * until a selection is rendered this returns zztcHandOverDateTime.
     */
    public String getSelectHandOverDateTime() {
        return handOverType == 1 ? dkbcHandOverDateTime : zztcHandOverDateTime;
    }

    /**
     * Replaces the model with a new one, hides the view and notifies, so the host can recompute
     * totals from the new model; the cards are not re-rendered.
     */
    public void removeSoldOutItemView() {
        this.packageModel = new FlightMultiPricePackageViewModel();
        this.setVisibility(GONE);
        if (selectCallBack != null) {
            selectCallBack.onSelectionChanged();
        }
    }

    public void setMultiPricePackageSelectCallBack(PackageSelectCallBack callBack) {
        this.selectCallBack = callBack;
    }

    /**
     * Fired after every render through refreshAndNotify, and after removeSoldOutItemView.
     */
    public interface PackageSelectCallBack {
        void onSelectionChanged();
    }

}
