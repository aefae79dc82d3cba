package ctrip.android.flight.sender.board.bean;

import ctrip.android.flight.bean.common.FlightCacheBean;
import ctrip.android.flight.business.flight.model.FlightAttendInformationModel;
import ctrip.android.flight.business.flight.model.FlightFullVarItemInformationModel;
import ctrip.android.flight.business.util.CtripFlightFocusUtil;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.flight.model.FocusFlightModel;

import java.util.ArrayList;

/**
 * Status-board data shared by the board senders and the focus-update receiver: the last search,
 * the detail of one flight and the followed flights refreshed from a detail list.
 */
public class FlightBoardCacheBean extends FlightCacheBean {

    private static FlightBoardCacheBean instance;

    public String flightNo = "";
    public String departAirportCode = "";
    public String arriveAirportCode = "";
    public ArrayList<FlightFullVarItemInformationModel> flightVarItemList = new ArrayList<FlightFullVarItemInformationModel>();
    public ArrayList<FlightAttendInformationModel> flightVarAttendItemList = new ArrayList<FlightAttendInformationModel>();
    public FlightVarDetailItemModel flightVarDetailItem;
    public ArrayList<FlightVarDetailItemModel> flightVarDetailItemList = new ArrayList<FlightVarDetailItemModel>();
    /** The followed flights after the last detail list was merged into them. */
    public ArrayList<FocusFlightModel> focusFlightModelList = new ArrayList<FocusFlightModel>();

    public static FlightBoardCacheBean getInstance() {
        if (instance == null) {
            instance = new FlightBoardCacheBean();
        }
        return instance;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightVarDetailItem(FlightVarDetailItemModel flightVarDetailItem) {
        this.flightVarDetailItem = flightVarDetailItem;
    }

    /** Keeps the list and merges it into the followed flights (their changes are marked there). */
    public void setFlightVarDetailItemList(ArrayList<FlightVarDetailItemModel> flightVarDetailItemList) {
        this.flightVarDetailItemList = flightVarDetailItemList;
        ArrayList<FocusFlightModel> focusList = CtripFlightFocusUtil.getInstance().getAllFouceFlights();
        if (flightVarDetailItemList != null) {
            CtripFlightFocusUtil.getInstance().mergerDetailListToFocusList(flightVarDetailItemList, focusList);
        }
        focusFlightModelList = focusList;
    }
}
