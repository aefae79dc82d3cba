/*
 * A debug panel that reads and edits process-wide static switches and URLs: the inland and
 * international X product debug flags, the international confirm flag, the use-car page URL, the
 * inquire X RN URL and the RN debug server URL. onCreateView fills each control from the current
 * static value, then bindListeners wires the controls so changes write straight back to those
 * statics. Switches and the two text watchers apply on every change, while the use-car and inquire
 * X URLs apply only when their confirm buttons are pressed. Another button opens the server AB
 * test settings fragment in this fragment's container.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.fragment.FlightABtestFromServerFragment;
import ctrip.android.flight.view.common.fragment.FlightBaseFragment;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.global.config.FlightIntlConfirmConfig;
import ctrip.android.flight.view.h5.FlightH5BusinessJobProxy;
import ctrip.android.flight.viewmodel.global.FlightIntlXProductProxy;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandXProductProxy;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

import org.json.JSONObject;

public class FlightXDebugFragment extends FlightBaseFragment{

    public static final String TAG = "tag_flight_inland_x_debug_fragment";
    private View rootView;
    private CtripFlightSimpleSwitch xUseDebugSwitch;
    private CtripFlightSimpleSwitch intlConfirmSwitch;
    private View intlUseCarUrlConfirmBtn;
    private EditText intlUseCarUrlEdit;
    private Button abtestSettingBtn;
    private CtripFlightSimpleSwitch intlXUseDebugSwitch;
    private EditText intlXUseUrlEdit;
    private CtripFlightSimpleSwitch rnDebugSwitch;
    private EditText rnDebugServerIp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // container.
        rootView = inflater.inflate(R.layout.flight_inland_x_debug_fragment, null);
        xUseDebugSwitch = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.x_use_debug_switch);
        intlConfirmSwitch = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.flight_intl_confirm_switch);
        intlUseCarUrlConfirmBtn = rootView.findViewById(R.id.intl_use_car_url_confirm_btn);
        intlUseCarUrlEdit = (EditText)rootView.findViewById(R.id.intl_use_car_url_edit);
        // Pre-filled with the current value, so pressing confirm without editing stores the same
        // URL back.
        intlUseCarUrlEdit.setText(FlightUrls.FlightIntlUseCarPageNonParamUrl);
        // Kept as a local; the confirm listener looks the view up again by id.
        EditText mInquireXUrlEdit = (EditText) rootView.findViewById(R.id.inquire_x_url_edit);
        mInquireXUrlEdit.setText(FlightUrls.FlightInquireXEntryRNUrl);

        abtestSettingBtn=(Button) rootView.findViewById(R.id.flight_from_service_abtest_setting);

        intlXUseDebugSwitch = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.intl_x_use_debug_switch);
        intlXUseUrlEdit = (EditText)rootView.findViewById(R.id.intl_x_use_url_edit);
        // Starts non-focusable; the switch listener bound later turns focus on only when
        // international X debug is on.
        intlXUseUrlEdit.setFocusable(false);
        intlXUseUrlEdit.setFocusableInTouchMode(false);
        intlXUseUrlEdit.setText(FlightIntlXProductProxy.sDebugModule);
        rnDebugSwitch = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.flight_rn_debug_switch);
        rnDebugServerIp =(EditText)rootView.findViewById(R.id.flight_rn_debug_server_ip);
        // Filled before its watcher is added, so this initial text does not write back to the
        // static.
        rnDebugServerIp.setText(FlightUrls.FlightRNTestUrl);
        // Runs after every view is found, since the listeners read these fields.
        bindListeners();
        return rootView;
    }

    private void bindListeners(){
        xUseDebugSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FlightInlandXProductProxy.sIsDebug=isChecked;
            }
        });
        // The listener is attached before setChecked, so if setting the stored value fires it, it
        // only writes that same value back.
        xUseDebugSwitch.setChecked(FlightInlandXProductProxy.sIsDebug);
        intlConfirmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FlightIntlConfirmConfig.getInstance().intlConfirmEnabled=isChecked;
            }
        });
        intlConfirmSwitch.setChecked(FlightIntlConfirmConfig.getInstance().intlConfirmEnabled);
        intlUseCarUrlConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the edit text only at this moment; typing alone changes nothing.
                FlightUrls.FlightIntlUseCarPageNonParamUrl=intlUseCarUrlEdit.getText().toString();
            }
        });
        rootView.findViewById(R.id.inquire_x_url_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText mInquireXUrlEdit = (EditText) rootView.findViewById(R.id.inquire_x_url_edit);
                FlightUrls.FlightInquireXEntryRNUrl=mInquireXUrlEdit.getText().toString();
                try {
                    FlightH5BusinessJobProxy mProxy = new FlightH5BusinessJobProxy();
                    // Asks the H5 job proxy to run job "10005" with ENTERANCE_NEED_RELOAD set to
                    // 1; any exception, including a JSON parse failure, is caught and ignored,
                    // leaving the new URL stored.
                    mProxy.doBusinessJob("10005", null, new JSONObject(
                                    "{\"ENTERANCE_NEED_RELOAD\":1}")
                            , null);
                } catch (Exception e) {
                }
            }
        });

        abtestSettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlightABtestFromServerFragment flightABtestFromNetworkFragment=new FlightABtestFromServerFragment();
                // getId() is the container this fragment sits in, so the AB test fragment is added
                // to that same container under its own tag.
                CtripFragmentExchangeController.addFragment(getFragmentManager(),flightABtestFromNetworkFragment,getId(),
                        "tag_flight_abtest_from_server_fragment");
            }
        });

        intlXUseDebugSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FlightIntlXProductProxy.sIsDebug = isChecked;
                // Unchecked makes the module name field read-only; checked makes it editable and
                // focuses it so typing can start at once.
                if (!isChecked) {
                    intlXUseUrlEdit.setFocusable(false);
                    intlXUseUrlEdit.setFocusableInTouchMode(false);
                } else {
                    intlXUseUrlEdit.setFocusable(true);
                    intlXUseUrlEdit.setFocusableInTouchMode(true);
                    intlXUseUrlEdit.requestFocus();
                }
            }
        });
        // Runs after the listener is attached, so a stored true that changes the switch state also
        // makes the name field editable; otherwise it stays non-focusable from onCreateView.
        intlXUseDebugSwitch.setChecked(FlightIntlXProductProxy.sIsDebug);
        intlXUseUrlEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke pushes the whole current text; the initial setText ran before
                // this watcher existed, so it does not trigger this.
                FlightIntlXProductProxy.setDebugModuleName(intlXUseUrlEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Set before the listener is attached, so the initial state never runs the listener and
        // the server field's starting focusability comes from the layout, not from this switch.
        rnDebugSwitch.setChecked(FlightUrls.ENABLE_RN_DEBUG_URL);
        rnDebugSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FlightUrls.ENABLE_RN_DEBUG_URL=isChecked;
                // Same toggle as the international switch: off blocks editing the server field, on
                // enables it and focuses it.
                if (!isChecked) {
                    rnDebugServerIp.setFocusable(false);
                    rnDebugServerIp.setFocusableInTouchMode(false);
                } else {
                    rnDebugServerIp.setFocusable(true);
                    rnDebugServerIp.setFocusableInTouchMode(true);
                    rnDebugServerIp.requestFocus();
                }
            }
        });
        rnDebugServerIp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change overwrites the RN test URL at once, even while the RN debug
                // switch is off.
                FlightUrls.FlightRNTestUrl = rnDebugServerIp.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

}
