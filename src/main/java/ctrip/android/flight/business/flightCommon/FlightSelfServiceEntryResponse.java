/*
 * Response bean for the self-service entry query: result is 0 on success and 1 on failure,
 * resultMessage explains it, and flightMessageList holds the returned entries. The constructor
 * sets service code 13005701, the code the request bean also uses. clone reassigns the list from
 * BusinessListUtil.cloneList after the superclass copy.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.model.FlightMessageInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 机票客户端自助服务入口
 *
 */
public class FlightSelfServiceEntryResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 0=成功;1=失败
     */
    @SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    /**
     * 返回消息
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * 入口信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "FlightMessageInformation", type = SerializeType.List)
    public ArrayList<FlightMessageInformationModel> flightMessageList = new ArrayList<FlightMessageInformationModel>();

    public FlightSelfServiceEntryResponse() {
        super.realServiceCode = "13005701";
    }

    public FlightSelfServiceEntryResponse clone() {
        // Stays null if super.clone throws, and the method then returns null after logging.
        FlightSelfServiceEntryResponse bean = null;
        try {
            bean = (FlightSelfServiceEntryResponse) super.clone();
            // A failure here still returns the bean from super.clone, with the list not
            // reassigned.
            bean.flightMessageList = BusinessListUtil.cloneList(this.flightMessageList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
