/*
 * Holds one point of a price trend: a PriceType price under protobuf tag 1 with the Price
 * datatype, and a time description string under tag 2.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PriceChangeTrendListModel extends CtripBusinessBean implements Cloneable {

    /**
    *当天价格
     */

    @ProtoBufferField(tag = 1, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    /**
    *时间
     */

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String timingDesc = "";



    public PriceChangeTrendListModel()
    {
    	super.realServiceCode ="10401002";
    }

	@Override
	public PriceChangeTrendListModel clone()
	{
		PriceChangeTrendListModel newObj = null;
		try
		{
			// price gets no clone call of its own here, so whether the copy has a separate
			// PriceType depends entirely on super.clone.
			newObj = (PriceChangeTrendListModel)super.clone();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return newObj;
	}
}
