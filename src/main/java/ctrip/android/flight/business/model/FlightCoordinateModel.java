/*
 * Data bean for a coordinate: a coordinate-type enum plus latitude and longitude held as strings.
 * Fields are mapped by protobuf tag, a fixed service code is set at construction, and clone() is
 * plain.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightContactInformationModel;

import ctrip.android.flight.business.enumclass.FlightInlandCoordinateTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The type defaults to FlightInlandCoordinateTypeEnum.NULL rather than null, and both coordinates
 * default to "", so code that parses them as numbers must handle the empty string.
 */
public class FlightCoordinateModel extends CtripBusinessBean implements Cloneable{
	
    /**
     * 坐标类型
     */
    @ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.ENUM)
    public FlightInlandCoordinateTypeEnum coordinateEType = FlightInlandCoordinateTypeEnum.NULL;
    
    /**
     * 纬度
     */
    @ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.STRING)
    public String latitude = "";
    
    /**
     * 经度
     */
    @ProtoBufferField(tag = 3,label = Label.OPTIONAL,type = Datatype.STRING)
    public String longitude = "";
    
    
	public FlightCoordinateModel(){
		// Same service code string as FlightContactInformationModel.
		super.realServiceCode = "10401002";
	}
	
	@Override
	public FlightCoordinateModel clone(){
		// Null is returned if super.clone() throws, and the trace is only printed.
		FlightCoordinateModel clone = null;
		try {
			clone = (FlightCoordinateModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return clone;
	}
}
