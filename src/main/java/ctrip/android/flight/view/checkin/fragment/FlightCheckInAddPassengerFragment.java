/*
 * Builds a check-in screen that collects a credential (type picked from a three-row dropdown, plus
 * its number) and, when the cache asks for it, a passenger name, then submits an add-passenger
 * request. onCreateView takes the sequence cache from mViewData and wires the views. The title's
 * confirm button runs onConfirm, which highlights bad fields, validates, copies the inputs into
 * certModel and passengerName, and sends the request. On success the callback either reports a
 * duplicate ticket number or appends a passenger built from the cache's addTempSegmentModel to the
 * selected sequence, refreshes the target list screen and closes this one. certModel is the shared
 * state: the dropdown swaps it, validation and highlighting read its type, and the request sends
 * it.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInSequenceListCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightCheckInCertViewModel;
import ctrip.android.flight.sender.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInSequenceListSender;
import ctrip.android.flight.view.checkin.util.NameValidator;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.personinfo.passenger.PersonUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as the click listener for the credential-name label and as the custom-view callback that
 * supplies the dropdown content; it passes itself as owner to the request and to every dialog it
 * opens.
 */
public class FlightCheckInAddPassengerFragment extends CtripServiceFragment implements View.OnClickListener, CtripCustomerFragmentCallBack {
    /**
     * Holds the chosen credential. initCertInfo replaces this default with the first buildCertList
     * entry, switchCert replaces it on each dropdown pick, and onConfirm writes the typed number
     * into it before sending.
     */
    private FlightCheckInCertViewModel certModel = new FlightCheckInCertViewModel();
    /**
     * The same tag must be used by showCertDialog, getCustomerView and the dropdown's
     * removeFragment call, or the dialog content or its removal will not match.
     */
    private final String idCardTag = "tag_select_idcard";
    private View idcardLayout;
    CtripEditableInfoBar idcardInfoBar;
    private CtripEditableInfoBar passengerInfoBar;
    private CtripTextView idcardNameView;
    //保存乘机人姓名
    private String passengerName = "";
    /**
     * Replaced in onCreateView by the cache from mViewData; it supplies isNeedName, the selected
     * sequence with its passenger list and airline code, and the addTempSegmentModel read on
     * success.
     */
    FlightCheckInSequenceListCacheBean sequenceCache = new FlightCheckInSequenceListCacheBean();
    /**
     * Handler attached to the add-passenger request in sendAddPassenger.
     */
    CtripServerInterfaceNormal serverCallback = new CtripServerInterfaceNormal() {
        // Reads the returned passenger from sequenceCache.addTempSegmentModel rather than from
        // resultModel; sendAddPassenger nulls that field before each request.
        public void bussinessSuccess(String serviceCode, ResponseModel resultModel, boolean cancelflag) {
            boolean isExist = false;
            // Duplicates are found by ticket number against the passengers already in the selected
            // sequence; a match shows a dismissable notice (already added) and sets isExist so
            // nothing is appended.
            for (FlightChooseSeatPassengerViewModel passengerViewModel : sequenceCache.selectedCheckInSequenceViewModel.passengerViewModelList) {
                if (passengerViewModel.ticketNumber.equals(sequenceCache.addTempSegmentModel.ticketNo)) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder add_passenger_failed = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "add_passenger_failed");
                    add_passenger_failed.setBackable(true).setSpaceable(true).setDialogContext("该乘机人已经添加，请勿重复添加").setSingleText(getResources().getString(R.string.flight_btn_yes));
                    CtripDialogManager.showDialogFragment(getActivity().getSupportFragmentManager(), add_passenger_failed.creat(), FlightCheckInAddPassengerFragment.this, null);
                    isExist = true;
                }
            }
            // Copies credential number, credential type, name and ticket number from the returned
            // model into a new list entry.
            if (!isExist) {
                FlightChooseSeatPassengerViewModel passengerViewModel = new FlightChooseSeatPassengerViewModel();
                passengerViewModel.certViewModel.certNumber = sequenceCache.addTempSegmentModel.credentialNo;
                passengerViewModel.certViewModel.certType = sequenceCache.addTempSegmentModel.credentialType;
                passengerViewModel.passengerName = sequenceCache.addTempSegmentModel.passengerName;
                passengerViewModel.ticketNumber = sequenceCache.addTempSegmentModel.ticketNo;
                sequenceCache.selectedCheckInSequenceViewModel.passengerViewModelList.add(passengerViewModel);
                // Only when this screen's target is a CheckInFlightListConfirmFragment does it
                // refresh that list and close itself; otherwise the passenger is appended but the
                // screen stays open.
                if (getTargetFragment() != null && getTargetFragment() instanceof CheckInFlightListConfirmFragment) {
                    ((CheckInFlightListConfirmFragment)getTargetFragment()).refreshAdapter();
                    dismissSelf();
                }
            }
        }

        public void bussinessFail(String serviceCode, ResponseModel resultModel, boolean cancelflag) {
            // Error code 90001 gets the no-network dialog, which cannot be dismissed by back or
            // outside taps; every other code shows the server's error text in a single-button
            // dialog.
            if (resultModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogexchangemodel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                dialogexchangemodel.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), dialogexchangemodel.creat(),
                        FlightCheckInAddPassengerFragment.this, null);
            } else {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder mDialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "submit_network_fail");
                mDialogExchangeModel.setBackable(false).setSpaceable(false).setDialogContext(resultModel.getErrorInfo()).setSingleText(getResources().getString(R.string.flight_btn_yes));
                CtripDialogManager.showDialogFragment(getActivity().getSupportFragmentManager(), mDialogExchangeModel.creat(), FlightCheckInAddPassengerFragment.this, null);
            }
        }

        // A cancelled request leaves the cache and the screen unchanged.
        public void bussinessCancel(String serviceCode, ResponseModel resultModel) {

        }
    };

    /**
     * Factory that attaches the bundle as the fragment's arguments.
     */
    public static FlightCheckInAddPassengerFragment newInstance(Bundle bundle) {
        FlightCheckInAddPassengerFragment fragment = new FlightCheckInAddPassengerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_checkin_add";
        View contentView = inflater.inflate(R.layout.flight_fragment_checkin_add_passenger_layout, null);
        // Without a cache in mViewData no views are initialised and null is returned, since the
        // handlers below all read sequenceCache.
        if (mViewData != null) {
            this.sequenceCache = (FlightCheckInSequenceListCacheBean) mViewData;
            initViews(contentView);
            return contentView;
        }
        return null;
    }

    public void onClick(View view) {
        // Rapid repeat taps are dropped; the credential-name label is the one handled view,
        // logging c_id_type and opening the dropdown.
        if (CheckDoubleClick.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.checkin_confirm_idcard_name:
                CtripActionLogUtil.logCode("c_id_type");
                showCertDialog(idCardTag);
                break;
            default:
                break;
        }
    }

    HashMap<FlightInlandCheckInCredentialTypeEnum, String> certNumbers = new HashMap<>();

    /**
     * Builds a fresh list on every call with three credentials in fixed order: NI (身份证), PP (护照),
     * TN (票号), each with an empty number. The order matters because initCertInfo defaults to index
     * 0 and dropdown positions index straight into this list.
     */
    public ArrayList<FlightCheckInCertViewModel> buildCertList() {
        ArrayList<FlightCheckInCertViewModel> certList = new ArrayList<>();

        //add 身份证
        FlightCheckInCertViewModel certIdCard = new FlightCheckInCertViewModel();
        certIdCard.certType = FlightInlandCheckInCredentialTypeEnum.NI;
        certIdCard.certName = "身份证";
        certIdCard.certNumber = "";
        certList.add(certIdCard);

        //add 护照
        FlightCheckInCertViewModel certPassport = new FlightCheckInCertViewModel();
        certPassport.certType = FlightInlandCheckInCredentialTypeEnum.PP;
        certPassport.certName = "护照";
        certPassport.certNumber = "";
        certList.add(certPassport);

        //add 票号
        FlightCheckInCertViewModel certTicket = new FlightCheckInCertViewModel();
        certTicket.certType = FlightInlandCheckInCredentialTypeEnum.TN;
        certTicket.certName = "票号";
        certTicket.certNumber = "";
        certList.add(certTicket);
        return certList;
    }

    public View getCustomerView(String tag) {
        // Answers the custom dialog for idCardTag with a dropdown built from a new buildCertList
        // result; any other tag gets null.
        if (idCardTag.equalsIgnoreCase(tag)) {
            final CtripDropdownListView idcardListView = new CtripDropdownListView(CtripBaseApplication.getInstance());
            FrameLayout.LayoutParams LLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LLP.gravity = android.view.Gravity.CENTER;
            idcardListView.setLayoutParams(LLP);

            final ArrayList<FlightCheckInCertViewModel> list = buildCertList();
            idcardListView.setTitleText(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_select_title2));

            // Row labels are each entry's certName in list order; a null entry would leave its
            // slot null.
            String[] IdCardSelectData = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                FlightCheckInCertViewModel model = list.get(i);
                if (model != null) {
                    IdCardSelectData[i] = model.certName;
                }
            }
            idcardListView.setDatas(IdCardSelectData);
            idcardListView.setShowLines(list.size());

            // Preselects the row whose type equals the current certModel's; e.g. after TN was
            // chosen, row 2 is highlighted. With no match, no row is preselected.
            FlightInlandCheckInCredentialTypeEnum type = certModel.certType;
            for (int i = 0; i < list.size(); i++) {
                if (type == list.get(i).certType) {
                    idcardListView.setSelected(i);
                    break;
                }
            }

            idcardListView.setOnDropdownItemClickListener(new CtripDropdownListView.OnDropdownItemClickListener() {
                public void onDropdownItemClick(int position, Object item) {
                    // The dialog is removed before the bounds check, so an out-of-range position
                    // closes the dropdown without changing the credential.
                    CtripFragmentExchangeController.removeFragment(getFragmentManager(), idCardTag);
                    if (position < 0 || position >= list.size()) {
                        return;
                    }

                    // Stores the current editor text under the newly picked type, before
                    // switchCert clears the editor.
                    certNumbers.put(list.get(position).certType, idcardInfoBar.getEditorText());
                    switchCert(list.get(position));
                }
            });
            return idcardListView;
        }
        return null;
    }

    private void initCertInfo() {
        ArrayList<FlightCheckInCertViewModel> certList = buildCertList();
        // Takes the first entry (NI) as the starting credential; the null and size checks keep the
        // field's default if the list came back empty.
        if (certList != null && certList.size() > 0) {
            FlightCheckInCertViewModel model = certList.get(0);
            if (model != null) {
                certModel = model;
            }
        }
        idcardNameView.setText(certModel.certName);
        // Shows the starting credential's name and hint.
        updateHint(certModel);
    }

    /**
     * Wires the title buttons, credential row, name row and keyboard actions; it must run after
     * sequenceCache is set because isNeedName decides whether the name row is shown.
     */
    private void initViews(View view) {
        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.flight_checkin_title);
        titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {
            public void onButtonClick(View view) {
                CtripActionLogUtil.logCode("c_confirm");
                hideKeyboard();
                onConfirm();
            }

            public void onLogoClick(View view) {
                CtripActionLogUtil.logCode("c_back");
                // Back is forwarded to the host activity as a back key press, and only while the
                // fragment is still attached.
                if (getActivity() != null) {
                    getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
                }
            }

            public void onTitleClick(View view) {
            }
        });
        idcardLayout = view.findViewById(R.id.checkin_confirm_idcard_layout);
        idcardNameView = (CtripTextView) idcardLayout.findViewById(R.id.checkin_confirm_idcard_name);
        idcardNameView.setOnClickListener(this);
        idcardInfoBar = (CtripEditableInfoBar) idcardLayout.findViewById(R.id.checkin_confirm_select_idcard);
        idcardInfoBar.setLayoutParams(2.0f, 5.0f);
        // Must follow the lookups of idcardNameView and idcardInfoBar, since it writes the label
        // and the hint.
        initCertInfo();
        // The custom keyboard is turned on only for NI, the same rule switchCert applies; with the
        // default NI choice it starts on.
        if(certModel != null && certModel.certType == FlightInlandCheckInCredentialTypeEnum.NI) {
            idcardInfoBar.setCtripKeyboard(true);
        } else {
            idcardInfoBar.setCtripKeyboard(false);
        }

        passengerInfoBar = (CtripEditableInfoBar) view.findViewById(R.id.checkin_confirm_select_passenger);
        passengerInfoBar.setLayoutParams(2.0f, 5.0f);

        // The name row and its divider line are shown only when isNeedName is set; validateInput
        // and updateErrorState skip name checks under the same flag.
        View passengerLine = view.findViewById((R.id.checkin_confirm_passenger_line));
        if (sequenceCache.isNeedName) {
            passengerLine.setVisibility(View.VISIBLE);
            passengerInfoBar.setVisibility(View.VISIBLE);
        } else {
            passengerLine.setVisibility(View.GONE);
            passengerInfoBar.setVisibility(View.GONE);
        }
        // Done or Next in either field hides the soft keyboard and consumes the action instead of
        // moving focus.
        passengerInfoBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    CtripInputMethodManager.hideSoftInput(FlightCheckInAddPassengerFragment.this);
                    return true;
                }
                return false;
            }
        });
        idcardInfoBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    CtripInputMethodManager.hideSoftInput(FlightCheckInAddPassengerFragment.this);
                    return true;
                }
                return false;
            }
        });
    }

    private void showCertDialog(final String tag) {

        // Opens a custom dialog whose content is fetched through getCustomerView with this tag;
        // back and outside taps can dismiss it.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder mDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
        showDialogFragment(mDialogExchangeModelBuilder.setBackable(true).setSpaceable(true).creat());
    }

    /**
     * 验证登机信息
     *
     * @return 是否验证成功
     */
    private boolean validateInput() {
        // Stops at the first failing check after one toast and returns false; true is returned
        // only after every check passes.
        boolean result = false;

        // A credential with no name counts as none chosen (alert2).
        if (certModel == null || StringUtil.emptyOrNull(certModel.certName)) {
            CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert2));
            return result;
        }

        String certNo = idcardInfoBar.getEditorText();

        if (certModel != null) {
            if (certModel.certType == FlightInlandCheckInCredentialTypeEnum.NI) {
                // NI checks run in order: a length of exactly 15 is rejected with alert10, then a
                // 0 from PersonUtil.isValidIDCard fails with alert6; e.g. a 15-character number
                // stops at the first check.
                if (certNo != null && certNo.length() == 15) {
                    CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert10));
                    return result;
                }
                if (PersonUtil.isValidIDCard(certNo) == 0) {
                    CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert6));
                    return result;
                }
            } else if (certModel.certType == FlightInlandCheckInCredentialTypeEnum.TN) {
                // TN needs exactly 13 characters (alert7); PP below only needs a non-empty number
                // (alert9).
                if (certNo.length() != 13) {
                    CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert7));
                    return result;
                }
            } else if (certModel.certType == FlightInlandCheckInCredentialTypeEnum.PP) {
                if (StringUtil.emptyOrNull(certNo)) {
                    CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert9));
                    return result;
                }
            }
        }

        // NameValidator.validateName returning 0 means the name passes; codes 1 to 5 map to
        // alert4, alert11, alert12, alert13 and alert14, and any other value also passes. Each
        // branch calls validateName again on the same text.
        if (sequenceCache.isNeedName) {
            String name = passengerInfoBar.getEditorText();
            if (NameValidator.validateName(name) == 1) {
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert4));
                return result;
            } else if (NameValidator.validateName(name) == 2) {
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert11));
                return result;
            } else if (NameValidator.validateName(name) == 3) {
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert12));
                return result;
            } else if (NameValidator.validateName(name) == 4) {
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert13));
                return result;
            } else if (NameValidator.validateName(name) == 5) {
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert14));
                return result;
            }
        }
        return true;
    }

    final void onConfirm() {
        // Highlighting runs before validation so every faulty field is marked, while validateInput
        // reports only the first fault by toast.
        updateErrorState();  //显示错误状态
        if (this.validateInput()) {
            if (this.certModel != null) {
                // Only a valid form reaches here; the number is copied into certModel and the name
                // is read even when its row is hidden.
                this.certModel.certNumber = this.idcardInfoBar.getEditorText();
            }
            passengerName = passengerInfoBar.getEditorText();
            sendAddPassenger();
        }
    }


    private void sendAddPassenger() {
        // Resets operateType to 0 and clears addTempSegmentModel so a value left from an earlier
        // request is not reused.
        sequenceCache.operateType = 0;
        sequenceCache.addTempSegmentModel = null;
        // The request is built from the cache, the selected sequence's airlineCode, certModel and
        // passengerName.
        SenderResultModel senderResultModel = FlightCheckInSequenceListSender.getInstance().sendAddPassengerServer(sequenceCache, sequenceCache.selectedCheckInSequenceViewModel.airlineCode,
                certModel, passengerName);
        CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        bussinessSendModelBuilder.addServerInterface(serverCallback);
        // Runs with a loading cover, the built-in error display and the checkin_loading_info text,
        // reporting back to serverCallback.
        bussinessSendModelBuilder.setbIsShowErrorInfo(true).setbShowCover(true).setProcessText(getResources().getString(R.string.checkin_loading_info));
        // The host activity must be of the base activity type cast here, or the cast throws.
        CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), FlightCheckInAddPassengerFragment.this, (CtripBaseActivityV2) getActivity());
    }

    /*
    * 更新错误状态，需要高亮显示的布局。
    * */
    private void updateErrorState() {
        // The credential row is marked selected (highlighted) when the number is empty or fails
        // the same NI and TN rules as validateInput; PP gets the empty check alone.
        String certNo = idcardInfoBar.getEditorText();
        // Clearing the flag first lets a corrected field lose its highlight.
        idcardLayout.setSelected(false);
        if (StringUtil.emptyOrNull(idcardInfoBar.getEditorText())) {
            idcardLayout.setSelected(true);
        } else if (certModel != null) {
            if (certModel.certType == FlightInlandCheckInCredentialTypeEnum.NI) {
                if (certNo != null && certNo.length() == 15) {
                    idcardLayout.setSelected(true);
                }
                if (PersonUtil.isValidIDCard(certNo) == 0) {
                    idcardLayout.setSelected(true);
                }
            } else if (certModel.certType == FlightInlandCheckInCredentialTypeEnum.TN) {
                if (certNo.length() != 13) {
                    idcardLayout.setSelected(true);
                }
            }
        }

        if (sequenceCache.isNeedName) {
            // The name row is highlighted for any non-zero validateName code and cleared for 0.
            int validateName = NameValidator.validateName(passengerInfoBar.getEditorText());
            if (validateName != 0) {
                passengerInfoBar.setSelected(true);
            } else {
                passengerInfoBar.setSelected(false);
            }
        }
    }

    private void switchCert(FlightCheckInCertViewModel certModel) {
        // Replaces certModel and updates label and hint; e.g. picking row 1 yields PP, a hint
        // formatted with 护照, and the plain keyboard.
        this.certModel = certModel;
        idcardNameView.setText(certModel.certName);
        //更新编辑器输入提示
        updateHint(certModel);

        // Clearing the editor keeps a number typed for one credential from being validated under
        // another.
        idcardInfoBar.cleanEditorText();
        // As in initViews, the custom keyboard is turned on for NI alone.
        if (certModel.certType == FlightInlandCheckInCredentialTypeEnum.NI) {
            idcardInfoBar.setCtripKeyboard(true);
        } else {
            idcardInfoBar.setCtripKeyboard(false);
        }
    }

    private void updateHint(FlightCheckInCertViewModel certModel) {
        // TN uses its own hint string; other types fill a format string with their certName, e.g.
        // 身份证 for NI.
        if (certModel.certType == FlightInlandCheckInCredentialTypeEnum.TN) {
            idcardInfoBar.setEditorHint(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_hint2));
        } else {
            idcardInfoBar.setEditorHint(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_idcard_hint, certModel.certName));
        }
    }

    public void onDestroyView() {
        // Hides the soft keyboard as the view is torn down.
        super.onDestroyView();
        hideKeyboard();
    }

    final void hideKeyboard() {
        // The null check covers calls made before initViews ran or when onCreateView returned
        // null.
        if (idcardInfoBar != null)
            CtripInputMethodManager.hideSoftInput(idcardInfoBar.getmEditText());
    }
}
