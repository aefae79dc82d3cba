/*
 * Maps a flight ticket category (domestic or international) and a page kind to the H5 address to
 * open. getTicketsUrl switches first on the category and then on the page kind. Some addresses are
 * the hybrid "cpage" module prefix plus a fixed hash route, and others come from FlightUrls. The
 * international insurance case reads the package list in the page cache through
 * getInsuranceDescUrl.
 */
package ctrip.android.flight.view.h5;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.view.h5.url.H5URL;

import java.util.ArrayList;

public class H5FlightTicketsURL {

    /**
     * 根据机票类型（国内/国际）和页面类型返回对应的H5地址，无匹配时返回null
     */
    public static String getTicketsUrl(eH5FlightTicketsType eTicketsType, eH5FlightTicketsURLType eHtlsUrlType,
                                       CacheBean pageCache) {
        // url stays null for unhandled pairs, for example Insurance_Aboard_Declare under InLand,
        // and for the None category.
        String url = null;
        // The prefix is fetched once, and every cpage route below is appended to it.
        final String prefix = H5URL.getHybridModuleURL("cpage");

        switch (eTicketsType) {
            case H5FlightTicketsType_InLand:
                switch (eHtlsUrlType) {
                    case H5FlightTicketsURLType_Add_Pasenager_Declare_CN:
                        url = FlightUrls.getFlightFillChineseNameDescUrl();
                        break;
                    case H5FlightTicketsURLType_Choose_Seat_Declare:
                        // The domestic seat route uses biztype iflt while the international one
                        // uses oflt. The coupon route is the same for both categories.
                        url = prefix + "index.html#comment?biztype=iflt&cmttype=seat";
                        break;
                    case H5FlightTicketsURLType_Coupon_Usage:
                        url = prefix + "index.html#comment?biztype=iflt&cmttype=coupon";
                        break;
                    case H5FlightTicketsURLType_Add_Pasenager_Declare_EN:
                        url = FlightUrls.getFlightFillEnglishNameDescUrl();
                        break;
                    case H5FlightTicketsURLtype_GiftCard_Delare:
                        url = prefix + "index.html#comment?biztype=iflt&cmttype=giftcard";
                        break;
                }
                break;

            case H5FlightTicketsType_Aboard:
                switch (eHtlsUrlType) {
                    case H5FlightTicketsURLType_Coupon_Usage:
                        url = prefix + "index.html#comment?biztype=iflt&cmttype=coupon";
                        break;
                    case H5FlightTicketsURLType_Choose_Seat_Declare:
                        url = prefix + "index.html#comment?biztype=oflt&cmttype=seat";
                        break;
                    case H5FlightTicketsURLType_Add_Pasenager_Declare_EN:
                        url = FlightUrls.getFlightIntlFillNameDescUrl();
                        break;
                    case H5FlightTicketsURLType_Insurance_Aboard_Declare:
                        // Only this case reads pageCache, so callers may pass null for every other
                        // pair.
                        url = getInsuranceDescUrl(pageCache);
                        break;
                }
                break;
        }
        return url;
    }

    /**
     * 获取订单保险详情页
     */
    private static String getInsuranceDescUrl(CacheBean pageCache) {
        // The result is "" rather than null when the cache is not an IntFlightOrderCacheBean, its
        // list is null, or no insurance package is found, so getTicketsUrl can return an empty
        // address here.
        String insuranceDescUrl = "";
        ArrayList<FlightPackageViewModel> infos = null;
        if (pageCache instanceof IntFlightOrderCacheBean) {
            infos = ((IntFlightOrderCacheBean) pageCache).flightPackageList;
        }
        if (infos != null) {
            // The loop never breaks, so the last matching entry wins. With insurance packages A
            // then B, B's URL is returned.
            for (FlightPackageViewModel info : infos) {
                // Null entries are skipped, and matching compares packageType with the insurance
                // enum's int value.
                if (info != null && FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE.getValue() == info.packageType) {
                    insuranceDescUrl = info.packageDescriptionURL;
                }
            }
        }
        return insuranceDescUrl;
    }

    /**
     * Only InLand and Aboard pick addresses. Every other constant leaves the result null.
     */
    public enum eH5FlightTicketsType {
        H5FlightTicketsType_None,
        H5FlightTicketsType_InLand,  // 国内
        H5FlightTicketsType_Aboard, // 国际
        eH5FlightTicketsType
    }

    /**
     * None and Insurance_Declare are not handled by any case, so they always yield null.
     */
    public enum eH5FlightTicketsURLType {
        H5FlightTicketsURLType_None,
        H5FlightTicketsURLType_Coupon_Usage,
        H5FlightTicketsURLType_Insurance_Aboard_Declare,
        H5FlightTicketsURLType_Add_Pasenager_Declare_CN,
        H5FlightTicketsURLType_Add_Pasenager_Declare_EN,
        H5FlightTicketsURLType_Choose_Seat_Declare,
        H5FlightTicketsURLType_Insurance_Declare,
        H5FlightTicketsURLtype_GiftCard_Delare,

    }
}
