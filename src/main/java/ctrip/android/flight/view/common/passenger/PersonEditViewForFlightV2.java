/*
 * Adds or edits a domestic-flight passenger. onCreate reads the arguments, fills in defaults and
 * builds passengerInfo, an editable clone. onCreateView wires the form rows to the
 * FlightPersonEdit* listeners, and onActivityCreated draws them through refreshBaseShow. The
 * listeners change shared package fields such as currentIdCard, genderIndex, birthDate,
 * nameInputType and the card models, and the refresh methods redraw from those fields. Submitting
 * collects the form, runs the local and caller checks and an optional qualification check, then
 * sends the add or edit request, with the responses going to serverInterface and the dialog
 * callbacks handling retries and delete.
 */
package ctrip.android.flight.view.common.passenger;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.view.common.fragment.FlightBankSelectFragment;
import ctrip.android.flight.view.common.util.PassengerDataVerifier;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.base.logical.component.commonview.person.PersonVeryResult;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.enumclass.BusinessTypeEnum;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;

import java.util.ArrayList;

/**
 * 国内乘机人新增/编辑页；各监听器见 FlightPersonEdit*
 */
public class PersonEditViewForFlightV2 extends CtripServiceFragment implements CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

    /**
     * Which script a name is typed in: English or Chinese.
     */
    public enum NameInputType {
        //英文
        ENG,
        //中文
        CHN,
    }

    Activity activity;
    CtripTitleView titleView;
    private CtripInfoBar idTypeView;
    CtripEditableInfoBar idCardInput;
    CtripEditableInfoBar chineseNameView;
    CtripEditableInfoBar lastNameView;
    CtripEditableInfoBar firstNameView;
    CtripEditableInfoBar lastNameInput;
    CtripEditableInfoBar firstNameInput;
    Button nameSwitchButton;
    CtripInfoBar nationView;
    private CtripInfoBar genderView;
    CtripInfoBar birthDateView;
    private CtripInfoBar governmentBankView;
    View travelCardIcon;
    View travelCardPanel;
    private CtripInfoBar companyCardView;
    private CtripInfoBar companyCardAltView;
    View keyboardWrapper;

    CtripPassengerModel editPassengerModel;//调用方传入的乘机人
    CtripPassengerModel passengerInfo;//编辑中的副本
    /**
     * After onCreate this is the same object as passengerInfo.idCardChildModel, and
     * collectPassengerData writes the typed number into it.
     */
    IDCardChildModel currentIdCard;
    boolean isAddMode;//是否是新增
    FlightPassengerQualificationCheckModel passengerTypeInfo;
    /**
     * Never null after onCreate; it is passed on unchanged to the ID type list page.
     */
    ArrayList<IDCardChildModel> cantIdCardList;
    /**
     * 153 is the default when the arguments hold no business type; the value is passed on to the
     * ID type list page.
     */
    int businessType = 153;
    ArrayList<AirlinePassengerCardViewModel> airlineCodeA;//去程航司常旅卡列表
    ArrayList<AirlinePassengerCardViewModel> airlineCodeB;//返程航司常旅卡列表
    /**
     * The outbound and return airline cards chosen; null means none, and only non-null ones are
     * saved.
     */
    AirlinePassengerCardViewModel companyCard;
    AirlinePassengerCardViewModel companyCardAlt;
    boolean travelCardOn = false;
    String birthDate = "";
    /**
     * Values other than 0 and 1 show a blank gender and leave no item selected in the gender
     * dialog.
     */
    int genderIndex;//0 female，1 male
    /**
     * Never null after onCreate: it falls back to the CN nation, then to an empty model.
     */
    OtherNationDataSynchronizeModel selectedNation;
    int nationFilter = 0;
    NameInputType nameInputType = NameInputType.CHN;
    /**
     * The field the last failed name check pointed at; it is read when that error dialog is
     * closed.
     */
    private PersonVeryResult.HighLightType highLightType = PersonVeryResult.HighLightType.NULL;
    Fragment mParentFrgt;//打开本页的编辑页
    // Rows only some layouts have (the check page's): null where getLayoutId()'s layout lacks them.
    View nameEnsureLayout;
    CtripEditableInfoBar cnNameEditEnsure;
    View ticketDeclare;
    View line_cn_name;
    View line_birthday;
    CtripEditableInfoBar birthcertiNumInfoBar;
    boolean isShowNameEnsure = false;//是否显示姓名确认
    boolean isMainSaveCn = true;//主要保存中文名
    boolean checkBothName = false;//中英文名都校验

    /**
     * One callback instance receives the results of the save, delete and person-info update
     * requests.
     */
    private FlightPersonEditServerCallback serverInterface = new FlightPersonEditServerCallback(this);

    /**
     * The arguments travel through setArguments and are read back in onCreate.
     */
    public static PersonEditViewForFlightV2 newInstance(Bundle bundle) {
        PersonEditViewForFlightV2 personEditView = new PersonEditViewForFlightV2();
        personEditView.setArguments(bundle);
        return personEditView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys give the defaults: not add mode, null models and lists, and business
            // type 153.
            isAddMode = args.getBoolean("isAdd", false);
            editPassengerModel = (CtripPassengerModel) args.getSerializable("PersonModel");
            cantIdCardList = (ArrayList<IDCardChildModel>) args.getSerializable("cantIdCardList");
            airlineCodeA = (ArrayList<AirlinePassengerCardViewModel>) args.getSerializable("passengerCardListForGo");
            airlineCodeB = (ArrayList<AirlinePassengerCardViewModel>) args.getSerializable("passengerCardListForReturn");
            passengerTypeInfo = (FlightPassengerQualificationCheckModel) args.getSerializable("key_passenger_model");
            businessType = args.getInt("BusinessType", 153);
        }
        // With no model passed, a blank passenger is edited.
        if (editPassengerModel == null)
            editPassengerModel = new CtripPassengerModel();
        // The form edits a clone; the caller's model changes only after a successful save.
        passengerInfo = editPassengerModel.clone();
        if (cantIdCardList == null)
            cantIdCardList = new ArrayList<IDCardChildModel>();
        if (passengerTypeInfo == null)
            passengerTypeInfo = new FlightPassengerQualificationCheckModel();
        // A new passenger, or one without a card, starts with the ID card (type 1).
        if (isAddMode || passengerInfo.idCardChildModel == null || passengerInfo.idCardChildModel.iDCardType == 0) {
            IDCardChildModel idCard = new IDCardChildModel();
            // operateType 1 is the same value mergeIdCard gives a newly added card type.
            idCard.operateType = 1;
            idCard.flag = 2;
            idCard.iDCardType = 1;
            idCard.idCardName = "身份证";
            passengerInfo.idCardChildModel = idCard;
        }
        // From here the two references share one card object, so a change made through either one
        // shows in both.
        currentIdCard = passengerInfo.idCardChildModel;
        // Each airline list keeps the first selected card that belongs to it.
        companyCard = findSelectedCard(airlineCodeA);
        companyCardAlt = findSelectedCard(airlineCodeB);
        // genderIndex and birthDate are working copies; they reach passengerInfo only in
        // collectPassengerData. A null birthday becomes "".
        genderIndex = passengerInfo.gender;
        birthDate = passengerInfo.birthday == null ? "" : passengerInfo.birthday;
        // The nationality is looked up in order: the passenger's own, then CN, then an empty
        // model, so nationView always gets a model to read.
        if (!StringUtil.emptyOrNull(passengerInfo.nationality))
            selectedNation = OtherDBUtil.getNationsModelByNationality(passengerInfo.nationality);
        if (selectedNation == null)
            selectedNation = OtherDBUtil.getNationsModelByNationality("CN");
        if (selectedNation == null)
            selectedNation = new OtherNationDataSynchronizeModel();
        // A passenger with only an English name is edited in English.
        if (StringUtil.emptyOrNull(passengerInfo.nameCN) && !StringUtil.emptyOrNull(passengerInfo.nameEN))
            nameInputType = NameInputType.ENG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes are not applied against the
        // container.
        View view = inflater.inflate(getLayoutId(), null);
        activity = getActivity();
        // Every label column shares a 100 dp width converted to pixels, for example 300 px on a
        // screen with density 3.0.
        int labelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());

        titleView = (CtripTitleView) view.findViewById(R.id.inland_person_edit_title_view);
        titleView.setOnTitleClickListener(new FlightPersonEditTitleClickListener(this));
        titleView.setClickable(true);
        titleView.setTitleButtonEnable(true);
        ((ScrollView) view.findViewById(R.id.inland_person_edit_scrollview)).setOnTouchListener(new FlightPersonEditScrollTouchListener(this));
        keyboardWrapper = view.findViewById(R.id.inland_person_edit_keyboard_container);

        idTypeView = (CtripInfoBar) view.findViewById(R.id.inland_person_edit_id_type);
        idTypeView.setLabelWidth(labelWidth);
        idTypeView.setOnClickListener(new FlightPersonEditIdTypeClickListener(this));
        idCardInput = (CtripEditableInfoBar) view.findViewById(R.id.inland_person_edit_id_number);
        idCardInput.setLabelWidth(labelWidth);
        idCardInput.setEditorWatchListener(new FlightPersonEditIdCardNoWatcher(this));

        chineseNameView = (CtripEditableInfoBar) view.findViewById(R.id.inland_person_edit_cn_name);
        chineseNameView.setLabelWidth(labelWidth);
        // The name fields start from passengerInfo, the clone, so typing does not touch the
        // caller's model.
        chineseNameView.setEditorText(passengerInfo.nameCN);
        chineseNameView.setEditorWatchListener(new FlightPersonEditChineseNameWatcher(this));
        lastNameView = (CtripEditableInfoBar) view.findViewById(R.id.inland_person_edit_last_name);
        lastNameView.setEditorHint("Surname, \u5982ZHANG");
        lastNameView.setEditorText(passengerInfo.lastName);
        firstNameView = (CtripEditableInfoBar) view.findViewById(R.id.inland_person_edit_first_name);
        firstNameView.setEditorHint("Given name, \u5982SAN");
        firstNameView.setEditorText(passengerInfo.firstName);
        // lastNameInput and firstNameInput point at the same bars as lastNameView and
        // firstNameView.
        lastNameInput = lastNameView;
        nameEnsureLayout = view.findViewById(R.id.person_name_ensure_layout);
        cnNameEditEnsure = (CtripEditableInfoBar) view.findViewById(R.id.person_cn_name_ensure);
        if (cnNameEditEnsure != null)
            cnNameEditEnsure.setEditorText(passengerInfo.nameCN);
        ticketDeclare = view.findViewById(R.id.person_ticket_declare);
        line_cn_name = view.findViewById(R.id.line_cn_name);
        line_birthday = view.findViewById(R.id.line_birthday);
        birthcertiNumInfoBar = (CtripEditableInfoBar) view.findViewById(R.id.person_birthcerti_num);
        firstNameInput = firstNameView;
        // The name watchers are attached only after the initial text has been set.
        firstNameView.setEditorWatchListener(new FlightPersonEditGivenNameWatcher(this));
        lastNameView.setEditorWatchListener(new FlightPersonEditSurnameWatcher(this));
        nameSwitchButton = (Button) view.findViewById(R.id.inland_person_edit_name_switch);
        nameSwitchButton.setOnClickListener(new FlightPersonEditNameSwitchClickListener(this));
        view.findViewById(R.id.inland_person_edit_name_notice).setOnClickListener(new FlightPersonEditNameNoticeClickListener(this));
        view.findViewById(R.id.inland_person_edit_name_intro).setOnClickListener(new FlightPersonEditNameIntroClickListener(this));

        nationView = (CtripInfoBar) view.findViewById(R.id.inland_person_edit_nationality);
        nationView.setLabelWidth(labelWidth);
        // selectedNation is never null here, because onCreate always sets a fallback.
        nationView.setValueText(selectedNation.nationName);
        nationView.setOnClickListener(new FlightPersonEditNationClickListener(this));
        genderView = (CtripInfoBar) view.findViewById(R.id.inland_person_edit_gender);
        genderView.setLabelWidth(labelWidth);
        genderView.setOnClickListener(new FlightPersonEditGenderClickListener(this));
        birthDateView = (CtripInfoBar) view.findViewById(R.id.inland_person_edit_birthday);
        birthDateView.setLabelWidth(labelWidth);
        birthDateView.setOnClickListener(new FlightPersonEditBirthDateClickListener(this));
        // An empty birthday, or one of the placeholder dates, is shown blank.
        if (birthDate.length() >= 8 && !"19000101".equals(birthDate) && !"00010101".equals(birthDate) && !"20990101".equals(birthDate) && !"00000101".equals(birthDate))
            birthDateView.setValueText(DateUtil.CalendarStrBySimpleDateFormat(birthDate, 8));
        else
            birthDate = "";
        view.findViewById(R.id.inland_person_edit_child_notice).setOnClickListener(new FlightPersonEditChildNoticeClickListener(this));

        governmentBankView = (CtripInfoBar) view.findViewById(R.id.inland_person_edit_government_bank);
        governmentBankView.setLabelWidth(labelWidth);
        governmentBankView.setOnClickListener(new FlightPersonEditGovernmentCardClickListener(this));
        // The bank row shows only when the caller asked for the government check.
        governmentBankView.setVisibility(passengerTypeInfo.isGovernment ? View.VISIBLE : View.GONE);

        travelCardIcon = view.findViewById(R.id.inland_person_edit_travel_card_icon);
        travelCardPanel = view.findViewById(R.id.inland_person_edit_travel_card_panel);
        view.findViewById(R.id.inland_person_edit_travel_card_group).setOnClickListener(new FlightPersonEditTravelCardToggleListener(this));
        companyCardView = (CtripInfoBar) view.findViewById(R.id.inland_person_edit_card_go);
        companyCardView.setLabelWidth(labelWidth);
        companyCardView.setOnClickListener(new FlightPersonEditCompanyCardClickListener(this));
        companyCardAltView = (CtripInfoBar) view.findViewById(R.id.inland_person_edit_card_return);
        companyCardAltView.setLabelWidth(labelWidth);
        companyCardAltView.setOnClickListener(new FlightPersonEditCompanyCardAltClickListener(this));
        // The card rows show only for the legs whose airlines have cards; the panel starts folded.
        boolean hasCardA = airlineCodeA != null && !airlineCodeA.isEmpty();
        boolean hasCardB = airlineCodeB != null && !airlineCodeB.isEmpty();
        companyCardView.setVisibility(hasCardA ? View.VISIBLE : View.GONE);
        companyCardAltView.setVisibility(hasCardB ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.inland_person_edit_travel_card_group).setVisibility(hasCardA || hasCardB ? View.VISIBLE : View.GONE);
        travelCardPanel.setVisibility(View.GONE);

        if (isAddMode) {
            // PageCode is set for each mode before the view is returned.
            PageCode = "widget_person_added";
            titleView.setTitleText("\u65b0\u589e\u4e58\u673a\u4eba");
        } else {
            PageCode = "widget_person_edit";
            titleView.setTitleText("\u7f16\u8f91\u4e58\u673a\u4eba");
        }
        return view;
    }

    /**
     * A subclass can return another layout, but that layout must still contain every id found
     * above without a null check, or onCreateView fails.
     */
    protected int getLayoutId() {
        return R.layout.flight_inland_person_edit_layout_v2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The rows are filled here, after the view exists, from the state onCreate prepared.
        refreshBaseShow();
    }

    /**
     * Redraws each row from the fields; subclasses can override it to add their own rows.
     */
    protected void refreshBaseShow() {
        resetIdCardInput();
        refreshNameInput();
        refreshIdCardHint();
        updateGenderView();
        refreshGovernmentBank();
        refreshCompanyCard();
        refreshCompanyCardAlt();
        // The confirm row is for the name not saved as the main one.
        if (isShowNameEnsure) {
            if (isMainSaveCn)
                showEnNameEnsureModule();
            else
                showCnNameEnsureModule();
        }
    }

    /**
     * In this class both variants only show nameEnsureLayout; subclasses can make them differ.
     */
    protected void showCnNameEnsureModule() {
        if (nameEnsureLayout != null)
            nameEnsureLayout.setVisibility(View.VISIBLE);
    }

    protected void showEnNameEnsureModule() {
        if (nameEnsureLayout != null)
            nameEnsureLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before the view goes, so it does not stay on screen after the
        // page is left.
        hideKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The keyboard is hidden only when the page becomes hidden, not when it comes back.
        if (hidden) {
            hideKeyboard();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Walks the passenger's saved cards in order and returns the first whose non-empty cardType is
     * in the airline list. For example, saved cards [X, Y] with an airline list holding only Y
     * give Y. A card that is not already an AirlinePassengerCardViewModel is copied into one.
     * Returns null when either list is null or nothing matches; passengerExtendModel must not be
     * null.
     */
    private AirlinePassengerCardViewModel findSelectedCard(ArrayList<AirlinePassengerCardViewModel> airlineCards) {
        if (airlineCards == null || passengerInfo.passengerExtendModel.didSelectedAirlineCardList == null)
            return null;
        for (Object selected : passengerInfo.passengerExtendModel.didSelectedAirlineCardList) {
            CtripFFPModel card = (CtripFFPModel) selected;
            for (AirlinePassengerCardViewModel airlineCard : airlineCards) {
                if (!StringUtil.emptyOrNull(card.cardType) && card.cardType.equals(airlineCard.cardType)) {
                    return card instanceof AirlinePassengerCardViewModel ? (AirlinePassengerCardViewModel) card : copyCard(card);
                }
            }
        }
        return null;
    }

    /**
     * Copies six fields; any other field of the new model keeps its default.
     */
    private static AirlinePassengerCardViewModel copyCard(CtripFFPModel card) {
        AirlinePassengerCardViewModel cardModel = new AirlinePassengerCardViewModel();
        cardModel.cardType = card.cardType;
        cardModel.cardName = card.cardName;
        cardModel.ticketAirlineName = card.ticketAirlineName;
        cardModel.cardNamePY = card.cardNamePY;
        cardModel.cardNumber = card.cardNumber;
        cardModel.ticketAirlineCode = card.ticketAirlineCode;
        return cardModel;
    }

    /**
     * Shows the card name, then a space and the number when there is one; for example name A with
     * number 123 gives "A 123". A null card leaves the row as it was.
     */
    final void refreshCompanyCard() {
        if (companyCard != null) {
            companyCardView.setValueText(companyCard.cardName + (StringUtil.emptyOrNull(companyCard.cardNumber) ? "" : " " + companyCard.cardNumber));
        }
    }

    final void refreshCompanyCardAlt() {
        if (companyCardAlt != null) {
            companyCardAltView.setValueText(companyCardAlt.cardName + (StringUtil.emptyOrNull(companyCardAlt.cardNumber) ? "" : " " + companyCardAlt.cardNumber));
        }
    }

    final void refreshGovernmentBank() {
        governmentBankView.setValueText(passengerInfo.passengerExtendModel.governmentBankName);
    }

    /**
     * 政企乘机人：选择发卡银行
     */
    final void showGovernmentCertDialog() {
        // The bank list is added to this fragment's own container, found through the fragment's
        // id, and it gets the current bank code so the saved bank can be marked.
        hideKeyboard();
        FlightBankSelectFragment banks = new FlightBankSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FlightBankSelectFragment.KEY_SELECTED_BANKCODE, passengerInfo.passengerExtendModel.governmentBankCode);
        banks.setArguments(bundle);
        banks.setBankItemSelectListener(new FlightPersonEditBankSelectListener(this));
        CtripFragmentExchangeController.addFragment(getFragmentManager(), banks, getActivity().findViewById(getId()).getId(), FlightBankSelectFragment.TAG);
    }

    final void updateGenderView() {
        if (1 == genderIndex) {
            genderView.setValueText("\u7537");
        } else if (0 == genderIndex) {
            genderView.setValueText("\u5973");
        } else {
            genderView.setValueText("");
        }
    }

    /**
     * The gender dialog ("Gender"): male first, so position 0 is male.
     */
    @Override
    public View getCustomerView(String tag) {
        if ("Gender".equals(tag)) {
            CtripDropdownListView dropdownListView = new CtripDropdownListView(getActivity());
            dropdownListView.setTitleText("\u6027\u522b");
            dropdownListView.setDatas(new String[]{"\u7537", "\u5973"});
            // Maps genderIndex to a list position: 1 gives 0, 0 gives 1, and any other value gives
            // -1, which selects nothing.
            dropdownListView.setSelected(genderIndex == 1 ? 0 : (genderIndex == 0 ? 1 : -1));
            dropdownListView.setOnDropdownItemClickListener(new FlightPersonEditGenderItemClickListener(this));
            return dropdownListView;
        }
        // Any other tag gets no custom view.
        return null;
    }

    /**
     * Shows the chosen card: its name, its number (blank for a new or removed one) and the input
     * type and keyboard the number takes.
     */
    final void resetIdCardInput() {
        if (currentIdCard == null)
            return;
        idTypeView.setValueText(currentIdCard.idCardName);
        // operateType 2 shows an empty number field; any other value shows the stored number.
        if (currentIdCard.operateType == 2) {
            idCardInput.setEditorText("");
        } else {
            idCardInput.setEditorText(currentIdCard.iDCardNo);
        }
        // Type 1 uses the app's own keyboard inside keyboardWrapper. Other types turn that
        // keyboard off and use the system keyboard with multi-line text input.
        if (currentIdCard.iDCardType == 1) {
            idCardInput.setCtripKeyboard(true, keyboardWrapper);
        } else {
            idCardInput.setCtripKeyboard(false);
            idCardInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
    }

    final void refreshIdCardNo(String idCardNo) {
        idCardInput.setEditorText(idCardNo);
    }

    final void refreshIdCardHint() {
        if (currentIdCard == null)
            return;
        // When the card has no name, a fixed word takes its place in the hint.
        idCardInput.setEditorHint("\u8bf7\u8f93\u5165" + (StringUtil.emptyOrNull(currentIdCard.idCardName) ? "\u8bc1\u4ef6" : currentIdCard.idCardName) + "\u53f7\u7801");
    }

    /**
     * An ID card (type 1) takes the Chinese name only; other cards can switch between the two.
     */
    final void refreshNameInput() {
        // setUseNameType runs first, so an ID card always shows the Chinese name even when
        // onCreate chose English.
        setUseNameType();
        if (currentIdCard != null && currentIdCard.iDCardType == 1) {
            nameSwitchButton.setVisibility(View.GONE);
        } else {
            nameSwitchButton.setVisibility(View.VISIBLE);
        }
        boolean isChn = nameInputType == NameInputType.CHN;
        chineseNameView.setVisibility(isChn ? View.VISIBLE : View.GONE);
        lastNameView.setVisibility(isChn ? View.GONE : View.VISIBLE);
        firstNameView.setVisibility(isChn ? View.GONE : View.VISIBLE);
        nameSwitchButton.setText(isChn ? "\u586b\u5199\u82f1\u6587\u59d3\u540d" : "\u586b\u5199\u4e2d\u6587\u59d3\u540d");
    }

    /**
     * Subclasses can override this to choose the name mode differently.
     */
    protected void setUseNameType() {
        if (currentIdCard != null && currentIdCard.iDCardType == 1)
            nameInputType = NameInputType.CHN;
    }

    /**
     * Subclasses can override this to take more fields from the card.
     */
    protected void setPersonPropertyFromIdCard(IDCardChildModel idCard) {
        applyResolvedIdCard(this, idCard);
    }

    /**
     * A valid ID card number also gives the birthday (digits 7-14) and the gender (17th digit: odd
     * male, even female).
     */
    static void applyResolvedIdCard(PersonEditViewForFlightV2 editView, IDCardChildModel idCard) {
        String idCardNo = idCard.iDCardNo;
        // Only 18-character numbers are used; null or any other length leaves birthday and gender
        // as they were. For example 000000199003070030 gives birthDate 19900307, and its '3' at
        // index 16 is odd, so the gender is male. The date part is not checked before it is shown.
        if (idCardNo == null || idCardNo.length() != 18)
            return;
        editView.birthDate = idCardNo.substring(6, 14);
        editView.birthDateView.setValueText(DateUtil.CalendarStrBySimpleDateFormat(editView.birthDate, 8));
        char genderDigit = idCardNo.charAt(16);
        // A non-digit at index 16 leaves gender unchanged, while the birthday is still set.
        if (Character.isDigit(genderDigit)) {
            editView.genderIndex = (genderDigit - '0') % 2 == 1 ? 1 : 0;
            editView.updateGenderView();
        }
    }

    /**
     * The list page gets the editing copy, not the caller's model, together with the disallowed
     * types, the business type and the mode.
     */
    final FlightPassengerIDCardListView createIdCardListView() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cantIdCardList", cantIdCardList);
        bundle.putSerializable("PersonModel", passengerInfo);
        bundle.putInt("businessType", businessType);
        bundle.putBoolean("isAdd", isAddMode);
        return FlightPassengerIDCardListView.newInstance(bundle);
    }

    /**
     * Each view is checked for null, because this also runs from onHiddenChanged and
     * onDestroyView. The app keyboard is always hidden, then one soft-input hide goes through the
     * first bar that exists, in the order Chinese name, surname, ID number.
     */
    void hideKeyboard() {
        if (idCardInput != null) {
            idCardInput.hideCtripKeyboard();
        }
        if (chineseNameView != null) {
            CtripInputMethodManager.hideSoftInput(chineseNameView.getmEditText());
        } else if (lastNameView != null) {
            CtripInputMethodManager.hideSoftInput(lastNameView.getmEditText());
        } else if (idCardInput != null) {
            CtripInputMethodManager.hideSoftInput(idCardInput.getmEditText());
        }
    }

    final void hideSoftKeyboard() {
        hideKeyboard();
    }

    /**
     * content is a string resource id, looked up through the application's resources.
     */
    static void showInputError(PersonEditViewForFlightV2 editView, int content, String tag, boolean space) {
        editView.showDialog(CtripBaseApplication.getInstance().getResources().getString(content), tag, space);
    }

    static void showNameInputError(PersonEditViewForFlightV2 editView, int content, String tag, boolean space) {
        showInputError(editView, content, tag, space);
    }

    /**
     * Gives other classes in the package access to the private copyExtendFields.
     */
    static CtripPassengerModel copyExtendFieldsOf(PersonEditViewForFlightV2 editView, CtripPassengerModel model) {
        return editView.copyExtendFields(model);
    }

    /**
     * Gives other classes in the package access to the private updatePersonInfo.
     */
    static void updatePersonInfoOf(PersonEditViewForFlightV2 editView, boolean isAdd, CtripPassengerModel model) {
        editView.updatePersonInfo(isAdd, model);
    }

    private void showDialog(String content, String tag, boolean space) {
        // A single-button dialog that back cannot close; space decides whether a tap outside
        // closes it. This fragment gets the tag back in onSingleBtnClick.
        CtripDialogExchangeModel exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag).setBackable(false).setSpaceable(space).setDialogContext(content).creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    final void showQualificationDialog(String message, String tag, boolean space, String buttonText) {
        // The same dialog, with the button text given by the caller.
        CtripDialogExchangeModel exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag).setBackable(false).setSpaceable(space).setSingleText(buttonText).setDialogContext(message).creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * One line per requested status the passenger does not hold: the check model's message, or the
     * default text when it has none.
     */
    static String getQualificationMessage(PersonEditViewForFlightV2 editView, CtripPassengerModel passenger, FlightPassengerQualificationCheckModel checkModel) {
        String message = "";
        // For example, when both statuses are asked for and neither is held, the result is the
        // frequency text, a newline, then the government text. When only the government status is
        // missing, its text comes alone, with no leading newline. The result is empty when nothing
        // is missing.
        if (checkModel.isFrequency && !passenger.passengerExtendModel.isFrequencyPassenger) {
            message = StringUtil.emptyOrNull(checkModel.frequencyErrorMsg) ? editView.getResources().getString(R.string.flight_frequency_business_fail_in_person_list) : checkModel.frequencyErrorMsg;
        }
        if (checkModel.isGovernment && !passenger.passengerExtendModel.isGovernmentPassenger) {
            if (!StringUtil.emptyOrNull(message)) {
                message = message + "\n";
            }
            message = message + (StringUtil.emptyOrNull(checkModel.governmentErrorMsg) ? editView.getResources().getString(R.string.flight_goverment_certification_failed_error) : checkModel.governmentErrorMsg);
        }
        return message;
    }

    /**
     * Null unless the target fragment is a CtripBaseFragmentV2; submitting, saving and the delete
     * dialog then do nothing.
     */
    private OnPassengerOperateInterface getPassengerCallBack() {
        if (getTargetFragment() instanceof CtripBaseFragmentV2) {
            return ((CtripBaseFragmentV2) getTargetFragment()).getPassengerCallBackByTag(getTag());
        }
        return null;
    }

    /**
     * Form fields go into passengerInfo; the name in the mode not shown is kept as it was.
     */
    private void collectPassengerData() {
        fillPersonName();
        // An empty fallback nation writes whatever nationSCode that model holds.
        passengerInfo.nationality = selectedNation.nationSCode;
        passengerInfo.gender = genderIndex;
        passengerInfo.birthday = birthDate;
        // Spaces anywhere in the number are removed, so " 1101 01 " becomes "110101".
        currentIdCard.iDCardNo = idCardInput.getEditorText().trim().replace(" ", "");
        passengerInfo.idCardChildModel = currentIdCard;
        ArrayList<CtripFFPModel> selectedCards = new ArrayList<CtripFFPModel>();
        if (companyCard != null)
            selectedCards.add(companyCard);
        if (companyCardAlt != null)
            selectedCards.add(companyCardAlt);
        // The card list is rebuilt from the two chosen cards, so any other saved card is dropped
        // from it.
        passengerInfo.passengerExtendModel.didSelectedAirlineCardList = selectedCards;
    }

    protected void fillPersonName() {
        // Only the name mode on screen is read, so the other form of the name stays as it was.
        if (nameInputType == NameInputType.CHN) {
            passengerInfo.nameCN = chineseNameView.getEditorText().trim();
        } else {
            String lastName = lastNameView.getEditorText().trim();
            String firstName = firstNameView.getEditorText().trim();
            passengerInfo.lastName = lastName;
            passengerInfo.firstName = firstName;
            // Both parts empty gives an empty nameEN. Otherwise it is surname/given: ZHANG and SAN
            // give ZHANG/SAN, and an empty given name still keeps the slash, giving ZHANG/.
            if (StringUtil.emptyOrNull(lastName) && StringUtil.emptyOrNull(firstName))
                passengerInfo.nameEN = "";
            else
                passengerInfo.nameEN = lastName + "/" + firstName;
        }
    }

    /**
     * The same card type replaces its entry (operateType 4); a new type is appended (operateType 1).
     */
    private static void mergeIdCard(CtripPassengerModel passenger, IDCardChildModel idCard) {
        // The first card of the same type is replaced; the list must not be null.
        for (int j = 0; j < passenger.iDCardOperateItemList.size(); j++) {
            if (((IDCardChildModel) passenger.iDCardOperateItemList.get(j)).iDCardType == idCard.iDCardType) {
                // operateType is set on the inserted object itself, so the caller's card reference
                // sees the change.
                idCard.operateType = 4;
                passenger.iDCardOperateItemList.set(j, idCard);
                return;
            }
        }
        idCard.operateType = 1;
        passenger.iDCardOperateItemList.add(idCard);
    }

    protected void fillPersonIdCardOperateItemList(CtripPassengerModel person) {
        // currentIdCard is the object inserted, so its operateType also changes wherever
        // passengerInfo refers to it.
        mergeIdCard(person, currentIdCard);
        // A passenger not yet saved has no card on the server, so its card is always an add.
        if (isAddMode)
            currentIdCard.operateType = 1;
    }

    /**
     * 校验乘客信息：姓名，调用方的校验，再按需校验飞常客/政企资格，通过后保存
     */
    final void submitPassenger() {
        OnPassengerOperateInterface passengerCallBack = getPassengerCallBack();
        // Without a caller callback or a card, submitting does nothing.
        if (passengerCallBack == null || currentIdCard == null)
            return;
        // The form goes into passengerInfo first; the checks then run on a clone with the card
        // merged in.
        collectPassengerData();
        CtripPassengerModel validPassenger = passengerInfo.clone();
        fillPersonIdCardOperateItemList(validPassenger);
        PersonVeryResult passFlag = PassengerDataVerifier.verify(validPassenger, nameInputType);
        // With checkBothName, the other name form is also checked, but only when the first one
        // passed; for example, CHN mode then checks ENG.
        if (checkBothName && passFlag.isVarifyPass())
            passFlag = PassengerDataVerifier.verify(validPassenger, nameInputType == NameInputType.CHN ? NameInputType.ENG : NameInputType.CHN);
        // A failure with no error resource id (0 or less) is not stopped here and goes on to the
        // caller's check.
        if (!passFlag.isVarifyPass() && passFlag.getErrorInfoID() > 0) {
            showDialog(CtripBaseApplication.getInstance().getResources().getString(passFlag.getErrorInfoID()), "PERSON_NAME_ERROR", true);
            // Stored so that closing the dialog can refocus the field at fault.
            highLightType = passFlag.getHighLightType();
            return;
        }
        DataVeryResult dataValid = passengerCallBack.isFlightPassengerDataValid(getTag(), validPassenger);
        // A null result from the caller stops the submit without a message.
        if (dataValid == null)
            return;
        // isShouldExcute lets the save go on even when the check did not pass. Only here is the
        // card merged into passengerInfo itself.
        if (dataValid.isVarifyPass() || dataValid.isShouldExcute()) {
            fillPersonIdCardOperateItemList(passengerInfo);
            checkSavePassenger();
        } else if (dataValid.getErrorInfo() > 0) {
            showDialog(CtripBaseApplication.getInstance().getResources().getString(dataValid.getErrorInfo()), "PERSON_ERROR", true);
        }
    }

    /**
     * The page's own checks before saving; this page has none beyond submitPassenger's.
     */
    protected void checkSavePassenger() {
        goSavePassenger();
    }

    final void goSavePassenger() {
        // When either status was asked for, a qualification check is sent first (1 for add, 2 for
        // edit) with the framework's error display off, and its result goes to
        // FlightPersonEditQualificationCallback. Otherwise the save is sent at once.
        if (passengerTypeInfo.isFrequency || passengerTypeInfo.isGovernment) {
            SenderResultModel senderResultModel = FlightDetailBaseSender.getInstance().sendPassengerQualificationCheck(isAddMode ? 1 : 2, passengerInfo, passengerTypeInfo);
            CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel).setJumpFirst(false).setbIsShowErrorInfo(false).setbShowCover(true).create();
            exchangeModel.addServerInterface(new FlightPersonEditQualificationCallback(this));
            CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
        } else {
            savePassenger();
        }
    }

    /**
     * After an add or edit is saved and reported to the opener.
     */
    protected void handleEditPassengerSuccess(ResponseModel response) {
    }

    /**
     * Sends the save with no further checks.
     */
    final void proceedAfterQualification() {
        savePassenger();
    }

    private void savePassenger() {
        // Also reached from the retry dialog, so the callback is checked again.
        if (getPassengerCallBack() == null)
            return;
        // isAddMode chooses add or edit; both are sent as InlandFlight with the current
        // passengerInfo.
        SenderResultModel senderResultModel = isAddMode ? CtripPassengerManager.getInstance().sendAddPassenger(passengerInfo, BusinessTypeEnum.InlandFlight)
                : CtripPassengerManager.getInstance().sendEditPassenger(passengerInfo, BusinessTypeEnum.InlandFlight);
        // The keyboard is hidden before the cover and the saving text appear.
        hideKeyboard();
        CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel).setJumpFirst(false).setProcessText("\u4fdd\u5b58\u4e2d\u2026").setbIsShowErrorInfo(true).setbShowCover(true).create();
        exchangeModel.addServerInterface(serverInterface);
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Also used after a failed delete, to ask the user again rather than resending at once.
     */
    private void showDeleteDialog() {
        if (getPassengerCallBack() != null) {
            showDialogFragment(new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "Person_Delete").setBackable(false).setSpaceable(true).setDialogContext("\u786e\u5b9a\u8981\u5220\u9664\u8be5\u5e38\u7528\u65c5\u5ba2\u5417\uff1f").creat());
        }
    }

    /**
     * Changes the given model in place and returns it. The extend model and the card become the
     * editing copy's own objects, shared rather than copied.
     */
    private CtripPassengerModel copyExtendFields(CtripPassengerModel model) {
        model.passengerExtendModel = passengerInfo.passengerExtendModel;
        model.idCardChildModel = passengerInfo.idCardChildModel;
        return model;
    }

    private void updatePersonInfo(boolean isAdd, CtripPassengerModel model) {
        // A null model sends an empty list; a model is cloned before it is sent.
        ArrayList<CtripPassengerModel> models = new ArrayList<CtripPassengerModel>();
        if (model != null)
            models.add(model.clone());
        // 1 is sent for add and 2 for edit.
        SenderResultModel senderResultModel = IntFlightOrderSender.getInstance().sendUpdatePersonInfo((isAdd ? 1 : 2), models);
        CtripBussinessExchangeModel.BussinessSendModelBuilder exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        exchangeModel.setbShowCover(true).addServerInterface(serverInterface);
        // Without an activity the request is built but never sent.
        if (getActivity() != null)
            CtripServerManager.getTargetNow(exchangeModel.create(), this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Person_Delete deletes the caller's original model, not the edited copy.
        if (tag.equals("Person_Delete")) {
            SenderResultModel senderResultModel = CtripPassengerManager.getInstance().sendDeletePassenger(editPassengerModel, BusinessTypeEnum.InlandFlight);
            CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel).setJumpFirst(false).setProcessText("\u5220\u9664\u4e2d\u2026").setbIsShowErrorInfo(true).setbShowCover(true).create();
            exchangeModel.addServerInterface(serverInterface);
            CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
        } else if (tag.equals("DELETE_FAIL")) {
            showDeleteDialog();
        } else if (tag.equals("ADD_FAIL") || tag.equals("EDIT_FAIL")) {
            // A retry resends the current passengerInfo without running the checks again.
            savePassenger();
        }
    }

    /**
     * Negative buttons need no action here.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    /**
     * A name error reopens the keyboard on the field it is about.
     */
    @Override
    public void onSingleBtnClick(String tag) {
        // A null or empty tag is ignored.
        if (StringUtil.emptyOrNull(tag))
            return;
        CtripEditableInfoBar bar = null;
        if (tag.equals("PERSON_NAME_ERROR")) {
            // highLightType comes from the last failed check in submitPassenger.
            if (highLightType == PersonVeryResult.HighLightType.CN_NAME) {
                bar = chineseNameView;
            } else if (highLightType == PersonVeryResult.HighLightType.E_NAME_L) {
                bar = lastNameView;
            } else if (highLightType == PersonVeryResult.HighLightType.E_NAME_F) {
                bar = firstNameView;
            } else if (highLightType == PersonVeryResult.HighLightType.CARD_NO) {
                bar = idCardInput;
            }
        } else if (tag.equals("PERSON_CN_ERROR") || tag.equals("PERSON_CN_INFO_NAME_ERROR")) {
            bar = chineseNameView;
        } else if (tag.equals("PERSON_FIRST_ERROR") || tag.equals("PERSON_FIRST_NUM_ERROR")) {
            bar = firstNameView;
        } else if (tag.equals("PERSON_LAST_ERROR") || tag.equals("PERSON_LAST_NUM_ERROR")) {
            bar = lastNameView;
        } else if (tag.equals("PERSON_NUM_INFO_ERROR") && currentIdCard != null && currentIdCard.iDCardType != 1) {
            bar = idCardInput;
        }
        // Hidden bars are skipped, for example lastNameView while the Chinese name is shown.
        if (bar != null && bar.getVisibility() == View.VISIBLE) {
            bar.requestEditFocus();
            bar.selectTextEnd();
            CtripInputMethodManager.showSoftInput(bar.getmEditText());
        }
    }
}
