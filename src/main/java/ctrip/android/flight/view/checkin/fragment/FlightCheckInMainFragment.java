/*
 * Shows the check-in entry screen with a non-member button and a member button. The non-member
 * path sends a not-member login request through the server manager, and the server interface held
 * here handles its result; the member path opens the login flow. The positive button of the dialog
 * tagged for calling dials the channel phone number.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;

public class FlightCheckInMainFragment extends CtripServiceFragment implements View.OnClickListener, CtripExcuteDialogFragmentCallBack {
    private View btnNoMember;
    private View btnMember;
    private CtripTitleView titleView;
    private CtripTitleView.SimpleTitleClickListener titleClickListener = new FlightCheckInTitleClickListener(this);
    /**
     * One instance is shared by every non-member login request and is attached to each request
     * model in startNonMemberLogin.
     */
    private BaseServerInterface serverInterface = new FlightCheckInServerInterface(this);

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not taken from the
        // container.
        View v = inflater.inflate(R.layout.flight_fragment_checkin_main_layout, null);
        this.btnNoMember = v.findViewById(R.id.checkin_btn_nomember);
        this.btnMember = v.findViewById(R.id.checkin_btn_member);
        this.titleView = (CtripTitleView) v.findViewById(R.id.flight_checkin_title);
        this.btnNoMember.setOnClickListener(this);
        this.btnMember.setOnClickListener(this);
        this.titleView.setOnTitleClickListener(this.titleClickListener);
        return v;
    }

    public void onClick(View v) {
        // Both buttons share this guard, so a fast second tap on either one is ignored.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            int id = v.getId();
            if (id == R.id.checkin_btn_nomember) {
                CtripActionLogUtil.logCode("c_non_member_commit");
                startNonMemberLogin();
            } else if (id == R.id.checkin_btn_member) {
                CtripActionLogUtil.logCode("c_member_transaction");
                // The host activity is cast to CtripBaseActivityV2, so the fragment must be hosted
                // by that activity type or the cast throws ClassCastException.
                CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(1).creat(), (CtripBaseActivityV2) getActivity());
            }
        }
    }

    public void onPositiveBtnClick(String tag) {
        // The comparison is made on the literal, so a null tag simply does not match; dialogs with
        // other tags are ignored.
        if ("error dialog with call".equals(tag)) {
            CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null, this.PageCode);
        }
    }

    public void onNegtiveBtnClick(String tag) {
    }

    /**
     * Builds a blocking request model that is not cancelable, shows error info and a cover, and
     * does not jump first; the server interface is added before dispatch so its callbacks receive
     * the result.
     */
    public void startNonMemberLogin() {
        SenderResultModel resultModel = LoginSender.getInstance().sendNotMemberLogin();
        CtripBussinessExchangeModel model = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel).setJumpFirst(false).setbIsCancleable(false).setbIsShowErrorInfo(true).setbShowCover(true).create();
        model.addServerInterface(this.serverInterface);
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivityV2) getActivity());
    }
}
