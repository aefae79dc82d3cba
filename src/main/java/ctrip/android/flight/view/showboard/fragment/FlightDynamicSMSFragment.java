/*
 * Lets the user enter or pick a mobile number and submit it as an SMS subscription for a
 * flight-status push task. The push task key comes from the hosting activity's intent. The contact
 * button goes through a READ_CONTACTS permission check, and once the permission result returns,
 * the phone bar is filled from the chosen contact. Commit validates the number and then sends a
 * subscribe request with a fresh cache bean. That request's success listener may send a second
 * request with flag 0 and an empty list, and when that succeeds the SMS list screen opens and this
 * activity finishes. Both listeners show a no-network dialog for error code 90001 and the server's
 * error text for any other code.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.flight.model.FlightVarSmsSubscribeItemModel;
import ctrip.android.flight.sender.board.bean.FlightDynamicSMSCacheBean;
import ctrip.android.flight.sender.board.sender.FlightDynamicDetailSender;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.view.showboard.FlightDynamicSMSListActivity;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.core.util.permission.PermissionListener;
import ctrip.base.core.util.permission.PermissionsDispatcher;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripGetContactPhoneListener;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.personinfo.passenger.PersonUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightDynamicSMSFragment extends CtripServiceFragment implements
        View.OnClickListener {

    /**
     * Editable phone field; its editor text is what validatePhone checks and what subscribe sends.
     */
    CtripEditableInfoBar phoneInfoBar;

    /**
     * Replaced with a new instance before each request so the sender fills it. The listeners read
     * resultMessage and result from the bean given to the latest request, and unsubscribeListener
     * passes it on to the list activity.
     */
    protected FlightDynamicSMSCacheBean cacheBean;

    private Button contactButton;

    private Button commitButton;

    private CtripTitleView titleView;
    /**
     * Read from the activity intent in onCreateView; Bundle.getLong yields 0 when the
     * "FlightVarPushTaskKey" extra is absent. Sent with every request.
     */
    private long pushTaskKey;
    /**
     * Number last filled in from a contact, after "+86" stripping; null until a contact is chosen.
     * isPhoneChanged compares the field against it.
     */
    String originalPhone;
    /**
     * Contact name sent with the subscribe item. It is cleared on commit when the field no longer
     * matches originalPhone, so a typed number is not sent with the earlier contact's name.
     */
    String contactName;

    /**
     * Tapping the title logo hides the keyboard opened for the phone field.
     */
    private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener() {
        @Override
        public void onLogoClick(View view) {
            CtripInputMethodManager.hideSoftInput(phoneInfoBar
                    .getmEditText());
        }
    };

    /**
     * Only the rationale callback acts: it requests READ_CONTACTS again with request code 1, which
     * sends the result into onRequestPermissionsResult. Grant and denial take no action in this
     * listener.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionsGranted(int requestCode, int[] permissionsIndex, String... permissions) {
        }

        @Override
        public void onPermissionsDenied(int requestCode, int[] permissionsDeniedIndex, String... permissionsDenied) {
        }

        @Override
        public void onShowRequestPermissionRationale(int requestCode, boolean isRetry, String... permission) {
            PermissionsDispatcher.requestPermissionsByFragment(FlightDynamicSMSFragment.this,
                    1, new String[]{Manifest.permission.READ_CONTACTS});
        }

        @Override
        public void onPermissionsError(int i, int[] ints, String cause, String... strings) {
        }
    };

    /**
     * Handles the subscribe response. On success the server message stored in cacheBean is
     * toasted, and any result other than 2 triggers unsubscribe, which replaces cacheBean and
     * sends a second request.
     */
    private CtripServerInterfaceNormal subscribeListener = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String serverTag, ResponseModel model, boolean isLocal) {
            CommonUtil.showToast(cacheBean.resultMessage);
            if(cacheBean.result != 2){
                unsubscribe();
            }
        }

        @Override
        public void bussinessFail(String serverTag, ResponseModel model, boolean isLocal) {
            // A null model shows nothing. Error code 90001 gets the no-network dialog, and any
            // other code shows the server's error info in a single-button dialog. Both dialogs are
            // set so that neither back nor an outside tap closes them.
            if (model != null) {
                if (model.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder errorbuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                            CtripDialogType.EXCUTE, "error dialog no network");
                    errorbuilder.setBackable(false).setSpaceable(
                            false);
                    CtripDialogManager.showNoNetworkDialogFragment(
                            getFragmentManager(), errorbuilder.creat(),
                            FlightDynamicSMSFragment.this, null);
                } else {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder errorbuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                            CtripDialogType.SINGLE, "error dialog");
                    errorbuilder.setBackable(false)
                            .setSpaceable(false)
                            .setDialogContext(model.getErrorInfo());
                    CtripDialogManager.showDialogFragment(
                            getFragmentManager(), errorbuilder.creat(),
                            FlightDynamicSMSFragment.this, null);
                }
            }
        }
    };
    /**
     * On success hands the cache bean to FlightDynamicSMSListActivity through goNext and then
     * finishes the current activity, so back does not return to this form. Failures are handled
     * the same way as in subscribeListener.
     */
    private CtripServerInterfaceNormal unsubscribeListener = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String serverTag, ResponseModel model, boolean isLocal) {
            CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
            CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(FlightDynamicSMSListActivity.class), cacheBean, modelBuilder.create(), FlightDynamicSMSFragment.this,
                    (CtripBaseActivityV2) getActivity());
            FlightDynamicSMSFragment.this.getActivity().finish();
        }

        @Override
        public void bussinessFail(String serverTag, ResponseModel model, boolean isLocal) {
            if (model != null) {
                if (model.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder errorbuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                            CtripDialogType.EXCUTE, "error dialog no network");
                    errorbuilder.setBackable(false).setSpaceable(
                            false);
                    CtripDialogManager.showNoNetworkDialogFragment(
                            getFragmentManager(), errorbuilder.creat(),
                            FlightDynamicSMSFragment.this, null);
                } else {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder errorbuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                            CtripDialogType.SINGLE, "error dialog");
                    errorbuilder.setBackable(false)
                            .setSpaceable(false)
                            .setDialogContext(model.getErrorInfo());
                    CtripDialogManager.showDialogFragment(
                            getFragmentManager(), errorbuilder.creat(),
                            FlightDynamicSMSFragment.this, null);
                }
            }
        }
    };

    /**
     * Results are passed to PermissionsDispatcher with no listener. For request code 1 the contact
     * read starts whatever grantResults holds.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, null);
        if (requestCode == 1) {
            fetchContactPhone();
        }
    }

    /**
     * Opens contact selection and applies the choice. A name longer than 20 as measured by
     * StringUtil.getSBCCaseLength is rejected with a dialog, and the field, originalPhone and
     * contactName stay unchanged.
     */
    private void fetchContactPhone(){
        getContactPhone(new CtripGetContactPhoneListener() {
            @Override
            public void readContactPhone(String name, String phoneNo, String email) {
                if (StringUtil.getSBCCaseLength(name) > 20) {
                    String sname = DispatchEditDialogButtons
                            .getResourceString(R.string.flight_f3_prompt_name_cn_too_long);
                    showDialog(
                            CtripBaseApplication
                                    .getInstance().getString(
                                            R.string.f3_select_contact_failed),
                            sname, "", true, true, null);
                } else {
                    // Drops the country prefix, so "+86" followed by 11 digits leaves just the 11
                    // digits. A null number passes through and setPhoneText ignores it, but
                    // originalPhone is still set to null.
                    if (phoneNo != null && phoneNo.startsWith("+86"))
                        phoneNo = phoneNo.substring(3);
                    setPhoneText(phoneNo);
                    originalPhone = phoneNo;
                    contactName = name;
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        // A contact tap checks READ_CONTACTS with request code 1. Commit runs only when
        // validatePhone returns RETURN_OK, and the keyboard is hidden before the request starts.
        int id = v.getId();
        if (id == R.id.f3_btn_contact) {
            CtripActionLogUtil.logCode("c_person");
            PermissionsDispatcher.checkPermissionsByFragment(FlightDynamicSMSFragment.this,
                    1, permissionListener, new String[]{Manifest.permission.READ_CONTACTS});
        } else if (id == R.id.commit) {
            CtripActionLogUtil.logCode("c_commit");
            if (validatePhone() == RETURN_OK) {
                CtripInputMethodManager.hideSoftInput(phoneInfoBar
                        .getmEditText());
                // 如果修改手机号码，说明输入了新的电话地址，此后需要将联系人取消掉
                if(Boolean.valueOf(isPhoneChanged()))
                    contactName = "";
                subscribe();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PageCode = "flight_board_addmsm";
        View view = inflater
                .inflate(R.layout.flight_dynamic_sms_layout, null);
        contactButton = (Button) view.findViewById(R.id.f3_btn_contact);
        phoneInfoBar = (CtripEditableInfoBar) view
                .findViewById(R.id.f3_contact_phone);
        commitButton = (Button) view.findViewById(R.id.commit);
        titleView = (CtripTitleView) view.findViewById(R.id.sms_title_view);
        contactButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        titleView.setOnTitleClickListener(titleClickListener);
        // The key comes from the hosting activity's intent, not from the arguments set by
        // newInstance. With no intent or no extras, pushTaskKey stays 0.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                pushTaskKey = bundle.getLong("FlightVarPushTaskKey");
            }
        }
        return view;
    }

    public static FlightDynamicSMSFragment newInstance(Bundle bundle) {
        FlightDynamicSMSFragment fragment = new FlightDynamicSMSFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null number leaves the field's current text untouched.
     */
    private void setPhoneText(String number) {
        if (number != null) {
            phoneInfoBar.setEditorText(number);
        }
    }

    /**
     * Shows a single-button dialog. A null tag is replaced by "" because the same value serves as
     * the builder's tag in both the constructor and setTag.
     */
    final void showDialog(String title, String message, String btnText,
                          boolean spaceable, boolean backable, String fragmentTag) {
        if (fragmentTag == null) {
            fragmentTag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.SINGLE, fragmentTag);
        builder.setTag(fragmentTag);
        builder.setDialogContext(message);
        builder.setBackable(backable);
        builder.setDialogTitle(title);
        builder.setSingleText(btnText);
        builder.setSpaceable(spaceable);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), model,
                this, null);
    }

    /**
     * Return codes of validatePhone; the caller compares only against RETURN_OK.
     */
    private static final int RETURN_OK = -1;
    private static final int RETURN_ERROR = 0;

    /**
     * Builds a one-item list from the field text and contactName and sends it with flag 1 and
     * pushTaskKey. The request shows a cancelable cover with progress and reports to
     * subscribeListener.
     */
    private void subscribe() {
        cacheBean = new FlightDynamicSMSCacheBean();
        ArrayList<FlightVarSmsSubscribeItemModel> itemList = new ArrayList<>();
        FlightVarSmsSubscribeItemModel itemModel = new FlightVarSmsSubscribeItemModel();
        itemModel.phoneNumber = phoneInfoBar.getEditorText();
        itemModel.contactName = contactName;
        itemList.add(itemModel);
        SenderResultModel resultModel = FlightDynamicDetailSender.getInstance().sendFlightDynamicSmsSubscribe(cacheBean, pushTaskKey, 1, itemList);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                resultModel);
        builder.setbIsCancleable(true).setbShowCover(true)
                .setbShowProcess(true)
                .addServerInterface(subscribeListener);
        CtripServerManager.getTargetNow(builder.create(), this,
                (CtripBaseActivityV2) getActivity());
    }

    /**
     * Sends flag 0 with an empty item list for the same pushTaskKey, using a fresh cache bean.
     * Results go to unsubscribeListener.
     */
    final void unsubscribe() {
        cacheBean = new FlightDynamicSMSCacheBean();
        ArrayList<FlightVarSmsSubscribeItemModel> itemList = new ArrayList<>();
        SenderResultModel resultModel = FlightDynamicDetailSender.getInstance().sendFlightDynamicSmsSubscribe(cacheBean, pushTaskKey, 0, itemList);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                resultModel);
        builder.setbIsCancleable(true).setbShowCover(true)
                .setbShowProcess(true)
                .addServerInterface(unsubscribeListener);
        CtripServerManager.getTargetNow(builder.create(), this,
                (CtripBaseActivityV2) getActivity());
    }

    /**
     * 验证页面所有数据
     *
     * @return 验证成功返回RETURN_OK，验证失败返回RETURN_ERROR
     */
    private int validatePhone() {
        // Emptiness is checked on trimmed text, so whitespace-only input fails here, while the
        // mobile check below receives the untrimmed text. Feedback is skipped when the fragment is
        // detached, but the error code is still returned.
        if (StringUtil.emptyOrNull(phoneInfoBar.getEditorText().trim())) {
            if (getActivity() != null) {
                CommonUtil.showToast("请输入手机号码");
                CtripInputMethodManager.showSoftInput(phoneInfoBar
                        .getmEditText());
            }
            return RETURN_ERROR;
        } else if (PersonUtil.isMobileNumber(phoneInfoBar.getEditorText()) == 0) {
            if (getActivity() != null) {
                CommonUtil.showToast("请输入正确的手机号码");
                CtripInputMethodManager.showSoftInput(phoneInfoBar
                        .getmEditText());
            }
            return RETURN_ERROR;
        }
        return RETURN_OK;
    }

    /**
     * True whenever the text differs from originalPhone. This includes the case where no contact
     * was picked, because originalPhone is then null and equals returns false.
     */
    private boolean isPhoneChanged() {
        return phoneInfoBar.getEditorText().equals(originalPhone) == false;
    }
}
