/*
 * Holds where a tag is shown and its label text as a protobuf-mapped bean with the same shape as
 * the room-tag bean, plus a shallow clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 标签展示信息
 *
 */
public class FlightHotelTagItemInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 标签展示区域
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int areaType = 0;
	
	/**
	 * 标签名称
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String tagContent = "";
	
    public FlightHotelTagItemInformationModel() {
        super();
        // Uses the same fixed service code as the room-tag and toast beans.
        super.realServiceCode = "10400202";
    }

    public FlightHotelTagItemInformationModel clone()
    {
    	FlightHotelTagItemInformationModel o = null;
        try {
            // Returns null if Object.clone throws; the shallow copy is complete because neither
            // field holds a mutable object.
            o = (FlightHotelTagItemInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }            
        return o;
    }
}
