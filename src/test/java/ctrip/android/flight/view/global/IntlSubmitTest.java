package ctrip.android.flight.view.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;

import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Submitting the fill-in page creates the order at the backend (11000502) and takes it to payment; paid, the result page shows it. */
@RunWith(RobolectricTestRunner.class)
public class IntlSubmitTest extends IntlFlowTestBase {

    @Test
    public void submitCreatesTheOrderAndPaidOpensTheResultPage() {
        CtripPayProxy.payNextAsPaid();
        try {
            long orderId = submit();
            // the id the backend gave the order (its ids start at 1000000001), then the paid order's result page
            assertTrue(String.valueOf(orderId), orderId >= 1000000001L);
            assertTrue(screenTexts(), top() instanceof GlobalOrderResultActivity);
            // the result page shows that order and its route
            assertNotNull(screenTexts(), text(String.valueOf(orderId)));
            assertNotNull(screenTexts(), text("北京"));
            assertNotNull(screenTexts(), text("香港"));
        } finally {
            CtripPassengerManager.getInstance().setPassengerList(new ArrayList<CtripPassengerModel>());
        }
    }

    /** Books CX391 for the member's saved passenger, fills the contact phone and submits; the order id sent to payment. */
    private long submit() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        // the member's one saved passenger, as the host holds it after login
        CtripPassengerModel passenger = new CtripPassengerModel();
        passenger.inforID = 1;
        passenger.nameEN = "ZHANG/SAN";
        passenger.lastName = "ZHANG";
        passenger.firstName = "SAN";
        passenger.birthday = "19900101";
        passenger.gender = 1;
        passenger.nationality = "CN";
        passenger.idCardChildModel = new IDCardChildModel(2, "护照");
        passenger.idCardChildModel.iDCardNo = "E12345678";
        passenger.idCardChildModel.iDCardTimelimit = "20351231";
        passenger.idCardChildModel.flag = 2;
        passenger.iDCardOperateItemList.add(passenger.idCardChildModel);
        ArrayList<CtripPassengerModel> saved = new ArrayList<CtripPassengerModel>();
        saved.add(passenger);
        CtripPassengerManager.getInstance().setPassengerList(saved);
        openUrl("ctrip://wireless/flight_int_tolist?tripType=1&departCityId=BJS&arriveCityId=HKG&departDate=" + daysAhead(10));
        tap(text("08:50"));
        tap(view("flt_id_book_button_025f"));
        type("global_contact_phone", "13800138000");
        int before = CtripPayProxy.commits.size();
        tap(view("text_submit"));
        // the order the backend created goes to payment
        assertEquals(screenTexts(), before + 1, CtripPayProxy.commits.size());
        return CtripPayProxy.commits.get(before).getLong("order_id");
    }

    private void type(String idName, String text) {
        EditText editor = editor(view(idName));
        editor.setText(text);
        settle();
    }

    private static EditText editor(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editor(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
