/*
 * Keeps two passenger lists, all and chosen, both filled from the fragment arguments, and rebuilds
 * a vertical layout of check rows from them on each render. Passengers are matched by inforID
 * rather than by object, so a reset with new model objects keeps earlier choices. Each row toggle
 * and each resetPassengerModel call reports the whole chosen list to the callback set through
 * setParentFragmt. Drawing only happens once onCreateView has built the root layout; a reset
 * before that only updates the lists.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.util.FlightAirlineMemberRegUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripServiceFragment;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Airline member registration on the inland fill-in page: the tips and one check row per passenger
 * that can be registered (name and phone). The order page reads the chosen passengers back before
 * submitting; their phones are synchronised only when each chosen passenger has one.
 */
public class FlightAirlineMemberRegFragment extends CtripServiceFragment {

    /**
     * Receives the chosen list after each change; while it is null, changes are simply not
     * reported.
     */
    private FlightOrderCallback parentFragmt;
    private ArrayList<CtripPassengerModel> allPassengerList = new ArrayList<CtripPassengerModel>();
    /**
     * getSelectedPassengerList and the callback hand out this list object itself, and row toggles
     * add to or remove from it in place.
     */
    private ArrayList<CtripPassengerModel> selectedPassengerList = new ArrayList<CtripPassengerModel>();
    private String tips = "";
    private LinearLayout rootLayout;

    public void setParentFragmt(FlightOrderCallback parentFragmt) {
        this.parentFragmt = parentFragmt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or with values of another type, both lists stay empty and tips stays
        // empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object passengers = bundle.getSerializable(FlightAirlineMemberRegUtil.ALL_PASSENGER_MODEL);
            if (passengers instanceof ArrayList) {
                allPassengerList = (ArrayList<CtripPassengerModel>) passengers;
                // A copy, so every passenger starts chosen and unchecking a row never removes the
                // passenger from allPassengerList.
                selectedPassengerList = new ArrayList<CtripPassengerModel>(allPassengerList);
            }
            Object tipsObject = bundle.getSerializable(FlightAirlineMemberRegUtil.AIRLINE_MEMBER_REG_TIPS);
            if (tipsObject instanceof String) {
                tips = (String) tipsObject;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is built in code each time the view is created, and render fills it from
        // whatever the lists hold at that moment.
        rootLayout = new LinearLayout(getActivity());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        render();
        return rootLayout;
    }

    /**
     * Replaces the passengers shown; selectAll chooses them all, else only those chosen before stay chosen.
     */
    public void resetPassengerModel(ArrayList<CtripPassengerModel> passengerList, boolean selectAll, String tips) {
        // Example: chosen holds inforID 3 and the new list has 3 and 5; without selectAll only 3
        // stays chosen, with selectAll both are.
        ArrayList<CtripPassengerModel> selected = new ArrayList<CtripPassengerModel>();
        if (passengerList != null) {
            for (CtripPassengerModel passenger : passengerList) {
                if (selectAll || indexOf(selectedPassengerList, passenger) >= 0) {
                    selected.add(passenger);
                }
            }
        }
        // A null list becomes an empty one, so render shows no rows instead of iterating null.
        this.allPassengerList = passengerList == null ? new ArrayList<CtripPassengerModel>() : passengerList;
        this.selectedPassengerList = selected;
        this.tips = tips;
        // Has no visible effect before onCreateView, because render returns early without the root
        // layout.
        render();
        if (parentFragmt != null) {
            parentFragmt.onMemberAttachChooseResult(selectedPassengerList);
        }
    }

    /**
     * True when every chosen passenger has a phone number to register with.
     */
    public boolean synchroPassengerPhone() {
        // An empty chosen list passes the loop and returns true.
        for (CtripPassengerModel passenger : selectedPassengerList) {
            if (StringUtil.emptyOrNull(passenger.mobilephone)) {
                return false;
            }
        }
        return true;
    }

    public ArrayList<CtripPassengerModel> getSelectedPassengerList() {
        return selectedPassengerList;
    }

    private void render() {
        // Before onCreateView or once detached there is nothing to draw into.
        if (rootLayout == null || getActivity() == null) {
            return;
        }
        // Old rows are cleared first so a redraw does not duplicate them.
        rootLayout.removeAllViews();
        if (!StringUtil.emptyOrNull(tips)) {
            TextView tipsView = new TextView(getActivity());
            tipsView.setText(tips);
            rootLayout.addView(tipsView);
        }
        for (final CtripPassengerModel passenger : allPassengerList) {
            CheckBox checkBox = new CheckBox(getActivity());
            // The English name is used when the Chinese one is empty, and the phone is appended
            // after a space only when present.
            String name = StringUtil.emptyOrNull(passenger.nameCN) ? passenger.nameEN : passenger.nameCN;
            checkBox.setText(StringUtil.emptyOrNull(passenger.mobilephone) ? name : name + " " + passenger.mobilephone);
            // Set before the listener is attached, so this initial state neither changes the list
            // nor fires the callback.
            checkBox.setChecked(indexOf(selectedPassengerList, passenger) >= 0);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int index = indexOf(selectedPassengerList, passenger);
                    // Both index checks keep the chosen list free of duplicates and skip removing
                    // a passenger that is not in it.
                    if (isChecked && index < 0) {
                        selectedPassengerList.add(passenger);
                    } else if (!isChecked && index >= 0) {
                        selectedPassengerList.remove(index);
                    }
                    if (parentFragmt != null) {
                        parentFragmt.onMemberAttachChooseResult(selectedPassengerList);
                    }
                }
            });
            rootLayout.addView(checkBox);
        }
    }

    /**
     * Linear search comparing inforID with ==; returns -1 when no entry matches.
     */
    private static int indexOf(ArrayList<CtripPassengerModel> list, CtripPassengerModel passenger) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).inforID == passenger.inforID) {
                return i;
            }
        }
        return -1;
    }
}
