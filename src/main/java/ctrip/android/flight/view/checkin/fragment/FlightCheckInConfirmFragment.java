/*
 * Runs a check-in confirmation form that collects the airline, departure airport, passenger name,
 * ID type and number, and mobile phone. It validates these and sends either a seat-map search or a
 * check-in list search, chosen by the page the form was opened from. onCreateView first reads the
 * shared info cache (initData) and then builds and pre-fills the views (initViews). From the list
 * page most fields are filled in and locked; from other pages the last certificate, phone and
 * airline are restored from saved records. Dropdowns open as tagged custom dialogs whose content
 * getCustomerView builds, and submit marks bad fields, validates, copies the inputs into fields
 * and the cache, and then dispatches.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.android.flight.business.enumclass.PageFromEnum;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInInfoCacheBean;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInSequenceListCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightAirlinePolicyInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInCertViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInChooseSender;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInSequenceListSender;
import ctrip.android.flight.view.checkin.CheckInListOtherActivity;
import ctrip.android.flight.view.checkin.CheckInSeatSelectActivity;
import ctrip.android.flight.view.checkin.FlightCheckInAirlineRuleActivity;
import ctrip.android.flight.view.checkin.FlightCheckInAirportTaxFeeActivity;
import ctrip.android.flight.view.checkin.FlightCheckInNoticeActivity;
import ctrip.android.flight.view.checkin.util.NameValidator;
import ctrip.android.flight.view.common.util.CityNameUtil;
import ctrip.android.flight.view.common.view.city.FlightCityManager;
import ctrip.android.flight.view.common.widget.AirlineDropdownView;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripCitySelectModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class FlightCheckInConfirmFragment extends CtripServiceFragment implements View.OnClickListener, CtripCustomerFragmentCallBack {
    /**
     * Shared check-in cache taken from the page's view data; airline and certificate lists,
     * records and the selected flight are all read from it, and submit writes the chosen airline
     * and airport back into it.
     */
    FlightCheckInInfoCacheBean infoCache; //值机信息缓存
    private CtripEditableInfoBar phoneInfoBar; //手机号
    private CtripCommonInfoBar companyInfoBar; //承运航空
    private CtripCommonInfoBar airportInfoBar; //离港机场
    /**
     * Saved-record map from the cache, looked up by the keys "lastMobileNumber", "lastAirlineCode"
     * and "lastCertModel" when the form is restored.
     */
    HashMap<String, Object> recordData = new HashMap<>(); //用户记录数据
    /**
     * Keeps a typed number per certificate type; initData seeds the NI, PP and TN types with empty
     * strings, and switching type stores the current editor text under the type being left.
     */
    HashMap<FlightInlandCheckInCredentialTypeEnum, String> certNumbers = new HashMap<>(); //各证件类型对应的证件号
    private PageFromEnum pageFrom; //页面来源

    /**
     * Set to true after either the airline or the certificate dropdown has been opened; the field
     * is public and is not reset here.
     */
    public boolean dropdownClicked = false; //是否点击过下拉选择
    /**
     * Starts as an empty model, so it is non-null until restoreLastCert or a dropdown pick
     * replaces it; on the list path it keeps this empty default.
     */
    private FlightCheckInCertViewModel selectedCert = new FlightCheckInCertViewModel(); //已选证件
    /**
     * Departure airport in use; seeded from the cache, replaced by updateAirport, and copied back
     * to the cache on submit.
     */
    private CityModelForCityList airportCity; //已选机场

    private CtripEditableInfoBar passengerInfoBar; //旅客输入框
    CtripEditableInfoBar idCardInfoBar; //证件号输入框
    private View idCardLayout; //证件类型选择
    private CtripTextView idCardNameView; //证件名称
    private CtripTextView acceptInfoView; //值机须知
    private TextView titleView;
    private TextView tipsView;
    private View backButton;
    private View submitButton;
    private TextView submitText;
    /**
     * Filled from the phone bar on submit (and in onSaveUserRecord) and then used by both request
     * methods.
     */
    private String mobileNumber = ""; //手机号
    private String passengerName = ""; //旅客姓名
    /**
     * Shallow copy of the cache's passenger list, so the entries are the same objects as in the
     * cache; lockForList reads the first entry's phone.
     */
    private ArrayList<FlightCheckInPassengerInformationViewModel> passengers; //旅客信息

    /**
     * Dialog tag for the airline picker; the same string is passed to showSelectDialog and matched
     * again in getCustomerView and on dismissal.
     */
    private final String airlineTag = "tag_select_airline"; //选择承运航空
    private final String idCardTag = "tag_select_idcard"; //选择证件类型
    FlightAirlinePolicyInformationViewModel selectedAirline; //承运航空

    /**
     * Instance-level sequence cache; sendSequenceListRequest builds and uses its own local cache
     * of the same type instead.
     */
    FlightCheckInSequenceListCacheBean sequenceCache = new FlightCheckInSequenceListCacheBean();
    boolean isLoaded = false;
    /**
     * Callback with empty bodies for both completion and cancellation.
     */
    CtripServerInterfaceNormal serverCallback = new CtripServerInterfaceNormal() {

        @Override
        public void onServerComplete(SenderResultModel result) {
        }

        @Override
        public void cancel(SenderResultModel sender) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Page code is set before inflation, so it is already in place by the time initData and
        // initViews run.
        PageCode = "flight_checkin_confirm";
        View contentView = inflater.inflate(R.layout.flight_fragment_checkin_confirm_layout, null);
        // initData must run before initViews because view setup reads pageFrom, selectedAirline,
        // airportCity and recordData.
        initData();
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // This generic click code is logged for every click, including fast repeats that the
        // double-click guard below then drops.
        CtripActionLogUtil.logCode("c_checkin");
        // Taps that come too fast after the previous one are ignored, so one dialog is opened or
        // one request is sent per burst.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        final int id = v.getId();
        if (id == R.id.checkin_confirm_select_company) {
            CtripActionLogUtil.logCode("c_flight_company");
            showSelectDialog(airlineTag);
            // The flag is set after the dialog request has been made, and it is set whether or not
            // a value is later picked.
            dropdownClicked = true;

        } else if (id == R.id.checkin_confirm_idcard_name) {
            CtripActionLogUtil.logCode("c_id_type");
            showSelectDialog(idCardTag);
            dropdownClicked = true;

        } else if (id == R.id.checkin_btn_submit) {
            CtripActionLogUtil.logCode("c_confirm");
            hideKeyboards();
            submit();

        } else if (id == R.id.flight_header_back_btn) {
            CtripActionLogUtil.logCode("c_back");
            if (getActivity() != null) {
                // Back is handed to the activity as a back key press with a null event, so the
                // activity's own back handling decides what happens.
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }

        } else if (id == R.id.flight_header_back_home) {
            CtripActionLogUtil.logCode("c_home");
            // The home view is hidden in initViews, yet its listener is still attached here.
            goHome(0);

        } else if (id == R.id.checkin_confirm_select_airport) {
            CtripActionLogUtil.logCode("c_depart_airport");
            openAirportSelect();
        }
    }

    /**
     * 打开选择机场
     */
    private void openAirportSelect() {
        CtripCitySelectModel.CitySelectExchangeModelBuilder builder = new CtripCitySelectModel.CitySelectExchangeModelBuilder();
        // Opens the city list with the left-side flag and the cache's current airport preselected;
        // the city type value is passed through as is.
        builder.setCityType(4119)
                .setisLeft(true)
                .setSelectCitymodel(infoCache.airportModel);
        CtripCitySelectModel customExchange = builder.creat();
        FlightCityManager.goCityList(getActivity(), customExchange);
    }

    /**
     * 选择离港机场后更新控件
     *
     * @param tempAirport
     */
    public void updateAirport(CityModelForCityList tempAirport) {
        // Input without a city model is ignored, which leaves the previous airport and its label
        // unchanged.
        if (tempAirport != null && tempAirport.cityModel != null) {
            CityModel cityModel = tempAirport.cityModel;
            this.airportCity = tempAirport;
            airportInfoBar.setValueText(CityNameUtil.getDisplayName(cityModel));
        }
    }

    @Override
    public View getCustomerView(String tag) {
        if (airlineTag.equalsIgnoreCase(tag)) {
            AirlineDropdownView dropdownListView = new AirlineDropdownView(CtripBaseApplication.getInstance());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            dropdownListView.setLayoutParams(params);
            dropdownListView.setTitleText(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_select_title1));

            // The airline names array lines up with the list by index; a null entry leaves a null
            // name at its slot, so the click positions still map back to list.get(position).
            final ArrayList<FlightAirlinePolicyInformationViewModel> list = infoCache.airlineList;
            String[] airlineNames = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                FlightAirlinePolicyInformationViewModel model = list.get(i);
                if (model != null) {
                    airlineNames[i] = model.airlineName;
                }
            }
            dropdownListView.setDatas(airlineNames);

            // The visible height is capped at six rows, for example 8 airlines show 6 lines and 3
            // airlines show 3.
            if (list.size() > 6) {
                dropdownListView.setShowLines(6);
            } else {
                dropdownListView.setShowLines(list.size());
            }
            // Preselects the row whose airline code matches the current choice, ignoring case; the
            // first match wins.
            if (selectedAirline != null) {
                for (int i = 0; i < list.size(); i++) {
                    FlightAirlinePolicyInformationViewModel model = list.get(i);
                    if (selectedAirline.airlineCode.equalsIgnoreCase(model.airlineCode)) {
                        dropdownListView.setSelected(i);
                        break;
                    }
                }
            }

            dropdownListView.setOnDropdownItemClickListener(new CtripDropdownListView.OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    // The click position indexes the same list the names were built from, so the
                    // picked model is the one that was shown.
                    selectedAirline = list.get(position);
                    refreshAirlineText();

                    // Dismisses the dialog by its tag once the label has been refreshed.
                    CtripDialogManager.dismissByTagFlag(getFragmentManager(), airlineTag);
                }
            });
            return dropdownListView;

        } else if (idCardTag.equalsIgnoreCase(tag)) {
            CtripDropdownListView dropdownListView = new CtripDropdownListView(CtripBaseApplication.getInstance());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            dropdownListView.setLayoutParams(params);
            final ArrayList<FlightCheckInCertViewModel> certTypes = infoCache.certTypeList;

            dropdownListView.setTitleText(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_select_title2));
            String[] certStringArray = new String[certTypes.size()];
            for (int i = 0; i < certTypes.size(); i++) {
                FlightCheckInCertViewModel model = certTypes.get(i);
                if (model != null) {
                    certStringArray[i] = model.certName;
                }
            }
            dropdownListView.setDatas(certStringArray);

            // Unlike the airline list, every certificate type is shown at once with no row cap.
            dropdownListView.setShowLines(certTypes.size());
            FlightInlandCheckInCredentialTypeEnum certEnum = selectedCert.certType;
            // Preselects by comparing enum values with the current certificate type, so the empty
            // default model (null type) matches no row unless a list entry also has a null type.
            for (int i = 0; i < certTypes.size(); i++) {
                FlightInlandCheckInCredentialTypeEnum type = certTypes.get(i).certType;
                if (certEnum == type) {
                    dropdownListView.setSelected(i);
                    break;
                }
            }
            dropdownListView.setOnDropdownItemClickListener(new CtripDropdownListView.OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    // Before switching, the text typed for the old type is stored in certNumbers
                    // under that type; applyCert then clears the editor for the new type.
                    certNumbers.put(selectedCert.certType, idCardInfoBar.getEditorText());
                    selectedCert = certTypes.get(position);
                    applyCert(selectedCert);
                    CtripDialogManager.dismissByTagFlag(getFragmentManager(), idCardTag);

                }
            });
            return dropdownListView;
        }
        return null;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The page's view data is cast to the info cache; if it is null the cache field stays as
        // it was and the block below is skipped.
        if (mViewData != null) {
            infoCache = (FlightCheckInInfoCacheBean) mViewData;
        }
        if (infoCache != null) {
            recordData = infoCache.getAllRecordData();
            pageFrom = infoCache.pageFrom;
            // Copies the references into a new list, so reordering this list does not change the
            // cache's list, but edits to the passenger objects are shared.
            passengers = new ArrayList<>();
            passengers.addAll(infoCache.passengerInfoViewList);
            selectedAirline = infoCache.selectedAirlineModel;
            airportCity = infoCache.airportModel;
        }
        // These three types are always seeded with empty strings, even when no cache exists;
        // restoreLastCert may then overwrite one with a saved number.
        certNumbers.put(FlightInlandCheckInCredentialTypeEnum.NI, "");
        certNumbers.put(FlightInlandCheckInCredentialTypeEnum.PP, "");
        certNumbers.put(FlightInlandCheckInCredentialTypeEnum.TN, "");
    }

    /**
     * 初始化view
     */
    private void initViews(View mainView) {
        View headerView = mainView.findViewById(R.id.flight_header);
        titleView = (TextView) headerView.findViewById(R.id.flight_header_title_text);
        backButton = headerView.findViewById(R.id.flight_header_back_btn);
        View homeView = headerView.findViewById(R.id.flight_header_back_home);
        View headerSettingButton = headerView.findViewById(R.id.flight_header_settings_btn);
        // The home and settings buttons are hidden, but the home view still gets this fragment as
        // its click listener.
        homeView.setVisibility(View.GONE);
        headerSettingButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        homeView.setOnClickListener(this);

        submitButton = mainView.findViewById(R.id.checkin_btn_submit);
        submitButton.setOnClickListener(this);
        tipsView = (TextView) mainView.findViewById(R.id.checkin_confirm_tips);
        phoneInfoBar = (CtripEditableInfoBar) mainView.findViewById(R.id.checkin_confirm_select_phone);
        // The phone bar's label/editor split is set to 2:5, matching the airline and airport bars
        // set up below.
        phoneInfoBar.setLayoutParams(2, 5);
        // The phone editor takes at most 11 characters.
        InputFilter[] inputFilter = {new InputFilter.LengthFilter(11)};
        phoneInfoBar.setEditorFilters(inputFilter);
        submitText = (TextView) submitButton.findViewById(R.id.f1_search_text);
        // The header text, tips and button label depend on pageFrom; NODATA keeps the tips visible
        // with its own text and keeps the layout's default button label, and any other value,
        // including null, only sets the title and hides the tips.
        if (pageFrom == PageFromEnum.PAGE_FROM_LIST) {
            tipsView.setVisibility(View.GONE);
            titleView.setText(R.string.flight_checkin_confirm_title);
            phoneInfoBar.setEditorHint(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_phone_hint2));
            submitText.setText("提交，去值机");
        } else if (pageFrom == PageFromEnum.PAGE_FROM_NODATA) {
            phoneInfoBar.setEditorHint(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_phone_hint2));
            titleView.setText(R.string.flight_checkin_confirm_title);
            tipsView.setText(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_tip1));
        } else if (pageFrom == PageFromEnum.PAGE_FROM_OTHER) {
            phoneInfoBar.setEditorHint(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_phone_hint2));
            titleView.setText(R.string.flight_checkin_confirm_title);
            tipsView.setVisibility(View.GONE);
            submitText.setText("查询值机航班");
        } else {
            titleView.setText(R.string.flight_checkin_confirm_title);
            tipsView.setVisibility(View.GONE);
        }

        acceptInfoView = (CtripTextView) mainView.findViewById(R.id.checkin_confirm_accept_info);
        setupAcceptText();

        companyInfoBar = (CtripCommonInfoBar) mainView.findViewById(R.id.checkin_confirm_select_company);
        companyInfoBar.setOnClickListener(this);
        companyInfoBar.setWeight(2, 5);
        airportInfoBar = (CtripCommonInfoBar) mainView.findViewById(R.id.checkin_confirm_select_airport);
        airportInfoBar.setOnClickListener(this);
        airportInfoBar.setWeight(2, 5);

        passengerInfoBar = (CtripEditableInfoBar) mainView.findViewById(R.id.checkin_confirm_select_passenger);
        passengerInfoBar.setLayoutParams(2, 5);

        idCardLayout = mainView.findViewById(R.id.checkin_confirm_idcard_layout);
        idCardNameView = (CtripTextView) idCardLayout.findViewById(R.id.checkin_confirm_idcard_name);
        idCardNameView.setOnClickListener(this);

        idCardInfoBar = (CtripEditableInfoBar) mainView.findViewById(R.id.checkin_confirm_select_idcard);
        idCardInfoBar.setLayoutParams(2, 5);

        // Restoring saved choices only happens when the page was not opened from the list page;
        // the list path fills fields from the selected flight's passengers in lockForList instead.
        if (pageFrom != PageFromEnum.PAGE_FROM_LIST) {
            restoreLastCert();
            if (selectedCert != null) {
                // Shows the restored certificate name, fills its number only when one was saved,
                // and sets the matching hint.
                idCardNameView.setText(selectedCert.certName);
                if (!StringUtil.emptyOrNull(selectedCert.certNumber)) {
                    idCardInfoBar.setEditorText(selectedCert.certNumber);
                }
                updateIdCardHint(selectedCert);
            }

            Object lastMobile = recordData.get("lastMobileNumber");
            if (lastMobile != null && lastMobile instanceof String) {
                phoneInfoBar.setEditorText((String) lastMobile);
                // Moves the cursor to the end of the restored phone number.
                phoneInfoBar.setSelection(phoneInfoBar.getEditorText().length());
            }

            // When the ID editor gains focus, its text is reformatted (see focusListener); this is
            // only wired on the non-list path.
            idCardInfoBar.getmEditText().setOnFocusChangeListener(focusListener);
            restoreLastAirline();
        }

        acceptInfoView = (CtripTextView) mainView.findViewById(R.id.checkin_confirm_accept_info);

        // lockForList runs after the views are found, so it can hide or disable them and fill in
        // the list-page values.
        if (pageFrom == PageFromEnum.PAGE_FROM_LIST) {
            lockForList();
        }
        // NI (the type checked with the ID-card validator) uses the app's own keyboard, and every
        // other type uses the system keyboard; applyCert repeats this rule on each type change.
        if (selectedCert != null && selectedCert.certType == FlightInlandCheckInCredentialTypeEnum.NI) {
            idCardInfoBar.setCtripKeyboard(true);
        } else {
            idCardInfoBar.setCtripKeyboard(false);
        }

        LinearLayout switchLayout = (LinearLayout) mainView.findViewById(R.id.checkin_confirm_switch_layout);
        // The switch layout, which holds the name and airport inputs that validateForm checks only
        // when isNeedName is set, is shown only when the cache asks for a name.
        if (infoCache.isNeedName) {
            switchLayout.setVisibility(View.VISIBLE);
        } else {
            switchLayout.setVisibility(View.GONE);
        }

        // An IME action in any of the three editors runs a full submit; returning false leaves the
        // editor's default action handling in place.
        phoneInfoBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submit();
                return false;
            }
        });

        passengerInfoBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submit();
                return false;
            }
        });

        idCardInfoBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submit();
                return false;
            }
        });
    }

    /**
     * 编辑框焦点变化监听
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                String numberString = idCardInfoBar.getEditorText();
                if (!StringUtil.emptyOrNull(numberString)) {
                    numberString = PersonUtil.getCertString(PersonUtil.getCertToken(idCardInfoBar.getEditorText()));
                    idCardInfoBar.setEditorText(numberString);
                }
            }
        }
    };

    /**
     * 从列表页进入时，隐藏并锁定航空和证件，只保留手机号可修改
     */
    private void lockForList() {
        // The airline bar and the certificate row are hidden, and they are also disabled below, so
        // only the phone stays editable.
        companyInfoBar.setVisibility(View.GONE);
        idCardLayout.setVisibility(View.GONE);

        // The phone is pre-filled from the first passenger's number, and the cursor is placed at
        // the end.
        if (passengers != null && passengers.size() > 0) {
            phoneInfoBar.setEditorText(passengers.get(0).mobileNumber);
            phoneInfoBar.setSelection(phoneInfoBar.getEditorText().length());
        }
        // On this path restoreLastCert was skipped, so this is the default empty certificate model
        // unless something else set it.
        FlightCheckInCertViewModel certModel = selectedCert;
        if (certModel != null) {
            idCardNameView.setText(certModel.certName);
            idCardInfoBar.setEditorText(certModel.certNumber);
        }
        idCardNameView.setClickable(false);
        // Removes the dropdown arrow drawable so the certificate name no longer looks selectable.
        idCardNameView.setCompoundDrawable(null, 0, 0, 0);
        idCardInfoBar.setEnabled(false);
        idCardInfoBar.setClickable(false);
        // Disables the inner edit text as well as the bar, so the number cannot be typed in.
        idCardInfoBar.getmEditText().setEnabled(false);
        // 设置航空
        if (selectedAirline != null) {
            companyInfoBar.setValueText(selectedAirline.airlineName);
        }
        if (airportCity != null) {
            airportInfoBar.setValueText(CityNameUtil.getDisplayName(airportCity.cityModel));
        }
        companyInfoBar.setEnabled(false);
        companyInfoBar.setClickable(false);
        // The arrow is still shown on the airline bar even though it is disabled and not
        // clickable.
        companyInfoBar.setHasArrow(true);
    }

    /**
     * 弹出选择框
     *
     * @param tag
     */
    private void showSelectDialog(String tag) {
        // Opens a custom-type dialog with the given tag that can be closed with back or by tapping
        // outside; its content comes from getCustomerView.
        CtripDialogExchangeModel exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag)
                .setBackable(true).setSpaceable(true).creat();

        showDialogFragment(exchangeModel);
    }

    /**
     * 验证各控件选择项
     *
     * @return
     */
    private boolean validateForm() {
        if (pageFrom != PageFromEnum.PAGE_FROM_LIST) {
            if (selectedAirline == null || StringUtil.emptyOrNull(selectedAirline.airlineCode)) {
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert1));
                return false;
            }
            if (infoCache.isNeedName) {
                // The airport must have a non-empty airport code, not just be set.
                if (airportCity == null || StringUtil.emptyOrNull(airportCity.cityModel.airportCode)) {
                    CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert5));
                    return false;
                }

                String text = passengerInfoBar.getEditorText();
                // checkName returns 0 when a name is accepted (see markInvalidFields); codes 1 to
                // 5 each show their own message, and any other code lets the name pass here.
                if (NameValidator.checkName(text) == 1) {
                    CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert4));
                    return false;
                } else if (NameValidator.checkName(text) == 2) {
                    CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert11));
                    return false;
                } else if (NameValidator.checkName(text) == 3) {
                    CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert12));
                    return false;
                } else if (NameValidator.checkName(text) == 4) {
                    CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert13));
                    return false;
                } else if (NameValidator.checkName(text) == 5) {
                    CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert14));
                    return false;
                }
            }

            if (selectedCert == null || StringUtil.emptyOrNull(selectedCert.certName)) {
                CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert2));
                return false;
            }

            String card = idCardInfoBar.getEditorText();
            if (selectedCert != null) {
                // NI numbers of exactly 15 characters get their own message before the general
                // ID-card check; for example, a 15-character number never reaches isValidIDCard.
                if (selectedCert.certType == FlightInlandCheckInCredentialTypeEnum.NI) {
                    if (card != null && card.length() == 15) {
                        CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert10));
                        return false;
                    }
                    if (PersonUtil.isValidIDCard(card) == 0) {
                        CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert6));
                        return false;
                    }
                } else if (selectedCert.certType == FlightInlandCheckInCredentialTypeEnum.TN) {
                    // This inner check is always true here because the outer block already
                    // excludes the list page; a TN number must be exactly 13 characters long.
                    if (pageFrom != PageFromEnum.PAGE_FROM_LIST) {
                        if (card.length() != 13) {
                            CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert7));
                            return false;
                        }
                    }
                } else if (selectedCert.certType == FlightInlandCheckInCredentialTypeEnum.PP) {
                    // Passport numbers only need to be non-empty; any certificate type other than
                    // NI, TN or PP has no number check.
                    if (StringUtil.emptyOrNull(card)) {
                        CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert9));
                        return false;
                    }
                }
            }
        }
        // The phone is checked for every source: it must be non-empty, and
        // PersonUtil.isMobileNumber must not return 0.
        String mobile = phoneInfoBar.getEditorText();
        if (StringUtil.emptyOrNull(mobile)) {
            CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert3));
            return false;
        } else if (PersonUtil.isMobileNumber(mobile) == 0) {
            CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert8));
            return false;
        }
        return true;
    }

    /**
     * 提交表单，根据来源发送对应请求
     */
    private void submit() {
        // Invalid fields are highlighted before validation, so the user sees every bad field even
        // though only the first failure gets a toast.
        markInvalidFields();
        if (!validateForm()) {
            return;
        }

        // Inputs are copied only after validation passes, so a failed submit leaves the cached
        // selections untouched.
        if (selectedCert != null) {
            selectedCert.certNumber = idCardInfoBar.getEditorText();
        }
        mobileNumber = phoneInfoBar.getEditorText();
        passengerName = passengerInfoBar.getEditorText();
        infoCache.selectedAirlineModel = selectedAirline;
        infoCache.airportModel = airportCity;
        // The list page sends the seat-map search; OTHER and NODATA send the sequence-list search;
        // any other pageFrom, including null, sends nothing.
        if (pageFrom == PageFromEnum.PAGE_FROM_LIST) {
            sendChooseSearch();
        } else if (pageFrom == PageFromEnum.PAGE_FROM_OTHER || pageFrom == PageFromEnum.PAGE_FROM_NODATA) {
            sendSequenceListRequest();
        }

    }

    /**
     * 直接发送值机-选座请求
     */
    final void sendChooseSearch() {
        // 更改乘机人联系方式
        Iterator<FlightCheckInPassengerInformationViewModel> it = infoCache.passengerInfoViewList.iterator();
        while (it.hasNext()) {
            FlightCheckInPassengerInformationViewModel passengerInfo = it.next();
            passengerInfo.mobileNumber = mobileNumber;
        }

        FlightCheckInChooseCacheBean chooseCache = new FlightCheckInChooseCacheBean();
        // The choose cache is registered with the info cache before the request is built, and the
        // same cache object is then passed as the sender target and as the next page's view data.
        infoCache.saveViewData(PageTagConstant.flightCheckInInfo_flightCheckInChoose_flightCheckInInfoToCheckInChoose, chooseCache);
        chooseCache.pageFrom = PageFromEnum.PAGE_FROM_LIST;
        FlightCheckInInformationViewModel selected = infoCache.selectedCheckInInfoViewModel;
        SenderResultModel sender = FlightCheckInChooseSender.getInstance().sendCheckInCraftMapSearch(chooseCache,
                selected.orderId, infoCache.selectedCheckInInfoViewModel.flightNo,
                selected.departAirportCode, selected.arriveAirportCode, selected.departDateTime,
                infoCache.passengerInfoViewList);
        // The jump target is looked up as an activity code, so the request layer can open the seat
        // page after the response.
        int code = ActivityInfoConfig.getInstance().getActivityCode(CheckInSeatSelectActivity.class);
        CtripBussinessExchangeModel exchange = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender).setbGoBack(true)
                .setbIsShowErrorInfo(true).setJumpFirst(true).setJumpCode(code).setViewData(chooseCache).setRequestCode(26505)
                .create();
        // Sends the request now, with this fragment and its hosting activity as the context for
        // the result.
        CtripServerManager.getTargetNow(exchange, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 发送获取顺序单请求
     */
    private void sendSequenceListRequest() {
        // A new local cache is used and linked to the info cache under the sequence-list page tag;
        // it shadows the field of the same name.
        FlightCheckInSequenceListCacheBean sequenceCache = new FlightCheckInSequenceListCacheBean();
        infoCache.saveViewData(PageTagConstant.flightCheckInInfo_flightCheckInSequenceList_flightCheckInInfoToSequenceList, sequenceCache);
        sequenceCache.operateType = 0;
        sequenceCache.mobilePhone = this.mobileNumber;
        // Uses the airline code from the cache, which submit has just set; if no airport was
        // picked, an empty airport code is sent.
        SenderResultModel sender = FlightCheckInSequenceListSender.getInstance().sendFlightCheckInSegmentSearch(sequenceCache,
                infoCache.selectedAirlineModel.airlineCode, infoCache.airportModel == null ? "" : infoCache.airportModel.cityModel.airportCode,
                selectedCert, passengerName, mobileNumber);
        // The result page here is the check-in list activity, which differs from the
        // seat-selection target used in sendChooseSearch.
        int sequenceCode = ActivityInfoConfig.getInstance().getActivityCode(CheckInListOtherActivity.class);
        CtripBussinessExchangeModel exchange = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender).setbGoBack(true)
                .setbIsShowErrorInfo(true).setJumpFirst(true).setJumpCode(sequenceCode).setViewData(sequenceCache).setRequestCode(26505)
                .create();
        CtripServerManager.getTargetNow(exchange, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 标记不正确的控件输入项
     */
    private void markInvalidFields() {
        if (selectedAirline != null && !StringUtil.emptyOrNull(selectedAirline.airlineCode)) {
            companyInfoBar.setSelected(false);
        } else {
            companyInfoBar.setSelected(true);
        }

        String idCardNumber = idCardInfoBar.getEditorText();
        // The ID row is cleared first, so any of the later checks can set it; for example, a
        // 15-character NI number is marked even if isValidIDCard would accept it.
        idCardLayout.setSelected(false);
        // The empty check applies to every certificate type, and so it also covers passports,
        // which have no other rule here.
        if (StringUtil.emptyOrNull(idCardInfoBar.getEditorText())) {
            idCardLayout.setSelected(true);
        } else if (selectedCert != null) {
            if (selectedCert.certType == FlightInlandCheckInCredentialTypeEnum.NI) {
                if (idCardNumber.length() == 15) {
                    idCardLayout.setSelected(true);
                }
                if (PersonUtil.isValidIDCard(idCardNumber) == 0) {
                    idCardLayout.setSelected(true);
                }
            } else if (selectedCert.certType == FlightInlandCheckInCredentialTypeEnum.TN) {
                if (pageFrom != PageFromEnum.PAGE_FROM_LIST) {
                    if (idCardNumber.length() != 13) {
                        idCardLayout.setSelected(true);
                    }
                }
            }
        }

        String mobile = phoneInfoBar.getEditorText();

        if (StringUtil.emptyOrNull(mobile) || PersonUtil.isMobileNumber(mobile) == 0) {
            phoneInfoBar.setSelected(true);
        } else {
            phoneInfoBar.setSelected(false);
        }

        // The name and airport highlights are only updated when a name is required; otherwise they
        // keep their previous state.
        if (infoCache.isNeedName) {
            // A name counts as valid only when checkName returns 0, and any other code marks the
            // bar.
            if (NameValidator.checkName(passengerInfoBar.getEditorText()) == 0) {
                passengerInfoBar.setSelected(false);
            } else {
                passengerInfoBar.setSelected(true);
            }

            if (airportCity == null) {
                airportInfoBar.setSelected(true);
            } else {
                airportInfoBar.setSelected(false);
            }
        }
    }

    /**
     * 航空更改后，页面刷新
     */
    final void refreshAirlineText() {
        // A null selection leaves the previous label in place rather than clearing it.
        if (selectedAirline != null) {
            companyInfoBar.setValueText(selectedAirline.airlineName);
        }
    }

    /**
     * 证件更改后的更新
     */
    private void applyCert(FlightCheckInCertViewModel certModel) {
        // Switching type clears the editor, so a number typed for one certificate type does not
        // carry over to another; the old text has already been saved in certNumbers by the
        // dropdown click.
        selectedCert = certModel;
        idCardNameView.setText(certModel.certName);
        updateIdCardHint(certModel);
        this.idCardInfoBar.cleanEditorText();
        if (this.selectedCert.certType == FlightInlandCheckInCredentialTypeEnum.NI) {
            idCardInfoBar.setCtripKeyboard(true);
        } else {
            idCardInfoBar.setCtripKeyboard(false);
        }
    }

    /**
     * 绘制值机须知文本
     */
    private void setupAcceptText() {
        SpannableString string = buildAcceptText();
        acceptInfoView.setText(string);
        // A transparent highlight colour stops a coloured background from flashing on a tapped
        // link.
        acceptInfoView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod is needed for the ClickableSpans built in buildAcceptText to receive
        // taps.
        acceptInfoView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 生成值机须知各部分组合
     *
     * @return
     */
    private SpannableString buildAcceptText() {
        String promptText = getActivity().getString(R.string.flight_checkin_confirm_accept1);
        String link2 = getActivity().getString(R.string.flight_checkin_confirm_accept2);
        String middleText = getActivity().getString(R.string.flight_checkin_confirm_accept3);
        String link3 = getActivity().getString(R.string.flight_checkin_confirm_accept4);
        String link4 = getActivity().getString(R.string.flight_checkin_confirm_accept5);
        String link5 = getActivity().getString(R.string.flight_checkin_confirm_accept6);
        // The trailing space lets the last span end at text.length() - 1, so the span stops before
        // the final character.
        String text = promptText + link2 + middleText + link3 + link4 + link5 + " "; // 末尾留一个空格
        SpannableString spanString = new SpannableString(text);

        int start = promptText.length();
        int end = start + link2.length();
        spanString.setSpan(new TextAppearanceSpan(getActivity(),
                R.style.card_small_font_link), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goTo(ActivityInfoConfig.getInstance().getActivityCode(
                        FlightCheckInAirportTaxFeeActivity.class));
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Skips past the first link and the plain middle text; with the example lengths, start = 5
        // + 4 + 3 = 12 and end = 16.
        start += link2.length() + middleText.length();
        end = start + link3.length();
        spanString.setSpan(new TextAppearanceSpan(getActivity(),
                R.style.card_small_font_link), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goTo(ActivityInfoConfig.getInstance().getActivityCode(
                        FlightCheckInNoticeActivity.class));
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The fourth string is not styled; the last link starts after it (16 + 2 = 18) and runs to
        // one character before the end.
        start = end + link4.length();
        spanString.setSpan(new TextAppearanceSpan(getActivity(),
                R.style.card_small_font_link), start, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With no airline chosen, tapping the airline-rule link does nothing.
                if (selectedAirline == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(FlightCheckInConfirmFragment.this.getContext(),
                        FlightCheckInAirlineRuleActivity.class);
                // The rule page gets the airline code as the "airlineCode" intent extra.
                intent.putExtra("airlineCode", selectedAirline.airlineCode);
                startActivity(intent);
            }
        }, start, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    /**
     * 打开指定 code 的页面，带上值机信息缓存
     */
    private void goTo(int activityCode) {
        if (getActivity() != null) {
            // Opens the page for the given activity code with the info cache as its view data;
            // nothing happens when the fragment is detached.
            CtripServerManager.goNext(activityCode, infoCache,
                    new CtripBussinessExchangeModel.BussinessSendModelBuilder().create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * 选择不同的证件，更换提示内容
     *
     * @param certModel
     */
    void updateIdCardHint(FlightCheckInCertViewModel certModel) {
        // TN numbers get a fixed hint; every other type gets a hint that is formatted with the
        // certificate name.
        if (certModel.certType == FlightInlandCheckInCredentialTypeEnum.TN) {
            idCardInfoBar.setEditorHint(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_hint2));
        } else {
            idCardInfoBar.setEditorHint(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_idcard_hint, certModel.certName));
        }
    }

    /**
     * 保存上次选择的证件到用户记录
     */
    private void saveLastCert() {
        // The editor text is read here but not used; the record itself is written by the cache.
        idCardInfoBar.getEditorText();
        infoCache.saveLastCertModelToRecord();
    }

    /**
     * 根据航空编码查找匹配的航空，找不到时返回空
     *
     * @param airlineCode
     * @return
     */
    private FlightAirlinePolicyInformationViewModel findAirlineByCode(String airlineCode) {
        if (!StringUtil.emptyOrNull(airlineCode)) {
            ArrayList<FlightAirlinePolicyInformationViewModel> list = infoCache.airlineList;
            for (FlightAirlinePolicyInformationViewModel model : list) {
                if (model != null && model.airlineCode.equalsIgnoreCase(airlineCode)) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * 恢复用户上一次选择的航空
     */
    private void restoreLastAirline() {
        // Only a non-empty String stored under "lastAirlineCode" that matches a current airline is
        // applied; otherwise the selection from initData stays.
        Object lastCode = recordData.get("lastAirlineCode");
        if (lastCode != null && lastCode instanceof String) {
            String code = (String) lastCode;
            if (!StringUtil.emptyOrNull(code)) {
                if (findAirlineByCode(code) != null) {
                    selectedAirline = findAirlineByCode(code);
                    refreshAirlineText();
                }
            }
        }
    }

    /**
     * 恢复上次保存的证件，没有时取证件列表的第一个
     */
    private void restoreLastCert() {
        Object lastCert = recordData.get("lastCertModel");
        if ((lastCert != null) && (lastCert instanceof FlightCheckInCertViewModel)) {
            FlightCheckInCertViewModel lastCertModel = (FlightCheckInCertViewModel) lastCert;
            if (lastCertModel.certType != FlightInlandCheckInCredentialTypeEnum.NULL) {
                selectedCert = lastCertModel;
                certNumbers.put(lastCertModel.certType, lastCertModel.certNumber);
            } else {
                ArrayList<FlightCheckInCertViewModel> list = infoCache.certTypeList;
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    selectedCert = list.get(0);
                }
            }
        } else {
            ArrayList<FlightCheckInCertViewModel> list = infoCache.certTypeList;
            if (list != null && list.size() > 0 && list.get(0) != null) {
                selectedCert = list.get(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Keyboards are hidden after the super call, so the soft input does not stay up once the
        // form's views are gone.
        super.onDestroyView();
        this.hideKeyboards();
    }

    @Override
    public boolean onSaveUserRecord(){
        // If the parent has already handled the save (returns true), that result is returned at
        // once and nothing here is saved.
        boolean ret = super.onSaveUserRecord();
        if (ret) {
            return ret;
        }
        // The list page saves no records, because its values come from the selected flight rather
        // than from user choices.
        if (pageFrom == PageFromEnum.PAGE_FROM_LIST) {
            return false;
        }
        if(phoneInfoBar != null){
            // The phone field is refreshed from the editor before the cache's save calls; the null
            // check covers the case where the views were never built.
            mobileNumber = phoneInfoBar.getEditorText();
            infoCache.saveLastMobileNumberToRecord();
        }
        saveLastCert();
        infoCache.saveLastAirlineCodeToRecord();
        // Returns false after saving, the same result as when nothing was saved.
        return false;
    }

    /**
     * 隐藏输入框的键盘
     */
    final void hideKeyboards() {
        // Each editor is null-checked, so this is safe to call before initViews or after the views
        // are gone.
        if (phoneInfoBar != null) {
            CtripInputMethodManager.hideSoftInput(phoneInfoBar.getmEditText());
        }
        if (idCardInfoBar != null) {
            CtripInputMethodManager.hideSoftInput(idCardInfoBar.getmEditText());
        }

    }
}
