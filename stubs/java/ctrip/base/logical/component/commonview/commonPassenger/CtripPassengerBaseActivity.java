// Stand-in for the host app's ctrip.base.logical.component.commonview.commonPassenger.CtripPassengerBaseActivity:
// the common passenger screen; the module uses its passenger kinds.
package ctrip.base.logical.component.commonview.commonPassenger;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

public class CtripPassengerBaseActivity extends CtripBaseActivity {

    public enum PassengerType {
        ADULT, CHILD, BABY
    }
}
