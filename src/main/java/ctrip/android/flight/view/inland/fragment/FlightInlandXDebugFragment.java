/*
 * Shows a debug screen whose only control is a switch bound to the static
 * FlightInlandXProductProxy.sIsDebug flag: the switch starts from the flag's current value, and
 * each toggle writes back to it, so the setting outlives this fragment.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import ctrip.android.flight.R;
import ctrip.android.flight.view.common.fragment.FlightBaseFragment;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandXProductProxy;

public class FlightInlandXDebugFragment extends FlightBaseFragment {
    public static final String TAG = "tag_flight_inland_x_debug_fragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout attributes on the XML root are ignored when inflating.
        View rootView = inflater.inflate(R.layout.flight_inland_x_debug_fragment, null);
        CtripFlightSimpleSwitch simpleSwitch = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.x_use_debug_switch);
        simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is static, so the new value is shared by every reader in the process.
                FlightInlandXProductProxy.sIsDebug = isChecked;
            }
        });
        // This runs after the listener is attached, so any callback it fires writes the flag's own
        // value back unchanged.
        simpleSwitch.setChecked(FlightInlandXProductProxy.sIsDebug);
        return rootView;
    }
}
