/*
 * Lists the sort orders for international flight results. Each constant carries a code that
 * repeats its own name, a Chinese display label and a numeric value, and NULL with -1 stands for
 * no chosen sort.
 */
package ctrip.android.flight.business.enumclass;

public enum IntlFlightSortTypeEnum {
    /**
     * NULL, ,-1
     * 起飞 晚 -> 早,"21"
     * 起飞 早 -> 晚,"22"
     * 耗时短优先,"82"
     * 飞行时间降序,"81"
     * 低价优先,"12"
     * 价格降序,"11"
     * 到达 晚 -> 早,"41"
     * 到达 早 -> 晚,"42"
     * 直飞优先,"52"
     * 直飞+价格降序,"51"
     */

    NULL("NULL","NULL",-1),
    /**
     * The tens digit picks the sort field: 2 is departure, 8 is journey time, 1 is price, 4 is
     * arrival and 5 is nonstop. The ones digit gives direction: every _UP constant ends in 2 and
     * every _DOWN constant ends in 1, so 21 means departure from late to early.
     */
    INTFLIGHT_DEPART_TIME_DOWN("INTFLIGHT_DEPART_TIME_DOWN", "起飞     晚  → 早", 21),
    INTFLIGHT_DEPART_TIME_UP("INTFLIGHT_DEPART_TIME_UP", "起飞     早  → 晚", 22),

    INTFLIGHT_JOURNEY_TIME_UP("INTFLIGHT_JOURNEY_TIME_UP", "耗时短优先", 82),
    INTFLIGHT_JOURNEY_TIME_DOWN("INTFLIGHT_JOURNEY_TIME_DOWN", "飞行时间降序", 81),

    INTFLIGHT_PRICE_UP("INTFLIGHT_PRICE_UP", "低价优先", 12),
    INTFLIGHT_PRICE_DOWN("INTFLIGHT_PRICE_DOWN", "价格降序", 11),

    INTFLIGHT_ARRIVE_TIME_DOWN("INTFLIGHT_ARRIVE_TIME_DOWN", "到达     晚  → 早", 41),
    INTFLIGHT_ARRIVE_TIME_UP("INTFLIGHT_ARRIVE_TIME_UP", "到达     早  → 晚", 42),

    INTFLIGHT_NONSTOP_PRICE_UP("INTFLIGHT_NONSTOP_PRICE_UP", "直飞优先",52),
    INTFLIGHT_NONSTOP_PRICE_DOWN("INTFLIGHT_NONSTOP_PRICE_DOWN", "直飞+价格降序",51);

    private String code;
    private String label;
    private int value;


    IntlFlightSortTypeEnum(String code, String label, int value) {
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
     * Each enum constant is one shared instance, so this setter changes the value that every
     * holder of the constant sees.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
