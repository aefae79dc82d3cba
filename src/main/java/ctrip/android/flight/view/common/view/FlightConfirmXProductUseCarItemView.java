/*
 * Shows one city's car-service add-on on a booking confirmation screen, either as an offer row or
 * as a booked summary, chosen by the city product's booked flag each time refreshView runs.
 * setArguments must be called before anything that reads cityProduct or productGroup, because both
 * start null and are only assigned there. Taps on the offer row or on a booked entry go through
 * selectBuy, which gathers flight segments and raw price JSON from the valid pick-up and drop-off
 * infos and passes them to the owning group. Tapping the booked price area, or calling setFailed,
 * clears the booked flag, reports it to the group and rebuilds the row.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.R;
import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;
import ctrip.android.flight.business.common.model.FlightXProductRemarkItemInformationModel;
import ctrip.android.flight.sender.common.model.FlightUseCarProductForCityViewModel;
import ctrip.android.flight.sender.common.model.FlightUseCarProductModelItemViewModel;
import ctrip.android.flight.sender.common.model.FlightXProductCityInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FlightConfirmXProductUseCarItemView extends LinearLayout {
    private Context context;
    /**
     * City model being rendered; its isBooked flag picks the layout, and this view sets it to
     * false when the booking is cancelled or fails.
     */
    private FlightUseCarProductForCityViewModel cityProduct;
    /**
     * Owning group: receives buy taps and booked-state changes, and supplies the description text
     * for each subtype.
     */
    private FlightConfirmXProductGroupUseCar productGroup;
    /**
     * Only the offer row reads this flag; when it is false the remark view keeps whatever text its
     * layout defines.
     */
    private boolean showRemark = false;
    /**
     * Shown in the offer row when showRemark is set, and in the booked summary only when a booked
     * item carries a coupon code.
     */
    private String remarkText = "";

    public FlightConfirmXProductUseCarItemView(Context context) {
        super(context);
        this.context = context;
        // Called in the constructor so the loader and options exist before bindItemView displays
        // logos and remark icons.
        initImageLoader();
    }

    private void selectBuy(int productType) {
        // The log code depends only on direction, so both the offer row (type 0) and a booked
        // entry (its subtype) log the same code.
        if (cityProduct.isDepart) {
            CtripActionLogUtil.logCode("c_depart_pick_up");
        } else {
            CtripActionLogUtil.logCode("c_arrive_pick_up");
        }
        // Both lists are filled in the same order, pick-up before drop-off, and an invalid side is
        // skipped in both, so index i of the segment list matches index i of the JSON list.
        List<FlightSegmentDetailViewModel> flightSegmentBaseViewModelList = new ArrayList<>();

        if (cityProduct.pickUpFlightXProductCityInfo.isValid) {
            flightSegmentBaseViewModelList.add(cityProduct.pickUpFlightXProductCityInfo.flightSegmentBaseViewModel);
        }
        if (cityProduct.dropOffFlightXProductCityInfo.isValid) {
            flightSegmentBaseViewModelList.add(cityProduct.dropOffFlightXProductCityInfo.flightSegmentBaseViewModel);
        }

        List<String> rawProductJsonList = new ArrayList<>();
        if (cityProduct.pickUpFlightXProductCityInfo.isValid) {
            rawProductJsonList.add(cityProduct.pickUpFlightXProductCityInfo.flightXProductPriceInfomationModel.responseJsonString);
        }
        if (cityProduct.dropOffFlightXProductCityInfo.isValid) {
            rawProductJsonList.add(cityProduct.dropOffFlightXProductCityInfo.flightXProductPriceInfomationModel.responseJsonString);
        }

        // productType is 0 from the offer row and the item's subtype from a booked entry, so the
        // group can tell the two kinds of tap apart.
        productGroup.handleSelectBuy(productType, cityProduct.isDepart, cityProduct.cityCode, flightSegmentBaseViewModelList, rawProductJsonList);
    }

    /**
     * Replaces every display input and rebuilds at once, so calling it again is also how the view
     * re-renders after the model changes.
     */
    public void setArguments(FlightConfirmXProductGroupUseCar productGroup, FlightUseCarProductForCityViewModel cityProductModel, boolean showRemark, String remarkText) {
        this.productGroup = productGroup;
        this.cityProduct = cityProductModel;
        this.showRemark = showRemark;
        this.remarkText = remarkText;
        refreshView();
    }

    /**
     * Each holds only the most recently inflated layout of its kind; a refresh inflates a new one
     * and never reuses the old one.
     */
    private ViewGroup itemView;
    private ViewGroup selectView;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    protected void initImageLoader() {
        // The null checks let this run more than once without replacing an existing loader or
        // options.
        if (imageLoader == null) imageLoader = ImageLoader.getInstance();
        if (displayOptions == null) {
            // One drawable id is used both while loading and for an empty URI; images are cached
            // in memory and on disk and decoded as RGB_565, which stores 2 bytes per pixel instead
            // of 4.
            displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(2130838111)
                    .showImageForEmptyUri(2130838111).cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
    }


    /**
     * The booked state decides the layout: booked shows the summary, unbooked shows the offer row.
     * The row shown before is removed first, so each refresh leaves exactly one.
     */
    private void refreshView() {
        removeAllViews();
        if (isBooked()) {
            inflateSelectView();
        } else {
            inflateItemView();
        }
    }

    // 加载选品未选购界面
    private void inflateItemView() {
        // Inflated with no parent, so the size is set by the explicit MATCH_PARENT width and
        // WRAP_CONTENT height passed to addView below.
        itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.flight_confirm_usecar_item, null);
        bindItemView();
        LinearLayout.LayoutParams container1LayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(itemView, container1LayoutParams);
    }

    private void bindItemView() {
        // The whole row is the tap target, and it always asks to buy with product type 0.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectBuy(0);
            }
        });
        ImageView iconView = (ImageView) itemView.findViewById(R.id.flight_order_sell_type3_icon);
        itemView.setClickable(true);
        TextView titleView = (TextView) itemView.findViewById(R.id.flight_order_sell_type3_name);
        TextView priceView = (TextView) itemView.findViewById(R.id.flight_order_sell_type3_price);
        ImageView state = (ImageView) itemView.findViewById(R.id.flight_x_product_use_car_state);
        ImageView carView = (ImageView) itemView.findViewById(R.id.flight_use_car_middle_icon);
        TextView noteFromView = (TextView) itemView.findViewById(R.id.flight_order_sell_type3_note_from);
        TextView noteToview = (TextView) itemView.findViewById(R.id.flight_order_sell_type3_note_to);
        LinearLayout flight_x_product_use_car_detail = (LinearLayout) itemView.findViewById(R.id.flight_x_product_use_car_detail);
        TextView flight_use_car_price_remark = (TextView) itemView.findViewById(R.id.flight_use_car_price_remark);
        if (showRemark) {
            flight_use_car_price_remark.setText(remarkText);
        }

        String title = cityProduct.getShowTitle();
        titleView.setText(cityProduct.cityName + title);
        PriceType lowestPrice = calculateLowestPrice();
        priceView.setVisibility(View.VISIBLE);
        // Example: if the display form of the lowest price is "128", the text is the fullwidth
        // currency sign, then 128, then one trailing character, 5 characters in all.
        String priceStr = "\uffe5" + lowestPrice.getPriceValueForDisplay() + "起";
        SpannableString spannableString = new SpannableString(priceStr);
        // Continuing the example, this sets index 0 (the currency sign) to 10 dip, and the next
        // two spans set the last character (index 4 to 5) to 10 dip and grey; the digits keep the
        // layout's own size and colour.
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(spannableString);

        // Route direction follows the valid side: a valid pick-up reads airport to the pick-up
        // sample location, otherwise the drop-off sample location to airport.
        if (cityProduct.pickUpFlightXProductCityInfo.isValid) {
            noteFromView.setText(cityProduct.airport);
            noteToview.setText(cityProduct.pickUpFlightXProductCityInfo.useCarLocationSample);
        } else {
            noteFromView.setText(cityProduct.dropOffFlightXProductCityInfo.useCarLocationSample);
            noteToview.setText(cityProduct.airport);
        }

        // A different arrow drawable is used only when both pick-up and drop-off are valid.
        if (cityProduct.pickUpFlightXProductCityInfo.isValid && cityProduct.dropOffFlightXProductCityInfo.isValid) {
            carView.setBackgroundResource(R.drawable.flight_icon_x_arrow2);
        } else {
            carView.setBackgroundResource(R.drawable.flight_icon_x_arrow);
        }

        carView.setVisibility(View.VISIBLE);
        noteFromView.setVisibility(View.VISIBLE);
        noteToview.setVisibility(View.VISIBLE);

        // Logo and remark rows come from getFlightXProductCityInfo; if it returns null, the icon
        // and detail container stay as inflated.
        FlightXProductCityInfoViewModel cityInfoViewModel = cityProduct.getFlightXProductCityInfo();
        if (cityInfoViewModel != null) {
            imageLoader.displayImage(cityInfoViewModel.flightXProductPriceInfomationModel.logoImgURL, iconView, displayOptions);

            // Each remark adds one sub-row to a freshly inflated container, so rows do not pile up
            // across refreshes; the remark's title field is loaded as an image URI and its content
            // becomes the text.
            for (FlightXProductRemarkItemInformationModel remarkItem : cityInfoViewModel.flightXProductPriceInfomationModel.remarkList) {
                View titleSubConpent = View.inflate(getContext(), R.layout.flight_confirm_use_car_sub_title_layout, null);
                TextView flightTextView = (TextView) titleSubConpent.findViewById(R.id.flight_text);
                ImageView flightImgeView = (ImageView) titleSubConpent.findViewById(R.id.flight_img);
                flightTextView.setText(remarkItem.content);
                imageLoader.displayImage(remarkItem.title, flightImgeView, displayOptions);

                flight_x_product_use_car_detail.addView(titleSubConpent);
            }
        }
    }

    // 加载选品已选购界面
    private void inflateSelectView() {
        // As for the offer row, there is no parent at inflation, and width and height come from
        // the params given to addView.
        selectView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.flight_confirm_use_car_select_ayout, null);
        bindSelectView();
        LinearLayout.LayoutParams container1LayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(selectView, container1LayoutParams);
    }

    /**
     * Acts only while the city product is booked: it clears the flag, tells the group, and
     * refreshView then switches back to the offer row.
     */
    private View.OnClickListener priceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (cityProduct.isBooked) {
                cityProduct.isBooked = false;
                productGroup.setXProductBuyState(cityProduct.isDepart, false);
                refreshView();
            }
        }
    };

    private void bindSelectView() {
        selectView.findViewById(R.id.flight_use_car_price_container).setOnClickListener(priceClickListener);
        TextView flight_use_car_price_remark = (TextView) selectView.findViewById(R.id.flight_use_car_price_remark);
        // The coupon remark is shown only if at least one booked item has a non-empty coupon code;
        // otherwise the view is removed from layout with GONE.
        if (hasCouponItem()) {
            flight_use_car_price_remark.setVisibility(View.VISIBLE);
            flight_use_car_price_remark.setText(this.remarkText);
        } else {
            flight_use_car_price_remark.setVisibility(View.GONE);
        }
        TextView titleView = (TextView) selectView.findViewById(R.id.flight_use_car_title);
        TextView priceView = (TextView) selectView.findViewById(R.id.flight_use_car_price);
        ImageView titleIconView = (ImageView) selectView.findViewById(R.id.flight_use_car_title_img);

        View divider1 = selectView.findViewById(R.id.flight_divider_1);
        View divider2 = selectView.findViewById(R.id.flight_divider_2);
        ViewGroup item1 = (ViewGroup) selectView.findViewById(R.id.flight_use_car_layout1);
        ViewGroup container1 = (ViewGroup) item1.findViewById(R.id.flight_container_1);
        ImageView iconView1 = (ImageView) item1.findViewById(R.id.flight_title_icon);
        TextView titleTxtView1 = (TextView) item1.findViewById(R.id.flight_title);
        TextView timeView1 = (TextView) item1.findViewById(R.id.flight_time);
        TextView descFromView1 = (TextView) item1.findViewById(R.id.flight_des_from);
        TextView descToView1 = (TextView) item1.findViewById(R.id.flight_des_to);

        ViewGroup item2 = (ViewGroup) selectView.findViewById(R.id.flight_use_car_layout2);
        ImageView iconView2 = (ImageView) item2.findViewById(R.id.flight_title_icon);
        TextView titleTxtView2 = (TextView) item2.findViewById(R.id.flight_title);
        TextView timeView2 = (TextView) item2.findViewById(R.id.flight_time);
        TextView descFromView2 = (TextView) item2.findViewById(R.id.flight_des_from);
        TextView descToView2 = (TextView) item2.findViewById(R.id.flight_des_to);

        // The number of booked items picks the summary shape: two entries or one; no other count
        // changes the summary's fields here.
        int count = countBookedItems();

        // A count of 2 implies the list has at least two items, so get(0) and get(1) below are in
        // range; entries are shown in list order.
        if (count == 2) {
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            item2.setVisibility(View.VISIBLE);

            titleView.setText(cityProduct.cityName + "接送机");
            titleIconView.setVisibility(View.GONE);

            final FlightUseCarProductModelItemViewModel itemViewModel = cityProduct.flightUseCarProductModelItems.get(0);
            // Subtype 1 shows the flight's expected arrival time and runs airport to location; any
            // other subtype shows the scheduled use time and runs location to airport.
            if (itemViewModel.xProductSubType == 1) {
                iconView1.setBackgroundResource(R.drawable.flight_icon_jieji);
                titleTxtView1.setText(getUseCarDec(itemViewModel.xProductSubType));
                Calendar calendar = DateUtil.getCalendarByDateTimeStr(itemViewModel.flightArriveDateTime);
                // Two pieces of the same calendar, made with format codes 15 and 13, are joined;
                // the leading empty string makes the expression string concatenation.
                String text = "" + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15) + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
                timeView1.setText("航班预计" + text + "抵达");
                descFromView1.setText(itemViewModel.airportName);
                descToView1.setText(itemViewModel.useCarLocation);
            } else {
                iconView1.setBackgroundResource(R.drawable.flight_icon_songji);
                titleTxtView1.setText(getUseCarDec(itemViewModel.xProductSubType));

                Calendar calendar = DateUtil.getCalendarByDateTimeStr(itemViewModel.useCarScheduleTime);
                String text = "" + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15) + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
                timeView1.setText("已预约" + text + "用车");
                descFromView1.setText(itemViewModel.useCarLocation);
                descToView1.setText(itemViewModel.airportName);
            }
            // The part holding the location is hidden when the location is empty, so no blank
            // route line shows.
            if (itemViewModel.useCarLocation.isEmpty()) {
                item1.findViewById(R.id.flight_container_3).setVisibility(View.GONE);
            } else {
                item1.findViewById(R.id.flight_container_3).setVisibility(View.VISIBLE);
            }
            // Tapping a booked entry passes its subtype to selectBuy instead of the offer row's 0.
            item1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectBuy(itemViewModel.xProductSubType);
                }
            });

            final FlightUseCarProductModelItemViewModel itemViewModel2 = cityProduct.flightUseCarProductModelItems.get(1);
            if (itemViewModel2.xProductSubType == 1) {
                iconView2.setBackgroundResource(R.drawable.flight_icon_jieji);
                titleTxtView2.setText(getUseCarDec(itemViewModel2.xProductSubType));
                Calendar calendar = DateUtil.getCalendarByDateTimeStr(itemViewModel2.flightArriveDateTime);
                String text = "" + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15) + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
                timeView2.setText("航班预计" + text + "抵达");
                descFromView2.setText(itemViewModel2.airportName);
                descToView2.setText(itemViewModel2.useCarLocation);
            } else {
                iconView2.setBackgroundResource(R.drawable.flight_icon_songji);
                titleTxtView2.setText(getUseCarDec(itemViewModel2.xProductSubType));

                Calendar calendar = DateUtil.getCalendarByDateTimeStr(itemViewModel2.useCarScheduleTime);
                String text = "" + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15) + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
                timeView2.setText("已预约" + text + "用车");
                descFromView2.setText(itemViewModel2.useCarLocation);
                descToView2.setText(itemViewModel2.airportName);
            }
            if (itemViewModel2.useCarLocation.isEmpty()) {
                item2.findViewById(R.id.flight_container_3).setVisibility(View.GONE);
            } else {
                item2.findViewById(R.id.flight_container_3).setVisibility(View.VISIBLE);
            }
            item2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectBuy(itemViewModel2.xProductSubType);
                }
            });

            // The two item prices are added before formatting, e.g. price values 12000 and 9000
            // give one PriceType of 21000.
            PriceType usecarPrice = new PriceType(itemViewModel.productPrice.priceValue + itemViewModel2.productPrice.priceValue);
            priceView.setText(usecarPrice.getPriceValueForDisplay());
        } else if (count == 1) {
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            item2.setVisibility(View.GONE);
            // In the single-item form the second entry, both dividers and the first item's
            // container_1 section are hidden.
            container1.setVisibility(View.GONE);

            // The single-item view always shows list item 0; the pick-up layout is chosen only
            // when that item has subtype 1 and is itself booked, and every other case takes the
            // drop-off layout.
            final FlightUseCarProductModelItemViewModel itemViewModel = cityProduct.flightUseCarProductModelItems.get(0);
            if (itemViewModel.xProductSubType == 1 && itemViewModel.isBooked) {
                iconView1.setBackgroundResource(R.drawable.flight_icon_jieji);
                titleTxtView1.setText(getUseCarDec(itemViewModel.xProductSubType));
                Calendar calendar = DateUtil.getCalendarByDateTimeStr(itemViewModel.flightArriveDateTime);
                String text = "" + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15) + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
                timeView1.setText("航班预计" + text + "抵达");
                descFromView1.setText(itemViewModel.airportName);
                descToView1.setText(itemViewModel.useCarLocation);
                // Unlike the two-item form, the title here names one direction and shows the
                // matching icon beside it.
                titleView.setText(cityProduct.cityName + "接机");
                titleIconView.setVisibility(View.VISIBLE);
                titleIconView.setBackgroundResource(R.drawable.flight_icon_jieji);
            } else {
                iconView1.setBackgroundResource(R.drawable.flight_icon_songji);
                titleTxtView1.setText(getUseCarDec(itemViewModel.xProductSubType));
                Calendar calendar = DateUtil.getCalendarByDateTimeStr(itemViewModel.useCarScheduleTime);
                String text = "" + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15) + DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
                timeView1.setText("已预约" + text + "用车");
                descFromView1.setText(itemViewModel.useCarLocation);
                descToView1.setText(itemViewModel.airportName);
                titleView.setText(cityProduct.cityName + "送机");
                titleIconView.setVisibility(View.VISIBLE);
                titleIconView.setBackgroundResource(R.drawable.flight_icon_songji);
            }

            if (itemViewModel.useCarLocation.isEmpty()) {
                item1.findViewById(R.id.flight_container_3).setVisibility(View.GONE);
            } else {
                item1.findViewById(R.id.flight_container_3).setVisibility(View.VISIBLE);
            }

            item1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectBuy(itemViewModel.xProductSubType);
                }
            });

            // With one entry the shown price is that item's own price, with no sum.
            priceView.setText(itemViewModel.productPrice.getPriceValueForDisplay());
        }
    }

    /**
     * Counts booked items across the whole list, whatever their subtype.
     */
    private int countBookedItems() {
        int count = 0;
        for (FlightUseCarProductModelItemViewModel itemViewModel : cityProduct.flightUseCarProductModelItems) {
            if (itemViewModel.isBooked) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Stops at the first booked item with a non-empty coupon code; coupons on unbooked items are
     * ignored.
     */
    private boolean hasCouponItem() {
        boolean result = false;
        for (FlightUseCarProductModelItemViewModel itemViewModel : cityProduct.flightUseCarProductModelItems) {
            if (itemViewModel.isBooked) {
                if (!itemViewModel.couponInfoModel.couponCode.isEmpty()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Reads the city-level flag, not the per-item flags counted in countBookedItems.
     */
    private boolean isBooked() {
        return cityProduct.isBooked;
    }

    /**
     * Returns the smaller positive unit price of the two sides. Example: drop-off 80 and pick-up
     * 60 give 60; drop-off 0 and pick-up 60 give 60; if neither is positive the result keeps the
     * value set by new PriceType().
     */
    private PriceType calculateLowestPrice() {
        PriceType price = new PriceType();
        FlightXProductPriceInfomationModel priceInfoModel1 = cityProduct.dropOffFlightXProductCityInfo.flightXProductPriceInfomationModel;
        if (priceInfoModel1.unitPrice.priceValue > 0) {
            price.priceValue = priceInfoModel1.unitPrice.priceValue;
        }

        FlightXProductPriceInfomationModel priceInfoModel2 = cityProduct.pickUpFlightXProductCityInfo.flightXProductPriceInfomationModel;
        // The check price.priceValue == 0 lets pick-up win when drop-off gave no positive price.
        if (priceInfoModel2.unitPrice.priceValue > 0 &&
                (price.priceValue == 0 || priceInfoModel2.unitPrice.priceValue < price.priceValue)) {
            price.priceValue = priceInfoModel2.unitPrice.priceValue;
        }

        return price;
    }

    /**
     * Rebuilds first, then hides the state icon and makes the offer row unclickable; it reads
     * itemView, so it relies on the offer layout being the current one, which means the product is
     * not booked.
     */
    public void setSellItemDisable() {
        refreshView();
        ImageView imageView = (ImageView) itemView.findViewById(R.id.flight_x_product_use_car_state);
        imageView.setVisibility(GONE);
        // Called after the listener was set, so it overrides the clickable state set by
        // setOnClickListener and taps no longer reach selectBuy.
        itemView.setClickable(false);
    }

    /**
     * Same three steps as the price-area tap, but with no check that the product was booked, so it
     * also works when the booking fails.
     */
    public void setFailed() {
        cityProduct.isBooked = false;
        productGroup.setXProductBuyState(cityProduct.isDepart, false);
        refreshView();
    }

    public boolean isDepart() {
        return cityProduct.isDepart;
    }

    /**
     * Subtype 1 maps to the group's pick-up description; any other value, including 0, maps to the
     * drop-off description.
     */
    public String getUseCarDec(int sunType) {
        if (sunType == 1) {
            return productGroup.pickUpCarProductDesc;
        } else {
            return productGroup.dropOffProductDesc;
        }
    }
}
