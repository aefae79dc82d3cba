package ctrip.android.flight.view.common.view;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

/**
 * The passenger pages' listener on the adding group: the group itself reports only
 * onPassengerNumChange; each page overrides what it needs.
 */
public interface FlightPassengerTemplateListener extends FlightAddPersonTemptGroup.FlightPassengerTemplateListener {

    @Override
    default void onPassengerNumChange(long total, long sum, int adultNum, int childNum) {
    }

    default void onCountChanged(int adultCount, int childCount, int infantCount, int totalCount) {
    }

    default void onSavePassenger(CtripPassengerModel passenger) {
    }

    default void onFillFinished(CtripPassengerModel passenger) {
    }
}
