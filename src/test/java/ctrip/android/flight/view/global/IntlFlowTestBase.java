package ctrip.android.flight.view.global;

import ctrip.android.flight.view.HostScreens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.flight.bus.FlightBusObject;
import ctrip.android.flight.data.db.FlightDatabaseHandler;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;
import ctrip.business.schema.IntentHandlerUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The host's part for the international booking tests, as the launcher's HostSession plays it: the flight bus
 * object registered on the host Bus, onBundleCreate, the flight DB brought up, the page-info config read, a host
 * home page; URLs go through the host's URL dispatcher and the pages the module starts are built in turn.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // laid out and drawn with real text sizes, as the launcher shows the pages
public abstract class IntlFlowTestBase {

    protected Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Before
    public void startHost() {
        HostScreens.newProcess();
        app = RuntimeEnvironment.getApplication();
        FlightBusObject busObject = new FlightBusObject("flight");
        Bus.register(busObject);
        busObject.onBundleCreate();
        ((FlightDatabaseHandler) Bus.callData(app, "flight/db/getDatabaseHandler")).upgradeDatabase(app);
        Bus.callData(app, "flight/readFlightPageInfo");
        start(new Intent(app, CtripBaseActivity.class));
    }

    /** A date some days ahead, yyyy-MM-dd. */
    protected static String daysAhead(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return String.format(Locale.US, "%1$tY-%1$tm-%1$td", c);
    }

    protected void openUrl(String url) {
        IntentHandlerUtil.isJumpByUrl(url);
        settle();
    }

    protected Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper (answers post back from the request thread) and shows the pages started meanwhile. */
    protected void settle() {
        for (int round = 0; round < 8; round++) {
            idle();
            Intent next;
            boolean started = false;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
                started = true;
                idle();
            }
            if (!started && round > 1 && !HostScreens.backgroundBusy()) {
                break;
            }
        }
    }

    private void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            HostScreens.awaitBackground(40);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        if (intent.getComponent() == null) {
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (previous != null) {
                previous.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first shown text view whose text contains the given text, or null. */
    protected TextView text(String part) {
        return text(top().getWindow().getDecorView(), part);
    }

    protected static TextView text(View v, String part) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().toString().contains(part)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view with this id name (the module's ids), or null. */
    protected View view(String idName) {
        return view(top().getWindow().getDecorView(), app.getResources().getIdentifier(idName, "id", app.getPackageName()));
    }

    private static View view(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = view(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view as a person does: the clickable view around it, or its row in a list. */
    protected void tap(View v) {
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

    /** All shown texts of the current page, for messages. */
    protected String screenTexts() {
        StringBuilder sb = new StringBuilder(top().getClass().getSimpleName()).append(':');
        texts(top().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().length() > 0) {
            sb.append(" |").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Books CX391 for the member's saved passenger, fills the contact phone and submits; the order id sent to payment. */
    protected long submitOrder() {
        loginWithSavedPassenger();
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        tap(view("flt_id_book_button_025f"));
        return submit();
    }

    /** A member logged in, with one saved passenger (ZHANG/SAN, passport), as the host holds it after login. */
    protected void loginWithSavedPassenger() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        CtripPassengerModel passenger = new CtripPassengerModel();
        passenger.inforID = 1;
        passenger.nameEN = "ZHANG/SAN";
        passenger.lastName = "ZHANG";
        passenger.firstName = "SAN";
        passenger.birthday = "19900101";
        passenger.gender = 1;
        passenger.nationality = "CN";
        passenger.idCardChildModel = new IDCardChildModel(2, "护照");
        passenger.idCardChildModel.iDCardNo = "E12345678";
        passenger.idCardChildModel.iDCardTimelimit = "20351231";
        passenger.idCardChildModel.flag = 2;
        passenger.iDCardOperateItemList.add(passenger.idCardChildModel);
        ArrayList<CtripPassengerModel> saved = new ArrayList<CtripPassengerModel>();
        saved.add(passenger);
        CtripPassengerManager.getInstance().setPassengerList(saved);
    }

    /** On the fill-in page: types the contact phone and submits; the order id the backend gave, sent to payment. */
    protected long submit() {
        typeInto("global_contact_phone", "13800138000");
        int before = CtripPayProxy.commits.size();
        tap(view("text_submit"));
        // the order the backend created goes to payment
        assertEquals(screenTexts(), before + 1, CtripPayProxy.commits.size());
        return CtripPayProxy.commits.get(before).getLong("order_id");
    }

    protected void typeInto(String idName, String text) {
        EditText editor = editor(view(idName));
        editor.setText(text);
        settle();
    }

    private static EditText editor(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editor(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
