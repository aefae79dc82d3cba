package ctrip.android.flight.view.inland;

import ctrip.android.flight.view.HostScreens;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.bus.FlightBusObject;
import ctrip.android.flight.data.db.FlightDatabaseHandler;
import ctrip.business.schema.IntentHandlerUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part for the inland search-and-book tests, as the launcher's HostSession plays it: the
 * flight bus object registered on the host Bus and started, the database brought up, URLs handed to
 * the host's URL dispatcher, and the activities the module starts built and shown in turn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // laid out and drawn with real text sizes, as the launcher shows the pages
public abstract class InlandFlowTestBase {

    protected Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();

    /** Tests started so far in this sandbox (the bundle's classes, and their double-tap guards, live on between tests). */
    private static int testsStarted;

    @Before
    public void startBundle() {
        HostScreens.newProcess();
        // Each test starts the clock anew while the bundle's double-tap guards keep the time of an earlier test's
        // last tap: each test runs five minutes after the one before, so its first tap is no second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5 * ++testsStarted));
        app = RuntimeEnvironment.getApplication();
        FlightBusObject busObject = new FlightBusObject("flight");
        Bus.register(busObject);
        busObject.onBundleCreate();
        ((FlightDatabaseHandler) Bus.callData(app, "flight/db/getDatabaseHandler")).upgradeDatabase(app);
        Bus.callData(app, "flight/db/doAfterDBReady");
        Bus.callData(app, "flight/readFlightPageInfo");
    }

    @After
    public void closePages() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (Throwable ignored) {
                // a page that failed to come up
            }
        }
    }

    /** A ctrip://wireless/ URL through the host's URL dispatcher; the pages it opens are shown. */
    protected boolean openUrl(String url) {
        boolean handled = IntentHandlerUtil.isJumpByUrl(url);
        settle();
        return handled;
    }

    /** Starts a page as the host does and shows it (with what it starts in turn). */
    protected void start(Intent intent) {
        show(intent);
        settle();
    }

    /** The back key on the page in front; a page that finishes goes and the one below comes back. */
    protected void back() {
        top().onBackPressed();
        settle();
        ActivityController<? extends Activity> front = stack.get(stack.size() - 1);
        if (front.get().isFinishing()) {
            front.pause().stop().destroy();
            stack.remove(stack.size() - 1);
            stack.get(stack.size() - 1).resume();
            settle();
        }
    }

    protected Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until idle, waiting for answers of background requests, and shows started pages. */
    protected void settle() {
        for (int round = 0; round < 8; round++) {
            for (int i = 0; i < 4; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                HostScreens.awaitBackground(30);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Intent next;
            boolean started = false;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                show(next);
                started = true;
            }
            if (!started && round > 4 && !HostScreens.backgroundBusy()) break;
        }
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) {
        if (intent.getComponent() == null) return;
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the visible view with this id name or text (an item of a list by its row), as a person does. */
    protected void tap(String what) {
        View v = find(what);
        if (v == null) throw new AssertionError("no view \"" + what + "\" on " + top());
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

    /** A passenger entered in the fill-in page's passenger section (its add row). */
    protected void addPassenger() {
        type("passenger_add_name", "张三");
        type("passenger_add_card_no", "110101198503021234");
        tap("passenger_add");
    }

    /** Types into the text field with this id name, or the one inside the view with it (an info bar's). */
    protected void type(String idName, String text) {
        android.widget.EditText field = editor(find(idName));
        if (field == null) throw new AssertionError("no text field \"" + idName + "\" on " + top());
        field.setText(text);
        settle();
    }

    private static android.widget.EditText editor(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText found = editor(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    protected View find(String what) {
        View root = top().getWindow().getDecorView();
        for (int pass = 0; pass < 3; pass++) {
            View v = find(root, what, pass);
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View v, String what, int pass) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (pass == 0 && v.getId() != View.NO_ID && (v.getId() >>> 24) != 0x01) {
            try {
                if (what.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (pass > 0 && v instanceof TextView && ((TextView) v).getText() != null) {
            String text = ((TextView) v).getText().toString().trim();
            if (pass == 1 ? text.equals(what) : text.contains(what)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), what, pass);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of each row a list's adapter gives (drawn or not: the page may give the list little room). */
    protected List<String> rows(String listIdName) {
        AdapterView<?> list = (AdapterView<?>) find(listIdName);
        if (list == null) throw new AssertionError("no list \"" + listIdName + "\" on " + top());
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder sb = new StringBuilder();
            texts(list.getAdapter().getView(i, null, (ViewGroup) list), sb);
            rows.add(sb.toString());
        }
        return rows;
    }

    /** The fare (yuan) on the row of a list whose texts hold this text: the backend's fares move with the days ahead and the weekday. */
    protected int fare(String listIdName, String text) {
        for (String row : rows(listIdName)) {
            Matcher m = Pattern.compile("¥\\s*(\\d+)").matcher(row);
            if (row.contains(text) && m.find()) return Integer.parseInt(m.group(1));
        }
        throw new AssertionError("no fare on a row with \"" + text + "\" in " + rows(listIdName));
    }

    /** Taps the row of a list whose texts hold this text (rows the list has no room to draw too). */
    protected void tapRow(String listIdName, String text) {
        AdapterView<?> list = (AdapterView<?>) find(listIdName);
        List<String> rows = rows(listIdName);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                View row = list.getAdapter().getView(i, null, (ViewGroup) list);
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no row with \"" + text + "\" in " + rows);
    }

    /** The visible texts of the current page, one string. */
    protected String texts() {
        StringBuilder sb = new StringBuilder();
        texts(top().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
