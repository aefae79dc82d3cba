// Stand-in for the host app's ctrip.foundation.imm.CtripInputMethodManager: shows / hides the soft keyboard
// for a view (or a fragment's focused view).
package ctrip.foundation.imm;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CtripInputMethodManager {

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        View focus = fragment.getActivity().getCurrentFocus();
        hideSoftInput(focus != null ? focus : fragment.getView());
    }
}
