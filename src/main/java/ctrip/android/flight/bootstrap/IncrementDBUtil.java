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

public class IncrementDBUtil {
    /**
     * Returns 0 when the type has no row or the read fails, so a failed read reads as "no update
     * needed".
     */
    public static int getFlightIncrementTableIfNeedUpdate(final int i) {
        HashMap hashMap = new HashMap();
        hashMap.put("tableType", Integer.valueOf(i));
        try {
            ArrayList selectListByBindsParams = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightIncrementInfo", HashMap.class, hashMap);
            if (selectListByBindsParams != null && selectListByBindsParams.size() > 0) {
                return StringUtil.toInt((String) ((HashMap) selectListByBindsParams.get(0)).get("isNeedUpdate"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns 999999 when the type has no row or the read fails. Callers that track a maximum
     * version start from this value.
     */
    public static int getFlightIncrementTableVersion(final int i) {
        HashMap hashMap = new HashMap();
        hashMap.put("tableType", Integer.valueOf(i));
        try {
            ArrayList selectListByBindsParams = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightIncrementInfo", HashMap.class, hashMap);
            if (selectListByBindsParams != null && selectListByBindsParams.size() > 0) {
                return StringUtil.toInt((String) ((HashMap) selectListByBindsParams.get(0)).get("version"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 999999;
    }

    /**
     * Same fallback of 999999 as getFlightIncrementTableVersion.
     */
    public static int getFlightIncrementTableServerVersion(final int i) {
        HashMap hashMap = new HashMap();
        hashMap.put("tableType", Integer.valueOf(i));
        try {
            ArrayList selectListByBindsParams = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightIncrementInfo", HashMap.class, hashMap);
            if (selectListByBindsParams != null && selectListByBindsParams.size() > 0) {
                return StringUtil.toInt((String) ((HashMap) selectListByBindsParams.get(0)).get("serverVersion"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 999999;
    }

    /**
     * Errors are swallowed without logging and give an empty list, never null.
     */
    public static ArrayList<HashMap> getFlightIncrementTableVersions() {
        ArrayList<HashMap> arrayList = new ArrayList<>();
        try {
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("selectTotalIncrementList", HashMap.class, new HashMap());
        } catch (Exception e) {
            return arrayList;
        }
    }

    /**
     * Must run on the given database inside an open transaction. isNeedUpdate is always set, while
     * a null or empty version or serverVersion is left out of the parameter map.
     */
    public static void updateFlightIncrementVersionTableNoTx(SQLiteDatabase sQLiteDatabase, int i, String str, String str2, int i2) {
        HashMap hashMap = new HashMap();
        hashMap.put("isNeedUpdate", Integer.valueOf(i2));
        if (!StringUtil.emptyOrNull(str)) {
            hashMap.put("version", str);
        }
        if (!StringUtil.emptyOrNull(str2)) {
            hashMap.put("serverVersion", str2);
        }
        hashMap.put("tableType", Integer.valueOf(i));
        DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "updateFlightIncrementVersion", hashMap);
    }

    /**
     * Same parameters as the NoTx variant, but in a transaction of its own. Failures are printed
     * and otherwise ignored.
     */
    public static void updateFlightIncrementVersionTableInTx(final int i, String str, String str2, final int i2) {
        final HashMap hashMap2 = new HashMap();
        hashMap2.put("isNeedUpdate", Integer.valueOf(i2));
        if (!StringUtil.emptyOrNull(str)) {
            hashMap2.put("version", str);
        }
        if (!StringUtil.emptyOrNull(str2)) {
            hashMap2.put("serverVersion", str2);
        }
        hashMap2.put("tableType", Integer.valueOf(i));
        try {
            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapInTx("updateFlightIncrementVersion", hashMap2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<FlightStaticDataTableModel> getTableFlightStaticData(int i) {
        HashMap hashMap = new HashMap();
        hashMap.put("itemDataType", Integer.valueOf(i));
        ArrayList<FlightStaticDataTableModel> arrayList = new ArrayList<>();
        try {
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightStaticData", FlightStaticDataTableModel.class, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
            return arrayList;
        }
    }

    /**
     * The query filters by key only, and the type is matched here. The first row of type i wins,
     * and "" is returned when none match or the query fails.
     */
    public static String getTableFlightStaticDataByKeyAndType(String str, int i) {
        HashMap hashMap = new HashMap();
        hashMap.put("itemKey", str);
        ArrayList<FlightStaticDataTableModel> arrayList = new ArrayList<>();
        try {
            arrayList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightStaticDataByKey", FlightStaticDataTableModel.class, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (arrayList != null && arrayList.size() > 0) {
            Iterator<FlightStaticDataTableModel> it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FlightStaticDataTableModel next = it.next();
                if (next.itemDataType == i) {
                    return next.itemContent;
                }
            }
        }
        return "";
    }

    /**
     * Takes the first row for the key regardless of its type. Returns "" when there is no row or
     * the query fails.
     */
    public static String getTableFlightStaticDataByKey(String str) {
        HashMap hashMap = new HashMap();
        hashMap.put("itemKey", str);
        ArrayList<FlightStaticDataTableModel> arrayList = new ArrayList<>();
        String str2 = "";
        try {
            arrayList = DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getFlightStaticDataByKey", FlightStaticDataTableModel.class, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (arrayList != null && arrayList.size() > 0) {
            str2 = arrayList.get(0).itemContent;
        }
        return str2;
    }

    /**
     * Falls back to str2 when the stored content is null or empty.
     */
    public static String getTableFlightStaticDataByKey(String str, String str2) {
        String tableFlightStaticDataByKey = getTableFlightStaticDataByKey(str);
        return StringUtil.emptyOrNull(tableFlightStaticDataByKey) ? str2 : tableFlightStaticDataByKey;
    }

    /**
     * A switch kept in the static data is on when its value is "1".
     */
    public static boolean checkIfIncrementValueSwitchOn(String str) {
        return "1".equals(str);
    }

    /**
     * Lists only the types flagged with isNeedUpdate 1. On error it returns an empty list rather
     * than null.
     */
    public static ArrayList<FlightIncrementVersionTableModel> getNeedUpdateIncrementDataTypeList() {
        HashMap hashMap = new HashMap();
        hashMap.put("isNeedUpdate", 1);
        ArrayList<FlightIncrementVersionTableModel> arrayList = new ArrayList<>();
        try {
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("selectNeedUpdateIncrementList", FlightIncrementVersionTableModel.class, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
            return arrayList;
        }
    }

    public static ArrayList<FlightIncrementVersionTableModel> getTotalIncrementDataTypeList() {
        HashMap hashMap = new HashMap();
        ArrayList<FlightIncrementVersionTableModel> arrayList = new ArrayList<>();
        try {
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("selectTotalIncrementList", FlightIncrementVersionTableModel.class, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
            return arrayList;
        }
    }

    /**
     * Builds one transaction for the items of data type i, or returns null when the map has no
     * non-empty list for that type. startVersion is the stored version of that type, and the
     * running maximum starts from it. For example, with a stored 100 and items at 98, 103 and 105,
     * the version row ends at 105 with isNeedUpdate 0. If every item is at or below 100, the
     * version row is not touched.
     */
    private static DB.IDoInTx getFlightStaticDataTransactionByDataType(final int i, final long startVersion, final HashMap<Integer, ArrayList<FlightStaticDataSyncInformationModel>> hashMap) {
        if (hashMap != null && hashMap.containsKey(Integer.valueOf(i))) {
            final ArrayList<FlightStaticDataSyncInformationModel> arrayList = hashMap.get(Integer.valueOf(i));
            if (arrayList != null && arrayList.size() != 0) {
                return new DB.IDoInTx() {
                    @Override
                    public void doInTx(SQLiteDatabase sQLiteDatabase) {
                        long j = startVersion;
                        boolean z = false;
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            FlightStaticDataSyncInformationModel flightStaticDataSyncInformationModel = (FlightStaticDataSyncInformationModel) it.next();
                            // Items are applied whatever their version. Only the version
                            // bookkeeping ignores versions that are not newer than the stored one.
                            if (flightStaticDataSyncInformationModel.dataVersion > j) {
                                j = flightStaticDataSyncInformationModel.dataVersion;
                                z = true;
                            }
                            FlightStaticDataTableModel flightStaticDataTableModel = new FlightStaticDataTableModel();
                            flightStaticDataTableModel.itemKey = flightStaticDataSyncInformationModel.itemKey;
                            flightStaticDataTableModel.itemContent = flightStaticDataSyncInformationModel.itemContent;
                            flightStaticDataTableModel.itemDataType = flightStaticDataSyncInformationModel.dataType;
                            try {
                                Map propMap = DbModelUtil.getPropMap(flightStaticDataTableModel);
                                if (flightStaticDataSyncInformationModel.operateType == FlightStaticOperateItemInformationEnum.Add) {
                                    // An Add for a key and type that already has non-empty content
                                    // becomes an update and is traced. A row whose content is
                                    // empty still takes the insert path.
                                    if (StringUtil.emptyOrNull(IncrementDBUtil.getTableFlightStaticDataByKeyAndType(flightStaticDataTableModel.itemKey, flightStaticDataTableModel.itemDataType))) {
                                        DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "insertFlightStaticData", propMap);
                                    } else {
                                        CtripActionLogUtil.logTrace("o_operate_increment_convert2update", flightStaticDataTableModel);
                                        DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "updateFlightStaticData", propMap);
                                    }
                                } else if (flightStaticDataSyncInformationModel.operateType == FlightStaticOperateItemInformationEnum.Delete) {
                                    DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "deleteFlightStaticData", propMap);
                                } else if (flightStaticDataSyncInformationModel.operateType == FlightStaticOperateItemInformationEnum.Modify) {
                                    DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "updateFlightStaticData", propMap);
                                }
                            } catch (Exception e) {
                                String str = e.getMessage() + " itemKey " + flightStaticDataTableModel.itemKey + " itemDataType " + flightStaticDataTableModel.itemDataType + " itemContent " + flightStaticDataTableModel.itemContent + " itemVersion" + j;
                                CtripActionLogUtil.logTrace("o_operate_increment_static_err", str);
                                LogUtil.e("updateFlightStaticData", str);
                                FlightIncrementInspector.getInstance().inspectStaticDataUpdateError(flightStaticDataTableModel, j, flightStaticDataSyncInformationModel.operateType);
                                // Rethrowing ends this type's transaction at the first failing
                                // item, so the version row below is never written for a partial
                                // batch. The error is traced first with the highest version seen
                                // so far.
                                throw new SqliteException(e);
                            }
                        }
                        // The version and serverVersion columns both get the highest applied
                        // version, and isNeedUpdate is cleared.
                        if (z) {
                            IncrementDBUtil.updateFlightIncrementVersionTableNoTx(sQLiteDatabase, i, j + "", j + "", 0);
                        }
                    }
                };
            }
        }
        return null;
    }

    /**
     * Runs the update in its own transaction. Errors are printed and not passed to the caller.
     */
    public static void updateTableFlightStaticItem(final FlightStaticDataTableModel flightStaticDataTableModel) {
        try {
            DB.IDoInTx iDoInTx = new DB.IDoInTx() {
                @Override
                public void doInTx(SQLiteDatabase sQLiteDatabase) {
                    DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "updateFlightStaticData", DbModelUtil.getPropMap(flightStaticDataTableModel));
                }
            };
            DbManage.getInstance(DbManage.DBType.DB_Flight).doInOneTx(iDoInTx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Items are sorted by ascending dataVersion and then grouped by dataType. Each group keeps
     * that order. Only types with a row in the increment version table are applied, and items of
     * any other type are dropped silently. Each type runs in its own transaction, and a failure in
     * one is printed and does not stop the next.
     */
    public static void updateTableFlightStaticData(final ArrayList<FlightStaticDataSyncInformationModel> arrayList, Handler handler) {
        if (arrayList != null && arrayList.size() != 0) {
            Collections.sort(arrayList, new Comparator() {
                @Override
                public int compare(Object obj, Object obj2) {
                    return compareStaticDataByVersion((FlightStaticDataSyncInformationModel) obj, (FlightStaticDataSyncInformationModel) obj2);
                }

                public int compareStaticDataByVersion(FlightStaticDataSyncInformationModel flightStaticDataSyncInformationModel, FlightStaticDataSyncInformationModel flightStaticDataSyncInformationModel2) {
                    return Long.valueOf(flightStaticDataSyncInformationModel.dataVersion).compareTo(Long.valueOf(flightStaticDataSyncInformationModel2.dataVersion));
                }
            });
            HashMap hashMap = new HashMap();
            boolean z = false;
            Iterator<FlightStaticDataSyncInformationModel> it = arrayList.iterator();
            while (it.hasNext()) {
                FlightStaticDataSyncInformationModel next = it.next();
                if (hashMap.containsKey(Integer.valueOf(next.dataType))) {
                    ((ArrayList) hashMap.get(Integer.valueOf(next.dataType))).add(next);
                } else {
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(next);
                    hashMap.put(Integer.valueOf(next.dataType), arrayList2);
                }
                // Data type 12 sets a flag that schedules message 98 on the handler after 600 ms.
                // This happens even if that type's transaction failed, so the handler must not be
                // null when such items arrive.
                if (next.dataType == 12) {
                    z = true;
                }
            }
            Iterator<FlightIncrementVersionTableModel> it2 = getTotalIncrementDataTypeList().iterator();
            while (it2.hasNext()) {
                FlightIncrementVersionTableModel next2 = it2.next();
                // The stored version must parse as a long. Otherwise the exception leaves this
                // method and skips every later type.
                DB.IDoInTx flightStaticDataTransactionByDataType = getFlightStaticDataTransactionByDataType(next2.tableType, Long.parseLong(next2.version), hashMap);
                if (flightStaticDataTransactionByDataType != null) {
                    try {
                        DbManage.getInstance(DbManage.DBType.DB_Flight).doInOneTx(flightStaticDataTransactionByDataType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (z) {
                handler.sendEmptyMessageDelayed(98, 600);
            }
        }
    }

    public static void updateTableFlightCity(final ArrayList<OtherAirportCityDataSynchronizeModel> arrayList) {
        // Sorting mutates the caller's list, which must not be null. Rows are then applied oldest
        // version first inside one transaction.
        Collections.sort(arrayList, new Comparator() {
            public int compareAirportCityByVersion(OtherAirportCityDataSynchronizeModel otherAirportCityDataSynchronizeModel, OtherAirportCityDataSynchronizeModel otherAirportCityDataSynchronizeModel2) {
                return Integer.valueOf(otherAirportCityDataSynchronizeModel.dataVersion).compareTo(Integer.valueOf(otherAirportCityDataSynchronizeModel2.dataVersion));
            }

            @Override
            public int compare(Object obj, Object obj2) {
                return compareAirportCityByVersion((OtherAirportCityDataSynchronizeModel) obj, (OtherAirportCityDataSynchronizeModel) obj2);
            }
        });
        DB.IDoInTx iDoInTx = new DB.IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase sQLiteDatabase) {
                // The stored version falls back to 999999 when the row is missing or the read
                // fails. The running maximum then starts there, so incoming versions below it
                // never raise it. For example, stored 999999 and items at 40 and 41 write 999999
                // back.
                int flightIncrementTableVersion = IncrementDBUtil.getFlightIncrementTableVersion(51);
                int size = arrayList.size();
                int i = flightIncrementTableVersion;
                for (int i2 = 0; i2 < size; i2++) {
                    OtherAirportCityDataSynchronizeModel otherAirportCityDataSynchronizeModel = (OtherAirportCityDataSynchronizeModel) arrayList.get(i2);
                    if (i < otherAirportCityDataSynchronizeModel.dataVersion) {
                        i = otherAirportCityDataSynchronizeModel.dataVersion;
                    }
                    Map propMap = DbModelUtil.getPropMap(otherAirportCityDataSynchronizeModel);
                    try {
                        // Operate types other than 4, 1 and 2 write nothing, but their dataVersion
                        // still counts toward the stored version.
                        if (otherAirportCityDataSynchronizeModel.operateType == 4) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "updateTableFlightCity", propMap);
                        } else if (otherAirportCityDataSynchronizeModel.operateType == 1) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "insertTableFlightCity", propMap);
                        } else if (otherAirportCityDataSynchronizeModel.operateType == 2) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "deleteTableFlightCity", propMap);
                        }
                    } catch (Exception e) {
                        // Any failing row aborts the loop and the version update below by
                        // rethrowing. Only SqliteException is caught outside.
                        String str = e.getMessage() + "\t问题Model:" + otherAirportCityDataSynchronizeModel.airportCityDataId + " " + otherAirportCityDataSynchronizeModel.cityName + " " + otherAirportCityDataSynchronizeModel.dataVersion;
                        LogUtil.e("updateTableFlightCity", str);
                        CtripActionLogUtil.logTrace("o_operate_increment_static_err", str);
                        FlightIncrementInspector.getInstance().inspectInlandCityUpdateError(otherAirportCityDataSynchronizeModel);
                        throw new SqliteException(e);
                    }
                }
                // The version row is written even when the list is empty or no item is newer, and
                // isNeedUpdate is cleared either way.
                IncrementDBUtil.updateFlightIncrementVersionTableNoTx(sQLiteDatabase, 51, i + "", i + "", 0);
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.DB_Flight).doInOneTx(iDoInTx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as updateTableFlightCity, but for version row 52 and the global city statements.
     */
    public static void updateTableIntlFlightCity(final ArrayList<OtherIntlCityDataSynchronizeModel> arrayList) {
        Collections.sort(arrayList, new Comparator() {
            public int compareIntlCityByVersion(OtherIntlCityDataSynchronizeModel otherIntlCityDataSynchronizeModel, OtherIntlCityDataSynchronizeModel otherIntlCityDataSynchronizeModel2) {
                return Integer.valueOf(otherIntlCityDataSynchronizeModel.dataVersion).compareTo(Integer.valueOf(otherIntlCityDataSynchronizeModel2.dataVersion));
            }

            @Override
            public int compare(Object obj, Object obj2) {
                return compareIntlCityByVersion((OtherIntlCityDataSynchronizeModel) obj, (OtherIntlCityDataSynchronizeModel) obj2);
            }
        });
        DB.IDoInTx iDoInTx = new DB.IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase sQLiteDatabase) {
                // Falls back to 999999 exactly as the stored version in updateTableFlightCity
                // does, so incoming versions below that never raise it.
                int flightIncrementTableVersion = IncrementDBUtil.getFlightIncrementTableVersion(52);
                int size = arrayList.size();
                int i = flightIncrementTableVersion;
                for (int i2 = 0; i2 < size; i2++) {
                    OtherIntlCityDataSynchronizeModel otherIntlCityDataSynchronizeModel = (OtherIntlCityDataSynchronizeModel) arrayList.get(i2);
                    if (i < otherIntlCityDataSynchronizeModel.dataVersion) {
                        i = otherIntlCityDataSynchronizeModel.dataVersion;
                    }
                    Map propMap = DbModelUtil.getPropMap(otherIntlCityDataSynchronizeModel);
                    try {
                        if (otherIntlCityDataSynchronizeModel.operateType == 4) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "updateTableGlobalFlightCity", propMap);
                        } else if (otherIntlCityDataSynchronizeModel.operateType == 1) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "insertTableGlobalFlightCity", propMap);
                        } else if (otherIntlCityDataSynchronizeModel.operateType == 2) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "deleteTableGlobalFlightCity", propMap);
                        }
                    } catch (Exception e) {
                        String str = e.getMessage() + "\t问题Model:" + otherIntlCityDataSynchronizeModel.intlCityDataId + " " + otherIntlCityDataSynchronizeModel.cityName + " " + otherIntlCityDataSynchronizeModel.dataVersion;
                        CtripActionLogUtil.logTrace("o_operate_increment_static_err", str);
                        LogUtil.e("updateTableIntlFlightCity", str);
                        FlightIncrementInspector.getInstance().inspectIntlCityUpdateError(otherIntlCityDataSynchronizeModel);
                        throw new SqliteException(e);
                    }
                }
                IncrementDBUtil.updateFlightIncrementVersionTableNoTx(sQLiteDatabase, 52, i + "", i + "", 0);
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.DB_Flight).doInOneTx(iDoInTx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The condition string is passed through as whereQuery. Errors give an empty list.
     */
    public static ArrayList<HashMap> selectFlightCompanyByCondition(String str) {
        ArrayList<HashMap> arrayList = new ArrayList<>();
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("whereQuery", str);
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("getAirlineListByCondition", HashMap.class, hashMap);
        } catch (Exception e) {
            return arrayList;
        }
    }

    public static ArrayList<HashMap> selectFlightInlandCityByCondition(String str) {
        ArrayList<HashMap> arrayList = new ArrayList<>();
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("sqlStr", str);
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("isContainCity", HashMap.class, hashMap);
        } catch (Exception e) {
            return arrayList;
        }
    }

    public static ArrayList<HashMap> selectFlightIntlCityByCondition(String str) {
        ArrayList<HashMap> arrayList = new ArrayList<>();
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("sqlStr", str);
            return DbManage.getInstance(DbManage.DBType.DB_Flight).selectListByBindsParams("isContainGlobalCity", HashMap.class, hashMap);
        } catch (Exception e) {
            return arrayList;
        }
    }

    /**
     * Same flow as updateTableFlightCity, for version row 53 and the airline statements. Failures
     * here are not sent to the action trace log.
     */
    public static void updateTableFlightCompany(final ArrayList<OtherAirlineDataSynchronizeModel> arrayList) {
        Collections.sort(arrayList, new Comparator() {
            public int compareAirlineByVersion(OtherAirlineDataSynchronizeModel otherAirlineDataSynchronizeModel, OtherAirlineDataSynchronizeModel otherAirlineDataSynchronizeModel2) {
                return Integer.valueOf(otherAirlineDataSynchronizeModel.dataVersion).compareTo(Integer.valueOf(otherAirlineDataSynchronizeModel2.dataVersion));
            }

            @Override
            public int compare(Object obj, Object obj2) {
                return compareAirlineByVersion((OtherAirlineDataSynchronizeModel) obj, (OtherAirlineDataSynchronizeModel) obj2);
            }
        });
        DB.IDoInTx iDoInTx = new DB.IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase sQLiteDatabase) {
                // Falls back to 999999 as in updateTableFlightCity when the row is missing or the
                // read fails.
                int flightIncrementTableVersion = IncrementDBUtil.getFlightIncrementTableVersion(53);
                int size = arrayList.size();
                int i = flightIncrementTableVersion;
                for (int i2 = 0; i2 < size; i2++) {
                    OtherAirlineDataSynchronizeModel otherAirlineDataSynchronizeModel = (OtherAirlineDataSynchronizeModel) arrayList.get(i2);
                    if (i < otherAirlineDataSynchronizeModel.dataVersion) {
                        i = otherAirlineDataSynchronizeModel.dataVersion;
                    }
                    Map propMap = DbModelUtil.getPropMap(otherAirlineDataSynchronizeModel);
                    try {
                        if (otherAirlineDataSynchronizeModel.operateType == 4) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "updateTableFlightCompany", propMap);
                        } else if (otherAirlineDataSynchronizeModel.operateType == 1) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "insertTableFlightCompany", propMap);
                        } else if (otherAirlineDataSynchronizeModel.operateType == 2) {
                            DbManage.getInstance(DbManage.DBType.DB_Flight).excuteBySqlAndMapNoTx(sQLiteDatabase, "deleteTableFlightCompany", propMap);
                        }
                    } catch (Exception e) {
                        FlightIncrementInspector.getInstance().inspectAirlineCompanyUpdateError(otherAirlineDataSynchronizeModel);
                        LogUtil.e("updateTableFlightCompany", e.getMessage() + "\t问题Model:" + otherAirlineDataSynchronizeModel.airlineID + " " + otherAirlineDataSynchronizeModel.airlineName + " " + otherAirlineDataSynchronizeModel.dataVersion);
                        throw new SqliteException(e);
                    }
                }
                IncrementDBUtil.updateFlightIncrementVersionTableNoTx(sQLiteDatabase, 53, i + "", i + "", 0);
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.DB_Flight).doInOneTx(iDoInTx);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    public static final boolean isUseRNIntlRefund() {
        // True unless the stored value is exactly "1", so a missing key also gives true.
        return !getTableFlightStaticDataByKey("FlightIntlRNRefundSwitch").equals("1");
    }

    /**
     * For every type-10 item whose content is "1", the suffix after the last underscore names the
     * record to clear. For example, key "a_b_7" deletes "lastPackageSwitch7" from both order cache
     * beans. The content is then stored as "0", so each switch is cleared only once. A key made
     * only of underscores splits to nothing and is skipped.
     */
    public static void resetLastPackageSwitchByIncrement() {
        try {
            ArrayList<FlightStaticDataTableModel> tableFlightStaticData = getTableFlightStaticData(10);
            Iterator<FlightStaticDataTableModel> it = tableFlightStaticData.iterator();
            while (it.hasNext()) {
                FlightStaticDataTableModel next = it.next();
                if ("1".equals(next.itemContent) && next.itemKey != null) {
                    String[] split = next.itemKey.split("_");
                    if (split != null && split.length > 0) {
                        String str = split[split.length - 1];
                        String uid = FlightSaveRecordUtil.getUID();
                        FlightSaveRecordUtil.deleteRecordItem(uid, "FlightOrderCacheBean", "lastPackageSwitch" + str);
                        FlightSaveRecordUtil.deleteRecordItem(uid, "IntFlightOrderCacheBean", "lastPackageSwitch" + str);
                        next.itemContent = "0";
                        // Each item is saved in its own transaction, so an exception later in the
                        // loop keeps the items already reset.
                        updateTableFlightStaticItem(next);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns only the result of deleting the top file. A child that fails to delete leaves its
     * directory non-empty, which makes the parent's delete return false.
     */
    public static boolean deleteDir(File file) {
        if (file.isDirectory()) {
            for (String str : file.list()) {
                deleteDir(new File(file, str));
            }
        }
        return file.delete();
    }
}
