/*
 * Groups three empty marker interfaces for single, outbound and return transition pages with a
 * callback interface that the order page uses to drive its price detail and submit area.
 */
package ctrip.android.flight.subbundle.interfaces;

public interface FlightInlandTransitionPageInterface {

    public interface SingleTransition {

    }

    public interface GoTransition {

    }

    public interface BackTransition {

    }


    public interface OrderCommInterface {

        void setPriceDetailVisible(boolean visible);

        void setPriceDetailEnable(boolean enable);

        void setSubmitView(String tip);

        void setSubmitField(long baggageType, long totalbaggagePrice, int insurceDetailCount);

        /**
         * Same as the shorter overload, plus a baggage limit description for the flight line.
         */
        void setSubmitField(String flightLineBaggageLimitDesc, long baggageType, long totalbaggagePrice, int insurceDetailCount);

    }

}
