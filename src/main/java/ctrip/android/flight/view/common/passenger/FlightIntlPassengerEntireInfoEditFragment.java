/*
 * Builds a passenger check screen on top of PersonEditViewForGlobalV2. It shows one editable row
 * per entry in passengerModel.iDCardOperateItemList, hides the airline card and API info sections,
 * and shows the Chinese name check only when nameCN is set. Rows are added in list order, so row i
 * in idCardContainer matches list entry i. checkSelectCard and fillPersonIdCardOperateItemList
 * rely on that match to copy edited numbers back into the models. Before saving,
 * checkSavePassenger compares the first resident ID card's birth date and sex digit with the
 * entered birthday and gender, and reports the first mismatch instead of saving.
 */
package ctrip.android.flight.view.common.passenger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

/**
 * Description:填写乘机人信息页面
 *
 */
public class FlightIntlPassengerEntireInfoEditFragment extends PersonEditViewForGlobalV2 {
    /**
     * Editor of the last resident-ID-card row built by addIdCardItems. It stays null when no entry
     * has that type, which hideKeyboard checks for.
     */
    private CtripEditableInfoBar idCardBar;
    private View cnNameCard;
    private LinearLayout idCardContainer;
    private LinearLayout scrollLayout;

    public static FlightIntlPassengerEntireInfoEditFragment getNewInstance(Bundle bundle) {
        FlightIntlPassengerEntireInfoEditFragment fragment = new FlightIntlPassengerEntireInfoEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.flight_intl_passenger_entire_info_edit_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Base setup runs first. The inherited views and passengerModel used below are read only
        // after it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        PageCode = "widget_person_check";
        airlineCardGroup.setVisibility(View.GONE);

        airlineCardContainer.setVisibility(View.GONE);
        // A non-empty Chinese name turns on both the inherited name check layout and this layout's
        // Chinese name card. An empty or null nameCN hides both.
        isShowNameEnsure = !StringUtil.emptyOrNull(passengerModel.nameCN);
        nameEnsureLayout.setVisibility(isShowNameEnsure ? View.VISIBLE : View.GONE);
        cnNameCard = view.findViewById(R.id.passenger_entire_cn_name_card);
        cnNameCard.setVisibility(isShowNameEnsure ? View.VISIBLE : View.GONE);
        idCardContainer = (LinearLayout) view.findViewById(R.id.passenger_id_card_container);
        scrollLayout = (LinearLayout) view.findViewById(R.id.layout_in_scroll);
        titleView.setTitleText("核对乘机人");
        // Rows are built last, once idCardContainer and scrollLayout are found, because
        // addIdCardItems adds rows to the first and hosts the keyboard in the second.
        addIdCardItems();
        return view;
    }

    private void addIdCardItems() {
        // With an empty list no rows are added and idCardBar stays null.
        int size = passengerModel.iDCardOperateItemList.size();
        for (int i = 0; i < size; i++) {
            View idCardItem = LayoutInflater.from(getContext()).inflate(R.layout.flight_passenger_id_card_edit_item, null);
            TextView idCardName = (TextView) idCardItem.findViewById(R.id.passenger_id_card_item_name);
            CtripEditableInfoBar idCardNo = (CtripEditableInfoBar) idCardItem.findViewById(R.id.passenger_id_card_item_no);
            idCardName.setText(passengerModel.iDCardOperateItemList.get(i).idCardName);
            idCardNo.setEditorText(passengerModel.iDCardOperateItemList.get(i).iDCardNo);
            idCardNo.showTitleTextView(false);
            // Only resident ID card rows pass true here to get the custom keyboard, which is
            // hosted by scrollLayout.
            idCardNo.setCtripKeyboard(passengerModel.iDCardOperateItemList.get(i).iDCardType == PassengerParam.CardTypeEnum.IDCard
                    .getValue(), scrollLayout);
            idCardContainer.addView(idCardItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The last row hides its divider so no line trails the list.
            if (i == size - 1) {
                idCardItem.findViewById(R.id.passenger_id_card_item_divider).setVisibility(View.GONE);
            }
            // If several entries have the ID card type, idCardBar ends on the last one. Each such
            // row also gets FlightUtil's card number formatting.
            if (passengerModel.iDCardOperateItemList.get(i).iDCardType == PassengerParam.CardTypeEnum.IDCard.getValue()) {
                idCardBar = idCardNo;
                FlightUtil.setFormatControllerForCardNumber(idCardBar.getmEditText(), passengerModel.iDCardOperateItemList.get(i));
            }
        }
    }

    @Override
    protected void initBaseShow() {
        super.initBaseShow();
        apiInfoContainer.setVisibility(View.GONE);
    }

    /**
     * Left empty so the base version does nothing here. onCreateView already sets the name check
     * visibility.
     */
    @Override
    protected void showCnNameEnsureModule() {
    }

    /**
     * Copies each row's text into the list entry with the same index and returns false at the
     * first entry flightIntlCardCheck rejects. Entries before it have already been updated, and
     * rows with no matching index are skipped.
     */
    @Override
    protected boolean checkSelectCard() {
        int size = idCardContainer.getChildCount();
        for (int i = 0; i < size; i++) {
            if (i < passengerModel.iDCardOperateItemList.size()) {
                View idCardItem = idCardContainer.getChildAt(i);
                IDCardChildModel model = passengerModel.iDCardOperateItemList.get(i);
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

                // The selected card, idCardModel, gets the same number when its type matches this
                // entry.
                if (model.iDCardType == idCardModel.iDCardType) {
                    idCardModel.iDCardNo = text;
                }
                if (!FlightPersonUtil.flightIntlCardCheck(this, model)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void fillPersonIdCardOperateItemList(CtripPassengerModel person) {
        // Same normalization as checkSelectCard, but writes into the given person's list and runs
        // no card check.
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

                if (model.iDCardType == idCardModel.iDCardType) {
                    idCardModel.iDCardNo = text;
                }
            }
        }
    }

    @Override
    protected void checkSavePassenger() {
        // 校验身份证号与出生日期、性别是否一致
        for (IDCardChildModel card : passengerModel.iDCardOperateItemList) {
            if (card.iDCardType != PassengerParam.CardTypeEnum.IDCard.getValue()) {
                continue;
            }
            // Only the first resident ID card entry is checked, because of the break below. With
            // no such entry the loop ends and the passenger is saved directly.
            String idCardNum = card.iDCardNo;
            // The 18-character length check also keeps the substrings below within bounds.
            if (PersonUtil.isValidIDCard(idCardNum) != 1 || idCardNum.length() != 18) {
                FlightCommonUtil.showErrorInfo(this, "", "请填写正确的身份证号码", "", false, false, "IDCard not match birthday");
                return;
            }

            // Characters 7 to 14 hold the birth date as yyyyMMdd, so passengerModel.birthday must use
            // the same form. For example, digits 19900101 there need birthday "19900101".
            String birthDayStr = idCardNum.substring(6, 14);
            // The parity of the 17th character gives the sex: odd maps to 1 and even to 0, so a
            // digit 3 requires gender 1.
            int sexNumber = Integer.valueOf(idCardNum.substring(16, 17)).intValue();
            int tmpSex = sexNumber % 2 == 0 ? 0 : 1;
            if (!passengerModel.birthday.equalsIgnoreCase(birthDayStr)) {
                FlightCommonUtil.showErrorInfo(this, "", "出生日期与身份证中信息不匹配，请重新修改", "", false, false, "IDCard not match birthday");
                return;
            } else if (passengerModel.gender != tmpSex) {
                FlightCommonUtil.showErrorInfo(this, "", "性别与身份证中信息不匹配，请重新修改", "", false, false, "IDCard not match gender");
                return;
            }
            break;
        }
        savePassenger();
    }

    @Override
    protected void handleEditPassengerSuccess(ResponseModel response) {
        // After the base handling, a parent of type PersonEditViewForGlobalV2 is dismissed as
        // well.
        super.handleEditPassengerSuccess(response);
        if (mParentFrgt != null && mParentFrgt instanceof PersonEditViewForGlobalV2) {
            ((PersonEditViewForGlobalV2) mParentFrgt).dismissSelf();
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
