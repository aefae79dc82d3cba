/*
 * Holds the state-change callback and the int-valued type enum used by the travel ticket views.
 * The Null constant has value 0 and an empty name.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

import ctrip.business.enumclass.IEnum;

public interface FlightTravelTicketInterface {
    public interface TravelTicketStateChangeListener {
        void onTravelTicketStateChanged();
    }

    public static enum FlightTravelTicketType implements IEnum {
        Null(0, ""),
        TravelBusTicket(1, "通港车票"),
        TravelShipTicket(2, "通港船票");

        private int mValue;
        private String mName;

        FlightTravelTicketType(int value, String name) {
            mValue = value;
            mName = name;
        }

        @Override
        public int getValue() {
            return mValue;
        }

        public String getName() {
            return mName;
        }

        /**
         * Enum constants are shared instances, so a value set here is seen by every user of that
         * constant for the rest of the process.
         */
        public void setValue(int value) {
            mValue = value;
        }
    }
}
