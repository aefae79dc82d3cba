/*
 * Click handler for the gender field: it logs the tap and, unless the tap is a fast repeat, asks
 * the edit view to show a CUSTOMER dialog tagged Gender.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class PersonEditViewForGlobalV2$11 implements View.OnClickListener {
    final PersonEditViewForGlobalV2 editView;

    PersonEditViewForGlobalV2$11(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        // Logging comes before the double-click check, so every tap is recorded even when no
        // dialog opens.
        CtripActionLogUtil.logCode("c_gender");
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (this.editView.isAddMode) {
            }
            this.editView.showDialogFragment(new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "Gender").setSpaceable(true).creat());
        }
    }
}
