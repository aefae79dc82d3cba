/*
 * Sends the requests behind the check-in result screen. The first is a car recommendation search,
 * built and sent only when checkValueAndGetSenderResul allows it, whose enable flag and texts are
 * stored in a FlightCheckInResultCacheBean. The second only reshapes the flight's fields and
 * passes them to FlightBoardSender.senderFlightVarAttendAdd.
 */
package ctrip.android.flight.sender.checkin.sender;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.board.sender.FlightBoardSender;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInResultCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.android.flight.model.common.BasicStringModel;
import ctrip.business.carProduct.CarRecommandSearchRequest;
import ctrip.business.carProduct.CarRecommandSearchResponse;
import ctrip.business.enumclass.BusinessDetailTypeEnum;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

public class FlightCheckInResultSender extends Sender {
    private static FlightCheckInResultSender instance;

    private FlightCheckInResultSender() {
    }

    /**
     * Creates the shared instance lazily on the first call and returns that same object
     * afterwards.
     */
    public static FlightCheckInResultSender getInstance() {
        if (instance == null) {
            instance = new FlightCheckInResultSender();
        }
        return instance;
    }

    /**
     * Asks the car recommendation service whether its entry should be shown for this flight.
     * flightCheckInInformationViewModel is read without a null check, so it must be non-null. On
     * success, isShowUseCar and useCarTextList are replaced from the response; on failure the bean
     * is not changed.
     */
    public SenderResultModel hasEnableUseCarSever(final FlightCheckInResultCacheBean flightCheckInResultCacheBean, long orderID, FlightCheckInInformationViewModel flightCheckInInformationViewModel) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder sb) {
                return true;
            }
        }, "hasEnableUseCarSever");
        if (checkValueAndGetSenderResul.isCanSender()) {
            CarRecommandSearchRequest carRecommandSearchRequest = new CarRecommandSearchRequest();
            // a city found among the international cities makes it an international flight
            FlightCityModel departCityModel = FlightDBUtils.getIntlFlightCityModelByStr(2, flightCheckInInformationViewModel.departCityName);
            FlightCityModel arriveCityModel = FlightDBUtils.getIntlFlightCityModelByStr(2, flightCheckInInformationViewModel.arriveCityName);
            // The flight counts as domestic only when neither city is found, so a single
            // international city, such as only the arrival, makes it international.
            if (departCityModel == null && arriveCityModel == null) {
                carRecommandSearchRequest.businessDetailType = BusinessDetailTypeEnum.domesticFlight;
            } else {
                carRecommandSearchRequest.businessDetailType = BusinessDetailTypeEnum.internationalFlight;
            }
            // City names are added with the departure first, then the arrival.
            BasicStringModel basicStringModel = new BasicStringModel();
            basicStringModel.content = flightCheckInInformationViewModel.departCityName;
            carRecommandSearchRequest.cityNamesList.add(basicStringModel);
            BasicStringModel basicStringModel2 = new BasicStringModel();
            basicStringModel2.content = flightCheckInInformationViewModel.arriveCityName;
            carRecommandSearchRequest.cityNamesList.add(basicStringModel2);
            carRecommandSearchRequest.recommendCondition = 2;
            carRecommandSearchRequest.orderID = orderID;
            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(carRecommandSearchRequest);
            senderService(checkValueAndGetSenderResul, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int i) {
                    CarRecommandSearchResponse carRecommandSearchResponse = (CarRecommandSearchResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
                    flightCheckInResultCacheBean.isShowUseCar = carRecommandSearchResponse.isEnable;
                    flightCheckInResultCacheBean.useCarTextList = carRecommandSearchResponse.recommendTextList;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int i) {
                    return false;
                }
            }, businessRequestEntity);
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Passes the flight's number, airports, date and date-time to FlightBoardSender and returns
     * whatever that call returns. With a null view model, every value sent is the empty string.
     */
    public SenderResultModel senderFlightVarAttendAdd(FlightCheckInResultCacheBean flightCheckInResultCacheBean, FlightCheckInInformationViewModel flightCheckInInformationViewModel) {
        // The chained assignments start all five locals as the same empty string.
        String departDate = "";
        String flightNo = departDate;
        String departAirportCode = flightNo;
        String arriveAirportCode = departAirportCode;
        String departDateTime = arriveAirportCode;
        if (flightCheckInInformationViewModel != null) {
            flightNo = flightCheckInInformationViewModel.flightNo;
            departAirportCode = flightCheckInInformationViewModel.departAirportCode;
            arriveAirportCode = flightCheckInInformationViewModel.arriveAirportCode;
            departDateTime = flightCheckInInformationViewModel.departDateTime;
            // the date part is the first 8 characters of a full date-time
            departDate = flightCheckInInformationViewModel.departDateTime.length() < 14 ? "" : flightCheckInInformationViewModel.departDateTime.substring(0, 8);
        }
        // departDate is "" when departDateTime is shorter than 14 characters. A 14-character value
        // sends its first 8 characters as departDate, while departDateTime is always sent whole.
        return FlightBoardSender.getInstance().senderFlightVarAttendAdd(flightNo, departAirportCode, arriveAirportCode, departDate, departDateTime);
    }
}
