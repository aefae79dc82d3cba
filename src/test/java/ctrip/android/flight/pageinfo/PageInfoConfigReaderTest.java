/*
 * Loads the page-info config from a raw resource before each test, then checks what it yields: the
 * activity model behind a URL page name, two names sharing one page model, and URL query values
 * landing in the sender's parameter map through PageInfoUtil.initParamFromURL. A last test walks
 * every configured page whose sender class loads and checks that the configured method's
 * parameters fit the cache bean class and HashMap the config names. Every test reads models
 * through getInstance after readFile, so they all depend on what that load left in place.
 */
package ctrip.android.flight.pageinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ctrip.android.flight.R;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

@RunWith(RobolectricTestRunner.class)
public class PageInfoConfigReaderTest {

    @Before
    public void readConfig() {
        // what the bus job flight/readFlightPageInfo does
        PageInfoConfigReader.getInstance().readFile(R.raw.flight_page_info_config);
    }

    @Test
    public void urlPageNamesItsActivitySenderAndLogin() {
        // The load must report itself finished before any model read below is meaningful.
        assertTrue(PageInfoConfigReader.getInstance().isFinishLoadedConfigXml());
        // The expected strings are the config's entries for this page: page type, activity class,
        // sender class and method, and the login level required.
        ActivityInfoModel detail = ActivityInfoConfig.getInstance().getActivityInfoModel("flight_inland_orderdetail");
        assertEquals("0", detail.type);
        assertEquals("ctrip.android.flight.view.inland.FlightOrderDetailActivity", detail.className);
        assertEquals("ctrip.android.flight.sender.inland.sender.FlightOrderDetailSender", detail.senderInfoModel.senderClassName);
        assertEquals("sendGetFlightOrderDetailByURL", detail.senderInfoModel.senderMethod);
        assertEquals("NeedOrderMember", detail.authSetting.authLevel);
        // one page under two names
        assertSame(PageInfoConfigReader.getInstance().getPageInfoModel("flight_inland_inquire"),
                PageInfoConfigReader.getInstance().getPageInfoModel("flight_int_inquire"));
    }

    @Test
    public void urlValuesReachTheSenderMapUnderTheirBusinessNames() {
        // Both URLs below are parsed against this single-list page's URL and sender models.
        ActivityInfoModel list = ActivityInfoConfig.getInstance().getActivityInfoModel("flight_inland_singlelist");
        // the single-list URL (FlightUrls.getFlightListSchemeUrl) writes c1..c4
        Uri uri = Uri.parse("ctrip://wireless/flight_inland_singlelist?c1=1&c2=SHA&c3=BJS&c4=2025-03-01");
        // params[1] is the map handed to the sender; the URL info model renames query keys, e.g.
        // c2=SHA is expected under departCityId and c4 under departDate.
        Object[] params = PageInfoUtil.initParamFromURL(uri, "flight_inland_singlelist", new FlightCacheBean(),
                list.urlsInfoModel, list.senderInfoModel.arrayList, list.senderInfoModel.hashMap);
        HashMap<?, ?> map = (HashMap<?, ?>) params[1];
        assertEquals("1", map.get("tripType"));
        assertEquals("SHA", map.get("departCityId"));
        assertEquals("BJS", map.get("arriveCityId"));
        assertEquals("2025-03-01", map.get("departDate"));

        // the to-list URL names the values as the sender reads them
        uri = Uri.parse("ctrip://wireless/flight_inland_tolist?tripType=2&departCityId=SHA&returnDate=2025-03-05");
        // Here the query keys already use the map's names, so tripType=2 stays under tripType, and
        // arriveCityId, absent from this URL, must come back null.
        params = PageInfoUtil.initParamFromURL(uri, "flight_inland_tolist", new FlightCacheBean(),
                list.urlsInfoModel, list.senderInfoModel.arrayList, list.senderInfoModel.hashMap);
        map = (HashMap<?, ?>) params[1];
        assertEquals("2", map.get("tripType"));
        assertEquals("2025-03-05", map.get("returnDate"));
        assertEquals(null, map.get("arriveCityId"));
    }

    @Test
    public void eachSenderInTheBuildTakesTheConfiguredCacheBeanAndUrlMap() throws Exception {
        // Every page in the loaded config is checked, not only the ones named above.
        for (Map.Entry<String, PageInfoModel> page : PageInfoConfigReader.getPageInfoModels().entrySet()) {
            PageSenderInfoModel sender = page.getValue().senderInfoModel;
            Class<?> senderClass;
            try {
                // A sender class that cannot be loaded is skipped rather than failed, so only
                // loadable senders are checked.
                senderClass = Class.forName(sender.className);
            } catch (ClassNotFoundException notInTheBuildYet) {
                continue;
            }
            // the router takes the first declared method of that name
            Method method = null;
            // getDeclaredMethods has no defined order, so with overloads the match found here is
            // whichever the JVM lists first of that name.
            for (Method m : senderClass.getDeclaredMethods()) {
                if (method == null && m.getName().equals(sender.methodName)) method = m;
            }
            assertNotNull(page.getKey() + ": " + sender.methodName, method);
            Class<?>[] types = method.getParameterTypes();
            // The method must take exactly as many parameters as the config lists for it.
            assertEquals(page.getKey(), sender.arrayList.size(), types.length);
            // PageInfoUtil hands the bean only to a parameter configured with the bean's own class
            String bean = page.getValue().cachebeanInfoModel.className;
            // The first configured parameter must name the page's cache bean class, and the
            // method's first parameter must accept it; a declared supertype of the bean also
            // passes isAssignableFrom.
            assertEquals(page.getKey(), bean, sender.arrayList.get(0).paramType);
            assertTrue(page.getKey(), types[0].isAssignableFrom(Class.forName(bean)));
            // The second parameter must be HashMap exactly, not a supertype such as Map.
            assertEquals(page.getKey(), HashMap.class, types[1]);
        }
    }
}
