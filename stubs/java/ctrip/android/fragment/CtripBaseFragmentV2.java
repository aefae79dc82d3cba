// Stand-in for the host app's base Fragment under its old name (ctrip.android.fragment.CtripBaseFragmentV2); the
// real stand-in is ctrip.base.component.CtripBaseFragment. Old pages also pick a contact's phone, and a passenger
// page asks the page that opened it (its target fragment) for the callback filed under its tag. A page shows its
// dialogs with itself as the target that hears the buttons.
package ctrip.android.fragment;

import ctrip.base.component.CtripActivityResultManager;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.base.logical.component.controler.CtripGetContactPhoneListener;

public class CtripBaseFragmentV2 extends CtripBaseFragment {

    /** The passenger callback for the page with this tag; a page that takes passenger events overrides it. */
    public OnPassengerOperateInterface getPassengerCallBackByTag(String tag) {
        return null;
    }

    public void getContactPhone(CtripGetContactPhoneListener listener) {
        CtripActivityResultManager.getInstance().getContactPhone(getActivity(), listener);
    }

    public void showDialogFragment(CtripDialogExchangeModel model) {
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, getActivity());
    }
}
