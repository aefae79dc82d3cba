/*
 * Reads and writes the locally stored followed flights through FlightDBUtils. The search method
 * walks every stored record with isSameFlight and reports the first match. Insert runs that search
 * first, so a flight already stored is not added again. Delete hands the same four identifying
 * keys to the database helper. All callers share the one instance returned by getInstance.
 */
package ctrip.android.flight.sender.board.db;

import ctrip.android.flight.business.flight.model.FlightVarSearchItemModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * 本地保存的关注航班（关注航班表），按航班号、关注日期和起降机场识别一条
 */
public class FlightDynamicAttentionDBManager {
    private static FlightDynamicAttentionDBManager instance;

    private FlightDynamicAttentionDBManager() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static FlightDynamicAttentionDBManager getInstance() {
        if (instance == null) {
            instance = new FlightDynamicAttentionDBManager();
        }
        return instance;
    }

    /**
     * The stored record of the flight as a FlightVarSearchItemModel in the result's data, or null
     * data when the flight is not followed locally.
     */
    public SenderResultModel searchFlightAttentionWithFlightDynamicAttentionViewModel(AttentionFlightViewModel attentionViewModel) {
        // Success is set up front and never changed, so callers tell found from not found only by
        // whether getData() is null.
        SenderResultModel result = new SenderResultModel();
        result.setSuccess(true);
        if (attentionViewModel == null) {
            return result;
        }
        ArrayList<FocusFlightModel> focusFlights = FlightDBUtils.getAllFocusFlights();
        // A linear scan that stops at the first match, so with duplicate records only the earliest
        // one returned by getAllFocusFlights is reported.
        for (FocusFlightModel focusFlight : focusFlights) {
            if (isSameFlight(focusFlight, attentionViewModel)) {
                FlightVarSearchItemModel item = new FlightVarSearchItemModel();
                item.flightNo = focusFlight.flightVarModel.flightNo;
                item.departAirportCode = focusFlight.flightVarModel.departAirportCode;
                item.arriveAirportCode = focusFlight.flightVarModel.arriveAirportCode;
                item.statusRemark = focusFlight.flightVarModel.statusRemark;
                // Built with the same format argument that isSameFlight compares against, so this
                // searchDate equals the attentionDate that was looked up.
                item.searchDate = DateUtil.getCalendarStrBySimpleDateFormat(focusFlight.getFouceDate(), 6);
                item.departDate = focusFlight.flightVarModel.planDepartDate;
                result.setData(item);
                break;
            }
        }
        return result;
    }

    /** Stores the flight as followed; a flight already stored is not stored twice. */
    public void insertFlightDynamicAttention(AttentionFlightViewModel attentionViewModel) {
        // The search doubles as the duplicate check: null input or an existing record returns
        // without writing anything.
        if (attentionViewModel == null || searchFlightAttentionWithFlightDynamicAttentionViewModel(attentionViewModel).getData() != null) {
            return;
        }
        FocusFlightModel focusFlight = new FocusFlightModel();
        focusFlight.flightVarModel.flightNo = attentionViewModel.flightNo;
        focusFlight.flightVarModel.airlineName = attentionViewModel.airlineName4Display;
        focusFlight.flightVarModel.departAirportCode = attentionViewModel.departureAirportCode;
        focusFlight.flightVarModel.arriveAirportCode = attentionViewModel.arrivalAirportCode;
        focusFlight.flightVarModel.planDepartDate = attentionViewModel.planDepartDateTime;
        focusFlight.flightVarModel.planArriveDate = attentionViewModel.planArriveDateTime;
        focusFlight.flightVarModel.statusRemark = attentionViewModel.flightMainState4Display;
        // The focus date is parsed from the attentionDate string, and lastUpdateDate is stamped
        // with the time of this insert.
        focusFlight.setFouceDate(DateUtil.getCalendarByDateStr(attentionViewModel.attentionDate));
        focusFlight.setLastUpdateDate(DateUtil.getCurrentCalendar());
        FlightDBUtils.addFocusFlights(focusFlight);
    }

    public void deleteFlightDynamicAttentionWithFlightDynamicAttentionViewModel(AttentionFlightViewModel attentionViewModel) {
        if (attentionViewModel == null) {
            return;
        }
        // Removal is delegated with the four identifying keys; a null model deletes nothing.
        FlightDBUtils.removeFocusFlights(attentionViewModel.flightNo, attentionViewModel.attentionDate,
                attentionViewModel.departureAirportCode, attentionViewModel.arrivalAirportCode);
    }

    /**
     * Flight number and airport codes are compared ignoring case, and the date as an exact string.
     * For example, 'mu5101' matches a stored 'MU5101' on the same day and route. An empty flight
     * number never matches, and a record without flightVarModel is skipped.
     */
    private static boolean isSameFlight(FocusFlightModel focusFlight, AttentionFlightViewModel attentionViewModel) {
        return focusFlight.flightVarModel != null
                && !StringUtil.emptyOrNull(attentionViewModel.flightNo)
                && attentionViewModel.flightNo.equalsIgnoreCase(focusFlight.flightVarModel.flightNo)
                && attentionViewModel.attentionDate.equals(DateUtil.getCalendarStrBySimpleDateFormat(focusFlight.getFouceDate(), 6))
                && attentionViewModel.departureAirportCode.equalsIgnoreCase(focusFlight.flightVarModel.departAirportCode)
                && attentionViewModel.arrivalAirportCode.equalsIgnoreCase(focusFlight.flightVarModel.arriveAirportCode);
    }
}
