/*
 * Holds one indexed line of text inside an order detail cartridge. Its fields carry only
 * @SerializeField with no protobuf tag, and clone has no nested list to copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightInlandOrderDetailCartridgeContentInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * Position of this line among the cartridge's lines; starts at 0.
     */
    @SerializeField(index=0,type=SerializeType.Int4,length=0,serverType = "",require = false,format = "")
    public int indexNo=0;
    @SerializeField(index=1,type=SerializeType.Dynamic,length=0,serverType = "",require = false,format = "")
    public String cartridgeContent="";

    public FlightInlandOrderDetailCartridgeContentInformationModel(){
        super.realServiceCode="10200301";
    }

    /**
     * Prints the stack trace and returns null if super.clone throws.
     */
    @Override
    public FlightInlandOrderDetailCartridgeContentInformationModel clone() {
        FlightInlandOrderDetailCartridgeContentInformationModel simple=null;
        try{
            simple=(FlightInlandOrderDetailCartridgeContentInformationModel)super.clone();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return simple;
    }
}
