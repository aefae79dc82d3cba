/*
 * Drives incremental synchronization of flight static data against version records kept by
 * IncrementDBUtil. sendGetIncrementVersionSOTP fetches server versions and marks each data type
 * whose server version is newer as needing update. It then signals the task handler with message 2
 * whether the request succeeds or fails. sendIncrementFlightStaticDataSOTP then requests data for
 * the marked types below 51 and writes it to the database. The city methods handle types 51, 52
 * and 15 through their own requests. Types 51 and 52 use in-progress flags, so a call made while
 * one is pending returns early.
 */
package ctrip.android.flight.sender.common;

import android.os.Handler;

import ctrip.android.basebusiness.pagedata.LoadCacheBean;
import ctrip.android.flight.business.common.FlightIncrementSearchRequest;
import ctrip.android.flight.business.common.FlightIncrementSearchResponse;
import ctrip.android.flight.business.common.FlightStaticDataSynchronizeV2Request;
import ctrip.android.flight.business.common.FlightStaticDataSynchronizeV2Response;
import ctrip.android.flight.business.common.OtherAirportCityDataSynchronizeRequest;
import ctrip.android.flight.business.common.OtherAirportCityDataSynchronizeResponse;
import ctrip.android.flight.business.common.OtherIntlCityDataSynchronizeRequest;
import ctrip.android.flight.business.common.OtherIntlCityDataSynchronizeResponse;
import ctrip.android.flight.business.common.model.FlightDataRequestInformationModel;
import ctrip.android.flight.business.common.model.FlightIncrementBusinessInformationModel;
import ctrip.android.flight.business.inland.model.OtherAirportCityDataSynchronizeModel;
import ctrip.android.flight.business.common.model.OtherIntlCityDataSynchronizeModel;
import ctrip.android.flight.component.boot.IncrementConstantValue;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.model.db.FlightIncrementVersionTableModel;
import ctrip.android.flight.sotp.FlightSOTPClient;
import ctrip.android.flight.sotp.FlightSOTPModelCallBack;
import ctrip.android.flight.util.FlightIncrementInspector;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightIncrementSender {
    /**
     * Created eagerly when the class loads; getIns always returns this instance.
     */
    private static FlightIncrementSender sharedInstance = new FlightIncrementSender();

    public static FlightIncrementSender getIns() {
        return sharedInstance;
    }

    /**
     * Message 2 is sent to taskHandler on both success and failure, so the task sequence continues
     * even when the version request fails.
     */
    public void sendGetIncrementVersionSOTP(final Handler taskHandler) {
        FlightIncrementSearchRequest request = new FlightIncrementSearchRequest();
        BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, FlightIncrementSearchResponse.class);

        requestEntity.setToken("sendGetIncrementVersion");
        FlightSOTPClient.sendSOTPRequest(requestEntity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, BusinessResponseEntity responseEntity) {
                FlightIncrementSearchResponse response = ((FlightIncrementSearchResponse) responseEntity.getResponseBean());
                // Inspector exceptions are swallowed so that reporting cannot stop the version
                // update that follows.
                try {
                    FlightIncrementInspector.getInstance().inspectVersionServiceSuccess(response);
                } catch (Exception e) {
                }
                ctrip.android.flight.component.boot.a.a().a(response.updateTime);
                for (FlightIncrementBusinessInformationModel businessInfo : response.flightIncrementBusinessSearchList) {
                    // A type that is newer on the server is marked with flag 1, with both versions
                    // passed as strings. Example: stored 3 and server 5 writes ("3", "5", 1); a
                    // server version of 3 or lower leaves the record unchanged.
                    int oldVersion = IncrementDBUtil.getFlightIncrementTableVersion(businessInfo.dataType);

                    // The server version is narrowed to int before the comparison.
                    int newVersion = (int) businessInfo.dataVersion;
                    if (oldVersion < newVersion) {
                        IncrementDBUtil.updateFlightIncrementVersionTableInTx(businessInfo.dataType, "" + oldVersion, "" + newVersion, 1);
                    }
                }
                taskHandler.sendEmptyMessage(2);
                return true;
            }

            @Override
            public void onFailed(String token, BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
                taskHandler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Sends only when at least one type below 51 needs update; with an empty list nothing is sent
     * and taskHandler gets no message from here. On success the data and the handler go to
     * updateTableFlightStaticData, and message 99 follows one second later. A failure sends no
     * message.
     */
    public void sendIncrementFlightStaticDataSOTP(final Handler taskHandler) {
        final FlightStaticDataSynchronizeV2Request request = new FlightStaticDataSynchronizeV2Request();
        request.dataRequestList = buildDataRequestList();
        if (request.dataRequestList.size() > 0) {
            BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, FlightStaticDataSynchronizeV2Response.class);
            requestEntity.setToken("sendIncrementFlightStaticData");
            FlightSOTPClient.sendSOTPRequest(requestEntity, new FlightSOTPModelCallBack() {
                @Override
                public boolean onSuccess(String token, BusinessResponseEntity responseEntity) {
                    FlightStaticDataSynchronizeV2Response response = (FlightStaticDataSynchronizeV2Response) responseEntity.getResponseBean();
                    FlightIncrementInspector.getInstance().inspectDataServiceSuccess(response);
                    IncrementDBUtil.updateTableFlightStaticData(response.flightStaticDataSyncList, taskHandler);
                    taskHandler.sendEmptyMessageDelayed(99, 1000);
                    return true;
                }

                @Override
                public void onFailed(String token, BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
                }
            });
        }
    }

    private ArrayList<FlightDataRequestInformationModel> buildDataRequestList() {
        ArrayList<FlightDataRequestInformationModel> requestDataList = new ArrayList<>();
        for (FlightIncrementVersionTableModel versionTable : IncrementDBUtil.getNeedUpdateIncrementDataTypeList()) {
            FlightDataRequestInformationModel dataRequestModel = new FlightDataRequestInformationModel();
            // Stored versions are strings converted with StringUtil.toInt, passing 0 as the
            // fallback.
            dataRequestModel.dataVersion = StringUtil.toInt(versionTable.version, 0);
            dataRequestModel.dataType = versionTable.tableType;
            // data types from 51 upwards are synchronized by their own services
            if (dataRequestModel.dataType < 51L
                    ) {
                // Example: with types 15 and 52 both marked for update, only 15 goes into the
                // request.
                requestDataList.add(dataRequestModel);
            }
        }
        return requestDataList;
    }

    /**
     * 国内城市接机场数据同步接口
     */
    public void sendGetInlandCityListSOTP() {

        // Reads the stored version and the need-update flag for type 51. It returns early while an
        // inland update is already running, or unless the flag is exactly 1.
        int version = IncrementDBUtil.getFlightIncrementTableVersion(51);
        int needUpdate = IncrementDBUtil.getFlightIncrementTableIfNeedUpdate(51);
        if (IncrementConstantValue.isUpdatingFlightCity() || needUpdate != 1) {
            return;
        }

        // Set before sending, so a second call during the request returns early. It is cleared
        // only in onSuccess, when the bean's class is exactly
        // OtherAirportCityDataSynchronizeResponse.
        IncrementConstantValue.setUpdatingFlightCity(true);

        OtherAirportCityDataSynchronizeRequest request = new OtherAirportCityDataSynchronizeRequest();
        request.dataVersion = version;

        FlightSOTPClient.sendSOTPRequest(FlightSOTPClient.createBusinessRequestEntity(request, OtherAirportCityDataSynchronizeResponse.class), new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, BusinessResponseEntity responseEntity) {
                // Reported before the bean check, so it runs for every successful response.
                FlightIncrementInspector.getInstance().inspectCityServiceSuccess();
                if (responseEntity.getResponseBean().getClass() == OtherAirportCityDataSynchronizeResponse.class) {
                    ArrayList<OtherAirportCityDataSynchronizeModel> rmtFlightCityList = ((OtherAirportCityDataSynchronizeResponse) responseEntity.getResponseBean()).airportCityDataSyncList;
                    // A null list skips the database write and keeps the cached count, but the
                    // in-progress flag below is still cleared.
                    if (rmtFlightCityList != null) {
                        IncrementDBUtil.updateTableFlightCity(rmtFlightCityList);
                        // Records the number of cities received in LoadCacheBean.
                        LoadCacheBean.getInstance().flightCityCount = rmtFlightCityList.size();
                    }
                    IncrementConstantValue.setUpdatingFlightCity(false);
                }
                return true;
            }

            @Override
            public void onFailed(String token, BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {

            }
        });
    }

    /**
     * 其它机场国际城市
     */
    public void sendGetIntlCityListSOTP() {
        // Follows the same pattern as the inland method, for type 52 with its own in-progress
        // flag. It also sets dataFor to 64 on the request and makes no inspector call.
        int version = IncrementDBUtil.getFlightIncrementTableVersion(52);
        int needUpdate = IncrementDBUtil.getFlightIncrementTableIfNeedUpdate(52);
        if (IncrementConstantValue.isUpdatingIntlFlightCity() || needUpdate != 1) {
            return;
        }

        IncrementConstantValue.setUpdatingIntlFlightCity(true);

        OtherIntlCityDataSynchronizeRequest request = new OtherIntlCityDataSynchronizeRequest();
        request.dataVersion = version;
        request.dataFor = 64;

        FlightSOTPClient.sendSOTPRequest(FlightSOTPClient.createBusinessRequestEntity(request, OtherIntlCityDataSynchronizeResponse.class), new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, BusinessResponseEntity responseEntity) {
                if (responseEntity.getResponseBean().getClass() == OtherIntlCityDataSynchronizeResponse.class) {
                    ArrayList<OtherIntlCityDataSynchronizeModel> rmtFlightCityList = ((OtherIntlCityDataSynchronizeResponse) responseEntity.getResponseBean()).intlCityDataSyncList;
                    if (rmtFlightCityList != null) {
                        IncrementDBUtil.updateTableIntlFlightCity(rmtFlightCityList);
                        LoadCacheBean.getInstance().globalFlightCityCount = rmtFlightCityList.size();
                    }
                    // Cleared only when the bean's class matches exactly, whether or not the list
                    // was null.
                    IncrementConstantValue.setUpdatingIntlFlightCity(false);
                }
                return true;
            }

            @Override
            public void onFailed(String token, BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {

            }
        });
    }



    /**
     * Runs the three update checks one after another; each decides on its own flag, so any of them
     * may skip while the others send.
     */
    public void sendGetCityListAndOthers() {
        sendGetInlandCityListSOTP();
        sendGetIntlCityListSOTP();
        sendGetNewFlightCityBaseInfo();
    }


    /**
     * Type 15 with flag 1 triggers the full city list request without toasts. No in-progress flag
     * is set here, so each call while the flag is 1 sends again.
     */
    public void sendGetNewFlightCityBaseInfo() {
        int needUpdate = IncrementDBUtil.getFlightIncrementTableIfNeedUpdate(15);
        if (needUpdate == 1) {
            FlightCityListSender.getInstance().sendAllCityListService(false);
        }
    }
}
