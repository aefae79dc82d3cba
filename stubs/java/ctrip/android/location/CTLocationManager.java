// Stand-in for the host app's ctrip.android.location.CTLocationManager: locating on the device's last known
// position (GPS or network provider). The host's geocoding and city-matching services can't be reached, so a found
// coordinate is reported and cached, and the address step fails; no position fails at once.
package ctrip.android.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;

public class CTLocationManager {

    private static CTLocationManager instance;
    private final Context context;
    private int requestCount;

    private CTLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized CTLocationManager getInstance() {
        return getInstance(FoundationContextHolder.getContext());
    }

    public static synchronized CTLocationManager getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new CTLocationManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public String startLocating(CTLocationListener listener) {
        return startLocating("", 15000, false, listener);
    }

    public String startLocating(int timeout, CTLocationListener listener) {
        return startLocating("", timeout, false, listener);
    }

    public String startLocating(int timeout, CTLocationListener listener, boolean needCtripCity) {
        return startLocating("", timeout, needCtripCity, listener);
    }

    public String startLocating(String bizType, int timeout, CTLocationListener listener) {
        return startLocating(bizType, timeout, false, listener);
    }

    public String startLocating(String bizType, int timeout, CTLocationListener listener, boolean needCtripCity) {
        return startLocating(bizType, timeout, needCtripCity, listener);
    }

    /**
     * The form that may first ask for the location permission with tipsMessage: this stand-in asks nothing (a test
     * grants the permission through the application) and locates as the plain form does.
     */
    public String startLocating(String bizType, int timeout, boolean needCtripCity, CTLocationListener listener,
                                boolean forceLocate, boolean showPermissionDialog, Object extra, String tipsMessage) {
        return startLocating(bizType, timeout, needCtripCity, listener);
    }

    /** Locates once; returns the request id (for cancelLocating). */
    @SuppressLint("MissingPermission")
    public String startLocating(String bizType, int timeout, boolean needCtripCity, CTLocationListener listener) {
        String requestId = "location-" + (++requestCount);
        Location location = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (location == null || last.getTime() > location.getTime())) {
                        location = last;
                    }
                }
            }
        } catch (SecurityException e) {
            LogUtil.e("CTLocationManager", "no location permission");
        }
        if (listener == null) {
            return requestId;
        }
        if (location == null) {
            listener.onLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate);
            return requestId;
        }
        CTCoordinate2D coordinate = new CTCoordinate2D(location.getLatitude(), location.getLongitude());
        CTLocationUtil.setCachedCoordinate(coordinate);
        listener.onCoordinateSuccess(coordinate);
        listener.onLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
        return requestId;
    }

    public void cancelLocating(Object requestId) {
        LogUtil.d("CTLocationManager", "cancel " + requestId);
    }
}
