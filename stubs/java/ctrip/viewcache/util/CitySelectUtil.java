// Stand-in for the host app's ctrip.viewcache.util.CitySelectUtil: the city lists of the city pickers by business
// type (e.g. 4115 flight board, 4119 check-in, 4132 low price) with their group headers, the index of the groups,
// each group's first position, and the type's recent picks. The host loads them from its city tables; here those
// are the flight database's, which the module's FlightCitySelectSession reads by the same types, handed over as
// the host's city list entries. Recent picks are kept in the flight database's city history of the type.
package ctrip.viewcache.util;

import java.util.ArrayList;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.session.FlightCitySelectSession;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityUtil;
import ctrip.business.viewmodel.CityModelForCityList;

public class CitySelectUtil {

    /** How many recent picks of a type are kept. */
    private static final int HISTORY_COUNT = 6;

    private static final CitySelectUtil instance = new CitySelectUtil();

    public static CitySelectUtil getInstance() {
        return instance;
    }

    private static ArrayList<CityModelForCityList> toCityList(ArrayList<CityModelForFlightCityList> cities) {
        ArrayList<CityModelForCityList> list = new ArrayList<CityModelForCityList>();
        for (CityModelForFlightCityList city : cities) {
            list.add(FlightCityUtil.toCityList(city));
        }
        return list;
    }

    public synchronized ArrayList<CityModelForCityList> getCityList(int businessType) {
        return toCityList(FlightCitySelectSession.getInstance().getCityList(businessType));
    }

    /** A city picked under businessType, most recent first. */
    public synchronized void addHistoryCity(int businessType, CityModelForCityList city) {
        FlightDBUtils.insertQueryHistoryOfCity(businessType, FlightCityUtil.toFlightCityList(city));
    }

    public synchronized ArrayList<CityModelForCityList> getHistoryCityList(int businessType) {
        return toCityList(FlightCitySelectSession.getInstance().getHistoryCityList(businessType, HISTORY_COUNT));
    }

    /** The group names of the list, in order. */
    public synchronized ArrayList<String> getIndexList(int businessType) {
        return new ArrayList<String>(FlightCitySelectSession.getInstance().getIndexList(businessType));
    }

    /** Position in the city list of the first city of index section; -1 when there is no such section. */
    public synchronized int getPosition(int businessType, int section) {
        return FlightCitySelectSession.getInstance().getPosition(businessType, section);
    }
}
