/*
 * Sends the hotel search used to recommend a hotel alongside a flight, through two overloads that
 * share one request builder. The builder turns a HotelBindedInfoViewModel into a request for one
 * hotel and one room, with check-in and check-out times. The first overload stores the whole
 * response as JSON in CTStorage for another reader, and the second writes the response into the
 * view models it was given. Both pick the protobuf setting from the request's own service code,
 * and both return false on failure without touching storage or models.
 */
package ctrip.android.flight.sender.inland.sender;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.FlightHotelSearchRequest;
import ctrip.android.flight.business.common.FlightHotelSearchResponse;
import ctrip.android.flight.business.common.model.FlightHotelDetailNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightHotelRequestInformationModel;
import ctrip.android.flight.business.common.model.FlightHotelRoomRequestInformationModel;
import ctrip.android.flight.sender.inland.model.FlightBindHotelInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel;
import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.database.CTStorage;

import java.util.ArrayList;

/**
 * 低价推酒店-接口封装
 **/
public class FlightHotelSearchSender extends Sender {
    /**
     * 来源: 国内
     */
    public static final int SOURCE_TYPE_INLAND = 1;

    /**
     * 来源: 国际
     */
    public static final int SOURCE_TYPE_INTERNATION = 2;

    private FlightHotelSearchSender() {
    }

    /**
     * The holder class is loaded only on the first call, and JVM class initialization creates
     * exactly one instance.
     */
    public static FlightHotelSearchSender getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private final static FlightHotelSearchSender instance = new FlightHotelSearchSender();
    }

    /**
     * 封装查询方法
     *
     * @param hotelInfoViewModel 酒店bean
     * @return SenderResultModel
     */
    public SenderResultModel sendFlightHotelSearchRequest(int sourceType, HotelBindedInfoViewModel hotelInfoViewModel) {
        SenderResultModel senderResultModel = createSenderResult("sendFlightHotelSearchRequest");
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        FlightHotelSearchRequest request = buildSearchRequest(sourceType, hotelInfoViewModel);
        requestEntity.setRequestBean(request);
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(senderResultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                // A null entity is skipped, yet the call still returns true, so nothing is written
                // to storage in that case.
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];
                if (responseEntity != null) {
                    FlightHotelSearchResponse response = (FlightHotelSearchResponse) responseEntity.getResponseBean();
                    // The response is nested under the key "response" before serialization, so
                    // readers must unwrap that field.
                    JSONObject deatil = new JSONObject();
                    deatil.put("response", response);
                    // The JSON is written under a fixed domain and key, replacing what the last
                    // successful search stored there; the last argument is passed as -1L.
                    CTStorage.getInstance().set("flight_rn_domain_hotel", "flight_rn_key_hotel_init_data", deatil.toString(), -1L);
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // Failure leaves the stored data from any earlier search in place.
                return false;
            }
        }, requestEntity);
        return senderResultModel;
    }

    /**
     * 封装查询方法, 供pb使用
     *
     * @param hotelInfoViewModel 酒店信息bean
     * @param bindHotelInfoViewModel bean
     */
    public SenderResultModel sendFlightHotelSearchRequest(int sourceType, final HotelBindedInfoViewModel hotelInfoViewModel
            , final FlightBindHotelInfoViewModel bindHotelInfoViewModel) {
        final SenderResultModel senderResultModel = createSenderResult("sendFlightHotelSearchRequest");
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        FlightHotelSearchRequest request = buildSearchRequest(sourceType, hotelInfoViewModel);
        requestEntity.setRequestBean(request);
        requestEntity.setProtocolBuffer(FlightUtil.isUseProtoBuf(request.getRealServiceCode()));
        senderService(senderResultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[index];
                if (responseEntity != null) {
                    FlightHotelSearchResponse response = (FlightHotelSearchResponse) responseEntity.getResponseBean();
                    if (response != null) {
                        // Only the first hotel in the response is used, and only when the caller
                        // passed a hotel view model.
                        if (response.hotelInfoList != null && response.hotelInfoList.size() > 0 && hotelInfoViewModel != null) {
                            hotelInfoViewModel.fillViewModelWithServiceModel(response.hotelInfoList.get(0));
                        }
                        if (response.hotelNoteInfosList != null && response.hotelNoteInfosList.size() > 0) {
                            for (FlightHotelDetailNoteInformationModel serviceModel : response.hotelNoteInfosList) {
                                //处理详情页 酒店tag信息
                                if (serviceModel != null && serviceModel.hotelNoteType == 3) {
                                    // This runs once for each note whose hotelNoteType is 3, in
                                    // list order, and other note types are ignored.
                                    bindHotelInfoViewModel.setNoteContentByNoteType(
                                            FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.FLIGHT_HOTEL_TAG_INFO_FOR_DETAIL_PAGE, serviceModel.hotelContent);
                                }
                            }
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                // Failure leaves both view models exactly as they were.
                return false;
            }
        }, requestEntity);
        return senderResultModel;
    }

    private FlightHotelSearchRequest buildSearchRequest(int sourceType, HotelBindedInfoViewModel hotelInfoViewModel) {
        FlightHotelSearchRequest request = new FlightHotelSearchRequest();
        // With no model or no room info an empty request is returned, and sourceType is not set;
        // for example a model whose getRoomInfo() is null yields a request with no hotel list.
        if (hotelInfoViewModel == null || hotelInfoViewModel.getRoomInfo() == null) {
            return request;
        }
        request.sourceType = sourceType;
        // The request always carries exactly one hotel holding one room, both taken from the
        // single view model.
        FlightHotelRoomRequestInformationModel requestRoomInfo = new FlightHotelRoomRequestInformationModel();
        requestRoomInfo.roomID = hotelInfoViewModel.getRoomInfo().getRoomID();
        ArrayList<FlightHotelRoomRequestInformationModel> roomList = new ArrayList<>();
        roomList.add(requestRoomInfo);
        FlightHotelRequestInformationModel hotelInfo = new FlightHotelRequestInformationModel();
        hotelInfo.hotelID = hotelInfoViewModel.getHotelID();
        hotelInfo.roomIDsList = roomList;
        ArrayList<FlightHotelRequestInformationModel> hotelList = new ArrayList<>();
        hotelList.add(hotelInfo);
        request.hotelInfoList = hotelList;
        // Check-in and check-out times come from the room info, not the hotel.
        request.checkinTime = hotelInfoViewModel.getRoomInfo().getCheckInDate();
        request.checkoutTime = hotelInfoViewModel.getRoomInfo().getCheckOutDate();
        return request;
    }
}
