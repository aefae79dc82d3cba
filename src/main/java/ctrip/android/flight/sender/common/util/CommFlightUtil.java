/*
 * Saves and restores flight-list preferences as string records. Writes go through
 * FlightSaveRecordUtil.saveRecordWithUid and reads through FlightDBUtils.getUserInfoByKey, always
 * under the "Ctrip&NonMember%Record" owner plus a bean name and a field key. The cabin-class
 * filter is kept under separate domestic and international keys, plus a last-successful
 * international value. Readers fall back to "0" for domestic and "4" for international when no
 * record exists. The tax-inclusive price toggle, the outbound/return list mode and the domestic
 * sort type are stored the same way, each key paired with its reader.
 */
package ctrip.android.flight.sender.common.util;

import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class CommFlightUtil {

    /**
     * 缓存高级筛选器
     *
     * @param entity
     * @param col_int
     */
    public static void saveLastFilterClassToRecord(FlightFilterSimpleDataModel entity,
        FlightCityModel.CountryEnum col_int) {
        if (entity != null) {
            // The filter value is stored in string form; an empty result skips the write, so
            // whatever was saved before stays in place.
            String flightClass = String.valueOf(entity.dataValue);
            if (!StringUtil.emptyOrNull(flightClass)) {
                // Only Domestic uses the domestic key; every other value, including a null
                // col_int, writes the international key.
                if (col_int == FlightCityModel.CountryEnum.Domestic) {
                    FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastFilterClassSimpleIndex", flightClass);
                } else {
                    FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastIntFilterClassSimpleIndex", flightClass);
                }
            }
        }
    }

    /**
     * 缓存最近一次搜索成功的舱位类型（仅国际）
     *
     * @param entity
     * @param col_int
     */
    public static void saveLastSuccessFilterClassToRecord(FlightFilterSimpleDataModel entity,
        FlightCityModel.CountryEnum col_int) {
        if (entity != null) {
            String flightClass = String.valueOf(entity.dataValue);
            if (!StringUtil.emptyOrNull(flightClass)) {
                // Domestic calls write nothing here, because the domestic read-back is fixed at
                // "0".
                if (col_int != FlightCityModel.CountryEnum.Domestic) {
                    FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record",
                            "FlightInquireCacheBean",
                            "lastIntlSuccessClassSimpleIndex",
                            flightClass);
                }
            }
        }
    }

    public static String getLastSuccessFilterClassFromRecord(FlightCityModel.CountryEnum col_int) {
        String flightClassSimpleIndex;
        //国内固定返回 0
        if (col_int == FlightCityModel.CountryEnum.Domestic)
            flightClassSimpleIndex = String.valueOf(0);
        else
        {
            // The stored string is returned as is, with no check that it is a valid class value.
            UserSelectRecord recordInfo = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastIntlSuccessClassSimpleIndex");
            if (recordInfo != null) {
                flightClassSimpleIndex = recordInfo.getItem_value();
            } else {
                // With no record the default is "4", the same international fallback used by
                // getLastFilterClassFromRecord.
                flightClassSimpleIndex = String.valueOf(4);
            }

        }
        return flightClassSimpleIndex;
    }

    /**
     * 获取指定简易舱位类别的下标位置
     *
     * @param simpleClass simpleClass
     * @param list        列表
     * @return 下标位置 未查找到 返回 0
     */
    public static int getFlightClassIndex(String simpleClass, ArrayList<FlightFilterSimpleDataModel> list) {
        // Linear scan where the first equal dataValue wins, so duplicates resolve to the lowest
        // position. For example, a match on the third entry returns 2. A null list or no match
        // also returns 0, which callers cannot tell apart from a match on the first entry.
        if (list != null) {
            int index = 0;
            for (FlightFilterSimpleDataModel model : list) {
                if (model.dataValue.equals(simpleClass)) {
                    return index;
                }
                index++;
            }
        }

        return 0;
    }

    public static String getLastFilterClassFromRecord(FlightCityModel.CountryEnum col_int) {
        String flightClassSimpleIndex;
        //国内默认 0，国际默认 4
        if (col_int == FlightCityModel.CountryEnum.Domestic) {
            UserSelectRecord recordInfo = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastFilterClassSimpleIndex");
            if (recordInfo != null) {
                flightClassSimpleIndex = recordInfo.getItem_value();
            } else {
                flightClassSimpleIndex = String.valueOf(0);
            }
        } else {
            UserSelectRecord recordInfo = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastIntFilterClassSimpleIndex");
            if (recordInfo != null) {
                flightClassSimpleIndex = recordInfo.getItem_value();
            } else {
                flightClassSimpleIndex = String.valueOf(4);
            }
        }
        return flightClassSimpleIndex;
    }

    /**
     * 保存国际航班列表含税价开关状态
     *
     * @param isPriceInclude
     */
    public static void saveLastGlobalListPriceIncludeTaxMode(boolean isPriceInclude) {
        // The flag is stored as "1" or "0", the form isLastGlobalListPriceIncludeTax parses back.
        String status = (isPriceInclude) ? "1" : "0";
        FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "intlFlightListCacheBean", "lastIntlFlightListPriceDisplayType", status + "");

    }

    /**
     * 获取国际航班列表含税开关最后一次缓存状态
     *
     * @return
     */
    public static boolean isLastGlobalListPriceIncludeTax() {
        UserSelectRecord userRecord = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record", "intlFlightListCacheBean", "lastIntlFlightListPriceDisplayType");
        // A missing record or empty value counts as tax-included, so the default is true.
        // Otherwise only a value parsing to 1 gives true: "0" gives false, and a non-integer
        // string makes Integer.valueOf throw NumberFormatException.
        return userRecord == null || StringUtil.emptyOrNull(userRecord.getItem_value()) ||
                Integer.valueOf(userRecord.getItem_value()) == 1;
    }

    /**
     * 缓存搜索结果列表返程还是去程
     * @param isUpFlight 去程航班列表页
     */
    public static void saveLastSearchListMode(boolean isUpFlight){
        // Stored as the text "true" or "false".
        String flightType = String.valueOf(isUpFlight);
        FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "inlandFlightListCacheBean",
            "LAST_SEARCH_LIST_MODE", "" + flightType);
    }

    public static void saveLastInlandSortTypeToRecord(FlightSortTypeEnum filterSortType) {
        // The enum's numeric value is stored, and getLastInlandSortType matches it back against
        // the four known sort types.
        FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", "inlandFlightListCacheBean",
            "lastInlandFlightSortType",
            "" + filterSortType.getValue());

    }

    public static FlightSortTypeEnum getLastInlandSortType(){
        UserSelectRecord recordInfo = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record", "inlandFlightListCacheBean", "lastInlandFlightSortType");
        // FLIGHT_TIME_UP is the result when the record is missing, empty, or holds a number
        // matching none of the four types checked below.
        FlightSortTypeEnum sortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
        if (recordInfo != null && !StringUtil.emptyOrNull(recordInfo.getItem_value())) {
            int typeValue = StringUtil.toInt(recordInfo.getItem_value());
            if(typeValue == FlightSortTypeEnum.FLIGHT_PRICE_DOWN.getValue()){
                sortType = FlightSortTypeEnum.FLIGHT_PRICE_DOWN;
            }else if(typeValue == FlightSortTypeEnum.FLIGHT_TIME_UP.getValue()){
                sortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
            }else if(typeValue == FlightSortTypeEnum.FLIGHT_TIME_DOWN.getValue()){
                sortType = FlightSortTypeEnum.FLIGHT_TIME_DOWN;
            }else if(typeValue == FlightSortTypeEnum.FLIGHT_PRICE_UP.getValue()){
                sortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
            }
        }
        return sortType;
    }

}
