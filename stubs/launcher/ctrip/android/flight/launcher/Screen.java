package ctrip.android.flight.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.ReadableMap;

import ctrip.crn.proxy.utils.ReactNativeJson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Part of the launcher (stands in for a person looking at the host app's screen; not part of the
 * module): prints the current screen, finds views by id name or text for tap/type, draws a picture.
 */
class Screen {

    private int toastsSeen;
    private int notificationsSeen;

    void print(Activity activity, String stack) {
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            String text = ShadowToast.getTextOfLatestToast();
            View view = ShadowToast.getLatestToast().getView();
            if (text == null && view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof TextView) {
                text = ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString(); // a toast of its own view: its text
            }
            System.out.println("toast: " + text);
        }
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        for (int i = notificationsSeen; i < shown.size(); i++) {
            Notification n = shown.get(i);
            Intent tap = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
            CharSequence title = shadowOf(n).getContentTitle() != null ? shadowOf(n).getContentTitle() : n.tickerText;
            System.out.println("notification: \"" + title + "\" \"" + (shadowOf(n).getContentText() != null ? shadowOf(n).getContentText() : "") + "\""
                    + (tap == null ? "" : " -> opens " + (tap.getDataString() != null ? tap.getDataString() + " " : "") + "with " + tap + Screen.extras(tap)));
        }
        notificationsSeen = shown.size();
        if (activity == null) {
            System.out.println("screen: (no page open)");
            return;
        }
        System.out.println("screen: " + activity.getClass().getName() + "   [" + stack + "]");
        List<String> fragments = new ArrayList<>();
        fragments(activity, "", fragments);
        if (!fragments.isEmpty()) System.out.println("fragments: " + String.join(", ", fragments));
        List<String> lines = new ArrayList<>();
        views(activity.getWindow().getDecorView(), lines);
        for (String l : lines) System.out.println("  " + l);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + dialog.getClass().getName());
            lines.clear();
            views(dialog.getWindow().getDecorView(), lines);
            for (String l : lines) System.out.println("  " + l);
        }
    }

    /** Fragments of androidx or android.support activities (and their children), by class and tag. */
    private void fragments(Object owner, String prefix, List<String> out) {
        Object manager = call(owner, owner instanceof Activity ? "getSupportFragmentManager" : "getChildFragmentManager");
        if (manager == null && owner instanceof Activity) manager = call(owner, "getFragmentManager");
        Object list = manager == null ? null : call(manager, "getFragments");
        if (!(list instanceof List)) return;
        for (Object f : (List<?>) list) {
            if (f == null || !Boolean.TRUE.equals(call(f, "isAdded"))) continue;
            Object tag = call(f, "getTag");
            out.add(prefix + f.getClass().getSimpleName() + (tag != null ? "(" + tag + ")" : ""));
            fragments(f, prefix + f.getClass().getSimpleName() + "/", out);
        }
    }

    private static Object call(Object target, String method) {
        try {
            Method m = target.getClass().getMethod(method);
            m.setAccessible(true); // a page's own adapter class may be private
            return m.invoke(target);
        } catch (Exception e) {
            return null;
        }
    }

    private void views(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || !inShownRows(v)) return;
        String id = idName(v);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText() == null ? "" : t.getText().toString().replace('\n', ' ');
            String hint = t.getHint() == null ? "" : t.getHint().toString();
            if (!text.isEmpty() || !hint.isEmpty() || id != null) {
                out.add((id != null ? "#" + id + " " : "") + v.getClass().getSimpleName() + " \"" + text + "\""
                        + (text.isEmpty() && !hint.isEmpty() ? " (hint \"" + hint + "\")" : ""));
            }
        } else if (isWheelView(v)) {
            out.add((id != null ? "#" + id + " " : "") + v.getClass().getSimpleName() + " at \"" + wheelText(v) + "\"");
        } else if (id != null && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)) {
            out.add("#" + id + " " + v.getClass().getSimpleName() + (v.isClickable() ? " (clickable)" : ""));
        } else if (id != null && v.isClickable()) {
            out.add("#" + id + " " + v.getClass().getSimpleName() + " (clickable)");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) views(g.getChildAt(i), out);
        }
    }

    /** The id's name, or null for no id and the framework's own ids. */
    static String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || (id >>> 24) == 0x01) return null;
        if ((id >>> 24) == 0) return "0x" + Integer.toHexString(id); // set by code (no resource)
        try {
            return v.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return "0x" + Integer.toHexString(id);
        }
    }

    void tap(Activity activity, String what) {
        View v = find(activity, what);
        if (v == null) {
            System.out.println("no view with id name or text \"" + what + "\"");
            return;
        }
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView && !c.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                System.out.println("tap item " + position + " of " + describeView(list));
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                return;
            }
            if (c.isClickable() || c.hasOnClickListeners()) {
                System.out.println("tap " + describeView(c));
                c.performClick();
                return;
            }
        }
        // a view drawn inside a grid that takes the touches itself (the cross calendar's cells): a finger on it
        System.out.println("tap " + describeView(v) + " (a touch on it)");
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's tap at a point of the named view (pixels from its top left), for views that read the point (a seat map). */
    void touch(Activity activity, String idName, float x, float y) {
        View v = find(activity, idName);
        if (v == null) {
            System.out.println("no view with id name or text \"" + idName + "\"");
            return;
        }
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        System.out.println("touched " + describeView(v) + " at " + x + "," + y);
    }

    void type(Activity activity, String idName, String text) {
        View v = find(activity, idName);
        if (!(v instanceof EditText) && v instanceof ViewGroup) v = editor(v); // a form row holds its editor inside
        if (!(v instanceof EditText)) {
            System.out.println("no text field with id name \"" + idName + "\"");
            return;
        }
        ((EditText) v).setText(text);
        System.out.println("typed into " + describeView(v));
    }

    /** A finger's swipe over the named view: the first view from it outwards that scrolls that way moves by dy pixels. */
    void scroll(Activity activity, String what, int dy) {
        View v = find(activity, what);
        while (v != null && !v.canScrollVertically(dy)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) {
            System.out.println("nothing scrolls that way at a view with id name or text \"" + what + "\"");
            return;
        }
        if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(dy);
        else v.scrollBy(0, dy);
        System.out.println("scrolled " + describeView(v) + " by " + dy);
    }

    /** The first shown text field inside a view (the info bars make theirs without an id). */
    private static View editor(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = editor(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Turns each wheel inside the named view (the module's WheelView, a NumberPicker) to the next value given, as a
     * person picks: a tap on a row above or below the middle one, then the wheel's motion runs out (frames pass).
     */
    void wheel(Activity activity, String what, List<String> values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean onDialog = dialog != null && dialog.isShowing();
        View v = what.equals("dialog") && onDialog ? dialog.getWindow().getDecorView() : find(activity, what);
        List<View> wheels = new ArrayList<>();
        View in = v;
        while (in != null && !(in instanceof NumberPicker || isWheelView(in))) in = in.getParent() instanceof View ? (View) in.getParent() : null;
        if (in != null) { // a wheel's own row: that wheel and the ones after it on the screen
            wheels(onDialog ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), wheels);
            wheels = wheels.subList(Math.max(0, wheels.indexOf(in)), wheels.size());
        } else if (v != null) {
            wheels(v, wheels);
        }
        if (wheels.isEmpty()) {
            System.out.println("no wheel in a view with id name or text \"" + what + "\"");
            return;
        }
        for (int i = 0; i < values.size() && i < wheels.size(); i++) {
            View w = wheels.get(i);
            String target = values.get(i);
            for (int step = 0; step < 200 && !target.equals(wheelText(w)); step++) {
                int rows = rowsTo(w, target);
                if (rows == 0) break;
                float rowHeight = w.getHeight() / (float) (w instanceof NumberPicker ? 3 : visibleRows(w));
                float y = w.getHeight() / 2f + rows * rowHeight;
                long t = SystemClock.uptimeMillis();
                w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w.getWidth() / 2f, y, 0));
                w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, w.getWidth() / 2f, y, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            System.out.println("wheel " + (i + 1) + " of " + describeView(v) + " at \"" + wheelText(w) + "\"");
        }
    }

    private static void wheels(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof NumberPicker || isWheelView(v)) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The module's wheel (flightProvincewWheel.WheelView) or a subclass of it. */
    private static boolean isWheelView(View v) {
        for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getSimpleName().equals("WheelView")) return true;
        }
        return false;
    }

    /** The value a wheel shows in its middle row. */
    static String wheelText(View w) {
        if (w instanceof NumberPicker) { // its value as the wheel writes it (the picker's formatter)
            int value = ((NumberPicker) w).getValue();
            try {
                Method format = NumberPicker.class.getDeclaredMethod("formatNumber", int.class);
                format.setAccessible(true);
                return (String) format.invoke(w, value);
            } catch (Exception e) {
                return String.valueOf(value);
            }
        }
        Integer current = (Integer) call(w, "getCurrentItem");
        return current == null ? null : itemText(w, current);
    }

    /** Rows from the middle one to the target value (+ below, - above), at most the rows shown beside the middle. */
    private static int rowsTo(View w, String target) {
        if (w instanceof NumberPicker) {
            try {
                return Integer.signum(Integer.parseInt(target) - Integer.parseInt(wheelText(w)));
            } catch (NumberFormatException e) {
                return 1; // not a number: on round the wheel
            }
        }
        Object adapter = wheelField(w, "viewAdapter");
        Integer count = adapter == null ? null : (Integer) call(adapter, "getItemsCount");
        int current = (Integer) call(w, "getCurrentItem");
        for (int i = 0; count != null && i < count; i++) {
            if (target.equals(itemText(w, i))) {
                int half = visibleRows(w) / 2;
                return Math.max(-half, Math.min(half, i - current));
            }
        }
        return 0;
    }

    private static int visibleRows(View w) {
        Object rows = wheelField(w, "visibleItems");
        return rows instanceof Integer ? (Integer) rows : 5;
    }

    private static String itemText(View w, int index) {
        try {
            Object adapter = wheelField(w, "viewAdapter");
            Method getItem = adapter.getClass().getMethod("getItem", int.class, View.class, ViewGroup.class);
            getItem.setAccessible(true);
            View item = (View) getItem.invoke(adapter, index, null, new android.widget.FrameLayout(w.getContext()));
            List<String> texts = new ArrayList<>();
            textsOf(item, texts);
            return texts.isEmpty() ? null : texts.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    private static void textsOf(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textsOf(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static Object wheelField(View w, String name) {
        for (Class<?> c = w.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(w);
            } catch (NoSuchFieldException e) {
                // the wheel's own class declares it
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    void shot(Activity activity, String file) throws Exception {
        if (activity == null) {
            System.out.println("no screen to draw");
            return;
        }
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawAsShown(root, canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) { // the dialog over the page, where its window puts it
            View top = dialog.getWindow().getDecorView();
            int gravity = dialog.getWindow().getAttributes().gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK;
            float y = gravity == android.view.Gravity.BOTTOM ? h - top.getHeight() : gravity == android.view.Gravity.TOP ? 0 : (h - top.getHeight()) / 2f;
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((w - top.getWidth()) / 2f, y);
            drawAsShown(top, canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file + " (" + w + "x" + h + ")");
    }

    /**
     * Draws the views as the device's display shows them. The display draws each view anew (hardware rendering);
     * a software draw would take a view's drawing cache instead (a page turns it on for its snapshots), which
     * holds the view as it was when the cache was built: such views are drawn without it.
     */
    private static void drawAsShown(View root, Canvas canvas) {
        List<View> cached = new ArrayList<>();
        drawingCaches(root, cached);
        for (View v : cached) {
            v.setDrawingCacheEnabled(false);
            v.destroyDrawingCache();
        }
        root.draw(canvas);
        for (View v : cached) v.setDrawingCacheEnabled(true);
    }

    private static void drawingCaches(View v, List<View> out) {
        if (v.isDrawingCacheEnabled()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) drawingCaches(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A dialog on top first, then the activity: id name, then exact text, then its first word (a calendar day "22 ¥1190"), then text containing it. */
    private View find(Activity activity, String what) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        if (activity != null) roots.add(activity.getWindow().getDecorView());
        // a text a finger can reach first (not under a sheet laid over it), then any
        for (boolean reachable : new boolean[] {true, false}) {
            for (int pass = 0; pass < 4; pass++) {
                for (View root : roots) {
                    View v = find(root, what, pass, reachable);
                    if (v != null) return v;
                }
            }
        }
        return null;
    }

    private View find(View v, String what, int pass, boolean reachable) {
        if (v.getVisibility() != View.VISIBLE || !inShownRows(v)) return null;
        if (pass == 0 && what.equals(idName(v))) return v;
        if (pass > 0 && v instanceof TextView && ((TextView) v).getText() != null && (!reachable || onTop(v))) {
            String text = ((TextView) v).getText().toString().trim();
            if (text.isEmpty() && v instanceof EditText && ((EditText) v).getHint() != null) text = ((EditText) v).getHint().toString().trim(); // an empty field by its hint
            if (pass == 1 ? text.equals(what) : pass == 2 ? text.split("\\s")[0].equals(what) : text.contains(what)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), what, pass, reachable);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Whether a view in a list lies (at least in part) where the list shows its rows: after a scroll the row at an
     * edge shows only in part, and its views past the edge are not on the display.
     */
    private static boolean inShownRows(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof AbsListView) return v.getGlobalVisibleRect(new Rect());
        }
        return true;
    }

    /** Whether no view drawn after it (with a background, or clickable) lies over the view's centre. */
    private static boolean onTop(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        for (View c = v; c.getParent() instanceof ViewGroup; c = (View) c.getParent()) {
            ViewGroup g = (ViewGroup) c.getParent();
            for (int i = g.indexOfChild(c) + 1; i < g.getChildCount(); i++) {
                if (covers(g.getChildAt(i), x, y)) return false;
            }
        }
        return true;
    }

    private static boolean covers(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE) return false;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return false;
        if (v.getBackground() != null || v.isClickable()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (covers(((ViewGroup) v).getChildAt(i), x, y)) return true;
            }
        }
        return false;
    }

    private static String describeView(View v) {
        String id = idName(v);
        return (id != null ? "#" + id + " " : "") + v.getClass().getSimpleName();
    }

    static String extras(Intent intent) {
        Bundle b = intent.getExtras();
        if (b == null || b.isEmpty()) return "";
        return " extras " + new ArrayList<>(b.keySet());
    }

    /** A job's result for printing: strings quoted, classes by name, beans and collections as JSON. */
    static String describe(Object o) {
        if (o == null) return "null";
        if (o instanceof String) return "\"" + o + "\"";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        if (o instanceof Class) return "class " + ((Class<?>) o).getName();
        if (o instanceof org.json.JSONObject || o instanceof org.json.JSONArray) return o.toString();
        if (o instanceof Throwable || o instanceof android.net.Uri) return o.toString();
        if (o instanceof ReadableMap) return o.getClass().getSimpleName() + " " + ReactNativeJson.convertMapToJson((ReadableMap) o);
        if (o instanceof Object[]) {
            StringBuilder sb = new StringBuilder("[");
            for (Object e : (Object[]) o) sb.append(sb.length() > 1 ? ", " : "").append(describe(e));
            return sb.append("]").toString();
        }
        String type = o.getClass().getName();
        if (o instanceof Map || o instanceof Collection || type.startsWith("ctrip.") || type.startsWith("com.ctrip.")) {
            try {
                String json = JSON.toJSONString(o);
                if (json.length() > 2000) json = json.substring(0, 2000) + "...";
                return (o instanceof Map || o instanceof Collection ? "" : type + " ") + json;
            } catch (Throwable ignored) {
                // fall through
            }
        }
        return type + ": " + o;
    }
}
