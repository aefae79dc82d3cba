// Stand-in for the host app's ctrip.android.location.CTCoordinate2D: a latitude / longitude pair.
package ctrip.android.location;

public class CTCoordinate2D implements Cloneable {

    public double latitude;
    public double longitude;
    public double accuracy;

    public CTCoordinate2D() {
    }

    public CTCoordinate2D(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "CTCoordinate2D{latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
