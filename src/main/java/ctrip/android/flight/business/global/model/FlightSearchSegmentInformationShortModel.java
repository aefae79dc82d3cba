/*
 * Describes one searched flight segment: its sequence number, departure and arrival city codes,
 * departure date, and two further string codes. Each field carries a SerializeField index and a
 * protobuf tag one above that index. The order of both must stay aligned with the server's layout,
 * since changing a tag changes the protobuf wire format. clone returns a copy, or null if copying
 * throws.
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
 * 查询航段信息
 */
public class FlightSearchSegmentInformationShortModel extends CtripBusinessBean implements Cloneable{			
 	@SerializeField(index=0
 			,length=0
 			,require=false
 			,serverType="Int32"
 			,format=""
 			,type=SerializeType.Int4
	)					
	@ProtoBufferField(tag=1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int	segno	=	0;							
 	/**
 	 * The Code3 type marks dcity as a three-letter code for the field-indexed serializer, while
 	 * protobuf sends it as a plain string.
 	 */
 	@SerializeField(index=1
 			,length=0
 			,require=false
 			,serverType="String"
 			,format=""
 			,type=SerializeType.Code3
	)					
	@ProtoBufferField(tag=2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String	dcity	=	"";							
 	@SerializeField(index=2
 			,length=0
 			,require=false
 			,serverType="String"
 			,format=""
 			,type=SerializeType.Code3
	)					
	@ProtoBufferField(tag=3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String	acity	=	"";							
 	/**
 	 * Declared as a date for the field-indexed serializer but carried as a string in protobuf. It
 	 * stays empty until set.
 	 */
 	@SerializeField(index=3
 			,length=0
 			,require=false
 			,serverType="dateTime"
 			,format=""
 			,type=SerializeType.Date
	)					
	@ProtoBufferField(tag=4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String	ddate	=	"";							
 	/**
 	 * dncode and ancode are Dynamic strings, unlike the Code3 city fields above.
 	 */
 	@SerializeField(index=4
 			,length=0
 			,require=false
 			,serverType="String"
 			,format=""
 			,type=SerializeType.Dynamic
	)					
	@ProtoBufferField(tag=5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String	dncode	=	"";							
 	@SerializeField(index=5
 			,length=0
 			,require=false
 			,serverType="String"
 			,format=""
 			,type=SerializeType.Dynamic
	)					
	@ProtoBufferField(tag=6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String	ancode	=	"";	
	
	public FlightSearchSegmentInformationShortModel(){
		super.realServiceCode = "11000104";
	}

	@Override
	public FlightSearchSegmentInformationShortModel clone() {
		FlightSearchSegmentInformationShortModel _clone = null;
		try{
			_clone = (FlightSearchSegmentInformationShortModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return _clone;
	}	
}
