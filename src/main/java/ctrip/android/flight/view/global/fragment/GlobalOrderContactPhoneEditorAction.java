/*
 * Hides the soft keyboard when the contact phone field's keyboard action is Done or Next.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripInputMethodManager;

class GlobalOrderContactPhoneEditorAction implements TextView.OnEditorActionListener {
    final GlobalOrderFragmentV2 outerFragment;

    GlobalOrderContactPhoneEditorAction(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean actionOpened = false;
        // 6 and 5 are the platform's IME_ACTION_DONE and IME_ACTION_NEXT. Only these two are
        // consumed; any other action returns false and keeps the text view's default handling.
        if (actionId == 6 || actionId == 5) {
            CtripInputMethodManager.hideSoftInput(this.outerFragment);
            actionOpened = true;
        }

        return actionOpened;
    }
}
