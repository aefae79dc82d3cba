/*
 * Wraps one traveller ID as a 64-bit long under protobuf tag 1, defaulting to 0, so it holds
 * values above 2^31-1 that the int field of PassengerIdModel cannot. clone returns a copy, or null
 * if super.clone throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PassengerItemInformationModel extends CtripBusinessBean implements Cloneable {

    /**
    *乘机人ID
     */

    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long psgid = 0;



    public PassengerItemInformationModel()
    {
    	super.realServiceCode ="13032801";
    }

	@Override
	public PassengerItemInformationModel clone()
	{
		PassengerItemInformationModel newObj = null;
		try
		{
			newObj = (PassengerItemInformationModel)super.clone();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return newObj;
	}
}
