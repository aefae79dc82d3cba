package ctrip.android.flight.view.rn;

import ctrip.android.flight.view.HostScreens;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.flight.bus.FlightBusObject;
import ctrip.android.flight.data.db.FlightDatabaseHandler;
import ctrip.base.component.CtripBaseApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * What the host does before it calls the flight bundle: registers new FlightBusObject("flight") on the Bus,
 * calls onBundleCreate and shows a page of its own (the current activity the jobs are given).
 */
public abstract class HostBundleTest {

    protected Activity home;

    @Before
    public void startBundle() {
        HostScreens.newProcess();
        FlightBusObject busObject = new FlightBusObject("flight");
        Bus.register(busObject);
        busObject.onBundleCreate();
        ((FlightDatabaseHandler) Bus.callData(null, "flight/db/getDatabaseHandler")).upgradeDatabase(CtripBaseApplication.getInstance());
        home = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
    }

    /** An RN page calls flight/rn/op as CRNFlightPlugin does; the answers land in the returned list. */
    protected Answers rn(String op, String json) throws Exception {
        Answers answers = new Answers();
        Bus.asyncCallData(CtripBaseApplication.getInstance().getCurrentActivity(), "flight/rn/" + op, null, new JSONObject(json), answers);
        settle();
        return answers;
    }

    /** Lets the requests' worker threads answer and the main looper run what they post. */
    protected static void settle() {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper();
            HostScreens.awaitBackground(40);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The next activity the module started, built and shown as the host shows it. */
    protected Activity showNextStarted() {
        Intent next = shadowOf(CtripBaseApplication.getInstance()).getNextStartedActivity();
        if (next == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** An RN callback that keeps what it is called with. */
    public static class Answers implements Callback {
        public final List<Object[]> calls = new ArrayList<>();

        @Override
        public void invoke(Object... args) {
            calls.add(args);
        }
    }
}
