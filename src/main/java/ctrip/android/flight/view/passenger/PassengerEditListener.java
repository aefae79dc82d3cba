/*
 * A list calls this with the passenger model whose edit action was tapped.
 */
package ctrip.android.flight.view.passenger;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

/**
 * 乘机人列表里点了某个乘机人的编辑
 */
public interface PassengerEditListener {

    void onEditPassenger(CtripPassengerModel passengerModel);
}
