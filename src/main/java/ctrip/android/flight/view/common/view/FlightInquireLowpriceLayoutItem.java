/*
 * Shows one low-price subscription as a clickable row: the two city names, a push-date range, the
 * lowest price with a styled currency sign, and a price-change badge. setFlightInquireBtmViewModel
 * stores the model and a layout flag and then redraws the row. onClick later reads the same stored
 * model. A row whose push window is a single non-empty date opens the flight list for that date,
 * marked domestic or not by looking up both cities. Any other row opens the low-price subscription
 * page and notifies the optional listener.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import ctrip.android.flight.R;
import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.view.common.util.FlightStringUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

public class FlightInquireLowpriceLayoutItem extends LinearLayout implements View.OnClickListener {
    private Context context;
    private TextView departCityView;
    private TextView arriveCityView;
    private TextView dateView;
    private TextView priceView;
    private TextView priceChangeView;

    /**
     * Starts as an empty model, so a click before any model is set reads its fields rather than a
     * null reference; the setter replaces it.
     */
    private FlightLowPriceSubscriptionResultItemInformationModel informationModel = new FlightLowPriceSubscriptionResultItemInformationModel();
    private View rootView;
    /**
     * Chooses which of the two price-change views updateViews shows.
     */
    private boolean isAltPriceLayout;
    /**
     * Optional; notified only when a click opens the subscription page, not the flight list.
     */
    private LpSubClickListener lpSubClickListener;

    public FlightInquireLowpriceLayoutItem(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here and inflate the children at once, so the view fields exist before
     * any model arrives.
     */
    public FlightInquireLowpriceLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void setLpSubOnClickListener(LpSubClickListener lpSubClickListener) {
        this.lpSubClickListener = lpSubClickListener;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_lp_item");
        // For example, begin and end both set to the same date string opens the flight list; an
        // empty begin, or an end that differs or is null, opens the subscription page.
        if (StringUtil.emptyOrNull(informationModel.beginPushDate) || !informationModel.beginPushDate.equals(informationModel.endPushDate)){
            String url = FlightUrls.getFlightLowPriceSubscribeRNUrlForInquirePage(informationModel);
            CtripH5Manager.openUrl(getContext(), url, "");
            if (lpSubClickListener != null) {
                lpSubClickListener.onSubClick();
            }
        } else {
            // If the begin date cannot be parsed, formatDate returns "" and the list URL is built
            // with an empty date.
            String flightDate = formatDate(informationModel.beginPushDate, 6);
            String url = FlightUrls.getFlightListSchemeUrl(informationModel.departCityCode,informationModel.arriveCityCode,flightDate,isDomesticRoute());
            CtripH5Manager.openUrl(getContext(),url,"");
        }

    }

    /**
     * Both codes are resolved from local city data; an unknown city (null lookup) makes the route
     * non-domestic, so only two known domestic cities give true.
     */
    private boolean isDomesticRoute() {
        FlightCityModel departCity = FlightDBUtils.getWorldFlightCityModelByStr(3, informationModel.departCityCode);
        FlightCityModel arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(3, informationModel.arriveCityCode);
        return departCity != null && arriveCity != null && departCity.countryEnum == FlightCityModel.CountryEnum.Domestic
                && arriveCity.countryEnum == FlightCityModel.CountryEnum.Domestic;

    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root the layout is attached to this LinearLayout and inflate returns
        // that root, so rootView is this view itself.
        rootView = inflater.inflate(R.layout.flight_inquire_lowprice_layout_item, this);
        departCityView = (TextView) rootView.findViewById(R.id.flight_depart_city);
        arriveCityView = (TextView) rootView.findViewById(R.id.flight_arrive_city);
        dateView = (TextView) rootView.findViewById(R.id.flight_date);
        priceView = (TextView) rootView.findViewById(R.id.flight_price);
        setOnClickListener(this);
    }

    private void updateViews() {
        // Views are created in initViews, so this guard only matters if inflation failed to set
        // them.
        if (departCityView != null) {
            // Names are limited to length 4 by stringLengthLimit so long city names fit the row.
            departCityView.setText(FlightStringUtil.stringLengthLimit(informationModel.departCityName, 4));
            arriveCityView.setText(FlightStringUtil.stringLengthLimit(informationModel.arriveCityName, 4));

            String mDate = formatDate(informationModel.beginPushDate,17);
            String nextDate = formatDate(informationModel.endPushDate,17);

            // Both dates give "A至B"; only one gives that date alone; neither gives an empty label.
            String dateStr = "";
            if (!StringUtil.emptyOrNull(mDate)){
                if (!StringUtil.emptyOrNull(nextDate)){
                    dateStr = mDate+"至"+nextDate;
                }else {
                    dateStr = mDate;
                }
            } else {
                if (!StringUtil.emptyOrNull(nextDate)){
                    dateStr = nextDate;
                } else {
                    dateStr = "";
                }
            }
            dateView.setText(dateStr);


            // lowestPrice must be non-null here; only the leading "¥" (range 0 to 1) gets the
            // light hint style below.
            String prices = "¥" + informationModel.lowestPrice.getPriceValueForDisplay();
            SpannableString spannableString = new SpannableString(prices);
            spannableString.setSpan(new TextAppearanceSpan(this.context, R.style.textStyleRegularLightHint), 0, 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            priceView.setText(spannableString);

            // Each call looks the badge view up again, shows one variant and hides the other, so a
            // later call with a different flag switches cleanly.
            if (isAltPriceLayout){
                priceChangeView = (TextView) rootView.findViewById(R.id.flight_price_changes_small);
                priceChangeView.setVisibility(VISIBLE);
                rootView.findViewById(R.id.flight_price_changes).setVisibility(GONE);
            } else {
                priceChangeView = (TextView) rootView.findViewById(R.id.flight_price_changes);
                priceChangeView.setVisibility(VISIBLE);
                rootView.findViewById(R.id.flight_price_changes_small).setVisibility(GONE);
            }


            String changesPrices;
            // Type 1 shows a rise with the price-up background, type 2 a drop with the price-down
            // background; any other value shows "无变化" in grey with no background.
            if (informationModel.priceChangeType == 1) {
                changesPrices = "上涨¥" + informationModel.priceChange.getPriceValueForDisplay();
                priceChangeView.setBackgroundResource(R.drawable.flight_priceup_in_lowprice_shape);
            } else if (informationModel.priceChangeType == 2) {
                changesPrices = "已降¥" + informationModel.priceChange.getPriceValueForDisplay();
                priceChangeView.setBackgroundResource(R.drawable.flight_pricedown_in_lowprice_shape);
            } else {
                changesPrices = "无变化";
                priceChangeView.setTextColor(Color.parseColor("#999999"));
                priceChangeView.setBackgroundResource(0);
            }
            priceChangeView.setText(changesPrices);

        }
    }

    /**
     * Parses the stored date-time string and reformats it with the given DateUtil style code; any
     * exception is printed and "" is returned.
     */
    private String formatDate(String dateTime, int stringFormat){
        String dataStr = "";
        try {
            Calendar calendar = DateUtil.getCalendarByDateTimeStr(dateTime);
            dataStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar,stringFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataStr;
    }

    /**
     * Must be called for the row to show data; the redraw happens synchronously in this call.
     */
    public void setFlightInquireBtmViewModel(FlightLowPriceSubscriptionResultItemInformationModel model,
                                             boolean isAltPriceLayout) {
        this.informationModel = model;
        this.isAltPriceLayout = isAltPriceLayout;

        updateViews();
    }

    public interface LpSubClickListener {
        void onSubClick();
    }
}
