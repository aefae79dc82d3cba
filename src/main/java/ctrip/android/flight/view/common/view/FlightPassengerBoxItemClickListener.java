package ctrip.android.flight.view.common.view;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

/**
 * A tap on a passenger cell of the passenger box hands over that cell's passenger; the add and
 * more cells are not passengers.
 */
public interface FlightPassengerBoxItemClickListener extends FlightOrderPassengerBoxItem.OnItemClickListener {

    void onItemClick(CtripPassengerModel passenger);

    @Override
    default void onItemClicked(FlightOrderPassengerBoxItem item, int itemType) {
        if (itemType == FlightOrderPassengerBoxItem.ITEM_TYPE_NORMAL) {
            onItemClick(item.getPassengerModel());
        }
    }
}
