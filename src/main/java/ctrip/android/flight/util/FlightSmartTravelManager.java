/*
 * Decides whether a flight search should open the smart-travel page instead of flight results, and
 * opens it from the host fragment's activity. Domestic checks classify the city pair with
 * getNoAirportSource (31 when one city lacks an airport, 32 when both do). isSourceEnabled then
 * allows the redirect only for one-way trips whose redirect setting leaves that source's bit
 * clear. The international check depends only on the cache's transport-pair flag and an A/B
 * result. Instances share inquireCache with the caller and write smartTravelSource into it.
 */
package ctrip.android.flight.util;

import android.support.v4.app.Fragment;

import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.foundation.util.StringUtil;

public class FlightSmartTravelManager {
    private Fragment hostFragment;
    private FlightInquireCacheBean inquireCache;
    /**
     * -1 means the setting has not been read yet. A setting that itself parses to -1 looks the
     * same, so it is re-read on every check.
     */
    private int cachedRedirectSetting = -1;

    public FlightSmartTravelManager(Fragment fg, FlightInquireCacheBean inquireCache) {
        hostFragment = fg;
        this.inquireCache = inquireCache;
    }

    /** The plant-home page (an androidx Fragment) opens the suggestion from its activity. */
    private androidx.fragment.app.Fragment plantHomeFragment;

    /**
     * Each constructor sets only one host, leaving the other null. openSmartTravelH5 tries the
     * support-library host first.
     */
    public FlightSmartTravelManager(androidx.fragment.app.Fragment fg, FlightInquireCacheBean inquireCache) {
        plantHomeFragment = fg;
        this.inquireCache = inquireCache;
    }

    /**
     * 检查是否需要启动智能交通
     */
    public boolean checkGo2SmartTravel() {
        // The source is written into the shared cache before the setting check, so it is recorded
        // even when the redirect is disabled.
        int source = getNoAirportSource();
        if (source > 0) {
            inquireCache.smartTravelSource = source;
            if (isSourceEnabled(source)) {
                openSmartTravelH5();
                return true;
            }
        }
        return false;
    }

    public boolean checkGo2SmartTravelIntl() {
        // Skips the no-airport and trip-type checks entirely and relies only on the cache flag and
        // the A/B result.
        boolean go2Enzo = isGo2SmartTravelIntl();
        if (go2Enzo){
            openSmartTravelH5();
        }
        return go2Enzo;
    }

    public boolean isGo2SmartTravelIntl(){
        return inquireCache.isTransportCityPair && FlightABTestUtilLocal.isJumpIntlTravel();
    }

    public boolean isGotoSmartTravel() {
        int source = getNoAirportSource();
        return source > 0 && isSourceEnabled(source);
    }

    /**
     * Ignores trip type and the redirect setting, so preloading can happen for searches that will
     * not redirect.
     */
    public boolean isPreloadEnzoRN() {
        int source = getNoAirportSource();
        return source > 0;
    }

    private void openSmartTravelH5() {
        if (inquireCache == null
                || inquireCache.departCity == null || inquireCache.departCity.cityModel == null
                || inquireCache.arriveCity == null || inquireCache.arriveCity.cityModel == null) {
            return;
        }
        String url = FlightUrls.getSmartTravelEnzoRnUrl(inquireCache);
        // With no attached activity nothing opens, yet checkGo2SmartTravel and
        // checkGo2SmartTravelIntl still return true.
        if (hostFragment != null && hostFragment.getActivity() != null) {
            CtripH5Manager.openUrl(hostFragment.getActivity(), url, null);
        } else if (plantHomeFragment != null && plantHomeFragment.getActivity() != null) {
            CtripH5Manager.openUrl(plantHomeFragment.getActivity(), url, null);
        }

    }

    /**
     * 32 = 两端均无机场，31 = 一端无机场，-1 = 不涉及
     */
    private int getNoAirportSource() {
        int source = -1;
        if (inquireCache == null
                || inquireCache.departCity == null || inquireCache.departCity.cityModel == null
                || inquireCache.arriveCity == null || inquireCache.arriveCity.cityModel == null) {
            return source;
        }
        FlightCityModel dFlightCityModel = inquireCache.departCity.cityModel;
        FlightCityModel aFlightCityModel = inquireCache.arriveCity.cityModel;
        boolean isExistNoAirportCity = dFlightCityModel.isNoAirportSupportSearch || aFlightCityModel.isNoAirportSupportSearch;
        if (isExistNoAirportCity) {
            // For example, a departure city with no airport and an arrival city with one gives 31,
            // and both without airports gives 32.
            source = dFlightCityModel.isNoAirportSupportSearch && aFlightCityModel.isNoAirportSupportSearch
                    ?
                    32 : 31;
        }
        return source;
    }

    public boolean isGo2SmartTravelCauseNoAirport(boolean inlandResultListLoadOver){
        // Requires the domestic result list to have finished loading and a one-way trip before the
        // source is checked.
        if (inlandResultListLoadOver && inquireCache!=null && inquireCache.tripType== TripTypeEnum.OW ) {
            int source=getNoAirportSource();
            if (source > 0 && isSourceEnabled(source))
            {
                return true;
            }
        }
        return false;
    }

    private boolean isSourceEnabled(int source) {
        if (inquireCache == null || inquireCache.tripType != TripTypeEnum.OW) {
            return false;
        }
        // Read lazily on first use, then reused for the life of this instance.
        if (cachedRedirectSetting == -1) {
            cachedRedirectSetting = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("HomePageRedirectSetting2"));
        }

        if (cachedRedirectSetting < 0) {
            return false;
        }
        // 位1置位关闭一端无机场跳转，位2置位关闭两端无机场跳转
        switch (source) {
            // Setting 1 disables 31 but allows 32, setting 3 disables both, and setting 0 allows
            // both. Any other source returns false.
            case 31:
                return (cachedRedirectSetting & 0x01) == 0;
            case 32:
                return (cachedRedirectSetting & 0x02) == 0;
            default:
                return false;
        }
    }
}
