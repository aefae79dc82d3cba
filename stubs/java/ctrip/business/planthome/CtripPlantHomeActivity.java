// Stand-in for the host's plant-home frame (ctrip.business.planthome.CtripPlantHomeActivity): asks the bus for the
// page (a Fragment) under the bus name it was started with, passing its arguments, and shows it; with no such page it
// shows the bus name. A result for the frame goes on to its pages.
// The plant home is the newer host, built on androidx: the frame is an androidx FragmentActivity and its pages are
// androidx Fragments (PlantHomeBaseFragment: androidx view models, lifecycleScope, androidx-typed views). The older
// host's stand-ins (CtripBaseActivity, CtripBaseFragment, the dialogs) stay on the support library, and a plant-home
// page still opens some of their fragments (a bottom part, the cabin and passenger layers, dialogs). The frame hosts
// those too: it keeps a support-library fragment host over its own window, whose activity is a support
// FragmentActivity face of the frame (the older pages' getActivity(): it passes intents, services, views and starts
// to the frame) and whose fragments follow the frame's lifecycle. olderHostFragmentManager() gives its fragment
// manager to the host helpers (CtripFragmentExchangeController, CtripDialogManager) when a page of the frame hands
// them an androidx fragment manager.
package ctrip.business.planthome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.base.component.CtripBaseApplication;

public class CtripPlantHomeActivity extends FragmentActivity {

    public static final String BUS_NAME = "plant_home_bus_name";

    private OlderHostFace olderHostFace;
    private android.support.v4.app.FragmentController olderHost;
    private boolean olderHostActivityCreated = false;

    /** The older host's fragment manager of the plant-home frame in front, or null when no such frame is. */
    public static android.support.v4.app.FragmentManager olderHostFragmentManager() {
        Activity current = CtripBaseApplication.getInstance().getCurrentActivity();
        return current instanceof CtripPlantHomeActivity ? ((CtripPlantHomeActivity) current).olderHost.getSupportFragmentManager() : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        olderHostFace = new OlderHostFace(this);
        olderHost = android.support.v4.app.FragmentController.createController(new OlderHostCallback(olderHostFace, this));
        olderHost.attachHost(null);
        olderHost.dispatchCreate();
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

    @Override
    protected void onStart() {
        super.onStart();
        if (!olderHostActivityCreated) {
            olderHostActivityCreated = true;
            olderHost.dispatchActivityCreated();
        }
        olderHost.dispatchStart();
        olderHost.execPendingActions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        olderHost.dispatchResume();
        olderHost.execPendingActions();
    }

    @Override
    protected void onPause() {
        olderHost.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        olderHost.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        olderHost.dispatchDestroy();
        super.onDestroy();
    }

    /** A result for the frame (a page it started for one) goes on to the frame's pages. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // the older host's layers over the page close first
        if (olderHost.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            olderHost.getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /** The older host's fragments live in the frame's window, on the frame's thread. */
    private static class OlderHostCallback extends android.support.v4.app.FragmentHostCallback<OlderHostFace> {

        private final OlderHostFace face;
        private final CtripPlantHomeActivity frame;

        OlderHostCallback(OlderHostFace face, CtripPlantHomeActivity frame) {
            super(face, new Handler(Looper.getMainLooper()), 0);
            this.face = face;
            this.frame = frame;
        }

        @Override
        public OlderHostFace onGetHost() {
            return face;
        }

        @Override
        public LayoutInflater onGetLayoutInflater() {
            return LayoutInflater.from(frame).cloneInContext(face);
        }

        @Override
        public View onFindViewById(int id) {
            return frame.findViewById(id);
        }

        @Override
        public boolean onHasView() {
            return frame.getWindow() != null;
        }

        @Override
        public void onStartActivityFromFragment(android.support.v4.app.Fragment fragment, Intent intent, int requestCode, Bundle options) {
            frame.startActivityForResult(intent, requestCode, options);
        }
    }

    /** The frame as the older host's pages see their activity (a support FragmentActivity of the older host). */
    static class OlderHostFace extends CtripBaseActivity {

        private final CtripPlantHomeActivity frame;

        OlderHostFace(CtripPlantHomeActivity frame) {
            this.frame = frame;
            attachBaseContext(frame);
        }

        @Override
        public android.support.v4.app.FragmentManager getSupportFragmentManager() {
            return frame.olderHost.getSupportFragmentManager();
        }

        @Override
        public Object getSystemService(String name) {
            return frame.getSystemService(name);
        }

        @Override
        public Resources.Theme getTheme() {
            return frame.getTheme();
        }

        @Override
        public Intent getIntent() {
            return frame.getIntent();
        }

        @Override
        public Window getWindow() {
            return frame.getWindow();
        }

        @Override
        public <T extends View> T findViewById(int id) {
            return frame.findViewById(id);
        }

        @Override
        public void startActivity(Intent intent) {
            frame.startActivity(intent);
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            frame.startActivityForResult(intent, requestCode);
        }

        @Override
        public void finish() {
            frame.finish();
        }

        @Override
        public boolean isFinishing() {
            return frame.isFinishing();
        }

        @Override
        public Context getApplicationContext() {
            return frame.getApplicationContext();
        }
    }
}
