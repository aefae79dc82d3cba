// TEMPORARY, not a host stand-in: the module's own view/common/util/FlightCommonUtil.java is still left out (it needs
// much of the shared UI), and the flight database code (data/db/FlightDBUtils) calls one of its methods. This file
// holds that one method, as the module's file writes it; delete this file when the module's FlightCommonUtil comes in.
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class FlightCommonUtil {

    /**
     * 解决历史国际数据不兼容
     */
    public static FlightCityModel.CountryEnum getHistoryDataCountryEmun(HashMap<String, String> data) {
        String area = data.get("countryEnum");

        FlightCityModel.CountryEnum countryEnum = FlightCityModel.CountryEnum.Global;

        if(StringUtil.equals(FlightCityModel.CountryEnum.Domestic.name(), area)){
            countryEnum = FlightCityModel.CountryEnum.Domestic;
        }else if(StringUtil.equals(FlightCityModel.CountryEnum.Global.name(), area)){
            countryEnum = FlightCityModel.CountryEnum.Global;
        }else if(StringUtil.equals(FlightCityModel.CountryEnum.SpecialRegion.name(), area)){
            countryEnum = FlightCityModel.CountryEnum.SpecialRegion;
        }
        return countryEnum;
    }
}
