package ctrip.android.flight.view.global.fragment;

import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;

class GlobalOrderFragmentV2$51 implements OnAddressOperateInterface {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$51(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onAddressDelectClicked(int delectIndex) {
    }

    @Override
    public void onAddressAddClicked(CustomerAddressItemModel selectedAddressModel) {
        // The added address goes to the EMS slot for express and the post slot for delivery. Any
        // other type stores nothing, but state is still saved and the page reset.
        if (this.this$0.orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
            this.this$0.orderCache.dispatchModel.selectEMSAddressModel = selectedAddressModel;
        } else if (this.this$0.orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
            this.this$0.orderCache.dispatchModel.selectPostAddressModel = selectedAddressModel;
        }
        // State is saved before the dispatch view refreshes from it.
        this.this$0.saveDispatchState();
        this.this$0.updateDispatchFragment();
        this.this$0.onPageReset();
    }

    @Override
    public void onAddressEditClicked(CustomerAddressItemModel selectedAddressModel) {
    }
}
