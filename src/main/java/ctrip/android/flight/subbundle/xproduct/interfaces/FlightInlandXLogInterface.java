/*
 * Logging hooks for extra products, each keyed by a string, plus one that records whether a
 * conflict choice was cancelled.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces;

public interface FlightInlandXLogInterface {

    public void commitHybridInvokeLog(String key);

    public void logXProductLeavePageState(String key);

    public void logXProductPreOrderState(String key);

    public void logXProductSaleState(String key);

    public void logConflictSelectResult(boolean isCancel);
}
