package ctrip.android.flight.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.bus.FlightBusObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test helper: plays the host's part as the launcher's HostSession does (registers the flight bus
 * object, onBundleCreate, the DB and page-info bootstrap) and shows the activities the module
 * starts, in turn, handing results back when one finishes.
 */
public class HostScreens {

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> startedBy = new ArrayList<>();

    public HostScreens() throws Exception {
        newProcess();
        FlightBusObject busObject = new FlightBusObject("flight");
        Bus.register(busObject);
        busObject.onBundleCreate();
        Object dbHandler = Bus.callData(app, "flight/db/getDatabaseHandler");
        dbHandler.getClass().getMethod("upgradeDatabase", android.content.Context.class).invoke(dbHandler, app);
        Bus.callData(app, "flight/readFlightPageInfo");
        start(new Intent(app, ctrip.android.basebusiness.activity.CtripBaseActivity.class));
    }

    /**
     * Each test is a new app process: the host's double-tap guards start afresh (Robolectric's clock
     * restarts each test), nobody is logged in, the module's preference singletons let go of the last
     * test's app, the transition pages' shared class index is unset, and no animation of the last test's pages runs
     * (those the library keeps per thread would run on against this test's restarted clock).
     */
    public static void newProcess() {
        try {
            resetStatic("ctrip.business.util.CheckDoubleClick", "lastClickTime", 0L);
            resetStatic("ctrip.base.core.util.CheckDoubleClick", "lastClickTime", -500L);
            java.lang.reflect.Field index = Class.forName("ctrip.android.flight.view.inland.fragment.FlightTransitionBaseFragment").getDeclaredField("mSelectSpaceIndex");
            index.setAccessible(true);
            index.setInt(null, -1);
            // the host sets the application context at start: this process's own app, so its files (databases) are its own
            ctrip.foundation.FoundationContextHolder.context = null;
            ctrip.business.login.CtripLoginManager.logout();
            com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
            ctrip.business.login.CtripLoginManager.loginRequests.clear();
            // nor does the backend hold an earlier test's orders (its repeat-order check would find them); their ids stay taken
            Class<?> store = Class.forName("backend.OrderStore");
            java.lang.reflect.Field orders = store.getDeclaredField("orders");
            orders.setAccessible(true);
            ((java.util.Map<?, ?>) orders.get(store.getMethod("getInstance").invoke(null))).clear();
            for (Object prefs : new Object[] {ctrip.android.flight.data.file.FlightShareprefUtil.getIns(),
                    ctrip.android.flight.view.common.util.FlightShareprefUtil.getIns()}) {
                java.lang.reflect.Field f = prefs.getClass().getDeclaredField("prefs");
                f.setAccessible(true);
                f.set(prefs, null);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void resetStatic(String className, String field, long value) throws Exception {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.setLong(null, value);
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Starts an activity as the module does, then shows what follows. */
    public Activity open(Intent intent) {
        top().startActivity(intent);
        settle();
        return top();
    }

    /** Runs the main looper (background answers post back) and follows started and finished pages. */
    public void settle() {
        for (int round = 0; round < 8; round++) {
            idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
                changed = true;
                idle();
            }
            changed |= dropFinished();
            if (!changed && round > 1) {
                awaitBackground(40); // a request the last idle started may not have reached the module's code yet
                if (!backgroundBusy()) break;
            }
        }
    }

    private void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 4; i++) {
            looper.idle();
            awaitBackground(40);
        }
        looper.idleFor(Duration.ofMillis(300));
        looper.idle();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        if (intent.getComponent() == null) {
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (previous != null) previous.pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            startedBy.add(intent);
            controller.setup();
            if (previous != null) previous.stop();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private boolean dropFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i > 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            Intent startedWith = startedBy.get(i);
            int resultCode = shadowOf(c.get()).getResultCode();
            Intent resultData = shadowOf(c.get()).getResultIntent();
            c.pause().stop().destroy();
            stack.remove(i);
            startedBy.remove(i);
            changed = true;
            if (wasTop) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                try {
                    shadowOf(below.get()).receiveResult(startedWith, resultCode, resultData);
                } catch (Throwable ignored) {
                    // not started for a result
                }
                below.restart().resume();
            }
        }
        return changed;
    }

    /** Settles until a view with this text shows (background answers may take a while). */
    public View waitFor(String text) {
        for (int i = 0; i < 40; i++) {
            settle();
            View v = find(text);
            if (v != null) return v;
        }
        throw new AssertionError("no view \"" + text + "\" on " + dump());
    }

    /** Clicks the view with this text (a dialog on top first); an item of a list is clicked as an item. */
    public void tap(String text) {
        View v = waitFor(text);
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView && !c.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            if (c.isClickable() || c.hasOnClickListeners()) {
                c.performClick();
                settle();
                return;
            }
        }
        v.performClick();
        settle();
    }

    public View find(String text) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        for (int pass = 0; pass < 2; pass++) {
            for (View root : roots) {
                View v = find(root, text, pass);
                if (v != null) return v;
            }
        }
        return null;
    }

    private View find(View v, String text, int pass) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText() != null) {
            String t = ((TextView) v).getText().toString().trim();
            if (pass == 0 ? t.equals(text) : t.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text, pass);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts of the top page and a dialog over it. */
    public String dump() {
        StringBuilder sb = new StringBuilder(top().getClass().getSimpleName()).append(':');
        texts(top().getWindow().getDecorView(), sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append(" | dialog:");
            texts(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().length() > 0) {
            sb.append(" [").append(((TextView) v).getText().toString().replace('\n', ' ')).append(']');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    /**
     * Sleeps a moment, then longer (up to 20 s) while another thread still runs the module's or the
     * backend's code (a request and its answer): a loaded machine answers slowly.
     */
    public static void awaitBackground(long millis) {
        long end = System.currentTimeMillis() + 20000;
        do {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                return;
            }
        } while (backgroundBusy() && System.currentTimeMillis() < end);
    }

    /** Whether another thread still runs the module's or the backend's code. */
    public static boolean backgroundBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Thread.currentThread() || e.getKey().getState() == Thread.State.NEW
                    || e.getKey().getState() == Thread.State.TERMINATED) continue;
            for (StackTraceElement f : e.getValue()) {
                if (f.getClassName().startsWith("java.net.") || f.getClassName().startsWith("sun.nio.")) break; // a server waiting for a call
                String c = f.getClassName();
                if (c.startsWith("ctrip.") || c.startsWith("com.ctrip.") || c.startsWith("backend.")) return true;
            }
        }
        return false;
    }
}
