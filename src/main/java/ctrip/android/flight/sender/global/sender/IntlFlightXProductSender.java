/*
 * Requests the X-product settings for the international order-fill page and fills the confirm
 * cache from the reply. The request carries the order's X-product string, its guid and an
 * insurance-days value read from the order cartridges. A connector found through the bus may then
 * add to the request before it is placed on the entity and sent. On success the callback sets up
 * the car-use view model and copies time-limit and invoice notes onto the confirm cache. On
 * failure it records timing, error codes and the server result code in the log tracker.
 */
package ctrip.android.flight.sender.global.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.common.FlightXProductSetingV2Request;
import ctrip.android.flight.business.common.FlightXProductSetingV2Response;
import ctrip.android.flight.business.common.model.FlightXProductConfirmPageExtendInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductConfirmPageNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlOrderCartridgeInformationModel;
import ctrip.android.flight.sender.global.bean.FlightIntlOrderConfirmCacheBean;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.subbundle.xproduct.interfaces.intl.FlightIntlXCreateOrderInterface;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightXProductSender extends Sender {
    private static IntlFlightXProductSender instance;

    private IntlFlightXProductSender() {

    }

    public static IntlFlightXProductSender getInstance() {
        if (instance == null) {
            instance = new IntlFlightXProductSender();
        }
        return instance;
    }

    /**
     * 获取订单填写页用车X 单子 发起用车配置网络请求
     *
     * @param singleCache
     * @param submitCache
     */
    public SenderResultModel sendIntlXProductSettingService(IntFlightOrderCacheBean singleCache, FlightIntlOrderConfirmCacheBean submitCache){
        // The result is named "sendIntlXProductSettingService"; the cache argument does not change
        // it.
        SenderResultModel senderResultModel = newSenderResult("sendIntlXProductSettingService", singleCache);

        FlightXProductSetingV2Request request = new FlightXProductSetingV2Request();
        request.sourceType = 2;//2表示国际机票
        request.xPrductRequestString = singleCache.xProductString;
        FlightXProductConfirmPageExtendInformationModel extendModel = new FlightXProductConfirmPageExtendInformationModel();
        // Type 2 carries the order guid, and type 3 below carries the insurance days.
        extendModel.extendType = 2;//传guid
        extendModel.extendParams = singleCache.flightOrderResultInfoModel.guid;

        String insureageDays = "";
        List<FlightIntlOrderCartridgeInformationModel> icModels = singleCache.flightOrderResultInfoModel.intlCartridgeList;
        // Scans every cartridge, and the last one of type 5 wins, taking its first content entry.
        // No such cartridge leaves "", and a matching cartridge must have at least one content
        // entry.
        for(FlightIntlOrderCartridgeInformationModel model : icModels){
            if(model.cartridgeType == 5){
                insureageDays = model.contentlistList.get(0).cartridgeContent;//insureageDays
            }
        }
        FlightXProductConfirmPageExtendInformationModel extendModel2 = new FlightXProductConfirmPageExtendInformationModel();
        extendModel2.extendType = 3;//传insureageDays
        extendModel2.extendParams = insureageDays;

        // The list order is fixed: the guid entry first, then the insurance-days entry.
        ArrayList<FlightXProductConfirmPageExtendInformationModel> extendList = new ArrayList<>();
        extendList.add(extendModel);
        extendList.add(extendModel2);

        request.extendInfoList = extendList;

        // The connector is fetched with singleCache and allowed to fill settings into the request;
        // when the bus returns null the request is sent as built.
        FlightIntlXCreateOrderInterface connector = (FlightIntlXCreateOrderInterface)Bus.callData(CtripBaseApplication.getInstance(), "flightXProduct/getIntlOrderDataConnector", singleCache);
        if (connector != null) {
            connector.parseXProductSettingInfo(request);
        }

        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        SenderCallBack callBack = createCallBack(singleCache, submitCache);
        // Whether protobuf is used depends on the request's real service code, so it is decided
        // after the request is complete.
        entity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(senderResultModel,callBack, entity);

        return senderResultModel;
    }

    /**
     * Creates the result model named by business.
     */
    private SenderResultModel newSenderResult(String business, IntFlightOrderCacheBean InlandFlightOrderCache) {
        return createSenderResult(business);
    }

    /**
     * Both caches are captured so the reply can fill submitCache using singleCache's order data.
     */
    private SenderCallBack createCallBack(final IntFlightOrderCacheBean singleCache, final FlightIntlOrderConfirmCacheBean submitCache){
        return new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int i) {
                // The reply for this task is the entry at index i of the response array.
                BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[i];
                if(businessResponseEntity != null)
                {
                    FlightXProductSetingV2Response response = (FlightXProductSetingV2Response)businessResponseEntity.getResponseBean();
                    // The car-use view model is set up before the notes are read, and noteList
                    // must be non-null.
                    submitCache.useCarGroupViewModel.setup(response,singleCache,submitCache);
                    List<FlightXProductConfirmPageNoteInformationModel> list  = response.noteList;
                    for (FlightXProductConfirmPageNoteInformationModel model:list) {
                        // Note types 4 and 5 set the time-limit text and hint, and 15 and 16 set
                        // the invoice template and the pky type list; other types are ignored, and
                        // a repeated type overwrites the earlier one.
                        switch (model.noteType){
                            case 4:
                                submitCache.timeLimitStr = model.noteContent;
                                break;
                            case 5:
                                submitCache.timeLimitHint = model.noteContent;
                                break;
                            case 15:
                                submitCache.invoiceModel.setInvoiceNoteTemplate(model.noteContent);
                                break;
                            case 16:
                                submitCache.invoiceModel.setPkyTypeList(model.noteContent);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Success is reported even when the response entity is null, in which case nothing
                // is filled.
                return true;
            }
            @Override
            public boolean senderFail(SenderTask senderTask, int i) {
                // The failure timestamp is recorded first; the server and exception error codes
                // follow only when a response entity exists, and the result code only when it also
                // carries a bean.
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getServiceFailedCallBackStartTime("13006501"));
                BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[i];
                if(businessResponseEntity != null)
                {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getErrorCodeFromServer("13006501"),businessResponseEntity.errorCodeFromServer.getValue()+"");
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getErrorCodeByException("13006501"),businessResponseEntity.getErrorCode()+"");
                    if(businessResponseEntity.getResponseBean() != null) {
                        FlightXProductSetingV2Response response = (FlightXProductSetingV2Response) businessResponseEntity.getResponseBean();
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getResultCodeFromServer("13006501"), response.result + "");
                    }
                }
                // Reports the failure back to the sender by returning false.
                return false;
            }
        };
    }
}
