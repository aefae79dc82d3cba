/*
 * Keeps a running list of ahead-day counts and derives summary statistics from it: median, mode,
 * min, max, range, population variance, total count, distinct count and base-10 entropy. Each
 * update appends to dateOriginList. recountDates then rebuilds the sorted copy and the frequency
 * map and zeroes every statistic. computeStats then recomputes the statistics in a fixed order. An
 * exception in one step is logged, and the steps after it leave their fields at zero.
 */
package ctrip.android.flight.data.prediction.model;

import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PredictionAheadDateModel extends ViewModel {
    // 当前提前天数
    public int curAheadDay = 0;

    // 提前天数列表
    public ArrayList<Integer> dateOriginList = new ArrayList<>();

    // 已排序的提前天数列表
    public ArrayList<Integer> dateSortedList = new ArrayList<>();

    // 各提前天数出现次数
    public HashMap<Integer, Integer> hashMap = new HashMap<>();

    // 中位数
    public double median = 0;

    // 众数
    public int mode = 0;

    // 最大值
    public int max = 0;

    // 最小值
    public int min = 0;

    // 方差
    public double variance = 0.0;

    // 极差
    public int range = 0;

    // 总天数
    public int sumNum = 0;

    // 不同的天数
    public int diffNum = 0;

    // 信息熵
    public double entropy = 0;

    /**
     * Stores one value as the current ahead day and appends it. The whole list is re-sorted and
     * every statistic is recomputed, so each call costs O(n log n) in the list size.
     */
    public void update(int curAheadDay) {
        this.curAheadDay = curAheadDay;
        dateOriginList.add(curAheadDay);
        recountDates();
        computeStats();
    }

    /**
     * Appends a batch of values without touching curAheadDay, then rebuilds all statistics from
     * the full list.
     */
    public void update(ArrayList<Integer> dates) {
        dateOriginList.addAll(dates);
        recountDates();
        computeStats();
    }

    /**
     * 重新排序并统计各提前天数的出现次数，清空统计值。
     */
    private void recountDates() {
        dateSortedList.clear();
        hashMap.clear();
        dateSortedList.addAll(dateOriginList);
        // Sorting is required because min, max and the median are read by position in
        // dateSortedList.
        Collections.sort(dateSortedList);
        for (Integer date : dateSortedList) {
            if (hashMap.containsKey(date)) {
                hashMap.put(date, hashMap.get(date) + 1);
            } else {
                hashMap.put(date, 1);
            }
        }

        // Zeroing here means an empty list yields all-zero statistics, because each compute step
        // either skips the empty case or loops over nothing.
        median = 0;
        mode = 0;
        max = 0;
        min = 0;
        variance = 0.0;
        range = 0;
        sumNum = 0;
        diffNum = 0;
        entropy = 0;

    }

    private void computeStats() {
        try {
            computeRangeStats();
            computeMedian();
            computeMode();
            computeVariance();
            computeEntropy();
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("PredictionAheadDateModel", e);
        }
    }

    /**
     * 计算极差相关数值
     */
    private void computeRangeStats() {
        int total = dateSortedList.size();
        if (total > 0) {
            // Example: sorted [1,3,3,7] gives max 7, min 1, range 6, sumNum 4 and diffNum 3 (the
            // distinct keys 1, 3 and 7).
            max = dateSortedList.get(total - 1);
            min = dateSortedList.get(0);
            range = max - min;
            sumNum = total;
            diffNum = hashMap.size();
        }
    }

    /**
     * 计算中位数
     */
    private void computeMedian() {
        int total = dateSortedList.size();
        if (total > 0) {
            // For an even count, the median averages the two middle values, so [1,3,3,7] gives
            // (3+3)/2.0 = 3.0. For an odd count, it takes the middle value, so [1,3,7] gives 3.
            if (total % 2 == 0) {
                // 偶数个元素
                median = (dateSortedList.get(total / 2 - 1) +
                        dateSortedList.get(total / 2)) / 2.0;
            } else {
                // 奇数个元素
                median = dateSortedList.get(total / 2);
            }
        }
    }

    /**
     * 计算众数
     */
    private void computeMode() {
        // 寻找众数
        int maxCount = 0;
        int mode = 0;
        // The strict > keeps the first maximum seen. HashMap iteration order is unspecified, so
        // when counts tie, any of the tied days may become the mode.
        for (Map.Entry<Integer, Integer> entry : hashMap.entrySet()) {
            if (entry.getValue() > maxCount) {
                maxCount = entry.getValue();
                mode = entry.getKey();
            }
        }
        this.mode = mode;
    }

    /**
     * Computes population variance by dividing by total, not total-1. Example: for [1,3,3,7] the
     * mean is 3.5, the squared deviations sum to 6.25+0.25+0.25+12.25 = 19, and 19/4 = 4.75.
     */
    private void computeVariance() {
        int total = dateSortedList.size();
        double sum = 0;
        if (total > 0) {
            for (int day : dateSortedList) {
                sum += day;
            }
            double avg = sum / total;
            sum = 0;
            for (int day : dateSortedList) {
                sum += Math.pow(day - avg, 2);
            }
            variance = sum / total;
        }
    }

    private void computeEntropy() {
        double result = 0;
        Iterator it = hashMap.entrySet().iterator();
        int total = dateSortedList.size();
        if (total > 0) {
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Each distinct day adds -p·log10(p). Example: [1,3,3,7] has p = 0.25, 0.5 and
                // 0.25, so entropy ≈ 0.1505+0.1505+0.1505 ≈ 0.452.
                double p = (int) entry.getValue() / (double) total;
                result += -p * Math.log(p) / Math.log(10);
            }
        }
        entropy = result;
    }
}
