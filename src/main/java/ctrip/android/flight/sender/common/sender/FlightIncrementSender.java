/*
 * Drives the flight app's incremental static-data sync through the SOTP Sender framework. A
 * version request compares the versions the server reports with those stored through
 * IncrementDBUtil. For each type whose server version is higher, it records the old and new
 * versions with a flag of 1. A data request then builds its list from IncrementDBUtil's
 * need-update rows, keeps only the incrementally upgradable types and writes the returned data
 * back. City tables sync separately through a cancellable server exchange, guarded by a shared
 * updating flag in IncrementConstantValue that is set before sending and cleared on success or
 * failure.
 */
package ctrip.android.flight.sender.common.sender;

import android.os.Handler;

import ctrip.android.basebusiness.pagedata.LoadCacheBean;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.bootstrap.IncrementConstantValue;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.bootstrap.IncrementUpdateManager;
import ctrip.android.flight.business.common.FlightIncrementSearchRequest;
import ctrip.android.flight.business.common.FlightIncrementSearchResponse;
import ctrip.android.flight.business.common.FlightStaticDataSynchronizeV2Request;
import ctrip.android.flight.business.common.FlightStaticDataSynchronizeV2Response;
import ctrip.android.flight.business.common.OtherAirlineDataSynchronizeRequest;
import ctrip.android.flight.business.common.OtherAirlineDataSynchronizeResponse;
import ctrip.android.flight.business.common.OtherAirportCityDataSynchronizeRequest;
import ctrip.android.flight.business.common.OtherAirportCityDataSynchronizeResponse;
import ctrip.android.flight.business.common.OtherIntlCityDataSynchronizeRequest;
import ctrip.android.flight.business.common.OtherIntlCityDataSynchronizeResponse;
import ctrip.android.flight.business.common.model.FlightDataRequestInformationModel;
import ctrip.android.flight.business.common.model.FlightIncrementBusinessInformationModel;
import ctrip.android.flight.business.common.model.OtherIntlCityDataSynchronizeModel;
import ctrip.android.flight.business.inland.model.OtherAirportCityDataSynchronizeModel;
import ctrip.android.flight.util.FlightCitySelectController;
import ctrip.android.flight.util.debug.FlightIncrementInspector;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.model.db.FlightIncrementVersionTableModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends Sender to reuse createSenderResult and senderService; each send method returns or
 * dispatches the SenderResultModel it created.
 */
public class FlightIncrementSender extends Sender {

    /**
     * Created eagerly when the class loads, so getIns never returns null and all callers share
     * this one sender.
     */
    private static FlightIncrementSender instance = new FlightIncrementSender();

    public static FlightIncrementSender getIns(){
        return instance;
    }

    //航旅增量数据版本获取接口
    public SenderResultModel sendGetIncrementVersion(final Handler handler){
        SenderResultModel senderResultModel = createSenderResult("sendGetIncrementVersion");

        FlightIncrementSearchRequest request = new FlightIncrementSearchRequest();
        final BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);
        senderService(senderResultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int pos) {
                // pos indexes the response entity that matches this callback's request in the
                // task's response array.
                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[pos];
                FlightIncrementSearchResponse response = (FlightIncrementSearchResponse) responseEntity.getResponseBean();

                // Inspector errors are swallowed so that a failed debug inspection cannot stop the
                // interval and version updates below.
                try{
                    FlightIncrementInspector.getInstance().inspectVersionServiceSuccess(response);
                }catch (Exception e){
                }

                // The server's updateTime sets how many hours the update manager waits before the
                // next version check.
                IncrementUpdateManager.getInstance().setCheckIntervalHours(response.updateTime);

                for(FlightIncrementBusinessInformationModel flightIncrementBusinessInformationModel : response.flightIncrementBusinessSearchList){
                    int oldTableVersion =IncrementDBUtil.getFlightIncrementTableVersion(flightIncrementBusinessInformationModel.dataType);
                    int newTableVersion = (int) flightIncrementBusinessInformationModel.dataVersion;
                    // Only a strictly higher server version writes a row. With 3 stored and 5
                    // reported, the row gets "3", "5" and flag 1; a reported 3 or lower leaves it
                    // alone. dataVersion is narrowed to int before the comparison, and both
                    // versions are stored as strings.
                    if(oldTableVersion < newTableVersion){
                        IncrementDBUtil.updateFlightIncrementVersionTableInTx(flightIncrementBusinessInformationModel.dataType, oldTableVersion + "", newTableVersion + "", 1);
                    }
                }
                // Message 2 is sent here and also in senderFail, so the handler hears back
                // whichever way the version check ends.
                handler.sendEmptyMessage(2);
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int pos) {
                handler.sendEmptyMessage(2);
                FlightIncrementInspector.getInstance().inspectVersionServiceFail(senderTask);
                return false;
            }
        }, businessRequestEntity);

        return senderResultModel;
    }


    //航旅增量数据拉取接口
    public SenderResultModel sendIncrementFlightStaticData(final Handler handler){
        SenderResultModel senderResultModel = createSenderResult("sendIncrementFlightStaticData");

        final FlightStaticDataSynchronizeV2Request request = new FlightStaticDataSynchronizeV2Request();
        request.dataRequestList = buildDataRequestList();
        // An empty list means no type is marked for update; then no request is sent and the
        // returned model is never dispatched.
        if(request.dataRequestList.size() > 0){
            final BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(request);
            // Protobuf or the default encoding is chosen per service code by FlightUtil.
            businessRequestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));

            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int pos) {
                    BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[pos];
                    FlightStaticDataSynchronizeV2Response response = (FlightStaticDataSynchronizeV2Response) responseEntity.getResponseBean();
                    FlightIncrementInspector.getInstance().inspectDataServiceSuccess(response);

                    // The handler is handed to the DB update, and message 99 follows one second
                    // later; on failure nothing is posted to the handler, unlike the version
                    // request.
                    IncrementDBUtil.updateTableFlightStaticData(response.flightStaticDataSyncList, handler);
                    handler.sendEmptyMessageDelayed(99, 1000);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int pos) {
                    FlightIncrementInspector.getInstance().inspectDataServiceFail(senderTask);
                    return false;
                }
            }, businessRequestEntity);
        }
        return senderResultModel;
    }

    /**
     * Turns the version-table rows that IncrementDBUtil reports as needing update into request
     * entries, each carrying the type and its stored version.
     */
    private ArrayList<FlightDataRequestInformationModel> buildDataRequestList(){
        ArrayList<FlightDataRequestInformationModel> flightDataRequestInformationModelArrayList = new ArrayList<>();
        //获取需要更新版本号类型
        List<FlightIncrementVersionTableModel> updateList =  IncrementDBUtil.getNeedUpdateIncrementDataTypeList();
        for (FlightIncrementVersionTableModel flightIncrementVersionTableModel : updateList) {
            FlightDataRequestInformationModel flightDataRequestInformationModel = new FlightDataRequestInformationModel();
            // Stored versions are strings; one that toInt cannot parse is sent as 0, the default
            // given here.
            flightDataRequestInformationModel.dataVersion = StringUtil.toInt(flightIncrementVersionTableModel.version, 0);
            flightDataRequestInformationModel.dataType = flightIncrementVersionTableModel.tableType;
            // Types 51 and above, such as the city tables 51 and 52 and table 53 read by the
            // airline request, are never sent in this batch.
            if(flightDataRequestInformationModel.dataType < 51){//数据类型小于51的为可增量升级的
                flightDataRequestInformationModelArrayList.add(flightDataRequestInformationModel);
            }
        }

        return flightDataRequestInformationModelArrayList;
    }

    /**
     * Starts the city sync only when table 51 or 52 needs updating and no city sync is already
     * running; the flag set below is cleared by the listener on success or failure.
     */
    public void sendGetFlightCityList() {
        final int inlandAirportCityDBFlag = IncrementDBUtil.getFlightIncrementTableIfNeedUpdate(51);
        final int globalAirportCityDBFlag = IncrementDBUtil.getFlightIncrementTableIfNeedUpdate(52);
        // With both flags 0, or with a sync already in progress, it returns before touching the
        // flag or building any request.
        if (IncrementConstantValue.isUpdatingFlightCity()
                ||(!(globalAirportCityDBFlag == 1|| inlandAirportCityDBFlag==1)))
            return;
        IncrementConstantValue.setUpdatingFlightCity(true);

        // sendCityDataRequest reads both flags again and decides which of the two requests go out.
        SenderResultModel senderResultModel = sendCityDataRequest();

        // The result model is wrapped in a cancellable exchange model so that CtripServerManager
        // reports the business outcome to the listener added below.
        CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        modelBuilder.setbIsCancleable(true);
        BaseServerInterface listener = new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel returnObject, boolean isFromCache) {
                IncrementConstantValue.setUpdatingFlightCity(false);
                FlightCitySelectController controller = FlightCitySelectController.getInstance();
                // Both outcomes clear the flag first and then report to the city-select controller
                // with the same code, 4113.
                controller.incrementalUpdateSuccess(4113);
            }

            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {
            }

            @Override
            public void bussinessFail(String tag, ResponseModel model, boolean isCache) {
                IncrementConstantValue.setUpdatingFlightCity(false);
                FlightCitySelectController.getInstance().incrementalUpdateFailed(4113);
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel model) {
            }
        };
        modelBuilder.addServerInterface(listener);
        CtripServerManager.getTargetNow(modelBuilder.create(),null,null);
    }

    public void sendGetCityListAndOthers() {
        sendGetFlightCityList();
        if (!IncrementConstantValue.isUpdatingAirlineCompany()) {

        }
    }

    /**
     * Sends the version stored for table 53 over a short connection and, on success, writes the
     * returned airline list into the company table.
     */
    private SenderResultModel sendAirlineDataRequest(){
        final int inlandAirlineCompnayDBVersion = IncrementDBUtil.getFlightIncrementTableVersion(53);
        SenderResultModel senderResultModel = createSenderResult("sendGetAirlineData");
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        OtherAirlineDataSynchronizeRequest otherAirlineDataSynchronizeRequest = new OtherAirlineDataSynchronizeRequest();
        otherAirlineDataSynchronizeRequest.dataVersion = inlandAirlineCompnayDBVersion;
        businessRequestEntity.setRequestBean(otherAirlineDataSynchronizeRequest);
        businessRequestEntity.setShortConn(true);
        businessRequestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(otherAirlineDataSynchronizeRequest.getRealServiceCode()));
        senderService(senderResultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int pos) {
                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[pos];
                OtherAirlineDataSynchronizeResponse response = (OtherAirlineDataSynchronizeResponse) responseEntity.getResponseBean();
                FlightIncrementInspector.getInstance().inspectAirlineCompanyServiceSuccess();
                IncrementDBUtil.updateTableFlightCompany(response.airlineDataSyncList);
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int pos) {
                FlightIncrementInspector.getInstance().inspectAirlineCompanyServiceFail(senderTask);
                return false;
            }
        }, businessRequestEntity);
        return senderResultModel;
    }

    /**
     * Builds one request for each city table, each carrying that table's stored version, and sends
     * only those whose need-update flag is 1.
     */
    private SenderResultModel sendCityDataRequest() {

        final int inlandAirportCityDBVersion = IncrementDBUtil.getFlightIncrementTableVersion(51);
        final int inlandAirportCityDBFlag = IncrementDBUtil.getFlightIncrementTableIfNeedUpdate(51);
        final int globalAirportCityDBVersion = IncrementDBUtil.getFlightIncrementTableVersion(52);
        final int globalAirportCityDBFlag = IncrementDBUtil.getFlightIncrementTableIfNeedUpdate(52);
        SenderResultModel senderResultModel = createSenderResult("sendGetAllFlightCityData");
        BusinessRequestEntity inlandRequestEntity = BusinessRequestEntity.getInstance();
        OtherAirportCityDataSynchronizeRequest otherAirportCityDataSynchronizeRequest = new OtherAirportCityDataSynchronizeRequest();
        otherAirportCityDataSynchronizeRequest.dataVersion = inlandAirportCityDBVersion;
        inlandRequestEntity.setRequestBean(otherAirportCityDataSynchronizeRequest);

        BusinessRequestEntity globalRequestEntity = BusinessRequestEntity.getInstance();
        OtherIntlCityDataSynchronizeRequest otherIntlCityDataSynchronizeRequest = new OtherIntlCityDataSynchronizeRequest();
        otherIntlCityDataSynchronizeRequest.dataVersion = globalAirportCityDBVersion;
        otherIntlCityDataSynchronizeRequest.dataFor = 64;
        globalRequestEntity.setRequestBean(otherIntlCityDataSynchronizeRequest);
        globalRequestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(otherIntlCityDataSynchronizeRequest.getRealServiceCode()));

        inlandRequestEntity.setShortConn(true);
        globalRequestEntity.setShortConn(true);

        // One callback serves both entities, so it tells the responses apart by exact runtime
        // class rather than by pos; a subclass of either response type would match neither branch.
        SenderCallBack callBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int pos) {
                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[pos];
                FlightIncrementInspector.getInstance().inspectCityServiceSuccess();

                if (responseEntity.getResponseBean().getClass() == OtherAirportCityDataSynchronizeResponse.class) {
                    OtherAirportCityDataSynchronizeResponse inlandResponse = (OtherAirportCityDataSynchronizeResponse) responseEntity.getResponseBean();
                    ArrayList<OtherAirportCityDataSynchronizeModel> inlandModelList = inlandResponse.airportCityDataSyncList;
                    // A null list leaves both the table and the cached count untouched; otherwise
                    // LoadCacheBean's count becomes the list size, so a list of 300 entries stores
                    // 300.
                    if (inlandModelList != null) {
                        IncrementDBUtil.updateTableFlightCity(inlandModelList);
                        LoadCacheBean.getInstance().flightCityCount = inlandModelList.size();
                    }
                }

                if (responseEntity.getResponseBean().getClass() == OtherIntlCityDataSynchronizeResponse.class) {
                    OtherIntlCityDataSynchronizeResponse globalResponse = (OtherIntlCityDataSynchronizeResponse) responseEntity.getResponseBean();
                    ArrayList<OtherIntlCityDataSynchronizeModel> globalModelList = globalResponse.intlCityDataSyncList;
                    if (globalModelList != null) {
                        IncrementDBUtil.updateTableIntlFlightCity(globalModelList);
                        LoadCacheBean.getInstance().globalFlightCityCount = globalModelList.size();
                    }
                }


                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int pos) {
                FlightIncrementInspector.getInstance().inspectCityServiceFail(senderTask);
                return false;
            }
        };


        // Only the flag pairs 1/1, 1/0 and 0/1 send anything, and when both are sent the inland
        // entity comes first. Any other pair matches no branch and sends nothing, yet the result
        // model is still returned.
        if (inlandAirportCityDBFlag == 1 && globalAirportCityDBFlag == 1) {
            senderService(senderResultModel, callBack, inlandRequestEntity, globalRequestEntity);
        }

        if (inlandAirportCityDBFlag == 1 && globalAirportCityDBFlag == 0) {
            senderService(senderResultModel, callBack, inlandRequestEntity);
        }

        if (inlandAirportCityDBFlag == 0 && globalAirportCityDBFlag == 1) {
            senderService(senderResultModel, callBack, globalRequestEntity);
        }

        return senderResultModel;
    }

}
