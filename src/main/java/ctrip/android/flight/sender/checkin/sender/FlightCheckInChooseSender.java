/*
 * Sends the check-in seat map query and turns the answer into two seat maps, one per deck, stored
 * on a FlightCheckInChooseCacheBean. sendCheckInCraftMapSearch builds a
 * FlightCraftMapSearchV3Request from the order, flight, airports, date and passengers and hands it
 * to senderService. Its success callback splits each returned column by seat deck and writes the
 * result code, message and both column lists into the cache bean. The caller reads the maps from
 * that bean, not from the returned SenderResultModel.
 */
package ctrip.android.flight.sender.checkin.sender;

import ctrip.android.flight.business.enumclass.FlightCraftOperateTypeEnum;
import ctrip.android.flight.business.enumclass.FlightSeatFloorEnum;
import ctrip.android.flight.business.flight.FlightCraftMapSearchV3Request;
import ctrip.android.flight.business.flight.FlightCraftMapSearchV3Response;
import ctrip.android.flight.business.flight.model.FlightChInInformationModel;
import ctrip.android.flight.business.flight.model.FlightPassengerCheckInInformationsModel;
import ctrip.android.flight.business.flight.model.FlightSeatColumnModel;
import ctrip.android.flight.business.flight.model.FlightSeatRowModel;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightSeatColumnViewModel;
import ctrip.android.flight.sender.checkin.model.FlightSeatInfoViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * 在线值机选择座位Sender类（担当乘机人座位信息请求查询的角色）
 */
public class FlightCheckInChooseSender extends Sender {

    /**
     * Shared instance, created lazily by getInstance and reused for every later call.
     */
    private static FlightCheckInChooseSender instance;

    public static FlightCheckInChooseSender getInstance() {
        if (instance == null) {
            instance = new FlightCheckInChooseSender();
        }
        return instance;
    }

    private FlightCheckInChooseSender() {
    }

    public SenderResultModel sendCheckInCraftMapSearch(final FlightCheckInChooseCacheBean cacheBean, long orderID, String flightNo, String departAirportCode,
                                                       String arriveAirportCode, String departDate, ArrayList<FlightCheckInPassengerInformationViewModel> checkInPassengerViewModelList) {
        // The validation callback always returns true and adds no error reasons.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String methodName, StringBuilder errorReasons) {
                return true;
            }
        }, "sendCheckInCraftMapSearch");

        // Nothing is sent when the result model reports it cannot send; the model is returned
        // either way.
        if (senderResultModel.isCanSender()) {

            //request 组装
            FlightCraftMapSearchV3Request request = new FlightCraftMapSearchV3Request();
            request.orderID = orderID;
            request.flightNo = flightNo;
            // The operation type is fixed to CheckIn; departure date and airport codes travel in a
            // nested FlightChInInformationModel.
            request.operateType = FlightCraftOperateTypeEnum.CheckIn;
            FlightChInInformationModel craftInformationModel = new FlightChInInformationModel();
            craftInformationModel.departDate = departDate;
            craftInformationModel.departAirportCode = departAirportCode;
            craftInformationModel.arriveAirportCode = arriveAirportCode;
            request.flightCheckInInfoModel = craftInformationModel;
            // Each passenger becomes one request entry with credential type and number, name and
            // mobile number; the list and each passenger's certViewModel must be non-null.
            for (FlightCheckInPassengerInformationViewModel passengerInformationViewModel : checkInPassengerViewModelList) {
                FlightPassengerCheckInInformationsModel passengerCheckInInformationsModel = new FlightPassengerCheckInInformationsModel();
                passengerCheckInInformationsModel.credentialType = passengerInformationViewModel.certViewModel.certType;
                passengerCheckInInformationsModel.credentialNo = passengerInformationViewModel.certViewModel.certNumber;
                passengerCheckInInformationsModel.passengerName = passengerInformationViewModel.passengerName;
                passengerCheckInInformationsModel.mobilephone = passengerInformationViewModel.mobileNumber;
                request.passengerInfosList.add(passengerCheckInInformationsModel);
            }
            request.extendParam = cacheBean.extendParam;

            // BusinessRequestEntity.getInstance supplies the entity that carries the request into
            // senderService.
            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(request);

            //senderService
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int senderRequestID) {
                    // The response is looked up by senderRequestID in the task's response array
                    // and cast to the V3 response type.
                    FlightCraftMapSearchV3Response response = (FlightCraftMapSearchV3Response) senderTask.getResponseEntityArr()[senderRequestID].getResponseBean();
                    //response组装
                    ArrayList<FlightSeatColumnViewModel> upseatColumnList = new ArrayList<FlightSeatColumnViewModel>();
                    ArrayList<FlightSeatColumnViewModel> downseatColumnList = new ArrayList<FlightSeatColumnViewModel>();
                    // The result code and message are stored before the seat data is converted.
                    cacheBean.result = response.result;
                    cacheBean.resultMsg = response.message;
                    for (FlightSeatColumnModel seatColumnsModel : response.seatColumnList) {
                        // Columns are built by hand rather than through
                        // FlightSeatColumnViewModel.setViewModelFromServiceModel, which keeps
                        // every row in one list; here each column yields an upstairs and a
                        // downstairs copy sharing the column number and isRoute flag.
                        FlightSeatColumnViewModel upseatColumnViewModel = new FlightSeatColumnViewModel();
                        FlightSeatColumnViewModel downseatColumnViewModel = new FlightSeatColumnViewModel();
                        upseatColumnViewModel.seatColumnNo = seatColumnsModel.seatColumnNo;
                        downseatColumnViewModel.seatColumnNo = seatColumnsModel.seatColumnNo;
                        //座位列是否都是空的
                        if ("TD".equals(seatColumnsModel.seatColumnNo)) {
                            upseatColumnViewModel.isRoute = true;
                            downseatColumnViewModel.isRoute = true;
                        } else {
                            upseatColumnViewModel.isRoute = false;
                            downseatColumnViewModel.isRoute = false;
                        }
                        //座位
                        for (FlightSeatRowModel flightSeatRowModel : seatColumnsModel.seatRowList) {
                            FlightSeatInfoViewModel flightSeatInfoViewModel = new FlightSeatInfoViewModel();
                            flightSeatInfoViewModel.setViewModelFromServiceModel(flightSeatRowModel);
                            // Only SEAT_UP seats go upstairs; SEAT_DOWN and NULL decks both go
                            // downstairs. Example: a column "A" with rows of deck 1, 1 and 2 puts
                            // two seats in the upstairs copy and one below.
                            if (flightSeatInfoViewModel.deck == FlightSeatFloorEnum.SEAT_UP) {
                                upseatColumnViewModel.seatRowList.add(flightSeatInfoViewModel);
                            } else {
                                downseatColumnViewModel.seatRowList.add(flightSeatInfoViewModel);
                            }
                        }
                        // A copy is kept only if it received seats or is a "TD" column, so an
                        // empty "TD" column appears on both decks, while an ordinary column with
                        // no seats on a deck is dropped from that deck.
                        if (upseatColumnViewModel.seatRowList.size() > 0 || upseatColumnViewModel.isRoute) {
                            upseatColumnList.add(upseatColumnViewModel);
                        }
                        if (downseatColumnViewModel.seatRowList.size() > 0 || downseatColumnViewModel.isRoute) {
                            downseatColumnList.add(downseatColumnViewModel);
                        }

                    }
                    // 座位列全是空的，则不显示
                    if (isAllSeaColumnIsRoute(upseatColumnList)) {
                        // A deck whose columns are all "TD" holds no seats, so its list is
                        // emptied; for example an upstairs list holding only "TD" columns after
                        // the loop is cleared here and no upstairs map results.
                        upseatColumnList.removeAll(upseatColumnList);
                    }
                    if (isAllSeaColumnIsRoute(downseatColumnList)) {
                        downseatColumnList.removeAll(downseatColumnList);
                    }

                    //最后结果放在缓存bean中。
                    cacheBean.upSeatColumnList = upseatColumnList;
                    // Both lists replace whatever the cache bean held, even when they are empty.
                    cacheBean.downSeatColumnList = downseatColumnList;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int senderRequestID) {
                    // On failure the cache bean is left untouched.
                    return false;
                }
            }, businessRequestEntity);

        }
        return senderResultModel;
    }

    // 座位列是否全是空座
    public boolean isAllSeaColumnIsRoute(ArrayList<FlightSeatColumnViewModel> seatColumnViewModels) {
        // Starts true, so an empty list also counts as all-route; the first column with isRoute
        // false ends the scan.
        boolean isAllRoute = true;

        for (FlightSeatColumnViewModel flightSeatColumnViewModel : seatColumnViewModels) {
            if (!flightSeatColumnViewModel.isRoute) {
                isAllRoute = false;
                break;
            }
        }
        return isAllRoute;
    }

}
