/*
 * Holds one integer ID tied to the service code set in the constructor, and clone() returns a copy
 * or null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightInforIDInformationModel extends CtripBusinessBean implements Cloneable
{

	public FlightInforIDInformationModel()
	{
		super.realServiceCode = "13001401";
		
	}
	
   /**
    * In this document only this field is marked require=true. It has a positional SerializeField
    * description but no protobuf tag.
    */
   @SerializeField(format="",index=0,length=0,require=true,serverType="",type=SerializeType.Int10)
	  public int inforID = 0;
     
	@Override
	public FlightInforIDInformationModel clone()
	{
		// Stays null if super.clone() throws, and that null is what gets returned.
		FlightInforIDInformationModel retModel = null;
		try {
			retModel = (FlightInforIDInformationModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retModel;
	}
   

}
