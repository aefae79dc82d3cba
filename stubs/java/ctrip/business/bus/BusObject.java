// Stand-in for the host app's bus object under its old package name (ctrip.business.bus.BusObject); the real
// stand-in is ctrip.android.bus.BusObject.
package ctrip.business.bus;

public abstract class BusObject extends ctrip.android.bus.BusObject {

    public BusObject(String host) {
        super(host);
    }
}
