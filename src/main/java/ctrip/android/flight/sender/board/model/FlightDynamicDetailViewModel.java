/*
 * Turns a detail-search answer into what the flight detail page shows. updateViewModelWithResponse
 * copies the first flight's models and date. It then derives both airport views through
 * updateAirport, and the share text, from the resulting flight model. The three final sub-models
 * are updated field by field, never replaced.
 */
package ctrip.android.flight.sender.board.model;

import ctrip.android.flight.business.flight.VarDetailSearchResponse;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.business.ViewModel;
import ctrip.business.flight.model.CustomerPreFlightItemModel;
import ctrip.business.flight.model.FlightFullVarItemExModel;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 航班动态详情：查询结果中的航班（状态、时间、登机口、前序航班）与两端机场、分享内容
 */
public class FlightDynamicDetailViewModel extends ViewModel {
    /** 关注（查询）日期，yyyyMMdd */
    public String attendDate = "";
    public FlightFullVarItemModel flightVarModel = new FlightFullVarItemModel();
    public FlightFullVarItemExModel flightVarExModel = new FlightFullVarItemExModel();
    public CustomerPreFlightItemModel preFlightModel;
    /** The airport and share models are filled in place, so holders of them see each update. */
    public final AirportInfoViewModel departureAirportInfoViewModel = new AirportInfoViewModel();
    public final AirportInfoViewModel arrivalAirportInfoViewModel = new AirportInfoViewModel();
    public final ShareMessageViewModel shareMessageViewModel = new ShareMessageViewModel();

    /**
     * Fills the model from the first flight of the answer; an answer without flights leaves it as
     * it was.
     */
    public static void updateViewModelWithResponse(FlightDynamicDetailViewModel viewModel, VarDetailSearchResponse response) {
        if (viewModel == null || response == null || response.flightVarDetailItemList == null
                || response.flightVarDetailItemList.isEmpty()) {
            return;
        }
        FlightVarDetailItemModel item = response.flightVarDetailItemList.get(0);
        // A longer date is cut to its first eight characters, so '20120528...' becomes '20120528'.
        // A null, empty or shorter value is copied unchanged.
        viewModel.attendDate = StringUtil.emptyOrNull(item.attendDate) || item.attendDate.length() < 8 ? item.attendDate
                : item.attendDate.substring(0, 8);
        // A missing flight or extended model keeps the previous one, so the airports and share
        // text below are then built from the earlier flight's data.
        if (item.flightVarModel != null) {
            viewModel.flightVarModel = item.flightVarModel;
        }
        if (item.flightVarExModel != null) {
            viewModel.flightVarExModel = item.flightVarExModel;
        }
        // Unlike the two models above, the preceding flight is always overwritten, null included.
        viewModel.preFlightModel = item.preFlightModel;

        FlightFullVarItemModel flight = viewModel.flightVarModel;
        updateAirport(viewModel.departureAirportInfoViewModel, flight.departAirportCode, flight.departTerminal);
        updateAirport(viewModel.arrivalAirportInfoViewModel, flight.arriveAirportCode, flight.arriveTerminal);
        // 登机口只在出发机场
        viewModel.departureAirportInfoViewModel.boardingGate4Display = viewModel.flightVarExModel.boardingGate;

        // 分享：航班号、航线、计划起飞时间和状态
        ShareMessageViewModel share = viewModel.shareMessageViewModel;
        share.shareTitle = "航班动态";
        // For flight MU5101 between airports shown as A and B, the content reads 'MU5101 A-B 计划',
        // then the time DateUtil takes from planDepartDate, then '起飞，' and the status remark.
        share.shareContent = flight.flightNo + " " + viewModel.departureAirportInfoViewModel.airportName4Display + "-"
                + viewModel.arrivalAirportInfoViewModel.airportName4Display + " 计划"
                + DateUtil.getTimeStrFromDateString(flight.planDepartDate) + "起飞，" + flight.statusRemark;
        // The link is cleared on every update.
        share.shareURL = "";
    }

    private static void updateAirport(AirportInfoViewModel airport, String airportCode, String terminal) {
        airport.airportCode = airportCode;
        // The terminal is appended with no separator, so name 'X' and terminal 'T2' give 'XT2'; an
        // empty or null terminal adds nothing.
        airport.airportName4Display = FlightDBUtils.getCityAirportNamebyAirportCode(airportCode)
                + (StringUtil.emptyOrNull(terminal) ? "" : terminal);
    }
}
