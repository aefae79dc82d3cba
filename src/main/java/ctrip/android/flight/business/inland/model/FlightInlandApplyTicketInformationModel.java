/*
 * Holds the success rate reported for a ticket application, the policy it was worked out for and
 * the kind of time window it covers. All four fields are ints or strings, so clone relies on
 * super.clone() alone with no nested list to rebuild.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandApplyTicketInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * Per the format text, 1 and 2 mean a package was chosen (standby or Y+) and 3 that none was;
     * 0 is the unset default.
     */
    @SerializeField(index = 0, format = "1=选择候补政策对应的Package（下发优先抢票对应的成功率） 2=选择Y+政策对应的Package（下发Y+优先抢票对应的成功率） 3=未选择Package时（下发候补申请对应的成功率）", length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int policyType = 0;

    /**
     * Decides how dateRange is read: a 24- or 72-hour window from booking for 1 and 2, X hours
     * before departure for 3.
     */
    @SerializeField(index = 1, format = "1=24H（从当前预订向后推24小时，服务端下发时间取整到小时） 2=72H（从当前预订时间向后推72小时，服务端下发时间取整到小时） 3=起飞前X小时（从起飞时间往前推X小时）", length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dateType = 0;

    //DateTime格式
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String dateRange = "";

    //成功率
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String successRatio = "";


    public FlightInlandApplyTicketInformationModel()
    {
        realServiceCode = "10003201";
    }

    @Override
    public FlightInlandApplyTicketInformationModel clone()
    {
        // Left null and returned as such when cloning throws.
        FlightInlandApplyTicketInformationModel bean = null;
        try
        {
            bean = (FlightInlandApplyTicketInformationModel) super.clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bean;
    }

}
