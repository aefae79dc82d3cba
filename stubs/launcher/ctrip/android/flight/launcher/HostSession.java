package ctrip.android.flight.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.facebook.react.bridge.Callback;

import ctrip.android.bus.Bus;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.login.UserInfoViewModel;
import ctrip.business.planthome.CtripPlantHomeManager;
import ctrip.crn.proxy.utils.ReactNativeJson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Stands in for the host app at run time (not part of the module); started by {@link Launcher}.
 * Robolectric creates the host application stand-in (robolectric.properties). This class then does
 * what the host does with the flight bundle and no more: registers new FlightBusObject("flight")
 * on the host Bus, calls onBundleCreate and the bootstrap jobs flight/db/doAfterDBReady and
 * flight/readFlightPageInfo, hands ctrip://wireless/... URLs to the flight URL jobs as the host's
 * URL dispatcher does, and shows the activities the module starts. The bus classes are reached by
 * name, so this compiles before the bus is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPictureSurfaceView.class)
public class HostSession {

    static final String USAGE = String.join("\n",
            "Commands (several per line or argument list, separated by ';'):",
            "  flight/<job> [args...]        a bus job through the host Bus (Bus.callData; the async ids and",
            "                                flight/rn/<op> through Bus.asyncCallData, results printed as they come)",
            "      args: 12 -> Integer, 12L -> Long, 1.5 -> Double, true/false, null, {...} -> org.json.JSONObject,",
            "            [...] -> JSONArray, \"text\" or other words -> String, uri:<uri> -> Uri,",
            "            map:{...} -> HashMap<String,String>, bundle:{...} -> Bundle, error:<message> -> Exception",
            "  ctrip://wireless/<page>?k=v   a URL through the host's URL dispatcher (IntentHandlerUtil.isJumpByUrl):",
            "                                flight/handleURL (page, Uri), then flight/handleSchemeUrlByPageInfo",
            "  tap <view id name | text>     click a view of the current screen (or the dialog on top); a text: exact,",
            "                                then a text's first word (a calendar day \"22 ¥1190\"), then one holding it; one a",
            "                                finger reaches (not under a sheet laid over it) first",
            "  touch <view id name> <x> <y>  a finger's tap at that point of the view (pixels from its top left)",
            "  type <view id name> <text>    set the text of an EditText (or of the one inside the named view)",
            "  scroll <view id name | text> <dy>   a finger's swipe: the scroll view (or list) holding the view moves",
            "                                its content up by dy pixels (down for a negative dy)",
            "  wheel <view id name | text | dialog> <value>...   turn the wheels in the named view (or from the wheel",
            "                                showing the text on, or of the dialog on top) to these values, a row at a time",
            "  crn <plugin> <method> [{...}]  a React Native page's plugin call through the host's CRNPluginManager",
            "  h5 <tag> [{...}]              the H5 page in front calls the flight bundle's business job",
            "                                (flight/hybridBusinessJob) with this tag and JSON, as the host's H5 container",
            "  broadcast <action | receiver class> [{extras}]   a broadcast to the manifest's receivers",
            "  start <activity class | flight/<job giving a class>> [{extras}]   start a page as the host starts it",
            "  planthome [bus name]          open the host's plant-home frame (default flight/flightNewPlantHome)",
            "      {extras}: strings, numbers and booleans as such, a nested {...} as its JSON text",
            "  storage <domain> <key> <value>   write a value to the host's CTStorage, as an RN page does before it",
            "                                opens a page that reads it (e.g. flight_int_order_form's payload)",
            "  back                          press back on the current screen",
            "  login [userID] [nonmember]    log a user in at the host (then flight/login_handle_records); logout",
            "  show                          print the current screen",
            "  shot <file.png>               save a picture of the current screen",
            "  help | quit",
            "After each command: the job's result, then the current screen (activity, fragments, texts with",
            "view id names). Activities the module starts are built and shown in turn.",
            "Run: mvn -B -q test-compile exec:java -Dcmd='<commands>'   (no -Dcmd: commands from standard input;",
            "     after a build, mvn -B -q exec:java -Dexec.args=\"<commands>\" also works)");

    static final String BUS = "ctrip.android.bus.Bus";
    static final String BUS_OBJECT = "ctrip.android.bus.BusObject";
    static final String FLIGHT_BUS_OBJECT = "ctrip.android.flight.bus.FlightBusObject";
    static final String HOME = "ctrip.android.basebusiness.activity.CtripBaseActivity";
    static final String URL_DISPATCHER = "ctrip.business.schema.IntentHandlerUtil";
    static final List<String> ASYNC_JOBS = Arrays.asList(
            "flight/opChooseOrder", "flight/showMenu", "flight/getOrderInfo", "flight/execChatCommand");

    private Application app;
    private Class<?> bus;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> startedBy = new ArrayList<>();
    private Screen screen;
    private int loginAsksSeen;
    private boolean skippedFramePosted;
    private static Method drawChild;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        displayAsDevice();
        screen = new Screen();
        System.out.println("host application: " + app.getClass().getName());
        if (!startBundle()) {
            System.setProperty(Launcher.EXIT, "2");
            return;
        }
        String script = System.getProperty(Launcher.SCRIPT);
        if (script != null) {
            for (List<String> command : Commands.split(script)) {
                if (!run(command)) break;
            }
            return;
        }
        System.out.println("Reading commands from standard input ('help' lists them).");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            boolean go = true;
            for (List<String> command : Commands.split(line)) {
                if (!(go = run(command))) break;
            }
            if (!go) break;
        }
    }

    /**
     * The display as on a device (as the tests have it): frames at its pace of 16 ms on a clock that
     * moves only as the session lets time pass, views drawn each frame and their animations run.
     */
    private static void displayAsDevice() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowView.setUseRealDrawTraversals(true);
        ShadowView.setUseRealViewAnimations(true);
    }

    /**
     * A device's renderer draws every view of a shown window, one with no area too, and so runs its animation (a
     * page may act only at its end); the software canvas here skips a view with no area or outside its parent's
     * clip (quickReject), and its animation would never move on. While such a view animates, each frame, after its
     * draw, draws the view through its parent as the renderer does.
     */
    private final Runnable skippedAnimationsFrame = new Runnable() {
        @Override
        public void run() {
            skippedFramePosted = false;
            long time = AnimationUtils.currentAnimationTimeMillis();
            Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            for (View v : skippedAnimations()) {
                try {
                    if (drawChild == null) {
                        drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
                        drawChild.setAccessible(true);
                    }
                    drawChild.invoke(v.getParent(), canvas, v, time);
                } catch (Exception e) {
                    printError(e);
                }
            }
            frameForSkippedAnimations();
        }
    };

    private void frameForSkippedAnimations() {
        if (skippedFramePosted || skippedAnimations().isEmpty()) return;
        skippedFramePosted = true;
        Choreographer.getInstance().postCallback(Choreographer.CALLBACK_COMMIT, skippedAnimationsFrame, null);
    }

    private static List<View> skippedAnimations() {
        List<View> out = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getWindowVisibility() == View.VISIBLE) skippedAnimations(root, false, out);
        }
        return out;
    }

    /** Views drawn with a running animation that the software draw skips (it or a view above it). */
    private static void skippedAnimations(View v, boolean skipped, List<View> out) {
        Animation a = v.getAnimation();
        if ((v.getVisibility() != View.VISIBLE && a == null) || v.isLayoutRequested()) return; // laid out and drawn by the frame
        skipped |= v.getWidth() == 0 || v.getHeight() == 0 || quickRejected(v);
        if (skipped && a != null && !a.hasEnded() && v.getParent() instanceof ViewGroup) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) skippedAnimations(((ViewGroup) v).getChildAt(i), skipped, out);
        }
    }

    private static boolean quickRejected(View v) {
        try {
            if (privateFlags2 == null) {
                privateFlags2 = View.class.getDeclaredField("mPrivateFlags2");
                privateFlags2.setAccessible(true);
                java.lang.reflect.Field rejected = View.class.getDeclaredField("PFLAG2_VIEW_QUICK_REJECTED");
                rejected.setAccessible(true);
                quickRejectedFlag = rejected.getInt(null);
            }
            return (privateFlags2.getInt(v) & quickRejectedFlag) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static java.lang.reflect.Field privateFlags2;
    private static int quickRejectedFlag;

    /** The host's part at start: register the flight bus object, onBundleCreate, bootstrap jobs. */
    private boolean startBundle() throws Exception {
        Object busObject;
        try {
            bus = Class.forName(BUS);
            Class<?> busObjectClass = Class.forName(BUS_OBJECT);
            busObject = Class.forName(FLIGHT_BUS_OBJECT).getConstructor(String.class).newInstance("flight");
            Method register = null;
            for (Method m : bus.getMethods()) {
                if (java.lang.reflect.Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0].isAssignableFrom(busObjectClass)) {
                    register = m;
                }
            }
            if (register == null) throw new ClassNotFoundException(BUS + " has no static method taking a BusObject");
            register.invoke(null, busObject);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            System.out.println("The flight bus object isn't in the build yet (missing class " + e.getMessage() + ").");
            System.out.println("ctrip/android/flight/bus/ stays in build/left-out.txt until everything it imports"
                    + " compiles (host stand-ins, and the module's screens, senders and bridges it opens); then this runs.");
            System.out.println();
            System.out.println(USAGE);
            return false;
        }
        System.out.println("registered " + FLIGHT_BUS_OBJECT + "(\"flight\") on " + BUS);
        try {
            busObject.getClass().getMethod("onBundleCreate").invoke(busObject);
            System.out.println("onBundleCreate done");
        } catch (InvocationTargetException e) {
            printError(e.getCause());
        }
        try { // the host's DB layer brings the module's database up to date from the handler it hands out
            Object dbHandler = bus.getMethod("callData", Context.class, String.class, Object[].class)
                    .invoke(null, app, "flight/db/getDatabaseHandler", new Object[0]);
            if (dbHandler != null) dbHandler.getClass().getMethod("upgradeDatabase", Context.class).invoke(dbHandler, app);
        } catch (InvocationTargetException e) {
            printError(e.getCause());
        }
        run(Arrays.asList("flight/db/doAfterDBReady"));
        run(Arrays.asList("flight/readFlightPageInfo"));
        openHome();
        return true;
    }

    /** The host's home page, a blank host activity, so the jobs get an activity as the host's pages give them. */
    private void openHome() {
        try {
            Class<?> home = Class.forName(HOME);
            if (java.lang.reflect.Modifier.isAbstract(home.getModifiers())) return;
            System.out.println();
            System.out.println("host home page:");
            start(new Intent(app, home));
            settle();
            screen.print(top(), stackNames());
        } catch (ClassNotFoundException e) {
            // no host activity yet: jobs get the application as context
        }
    }

    /** Runs one command; false ends the session. */
    private boolean run(List<String> words) {
        if (words.isEmpty()) return true;
        List<String> command = new ArrayList<>();
        for (String w : words) command.add(w.replace("\u0000", ""));
        String head = command.get(0);
        System.out.println();
        System.out.println("> " + String.join(" ", command));
        if (Arrays.asList("tap", "touch", "type", "scroll", "wheel", "back", "shot", "h5").contains(head)) settle(); // the screen as it is by now
        try {
            if (head.equals("quit") || head.equals("exit")) {
                return false;
            } else if (head.equals("help")) {
                System.out.println(USAGE);
                return true;
            } else if (head.equals("show")) {
                // only the screen below
            } else if (head.equals("back")) {
                if (stack.isEmpty()) System.out.println("no screen to go back from");
                else { // the back key, as the device sends it: to a dialog on top, else to the page (its own key handling first)
                    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                    for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
                        android.view.KeyEvent key = new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK);
                        if (dialog != null && dialog.isShowing()) dialog.dispatchKeyEvent(key);
                        else top().dispatchKeyEvent(key);
                    }
                }
            } else if (head.equals("tap") && command.size() > 1) {
                screen.tap(top(), String.join(" ", command.subList(1, command.size())));
            } else if (head.equals("touch") && command.size() > 3) {
                screen.touch(top(), command.get(1), Float.parseFloat(command.get(2)), Float.parseFloat(command.get(3)));
            } else if (head.equals("type") && command.size() > 2) {
                screen.type(top(), command.get(1), String.join(" ", command.subList(2, command.size())));
            } else if (head.equals("scroll") && command.size() > 2) {
                screen.scroll(top(), String.join(" ", command.subList(1, command.size() - 1)), Integer.parseInt(command.get(command.size() - 1)));
            } else if (head.equals("wheel") && command.size() > 2) {
                screen.wheel(top(), command.get(1), command.subList(2, command.size()));
            } else if (head.equals("crn") && command.size() > 2) {
                crn(command.get(1), command.get(2), command.size() > 3 ? (JSONObject) Commands.value(words.get(3)) : new JSONObject());
            } else if (head.equals("h5") && command.size() > 1) {
                h5(command.get(1), command.size() > 2 ? (JSONObject) Commands.value(words.get(2)) : new JSONObject());
            } else if (head.equals("broadcast") && command.size() > 1) {
                broadcast(command.get(1), command.size() > 2 ? extras(words.get(2)) : null);
            } else if (head.equals("start") && command.size() > 1) {
                startPage(command.get(1), command.size() > 2 ? extras(words.get(2)) : null);
            } else if (head.equals("planthome")) {
                String name = command.size() > 1 ? command.get(1) : "flight/flightNewPlantHome";
                CtripPlantHomeManager.getInstance().startPlantHomeActivity(name, null);
                System.out.println("plant-home frame asked for " + name);
            } else if (head.equals("storage") && command.size() > 3) {
                ctrip.business.database.CTStorage.getInstance().set(command.get(1), command.get(2), String.join(" ", command.subList(3, command.size())), -1);
                System.out.println("storage " + command.get(1) + " / " + command.get(2) + " written");
            } else if (head.equals("login")) {
                UserInfoViewModel user = new UserInfoViewModel();
                user.userID = command.size() > 1 ? command.get(1) : "launcher";
                if (command.size() > 2 && command.get(2).equals("nonmember")) CtripLoginManager.loginNonMember(user);
                else CtripLoginManager.loginMember(user);
                System.out.println("logged in " + user.userID + (CtripLoginManager.isMemberLogin() ? " (member)" : " (non-member)"));
                job("flight/login_handle_records", new ArrayList<String>());
            } else if (head.equals("logout")) {
                CtripLoginManager.logout();
                System.out.println("logged out");
                job("flight/logout_handle_records", new ArrayList<String>());
            } else if (head.equals("shot") && command.size() > 1) {
                screen.shot(top(), command.get(1));
            } else if (head.contains("://")) {
                openUrl(head);
            } else if (head.contains("/")) {
                job(head, words.subList(1, words.size()));
            } else {
                System.out.println("unknown command: " + head + " ('help' lists the commands)");
                return true;
            }
        } catch (Throwable t) {
            printError(t);
        }
        settle();
        while (loginAsksSeen < CtripLoginManager.loginRequests.size()) {
            CtripLoginModel ask = CtripLoginManager.loginRequests.get(loginAsksSeen++);
            System.out.println("login page asked (type " + ask.loginType + "); nobody logs in here: use 'login'");
        }
        screen.print(top(), stackNames());
        return true;
    }

    private void job(String jobId, List<String> words) throws Throwable {
        List<Object> args = new ArrayList<>();
        for (String w : words) args.add(Commands.value(w));
        Context context = context();
        if (ASYNC_JOBS.contains(jobId) || jobId.startsWith("flight/rn/")) {
            if (jobId.startsWith("flight/rn/") && args.size() < 2) {
                if (args.isEmpty()) args.add(new JSONObject());
                args.add(printing("com.facebook.react.bridge.Callback", "rn callback"));
            }
            Method async = null;
            for (Method m : bus.getMethods()) if (m.getName().equals("asyncCallData") && m.getParameterTypes().length == 4) async = m;
            Object listener = printing(BUS_OBJECT + "$AsyncCallResultListener", "async result");
            invoke(async, context, jobId, listener, args.toArray());
            System.out.println("(asked; results print as they arrive)");
        } else {
            Object result = invoke(bus.getMethod("callData", Context.class, String.class, Object[].class),
                    context, jobId, args.toArray());
            System.out.println("result: " + Screen.describe(result));
        }
    }

    /** A call from a React Native page: the host's plugin registry runs the plugin method, the answer prints. */
    private void crn(String plugin, String method, JSONObject params) {
        boolean taken = CRNPluginManager.get().callFunction(top(), plugin, method, ReactNativeJson.convertJsonToMap(params),
                (Callback) printing("com.facebook.react.bridge.Callback", "rn callback"));
        System.out.println("CRNPluginManager.callFunction(" + plugin + ", " + method + ") -> " + taken);
    }

    /** A business tag from the H5 page in front, handed to the flight bundle's job as the host's H5 container does. */
    private void h5(String tag, JSONObject param) {
        H5Fragment page = h5Page(top() instanceof FragmentActivity ? ((FragmentActivity) top()).getSupportFragmentManager() : null);
        if (page == null) System.out.println("no H5 page in front (open one with an https:// URL): the job gets none");
        H5BusinessJob job = (H5BusinessJob) Bus.callData(context(), "flight/hybridBusinessJob");
        job.doBusinessJob(tag, page, param, (H5BusinessJob.BusinessResultListener) printing(
                "ctrip.android.view.h5.plugin.H5BusinessJob$BusinessResultListener", "h5 result"));
        System.out.println("flight/hybridBusinessJob " + job.getClass().getSimpleName() + " took tag " + tag);
    }

    /** The last shown H5 page among the fragments (and their children). */
    private static H5Fragment h5Page(FragmentManager manager) {
        H5Fragment found = null;
        if (manager == null) return null;
        for (Fragment f : manager.getFragments()) {
            if (f == null || !f.isAdded()) continue;
            if (f instanceof H5Fragment) found = (H5Fragment) f;
            H5Fragment child = h5Page(f.getChildFragmentManager());
            if (child != null) found = child;
        }
        return found;
    }

    /** A broadcast as the system sends it: by action to the receivers that take it, or to a receiver class (an alarm's). */
    private void broadcast(String target, Bundle extras) {
        Intent intent = new Intent(target);
        try {
            Class<?> type = Class.forName(target);
            if (BroadcastReceiver.class.isAssignableFrom(type)) intent = new Intent(app, type);
        } catch (ClassNotFoundException e) {
            // an action
        }
        if (extras != null) intent.putExtras(extras);
        app.sendBroadcast(intent);
        System.out.println("sent broadcast " + intent + Screen.extras(intent));
    }

    /** Starts a page as the host does with a class it has (a class name, or the class a bus job hands out). */
    private void startPage(String what, Bundle extras) throws Throwable {
        Object type = what.contains("/") ? Bus.callData(context(), what) : Class.forName(what);
        if (!(type instanceof Class)) {
            System.out.println(what + " gave no class: " + Screen.describe(type));
            return;
        }
        Intent intent = new Intent(context(), (Class<?>) type);
        if (extras != null) intent.putExtras(extras);
        context().startActivity(intent);
    }

    private static Bundle extras(String word) throws Exception {
        return (Bundle) Commands.value(word.startsWith("{") ? "bundle:" + word : word);
    }

    /** Hands the URL to the host's URL dispatcher, which asks flight/handleURL, then flight/handleSchemeUrlByPageInfo. */
    private void openUrl(String url) throws Throwable {
        Method jump = Class.forName(URL_DISPATCHER).getMethod("isJumpByUrl", String.class);
        System.out.println("IntentHandlerUtil.isJumpByUrl -> " + Screen.describe(invoke(jump, url)));
    }

    private Object invoke(Method m, Object... args) throws Throwable {
        try {
            return m.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** A listener/callback that prints what it is called with. */
    private Object printing(String interfaceName, final String label) {
        try {
            Class<?> type = Class.forName(interfaceName);
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] a) {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == a[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : label;
                    }
                    StringBuilder sb = new StringBuilder(label).append(":");
                    if (a != null) for (Object o : a) sb.append(' ').append(Screen.describe(o));
                    System.out.println(sb);
                    return null;
                }
            });
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private Context context() {
        Activity top = top();
        return top != null ? top : app;
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private String stackNames() {
        StringBuilder sb = new StringBuilder();
        for (ActivityController<? extends Activity> c : stack) {
            sb.append(sb.length() > 0 ? " > " : "").append(c.get().getClass().getSimpleName());
        }
        return sb.toString();
    }

    /** Runs the main looper until idle (letting background work post back), then follows started and finished activities. */
    private void settle() {
        for (int round = 0; round < 10; round++) {
            idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
                changed = true;
                idle();
            }
            changed |= dropFinished();
            if (!changed && round > 2) {
                awaitBackground(40); // a request the last idle started may not have reached the module's code yet
                // a page's next step (after its animation, a delayed post) due within a second: let the time pass
                Duration due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
                boolean soon = due.toMillis() > 0 && due.toMillis() - android.os.SystemClock.uptimeMillis() < 1000;
                if (!backgroundBusy() && !soon) break;
            }
        }
    }

    private void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 5; i++) {
            looper.idle();
            frameForSkippedAnimations();
            awaitBackground(40);
        }
        looper.idleFor(Duration.ofMillis(300));
        looper.idle();
    }

    /** Sleeps a moment, then longer (up to 20 s) while another thread runs the module's or the backend's code. */
    private static void awaitBackground(long millis) {
        long end = System.currentTimeMillis() + 20000;
        do {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                return;
            }
        } while (backgroundBusy() && System.currentTimeMillis() < end);
    }

    /** Whether another thread still runs the module's or the backend's code (a request and its answer). */
    private static boolean backgroundBusy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Thread.currentThread() || e.getKey().getState() == Thread.State.NEW
                    || e.getKey().getState() == Thread.State.TERMINATED) continue;
            for (StackTraceElement f : e.getValue()) {
                if (f.getClassName().startsWith("java.net.") || f.getClassName().startsWith("sun.nio.")) break; // a server waiting for a call
                String c = f.getClassName();
                if (c.startsWith("ctrip.android.flight.launcher.")) break; // the thread that started this session
                if (c.startsWith("ctrip.") || c.startsWith("com.ctrip.") || c.startsWith("backend.")) return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("started (not an activity of this app): " + intent);
            return;
        }
        String name = intent.getComponent().getClassName();
        System.out.println("start activity " + name + Screen.extras(intent));
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("  no such activity class in the build: " + name);
            return;
        }
        if (bringForward(intent, type)) return;
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        try {
            if (previous != null) previous.pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            startedBy.add(intent);
            controller.setup();
            if (previous != null) previous.stop();
        } catch (Throwable t) {
            System.out.println("  could not show " + name + ":");
            printError(t);
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_SINGLE_TOP for a page in the stack, as the activity manager does:
     * the pages above it finish, it takes the intent (onNewIntent) and comes to the front.
     */
    private boolean bringForward(Intent intent, Class<? extends Activity> type) {
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        int at = stack.size() - 1;
        while (at >= 0 && stack.get(at).get().getClass() != type) at--;
        if ((intent.getFlags() & flags) != flags || at < 0) return false;
        ActivityController<? extends Activity> page = stack.get(at);
        List<ActivityController<? extends Activity>> above = new ArrayList<>(stack.subList(at + 1, stack.size()));
        stack.subList(at + 1, stack.size()).clear();
        startedBy.subList(at + 1, startedBy.size()).clear();
        System.out.println("  " + type.getSimpleName() + " in the stack takes the intent (onNewIntent)");
        try {
            for (ActivityController<? extends Activity> c : above) c.get().finish();
            ActivityController<? extends Activity> top = above.isEmpty() ? page : above.get(above.size() - 1);
            top.pause();
            page.newIntent(intent);
            if (!above.isEmpty()) page.restart();
            page.resume();
            for (ActivityController<? extends Activity> c : above) {
                System.out.println("finished " + c.get().getClass().getName());
                (c == top ? c.stop() : c).destroy();
            }
        } catch (Throwable t) {
            printError(t);
        }
        return true;
    }

    /** Removes finished activities, hands a result back to the one below and brings it forward. */
    private boolean dropFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            Intent startedWith = startedBy.get(i);
            int resultCode = shadowOf(c.get()).getResultCode();
            Intent resultData = shadowOf(c.get()).getResultIntent();
            System.out.println("finished " + c.get().getClass().getName());
            try {
                c.pause().stop().destroy();
            } catch (Throwable t) {
                printError(t);
            }
            stack.remove(i);
            startedBy.remove(i);
            changed = true;
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                try {
                    shadowOf(below.get()).receiveResult(startedWith, resultCode, resultData);
                } catch (Throwable t) {
                    // not started for a result: Robolectric finds no request for the intent; else the page threw
                    if (!(t instanceof NullPointerException && String.valueOf(t.getMessage()).startsWith("No intent matches"))) {
                        printError(t);
                    }
                }
                try {
                    below.restart().resume();
                } catch (Throwable t) {
                    printError(t);
                }
            }
        }
        return changed;
    }

    static void printError(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        System.out.println("error: " + root);
        int shown = 0;
        for (StackTraceElement e : root.getStackTrace()) {
            if (shown >= 6) break;
            if (e.getClassName().startsWith("ctrip.") || e.getClassName().startsWith("com.ctrip.") || shown == 0) {
                System.out.println("    at " + e);
                shown++;
            }
        }
    }

    /** Splits a script into commands and turns words into job arguments. */
    static class Commands {

        /** Commands end at ';' or a line break outside quotes and brackets; quotes around a word are dropped. */
        static List<List<String>> split(String script) {
            List<List<String>> commands = new ArrayList<>();
            List<String> words = new ArrayList<>();
            StringBuilder word = null;
            int depth = 0;
            char quote = 0;
            for (int i = 0; i < script.length(); i++) {
                char ch = script.charAt(i);
                if (quote != 0) {
                    if (ch == quote) {
                        quote = 0;
                        if (depth > 0) word.append(ch);
                    } else {
                        word.append(ch);
                    }
                    continue;
                }
                if (depth == 0 && (ch == ';' || ch == '\n' || Character.isWhitespace(ch))) {
                    if (word != null) words.add(word.toString());
                    word = null;
                    if ((ch == ';' || ch == '\n') && !words.isEmpty()) {
                        commands.add(words);
                        words = new ArrayList<>();
                    }
                    continue;
                }
                if (word == null) word = new StringBuilder();
                if (ch == '"' || ch == '\'') {
                    quote = ch;
                    if (depth > 0) word.append(ch);
                    else if (word.length() == 0) word.append('\u0000'); // marks a quoted word: always a String
                    continue;
                }
                if (ch == '{' || ch == '[') depth++;
                if ((ch == '}' || ch == ']') && depth > 0) depth--;
                word.append(ch);
            }
            if (word != null) words.add(word.toString());
            if (!words.isEmpty()) commands.add(words);
            for (List<String> c : commands) {
                if (!c.isEmpty() && c.get(0).startsWith("\u0000")) c.set(0, c.get(0).substring(1));
            }
            return commands;
        }

        static Object value(String w) throws Exception {
            if (w.startsWith("\u0000")) return w.substring(1);
            if (w.equals("null")) return null;
            if (w.equals("true") || w.equals("false")) return Boolean.valueOf(w);
            if (w.matches("-?\\d{1,9}")) return Integer.valueOf(w);
            if (w.matches("-?\\d+L?")) return Long.valueOf(w.replace("L", ""));
            if (w.matches("-?\\d+\\.\\d+")) return Double.valueOf(w);
            if (w.startsWith("{")) return new JSONObject(w);
            if (w.startsWith("[")) return new JSONArray(w);
            if (w.startsWith("uri:")) return Uri.parse(w.substring(4));
            if (w.startsWith("error:")) return new Exception(w.substring(6));
            if (w.startsWith("map:")) {
                HashMap<String, String> map = new HashMap<>();
                JSONObject o = new JSONObject(w.substring(4));
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    map.put(k, o.optString(k));
                }
                return map;
            }
            if (w.startsWith("bundle:")) {
                Bundle bundle = new Bundle();
                JSONObject o = new JSONObject(w.substring(7));
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    Object v = o.get(k);
                    if (v instanceof Integer) bundle.putInt(k, (Integer) v);
                    else if (v instanceof Long) bundle.putLong(k, (Long) v);
                    else if (v instanceof Boolean) bundle.putBoolean(k, (Boolean) v);
                    else bundle.putString(k, String.valueOf(v));
                }
                return bundle;
            }
            return w;
        }
    }
}
