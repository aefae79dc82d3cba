/*
 * Sends an international order creation straight to BusinessIntFlight.execCommand, with one
 * segment holding only a product id and no passengers. The request client is fetched before each
 * test so the request goes through it. The refusal must arrive as state "1" with error code 10001
 * and the message asking for a passenger, so both the code and the text are pinned here.
 */
package ctrip.android.flight.business;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ctrip.android.flight.business.global.IntlFlightOrderCreateRequest;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;

/** The international dispatcher's own rule: an order the server refuses (result 1) becomes a failure with its message. */
@RunWith(RobolectricTestRunner.class)
public class BusinessIntFlightTest {

    @Before
    public void hostNetworkUp() {
        SOTPClient.getInstance();
    }

    @Test
    public void anOrderWithoutPassengersIsRefusedWithTheServersMessage() {
        IntlFlightOrderCreateRequest orderRequest = new IntlFlightOrderCreateRequest();
        FlightSegmentSettingModel segment = new FlightSegmentSettingModel();
        segment.productID = "CX391_20261222";
        // The inland segment model is reused for the international order; the request creates
        // segmentList itself, since it is never assigned here.
        orderRequest.segmentList.add(segment);
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(orderRequest);
        BusinessResponseEntity response = BusinessIntFlight.getInstance().execCommand(entity);

        assertEquals("1", response.getResponseState());
        assertEquals(10001, response.getErrorCode());
        assertEquals("请添加乘机人", response.getErrorInfo());
    }
}
