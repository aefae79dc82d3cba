/*
 * State of one cell in a seat map, covering booked and bookable seats, non-seat cells, emergency
 * exits and seats tied to the user, coded 1 to 7 without gaps, with NULL (-1) marking an erroneous
 * seat.
 */
package ctrip.android.flight.business.enumclass;

public enum FlightSeatStatusEnum {

    /**
     * 异常错误的座位
     */
    NULL("NULL", "NULL", -1),

    /**
     * 座位被预订
     */
    SEAT_ALREADY_BOOK("SEAT_ALREADY_BOOK", "已被预订", 1),

    /**
     * 座位可预定
     */
    SEAT_CAN_BOOK("SEAT_CAN_BOOK", "接受预订", 2),

    /**
     * 座位不可预定
     */
    SEAT_NOT_BOOK("SEAT_NOT_BOOK", "不可预订", 3),

    /**
     * 非座位
     */
    SEAT_NO_SEAT("SEAT_NO_SEAT", "非座位", 4),

    /**
     * 自己预定的座位
     */
    SEAT_SELF_BOOK("SEAT_SELF_BOOK", "自己预订的座位", 5),

    /**
     * 紧急出口
     */
    SEAT_EMERGENCY_EXIT("SEAT_EMERGENCY_EXIT", "紧急出口", 6),
    
    /**
     * 其它人预定的座位
     */
    SEAT_SELF_BOOK_FOR_OTHER("SEAT_SELF_BOOK_FOR_OTHER", "其它人预订的座位", 7);
    /**
     * getName, getDis and getValue read these three fields; the setters overwrite them on the
     * shared constant, so every seat using that status sees the change.
     */
    private String name;
    private String dis;
    private int value;

    private FlightSeatStatusEnum(String name, String dis, int value) {
        this.name = name;
        this.dis = dis;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    /**
     * Because the codes are contiguous, scanning values() matches a number from 1 to 7 to exactly
     * one constant; -1 matches NULL and any other number matches none.
     */
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
