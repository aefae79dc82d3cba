/*
 * Holds one extra hotel item as an integer type code plus text, with annotations that map both
 * fields into protobuf and a second serializer. The constructor sets the inherited service code.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightHotelExtentInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightHotelExtentInformationModel() {
		super();
		super.realServiceCode = "10400202";
	}

	//ExtendType=1 国内酒店评分描述信息(7.13)
	@ProtoBufferField(tag=(1),type=Datatype.INT32,label=Label.OPTIONAL)
	@SerializeField(format="ExtendType=1 国内酒店评分描述信息(7.13)",length=0,require=false,type=SerializeType.Int10,index=0,serverType="Int32")
	public int extendType = 0;

	/**
	 * Tag 2 and index 1 place this field in each encoding, so changing them breaks compatibility;
	 * the default is empty text, not null.
	 */
	@ProtoBufferField(tag=(2),type=Datatype.STRING,label=Label.OPTIONAL)
	@SerializeField(format="",length=0,require=false,type=SerializeType.Dynamic,index=1,serverType="String")
	public String extendContent = "";


	@Override
	public FlightHotelExtentInformationModel clone() {
		FlightHotelExtentInformationModel data = null;
		try {
			// If any exception occurs, the stack trace is printed and null is returned, so callers
			// must check the result.
			data = (FlightHotelExtentInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

}
