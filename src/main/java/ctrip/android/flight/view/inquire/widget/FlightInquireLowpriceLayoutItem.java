/*
 * A list row that shows one low-price flight subscription: its route, travel dates, lowest price
 * and price change, and that opens a page when tapped. The constructors inflate the layout and
 * register the row as its own click listener. setFlightInquireBtmViewModel stores a model and a
 * layout choice, then rebinds the views. On click, a one-way subscription with a single fixed date
 * opens the flight list for that date; any other case opens the subscription page and notifies the
 * optional SubscribeCallback. Dates go through formatDate, which yields an empty string on
 * failure.
 */
package ctrip.android.flight.view.inquire.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import ctrip.android.flight.R;
import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.FlightStringUtil;
import ctrip.android.flight.util.FlightUrls;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

public class FlightInquireLowpriceLayoutItem extends LinearLayout implements View.OnClickListener
{
    private Context context;
    private View rootView;
    private TextView departCityView;
    private TextView arriveCityView;
    private TextView tripTypeView;
    private ImageView iconView;
    private TextView dateView;
    private TextView priceView;
    private TextView priceChangeView;

    /**
     * Starts as an empty model so a click before any binding still has an object to read;
     * setFlightInquireBtmViewModel replaces it wholesale.
     */
    private FlightLowPriceSubscriptionResultItemInformationModel model = new FlightLowPriceSubscriptionResultItemInformationModel();

    /**
     * Chooses which of the layout's two price-change views is shown; bindViews hides the other
     * one.
     */
    private boolean showAlternateLayout;
    /**
     * Optional, and only called on the subscription-page branch of onClick.
     */
    private SubscribeCallback listener;
    
    public FlightInquireLowpriceLayoutItem(Context context)
    {
        // Passes null attributes so both constructors inflate the views the same way.
        this(context, null);
    }
    
    public FlightInquireLowpriceLayoutItem(Context context, AttributeSet paramAttributeSet)
    {
        super(context,paramAttributeSet);
        this.context = context;
        // The view fields must be filled here, before any call to bindViews reads them.
        initViews();
    }
    
    public void setLpSubOnClickListener(SubscribeCallback listener)
    {
        this.listener = listener;
    }
 
	@Override
	public void onClick(View v)
    {
        // 低价订阅流程
        CtripActionLogUtil.logCode("c_lp_item");
       // The list branch needs a non-empty begin date, a trip that is not a round trip (flag 1),
       // and a begin push date equal to the end push date, so the subscription covers exactly one
       // day. Any other case opens the subscription page.
       if (!StringUtil.emptyOrNull(model.beginPushDate) && (model.roundTripFlag != 1) && model.beginPushDate.equals(model.endPushDate))
       {// 日期相同则跳转列表
           // If parsing fails, formatDate returns an empty string, and that empty string is passed
           // on as the date.
           String dateStr = formatDate(model.beginPushDate, 6);
           
           String scheme = FlightUrls.getFlightListSchemeUrl(model.departCityCode,model.arriveCityCode,dateStr, isDomesticRoute());
           CtripH5Manager.openUrl(getContext(), scheme, "");
       }
       else
       {
           String scheme = FlightUrls.getFlightLowPriceSubscribeRNUrlForInquirePage(model);
           CtripH5Manager.openUrl(getContext(), scheme, "");
           // The listener is notified only after the page has been opened.
           if (listener != null)
           {
               listener.onSubscribe();
           }
       }
	}
    
    /**
     * Returns true only when both city codes resolve to a city model and both are Domestic. A
     * lookup that returns null counts as not domestic, so an unknown arrival code gives false.
     */
    private boolean isDomesticRoute()
    {
        FlightCityModel departCity = FlightDBUtils.getWorldFlightCityModelByStr(
                3, model.departCityCode);
        
        FlightCityModel arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(
                3, model.arriveCityCode);
        
        return departCity != null && arriveCity != null
                && departCity.countryEnum == FlightCityModel.CountryEnum.Domestic
                && arriveCity.countryEnum == FlightCityModel.CountryEnum.Domestic;
    }

    private void initViews()
    {
        // With a non-null root, inflate attaches the layout's children to this LinearLayout and
        // returns that root, so rootView is this row itself.
        rootView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flight_inquire_lowprice_itemlayout, this);
        departCityView = (TextView)rootView.findViewById(R.id.flight_inquire_lp_layout_item_startairport);
        arriveCityView = (TextView)rootView.findViewById(R.id.flight_inquire_lp_layout_item_endairport);
        tripTypeView = (TextView)rootView.findViewById(R.id.flight_inquire_lp_layout_item_triptype);
        dateView = (TextView)rootView.findViewById(R.id.flight_inquire_lp_layout_item_oneway_time);
        priceView = (TextView)rootView.findViewById(R.id.flight_inquire_lp_layout_item_price);
        iconView = (ImageView)rootView.findViewById(R.id.flight_inquire_lp_layout_item_icon);
        // Makes the whole row clickable and routes taps to onClick.
        setOnClickListener(this);
    }
    
    private void bindViews()
    {
        // Only departCityView is checked; the other views are assumed to have been found along
        // with it.
        if(departCityView != null)
        {
            // Both city names are shortened by stringLengthLimit with a limit of 4.
            departCityView.setText(FlightStringUtil.stringLengthLimit(model.departCityName, 4));
            arriveCityView.setText(FlightStringUtil.stringLengthLimit(model.arriveCityName, 4));
            String beginDate = formatDate(model.beginPushDate, 17);
            String endDate = formatDate(model.endPushDate, 17);
            String returnEndDate = formatDate(model.returnEndPushDate, 17);
            
            // If the begin date is empty, dateView shows an empty string and the icon and trip
            // type are not touched.
            if (!StringUtil.emptyOrNull(beginDate))
            {
                // A round trip shows "去begin | 返returnEnd". If the return date is empty, the begin
                // date is shown alone and the icon and trip type are left unchanged.
                if (model.roundTripFlag == 1)
                {
                    if (!StringUtil.emptyOrNull(returnEndDate))
                    {
                        beginDate = "去" + beginDate + " | " + "返" + returnEndDate;
                        iconView.setImageResource(R.drawable.flight_bluetrip);
                        tripTypeView.setText("往返");
                    }
                }
                else
                {
                    // A one-way date range shows "begin至end出发". Without an end date, only the
                    // begin date is shown.
                    if (!StringUtil.emptyOrNull(endDate) && (1 != model.roundTripFlag))
                    {
                        beginDate = beginDate + "至" + endDate + "出发";
                        tripTypeView.setText("单程");
                    }
                }
            }
            
            dateView.setText(beginDate);
            
            SpannableString priceString ;
            // A zero or negative price is shown as a placeholder instead of a number.
            if (model.lowestPrice.priceValue <= 0)
            {
                priceString = new SpannableString("¥--");
            }
            else
            {
                priceString = new SpannableString("¥" + model.lowestPrice.getPriceValueForDisplay());
            }
            // The span covers index 0 to 1, so only the currency sign gets this text style,
            // separate from the digits.
            priceString.setSpan(new TextAppearanceSpan(context, R.style.flight_text_20_dadada), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            priceView.setText(priceString);
            // priceChangeView is looked up again on each bind, so it follows the current layout
            // choice.
            if (showAlternateLayout)
            {
                priceChangeView = (TextView) rootView.findViewById(R.id.flight_inquire_lp_layout_item_change_alternative);
                priceChangeView.setVisibility(VISIBLE);
                rootView.findViewById(R.id.flight_inquire_lp_layout_item_change).setVisibility(GONE);
            }
            else
            {
                priceChangeView = (TextView) rootView.findViewById(R.id.flight_inquire_lp_layout_item_change);
                priceChangeView.setVisibility(VISIBLE);
                rootView.findViewById(R.id.flight_inquire_lp_layout_item_change_alternative).setVisibility(GONE);
            }
            String priceChangeStr;
            // Type 1 means a rise and type 2 a drop; any other value means no change. For example,
            // type 2 with a change displayed as 50 gives "已降¥50" on the down background.
            if(model.priceChangeType == 1)
            {
                priceChangeStr = "上涨¥"+model.priceChange.getPriceValueForDisplay();
                priceChangeView.setBackgroundResource(R.drawable.flight_lp_price_up);
            }
            else if (model.priceChangeType == 2)
            {
                priceChangeStr = "已降¥"+model.priceChange.getPriceValueForDisplay();
                priceChangeView.setBackgroundResource(R.drawable.flight_lp_price_down);
            }
            else
            {
                priceChangeStr = "无变化";
                // Only this branch sets a text color. Passing 0 as the background resource removes
                // any drawable.
                priceChangeView.setTextColor(Color.parseColor("#999999"));
                priceChangeView.setBackgroundResource(0);
            }
            priceChangeView.setText(priceChangeStr);
        }
    }
    
    /**
     * Prints the stack trace and returns "" instead of throwing when parsing or formatting fails;
     * callers test the result with emptyOrNull.
     */
    private String formatDate(String dateStr, int formatType)
    {
        String date = "";
        try
        {
            Calendar calendar = DateUtil.getCalendarByDateTimeStr(dateStr);
            date = DateUtil.getCalendarStrBySimpleDateFormat(calendar, formatType);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return date;
    }

    /**
     * Rebinds at once. The model must be non-null with lowestPrice and priceChange set, because
     * bindViews reads their fields directly.
     */
    public void setFlightInquireBtmViewModel(FlightLowPriceSubscriptionResultItemInformationModel model, boolean showAlternateLayout)
    {
        this.model = model;
        this.showAlternateLayout = showAlternateLayout;
        bindViews();
    }

    /**
     * Lets the host react when the subscription page is opened from a row.
     */
    public interface SubscribeCallback
    {
        void onSubscribe();
    }

}
