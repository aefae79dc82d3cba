/*
 * Operations a date-strip view offers its host: loading day prices, optionally as a prefetch;
 * setting the selected day's price; moving the selection; turning touch on or off; building the
 * day range from a start date; and registering listeners for day taps and for opening the full
 * calendar. getEndDate exposes the last day of the range.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;
import java.util.Calendar;

public interface FlightDateSwitchViewOperateInterface
{
    public void setLowestPriceList(ArrayList<FlightIntlAndInlandLowestPriceModel> lowestPriceModels);
    public void setLowestPriceList(ArrayList<FlightIntlAndInlandLowestPriceModel> lowestPriceModels, boolean isPrefetch);
    public void setCurrentPriceAlone(PriceType price);
    public void onCurrentCalendarChanged(Calendar currentDate);
    public void onCurrentCalendarChanged(Calendar currentDate, Calendar toAddDate);
    public void setSwitchViewEnabled(boolean switchViewEnabled);
    public void initData(String currentDate);
    public void initData(String currentDate, String firstLowestDate, String departDate);
    public void initData(String currentDate, String firstLowestDate, String departDate, boolean needMove);

    public void setOnDateClickListener(FlightCommonDateSwitchView.OnDateClickListener listener);
    public void setOnPopUpDateClickListener(FlightCommonDateSwitchView.OnPopUpDateClickListener listener);

    public Calendar getEndDate();
}
