/*
 * Request bean for the self-service entry. It sends a service version, a device token, a login
 * flag and a list of recent click records. Unlike the protobuf-annotated beans, it has only
 * SerializeField annotations, with indexes 0 to 3. The constructor sets defaults, and clone copies
 * the click list separately.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.flightCommon.model.LastClickInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * ****************************
 * <p>
 * Class discription:FlightSelfServiceEntryRequest
 * <p>
 * ****************************
 */
public class FlightSelfServiceEntryRequest extends CtripBusinessBean implements Cloneable {
    //服务版本号
    @SerializeField(serverType = "", index = 0, length = 0, require = true, type = SerializeType.Int4, format = "")
    public int serviceVersion;
    //设备标示
    @SerializeField(serverType = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, format = "")
    public String deviceToken;
    //是否登录
    @SerializeField(serverType = "", index = 2, length = 0, require = true, type = SerializeType.Boolean, format = "")
    public boolean isLoggedIn;

    //最近点击信息
    @SerializeField(serverType = "LastClickInformation", index = 3, length = 0, require = false, type = SerializeType.List, format = "")
    public ArrayList<LastClickInformationModel> lastClickList;

    /**
     * Uses the same realServiceCode as the self-service response. serviceVersion starts at 0 and
     * deviceToken as an empty string, which the annotation marks optional.
     */
    public FlightSelfServiceEntryRequest() {
        realServiceCode = "13005701";
        serviceVersion = 0;
        deviceToken = "";
        // Starts as not logged in, so a bean that is never updated reports the user as logged out.
        isLoggedIn = false;

        // Starts as an empty list rather than null, since the field is optional.
        lastClickList = new ArrayList<LastClickInformationModel>();

    }

    /**
     * Any exception is printed and null is returned.
     */
    @Override
    public FlightSelfServiceEntryRequest clone() {
        FlightSelfServiceEntryRequest flightSelfServiceEntryRequest = null;
        try {
            flightSelfServiceEntryRequest = (FlightSelfServiceEntryRequest) super.clone();
            // Replaces the click list reference carried over by the inherited clone with the one
            // from BusinessListUtil.cloneList.
            flightSelfServiceEntryRequest.lastClickList = BusinessListUtil
                    .cloneList(lastClickList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightSelfServiceEntryRequest;
    }
}
