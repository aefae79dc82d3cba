/*
 * Holds one row of the flight city list: a row type, display strings, and a FlightCityModel that
 * the selection code reads. Each set...FromServiceModel method fills the row from a different
 * service response: a city, an international area, the whole-world entry or a note label. Each one
 * writes only its own subset of fields, so untouched fields keep their defaults or earlier values.
 * getName4Display asks the session for the displayed name by city code.
 */
package ctrip.android.flight.view.inquire.widget.citylist;

import ctrip.android.flight.R;

import ctrip.android.flight.business.model.FlightAreaInfoModel;
import ctrip.android.flight.business.model.FlightCityInfoModel;
import ctrip.android.flight.business.model.FlightCityPageDataNoteInfoModel;
import ctrip.android.flight.business.model.WholeWorldRecommendModel;
import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.ViewModel;

public class FlightCityModel4CityList extends ViewModel {

    /**
     * Defaults to Common; set it before setViewModelFromServiceModel, because NO_LABEL stops the
     * label from being copied.
     */
    public CityType type = CityType.Common;
    public String name4Display = "";
    public String index = "";
    public FlightCityModel cityModel = new FlightCityModel();

    public int locationResId = R.drawable.list_map_icon;

    public String cityCode = "";
    public String cityName = "";
    public String airportCode = "";
    public String airportName = "";
    public String distance = "";
    public String areaCode = "";
    public String areaName = "";
    public String areaDes = "";
    public String areaImgUrl = "";
    public String label = "";
    public String title = "";
    public String cityImageUrl = "";

    /**
     * Both stay 0 unless set from outside; noteType changes only in setLabelInfoFromServiceModel.
     */
    public int displayType = 0;
    public int noteType = 0;
    public void setViewModelFromServiceModel(FlightCityInfoModel serviceModel) {
        // A fresh city model replaces the existing one, so area or world flags set earlier are
        // dropped. If timeZoneInfoModel is null, the DST and GMT fields keep their defaults.
        FlightCityModel flightCityModel = new FlightCityModel();
        flightCityModel.cityName = serviceModel.cityName;
        flightCityModel.cityID = serviceModel.cityId;
        flightCityModel.cityCode = serviceModel.code;
        flightCityModel.cityNameEn = serviceModel.cityNameEN;
        flightCityModel.countryEnum = CityListUtil.getCountryEnum(serviceModel.cityType);
        flightCityModel.displayNameForFlight = serviceModel.cityName;
        if (serviceModel.timeZoneInfoModel != null) {
            flightCityModel.dstStartTime = serviceModel.timeZoneInfoModel.dstStartTime;
            flightCityModel.dstEndTime = serviceModel.timeZoneInfoModel.dstEndTime;
            flightCityModel.dstVariation = serviceModel.timeZoneInfoModel.dstVariation;
            flightCityModel.gmtUtcVariation = serviceModel.timeZoneInfoModel.gmtUtcVariation;
        }
        cityModel = flightCityModel;
        name4Display = flightCityModel.cityName;
        // NO_LABEL rows keep their previous label, which is empty by default.
        if (type != CityType.NO_LABEL) {
            this.label = serviceModel.label;
        }
        this.title = "";
        this.cityImageUrl = serviceModel.cityImage;
    }

    public void setIntlAreaModelFromServiceModel(FlightAreaInfoModel serviceModel) {
        this.title = "";
        this.areaCode = serviceModel.areaCode;
        // Area data goes into the existing cityModel rather than a new one, so city fields from
        // earlier calls stay alongside the area code and name.
        this.cityModel.countryCodeOrAreaCode = serviceModel.areaCode;

        this.areaName = serviceModel.areaName;
        this.cityModel.countryNameOrAreaName = serviceModel.areaName;

        this.name4Display = serviceModel.areaName;
        this.areaImgUrl = serviceModel.imagUrl;
        this.areaDes = serviceModel.note;
        this.label = serviceModel.label;
        this.cityModel.isCountryOrAreaSearch = true;
        this.cityModel.countryEnum = FlightCityModel.CountryEnum.Global;
    }

    public void setWorldInfoFromServiceModel(WholeWorldRecommendModel model) {
        // Sets the World type itself, and the fixed area code is copied into cityModel so the
        // selection carries it as the area code.
        this.type = CityType.World;
        this.name4Display = "全世界";
        this.areaImgUrl = model.imageUrl;
        this.areaName = model.noteTitle;
        this.areaDes = model.description;
        this.areaCode = "qsj_sh";
        cityModel.countryCodeOrAreaCode = areaCode;
        cityModel.countryNameOrAreaName = name4Display;
        cityModel.displayNameForFlight = name4Display;
        cityModel.isWorldSearch = true;
        cityModel.isCountryOrAreaSearch = true;
        cityModel.countryEnum = FlightCityModel.CountryEnum.Global;
    }

    public void setLabelInfoFromServiceModel(FlightCityPageDataNoteInfoModel model) {
        // Only the note type, icon and content are written; the name, codes and city model are
        // left unchanged.
        this.noteType = model.noteType;
        this.areaImgUrl = model.icon;
        this.areaDes = model.content;
    }

    public enum CityType {
        Common,
        Location_Disable,
        Location_Start,
        Location_Success,
        Location_Fail,
        NearAirport,
        History,
        Hot,
        Title,
        Area,
        Index,
        Divide,
        World,
        NO_LABEL
    }

    public String getName4Display() {
        // Looks up the name through the session using the city code, with the locally stored name
        // as the second argument.
        return FlightCityListDataSession.getInstance().getCityDisplayName(cityModel.cityCode, name4Display);
    }

    /**
     *
     * 获取时区信息，并更新至当前Model
     */
    public void setTimeZoneInfo(FlightCityModel4CityList cityModel4CityList) {
        // A null row or a null inner model leaves the time zone unchanged; only the four DST and
        // GMT fields are copied.
        if(cityModel4CityList != null && cityModel4CityList.cityModel != null) {
            cityModel.dstStartTime = cityModel4CityList.cityModel.dstStartTime;
            cityModel.dstEndTime = cityModel4CityList.cityModel.dstEndTime;
            cityModel.dstVariation = cityModel4CityList.cityModel.dstVariation;
            cityModel.gmtUtcVariation = cityModel4CityList.cityModel.gmtUtcVariation;
        }
    }
}
