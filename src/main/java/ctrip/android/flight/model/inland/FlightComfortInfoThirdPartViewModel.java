/*
 * Sorts a cabin service model's content blocks into detail rows by contentShowType. Blocks of type
 * 1 become seat rows with title and content, blocks of type 2 become free-service rows, and blocks
 * of any other type are skipped. The title is copied first, before any block is read.
 */
package ctrip.android.flight.model.inland;

import ctrip.android.flight.sender.inland.model.FlightComfortDetailInfoViewModel;

import ctrip.android.flight.business.inland.model.FlightClassServerInformationModel;
import ctrip.android.flight.business.inland.model.ServerContentInformationModel;
import ctrip.android.flight.business.inland.model.ServerContentItemInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightComfortInfoThirdPartViewModel extends ViewModel {
    public String title = "";
    public ArrayList<FlightComfortDetailInfoViewModel> seatInfoList = new ArrayList<>();
    public ArrayList<FlightComfortDetailInfoViewModel> freeInfoList = new ArrayList<>();

    public void setViewModelFromService(FlightClassServerInformationModel flightClassServerInformationModel){

        title = flightClassServerInformationModel.fristTitle;
        // Both lists are appended to and never cleared, so each call adds to the rows of earlier
        // calls. For example, one type 1 block with three items adds three seat rows.
        for (ServerContentInformationModel contentInfo : flightClassServerInformationModel.contentList){
            if(contentInfo.contentShowType == 1){
                // 座位信息
                for (ServerContentItemInformationModel itemInfo: contentInfo.contentDetailList) {
                    FlightComfortDetailInfoViewModel detailInfo = new FlightComfortDetailInfoViewModel();
                    detailInfo.title = itemInfo.subTitle;
                    detailInfo.content = itemInfo.subContent;
                    seatInfoList.add(detailInfo);
                }
            }else if (contentInfo.contentShowType ==2){
                // 免费服务
                for (ServerContentItemInformationModel itemInfo: contentInfo.contentDetailList) {
                    FlightComfortDetailInfoViewModel detailInfo = new FlightComfortDetailInfoViewModel();
                    detailInfo.title = itemInfo.subTitle;
                    // Free-service rows set only the title, so their content and detail stay as
                    // empty strings.
                    freeInfoList.add(detailInfo);
                }
            }
        }
    }

}
