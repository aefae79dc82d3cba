/*
 * Reaches order-module pages, requests and cache beans through the Bus without compiling against
 * them. A private switch resolves each enum value to a "flightOrder/..." tag. That tag and the
 * caller's arguments go to Bus.callData along with the application instance. The returned object
 * is then cast to the expected type or, for pages, loaded as a class by name.
 */
package ctrip.android.flight.subbundle.util;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.model.common.FlightTransitionPreSearchViewModel;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.base.component.CtripBaseApplication;

public class FlightJumpPageUtil {

    public enum PageType {
        InlandSingleMiddlePage,//Single
        InlandGoMiddlePage,//goBack Go
        InlandBackMiddlePage,//goBack Back
        IntlMiddlePage,
    }

    public enum ServiceType {
        InlandMiddlePageService,//Single
        InlandRoundTripMiddlePageService,//new round trip
        IntlMiddlePageService,//International First Round transition Page
        IntlOrderPageService,//International order Fill Page
    }

    public enum CacheBeanType {
        InlandMiddlePageCacheBean,
        InlandRoundTripMiddlePageCacheBean,
        IntlMiddlePageCacheBean
    }


    /**
     * Each PageType value has its own case, and an unmatched value would leave the empty string as
     * the tag.
     */
    private static String resolvePageUrl(PageType pageType) {

        String tag = "";

        switch (pageType) {
            case InlandSingleMiddlePage:
                tag = "flightOrder/getInlandSingleTransitionActivity";
                break;

            case InlandGoMiddlePage:
                tag = "flightOrder/getInlandGoTransitionActivity";
                break;

            case InlandBackMiddlePage:
                tag = "flightOrder/getInlandBackTransitionActivity";
                break;

            case IntlMiddlePage:
                tag = "flightOrder/getIntlTransitionActivity";
                break;
        }

        return tag;
    }

    /**
     * Uses the same mapping scheme as resolvePageUrl, but for request tags; the old single-trip
     * and the new round-trip inland services use different tags.
     */
    private static String resolveServiceUrl(ServiceType serviceType) {

        String tag = "";

        switch (serviceType) {
            case InlandMiddlePageService://旧单程过渡页发起请求
                tag = "flightOrder/sendInlandTransitionService";
                break;

            case InlandRoundTripMiddlePageService://新往返过渡页发起请求
                tag = "flightOrder/sendInlandNewRoundTripTransitionService";
                break;

            case IntlMiddlePageService://国际过渡页（初中转）发起请求
                tag = "flightOrder/sendIntlMiddlePageService";
                break;

            case IntlOrderPageService://国际下单发起请求
                tag = "flightOrder/sendIntlOrderPageService";
                break;
        }

        return tag;

    }

    /**
     * Maps cache bean kinds to tags, covering only the three transition page beans; there is no
     * entry for the order page.
     */
    private static String resolveCacheBeanUrl(CacheBeanType cacheBeanType) {
        String tag = "";
        switch (cacheBeanType) {
            case InlandMiddlePageCacheBean://旧单程过渡页

                tag = "flightOrder/getInlandMiddlePageCacheBean";
                break;

            case InlandRoundTripMiddlePageCacheBean://新往返过渡页（初中转）

                tag = "flightOrder/getInlandNewRoundTripMiddlePageCacheBean";
                break;

            case IntlMiddlePageCacheBean://国际初中转

                tag = "flightOrder/getIntlMiddlePageCacheBean";
                break;
        }

        return tag;
    }

    /**
     * Passes a single new Object as the argument list, so the handler receives a one-element array
     * instead of an empty one.
     */
    public static Class<?> getJumpPage(PageType pageType) {
        return getJumpPage(pageType, new Object());
    }

    public static Class<?> getJumpPage(PageType pageType, Object... values) {
        String tag = resolvePageUrl(pageType);
        Object tagObject = Bus.callData(CtripBaseApplication.getInstance(), tag, values);
        if (tagObject != null) {
            try {
                // The handler is expected to return a class name string, and the cast throws
                // ClassCastException if it returns anything else.
                return Class.forName((String) tagObject);
            } catch (ClassNotFoundException e) {
                FlightLogUtil.logException("FlightJumpPageUtil", e);
            }
        }
        // A null result means the bus returned nothing or the named class could not be loaded; the
        // second case is logged.
        return null;
    }

    public static SenderResultModel getSenderResult(ServiceType serviceType, Object... values) {
        String tag = resolveServiceUrl(serviceType);
        Object senderResultObject = Bus.callData(CtripBaseApplication.getInstance(), tag, values);
        // A null bus result passes through the cast as null, while a non-null result of another
        // type throws ClassCastException.
        return (SenderResultModel) senderResultObject;
    }

    public static FlightCacheBean getPageCacheBean(CacheBeanType cacheBeanType, Object... values) {
        String tag = resolveCacheBeanUrl(cacheBeanType);
        Object cacheBeanObject = Bus.callData(CtripBaseApplication.getInstance(), tag, values);
        // The same cast rule as in getSenderResult applies here: null stays null.
        return (FlightCacheBean) cacheBeanObject;
    }

    public static boolean isInLandMiddlePageHasData(Object... values) {
        String tag = "flightOrder/isInLandMiddleHasData";
        Object object = Bus.callData(CtripBaseApplication.getInstance(), tag, values);
        // Unboxing requires the handler to return a Boolean, and a null result throws
        // NullPointerException here.
        return (Boolean) object;
    }

    public static FlightTransitionPreSearchViewModel getInLandMiddlePagePreSearchViewModel(Object... values) {
        String tag = "flightOrder/getInLandMiddlePagePreSearchViewModel";
        // Uses a fixed tag rather than an enum, and the cast lets a null result through.
        FlightTransitionPreSearchViewModel object = (FlightTransitionPreSearchViewModel) Bus.callData(CtripBaseApplication.getInstance(), tag, values);

        return object;

    }


}
