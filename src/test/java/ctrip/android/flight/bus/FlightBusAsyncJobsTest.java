/*
 * Drives the bus's asynchronous data jobs for online-service orders and the chat command. ask
 * clears the recorded answers, starts one job, waits until the listener has been called, and
 * checks that exactly one answer came back. The order tests first log in a member and book an
 * inland order through flight/ExecCommand. Then they pass that order id to the list, menu and
 * operations jobs. Each answer holds a state string and one result. As the assertions here expect,
 * "1" means success with a JSON string result and "0" means failure.
 */
package ctrip.android.flight.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Response;
import ctrip.android.flight.business.inland.model.FlightInlandBasicPassengerModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.android.view.h5.view.H5Container;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/** doAsyncDataJob: the online-service order jobs and the chat command. */
@RunWith(RobolectricTestRunner.class)
public class FlightBusAsyncJobsTest extends FlightBusTestBase {

    /** What the listener was told: the state, then the result. */
    private final List<Object[]> answers = new ArrayList<>();

    /**
     * Records the state and only the first result value of each callback.
     */
    private final BusObject.AsyncCallResultListener listener = new BusObject.AsyncCallResultListener() {
        @Override
        public void asyncCallResult(String state, Object... results) {
            answers.add(new Object[]{state, results[0]});
        }
    };

    /**
     * Returns the single answer of one job call, with the state at index 0 and the result at index
     * 1.
     */
    private Object[] ask(String jobId, Object... args) throws Exception {
        // Clearing first keeps answers from an earlier ask out of this one.
        answers.clear();
        Bus.asyncCallData(home, jobId, listener, args);
        // The reply may arrive after asyncCallData returns, so the test waits until at least one
        // answer is recorded.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !answers.isEmpty();
            }
        });
        // The job id is the assertion message, so a failure names the job that answered zero times
        // or more than once.
        assertEquals(jobId, 1, answers.size());
        return answers.get(0);
    }

    /** An inland order of the logged-in member, kept by the backend, booked through the bus as the fill-in page's sender does. */
    private long bookOrder(String userId) {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = userId;
        CtripLoginManager.loginMember(user);
        FlightOrderCreateV2Request request = new FlightOrderCreateV2Request();
        FlightSegmentSettingModel segment = new FlightSegmentSettingModel();
        segment.segmentNo = 1;
        // 10 * 86400000L is ten days in milliseconds, so the product id always names a flight ten
        // days from now and never one in the past.
        segment.productID = "CA1501_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis() + 10 * 86400000L));
        request.segmentList.add(segment);
        FlightInlandBasicPassengerModel passenger = new FlightInlandBasicPassengerModel();
        passenger.passengerName = "张三";
        request.passengerList.add(passenger);
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        // Goes through the bus with a request entity wrapping the create request, and reads the
        // typed response bean back.
        BusinessResponseEntity response = (BusinessResponseEntity) call("flight/ExecCommand", entity);
        return ((FlightOrderCreateV2Response) response.getResponseBean()).orderList.get(0).orderID;
    }

    @Test
    public void onlineServiceJobsAnswerTheOrderListTitlesAndOperations() throws Exception {
        long orderId = bookOrder("M3001");
        // This job takes no arguments and lists the logged-in member's orders as a JSON array
        // string.
        Object[] list = ask("flight/opChooseOrder");
        assertEquals("1", list[0]);
        JSONArray orders = JSON.parseArray((String) list[1]);
        assertEquals(orderId, orders.getJSONObject(0).getLongValue("orderId"));
        assertEquals("北京-上海", orders.getJSONObject(0).getString("title"));

        // The menu job takes the order id, and its orderInfo desc must mention that id.
        Object[] titles = ask("flight/showMenu", orderId);
        assertEquals("1", titles[0]);
        JSONObject title = JSON.parseObject((String) titles[1]);
        assertTrue(title.getJSONObject("orderInfo").getString("desc").contains(String.valueOf(orderId)));

        Object[] operations = ask("flight/getOrderInfo", orderId);
        assertEquals("1", operations[0]);
        JSONObject detail = JSON.parseArray((String) operations[1]).getJSONObject(0);
        // Each operation's args must end with the query parameter c1 set to the order id.
        assertTrue(detail.getString("args").endsWith("?c1=" + orderId));
    }

    // Rule: a member without orders still gets an answer: the order list job answers "1" with an empty list.
    @Test
    public void onlineServiceOrderListWithoutOrdersAnswersAnEmptyList() throws Exception {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "M3004";
        CtripLoginManager.loginMember(user);
        // A member who has booked nothing still gets state "1".
        Object[] list = ask("flight/opChooseOrder");
        assertEquals("1", list[0]);
        assertEquals("[]", list[1]);
    }

    @Test
    public void onlineServiceJobsForAnUnknownOrderAnswerTheServiceFailure() throws Exception {
        // Order 99 was never booked, so the menu job answers state "0".
        assertEquals("0", ask("flight/showMenu", 99L)[0]);
        // The operations job's result for the unknown order is the service's failure text.
        assertEquals("13021901服务失败", ask("flight/getOrderInfo", 99L)[1]);
    }

    @Test
    public void chatCommandOpensTheUrlOfItsArgs() throws Exception {
        // The args field of the JSON string is the URL that the command opens.
        Bus.asyncCallData(home, "flight/execChatCommand", listener, "{\"args\":\"https://m.flightapp.example/webapp/service/chat.html\"}");
        // The command starts an activity rather than answering through the listener, so the test
        // checks the H5 container intent and its URL instead.
        android.content.Intent intent = started();
        assertEquals(H5Container.class.getName(), startedClass(intent));
        assertEquals("https://m.flightapp.example/webapp/service/chat.html", h5Url(intent));
    }
}
