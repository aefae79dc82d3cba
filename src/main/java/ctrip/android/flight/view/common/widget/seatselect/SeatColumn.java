/*
 * Plain holder filled by CheckInSeatSelectView; the view passed to the constructor is not kept.
 */
package ctrip.android.flight.view.common.widget.seatselect;

/**
 * CheckInSeatSelectView 的一列的布局：是否过道，以及内容坐标里的左边
 */
class SeatColumn {

    boolean isAisle;
    int left;

    SeatColumn(CheckInSeatSelectView view, boolean isAisle, int left) {
        this.isAisle = isAisle;
        this.left = left;
    }
}
