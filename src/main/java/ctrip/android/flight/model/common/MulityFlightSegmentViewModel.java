/*
 * One leg of a multi-segment search: departure city, arrival city and date string. Swapping and
 * cloning both work on copies of the city models, so the result shares no city object with the
 * source.
 */
package ctrip.android.flight.model.common;

import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;

public class MulityFlightSegmentViewModel  extends ViewModel
{
    public CityModelForFlightCityList departCity;
    public CityModelForFlightCityList arriveCity;
    public String departDate;

    public MulityFlightSegmentViewModel()
    {
        this.departCity = new CityModelForFlightCityList();
        this.arriveCity = new CityModelForFlightCityList();
        this.departDate = "";
    }


    public MulityFlightSegmentViewModel(CityModelForFlightCityList departCity,CityModelForFlightCityList arriveCity,String departDate)
    {
        this.departCity = departCity;
        this.arriveCity = arriveCity;
        this.departDate = departDate;
    }
    /**
     * 互换出发到达城市
     */
    public void exchangeCity()
    {
        // Both fields end up as fresh clones, so objects held by callers before the swap are not
        // changed by later edits here.
        CityModelForFlightCityList temp = departCity.clone();
        departCity = arriveCity.clone();
        arriveCity = temp;
    }

    @Override
    public MulityFlightSegmentViewModel clone()
    {
        MulityFlightSegmentViewModel o = null;
        try
        {
            o = (MulityFlightSegmentViewModel) super.clone();
            o.departCity = this.departCity.clone();
            o.arriveCity = this.arriveCity.clone();
            // Strings are immutable, so sharing the date is enough; a CloneNotSupportedException
            // is only logged and null is returned.
            o.departDate = this.departDate;
        }
        catch (CloneNotSupportedException e)
        {
            LogUtil.d("Exception",e);
        }
        return o;
    }
}
