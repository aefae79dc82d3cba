/*
 * Renders one car-service card on the order confirmation page from a use-car city view model. One
 * of two states is chosen at construction. The unselected state is an offer panel showing the
 * product name, starting price, coupon note, route and remark tags. The selected state is a
 * summary of the pickup and/or drop-off items. Clicks go to an optional UseCarCheckListener, and
 * cancel clears the model's selection first. No method here runs the binding again after
 * construction; getViewModel and resetCouponStatus work on the model directly.
 */
package ctrip.android.flight.view.inland.view;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.business.common.model.FlightXProductRemarkItemInformationModel;
import ctrip.android.flight.view.common.util.FlightUseCarUtil;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandUseCarCityViewModelV2;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandUseCarItemViewModelV2;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 提交订单 用车view
 */

public class FlightInlandConfirmUseCarCityView extends LinearLayout {

    private Context context;
    private View rootView;
    private FlightInlandUseCarCityViewModelV2 viewModel;
    private View unselectedPanel;
    private View selectedPanel;
    private UseCarCheckListener checkListener;
    /**
     * Checked when the unselected panel is bound, to decide whether it gets a click listener.
     */
    private boolean isDisabled = false;

    /**
     * The model must be non-null, since initViews reads it at once to pick a panel.
     */
    public FlightInlandConfirmUseCarCityView(Context context, FlightInlandUseCarCityViewModelV2 useCarTmp) {
        super(context);
        this.context = context;
        viewModel = useCarTmp;
        initViews();
    }

    public void setCheckListener(UseCarCheckListener listener) {
        this.checkListener = listener;
    }

    private void initViews() {
        // The third argument attaches the layout to this view, so rootView is this layout and
        // lookups on it reach both panels.
        rootView = LayoutInflater.from(context).inflate(R.layout.flight_view_confirm_use_car_city, this, true);
        unselectedPanel = rootView.findViewById(R.id.useCarUnselectFrameLayout);
        selectedPanel = rootView.findViewById(R.id.useCarSelectedFrameLayout);
        // The panel is chosen only here: hasBuyUseCarProduct decides between the selected summary
        // and the unselected offer.
        if (viewModel.hasBuyUseCarProduct()) {
            bindSelectedPanel();
        } else {
            bindUnselectedPanel();
        }
    }

    private void bindUnselectedPanel() {
        unselectedPanel.setVisibility(VISIBLE);
        selectedPanel.setVisibility(GONE);
        // When disabled, no listener is attached and the panel is made non-clickable.
        if (isDisabled) {
            unselectedPanel.setClickable(false);
        } else {
            unselectedPanel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkListener != null) {
                        checkListener.onConfirmClick(FlightInlandConfirmUseCarCityView.this);
                    }
                }
            });
        }

        ImageView logo = (ImageView) unselectedPanel.findViewById(R.id.img_logo);
        TextView mainTitle = (TextView) unselectedPanel.findViewById(R.id.textView_title);
        TextView priceInfoText = (TextView) unselectedPanel.findViewById(R.id.textView_priceInfo);
        TextView couponText = (TextView) unselectedPanel.findViewById(R.id.textView_coupon);
        ImageView dot = (ImageView) unselectedPanel.findViewById(R.id.img_route_dot);
        TextView airportText = (TextView) unselectedPanel.findViewById(R.id.text_airport);
        TextView addressText = (TextView) unselectedPanel.findViewById(R.id.textView_address);
        LinearLayout tagContainer = (LinearLayout) unselectedPanel.findViewById(R.id.layout_tag_container);

        mainTitle.setText(viewModel.getProductName());
        // Example: a display price of 35 gives "￥35起". The first character (the yuan sign) and the
        // last (起) are shrunk to 10dp, and 起 is also greyed.
        String price = "￥" + viewModel.getMinPrice().getPriceValueForDisplay() + "起";
        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceInfoText.setText(spannableString);
        // With no available coupon, the coupon text keeps whatever the layout defines.
        if (viewModel.hasAvailableCoupon) {
            couponText.setText(viewModel.couponRemark);
        }

        // When pickup is valid the route reads airport then address; otherwise the two are
        // swapped.
        if (viewModel.pickUpUseCarProduct.isValid) {
            airportText.setText(viewModel.getAirportName());
            addressText.setText(viewModel.useCarLocation);
        } else {
            airportText.setText(viewModel.useCarLocation);
            addressText.setText(viewModel.getAirportName());
        }

        // A separate dot drawable marks the case where both pickup and drop-off are valid.
        if (viewModel.pickUpUseCarProduct.isValid && viewModel.dropOffUseCarProduct.isValid) {
            dot.setBackgroundResource(R.drawable.flight_bg_order_detail_use_car_bag_dot_01);
        } else {
            dot.setBackgroundResource(R.drawable.flight_bg_order_detail_use_car_bag_dot_00);
        }

        // Pickup takes precedence for the logo and remark tags; drop-off is used only when pickup
        // is not valid.
        FlightInlandUseCarItemViewModelV2 useCar = null;
        if (viewModel.pickUpUseCarProduct.isValid) {
            useCar = viewModel.pickUpUseCarProduct;
        } else {
            useCar = viewModel.dropOffUseCarProduct;
        }
        if (useCar != null) {
            ImageLoader.getInstance().displayImage(useCar.logoImgURL, logo);
            // Each remark becomes an inflated tag. Its content is the text, and its title is
            // loaded as the icon image URL.
            for (FlightXProductRemarkItemInformationModel remarkModel : useCar.remarkList) {
                View tagView = View.inflate(getContext(), R.layout.flight_item_inland_price_tips, null);
                TextView tip = (TextView) tagView.findViewById(R.id.item_price_tip_content);
                ImageView tipIcon = (ImageView) tagView.findViewById(R.id.item_price_tip_icon);
                tip.setText(remarkModel.content);
                ImageLoader.getInstance().displayImage(remarkModel.title, tipIcon);
                tagContainer.addView(tagView);
            }
        }
    }

    /**
     * Cancel clears every selection in the model before notifying the listener, so the listener
     * sees the cleared state. Edit reuses onConfirmClick, like the unselected panel.
     */
    private void bindSelectedPanel() {
        unselectedPanel.setVisibility(GONE);
        selectedPanel.setVisibility(VISIBLE);
        View cancelButton = selectedPanel.findViewById(R.id.img_cancel);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.unSelectAll();
                if (checkListener != null) {
                    checkListener.onCancelClick(FlightInlandConfirmUseCarCityView.this);
                }
            }
        });
        View editButton = selectedPanel.findViewById(R.id.img_use_car);
        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null) {
                    checkListener.onConfirmClick(FlightInlandConfirmUseCarCityView.this);
                }
            }
        });
        ImageView dot = (ImageView) rootView.findViewById(R.id.imageView_dot);
        TextView productNameText = (TextView) rootView.findViewById(R.id.inland_use_car_product_name);
        TextView priceText = (TextView) rootView.findViewById(R.id.inland_use_car_price);
        TextView couponText = (TextView) rootView.findViewById(R.id.text_coupon);
        productNameText.setText(viewModel.getSelectedProductName());
        // The model's raw price is wrapped in PriceType to get its display form.
        priceText.setText(new PriceType(viewModel.getUseCarPrice()).getPriceValueForDisplay());
        if (viewModel.isUsedUseCarCoupon()) {
            couponText.setVisibility(VISIBLE);
            couponText.setText(viewModel.couponRemark);
        } else {
            couponText.setVisibility(GONE);
        }
        //接机
        View pickUpItem = rootView.findViewById(R.id.layout_airport_pickup);
        //送机
        View returnItem = rootView.findViewById(R.id.layout_airport_return);
        boolean pickupCard = false;
        boolean returnCard = false;
        // An item is shown only if its product is both valid and selected. The shared dot takes
        // the icon of the last matching item, so drop-off wins when both match; the block at the
        // end then hides the dot in that case.
        if (viewModel.pickUpUseCarProduct.isValid && viewModel.pickUpUseCarProduct.isSelected()) {
            bindCarItem(pickUpItem, 1);
            pickupCard = true;
            dot.setVisibility(VISIBLE);
            dot.setBackgroundResource(R.drawable.flight_bg_inland_use_car_pickup);
        } else {
            pickUpItem.setVisibility(GONE);
        }

        if (viewModel.dropOffUseCarProduct.isValid && viewModel.dropOffUseCarProduct.isSelected()) {
            bindCarItem(returnItem, 2);
            returnCard = true;
            dot.setVisibility(VISIBLE);
            dot.setBackgroundResource(R.drawable.flight_bg_inland_use_car_send);
        } else {
            returnItem.setVisibility(GONE);
        }

        // With both items shown, the single dot is hidden and each item shows its own dot and
        // connecting line. With one item or none, the shared dot shows and the per-item markers
        // are hidden.
        if (returnCard && pickupCard) {
            dot.setVisibility(GONE);
            pickUpItem.findViewById(R.id.img_dot).setVisibility(VISIBLE);
            pickUpItem.findViewById(R.id.img_line).setVisibility(VISIBLE);
            returnItem.findViewById(R.id.img_dot).setVisibility(VISIBLE);
            returnItem.findViewById(R.id.img_line).setVisibility(VISIBLE);
        } else {
            dot.setVisibility(VISIBLE);
            pickUpItem.findViewById(R.id.img_dot).setVisibility(GONE);
            pickUpItem.findViewById(R.id.img_line).setVisibility(GONE);
            returnItem.findViewById(R.id.img_dot).setVisibility(GONE);
            returnItem.findViewById(R.id.img_line).setVisibility(GONE);
        }
    }

    /**
     * Type 1 fills a pickup item: title, the flight's expected arrival time, then airport and
     * address. Type 2 fills a drop-off item: title, the booked time, then address and airport. Any
     * other type only makes the view visible. The time text is two DateUtil formats joined with no
     * separator.
     */
    private void bindCarItem(View view, int type) {
        view.setVisibility(VISIBLE);
        ImageView dot = (ImageView) view.findViewById(R.id.img_item_icon);
        TextView title = (TextView) view.findViewById(R.id.text_title);
        TextView remark = (TextView) view.findViewById(R.id.text_remark);
        TextView address = (TextView) view.findViewById(R.id.text_address);
        TextView desText = (TextView) view.findViewById(R.id.text_des);
        if (type == 1) {
            dot.setBackgroundResource(R.drawable.flight_bg_inland_use_car_pickup);
            title.setText(viewModel.pickUpUseCarProduct.pickupCarProductDesc);
            Calendar calendar = DateUtil.getCalendarByDateTimeStr(viewModel.pickUpUseCarProduct.useCarCardViewModel.flightArriveDateTime);
            String dateTimeStr = "";
            dateTimeStr += DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15);
            dateTimeStr += DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);
            remark.setText("航班预计" + dateTimeStr + "抵达");
            address.setText(viewModel.pickUpUseCarProduct.airportName);
            desText.setText(viewModel.pickUpUseCarProduct.useCarCardViewModel.useCarAddressInfoModel.addressTitle);
        }
        if (type == 2) {
            dot.setBackgroundResource(R.drawable.flight_bg_inland_use_car_send);
            title.setText(viewModel.dropOffUseCarProduct.dropoffCarProductDesc);
            Calendar calendar;
            // For an airport bus, the time comes from the chosen bus line's begin time, converted
            // by FlightUseCarUtil. Otherwise the booked use-car time is parsed directly.
            if (viewModel.dropOffUseCarProduct.useCarCardViewModel.vehicleInfoModel.isAirBus()) {
                String time = FlightUseCarUtil.getUseCarTimeFromBusSkuBeginTime(viewModel.dropOffUseCarProduct.useCarCardViewModel.selectBusLineBeginTime);
                calendar = DateUtil.getCalendarByDateTimeStr(time);
            } else {
                calendar = DateUtil.getCalendarByDateTimeStr(viewModel.dropOffUseCarProduct.useCarCardViewModel.useCarDateTime);
            }
            String dateTimeStr = "";
            dateTimeStr += DateUtil.getCalendarStrBySimpleDateFormat(calendar, 15);
            dateTimeStr += DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13);

            remark.setText("已预约" + dateTimeStr + "用车");
            address.setText(viewModel.dropOffUseCarProduct.useCarCardViewModel.useCarAddressInfoModel.addressTitle);
            desText.setText(viewModel.dropOffUseCarProduct.airportName);
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface UseCarCheckListener {
        void onConfirmClick(FlightInlandConfirmUseCarCityView flightUseCar);

        void onCancelClick(FlightInlandConfirmUseCarCityView flightUseCar);
    }

    /**
     * Delegates to the model only; the coupon text already on the card is not re-bound here.
     */
    public void resetCouponStatus(ArrayList<FlightUseCarCouponInfoModel> useCarVoucherInfoModels) {
        viewModel.resetCouponStatus(useCarVoucherInfoModels);
    }

    public FlightInlandUseCarCityViewModelV2 getViewModel() {
        return viewModel;
    }

    /**
     * Hides the head tag and sets the flag that bindUnselectedPanel reads.
     */
    public void disableProduct() {
        isDisabled = true;
        rootView.findViewById(R.id.useCarHeadTagFrameLayout).setVisibility(GONE);
    }
}
