/*
 * Plain holder; both fields are public and unchecked, so label may be null or empty.
 */
package ctrip.android.flight.view.common.widget.seatselect;

/**
 * 座位图的列标签：列下标和列号（如 C，过道为 TD）
 */
public class ColumnLabel {

    public int columnIndex;
    public String label;

    public ColumnLabel(int columnIndex, String label) {
        this.columnIndex = columnIndex;
        this.label = label;
    }
}
