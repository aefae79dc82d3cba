package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.bus.Bus;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.rn.HostBundleTest;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The inland fill-in page: a class of the transition page opens it. */
public class FlightInlandOrderTest extends InlandFlowTestBase {

    private static final String LIST = "list_02e_main_container_1a";

    /** A member with one saved passenger searches Beijing - Shanghai, opens CA1501 and taps 订 on its first class. */
    private void bookCA1501() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "M2046";
        CtripLoginManager.loginMember(user);
        Bus.callData(app, "flight/login_handle_records");
        CtripPassengerModel saved = new CtripPassengerModel();
        saved.nameCN = "张三";
        saved.birthday = "1985-03-02";
        saved.idCardChildModel.iDCardType = 1;
        saved.idCardChildModel.iDCardNo = "110101198503021234";
        ArrayList<CtripPassengerModel> savedPassengers = new ArrayList<CtripPassengerModel>();
        savedPassengers.add(saved);
        CtripPassengerManager.getInstance().setPassengerList(savedPassengers);

        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("btn_search");
        tapRow(LIST, "CA1501");
        tap("order_button");
    }


    private void typePhone(String phone) {
        ((CtripEditableInfoBar) find("flight_contact_info_phone")).getmEditText().setText(phone);
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        if (dialog != null) texts(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    // Job: 订 on a class of the transition page opens the fill-in page for that class, under the
    // flight, with the submit bar showing the class's price.
    @Test
    public void aClassOpensTheFillInPage() {
        bookCA1501();

        assertEquals(FlightSingleTransitionActivityV2.class, top().getClass());
        Fragment order = ((FragmentActivity) top()).getSupportFragmentManager()
                .findFragmentByTag(FlightOrderFragment.class.getName());
        assertNotNull(order);
        assertTrue(order.isAdded() && order.getView() != null);
        String page = texts();
        assertTrue(page, page.contains("去支付"));
        assertTrue(page, page.contains("1430"));
    }
}
