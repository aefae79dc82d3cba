// Stand-in for the host's plant-home frame (ctrip.business.planthome.CtripPlantHomeActivity): asks the bus for the
// page (a Fragment) under the bus name it was started with, passing its arguments, and shows it; with no such page it
// shows the bus name. The plant home is the newer, androidx-based host: the frame is an androidx FragmentActivity and
// its pages are androidx Fragments (PlantHomeBaseFragment); the older host's support-library pages stay as they are.
package ctrip.business.planthome;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.bus.Bus;

public class CtripPlantHomeActivity extends FragmentActivity {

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
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) page, busName).commitNow();
            }
        } else {
            TextView view = new TextView(this);
            view.setText(busName);
            setContentView(view);
        }
    }
}
