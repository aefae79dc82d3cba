/*
 * Collects a contact's name, mobile number and ID card number for a flight order, prefilled from a
 * last record, and validates them. The phone and card edit texts are tied to phoneViewModel and
 * idCardModel through FlightUtil format controllers. The mobile, country-code and ID getters read
 * those models, while the name getter reads its edit text. setParentFragmt supplies the order
 * fragment used by the contact button and the parent view that hosts the card keyboard.
 * verifyContactInfoPass checks the fields in a fixed order and stops at the first failure.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.passenger.PassengerParam;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.foundation.util.StringUtil;
import ctrip.android.personinfo.passenger.PersonUtil;

public class FlightContactInfoFragment extends CtripBaseFragmentV2 implements View.OnClickListener,
        CtripSingleDialogFragmentCallBack {
    private CtripEditableInfoBar nameInfoBar, phoneInfoBar, cardInfoBar;
    private Button contactSelectButton;
    private TextView tipsView;
    private FlightOrderFragment orderFragment;
    private FlightPhoneViewModel phoneViewModel = new FlightPhoneViewModel();
    private IDCardChildModel idCardModel = new IDCardChildModel();
    private String tips = "购买此产品将为该联系人注册为东航会员";
    /**
     * Empty by default, so the fields start blank unless initContactInfoByLastRecord runs first.
     */
    private String lastContactName = "", lastPhone = "", lastIdCard = "";
    private Fragment parentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the card type to the ID-card value before onCreateView attaches the card format
        // controller that uses this model.
        idCardModel.iDCardType = PassengerParam.CardTypeEnum.IDCard.getValue();
    }

    /**
     * Must be called before a contact-button tap, which uses orderFragment. It must also come
     * before onCreateView for the card keyboard to attach to the parent's view. mParentFrgt is
     * read once, here.
     */
    public void setParentFragmt(FlightOrderFragment parentFragmt) {
        this.orderFragment = parentFragmt;
        this.parentFragment = parentFragmt.mParentFrgt;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_name_selector_id:
                orderFragment.callContactPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_contact_info_layout,
                null);
        tipsView = (TextView) view.findViewById(R.id.flight_contact_info_tips);
        nameInfoBar = (CtripEditableInfoBar) view
                .findViewById(R.id.f3_contact_name);
        contactSelectButton = (Button) view
                .findViewById(R.id.contact_name_selector_id);
        phoneInfoBar = (CtripEditableInfoBar) view
                .findViewById(R.id.f3_contact_phone);
        phoneViewModel.setApproLength(11); // 电话号码最大位数11位
        FlightUtil.setFormatControllerForPhoneNumber(
                phoneInfoBar.getmEditText(), phoneViewModel);
        cardInfoBar = (CtripEditableInfoBar) view
                .findViewById(R.id.f3_contact_card);

        // The custom card keyboard is attached to the parent fragment's view when one is known,
        // and otherwise uses the single-argument form.
        if (parentFragment != null) {
            cardInfoBar.setCtripKeyboard(true, parentFragment.getView());
        } else {
            cardInfoBar.setCtripKeyboard(true);
        }
        FlightUtil.setFormatControllerForCardNumber(cardInfoBar.getmEditText(), idCardModel);
        contactSelectButton.setOnClickListener(this);
        // 105 dp is converted to pixels so the three labels share one width on any screen density.
        int labelPixWidth = DeviceInfoUtil.getPixelFromDip(105f);
        nameInfoBar.setLabelWidth(labelPixWidth);
        phoneInfoBar.setLabelWidth(labelPixWidth);
        cardInfoBar.setLabelWidth(labelPixWidth);
        // Must come after every view is bound, since it writes to tipsView and all three bars.
        setDefaultContact();
        return view;
    }

    /**
     * Also seeds phoneViewModel and idCardModel, which getMobile, getCountryCode and getIDCard read instead of the
     * edit texts. Call before onCreateView for the fields to show these values.
     */
    public void initContactInfoByLastRecord(String name, String phone, String countryCode, String card) {
        this.lastContactName = name;
        this.lastPhone = phone;
        this.lastIdCard = card;
        phoneViewModel.setPhoneNumber(phone);
        phoneViewModel.setDistrictNumber(countryCode);
        idCardModel.iDCardNo = card;
    }

    /**
     * A null or empty value hides the tips view. The value only shows if set before onCreateView,
     * or if setDefaultContact runs again.
     */
    public void initTips(String tips) {
        this.tips = tips;
    }

    /**
     * Overwrites anything typed with the last-record values.
     */
    public void setDefaultContact() {
        if (!StringUtil.emptyOrNull(tips)) {
            tipsView.setText(tips);
            tipsView.setVisibility(View.VISIBLE);
        } else {
            tipsView.setVisibility(View.GONE);
        }
        nameInfoBar.setEditorText(lastContactName);
        phoneInfoBar.setEditorText(lastPhone);
        cardInfoBar.setEditorText(lastIdCard);
    }

    /**
     * Sets only the name and phone text; the ID card field keeps its value.
     */
    public void setContactInfo(String name, String phoneNumber) {
        nameInfoBar.setEditorText(name);
        phoneInfoBar.setEditorText(phoneNumber);
    }

    /**
     * Copies name, mobile and ID into the order model; the country code is not copied.
     */
    public void getContactInfo(FlightOrderViewModel orderModel) {
        orderModel.contactName = getContactName();
        orderModel.contactMobile = getMobile();
        orderModel.contactIDCard = getIDCard();
    }

    public String getContactName() {
        return nameInfoBar.getEditorText();
    }

    public String getMobile() {
        return phoneViewModel.getPhoneNumber();
    }

    public String getCountryCode() {
        return phoneViewModel.getDistrictNumber();
    }

    public String getIDCard() {
        return idCardModel.iDCardNo;
    }

    /**
     * Each empty field shows the same toast. Name and phone then open the keyboard on their field,
     * while an empty ID only shows the toast. Next come the name check, where a non-empty error
     * opens a dialog, then the mobile and ID checks, which fail on 0. For example, an empty name
     * returns false without checking anything else. Only all checks passing returns true.
     */
    public boolean verifyContactInfoPass() {
        boolean bOk = false;
        String strName = getContactName();
        String strMobile = getMobile();
        String strIDCard = getIDCard();
        String contactHint = FlightUtil.getString(R.string.flight_f3_text_contact_info_error);
        if (StringUtil.emptyOrNull(strName)) {
            CommonUtil.showToast(contactHint);
            CtripInputMethodManager.showSoftInput(nameInfoBar.getmEditText());
        } else if (StringUtil.emptyOrNull(strMobile)) {
            CommonUtil.showToast(contactHint);
            CtripInputMethodManager.showSoftInput(phoneInfoBar.getmEditText());
        } else if (StringUtil.emptyOrNull(strIDCard)) {
            CommonUtil.showToast(contactHint);
        } else {
            String errorMsg = FlightPersonUtil.verifyPersonCNName(strName, "", 0);
            if (!StringUtil.emptyOrNull(errorMsg)) {
                showErrorDialog(errorMsg, "contact_error", true);
            } else if (PersonUtil.isMobileNumber(strMobile) == 0) {
                CommonUtil.showToast(FlightUtil.getString(R.string.flight_f3_text_phone_num_error));
                CtripInputMethodManager.showSoftInput(phoneInfoBar.getmEditText());
            } else if (PersonUtil.isValidIDCard(strIDCard) == 0) {
                showErrorDialog(FlightUtil.getString(R.string.flight_f3_text_idcard_error), "IDCARD_ERROR", true);
            } else {
                bOk = true;
            }
        }
        return bOk;
    }

    @Override
    public void onSingleBtnClick(String tag) {
        if ("IDCARD_ERROR".equals(tag)) {
        }
    }


    /**
     * Builds a single-button dialog tagged with backType. setBackable(false) keeps the back key
     * from dismissing it, and this fragment is its callback, so onSingleBtnClick receives the tag.
     * The host activity must be a CtripBaseActivityV2 for the cast.
     */
    private void showErrorDialog(String msg, String backType, boolean spaceable) {
        CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, backType).setBackable(false).setSpaceable(spaceable).setDialogContext(msg).creat();
        CtripDialogManager.showDialogFragment(this.getFragmentManager(), model, this, (CtripBaseActivityV2) this.getActivity());
    }


}
