package ctrip.android.flight.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ctrip.android.flight.business.global.IntlFlightDetailSearchV2Request;
import ctrip.android.flight.business.global.IntlFlightDetailSearchV2Response;
import ctrip.android.flight.business.global.IntlFlightListSearchV2Request;
import ctrip.android.flight.business.global.IntlFlightListSearchV2Response;
import ctrip.android.flight.business.global.IntlFlightOrderCreateRequest;
import ctrip.android.flight.business.global.IntlFlightOrderCreateResponse;
import ctrip.android.flight.business.global.model.FlightIntlBasicPassengerModel;
import ctrip.android.flight.business.global.model.FlightSearchSegmentInformationModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.SOTPClient;

/** International list, detail and order through the module's dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class BusinessIntFlightTest {

    @Before
    public void hostNetworkUp() {
        SOTPClient.getInstance();
    }

    private static CtripBusinessBean send(CtripBusinessBean request) {
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        BusinessResponseEntity response = BusinessIntFlight.getInstance().execCommand(entity);
        assertEquals(response.getErrorInfo(), "0", response.getResponseState());
        return response.getResponseBean();
    }

    @Test
    public void aListedIntlFlightIsBooked() {
        IntlFlightListSearchV2Request listRequest = new IntlFlightListSearchV2Request();
        FlightSearchSegmentInformationModel segment = new FlightSearchSegmentInformationModel();
        segment.segmentNo = 1;
        segment.departCityCode = "BJS";
        segment.arriveCityCode = "TYO";
        segment.departDate = "20261222";
        listRequest.segmentList.add(segment);
        IntlFlightListSearchV2Response list = (IntlFlightListSearchV2Response) send(listRequest);
        assertEquals(2, list.productGroupList.size());
        assertEquals("NH964", list.productGroupList.get(0).flightList.get(0).basicInfoModel.flightNo);
        assertEquals("HND", list.productGroupList.get(0).flightList.get(0).arriveAirportInfoModel.airportCode);

        IntlFlightDetailSearchV2Request detailRequest = new IntlFlightDetailSearchV2Request();
        detailRequest.productID = list.productGroupList.get(1).productID;
        IntlFlightDetailSearchV2Response detail = (IntlFlightDetailSearchV2Response) send(detailRequest);
        assertEquals("CA925", detail.segmentList.get(0).flightList.get(0).basicInfoModel.flightNo);

        IntlFlightOrderCreateRequest orderRequest = new IntlFlightOrderCreateRequest();
        FlightSegmentSettingModel chosen = new FlightSegmentSettingModel();
        chosen.productID = detail.productID;
        chosen.policyID = detail.policyList.get(0).policyID;
        orderRequest.segmentList.add(chosen);
        FlightIntlBasicPassengerModel passenger = new FlightIntlBasicPassengerModel();
        passenger.passengerNameEN = "ZHANG/SAN";
        orderRequest.passengerList.add(passenger);
        IntlFlightOrderCreateResponse order = (IntlFlightOrderCreateResponse) send(orderRequest);
        assertTrue(order.orderList.get(0).orderID > 0);
        // fare plus 50 yuan tax, in fen
        assertEquals(detail.policyList.get(0).priceList.get(0).price.priceValue + 5000, order.orderTotalPay.priceValue);
    }
}
