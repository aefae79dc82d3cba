/*
 * Carries a duration and a day count for a segment date, both as int32 protobuf fields with tags
 * one above their serializer indexes. clone returns a copy, or null if copying throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 
 * 航段日期信息
 */
public class FlightSegmentDateInformationShortModel extends CtripBusinessBean implements Cloneable{			
 	/**
 	 * Uses the Int10 serializer type while daycnt uses Int4, so the two counts are encoded
 	 * differently in the field-indexed format even though both are int32 in protobuf.
 	 */
 	@SerializeField(index=0
 			,length=0
 			,require=false
 			,serverType="Int32"
 			,format=""
 			,type=SerializeType.Int10
	)					
	@ProtoBufferField(tag=1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int	durtion	=	0;							
 	@SerializeField(index=1
 			,length=0
 			,require=false
 			,serverType="Int32"
 			,format=""
 			,type=SerializeType.Int4
	)					
	@ProtoBufferField(tag=2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int	daycnt	=	0;	
	
	public FlightSegmentDateInformationShortModel(){
		super.realServiceCode = "11000104";
	}

	@Override
	public FlightSegmentDateInformationShortModel clone() {
		FlightSegmentDateInformationShortModel _clone = null;
		try{
			_clone = (FlightSegmentDateInformationShortModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return _clone;
	}	
}
