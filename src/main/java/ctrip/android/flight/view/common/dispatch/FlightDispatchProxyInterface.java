/*
 * Groups the shared constants and callback contracts of the flight dispatch screens. The tag
 * strings name the sub-page fragments that FlightBaseFragmentWithDispatch looks up in the
 * activity's fragment manager. FlightDispatchPresenter lists the operations a dispatch fragment
 * offers, and the smaller interfaces are passed into it or implemented by listeners to report
 * selections, edits and validation outcomes back to the caller.
 */
package ctrip.android.flight.view.common.dispatch;

import android.support.v4.app.Fragment;

import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.android.personinfo.address.view.OnAddressOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

public class FlightDispatchProxyInterface {
    public static final String CHECKELIGIBLEDELIVERY = "CHECKELIGIBLEDELIVERY";

    /**
     * Each tag must equal the tag used when the fragment is added; a mismatch makes
     * findFragmentByTag return null, and the back-press handler then skips that page. The
     * back-press handler uses the picker, title list, title edit, reimbursement list and both
     * address tags, but not the date picker tag.
     */
    public static final String FlightDispatchPickerTag = "FlightDispatchPicker";
    public static final String FlightInvoiceTitleListFragmentTag = "FlightInvoiceTitleListFragment";
    public static final String FlightInvoiceTitleEditFragmentTag = "FlightInvoiceTitleEditFragment";
    public static final String FlightReimTypeListFragmentTag = "FlightReimTypeListFragment";
    public static final String FlightDispatchDatePickerTag = "FlightDispatchDatePickerTag";
    public static final String AddressListForFlightTag = "AddressListForFlight";
    public static final String AddressEditForFlightTag = "AddressEditForFlight";

    /**
     * Callback that carries the address item chosen when the address list's save button is
     * pressed.
     */
    public interface OnAddressListSaveSelectedClickListener{
        public void OnAddressListSaveButtonClicked(CustomerAddressItemModel item);
    }

    public interface DispatchListener {
        void onDispatchPickerClosed();
    }

    /**
     * Operations a dispatch fragment exposes; FlightDispatchMainFrgt implements every one of them.
     */
    public interface FlightDispatchPresenter {
        void setParentFrgt(Fragment pFrt, int orderType);

        void refreshAllDispatchInfo();

        public void refreshAddressEdit();

        void requestDefaultFocus();

        void refreshDispatchTypeAndAddressView();

        boolean getActive();

        void go2AddressEdit();

        void updateInvoiceTitleList(ArrayList<CtripPassengerModel> mAllReimbus, boolean isAddOrDeleteReimType);

        void onPopupDispatchInfoPicker();

        void setRefreshDispatchFeeInterface(FlightDispatchProxyInterface.RefreshDispatchFeeInterface mRefreshDispatchFeeInterface);

        void setLoadExraDispatchInterface(FlightDispatchProxyInterface.LoadExraDispatchInterface mLoadExtraDispatchInterface);

        InlandPackageSelectChangedListener getPackageSelectChangedListener();

        String checkDispatchAddress();

        public int checkDispatchData();

        String checkInvoiceTitleValid();

        boolean hasInitAddressEdit();

        void sendAddAddress(OnAddressOperateInterface mOperate);

        void refresh();

        public void dispatchEmailclearFocus();

        void setInvoiceEmailChangeListener(InvoiceEmailChangeListener mListener);

        void refreshInvoiceTitleGroup();

        void reloadInvoiceTypeList();

        void refreshInvoiceInfoShow();

        void showInvoiceExample();

        int getSelectedInvoiceType();

        void onPopupDispatchDatePicker();

        void loadExtraDispatchTypeList();

        boolean checkInvoiceTaxNumberValid();

        void setInvoiceTaxNubmerValidResultInterface(InvoiceTaxNubmerValidResultInterface mInvoiceTaxNubmerValidResultInterface);
    }

    /**
     * Called with no arguments when a selection is made, so the listener must read any new fee
     * state on its own.
     */
    public interface RefreshDispatchFeeInterface {
        public void onSelected();
    }

    /**
     * Receives the package ids as a list of boxed Integer values.
     */
    public interface InlandPackageSelectChangedListener {
        void onInlandPackageSelectChanged(ArrayList<Integer> pids);
    }

    /**
     * Three invoice title events: selected, with title, tax number and id; edited, with title, tax
     * number and company register address; and a tax number associated on its own.
     */
    public interface InvoiceTitleSelectInterface {
        public void onTitleSelected(String mInvoiceTitle, String mInvoiceTaxNo, long pid);

        public void onTitleEdited(String mInvoiceTitle, String mInvoiceTaxNo, String mCompanyRegisterAddress);

        public void onTitleTaxNOAssociated(String mInvoiceTaxNo);
    }

    /**
     * Confirm carries the tax number to associate, while cancel carries nothing.
     */
    public interface OnInvoiceTaxNOAssociateListener {
        public void onAssociateConfirm(String mInvoiceTaxNo);

        public void onAssociateCancel();
    }

    public interface LoadExraDispatchInterface {
        public void action();
    }

    public interface InvoiceEmailChangeListener {
        public void emailChanged(String email);
    }

    /**
     * Result handler set through setInvoiceTaxNubmerValidResultInterface, with one method for each
     * direction, forward and backward.
     */
    public interface InvoiceTaxNubmerValidResultInterface {
        public void handleForwardStep();

        public void handleBackwardStep();
    }
}
