/*
 * Routes flight service requests to a business handler. It first marks a request for encryption
 * when FlightUtil says the code needs it, then chooses the handler from the first two digits of
 * the service code. The three main handlers are fetched once in the private constructor and kept
 * in fields, while the airport info and car product handlers are looked up through getInstance on
 * each call.
 */
package ctrip.android.flight.business;

import ctrip.android.flight.business.BusinessIntFlight;

import ctrip.android.flight.business.BusinessFlight;

import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;

/**
 * 请求路由类
 *
 */
public class BusinessRoute {

    public static BusinessRoute getInstance() {
        if (instance == null) {
            instance = new BusinessRoute();
        }
        return instance;
    }

    private static BusinessRoute instance;

    private BusinessFlight businessFlight;
    private BusinessIntFlight businessIntFlight;
    private BusinessFlightCommon businessFlightCommon;

    private BusinessRoute() {
        businessFlight = BusinessFlight.getInstance();
        businessIntFlight = BusinessIntFlight.getInstance();
        businessFlightCommon = BusinessFlightCommon.getInstance();
    }

    /**
     * For example, "11000502" gives substring "11", so the request goes to BusinessIntFlight,
     * which then switches on the full code. Prefix 16 and any unknown prefix both go to
     * BusinessFlight. A code shorter than two characters makes substring throw, and a non-numeric
     * prefix makes parseInt throw.
     */
    public BusinessResponseEntity execCommand(BusinessRequestEntity requestEntity) {
        String requestCodeStr = requestEntity.getRequestBean().getRealServiceCode();

        //设置加密标记
        if (FlightUtil.isNeededEncode(requestCodeStr)) {
            requestEntity.setNeedEncrypted(true);
        }
        BusinessResponseEntity responseEntity;
        // 按服务号前两位分发
        int requestCode = Integer.parseInt(requestCodeStr.substring(0, 2));
        switch (requestCode) {
            //国内机票
            case 10:
                responseEntity = businessFlight.execCommand(requestEntity);
                break;
            case 11:
                //国际机票
                responseEntity = businessIntFlight.execCommand(requestEntity);
                break;
            case 13:
                //公共
                responseEntity = businessFlightCommon.execCommand(requestEntity);
                break;
            case 12:
                //机场信息
                responseEntity = BusinessAirportInfo.getInstance().execCommand(requestEntity);
                break;
            case 23:
                //专车 (the check-in result's car recommend)
                responseEntity = BusinessCarProduct.getInstance().execCommand(requestEntity);
                break;
            case 16:
                responseEntity = businessFlight.execCommand(requestEntity);
                break;
            default:
                responseEntity = businessFlight.execCommand(requestEntity);
                break;
        }

        return responseEntity;
    }
}
