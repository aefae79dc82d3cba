/*
 * Gathers diagnostics about the flight app's incremental data updates and turns them into readable
 * guidance for a debug screen. Update services report success, failure and the last conflicting
 * item through the inspect methods, and those reports are kept in fields of the one shared
 * instance. getGuideWithTypeWhenError later combines those fields with local database lookups
 * through IncrementDBUtil to explain why a table's version lags. queryCurrentVersion turns version
 * rows into IncrementVersionModel rows, and analyseState classifies each one.
 * requestStaticDataService stores a Handler and starts an update; inspectDBUpdateFinish notifies
 * that Handler once, so the two calls work as a pair. The class also offers tools to copy the
 * database file to external storage and to rebuild it.
 */
package ctrip.android.flight.util.debug;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.widget.Toast;

import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.bootstrap.IncrementUpdateManager;
import ctrip.android.flight.business.common.FlightIncrementSearchResponse;
import ctrip.android.flight.business.common.FlightStaticDataSynchronizeV2Response;
import ctrip.android.flight.business.common.model.FlightStaticDataSyncInformationModel;
import ctrip.android.flight.business.common.model.OtherAirlineDataSynchronizeModel;
import ctrip.android.flight.business.common.model.OtherIntlCityDataSynchronizeModel;
import ctrip.android.flight.business.enumclass.FlightStaticOperateItemInformationEnum;
import ctrip.android.flight.business.inland.model.OtherAirportCityDataSynchronizeModel;
import ctrip.android.flight.data.db.FlightDatabaseHandler;
import ctrip.android.flight.model.db.FlightStaticDataTableModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class FlightIncrementInspector {
    /**
     * Created eagerly at class load, so every caller reads and writes the same recorded state.
     */
    private static FlightIncrementInspector mInstance = new FlightIncrementInspector();
    public static FlightIncrementInspector getInstance() {
        return mInstance;
    }
    /**
     * The private constructor leaves getInstance as the only way to reach the instance.
     */
    private FlightIncrementInspector() {}


    //--------------------------------------------------------------------------------------
    //////                   增量更新完成事件通知
    //--------------------------------------------------------------------------------------

    private Handler updateHandler = null;

    /**
     * 监听增量更新完成事件
     */
    public void inspectDBUpdateFinish() {
        // Acts only while a request from requestStaticDataService is pending. It sends message 0
        // to that Handler, then clears the field, so a later finish event does not notify again
        // and a new request is allowed. Any exception from the handler or the toast is dropped
        // here.
        try {
            if (updateHandler != null) {
                updateHandler.sendEmptyMessage(0);
                updateHandler = null;
                CommonUtil.showToast("增量数据更新完成!");
            }
        } catch (Exception e) {}
    }

    //--------------------------------------------------------------------------------------
    //////                    查询当前增量版本
    //--------------------------------------------------------------------------------------

    public ArrayList<IncrementVersionModel> queryCurrentVersion() {
        // Each row is a map of string values keyed by tableName, version, serverVersion and
        // tableType.
        ArrayList<HashMap> versionRows = IncrementDBUtil.getFlightIncrementTableVersions();
        ArrayList<IncrementVersionModel> result = new ArrayList<IncrementVersionModel>();
        for (HashMap versionRow : versionRows) {
            IncrementVersionModel model = new IncrementVersionModel();
            model.name = (String) versionRow.get("tableName");
            // Missing or non-numeric values fall back to -1, which analyseState treats as unknown.
            model.localVersion = StringUtil.toInt((String)versionRow.get("version"), -1);
            model.serviceVersion = StringUtil.toInt((String)versionRow.get("serverVersion"), -1);
            model.type = StringUtil.toInt((String)versionRow.get("tableType"), -1);
            // This parse falls back to 0, so the flag is true only for a positive server version.
            // For example, serverVersion "0" gives false, even though analyseState counts 0 as a
            // valid server version.
            model.isNeedUpdate = StringUtil.toInt((String)versionRow.get("serverVersion"), 0) > 0;
            result.add(model);
        }

        // Sorts ascending by numeric type, so type 3 comes before 51 and 51 before 53.
        // Collections.sort is stable, so rows with equal types keep their database order.
        Collections.sort(result, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByType((IncrementVersionModel)lhs, (IncrementVersionModel)rhs);
            }

            public int compareByType(IncrementVersionModel a, IncrementVersionModel b) {
                return Integer.valueOf(a.type).compareTo(Integer.valueOf(b.type));
            }
        });
        return result;
    }

    /**
     * Formats the error code and error info of the task's first response entity on two lines. If
     * the array or the entity is missing, the exception is caught and whatever was appended so far
     * is returned, which may be an empty string.
     */
    private static String describeTaskError(SenderTask task) {
        StringBuilder sb = new StringBuilder();

        try {
            BusinessResponseEntity entity = task.getResponseEntityArr()[0];
            sb.append("Error Code:" + entity.getErrorCode()).append('\n');
            sb.append("Error Message" + entity.getErrorInfo());
        } catch (Exception e) {}

        return sb.toString();
    }

    //--------------------------------------------------------------------------------------
    //////                    Native数据分析
    //--------------------------------------------------------------------------------------

    private int resultCode = -1;
    private String resultMessage = "";

    /**
     * Native数据版本更新服务有回包事件
     */
    public void inspectVersionServiceSuccess(FlightIncrementSearchResponse response) {
        // A successful reply also resets versionServiceSuccess, so an earlier failure no longer
        // shows.
        resultCode = response.result;
        resultMessage = response.resultMessage;
        versionServiceSuccess = true;
    }

    private boolean versionServiceSuccess = true;
    private String versionServiceErrorMessage = "";
    /**
     * Native数据版本更新服务出错事件
     */
    public void inspectVersionServiceFail(SenderTask task) {
        // The flag stays false until the next success call sets it back; the message stays until
        // the next failure overwrites it.
        versionServiceSuccess = false;
        versionServiceErrorMessage = describeTaskError(task);
    }

    /**
     * Starts as true, so before any report the static-data path of getGuideWithTypeWhenError
     * treats the data service as working.
     */
    private boolean dataServiceSuccess = true;
    private String dataServiceErrorMessage = "";
    /**
     * Holds the last sync response. getGuideWithTypeWhenError scans its list for duplicate Add
     * instructions, and the field stays null until the first successful reply.
     */
    private FlightStaticDataSynchronizeV2Response dataSyncResponse = null;
    /**
     * Setting the flag is enough, because dataServiceErrorMessage is only read while the flag is
     * false.
     */
    public void inspectDataServiceSuccess(FlightStaticDataSynchronizeV2Response response) {
        dataServiceSuccess = true;
        dataSyncResponse = response;
    }

    public void inspectDataServiceFail(SenderTask task) {
        dataServiceSuccess = false;
        dataServiceErrorMessage = describeTaskError(task);
    }


    /**
     * The inland and international city services share this one flag and message, so a failure of
     * either makes both city guides report the service failure.
     */
    public boolean mIsLastCityServiceSuccess = true;
    public String mCityServiceErrorMessage = "";

    /**
     * Holds the last item whose insert conflicted; each new report replaces the previous one. Null
     * means no conflict has been recorded.
     */
    private OtherAirportCityDataSynchronizeModel mInlandCityUpdateError = null;
    private OtherIntlCityDataSynchronizeModel mIntlCityUpdateError = null;

    public void inspectCityServiceSuccess() {
        mIsLastCityServiceSuccess = true;
    }

    public void inspectCityServiceFail(SenderTask task) {
        mIsLastCityServiceSuccess = false;
        mCityServiceErrorMessage = describeTaskError(task);
    }

    public void inspectInlandCityUpdateError(OtherAirportCityDataSynchronizeModel item) {
        mInlandCityUpdateError = item;
    }

    public void inspectIntlCityUpdateError(OtherIntlCityDataSynchronizeModel item) {
        mIntlCityUpdateError = item;
    }

    /**
     * Builds the guide for the inland city table. If the city service failed, it returns the
     * stored service error. With no recorded conflict, it says the database's original version
     * already needs an update. Otherwise it describes the conflicting instruction and then the
     * local row with the same airportCityDataId.
     */
    private String getInlandCityErrorGuide() {
        String message = "";
        if (mIsLastCityServiceSuccess) {
            StringBuilder msg = new StringBuilder();
            if (mInlandCityUpdateError == null) {
                msg.append("数据库原始版本即需要更新,请进入机票首页");
            } else {
                msg.append("插入指令主键重复:这条数据对应的主键在本地数据库中已存在,请这条调整插入操作的主键").append('\n');
                msg.append(buildUpdateDetail(
                        "airportCityDataId",
                        Integer.toString(mInlandCityUpdateError.airportCityDataId),
                        mInlandCityUpdateError.cityName + mInlandCityUpdateError.airportName,
                        Integer.toString(mInlandCityUpdateError.dataVersion) ));
                msg.append("本地对应此主键的数据:").append('\n');
                // The condition is built by joining the integer id into the text, for example
                // airportCityDataId=12.
                ArrayList<HashMap> localRows = IncrementDBUtil.selectFlightInlandCityByCondition("airportCityDataId=" + mInlandCityUpdateError.airportCityDataId);
                if (localRows.size() == 0) {
                    msg.append("本地好像没有发现这个主键的数据,请检查命令中是否添加了重复的数据");
                } else {
                    HashMap localRow = localRows.get(0);
                    String cityName = (String)localRow.get("cityName");
                    String airportName = (String)localRow.get("airportName");
                    // Type 51 is the inland city case in getGuideByType, so the local row is shown
                    // with that table's current version.
                    int ver = IncrementDBUtil.getFlightIncrementTableVersion(51);
                    msg.append(buildUpdateDetail(
                            "airportCityDataId",
                            Integer.toString(mInlandCityUpdateError.airportCityDataId),
                            cityName + airportName,
                            Integer.toString(ver) ));
                }
            }
            message = msg.toString();
        } else {
            message = "数据更新服务失败:\n" + mCityServiceErrorMessage;
        }
        return message;
    }

    /**
     * Follows the same steps as the inland guide, but uses intlCityDataId, the international city
     * query and table type 52.
     */
    private String getIntlCityErrorGuide() {
        String message = "";
        if (mIsLastCityServiceSuccess) {
            StringBuilder msg = new StringBuilder();
            if (mIntlCityUpdateError == null) {
                msg.append("数据库原始版本即需要更新,请进入机票首页");
            } else {
                msg.append("插入指令主键重复:这条数据对应的主键在本地数据库中已存在,请这条调整插入操作的主键").append('\n');
                msg.append(buildUpdateDetail(
                        "intlCityDataId",
                        Integer.toString(mIntlCityUpdateError.intlCityDataId),
                        mIntlCityUpdateError.cityName + mIntlCityUpdateError.airportName,
                        Integer.toString(mIntlCityUpdateError.dataVersion) ));
                msg.append("本地对应此主键的数据:").append('\n');
                ArrayList<HashMap> localRows = IncrementDBUtil.selectFlightIntlCityByCondition("intlCityDataId=" + mIntlCityUpdateError.intlCityDataId);
                if (localRows.size() == 0) {
                    msg.append("本地好像没有发现这个主键的数据,请检查命令中是否添加了重复的数据");
                } else {
                    HashMap localRow = localRows.get(0);
                    String cityName = (String)localRow.get("cityName");
                    String airportName = (String)localRow.get("airportName");
                    int ver = IncrementDBUtil.getFlightIncrementTableVersion(52);
                    msg.append(buildUpdateDetail(
                            "intlCityDataId",
                            Integer.toString(mIntlCityUpdateError.intlCityDataId),
                            cityName + airportName,
                            Integer.toString(ver) ));
                }
            }
            message = msg.toString();
        } else {
            message = "数据更新服务失败:\n" + mCityServiceErrorMessage;
        }
        return message;
    }

    //----------------------------航空公司数据--------------------------------

    private boolean airlineCompanyServiceSuccess = true;
    private String airlineCompanyServiceErrorMessage = "";

    public void inspectAirlineCompanyServiceSuccess() {
        airlineCompanyServiceSuccess = true;
    }

    public void inspectAirlineCompanyServiceFail(SenderTask task) {
        airlineCompanyServiceSuccess = false;
        airlineCompanyServiceErrorMessage = describeTaskError(task);
    }

    private OtherAirlineDataSynchronizeModel airlineCompanyUpdateError = null;

    public void inspectAirlineCompanyUpdateError(OtherAirlineDataSynchronizeModel item) {
        airlineCompanyUpdateError = item;
    }

    /**
     * Follows the same steps as the city guides, but for airlines: the key is airlineID, the main
     * content is code followed by name, and the table type is 53.
     */
    private String getAirlineCompanyErrorGuide() {
        String message = "";
        if (airlineCompanyServiceSuccess) {
            StringBuilder msg = new StringBuilder();
            if (airlineCompanyUpdateError == null) {
                msg.append("数据库原始版本即需要更新,请进入机票首页");
            } else {
                msg.append("插入指令主键重复:这条数据对应的主键在本地数据库中已存在,请这条调整插入操作的主键").append('\n');
                msg.append(buildUpdateDetail(
                        "airlineID",
                        Integer.toString(airlineCompanyUpdateError.airlineID),
                        airlineCompanyUpdateError.airlineCode + airlineCompanyUpdateError.airlineName,
                        Integer.toString(airlineCompanyUpdateError.dataVersion) ));
                msg.append("本地对应此主键的数据:").append('\n');
                ArrayList<HashMap> localRows = IncrementDBUtil.selectFlightCompanyByCondition("airlineID=" + airlineCompanyUpdateError.airlineID);
                if (localRows.size() == 0) {
                    msg.append("本地好像没有发现这个主键的数据,请检查命令中是否添加了重复的数据");
                } else {
                    HashMap localRow = localRows.get(0);
                    // Airline code and name are joined in the same order as for the instruction
                    // above, so the two detail blocks line up.
                    String airlineName = (String)localRow.get("airlineName");
                    String airlineCode = (String)localRow.get("airlineCode");
                    int ver = IncrementDBUtil.getFlightIncrementTableVersion(53);
                    msg.append(buildUpdateDetail(
                            "airlineID",
                            Integer.toString(airlineCompanyUpdateError.airlineID),
                            airlineCode + airlineName,
                            Integer.toString(ver) ));
                }
            }
            message = msg.toString();
        } else {
            message = "数据更新服务失败:\n" + airlineCompanyServiceErrorMessage;
        }
        return message;
    }

    //--------------------------------------------------------------------------------------
    //////                    增量数据定制化分析
    //--------------------------------------------------------------------------------------

    private static class StaticDataErrorModel extends ViewModel {
        /**
         * One record per data type: the failed table item, its instruction id and its operation
         * type.
         */
        FlightStaticDataTableModel itemTable;
        long operateId = -1;
        FlightStaticOperateItemInformationEnum operateType = null;
    }

    // 按数据类型记录最近一次更新出错的信息
    private SparseArray<StaticDataErrorModel> staticDataErrors = new SparseArray<StaticDataErrorModel>();
    /**
     * 记录增量版本数据更新错误
     * @param itemTable 出错的数据
     * @param operateId 出错的指令编号
     * @param operateType 操作类型
     */
    public void inspectStaticDataUpdateError(FlightStaticDataTableModel itemTable, long operateId, FlightStaticOperateItemInformationEnum operateType) {
        // The map is keyed by itemDataType, so a later error of the same type replaces the earlier
        // one. itemTable must not be null.
        StaticDataErrorModel model = new StaticDataErrorModel();
        model.itemTable = itemTable;
        model.operateId = operateId;
        model.operateType = operateType;
        staticDataErrors.put(itemTable.itemDataType, model);
    }

    /**
     * Each state carries a short label, a description of the situation and advice text, all shown
     * on the debug screen.
     */
    public enum IncrementState {
        Null        (0, "状态获取失败", "没有获取到相关数据", "系统错误,请联系Native开发排查"),
        UpToDate    (1, "已同步"      , "当前客户端与服务端版本一致", "请对比\"服务版本\"和预计要配置的版本,如果不一致,请联系服务同学帮忙刷新增量版本服务缓存"),
        NeedUpdate  (2, "更新失败"      , "当前客户端增量过期,需要更新", "请查看下方详情,了解客户端增量更新失败的详细原因");

        private int value = 0;
        private String brief = "";
        private String content = "";
        private String desc = "";

        IncrementState(int value, String brief, String content, String desc) {
            this.value = value;
            this.brief = brief;
            this.content = content;
            this.desc = desc;
        }
        public int getValue() {return value;}
        public String getContent() {return content;}
        public String getDesc() {return desc;}
        public String getBrief() {return brief;}
    }

    /**
     * One row built by queryCurrentVersion; the default of -1 means the value is unknown.
     */
    public static class IncrementVersionModel extends ViewModel {
        public String name = "";
        public int type = -1;
        public int localVersion = -1;
        public int serviceVersion = -1;
        public boolean isNeedUpdate = false;

        /**
         * For example, type 53 with name t gives "53__t".
         */
        public String getTitle() {return type + "__" + name;}

        /**
         * Worked cases: local 5 and service 5 give UpToDate; local 4 and service 5 give
         * NeedUpdate; local -1 and service 3 give NeedUpdate; service -1 gives Null whatever the
         * local value is.
         */
        public IncrementState analyseState() {
            if (localVersion == serviceVersion && serviceVersion >= 0)
                return IncrementState.UpToDate;
            else if (serviceVersion >= 0)
                return IncrementState.NeedUpdate;
            else
                return IncrementState.Null;
        }

        /**
         * The builder starts empty, so the span runs from 0 to the length of the brief and colors
         * exactly that label.
         */
        public SpannableStringBuilder getStateBrief() {
            IncrementState state = analyseState();
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            int start = ssb.length();
            ssb.append(state.getBrief());
            int end = ssb.length();
            int color;

            // Each state gets its own fixed ARGB color, and Null falls to the default branch. The
            // inclusive span flags mean text later appended at either edge would also take the
            // color.
            switch (state) {
                case UpToDate:
                    color = 0xFF22FF22;
                    break;
                case NeedUpdate:
                    color = 0xFFFF2222;
                    break;
                default:
                    color = 0xFFA0A022;
                    break;
            }
            ssb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return ssb;
        }
    }

    /**
     * 取得导致增量更新出错的信息,会根据增量的Type做一些推测
     */
    private String getGuideByType(int type) {
        // Only types 51, 52 and 53 have tailored guides. Any other type of 50 or more gets the
        // generic unknown-cause message.
        String message = "";
        switch (type) {
            case 53: //航空公司
                message = getAirlineCompanyErrorGuide();
                break;
            case 51: //国内机场所在城市
                message = getInlandCityErrorGuide();
                break;
            case 52: //国际机场所在城市
                message = getIntlCityErrorGuide();
                break;
            default:
                message = "原因不明,请联系客户端开发排查";
                break;
        }
        return message;
    }

    /**
     * 增量出错时,取得相关指引
     */
    public String getGuideWithTypeWhenError(int type) {
        String message = "";

        // Types of 50 or more go to the city and airline guides. Lower types are static data,
        // checked in this order: service failure first, then the recorded error, then the local
        // row and the last sync response.
        if (type >= 50) {
            message = getGuideByType(type);
        } else {
            //静态数据
            if (!dataServiceSuccess) {
                message = "上次增量更新服务失败,请联系开发排查,错误信息:\n" + dataServiceErrorMessage;
            } else {
                // SparseArray.get returns null when no error was recorded for this type.
                StaticDataErrorModel error = staticDataErrors.get(type);
                if (error == null) {
                    //数据服务没有下发针对此数据类型的更新信息,同时服务端没有出错
                    String version = "" + IncrementDBUtil.getFlightIncrementTableVersion(type);
                    String serviceVersion = "" + IncrementDBUtil.getFlightIncrementTableServerVersion(type);
                    message = "数据更新服务没有下发对应的数据,请检查对应服务版本是不是配置了数据\n如果配置了数据,请联系服务端同学排查\n本地版本\t" + version + "\n服务版本\t" + serviceVersion;
                } else {
                    FlightStaticDataTableModel item = error.itemTable;
                    StringBuilder msg = new StringBuilder();
                    // Looks up the local static data for the failed item's key. Non-empty content
                    // means the key already exists locally, so the Add instruction duplicated a
                    // local row.
                    String detailInfo = IncrementDBUtil.getTableFlightStaticDataByKey(item.itemKey);
                    if (!StringUtil.emptyOrNull(detailInfo)) {
                        String version = "" + IncrementDBUtil.getFlightIncrementTableVersion(item.itemDataType);
                        //已经有了此数据,插入指令错了,重复插入了
                        msg.append("增量重复插入:本地数据库中已有这条数据,请将问题指令的OperateType修改该为4(修改操作)\n");
                        msg.append("问题指令详情:\n");
                        // For the instruction, the third column shows its operate id; for the
                        // local row below, it shows the table version.
                        msg.append(buildItemDetail(item.itemKey, item.itemContent, "" + error.operateId));
                        msg.append("本地已有数据详情:\n");
                        msg.append(buildItemDetail(item.itemKey, detailInfo, version));
                    } else {
                        //本地没有此数据,检查服务端是否下发了重复的插入指令
                        if (dataSyncResponse != null) {
                            // Collects every Add instruction in the last sync response that has
                            // the same data type and itemKey as the failed item.
                            ArrayList<FlightStaticDataSyncInformationModel> errors = new ArrayList<FlightStaticDataSyncInformationModel>();
                            for (FlightStaticDataSyncInformationModel syncItem : dataSyncResponse.flightStaticDataSyncList) {
                                if (syncItem.dataType == item.itemDataType &&
                                        syncItem.operateType == FlightStaticOperateItemInformationEnum.Add &&
                                        syncItem.itemKey.equals(item.itemKey)) {
                                    errors.add(syncItem);
                                }
                            }

                            // Only two or more matches count as duplicates within the response.
                            // With one or none, or with no stored response, the method returns
                            // fixed no-error text at once and skips the message assignment.
                            if (errors.size()>1) {
                                //找到了重复的插入指令
                                msg.append("增量重复插入当前存在几条插入指令itemKey重\n");
                                for (int i=0; i<errors.size(); i++) {
                                    FlightStaticDataSyncInformationModel errorItem = errors.get(i);
                                    // Instructions are numbered from 0, so the first heading reads
                                    // 指令0.
                                    msg.append("指令" + i).append(":\n");
                                    msg.append(buildItemDetail(errorItem.itemKey, errorItem.itemContent, "" + errorItem.dataVersion));
                                }
                            } else
                                return "好像并没有发现错误,如果确定有错,请联系Native开发排查";
                        } else {
                            return "好像并没有发现错误,如果确定有错,请联系Native开发排查";
                        }
                    }
                    message = msg.toString();
                }
            }
        }
        return message;
    }

    /**
     * Three tab-separated label and value lines. It returns the builder so callers can append it
     * directly.
     */
    private static StringBuilder buildItemDetail(String itemKey, String itemContent, String itemVersion) {
        StringBuilder sb = new StringBuilder();
        sb.append("itemKey").append('\t').append(itemKey).append('\n');
        sb.append("itemContent").append('\t').append(itemContent).append('\n');
        sb.append("itemVersion").append('\t').append(itemVersion).append('\n');
        return sb;
    }

    /**
     * The key label is joined to the key name with no separator, then a tab and the value. For
     * example, airlineID with value 12 gives 主键airlineID, a tab, then 12.
     */
    private static StringBuilder buildUpdateDetail(String itemKey, String itemValue, String typeValue, String version) {
        StringBuilder sb = new StringBuilder();
        sb.append("主键").append(itemKey).append('\t').append(itemValue).append('\n');
        sb.append("主要内容").append('\t').append(typeValue).append('\n');
        sb.append("当前版本").append('\t').append(version).append('\n');
        return sb;
    }
    //--------------------------------------------------------------------------------------
    //////                    Native工具
    //--------------------------------------------------------------------------------------

    /**
     * Native增量库备份SDCard
     */
    public void copyIncrementDB2SDCard() {
        // Delegates to copyDbFile, which reports its own result by toast or log.
        copyDbFile();
    }

    /**
     * 请求Native增量数据服务
     * @param handler 更新成功响应
     */
    public void requestStaticDataService(Context context, Handler handler) {
        //防止刷新中,再刷一发
        if (updateHandler != null) {
            // A non-null updateHandler means an earlier request has not finished. The new handler
            // is then dropped and no update starts.
            CommonUtil.showToast("正在更新中,请稍候...");
            return;
        }

        //设置响应
        updateHandler = handler;

        // The handler is stored before the update starts and stays until inspectDBUpdateFinish
        // clears it; until then, further requests are refused.
        CommonUtil.showToast("开始更新增量...");
        IncrementUpdateManager.getInstance().checkUpdateIfDue(true);
    }

    /**
     * 复制数据库
     */
    private void copyDbFile() {
        // Declared outside the try block so the finally block can close them.
        FileOutputStream out = null;
        BufferedInputStream inBuff = null;
        try {
            // Fixed path of the app's internal flight database file.
            String old = "/data/data/ctrip.android.view/databases/ctrip_flight.db";

            File extStorDir = new File(Environment.getExternalStorageDirectory().getPath() + "/ctrip");

            // mkdir creates only the last folder level, and its result is not checked.
            if(!extStorDir.exists()){//存在则返回true
                extStorDir.mkdir();
            }

            File dstFile = new File(extStorDir + "/ctrip_flight.db");

            FileInputStream in = new FileInputStream(old);
            inBuff = new BufferedInputStream(in);
            // Reads the file into one in-memory buffer sized from available(), then writes it out
            // in a single call.
            byte[] buffer = new byte[inBuff.available()];
            inBuff.read(buffer);

            out = new FileOutputStream(dstFile);

            out.write(buffer);

            // Uses the application context, so the toast needs no context from the caller.
            Toast.makeText(CtripBaseApplication.getInstance(), "数据库已经拷贝到/sdcard/ctrip/目录下，弄出来吧", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any failure is only logged, and no toast is shown.
            LogUtil.d("挂了Exception", e);
        } finally {
            // Closes the output stream and then the input stream, whether or not the copy
            // succeeded.
            try {
                if (out != null) {
                    out.close();
                }
                if (inBuff != null) {
                    inBuff.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 重建机票库
     */
    public void resetFlightDB() {
        // The toast is shown after initFlightDB returns, on the same thread.
        FlightDatabaseHandler.initFlightDB();
        CommonUtil.showToast("数据库重置完成");
    }
}
