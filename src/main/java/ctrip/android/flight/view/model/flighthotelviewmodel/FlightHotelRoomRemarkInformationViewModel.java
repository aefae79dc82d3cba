/*
 * Display model for one hotel-room remark (a name and its content), with a helper that turns a
 * list of service models into view models.
 */
package ctrip.android.flight.view.model.flighthotelviewmodel;

import android.support.annotation.NonNull;

import ctrip.android.flight.business.common.model.FlightHotelRoomRemarkInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 机酒酒店房间备注model
 * 
 */
public class FlightHotelRoomRemarkInformationViewModel extends ViewModel {
    private String remarkName = "";
    private String content = "";

    public FlightHotelRoomRemarkInformationViewModel() {
    }

    public FlightHotelRoomRemarkInformationViewModel(@NonNull String remarkName, @NonNull String content) {
        this.remarkName = remarkName;
        this.content = content;
    }

    @Override
    public void fillViewModelWithServiceModel(CtripBusinessBean serviceModel) {
        // A null or differently typed service model leaves both fields unchanged.
        if (serviceModel != null) {
            if (serviceModel instanceof FlightHotelRoomRemarkInformationModel) {
                FlightHotelRoomRemarkInformationModel detailModel = (FlightHotelRoomRemarkInformationModel) serviceModel;
                this.remarkName = detailModel.remarkName;
                this.content = detailModel.content;
            }
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns a new list in source order
     * without null items, so [a, null, b] gives two view models.
     */
    public static ArrayList<FlightHotelRoomRemarkInformationViewModel> getList(ArrayList<FlightHotelRoomRemarkInformationModel> modelList) {
        if(modelList != null && modelList.size()>0){
            ArrayList<FlightHotelRoomRemarkInformationViewModel> returnList = new ArrayList<FlightHotelRoomRemarkInformationViewModel>();
            for(FlightHotelRoomRemarkInformationModel itemModel: modelList){
                if(itemModel != null) {
                    returnList.add(toViewModel(itemModel));
                }
            }
            return returnList;
        }
        return null;
    }

    private static FlightHotelRoomRemarkInformationViewModel toViewModel(FlightHotelRoomRemarkInformationModel model) {
        if(model == null) return null;
        // Copies both fields through the public constructor.
        return new FlightHotelRoomRemarkInformationViewModel(model.remarkName,model.content);
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getContent() {
        return content;
    }

}
