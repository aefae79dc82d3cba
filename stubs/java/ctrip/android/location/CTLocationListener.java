// Stand-in for the host app's ctrip.android.location.CTLocationListener: callbacks of one locating request;
// subclasses override the steps they need.
package ctrip.android.location;

public abstract class CTLocationListener {

    public void onCoordinateSuccess(CTCoordinate2D coordinate) {
    }

    public void onGeoAddressSuccess(CTGeoAddress address) {
    }

    public void onLocationCtripCity(CTCtripCity ctripCity) {
    }

    public void onLocationGeoAddressAndCtripCity(CTGeoAddress address, CTCtripCity ctripCity) {
    }

    public void onLocatingComplete(CTLocation location) {
    }

    public void onLocationFail(CTLocation.CTLocationFailType failType) {
    }
}
