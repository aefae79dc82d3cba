package ctrip.android.flight.util;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.business.viewmodel.CityModel;

import java.util.HashMap;

/**
 * 机场信息获取工具
 */
public class AirPortInfoUtil {
    private static AirPortInfoUtil airPortInfoUtil;

    public HashMap<String, CityModel> hashMap;

    private AirPortInfoUtil() {
        hashMap = FlightDBUtils.getALLFlightCitiesMap();
    }

    /**
     * Created lazily without locking. The city map is loaded from the database once and kept until
     * reset() drops the instance.
     */
    public static AirPortInfoUtil getInstance() {
        if (airPortInfoUtil == null)
            airPortInfoUtil = new AirPortInfoUtil();
        return airPortInfoUtil;
    }

    public void reset() {
        airPortInfoUtil = null;
    }
}
