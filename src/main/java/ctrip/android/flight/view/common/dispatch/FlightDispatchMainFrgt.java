/*
 * Implements FlightDispatchPresenter with empty bodies and fixed return values, so it keeps no
 * state and calls into it change nothing. It is the type that FlightBaseFragmentWithDispatch casts
 * to when it finds the child tagged DISPATCH_FRAGMENT.
 */
package ctrip.android.flight.view.common.dispatch;

import android.support.v4.app.Fragment;

import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.personinfo.address.view.OnAddressOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

public class FlightDispatchMainFrgt extends FlightBaseServiceFragment
        implements FlightDispatchProxyInterface.FlightDispatchPresenter {

    @Override
    public void setParentFrgt(Fragment fragment, int mType) {

    }

    @Override
    public void refreshAllDispatchInfo() {

    }

    @Override
    public void refreshAddressEdit() {

    }

    @Override
    public void requestDefaultFocus() {

    }

    @Override
    public void refreshDispatchTypeAndAddressView() {

    }

    /**
     * Always reports inactive.
     */
    @Override
    public boolean getActive() {
        return false;
    }

    @Override
    public void go2AddressEdit() {

    }

    @Override
    public void updateInvoiceTitleList(ArrayList<CtripPassengerModel> mTitleList, boolean isSelectNew) {

    }

    @Override
    public void onPopupDispatchInfoPicker() {

    }

    /**
     * This class keeps no reference to the callbacks passed to its setters, so it never calls any
     * of them back.
     */
    @Override
    public void setRefreshDispatchFeeInterface(FlightDispatchProxyInterface.RefreshDispatchFeeInterface mRefreshDispatchFeeInterface) {

    }

    @Override
    public void setLoadExraDispatchInterface(FlightDispatchProxyInterface.LoadExraDispatchInterface mLoadExtraDispatchInterface) {

    }

    /**
     * Returns null, so callers must check the result before calling onInlandPackageSelectChanged.
     */
    @Override
    public FlightDispatchProxyInterface.InlandPackageSelectChangedListener getPackageSelectChangedListener() {
        return null;
    }

    @Override
    public String checkDispatchAddress() {
        // checkDispatchAddress and checkInvoiceTitleValid both return an empty string whatever the
        // state.
        return "";
    }

    @Override
    public int checkDispatchData() {
        // Returns -1 regardless of state, and getSelectedInvoiceType also gives -1, the same code
        // as the NULL constants of the delivery and activity enums.
        return -1;
    }

    @Override
    public String checkInvoiceTitleValid() {
        return "";
    }

    @Override
    public boolean hasInitAddressEdit() {
        return false;
    }

    @Override
    public void sendAddAddress(OnAddressOperateInterface mOperate) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void dispatchEmailclearFocus() {

    }

    @Override
    public void setInvoiceEmailChangeListener(FlightDispatchProxyInterface.InvoiceEmailChangeListener mListener) {

    }

    @Override
    public void refreshInvoiceTitleGroup() {

    }

    @Override
    public void reloadInvoiceTypeList() {

    }

    @Override
    public void refreshInvoiceInfoShow() {

    }

    @Override
    public void showInvoiceExample() {

    }

    @Override
    public int getSelectedInvoiceType() {
        return -1;
    }

    @Override
    public void onPopupDispatchDatePicker() {

    }

    @Override
    public void loadExtraDispatchTypeList() {

    }

    @Override
    public boolean checkInvoiceTaxNumberValid() {
        // Always true, so tax number validation never fails here; because the setter below stores
        // nothing, no result interface is notified.
        return true;
    }

    @Override
    public void setInvoiceTaxNubmerValidResultInterface(FlightDispatchProxyInterface.InvoiceTaxNubmerValidResultInterface mInvoiceTaxNubmerValidResultInterface) {

    }
}
