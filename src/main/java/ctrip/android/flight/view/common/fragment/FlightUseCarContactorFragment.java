/*
 * Lets the user enter or pick a ride passenger's name and mobile number, then hands the checked
 * pair to a ContactSelectListener and closes itself. The fields start from two fragment arguments.
 * They can also be filled from the device address book once READ_CONTACTS is granted, or from a
 * history list kept in shared preferences under one key. History entries are name@flagphone
 * strings joined by '|', newest first, and each new entry keeps the list at no more than ten.
 * Confirming or tapping a history entry moves that entry to the front, and the clear link empties
 * the key and hides the history section.
 */
package ctrip.android.flight.view.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.view.common.passenger.FlightPassengerUtil;
import ctrip.android.flight.view.common.util.FlightShareprefUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.core.util.permission.PermissionListener;
import ctrip.base.core.util.permission.PermissionsDispatcher;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripGetContactPhoneListener;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.personinfo.passenger.PersonUtil;

import java.util.ArrayList;

public class FlightUseCarContactorFragment extends CtripServiceFragment {

    /**
     * Called with the trimmed name and phone only after every confirm check passes; when it is
     * null, confirming just saves history and closes.
     */
    ContactSelectListener listener;

    /**
     * Read from the arguments in onCreate and used only to prefill the inputs when non-empty.
     */
    private String contactName;
    private String contactPhone;

    CtripEditableInfoBar nameInfoBar;
    CtripEditableInfoBar phoneInfoBar;
    private Button contactButton;

    private RelativeLayout historyLayout;
    private ListView historyList;
    /**
     * Recreated by each refreshHistory call that finds entries; it holds the raw name@flagphone
     * strings, which the click handler splits back apart.
     */
    ContactHistoryAdapter historyAdapter;
    private TextView deleteHistoryText;

    /**
     * 点击历史联系人
     */
    private AdapterView.OnItemClickListener historyItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Both parts come from the same stored entry; an entry without the separator fills
            // both fields with empty strings.
            String name = parseContactName(historyAdapter.getContact(position));
            String phone = parseContactPhone(historyAdapter.getContact(position));
            nameInfoBar.setEditorText(name);
            phoneInfoBar.setEditorText(phone);
            // Saving the picked entry again moves it to the front of the stored history without
            // adding a duplicate.
            saveContactHistory(name + "@flag" + phone);

        }
    };

    /**
     * 清除联系人历史
     */
    private View.OnClickListener deleteHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //清除历史纪录
            clearHistory();
        }
    };

    /**
     * 标题栏click事件
     */
    private View.OnClickListener bottomClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The back arrow and the header confirm text share this listener, so the view id picks
            // the action; any other id does nothing.
            int i = v.getId();
            if (i == R.id.flight_back) {
                CtripActionLogUtil.logCode("c_back");
                hideKeyboards();
                dismissSelf();

            } else if (i != R.id.flight_text_header) {
            } else {
                CtripActionLogUtil.logCode("c_confirm");
                // Input is trimmed before the checks, so whitespace-only input counts as empty.
                String name = nameInfoBar.getEditorText().trim();
                String phone = phoneInfoBar.getEditorText().trim();
                // checkName returns a message when the name fails; an empty or null result means
                // it passed.
                String tips = FlightPassengerUtil.checkName(name, "", 1);

                // Each failed check shows its message, reopens the keyboard on that field and
                // returns, so nothing is saved or passed on.
                if (!StringUtil.emptyOrNull(tips)) {
                    CommonUtil.showToast(tips);
                    CtripInputMethodManager.showSoftInput(nameInfoBar.getmEditText());
                    return;
                }

                if (StringUtil.emptyOrNull(phone)) {
                    CommonUtil.showToast(FlightUtil.getString(R.string.flight_f3_text_import_phone_num));
                    CtripInputMethodManager.showSoftInput(phoneInfoBar.getmEditText());
                    return;
                }

                // 非手机号码提示
                if (PersonUtil.isMobileNumber(phone) == 0) {
                    CommonUtil.showToast(FlightUtil.getString(R.string.flight_f3_text_phone_num_error));
                    CtripInputMethodManager.showSoftInput(phoneInfoBar.getmEditText());
                    return;
                }
                // save contract history
                saveContactHistory(name + "@flag" + phone);
                // History is written before the listener runs, so the pair is stored even when no
                // listener is set.
                if(listener != null) {
                    listener.onContactSelected(name, phone);
                }
                // Both keyboards are closed before dismissing so no soft input stays open after
                // the page closes.
                hideKeyboards();
                dismissSelf();
            }
        }
    };

    /**
     * Request code 1 marks the READ_CONTACTS request made by the contact button; only that code
     * starts reading a contact.
     */
    PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionsGranted(int requestCode, int[] grantResult, String... permission) {
            if (requestCode == 1) {
                requestContactPhone();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, int[] grantResult, String... permission) {
        }

        @Override
        public void onShowRequestPermissionRationale(int requestCode, boolean showSettingDlg, String... permission) {
            // When a rationale would be shown, the permission is simply requested again with the
            // same code.
            PermissionsDispatcher.requestPermissionsByFragment(FlightUseCarContactorFragment.this, 1, new String[]{"android.permission.READ_CONTACTS"});
        }

        @Override
        public void onPermissionsError(int requestCode, int[] grantResult, String error, String... permission) {
        }
    };

    /**
     * 通讯录选择
     */
    private View.OnClickListener contactButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The address book is read only through this permission check; the grant comes back
            // through permissionListener or onRequestPermissionsResult.
            PermissionsDispatcher.checkPermissionsByFragment(FlightUseCarContactorFragment.this, 1, permissionListener, new String[]{"android.permission.READ_CONTACTS"});
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults,null);
        // A grant for code 1 whose first result is PERMISSION_GRANTED starts the contact read here
        // as well.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            requestContactPhone();
        }
    }

    final void requestContactPhone() {
        getContactPhone(new CtripGetContactPhoneListener() {
            public void readContactPhone(String name, String phone, String country) {
                // A name longer than 20 by getSBCCaseLength is rejected with a single-button
                // dialog, and both inputs keep their old text.
                if (StringUtil.getSBCCaseLength(name) > 20) {
                    String message = FlightUtil.getString(R.string.flight_f3_prompt_name_cn_too_long);
                    showSingleButtonDialog(CtripBaseApplication.getInstance().getString(R.string.flight_remind), message, "", true, true, null);
                } else {
                    // A leading +86 is dropped, e.g. +86123 becomes 123; other numbers, and null,
                    // pass through unchanged.
                    phone = phone != null && phone.startsWith("+86") ? phone.substring(3) : phone;
                    phoneInfoBar.setEditorText(phone);
                    nameInfoBar.setEditorText(name);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys leave these null, and initViews then leaves the inputs blank.
            contactName = getArguments().getString("FLIGHT_USECAR_CONTACTNAME");
            contactPhone = getArguments().getString("FLIGHT_USECAR_CONTACTPHONE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PageCode = "flight_inland_usecar_passenger";
        View mainView = inflater.inflate(R.layout.flight_use_car_contactor_fragment, null);
        initViews(mainView);
        return mainView;
    }

    private void setupTitleBar(View mainView){
        TextView titleText = (TextView)mainView.findViewById(R.id.flight_title_text);
        titleText.setText("乘车人");

        TextView confirmButton = (TextView)mainView.findViewById(R.id.flight_text_header);
        confirmButton.setTextAppearance(CtripBaseApplication.getInstance(),R.style.PublicHeaderBtn);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(bottomClickListener);

        View back = mainView.findViewById(R.id.flight_back);
        back.setOnClickListener(bottomClickListener);
    }

    /**
     * The history views must be bound before refreshHistory runs, because it uses historyLayout
     * and historyList.
     */
    private void initViews(View mainView) {

        setupTitleBar(mainView);

        phoneInfoBar = (CtripEditableInfoBar) mainView.findViewById(R.id.f3_contact_phone);
        nameInfoBar = (CtripEditableInfoBar) mainView.findViewById(R.id.f3_contact_name);
        // Both inputs get the same clear icon, 18dp square, converted to device pixels.
        phoneInfoBar.setCleanImg(R.drawable.flight_ico_search_delete,
                DeviceInfoUtil.getPixelFromDip(18), DeviceInfoUtil.getPixelFromDip(18));
        nameInfoBar.setCleanImg(R.drawable.flight_ico_search_delete,
                DeviceInfoUtil.getPixelFromDip(18), DeviceInfoUtil.getPixelFromDip(18));
        if(!StringUtil.emptyOrNull(contactName)){
            nameInfoBar.setEditorText(contactName);
        }
        if(!StringUtil.emptyOrNull(contactPhone)){
            phoneInfoBar.setEditorText(contactPhone);
        }

        // 通讯录
        contactButton = (Button) mainView.findViewById(R.id.f3_btn_contact);
        contactButton.setOnClickListener(contactButtonClickListener);

        //history
        historyLayout = (RelativeLayout) mainView.findViewById(R.id.contactor_history);
        historyList = (ListView) mainView.findViewById(R.id.contact_history_list);
        deleteHistoryText = (TextView) mainView.findViewById(R.id.delete_history);
        deleteHistoryText.setOnClickListener(deleteHistoryClickListener);
        refreshHistory();
    }

    /**
     * 刷新历史列表
     */
    private void refreshHistory() {
        // When entries exist, the section is shown and a new adapter is filled; when the result is
        // null or empty, the whole section is hidden.
        String[] historyarr = getHistoryContacts();
        if (historyarr != null && historyarr.length > 0) {
            historyLayout.setVisibility(View.VISIBLE);

            historyAdapter = new ContactHistoryAdapter(this);
            historyList.setAdapter(historyAdapter);

            ArrayList<String> items = new ArrayList<>();
            for (String s : historyarr) {
                items.add(s);
            }
            historyAdapter.setContacts(items);

            historyList.setOnItemClickListener(historyItemClickListener);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for an unset or empty preference, otherwise the '|'-split entries; the pipe is
     * escaped because split takes a regex.
     */
    private String[] getHistoryContacts() {
        String contactors = FlightShareprefUtil.getIns().getPrefs().getString("key_flight_usecar_contactor", "");
        return StringUtil.emptyOrNull(contactors) ? null : contactors.split("\\|");
    }

    /**
     * 存储联系人到偏好设置
     */
    private void saveContactHistory(String name_phone) {
        // Trace: with ten stored entries and an unseen pair, the array is cut to the first nine,
        // the pair is prepended and ten remain. With A|B stored and B saved again, B is found,
        // skipped in the loop and prepended, giving B|A.
        int MAX_HISTORY = 10;
        String[] historyarr = getHistoryContacts();
        if (historyarr != null) {
            boolean contains = false;
            for (String str : historyarr) {
                // Matching ignores case, so entries that differ only in letter case count as the
                // same contact.
                if (name_phone.equalsIgnoreCase(str)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                // Only an unseen pair trims the array, to make room for it; the oldest entries sit
                // at the end and are dropped first.
                String[] tmp = new String[historyarr.length >= MAX_HISTORY ? MAX_HISTORY - 1 : historyarr.length];
                System.arraycopy(historyarr, 0, tmp, 0, historyarr.length < MAX_HISTORY ? historyarr.length : MAX_HISTORY - 1);
                historyarr = tmp;
            }
        }

        String history = "";
        if (historyarr != null && historyarr.length > 0) {
            for (String str : historyarr) {
                if (name_phone.equalsIgnoreCase(str)) {
                    // Skipping the match removes its old position, so the pair appears once, at
                    // the front.
                    continue;
                }
                history += "|" + str;
            }
        }

        history = name_phone + history;
        FlightShareprefUtil.getIns().put("key_flight_usecar_contactor", history, String.class);
    }

    /**
     * 清空历史联系人
     */
    final void clearHistory() {
        // An empty string makes getHistoryContacts return null, so the refresh hides the history
        // section.
        FlightShareprefUtil.getIns().put("key_flight_usecar_contactor", "", String.class);
        refreshHistory();
    }

    /**
     * 通用弹出单按钮
     */
    public void showSingleButtonDialog(String title, String context, String single, boolean canSpace, boolean isBackClose, String tag) {
        // The dialog shows the title, message and button text; a null tag becomes an empty one
        // before the builder receives it.
        if(tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setTag(tag);
        builder.setDialogContext(context);
        builder.setBackable(isBackClose);
        builder.setDialogTitle(title);
        builder.setSingleText(single);
        builder.setSpaceable(canSpace);
        CtripDialogExchangeModel config = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), config, this, null);
    }

    /**
     * The null checks let this run even before the views are bound.
     */
    final void hideKeyboards() {
        if(nameInfoBar != null) {
            CtripInputMethodManager.hideSoftInput(nameInfoBar.getmEditText());
        }
        if(phoneInfoBar != null) {
            CtripInputMethodManager.hideSoftInput(phoneInfoBar.getmEditText());
        }
    }

    private String parseContactName(String nameAndPhone) {
        String[] nameAndPhoneArray = nameAndPhone.split("@flag");
        if(nameAndPhoneArray != null && nameAndPhoneArray.length >= 2) {
            return nameAndPhoneArray[0];
        }
        return "";
    }

    /**
     * Uses the same split as parseContactName but returns the second part: A@flag123 gives 123.
     */
    final String parseContactPhone(String nameAndPhone) {
        String[] nameAndPhoneArray = nameAndPhone.split("@flag");
        if(nameAndPhoneArray != null && nameAndPhoneArray.length >= 2) {
            return nameAndPhoneArray[1];
        }
        return "";
    }

    /**
     * Must be set before the user confirms; without it, a confirmed pair is only stored in
     * history.
     */
    public void setListener(ContactSelectListener listener) {
        this.listener = listener;
    }
}
