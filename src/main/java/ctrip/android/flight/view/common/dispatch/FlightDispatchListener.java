/*
 * Callbacks that a dispatch page's host gets when an address or dispatch choice changes. A
 * selected address falls through to the same handler as a changed one.
 */
package ctrip.android.flight.view.common.dispatch;

import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * 配送页的宿主（target fragment）收到的地址与配送方式变化
 */
public interface FlightDispatchListener {

    void onAddressChanged(int addressId, CustomerAddressItemModel address);

    /**
     * 国际配送页选了地址，与地址改了一样处理
     */
    default void onAddressSelected(int addressId, CustomerAddressItemModel address) {
        onAddressChanged(addressId, address);
    }

    default void onDispatchSelected(DispatchModel dispatchModel) {
    }
}
