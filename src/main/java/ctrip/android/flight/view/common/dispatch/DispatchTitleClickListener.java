/*
 * Title-bar handler for DispatchFlightFragment. The logo closes the page without confirming; the
 * right button closes it and then confirms the selection.
 */
package ctrip.android.flight.view.common.dispatch;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripTitleView;

class DispatchTitleClickListener extends CtripTitleView.SimpleTitleClickListener {
    final DispatchFlightFragment fragment;

    DispatchTitleClickListener(DispatchFlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogoClick(View view) {
        if (this.fragment.dispatchType == 1) {
        } else if (this.fragment.dispatchType == 3) {
        }
        this.fragment.dismissSelf();
    }

    @Override
    public void onButtonClick(View view) {
        // A fast repeat tap returns early, so the page is not dismissed and the selection is not
        // confirmed a second time.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        else {
            if (this.fragment.dispatchType == 1) {
            } else if (this.fragment.dispatchType == 3) {
            }
            this.fragment.dismissSelf();
            this.fragment.confirmSelection();
        }
    }
}
