// Stand-in for the host app's ctrip.android.location.CTLocationUtil: the last location found (kept by
// CTLocationManager) and whether a coordinate lies in mainland China.
package ctrip.android.location;

public class CTLocationUtil {

    private static CTCoordinate2D cachedCoordinate;
    private static CTGeoAddress cachedGeoAddress;
    private static CTCtripCity cachedCtripCity;

    public static synchronized CTCoordinate2D getCachedCoordinate() {
        return cachedCoordinate;
    }

    public static synchronized CTGeoAddress getCachedGeoAddress() {
        return cachedGeoAddress;
    }

    public static synchronized CTCtripCity getCachedCtripCity() {
        return cachedCtripCity;
    }

    public static synchronized void setCachedCoordinate(CTCoordinate2D coordinate) {
        cachedCoordinate = coordinate;
    }

    public static synchronized void setCachedGeoAddress(CTGeoAddress address) {
        cachedGeoAddress = address;
        if (address != null && address.coordinate != null) {
            cachedCoordinate = address.coordinate;
        }
    }

    public static synchronized void setCachedCtripCity(CTCtripCity city) {
        cachedCtripCity = city;
    }

    /** Latitude of the last location, -180 when none. */
    public static double getCachedLatitude() {
        CTCoordinate2D coordinate = getCachedCoordinate();
        return coordinate == null ? -180 : coordinate.latitude;
    }

    /** Longitude of the last location, -180 when none. */
    public static double getCachedLongitude() {
        CTCoordinate2D coordinate = getCachedCoordinate();
        return coordinate == null ? -180 : coordinate.longitude;
    }

    /** Inside the mainland China box (latitude 18..54, longitude 73..135). */
    public static boolean isDemosticLocation(CTCoordinate2D coordinate) {
        return coordinate != null && coordinate.latitude >= 18 && coordinate.latitude <= 54
                && coordinate.longitude >= 73 && coordinate.longitude <= 135;
    }

    public static boolean isOverseaLocation(CTCoordinate2D coordinate) {
        return coordinate != null && !isDemosticLocation(coordinate);
    }
}
