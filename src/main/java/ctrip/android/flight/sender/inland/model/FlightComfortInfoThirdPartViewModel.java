/*
 * Turns a cabin service model into a title and two entry lists, sorting each content group by its
 * show type. Type 1 groups become seat entries with title and content, type 2 groups become
 * free-service entries with the title only, and groups of any other type are skipped.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.inland.model.FlightClassServerInformationModel;
import ctrip.android.flight.business.inland.model.ServerContentInformationModel;
import ctrip.android.flight.business.inland.model.ServerContentItemInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightComfortInfoThirdPartViewModel extends ViewModel {

    public String title;
    public ArrayList<FlightComfortDetailInfoViewModel> seatInfoList;
    public ArrayList<FlightComfortDetailInfoViewModel> freeInfoList;


    public FlightComfortInfoThirdPartViewModel() {
        title = "";
        seatInfoList = new ArrayList<>();
        freeInfoList = new ArrayList<>();
    }

    /**
     * Both lists are appended to and never cleared, so repeated calls pile up entries.
     */
    public void setViewModelFromService(FlightClassServerInformationModel classServerInformationModel) {
        this.title = classServerInformationModel.fristTitle;
        for (ServerContentInformationModel contentInformationModel : classServerInformationModel.contentList) {
            // Every item in a type 1 group becomes its own seat entry, keeping subTitle and
            // subContent.
            if (contentInformationModel.contentShowType == 1) {
                //选座
                for (ServerContentItemInformationModel itemInformationModel : contentInformationModel.contentDetailList) {
                    FlightComfortDetailInfoViewModel viewModel = new FlightComfortDetailInfoViewModel();
                    viewModel.title = itemInformationModel.subTitle;
                    viewModel.content = itemInformationModel.subContent;
                    this.seatInfoList.add(viewModel);
                }
            } else if (contentInformationModel.contentShowType == 2){
                // Only subTitle is copied here, so the content and detail of these entries stay
                // empty strings.
                for (ServerContentItemInformationModel itemInformationModel: contentInformationModel.contentDetailList){
                    FlightComfortDetailInfoViewModel viewModel=new FlightComfortDetailInfoViewModel();
                    viewModel.title=itemInformationModel.subTitle;
                    this.freeInfoList.add(viewModel);
                }
            }
        }
    }
}
