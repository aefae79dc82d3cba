/*
 * Copies an aircraft detail model into a section title and a list of detail entries, with each
 * source remark stored as the entry's detail.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.inland.model.FlightCraftDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandCraftDetailInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightComfortInfoSecondPartViewModel extends ViewModel {
    public String title;
    public ArrayList<FlightComfortDetailInfoViewModel> subTitleList;


    public FlightComfortInfoSecondPartViewModel() {
        title = "";
        subTitleList = new ArrayList<>();
    }

    /**
     * Appends to subTitleList without clearing it, so a second call adds duplicate entries, while
     * the title is simply replaced.
     */
    public void setViewModelFromService(FlightInlandCraftDetailInformationModel craftInfoModel) {
        this.title = craftInfoModel.title;
        for (FlightCraftDetailInformationModel modeldetail : craftInfoModel.craftInfoList) {
            FlightComfortDetailInfoViewModel viewModel = new FlightComfortDetailInfoViewModel();
            viewModel.title = modeldetail.title;
            viewModel.content = modeldetail.content;
            viewModel.detail = modeldetail.remark;
            this.subTitleList.add(viewModel);
        }
    }

}
