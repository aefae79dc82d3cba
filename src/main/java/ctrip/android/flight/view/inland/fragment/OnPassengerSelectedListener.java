package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;

import java.util.ArrayList;

/**
 * 退票页乘客勾选变化
 */
public interface OnPassengerSelectedListener {

    /**
     * @param selectedPassengers 选中的所有乘客
     * @param currentSelected    当前点选的乘客
     */
    void onPassengerSelected(ArrayList<PassengerTicketInfoViewModel> selectedPassengers, PassengerTicketInfoViewModel currentSelected);
}
