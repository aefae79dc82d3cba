/*
 * A fragment for adding or editing a passenger on an international flight booking. onCreate reads
 * the passenger, airline cards and excluded id-card types from the arguments, and onCreateView
 * builds the form. onActivityCreated then fills the form through initBaseShow. Listeners keep
 * passengerModel, idCardModel, nationModel, birthday and gender up to date, and
 * collectPassengerData copies the form back into passengerModel. The title button runs
 * verifyIdCard, which checks a clone locally and then through the opening fragment's passenger
 * callback before savePassenger sends an add or edit request. Replies to every request sent here
 * go to serverInterface.
 */
package ctrip.android.flight.view.common.passenger;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.flight.FlightCommUtil;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.view.common.util.PassengerDataVerifier;
import ctrip.android.flight.view.global.fragment.IntlNationListFragment;
import ctrip.android.flight.viewmodel.PassengerNameCheckModel;
import ctrip.base.component.CtripBaseFragment;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.base.logical.component.commonview.person.PersonVeryResult;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripKeyboardEditText;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.wheeldatepicker.CtripWheelDatePickDialog;
import ctrip.base.logical.component.commonview.nation.NationalityView;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.enumclass.BusinessTypeEnum;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;
import ctrip.business.util.ListUtil;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public class PersonEditViewForGlobalV2 extends CtripServiceFragment implements CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {


    /**
     * Root of the inflated layout; onCreateView also looks up the scroll view through it.
     */
    private View rootView;
    /**
     * Kept from onCreateView so that initApiInfo can inflate the API address layout afterwards.
     */
    private LayoutInflater inflater;

    /**
     * Found and hidden in initNameViews; after that only its input type is set.
     */
    CtripEditableInfoBar nameCnBar;
    CtripEditableInfoBar surnameBar;
    CtripEditableInfoBar givenNameBar;
    /**
     * Hidden by validatePinyin whenever the nationality is unknown or not CN.
     */
    TextView pinyinMsgView;
    private Button nameHelpButton;

    /**
     * Holds the layout inflated by initApiInfo; updateApiFields shows it only while isNeedApi is
     * set.
     */
    LinearLayout apiInfoContainer;
    CtripInfoBar idTypeBar;
    CtripInfoBar birthdayBar;
    CtripInfoBar nationalityBar;
    LinearLayout genderContainer;
    private RadioGroup genderGroup;
    RadioButton maleRadio;
    RadioButton femaleRadio;
    /**
     * Spaces typed here are removed in verifyIdCard, and the cleaned number is written back to
     * this bar.
     */
    CtripEditableInfoBar idNumberBar;


    private View apiDividerView;
    /**
     * updateApiFields picks this text from isChineseSpecialCase, so it changes when the
     * nationality changes.
     */
    private TextView tipView;

    private CtripEditableInfoBar destinationAddressBar;//目的地址
    private CtripEditableInfoBar destinationCodeBar;//邮政编码
    LinearLayout airlineCardContainer;//添加航空公司会员卡
    private CtripCommonInfoBar airlineCardBar;
    /**
     * collectPassengerData writes the number typed here into selectedAirlineCard.
     */
    private CtripEditableInfoBar airlineCardNumberBar;
    private TextView cardLabel;
    RelativeLayout airlineCardGroup;
    CtripTitleView titleView;


    ImageView addCardIcon;
    /**
     * Birthday as a yyyyMMdd string; it is empty while the passenger has no real birthday, and
     * placeholder dates are also turned into an empty string.
     */
    String birthday;
    /**
     * Read from the arguments; isChineseSpecialCase is the only reader.
     */
    private boolean isSingleAndNotHKMOTW;
    private CtripEditableInfoBar localAddressBar;
    /**
     * Read from the arguments; while false, initApiInfo never creates the three address bars, so
     * they stay null and collectPassengerData reads them only under this flag.
     */
    private boolean isNeedApi;

    /**
     * Cards the passenger can choose from; when this list is empty the whole airline card group is
     * hidden.
     */
    public ArrayList<AirlinePassengerCardViewModel> passengerCardList;//航空公司会员卡列表
    /**
     * Id card types the id list must leave out; onCreate may add entries for cardLimit, and
     * createIdCardListView passes the list on.
     */
    public ArrayList<IDCardChildModel> cantIdCardList;
    /**
     * The passenger being edited; onCreate stores the result of clone() here rather than the
     * argument object.
     */
    CtripPassengerModel passengerModel;
    Context context;
    /**
     * The id card being edited; on add it is built by initNewIdCard, and on edit it is taken from
     * the passenger in initIdCard.
     */
    IDCardChildModel idCardModel;
    /**
     * The chosen nationality; after initNationality it is at least an empty model.
     */
    OtherNationDataSynchronizeModel nationModel;
    /**
     * Field to highlight once the PERSON_NAME_ERROR dialog is dismissed; verifyIdCard records it.
     */
    private PersonVeryResult.HighLightType highLightType = PersonVeryResult.HighLightType.CN_NAME;//高亮显示姓名栏
    boolean isAdd;//是否是新增
    /**
     * The value 2, set on add, means no choice, and updateGenderSelection then clears the radio
     * group.
     */
    int gender;//0 female，1 male
    /**
     * Posts HighlightRunnable so the highlight runs after the current UI event has finished.
     */
    private Handler handler = new Handler();
    /**
     * The first entry of didSelectedAirlineCardList, or null when that list is empty.
     */
    AirlinePassengerCardViewModel selectedAirlineCard = null;
    /**
     * While true, idTypeClickListener returns early, so the id type cannot be changed.
     */
    boolean hasAirlineCard = false;//是否已有航空公司会员卡
    /**
     * A temporary order locks the name and gender fields.
     */
    boolean isTempOrder = false;
    String departDate = "";
    /**
     * When set to 1, onCreate excludes id type "22"; when set to 2, it excludes "10"; any other
     * value adds nothing.
     */
    private int cardLimit = 0;
    /**
     * Request model for the pinyin check; its passenger field is pointed at passengerModel.
     */
    PassengerNameCheckModel nameCheckModel = new PassengerNameCheckModel();
    Fragment mParentFrgt;//打开本页的编辑页
    View nameEnsureLayout;//姓名确认栏，仅部分布局有
    boolean isShowNameEnsure = false;//是否显示姓名确认
    /**
     * The logo closes the page without saving, and the right-hand button starts verification and
     * saving.
     */
    private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {

        @Override
        public void onLogoClick(View l) {
            hideKeyboard();
            dismissSelf();
        }

        @Override
        public void onTitleClick(View l) {
        }

        @Override
        public void onButtonClick(View l) {
            hideKeyboard();
            // Points the name check at the current passenger model before the checks run.
            nameCheckModel.passenger = passengerModel;
            verifyIdCard();
        }
    };

    /**
     * Forwards to airlineCardClickListener so that the card bar reacts like the label and the
     * icon.
     */
    private View.OnClickListener airlineLabelClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            airlineCardClickListener.onClick(v);
        }
    };

    private View.OnClickListener airlineCardClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            passengerModel = copyExtendFields(passengerModel);
            // Copies the current form, including the typed card number, into passengerModel.
            collectPassengerData();
        }
    };

    private View.OnClickListener cardClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            passengerModel = copyExtendFields(passengerModel);
        }
    };

    private View.OnClickListener birthdayClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            hideKeyboard();
            // The wheel picker opens on the birthday, or on 1980-01-01 while none is set.
            String date = birthday == null || birthday.length() < 8 ? "19800101" : birthday;
            new CtripWheelDatePickDialog(getActivity(), DateUtil.getCalendarByDateStr(date), new CtripWheelDatePickDialog.OnDateChangedListener() {
                public void birthDateChanged(int year, int monthOfYear, int dayOfMonth) {
                    // Builds a yyyyMMdd string from the picked date, for example 1990, 5, 3 gives
                    // "19900503"; the bar then shows it in display format 8.
                    birthday = String.format("%04d%02d%02d", year, monthOfYear, dayOfMonth);
                    birthdayBar.setValueText(DateUtil.CalendarStrBySimpleDateFormat(birthday, 8));
                }
            }).show();
        }
    };


    private View.OnClickListener nationalityClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // For types 22 and 10, updateNationByIdCard fixes the nationality to CN, so the click
            // is ignored.
            if (null != idCardModel && (idCardModel.iDCardType == 22 || idCardModel.iDCardType == 10)) {
                return;
            }
            hideKeyboard();
            // The nation list opens over this page; a return-home permit (type 7) takes only HK or MO.
            NationalityView nationList = new IntlNationListFragment(nationModel.nationName, 0);
            // The list is added on top of this fragment's container under the tag NationList.
            CtripFragmentExchangeController.addFragment(getFragmentManager(), nationList, getId(), "NationList");
            nationList.setNationSelectListener(new NationalityView.OnNationSelectListener() {
                public void OnNationSelected(OtherNationDataSynchronizeModel nation) {
                    if (idCardModel != null && idCardModel.iDCardType == 7 && !"HK".equals(nation.nationSCode) && !"MO".equals(nation.nationSCode)) {
                        showErrorDialog("回乡证仅支持选择中国香港或中国澳门国籍");
                        return;
                    }
                    nationModel = nation;
                    nationalityBar.setValueText(nation.nationName);
                    // isChineseSpecialCase depends on the nation, so the tip text is chosen again.
                    updateApiFields();
                }
            });
        }

    };

    private View.OnClickListener idTypeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Changing the id type is blocked while the passenger holds an airline card.
            if (hasAirlineCard) {
                return;
            }
            hideKeyboard();
            passengerModel = copyExtendFields(passengerModel);
        }
    };

    private View.OnClickListener nameHelpClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Looks up the opener's passenger callback by this fragment's tag; the help page opens
            // only when a callback is found. verifyIdCard, savePassenger and showDeleteDialog use
            // the same lookup.
            if (getTargetFragment() != null) {
                OnPassengerOperateInterface passengerCallBack = null;
                if (getTargetFragment() instanceof CtripBaseFragment) {
                    passengerCallBack = ((CtripBaseFragment) getTargetFragment()).getPassengerCallBackByTag(getTag());
                }
                if (passengerCallBack != null) {
                    passengerCallBack.goToHelpPage();
                    hideKeyboard();
                }
            }
        }
    };


    /**
     * The bundle's keys are the ones onCreate reads, such as isAdd, PersonModel, passengerCardList
     * and cantIdCardList.
     */
    public static PersonEditViewForGlobalV2 newInstance(Bundle bundle) {
        PersonEditViewForGlobalV2 personEditView = new PersonEditViewForGlobalV2();
        personEditView.setArguments(bundle);
        return personEditView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isAdd = getArguments().getBoolean("isAdd", false);
            isTempOrder = getArguments().getBoolean("isTempOrder", false);
            departDate = getArguments().getString("departDate");
            passengerModel = (CtripPassengerModel) getArguments().getSerializable("PersonModel");
            cardLimit = getArguments().getInt("CARDLIMIT", 0);
            // A missing passenger becomes an empty model, so the clone below and every later read
            // of passengerModel have an object to work on.
            if (passengerModel == null)
                passengerModel = new CtripPassengerModel();
            passengerModel = passengerModel.clone();
            passengerCardList = (ArrayList<AirlinePassengerCardViewModel>) getArguments().getSerializable("passengerCardList");
            if (passengerCardList == null)
                passengerCardList = new ArrayList();

            // A new passenger starts with the default card chosen by FlightCommUtil from the
            // available list.
            if (isAdd) {
                passengerModel.passengerExtendModel.didSelectedAirlineCardList.clear();
                passengerModel.passengerExtendModel.didSelectedAirlineCardList.addAll(FlightCommUtil.getDefaultPassengerCard(passengerCardList, null));
            }

            ArrayList didSelectedCardList = passengerModel.passengerExtendModel.didSelectedAirlineCardList;
            if (didSelectedCardList != null && didSelectedCardList.size() > 0)
                selectedAirlineCard = (AirlinePassengerCardViewModel) didSelectedCardList.get(0);

            cantIdCardList = (ArrayList<IDCardChildModel>) getArguments().getSerializable("cantIdCardList");
            if (cantIdCardList == null)
                cantIdCardList = new ArrayList<IDCardChildModel>();


            // The extra excluded types below are added to the list returned by cloneList.
            cantIdCardList = ListUtil.cloneList(cantIdCardList);
            if (cardLimit > 0) {
                if (cardLimit == 1) {
                    OtherDBUtil.getIdCardModelById("22");
                    cantIdCardList.add(OtherDBUtil.getIdCardModelById("22"));
                } else if (cardLimit == 2) {
                    cantIdCardList.add(OtherDBUtil.getIdCardModelById("10"));
                }
            }
        }
        // When there are no arguments, both API flags stay false and the API address section is
        // never built.
        if (getArguments() != null) {
            isNeedApi = getArguments().getBoolean("isNeedApi", false);
            isSingleAndNotHKMOTW = getArguments().getBoolean("isSingleAndNotHKMOTW", false);
        }
    }

    /**
     * Reads the default input method id; if the setting is missing, startsWith throws, and the
     * catch turns that into false.
     */
    private boolean isSamsungKeyboard() {
        try {
            return Settings.Secure.getString(getContext().getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD).startsWith("com.samsung.inputmethod");
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(getLayoutId(), null);
        rootView = view;
        nameEnsureLayout = view.findViewById(R.id.person_name_ensure_layout);
        context = getActivity();

        initNameViews(view);

        ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.global_person_edit_scrollview);
        // Returning false leaves every touch to the scroll view's own handling.
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        titleView = (CtripTitleView) view.findViewById(R.id.global_person_edit_title_view);
        titleView.setOnTitleClickListener(titleClickListener);
        titleView.setClickable(true);
        titleView.setTitleButtonEnable(true);
        // Converts 100dp to pixels for the label width the bars share; at a density of 2.0 this
        // gives 200 px.
        int labelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());

        nationalityBar = (CtripInfoBar) view.findViewById(R.id.global_person_edit_nationality);
        nationalityBar.setLabelWidth(labelWidth);
        genderContainer = (LinearLayout) view.findViewById(R.id.global_person_edit_gender_container);
        genderGroup = (RadioGroup) view.findViewById(R.id.gender_group);
        maleRadio = (RadioButton) view.findViewById(R.id.global_person_edit_male);
        femaleRadio = (RadioButton) view.findViewById(R.id.global_person_edit_female);
        // Keeps the gender field in step with the radio group; a cleared group reports no matching
        // id, so gender keeps its value.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.global_person_edit_female) {
                    gender = 0;
                } else if (checkedId == R.id.global_person_edit_male) {
                    gender = 1;
                }
            }
        });
        maleRadio.setEnabled(!isTempOrder);
        femaleRadio.setEnabled(!isTempOrder);

        birthdayBar = (CtripInfoBar) view.findViewById(R.id.global_person_edit_birthday);
        birthdayBar.setLabelWidth(labelWidth);

        apiInfoContainer = (LinearLayout) view.findViewById(R.id.global_person_edit_api_info_container);
        nameHelpButton = (Button) view.findViewById(R.id.name_help);
        apiDividerView = view.findViewById(R.id.global_person_edit_divider_nationality);
        tipView = (TextView) view.findViewById(R.id.global_person_edit_tip_msg);

        idTypeBar = (CtripInfoBar) view.findViewById(R.id.global_person_edit_id_type);
        idTypeBar.setLabelWidth(labelWidth);

        idNumberBar = (CtripEditableInfoBar) view.findViewById(R.id.global_person_edit_id_number);
        idNumberBar.setLabelWidth(labelWidth);
        idNumberBar.setEditorHint("\u4e0e\u4e58\u673a\u8bc1\u4ef6\u4e00\u81f4");
        nameHelpButton.setOnClickListener(nameHelpClickListener);
        view.findViewById(R.id.edit_name_en_last_layout).setOnClickListener(nameHelpClickListener);
        // An exception here skips the rest of the field setup, but the view is still built and
        // returned.
        try {
            nameCheckModel.passenger = passengerModel;
            birthday = passengerModel.birthday;
            // The dates 19000101, 00010101, 20990101 and 00000101 count as no birthday, so
            // birthday becomes "" and the picker opens on its default date.
            if (!StringUtil.emptyOrNull(birthday) && !"19000101".equalsIgnoreCase(birthday) && !"00010101".equalsIgnoreCase(birthday) && !"20990101".equalsIgnoreCase(birthday) && !"00000101".equalsIgnoreCase(birthday))
                birthdayBar.setValueText(DateUtil.CalendarStrBySimpleDateFormat(birthday, 8));
            else
                birthday = "";
            gender = passengerModel.gender;
            // On add, gender is forced to 2, so no radio button starts checked.
            if (isAdd) {
                gender = 2;
            }

            // Sets the given name from formatPassengerName; initBaseShow sets both names again
            // after the rest of the form is filled.
            String forder = FlightPassengerUtil.formatPassengerName(passengerModel);
            givenNameBar.setEditorText(forder);
            givenNameBar.setEnabled(!isTempOrder);
            surnameBar.setEditorText(passengerModel.lastName);
            surnameBar.setEnabled(!isTempOrder);
            idTypeBar.setOnClickListener(idTypeClickListener);
            birthdayBar.setOnClickListener(birthdayClickListener);
            apiDividerView.setVisibility(View.GONE);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        airlineCardGroup = (RelativeLayout) view.findViewById(R.id.airLineCard_group);
        addCardIcon = (ImageView) view.findViewById(R.id.rightView);
        cardLabel = (TextView) view.findViewById(R.id.card_label);
        cardLabel.setOnClickListener(airlineCardClickListener);
        addCardIcon.setOnClickListener(airlineCardClickListener);

        airlineCardContainer = (LinearLayout) view.findViewById(R.id.person_worker_card_container);
        airlineCardBar = (CtripCommonInfoBar) airlineCardContainer.findViewById(R.id.person_worker_card_bar);
        airlineCardBar.setLabelWidth(labelWidth);
        airlineCardNumberBar = (CtripEditableInfoBar) airlineCardContainer.findViewById(R.id.person_worker_card_no_bar);
        airlineCardNumberBar.setLabelWidth(labelWidth);
        airlineCardBar.setOnClickListener(airlineLabelClickListener);
        // The page code and title follow add or edit; on edit, the card container shows only when
        // the selected card has a number.
        if (isAdd) {
            PageCode = "widget_person_added";
            titleView.setTitleText("\u65b0\u589e\u4e58\u673a\u4eba");
            hasAirlineCard = false;
            airlineCardContainer.setVisibility(View.GONE);
        } else {
            PageCode = "widget_person_edit";
            titleView.setTitleText("\u7f16\u8f91\u4e58\u673a\u4eba");
            if (selectedAirlineCard != null && !StringUtil.emptyOrNull(selectedAirlineCard.cardNumber)) {
                airlineCardContainer.setVisibility(View.VISIBLE);
                hasAirlineCard = true;
            } else {
                airlineCardContainer.setVisibility(View.GONE);
                hasAirlineCard = false;
            }
        }

        nameCnBar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        givenNameBar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        surnameBar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        airlineCardNumberBar.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Keeps the cursor at the end after each change to the text.
        givenNameBar.setEditorWatchListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                givenNameBar.selectTextEnd();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        surnameBar.setEditorWatchListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                surnameBar.selectTextEnd();

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // When either name bar loses focus, validatePinyin runs; for a CN nationality it sends a
        // server check.
        View.OnFocusChangeListener onfocusChangeListener = new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    validatePinyin();
            }
        };
        givenNameBar.setOnFocusChangeListener(onfocusChangeListener);
        surnameBar.setOnFocusChangeListener(onfocusChangeListener);
        // With no card list, the group and the container are both hidden, overriding the container
        // visibility chosen above for edits.
        if (passengerCardList == null || passengerCardList.isEmpty()) {//会员卡列表为空时不显示会员卡信息
            airlineCardGroup.setVisibility(View.GONE);
            airlineCardContainer.setVisibility(View.GONE);
        } else {
            airlineCardGroup.setVisibility(View.VISIBLE);
        }

        initApiInfo();
        return view;
    }

    /**
     * Can be overridden; any layout returned must contain every id looked up in onCreateView,
     * while the name-ensure layout is optional.
     */
    protected int getLayoutId() {
        return R.layout.flight_base_person_edit_layout_v2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            initBaseShow();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * initNewIdCard must run before initIdCard, which reads idCardModel on add. initNationality
     * runs before updateApiFields and updateNationByIdCard because both read nationModel, and the
     * id card type may then replace the nationality.
     */
    protected void initBaseShow() {
        initNewIdCard();
        initIdCard();
        updateGenderSelection();
        initNationality();
        initVisibility();
        updateAirlineCardInfo();
        updateApiFields();
        updateNationByIdCard();
        updateInputType();
        String forder = FlightPassengerUtil.formatPassengerName(passengerModel);
        givenNameBar.setEditorText(forder);
        surnameBar.setEditorText(passengerModel.lastName);
        if (isShowNameEnsure)
            showCnNameEnsureModule();
    }

    /**
     * nameEnsureLayout is null for layouts that lack it.
     */
    protected void showCnNameEnsureModule() {
        if (nameEnsureLayout != null)
            nameEnsureLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only a selected card with an airline name fills the bars; the name is cut with
     * cutStringByNum to 6.
     */
    final void updateAirlineCardInfo() {
        if (selectedAirlineCard != null && !StringUtil.emptyOrNull(selectedAirlineCard.ticketAirlineName)) {
            airlineCardBar.setLabelText(StringUtil.cutStringByNum(selectedAirlineCard.ticketAirlineName, 6, null));
            airlineCardBar.setValueText(selectedAirlineCard.cardName);
            airlineCardNumberBar.setEditorText(selectedAirlineCard.cardNumber);
        }
    }

    final void updateApiFields() {
        if (isNeedApi) {
            apiDividerView.setVisibility(View.VISIBLE);
            apiInfoContainer.setVisibility(View.VISIBLE);
        } else {
            apiDividerView.setVisibility(View.GONE);
            apiInfoContainer.setVisibility(View.GONE);
        }
        // The longer tip is shown only for a CN nationality when the single-trip flag is set.
        if (isChineseSpecialCase())
            tipView.setText("\u4e3a\u4e86\u60a8\u80fd\u987a\u5229\u51fa\u884c\uff0c\u8bf7\u786e\u4fdd\u65c5\u884c\u7ed3\u675f\u65e5\u671f\u81f3\u5c11\u6bd4\u8bc1\u4ef6\u6709\u6548\u671f\u65e96\u4e2a\u6708\u3002\n\u77ed\u671f\u7b7e\u8bc1\u4e0d\u80fd\u8d2d\u4e70\u672c\u822a\u7ebf\u5355\u7a0b\u673a\u7968\u3002");
        else
            tipView.setText("\u4e3a\u4e86\u60a8\u80fd\u987a\u5229\u51fa\u884c\uff0c\u8bf7\u786e\u4fdd\u65c5\u884c\u7ed3\u675f\u65e5\u671f\u81f3\u5c11\u6bd4\u8bc1\u4ef6\u6709\u6548\u671f\u65e96\u4e2a\u6708\u3002");
    }

    /**
     * The stored nationality code is looked up in the local database; an empty code or a failed
     * lookup leaves an empty model.
     */
    private void initNationality() {
        if (!StringUtil.emptyOrNull(passengerModel.nationality))
            nationModel = OtherDBUtil.getNationsModelByNationality(passengerModel.nationality);
        if (nationModel == null)
            nationModel = new OtherNationDataSynchronizeModel();
        nationalityBar.setValueText(nationModel.nationName);
        nationalityBar.setOnClickListener(nationalityClickListener);
    }

    /**
     * Only type 25 gets a numeric keyboard; types 1, 2, 4, 7, 8, 10, 27 and 99 get text input, and
     * any other type keeps its current input type.
     */
    final void updateInputType() {
        if (null == idCardModel) {
            return;
        }
        switch (idCardModel.iDCardType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 8:
            case 10:
                idNumberBar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case 25:
                idNumberBar.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case 27:
                idNumberBar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case 99:
                idNumberBar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            default:
                break;


        }
    }

    /**
     * 根据证件类型自适应联想的国籍
     */
    final void updateNationByIdCard() {
        // Re-enables the bar first, so that a card type that does not fix the nationality leaves
        // it editable.
        nationalityBar.setEnabled(true);
        nationalityBar.setOnClickListener(nationalityClickListener);
        if (passengerModel.idCardChildModel == null)
            return;
        if (passengerModel.idCardChildModel.iDCardType == 22 || passengerModel.idCardChildModel.iDCardType == 10) {
            nationModel = OtherDBUtil.getNationsModelByNationality("CN");
            nationalityBar.setValueText(nationModel.nationName);
            nationalityBar.setEnabled(false);
        } else if (passengerModel.idCardChildModel.iDCardType == 8) {
            nationModel = OtherDBUtil.getNationsModelByNationality("TW");
            nationalityBar.setValueText(nationModel.nationName);
            nationalityBar.setEnabled(false);
        } else if (passengerModel.idCardChildModel.iDCardType == 7) {
            // Type 7 keeps an HK or MO nationality already chosen and otherwise switches to HK;
            // the bar stays enabled, and nationalityClickListener limits the choice.
            if (nationModel == null || (!nationModel.nationSCode.equals("HK") && !nationModel.nationSCode.equals("MO"))) {
                nationModel = OtherDBUtil.getNationsModelByNationality("HK");
                nationalityBar.setValueText(nationModel.nationName);
            }
        }

    }


    @Override
    public void onPositiveBtnClick(String tag) {
        if (tag.equals("Title")) {
        } else if (tag.equals("Person_Delete")) {
            SenderResultModel SenderResultModel = CtripPassengerManager.getInstance().sendDeletePassenger(passengerModel, BusinessTypeEnum.OutlandFlight);
            // The request shows a cover with progress text and error messages, and does not jump
            // first.
            CtripBussinessExchangeModel tempCtripBussinessExchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(SenderResultModel).setJumpFirst(false).setProcessText("删除中…").setbIsShowErrorInfo(true).setbShowCover(true).create();
            tempCtripBussinessExchangeModel.addServerInterface(serverInterface);
            CtripServerManager.getTargetNow(tempCtripBussinessExchangeModel, PersonEditViewForGlobalV2.this, (CtripBaseActivityV2) getActivity());
        } else if (tag.equals("NETFAIL_CALL")) {

        } else if (tag.equals("DELETE_FAIL")) {

            showDeleteDialog();
        } else if (tag.equals("ADD_FAIL")) {
            savePassenger();
        } else if (tag.equals("EDIT_FAIL")) {
            savePassenger();
        }

    }

    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    /**
     * A name error highlights the field recorded in highLightType, and first-name or last-name
     * errors reopen the keyboard on that bar.
     */
    public void onSingleBtnClick(String tag) {
        if (! StringUtil.emptyOrNull(tag)) {
            if (tag.equals("PERSON_NAME_ERROR")) {
                showHighlight(highLightType);
            }
            if (tag.equals("PERSON_FIRST_ERROR")|| tag.equals("PERSON_FIRST_NUM_ERROR")) {
                CtripInputMethodManager.showSoftInput(givenNameBar.getmEditText());
            }
            if (tag.equals("PERSON_LAST_ERROR")|| tag.equals("PERSON_LAST_NUM_ERROR")) {
                CtripInputMethodManager.showSoftInput(surnameBar.getmEditText());
            }
        }
    }

    /**
     * Stops silently when there is no opener callback, no id card, or checkSelectCard fails.
     * Otherwise it runs a local check and then the opener's check, and saves only when the
     * opener's result passes or asks to go ahead.
     */
    final void verifyIdCard()//校验乘客信息，通过后保存
    {
        if (getTargetFragment() == null)
            return;
        OnPassengerOperateInterface passengerCallBack = null;
        if (getTargetFragment() instanceof CtripBaseFragment) {
            passengerCallBack = ((CtripBaseFragment) getTargetFragment()).getPassengerCallBackByTag(getTag());
        }
        if (passengerCallBack == null)
            return;
        if (idCardModel == null)
            return;
        if (!checkSelectCard())
            return;
        // Trims and removes all spaces, for example " E 123 456 " becomes "E123456".
        String idcardNo = idNumberBar.getEditorText().trim().replace(" ", "");
        passengerModel.idCardChildModel = idCardModel;
        collectPassengerData();
        // The checks run on a clone, so a failed check leaves passengerModel holding the form data
        // without the rebuilt id card list.
        CtripPassengerModel validPassenger = passengerModel.clone();
        idCardModel.iDCardNo = idcardNo;
        fillPersonIdCardOperateItemList(validPassenger);
        idNumberBar.setEditorText(idcardNo);// 同步输入框
        // A local failure with a positive error id shows the message and records the field to
        // highlight when the dialog closes.
        PersonVeryResult passFlag = PassengerDataVerifier.verify(validPassenger, PersonEditViewForFlightV2.NameInputType.ENG);
        if (!passFlag.isVarifyPass() && passFlag.getErrorInfoID() > 0) {
            showErrorDialog(passFlag.getErrorInfoID(), "PERSON_NAME_ERROR");
            highLightType = passFlag.getHighLightType();
        } else {
            DataVeryResult flightPassengerDataValid = passengerCallBack.isFlightPassengerDataValid(getTag(), validPassenger);
            if (flightPassengerDataValid != null) {
                if (flightPassengerDataValid.isVarifyPass() || flightPassengerDataValid.isShouldExcute()) {
                    // The id card list of the real model is rebuilt only after the checks pass.
                    fillPersonIdCardOperateItemList(passengerModel);
                    // For an existing passenger, the selected card is also stored in the local
                    // flight database.
                    if (!isAdd && selectedAirlineCard != null) {
                        FlightDBUtils.savePassengerAirlineCard(passengerModel.inforID, selectedAirlineCard.cardType, selectedAirlineCard.cardName, selectedAirlineCard.cardNumber);
                    }
                    checkSavePassenger();
                } else {
                    if (flightPassengerDataValid.getErrorInfo() > 0) {
                        // These two errors concern the card, so dismissing the dialog highlights
                        // the card number field.
                        if (flightPassengerDataValid.getErrorInfo() == R.string.gflight_error_no_card_info || flightPassengerDataValid.getErrorInfo() == R.string.flight_passenger_card_birthday_error) {
                            showErrorDialog(flightPassengerDataValid.getErrorInfo(), "PERSON_NAME_ERROR");
                            highLightType = PersonVeryResult.HighLightType.CARD_NO;
                        } else {
                            showErrorDialog(flightPassengerDataValid.getErrorInfo());
                        }
                    }
                }
            }

        }
    }

    /**
     * The page's own card checks before the passenger is verified; this page has none.
     */
    protected boolean checkSelectCard() {
        return true;
    }

    /**
     * The page's own checks before saving; this page has none beyond verifyIdCard's.
     */
    protected void checkSavePassenger() {
        savePassenger();
    }

    /**
     * After an add or edit is saved and reported to the opener.
     */
    protected void handleEditPassengerSuccess(ResponseModel response) {
    }

    /**
     * Does nothing unless the opener provides a passenger callback; it merges the cards, then
     * sends an add or an edit depending on isAdd.
     */
    void savePassenger() {
        if (getTargetFragment() != null) {
            OnPassengerOperateInterface passengerCallBack = null;
            if (getTargetFragment() instanceof CtripBaseFragment) {
                passengerCallBack = ((CtripBaseFragment) getTargetFragment()).getPassengerCallBackByTag(getTag());
            }
            if (passengerCallBack != null) {
                mergeAirlineCards();
                SenderResultModel SenderResultModel = isAdd ? CtripPassengerManager.getInstance().sendAddPassenger(passengerModel, BusinessTypeEnum.OutlandFlight)
                        : CtripPassengerManager.getInstance().sendEditPassenger(passengerModel, BusinessTypeEnum.OutlandFlight);
                hideKeyboard();
                CtripBussinessExchangeModel tempCtripBussinessExchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(SenderResultModel).setJumpFirst(false).setProcessText("保存中…").setbIsShowErrorInfo(true).setbShowCover(true).create();
                tempCtripBussinessExchangeModel.addServerInterface(serverInterface);
                CtripServerManager.getTargetNow(tempCtripBussinessExchangeModel, PersonEditViewForGlobalV2.this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Rebuilds airlinePassengerCardList with stored cards first and selected cards second; cards
     * with an empty type or number are skipped, and the first card of each type wins. For example,
     * a stored A/111 with selected A/222 and B/333 gives A/111 and B/333.
     */
    private void mergeAirlineCards() {
        passengerModel.airlinePassengerCardList.clear();
        HashSet<String> cardTypes = new HashSet<>();
        for (AirlinePassengerCardViewModel card :
                (ArrayList<AirlinePassengerCardViewModel>) (ArrayList) passengerModel.passengerExtendModel.airlinePassengerCardList) {
            if (!cardTypes.contains(card.cardType) && !StringUtil.emptyOrNull(card.cardType)
                    && !StringUtil.emptyOrNull(card.cardNumber)) {
                CtripFFPModel cardInfo = new CtripFFPModel();
                cardInfo.cardType = card.cardType;
                cardInfo.cardName = card.cardName;
                cardInfo.ticketAirlineName = card.ticketAirlineName;
                cardInfo.cardNamePY = card.cardNamePY;
                cardInfo.cardNumber = card.cardNumber;
                cardInfo.ticketAirlineCode = card.ticketAirlineCode;
                passengerModel.airlinePassengerCardList.add(cardInfo);
                cardTypes.add(cardInfo.cardType);
            }
        }
        for (AirlinePassengerCardViewModel card :
                (ArrayList<AirlinePassengerCardViewModel>) (ArrayList) passengerModel.passengerExtendModel.didSelectedAirlineCardList) {
            if (!cardTypes.contains(card.cardType) && !StringUtil.emptyOrNull(card.cardType)
                    && !StringUtil.emptyOrNull(card.cardNumber)) {
                CtripFFPModel cardInfo = new CtripFFPModel();

                cardInfo.cardType = card.cardType;
                cardInfo.cardName = card.cardName;
                cardInfo.ticketAirlineName = card.ticketAirlineName;
                cardInfo.cardNamePY = card.cardNamePY;
                cardInfo.cardNumber = card.cardNumber;
                cardInfo.ticketAirlineCode = card.ticketAirlineCode;
                passengerModel.airlinePassengerCardList.add(cardInfo);
                cardTypes.add(cardInfo.cardType);
            }
        }

    }

    /**
     * Sends 1 for add and 2 for edit; a null model sends an empty list, and nothing is sent once
     * the fragment is detached.
     */
    void updatePersonInfo(boolean isAdd, CtripPassengerModel model) {

        ArrayList<CtripPassengerModel> models = new ArrayList<CtripPassengerModel>();
        if (model != null)
            models.add(model.clone());
        SenderResultModel SenderResultModel = IntFlightOrderSender.getInstance().sendUpdatePersonInfo((isAdd ? 1 : 2), models);
        CtripBussinessExchangeModel.BussinessSendModelBuilder tempCtripBussinessExchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(SenderResultModel);
        tempCtripBussinessExchangeModel.setbShowCover(true).addServerInterface(serverInterface);
        if (getActivity() != null)
            CtripServerManager.getTargetNow(tempCtripBussinessExchangeModel.create(), PersonEditViewForGlobalV2.this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * The surname is checked before the given name; when both are filled the NULL type is passed,
     * which is not a Java null, so a highlight is still posted.
     */
    private void checkNameFields() {
        PersonVeryResult.HighLightType type = PersonVeryResult.HighLightType.NULL;
        if (StringUtil.emptyOrNull(surnameBar.getEditorText())) {
            type = PersonVeryResult.HighLightType.E_NAME_L;
        } else if (StringUtil.emptyOrNull(givenNameBar.getEditorText())) {
            type = PersonVeryResult.HighLightType.E_NAME_F;
        }
        showHighlight(type);
    }

    private void showHighlight(PersonVeryResult.HighLightType type) {

        // Only a Java null takes this branch and simply hides the keyboard.
        if (type == null) {
            hideKeyboard();
        } else {
            handler.post(new HighlightRunnable(this, type));

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        checkNameFields();
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before the view goes away, so it does not outlive the form.
        hideKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the page also hides the keyboard; showing it again leaves the keyboard as it is.
        if (hidden) {
            hideKeyboard();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Receives the replies to the delete, add, edit, update and pinyin requests sent from this
     * page.
     */
    private CtripServerInterfaceNormal serverInterface = new GlobalPersonEditServerCallback(this);

    /**
     * Writes the trimmed names into passengerModel first, because nameCheckModel.passenger points
     * at it. The check runs without a cover so typing is not blocked.
     */
    final void validatePinyin() {
        if (nationModel == null) {
            pinyinMsgView.setVisibility(View.GONE);
        } else if (nationModel.nationSCode.equals("CN")) {
            passengerModel.lastName = surnameBar.getEditorText().toString().trim();
            passengerModel.firstName = givenNameBar.getEditorText().toString().trim();
            SenderResultModel sender = FlightCommonSender.getIns().sendCheckChinesePassengerPinyin(nameCheckModel);
            CtripBussinessExchangeModel.BussinessSendModelBuilder contextModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
            contextModel.setbShowCover(false).addServerInterface(serverInterface);
            if (getActivity() != null)
                CtripServerManager.getTargetNow(contextModel.create(), PersonEditViewForGlobalV2.this, (CtripBaseActivityV2) getActivity());
        } else {
            pinyinMsgView.setVisibility(View.GONE);
        }
    }

    private TextWatcher idNumberWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Passed to the id card list in createIdCardListView.
     */
    int businessType = 152;

    /**
     * On add, attaches the card from initNewIdCard and shows its type name looked up by type id,
     * for example "2". On edit, takes the passenger's card and fills the bars from it.
     */
    private void initIdCard() {
        idNumberBar.setEditorWatchListener(idNumberWatcher);
        if (isAdd) {
            passengerModel.idCardChildModel = idCardModel;
            idTypeBar.setOnClickListener(idTypeClickListener);
            IDCardChildModel tempcardIdChildModel = OtherDBUtil.getIdCardTypeById(idCardModel.iDCardType + "");
            if (tempcardIdChildModel != null)
                idTypeBar.setValueText(tempcardIdChildModel.toString());
        } else {
            idCardModel = passengerModel.idCardChildModel;
            fillIdCardFields();
        }
    }

    /**
     * A card of the same type is replaced in place with operateType 4, and otherwise the card is
     * appended with 1. For example, a list holding a type 2 card with idCardModel of type 2
     * replaces index 0, but on add the type ends as 1.
     */
    protected void fillPersonIdCardOperateItemList(CtripPassengerModel person) {
        boolean addIdCard = true;
        for (int j = 0; j < person.iDCardOperateItemList.size(); j++) {
            if (((IDCardChildModel) person.iDCardOperateItemList.get(j)).iDCardType
                    == idCardModel.iDCardType) {
                addIdCard = false;
                idCardModel.operateType = 4;
                person.iDCardOperateItemList.set(j, idCardModel);
                break;
            }
        }
        if (addIdCard) {
            idCardModel.operateType = 1;
            person.iDCardOperateItemList.add(idCardModel);
        }
        // A passenger not yet saved has no card on the server, so its card is always an add.
        if (isAdd)
            idCardModel.operateType = 1;
    }

    /**
     * The confirmation uses the tag Person_Delete, so its positive button sends the delete request
     * in onPositiveBtnClick.
     */
    private void showDeleteDialog() {
        if (getTargetFragment() != null) {
            OnPassengerOperateInterface passengerCallBack = null;
            if (getTargetFragment() instanceof CtripBaseFragment) {
                passengerCallBack = ((CtripBaseFragment) getTargetFragment()).getPassengerCallBackByTag(getTag());
            }
            if (passengerCallBack != null) {
                showDialogFragment(new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "Person_Delete").setBackable(false).setSpaceable(true).setDialogContext("确定要删除该常用旅客吗？").creat());
            }
        }
    }

    final void fillIdCardFields() {
        // A card with operateType 2 shows an empty number instead of the stored one.
        if (idCardModel.operateType == 2) {
            idNumberBar.setEditorText("");
        } else {
            idNumberBar.setEditorText(idCardModel.iDCardNo);
        }
        idTypeBar.setValueText(idCardModel.idCardName);
    }

    /**
     * Hands the excluded types, the current passenger, businessType and isAdd to the id card list
     * through its arguments.
     */
    final FlightPassengerIDCardListView createIdCardListView() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cantIdCardList", cantIdCardList);
        bundle.putSerializable("PersonModel", passengerModel);
        bundle.putInt("businessType", businessType);
        bundle.putBoolean("isAdd", isAdd);
        return FlightPassengerIDCardListView.newInstance(bundle);
    }

    /**
     * Hides the keyboard through the first bar that exists; the given-name bar exists once the
     * view is built.
     */
    void hideKeyboard() {
        if (givenNameBar != null) {
            CtripInputMethodManager.hideSoftInput(givenNameBar.getmEditText());
        } else if (surnameBar != null) {
            CtripInputMethodManager.hideSoftInput(surnameBar.getmEditText());
        } else if (idNumberBar != null) {
            CtripInputMethodManager.hideSoftInput(idNumberBar.getmEditText());
        }
    }

    /**
     * Sets the default tip text; updateApiFields runs after this in initBaseShow and may replace
     * it.
     */
    private void initVisibility() {
        nationalityBar.setVisibility(View.VISIBLE);
        genderContainer.setVisibility(View.VISIBLE);
        birthdayBar.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
        tipView.setText("\u4e3a\u4e86\u60a8\u80fd\u987a\u5229\u51fa\u884c\uff0c\u8bf7\u786e\u4fdd\u65c5\u884c\u7ed3\u675f\u65e5\u671f\u81f3\u5c11\u6bd4\u8bc1\u4ef6\u6709\u6548\u671f\u65e96\u4e2a\u6708\u3002");
    }

    private void updateGenderSelection() {
        // The value 1 checks male and 0 checks female; any other value, such as 2 on add, clears
        // the group.
        if ((1 == gender)) {
            maleRadio.setChecked(true);
        } else if (0 == gender) {
            femaleRadio.setChecked(true);
        } else {
            genderGroup.clearCheck();
        }
    }

    @Override
    public View getCustomerView(String tag) {
        return null;
    }

    /**
     * Only a new passenger gets a fresh card here: type 2, operateType 1, flag 2.
     */
    private void initNewIdCard() {
        if (isAdd) {
            idCardModel = new IDCardChildModel();
            idCardModel.operateType = 1;
            idCardModel.flag = 2;
            idCardModel.iDCardType = 2;
            idCardModel.idCardName = "护照";
        }
    }

    /**
     * 是否包含小写字母
     */
    final boolean containsLowerCase(String text) {
        // Removes every a to z letter and compares lengths, so "Li" gives true and "LI" gives
        // false.
        if (text == null) return false;
        return text.replaceAll("[a-z]", "").length() != text.length();
    }

    /**
     * Copies the form into passengerModel. The English name is "last/first", so LI and SHIMIN give
     * "LI/SHIMIN", only LI gives "LI/", and two empty names give "".
     */
    private void collectPassengerData() {
        String firstName = givenNameBar.getEditorText().toString().trim();
        String lastName = surnameBar.getEditorText().toString().trim();
        passengerModel.firstName = firstName;
        passengerModel.lastName = lastName;
        if (StringUtil.emptyOrNull(lastName) && StringUtil.emptyOrNull(firstName))
            passengerModel.nameEN = "";
        else
            passengerModel.nameEN = lastName + "/" + firstName;
        // nationSCode is null when no nation was found, and that value becomes the passenger's
        // nationality.
        passengerModel.nationality = nationModel.nationSCode;
        passengerModel.gender = gender;
        passengerModel.idCardChildModel = idCardModel;
        passengerModel.birthday = birthday;
        if (isNeedApi) {
            passengerModel.passengerExtendModel.arrivalAddress = destinationAddressBar.getEditorText();
            passengerModel.passengerExtendModel.arrivalPostCode = destinationCodeBar.getEditorText();
            passengerModel.passengerExtendModel.localAddress = localAddressBar.getEditorText();
        }
        // The selected list is replaced by a new list holding at most the one selected card,
        // carrying the typed number.
        ArrayList<AirlinePassengerCardViewModel> selectedCardList = new ArrayList();
        String cardNumber = airlineCardNumberBar.getEditorText();
        if (selectedAirlineCard != null) {
            selectedAirlineCard.cardNumber = cardNumber;
            selectedCardList.add(selectedAirlineCard);
        }
        passengerModel.passengerExtendModel.didSelectedAirlineCardList = new ArrayList<CtripFFPModel>(selectedCardList);
    }

    private void showErrorDialog(String Content) {
        // The default tag PERSON_ERROR matches no branch in onSingleBtnClick, so dismissing the
        // dialog does nothing more.
        showErrorDialog(Content, "PERSON_ERROR");
    }

    private void showErrorDialog(String Content, String Tag) {
        CtripDialogExchangeModel tempDialogExchangeModelJ = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, Tag).setBackable(false).setSpaceable(true).setDialogContext(Content).creat();
        showDialogFragment(tempDialogExchangeModelJ);
    }

    /**
     * The int overloads turn a string resource id into text through the application's resources.
     */
    private void showErrorDialog(int Content) {
        showErrorDialog(CtripBaseApplication.getInstance().getResources().getString(Content));
    }

    private void showErrorDialog(int Content, String Tag) {
        showErrorDialog(CtripBaseApplication.getInstance().getResources().getString(Content), Tag);
    }

    /**
     * Shows the dialog through the dialog manager, with this fragment as callback and the caller
     * choosing whether it is spaceable.
     */
    private void showDialog(String Content, String Tag, boolean space) {

        CtripDialogExchangeModel exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, Tag).setBackable(false).setSpaceable(space).setDialogContext(Content).creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    private void showDialog(int Content, String Tag, boolean space) {

        showDialog(CtripBaseApplication.getInstance().getResources().getString(Content), Tag, space);
    }

    /**
     * Returns early when API data is not needed, so the three bars stay null. Otherwise the bars
     * are single-line with 2:3 weights, filled from the saved extend fields, and added to the
     * container.
     */
    private void initApiInfo() {
        if (!isNeedApi) {
            return;
        }
        View tempInfoView = inflater.inflate(R.layout.flight_base_person_api_info_layout, null);
        destinationAddressBar = (CtripEditableInfoBar) tempInfoView
                .findViewById(R.id.destination_address);
        destinationCodeBar = (CtripEditableInfoBar) tempInfoView
                .findViewById(R.id.destination_code);
        localAddressBar = (CtripEditableInfoBar) tempInfoView
                .findViewById(R.id.local_address);
        destinationAddressBar.getmEditText().setSingleLine(true);
        destinationCodeBar.getmEditText().setSingleLine(true);
        localAddressBar.getmEditText().setSingleLine(true);
        //设置比例
        localAddressBar.setLayoutParams(2.0f, 3.0f);
        destinationCodeBar.setLayoutParams(2.0f, 3.0f);
        destinationAddressBar.setLayoutParams(2.0f, 3.0f);
        if (!StringUtil.emptyOrNull(passengerModel.passengerExtendModel.arrivalAddress)) {
            (destinationAddressBar).setEditorText(passengerModel.passengerExtendModel.arrivalAddress);
        }
        if (!StringUtil.emptyOrNull(passengerModel.passengerExtendModel.arrivalPostCode)) {
            (destinationCodeBar).setEditorText(passengerModel.passengerExtendModel.arrivalPostCode);
        }

        if (!StringUtil.emptyOrNull(passengerModel.passengerExtendModel.localAddress)) {
            (localAddressBar).setEditorText(passengerModel.passengerExtendModel.localAddress);
        }
        apiInfoContainer.addView(tempInfoView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * True only for a nation code equal to CN, ignoring case, while isSingleAndNotHKMOTW is set; a
     * null model or empty code gives false.
     */
    private boolean isChineseSpecialCase() {
        if (nationModel != null) {
            final String nationSCode = nationModel.nationSCode;

            if (!StringUtil.emptyOrNull(nationSCode)) {
                if ("CN".equalsIgnoreCase(nationSCode)) {
                    if (isSingleAndNotHKMOTW) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * Hides the Chinese name bar and its message and sets the English name hints. It wraps the
     * surname's input connection when the default keyboard matches isSamsungKeyboard, and on
     * temporary orders removes the clear buttons.
     */
    private void initNameViews(View view) {

        // 隐藏中文姓名栏
        nameCnBar = (CtripEditableInfoBar)
                view.findViewById(R.id.global_person_edit_cn_name);
        nameCnBar.setVisibility(View.GONE);
        pinyinMsgView = (TextView) view.findViewById(R.id.person_pinyin_ensure_msg);
        view.findViewById(R.id.global_person_edit_cn_name_msg).setVisibility(View.GONE);
        surnameBar = (CtripEditableInfoBar)
                view.findViewById(R.id.global_person_edit_last_name);
        EditText surNameEditText = surnameBar.getEditText().getmEditText();
        if (surNameEditText instanceof CtripKeyboardEditText) {
            if (isSamsungKeyboard()) {
                ((CtripKeyboardEditText) surNameEditText)
                        .setInputConnectionWrapper(new KeyboardInputWrapper(this, null, true));
            }
        }
        givenNameBar = (CtripEditableInfoBar)
                view.findViewById(R.id.global_person_edit_first_name);

        surnameBar.showTitleTextView(false);
        surnameBar.setEditorHint("Surname, \u5982LI");
        givenNameBar.setEditorHint("Given name, \u5982SHIMIN");
        givenNameBar.showTitleTextView(false);

        if (isTempOrder) {
            surnameBar.showClearButton(false);
            surnameBar.setClearFocusChangeListenerNull();
            givenNameBar.setClearFocusChangeListenerNull();
            givenNameBar.showClearButton(false);
        }
    }

    /**
     * Copies passengerModel's extend model and id card onto the given model and returns that same
     * object.
     */
    CtripPassengerModel copyExtendFields(CtripPassengerModel model) {
        model.passengerExtendModel = passengerModel.passengerExtendModel;
        model.idCardChildModel = passengerModel.idCardChildModel;
        return model;
    }

}
