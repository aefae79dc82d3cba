/*
 * Wraps a single int traveller ID as protobuf tag 1, default 0, and clones itself with the same
 * null-on-failure pattern as the other models.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PassengerIdModel extends CtripBusinessBean implements Cloneable {

    /**
    *乘机人id
     */

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int passengerID = 0;



    public PassengerIdModel()
    {
    	super.realServiceCode ="10401002";
    }

	@Override
	public PassengerIdModel clone()
	{
		PassengerIdModel newObj = null;
		try
		{
			newObj = (PassengerIdModel)super.clone();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Null here means super.clone threw.
		return newObj;
	}
}
