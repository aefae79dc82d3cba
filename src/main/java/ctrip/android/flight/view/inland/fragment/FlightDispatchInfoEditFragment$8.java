/*
 * Title-bar listener for the fragment. A logo click only logs c_back, and skips even that on a
 * fast double click. The right button logs c_finish and asks for confirmation before submitting.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightDispatchInfoEditFragment$8 extends CtripTitleView.SimpleTitleClickListener {
    final FlightDispatchInfoEditFragment this$0;

    FlightDispatchInfoEditFragment$8(FlightDispatchInfoEditFragment flightDispatchInfoEditFragment) {
        this.this$0 = flightDispatchInfoEditFragment;
    }

    @Override
    public void onLogoClick(View view) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripActionLogUtil.logCode("c_back");
        }
    }

    @Override
    public void onButtonClick(View view) {
        CtripActionLogUtil.logCode("c_finish");
        // This listener submits nothing itself. It only opens the confirm dialog tagged
        // DIALOG_SUBMIT_TAG, with an empty title and two labelled buttons.
        this.this$0.showConfirmDialog("", "请问确认提交吗？", "确认", "取消", false, false, "DIALOG_SUBMIT_TAG");
    }
}
