/*
 * Requests the extra-product settings for the domestic order confirmation and copies the answer
 * into the confirm cache bean. sendXProductSettingService builds the request from the detail cache
 * bean: the product request string, the GUID and passenger counts grouped by ticket type. A
 * connector found through Bus may then add further settings. On success, the response is applied
 * either by the car group view model or by a service data connector, depending on isClient, and
 * its notes are spread into fields of the confirm bean. Each stage records a timestamp under the
 * order-to-pay log key, and failures log the error codes.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.common.FlightXProductSetingRequest;
import ctrip.android.flight.business.common.FlightXProductSetingResponse;
import ctrip.android.flight.business.common.model.FlightInlandUseCarPassengerInformationModel;
import ctrip.android.flight.business.common.model.FlightVerifyPageNoteInformationModel;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXCreateOrderInterface;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXServiceDataInterface;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightXProductSender extends Sender
{
    private static FlightXProductSender instance;

    private FlightXProductSender()
    {
    }

    public static FlightXProductSender getInstance()
    {
        if (instance == null)
            instance = new FlightXProductSender();
        return instance;
    }

    private void parseXProductSetting(CtripBusinessBean request, FlightDetailBaseCacheBean model) {
        // The connector is looked up through Bus by route name with the cache bean as argument;
        // when none is returned, the request is sent without these extra settings.
        FlightInlandXCreateOrderInterface createOrderConnector = (FlightInlandXCreateOrderInterface)Bus.callData(CtripBaseApplication.getInstance(), "flightXProduct/getInlandOrderDataConnector", new Object[] { model });
        if (createOrderConnector != null)
            createOrderConnector.parseXProductSettingInfo(request);
    }

    /**
     * Turns the passenger list into one count entry per ticket type present, in the order adult,
     * child, baby, unknown. For example, two adults and one infant give [Adult×2, Baby×1], and no
     * passengers give an empty list.
     */
    private ArrayList<FlightInlandUseCarPassengerInformationModel> buildPassengerList(FlightDetailBaseCacheBean model)
    {
        ArrayList plist = new ArrayList();
        int adultsCount = 0;int childCount = 0;int infantCount = 0;int unknowCount = 0;
        for (CtripPassengerModel passeger : model.flightOrderViewModel.passengerListV2) {
            // Ticket type 0 counts as adult, 1 as child and 2 as infant; any other value counts as
            // unknown.
            if (passeger.passengerExtendModel.flightTicketType == 0)
                adultsCount++;
            else if (passeger.passengerExtendModel.flightTicketType == 1)
                childCount++;
            else if (passeger.passengerExtendModel.flightTicketType == 2)
                infantCount++;
            else {
                unknowCount++;
            }
        }

        // Groups with a count of zero are left out.
        if (adultsCount > 0) {
            FlightInlandUseCarPassengerInformationModel adultPerson = new FlightInlandUseCarPassengerInformationModel();
            adultPerson.passengerCount = adultsCount;
            adultPerson.passengerType = BasicPassengerTypeEnum.Adult;
            plist.add(adultPerson);
        }

        if (childCount > 0) {
            FlightInlandUseCarPassengerInformationModel childPerson = new FlightInlandUseCarPassengerInformationModel();
            childPerson.passengerCount = childCount;
            childPerson.passengerType = BasicPassengerTypeEnum.Child;
            plist.add(childPerson);
        }

        if (infantCount > 0) {
            FlightInlandUseCarPassengerInformationModel infantPerson = new FlightInlandUseCarPassengerInformationModel();
            infantPerson.passengerCount = infantCount;
            infantPerson.passengerType = BasicPassengerTypeEnum.Baby;
            plist.add(infantPerson);
        }

        if (unknowCount > 0) {
            FlightInlandUseCarPassengerInformationModel unknowPerson = new FlightInlandUseCarPassengerInformationModel();
            unknowPerson.passengerCount = unknowCount;
            unknowPerson.passengerType = BasicPassengerTypeEnum.Unknow;
            plist.add(unknowPerson);
        }
        return plist;
    }

    /**
     * Copies note text into the confirm bean by note type; types other than 5, 4, 24, 16, 19 and
     * 20 are ignored, and a later note of the same type overwrites an earlier one.
     */
    void applyVerifyNotes(FlightDetailBaseCacheBean model, FlightOrderConfirmCacheBean answerModel, ArrayList<FlightVerifyPageNoteInformationModel> noteList) {
        for (FlightVerifyPageNoteInformationModel note : noteList)
            switch (note.noteType) {
            case 5:
                answerModel.timeLimitHintNote = note.noteContent;
                break;
            case 4:
                answerModel.timeLimitSettingNote = note.noteContent;
                break;
            // Type 24 keeps the previous payExpiredNote when its text is empty, then replaces
            // "{0}" with the payment expiry value; with payExpired 30, "expires in {0}" becomes
            // "expires in 30".
            case 24:
                if (!StringUtil.isEmpty(note.noteContent)) {
                    answerModel.payExpiredNote = note.noteContent;
                }
                answerModel.payExpiredNote = answerModel.payExpiredNote.replace("{0}", "" + model.flightOrderPaymentInfoModel.payExpired);
                break;
            case 16:
                answerModel.useCarCouponRemark = note.noteContent;
                break;
            case 19:
                answerModel.invoiceModel.setInvoiceNoteTemplate(note.noteContent);
                break;
            case 20:
                answerModel.invoiceModel.setPkyTypeList(note.noteContent);
            }
    }

    /**
     * Returns the result model at once; the response is applied to answerModel later, in the
     * success callback.
     */
    public SenderResultModel sendXProductSettingService(final FlightDetailBaseCacheBean model, final FlightOrderConfirmCacheBean answerModel, final boolean isClient)
    {
        SenderResultModel resultModel = createSenderResult("sendXProductSettingService");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getSendRequestStartTime("13006501"));

        FlightXProductSetingRequest request = new FlightXProductSetingRequest();
        request.xPrductRequestString = model.flightOrderViewModel.XProductRequestString;
        request.gUID = model.gUID;

        // Passenger counts are added first, so the connector receives the request with them
        // already filled.
        request.passengerInfoList.addAll(buildPassengerList(model));

        parseXProductSetting(request, model);

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);

        // Marks the end of request building; the same key string goes to every trace helper in
        // this method, so the stages line up in the log.
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, FlightLogTraceUtil.getBuildRequestFinishTime("13006501"));

        SenderCallBack senderCallBack = new SenderCallBack()
        {
            public boolean senderSuccess(SenderTask senderTask, int deep)
            {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, 
                    FlightLogTraceUtil.getServiceSuccessCallBackStartTime("13006501"));
                // The response is applied only when an entity exists at this depth.
                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[deep];
                if (responseEntity != null) {
                    FlightXProductSetingResponse response = (FlightXProductSetingResponse)responseEntity.getResponseBean();
                    // With isClient false, the car group view model is filled directly. With true,
                    // the response, detail bean and confirm bean go to a service data connector
                    // found through Bus, and this step is skipped if none is found.
                    if (!isClient) {
                        answerModel.useCarGroupViewModel.setup(response, model, answerModel);
                    } else {
                        FlightInlandXServiceDataInterface serviceDataConnector = (FlightInlandXServiceDataInterface)Bus.callData(CtripBaseApplication.getInstance(), "flightXProduct/getInlandConfirmServiceDataConnector", new Object[] { response, model, answerModel });
                        if (serviceDataConnector != null) {
                            serviceDataConnector.setupXProductInfo();
                        }
                    }

                    // Notes are applied after the product setup; then the full note list and the
                    // car source type are stored as received.
                    applyVerifyNotes(model, answerModel, response.noteList);
                    answerModel.noteList = response.noteList;
                    answerModel.useCarSourceType = response.useCarSourceType;
                }
                // Recorded even when no response entity was found.
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, 
                    FlightLogTraceUtil.getFillViewmodelFinishStartTime("13006501"));
                return true;
            }

            // Logs the server error code and the exception error code, plus the result field when
            // a response bean came back, then returns false.
            public boolean senderFail(SenderTask senderTask, int deep)
            {
                FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, 
                    FlightLogTraceUtil.getServiceFailedCallBackStartTime("13006501"));

                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[deep];
                if (responseEntity != null)
                {
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, 
                        FlightLogTraceUtil.getErrorCodeFromServer("13006501"), 
                        "" + responseEntity.errorCodeFromServer.getValue());
                    FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, 
                        FlightLogTraceUtil.getErrorCodeByException("13006501"), 
                        "" + responseEntity.getErrorCode());

                    if (responseEntity.getResponseBean() != null) {
                        FlightXProductSetingResponse response = (FlightXProductSetingResponse)responseEntity.getResponseBean();
                        FlightLogTracker.getInstance().addRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, 
                            FlightLogTraceUtil.getResultCodeFromServer("13006501"), 
                            "" + response.result);
                    }
                }
                return false;
            }
        };
        // Protocol buffer encoding is chosen by FlightUtil.isUseProtoBuf from this request's real
        // service code, before the request is sent.
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(resultModel, senderCallBack, new BusinessRequestEntity[] { requestEntity });
        return resultModel;
    }
}
