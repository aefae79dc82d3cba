/*
 * Callback contract for choosing passengers: edit one, add a new one, confirm a selected list, or
 * cancel.
 */
package ctrip.android.flight.view.Interface;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

/**
 * 选择乘机人的时候优惠信息的回调
 *
 *
 */

public interface OnAirlineMemberRegChooseCallback {
    void onEdit(CtripPassengerModel passengerModel);

    void onAdd();

    void onSelect(ArrayList<CtripPassengerModel> chooseCustomerList);

    void onCancle();
}
