/*
 * Fills one craft section from the service model. It copies the title, then adds one detail row
 * per craft entry with its title, its content, and its remark as the detail.
 */
package ctrip.android.flight.model.inland;

import ctrip.android.flight.sender.inland.model.FlightComfortDetailInfoViewModel;

import ctrip.android.flight.business.inland.model.FlightCraftDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandCraftDetailInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 机型信息
 */

public class FlightComfortInfoSecondPartViewModel extends ViewModel {
    public String title = "";
    public ArrayList<FlightComfortDetailInfoViewModel> subTitleList = new ArrayList<>();

    public void setViewModelFromService(FlightInlandCraftDetailInformationModel flightInlandCraftDetailInformationModel){
        title = flightInlandCraftDetailInformationModel.title;
        // Rows are appended to subTitleList without clearing, so calling this twice repeats the
        // rows. A null craftInfoList would throw here.
        for (FlightCraftDetailInformationModel craftInfo: flightInlandCraftDetailInformationModel.craftInfoList) {
            FlightComfortDetailInfoViewModel detailInfo = new FlightComfortDetailInfoViewModel();
            detailInfo.title = craftInfo.title;
            detailInfo.content = craftInfo.content;
            detailInfo.detail = craftInfo.remark;
            subTitleList.add(detailInfo);
        }
    }

}
