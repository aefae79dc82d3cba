/*
 * Maps each list-page entry source to an integer code, from 0 for NULL to 4 for Other, read
 * through getValue.
 */
package ctrip.android.flight.data.prediction.model;

public enum ListPageSource {
    NULL(0),
    Inquire(1),
    Middle(2),
    Schema(3),
    Other(4);

    private int value;

    ListPageSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
