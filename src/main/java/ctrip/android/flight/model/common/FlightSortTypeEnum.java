/*
 * Lists the sort orders the flight list page supports, each with an identifier name, a display
 * text and an int code running from -1 for NULL to 5.
 */
package ctrip.android.flight.model.common;

/**
 * @ClassName: FlightSortTypeEnum
 * @Description: 列表页支持的排序类型支持
 */
public enum FlightSortTypeEnum {
    /**
     * 未知类型
     */
    NULL("NULL", "NULL", -1),

    /**
     * 价格由低到高
     */
    FLIGHT_PRICE_UP("FLIGHT_PRICE_UP", "价格从低到高", 0),

    /**
     * 价格由高到低
     */
    FLIGHT_PRICE_DOWN("FLIGHT_PRICE_DOWN", "价格从高到低", 1),

    /**
     * 时间由早到晚
     */
    FLIGHT_TIME_UP("FLIGHT_TIME_UP", "时间从早到晚", 2),

    /**
     * 时间由晚到早
     */
    FLIGHT_TIME_DOWN("FLIGHT_TIME_DOWN", "时间从晚到早", 3),

    /**
     * 舒适度向上
     */
    FLIGHT_COMFORT_UP("FLIGHT_COMFORT_UP", "舒适度向上", 4),

    /**
     * 舒适度向下
     */
    FLIGHT_COMFORT_DOWN("FLIGHT_COMFORT_DOWN", "舒适度向下", 5);

    /**
     * Holds the same text as the constant's identifier, as passed in by each constant.
     */
    private String name;

    private String dis;

    /**
     * Codes run from -1 to 5 in declaration order; the setters change the shared constant for
     * every user.
     */
    private int value;

    FlightSortTypeEnum(String name, String dis, int value) {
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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
