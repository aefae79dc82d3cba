/*
 * Holds one seat cell of the seat map and fills it from a service row model. It copies the row
 * number and passenger name and translates the integer status and deck codes into enum values.
 * Codes outside the known ranges become the NULL constant of each enum.
 */
package ctrip.android.flight.sender.checkin.model;

import ctrip.android.flight.business.enumclass.FlightSeatFloorEnum;
import ctrip.android.flight.business.enumclass.FlightSeatStatusEnum;
import ctrip.android.flight.business.flight.model.FlightSeatRowModel;
import ctrip.business.ViewModel;

/**
 * 座位
 */
public class FlightSeatInfoViewModel extends ViewModel {

    /**
     * 座位行序号（座位用，E4，D5....）
     */
    public String seatRowNo = "";
    /**
     * 座位列号（座位用）
     */
    public String seatColumnNo = "";
    /**
     * 状态枚举：1.已占座 2.可占座 3.不可占座 4.没有座位 5.自己座位 6应急出口 7.为他人预约
     */
    public FlightSeatStatusEnum status = FlightSeatStatusEnum.SEAT_NOT_BOOK;
    /**
     * 楼层：SEAT_UP 楼上 SEAT_ DOWN 楼下
     */
    public FlightSeatFloorEnum deck = FlightSeatFloorEnum.SEAT_DOWN;
    /**
     * 乘机人姓名
     */
    public String passengerName = "";

    //Service Model 转化为 View Model
    public void setViewModelFromServiceModel(FlightSeatRowModel seatRowsModel) {
        // On a null model the defaults stay: status SEAT_NOT_BOOK and deck SEAT_DOWN. seatColumnNo
        // is never set by this method, so it keeps its prior value, which is "" on a new instance.
        if (seatRowsModel != null) {
            this.seatRowNo = seatRowsModel.seatRowNo;
            // passengerName is read through checkInSeatInforModel, so that nested model must be
            // present.
            this.passengerName = seatRowsModel.checkInSeatInforModel.passengerName;
            //状态枚举 FlightSeatStatusEnum：1.已占座 2.可占座 3.不可占座 4.没有座位 5.自己座位 6应急出口 7.为他人预约
            switch (seatRowsModel.status) {
                // Codes 1 to 7 each map to exactly one status; for example 5 gives SEAT_SELF_BOOK.
                case 1:
                    this.status = FlightSeatStatusEnum.SEAT_ALREADY_BOOK;
                    break;
                case 2:
                    this.status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
                    break;
                case 3:
                    this.status = FlightSeatStatusEnum.SEAT_NOT_BOOK;
                    break;
                case 4:
                    this.status = FlightSeatStatusEnum.SEAT_NO_SEAT;
                    break;
                case 5:
                    this.status = FlightSeatStatusEnum.SEAT_SELF_BOOK;
                    break;
                case 6:
                    this.status = FlightSeatStatusEnum.SEAT_EMERGENCY_EXIT;
                    break;
                case 7:
                    this.status = FlightSeatStatusEnum.SEAT_SELF_BOOK_FOR_OTHER;
                    break;
                default:
                    // Any other code, including 0, gives FlightSeatStatusEnum.NULL rather than the
                    // field's default.
                    this.status = FlightSeatStatusEnum.NULL;
                    break;
            }
            //楼层 FlightSeatFloorEnum：SEAT_UP 楼上 SEAT_ DOWN 楼下
            switch (seatRowsModel.deck) {
                // Deck 1 is upstairs and 2 is downstairs; the check-in seat sender files anything
                // not SEAT_UP, including NULL below, in the downstairs map.
                case 1:
                    this.deck = FlightSeatFloorEnum.SEAT_UP;
                    break;
                case 2:
                    this.deck = FlightSeatFloorEnum.SEAT_DOWN;
                    break;
                default:
                    this.deck = FlightSeatFloorEnum.NULL;
                    break;
            }
        }
    }
}
