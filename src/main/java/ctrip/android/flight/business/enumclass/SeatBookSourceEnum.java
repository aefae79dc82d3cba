/*
 * Records where a seat booking came from, either mobile or another channel. Each source has a
 * code, a label and an integer, and NULL is -1.
 */
package ctrip.android.flight.business.enumclass;

public enum SeatBookSourceEnum {
    /**
     * SeatBookSource, , -1
     * "来自手机端", "1"
     * "来自其他渠道", "2"
     */

    NULL("NULL", "NULL", -1),
    SEAT_BOOK_FROM_MOBILE("SEAT_BOOK_FROM_MOBILE", "来自手机端", 1),
    SEAT_BOOK_FROM_OTHER("SEAT_BOOK_FROM_OTHER", "来自其他渠道", 2);

    private String code;
    private String label;
    /**
     * The server-facing number is this field, not the ordinal. SEAT_BOOK_FROM_MOBILE is 1 and
     * SEAT_BOOK_FROM_OTHER is 2.
     */
    private int value;

    SeatBookSourceEnum(String code, String label, int value) {
        this.code = code;
        this.label = label;
        this.value = value;
    }

    public String getName() {
        return code;
    }

    public void setName(String code) {
        this.code = code;
    }

    public String getDis() {
        return label;
    }

    public void setDis(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    /**
     * Enum constants are singletons, so setting this changes the value for all users.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
