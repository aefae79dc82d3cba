/*
 * Sends check-in segment searches to the flight service and writes the replies into a
 * FlightCheckInSequenceListCacheBean that the caller passes in and reads afterwards. Each public
 * method builds a FlightCheckInSegmentSearchRequest, hands it to senderService through the shared
 * BusinessRequestEntity, and changes the bean only in the success callback. The full search saves
 * its request in bean.lastRequest, and the refresh call replays that saved request, so a refresh
 * sends nothing until a full search has been made. The add-passenger call uses the same request
 * and response types but keeps only the first segment returned.
 */
package ctrip.android.flight.sender.checkin.sender;

import ctrip.android.flight.business.flight.FlightCheckInSegmentSearchRequest;
import ctrip.android.flight.business.flight.FlightCheckInSegmentSearchResponse;
import ctrip.android.flight.business.flight.model.CheckInNoteInformationModel;
import ctrip.android.flight.business.flight.model.FlightSegmentInformationModel;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInSequenceListCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightCheckInCertViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInSequenceViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class FlightCheckInSequenceListSender extends Sender {
    /**
     * Created lazily on the first getInstance call; the constructor is private, so getInstance is
     * the only way to get one.
     */
    private static FlightCheckInSequenceListSender instance = null;

    public static FlightCheckInSequenceListSender getInstance() {
        if (instance == null)
            instance = new FlightCheckInSequenceListSender();
        return instance;
    }

    private FlightCheckInSequenceListSender() {

    }

    public SenderResultModel sendFlightCheckInSegmentSearch(final FlightCheckInSequenceListCacheBean bean,
                                                            String airlineCode, String departAirportCode,
                                                            FlightCheckInCertViewModel searchCertModel,
                                                            String passengerName, String mobilePhone){
        // The validator accepts every key and writes no error text, so no input check is done here
        // before the request is built.
        SenderResultModel resultModel = this.checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder outErrorInfo) {
                return true;
            }
        }, "sendFlightCheckInSegmentSearch");
        // The request is built and sent only when the result model allows it; otherwise the
        // unchanged result model goes straight back to the caller.
        if(resultModel.isCanSender()) {
            FlightCheckInSegmentSearchRequest requestBean = new FlightCheckInSegmentSearchRequest();
            requestBean.airlineCode = airlineCode;
            requestBean.departAirportCode = departAirportCode;
            // Both credential fields are read from searchCertModel, so the caller must pass a
            // non-null model.
            requestBean.credentialType = searchCertModel.certType;
            requestBean.credentialNo = searchCertModel.certNumber;
            requestBean.passengerName = passengerName;
            requestBean.mobilephone = mobilePhone;
            requestBean.detrToken = bean.detrToken;
            requestBean.operateType = bean.operateType;
            // selectedCheckInSequenceViewModel must already be set on the bean, because its
            // checkinInfo goes into the request.
            requestBean.checkinInfo = bean.selectedCheckInSequenceViewModel.checkinInfo;
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(requestBean);
            // Kept so that sendRefreshFlightCheckInSegmentSearch can later resend exactly this
            // search.
            bean.lastRequest = requestBean;
            this.senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int operationIndex) {
                    // operationIndex picks this call's entry out of the task's response array.
                    FlightCheckInSegmentSearchResponse response = (FlightCheckInSegmentSearchResponse)task.getResponseEntityArr()[operationIndex].getResponseBean();
                    // A fresh list replaces bean.sequenceList as a whole, so segments from an
                    // earlier search never mix with this one. Each server segment becomes one view
                    // model, in server order.
                    ArrayList<FlightCheckInSequenceViewModel> list = new ArrayList<>();
                    for(FlightSegmentInformationModel each : response.flightSegmentList){
                        FlightCheckInSequenceViewModel viewModel = new FlightCheckInSequenceViewModel();
                        viewModel.setViewModelFromServiceModel(each);
                        list.add(viewModel);
                    }
                    bean.sequenceList = list;
                    bean.detrInforModel = response.detrInforModel;
                    // Only the first note of type 1 becomes the tip. With notes of types 2, 1, 1,
                    // the second note's content is used and the loop stops. If no note has type 1,
                    // bean.tip keeps its previous value.
                    for(CheckInNoteInformationModel eachModel : response.noteList){
                        if(eachModel.type == 1){
                            bean.tip = eachModel.content;
                            break;
                        }
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int operationIndex) {
                    // On failure the bean is not touched, so it keeps the data from the last
                    // successful call.
                    return false;
                }
            }, entity);
        }
        return resultModel;
    }

    public SenderResultModel sendAddPassengerServer(final FlightCheckInSequenceListCacheBean bean, String airlineCode,
                                                    FlightCheckInCertViewModel searchCertModel,
                                                    String passengerName){
        SenderResultModel resultModel = this.checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder outErrorInfo) {
                return true;
            }
        }, "sendAddPassengerServer");
        if(resultModel.isCanSender()){
            FlightCheckInSegmentSearchRequest requestBean = new FlightCheckInSegmentSearchRequest();
            requestBean.airlineCode = airlineCode;
            // The depart airport is read from the bean, not from a parameter. If the bean has no
            // airportModel, an empty code is sent.
            requestBean.departAirportCode = bean.airportModel != null ? bean.airportModel.cityModel.airportCode : "";
            requestBean.credentialType = searchCertModel.certType;
            requestBean.credentialNo = searchCertModel.certNumber;
            requestBean.passengerName = passengerName;
            // The phone number also comes from the bean, while the full search takes it as an
            // argument.
            requestBean.mobilephone = bean.mobilePhone;
            requestBean.detrToken = bean.detrToken;
            requestBean.operateType = bean.operateType;
            requestBean.checkinInfo = bean.selectedCheckInSequenceViewModel.checkinInfo;
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            // bean.lastRequest is not updated here, so a later refresh still replays the last full
            // search and not this one.
            entity.setRequestBean(requestBean);
            this.senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int operationIndex) {
                    FlightCheckInSegmentSearchResponse response = (FlightCheckInSegmentSearchResponse)task.getResponseEntityArr()[operationIndex].getResponseBean();
                    // Only the first returned segment is kept. An empty or missing list leaves
                    // addTempSegmentModel as it was, while detrInforModel is overwritten in either
                    // case.
                    if(response.flightSegmentList != null && response.flightSegmentList.size() > 0) {
                        bean.addTempSegmentModel = response.flightSegmentList.get(0);
                    }
                    bean.detrInforModel = response.detrInforModel;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int operationIndex) {
                    return false;
                }
            }, entity);
        }
        return resultModel;
    }

    public SenderResultModel sendRefreshFlightCheckInSegmentSearch(final FlightCheckInSequenceListCacheBean bean){
        SenderResultModel resultModel = this.checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder outErrorInfo) {
                return true;
            }
        }, "sendRefreshFlightCheckInSegmentSearch");
        if(resultModel.isCanSender()) {
            FlightCheckInSegmentSearchRequest requestBean = new FlightCheckInSegmentSearchRequest();
            // Without a saved search there is nothing to replay, so no call is made and the result
            // model is returned as it is.
            if(bean.lastRequest != null) {
                requestBean = bean.lastRequest;
                BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
                entity.setRequestBean(requestBean);
                this.senderService(resultModel, new SenderCallBack() {
                    @Override
                    public boolean senderSuccess(SenderTask task, int operationIndex) {
                        FlightCheckInSegmentSearchResponse response = (FlightCheckInSegmentSearchResponse) task.getResponseEntityArr()[operationIndex].getResponseBean();
                        ArrayList<FlightCheckInSequenceViewModel> list = new ArrayList<>();
                        // A refresh rebuilds only sequenceList. detrInforModel and tip keep the
                        // values from the original search.
                        for (FlightSegmentInformationModel each : response.flightSegmentList) {
                            FlightCheckInSequenceViewModel viewModel = new FlightCheckInSequenceViewModel();
                            viewModel.setViewModelFromServiceModel(each);
                            list.add(viewModel);
                        }
                        bean.sequenceList = list;
                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask task, int operationIndex) {
                        return false;
                    }
                }, entity);
            }
        }
        return resultModel;
    }
}
