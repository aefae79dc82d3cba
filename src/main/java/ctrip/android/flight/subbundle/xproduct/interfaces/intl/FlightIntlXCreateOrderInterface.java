package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

import ctrip.android.flight.business.common.FlightXProductSetingV2Request;
import ctrip.android.flight.business.global.IntlFlightOrderCreateRequest;

/**
 * 国际X产品的交互方法集合
 */

public interface FlightIntlXCreateOrderInterface {
    /**
     * 填入创建订单需要的参数
     */
    void parseXCreateOrderInfo(IntlFlightOrderCreateRequest request);
    
    /**
     * 填入请求产品需要的参数
     */
    void parseXProductSettingInfo(FlightXProductSetingV2Request xProductSetingRequest);
}
