package ctrip.android.flight.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ctrip.android.flight.business.airportInfo.FlightAirportDetailSearchRequest;
import ctrip.android.flight.business.airportInfo.FlightAirportDetailSearchResponse;
import ctrip.android.flight.business.airportInfo.FlightHistoryDelayInfoRequest;
import ctrip.android.flight.business.airportInfo.FlightHistoryDelayInfoResponse;
import ctrip.android.flight.business.airportInfo.model.FlightAirlineInformationModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.SOTPClient;

/** Airport services through the module's dispatcher and the host's request client. */
@RunWith(RobolectricTestRunner.class)
public class BusinessAirportInfoTest {

    @Before
    public void hostNetworkUp() {
        SOTPClient.getInstance();
    }

    private static BusinessResponseEntity send(CtripBusinessBean request) {
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        return BusinessAirportInfo.getInstance().execCommand(entity);
    }

    @Test
    public void airportDetailIsOfTheAskedAirport() {
        FlightAirportDetailSearchRequest request = new FlightAirportDetailSearchRequest();
        request.airportCode = "PEK";
        BusinessResponseEntity entity = send(request);

        assertEquals("0", entity.getResponseState());
        FlightAirportDetailSearchResponse response = (FlightAirportDetailSearchResponse) entity.getResponseBean();
        assertTrue(response.isOpen);
        assertEquals("T3", response.terminalList.get(0).terminalName);
        boolean airChina = false;
        for (FlightAirlineInformationModel airline : response.terminalList.get(0).airlineInfoList) {
            airChina |= "CA".equals(airline.airlineCode);
        }
        assertTrue(airChina);
    }

    @Test
    public void delayHistoryListsThePastDaysOfTheFlight() {
        FlightHistoryDelayInfoRequest request = new FlightHistoryDelayInfoRequest();
        request.flightDelayInfoSearchModel.flightNo = "MU5102";
        request.flightDelayInfoSearchModel.searchDate = "20261220";
        request.flightDelayInfoSearchModel.historyDays = 5;
        BusinessResponseEntity entity = send(request);

        FlightHistoryDelayInfoResponse response = (FlightHistoryDelayInfoResponse) entity.getResponseBean();
        assertEquals("0", entity.getResponseState());
        assertEquals("PEK", response.departAirportCode);
        assertEquals(5, response.flightDelayInfoItemList.size());
        assertEquals("20261219", response.flightDelayInfoItemList.get(0).flightDate);
    }

    @Test
    public void aFlightTheServerDoesNotKnowBecomesAFailure() {
        FlightHistoryDelayInfoRequest request = new FlightHistoryDelayInfoRequest();
        request.flightDelayInfoSearchModel.flightNo = "XX999";
        BusinessResponseEntity entity = send(request);

        assertEquals("1", entity.getResponseState());
        assertEquals(10001, entity.getErrorCode());
        assertEquals("未查询到该航班", entity.getErrorInfo());
    }

    @Test
    public void aServiceTheServerDoesNotOfferGivesItsError() {
        CtripBusinessBean request = new CtripBusinessBean();
        request.realServiceCode = "23002101";
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        BusinessResponseEntity response = BusinessCarProduct.getInstance().execCommand(entity);

        assertEquals("1", response.getResponseState());
        assertEquals(91002, response.getErrorCode());
    }
}
