// Stands in for the host's ctrip.business.database.DBToolsUtil: the keys under which the host's list
// versions (city, airline, craft, airport strategy, address data) are kept (see OtherDBUtil).
package ctrip.business.database;

public class DBToolsUtil {
    public static final String KEY_FLIGHTCITY_VERSION_NAME = "flightCityVersion";
    public static final String KEY_GLOBALFLIGHTCITY_VERSION_NAME = "globalFlightCityVersion";
    public static final String KEY_FLIGHTCOMPANY_VERSION_NAME = "flightCompanyVersion";
    public static final String KEY_CRAFTTYPE_VERSION_NAME = "craftTypeVersion";
    public static final String KEY_AIRPORTSTRATEGY_VERSION_NAME = "airportStrategyVersion";
    public static final String KEY_ADDRESS_VERSION_NAME = "addressVersion";
}
