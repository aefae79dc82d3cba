/*
 * Click handler for the nationality field: it opens an IntlNationListFragment seeded with the
 * current nation name and the view's list type, then attaches the selection callback.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;

import ctrip.android.flight.view.global.fragment.IntlNationListFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.commonview.nation.NationalityView;
import ctrip.base.logical.util.CtripActionLogUtil;

class PersonEditViewForGlobalV2$13 implements View.OnClickListener {
    final PersonEditViewForGlobalV2 editView;

    PersonEditViewForGlobalV2$13(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_national");
        if (!CheckDoubleClick.isFastDoubleClick()) {
            // selectedNation must already be set, because its name is passed in to preselect the
            // list.
            NationalityView nation = new IntlNationListFragment(this.editView.selectedNation.nationName, this.editView.nationListType);
            // The fragment goes into the container that has the edit view's own id, under the tag
            // NationList.
            CtripFragmentExchangeController.addFragment(this.editView.getFragmentManager(), nation, this.editView.getActivity().findViewById(this.editView.getId()).getId(), "NationList");
            // The listener is given the list itself so it can dismiss the list once a nation is
            // accepted.
            nation.setNationSelectListener(new PersonEditViewForGlobalV2$13$1(this, nation));
        }
    }
}
