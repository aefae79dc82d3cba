/*
 * Holds the answer to a passenger identity check as a bean whose fields carry @SerializeField
 * metadata. An int result, whose format string lists 0, 1 and 2, decides how resultMsg reads. Two
 * model lists carry the per-passenger check data and notes. The constructor sets the service code
 * shared with FlightUserCheckRequest, and clone reassigns both lists through BusinessListUtil.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.inland.FlightUserCheckRequest;

import ctrip.android.flight.business.inland.model.FlightNoteInformationModel;
import ctrip.android.flight.business.inland.model.UserGovernmentCheckInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightUserCheckResponse extends CtripBusinessBean implements Cloneable {
    ////////////////////////////////////////////Public Field////////////////////////////////////////////
    /**
     * 查询结果
     */
    @SerializeField(index = 0, length = 0, serverType = "", require = true, type = SerializeType.Int4, format = "0=成功;1=失败;2=服务成功无数据")
    public int result = 0;

    /**
     * 异常信息
     */
    @SerializeField(index = 1, length = 0, serverType = "", require = false, type = SerializeType.Dynamic, format = "当0时：无;当1时：失败原因描述;当2时：无结果")
    public String resultMsg = "";

    /**
     * 乘机人公务身份查验信息列表
     */
    @SerializeField(index = 2, length = 0, serverType = "UserGovernmentCheckInformation", require = false, type = SerializeType.List, format = "")
    public ArrayList<UserGovernmentCheckInformationModel> flightGovernmentCheckList = new ArrayList<UserGovernmentCheckInformationModel>();

    /**
     * 提示信息
     */
    @SerializeField(index = 3, length = 0, serverType = "FlightNoteInformation", require = false, type = SerializeType.List, format = "")
    public ArrayList<FlightNoteInformationModel> flightNoteList = new ArrayList<FlightNoteInformationModel>();

    /**
     * Sets the inherited realServiceCode to the same code as the request class, which pairs the
     * two beans.
     */
    public FlightUserCheckResponse() {
        super();
        super.realServiceCode = "10002901";
    }

    /**
     * result and resultMsg come over through super.clone. The two list fields are reassigned
     * afterwards so the copy does not keep the field values super.clone left.
     */
    public FlightUserCheckResponse clone() {
        FlightUserCheckResponse cloneObj = null;
        try {
            cloneObj = (FlightUserCheckResponse) super.clone();
            // flightGovernmentCheckList is reassigned before flightNoteList. If the second
            // cloneList call throws, the returned copy has only the first list reassigned.
            cloneObj.flightGovernmentCheckList = BusinessListUtil.<UserGovernmentCheckInformationModel>cloneList(this.flightGovernmentCheckList);
            cloneObj.flightNoteList = BusinessListUtil.<FlightNoteInformationModel>cloneList(this.flightNoteList);
        } catch (Exception e) {
            // The exception is logged and not rethrown, so a failure in super.clone shows up to
            // the caller only as a null result.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }
}
