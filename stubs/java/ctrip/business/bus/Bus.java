// Stand-in for the host app's bus under its old package name (ctrip.business.bus.Bus); the real stand-in is
// ctrip.android.bus.Bus (same registry, same dispatch).
package ctrip.business.bus;

public class Bus extends ctrip.android.bus.Bus {
}
