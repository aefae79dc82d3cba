/*
 * Debug screen for opening a React Native bundle URL. A switch shows and writes the static flag
 * FlightUrls.ENABLE_SHARE_RN_PASSENGER_DATA. An edit field, prefilled with a local bundle URL,
 * feeds two buttons: one starts FlightRNFloatLayerActivity with the URL, and the other passes it
 * to CtripH5Manager.openUrl. The fragment itself is the click listener for both buttons, so
 * onClick picks the action by view id.
 */
package ctrip.android.flight.view.debug.fragment;

import ctrip.android.flight.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import ctrip.android.flight.view.common.fragment.FlightBaseFragment;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.rn.FlightRNFloatLayerActivity;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.foundation.util.LogUtil;

public class FlightRNDebugFragment extends FlightBaseFragment implements View.OnClickListener{
    private CtripFlightSimpleSwitch shareDataSwitch;

    private EditText urlEdit;
    private Button openActivityButton;
    private Button openH5Button;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_rn_debug_layout,null);
        shareDataSwitch = (CtripFlightSimpleSwitch) view.findViewById(R.id.debug_enable_share_data);
        // The switch is given the current flag value before its listener is attached, so filling
        // it in does not write the flag back.
        shareDataSwitch.setChecked(FlightUrls.ENABLE_SHARE_RN_PASSENGER_DATA);
        shareDataSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.v("onCheckedChanged","isChecked " + isChecked);
                FlightUrls.ENABLE_SHARE_RN_PASSENGER_DATA = isChecked;
            }
        });

        urlEdit = (EditText) view.findViewById(R.id.debug_rn_url_edit);
        urlEdit.setText("http://" + System.getProperty("flight.debug.host", "127.0.0.1") + ":5389/index.android.bundle?CRNModuleName=flight_passenger&CRNType=1&platform=android");
        openActivityButton = (Button) view.findViewById(R.id.debug_rn_open_activity_button);
        openH5Button = (Button) view.findViewById(R.id.debug_rn_open_h5_button);

        openActivityButton.setOnClickListener(this);
        openH5Button.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        //打开CRNActivity
        if(v.getId() == R.id.debug_rn_open_activity_button){
            // The URL is read when the button is clicked, so edits made after the view was created
            // are used; it travels under the "CRN_URL" extra.
            String url = urlEdit.getText().toString();
            Intent intent = new Intent(getActivity(), FlightRNFloatLayerActivity.class);
            intent.putExtra("CRN_URL", url);
            startActivity(intent);
        }
        //openUrl
        else if(v.getId() == R.id.debug_rn_open_h5_button){
            String url = urlEdit.getText().toString();
            CtripH5Manager.openUrl(getActivity(), url, "");
        }
    }
}
