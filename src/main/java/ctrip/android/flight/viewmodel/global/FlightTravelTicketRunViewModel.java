/*
 * Represents one departure run with its seat classes, built by setViewModel from a departure
 * model. The run starts with a default class selected, and callers can later change it either with
 * a class object or by matching a class name.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.global.model.FlightIntlCarShipSeatInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCarshipDepartInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 航轮上车-班次信息ViewModel
 */
public class FlightTravelTicketRunViewModel extends ViewModel {
    /**
     * 当前班次，出发时间 ，对应为： FlightIntlCarshipDepartInformationModel.depTime
     */
    public String departTime = "";
    /**
     * 航次舱位列表，对应为： FlightIntlCarshipDepartInformationModel.seatInfoList
     */
    public ArrayList<FlightTravelTicketClassViewModel> seatList = new ArrayList<>();
    /**
     * 已选中的舱位信息
     */
    private FlightTravelTicketClassViewModel selectedClass = null;

    /**
     * 获取选中的舱位
     */
    public FlightTravelTicketClassViewModel getSelectedClass() {
        return this.selectedClass;
    }

    public void setSelectedClass(FlightTravelTicketClassViewModel classViewModel) {
        this.selectedClass = classViewModel;
    }

    public void setViewModel(FlightIntlCarshipDepartInformationModel model) {
        this.departTime = model.depTime;
        for (FlightIntlCarShipSeatInformationModel item : model.seatInfoList) {
            FlightTravelTicketClassViewModel classViewModel = new FlightTravelTicketClassViewModel();
            classViewModel.setViewModel(item);
            seatList.add(classViewModel);
            // The last seat flagged default wins; with none flagged the first seat is used, and an
            // empty seat list leaves the selection null.
            if (item.isDefault)
                this.selectedClass = classViewModel;
        }

        if (null == this.selectedClass && seatList.size() > 0)
            this.selectedClass = seatList.get(0);
    }

    /**
     * 判断是否包含指定的舱位名称
     */
    public boolean isClassContained(String className) {
        for (FlightTravelTicketClassViewModel viewModel : seatList) {
            // equals is called on each stored name, so a null argument simply returns false.
            if (viewModel.className.equals(className))
                return true;
        }
        return false;
    }


    /**
     * 选中匹配的舱位名称
     */
    public void setSelectedClass(String className) {
        // Every seat is checked, so a repeated name selects the last match, and an unmatched name
        // keeps the current selection instead of clearing it.
        for (FlightTravelTicketClassViewModel viewModel : seatList) {
            if (viewModel.className.equals(className)) {
                setSelectedClass(viewModel);
            }
        }
    }
}
