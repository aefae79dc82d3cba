/*
 * Replaces the on-device flight database file with a bundled raw resource whenever the version
 * saved in shared preferences differs from DATABASE_VERSION. The replacement runs in a fixed
 * order: make sure the database directory exists, note whether an old file exists, read saved user
 * records from the old files into static lists, close the open flight database, write the new file
 * through a temp file and a rename, then write the saved records back. The static lists are the
 * state shared between the extract step and the restore step. The new version is stored only after
 * a successful write, or after the fallback delete-and-copy succeeds, so a failed run is retried
 * on the next upgradeDatabase call.
 */
package ctrip.android.flight.data.db;

import android.content.Context;

import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.util.SaveRecordConstant;
import ctrip.android.flight.model.db.PassengerCardModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.database.DatabaseHandler;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlightDatabaseHandler extends DatabaseHandler {
    /**
     * This is passed to the superclass together with dbFileName, and it is also the type that
     * DbManage uses to look up the open flight database.
     */
    protected static final DbManage.DBType dbType = DbManage.DBType.DB_Flight;
    protected static final String dbFileName = "ctrip_flight.db";
    /**
     * This is compared with the string stored under key_replace_db_version, and changing it
     * triggers one more replacement on every device.
     */
    protected static final String DATABASE_VERSION = "617.00";
    /**
     * checkIfFlightDBExists sets this flag, and it controls whether the old flight database is
     * read and closed.
     */
    private static boolean sIsExistedFlightDB = false;
    /**
     * This holds records read from the user-info database, while the next list holds records read
     * from the old flight database, and extractHistoryData replaces both lists.
     */
    private static ArrayList<UserSelectRecord> all_614_HisRecordList = new ArrayList<>();

    private static ArrayList<UserSelectRecord> all_615_later_HisRecordList = new ArrayList<>();
    private static ArrayList<PassengerCardModel> passengerCardList = new ArrayList<>();
    private static boolean isExistedFlightDB() {
        return sIsExistedFlightDB;
    }

    public FlightDatabaseHandler() {
        super(dbType, dbFileName);
    }

    @Override
    public boolean upgradeDatabase(Context context) {
        // This returns true even when the replacement fails, because the retry depends on the
        // version not being stored.
        if (isNeedReplaceDatabase()) {
            initFlightDB();
        }
        return true;
    }

    private boolean isNeedReplaceDatabase() {
        // A missing preference, as on a fresh install, is not equal to DATABASE_VERSION, so
        // replacement runs.
        String localDBVersion = FlightShareprefUtil.getIns().getString("key_replace_db_version");
        LogUtil.v("FlightDatabaseHandler", "localDBVersion " + localDBVersion);
        if (DATABASE_VERSION.equals(localDBVersion)) {
            return false;
        }
        CtripActionLogUtil.logTrace("o_flt_db_update", "newVersion " + DATABASE_VERSION +
                " localDBVersion " + localDBVersion);
        return true;
    }

    /**
     * Only the two success paths in initFlightDB call this.
     */
    private static void replacedSuccessCallBack() {
        // 仅当替换成功，更新版本号
        FlightShareprefUtil.getIns().putString("key_replace_db_version", DATABASE_VERSION);
    }

    public static void initFlightDB() {
        boolean result = true;
        try {
            File dir;
            // On SDK 16 and above, the directory comes from the application's database path, and
            // older SDKs use a fixed path.
            if (DeviceInfoUtil.getSDKVersionInt() >= 16)
                dir = FoundationContextHolder.getApplication().getDatabasePath(dbFileName).getParentFile();
            else
                dir = new File("/data/data/ctrip.andoid.view/databases");
            if (dir != null && !dir.exists())
                dir.mkdir();

            // The existence check must run before extraction and closing, because both depend on
            // the flag. Extraction must then run before the file is overwritten, because the
            // records are read from the file being replaced.
            checkIfFlightDBExists();
            extractHistoryData();
            closeAllFlightDB();
            result = writeFlightDB();
            // Saved records are written back only on this path, so the fallback in the finally
            // block restores none of them.
            if (result) {
                copyHistoryDataToCurrentDB();
            }

            LogUtil.v("initFlightDB", "result " + result);
            CtripActionLogUtil.logTrace("o_flt_db_write", "result " + result);

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            handlePrintException(e, "initFlightDB");
        } finally {
            // result is false here if writeFlightDB returned false or if any step threw an
            // exception.
            if (result) {
                replacedSuccessCallBack();
            } else {
                CtripActionLogUtil.logTrace("o_flt_db_recopy_start", "recopy start");
                // If the delete fails, nothing is copied and the version stays unset, so the whole
                // replacement runs again next time.
                if (deleteOldDBFile()) {
                    if (copyNewDBFile()) {
                        CtripActionLogUtil.logTrace("o_flt_db_recopy_success", "recopy success");
                        replacedSuccessCallBack();
                    }
                } else {
                    CtripActionLogUtil.logTrace("o_flt_db_delete_failed", "delete failed");
                }
            }
        }
    }

    /**
     * Captures the full stack trace as a string so it can be sent as one trace log entry.
     */
    private static void handlePrintException(Exception e, String methodName) {
        ByteArrayOutputStream errorOS = new ByteArrayOutputStream();
        e.printStackTrace(new PrintStream(errorOS));
        CtripActionLogUtil.logTrace("o_flt_db_exception", methodName + " exception " +
                errorOS.toString());
    }

    /**
     * None of these getters returns null in the shown code, because each one falls back to a new
     * empty list on error.
     */
    private static void extractHistoryData() {
        all_614_HisRecordList = getAllFlightCachebeanSaveRecord();
        all_615_later_HisRecordList = get615_later_AllFlightCachebeanSaveRecord();
        passengerCardList = getPassengerAirlineCardForHistoryDB();
    }

    private static void copyHistoryDataToCurrentDB() {
        // Records from the user-info database take precedence, and the flight-database records are
        // saved only when the first list is empty, so the two lists are never both saved.
        // Passenger cards are saved independently of that choice.
        if (all_614_HisRecordList != null && all_614_HisRecordList.size() > 0) {
            FlightSaveRecordUtil.saveAllRecordWithoutId(all_614_HisRecordList);
        } else if (all_615_later_HisRecordList != null && all_615_later_HisRecordList.size() > 0) {
            FlightSaveRecordUtil.saveAllRecordWithoutId(all_615_later_HisRecordList);
        }
        if (passengerCardList != null && passengerCardList.size() > 0) {
            FlightSaveRecordUtil.savePassengerCardList(passengerCardList);
        }
    }

    /**
     * Errors here are logged and not rethrown, so the write still goes ahead even if closing
     * fails.
     */
    private static void closeAllFlightDB() {
        try {
            if (isExistedFlightDB()) {
                DB database = DbManage.getInstance(DbManage.DBType.DB_Flight);
                if (database != null) {
                    database.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            handlePrintException(e, "closeAllFlightDB");
        }
    }

    /**
     * 先写入临时文件，再改名，避免中途失败覆盖原始文件
     */
    private static boolean writeFlightDB()
    {
        // Returns true only when the rename to the real file name succeeds.
        boolean result = false;
        InputStream is = null;
        OutputStream os = null;
        try {
            File file;
            if (DeviceInfoUtil.getSDKVersionInt() >= 16)
                file = new File(FoundationContextHolder.getApplication().getDatabasePath(dbFileName + ".temp").getAbsolutePath());
            else
                file = new File("/data/data/ctrip.andoid.view/databases" +
                        File.separator + dbFileName + ".temp");
            os = new FileOutputStream(file);
            // bundled raw flight database resource
            is = FoundationContextHolder.getApplication().getResources().openRawResource(1510277121);
            // The resource is copied in chunks of up to 1024 bytes until read reports the end of
            // the stream.
            byte[] buffer = new byte[1024];
            int length = 0;
            while((length = is.read(buffer)) > 0){
                os.write(buffer, 0, length);
            }
            os.flush();
            long totalSpace = file.getTotalSpace();
            if (file.exists() && totalSpace > 0) {
                File actualFile;
                if (DeviceInfoUtil.getSDKVersionInt() >= 16)
                    actualFile = FoundationContextHolder.getApplication().getDatabasePath(dbFileName);
                else
                    actualFile = new File("/data/data/ctrip.andoid.view/databases" +
                            File.separator + dbFileName);
                // The result of delete is not checked, so a leftover file shows up only as a
                // failed renameTo.
                if (actualFile.exists()) {
                    actualFile.delete();
                }
                result = file.renameTo(actualFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handlePrintException(e, "writeFlightDB");
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns true when there is no file to delete, which lets the fallback copy go ahead.
     */
    private static boolean deleteOldDBFile() {
        File file;
        if (DeviceInfoUtil.getSDKVersionInt() >= 16)
            file = FoundationContextHolder.getApplication().getDatabasePath(dbFileName);
        else
            file = new File("/data/data/ctrip.andoid.view/databases" +
                    File.separator + dbFileName);
        if (file.exists()) {
           return file.delete();
        }
        return true;
    }

    /**
     * Unlike writeFlightDB, this writes straight to the final path with no temp file.
     */
    private static boolean copyNewDBFile() {
        boolean result = false;
        InputStream is = null;
        OutputStream os = null;
        try {
            File file;
            if (DeviceInfoUtil.getSDKVersionInt() >= 16)
                file = new File(FoundationContextHolder.getApplication().getDatabasePath(dbFileName).getAbsolutePath());
            else
                file = new File("/data/data/ctrip.andoid.view/databases" +
                        File.separator + dbFileName);
            os = new FileOutputStream(file);
            // bundled raw flight database resource
            is = FoundationContextHolder.getApplication().getResources().openRawResource(1510277121);
            byte[] buffer = new byte[1024];
            int length = 0;
            while((length = is.read(buffer)) > 0){
                os.write(buffer, 0, length);
            }
            os.flush();
            long totalSpace = file.getTotalSpace();
            if (totalSpace > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            handlePrintException(e, "copyNewDBFile");
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Records only whether the file exists at the database path, and never opens it.
     */
    private static void checkIfFlightDBExists() {
        File dbFile = null;
        if (DeviceInfoUtil.getSDKVersionInt() >= 16) {
            dbFile = FoundationContextHolder.getApplication().getDatabasePath(dbFileName);
        } else {
            dbFile = new File("/data/data/ctrip.andoid.view/databases" +
                    File.separator + dbFileName);
        }
        if (dbFile != null && dbFile.exists()) {
            sIsExistedFlightDB = true;
        } else {
            sIsExistedFlightDB = false;
        }
    }

    /**
     * Runs the named query getHisUserRecordByCachebeanName once for each cachebean name from
     * SaveRecordConstant, against the flight database, and only if that file existed beforehand.
     * Results that are not empty are joined in list order, and an exception partway through
     * returns the records gathered up to that point.
     */
    private static ArrayList<UserSelectRecord> get615_later_AllFlightCachebeanSaveRecord()
    {
        ArrayList<UserSelectRecord> allList = new ArrayList<UserSelectRecord>();
        try {
            ArrayList<String> bindParamList = SaveRecordConstant.getSaveRecordCachebeanList();
            if(isExistedFlightDB())
            {
                DB database = DbManage.getInstance(DbManage.DBType.DB_Flight);
                if(database != null)
                {
                    for (String bindParam : bindParamList)
                    {
                        Map binds = new HashMap();
                        binds.put("cachebean", bindParam);
                        ArrayList<UserSelectRecord> tempList = database.selectListByBindsParams("getHisUserRecordByCachebeanName", UserSelectRecord.class, binds);
                        if(tempList != null && tempList.size() > 0)
                            allList.addAll(tempList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            handlePrintException(e, "get615_later_AllFlightCachebeanSaveRecord");
        }
        return allList;
    }

    /**
     * Runs the same per-cachebean query as above, but against the user-info database, and with no
     * check on whether a file exists.
     */
    private static ArrayList<UserSelectRecord> getAllFlightCachebeanSaveRecord()
    {
        ArrayList<UserSelectRecord> allList = new ArrayList<UserSelectRecord>();
        try {
            ArrayList<String> bindParamList = SaveRecordConstant.getSaveRecordCachebeanList();
            DB database = DatabaseHandler.getUserInfoDB(CtripBaseApplication.getInstance());
            if(database != null)
            {
                for (String bindParam : bindParamList)
                {
                    Map binds = new HashMap();
                    binds.put("cachebean", bindParam);
                    ArrayList<UserSelectRecord> tempList = database.selectListByBindsParams("getHisUserRecordByCachebeanName", UserSelectRecord.class, binds);
                    if(tempList != null && tempList.size() > 0)
                        allList.addAll(tempList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            handlePrintException(e, "getAllFlightCachebeanSaveRecord");
        }
        return allList;
    }

    /**
     * Returns the query's own list when it is not empty, and otherwise returns a new empty list,
     * including after an exception.
     */
    public static ArrayList<PassengerCardModel> getPassengerAirlineCardForHistoryDB()
    {
        ArrayList<PassengerCardModel> cardModelList = new ArrayList<PassengerCardModel>();
        try {
            DB database = DatabaseHandler.getUserInfoDB(CtripBaseApplication.getInstance());
            if(database != null)
            {
                ArrayList<PassengerCardModel> tempList = database.selectListByBindsParams("getPassengerAirlineCardList", PassengerCardModel.class, null);
                if(tempList != null && tempList.size() > 0)
                    return tempList;
            }
        } catch (Exception e) {
            e.printStackTrace();
            handlePrintException(e, "getPassengerAirlineCardForHistoryDB");
        }
        return cardModelList;
    }

    /**
     * Always returns true. If the first call throws, the city query history is not deleted.
     */
    @Override
    public boolean cleanDatabaseCache(Context context) {
        try {
            FlightSaveRecordUtil.cleanAllUserInfo();
            FlightDBUtils.deleteAllFlightCityQueryHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
