/*
 * Takes the address the user adds in the address editor and stores it on the order's dispatch
 * model, then has the fill-in page save the dispatch state, refresh the dispatch panel and reset
 * the page. Only adding an address acts; delete and edit do nothing.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;

class GlobalOrderAddressOperateListener implements OnAddressOperateInterface {
    /**
     * The fill-in page whose order cache receives the address.
     */
    final /* synthetic */ GlobalOrderFragmentV2 outerFragment;

    GlobalOrderAddressOperateListener(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onAddressDelectClicked(int delectIndex) {
    }

    @Override
    public void onAddressAddClicked(CustomerAddressItemModel selectedAddressModel) {
        // The address goes into the slot for the delivery type chosen now: express to the EMS
        // address, delivery to the post address. Any other type stores nothing, but the three
        // calls below still run.
        if (this.outerFragment.orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
            this.outerFragment.orderCache.dispatchModel.selectEMSAddressModel = selectedAddressModel;
        } else if (this.outerFragment.orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
            this.outerFragment.orderCache.dispatchModel.selectPostAddressModel = selectedAddressModel;
        }
        this.outerFragment.saveDispatchState();
        this.outerFragment.updateDispatchFragment();
        this.outerFragment.onPageReset();
    }

    @Override
    public void onAddressEditClicked(CustomerAddressItemModel selectedAddressModel) {
    }
}
