/*
 * Plain holder filled by CheckInSeatSelectView; the view passed to the constructor is not kept.
 */
package ctrip.android.flight.view.common.widget.seatselect;

/**
 * CheckInSeatSelectView 的一行的布局：是否出口行，以及内容坐标里的上边
 */
class SeatRow {

    boolean isExitRow;
    int top;

    SeatRow(CheckInSeatSelectView view, boolean isExitRow, int top) {
        this.isExitRow = isExitRow;
        this.top = top;
    }
}
