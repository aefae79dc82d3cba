/*
 * Declares the finish-edit hook and a nested listener that reports editing one passenger or
 * confirming the detail check.
 */
package ctrip.android.flight.subbundle.order.interfaces;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

public abstract interface FlightPassengerCheckInterface {

	// 完成编辑
	public abstract void finishEditClicked();

	public static abstract interface passengerDetailCheckListener {
		void onEditPassenger(CtripPassengerModel passenger);
		void onConfirm();
	}
}
