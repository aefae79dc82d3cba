/*
 * Converts one service seat column into its view form: the column number is copied, isRoute is set
 * only when that number equals "TD", and each row model becomes a FlightSeatInfoViewModel,
 * appended in the server's order.
 */
package ctrip.android.flight.sender.checkin.model;

import ctrip.android.flight.business.flight.model.FlightSeatColumnModel;
import ctrip.android.flight.business.flight.model.FlightSeatRowModel;

import java.util.ArrayList;

/**
 * 座位行
 */
public class FlightSeatColumnViewModel {

    /**
     * 座位列号（座位用）
     */
    public String seatColumnNo = "";
    /**
     * 座位号数组（每行数据）
     */
    public ArrayList<FlightSeatInfoViewModel> seatRowList = new ArrayList<FlightSeatInfoViewModel>();
    /**
     * 是否全是空座位
     */
    public boolean isRoute = false;

    public void setViewModelFromServiceModel(FlightSeatColumnModel seatColumnsModel) {
        // A null model leaves every field unchanged.
        if (seatColumnsModel != null) {
            this.seatColumnNo = seatColumnsModel.seatColumnNo;
            //是否全是空座位
            if ("TD".equals(seatColumnsModel.seatColumnNo)) {
                this.isRoute = true;
            } else {
                this.isRoute = false;
            }
            //每行座位
            seatRowList = new ArrayList<FlightSeatInfoViewModel>();
            // seatRowList was just replaced, so a repeated call keeps only the latest column's
            // rows; the model's seatRowList must be non-null for this loop.
            for (FlightSeatRowModel flightSeatRowModel : seatColumnsModel.seatRowList) {
                FlightSeatInfoViewModel flightSeatInfoViewModel = new FlightSeatInfoViewModel();
                flightSeatInfoViewModel.setViewModelFromServiceModel(flightSeatRowModel);
                seatRowList.add(flightSeatInfoViewModel);
            }
        }
    }
}
