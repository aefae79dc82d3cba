package ctrip.android.flight.view.Interface;

/**
 * Package Selector using this to delegate some event handles
 */
public interface FlightPackageGroupInterface {

    void processPackageClick();

    /**
     * confirmed reports which dialog button was pressed; the dialog itself is owned by the caller.
     */
    void processConfirmDialogBtnClick(boolean confirmed);
}
