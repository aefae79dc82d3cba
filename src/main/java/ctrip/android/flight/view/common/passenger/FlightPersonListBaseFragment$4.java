/*
 * When clicked, logs "c_search" and opens the passenger search fragment, handing it the owning
 * fragment's domestic flag, current page, departure date, full passenger list and selected list
 * through a Bundle. The owning fragment becomes the search fragment's target, and its dataListener
 * becomes the select callback, which is how confirmed choices come back.
 */
package ctrip.android.flight.view.common.passenger;

import android.os.Bundle;
import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightPersonListBaseFragment$4 implements android.view.View.OnClickListener
{

    final FlightPersonListBaseFragment fragment;

    public void onClick(View v)
    {
        CtripActionLogUtil.logCode("c_search");
        Bundle bundle = new Bundle();
        bundle.putBoolean("TAG_PASSENGER_SEARCH_PAGE_TYPE", fragment.isDomestic);
        bundle.putInt("TAG_PASSENGER_SEARCH_NAME_TYPE", fragment.currentPage);
        bundle.putString("TAG_PASSENGER_SEARCH_DAPART_DATE", fragment.departDate);
        bundle.putSerializable("TAG_PASSENGER_SEARCH_ALL_PASSENGER", fragment.allPassengers);
        bundle.putSerializable("TAG_PASSENGER_SEARCH_SELECTED_LIST", fragment.selectedPassengers);
        PassengerSearchFragment searchFragment = PassengerSearchFragment.newInstance(bundle);
        searchFragment.setTargetFragment(fragment, 0);
        searchFragment.setSelectCallback(fragment.dataListener);
        // getActivity() is dereferenced here, so the owning fragment must still be attached; the
        // search screen is added without animation.
        CtripFragmentExchangeController.addWithoutAnimFragment(fragment.getActivity().getSupportFragmentManager(), searchFragment, searchFragment.getTagName());
    }

    FlightPersonListBaseFragment$4(FlightPersonListBaseFragment fragment)
    {
        this.fragment = fragment;
    }
}
