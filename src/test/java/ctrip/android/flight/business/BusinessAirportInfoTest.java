/*
 * Sends a history-delay search straight to the airport dispatcher's execCommand, bypassing the
 * bus, and checks how a refused search is reported. The request client is fetched before each test
 * so the request goes through it. send wraps any business bean in a request entity and returns the
 * dispatcher's response. A flight number the server does not know must come back with state "1",
 * error code 10001 and the expected message.
 */
package ctrip.android.flight.business;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ctrip.android.flight.business.airportInfo.FlightHistoryDelayInfoRequest;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.SOTPClient;

/** The airport dispatcher's own rule, through the host's request client: a refused search becomes a failure. */
@RunWith(RobolectricTestRunner.class)
public class BusinessAirportInfoTest {

    @Before
    public void hostNetworkUp() {
        // getInstance is called only for its side effect; the returned client is not kept.
        SOTPClient.getInstance();
    }

    private static BusinessResponseEntity send(CtripBusinessBean request) {
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        return BusinessAirportInfo.getInstance().execCommand(entity);
    }

    @Test
    public void aFlightTheServerDoesNotKnowBecomesAFailure() {
        FlightHistoryDelayInfoRequest request = new FlightHistoryDelayInfoRequest();
        // The request already holds a search model on creation, since the test only sets its
        // flight number.
        request.flightDelayInfoSearchModel.flightNo = "XX999";
        BusinessResponseEntity entity = send(request);

        assertEquals("1", entity.getResponseState());
        assertEquals(10001, entity.getErrorCode());
        assertEquals("未查询到该航班", entity.getErrorInfo());
    }
}
