/*
 * Checks that BusinessRoute.execCommand hands each request bean to the transport behind
 * CtripBusiness with the response class that bean's code calls for, and that codes it does not
 * know produce an error response without any send. Before each test the static
 * CtripBusiness.transport is swapped for a recorder that stores the request and response class and
 * answers with a fresh instance of that class. After each test the saved transport is put back.
 * route clears the recorded values first, so each loop pass asserts only on its own call.
 */
package ctrip.android.flight.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ctrip.android.flight.business.airportInfo.FlightHistoryDelayInfoRequest;
import ctrip.android.flight.business.airportInfo.FlightHistoryDelayInfoResponse;
import ctrip.android.flight.business.common.CheckEligibleDeliveryRequest;
import ctrip.android.flight.business.common.CheckEligibleDeliveryResponse;
import ctrip.android.flight.business.inland.FlightListSearchV3Request;
import ctrip.android.flight.business.inland.FlightListSearchV3Response;
import ctrip.android.flight.business.intFlight.IntlFlightOrderDetailSearchRequest;
import ctrip.android.flight.business.intFlight.IntlFlightOrderDetailSearchResponse;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusiness;
import ctrip.business.CtripBusinessBean;
import ctrip.business.carProduct.CarRecommandSearchRequest;
import ctrip.business.carProduct.CarRecommandSearchResponse;

/** Requests through BusinessRoute reach CtripBusiness.sendServer with the response class their code names. */
@RunWith(RobolectricTestRunner.class)
public class BusinessRouteDispatchTest {

    /**
     * The transport is static, so it is kept here and restored after each test; otherwise later
     * tests in the same JVM would still talk to the recorder.
     */
    private CtripBusiness.Transport saved;
    /**
     * Filled only by the recorder; a null after route means nothing was sent.
     */
    private BusinessRequestEntity sentRequest;
    private Class<?> sentResponseClass;

    @Before
    public void observeTransport() {
        saved = CtripBusiness.transport;
        CtripBusiness.transport = new CtripBusiness.Transport() {
            @Override
            public BusinessResponseEntity send(BusinessRequestEntity request, Class<? extends CtripBusinessBean> responseClass) {
                sentRequest = request;
                sentResponseClass = responseClass;
                BusinessResponseEntity response = BusinessResponseEntity.getInstance();
                try {
                    // newInstance needs an accessible no-arg constructor; any reflective failure
                    // is rethrown as AssertionError, so the test fails at the send and shows the
                    // cause.
                    response.setResponseBean(responseClass.newInstance());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                return response;
            }
        };
    }

    @After
    public void restoreTransport() {
        CtripBusiness.transport = saved;
    }

    private BusinessResponseEntity route(CtripBusinessBean requestBean) {
        // Cleared on every call, so a route that sends nothing leaves null for the unknown-code
        // test to see.
        sentRequest = null;
        sentResponseClass = null;
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(requestBean);
        return BusinessRoute.getInstance().execCommand(entity);
    }

    @Test
    public void eachDispatcherSendsWithTheResponseClassOfTheCode() {
        // Parallel to responses: index i pairs a request with its expected response class, and the
        // loop runs over requests.length, so both arrays must stay the same length.
        CtripBusinessBean[] requests = {new FlightListSearchV3Request(), new IntlFlightOrderDetailSearchRequest(),
                new FlightHistoryDelayInfoRequest(), new CheckEligibleDeliveryRequest(), new CarRecommandSearchRequest()};
        Class<?>[] responses = {FlightListSearchV3Response.class, IntlFlightOrderDetailSearchResponse.class,
                FlightHistoryDelayInfoResponse.class, CheckEligibleDeliveryResponse.class, CarRecommandSearchResponse.class};
        for (int i = 0; i < requests.length; i++) {
            BusinessResponseEntity response = route(requests[i]);
            // assertSame shows the entity reaching the transport carries the very bean given to
            // route, not a copy.
            assertSame(requests[i], sentRequest.getRequestBean());
            // The bean's service code is the failure message, so a mismatch names the dispatcher
            // entry that sent the wrong class.
            assertSame(requests[i].getRealServiceCode(), responses[i], sentResponseClass);
            // The bean the caller gets back must be of the class the recorder built, so
            // execCommand returns the transport's answer.
            assertEquals(responses[i], response.getResponseBean().getClass());
        }
    }

    @Test
    public void unknownCodeOfEachDispatcherGives91002WithoutSending() {
        // Each code is expected to be unrecognised by the router; the message of every assertion
        // below is the code, naming the one that failed.
        for (String code : new String[]{"10999999", "11999999", "12999999", "13999999"}) {
            // A bare CtripBusinessBean with only realServiceCode set, so nothing but the code can
            // steer the dispatch.
            CtripBusinessBean bean = new CtripBusinessBean();
            bean.realServiceCode = code;
            BusinessResponseEntity response = route(bean);
            // Still null after route means the transport was never called for this code.
            assertNull(code, sentResponseClass);
            // An unknown code must come back with response state "1" and error code 91002.
            assertEquals(code, "1", response.getResponseState());
            assertEquals(code, 91002, response.getErrorCode());
        }
    }
}
