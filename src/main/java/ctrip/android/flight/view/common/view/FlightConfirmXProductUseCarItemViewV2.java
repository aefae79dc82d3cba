/*
 * Shows one city's airport car-service offer on a flight confirmation page and switches between a
 * layout for selling it and a layout for its booked state. setArguments stores the product model,
 * the parent group, a sell type and remark text, then calls refreshView, which clears the children
 * and inflates one layout based on the product's isBooked flag. Tapping the sell layout or the
 * booked detail area gathers the valid pick-up and drop-off flight segments and passes them to the
 * parent group's handleSelectBuy. Tapping the booked price area, or calling setFailed, clears
 * isBooked, reports this through setXProductBuyState and re-renders. The listeners read the shared
 * model and parent when clicked, so setArguments must run before any refresh or click.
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

/**
 * Holds at most one child at a time, either the sell layout or the select layout, rebuilt from
 * useCarProduct on every refresh.
 */
public class FlightConfirmXProductUseCarItemViewV2 extends LinearLayout {
    /**
     * Kept from the constructor and used to inflate both layouts.
     */
    private Context context;
    /**
     * Filled once in initImageLoader from the loader's shared instance and reused for the logo and
     * every remark icon.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

    /**
     * Read by every bind method and changed by the cancel listener and setFailed; it is null until
     * setArguments runs, so a refresh or click before that would throw.
     */
    private FlightUseCarProductForCityViewModel useCarProduct;
    /**
     * Receives buy-state and selection callbacks, and supplies the two descriptions used by
     * getUseCarDec.
     */
    private FlightConfirmXProductGroupUseCarV2 parentGroup;
    //产品类型
    private int sellType;
    // region View
    private ViewGroup sellItemView;
    /**
     * Holds the booked layout from the latest refresh; each refresh inflates a new one.
     */
    private ViewGroup selectView;
    // endregion
    private boolean showRemark = false;
    /**
     * Shown in the sell layout only when showRemark is set, and in the select layout only when
     * some booked item carries a coupon code.
     */
    private String remarkText = "";

    /**
     * Sets up the image loader here so that a later setArguments can bind images at once.
     */
    public FlightConfirmXProductUseCarItemViewV2(Context context) {
        super(context);
        this.context = context;
        initImageLoader();
    }

    /**
     * Everything must be stored before refreshView, because the bind methods and listeners read
     * these fields rather than parameters.
     */
    public void setArguments(FlightConfirmXProductGroupUseCarV2 parentView, FlightUseCarProductForCityViewModel item, int type, boolean showRemark, String remark) {
        this.parentGroup = parentView;
        this.useCarProduct = item;
        this.sellType = type;
        this.showRemark = showRemark;
        this.remarkText = remark;
        refreshView();
    }

    /**
     * The null checks make repeated calls harmless: the options are built once, and RGB_565 uses
     * two bytes per pixel instead of four for ARGB_8888.
     */
    protected void initImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
        if (imageOptions == null) {
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(2130838237).showImageForEmptyUri(2130838237)
                    .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        }
    }

    /**
     * A booked product shows the selected layout; otherwise it shows the sell layout with its
     * price. The layout shown before is removed first, so each refresh leaves exactly one.
     */
    private void refreshView() {
        // Without clearing first, each refresh would add another layout below the old one.
        removeAllViews();
        if (isBooked())
            addSelectView();
        else addSellItemView();
    }

    /**
     * The isBooked guard makes a second tap do nothing. The flag is cleared before refreshView so
     * that the refresh picks the sell layout, and the parent is told in between so its buy state
     * matches.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (useCarProduct.isBooked) {
                useCarProduct.isBooked = false;
                parentGroup.setXProductBuyState(useCarProduct.isDepart, false);
                refreshView();
            }
        }
    };
    /**
     * Shared by the whole sell layout and the booked detail area, so both reopen selection through
     * the parent.
     */
    private View.OnClickListener pickUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (useCarProduct.isDepart)
                CtripActionLogUtil.logCode("c_depart_pick_up");
            else
                CtripActionLogUtil.logCode("c_arrive_pick_up");


            // The list holds zero, one or two segments, pick-up first and then drop-off; it is
            // empty when neither city info is valid.
            List<FlightSegmentDetailViewModel> flightSegments = new ArrayList<>();
            if (useCarProduct.pickUpFlightXProductCityInfo.isValid)
                flightSegments.add(useCarProduct.pickUpFlightXProductCityInfo.flightSegmentBaseViewModel);
            if (useCarProduct.dropOffFlightXProductCityInfo.isValid)
                flightSegments.add(useCarProduct.dropOffFlightXProductCityInfo.flightSegmentBaseViewModel);
            parentGroup.handleSelectBuy(useCarProduct.isDepart, useCarProduct.cityCode, flightSegments);
        }
    };

    /**
     * Inflating with a null root drops the XML root's layout params, so full width and
     * wrap-content height are set explicitly when adding.
     */
    private void addSellItemView() {
        sellItemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.flight_order_sell_product_item_v2, null);
        bindSellItemViews();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(sellItemView, params);
    }

    /**
     * Binds the sell layout; every element comes from a freshly inflated view, so nothing left
     * over from an earlier refresh carries into it.
     */
    private void bindSellItemViews() {
        sellItemView.setOnClickListener(pickUpClickListener);
        ImageView ivSellImg = sellItemView.findViewById(R.id.flight_order_sell_type3_icon);
        sellItemView.setClickable(true);
        TextView tvSellName = sellItemView.findViewById(R.id.flight_order_sell_type3_name);
        TextView tvSellPrice = sellItemView.findViewById(R.id.flight_order_sell_type3_price);
        ImageView ivRightRightIcon =sellItemView.findViewById(R.id.flight_x_product_use_car_state);
        ImageView ivMiddle =   sellItemView.findViewById(R.id.flight_use_car_middle_icon);
        TextView tvNoteFrom = sellItemView.findViewById(R.id.flight_order_sell_type3_note_from);
        TextView tvNoteTo = sellItemView.findViewById(R.id.flight_order_sell_type3_note_to);
        LinearLayout llDetailContainer = sellItemView.findViewById(R.id.flight_x_product_use_car_detail);
        TextView tvRemark = sellItemView.findViewById(R.id.flight_use_car_price_remark);
        // When showRemark is false the remark view keeps whatever text the layout defines.
        if (showRemark)
            tvRemark.setText(remarkText);

        String useCarSuffix = useCarProduct.getShowTitle();
        tvSellName.setText(useCarProduct.cityName + useCarSuffix);
        // The lowest positive unit price across both directions; see getLowestUnitPrice.
        PriceType mLowestPriceDes = getLowestUnitPrice();
        tvSellPrice.setVisibility(View.VISIBLE);
        // Sell type 1 shows the description and price in one line and hides the route; any other
        // type shows a price with a trailing character and the from/to route.
        if (sellType == 1) {
            String useCarInfo;
            // The drop-off description wins when both sides are valid.
            if (useCarProduct.dropOffFlightXProductCityInfo.isValid)
                useCarInfo = useCarProduct.dropOffFlightXProductCityInfo.useCarPriceDesc;
            else
                useCarInfo = useCarProduct.pickUpFlightXProductCityInfo.useCarPriceDesc;
            // With a description of length 4 and a price shown as 120, the text has 4 + 1 + 3
            // characters.
            String text = useCarInfo + "￥" + mLowestPriceDes.getPriceValueForDisplay();
            SpannableString spannableString = new SpannableString(text);
            // The span covers the description plus the currency sign (0 to 5 in that example), so
            // those are drawn at 10dp and the digits keep the view's own size.
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, useCarInfo.length() + "￥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSellPrice.setText(spannableString);
            ivMiddle.setVisibility(View.GONE);
            tvNoteFrom.setVisibility(View.GONE);
            tvNoteTo.setVisibility(View.GONE);
        } else {
            // The text is the currency sign, then the price, then one trailing character.
            String text = "￥" + mLowestPriceDes.getPriceValueForDisplay() + "起";
            SpannableString spannableString = new SpannableString(text);
            // The first and last characters are set to 10dp and the last is greyed, so only the
            // number keeps full size and color.
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSellPrice.setText(spannableString);

            // The route runs airport to location for pick-up, otherwise location to airport.
            if (useCarProduct.pickUpFlightXProductCityInfo.isValid) {
                tvNoteFrom.setText(useCarProduct.airport);
                tvNoteTo.setText(useCarProduct.pickUpFlightXProductCityInfo.useCarLocationSample);
            } else {
                tvNoteFrom.setText(useCarProduct.dropOffFlightXProductCityInfo.useCarLocationSample);
                tvNoteTo.setText(useCarProduct.airport);
            }

            // A different arrow drawable is used when both directions are valid.
            if(useCarProduct.pickUpFlightXProductCityInfo.isValid && useCarProduct.dropOffFlightXProductCityInfo.isValid){
                ivMiddle.setBackgroundResource(R.drawable.flight_icon_x_arrow2);
            }else ivMiddle.setBackgroundResource(R.drawable.flight_icon_x_arrow);

            ivMiddle.setVisibility(View.VISIBLE);
            tvNoteFrom.setVisibility(View.VISIBLE);
            tvNoteTo.setVisibility(View.VISIBLE);
        }

        // When this returns null, no logo is loaded and no remark rows are added.
        FlightXProductCityInfoViewModel useCarInfoModel = useCarProduct.getFlightXProductCityInfo();
        if (useCarInfoModel != null) {
            imageLoader.displayImage(useCarInfoModel.flightXProductPriceInfomationModel.logoImgURL, ivSellImg, imageOptions);
            //description_list
            for (FlightXProductRemarkItemInformationModel des : useCarInfoModel.flightXProductPriceInfomationModel.remarkList) {
                View view = View.inflate(getContext(), R.layout.flight_confirm_use_car_sub_title_layout, null);
                TextView text = view.findViewById(R.id.flight_text);
                ImageView img = view.findViewById(R.id.flight_img);
                text.setText(des.content);
                // A remark's title is passed to the loader as the icon's image address.
                imageLoader.displayImage(des.title, img, imageOptions);
                llDetailContainer.addView(view);
            }
        }

    }

    /**
     * Same inflate-and-add pattern as addSellItemView, for the booked layout.
     */
    private void addSelectView() {
        selectView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.flight_confirm_use_car_select_ayout, null);
        bindSelectViews();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(selectView, params);
    }

    /**
     * The price area cancels the booking and the detail area reopens selection, so one layout
     * carries both actions.
     */
    private void bindSelectViews() {
        View llContainer = selectView.findViewById(R.id.flight_use_car_price_container);
        llContainer.setOnClickListener(cancelClickListener);

        View detailContainer = selectView.findViewById(R.id.flight_use_car_select_detail_info);
        detailContainer.setOnClickListener(pickUpClickListener);

        TextView tvRemark = selectView.findViewById(R.id.flight_use_car_price_remark);
        // The remark shows only if a booked item has a non-empty coupon code; otherwise it is
        // hidden.
        if (hasBookedCoupon()) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(remarkText);
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        TextView mTitle = selectView.findViewById(R.id.flight_use_car_title);
        TextView mTotalPrice = selectView.findViewById(R.id.flight_use_car_price);
        ImageView mTitleImg = selectView.findViewById(R.id.flight_use_car_title_img);

        View mDivider1 = selectView.findViewById(R.id.flight_divider_1);
        View mDivider2 = selectView.findViewById(R.id.flight_divider_2);

        ViewGroup mLayout1 = selectView.findViewById(R.id.flight_use_car_layout1);
        ViewGroup mContainer = mLayout1.findViewById(R.id.flight_container_1);
        ImageView mImg1 = mLayout1.findViewById(R.id.flight_title_icon);
        TextView mType1 = mLayout1.findViewById(R.id.flight_title);
        TextView mTime1 = mLayout1.findViewById(R.id.flight_time);
        TextView mAddressFrom1 = mLayout1.findViewById(R.id.flight_des_from);
        TextView mAddressTo1 = mLayout1.findViewById(R.id.flight_des_to);
        ViewGroup mLayout2 = selectView.findViewById(R.id.flight_use_car_layout2);
        ImageView mImg2 = mLayout2.findViewById(R.id.flight_title_icon);
        TextView mType2 = mLayout2.findViewById(R.id.flight_title);
        TextView mTime2 = mLayout2.findViewById(R.id.flight_time);
        TextView mAddressFrom2 = mLayout2.findViewById(R.id.flight_des_from);
        TextView mAddressTo2 = mLayout2.findViewById(R.id.flight_des_to);

        //count checked items
        //region 设置接送机
        int times;
        // A booked count of 2 fills both rows, and 1 fills only the first. Any other count skips
        // both branches and leaves the texts as the layout defines them. This branch reads items 0
        // and 1, so the list must hold at least two.
        if ((times = countBookedItems()) == 2) {
            mDivider1.setVisibility(View.VISIBLE);
            mDivider2.setVisibility(View.VISIBLE);
            mLayout2.setVisibility(View.VISIBLE);
            mTitle.setText(useCarProduct.cityName + "接送机");
            mTitleImg.setVisibility(View.GONE);

            // Sub type 1 is drawn as pick-up, with the time taken from the flight arrival and the
            // route airport to location. Any other value uses the scheduled car time and reverses
            // the route.
            FlightUseCarProductModelItemViewModel temp = useCarProduct.flightUseCarProductModelItems.get(0);
            if (temp.xProductSubType == 1) {
                mImg1.setBackgroundResource(R.drawable.flight_icon_jieji);
                mType1.setText(getUseCarDec(temp.xProductSubType));
                Calendar c = DateUtil.getCalendarByDateTimeStr(temp.flightArriveDateTime);
                String timeStr = "";
                // The shown time joins two formats of the same calendar from DateUtil.
                timeStr = timeStr + DateUtil.getCalendarStrBySimpleDateFormat(c, 15);
                timeStr = timeStr + DateUtil.getCalendarStrBySimpleDateFormat(c, 13);
                mTime1.setText("航班预计" + timeStr + "抵达");
                mAddressFrom1.setText(temp.airportName);
                mAddressTo1.setText(temp.useCarLocation);
            } else {
                mImg1.setBackgroundResource(R.drawable.flight_icon_songji);
                mType1.setText(getUseCarDec(temp.xProductSubType));
                Calendar c = DateUtil.getCalendarByDateTimeStr(temp.useCarScheduleTime);
                String timeStr = "";
                timeStr = timeStr + DateUtil.getCalendarStrBySimpleDateFormat(c, 15);
                timeStr = timeStr + DateUtil.getCalendarStrBySimpleDateFormat(c, 13);
                mTime1.setText("已预约" + timeStr + "用车");
                mAddressFrom1.setText(temp.useCarLocation);
                mAddressTo1.setText(temp.airportName);
            }
            // The container with id flight_container_3 is hidden when the item has no car
            // location.
            if (temp.useCarLocation.isEmpty())
                mLayout1.findViewById(R.id.flight_container_3).setVisibility(View.GONE);
            else mLayout1.findViewById(R.id.flight_container_3).setVisibility(View.VISIBLE);

            // The second row repeats the same rules for item 1.
            temp = useCarProduct.flightUseCarProductModelItems.get(1);
            if (temp.xProductSubType == 1) {
                mImg2.setBackgroundResource(R.drawable.flight_icon_jieji);
                mType2.setText(getUseCarDec(temp.xProductSubType));
                Calendar c = DateUtil.getCalendarByDateTimeStr(temp.flightArriveDateTime);
                String timeStr = "";
                timeStr = timeStr + DateUtil.getCalendarStrBySimpleDateFormat(c, 15);
                timeStr = timeStr + DateUtil.getCalendarStrBySimpleDateFormat(c, 13);
                mTime2.setText("航班预计" + timeStr + "抵达");
                mAddressFrom2.setText(temp.airportName);
                mAddressTo2.setText(temp.useCarLocation);
            } else {
                mImg2.setBackgroundResource(R.drawable.flight_icon_songji);
                mType2.setText(getUseCarDec(temp.xProductSubType));
                Calendar c = DateUtil.getCalendarByDateTimeStr(temp.useCarScheduleTime);
                String timeStr = "";
                timeStr = timeStr + DateUtil.getCalendarStrBySimpleDateFormat(c, 15);
                timeStr = timeStr + DateUtil.getCalendarStrBySimpleDateFormat(c, 13);
                mTime2.setText("已预约" + timeStr + "用车");
                mAddressFrom2.setText(temp.useCarLocation);
                mAddressTo2.setText(temp.airportName);
            }
            if (temp.useCarLocation.isEmpty())
                mLayout2.findViewById(R.id.flight_container_3).setVisibility(View.GONE);
            else mLayout2.findViewById(R.id.flight_container_3).setVisibility(View.VISIBLE);

            // The two priceValues are added and wrapped in a new PriceType; for example, 100 and
            // 150 give PriceType(250), formatted by getPriceValueForDisplay.
            String totalPrice = new PriceType(
                    useCarProduct.flightUseCarProductModelItems.get(0).productPrice.priceValue +
                            useCarProduct.flightUseCarProductModelItems.get(1).productPrice.priceValue).getPriceValueForDisplay();
            mTotalPrice.setText(totalPrice);
        }
        //endregion
        //region 设置接机/送机
        else if (times == 1) {
            // With one booked item, the second row, both dividers and the first row's
            // flight_container_1 are hidden, and the title gets an icon instead.
            mDivider1.setVisibility(View.GONE);
            mDivider2.setVisibility(View.GONE);
            mLayout2.setVisibility(View.GONE);
            mContainer.setVisibility(View.GONE);

            FlightUseCarProductModelItemViewModel temp = null;
            // Only item 0 is read. Its row is drawn as pick-up only if its sub type is 1 and it is
            // booked; every other case takes the drop-off rendering.
            temp = useCarProduct.flightUseCarProductModelItems.get(0);
            if (temp.xProductSubType == 1 && temp.isBooked) {//接机
                mImg1.setBackgroundResource(R.drawable.flight_icon_jieji);
                mType1.setText(getUseCarDec(temp.xProductSubType));
                Calendar c = DateUtil.getCalendarByDateTimeStr(temp.flightArriveDateTime);
                String timeStr = "";
                timeStr = timeStr + DateUtil.getCalendarStrBySimpleDateFormat(c, 15);
                timeStr = timeStr + DateUtil.getCalendarStrBySimpleDateFormat(c, 13);
                mTime1.setText("航班预计" + timeStr + "抵达");
                mAddressFrom1.setText(temp.airportName);
                mAddressTo1.setText(temp.useCarLocation);
                mTitle.setText(useCarProduct.cityName + "接机");
                mTitleImg.setVisibility(View.VISIBLE);
                mTitleImg.setBackgroundResource(R.drawable.flight_icon_jieji);
            } else {//送机
                mImg1.setBackgroundResource(R.drawable.flight_icon_songji);
                mType1.setText(getUseCarDec(temp.xProductSubType));
                Calendar c = DateUtil.getCalendarByDateTimeStr(temp.useCarScheduleTime);
                String timeStr = "";
                timeStr = timeStr + DateUtil.getCalendarStrBySimpleDateFormat(c, 15);
                timeStr = timeStr + DateUtil.getCalendarStrBySimpleDateFormat(c, 13);
                mTime1.setText("已预约" + timeStr + "用车");
                mAddressFrom1.setText(temp.useCarLocation);
                mAddressTo1.setText(temp.airportName);
                mTitle.setText(useCarProduct.cityName + "送机");
                mTitleImg.setVisibility(View.VISIBLE);
                mTitleImg.setBackgroundResource(R.drawable.flight_icon_songji);
            }
            if (temp.useCarLocation.isEmpty())
                mLayout1.findViewById(R.id.flight_container_3).setVisibility(View.GONE);
            else mLayout1.findViewById(R.id.flight_container_3).setVisibility(View.VISIBLE);

            // The total is just this item's own price.
            mTotalPrice.setText(temp.productPrice.getPriceValueForDisplay());
        }
        //endregion
    }

    /**
     * Counts items whose isBooked is set; for example, flags true, false, true give 2. An empty
     * list gives 0.
     */
    private int countBookedItems() {
        int times = 0;
        for (FlightUseCarProductModelItemViewModel temp : useCarProduct.flightUseCarProductModelItems)
            times = temp.isBooked ? ++times : times;
        return times;
    }

    /**
     * Stops at the first booked item with a non-empty coupon code; returns false for an empty list
     * or when no such item exists.
     */
    private boolean hasBookedCoupon() {
        boolean has = false;
        for (FlightUseCarProductModelItemViewModel temp : useCarProduct.flightUseCarProductModelItems) {
            has = temp.isBooked && !temp.couponInfoModel.couponCode.isEmpty();
            if (has) break;
        }
        return has;
    }

    /**
     * Uses the product-level flag, not the item flags, to choose the layout; countBookedItems then
     * decides how the booked layout is filled.
     */
    private boolean isBooked() {
        return useCarProduct.isBooked;
    }

    /**
     * Takes the smaller of the two positive unit prices and ignores zero or negative ones.
     * Drop-off 80 and pick-up 60 give 60; drop-off 0 and pick-up 60 give 60. If neither is
     * positive, the new PriceType is returned unchanged.
     */
    private PriceType getLowestUnitPrice() {
        PriceType temp = new PriceType();
        if (useCarProduct.dropOffFlightXProductCityInfo.flightXProductPriceInfomationModel.unitPrice.priceValue > 0)
            temp.priceValue = useCarProduct.dropOffFlightXProductCityInfo.flightXProductPriceInfomationModel.unitPrice.priceValue;
        if (useCarProduct.pickUpFlightXProductCityInfo.flightXProductPriceInfomationModel.unitPrice.priceValue > 0
                && (temp.priceValue == 0 || useCarProduct.pickUpFlightXProductCityInfo.flightXProductPriceInfomationModel.unitPrice.priceValue < temp.priceValue))
            temp.priceValue = useCarProduct.pickUpFlightXProductCityInfo.flightXProductPriceInfomationModel.unitPrice.priceValue;
        return temp;
    }

    /**
     * Refreshes first so that the sell layout exists, then hides its state icon.
     * setClickable(false) comes after the listener was set, and it turns off the clickability that
     * setOnClickListener had turned on.
     */
    public void setSellItemDisable() {
        refreshView();
        ImageView ivCheck = sellItemView.findViewById(R.id.flight_x_product_use_car_state);
        ivCheck.setVisibility(View.GONE);
        sellItemView.setClickable(false);
    }

    /**
     * Follows the cancel listener's order without its isBooked guard, so it always reports
     * unbought to the parent and re-renders.
     */
    public void setFailed() {
        useCarProduct.isBooked = false;
        parentGroup.setXProductBuyState(useCarProduct.isDepart, false);
        refreshView();
    }

    /**
     * Tells the parent group which direction this item belongs to.
     */
    public boolean isDepart() {
        return useCarProduct.isDepart;
    }

    /**
     * 1 maps to the parent's pick-up description; any other value maps to its drop-off
     * description.
     */
    public String getUseCarDec(int useCarDecType) {
        if (useCarDecType == 1)
            return parentGroup.pickUpCarProductDesc;
        else
            return parentGroup.dropOffProductDesc;
    }


}
