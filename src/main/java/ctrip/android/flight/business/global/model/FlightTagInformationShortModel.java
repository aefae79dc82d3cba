/*
 * Wraps a single flight tag enum value for both serializers. clone copies it, or returns null if
 * copying throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightTagShortEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 
 * 航班标签
 */
public class FlightTagInformationShortModel extends CtripBusinessBean implements Cloneable{			
 	/**
 	 * Defaults to FlightTagShortEnum.NULL instead of a Java null, so an absent tag can be compared
 	 * against that constant. The format text lists value 1 as the mobile-exclusive tag.
 	 */
 	@SerializeField(index=0
 			,length=0
 			,require=false
 			,serverType="FlightTagShort"
 			,format="1=Mobile=手机专享"
 			,type=SerializeType.Enum
	)					
	@ProtoBufferField(tag=1, type = Datatype.ENUM, label = Label.OPTIONAL)
	public FlightTagShortEnum	tagtype	=	FlightTagShortEnum.NULL;	
	
	public FlightTagInformationShortModel(){
		super.realServiceCode = "11000104";
	}

	@Override
	public FlightTagInformationShortModel clone() {
		FlightTagInformationShortModel _clone = null;
		try{
			_clone = (FlightTagInformationShortModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return _clone;
	}	
}
