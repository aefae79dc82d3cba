package ctrip.android.flight.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ctrip.android.flight.business.flight.FlightCheckInSearchRequest;
import ctrip.android.flight.business.flight.FlightCheckInSearchResponse;
import ctrip.android.flight.business.flight.FlightVarSearchRequest;
import ctrip.android.flight.business.flight.FlightVarSearchResponse;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Request;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.inland.FlightListSearchV3Request;
import ctrip.android.flight.business.inland.FlightListSearchV3Response;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Response;
import ctrip.android.flight.business.inland.FlightOrderDetailSearchRequest;
import ctrip.android.flight.business.inland.FlightOrderDetailSearchResponse;
import ctrip.android.flight.business.inland.model.FlightInlandBasicPassengerModel;
import ctrip.android.flight.business.inland.model.FlightInlandListSearchItemV3Model;
import ctrip.android.flight.business.inland.model.FlightInlandListV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.SOTPClient;

/** Inland list, detail, order, order detail, check-in and status board through the module's dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class BusinessFlightTest {

    @Before
    public void hostNetworkUp() {
        SOTPClient.getInstance();
    }

    private static CtripBusinessBean send(CtripBusinessBean request) {
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        BusinessResponseEntity response = BusinessFlight.getInstance().execCommand(entity);
        assertEquals(response.getErrorInfo(), "0", response.getResponseState());
        return response.getResponseBean();
    }

    private static FlightListSearchV3Response list(String from, String to, String date) {
        FlightListSearchV3Request request = new FlightListSearchV3Request();
        FlightInlandListSearchItemV3Model item = new FlightInlandListSearchItemV3Model();
        item.departCityCode = from;
        item.arriveCityCode = to;
        item.departDate = date;
        request.flightSearchItemList.add(item);
        return (FlightListSearchV3Response) send(request);
    }

    @Test
    public void listSearchGivesTheFlightsOfTheAskedRouteAndDate() {
        FlightListSearchV3Response response = list("BJS", "SHA", "20261222");

        List<String> flightNos = new ArrayList<String>();
        for (FlightInlandListV3InformationModel flight : response.flightList) {
            flightNos.add(flight.flightMutilSectionList.get(0).basicInfoModel.flightNo);
            assertEquals("BJS", flight.flightMutilSectionList.get(0).departAirportInfoModel.cityCode);
            assertEquals("SHA", flight.flightMutilSectionList.get(0).arriveAirportInfoModel.cityCode);
            assertTrue(flight.flightMutilSectionList.get(0).dateInfoModel.departDate.startsWith("20261222"));
        }
        assertEquals(Arrays.asList("CA1501", "MU5102", "MU5138", "CA1519", "MU5110", "CZ8885"), flightNos);
        // MU5110 flies on weekdays only: not on Sunday the 27th.
        assertEquals(5, list("BJS", "SHA", "20261227").flightTotal);
    }

    @Test
    public void aListedFlightIsBookedAndItsOrderReadBack() {
        FlightInlandListV3InformationModel listed = list("PEK", "CAN", "20261222").flightList.get(0);
        FlightDetailSearchV2Request detailRequest = new FlightDetailSearchV2Request();
        detailRequest.productID = listed.productID;
        FlightDetailSearchV2Response detail = (FlightDetailSearchV2Response) send(detailRequest);
        assertEquals(3, detail.policyList.size());
        assertEquals(listed.flightSubClassInforList.get(0).totalPrice.priceValue, detail.policyList.get(0).priceList.get(0).price.priceValue);

        FlightOrderCreateV2Request orderRequest = new FlightOrderCreateV2Request();
        FlightSegmentSettingModel segment = new FlightSegmentSettingModel();
        segment.segmentNo = 1;
        segment.productID = detail.productID;
        segment.policyID = detail.policyList.get(0).policyID;
        orderRequest.segmentList.add(segment);
        FlightInlandBasicPassengerModel passenger = new FlightInlandBasicPassengerModel();
        passenger.passengerName = "张三";
        orderRequest.passengerList.add(passenger);
        FlightOrderCreateV2Response order = (FlightOrderCreateV2Response) send(orderRequest);
        long orderId = order.orderList.get(0).orderID;
        assertEquals(detail.policyList.get(0).priceList.get(0).price.priceValue + 5000, order.orderTotalPay.priceValue);

        FlightOrderDetailSearchRequest detailOfOrder = new FlightOrderDetailSearchRequest();
        detailOfOrder.longOrderId = orderId;
        FlightOrderDetailSearchResponse kept = (FlightOrderDetailSearchResponse) send(detailOfOrder);
        assertEquals(listed.flightMutilSectionList.get(0).basicInfoModel.flightNo, kept.flightList.get(0).flightNo);
        assertEquals("张三", kept.passengerList.get(0).passengerName);

        FlightCheckInSearchRequest checkIn = new FlightCheckInSearchRequest();
        checkIn.orderID = orderId;
        FlightCheckInSearchResponse checkInResponse = (FlightCheckInSearchResponse) send(checkIn);
        assertEquals(kept.flightList.get(0).flightNo, checkInResponse.flightCheckInInfoList.get(0).flightNo);
    }

    @Test
    public void anOrderWithoutPassengersIsRefusedWithTheServersMessage() {
        FlightOrderCreateV2Request orderRequest = new FlightOrderCreateV2Request();
        FlightSegmentSettingModel segment = new FlightSegmentSettingModel();
        segment.productID = "CA1501_20261222";
        orderRequest.segmentList.add(segment);
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(orderRequest);
        BusinessResponseEntity response = BusinessFlight.getInstance().execCommand(entity);

        assertEquals("1", response.getResponseState());
        assertEquals("请添加乘机人", response.getErrorInfo());
    }

    @Test
    public void statusBoardFindsTheFlightByNumber() {
        FlightVarSearchRequest request = new FlightVarSearchRequest();
        request.searchType = 1;
        request.flightNo = "CZ3101";
        request.searchDate = "20261222";
        FlightVarSearchResponse response = (FlightVarSearchResponse) send(request);

        assertEquals(1, response.flightVarItemList.size());
        assertEquals("CAN", response.flightVarItemList.get(0).departAirportCode);
        assertEquals("20261222083000", response.flightVarItemList.get(0).planDepartDate);
    }
}
