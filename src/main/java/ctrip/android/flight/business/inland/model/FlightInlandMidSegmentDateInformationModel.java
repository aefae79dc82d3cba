/*
 * Holds timing for one journey leg: an integer duration and dayCount, the day on which arrival
 * falls. It is nested in the leg model, whose clone() calls this clone().
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMidSegmentDateInformationModel extends CtripBusinessBean
        implements
            Cloneable
{
    /**
     * 默认构造函数
     */
    public FlightInlandMidSegmentDateInformationModel() {
        super();
		// This runs after super(), so this value replaces any realServiceCode the superclass
		// constructor set.
		realServiceCode = "10003202";   
    }

	@Override
	public FlightInlandMidSegmentDateInformationModel clone() {
		FlightInlandMidSegmentDateInformationModel baseInfo = null;
        try {
        		// The field copy is complete because both fields are int.
        		baseInfo = (FlightInlandMidSegmentDateInformationModel) super.clone();
        } catch(Exception ex) {
            // A failure is printed and swallowed, so null comes back.
            ex.printStackTrace();
        }
        return baseInfo;
    }

    //飞行时长
    @SerializeField(index = 0, format = "", length = 0, require = false, type = SerializeType.Int10, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int duration = 0;

    //到达第几天
    @SerializeField(index = 1, format = "", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dayCount = 0;
}
