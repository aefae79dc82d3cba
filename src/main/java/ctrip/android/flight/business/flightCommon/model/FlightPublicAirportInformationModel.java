/*
 * Describes a city and an airport with names, pinyin, display name, city and airport codes, zone
 * type, a long flag and a list of nearby airports, at indexes 0 to 8. clone() takes the
 * super.clone() copy and reassigns only the nearby-airport list from BusinessListUtil.cloneList.
 * If cloning throws, the exception is logged and null is returned.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.model.FlightCloseAirportInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightPublicAirportInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPublicAirportInformationModel() {
        super.realServiceCode = "13002501";
    }
    @SerializeField(type = SerializeType.Dynamic,  index = 0)
    public String cityName = "";   //	城市名称

    @SerializeField(type = SerializeType.Dynamic,  index = 1)
    public String cityPEName = "";   //	城市拼音

    @SerializeField(type = SerializeType.Dynamic,  index = 2)
    public String dispayName = "";   //	显示名称

    @SerializeField(type = SerializeType.Code3,  index = 3)
    public String cityCode = "";   //	城市代号

    @SerializeField(type = SerializeType.Code3,  index = 4)
    public String airportCode = "";   //	机场代号

    @SerializeField(type = SerializeType.Dynamic,  index = 5)
    public String airportName = "";   //	机场名称

    @SerializeField(format = "0=代表港澳台;1=代表国内;2=代表国际", type = SerializeType.Int4,  index = 6)
    public int zoneType = 0;   //	0:代表港澳台;1:代表国内;2:代表国际

    /**
     * flag is a long carried as Int20. Its format lists value 1 for query support and value 2 for
     * recommended cities, stored as one number rather than an enum.
     */
    @SerializeField(format = "1=支持查询（航司空铁特惠）;2=国家推荐城市（6.5）", type = SerializeType.Int20, index = 7)
    public long flag = 0;   //	1=支持查询（航司空铁特惠）2=国家推荐城市

    @SerializeField(serverType = "FlightCloseAirportInformation", type = SerializeType.List, index = 8)
    public ArrayList<FlightCloseAirportInformationModel> airportInfoList = new ArrayList<>();   //	周边机场列表

    @Override
    public FlightPublicAirportInformationModel clone() {
        FlightPublicAirportInformationModel _tmp = null;
        try {
            _tmp = (FlightPublicAirportInformationModel) super.clone();

            // Only the list is reassigned; every other field is a String, int or long already held
            // in the super.clone() copy.
            _tmp.airportInfoList = BusinessListUtil.cloneList(airportInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return _tmp;
    }
}
