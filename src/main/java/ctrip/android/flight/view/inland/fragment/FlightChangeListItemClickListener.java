/*
 * Handles a tap on a change-list row. It copies the matching filteredList entry into currentItem,
 * then either submits the rebooking at once or, when the entry asks for it, shows a call prompt
 * with the entry's own text and the fragment as the dialog's callback target.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightChangeListItemClickListener implements AdapterView.OnItemClickListener {
    final FlightChangeListFragment fragment;

    FlightChangeListItemClickListener(FlightChangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Ignores a second tap that comes too fast, so one row cannot submit twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // skip the list header when one is shown
        if (this.fragment.listView.getHeaderViewsCount() == 1) {
            // The header takes adapter position 0, so with one header a tap at position 3 selects
            // filteredList index 2. Once head_close has removed the header, no shift is made.
            position--;
        }
        CtripActionLogUtil.logCode("c_item");
        this.fragment.currentItem = this.fragment.filteredList.get(position);
        if (!this.fragment.currentItem.showClickDialog) {
            this.fragment.submitRebooking();
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder callDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "dialog_special_display");
        String dialogContent = this.fragment.currentItem.clickDialogContent;
        callDialogBuilder.setBackable(false).setSpaceable(false).setPostiveText("拨打电话").setNegativeText("知道了").setDialogContext(dialogContent);
        CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), callDialogBuilder.creat(), this.fragment, (CtripBaseActivityV2) this.fragment.getActivity());
    }
}
