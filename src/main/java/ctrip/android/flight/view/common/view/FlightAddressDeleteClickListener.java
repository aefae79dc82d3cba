/*
 * Handles the address editor's delete control. Every click first logs the "c_delete" action code.
 * Unless the click is a fast repeat, it then asks the owner to show a confirmation dialog asking
 * "Delete this address?".
 */
package ctrip.android.flight.view.common.view;

import android.view.View;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;

class FlightAddressDeleteClickListener implements View.OnClickListener
{
    final FlightAddressEditBaseView owner;

    FlightAddressDeleteClickListener(final FlightAddressEditBaseView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(final View view) {
        CtripActionLogUtil.logCode("c_delete");
        // Logging runs before this guard, so the log counts every tap, but a burst of quick taps
        // opens only one dialog.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            switch (this.owner.sceneType) {
                case 153: {
                    if (this.owner.deliveryType != EFlightDeliveryType.eExpress && this.owner.deliveryType == EFlightDeliveryType.eDelivery) {
                    }
                    break;
                }
                default:
                    break;
            }
            // "delete_address" is the tag this dialog carries, so whatever handles its result must
            // match that exact string.
            final CtripDialogExchangeModel confirmDialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "delete_address").setBackable(false).setSpaceable(true).setDialogContext("确定删除该地址？").creat();
            this.owner.showDialogFragment(confirmDialogModel);
        }
    }
}
