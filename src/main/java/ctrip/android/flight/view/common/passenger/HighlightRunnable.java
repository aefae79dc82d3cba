/*
 * Runs as a separate task that maps a highlight type to one of the editor's three input bars.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.base.logical.component.commonview.person.PersonVeryResult;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;

/**
 * 国际乘机人编辑页：把焦点放到需要修改的输入栏（姓、名、证件号）并弹出键盘；没有要改的栏时收起键盘
 */
class HighlightRunnable implements Runnable {

    private final PersonEditViewForGlobalV2 editView;
    private final PersonVeryResult.HighLightType type;

    HighlightRunnable(PersonEditViewForGlobalV2 editView, PersonVeryResult.HighLightType type) {
        this.editView = editView;
        this.type = type;
    }

    @Override
    public void run() {
        CtripEditableInfoBar bar = null;
        // Only E_NAME_L, E_NAME_F and CARD_NO pick a bar; every other type leaves bar null.
        if (type == PersonVeryResult.HighLightType.E_NAME_L) {
            bar = editView.surnameBar;
        } else if (type == PersonVeryResult.HighLightType.E_NAME_F) {
            bar = editView.givenNameBar;
        } else if (type == PersonVeryResult.HighLightType.CARD_NO) {
            bar = editView.idNumberBar;
        }
        // A bar that is GONE or INVISIBLE counts as no field; for example CARD_NO while the ID row
        // is hidden only hides the keyboard.
        if (bar == null || bar.getVisibility() != android.view.View.VISIBLE) {
            editView.hideKeyboard();
            return;
        }
        // Focus comes first, then the cursor goes to the end of the text, so typing adds to it.
        bar.requestEditFocus();
        bar.selectTextEnd();
        CtripInputMethodManager.showSoftInput(bar.getmEditText());
    }
}
