/*
 * Holds a departure city, an arrival city and a date string. The constructor sets all three, so
 * the values passed in replace the non-empty field defaults, even when they are null. exchangeCity
 * swaps the two cities, and clone delegates to the superclass.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;

/**
 * @Description 多程机票每段机票航程ViewModel
 */
public class MulityFlightSegmentViewModel extends ViewModel {
    public CityModelForFlightCityList departCity = new CityModelForFlightCityList();
    public CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
    public String departDate = "";

    public MulityFlightSegmentViewModel(CityModelForFlightCityList departCity, CityModelForFlightCityList arriveCity, String departDate) {
        this.departCity = departCity;
        this.arriveCity = arriveCity;
        this.departDate = departDate;
    }

    /**
     * The departure city is cloned before it is overwritten. After the swap, each field holds a
     * clone() result rather than the object the other field held before.
     */
    public void exchangeCity() {
        CityModelForFlightCityList preDepartCity = departCity.clone();
        departCity = arriveCity.clone();
        arriveCity = preDepartCity;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is only logged and null is
     * returned.
     */
    @Override
    public MulityFlightSegmentViewModel clone() {
        MulityFlightSegmentViewModel o = null;
        try {
            o = (MulityFlightSegmentViewModel) super.clone();
        } catch (CloneNotSupportedException e) {
            LogUtil.d("Exception", e);
        }
        return o;
    }

}
