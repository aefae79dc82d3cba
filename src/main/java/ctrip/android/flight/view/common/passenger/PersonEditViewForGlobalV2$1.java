/*
 * Title bar listener in which only the button click acts: it hides the keyboard, then saves the
 * edit view's form.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripTitleView;

class PersonEditViewForGlobalV2$1 implements CtripTitleView.OnTitleClickListener {
    final PersonEditViewForGlobalV2 editView;

    PersonEditViewForGlobalV2$1(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    public void onButtonClick(View target) {
        // Fast repeated taps are dropped, so one deliberate tap leads to one save call.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            this.editView.hideKeyboard();
            this.editView.save();
        }
    }

    public void onLogoClick(View target) {
    }

    public void onTitleClick(View target) {
    }
}
