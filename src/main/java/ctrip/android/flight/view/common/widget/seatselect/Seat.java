/*
 * Holds one cell of the seat map: its grid position, booking status, floor, the passenger
 * occupying it and the labels drawn on it. The fields are public and set directly; floor defaults
 * to NULL and the strings default to empty.
 */
package ctrip.android.flight.view.common.widget.seatselect;

import ctrip.android.flight.business.enumclass.FlightSeatFloorEnum;
import ctrip.android.flight.business.enumclass.FlightSeatStatusEnum;

/**
 * 座位图上的一个座位：所在行列下标、状态、楼层，以及占用它的乘机人
 */
public class Seat {

    /**
     * 占用该座位的乘机人序号（从 1 开始），-1 表示不属于任何乘机人
     */
    public int index;
    /**
     * 行下标
     */
    public int row;
    /**
     * 列下标
     */
    public int column;
    public FlightSeatStatusEnum status;
    public FlightSeatFloorEnum floor = FlightSeatFloorEnum.NULL;
    /**
     * 非座位格子上是否写字
     */
    public boolean hasText;
    public String text = "";
    /**
     * 座位行号、列号，如 12、C
     */
    public String rowNo = "";
    public String columnNo = "";
    public String passengerName = "";

    /**
     * type：座位类型，页面都传 0，座位图不区分
     */
    public Seat(int index, int row, int column, FlightSeatStatusEnum status, int type) {
        // No constructor keeps the type argument, so its value has no effect.
        this.index = index;
        this.row = row;
        this.column = column;
        this.status = status;
    }

    public Seat(int index, int row, int column, FlightSeatStatusEnum status, int type, boolean hasText) {
        // The two longer constructors chain here and then set only hasText or only floor; none of
        // them sets both.
        this(index, row, column, status, type);
        this.hasText = hasText;
    }

    public Seat(int index, int row, int column, FlightSeatStatusEnum status, int type, FlightSeatFloorEnum floor) {
        this(index, row, column, status, type);
        this.floor = floor;
    }
}
