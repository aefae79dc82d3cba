/*
 * Keeps every airline code ever added and, after each update, recounts occurrences per code and
 * recomputes the total, the distinct count and the base-2 entropy of the distribution.
 * rebuildCounts must run before computeStatistics, because the statistics read only hashMap and
 * the size of airlineOriginList. Exceptions during the statistics step are logged and swallowed,
 * leaving the reset zeros in place.
 */
package ctrip.android.flight.data.prediction;

import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 出行日航司偏好model（包含除法：熵）
 *
 *
 * 熵：大：混乱度高
 */

public class PredictionAirlineModel extends ViewModel {

    /**
     * 原始记录列表
     */
    public ArrayList<String> airlineOriginList = new ArrayList<>();

    /**
     * Hash表
     */
    public HashMap<String, Integer> hashMap = new HashMap<>();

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
    public void update(String airlineCode) {
        airlineOriginList.add(airlineCode);
        rebuildCounts();
        computeStatistics();
    }

    /**
     * 更新数据（批量）
     */
    public void update(ArrayList<String> airlineCodeList) {
        airlineOriginList.addAll(airlineCodeList);
        rebuildCounts();
        computeStatistics();
    }

    /**
     * 重建计数对象
     */
    private void rebuildCounts() {
        // 清空计数表
        hashMap.clear();

        // 顺序，重新计数(统计每个key：航司对应的出现次数)
        for (String code : airlineOriginList) {
            // HashMap accepts a null key, so null codes are counted together as one bucket rather
            // than failing.
            if (hashMap.containsKey(code)) {
                hashMap.put(code, ((hashMap.get(code))) + 1);
            } else {
                hashMap.put(code, 1);
            }
        }
        // 重置其他信息
        sumNum = 0;
        diffNum = 0;
        entropy = 0;
    }

    /**
     * 对列表进行统计计算
     */
    private void computeStatistics() {
        try {
            // 计算总量、分布数量
            computeCounts();

            // 计算熵
            computeEntropy();
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("PredictionAirlineModel", e);
        }
    }

    /**
     * 计算分布和总量
     */
    private void computeCounts() {
        // Both counts come from the full history; for example, ["MU", "MU", "CA"] gives sumNum 3
        // and diffNum 2.
        int len = airlineOriginList.size();

        // 不同记录总数
        diffNum = hashMap.size();

        // 总数量
        sumNum = len;
    }


    /**
     * 计算熵
     */
    private void computeEntropy() {
        double entropy = 0;

        Iterator<Map.Entry<String, Integer>> iterator = hashMap.entrySet().iterator();

        int len = airlineOriginList.size();

        // No empty-list guard is needed: an empty history leaves the map empty, so the loop never
        // divides by len and entropy stays 0. For two codes seen twice each, each p is 0.5 and the
        // entropy is 1.0 bit.
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            // 统计其在总数中的占比
            double p = (double) entry.getValue() / (double) len;
            // 计算 该项目开启时间占比 的熵  (logA(N) = logB(N) / logB(A))
            double e = p * Math.log(p) / Math.log(2);
            e = -1 * e;
            entropy = entropy + e;
        }

        this.entropy = entropy;
    }


}
