/*
 * Plain holder; both fields are public and unchecked, so rowNo may be null.
 */
package ctrip.android.flight.view.common.widget.seatselect;

/**
 * 座位图的一行：行下标和行号（如 12）
 */
public class SeatRowItem {

    public int rowIndex;
    public String rowNo;

    public SeatRowItem(int rowIndex, String rowNo) {
        this.rowIndex = rowIndex;
        this.rowNo = rowNo;
    }
}
