/*
 * Shows one city's pick-up and drop-off car offer as either an unselected offer card or a selected
 * summary card, rebuilt from scratch on each refresh. setArguments stores the owning group, the
 * product view model and the coupon and promotion texts, then calls refreshView, which clears the
 * children and inflates one of two layouts depending on whether the model reports a selected
 * purchase. Tapping the offer card or a selected row logs an event and asks the group to open the
 * car page. The cancel button or cancelUseCar clears the selection flags on the model's operated
 * list, notifies the group and rebuilds. setArguments must run before any refresh, because every
 * binding reads productViewModel and carGroup.
 */
package ctrip.android.flight.view.global.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.sender.global.model.FlightIntlConfirmProductInfoModel;
import ctrip.android.flight.sender.global.model.FlightIntlConfirmUseCarProductViewModel;
import ctrip.android.flight.sender.global.model.FlightIntlConfirmUseCarSelectInfoModel;
import ctrip.business.handle.PriceType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FlightIntlConfirmUseCarItemView extends LinearLayout {
    /**
     * Caller-supplied switch; coupon text appears on the offer card only when this flag and the
     * model's city check are both true, as canUseCoupon combines them.
     */
    private boolean couponEnabled = false;
    private FlightIntlConfirmUseCarProductViewModel productViewModel;
    private FlightIntlConfirmUseCarGroup carGroup;
    /**
     * Holds only the last unselected offer card; the selected card is kept in a local variable, so
     * after a selected refresh this still points at the older offer card.
     */
    private ViewGroup inflatedView;
    private Context context;
    /**
     * Both texts stay empty until setArguments replaces them.
     */
    private String couponText = "";
    private String buyPromotionText = "";
    /**
     * The loader and options are created once in the constructor and reused for the logo and every
     * remark icon.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;


    /**
     * One shared instance, used as the cancel button's listener. It acts only while the model
     * reports a selected purchase. Any exception from event logging is swallowed, so a logging
     * failure never stops the unselect.
     */
    private View.OnClickListener cancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (productViewModel.isSelectBuy()) {
                try {
                    Map params = new HashMap<>();
                    params.put("cityName", productViewModel.cityName);
                    CtripActionLogUtil.logCode("c_pick_up_cancel", params);
                } catch (Exception ignore) { }

                unselectUseCarProducts();
            }
        }
    };

    private boolean canUseCoupon() {
        return couponEnabled && productViewModel.canCurrentCityUseCarCoupon();
    }

    /**
     * Clears selected and priceMark on every operated entry before notifying the group, so the
     * group already sees the cleared model. refreshView then rebuilds from whatever isSelectBuy
     * reports after the reset.
     */
    private void unselectUseCarProducts() {
        ArrayList<FlightIntlConfirmUseCarSelectInfoModel> useCarSelectInfoModels = productViewModel.getOperatedUseCarList();
        for (FlightIntlConfirmUseCarSelectInfoModel useCarSelectInfoModel : useCarSelectInfoModels) {
            useCarSelectInfoModel.selected = false;
            useCarSelectInfoModel.priceMark = "";
        }

        carGroup.onUseCarProductUnselect(productViewModel);
        refreshView();
    }

    /**
     * Logs the tap with the city name, with failures ignored, then hands the model to the group,
     * which decides how the car page opens.
     */
    private void openUseCarPage() {
        try {
            Map params = new HashMap<>();
            params.put("cityName", productViewModel.cityName);
            CtripActionLogUtil.logCode("c_pick_up", params);
        } catch (Exception ignore) { }

        carGroup.goToUseCarPage(productViewModel);
    }

    /**
     * Public entry point that rebinds the view. Each call replaces all stored state and rebuilds
     * at once, so it can be called again to show a changed model.
     */
    public void setArguments(FlightIntlConfirmUseCarGroup carGroup, FlightIntlConfirmUseCarProductViewModel viewModel, boolean couponEnabled, String couponText, String buyPromotionText) {
        this.carGroup = carGroup;
        this.productViewModel = viewModel;

        this.couponEnabled = couponEnabled;
        this.couponText = couponText;
        this.buyPromotionText = buyPromotionText;

        this.refreshView();
    }

    /**
     * Lazy setup guarded by null checks, so repeated calls keep the first loader and options. One
     * placeholder resource is used both while an image loads and for an empty URI. Images are
     * cached in memory and on disk and decoded as RGB_565, which uses two bytes per pixel instead
     * of the four of ARGB_8888.
     */
    private void initImageLoader() {
        if (this.imageLoader == null) {
            this.imageLoader = ImageLoader.getInstance();
        }
        if (this.displayOptions == null) {
            this.displayOptions = (new DisplayImageOptions.Builder()).showImageOnLoading(2130838109).showImageForEmptyUri(2130838109).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        }
    }

    /**
     * Only the image loader is prepared here; nothing is drawn until setArguments supplies a
     * model.
     */
    public FlightIntlConfirmUseCarItemView(Context context) {
        super(context);

        this.context = context;
        this.initImageLoader();
    }

    /**
     * Removing all children first keeps repeated refreshes from stacking cards on top of each
     * other.
     */
    private void refreshView() {
        removeAllViews();
        if (productViewModel.isSelectBuy()) {
            this.addSelectedView();
        } else {
            this.addSingleView();
        }
    }

    private void addSingleView() {
        // The layout is inflated without a parent, so explicit match-parent width and wrap-content
        // height params are passed to addView below.
        inflatedView = (ViewGroup) LayoutInflater.from(context).inflate(1510146218, null);
        bindSingleView(inflatedView);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        addView(inflatedView, params);
    }

    private void bindSingleView(ViewGroup inflatedView) {

        // The whole card is clickable and opens the car page. The card has no cancel action.
        inflatedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openUseCarPage();
            }
        });

        ImageView logoImg = (ImageView) inflatedView.findViewById(1510671313);
        inflatedView.setClickable(true);

        TextView titleTxt = (TextView) inflatedView.findViewById(1510671314);
        TextView priceTxt = (TextView) inflatedView.findViewById(1510671316);
        ImageView arrowImg = (ImageView) inflatedView.findViewById(1510671318);
        TextView startLoc = (TextView) inflatedView.findViewById(1510671317);
        TextView arriveLoc = (TextView) inflatedView.findViewById(1510671319);

        LinearLayout remarkListLayout = (LinearLayout) inflatedView.findViewById(1510671315);

        String productDesc = this.productViewModel.getContainedProductDesc();

        TextView txtBuyPromotionTip = (TextView) inflatedView.findViewById(1510670662);
        // The title joins the city name directly with the model's product description, with no
        // separator.
        titleTxt.setText(productViewModel.cityName + productDesc);

        // With a free promotion, the tip is hidden and the price slot shows the group's price name
        // instead of a number. In the paid branch, the tip is made visible only when a coupon
        // applies; otherwise it keeps its layout default.
        if (productViewModel.isContainFreePromotionProduct()) {
            txtBuyPromotionTip.setVisibility(GONE);
            priceTxt.setText(carGroup.viewModel.priceNameOfUseCar);
        } else {

            if (canUseCoupon()) {
                txtBuyPromotionTip.setVisibility(VISIBLE);
                txtBuyPromotionTip.setText(couponText);
            }

            PriceType priceType = getLowestPrice();
            priceTxt.setVisibility(View.VISIBLE);
            // For a display value of 120 this builds "￥120" plus the trailing suffix character.
            // The first character (the currency sign) and the last character are shrunk to 10dp,
            // and only the last is greyed, leaving the number at the layout's size.
            String str = "￥" + priceType.getPriceValueForDisplay() + "起";
            SpannableString ss = new SpannableString(str);
            ss.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(10, true), ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceTxt.setText(ss);
        }

        // The pick-up route runs from the arrival airport and terminal to the pick-up sample
        // location. Otherwise the drop-off route runs from the drop-off sample location to the
        // departure airport and terminal. When both directions are valid, the pick-up route is
        // shown.
        if (productViewModel.pickUpUseCarCityModel.isValid) {
            String startLocStr = productViewModel.arriveAirport4Display + productViewModel.arriveTernimal4Display;
            startLoc.setText(startLocStr);

            String endLoc = productViewModel.pickUpUseCarCityModel.useCarLocationSample;
            arriveLoc.setText(endLoc);
        } else {
            String startLocStr = productViewModel.dropOffUseCarCityModel.useCarLocationSample;
            startLoc.setText(startLocStr);

            String endLoc = productViewModel.departAirport4Display + productViewModel.departTerminal4Display;
            arriveLoc.setText(endLoc);
        }

        // The arrow drawable depends only on whether both directions are valid; the arrow and both
        // location texts are then always shown.
        if (productViewModel.pickUpUseCarCityModel.isValid && productViewModel.dropOffUseCarCityModel.isValid) {
            arrowImg.setBackgroundResource(1510080920);
        } else {
            arrowImg.setBackgroundResource(1510080919);
        }

        arrowImg.setVisibility(View.VISIBLE);
        startLoc.setVisibility(View.VISIBLE);
        arriveLoc.setVisibility(View.VISIBLE);

        // The logo and remarks come from the pick-up product when it is valid, else from the
        // drop-off product. If neither is valid, the URL stays empty, which shows the empty-URI
        // placeholder, and no remarks are added.
        String logoImageUrl = "";
        ArrayList<Pair<String, String>> remarkList = null;
        if (productViewModel.pickUpUseCarCityModel.isValid) {
            remarkList = productViewModel.pickUpUseCarCityModel.productInfoModel.getRemarkList();
            logoImageUrl = productViewModel.pickUpUseCarCityModel.productInfoModel.getLogoImageUrl();
        } else if (productViewModel.dropOffUseCarCityModel.isValid) {
            remarkList = productViewModel.dropOffUseCarCityModel.productInfoModel.getRemarkList();
            logoImageUrl = productViewModel.dropOffUseCarCityModel.productInfoModel.getLogoImageUrl();
        }

        this.imageLoader.displayImage(logoImageUrl, logoImg, this.displayOptions, null);

        if (remarkList != null) {
            // Each pair gives an icon URL in first and text in second. Because the card is freshly
            // inflated on each refresh, remark rows never accumulate.
            for (Pair<String, String> remarkItem : remarkList) {
                View remarkItemView = View.inflate(this.getContext(), 1510146219, null);

                TextView remarkTxt = (TextView) remarkItemView.findViewById(1510670683);
                ImageView remarkImg = (ImageView) remarkItemView.findViewById(1510670682);

                remarkTxt.setText(remarkItem.second);
                this.imageLoader.displayImage(remarkItem.first, remarkImg, this.displayOptions);

                remarkListLayout.addView(remarkItemView);
            }
        }
    }

    private void addSelectedView() {
        ViewGroup inflatedView = (ViewGroup) LayoutInflater.from(context).inflate(1510146107, null);
        bindSelectedView(inflatedView);

        addView(inflatedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The number of selected entries picks the layout. Two shows both rows with dividers, and one
     * reuses the pick-up row with its header hidden. Any other count leaves the layout defaults
     * untouched but still sets the promotion text at the end.
     */
    private void bindSelectedView(ViewGroup inflatedView) {

        View btnCancel = inflatedView.findViewById(1510670657);
        btnCancel.setOnClickListener(cancelClickListener);

        TextView txtBuyPromotion = (TextView) inflatedView.findViewById(1510670662);

        TextView titleTxt = (TextView) inflatedView.findViewById(1510670659);
        TextView priceTxt = (TextView) inflatedView.findViewById(1510670660);
        TextView priceCurrency = (TextView) inflatedView.findViewById(1510670661);
        ImageView arrowImg = (ImageView) inflatedView.findViewById(1510670658);

        View dropOffDividerView = inflatedView.findViewById(1510670665);
        View pickUpDividerView = inflatedView.findViewById(1510670667);

        ViewGroup pickUpLayout = (ViewGroup) inflatedView.findViewById(1510670666);
        ViewGroup pickUpHeadLayou = (ViewGroup) pickUpLayout.findViewById(1510670671);
        ImageView pickUpLevelImage = (ImageView) pickUpLayout.findViewById(1510670672);
        TextView pickUpLevelTxt = (TextView) pickUpLayout.findViewById(1510670673);

        TextView pickUpTimeTxt = (TextView) pickUpLayout.findViewById(1510670676);
        TextView pickUpAirportTxt = (TextView) pickUpLayout.findViewById(1510670679);
        TextView pickUpLocationTxt = (TextView) pickUpLayout.findViewById(1510670681);

        ViewGroup dropOffLayout = (ViewGroup) inflatedView.findViewById(1510670668);
        ImageView dropOffLevelImage = (ImageView) dropOffLayout.findViewById(1510670672);
        TextView dropOffLevelTxt = (TextView) dropOffLayout.findViewById(1510670673);
        TextView dropOffTimeTxt = (TextView) dropOffLayout.findViewById(1510670676);
        TextView dropOffAirportTxt = (TextView) dropOffLayout.findViewById(1510670679);
        TextView dropOffLocationTxt = (TextView) dropOffLayout.findViewById(1510670681);

        int count = countSelected();

        if (count == 2) {
            pickUpDividerView.setVisibility(VISIBLE);
            dropOffDividerView.setVisibility(VISIBLE);

            dropOffLayout.setVisibility(VISIBLE);

            titleTxt.setText(productViewModel.cityName + "接送机");
            arrowImg.setVisibility(View.GONE);

            ArrayList<FlightIntlConfirmUseCarSelectInfoModel> selectInfoModels = productViewModel.getOperatedUseCarList();

            // Reads positions 0 and 1 of the operated list in that order. Type 1 shows the flight
            // arrival time, with airport then location. Any other type shows the booked use-car
            // time and swaps those two texts.
            FlightIntlConfirmUseCarSelectInfoModel firstSelectInfoModel = selectInfoModels.get(0);
            if (firstSelectInfoModel.useCarType == 1) {
                pickUpLevelImage.setBackgroundResource(1510080841);
                pickUpLevelTxt.setText(getUseCarDec(firstSelectInfoModel.useCarType));

                Calendar arriveCalendar = DateUtil.getCalendarByDateTimeStr(firstSelectInfoModel.flightArriveDateTime);
                String TimeDisplayAdapter = "";
                // The time label concatenates DateUtil format 15 and format 13 with no separator
                // between them.
                String month = DateUtil.getCalendarStrBySimpleDateFormat(arriveCalendar, 15);
                TimeDisplayAdapter += month;
                String dayTime = DateUtil.getCalendarStrBySimpleDateFormat(arriveCalendar, 13);
                TimeDisplayAdapter += dayTime;

                pickUpTimeTxt.setText("航班预计" + TimeDisplayAdapter + "抵达");
                pickUpAirportTxt.setText(firstSelectInfoModel.getAirportDisplayInfo());
                pickUpLocationTxt.setText(firstSelectInfoModel.useCarLocation);

            } else {
                pickUpLevelImage.setBackgroundResource(1510080901);
                pickUpLevelTxt.setText(getUseCarDec(firstSelectInfoModel.useCarType));

                Calendar useCarCalendar = DateUtil.getCalendarByDateTimeStr(firstSelectInfoModel.useCarDateTime);
                String TimeDisplayAdapter = "";
                String month = DateUtil.getCalendarStrBySimpleDateFormat(useCarCalendar, 15);
                TimeDisplayAdapter += month;
                String dayTime = DateUtil.getCalendarStrBySimpleDateFormat(useCarCalendar, 13);
                TimeDisplayAdapter += dayTime;

                pickUpTimeTxt.setText("已预约" + TimeDisplayAdapter + "用车");
                pickUpAirportTxt.setText(firstSelectInfoModel.useCarLocation);
                pickUpLocationTxt.setText(firstSelectInfoModel.getAirportDisplayInfo());
            }

            // The location row is hidden when the location is empty; useCarLocation must be
            // non-null here.
            if (firstSelectInfoModel.useCarLocation.isEmpty()) {
                pickUpLayout.findViewById(1510670677).setVisibility(View.GONE);
            } else {
                pickUpLayout.findViewById(1510670677).setVisibility(View.VISIBLE);
            }

            // A single listener is shared by both rows, and both open the same car page.
            OnClickListener onTimeSelectedListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUseCarPage();
                }
            };

            pickUpLayout.setOnClickListener(onTimeSelectedListener);

            FlightIntlConfirmUseCarSelectInfoModel secondSelectInfoModel = selectInfoModels.get(1);

            if (secondSelectInfoModel.useCarType == 1) {
                dropOffLevelImage.setBackgroundResource(1510080841);
                dropOffLevelTxt.setText(getUseCarDec(secondSelectInfoModel.useCarType));

                Calendar arriveCalendar = DateUtil.getCalendarByDateTimeStr(secondSelectInfoModel.flightArriveDateTime);
                String TimeDisplayAdapter = "";
                String month = DateUtil.getCalendarStrBySimpleDateFormat(arriveCalendar, 15);
                TimeDisplayAdapter += month;
                String dayTime = DateUtil.getCalendarStrBySimpleDateFormat(arriveCalendar, 13);
                TimeDisplayAdapter += dayTime;
                dropOffTimeTxt.setText("航班预计" + TimeDisplayAdapter + "抵达");

                dropOffAirportTxt.setText(secondSelectInfoModel.getAirportDisplayInfo());
                dropOffLocationTxt.setText(secondSelectInfoModel.useCarLocation);
            } else {
                dropOffLevelImage.setBackgroundResource(1510080901);
                dropOffLevelTxt.setText(getUseCarDec(secondSelectInfoModel.useCarType));

                Calendar useCarCalendar = DateUtil.getCalendarByDateTimeStr(secondSelectInfoModel.useCarDateTime);
                String TimeDisplayAdapter = "";
                String month = DateUtil.getCalendarStrBySimpleDateFormat(useCarCalendar, 15);
                TimeDisplayAdapter += month;
                String dayTime = DateUtil.getCalendarStrBySimpleDateFormat(useCarCalendar, 13);
                TimeDisplayAdapter += dayTime;

                dropOffTimeTxt.setText("已预约" + TimeDisplayAdapter + "用车");

                dropOffAirportTxt.setText(secondSelectInfoModel.useCarLocation);
                dropOffLocationTxt.setText(secondSelectInfoModel.getAirportDisplayInfo());
            }

            if (secondSelectInfoModel.useCarLocation.isEmpty()) {
                dropOffLayout.findViewById(1510670677).setVisibility(View.GONE);
            } else {
                dropOffLayout.findViewById(1510670677).setVisibility(View.VISIBLE);
            }

            dropOffLayout.setOnClickListener(onTimeSelectedListener);

            // Shows the free label only when the model has a free promotion and both entries are
            // free. Otherwise the city price is shown. priceTxt receives the currency sign or an
            // empty string, and priceCurrency receives the amount or the free label.
            if (productViewModel.isContainFreePromotionProduct()) {
                if (firstSelectInfoModel.useCarPromotionModel.isFreePromotion && secondSelectInfoModel.useCarPromotionModel.isFreePromotion) {
                    priceTxt.setText("");
                    priceCurrency.setText("免费");
                } else {
                    priceTxt.setText("￥");
                    priceCurrency.setText(StringUtil.toDecimalString(productViewModel.getCurrentCityUseCarPrice()));
                }
            } else {
                priceTxt.setText("￥");
                priceCurrency.setText(StringUtil.toDecimalString(productViewModel.getCurrentCityUseCarPrice()));
            }
        } else if (count == 1) {
            pickUpDividerView.setVisibility(GONE);
            dropOffDividerView.setVisibility(GONE);

            dropOffLayout.setVisibility(GONE);
            pickUpHeadLayou.setVisibility(GONE);

            FlightIntlConfirmUseCarSelectInfoModel selectInfoModel = null;
            ArrayList<FlightIntlConfirmUseCarSelectInfoModel> selectInfoModels = productViewModel.getOperatedUseCarList();
            // The loop has no break, so if several entries were selected, the last one wins.
            for (FlightIntlConfirmUseCarSelectInfoModel tempInfoModel : selectInfoModels) {
                if (tempInfoModel.selected) {
                    selectInfoModel = tempInfoModel;
                }
            }

            // Returning here also skips the promotion text below, leaving it at the layout
            // default.
            if (selectInfoModel == null) {
                return;
            }

            // Type 1 is titled and drawn as pick-up. Any other type falls through to the drop-off
            // title, arrow and time wording, while still reusing the pick-up row's views.
            if (selectInfoModel.useCarType == 1 && selectInfoModel.selected) {
                pickUpLevelImage.setBackgroundResource(1510080841);
                pickUpLevelTxt.setText(getUseCarDec(selectInfoModel.useCarType));

                Calendar arriveCalendar = DateUtil.getCalendarByDateTimeStr(selectInfoModel.flightArriveDateTime);
                String TimeDisplayAdapter = "";
                String month = DateUtil.getCalendarStrBySimpleDateFormat(arriveCalendar, 15);
                TimeDisplayAdapter += month;
                String dayTime = DateUtil.getCalendarStrBySimpleDateFormat(arriveCalendar, 13);
                TimeDisplayAdapter += dayTime;

                pickUpTimeTxt.setText("航班预计" + TimeDisplayAdapter + "抵达");
                pickUpAirportTxt.setText(selectInfoModel.getAirportDisplayInfo());
                pickUpLocationTxt.setText(selectInfoModel.useCarLocation);

                titleTxt.setText(productViewModel.cityName + "接机");
                arrowImg.setVisibility(View.VISIBLE);
                arrowImg.setBackgroundResource(1510080841);
            } else {
                pickUpLevelImage.setBackgroundResource(1510080901);
                pickUpLevelTxt.setText(getUseCarDec(selectInfoModel.useCarType));

                Calendar useCarCalendar = DateUtil.getCalendarByDateTimeStr(selectInfoModel.useCarDateTime);
                String TimeDisplayAdapter = "";
                String month = DateUtil.getCalendarStrBySimpleDateFormat(useCarCalendar, 15);
                TimeDisplayAdapter += month;
                String dayTime = DateUtil.getCalendarStrBySimpleDateFormat(useCarCalendar, 13);
                TimeDisplayAdapter += dayTime;

                pickUpTimeTxt.setText("已预约" + TimeDisplayAdapter + "用车");

                pickUpAirportTxt.setText(selectInfoModel.useCarLocation);
                pickUpLocationTxt.setText(selectInfoModel.getAirportDisplayInfo());

                titleTxt.setText(productViewModel.cityName + "送机");
                arrowImg.setVisibility(View.VISIBLE);
                arrowImg.setBackgroundResource(1510080901);
            }

            if (selectInfoModel.useCarLocation.isEmpty()) {
                pickUpLayout.findViewById(1510670677).setVisibility(View.GONE);
            } else {
                pickUpLayout.findViewById(1510670677).setVisibility(View.VISIBLE);
            }

            pickUpLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUseCarPage();
                }
            });

            // In the single-selection case, only this entry's own free flag decides between the
            // free label and the city price.
            if (selectInfoModel.useCarPromotionModel.isFreePromotion) {
                priceTxt.setText("");
                priceCurrency.setText("免费");
            } else {
                priceTxt.setText("￥");
                priceCurrency.setText(StringUtil.toDecimalString(productViewModel.getCurrentCityUseCarPrice()));
            }
        }

        // A buy promotion takes precedence over a selected coupon; when neither applies, the tip
        // is hidden.
        if (productViewModel.isHasBuyPromotionProduct()) {
            txtBuyPromotion.setVisibility(View.VISIBLE);
            txtBuyPromotion.setText(buyPromotionText);
        } else if (hasSelectedCoupon()) {
            txtBuyPromotion.setVisibility(View.VISIBLE);
            txtBuyPromotion.setText(couponText);
        } else {
            txtBuyPromotion.setVisibility(GONE);
        }

    }

    /**
     * Counts the selected flags across the whole operated list; the bind method handles only the
     * results 1 and 2.
     */
    private int countSelected() {
        int count = 0;

        ArrayList<FlightIntlConfirmUseCarSelectInfoModel> selectInfos = productViewModel.getOperatedUseCarList();
        for (FlightIntlConfirmUseCarSelectInfoModel info : selectInfos) {
            if (info.selected) {
                count++;
            }
        }

        return count;
    }

    /**
     * Stops at the first selected entry with a non-empty coupon code. Each entry's selectCoupon
     * and couponCode must be non-null, since isEmpty is called on the code.
     */
    private boolean hasSelectedCoupon() {
        boolean hasSelectedCoupon = false;

        ArrayList<FlightIntlConfirmUseCarSelectInfoModel> models = productViewModel.getOperatedUseCarList();
        for (FlightIntlConfirmUseCarSelectInfoModel model : models) {
            if (model.selected && !model.selectCoupon.couponCode.isEmpty()) {
                hasSelectedCoupon = true;
                break;
            }
        }

        return hasSelectedCoupon;
    }

    /**
     * Takes the smaller positive unit price of the two directions. For example, drop-off 80 and
     * pick-up 120 give 80, and drop-off 0 and pick-up 120 give 120. When neither is positive, the
     * new PriceType is returned unchanged.
     */
    private PriceType getLowestPrice() {
        PriceType totalPrice = new PriceType();

        FlightIntlConfirmProductInfoModel dropOffProductInfo = productViewModel.dropOffUseCarCityModel.productInfoModel;
        if (dropOffProductInfo.getUnitPrice().priceValue > 0) {
            totalPrice.priceValue = dropOffProductInfo.getUnitPrice().priceValue;
        }

        FlightIntlConfirmProductInfoModel pickUpProductInfo = productViewModel.pickUpUseCarCityModel.productInfoModel;
        if (pickUpProductInfo.getUnitPrice().priceValue > 0) {
            // A zero total means no drop-off price was taken, so any positive pick-up price is
            // accepted outright.
            if (totalPrice.priceValue == 0 || (pickUpProductInfo.getUnitPrice().priceValue < totalPrice.priceValue)) {
                totalPrice.priceValue = pickUpProductInfo.getUnitPrice().priceValue;
            }
        }

        return totalPrice;
    }

    /**
     * Public route for the group to cancel. It goes straight to unselect, without the isSelectBuy
     * check or the event logging that the cancel button applies.
     */
    public void cancelUseCar() {
        this.unselectUseCarProducts();
    }

    /**
     * Type 1 maps to the pick-up description, and every other value, including unknown ones, maps
     * to the drop-off description.
     */
    public String getUseCarDec(int type) {
        return type == 1 ? productViewModel.pickUpCarProductDesc : productViewModel.dropOffCarProductDesc;
    }
}
