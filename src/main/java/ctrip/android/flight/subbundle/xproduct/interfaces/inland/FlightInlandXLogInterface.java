/*
 * Logging hooks for X-product sale, pre-order and page-leave states, conflict choice results and
 * hybrid invocation.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.inland;

public interface FlightInlandXLogInterface {

    void logXProductSaleState(String state);

    void logXProductPreOrderState(String state);

    void logXProductLeavePageState(String state);

    void logConflictSelectResult(boolean mode);

    void commitHybridInvokeLog(String state);

}
