/*
 * Shows one add-on package as a selectable row on an order page: its name and icon, then either a
 * lowest-price sell tip or the chosen item's title, station and hand-over time. bindData loads the
 * model and the departure time from a Bundle. refreshPackageView paints the name and icon, then
 * refreshPackageState scans the price items, switches between the selected and unselected display
 * and tells the parent callback. Clicking the content opens a selection screen whose callback
 * re-runs that scan, and clicking the extra row opens a time picker bounded by times counted back
 * from departure. The order-page hooks build price rows, pay lines and a total from the same
 * filter of selected, valid items that are not marked isNoNeed.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import ctrip.android.flight.view.common.fragment.ParkSelectCallback;
import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.android.flight.view.common.widget.HandOverTimePickerDialog;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.PriceDetailItem;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.flight.view.common.widget.CtripDateTimePickerDialog;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A LinearLayout that inflates its row layout into itself; packageViewModel, selectPriceType and
 * the two hand-over strings are the state every method reads or writes.
 */
public class FlightMultiPricePackageItem
        extends LinearLayout {
    private TextView packageName;
    private TextView packageContent;
    private TextView packageDisc;
    private ImageView packageIcon;
    private ImageView packageIconForLayout;
    private ImageView packageIconLink;
    private TextView additionalLayoutTitle;
    private TextView additionalLayoutContent;
    private RelativeLayout packageContentLayout;
    private RelativeLayout additionalLayout;

    protected CtripBaseFragmentV2 targetFragment;
    protected FragmentManager fragmentManager;
    protected View bottomDivider;
    /**
     * Starts as an empty model so the constructor's first refresh has something to read; every
     * assignment in this class gives it a non-null model.
     */
    FlightMultiPricePackageViewModel packageViewModel = new FlightMultiPricePackageViewModel();
    /**
     * Departure date-time string taken from KEY_DEPART_TIME in bindData; the default hand-over
     * time and both picker bounds are counted back from it in hours.
     */
    protected String departDateTime = "";
    protected String departAirportTerminal = "";
    /**
     * Optional; refreshPackageState and reset call it with the current model after the view has
     * been updated.
     */
    protected MultiPricePackageSelectCallBack multiPricePackageSelectCallBack;
    // 1: DKBC hand-over time is used, otherwise the ZZTC one
    protected int selectPriceType = 0;
    /**
     * Chosen hand-over times, one per price type, kept as strings in DateUtil format 1; an empty
     * string means none is chosen yet, which makes showSelectedState fill in a default.
     */
    private String dkbcHandOverTime = "";
    private String zztcHandOverTime = "";

    protected Context context;

    public FlightMultiPricePackageItem(Context context) {
        this(context, null);
    }

    public FlightMultiPricePackageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Inflates without a parent and adds the root with match-parent width and wrap-content height,
     * so the layout's own root params are not used. The icon, the link icon and the name all open
     * the description page, while the content area and the extra row act according to the package
     * type.
     */
    private void initViews() {
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.flight_multi_price_package_item, null);

        packageName = (TextView) rootView.findViewById(R.id.package_name);
        packageContent = (TextView) rootView.findViewById(R.id.package_content);
        packageDisc = (TextView) rootView.findViewById(R.id.package_disc);
        packageIcon = (ImageView) rootView.findViewById(R.id.package_icon);
        packageIconForLayout = (ImageView) rootView.findViewById(R.id.package_icon_for_layout);
        packageIconLink = (ImageView) rootView.findViewById(R.id.package_icon_link);
        additionalLayoutTitle = (TextView) rootView.findViewById(R.id.package_additional_layout_title);
        additionalLayoutContent = (TextView) rootView.findViewById(R.id.package_additional_layout_content);
        packageContentLayout = (RelativeLayout) rootView.findViewById(R.id.flight_order_package_content);
        additionalLayout = (RelativeLayout) rootView.findViewById(R.id.package_additional_layout);
        packageIcon.setOnClickListener(showPackageDisc);
        packageIconLink.setOnClickListener(showPackageDisc);
        packageName.setOnClickListener(showPackageDisc);
        packageContentLayout.setOnClickListener(packageContentClickListener);
        additionalLayout.setOnClickListener(additionalLayoutClickListener);
        this.addView(rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Paints the default empty model; bindData repaints the row once real data arrives.
        refreshPackageView();
    }

    /**
     * A package counts as selected when at least one item is valid, selected and not marked
     * isNoNeed; the break leaves only the inner loop, but the flag stays true. This runs after
     * every change to the selection: from bindData, the selection screen's callback, deselect and
     * refresh.
     */
    final void refreshPackageState() {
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

        if (isSelected) {
            showSelectedState();
        } else {
            showUnselectedState();
        }

        // call back to parent happens after local state has been updated
        if (multiPricePackageSelectCallBack != null) {
            multiPricePackageSelectCallBack.onPackageSelectChanged(packageViewModel);
        }
    }

    private void refreshPackageView() {
        if (packageViewModel != null) {
            packageName.setText(packageViewModel.packageName);

            // With a URL, packageIcon is shown and packageIconForLayout stays invisible so it
            // still takes up room; both load the same image. Without a URL, both are gone.
            if (!StringUtil.emptyOrNull(packageViewModel.packageIconUrl)) {
                packageIcon.setVisibility(View.VISIBLE);
                packageIconForLayout.setVisibility(View.INVISIBLE);
                ImageLoader.getInstance().displayImage(packageViewModel.packageIconUrl, packageIcon);
                ImageLoader.getInstance().displayImage(packageViewModel.packageIconUrl, packageIconForLayout);
            } else {
                packageIcon.setVisibility(View.GONE);
                packageIconForLayout.setVisibility(View.GONE);
            }
        }

        refreshPackageState();
    }

    /**
     * Fills the {0} placeholder in the sell tip with the lowest price among valid items not marked
     * isNoNeed, whether selected or not; e.g. prices 30, 25 and an invalid 10 give 25. The
     * hand-over row is hidden.
     */
    private void showUnselectedState() {
        if (packageViewModel != null) {
            long lowestValue = Integer.MAX_VALUE;
            for (FlightMultiPricePackageSubPackageViewModel subPackage : packageViewModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItem : subPackage.priceList) {
                    if (priceItem.isItemValid && !priceItem.isNoNeed && priceItem.price.priceValue < lowestValue) {
                        lowestValue = priceItem.price.priceValue;
                    }
                }
            }

            packageContent.setText(packageViewModel.packageSellTips.replace("{0}", StringUtil.toDecimalString(lowestValue)));
            packageDisc.setText(packageViewModel.packageRemark);
            additionalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Repaints only the hand-over text from the stored time of the current price type; it neither
     * rescans the items nor tells the parent.
     */
    final void refreshHandOverText() {
        Calendar cal = DateUtil.getCalendarByDateTimeStr(this.getSelectHandOverDateTime());
        String date = DateUtil.getCalendarStrBySimpleDateFormat(cal, 17);
        String time = DateUtil.getCalendarStrBySimpleDateFormat(cal, 13);
        additionalLayoutContent.setText(date + " " + time);
    }

    /**
     * Only reached when refreshPackageState has found a selected item, so packageViewModel is
     * non-null here.
     */
    private void showSelectedState() {
        // display sell tips / sell title
        String title = "";
        String content = "";
        int defaultTime = 0;
        // The break stops at a sub-package's first selected item; if several sub-packages have
        // one, the title, content and type of the last such sub-package end up shown.
        for (FlightMultiPricePackageSubPackageViewModel subPackage : packageViewModel.subPackagePriceList) {
            for (FlightMultiPricePackagePriceItemModel priceItem : subPackage.priceList) {
                if (priceItem.isItemValid && priceItem.isSelected && !priceItem.isNoNeed) {
                    // The title is the sub-package title, the quantity with 天, then ¥ and the
                    // display price; e.g. title T, quantity 3 and price 45 give T3天¥45, plus any
                    // additional text in brackets.
                    title = subPackage.priceTitle + priceItem.quantity + "天" + '\u00A5' + priceItem.price.getPriceValueForDisplay();
                    if (!StringUtil.emptyOrNull(priceItem.parkPriceAdditionalText)) {
                        title += "(" + priceItem.parkPriceAdditionalText + ")";
                    }
                    content = priceItem.parkStationName + (StringUtil.emptyOrNull(priceItem.parkStationAddress) ? "" : "，" + priceItem.parkStationAddress);

                    // Price type 2 selects the ZZTC default and stored time; type 1 and any other
                    // value use DKBC. selectPriceType must be set here before the calls below to
                    // getSelectHandOverDateTime and setSelectedHandOverTime, which read it.
                    switch (subPackage.priceType) {
                        case 1:
                            this.selectPriceType = 1;
                            defaultTime = packageViewModel.defaultDKBCHandOverTimeBeforeDepart;
                            break;
                        case 2:
                            this.selectPriceType = 2;
                            defaultTime = packageViewModel.defaultZZTCHandOverTimeBeforeDepart;
                            break;
                        default:
                            this.selectPriceType = 1;
                            defaultTime = packageViewModel.defaultDKBCHandOverTimeBeforeDepart;
                            break;
                    }

                    break;
                }
            }
        }

        packageContent.setText(title);
        packageDisc.setText(content);

        additionalLayoutTitle.setText("交车时间");
        // With no stored time for this type, the default is departure minus defaultTime hours,
        // e.g. departure 10:00 and a default of 2 give 08:00. It is stored so that later reads and
        // the picker start from it.
        if (StringUtil.emptyOrNull(this.getSelectHandOverDateTime())) {
            Calendar cal = DateUtil.getCalendarByDateTimeStr(departDateTime);
            cal.add(Calendar.HOUR, -defaultTime);
            setSelectedHandOverTime(cal);
            String date = DateUtil.getCalendarStrBySimpleDateFormat(cal, 17);
            String time = DateUtil.getCalendarStrBySimpleDateFormat(cal, 13);
            additionalLayoutContent.setText(date + " " + time);
        } else {
            Calendar cal = DateUtil.getCalendarByDateTimeStr(this.getSelectHandOverDateTime());
            String date = DateUtil.getCalendarStrBySimpleDateFormat(cal, 17);
            String time = DateUtil.getCalendarStrBySimpleDateFormat(cal, 13);
            additionalLayoutContent.setText(date + " " + time);
        }

        additionalLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Writes to the DKBC slot only when selectPriceType is 1; 0 and 2 both write to the ZZTC slot.
     */
    final void setSelectedHandOverTime(Calendar cal) {
        if (this.selectPriceType == 1) {
            dkbcHandOverTime = DateUtil.getCalendarStrBySimpleDateFormat(cal, 1);
        } else {
            zztcHandOverTime = DateUtil.getCalendarStrBySimpleDateFormat(cal, 1);
        }
    }

    /**
     * Opens the selection screen without animation on the fragment manager set in bindData, so
     * bindData must run first. The screen gets the sub-package list and the over-time text, and
     * its callback re-runs refreshPackageState to repaint the row and tell the parent.
     */
    final void showParkSelectFragment() {
        FlightParkSelectFragment fragment = new FlightParkSelectFragment();
        fragment.setParkSelectCallback(new ParkSelectCallback() {
            @Override
            public void onParkSelected() {
                refreshPackageState();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_PARK_SERVICE_LIST", packageViewModel.subPackagePriceList);
        bundle.putString("KEY_PARK_OVER_TIME_TEXT", packageViewModel.overTimeString);
        fragment.setArguments(bundle);

        CtripFragmentExchangeController.addWithoutAnimFragment(fragmentManager, fragment, FlightParkSelectFragment.class.getName());
    }

    /**
     * Both bounds count back from departure: earliest is departure minus earliestHandOverTime
     * hours and latest is departure minus latestHandOverTime hours, e.g. 24 and 2 give a window
     * from a day before to two hours before. The picker starts at the stored time for the current
     * type, which showSelectedState has filled in.
     */
    private void showHandOverTimePicker() {
        Calendar earliest = DateUtil.getCalendarByDateTimeStr(departDateTime);
        earliest.add(Calendar.HOUR, -packageViewModel.earliestHandOverTime);
        Calendar latest = DateUtil.getCalendarByDateTimeStr(departDateTime);
        latest.add(Calendar.HOUR, -packageViewModel.latestHandOverTime);
        Calendar current = DateUtil.getCalendarByDateTimeStr(getSelectHandOverDateTime());
        String title = context.getString(R.string.flight_park_service_title);
        String earliestStr = context.getString(R.string.flight_park_service_earliest_str);
        String latestStr = context.getString(R.string.flight_park_service_latest_str);

        HandOverTimePickerDialog dialog = new HandOverTimePickerDialog(context,
                new CtripDateTimePickerDialog.OnCtripDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(CtripDateTimePickerDialog view, Calendar instance) {
                        // The pick is stored under the current price type and only the text is
                        // repainted; the parent callback is not called.
                        setSelectedHandOverTime(instance);
                        refreshHandOverText();
                    }
                },
                earliest, current, latest,
                title,
                earliestStr,
                latestStr);
        dialog.show();
    }

    /**
     * Only package type 20 reacts: it logs a click code and opens the selection screen.
     */
    private View.OnClickListener packageContentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (packageViewModel.packageType) {
                case 20:
                    CtripActionLogUtil.logCode("c_park");
                    showParkSelectFragment();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only package type 20 reacts: it logs a click code and opens the hand-over time picker.
     */
    private View.OnClickListener additionalLayoutClickListener = new View.OnClickListener() {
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
     * The click code is always logged, but packageDiscUrl opens only while the target fragment is
     * attached to an activity.
     */
    protected View.OnClickListener showPackageDisc = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_park_intro");
            if (packageViewModel != null && targetFragment != null && targetFragment.getActivity() != null) {
                FlightH5UrlUtil.openH5Page(targetFragment.getActivity(), packageViewModel.packageDiscUrl);
            }
        }
    };

    /**
     * The fragment must be non-null, since its manager is read at once. A Bundle without
     * KEY_PACKAGE_MODEL hides the row and keeps an empty model, but the departure time is still
     * read and the view repainted, which also tells the parent.
     */
    public void bindData(CtripBaseFragmentV2 fragment, Bundle bundle) {
        this.targetFragment = fragment;
        this.fragmentManager = this.targetFragment.getFragmentManager();
        packageViewModel = (FlightMultiPricePackageViewModel) bundle.getSerializable("KEY_PACKAGE_MODEL");
        if (packageViewModel == null) {
            packageViewModel = new FlightMultiPricePackageViewModel();
            this.setVisibility(GONE);
        }
        departDateTime = bundle.getString("KEY_DEPART_TIME");
        refreshPackageView();
    }

    private PriceDetailItem createDisplayItem(String name, String value, String count, int style) {
        PriceDetailItem item = new PriceDetailItem();
        item.name = name;
        item.value = value;
        item.count = count;
        item.style = style;
        return item;
    }

    /**
     * Adds one row for each item that is selected, valid and not isNoNeed, each with count x1份 and
     * style 2, to the given list and returns that same list.
     */
    public ArrayList<PriceDetailItem> appendDisplayItems(ArrayList<PriceDetailItem> displayItemList) {
        if (packageViewModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackage : packageViewModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItem : subPackage.priceList) {
                    if (priceItem.isSelected && priceItem.isItemValid && !priceItem.isNoNeed) {
                        displayItemList.add(createDisplayItem(subPackage.getOrderDetailDisplayName(), "\uffe5" + priceItem.price.getPriceValueForDisplay(), "x1份", 2));
                    }
                }
            }
        }
        return displayItemList;
    }

    /**
     * Uses the same filter; each line's value is ¥, the display price and x1, added to
     * infoModel.subDetailInfoList, which must be non-null.
     */
    public void appendPayDetails(PayOrderAdditionalDetailInfoModel infoModel) {
        if (packageViewModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackage : packageViewModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItem : subPackage.priceList) {
                    if (priceItem.isSelected && priceItem.isItemValid && !priceItem.isNoNeed) {
                        PayOrderAdditionalDetailInfoModel subModel = new PayOrderAdditionalDetailInfoModel();
                        subModel.name = subPackage.getOrderDetailDisplayName();
                        subModel.value = "\uffe5" + priceItem.price.getPriceValueForDisplay() + "x1";
                        infoModel.subDetailInfoList.add(subModel);
                    }
                }
            }
        }
    }

    /**
     * Sums priceValue over the same items into an int, e.g. selected prices of 30 and 50 give 80;
     * an empty model gives 0.
     */
    public int getPackageAmount() {
        int amount = 0;
        if (packageViewModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackage : packageViewModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItem : subPackage.priceList) {
                    if (priceItem.isSelected && priceItem.isItemValid && !priceItem.isNoNeed) {
                        amount += priceItem.price.priceValue;
                    }
                }
            }
        }
        return amount;
    }

    /**
     * Returns the DKBC time when selectPriceType is 1 and the ZZTC time otherwise; either is empty
     * until set.
     */
    public String getSelectHandOverDateTime() {
        if (this.selectPriceType == 1) {
            return this.dkbcHandOverTime;
        }

        return this.zztcHandOverTime;
    }

    /**
     * Swaps in an empty model and hides the row; the stored hand-over times and selectPriceType
     * are kept.
     */
    public void reset() {
        packageViewModel = new FlightMultiPricePackageViewModel();
        this.setVisibility(GONE);
        // call back to parent happens after local state has been updated
        if (multiPricePackageSelectCallBack != null) {
            multiPricePackageSelectCallBack.onPackageSelectChanged(packageViewModel);
        }
    }

    public void setMultiPricePackageSelectCallBack(MultiPricePackageSelectCallBack selectCallBack) {
        this.multiPricePackageSelectCallBack = selectCallBack;
    }

    /**
     * The name the order pages bind a package row by; the same as bindData.
     */
    public void setArguments(CtripBaseFragmentV2 fragment, Bundle bundle) {
        bindData(fragment, bundle);
    }

    /**
     * A sold-out package is dropped the way reset drops it.
     */
    public void removeSoldOutItemView() {
        reset();
    }

    /**
     * Clears every item's selection, then refreshes and tells the parent.
     */
    public void deselect() {
        // Has no null check and relies on packageViewModel never being null; it clears isSelected
        // on every item, valid or not.
        for (FlightMultiPricePackageSubPackageViewModel subPackage : packageViewModel.subPackagePriceList) {
            for (FlightMultiPricePackagePriceItemModel priceItem : subPackage.priceList) {
                priceItem.isSelected = false;
            }
        }
        refreshPackageState();
    }

    /**
     * Re-runs the selection scan, e.g. after the model's items have been changed from outside.
     */
    public void refresh() {
        refreshPackageState();
    }

    /**
     * The title a chosen item's row starts with.
     */
    protected String getAbbreviatedPackageTitle(FlightMultiPricePackageSubPackageViewModel subPackage) {
        return subPackage.priceTitle;
    }

    /**
     * Adds a row per chosen item to the order price detail, with the same filter as
     * appendDisplayItems, and returns the same list.
     */
    public ArrayList<FlightOrderPriceDetailModel> addPackageDetail(ArrayList<FlightOrderPriceDetailModel> detailModelList) {
        // Row type 2 and count x1份 match what appendDisplayItems uses for the same items.
        if (packageViewModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackage : packageViewModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItem : subPackage.priceList) {
                    if (priceItem.isSelected && priceItem.isItemValid && !priceItem.isNoNeed) {
                        FlightOrderPriceDetailModel detailModel = new FlightOrderPriceDetailModel();
                        detailModel.labelStr = subPackage.getOrderDetailDisplayName();
                        detailModel.valueStr = "\uffe5" + priceItem.price.getPriceValueForDisplay();
                        detailModel.countStr = "x1份";
                        detailModel.type = 2;
                        detailModelList.add(detailModel);
                    }
                }
            }
        }
        return detailModelList;
    }

    /**
     * The pay lines of the chosen items, as appendPayDetails adds them, in the order page's pay
     * model.
     */
    public void addPaymentDetail(ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel infoModel) {
        // infoModel.subDetailInfoList must be non-null; one line is added for each chosen item.
        if (packageViewModel != null) {
            for (FlightMultiPricePackageSubPackageViewModel subPackage : packageViewModel.subPackagePriceList) {
                for (FlightMultiPricePackagePriceItemModel priceItem : subPackage.priceList) {
                    if (priceItem.isSelected && priceItem.isItemValid && !priceItem.isNoNeed) {
                        ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel subModel = new ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel();
                        subModel.name = subPackage.getOrderDetailDisplayName();
                        subModel.value = "\uffe5" + priceItem.price.getPriceValueForDisplay() + "x1";
                        infoModel.subDetailInfoList.add(subModel);
                    }
                }
            }
        }
    }

    /**
     * Told with the package's model whenever its selection is refreshed.
     */
    public interface MultiPricePackageSelectCallBack {
        void onPackageSelectChanged(FlightMultiPricePackageViewModel packageViewModel);
    }
}
