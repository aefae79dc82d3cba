/*
 * Describes one flight segment: an int segment ID, departure and arrival city codes, and a
 * departure date string, protobuf tags 1 to 4. Since the ID is the list index plus one, the third
 * segment, at index 2, has ID 3, and the default 0 matches no real segment. clone returns a copy,
 * or null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class SegmentModel extends CtripBusinessBean implements Cloneable {

    /**
    *航段ID（等于索引+1，即第0个航段的航段ID=1）
     */

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentId = 0;

    /**
    *起飞城市
     */

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departCityCode = "";

    /**
    *到达城市
     */

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arriveCityCode = "";

    /**
    *航班起飞日期（格式：yyyy-MM-dd）
     */

    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String date = "";



    public SegmentModel()
    {
    	super.realServiceCode ="13029801";
    }

	@Override
	public SegmentModel clone()
	{
		SegmentModel newObj = null;
		try
		{
			// Apart from the int ID, every field is a String, so super.clone is the only copy
			// step.
			newObj = (SegmentModel)super.clone();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return newObj;
	}
}
