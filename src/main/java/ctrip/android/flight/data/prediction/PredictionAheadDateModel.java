/*
 * Keeps every integer day value ever added and recomputes descriptive statistics over the whole
 * history after each update. Each update appends to dateOriginList, then rebuildCounts copies and
 * sorts it into dateSortedList, fills hashMap with per-value counts and zeroes every statistic.
 * computeStatistics then reads that sorted list and map, so the two steps must run in that order.
 * An exception during the statistics step is logged and swallowed. Statistics computed before the
 * failure keep their values and later ones stay at zero.
 */
package ctrip.android.flight.data.prediction;

import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 当前时间提早出行的天数model（包含除法：均值、方差、熵）
 *
 * 方差：大：说明出行日波动大
 * 熵：大：混乱度高
 */

public class PredictionAheadDateModel extends ViewModel {

    /**
     * 原始记录列表
     */
    public ArrayList<Integer> dateOriginList = new ArrayList<>();

    /**
     * 排好序的记录列表
     */
    public ArrayList<Integer> dateSortedList = new ArrayList<>();

    /**
     * Hash表
     */
    public HashMap<Integer, Integer> hashMap = new HashMap<>();

    /**
     * 中位数(除以2的时候会存在其他情况)
     */
    public double median = 0.0;

    /**
     * 众数
     */
    public int mode = 0;

    /**
     * 极点
     */
    public int max = 0;
    /**
     * 极点
     */
    public int min = 0;

    /**
     * 方差
     */
    public double variance = 0.0;

    /**
     * 极差
     */
    public int range = 0;

    /**
     * 总记录量
     */
    public int sumNum = 0;

    /**
     * 总不同记录量
     */
    public int diffNum = 0;

    /**
     * 熵
     */
    public double entropy = 0.0;


    /**
     * 更新数据（单个）
     */
    public void update(int date) {
        // Even a single value triggers a full re-sort and recount of the whole history, so each
        // update costs O(n log n) in the total record count.
        dateOriginList.add(date);
        rebuildCounts();
        computeStatistics();
    }

    /**
     * 更新数据（批量）
     */
    public void update(ArrayList<Integer> dateList) {
        // A null list makes addAll throw before any counts or statistics change, and this call is
        // outside the try block.
        dateOriginList.addAll(dateList);
        rebuildCounts();
        computeStatistics();
    }

    /**
     * 重建计数对象
     */
    private void rebuildCounts() {
        // 当前已存在数据，则清空排序队列
        dateSortedList.clear();
        // Clearing first is required: both collections are rebuilt from the full history, and
        // without it every update would count earlier records again.
        hashMap.clear();
        // 转入整体队列
        dateSortedList.addAll(dateOriginList);
        // 对队列进行排序
        Collections.sort(dateSortedList);
        // 顺序，重新计数(统计每个key：日期对应的出现次数)
        for (Integer num : dateSortedList) {
            // Counts come from the sorted copy; for example, records [7, 3, 3] give the map {3=2,
            // 7=1}.
            if (hashMap.containsKey(num)) {
                hashMap.put(num, ((hashMap.get(num))) + 1);
            } else {
                hashMap.put(num, 1);
            }
        }
        // 重置其他信息
        median = 0;
        // The statistics are zeroed here so that values from the previous update never survive if
        // a later compute step throws.
        mode = 0;
        max = 0;
        min = 0;
        variance = 0;
        range = 0;
        sumNum = 0;
        diffNum = 0;
        entropy = 0;
    }

    /**
     * 对列表进行统计计算
     */
    private void computeStatistics() {
        // The steps run in a fixed order: range, median, mode, variance, entropy. Range also fills
        // sumNum and diffNum.
        try {
            // 计算极差
            computeRange();

            // 计算中位数
            computeMedian();

            // 计算众数
            computeMode();

            // 计算方差
            computeVariance();

            // 计算熵
            computeEntropy();
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("PredictionAheadDateModel", e);
        }
    }

    /**
     * 计算极差
     */
    private void computeRange() {
        int len = dateSortedList.size();

        // On an empty list, max, min, range, sumNum and diffNum all stay at the zero set by
        // rebuildCounts.
        if (len > 0) {
            max = dateSortedList.get(len - 1);
            min = dateSortedList.get(0);

            // Because the list is sorted, the ends are the extremes; for [3, 3, 7], max is 7, min
            // is 3, range is 4, sumNum is 3 and diffNum is 2.
            range = max - min;

            // 总数量
            sumNum = len;
            // 不同记录总数
            diffNum = hashMap.size();
        }
    }

    /**
     * 计算中位数
     */
    private void computeMedian() {
        int len = dateSortedList.size();
        if (len > 0) {
            // Even lengths average the two middle values with 2.0, which avoids integer division:
            // [2, 4, 7, 8] gives (4 + 7) / 2.0 = 5.5, not 5. An odd length such as [3, 3, 7] takes
            // index 1, giving 3.
            if (len % 2 == 0) {
                median = (dateSortedList.get(len / 2 - 1) + dateSortedList.get(len / 2)) / 2.0;
            } else {
                median = dateSortedList.get(len / 2);
            }
        }
    }

    /**
     * 计算众数
     */
    private void computeMode() {
        // Because maxRefNum starts at 0, any entry wins the first comparison, and an empty map
        // leaves mode at 0. With the strict greater-than, a tie goes to whichever value HashMap
        // iteration reaches first, not the smallest.
        int maxRefNum = 0;
        int modeNum = 0;

        for (Map.Entry<Integer, Integer> entry : hashMap.entrySet()) {
            if (entry.getValue() > maxRefNum) {
                maxRefNum = entry.getValue();
                modeNum = entry.getKey();
            }
        }

        mode = modeNum;
    }

    /***
     * 计算方差
     */
    private void computeVariance() {
        int len = dateSortedList.size();

        if (len > 0) {
            // This local double shadows the field sumNum, so the field keeps the record count set
            // in computeRange.
            double sumNum = 0;
            for (Integer num : dateSortedList) {
                sumNum += num;
            }
            double mean = sumNum / len;

            double var = 0;
            for (Integer num : dateSortedList) {
                var += Math.pow(num - mean, 2);
            }
            // This is the population variance, dividing by len rather than len - 1. For [3, 3, 7],
            // the mean is 13/3 ≈ 4.333, the squared deviations sum to about 10.667, and the
            // variance is about 3.556.
            variance = var / len;
        }
    }


    /**
     * 计算熵
     */
    private void computeEntropy() {
        // The local total shadows the field, which is why the result is written back through
        // this.entropy at the end.
        double entropy = 0;

        Iterator<Map.Entry<Integer, Integer>> iterator = hashMap.entrySet().iterator();

        int len = dateSortedList.size();

        // Every map key has a count of at least 1, so p is never 0 and Math.log(p) stays finite.
        // An empty list skips the loop and leaves entropy at 0.
        if (len > 0) {
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> entry = iterator.next();
                // 统计其在总数中的占比
                double p = (double) entry.getValue() / (double) len;
                // 计算 该项目开启时间占比 的熵  (logA(N) = logB(N) / logB(A))
                double e = p * Math.log(p) / Math.log(2);
                // p·log2(p) is never positive for p ≤ 1, so it is negated to add a non-negative
                // term. For counts {3=2, 7=1}, the entropy is about 0.390 + 0.528 = 0.918 bits.
                e = -1 * e;
                entropy = entropy + e;
            }
        }

        this.entropy = entropy;
    }


}
