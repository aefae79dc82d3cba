// Stand-in for the host's plant-home frame (ctrip.business.planthome.CtripPlantHomeActivity): asks the bus for the
// page (a Fragment) under the bus name it was started with, passing its arguments, and shows it; with no such page it
// shows the bus name.
package ctrip.business.planthome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.bus.Bus;

public class CtripPlantHomeActivity extends CtripBaseActivity {

    public static final String BUS_NAME = "plant_home_bus_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String busName = getIntent().getStringExtra(BUS_NAME);
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Object page = busName == null ? null : Bus.callData(this, busName, args);
        if (page instanceof Fragment) {
            if (savedInstanceState == null) {
                ((Fragment) page).setArguments(args);
                CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), (Fragment) page, busName);
            }
        } else {
            TextView view = new TextView(this);
            view.setText(busName);
            setContentView(view);
        }
    }
}
