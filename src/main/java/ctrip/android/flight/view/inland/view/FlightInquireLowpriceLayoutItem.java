/*
 * A list-row view for one low-price subscription. setFlightInquireBtmViewModel stores the
 * subscription model and a round-trip flag, then refreshViews fills the city names, a date range,
 * the lowest price and a price-change tag from them. A tap anywhere on the row logs an action code
 * and opens a URL. When the begin and end push dates are equal it opens a flight list for that
 * single date; otherwise it opens the subscription page built from the whole model, and only this
 * second path notifies the OnSubscribeClickListener. The child views are inflated once in the
 * constructor, and the model stays a freshly constructed instance until the setter replaces it.
 */
package ctrip.android.flight.view.inland.view;

import ctrip.android.flight.R;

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

import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.view.common.util.FlightStringUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 低价订阅Item
 */

public class FlightInquireLowpriceLayoutItem extends LinearLayout implements View.OnClickListener {

    /**
     * Read by onClick and refreshViews; it is replaced wholesale by setFlightInquireBtmViewModel,
     * never edited in place here.
     */
    private FlightLowPriceSubscriptionResultItemInformationModel model = new FlightLowPriceSubscriptionResultItemInformationModel();

    /**
     * Selects which of the two price-change tag views refreshViews shows.
     */
    private boolean isRoundTrip;

    private View contentView;
    private TextView departCityView;
    private TextView arriveCityView;
    private TextView dateView;
    private TextView priceView;

    /**
     * Stays null until the first refresh, which points it at whichever tag view matches
     * isRoundTrip.
     */
    private TextView priceChangeView;

    private Context context;
    /**
     * Optional; it is called only on the subscription-page path of onClick, not on the single-day
     * search path.
     */
    private OnSubscribeClickListener subscribeListener;

    public void setLpSubOnClickListener(OnSubscribeClickListener subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    @Override
    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_lp_item");
        // Emptiness is checked on the begin date only, and String.equals returns false for a null
        // argument, so a missing end date falls through to the subscription page.
        if (!StringUtil.emptyOrNull(model.beginPushDate)
                && model.beginPushDate.equals(model.endPushDate)) {
            // 如果时间范围是一天的话，直接落到搜索列表
            String date = formatDate(model.beginPushDate, 6);
            // The domestic flag is recomputed on every tap by two database lookups in
            // isDomesticRoute.
            String schemeUrl = FlightUrls.getFlightListSchemeUrl(model.departCityCode, model.arriveCityCode, date, isDomesticRoute());
            CtripH5Manager.openUrl(getContext(), schemeUrl, "");
            return;
        }
        // 其他情况跳到订阅列表
        String url = FlightUrls.getFlightLowPriceSubscribeRNUrlForInquirePage(model);
        CtripH5Manager.openUrl(getContext(), url, "");
        // Because of the early return above, the listener never fires for a one-day window, and
        // here it fires only after the page has been asked to open.
        if (subscribeListener != null) subscribeListener.onSubscribe();
    }

    // 判断两个城市是否都在国内
    private boolean isDomesticRoute() {
        // Both lookups must return a city and both cities must be Domestic; an unknown code on
        // either side yields false.
        FlightCityModel departCity = FlightDBUtils.getWorldFlightCityModelByStr(3, model.departCityCode);
        FlightCityModel arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(3, model.arriveCityCode);
        return departCity != null && arriveCity != null && departCity.countryEnum == FlightCityModel.CountryEnum.Domestic && arriveCity.countryEnum == FlightCityModel.CountryEnum.Domestic;
    }

    public interface OnSubscribeClickListener {
        void onSubscribe();
    }

    public FlightInquireLowpriceLayoutItem(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here with a null AttributeSet; the views are inflated
     * at once so refreshViews can find them later.
     */
    public FlightInquireLowpriceLayoutItem(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout to this LinearLayout, so contentView is the
        // item itself and the later lookups search its children.
        contentView = inflater.inflate(R.layout.layout_flight_inquire_sametrain_low_price_item, this);

        departCityView = (TextView) contentView.findViewById(R.id.same_train_depart_city);
        arriveCityView = (TextView) contentView.findViewById(R.id.same_train_arrive_city);
        dateView = (TextView) contentView.findViewById(R.id.same_train_date);
        priceView = (TextView) contentView.findViewById(R.id.same_train_min_price);

        // The whole row is the click target, so onClick runs for a tap anywhere on it.
        setOnClickListener(this);
    }

    private void refreshViews() {
        // The whole refresh is skipped if initViews did not find the depart city view; the other
        // views are not checked separately.
        if (departCityView != null) {
            departCityView.setText(FlightStringUtil.stringLengthLimit(model.departCityName, 4));
            arriveCityView.setText(FlightStringUtil.stringLengthLimit(model.arriveCityName, 4));
            // Date label rule: both dates give "begin至end", only one gives that date alone, and
            // neither gives an empty label. For example, if the end date fails to parse, only the
            // begin date is shown.
            String beginDate = formatDate(model.beginPushDate, 17);
            String endDate = formatDate(model.endPushDate, 17);
            StringBuilder dateBuilder = new StringBuilder();
            if (!StringUtil.emptyOrNull(beginDate)) {
                dateBuilder.append(beginDate);
                if (!StringUtil.emptyOrNull(endDate)) {
                    dateBuilder.append("至");
                    dateBuilder.append(endDate);
                }
            } else {
                if (!StringUtil.emptyOrNull(endDate)) {
                    dateBuilder.append(endDate);
                }
            }

            dateView.setText(dateBuilder.toString());
            // The span covers index 0 to 1, so the flight_font_size_16 style applies only to the
            // currency sign and not to the digits.
            SpannableString priceSpannableString = new SpannableString("¥" + model.lowestPrice.getPriceValueForDisplay());
            priceSpannableString.setSpan(new TextAppearanceSpan(context, R.style.flight_font_size_16), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            priceView.setText(priceSpannableString);

            // The layout holds separate one-way and round-trip tag views. One is shown and the
            // other hidden, and priceChangeView is pointed at the visible one so the styling below
            // lands there.
            if (isRoundTrip) {
                priceChangeView = contentView.findViewById(R.id.flight_lp_price_change_round_trip);
                priceChangeView.setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.flight_lp_price_change_one_way).setVisibility(View.GONE);
            } else {
                priceChangeView = contentView.findViewById(R.id.flight_lp_price_change_one_way);
                priceChangeView.setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.flight_lp_price_change_round_trip).setVisibility(View.GONE);
            }

            // 1 2分别代表涨价和降价
            String priceChange;
            // Any value other than 1 or 2, including 0, takes the no-change branch, which greys
            // the text and removes the background.
            if (model.priceChangeType == 1) {
                priceChange = "上涨¥" + model.priceChange.getPriceValueForDisplay();
                priceChangeView.setBackgroundResource(R.drawable.flight_inquire_low_price_red_tag_bg);
            }
            else if (model.priceChangeType == 2) {
                priceChange = "已降¥" + model.priceChange.getPriceValueForDisplay();
                priceChangeView.setBackgroundResource(R.drawable.flight_inquire_low_price_green_tag_bg);
            } else {
                priceChange = "无变化";
                priceChangeView.setTextColor(Color.parseColor("#999999"));
                priceChangeView.setBackgroundResource(0);
            }

            priceChangeView.setText(priceChange);
        }
    }

    /**
     * Parses the date-time string with DateUtil and re-renders it in the format selected by type.
     * Any exception from either step is printed and swallowed, and the initial empty string is
     * returned, which callers treat as no date.
     */
    private String formatDate(String date, int type) {
        String dateTime = "";
        try {
            Calendar calendar = DateUtil.getCalendarByDateTimeStr(date);
            dateTime = DateUtil.getCalendarStrBySimpleDateFormat(calendar, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Replaces the model and trip flag and redraws immediately; calling it again rebinds the same
     * row to another subscription.
     */
    public void setFlightInquireBtmViewModel(FlightLowPriceSubscriptionResultItemInformationModel model, boolean isRoundTrip) {
        this.model = model;
        this.isRoundTrip = isRoundTrip;
        refreshViews();
    }

}
