/*
 * Carries a latitude and a longitude, both marked required for the field serializer and both sent
 * as protobuf strings, and gives a shallow clone.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandPositionInformationModel extends CtripBusinessBean implements Cloneable{
    
    /**
     * 纬度
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Decimal", type = SerializeType.Decimal6)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String latitude = "";
    
    /**
     * 经度
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Decimal", type = SerializeType.Decimal6)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String longitude = "";

	/**
	 * Sets the same fixed realServiceCode that the price detail and promotion date models use.
	 */
	public FlightInlandPositionInformationModel() {
        super.realServiceCode = "10400202";
    }
	
	 /**
    *
    * 浅层copy
    *
    */
   @Override
   public FlightInlandPositionInformationModel clone(){
	   // If super.clone() throws, the stack trace is printed and null is returned. Callers must
	   // check for null.
	   FlightInlandPositionInformationModel newModel = null;

       try{
           newModel = (FlightInlandPositionInformationModel) super.clone();
           
       }catch (Exception ex){
           ex.printStackTrace();
       }

       return newModel;
   }

}
