/*
 * Shows one multi-price package item on a confirmation page as one of two cards. The unselected
 * card advertises the lowest eligible price; the selected card shows the chosen item, a handover
 * time and an address. The host calls setArguments with a Bundle holding the package model,
 * description URL, depart time and depart airport; updateView fills the static parts and
 * refreshAndNotify picks the visible card and tells the host through PackageChangeCallback.
 * Selection lives in the isSelected flags of the model's price items, which the park select page
 * and unSelect change. Handover times are kept as strings in one of two slots chosen by
 * selectedTimeType.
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
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.FlightMultiPriceSelectionManager;
import ctrip.android.flight.view.common.widget.CtripDateTimePickerDialog;
import ctrip.android.flight.view.common.widget.HandOverTimePickerDialog;
import ctrip.android.flight.view.model.FlightOrderDetailModel;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class FlightMultiPricePackageItemForConfirmPageVB extends LinearLayout {
    /**
     * Bundle keys read by setArguments; the value of KEY_DEPART_AIRPORT is not the same text as
     * its name, so writers should put the airport under this constant rather than a hand-typed
     * literal.
     */
    public static final String KEY_PACKAGE_MODEL = "KEY_PACKAGE_MODEL";
    public static final String KEY_DESC_URL = "KEY_DESC_URL";
    public static final String KEY_DEPART_TIME = "KEY_DEPART_TIME";
    public static final String KEY_DEPART_AIRPORT = "KEY_DEPOART_AIRPORT";

    private Context context;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    /**
     * Host listener, called after every refresh, after unSelect and after removeSoldOutItemView;
     * it may stay null, and each call site checks for that.
     */
    private PackageChangeCallback callback;
    /**
     * Taken from the host fragment in setArguments and used to push the park select page; it is
     * null until setArguments runs.
     */
    private FragmentManager fragmentManager;
    private CtripBaseFragmentV2 fragment;

    public FlightMultiPricePackageItemForConfirmPageVB(Context context) {
        this(context, null);
    }

    /**
     * Field initializers, including packageModel and the click listeners declared near the bottom,
     * run before this constructor body, so initView sees a non-null empty model and listeners that
     * already exist.
     */
    public FlightMultiPricePackageItemForConfirmPageVB(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The inflated layout is added below as one full-width child; both cards live inside it
        // and are switched only by visibility.
        View view = LayoutInflater.from(this.context).inflate(R.layout.flight_multi_price_package_item_for_confirm_page_vb, null);
        unselectedLayout = view.findViewById(R.id.flight_confirm_x_parking_unselected_layout);
        // Both the unselected card and the selected price container open the park select page, so
        // a choice can be changed after it is made.
        unselectedLayout.setOnClickListener(parkClickListener);
        unselectedTitle = (TextView) view.findViewById(R.id.flight_confirm_x_parking_unselected_title);
        unselectedTitleDescIcon = (ImageView) view.findViewById(R.id.flight_confirm_x_parking_unselected_title_desc_url);
        unselectedProductImage = (ImageView) view.findViewById(R.id.flight_confirm_x_parking_unselected_product_image);
        unselectedDetail = (LinearLayout) view.findViewById(R.id.flight_confirm_x_parking_unselected_detail);
        unselectedPrice = (TextView) view.findViewById(R.id.flight_confirm_x_parking_unselected_price);
        unselectedPrice2 = (TextView) view.findViewById(R.id.flight_confirm_x_parking_unselected_price2);
        unselectedCheckbox = (ImageView) view.findViewById(R.id.flight_confirm_x_parking_unselected_checkbox);

        selectedLayout = view.findViewById(R.id.flight_confirm_x_parking_selected_layout);
        selectedPriceContainer = view.findViewById(R.id.flight_confirm_x_parking_selected_price_container);
        selectedPriceContainer.setOnClickListener(parkClickListener);
        selectedProductImage = (ImageView) view.findViewById(R.id.flight_confirm_x_parking_selected_product_image);
        selectedPrice = (TextView) view.findViewById(R.id.flight_confirm_x_parking_selected_price);
        selectedCheckbox = (ImageView) view.findViewById(R.id.flight_confirm_x_parking_selected_checkbox);
        // Tapping the selected checkbox clears every item's flag through unSelect, which then
        // flips the view back to the unselected card.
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

        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Runs once with the default empty model so both cards start in a known state;
        // setArguments runs it again with real data.
        updateView();
    }

    public void setMultiPricePackageSelectCallBack(PackageChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * Redraws before notifying, so a callback that reads getPackageAmount or the selection sees
     * state that matches the screen.
     */
    private void refreshAndNotify() {
        refreshSelectionState();
        if (callback != null) {
            callback.onChanged();
        }
    }

    /**
     * Exactly one of the two cards is visible; the selected card wins when any item is selected,
     * valid and not isNoNeed.
     */
    private void refreshSelectionState() {
        if (hasSelectedItem()) {
            unselectedLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);
            updateSelectedPrice();
        } else {
            unselectedLayout.setVisibility(View.VISIBLE);
            selectedLayout.setVisibility(View.GONE);
            updateUnselectedPrice();
        }
    }

    /**
     * Must be called after construction with a fragment that has a FragmentManager. A missing
     * package model is replaced by an empty one and the whole view is hidden, so later reads work
     * on the empty model instead of null.
     */
    public void setArguments(CtripBaseFragmentV2 fragment, Bundle bundle) {
        this.fragment = fragment;
        this.fragmentManager = fragment.getFragmentManager();
        packageModel = (FlightMultiPricePackageViewModel) bundle.getSerializable(KEY_PACKAGE_MODEL);
        if (packageModel == null) {
            packageModel = new FlightMultiPricePackageViewModel();
            setVisibility(GONE);
        }
        // descUrl defaults to an empty string so updateView's isEmpty check has a value;
        // departTime and departAirport are read without defaults.
        descUrl = bundle.getString(KEY_DESC_URL, "");
        departTime = bundle.getString(KEY_DEPART_TIME);
        departAirport = bundle.getString(KEY_DEPART_AIRPORT);
        updateView();
    }

    private void updateView() {
        // The loader and display options are built once, on the first call, and reused for every
        // remark icon.
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }

        if (displayOptions == null) {
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(2130838237)
                    .showImageForEmptyUri(2130838237)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }

        if (packageModel != null) {
            unselectedTitle.setText(packageModel.packageName);
            // The description icon appears only for a non-empty URL; its tap opens the URL in an
            // H5 container only while the fragment is attached to an activity.
            if (!descUrl.isEmpty()) {
                unselectedTitleDescIcon.setVisibility(VISIBLE);
                unselectedTitleDescIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fragment != null && fragment.getActivity() != null) {
                            FlightUrls.goToFlightMaskH5Container(fragment.getActivity(), descUrl);
                        }
                    }
                });
            } else {
                unselectedTitleDescIcon.setVisibility(GONE);
            }

            if (!StringUtil.emptyOrNull(packageModel.packageIconUrl)) {
                unselectedProductImage.setVisibility(VISIBLE);
                // The package icon uses the shared loader without displayOptions, unlike the
                // remark icons below.
                ImageLoader.getInstance().displayImage(packageModel.packageIconUrl, unselectedProductImage);
            } else {
                unselectedProductImage.setVisibility(GONE);
            }

            // Each remark gets its own inflated row with content as the text and the title field
            // used as the icon image URL; rows are appended to unselectedDetail.
            for (FlightInlandMutilProductRemarkItemInformationModel remarkModel : packageModel.remarkList) {
                View parkItemView = inflate(getContext(), R.layout.flight_confirm_parking_remark_layout, null);
                TextView txtText = (TextView) parkItemView.findViewById(R.id.flight_text);
                ImageView iconImg = (ImageView) parkItemView.findViewById(R.id.flight_img);
                txtText.setText(remarkModel.content);
                imageLoader.displayImage(remarkModel.title, iconImg, displayOptions);
                unselectedDetail.addView(parkItemView);
            }

            // setFlags replaces the paint's whole flag set with the strike-through flag alone
            // rather than adding it to the existing flags.
            unselectedPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            unselectedPrice2.setText(packageModel.airportParkingPriceRemark);
        }

        // Ends by choosing the visible card and notifying the host, so each updateView call also
        // fires the callback.
        refreshAndNotify();
    }

    /**
     * Fills the unselected card with the lowest price among items that are valid and not isNoNeed;
     * isSelected is ignored here.
     */
    private void updateUnselectedPrice() {
        if (packageModel != null) {
            FlightMultiPricePackagePriceItemModel parkedItemModel = null;
            // Starts at Integer.MAX_VALUE held in a long so the first eligible price always
            // replaces it. Example: valid prices 30 and 25 with an invalid 20 leave lowestPrice at
            // 25 and parkedItemModel on the 25 item.
            long lowestPrice = Integer.MAX_VALUE;

            for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceModel : subPackageViewModel.priceList) {
                    if (!priceModel.isItemValid || priceModel.isNoNeed) {
                        continue;
                    }
                    if (priceModel.price.priceValue < lowestPrice) {
                        parkedItemModel = priceModel;
                        lowestPrice = priceModel.price.priceValue;
                    }
                }
            }

            // When no item is eligible, parkedItemModel stays null and the price text keeps
            // whatever it showed before.
            if (parkedItemModel != null) {
                // A lowest price of zero or less uses the free layout: the two-character "0元"
                // prefix in the large style and the rest in the small style, giving spans [0,2)
                // and [2,7).
                if (lowestPrice <= 0) {
                    //免费模式
                    String parkPriceString = "0" + "元" + " 免费体验";
                    SpannableStringBuilder priceSpanBuilder = new SpannableStringBuilder(parkPriceString);
                    priceSpanBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_19_fd8231),
                            0, "0元".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceSpanBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_11_fd8231),
                            "0元".length(), parkPriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    unselectedPrice.setText(priceSpanBuilder);
                } else {
                    //正常模式
                    String priceText = "" + parkedItemModel.price.getPriceValueForDisplay();
                    String dayPeriodText = "/" + parkedItemModel.quantity + "天";
                    String flagText = "";
                    // flagText is always empty here, so the " 起" suffix is always added.
                    String additionalText = flagText.isEmpty() ? " 起" : "";
                    // Built as yuan sign, price, "/quantity天", then the suffix; each span starts
                    // at the summed lengths of the earlier parts, so the parts must stay in this
                    // order. Example: price "25" and quantity 3 give "￥25/3天 起" with spans [0,1),
                    // [1,3), [3,6) and [6,8).
                    String parkPriceString = "\uffe5" + priceText + dayPeriodText + additionalText;

                    SpannableStringBuilder priceSpanBuilder = new SpannableStringBuilder(parkPriceString);
                    priceSpanBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_10_fd8231),
                            0, "\uffe5".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceSpanBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_19_fd8231),
                            "\uffe5".length(), "\uffe5".length() + priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceSpanBuilder.setSpan(new TextAppearanceSpan(context, 2131165846),
                            "\uffe5".length() + priceText.length(), "\uffe5".length() + priceText.length() + dayPeriodText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceSpanBuilder.setSpan(new TextAppearanceSpan(context, 2131165846),
                            "\uffe5".length() + priceText.length() + dayPeriodText.length(), parkPriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    unselectedPrice.setText(priceSpanBuilder);
                }
            }

            unselectedTitle.setText(packageModel.packageName);
        }
    }

    /**
     * Fills the selected card from the selected item and sets which handover-time slot applies
     * from its sub package's priceType. It reads packageModel without a null check and relies on
     * the field initializer, setArguments and removeSoldOutItemView always leaving a model in
     * place.
     */
    private void updateSelectedPrice() {
        FlightMultiPricePackagePriceItemModel selectedItemModel = null;
        String downLatitude = "";
        int handOverTime = 0;
        // The inner break stops at the first matching item of a sub package, but the outer loop
        // continues, so when several sub packages hold a selection the last one sets the item,
        // address and time type.
        for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageModel.subPackagePriceList) {
            for (FlightMultiPricePackagePriceItemModel priceModel : subPackageViewModel.priceList) {
                if (!priceModel.isItemValid || !priceModel.isSelected || priceModel.isNoNeed) {
                    continue;
                }
                // The parking address follows a full-width comma only when present; the text
                // always starts with the label and depart airport.
                String address = StringUtil.emptyOrNull(priceModel.parkStationAddress) ? "" : "，" + priceModel.parkStationAddress;
                downLatitude = "交车位置：" + departAirport + address;
                selectedItemModel = priceModel;
                // priceType 2 picks the ZZTC slot and its default hours; 1 and any other value
                // pick the DKBC slot and its default.
                switch (subPackageViewModel.priceType) {
                    case 1:
                        selectedTimeType = 1;
                        handOverTime = packageModel.defaultDKBCHandOverTimeBeforeDepart;
                        break;
                    case 2:
                        selectedTimeType = 2;
                        handOverTime = packageModel.defaultZZTCHandOverTimeBeforeDepart;
                        break;
                    default:
                        selectedTimeType = 1;
                        handOverTime = packageModel.defaultDKBCHandOverTimeBeforeDepart;
                        break;
                }
                // only the first selected item of each sub package counts
                break;
            }
        }

        if (selectedItemModel != null) {
            // The free layout is " 免费体验", an optional bracketed note, then "0元", styled as three
            // spans; an empty note gives a zero-length middle span.
            if (selectedItemModel.price.priceValue <= 0) {
                //免费模式
                String additionalString = "";
                if (!selectedItemModel.parkPriceAdditionalText.isEmpty()) {
                    additionalString = "（" + selectedItemModel.parkPriceAdditionalText + "）";
                }
                String parkPriceString = " 免费体验" + additionalString + "0元";

                SpannableStringBuilder priceSpanBuilder = new SpannableStringBuilder(parkPriceString);
                priceSpanBuilder.setSpan(new TextAppearanceSpan(context, 2131166343),
                        0, " 免费体验".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpanBuilder.setSpan(new TextAppearanceSpan(context, 2131166372),
                        " 免费体验".length(), " 免费体验".length() + additionalString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpanBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_19_fd8231),
                        " 免费体验".length() + additionalString.length(), parkPriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                selectedPrice.setText(priceSpanBuilder);
            } else {
                //正常模式
                String priceText = "" + selectedItemModel.price.getPriceValueForDisplay();
                String switchText = " " + selectedItemModel.quantity + "天畅停";
                String additionalString = "";
                if (!selectedItemModel.parkPriceAdditionalText.isEmpty()) {
                    additionalString = "（" + selectedItemModel.parkPriceAdditionalText + "）";
                }
                // Example: quantity 3, no note and price "25" give " 3天畅停￥25" with spans [0,5), an
                // empty [5,5), [5,6) for the sign and [6,8) for the price.
                String parkPriceString = switchText + additionalString + "\uffe5" + priceText;

                SpannableStringBuilder priceSpanBuilder = new SpannableStringBuilder(parkPriceString);
                priceSpanBuilder.setSpan(new TextAppearanceSpan(context, 2131166343),
                        0, switchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpanBuilder.setSpan(new TextAppearanceSpan(context, 2131166113),
                        switchText.length(), switchText.length() + additionalString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpanBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_10_fd8231),
                        switchText.length() + additionalString.length(), switchText.length() + additionalString.length() + "\uffe5".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpanBuilder.setSpan(new TextAppearanceSpan(context, R.style.flight_text_19_fd8231),
                        switchText.length() + additionalString.length() + "\uffe5".length(), parkPriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                selectedPrice.setText(priceSpanBuilder);
            }
        }

        // When nothing matched, the address becomes empty and handOverTime stays 0, so a default
        // computed below equals the depart time.
        selectedAddress.setText(downLatitude);
        // A default is computed only when the slot for the current type is empty, so a time
        // already picked in the dialog survives later refreshes. Example: depart at 10:00 with a
        // default of 2 hours stores and shows 08:00.
        if (StringUtil.emptyOrNull(getSelectHandOverDateTime())) {
            Calendar calendar = DateUtil.getCalendarByDateTimeStr(departTime);
            calendar.add(Calendar.HOUR, -handOverTime);
            setSelectedHandOverTime(calendar);
            String dateFormat = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15);
            String minuteFormat = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
            selectedTime.setText("已预约" + dateFormat + " " + minuteFormat + "交车");
        } else {
            Calendar calendar = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());
            String dateFormat = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15);
            String minuteFormat = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
            selectedTime.setText("已预约" + dateFormat + " " + minuteFormat + "交车");
        }
    }

    /**
     * Restores the previous pick, then adds the select page over the current fragment without
     * animation, passing the sub package list and the overtime text; the page reports picks
     * through the callback.
     */
    private void openParkSelectPage() {
        restoreLastSelection();
        FlightParkSelectFragment parkSelectFragment = new FlightParkSelectFragment();
        parkSelectFragment.setParkServiceSelectCallBack(new FlightParkSelectFragment.ParkServiceSelectCallBack() {
            @Override
            public void onParkServiceSelected(int tabIndex, int itemIndex) {
                // Stores the picked tab and item positions for restoreLastSelection and records
                // the current selection with FlightMultiPriceSelectionManager under the depart
                // airport; the card is redrawn only when the page finishes.
                packageModel.lastSelectedTabIndex = tabIndex;
                packageModel.lastSelectedItemIndex = itemIndex;
                FlightMultiPriceSelectionManager.getInstance().putSelectedPackage(departAirport, getSelectedPackagePriceModel());
            }

            @Override
            public void onParkServiceSelectFinished() {
                refreshAndNotify();
            }
        });
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putSerializable("KEY_PARK_SERVICE_LIST", packageModel.subPackagePriceList);
        fragmentArgs.putString("KEY_PARK_OVER_TIME_TEXT", packageModel.overTimeString);
        parkSelectFragment.setArguments(fragmentArgs);
        CtripFragmentExchangeController.addWithoutAnimFragment(fragmentManager, parkSelectFragment, FlightParkSelectFragment.class.getName());
    }

    /**
     * Positions of -1 mean no earlier pick. Otherwise that item is marked selected again, even
     * after unSelect cleared it, so the page opens with it checked; the positions must still fit
     * the lists or get throws.
     */
    private void restoreLastSelection() {
        if (packageModel.lastSelectedTabIndex > -1 && packageModel.lastSelectedItemIndex > -1) {
            packageModel.subPackagePriceList.get(packageModel.lastSelectedTabIndex).priceList.get(packageModel.lastSelectedItemIndex).isSelected = true;
            refreshSelectionState();
        }
    }


    /**
     * The dialog gets three dates: the stored handover time as the initial date, depart minus
     * latestHandOverTime as the latest date, and depart minus earliestHandOverTime as the earliest
     * date. They are passed in the order min, current, max. The time container is only visible
     * after updateSelectedPrice has stored a handover time, so the initial date has a string to
     * parse.
     */
    private void showHandOverTimePicker() {
        Calendar currentDate = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());
        Calendar minDate = DateUtil.getCalendarByDateTimeStr(departTime);
        minDate.add(Calendar.HOUR, -packageModel.earliestHandOverTime);
        Calendar maxDate = DateUtil.getCalendarByDateTimeStr(departTime);
        maxDate.add(Calendar.HOUR, -packageModel.latestHandOverTime);

        String title = context.getString(R.string.flight_park_service_title);
        String changeMinDate = context.getString(R.string.flight_park_service_earliest_str);
        String changeMaxDate = context.getString(R.string.flight_park_service_latest_str);

        HandOverTimePickerDialog dialog = new HandOverTimePickerDialog(context, new CtripDateTimePickerDialog.OnCtripDateTimeSetListener() {
            @Override
            public void onDateTimeSet(CtripDateTimePickerDialog dialog, Calendar selectedDate) {
                // The picked time goes into the slot of the current time type and only the time
                // text is redrawn; the host is not notified.
                setSelectedHandOverTime(selectedDate);
                updateSelectedTimeText();
            }
        }, minDate, currentDate, maxDate, title, changeMinDate, changeMaxDate);
        dialog.show();
    }

    private void updateSelectedTimeText() {
        // Reads back the stored string rather than the picked Calendar, so the text shows exactly
        // what was saved.
        Calendar calendar = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());
        String dateFormat = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15);
        String minuteFormat = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
        selectedTime.setText("已预约" + dateFormat + " " + minuteFormat + "交车");
    }

    /**
     * Type 1 writes the DKBC slot; any other value, including the initial 0, writes the ZZTC slot,
     * matching getSelectHandOverDateTime.
     */
    private void setSelectedHandOverTime(Calendar calendar) {
        if (selectedTimeType == 1) {
            dkbcHandOverTime = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 1);
        } else {
            zztcHandOverTime = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 1);
        }
    }

    public interface PackageChangeCallback {
        void onChanged();
    }

    /**
     * Only packageType 20 opens the select page; taps on a package of any other type do nothing.
     */
    private OnClickListener parkClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (packageModel.packageType) {
                case 20:
                    CtripActionLogUtil.logCode("c_park");
                    openParkSelectPage();
                    break;
            }
        }
    };

    /**
     * As with the card tap, only packageType 20 opens the handover time picker.
     */
    private OnClickListener parkTimeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (packageModel.packageType) {
                case 20:
                    CtripActionLogUtil.logCode("c_park_time");
                    showHandOverTimePicker();
                    break;
            }
        }
    };

    private FlightOrderDetailModel createDetailItem(String itemName, String itemPrice,
                                                    String itemQuantity, int type) {
        FlightOrderDetailModel detailModel = new FlightOrderDetailModel();
        detailModel.name = itemName;
        detailModel.price = itemPrice;
        detailModel.quantity = itemQuantity;
        detailModel.type = type;
        return detailModel;
    }

    /**
     * Appends one row per selected, valid, needed item, priced as yuan sign plus display price
     * with quantity "x1份" and type 2, and returns the same list it was given.
     */
    public ArrayList<FlightOrderDetailModel> addPackageDetail(ArrayList<FlightOrderDetailModel> orderDetails) {
        if (packageModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceModel : subPackageViewModel.priceList) {
                    if (!priceModel.isSelected || !priceModel.isItemValid || priceModel.isNoNeed) {
                        continue;
                    }
                    orderDetails.add(createDetailItem(subPackageViewModel.getOrderDetailDisplayName(), "\uffe5" + priceModel.price.getPriceValueForDisplay(), "x1份", 2));
                }
            }
        }

        return orderDetails;
    }

    /**
     * Adds each selected, valid, needed item to the caller's subDetailInfoList, which must already
     * exist, valued as yuan sign, display price and "x1".
     */
    public void addPaymentDetail(PayOrderAdditionalDetailInfoModel packageDetail) {
        if (packageModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceModel : subPackageViewModel.priceList) {
                    if (!priceModel.isSelected || !priceModel.isItemValid || priceModel.isNoNeed) {
                        continue;
                    }
                    PayOrderAdditionalDetailInfoModel itemModel =  new PayOrderAdditionalDetailInfoModel();
                    itemModel.name = subPackageViewModel.getOrderDetailDisplayName();
                    itemModel.value = "\uffe5" + priceModel.price.getPriceValueForDisplay() + "x1";
                    packageDetail.subDetailInfoList.add(itemModel);
                }
            }
        }
    }

    /**
     * The break leaves only the inner loop; once a match sets the result to true, later sub
     * packages cannot change it.
     */
    public boolean hasSelectedItem() {
        boolean isAvailable = false;
        if (packageModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceModel : subPackageViewModel.priceList) {
                    if (!priceModel.isSelected || !priceModel.isItemValid || priceModel.isNoNeed) {
                        continue;
                    }
                    isAvailable = true;
                    break;
                }
            }
        }

        return isAvailable;
    }

    /**
     * Clears isSelected on every item, valid or not, but leaves the stored last positions and both
     * handover-time slots untouched.
     */
    public void unSelect() {
        if (packageModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceViewModel : subPackageViewModel.priceList) {
                    priceViewModel.isSelected = false;
                }
            }
        }

        refreshAndNotify();
    }

    /**
     * Returns the first matching item in list order, or null; unlike updateSelectedPrice, an
     * earlier sub package wins here.
     */
    public FlightMultiPricePackagePriceItemModel getSelectedPackagePriceModel() {
        if (packageModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceModel : subPackageViewModel.priceList) {
                    if (!priceModel.isSelected || !priceModel.isItemValid || priceModel.isNoNeed) {
                        continue;
                    }
                    return priceModel;
                }
            }
        }

        return null;
    }

    /**
     * Adds the raw priceValue of each selected, valid, needed item; with no such item it returns
     * 0.
     */
    public int getPackageAmount() {
        int sum = 0;
        if (packageModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackageViewModel : packageModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceModel : subPackageViewModel.priceList) {
                    if (!priceModel.isSelected || !priceModel.isItemValid || priceModel.isNoNeed) {
                        continue;
                    }
                    sum += priceModel.price.priceValue;
                }
            }
        }

        return sum;
    }

    /**
     * selectedTimeType starts at 0, so until updateSelectedPrice sets it this returns the ZZTC
     * slot.
     */
    public String getSelectHandOverDateTime() {
        return selectedTimeType == 1 ? dkbcHandOverTime :
                zztcHandOverTime;
    }

    /**
     * Replaces the model with an empty one and hides the view, then notifies the host without
     * redrawing the cards, so later reads see only the empty model.
     */
    public void removeSoldOutItemView() {
        packageModel = new FlightMultiPricePackageViewModel();
        setVisibility(GONE);

        if (callback != null) {
            callback.onChanged();
        }
    }

    /**
     * Set at declaration so it is non-null even during the constructor's initView call.
     */
    private FlightMultiPricePackageViewModel packageModel = new FlightMultiPricePackageViewModel();
    private String descUrl = "";
    private String departTime = "";
    private String departAirport = "";

    private View unselectedLayout;
    private TextView unselectedTitle;
    private ImageView unselectedTitleDescIcon;
    private ImageView unselectedProductImage;
    private LinearLayout unselectedDetail;
    private TextView unselectedPrice;
    private TextView unselectedPrice2;
    private ImageView unselectedCheckbox;

    private View selectedLayout;
    private ImageView selectedProductImage;
    private TextView selectedPrice;
    private View selectedPriceContainer;
    private ImageView selectedCheckbox;
    private TextView selectedTime;
    private View selectedTimeContainer;
    private View selectedTimeEdit;
    private TextView selectedAddress;

    /**
     * Chooses which handover slot is read and written, 1 for DKBC and any other value for ZZTC;
     * updateSelectedPrice sets it from the selected sub package's priceType.
     */
    private int selectedTimeType = 0;
    private String dkbcHandOverTime = "";
    private String zztcHandOverTime = "";
}
