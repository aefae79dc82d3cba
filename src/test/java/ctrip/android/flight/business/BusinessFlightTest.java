/*
 * Sends an inland order creation straight to BusinessFlight.execCommand, with one segment and no
 * passengers, and checks the refusal. The request client is fetched before each test. The segment
 * carries only a product id, and the response must come back with state "1" and the message asking
 * for a passenger. Unlike the international and airport tests, no error code is checked here.
 */
package ctrip.android.flight.business;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;

/** The inland dispatcher's own rule: an order the server refuses becomes a failure with the server's message. */
@RunWith(RobolectricTestRunner.class)
public class BusinessFlightTest {

    @Before
    public void hostNetworkUp() {
        SOTPClient.getInstance();
    }

    @Test
    public void anOrderWithoutPassengersIsRefusedWithTheServersMessage() {
        FlightOrderCreateV2Request orderRequest = new FlightOrderCreateV2Request();
        FlightSegmentSettingModel segment = new FlightSegmentSettingModel();
        segment.productID = "CA1501_20261222";
        // segmentList is never assigned here, so the request creates the list itself.
        orderRequest.segmentList.add(segment);
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(orderRequest);
        BusinessResponseEntity response = BusinessFlight.getInstance().execCommand(entity);

        assertEquals("1", response.getResponseState());
        assertEquals("请添加乘机人", response.getErrorInfo());
    }
}
