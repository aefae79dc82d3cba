/*
 * Classifies inland flight-list rows: isFlightItem by the row's view type, and isSpecialFlight by
 * its recommendation flags.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.model.inland.FlightInlandListViewTypeEnum;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;

/**
 * 国内航班列表行的判断
 */
public class FlightListUtil {

    /**
     * 是否航班行（普通、中转特惠、往返组合及火车、周边、空巴、空铁推荐）；分区标题、空行、起飞时间筛选、快筛、低价订阅行不是
     */
    public static boolean isFlightItem(FlightInlandItemInformationModel model) {
        if (model == null || model.viewTypeEnum == null) {
            return false;
        }
        // Only the seven listed view types count; every other constant falls to default and
        // returns false.
        switch (model.viewTypeEnum) {
            case ItemView_Common:
            case ItemView_Transit_TeHui:
            case ItemView_Recommend_Train:
            case ItemView_Recommend_Nearby:
            case ItemView_AirBus:
            case ItemView_AirTrain:
            case ItemView_OpenJaw:
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否特殊产品（火车、周边城市、空巴、空铁推荐），不计入直飞航班
     */
    public static boolean isSpecialFlight(FlightInlandItemInformationModel model) {
        // Reads only the flags, not viewTypeEnum; any one flag that is set makes the row special.
        return model.isRecommendTrain || model.isNearRecommend || model.isAirBus || model.isCtripAirTrain || model.isAirlineAirTrain;
    }
}
