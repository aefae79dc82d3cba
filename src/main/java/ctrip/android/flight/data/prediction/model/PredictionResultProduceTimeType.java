/*
 * Enumerates eight time-of-day buckets for when a prediction result is produced. Each constant has
 * an integer code and inclusive "HH:mm:ss" bounds, and NULL has code 0 with empty bounds. The
 * buckets cover the whole day without gaps but differ in width: Section1 spans two hours, Section2
 * four hours and Section4 five hours.
 */
package ctrip.android.flight.data.prediction.model;

/**
 * 预测模型产出时间类型
 * 0: 默认值
 * 1: 00:00:00 - 01:59:59
 * 2: 02:00:00 - 05:59:59
 * 3: 06:00:00 - 07:59:59
 * 4: 08:00:00 - 12:59:59
 * 5: 13:00:00 - 14:59:59
 * 6: 15:00:00 - 17:59:59
 * 7: 18:00:00 - 20:59:59
 * 8: 21:00:00 - 23:59:59
 */
public enum PredictionResultProduceTimeType {
    NULL(0, "", ""),
    Section1(1, "00:00:00", "01:59:59"),
    Section2(2, "02:00:00", "05:59:59"),
    Section3(3, "06:00:00", "07:59:59"),
    /**
     * Section4 runs from 08:00:00 through 12:59:59, so a result produced at 12:30:00 gets code 4
     * and one produced at 13:00:00 gets code 5.
     */
    Section4(4, "08:00:00", "12:59:59"),
    Section5(5, "13:00:00", "14:59:59"),
    Section6(6, "15:00:00", "17:59:59"),
    Section7(7, "18:00:00", "20:59:59"),
    Section8(8, "21:00:00", "23:59:59");

    private int value;
    private String startTime, endTime;

    PredictionResultProduceTimeType(int value, String startTime, String endTime) {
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
