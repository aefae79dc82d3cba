// Stand-in for the host's ctrip.business.flight.model.FocusFlightModel: a flight the user follows on the status
// board: the flight-status detail plus the day it is followed for, when it was last updated, whether its status
// changed since (isNew) and the state of its boarding gate.
package ctrip.business.flight.model;

import java.util.Calendar;

public class FocusFlightModel extends FlightVarDetailItemModel implements Cloneable {

    /** Boarding gate: unchanged, newly given, changed. */
    public enum GateStateEnum {
        normal, creat, change;

        /** The stored code: 0 normal, 1 creat, 2 change. */
        public int getCode() {
            return ordinal();
        }
    }

    public GateStateEnum gateStateEnum = GateStateEnum.normal;
    private Calendar fouceDate;
    private Calendar lastUpdateDate;
    private boolean isNew = false;

    public Calendar getFouceDate() {
        return fouceDate;
    }

    public void setFouceDate(Calendar fouceDate) {
        this.fouceDate = fouceDate;
    }

    public Calendar getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(Calendar lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getFlightNo() {
        return flightVarModel == null ? "" : flightVarModel.flightNo;
    }

    public String getDepartTime() {
        return flightVarModel == null ? "" : flightVarModel.planDepartDate;
    }

    public String getArriveTime() {
        return flightVarModel == null ? "" : flightVarModel.planArriveDate;
    }

    /** One followed flight = same flight number and airports, followed for the same day. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FocusFlightModel)) {
            return false;
        }
        FocusFlightModel other = (FocusFlightModel) o;
        if (flightVarModel == null || other.flightVarModel == null) {
            return flightVarModel == other.flightVarModel && sameDay(fouceDate, other.fouceDate);
        }
        return eq(flightVarModel.flightNo, other.flightVarModel.flightNo)
                && eq(flightVarModel.departAirportCode, other.flightVarModel.departAirportCode)
                && eq(flightVarModel.arriveAirportCode, other.flightVarModel.arriveAirportCode)
                && sameDay(fouceDate, other.fouceDate);
    }

    @Override
    public int hashCode() {
        return flightVarModel == null || flightVarModel.flightNo == null ? 0 : flightVarModel.flightNo.hashCode();
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public FocusFlightModel clone() {
        FocusFlightModel model = (FocusFlightModel) super.clone();
        if (model != null) {
            if (fouceDate != null) {
                model.fouceDate = (Calendar) fouceDate.clone();
            }
            if (lastUpdateDate != null) {
                model.lastUpdateDate = (Calendar) lastUpdateDate.clone();
            }
        }
        return model;
    }
}
