/*
 * Reads and writes the flight database's increment bookkeeping and its static key/value data
 * through named DbManage statements. A version table keyed by tableType holds each type's stored
 * version, server version and isNeedUpdate flag. The getters read the first matching row, and the
 * update methods rewrite it. The sync methods sort incoming items by dataVersion and apply each
 * insert, update or delete inside a DbManage transaction body. They then write the highest version
 * seen back to the version table with isNeedUpdate 0. A failing item throws SqliteException out of
 * that body, and the outer caller catches and prints it. Smaller helpers look up static values by
 * key, clear cached package switches and delete directory trees.
 */
package ctrip.android.flight.bootstrap;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import ctrip.android.flight.business.common.model.FlightStaticDataSyncInformationModel;
import ctrip.android.flight.business.common.model.OtherAirlineDataSynchronizeModel;
import ctrip.android.flight.business.common.model.OtherIntlCityDataSynchronizeModel;
import ctrip.android.flight.business.enumclass.FlightStaticOperateItemInformationEnum;
import ctrip.android.flight.business.inland.model.OtherAirportCityDataSynchronizeModel;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.util.debug.FlightIncrementInspector;
import ctrip.android.flight.model.db.FlightIncrementVersionTableModel;
import ctrip.android.flight.model.db.FlightStaticDataTableModel;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Every member is static. The methods share only the DB_Flight instance from DbManage, and nothing
 * in this class keeps state between calls.
 */
public class IncrementDBUtil {
    /**
     * Returns the isNeedUpdate column of the first getFlightIncrementInfo row for tableType,
     * converted with StringUtil.toInt. It returns 0 when no row comes back or the query throws.
     */
    public static int getFlightIncrementTableIfNeedUpdate(final int tableType) {
        HashMap params = new HashMap();
        params.put("tableType", Integer.valueOf(tableType));
        try {
            ArrayList rows = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightIncrementInfo", HashMap.class, params);
            if (rows != null && rows.size() > 0) {
                // Only the first row is read, so any further rows for the same tableType are
                // ignored. The cast assumes the row map holds this column as a String.
                return StringUtil.toInt((String) ((HashMap) rows.get(0)).get("isNeedUpdate"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same query and first-row rule as above, but reads the version column. It falls back to
     * 999999 when no row exists or the query throws. The city and airline sync bodies start their
     * running maximum from this value, so that fallback decides their starting point.
     */
    public static int getFlightIncrementTableVersion(final int tableType) {
        HashMap params = new HashMap();
        params.put("tableType", Integer.valueOf(tableType));
        try {
            ArrayList rows = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightIncrementInfo", HashMap.class, params);
            if (rows != null && rows.size() > 0) {
                return StringUtil.toInt((String) ((HashMap) rows.get(0)).get("version"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 999999;
    }

    /**
     * Reads serverVersion from the same first row, with the same 999999 fallback as the stored
     * version.
     */
    public static int getFlightIncrementTableServerVersion(final int tableType) {
        HashMap params = new HashMap();
        params.put("tableType", Integer.valueOf(tableType));
        try {
            ArrayList rows = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightIncrementInfo", HashMap.class, params);
            if (rows != null && rows.size() > 0) {
                return StringUtil.toInt((String) ((HashMap) rows.get(0)).get("serverVersion"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 999999;
    }

    /**
     * Returns every version-table row as a raw column map, querying with an empty parameter map.
     * On an exception it returns a fresh empty list without printing anything.
     */
    public static ArrayList<HashMap> getFlightIncrementTableVersions() {
        ArrayList<HashMap> emptyList = new ArrayList<>();
        try {
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("selectTotalIncrementList", HashMap.class, new HashMap());
        } catch (Exception e) {
            return emptyList;
        }
    }

    /**
     * Runs the update on the database handle it is given, so the write joins the caller's open
     * transaction instead of starting its own. Each sync body calls it last. isNeedUpdate and
     * tableType are always sent, while version and serverVersion are added only when they are
     * neither null nor empty.
     */
    public static void updateFlightIncrementVersionTableNoTx(SQLiteDatabase database, int tableType, String version, String serverVersion, int isNeedUpdate) {
        HashMap params = new HashMap();
        params.put("isNeedUpdate", Integer.valueOf(isNeedUpdate));
        if (!StringUtil.emptyOrNull(version)) {
            params.put("version", version);
        }
        if (!StringUtil.emptyOrNull(serverVersion)) {
            params.put("serverVersion", serverVersion);
        }
        params.put("tableType", Integer.valueOf(tableType));
        DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "updateFlightIncrementVersion", params);
    }

    /**
     * Same parameter rules as the NoTx variant, but DbManage runs the statement in a transaction
     * of its own. Any exception is printed and swallowed, so the caller cannot tell whether the
     * row changed.
     */
    public static void updateFlightIncrementVersionTableInTx(final int tableType, String version, String serverVersion, final int isNeedUpdate) {
        final HashMap params = new HashMap();
        params.put("isNeedUpdate", Integer.valueOf(isNeedUpdate));
        if (!StringUtil.emptyOrNull(version)) {
            params.put("version", version);
        }
        if (!StringUtil.emptyOrNull(serverVersion)) {
            params.put("serverVersion", serverVersion);
        }
        params.put("tableType", Integer.valueOf(tableType));
        try {
            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("updateFlightIncrementVersion", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists all static rows whose itemDataType equals dataType. When the query throws, the
     * exception is printed and an empty list is returned.
     */
    public static ArrayList<FlightStaticDataTableModel> getTableFlightStaticData(int dataType) {
        HashMap params = new HashMap();
        params.put("itemDataType", Integer.valueOf(dataType));
        ArrayList<FlightStaticDataTableModel> emptyList = new ArrayList<>();
        try {
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightStaticData", FlightStaticDataTableModel.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            return emptyList;
        }
    }

    /**
     * The query filters by key only, and the type is matched here. The first row of dataType wins,
     * and "" is returned when none match or the query fails.
     */
    public static String getTableFlightStaticDataByKeyAndType(String key, int dataType) {
        HashMap params = new HashMap();
        params.put("itemKey", key);
        ArrayList<FlightStaticDataTableModel> rows = new ArrayList<>();
        try {
            rows = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightStaticDataByKey", FlightStaticDataTableModel.class, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rows != null && rows.size() > 0) {
            Iterator<FlightStaticDataTableModel> it = rows.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FlightStaticDataTableModel row = it.next();
                if (row.itemDataType == dataType) {
                    return row.itemContent;
                }
            }
        }
        return "";
    }

    /**
     * Unlike the typed lookup above, this takes the first row for the key whatever its type. That
     * row's itemContent is returned as it is, so a stored null comes back as null, and "" is
     * returned only when there is no row or the query throws.
     */
    public static String getTableFlightStaticDataByKey(String key) {
        HashMap params = new HashMap();
        params.put("itemKey", key);
        ArrayList<FlightStaticDataTableModel> rows = new ArrayList<>();
        String content = "";
        try {
            rows = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightStaticDataByKey", FlightStaticDataTableModel.class, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rows != null && rows.size() > 0) {
            content = rows.get(0).itemContent;
        }
        return content;
    }

    /**
     * Falls back to defaultValue when the stored content is null or empty.
     */
    public static String getTableFlightStaticDataByKey(String key, String defaultValue) {
        String tableFlightStaticDataByKey = getTableFlightStaticDataByKey(key);
        return StringUtil.emptyOrNull(tableFlightStaticDataByKey) ? defaultValue : tableFlightStaticDataByKey;
    }

    /**
     * A switch kept in the static data is on when its value is "1".
     */
    public static boolean checkIfIncrementValueSwitchOn(String value) {
        return "1".equals(value);
    }

    /**
     * Lists the version rows that still have isNeedUpdate set to 1. When the query throws, the
     * exception is printed and an empty list is returned.
     */
    public static ArrayList<FlightIncrementVersionTableModel> getNeedUpdateIncrementDataTypeList() {
        HashMap params = new HashMap();
        params.put("isNeedUpdate", 1);
        ArrayList<FlightIncrementVersionTableModel> emptyList = new ArrayList<>();
        try {
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("selectNeedUpdateIncrementList", FlightIncrementVersionTableModel.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            return emptyList;
        }
    }

    /**
     * Same statement as getFlightIncrementTableVersions but mapped to
     * FlightIncrementVersionTableModel. updateTableFlightStaticData uses these rows to decide
     * which data types it applies.
     */
    public static ArrayList<FlightIncrementVersionTableModel> getTotalIncrementDataTypeList() {
        HashMap params = new HashMap();
        ArrayList<FlightIncrementVersionTableModel> emptyList = new ArrayList<>();
        try {
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("selectTotalIncrementList", FlightIncrementVersionTableModel.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            return emptyList;
        }
    }

    /**
     * Builds one transaction for the items of dataType, or returns null when the map has no
     * non-empty list for that type. startVersion is the stored version of that type, and the
     * running maximum starts from it. For example, with a stored 100 and items at 98, 103 and 105,
     * the version row ends at 105 with isNeedUpdate 0. If every item is at or below 100, the
     * version row is not touched.
     */
    private static DB.IDoInTx getFlightStaticDataTransactionByDataType(final int dataType, final long startVersion, final HashMap<Integer, ArrayList<FlightStaticDataSyncInformationModel>> itemsByType) {
        if (itemsByType != null && itemsByType.containsKey(Integer.valueOf(dataType))) {
            final ArrayList<FlightStaticDataSyncInformationModel> items = itemsByType.get(Integer.valueOf(dataType));
            if (items != null && items.size() != 0) {
                return new DB.IDoInTx() {
                    @Override
                    public void doInTx(SQLiteDatabase database) {
                        // The running maximum starts from the stored version captured when the
                        // transaction was built, not from a fresh read inside it.
                        long maxVersion = startVersion;
                        boolean versionRaised = false;
                        Iterator it = items.iterator();
                        while (it.hasNext()) {
                            FlightStaticDataSyncInformationModel flightStaticDataSyncInformationModel = (FlightStaticDataSyncInformationModel) it.next();
                            // The list arrives sorted ascending by dataVersion, so once the
                            // maximum rises it follows each later item, and it ends at the last
                            // item's version whenever that exceeds startVersion.
                            if (flightStaticDataSyncInformationModel.dataVersion > maxVersion) {
                                maxVersion = flightStaticDataSyncInformationModel.dataVersion;
                                versionRaised = true;
                            }
                            FlightStaticDataTableModel flightStaticDataTableModel = new FlightStaticDataTableModel();
                            flightStaticDataTableModel.itemKey = flightStaticDataSyncInformationModel.itemKey;
                            flightStaticDataTableModel.itemContent = flightStaticDataSyncInformationModel.itemContent;
                            flightStaticDataTableModel.itemDataType = flightStaticDataSyncInformationModel.dataType;
                            try {
                                Map propMap = DbModelUtil.getPropMap(flightStaticDataTableModel);
                                // operateType picks the statement. An item with any other
                                // operateType writes nothing, but its dataVersion has already been
                                // counted toward maxVersion.
                                if (flightStaticDataSyncInformationModel.operateType == FlightStaticOperateItemInformationEnum.Add) {
                                    // An Add is turned into an update when a row with the same key
                                    // and type already has non-empty content. The check goes
                                    // through selectListByBindsParams rather than the
                                    // transaction's database handle.
                                    if (StringUtil.emptyOrNull(IncrementDBUtil.getTableFlightStaticDataByKeyAndType(flightStaticDataTableModel.itemKey, flightStaticDataTableModel.itemDataType))) {
                                        DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "insertFlightStaticData", propMap);
                                    } else {
                                        CtripActionLogUtil.logTrace("o_operate_increment_convert2update", flightStaticDataTableModel);
                                        DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "updateFlightStaticData", propMap);
                                    }
                                } else if (flightStaticDataSyncInformationModel.operateType == FlightStaticOperateItemInformationEnum.Delete) {
                                    DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "deleteFlightStaticData", propMap);
                                } else if (flightStaticDataSyncInformationModel.operateType == FlightStaticOperateItemInformationEnum.Modify) {
                                    DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "updateFlightStaticData", propMap);
                                }
                            } catch (Exception e) {
                                // The value labelled itemVersion is the running maximum. It equals
                                // this item's own version only when this item raised it.
                                String errorMessage = e.getMessage() + " itemKey " + flightStaticDataTableModel.itemKey + " itemDataType " + flightStaticDataTableModel.itemDataType + " itemContent " + flightStaticDataTableModel.itemContent + " itemVersion" + maxVersion;
                                CtripActionLogUtil.logTrace("o_operate_increment_static_err", errorMessage);
                                LogUtil.e("updateFlightStaticData", errorMessage);
                                FlightIncrementInspector.getInstance().inspectStaticDataUpdateError(flightStaticDataTableModel, maxVersion, flightStaticDataSyncInformationModel.operateType);
                                // Throwing ends the loop and leaves doInTx, so later items of this
                                // type are not applied and the version row is not written by this
                                // body. updateTableFlightStaticData catches the exception and
                                // moves on to the next type.
                                throw new SqliteException(e);
                            }
                        }
                        if (versionRaised) {
                            // Both version and serverVersion are set to the new maximum, and
                            // isNeedUpdate is cleared to 0.
                            IncrementDBUtil.updateFlightIncrementVersionTableNoTx(database, dataType, maxVersion + "", maxVersion + "", 0);
                        }
                    }
                };
            }
        }
        return null;
    }

    /**
     * Runs one updateFlightStaticData for the whole model, using the property map from
     * DbModelUtil, in a transaction of its own. Failures are printed, not rethrown, so callers
     * carry on.
     */
    public static void updateTableFlightStaticItem(final FlightStaticDataTableModel flightStaticDataTableModel) {
        try {
            DB.IDoInTx iDoInTx = new DB.IDoInTx() {
                @Override
                public void doInTx(SQLiteDatabase database) {
                    DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "updateFlightStaticData", DbModelUtil.getPropMap(flightStaticDataTableModel));
                }
            };
            DbManage.getInstance(DbManage.DBType.DB_Flight).doInOneTx(iDoInTx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a batch of static-data changes one data type at a time, with each type in its own
     * transaction. Nothing happens for a null or empty list. handler is used only when the batch
     * contains an item of dataType 12.
     */
    public static void updateTableFlightStaticData(final ArrayList<FlightStaticDataSyncInformationModel> items, Handler handler) {
        if (items != null && items.size() != 0) {
            // Sorts the caller's list in place, ascending by dataVersion compared as longs.
            // Because grouping below walks this sorted list, each type's sub-list stays ascending
            // too.
            Collections.sort(items, new Comparator() {
                @Override
                public int compare(Object first, Object second) {
                    return compareStaticDataByVersion((FlightStaticDataSyncInformationModel) first, (FlightStaticDataSyncInformationModel) second);
                }

                public int compareStaticDataByVersion(FlightStaticDataSyncInformationModel firstItem, FlightStaticDataSyncInformationModel secondItem) {
                    return Long.valueOf(firstItem.dataVersion).compareTo(Long.valueOf(secondItem.dataVersion));
                }
            });
            // Groups the items by dataType while keeping their sorted order. For example, items of
            // type 3 at 7, type 5 at 8 and type 3 at 9 become {3: [7, 9], 5: [8]}.
            HashMap itemsByType = new HashMap();
            boolean hasDataType12 = false;
            Iterator<FlightStaticDataSyncInformationModel> it = items.iterator();
            while (it.hasNext()) {
                FlightStaticDataSyncInformationModel item = it.next();
                if (itemsByType.containsKey(Integer.valueOf(item.dataType))) {
                    ((ArrayList) itemsByType.get(Integer.valueOf(item.dataType))).add(item);
                } else {
                    ArrayList typeItems = new ArrayList();
                    typeItems.add(item);
                    itemsByType.put(Integer.valueOf(item.dataType), typeItems);
                }
                if (item.dataType == 12) {
                    hasDataType12 = true;
                }
            }
            // The loop is driven by the version-table rows, so an item whose dataType has no
            // version row is never applied. Each row's version must parse as a long: a null or
            // non-numeric value throws NumberFormatException out of this method, because the parse
            // sits outside the try.
            Iterator<FlightIncrementVersionTableModel> versionIterator = getTotalIncrementDataTypeList().iterator();
            while (versionIterator.hasNext()) {
                FlightIncrementVersionTableModel versionRow = versionIterator.next();
                DB.IDoInTx flightStaticDataTransactionByDataType = getFlightStaticDataTransactionByDataType(versionRow.tableType, Long.parseLong(versionRow.version), itemsByType);
                if (flightStaticDataTransactionByDataType != null) {
                    try {
                        // Each type's failure is caught here on its own, so one bad type does not
                        // stop the types after it.
                        DbManage.getInstance(DbManage.DBType.DB_Flight).doInOneTx(flightStaticDataTransactionByDataType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs only after every type has been processed, and then sends what 98 in 600 ms to
            // the handler. handler must be non-null whenever a dataType 12 item is present.
            if (hasDataType12) {
                handler.sendEmptyMessageDelayed(98, 600);
            }
        }
    }

    /**
     * Applies airport-city changes for version type 51 in one transaction. cities must be
     * non-null, since it is sorted in place first.
     */
    public static void updateTableFlightCity(final ArrayList<OtherAirportCityDataSynchronizeModel> cities) {
        Collections.sort(cities, new Comparator() {
            public int compareAirportCityByVersion(OtherAirportCityDataSynchronizeModel firstCity, OtherAirportCityDataSynchronizeModel secondCity) {
                return Integer.valueOf(firstCity.dataVersion).compareTo(Integer.valueOf(secondCity.dataVersion));
            }

            @Override
            public int compare(Object first, Object second) {
                return compareAirportCityByVersion((OtherAirportCityDataSynchronizeModel) first, (OtherAirportCityDataSynchronizeModel) second);
            }
        });
        DB.IDoInTx iDoInTx = new DB.IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase database) {
                // Starts from the stored version of type 51, or from 999999 when no row can be
                // read. For example, with a stored 200 and cities at 198 and 205, the row ends at
                // 205.
                int flightIncrementTableVersion = IncrementDBUtil.getFlightIncrementTableVersion(51);
                int size = cities.size();
                int maxVersion = flightIncrementTableVersion;
                for (int i = 0; i < size; i++) {
                    OtherAirportCityDataSynchronizeModel otherAirportCityDataSynchronizeModel = cities.get(i);
                    if (maxVersion < otherAirportCityDataSynchronizeModel.dataVersion) {
                        maxVersion = otherAirportCityDataSynchronizeModel.dataVersion;
                    }
                    // The property map comes from the whole sync model and is built outside the
                    // inner try, so a failure here escapes without the logging below.
                    Map propMap = DbModelUtil.getPropMap(otherAirportCityDataSynchronizeModel);
                    try {
                        // operateType 4 maps to the update statement, 1 to insert and 2 to delete.
                        // Any other value writes nothing.
                        if (otherAirportCityDataSynchronizeModel.operateType == 4) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "updateTableFlightCity", propMap);
                        } else if (otherAirportCityDataSynchronizeModel.operateType == 1) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "insertTableFlightCity", propMap);
                        } else if (otherAirportCityDataSynchronizeModel.operateType == 2) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "deleteTableFlightCity", propMap);
                        }
                    } catch (Exception e) {
                        String errorMessage = e.getMessage() + "\t问题Model:" + otherAirportCityDataSynchronizeModel.airportCityDataId + " " + otherAirportCityDataSynchronizeModel.cityName + " " + otherAirportCityDataSynchronizeModel.dataVersion;
                        LogUtil.e("updateTableFlightCity", errorMessage);
                        CtripActionLogUtil.logTrace("o_operate_increment_static_err", errorMessage);
                        FlightIncrementInspector.getInstance().inspectInlandCityUpdateError(otherAirportCityDataSynchronizeModel);
                        // Throwing ends the body before the version write below, so the stored
                        // version stays where it was.
                        throw new SqliteException(e);
                    }
                }
                // Written even when no city raised the maximum. With a stored 200 and only a city
                // at 150, or an empty list, the row is rewritten to 200 with isNeedUpdate 0.
                IncrementDBUtil.updateFlightIncrementVersionTableNoTx(database, 51, maxVersion + "", maxVersion + "", 0);
            }
        };
        // Only SqliteException is caught here. Anything else thrown out of the transaction reaches
        // the caller.
        try {
            DbManage.getInstance(DbManage.DBType.DB_Flight).doInOneTx(iDoInTx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as updateTableFlightCity, but for version type 52 and the global-city statements.
     * It also shares the rule of writing the version row unconditionally at the end.
     */
    public static void updateTableIntlFlightCity(final ArrayList<OtherIntlCityDataSynchronizeModel> cities) {
        Collections.sort(cities, new Comparator() {
            public int compareIntlCityByVersion(OtherIntlCityDataSynchronizeModel firstCity, OtherIntlCityDataSynchronizeModel secondCity) {
                return Integer.valueOf(firstCity.dataVersion).compareTo(Integer.valueOf(secondCity.dataVersion));
            }

            @Override
            public int compare(Object first, Object second) {
                return compareIntlCityByVersion((OtherIntlCityDataSynchronizeModel) first, (OtherIntlCityDataSynchronizeModel) second);
            }
        });
        DB.IDoInTx iDoInTx = new DB.IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase database) {
                // Starts from the stored version of type 52, with the same 999999 fallback when no
                // row can be read.
                int flightIncrementTableVersion = IncrementDBUtil.getFlightIncrementTableVersion(52);
                int size = cities.size();
                int maxVersion = flightIncrementTableVersion;
                for (int i = 0; i < size; i++) {
                    OtherIntlCityDataSynchronizeModel otherIntlCityDataSynchronizeModel = cities.get(i);
                    if (maxVersion < otherIntlCityDataSynchronizeModel.dataVersion) {
                        maxVersion = otherIntlCityDataSynchronizeModel.dataVersion;
                    }
                    Map propMap = DbModelUtil.getPropMap(otherIntlCityDataSynchronizeModel);
                    try {
                        if (otherIntlCityDataSynchronizeModel.operateType == 4) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "updateTableGlobalFlightCity", propMap);
                        } else if (otherIntlCityDataSynchronizeModel.operateType == 1) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "insertTableGlobalFlightCity", propMap);
                        } else if (otherIntlCityDataSynchronizeModel.operateType == 2) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "deleteTableGlobalFlightCity", propMap);
                        }
                    } catch (Exception e) {
                        String errorMessage = e.getMessage() + "\t问题Model:" + otherIntlCityDataSynchronizeModel.intlCityDataId + " " + otherIntlCityDataSynchronizeModel.cityName + " " + otherIntlCityDataSynchronizeModel.dataVersion;
                        CtripActionLogUtil.logTrace("o_operate_increment_static_err", errorMessage);
                        LogUtil.e("updateTableIntlFlightCity", errorMessage);
                        FlightIncrementInspector.getInstance().inspectIntlCityUpdateError(otherIntlCityDataSynchronizeModel);
                        throw new SqliteException(e);
                    }
                }
                // Always written after a loop that did not throw, whether or not any city raised
                // the maximum.
                IncrementDBUtil.updateFlightIncrementVersionTableNoTx(database, 52, maxVersion + "", maxVersion + "", 0);
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.DB_Flight).doInOneTx(iDoInTx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes condition as whereQuery to getAirlineListByCondition, so its content is handed to
     * that statement unchanged. On an exception an empty list is returned without printing.
     */
    public static ArrayList<HashMap> selectFlightCompanyByCondition(String condition) {
        ArrayList<HashMap> emptyList = new ArrayList<>();
        try {
            HashMap params = new HashMap();
            params.put("whereQuery", condition);
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getAirlineListByCondition", HashMap.class, params);
        } catch (Exception e) {
            return emptyList;
        }
    }

    /**
     * Passes condition as sqlStr to isContainCity. On an exception an empty list is returned
     * without printing.
     */
    public static ArrayList<HashMap> selectFlightInlandCityByCondition(String condition) {
        ArrayList<HashMap> emptyList = new ArrayList<>();
        try {
            HashMap params = new HashMap();
            params.put("sqlStr", condition);
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("isContainCity", HashMap.class, params);
        } catch (Exception e) {
            return emptyList;
        }
    }

    /**
     * Passes condition as sqlStr to isContainGlobalCity. On an exception an empty list is returned
     * without printing.
     */
    public static ArrayList<HashMap> selectFlightIntlCityByCondition(String condition) {
        ArrayList<HashMap> emptyList = new ArrayList<>();
        try {
            HashMap params = new HashMap();
            params.put("sqlStr", condition);
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("isContainGlobalCity", HashMap.class, params);
        } catch (Exception e) {
            return emptyList;
        }
    }

    /**
     * Same flow as the city sync for version type 53 and the airline statements. On failure it
     * only reports to the inspector and LogUtil, and sends no logTrace event.
     */
    public static void updateTableFlightCompany(final ArrayList<OtherAirlineDataSynchronizeModel> airlines) {
        Collections.sort(airlines, new Comparator() {
            public int compareAirlineByVersion(OtherAirlineDataSynchronizeModel firstAirline, OtherAirlineDataSynchronizeModel secondAirline) {
                return Integer.valueOf(firstAirline.dataVersion).compareTo(Integer.valueOf(secondAirline.dataVersion));
            }

            @Override
            public int compare(Object first, Object second) {
                return compareAirlineByVersion((OtherAirlineDataSynchronizeModel) first, (OtherAirlineDataSynchronizeModel) second);
            }
        });
        DB.IDoInTx iDoInTx = new DB.IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase database) {
                // Starts from the stored version of type 53, with the 999999 fallback, and the row
                // is rewritten after the loop whether or not it rose.
                int flightIncrementTableVersion = IncrementDBUtil.getFlightIncrementTableVersion(53);
                int size = airlines.size();
                int maxVersion = flightIncrementTableVersion;
                for (int i = 0; i < size; i++) {
                    OtherAirlineDataSynchronizeModel otherAirlineDataSynchronizeModel = airlines.get(i);
                    if (maxVersion < otherAirlineDataSynchronizeModel.dataVersion) {
                        maxVersion = otherAirlineDataSynchronizeModel.dataVersion;
                    }
                    Map propMap = DbModelUtil.getPropMap(otherAirlineDataSynchronizeModel);
                    try {
                        if (otherAirlineDataSynchronizeModel.operateType == 4) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "updateTableFlightCompany", propMap);
                        } else if (otherAirlineDataSynchronizeModel.operateType == 1) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "insertTableFlightCompany", propMap);
                        } else if (otherAirlineDataSynchronizeModel.operateType == 2) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(database, "deleteTableFlightCompany", propMap);
                        }
                    } catch (Exception e) {
                        FlightIncrementInspector.getInstance().inspectAirlineCompanyUpdateError(otherAirlineDataSynchronizeModel);
                        LogUtil.e("updateTableFlightCompany", e.getMessage() + "\t问题Model:" + otherAirlineDataSynchronizeModel.airlineID + " " + otherAirlineDataSynchronizeModel.airlineName + " " + otherAirlineDataSynchronizeModel.dataVersion);
                        throw new SqliteException(e);
                    }
                }
                IncrementDBUtil.updateFlightIncrementVersionTableNoTx(database, 53, maxVersion + "", maxVersion + "", 0);
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.DB_Flight).doInOneTx(iDoInTx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * True whenever the stored value is anything other than "1", including when no row exists and
     * "" comes back. This is the opposite of checkIfIncrementValueSwitchOn for this key.
     */
    public static final boolean isUseRNIntlRefund() {
        return !getTableFlightStaticDataByKey("FlightIntlRNRefundSwitch").equals("1");
    }

    /**
     * Consumes each type-10 switch whose content is "1". The switch's suffix selects record items
     * to delete for the current UID, and then the row is reset to "0" so the same switch does not
     * fire again.
     */
    public static void resetLastPackageSwitchByIncrement() {
        try {
            ArrayList<FlightStaticDataTableModel> tableFlightStaticData = getTableFlightStaticData(10);
            Iterator<FlightStaticDataTableModel> it = tableFlightStaticData.iterator();
            while (it.hasNext()) {
                FlightStaticDataTableModel item = it.next();
                if ("1".equals(item.itemContent) && item.itemKey != null) {
                    // The suffix is the part after the last underscore. For example, key "a_b_7"
                    // gives "7" and clears "lastPackageSwitch7", a key with no underscore is used
                    // whole, and "_" splits into no parts, so it is skipped.
                    String[] split = item.itemKey.split("_");
                    if (split != null && split.length > 0) {
                        String recordSuffix = split[split.length - 1];
                        String uid = FlightSaveRecordUtil.getUID();
                        // The same record name is removed from both the FlightOrderCacheBean and
                        // IntFlightOrderCacheBean records.
                        FlightSaveRecordUtil.deleteRecordItem(uid, "FlightOrderCacheBean", "lastPackageSwitch" + recordSuffix);
                        FlightSaveRecordUtil.deleteRecordItem(uid, "IntFlightOrderCacheBean", "lastPackageSwitch" + recordSuffix);
                        // The in-memory row is changed and then written back through
                        // updateTableFlightStaticItem. That method prints its own failures, so the
                        // loop continues with the next switch.
                        item.itemContent = "0";
                        updateTableFlightStaticItem(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has entries. The
     * children's results are ignored, so the return value reports only whether this path itself
     * was removed.
     */
    public static boolean deleteDir(File file) {
        if (file.isDirectory()) {
            for (String childName : file.list()) {
                deleteDir(new File(file, childName));
            }
        }
        return file.delete();
    }
}
