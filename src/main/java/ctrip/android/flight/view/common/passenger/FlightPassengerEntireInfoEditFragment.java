/*
 * Builds a domestic passenger check screen on top of PersonEditViewForFlightV2. It shows one
 * editable row per entry in passengerInfo.iDCardOperateItemList, shows the Chinese and English
 * name parts only when the passenger has them, and offers gender radio buttons that set
 * genderIndex. onCreateView and addIdCardItems record which names and ID card rows exist in
 * hasCnName, hasEnName and hasIdCard. refreshBaseShow and fillPersonName read these flags to
 * choose which views to show and which names to write back. checkSavePassenger first copies each
 * row's number into its list entry and runs flightInlandCardCheck on it. It then checks the first
 * resident ID card against the entered birthday and gender, and only then calls goSavePassenger.
 */
package ctrip.android.flight.view.common.passenger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.foundation.util.StringUtil;

/**
 * Description:填写乘机人信息页面
 *
 */
public class FlightPassengerEntireInfoEditFragment extends PersonEditViewForFlightV2 {
    private View cnNameCard, enNameCard;
    private LinearLayout idCardContainer;
    private LinearLayout cardNoLayout;
    /**
     * Set by addIdCardItems when any entry has the resident ID card type. refreshBaseShow uses it
     * to show the birthday line and the file_number layout.
     */
    private boolean hasIdCard = false;
    /**
     * hasEnName and hasCnName are fixed in onCreateView from the names passed in, not from later
     * edits, so fillPersonName writes only the name parts that were shown.
     */
    private boolean hasEnName = false;
    private boolean hasCnName = false;
    private RadioGroup genderGroup;
    private RadioButton maleButton;
    private RadioButton femaleButton;
    /**
     * Editor of the last resident-ID-card row. It stays null when there is none, which
     * hideKeyboard checks for.
     */
    private CtripEditableInfoBar idCardBar;

    public static FlightPassengerEntireInfoEditFragment getNewInstance(Bundle bundle) {
        FlightPassengerEntireInfoEditFragment fragment = new FlightPassengerEntireInfoEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.flight_passenger_entire_info_edit_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Base setup runs first. The inherited views and passengerInfo used below are read only
        // after it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        PageCode = "widget_person_check";
        hasCnName = !StringUtil.emptyOrNull(passengerInfo.nameCN);
        nameEnsureLayout.setVisibility(hasCnName ? View.VISIBLE : View.GONE);
        hasEnName = !StringUtil.emptyOrNull(passengerInfo.nameEN);
        // checkBothName is true only when both a Chinese and an English name were passed in.
        checkBothName = hasCnName && hasEnName;
        cnNameCard = view.findViewById(R.id.passenger_entire_cn_name_card);
        enNameCard = view.findViewById(R.id.passenger_entire_en_name_card);

        cnNameCard.setVisibility(hasCnName ? View.VISIBLE : View.GONE);
        // isShowNameEnsure is set to true whatever names exist, unlike the Chinese name card
        // above.
        isShowNameEnsure = true;
        isMainSaveCn = false;

        idCardContainer = (LinearLayout) view.findViewById(R.id.passenger_id_card_container);
        titleView.setTitleText("核对乘机人");
        travelCardPanel.setVisibility(View.GONE);
        view.findViewById(R.id.inland_person_edit_travel_card_group).setVisibility(View.GONE);
        ticketDeclare.setVisibility(View.GONE);
        // Rows are added once idCardContainer is found. This also sets hasIdCard and idCardBar
        // before refreshBaseShow reads them.
        addIdCardItems();
        cardNoLayout = (LinearLayout) view.findViewById(R.id.file_number);
        genderGroup = (RadioGroup) view.findViewById(R.id.radio_group_Gender);
        maleButton = (RadioButton) view.findViewById(R.id.radio_gender_male);
        femaleButton = (RadioButton) view.findViewById(R.id.radio_gender_female);
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each check sets genderIndex (1 for male, 0 for female) and logs the choice. The
                // two ifs are separate, but checkedId can match at most one button.
                if (checkedId == maleButton.getId()) {
                    CtripActionLogUtil.logCode("c_male");
                    genderIndex = 1;
                }
                if (checkedId == femaleButton.getId()) {
                    CtripActionLogUtil.logCode("c_female");
                    genderIndex = 0;
                }
                // The selected button gets the white text style and the other gets grey. When
                // genderIndex is neither 1 nor 0, both get grey.
                if (1 == genderIndex) {
                    maleButton.setTextAppearance(getActivity(),
                            R.style.flight_text_16_white);
                    femaleButton.setTextAppearance(getActivity(),
                            R.style.flight_text_16_888888);
                } else if (genderIndex == 0) {
                    femaleButton.setTextAppearance(getActivity(),
                            R.style.flight_text_16_white);
                    maleButton.setTextAppearance(getActivity(),
                            R.style.flight_text_16_888888);
                } else {
                    femaleButton.setTextAppearance(getActivity(),
                            R.style.flight_text_16_888888);
                    maleButton.setTextAppearance(getActivity(),
                            R.style.flight_text_16_888888);
                }
            }
        });

        // The buttons are checked after the listener is attached, so genderIndex and the text
        // styles start from passengerInfo.gender. If gender is neither 0 nor 1, no button is checked
        // and genderIndex stays as set by the base class.
        maleButton.setChecked(passengerInfo.gender == 1);
        femaleButton.setChecked(passengerInfo.gender == 0);
        return view;
    }

    private void addIdCardItems() {
        // With an empty list no rows are added, hasIdCard stays false and idCardBar stays null.
        int size = passengerInfo.iDCardOperateItemList.size();
        for (int i = 0; i < size; i++) {
            View idCardItem = LayoutInflater.from(getContext()).inflate(R.layout.flight_passenger_id_card_edit_item, null);
            TextView idCardName = (TextView) idCardItem.findViewById(R.id.passenger_id_card_item_name);
            CtripEditableInfoBar idCardNo = (CtripEditableInfoBar) idCardItem.findViewById(R.id.passenger_id_card_item_no);
            idCardName.setText(passengerInfo.iDCardOperateItemList.get(i).idCardName);
            idCardNo.setEditorText(passengerInfo.iDCardOperateItemList.get(i).iDCardNo);
            idCardNo.showTitleTextView(false);
            // Only resident ID card rows pass true here to get the custom keyboard, which is
            // hosted by keyboardWrapper.
            idCardNo.setCtripKeyboard(passengerInfo.iDCardOperateItemList.get(i).iDCardType == PassengerParam.CardTypeEnum.IDCard
                    .getValue(), keyboardWrapper);
            idCardContainer.addView(idCardItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The last row hides its divider so no line trails the list.
            if (i == size - 1) {
                idCardItem.findViewById(R.id.passenger_id_card_item_divider).setVisibility(View.GONE);
            }
            // If several entries have the ID card type, idCardBar ends on the last one. Each such
            // row gets FlightUtil's card number formatting.
            if (passengerInfo.iDCardOperateItemList.get(i).iDCardType == PassengerParam.CardTypeEnum.IDCard.getValue()) {
                idCardBar = idCardNo;
                hasIdCard = true;
                FlightUtil.setFormatControllerForCardNumber(idCardBar.getmEditText(), passengerInfo.iDCardOperateItemList.get(i));
            }
        }
    }

    /**
     * Left empty, like showEnNameEnsureModule below, so the base versions do nothing. Name card
     * visibility comes from onCreateView and refreshBaseShow instead.
     */
    @Override
    protected void showCnNameEnsureModule() {
    }

    @Override
    protected void showEnNameEnsureModule() {
    }

    @Override
    protected void refreshBaseShow() {
        // After the base refresh, the Chinese name field, name switch and birthcertiNumInfoBar are
        // hidden and the birth date is shown. The English name fields follow hasEnName, and the
        // birthday line and file_number layout follow hasIdCard.
        super.refreshBaseShow();
        chineseNameView.setVisibility(View.GONE);
        lastNameView.setVisibility(hasEnName ? View.VISIBLE : View.GONE);
        firstNameView.setVisibility(hasEnName ? View.VISIBLE : View.GONE);
        nameSwitchButton.setVisibility(View.GONE);
        enNameCard.setVisibility(hasEnName ? View.VISIBLE : View.GONE);
        line_cn_name.setVisibility(View.GONE);
        birthDateView.setVisibility(View.VISIBLE);
        line_birthday.setVisibility(hasIdCard ? View.VISIBLE : View.GONE);
        cardNoLayout.setVisibility(hasIdCard ? View.VISIBLE : View.GONE);
        birthcertiNumInfoBar.setVisibility(View.GONE);
    }

    @Override
    protected void fillPersonName() {
        // The Chinese name is read from the check field only when one was passed in; otherwise it
        // is cleared.
        if (hasCnName) {
            passengerInfo.nameCN = cnNameEditEnsure.getEditorText().trim();
        } else {
            passengerInfo.nameCN = "";
        }
        if (hasEnName) {
            passengerInfo.firstName = firstNameView.getEditorText().trim();
            passengerInfo.lastName = lastNameView.getEditorText().trim();
            passengerInfo.middleName = "";
            // nameEN joins the parts as last/first, so lastName "ZHANG" and firstName "SAN" give
            // "ZHANG/SAN". If either part is empty, nameEN is empty. middleName is cleared in both
            // branches.
            if (StringUtil.emptyOrNull(passengerInfo.lastName) || StringUtil.emptyOrNull(passengerInfo.firstName)) {
                passengerInfo.nameEN = "";
            } else {
                passengerInfo.nameEN = passengerInfo.lastName + "/" + passengerInfo.firstName;
            }
        } else {
            passengerInfo.firstName = "";
            passengerInfo.lastName = "";
            passengerInfo.middleName = "";
            passengerInfo.nameEN = "";
        }
    }

    /**
     * Left empty so the base version does nothing here.
     */
    @Override
    protected void setUseNameType() {
    }

    @Override
    protected void checkSavePassenger() {
        //国内对本人校验
        int size = idCardContainer.getChildCount();
        // First pass copies each row into the list entry with the same index. It stops without
        // saving at the first entry flightInlandCardCheck rejects, and entries before it keep
        // their new numbers.
        for (int i = 0; i < size; i++) {
            if (i < passengerInfo.iDCardOperateItemList.size()) {
                View idCardItem = idCardContainer.getChildAt(i);
                IDCardChildModel model = passengerInfo.iDCardOperateItemList.get(i);
                CtripEditableInfoBar idCardNo = (CtripEditableInfoBar) idCardItem.findViewById(R.id.passenger_id_card_item_no);
                String text = idCardNo.getEditorText().trim();
                if (model.iDCardType == PassengerParam.CardTypeEnum.IDCard.getValue()) {
                    // resetIDCardNo is applied first. The fallback below works from the raw editor
                    // text, not from this result, e.g. " 12 34 5 " becomes "12345".
                    text = PersonUtil.resetIDCardNo(text);
                    // 身份证号无效时只去掉空白
                    if (PersonUtil.isValidIDCard(text) != 1) {
                        text = idCardNo.getEditorText().trim().replaceAll("\\s+", "");
                    }
                }
                model.iDCardNo = text;

                // The selected card, currentIdCard, gets the same number when its type matches
                // this entry.
                if (model.iDCardType == currentIdCard.iDCardType) {
                    currentIdCard.iDCardNo = text;
                }
                if (!FlightPersonUtil.flightInlandCardCheck(this, model)) {
                    return;
                }
            }
        }
        // 校验身份证号与出生日期、性别是否一致
        for (IDCardChildModel card : passengerInfo.iDCardOperateItemList) {
            if (card.iDCardType != PassengerParam.CardTypeEnum.IDCard.getValue()) {
                continue;
            }
            // Only the first resident ID card entry is checked, because of the break below. With
            // no such entry, saving goes ahead.
            String idCardNum = card.iDCardNo;
            // The 18-character length check also keeps the substrings below within bounds.
            if (PersonUtil.isValidIDCard(idCardNum) != 1 || idCardNum.length() != 18) {
                FlightCommonUtil.showErrorInfo(this, "", "请填写正确的身份证号码", "", false, false, "IDCard not match birthday");
                return;
            }

            // Characters 7 to 14 hold the birth date as yyyyMMdd, so passengerInfo.birthday must use
            // the same form. For example, digits 19900101 there need birthday "19900101".
            String birthDayStr = idCardNum.substring(6, 14);
            // The parity of the 17th character gives the sex: odd maps to 1 and even to 0, so a
            // digit 3 requires gender 1.
            int sexNumber = Integer.valueOf(idCardNum.substring(16, 17)).intValue();
            int tmpSex = sexNumber % 2 == 0 ? 0 : 1;
            if (!passengerInfo.birthday.equalsIgnoreCase(birthDayStr)) {
                FlightCommonUtil.showErrorInfo(this, "", "出生日期与身份证中信息不匹配，请重新修改", "", false, false, "IDCard not match birthday");
                return;
            } else if (passengerInfo.gender != tmpSex) {
                FlightCommonUtil.showErrorInfo(this, "", "性别与身份证中信息不匹配，请重新修改", "", false, false, "IDCard not match gender");
                return;
            }
            break;
        }
        // Reached only when every row passed the card check and the first ID card matched the
        // birthday and gender.
        goSavePassenger();
    }

    /**
     * Left empty so choosing a card does not change the passenger's other fields here.
     */
    @Override
    protected void setPersonPropertyFromIdCard(IDCardChildModel selectCardModel) {
    }

    @Override
    protected void fillPersonIdCardOperateItemList(CtripPassengerModel person) {
        // Same normalization as the first pass of checkSavePassenger, but writes into the given
        // person's list and runs no card check.
        int size = idCardContainer.getChildCount();
        for (int i = 0; i < size; i++) {
            if (i < person.iDCardOperateItemList.size()) {
                View idCardItem = idCardContainer.getChildAt(i);
                IDCardChildModel model = person.iDCardOperateItemList.get(i);
                CtripEditableInfoBar idCardNo = (CtripEditableInfoBar) idCardItem.findViewById(R.id.passenger_id_card_item_no);
                String text = idCardNo.getEditorText().trim();
                if (model.iDCardType == PassengerParam.CardTypeEnum.IDCard.getValue()) {
                    text = PersonUtil.resetIDCardNo(text);
                    if (PersonUtil.isValidIDCard(text) != 1) {
                        text = idCardNo.getEditorText().trim().replaceAll("\\s+", "");
                    }
                }
                model.iDCardNo = text;

                if (model.iDCardType == currentIdCard.iDCardType) {
                    currentIdCard.iDCardNo = text;
                }
            }
        }
    }

    @Override
    protected void handleEditPassengerSuccess(ResponseModel response) {
        // After the base handling, a parent of type PersonEditViewForFlightV2 is dismissed as
        // well.
        super.handleEditPassengerSuccess(response);
        if (mParentFrgt != null && mParentFrgt instanceof PersonEditViewForFlightV2) {
            ((PersonEditViewForFlightV2) mParentFrgt).dismissSelf();
        }
    }

    @Override
    protected void hideKeyboard() {
        // Also hides the custom keyboard of the ID card row, if one was built.
        super.hideKeyboard();
        if (idCardBar != null) {
            idCardBar.hideCtripKeyboard();
        }
    }
}
