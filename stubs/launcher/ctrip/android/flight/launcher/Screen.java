package ctrip.android.flight.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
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

    void print(Activity activity, String stack) {
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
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
            return m.invoke(target);
        } catch (Exception e) {
            return null;
        }
    }

    private void views(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText() == null ? "" : t.getText().toString().replace('\n', ' ');
            String hint = t.getHint() == null ? "" : t.getHint().toString();
            if (!text.isEmpty() || !hint.isEmpty() || id != null) {
                out.add((id != null ? "#" + id + " " : "") + v.getClass().getSimpleName() + " \"" + text + "\""
                        + (text.isEmpty() && !hint.isEmpty() ? " (hint \"" + hint + "\")" : ""));
            }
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
        System.out.println("tap " + describeView(v) + " (nothing clickable around it)");
        v.performClick();
    }

    void type(Activity activity, String idName, String text) {
        View v = find(activity, idName);
        if (!(v instanceof EditText)) {
            System.out.println("no text field with id name \"" + idName + "\"");
            return;
        }
        ((EditText) v).setText(text);
        System.out.println("typed into " + describeView(v));
    }

    void shot(Activity activity, String file) throws Exception {
        if (activity == null) {
            System.out.println("no screen to draw");
            return;
        }
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file + " (" + w + "x" + h + ")");
    }

    /** A dialog on top first, then the activity: id name, then exact text, then text containing it. */
    private View find(Activity activity, String what) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        if (activity != null) roots.add(activity.getWindow().getDecorView());
        for (int pass = 0; pass < 3; pass++) {
            for (View root : roots) {
                View v = find(root, what, pass);
                if (v != null) return v;
            }
        }
        return null;
    }

    private View find(View v, String what, int pass) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (pass == 0 && what.equals(idName(v))) return v;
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
