/*
 * Request bean for the self-service entry query, carrying the interface version, a device token, a
 * required logged-in flag and the list of recently clicked entries. The constructor sets service
 * code 13005701, shared with the matching response bean. clone takes the superclass copy and
 * reassigns lastClickList from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.LastClickInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 机票客户端自助服务入口请求参数
 *
 */
public class FlightSelfServiceEntryRequest extends CtripBusinessBean implements Cloneable {
    /**
     * 接口版本
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * 设备号
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deviceToken = "";

    /**
     * 是否登陆
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isLoggedIn = false;

    /**
     * 最近点击的入口
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "LastClickInformation", type = SerializeType.List)
    public ArrayList<LastClickInformationModel> lastClickList = new ArrayList<LastClickInformationModel>();

    public FlightSelfServiceEntryRequest() {
        super.realServiceCode = "13005701";
    }

    public FlightSelfServiceEntryRequest clone() {
        // Returned as null when super.clone throws; the exception is only logged, so callers see
        // null rather than an error.
        FlightSelfServiceEntryRequest bean = null;
        try {
            bean = (FlightSelfServiceEntryRequest) super.clone();
            // lastClickList is the only list field, so it is the only one reassigned; deviceToken
            // and isLoggedIn need no separate copy.
            bean.lastClickList = BusinessListUtil.cloneList(this.lastClickList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
