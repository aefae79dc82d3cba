package ctrip.android.flight.bus;

import ctrip.android.flight.view.HostScreens;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.flight.data.db.FlightDatabaseHandler;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.business.login.CtripLoginManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Does what the host does with the bundle (as the launcher's HostSession): registers the bus object, calls
 * onBundleCreate, upgrades the flight database from the handler the bus hands out, and shows a blank host page
 * from which the jobs are called.
 */
public abstract class FlightBusTestBase {

    protected Application app;
    protected CtripBaseActivity home;

    @Before
    public void startBundle() {
        HostScreens.newProcess();
        app = RuntimeEnvironment.getApplication();
        FlightBusObject busObject = new FlightBusObject("flight");
        Bus.register(busObject);
        busObject.onBundleCreate();
        // a fresh install (the module keeps its preferences object across the tests' applications)
        FlightShareprefUtil.remove(FlightShareprefUtil.KEY_REPLACE_DB_VERSION);
        ((FlightDatabaseHandler) Bus.callData(app, "flight/db/getDatabaseHandler")).upgradeDatabase(app);
        home = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void logOut() {
        CtripLoginManager.logout();
    }

    protected Object call(String jobId, Object... args) {
        return Bus.callData(home, jobId, args);
    }

    /** Runs the main looper (and lets background requests post back) until the condition holds, at most ~5 s. */
    protected void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
    }

    /** The next Activity the job started, after pending work has run. */
    protected Intent started() throws Exception {
        final Intent[] next = new Intent[1];
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(app).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    protected static String startedClass(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The URL an H5 container was started for. */
    protected static String h5Url(Intent intent) {
        return intent.getStringExtra(H5Fragment.URL_LOAD);
    }
}
