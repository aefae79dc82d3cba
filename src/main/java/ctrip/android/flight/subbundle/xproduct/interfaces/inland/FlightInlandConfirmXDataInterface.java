/*
 * Empty marker interface for inland confirm-page X data; it declares no methods.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.inland;

public interface FlightInlandConfirmXDataInterface {
}
