/*
 * Drives the international order form page from the product an RN list page stores in CTStorage,
 * with no list or middle page on the way. The test stores three saved passengers, two adults and a
 * child by birthday, writes the product JSON for 2 adults and 1 child, opens the order form URL,
 * reads the fares from the price detail dialog, picks the passengers on the list page, and
 * submits. The amount sent to CtripPayProxy is then checked against the page's total. Helpers open
 * and flatten the price detail dialog into one string and build saved passengers with a passport.
 */
package ctrip.android.flight.view.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.database.CTStorage;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The int order form URL opens the fill-in page of the flight an RN list page stored; its passengers are picked and priced by type. */
@RunWith(RobolectricTestRunner.class)
public class IntlPassengersTest extends IntlFlowTestBase {

    /**
     * Runs after each test, failed or not, so saved passengers never reach the next test.
     */
    @After
    public void forgetPassengers() {
        CtripPassengerManager.getInstance().setPassengerList(new ArrayList<CtripPassengerModel>());
    }

    // Job: the order form for 2 adults + 1 child, three saved passengers picked on the list page, one order at the page's total.
    @Test
    public void orderFormForTwoAdultsAndAChildIsPickedPricedAndSubmitted() {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "u1";
        CtripLoginManager.loginMember(user);
        ArrayList<CtripPassengerModel> saved = new ArrayList<CtripPassengerModel>();
        saved.add(passenger(1, "ZHANG", "SAN", 30));
        saved.add(passenger(2, "LI", "SI", 40));
        saved.add(passenger(3, "ZHANG", "XIAO", 8));
        CtripPassengerManager.getInstance().setPassengerList(saved);
        // Strips the dashes from daysAhead's date, giving the yyyyMMdd form the JSON uses; with
        // the 085000 suffix it sets the 08:50 departure.
        String day = daysAhead(10).replace("-", "");
        CTStorage.getInstance().set("flight_rn_domain_int_order_filling", "flight_rn_key_int_order_filling_data",
                "{\"segmentList\":[{\"segmentNo\":1,\"segmentInfoModel\":{\"duration\":235},\"flightList\":[{"
                        + "\"basicInfoModel\":{\"flightNo\":\"CX391\",\"airlineCode\":\"CX\"},"
                        + "\"departAirportInfoModel\":{\"cityCode\":\"BJS\",\"cityName\":\"北京\",\"airportCode\":\"PEK\"},"
                        + "\"arriveAirportInfoModel\":{\"cityCode\":\"HKG\",\"cityName\":\"香港\",\"airportCode\":\"HKG\"},"
                        + "\"dateInfoModel\":{\"departDate\":\"" + day + "085000\",\"arriveDate\":\"" + day + "124500\"}}]}],"
                        + "\"noteList\":[],\"productID\":\"CX391_" + day + "\",\"selectPolicyInfo\":{\"policyID\":\"CX391_" + day + "_Y\","
                        + "\"gradesList\":[{\"flightNo\":\"CX391\",\"classGrade\":0}],\"areaSettingList\":[],\"packageList\":[]},"
                        + "\"adultsCount\":2,\"childrenCount\":1,\"babyCount\":0,\"tripType\":1,\"selectTravelerEligibility\":\"NOR\"}", -1);
        openUrl("ctrip://wireless/flight_int_order_form");
        assertNotNull(screenTexts(), text("北京 - 香港"));
        assertNotNull(screenTexts(), text("成人票2张，儿童票1张"));
        // an adult's fare and tax, as the price detail gives them, and the child's fare on its own line
        String detail = priceDetail();
        // Each TextView's text is followed by '|', so the adult fare and the adult tax must be
        // consecutive TextViews; "机票  ¥1000 x2|税费  ¥420 x2|" would give adult 1420.
        Matcher m = Pattern.compile("机票  ¥(\\d+) x2\\|税费  ¥(\\d+) x2\\|").matcher(detail);
        assertTrue(detail, m.find());
        assertTrue(detail, Pattern.compile("儿童票  ¥\\d+ x1\\|").matcher(detail).find());
        int adult = Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(2));
        // 添加 opens the saved passengers under the list's title bar; each is picked, 完成 hands them back
        tap(view("btn_add_person"));
        assertNotNull(screenTexts(), text("新增"));
        // Each tap toggles one pick; ages 30 and 40 count as adults and 8 as a child, hence
        // 2成人1儿童.
        for (String name : new String[]{"ZHANG/SAN", "LI/SI", "ZHANG/XIAO"}) {
            tap(text(name));
        }
        assertNotNull(screenTexts(), text("已选：2成人1儿童"));
        tap(view("global_bottom_bar"));
        assertNotNull(screenTexts(), text("共3人"));
        // Drops the ¥ and parses the rest, which works only while the total has no separators.
        int total = Integer.parseInt(((TextView) view("text_price")).getText().toString().replace("¥", ""));
        submit();
        // the order is the page's total: two adults and a child, the child's ticket cheaper than an adult's
        assertEquals(total * 100, CtripPayProxy.commits.get(CtripPayProxy.commits.size() - 1).getInt("order_main_amount"));
        // The child's price is what the total leaves after two adults: 3500 with adult 1420 gives
        // 660, which must lie between 0 and 1420.
        int child = total - 2 * adult;
        assertTrue(total + " for adults at " + adult, child > 0 && child < adult);
    }

    /**
     * The dialog is dismissed and settled before returning, so later taps reach the page and not
     * the dialog.
     */
    private String priceDetail() {
        tap(view("area_price"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        texts(dialog.getWindow().getDecorView(), sb);
        dialog.dismiss();
        settle();
        return sb.toString();
    }

    /**
     * Walks the tree pre-order, so a parent's text, if it is a TextView, comes before its
     * children's.
     */
    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /**
     * Builds a saved passenger with a passport as main card, numbered from id so each passenger's
     * number differs, and lists that card among its cards.
     */
    private static CtripPassengerModel passenger(int id, String last, String first, int age) {
        CtripPassengerModel p = new CtripPassengerModel();
        p.inforID = id;
        p.nameEN = last + "/" + first;
        p.lastName = last;
        p.firstName = first;
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -age);
        // The extra month puts the birthday a month past, so the passenger has just completed age
        // years and is not caught on a birthday boundary.
        born.add(Calendar.MONTH, -1);
        // One argument feeds all three fields, giving yyyyMMdd.
        p.birthday = String.format(Locale.US, "%1$tY%1$tm%1$td", born);
        p.gender = 1;
        p.nationality = "CN";
        p.idCardChildModel = new IDCardChildModel(2, "护照");
        p.idCardChildModel.iDCardNo = "E1234567" + id;
        p.idCardChildModel.iDCardTimelimit = "20351231";
        p.idCardChildModel.flag = 2;
        p.iDCardOperateItemList.add(p.idCardChildModel);
        return p;
    }
}
