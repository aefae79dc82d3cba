/*
 * Gives the passenger item view a callback to delete or edit a passenger, each identified by an
 * int id.
 */
package ctrip.android.flight.subbundle.passenger.interfaces;

/**
 * 乘机人模块item 提供外部操作的接口
 */

public interface FlightPassengerItemViewInterface {

    public interface OperationCallback {

        public void onDeletePassenger(int id);

        public void onEditPassenger(int id);

    }

}
