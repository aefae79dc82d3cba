package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

/**
 * Opens the editor for the passenger at the captured position after either success or failure. The
 * position must still be a valid index when the response arrives.
 */
class GlobalOrderFragmentV2$38 extends CtripServerInterfaceNormal {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;
    final /* synthetic */ ArrayList val$passengers;
    final /* synthetic */ int val$position;

    GlobalOrderFragmentV2$38(GlobalOrderFragmentV2 this$0, ArrayList arrayList, int i) {
        this.this$0 = this$0;
        this.val$passengers = arrayList;
        this.val$position = i;
    }

    @Override
    public void bussinessSuccess(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        this.this$0.openPassengerEditor(true, false, (CtripPassengerModel) this.val$passengers.get(this.val$position));
    }

    @Override
    public void bussinessFail(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        this.this$0.openPassengerEditor(true, false, (CtripPassengerModel) this.val$passengers.get(this.val$position));
    }
}
