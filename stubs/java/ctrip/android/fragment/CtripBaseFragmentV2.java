// Stand-in for the host app's base Fragment under its old name (ctrip.android.fragment.CtripBaseFragmentV2); the
// real stand-in is ctrip.base.component.CtripBaseFragment. Old pages also pick a contact's phone, and a passenger
// page asks the page that opened it (its target fragment) for the callback filed under its tag, and a page shows a
// dialog whose buttons it hears itself, adds a dialog page it is the target of, and runs an action only while its
// screen is alive, and opens the host's customer service page. Old pages also read their activity
// (mCtripBaseActivityV2) and the request they were opened with (mCtripBussinessExchangeModel: its extras are the
// "CtripBussinessExchangeModel" argument's, else the arguments, which the jump filled from the request's extras;
// mExtraData likewise).
package ctrip.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import java.util.concurrent.Callable;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.base.component.CtripActivityResultManager;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.base.logical.component.controler.CtripGetContactPhoneListener;
import ctrip.business.sotp.CtripBussinessExchangeModel;

public class CtripBaseFragmentV2 extends CtripBaseFragment {

    /** The activity that holds this page, when it is one of the host's base activities. */
    public CtripBaseActivityV2 mCtripBaseActivityV2;
    /** The request this page was opened with; its extra bundle carries what the opener passed on. */
    protected CtripBussinessExchangeModel mCtripBussinessExchangeModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CtripBaseActivityV2) {
            mCtripBaseActivityV2 = (CtripBaseActivityV2) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (mCtripBussinessExchangeModel == null && args != null) {
            Parcelable exchange = args.getParcelable("CtripBussinessExchangeModel");
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = exchange instanceof CtripBussinessExchangeModel.BussinessSendModelBuilder
                    ? (CtripBussinessExchangeModel.BussinessSendModelBuilder) exchange
                    : new CtripBussinessExchangeModel.BussinessSendModelBuilder().setExtraData(args);
            mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(builder);
        }
        if (mExtraData == null && args != null) {
            // old pages read the request's extras as the arguments the jump filled from them
            mExtraData = args;
        }
    }

    /** The passenger callback for the page with this tag; a page that takes passenger events overrides it. */
    public OnPassengerOperateInterface getPassengerCallBackByTag(String tag) {
        return null;
    }

    /** Shows the model's dialog over this page; this page hears its buttons. */
    public void showDialogFragment(CtripDialogExchangeModel model) {
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, getActivity());
    }

    /** Shows the dialog page over this page, which is its target. */
    public void addDialogFragment(DialogFragment dialog) {
        if (dialog == null || getFragmentManager() == null) {
            return;
        }
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
    }

    /** Runs the action after delayMillis (0: now) if the activity is still there; what it throws is printed. */
    public void protectAction(final Activity activity, int delayMillis, final Callable action) {
        Runnable run = new Runnable() {
            public void run() {
                if (activity == null || activity.isFinishing() || action == null) {
                    return;
                }
                try {
                    action.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (delayMillis <= 0) {
            run.run();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(run, delayMillis);
        }
    }

    public void getContactPhone(CtripGetContactPhoneListener listener) {
        CtripActivityResultManager.getInstance().getContactPhone(getActivity(), listener);
    }

    /** Opens the host's customer service page (a host page: the H5 container stand-in shows its name). */
    public void addCustomerServiceFragment(Bundle args) {
        if (getActivity() == null) {
            return;
        }
        ctrip.android.view.h5.CtripH5Manager.showHTMLDataInH5Container(getActivity(), "customer service", "客服");
    }
}
