/*
 * Fills an airline policy view model from a service model. It copies the airline code and
 * agreement text directly, then looks up the full and short airline names in the local flight
 * database by that code.
 */
package ctrip.android.flight.sender.checkin.model;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.business.flight.model.FlightAirlinePolicyInformationModel;
import ctrip.android.flight.model.common.AirlineModel;
import ctrip.business.ViewModel;

/*
 * 航空公司政策信息ViewModel
 */
public class FlightAirlinePolicyInformationViewModel extends ViewModel {
    public String airlineCode;// 航空公司代码
    public String airlineName;// 航空公司名称
    public String airlineShortName; // 航空公司短名称
    public String checkInProtocal;// 值机须知

    public FlightAirlinePolicyInformationViewModel() {
        super();
        this.airlineCode = "";
        this.airlineName = "";
        this.airlineShortName = "";
        this.checkInProtocal = "";
    }

    /**
     * A null service model leaves every field at its empty-string default.
     */
    public void setViewModelFromServiceModel(FlightAirlinePolicyInformationModel serviceModel) {
        // 取出设置值
        if (serviceModel != null) {
            this.airlineCode = serviceModel.airlineCode;
            this.checkInProtocal = serviceModel.agreement;

            // The database lookup is keyed by the code copied just above, so the code must be
            // assigned first; both names come from this one result.
            AirlineModel airlineModel = FlightDBUtils.getAirlineNameByCode(this.airlineCode);
            this.airlineName = airlineModel.airlineName;
            this.airlineShortName = airlineModel.airlineNameShort;
        }
    }

}
