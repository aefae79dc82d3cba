/*
 * Fills the standard car card: terminal name, flight line, address, optional pickup time, vehicle
 * with price, and contact details, all taken from a FlightUseCarViewModel. The flow matches the
 * direct card: initViews inflates the layout and hooks the checkbox, bind writes the model into
 * the views and syncs the checked and folded state, and setClickListener forwards taps on four
 * groups, tagged with the owning FlightUseCarCardView. Here the folding check tolerates a missing
 * model, and the click wiring does not read the model, so it can be set up before bind.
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
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FlightCarCardForOther extends LinearLayout {

    /**
     * One static formatter is shared by all instances; its pattern puts two spaces between the
     * date and the time.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");

    private TextView terminalNameText;

    private TextView flightTypeText;

    private TextView flightTimeText;

    private View addressGroup;

    private TextView addressTitleText;

    private TextView addressText;

    private View timeGroup;

    private TextView timeText;

    private View typeGroup;

    private TextView vehicleTypeText;

    private TextView priceText;

    private View passengerGroup;

    private TextView contacterNameText;

    private TextView contacterPhoneText;

    private CheckBox checkBox;

    /**
     * Null until bind; the checkbox listener writes its state into isSelected.
     */
    FlightUseCarViewModel viewModel;
    View.OnClickListener clickListener;
    FlightUseCarCardView cardView;

    public FlightCarCardForOther(Context context, FlightUseCarCardView cardView) {
        super(context);
        this.cardView = cardView;
        initViews();
    }


    public FlightCarCardForOther(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }


    /**
     * The checkbox listener is registered before the other views are looked up; it only uses them
     * later, when toggled.
     */
    public void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.flight_use_car_card_layout, this, true);
        terminalNameText = (TextView) view.findViewById(R.id.flight_airport_terminal_name);
        flightTypeText = (TextView) view.findViewById(R.id.flight_type_str);
        flightTimeText = (TextView) view.findViewById(R.id.flight_time);
        checkBox = (CheckBox) view.findViewById(R.id.flight_use_car_card_checkbox);

        // Unlike the direct card, this listener calls updateFoldState without a null check,
        // because that method does the check itself.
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
                updateFoldState(isChecked);
            }
        });

        addressGroup = view.findViewById(R.id.flight_use_car_address_group);

        addressTitleText = (TextView) view.findViewById(R.id.flight_use_car_address_title);
        addressText = (TextView) view.findViewById(R.id.flight_use_car_address);

        timeGroup = view.findViewById(R.id.flight_use_car_time_group);
        timeText = (TextView) view.findViewById(R.id.flight_use_car_time);

        typeGroup = view.findViewById(R.id.flight_use_car_type_group);
        vehicleTypeText = (TextView) view.findViewById(R.id.flight_use_car_type);
        priceText = (TextView) view.findViewById(R.id.use_car_price);

        passengerGroup = view.findViewById(R.id.flight_use_car_passenger_group);
        contacterNameText = (TextView) view.findViewById(R.id.flight_use_car_contacter_name);
        contacterPhoneText = (TextView) view.findViewById(R.id.flight_use_car_contacter_phone);

    }

    /**
     * Same folding rule as the direct card: checked shows body and divider and hides the bottom
     * bar. Does nothing while no viewModel is set.
     */
    private void updateFoldState(boolean checked) {
        if (viewModel != null && viewModel.isFoldable) {
            findViewById(R.id.flight_use_car_card_body).setVisibility(
                    checked ? View.VISIBLE : View.GONE);
            findViewById(R.id.flight_use_car_divider).setVisibility(checked ? View.VISIBLE : View.GONE);
            findViewById(R.id.flight_use_car_bottom).setVisibility(checked ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns right after storing a null model, leaving the views with their previous contents.
     */
    public void bind(FlightUseCarViewModel viewModel) {
        this.viewModel = viewModel;
        if (viewModel == null) {
            return;
        }
        // setChecked calls the listener only on an actual change, so the folding is also applied
        // explicitly here.
        checkBox.setChecked(viewModel.isSelected);
        updateFoldState(checkBox.isChecked());

        // airportTerminal must be non-null here. When it is empty, only the short name is shown;
        // otherwise the terminal and "航站楼" are appended.
        if (viewModel.airportTerminal.isEmpty()) {
            terminalNameText.setText(viewModel.airportShortName);
        } else {
            terminalNameText.setText(viewModel.airportShortName + viewModel.airportTerminal + "航站楼");
        }

        // Type 2 shows the departure line, uses "出发" as the address label, and shows the parsed
        // useCarDateTime in the time group. Every other type shows the arrival line with "到达" and
        // hides the time group.
        if (viewModel.useCarType == 2) {
            flightTypeText.setText(getCityName(viewModel.airportCode) + "送机");
            // The resource string receives the month, day and time of departure as format
            // arguments, after the flight number.
            flightTimeText.setText(viewModel.flightNo + " " + getResources().getString(R.string.flight_use_car_departure_time, FlightCommUtil.getMMFromDate(viewModel.departureDate), FlightCommUtil.getDDFromDate(viewModel.departureDate), viewModel.departureTime));
            addressTitleText.setText("出发");
            Date d = DateUtil.getCalendarByDateTimeStr(viewModel.useCarDateTime).getTime();
            timeText.setText(dateFormat.format(d));
            timeGroup.setVisibility(VISIBLE);

        } else {
            flightTypeText.setText(getCityName(viewModel.airportCode) + "接机");
            flightTimeText.setText(viewModel.flightNo + " " + getResources().getString(R.string.flight_use_car_arrive_time, FlightCommUtil.getMMFromDate(viewModel.arrivalDate), FlightCommUtil.getDDFromDate(viewModel.arrivalDate), viewModel.arrivalTime));
            addressTitleText.setText("到达");
            timeGroup.setVisibility(GONE);
        }

        addressText.setText(viewModel.useCarAddressInfoModel.addressTitle);

        // The hint matches the type, so an empty address shows the prompt for a start point or a
        // destination.
        if (viewModel.useCarType == 2) {
            addressText.setHint("请输入出发地点");
        } else {
            addressText.setHint("请输入送达目的地");
        }

        if (viewModel.vehicleInfoModel.salePrice.priceValue>0){
            String vehicleName=viewModel.vehicleInfoModel.vehicleName;
            String pricePrefix;
            String priceValue;
            String priceLine;
            // With an address set, the line shows a fixed price labelled " 一口价". Without one, the
            // prefix is empty and "起" is appended to mark a starting price. addressTitle must be
            // non-null.
            if (!viewModel.useCarAddressInfoModel.addressTitle.isEmpty()){
                pricePrefix=" 一口价";
                priceValue=viewModel.vehicleInfoModel.salePrice.getPriceValueForDisplay();
                priceLine=pricePrefix+" \uffe5"+priceValue;
            }else {
                pricePrefix="";
                priceValue=viewModel.vehicleInfoModel.salePrice.getPriceValueForDisplay();
                priceLine=pricePrefix+" \uffe5"+priceValue+"起";
            }

            SpannableStringBuilder priceText=new SpannableStringBuilder(priceLine);
            priceText.setSpan(new TextAppearanceSpan(getContext(), 2131165535),
                    0, pricePrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setSpan(new TextAppearanceSpan(getContext(), 2131165482),
                    pricePrefix.length(), pricePrefix.length() + " \uffe5".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setSpan(new TextAppearanceSpan(getContext(), 2131166423),
                    pricePrefix.length() + " \uffe5".length(), pricePrefix.length() + " \uffe5".length()+ priceValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setSpan(new TextAppearanceSpan(getContext(), 2131165535),
                    pricePrefix.length() + " \uffe5".length()+ priceValue.length(), priceLine.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            vehicleTypeText.setText(vehicleName);
            this.priceText.setText(priceText);
        }else {
            vehicleTypeText.setText("");
            this.priceText.setText("");
        }
        contacterNameText.setText(viewModel.carContactInfoModel.passengerName);
        contacterPhoneText.setText(viewModel.carContactInfoModel.phone);

    }

    /**
     * Returns the model from the last bind, or null if none.
     */
    public FlightUseCarViewModel getUseCarViewModel() {
        return viewModel;
    }

    /**
     * All four groups share one wrapper. The time group gets the listener even while it is hidden
     * for non-type-2 cards.
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != cardView) {
                    v.setTag(cardView);
                }
                clickListener.onClick(v);
            }
        };
        addressGroup.setOnClickListener(onClickListener);
        timeGroup.setOnClickListener(onClickListener);
        typeGroup.setOnClickListener(onClickListener);
        passengerGroup.setOnClickListener(onClickListener);
    }

    /**
     * Same lookup as the direct card: empty code or an unknown city gives an empty string.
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
