// Stand-in for the host app's start-up data holder (ctrip.android.basebusiness.pagedata.LoadCacheBean): counts of
// the city lists loaded at start.
package ctrip.android.basebusiness.pagedata;

public class LoadCacheBean extends CacheBean {

    private static LoadCacheBean instance;

    public int flightCityCount = 0;
    public int globalFlightCityCount = 0;

    public static synchronized LoadCacheBean getInstance() {
        if (instance == null) {
            instance = new LoadCacheBean();
        }
        return instance;
    }
}
