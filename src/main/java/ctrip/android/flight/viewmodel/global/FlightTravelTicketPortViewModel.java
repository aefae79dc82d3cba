/*
 * Models one station or pier of a bus or ship route together with its departure runs. setViewModel
 * fills the name, the travel-time text and the runs from a basic-information model and picks an
 * initial run. setSelectedRun later re-picks a run by departure time, and getSelectedRun decides
 * by travel type whether that stored selection or simply the first run is returned.
 */
package ctrip.android.flight.viewmodel.global;

import android.support.annotation.Nullable;

import ctrip.android.flight.business.global.model.FlightIntlCarShipBasicInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCarshipDepartInformationModel;
import ctrip.android.flight.viewmodel.global.enumclass.FlightTravelTicketType;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 航轮站台ViewModel
 */
public class FlightTravelTicketPortViewModel extends ViewModel {
    /**
     * 码头站名
     */
    public String portName = "";
    /**
     * 行驶时间
     */
    public String portDesc = "";
    /**
     * 班次信息ViewModelList
     */
    public ArrayList<FlightTravelTicketRunViewModel> runList = new ArrayList<>();

    /**
     * 已选中的班次信息（注意：选中的码头站可对应多个航次）
     */
    private FlightTravelTicketRunViewModel selectedRun = null;


    /**
     * 获取选中的航次
     * <p>
     * 公车-默认取班次列表中第一个班次
     * 航轮-取已选中的班次信息
     */
    @Nullable
    public FlightTravelTicketRunViewModel getSelectedRun(FlightTravelTicketType flightTravelTicketType) {
        // Ship products use the stored selection, which may be null; bus products ignore it and
        // take the first run; any other type, or a bus port with no runs, yields null.
        if (flightTravelTicketType == FlightTravelTicketType.TravelShipTicket)
            return this.selectedRun;
        if (flightTravelTicketType == FlightTravelTicketType.TravelBusTicket && this.runList.size() > 0)
            return this.runList.get(0);

        return null;
    }

    /**
     * 航轮-是否包含指定的航次
     */
    public boolean isRunContained(String departTime) {
        for (FlightTravelTicketRunViewModel viewModel : runList) {
            if (departTime.equals(viewModel.departTime))
                return true;
        }
        return false;
    }

    /**
     * 设置选中的航次
     * <p>
     * 无匹配的航次时置空
     */
    public void setSelectedRun(Calendar departDate) {
        // The calendar is turned into a string with DateUtil's format 1 and compared exactly with
        // each run's departTime, so a match needs departTime to be in that same format.
        String departTimeTarget = DateUtil.getCalendarStrBySimpleDateFormat(departDate, 1);
        for (FlightTravelTicketRunViewModel viewModel : runList) {
            if (departTimeTarget.equals(viewModel.departTime)) {
                this.selectedRun = viewModel;
                return;
            }
        }
        this.selectedRun = null;
    }

    /**
     * segmentNO 1 takes the departure port name and 2 the arrival port name; any other value
     * leaves portName as the empty string.
     */
    public void setViewModel(FlightIntlCarShipBasicInformationModel model, int segmentNO) {
        //1：去程2：返程
        if (segmentNO == 1)
            this.portName = model.depPort;
        else if (segmentNO == 2)
            this.portName = model.arrPort;

        portDesc = model.drivingTime;//行驶时间

        for (FlightIntlCarshipDepartInformationModel item : model.departInfoList) {
            FlightTravelTicketRunViewModel runViewModel = new FlightTravelTicketRunViewModel();
            runViewModel.setViewModel(item);
            runList.add(runViewModel);
            // When several runs are flagged default the last one wins, because each flagged run
            // overwrites the selection.
            if (item.isDefault)//默认班次
                this.selectedRun = runViewModel;
        }
        // With no flagged run the first run is selected; an empty departInfoList leaves the
        // selection null.
        if (null == this.selectedRun && runList.size() > 0)
            this.selectedRun = runList.get(0);
    }
}
