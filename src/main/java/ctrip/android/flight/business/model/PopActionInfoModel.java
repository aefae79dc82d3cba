/*
 * Pairs an activity code string (tag 1) with an int pop-up action value, popstatue (tag 2), for
 * protobuf transfer. No format string limits popstatue, so its 0 is only the field default, not a
 * defined action. clone returns a copy, or null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 弹窗信息
 */
public class PopActionInfoModel extends CtripBusinessBean implements Cloneable {

    /**
    *活动编码
     */

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String activitycode = "";

    /**
    *弹窗动作
     */

    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int popstatue = 0;



    public PopActionInfoModel()
    {
    	super.realServiceCode ="13031809";
    }

	@Override
	public PopActionInfoModel clone()
	{
		PopActionInfoModel newObj = null;
		try
		{
			newObj = (PopActionInfoModel)super.clone();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return newObj;
	}
}
