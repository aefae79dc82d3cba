/*
 * Wraps a single integer ID for the index-based serializer only, with no protobuf tag, under
 * service code 13001401, copied by a shallow clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightInforIDInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Marked require = true at index 0 as Int10, unlike the optional fields of the neighbouring
	 * models; it defaults to 0.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int10, serverType = "")
    public int inforID = 0;
	
    public FlightInforIDInformationModel() {
        super();
        super.realServiceCode = "13001401";
    }

    public FlightInforIDInformationModel clone()
    {
    	FlightInforIDInformationModel o = null;
        try {
            o = (FlightInforIDInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }            
        return o;
    }

}
