/*
 * Accumulates airline strings and keeps their total count, distinct count and base-10 entropy.
 * Each update appends to airlineOriginList, recounts hashMap from the whole list, zeroes the
 * statistics and recomputes them. An exception during recomputation is logged, and the remaining
 * values stay at zero.
 */
package ctrip.android.flight.data.prediction.model;

import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PredictionAirlineModel extends ViewModel {
    // 航司列表
    public ArrayList<String> airlineOriginList = new ArrayList<>();

    // 各航司出现次数
    public HashMap<String, Integer> hashMap = new HashMap<>();

    // 全部航司数
    public int sumNum = 0;

    // 不同的航司数
    public int diffNum = 0;

    // 信息熵
    public double entropy = 0;

    /**
     * Appends one airline and recomputes every statistic from the full list.
     */
    public void update(String airline) {
        airlineOriginList.add(airline);
        recountAirlines();
        computeStats();
    }

    public void update(ArrayList<String> airlines) {
        airlineOriginList.addAll(airlines);
        recountAirlines();
        computeStats();
    }

    /**
     * 重新统计各航司的出现次数，清空统计值。
     */
    private void recountAirlines() {
        hashMap.clear();
        for (String airline : airlineOriginList) {
            // Equal strings share one counter. A null entry is counted under the null key, which
            // HashMap permits.
            if (hashMap.containsKey(airline)) {
                hashMap.put(airline, hashMap.get(airline) + 1);
            } else {
                hashMap.put(airline, 1);
            }
        }

        sumNum = 0;
        diffNum = 0;
        entropy = 0;
    }

    private void computeStats() {
        try {
            computeSumAndDiff();
            computeEntropy();
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("PredictionAirlineModel", e);
        }
    }

    /**
     * 计算航司总数与不同数
     */
    private void computeSumAndDiff() {
        sumNum = airlineOriginList.size();
        diffNum = hashMap.size();
    }

    private void computeEntropy() {
        double result = 0;
        Iterator it = hashMap.entrySet().iterator();
        int total = airlineOriginList.size();
        // The loop has no empty check, but an empty list leaves the map empty, so entropy stays 0.
        // Example: ["A","A","B"] gives p = 2/3 and 1/3, so entropy ≈ 0.176·0.667 + 0.477·0.333 ≈
        // 0.276.
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            double p = (int) entry.getValue() / (double) total;
            result += -p * Math.log(p) / Math.log(10);
        }
        entropy = result;
    }
}
