package ctrip.android.flight.view.inquire;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.view.HostScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.Calendar;

/**
 * The inquire page as the host opens it (the class flight/GET_INQUIRE_CLASS gives), driven by taps
 * on views by id name or text; city list cells are found in the rows its adapter gives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class InquireTestBase {

    protected HostScreens host;

    @Before
    public void startHost() throws Exception {
        host = new HostScreens();
    }

    @After
    public void plainDisplay() {
        ShadowView.setUseRealDrawTraversals(false);
        ShadowView.setUseRealViewAnimations(false);
    }

    /**
     * The display as on a device, for the round-trip calendar: frames at its pace (the calendar asks
     * for a layout from each layout pass), views drawn each frame and their animations run while
     * drawn (it takes taps once its animations have ended).
     */
    protected static void displayAsDevice() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowView.setUseRealDrawTraversals(true);
        ShadowView.setUseRealViewAnimations(true);
    }

    protected void openInquire() {
        Class<?> inquire = (Class<?>) Bus.callData(host.app, "flight/GET_INQUIRE_CLASS");
        host.open(new Intent(host.app, inquire));
    }

    /** The visible view with this id name on the page (or the dialog over it). */
    protected View view(String idName) {
        for (View root : roots()) {
            View v = byId(root, idName);
            if (v != null) return v;
        }
        throw new AssertionError("no view #" + idName + " on " + host.dump());
    }

    protected void tap(String idNameOrText) {
        View v = null;
        for (View root : roots()) {
            if (v == null) v = byId(root, idNameOrText);
        }
        if (v == null) {
            host.tap(idNameOrText);
            return;
        }
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners() || c.isClickable()) {
                c.performClick();
                break;
            }
        }
        host.settle();
    }

    protected String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    protected String texts() {
        return host.dump();
    }

    private View[] roots() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View page = host.top().getWindow().getDecorView();
        if (dialog != null && dialog.isShowing()) return new View[]{dialog.getWindow().getDecorView(), page};
        return new View[]{page};
    }

    private static View byId(View v, String name) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0x01) {
            try {
                if (name.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byId(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the city with this name in a city list: its cell in a grid row, or its row. */
    protected void pickCity(String listIdName, String name) {
        AdapterView<?> list = (AdapterView<?>) view(listIdName);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, (ViewGroup) list);
            View cell = withText(row, name);
            if (cell == null) continue;
            for (View c = cell; c != null && c != row.getParent(); c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (c.hasOnClickListeners()) {
                    c.performClick();
                    host.settle();
                    return;
                }
            }
            list.performItemClick(row, i, list.getAdapter().getItemId(i));
            host.settle();
            return;
        }
        throw new AssertionError("no city \"" + name + "\" in list #" + listIdName);
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a day of the calendar page (the cell under its month's title, "2026年12月"), then waits as a person does. */
    protected void tapDay(Calendar day) {
        String month = String.format("%d年%02d月", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1);
        String date = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        View cell = dayCell(host.top().getWindow().getDecorView(), month, date, new boolean[1]);
        if (cell == null) throw new AssertionError("no day " + month + date + " on " + host.dump());
        for (View c = cell; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners()) {
                c.performClick();
                host.settle();
                host.settle();
                return;
            }
        }
        throw new AssertionError("day " + month + date + " takes no taps");
    }

    /** The text of a day's cell on the calendar page: its date, holiday and fare. */
    protected String dayText(Calendar day) {
        String month = String.format("%d年%02d月", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1);
        View cell = dayCell(host.top().getWindow().getDecorView(), month, String.valueOf(day.get(Calendar.DAY_OF_MONTH)), new boolean[1]);
        if (cell == null) throw new AssertionError("no day " + month + day.get(Calendar.DAY_OF_MONTH) + " on " + host.dump());
        return ((TextView) cell).getText().toString();
    }

    private static View dayCell(View v, String month, String date, boolean[] inMonth) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (t.matches("\\d{4}年\\d{2}月")) inMonth[0] = t.equals(month);
            else if (inMonth[0] && (t.equals(date) || t.startsWith(date + " ") || t.startsWith(date + "\n"))) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = dayCell(((ViewGroup) v).getChildAt(i), month, date, inMonth);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static Calendar daysAhead(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    /** "12-18", as the page shows a date before its weekday. */
    protected static String monthDay(Calendar c) {
        return String.format("%02d-%02d", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** Picks a city on the city list's second tab (international). */
    protected void pickIntlCity(String name) {
        java.util.List<View> tabs = new java.util.ArrayList<>();
        radioButtons(host.top().getWindow().getDecorView(), tabs);
        tabs.get(tabs.size() - 1).performClick(); // the shown tab group's second tab
        host.settle();
        pickCity("host_id_list_view_01bf", name);
    }

    private static void radioButtons(View v, java.util.List<View> out) {
        if (v instanceof android.widget.RadioButton && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) radioButtons(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps a wheel (in the layout with this id name) this many rows below its middle row, as a person taps a number under the chosen one. */
    protected void tapWheelRowsDown(String layoutIdName, int rows) {
        View wheel = view(layoutIdName).findViewById(ctrip.android.flight.R.id.flight_passenger_select_wheelView);
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 7f;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        host.settle();
        host.settle();
    }
}
