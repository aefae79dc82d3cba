/*
 * Two card views for a car booking tied to a flight: this one covers the direct-car variant, and
 * FlightCarCardForOther below covers the standard variant. Each card inflates its own layout in
 * initViews, fills its text views from a FlightUseCarViewModel in bind, and keeps that model's
 * isSelected flag in step with a checkbox that also folds or unfolds the card body.
 * setClickListener forwards taps on the editable regions to one outside listener, tagging the
 * tapped view with the owning FlightUseCarCardView. bind must run with a non-null model before
 * setClickListener, because the listener setup reads the model's useCarType.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.business.flightCommon.model.VehicleNoteInformationModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

public class FlightCarCardForDirect extends LinearLayout {

    private TextView flightTypeText;

    private TextView contacterPhoneText;

    private TextView timeTitle;

    private TextView time;

    private TextView upAddress;

    private TextView downAddress;

    private TextView distanceText;

    /**
     * Clickable region around the vehicle type; setClickListener wires it to the shared listener.
     */
    private View typeGroup;

    private TextView vehicleTypeText;

    private TextView vehicleNoticeText;

    private TextView priceText;

    private TextView priceNoticeText;

    private CheckBox checkBox;

    /**
     * Kept so bind can resolve hint strings and apply text appearances.
     */
    private Context context;

    /**
     * Model from the last bind call, or null before it; the checkbox listener writes isSelected
     * back into it.
     */
    FlightUseCarViewModel viewModel;
    View.OnClickListener clickListener;
    /**
     * Set as the tag on each clicked view so the outside listener can tell which card was tapped;
     * it stays null when the AttributeSet constructor is used.
     */
    FlightUseCarCardView cardView;

    public FlightCarCardForDirect(Context context, FlightUseCarCardView cardView) {
        super(context);
        this.context = context;
        this.cardView = cardView;
        initViews();
    }


    public FlightCarCardForDirect(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }


    /**
     * Inflates with attachToRoot true, so the layout's views become children of this card and the
     * ids below are looked up inside it.
     */
    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.flight_direct_car_card_layout, this, true);
        flightTypeText = (TextView) view.findViewById(R.id.flight_type_str);
        contacterPhoneText = (TextView) view.findViewById(R.id.flight_direct_contacter_phone_text);
        timeTitle = (TextView) view.findViewById(R.id.flight_direct_car_time_title);
        time = (TextView) view.findViewById(R.id.flight_direct_car_time);
        upAddress = (TextView) view.findViewById(R.id.flight_direct_car_address_up);
        downAddress = (TextView) view.findViewById(R.id.flight_direct_car_address_down);
        distanceText = (TextView) view.findViewById(R.id.flight_direct_car_address_distance);
        typeGroup = view.findViewById(R.id.flight_direct_car_type_group);
        vehicleTypeText = (TextView) view.findViewById(R.id.flight_direct_car_type);
        vehicleNoticeText = (TextView) view.findViewById(R.id.direct_car_type_notice);
        priceText = (TextView) view.findViewById(R.id.flight_direct_car_price_text);
        priceNoticeText = (TextView) view.findViewById(R.id.flight_direct_car_price_notice);
        checkBox = (CheckBox) view.findViewById(R.id.flight_direct_car_card_checkbox);

        // Each toggle, whether by the user or by bind, copies the state into the model, logs a
        // check or uncheck code and updates the folding.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (viewModel != null) {
                    viewModel.isSelected = isChecked;
                }
                if (isChecked) {
                    CtripActionLogUtil.logCode("c_check_order");
                } else {
                    CtripActionLogUtil.logCode("c_uncheck_order");
                }
                // updateFoldState reads viewModel.isFoldable, so it runs only once a model is
                // bound.
                if (viewModel != null) {
                    updateFoldState(isChecked);
                }
            }
        });
    }

    /**
     * Only foldable cards change: checked shows the body and divider and hides the bottom bar,
     * unchecked does the reverse. Non-foldable cards keep whatever visibility they already had.
     */
    private void updateFoldState(boolean checked) {
        if (viewModel.isFoldable) {
            findViewById(R.id.flight_direct_car_card_body).setVisibility(
                    checked ? View.VISIBLE : View.GONE);
            findViewById(R.id.flight_direct_car_divider).setVisibility(
                    checked ? View.VISIBLE : View.GONE);
            findViewById(R.id.flight_direct_car_bottom).setVisibility(
                    checked ? View.GONE : View.VISIBLE);
        }
    }

    public void bind(FlightUseCarViewModel viewModel) {
        this.viewModel = viewModel;
        if (viewModel == null) {
            return;
        }
        // setChecked calls the listener only when the state actually changes, so updateFoldState
        // is also called directly to fold correctly when the state was already equal.
        checkBox.setChecked(viewModel.isSelected);
        updateFoldState(checkBox.isChecked());

        contacterPhoneText.setText(viewModel.carContactInfoModel.phone);
        // In type 2 the user's address is the pickup point and the airport is the destination; in
        // any other type the two swap. Only the view showing the user's address is made clickable
        // and gets a hint when that address is empty.
        if (viewModel.useCarType == 2) {
            flightTypeText.setText(getCityName(viewModel.airportCode) + "送机");
            timeTitle.setText("用车时间");
            // Shows the formatted departure date and weekday, then a second line with the
            // scheduled takeoff time.
            time.setText(DateUtil.CalendarStrBySimpleDateFormat(viewModel.flightDepartDateTime, 15) + " " + DateUtil.getShowWeekByCalendar2(DateUtil
                    .getCalendarByDateStr(viewModel.flightDepartDateTime)) + "\n航班计划" + DateUtil.getTimeStrFromDateString(viewModel.flightDepartDateTime) + "起飞");
            upAddress.setText(viewModel.useCarAddressInfoModel.addressTitle);
            upAddress.setClickable(true);
            if (StringUtil.emptyOrNull(viewModel.useCarAddressInfoModel.addressTitle)) {
                upAddress.setHint(context.getString(R.string.flight_direct_car_drop_off_address_hint));
            } else {
                upAddress.setHint("");
            }
            downAddress.setText(viewModel.airportName + viewModel.airportTerminal);
            downAddress.setHint("");
            downAddress.setClickable(false);
        } else {
            flightTypeText.setText(getCityName(viewModel.airportCode) + "接机");
            timeTitle.setText("接机时间");
            // Shows the arrival date, weekday and time, followed by a note that flight delays
            // incur no waiting charge.
            time.setText(DateUtil.CalendarStrBySimpleDateFormat(viewModel.flightArriveDateTime, 15) + " " + DateUtil.getShowWeekByCalendar2(DateUtil
                    .getCalendarByDateStr(viewModel.flightArriveDateTime))
                    + " " + DateUtil.getTimeStrFromDateString(viewModel.flightArriveDateTime) + "，航班延误免费等");
            upAddress.setText(viewModel.airportName + viewModel.airportTerminal);
            upAddress.setHint("");
            upAddress.setClickable(false);
            downAddress.setText(viewModel.useCarAddressInfoModel.addressTitle);
            downAddress.setClickable(true);
            if (StringUtil.emptyOrNull(viewModel.useCarAddressInfoModel.addressTitle)) {
                downAddress.setHint(context.getString(R.string.flight_direct_car_pick_up_address_hint));
            } else {
                downAddress.setHint("");
            }
        }

        // Both values fall back to 0 if parsing fails. If totalDistance parses but saleDistance
        // does not, total keeps its value while saleDistance stays 0, so any positive distance
        // counts as over the included distance.
        int total = 0;
        int saleDistance = 0;
        try {
            total = Integer.parseInt(viewModel.vehicleInfoModel.totalDistance);
            saleDistance = Integer.parseInt(viewModel.vehicleInfoModel.saleDistance);
        }catch (Exception e){
        }
        // Example: a total of 50 with saleDistance 30 shows "约50km" in the highlight style; a
        // total of 30 or less uses the plain style.
        if (total > 0) {
            distanceText.setText("约" + total + "km");
            if (total > saleDistance) {
                distanceText.setTextAppearance(context, R.style.flight_text_11_fc2125);
            } else {
                distanceText.setTextAppearance(context, 2131165531);
            }
        } else {
            // When an address is set but no distance is available, the toast appears only once per
            // address model, because isShowNoDistance is set after it is shown.
            if (!StringUtil.emptyOrNull(viewModel.useCarAddressInfoModel.addressTitle) &&
                    !viewModel.useCarAddressInfoModel.isShowNoDistance) {
                CommonUtil.showToast("预测里程失败");
                viewModel.useCarAddressInfoModel.isShowNoDistance=true;
            }
            distanceText.setText("0km");
            distanceText.setTextAppearance(context, 2131165531);
        }
        // A sale price of zero or less clears the vehicle and price texts and hides the notice
        // line instead.
        if (viewModel.vehicleInfoModel.salePrice.priceValue>0){

            String typeText=viewModel.vehicleInfoModel.vehicleName;
            int seat=0;
            // The seat count is appended only when it parses to a positive number; for example, 5
            // gives the name followed by "(5座)".
            try {
                seat=Integer.parseInt(viewModel.vehicleInfoModel.seatCount);
            }catch (Exception e){

            }
            if (seat>0){
                typeText+="("+seat+"座)";
            }
            vehicleTypeText.setText(typeText);

            // Only notes of type 1 are shown, and the last one in the list wins. If there is none,
            // the notice text is left as it was.
            for (VehicleNoteInformationModel model:viewModel.vehicleInfoModel.vehicleNoteList){
                switch (model.vehicleNoteType){
                    case 1:
                        vehicleNoticeText.setText(model.vehicleNoteContent);
                        break;
                }
            }
            //钱

            StringBuilder pricePrefix=new StringBuilder();
            String price=viewModel.vehicleInfoModel.salePrice.getPriceValueForDisplay();

            pricePrefix.append("\uffe5");
            StringBuilder priceSuffix=new StringBuilder(viewModel.vehicleInfoModel.saleDistance + "km内");

            SpannableStringBuilder priceText=new SpannableStringBuilder(pricePrefix.toString()+price+priceSuffix.toString());
            priceText.setSpan(new TextAppearanceSpan(getContext(), 2131165480),
                    0, pricePrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setSpan(new TextAppearanceSpan(getContext(), R.style.flight_text_20_fd8231),
                    pricePrefix.length(), pricePrefix.length() + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setSpan(new TextAppearanceSpan(getContext(), 2131165508),
                    pricePrefix.length() + price.length(), (pricePrefix.toString()+price+priceSuffix.toString()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.priceText.setText(priceText);

            // The notice reads: over-distance prefix, then the per-distance rate, then "与司机结算".
            // The span offsets below depend on this exact order.
            String overPrefix="超出"+viewModel.vehicleInfoModel.saleDistance+"km按";
            String overPriceText="\uffe5"+viewModel.vehicleInfoModel.overDistancePrice.getPriceValueForDisplay()+"/"+viewModel.vehicleInfoModel.overDistance+"km";
            StringBuilder priceNotice=new StringBuilder();
            priceNotice.append(overPrefix).append(overPriceText).append("与司机结算");

            // The estimate is added only when the route exceeds the included distance and both
            // rate values parse to positive numbers. Example: 50 total, 30 included, rate 10 per 5
            // km gives (50-30)*10/5 = 40. Integer division drops any remainder, so 7 km over at 10
            // per 5 gives 14.
            if (total>saleDistance){
                int overPrice=0;
                int overDistance=0;
                try {
                    overPrice=Integer.parseInt(viewModel.vehicleInfoModel.overDistancePrice.getPriceValueForDisplay());
                    overDistance=Integer.parseInt(viewModel.vehicleInfoModel.overDistance);
                }catch (Exception e){}

                if (overPrice>0&&overDistance>0){
                    priceNotice.append("\n").append("预计超").append(total-saleDistance).append("km，约另付司机").append("\uffe5").append((total-saleDistance)*overPrice/overDistance).append("，供参考");
                }
            }

            String priceNoticeStr=priceNotice.toString();

            SpannableStringBuilder priceNoticeSpan=new SpannableStringBuilder(priceNoticeStr);
            // The plain style covers the prefix and everything after the rate, including any
            // estimate line; a second style covers only the rate.
            priceNoticeSpan.setSpan(new TextAppearanceSpan(getContext(), 2131165531),
                    0, overPrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceNoticeSpan.setSpan(new TextAppearanceSpan(getContext(), 2131165508),
                    overPrefix.length(), overPrefix.length() + overPriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceNoticeSpan.setSpan(new TextAppearanceSpan(getContext(), 2131165531),
                    overPrefix.length() + overPriceText.length(), priceNoticeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            priceNoticeText.setVisibility(VISIBLE);
            priceNoticeText.setText(priceNoticeSpan);
        }else {
            vehicleTypeText.setText("");
            vehicleNoticeText.setText("");
            priceText.setText("");
            priceNoticeText.setVisibility(GONE);
        }
    }

    /**
     * Reads viewModel.useCarType, so bind must already have received a non-null model. Only the
     * address view the user can edit gets the listener, chosen by the type at call time; the
     * vehicle type group always gets it.
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is overwritten only when it differs, so every forwarded click carries
                // this card's cardView.
                if (v.getTag() != cardView) {
                    v.setTag(cardView);
                }
                clickListener.onClick(v);
            }
        };
        if (viewModel.useCarType == 2) {
            upAddress.setOnClickListener(onClickListener);
        } else {
            downAddress.setOnClickListener(onClickListener);
        }
        typeGroup.setOnClickListener(onClickListener);
    }

    /**
     * Returns an empty string when the code is empty or the lookup finds no city, so callers can
     * always concatenate the result.
     */
    private String getCityName(String code){
        String name="";
        if (StringUtil.emptyOrNull(code)){
            return name;
        }
        FlightCityModel city = FlightDBUtils.getFlightCityModelByStr(4, code);
        if (city!=null){
            name=city.cityName;
        }
        return name;
    }
}
