package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Response;
import ctrip.android.flight.business.inland.model.FlightInlandBasicPassengerModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.android.flight.sender.global.sender.FlightOrderOperationSender;
import ctrip.android.flight.view.HostScreens;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusiness;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.sender.SenderResultModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The inland after-sales pages on an order booked through the backend replacement: change
 * (passengers → new flight → fill → result), refund, and the order's delivery address and invoice title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FlightAfterSalesTest {

    private HostScreens host;
    private long orderId;

    @Before
    public void setUp() throws Exception {
        host = new HostScreens();
        orderId = book("MU5102", 10, "张三", "李四");
    }

    /** Books a flight for the passengers as the booking page's order create does; the order id. */
    private long book(String flightNo, int daysAhead, String... passengers) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        String date = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        FlightOrderCreateV2Request request = new FlightOrderCreateV2Request();
        FlightSegmentSettingModel segment = new FlightSegmentSettingModel();
        segment.productID = flightNo + "_" + date;
        segment.policyID = segment.productID + "_Y";
        request.segmentList.add(segment);
        for (int i = 0; i < passengers.length; i++) {
            FlightInlandBasicPassengerModel passenger = new FlightInlandBasicPassengerModel();
            passenger.passengerName = passengers[i];
            passenger.cardNumber = "11010119900101001" + i;
            request.passengerList.add(passenger);
        }
        request.contactInfoModel.contactName = passengers[0];
        request.contactInfoModel.contactPhone = "13800138000";
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        FlightOrderCreateV2Response response = (FlightOrderCreateV2Response) CtripBusiness.sendServer(entity, FlightOrderCreateV2Response.class).getResponseBean();
        return response.orderList.get(0).orderID;
    }

    /** As the order page opens an after-sales page: the order's refund/change search, then the page with its answer. */
    private Activity openAfterSales(boolean refund, Class<? extends Activity> page) {
        FlightOrderOperationCacheBean bean = new FlightOrderOperationCacheBean();
        bean.orderId = orderId;
        SenderResultModel result = FlightOrderOperationSender.getInstance().sendRefundChangeService(orderId, refund, true, bean, null);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setJumpClass(page).setViewData(bean).setJumpFirst(true);
        CtripServerManager.getTargetNow(builder.create(), null, (FragmentActivity) host.top());
        host.settle();
        return host.top();
    }

    @Test
    public void changeListsPassengersPicksNewFlightAndSubmits() {
        openAfterSales(false, FlightChangeActivity.class);
        host.waitFor("张三");
        host.waitFor("李四");
        host.tap("张三");
        host.tap("下一步");
        assertEquals(FlightChangeListActivity.class, host.top().getClass());
        android.widget.ListView lv = (android.widget.ListView) host.top().findViewById(ctrip.android.flight.R.id.flight_change_listview);
        System.out.println("LV count=" + lv.getCount() + " children=" + lv.getChildCount() + " vis=" + lv.isShown() + " h=" + lv.getHeight() + " adapter=" + lv.getAdapter().getCount());
        host.tap("MU5138");
        System.out.println(host.dump());
    }
}
