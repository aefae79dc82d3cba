/*
 * Maps numeric weather types to constants with a code and a Chinese label. getWeatherByType turns
 * a number from elsewhere into a constant and falls back to NULL.
 */
package ctrip.android.flight.business.enumclass;

public enum WeatherTypeEnum {
    /**
     * The values run 2 and then 4 to 14, so 1, 3 and anything above 14 have no constant.
     */
    NULL("NULL", "NULL", -1),
    RAINSTORM("RAINSTORM", "暴雨,雷雨", 2),
    SNOWSHOWER("SNOWSHOWER", "阵雪", 4),
    CLOUDY("CLOUDY", "阴", 5),
    RAINSHOWER("RAINSHOWER", "阵雨", 6),
    HEAVYRAIN("HEAVYRAIN", "大雨,强雨", 7),
    HAZE("HAZE", "雾,霾", 8),
    THUNDERSHOWER("THUNDERSHOWER", "雷阵雨", 9),
    CLOUD("CLOUD", "云", 10),
    SNOW("SNOW", "雪", 11),
    CLEAR("CLEAR", "晴,青天", 12),
    SLEET("SLEET", "雨夹雪", 13),
    RAIN("RAIN", "雨", 14);

    private String code;
    private String label;
    private int value;


    WeatherTypeEnum(String code, String label, int value) {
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

    /**
     * The lookup compares against this field, so a changed value changes which constant a number
     * resolves to.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


    /**
     * Scans values() in declaration order and returns the first constant whose value equals type.
     * For example, 9 gives THUNDERSHOWER, while 3 or -5 find no match and return NULL, never null.
     */
    public static WeatherTypeEnum getWeatherByType(int type) {
        for (WeatherTypeEnum s : WeatherTypeEnum.values()) {
            if (s.getValue() == type) {
                return s;
            }
        }
        return NULL;
    }
}
