/*
 * Static helpers over two SQLite stores reached through DbManage. The business store holds
 * domestic and international airport cities, airlines, aircraft types and airport strategy rows;
 * the user-info store holds watched routes, their price push messages, focused flights, their
 * local messages and passenger airline cards. Sync methods empty a table and re-insert the server
 * batch inside one InTxRunable passed to doInOneTx, while readers run named queries and turn each
 * HashMap row into a view model, often grouping cities by initial letter under "-1" for hot
 * entries. Most methods catch and print their own exceptions, so callers get empty lists, null or
 * blank models rather than exceptions. The only shared state is the aircraft-type cache.
 */
package ctrip.android.flight.business.flight;

import android.os.Build;
import android.os.Handler;

import ctrip.android.flight.business.flight.model.AttentionPushMessageInformationModel;
import ctrip.android.flight.business.flight.model.FlightAttentionAirLineInformationModel;
import ctrip.android.flight.business.flight.model.PushMessageIsReadModel;
import ctrip.android.flight.view.moduleboot.FlightStaticDataLoader;
import ctrip.android.flight.model.common.AirlineModel;
import ctrip.android.flight.viewmodel.AttentionAirLineIsReadModel;
import ctrip.android.flight.viewmodel.CraftKindModel;
import ctrip.android.flight.viewmodel.FocusFlightMessageModel;
import ctrip.android.flight.viewmodel.MoreThanOneCityModel;
import ctrip.android.flight.model.db.FlightStaticDataTableModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.flight.model.FlightFullVarItemExModel;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.android.flight.business.common.model.OtherAirlineDataSynchronizeModel;
import ctrip.android.flight.business.inland.model.OtherAirportCityDataSynchronizeModel;
import ctrip.android.flight.business.common.model.OtherCraftTypeDataSynchronizeModel;
import ctrip.android.flight.business.common.model.OtherIntlCityDataSynchronizeModel;
import ctrip.business.util.ListUtil;
import ctrip.business.viewmodel.BasicLocationDataModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

/**
 * 航班数据库操作工具
 */
public class FlightDBUtils {
    /**
     * Process-wide cache for getCraftKindModel, keyed by the craft type string the caller passed
     * in. Only that method reads or writes it, and nothing here removes entries, so a type looked
     * up once keeps its first (already normalized) model even after updateTableCrafType rewrites
     * the table. Being a Hashtable, it rejects null keys and serializes each get and put.
     */
    private static Hashtable<String, CraftKindModel> craftTypeCache = new Hashtable<>();

    public FlightDBUtils() {
    }

    /**
     * 转义拼接进SQL条件中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so a value can sit inside a quoted SQL literal without ending
        // it, for example O'Hare becomes O''Hare. Null passes through as null, and when that is
        // then concatenated into a condition it turns into the text null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**********************************************机场城市******************************************************/
    /**
     * 更新城市表
     */
    public static void updateTableFlightCity(final ArrayList<OtherAirportCityDataSynchronizeModel> ms) {
        // The runnable first deletes the old rows and then inserts the whole batch, so after a
        // successful run the table holds only what the server sent. The delete only matches rows
        // whose id is above zero, so any row with id zero or below survives a sync.
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // 先清空表
                db.executeSql("DELETE FROM FlightAirPortCity WHERE id > 0", null);

                for (OtherAirportCityDataSynchronizeModel m : ms) {
                    // Each <#name#> placeholder is filled from the entry of the same key in the
                    // map below, so every column added here needs a matching p.put with exactly
                    // that key.
                    String sql = "INSERT INTO FlightAirPortCity ("
                            + "id, cityID, cityName, cityCode, airportCode, airportName, "
                            + "firstLetterPY, firstLetterEN, orderIndex, cityNameEN, countryID, "
                            + "countryName) VALUES (<#id#>, <#cityID#>, <#cityName#>, <#cityCode#>, <#airportCode#>, <#airportName#>, "
                            + "<#firstLetterPY#>, <#firstLetterEN#>, <#orderIndex#>, <#cityNameEN#>, <#countryID#>, "
                            + "<#countryName#>)";
                    Map<String, Object> p = new HashMap<>();
                    p.put("id", m.id);
                    p.put("cityID", m.cityID);
                    p.put("cityName", m.cityName);
                    p.put("cityCode", m.cityCode);
                    p.put("airportCode", m.airportCode);
                    p.put("airportName", m.airportName);
                    p.put("firstLetterPY", m.firstLetterPY);
                    p.put("firstLetterEN", m.firstLetterEN);
                    p.put("orderIndex", m.orderIndex);
                    p.put("cityNameEN", m.cityNameEN);
                    p.put("countryID", m.countryID);
                    p.put("countryName", m.countryName);
                    db.executeSql(sql, p);
                }
                // The returned value goes back to doInOneTx; this method ignores the result, so
                // callers cannot tell whether the sync worked.
                return true;
            }
        };
        try {
            // A SqliteException from the transaction is only printed; the method still returns
            // normally.
            DbManage.getInstance(DbManage.DBType.ctripBusiness).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到热更新后的全部城市信息
     */
    public static HashMap<String, ArrayList<CityModelForCityList>> getFlightCities() {
        // Result map: key "-1" holds the hot-city list, every other key is an uppercase first
        // letter mapping to the cities in that group.
        HashMap<String, ArrayList<CityModelForCityList>> cityDic = new HashMap<>();
        ArrayList<CityModelForCityList> hotCitiesList = new ArrayList<>();
        // Reusable buffer for the run of rows sharing the current initial; it is cleared and
        // refilled each time the letter changes, and only cloneList results of it are put into the
        // map.
        ArrayList<CityModelForCityList> cityListCursor = new ArrayList<>();
        try {
            // The full list and the hot list come from two separate named queries with no
            // parameters; the grouping below relies on the full list arriving ordered by its
            // firstLetter column.
            ArrayList<HashMap> dbCityList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getFlightCities", HashMap.class, null);
            ArrayList<HashMap> dbHotCityList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotFlightCities", HashMap.class, null);
            // Starts empty so the first row only opens a run and does not flush anything into the
            // map.
            String firstLetter = "";
            int countryID = 0;
            if (dbHotCityList != null && dbHotCityList.size() > 0) {
                for (HashMap entity : dbHotCityList) {
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();
                    // Columns arrive as strings and are converted with StringUtil.toInt; countryID
                    // then decides the CountryEnum through getCityWhichCountry.
                    countryID = StringUtil.toInt((String) entity.get("countryID"));
                    cityModelForCityList.cityModel.cityID = StringUtil.toInt((String) entity.get("cityID"));
                    cityModelForCityList.cityModel.cityName = (String) entity.get("cityName");
                    cityModelForCityList.cityModel.cityNameEn = (String) entity.get("cityNameEN");
                    cityModelForCityList.cityModel.cityCode = (String) entity.get("cityCode");
                    cityModelForCityList.cityModel.countryEnum = getCityWhichCountry(countryID);
                    hotCitiesList.add(cityModelForCityList);
                }
                // Hot cities are stored only when at least one was read, so the "-1" key is absent
                // when the hot query returns nothing.
                if (hotCitiesList != null && hotCitiesList.size() > 0) {
                    cityDic.put("-1", hotCitiesList);
                }
            }
            if (dbCityList != null && dbCityList.size() > 0) {
                for (HashMap entity : dbCityList) {
                    // The letter is upper-cased so that "a" and "A" land under the same key; the
                    // comparison below is case-insensitive as well.
                    String cityFirstLetter = ((String) entity.get("firstLetter")).toUpperCase();
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();
                    countryID = StringUtil.toInt((String) entity.get("countryID"));
                    cityModelForCityList.cityModel.cityID = StringUtil.toInt((String) entity.get("cityID"));
                    cityModelForCityList.cityModel.cityName = (String) entity.get("cityName");
                    cityModelForCityList.cityModel.cityNameEn = (String) entity.get("cityNameEN");
                    cityModelForCityList.cityModel.cityCode = (String) entity.get("cityCode");
                    cityModelForCityList.cityModel.countryEnum = getCityWhichCountry(countryID);
                    // Worked run for rows A1, A2, B1: A1 opens the cursor [A1] with letter A; A2
                    // has the same letter and is appended; B1 changes the letter, "B" is not yet a
                    // key, so [A1, A2] is stored under "A" and the cursor restarts as [B1]; after
                    // the loop [B1] is stored under "B".
                    if (!firstLetter.equalsIgnoreCase(cityFirstLetter)) {
                        if (!StringUtil.emptyOrNull(firstLetter)) {
                            // When the new letter already has a list in the map, the current row
                            // is appended to that list and the finished run is not stored at this
                            // point; either way the cursor is then restarted with the current row.
                            if (cityDic.containsKey(cityFirstLetter)) {
                                ArrayList<CityModelForCityList> tempList = cityDic.get(cityFirstLetter);
                                tempList.add(cityModelForCityList);
                            } else {
                                cityDic.put(firstLetter, ListUtil.cloneList(cityListCursor));
                            }
                        }
                        cityListCursor.clear();
                        cityListCursor.add(cityModelForCityList);
                    } else {
                        cityListCursor.add(cityModelForCityList);
                    }
                    firstLetter = cityFirstLetter;
                }
                // Flushes the last open run, which the loop itself never stores because no later
                // letter change follows it.
                cityDic.put(firstLetter, ListUtil.cloneList(cityListCursor));
            }
        } catch (Exception e) {
            // Any failure, such as a row with no firstLetter, is printed and whatever groups were
            // already built are returned.
            e.printStackTrace();
        }
        return cityDic;
    }

    /**
     * 得到热更新后的全部关注的国内机场城市
     */
    public static HashMap<String, ArrayList<CityModelForCityList>> getFlightConcernCities() {
        // Same letter-grouping as getFlightCities, but over the concern-city queries and with
        // airport fields and a combined display name on each entry.
        ArrayList<CityModelForCityList> cityListCursor = new ArrayList<>();
        HashMap<String, ArrayList<CityModelForCityList>> cityDic = new HashMap<>();
        ArrayList<CityModelForCityList> hotCitiesList = new ArrayList<>();
        ArrayList<CityModelForCityList> cityList = new ArrayList<>();
        try {
            String firstLetter = "";
            int countryID = 0;
            ArrayList<HashMap> dbCityList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getFlightConcernCities", HashMap.class, null);
            ArrayList<HashMap> dbHotCityList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotFlightConcernCities", HashMap.class, null);
            if (dbHotCityList != null && dbHotCityList.size() > 0) {
                for (HashMap entity : dbHotCityList) {
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();
                    countryID = StringUtil.toInt((String) entity.get("countryID"));
                    cityModelForCityList.cityModel.cityID = StringUtil.toInt((String) entity.get("cityID"));
                    cityModelForCityList.cityModel.cityName = (String) entity.get("cityName");
                    cityModelForCityList.cityModel.cityNameEn = (String) entity.get("cityNameEN");
                    cityModelForCityList.cityModel.cityCode = (String) entity.get("cityCode");
                    cityModelForCityList.cityModel.countryEnum = getCityWhichCountry(countryID);
                    cityModelForCityList.cityModel.airportCode = (String) entity.get("airportCode");
                    cityModelForCityList.cityModel.airportName = (String) entity.get("airportName");
                    // Combined name: remove "国际" from the airport name, then remove the city name
                    // if still present, and append what is left to the city name. With city "北京"
                    // and airport "首都国际机场": "首都机场" does not contain "北京", so the result is
                    // "北京首都机场".
                    String otherInfo = cityModelForCityList.cityModel.airportName.replace("国际", "");
                    if (otherInfo.contains(cityModelForCityList.cityModel.cityName))
                        otherInfo = otherInfo.replace(cityModelForCityList.cityModel.cityName, "");
                    cityModelForCityList.cityModel.cityName_Combine = cityModelForCityList.cityModel.cityName + otherInfo;
                    hotCitiesList.add(cityModelForCityList);
                }
                if (hotCitiesList != null && hotCitiesList.size() > 0) {
                    cityDic.put("-1", hotCitiesList);
                }
            }
            if (dbCityList != null && dbCityList.size() > 0) {
                for (HashMap entity : dbCityList) {
                    String cityFirstLetter = ((String) entity.get("firstLetter")).toUpperCase();
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();
                    countryID = StringUtil.toInt((String) entity.get("countryID"));
                    cityModelForCityList.cityModel.cityID = StringUtil.toInt((String) entity.get("cityID"));
                    cityModelForCityList.cityModel.cityName = (String) entity.get("cityName");
                    cityModelForCityList.cityModel.cityNameEn = (String) entity.get("cityNameEN");
                    cityModelForCityList.cityModel.cityCode = (String) entity.get("cityCode");
                    cityModelForCityList.cityModel.countryEnum = getCityWhichCountry(countryID);
                    cityModelForCityList.cityModel.airportCode = (String) entity.get("airportCode");
                    cityModelForCityList.cityModel.airportName = (String) entity.get("airportName");
                    String otherInfo = cityModelForCityList.cityModel.airportName.replace("国际", "");
                    if (otherInfo.contains(cityModelForCityList.cityModel.cityName))
                        otherInfo = otherInfo.replace(cityModelForCityList.cityModel.cityName, "");
                    cityModelForCityList.cityModel.cityName_Combine = cityModelForCityList.cityModel.cityName + otherInfo;
                    // Grouping works exactly as in getFlightCities: a letter change flushes the
                    // previous run under the previous letter unless the new letter already has a
                    // list.
                    if (!firstLetter.equalsIgnoreCase(cityFirstLetter)) {
                        if (!StringUtil.emptyOrNull(firstLetter)) {
                            if (cityDic.containsKey(cityFirstLetter)) {
                                ArrayList<CityModelForCityList> tempList = cityDic.get(cityFirstLetter);
                                tempList.add(cityModelForCityList);
                            } else {
                                cityDic.put(firstLetter, ListUtil.cloneList(cityListCursor));
                            }
                        }
                        cityListCursor.clear();
                        cityListCursor.add(cityModelForCityList);
                    } else {
                        cityListCursor.add(cityModelForCityList);
                    }
                    firstLetter = cityFirstLetter;
                }
                // Stores the final run after the loop, as getFlightCities does.
                cityDic.put(firstLetter, ListUtil.cloneList(cityListCursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityDic;
    }

    /**
     * Looks up one domestic airport-city row by a single column chosen by type: 1 cityID, 2
     * cityName, 3 cityCode, 4 airportCode, 5 airportName. For any other type no sqlStr entry is
     * set and the query runs without a condition. Returns null when nothing matches or the query
     * fails.
     */
    public static CityModel getFlightCityModelByStr(int type, String str) {
        CityModel model = null;
        // Only the empty string is rejected here; a null str goes on and ends up compared as the
        // text null.
        if (!"".equals(str)) {
            Map<String, Object> p = new HashMap<>();
            try {
                if (type == 1) {
                    // The condition is built as text and handed to the named query through the
                    // sqlStr key, so the value must be quoted and escaped here; for type 1 and str
                    // "2" the condition is cityID = '2'.
                    p.put("sqlStr", "cityID = '" + escapeSql(str) + "'");
                } else if (type == 2) {
                    p.put("sqlStr", "cityName = '" + escapeSql(str) + "'");
                } else if (type == 3) {
                    p.put("sqlStr", "cityCode = '" + escapeSql(str) + "'");
                } else if (type == 4) {
                    p.put("sqlStr", "airportCode = '" + escapeSql(str) + "'");
                } else if (type == 5) {
                    p.put("sqlStr", "airportName = '" + escapeSql(str) + "'");
                }
                ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getFlightCityByStr", HashMap.class, p);

                // Only the first matching row is used, even when one city has several airports.
                if (list.size() > 0) {
                    model = new CityModel();
                    HashMap row = list.get(0);
                    int countryID = StringUtil.toInt((String) row.get("countryID"));
                    model.cityID = StringUtil.toInt((String) row.get("cityID"));
                    model.cityName = (String) row.get("cityName");
                    model.cityNameEn = (String) row.get("cityNameEN");
                    model.cityCode = (String) row.get("cityCode");
                    model.countryEnum = getCityWhichCountry(countryID);
                    model.airportCode = (String) row.get("airportCode");
                    model.airportName = (String) row.get("airportName");
                    // Both display fields start as the plain city name in this overload; the
                    // two-argument overload takes displayNameForFlight from a column instead.
                    model.cityName_Combine = model.cityName;
                    model.displayNameForFlight = model.cityName;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * The first argument is matched against the cityID column, not cityCode. When airportCode is
     * given, both conditions are joined with and, so "2" and "PVG" give cityID = '2' and
     * airportCode = 'PVG'; with no airport code only the city condition is used.
     */
    public static CityModel getFlightCityModelByStr(String cityCode, String airportCode) {
        CityModel model = null;
        // Empty or null first argument skips the query and returns null.
        if (!StringUtil.emptyOrNull(cityCode)) {
            Map<String, Object> p = new HashMap<>();
            try {
                String sqlStr = "";
                String cityStr = "cityID = '" + escapeSql(cityCode) + "'";
                if (!StringUtil.emptyOrNull(airportCode)) {
                    String airportStr = "airportCode = '" + escapeSql(airportCode) + "'";
                    sqlStr = sqlStr + cityStr + " and " + airportStr;
                }else{
                    sqlStr = sqlStr + cityStr;
                }
                p.put("sqlStr", sqlStr);
                ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getFlightCityByStr1", HashMap.class, p);

                if (list.size() > 0) {
                    model = new CityModel();
                    HashMap row = list.get(0);
                    int countryID = StringUtil.toInt((String) row.get("countryID"));
                    model.cityID = StringUtil.toInt((String) row.get("cityID"));
                    model.cityName = (String) row.get("cityName");
                    model.cityNameEn = (String) row.get("cityNameEN");
                    model.cityCode = (String) row.get("cityCode");
                    model.countryEnum = getCityWhichCountry(countryID);
                    model.airportCode = (String) row.get("airportCode");
                    model.airportName = (String) row.get("airportName");
                    model.cityName_Combine = model.cityName;
                    // The display name comes from the CityAirportName column of the
                    // getFlightCityByStr1 query rather than from cityName.
                    model.displayNameForFlight  = (String) row.get("CityAirportName");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * 获取列表中通过cityCode
     */
    public static ArrayList<CityModel> getAirportListByCityCode(String cityCode) {
        // Rows are mapped straight onto CityModel by DbManage. If the query throws, the empty list
        // created above is returned.
        ArrayList<CityModel> cityListCursor = new ArrayList<>();
        Map<String, Object> p = new HashMap<>();
        try {
            p.put("cityCode", cityCode);
            cityListCursor = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getAirportListByCityCode", CityModel.class, p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityListCursor;
    }

    /**
     * Never returns null: when neither the domestic nor the international query finds a row, the
     * caller gets a CityModel with only its default field values.
     */
    public static CityModel getFlightCityLikeByAirportCode(String code) {
        ArrayList<CityModel> cityList = new ArrayList<>();
        CityModel m = new CityModel();
        Map<String, Object> p = new HashMap<>();
        try {
            p.put("airportCode", code);
            ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getFlightCityLikeByAirportCode", HashMap.class, p);

            // The domestic query is tried first; the international one runs only when it returns
            // no rows, with the same airportCode parameter.
            if (list.size() > 0) {
                HashMap row = list.get(0);
                int countryID = StringUtil.toInt((String) row.get("countryID"));
                m.cityID = StringUtil.toInt((String) row.get("cityID"));
                m.cityName = (String) row.get("cityName");
                m.cityNameEn = (String) row.get("cityNameEN");
                m.cityCode = (String) row.get("cityCode");
                m.countryEnum = getCityWhichCountry(countryID);
                m.airportCode = (String) row.get("airportCode");
                m.airportName = (String) row.get("airportName");
                m.cityName_Combine = m.cityName;
            } else {
                list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getIntlFlightCityLikeByAirportCode", HashMap.class, p);
                if (list.size() > 0) {
                    HashMap row = list.get(0);
                    int countryID = StringUtil.toInt((String) row.get("countryID"));
                    m.cityID = StringUtil.toInt((String) row.get("cityID"));
                    m.cityName = (String) row.get("cityName");
                    m.cityNameEn = (String) row.get("cityNameEN");
                    m.cityCode = (String) row.get("cityCode");
                    m.countryEnum = getCityWhichCountry(countryID);
                    m.airportCode = (String) row.get("airportCode");
                    m.airportName = (String) row.get("airportName");
                    m.cityName_Combine = m.cityName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * Despite the parameter name, the value is bound to the cityName key wrapped in % on both
     * sides, so "浦东" becomes "%浦东%" and matches any name containing it. Same
     * domestic-then-international fallback and blank-model result as
     * getFlightCityLikeByAirportCode.
     */
    public static CityModel getFlightCityLikeDestinationCityName(String airportName) {
        ArrayList<CityModel> cityList = new ArrayList<>();
        CityModel m = new CityModel();
        Map<String, Object> p = new HashMap<>();
        try {
            p.put("cityName", "%" + airportName + "%");
            ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getFlightCityLikeDestinationCityName", HashMap.class, p);

            if (list.size() > 0) {
                HashMap row = list.get(0);
                int countryID = StringUtil.toInt((String) row.get("countryID"));
                m.cityID = StringUtil.toInt((String) row.get("cityID"));
                m.cityName = (String) row.get("cityName");
                m.cityNameEn = (String) row.get("cityNameEN");
                m.cityCode = (String) row.get("cityCode");
                m.countryEnum = getCityWhichCountry(countryID);
                m.airportCode = (String) row.get("airportCode");
                m.airportName = (String) row.get("airportName");
                m.cityName_Combine = m.cityName;
            } else {
                list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getIntlFlightCityLikeDestinationCityName", HashMap.class, p);
                if (list.size() > 0) {
                    HashMap row = list.get(0);
                    int countryID = StringUtil.toInt((String) row.get("countryID"));
                    m.cityID = StringUtil.toInt((String) row.get("cityID"));
                    m.cityName = (String) row.get("cityName");
                    m.cityNameEn = (String) row.get("cityNameEN");
                    m.cityCode = (String) row.get("cityCode");
                    m.countryEnum = getCityWhichCountry(countryID);
                    m.airportCode = (String) row.get("airportCode");
                    m.airportName = (String) row.get("airportName");
                    m.cityName_Combine = m.cityName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 通过keyword获取搜索的结果列表
     *
     * @param keyword 搜索关键字
     * @param type    搜索页面类型
     */
    public static ArrayList<CityModelForCityList> getResultCities(String keyword, int type) {
        new ArrayList<>();
        ArrayList<CityModelForCityList> cityList = new ArrayList<>();
        try {
            Map<String, Object> p = new HashMap<>();
            // Three forms of the keyword are bound so the named queries can match exactly, by
            // prefix and by substring: "sh" gives "sh", "sh%" and "%sh%".
            p.put("keyword", keyword);
            p.put("keywordB", keyword + "%");
            p.put("keywordC", "%" + keyword + "%");
            // The type value picks both the named query and the way cityName_Combine is built; any
            // type not listed in these branches returns an empty list.
            if (type == 4113 || type == 4114 || type == 4117 || type == 4118) {
                ArrayList<HashMap> flightKeyList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getFlightKeyword", HashMap.class, p);
                if (flightKeyList != null && flightKeyList.size() > 0) {
                    int countryID;
                    String countryName;
                    for (HashMap entity : flightKeyList) {
                        CityModelForCityList cityModel = new CityModelForCityList();
                        countryID = StringUtil.toInt((String) entity.get("countryID"));
                        countryName = (String) entity.get("countryName");
                        cityModel.cityModel.cityID = StringUtil.toInt((String) entity.get("cityID"));
                        cityModel.cityModel.cityName = (String) entity.get("cityName");
                        cityModel.cityModel.cityNameEn = (String) entity.get("cityNameEN");
                        cityModel.cityModel.cityCode = (String) entity.get("cityCode");
                        cityModel.cityModel.countryEnum = getCityWhichCountry(countryID);
                        cityModel.cityModel.airportCode = (String) entity.get("airportCode");
                        cityModel.cityModel.airportName = (String) entity.get("airportName");
                        // Display name is city, city code and country: city "上海", code "SHA" and
                        // country "中国" give 上海(SHA\中国), with a single backslash since "\\" in Java
                        // source is one character.
                        cityModel.cityModel.cityName_Combine = cityModel.cityModel.cityName + "(" + cityModel.cityModel.cityCode + "\\" + countryName + ")";
                        cityList.add(cityModel);
                    }
                }
            } else if (type == 4133 || type == 4132) {
                // Rows from getLowFlightKeyword keep the plain city name as their display name and
                // read no country name.
                ArrayList<HashMap> flightLowKeyList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getLowFlightKeyword", HashMap.class, p);
                if (flightLowKeyList != null && flightLowKeyList.size() > 0) {
                    int countryID;
                    for (HashMap entity : flightLowKeyList) {
                        CityModelForCityList cityModel = new CityModelForCityList();
                        countryID = StringUtil.toInt((String) entity.get("countryID"));

                        cityModel.cityModel.cityID = StringUtil.toInt((String) entity.get("cityID"));
                        cityModel.cityModel.cityName = (String) entity.get("cityName");
                        cityModel.cityModel.cityNameEn = (String) entity.get("cityNameEN");
                        cityModel.cityModel.cityCode = (String) entity.get("cityCode");
                        cityModel.cityModel.countryEnum = getCityWhichCountry(countryID);
                        cityModel.cityModel.airportCode = (String) entity.get("airportCode");
                        cityModel.cityModel.airportName = (String) entity.get("airportName");
                        cityModel.cityModel.cityName_Combine = cityModel.cityModel.cityName;
                        cityList.add(cityModel);
                    }
                }
            } else if (type == 4115 || type == 4116) {
                ArrayList<HashMap> flightVarKeyList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getFlightVarKeyword", HashMap.class, p);
                // Domestic and international results are both queried, and international rows are
                // appended after domestic ones when both lists exist; if either list is null
                // nothing is merged.
                ArrayList<HashMap> intFlightVarKeyList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getIntFlightVarKeyword", HashMap.class, p);
                if (flightVarKeyList != null && intFlightVarKeyList != null) {
                    flightVarKeyList.addAll(intFlightVarKeyList);
                }
                int countryID;
                String countryName;
                for (HashMap entity : flightVarKeyList) {
                    CityModelForCityList cityModel = new CityModelForCityList();
                    countryID = StringUtil.toInt((String) entity.get("countryID"));
                    countryName = (String) entity.get("countryName");
                    cityModel.cityModel.cityID = StringUtil.toInt((String) entity.get("cityID"));
                    cityModel.cityModel.cityName = (String) entity.get("cityName");
                    cityModel.cityModel.cityNameEn = (String) entity.get("cityNameEN");
                    cityModel.cityModel.cityCode = (String) entity.get("cityCode");
                    cityModel.cityModel.countryEnum = getCityWhichCountry(countryID);
                    cityModel.cityModel.airportCode = (String) entity.get("airportCode");
                    cityModel.cityModel.airportName = (String) entity.get("airportName");
                    String cityAirportName = (String) entity.get("cityAirportName");
                    // For domestic rows the airport name minus "国际" and minus the city name is
                    // appended to the city name, for example "上海" with "浦东国际机场" becomes "上海浦东机场".
                    // Other rows use cityAirportName(airportCode\countryName) instead.
                    String otherInfo = cityModel.cityModel.airportName.replace("国际", "");
                    if (otherInfo.contains(cityModel.cityModel.cityName))
                        otherInfo = otherInfo.replace(cityModel.cityModel.cityName, "");
                    if (cityModel.cityModel.countryEnum == CityModel.CountryEnum.Domestic) {
                        cityModel.cityModel.cityName_Combine = cityModel.cityModel.cityName + otherInfo;
                    } else {
                        cityModel.cityModel.cityName_Combine = cityAirportName + "(" + cityModel.cityModel.airportCode + "\\" + countryName + ")";
                    }
                    cityList.add(cityModel);
                }
            } else if (type == 4119) {
                // This branch reads only the domestic getFlightVarKeyword query, with the same
                // display rules as the branch above.
                ArrayList<HashMap> flightVarCanOrRefTickKeyList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getFlightVarKeyword", HashMap.class, p);
                int countryID;
                String countryName;
                for (HashMap entity : flightVarCanOrRefTickKeyList) {
                    CityModelForCityList cityModel = new CityModelForCityList();
                    countryID = StringUtil.toInt((String) entity.get("countryID"));
                    countryName = (String) entity.get("countryName");
                    cityModel.cityModel.cityID = StringUtil.toInt((String) entity.get("cityID"));
                    cityModel.cityModel.cityName = (String) entity.get("cityName");
                    cityModel.cityModel.cityNameEn = (String) entity.get("cityNameEN");
                    cityModel.cityModel.cityCode = (String) entity.get("cityCode");
                    cityModel.cityModel.countryEnum = getCityWhichCountry(countryID);
                    cityModel.cityModel.airportCode = (String) entity.get("airportCode");
                    cityModel.cityModel.airportName = (String) entity.get("airportName");
                    String cityAirportName = (String) entity.get("cityAirportName");
                    String otherInfo = cityModel.cityModel.airportName.replace("国际", "");
                    if (otherInfo.contains(cityModel.cityModel.cityName))
                        otherInfo = otherInfo.replace(cityModel.cityModel.cityName, "");
                    if (cityModel.cityModel.countryEnum == CityModel.CountryEnum.Domestic) {
                        cityModel.cityModel.cityName_Combine = cityModel.cityModel.cityName + otherInfo;
                    } else {
                        cityModel.cityModel.cityName_Combine = cityAirportName + "(" + cityModel.cityModel.airportCode + "\\" + countryName + ")";
                    }
                    cityList.add(cityModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }

    /**
     * 更新国际（外）城市表
     */
    public static void updateTableIntlFlightCity(final ArrayList<OtherIntlCityDataSynchronizeModel> ms) {
        // Same delete-then-insert sync as updateTableFlightCity, into FlightIntlAirPortCity and
        // with three extra columns: latitude, longitude and airportNameEn.
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // 先清空表
                db.executeSql("DELETE FROM FlightIntlAirPortCity WHERE id > 0", null);
                for (OtherIntlCityDataSynchronizeModel m : ms) {
                    String sql = "INSERT INTO FlightIntlAirPortCity ("
                            + "id, cityID, cityName, cityCode, airportCode, airportName, "
                            + "firstLetterPY, firstLetterEN, orderIndex, cityNameEN, countryID, countryName, "
                            + "latitude, longitude, airportNameEn) VALUES (<#id#>, <#cityID#>, <#cityName#>, <#cityCode#>, <#airportCode#>, <#airportName#>, "
                            + "<#firstLetterPY#>, <#firstLetterEN#>, <#orderIndex#>, <#cityNameEN#>, <#countryID#>, <#countryName#>, "
                            + "<#latitude#>, <#longitude#>, <#airportNameEn#>)";
                    Map<String, Object> p = new HashMap<>();
                    p.put("id", m.id);
                    p.put("cityID", m.cityID);
                    p.put("cityName", m.cityName);
                    p.put("cityCode", m.cityCode);
                    p.put("airportCode", m.airportCode);
                    p.put("airportName", m.airportName);
                    p.put("firstLetterPY", m.firstLetterPY);
                    p.put("firstLetterEN", m.firstLetterEN);
                    p.put("orderIndex", m.orderIndex);
                    p.put("cityNameEN", m.cityNameEN);
                    p.put("countryID", m.countryID);
                    p.put("countryName", m.countryName);
                    p.put("latitude", m.latitude);
                    p.put("longitude", m.longitude);
                    p.put("airportNameEn", m.airportNameEn);
                    db.executeSql(sql, p);
                }
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripBusiness).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取城市所在国籍，还是 "中国" "" "国外"
     *
     * @param countryID 1为国内，0为特别行政区，其余为国外
     */
    public static CityModel.CountryEnum getCityWhichCountry(int countryID) {
        // Maps the country id to the three enum values: 1 gives Domestic, 0 gives SpecialRegion,
        // and every other value, for example 86 or -1, gives Global.
        return countryID == 1 ? CityModel.CountryEnum.Domestic : (countryID == 0 ? CityModel.CountryEnum.SpecialRegion : CityModel.CountryEnum.Global);
    }

    /**
     * 得到热更新后的全部国际城市信息
     */
    public static HashMap<String, ArrayList<CityModelForCityList>> getIntlCities() {
        // International counterpart of getFlightCities: hot rows under "-1", all other rows
        // grouped by the uppercase of firstLetterPY with the same letter-change logic.
        HashMap<String, ArrayList<CityModelForCityList>> cityDic = new HashMap<>();
        ArrayList<CityModelForCityList> hotCitiesList = new ArrayList<>();
        ArrayList<CityModelForCityList> cityListCursor = new ArrayList<>();
        try {
            ArrayList<HashMap> dbCityList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getIntlCities", HashMap.class, null);
            ArrayList<HashMap> dbHotCityList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getIntlHotCities", HashMap.class, null);
            String firstLetter = "";
            int countryID = 0;
            String countryName = "";
            if (dbHotCityList != null && dbHotCityList.size() > 0) {
                for (HashMap entity : dbHotCityList) {
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();
                    countryID = StringUtil.toInt((String) entity.get("countryID"));
                    countryName = (String) entity.get("countryName");
                    cityModelForCityList.cityModel.cityID = StringUtil.toInt((String) entity.get("cityID"));
                    cityModelForCityList.cityModel.cityName = (String) entity.get("cityName");
                    cityModelForCityList.cityModel.cityNameEn = (String) entity.get("cityNameEN");
                    cityModelForCityList.cityModel.cityCode = (String) entity.get("cityCode");
                    cityModelForCityList.cityModel.countryEnum = getCityWhichCountry(countryID);
                    // Domestic and SpecialRegion entries always show 中国 as country, for example
                    // 香港(HKG\中国); other entries show their own country name, or only the code when
                    // it is empty, as 东京(TYO).
                    if (cityModelForCityList.cityModel.countryEnum == CityModel.CountryEnum.Domestic || cityModelForCityList.cityModel.countryEnum == CityModel.CountryEnum.SpecialRegion) {
                        cityModelForCityList.cityModel.cityName_Combine = cityModelForCityList.cityModel.cityName + "(" + cityModelForCityList.cityModel.cityCode + "\\中国)";
                    } else {
                        cityModelForCityList.cityModel.cityName_Combine = cityModelForCityList.cityModel.cityName + "(" + cityModelForCityList.cityModel.cityCode + (StringUtil.emptyOrNull(countryName) ? "" : ("\\" + countryName)) + ")";
                    }
                    hotCitiesList.add(cityModelForCityList);
                }
                if (hotCitiesList != null && hotCitiesList.size() > 0) {
                    cityDic.put("-1", hotCitiesList);
                }
            }
            if (dbCityList != null && dbCityList.size() > 0) {
                for (HashMap entity : dbCityList) {
                    // Groups by the firstLetterPY column here, while the domestic lists group by
                    // firstLetter.
                    String cityFirstLetter = ((String) entity.get("firstLetterPY")).toUpperCase();
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();
                    countryID = StringUtil.toInt((String) entity.get("countryID"));
                    countryName = (String) entity.get("countryName");
                    cityModelForCityList.cityModel.cityID = StringUtil.toInt((String) entity.get("cityID"));
                    cityModelForCityList.cityModel.cityName = (String) entity.get("cityName");
                    cityModelForCityList.cityModel.cityNameEn = (String) entity.get("cityNameEN");
                    cityModelForCityList.cityModel.cityCode = (String) entity.get("cityCode");
                    cityModelForCityList.cityModel.countryEnum = getCityWhichCountry(countryID);
                    if (cityModelForCityList.cityModel.countryEnum == CityModel.CountryEnum.Domestic || cityModelForCityList.cityModel.countryEnum == CityModel.CountryEnum.SpecialRegion) {
                        cityModelForCityList.cityModel.cityName_Combine = cityModelForCityList.cityModel.cityName + "(" + cityModelForCityList.cityModel.cityCode + "\\中国)";
                    } else {
                        cityModelForCityList.cityModel.cityName_Combine = cityModelForCityList.cityModel.cityName + "(" + cityModelForCityList.cityModel.cityCode + (StringUtil.emptyOrNull(countryName) ? "" : ("\\" + countryName)) + ")";
                    }
                    // Same flush rule as the domestic lists: a run is stored under its letter when
                    // the next letter starts, unless that next letter already has a list.
                    if (!firstLetter.equalsIgnoreCase(cityFirstLetter)) {
                        if (!StringUtil.emptyOrNull(firstLetter)) {
                            if (cityDic.containsKey(cityFirstLetter)) {
                                ArrayList<CityModelForCityList> tempList = cityDic.get(cityFirstLetter);
                                tempList.add(cityModelForCityList);
                            } else {
                                cityDic.put(firstLetter, ListUtil.cloneList(cityListCursor));
                            }
                        }
                        cityListCursor.clear();
                        cityListCursor.add(cityModelForCityList);
                    } else {
                        cityListCursor.add(cityModelForCityList);
                    }
                    firstLetter = cityFirstLetter;
                }
                cityDic.put(firstLetter, ListUtil.cloneList(cityListCursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityDic;
    }

    /**
     * International counterpart of the type-based lookup, using the same type codes 1 to 5,
     * additionally reading airportNameEn; null when no row matches.
     */
    public static CityModel getIntlFlightCityModelByStr(int type, String str) {
        CityModel model = null;
        if (!"".equals(str)) {
            Map<String, Object> p = new HashMap<>();
            try {
                if (type == 1) {
                    p.put("sqlStr", "cityID = '" + escapeSql(str) + "'");
                } else if (type == 2) {
                    p.put("sqlStr", "cityName = '" + escapeSql(str) + "'");
                } else if (type == 3) {
                    p.put("sqlStr", "cityCode = '" + escapeSql(str) + "'");
                } else if (type == 4) {
                    p.put("sqlStr", "airportCode = '" + escapeSql(str) + "'");
                } else if (type == 5) {
                    p.put("sqlStr", "airportName = '" + escapeSql(str) + "'");
                }
                ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getIntlFlightCityModelByStr", HashMap.class, p);

                if (list.size() > 0) {
                    model = new CityModel();
                    HashMap row = list.get(0);
                    int countryID = StringUtil.toInt((String) row.get("countryID"));
                    model.cityID = StringUtil.toInt((String) row.get("cityID"));
                    model.cityName = (String) row.get("cityName");
                    model.cityNameEn = (String) row.get("cityNameEN");
                    model.cityCode = (String) row.get("cityCode");
                    model.countryEnum = getCityWhichCountry(countryID);
                    model.airportCode = (String) row.get("airportCode");
                    model.airportName = (String) row.get("airportName");
                    model.airportNameEn = (String) row.get("airportNameEn");
                    model.cityName_Combine = model.cityName;
                    model.displayNameForFlight = model.cityName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * Matches cityID and, when given, airportCode, like the domestic two-argument overload. Only
     * the empty string is rejected here, so a null cityID still runs a query with the text null.
     */
    public static CityModel getIntlFlightCityModelByStr(String cityID, String airportCode) {
        CityModel model = null;
        if (!"".equals(cityID)) {
            Map<String, Object> p = new HashMap<>();
            try {
                String sqlStr = "";
                String cityIDStr = "cityID = '" + escapeSql(cityID) + "'";
                if (!StringUtil.emptyOrNull(airportCode)) {
                    String airportStr = "airportCode = '" + escapeSql(airportCode) + "'";
                    sqlStr = sqlStr + cityIDStr + " and " + airportStr;
                }else{
                    sqlStr = sqlStr + cityIDStr;
                }
                p.put("sqlStr", sqlStr);
                ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getIntlFlightCityModelByStr1", HashMap.class, p);

                if (list.size() > 0) {
                    model = new CityModel();
                    HashMap row = list.get(0);
                    int countryID = StringUtil.toInt((String) row.get("countryID"));
                    model.cityID = StringUtil.toInt((String) row.get("cityID"));
                    model.cityName = (String) row.get("cityName");
                    model.cityNameEn = (String) row.get("cityNameEN");
                    model.cityCode = (String) row.get("cityCode");
                    model.countryEnum = getCityWhichCountry(countryID);
                    model.airportCode = (String) row.get("airportCode");
                    model.airportName = (String) row.get("airportName");
                    model.airportNameEn = (String) row.get("airportNameEn");
                    model.cityName_Combine = model.cityName;
                    // Display name comes from the cityAirportName column of the query.
                    model.displayNameForFlight = (String) row.get("cityAirportName");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * Collects the cityCode of every row returned by getCityCodePutIntoListByMoreThanOneAirport;
     * getALLFlightCitiesMap uses this list to decide which cities get an airport-specific display
     * name. Returns an empty list on no rows or failure.
     */
    public static ArrayList<String> getCityCodePutIntoListByMoreThanOneAirport()
    {
        new ArrayList<>();
        ArrayList<String> cityCodeList = new ArrayList<>();
        try {
            ArrayList<MoreThanOneCityModel> list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getCityCodePutIntoListByMoreThanOneAirport", MoreThanOneCityModel.class, null);
            if(list != null && list.size() > 0)
            {
                for(MoreThanOneCityModel m : list)
                {
                    cityCodeList.add(m.getCityCode());
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return cityCodeList;
    }


    /**
     * 得到热更新后的全部关注的国际（外）机场城市
     */
    public static HashMap<String, ArrayList<CityModelForCityList>> getFlightConcernGlobalCities() {
        new ArrayList<>();
        HashMap<String, ArrayList<CityModelForCityList>> cityDic = new HashMap<>();
        ArrayList<CityModelForCityList> hotCitiesList = new ArrayList<>();
        ArrayList<CityModelForCityList> cityListCursor = new ArrayList<>();
        new ArrayList<>();
        try {
            String firstLetter = "";
            int countryID = 0;
            getCityCodePutIntoListByMoreThanOneAirport();
            ArrayList<HashMap> dbCityList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getFlightConcernGlobalCities", HashMap.class, null);
            ArrayList<HashMap> dbHotCityList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotFlightConcernGlobalCities", HashMap.class, null);
            if (dbHotCityList != null && dbHotCityList.size() > 0) {
                for (HashMap entity : dbHotCityList) {
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();
                    countryID = StringUtil.toInt((String) entity.get("countryID"));
                    String countryName = (String) entity.get("countryName");
                    cityModelForCityList.cityModel.cityID = StringUtil.toInt((String) entity.get("cityID"));
                    cityModelForCityList.cityModel.cityName = (String) entity.get("cityName");
                    cityModelForCityList.cityModel.cityNameEn = (String) entity.get("cityNameEN");
                    cityModelForCityList.cityModel.cityCode = (String) entity.get("cityCode");
                    cityModelForCityList.cityModel.countryEnum = getCityWhichCountry(countryID);
                    cityModelForCityList.cityModel.airportCode = (String) entity.get("airportCode");
                    cityModelForCityList.cityModel.airportName = (String) entity.get("airportName");
                    countryName = (String) entity.get("countryName");
                    String cityAirportName = (String) entity.get("cityAirportName");
                    // Example: cityAirportName "东京成田", code "NRT" and country "日本" give
                    // 东京成田(NRT\日本).
                    cityModelForCityList.cityModel.cityName_Combine = cityAirportName + "(" + cityModelForCityList.cityModel.airportCode + "\\" + countryName + ")";
                    hotCitiesList.add(cityModelForCityList);
                }
                if (hotCitiesList != null && hotCitiesList.size() > 0) {
                    cityDic.put("-1", hotCitiesList);
                }
            }
            if (dbCityList != null && dbCityList.size() > 0) {
                for (HashMap entity : dbCityList) {
                    String cityFirstLetter = ((String) entity.get("firstLetterPY")).toUpperCase();
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();
                    countryID = StringUtil.toInt((String) entity.get("countryID"));
                    String countryName = (String) entity.get("countryName");
                    cityModelForCityList.cityModel.cityID = StringUtil.toInt((String) entity.get("cityID"));
                    cityModelForCityList.cityModel.cityName = (String) entity.get("cityName");
                    cityModelForCityList.cityModel.cityNameEn = (String) entity.get("cityNameEN");
                    cityModelForCityList.cityModel.cityCode = (String) entity.get("cityCode");
                    cityModelForCityList.cityModel.countryEnum = getCityWhichCountry(countryID);
                    cityModelForCityList.cityModel.airportCode = (String) entity.get("airportCode");
                    cityModelForCityList.cityModel.airportName = (String) entity.get("airportName");
                    countryName = (String) entity.get("countryName");
                    String cityAirportName = (String) entity.get("cityAirportName");
                    cityModelForCityList.cityModel.cityName_Combine = cityAirportName + "(" + cityModelForCityList.cityModel.airportCode + "\\" + countryName + ")";
                    if (!firstLetter.equalsIgnoreCase(cityFirstLetter)) {
                        if (!StringUtil.emptyOrNull(firstLetter)) {
                            if (cityDic.containsKey(cityFirstLetter)) {
                                ArrayList<CityModelForCityList> tempList = cityDic.get(cityFirstLetter);
                                tempList.add(cityModelForCityList);
                            } else {
                                cityDic.put(firstLetter, ListUtil.cloneList(cityListCursor));
                            }
                        }
                        cityListCursor.clear();
                        cityListCursor.add(cityModelForCityList);
                    } else {
                        cityListCursor.add(cityModelForCityList);
                    }
                    firstLetter = cityFirstLetter;
                }
                cityDic.put(firstLetter, ListUtil.cloneList(cityListCursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityDic;
    }

    /**
     * 得到所有的机场 Map  机场Code:CityModel
     */
    public static HashMap<String, CityModel> getALLFlightCitiesMap() {
        // Cities with more than one airport are fetched first so each row can be checked against
        // that list below.
        ArrayList<String> arrayList = getCityCodePutIntoListByMoreThanOneAirport();
        HashMap<String, CityModel> hashMap = new HashMap<>();

        try {
            ArrayList<HashMap> dbCityList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getALLFlightCitiesMap", HashMap.class, null);
            if (dbCityList != null && dbCityList.size() > 0) {
                for (HashMap entity : dbCityList) {

                    CityModel model = new CityModel();
                    int iCountryId = StringUtil.toInt((String) entity.get("countryID"));
                    model.cityID = StringUtil.toInt((String) entity.get("cityID"));
                    model.cityName = (String) entity.get("cityName");
                    model.cityCode = (String) entity.get("cityCode");
                    model.airportCode = (String) entity.get("airportCode");
                    model.airportName = (String) entity.get("airportName");
                    model.cityNameEn = (String) entity.get("cityNameEn");
                    model.countryEnum = FlightDBUtils.getCityWhichCountry(iCountryId);
                    // Cities with several airports get the shortened airport name appended so
                    // their airports stay distinguishable: "上海" with "虹桥国际机场" becomes "上海虹桥机场";
                    // single-airport cities keep the plain name.
                    if (arrayList.contains(model.cityCode)) {
                        String otherInfo = model.airportName.replace("国际", "");
                        if (otherInfo.contains(model.cityName))
                            otherInfo = otherInfo.replace(model.cityName, "");
                        model.cityName_Combine = model.cityName + otherInfo;
                    } else {
                        model.cityName_Combine = model.cityName;
                    }
                    // For cityID 1 or 2 the city and full airport name are joined and cut to the
                    // first four characters: "北京" plus "首都国际机场" gives "北京首都". A joined text
                    // shorter than four characters makes substring throw, and the catch below
                    // returns the map built so far.
                    if (model.cityID == 1 || model.cityID == 2) {
                        model.cityName_Combine = model.cityName + model.airportName;
                        model.cityName_Combine = model.cityName_Combine.substring(0, 4);
                    }
                    // Keyed by airportCode, so a later row with the same airport code replaces an
                    // earlier one.
                    hashMap.put(model.airportCode, model);
                }
            }
        } catch (Exception e) {
            // Failures are logged through LogUtil instead of printed, and the partly filled map is
            // returned.
            LogUtil.d("Exception", e);
        }
        return hashMap;
    }

    public static CityModel getIntlFlightCityModelByAirportName(String airportName) {
        // Looks the airport up by name (type 5). For cityID 1 or 2 the first two characters of the
        // airport name are added to the city name: "上海" with "浦东国际机场" becomes "上海浦东".
        CityModel model = getIntlFlightCityModelByStr(5, airportName);
        if (model != null) {
            model.cityName = model.cityID == 1 || model.cityID == 2 ? (model.cityName +
                    airportName.substring(0, 2)) : model.cityName;
        }
        return model;
    }

    public static CityModel getWorldFlightCityModelByStr(int type, String str) {
        // Domestic table first, international only when the domestic lookup returns null, so a
        // city present in both resolves to the domestic row.
        CityModel model = getFlightCityModelByStr(type, str);
        if (model == null) {
            model = getIntlFlightCityModelByStr(type, str);
        }
        return model;
    }

    public static CityModel getWorldFlightCityModelByStr(String cityCode, String airportCode) {
        // Same domestic-then-international fallback for the cityID plus airportCode lookup.
        CityModel model = getFlightCityModelByStr(cityCode, airportCode);
        if (model == null) {
            model = getIntlFlightCityModelByStr(cityCode, airportCode);
        }
        return model;
    }

    /**
     * Returns the cityAirportName of the first matching row, or "" when there is no row, the
     * column is empty or null, or the query failed.
     */
    public static String getCityAirportNamebyAirportCode(String str) {
        String name = "";
        HashMap<String, CityModel> hashMap = new HashMap<>();
        Map<String, Object> p = new HashMap<>();
        ArrayList<HashMap> dbCityList = null;
        try {
            p.put("airportCode", str);
            dbCityList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getCityAirportNamebyAirportCode", HashMap.class, p);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dbCityList != null && dbCityList.size() > 0) {
            name = (String) dbCityList.get(0).get("cityAirportName");
        }
        return StringUtil.emptyOrNull(name) ? "" : name;
    }

    /*********************************************航空公司****************************************************/

    /**
     * 更新航空公司表
     */
    public static void updateTableFlightCompany(final ArrayList<OtherAirlineDataSynchronizeModel> ms) {
        // Delete-then-insert sync of the airline table, with the same id > 0 delete rule and
        // single doInOneTx call as the city syncs.
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // 先清空表
                db.executeSql("DELETE FROM FlightCompany WHERE id > 0", null);

                for (OtherAirlineDataSynchronizeModel m : ms) {
                    String sql = "INSERT INTO FlightCompany ("
                            + "id, airlineCode, airlineName, firstLetterPY, firstLetterEN, "
                            + "orderIndex, airlineNameEN, airlineNameShort, airlineNamePY) "
                            + "VALUES (<#id#>, <#airlineCode#>, <#airlineName#>, <#firstLetterPY#>, <#firstLetterEN#>, "
                            + "<#orderIndex#>, <#airlineNameEN#>, <#airlineNameShort#>, <#airlineNamePY#>)";
                    Map<String, Object> p = new HashMap<>();
                    p.put("id", m.id);
                    p.put("airlineCode", m.airlineCode);
                    p.put("airlineName", m.airlineName);
                    p.put("firstLetterPY", m.firstLetterPY);
                    p.put("firstLetterEN", m.firstLetterEN);
                    p.put("orderIndex", m.orderIndex);
                    p.put("airlineNameEN", m.airlineNameEN);
                    p.put("airlineNameShort", m.airlineNameShort);
                    p.put("airlineNamePY", m.airlineNamePY);
                    db.executeSql(sql, p);
                }
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripBusiness).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first matching airline, or a new blank AirlineModel when there is no match or
     * the query throws, so callers never get null.
     */
    public static AirlineModel getAirlineNameByCode(String code) {
        ArrayList<AirlineModel> list = new ArrayList<>();
        AirlineModel m = new AirlineModel();
        Map<String, Object> p = new HashMap<>();
        try {
            p.put("airlineCode", code);
            list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getAirlineNameByCode", AirlineModel.class, p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list.size() > 0 ? list.get(0) : m;
    }

    /**
     * 通过传入的航空公司代码获取航空公司数组
     *
     * @param codes 航空公司代码
     * @return 航空公司数组
     */
    public static ArrayList<AirlineModel> getAirlinesOrderByHotByCodes(ArrayList<String> codes) {
        // Builds an OR condition over the codes and returns the matching airlines; a null list
        // returns an empty result without querying.
        ArrayList<AirlineModel> list = new ArrayList<>();
        if (codes != null) {
            StringBuffer sb = new StringBuffer(" ");
            String code;
            for (int i = 0; i < codes.size(); i++) {
                code = codes.get(i);
                if (!StringUtil.emptyOrNull(code)) {
                    // Each code matches any airlineCode ending in it, because the % is placed only
                    // in front: codes ["CA", "MU"] give  airlineCode like  '%CA'  or  airlineCode
                    // like  '%MU'.
                    sb.append("airlineCode like  '%").append(escapeSql(code)).append("'");
                    if (i != codes.size() - 1) {
                        sb.append("  or  ");
                    }
                }
            }
            Map<String, Object> p = new HashMap<>();
            // For an empty list the condition is just a single space.
            p.put("whereQuery", sb.toString());
            try {
                ArrayList<HashMap> airlinesList = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getAirlineListByCondition", HashMap.class, p);
                if (airlinesList != null && airlinesList.size() > 0) {
                    for (HashMap entity : airlinesList) {
                        AirlineModel model = new AirlineModel();
                        model.airlineCode = (String) entity.get("airlineCode");
                        model.airlineName = (String) entity.get("airlineName");
                        model.airlineNameEN = (String) entity.get("airlineNameEN");
                        model.airlineNamePY = (String) entity.get("airlineNamePY");
                        model.airlineNameShort = (String) entity.get("airlineNameShort");
                        list.add(model);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**************************************************机型********************************************************/

    /**
     * 更新机型表
     */
    public static void updateTableCrafType(final ArrayList<OtherCraftTypeDataSynchronizeModel> ms) {
        // Delete-then-insert sync of the aircraft type table. Entries already in craftTypeCache
        // are not refreshed by this sync.
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // 先清空表
                db.executeSql("DELETE FROM FlightCraftType WHERE id > 0", null);

                for (OtherCraftTypeDataSynchronizeModel m : ms) {
                    String sql = "INSERT INTO FlightCraftType ("
                            + "id, CraftType, CTName, crafttype_ename, CraftKind, "
                            + "WidthLevel, MinSeats, MaxSeats, note) VALUES (<#id#>, <#CraftType#>, <#CTName#>, <#crafttype_ename#>, <#CraftKind#>, "
                            + "<#WidthLevel#>, <#MinSeats#>, <#MaxSeats#>, <#note#>)";
                    Map<String, Object> p = new HashMap<>();
                    p.put("id", m.id);
                    p.put("CraftType", m.CraftType);
                    p.put("CTName", m.CTName);
                    p.put("crafttype_ename", m.crafttype_ename);
                    p.put("CraftKind", m.CraftKind);
                    p.put("WidthLevel", m.WidthLevel);
                    p.put("MinSeats", m.MinSeats);
                    p.put("MaxSeats", m.MaxSeats);
                    p.put("note", m.note);
                    db.executeSql(sql, p);
                }
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripBusiness).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the aircraft type model for a craft type code, from craftTypeCache when present,
     * otherwise from the database, normalized once and then cached. Returns null when no row
     * exists, and nothing is cached then, so the query repeats on each later call for that code.
     */
    public static CraftKindModel getCraftKindModel(String str) {
        // Hashtable rejects null keys, so a null str throws NullPointerException here, outside the
        // try block.
        CraftKindModel model = craftTypeCache.get(str);
        if (model == null) {
            Map<String, Object> p = new HashMap<>();
            try {
                p.put("CraftType", str);
                ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getCraftKindModel", HashMap.class, p);

                if (list != null && list.size() > 0) {
                    model = new CraftKindModel();
                    HashMap row = list.get(0);
                    model.setCraftType((String) row.get("CraftType"));
                    model.setCraftName((String) row.get("CTName"));
                    model.setCraftEnName((String) row.get("crafttype_ename"));
                    model.setCraftKind((String) row.get("CraftKind"));
                    model.setWidthLevel((String) row.get("WidthLevel"));
                    model.setMinSeats((String) row.get("MinSeats"));
                    model.setMaxSeats((String) row.get("MaxSeats"));
                    model.setCraftNote((String) row.get("note"));
                    // The model is cached before normalization, but it is the same object, so the
                    // cache ends up holding the normalized values below.
                    craftTypeCache.put(str, model);
                }

                // Normalization runs only for a model freshly read from the database; cache hits
                // skip it, which keeps the 座 suffix from being appended a second time on later
                // calls.
                if (model != null) {
                    // Values that are empty, "NULL" or "Unknown" in any letter case are treated as
                    // missing and become "".
                    if (StringUtil.emptyOrNull(model.getCraftName()) || "NULL".equalsIgnoreCase(model.getCraftName()) || "Unknown".equalsIgnoreCase(model.getCraftName())) {
                        model.setCraftName("");
                    }

                    if (StringUtil.emptyOrNull(model.getMaxSeats()) || "NULL".equalsIgnoreCase(model.getMaxSeats()) || "Unknown".equalsIgnoreCase(model.getMaxSeats())) {
                        model.setMaxSeats("");
                    } else {
                        // Seat counts become display text, for example "180" becomes "180座".
                        model.setMaxSeats(model.getMaxSeats() + "座");
                    }

                    if (StringUtil.emptyOrNull(model.getMinSeats()) || "NULL".equalsIgnoreCase(model.getMinSeats()) || "Unknown".equalsIgnoreCase(model.getMinSeats())) {
                        model.setMinSeats("");
                    } else {
                        model.setMinSeats(model.getMinSeats() + "座");
                    }

                    // A missing width level is left as it is and no width level name is set; a
                    // present one gets its Chinese name from getCraftWidthLevelByCode.
                    if (StringUtil.emptyOrNull(model.getWidthLevel()) || "NULL".equalsIgnoreCase(model.getWidthLevel()) || "Unknown".equalsIgnoreCase(model.getWidthLevel())) {
                    } else {
                        model.setWidthLevelName(getCraftWidthLevelByCode(model.getWidthLevel()));
                    }

                    if (StringUtil.emptyOrNull(model.getCraftType()) || "NULL".equalsIgnoreCase(model.getCraftType()) || "Unknown".equalsIgnoreCase(model.getCraftType())) {
                        model.setCraftType("");
                    }

                    if (StringUtil.emptyOrNull(model.getCraftKind()) || "NULL".equalsIgnoreCase(model.getCraftKind()) || "Unknown".equalsIgnoreCase(model.getCraftKind())) {
                        model.setCraftKind("");
                    } else {
                        // A present craft kind gets both the long and the short Chinese name;
                        // codes other than L, M or S give "" for both.
                        model.setCraftKindName(getCraftKindNameByCode(model.getCraftKind()));
                        model.setCraftKindNameShort(getCraftKindShortNameByCode(model.getCraftKind()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    public static String getCraftWidthLevelByCode(String str) {
        // Case-insensitive: "n" or "N" gives 窄体, "w" or "W" gives 宽体, anything else including null
        // gives "".
        return "N".equalsIgnoreCase(str) ? "窄体" : ("W".equalsIgnoreCase(str) ? "宽体" : "");
    }

    public static String getCraftKindNameByCode(String str) {
        // L, M and S map to 大型机, 中型机 and 小型机, case-insensitively; any other value or null gives
        // "".
        return "L".equalsIgnoreCase(str) ? "大型机" : ("M".equalsIgnoreCase(str) ? "中型机" : ("S".equalsIgnoreCase(str) ? "小型机" : ""));
    }

    public static String getCraftKindShortNameByCode(String str) {
        // Short forms of the same mapping: L gives 大, M gives 中, S gives 小, other values "".
        return "L".equalsIgnoreCase(str) ? "大" : ("M".equalsIgnoreCase(str) ? "中" : ("S".equalsIgnoreCase(str) ? "小" : ""));
    }

    /****************************************************机场策略**********************************************************/

    /**
     * 更新内外策略
     */
    public static void updateAirportStrategy(final ArrayList<BaseDataSyncModel> ms) {
        // Delete-then-insert sync of FlightAirportStrategy from generic BaseDataSyncModel rows.
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // 先清空表
                db.executeSql("DELETE FROM FlightAirportStrategy WHERE id > 0", null);

                for (BaseDataSyncModel m : ms) {
                    // Columns are filled from differently named fields: itemCode goes to
                    // airportCode, itemName to airportName, countryID to cityID, countryName to
                    // cityCode, itemKey to firstLetter, itemFirstLetterEN to firstPY and
                    // itemShortName to airportNameShort; readers of this table rely on that
                    // mapping.
                    String sql = "INSERT INTO FlightAirportStrategy ("
                            + "id, nationType, airportCode, airportName, cityID, cityCode, firstLetter, "
                            + "firstPY, airportNameShort, latitude, longitude "
                            + ") VALUES ("
                            + "<#id#>, <#nationType#>, <#itemCode#>, <#itemName#>, <#countryID#>, <#countryName#>, <#itemKey#>, "
                            + "<#itemFirstLetterEN#>, <#itemShortName#>, <#latitude#>, <#longitude#>"
                            + ")";
                    Map<String, Object> p = new HashMap<>();
                    p.put("id", m.id);
                    p.put("nationType", m.itemNationType);
                    p.put("itemCode", m.itemCode);
                    p.put("itemName", m.itemName);
                    p.put("countryID", m.countryID);
                    p.put("countryName", m.countryName);
                    p.put("itemKey", m.itemKey);
                    p.put("itemFirstLetterEN", m.itemFirstLetterEN);
                    p.put("itemShortName", m.itemShortName);
                    p.put("latitude", m.latitude);
                    p.put("longitude", m.longitude);
                    db.executeSql(sql, p);
                }
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripBusiness).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the strategy rows into one flat sectioned list, inserting header rows before the hot
     * group and before each new initial letter. Header rows are recognizable by itemCode "-1" and
     * itemID -1 and carry empty coordinates.
     */
    private static ArrayList<BasicLocationDataModel> getAirportStrategyListIsInland(Boolean isInland) {
        ArrayList<BasicLocationDataModel> elementSections = new ArrayList<>();
        try {
            ArrayList<BasicLocationDataModel> list;
            if (isInland) {
                list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getInlandAirportStrategyList", BasicLocationDataModel.class, null);
            } else {
                list = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getOutlandAirportStrategyList", BasicLocationDataModel.class, null);
            }
            if (list != null && list.size() > 0) {
                String itemTitle = null;
                for (BasicLocationDataModel m : list) {
                    // Rows with categoryBitmap 1 are hot airports; only the first of them triggers
                    // the hot header, since itemTitle is then no longer null.
                    if (m.categoryBitmap == 1) {
                        if (itemTitle == null) {
                            BasicLocationDataModel m2 = new BasicLocationDataModel();
                            m2.countryID = -1;
                            m2.countryName = "";
                            m2.itemCode = "-1";
                            m2.itemID = -1;
                            m2.itemKey = 0;
                            if (isInland) {
                                m2.itemName = "国内城市热门机场";
                            } else {
                                m2.itemName = "国际城市热门机场";
                            }
                            m2.itemShortName = "热门";
                            m2.countryEnum = CityModel.CountryEnum.Domestic;
                            m2.latitude = "";
                            m2.longitude = "";
                            elementSections.add(m2);
                            itemTitle = m2.itemName;
                        }
                    } else if (!itemTitle.equals(m.itemFirstLetterPY)) {
                        BasicLocationDataModel m2 = new BasicLocationDataModel();
                        m2.countryID = -1;
                        m2.countryName = "";
                        m2.itemCode = "-1";
                        m2.itemID = -1;
                        m2.itemKey = 0;
                        m2.itemName = m.itemFirstLetterPY;
                        m2.itemShortName = m.itemFirstLetterPY;
                        m2.countryEnum = CityModel.CountryEnum.Domestic;
                        m2.latitude = "";
                        m2.longitude = "";
                        elementSections.add(m2);
                        itemTitle = m2.itemName;
                    }
                    // Every data row is added after any header it triggered, so [hot X, hot Y, A1,
                    // A2, B1] becomes [hot header, X, Y, A header, A1, A2, B header, B1].
                    elementSections.add(m);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return elementSections;
    }

    public static ArrayList<BasicLocationDataModel> getInlandAirportStrategyList() {
        return getAirportStrategyListIsInland(true);
    }

    public static ArrayList<BasicLocationDataModel> getOutlandAirportStrategyList() {
        return getAirportStrategyListIsInland(false);
    }

    public static BasicLocationDataModel getAirportStrategyByCode(String str) {
        Map<String, Object> p = new HashMap<>();
        BasicLocationDataModel m = null;
        try {
            p.put("airportCode", str);
            // getBeanByIds returns a single strategy row for the airport code; its countryEnum is
            // then derived from countryID with the same rule as the city tables.
            m = (BasicLocationDataModel) DbManage.getInstance(DbManage.DBType.ctripBusiness).getBeanByIds("getAirportStrategyByCode", BasicLocationDataModel.class, p);
            m.countryEnum = getCityWhichCountry(m.countryID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /******************************************************关注航线*************************************************************/

    /**
     * 判断关注的航线的是否已经存在 存在则返回true,否则为false
     */
    public static Boolean isContainAttentionAirLine(FlightAttentionAirLineInformationModel model) {
        int count = 0;
        try {
            // Every property of the model becomes a query parameter, with the current user id
            // added, so the named query decides which fields count for a match.
            Map<String, Object> property = DbModelUtil.getPropMap(model);
            property.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
            ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("isContainAttentionAirLineByDate", HashMap.class, property);
            count = list.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True when at least one row matches; a failed query leaves count at 0 and gives false.
        return count > 0 ? true : false;
    }

    /**
     * 获取自己关注的航线,并加载各航线的推送消息
     */
    public static ArrayList<AttentionAirLineIsReadModel> getAttentionAirLineList() {
        ArrayList<AttentionAirLineIsReadModel> attentionAirLineModelList = new ArrayList<>();
        try {
            // Today's date is bound as endPushDate so the named query can compare it with each
            // route's push window; userId limits the result to the current user.
            String currentDate = DateUtil.getCurrentDate();
            Map<String, Object> p = new HashMap<>();
            p.put("endPushDate", currentDate);
            p.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
            ArrayList<HashMap> dbAttentionAirLineList = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getAttentionAirLineList", HashMap.class, p);
            if (dbAttentionAirLineList != null && dbAttentionAirLineList.size() > 0) {
                for (HashMap entity : dbAttentionAirLineList) {
                    AttentionAirLineIsReadModel model = new AttentionAirLineIsReadModel();
                    model.taskId = StringUtil.toInt((String) entity.get("taskId"));
                    // Depart code, depart name and arrive code are trimmed, and null or empty
                    // values become ""; the other fields are kept exactly as read.
                    model.departCityCode = StringUtil.emptyOrNull((String) entity.get("departCityCode")) ? "" : ((String) entity.get("departCityCode")).trim();
                    model.departCityName = StringUtil.emptyOrNull((String) entity.get("departCityName")) ? "" : ((String) entity.get("departCityName")).trim();
                    model.arriveCityCode = StringUtil.emptyOrNull((String) entity.get("arriveCityCode")) ? "" : ((String) entity.get("arriveCityCode")).trim();
                    model.arriveCityName = (String) entity.get("arriveCityName");
                    model.beginPushDate = (String) entity.get("beginPushDate");
                    model.endPushDate = (String) entity.get("endPushDate");
                    model.discoundRate = (String) entity.get("discoundRate");
                    model.standPrice = (String) entity.get("standPrice");
                    model.mobilephone = (String) entity.get("mobilephone");
                    // Each route triggers one more query for its push messages, so the number of
                    // queries grows with the number of watched routes.
                    model.setPushMessageIsReadList(getPushMessageModelList(StringUtil.toInt((String) entity.get("taskId"))));
                    attentionAirLineModelList.add(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attentionAirLineModelList;
    }

    /************************************************推送消息****************************************************/

    /**
     * 检查是否有这个推送消息(判断是否有重复的推送消息接口)
     */
    public static boolean isContainPushMessage(AttentionPushMessageInformationModel model) {
        int count = 0;
        try {
            Map<String, Object> property = new HashMap<>();
            // The user id is trimmed only when it is non-empty, so a null id is passed on as null
            // instead of throwing.
            property.put("BUserId", StringUtil.emptyOrNull(BusinessController.getAttribute(CacheKeyEnum.user_id)) ? BusinessController.getAttribute(CacheKeyEnum.user_id) : BusinessController.getAttribute(CacheKeyEnum.user_id).trim());
            property.put("BDepartDate", StringUtil.emptyOrNull(model.departDate) ? "" : model.departDate);
            property.put("BPrice", StringUtil.emptyOrNull(model.price) ? "" : model.price);
            property.put("BDiscoundRate", StringUtil.emptyOrNull(model.discoundRate) ? "" : model.discoundRate);
            // A message counts as present when any row matches the user, depart date, price and
            // discount; taskId is not part of the lookup, so identical offers on two routes look
            // the same.
            ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("isContainPushMessage", HashMap.class, property);
            count = list.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count <= 0 ? false : true;
    }

    /**
     * 判断是否包含机场/城市
     * 先查国内,再查国际
     *
     * @param type              1: airportCode 2: cityCode 3: cityName
     * @param cityCodeOrairport 查询的值
     */
    public static boolean isContainCity(int type, String cityCodeOrairport) {
        boolean isContain = false;
        // Only types 1 (airportCode), 2 (cityCode) and 3 (cityName) with a non-empty value reach
        // the database; anything else returns false.
        if ((type == 1 || type == 2 || type == 3) && !StringUtil.emptyOrNull(cityCodeOrairport)) {
            int count = 0;
            String sqlstr = "";
            Map<String, Object> property = new HashMap<>();
            if (type == 1) {
                sqlstr = "airportCode = '" + escapeSql(cityCodeOrairport) + "'";
            } else if (type == 2) {
                sqlstr = "cityCode = '" + escapeSql(cityCodeOrairport) + "'";
            } else if (type == 3) {
                sqlstr = "cityName = '" + escapeSql(cityCodeOrairport) + "'";
            }
            property.put("sqlStr", sqlstr);
            try {
                ArrayList<HashMap> Internallist = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("isContainCity", HashMap.class, property);
                count = Internallist.size();
                if (count > 0) {
                    // A domestic match returns at once; the global table is queried only when the
                    // domestic query returns no rows.
                    return isContain = true;
                } else {
                    ArrayList<HashMap> globallist = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("isContainGlobalCity", HashMap.class, property);
                    count = globallist.size();
                }
            } catch (Exception e) {
                // If either query throws, count keeps its last value, so a failed domestic query
                // yields false.
                e.printStackTrace();
            }
            isContain = count > 0 ? true : false;
        }
        return isContain;
    }

    /**
     * 根据任务ID获取推送消息的数组(有时,有价格,有折扣)
     */
    private static ArrayList<PushMessageIsReadModel> getPushMessageModelList(int taskId) {
        ArrayList<PushMessageIsReadModel> pushMessageList = new ArrayList<>();
        try {
            Map<String, Object> p = new HashMap<>();
            // Messages are filtered by route task, current user and today's date as BDepartDate.
            p.put("taskId", taskId);
            p.put("BUserId", BusinessController.getAttribute(CacheKeyEnum.user_id));
            p.put("BDepartDate", DateUtil.getCurrentDate());
            ArrayList<HashMap> dbPushMessageList = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getPushMessageModelList", HashMap.class, p);
            if (dbPushMessageList != null && dbPushMessageList.size() > 0) {
                for (HashMap entity : dbPushMessageList) {
                    PushMessageIsReadModel pushMessageModel = new PushMessageIsReadModel();
                    pushMessageModel.price = (String) entity.get("price");
                    pushMessageModel.discoundRate = (String) entity.get("discoundRate");
                    pushMessageModel.departDate = (String) entity.get("departDate");
                    // An isReaded value of 0 means unread; any other number means read.
                    pushMessageModel.setReaded(StringUtil.toInt((String) entity.get("isReaded")) == 0 ? false : true);
                    pushMessageList.add(pushMessageModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushMessageList;
    }

    /**
     * 保存需要更新的关注航线信息数据模型
     */
    public static void insertAttentionAirLineModel(final FlightAttentionAirLineInformationModel model) {
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // Inserts the route row first and, only if that succeeds, each of its push
                // messages, so messages are never written for a route whose insert failed.
                String sql = "INSERT INTO FlightAttentionAirLineInformation(taskId, departCityCode, departCityName,"
                        + " arriveCityCode, arriveCityName, discoundRate, beginPushDate, endPushDate, standPrice, userId, mobilephone, IsReaded, operateDate, isUseing) "
                        + " VALUES(<#taskId#>, <#departCityCode#>, <#departCityName#>, <#arriveCityCode#>, <#arriveCityName#>,"
                        + " <#discoundRate#>, <#beginPushDate#>, <#endPushDate#>, <#standPrice#>, <#userId#>, <#mobilephone#>, <#IsReaded#>, <#operateDate#>, <#isUseing#>)";
                Map<String, Object> p = new HashMap<>();
                p.put("taskId", model.taskId);
                p.put("departCityCode", model.departCityCode);
                p.put("departCityName", model.departCityName);
                p.put("arriveCityCode", model.arriveCityCode);
                p.put("arriveCityName", model.arriveCityName);
                p.put("discoundRate", model.discoundRate);
                // Dates are formatted with DateUtil format 6; a missing begin date defaults to the
                // current calendar and a missing end date to the fixed value 1900-01-01.
                if (model.beginPushDate != null) {
                    p.put("beginPushDate", DateUtil.getCalendarStrBySimpleDateFormat(model.beginPushDate, 6));
                } else {
                    p.put("beginPushDate", DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 6));
                }
                if (model.endPushDate != null) {
                    p.put("endPushDate", DateUtil.getCalendarStrBySimpleDateFormat(model.endPushDate, 6));
                } else {
                    p.put("endPushDate", "1900-01-01");
                }
                p.put("standPrice", model.standPrice);
                p.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
                p.put("mobilephone", model.mobilephone);
                p.put("IsReaded", model.IsReaded);
                // operateDate uses DateUtil format 1 instead, or DateUtil.getCurrentDate() when
                // missing.
                if (model.operateDate != null) {
                    p.put("operateDate", DateUtil.getCalendarStrBySimpleDateFormat(model.operateDate, 1));
                } else {
                    p.put("operateDate", DateUtil.getCurrentDate());
                }
                p.put("isUseing", model.isUseing);
                // The route insert result decides the return value; false skips the message
                // inserts.
                boolean isSuccess = db.executeSql(sql, p);
                if (isSuccess) {
                    if (model.getPushMessageList() != null && model.getPushMessageList().size() > 0) {
                        for (AttentionPushMessageInformationModel m : model.getPushMessageList()) {
                            // Each message goes through insertPushMessageModel, which starts its
                            // own doInOneTx on the user-info store from inside this runnable.
                            insertPushMessageModel(model.taskId, m);
                        }
                        return true;
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    public static int getLowPriceNoReadCount() {
        int count = 0;
        try {
            Map<String, Object> p = new HashMap<>();
            p.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
            // The number of rows returned by the named query for the current user is the count; no
            // rows, null or a failed query give 0.
            ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getLowPriceNoReadCount", HashMap.class, p);
            if (list != null && list.size() > 0) {
                count = list.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 保存需要更新的推送消息数据model
     *
     * @param taskId 关注的航线消息的taskId
     * @param model  推送消息
     */
    private static void insertPushMessageModel(final int taskId, final AttentionPushMessageInformationModel model) {
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                String sql = "INSERT INTO AttentionPushMessageInformation(MessageId, taskId, departDate, " +
                        " departTime, price, discoundRate, userId, IsReaded) VALUES(<#MessageId#>, <#taskId#>," +
                        " <#departDate#>, <#departTime#>, <#price#>, <#discoundRate#>, <#userId#>, <#isRead#>)";
                Map<String, Object> p = new HashMap<>();
                // MessageId joins task id and depart date with an underscore: taskId 42 gives
                // "42_" followed by the depart date string.
                p.put("MessageId", taskId + "_" + model.departDate);
                // The task id is bound as text here, while insertAttentionAirLineModel binds it as
                // an int.
                p.put("taskId", String.valueOf(taskId));
                p.put("departDate", model.departDate);
                p.put("departTime", model.departTime);
                p.put("price", model.price);
                p.put("discoundRate", model.discoundRate);
                p.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
                p.put("isRead", model.IsReaded);
                db.executeSql(sql, p);
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新所有的低价推送为已读
     */
    public static void updateLowPriceAllMsgIsRead() {
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // No WHERE clause: every row in the table is marked read, whatever user or task it
                // belongs to.
                String sql = "UPDATE AttentionPushMessageInformation SET IsReaded = 1";
                Map<String, Object> p = new HashMap<>();
                db.executeSql(sql, p);
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过taskID删除关注航线信息
     */
    public static void deleteAttentionAirLineModelByTaskID(final int taskId) {
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // Deletion is logical: the row stays and isUseing is set to -1. The int task id is
                // concatenated into the SQL, so no quoting is needed.
                String sql = "UPDATE FlightAttentionAirLineInformation SET isUseing = -1 WHERE taskId =  " + taskId;
                Map<String, Object> p = new HashMap<>();
                db.executeSql(sql, p);
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过taskID数组删除关注航线
     *
     * @param taskIDList 要删除的taskID
     * @param handler    完成后收到消息1
     */
    public static void deleteAttentionAirLineModelByTaskID(final ArrayList<Integer> taskIDList, final Handler handler) {
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // All task ids are marked in one runnable and one doInOneTx call.
                for (Integer taskID : taskIDList) {
                    String sql = "UPDATE FlightAttentionAirLineInformation SET isUseing = -1 WHERE taskId = " + taskID;
                    Map<String, Object> p = new HashMap<>();
                    db.executeSql(sql, p);
                }
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
        // Message 1 is sent after the attempt even when doInOneTx threw SqliteException, because
        // the catch only prints; handler must not be null.
        handler.sendEmptyMessage(1);
    }

    //关注航班model数组
    public static ArrayList<FocusFlightModel> getAllFocusFlights() {
        // Rebuilds each stored focused flight from its Focus_Flights row into a FocusFlightModel
        // with a FlightFullVarItemModel and an extra model for gate data.
        ArrayList<FocusFlightModel> focusFlightModelList = new ArrayList<>();
        try {
            ArrayList<HashMap> dbFocusFlightModelList = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getAllFocusFlights", HashMap.class, null);
            if (dbFocusFlightModelList != null && dbFocusFlightModelList.size() > 0) {
                for (HashMap entity : dbFocusFlightModelList) {
                    FocusFlightModel focusFlightModel = new FocusFlightModel();
                    FlightFullVarItemModel flightFullVarItemModel = new FlightFullVarItemModel();
                    flightFullVarItemModel.airlineName = (String) entity.get("airlineName");
                    flightFullVarItemModel.airlineCode = (String) entity.get("airlineCode");
                    flightFullVarItemModel.flightNo = (String) entity.get("flight_no");
                    flightFullVarItemModel.departAirportCode = (String) entity.get("depart_airport_code");
                    flightFullVarItemModel.planDepartDate = (String) entity.get("depart_plan_time");
                    flightFullVarItemModel.departTerminal = (String) entity.get("depart_terminal");
                    flightFullVarItemModel.arriveAirportCode = (String) entity.get("arrive_airport_code");
                    flightFullVarItemModel.planArriveDate = (String) entity.get("arrive_plan_time");
                    flightFullVarItemModel.arriveTerminal = (String) entity.get("arrive_terminal");
                    flightFullVarItemModel.statusRemark = (String) entity.get("status");
                    flightFullVarItemModel.actualDepartDate = (String) entity.get("depart_actual_time");
                    flightFullVarItemModel.actualArriveDate = (String) entity.get("arrive_actual_time");
                    if (focusFlightModel.flightVarExModel == null)
                        focusFlightModel.flightVarExModel = new FlightFullVarItemExModel();

                    String gate = (String) entity.get("boardingGate");
                    // A null or empty boarding gate is stored on the model as "".
                    if (gate != null && !"".equals(gate)) {
                        focusFlightModel.flightVarExModel.boardingGate = gate;
                    } else {
                        focusFlightModel.flightVarExModel.boardingGate = "";
                    }
                    focusFlightModel.flightVarModel = flightFullVarItemModel;
                    int value;
                    // Only non-negative gate states are mapped; addFocusFlights writes -1 when
                    // there is no state, so such rows keep gateStateEnum unset, and values other
                    // than 0, 1 or 2 map to null.
                    if (entity.get("boardingGateState") != null) {
                        value = StringUtil.toInt((String) entity.get("boardingGateState"));
                        if (value >= 0) {
                            focusFlightModel.gateStateEnum = getBordingGateStateByCode(value);
                        }
                    }
                    // When the stored date cannot be parsed, the calendar is reset through
                    // DateUtil.resetCalendarTo19700101 and a line with the current time in
                    // yyyyMMddHHmmss form is appended to the CtripUserOperation file.
                    Calendar date = DateUtil.getCalendarByDateStr((String) entity.get("date"));
                    if (date == null) {
                        date = DateUtil.resetCalendarTo19700101(date);
                        Date date1 = new Date(DateUtil.getCurrentCalendar().getTimeInMillis());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                        String dateStr = simpleDateFormat.format(date1);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("5|");
                        stringBuilder.append(dateStr);
                        stringBuilder.append("| wifi |P9999 | showboard_attendDate数据库读出不合法");
                        String dLogContent = stringBuilder.toString();
                        // On SDK 16 and later the file is placed in the parent of the app's files
                        // directory; earlier releases use a fixed path.
                        if (Build.VERSION.SDK_INT >= 16) {
                            FileUtil.writeToFile(dLogContent, BusinessController.getApplication().getFilesDir().getParentFile().getAbsolutePath() + File.separator + "CtripUserOperation");
                        } else {
                            FileUtil.writeToFile(dLogContent, "/data/data/ctrip.android.watch/CtripUserOperation");
                        }
                    }

                    focusFlightModel.setFouceDate(date);
                    // The update time is parsed with the date-time parser, while the focus date
                    // above uses the date-only one.
                    focusFlightModel.setLastUpdateDate(DateUtil.getCalendarByDateTimeStr((String) entity.get("update_date")));
                    focusFlightModelList.add(focusFlightModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return focusFlightModelList;
    }

    /**
     * 将数值转为FocusFlightModel.GateStateEnum
     *
     * @param value boardingGateState
     * @return 对应的登机口状态,未知值为null
     */
    public static FocusFlightModel.GateStateEnum getBordingGateStateByCode(int value) {
        FocusFlightModel.GateStateEnum state = null;
        // Values other than 0, 1 and 2 leave the state null.
        switch (value) {
            case 0:
                state = FocusFlightModel.GateStateEnum.normal;
                break;
            case 1:
                state = FocusFlightModel.GateStateEnum.creat;
                break;
            case 2:
                state = FocusFlightModel.GateStateEnum.change;
                break;
        }
        return state;
    }

    //增加关注
    public static void addFocusFlights(final FocusFlightModel focusFlightModel) {
        // Without the model or its flight data nothing is written.
        if (focusFlightModel == null || focusFlightModel.flightVarModel == null) {
            return;
        }
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                String sql = "INSERT INTO Focus_Flights(airlineCode, airlineName, date, flight_no, depart_airport,"
                        + " depart_airport_code, depart_plan_time, depart_actual_time, depart_terminal, arrive_airport, arrive_airport_code, arrive_plan_time, arrive_actual_time, arrive_terminal, status,"
                        + "boardingGate, boardingGateState, update_date)"
                        + " VALUES (<#airlineCode#>, <#airlineName#>, <#date#>, <#flight_no#>, <#depart_airport#>,"
                        + " <#depart_airport_code#>, <#depart_plan_time#>, <#depart_actual_time#>, <#depart_terminal#>, <#arrive_airport#>, <#arrive_airport_code#>, <#arrive_plan_time#>, <#arrive_actual_time#>, <#arrive_terminal#>, <#status#>,"
                        + "<#boardingGate#>, <#boardingGateState#>, <#update_date#>)";

                Map<String, Object> p = new HashMap<>();
                p.put("airlineCode", focusFlightModel.flightVarModel.airlineCode);
                p.put("airlineName", focusFlightModel.flightVarModel.airlineName);
                if (focusFlightModel.getFouceDate() != null) {
                    p.put("date", DateUtil.getCalendarStrBySimpleDateFormat(focusFlightModel.getFouceDate(), 6));
                } else {
                    p.put("date", DateUtil.getCurrentDate());
                }
                p.put("flight_no", focusFlightModel.flightVarModel.flightNo);
                // Airport name columns are always stored as ""; flights are identified by the
                // airport codes.
                p.put("depart_airport", "");
                p.put("depart_airport_code", focusFlightModel.flightVarModel.departAirportCode);
                p.put("depart_plan_time", focusFlightModel.flightVarModel.planDepartDate);
                p.put("depart_actual_time", focusFlightModel.flightVarModel.actualDepartDate);
                p.put("depart_terminal", focusFlightModel.flightVarModel.departTerminal);
                p.put("arrive_airport", "");
                p.put("arrive_airport_code", focusFlightModel.flightVarModel.arriveAirportCode);
                p.put("arrive_plan_time", focusFlightModel.flightVarModel.planArriveDate);
                p.put("arrive_actual_time", focusFlightModel.flightVarModel.actualArriveDate);
                p.put("arrive_terminal", focusFlightModel.flightVarModel.arriveTerminal);
                p.put("status", focusFlightModel.flightVarModel.statusRemark);
                if (focusFlightModel.flightVarExModel != null) {
                    p.put("boardingGate", focusFlightModel.flightVarExModel.boardingGate);
                } else {
                    p.put("boardingGate", "");
                }
                // A missing gate state is stored as -1, which getAllFocusFlights then skips when
                // reading.
                if (focusFlightModel.gateStateEnum != null) {
                    int stateCode = focusFlightModel.gateStateEnum.getCode();
                    p.put("boardingGateState", stateCode);
                } else {
                    p.put("boardingGateState", -1);
                }
                // The update time keeps milliseconds; the current time is used when the model has
                // none.
                if (focusFlightModel.getLastUpdateDate() != null) {
                    p.put("update_date", DateUtil.formatDateTimeStr(focusFlightModel.getLastUpdateDate(), "yyyy-MM-dd HH:mm:ss.SSS"));
                } else {
                    p.put("update_date", DateUtil.formatDateTimeStr(DateUtil.getCurrentCalendar(), "yyyy-MM-dd HH:mm:ss.SSS"));
                }
                db.executeSql(sql, p);
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    //更新
    public static void updateFlights(final FocusFlightModel focusFlightModel) {
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // The WHERE clause uses the same flight number, date and airport codes that the
                // SET writes, so those key columns are rewritten with unchanged values and only
                // the other columns actually change.
                String sql = "UPDATE Focus_Flights SET airlineCode = <#airlineCode#>, airlineName = <#airlineName#>,"
                        + " date = <#date#>,flight_no = <#flight_no#>, depart_airport = <#depart_airport#>, depart_airport_code = <#depart_airport_code#>, depart_plan_time = <#depart_plan_time#>, "
                        + "depart_actual_time = <#depart_actual_time#>, depart_terminal = <#depart_terminal#>, arrive_airport = <#arrive_airport#>, arrive_airport_code = <#arrive_airport_code#>, arrive_plan_time = <#arrive_plan_time#>,"
                        + " arrive_actual_time = <#arrive_actual_time#>, arrive_terminal = <#arrive_terminal#>, status = <#status#>, boardingGate = <#boardingGate#>, boardingGateState = <#boardingGateState#>, update_date = <#update_date#>  "
                        + "WHERE flight_no = <#flight_no#> AND date = <#date#> AND depart_airport_code = <#depart_airport_code#> AND arrive_airport_code = <#arrive_airport_code#>";

                Map<String, Object> p = new HashMap<>();
                p.put("airlineCode", focusFlightModel.flightVarModel.airlineCode);
                p.put("airlineName", focusFlightModel.flightVarModel.airlineName);
                p.put("depart_airport", "");
                p.put("depart_airport_code", focusFlightModel.flightVarModel.departAirportCode);
                p.put("depart_plan_time", focusFlightModel.flightVarModel.planDepartDate);
                p.put("depart_actual_time", focusFlightModel.flightVarModel.actualDepartDate);
                p.put("depart_terminal", focusFlightModel.flightVarModel.departTerminal);
                p.put("arrive_airport", "");
                p.put("arrive_airport_code", focusFlightModel.flightVarModel.arriveAirportCode);
                p.put("arrive_plan_time", focusFlightModel.flightVarModel.planArriveDate);
                p.put("arrive_actual_time", focusFlightModel.flightVarModel.actualArriveDate);
                p.put("arrive_terminal", focusFlightModel.flightVarModel.arriveTerminal);
                p.put("status", focusFlightModel.flightVarModel.statusRemark);
                if (focusFlightModel.flightVarExModel != null) {
                    p.put("boardingGate", focusFlightModel.flightVarExModel.boardingGate);
                } else {
                    p.put("boardingGate", "");
                }
                if (focusFlightModel.gateStateEnum != null) {
                    int stateCode = focusFlightModel.gateStateEnum.getCode();
                    p.put("boardingGateState", stateCode);
                } else {
                    p.put("boardingGateState", -1);
                }
                if (focusFlightModel.getLastUpdateDate() != null) {
                    p.put("update_date", DateUtil.formatDateTimeStr(focusFlightModel.getLastUpdateDate(), "yyyy-MM-dd HH:mm:ss.SSS"));
                } else {
                    p.put("update_date", DateUtil.formatDateTimeStr(DateUtil.getCurrentCalendar(), "yyyy-MM-dd HH:mm:ss.SSS"));
                }
                p.put("flight_no", focusFlightModel.flightVarModel.flightNo);
                // The date key is formatted with format 6, the same as addFocusFlights uses, so a
                // row stored with the model's focus date is matched; flightVarModel must be set.
                p.put("date", DateUtil.getCalendarStrBySimpleDateFormat(focusFlightModel.getFouceDate(), 6));

                db.executeSql(sql, p);
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    //取消单个关注
    public static void removeFocusFlights(final String flightNo, final String date, final String departAirPort, final String arriveAirPort) {
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // Deletes the rows matching all four keys; date must be passed in the same string
                // form that addFocusFlights stored.
                String sql = "DELETE FROM Focus_Flights WHERE flight_no = <#flight_no#> AND date = <#date#> AND depart_airport_code = <#depart_airport_code#> AND arrive_airport_code = <#arrive_airport_code#>";

                Map<String, Object> p = new HashMap<>();
                p.put("flight_no", flightNo);
                p.put("date", date);
                p.put("depart_airport_code", departAirPort);
                p.put("arrive_airport_code", arriveAirPort);

                db.executeSql(sql, p);
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步更多消息列表的数据到数据库
     *
     * @param focusMessageModelList 要写入的消息
     */
    private static void focusMessageListInsertList(final ArrayList<FocusFlightMessageModel> focusMessageModelList) {
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // Used by focusMessageListDeleteAllExpierRecord to write back the messages it
                // kept. Dates are stored as the strings already on each model, and isRead becomes
                // "1" or "0".
                for (FocusFlightMessageModel m : focusMessageModelList) {
                    String sql = "INSERT INTO Focus_FlightsFlightMessage(flight_no, depart_airport, arrive_airport,"
                            + " focus_date, update_time, message_str, isread) "
                            + "VALUES(<#flight_no#>, <#depart_airport#>, <#arrive_airport#>, <#focus_date#>,"
                            + " <#update_time#>, <#message_str#>, <#isread#>)";
                    Map<String, Object> p = new HashMap<>();
                    p.put("flight_no", m.flightNo);
                    p.put("depart_airport", m.departAirportCode);
                    p.put("arrive_airport", m.arriveAirportCode);
                    p.put("focus_date", m.fouceDate);
                    p.put("update_time", m.lastUpdateDate);
                    p.put("message_str", m.messageStr);
                    String isRead = "1";
                    if (!m.isRead) {
                        isRead = "0";
                    }
                    p.put("isread", isRead);
                    db.executeSql(sql, p);
                }
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除更多消息中超过3天的推送消息
     */
    public static void focusMessageListDeleteAllExpierRecord() {
        // Reads all messages before the delete below empties the table, because the kept messages
        // are written back from this list.
        ArrayList<FocusFlightMessageModel> currentMessageList = focusMessageListGetAllListOfDataBase();
        ArrayList<FocusFlightMessageModel> elementSectionList = new ArrayList<>();
        for (FocusFlightMessageModel focusFlightMessageModel : currentMessageList) {
            // The focus date is compared with today and the absolute value taken, so dates in the
            // past and in the future are treated alike.
            long interval = DateUtil.compareDateStringByLevel(focusFlightMessageModel.fouceDate, DateUtil.getCurrentDate(), Calendar.DATE);
            interval = Math.abs(interval);
            // The difference is divided by 86,400,000 milliseconds per day with integer division:
            // 172,800,000 gives 2 and the message is kept, 259,200,000 gives 3 and it is dropped,
            // and 2.9 days rounds down to 2.
            long day = interval / (1000 * 60 * 60 * 24);

            if (day < 3) {
                elementSectionList.add(focusFlightMessageModel);
            }
        }

        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // Empties the whole message table; the delete and the re-insert run as two
                // separate doInOneTx calls.
                String sql = "DELETE FROM Focus_FlightsFlightMessage";
                Map<String, Object> p = new HashMap<>();
                db.executeSql(sql, p);

                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
        focusMessageListInsertList(elementSectionList);
    }

    /**
     * 从数据库中获取所有的本地推送消息
     */
    public static ArrayList<FocusFlightMessageModel> focusMessageListGetAllListOfDataBase() {
        ArrayList<FocusFlightMessageModel> focusMessageModelList = new ArrayList<>();
        try {
            ArrayList<HashMap> dbMessageList = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("focusMessageListGetAllListOfDataBase", HashMap.class, null);
            if (dbMessageList != null && dbMessageList.size() > 0) {
                for (HashMap entity : dbMessageList) {
                    FocusFlightMessageModel m = new FocusFlightMessageModel();
                    m.flightNo = (String) entity.get("flight_no");
                    m.departAirportCode = (String) entity.get("depart_airport");
                    m.arriveAirportCode = (String) entity.get("arrive_airport");
                    m.fouceDate = (String) entity.get("focus_date");
                    m.lastUpdateDate = (String) entity.get("update_time");
                    m.messageStr = (String) entity.get("message_str");
                    // isread "1" means read and any other value unread, the reverse default of
                    // getPushMessageModelList, where only 0 means unread.
                    m.isRead = StringUtil.toInt((String) entity.get("isread")) == 1 ? true : false;
                    focusMessageModelList.add(m);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return focusMessageModelList;
    }

    /**
     * 为指定关注航班增加本地数据库推送
     *
     * @param focusFlight 关注航班
     * @param messageStr  消息内容
     * @param isRead      是否已读
     */
    public static void focusMessageListInsertMessage(final FocusFlightModel focusFlight, final String messageStr, final boolean isRead) {
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // Unlike focusMessageListInsertList, this insert fills depart_time and arrive_time
                // and stores "" for both airport columns.
                String sql = "INSERT INTO Focus_FlightsFlightMessage(flight_no, depart_airport, depart_time, arrive_airport, arrive_time, focus_date, update_time,"
                        + " message_str, isread) VALUES(<#flight_no#>, <#depart_airport#>, <#depart_time#>, <#arrive_airport#>, <#arrive_time#>, <#focus_date#>, <#update_time#>, <#message_str#>, <#isread#>)";
                Map<String, Object> p = new HashMap<>();
                p.put("flight_no", focusFlight.getFlightNo());
                p.put("depart_airport", "");
                p.put("depart_time", focusFlight.getDepartTime());
                p.put("arrive_airport", "");
                p.put("arrive_time", focusFlight.getArriveTime());
                // The pattern ends in a fixed 00:00:00.000 in place of the time fields, so every
                // message of one focus day gets the same focus_date text.
                p.put("focus_date", DateUtil.formatDateTimeStr(focusFlight.getFouceDate(), "yyyy-MM-dd 00:00:00.000"));
                p.put("update_time", DateUtil.formatDateTimeStr(focusFlight.getLastUpdateDate(), "yyyy-MM-dd HH:mm:ss.SSS"));
                p.put("message_str", messageStr);
                String isReadStr = "1";
                if (!isRead) {
                    isReadStr = "0";
                }
                p.put("isread", isReadStr);
                db.executeSql(sql, p);
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定关注航班的本地数据库推送
     *
     * @param focusFlight 关注航班
     */
    public static void focusMessageListDeleteMessage(final FocusFlightModel focusFlight) {
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // Only unread rows (isread 0) of the flight with these keys are removed.
                // focus_date and update_time use formats 6 and 1 and must match the stored text
                // exactly.
                String sql = "DELETE FROM Focus_FlightsFlightMessage WHERE flight_no = <#flight_no#> AND depart_airport_code = <#depart_airport_code#> AND arrive_airport_code =<#arrive_airport_code#> "
                        + "AND focus_date = <#focus_date#> AND update_time = <#update_time#> AND isread = <#isread#>";
                Map<String, Object> p = new HashMap<>();
                p.put("flight_no", focusFlight.flightVarModel.flightNo);
                p.put("depart_airport_code", focusFlight.flightVarModel.departAirportCode);
                p.put("arrive_airport_code", focusFlight.flightVarModel.arriveAirportCode);
                p.put("focus_date", DateUtil.getCalendarStrBySimpleDateFormat(focusFlight.getFouceDate(), 6));
                p.put("update_time", DateUtil.getCalendarStrBySimpleDateFormat(focusFlight.getLastUpdateDate(), 1));
                p.put("isread", "0");
                db.executeSql(sql, p);
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    public static void focusMessageListUpdatetoRead(final FocusFlightModel focusFlight) {
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // Marks the matching rows read using the same key fields and date formats as
                // focusMessageListDeleteMessage.
                String sql = "UPDATE Focus_FlightsFlightMessage SET isread = <#isread#> WHERE flight_no = <#flight_no#> AND depart_airport_code = <#depart_airport_code#> AND arrive_airport_code =<#arrive_airport_code#> "
                        + " AND focus_date = <#focus_date#> AND update_time = <#update_time#>";
                Map<String, Object> p = new HashMap<>();
                p.put("flight_no", focusFlight.flightVarModel.flightNo);
                p.put("depart_airport_code", focusFlight.flightVarModel.departAirportCode);
                p.put("arrive_airport_code", focusFlight.flightVarModel.arriveAirportCode);
                p.put("focus_date", DateUtil.getCalendarStrBySimpleDateFormat(focusFlight.getFouceDate(), 6));
                p.put("update_time", DateUtil.getCalendarStrBySimpleDateFormat(focusFlight.getLastUpdateDate(), 1));
                p.put("isread", "1");
                db.executeSql(sql, p);
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将所有推送消息设为已读
     */
    public static void focusMessageListUpdateAlltoRead() {
        InTxRunable tx = new InTxRunable() {
            @Override
            public Object runInDb(DbManage db) throws Exception {
                // No WHERE clause: every message in the table is marked read.
                String sql = "UPDATE Focus_FlightsFlightMessage SET isread = 1";
                Map<String, Object> p = new HashMap<>();
                db.executeSql(sql, p);
                return true;
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(tx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据航班获取未读的推送消息数
     *
     * @param model 关注的航班
     * @return 未读消息数
     */
    public static int focusMessageListGetUnread(FocusFlightModel model) {
        ArrayList<FocusFlightMessageModel> focusMessageModelList = new ArrayList<>();
        try {
            // Every property of the flight model becomes a query parameter, plus the formatted
            // focus date and update time; the result is simply the number of rows the named query
            // returns.
            Map<String, Object> p = DbModelUtil.getPropMap(model.flightVarModel);
            p.put("focus_date", DateUtil.getCalendarStrBySimpleDateFormat(model.getFouceDate(), 6));
            p.put("update_time", DateUtil.getCalendarStrBySimpleDateFormat(model.getLastUpdateDate(), 1));
            ArrayList<HashMap> dbMessageList = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("focusMessageListGetUnread", HashMap.class, p);
            if (dbMessageList != null && dbMessageList.size() > 0) {
                for (HashMap entity : dbMessageList) {
                    FocusFlightMessageModel m = new FocusFlightMessageModel();
                    m.flightNo = (String) entity.get("flight_no");
                    m.departAirportCode = (String) entity.get("depart_airport");
                    m.arriveAirportCode = (String) entity.get("arrive_airport");
                    m.fouceDate = (String) entity.get("focus_date");
                    m.lastUpdateDate = (String) entity.get("update_time");
                    m.messageStr = (String) entity.get("message_str");
                    m.isRead = StringUtil.toInt((String) entity.get("isread")) == 1 ? true : false;
                    focusMessageModelList.add(m);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Equivalent to the list size, which is 0 when no row matched or the query failed.
        return focusMessageModelList.size() > 0 ? focusMessageModelList.size() : 0;
    }

    /**
     * 从数据库中获取所有的指定关注航班的本地推送
     *
     * @param model 关注的航班
     * @return 更多推送消息数组
     */
    public static ArrayList<FocusFlightMessageModel> focusMessageListGetAllListByFocusFlight(FocusFlightModel model) {
        ArrayList<FocusFlightMessageModel> focusMessageModelList = new ArrayList<>();
        try {
            // Same parameters as focusMessageListGetUnread, but it returns the rows themselves.
            Map<String, Object> p = DbModelUtil.getPropMap(model.flightVarModel);
            p.put("focus_date", DateUtil.getCalendarStrBySimpleDateFormat(model.getFouceDate(), 6));
            p.put("update_time", DateUtil.getCalendarStrBySimpleDateFormat(model.getLastUpdateDate(), 1));
            ArrayList<HashMap> dbMessageList = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("focusMessageListGetAllListByFocusFlight", HashMap.class, p);
            if (dbMessageList != null && dbMessageList.size() > 0) {
                for (HashMap entity : dbMessageList) {
                    FocusFlightMessageModel m = new FocusFlightMessageModel();
                    m.flightNo = (String) entity.get("flight_no");
                    m.departAirportCode = (String) entity.get("depart_airport");
                    m.arriveAirportCode = (String) entity.get("arrive_airport");
                    m.fouceDate = (String) entity.get("focus_date");
                    m.lastUpdateDate = (String) entity.get("update_time");
                    m.messageStr = (String) entity.get("message_str");
                    m.isRead = StringUtil.toInt((String) entity.get("isread")) == 1 ? true : false;
                    focusMessageModelList.add(m);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return focusMessageModelList;
    }

    public static boolean savePassengerAirlineCard(int passengerID, String cardType, String cardName, String cardNumber) {
        boolean result = false;

        // Reports success without writing when the passenger id is 0 or the card type or number is
        // null or empty; the card name is not checked.
        if (passengerID == 0 || cardType == null || cardType.length() <= 0 || cardNumber == null || cardNumber.length() <= 0) {
            result = true;
            return result;
        }

        try {
            Map<String, Object> params = new HashMap<>();
            params.put("passengerID", "" + passengerID);
            ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getPassengerAirlineCard", HashMap.class, params);

            // Upsert: an existing row for the passenger is updated, otherwise a new one is
            // inserted. The id is passed as text in both queries.
            if (list != null && list.size() > 0) {
                params = new HashMap<>();
                params.put("passengerID", "" + passengerID);
                params.put("cardType", cardType);
                params.put("cardName", cardName);
                params.put("cardNumber", cardNumber);
                // The result of the write becomes the return value; an exception leaves it false.
                result = DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("updatePassengerAirlineCard", params);
            } else {
                params = new HashMap<>();
                params.put("passengerID", "" + passengerID);
                params.put("cardType", cardType);
                params.put("cardName", cardName);
                params.put("cardNumber", cardNumber);
                result = DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("insertPassengerAirlineCard", params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static HashMap<String, Object> getPassengerAirlineCard(int passengerID) {
        HashMap<String, Object> result = null;
        // Returns null for id 0, when no card row exists or when the query fails; otherwise the
        // first row's column map.
        if (passengerID == 0) {
            return result;
        }

        try {
            Map<String, Object> params = new HashMap<>();
            params.put("passengerID", "" + passengerID);
            ArrayList<HashMap> list = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getPassengerAirlineCard", HashMap.class, params);
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取航班搜索日期配置
     *
     * @param strategy 1为国内；2为国际
     * @return 配置值,默认为"12"
     */
    public static String getSearchDate(int strategy) {
        String searchDateString = "12";
        String searchIntlDateString = "12";
        // Reads static data list 4 and scans it for both settings; if a key appears more than
        // once, the last entry wins.
        ArrayList<FlightStaticDataTableModel> flightStaticTableModels = FlightStaticDataLoader.getStaticDataListByType(4);
        for (FlightStaticDataTableModel model : flightStaticTableModels) {
            if ("FlightSearchDate".equals(model.itemKey)) {
                searchDateString = model.itemContent;
            } else if ("IntelFlightSearchDate".equals(model.itemKey)) {
                searchIntlDateString = model.itemContent;
            }
        }
        // Strategy 1 returns the domestic value, 2 the international value, and any other value
        // the default "12", which is also used when a key is absent.
        if (strategy == 1) {
            return searchDateString;
        } else if (strategy == 2) {
            return searchIntlDateString;
        } else {
            return "12";
        }
    }
}
