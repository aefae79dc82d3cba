/*
 * Response bean for the self-service entry. It returns a result code, a message and a required
 * list of flight messages, using only SerializeField indexes 0 to 2. It shares its realServiceCode
 * with the entry request, and clone copies the message list separately.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightMessageInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * ****************************
 * <p>
 * Class discription:FlightSelfServiceEntryResponse
 * <p>
 * ****************************
 */
public class FlightSelfServiceEntryResponse extends CtripBusinessBean implements Cloneable {
    //自助服务结果
    @SerializeField(serverType = "", index = 0, length = 0, require = true, type = SerializeType.Int4, format = "0=成功;1=失败")
    public int result;
    //结果描述
    @SerializeField(serverType = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, format = "")
    public String resultMessage;

    //航班消息列表
    @SerializeField(serverType = "FlightMessageInformation", index = 2, length = 0, require = true, type = SerializeType.List, format = "")
    public ArrayList<FlightMessageInformationModel> flightMessageList;

    /**
     * result starts at 0, the value the format string marks as success, and resultMessage starts
     * as an empty string.
     */
    public FlightSelfServiceEntryResponse() {
        realServiceCode = "13005701";
        result = 0;
        resultMessage = "";

        // The message list starts empty, so an unfilled response reads as a success with no
        // messages.
        flightMessageList = new ArrayList<FlightMessageInformationModel>();

    }

    /**
     * Any exception is printed and null is returned.
     */
    @Override
    public FlightSelfServiceEntryResponse clone() {
        FlightSelfServiceEntryResponse flightSelfServiceEntryResponse = null;
        try {
            flightSelfServiceEntryResponse = (FlightSelfServiceEntryResponse) super.clone();
            // flightMessageList gets the list returned by BusinessListUtil.cloneList rather than
            // the reference carried over by the inherited clone.
            flightSelfServiceEntryResponse.flightMessageList = BusinessListUtil
                    .cloneList(flightMessageList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightSelfServiceEntryResponse;
    }
}
