/*
 * Enumerates departure-time buckets for the prediction model. Each constant pairs an integer code
 * with inclusive "HH:mm" start and end bounds, and NULL has code 0 with empty bounds.
 */
package ctrip.android.flight.data.prediction.model;

/**
 * 预测模型 - 出发时间
 * 0: 默认值
 * 1: 0点-5点59分
 * 2: 6点-11点59分
 * 3: 12点-17点59分
 * 4: 18点-23点59分
 */
public enum FlightDepartTimeType {
    NULL(0, "", ""),
    /**
     * The four sections split the day into six-hour blocks with inclusive end minutes. For
     * example, 05:59 falls in Section1 (code 1) and 06:00 falls in Section2 (code 2).
     */
    Section1(1, "00:00", "05:59"),
    Section2(2, "06:00", "11:59"),
    Section3(3, "12:00", "17:59"),
    Section4(4, "18:00", "23:59");

    private int value;
    private String startTime, endTime;

    FlightDepartTimeType(int value, String startTime, String endTime) {
        this.value = value;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getValue() {
        return value;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
